// Stand-in for the client's content provider that reads all pages of an IPagedContentProvider.
package com.ibm.rcp.jface.viewers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class CollectionContentProvider implements IStructuredContentProvider {

	static final int PAGE_SIZE = 50;

	private final IPagedContentProvider provider;

	public CollectionContentProvider(IPagedContentProvider provider) {
		this.provider = provider;
	}

	public Object[] getElements(Object input) {
		List<Object> all = new ArrayList<Object>();
		try {
			PagedContent page = provider.getInitialPage(PAGE_SIZE);
			while (page != null && page.getObjects() != null && page.getObjects().length > 0) {
				all.addAll(Arrays.asList(page.getObjects()));
				if (all.size() >= page.getTotalObjectCount()) {
					break;
				}
				page = provider.getNextPage(page.getStartingOffset() + page.getObjects().length, PAGE_SIZE);
			}
		} catch (CpException e) {
			throw new IllegalStateException(e);
		}
		return all.toArray();
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		provider.inputChanged(viewer, oldInput, newInput);
	}

	public void dispose() {
		provider.dispose();
	}
}
