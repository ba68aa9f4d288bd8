/*
 * Keeps a duplicate-free list of property change listeners and hands each fired event to them in
 * the order they were added.
 */
package com.ibm.symphony.mailmerge.actions;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * Hands the preview sidebar's selection and status changes to the toolbar actions of one
 * workbench window.
 */
public class ToolbarStatusManager {

	private List<IPropertyChangeListener> listeners = new ArrayList<IPropertyChangeListener>();

	public synchronized void addPropertyChangeListener(IPropertyChangeListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void clearListeners() {
		listeners.clear();
	}

	public void firePropertyChange(PropertyChangeEvent event) {
		// Copying under the lock and calling outside it lets a listener add listeners or clear the
		// list during an event without disturbing this loop.
		IPropertyChangeListener[] copy;
		synchronized (this) {
			copy = listeners.toArray(new IPropertyChangeListener[listeners.size()]);
		}
		for (IPropertyChangeListener listener : copy) {
			listener.propertyChange(event);
		}
	}
}
