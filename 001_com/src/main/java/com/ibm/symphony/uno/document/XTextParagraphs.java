/*
 * Paragraph collection exposing only Item, which returns a paragraph by position and declares
 * IndexOutOfBoundsException.
 */
package com.ibm.symphony.uno.document;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XTextParagraphs extends XInterface{
	
	XTextParagraph Item( int index ) throws com.sun.star.lang.IndexOutOfBoundsException;
	
	static final public TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo( "Item", 0, 0 ),
	};
}
