/*
 * Builds the editing-mode menu bar, meaning the File, Edit, View, Window, Tools and Actions menus,
 * along with the navigator, shelf, palette and wiring-table context menus, all from one shared
 * instance. Actions are held in fields. Context menus built later therefore reuse the objects made
 * during createCAEMenus, and enabling or disabling an action changes it in every menu that shows
 * it. createCAEMenus must run first: it clears _allActions, creates the menus, and then
 * addActionsToMenus calls initActions to create the navigator and palette actions before any
 * populate method adds them. After that, selection-driven populate and enable methods set each
 * action's target and enabled state. A background job asks the server adaptor for edit permission
 * and applies the answer on the UI thread.
 */
package com.ibm.rcp.aaf.core;

import com.ibm.rcp.aaf.adaptor.IServerAdaptor;
import com.ibm.rcp.aaf.adaptor.IServerAdaptorWithTemplates;
import com.ibm.rcp.aaf.adaptor.IServerUIAdaptor;
import com.ibm.rcp.aaf.adaptor.IServerUIAdaptorWithAccess;
import com.ibm.rcp.aaf.adaptor.ServerAdaptorException;
import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.aaf.dialogs.CreateWiringDialog;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.menuactions.CloseWindowAction;
import com.ibm.rcp.aaf.menuactions.CustomizeColumnsAction;
import com.ibm.rcp.aaf.menuactions.OpenPageAction;
import com.ibm.rcp.aaf.menuactions.SaveAsTemplateAction;
import com.ibm.rcp.aaf.menuactions.SetNavigatorPinAction;
import com.ibm.rcp.aaf.menuactions.SetPalettePinAction;
import com.ibm.rcp.aaf.menuactions.ShowNavigatorAction;
import com.ibm.rcp.aaf.menuactions.ShowPaletteAction;
import com.ibm.rcp.aaf.menuactions.UndoAction;
import com.ibm.rcp.aaf.menuactions.UndoAdvancedAction;
import com.ibm.rcp.aaf.navigator.AddChildPageAction;
import com.ibm.rcp.aaf.navigator.AddCompToPalette;
import com.ibm.rcp.aaf.navigator.AddCompToShelfAction;
import com.ibm.rcp.aaf.navigator.AddSiblingPageAction;
import com.ibm.rcp.aaf.navigator.CloseNavigatorAction;
import com.ibm.rcp.aaf.navigator.DeleteComponentAction;
import com.ibm.rcp.aaf.navigator.LaunchCompAttrAction;
import com.ibm.rcp.aaf.navigator.LaunchPageAttrAction;
import com.ibm.rcp.aaf.navigator.LaunchWiringAction;
import com.ibm.rcp.aaf.navigator.MoveDownAction;
import com.ibm.rcp.aaf.navigator.MoveInAction;
import com.ibm.rcp.aaf.navigator.MoveOutAction;
import com.ibm.rcp.aaf.navigator.MoveUpAction;
import com.ibm.rcp.aaf.navigator.ParamsAction;
import com.ibm.rcp.aaf.navigator.PinFlyoutAction;
import com.ibm.rcp.aaf.navigator.PropsAction;
import com.ibm.rcp.aaf.navigator.RemoveAction;
import com.ibm.rcp.aaf.navigator.RenameAction;
import com.ibm.rcp.aaf.navigator.RolesAction;
import com.ibm.rcp.aaf.navigator.SetComponentAccessAction;
import com.ibm.rcp.aaf.navigator.SetPageAccessAction;
import com.ibm.rcp.aaf.palette.PaletteContents;
import com.ibm.rcp.aaf.palette.actions.AddCategoryAction;
import com.ibm.rcp.aaf.palette.actions.AddComponentAction;
import com.ibm.rcp.aaf.palette.actions.AddComponentToAppAction;
import com.ibm.rcp.aaf.palette.actions.AddComponentToShelfAction;
import com.ibm.rcp.aaf.palette.actions.ClosePaletteAction;
import com.ibm.rcp.aaf.palette.actions.ComponentPropertiesAction;
import com.ibm.rcp.aaf.palette.actions.CopyComponentAction;
import com.ibm.rcp.aaf.palette.actions.CustomPaletteLayoutAction;
import com.ibm.rcp.aaf.palette.actions.CutComponentAction;
import com.ibm.rcp.aaf.palette.actions.DeleteCategoryAction;
import com.ibm.rcp.aaf.palette.actions.ManagePalettesAction;
import com.ibm.rcp.aaf.palette.actions.OpenDefaultCatalogAction;
import com.ibm.rcp.aaf.palette.actions.OpenOtherCatalogAction;
import com.ibm.rcp.aaf.palette.actions.PasteComponentAction;
import com.ibm.rcp.aaf.palette.actions.RenameComponentAction;
import com.ibm.rcp.aaf.properties.fnr.FindAndReplaceAction;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.provider.IComponentProvider;
import com.ibm.rcp.aaf.provider.impl.ProviderController;
import com.ibm.rcp.aaf.provider.impl.ProviderData;
import com.ibm.rcp.aaf.shelf.actions.AddCompToAppAction;
import com.ibm.rcp.aaf.shelf.actions.DeleteShelfComponentAction;
import com.ibm.rcp.aaf.shelf.actions.EditShelfComponentPropertiesAction;
import com.ibm.rcp.aaf.shelf.actions.PreviewComponentAction;
import com.ibm.rcp.aaf.shelf.actions.SetShelfAccessAction;
import com.ibm.rcp.aaf.wiring.CopyAllToClipboardAction;
import com.ibm.rcp.aaf.wiring.DeleteWireAction;
import com.ibm.rcp.aaf.wiring.DisplayColumnAction;
import com.ibm.rcp.aaf.wiring.WiringConstants;
import com.ibm.rcp.aaf.wiring.WiringTableViewer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.PaletteTemplateEntry;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * This class defines the menu actions for the AAF Plugin. Actions that AAF supports are added here.
 */
public class AAFActionManager {

    /**
     * Logger named after this package; within this file it is written to only by the job, at
     * FINEST, when the edit-permission check throws.
     */
    private static final Logger logger = Logger.getLogger(AAFActionManager.class.getPackage().getName());
    
    /**
     * Plugin preference key; when it is true and the server adaptor supports undo, the Edit menu
     * also gets the advanced undo action.
     */
    private static final String UNDO_MULTIPLE_PREF = "EnableUndoMultiple";
    
    // The AAFActionManager Class is a singleton
    private static AAFActionManager _instance;
    /**
     * Lazily creates the shared instance on the first call and returns that same object
     * afterwards. The populate and enable methods rely on action fields that are filled only once
     * createCAEMenus has run on this instance.
     */
    static public AAFActionManager getInstance() {
        if (_instance == null) {
            _instance = new AAFActionManager();
        }
        return _instance;
    }

    // Navigator Menu Actions
    private ShowNavigatorAction _showNavigatorAction;
    /**
     * The pin action is registered in _allActions, unlike the show action above it, so
     * setActionEnabled can reach it by id.
     */
    private SetNavigatorPinAction _pinNavigatorAction;
    // Palette Menu Actions
    private ShowPaletteAction _showPaletteAction;
    private SetPalettePinAction _pinPaletteAction;
	/**
	 * The flyout pin and close actions are created anew each time a flyout menu is populated, and
	 * each new one replaces the object held here.
	 */
	private PinFlyoutAction _flyoutPinNavigatorAction;
	private PinFlyoutAction _flyoutPinPaletteAction;
	private CloseNavigatorAction _flyoutCloseNavigatorAction;
	private ClosePaletteAction _flyoutClosePaletteAction;
    /**
     * Both undo fields stay null unless the server adaptor supports undo; the advanced one also
     * needs the preference to be set.
     */
    private UndoAction _undoAction;
    private UndoAdvancedAction _undoAdvancedAction;
	
    // Menus
    private IMenuManager _editMenu;
    private IMenuManager _toolsMenu;
    private IMenuManager _pageMenu;
    private IMenuManager _componentMenu;
    private IMenuManager _sidebarMenu;
    private IMenuManager _componentPaletteMenu;
    private IMenuManager _fileMenu;
    /**
     * Recreated on every populateNavigatorPageMenu call, then filled with one open-page action per
     * page.
     */
    private IMenuManager _openPageMenu;
    /**
     * Replaced each time a palette menu is built. populateNavigatorComponentMenu hides whichever
     * instance was built last when no palette is current.
     */
    private IMenuManager _addComponentsMenu;
    /**
     * Kept so removeEditAppAction can take an item out of it and hide the menu once nothing useful
     * is left.
     */
    private IMenuManager _actionsMenu;
    /**
     * The menu bar passed to createCAEMenus; removeEditAppAction calls updateAll on it after
     * hiding the Actions menu.
     */
    private IMenuManager _topLevel;
    private IMenuManager _viewMenu;
	
