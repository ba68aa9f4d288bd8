/*
 * Declares a UNO lookup that returns the XStyleFamily for a family name. The lookup may throw a
 * UNO Exception.
 */
package com.ibm.symphony.uno;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;

public interface XStyleFamilies extends com.sun.star.uno.XInterface
{

    public XStyleFamily GetStyleFamily(String familyName)
        throws com.sun.star.uno.Exception;

    public static final com.sun.star.lib.uno.typeinfo.TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("GetStyleFamily", 0, 0)
    };
}
