/*
 * Declares a UNO collection of XToolbar objects reached by index or by id. It has no calls to add
 * or remove toolbars.
 */
package com.ibm.symphony.uno;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;

public interface XToolbars extends com.sun.star.uno.XInterface
{

    public int getCount();

    public XToolbar item(int index);

    public XToolbar getToolbar(String id);

    public static final com.sun.star.lib.uno.typeinfo.TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getCount", 0, 0), new MethodTypeInfo("item", 1, 0), new MethodTypeInfo("getToolbar", 2, 0)
    };
}
