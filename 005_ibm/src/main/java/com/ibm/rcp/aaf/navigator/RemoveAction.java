/*
 * Deletes the selected navigator page and all pages beneath it from the page manager after the
 * user confirms, then saves and refreshes through the edit mode controller. The flag on
 * AutoCloseFlyOutListener is turned off for the duration of run. It is set back on every normal
 * exit: after a declined confirmation, before the failure exception is thrown, and at the end.
 * Descendant pages are removed depth-first by checkForChildPages before the selected page itself
 * is removed.
 */
package com.ibm.rcp.aaf.navigator;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.IPageManager;
import com.ibm.rcp.aaf.emc.PageOperationNotSupportedException;
import com.ibm.rcp.aaf.flyouts.AutoCloseFlyOutListener;
import com.ibm.rcp.aaf.logging.LogMessages;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Removes the selected element from the
 * document
 *
 */
public class RemoveAction extends Action {

        private static final Logger logger = Logger.getLogger(RemoveAction.class.getPackage().getName());
        private static final String CLASSNAME = RemoveAction.class.getName();
    

	/**
	 * The ID for this action
	 */
        public static final String REMOVE_PAGE = "RemovePage"; //$NON-NLS-1$

	/**
	 * Constructor for the action
	 */
	public RemoveAction() {
        setText(Messages.NavComposite_RemoveElement);
        setImageDescriptor(AAFPlugin.getImageDescriptor("resources/remove.gif")); //$NON-NLS-1$
        setId(REMOVE_PAGE);
	}

	/**
	 * Runs the action
	 */
	public void run() {
                NavContents navContents = AAFWindowAdvisor.s_navContents;

                AutoCloseFlyOutListener.s_enabled = false;

                TreeItem selectedPageItem = navContents.getSelectedPageItem();
                Object itemData = selectedPageItem.getData();

                // Selections whose data is not a PageManagerPageItem, including null, skip
                // straight to re-enabling the flag.
                if (itemData instanceof PageManagerPageItem) {
                        PageManagerPageItem pageItem = (PageManagerPageItem)itemData;

                        // The only difference between the branches is the flag passed to
                        // confirmOkToDeletePage, which tells it whether the item is a label.
                        if (pageItem.isPageItemLabel()) {
                                if (!navContents.confirmOkToDeletePage(pageItem, true)) {
                                        AutoCloseFlyOutListener.s_enabled = true;
                                        return;
                                }
                        } else {
                                if (!navContents.confirmOkToDeletePage(pageItem, false)) {
                                        AutoCloseFlyOutListener.s_enabled = true;
                                        return;
                                }
                        }

                        if (pageItem.getChildren() != null) {
                                checkForChildPages(pageItem);
                        }

                        // Only this removal's result is checked. On false the user is told, and
                        // the exception carries the page id appended to the message.
                        boolean removeOK = AAFPlugin.getEditModeController().getPageManager().removeElement(pageItem.getId());

                        if (!removeOK) {
                                logger.logp(Level.WARNING, CLASSNAME, "run", LogMessages.err_NavComposite_ProblemDeletingElement + pageItem.getId()); //$NON-NLS-1$
                                navContents.showMessage(Messages.NavComposite_Error,
                                        LogMessages.err_NavComposite_ProblemDeletingElement + pageItem.getId());

                                AutoCloseFlyOutListener.s_enabled = true;
                                throw new PageOperationNotSupportedException(LogMessages.err_NavComposite_ProblemDeletingElement + pageItem.getId());
                        } else {
                                AAFPlugin.getEditModeController().saveAndRefresh();
                        }
                }

                AutoCloseFlyOutListener.s_enabled = true;
	}

        /**
         * Recurses before removing each child, so a chain A > B > C removes C, then B, and run
         * removes A last. The children come from the in-memory item tree, not from the page
         * manager.
         */
        private void checkForChildPages(PageManagerPageItem pageItem) {
                IPageManager pageManager = AAFPlugin.getEditModeController().getPageManager();

                if (pageItem.getChildren() == null) {
                        return;
                }

                for (int i = 0; i < pageItem.getChildren().length; i++) {
                        PageManagerPageItem childItem = pageItem.getChildren()[i];

                        checkForChildPages(childItem);

                        pageManager.removeElement(childItem.getId());
                }
        }

}
