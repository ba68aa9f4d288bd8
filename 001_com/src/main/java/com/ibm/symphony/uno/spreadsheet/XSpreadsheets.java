package com.ibm.symphony.uno.spreadsheet;

import com.ibm.symphony.uno.CallFrom;
import com.sun.star.io.IOException;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lang.IndexOutOfBoundsException;
import com.sun.star.lang.XComponent;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XSpreadsheets extends XInterface {
    /**
     * Six slots follow the declaration order, from AddSpreadsheet at 0 to AttachToSpreadsheet at
     * 5. Adding a method means appending a matching entry with the next index.
     */
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] { new MethodTypeInfo("AddSpreadsheet", 0, 0),
            new MethodTypeInfo("CloseSpreadsheets", 1, 0), new MethodTypeInfo("Item", 2, 0), new MethodTypeInfo("OpenSpreadsheet", 3, 0), 
            new MethodTypeInfo("SaveSpreadsheets", 4, 0) ,new MethodTypeInfo("AttachToSpreadsheet", 5, 0)};
    
    /**
     * Add new spreadsheet
     * @param srname
     * @return the new spreadsheet
     * @throws IOException
     * @throws IllegalArgumentException
     */
    public XSpreadsheet AddSpreadsheet(final String srname, final boolean isVisible, final boolean isAppService, final CallFrom callFrom) throws IOException,
            IllegalArgumentException;
    
    /**
     * close the spreadsheets
     * 
     * @throws IOException
     */
    public void CloseSpreadsheets(final boolean close, final CallFrom callFrom) throws IOException;
    
    /**
     * Return the specific spreadsheet by absolute index
     * 
     * @param n
     * @return specific spreadsheet
     * @throws IndexOutOfBoundsException
     */
    XSpreadsheet Item(int n) throws IndexOutOfBoundsException;
    
    /**
     * Opening takes the same CallFrom argument as adding, saving and closing. It declares both the
     * checked UNO IOException and IllegalArgumentException.
     */
    public XSpreadsheet OpenSpreadsheet(String url, boolean readonly, String password, final CallFrom callFrom) throws IOException, IllegalArgumentException;
    
    /**
     * Save all the spreadsheets
     * @throws IOException
     */
    public void SaveSpreadsheets(final CallFrom callFrom) throws IOException;
    
    /**
     * Attach a spreadsheet to the given component
     * 
     * @param component
     * @return the attached spreadsheet
     */
    public XSpreadsheet AttachToSpreadsheet(XComponent component) throws com.sun.star.uno.Exception;
    
}
