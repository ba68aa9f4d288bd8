package com.ibm.rcp.aaf.emc;

import com.ibm.portal.ListModel;
import com.ibm.portal.ModelException;
import com.ibm.rcp.aaf.adaptor.AdaptorController;
import com.ibm.rcp.aaf.adaptor.AdaptorError;
import com.ibm.rcp.aaf.adaptor.AdaptorUtil;
import com.ibm.rcp.aaf.adaptor.IServerAdaptor;
import com.ibm.rcp.aaf.adaptor.IServerAdaptorWithTemplates;
import com.ibm.rcp.aaf.adaptor.IServerUIAdaptor;
import com.ibm.rcp.aaf.adaptor.ServerAdaptorException;
import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.aaf.adaptor.ServerUIAdaptorController;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.ApplicationProperties;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.logging.LogMessages;
import com.ibm.rcp.aaf.menuactions.CloseWindowAction;
import com.ibm.rcp.aaf.navigator.NavContents;
import com.ibm.rcp.aaf.navigator.PageManagerPageItem;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.aaf.util.nl.NLUtil;
import com.ibm.rcp.aaf.wiring.WiringView;
import com.ibm.rcp.aaf.wiring.model.WiringModel;
import com.ibm.rcp.platform.IShutdownListener2;
import com.ibm.rcp.platform.PersonalityPlatform;
import com.ibm.rcp.portal.app.internal.adapter.CompositeApplicationAdapterService;
import com.ibm.rcp.portal.app.internal.adapter.FeatureAction;
import com.ibm.rcp.portal.app.internal.exceptions.ConnectionException;
import com.ibm.rcp.portal.app.internal.exceptions.ContinuableProvisioningException;
import com.ibm.rcp.portal.app.internal.exceptions.PendingRestartException;
import com.ibm.rcp.portal.app.internal.exceptions.SystemRestartException;
import com.ibm.rcp.propertybroker.service.PropertyBroker;
import com.ibm.rcp.propertybroker.service.PropertyBrokerException;
import com.ibm.rcp.propertybroker.service.PropertyBrokerFactory;
import com.ibm.rcp.topology.Navigation;
import com.ibm.rcp.topology.Page;
import com.ibm.rcp.topology.TopologyHandler;
import com.ibm.rcp.topology.TopologyHandlerServiceFactory;
import com.ibm.rcp.topologyhandler.internal.navigation.AbstractNavigationImpl;
import com.ibm.rcp.topologyhandler.internal.navigation.Context;
import com.ibm.rcp.topologyhandler.internal.store.Cache;
import com.ibm.wps.app.cai.CompositeApplication;
import com.ibm.wps.app.cai.Lockable;
import com.ibm.wps.app.cai.guid.GUID;
import com.ibm.wps.app.catalog.CompositeApplicationEntry;
import com.ibm.wps.app.exceptions.CompositeApplicationException;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutTree;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.util.TopologyResourceFactoryImpl;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.internal.registry.ExtensionRegistry;
import org.eclipse.core.runtime.ContributorFactoryOSGi;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveRegistry;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.internal.registry.PerspectiveDescriptor;
import org.eclipse.ui.progress.UIJob;
import org.eclipse.ui.progress.WorkbenchJob;

/**
 * Controller for the Composite Application Editor. One instance at a time is held in _default:
 * editApplication and editTemplate create it, and killEmc clears it. init runs these steps in
 * order: check preconditions, close the running application, load it, build the managers, register
 * perspectives, lock the page, and open the window.
 */
final class EditModeController implements IEditModeController {
	/**
	 * Class name string for logging and NLS.
	 */
	private static final String CLASSNAME = EditModeController.class.getName();
    
	/**
	 * The log message logger
	 */
	private static final Logger logger = Logger
			.getLogger(EditModeController.class.getPackage().getName());
	
	/**
	 * System property used to control whether the topology is also written to a file when saving
	 */
	private static final String SAVE_TOPOLOGY_PROP = "com.ibm.rcp.aaf.emc.SaveTopologyFile";
			
	/**
	 * The CAI ID for the composite application associated with this EMC
	 */
	private String _applicationId = "";

	/**
	 * The page ID for the currently active page in this EMC
	 */
	private String _pageId = "";

	/**
	 * The initial page for this EMC
	 */
	private String _initialPage = "";
	
	/**
	 * Flag that indicates if we have locked the current page
	 */
	private boolean _weLockedCurPage = false;

	/**
	 * Portal 6.1
	 */
	private static final String PORTAL_61 = "6.1";
	
	/**
	 * Used to indicate if the page is locked.
	 * If the page is not locked then this will be "false".
	 * Otherwise if the page is locked, it will be either the user id of the person who locked the page, "true" if it
	 * couldn't be determined, or the "unknown" message if the lock state was empty.
	 * 
	 */
	private String _pageLockedBy = "false";
	
	/**
	 * Used to store the template name.
	 */
	private String _templateName = "";
	
	/**
	 * Used to store the template category.
	 */
	private String _templateCategory = "";
	
	/**
	 * Used to store the temporary application category.
	 */
	private String _temporaryAppCategory = "";
	
	/**
	 * The <code>IbmPortalTopology</code> that was created from loading the 
	 * topology file
	 */
	private IbmPortalTopology _topology = null;
	
	/**
	 * The one and only instantiation of EditModeController
	 */
	private static EditModeController _default = null; 
	
	/**
	 * The page manager that maintains the application's page information.
	 */
	private PageManager _pageManager = null;
	
	/**
	 * The component manager that maintains the application's component 
	 * information.
	 */
	private ComponentManager _componentManager = null;
	
	/**
	 * The layout manager that maintains the application's layout information.
	 */
	private LayoutManager _layoutManager = null;
	
	/**
	 * The shelf manager that maintains the application's shelf information.
	 */
	private ShelfManager _shelfManager = null;
	
	/**
	 * The adaptor controller for picking the right adaptor
	 */
	private AdaptorController _adaptorController = null;
	
	/**
	 * The undo manager for tracking undo operations
	 */
	private UndoManager _undoManager = null;
	
	/**
	 * The server UI adaptor controller for picking the right UI adaptor
	 */
	private ServerUIAdaptorController _serverUIAdaptorController = null;
	
	/**
	 * Flag indicating if we are editing a template
	 */
	private boolean _isTemplate = false;
	
	/**
	 * Whether or not the application is opened again after editing is done.
	 */
	private static boolean _openAfterEdit = true;
	
	/**
	 * The workbench window that was active when the editor was started
	 */
	private IWorkbenchWindow _parentWindow;
	
	/**
	 * The application that is locked
	 */
	private Lockable _lockedApp;
	
	/**
	 * Whether the emc is closing
	 */
	private boolean _emcClosing;
    
	/**
	 * Whether the emc is shutting down
	 */
	protected boolean _shuttingDown;
	
	/**
	 * Whether an EMC save failed
	 */
	private boolean _saveFailed;
	
	/**
	 * The adaptor chosen by the adaptor controller for server calls
	 */
	private IServerAdaptor _serverAdapter;
	
	/**
	 * The application properties for the opened application
	 */
	private ApplicationProperties _appProperties;
	
	/**
	 * The workbench parts registered with the EMC
	 */
	private ArrayList _partList = new ArrayList();
	
	/**
	 * Static, so it works through _default, which editApplication sets before scheduling it.
	 */
	private static class EditApplicationJob extends Job {
		private String _perspectiveId;

		public EditApplicationJob(String perspectiveId) {
			super(Messages.EditModeController_enterAAF); //$NON-NLS-1$
			_perspectiveId = perspectiveId;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		protected IStatus run(IProgressMonitor monitor) {
			TopologyHandler topologyHandler = AAFPlugin.getDefault()
			.getTopologyHandler();
	
			String applicationId = null;
			String pageObjectId = null;
	
			// If this CA exists, assume we are sent an application id otherwise
			// we assume we were sent a page id.
			if (AAFPlugin.getDefault().getCAService().getApplication(
					new GUID(_perspectiveId)) == null) {
				// A page id may carry an "_original" suffix, which is removed: "p1_original"
				// becomes "p1". This branch runs when the id is not a known application.
				pageObjectId = _default.getNavigationId(_perspectiveId);
				applicationId = _default.getAppIdFromPageId(pageObjectId);
			} else {
				applicationId = _perspectiveId;
				Navigation navTree = topologyHandler
						.getApplicationNavigationTree(_perspectiveId);
				// Given an application id, its first navigation node becomes the initial page.
				pageObjectId = navTree.getNavigation()[0].getId();
			}
			
			// 13 units, matching the share editApplication gives this job in the progress group.
			monitor.beginTask(Messages.EditModeController_enterAAF, 13);
	
			if (_default.init(applicationId, pageObjectId, monitor)) {
				return Status.OK_STATUS;
			} else {
				return Status.CANCEL_STATUS;
			}
		}
	}

	/**
	 * Job to load the application from the server.
	 * 
	 * 
	 */
	private class LoadAppJob extends Job {
 
		/**
		 * Class name string for logging and NLS.
		 */
		private final String CLASSNAME = LoadAppJob.class.getName();

		private String _initialUrl;
		
		/**
		 * Indicates that all pages should be reloaded
		 */
		private boolean allPages = true;

		/**
		 * @param allPages
		 */
		public LoadAppJob(boolean allPages) {
			super(Messages.EditModeController_loadCAXML);
			this.allPages = allPages;
		}
		
		public LoadAppJob(String initialUrl) {
			this(true);
			this._initialUrl = initialUrl;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		protected IStatus run(IProgressMonitor monitor) {
			IStatus jobStatus = Status.CANCEL_STATUS;
			
			logger.logp(Level.FINEST, this.getClass().getName(), "run", "LoadAppJob: Start");
			
			CompositeApplicationAdapterService caAdapterService = AAFPlugin
					.getDefault().getCAAdapterService();
			if (caAdapterService != null) {
				URL appUrl = null;
				try {
				    appUrl = getApplicationUrl();
				    ServerType serverType = getServerType();
				    // Used when the CA service does not know the application, as with a template's
				    // temporary instance. The externalize URL passed to the constructor is then
				    // loaded instead.
				    if (appUrl == null) {
				    	appUrl = new URL(_initialUrl);
				    }
				    
				    /*
				     * If the server is Notes/Domino load all the pages regardless
				     */
				    if (serverType == ServerType.DOMINO && allPages) {
				    	String fileUrl = appUrl.getFile();
				    	
				    	if (fileUrl.indexOf("&AllPages=1") == -1) {
					        String protocol = appUrl.getProtocol();
					        int port = appUrl.getPort();
					        String host = appUrl.getHost();
				    	    String file = fileUrl + "&AllPages=1";
				    	    // getPort returns -1 when the URL names no port. The three-argument
				    	    // constructor keeps it that way instead of writing a port out.
				    	    if (port == -1) {
				    	    	appUrl = new URL(protocol, host, file);
				    	    }
				    	    else {
				    	    	appUrl = new URL(protocol, host, port, file);
				    	    }
				    	}
				    }
					// The inner handlers let a load that would need a restart, or that hits
					// provisioning errors, continue anyway. A SystemRestartException still counts
					// as success below, after a template is unlocked in the background.
					try {
						try {
							logger.logp(Level.FINEST, CLASSNAME, "run", "LoadAppJob - Calling loadApplicationForced");
							caAdapterService.loadApplicationForced(appUrl, new NullProgressMonitor());
						} catch (PendingRestartException e) {
							logger.logp(Level.FINEST, CLASSNAME, "run", "LoadAppJob - loadApplicationForced - caught PendingRestartException");
							e.continueWithoutRestarting(new NullProgressMonitor());
						} catch (ContinuableProvisioningException e) {
							logger.logp(Level.FINEST, CLASSNAME, "run", "LoadAppJob - loadApplicationForced - caught ProvisioningException");
							e.continueIgnoringProvisiongErrors(new NullProgressMonitor());
						}
					} catch (SystemRestartException e) {
						logger.logp(Level.FINEST, CLASSNAME, "run", "LoadAppJob - loadApplicationForced - caught SystemRestartException");
						if (isTemplate()) {
							UnlockTemplateJob utj = new UnlockTemplateJob(_templateName, _templateCategory);
							utj.setSystem(true);
							utj.schedule();
						}
					}
					jobStatus = Status.OK_STATUS;
				} catch (IllegalArgumentException e) {
					logger.logp(Level.FINEST, CLASSNAME, "run", "LoadAppJob - loadApplicationForced - caught IllegalArgumentException");
					logger.logp(Level.SEVERE, CLASSNAME, "run", LogMessages.err_EditModeController_ErrorRefreshingApplication, e); 
					// No dialog while a save has failed or the editor is closing, so these paths
					// do not stack a second error on the user.
					if (!_saveFailed && !_emcClosing) {
						String errMsg = LogMessages.err_EditModeController_ErrorRefreshingApplication + 
						e.getLocalizedMessage();
						displayErrorInUIThread(Messages.EditModeController_EditApplication, errMsg);
					}
					jobStatus= Status.CANCEL_STATUS;
				} catch (CompositeApplicationException e) {
					logger.logp(Level.FINEST, CLASSNAME, "run", "LoadAppJob - loadApplicationForced - caught CompositeApplicationException");
					Throwable cause = e.getCause();
					if (cause instanceof ConnectionException) {
						logger.logp(Level.SEVERE, CLASSNAME, "run", LogMessages.err_EditModeController_noConnectionToServer, e);
					} else {
						logger.logp(Level.SEVERE, CLASSNAME, "run", LogMessages.err_EditModeController_ErrorRefreshingApplication, e);
					}
					if (!_saveFailed && !_emcClosing) {
						String errMsg;
						if (cause instanceof ConnectionException) {
							errMsg = LogMessages.err_EditModeController_noConnectionToServer
							+ "\n\n" + Messages.EditModeController_server + ' ' + appUrl.getHost();
						} else {
							errMsg = LogMessages.err_EditModeController_ErrorRefreshingApplication + 
								e.getLocalizedMessage();
						}
						displayErrorInUIThread(Messages.EditModeController_EditApplication, errMsg);
					}
				    jobStatus= Status.CANCEL_STATUS;
				} catch (Exception e) {
					logger.logp(Level.FINEST, CLASSNAME, "run", "LoadAppJob - Caught expcetion from LoadApplicationForced: " +
							e.getClass().getName() + "\n" + e.getLocalizedMessage());
					jobStatus = Status.CANCEL_STATUS;
				}
			    
			}
			logger.logp(Level.FINEST, CLASSNAME, "run", "LoadAppJob: End");
			monitor.worked(1);
			return jobStatus;
		}
	}	
	
	/**
	 * Used to open and edit a template.
	 */
	private class EditTemplateJob extends Job {
		/**
		 * Class name string for logging and NLS.
		 */
		private final String CLASSNAME = EditTemplateJob.class.getName();

		/**
		 * Used for the machine's base URL
		 */
		private String _serverUrl;

