/*
 * Keeps one tab per workbench perspective and ties tab actions to perspective changes: selecting a
 * tab shows that perspective, and closing a tab either only removes it (CAE perspectives) or
 * closes the perspective on the active page. CAE perspective ids double as object ids, which the
 * edit mode controller's page manager maps to page ids and page titles. Each tab stores its
 * IPerspectiveDescriptor as data, and every lookup matches tabs by descriptor id. After each
 * switch the navigator and palette flyouts are shown, partly shown or hidden according to the
 * perspective id. The most recently constructed instance is kept statically for getDefault.
 */
package com.ibm.rcp.aaf.core;

import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.emc.IPageManager;
import com.ibm.rcp.aaf.flyouts.UnderlyingComposite;
import com.ibm.rcp.aaf.logging.LogMessages;
import com.ibm.rcp.swt.swidgets.STabFolder;
import com.ibm.rcp.swt.swidgets.STabFolderEvent;
import com.ibm.rcp.swt.swidgets.STabFolderListener;
import com.ibm.rcp.swt.swidgets.STabItem;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveRegistry;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * PerspectiveSwitcher is a dynamic tab folder that lists perspective tabs.
 * Clicking on a perspective tab will activate that particular perspective.
 * Closing the perspective tab will remove the perspective.
 * 
 * 
 */
public class PerspectiveSwitcher extends STabFolder {

    /**
     * Context menu attached to the folder by createMenu; its entries are rebuilt by
     * fillContextMenu each time it opens.
     */
    private Menu _menu;
    /**
     * Menu action bound to one tab; it applies the same split as the folder's close listener,
     * removing CAE tabs and closing other perspectives.
     */
    private class PerpsectiveCloseAction extends Action{

		private STabItem _item;

		public PerpsectiveCloseAction(STabItem item) {
		    setText(Messages.PerspectiveSwitcher_Close);
			_item = item;
		}

		public void run() {
			IPerspectiveDescriptor data = (IPerspectiveDescriptor)_item.getData();
			if (isCAEPerspective(data.getId())) {
				removePerspective(data);
			} else {
				closePerspective(data);
			}
		}
    }
    
    /**
     * Index of the most recently removed tab, or -1 if none is pending; addPerspective inserts the
     * next new tab there and resets it, so removing the tab at index 2 and then adding a page puts
     * the new tab back at index 2.
     */
    private int _previousTabPosition = -1;
    /**
     * Set at the end of construction; getDefault returns null until a switcher has been built.
     */
    private static PerspectiveSwitcher s_default;
    /**
     * Ids of tabs added as CAE perspectives, so refreshPages can still find and close them once
     * their id no longer counts as CAE.
     */
    private List _caePerspectiveIds;
    
    private static final Logger logger = Logger.getLogger(PerspectiveSwitcher.class.getPackage()
    		.getName());
	private static final String CLASSNAME = PerspectiveSwitcher.class.getName();


