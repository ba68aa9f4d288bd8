/*
 * Feeds a structured viewer by returning its input, which must already be an Object[]; any other
 * input fails the cast.
 */
package com.ibm.rcp.aaf.wiring;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class WiringDialogContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		return (Object[])inputElement;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

}
