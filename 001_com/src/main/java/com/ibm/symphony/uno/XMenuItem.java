/*
 * Declares a UNO menu entry that may be an item with an action, a submenu, a separator or a group
 * marker. Getters report its id, text, state and kind. Submenu children come from getSubItems as
 * an untyped Object. Each setter, and removeAction, takes a short mode like the menu collection
 * calls.
 */
package com.ibm.symphony.uno;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;

public interface XMenuItem extends com.sun.star.uno.XInterface
{

    public String getAction();

    public String getId();

    public String getText();

    public boolean isSubMenu();

    public boolean isSeparator();

    public boolean isGroupMarker();

    public boolean isVisible();

    public boolean isEnabled();

    /**
     * Returns Object rather than XMenuItems, so callers must query for the type they need.
     */
    public Object getSubItems();

    /**
     * Visibility and enabled state are set separately, each with its own mode argument.
     */
    public void setVisible(boolean visible, short mode);

    public void setEnable(boolean enabled, short mode);

    public void setText(String text, short mode);

    public void setAction(String action, short mode);

    public void removeAction(short mode);

    public static final com.sun.star.lib.uno.typeinfo.TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getAction", 0, 0), new MethodTypeInfo("getId", 1, 0), new MethodTypeInfo("getText", 2, 0), new MethodTypeInfo("isSubMenu", 3, 0), new MethodTypeInfo("isSeparator", 4, 0), 
        new MethodTypeInfo("isGroupMarker", 5, 0), new MethodTypeInfo("isVisible", 6, 0), new MethodTypeInfo("isEnabled", 7, 0), new MethodTypeInfo("getSubItems", 8, 64), new MethodTypeInfo("setVisible", 9, 0), 
        new MethodTypeInfo("setEnable", 10, 0), new MethodTypeInfo("setText", 11, 0), new MethodTypeInfo("setAction", 12, 0), new MethodTypeInfo("removeAction", 13, 0)
    };
}
