package com.ibm.rcp.aaf.palette;

import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.aaf.catalog.CatalogUtil;
import com.ibm.rcp.aaf.core.AAFActionManager;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.core.PaletteContentsMessages;
import com.ibm.rcp.aaf.dialogs.ExportDialog;
import com.ibm.rcp.aaf.dnd.ViewDragSourceListener;
import com.ibm.rcp.aaf.emc.ComponentManager;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.flyouts.AutoCloseFlyOutListener;
import com.ibm.rcp.aaf.flyouts.PaletteComposite;
import com.ibm.rcp.aaf.logging.LogMessages;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.aaf.util.nl.NLUtil;
import com.ibm.rcp.accounts.Account;
import com.ibm.rcp.accounts.AccountsManager;
import com.ibm.rcp.accounts.AccountsManagerFactory;
import com.ibm.rcp.toolbox.Widget;
import com.ibm.rcp.toolbox.internal.action.RemoveFragmentPlusAction;
import com.ibm.rcp.toolbox.internal.stores.PalleteStore;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionDelta;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IRegistryChangeEvent;
import org.eclipse.core.runtime.IRegistryChangeListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ScrollPane;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.internal.ui.palette.editparts.DrawerEditPart;
import org.eclipse.gef.internal.ui.palette.editparts.SliderPaletteEditPart;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.PaletteTemplateEntry;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.palette.PaletteViewerPreferences;
import org.eclipse.gef.ui.palette.PaletteViewerProvider;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.TransferDropTargetListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.progress.WorkbenchJob;
import org.osgi.framework.Bundle;

/**
 * The contents of the Palette are the categories and the components. This class
 * contains methods for populating the palette and other stages of the lifecycle
 * of the palette
 * 
 */
public class PaletteContents {

	private static final String CLASSNAME = PaletteContents.class.getName();
	private static final Logger logger = Logger.getLogger(PaletteContents.class.getPackage().getName());

	public static final String AUTO_SWITCH_PALETTE = "palette.autoSwitchPalette"; //$NON-NLS-1$
	public static final String ADD_COMPONENT_ALERT = "palette.addComponentAlert"; //$NON-NLS-1$
	public static final String DEFAULT_PALETTES = "palette.defaultPalettes"; //$NON-NLS-1$
	public static final String PALETTE_REGISTRY_VALUE = "com.ibm.rcp.aaf.paletteEntries"; //$NON-NLS-1$
	public static final String REGISTRY_NAMESPACE = "com.ibm.rcp.aaf"; //$NON-NLS-1$
	protected static final String SOURCE_PALETTE = "resources/palette.xml"; //$NON-NLS-1$
	protected static final String PALETTE_DIRECTORY = "palette"; //$NON-NLS-1$
	public static final String PRECONF_PALETTE = PaletteContentsMessages.PaletteContents_RegisteredComps;
	public static final String MY_PALETTE = PaletteContentsMessages.PaletteContents_MyPalette;
	protected static final String ICON_DIRECTORY = "/../com.ibm.rcp.topologyhandler/Applications/images/tab_generic_16.png"; //$NON-NLS-1$
	protected static final String XML_EXT = ".xml"; //$NON-NLS-1$

	public static String SHOW_COMPONENTS = "com.ibm.rcp.aaf.showAllComponents"; //$NON-NLS-1$

	private static final String SETTINGS_SECTION = "AAF_PaletteContents"; //$NON-NLS-1$
	public static final String prefKey_CurrentPalette = "CurrentPalette"; //$NON-NLS-1$

	protected static PaletteRoot s_paletteRoot;
	protected static PaletteModel s_paletteModel;

	protected static DefaultEditDomain s_editDomain;
	protected static PaletteViewerProvider s_paletteViewerProvider;
	protected static PaletteViewer s_viewer;
	protected static ComponentData s_selectedComponent;
	protected static boolean s_cutComponent;
	/**
	 * Button indexes into the Yes/No label arrays used by the confirmation dialogs.
	 */
	private static final int YES = 0;
	private static final int NO = 1;

	private static String s_currentPalette;
	/**
	 * Maps each registered ComponentData to the name of its category in the current palette.
	 */
	private static Map s_registeredComps;
	/**
	 * Kept sorted, so registered categories are listed in alphabetical order.
	 */
	private static Set s_registeredCategories;

	private static boolean s_incompatibleComponentsFlag;
	private static boolean s_renamingCategory;
	private static IDialogSettings s_dlgSettings = null;


	private static final String SERVER_PROPERTY = "server"; //$NON-NLS-1$

	// [valid chars] + "id=" + [valid chars+] ":" + [valid chars]
	public static final String REGEX_ID = "id=\"[\\w.]+:{1}[a-zA-Z0-9_]+"; //$NON-NLS-1$
	private static Composite thisParent;
	private static ExtensionParser regInfo;
	/**
	 * Shows an alert listing the components that were added
	 */
	private static class ShowMessagerJob extends WorkbenchJob {

		private List _pals;
		private List _comps;

		public ShowMessagerJob(List pals, List comps) {
			super(Messages.PaletteContents_LoadPaletteUIJob);
			_comps = comps;
			_pals = pals;
		}

		/**
		 * _comps and _pals are parallel lists filled by the registry listener. Entry i of each
		 * describes the same addition. Nothing is shown when no component was added.
		 */
		public IStatus runInUIThread(IProgressMonitor monitor) {
			if (!_comps.isEmpty()) {

				String message = ""; //$NON-NLS-1$
				// created grammatically correct sentence. 
				// for both components name and pal name are single
				if (!checkPaletteSingle()) {
					message = Messages.PaletteContents_ComponentsAddedContent_Mul + System.getProperty("line.separator") + System.getProperty("line.separator"); //$NON-NLS-1$ //$NON-NLS-2$
					// for component to appear in more than one category.
					for (int i = 0; i < _comps.size(); i++) {
						message += "\t" + _comps.get(i) + "\t" + //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$
						Messages.PaletteContents_ComponentsAddedContent_bracket_left + _pals.get(i) + Messages.PaletteContents_ComponentsAddedContent_bracket_right + System.getProperty("line.separator");//$NON-NLS-1$   
					}
				}
				else {
					message = Messages.PaletteContents_ComponentsAddedContent_single + _pals.get(0) + " " + Messages.PaletteContents_ComponentsAddedContent_single_pix + System.getProperty("line.separator") + System.getProperty("line.separator"); //$NON-NLS-1$ //$NON-NLS-2$

					for (int i = 0; i < _comps.size(); i++) {
						message += "\t" + _comps.get(i) + System.getProperty("line.separator");//$NON-NLS-1$
					}
				}

				// show alert if necessary
				String prefVal = AAFPlugin.getDefault().getPreferenceStore().getString(ADD_COMPONENT_ALERT);
				// The alert is shown only while the preference is "prompt". The toggle in the
				// dialog writes back to ADD_COMPONENT_ALERT.
				if (prefVal.equals("prompt")) { //$NON-NLS-1$
					MessageDialogWithToggle.openInformation(s_viewer.getControl().getShell(), Messages.PaletteContents_ComponentsAddedTitle, message, Messages.PaletteContents_DoNotShowThisMessageAgain, false, AAFPlugin.getDefault().getPreferenceStore(), ADD_COMPONENT_ALERT);
				}

			}
			return Status.OK_STATUS;
		}


		/**
		 * Returns true for an empty list or when every entry equals the first.
		 */
		private boolean checkPaletteSingle() {
			if (!_pals.isEmpty()) {
				String pal = (String) _pals.get(0);
				for (Iterator iter = _pals.iterator(); iter.hasNext();) {
					String element = (String) iter.next();
					if (!pal.equals(element)) {
						return false;
					}
				}
			}
			return true;
		}

	}


	/**
	 * Populates the palette
	 * 
	 * 
	 */
	protected static void initialize() {

		// Registered palette names must be read before createPalette and getPaletteNames consult
		// them.
		setRegInfoState(1);
		s_registeredComps = new HashMap();
		s_registeredCategories = new TreeSet();
		String defPals = AAFPlugin.getDefault().getPreferenceStore().getString(DEFAULT_PALETTES);
		// DEFAULT_PALETTES holds palette names separated by colons. Each is created, or loaded if
		// it already exists, with a General category.
		String [] defaultPalettes = defPals.split(":");
		for(int i = 0; i<defaultPalettes.length; i++){
			if (defaultPalettes[i].length() > 0) {
				createPalette(defaultPalettes[i], true);
			}
		}



		ServerType serverType = AAFPlugin.getEditModeController().getServerType();
		String clientPal = AAFPlugin.getDefault().getPreferenceStore().getString(prefKey_CurrentPalette);

		String[] s = getPaletteNames();
		boolean found = false;
		for (int lcv = 0; lcv < s.length && !found; lcv++)
			if (s[lcv].equals(clientPal)) {
				found = true;
			}
		// An unknown or empty saved palette falls back to the first available palette. The
		// empty-name branch below is reached only when no palette exists at all.
		if (!found && s.length > 0)
			clientPal = s[0];

		if (clientPal.equals("")) { //$NON-NLS-1$
			// With no palettes on a Domino server, the preconfigured palette is used. Otherwise
			// the current palette is kept.
			if ( serverType.equals(ServerType.DOMINO) ) {
				clientPal = PRECONF_PALETTE;
			}else{
				clientPal = s_currentPalette;
			}
		}			
		loadPalette(clientPal);

	}

	/**
	 * Returns the palette folder. This is where all of the palettes are located
	 * 
	 * @return The palette folder path
	 */
	public static String getPaletteFolder() {
		return AAFPlugin.getDefault().getStateLocation().append(PALETTE_DIRECTORY).toOSString();
	}

