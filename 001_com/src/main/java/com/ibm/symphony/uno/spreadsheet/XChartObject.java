/*
 * Declares a UNO interface for one chart object in a sheet. Its only method, Remove, is registered
 * in its table as slot 0.
 */
package com.ibm.symphony.uno.spreadsheet;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public abstract interface XChartObject extends XInterface {
    static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] { new MethodTypeInfo("Remove", 0, 0) };
    public void Remove() throws com.sun.star.uno.Exception;
}
