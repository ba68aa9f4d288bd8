/*
 * Declares a UNO store of string attributes keyed by name, with calls to get, set, remove, list
 * and test for a name. Every call may throw a UNO Exception.
 */
package com.ibm.symphony.uno;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;

public interface XUserDefinedAttributes extends com.sun.star.uno.XInterface
{

    public String GetAttribute(String name)
        throws com.sun.star.uno.Exception;

    public void SetAttribute(String name, String value)
        throws com.sun.star.uno.Exception;

    public void RemoveAttribute(String name)
        throws com.sun.star.uno.Exception;

    public String[] GetAttributeNames()
        throws com.sun.star.uno.Exception;

    /**
     * Lets a caller test for a name before calling GetAttribute or RemoveAttribute.
     */
    public boolean HasAttribute(String name)
        throws com.sun.star.uno.Exception;

    public static final com.sun.star.lib.uno.typeinfo.TypeInfo UNOTYPEINFO[] = {
        new MethodTypeInfo("GetAttribute", 0, 0), new MethodTypeInfo("SetAttribute", 1, 0), new MethodTypeInfo("RemoveAttribute", 2, 0), new MethodTypeInfo("GetAttributeNames", 3, 0), new MethodTypeInfo("HasAttribute", 4, 0)
    };
}
