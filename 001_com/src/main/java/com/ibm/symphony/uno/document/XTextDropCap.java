/*
 * Drop cap control with two actions, Enable and Clear, each taking no arguments and declaring
 * WrappedTargetException alongside the general UNO exception.
 */
package com.ibm.symphony.uno.document;

import com.sun.star.lang.WrappedTargetException;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XTextDropCap extends XInterface {
	
	void Enable() throws WrappedTargetException, com.sun.star.uno.Exception;
	
	void Clear() throws WrappedTargetException, com.sun.star.uno.Exception;
	
	static final public TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("Enable", 0, 0),
		new MethodTypeInfo("Clear", 1, 0),
	};
}
