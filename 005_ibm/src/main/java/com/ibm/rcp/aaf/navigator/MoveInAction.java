/*
 * Makes the selected Navigator page a child of its previous sibling. The page manager is asked
 * first. Only if it agrees are the PageManagerPageItem model and the SWT tree changed. The tree
 * item is rebuilt as the last child of the previous sibling's item, the old item's children are
 * moved over, and selection, expansion and bold font are restored. A selection that is not a page
 * is logged, reported and thrown.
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
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Moves the selected page in one level, making it a child of its previous sibling.
 * 
 *
 */
public class MoveInAction extends Action {

    private static final String CLASSNAME = MoveInAction.class.getName();

    private static final Logger logger = Logger.getLogger(MoveInAction.class.getPackage().getName());

    /**
     * The id of this action.
     */
    public static final String MOVE_PAGE_IN = "MovePageIn";

    /**
     * MovePageInAction constructor.
     */
    public MoveInAction() {
        setText(Messages.NavComposite_MoveElementIn);
        // In right-to-left layouts the arrow icons are swapped, so "in" points toward the nested
        // side.
        if (Window.getDefaultOrientation() == SWT.RIGHT_TO_LEFT) {
            setImageDescriptor(AAFPlugin.getImageDescriptor("resources/left.gif"));
        } else {
            setImageDescriptor(AAFPlugin.getImageDescriptor("resources/right.gif"));
        }
        setId(MOVE_PAGE_IN);
    }

    @Override
	public void run() {
        NavContents navigator = AAFWindowAdvisor.s_navContents;
        TreeItem item = navigator.getSelectedPageItem();
        Object obj = item.getData();
        if(obj != null && obj instanceof PageManagerPageItem) {
            PageManagerPageItem node = (PageManagerPageItem)obj;
            PageManagerPageItem parentNode = node.getParent();
            int position = parentNode.getChildPosition(node);
            // prevNode becomes the new parent; it is the sibling just before node.
            PageManagerPageItem prevNode = parentNode.getChildFromPosition(position - 1);
            IPageManager pageManager = AAFPlugin.getEditModeController().getPageManager();
            if (pageManager.moveElementAsChild(node.getId(), prevNode.getId())) {
                parentNode.removeChild(node);
                prevNode.addChild(node);
            } else {
                // A refused move returns silently, unlike a non-page selection, which is reported
                // and thrown.
                return;
            }
            // If prevNode has no tree item, the new item is created at the top level of the tree.
            TreeItem prevTreeItem = navigator.getTreeItemFromPageItem(prevNode);
            
            // Insert moved item
            int offset = pageManager.getComponentsOnPage(prevNode.getId()).size();
            TreeItem newItem = null;
            if (prevTreeItem != null) {
                // getNumberOfChildren already counts node after addChild, so -1 gives the last
                // index after the components and the existing child pages. With 3 components and 2
                // existing child pages, the count is 3 and the index is 3+3-1=5.
                newItem = new TreeItem(prevTreeItem, SWT.NONE, prevNode.getNumberOfChildren()+offset-1);
            } else {
                newItem = new TreeItem(navigator.getTree(), SWT.NONE, prevNode.getNumberOfChildren()+offset-1);
            }
            
            // Captured before the old item is disposed, for use on newItem.
            boolean expansionState = item.getExpanded();
            
            // Repopulate all children and get rid of the previously selected node's childless self
            navigator.repositionChildNodes(item, newItem); 
            // Disposed after repositionChildNodes has moved its children under newItem.
            item.dispose();
            navigator.getTree().redraw();
               
            // Set back info and properly expand/collapse
            navigator.setFocusOnPageItem(node);
            newItem.setExpanded(expansionState);
            navigator.enableActions();
            navigator.makeFontBold(newItem);
        } else {
            // Reached when the selected item's data is null or is not a page item.
            logger.logp(Level.WARNING, CLASSNAME, "run", LogMessages.err_NavComposite_ProblemMovingElementIn);
            navigator.showMessage(
                    Messages.NavComposite_Error, LogMessages.err_NavComposite_ProblemMovingElementIn);
            throw new PageOperationNotSupportedException(LogMessages.err_NavComposite_ProblemMovingElementIn);
        }
        
    }
}