	// All generated Actions should be added to this list
    private List _allActions = new ArrayList();

    // Navigator Page Actions
    private AddChildPageAction _navigatorAddChildPageAction;
    private AddCompToPalette _navigatorAddComponentToPaletteAction;
	private AddSiblingPageAction _navigatorAddSiblingPageAction;
    private LaunchCompAttrAction _navigatorComponentAttributesAction;
    /**
     * The component wiring and page wiring actions below are two separate instances; only the
     * component one is given an id, in createNavigatorActions.
     */
    private LaunchWiringAction _navigatorComponentWiringAction;
    private DeleteComponentAction _navigatorDeleteComponentAction;
    private RemoveAction _navigatorDeletePageAction;
    private MoveDownAction _navigatorMovePageDownAction;
    private MoveInAction _navigatorMovePageInAction;
    private MoveOutAction _navigatorMovePageOutAction;
    private MoveUpAction _navigatorMovePageUpAction;
    private LaunchPageAttrAction _navigatorPageAttributesAction;
    private LaunchWiringAction _navigatorPageWiringAction;
    private ParamsAction _navigatorParametersAction;
    private PropsAction _navigatorPropertiesAction;
    private RenameAction _navigatorRenamePageAction;
    private RolesAction _navigatorRolesAction;

	/**
	 * Created only when the server adaptor implements IServerAdaptorWithTemplates; otherwise it
	 * stays null and is never placed in _allActions.
	 */
	private SaveAsTemplateAction _navigatorSaveAsTemplateAction;
    private SetPageAccessAction _navigatorSetPageAccessAction;
    private SetComponentAccessAction _navigatorSetComponentAccessAction;
    
    // Palette Actions
    private AddCategoryAction _paletteAddCategoryAction;
    private AddComponentToAppAction _paletteAddComponentToAppAction;
    /**
     * The "LEFT" or "RIGHT" constructor argument picks which shelf the palette component is added
     * to.
     */
    private AddComponentToShelfAction _paletteAddComponentToLeftShelf; 
    private AddComponentToShelfAction _paletteAddComponentToRightShelf;
    private ComponentPropertiesAction _paletteComponentPropertiesAction;
    private CopyComponentAction _paletteCopyComponentAction;
    private CutComponentAction _paletteCutComponentAction;
    private DeleteCategoryAction _paletteDeleteCategoryAction;
    private com.ibm.rcp.aaf.palette.actions.DeleteComponentAction _paletteDeleteComponentAction;
    private RenameComponentAction _paletteRenameComponentAction;
    private PasteComponentAction _palettePasteComponentAction;
    private ManagePalettesAction _paletteManagePalettesAction;
    private com.ibm.rcp.aaf.palette.actions.RenameAction _paletteRenameCategoryAction;
    
    /**
     * Typed as IAction but built as a FindAndReplaceAction in createNavigatorActions;
     * addActionsToMenus places it at the end of the Edit menu.
     */
    private IAction _findAndReplaceAction;
    
    // Actions to add components to Navigator/Palette/shelf
    private IMenuManager _navAddComponentToShelfMenu;
    /**
     * Navigator counterparts of the palette shelf actions, built with a null component and the
     * same "LEFT" and "RIGHT" side strings.
     */
    private AddCompToShelfAction _navigatorAddComponentToLeftShelf;
    private AddCompToShelfAction _navigatorAddComponentToRightShelf;
    private MenuManager _addComponentToAppMenu;

    /*
     * Create the actions that CAE will use
     */
    public void createCAEMenus(IMenuManager topLevelMenu, IWorkbenchWindow window) {
     
    	//remove all actions created currently
    	_allActions.clear();
    	
    	//save this info to create/retrieve other menus
    	_topLevel = topLevelMenu;
    	// define the top level menus 
        _fileMenu = new MenuManager(Messages.AAFPersonality_fileMenuLabel, "file"); //$NON-NLS-1$
        // The second constructor argument is the menu id, which lets contributions located by id
        // be placed into or removed from these menus.
        _editMenu = new MenuManager(Messages.AAFPersonality_editMenuLabel, "edit"); //$NON-NLS-1$
		_viewMenu = new MenuManager(Messages.AAFPersonality_viewMenuLabel, "com.ibm.rcp.ui.viewmenu"); //$NON-NLS-1$
		_toolsMenu = new MenuManager(
                Messages.AAFPersonality_toolsMenuLabel, "com.ibm.rcp.ui.toolsmenu"); //$NON-NLS-1$
        // Add a MenuListener to the tools menu to enable/disable the appropriate
        // palette actions as needed
        _toolsMenu.addMenuListener(new IMenuListener() {
            // Runs every time the Tools menu opens. On the preconfigured palette, renaming and
            // adding categories are turned off. On any other palette, a container selected on the
            // palette canvas gets its category actions recomputed by enablePaletteCategoryActions
            // and add-category turned on. For any other selection, the enable state from earlier
            // is left as it was.
            public void menuAboutToShow(IMenuManager manager) {
                String currPal = PaletteContents.getCurrentPalette();
                // The call is made on the returned palette name, so a current palette must be set
                // whenever the Tools menu opens.
                if(currPal.equals(PaletteContents.PRECONF_PALETTE)) {
                    // Can't rename or add Categories to the preconfigured catalog
                    _paletteRenameCategoryAction.setEnabled(false);
                    _paletteAddCategoryAction.setEnabled(false);
                }
                else{
                    // Check if the selected item on the palette canvas is a category or component 
                    EditPart part = PaletteContents.getCurrentCategory();
                    if (part instanceof PaletteContainer){
                        PaletteDrawer drawer = (PaletteDrawer)part;
                        enablePaletteCategoryActions(drawer);
                        _paletteAddCategoryAction.setEnabled(true);
                    } 
                }
            }
        });
        // Must run after the File, Edit, View and Tools managers exist, because it fills all four,
        // and before they are attached to the menu bar.
        addActionsToMenus(window);
		
		//add action menus to top level menu
		topLevelMenu.add(_fileMenu);
        topLevelMenu.add(_editMenu);
		topLevelMenu.add(_viewMenu);
        // The Window menu is attached empty, under the id "window", so that contributions
        // targeting that id have a place to go.
        topLevelMenu.add(new MenuManager(Messages.AAFPersonality_windowMenuLabel, "window")); //$NON-NLS-1$
		topLevelMenu.add(_toolsMenu);
        // Stored in a field so removeEditAppAction can later remove the edit-application
        // contribution and hide this menu.
        _actionsMenu = new MenuManager(Messages.AAFActionManager_actionsMenuLabel, "com.ibm.rcp.ui.actionsmenu");
        topLevelMenu.add(_actionsMenu);
		
		// make sure dialog help is available
        if (! TrayDialog.isDialogHelpAvailable())
            TrayDialog.setDialogHelpAvailable(true);
    }
    
	/**
	 * Package-private accessor; it returns null until createCAEMenus has run.
	 */
	IMenuManager getFileMenu() {
		return _fileMenu;
	}
	