		/**
		 * Constructor
		 * 
		 * @param templateName
		 * The name of the template.
		 * @param templateCategory
		 * The template category.
		 * @param serverUrl
		 * The base URL of the server.
		 */
		public EditTemplateJob(String templateName, String templateCategory, String serverUrl) {
			super(Messages.EditModeController_enterAAF);
			// The constructor writes the controller's template name and category, not fields of
			// its own.
			_templateName = templateName;
			_templateCategory = templateCategory;
			_serverUrl = serverUrl;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		protected IStatus run(IProgressMonitor monitor) {
			AdaptorController ac;

			// Set before anything else so that init skips the close and load steps that apply only
			// to applications.
			_isTemplate = true;

			monitor.beginTask(Messages.EditTemplateDialog, 18);
			monitor.worked(1);
			monitor.setTaskName(Messages.EditTemplateDialog_Status);

			ac = getAdaptorController();
			IServerAdaptorWithTemplates serverAdaptor = (IServerAdaptorWithTemplates)ac
					.getAdaptor(ServerType.PORTAL);
			try {
				// check if locked
				final String locked = serverAdaptor.lockedBy(_templateName, _templateCategory);
				if (monitor.isCanceled()) {
					killEmc();
					return Status.CANCEL_STATUS;
				}
				monitor.worked(1);
							
				// check if have permission to edit this template
				if (!serverAdaptor.canUserEditTemplate(_templateName, _templateCategory)) {
					displayErrorInUIThread(
							Messages.CompositeApplicationEditor, LogMessages.err_EditTemplateDialog_NoPermission);
					logger.logp(Level.SEVERE, CLASSNAME, "run", LogMessages.err_EditTemplateDialog_NoPermission); //$NON-NLS-1$
					killEmc();
					return Status.CANCEL_STATUS;
				}

				if (monitor.isCanceled()) {
					killEmc();
					return Status.CANCEL_STATUS;
				}
				
				// if locked, ask if we want to unlock
				if (!locked.equalsIgnoreCase("false")) { //$NON-NLS-1$
					monitor.setTaskName(Messages.EditTemplateDialog_Unlock);

					Job promptUser = new WorkbenchJob(
							Messages.EditModeController_promptUser) { //$NON-NLS-1$
						public IStatus runInUIThread(IProgressMonitor monitor) {
							boolean proceed;

							proceed = MessageDialog.openQuestion(Display.getCurrent()
									.getActiveShell(), Messages.CompositeApplicationEditor,
									Messages.EditModeController_templateLockedBy + locked + "\n" //$NON-NLS-1$
											+ Messages.EditModeController_unlockTemplate); //$NON-NLS-1$
							if (proceed)
								return Status.OK_STATUS;
							else
								return Status.CANCEL_STATUS;
						}
					};
					promptUser.setPriority(Job.INTERACTIVE);
					promptUser.schedule();
					// Blocks this background job until the user answers the question in the UI
					// thread.
					promptUser.join();
					boolean proceed = promptUser.getResult().equals(Status.OK_STATUS);
					monitor.worked(1);

					if (!proceed || monitor.isCanceled()) {
						// if no, then exit
						killEmc();
						return Status.CANCEL_STATUS;
					} else {
						// if yes, then unlock
						try {
							// The existing lock is removed and then taken again, so this session
							// holds it.
							serverAdaptor.unlockTemplate(_templateName, _templateCategory);
							if (monitor.isCanceled()) {
								killEmc();
								return Status.CANCEL_STATUS;
							}
	
							monitor.setTaskName(Messages.EditTemplateDialog_Lock);
							if (monitor.isCanceled()) {
								killEmc();
								return Status.CANCEL_STATUS;
							}
							serverAdaptor.lockTemplate(_templateName, _templateCategory);
							if (monitor.isCanceled()) {
								killEmc();
								return Status.CANCEL_STATUS;
							}
							monitor.worked(1);
	
							monitor.setTaskName(Messages.EditTemplateDialog_Temp);
							_applicationId = serverAdaptor
									.createTemporaryInstanceFromTemplate(_templateName,
											_templateCategory);
							if (monitor.isCanceled()) {
								killEmc();
								// The temporary instance already exists on the server, so it is
								// deleted on cancel.
								serverAdaptor.deleteTemporaryInstance(_applicationId);
								return Status.CANCEL_STATUS;
							}
							monitor.worked(1);
						} catch (ServerAdaptorException e) {
							displayErrorInUIThread(
									Messages.CompositeApplicationEditor, 
									LogMessages.err_EditModeController_errorEditingTemplate + "\n" +	//$NON-NLS-1$
											e.getLocalizedMessage());
							logger.logp(Level.SEVERE, CLASSNAME,
									"run", LogMessages.err_EditModeController_errorEditingTemplate, //$NON-NLS-1$
									e);

							try { // unlock the template since it failed to open for editing
								serverAdaptor.unlockTemplate(_templateName, _templateCategory);
								if (monitor.isCanceled()) {
									killEmc();
									return Status.CANCEL_STATUS;
								}
							} catch (ServerAdaptorException e1) {
								logger.logp(Level.SEVERE, CLASSNAME,
										"run", LogMessages.err_EditModeController_errorUnlockingTemplate, //$NON-NLS-1$
										e1);
							}
							killEmc();
							return Status.CANCEL_STATUS;
						}
					}
				} else {
					monitor.setTaskName(Messages.EditTemplateDialog_Lock);
					serverAdaptor.lockTemplate(_templateName, _templateCategory);
					monitor.worked(1);

					monitor.setTaskName(Messages.EditTemplateDialog_Temp);
					_applicationId = serverAdaptor.createTemporaryInstanceFromTemplate(
							_templateName, _templateCategory);
					monitor.worked(1);
					if (monitor.isCanceled()) {
						killEmc();
						serverAdaptor.deleteTemporaryInstance(_applicationId);
						return Status.CANCEL_STATUS;
					}
				}

				monitor.setTaskName(Messages.EditModeController_EditApplication);
				monitor.worked(1);
			} catch (ServerAdaptorException e) {
				displayErrorInUIThread(Messages.CompositeApplicationEditor,
						LogMessages.err_EditModeController_errorEditingTemplate + "\n" + //$NON-NLS-1$
								e.getLocalizedMessage());
				logger.logp(Level.SEVERE, CLASSNAME, "run",
						LogMessages.err_EditModeController_errorEditingTemplate, e); //$NON-NLS-1$
				try { // unlock the template since
					// failed to open for
					// editing
					logger.logp(Level.FINEST, CLASSNAME, "run", "Unlocking template since the template failed to load for editing");
					serverAdaptor.unlockTemplate(_templateName, _templateCategory);
				} catch (ServerAdaptorException e1) {
					logger.logp(Level.SEVERE, CLASSNAME, "run",
							LogMessages.err_EditModeController_errorUnlockingTemplate, e1);
				}
				logger.logp(Level.FINEST, CLASSNAME, "run", "Closing the Composite Application Editor");
				killEmc();
				return Status.CANCEL_STATUS;
			} catch (Exception e) {
				logger.logp(Level.SEVERE, CLASSNAME, "run",
						LogMessages.err_EditModeController_errorEditingTemplate, e); //$NON-NLS-1$
				killEmc();
				return Status.CANCEL_STATUS;				
			}
			
			String url = _serverUrl + "/wps/catalogHandler/portal/app/application/" + //$NON-NLS-1$ 
				_applicationId + "?role=manager&verb=externalize"; //$NON-NLS-1$
			LoadAppJob lj = new LoadAppJob(url);
			
			lj.setProgressGroup(monitor, 1);
			monitor.setTaskName(Messages.EditModeController_loadCAXML); //$NON-NLS-1$
			lj.setUser(true);
			lj.schedule();
			try {
				lj.join();
			} catch (InterruptedException e1) {
				killEmc();
				return Status.CANCEL_STATUS;
			}
			monitor.worked(2);
			
			// A null page id makes InitialiseManagersJob start on the first page.
			boolean ok = init(_applicationId, null, monitor);
			if (ok) {
				/**
				 * Get the category after loading the application
				 */
				_temporaryAppCategory = getAppProperties().getCategory();
				AAFPlugin.getDefault().editingTemplate();
				return Status.OK_STATUS;
			}
			killEmc();
			return Status.CANCEL_STATUS;
		}
	}
	
	/**
	 * Used to check the preconditions of opening and editing a page.
	 *
	 */
	private class CheckPreconditionsJob extends Job {
		/**
		 * Class name string for logging and NLS.
		 */
		private final String CLASSNAME = CheckPreconditionsJob.class.getName();

		/**
		 * Constructor
		 * @param applicationId
		 */
		public CheckPreconditionsJob(String applicationId) {
			super(Messages.EditModeController_checkingPreconditions);
			// The constructor sets the controller's application id, which the checks in run and
			// every later step use.
			_applicationId = applicationId;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		protected IStatus run(IProgressMonitor monitor) {
			monitor.setTaskName(Messages.EditModeController_checkingPreconditions);
			/*
			 * Check that app is of supported type
			 */
			monitor.worked(2);
			// The checks run in order: supported server type, server support reachable, then edit
			// rights. The first failure cancels.
			if (!isValidApp()) {
				displayErrorInUIThread(Messages.EditModeController_EditApplication, 
						LogMessages.err_EditModeController_UnsupportedApplicationType);
				logger.logp(Level.SEVERE, CLASSNAME, "run", 
						LogMessages.err_EditModeController_UnsupportedApplicationType); //$NON-NLS-1$					
				return Status.CANCEL_STATUS;
			}
			
			/*
			 * Check that the CAE Server App has been installed on the back end server
			 */
			monitor.worked(2);
			// Adaptors without template support cannot report this and are taken as available.
			if (!serverSupportInstalled()) {
				displayErrorInUIThread(Messages.EditModeController_EditApplication,
						LogMessages.err_PortalAdaptor_ConnectionError);
				return Status.CANCEL_STATUS;
			}
			
			/*
			 * Check that the user has editor+ rights to the app on the server
			 */
			if (!canUserEditApplication()) {
				displayErrorInUIThread(Messages.EditModeController_EditApplication,
						LogMessages.err_EditModeController_YouDoNotHavePrivilagesToEditApp);
				return Status.CANCEL_STATUS;
			}
			/*
			 * Done
			 */
			monitor.worked(2);
			monitor.done();
			return Status.OK_STATUS;
		}
	}
	
	/**
	 * Used to create and display the CAE perspective(s) window.
	 *
	 */
	private class DisplayCAEWindowJob extends WorkbenchJob {
		/**
		 * Class name string for logging and NLS.
		 */
		private final String CLASSNAME = DisplayCAEWindowJob.class.getName();

		private String _perspectiveId;

		/**
		 * Constructor
		 */
		public DisplayCAEWindowJob(String perspectiveId) {
			super(Messages.EditModeController_displayCAE);
			_perspectiveId = perspectiveId;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.ui.progress.UIJob#runInUIThread(org.eclipse.core.runtime.IProgressMonitor)
		 */
		public IStatus runInUIThread(IProgressMonitor monitor) {
			monitor.setTaskName(Messages.EditModeController_displayCAE);
			IWorkbenchWindow window = null;
			try {
				window = PersonalityPlatform.openWorkbenchWindow(
						"com.ibm.rcp.aaf.Personality", _perspectiveId, null); //$NON-NLS-1$
			} catch (Exception e) {
				logger.logp(Level.SEVERE, CLASSNAME, "runInUIThread", 
						LogMessages.err_OpenEditModeDelegate_SevereErrorOpeningAAF, e);
			}
			// Without a window the editor cannot start. The error is parented to the original
			// window's shell when there is one.
			if (window == null) {
				Shell s = null;
				if (_parentWindow != null)
					s = _parentWindow.getShell();
				MessageDialog.openError(s, Messages.OpenEditModeDelegate_SevereError, 
						LogMessages.err_OpenEditModeDelegate_SevereErrorOpeningAAF);
				return Status.CANCEL_STATUS;
			}
			
			
			window.getShell().forceActive();
			
	        // The shutdown listener is added only once the window exists; killEmc removes it.
	        PersonalityPlatform.addShutdownListener(_shutDownListener);

	        AAFWindowAdvisor.s_navContents.makeCurrentPageBold();
	        if (getShelfManager().getAllComponents().size() > 0) {
	        	try {
					PlatformUI.getWorkbench().showPerspective("com.ibm.rcp.aaf.shelf.ShelfPerspective", 
					        AAFWindowAdvisor.s_activeWindow);
				} catch (WorkbenchException e) {
					logger.logp(Level.SEVERE, CLASSNAME, "runInUIThread",
						LogMessages.err_WiringDiagram_couldntOpenShelfPerspective, e); //$NON-NLS-1$
				}			
				// After the shelf perspective is shown, focus switches back to the page's
				// perspective.
				AAFWindowAdvisor.switchPerspective(_perspectiveId);	        
	        }
			
			return Status.OK_STATUS;
		}
	}

	/**
	 * Used to register perspectives for each page in the application.
	 *
	 */
	private class RegisterPerspectivesJob extends WorkbenchJob {

		private String _initialPageObjectId;

		/**
		 * Constructor
		 */
		public RegisterPerspectivesJob(String initialPageObjectId) {
			super(Messages.EditModeController_EditApplication);
			_initialPageObjectId = initialPageObjectId;
		}

		/**
		 * @see org.eclipse.ui.progress.UIJob#runInUIThread(IProgressMonitor)
		 */
		public IStatus runInUIThread(IProgressMonitor monitor) {
			monitor.setTaskName(Messages.EditModeController_registerPerspectives);
			if (!isTemplate()) {
				// Non-template applications are locked here, in the UI thread, before perspectives
				// are registered.
				lockApplicaton();
			}			
			/*
			 * Register all perspectives based on the pages for the application
			 */
			if (_initialPageObjectId == null) {
				_initialPageObjectId = getPageManager().getObjIdFromPageId(_pageId);
			}
	
			// always use the first perspective as the current page for templates
			if (isTemplate()) {
				Iterator it = _pageManager.getFlatPageList().iterator();
				_pageId = (String) it.next();
			} else {
				_pageId = _pageManager.getPageIdFromObjectId(_initialPageObjectId);
			}
			registerPerspectives();
			return Status.OK_STATUS;
		}
	}

	private class CloseApplicationJob extends WorkbenchJob {

		/**
		 * Class name string for logging and NLS.
		 */
		private final String CLASSNAME = CloseApplicationJob.class.getName();

		private String _pageId;
		
		/**
		 * Constructor
		 * @param pageId
		 */
		public CloseApplicationJob(String pageId) {
			super(Messages.EditModeController_closingApplication);
			this.setUser(true);
			_pageId = pageId;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.ui.progress.UIJob#runInUIThread(org.eclipse.core.runtime.IProgressMonitor)
		 */
		public IStatus runInUIThread(IProgressMonitor monitor) {
			monitor.setTaskName(Messages.EditModeController_closingApplication);

			// Kept as the window to return to when editing ends.
			_parentWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

			IPerspectiveDescriptor descToClose = null;
			IWorkbenchPage activePage = _parentWindow.getActivePage();
			if (activePage != null) {
				descToClose = activePage.getPerspective();
				
				if (!isTemplate()) {
					if (descToClose != null && descToClose.getId().equals(_pageId)) {
						// The other page perspectives are closed first, then the active one, so
						// none of the running application's perspectives stay open in this window.
						closeSiblingPerspectives(descToClose.getId());
						activePage = _parentWindow.getActivePage();
						try {
							if (activePage != null) {
								activePage.closePerspective(descToClose, true, false);
							}
						} catch (Exception e) {
							logger.logp(Level.WARNING, CLASSNAME, "runInUIThread",
									LogMessages.warn_EditModeController_closeApplication + '\n'
											+ e.getLocalizedMessage(),
									e);
						}
					}
				}
			}
			if (descToClose != null && descToClose.equals(activePage) && !isTemplate()) {

				return Status.CANCEL_STATUS;
			} else {
				monitor.worked(1);
				return Status.OK_STATUS;
			}
		}
	}

	/**
	 * Used to initialise the page manager and component manager.
	 *
	 */
	private class InitialiseManagersJob extends Job {
		/**
		 * Class name string for logging and NLS.
		 */
		private final String CLASSNAME = InitialiseManagersJob.class.getName();

		private String _pageObjectId;

