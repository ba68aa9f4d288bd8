package com.ibm.symphony.uno.document;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * Remove is the only member, at UNO method index 0. Any new method must also be added to
 * UNOTYPEINFO.
 */
public interface XTextSection extends XInterface {
	// @formater:off
	public static final TypeInfo UNOTYPEINFO[] = { new MethodTypeInfo("Remove"/* method name */, 0/* method index */,0/* method property */) };
	// @formater:on

	/**
	 * remove this text section.
	 */
	public void Remove() throws com.sun.star.uno.Exception;
}