    /**
     * @param window the IWorkbenchWindow
     * Adds actions to Menus
     */
    private void addActionsToMenus(IWorkbenchWindow window) {
		// Close and a separator are added first, so they sit above anything else contributed to
		// the File menu.
		_fileMenu.add(new CloseWindowAction(Messages.AAFPersonality_Close, window));
		_fileMenu.add(new Separator());
		
		// remove unwanted contributions from the File menu whenever it is shown
		_fileMenu.addMenuListener (new IMenuListener2() {
			// Runs on every show and removes any item whose id is one of the four listed. Items
			// without an id are skipped. The loop walks the array captured before any removal, so
			// taking out one item does not shift or skip the entries that follow it.
			public void menuAboutToShow(IMenuManager manager) {
				IContributionItem[] items = manager.getItems();
				for (int i=0; i<items.length; i++) {
				    if (items[i].getId() != null ) {
					if (items[i].getId().equals("com.ibm.rcp.ui.openmenu") ) 
					    manager.remove(items[i]);
					if (items[i].getId().equals("com.ibm.workplace.notes.menus.locations") )
					    manager.remove(items[i]);
					if (items[i].getId().equals("new") )
					    manager.remove(items[i]);
                    if(items[i].getId().equals("file.security"))
                        manager.remove(items[i]);
				    }
				}
				// Rebuilds the visible menu so the removals take effect before it is drawn.
				manager.update();
			}

			public void menuAboutToHide(IMenuManager manager) {
			}
			
		});
		
		
		// Save as Template is offered only by adaptors that support templates, and it gets its own
		// separator at the top of the Edit menu.
		if(AAFPlugin.getEditModeController().getServerAdaptor() instanceof IServerAdaptorWithTemplates){
			_navigatorSaveAsTemplateAction = new SaveAsTemplateAction(Messages.AAFActionBarAdvisor_SaveAsTemplate);
			_editMenu.add(_navigatorSaveAsTemplateAction);
			_editMenu.add(new Separator());
		
		}
		
		
		
        // The show-navigator action is not added to _allActions, so setActionEnabled cannot reach
        // it.
        _showNavigatorAction = new ShowNavigatorAction(Messages.AAFPersonality_ShowNavigator);
        _pinNavigatorAction = new SetNavigatorPinAction(Messages.AAFActionBarAdvisor_pinNavigator);
        _allActions.add(_pinNavigatorAction);
        // The undo action starts disabled and is registered as a listener on the edit mode
        // controller's undo manager; it is added to the Edit menu only when the adaptor reports
        // undo support.
        if(AAFPlugin.getEditModeController().getServerAdaptor().supportsUndo()){
            _undoAction = new UndoAction();
            _undoAction.setText(Messages.AAFActionManager_undoLabel);
            _undoAction.setEnabled(false);
            AAFPlugin.getEditModeController().getUndoManager().addListener(_undoAction);
            _editMenu.add( _undoAction);
            //Allow advanced Undo support, based on preference
            boolean enableUndo = AAFPlugin.getDefault().getPluginPreferences().getBoolean(UNDO_MULTIPLE_PREF);
            if(enableUndo) {
                _undoAdvancedAction = new UndoAdvancedAction();
                _undoAdvancedAction.setText(Messages.AAFActionManager_undoAdvancedLabel);
                _undoAdvancedAction.setEnabled(false);
                AAFPlugin.getEditModeController().getUndoManager().addListener(_undoAdvancedAction);
                _editMenu.add(_undoAdvancedAction);
            }
        }
       
        _editMenu.add(new Separator());
        _viewMenu.add(_showNavigatorAction);
        _viewMenu.add(_pinNavigatorAction);
		_viewMenu.add(new Separator());
        _showPaletteAction = new ShowPaletteAction(Messages.AAFPersonality_OpenPalette);
        _viewMenu.add(_showPaletteAction);
        _pinPaletteAction = new SetPalettePinAction(Messages.AAFPersonality_palettePin);
        _viewMenu.add(_pinPaletteAction);
        
        // Roles are added only when the UI adaptor has a roles UI. populateNavigatorFlyoutMenu
        // checks the same condition, so it never adds this field while it is null.
        if (AAFPlugin.getEditModeController().getServerUIAdaptor().hasRolesUI()){
            _navigatorRolesAction = new RolesAction(AAFPlugin.getEditModeController().isTemplate());
            _editMenu.add(_navigatorRolesAction);
            _allActions.add(_navigatorRolesAction);
        }
        
        // The template flag is passed to the constructor so the properties action can act
        // differently in template mode.
        _navigatorPropertiesAction = new PropsAction(AAFPlugin.getEditModeController().isTemplate());
        _editMenu.add(_navigatorPropertiesAction);
        _allActions.add(_navigatorPropertiesAction);
        
        // Parameters exist only when editing a template; the navigator flyout menu repeats this
        // check before adding the action.
        if(AAFPlugin.getEditModeController().isTemplate()){
            _navigatorParametersAction = new ParamsAction();
            _editMenu.add(_navigatorParametersAction);
            _allActions.add(_navigatorParametersAction);
            
        }
        
		// Must come before the page menu, component menu, find-and-replace and palette menu below,
		// since those add the action fields that this call creates. It also leaves the navigator
		// and palette actions disabled until a selection enables them.
		initActions();
		
        // The Page submenu under Edit is filled by the same method that builds the navigator's
        // page context menu, so both show the same action objects.
        _pageMenu = new MenuManager(Messages.AAFActionBarAdvisor_page);
        populateNavigatorPageMenu(_pageMenu);
        _editMenu.add(_pageMenu);
        _componentMenu = new MenuManager(Messages.AAFActionBarAdvisor_component);
        // On each show, takes the first selected navigator tree item. When that item's data is a
        // String, it is treated as a component id and the whole menu is rebuilt for it. With no
        // selection, or with non-String data, the menu keeps its previous contents.
        _componentMenu.addMenuListener(new IMenuListener() {
            public void menuAboutToShow(IMenuManager manager) {
                TreeItem[] selected = AAFWindowAdvisor.s_navContents.getSelection();
                TreeItem item = selected.length > 0 ? selected[0] : null;
                
                if (item != null && item.getData() instanceof String) {
                    String componentId = (String) item.getData();
                    AAFActionManager.this.populateNavigatorComponentMenu(_componentMenu, componentId);
                }
            }
        });
        // Built once up front with an empty id so the menu has entries before it is first opened;
        // an empty id makes the background job disable the component attributes action.
        populateNavigatorComponentMenu(_componentMenu, "");
        _editMenu.add(_componentMenu);
        
        _sidebarMenu = new MenuManager(Messages.AAFActionManager_sidebarComponent);
        // The listener rebuilds the shelf component menu on every show, using new actions bound to
        // whatever shelf component is selected at that moment.
        _sidebarMenu.addMenuListener(new IMenuListener() {
            public void menuAboutToShow(IMenuManager manager) {
                    AAFActionManager.this.populateSidebarComponentMenu(_sidebarMenu, "");
            }
        });

        // This placeholder gives the submenu an entry before it is first opened. Because
        // remove-all-when-shown is set, it is cleared on each show, just before the listener
        // repopulates the menu.
        _sidebarMenu.add(new PreviewComponentAction(null)); // Create a dummy preview action
        _sidebarMenu.setRemoveAllWhenShown(true);
        _editMenu.add(_sidebarMenu);
        
        _editMenu.add(new Separator());
        // Placed after its own separator at the end of the Edit menu, below the Page, Component
        // and sidebar submenus.
        _editMenu.add(_findAndReplaceAction);
        
        _toolsMenu.add(new Separator());
        _componentPaletteMenu = new MenuManager(Messages.AAFActionBarAdvisor_componentPalette);
        // The Tools > Component Palette submenu; building it also replaces _addComponentsMenu and
        // _addComponentToAppMenu.
        populatePaletteMainMenu(_componentPaletteMenu);
        _toolsMenu.add(_componentPaletteMenu);
        // Runs last, so the debug monitor entry, when present, is the final Tools item.
        addPBMonAction();
    }
    
    /**
     * Adds the Property Broker monitor entry only when the system property
     * com.ibm.rcp.aaf.showDebugTools equals "true" in any letter case, and the
     * org.eclipse.ui.views extension point exists and has that extension.
     */
    private void addPBMonAction() {
    	// hide this if not told to show it
    	if("true".equalsIgnoreCase(System.getProperty("com.ibm.rcp.aaf.showDebugTools", "false"))){ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint("org.eclipse.ui.views"); //$NON-NLS-1$
    		//only add this if the monitor view is installed
    		if (extensionPoint != null) {
    			final org.eclipse.core.runtime.IExtension ext = extensionPoint.getExtension("PropertyBroker.Monitor"); //$NON-NLS-1$
    			
    			if (ext != null) {
    				Action monAction = new Action() {
    					public void run() {
    						try {
    							// Opens the monitor view in the active workbench page; a
    							// PartInitException is only printed, so the menu item simply does
    							// nothing visible.
    							PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.ibm.rco.properbroker.helper.view.monitor"); //$NON-NLS-1$
    						} catch (PartInitException e) {
    							e.printStackTrace();
    						}
    					}
    				};
    				monAction.setText(Messages.AAFActionManager_PropertyBrokerMonitor);
    				
    				_toolsMenu.add(monAction);
    			}
    		}
    	}
	}
    /**
     * Initialize the actions needed
     */
    private void initActions() {
        
        // Page Management Actions
        createNavigatorActions();
        
        // Placement Actions
        createPaletteActions();
        
        // Disable Menus Actions
        disableNavigatorActions();
        // Disabling every navigator and palette action here means nothing is usable until a
        // selection-driven method enables it. Add category, rename category and manage palettes
        // are not part of disablePaletteActions, so they keep the enablement they were constructed
        // with.
        disablePaletteActions();
    }
    
    /**
     * Calls init on the View menu's show and pin actions; those fields are set only in
     * addActionsToMenus, so createCAEMenus must have run first.
     */
    public void initialiseFlyoutActions() {
		_showNavigatorAction.init();
		_showPaletteAction.init();
		_pinNavigatorAction.init();
    	_pinPaletteAction.init();
	}

