/*
 * Declares a UNO collection of XMenu objects read by index or by id, with add and remove by id.
 */
package com.ibm.symphony.uno;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;

public interface XMenus extends com.sun.star.uno.XInterface
{

    public int getCount();

    public XMenu item(int index);

    public XMenu getMenu(String id);

    /**
     * A new menu is placed relative to anchorId, and its first visibility is given when it is
     * created.
     */
    public XMenu add(String id, String text, String anchorId, boolean visible, short mode);

    public void remove(String id, short mode);

    public static final com.sun.star.lib.uno.typeinfo.TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getCount", 0, 0), new MethodTypeInfo("item", 1, 0), new MethodTypeInfo("getMenu", 2, 0), new MethodTypeInfo("add", 3, 0), new MethodTypeInfo("remove", 4, 0)
    };
}