		/**
		 * Constructor 
		 * @param pageObjectId
		 */
		public InitialiseManagersJob(String pageObjectId) {
			super(Messages.EditModeController_initialisingHelpers);
			_pageObjectId = pageObjectId;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		protected IStatus run(IProgressMonitor monitor) {
			monitor.setTaskName(Messages.EditModeController_initialisingHelpers);

			logger.logp(Level.FINEST, CLASSNAME, "run", 
					"AAFInitJob: Done LoadAppJob");
			loadApplication(_applicationId);
			
	        // Managers are created only once a topology has loaded; a failed load closes the
	        // editor.
	        if (_topology == null) {
	            logger.logp(Level.FINEST, CLASSNAME, "run", "AAFInitJob: Topology didn't load correctly, killing self.");
	            killEmc();
	            return Status.CANCEL_STATUS;
	        }

			_default._pageManager = new PageManager();
			_default._componentManager = new ComponentManager();
			_default._layoutManager = new LayoutManager();
			_default._shelfManager = new ShelfManager();
			_default._shelfManager.buildSideShelfCompList();
			// Without undo support _undoManager stays null; later uses are guarded by
			// supportsUndo.
			if (getServerAdaptor().supportsUndo()) {
				_default._undoManager = new UndoManager(_topology);
			}
			_default._serverUIAdaptorController = new ServerUIAdaptorController();
			

			/*
			 * Determine the initial page, falling back to the first page
			 */
			if (_pageObjectId != null) {
				// _initialPage holds the object id and _pageId the page id mapped from it.
				_initialPage = _pageObjectId;
				_pageId = _pageManager
						.getPageIdFromObjectId(_pageObjectId);
			} else {
				PageManagerPageItem temp = _pageManager
						.getRootPageItem().getChildFromPosition(0);
				// An application with no pages leaves both ids null.
				if (temp != null) {
					_pageId = temp.getId();
					_initialPage = getPageManager().getObjIdFromPageId(_pageId);
				} else {
					_pageId = null;
					_initialPage = null;
				}
			}
			
			_appProperties = createAppProperties();
			
			// update wiring model
			WiringModel.update();
			return Status.OK_STATUS;
		}
	}

	private ApplicationProperties createAppProperties() {
		CompositeApplication application = AAFPlugin.getDefault().getCAService().getApplication(new GUID(_applicationId));
		String owner1 = application.getOwnerName();
		String category1 = application.getCategoryAlias();

		String owner = owner1 != null ? owner1.trim() : "";//$NON-NLS-1$
		
		// On Portal 6.1 the category comes from the template when editing one, otherwise from a
		// server lookup that yields null on failure. getPortalVersion returns null for adaptors
		// without template support, so those skip this step.
		if (PORTAL_61.equals(getPortalVersion())) {
			if (isTemplate()) {
				category1 = _templateCategory;
			} else {
				category1 = getApplicationCategory(category1);
			}
		}

		String category = category1 != null ? category1.trim() : "";//$NON-NLS-1$
		
		boolean offLine = application.supportsOffline();

		List langAvailable = NLUtil.getSupportedLocales();

		Map names = new HashMap();
		Map descriptions = new HashMap();
		// A name and description are stored only for languages that are both supported locally and
		// listed by the application. They are matched by Locale.toString(), ignoring case. A
		// ModelException keeps the matches found so far.
		for (int i = 0; i < langAvailable.size(); i++) {
			Locale locale = (Locale) langAvailable.get(i);
			String lang = NLUtil.langCodeFromLocale(locale);
			
			ListModel model = application.getLocales();
			boolean contains = false;
			try {
				for (Iterator ite = model.iterator(); ite.hasNext();) {
					Locale element = (Locale) ite.next();
					
					if (element.toString().equalsIgnoreCase(lang)) {
						logger.logp(Level.FINEST, CLASSNAME, "createAppProperties", "Found Application Locale - " + element.toString());
						contains = true;
					}
				}
			} catch (ModelException e) {
				e.printStackTrace();
			}
			
			if (contains) {
				String name1 = application.getTitle(locale);
				String desc1 = application.getDescription(locale);

				String name = name1 != null ? name1.trim() : "";//$NON-NLS-1$
				String desc = desc1 != null ? desc1.trim() : "";//$NON-NLS-1$

				names.put(lang, name);
				descriptions.put(lang, desc);
			}
			
		}
		
		return new ApplicationProperties(names, descriptions, owner, category, offLine);
	}
	
	
	/**
	 * Job to unlock a template.
	 *
	 */
	private static class UnlockTemplateJob extends Job {
		/**
		 * Class name string for logging and NLS.
		 */
		private final String CLASSNAME = UnlockTemplateJob.class.getName();
		
		/**
		 * Copied at construction, so the job unlocks the template it was given even after the
		 * controller's fields change.
		 */
		private String _templateName;
		
		private String _templateCategory;

		/**
		 * Constructor
		 * @param templateName
		 * @param templateCategory
		 */
		public UnlockTemplateJob(String templateName, String templateCategory) {
			super(Messages.Job_UnlockTemplate);
			this._templateName = templateName;
			this._templateCategory = templateCategory;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		protected IStatus run(IProgressMonitor monitor) {
			IServerAdaptor serverAdaptor;
			try {
				serverAdaptor = AAFPlugin.getEditModeController().getServerAdaptor();
				// Adaptors without template support have nothing to unlock, and the job still
				// reports OK.
				if (serverAdaptor instanceof IServerAdaptorWithTemplates) {
					((IServerAdaptorWithTemplates)serverAdaptor).unlockTemplate(_templateName, _templateCategory);
				}
			} catch (ServerAdaptorException e) {
				logger.logp(Level.FINEST, CLASSNAME, "run", "Error Unlocking Template", e);
				return Status.CANCEL_STATUS;
			}
			return Status.OK_STATUS;
		}
	}

	/**
	 * Job to refresh the application.
	 * 
	 * 
	 */
	private class RefreshApplicationJob extends CAEModalJob {
 
		/**
		 * Class name string for logging and NLS.
		 */
		private final String CLASSNAME = RefreshApplicationJob.class.getName();

		/**
		 * Whether the layout (page layout) needs to be rebuilt or not
		 */
		private boolean _rebuildLayout;

		/**
		 * Whether the shelf properties have changed. Used only for shelf changes
		 */
		private boolean _propChange = false;
		
		private IProgressMonitor _monitor;

		/**
		 * @param rebuildLayout
		 */
		public RefreshApplicationJob(boolean rebuildLayout) {
			super(Messages.Job_RefreshApp);
			_rebuildLayout = rebuildLayout;
		}
			
		public RefreshApplicationJob(boolean rebuildLayout, boolean propChanged) {
			this(rebuildLayout);
			_propChange = propChanged;
		}
		
		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		protected IStatus runWithDialog(IProgressMonitor monitor) {
			// A monitor set through setMonitor replaces the job's own, so progress appears in the
			// caller's group.
			if (_monitor != null) {
				monitor = _monitor;
				_monitor.setTaskName(Messages.Job_RefreshApp);
			} else {
				// 3 units: one after unregistering wires, one after reloading, and one after
				// scheduling the UI refresh.
				monitor.beginTask(Messages.Job_RefreshApp, 3);
			}
			
			unregisterWires();
			monitor.worked(1);
			LoadAppJob appJob = new LoadAppJob(true);
			// The application lock is released while the application reloads from the server and
			// taken again near the end of this job.
			unlockApplication();
			appJob.schedule();
			try {
				appJob.join();
			} catch (InterruptedException e) {
				logger.logp(Level.SEVERE, CLASSNAME, "run", LogMessages.err_EditModeController_ErrorAccessingTopology, e);
			}			
			monitor.worked(1);
			
			loadApplication(_applicationId);
			
			_componentManager = new ComponentManager();
			_pageManager = new PageManager();
			PageManagerPageItem[] roots = _pageManager.getRootPageItem().getChildren();
			String firstPageId = roots == null || roots[0] == null ? null : roots[0].getId();
			
			
			List allPages = _pageManager.getFlatPageList();
			String firstPageId2 = null;
			boolean good = false;
			// The loop keeps the current page if it is still in the flat list. Otherwise
			// firstPageId2 ends as the last page checked, so the fallback is the last page, not
			// the first. Example: pages [a, b, c] and a current page x that no longer exists gives
			// c. With an empty list the first root page is used.
			for (int i = 0; i < allPages.size() && !good; i++) {
				String tmp = (String) allPages.get(i); 
				firstPageId2 = tmp;	
				if (_pageId.equals(tmp)) {
					good = true;
				}
			}
			if (!good) {
				if (firstPageId2 != null) {
					_pageId = firstPageId2;
				} else {
					_pageId = firstPageId;
				}
			}
			
			// refresh reports whether the shelf contents changed. Together with _propChange, this
			// decides whether the shelf perspective is reopened below.
			boolean anyShelfChanges = _shelfManager.refresh();	
			_default._shelfManager
				.buildSideShelfCompList();
			
			Job refreshNavJob = new WorkbenchJob(Messages.Job_UpdateEditor) {
				public IStatus runInUIThread(IProgressMonitor monitor) {
		            /*
		             * Regsiter new perspectives
		             */
		            registerPerspectives();
		            
					String pageObjectId = null;
			   		IWorkbenchPage page = AAFWindowAdvisor.s_activeWindow.getActivePage();
			   		if (page != null) {
			   			IPerspectiveDescriptor desc = page.getPerspective();
			   			if (desc != null) {
			   				pageObjectId = getObjectIdFromPerspectiveId(desc.getId());
			   				if (pageObjectId != null) {
			   					PropertyBrokerFactory.getBroker().enableWires(pageObjectId);
			   				}
			   			}
			   		}
			        // Shelf perspective rules: open it when it is missing and the shelf has
			        // components, close it when it is open and empty, and reopen it when shelf
			        // contents or properties changed. Focus then returns to the page.
			        if (!AAFWindowAdvisor.isPageOpen("com.ibm.rcp.aaf.shelf.ShelfPerspective") && getShelfManager().getAllComponents().size() > 0) {
			        	try {
							PlatformUI.getWorkbench().showPerspective("com.ibm.rcp.aaf.shelf.ShelfPerspective", 
							        AAFWindowAdvisor.s_activeWindow);
						} catch (WorkbenchException e) {
							logger.logp(Level.SEVERE, this.getClass().getName(), "run",
							    	LogMessages.err_WiringDiagram_couldntOpenShelfPerspective, e); //$NON-NLS-1$
						}			
						AAFWindowAdvisor.switchPerspective(pageObjectId);
			        } else if (AAFWindowAdvisor.isPageOpen("com.ibm.rcp.aaf.shelf.ShelfPerspective") && 
			        		getShelfManager().getAllComponents().size() == 0) {
			        	AAFWindowAdvisor.closePage("com.ibm.rcp.aaf.shelf.ShelfPerspective");
			        } else if (AAFWindowAdvisor.isPageOpen("com.ibm.rcp.aaf.shelf.ShelfPerspective") &&
			        		(anyShelfChanges || _propChange)) {
			        	AAFWindowAdvisor.closePage("com.ibm.rcp.aaf.shelf.ShelfPerspective");
			        	try {
							PlatformUI.getWorkbench().showPerspective("com.ibm.rcp.aaf.shelf.ShelfPerspective", 
							        AAFWindowAdvisor.s_activeWindow);
							AAFWindowAdvisor.switchPerspective("com.ibm.rcp.aaf.shelf.ShelfPerspective");
						} catch (WorkbenchException e) {
							logger.logp(Level.SEVERE, CLASSNAME, "run",
							    	LogMessages.err_WiringDiagram_couldntOpenShelfPerspective, e); //$NON-NLS-1$
						}			
						AAFWindowAdvisor.switchPerspective(pageObjectId);
			        }

			   		NavContents.refreshNavigatorContents();
					if (_rebuildLayout) {
						AAFWindowAdvisor.refreshPage();
					}
					AAFWindowAdvisor.refreshTitle();
		            
		            /*
		             * Fire any listeners
		             */
		            firePostApplicationLoaded();
		            
					return Status.OK_STATUS;
				}
			};
			// Not joined. This job, and a caller adding an undo point after it, can finish before
			// the navigator and perspectives are refreshed.
			refreshNavJob.schedule();
			monitor.worked(1);
			lockApplicaton();

			
			/*
			 * Update wiring model
			 */
			WiringModel.update();
			
			return Status.OK_STATUS;
		}

		/**
		 * Sets the monitor that progress is reported to instead of the job's own.
		 * 
		 * @param monitor
		 */
		public void setMonitor(IProgressMonitor monitor){
			_monitor = monitor;
		}
	}

	/**
	 * Launches the Composite Application Editor (CAE) to edit the specified Composite Application
	 * @param appId - Composite Application ID to edit
	 * @param openAfterEdit - Whether or not the application is opened again after editing is done
	 */
	public static void editApplication(String appId, boolean openAfterEdit) {
		
		// Static, so it applies to the session started next. DoneEditingJob resets it to true when
		// it ends.
		_openAfterEdit = openAfterEdit;
		
		editApplication(appId);
	}
	
	/**
	 * Utility method used to initialise and start the EMC
	 * @param id - String the application id or page id for editing
	 */
	public static void editApplication(String id) {
		if (_default == null) {
			_default = new EditModeController();
			AAFPlugin.setEditModeController(_default);
			
			String appId = id;
			// The preference gets the application title when a navigation exists. Otherwise it
			// gets the id itself, if that is a known application GUID; in any other case it is
			// left unchanged.
			Navigation tree = TopologyHandlerServiceFactory.getService().getNavigation(appId);
			if (tree != null) {
				String title = tree.getApplication();
				CAEprefs.put(CAE_CURRENT_APPNAME, title);
			} else {
				List guids = Arrays.asList(TopologyHandlerServiceFactory.getService().getApplicationGUIDs());
				if (guids.contains(appId)) {
					CAEprefs.put(CAE_CURRENT_APPNAME, appId);						
				}
			}
			IProgressMonitor progressMonitor = Job.getJobManager().createProgressGroup();
			progressMonitor.setTaskName(Messages.EditModeController_enterAAF);
			EditApplicationJob appJob = new EditApplicationJob(appId);
			appJob.setProgressGroup(progressMonitor, 13);
			appJob.setUser(true);
			appJob.schedule();
			
		} else {
			logger.logp(Level.WARNING, CLASSNAME, "editApplication", //$NON-NLS-1$
					LogMessages.warn_EditModeController_EMCAlreadyInstantiated);
			MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
					Messages.CompositeApplicationEditor, 
					LogMessages.err_EditModeController_oneApplication);
		}
	}
	
	/**
	 * Utility method used to initialise and start the EMC
	 * @param templateName - ID of the template to edit
	 * @param templateCategory
	 * The template category.
	 * @param serverUrl
	 * The base URL of the server.
	 */
	public static void editTemplate(String templateName, String templateCategory, String serverUrl) {
		if (_default == null) {
			_default = new EditModeController();
			AAFPlugin.setEditModeController(_default);
			CAEprefs.put(CAE_CURRENT_APPNAME, templateName);
			IProgressMonitor progressMonitor = Job.getJobManager().createProgressGroup();
			progressMonitor.setTaskName(Messages.EditModeController_enterAAF);
			EditTemplateJob templateJob = _default.createEditTemplateJob(templateName, templateCategory, serverUrl);
			templateJob.setProgressGroup(progressMonitor, 13);
			templateJob.setUser(true);
			templateJob.schedule();
			
		} else {
			logger.logp(Level.WARNING, CLASSNAME, "editTemplate", //$NON-NLS-1$
					LogMessages.warn_EditModeController_EMCAlreadyInstantiated);
			MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
					Messages.CompositeApplicationEditor, 
					LogMessages.err_EditModeController_oneApplication);
			
			// make sure to unlock the template 
			UnlockTemplateJob ultj = new UnlockTemplateJob(templateName, templateCategory);
			ultj.schedule();
			
		}
	}

	/**
	 * @param templateName
	 * @param templateCategory
	 * @param serverUrl
	 * @return the job that opens the template for editing
	 */
	private EditTemplateJob createEditTemplateJob(String templateName,
			String templateCategory, String serverUrl) {
		return new EditTemplateJob(templateName, templateCategory, serverUrl); //$NON-NLS-1$
	}
	