    /**
     * Creates the page and component management actions of the navigator
     */
    private void createNavigatorActions() {
        // Page Management Actions
        _navigatorAddChildPageAction = new AddChildPageAction();
        // Each action is created once here, and each of these is added to _allActions;
        // component-bound ones are constructed with a null component.
        _allActions.add(_navigatorAddChildPageAction);
        _navigatorAddComponentToPaletteAction = new AddCompToPalette(null);
        _allActions.add(_navigatorAddComponentToPaletteAction);
        // The side string chooses the shelf; the same "LEFT" and "RIGHT" values are used for the
        // palette shelf actions.
        _navigatorAddComponentToLeftShelf = new AddCompToShelfAction(null, "LEFT");
        _navigatorAddComponentToRightShelf = new AddCompToShelfAction(null, "RIGHT");
        _allActions.add(_navigatorAddComponentToLeftShelf);
        _allActions.add(_navigatorAddComponentToRightShelf);
        _navigatorAddSiblingPageAction = new AddSiblingPageAction();
        _allActions.add(_navigatorAddSiblingPageAction);
        _navigatorComponentAttributesAction = new LaunchCompAttrAction(null);
        _allActions.add(_navigatorComponentAttributesAction);
        _navigatorComponentWiringAction = new LaunchWiringAction(null, null);
        _allActions.add(_navigatorComponentWiringAction);
        _navigatorDeleteComponentAction = new DeleteComponentAction(null);
        _allActions.add(_navigatorDeleteComponentAction);
        _navigatorDeletePageAction = new RemoveAction();
        _allActions.add(_navigatorDeletePageAction);
        _navigatorMovePageDownAction = new MoveDownAction();
        _allActions.add(_navigatorMovePageDownAction);
        _navigatorMovePageInAction = new MoveInAction();
        _allActions.add(_navigatorMovePageInAction);
        _navigatorMovePageOutAction = new MoveOutAction();
        _allActions.add(_navigatorMovePageOutAction);
        _navigatorMovePageUpAction = new MoveUpAction();
        _allActions.add(_navigatorMovePageUpAction);
        _navigatorPageAttributesAction = new LaunchPageAttrAction();
        _allActions.add(_navigatorPageAttributesAction);
        _navigatorRenamePageAction = new RenameAction();
        _allActions.add(_navigatorRenamePageAction);
        // Separate from the component wiring instance and given no id, so
        // setActionEnabled("ComponentWiring", …) affects only the component one.
        _navigatorPageWiringAction = new LaunchWiringAction(null, null);
        _allActions.add(_navigatorPageWiringAction);
        _navigatorSetPageAccessAction = new SetPageAccessAction();
        _allActions.add(_navigatorSetPageAccessAction);
        _navigatorSetComponentAccessAction = new SetComponentAccessAction();
        _allActions.add(_navigatorSetComponentAccessAction);
        // Created with the navigator actions but not disabled by disableNavigatorActions, so it is
        // the only action from this method that starts out enabled.
        _findAndReplaceAction = new FindAndReplaceAction();
        _allActions.add(_findAndReplaceAction);
        
        // Set action id's
        _navigatorComponentWiringAction.setId("ComponentWiring");
    }

    /**
     * Creates the component placement actions in the palette view section
     */
    private void createPaletteActions() {
        // Every palette action is created once here and added to _allActions. Later populate
        // methods change the targets and enabled flags of these same objects and do not make new
        // ones.
        _paletteAddCategoryAction = new AddCategoryAction();
        _allActions.add(_paletteAddCategoryAction);
        _paletteAddComponentToAppAction = new AddComponentToAppAction();
        _allActions.add(_paletteAddComponentToAppAction);
        _paletteAddComponentToLeftShelf = new AddComponentToShelfAction("LEFT");
        _allActions.add(_paletteAddComponentToLeftShelf);
        _paletteAddComponentToRightShelf = new AddComponentToShelfAction("RIGHT");
        _allActions.add(_paletteAddComponentToRightShelf);
        _paletteComponentPropertiesAction = new ComponentPropertiesAction();
        _allActions.add(_paletteComponentPropertiesAction);
        _paletteCopyComponentAction = new CopyComponentAction();
        _allActions.add(_paletteCopyComponentAction);
        _paletteCutComponentAction = new CutComponentAction();
        _allActions.add(_paletteCutComponentAction);
        _paletteDeleteCategoryAction = new DeleteCategoryAction();
        _allActions.add(_paletteDeleteCategoryAction);
        _paletteDeleteComponentAction = new com.ibm.rcp.aaf.palette.actions.DeleteComponentAction();
        _allActions.add(_paletteDeleteComponentAction);
        _paletteRenameComponentAction = new RenameComponentAction();
        _allActions.add(_paletteRenameComponentAction);
        _paletteManagePalettesAction = new ManagePalettesAction();
        _allActions.add(_paletteManagePalettesAction);
        _palettePasteComponentAction = new PasteComponentAction();
        _allActions.add(_palettePasteComponentAction);
		_paletteRenameCategoryAction = new com.ibm.rcp.aaf.palette.actions.RenameAction();
		_allActions.add(_paletteRenameCategoryAction);
    }
    

    /**
     * Populates the Page menu with pages in the flat list.
     * 
     * @param pageListMenu the MenuManager to populate
     */
    private void populatePageList(IMenuManager pageListMenu) {

        // Each call creates a new OpenPageAction for every name in the flat page list, in list
        // order, and also appends it to _allActions. Each element is cast to String, so the list
        // must hold page names. An empty list leaves the Open Page submenu with no entries.
        List pageList = AAFPlugin.getEditModeController().getPageManager().getFlatPageList();
        // add the list of pages to the menu
        for (Iterator it = pageList.iterator(); it.hasNext();) {
        		String pageName = (String) it.next();
        		OpenPageAction opa = new OpenPageAction(pageName);
        		pageListMenu.add(opa);
        		_allActions.add(opa);
        }
    }
    
    /**
     * Get a MenuManager to populate the "Add Components" menu
     * 
     * @return MenuManager to populate the add components menu item
     */
    public MenuManager getAddComponentsMenu() {
        // Returns a new unlabelled menu on every call, filled by displayProviders, and each call
        // adds another set of actions to _allActions.
        MenuManager addCompsMenu = new MenuManager();
        displayProviders(addCompsMenu);
        return addCompsMenu;
    }
    
    /**
     * Displays all providers by making an addComponentAction for each one
     * 
     * @param addCompMenu the menu manager to add the addCompActions to
     */
    private void displayProviders(IMenuManager addCompMenu) {

        // A provider is listed when the plugin flags it for the Add Components menu and it matches
        // the server type. On a PORTAL server every flagged provider qualifies. On DOMINO or
        // LOCAL, only flagged providers whose type is DOMINO, LOCAL or UPDATESITE qualify. For
        // example, a flagged PORTAL-type provider is skipped when the server is DOMINO. Other
        // server types qualify nothing unless the system property below is set.
        ServerType serverType = AAFPlugin.getEditModeController().getServerType();
        List providerList = ProviderController.getProviders();
        for (Iterator it = providerList.iterator(); it.hasNext();) {
            ProviderData pd = (ProviderData) it.next();
            IComponentProvider provider = pd.getProvider();
            ServerType compType = provider.getServerType();
            boolean processCompProvider = false;
            
            // Determine if component provider is of correct server type
            // and is indicated to show up in 'Add component' menus from plugin.xml file 
			if (pd.getShowInAddComponentsMenu()) {
				if (serverType == ServerType.PORTAL)
					processCompProvider = true;
				else if (serverType == ServerType.DOMINO || serverType == ServerType.LOCAL) {
					if (compType == ServerType.DOMINO || compType == ServerType.LOCAL || compType == ServerType.UPDATESITE)
						processCompProvider = true;
				}
			}
            
            // system property to show all component providers
            boolean newFormat = Boolean.valueOf(System.getProperty(PaletteContents.SHOW_COMPONENTS, "false")).booleanValue(); //$NON-NLS-1$
            
            if (processCompProvider || newFormat) {
                AddComponentAction action = new AddComponentAction(provider, pd.getName(), pd.getTitle());
                _allActions.add(action);
                addCompMenu.add(action);
            }
        }
		// Catalog entries go after the providers, and only when catalogs are enabled; the
		// default-catalog entry also needs a default catalog to be defined.
		if (com.ibm.rcp.aaf.catalog.CatalogUtil.isCatalogEnabled()) {
			if (com.ibm.rcp.aaf.catalog.CatalogUtil.getInstance().isDefaultCatalogDefined()) {
				addCompMenu.add(new OpenDefaultCatalogAction());
			}
			addCompMenu.add(new OpenOtherCatalogAction());
		}
    }
    
