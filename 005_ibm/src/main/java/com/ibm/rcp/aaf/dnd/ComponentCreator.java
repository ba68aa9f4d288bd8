package com.ibm.rcp.aaf.dnd;

import com.ibm.rcp.aaf.adaptor.IComponentCreator;
import com.ibm.rcp.aaf.adaptor.ServerAdaptorException;
import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.CAEModalJob;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.logging.LogMessages;
import com.ibm.rcp.aaf.palette.PaletteContents;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.provider.IComponentProvider;
import com.ibm.rcp.aaf.provider.impl.ProviderController;
import com.ibm.rcp.aaf.provider.impl.ProviderData;

import java.io.File;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Adds a dragged component to the application, either directly or through a background job that
 * first has the server adaptor create it.
 */
public class ComponentCreator {

	private static final String CLAZZ = ComponentCreator.class.getName();
	private static Logger s_logger = Logger.getLogger("com.ibm.rcp.aaf"); //$NON-NLS-1$

	/**
	 * Modal job that gets WSDL files from a provider and lets the server adaptor create the
	 * component from them. Only then is the component added to the tree and saved; if the adaptor
	 * fails, neither happens.
	 */
	static class CreateServerComponentJob extends CAEModalJob {

		private final String CLASSNAME = CreateServerComponentJob.class.getName();
		private ComponentData _componentData;
		private boolean _saveAndRefresh;
		private boolean _addToComponentTree;

		public CreateServerComponentJob(ComponentData componentData, boolean saveAndRefresh,
				boolean addToComponentTree) {
			super(Messages.NsfCompGen_creatingComponent);
			_componentData = componentData;
			_saveAndRefresh = saveAndRefresh;
			_addToComponentTree = addToComponentTree;
		}

		/*
		 * (non-Javadoc)
		 * @see
		 * com.ibm.rcp.aaf.emc.CAEModalJob#runWithDialog(org.eclipse.core.runtime
		 * .IProgressMonitor)
		 */
		protected IStatus runWithDialog(IProgressMonitor progressMonitor) {
			// Three units of work. The provider lookup reports one, and the monitor is also passed
			// on to createPortlet.
			progressMonitor.beginTask(Messages.NsfCompGen_creatingComponent, 3);

			// call the server adaptor with the configData set
			// with the new info.
			// this is the draggedData
			IEditModeController emc = AAFPlugin.getEditModeController();

			IComponentCreator compCreator = (IComponentCreator) emc.getServerAdaptor();

			try {
				File[] wsdlFiles = null;
				// check if the provider id has been set to retrieve
				// a WSDL file from there.
				// If the id has NOT been set, then search through
				// all the providers and see whose getWSDLForComponent fnc
				// returns a non-empty wsdl file array, then pick that one as
				// the provider.
				String providerId = (String) _componentData.getConfigNameValuePairs().get(
						"com.ibm.rcp.aaf.provider.id"); //$NON-NLS-1$

				// With no provider id, providers are tried in the order getProviders returns them,
				// and the first that gives a non-empty WSDL array is used. If none does, wsdlFiles
				// stays null or holds the last provider's empty array, and it still goes to the
				// adaptor.
				if (providerId == null) {
					// search through all
					// providers for the one with wsdl file that can be created
					List<ProviderData> providers = ProviderController.getProviders();
					for (ProviderData pd : providers) {
						wsdlFiles = pd.getProvider().getWSDLForComponent(_componentData);
						if (wsdlFiles != null && wsdlFiles.length > 0) {
							break;
						}
					}
					progressMonitor.worked(1);
				} else {
					// retrieve from one specified in id
					IComponentProvider provider = ProviderController.getProviderFromExtensionId(providerId);
					// An id that matches no provider leaves wsdlFiles null, and null is still
					// passed to createPortlet.
					if (provider != null) {
						// update the task message
						progressMonitor.setTaskName(Messages.NsfCompGen_fetchWSDL);

						wsdlFiles = provider.getWSDLForComponent(_componentData);
					}
					progressMonitor.worked(1);
				}

				// call the adaptor using the wsdl file
				List compDataList = compCreator.createPortlet(wsdlFiles, _componentData, PaletteContents
						.getSelectedCategoryName(), progressMonitor);

				// Only the first element of the adaptor's result is used, and only when it is a
				// ComponentData; otherwise the dragged data is kept as it was.
				if (compDataList != null && compDataList.get(0) != null && compDataList.get(0) instanceof ComponentData) {
					// use the new component data created by the adaptor,
					// keeping the registration state and server type of the
					// dragged component data.
					ComponentData newCompData = (ComponentData) compDataList.get(0);

					// keep the original id of the dragged compData so it can
					// be replaced in the palette.
					String oldId = _componentData.getId();
					// These two values come from the dragged data and override whatever the
					// adaptor returned, before the dragged data is replaced.
					newCompData.setIsRegistered(_componentData.isRegistered());
					newCompData.setServerType(_componentData.getServerType());
					_componentData = newCompData;

					// drop a view id that was stored as the string "null"
					String viewId = (String) _componentData.getConfigNameValuePairs().get("com.ibm.rcp.viewId"); //$NON-NLS-1$
					// viewId keeps the value removed here, so a "null" string still counts as a
					// non-empty view id for the palette replacement below.
					if ((viewId != null) && (viewId.equalsIgnoreCase("null"))) { //$NON-NLS-1$
						_componentData.getConfigNameValuePairs().remove("com.ibm.rcp.viewId"); //$NON-NLS-1$
					}

					// replace the dragged component in the palette with the
					// newly created one.
					if (!_componentData.isRegistered()) {
						if ((viewId != null) && (viewId.length() > 0)) {
							PaletteContents.replaceComponent(oldId, _componentData);
						}
					}
					// The palette refresh touches widgets, so it is posted to the UI thread
					// instead of running on the job thread.
					PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
						public void run() {
							AAFWindowAdvisor.s_underlyingComposite.getPalette().refreshFlyOut();
						}
					});

				} // end if

			} catch (ServerAdaptorException e) {
				// On adaptor failure the error is shown on the UI thread and the application is
				// refreshed. CANCEL is returned before the component is added or saved.
				displayErrorInUiThread(Messages.CompositeApplicationEditor, LogMessages.err_ComponentManager_GeneralError
						+ "\n\n" + e.getLocalizedMessage()); //$NON-NLS-1$
				s_logger.logp(Level.SEVERE, CLASSNAME, "runWithDialog", //$NON-NLS-1$
						LogMessages.err_ComponentManager_GeneralError, e);
				AAFPlugin.getEditModeController().refreshApplication(progressMonitor);
				return Status.CANCEL_STATUS;
			} // end try/catch