	/**
	 * Used to run all the jobs needed to init the EMC for editing an application or template.
	 * @param applicationId - the CAI ID for the application being worked on
	 * @param pageObjectId the perspective id 
	 */
	private boolean init(String applicationId, String pageObjectId, IProgressMonitor monitor) {
		CheckPreconditionsJob job1 = new CheckPreconditionsJob(applicationId); 
		try {
			job1.setProgressGroup(monitor, 4);
			job1.setUser(true);
			monitor.setTaskName(Messages.EditModeController_checkingPreconditions);
			job1.schedule();
			job1.join();
			monitor.worked(4);
			// Each step is joined before the next. A failed step or a cancel closes the editor
			// through killEmc and returns false.
			if ((!(job1.getResult().equals(Status.OK_STATUS))) || 
					monitor.isCanceled()) {
				killEmc();
				return false;
			}
			
			// Templates skip closing and loading the running application. EditTemplateJob has
			// already loaded the temporary instance before it calls init.
			if (!isTemplate()) {
				CloseApplicationJob job2 = new CloseApplicationJob(pageObjectId);
				job2.setProgressGroup(monitor, 1);
				job2.setUser(true);
				monitor.setTaskName(Messages.EditModeController_closingApplication);
				job2.schedule();
				job2.join();
				if ((!(job2.getResult().equals(Status.OK_STATUS))) || 
						monitor.isCanceled()) {
					killEmc();
					return false;
				}
			}
			
			monitor.worked(1);
			
			if (!isTemplate()) {
				LoadAppJob job3 = new LoadAppJob(true);
				job3.setProgressGroup(monitor, IProgressMonitor.UNKNOWN);
				job3.setUser(true);
				monitor.setTaskName(Messages.EditModeController_loadCAXML);
				job3.schedule();
				job3.join();
				// The other steps fail on anything but OK. This check, and the ones after job7 and
				// job9, fail only on the CANCEL_STATUS instance itself; any other status counts as
				// success.
				if ((job3.getResult() == Status.CANCEL_STATUS) || 
						monitor.isCanceled()) {
					killEmc();
					return false;
				}
				monitor.worked(2);
			}
			
			InitialiseManagersJob job6 = new InitialiseManagersJob(pageObjectId);
			job6.setProgressGroup(monitor, 2);
			job6.setUser(true);
			monitor.setTaskName(Messages.EditModeController_initialisingHelpers);
			job6.schedule();
			job6.join();
			monitor.worked(2);
			if ((!(job6.getResult().equals(Status.OK_STATUS))) || 
					monitor.isCanceled()) {
				killEmc();
				return false;
			}
			
			RegisterPerspectivesJob job7 = new RegisterPerspectivesJob(pageObjectId);
			job7.setProgressGroup(monitor, IProgressMonitor.UNKNOWN);
			job7.setUser(true);
			monitor.setTaskName(Messages.EditModeController_registerPerspectives);
			job7.schedule();
			job7.join();
			monitor.worked(1);
			if ((job7.getResult() == Status.CANCEL_STATUS) || 
					monitor.isCanceled()) {
				killEmc();
				return false;
			}
			
			// The result of this job is not checked. It also sets _pageId, which the next step
			// reads.
			CheckPageLockJob cpl = new CheckPageLockJob(_pageId);
			cpl.setProgressGroup(monitor, 4);
			cpl.setUser(true);
			monitor.setTaskName(Messages.Job_CheckPageLock);
			cpl.schedule();
			cpl.join();
			monitor.worked(2);
	
			// _pageId was set by CheckPageLockJob, so the window opens on the page whose lock was
			// just checked.
			String perspectiveId = _pageManager.getObjIdFromPageId(_pageId);
			DisplayCAEWindowJob job9 = new DisplayCAEWindowJob(perspectiveId);
			job9.setProgressGroup(monitor, IProgressMonitor.UNKNOWN);
			job9.setUser(true);
			monitor.setTaskName(Messages.EditModeController_displayCAE);
			getDefault().getNavigationElements();			
			job9.schedule();
			job9.join();
			monitor.worked(1);
			if ((job9.getResult() == Status.CANCEL_STATUS) || 
					monitor.isCanceled()) {
				killEmc();
				return false;
			}
			monitor.done();
			return true;
		} catch (InterruptedException e) {
			logger.logp(Level.SEVERE, CLASSNAME, "init", e.getLocalizedMessage(), e);
			return false;
		}
	}
	
	/**
	 * Utility method used to check if the given CA is of the supported type
	 * @return true if the CA is of a supported type, false otherwise
	 */
	private boolean isValidApp() {
		boolean valid = false;
		URL url = getApplicationUrl();
		if (url != null) {
			ServerType type = AdaptorUtil.getTypeFromURL(url);
			
			// Only Domino, Portal and local applications can be edited. An application the CA
			// service does not know (null URL) is rejected.
			if (type == ServerType.DOMINO || type == ServerType.PORTAL
					|| type == ServerType.LOCAL) {
				valid = true;
			}
		}
		return valid;
	}
	
	/**
	 * Utility method used to determine if the logged in user has the correct rights on the server to 
	 * edit the current application
	 * @return boolean true if they have the right priviliges, false otherwise
	 */
	private boolean canUserEditApplication() {
		IServerAdaptor serverAdaptor = getServerAdaptor();
		try {
			return serverAdaptor.canUserEditApp(_applicationId);
		} catch (ServerAdaptorException e) {
			logger
					.logp(Level.SEVERE, CLASSNAME, "canUserEditApplication", //$NON-NLS-1$
							LogMessages.err_EditModeController_ErrorCheckingRights, e);
			return false;
		}
	}
	
	/**
	 * Utility method used to determine if the server support is available
	 * @return true if a connection could be made to the server, false otherwise
	 */
	private boolean serverSupportInstalled() {
		IServerAdaptor sa;
		sa = getServerAdaptor();
		if (sa instanceof IServerAdaptorWithTemplates) {
			IServerAdaptorWithTemplates st;
			boolean serverSupportInstalled;
			st = (IServerAdaptorWithTemplates)sa;
			serverSupportInstalled = st.isAvailable();
			return serverSupportInstalled;
		}
		return true;
	}
	
	/**
	 * @return String the version of the server
	 */
	private String getPortalVersion() {
		IServerAdaptor sa;
		sa = getServerAdaptor();
		if (sa instanceof IServerAdaptorWithTemplates) {
			IServerAdaptorWithTemplates st;
			st = (IServerAdaptorWithTemplates)sa;
			return st.getPortalVersion();
		}
		return null;
	}
	
	/**
	 * @param category String
	 * @return String the category for the application
	 */
	private String getApplicationCategory(String category) {
		IServerAdaptor sa;
		sa = getServerAdaptor();
		if (sa instanceof IServerAdaptorWithTemplates) {
			IServerAdaptorWithTemplates st;
			st = (IServerAdaptorWithTemplates)sa;
			try {
				return st.getApplicationCategory(category);
			} catch (ServerAdaptorException e) {
				logger.logp(Level.SEVERE, CLASSNAME, "getApplicationCategory", e.getLocalizedMessage(), e);
				return null;
			}
		}
		return null;
	}
	
	/**
	 * This will check if the current page is locked.  It does not check which user has locked 
	 * the page, so if it is locked by the EMC for this page, it will still say that it is locked.
	 * @return true when the page is locked, false otherwise
	 */
	public boolean isPageLocked() {
		// Also true when this editor holds the lock.
		return !_pageLockedBy.equals("false");
	}

	
	/**
	 * Used to close all perspectives of the application that the given
	 * perspective belongs to, except the given perspective itself.
	 * 
	 * @param perspectiveId
	 *            - the perspective to keep open
	 */
	private void closeSiblingPerspectives(String perspectiveId) {
 		TopologyHandler topologyHandler = AAFPlugin.getDefault().getTopologyHandler();
 		if (topologyHandler.getNavigation(perspectiveId) != null) {
 			// The walk covers the whole tree of the application the perspective belongs to.
 			Navigation appNav = topologyHandler.getApplicationNavigationTree(topologyHandler.getNavigation(perspectiveId).getApplication());
 			closeNavigation(perspectiveId, appNav);
 		}
	}

	/**
	 * Children are handled before the node itself. Every Page perspective except perspectiveId is
	 * closed.
	 */
	private void closeNavigation(String perspectiveId, Navigation nav) {
		Navigation[] currentDescendants = nav.getNavigation();
		for (int i = 0; i < currentDescendants.length; i++) {
			closeNavigation(perspectiveId, currentDescendants[i]);
		}
		if (nav instanceof Page) {
			String page = ((Page)nav).getPerspective();
			if (!page.equals(perspectiveId)) {
				IPerspectiveRegistry pReg = PlatformUI.getWorkbench().getPerspectiveRegistry();
				IPerspectiveDescriptor descToClose = pReg.findPerspectiveWithId(page);
				if (descToClose != null) {
					try {
						if (_parentWindow.getActivePage() != null) {
							_parentWindow.getActivePage().closePerspective(descToClose, true, true);
						}
					} catch (Exception e) {
						logger.logp(Level.WARNING, CLASSNAME, "closeNavigation", //$NON-NLS-1$
								LogMessages.warn_EditModeController_closeApplication + '\n' 
								+ e.getLocalizedMessage(), e);
					}
				}
			}
		}
	}
	
	/**
	 * Used to register perspectives for each page in the application.
	 *
	 */
    private void registerPerspectives() {
	/*
	 * Register all perspectives based on the pages for the application
	 */
	IPerspectiveRegistry perspReg = PlatformUI.getWorkbench()
			.getPerspectiveRegistry();
	IPerspectiveDescriptor basePersp = perspReg
			.findPerspectiveWithId("com.ibm.rcp.aaf.emc.perspective"); //$NON-NLS-1$
	List pageList = _pageManager.getFlatPageList();
	for (int i = 0; i < pageList.size(); i++) {
		String pageId = (String) pageList.get(i);
		
		String objId = _pageManager.getObjIdFromPageId(pageId); 
		
		IPerspectiveDescriptor dup = perspReg
				.findPerspectiveWithId(objId);
		// An existing registration with the same object id is deleted first, so a refresh can
		// register the pages again.
		if (dup != null) {
			perspReg.deletePerspective(dup);
		}
		
		// Each page perspective is a copy of the base edit perspective, with the page's object id
		// as its id and the page title as its label.
		perspReg.clonePerspective(objId, 
				_pageManager.getPageTitle(pageId), 
				basePersp);
		// Workbenches that no longer clone perspectives (they answer null) get the page's
		// perspective contributed to the extension registry, with the base perspective's factory.
		if (perspReg.findPerspectiveWithId(objId) == null) {
			contributePerspective(perspReg, objId, _pageManager.getPageTitle(pageId));
		}
	}
    }

	/**
	 * Registers a page's perspective where the workbench does not clone perspectives: it is
	 * contributed to the extension registry with the base perspective's factory, and added to the
	 * perspective registry as that registry adds the contributed perspectives it reads at start
	 * (it ignores later contributions).
	 */
	private void contributePerspective(IPerspectiveRegistry perspReg, String objId, String title) {
		String xml = "<plugin><extension point=\"org.eclipse.ui.perspectives\"><perspective id=\"" + xmlAttribute(objId) //$NON-NLS-1$
				+ "\" name=\"" + xmlAttribute(title) + "\" class=\"" + Perspective.class.getName() + "\"/></extension></plugin>"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		try {
			registry.addContribution(new ByteArrayInputStream(xml.getBytes("UTF-8")), //$NON-NLS-1$
					ContributorFactoryOSGi.createContributor(AAFPlugin.getDefault().getBundle()), false, null, null,
					((ExtensionRegistry) registry).getTemporaryUserToken());
			IConfigurationElement[] elements = registry.getConfigurationElementsFor("org.eclipse.ui.perspectives"); //$NON-NLS-1$
			for (int i = elements.length - 1; i >= 0; i--) {
				if (objId.equals(elements[i].getAttribute("id"))) { //$NON-NLS-1$
					Constructor c = PerspectiveDescriptor.class.getDeclaredConstructor(String.class, IConfigurationElement.class);
					c.setAccessible(true);
					Field descriptors = perspReg.getClass().getDeclaredField("descriptors"); //$NON-NLS-1$
					descriptors.setAccessible(true);
					((Map) descriptors.get(perspReg)).put(objId, c.newInstance(objId, elements[i]));
					break;
				}
			}
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASSNAME, "contributePerspective", e.getLocalizedMessage(), e); //$NON-NLS-1$
		}
	}

	private static String xmlAttribute(String value) {
		return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
	}
    
	/**
	 * Used to get the singleton.
	 * 
	 * @return a reference to the single EMC
	 */
	public static IEditModeController getDefault() {
		return _default;
	}

	/**
	 * Singleton contructor - NOTE: private, use getDefault method to get 
	 */
	private EditModeController() {
	}

	/**
	 * Utility method used to return the application ID from the given page ID
	 * 
	 * @param pageId -
	 *            the page ID to use
	 * 
	 * @return the application ID, empty if not in found
	 */
	private String getAppIdFromPageId(String pageId) {
		// Empty when there is no topology handler or the page id is unknown.
		String appId = ""; //$NON-NLS-1$

		TopologyHandler topologyHandler = AAFPlugin.getDefault()
				.getTopologyHandler();
		if (topologyHandler != null) {
			Navigation appPage = topologyHandler.getNavigation(pageId);
			if (appPage != null) {
				appId = appPage.getApplication();
			}
		}

		return appId;
	}
	
	/**
	 * This takes file that is used for the topology and modifies it in order
	 * to make it able to be loaded into a <code>Resource</code>. This is 
	 * required because the topology file wraps the topology model in 
	 * plugin and extension elements, which have to be stripped before 
	 * the model can be loaded.
	 * 
	 * @param topologyFile
	 *            the path to the topology file
	 * @return the path to a tempoary topology file that is valid, or null if none could be written
	 */
	private String prepTopologyFile(String topologyFile) {
		File fTopologyFile = new File(topologyFile);
		StringBuffer xml = null;
		Reader reader = null;
		try {
			// read topology file into memory
			reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(fTopologyFile), "UTF-8")); //$NON-NLS-1$
			xml = new StringBuffer(); // use StringBuffer since less overhead

			// read file bytes into memory
			char[] buf = new char[16384]; // use buffer to reduce # of IO
			// operations
			int n = 0; // chars read
			while (-1 != (n = reader.read(buf))) { // use preferred buffer size
				xml.append(buf, 0, n);
			}

			// close the file since xml file in memory
			reader.close();
		} catch (UnsupportedEncodingException e) {
			logger.logp(Level.FINEST, CLASSNAME, "prepTopologyFile", "Error reading topology file", e);
		} catch (FileNotFoundException e) {
			logger.logp(Level.FINEST, CLASSNAME, "prepTopologyFile", "Error reading topology file", e);
		} catch (IOException e) {
			logger.logp(Level.FINEST, CLASSNAME, "prepTopologyFile", "Error reading topology file", e);
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					logger.logp(Level.FINEST, CLASSNAME, "prepTopologyFile", "Error reading topology file", e);
				}
			}
		}

		int start = -1;
		int end = -1;
		String extension = null;
		if (xml != null) {
			extension = "<plugin><extension point=\"com.ibm.rcp.topologyhandler.appModel\" id=\"__GUID__\">"; //$NON-NLS-1$
			extension = extension.replaceAll("__GUID__", getApplicationId()); //$NON-NLS-1$
			start = xml.indexOf(extension);
			end = xml.indexOf("</extension></plugin>");
			// Keeps only the text between this application's wrapper opening tag and the first
			// "</extension></plugin>". Example: for application id X, "<plugin><extension
			// point=... id=\"X\"><t/></extension></plugin>" gives "<t/>". The opening tag must
			// match exactly, including attribute order and quoting.
			if (start != -1 && end != -1) {
				extension = xml.substring(start + extension.length(), end);
			} else {
				extension = null;
			}
		}
		
