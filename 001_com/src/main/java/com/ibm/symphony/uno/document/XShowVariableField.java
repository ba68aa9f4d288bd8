/*
 * Field handle whose only method, SetVariable, takes a variable name and an int number and may
 * throw a UNO exception.
 */
package com.ibm.symphony.uno.document;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XShowVariableField extends XInterface{
	
	void SetVariable( String name, int number ) throws com.sun.star.uno.Exception;
	
	static final public TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo( "SetVariable", 0, 0 ),
	};
}
