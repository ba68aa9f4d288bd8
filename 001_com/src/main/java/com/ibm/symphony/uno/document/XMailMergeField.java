/*
 * One mail merge field in a document, with a name read through getName and a remove operation that
 * may throw a UNO exception.
 */
package com.ibm.symphony.uno.document;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XMailMergeField extends XInterface{
	
	String getName();
	
	void remove() throws com.sun.star.uno.Exception;
	
	static final public TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("getName", 0, 0),
		new MethodTypeInfo("remove", 1, 0),
	};
}
