/*
 * Declares a UNO interface giving access to the wrapped UNO object, its parent and its root. Each
 * is returned as an untyped Object for the caller to cast or query.
 */
package com.ibm.symphony.uno;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;

public interface XIFBase extends com.sun.star.uno.XInterface
{

    public Object getUnoObj();

    public Object getParentUnoObj();

    public Object getRootUnoObj();

    public static final com.sun.star.lib.uno.typeinfo.TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("getUnoObj", 0, 64), new MethodTypeInfo("getParentUnoObj", 1, 64), new MethodTypeInfo("getRootUnoObj", 2, 64)
    };
}
