// Stand-in for the client's content provider that hands rows out page by page.
package com.ibm.rcp.jface.viewers;

import org.eclipse.jface.viewers.IContentProvider;

public interface IPagedContentProvider extends IContentProvider {

	PagedContent getInitialPage(int pageSize) throws CpException;

	PagedContent getPreviousPage(int startingOffset, int pageLimit) throws CpException;

	PagedContent getNextPage(int startingOffset, int pageLimit) throws CpException;

	PagedContent getPage(int offset, int pageLimit) throws CpException;

	PagedContent getPage(Object key, int pageLimit) throws CpException;

	FindPagedContent find(String string, Object key, FindOptions option, int pageLimit) throws CpException;

	FindPagedContent findAgain(String string, Object key, FindOptions option, int pageLimit) throws CpException;

	FindPagedContent findInColumn(String columnId, String text, int pageLimit) throws CpException;

	void setRange(Object from, Object to);
}
