package com.ibm.rcp.aaf.core;

import com.ibm.rcp.aaf.emc.ComponentManager;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.emc.IPageManager;
import com.ibm.rcp.aaf.emc.WireSaveUtil;
import com.ibm.rcp.aaf.flyouts.PaletteComposite;
import com.ibm.rcp.aaf.flyouts.UnderlyingComposite;
import com.ibm.rcp.aaf.logging.LogMessages;
import com.ibm.rcp.aaf.menuactions.CloseWindowAction;
import com.ibm.rcp.aaf.navigator.NavContents;
import com.ibm.rcp.aaf.wiring.model.WiringUtil;
import com.ibm.rcp.ca.utils.componentconfig.IComponentConfigurator;
import com.ibm.rcp.platform.personality.IPlatformPersonality2;
import com.ibm.rcp.propertybroker.service.PropertyBrokerFactory;
import com.ibm.rcp.topology.Page;
import com.ibm.rcp.topologyhandler.internal.navigation.NavigationFactory;
import com.ibm.rcp.topologyhandler.ui.internal.shelf.ShelfController;
import com.ibm.rcp.ui.internal.presentations.StyledPresentationFactory;
import com.ibm.rcp.ui.internal.presentations.dnd.DDnDManager;
import com.ibm.rcp.ui.shelf.ShelfPage;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.ui.basic.MWindow;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.internal.provisional.action.ICoolBarManager2;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveRegistry;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PerspectiveAdapter;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.eclipse.ui.internal.WorkbenchWindow;

/**
 * This class is the AA personality's Window Advisor that manages the creation and state of the windows shown in the Application Editor.
 */
public class AAFWindowAdvisor extends WorkbenchWindowAdvisor implements IPlatformPersonality2
{
    private static final Logger logger = Logger.getLogger(AAFWindowAdvisor.class.getPackage().getName());
    private static final String CLASSNAME = AAFWindowAdvisor.class.getName();

    public static UnderlyingComposite s_underlyingComposite;

    /**
     * The id of this personality.
     */
    public static final String AAF_PERSONALITY = "com.ibm.rcp.aaf.Personality";

    public static final String AAF_WIRING_PERSPECTIVE_ID = "com.ibm.rcp.aaf.wiring.WiringPerspective"; //$NON-NLS-1$

    /**
     * The action bar advisor for the Application Editor.
     * <p>
     * The action bar advisor for the Application Editor which contains code to initialise the menus and actions.
     */
    private AAFActionBarAdvisor _actionBarAdvisor;

    private PerspectiveSwitcher _perspectiveSwitcher;

    public static IWorkbenchWindow s_activeWindow;

    private ICoolBarManager2 coolBarManager;
    private IStatusLineManager statusLineManager;

    private Composite pageComposite;

    private DDnDManager theDnDManager;

	/**
	 * The id for the personality property.
	 */
    public static final String PERSONALITY_ID = "com.ibm.rcp.platform.PersonalityId";//$NON-NLS-1$

    /**
     * The component tree.
     * Used to update the selection when a part is activated. See {@link #preWindowOpen()}
     */
	public static NavContents s_navContents;

	private static boolean s_deactivatePerspectiveListeners;

    public static boolean wireDialogActive = false;

    /**
     *  Indicates how the window is closed: CLOSE_SAVE, CLOSE_NOTSAVE or CLOSE_PROMPT.
     */
    private static int s_closeBehaviour;
    /**
     * Save the changes when closing.
     */
    public static final int CLOSE_SAVE = 0;
    /**
     * Do not save the changes when closing.
     */
    public static final int CLOSE_NOTSAVE = 1;
    /**
     * Prompt the user when closing.
     */
    public static final int CLOSE_PROMPT = 2;

