package com.ibm.symphony.uno.presentation;

import com.sun.star.awt.Size;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * Load is at UNO index 0 and GetOriginalSize at 1.
 */
public interface XGraphicShape extends XInterface {
	// @formater:off
	public static final TypeInfo UNOTYPEINFO[] = { new MethodTypeInfo("Load"/* method name */,0/* method index */,0/* method property */),
		new MethodTypeInfo("GetOriginalSize"/* method name */,1/* method index */,0/* method property */) };
	// @formater:on

	/**
	 * Create a copy of picture to the slide
	 *
	 * @param url
	 *            - picture file location
	 */
	public void Load(String url) throws com.sun.star.uno.Exception;

	/**
	 * Returns a com.sun.star.awt.Size, whose Width and Height are ints.
	 */
	public Size GetOriginalSize() throws com.sun.star.uno.Exception;

}
