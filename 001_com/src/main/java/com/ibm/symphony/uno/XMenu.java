/*
 * Declares a UNO menu with an id, text and visibility, and its entries come from getMenuItems as
 * an XMenuItems collection.
 */
package com.ibm.symphony.uno;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;

public interface XMenu extends com.sun.star.uno.XInterface
{

    public String getId();

    public String getText();

    public boolean isVisible();

    /**
     * Both setters take an extra short mode argument, as do the add and remove calls on XMenus and
     * XMenuItems.
     */
    public void setText(String text, short mode);

    public XMenuItems getMenuItems();

    public void setVisible(boolean visible, short mode);

    public static final com.sun.star.lib.uno.typeinfo.TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getId", 0, 0), new MethodTypeInfo("getText", 1, 0), new MethodTypeInfo("isVisible", 2, 0), new MethodTypeInfo("setText", 3, 0), new MethodTypeInfo("getMenuItems", 4, 0), 
        new MethodTypeInfo("setVisible", 5, 0)
    };
}