    /**
     * Constructor.
     * <p>
     * Calls the super class constructor.
     * 
     * @param configurer
     *                The window configurer.
     */
    public AAFWindowAdvisor(final IWorkbenchWindowConfigurer configurer)
    {
        super(configurer);
        // Set before the context lookups below, which cast this window to the internal
        // WorkbenchWindow to reach its e4 model context. Each new advisor repoints this static
        // field, so the static helpers act on the most recently constructed window.
        s_activeWindow = configurer.getWindow();

        final IEclipseContext context = ((WorkbenchWindow) s_activeWindow).getModel().getContext();

        // Registering the advisor, presentation factory and status line manager in the window
        // context lets lookups of these types resolve to this personality's instances.
        context.set(WorkbenchWindowAdvisor.class, this);

        final AAFPresentationFactory factory = new AAFPresentationFactory();

        context.set(StyledPresentationFactory.class, factory);
        statusLineManager = factory.createStatusLineManager();
        context.set(IStatusLineManager.class, statusLineManager);

    }

    /**
     * Create the action bar advisor.
     * <p>
     * @param configurer
     *                The action bar configurer.
     * @return ActionBarAdvisor
     */
    public ActionBarAdvisor createActionBarAdvisor(final IActionBarConfigurer configurer)
    {
        _actionBarAdvisor = new AAFActionBarAdvisor(configurer);
        return _actionBarAdvisor;
    }

    /*
     *  (non-Javadoc)
     * @see org.eclipse.ui.application.WorkbenchWindowAdvisor#postWindowOpen()
     */
    public void postWindowOpen()
    {
        IWorkbenchWindow activeWindow = getWindowConfigurer().getWindow();

        // The e4 window model is taken from the shell's "modelElement" data rather than from the
        // configurer.
        MWindow wrongWindowModel = (MWindow) activeWindow.getShell().getData("modelElement"); //$NON-NLS-1$
        // Tag the window model to use early close events and to skip saving on close.
        wrongWindowModel.getTags().add("UseEarlyCloseEvents"); //$NON-NLS-1$
        wrongWindowModel.getTags().add("skipSaveOnClose"); //$NON-NLS-1$
        activeWindow.getShell().addShellListener(new ShellAdapter()
        {
            @Override
			public void shellClosed(final ShellEvent e)
            {
            }

        });

        // Keeps the edit mode controller's current page in step with the perspective the user
        // activates. A perspective that maps to a null or empty page id leaves the current page
        // unchanged.
        activeWindow.addPerspectiveListener(new PerspectiveAdapter()
        {
            @Override
			public void perspectiveActivated(IWorkbenchPage page, IPerspectiveDescriptor perspective)
            {
                IEditModeController editModeController = AAFPlugin.getEditModeController();
                IPageManager pageManager = editModeController.getPageManager();
                String pageId = pageManager.getPageIdFromObjectId(perspective.getId());
                if (pageId != null && pageId.length() > 0)
                {
                    editModeController.setCurrentPage(pageId, false);
                }
            }
        });

        // The edit-app action is removed before the flyout actions are initialised. Then every
        // view of the active page is created, and only after that does the shell take focus.
        AAFActionManager.getInstance().removeEditAppAction();
        AAFActionManager.getInstance().initialiseFlyoutActions();

        initialiseViews(activeWindow);

        activeWindow.getShell().forceFocus();
    }

    /**
	 * Select a component in the navigator.
	 * 
	 * @param secondaryId - the view secondary id, which is the object reference for the component on the page.
	 */
	private static void selectCompInNavigator(String secondaryId)
	{

		// The object id to entity id lookup runs even when the selection update below is skipped.
		ComponentManager mgr = (ComponentManager) AAFPlugin.getEditModeController().getComponentManager();
		// get the compId model element from the reference id.
    	String compId = mgr.getEntityIdfromObjId(secondaryId);

    	// set selection of the navigator
    	if (s_navContents != null && s_deactivatePerspectiveListeners == false)
    	{
    		s_navContents.setSelection(compId);
    	}
	}