    /**
     * Constructor.
     * 
     * @param parent
     *            The composite to be set as the parent of the PerspectiveSwitcher
     * @param style
     *            The style of the STabFolder
     */
    public PerspectiveSwitcher(Composite parent, int style) {
        super(parent, style);

        // set STabFolder properties
        setShowCloseOnTabsVisible(true);
        
        // Listen for tab selection.
        this.addSelectionListener(new SelectionAdapter() {
                    public void widgetSelected(SelectionEvent e) {

                        // Get the selected item
                        STabItem selectedTab = (STabItem) e.item;
                        if (selectedTab != null) {
                        	// The tab is selected before the window check, so it shows as selected
                        	// even when the early return below skips the switch.
                        	setSelection(selectedTab);
                            IPerspectiveDescriptor data = (IPerspectiveDescriptor)selectedTab.getData();
                            
                            // don't allow selection if active window isn't initialized
                            if (AAFWindowAdvisor.s_activeWindow == null || 
                            		AAFWindowAdvisor.s_activeWindow.getActivePage() == null)
                            	return;
                            // CAE tabs switch through the edit mode controller by page id; all
                            // others set the perspective directly on the active page.
                            if (isCAEPerspective(data.getId())) {
                            	String objectId = getObjectIdFromPerspectiveId(data.getId());
                            	String pageId = AAFPlugin.getEditModeController().getPageManager().getPageIdFromObjectId(objectId);
                            	AAFPlugin.getEditModeController().setCurrentPage(pageId, true);
                            } else {
                            	AAFWindowAdvisor.s_activeWindow.getActivePage().setPerspective(data);
                            }
                            enableDisableFlyouts(data.getId());
                                                         
                        }
                    }
                });

        // Listen for STabItem close. 
        this.addSTabFolderListener(new STabFolderListener(){

            public void minimize(STabFolderEvent event) {}

            public void maximize(STabFolderEvent event) {}

            public void restore(STabFolderEvent event) {}

            public void showList(STabFolderEvent event) {}

            // Clicking a tab's close button goes through here.
            public void close(STabFolderEvent event) {
            	//  If the item is a CAE perspective  we just want remove it from 
            	// the layout, not close it as well.
            	IPerspectiveDescriptor pd = (IPerspectiveDescriptor)((STabItem)event.item).getData();
            	if (isCAEPerspective(pd.getId())) {
            		removePerspective(pd);
            	} else {
            		closePerspective(pd);
            	}
            }

        });
        
        createMenu();
        s_default = this;
        _caePerspectiveIds = new ArrayList();

    }

    public static PerspectiveSwitcher getDefault() {
		return s_default;
	}

	/**
     * Adds the perspective represented by the IPerspectiveDescriptor to the the
     * tab folder.
     * 
     * @param pd
     *            Represents the perspective to be added.
     */
    public STabItem addPerspective(IPerspectiveDescriptor pd) {
    	// A repeated add returns the existing tab, so there is at most one tab per perspective id.
    	STabItem tabItem = findPerspectiveTab(pd);
    	
    	if (tabItem != null) 
    		return tabItem;
    	
        // The folder is made visible and the shell is sent a resize event so the layout makes room
        // for it.
        this.setVisible(true);
        this.getShell().notifyListeners(SWT.Resize, new Event());
        
		// Dont use close for the shelf perspective.
        int style = SWT.CLOSE;
        // The shelf tab is created without a close button.
        if (pd.getId().equals("com.ibm.rcp.aaf.shelf.ShelfPerspective"))
        	style = SWT.NONE;
        
        if (_previousTabPosition != -1){
        	tabItem = new STabItem(this, style, _previousTabPosition);
        	_previousTabPosition = -1;
        } else {
        	tabItem = new STabItem(this, style);
        }
        
        // If the perspective is a CAE perspective use the page name, otherwise 
        // use the perspective label.
		if (AAFWindowAdvisor.isCAEPerspective(pd.getId())) {
			IEditModeController editModeController = AAFPlugin.getEditModeController();
			String pageId = editModeController.getPageManager().getPageIdFromObjectId(pd.getId());
			tabItem.setText(editModeController.getPageManager().getPageTitle(pageId));
			_caePerspectiveIds.add(pd.getId());
		} else {
			tabItem.setText(pd.getLabel());
		}
        
        tabItem.setData(pd);
        
		setSelection(tabItem);
		enableDisableFlyouts(pd.getId());
        
		return tabItem;
    }