    /**
     * Turns off every action made by createNavigatorActions except find and replace; the roles,
     * properties and parameters actions are not touched.
     */
    public void disableNavigatorActions() {
        _navigatorAddChildPageAction.setEnabled(false);
        _navigatorAddComponentToPaletteAction.setEnabled(false);
        _navigatorAddComponentToLeftShelf.setEnabled(false);
        _navigatorAddComponentToRightShelf.setEnabled(false);
        _navigatorAddSiblingPageAction.setEnabled(false);
        _navigatorComponentAttributesAction.setEnabled(false);
        _navigatorComponentWiringAction.setEnabled(false);
        _navigatorDeleteComponentAction.setEnabled(false);
        _navigatorDeletePageAction.setEnabled(false);
        _navigatorMovePageDownAction.setEnabled(false);
        _navigatorMovePageInAction.setEnabled(false);
        _navigatorMovePageOutAction.setEnabled(false);
        _navigatorMovePageUpAction.setEnabled(false);
        _navigatorPageAttributesAction.setEnabled(false);
        _navigatorRenamePageAction.setEnabled(false);
        _navigatorPageWiringAction.setEnabled(false);
        _navigatorSetPageAccessAction.setEnabled(false);
        _navigatorSetComponentAccessAction.setEnabled(false);
    }
    
    /**
     * Turns off every palette action except add category, rename category and manage palettes,
     * which callers set on their own.
     */
    public void disablePaletteActions() {
        _paletteAddComponentToAppAction.setEnabled(false);
        _paletteAddComponentToLeftShelf.setEnabled(false);
        _paletteAddComponentToRightShelf.setEnabled(false);
        _paletteComponentPropertiesAction.setEnabled(false);
        _paletteCopyComponentAction.setEnabled(false);
        _paletteCutComponentAction.setEnabled(false);
        _paletteDeleteCategoryAction.setEnabled(false);
        _paletteDeleteComponentAction.setEnabled(false);
        _paletteRenameComponentAction.setEnabled(false);
        _palettePasteComponentAction.setEnabled(false);
    }
    
    /**
     * Set all actions relevant for a preconfigured toolbox menu
     */
    public void setToolboxActions() {
        // Fixed state for an item that cannot be deleted, or that belongs to the preconfigured
        // toolbox. Placing, properties and renaming the component are allowed; cut, copy, paste,
        // component deletion and category edits are not. Add-to-application is switched on here
        // without the page-editability test the callers apply, so when this runs after that test,
        // its setting wins.
        _paletteAddComponentToAppAction.setEnabled(true);
        _paletteAddComponentToLeftShelf.setEnabled(true);
        _paletteAddComponentToRightShelf.setEnabled(true);
        _paletteComponentPropertiesAction.setEnabled(true);
        _paletteCopyComponentAction.setEnabled(false);
        _paletteCutComponentAction.setEnabled(false);
        _paletteDeleteCategoryAction.setEnabled(false);
        _paletteRenameCategoryAction.setEnabled(false);
        _paletteDeleteComponentAction.setEnabled(false);
        _paletteRenameComponentAction.setEnabled(true);
        _palettePasteComponentAction.setEnabled(false);
    }
    /**
     * @param pageMenu IMenuManager to populate with actions
     * Populates part of the Navigator Edit menu actions into the
     * context menu on a page
     */
    public void populateNavigatorPageMenu(IMenuManager pageMenu) {
        // A new Open Page submenu is made on every call and stored in _openPageMenu, then filled
        // with fresh page actions; the add, rename, delete, move and wiring actions are the shared
        // fields.
        _openPageMenu = new MenuManager(Messages.AAFActionBarAdvisor_OpenPageLabel);
        pageMenu.add(_openPageMenu);
        populatePageList(_openPageMenu);
        
        pageMenu.add(new Separator());
        MenuManager addPageMenu = new MenuManager(Messages.NavComposite_Add);
        addPageMenu.add(_navigatorAddSiblingPageAction);
        addPageMenu.add(_navigatorAddChildPageAction);
        pageMenu.add(addPageMenu);
        
        pageMenu.add(_navigatorRenamePageAction);
        pageMenu.add(_navigatorDeletePageAction);
        pageMenu.add(new Separator());
        pageMenu.add(_navigatorMovePageUpAction);
        pageMenu.add(_navigatorMovePageDownAction);
        pageMenu.add(_navigatorMovePageInAction);
        pageMenu.add(_navigatorMovePageOutAction);
        pageMenu.add(new Separator());
        pageMenu.add(_navigatorPageWiringAction);
		pageMenu.add(_navigatorPageAttributesAction);
		/*
		Add the action associated with the page access only if the
		adaptor supports the ui.
		 */
		
		IServerUIAdaptor s = AAFPlugin.getEditModeController().getServerUIAdaptor();
			
		// The page access action is added when the UI adaptor reports page access UI or implements
		// the access interface; a null adaptor means it is left out.
		if(s != null && (s.hasPageAccessUI() || s instanceof IServerUIAdaptorWithAccess)){
			pageMenu.add(_navigatorSetPageAccessAction);
		}		
	}

    /**
     * Clears the menu, schedules the permission job and rebuilds the contents right away. The job
     * runs in the background, so the component attributes action may change its enabled state
     * after the menu appears. System jobs are not shown in progress dialogs.
     */
    public void populateNavigatorComponentMenu(IMenuManager componentMenu, String componentId) {
        // call IServerAdaptorWithTemplates.canUserEditComponent in a background job
        // and update the component attributes action from its result
        componentMenu.removeAll();
        Job job = new EnableComponentAttrsJob(componentId);
        job.setSystem(true);
        job.schedule();
                
        // rebuild the menu listing contents
        componentMenu.add(_navigatorDeleteComponentAction);
        
        componentMenu.add(new Separator());
        componentMenu.add(_navigatorComponentWiringAction);
        componentMenu.add(_navigatorComponentAttributesAction);
        
        componentMenu.add(new Separator());
        componentMenu.add(_navigatorAddComponentToPaletteAction);
        // The Move To submenu for shelves is left out on PORTAL servers and is created new on each
        // rebuild.
        if(!AAFPlugin.getEditModeController().getServerType().equals(ServerType.PORTAL)) {
            _navAddComponentToShelfMenu = new MenuManager(Messages.AAFActionManager_moveTo, AAFPlugin.getImageDescriptor("resources/addCompToPalette.gif"), null);              //$NON-NLS-1$
            _navAddComponentToShelfMenu.add(_navigatorAddComponentToLeftShelf);
            _navAddComponentToShelfMenu.add(_navigatorAddComponentToRightShelf);
            componentMenu.add(_navAddComponentToShelfMenu);
        }
        // With a current palette, add-to-palette is enabled. Without one, the most recently built
        // Add Components submenu is hidden, and add-to-palette keeps whatever enablement it had.
        if (PaletteContents.getCurrentPalette() != null)
            _navigatorAddComponentToPaletteAction.setEnabled(true);
        else
            if (_addComponentsMenu != null)
                _addComponentsMenu.setVisible(false);

        // Component access settings are offered only when the UI adaptor implements the access
        // interface.
        if(AAFPlugin.getEditModeController().getServerUIAdaptor() instanceof IServerUIAdaptorWithAccess) {
            componentMenu.add(_navigatorSetComponentAccessAction);
        }
        
    }
    