    /*
     *  (non-Javadoc)
     * @see org.eclipse.ui.application.WorkbenchWindowAdvisor#preWindowOpen()
     */
    public void preWindowOpen()
    {
        IWorkbenchWindowConfigurer configurer = getWindowConfigurer();

        // Sizes the new window like the first workbench window, so the workbench must already list
        // at least one window or the [0] index throws.
        configurer.setInitialSize(PlatformUI.getWorkbench().getWorkbenchWindows()[0].getShell().getSize());
        configurer.setShowCoolBar(false);
        configurer.setShowPerspectiveBar(false);
        configurer.setShowStatusLine(false);
        configurer.setShowProgressIndicator(true); // Turn on the progress bar.

        // Create a new PerspectiveAdapter to listen out for perspective opens/closes and update the PerspectiveSwitcher.
        s_deactivatePerspectiveListeners = false;
        // Opened, closed and activated perspectives are mirrored in the switcher unless listeners
        // are suspended. Wires follow activation and deactivation whether or not the flag is set,
        // so a page's wires are enabled only while its perspective is active.
        PerspectiveAdapter perspectiveListener = new PerspectiveAdapter()
        {
            @Override
			public void perspectiveClosed(final IWorkbenchPage page, final IPerspectiveDescriptor perspective)
            {
                if (s_deactivatePerspectiveListeners)
                    return;
                _perspectiveSwitcher.removePerspective(perspective);
            }

            @Override
			public void perspectiveOpened(final IWorkbenchPage page, final IPerspectiveDescriptor perspective)
            {
                if (s_deactivatePerspectiveListeners )
                    return;
                _perspectiveSwitcher.addPerspective(perspective);
            }

            @Override
			public void perspectiveActivated(final IWorkbenchPage page, final IPerspectiveDescriptor perspective)
            {
            	if (s_deactivatePerspectiveListeners == false)
                    _perspectiveSwitcher.perspectiveActivated(perspective);

                // enable the wires that belong on the page
                PropertyBrokerFactory.getBroker().enableWires(perspective.getId());

                // The shelf controller is told only when the perspective id resolves to a Page
                // navigation element.
                Page currentPage = (Page) NavigationFactory.INSTANCE.getNavigation(perspective.getId());
                if (currentPage != null)
                {
                    ShelfController.INSTANCE.pageActivated(page, currentPage);
                }
            }

            @Override
			public void perspectiveDeactivated(IWorkbenchPage page, IPerspectiveDescriptor perspective)
            {
                // Disable the wires that belong on the page.
                PropertyBrokerFactory.getBroker().disableWires(perspective.getId());
            }
        };
        configurer.getWindow().addPerspectiveListener(perspectiveListener);

		// listen to any component selection for window selection or close
		configurer.getWindow().getPartService().addPartListener(new IPartListener()
		{
			// Only views are handled, because their secondary id is the component's object
			// reference; other parts are ignored.
			public void partActivated(IWorkbenchPart part)
			{
				// mark the active component in the navigator
				if (part instanceof IViewPart)
				{
					// the secondaryId is the object reference for the component on the page
					String secondaryId = ((IViewSite) part.getSite()).getSecondaryId();
					selectCompInNavigator(secondaryId);
				}
			}

			public void partBroughtToTop(IWorkbenchPart part)
			{
			}

			public void partClosed(IWorkbenchPart part)
			{
				AAFPlugin.getEditModeController().removePart(part);
			}

			public void partDeactivated(IWorkbenchPart part)
			{
			}

			public void partOpened(IWorkbenchPart part)
			{
				// The preference manager is attached before the part is registered with the
				// controller.
				if (part instanceof IComponentConfigurator)
				{
					AAFWindowAdvisor.setComponentConfiguratorPrefManager((IViewPart) part);
				}
		    	// Every opened part is registered, whether or not it is a configurator; partClosed
		    	// removes it again.
		    	AAFPlugin.getEditModeController().addPart(part);
			}
		});
    }

