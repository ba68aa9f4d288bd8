/*
 * Declares a UNO interface for one data pilot table. It has three operations, AddFields, Remove
 * and RefreshTable, listed in slot order in its method table.
 */
package com.ibm.symphony.uno.spreadsheet;

import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * The interface XDataPilotTable specifies the type of the data pilot table object
 *
 */
public interface XDataPilotTable extends XInterface
{
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] { new MethodTypeInfo("AddFields", 0, 0), new MethodTypeInfo("Remove", 1, 0), new MethodTypeInfo("RefreshTable", 2, 0) };

    /**
     * Takes four string arrays, rf, cf, pf and df, plus an int max. Rejected input surfaces as
     * IllegalArgumentException.
     */
    void AddFields(String rf[], String cf[], String pf[], String df[], int max) throws IllegalArgumentException;

    void Remove() throws com.sun.star.uno.Exception;

    void RefreshTable() throws com.sun.star.uno.Exception;
}
