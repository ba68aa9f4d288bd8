/*
 * Declares a UNO collection of menu items reached by index or by id. It has calls to add submenus,
 * items, separators and group markers, and to remove an entry by id.
 */
package com.ibm.symphony.uno;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;

public interface XMenuItems extends com.sun.star.uno.XInterface
{

    public int getCount();

    public XMenuItem item(int index);

    public XMenuItem getMenuItem(String id);

    /**
     * Submenus, separators and group markers are placed by an anchor id, while addMenuItem takes
     * an int position and an action string instead.
     */
    public XMenuItem addSubMenu(String id, String text, String anchorId, short mode);

    public XMenuItem addMenuItem(String id, String text, int position, String action, short mode);

    public XMenuItem addSeparator(String id, String anchorId, short mode);

    public XMenuItem addGroupMarker(String id, String anchorId, short mode);

    /**
     * Removal is by id, not by index.
     */
    public void remove(String id, short mode);

    public static final com.sun.star.lib.uno.typeinfo.TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getCount", 0, 0), new MethodTypeInfo("item", 1, 0), new MethodTypeInfo("getMenuItem", 2, 0), new MethodTypeInfo("addSubMenu", 3, 0), new MethodTypeInfo("addMenuItem", 4, 0), 
        new MethodTypeInfo("addSeparator", 5, 0), new MethodTypeInfo("addGroupMarker", 6, 0), new MethodTypeInfo("remove", 7, 0)
    };
}
