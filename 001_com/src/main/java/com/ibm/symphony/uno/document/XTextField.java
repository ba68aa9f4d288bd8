/*
 * Handle to one text field from XTextFields, whose only operation, Remove, may throw a UNO
 * exception.
 */
package com.ibm.symphony.uno.document;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XTextField extends XInterface {
	
	void Remove( ) throws com.sun.star.uno.Exception;
	
	static final public TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo( "Remove", 0, 0 ),
	};
}
