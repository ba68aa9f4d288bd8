package com.ibm.symphony.uno.presentation;

import com.ibm.symphony.uno.CallFrom;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * A single presentation document. UNOTYPEINFO numbers its eight methods 0 to 7 in declaration
 * order, so a new method is appended with the next index. Closing, saving, save-as and Export take
 * a CallFrom argument, while ExportPDF, Print, SetEditAreaVisible and PlayScreen do not.
 */
public interface XPresentation extends XInterface {
	// @formater:off
	public static final TypeInfo UNOTYPEINFO[] = { 
			new MethodTypeInfo("ClosePresentation"/* method name */,0/* method index */,0/* method property */),
			new MethodTypeInfo("ExportPDF"/* method name */,1/* method index */,0/* method property */),
			new MethodTypeInfo("Print"/* method name */,2/* method index */,0/* method property */),
			new MethodTypeInfo("SetEditAreaVisible"/* method name */,3/* method index */,0/* method property */),
			new MethodTypeInfo("SaveAsPresentation"/* method name */,4/* method index */,0/* method property */),
			new MethodTypeInfo("SavePresentation"/* method name */,5/* method index */,0/* method property */),
			new MethodTypeInfo("PlayScreen"/* method name */,6/* method index */,0/* method property */),
			new MethodTypeInfo("Export"/* method name */,7/* method index */,0/* method property */)
	};
	// @formater:on

	/**
	 * Close the presentation
	 *
	 * @param dosave
	 * @param from
	 */
	public void ClosePresentation(boolean dosave, CallFrom from)
			throws com.sun.star.lang.WrappedTargetException,
			com.sun.star.uno.Exception;

	/**
	 *
	 * @param url
	 */
	public void ExportPDF(String url)
			throws com.sun.star.lang.WrappedTargetException,
			com.sun.star.uno.Exception;

	/**
	 * Arguments go by position across the bridge, so copies, printername and collate must keep
	 * this order.
	 */
	public void Print(int copies, String printername, boolean collate)
			throws com.sun.star.lang.WrappedTargetException,
			com.sun.star.uno.Exception;

	public void SetEditAreaVisible(boolean visible)
			throws com.sun.star.lang.WrappedTargetException,
			com.sun.star.uno.Exception;

	/**
	 *
	 * @param url
	 * @param filter
	 * @param options
	 * @param from
	 */
	public void SaveAsPresentation(String url, String filter, String options,
			CallFrom from) throws com.sun.star.lang.WrappedTargetException,
			com.sun.star.uno.Exception;

	/**
	 *
	 * @param from
	 */
	public void SavePresentation(CallFrom from)
			throws com.sun.star.lang.WrappedTargetException,
			com.sun.star.uno.Exception;

	/**
	 *
	 * @param index of screen to start presentation
	 */
	public void PlayScreen(int index)
			throws com.sun.star.lang.WrappedTargetException,
			com.sun.star.uno.Exception;

	/**
	 *
	 * @param filePath
	 */
	public void Export(String filePath, String ext, String options,
			CallFrom from) throws com.sun.star.uno.Exception;
}
