package com.ibm.rcp.aaf.emc;

import com.ibm.rcp.aaf.adaptor.IServerAdaptor;
import com.ibm.rcp.aaf.adaptor.IServerUIAdaptor;
import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.aaf.core.ApplicationProperties;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutTree;

import java.net.URL;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Contract between AAF and the edit mode controller. Save and refresh operations return a Job, so
 * the caller decides when to schedule it and whether progress is shown. The page and component
 * managers, server adaptors, undo manager and topology trees are all reached through this
 * interface. Application listeners added here receive the ApplicationListener callbacks: one after
 * a server save and before the local copy is removed, and one after loading an application with no
 * local changes.
 */
public interface IEditModeController
{
	/**
	 * Marked as not to be translated.
	 */
	static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$
	
	/**
	 * This method is invoked by AAF to reload an Application after its template pages have been
	 * loaded. This will occur when user does a save and refresh. This method allows the EMC
	 * to add or remove pages just before AAF reloads them. During the refresh
	 * phase, AAF does not remove empty pages from the model that Is passed to it. This allows EMC to
	 * keep empty pages visible in the Navigator during an editing session. Using this method
	 * the EMC can remove those pages before the save operation continues. The save should build a Job
	 * that can be used to provide a progress monitor display.
	 * 
	 * @param monitor Progress monitor.
	 * @return Job Job instance that does the actual refresh.
	 */
	public Job refreshApplication( IProgressMonitor monitor );
	
	/**
	 * This method is invoked by AAF to reload an Application after its template pages have been
	 * loaded. This will occur when user does a save and refresh. This method allows the EMC
	 * to add or remove pages just before AAF reloads them. During the refresh
	 * phase, AAF does not remove empty pages from the model that Is passed to it. This allows EMC to
	 * keep empty pages visible in the Navigator during an editing session. Using this method
	 * the EMC can remove those pages before the save operation continues. The save should build a Job
	 * that can be used to provide a progress monitor display.
	 * 
	 * @param monitor Progress monitor.
	 * @param openFirstPage true if the first page needs to be opened
	 * @return Job Job instance that does the actual refresh.
	 */
	public Job refreshApplication( IProgressMonitor monitor, boolean openFirstPage );
	
	/**
	 * Returns true if the application needs to be saved.
	 * 
	 * @return True if a save is needed.
	 */
	public boolean needsSave();

	/**
	 * Save whatever persistent changes have been made to the application.
	 * 
	 * @param monitor Progress monitor.	 
	 */
	public void save(IProgressMonitor monitor);

	/**
	 * Perform a save followed by a refresh.
	 * 
	 * @return Job Save job.
	 */
	public Job saveAndRefresh();

	/**
	 * The implemented class must validate all requisites on getting this call back.
	 * if all goes fine, save should be done and application refresh should be started.
	 * 
	 * @param showProgress true if progress dialog to be seen
	 * @param executeRefresh true if application to be refreshed
	 * @return Job the refresh job
	 */
	public Job saveAndRefresh(boolean showProgress, boolean executeRefresh);
	
	/**
	 * The implemented class must validate all requisites on getting this call back.
	 * if all goes fine, save should be done and application refresh should be started.
	 * 
	 * @param showProgress true if progress dialog to be seen
	 * @return Job the refresh job
	 */
	public Job saveAndRefresh(boolean showProgress);
	
	/**
	 * Saves the application as a template
	 * 
	 * @param pageTitles page titles of the template
	 * @param pageTitlesDescriptions page descriptions of the template
	 * @param templateName name of the template
	 */
	public void saveAsTemplate( Map pageTitles, Map pageTitlesDescriptions, String templateName );
	
	/**
	 * Saves changes to the Template
	 * During this save, the page titles and descriptions should be saved along with the template.
	 * 
	 * @param overwriteExisting Flag indicating whether to overwrite existing template
	 */
	public void saveTemplate(boolean overwriteExisting);
	
