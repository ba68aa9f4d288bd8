/*
 * Holds one table row: its index, its column strings and a checked flag that callers set and read.
 */
package com.ibm.symphony.mailmerge.providers;

public class DataModel{
private int rowIndex = 0;
private String[] columnValues = null;

private boolean selected = false;

public DataModel( int index, String[] values ){ 
    this.rowIndex = index;
    this.columnValues = values;
}

public int getRowIndex(){
    return this.rowIndex;
}

public String[] getColumnValues(){
    return this.columnValues;
}

public String getValue( int i ){
    // A negative or too-large index, or a null array, yields null rather than an exception.
    if ( null != columnValues && i >= 0 && i < columnValues.length ){
        return columnValues[i];
    }
    return null;
}

public boolean isChecked(){
    return selected;
}

public void setChecked( boolean b ){
    selected = b;
}


}
