package com.ibm.rcp.aaf.catalog;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.palette.actions.IPaletteAction;
import com.ibm.rcp.ui.browser.BrowserFactory;
import com.ibm.rcp.ui.browser.EmbeddedBrowserTitleEvent;
import com.ibm.rcp.ui.browser.EmbeddedBrowserTitleListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IParameter;
import org.eclipse.core.commands.NotEnabledException;
import org.eclipse.core.commands.NotHandledException;
import org.eclipse.core.commands.Parameterization;
import org.eclipse.core.commands.ParameterizedCommand;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.TransferDropTargetListener;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;

/**
 * Catalog utility class
 *
 */
public class CatalogUtil {

	private static Logger logger = Logger.getLogger(CatalogUtil.class.getPackage().getName());
	private static final String CLAZZ = CatalogUtil.class.getName();

	/**
	 * This is a lazy, unsynchronized singleton. The add-on is looked up once, on the first
	 * getInstance call, and is kept for all later calls.
	 */
	private static CatalogUtil instance = null;
	private static ICatalogAddOn catalogAddOn = null;
	
	// Notes catalog view constants
	public static final String NotesCatalog_ViewId = "com.ibm.rcp.aaf.domino.catalog.view"; //$NON-NLS-1$

	// Web catalog browser constants
	public static final String WebCatalog_BrowserSecondaryId = "CAE.browser.catalog";	//$NON-NLS-1$

	// Notes catalog command constants
	private static final String Eclipse_Ui_Commands = "org.eclipse.ui.commands";	//$NON-NLS-1$
	private static final String NotesCatalog_OpenCommand = "com.ibm.rcp.aaf.domino.catalog.open";	//$NON-NLS-1$
	private static final String NotesCatalog_CommandsExt = "com.ibm.rcp.aaf.domino.catalog.commands";	//$NON-NLS-1$
	private static final String NotesCatalog_UrlParam = "com.ibm.rcp.aaf.domino.catalog.open.urlParam";	//$NON-NLS-1$

	private static final String Settings_CatalogUrls = "CatalogUrls"; //$NON-NLS-1$
	private static final String Settings_UrlCount = "Count"; //$NON-NLS-1$
	private static final String Settings_Url = "Url_"; //$NON-NLS-1$

	// Catalog addon constants
	private static final String AddOn_Extension = "com.ibm.rcp.aaf.internal.catalog.addon"; //$NON-NLS-1$
	private static final String AddOn_AddOn = "catalogaddon"; //$NON-NLS-1$
	private static final String AddOn_Toolbox = "com.ibm.rcp.aaf.catalog.toolbox";	//$NON-NLS-1$
	
