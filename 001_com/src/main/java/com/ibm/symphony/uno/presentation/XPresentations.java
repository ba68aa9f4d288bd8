package com.ibm.symphony.uno.presentation;

import com.ibm.symphony.uno.CallFrom;
import com.sun.star.lang.XComponent;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * Collection of presentations. UNOTYPEINFO indices 0 to 5 follow declaration order. Item declares
 * IndexOutOfBoundsException, while the others declare only com.sun.star.uno.Exception.
 * AttachToPresentation wraps an existing XComponent rather than taking a URL or a document type.
 */
public interface XPresentations extends XInterface {
	// @formater:off
	public static final TypeInfo UNOTYPEINFO[] = { 
			new MethodTypeInfo("ClosePresentations"/* method name */,0/* method index */,0/* method property */),
			new MethodTypeInfo("SavePresentations"/* method name */,1/* method index */,0/* method property */),
			new MethodTypeInfo("Item"/* method name */,2/* method index */,0/* method property */),
			new MethodTypeInfo("OpenPresentation"/* method name */,3/* method index */,0/* method property */),
			new MethodTypeInfo("AddPresentation"/* method name */,4/* method index */,0/* method property */),
			new MethodTypeInfo("AttachToPresentation"/* method name */,5/* method index */,0/* method property */)
	};
	// @formater:on

	/**
	 * Close all presentations
	 *
	 * @param para
	 * @param from
	 */
	public void ClosePresentations(boolean para, CallFrom from)
			throws com.sun.star.uno.Exception;

	/**
	 *
	 * @param from
	 */
	public void SavePresentations(CallFrom from)
			throws com.sun.star.uno.Exception;

	/**
	 *
	 * @param index
	 * @return
	 */
	public XPresentation Item(int index)
			throws com.sun.star.lang.IndexOutOfBoundsException;

	/**
	 *
	 * @param url
	 * @param rdonlyMode
	 * @param dlg
	 * @param from
	 * @return
	 */
	public XPresentation OpenPresentation(String url, boolean rdonlyMode,
			String dlg, CallFrom from) throws com.sun.star.uno.Exception;

	/**
	 *
	 * @param docType
	 * @param before
	 * @param pasteClipboard
	 * @param from
	 * @return
	 */
	public XPresentation AddPresentation(String docType, boolean before,
			boolean pasteClipboard, CallFrom from)
			throws com.sun.star.uno.Exception;

	/**
	 * @param component
	 * @return
	 */
	public XPresentation AttachToPresentation(XComponent component)
			throws com.sun.star.uno.Exception;
}
