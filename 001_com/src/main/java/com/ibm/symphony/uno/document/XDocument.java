/*
 * Operations on one open document, as handed out by XDocuments. They cover closing with or without
 * saving, saving in place or under a new path and format with a password, PDF or general export,
 * printing, replacing text across the document, and showing or hiding the edit area.
 */
package com.ibm.symphony.uno.document;

import com.ibm.symphony.uno.CallFrom;
import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XDocument extends XInterface {

	void CloseDocument(boolean saveChanges, CallFrom callFrom)
			throws WrappedTargetException, com.sun.star.uno.Exception;

	void ExportPDF(String path) throws WrappedTargetException,
			com.sun.star.uno.Exception;
	
	/**
	 * Takes a copy count, a page range string and whether to collate the copies.
	 */
	void Print(int copies, String pagesRange, boolean collate) throws WrappedTargetException,
			com.sun.star.uno.Exception;

	void SetEditAreaVisible(boolean show) throws WrappedTargetException,
			com.sun.star.uno.Exception;

	void SaveAsDocument(String path, String fileFormat, String password,
			CallFrom callFrom) throws WrappedTargetException,
			com.sun.star.uno.Exception;

	void SaveDocument(CallFrom callFrom) throws WrappedTargetException,
			com.sun.star.uno.Exception;

	/**
	 * Unlike the other operations, this one declares no exception and returns an int.
	 */
	int ReplaceAll(String findText, String replaceText, boolean regrex);

	void Export(String path, String fileFormat, String password, CallFrom type)
			throws com.sun.star.uno.Exception;

	static final public TypeInfo[] UNOTYPEINFO = {
			new MethodTypeInfo("CloseDocument", 0, 0),
			new MethodTypeInfo("ExportPDF", 1, 0),
			new MethodTypeInfo("Print", 2, 0),
			new MethodTypeInfo("SetEditAreaVisible", 3, 0),
			new MethodTypeInfo("SaveAsDocument", 4, 0),
			new MethodTypeInfo("SaveDocument", 5, 0),
			new MethodTypeInfo("ReplaceAll", 6, 0),
			new MethodTypeInfo("Export", 7, 0), };

}