	/**
	 * Determines whether the catalog feature is present.
	 * @return true if the catalog addon feature is installed
	 */
	public static boolean isCatalogEnabled() {
		// This tests for the toolbox extension only. It can be true while getCatalogAddOn finds no
		// usable add-on, and the reverse is also possible.
		boolean available = Platform.getExtensionRegistry().getExtension(AddOn_Extension, AddOn_Toolbox) != null;
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Catalog Addon installed? - " + available); //$NON-NLS-1$
		}
		return available;
	}
	
	//hide
	private CatalogUtil() {
	}
	
	/**
	 * The add-on is only looked up here, so an add-on that shows up after the first call is not
	 * seen.
	 */
	public static CatalogUtil getInstance() {
		if (instance == null) {
			instance = new CatalogUtil();
			catalogAddOn = getCatalogAddOn();
		}
		return instance;
	}
	
	public boolean notesCatalogAvailable() {
		boolean available = Platform.getExtensionRegistry().getExtension(Eclipse_Ui_Commands, NotesCatalog_CommandsExt) != null;
		logger.finer("CatalogUtil.notesCatalogAvailable - returning: " + available); //$NON-NLS-1$
		return available;
	}
	
	/**
	 * Opens over the specified catalog URL.
	 * @param catalogUrl catalog URL to open
	 */
	public void openNotesCatalog(String catalogUrl) {
		logger.entering(CLAZZ, "openNotesCatalog"); //$NON-NLS-1$

		// Get command and service references
		ICommandService cmdService = PlatformUI.getWorkbench().getService(ICommandService.class);
		IHandlerService hdlrService = PlatformUI.getWorkbench().getService(IHandlerService.class);
		
		// Build and execute the command
		try {
			// The URL is passed as the open command's single parameter. Any failure is only logged
			// at WARNING, and the caller gets no sign of it.
			Command cmd = cmdService.getCommand(NotesCatalog_OpenCommand);
			IParameter urlParam = cmd.getParameter(NotesCatalog_UrlParam);
			Parameterization parmz = new Parameterization(urlParam, catalogUrl);
			ParameterizedCommand parmdCmd = new ParameterizedCommand(cmd, new Parameterization[] {parmz});
			hdlrService.executeCommand(parmdCmd, null);
			
		} catch (NotDefinedException e) {
			logger.log(Level.WARNING, "Error opening catalog", e); //$NON-NLS-1$
		} catch (ExecutionException e) {
			logger.log(Level.WARNING, "Error opening catalog", e); //$NON-NLS-1$
		} catch (NotEnabledException e) {
			logger.log(Level.WARNING, "Error opening catalog", e); //$NON-NLS-1$
		} catch (NotHandledException e) {
			logger.log(Level.WARNING, "Error opening catalog", e); //$NON-NLS-1$
		}
		
		logger.exiting(CLAZZ, "openNotesCatalog"); //$NON-NLS-1$
	}
	
	/**
	 * Launches an embedded browser view with the specified catalog URL.
	 * @param catalogUrl catalog URL to open
	 */
	public void openWebCatalog(String catalogUrl) {
		logger.entering(CLAZZ, "openWebCatalog", catalogUrl); //$NON-NLS-1$
		// The title starts as the URL. The title listener below replaces it with the page title in
		// the stored configuration for this secondary id.
		Map config = new HashMap();
		
		config.put("initialURL", catalogUrl);						//$NON-NLS-1$
		config.put("homeURL", catalogUrl);							//$NON-NLS-1$
		config.put("title", catalogUrl);							//$NON-NLS-1$
		config.put("showHome", "true");								//$NON-NLS-1$ //$NON-NLS-2$
		config.put("useBrowserHome", "false");						//$NON-NLS-1$ //$NON-NLS-2$
		config.put("showHistory", "true");							//$NON-NLS-1$ //$NON-NLS-2$
		config.put("showToolbar", "true");							//$NON-NLS-1$ //$NON-NLS-2$
		config.put("showBookmark", "false");						//$NON-NLS-1$ //$NON-NLS-2$
		config.put("showURLEntry", "false");						//$NON-NLS-1$ //$NON-NLS-2$
		config.put("showPrint", "false");							//$NON-NLS-1$ //$NON-NLS-2$
		
		// prepCatalogPerspective hides every view first, so the browser opens on an emptied
		// catalog page.
		BrowserFactory.launch(prepCatalogPerspective(), config, WebCatalog_BrowserSecondaryId)
				.addTitleListener(new EmbeddedBrowserTitleListener() {
			public void changed(EmbeddedBrowserTitleEvent evt) {
				// Update the browser title in the configuration map.
				Map configMap = BrowserFactory.getBrowserConfigMap(WebCatalog_BrowserSecondaryId);
				configMap.put("title", evt.getTitle());				//$NON-NLS-1$
				BrowserFactory.setBrowserConfigMap(WebCatalog_BrowserSecondaryId, configMap);
			}
		});
		
		logger.exiting(CLAZZ, "openWebCatalog"); //$NON-NLS-1$
	}
	
	/**
	 * Launches a catalog view over the specified URL.
	 * @param catalogUrl URL of the catalog to open
	 */
	public void openCatalog(String catalogUrl) {
		logger.entering(CLAZZ, "openCatalog", catalogUrl); //$NON-NLS-1$
		try {
			// new URL rejects a scheme that has no registered stream handler. Without such a
			// handler, a notes URL is logged as malformed rather than opened.
			URL url = new URL(catalogUrl);
			String protocol = url.getProtocol().toLowerCase();
			// The scheme is lower-cased and matched by prefix, so both http and https go to the
			// embedded browser.
			if (protocol.startsWith("http")) { //$NON-NLS-1$ 
				openWebCatalog(catalogUrl);
			} else if (protocol.startsWith("notes")) { //$NON-NLS-1$
				openNotesCatalog(catalogUrl);
			} else {
				logger.severe(Messages.Catalog_UnsupportedCatalogType + catalogUrl);
			}
		} catch (MalformedURLException e) {
			logger.log(Level.SEVERE, "Error opening catalog", e); //$NON-NLS-1$
		}
		logger.exiting(CLAZZ, "openCatalog"); //$NON-NLS-1$
	}
	
	/**
	 * Opens up the default catalog.
	 * If no default catalog has been specified, or no implementation of ICatalogAddOn is found,
	 * a warning dialog is shown instead.
	 */
	public void openDefaultCatalog() {
		logger.entering(CLAZZ, "OpenDefaultCatalog"); //$NON-NLS-1$
		// This needs an add-on and a configured catalog. Otherwise a warning with no parent shell
		// is shown.
		if (catalogAddOn != null && isDefaultCatalogDefined()) {
			catalogAddOn.openCatalog(prepCatalogPerspective());
		} else {
			MessageDialog.openWarning(null, Messages.Catalog_Catalog, Messages.Catalog_NoCatalogDefined);
		}
		logger.exiting(CLAZZ, "openDefaultCatalog"); //$NON-NLS-1$
	}
	
	/**
	 * Determines if a default catalog has been defined.
	 * @return true if a default catalog has been defined
	 */
	public boolean isDefaultCatalogDefined() {
		if (catalogAddOn != null) {
			return catalogAddOn.isCatalogConfigured();
		} else {
			return false;
		}
	}
	
	public boolean doesDefaultCatalogAllowPublish() {
		if (catalogAddOn != null) {
			return catalogAddOn.doesCatalogAllowPublish();
		} else {
			return false;
		}
	}
	
	/**
	 * This switches to the catalog perspective and hides every view in it. Callers then add their
	 * own view to the returned page.
	 */
	public IWorkbenchPage prepCatalogPerspective() {
		logger.entering(CLAZZ, "clearCatalogPerspective"); //$NON-NLS-1$
		IWorkbenchPage page = AAFWindowAdvisor.switchPerspective(CatalogPerspective.ID);
		IViewReference[] views = page.getViewReferences();
		for (int i=0; i<views.length; i++) {
			page.hideView(views[i]);
		}
		logger.exiting(CLAZZ, "clearCatalogPerspective", page); //$NON-NLS-1$
		return page;
	}
	
	public String[] readCatalogUrls() {
		logger.entering(CLAZZ, "readCatalogUrls"); //$NON-NLS-1$
		
		IDialogSettings settings = getCatalogUrlsSettings();
		// Count is written when the section is created, so a fresh section reads as 0. A missing
		// Url_ entry below Count is added as null.
		int count = settings.getInt(Settings_UrlCount);
		List urlList = new ArrayList();
		for (int i=0; i<count; i++) {
			String url = settings.get(Settings_Url + i);
			urlList.add(url);
		}
		
		String[] result = (String[])urlList.toArray(new String[urlList.size()]);
		logger.exiting(CLAZZ, "readCatalogUrls", result); //$NON-NLS-1$
		return result;
	}
	
	public void saveCatalogUrls(String[] catalogUrls) {
		logger.entering(CLAZZ, "saveCatalogUrls", catalogUrls); //$NON-NLS-1$
		
		IDialogSettings settings = getCatalogUrlsSettings();
		// Only Url_0 through Url_(n-1) and Count are written. Entries beyond a shorter new list
		// stay in the section but are ignored, because reads stop at Count. For example, saving 3
		// URLs and then 2 leaves Url_2 behind with Count 2.
		settings.put(Settings_UrlCount, catalogUrls.length);
		for (int i=0; i<catalogUrls.length; i++) {
			settings.put(Settings_Url + i, catalogUrls[i]);
		}

		logger.exiting(CLAZZ, "saveCatalogUrls"); //$NON-NLS-1$
	}
	
	/**
	 * The section is created on first use with Count set to 0.
	 */
	private IDialogSettings getCatalogUrlsSettings() {
		IDialogSettings rootSettings = AAFPlugin.getDefault().getDialogSettings();
		IDialogSettings settings = rootSettings.getSection(Settings_CatalogUrls); 
		if (settings == null) {
			settings = rootSettings.addNewSection(Settings_CatalogUrls);
			settings.put(Settings_UrlCount, 0);
		}
		return settings;
	}

	/**
	 * Obtain drop listeners for provided catalog data sources.
	 * @return array of TransferDropTargetListener for catalog addin support
	 */
	public TransferDropTargetListener[] getDropListeners() {
		// Unlike the cached add-on, this creates a new instance of every catalogaddon element on
		// each call and merges all of their listeners. Elements that fail to instantiate are
		// logged and skipped.
		logger.entering(CLAZZ, "getDropListeners"); //$NON-NLS-1$
		
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extPoint = registry.getExtensionPoint(AddOn_Extension);
		IExtension[] exts = extPoint.getExtensions();
		List listeners = new ArrayList();
		for (int i=0; i<exts.length; i++) {
			IConfigurationElement[] elements = exts[i].getConfigurationElements();
			for (int j=0; j<elements.length; j++) {
				if (elements[j].getName().equals(AddOn_AddOn)) {
					try {
						Object provider = elements[j].createExecutableExtension("class"); //$NON-NLS-1$
						listeners.addAll(Arrays.asList(((ICatalogAddOn)provider).getDropListeners()));
					} catch (CoreException e) {
						logger.log(Level.SEVERE, Messages.Catalog_ErrorCreatingExtension, e);
					}
				}
			}
		}
		
		TransferDropTargetListener[] result = (TransferDropTargetListener[])listeners.toArray(new TransferDropTargetListener[listeners.size()]);
		logger.exiting(CLAZZ, "getDropListeners", result); //$NON-NLS-1$
		return result;
	}
	
	/**
	 * This returns null when no add-on was found.
	 */
	public IPaletteAction getPublishToCatalogAction() {
		logger.entering(CLAZZ, "getPublishToCatalogAction"); //$NON-NLS-1$
		IPaletteAction action = null;
		if (catalogAddOn != null) {
			action = catalogAddOn.getPublishToCatalogAction();
		} 
		logger.exiting(CLAZZ, "getPublishToCatalogAction", action); //$NON-NLS-1$
		return action;
	}
	
	/**
	 * Discover and obtain an instance of an ICatalogAddOn, if any is available.
	 * @return the first catalog addon found, or null if none could be created
	 */
	private static ICatalogAddOn getCatalogAddOn() {
		// The first catalogaddon element that instantiates wins. One that fails is logged, and the
		// next is tried.
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extPoint = registry.getExtensionPoint(AddOn_Extension);
		IExtension[] exts = extPoint.getExtensions();
		for (int i=0; i<exts.length; i++) {
			IConfigurationElement[] elements = exts[i].getConfigurationElements();
			for (int j=0; j<elements.length; j++) {
				if (elements[j].getName().equals(AddOn_AddOn)) {
					try {
						Object provider = elements[j].createExecutableExtension("class"); //$NON-NLS-1$
						return (ICatalogAddOn)provider;
					} catch (CoreException e) {
						logger.log(Level.SEVERE, Messages.Catalog_ErrorCreatingExtension, e);
					}
				}
			}
		}
		
		return null;
	}
	
}
