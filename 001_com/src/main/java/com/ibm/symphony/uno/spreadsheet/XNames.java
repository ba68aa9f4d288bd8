/*
 * Declares a UNO interface for the collection of names. Add registers a name for reference text,
 * sheet-local or not. Item looks an entry up by a string rather than a number, and GetNames
 * returns all names as a string array.
 */
package com.ibm.symphony.uno.spreadsheet;

import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public abstract interface XNames extends XInterface
{
		
    static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] { 
        new MethodTypeInfo("Add", 0, 0),
        new MethodTypeInfo("Item", 1, 0),
        new MethodTypeInfo("GetNames", 2, 0) 
    };
    public XName Add(String sName, String sRefersTo, boolean bAddSheetLocal)
    throws IllegalArgumentException;
    public XName Item(String sIndex)
    throws IllegalArgumentException;
    public String[] GetNames();
    
}
