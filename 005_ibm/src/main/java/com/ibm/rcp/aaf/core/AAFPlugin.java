package com.ibm.rcp.aaf.core;

import com.ibm.rcp.aaf.adaptor.AdaptorUtil;
import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.jface.themes.IThemeService;
import com.ibm.rcp.portal.app.internal.adapter.CompositeApplicationAdapterService;
import com.ibm.rcp.portal.app.internal.adapter.CompositeApplicationAdapterServiceFactory;
import com.ibm.rcp.portal.app.ui.service.CompositeApplicationUIAdapterListener;
import com.ibm.rcp.portal.app.ui.service.CompositeApplicationUIEvent;
import com.ibm.rcp.portal.app.ui.service.CompositeApplicationUIService;
import com.ibm.rcp.portal.app.ui.service.CompositeApplicationUIServiceFactory;
import com.ibm.rcp.topology.Navigation;
import com.ibm.rcp.topology.TopologyHandler;
import com.ibm.rcp.topology.TopologyHandlerServiceFactory;
import com.ibm.rcp.topology.ui.TopologyHandlerUIServiceFactory;
import com.ibm.rcp.topology.ui.TopologyUI;
import com.ibm.wps.app.cai.CompositeApplicationService;
import com.ibm.wps.app.cai.CompositeApplicationServiceFactory;
import com.ibm.wps.app.cai.guid.GUID;
import com.ibm.wps.app.catalog.CompositeApplicationEntry;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveListener;
import org.eclipse.ui.IWindowListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.activities.IActivityManager;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The activator class controls the plug-in life cycle
 */
public class AAFPlugin extends AbstractUIPlugin implements IPerspectiveListener, IWindowListener {

    public static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$

    private static final Logger logger = Logger.getLogger(AAFPlugin.class.getPackage().getName());

    private static final String CLAZZ = "AAFPlugin"; //$NON-NLS-1$

    /** Key: project name */
    public static final String PROJECT_NAME = "com.ibm.rcp.aaf"; //$NON-NLS-1$

    /** The ID of the CA editing activity. */
    public static final String EDITAPP_ACTIVITY_ID = PROJECT_NAME + ".editapp.activity"; //$NON-NLS-1$

    /** The name of the home Portal account. */
    public static final String HOME_PORTAL_ACCOUNT_NAME = "Home Portal Account"; //$NON-NLS-1$

    /** Key: hover help preference */
    public static final String HOVERHELP = "com.ibm.rcp.aaf.hoverhelp.enabled"; //$NON-NLS-1$

    /**
     * The shared instance
     */
    private static AAFPlugin plugin;

    /**
     * The bundle context
     */
    private BundleContext _context;

    /** The IEditModeController if one can be found */
    private static IEditModeController s_emc = null;

    /** Theme Service ServiceTracker */
    private ServiceTracker _themeServiceTracker;

    /** Listeners for when composite app templates are finished being edited. */
    private List _templateListeners = new ArrayList();

    /** The page opened listener registered with the composite application UI service. */
    private CompositeApplicationUIAdapterListener _pageOpenedListener;

    /** Whether the Composite App Editor is being run on Mac */
    public static final boolean isMac = "macosx".equalsIgnoreCase(Platform.getOS()); //$NON-NLS-1$

    /** Whether the Composite App Editor is being run on Linux */
    public static final boolean isLinux = "linux".equalsIgnoreCase(Platform.getOS()); //$NON-NLS-1$

    /**
     * The constructor
     */
    public AAFPlugin() {
        // Sets the shared instance. getDefault returns null until the framework constructs the
        // activator, and getInstallLocation and isHoverHelpEnabled dereference it.
        plugin = this;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext context) throws Exception {
        // getThemeService builds its tracker from this context, so it must not run before start.
        _context = context;
        super.start(context);
        // Only replaces the XPD ids already set by the static initializer when a doc bundle is
        // installed.
        setHelpContexts();
        // Perspective listeners are added only in windowOpened, so windows already open at this
        // point get none.
        getWorkbench().addWindowListener(this);
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // The tracker exists only if getThemeService was called at least once.
        if (_themeServiceTracker != null) {
            _themeServiceTracker.close();
        }
        // Perspective listeners on windows still open are removed only by windowClosed.
        getWorkbench().removeWindowListener(this);
        if (_pageOpenedListener != null) {
            CompositeApplicationUIService compositeApplicationUIService = getCAUIService();
            if (compositeApplicationUIService != null) {
                compositeApplicationUIService.removeListener(_pageOpenedListener);
            }
            _pageOpenedListener = null;
        }
        super.stop(context);
    }