		File result = null;
		if (extension != null) {
			/*
			 * write new topology file
			 */
			try {
				result = File
						.createTempFile("CAE_Topology", ".xml"); //$NON-NLS-1$ //$NON-NLS-2$
				// The temporary copy is removed when the JVM exits; each load writes a new one.
				result.deleteOnExit();
				
				Writer out = new BufferedWriter(new OutputStreamWriter(
						new FileOutputStream(result), "UTF-8")); //$NON-NLS-1$
				out.write(extension);
				out.close();
			} catch (IOException e) {
				logger.logp(Level.FINEST, CLASSNAME, "prepTopologyFile", "Error writing topology file", e);
			}
		}
		
		return result == null ? null : result.getAbsolutePath();
	}

	/**
	 * This only loads up the topology, if the topology fails to load, then EMC
	 * should be killed.
	 * 
	 * @see #prepTopologyFile(String)
	 * @param applicationId -
	 *            the application ID
	 */
	private void loadApplication(String applicationId) {
		TopologyHandler topologyHandler = AAFPlugin.getDefault()
				.getTopologyHandler();
		if (topologyHandler != null) {
			try {
        		File f = Cache.INSTANCE.getTopology(applicationId);
	            String fixedTopologyFile = prepTopologyFile(f.getAbsolutePath());
	            if (fixedTopologyFile == null) {
	            	logger.logp(Level.SEVERE, CLASSNAME, "loadApplication", 
	            			LogMessages.err_EditModeController_ErrorLoadingApp); //$NON-NLS-1$
	            	addRebuildPagesFlag(topologyHandler.getApplicationNavigationTree(_applicationId));
	            	return;
	            }
				
				ResourceSet resourceSet = new ResourceSetImpl();
		        // Mapping "*" makes the topology factory handle the temporary ".xml" file. The
		        // namespace registration lets EMF resolve the document's elements to
		        // TopologyPackage.
		        resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(
	           		"*", new TopologyResourceFactoryImpl()); //$NON-NLS-1$
		        resourceSet.getPackageRegistry().put("http://www.ibm.com/xmlns/prod/websphere/portal/v6.0/ibm-portal-topology", 
		        		TopologyPackage.eINSTANCE);
				Resource resource = resourceSet.createResource(URI
	            		.createFileURI(fixedTopologyFile));
			    
	            try {
	                resource.load(null);
	            } catch (IOException e) {
					logger.logp(Level.FINEST, CLASSNAME, "loadApplication", "Error while loading topology", e);
	            }
	            
				// If nothing loaded, _topology keeps its previous value. On the first load it
				// stays null, and InitialiseManagersJob then ends the editor.
				if (resource.getContents().size() > 0) {
                	_topology = ((DocumentRoot) resource.getContents().get(0))
							.getIbmPortalTopology();
				} else {
					logger.logp(Level.SEVERE, CLASSNAME, "loadApplication", 
							LogMessages.err_EditModeController_ErrorLoadingApp); //$NON-NLS-1$
				}	
		        
		        /*
		         * Mark every page of the application with the rebuild page flag.
		         */
		        addRebuildPagesFlag(topologyHandler.getApplicationNavigationTree(_applicationId));
			} catch (FileNotFoundException e) {
				logger
						.logp(Level.SEVERE, CLASSNAME, "loadApplication", LogMessages.err_EditModeController_ErrorAccessingTopology, //$NON-NLS-1$
								e);	
			}
		}
		
	}

	/**
	 * Job to save the application and reopen it with the new edits.
	 * 
	 * 
	 */
	private class DoneEditingJob extends CAEModalJob {
 
		/**
		 * Class name string for logging and NLS.
		 */
		private final String CLASSNAME = DoneEditingJob.class.getName();

		private boolean _save;
		
		private boolean needsSave;

		/**
		 * @param save
		 * @param needsSave
		 */
		public DoneEditingJob(boolean save, boolean needsSave) {
			super(Messages.EditModeController_closeAAF);
			_save = save;
			this.needsSave = needsSave;
			DIALOG_DELAY = 0;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		protected IStatus runWithDialog(IProgressMonitor monitor) {
			// The 14 units split as 2 at start, 7 for saving or skipping it, 2 before reopening, 2
			// after, and 1 at the end. For templates it is 2 + 7 + 4 + 1. The revert path reports
			// 6 instead of 7.
			monitor
					.beginTask(
							Messages.EditModeController_closeAAF, 14);
			try {
				_saveFailed = false;
				monitor.worked(2);
				if (_save) {
					if (needsSave) {
						SaveJob saveJob = new SaveJob(monitor);
	
						monitor.setTaskName(Messages.EditModeController_saveApplication);
						saveJob.setProgressGroup(monitor, 7);
						
						saveJob.schedule();
						try {
							saveJob.join();
						} catch (InterruptedException e) {
							logger.logp(Level.SEVERE, CLASSNAME, "runWithDialog", //$NON-NLS-1$
									LogMessages.err_EditModeController_errorSavingApplication, e);
						}						
					} else {
						monitor.worked(7);

						logger.logp(Level.FINEST, CLASSNAME, "runWithDialog", //$NON-NLS-1$
								"Nothing to save. Ignoring save&refresh request."); //$NON-NLS-1$
					}
					// killEmc in the finally block still runs on this early return.
					if (_shuttingDown) {
						return Status.OK_STATUS;
					}				
				} else {
					if (!isTemplate() && getServerAdaptor().supportsUndo()
							&& _undoManager.isAppChanged()) {
						try {
							monitor.setTaskName(Messages.UndoManager_saveUndoMessage);
							List toUnregisterPerspectives = _undoManager.doRevert();
							unregisterPerspectives(toUnregisterPerspectives);
							monitor.worked(6);
						} catch (ServerAdaptorException e) {
							logger.logp(Level.SEVERE, CLASSNAME, "runWithDialog", e.getLocalizedMessage(), e);
						} 
					} 
				}
				if (!_isTemplate) {
					// After a failed save the application is neither reloaded nor reopened. A save
					// that was not needed never blocks the reload.
					if (!_saveFailed || !needsSave) {
						/*
						 * Unregister all perspectives
						 */
						unregisterPerspectives();
						
						unregisterWires();
						
						/*
						 * Bring the parent window to the front
						 */
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							// syncExec because this job does not run on the UI thread.
							public void run() {
								if (_parentWindow != null) {
									_parentWindow.getShell().forceActive();
								}
							}
						});
						
						// false: no "&AllPages=1" is added for Domino on this reload.
						LoadAppJob loadAppJob = new LoadAppJob(false);
	
						monitor.setTaskName(Messages.EditModeController_reloadApp);
						loadAppJob.setProgressGroup(monitor, IProgressMonitor.UNKNOWN);
						loadAppJob.schedule();
						try {
							loadAppJob.join();
						} catch (InterruptedException e) {
							logger.logp(Level.SEVERE, CLASSNAME, "runWithDialog",
									LogMessages.err_EditModeController_ErrorRefreshingApplication, e);
						}
						
						if (_openAfterEdit) {
							Job openAppJob = new WorkbenchJob(Messages.Job_RefreshApp) {
	
								public IStatus runInUIThread(IProgressMonitor monitor) {
									try {
										// When the original window has no shell, the application
										// opens in a new window instead.
										if (_parentWindow.getShell() == null) {
										AAFPlugin.getDefault().getCAUIService()
										.showApplicationInNewWindow(
										new GUID(_applicationId),
										_initialPage,
										null,
										new NullProgressMonitor());										
										} else {
										AAFPlugin.getDefault().getCAUIService()
										.showApplication(
										new GUID(_applicationId),
										_initialPage,
										_parentWindow,
										new NullProgressMonitor());
										}
									} catch (CompositeApplicationException e) {
										logger.logp(Level.SEVERE, CLASSNAME, "runWithDialog",
											LogMessages.err_EditModeController_ErrorRefreshingApplication, e);
										
									} catch (IllegalArgumentException e) {
										logger.logp(Level.SEVERE, CLASSNAME, "runWithDialog",
											LogMessages.err_EditModeController_ErrorRefreshingApplication, e);
										
									}
	
									Display.getCurrent().removeListener(
											SWT.MouseDown,
											CloseWindowAction.s_displayFilter);
									return Status.OK_STATUS;
								}
							};
							monitor.worked(2);
							openAppJob.setProgressGroup(monitor, IProgressMonitor.UNKNOWN);
							openAppJob.schedule();
							try {
								openAppJob.join();
							} catch (InterruptedException e1) {
								logger.logp(Level.SEVERE, CLASSNAME, "runWithDialog", e1.getLocalizedMessage(), e1);								
							}
						} 
						monitor.worked(2);
					}
				} else {
					if (isTemplate()) {
						CloseTemplateJob ctj = new CloseTemplateJob(_save);
						if (_save) {
							monitor.setTaskName(Messages.Job_SaveTemplate);
						}
						ctj.setShowDialog(false);
						ctj.schedule();
						try {
							ctj.join();
						} catch (InterruptedException e) {
							// do nothing
						}
						monitor.worked(4);
					}
				}
				monitor.worked(1);
				monitor.done();
				return Status.OK_STATUS;
			} finally {
	            Display shell = PlatformUI.getWorkbench().getDisplay();

				/**
				 * Workaround in order to force OSX to redisplay the menubar
				 */
				if (AAFPlugin.isMac) {
					shell.syncExec(new Runnable() {
						public void run() {
							Display display = Display.getCurrent();
							Shell parent = display.getActiveShell();
							parent.setMenuBar(parent.getMenuBar());
						}
					});
				}
				shell.syncExec(
				        new Runnable() {
							public void run() {
		                        Display.getCurrent().removeListener(
		                                SWT.MouseDown,
		                                CloseWindowAction.s_displayFilter);								
							}
				        }
				);
				// The flag is static and is reset here, so a false value does not carry into the
				// next editing session.
				_openAfterEdit = true;
				// Runs on every exit path, including the shutdown return above, so the singleton
				// is always released when this job ends.
				killEmc();
				
			}
		}
	}
	
	/**
	 * Locks, the wiring model and the rebuild flag are released here in the calling thread, before
	 * the save or revert job is scheduled.
	 */
	public void doneEditing(boolean save) {
		CAEprefs.put(CAE_CURRENT_APPNAME, "");
		
		unlockCurrentPage();
		unlockApplication();
		WiringModel.getModel().dispose();
        removeRebuildPageFlag(
        		AAFPlugin.getDefault().getTopologyHandler().
				getApplicationNavigationTree(_applicationId));
		boolean needsSave = false;
		if (save) {
			try {
				needsSave = needsSave();
			} catch (Exception e) {
				System.out.println("EditModeController - TODO - e - " + e);
				needsSave = true;
			}
		}
		
		IProgressMonitor progressMonitor = Job.getJobManager().createProgressGroup();
		progressMonitor.setTaskName(Messages.EditModeController_closeAAF);
		DoneEditingJob doneJob = new DoneEditingJob(save, needsSave);
		doneJob.setProgressGroup(progressMonitor, 15);
		
		doneJob.schedule();
	}

	public void saveTemplate(boolean saveAsNew) {
		SaveTemplateJob stj = new SaveTemplateJob(saveAsNew);
		stj.schedule();
	}
	
	/**
	 * Job that is run to save a template.
	 *
	 */
	private class SaveTemplateJob extends CAEModalJob {
		/**
		 * Class name string for logging and NLS.
		 */
		private final String CLASSNAME = SaveTemplateJob.class.getName();

		private boolean _deleteApp;

		public SaveTemplateJob(boolean deleteApp) {
			super(Messages.Job_SaveTemplate);
			_deleteApp = deleteApp;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		protected IStatus runWithDialog(
		IProgressMonitor monitor) {
			IServerAdaptor serverAdaptor = getServerAdaptor();
			if (serverAdaptor instanceof IServerAdaptorWithTemplates) {
				try {
					IServerAdaptorWithTemplates templateAdaptor = (IServerAdaptorWithTemplates)serverAdaptor;
					ApplicationProperties properties = getAppProperties();
					String name = NLUtil.getCurrentLanguageValue(properties.getNames());					
					String category = properties.getCategory();
					boolean renamed = false;
					boolean move = false;
					String oldName = ""; //$NON-NLS-1$
					String oldCategory = ""; //$NON-NLS-1$
					// Names are compared ignoring case, so a change only in case is not treated as
					// a rename. The category is compared against the category of the temporary
					// instance read when editing began, not against _templateCategory.
					if (!_templateName.equalsIgnoreCase(name) || 
							!_temporaryAppCategory.equalsIgnoreCase(category)) {
						renamed = true;
						move = true;
						oldName = _templateName;
						oldCategory = _templateCategory;
						_templateName = name;
						_templateCategory = category;
					}
					String description = NLUtil.getCurrentLanguageValue(properties.getDescriptions());

					// renamed and move are always set together, so this is the same as !renamed:
					// an unchanged template is overwritten in place.
					if (!renamed || !move){
						templateAdaptor.saveAsTemplate(_applicationId, _templateName, _templateCategory, 
								true, _deleteApp, description);
					} else {
						// Example: "Sales" in "A" renamed to "Sales2" saves a new template
						// "Sales2" in "A" without overwriting and unlocks it. Below, "Sales" in
						// "A" is then unlocked and deleted.
						templateAdaptor.saveAsTemplate(_applicationId, _templateName, _templateCategory, 
								false, _deleteApp, description);
						templateAdaptor.unlockTemplate(_templateName, _templateCategory);
					}
					if (renamed) {
						templateAdaptor.unlockTemplate(oldName, oldCategory);
						templateAdaptor.deleteTemplate(oldName, oldCategory);
						// Becomes the new baseline, so a second save under the same name is not
						// taken as another move.
						_temporaryAppCategory = _templateCategory;
					}
					return Status.OK_STATUS;
				} catch (Exception e) {
					logger.logp(Level.SEVERE, CLASSNAME, "runWithDialog",
							LogMessages.err_EditModeController_errorSaving, e);
				}
			}
			return Status.CANCEL_STATUS;
		}
	}
	
	private class CloseTemplateJob extends CAEModalJob {
		/**
		 * Class name string for logging and NLS.
		 */
		private final String CLASSNAME = CloseTemplateJob.class.getName();
		
		private boolean _save;
		
		public CloseTemplateJob(boolean save) {
			super(save ? Messages.Job_SaveTemplate : "Closing Template");
			_save = save;
		}

		protected IStatus runWithDialog(
		IProgressMonitor monitor) {
			IServerAdaptor serverAdaptor = getServerAdaptor();
			if (serverAdaptor instanceof IServerAdaptorWithTemplates) {
				IServerAdaptorWithTemplates templateAdaptor = 
					(IServerAdaptorWithTemplates)serverAdaptor;
				
				
				// The save is joined so the template is written before its temporary instance is
				// deleted.
				if (_save) {
					SaveTemplateJob stj = new SaveTemplateJob(false);
					stj.setShowDialog(false);
					stj.schedule();
					try {
						stj.join();
					} catch (InterruptedException e) {
						logger.logp(Level.SEVERE, CLASSNAME, "runWithDialog",
							LogMessages.err_EditModeController_errorSavingApplication, e);
					}
				}
				/*
				 * Delete the temp application
				 */
				URL appUrl = getApplicationUrl();
				// The local copy is deleted before the server's temporary instance. Failures are
				// only logged, and the template is still unlocked.
				try {
					AAFPlugin.getDefault().getCAAdapterService().deleteApplication(appUrl, FeatureAction.IGNORE);
					templateAdaptor.deleteTemporaryInstance(_applicationId);
				} catch (CompositeApplicationException e) {
					logger.logp(Level.FINEST, CLASSNAME, "runWithDialog", "Error deleting temporary instance of template", e);
				} catch (ServerAdaptorException e) {
					logger.logp(Level.FINEST, CLASSNAME, "runWithDialog", "Error deleting temporary instance of template", e);
				}
				try {
					templateAdaptor.unlockTemplate(_templateName, _templateCategory);
				} catch (ServerAdaptorException e) {
					logger.logp(Level.FINEST, CLASSNAME, "runWithDialog", "Error unlocking template", e);
				}
				AAFPlugin.getDefault().doneEditingTemplate(_templateCategory, _templateName);
				return Status.OK_STATUS;
			} else {
				logger.logp(Level.SEVERE, CLASSNAME, "runWithDialog", LogMessages.err_EMC_TemplatesNotSupported);
			}
			return Status.CANCEL_STATUS;
		}

	}

