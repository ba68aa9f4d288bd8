/*
 * Declares a UNO interface for one named entry. Its single operation is Remove, which may fail
 * with a UNO exception.
 */
package com.ibm.symphony.uno.spreadsheet;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public abstract interface XName extends XInterface
{
    static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] { 
        new MethodTypeInfo("Remove", 0, 0)
    };
    public void Remove()
    throws com.sun.star.uno.Exception;
}
