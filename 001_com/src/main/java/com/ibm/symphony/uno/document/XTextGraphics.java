/*
 * Graphic collection: Item fetches one by position, and Add places one from a component URL at a
 * text range with content, declaring IllegalArgumentException among its exceptions.
 */
package com.ibm.symphony.uno.document;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XTextGraphics extends XInterface {

	XTextGraphic  Item( int index ) throws com.sun.star.lang.IndexOutOfBoundsException;
	
	XTextGraphic Add( String componentUrl, XTextRange range, String content ) throws com.sun.star.lang.IllegalArgumentException, com.sun.star.uno.Exception;
	
	static final public TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo( "Item", 0, 0 ),
		new MethodTypeInfo( "Add", 1, 0 ),
	};
}