    private void setHelpContexts() {
        final Bundle notesDoc = Platform.getBundle("com.ibm.notes.aaf.doc"); //$NON-NLS-1$
        final Bundle sdkDoc = Platform.getBundle("com.ibm.rcp.aaf.doc"); //$NON-NLS-1$

        // The Notes doc bundle wins when both are installed. When neither is installed, the ids
        // keep the XPD prefix.
        if (notesDoc != null) {
            logger.fine("Setting help contexts for com.ibm.notes.aaf.doc"); //$NON-NLS-1$
            AAFHelpContexts.setContexts(AAFHelpContexts.PREFIX_NOTES);
        }

        else if (sdkDoc != null) {
            logger.fine("Setting help contexts for com.ibm.rcp.aaf.doc"); //$NON-NLS-1$
            AAFHelpContexts.setContexts(AAFHelpContexts.PREFIX_XPD);
        }

        else {
            logger.fine("No doc plugin found, not setting help contexts"); //$NON-NLS-1$
        }
    }

    /**
     * Returns the shared instance
     *
     * @return the shared instance
     */
    public static AAFPlugin getDefault() {
        return plugin;
    }

    /**
     * Returns an image descriptor for the image file at the given plug-in relative path
     *
     * @param path the path
     * @return the image descriptor
     */
    public static ImageDescriptor getImageDescriptor(String path) {
        return AbstractUIPlugin.imageDescriptorFromPlugin(PROJECT_NAME, path);
    }

    /**
     * Returns the image for the image file at the given plug-in relative path. It is created once
     * and shared through the JFace image registry, which disposes it with the display.
     *
     * @param path the path
     * @return the shared image
     */
    public static Image getSharedImage(String path) {
        ImageRegistry registry = JFaceResources.getImageRegistry();
        String key = PROJECT_NAME + "/" + path; //$NON-NLS-1$
        Image image = registry.get(key);
        if (image == null) {
            registry.put(key, getImageDescriptor(path));
            image = registry.get(key);
        }
        return image;
    }

    /**
     * Retrieves the install location from the plugin base URL.
     *
     * @return IPath root path for the plugin
     * @throws IOException when there is something wrong with the URL
     */
    public static IPath getInstallLocation() throws IOException {
        // Resolve the bundle URL to a local URL and use its path.
        URL url = FileLocator.resolve(getDefault().getBaseURL());
        // Needs the shared instance, so the activator must already be constructed.
        return new Path(url.getPath());
    }

    public URL getBaseURL() {
        // The bundle root entry. Its URL uses the bundle's own scheme, which is why
        // getInstallLocation resolves it first.
        return getBundle().getEntry("/"); //$NON-NLS-1$
    }

    /**
     * @return the bundle context
     */
    public BundleContext getContext() {
        return _context;
    }

    /**
     * @return the EMC if there is one, or null if one does not exist.
     */
    public static IEditModeController getEditModeController() {
        return s_emc;
    }

    /**
     * Sets the EMC if one is found.
     *
     * @param editModeController the EMC
     */
    public static void setEditModeController(IEditModeController editModeController) {
        s_emc = editModeController;
    }

    /**
     * Gets the ID of the application based on the page ID.
     *
     * @param pageId the ID of the page of which you want the app ID
     * @return the ID of the application the page is in, or an empty string if no navigation is found
     */
    private String getAppIdFromPageId(String pageId) {
        // Callers get "" rather than null when there is no topology handler or no navigation for
        // the page.
        String appId = ""; //$NON-NLS-1$
        TopologyHandler topHandler = getTopologyHandler();
        if (topHandler != null) {
            Navigation nav = topHandler.getNavigation(pageId);
            if (nav != null) {
                appId = nav.getApplication();
            }
        }
        return appId;
    }

