/*
 * Supplies table-cell text from DataModel rows: column N shows the row's value at index N, with no
 * images, spans, indentation or expandable cells.
 */
package com.ibm.symphony.mailmerge.providers;

import com.ibm.rcp.jface.viewers.IExtendTableLabelProvider;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class DataRowLabelProvider extends LabelProvider implements ITableLabelProvider, IExtendTableLabelProvider{

    @Override
    public Image getColumnImage( Object element, int columnIndex ){
        return null;
    }

    @Override
    public String getColumnText( Object element, int columnIndex ){
        // Column 0 and non-DataModel elements get no text, so value index 0 is never shown here;
        // for example, column 2 shows getValue(2).
        if ( ! ( element instanceof DataModel ) || columnIndex == 0 ) return null;
        DataModel data = (DataModel)element;
        return data.getValue( columnIndex );
    }

    @Override
    public int columnSpan( Object element, int columnIndex ){
        return 0;
    }

    @Override
    public int getIndentLevel( Object element ){
        return 0;
    }

    @Override
    public boolean isExpandable( Object element, int columnIndex ){
        return false;
    }
}