    /**
     * Called on each show after the menu has been emptied. It builds new shelf actions bound to
     * the selected shelf component, which may be null, and adds them in a fixed order.
     */
    private void populateSidebarComponentMenu(IMenuManager componentMenu, String componentId) {
        // call IServerAdaptorWithTemplates.canUserEditComponent in a background job
        // and update the properties action from its result
    
        // Get the component selected on the shelf
        ComponentData selectedComponent = AAFPlugin.getEditModeController().getShelfManager().getSelectedComponent();
        DeleteShelfComponentAction delActShelfComp = new DeleteShelfComponentAction(selectedComponent);
        com.ibm.rcp.aaf.shelf.actions.LaunchWiringAction     shelfWiringAction = new com.ibm.rcp.aaf.shelf.actions.LaunchWiringAction(selectedComponent);
        EditShelfComponentPropertiesAction shelfEditProps = new EditShelfComponentPropertiesAction(selectedComponent);
        
        String cid = null;
        if(selectedComponent != null) {
            cid = selectedComponent.getId(); 
        }

        // The permission job runs only when a component is selected. Its result is applied both to
        // this menu's properties action and to the navigator's component attributes action,
        // because the job always updates the latter.
        if (cid != null) {
            Job job = new EnableComponentAttrsJob(cid, shelfEditProps);
            job.setSystem(true);
            job.schedule();
        }

        com.ibm.rcp.aaf.shelf.actions.AddCompToPalette addCompToPalette = new com.ibm.rcp.aaf.shelf.actions.AddCompToPalette(cid);
        String registeredVal = null;
        if(selectedComponent != null) {
            // The component's "com.ibm.rcp.shelfView" preference value is handed to the
            // add-to-application action together with the component.
            registeredVal = selectedComponent.getPrefValue("com.ibm.rcp.shelfView");
        }
        AddCompToAppAction addCompAction = new AddCompToAppAction(selectedComponent, registeredVal);
        PreviewComponentAction preComp = new PreviewComponentAction(selectedComponent);
        
        // rebuild the menu listing contents
        componentMenu.add(delActShelfComp);
        componentMenu.add(new Separator());
        componentMenu.add(shelfWiringAction);
        componentMenu.add(shelfEditProps);
        
        componentMenu.add(new Separator());
        componentMenu.add(addCompToPalette);
        // Adding a shelf component to the application is not offered on PORTAL servers.
        if(!AAFPlugin.getEditModeController().getServerType().equals(ServerType.PORTAL)) {
            componentMenu.add(addCompAction);
        }
        componentMenu.add(preComp);
        // The shelf access action is added only for access-capable UI adaptors and is disabled
        // when nothing is selected.
        if (AAFPlugin.getEditModeController().getServerUIAdaptor() instanceof IServerUIAdaptorWithAccess) {
            SetShelfAccessAction shelfAuth = new SetShelfAccessAction(selectedComponent);
            componentMenu.add(shelfAuth);
            if (selectedComponent == null) shelfAuth.setEnabled(false);
        }
        // With no shelf selection the entries still appear, but every action built above is greyed
        // out.
        if (selectedComponent == null) {
            delActShelfComp.setEnabled(false);
            shelfWiringAction.setEnabled(false);
            shelfEditProps.setEnabled(false);
            addCompToPalette.setEnabled(false);
            addCompAction.setEnabled(false);
            preComp.setEnabled(false);
        }
    }
    
    /**
     * Background job that decides whether a component's attribute or properties action should be
     * enabled, then applies the result on the UI thread. The one-argument form updates only the
     * navigator's component attributes action; the two-argument form also updates the given
     * action.
     */
    private class EnableComponentAttrsJob extends Job {
        private final String CLASSNAME = EnableComponentAttrsJob.class.getName();
        
        private String _componentId;
        private Action _action;
        
        public EnableComponentAttrsJob(final String componentId) {
            super(Messages.Job_EnableComponentProperties);
            _componentId = componentId;
        }

        public EnableComponentAttrsJob(final String cid, final Action action) {
            super(Messages.Job_EnableComponentProperties);
            _componentId = cid;
            _action = action;
        }

        /**
         * Starts from enabled. An empty id gives false, since no component is selected. A null id,
         * or an adaptor without template support, leaves it true. For any other id with a template
         * adaptor, the entity id is mapped to its definition object id and canUserEditComponent is
         * asked with the application id. If that call throws ServerAdaptorException, the failure
         * is logged and the action stays enabled.
         */
        protected IStatus run(IProgressMonitor monitor) {
            final String SOURCE_METHOD = "run";
            IEditModeController emc = AAFPlugin.getEditModeController();
            IServerAdaptor serverAdaptor = emc.getServerAdaptor();
            boolean b_enabled = true;

            // An empty id means no component is selected, so disable the action
            if ("".equals(_componentId)) {
                b_enabled = false;
            }
            
            if (serverAdaptor instanceof IServerAdaptorWithTemplates &&
                _componentId != null && !"".equals(_componentId)) {

                IServerAdaptorWithTemplates templates = (IServerAdaptorWithTemplates)serverAdaptor;
            
                try {
                    b_enabled = templates.canUserEditComponent(emc.getComponentManager().getDefnObjIdFromEntityId(_componentId), 
                        emc.getApplicationId());
                } catch (ServerAdaptorException e) {
                    logger.logp(Level.FINEST, CLASSNAME, SOURCE_METHOD, "Error checking edit component permissions");
                }
            }

            // and disable the properties action if necessary
            final boolean enabled = b_enabled;
            Runnable updateRunnable = new Runnable() {
                public void run() {
                    // Enable the context menu items if we have permissions
                    _navigatorComponentAttributesAction.setEnabled(enabled);
                    if(_action != null) {
                        _action.setEnabled(enabled);
                    }
                }
            };
            
            // Actions feed SWT widgets, so the update is posted to the display thread; the job
            // returns OK at once without waiting for it.
            PlatformUI.getWorkbench().getDisplay().asyncExec(updateRunnable);
            
            return Status.OK_STATUS;
        }
    }

    /**
     * This method populates the menu items on the top level Palette/Component menus.
     * 
     * @param menu IMenuManager to be populated
     */
    private void populatePaletteMainMenu(IMenuManager menu) {
        // Category actions come first, then the Add Components and Add To submenus. Both submenu
        // fields are replaced by the new instances built here.
        menu.add(_paletteAddCategoryAction);
        menu.add(_paletteRenameCategoryAction);
        menu.add(_paletteDeleteCategoryAction);
        menu.add(new Separator());
        
        _addComponentsMenu = new MenuManager(Messages.CustomizedPaletteContextMenuProvider_AddComponents);
        displayProviders(_addComponentsMenu);
        menu.add(_addComponentsMenu);

        _addComponentToAppMenu = new MenuManager(Messages.AAFActionManager_addTo, AAFPlugin.getImageDescriptor("resources/addCompToPalette.gif"), null); //$NON-NLS-1$
        _addComponentToAppMenu.add(_paletteAddComponentToAppAction);
        _addComponentToAppMenu.add(_paletteAddComponentToLeftShelf);
        _addComponentToAppMenu.add(_paletteAddComponentToRightShelf);
        menu.add(_addComponentToAppMenu);
        menu.add(_paletteComponentPropertiesAction);       
        menu.add(_paletteDeleteComponentAction);
        menu.add(_paletteRenameComponentAction);
        menu.add(new Separator());
        menu.add(_paletteManagePalettesAction);
    }
    
    /**
     * This method populates the menu items for the palette view Components/categories
     * Show the components or categories edit part 
     * Add the Add components option to the component part.
     * Add the addCategory option to the menu for categories and components
     * 
     * @param menu IMenuManager to be populated
     * @param selection the selected palette object
     */
	public void populatePaletteMainContentMenu(IMenuManager menu, Object selection) {
		// Everything is disabled first, so only what the chosen branch turns back on ends up
		// enabled. PaletteRoot and PaletteDrawer are both PaletteEntry subclasses, which is why
		// they are excluded from the component test before their own branches. Any other selection
		// leaves the menu empty.
		disablePaletteActions();
		if (selection instanceof PaletteEntry && !(selection instanceof PaletteRoot) && !(selection instanceof PaletteDrawer)) {
			populatePaletteComponentMenu(menu, (PaletteTemplateEntry) selection);
		} else if (selection instanceof PaletteDrawer) {
			populatePaletteCategoryMenu(menu, (PaletteContainer) selection);
		} else if (selection instanceof PaletteRoot) {
			populatePaletteFlyoutMenu(menu);
		}
	}
    
