/*
 * Moves the selected Navigator page out one level, placing it directly after its former parent
 * under the grandparent. The page manager is asked first, and a refusal is logged, shown and
 * thrown. After success, the PageManagerPageItem model is updated and a new SWT tree item is built
 * beside the parent's item. The old item's children are moved to it and the old item is disposed,
 * and selection, expansion and bold font are restored. Selecting a page with no parent, or data
 * that is not a page, does nothing.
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
 * Moves the selected page out one level, placing it after its parent.
 * 
 *
 */
public class MoveOutAction extends Action {

    private static final String CLASSNAME = MoveOutAction.class.getName();

    private static final Logger logger = Logger.getLogger(MoveOutAction.class.getPackage().getName());

    /**
     * The id of this action.
     */
    public static final String MOVE_PAGE_OUT = "MovePageOut";

    /**
     * MovePageOutAction constructor.
     */
    public MoveOutAction() {
        setText(Messages.NavComposite_MoveElementOut);
        // The icons mirror MoveInAction, swapped for right-to-left layouts.
        if (Window.getDefaultOrientation() == SWT.RIGHT_TO_LEFT){
            setImageDescriptor(AAFPlugin.getImageDescriptor("resources/right.gif"));
        } else {
            setImageDescriptor(AAFPlugin.getImageDescriptor("resources/left.gif"));
        }
        setId(MOVE_PAGE_OUT);
    }

    @Override
	public void run() {
        NavContents navigator = AAFWindowAdvisor.s_navContents;
        TreeItem item = navigator.getSelectedPageItem();
        Object obj = item.getData();
        if(obj != null && obj instanceof PageManagerPageItem) {
            PageManagerPageItem node = (PageManagerPageItem)obj;
            // A page with no parent does nothing here.
            if (node.getParent() != null) { 
                // if it is NOT already a top level page in waterfall                
                PageManagerPageItem parentNode = node.getParent();
                PageManagerPageItem grandParentNode = parentNode.getParent();
                IPageManager pageManager = AAFPlugin.getEditModeController().getPageManager();
                // The move is placed after the parent page, so the page ends one level up, right
                // behind its former parent.
                if (!pageManager.moveElementAfter(node.getId(), parentNode.getId())) {
                    logger.logp(Level.WARNING, CLASSNAME, "run", LogMessages.err_NavComposite_ProblemMovingElementOut);
                    navigator.showMessage(
                            Messages.NavComposite_Error, LogMessages.err_NavComposite_ProblemMovingElementOut);
                    throw new PageOperationNotSupportedException(LogMessages.err_NavComposite_ProblemMovingElementOut);
                }
                else {
                    // When the parent has no parent, this returns after the page manager move has
                    // already happened, leaving the model and tree as they were.
                    if (parentNode.getParent() == null)
                        return;
                    // offset counts the grandparent's components, which come before its child
                    // pages in the tree index; both offset and position are read before the model
                    // is changed.
                    int offset = pageManager.getComponentsOnPage(grandParentNode.getId()).size();
                    int position = grandParentNode.getChildPosition(parentNode);
                    parentNode.removeChild(node);
                    // position+1 puts node immediately after its former parent among the
                    // grandparent's children.
                    grandParentNode.addChildToPosition(position+1, node);
                    
                    TreeItem grandParentTreeItem = navigator.getTreeItemFromPageItem(grandParentNode);
                    
                    // Insert moved item
                    TreeItem newItem = null;
                    if (grandParentTreeItem != null) {
                        // Only +1 is needed because the old item sits under the parent, not among
                        // these siblings. With 2 components and the parent at position 0, the
                        // parent's item is at index 2 and the new item goes at 3.
                        newItem = new TreeItem(grandParentTreeItem, SWT.NONE, position + offset + 1);
                    } else {
                        newItem = new TreeItem(navigator.getTree(), SWT.NONE, position + offset + 1);
                    }
                    
                    // The expansion state is read before the old item is disposed so newItem can
                    // reuse it.
                    boolean expansionState = item.getExpanded();
                    
                    // Repopulate all children and get rid of the previously selected node's childless self
                    navigator.repositionChildNodes(item, newItem); 
                    // Disposing after repositionChildNodes keeps the moved children, which now sit
                    // under newItem.
                    item.dispose();
                    navigator.getTree().redraw();

                    // Set back info and properly expand/collapse
                    navigator.setFocusOnPageItem(node);
                    // Restores the expansion state on newItem, which starts collapsed when
                    // created.
                    newItem.setExpanded(expansionState);
                    navigator.enableActions();
                    navigator.makeFontBold(newItem);
                }
            }
        }        
    }
}
