package com.ibm.rcp.aaf.navigator;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.dialogs.AddPageDialog;
import com.ibm.rcp.aaf.flyouts.AutoCloseFlyOutListener;
import com.ibm.rcp.aaf.logging.LogMessages;
import com.ibm.rcp.aaf.util.TopologyUtil;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Action to add a page to another page topology as a sibling
 */
public class AddSiblingPageAction extends Action {

	private static final String CLASSNAME = AddSiblingPageAction.class.getName();
	
	private static final Logger logger = Logger.getLogger(AddSiblingPageAction.class.getPackage().getName());

    /**
     * Action ID.
     */
        public static final String ADD_SIBLING_PAGE = "AddSiblingPage"; //$NON-NLS-1$

        /**
         * The "down" arrow.
         */
        private Image _downArrow;

        /**
         * The white page icon.
         */
        private Image _page;

        /**
         * The label icon.
         */
        private Image _label;

        /**
         * Default Constructor.
         */
        public AddSiblingPageAction() {
            super();

            // initialize action attributes                 
            setText(Messages.NavComposite_After);
            setImageDescriptor(AAFPlugin.getImageDescriptor("resources/addPageAsSibling.gif")); //$NON-NLS-1$
            setId(ADD_SIBLING_PAGE);
            _downArrow = AAFPlugin.getSharedImage("resources/down.gif"); //$NON-NLS-1$
            _page = AAFPlugin.getSharedImage("resources/page.gif"); //$NON-NLS-1$
            _label = AAFPlugin.getSharedImage("resources/label.gif"); //$NON-NLS-1$
        }

        /**
         * _creatingLabel flag indicates whether this is a Label or a Page
         */
        private boolean _creatingLabel;
        
        private List _nameNameValuePairs;
        
        private List _descNameValuePairs;

        
       
        /**
         * Run method that does all the work.
         */
        public void run() {

            // get the selected Page item
            NavContents navContents = AAFWindowAdvisor.s_navContents;
            // Nothing happens unless the selected item's data is a PageManagerPageItem.
            Object data = navContents.getSelectedPageItem().getData();
            if(data!=null && data instanceof PageManagerPageItem)
            {
                PageManagerPageItem currentItem = (PageManagerPageItem)data;
                // createNewPage sets _creatingLabel and both pair lists, which the page manager
                // call below reads.
                PageManagerPageItem newItem = createNewPage();
                if (newItem != null) {
                    // Every page item here has a model parent, even a top level page whose tree
                    // item has no parent tree item.
                    PageManagerPageItem parent = currentItem.getParent();
                    // The position is taken before the insert, so childPosition + 1 is the slot
                    // directly after the current item in both model and tree; a current item at 2
                    // puts the new item at 3 and shifts later siblings down by one.
                    int childPosition = parent.getChildPosition(currentItem);
                    // The model and tree are changed only after the page manager accepts the new
                    // element.
                    if (AAFPlugin.getEditModeController().getPageManager().addElementAfter(currentItem.getId(), newItem.getId(), _nameNameValuePairs,
                            _descNameValuePairs, _creatingLabel)) {
                        // Add newItem after currentItem which is parent.getChild(childPosition)
                        parent.addChildToPosition(childPosition + 1, newItem);
                        // Now get treeItemFromPageItem for the parent
                        TreeItem parentTreeItem = navContents.getTreeItemFromPageItem(parent);
                        TreeItem treeItem = null;
                        // A null parent tree item means the parent is the root, which has no tree
                        // item, so the new item goes at the top level of the tree.
                        if (parentTreeItem == null) {
                            // Parent of currentItem must be the root so treeItem must be added to Tree
                            treeItem = new TreeItem(navContents.getTree(), SWT.NULL, childPosition + 1);                           
                        } else {
                            // Add item as a child of parentTreeItem at childPosition + 1
                            treeItem = new TreeItem(parentTreeItem, SWT.NULL, childPosition + 1);
                        }  
                        treeItem.setData(newItem);
                        treeItem.setText(newItem.getName());
                        if(_creatingLabel ){
                            // Two images per item: the label or page icon, then the down arrow.
                            treeItem.setImage(new Image[] { _label, _downArrow});
                        }
                        else{
                            treeItem.setImage(new Image[] { _page, _downArrow});
                        }
                        navContents.getTree().redraw();

                        // Serialize the PageModel and refresh the view to show the new page.
                        AAFPlugin.getEditModeController().saveAndRefresh();
                    } else {
                        // Pagemanager failed to create the new element, alert the user.
                        logger.logp(Level.WARNING, CLASSNAME, "run", //$NON-NLS-1$
                        		LogMessages.err_NavComposite_ProblemAddingSiblingPage + newItem.getId()); //$NON-NLS-1$
                        // On failure the model and tree stay unchanged; the new id is logged and
                        // shown to the user.
                        navContents.showMessage(Messages.NavComposite_Error, LogMessages.err_NavComposite_ProblemAddingSiblingPage + newItem.getId());
                    }
                }
            }
        }
        /**
         * @return null if no page created
         */
        private PageManagerPageItem createNewPage() {
             String name = ""; //$NON-NLS-1$
             String description = ""; //$NON-NLS-1$
            AddPageDialog dialog = new AddPageDialog(Display.getCurrent().getActiveShell());
            // Fly-out auto close is off while the modal dialog is open and is turned back on in
            // every return path below.
            AutoCloseFlyOutListener.s_enabled = false;
            if (dialog.open() == Window.OK) {
                name = dialog.getEnteredName();
                // The id is the entered name, a dot and a unique suffix, so equal names still get
                // different ids.
                String id = name + "." + TopologyUtil.createUniqueId();
                _creatingLabel = dialog.creatingLabel();
                _nameNameValuePairs = dialog.getNameNameValuePairs();
                _descNameValuePairs = dialog.getDescNameValuePairs();
                // Fields above are set before this check, so they hold the dialog's values even
                // when an empty name returns null.
                if (name.equals("")) //$NON-NLS-1$
                {
                    AutoCloseFlyOutListener.s_enabled = true;
                    return null;
                }
                AutoCloseFlyOutListener.s_enabled = true;
                return new PageManagerPageItem(name, id, _creatingLabel);
            }
                else {
                AutoCloseFlyOutListener.s_enabled = true;
                return null;
            }
        }
}