    /**
     * This method populates the menu items for the components that are
     * selected in the palette
     * 
     * @param menu IMenuManager to be populated
     * @param selection the selected palette component
     */
    private void populatePaletteComponentMenu(IMenuManager menu, PaletteTemplateEntry selection) {
        
        // The parent drawer and the ComponentData template are read up front; they supply the
        // delete and paste targets and the registration and permission checks below.
        PaletteDrawer drawer = (PaletteDrawer) selection.getParent();
        ComponentData compData = (ComponentData)selection.getTemplate();
		IEditModeController emc = AAFPlugin.getEditModeController();
        boolean canDelete = emc.getComponentManager().paletteCanDeleteComponent(compData); 
        boolean compReg = compData.isRegistered();
        boolean preconfPaletteBool = false;

        // A Registered component in the Preconfigured Palette should not be editable
        if(PaletteContents.getCurrentPalette().equals(PaletteContents.PRECONF_PALETTE) && compReg) {
            preconfPaletteBool = true;
        }   

        menu.add(new CustomPaletteLayoutAction());
        menu.add(new Separator());
            
        menu.add(_paletteCutComponentAction);
        menu.add(_paletteCopyComponentAction);
        menu.add(_palettePasteComponentAction);
            
        menu.add(new Separator());
        _addComponentsMenu = new MenuManager(Messages.CustomizedPaletteContextMenuProvider_AddComponents);
        displayProviders(_addComponentsMenu);
        menu.add(_addComponentsMenu);

        menu.add(new Separator());
        
        // Add component menu options for a component in the palette
        _addComponentToAppMenu = new MenuManager(Messages.AAFActionManager_addTo, AAFPlugin.getImageDescriptor("resources/addCompToPalette.gif"), null); //$NON-NLS-1$
        _addComponentToAppMenu.add(_paletteAddComponentToAppAction);
        _addComponentToAppMenu.add(_paletteAddComponentToLeftShelf);
        _addComponentToAppMenu.add(_paletteAddComponentToRightShelf);
        menu.add(_addComponentToAppMenu);
        
        // Properties
        _paletteComponentPropertiesAction.setComponent(selection);
        // Properties, rename, delete and cut are enabled only for components that are not
        // registered.
        _paletteComponentPropertiesAction.setEnabled(!compReg);
        menu.add(_paletteComponentPropertiesAction);
        _paletteAddComponentToAppAction.setComponent(selection);
        _paletteAddComponentToLeftShelf.setComponent(selection);
        _paletteAddComponentToLeftShelf.setEnabled(true);
        _paletteAddComponentToRightShelf.setComponent(selection);
        _paletteAddComponentToRightShelf.setEnabled(true);
        // Disabled if on read-only page
        if(emc.getPageManager().checkPageCanContainComponents(emc.getCurrentPage()) && emc.canUserEditPage()) {
            _paletteAddComponentToAppAction.setEnabled(true);
        } else {
            _paletteAddComponentToAppAction.setEnabled(false);
        }
        // Rename
        _paletteRenameComponentAction.setEnabled(!compReg);
        menu.add(_paletteRenameComponentAction);
        // Delete
        _paletteDeleteComponentAction.setCategoryDrawer(drawer);
        _paletteDeleteComponentAction.setComponent(selection);
        _paletteDeleteComponentAction.setEnabled(!compReg);
        menu.add(_paletteDeleteComponentAction);            

        menu.add(new Separator());
        menu.add(_paletteAddCategoryAction);
        
        _paletteCutComponentAction.setEnabled(!compReg);
        _paletteCutComponentAction.setComponent(selection);
        _paletteCutComponentAction.setDrawer((PaletteDrawer)(selection.getParent()));
        _paletteCopyComponentAction.setComponent(selection);
        // Paste needs a component held for pasting, and it stays off when a registered component
        // on the preconfigured palette is selected.
        _palettePasteComponentAction.setEnabled(PaletteContents.isCompSelected() && !preconfPaletteBool);
        _palettePasteComponentAction.setDrawer(drawer);

        // This last step can override the settings above. On the preconfigured palette, copy is on
        // and the category actions are off. On other palettes, a component that cannot be deleted
        // switches to setToolboxActions, which turns cut, delete and paste off. Otherwise copy,
        // add category and rename category are on. Delete category is not enabled on any path
        // here.
        if(PaletteContents.getCurrentPalette().equals(PaletteContents.PRECONF_PALETTE)) {
        	_paletteCopyComponentAction.setEnabled(true);
            _paletteAddCategoryAction.setEnabled(false);
            _paletteDeleteCategoryAction.setEnabled(false);
            _paletteRenameCategoryAction.setEnabled(false);
        }
        else { 
        	 if(!canDelete){
            	setToolboxActions();
            }
        	else{
		        _paletteCopyComponentAction.setEnabled(true);
		        _paletteAddCategoryAction.setEnabled(true);
		        _paletteRenameCategoryAction.setEnabled(true);
            }
        }
    }
    
    /**
     * This method populates the menu items for categories
     * 
     * @param menu IMenuManager to be populated
     * @param selection the selected palette category
     */
    private void populatePaletteCategoryMenu(IMenuManager menu, PaletteContainer selection) {
        // Builds the menu for a palette category. preconfPaletteBool is true only for a registered
        // category on the preconfigured palette, and it blocks paste and add-category.
        PaletteDrawer pdrawer = (PaletteDrawer)selection;
        boolean catRegistered = PaletteContents.isCategoryRegistered(pdrawer);
        boolean preconfPaletteBool = false;
        if(PaletteContents.getCurrentPalette().equals(PaletteContents.PRECONF_PALETTE) && catRegistered) {
            preconfPaletteBool = true;
        }
            
        menu.add(new CustomPaletteLayoutAction());
        menu.add(new Separator());

        menu.add(_palettePasteComponentAction);
        
        menu.add(new Separator());
        // Add, rename, and delete Category options.
        menu.add(_paletteAddCategoryAction);
        menu.add(_paletteRenameCategoryAction);
        // This value, and the delete-category choice just below, are provisional; both are set
        // again further down from registration and category count.
        _paletteRenameCategoryAction.setEnabled(true);
        menu.add(_paletteDeleteCategoryAction);
        if(PaletteContents.getCategories().length < 2) {
            _paletteDeleteCategoryAction.setEnabled(false);
        }
        else  {
            _paletteDeleteCategoryAction.setEnabled(true);
        }
        
        menu.add(new Separator());
        _addComponentsMenu = new MenuManager(Messages.CustomizedPaletteContextMenuProvider_AddComponents);
        displayProviders(_addComponentsMenu);
        menu.add(_addComponentsMenu);
        
        _palettePasteComponentAction.setEnabled(PaletteContents.isCompSelected() && !preconfPaletteBool);
        _palettePasteComponentAction.setDrawer(pdrawer); 
        // Final category states. Delete needs an unregistered category and at least two categories
        // in total: with three unregistered categories it is on, and with one it is off. Rename
        // needs an unregistered category.
        _paletteAddCategoryAction.setEnabled(!preconfPaletteBool);
        _paletteDeleteCategoryAction.setEnabled(!catRegistered && PaletteContents.getCategories().length >= 2);
        _paletteRenameCategoryAction.setEnabled(!catRegistered);
        // When the component manager says the category cannot be deleted, the toolbox state
        // replaces the category settings just made.
        boolean canDelete = AAFPlugin.getEditModeController().getComponentManager().paletteCanDeleteCategory(pdrawer);
        if(!canDelete){
        	setToolboxActions();
        }
    }
        
    /**
     * @param navMenu the IMenuManager to add the navigator flyout actions to
     */
    public void populateNavigatorFlyoutMenu(IMenuManager navMenu) {
       	// New pin and close actions are created on every call. The roles and parameters actions
       	// are added under the same conditions that created them in addActionsToMenus, so they are
       	// never null here.
       	_flyoutPinNavigatorAction = new PinFlyoutAction(true);
        navMenu.add(_flyoutPinNavigatorAction);
        _flyoutCloseNavigatorAction = new CloseNavigatorAction();
        navMenu.add(_flyoutCloseNavigatorAction);
        
        navMenu.add(new Separator());
        if(AAFPlugin.getEditModeController().getServerUIAdaptor().hasRolesUI()){
			navMenu.add(_navigatorRolesAction);
		}
        navMenu.add(_navigatorPropertiesAction);
         if(AAFPlugin.getEditModeController().isTemplate()){
            navMenu.add(_navigatorParametersAction);
        }
        navMenu.add(new Separator());

    }
    

    /**
     * @param paletteMenu the IMenuManager to add the actions to
     * Add the Pin and Close buttons, followed by Add Categories and
     * Manage Palettes
     */
    public void populatePaletteFlyoutMenu(IMenuManager paletteMenu) {
    	// On the preconfigured palette, add-category is left out and the Add Components submenu is
    	// hidden. The submenu is attached only when a current category exists. displayProviders
    	// still fills it either way, which adds its actions to _allActions.
    	_flyoutPinPaletteAction = new PinFlyoutAction(false);
        paletteMenu.add(_flyoutPinPaletteAction);
        _flyoutClosePaletteAction = new ClosePaletteAction();
        paletteMenu.add(_flyoutClosePaletteAction);
        paletteMenu.add(new CustomPaletteLayoutAction());
        paletteMenu.add(new Separator());
        _addComponentsMenu = new MenuManager(Messages.CustomizedPaletteContextMenuProvider_AddComponents);
        if(!PaletteContents.getCurrentPalette().equals(PaletteContents.PRECONF_PALETTE)) {
            paletteMenu.add(_paletteAddCategoryAction);
            paletteMenu.add(new Separator());
        }
        else
            _addComponentsMenu.setVisible(false);
        if(PaletteContents.getCurrentCategory() != null)
            paletteMenu.add(_addComponentsMenu);
        displayProviders(_addComponentsMenu);
        paletteMenu.add(new Separator());
        paletteMenu.add(_paletteManagePalettesAction);
    }
    
