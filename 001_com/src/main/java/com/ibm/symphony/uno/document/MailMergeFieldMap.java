/*
 * Pairs a source field name with a target field name, forming one entry of the array that
 * replaceFields in XMailMergeHelper takes.
 */
package com.ibm.symphony.uno.document;

import com.sun.star.lib.uno.typeinfo.MemberTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

public class MailMergeFieldMap {
	public String SourceName;
	public String TargetName;

	/**
	 * Starts both names as empty strings rather than null.
	 */
	public MailMergeFieldMap() {
		SourceName = "";
		TargetName = "";
	}

	public MailMergeFieldMap(String sourceFieldName, String targetFieldName) {
		this.SourceName = sourceFieldName;
		this.TargetName = targetFieldName;
	}

	static final public TypeInfo[] UNOTYPEINFO = { new MemberTypeInfo(
			"SourceName", 0, 0), new MemberTypeInfo("TargetName", 1, 0), };
}
