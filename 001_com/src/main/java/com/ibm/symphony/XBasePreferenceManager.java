/*
 * Declares a UNO interface that receives a preference page through setPage, with the type table
 * the bridge uses for that one method.
 */
package com.ibm.symphony;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;

public interface XBasePreferenceManager extends com.sun.star.uno.XInterface
{

    public void setPage(XBasePreferencePage page);

    public static final com.sun.star.lib.uno.typeinfo.TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("setPage", 0, 0)
    };
}
