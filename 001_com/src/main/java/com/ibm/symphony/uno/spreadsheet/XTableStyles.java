/*
 * Declares a UNO interface for the table styles collection. Its one method returns the XTableStyle
 * at an index or throws IndexOutOfBoundsException.
 */
package com.ibm.symphony.uno.spreadsheet;

import com.sun.star.lang.IndexOutOfBoundsException;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XTableStyles extends XInterface
{
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MethodTypeInfo("Item", 0, 0)
    };

    XTableStyle Item(int index)
        throws IndexOutOfBoundsException;

}
