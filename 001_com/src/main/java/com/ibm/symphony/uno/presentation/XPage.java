package com.ibm.symphony.uno.presentation;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * slide element
 *
 *
 */
public interface XPage extends XInterface {
	// @formater:off
	public static final TypeInfo UNOTYPEINFO[] = {
			new MethodTypeInfo("Remove"/* method name */,0/* method index */,0/* method property */),
			new MethodTypeInfo("Activate"/* method name */,1/* method index */,0/* method property */),
			new MethodTypeInfo("Duplicate"/* method name */,2/* method index */,0/* method property */),
			new MethodTypeInfo("MoveTo"/* method name */,3/* method index */,0/* method property */),
			new MethodTypeInfo("CopyTo"/* method name */,4/* method index */,0/* method property */),
			new MethodTypeInfo("Cut"/* method name */,5/* method index */,0/* method property */),
			new MethodTypeInfo("Copy"/* method name */,6/* method index */,0/* method property */),
			new MethodTypeInfo("Paste"/* method name */,7/* method index */,0/* method property */),
			new MethodTypeInfo("ExportToImage"/* method name */,8/* method index */,0/* method property */)
	};
	// @formater:on

	/**
	 * remove current page
	 */
	public void Remove() throws com.sun.star.uno.Exception;

	/**
	 * Activate current page
	 */
	public void Activate() throws com.sun.star.uno.Exception;

	/**
	 * Returns the new XPage, which can be passed straight to MoveTo or CopyTo as the target.
	 */
	public XPage Duplicate() throws com.sun.star.uno.Exception;

	/**
	 * Takes another XPage as the anchor and a before flag for the side. It is at UNO index 3,
	 * right after Duplicate.
	 */
	public void MoveTo(XPage target, boolean before)
			throws com.sun.star.uno.Exception;

	/**
	 * Takes the same arguments as MoveTo and sits at UNO index 4. The table from Remove to
	 * ExportToImage must keep matching the declarations.
	 */
	public void CopyTo(XPage target, boolean before)
			throws com.sun.star.uno.Exception;

	/**
	 * Cut the current page
	 */
	public void Cut() throws com.sun.star.uno.Exception;

	/**
	 * Copy the current page to clipboard
	 */
	public void Copy() throws com.sun.star.uno.Exception;

	/**
	 * Paste page to next position
	 */
	public void Paste() throws com.sun.star.uno.Exception;

	/**
	 * Export the page to a file at specified path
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

}