	/**
	 * Utility method used to unlock the current page within the application
	 */
	private void unlockCurrentPage() {
		// Only a page this editor locked is unlocked.
		if (_pageId != null && _pageId.length() != 0) {
			if (_weLockedCurPage) {
				String id;
				id = _pageManager.getObjIdFromPageId(_pageId);
				logger.logp(Level.FINEST, CLASSNAME, "unlockCurrentPage", //$NON-NLS-1$
						"Unlocking page: " + _pageId + ", " + id); //$NON-NLS-1$ //$NON-NLS-2$
				try {
					getServerAdaptor().unlockPage(id);	
				} catch (ServerAdaptorException e) {
					logger.logp(Level.SEVERE, CLASSNAME, "unlockCurrentPage", //$NON-NLS-1$
							LogMessages.err_EditModeController_errorUnlockingPage, e);
				}
			}
		}
	}

	/**
	 * Utility method used to return the application ID being worked on
	 * @return String the application ID for this editor
	 */
	public String getApplicationId() {
		return _applicationId;
	}

	/**
	 * Utility method used to return the URL of the application being worked on
	 * 
	 * @return URL the application URL, null if the application is not found
	 */
	public URL getApplicationUrl() {
		CompositeApplicationEntry app = AAFPlugin.getDefault().getCAService()
				.getApplication(
						new GUID(_applicationId));
		return app == null ? null : app.getURL();
	}

	/**
	 * Utility method used to return the id of the page that is currently 
	 * active in the EMC
	 * @return String the page id for the current active page in the EMC 
	 */
	public String getCurrentPage() {
		return _pageId;
	}

	/**
	 * Utility method used to set the current page to be active in the EMC
	 * @param pageId - String the page id for the page to be active
	 * @param updateUi True if the page nav in the navigator view should change
	 */
	public void setCurrentPage(String pageId, boolean updateUi) {
		Job job = new SetCurrentPageJob(pageId, updateUi);
		job.schedule();
	}

	/**
	 * Job that sets the current page and switches the nav tab in the navigation
	 * view.
	 *
	 */
	private class SetCurrentPageJob extends CAEModalJob {
		/**
		 * Class name string for logging and NLS.
		 */
		private final String CLASSNAME = SetCurrentPageJob.class.getName();

		private String _pageIdToSet;

		/**
		 * Update the navigator on the UI or not
		 */
		private boolean _updateUi;
	    
		/**
		 * Every SetCurrentPageJob gets a MutexRule, and any two MutexRules conflict, so page
		 * switches run one at a time in the order scheduled.
		 */
		private class MutexRule implements ISchedulingRule {
		    public boolean isConflicting(ISchedulingRule rule) {
		        return rule instanceof MutexRule;
		    }

		    public boolean contains(ISchedulingRule rule) {
		        return rule instanceof MutexRule;
		    }
		}		
		
		public SetCurrentPageJob(String pageIdToSet, boolean updateUi) {
			super(Messages.EditModeController_switchingPage);
			_pageIdToSet = pageIdToSet;
			_updateUi = updateUi;
			this.setPriority(Job.INTERACTIVE);
		    this.setRule(new MutexRule());
		}

		protected IStatus runWithDialog(IProgressMonitor monitor) {
			monitor.beginTask(Messages.EditModeController_switchingPage, 4);
			
			monitor.setTaskName(Messages.EditModeController_switchingPage);

			// The lock hand-over runs only when the target differs from the current page;
			// reselecting the same page keeps the existing lock.
			if (!_pageId.equals(_pageIdToSet)) {
				/*
				 * Unlock/lock pages and set the most appropriate page to switch
				 * to
				 */
				Job unlockPage = new CheckPageLockJob(_pageIdToSet);
				
				unlockPage.setSystem(true);
				unlockPage.setPriority(Job.INTERACTIVE);
				unlockPage.schedule();
				try {
					unlockPage.join();
					monitor.worked(4);
				} catch (InterruptedException e) {
					logger.logp(
							Level.SEVERE,
							CLASSNAME,
							"runWithDialog", LogMessages.err_EditModeController_unableToCheckPageLocked, e); //$NON-NLS-1$
				}
			}

			if (_updateUi) {	
				/*
				 * After the pages are locked/unlocked correctly, switch the
				 * navigator
				 */
				Job openPage = new WorkbenchJob(
						Messages.Job_SetCurrentPage) {
					public IStatus runInUIThread(IProgressMonitor monitor) {
						if (!AAFWindowAdvisor.isPageActive(_pageIdToSet)) {
							logger.logp(Level.FINEST, CLASSNAME,
							"runWithDialog", //$NON-NLS-1$
							"Switching to page " + _pageIdToSet); //$NON-NLS-1$
						
							AAFWindowAdvisor.openPage(_pageManager
									.getObjIdFromPageId(_pageIdToSet));
						}
						AAFWindowAdvisor.s_navContents.setSelection(_pageIdToSet);
						return Status.OK_STATUS;
					}
					
					// A navigator switch still queued when the editor starts closing is dropped.
					public boolean shouldRun() {
						return !_emcClosing;
					}
				};
				openPage.setProgressGroup(monitor, IProgressMonitor.UNKNOWN);
				openPage.setPriority(Job.INTERACTIVE);
				openPage.setSystem(true);
				openPage.schedule();
			}
			monitor.done();
			return Status.OK_STATUS;
		}
	}

	/**
	 * Job that is launched when a page needs to be locked during switching.
	 *
	 */
	private class CheckPageLockJob extends Job {
 
		/**
		 * Class name string for logging and NLS.
		 */
		private final String CLASSNAME = CheckPageLockJob.class.getName();

		private String _pageIdToCheck;

		/**
		 * @param pageIdToCheck
		 */
		public CheckPageLockJob(String pageIdToCheck) {
			super(Messages.Job_CheckPageLock);
			_pageIdToCheck = pageIdToCheck;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		protected IStatus run(IProgressMonitor monitor) {
			monitor.setTaskName(Messages.Job_CheckPageLock);
			String pageLocked;
			IServerAdaptor adaptor = getServerAdaptor();

			// unlock previous page
			if (_pageId != null && _pageId.length() != 0 && _weLockedCurPage) {
				String oldPageObjectId = _pageManager.getObjIdFromPageId(_pageId);
				logger.logp(Level.FINEST, CLASSNAME, "run",
						"Unlocking page: " + _pageId + ", "
								+ oldPageObjectId);
				try {
					adaptor.unlockPage(oldPageObjectId);
					monitor.worked(1);
				} catch (ServerAdaptorException e) {
					logger.logp(Level.SEVERE, CLASSNAME, "run",
							LogMessages.err_EditModeController_errorUnlockingPage, e);
				}
			} else {
				monitor.worked(1);
			}
			// Cleared before _pageId moves to the new page, so a lock flag from the old page is
			// never carried over. It is set again only when lockPage succeeds.
			_weLockedCurPage = false;
			_pageId = _pageIdToCheck;
			
			String pageObjectId = _pageManager.getObjIdFromPageId(_pageId);

			// check if page locked
			// if not locked, then skip to lock step
			try {
				logger.logp(Level.FINEST, CLASSNAME, "run",
						"Checking page locked: " + _pageId + ", " + pageObjectId + ", "
								+ _pageManager.getPageTitle(_pageId));
				pageLocked = adaptor.pageLocked(pageObjectId);
				if (pageLocked == null || pageLocked.trim().length() == 0) {
					pageLocked = Messages.EditModeController_unknown;
				}
				monitor.worked(1);
			} catch (ServerAdaptorException e) {
				// A failed query is treated as "true", so the code still tries to take the lock
				// below instead of prompting.
				pageLocked = "true"; // Log an error //$NON-NLS-1$
				
				logger.logp(Level.SEVERE, CLASSNAME, "run", _pageId + ", " + pageObjectId
						+ ": " + LogMessages.err_EditModeController_unableToCheckPageLocked, e);						
				displayErrorInUIThread(
						Messages.CompositeApplicationEditor,
						LogMessages.err_EditModeController_unableToCheckPageLocked);
			}

			_pageLockedBy = pageLocked;
			boolean proceed = true;

			// if locked by someone else
			if (!pageLocked.equalsIgnoreCase("true") && !pageLocked.equalsIgnoreCase("false")) { //$NON-NLS-1$ //$NON-NLS-2$
				// Stays false if the prompt is declined or interrupted. The page is then left
				// without our lock and canUserEditPage reports false.
				proceed = false;

				// if locked by someone else, then ask if we want to unlock
				Job promptUser = new WorkbenchJob(
						Messages.EditModeController_promptUser) { //$NON-NLS-1$
					public IStatus runInUIThread(IProgressMonitor monitor) {
						boolean proceed;

						proceed = MessageDialog.openConfirm(Display.getCurrent()
								.getActiveShell(), Messages.CompositeApplicationEditor,
								Messages.EditModeController_pageLockedBy + _pageLockedBy + "\n" //$NON-NLS-1$
												+ Messages.EditModeController_unlockPage); //$NON-NLS-1$
						if (proceed)
							return Status.OK_STATUS;
						else
							return Status.CANCEL_STATUS;
					}
				};
				promptUser.setSystem(true);
				promptUser.setPriority(Job.INTERACTIVE);
				promptUser.schedule();
				try {
					promptUser.join();
	
					proceed = promptUser.getResult().equals(Status.OK_STATUS);
					// if yes, then unlock and proceed to lock
					if (proceed) {
						try {
							logger.logp(Level.FINEST, CLASSNAME, "run", "Unlocking page: " + _pageId + ", " + pageObjectId);
							adaptor.unlockPage(pageObjectId);
							monitor.worked(1);
						} catch (ServerAdaptorException e1) {
							logger.logp(Level.SEVERE, CLASSNAME, "run",
									LogMessages.err_EditModeController_errorUnlockingPage, e1);									
						}
					}
				} catch (InterruptedException e1) {
					logger.logp(Level.SEVERE, CLASSNAME, "run", 
							LogMessages.err_EditModeController_errorUnlockingPage, e1);
				}

			}
			// if not locked, then proceed to lock
			// if locked by me, then proceed to lock
			// if locked by someone else and yes, then proceed to lock
			if (proceed) {
				try {
					adaptor.lockPage(pageObjectId);
					monitor.worked(1);
					_weLockedCurPage = true;
				} catch (ServerAdaptorException e) {
					// The lock could not be taken, so the page counts as locked and
					// _weLockedCurPage stays false.
					_pageLockedBy = "true"; // will be locked by someone else
					String err = _pageManager.getPageTitle(_pageId) +
							LogMessages.err_EditModeController_errorLockingPage; //$NON-NLS-1$
					logger.logp(Level.SEVERE, CLASSNAME, "run", err, e); //$NON-NLS-1$
					displayErrorInUIThread(Messages.CompositeApplicationEditor,
							err);
				}
			}
			// Always OK, even when no lock was taken. The outcome is held in _weLockedCurPage and
			// _pageLockedBy.
			return Status.OK_STATUS;
		}
	}
	
	public boolean isTemplate() {
		return _isTemplate;
	}
	
	/**
	 * @return IServerUIAdaptor the server UI adaptor
	 */
	public IServerUIAdaptor getServerUIAdaptor() {
		// Valid only after InitialiseManagersJob has created the UI adaptor controller.
		return _serverUIAdaptorController.pickAdaptor();
	}

	
	
	/**
	 * Starts the Wiring Diagram for the given page / applications
	 * @param appId - CAI ID of the application to be wired
	 * @param pageId - the page ID of the page being switched to in the naviator
	 * @return boolean true if the Wiring Diagram was shown, 
	 * false if there was a problem switching to it
	 */
	public boolean launchWiring(String appId, String pageId) {
		// The wiring model is updated and conflicts resolved before the perspective opens, so the
		// view shows current wires.
		boolean launched = true;
		
		// update wiring model and resolve any existing conflicts
		WiringModel.updateAndResolve();
		
		/*
		 * Open the WDE perspective with the given app/page selected
		 */
		IWorkbenchPage wPage = AAFWindowAdvisor.switchPerspective("com.ibm.rcp.aaf.wiring.WiringPerspective");
		/*
		 * Set the selection of the composite app / page whose wires we want to view
		 */
		try {
	        WiringView view = (WiringView)wPage.showView("com.ibm.rcp.aaf.wiring.view");
	        view.setSelection(pageId, appId);
		} catch (PartInitException e) {
			logger.logp(Level.SEVERE, CLASSNAME, "launchWiring",
					LogMessages.err_EditModeController_unableToLaunchWiring, e);
			launched = false;
		}
		
	    return launched;
	}
	
	private void markNavigationDirty(Navigation nav) {
		// Only Page nodes are handled. A node that is not a Page ends the walk, so its descendants
		// are not visited.
		if (nav == null || !(nav instanceof Page))
			return;
		Page page = (Page)nav;
		String pageState = TopologyUtil.getDirtyValue(LayoutManager.findNavigationElement(getNavigationElements(), 
				page.getId()).getPreference());
		if (pageState != null && pageState.equals("modified"))
			((Page)nav).markAsDirty(true);
		Navigation[] currentDescendants = nav.getNavigation();
		for (int i = 0; i < currentDescendants.length; i++) {
			markNavigationDirty(currentDescendants[i]);
		}
	}	
	
	/**
	 * Saves the application in the background.
	 * 
	 * @param monitor the progress group to report to
	 */
	public void save(IProgressMonitor monitor) {
		SaveJob j = new SaveJob();
		j.setProgressGroup(monitor, 7);
		j.schedule();
	}
	
	/**
     * Job that saves the application as a template.
     *
     */
    private class SaveAsTemplateJob extends CAEModalJob {

    	/**
    	 * Class name string for logging and NLS.
    	 */
    	private final String CLASSNAME = SaveAsTemplateJob.class.getName();
    
    	private Map _templateNames;
    	
    	private Map _templateDescriptions;
    	
    	private String _category;

		public SaveAsTemplateJob(Map templateNames, Map templateDescriptions, String category) {
			super(isTemplate() ? Messages.EditModeController_saveTemplateAsTemplate : 
						Messages.EditModeController_saveAsTemplate);
			_templateNames = templateNames;
			_templateDescriptions = templateDescriptions;
			_category = category;
		}
	
