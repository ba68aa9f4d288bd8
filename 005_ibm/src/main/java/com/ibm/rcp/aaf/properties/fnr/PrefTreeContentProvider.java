package com.ibm.rcp.aaf.properties.fnr;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class PrefTreeContentProvider implements ITreeContentProvider {

	/**
	 * Disposes any resources
	 */
	public void dispose() {
	}

	/**
	 * Called when the input changes
	 * 
	 * @param viewer - the viewer
	 * @param oldInput - the old input
	 * @param newInput - the new input
	 */
	public void inputChanged(Viewer viewer, Object oldInput,
			Object newInput) {
	}

	/**
	 * Return the children in a parent.
	 * 
	 * @param parentElement
	 * @return children in Array
	 */
	public Object[] getChildren(Object parentElement) {
		// Every element must be a PrefTreeNode. Children come back sorted by
		// PrefTreeNode.compareTo on each call.
		return ((PrefTreeNode) parentElement).getChildrenArray();
	}

	/**
	 * Return the parent of a child.
	 * 
	 * @param element
	 * @return Object - parent of the Node
	 */
	public Object getParent(Object element) {
		return ((PrefTreeNode) element).getParent();
	}

	/**
	 * @param element
	 * @return boolean - true if the object has children.
	 */
	public boolean hasChildren(Object element) {
		return ((PrefTreeNode) element).hasChildren();
	}

	/**
	 * Return the elements in a parent.
	 * 
	 * @param inputElement
	 * @return Array of Objects
	 */
	public Object[] getElements(Object inputElement) {
		// The viewer input must itself be an Object array of top-level nodes; any other input type
		// throws ClassCastException.
		return (Object[]) inputElement;
	}
}
