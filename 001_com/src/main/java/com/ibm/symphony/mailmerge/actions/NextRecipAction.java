/*
 * Toolbar action that moves the preview table's selection forward to the next checked recipient in
 * the controller's row order, skipping unchecked rows. Running it selects and scrolls to that row,
 * then fires SELECTION_CHANGE_PROPERTY so the main sidebar follows. Selection and status change
 * events turn the action on only while such a recipient exists.
 */
package com.ibm.symphony.mailmerge.actions;

import com.ibm.rcp.swt.swidgets.table.STable;
import com.ibm.rcp.swt.swidgets.table.STableItem;
import com.ibm.symphony.mailmerge.Activator;
import com.ibm.symphony.mailmerge.Messages;
import com.ibm.symphony.mailmerge.providers.DataModel;
import com.ibm.symphony.mailmerge.providers.MailMergeController;
import com.ibm.symphony.mailmerge.ui.MailMergePreviewSidebar;
import com.ibm.symphony.mailmerge.ui.MailMergeSidebar;
import com.ibm.symphony.mailmerge.util.MailMergeUtil;

import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.StructuredSelection;

public class NextRecipAction extends AbstractToolbarAction {
	
	public static final String ID = "com.ibm.symphony.mailmerge.nextrecip";//$NON-NLS-1$
	private DataModel selectedRecip = null;
	
    public NextRecipAction() {
        super();
        setId(ID);
        this.setToolTipText(Messages.getString("str.mailmerge.toobar.tooltip.nextrecip"));//$NON-NLS-1$
    }
    
	public ImageDescriptor getDisabledImageDescriptor() {
        return Activator.getDefault().getImageDescriptor("next_recip_disabled.png");//$NON-NLS-1$
    }

    public ImageDescriptor getImageDescriptor() {
        return Activator.getDefault().getImageDescriptor("next_recip_enabled.png");//$NON-NLS-1$
    }
    
	/**
	 * viewer and getSelectedRecip come from the inherited toolbar action; nothing happens if there
	 * is no selection or no later checked row.
	 */
	public void run() {
		if (viewer != null) {
			STable table = viewer.getTable();
			selectedRecip = getSelectedRecip();
			if (selectedRecip != null) {
				DataModel nextRecip = getNextCheckedRecipient(selectedRecip);
				if (nextRecip != null) {
					STableItem item = viewer.getItem(nextRecip);
					// A row not yet shown has no table item, so the table is stepped down once and
					// the item fetched again.
					if (item == null) {
						table.arrowDown();
						item = viewer.getItem(nextRecip);
					}
					viewer.setSelection(new StructuredSelection(
							nextRecip), false);
					table.setFocusItem(item);
					table.showSelection();
					
					// notify the main sidebar to update
					PropertyChangeEvent event = new PropertyChangeEvent(viewer, "SELECTION_CHANGE_PROPERTY", selectedRecip, nextRecip);
					MailMergeUtil.fireToolbarPropertyChange(null, event);
				}
			}
		}
	}
	
	/**
	 * Scans row data from just after the current row to the end and returns the first checked one,
	 * e.g. rows [A checked, B, C checked] with current A gives C; returns null if there is no
	 * sidebar, no row data, or the current row is absent.
	 */
	private DataModel getNextCheckedRecipient(DataModel currentRecip) {
		DataModel nextCheckedRecip = null;		
		MailMergeSidebar sidebar = MailMergeUtil.getCurrentMailMergeSidebar(null);
		if(sidebar != null) {
			MailMergePreviewSidebar mailMergePreviewSidebar = sidebar.getMergePreviewSidebar();
			MailMergeController controller = mailMergePreviewSidebar.getMailMergeController();
			
			List elements = controller.getRowData();
			if(elements != null) {
				int index = elements.indexOf(currentRecip);
				if(index != -1) {
					for(int i = index + 1; i < elements.size(); i++) {
						DataModel recip = (DataModel)elements.get(i);
						if(recip != null && recip.isChecked()) {
							nextCheckedRecip = recip;
							break;
						}
					}	
				}				
			}
		}
		return nextCheckedRecip;		
	}
    
	public void propertyChange(PropertyChangeEvent event) {
		super.propertyChange(event);
		if(event.getProperty().equals("SELECTION_CHANGE_PROPERTY") ||
				event.getProperty().equals("STATUS_CHANGE_PROPERTY")) {
			// A null selection makes indexOf miss, so the action is disabled.
			selectedRecip = getSelectedRecip();
			DataModel nextCheckedRecip = getNextCheckedRecipient(selectedRecip);
			if (nextCheckedRecip != null) {
				this.setEnabled(true);
			} else {
				this.setEnabled(false);
			}
		}
	}
}
