/*
 * Collection of open documents that hands out XDocument handles. Item looks one up by position,
 * OpenDocument opens one from a path with read-only and password options, AddDocument creates one
 * from a template, and AttachToDocument wraps an office component that is already loaded.
 * CloseDocuments and SaveDocuments act on the whole set.
 */
package com.ibm.symphony.uno.document;

import com.ibm.symphony.uno.CallFrom;
import com.sun.star.lang.XComponent;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XDocuments extends XInterface {

	void CloseDocuments(boolean saveChanges, CallFrom callFrom)
			throws com.sun.star.uno.Exception;

	void SaveDocuments( CallFrom callFrom )
			throws com.sun.star.uno.Exception;

	/**
	 * Declares IndexOutOfBoundsException for a position outside the set.
	 */
	XDocument Item(int index) throws com.sun.star.lang.IndexOutOfBoundsException;

	XDocument OpenDocument(String path, boolean readOnly, String password,
			CallFrom callFrom)
			throws com.sun.star.uno.Exception;

	XDocument AddDocument(String templatePath, boolean readOnly,
			boolean normal, CallFrom callFrom)
			throws com.sun.star.uno.Exception;

	XDocument AttachToDocument(XComponent document)
			throws com.sun.star.uno.Exception;

	static final public TypeInfo[] UNOTYPEINFO = {
			new MethodTypeInfo("CloseDocuments", 0, 0),
			new MethodTypeInfo("SaveDocuments", 1, 0),
			new MethodTypeInfo("Item", 2, 0),
			new MethodTypeInfo("OpenDocument", 3, 0),
			new MethodTypeInfo("AddDocument", 4, 0),
			new MethodTypeInfo("AttachToDocument", 5, 0), };
}
