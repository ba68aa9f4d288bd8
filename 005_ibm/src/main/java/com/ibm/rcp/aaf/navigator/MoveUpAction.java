/*
 * Swaps the selected navigator page with the sibling just above it. The swap happens first in the
 * page manager, then in the parent's PageManagerPageItem child list, and last in the SWT tree. The
 * page manager move must succeed before either local structure is touched. If it fails, run logs,
 * shows an error and throws, leaving the model and the tree as they were. The tree side is rebuilt
 * rather than moved: a new TreeItem is created at the target index, the old item's children are
 * handed over to it, and the old item is disposed.
 */
package com.ibm.rcp.aaf.navigator;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.IPageManager;
import com.ibm.rcp.aaf.emc.PageOperationNotSupportedException;
import com.ibm.rcp.aaf.logging.LogMessages;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Action that moves a selected page up one position within
 * its sibling pages
 *
 */
public class MoveUpAction extends Action {
        private static final String CLASSNAME = MoveUpAction.class.getName();
        private static final Logger logger = Logger.getLogger(MoveUpAction.class.getPackage().getName());
        /**
         * The ID for this action
         */
        public static final String MOVE_PAGE_UP = "MovePageUp"; //$NON-NLS-1$

        /**
         * Constructor for the action
         */
        public MoveUpAction() {
                setText(Messages.NavComposite_MoveElementUp);
                setImageDescriptor(AAFPlugin.getImageDescriptor("resources/up.gif")); //$NON-NLS-1$
                setId(MOVE_PAGE_UP);
        }

        /**
         * Runs the move up action
         */
        public void run() {
                NavContents navContents = AAFWindowAdvisor.s_navContents;
                TreeItem selectedPageItem = navContents.getSelectedPageItem();

                Object itemData = selectedPageItem.getData();

                if (itemData == null || !(itemData instanceof PageManagerPageItem)) {
                        return;
                }

                PageManagerPageItem pageItem = (PageManagerPageItem)itemData;

                PageManagerPageItem parent = pageItem.getParent();

                boolean moveOK = false;

                // Index of the page among its parent's children; the sibling at index - 1 is the
                // one it trades places with.
                int positionInRoot = parent.getChildPosition(pageItem);
                PageManagerPageItem itemAbove = parent.getChildFromPosition(positionInRoot - 1);

                IPageManager pageManager = AAFPlugin.getEditModeController().getPageManager();

                // At index 1 there is no sibling two above to anchor on, so the page is made the
                // parent's first child instead. Otherwise it is placed after the sibling at index
                // - 2, so moving the page at index 3 anchors on index 1.
                if (positionInRoot == 1) { // becomes the first child of its parent
                        moveOK = pageManager.moveElementAsChild(pageItem.getId(), parent.getId());
                } else {
                        PageManagerPageItem itemTwoUp = parent.getChildFromPosition(positionInRoot - 2);

                        moveOK = pageManager.moveElementAfter(pageItem.getId(), itemTwoUp.getId());
                }

                if (!moveOK) {
                        logger.logp(Level.WARNING, CLASSNAME, "run", LogMessages.err_NavComposite_ProblemMovingElementUp); //$NON-NLS-1$
                        navContents.showMessage(Messages.NavComposite_Error,
                                LogMessages.err_NavComposite_ProblemMovingElementUp);

                        throw new PageOperationNotSupportedException(LogMessages.err_NavComposite_ProblemMovingElementUp);
                }


                // Swaps the two entries with two remove/insert pairs. For children [A,B,C] moving
                // C (index 2): removing 1 gives [A,C], inserting C at 1 gives [A,C,C], removing 2
                // gives [A,C], and inserting B at 2 gives [A,C,B].
                parent.removeChildFromPosition(positionInRoot - 1);
                parent.addChildToPosition(positionInRoot - 1, pageItem);

                parent.removeChildFromPosition(positionInRoot);
                parent.addChildToPosition(positionInRoot, itemAbove);


                TreeItem parentTreeItem = selectedPageItem.getParentItem();

                // The tree index is offset by the number of components the page manager lists for
                // the parent. With 2 components and the page moving to index 1, the new item goes
                // at tree index 3.
                int numAttributes = pageManager.getComponentsOnPage(parent.getId()).size();

                TreeItem movedUpItem;
                if (parentTreeItem == null) {
                        movedUpItem = new TreeItem(navContents.getTree(), SWT.NULL, positionInRoot - 1 + numAttributes);
                } else {
                        movedUpItem = new TreeItem(parentTreeItem, SWT.NULL, positionInRoot - 1 + numAttributes);
                }

                // Read before dispose, since a disposed SWT widget can no longer be queried.
                boolean wasExpanded = selectedPageItem.getExpanded();


                navContents.repositionChildNodes(selectedPageItem, movedUpItem);


                selectedPageItem.dispose();
                navContents.getTree().redraw();
                navContents.setFocusOnPageItem(pageItem);
                movedUpItem.setExpanded(wasExpanded);

                navContents.enableActions();
                navContents.makeFontBold(movedUpItem);
        }

}