		protected IStatus runWithDialog(IProgressMonitor monitor) {
			// Pending edits are saved first, so the template is built from the current state.
			if (needsSave()) {
				SaveJob j = new SaveJob();
				
				j.setProgressGroup(monitor, 7);
				j.schedule();
				try {
					j.join();
				} catch (InterruptedException e) {
					logger.logp(Level.SEVERE, CLASSNAME, "runWithDialog",
							LogMessages.err_EditModeController_errorSavingApplication, e);
				}
			} else {
				monitor.worked(7);
				logger.logp(Level.FINEST, CLASSNAME, "runWithDialog",
						"Nothing to save. Ignoring save&refresh request.");
			}

			IServerAdaptor serverAdaptor = getServerAdaptor();
			if (serverAdaptor instanceof IServerAdaptorWithTemplates) {
				IServerAdaptorWithTemplates templateAdaptor = (IServerAdaptorWithTemplates)serverAdaptor;
				monitor.worked(3);
				try {
					// Overwrite is true, and the working application is kept.
					templateAdaptor.saveAsTemplate(_applicationId,
							NLUtil.getCurrentLanguageValue(_templateNames), 
							_category, 
							true,
							false, NLUtil.getCurrentLanguageValue(_templateDescriptions));
					Runnable runn = new Runnable() {
						public void run() {
							MessageDialog
									.openInformation(
											AAFWindowAdvisor.s_activeWindow.getShell(),
											Messages.SaveAsTemplateAction_TemplateSaved,
											(isTemplate() ?
													Messages.SaveAsTemplateAction_TemplateSavedAsNew
													: Messages.SaveAsTemplateAction_YouCanViewTemplateInLibrary)
													+ " " + NLUtil.getCurrentLanguageValue(_templateNames)); //$NON-NLS-1$
						}
					};
					PlatformUI.getWorkbench().getDisplay().asyncExec(runn);
					monitor.worked(1);
					monitor.done();
					return Status.OK_STATUS;
				} catch (ServerAdaptorException e) {
					logger.logp(Level.SEVERE, CLASSNAME, "runWithDialog",	
							LogMessages.err_EditModeController_errorSavingTemplate, e);
					monitor.worked(2);
					monitor.done();
				}
			}
			return Status.CANCEL_STATUS;
		}
    
    }

    /**
     * @see com.ibm.rcp.aaf.emc.IEditModeController#saveAsTemplate(java.util.Map, java.util.Map, java.lang.String)
     */
    public void saveAsTemplate(Map templateNames, Map templateDescriptions, String category) {
		IProgressMonitor progressMonitor = Job.getJobManager().createProgressGroup();
		progressMonitor.setTaskName(Messages.EditModeController_saveTemplate);
		SaveAsTemplateJob saveJob = new SaveAsTemplateJob(templateNames, templateDescriptions, category);
		saveJob.setProgressGroup(progressMonitor, 13);						
		saveJob.schedule();
    }
    
    /**
     * @see com.ibm.rcp.aaf.emc.IEditModeController#getCategories()
     */
	public List getCategories() {
		// An empty immutable list when the adaptor has no template support or the lookup fails.
		List categories = Collections.EMPTY_LIST;
		IServerAdaptor serverAdaptor = getServerAdaptor();
		if (serverAdaptor instanceof IServerAdaptorWithTemplates) {
			IServerAdaptorWithTemplates templateAdaptor = (IServerAdaptorWithTemplates)serverAdaptor;
			try {
				categories = templateAdaptor.getCategories();
			} catch (ServerAdaptorException e) {
				logger.logp(Level.SEVERE, CLASSNAME, "getCategories",	//$NON-NLS-1$
						LogMessages.err_EditModeController_errorSavingTemplate, e);
			}
		}
		return categories;
	}
	
	public Job refreshApplication(IProgressMonitor monitor) {
		return refreshApplication(monitor, true);
	}
	
	public Job refreshApplication(IProgressMonitor monitor, boolean rebuildLayout) {
		RefreshApplicationJob job = new RefreshApplicationJob(rebuildLayout);
		// A NullProgressMonitor counts as no monitor; the job then reports to its own dialog.
		if (monitor != null && !(monitor instanceof NullProgressMonitor)) {
			job.setMonitor(monitor);
			job.setShowDialog(false);
		}
		job.schedule();
		return job;
	}
	
	private List _appListeners = new ArrayList();

	/**
	 * Used to call back any registered listeners after a composite
	 * application has been refreshed.
	 *
	 */
	private void firePostApplicationLoaded() {
		// Null entries are skipped, and listeners run in registration order.
		for (int i = 0; i < _appListeners.size(); i++) {
			if (_appListeners.get(i)!=null) {
				((ApplicationListener)_appListeners.get(i)).postApplicationLoaded(_applicationId);
			}
		}
	}

	/**
	 * Used to call back any registered listeners right before 
	 * a composite application is saved
	 */
	private void firePreApplicationSaved() {
		for (int i = 0; i < _appListeners.size(); i++) {
			if (_appListeners.get(i)!=null) {
				((ApplicationListener)_appListeners.get(i)).preApplicationSaved(_applicationId);
			}
		}
	}
	
	/**
	 * @see com.ibm.rcp.aaf.emc.IEditModeController#addApplicationListener(com.ibm.rcp.aaf.emc.ApplicationListener)
	 */
	public void addApplicationListener(ApplicationListener listener) {
		_appListeners.add(listener);
	}
	
	/**
	 * @see com.ibm.rcp.aaf.emc.IEditModeController#removeApplicationListener(com.ibm.rcp.aaf.emc.ApplicationListener)
	 */
	public void removeApplicationListener(ApplicationListener listener) {
		_appListeners.remove(listener);
	}
	/**
	 * Get the Object ID of the given perspective if it is a CAE page or the shelf.
	 * Return null otherwise.
	 * 
	 * @param perspectiveId
	 * @return the object ID, or null
	 */
	private String getObjectIdFromPerspectiveId(String perspectiveId) {
		if (AAFWindowAdvisor.isCAEPerspective(perspectiveId)) {
			return perspectiveId;
		}
		if (perspectiveId.equals("com.ibm.rcp.aaf.shelf.ShelfPerspective")) {
			return perspectiveId;
		}
		return null;
	}

	/**
	 * Utility method to determine if the application needs to be saved on quit
	 * of the EMC.
	 * 
	 * @return true if the application has been changed, and needs to be saved,
	 *         false otherwise
	 */
	public boolean needsSave() {

		// needsSave has side effects: it builds the shelf page and writes the current layout into
		// _topology. It must run before a save for the saved model to include the latest layout.
		_shelfManager.createShelfPage();
		
		/*
		 * Update the layout & current component positions/settings with the
		 * latest modifications
		 */
		try {
			_layoutManager.updateModel(_topology);
		} catch (LayoutManagerException e) {
			logger.logp(Level.SEVERE, CLASSNAME, "needsSave", 
					LogMessages.err_EditModeController_errorUpdatingLayout, e);			
		}
		
		// A dirty topology or dirty application properties each require a save. SaveJob resets
		// only the properties flag.
		boolean dirty = TopologyUtil.isDirty(_topology);	
		boolean isApplicable = _appProperties.isDirty();
		
		if (dirty || (isApplicable)) {
			return true;
		} else {
			return false;
		}
		
	}

	/**
	 * Utility method to determine if the application needs to be saved,
	 * then save and refresh the application.
	 * 
	 * @see com.ibm.rcp.aaf.emc.IEditModeController#saveAndRefresh()
	 */
	public Job saveAndRefresh() {
		return saveAndRefresh(true, true);
	}

	/**
	 * Utility method to determine if the shelf capabilities changed; then save
	 * and refresh the application.
	 * 
	 * @see com.ibm.rcp.aaf.emc.IEditModeController#saveAndRefreshShelfPropChange()
	 */
	public Job saveAndRefreshShelfPropChange() {
		return saveAndRefreshShelfPropChanged(true, true);
	}

	/**
	 * Utility method to determine if the application needs to be saved, 
	 * this job is used when saving and refreshing the application.
	 * 
	 *
	 */
	public class SaveAndRefreshJob extends CAEModalJob {
 
		/**
		 * Class name string for logging and NLS.
		 */
		private final String CLASSNAME = SaveAndRefreshJob.class.getName();
		
		/**
		 * Whether the layout (page layout) needs to be rebuilt or not
		 */
		private boolean _rebuildLayout;

		/**
		 * @param rebuildLayout
		 * @param propChange
		 */
		public SaveAndRefreshJob(boolean rebuildLayout, boolean propChange) {
			// propChange is not stored; the shelf change flag comes only from setShelfPropChanged.
			super(Messages.EditModeController_saveApplication);
			DIALOG_DELAY = 0;
			_rebuildLayout = rebuildLayout;
		}

		private boolean _shelfPropChange = false;
		
		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		protected IStatus runWithDialog(IProgressMonitor monitor) {
			boolean needsSave = needsSave();
			
			// Wiring changes alone are enough to go on and save.
			if (!needsSave && !WiringModel.getModel().isDirty()) {
				// nothing to save
				logger.logp(Level.FINEST, CLASSNAME, "runWithDialog",
						"Nothing to save. Ignoring save&refresh request.");
				return Status.OK_STATUS;
			}
			
			monitor.beginTask(Messages.EditModeController_saveApplication, 10);
			
			// save wiring first if necessary
			if (WiringModel.getModel().isDirty()) {
				// Wires are written before the topology is saved.
				WireSaveUtil.setWires();
			}
			// The undo operation is captured before saving and the undo point added after the
			// refresh, so undo returns to the state before this save.
			UndoOperation undoOp = null;
			if (getServerAdaptor().supportsUndo()) {
				undoOp = _undoManager.getOperation(_topology);
			}
			
			SaveJob saveJob = new SaveJob(monitor);
			RefreshApplicationJob refreshJob = new RefreshApplicationJob(_rebuildLayout, _shelfPropChange);
			monitor.setTaskName(Messages.EditModeController_saveApplication);
			saveJob.schedule();
			try {
				saveJob.join();
				refreshJob.setProgressGroup(monitor, 3);
				refreshJob.setShowDialog(false);
				monitor.setTaskName(Messages.Job_RefreshApp);
				refreshJob.schedule();
				refreshJob.join();
				monitor.worked(3);
				if (getServerAdaptor().supportsUndo()) {
					_undoManager.addUndoPoint(_topology, undoOp);
				}
				monitor.done();
			} catch (InterruptedException e) {
				logger.logp(Level.SEVERE, CLASSNAME, "runWithDialog",	
						LogMessages.err_AddComponentAction_InterruptedExceptionQueringCOmponentList, e);
				return Status.CANCEL_STATUS;
			}
			return refreshJob.getResult();
		}

		/**
		 * use this if you are refreshing because of a shelf prop change.
		 * 
		 * @param propChanged
		 */
		public void setShelfPropChanged(boolean propChanged) {
			_shelfPropChange = propChanged;
		}
	}
	
	/**
	 * Job that saves the application.
	 *
	 */
	public class SaveJob extends Job {
	
		/**
		 * Class name string for logging and NLS.
		 */
		private final String CLASSNAME = SaveJob.class.getName();
		
		private IProgressMonitor _parentMonitor;
		
		/**
		 * Constructor
		 * 
		 */
		public SaveJob() {
			super(Messages.EditModeController_saveApplication);
		}
		
		public SaveJob(IProgressMonitor parent) {
			this();
			_parentMonitor = parent;
		}
		
		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		protected IStatus run(
				IProgressMonitor monitor) {
			// When a parent monitor is given, progress goes there. The units 2 + 1 + 1 + 3 = 7
			// match the 7 units callers reserve for a save.
			if (_parentMonitor != null) {
				monitor = _parentMonitor;
			}
			
			monitor
					.setTaskName(Messages.EditModeController_informListeners);
			
			/*
			 * Fire any listeners
			 */
			firePreApplicationSaved();

			monitor.worked(2);
			
			monitor.setTaskName(Messages.EditModeController_saveApplication);

			monitor.worked(1);
			
			Navigation root = AAFPlugin.getDefault().getTopologyHandler().
				getApplicationNavigationTree(_applicationId);
			if (root != null) {
				// Pages whose preference dirty value is "modified" are marked dirty before the
				// adaptor saves.
				markNavigationDirty(root);					
			}
			// Help debugging by allowing topology file to be saved
			if (Boolean.valueOf(
					System.getProperty(SAVE_TOPOLOGY_PROP, "false"))) { //$NON-NLS-1$
				final IPath tmpDir = AAFPlugin.getDefault().getStateLocation();
				IPath tmpFile = tmpDir.append(
						_applicationId + ".xml"); //$NON-NLS-1$
				final File fModel = new File(tmpFile.toOSString());
				logger.logp(Level.FINEST, CLASSNAME, "run", 
						Messages.EditModeController_savedTemporaryTopology + 
						fModel.getAbsolutePath());
				// save file
				OutputStream out;
				try {
					if (!fModel.exists()) {
						fModel.createNewFile();
					}
					out = new FileOutputStream(fModel);
					BufferedOutputStream output = new BufferedOutputStream(out);
					_topology.eResource().save(output, null);
					output.close();
					out.close();
				} catch (IOException e) {
					logger.logp(Level.SEVERE, CLASSNAME, "run", //$NON-NLS-1$
							LogMessages.err_LayoutManager_ioException, e);
				}
			}
			
			monitor.worked(1);
	
			/*
			 * Save those changes to the server.
			 */
			IServerAdaptor serverAdaptor = getServerAdaptor();
			if (serverAdaptor != null) {
				ApplicationProperties properties = getAppProperties();
				logger.logp(Level.FINEST, CLASSNAME, "run", 
						"Saving application (" + _applicationId + ") to server using: "
						+ serverAdaptor.getClass().getName());
				AdaptorError ret;
				try {
					ret = serverAdaptor.save(_applicationId, _topology, properties);
					// _saveFailed is set for every error except InvalidArgs and NoAccess. Those
					// two still show the dialog and cancel, but DoneEditingJob then reloads and
					// reopens as usual.
					if (ret != AdaptorError.NoError) {
						if (ret != AdaptorError.InvalidArgs) {
							if (ret != AdaptorError.NoAccess) {
								_saveFailed = true;
							}
						}
						StringBuffer error = new StringBuffer(LogMessages.err_EditModeController_ErrorPormote);
						
						/*
						 * Modify error message if it indicates we were trying to save concurrent changes
						 */
						String adaptorErrorMessage = ret.getMessage();
						// An adaptor message containing "DuplicateKeyException" is reported as a
						// concurrent-change conflict instead of the generic save error.
						if (adaptorErrorMessage.indexOf("DuplicateKeyException") >= 0) {
							error.replace(0, error.length(), LogMessages.err_EditModeController_errorSavingConcurrentChanges);
						}
						displayErrorInUIThread(Messages.CompositeApplicationEditor,
								error + "\n" + ret.getMessage());
						return Status.CANCEL_STATUS;
					} else {
						// Cleared only after a successful save, so changes from a failed save stay
						// pending for the next needsSave call.
						properties.resetDirty();
					}
				} catch (ServerAdaptorException e) {
					StringBuffer error = new StringBuffer(LogMessages.err_EditModeController_ErrorPormote);
					error.append(e.getMessage());
					logger.logp(Level.SEVERE, CLASSNAME, "run",	error.toString(), e);
					return Status.CANCEL_STATUS;
				}				
			}
			logger.logp(Level.FINEST, CLASSNAME, "run",	"Saved application.");
			monitor.worked(3);
			return Status.OK_STATUS;
		}
		
	}
	
	/**
	 * Saves and refreshes the application after the shelf properties changed.
	 * 
	 * @return the scheduled job
	 */
	private Job saveAndRefreshShelfPropChanged(boolean rebuildLayout, boolean propChanged) {
		IProgressMonitor progressMonitor = Job.getJobManager().createProgressGroup();
		progressMonitor.setTaskName(Messages.EditModeController_saveApplication);
		SaveAndRefreshJob saveAndRefreshJob = new SaveAndRefreshJob(rebuildLayout, true);
		saveAndRefreshJob.setProgressGroup(progressMonitor, 10);	
		saveAndRefreshJob.setShelfPropChanged(true);
		saveAndRefreshJob.schedule();
		return saveAndRefreshJob;
	}	
	
	/**
	 * Utility method to determine if the application needs to be saved, 
	 * and if so save and refresh the application.
	 * 
	 *
	 */
	public Job saveAndRefresh(boolean rebuildLayout, boolean shelfPropChange) {
		IProgressMonitor progressMonitor = Job.getJobManager().createProgressGroup();
		progressMonitor.setTaskName(Messages.EditModeController_saveApplication);
		SaveAndRefreshJob saveAndRefreshJob = new SaveAndRefreshJob(rebuildLayout, shelfPropChange);
		saveAndRefreshJob.setProgressGroup(progressMonitor, 10);	
		saveAndRefreshJob.schedule();
		return saveAndRefreshJob;
	}	

