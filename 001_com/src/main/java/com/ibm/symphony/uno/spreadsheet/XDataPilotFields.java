package com.ibm.symphony.uno.spreadsheet;

import com.sun.star.lang.IndexOutOfBoundsException;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

/**
 * The interface XDataPilotFields specifies the type of the collection contains all the fields in the current data pilot table
 */
public interface XDataPilotFields extends XInterface
{

    /**
     * The trailing comma is legal Java and adds no entry, so the table still holds one slot, for
     * Item.
     */
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
        new MethodTypeInfo("Item", 0, 0),
    };
    XDataPilotField Item(int nIndex)
        throws IndexOutOfBoundsException;
}
