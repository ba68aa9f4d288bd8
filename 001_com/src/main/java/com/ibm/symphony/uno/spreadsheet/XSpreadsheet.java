/*
 * Declares a UNO interface for a whole spreadsheet document. It closes, saves, saves under a new
 * url, filter and password, exports to PDF or through a named filter, prints, shows or hides the
 * edit area and syncs the document. The close, save, save-as and export calls carry a CallFrom
 * value through to the implementation, and file failures surface as IOException.
 */
package com.ibm.symphony.uno.spreadsheet;

import com.ibm.symphony.uno.CallFrom;
import com.sun.star.io.IOException;
import com.sun.star.lang.IllegalArgumentException;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XSpreadsheet extends XInterface {
    
    public static final TypeInfo UNOTYPEINFO[] = new TypeInfo[] {
            new MethodTypeInfo("CloseSpreadsheet", 0, 0), new MethodTypeInfo("ExportPDF", 1, 0), new MethodTypeInfo("Print", 2, 0),
            new MethodTypeInfo("SaveSpreadsheet", 3, 0), new MethodTypeInfo("SaveAsSpreadsheet", 4, 0),
            new MethodTypeInfo("SetEditAreaVisible", 5, 0), new MethodTypeInfo("SyncDocument", 6, 0), new MethodTypeInfo("Export", 7, 0) };
    
    public void CloseSpreadsheet(final boolean close, final CallFrom callFrom) throws IOException;
    
    public void ExportPDF(final String path) throws IOException;
    
    /**
     * Takes an int number, a range string and a collate flag, and bad values raise
     * IllegalArgumentException as well as IOException.
     */
    public void Print(final int number, final String range, final boolean collate) throws IOException, IllegalArgumentException;
    
    public void SaveSpreadsheet(final CallFrom callFrom) throws IOException;
    
    public void SaveAsSpreadsheet(String url, String filterName, String password, final CallFrom callFrom) throws IOException, IllegalArgumentException;
    
    public void SetEditAreaVisible(final boolean isVisible) throws com.sun.star.uno.Exception;
    
    public void SyncDocument(final boolean isAutoSaveEnabled) throws com.sun.star.uno.Exception;
    
    /**
     * Export throws the general UNO exception, not IOException like ExportPDF.
     */
    public void Export(final String path, final String filterName, final String password, final CallFrom callFrom) throws com.sun.star.uno.Exception;
    
}