    /**
     * Removes the perspective represented by the IPerspectiveDescriptor from
     * the tab folder.
     * 
     * @param pd
     *            Represents the perspective to be removed.
     */
    public void removePerspective(IPerspectiveDescriptor pd) {
    	
		// Only the first tab with a matching id is disposed, and its index is kept for reuse by
		// the next addPerspective.
		STabItem[] items = this.getItems();
		for (int i = 0; i < items.length; i++)
			if (((IPerspectiveDescriptor)items[i].getData()).getId().equals(pd.getId())) {
				_previousTabPosition = i;
				items[i].dispose();
				break;
			}
		
		// Removing an id that is not in the list leaves the list unchanged.
		_caePerspectiveIds.remove(pd.getId());
        
        STabItem lastSelectedItem = this.getSelection();
        
        // If disposing the tab left nothing selected, the first remaining tab is selected.
        if (lastSelectedItem == null && this.getItems().length > 0) {
        	this.setSelection(0);
        	lastSelectedItem = this.getSelection();
        }
        
		if (lastSelectedItem != null) {
			IPerspectiveDescriptor notifyPD = (IPerspectiveDescriptor)lastSelectedItem.getData();
			enableDisableFlyouts(notifyPD.getId());
			
            IEditModeController em = AAFPlugin.getEditModeController();
            String perspectiveId = notifyPD.getId();
    		String objectId = getObjectIdFromPerspectiveId(perspectiveId);
			// Set the perspective on the last selected perspective
    		if (objectId != null || perspectiveId.equals("com.ibm.rcp.aaf.wiring.WiringPerspective")
    				|| perspectiveId.equals("com.ibm.rcp.aaf.shelf.ShelfPerspective") ) {
    			
        		if (objectId != null) {
                	String pageId = em.getPageManager().getPageIdFromObjectId(objectId);
                	if (pageId != null && !pageId.equals("")) {
                		em.setCurrentPage(pageId, true);
                	}
        		}
        		// The active page is checked for null, but the active window itself is not.
        		if (AAFWindowAdvisor.s_activeWindow.getActivePage() != null) {
        			AAFWindowAdvisor.s_activeWindow.getActivePage().setPerspective(notifyPD);
        		}
        	} else {
    			removePerspective(notifyPD);
        	}
		} else {
			// No tabs remain, so both flyouts are shown.
			showFlyouts();
		}
		this.getShell().notifyListeners(SWT.Resize, new Event());
    }

