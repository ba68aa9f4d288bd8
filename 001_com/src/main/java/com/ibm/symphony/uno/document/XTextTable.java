package com.ibm.symphony.uno.document;

import com.ibm.symphony.uno.XBorder;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * text table object
 *
 */
public interface XTextTable extends XInterface {
	// @formater:off
	public static final TypeInfo UNOTYPEINFO[] = { 
		new MethodTypeInfo("Borders"/* method name */,0/* method index */,0/* method property */),
		new MethodTypeInfo("GetCellByName"/* method name */,1/* method index */,0/* method property */),
		new MethodTypeInfo("GetCellByPosition"/* method name */,2/* method index */,0/* method property */),
		new MethodTypeInfo("Remove"/* method name */,3/* method index */,0/* method property */),
		new MethodTypeInfo("MergeCells"/* method name */,4/* method index */,0/* method property */),
		new MethodTypeInfo("MergeCellsByOffset"/* method name */,5/* method index */,0/* method property */)
	};
	// @formater:on

	/**
	 * get a border of table
	 *
	 * @return the border
	 */
	public XBorder Borders(int position)
			throws com.sun.star.lang.WrappedTargetException,
			com.sun.star.uno.Exception;

	/**
	 * return the table cell by name
	 *
	 * @param name
	 * @return the indicated cell
	 */
	public XTextTableCell GetCellByName(String name)
			throws com.sun.star.lang.WrappedTargetException,
			com.sun.star.lang.IllegalArgumentException,
			com.sun.star.uno.Exception;

	/**
	 * return the table cell by position
	 *
	 * @param column
	 * @param row
	 * @return the indicated cell
	 */
	public XTextTableCell GetCellByPosition(int column, int row)
			throws com.sun.star.lang.WrappedTargetException,
			com.sun.star.lang.IndexOutOfBoundsException;

	/**
	 * remove this table
	 */
	public void Remove() throws com.sun.star.lang.WrappedTargetException,
			com.sun.star.uno.Exception;

	/**
	 * merge cells to a cell
	 *
	 * @param topleft
	 * @param bottomright
	 */
	public void MergeCells(XTextTableCell topleft, XTextTableCell bottomright)
			throws com.sun.star.uno.Exception;

	/**
	 * merge cell with next cells
	 *
	 * @param topleft
	 * @param cols
	 * @param rows
	 */
	public void MergeCellsByOffset(XTextTableCell topleft, int cols, int rows)
			throws com.sun.star.uno.Exception;

}
