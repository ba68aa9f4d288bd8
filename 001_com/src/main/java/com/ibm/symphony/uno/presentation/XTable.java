/*
 * Declares a UNO interface for a presentation table. It returns one cell either by row and column
 * or by name, and both methods give back the document package's XTextTableCell, so cells are
 * edited through that shared type.
 */
package com.ibm.symphony.uno.presentation;

import com.ibm.symphony.uno.document.XTextTableCell;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XTable extends XInterface
{
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MethodTypeInfo("GetCellByPosition", 0, 0),
        new MethodTypeInfo("GetCellByName", 1, 0)
    };
    public abstract XTextTableCell GetCellByPosition(int row, int column)
        throws com.sun.star.uno.Exception;
    public abstract XTextTableCell GetCellByName(String name)
        throws com.sun.star.uno.Exception;
}
