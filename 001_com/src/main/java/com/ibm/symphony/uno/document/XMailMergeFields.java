/*
 * Adds mail merge fields from a string or at a text range with content, and reports their count or
 * returns all of them as an array.
 */
package com.ibm.symphony.uno.document;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XMailMergeFields extends XInterface {

	XMailMergeField add(String fields) throws com.sun.star.uno.Exception;

	/**
	 * Takes the office's own text range type, not this package's XTextRange.
	 */
	XMailMergeField addByRange(com.sun.star.text.XTextRange range, String content)
			throws com.sun.star.uno.Exception;

	int getCount() throws com.sun.star.uno.Exception;

	XMailMergeField[] getItems() throws com.sun.star.uno.Exception;

	static final public TypeInfo[] UNOTYPEINFO = {
			new MethodTypeInfo("add", 0, 0),
			new MethodTypeInfo("addByRange", 1, 0),
			new MethodTypeInfo("getCount", 2, 0),
			new MethodTypeInfo("getItems", 3, 0), };
}
