package com.ibm.symphony.uno.presentation;

import com.ibm.symphony.uno.document.XTextParagraphs;
import com.ibm.symphony.uno.document.XTextRange;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * control shape
 *
 */
public interface XShape extends XInterface {
	// @formater:off
	public static final TypeInfo UNOTYPEINFO[] = { 
			new MethodTypeInfo("Cut"/* method name */,0/* method index */,0/* method property */),
			new MethodTypeInfo("Copy"/* method name */,1/* method index */,0/* method property */),
			new MethodTypeInfo("Remove"/* method name */,2/* method index */,0/* method property */),
			new MethodTypeInfo("GetTextRange"/* method name */,3/* method index */,0/* method property */),
			new MethodTypeInfo("GetTextParagraphs"/* method name */,4/* method index */,0/* method property */),
			new MethodTypeInfo("ExportToImage"/* method name */,5/* method index */,0/* method property */),
			new MethodTypeInfo("Lock"/* method name */,6/* method index */,0/* method property */),
			new MethodTypeInfo("Unlock"/* method name */,7/* method index */,0/* method property */)
	};
	// @formater:on

	/**
	 * Cut the shape
	 */
	public void Cut() throws com.sun.star.uno.Exception;

	/**
	 * Copy the shape
	 */
	public void Copy() throws com.sun.star.uno.Exception;

	/**
	 * Delete the shape
	 */
	public void Remove() throws com.sun.star.uno.Exception;

	/**
	 * Return the text range
	 */
	public XTextRange GetTextRange() throws com.sun.star.uno.Exception;

	/**
	 * Return the text paragraphs
	 */
	public XTextParagraphs GetTextParagraphs() throws com.sun.star.uno.Exception;

	/**
	 * Export the shape to a file at specified path
	 *
	 * @param url
	 *            file url
	 * @param imgWidth
	 *            image width
	 * @param imgHeight
	 *            image height
	 */
	public void ExportToImage(String url, int imgWidth, int imgHeight)
			throws com.sun.star.uno.Exception;

	/**
	 * Lock the shape
	 */
	public void Lock() throws com.sun.star.uno.Exception;

	/**
	 * Unlock the shape
	 */
	public void Unlock() throws com.sun.star.uno.Exception;
}
