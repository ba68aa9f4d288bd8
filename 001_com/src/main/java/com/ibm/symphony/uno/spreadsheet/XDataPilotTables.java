/*
 * Declares a UNO interface for the data pilot tables collection. Add builds a named table from a
 * source XRange and places it by a position XRange. Item returns an existing table by index.
 */
package com.ibm.symphony.uno.spreadsheet;

import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.IndexOutOfBoundsException;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XDataPilotTables extends XInterface
{
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] { new MethodTypeInfo("Add", 0, 0), new MethodTypeInfo("Item", 1, 0)};
    XDataPilotTable  Add(XRange range, String name, XRange position) throws IllegalArgumentException;
    XDataPilotTable Item(int Index) throws IndexOutOfBoundsException;
}