	/**
	 * Sets up the palette by creating the viewer and the edit domain. Adds
	 * listeners and key handlers. Then it initializes the palette
	 * 
	 * @param parent
	 *            The composite where the palette should go
	 * @return The palette control
	 */
	public static Control createPaletteControl(Composite parent) {
		thisParent = parent;
		// The edit domain must hold the palette root before the viewer provider creates the viewer
		// from it.
		s_editDomain = new DefaultEditDomain(null);
		s_paletteRoot = new PaletteRoot();
		s_editDomain.setPaletteRoot(s_paletteRoot);
		s_paletteViewerProvider = new PaletteViewerProvider(s_editDomain);
		s_viewer = s_paletteViewerProvider.createPaletteViewer(parent);
		s_viewer.setContextMenu(new CustomizedPaletteContextMenuProvider(s_viewer));
		s_viewer.addDragSourceListener(new ViewDragSourceListener(s_viewer));
		s_viewer.setKeyHandler(new AAFPaletteKeyHandler(s_viewer));

		s_viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				StructuredSelection selection = (StructuredSelection) event.getSelection();
				Object item = selection.getFirstElement();
				// All palette actions are disabled first, then re-enabled only for a selected
				// drawer or for an entry inside a drawer.
				AAFActionManager.getInstance().disablePaletteActions();
				if (item instanceof AbstractGraphicalEditPart) {
					AbstractGraphicalEditPart selectedPart = (AbstractGraphicalEditPart) item;
					if (selectedPart.getModel() instanceof PaletteDrawer) {
						PaletteDrawer drawer = (PaletteDrawer) ((AbstractGraphicalEditPart) item).getModel();
						AAFActionManager.getInstance().enablePaletteCategoryActions(drawer);
					} else if (selectedPart.getModel() instanceof PaletteEntry) {
						AbstractGraphicalEditPart drawerEditPart = (AbstractGraphicalEditPart) item;
						if (drawerEditPart.getParent() != null && drawerEditPart.getParent().getModel() instanceof PaletteDrawer) {
							PaletteDrawer drawer = (PaletteDrawer) ((AbstractGraphicalEditPart) drawerEditPart.getParent()).getModel();
							AAFActionManager.getInstance().enablePaletteComponentActions(drawerEditPart, drawer);
						}
					}
				}
			}
		});

		TransferDropTargetListener[] dropListeners = CatalogUtil.getInstance().getDropListeners();
		for (int lcv = 0; lcv < dropListeners.length; lcv++) {
			s_viewer.addDropTargetListener(dropListeners[lcv]);
		}

		// The palette is populated before the registry listener is added.
		initialize();

		/**
		 * EXTENSION POINT LISTENER REG
		 */		
		IExtensionRegistry reg = Platform.getExtensionRegistry();		
		reg.addRegistryChangeListener(_regListener, REGISTRY_NAMESPACE);
		return s_viewer.getControl();
	}

	/**
	 * Puts components into the palette
	 * 
	 * @param name
	 *            The filter applied to the component names
	 */
	public static void populatePalette(String name) {

		if (name != null && name.length() != 0) {
			name = name.toLowerCase();
		}

		clearPalette();
		ServerType serverType = AAFPlugin.getEditModeController().getServerType();

		if (regInfo.state < 1) {
			regInfo.buildRegisteredPaletteNames();
		}

		boolean isCompPalette = false;
		// A palette mixes in registered components only when a server type is known and the
		// registry defines a palette with this name.
		if (serverType != null && regInfo.getRegisteredPalettes().containsKey(getCurrentPalette()) ) {
			isCompPalette = true;
		}

		// The preconfigured palette shows registered components only. The other registered
		// palettes also show the user components of the model.
		boolean preconfPal = PRECONF_PALETTE.equals(getCurrentPalette());

		int size;
		Set cats = new HashSet();
		// For registered palettes, the drawer list is the union of registered categories and model
		// categories. Otherwise it is the model's categories alone.
		if (isCompPalette) {    			 			
			cats = getCategoryNames(preconfPal);
			addRegisteredComponents();
			size = cats.size();
		} else {
			size = s_paletteModel.getCategoryNames().size();
		}

		/**
		 * Build palette
		 */ 
		for (int i = 0; i < size; i++) {		

			String catName;
			List preconfComps = new ArrayList();
			List comps = new ArrayList();
			if (isCompPalette) {					
				// Drawer order follows the set's iteration order, and the array is rebuilt on each
				// pass.
				catName  = (String) cats.toArray()[i];				
				// Linear scan of the component-to-category map, collecting the ids of registered
				// components in this category.
				for (Iterator it = s_registeredComps.keySet().iterator(); it.hasNext();) {
					ComponentData cd = (ComponentData) it.next();
					if ((((String) s_registeredComps.get(cd)).equals(catName))) {
						preconfComps.add(cd.getId());						
					}
				}

				if (!preconfPal) { // has comps
					comps = s_paletteModel.getComponentIds(catName);
				}
			} else {
				catName = (String) s_paletteModel.getCategoryNames().get(i);
				comps = s_paletteModel.getComponentIds(catName);
			}

			// Both lists are ordered by id, so registered entries come first, each group in
			// ascending id order.
			Collections.sort(preconfComps);
			Collections.sort(comps);	

			createDrawer(catName, preconfComps, comps, name);
		}

		colorDrawers();
		s_viewer.getContents().refresh();		
	}


	/**
	 * clears all the components from all the categories in the palette viewer
	 * such that the palette is empty
	 */
	public static void clearPalette() {

		List list = new ArrayList();
		s_paletteRoot.setChildren(list);
	}

	/**
	 * If there already exists a drawer with the given name, it returns it.
	 * Otherwise, it creates a new category drawer and returns it.
	 * 
	 * @param name
	 *            The name of the category
	 */
	protected static PaletteDrawer createDrawer(String name) {
		PaletteDrawer ret = null;

		// see if column already exist
		ret = getDrawer(name);

		// otherwise create a new column
		if (ret == null) {
			ret = new PaletteDrawer(name);
			ret.setId(name);
			s_paletteRoot.add(ret);
		}
		colorDrawers();
		return ret;
	}

	/**
	 * Creates a new drawer with the given name with the given components, in
	 * the given filter
	 * 
	 * @param name
	 *            The name of the category
	 * @param preconfComps
	 *            the list of registered component ids in the category
	 * @param comps
	 *            the list of components in the category
	 * @param filter
	 *            the filter for the components. From Component tab.
	 */
	protected static void createDrawer(String name, List preconfComps, List comps, String filter) {
		PaletteDrawer drawer = createDrawer(name);
		int size = preconfComps.size() + comps.size();
		for (int i = 0; i < size; i++) {

			Iterator it = s_registeredComps.keySet().iterator();
			ComponentData data = null;

			// Indexes below preconfComps.size() are registered components. The rest index into
			// comps. For 2 registered and 3 user ids, i = 3 reads comps.get(1).
			if (i < preconfComps.size()) {
				// this component is preconf
				String objId = (String) preconfComps.get(i);
				if (getCurrentPalette() != null) {
					while (it.hasNext()) {
						data = (ComponentData) it.next();
						if (data.getId().equals(objId)) {
							break;
						}
					}
				}
			} else {
				// this is a user component
				String objId = (String) comps.get(i - preconfComps.size());
				data = s_paletteModel.getComponentData(objId);
			}
			ServerType compType = data.getServerType();

			// check if home server and transformer are compatable. only portal
			// types are compatable
			ServerType homeServer = AAFPlugin.getEditModeController().getServerType();			
			// Any server-type mismatch raises the flag that importPalette reports once loading is
			// done. The flag is reset by each loadPalette.
			if (!homeServer.equals(compType)) {
				if (homeServer == ServerType.PORTAL && compType == ServerType.PORTAL) {
					// nothing otherwise set warning flag
				} else {
					// set warning flag so we can alert them upon completion of
					// palette loading
					s_incompatibleComponentsFlag = true;
				}
			}
			boolean include = true;

			// apply filter
			if (compType == ServerType.PORTAL) {
				if (homeServer == ServerType.PORTAL) {
					include = true;
				} else {
					include = false;
				}
			}

			// The filter is already lowercased and is applied as a regular expression to the whole
			// lowercased name. "mail" matches only a name equal to "mail", while ".*mail.*"
			// matches any name containing it.
			if (filter.length() > 0) {
				// filter out
				String compName = new String(NLUtil.getCurrentLanguageValue(data.getNames()));
				if (compName != null && compName.length() != 0) {
					compName = compName.toLowerCase();
				}
				include &= compName.matches(filter);
			}

			if (include ) {

				ImageDescriptor icon = PaletteIconUtil.getComponentIcon(data);

				// Portal components not hosted on the account's home portal get an overlay and are
				// marked unavailable on the home server.
				if (data.getServerType() == ServerType.PORTAL) {
					if (!isHomePortalComponent(data)) {
						ImageDescriptor overlay = AAFPlugin.getImageDescriptor("resources/overlay.gif");
						icon = new OverlayImage(icon, overlay, new Point(16,16), OverlayImage.OVERLAY_IMAGE_BOTTOM_LEFT);
						data.setIsAvailableOnHomeServer(false);
					}
				}

				// Registered components shown outside the preconfigured palette get a padlock
				// overlay.
				if(data.getServerType() == ServerType.REGISTERED && !s_currentPalette.equals(PRECONF_PALETTE) ){
					ImageDescriptor overlay = AAFPlugin.getImageDescriptor("resources/padlock.png");
					icon = new OverlayImage(icon, overlay, new Point(16,16), OverlayImage.OVERLAY_IMAGE_BOTTOM_RIGHT);
				}

				PaletteTemplateEntry entry = new PaletteTemplateEntry(NLUtil.getCurrentLanguageValue(data.getNames()), NLUtil.getCurrentLanguageValue(data.getDescriptions()), data, icon, icon);
				entry.setId(data.getId());

				// If the icon cannot be loaded, the entry is re-created with the default icon so
				// the component still appears.
				try {
					drawer.add(entry);
				}
				catch (SWTException e) {
					// couldn't load icon
					logger.log(Level.WARNING, NLS.bind(Messages.PaletteContents_ProblemWithImage, NLUtil.getCurrentLanguageValue(data.getNames())), e);

					ImageDescriptor defIcon = AAFPlugin.getImageDescriptor("resources/defaultview_misc.gif");
					entry = new PaletteTemplateEntry(NLUtil.getCurrentLanguageValue(data.getNames()), NLUtil.getCurrentLanguageValue(data.getDescriptions()), data, defIcon, defIcon);
					drawer.add(entry);
				}
			}
		}
	}

	/**
	 * True only when the component has a portal URL and the current account's "server" property
	 * equals it, ignoring case.
	 */
	private static boolean isHomePortalComponent(ComponentData data) {
		String portalURL = data.getComponentUrl("com.ibm.rcp.aaf.portalUrl"); //$NON-NLS-1$
		if (portalURL == null) {
			return false;
		}

		AccountsManager accountsManager = AccountsManagerFactory.getAccountsManager();
		if (accountsManager == null) {
			return false;
		}

		Account server = accountsManager.getAccountByName(AAFPlugin.getAccountName());
		if (server != null) {
			String homeServerName = server.getProperty(SERVER_PROPERTY);
			if (homeServerName != null && homeServerName.equalsIgnoreCase(portalURL)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Deletes the selected category
	 * 
	 * @return boolean of whether or not the deletion was successful
	 */
	public static boolean deleteSelectedCategory() {
		List selectedParts = s_viewer.getSelectedEditParts();
		PaletteDrawer drawer = null;
		for (Iterator iter = selectedParts.iterator(); iter.hasNext();) {
			EditPart comp = (EditPart) iter.next();
			if (comp.getModel() instanceof PaletteDrawer) {
				drawer = (PaletteDrawer) comp.getModel();
				break;
			}
		}
		// block deletion of registered categories
		if (s_registeredCategories.contains(drawer.getLabel())) {
			return false;
		}
		deleteCategory(drawer);
		return true;
	}

	/**
	 * Deletes the given category after asking the user for confirmation
	 * 
	 * @param drawer
	 *            The category that was selected when "Delete Category" was
	 *            chosen
	 */
	public static void deleteCategory(PaletteDrawer drawer) {

		/*
		 * Ask the user if they really want to delete the category 
		 */ 
		String[] labels = new String[] { Messages.PaletteContents_Yes, Messages.PaletteContents_No };
		// Button indexes follow the labels array, Yes = 0 and No = 1, with No as the default.
		MessageDialog alert = new MessageDialog(s_viewer.getControl().getShell(), Messages.PaletteContents_DeleteCategory, null, NLS.bind(Messages.PaletteContents_DoYouWishToDeleteCategory, drawer.getLabel()), MessageDialog.QUESTION, labels, NO);
		// The fly-out auto-close listener is disabled while a modal dialog is open and re-enabled
		// after it closes. The same pattern is used around every dialog in this class.
		AutoCloseFlyOutListener.s_enabled = false;
		int choice = alert.open();
		AutoCloseFlyOutListener.s_enabled = true;
		if (choice == YES) {
			s_paletteRoot.remove(drawer);
			s_paletteModel.deleteCategory(drawer.getLabel());
		}
	}

	/**
	 * Adds a category. Creates a new category drawer in the palette with a
	 * default name and puts the editor in "edit" mode. Make sure the drawer is
	 * in view.
	 * 
	 * @return true
	 */
	public static boolean addCategory() {

		// create a new category in the palette
		String name = Messages.PaletteContents_DefaultCategoryName;
		// check if category exists
		int id = 1;
		// The model's addCategory returns false for an existing name, so this tries "Name",
		// "Name(1)", "Name(2)" and so on. The first free name is already in the model when the
		// loop ends.
		while (s_registeredCategories.contains(name) || !s_paletteModel.addCategory(name)) {
			name = Messages.PaletteContents_DefaultCategoryName + "(" + id + ")";
			id++;
		}
		return addCategory(name, false);

	}

	/**
	 * Adds a category with the given name and creates a new drawer with it
	 * 
	 * @param name
	 *            The category name
	 * @param modelOnly
	 *            tells whether the category is only added to the model or
	 *            the user is allowed to edit its name
	 * @return whether or not the category was added
	 */
	public static boolean addCategory(String name, boolean modelOnly) {

		// create a new Drawer in the palette with whatever name was typed in
		PaletteDrawer drawer = createDrawer(name);

		// get the graphical part of the drawer and make sure it is in view
		AbstractGraphicalEditPart part = (AbstractGraphicalEditPart) ((EditPart) s_viewer.getEditPartRegistry().get(drawer));
		Rectangle rectangle = getDrawerBounds(part);

		s_viewer.deselectAll();
		s_viewer.setFocus(part);

		// create the edit box which permits editing of the name
		if (modelOnly) {
			s_paletteModel.addCategory(name);
		} else {
			editCategory(drawer, rectangle);
		}
		return true;
	}

	/**
	 * Opens a dialog box which permits the editing of category names. The
	 * default is overwritten by what the user inputs.
	 * 
	 * @return whether or not a new category was created
	 */
	public static boolean addCategoryFromDialog() {

		// show dialog box asking for name for new category
		InputDialog dialog = new InputDialog(s_viewer.getControl().getShell(), Messages.PaletteContents_AddCategory, Messages.PaletteContents_EnterNameNewCategory, "", null); //$NON-NLS-1$
		AutoCloseFlyOutListener.s_enabled = false;
		int returnCode = dialog.open();
		AutoCloseFlyOutListener.s_enabled = true;
		if (returnCode == InputDialog.OK) {

			// get the new name
			String name = dialog.getValue().trim();

			if (!name.equalsIgnoreCase("")) { //$NON-NLS-1$
				boolean createdDrawer = true;
				if (s_registeredCategories.contains(name)) {
					createdDrawer = false;
				} else {
					// add the category to the palette
					createdDrawer = s_paletteModel.addCategory(name);
				}

				if (createdDrawer) {
					// create a new Drawer in the palette with whatever name was
					// typed in
					createDrawer(name);
					return true;
				} else {
					// notify user
					AutoCloseFlyOutListener.s_enabled = false;
					MessageDialog.openError(s_viewer.getControl().getShell(), Messages.PaletteContents_DuplicateCategory, "\"" + name + "\" " + LogMessages.err_PaletteContents_CategoryAlreadyExists); //$NON-NLS-1$ //$NON-NLS-2$
					AutoCloseFlyOutListener.s_enabled = true;
				}

			} else {
				// Category name must be non-null
				AutoCloseFlyOutListener.s_enabled = false;
				MessageDialog.openError(s_viewer.getControl().getShell(), LogMessages.err_PaletteContents_InvalidName, LogMessages.err_PaletteContents_InvalidCategoryName);
				AutoCloseFlyOutListener.s_enabled = true;
			}
		}

		return false;
	}

	/**
	 * Renames a category in the category model to the new name given
	 * 
	 * @param drawer
	 *            The category drawer that the category renaming is coming from
	 * @param newName
	 *            The new name for the category
	 */
	public static void renameCategory(PaletteDrawer drawer, String newName) {
		// The flag stays set until the calling edit-box listener clears it. The error dialog below
		// takes focus from the edit box and fires focusLost again, and the flag makes that second
		// event do nothing.
		s_renamingCategory = true;
		String name = newName.trim();

		if (name.length() == 0)
			return;

		// The comparison ignores case, so changing only the letter case of a name is ignored.
		if (name.equalsIgnoreCase(drawer.getLabel())) {
			return;
		}

		boolean renamed = false;
		// check if a category of the same name already exists
		String newname = name;
		if (s_registeredCategories.contains(newname)) {
			renamed = false;
		} else {
			if (s_paletteModel.containsCategory(newname)) { 
				renamed = false;
			} else {
				// User categories are renamed in the model. Registered categories are renamed only
				// in the in-memory set, and the next palette load restores the registered name.
				if (!s_registeredCategories.contains(drawer.getLabel())) {
					renamed = s_paletteModel.renameCategory(drawer.getLabel(), newname);
				} else {
					// if rename of registered category, allow it
					s_registeredCategories.remove(drawer.getLabel());
					s_registeredCategories.add(newname);
					renamed = true;
				}
			}
		}

		// if a category of the same name already exists, show a warning
		if (renamed) {
			drawer.setId(newname);
			drawer.setLabel(newname);
		} else {
			AutoCloseFlyOutListener.s_enabled = false;
			MessageDialog.openError(s_viewer.getControl().getShell(), Messages.PaletteContents_DuplicateCategory, LogMessages.err_PaletteContents_CategoryAlreadyExists + ": " + newname);
			AutoCloseFlyOutListener.s_enabled = true;
		}
	}

	/**
	 * Adds a new component to the model of the current palette.
	 * 
	 * @param data
	 *            The Component Data object for the component
	 * @param parentDrawerName
	 *            The Name of the parent category of this component
	 * @return Whether ot not the component was successfully added to the
	 *         palette
	 */
	public static boolean addComponent(ComponentData data, String parentDrawerName) {
		// Registered components are never added to the model. They go straight to the drawer.
		boolean addedComponent = data.isRegistered();
		if (!addedComponent) {
			s_paletteModel.addCategory(parentDrawerName);
			addedComponent = s_paletteModel.addComponent(data, parentDrawerName);
		}

		if (addedComponent) {
			// this is a new component or we just created the component in the
			// clipboard, so add it to the categories
			for (Iterator iter = s_paletteRoot.getChildren().iterator(); iter.hasNext();) {
				PaletteDrawer child = (PaletteDrawer) iter.next();
				// Drawers are matched by id, ignoring case. The method returns false when no
				// drawer matches, or when the component is a portal component on a non-portal home
				// server.
				if (child.getId().equalsIgnoreCase(parentDrawerName)) {
					// we found the right drawer

					// if this is a new component then we need to add it
					// if we created it in the clipboard we need to add it
					List entries = child.getChildren();
					int locToInsert = 0;
					// Finds the index of the first entry whose id sorts after the new one. For ids
					// a, c, d, inserting b gives 1.
					for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
						Object obj = iterator.next();
						if (obj instanceof PaletteEntry) {
							PaletteEntry currentEntry = (PaletteEntry) obj;
							if (currentEntry.getId().compareTo(data.getId()) > 0) {
								break;
							}
						}
						
							locToInsert++;
						
					}

					// If we created the component from a preconfigured component, then
					// only look at those that are compatible with this server type
					ServerType type = data.getServerType();
					ServerType home = AAFPlugin.getEditModeController().getServerType();
					boolean isValid = true;
					// Portal components are valid only on a portal home server. Every other type
					// is valid.
					if (type == ServerType.PORTAL) {
						isValid &= (home == ServerType.PORTAL);
					}
					if (type == ServerType.REGISTERED) {
						isValid = true;
					}

					if (isValid) {
						// build the info and put it in the palette at the proper sorted place
						ImageDescriptor icon = PaletteIconUtil.getComponentIcon(data);
						PaletteTemplateEntry entry = new PaletteTemplateEntry(NLUtil.getCurrentLanguageValue(data.getNames()), NLUtil.getCurrentLanguageValue(data.getDescriptions()), data, icon, icon);
						entry.setId(data.getId());
						child.add(locToInsert, entry);

						setFocusOnComponent(data, parentDrawerName);
						return true;
					}
				}
			}

			return false;
		} else {
			// duplicate component exists in the palette model
			// alert the user that they cant paste their copied component if the
			// component with that name already exists in the palette model
			AutoCloseFlyOutListener.s_enabled = false;
			// Reached when the model refuses the component because one with that name already
			// exists.
			MessageDialog.openInformation(s_viewer.getControl().getShell(), Messages.PaletteContents_DuplicateComponent, "\"" + NLUtil.getCurrentLanguageValue(data.getNames()) + "\" " + Messages.PaletteContents_ComponentAlreadyExistsWithThisName);
			AutoCloseFlyOutListener.s_enabled = true;
		}
		return false;
	}

	/**
	 * Sets focus on the given component.
	 * 
	 * @param data
	 *            The Component Data object for the component
	 * @param parentDrawerName
	 *            The Name of the parent category of this component
	 */
	private static void setFocusOnComponent(ComponentData data, String parentDrawerName) {

		/*------ Set focus on the component just added and expand the drawer
		 -----*/
		// get components from viewer, as long as the first element is not null
		// and the size > 0
		List children = s_viewer.getRootEditPart().getChildren();
		// Assumes the model children of a drawer and its edit-part children have the same order,
		// so index j selects the matching edit part.
		if (children != null && children.size() > 0 && children.get(0) instanceof SliderPaletteEditPart) {
			SliderPaletteEditPart sliderPaletteEditPart = (SliderPaletteEditPart) children.get(0);
			if (sliderPaletteEditPart.getChildren() != null) {
				for (int i = 0; i < sliderPaletteEditPart.getChildren().size(); i++) {
					// make sure that the object is not null and instance of
					// edit part
					if (sliderPaletteEditPart.getChildren().get(i) != null && sliderPaletteEditPart.getChildren().get(i) instanceof DrawerEditPart) {
						DrawerEditPart drawerEditPart = (DrawerEditPart) sliderPaletteEditPart.getChildren().get(i);
						if (drawerEditPart.getModel() != null && drawerEditPart.getModel() instanceof PaletteDrawer) {
							//get drawer to find parent drawer of the component
							PaletteDrawer model = (PaletteDrawer) drawerEditPart.getModel();
							//If the labels are same, means that we have found the correct matching drawer
							if (model.getLabel().equals(parentDrawerName)) {
								//get the children of the drawer
								List drawerChildrenList = model.getChildren();
								for (int j = 0; j < drawerChildrenList.size(); j++) {
									// make sure that the object is not null and instance of
									// parameter entry
									if (drawerChildrenList.get(j) != null && drawerChildrenList.get(j) instanceof PaletteEntry) {
										// get the palette entry
										PaletteEntry entry = (PaletteEntry) drawerChildrenList.get(j);
										if (entry != null && entry.getId().equals(data.getId())) {
											//if component found, then 
											// expand and select it
											drawerEditPart.setExpanded(true);
											s_viewer.select((EditPart) drawerEditPart.getChildren().get(j));
											return;
										}
									}
								}
							}
						}
					}
				}
				return;
			}
		}
	}

	/**
	 * Moves the given component into another category of the palette.
	 * 
	 * @param data
	 *            The Component Data object for the component
	 * @param parentCategory
	 *            The Name of the target category of this component
	 */
	public static void moveCurrentComponent(ComponentData data, String parentCategory) {

		// The entry is removed from its drawer and its model category before addComponent
		// re-inserts it into the target drawer in sorted position.
		PaletteTemplateEntry entry = getPaletteTemplateEntry(data.getId());

		PaletteDrawer parent = (PaletteDrawer) entry.getParent();
		parent.remove(entry);
		s_paletteModel.removeComponent(parent.getLabel(), entry.getId());

		addComponent(data, parentCategory);
		s_paletteModel.addComponent(data, parentCategory);
	}

	/**
	 * Finds the template entry in the viewer with the given component id.
	 * 
	 * @param dataId
	 *            the data id of the component
	 * @return The PaletteTemplateEntry with the given id, or null if it is
	 *         not contained in the viewer
	 */
	private static PaletteTemplateEntry getPaletteTemplateEntry(String dataId) {
		// get components from viewer
		SliderPaletteEditPart sliderPaletteEditPart = (SliderPaletteEditPart) s_viewer.getContents();
		List drawerList = sliderPaletteEditPart.getModelChildren();
		for (int i = 0; i < drawerList.size(); i++) {
			// get each drawer
			PaletteDrawer palleteDrawer = (PaletteDrawer) drawerList.get(i);
			List drawerChildrenList = palleteDrawer.getChildren();
			for (int j = 0; j < drawerChildrenList.size(); j++) {
				PaletteTemplateEntry entry = (PaletteTemplateEntry) drawerChildrenList.get(j);
				if (entry.getId().equals(dataId)) {
					//if the id of the component found matches the data ID
					//then return the component.
					return entry;
				}
			}
		}
		return null;
	}

	/**
	 * Updates the given component in the palette model with the new given value
	 * 
	 * @param compData
	 *            The component data object representing the new params with
	 *            which to update the component data
	 */
	public static void updateComponent(ComponentData compData) {
		// The component is removed and re-added within its own category. The label, description
		// and template shown are then taken from the selected entry.
		String originalParentCategoryName = s_paletteModel.getCategoryNameForComponent(compData);

		s_paletteModel.removeComponent(originalParentCategoryName, compData.getId());
		s_paletteModel.addComponent(compData, originalParentCategoryName);
		updateComponentUI(compData);
	}

	/**
	 * Updates the given component in the palette with the new given value
	 * 
	 * @param compData
	 *            The component data object representing the new params with
	 *            which to update the component data
	 */
	private static void updateComponentUI(ComponentData compData) {

		// get components from viewer
		List selectedList = s_viewer.getSelectedEditParts();
		EditPart selectedPart = null;
		// get the selected part
		for (Iterator iter = selectedList.iterator(); iter.hasNext();) {
			EditPart item = (EditPart) iter.next();
			if (item.getModel() instanceof PaletteTemplateEntry) {
				selectedPart = item;
				break;
			}
		}
		PaletteTemplateEntry templateEntry = null;
		templateEntry = (PaletteTemplateEntry) selectedPart.getModel();

		templateEntry.setLabel(NLUtil.getCurrentLanguageValue(compData.getNames()));
		templateEntry.setDescription(NLUtil.getCurrentLanguageValue(compData.getDescriptions()));
		templateEntry.setTemplate(compData);

	}

	/**
	 * Replaces all instances of a component with another one in the palette
	 * 
	 * @param oldDataId
	 *            The Component Data id of the old component
	 * @param compData
	 *            The new Component data to replace the old component
	 */
	public static void replaceComponent(String oldDataId, ComponentData compData) {
		String categoryName = s_paletteModel.getCategoryNameForComponent(oldDataId);

		PaletteDrawer drawer = getDrawer(categoryName);

		if (drawer != null) {
			List children = drawer.getChildren();
			for (Iterator iter = children.iterator(); iter.hasNext();) {
				// Every entry in that category's drawer whose id equals the old id, ignoring case,
				// is switched to the new data and id.
				PaletteTemplateEntry entry = (PaletteTemplateEntry) iter.next();

				if (entry.getId().equalsIgnoreCase(oldDataId)) {
					entry.setType(compData);
					entry.setId(compData.getId());
					entry.setTemplate(compData);
				}
			}
		}

		s_paletteModel.removeComponent(categoryName, oldDataId);
		s_paletteModel.addComponent(compData, categoryName);
	}

	/**
	 * Deletes the given component in the palette unless the user chooses to
	 * cancel the deletion
	 * 
	 * @param drawer
	 *            The category drawer which the entry belongs to
	 * @param selectedEntry
	 *            The entry selected to have the deletion made to it
	 * @return false if the component is registered, true otherwise
	 */
	public static boolean removeComponent(PaletteDrawer drawer, PaletteTemplateEntry selectedEntry) {
		String parsedMessage = selectedEntry.getLabel() + "\n\n"; //$NON-NLS-1$
		// double-check deletion
		String message = parsedMessage + Messages.NavComposite_ConfirmDeleteOfComponent;

		// remember the current category so it can be selected again afterwards
		EditPart selectedCategory = PaletteContents.getCurrentCategory();

		ComponentData data = (ComponentData) selectedEntry.getTemplate();
		// Registered components cannot be deleted, and no confirmation dialog is shown for them.
		if (data.isRegistered()) {
			return false;
		}

		String[] labels = new String[] { Messages.PaletteContents_Yes, Messages.PaletteContents_No };
		MessageDialog alert = new MessageDialog(s_viewer.getControl().getShell(), Messages.PaletteContents_DeleteComponent, null, message, MessageDialog.QUESTION, labels, NO);
		AutoCloseFlyOutListener.s_enabled = false;
		int choice = alert.open();
		AutoCloseFlyOutListener.s_enabled = true;
		if (choice == YES) {
			drawer.remove(selectedEntry);
			// Toolbox fragments created from this widget are removed as well. The removal is
			// forced.
			Widget [] widgets = PalleteStore.getInstance().getPalleteItems();
			for(int i =0; i< widgets.length;i++){
				if(widgets[i].getID().equals( selectedEntry.getId())){
					RemoveFragmentPlusAction removeAction = new RemoveFragmentPlusAction();
					removeAction.setForceRemove(true);
					removeAction.setFragmentList(PalleteStore.getInstance().getItemsByWidgetId(widgets[i].getWidgetConfigurationId()));
					removeAction.run(null);
				}
			}
			s_paletteModel.removeComponent(drawer.getLabel(), selectedEntry.getId());

			// drop an emptied registered category from the model
			if (s_paletteModel.getComponentIds(drawer.getLabel()).size() == 0) {
				if (s_registeredCategories.contains(drawer.getLabel())) {
					s_paletteModel.deleteCategory(drawer.getLabel());
				}
			}

			// set focus on drawer where the component was deleted
			s_viewer.select(selectedCategory);
		} else {
			// The return value is true for a cancelled deletion as well. Only registered
			// components return false.
			return true;
		}
		return true;
	}

	/**
	 * Opens an edit box which permits editing of the component name
	 */
	public static void renameComponent() {

		// get components from viewer
		List selectedList = s_viewer.getSelectedEditParts();
		EditPart selectedPart = null;
		// get the selected part
		for (Iterator iter = selectedList.iterator(); iter.hasNext();) {
			EditPart item = (EditPart) iter.next();
			if (item.getModel() instanceof PaletteTemplateEntry) {
				selectedPart = item;
				break;
			}
		}
		// cast the part to graphicalpart to get its figure
		AbstractGraphicalEditPart graph = (AbstractGraphicalEditPart) selectedPart;

		final Text s_editText = new Text(s_viewer.getControl().getParent(), SWT.BORDER);
		Rectangle viewerRect = graph.getParent().getViewer().getControl().getBounds();

		// The edit box covers the entry's figure, offset by the viewer control's position. On Mac
		// it is 8 pixels taller.
		Rectangle rectBox = new Rectangle(graph.getFigure().getBounds().x + viewerRect.x, graph.getFigure().getBounds().y + viewerRect.y, graph.getFigure().getBounds().width, graph.getFigure().getBounds().height + (AAFPlugin.isMac ? 8 : 0));

		final PaletteTemplateEntry entry = (PaletteTemplateEntry) selectedPart.getModel();
		String name = entry.getLabel();

		s_editText.setBounds(rectBox);
		s_editText.moveAbove(s_viewer.getControl());
		s_editText.setText(name);
		s_editText.setFocus();
		s_editText.selectAll();
		s_editText.redraw();

		// create selection listener
		s_editText.addSelectionListener(new SelectionListener() {

			// Enter and focus loss both commit the typed text to the entry and the model, then
			// dispose the box.
			public void widgetDefaultSelected(SelectionEvent event) {
				entry.setLabel(s_editText.getText());
				s_paletteModel.renameComponent(entry.getId(), s_editText.getText());
				s_editText.dispose();
			}

			public void widgetSelected(SelectionEvent event) {
			}
		});

		// create focus listener
		s_editText.addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent event) {
			}

			public void focusLost(FocusEvent event) {
				entry.setLabel(s_editText.getText());
				s_paletteModel.renameComponent(entry.getId(), s_editText.getText());
				s_editText.dispose();
			}
		});

	}

	/**
	 * Removes a component entry from the model and the palette in a cut
	 * operation.
	 * 
	 * @param drawer
	 *            The category drawer the entry belongs to
	 * @param selectedEntry
	 *            The entry that is to be cut
	 */
	public static void cutComponent(PaletteDrawer drawer, PaletteEntry selectedEntry) {

		// save these for the construct below
		EditPart selectedCategory = getCurrentCategory();

		s_paletteModel.removeComponent(drawer.getLabel(), selectedEntry.getId());
		drawer.remove(selectedEntry);

		// set focus on drawer where the component was deleted
		s_viewer.select(selectedCategory);
	}

	/**
	 * Gets the composite which contains all the category names, sorted
	 * alphabetically with registered components at the beginning
	 * 
	 * @return The composite of category names
	 */
	public static String[] getCategories() {
		// Registered categories come first in sorted order, followed by the remaining model
		// categories. For registered {A, B} and model [B, X], the result is [A, B, X].
		List catNames = s_paletteModel.getCategoryNames();

		catNames.removeAll(s_registeredCategories);
		catNames.addAll(0, s_registeredCategories);

		return (String[]) catNames.toArray(new String[0]);
	}

	/**
	 * Gets the component from the model with the given ID
	 * 
	 * @param objID
	 *            The id of the component to get
	 * @return The Component Data object
	 */
	public static ComponentData getComponent(String objID) {

		return s_paletteModel.getComponentData(objID);
	}

	/**
	 * Verifies that the drag and drop operation is valid and moves the
	 * component in the model. If access to delete the categories and
	 * components is not allowed then the task cancels
	 * 
	 * @param compData
	 *            The data object representing the component object to be moved
	 * @param source
	 *            The source drawer where the drag event originated
	 * @param target
	 *            The target drawer for the dropping of the dragged item(s)
	 */
	public static boolean checkDragAndDrop(ComponentData compData, PaletteDrawer source, PaletteDrawer target) {

		// Registered components cannot be dragged. A move also needs the component manager to
		// allow deleting both the target category and the component.
		if (compData.isRegistered()) {
			return false;
		}
		IEditModeController editModeController = AAFPlugin.getEditModeController();
		if (editModeController.getComponentManager().paletteCanDeleteCategory(target) && editModeController.getComponentManager().paletteCanDeleteComponent(compData)) {
			if (s_paletteModel.moveComponent(compData.getId(), source.getLabel(), target.getLabel())) {
				// A registered source category left empty by the move is dropped from the model.
				if (s_registeredCategories.contains(source.getLabel())) {
					// if move of registered component, allow it, BUT, only if
					// category is EMPTY
					if (s_paletteModel.getComponentIds(source.getLabel()).size() == 0) {
						s_paletteModel.deleteCategory(source.getLabel());
					}
				}

				return true;
			}
			// namespace conflict presumably
			AutoCloseFlyOutListener.s_enabled = true;
		}
		return false;
	}

	/**
	 * Copies the component given to selected copy
	 * 
	 * @param entry
	 *            The entry to be copied
	 */
	public static void copy(PaletteTemplateEntry entry) {
		s_selectedComponent = ((ComponentData) entry.getTemplate());
	}

	/**
	 * Paste the selected component into a new palette component and add it as a
	 * child of the given drawer
	 * 
	 * @param drawer
	 *            The drawer into which the component was pasted
	 */
	public static boolean paste(PaletteDrawer drawer) {
		if (drawer == null) {
			// don't try to paste something to nowhere
			return false;
		}

		// On the preconfigured palette, pasting is refused while a component is on the clipboard.
		if (s_currentPalette.equals(PRECONF_PALETTE)) {
			if (isCompSelected()) {
				return false;
			}
		}

		if (s_selectedComponent != null) {
			try {
				// Each paste works on a clone, so the copied component can be pasted again. A
				// clone of a registered component becomes LOCAL, which makes addComponent store it
				// in the model.
				ComponentData data = (ComponentData) s_selectedComponent.clone();
				if (data.getServerType().equals(ServerType.REGISTERED)) {
					//Pasting a registered component, so change serverType to LOCAL
					data.setServerType(ServerType.LOCAL);
				}
				addComponent(data, drawer.getLabel());
				return true;
			} catch (CloneNotSupportedException e) {
				MessageDialog.openInformation(AAFWindowAdvisor.s_activeWindow.getShell(), Messages.PaletteContents_ErrorPastingComponent, Messages.PaletteContents_ErrorWhilePasting);
				return false;
			}
		}
		return false;
	}


	/**
	 * Cut a component from the palette entry that has been copied
	 * 
	 * @param selectedEntry
	 *            The PaletteEntry representing ther copied component
	 * @param drawer
	 *            The PaletteDrawer representing the category drawer
	 */
	public static boolean cut(PaletteTemplateEntry selectedEntry, PaletteDrawer drawer) {
		ComponentData data = (ComponentData) selectedEntry.getTemplate();
		if (data.isRegistered()) {
			return false;
		}

		// The component data is taken from the model before cutComponent removes it, so paste can
		// still use it.
		s_selectedComponent = s_paletteModel.getComponentData(selectedEntry.getId());
		s_cutComponent = true;
		cutComponent(drawer, selectedEntry);
		return true;
	}


	public static boolean isCompSelected() {
		if ( s_selectedComponent == null)
			return false;
		else
			return true;
	}
	/**
	 * puts the mouse listener on the category drawer. This mouse listener
	 * permits editing of the category name.
	 * 
	 * @param drawer
	 *            The Palette Category Drawer
	 * @param r
	 *            The rectangle of the drawer
	 */
	public static void editCategory(final PaletteDrawer drawer, Rectangle r) {
		// The Mac adjustment changes the caller's rectangle in place.
		if (AAFPlugin.isMac) {
			r.height += 8;
		}
		String name = drawer.getId();

		final Text s_editText = new Text(s_viewer.getControl().getParent(), SWT.BORDER);
		s_editText.setBounds(r);
		s_editText.moveAbove(s_viewer.getControl());
		s_editText.setText(name);
		s_editText.selectAll();
		s_editText.redraw();
		s_editText.setFocus();
		final EditBoxMouseListener tl = new EditBoxMouseListener();
		s_editText.addSelectionListener(new SelectionListener() {

			// Enter and focus loss both commit through renameCategory. The display-wide mouse
			// filter is removed and the edit box disposed only on the first of the two events.
			public void widgetDefaultSelected(SelectionEvent event) {
				if (!s_renamingCategory) {
					PaletteContents.renameCategory(drawer, s_editText.getText());
					s_renamingCategory = false;
					final Display d = s_editText.getDisplay();
					d.removeFilter(SWT.MouseDown, tl);
					s_editText.dispose();
					colorDrawers();
				}
			}

			public void widgetSelected(SelectionEvent event) {
			}
		});

		s_editText.addFocusListener(new FocusListener() {

			public void focusGained(FocusEvent event) {
			}

			public void focusLost(FocusEvent event) {
				if (!s_renamingCategory) {
					PaletteContents.renameCategory(drawer, s_editText.getText());
					final Display d = s_editText.getDisplay();
					d.removeFilter(SWT.MouseDown, tl);
					s_editText.dispose();
					s_renamingCategory = false;
					colorDrawers();
				}
			}
		});
		// The mouse-down filter sees clicks anywhere on the display while the edit box is open. It
		// is removed when the edit commits.
		final Display d = s_editText.getDisplay();
		d.addFilter(SWT.MouseDown, tl);
	}

	/**
	 * Edit the currently selected category
	 */
	public static void editSelectedCategory() {
		EditPart part = getCurrentCategory();
		PaletteDrawer drawer = null;
		if (part != null) {
			drawer = (PaletteDrawer) part.getModel();
			if (drawer != null)
				editCategory(drawer, getDrawerBounds(getCurrentCategory()));
		}
	}

	/**
	 * Returns an 'EditPart' representing the current category. It is the
	 * selected category, the category of the selected component, or the last
	 * category of the palette.
	 * 
	 * @return The EditPart corresponding to the selected Category
	 */
	public static EditPart getCurrentCategory() {
		for (Iterator iter = s_viewer.getSelectedEditParts().iterator(); iter.hasNext();) {
			EditPart selectedPart = (EditPart) iter.next();
			if (selectedPart.getModel() instanceof PaletteDrawer) {
				return selectedPart;
			} else if (selectedPart.getModel() instanceof PaletteEntry) {
				if (!(selectedPart.getModel() instanceof PaletteRoot)) {
					return selectedPart.getParent();
				}
			}
		}

		// With no selection, the result is the last drawer among the viewer's top-level parts, or
		// null if the last part is not a drawer.
		for (Iterator iter = s_viewer.getContents().getChildren().iterator(); iter.hasNext();) {
			EditPart part = (EditPart) iter.next();
			if (part.getModel() instanceof PaletteDrawer && !iter.hasNext()) {
				return part;
			}
		}
		return null;
	}

	/**
	 * Copies the source palette file bundled with the plug-in to the given
	 * destination. The user is alerted if the copy fails.
	 * 
	 * @param dest
	 *            The name of the destination palette to be created
	 */

	public static void copyFileFromJar(String dest) {
		try {
			InputStream is = null;

			final Bundle bundle = AAFPlugin.getDefault().getBundle();
			final URL url = bundle.getEntry(SOURCE_PALETTE);

			// toFileURL makes the bundled palette template readable as a plain file before it is
			// copied.
			final URL mac_url = FileLocator.toFileURL(url);
			is = mac_url.openStream();

			BufferedInputStream bis = new BufferedInputStream(is);
			File j = new File(dest);
			j.createNewFile();
			FileOutputStream fos = new FileOutputStream(j);
			BufferedOutputStream bos = new BufferedOutputStream(fos);
			while (bis.available() != 0) {
				bos.write(bis.read());
			}
			bos.close();
			bis.close();
			fos.close();
			is.close();

		} catch (IOException io) {

			// We couldn't load the jar
			AutoCloseFlyOutListener.s_enabled = false;
			MessageDialog.openError(s_viewer.getControl().getShell(), Messages.PaletteContents_PaletteError, LogMessages.err_PaletteContents_CopyError);
			AutoCloseFlyOutListener.s_enabled = true;
		}
	}

	/**
	 * Imports a new palette XML file to the new location which is the palette
	 * folder
	 */
	public static void importPalette() {
		FileDialog fd = new FileDialog(s_viewer.getControl().getShell(), SWT.OPEN | SWT.PRIMARY_MODAL);
		fd.setFilterNames(new String[] { Messages.PaletteContents_FilterPalettesXML });
		fd.setFilterExtensions(new String[] { "*.xml" }); //$NON-NLS-1$
		fd.setText(Messages.PaletteContents_ImportPalette);
		String relFilePathName = null;
		String relPathName = null;
		String fName = null;

		// get the filename from the user
		String filePathName = fd.open(); // contains both the a path and the
		// name
		if (filePathName == null) {
			return;
		}

		IPath tempPath = new Path(filePathName);
		fName = tempPath.lastSegment();
		if (!fName.endsWith(".xml")) {
			fName = fName + ".xml";
		}
		relPathName = fName;
		relFilePathName = AAFPlugin.getDefault().getStateLocation().append(PALETTE_DIRECTORY + "/" + relPathName).toOSString();
		boolean inPlace = false;
		File f = null;
		f = new File(relFilePathName);
		inPlace = f.exists();

		// A path is accepted if it exists as given or with ".xml" appended. Otherwise the error is
		// shown and the file dialog reopens.
		if (!new File(filePathName).exists() && !new File(filePathName + ".xml").exists()) {
			MessageDialog.openError(s_viewer.getControl().getShell(), Messages.PaletteContents_InvalidPaletteFile, NLS.bind(Messages.PaletteContents_ErrorLocatingFile, filePathName));
			importPalette();
			return;
		}

		// The text before the first ".xml" is offered as the new name, so "team.xml" gives "team".
		int extIndex = fName.toLowerCase().indexOf(XML_EXT);
		String initialValue = extIndex >= 0 ? fName.substring(0, extIndex) : fName;
		InputDialog fileDialog = new InputDialog(s_viewer.getControl().getShell(), Messages.PaletteContents_PaletteAlreadyExists, Messages.PaletteContents_ConfirmPaletteRename, initialValue, null);

		// Keeps asking until the target name is free in the palette folder. A name without ".xml"
		// gets the suffix added.
		while (inPlace) {
			MessageDialog.openError(s_viewer.getControl().getShell(), Messages.PaletteContents_PaletteAlreadyExists, Messages.PaletteContents_EnterNewNameForPalette);

			int retCode = fileDialog.open();

			if (retCode == InputDialog.CANCEL) {
				return;
			}

			fName = fileDialog.getValue().trim();
			if (!fName.endsWith(".xml")) {
				fName = fName + ".xml";
			}
			relFilePathName = AAFPlugin.getDefault().getStateLocation().append(PALETTE_DIRECTORY + "/" + fName).toOSString();
			f = new File(relFilePathName);
			inPlace = f.exists();
		}

		relFilePathName = AAFPlugin.getDefault().getStateLocation().append(PALETTE_DIRECTORY + "/" + fName).toOSString();

		copyFile(filePathName, relFilePathName);
		if (!new File(relFilePathName).isFile()) {
			return;
		}
		fName = fName.substring(0, fName.indexOf(".xml"));

		if (loadPalette(fName)) {
			PaletteComposite.updatePaletteCombo(fName);
			if (s_incompatibleComponentsFlag) {
				//Alert the user that some components have been removed as they do not work with the current server type
				MessageDialog.openWarning(s_viewer.getControl().getShell(), Messages.PaletteContents_IncompatableComponentTypes, LogMessages.warn_PaletteContents_UnsuitableComponents);
				s_incompatibleComponentsFlag = false;
			}
		} 
		else {
			// If the imported file cannot be loaded as a palette, the copy in the palette folder
			// is deleted.
			f.delete();    			
		}
		

	}

	/**
	 * export the palette given as a parameter to a file that is to be chosen
	 * via a dialog box
	 * 
	 * @param name
	 *            The palette name to be exported
	 */
	public static void exportPalette(String name) {
		// create dialog to get filename

		ExportDialog ed = new ExportDialog(s_viewer.getControl().getShell());
		String [] files =  {".xml"};
		ed.setFilterExtensions(files);       
		String[] filterNames = {Messages.PaletteContents_FilterPalettesXML};
		ed.setFilterNames(filterNames);
		String[] namesFilters = {"*.xml"}; //$NON-NLS-1$
		ed.setFilterExtensions(namesFilters);
		String defName = name + ".xml"; //$NON-NLS-1$
		ed.setDefaultFileName(defName);

		// Exports by copying the stored palette file to the chosen path.
		String newName = AAFPlugin.getDefault().getStateLocation().append(PALETTE_DIRECTORY + "/" + name + ".xml").toOSString();

		String Choice = ed.open();
		if (Choice != null) {
			copyFile(newName, Choice);
		}

	}

	/**
	 * Creates a new instance of a Palette Model thatr corresponds to the given
	 * name. If a name for the palette exists, the user will be alerted and
	 * given a change to enter a new name. The user can also elect not to create
	 * the palette
	 */
	public static void createPalette() {
		// show dialog box asking for name for new palette
		InputDialog dialog = new InputDialog(s_viewer.getControl().getShell(), Messages.PaletteContents_CreateNewPalette, Messages.PaletteContents_EnterNameForPalette, Messages.PaletteContents_NewPalette, // initial
				// value
				new IInputValidator() {

					public String isValid(String newText) {
						String txt = newText.trim();
						if (txt.length() == 0 || txt.equalsIgnoreCase("")) { //$NON-NLS-1$ 
							return Messages.PaletteContents_EnterNameForPalette;
						}

						// These characters are rejected because they cannot appear in the
						// palette's file name.
						char[] spChars = { '\\', '/', ':', '*', '?', '\\', '"', '<', '>', '|' };
						for (int i = 0; i < spChars.length; i++) {
							if (txt.indexOf(spChars[i]) != -1) {
								return Messages.PaletteContents_InvalidCharacterEntered;
							}}
						return null;

					}
				});

		int returnCode = dialog.open();
		if (returnCode == InputDialog.CANCEL) {
			return;
		}

		String name = dialog.getValue().trim();
		String filename = AAFPlugin.getDefault().getStateLocation().append(PALETTE_DIRECTORY + "/" + name + ".xml").toOSString();

		File f = null;
		f = new File(filename);

		// Reopens the same dialog until the name does not match an existing palette file or the
		// user cancels.
		while (f.exists()) {
			MessageDialog.openError(s_viewer.getControl().getShell(), Messages.PaletteContents_PaletteAlreadyExists, Messages.PaletteContents_EnterNewNameForPalette);

			returnCode = dialog.open();
			if (returnCode == InputDialog.CANCEL) {
				return;
			}
			name = dialog.getValue().trim();
			filename = AAFPlugin.getDefault().getStateLocation().append(PALETTE_DIRECTORY + "/" + name + ".xml").toOSString();
			f = new File(filename);

		}

		// A new palette starts as a copy of the bundled template with a General category added.
		copyFileFromJar(filename);
		s_currentPalette = name;
		addDefaultCategory(filename);

		loadPalette(name);
		PaletteComposite.updatePaletteCombo(name);
	}


	/**
	 * Creates a new instance of a Palette Model thatr corresponds to the given
	 * name. 
	 * @param paletteName the palette name
	 * @param addDefaultCat whether a general category is added
	 */
	public static void createPalette(String paletteName, boolean addDefaultCat) {

		String filename = ""; //$NON-NLS-1$
		// Only user palettes have a file. For the preconfigured palette, filename stays empty and
		// addDefaultCategory returns early, because loadPalette has already made it current.
		if (!paletteName.equals(PRECONF_PALETTE)) {
			filename = AAFPlugin.getDefault().getStateLocation().append(PALETTE_DIRECTORY + "/" + paletteName + ".xml").toOSString();

			File f = new File(filename);
			if (!f.isFile()) {
				/**
				 * If the file does not exist, we will create it. If the folder called 'palette' does not exist, 
				 * it will create that as well
				 */
				File dir = new File(AAFPlugin.getDefault().getStateLocation().append(PALETTE_DIRECTORY).toOSString());
				dir.mkdir();
				copyFileFromJar(filename);
			}
		}
		// Loading first sets the current palette, which addDefaultCategory checks before it adds
		// the General category to the file.
		loadPalette(paletteName);
		if (addDefaultCat) {
			addDefaultCategory(filename);
		}

		// The palette name is stored only when the settings section is created. After that,
		// loadPalette keeps it up to date.
		s_dlgSettings = AAFPlugin.getDefault().getDialogSettings().getSection(SETTINGS_SECTION);
		if (s_dlgSettings == null) {
			s_dlgSettings = AAFPlugin.getDefault().getDialogSettings().addNewSection(SETTINGS_SECTION);
			s_dlgSettings.put(prefKey_CurrentPalette, paletteName);
		}
		PaletteComposite.updatePaletteCombo(paletteName);
	}


	/**
	 * Deletes the components file given by a name.
	 * 
	 * @param paleteName
	 *            The palette name to be deleted
	 * @return boolean The success of the palette deletion
	 */
	public static boolean deletePalette(String paleteName) {

		paleteName = paleteName.trim();

		// delete from preference default pals if present
		IPreferenceStore pf = AAFPlugin.getDefault().getPreferenceStore();
		// The default-palette preference is rewritten before the count check, so a refused
		// deletion still removes the palette from the defaults. For "a:b:c", deleting "b" stores
		// "a:c".
		String dp = pf.getString(DEFAULT_PALETTES);
		String [] defaultPalettes = dp.split(":");

		String newDefPalPref = "";
		for(int i = 0; i<defaultPalettes.length; i++){
			if (!(defaultPalettes[i].equalsIgnoreCase(paleteName))){
				if(newDefPalPref.length() > 0) {
					newDefPalPref += ":";
				}
				newDefPalPref += defaultPalettes[i];
			}
			else {
				if (logger.isLoggable(Level.FINEST)){
					logger.logp(Level.FINEST, CLASSNAME, "deletePalette", "Deleting default palette " + paleteName);
				}
			}
		}			
		pf.putValue(DEFAULT_PALETTES, newDefPalPref);


		String[] pals = getPaletteNames();
		// At least one palette must remain.
		if (pals.length < 2) {
			MessageDialog.openError(s_viewer.getControl().getShell(), Messages.PaletteContents_CannotDeletePalette, Messages.PaletteContents_MustBeOnePaletteAvailable);
			return false;
		}
		String newPalette = null;
		// When the current palette is deleted, the first other palette in name order is loaded in
		// its place.
		if (paleteName.equalsIgnoreCase(s_currentPalette)) {
			for (int i = 0; i < pals.length; i++) {
				if (!pals[i].equalsIgnoreCase(s_currentPalette)) {
					newPalette = pals[i];
					break;
				}
			}
		}
		else {
			newPalette = s_currentPalette;
		}

		loadPalette(newPalette);

		String filename = AAFPlugin.getDefault().getStateLocation().append(PALETTE_DIRECTORY + "/" + paleteName + ".xml").toOSString();
		File f = new File(filename);
		f.delete();
		PaletteComposite.updatePaletteCombo(newPalette);
		return true;
	}

	/**
	 * Copies one file to another. The user might be alerted if there is an
	 * IOException.
	 * 
	 * @param oldName
	 *            The source file's name
	 * @param newName
	 *            The destination file's name
	 */
	public static void copyFile(String oldName, String newName) {
		InputStream is = null;
		OutputStream os = null;
		try {
			is = new FileInputStream(oldName);
			os = new FileOutputStream(newName);

			int i;
			while ((i = is.read()) != -1) {
				os.write(i);
			}

			is.close();
			os.close();
		} catch (FileNotFoundException fnfe) {
			MessageDialog.openError(s_viewer.getControl().getShell(), Messages.PaletteContents_ErrorAccessingFile, Messages.PaletteContents_ErrorLocatingFile);
		} catch (IOException ioe) {
			// Copies byte by byte. Any failure is reported in a dialog and not rethrown, so
			// callers continue as if the copy succeeded.
			MessageDialog.openError(s_viewer.getControl().getShell(), Messages.PaletteContents_ErrorAccessingFile, Messages.PaletteContents_ErrorWritingToFile);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Adds the component associated with the id given
	 * 
	 * @param id
	 *            The id of the component to be added
	 */
	public static void addComponentToPalette(String id) {

		AddComponentToPaletteJob job = new AddComponentToPaletteJob(id);
		job.schedule();

	}
	/**
	 * Add component UI job
	 */
	private static class AddComponentUIJob extends WorkbenchJob {
		private ComponentData _data;

		public AddComponentUIJob(ComponentData data) {
			super(Messages.PaletteContents_AddComponentJob);
			_data = data;
		}
		public IStatus runInUIThread(IProgressMonitor monitor) {
			// if a category is selected, add it to that category
			// otherwise add it to the last category
			String[] categories = getCategories();
			// By default the component goes into the last category in getCategories order. A
			// selected category is used only if the component manager allows deleting it.
			String parentDrawerName = categories[categories.length - 1];
			
			PaletteDrawer selectedDrawer = getSelectedCategory();
			if (selectedDrawer != null) {
				if (AAFPlugin.getEditModeController().getComponentManager().paletteCanDeleteCategory(selectedDrawer)) {
					parentDrawerName = selectedDrawer.getLabel();
				}
			}
			return addComponent(_data, parentDrawerName) ? Status.OK_STATUS : Status.CANCEL_STATUS;
		}
		
	}

	/**
	 * Add component to palette job
	 */
	private static class AddComponentToPaletteJob extends Job {
		private String _objectId;

		public AddComponentToPaletteJob(String id) {
			super(Messages.PaletteContents_AddComponentJob);
			_objectId = id;
		}

		/**
		 * This runs on a worker thread, so it only prepares the component data. The palette change
		 * is handed to AddComponentUIJob, which runs on the UI thread.
		 */
		protected IStatus run(IProgressMonitor monitor) {
			String catId;
			ComponentManager compManager = new ComponentManager();
			catId = compManager.getEntityIdfromObjId(_objectId);
			ComponentData data = compManager.createComponentData(catId, true);

			AAFPlugin.getEditModeController().getShelfManager().removeDefaultShelfPreferences(data);
			// Shelf wiring is removed from the copy, so the palette component carries no shelf
			// preferences.
			data.getConfigNameValuePairs().remove("com.ibm.rcp.shelfWires"); //$NON-NLS-1$
			updateC2APrefs(data);
			new AddComponentUIJob(data).schedule();
			return Status.OK_STATUS;
		}
		
		/**
		 * Replaces the instance ids in the c2a preferences with the instance
		 * id placeholder and renames the preference keys
		 * 
		 * @param data
		 *            data whose c2a preferences are updated
		 */
		private void updateC2APrefs(ComponentData data) {
			Map oldPrefs = data.getConfigNameValuePairs();
			Map newPrefs = new HashMap();
			for (Iterator it = oldPrefs.keySet().iterator(); it.hasNext();) {
				String prefName = (String) it.next();
				String prefValue = (String) oldPrefs.get(prefName);
				// Only preferences under the dynamic c2a prefix are rewritten. Each value is
				// Base64-decoded, every instance id is replaced with the placeholder, the value is
				// re-encoded, and the key prefix is renamed. With REGEX_ID, id="com.x.y:view1
				// becomes id="__instanceID__.
				if (prefName.startsWith("com.ibm.rcp.dynamic.plugin.xml.c2a")) {
					prefValue = TopologyUtil.decodeB64(prefValue);
					prefValue = prefValue.replaceAll(REGEX_ID, "id=\"__instanceID__");
					prefValue = TopologyUtil.encodeB64(prefValue);
					prefName = prefName.replaceAll("com.ibm.rcp.dynamic.plugin.xml.c2a", "com.ibm.rcp.aaf.c2a");
				}
				newPrefs.put(prefName, prefValue);
			}
			data.setConfigPairs(newPrefs);
		}
		
	}


	/**
	 * Makes the given palette the current palette that is to be used
	 * 
	 * @param name
	 *            The name of the palette
	 * @param oldFilter The old filter. The filter string that should be applied to the palette.
	 * @return Whether or not we were successfully able to change the 'current
	 *         palette' to be the one whose name is given
	 */
	public static boolean changePalette(String name, String oldFilter) {

		if (name == null) {
			return false;
		}

		// The choice is saved in the preference store, which initialize reads on the next start.
		AAFPlugin.getDefault().getPreferenceStore().setValue(prefKey_CurrentPalette, name);
		return loadPalette(name, oldFilter);

	}


	/**
	 * Loads a palettes contents into the palette viewer
	 * 
	 * @param name
	 *            The palette name
	 * @return whether or not the palette could be loaded
	 */
	public static boolean loadPalette(String name) {

		return loadPalette(name, "");
	}

	/**
	 * Loads a palettes contents into the palette viewer
	 * 
	 * @param name
	 *            The palette name
	 * @param filter The filter string that should be applied to the palette.
	 * @return whether or not the palette could be loaded
	 */
	public static boolean loadPalette(String name, String filter) {
		if (name == null) {
			return false;
		}

		// create palette model
		if (!name.equals(PRECONF_PALETTE)) {

			String paths = AAFPlugin.getDefault().getStateLocation().append(PALETTE_DIRECTORY).toOSString();
			String paleteName = paths + '/' + name + ".xml";

			boolean isComDefined = regInfo.getRegisteredPalettes().containsKey(name);
			File f = new File(paleteName);
			if (!f.exists()) {
				// createPalette writes the file before it calls back into loadPalette, so this
				// recursion ends after one level. A registered palette gets no default category.
				createPalette(name, !isComDefined);
			}

			try {
				s_paletteModel = new PaletteModel(paleteName);                	
			}
			catch (Exception e) {
				MessageDialog.openError(s_viewer.getControl().getShell(), Messages.PaletteContents_InvalidPaletteFile, NLS.bind(Messages.PaletteContents_PaletteFileNotValid, name));
				return false;
			}
		}

		// we've just loaded the model, now populate the palette with the
		// contents of the model
		s_currentPalette = name;

		// clear old palette
		s_paletteRoot = new PaletteRoot();
		s_editDomain.setPaletteRoot(s_paletteRoot);
		s_paletteViewerProvider.getEditDomain().setPaletteRoot(s_paletteRoot);

		s_registeredCategories = new TreeSet();
		s_incompatibleComponentsFlag = false;
		populatePalette(filter);

		if (s_dlgSettings == null) {
			s_dlgSettings = AAFPlugin.getDefault().getDialogSettings().addNewSection(SETTINGS_SECTION);
		}
		// Remembers the loaded palette in the dialog settings as well as in the palette combo.
		s_dlgSettings.put(prefKey_CurrentPalette, s_currentPalette);
		colorDrawers();
		PaletteComposite.updatePaletteCombo(s_currentPalette);
		return true;
	}

	/**
	 * SwitchPalette method. Informs the user the palette is read-only and the
	 * palette will switch . If user OK's, alert is turned off, the current
	 * palette is switched.
	 * 
	 * @return boolean if the palette was switched
	 */
	public static boolean switchPalette() {
		String paleteToUse = null;
		boolean create = false;
		//		if we're not on the "user" palette, switch palette
		String[] pals = getPaletteNames();
		// Scans from the end down to index 1, so the first palette is never picked. "My Palette"
		// wins at once. Otherwise the lowest-indexed palette from 1 up that is not the
		// registered-components palette is chosen.
		for (int i = pals.length -1; i > 0; i--) {

			if (pals[i].equalsIgnoreCase(PaletteContentsMessages.PaletteContents_MyPalette)) {
				paleteToUse = pals[i];
				break;
			}
			else if(!pals[i].equalsIgnoreCase(PaletteContentsMessages.PaletteContents_RegisteredComps)){
				paleteToUse = pals[i];
			}
		}
		// With no suitable palette, a "My Palette" is created.
		if (paleteToUse == null) {
			create = true;
			paleteToUse = PaletteContentsMessages.PaletteContents_MyPalette;
		}

		IPreferenceStore pf = AAFPlugin.getDefault().getPreferenceStore();

		int returnCode = IDialogConstants.OK_ID;
		// check if we should display alert
		String prefVal = pf.getString(AUTO_SWITCH_PALETTE);
		// The confirmation is asked only while the preference is "prompt". Otherwise the switch is
		// treated as confirmed.
		if (prefVal.equals("prompt")) { //$NON-NLS-1$
			MessageDialogWithToggle messageDialogWithToggle = MessageDialogWithToggle.openOkCancelConfirm(Display.getCurrent().getActiveShell(),
					Messages.PaletteContents_SwitchingPalette, NLS.bind(Messages.PaletteContents_TheCurrentPaletteIsReadOnly, getCurrentPalette(), paleteToUse),
					Messages.PaletteContents_DoNotShowThisMessageAgain, false, AAFPlugin.getDefault().getPreferenceStore(), AUTO_SWITCH_PALETTE);

			returnCode = messageDialogWithToggle.getReturnCode();
		}

		if (returnCode == IDialogConstants.OK_ID) { 
			if (create) {
				createPalette(paleteToUse, !regInfo.getRegisteredPalettes().containsKey(paleteToUse));
			}
			else {
				changePalette(paleteToUse, "");
			}
			refreshPalette();
			AAFWindowAdvisor.s_underlyingComposite.getPalette().setFlyOutOpen(true);
			return true;
		}
		return false;
	}

	/**
	 * Refreshes the current palette using the same model that has been loaded
	 */
	public static void refreshPalette() {
		populatePalette("");
		colorDrawers();
	}

	/**
	 * Adds the general category to the palette stored in the given file.
	 * 
	 * @param name
	 *            The palette file name
	 */
	private static void addDefaultCategory(String name) {
		if (getCurrentPalette() != null) {
			if (!getCurrentPalette().equals(PRECONF_PALETTE)) {
				try {
					s_paletteModel = new PaletteModel(name);
					s_paletteModel.addCategory(Messages.PaletteXML_General);
				}
				catch (Exception e) {
					MessageDialog.openError(s_viewer.getControl().getShell(), Messages.PaletteContents_InvalidPaletteFile, NLS.bind(Messages.PaletteContents_PaletteFileNotValid, name));
				}
			}
		}
	}


	/**
	 * Retrieves the names of the registered palettes and of the palettes
	 * stored in the palette folder
	 * 
	 * @return The composite of Palette Names
	 */
	public static String[] getPaletteNames() {        
		setRegInfoState(1);

		// read the palettes from the plug-in state directory
		File dir = new File(AAFPlugin.getDefault().getStateLocation().append(PALETTE_DIRECTORY).toOSString());
		if (dir.isDirectory() ) {
			String[] palNames = dir.list();    	

			List allPalNames = new ArrayList();
			// Registered palette names come first. Names from the palette folder follow, with the
			// extension cut at the last dot and duplicates skipped, so "My Palette.xml" gives "My
			// Palette".
			allPalNames.addAll(regInfo.getRegisteredPalettes().keySet());			

			// removed ".xml"
			for (int i = 0; i < palNames.length; i++) {
				palNames[i] = palNames[i].substring(0, palNames[i].lastIndexOf('.'));
				if (!allPalNames.contains(palNames[i])) {
					allPalNames.add(palNames[i]);
				}
			}

			return (String[]) allPalNames.toArray( new String[allPalNames.size()]);
		}
		// Without a palette folder, the result is empty even if registered palettes exist.
		return new String[0];
	}

	/**
	 * Returns the name of the currently selected category
	 * 
	 * @return The name of the category selected
	 */
	public static String getSelectedCategoryName() {
		for (Iterator iter = s_viewer.getSelectedEditParts().iterator(); iter.hasNext();) {
			EditPart selectedPart = (EditPart) iter.next();
			if (selectedPart.getModel() instanceof PaletteDrawer) {
				return ((PaletteDrawer) selectedPart.getModel()).getLabel();
			} else if (selectedPart.getModel() instanceof PaletteEntry) {
				if (!(selectedPart.getModel() instanceof PaletteRoot)) {
					return ((PaletteEntry) selectedPart.getModel()).getParent().getLabel();
				}
			}
		}
		return null;
	}

	/**
	 * Gets the selected category in the palette
	 * 
	 * @return The selected category drawer in the palette
	 */
	public static PaletteDrawer getSelectedCategory() {
		for (Iterator iter = s_viewer.getSelectedEditParts().iterator(); iter.hasNext();) {
			EditPart selectedPart = (EditPart) iter.next();
			if (selectedPart.getModel() instanceof PaletteDrawer) {
				return (PaletteDrawer) selectedPart.getModel();
			} else if (selectedPart.getModel() instanceof PaletteEntry) {
				if (!(selectedPart.getModel() instanceof PaletteRoot)) {
					return (PaletteDrawer) ((PaletteEntry) selectedPart.getModel()).getParent();
				}
			}
		}
		return null;
	}

	/**
	 * Gets the selected component in the palette
	 * 
	 * @return The selected component entry in the palette
	 */
	public static PaletteTemplateEntry getSelectedComponent() {
		for (Iterator iter = s_viewer.getSelectedEditParts().iterator(); iter.hasNext();) {
			EditPart selectedPart = (EditPart) iter.next();
			if (selectedPart.getModel() instanceof PaletteTemplateEntry) {
				return ((PaletteTemplateEntry) selectedPart.getModel());
			}
		}
		return null;
	}

	/**
	 * Gets the name of the current palette selected in the viewer
	 * 
	 * @return The name of the palette
	 */
	public static String getCurrentPalette() {
		return s_currentPalette;
	}

	/**
	 * Gets the absolute pathname of the file containing the user's configured
	 * palette
	 * 
	 * @return The absolute pathname of the palette
	 */
	public static String getCAEPaletteName() {
		String palettes_path = AAFPlugin.getDefault().getStateLocation().append(PALETTE_DIRECTORY).toOSString();
		String paletteFullName = AAFPlugin.getDefault().getStateLocation().append(PALETTE_DIRECTORY + "/" + MY_PALETTE + ".xml").toOSString();

		File f = new File(paletteFullName);
		if (!f.isFile()) {
			/**
			 * If the file does not exist, we will create it. If the folder
			 * called 'palette' doe not exist, it will create that too.
			 */
			File dir = new File(palettes_path);
			dir.mkdir();
			copyFileFromJar(paletteFullName);
		}
		return paletteFullName;
	}

	/**
	 * Sets the state the extension parser should be in. 
	 * Does not mean that the data is correct, but simply the state flag is correct.
	 * States: 0 nothing loaded, 1 palette names loaded, 2 components loaded.
	 * @param state
	 */
	public static void setRegInfoState(final int state) {
		if (regInfo == null) {
			regInfo = new ExtensionParser();
		}

		// Moving forward only builds what is missing: asking for state 2 from state 1 reads just
		// the components, while asking for 2 from 0 reads names and then components. Moving back
		// clears everything and rebuilds up to the requested state. An equal state does nothing.
		if (state > regInfo.state) {
			// we're going forward, so call the appropriate method		
			if (state == 1 && 
					regInfo.state == 0) {
				regInfo.buildRegisteredPaletteNames();
			}else if (state == 2
				&& regInfo.state == 1) {
			regInfo.buildRegisteredComponents();
			}else if (state == 2 &&
					regInfo.state == 0) {
				regInfo.buildRegisteredPaletteNames();
				regInfo.buildRegisteredComponents();
			}
		}else if (state < regInfo.state) {
			regInfo.clear();
			if (state == 1) {
				regInfo.buildRegisteredPaletteNames();
			}else if (state == 2) {
				regInfo.buildRegisteredPaletteNames();
				regInfo.buildRegisteredComponents();
			}
		}
	}

	/**
	 * 
	 * Returns the category names of registered components
	 * 
	 * @param isPreconfPalette whether the preconfigured palette is used; it shows only the registered categories
	 * @return set of category names (registered + user)
	 */
	public static Set getCategoryNames(boolean isPreconfPalette) {
		// Registered category ids for the current palette are resolved to names. This assumes the
		// current palette is registered, which populatePalette checks first.
		setRegInfoState(2);

		List catIds = (List)regInfo.getRegisteredPalettes().get(getCurrentPalette());
		Set cats = new HashSet();

		for (Iterator i = catIds.iterator(); i.hasNext();) {
			String id = (String)i.next();

			String name = (String) regInfo.getCatgoryList().get(id);
			cats.add(name);
		}

		// other palettes also show the categories of the model
		if (!isPreconfPalette) {
			cats.addAll(s_paletteModel.getCategoryNames());
		}
		return cats;
	}

	public static void addRegisteredComponents() {	
		setRegInfoState(2);

		List catIds = (List)regInfo.getRegisteredPalettes().get(getCurrentPalette());
		Iterator it = regInfo.getRetriveComponents().keySet().iterator();

		/**
		 * iterate through registered components and add to registered categories
		 */
		s_registeredCategories.clear();
		s_registeredComps.clear();
		while (it.hasNext()) {				
			ComponentData data = (ComponentData) it.next();
			String id = (String)regInfo.getRetriveComponents().get(data);

			// A registered component joins the palette only when its category id belongs to this
			// palette. Its category name is recorded both as a registered category and as its
			// mapping.
			if (catIds.contains(id)) {
				String name = (String) regInfo.getCatgoryList().get(id);
				s_registeredCategories.add(name);
				s_registeredComps.put(data, name);					
			}
		}

		// Every category of the palette is marked registered, including those with no components.
		Iterator iter = catIds.iterator();
		while (iter.hasNext()) {
			String id = (String)iter.next();

			String name =(String) regInfo.getCatgoryList().get(id);
			s_registeredCategories.add(name);
		}
	}

	/**
	 * Gives the drawer specified
	 * 
	 * @param drawerID
	 *            The drawer's name
	 * @return the specified PaletteDrawer. The drawer with the given name. null
	 *         if it doesn't exist
	 */
	private static PaletteDrawer getDrawer(String drawerID) {
		PaletteDrawer toReturn = null;

		for (Iterator iter = s_paletteRoot.getChildren().iterator(); iter.hasNext();) {
			PaletteDrawer drawer = (PaletteDrawer) iter.next();
			// Drawer ids are compared ignoring case, so "Tools" and "tools" name the same drawer.
			if (drawer.getId().equalsIgnoreCase(drawerID)) {
				toReturn = drawer;
				break;
			}
		}
		return toReturn;
	}

	/**
	 * Tells whether the given category is a registered category
	 * 
	 * @param drawer
	 *            The category drawer
	 * @return true if the category is registered
	 */
	public static boolean isCategoryRegistered(PaletteDrawer drawer) {
		if(s_registeredCategories.contains(drawer.getLabel())){
			return true;
		}

		return false;
	}

	/**
	 * Computes the bounds of the given drawer's figure relative to the
	 * viewer's parent
	 * 
	 * @param part
	 *            The drawer's edit part
	 * @return The bounds, or null if the part is not graphical
	 */
	private static Rectangle getDrawerBounds(EditPart part) {

		// get the graphical part of the drawer and make sure it is in view
		EditPart editPart = part;
		AbstractGraphicalEditPart graphical = null;
		if (editPart instanceof AbstractGraphicalEditPart) {
			graphical = (AbstractGraphicalEditPart) editPart;

			// We must perform update to figure BEFORE doing bounds calculation
			// Otherwise the graphical representation in the View may lack
			// size/position info since it may not have been generated yet
			graphical.getFigure().getUpdateManager().performUpdate();

			// Get handle on parent viewer to calculate y-location adjustment
			EditPartViewer v = graphical.getParent().getViewer();
			Control ctrl = v.getControl();
			Rectangle controlBounds = ctrl.getBounds();
			// Figure coordinates are relative to the viewer, so the viewer control's y offset
			// shifts them into the parent composite's coordinates.
			int yAdjustment = controlBounds.y;

			// Get the drawer figure
			IFigure drawerFigure = (IFigure) graphical.getFigure().getChildren().get(0);

			// Get handle to the category in the list
			return new Rectangle(drawerFigure.getBounds().x, drawerFigure.getBounds().y + yAdjustment, drawerFigure.getBounds().width, drawerFigure.getBounds().height);
		}

		return null;
	}

	protected static void giveUpFocus() {
		Control control = s_viewer.getControl();
		control.forceFocus();
		s_viewer.setFocus(getCurrentCategory());

	}

	/**
	 * Gives each drawer's scroll pane the background of the composite passed to
	 * createPaletteControl.
	 */
	public static void colorDrawers() {
		List list = s_viewer.getContents().getChildren();
		for (int i = 0; i < list.size(); i++) {
			Object a = list.get(i);
			if (a != null && a instanceof AbstractGraphicalEditPart) {
				List list2 = ((AbstractGraphicalEditPart) a).getFigure().getChildren();
				for (int j = 0; j < list2.size(); j++) {
					Object e = list2.get(j);
					if (e instanceof ScrollPane) {
						((ScrollPane) e).setBackgroundColor(thisParent.getBackground());
					}
				}
			}
		}
	}


	/**
	 * Gets the palette viewer preferences object
	 * 
	 * @return PaletteViewerPreferences
	 */
	public static PaletteViewerPreferences getPaletteViewerPrefrenences() {
		return s_viewer.getPaletteViewerPreferences();
	}

	/**
	 * Any registry change in the namespace rebuilds all registered palette and component data from
	 * scratch. It then reports what was added and reloads the current palette.
	 */
	static IRegistryChangeListener _regListener = new IRegistryChangeListener() {

		public void registryChanged(IRegistryChangeEvent event) {

			regInfo.clear();
			setRegInfoState(2);

			final List comps = new ArrayList();
			final List pals = new ArrayList();

			IExtensionDelta[] deltas =  event.getExtensionDeltas();

			// when comp extended,
			// check if that category has a palette
			for (int i = 0; i < deltas.length; i++) {
				IConfigurationElement[] elements = deltas[i].getExtension().getConfigurationElements();
				for (int k = 0; k < elements.length; k++) {

					if ("component".equals(elements[k].getName())) { //$NON-NLS-1$

						String catId = elements[k].getAttribute("categoryId");
						if (catId != null) {
							// categoryId holds space-separated ids, so one component can belong to
							// several categories.
							String[] catIds = catId.split(" ");

							for (Iterator palIt = regInfo.getRegisteredPalettes().keySet().iterator(); palIt.hasNext(); ) {
								String pal = (String) palIt.next();
								List paletteCatIds = (List) regInfo.getRegisteredPalettes().get(pal);

								// pals and comps grow in step, so index i in both lists describes
								// one addition. A component whose categories appear in several
								// palettes is listed once per matching palette and category.
								for (int p = 0; p < catIds.length; p++) {
									if (paletteCatIds.contains(catIds[p])) {
										pals.add(pal);
										comps.add(elements[k].getAttribute("name"));
									}

								}
							}
						}else {
							// just assume on general palette (a comp has been added to an unselected category).
							pals.add(PRECONF_PALETTE);
							comps.add(elements[k].getAttribute("name"));
						}
					}
				}
			}
			new ShowMessagerJob(pals, comps).schedule();
			// Reloading by name rebuilds the drawers from the refreshed registry data on the UI
			// thread.
			new LoadPaletteUIJob(s_currentPalette).schedule();

		}

	};

	private static class LoadPaletteUIJob extends WorkbenchJob {

		private String _fileName;

		public LoadPaletteUIJob(String fileName) {
			super(Messages.PaletteContents_LoadPaletteUIJob);
			_fileName = fileName;
		}

		public IStatus runInUIThread(IProgressMonitor monitor) {
			// The job reports CANCEL_STATUS when the palette cannot be loaded.
			return loadPalette(_fileName) ? Status.OK_STATUS : Status.CANCEL_STATUS;
		}

	}

}