	/**
	 * Utility method to determine if the application needs to be saved, 
	 * and if so save and refresh the application.
	 * 
	 *
	 */
	public Job saveAndRefresh(boolean rebuildLayout) {
		return saveAndRefresh(rebuildLayout, true);
	}
	
	/**
	 * Utility method to get a reference to the EMC page manager, this
	 * manager controls individual page data for the application
	 * @return IPageManager the page manager for the EMC
	 */
	public IPageManager getPageManager() {
		return _pageManager;
	}

	/**
	 * Utility method used to return a reference to the current component 
	 * manager for the EMC.
	 * @return IComponentManager the component manager for the EMC
	 */
	public IComponentManager getComponentManager() {
		return _componentManager;
	}

	/**
	 * Utility method used to get the current server adaptor
	 * @return IServerAdaptor the current server adaptor 
	 */
	public IServerAdaptor getServerAdaptor() {
		// Picked once and reused for the life of this controller.
		if (_serverAdapter == null) {
			_serverAdapter = getAdaptorController().pickAdaptor(); 
		}
		return _serverAdapter;
	}
	
	/**
	 * Utility method used to get the adaptor controller, creating it on first use
	 * @return AdaptorController the adaptor controller 
	 */
	private AdaptorController getAdaptorController() {
		if (_adaptorController == null) {
			_adaptorController = new AdaptorController();
		}
		return _adaptorController;
	}
	
	/**
	 * Utility method used to get the server type for the EMC.
	 * @return ServerType the server type
	 */
	public ServerType getServerType() {
		return ServerType.resolve(getAdaptorController().getServerType());
	}

	/**
	 * Utility method used to set the application server properties when the 
	 * user changes any application server details
	 * @param properties - the properties for the application
	 */
	public boolean setAppProperties(ApplicationProperties properties) {
			_appProperties = properties;
		return true;
	}
	
	/**
	 * Utility method to display an error message to the user
	 * @param title - String the message title
	 * @param message - the message contents
	 */
	private static void displayErrorInUIThread(final String title, final String message) {
		UIJob errorDialog = new WorkbenchJob(Messages.Job_DisplayError)
		{    	
			public IStatus runInUIThread(IProgressMonitor monitor) {
				Shell parent = null;
				// With no active window, the dialog has no parent shell.
				if (AAFWindowAdvisor.s_activeWindow != null) {
					if (AAFWindowAdvisor.s_activeWindow.getShell() != null) {
						parent = AAFWindowAdvisor.s_activeWindow.getShell();
					}
				}
			    MessageDialog.openError(parent, title, message);
			    return Status.OK_STATUS;
			}};
		errorDialog.schedule();
		try {
			// Blocks the caller until the dialog closes. Callers are background jobs; a UI thread
			// waiting here would block the thread the dialog must run on.
			errorDialog.join();
		} catch (InterruptedException e) {
			logger.logp(Level.FINEST, CLASSNAME, "displayErrorInUIThread", 
				"Problem displaying error message", e);
		}
	}
	
	/**
	 * Utility mehtod used to return a handle to the application properties
	 * 
	 * @return the property mode for the application 
	 */
	public ApplicationProperties getAppProperties() {
		return _appProperties;
	}
	
	/**
	 * Utility method to return the component tree for the application
	 * @return ComponentTree the proprietary component tree
	 */
	public ComponentTree getComponentTree() {
		return _topology.getComponentTree();
	}
	
	/**
	 * Utility method to return the layout tree for the application 
	 * @return LayoutTree the proprietary layout tree
	 */
	public LayoutTree getLayoutTree() {
		return _topology.getLayoutTree();
	}
	
	/**
	 * Utility method to return the proprietary navigation element model for 
	 * the application
	 * @return List of navigation elements for the application
	 */
	public List getNavigationElements() {
		return _topology.getNavigationElement();
	}
	
	/**
	 * Utility method used to get a page id translated into a correctly formated navigation id
	 * @param pageId to get translated
	 * @return String id of the navigation
	 */
	private String getNavigationId(String pageId) {
		String result = pageId;
		int idx = result.indexOf("_original");
		if (idx != -1) {
			result = result.substring(0, idx);
		}
		return result;
	}

	/**
	 * Utility method used to close and exit the EMC 
	 */
	public void closeAAF(final int closeBehaviour) {
		// Display.getCurrent() is non-null only on the UI thread, so this must be called from it.
		Display.getCurrent().asyncExec(new Runnable() {
			public void run() {
				try {
					AAFWindowAdvisor.setCloseBehaviour(closeBehaviour);
					AAFWindowAdvisor.s_activeWindow.getShell().close();
				} catch (Exception e) {
					logger.logp(Level.WARNING, this.getClass().getName(), "run",
							LogMessages.warn_EditModeController_closeApplication + '\n'
									+ e.getLocalizedMessage(),
							e);
				}
			}
		});		
	}
	
	/**
	 * Utility method used to get the display title of the application that is being edited in the Composite
	 * Application Editor
	 * @return String - the application title in the current language, <b>null</b> if there are no application properties
	 */
	public String getDisplayTitle() {
		ApplicationProperties ap = getAppProperties();
		if (ap != null) {
			return NLUtil.getCurrentLanguageValue(ap.getNames());
		}
		return null;
	}
	
	/**
	 * Utility method used to determin if the user can edit the current page
	 * @return boolean - true if the user can edit the page, false otherwise
	 */
	public boolean canUserEditPage() {
		// True only while this editor holds the lock on the current page.
		return _weLockedCurPage;
	}
	
	private static IEclipsePreferences CAEprefs = new DefaultScope().getNode("com.ibm.rcp.aaf");
	private static final String CAE_CURRENT_APPNAME = "CAE_CURRENT_APP_NAME";
	
	private IShutdownListener2 _shutDownListener = new IShutdownListener2() {
	    public boolean handleShutdown() {
	        return true;
	    }

        public boolean handlePersonalityShutdown(String personalityId) {
            
            boolean keepGoing = true;
            // Only these two personalities trigger the prompt; any other personality shuts down
            // without it.
            if (personalityId.equals("com.ibm.rcp.platform") ||
            		personalityId.equals("com.ibm.rcp.platform.personality")) {
                keepGoing = CloseWindowAction.promptForClose(AAFWindowAdvisor.CLOSE_PROMPT);
                if (keepGoing) {
                	// Set before the shutdown job runs, so a running DoneEditingJob returns right
                	// after saving.
                	EditModeController.this._shuttingDown = true;
                	final IProgressMonitor mainGroup = Job.getJobManager().createProgressGroup();
                	mainGroup.setTaskName(Messages.EditModeController_closeAAF);
        			PlatformShutdownJob platformShutdownJob = new PlatformShutdownJob();
        			final int MAIN_WORK = 9;
        			platformShutdownJob.setProgressGroup(mainGroup, MAIN_WORK);
        			platformShutdownJob.setPriority(Job.INTERACTIVE);
        			platformShutdownJob.schedule();
        			try {
						// Blocks until the application is saved or reverted and the window closed,
						// before platform shutdown continues.
						platformShutdownJob.join();
					} catch (InterruptedException e) {
						logger.logp(Level.FINEST, this.getClass().getName(), "handlePersonalityShutdown",
								"Error joining shutdown job", e);
					}
                }
            }
            return keepGoing;
        }
	};
	
	/**
	 * Attempts to save app if necessary, closes workbench.
	 */
	private class PlatformShutdownJob extends CAEModalJob {
		final String CLASSNAME = PlatformShutdownJob.class.getName();
		public PlatformShutdownJob() {
			super(Messages.EditModeController_closeAAF);
		}
		
		protected IStatus runWithDialog(IProgressMonitor monitor) {
			// close behaviour 0 means close and save
			boolean closeAndSave = (AAFWindowAdvisor.getCloseBehaviour() == AAFWindowAdvisor.CLOSE_SAVE);
			final int WORK_SAVE = 7, WORK_DIALOG = 1;
			
			// 9 units: 7 for saving or skipping it, and 1 each after unlocking the page and the
			// application.
			monitor.beginTask(Messages.EditModeController_closeAAF, 9);
			if (closeAndSave) {
				if (needsSave()) {
					SaveJob j = new SaveJob(monitor);
					monitor.setTaskName(Messages.EditModeController_saveApplication);
					j.schedule();
					try {
						j.join();
					} catch (InterruptedException e) {
	    				logger.logp(Level.SEVERE, CLASSNAME,
	    						"runWithDialog",
	    						LogMessages.err_EditModeController_errorSavingApplication, e);
					}
				} else {
					monitor.worked(WORK_SAVE);
				}
			} else {
				// Closing without saving reverts the server-side changes kept by the undo manager.
				if (!isTemplate() && getServerAdaptor().supportsUndo()
						&& _undoManager.isAppChanged()) {
					try {
						_undoManager.doRevert();
					} catch (ServerAdaptorException e) {
						logger.logp(Level.SEVERE, CLASSNAME, "runWithDialog", e.getLocalizedMessage(), e);
					} 
				} 
			}
			if (_isTemplate) {
				CloseTemplateJob ctj = new CloseTemplateJob(closeAndSave);
				ctj.setShowDialog(false);
				ctj.schedule();
				if (closeAndSave) {
					monitor.setTaskName(Messages.Job_SaveTemplate);
				}
				try {
					ctj.join();
				} catch (InterruptedException e) {
    				logger.logp(Level.SEVERE, CLASSNAME,
    						"runWithDialog",
    						LogMessages.err_EditModeController_errorSavingApplication, e);
				}
			}
			if (_undoManager != null) {
				_undoManager.destroy();
			}
			unlockCurrentPage();
			monitor.worked(WORK_DIALOG);
			unlockApplication();
			monitor.worked(WORK_DIALOG);
			Runnable runn = new Runnable() {
				public void run() {
	            	// The window is closed only if the workbench is not already closing.
	            	if (!PlatformUI.getWorkbench().isClosing()) {
	            		AAFWindowAdvisor.s_activeWindow.close();
	            	}
				}
			};
	    	PlatformUI.getWorkbench().getDisplay().syncExec(runn);
			monitor.done();
			return Status.OK_STATUS;
		}
	}

    /**
     * Synchronized and null-checked, so a second call does nothing. The order is: remove the
     * shutdown listener, unlock page and application, destroy the undo manager, then clear the
     * singleton and the current-app preference.
     */
    private static synchronized void killEmc() {
		if (_default == null) return;
		
    	PersonalityPlatform.removeShutdownListener(_default._shutDownListener);
    	_default.unlockCurrentPage();
    	_default.unlockApplication();
		if (_default._undoManager != null) {
			_default._undoManager.destroy();
		}
		
		_default = null;
    	CAEprefs.put(CAE_CURRENT_APPNAME, "");
	}
	
	private void lockApplicaton() {
		CompositeApplication application = AAFPlugin.getDefault().getCAService().getApplication(
				new GUID(_applicationId));
		
		// Only applications that implement Lockable are locked; for others _lockedApp keeps its
		// previous value.
		if (application instanceof Lockable) {
			_lockedApp = (Lockable)application;
			_lockedApp.lock();
		}
		
	}
	
	private void unlockApplication() {
		// The reference is kept after unlocking, so later calls unlock the same application again.
		if (_lockedApp != null) {
			_lockedApp.unLock();
		}
	}

	private void unregisterPerspectives() {
	    IPerspectiveRegistry registry = PlatformUI.getWorkbench().getPerspectiveRegistry();
		List pageList = _pageManager.getFlatPageList();
		for (int i = 0; i < pageList.size(); i++) {
			String objectId = getPageManager().getObjIdFromPageId((String)pageList.get(i)); 
			IPerspectiveDescriptor dup = registry.findPerspectiveWithId(objectId);
	        if (dup != null) {
	            registry.deletePerspective(dup);
	        }
		}
	}

	/**
	 * Used after a revert, with the perspective ids the undo manager returns.
	 */
	private void unregisterPerspectives(List nextAppPerspectives) {
	    IPerspectiveRegistry registry = PlatformUI.getWorkbench().getPerspectiveRegistry();
		for (Iterator it = nextAppPerspectives.iterator(); it.hasNext();) {
			String objectId = (String) it.next(); 
			IPerspectiveDescriptor dup = registry.findPerspectiveWithId(objectId);
	        if (dup != null) {
	            registry.deletePerspective(dup);
	        }
		}
	}

	public void setClosing(boolean closing) {
		_emcClosing = closing;
	}

	public boolean isClosing() {
		return _emcClosing;
	}

	public IUndoManager getUndoManager() {
		return _undoManager;
	}
	
	/**
	 * Unregisters wires for page and CAI
	 *
	 */
	private void unregisterWires() {
		List pages = getPageManager().getFlatPageList();
		for (int i = 0; i < pages.size(); i++) {
			String pageId = (String)pages.get(i);
			String objectId = getPageManager().getObjIdFromPageId(pageId);
			unregisterWires(objectId);
		}
		// also unregister the application level wires
		unregisterWires(getApplicationId() + "_1");
		unregisterWires(getApplicationId() + "_2");
	}
	
	/**
	 * Unregisters all wires for a given page in this EMC
	 * @param objectId
	 */
	private void unregisterWires(String objectId) {
		PropertyBroker pb = PropertyBrokerFactory.getBroker();
		try {
			pb.unregisterWires(objectId);
			logger.logp(Level.FINEST, CLASSNAME, "unregisterWires", "Unregistered wires for page: PageObjId=" + objectId);
		} catch (PropertyBrokerException e) {
			logger.logp(Level.SEVERE, CLASSNAME, "unregisterWires", LogMessages.err_EditModeController_FailedToUnregisterWires, e);
		}		
	}
	
	/**
	 * Add the rebuild page context flag, set to "false", to the given 
	 * navigation and all of its descendants.
	 * 
	 * @param nav the navigation tree
	 */
	private void addRebuildPagesFlag(Navigation nav) {
		Map context;
		// The navigation must be an AbstractNavigationImpl. An existing context map is changed in
		// place; a node without a context gets a new map.
		Context ct = ((AbstractNavigationImpl)nav).getContext();
		if (ct != null) {
			context = ct.getData();
		} else {
			context = new HashMap();
		}
		context.put("com.ibm.rcp.rebuildPage", "false");
		nav.setContext(context);
		
		Navigation[] currentDescendants = nav.getNavigation();
		for (int i = 0; i < currentDescendants.length; i++) {
			addRebuildPagesFlag(currentDescendants[i]);
		}
	}	
	
	private void removeRebuildPageFlag(Navigation nav) {
		Map context;
		Context ct = ((AbstractNavigationImpl)nav).getContext();
		if (ct != null) {
			context = ct.getData();
		} else {
			context = new HashMap();
		}
		context.remove("com.ibm.rcp.rebuildPage");
		nav.setContext(context);
		
		Navigation[] currentDescendants = nav.getNavigation();
		for (int i = 0; i < currentDescendants.length; i++) {
			removeRebuildPageFlag(currentDescendants[i]);
		}
	}

	/**
	 * Utility method used to return a handle to the layout manager for the application
	 * @return LayoutManager the layout manager for the application
	 */
	public LayoutManager getLayoutManager() {
		return _layoutManager;
	}

	/**
	 * Utility method used to return a handle to the shelf manager for the application
	 * @return ShelfManager the shelf manager for the application
	 */
	public ShelfManager getShelfManager() {
		return _shelfManager;
	}
	
	public void addPart(IWorkbenchPart part) {
		_partList.add(part);
	}

	public void removePart(IWorkbenchPart part){
		_partList.remove(part);
	}
	
	public List getPartList() {
		// The live list is returned, so changes by callers affect the registered parts.
		return _partList;
	}
}
