package com.ibm.symphony.uno.presentation;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * Slide collection. Item and AddTo hold UNO indices 0 and 1. AddTo takes an existing XPage, a
 * target index and a copy flag.
 */
public interface XPages extends XInterface {
	// @formater:off
	public static final TypeInfo UNOTYPEINFO[] = { 
			new MethodTypeInfo("Item"/* method name */,0/* method index */,0/* method property */),
			new MethodTypeInfo("AddTo"/* method name */,1/* method index */,0/* method property */)
	};
	// @formater:on

	/**
	 * Return a page by index
	 *
	 * @param index
	 * @return specified page
	 */
	public XPage Item(int index) throws com.sun.star.uno.Exception;

	/**
	 * Add a page
	 *
	 * @param xPage
	 * @param index
	 * @param copy
	 */
	public void AddTo(XPage xPage, int index, boolean copy)
			throws com.sun.star.uno.Exception;
}
