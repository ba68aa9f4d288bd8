package com.ibm.symphony.uno.document;

import com.ibm.symphony.uno.XBorder;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * Borders is at UNO index 0 and Split at 1. Split takes rows before columns, unlike
 * GetCellByPosition and XTextTables.Add, which take columns first.
 */
public interface XTextTableCell extends XInterface {
	// @formater:off
	public static final TypeInfo UNOTYPEINFO[] = { 
			new MethodTypeInfo("Borders"/* method name */,0
					/* method index */,0/* method property */),
			new MethodTypeInfo("Split"/* method name */,1
					/* method index */,0/* method property */)
	};
	// @formater:on

	/**
	 * get a border of cell
	 *
	 * @return the border
	 */
	public XBorder Borders(int position)
			throws com.sun.star.lang.WrappedTargetException,
			com.sun.star.lang.IndexOutOfBoundsException,
			com.sun.star.uno.Exception;

	/**
	 * split the cell to sub-cells
	 *
	 * @param norow
	 *            - split to number of row
	 * @param nocol
	 *            - split to number of column
	 */
	public void Split(int norow, int nocol) throws com.sun.star.uno.Exception;
}
