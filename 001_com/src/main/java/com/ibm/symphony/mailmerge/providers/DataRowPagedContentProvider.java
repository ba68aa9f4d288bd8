package com.ibm.symphony.mailmerge.providers;

import com.ibm.rcp.jface.viewers.CpException;
import com.ibm.rcp.jface.viewers.FindOptions;
import com.ibm.rcp.jface.viewers.FindPagedContent;
import com.ibm.rcp.jface.viewers.IPagedContentProvider;
import com.ibm.rcp.jface.viewers.PagedContent;

import java.util.List;

import org.eclipse.jface.viewers.Viewer;

/**
 * An implementation of the {@link com.ibm.rcp.jface.viewers.IPagedContentProvider}
 * interface. This provider will not do any paging, but it will simulate paging
 * over the row data of a {@link MailMergeController}.
 * It supports paging both forwards and backwards.
 *
 * @see com.ibm.rcp.jface.viewers.IPagedContentProvider
 */
public class DataRowPagedContentProvider implements IPagedContentProvider {
	private MailMergeController controller = null;
	private Object[] elements = null;
	private int totalCount = 0;

	public DataRowPagedContentProvider( MailMergeController controller ) {
		super();
		this.controller = controller;
	}

	public void dispose() {
	}

	/**
	 * Simulates getting the first page by returning the beginning of the unpaged input.
	 */
	public PagedContent getInitialPage(int pageSize) throws CpException {
		PagedContent pc = new PagedContent();
		int numSlice = pageSize;
		Object[] slice = null;
		// Copy the beginning of the elements into a slice
		if (totalCount > pageSize) {
	        if (null == elements || numSlice > elements.length){
	            numSlice = totalCount;
	        }
			slice = new Object[numSlice];
			for (int i = 0; i < numSlice; i++)
				slice[i] = elements[i];
		}
		else
	           slice = elements;
		// With pageSize rows or fewer the whole array is the page without a copy, and it is null
		// when no input was set.
		pc.setObjects(slice);
		pc.setStartingOffset(0);
		pc.setTotalObjectCount(totalCount);
		return pc;
	}

	/**
	 * Simulates getting the previous page by going backwards from the offset.
	 */
	public PagedContent getPreviousPage(int startingOffset, int pageLimit) throws CpException {
		PagedContent pc = new PagedContent();
		Object[] slice = null;
		// If we go backwards with a pageLimit too big, then we asked for too many
		if (startingOffset < 0) startingOffset = 0;
		int numSlice = pageLimit;
		// The page ends at startingOffset inclusive, so at most startingOffset + 1 rows lie at or
		// before it; offset 2 with limit 5 gives 3 rows.
		if ( numSlice > startingOffset + 1 )
            numSlice = startingOffset + 1; 
        slice = new Object[numSlice];
        // Fills in ascending order: offset 9 with 4 rows takes elements 6 to 9, and the page
        // starts at 6.
        for (int i = numSlice-1; i >= 0; i--){
            slice[ numSlice - 1 -i] = elements[startingOffset - i];
        }
		pc.setObjects(slice);
		pc.setStartingOffset(startingOffset - numSlice + 1);
		pc.setTotalObjectCount(totalCount);
		return pc;
	}

	/**
	 * Simulates getting the next page by going forward from the offset.
	 */
	public PagedContent getNextPage(int startingOffset, int pageLimit) throws CpException {
	    PagedContent pc = new PagedContent();
	    Object[] slice = null;
	    int numSlice = pageLimit;
        // Trims the page at the end of the data: offset 8, limit 5 and 10 rows give 2 rows.
        if ( startingOffset + numSlice > totalCount )
             numSlice = totalCount - startingOffset;
	    // At or past the end numSlice is zero or less, and the page carries null objects.
	    if ( numSlice > 0 ){
	        slice = new Object[numSlice];
	        for (int i = 0; i < numSlice; i++){
	            slice[i] = elements[startingOffset + i];
	        }
	    }
        pc.setObjects(slice);
        pc.setStartingOffset(startingOffset);
        pc.setTotalObjectCount(totalCount);
		return pc;
	}

	public void setRange(Object from, Object to) {
	  return;
	}

	/**
	 * Reloads the elements from the row data of the new controller input.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	    // Cleared first, so any input other than a controller with row data leaves zero rows.
	    elements = null;
        if ( newInput instanceof MailMergeController ){
            this.controller = (MailMergeController) newInput;
            List l = controller.getRowData();
            if ( null != l ){
                // Every list item must be a DataModel, or toArray throws ArrayStoreException; the
                // array is a copy, so later list changes show only after the input is set again.
                elements = l.toArray( new DataModel[0] );
            }
        }
		totalCount = null==elements ? 0 : elements.length;
	}

    @Override
    public FindPagedContent find( String string, Object key, FindOptions option, int pageLimit ) throws CpException{
        return null;
    }

    @Override
    public FindPagedContent findAgain( String string, Object key, FindOptions option, int pageLimit ) throws CpException{
        return null;
    }

    @Override
    public FindPagedContent findInColumn( String columnId, String text, int pageLimit ) throws CpException{
        return null;
    }

    @Override
    public PagedContent getPage( int offset, int pageLimit ) throws CpException{
        return null;
    }

    @Override
    public PagedContent getPage( Object key, int pageLimit ) throws CpException{
        return null;
    }
	
}