    /**
     * @param tableMenu the IMenuManager to populate
     * @param viewer the wiring table viewer
     */
    public void populateWiringTableMenu(IMenuManager tableMenu, WiringTableViewer viewer) {
		// One DisplayColumnAction per entry in COLUMN_NAMES, each given its column index, goes
		// into a Columns submenu; copy-all, delete-wire and customize-columns follow.
		MenuManager columnMenu = new MenuManager(Messages.WiringTableViewer_Columns);
		tableMenu.add(columnMenu);
		DisplayColumnAction action=null;
		for(int i=0; i < WiringConstants.COLUMN_NAMES.length; i++) {
			action = new DisplayColumnAction(viewer, WiringConstants.COLUMN_NAMES[i],i);			
			columnMenu.add(action);
		}
		
        CopyAllToClipboardAction copyAction = new CopyAllToClipboardAction(viewer);
        tableMenu.add(copyAction);

        DeleteWireAction delWireAction = new DeleteWireAction(viewer);
        tableMenu.add(delWireAction);
        
        IStructuredSelection selection = (IStructuredSelection)viewer.getViewer().getSelection();
        tableMenu.add(new CustomizeColumnsAction(viewer, viewer.getViewer().getTable(), true, true));
        // Delete wire is enabled only when the table has a selected row.
        delWireAction.setEnabled((!selection.isEmpty()));
    }
        
    /**
     * @param tableMenu the IMenuManager to populate
     * @param cwDialog the create wiring dialog
     */
    public void populateCreateWiringTableMenu(IMenuManager tableMenu, CreateWiringDialog cwDialog) {

        // The same delete and customize entries as the wiring table menu, but for the
        // create-wiring dialog, without the column submenu or copy action; delete is enabled only
        // with a selection.
        DeleteWireAction delWireAction = new DeleteWireAction(cwDialog);
        tableMenu.add(delWireAction);
        
        IStructuredSelection selection = (IStructuredSelection)cwDialog.getViewer().getSelection();
        tableMenu.add(new CustomizeColumnsAction(cwDialog, cwDialog.getViewer().getTable(), true, true));
        delWireAction.setEnabled((!selection.isEmpty()));
    }
            
    /**
     * @param part
     * @param drawer
     * 
     * Enables the Palette context menu items for a component
     * that is selected
     */
    public void enablePaletteComponentActions(AbstractGraphicalEditPart part, PaletteDrawer drawer) {
        // Copy, cut and both shelf actions are enabled before any permission check.
        _paletteCopyComponentAction.setEnabled(true);
        _paletteCutComponentAction.setEnabled(true);
        // On a shelf window, make sure to enable the "add to shelf" actions
        _paletteAddComponentToLeftShelf.setEnabled(true);
        _paletteAddComponentToRightShelf.setEnabled(true);
        
        IEditModeController emc = AAFPlugin.getEditModeController();
        
        // Disable adding a component on a read-only page
        if(emc.getPageManager().checkPageCanContainComponents(emc.getCurrentPage()) && emc.canUserEditPage()) {
            _paletteAddComponentToAppAction.setEnabled(true);
        } else {
            _paletteAddComponentToAppAction.setEnabled(false);
        }
        
        PaletteTemplateEntry entry = (PaletteTemplateEntry) part.getModel();
        ComponentData compData = (ComponentData) entry.getTemplate();
		boolean canDelete = emc.getComponentManager().paletteCanDeleteComponent(compData);
        // Returns right after setting the toolbox state, so for a component that cannot be
        // deleted, none of the component or drawer targets below are updated.
        if(!canDelete) {
        	setToolboxActions();
        	return;
        }
        boolean compReg = compData.isRegistered();
        _paletteComponentPropertiesAction.setEnabled(!compReg);
        _paletteDeleteComponentAction.setEnabled(!compReg);
		// Paste is enabled and pointed at this drawer only when a component is held; otherwise its
		// enabled state is left unchanged.
		if (PaletteContents.isCompSelected()) {
			_palettePasteComponentAction.setEnabled(true);
			_palettePasteComponentAction.setDrawer(drawer);
		}        
        boolean catReg = PaletteContents.isCategoryRegistered(drawer);
                
        PaletteTemplateEntry selection = (PaletteTemplateEntry)part.getModel();
        _paletteAddComponentToAppAction.setComponent(selection);
        _paletteAddComponentToLeftShelf.setComponent(selection);
        _paletteAddComponentToRightShelf.setComponent(selection);
        _paletteDeleteComponentAction.setComponent(selection);
        _paletteDeleteComponentAction.setCategoryDrawer(drawer);
        _paletteRenameComponentAction.setEnabled(!compReg);
        _paletteComponentPropertiesAction.setComponent(selection);
        // Deleting and renaming the category depend only on whether the drawer is registered.
        _paletteDeleteCategoryAction.setEnabled(!catReg);
        _paletteRenameCategoryAction.setEnabled(!catReg);
    }
    
    /**
     * @param drawer
     * 
     * Enables the Palette context menu items for a category
     * that is selected
     */
    public void enablePaletteCategoryActions(PaletteDrawer drawer) {

    	// If the category can be deleted, delete is enabled only when at least two categories
    	// exist (one category means it is off). Paste is enabled when a component is held, and
    	// rename is enabled. Whatever the branch, every component-level action is then turned off,
    	// because a category rather than a component is selected.
    	IEditModeController emc = AAFPlugin.getEditModeController();
		boolean canDelete = emc.getComponentManager().paletteCanDeleteCategory(drawer);
		if (!canDelete) {
			setToolboxActions();
		}
		else {
			if (PaletteContents.getCategories().length < 2) {
				_paletteDeleteCategoryAction.setEnabled(false);
			} else {
				_paletteDeleteCategoryAction.setEnabled(true);
			}
			if (PaletteContents.isCompSelected()) {
				_palettePasteComponentAction.setEnabled(true);
				_palettePasteComponentAction.setDrawer(drawer);
			}
			_paletteRenameCategoryAction.setEnabled(true);
		}
        _paletteAddComponentToAppAction.setEnabled(false);
        _paletteAddComponentToLeftShelf.setEnabled(false);
        _paletteAddComponentToRightShelf.setEnabled(false);
        _paletteCopyComponentAction.setEnabled(false);
        _paletteCutComponentAction.setEnabled(false);
        _paletteComponentPropertiesAction.setEnabled(false);
        _paletteDeleteComponentAction.setEnabled(false);
        _paletteRenameComponentAction.setEnabled(false);
    }

    /**
     * Finds the actions in _allActions whose id matches the given id
     * (ignoring case) and enables or disables them.
     * 
     * @param actionId the id of the action to search for
     * @param enable true to enable the action, false to disable it
     */

    public void setActionEnabled( String actionId, boolean enable) {
    
        // Checks each entry in _allActions and updates every one whose id matches actionId,
        // ignoring case, so duplicates are all changed. For example, "componentwiring" reaches the
        // navigator component wiring action. Null entries are skipped.
        for ( int i = 0 ; i < _allActions.size(); i++ ) {
            Action action = (Action) _allActions.get(i);

            if ( action != null ) {
                if ( action.getId().equalsIgnoreCase(actionId) ) {
                    action.setEnabled(enable);
                }
            }
        }
    }
    
    /**
     * Runs the navigator delete-component action directly, acting on whatever target that shared
     * action currently holds.
     */
    public void runDeleteComponentAction() {
        _navigatorDeleteComponentAction.run();
    }
    /**
     * Runs the navigator page removal action directly, without showing a menu.
     */
    public void runDeletePageAction() {
    	_navigatorDeletePageAction.run();
    }
    
    /**
     * Returns the shared palette rename-category action so that other code changes the same object
     * the menus display.
     */
    public Action getRenameCategoryAction() {
        return _paletteRenameCategoryAction;
    }
    
    /**
     * This method removes the Edit App action from the actions menu and
     * hides the menu when nothing else is left in it.
     */
    public void removeEditAppAction() {
    	// Removes the contribution with id "com.ibm.rcp.aaf.menuContribution". The menu is then
    	// hidden when it is empty or holds only the "additions" item; for example, items
    	// [additions] hide it. updateAll on the menu bar makes that change visible.
    	_actionsMenu.remove( "com.ibm.rcp.aaf.menuContribution");
    	IContributionItem[] tmp = _actionsMenu.getItems();
    	if (tmp.length <= 0 || (tmp.length == 1 && tmp[0].getId().equals("additions"))) {
    		_actionsMenu.setVisible (false);
    		_topLevel.updateAll(false);
    	}
    }

}
