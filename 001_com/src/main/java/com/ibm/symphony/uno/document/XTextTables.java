package com.ibm.symphony.uno.document;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * text tables
 *
 */
public interface XTextTables extends XInterface {
	// @formater:off
	public static final TypeInfo UNOTYPEINFO[] = { 
			new MethodTypeInfo("Item"/* method name */,0/* method index */,0/* method property */),
			new MethodTypeInfo("ItemByName"/* method name */,1/* method index */,0/* method property */),
			new MethodTypeInfo("Add"/* method name */,2/* method index */,0/* method property */)
	};
	// @formater:on

	/**
	 * Return a table by index
	 *
	 * @param index
	 * @return the table
	 */
	public XTextTable Item(int index)
			throws com.sun.star.lang.IndexOutOfBoundsException,
			com.sun.star.lang.WrappedTargetException, com.sun.star.uno.Exception;

	/**
	 * Return a table by name
	 *
	 * @param name
	 * @return the table
	 */
	public XTextTable ItemByName(String name)
			throws com.sun.star.lang.IndexOutOfBoundsException,
			com.sun.star.lang.WrappedTargetException, com.sun.star.uno.Exception;

	/**
	 * Insert a table to given point.
	 *
	 * @param where
	 *            - insert position
	 * @param nocol
	 *            - column count
	 * @param norow
	 *            - row count
	 * @return the new table
	 */
	public XTextTable Add(XTextRange where, int nocol, int norow)
			throws com.sun.star.lang.WrappedTargetException,
			com.sun.star.uno.Exception;
}
