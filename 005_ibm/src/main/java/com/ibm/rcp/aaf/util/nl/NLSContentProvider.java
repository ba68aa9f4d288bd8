package com.ibm.rcp.aaf.util.nl;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content of the NL strings table: the language/value pairs of an NLSList.
 */
public class NLSContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		return inputElement instanceof NLSList ? ((NLSList) inputElement).getRows() : new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
