/*
 * Mail merge helpers that all take the document model as their first argument. They test for
 * database fields, list them, and create or insert one bound to a data source, table, index and
 * column. They also mark fields by name, replace fields through a source-to-target name map, and
 * restore field background colours.
 */
package com.ibm.symphony.uno.document;

import com.sun.star.frame.XModel;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.text.XDependentTextField;
import com.sun.star.uno.XInterface;

public interface XMailMergeHelper extends XInterface {

	boolean hasAnyDatabaseField(XModel model) throws com.sun.star.uno.Exception;

	XDependentTextField[] getMailMergeFields(XModel model)
			throws com.sun.star.uno.Exception;

	XDependentTextField createMailMergeField(XModel model, String dataSource,
			String table, int index, String columnName)
			throws com.sun.star.uno.Exception;

	XDependentTextField insertMailMergeField(XModel model, com.sun.star.text.XTextRange range,
			String dataSource, String table, int index, String columnName)
			throws com.sun.star.uno.Exception;

	void markFields(XModel model, String[] names)
			throws com.sun.star.uno.Exception;

	/**
	 * Each MailMergeFieldMap entry gives a source name and a target name; replacementTiming is an
	 * int passed along with the data source and table.
	 */
	void replaceFields(XModel model, String dataSource, String table,
			int replacementTiming, MailMergeFieldMap[] items)
			throws com.sun.star.uno.Exception;

	void restoreFieldsBackColor(XModel model) throws com.sun.star.uno.Exception;

	static final public TypeInfo[] UNOTYPEINFO = {
			new MethodTypeInfo("hasAnyDatabaseField", 0, 0),
			new MethodTypeInfo("getMailMergeFields", 1, 0),
			new MethodTypeInfo("createMailMergeField", 2, 0),
			new MethodTypeInfo("insertMailMergeField", 3, 0),
			new MethodTypeInfo("markFields", 4, 0),
			new MethodTypeInfo("replaceFields", 5, 0),
			new MethodTypeInfo("restoreFieldsBackColor", 6, 0), };
}
