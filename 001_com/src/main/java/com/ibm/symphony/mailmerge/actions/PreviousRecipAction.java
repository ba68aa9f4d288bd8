/*
 * Toolbar action that moves the preview table's selection back to the nearest earlier checked
 * recipient in the controller's row order, mirroring the next-recipient action. Running it selects
 * and scrolls to that row and fires SELECTION_CHANGE_PROPERTY for the main sidebar. On selection
 * or status change events it is enabled only while an earlier checked recipient exists.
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

public class PreviousRecipAction extends AbstractToolbarAction {
	
	public static final String ID = "com.ibm.symphony.mailmerge.previousrecip";//$NON-NLS-1$
	private DataModel selectedRecip = null;

    public PreviousRecipAction() {
        super();
        setId(ID);
        this.setToolTipText(Messages.getString("str.mailmerge.toobar.tooltip.previousrecip"));//$NON-NLS-1$
    }
    
	public ImageDescriptor getDisabledImageDescriptor() {
        return Activator.getDefault().getImageDescriptor("previous_recip_disabled.png");//$NON-NLS-1$
    }

    public ImageDescriptor getImageDescriptor() {
        return Activator.getDefault().getImageDescriptor("previous_recip_enabled.png");//$NON-NLS-1$
    }
    
	/**
	 * viewer and getSelectedRecip are inherited; the run does nothing without a current selection
	 * or an earlier checked row.
	 */
	public void run() {
		if (viewer != null) {
			STable table = viewer.getTable();
			selectedRecip = getSelectedRecip();
			if (selectedRecip != null) {
				DataModel previousRecip = getPreviousCheckedRecipient(selectedRecip);
				if (previousRecip != null) {
					STableItem item = viewer.getItem(previousRecip);
					// A row with no table item yet is brought in by stepping the table up once
					// before fetching the item again.
					if (item == null) {
						table.arrowUp();
						item = viewer.getItem(previousRecip);
					}
					viewer.setSelection(new StructuredSelection(
							previousRecip), false);
					viewer.getTable().setFocusItem(item);
					table.showSelection();
					
					// notify the main sidebar to update
					PropertyChangeEvent event = new PropertyChangeEvent(viewer, "SELECTION_CHANGE_PROPERTY", selectedRecip, previousRecip);
					MailMergeUtil.fireToolbarPropertyChange(null, event);
				}
			}
		}
	}

	/**
	 * Recomputes enablement on each selection or status change; a null or unknown selection leaves
	 * the action disabled.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		super.propertyChange(event);
		if(event.getProperty().equals("SELECTION_CHANGE_PROPERTY") ||
				event.getProperty().equals("STATUS_CHANGE_PROPERTY")) {
			selectedRecip = getSelectedRecip();
			DataModel previousCheckedRecip = getPreviousCheckedRecipient(selectedRecip);
			if (previousCheckedRecip != null) {
				this.setEnabled(true);
			} else {
				this.setEnabled(false);
			}
		}
	}
	
	/**
	 * Walks row data backward from just before the current row to index 0 and returns the first
	 * checked row, e.g. rows [A checked, B, C] with current C gives A; null if any link in
	 * sidebar, preview sidebar or row data is missing or the current row is not found.
	 */
	private DataModel getPreviousCheckedRecipient(DataModel currentRecip) {
		DataModel previousCheckedRecip = null;		
		MailMergeSidebar sidebar = MailMergeUtil.getCurrentMailMergeSidebar(null);
		if(sidebar != null) {
			MailMergePreviewSidebar mailMergePreviewSidebar = sidebar.getMergePreviewSidebar();
			if(mailMergePreviewSidebar != null) {
				MailMergeController controller = mailMergePreviewSidebar.getMailMergeController();			
				List elements = controller.getRowData();
				if(elements != null) {
					int index = elements.indexOf(currentRecip);
					if(index != -1) {
						for(int i = index - 1; i >= 0; i--) {
							DataModel recip = (DataModel)elements.get(i);
							if(recip != null && recip.isChecked()) {
								previousCheckedRecip = recip;
								break;
							}
						}	
					}				
				}
			}
		}
		return previousCheckedRecip;
	}
}
