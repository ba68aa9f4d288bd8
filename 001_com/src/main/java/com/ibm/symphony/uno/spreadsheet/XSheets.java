/*
 * Declares a UNO interface for a collection of sheets. AddTo places a given XSheet at an index
 * with a before flag, and Item returns the sheet at an index or throws IndexOutOfBoundsException.
 */
package com.ibm.symphony.uno.spreadsheet;

import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.IndexOutOfBoundsException;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XSheets extends XInterface
{
	public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
	        new MethodTypeInfo("AddTo", 0, 0),
	        new MethodTypeInfo("Item", 1, 0)
	    };
	
	void AddTo(XSheet sheet, int index, boolean before)
	throws IllegalArgumentException;

	XSheet Item(int index)
	throws IndexOutOfBoundsException;

}