    /*
     *  (non-Javadoc)
     * @see org.eclipse.ui.application.WorkbenchWindowAdvisor#createWindowContents(org.eclipse.swt.widgets.Composite)
     */
    public void createWindowContents(final Composite parent)
    {
        final IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
        // No layout manager is set, because the controlResized listener below places the switcher
        // and the underlying composite by hand.
        parent.setLayout(null);

        final Shell shell = parent.getShell();
        shell.setText(getTitle());
        shell.setData(PERSONALITY_ID, (String) configurer.getData(PERSONALITY_ID));

        _perspectiveSwitcher = new PerspectiveSwitcher(parent, 64);
        // The switcher is hidden from the start, so the resize listener gives it zero height.
        _perspectiveSwitcher.setVisible(false);

        try
        {
            s_underlyingComposite = new UnderlyingComposite(parent, SWT.NONE);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        pageComposite = new Composite(parent, SWT.NONE);
        // StackLayout shows one child at a time, so only the top perspective's control is visible
        // in the page area.
        pageComposite.setLayout(new StackLayout());

        s_underlyingComposite.init();
        s_underlyingComposite.setPerspectiveComposite(pageComposite);

        ((PaletteComposite) s_underlyingComposite.getPalette().getFlyOutContent().getViewForm().getContent())
                .updatePaletteWidth();

        // Get and set the DnDManager for the workbench window.
        MWindow theMWindow = ((WorkbenchWindow) s_activeWindow).getModel();
        // Stored on the shell under the key "DDnDManager"; code reading it back must use the same
        // key.
        theDnDManager = new DDnDManager(theMWindow);
        shell.setData("DDnDManager", theDnDManager); //$NON-NLS-1$

        // Listen for the window resizing, so that we can lay out the switcher and the layout area.
        parent.addControlListener(new ControlAdapter()
        {
            @Override
            public void controlResized(final ControlEvent e)
            {
                // Example: a client area of 0,0,800,600 with the switcher hidden gives the
                // switcher 800x0 at 0,0 and the underlying composite 800x578 at 0,0. A visible
                // switcher with tab height 30 moves the composite to y 30 and shrinks it to 548.
                int switcherHeight = _perspectiveSwitcher.getVisible() ? _perspectiveSwitcher.getTabHeight() : 0;
                Rectangle trimmedRect = shell.getClientArea();
                _perspectiveSwitcher.setBounds(trimmedRect.x, trimmedRect.y, trimmedRect.width, switcherHeight);

                s_underlyingComposite.setBounds(trimmedRect.x, trimmedRect.y + switcherHeight, trimmedRect.width,
                        trimmedRect.height - switcherHeight - 22);
            }
        });
    }

    /**
     * @param perspectiveId the id of a perspective.
     */
    public static IWorkbenchPage switchPerspective(final String perspectiveId)
    {
        // Looks the id up in the registry only; nothing is cloned or registered here. Returns the
        // active page after the switch.
        IPerspectiveRegistry perspectiveRegistry = PlatformUI.getWorkbench().getPerspectiveRegistry();
        IPerspectiveDescriptor newPerspective = perspectiveRegistry.findPerspectiveWithId(perspectiveId);

        IWorkbenchPage page = s_activeWindow.getActivePage();
        page.setPerspective(newPerspective);
        return page;
    }

    /*
     *  (non-Javadoc)
     * @see org.eclipse.ui.application.WorkbenchWindowAdvisor#postWindowCreate()
     */
    public void postWindowCreate()
    {
        // Every new window starts in prompt mode. Before this runs the static field holds its
        // default 0, which is CLOSE_SAVE.
        s_closeBehaviour = CLOSE_PROMPT;
    }

    /**
     * Refresh the current page.
     * <p>
     * Refresh the page in the active perspective.
     */
    public static void refreshPage()
    {
        IWorkbenchPage workbenchPage = s_activeWindow.getActivePage();
        // Nothing is refreshed without an active workbench page.
        if (workbenchPage == null)
            return;
        IEditModeController controller = AAFPlugin.getEditModeController();
        IPageManager pageManager = controller.getPageManager();
        
        // With no perspective shown, the first page in the flat page list is opened before the
        // refresh. An empty list skips this step.
        if (workbenchPage.getPerspective() == null)
        {
        	// no perspective is shown: open the first page
        	if (pageManager.getFlatPageList().size() > 0)
        	{
        		String firstPageId = (String) pageManager.getFlatPageList().get(0);
        		String curObjId = pageManager.getObjIdFromPageId(firstPageId);
        		openPage(curObjId);
        	}
        }
        
        String currentPageId = controller.getCurrentPage();
        String curPageId = controller.getPageManager().getObjIdFromPageId(currentPageId);

        IPerspectiveRegistry perspectiveRegistry = PlatformUI.getWorkbench().getPerspectiveRegistry();
        // The current page's registered perspective, if any, is closed and shown again below so
        // its views are rebuilt.
        IPerspectiveDescriptor newPerspective = perspectiveRegistry.findPerspectiveWithId(curPageId);

        // Captured before the close so the perspective showing beforehand can be restored
        // afterwards.
        IPerspectiveDescriptor currentPerspective = workbenchPage.getPerspective();

        try
        {
            // Listeners are suspended during the close and reopen so the switcher and navigator
            // ignore these temporary changes. The finally block clears the flag even if a step
            // throws.
            s_deactivatePerspectiveListeners = true;
            if (newPerspective != null)
            {
                try
                {
                    // Parts are saved (true) and the workbench page stays open (false). A failure
                    // is logged, and the reopen below still runs.
                    workbenchPage.closePerspective(newPerspective, true, false);
                }
                catch (Exception e)
                {
                    logger.logp(Level.WARNING, CLASSNAME, "refreshPage", LogMessages.warn_EditModeController_closeApplication //$NON-NLS-1$
                            + e.getLocalizedMessage(), e);
                }
            }

            // Only a page still present in the flat page list is reopened.
            if (pageManager.getFlatPageList().contains(currentPageId))
            {
                openPage(curPageId);
                initialiseViews(s_activeWindow);
            }

            if (currentPerspective != null)
            {
                // Only a non-CAE perspective that was showing before is shown again, and its views
                // are not initialised.
                if (!isCAEPerspective(currentPerspective.getId()))
                {
                    setPerspective(currentPerspective, false);
                }
            }
        }
        finally
        {
            s_deactivatePerspectiveListeners = false;
        }
    }

    /**
     * @param objectId the object id of a page.
     */
    public static void openPage(String objectId)
    {
        IEditModeController controller = AAFPlugin.getEditModeController();
        IPageManager pgMgr = controller.getPageManager();
        // A page that cannot hold components is never opened.
        String pageId = pgMgr.getPageIdFromObjectId(objectId);

        if (pgMgr.checkPageCanContainComponents(pageId) == false)
            return;

        String currentPageId = controller.getCurrentPage();
        // See if the current page has changed
        if (!currentPageId.equals(pageId))
        {
            // The controller's current page is updated only when it differs. The current page id
            // must not be null.
            controller.setCurrentPage(pageId, false);
        }

        // Check that the perspective object associated with the app editor page exists in the registry
        IPerspectiveRegistry perspectiveRegistry = PlatformUI.getWorkbench().getPerspectiveRegistry();
        IPerspectiveDescriptor pd = perspectiveRegistry.findPerspectiveWithId(objectId);

        // Add the perspective object to the registry if it does not exist
        if (pd == null)
        {
            // Get the blank perspective object
            IPerspectiveDescriptor blankPerspective = perspectiveRegistry
                    .findPerspectiveWithId("com.ibm.rcp.aaf.emc.perspective"); //$NON-NLS-1$

            // Clone the perspective
            pd = perspectiveRegistry.clonePerspective(objectId, pgMgr.getPageTitle(pageId), blankPerspective);

            // A page opened for the first time gets a perspective cloned from the blank
            // perspective, registered under the object id and titled with the page title. It is
            // then shown with its views created.
            setPerspective(pd, true);

        }
        else if (!isPageOpen(objectId)) // if page not open, open it and initialise the views
        {
            // The perspective is registered but not open, so it is shown and its views are
            // created.
            setPerspective(pd, true);

        }
        else
        {
            // The perspective is already open and its views exist, so only the switch is needed.
            setPerspective(pd, false);
        }
    }

    /**
     * Check if the page is open.
     * 
     * @param objectId the id of the object from the model.
     * @return <code>true</code> is the page is open.
     *         <code>false</code> if the page is not open.
     */
    public static boolean isPageOpen(String objectId)
    {
        // No active page means no page can be open.
        if (s_activeWindow.getActivePage() == null)
            return false;

        // Check that the perspective object associated with the app editor page exists in the registry
        IPerspectiveRegistry perspectiveRegistry = PlatformUI.getWorkbench().getPerspectiveRegistry();
        IPerspectiveDescriptor perspectiveDes = perspectiveRegistry.findPerspectiveWithId(objectId);
        if (perspectiveDes == null)
            return false;
        // Matches by perspective id against the open perspectives of the active page only.
        IPerspectiveDescriptor[] perspObjls = s_activeWindow.getActivePage().getOpenPerspectives();
        for (int i = 0; i < perspObjls.length; i++)
        {
            if (perspObjls[i].getId().equals(perspectiveDes.getId()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the perspective on the active window.
     * <p>
     * @param perspective the perspective to display.
     */
    private static void setPerspective(IPerspectiveDescriptor perspective, boolean showViews)
    {
        // Does nothing while the edit mode controller is closing, so perspective switches during a
        // window close are ignored.
        if (AAFPlugin.getEditModeController().isClosing())
        {
            return;
        }

        try
        {
            PlatformUI.getWorkbench().showPerspective(perspective.getId(), s_activeWindow);
        }
        catch (final WorkbenchException exception)
        {
            // A failed switch is only logged, so the navigator selection and the cached layout
            // stay as they were.
            logger.logp(Level.SEVERE, CLASSNAME, "setPerspective", exception.getLocalizedMessage(), exception);
            return;
        }

        // View creation, navigator sync and layout caching apply only to perspectives that map to
        // an editor page.
        if (isCAEPerspective(perspective.getId()))
        {
            if (showViews)
                initialiseViews(s_activeWindow);

            // update the selection of the component
            IWorkbenchPartReference ref = s_activeWindow.getActivePage().getActivePartReference();
            if (ref instanceof IViewReference)
            {
                IViewReference vref = (IViewReference) ref;
                selectCompInNavigator(vref.getSecondaryId());
            }
            // Recache the layout data for the current page when the perspective is changed
            AAFPlugin.getEditModeController().getLayoutManager().cacheLayout();
        }
    }

    /**
     * Initialise the views on the active perspective.
     * 
     * @param customWindow the active window.
     */
    public static void initialiseViews(IWorkbenchWindow customWindow)
    {
        // Get active page                
        IWorkbenchPage page = customWindow.getActivePage();

        // Look through the active pages' view references
        IViewReference[] refViews = page.getViewReferences();
        // The window must have an active page. Mode 3 is IWorkbenchPage.VIEW_CREATE, so each
        // referenced view is created without being activated or made visible. A view that fails is
        // logged with its id and secondary id, and the loop carries on with the rest.
        for (int i = 0; i < refViews.length; i++)
        {
            try
            {
                // Create all views
                page.showView(refViews[i].getId(), refViews[i].getSecondaryId(), 3);
            }
            catch (PartInitException e)
            {
                // put this scenario into the log
                logger.logp(
                        Level.WARNING,
                        CLASSNAME,
                        "initialiseViews", LogMessages.warn_AAFWindowAdvisor_initaliseView + ' ' + refViews[i].getId() + ':' + refViews[i].getSecondaryId(), e); //$NON-NLS-1$
            }
        }
    }

    /**
     * Sets the component preference manager to the view, if the view is a {@link IComponentConfigurator}
     * @param view the part reference to modify.
     */
    private static void setComponentConfiguratorPrefManager(IViewPart view)
    {
        if (view instanceof IComponentConfigurator)
        {
            // The view's secondary id maps to the component's entity id, whose definition
            // attributes seed the preference manager handed to the configurator.
            String compId = AAFPlugin.getEditModeController().getComponentManager()
                    .getEntityIdfromObjId(view.getViewSite().getSecondaryId());
            List attrs = AAFPlugin.getEditModeController().getComponentManager().getComponentDefAttrList(compId);
            IComponentConfigurator configurator = (IComponentConfigurator) view;
            ComponentPreferenceManager compMgr = new ComponentPreferenceManager(attrs, compId);
            configurator.setSaveablePropertyManager(new SaveableComponentPreferenceManager(compMgr));
        }
   }

    /*
     *  (non-Javadoc)
     * @see org.eclipse.ui.application.WorkbenchWindowAdvisor#preWindowShellClose()
     */
    public boolean preWindowShellClose()
    {
        // Cache the latest layout data before closing.
        AAFPlugin.getEditModeController().getLayoutManager().cacheLayout();


        // Closing is flagged before the prompt so setPerspective ignores switches while the close
        // is being decided.
        AAFPlugin.getEditModeController().setClosing(true);
        // The prompt follows the current close behaviour. A refusal clears the closing flag and
        // resets the behaviour to CLOSE_PROMPT, so a CLOSE_SAVE or CLOSE_NOTSAVE set for one
        // attempt does not carry over to the next.
        boolean okToClose = CloseWindowAction.promptForClose(s_closeBehaviour);
        if (okToClose)
        {
            // Save the wiring state if the wiring perspective is open and disable the wires of all open pages.
            IPerspectiveDescriptor[] perspectives = s_activeWindow.getActivePage().getOpenPerspectives();
            for (int i = 0; i < perspectives.length; i++)
            {
                // The wiring perspective saves component and wire state before its wires are
                // disabled. Every other open perspective only has its wires disabled.
                if (AAF_WIRING_PERSPECTIVE_ID.equals(perspectives[i].getId()))
                {
                    // save wire state
                    WiringUtil.saveComponentsState();
                    WireSaveUtil.setWires();
                    PropertyBrokerFactory.getBroker().disableWires(perspectives[i].getId());
                }
                else
                {
                    // disable the wires
                    PropertyBrokerFactory.getBroker().disableWires(perspectives[i].getId());
                }

            }

            AAFPlugin.getEditModeController().setClosing(true);

            // Finish editing with the perspective listeners suspended
        	s_deactivatePerspectiveListeners = true;
        	
        	// Edits are kept only when the behaviour is CLOSE_SAVE at this point; any other value
        	// passes false.
        	AAFPlugin.getEditModeController().doneEditing(s_closeBehaviour == CLOSE_SAVE);
        	
        	s_deactivatePerspectiveListeners = false;
        }
        else
        {
            AAFPlugin.getEditModeController().setClosing(false);
            s_closeBehaviour = CLOSE_PROMPT;
        }
        return okToClose;
    }

    /*
     *  (non-Javadoc)
     * @see org.eclipse.ui.application.WorkbenchWindowAdvisor#postWindowClose()
     */
    public void postWindowClose()
    {
    }

    /**
     * Refresh the title for the window.
     */
    public static void refreshTitle()
    {
        s_activeWindow.getShell().setText(getTitle());
    }

    /**
     * Get the page title.
     * 
     * @return the page title.
     */
    private static String getTitle()
    {
        // The title is the editing mode label, one space, then the controller's display title.
        String editingModeTitle = AAFPlugin.getEditModeController().getDisplayTitle();
        String result = Messages.AAFPersonality_ApplicationEditingMode;
        return result + " " + editingModeTitle; //$NON-NLS-1$
    }

    /**
     * Close the page belonging to the specified object.
     * 
     * @param objectId the id of the object.
     */
    public static void closePage(String objectId)
    {
        // Saves the perspective's parts by default.
        closePage(objectId, true);
    }

    /**
     * Close the page belonging to the specified object.
     * 
     * @param objectId the id of the object.
     * @param save are we saving?
     */
    public static void closePage(final String objectId, final boolean save)
    {
        final IPerspectiveRegistry perspectiveRegistry = PlatformUI.getWorkbench().getPerspectiveRegistry();
        final IPerspectiveDescriptor pd = perspectiveRegistry.findPerspectiveWithId(objectId);
        // An id with no registered perspective does nothing.
        if (pd != null)
        {
            final IWorkbenchPage curWorkbenchPage = s_activeWindow.getActivePage();
            // Only the perspective is closed; the workbench page stays open (false).
            curWorkbenchPage.closePerspective(pd, save, false);
        }
    }

    /**
     * Is the specified page displayed as the active page?
     * 
     * @param pageId the id of the page to query.
     * @return <code>true</code> if it is.
     *         <code>false</code> if it isn't.
     */
    public static boolean isPageActive(String pageId)
    {
        IPageManager pageMgr = AAFPlugin.getEditModeController().getPageManager();
        // Returns true when the active perspective's id ends with the page's object id. Returns
        // false when there is no active page or no perspective.
        String curPageId = pageMgr.getObjIdFromPageId(pageId);

        if (s_activeWindow.getActivePage() == null)
            return false;
        IPerspectiveDescriptor currentPerspective = s_activeWindow.getActivePage().getPerspective();
        if (currentPerspective == null)
        {
            return false;
        }
        else
        {
            return currentPerspective.getId().endsWith(curPageId);
        }
    }

    /**
     * For the object, does it contain components which can be rendered by CA?
     * 
     * @param objectId the id of the object.
     * @return <code>true</code> if it can render them.
     */
    public static boolean isCAEPerspective(String objectId)
    {
        IEditModeController controller = AAFPlugin.getEditModeController();
        IPageManager pgMgr = controller.getPageManager();
        String curPageId = pgMgr.getPageIdFromObjectId(objectId);
        // An object counts as CAE when it maps to a non-empty page id.
        if (curPageId != null && curPageId.length() > 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Set the close behaviour.
     * 
     * @param behaviour indicates the type of close to use.
     */
    public static void setCloseBehaviour(int behaviour)
    {
        s_closeBehaviour = behaviour;
    }

    /**
     * Return the close behaviour.
     * 
     * @return CLOSE_SAVE, CLOSE_NOTSAVE or CLOSE_PROMPT.
     */
    public static int getCloseBehaviour()
    {
        return s_closeBehaviour;
    }

    /**
     * Check if the control lies within the layout area.
     * <p>
     * @param control the control we are over.
     * @return <code>true</code> we are over the layout area or one of its children.
     *         <code>false</code> we are over anything else.
     */
    public static boolean isOverLayoutArea(Control control)
    {
        // Walks up the parent chain. Returns true if the control or any ancestor is the underlying
        // composite, and false once the top of the chain is reached.
        if (control == null)
            return false;
        if (control.equals(s_underlyingComposite))
            return true;
        if (control.getParent() == null)
            return false;
        return isOverLayoutArea(control.getParent());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#setShowSwitcher(boolean)
     */
    public void setShowSwitcher(boolean set)
    {
        // No handling
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#getShowSwitcher()
     */
    public boolean getShowSwitcher()
    {
        // This personality offers no switcher, banner, shelf, toolbar, status line or window menu,
        // so these queries all report them as absent.
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#setShowBanner(boolean)
     */
    public void setShowBanner(boolean set)
    {
        // No handling
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#getShowBanner()
     */
    public boolean getShowBanner()
    {
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#setShowShelf(boolean)
     */
    public void setShowShelf(boolean set)
    {
        // No handling
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#getShowShelf()
     */
    public boolean getShowShelf()
    {
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#setShowToolBar(boolean)
     */
    public void setShowToolBar(boolean set)
    {
        // No handling
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#getShowToolBar()
     */
    public boolean getShowToolBar()
    {
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#setShowStatusLine(boolean)
     */
    public void setShowStatusLine(boolean set)
    {
        // No handling
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#getShowStatusLine()
     */
    public boolean getShowStatusLine()
    {
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#getWindowMenuExists()
     */
    public boolean getWindowMenuExists()
    {
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#getKioskMode()
     */
    public boolean getKioskMode()
    {
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#getToolbarExists()
     */
    public boolean getToolbarExists()
    {
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#getBannerExists()
     */
    public boolean getBannerExists()
    {
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#getShelfExists()
     */
    public boolean getShelfExists()
    {
        return false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#getShelfPage(java.lang.String)
     */
    public ShelfPage getShelfPage(String pageID)
    {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#getAllShelves()
     */
    public ShelfPage[] getAllShelves()
    {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#getResizeShelfAction(org.eclipse.swt.widgets.Control, java.lang.String)
     */
    public IAction getResizeShelfAction(Control c, String controlID)
    {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#addPropertyChangeListener(org.eclipse.jface.util.IPropertyChangeListener)
     */
    public void addPropertyChangeListener(IPropertyChangeListener listener)
    {
        // No handling
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#removePropertyChangeListener(org.eclipse.jface.util.IPropertyChangeListener)
     */
    public void removePropertyChangeListener(IPropertyChangeListener listener)
    {
        // No handling
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#getDockLauncherActionContribution()
     */
    public IContributionItem getDockLauncherActionContribution()
    {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#getPageComposite()
     */
    public Control getPageComposite()
    {
        // Null until createWindowContents has run.
        return pageComposite;
    }

    /*
     *  (non-Javadoc)
     * @see com.ibm.rcp.platform.personality.IPlatformPersonality2#getShortcutBar()
     */
    public Composite getShortcutBar()
    {
        return null;
    }

}
