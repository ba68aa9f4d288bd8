package com.ibm.symphony.uno.document;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * Indexed access to table cells. Item is the only method and must stay at UNO index 0.
 */
public interface XTextTableCells extends XInterface {
	// @formater:off
	public static final TypeInfo UNOTYPEINFO[] = { new MethodTypeInfo("Item"/* method name */,0/* method index */,0/* method property */) };
	// @formater:on

	/**
	 * return a text table cell by its index
	 *
	 * @param index
	 * @return - the cell
	 */
	public XTextTableCell Item(int index)
			throws com.sun.star.lang.WrappedTargetException,
			com.sun.star.lang.IndexOutOfBoundsException;

}
