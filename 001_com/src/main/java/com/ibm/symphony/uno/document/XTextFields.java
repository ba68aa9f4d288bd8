/*
 * Text field collection: Item fetches a field by position, and Add creates one from a file path
 * and a sheet name at a text range.
 */
package com.ibm.symphony.uno.document;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XTextFields extends XInterface {

	XTextField   Item( int index ) throws com.sun.star.lang.IndexOutOfBoundsException;
	
	XTextField  Add( String filePath, String sheetName, XTextRange range ) throws com.sun.star.lang.IllegalArgumentException, com.sun.star.uno.Exception;
	
	static final public TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo( "Item", 0, 0 ),
		new MethodTypeInfo( "Add", 1, 0 ),
	};
}
