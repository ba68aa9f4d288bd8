/*
 * Moves the selected Navigator page one place down among its siblings. It updates the page manager
 * first, then the PageManagerPageItem model, then the SWT tree. The tree update creates a new item
 * at the new index, moves the old item's children into it, disposes the old item and restores
 * selection, expansion and bold font. If the page manager rejects the move, the failure is logged,
 * shown to the user and thrown.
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
 * Moves the selected page down one position among its siblings.
 * 
 *
 */
public class MoveDownAction extends Action {

    private static final String CLASSNAME = MoveDownAction.class.getName();

    private static final Logger logger = Logger.getLogger(MoveDownAction.class.getPackage().getName());

    /**
     * The id of this action.
     */
    public static final String MOVE_PAGE_DOWN = "MovePageDown";

    /**
     * MovePageDownAction constructor.
     */
    public MoveDownAction() {
        setText(Messages.NavComposite_MoveElementDown);
        setImageDescriptor(AAFPlugin.getImageDescriptor("resources/down.gif"));
        setId(MOVE_PAGE_DOWN);
    }

    @Override
	public void run() {
        NavContents navigator = AAFWindowAdvisor.s_navContents;
        TreeItem item = navigator.getSelectedPageItem();
        Object obj = item.getData();
        if(obj != null && obj instanceof PageManagerPageItem) {
            PageManagerPageItem node = (PageManagerPageItem)obj;
            PageManagerPageItem parentNode = node.getParent();
            // nextNode is the sibling directly after node; the page manager is asked to place node
            // after it.
            int position = parentNode.getChildPosition(node);
            PageManagerPageItem nextNode = parentNode.getChildFromPosition(position + 1);
            IPageManager pageManager = AAFPlugin.getEditModeController().getPageManager();
            // On failure neither the model nor the tree has been changed when the exception is
            // thrown.
            if (!pageManager.moveElementAfter(node.getId(), nextNode.getId())) {
                logger.logp(Level.WARNING, CLASSNAME, "run", LogMessages.err_NavComposite_ProblemMovingElementDown);
                navigator.showMessage(
                        Messages.NavComposite_Error, LogMessages.err_NavComposite_ProblemMovingElementDown);
                throw new PageOperationNotSupportedException(LogMessages.err_NavComposite_ProblemMovingElementDown);
            } else {
                // These four calls leave node at position+1 and nextNode at position; for example,
                // with node at 0 and nextNode at 1, they end with nextNode at 0 and node at 1.
                parentNode.removeChildFromPosition(position+1);
                parentNode.addChildToPosition(position+1, node);
                parentNode.removeChildFromPosition(position);
                parentNode.addChildToPosition(position, nextNode);
            }
            TreeItem selectedItemParent = item.getParentItem();
            
            // Insert moved item
            int offset = pageManager.getComponentsOnPage(parentNode.getId()).size();
            TreeItem newItem = null;
            if (selectedItemParent == null) {
                // The parent page's components come first in the index, counted by offset. The +2
                // is there because the old item still sits at position+offset until it is
                // disposed. With 2 components and position 0, the new item goes at index 4, after
                // nextNode's item at 3, and ends at 3 once the old item is gone.
                newItem = new TreeItem(navigator.getTree(), SWT.NONE, position + offset + 2);
            } else {
                newItem = new TreeItem(selectedItemParent, SWT.NONE, position + offset + 2);
            }
            
            // The expansion state is read before the old item is disposed so it can be applied to
            // newItem.
            boolean expansionState = item.getExpanded();
                                    
            // Repopulate all children and get rid of the previously selected node's childless self
            navigator.repositionChildNodes(item, newItem);
            // The old item is disposed only after its children have been moved to newItem.
            item.dispose();
            navigator.getTree().redraw();
            
            // Set back info and properly expand/collapse
            navigator.setFocusOnPageItem(node);   
            newItem.setExpanded(expansionState);
            // Action enablement is recomputed because the page's new position can change which
            // moves are allowed.
            navigator.enableActions();
            navigator.makeFontBold(newItem);
        }
    }
}