    /**
     * Get the topology handler.
     *
     * @return the topology handler
     */
    public TopologyHandler getTopologyHandler() {
        return TopologyHandlerServiceFactory.getService();
    }

    /**
     * Get the topology handler UI service
     *
     * @return the topology UI
     */
    public TopologyUI getTopologyUIService() {
        return TopologyHandlerUIServiceFactory.getService();
    }

    /**
     * Get the Composite Application Service
     *
     * @return the composite application service
     */
    public CompositeApplicationService getCAService() {
        return CompositeApplicationServiceFactory.getServiceInstance();
    }

    /**
     * Get the Composite Application UI Service
     *
     * @return the composite application UI service
     */
    public CompositeApplicationUIService getCAUIService() {
        return CompositeApplicationUIServiceFactory.getService();
    }

    /**
     * Get the Composite Application Adapter Service
     *
     * @return the composite application adapter service
     */
    public CompositeApplicationAdapterService getCAAdapterService() {
        return CompositeApplicationAdapterServiceFactory.getServiceInstance();
    }

    /*
     * lazy loaded _themeServiceTracker. Doing this lazily allows us
     * to stop this bundle without requiring the theme service, which may have already been stopped
     * by OSGi
     */
    public IThemeService getThemeService() {
        // Created and opened on the first call only. stop closes it if it exists.
        if (_themeServiceTracker == null) {
            _themeServiceTracker = new ServiceTracker(_context, IThemeService.class.getName(), null);
            _themeServiceTracker.open();
        }
        // May be null when no theme service is registered, so callers must handle null.
        IThemeService service = (IThemeService)_themeServiceTracker.getService();
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(CLAZZ + ".getThemeService(), returning: " + service); //$NON-NLS-1$
        }
        return service;
    }

    /**
     * @see org.eclipse.ui.IPerspectiveListener#perspectiveActivated(org.eclipse.ui.IWorkbenchPage,
     *     org.eclipse.ui.IPerspectiveDescriptor)
     */
    public void perspectiveActivated(final IWorkbenchPage page, final IPerspectiveDescriptor descriptor) {
        // The perspective id is used as the page id for the topology lookup.
        checkApp(descriptor.getId());
    }

    private void checkApp(String id) {
        String appIdFromPortalPageId = getAppIdFromPageId(id);
        GUID guid = new GUID(appIdFromPortalPageId);
        CompositeApplicationEntry cae = getCAService().getApplication(guid);
        ServerType serverType;
        boolean enabled = false;
        // Editing is enabled only for Domino or Portal servers. A missing application, a missing
        // URL, or any other server type disables it.
        if (cae != null && cae.getURL() != null) {
            serverType = AdaptorUtil.getTypeFromURL(cae.getURL());
            enabled =
                    serverType == ServerType.DOMINO ||
                            serverType == ServerType.PORTAL;
        }

        IActivityManager activityManager = getWorkbench().getActivitySupport().getActivityManager();
        // Works on a copy and writes the whole set back, so other enabled activities stay as they
        // were. Adding or removing an id already in that state changes nothing.
        Set enabledActivities = new HashSet(activityManager.getEnabledActivityIds());
        if (enabled) {
            enabledActivities.add(EDITAPP_ACTIVITY_ID);
        }
        else {
            enabledActivities.remove(EDITAPP_ACTIVITY_ID);
        }
        getWorkbench().getActivitySupport().setEnabledActivityIds(enabledActivities);
    }

    /**
     * @see org.eclipse.ui.IPerspectiveListener#perspectiveChanged(org.eclipse.ui.IWorkbenchPage,
     *     org.eclipse.ui.IPerspectiveDescriptor, java.lang.String)
     */
    public void perspectiveChanged(IWorkbenchPage page, IPerspectiveDescriptor perspective, String changeId) {
    }

    /**
     * @see org.eclipse.ui.IWindowListener#windowActivated(org.eclipse.ui.IWorkbenchWindow)
     */
    public void windowActivated(IWorkbenchWindow window) {
    }

    /**
     * @see org.eclipse.ui.IWindowListener#windowClosed(org.eclipse.ui.IWorkbenchWindow)
     */
    public void windowClosed(IWorkbenchWindow window) {
        // Pairs with the perspective listener added in windowOpened.
        window.removePerspectiveListener(this);
    }

    /**
     * @see org.eclipse.ui.IWindowListener#windowDeactivated(org.eclipse.ui.IWorkbenchWindow)
     */
    public void windowDeactivated(IWorkbenchWindow window) {
    }

    /**
     * @see org.eclipse.ui.IWindowListener#windowOpened(org.eclipse.ui.IWorkbenchWindow)
     */
    public void windowOpened(IWorkbenchWindow window) {
        // Each opened window reports its perspective activations to checkApp.
        window.addPerspectiveListener(this);

        /*
         * register a page opened listener so that the edit activity is
         * re-checked whenever a page is opened
         */
        CompositeApplicationUIService compositeApplicationUIService = getCAUIService();
        if (compositeApplicationUIService != null && _pageOpenedListener == null) {
            _pageOpenedListener = new CompositeApplicationUIAdapterListener() {

                public void event(CompositeApplicationUIEvent event) {
                    if("PageOpened".equals(event.getType())) { //$NON-NLS-1$
                        checkApp(event.getPerspectiveId());
                    }
                }
            };
            compositeApplicationUIService.addListener(_pageOpenedListener);
        }
    }

    /**
     * Report that the composite app that was being edited in a dirty editor
     * is now saved.
     *
     * @param templateName the template that was being edited
     * @param status the status of the dirty editor when it was closing
     */
    public void doneEditingTemplate(String templateName, String status) {
        // Listeners run in registration order. One that throws stops the rest. One that adds or
        // removes a listener during the loop makes the ArrayList iterator throw
        // ConcurrentModificationException.
        for (Iterator iter = _templateListeners.iterator(); iter.hasNext();) {
            TemplateListener listener = (TemplateListener)iter.next();
            listener.finishedEditingTemplate(templateName, status);
        }
    }

    /**
     * Add a listener that gets notifications of when composite app editor finished
     * editing a template (file needs to be saved)
     *
     * @param listener the listener
     */
    public void addTemplateListener(TemplateListener listener) {
        // Duplicates by equals are ignored, so each listener is notified once per event.
        if (!_templateListeners.contains(listener)) {
            _templateListeners.add(listener);
        }
    }

    /**
     * Removes a listener from the list
     *
     * @param listener the listener to remove
     */
    public void removeTemplateListener(TemplateListener listener) {
        // Removing a listener that was never added does nothing.
        _templateListeners.remove(listener);
    }

    /**
     * Given a certain action (e.g., opening up a composite app template in the editor),
     * this will trigger the listeners of that action so that they can respond.
     */
    public void editingTemplate() {
        // Same ordering and concurrent-modification rules as doneEditingTemplate.
        for (Iterator iter = _templateListeners.iterator(); iter.hasNext();) {
            TemplateListener listener = (TemplateListener)iter.next();
            listener.editingTemplate();
        }
    }

    /**
     * Add a help context to a control.
     *
     * @param control the control to add help context to
     * @param helpId the context ID
     */
    public static void addHelpContext(Control control, String helpId) {
        // AAFHelpContexts ids are read when this is called, so calls made after plugin start get
        // the prefix of the installed doc bundle.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(control, helpId);
    }

    /**
     * Whether the hover help preference is enabled.
     *
     * @return true if the preference is enabled, false otherwise.
     */
    public static boolean isHoverHelpEnabled() {
        // Returns false when the preference was never set. The preference initializer gives no
        // default for this key.
        return getDefault().getPreferenceStore().getBoolean(HOVERHELP);
    }

    public static String getAccountName() {
        return HOME_PORTAL_ACCOUNT_NAME;
    }
}