			// Add the component after the WSDL is generated
			if (_addToComponentTree) {
				// This runs after the adaptor step, so the tree gets the adaptor's component data
				// and id, not the dragged ones.
				emc.getComponentManager().addComponent(_componentData.getId(), _componentData);
			}
			if (_saveAndRefresh) {
				// refresh the page
				IEditModeController editModeController = AAFPlugin.getEditModeController();
				// Called directly on the job thread. The non-job path in addComponentToApp posts
				// the same call to the UI thread instead.
				editModeController.saveAndRefresh(true, true);
			}
			return Status.OK_STATUS;
		}

	}

	/**
	 * Wrapper for {@link #addComponentToApp(ComponentData, boolean, boolean, boolean) addComponentToApp}.
	 * This method determines from the component's configuration whether NSFCompGen should be run.
	 * 
	 * @param componentData
	 *            the component to add
	 * @param saveAndRefresh
	 *            generate and save the component as part of the application
	 * @param addToComponentTree
	 *            Add the component to the component tree
	 * @return the create component job, or <code>null</code> if NSFCompGen is not run
	 */
	public static Job addComponentToApp(final ComponentData componentData, final boolean saveAndRefresh,
			final boolean addToComponentTree) {
		// Decides for itself whether the creation job is needed; see shouldRunNsfCompGen.
		return addComponentToApp(componentData, saveAndRefresh, addToComponentTree, shouldRunNsfCompGen(componentData));
	}

	/**
	 * this method will update all the models. if there is a problem running the NSF wizard, we
	 * should NOT update the component tree and the underlying model of the application. the NSF
	 * wizard, however, will be run if runNsfCompGen is true.
	 * 
	 * @param componentData
	 *            the component to add
	 * @param saveAndRefresh
	 *            generate and save the component as part of the application
	 * @param addToComponentTree
	 *            Add the component to the components tree
	 * @param runNsfCompGen
	 *            Set this to false to not run the NSFCompGen
	 * @return the create component job, or <code>null</code> if NSFCompGen is not run
	 */
	public static Job addComponentToApp(final ComponentData componentData, final boolean saveAndRefresh,
			final boolean addToComponentTree, final boolean runNsfCompGen) {
		// Boolean wrappers are needed because the logger takes an Object array.
		s_logger.entering(CLAZZ, "addComponentToApp", new Object[] { componentData, new Boolean(saveAndRefresh),
				new Boolean(addToComponentTree), new Boolean(runNsfCompGen) });

		Job createCompJob = null;

		// Without the job, the component is added at once and only the save is deferred to the UI
		// thread. Null is returned so callers can tell no job was scheduled.
		if (!runNsfCompGen) {
			if (addToComponentTree) {
				IEditModeController emc = AAFPlugin.getEditModeController();
				emc.getComponentManager().addComponent(componentData.getId(), componentData);
			}
			if (saveAndRefresh) {

				// refresh the page
				Runnable runme = new Runnable() {
					public void run() {
						IEditModeController editModeController = AAFPlugin.getEditModeController();
						editModeController.saveAndRefresh(true, true);
					}
				};
				PlatformUI.getWorkbench().getDisplay().asyncExec(runme);
			}
			s_logger.exiting(CLAZZ, "addComponentToApp", null);
			return null;
		}

		// run NSFCompGen in background
		CreateServerComponentJob job = new CreateServerComponentJob(componentData, saveAndRefresh, addToComponentTree);
		createCompJob = job;
		// Scheduled here, so callers get a job that is already queued or running.
		createCompJob.schedule();

		s_logger.exiting(CLAZZ, "addComponentToApp", createCompJob);

		return createCompJob;
	}

	/**
	 * shouldRunNsfCompGen will return true if we need to run the NSF wizard. this is true if any of
	 * the web app, portlet app or servlet ids is missing from the config data and the emc is from a
	 * portal server. otherwise NSF wizard will not be run
	 * 
	 * @param componentData
	 *            the component to check
	 * @return true if NSFCompGen should be run; false otherwise
	 */
	public static boolean shouldRunNsfCompGen(ComponentData componentData) {
		s_logger.entering(CLAZZ, "shouldRunNsfCompGen", componentData);

		// if the config data is not set, then we want to force it to run
		if ((componentData.getConfigNameValuePairs().get("com.ibm.rcp.aaf.webappid") == null) //$NON-NLS-1$
				|| (componentData.getConfigNameValuePairs().get("com.ibm.rcp.aaf.portletappid") == null) //$NON-NLS-1$
				|| (componentData.getConfigNameValuePairs().get("com.ibm.rcp.aaf.servletid") == null)) { //$NON-NLS-1$

			// A missing id alone is not enough. The job is requested only when the edit mode
			// controller reports a PORTAL server; any other server type returns false.
			if (AAFPlugin.getEditModeController().getServerType() == ServerType.PORTAL) {

				s_logger.exiting(CLAZZ, "shouldRunNsfCompGen", Boolean.TRUE);
				return true;
			}
		}

		s_logger.exiting(CLAZZ, "shouldRunNsfCompGen", Boolean.FALSE);
		return false;
	}

	/**
	 * Display a user error msg in a dialog box. Make sure this gets called in the UI thread
	 * 
	 * @param title
	 *            error title
	 * @param msg
	 *            the msg to display in the dialog
	 */
	private static void displayErrorInUiThread(final String title, final String msg) {

		s_logger.entering(CLAZZ, "displayErrorInUiThread", new Object[] { title, msg });

		/*
		 * DECLARE RUNNABLE
		 */
		Runnable runme = new Runnable() {
			public void run() {
				// Display an error msg dialog
				MessageDialog.openError(AAFWindowAdvisor.s_activeWindow.getShell(), // org.eclipse.swt.widgets.Shell
						// parent,
						title, // java.lang.String title,
						msg); // java.lang.String message)
			}
		};

		/*
		 * DISPATCH RUNNABALE
		 */
		PlatformUI.getWorkbench().getDisplay().asyncExec(runme);

		s_logger.exiting(CLAZZ, "displayErrorInUiThread");
	}
}
