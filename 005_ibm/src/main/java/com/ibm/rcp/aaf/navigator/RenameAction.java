/*
 * Starts in-place renaming of the selected navigator item through NavContents, provided the item's
 * data is a PageManagerPageItem; any other selection, including one with no data, is ignored.
 */
package com.ibm.rcp.aaf.navigator;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Renames the selected element
 *
 */
public class RenameAction extends Action {
	/**
	 * The ID for this action
	 */
	public static final String RENAME_PAGE = "RenamePage"; //$NON-NLS-1$

	/**
	 * Constructor for the action
	 */
	public RenameAction() {
        setText(Messages.NavComposite_RenameElement);
        setImageDescriptor(AAFPlugin.getImageDescriptor("resources/rename.gif")); //$NON-NLS-1$
        setId(RENAME_PAGE);
	}

	/**
	 * Runs the action
	 */
	public void run() {
        TreeItem selectedPageItem = AAFWindowAdvisor.s_navContents.getSelectedPageItem();

        Object itemData = selectedPageItem.getData();

        if (itemData == null || !(itemData instanceof PageManagerPageItem)) {
                return;
        }

        // Only starts the editing; this action writes no name anywhere itself.
        AAFWindowAdvisor.s_navContents.doInlineEditing(selectedPageItem);
	}

}
