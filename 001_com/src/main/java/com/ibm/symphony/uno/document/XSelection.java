/*
 * Selection operations: clipboard cut, copy and paste, setting the selection between two text
 * ranges, and inserting a hyperlink with its URL and visible content.
 */
package com.ibm.symphony.uno.document;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XSelection extends XInterface {
	
	void Cut();
	
	void Copy();
	
	void Paste();
		
	/**
	 * The only member here that declares exceptions, IllegalArgumentException among them.
	 */
	void SetRange(XTextRange start, XTextRange end) throws com.sun.star.lang.IllegalArgumentException, com.sun.star.uno.Exception;
	
	void InsertHyperLink( String url, String content );
	
	static final public TypeInfo[] UNOTYPEINFO = {
			new MethodTypeInfo( "Cut", 0, 0 ),
			new MethodTypeInfo( "Copy", 1, 0 ),
			new MethodTypeInfo( "Paste", 2, 0 ),
			new MethodTypeInfo( "SetRange", 3, 0 ),
			new MethodTypeInfo( "InsertHyperLink", 4, 0 ),
		};

}
