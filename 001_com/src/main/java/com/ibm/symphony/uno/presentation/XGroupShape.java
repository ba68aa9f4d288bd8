package com.ibm.symphony.uno.presentation;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * Members of a group are returned as XShape. UNOTYPEINFO indices 0 to 3 follow declaration order.
 */
public interface XGroupShape extends XInterface {
	// @formater:off
	public static final TypeInfo UNOTYPEINFO[] = { 
			new MethodTypeInfo("Item"/* method name */,0/* method index */,0/* method property */),
			new MethodTypeInfo("ItemByType"/* method name */,1/* method index */,0/* method property */),
			new MethodTypeInfo("CountByType"/* method name */,2/* method index */,0/* method property */),
			new MethodTypeInfo("UnGroup"/* method name */,3/* method index */,0/* method property */)
	};
	// @formater:on

	public XShape Item(int index) throws com.sun.star.uno.Exception;

	/**
	 * Type comes before index. Both are int, so swapped arguments still compile.
	 */
	public XShape ItemByType(int type, int index)
			throws com.sun.star.uno.Exception;

	public int CountByType(int type) throws com.sun.star.uno.Exception;

	/**
	 * ungroup shapes
	 */
	public void UnGroup() throws com.sun.star.uno.Exception;
}