	/**
	 * Ask the app creator to finish editing an application. This should result in AAF shutting down. An app creator
	 * may decide to wait until the editor reports an 'isDirty' status of false.
	 * 
	 * @param actionIfNotDirty  If true, AAF to close even if editor not dirty
	 */
	public void doneEditing( boolean actionIfNotDirty );

	/**
	 * @return AAF application ID
	 */
	public String getApplicationId();

	/**
	 * @return URL of AAF application
	 */
	public URL getApplicationUrl();

	/**
	 * @return AAF current page.
	 */
	public String getCurrentPage();

	/**
	 * @param currentPage  The currently selected AAF page.
	 * @param selectTreeItem true is tree item needs to be selected
	 */
	public void setCurrentPage( String currentPage , boolean selectTreeItem);

	/**
	 * @return  Whether current page is locked
	 */
	public boolean isPageLocked();

	/**
	 * @return  Whether app is template
	 */
	public boolean isTemplate();

	/**
	 * @return page manager
	 */
	public IPageManager getPageManager();

	/**
	 * @return component manager
	 */
	public IComponentManager getComponentManager();

	/**
	 * @return serverAdaptor
	 */
	public IServerAdaptor getServerAdaptor();

	/**
	 * @return serverType
	 */
	public ServerType getServerType();

	/**
	 * @return server UI adaptor
	 */
	public IServerUIAdaptor getServerUIAdaptor();
	
	/**
	 * 
	 * @param appProperties
	 * @return boolean
	 */
	public boolean setAppProperties(ApplicationProperties appProperties);
	
	/**
	 * 
	 * @return App Properties
	 */
	public ApplicationProperties getAppProperties();
	
	/**
	 * 
	 * @param sourceId - Source Id (could be an application or component
	 * @param initialMode Descriptor of edit mode or set of edit mode descriptors.
	 * @return boolean
	 */
	public boolean launchWiring(String sourceId, String initialMode);

	/**
	 * Close AAF with the exit ID.
	 * @param exitId
	 */
	public void closeAAF(int exitId);

	/**
	 * @return Display title string for Composite App
	 */
	public String getDisplayTitle();

	/**
	 * @return list of categories
	 */
	public List getCategories();

	/**
	 * @return true if user can edit page
	 */
	public boolean canUserEditPage();

	/**
	 * set closing flag in EMC
	 */
	public void setClosing(boolean b);
	
	/**
	 * @return boolean value of isClosing indicating shutdown 
	 */
	public boolean isClosing();

	/**
	 * @param listener the listener to add
	 */
	public void addApplicationListener(ApplicationListener listener);
	
	/**
	 * @param listener the listener to remove
	 */
	public void removeApplicationListener(ApplicationListener listener);

	/**
	 * 
	 * @return the undo manager used to cache local deleted components
	 */
	public IUndoManager getUndoManager();
	
	/**
	 * Returns the layout manager for the application being edited.
	 */
	public LayoutManager getLayoutManager();
	
	/**
	 * Returns the shelf manager for the application being edited.
	 */
	public ShelfManager getShelfManager();
	
	/**
	 * Like saveAndRefresh(), this returns a Job for a save after a shelf property change; the
	 * caller schedules it.
	 */
	public Job saveAndRefreshShelfPropChange();
	
	/**
	 * 
	 * @return component tree
	 */
	public ComponentTree getComponentTree();
	
	/**
	 * 
	 * @return layout tree
	 */
	public LayoutTree getLayoutTree();
	
	/**
	 * 
	 * @return navigation tree elements
	 */
	public List getNavigationElements();
	
	/**
	 * 
	 * @param part
	 */
	public void addPart(IWorkbenchPart part);
 	

	/**
	 * 
	 * @param part
	 */
	public void removePart(IWorkbenchPart part);
	
	/**
	 * 
	 * @return list of part
	 */
	public List getPartList();
}
