/*
 * Declares a UNO style family that lists its style names and tests whether a named style exists.
 * Both calls may throw a UNO Exception.
 */
package com.ibm.symphony.uno;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;

public interface XStyleFamily extends com.sun.star.uno.XInterface
{

    public String[] GetStyleNames()
        throws com.sun.star.uno.Exception;

    public boolean HasStyle(String styleName)
        throws com.sun.star.uno.Exception;

    public static final com.sun.star.lib.uno.typeinfo.TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("GetStyleNames", 0, 0), new MethodTypeInfo("HasStyle", 1, 0)
    };
}
