/*
 * Declares a UNO interface for a single worksheet. It can activate, recalculate, copy or move the
 * sheet relative to another, print it, protect or unprotect it with a password, and remove it. It
 * also returns XRange objects for cells, columns, rows and areas, inserts and deletes rows and
 * columns, and imports file data. It can also start a data pilot table and manage frozen panes.
 */
package com.ibm.symphony.uno.spreadsheet;

import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.IndexOutOfBoundsException;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XSheet extends XInterface
{

    /**
     * Slot indices run from 0 to 20 in the same order as the declarations below; keep both in
     * step.
     */
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MethodTypeInfo("Activate", 0, 0),
        new MethodTypeInfo("Calculate", 1, 0),
        new MethodTypeInfo("CopyTo", 2, 0),
        new MethodTypeInfo("MoveTo", 3, 0),
        new MethodTypeInfo("Print", 4, 0),
        new MethodTypeInfo("Protect", 5, 0),
        new MethodTypeInfo("Unprotect", 6, 0),
        new MethodTypeInfo("Remove", 7, 0),
        new MethodTypeInfo("Cells", 8, 0),
        new MethodTypeInfo("Columns", 9, 0),
        new MethodTypeInfo("Rows", 10, 0),
        new MethodTypeInfo("DataPilotTableWizard", 11, 0),
        new MethodTypeInfo("Range", 12, 0),
        new MethodTypeInfo("ImportCsvFile", 13, 0),
        new MethodTypeInfo("ImportFile", 14, 0),
        new MethodTypeInfo("InsertRows",15,0),
        new MethodTypeInfo("DeleteRows",16,0),
        new MethodTypeInfo("InsertColumns",17,0),
        new MethodTypeInfo("DeleteColumns",18,0),
        new MethodTypeInfo("HasFrozen",19,0),
        new MethodTypeInfo("FreezePosition",20,0)
    };

    void Activate() throws com.sun.star.uno.Exception;

    void Calculate() throws com.sun.star.uno.Exception;

    /**
     * The other sheet and the before flag together set where the copy goes; MoveTo takes the same
     * pair.
     */
    void CopyTo(XSheet sheet, boolean before) throws IllegalArgumentException;

    void MoveTo(XSheet sheet, boolean before) throws IllegalArgumentException;

    void Print() throws com.sun.star.uno.Exception;

    void Protect(String password) throws IllegalArgumentException;

    void Unprotect(String password) throws IllegalArgumentException;

    void Remove() throws com.sun.star.uno.Exception;

    XRange Cells(int row, int column) throws IndexOutOfBoundsException;

    XRange Columns(int index) throws IndexOutOfBoundsException;

    XRange Rows(int index) throws IndexOutOfBoundsException;

    /**
     * Unlike XDataPilotTables.Add, this takes a sourceFile string as well as the source and
     * position ranges.
     */
    XDataPilotTable DataPilotTableWizard(String sourceFile, XRange source, XRange position) throws IllegalArgumentException;

    XRange Range(Object start, Object end) throws IllegalArgumentException;

    /**
     * Differs from ImportFile only by the extra separator string; both take a url, a filter name
     * and start and end ints.
     */
    void ImportCsvFile(String url, String filter, String separator, int start, int end) throws IllegalArgumentException;
    
    void ImportFile(String url, String filter, int start, int end) throws IllegalArgumentException;
    
    /**
     * The four row and column edit methods share one shape: a start index, a number count and a
     * flag. Out-of-range input raises IndexOutOfBoundsException.
     */
    void InsertRows(int row, int number, boolean flag) throws IndexOutOfBoundsException;
    
    void DeleteRows(int row, int number, boolean flag) throws IndexOutOfBoundsException;
    
    void InsertColumns(int column, int number, boolean flag) throws IndexOutOfBoundsException;
    
    void DeleteColumns(int column, int number, boolean flag) throws IndexOutOfBoundsException;
    
    /**
     * Tests whether panes are frozen; FreezePosition below sets them.
     */
    boolean HasFrozen() throws com.sun.star.uno.Exception;
    
    /**
     * The argument order is column then row, the reverse of Cells(row, column).
     */
    void FreezePosition(int col, int row) throws IndexOutOfBoundsException;

}
