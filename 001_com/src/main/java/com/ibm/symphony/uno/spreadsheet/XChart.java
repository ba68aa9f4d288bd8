/*
 * Declares a UNO interface for a spreadsheet chart that is driven by an XRange. ChartWizard sets
 * range, title, chart type and colours in one call, while SetSourceData changes only the range.
 * Both report bad input with IllegalArgumentException.
 */
package com.ibm.symphony.uno.spreadsheet;

import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XChart extends XInterface
{
    static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] { 
        new MethodTypeInfo("ChartWizard", 0, 0),
        new MethodTypeInfo("SetSourceData", 1, 0)
    };
    void ChartWizard(XRange pRange, String sTitle, int iChartType, String sColorScheme, boolean bDisplayInColor)
    throws IllegalArgumentException;
    void SetSourceData(XRange pRange)
    throws IllegalArgumentException;
}
