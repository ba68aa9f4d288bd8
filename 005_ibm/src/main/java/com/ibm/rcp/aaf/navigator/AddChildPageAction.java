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
 * Action to add a page to another page topology as a child
 */
public class AddChildPageAction extends Action {

    private static final String CLASSNAME = AddChildPageAction.class.getName();

    private static final Logger logger = Logger.getLogger(AddChildPageAction.class.getPackage().getName());

    /**
     * Action ID.
     */
    public static final String ADD_CHILD_PAGE = "AddChildPage"; //$NON-NLS-1$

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
    public AddChildPageAction() {
        super();

        // initialize action attributes                 
        setText(Messages.NavComposite_AsChild);
        setImageDescriptor(AAFPlugin.getImageDescriptor("resources/addPageAsChild.gif")); //$NON-NLS-1$
        setId(ADD_CHILD_PAGE);
        // The images are created once and shared by every action and every tree item it adds.
        _downArrow = AAFPlugin.getSharedImage("resources/down.gif"); //$NON-NLS-1$
        _page = AAFPlugin.getSharedImage("resources/page.gif"); //$NON-NLS-1$
        _label = AAFPlugin.getSharedImage("resources/label.gif"); //$NON-NLS-1$
    }

    /**
     * _creatingLabel flag indicates whether this is a Label or a Page
     */
    private boolean _creatingLabel;

    /**
     * Name pairs from the last confirmed dialog, passed through unchanged to the page manager.
     */
    private List _nameNameValuePairs;

    private List _descNameValuePairs;

    /**
     * Run method that does all the work.
     */
    public void run() {
        // get the selected Page
        TreeItem selectedPageItem = AAFWindowAdvisor.s_navContents.getSelectedPageItem();
        // The selected tree item's data is cast without a check, so this action expects a page
        // item to be selected when it runs.
        PageManagerPageItem parentItem = (PageManagerPageItem)selectedPageItem.getData();
        // createNewPage opens the modal dialog and also fills _creatingLabel and both pair lists,
        // which the page manager call below reads, so it must come first.
        PageManagerPageItem newPage = createNewPage();
        if (newPage != null) {
            // check error of pageManager
            if (AAFPlugin.getEditModeController().getPageManager().addElementAsChild(parentItem.getId(),
                    newPage.getId(), _nameNameValuePairs, _descNameValuePairs, _creatingLabel, parentItem.getNumberOfChildren())) {
                // add after the final child of the parent
                parentItem.addChildToPosition(parentItem.getNumberOfChildren(), newPage);                
                // The page manager receives the child count before the insert, so all three places
                // use the same slot; a parent with 3 children gets the new page at index 3 in the
                // page manager, the model and the tree.
                TreeItem childTreeItem = new TreeItem(selectedPageItem, SWT.NULL, selectedPageItem.getItemCount());
                childTreeItem.setData(newPage);
                childTreeItem.setText(newPage.getName());
                if(_creatingLabel ){
                	// Each tree item shows two images: the label or page icon, then the down
                	// arrow.
                	childTreeItem.setImage(new Image[] { _label, _downArrow});
                }
                else{
                	childTreeItem.setImage(new Image[] { _page, _downArrow});
                }
                AAFWindowAdvisor.s_navContents.getTree().redraw();
                
                // Expanding the parent makes the new child visible at once.
                selectedPageItem.setExpanded(true);
                
                // Serialize the PageModel and refresh the view to show the new page.
                AAFPlugin.getEditModeController().saveAndRefresh();
            } else {
                // On failure neither the model nor the tree is changed; the new id is logged and
                // shown to the user.
                logger.logp(Level.WARNING, CLASSNAME, "run", //$NON-NLS-1$
                        LogMessages.err_NavComposite_ProblemAddingChildPage + newPage.getId());
                AAFWindowAdvisor.s_navContents.showMessage(Messages.NavComposite_Error,
                        LogMessages.err_NavComposite_ProblemAddingChildPage + newPage.getId());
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
        // Fly-out auto close is off while the modal dialog is open and is turned back on in every
        // return path below.
        AutoCloseFlyOutListener.s_enabled = false;
        if (dialog.open() == Window.OK) {
            name = dialog.getEnteredName();
            // The id is the entered name, a dot and a unique suffix, so two pages with the same
            // name still get different ids.
            String id = name + "." + TopologyUtil.createUniqueId();
            // These fields are set before the empty name check, so they keep the dialog's values
            // even when null is returned.
            _creatingLabel = dialog.creatingLabel();
            _nameNameValuePairs = dialog.getNameNameValuePairs();
            _descNameValuePairs = dialog.getDescNameValuePairs();

            // An empty name is treated like cancel and creates no page.
            if (name.equals("")) //$NON-NLS-1$
            {
                AutoCloseFlyOutListener.s_enabled = true;
                return null;
            }
            AutoCloseFlyOutListener.s_enabled = true;
            return new PageManagerPageItem(name, id, _creatingLabel);
        }
        else	{
            AutoCloseFlyOutListener.s_enabled = true;
            return null;
        }
    }
}