	private void createMenu() {
		// Because of setRemoveAllWhenShown the menu is emptied and refilled before every display.
		MenuManager menuManager = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				fillContextMenu(mgr);
			}
		});

		_menu = menuManager.createContextMenu(this);
		this.setMenu(_menu);
	}

	private void fillContextMenu(IMenuManager mgr) {
		mgr.removeAll();
		// The cursor position is converted to folder coordinates to find the tab under the
		// pointer; over empty space the menu stays empty.
		Point pt = toControl(getDisplay().getCursorLocation());

		final STabItem selectedItem = getItem(pt);
		if (selectedItem != null) {
			String id = ((IPerspectiveDescriptor)selectedItem.getData()).getId();
			// the shelf tab gets no close action
			if (!"com.ibm.rcp.aaf.shelf.ShelfPerspective".equals(id))			
				mgr.add(new PerpsectiveCloseAction(selectedItem));
		}
	}
    /**
     * Closes the perspective composesd of the IPerspectiveDescriptor.
     * 
     * @param pd
     */
    private void closePerspective(IPerspectiveDescriptor pd){
		try{
			// Uses IWorkbenchPage.closePerspective with saveParts true and closePage false, so the
			// page stays open.
			AAFWindowAdvisor.s_activeWindow.getActivePage().closePerspective(pd, true, false);
		}catch(Exception e){
			// Failures are logged as a warning and not rethrown, so callers carry on.
			logger.logp(Level.WARNING, CLASSNAME, "closePerspective", LogMessages.warn_EditModeController_closeApplication+e.getLocalizedMessage(),e); //$NON-NLS-1$
		}    	
    }

    /**
     * Checks the perspective id to see if the flyouts shold be enabled.
     */
	private void enableDisableFlyouts(String id) {
		// CAE perspectives get both flyouts, the catalog perspective gets only the palette, and
		// every other id hides both.
		if (AAFWindowAdvisor.isCAEPerspective(id)) {
			showFlyouts();
		} else if ("com.ibm.rcp.aaf.catalog.CatalogPerspective".equals(id)) {
			showPaletteFlyout();
		} else {
			hideFlyouts();
		}
	}

	private void showFlyouts() {
		UnderlyingComposite underlyingComposite = AAFWindowAdvisor.s_underlyingComposite;
		IPreferenceStore store = AAFPlugin.getDefault().getPreferenceStore();
		// Ratios stay 0 when the preference is empty, which gives a width of 0.
		double navigatorRatio = 0;
		double paletteRatio = 0;
		try {
			if (!store.getString("ratioNavigator").equals("")) {
				// Parsing with the English locale expects a dot decimal, so "0.25" gives 0.25 and
				// a bounds width of 800 gives 200 pixels. One try covers both ratios, so if the
				// navigator value fails to parse, the palette ratio is never read and stays 0.
				NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
				Number n = format.parse(store
						.getString("ratioNavigator"));
				navigatorRatio = n.doubleValue();
			}

			if (!store.getString("ratioPalette").equals("")) {
				NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
				Number n = format.parse(store
						.getString("ratioPalette"));
				paletteRatio = n.doubleValue();
			}

		} catch (ParseException e) {
			logger.logp(Level.SEVERE, CLASSNAME, "showFlyouts", LogMessages.err_ParsingRatios, e);
		}

		int newNavigatorWidth = (int) (navigatorRatio * underlyingComposite
				.getNavigator().getPerspectiveBounds().width);
		int newPaletteWidth = (int) (paletteRatio * underlyingComposite
				.getPalette().getPerspectiveBounds().width);

		underlyingComposite.getNavigator().setFlyoutVisible(true);
		// The saved width is applied only to a flyout that is already open, before its open and
		// pinned state are restored from preferences.
		if (underlyingComposite.getNavigator().isFlyOutOpen()) {
			underlyingComposite.getNavigator().setFlyOutWidth(newNavigatorWidth);
		}
		underlyingComposite.getNavigator().setFlyOutOpen(
				store.getBoolean("flyout.navigator.open"));
		underlyingComposite.getNavigator().setFlyOutPin(
				store.getBoolean("flyout.navigator.pinned"));

		underlyingComposite.getPalette().setFlyoutVisible(true);
		if (underlyingComposite.getPalette().isFlyOutOpen()) {
			underlyingComposite.getPalette().setFlyOutWidth(newPaletteWidth);
		}
		underlyingComposite.getPalette().setFlyOutOpen(
				store.getBoolean("flyout.palette.open"));
		underlyingComposite.getPalette().setFlyOutPin(
				store.getBoolean("flyout.palette.pinned"));
	}

	private void showPaletteFlyout() {

		UnderlyingComposite underlyingComposite = AAFWindowAdvisor.s_underlyingComposite;
		IPreferenceStore store = AAFPlugin.getDefault().getPreferenceStore();

		// Unlike showFlyouts, the ratio is read with getDouble rather than parsed as an English
		// number.
		int newPaletteWidth = (int) (store.getDouble("ratioPalette") * underlyingComposite
				.getPalette().getPerspectiveBounds().width);

		// open Palette flyout
		underlyingComposite.getPalette().setFlyoutVisible(true);
		underlyingComposite.getPalette().setFlyOutWidth(newPaletteWidth);
		underlyingComposite.getPalette().setFlyOutOpen(
				store.getBoolean("flyout.palette.open"));
		// The palette is always pinned here, whatever the pinned preference says.
		underlyingComposite.getPalette().setFlyOutPin(true);
		// close Navigator flyout
		underlyingComposite.getNavigator().setFlyOutOpenWithoutPref(false);
		underlyingComposite.getNavigator().setFlyoutVisible(false);
	}

	private void hideFlyouts() {
		UnderlyingComposite underlyingComposite = AAFWindowAdvisor.s_underlyingComposite;

		// close Navigator flyout
		underlyingComposite.getNavigator().setFlyOutOpenWithoutPref(false);
		underlyingComposite.getNavigator().setFlyoutVisible(false);

		// close Palette flyout
		underlyingComposite.getPalette().setFlyOutOpenWithoutPref(false);
		underlyingComposite.getPalette().setFlyoutVisible(false);
	}

    /**
     * Activation coming from outside the folder: a tab is added if the perspective has none, then
     * selected, and the flyouts are updated.
     */
    public void perspectiveActivated(IPerspectiveDescriptor pd) {
    	STabItem tabItem = findPerspectiveTab(pd);
    	if (tabItem == null) tabItem = addPerspective(pd);

    	setSelection(tabItem);

    	enableDisableFlyouts(pd.getId());
    }
    
    /**
     * Tabs without data are skipped; the first tab whose descriptor id matches is returned, else
     * null.
     */
    private STabItem findPerspectiveTab(IPerspectiveDescriptor pd) {
        STabItem[] children = this.getItems();
        for (int i = 0; i < children.length; i++) {
            // If the data for the child equals pd then the perspective has been added already
            if (children[i].getData() != null
                    && ((IPerspectiveDescriptor) children[i].getData()).getId()
                    		.equals(pd.getId())) 
            	return children[i];
        }
        return null;
    }
    
    /**
     * Returns the perspective id unchanged for CAE perspectives and null for all others.
     */
    private String getObjectIdFromPerspectiveId(String perspectiveId) {
    	String objectId = null;
    	if (isCAEPerspective(perspectiveId)) {
    		objectId = perspectiveId;
    	}
    	return objectId;
    }

    private boolean isCAEPerspective(String perspectiveId) {
    	return AAFWindowAdvisor.isCAEPerspective(perspectiveId);
    }
    
    /**
     * Brings tabs in line with the page manager: CAE tabs whose page still exists are retitled,
     * and CAE tabs whose page is gone are closed and disposed.
     */
    public void refreshPages() {
    	IPerspectiveRegistry reg = PlatformUI.getWorkbench().getPerspectiveRegistry();
		IPageManager pageManager = AAFPlugin.getEditModeController().getPageManager();
		// We need to get all the tabs for the perspectives and call closePerspective if the
		// page/objectId is not found in the pages
		// If the page now exists we need to try and rename the tab text
		STabItem[] tabItems = getItems();
		// Tabs are disposed inside the loop, but the array was read beforehand, so the disposed
		// check keeps every entry safe to visit.
		for (int i = 0; i < tabItems.length; i++) {
			// skip disposed items
			if (tabItems[i].isDisposed())
				continue;
			
			// The instanceof check also skips tabs with null data.
			if (tabItems[i].getData() instanceof IPerspectiveDescriptor) {
				IPerspectiveDescriptor pd = (IPerspectiveDescriptor)tabItems[i].getData();
				String perspectiveId = pd.getId();
				String objectId = getObjectIdFromPerspectiveId(perspectiveId);
				if (objectId != null) {
					String pageId = pageManager.getPageIdFromObjectId(objectId);
					if (pageId != null && pageId.length() > 0) {
						tabItems[i].setText(pageManager.getPageTitle(pageId));
						// refresh the pd so that if it is changed internally, the title will be correct
						tabItems[i].setData(reg.findPerspectiveWithId(pd.getId()));
					} else {
						closePerspective(pd);
						tabItems[i].dispose();
						_caePerspectiveIds.remove(pd.getId());
					}
				} else if (_caePerspectiveIds.contains(pd.getId())) {
					closePerspective(pd);
					tabItems[i].dispose();
					_caePerspectiveIds.remove(pd.getId());
				} 
			}
		}
    }

}
