package com.ibm.symphony.uno.document;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * Column collection. Item, Add and Remove hold UNO indices 0, 1 and 2, matching their declaration
 * order.
 */
public interface XTextTableColumns extends XInterface {
	// @formater:off
	public static final TypeInfo UNOTYPEINFO[] = { 
			new MethodTypeInfo("Item"/* method name */,0/* method index */,0/* method property */),
			new MethodTypeInfo("Add"/* method name */,1/* method index */,0/* method property */),
			new MethodTypeInfo("Remove"/* method name */,2/* method index */,0/* method property */)
	};
	// @formater:on

	public XTextTableColumn Item(int index)
			throws com.sun.star.lang.IndexOutOfBoundsException;

	public XTextTableColumn Add(int index, int count)
			throws com.sun.star.uno.Exception;

	/**
	 * Takes the same index and count pair as Add.
	 */
	public void Remove(int index, int count) throws com.sun.star.uno.Exception;

}
