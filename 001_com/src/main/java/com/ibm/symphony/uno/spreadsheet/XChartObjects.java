/*
 * Declares a UNO interface for the chart objects collection. Add creates a named chart with a
 * position and size and returns it as XChartObject. Item fetches one by index, throwing
 * IndexOutOfBoundsException when it fails. Remove takes no argument.
 */
package com.ibm.symphony.uno.spreadsheet;

import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.IndexOutOfBoundsException;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public abstract interface XChartObjects extends XInterface {
    static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] { new MethodTypeInfo("Add", 0, 0), new MethodTypeInfo("Item", 1, 0), new MethodTypeInfo("Remove", 2, 0) };

    /**
     * The two boolean flags state whether the first row and first column are used as headings.
     */
    public XChartObject Add(String name, int x, int y, final int width, final int height, final boolean useFirstRowAsHeadings, final boolean firstColumnAsHeadings)
            throws IllegalArgumentException;
    public XChartObject Item(int Index) throws IndexOutOfBoundsException;
    public void Remove() throws com.sun.star.uno.Exception;
}
