/*
 * Collection of bookmarks: Item fetches one by position, Add creates a named bookmark over a text
 * range, and Exists checks for a name.
 */
package com.ibm.symphony.uno.document;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XBookmarks extends XInterface{
	
	/**
	 * Declares IndexOutOfBoundsException for a position the collection lacks.
	 */
	XBookmark  Item( int index ) throws com.sun.star.lang.IndexOutOfBoundsException;
	
	XBookmark  Add( String name, XTextRange range ) throws com.sun.star.lang.IllegalArgumentException, com.sun.star.uno.Exception;
	
	boolean Exists(String name);
		
	static final public TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo( "Item", 0, 0 ),
		new MethodTypeInfo( "Add", 1, 0 ),
		new MethodTypeInfo( "Exists", 2, 0),
	};
}
