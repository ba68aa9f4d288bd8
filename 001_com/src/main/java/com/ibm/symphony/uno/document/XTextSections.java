package com.ibm.symphony.uno.document;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * Item and Add hold UNO method indices 0 and 1, matching declaration order. Adding or reordering a
 * method means renumbering UNOTYPEINFO, or bridged calls reach the wrong method.
 */
public interface XTextSections extends XInterface {
	// @formater:off
	public static final TypeInfo UNOTYPEINFO[] = { 
			new MethodTypeInfo("Item"/* method name */,0/* method index */,0/* method property */),
			new MethodTypeInfo("Add"/* method name */,1/* method index */,0/* method property */)
	};
	// @formater:on

	/**
	 * return a text section by index.
	 * 
	 * @param index
	 * @return text section
	 */
	public XTextSection Item(int index)
			throws com.sun.star.lang.IndexOutOfBoundsException;

	/**
	 * add a text section in current point.
	 *
	 * @param name
	 *            - name of textsection
	 * @param where
	 *            - add position
	 * @param after
	 *            - position:before, behind
	 * @return text section
	 */
	public XTextSection Add(String name, XTextRange where, int after)
			throws com.sun.star.lang.IllegalArgumentException,
			com.sun.star.uno.Exception;
}
