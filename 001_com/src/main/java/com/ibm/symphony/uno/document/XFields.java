/*
 * Field collection for a document. Fields are counted and fetched per type, so ItemByType takes a
 * type together with an index. The Add methods each insert a field at a text range and return its
 * XField handle, and Refresh takes no arguments.
 */
package com.ibm.symphony.uno.document;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XFields extends XInterface{
	
	/**
	 * The index is paired with a type, and CountByType reports a count for that same type.
	 */
	XField  ItemByType( int type, int index ) throws com.sun.star.uno.Exception;
	
	int CountByType( int type ) throws com.sun.star.uno.Exception;
	
	/**
	 * AddField picks the field kind with an int type; each of the named Add methods below fixes
	 * the kind and takes a name, a text, or nothing besides the range.
	 */
	XField  AddField(XTextRange range, int type) throws com.sun.star.uno.Exception;
	  
	XField  AddUserField(XTextRange range, String name) throws com.sun.star.uno.Exception;
	  
	XField  AddHiddenTextField(XTextRange range, String name, String text) throws com.sun.star.uno.Exception;
	  
	XField  AddShowVariableField(XTextRange range, String name) throws com.sun.star.uno.Exception;
	  
	XField  AddSetVariableField(XTextRange range, String name) throws com.sun.star.uno.Exception;
	  
	XField  AddDateField(XTextRange range) throws com.sun.star.uno.Exception;
	  
	XField  AddTimeField(XTextRange range) throws com.sun.star.uno.Exception;
	
	void Refresh( ) throws com.sun.star.uno.Exception;

	static final public TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo( "ItemByType", 0, 0 ),
		new MethodTypeInfo( "CountByType", 1, 0 ),
		new MethodTypeInfo( "AddField", 2, 0 ),
		new MethodTypeInfo( "AddUserField", 3, 0 ),
		new MethodTypeInfo( "AddHiddenTextField", 4, 0),
		new MethodTypeInfo( "AddShowVariableField", 5, 0),
		new MethodTypeInfo( "AddSetVariableField", 6, 0 ),
		new MethodTypeInfo( "AddDateField", 7, 0 ),
		new MethodTypeInfo( "AddTimeField", 8, 0 ),
		new MethodTypeInfo( "Refresh", 9, 0 ),
	};
}
