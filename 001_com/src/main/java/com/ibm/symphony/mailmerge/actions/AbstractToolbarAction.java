package com.ibm.symphony.mailmerge.actions;

import com.ibm.rcp.jface.viewers.TableViewer;
import com.ibm.symphony.mailmerge.providers.DataModel;
import com.ibm.symphony.mailmerge.util.MailMergeUtil;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Base of the preview toolbar actions. An action listens to the toolbar status manager of the
 * active window and takes the recipient table viewer from the events the preview sidebar fires.
 */
public abstract class AbstractToolbarAction extends Action implements IPropertyChangeListener {

	protected TableViewer viewer = null;

	public AbstractToolbarAction() {
		super();
		ToolbarStatusManager manager = MailMergeUtil.addToolbarStatusManager(null);
		if (manager != null) {
			manager.addPropertyChangeListener(this);
		}
	}

	public void propertyChange(PropertyChangeEvent event) {
		if (event.getSource() instanceof TableViewer) {
			viewer = (TableViewer) event.getSource();
		}
	}

	/**
	 * The first selected row of the viewer, or null when there is no viewer or no row selected.
	 */
	protected DataModel getSelectedRecip() {
		if (viewer != null && viewer.getSelection() instanceof IStructuredSelection) {
			Object first = ((IStructuredSelection) viewer.getSelection()).getFirstElement();
			if (first instanceof DataModel) {
				return (DataModel) first;
			}
		}
		return null;
	}
}
