package com.ibm.symphony.uno.document;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * Row collection. Item, Add and Remove hold UNO indices 0, 1 and 2, matching their declaration
 * order.
 */
public interface XTextTableRows extends XInterface {
	// @formater:off
	public static final TypeInfo UNOTYPEINFO[] = { 
			new MethodTypeInfo("Item"/* method name */,0/* method index */,0/* method property */),
			new MethodTypeInfo("Add"/* method name */,1/* method index */,0/* method property */),
			new MethodTypeInfo("Remove"/* method name */,2/* method index */,0/* method property */)
	};
	// @formater:on

	public XTextTableRow Item(int index)
			throws com.sun.star.lang.IndexOutOfBoundsException;

	public XTextTableRow Add(int index, int count)
			throws com.sun.star.uno.Exception;

	/**
	 * Takes the same index and count pair as Add.
	 */
	public void Remove(int index, int count) throws com.sun.star.uno.Exception;

}
