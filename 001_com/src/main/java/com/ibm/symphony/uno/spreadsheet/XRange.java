/*
 * Declares a UNO interface for a block of spreadsheet cells. It covers clearing, grouping,
 * sorting, subtotals, formatting, clipboard actions, hyperlinks and find-and-replace. Cells,
 * Columns, Rows, Offset, Range and Resize each return another XRange, so calls can be chained to
 * narrow or shift the area. Modify listeners are added and removed here, and a rejected listener
 * raises InvalidListenerException.
 */
package com.ibm.symphony.uno.spreadsheet;

import com.ibm.symphony.uno.XBorder;
import com.ibm.symphony.uno.XModifyListener;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.IndexOutOfBoundsException;
import com.sun.star.lang.InvalidListenerException;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XRange extends XInterface
{
    /**
     * Slots 0 to 21 follow the declaration order below. A new method must be both declared and
     * appended here with slot 22.
     */
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] { 
    		new MethodTypeInfo("Clear", 0, 0),
    		new MethodTypeInfo("Group", 1, 0),
    		new MethodTypeInfo("Sort",2,0),
    		new MethodTypeInfo("Subtotal",3,0),
            new MethodTypeInfo("Ungroup", 4, 0),
            
            new MethodTypeInfo("AddModifyListener", 5, 0),
            new MethodTypeInfo("RemoveModifyListener", 6, 0),
            new MethodTypeInfo("Borders", 7, 0),
    		new MethodTypeInfo("Cells", 8, 0),
            new MethodTypeInfo("Columns", 9, 0),
            new MethodTypeInfo("Offset", 10, 0),
            new MethodTypeInfo("Range", 11, 0),
            new MethodTypeInfo("Resize", 12, 0),
            new MethodTypeInfo("Rows",13,0),
            new MethodTypeInfo("AutoFit",14,0),
            new MethodTypeInfo("AutoFormat",15,0),
            new MethodTypeInfo("Cut", 16, 0),
            new MethodTypeInfo("Copy", 17, 0),
            new MethodTypeInfo("Paste", 18, 0),
            new MethodTypeInfo("Select", 19, 0),
            new MethodTypeInfo("InsertHyperLink", 20, 0),
            new MethodTypeInfo("Replace", 21, 0)
    };
    void Clear()
    throws com.sun.star.uno.Exception;
    void Group(int type)
    throws IndexOutOfBoundsException;
    /**
     * Sort takes three key and order pairs, then header, custom-order, case and by-row settings,
     * and rejects bad values with IllegalArgumentException.
     */
    void Sort(int key1,int order1,int key2,int order2,int key3,int order3,int header,boolean orderCustom,int nCaseSensitive,boolean bByRow)
    throws IllegalArgumentException;
    void Subtotal(String layouts[],int groupBy,int function,boolean replace,boolean pageBreaks,boolean summaryBelowData,boolean caseSensitive)
    throws IllegalArgumentException;
    void Ungroup(int type)
    throws IndexOutOfBoundsException;
    
    void AddModifyListener( XModifyListener xlistener )
			throws InvalidListenerException;
    
    void RemoveModifyListener( XModifyListener xlistener )
			throws InvalidListenerException;
    
    XBorder Borders( int index )
		throws IndexOutOfBoundsException;
    
    XRange Cells(int row, int column)
    throws IndexOutOfBoundsException;
    XRange Columns( int index )
    throws IndexOutOfBoundsException;
    XRange Offset( int rowOffset, int columnOffset )
    throws IllegalArgumentException;
    /**
     * Start and end are plain Object values, so the forms they accept are up to the
     * implementation; invalid ones raise IllegalArgumentException.
     */
    XRange Range( Object start, Object end )
    		throws IllegalArgumentException;
    
    /**
     * Resize can fail in two ways, IndexOutOfBoundsException or IllegalArgumentException, and
     * callers must handle both.
     */
    XRange Resize( int rows, int columns )
				throws IndexOutOfBoundsException, IllegalArgumentException;
    
    XRange Rows( int index ) 
    		throws IndexOutOfBoundsException;
    
    /**
     * AutoFit and every method after it in this interface declare no checked exceptions, unlike
     * the methods above.
     */
    void AutoFit();
    
    void AutoFormat(String formatName);
   	void Cut();
   void Copy();
   
   void Paste();
   
   void Select();
   
   void InsertHyperLink(String sURL,String sAlternateText);
   
   /**
    * The only method here that returns a number: it searches for sText, puts sReplace in its place
    * and hands back an int.
    */
   int Replace(String sText, String sReplace,boolean bCellForm);
}
