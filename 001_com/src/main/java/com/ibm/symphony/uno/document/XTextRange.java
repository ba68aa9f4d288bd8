package com.ibm.symphony.uno.document;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * control text range
 *
 */
public interface XTextRange extends XInterface {
	// @formater:off
	public static final TypeInfo UNOTYPEINFO[] = { 
    new MethodTypeInfo("ImportFile"/* method name */, 0/* method index */,0/* method property */),
    new MethodTypeInfo("InsertAfter"/* method name */, 1/* method index */,0/* method property */),
    new MethodTypeInfo("InsertBefore"/* method name */, 2/* method index */,0/* method property */),
    new MethodTypeInfo("InsertBreak"/* method name */, 3/* method index */,0/* method property */),
    new MethodTypeInfo("InsertParagraph"/* method name */, 4/* method index */,0/* method property */)
  };
	// @formater:on

	/**
	 * Create a copy of file to current position.
	 *
	 * @param url
	 *            - file location
	 */
	public void ImportFile(String url) throws com.sun.star.uno.Exception;

	/**
	 * Insert text after current point.
	 *
	 *
	 * @param text
	 */
	public void InsertAfter(String text) throws com.sun.star.uno.Exception;

	/**
	 * Insert text before current point.
	 *
	 * @param text
	 */
	public void InsertBefore(String text) throws com.sun.star.uno.Exception;

	/**
	 * Insert a break.
	 *
	 * @param breaktype
	 *            type of break
	 */
	public void InsertBreak(XTextRange range, int breaktype)
			throws com.sun.star.uno.Exception;

	/**
	 * Insert a new paragraph.
	 *
	 * @param where
	 *            - can be TextRange or Table
	 * @param after
	 *            - paragraph position
	 * @return paragraph
	 */
	public XTextParagraph InsertParagraph(java.lang.Object where, boolean after)
			throws com.sun.star.lang.WrappedTargetException,
			com.sun.star.lang.IllegalArgumentException,
			com.sun.star.uno.Exception;
}
