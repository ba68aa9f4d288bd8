/*
 * Builds and runs a mail-merge side panel attached to a document view. The panel has a title bar
 * with a close button, a collapsible group bar for picking a recipient file and inserting its
 * columns as document fields, and a row with Help and a Finish Merge menu. A preview panel takes
 * the main panel's place while the document shows its merge preview in page view. The constructor
 * resolves the document's UNO model and two frame dispatchers, builds both panels and calls
 * initMailMergeSettings. Background jobs open data sources, run merges and check the selection off
 * the UI thread, using syncExec to toggle widgets, and all merge settings pass through the shared
 * MailMergeController. Disposing the panel cancels jobs, frees graphics resources and schedules a
 * job that closes the data source.
 */
package com.ibm.symphony.mailmerge.ui;

import com.ibm.rcp.swt.swidgets.SButton;
import com.ibm.symphony.frame.Dispatcher;
import com.ibm.symphony.frame.Frame;
import com.ibm.symphony.mailmerge.Activator;
import com.ibm.symphony.mailmerge.Messages;
import com.ibm.symphony.mailmerge.actions.MailMergeViewLifeCycle;
import com.ibm.symphony.mailmerge.internal.NotesBootstrap;
import com.ibm.symphony.mailmerge.providers.MailMergeController;
import com.ibm.symphony.mailmerge.services.DataFileType;
import com.ibm.symphony.mailmerge.services.DataSourceHandler;
import com.ibm.symphony.mailmerge.services.DataSourceService;
import com.ibm.symphony.mailmerge.services.MailMerge;
import com.ibm.symphony.mailmerge.services.MailMergeDataSource;
import com.ibm.symphony.mailmerge.util.MailMergeUtil;
import com.ibm.symphony.mailmerge.util.UNOUtil;
import com.ibm.symphony.ui.common.Document;
import com.ibm.symphony.ui.common.WindowHelper;
import com.ibm.symphony.ui.toolbar.ToolbarManager;
import com.ibm.symphony.uno.document.MailMergeFieldMap;
import com.ibm.symphony.uno.document.MailMergeType;
import com.ibm.symphony.viewers.RichDocumentViewer;
import com.sun.star.beans.PropertyState;
import com.sun.star.beans.PropertyValue;
import com.sun.star.beans.XPropertySet;
import com.sun.star.beans.XPropertySetInfo;
import com.sun.star.container.XChild;
import com.sun.star.container.XIndexAccess;
import com.sun.star.frame.FeatureStateEvent;
import com.sun.star.frame.XModel;
import com.sun.star.frame.XStatusListener;
import com.sun.star.lang.EventObject;
import com.sun.star.lang.XComponent;
import com.sun.star.lang.XServiceInfo;
import com.sun.star.sdbc.XConnection;
import com.sun.star.sdbc.XDataSource;
import com.sun.star.text.XDependentTextField;
import com.sun.star.text.XTextRange;
import com.sun.star.uno.UnoRuntime;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.operation.ModalContext;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.Accessible;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.progress.UIJob;

/**
 * Owns every widget of one document's mail-merge panel and the UNO handles for that document.
 * Widget fields are filled during construction and are used from UI-thread code. The jobs read and
 * write xModel, currentConnection, currentState and isMailMergePreview from worker threads and
 * reach widgets only through syncExec.
 */
public class MailMergeSidebar {
	/**
	 * The logger is named after the package, so every class in the package that does the same
	 * shares its level and handlers. Most failures below are logged at WARNING and then swallowed.
	 */
	private static Logger logger = Logger.getLogger(MailMergeSidebar.class.getPackage().getName());
	
	// Mail merge preference page id
	private static final String MAIL_MERGE_PERFERENCE_ID = "com.ibm.symphony.mailmerge.preferences.MailMergePreferencePage"; //$NON-NLS-N$

	// help text file name.
	private static final String HELP_FILE_NAME = "text/swriter/mailmerge.html";	//$NON-NLS-$

	// vertical spacing constants
	private static final int VERTICAL_SPACING = 3;
	
	// fields list's control height
	private static final int FIELDS_LIST_HEIGHT = 200;

	// label constants
	private static final int LABEL_MIN_WIDTH = 40;
	
	// data source label
	private Label dataSourceLabel = null;
	
	// Data source name label
	private Label dataSourceNameLabel = null;
	
	// sidebar label
	private Label mailMergeLabel = null;
	
	// Detail description of Insert Fields
	private Label insertFieldsDetailsLabel = null;
	
	// Detail description of recipients
	private Label selectRecipDetailLabel = null;
	
	// sidebar close button
	private CloseButton closeButton = null;
	
	// A composite which contains three preview buttons: Preview recipient, New Document, New Envelope
	private Composite previewBtnComp = null;
	
	// Preview recipient button
	private SButton previewRecipBtn = null;
	
	// New document button
	private SButton newDocumentBtn = null;
	
	// New envelope button
	private SButton newEnvelopeBtn = null;
	
	// Browse button
	private SButton browseBtn = null;

	// Match fields button
	private SButton matchFieldBtn = null;
	
	// Insert fields button
	private SButton insertFieldsBtn = null;
	
	// Finish merge button
	private SButton finishMergeBtn = null;
	
	// Help button
	private SButton helpBtn = null;

	// Menu manager
	private MenuManager menuMgr = null;	
	
	// Insert fields' list
	private List fieldsList = null;
	
	// Display widget
	private Display display = null;
	
	// Shell widget
	private Shell shell = null;
	
	// group bar holding the recipients and insert fields groups
	private GroupBar bar = null;
	
	// top-level composite holding the main and preview sidebars
	private Composite panel = null;
	
	// busy cursor. It is set while opening a data source.
	private Cursor busyCursor = null;
	
	// Listener for system settings changes
	private Listener settingsListener = null;
	
	// Recipients group item
	private GroupItem recipItem = null;
	
	// Insert fields group item
	private GroupItem fieldItem = null;
	
	// XModel object who represents the document
	private XModel xModel = null;
	
	// Dispatcher for preview
	private Dispatcher dispatcher4Preview = null;
	
	// Print preview's status listener
	private XStatusListener printPreviewListener = null;
	
	// Dispatcher for shell
	private Dispatcher dispatcher4Shell = null;
	
	// Shell's status listener
	private XStatusListener shellListener = null;
	
	// Indicate whether current document is in page view or not
	private boolean currentState = false;
	
	// Mail merge controller
	private MailMergeController controller = null;
	
	// Data source handler list
	private java.util.List dataSourceHandlerList = null;
	
	// Recipients sub composite
	private Composite selectRecipComp = null;
	
	// Insert fields sub composite
	private Composite fieldComposite = null;
	
	// document associated with this sidebar
	private Document document = null;
	
	// back ground color
	private Color backgroundColor = new Color(null, 0xd8, 0xe0, 0xe8);
	
	// Title font of the group items
	private Font titleFont = null;
	
	// Title's font
	private Font titleBarFont = null;
	
	// Title's bar font color
	private Color titleBarFontColor = new Color(null, 0x4f, 0x6a, 0x89);
	
	// Indicates whether current display in high contrast mode or not.
	private boolean isHighContrast = Display.getDefault().getHighContrast();
	
	// Match fields dialog
	private MatchFieldsDialog matchFieldsDialog = null;
	
	// File dialog
	private FileDialog fileDialog = null;
	
	// Main sidebar
	private Composite mainSidebar = null;
	
	// preview sidebar
	private Composite previewSidebar = null;
	
	// Mail merge preview sidebar
	private MailMergePreviewSidebar mailMergePreviewSidebar = null;
	
	// Open table job
	private OpenDataSourceJob openDataSourceJob = null;
	
	// Indicates current sidebar whether is visible or not
	private boolean visible = false;
	
	// Indicates whether current sidebar is in-preview mode or not.
	private boolean isMailMergePreview = false;
	
	// Current data source connection, it will be disposed when view closes.
	private XConnection currentConnection = null;
	
	// current save filter
	private String currentSaveFilter = "";
	
	// current send filter
	private String currentSendFilter = "";
	
	// View part
	private IWorkbenchPart viewPart = null;
	
	// workbench window
	private IWorkbenchWindow window = null;

	// Open data source job family
	public final Object OPEN_DATASOURCE_JOB_FAMILY = new Object() {
		// The family objects are compared by identity in belongsTo, so this string only gives the
		// object a readable name when it is printed.
		public String toString() {
			return "OPEN_DATASOURCE_JOB_FAMILY"; //$NON-NLS-$
		}
	};
	
	// Open data source job rule
	public final ISchedulingRule OPEN_DATASOURCE_JOB_RULE = new ISchedulingRule() {
		// The rule contains and conflicts only with itself, so the job manager runs jobs carrying
		// this rule one at a time. OpenDataSourceJob and DoMailMergeJob both use it, so a merge
		// request waits until any data-source opening has finished.
		public boolean contains(ISchedulingRule rule) {
			return equals(rule);
		}

		public boolean isConflicting(ISchedulingRule rule) {
			return equals(rule);
		}
		
		public String toString() {
			return "OPEN_DATASOURCE_JOB_RULE"; //$NON-NLS-$
		}
	};
	
	// Do mail merge job's rule
	public final ISchedulingRule DO_MAILMERGE_JOB_RULE = new ISchedulingRule() {
		// Given to the inner merge-execution job and to the dispose job, so disposal of the merge
		// service cannot start while a merge is still running.
		public boolean contains(ISchedulingRule rule) {
			return equals(rule);
		}

		public boolean isConflicting(ISchedulingRule rule) {
			return equals(rule);
		}
		public String toString() {
			return "DO_MAILMERGE_JOB_RULE"; //$NON-NLS-$
		}
	};

	// Check selected object job family
	public final Object CHECK_SELECTEDOBJECT_JOB_FAMILY = new Object() {
		public String toString() {
			return "CHECK_SELECTEDOBJECT_JOB_FAMILY"; //$NON-NLS-$
		}
	};
	
	// Check selected object job's rule
	public final ISchedulingRule CHECK_SELECTEDOBJECT_JOB_RULE = new ISchedulingRule() {
		// Each checkSelectedObject job carries this rule, so two selection checks never run at
		// once even when cancelling the earlier one comes too late.
		public boolean contains(ISchedulingRule rule) {
			return equals(rule);
		}

		public boolean isConflicting(ISchedulingRule rule) {
			return equals(rule);
		}
		
		public String toString() {
			return "CHECK_SELECTEDOBJECT_JOB_RULE"; //$NON-NLS-$
		}
	};

	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param part
	 */
	public MailMergeSidebar(final Composite parent, final IWorkbenchPart part) {
		// Convenience form that gives the panel its own controller around a fresh MailMerge
		// instance.
		this(parent, part, new MailMergeController(new MailMerge()));
	}

	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param part
	 * @param controller
	 */
	public MailMergeSidebar(final Composite parent, final IWorkbenchPart part, final MailMergeController controller) {
		// Stores the sidebar on the parent composite under a fixed key, so code that holds only
		// the parent can get back to this object.
		parent.setData("MAILMERGESIDEBAR_DATA", this); //$NON-NLS-$

		// The top panel holds the main and preview composites as two rows of a one-column grid
		// with no margins; switchPreview later excludes one of them from layout.
		panel = new Composite(parent, SWT.NONE);
		display = panel.getDisplay();
		shell = panel.getShell();
		GridLayout panelLayout = new GridLayout(1, false);
		panelLayout.marginHeight = 0;
		panelLayout.marginWidth = 0;
		panelLayout.marginRight = 0;
		panelLayout.marginLeft = 0;
		panel.setLayout(panelLayout);
		
		// At high contrast mode, system will automatically handle the background color.
		if (!isHighContrast) {
			panel.setBackground(backgroundColor);
		}

		// INHERIT_FORCE makes every child paint with the panel's background, including the buttons
		// and labels created below.
		panel.setBackgroundMode(SWT.INHERIT_FORCE);
		
		viewPart = part;
		this.controller = controller;
		// The view part must be handed to the controller before the viewer is looked up, because
		// getController().getRichDocumentViewer() in the runnable below reads the viewer back from
		// it.
		this.controller.setDocViewPart(viewPart);

		RichDocumentViewer richDocumentViewer = null;
		if (viewPart != null) {
			// window stays null when the part has no site. It is kept only in the field; openView
			// asks the workbench for the active window instead.
			window = (viewPart.getSite() != null) ? viewPart.getSite().getWorkbenchWindow() : null;
			richDocumentViewer = viewPart.getAdapter(RichDocumentViewer.class);
			this.controller.setRichDocumentViewer(richDocumentViewer);

			if ((viewPart.getAdapter(Document.class) instanceof Document)) {
				document = viewPart.getAdapter(Document.class);
			}
			
			// This block must finish before createMailMergeMainSidebar runs: addControlListeners
			// attaches status listeners only to dispatchers already found here. If the viewer has
			// no frame yet, both dispatchers stay null and postViewOpen obtains them later. When
			// the viewer has no document, xModel falls back to the model the controller already
			// holds.
			MailMergeUtil.runBlockingMethodWithUIInteraction(new Runnable() {
				public void run() {
					// Obtain xmodel object which represents the document
					RichDocumentViewer richDocumentViewer = getController().getRichDocumentViewer();
					if (richDocumentViewer != null) {
						if (richDocumentViewer.getDocument() != null) {
							xModel = UnoRuntime.queryInterface(XModel.class, richDocumentViewer.getDocument().getXComponent());
						}

						Frame frame = richDocumentViewer.getFrame();
						if (frame != null) {
							dispatcher4Preview = frame.getDispatch(".uno:PrintPreview");
							dispatcher4Shell = frame.getDispatch(".uno:SymphonyDispatcher.shellname"); //$NON-NLS-$
						}
					}

					if (xModel == null) {
						xModel = getController().getXModel();
					}
				}
			});
		}
		
		// The controller always starts out in non-silent mode, and it gets the model found above,
		// which may be null when no view part was given.
		controller.setIsMergeSilent(new Boolean(false));
		controller.setXModel(xModel);

		// Calculate fonts
		Font font = parent.getFont();
		// The group titles use the parent's first font, one point larger. For example, a 9-point
		// parent font gives a 10-point titleFont. Both fonts created here belong to this object
		// and are freed in dispose().
		FontData fontData = font.getFontData()[0];
		int fontHeight = fontData.getHeight();
		FontData newFontData = new FontData(fontData.toString());
		newFontData.setHeight(fontHeight + 1);

		titleFont = new Font(parent.getDisplay(), newFontData);
		titleBarFont = new Font(parent.getDisplay(), "Arial", 12, SWT.BOLD); //$NON-NLS-$

		// main sidebar
		mainSidebar = createMailMergeMainSidebar(panel);
	
		// preview sidebar
		previewSidebar = createMailMergePreviewSidebar(panel);
		
		// The handler list feeds getFilterNames and getFilterExtensions, which run only when the
		// file dialog is first created.
		dataSourceHandlerList = UNOUtil.getDataSourceHandlerList();
		busyCursor = new Cursor(PlatformUI.getWorkbench().getDisplay(), SWT.CURSOR_WAIT);
		// One reusable job serves the Browse button. selectRecipientList reschedules it only when
		// it is neither running nor waiting. It is a system job, so it does not show in progress
		// views.
		openDataSourceJob = new OpenDataSourceJob("Opening data source"); //$NON-NLS-$
		openDataSourceJob.setSystem(true);
		
		// Runs after both panels exist, because it may call doPreview and schedules a job that
		// updates widgets in both panels.
		initMailMergeSettings();
		
		// Put view to mail merge view life-cycle class.
		if (viewPart != null){
			// Registers the sidebar against its view so that the view life-cycle code can find it
			// again.
			MailMergeViewLifeCycle.putViews(viewPart, this);
		}
	}

	/**
	 * Creates mail merge preview sidebar
	 * 
	 * @param parent
	 * 
	 * @return control
	 */
	private Composite createMailMergePreviewSidebar(Composite parent) {

		// The preview panel receives this sidebar so it can read the controller and call back.
		// Only its top control is returned for layout.
		mailMergePreviewSidebar = new MailMergePreviewSidebar(parent, this);

		return mailMergePreviewSidebar.getControl();
	}

	/**
	 * Initialize UI
	 */
	private void initialize() {
		// If no data source is loaded yet, hide the data source name and disable field insertion and finishing.
		if (dataSourceNameLabel.getText().equals("")) { //$NON-NLS-$
			// The name label starts empty, so on first build this always collapses the data-source
			// rows and disables Insert Fields and Finish Merge until OpenDataSourceJob fills the
			// name in.
			setDataSourceNameVisible(false);
			fieldItem.setEnabled(false);
			finishMergeBtn.setEnabled(false);
		}
	}
	
	/**
	 * Creates mail merge main sidebar
	 * @param parent
	 * 
	 * @return control
	 */
	private Composite createMailMergeMainSidebar(Composite parent) {
		// The main panel fills the whole top panel, stacks its parts with no vertical gap, and
		// indents them 3 pixels on the left.
		Composite parentComp = new Composite(parent, SWT.NONE);
		GridData layoutData = new GridData(GridData.FILL_BOTH);
		GridLayout layout = new GridLayout(1, false);
		layout.verticalSpacing = 0;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.marginLeft = 3;
		parentComp.setLayoutData(layoutData);
		parentComp.setLayout(layout);

		// The order matters: the three parts create every widget that addControlListeners and
		// initialize touch, so both calls must come after them.
		createLabelPart(parentComp);
		createMainPart(parentComp);
		createHelpPart(parentComp);
		
		// Add listeners to sidebar
		addControlListeners();
		
		initialize();
		
		return parentComp;
	}

	/**
	 * Resize this view
	 */
	private void resize() {		
		// The group bar does not size its items, so each item's height is recomputed from its
		// content at the current client width plus 3 pixels. For example, content that needs 180
		// pixels at that width gives an item height of 183.
		if ((bar != null) && !bar.isDisposed()) {
			Rectangle clientArea = selectRecipComp.getClientArea();
			recipItem.setHeight(VERTICAL_SPACING + selectRecipComp.computeSize(clientArea.width, -1).y);

			clientArea = fieldComposite.getClientArea();
			fieldItem.setHeight(VERTICAL_SPACING + fieldComposite.computeSize(clientArea.width, -1).y);

			bar.layout();
		}
	}

	/**
	 * Set data source name visible or not
	 * 
	 * @param visible
	 */
	private void setDataSourceNameVisible(boolean visible) {		
		// A zero heightHint makes GridLayout give the hidden rows no space, so they leave no gap.
		// SWT.DEFAULT returns them to their natural size. No layout is forced here; callers run
		// resize() or a parent layout afterwards.
		GridData gridData1 = (GridData) dataSourceLabel.getLayoutData();
		GridData gridData2 = (GridData) dataSourceNameLabel.getLayoutData();
		GridData gridData3 = (GridData) previewBtnComp.getLayoutData();
		
		if (visible) {
			gridData1.heightHint = SWT.DEFAULT;
			gridData2.heightHint = SWT.DEFAULT;
			gridData3.heightHint = SWT.DEFAULT;
		}else{
			gridData1.heightHint = 0;
			gridData2.heightHint = 0;
			gridData3.heightHint = 0;
		}

		dataSourceLabel.setVisible(visible);
		dataSourceNameLabel.setVisible(visible);
		previewBtnComp.setVisible(visible);
	}

	/**
	 * Dispose resources and cancel jobs
	 */
	private void dispose(){		
		// The jobs are cancelled first so no queued data-source opening or selection check starts
		// against widgets that are being disposed.
		Job.getJobManager().cancel(OPEN_DATASOURCE_JOB_FAMILY);
		Job.getJobManager().cancel(CHECK_SELECTEDOBJECT_JOB_FAMILY);

		if ((titleFont != null) && !titleFont.isDisposed()) {
			titleFont.dispose();
		}
		
		if ((titleBarFont != null) && !titleBarFont.isDisposed()) {
			titleBarFont.dispose();
		}

		if ((backgroundColor != null) && !backgroundColor.isDisposed()) {
			backgroundColor.dispose();
		}
		
		if ((titleBarFontColor != null) && !titleBarFontColor.isDisposed()) {
			titleBarFontColor.dispose();
		}

		if ((busyCursor != null) && !busyCursor.isDisposed()) {
			busyCursor.dispose();
		}

		// The settings listener sits on the display, which outlives this panel, so it must be
		// removed or onSettings would keep firing on disposed widgets.
		if((display != null) && !display.isDisposed()){
			display.removeListener(SWT.Settings, settingsListener);
		}
		
		// The dispatchers are UNO objects, so removing the listeners goes through the same
		// blocking helper used to obtain them. The fields are cleared so postViewOpen would obtain
		// fresh ones.
		MailMergeUtil.runBlockingMethodWithUIInteraction(new Runnable() {
			public void run() {
				if (dispatcher4Preview != null) {
					dispatcher4Preview.removeListener(printPreviewListener);
				}
				printPreviewListener = null;
				dispatcher4Preview = null;
				
				if (dispatcher4Shell != null) {
					dispatcher4Shell.removeListener(shellListener);
				}
				shellListener = null;
				dispatcher4Shell = null;

			}
		});

		// The merge service and data source are closed in a background job. Its
		// DO_MAILMERGE_JOB_RULE makes it wait for any merge that is already running. Every failure
		// is logged and the job still reports OK.
		Job disposeMailMergeJob = new Job("Dispose mail merge service job"){ //$NON-NLS-$
			protected IStatus run(IProgressMonitor monitor){
				try{
					// Removes this frame's name from the names MailMergeUtil keeps;
					// openNewEnvelope reads the same list through hasFrameName.
					RichDocumentViewer viewer = controller.getRichDocumentViewer();
					if (viewer != null && viewer.getFrame() != null) {
						String name = viewer.getFrame().getName();
						MailMergeUtil.removeFrameName(name);
					}

					if(controller.getMailMerge() != null){
						controller.getMailMerge().dispose();
					}
					
					// Close current connection.
					closeDataSource();
				} catch (Throwable ex){
					logger.log(Level.WARNING, ex.getMessage());
				}
				
				return Status.OK_STATUS;
			}
		};

		disposeMailMergeJob.setRule(DO_MAILMERGE_JOB_RULE);
		disposeMailMergeJob.schedule();
		
		// Clearing the view part makes a later postViewOpen return at once.
		viewPart = null;
	}
	
	/**
	 * Add some listeners
	 */
	private void addControlListeners() {		
		// Close button listener
		closeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				close();
			}
		});

		// Browse button listener
		browseBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				selectRecipientList();
			}
		});	

		// Match fields button listener
		matchFieldBtn.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent event){
				matchFields();
			}
		});
		
		// Insert mail merge fields
		insertFieldsBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event){
				insertField();
			}
		});
		
		// Preview button listener
		previewRecipBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				doPreview();
			}
		});
		
		// Preview bar new document button listener
		newDocumentBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				openNewDocument();
			}
		});
		
		// Preview bar new envelope button listener
		newEnvelopeBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				openNewEnvelope();
			}
		});
		
		// Help button listener.
		helpBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				MailMergeUtil.showHelp(HELP_FILE_NAME);
			}
		});
		
		// A double-click or Enter (main or keypad) in the field list inserts the selected field,
		// the same as the Insert button.
		fieldsList.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent event){
				insertField();
			}
		});
		fieldsList.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent event) {
				if ((event.keyCode == SWT.CR) || (event.keyCode == SWT.KEYPAD_CR)) {
					insertField();
				}
			}
		});
		
		// Add print preview status listener and disposing listener
		// Add dispatcher4Shell's status listener to listen preview flag
		MailMergeUtil.runBlockingMethodWithUIInteraction(new Runnable() {
			public void run() {
				addPreviewStatusListener();
				addShellStatusListener();
			}
		});
		
		// Only SWT.Settings events reach onSettings. The switch exists because the same listener
		// object is registered and later removed by type.
		settingsListener = new Listener(){
			public void handleEvent(Event event){
				switch(event.type){
				case SWT.Settings:{
					onSettings(event);
				}
				break;
				default:
					break;
				}
			}
		};
		
		if((display != null) && !display.isDisposed()){
			display.addListener(SWT.Settings, settingsListener);
		}
	
		if((panel != null) && !panel.isDisposed()){
			// Ties all cleanup to the panel's disposal, so closing the parent view frees the
			// fonts, colors, cursor, listeners and merge service without an explicit call.
			panel.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					dispose();
				}
			});
		}
	}

	/**
	 * Called when the system settings change.
	 * 
	 * @param event
	 */
	private void onSettings(Event event){
		// High-contrast mode is read again on each settings change. The panel switches between its
		// own background color and the system widget background, and every themed label and the
		// bar get colors and fonts from the getters, which follow the new flag.
		isHighContrast = Display.getDefault().getHighContrast();
		if(!isHighContrast){
			panel.setBackground(backgroundColor);
		}else{
			panel.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
		}
		
		insertFieldsDetailsLabel.setForeground(getTitleBarFontColor());
		selectRecipDetailLabel.setForeground(getTitleBarFontColor());
		dataSourceLabel.setForeground(getTitleBarFontColor());
		mailMergeLabel.setForeground(getTitleBarFontColor());
		mailMergeLabel.setFont(getTitleBarFont());
		bar.setFont(getTitleFont());
		
		bar.layout();
		bar.redraw();
	}
	
	/**
	 * Add print preview status listener
	 */
	private void addPreviewStatusListener(){
		// Both callbacks are empty. The listener is kept in a field so that dispose() can remove
		// the same instance from the dispatcher.
		if (dispatcher4Preview != null) {
			printPreviewListener = new XStatusListener(){
				public void statusChanged(FeatureStateEvent event) {
				}
				public void disposing(EventObject event) {
				}
			};

			dispatcher4Preview.addListener(printPreviewListener);			
		}
	}
	
	/**
	 * Add shell status listener
	 */
	private void addShellStatusListener() {
		// The shell dispatcher reports the name of the current view. The first property value
		// drives two flags: "PageView" sets currentState, and "Text" ends merge-preview mode. For
		// example, a "PageView" event after doPreview leads to switchPreview(true), which shows
		// the preview panel. This callback is not on the UI thread, so the panel switch is handed
		// to a UIJob.
		if (dispatcher4Shell != null) {
			shellListener = new XStatusListener(){
				public void statusChanged(final FeatureStateEvent event) {
					if (event.State instanceof PropertyValue[]) {
						PropertyValue[] values = (PropertyValue[]) event.State;

						if (values != null && values.length > 0) {
							PropertyValue value = values[0];
							currentState = "PageView".equals(value.Value); //$NON-NLS-$
							
							if ("Text".equals(value.Value)) { //$NON-NLS-$
								isMailMergePreview = false;
							}
						}
					}

					// Start a job to check the current selection of the document
					checkSelectedObject();
					
					// When switching view, switch mail merge preview sidebar if the view's type is page view
					UIJob switchViewUIJob = new UIJob("Switch View UI Job...") { //$NON-NLS-$
						public IStatus runInUIThread(IProgressMonitor monitor) {
							switchPreview(currentState);
							return Status.OK_STATUS;
						}
					};

					// The UIJob carries the toolbar job rule, so switching panels is serialized
					// with toolbar jobs that use the same rule.
					switchViewUIJob.setRule(ToolbarManager.TOOLBAR_JOB_RULE);
					switchViewUIJob.setSystem(true);
					switchViewUIJob.schedule();
				}
				public void disposing(EventObject event) {
				}
			};
			
			dispatcher4Shell.addListener(shellListener);			
		}
	}

	/**
	 * Create sidebar main part
	 * 
	 * @param parent
	 */
	private void createMainPart(final Composite parent) {
		// The plus and minus images are created here and freed when the bar is disposed, because
		// the bar only holds references to them.
		bar = new GroupBar(parent, SWT.V_SCROLL);
		final Image plus = Activator.getDefault().getImageDescriptor("Plus.gif").createImage(); //$NON-NLS-$
		final Image minus = Activator.getDefault().getImageDescriptor("Minus.gif").createImage(); //$NON-NLS-$
		
		// Dispose images
		bar.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				plus.dispose();
				minus.dispose();
			}
		});
		bar.setExpandImages(plus, minus);
		bar.setFont(getTitleFont());
		
		// Recipients starts expanded. The fields item starts collapsed and is disabled by
		// initialize(); OpenDataSourceJob expands and enables it after a data source opens.
		recipItem = new GroupItem(bar, SWT.NONE);
		recipItem.setText(Messages.getString("str.recipients.label.title")); //$NON-NLS-$
		selectRecipComp = createSelectRecipComp(bar);
		recipItem.setControl(selectRecipComp);
		recipItem.setExpand(true);
		
		// insert separator
		new GroupItem(bar, SWT.SEPARATOR);

		fieldItem = new GroupItem(bar, SWT.NONE);
		fieldItem.setText(Messages.getString("str.insertfields.label.title")); //$NON-NLS-$
		fieldComposite = createInsertFieldsComp(bar);
		fieldItem.setControl(fieldComposite);

		new GroupItem(bar, SWT.SEPARATOR);		
		
		// Every resize of the bar re-runs resize(), because wrapped labels change height with
		// width and the item heights must follow.
		bar.addControlListener(new ControlAdapter() {
			public void controlResized(ControlEvent e) {
				resize();
			}
		});

		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		bar.setLayoutData(gd);
	}

	/**
	 * Create insert fields composite in main part
	 * 
	 * @param parent
	 * @return Composite
	 */
	private Composite createInsertFieldsComp(final Composite parent) {
		// INHERIT_DEFAULT lets children take the inherited background only where they do not set
		// their own, unlike the forced mode on the top panel.
		Composite parentComp = new Composite(parent, SWT.NONE);
		parentComp.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridLayout pGridLayout = new GridLayout(1, false);
		parentComp.setLayout(pGridLayout);
		GridData parentGridData = new GridData(GridData.FILL_HORIZONTAL);
		parentComp.setLayoutData(parentGridData);

		// contains details information
		insertFieldsDetailsLabel = new Label(parentComp, SWT.WRAP);
		insertFieldsDetailsLabel.setForeground(getTitleBarFontColor());
		insertFieldsDetailsLabel.setText(Messages.getString("str.insertfields.label.details")); //$NON-NLS-$

		// list composite
		fieldsList = new List(parentComp, SWT.BORDER | SWT.V_SCROLL);

		Composite buttonComp = new Composite(parentComp, SWT.NONE);
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		gridLayout.marginTop = 0;
		gridLayout.marginBottom = 0;
		gridLayout.marginLeft = 0;
		gridLayout.marginRight = 0;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		buttonComp.setLayout(gridLayout);

		// The invisible separator takes the whole first row of the two-column button grid, leaving
		// the Insert and Match Fields buttons together on the second row.
		Label separateLabel = new Label(buttonComp,SWT.HORIZONTAL | SWT.SEPARATOR);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		separateLabel.setVisible(false);
		separateLabel.setLayoutData(gridData);
		
		// insert button
		insertFieldsBtn = new SButton(buttonComp, SWT.PUSH);
		insertFieldsBtn.setText(Messages.getString("str.insertfields.btn.insert")); //$NON-NLS-$
		
		// match fields button
		matchFieldBtn = new SButton(buttonComp, SWT.PUSH);
		matchFieldBtn.setText(Messages.getString("str.insertfields.btn.matchfield")); //$NON-NLS-$
		matchFieldBtn.setToolTipText(Messages.getString("str.insertfields.btn.matchfield.tooltip")); //$NON-NLS-$
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.RIGHT;
		matchFieldBtn.setLayoutData(gridData);

		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.minimumWidth = LABEL_MIN_WIDTH;
		gridData.grabExcessHorizontalSpace = true;
		insertFieldsDetailsLabel.setLayoutData(gridData);

		gridData = new GridData(GridData.FILL_HORIZONTAL);
		// The list gets a fixed 200-pixel height hint, so long column lists scroll instead of
		// growing the group item.
		gridData.heightHint = FIELDS_LIST_HEIGHT;
		fieldsList.setLayoutData(gridData);

		gridData = new GridData(GridData.FILL_HORIZONTAL);
		buttonComp.setLayoutData(gridData);

		return parentComp;
	}

	/**
	 * Create selective recipients composite in main part.
	 * 
	 * @param parent
	 * 
	 * @return Composite
	 */
	private Composite createSelectRecipComp(final Composite parent) {
		Composite parentComp = new Composite(parent, SWT.NONE);
		GridLayout pGridLayout = new GridLayout(1, false);
		parentComp.setLayout(pGridLayout);
		GridData parentGridData = new GridData(GridData.FILL_HORIZONTAL);
		parentComp.setLayoutData(parentGridData);

		// contains details information
		selectRecipDetailLabel = new Label(parentComp, SWT.WRAP);
		selectRecipDetailLabel.setForeground(getTitleBarFontColor());
		selectRecipDetailLabel.setText(Messages.getString("str.recipients.label.details")); //$NON-NLS-$

		// browse button
		browseBtn = new SButton(parentComp, SWT.PUSH);
		browseBtn.setText(Messages.getString("str.recipients.btn.browse")); //$NON-NLS-$
		
		// data source
		dataSourceLabel = new Label(parentComp, SWT.WRAP);
		dataSourceLabel.setForeground(getTitleBarFontColor());
		dataSourceLabel.setText(Messages.getString("str.recipients.label.datasource")); //$NON-NLS-$
		
		// data source name
		dataSourceNameLabel = new Label(parentComp, SWT.WRAP);
		// The empty text is a flag: initialize() treats an empty name label as "no data source
		// opened yet".
		dataSourceNameLabel.setText(""); //$NON-NLS-$
		
		// The three image buttons (preview, new document, new envelope) share one three-column row
		// with 5 pixels between them. setDataSourceNameVisible hides the row along with the name
		// labels.
		previewBtnComp = new Composite(parentComp, SWT.NONE);
		GridLayout gridLayout = new GridLayout(3, false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		gridLayout.marginTop = 0;
		gridLayout.marginBottom = 0;
		gridLayout.marginLeft = 0;
		gridLayout.marginRight = 0;
		gridLayout.horizontalSpacing = 5;
		gridLayout.verticalSpacing = 0;
		previewBtnComp.setLayout(gridLayout);
		
		// preview button
		previewRecipBtn = new SButton(previewBtnComp, SWT.PUSH);
		previewRecipBtn.setToolTipText(Messages.getString("str.recipients.btn.preview.tooltip")); //$NON-NLS-$
		final Image recipientImage = Activator.getDefault().getImageDescriptor("recipient_list_24.gif").createImage(); //$NON-NLS-$
		previewRecipBtn.setImage(recipientImage);
		
		// These buttons show only an image, so the accessible name and description are both set to
		// the tooltip text for screen readers.
		Accessible accessible = previewRecipBtn.getAccessible();
		if (accessible != null) {
			// define accessible test for a11y name & description
			accessible.addAccessibleListener(new AccessibleAdapter() {
				public void getName(AccessibleEvent accessibleEvent) {
					accessibleEvent.result = Messages.getString("str.recipients.btn.preview.tooltip"); //$NON-NLS-$
				}

				public void getDescription(AccessibleEvent accessibleEvent) {
					accessibleEvent.result = Messages.getString("str.recipients.btn.preview.tooltip"); //$NON-NLS-$
				}
			});
		}
		
		// new document button
		newDocumentBtn = new SButton(previewBtnComp, SWT.PUSH);
		newDocumentBtn.setToolTipText(Messages.getString("str.recipients.btn.newdocument.tooltip")); //$NON-NLS-$
		final Image newDocumentImage = Activator.getDefault().getImageDescriptor("new_document_24.gif").createImage(); //$NON-NLS-$
		newDocumentBtn.setImage(newDocumentImage);
		
		accessible = newDocumentBtn.getAccessible();
		if (accessible != null) {
			// define accessible test for a11y name & description
			accessible.addAccessibleListener(new AccessibleAdapter() {
				public void getName(AccessibleEvent accessibleEvent) {
					accessibleEvent.result = Messages.getString("str.recipients.btn.newdocument.tooltip"); //$NON-NLS-$
				}

				public void getDescription(AccessibleEvent accessibleEvent) {
					accessibleEvent.result = Messages.getString("str.recipients.btn.newdocument.tooltip"); //$NON-NLS-$
				}
			});
		}
		
		// new envelope button
		newEnvelopeBtn = new SButton(previewBtnComp, SWT.PUSH);
		newEnvelopeBtn.setToolTipText(Messages.getString("str.recipients.btn.newenvelope.tooltip")); //$NON-NLS-$
		final Image newEnvelopeImage = Activator.getDefault().getImageDescriptor("new_envelope_24.gif").createImage(); //$NON-NLS-$
		newEnvelopeBtn.setImage(newEnvelopeImage);
		// All three button images are freed when their shared composite is disposed, because the
		// buttons only reference them.
		previewBtnComp.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				recipientImage.dispose();
				newDocumentImage.dispose();
				newEnvelopeImage.dispose();
			}
		});
		
		accessible = newEnvelopeBtn.getAccessible();
		if (accessible != null) {
			// define accessible test for a11y name & description
			accessible.addAccessibleListener(new AccessibleAdapter() {
				public void getName(AccessibleEvent accessibleEvent) {
					accessibleEvent.result = Messages.getString("str.recipients.btn.newenvelope.tooltip"); //$NON-NLS-$
				}

				public void getDescription(AccessibleEvent accessibleEvent) {
					accessibleEvent.result = Messages.getString("str.recipients.btn.newenvelope.tooltip"); //$NON-NLS-$
				}
			});
		}
		
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.minimumWidth = LABEL_MIN_WIDTH;
		gridData.grabExcessHorizontalSpace = true;
		selectRecipDetailLabel.setLayoutData(gridData);

		gridData = new GridData();
		browseBtn.setLayoutData(gridData);
		
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.minimumWidth = LABEL_MIN_WIDTH;
		gridData.grabExcessHorizontalSpace = true;
		dataSourceLabel.setLayoutData(gridData);
		
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.minimumWidth = LABEL_MIN_WIDTH;
		gridData.grabExcessHorizontalSpace = true;
		dataSourceNameLabel.setLayoutData(gridData);
		
		gridData = new GridData();
		previewBtnComp.setLayoutData(gridData);

		return parentComp;
	}

	/**
	 * Create sidebar label part
	 * 
	 * @param parent
	 */
	private void createLabelPart(Composite parent) {
		// A FormLayout places the title row 6 pixels from the top and 3 from the left, and a
		// full-width separator 6 pixels below it.
		Composite mailMergeLabelComp = new Composite(parent, SWT.NONE);
		mailMergeLabelComp.setLayout(new FormLayout());
		
		Composite titleComp = new Composite(mailMergeLabelComp, SWT.NONE);
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		gridLayout.marginTop = 0;
		gridLayout.marginBottom = 0;
		gridLayout.marginLeft = 0;
		gridLayout.marginRight = 0;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		titleComp.setLayout(gridLayout);

		mailMergeLabel = new Label(titleComp, SWT.NONE);
		mailMergeLabel.setFont(getTitleBarFont());
		mailMergeLabel.setForeground(getTitleBarFontColor());
		mailMergeLabel.setText(Messages.getString("str.mailmerge.title")); //$NON-NLS-$
		
		// CloseButton is the custom control defined at the end of this class. It switches among
		// the three images set here and fires its own selection events, which addControlListeners
		// uses to close the panel.
		closeButton = new CloseButton(titleComp, SWT.NONE);
		final Image closeImage = Activator.getDefault().getImageDescriptor("sidebar_x_h1.gif").createImage(); //$NON-NLS-$
		final Image closeHoverImage = Activator.getDefault().getImageDescriptor("sidebar_x_h2.gif").createImage(); //$NON-NLS-$
		final Image closePressedImage = Activator.getDefault().getImageDescriptor("sidebar_x_dn.gif").createImage(); //$NON-NLS-$
		closeButton.setImage(closeImage);
		closeButton.setHoverImage(closeHoverImage);
		closeButton.setPressedImage(closePressedImage);
		closeButton.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				closeImage.dispose();
				closeHoverImage.dispose();
				closePressedImage.dispose();
			}
		});
		
		GridData grid = new GridData(GridData.FILL_HORIZONTAL);
		grid.horizontalAlignment = SWT.RIGHT;
		grid.verticalAlignment = SWT.TOP;
		closeButton.setLayoutData(grid);
		
		Label separateLabel = new Label(mailMergeLabelComp, SWT.HORIZONTAL | SWT.SEPARATOR);
		
		FormData formData = new FormData();
		formData.top = new FormAttachment(0,6);
		formData.right = new FormAttachment(100);
		formData.left = new FormAttachment(0, 3);
		titleComp.setLayoutData(formData);
	
		formData = new FormData();
		formData.top = new FormAttachment(titleComp, 6);
		formData.right = new FormAttachment(100);
		formData.left = new FormAttachment(0);
		separateLabel.setLayoutData(formData);
		
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		mailMergeLabelComp.setLayoutData(gridData);
	}

	/**
	 * Create help part
	 */
	private void createHelpPart(Composite parent) {
		// help and finish merge buttons
		Composite helpComp = new Composite(parent, SWT.NONE);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		helpComp.setLayoutData(gridData);
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.horizontalSpacing = 0;
		gridLayout.marginWidth = 0;
		helpComp.setLayout(gridLayout);

		Label separateLabel = new Label(helpComp, SWT.HORIZONTAL | SWT.SEPARATOR);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		separateLabel.setLayoutData(gridData);
		
		helpBtn = new SButton(helpComp, SWT.PUSH);
		helpBtn.setText(Messages.getString("str.help.btn")); //$NON-NLS-$
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.LEFT;
		gridData.horizontalIndent = 2;
		helpBtn.setLayoutData(gridData);
		
		// createFinishMergeButton also stores the button in the field of the same name, so this
		// local and the field refer to the same widget.
		SButton finishMergeBtn = createFinishMergeButton(helpComp);
		gridData = new GridData();
		gridData.horizontalIndent = 2;
		gridData.horizontalAlignment = SWT.RIGHT;
		finishMergeBtn.setLayoutData(gridData);
	}

	/**
	 * Show Finish merge menu
	 */
	private void showFinishMergeMenu() {
		// The menu is shown first and then moved so that its top-left corner meets the button's
		// bottom-left corner. The bounds are in parent coordinates and are converted to display
		// coordinates. For example, bounds (10, 5, 80, 24) give point (10, 29) in the parent.
		menuMgr.getMenu().setVisible(true);
		Rectangle bound = finishMergeBtn.getBounds();
		Point pt = finishMergeBtn.getParent().toDisplay(bound.x, bound.y + bound.height);
		menuMgr.getMenu().setLocation(pt);
	}
	
	/**
	 * Find the mnemonic in the title
	 * 
	 * @param title
	 * @return the mnemonic character in lower case, or '\0' if there is none
	 */
	private char findMnemonic(String title) {
		// A doubled "&&" is a literal ampersand and is skipped; the first single "&" marks the
		// mnemonic. Tracing "&&Save &Merge": the "&&" at positions 0 and 1 is skipped, the next
		// "&" is found at 7, and the character at 8 gives 'm'. A title ending in "&", or without
		// one, gives '\0'.
		if (title == null) {
			return '\0';
		}
		
		int index = 0;
		int length = title.length();
		do {
			while ((index < length) && (title.charAt(index) != '&')) {
				index++;
			}
			
			if (++index >= length) {
				return '\0';
			}
			
			if (title.charAt(index) != '&') {
				return Character.toLowerCase(title.charAt(index));
			}
		} while (++index < length);

		return '\0';
	}

	/**
	 * Handle event for buttons
	 * @param type
	 * @param e
	 */
	private void handleFinishMergeBtnEvent(int type, Event e) {
		// Decides from the raw event whether to open the menu: a left-button release inside the
		// button; the Enter character or space; the down arrow while the button has focus and the
		// ARROW style; or a mnemonic matching the label. Mouse-down and key-up never open it.
		boolean isShowMenu = false;
		
		switch (e.type) {
			case SWT.MouseDown:
			break;
			case SWT.MouseUp:
				if ((e.button == 1) && finishMergeBtn.getClientArea().contains(e.x, e.y)) {
					isShowMenu = true;
				}
			break;
			case SWT.KeyDown:
				if ((e.character == 0x0D) || (e.character == ' ')) {
					isShowMenu = true;
				} else {
					if (finishMergeBtn.isFocusControl()) {
						if ((e.keyCode == SWT.ARROW_DOWN) && ((finishMergeBtn.getStyle() & SWT.ARROW) != 0)) {
							isShowMenu = true;
						}
					}
				}
			break;
			case SWT.Traverse:
				if (e.detail == SWT.TRAVERSE_MNEMONIC) {
					char mnemonic = findMnemonic(finishMergeBtn.getText());
					if ((mnemonic != '\0') && (Character.toLowerCase(e.character) == mnemonic)) {
						isShowMenu = true;
					}
				}
			break;
		}
		
		if (isShowMenu) {
			showFinishMergeMenu();
		}
	}
	
	/**
	 * Add finish merge button
	 * @param parent
	 */
	private SButton createFinishMergeButton(final Composite parent) {
		// The ARROW style is what handleFinishMergeBtnEvent checks before opening the menu on the
		// down-arrow key.
		finishMergeBtn = new SButton(parent, SWT.ARROW);
		finishMergeBtn.setText(Messages.getString("str.completemerge.btn.finishmerge")); //$NON-NLS-$
		
		// The actions make up the Finish Merge drop-down: Preview, a separator, Print, Save and
		// Send. Each one fills the controller through its dialog and then calls executeMailMerge.
		menuMgr = new MenuManager();
		menuMgr.createContextMenu(parent.getShell());
		
		// preview menu
		menuMgr.add(new Action(Messages.getString("str.completemerge.btn.preview")) { //$NON-NLS-$
			public void run() {
				doPreview();
			}
		});
		menuMgr.add(new Separator());
		// print menu
		menuMgr.add(new Action(Messages.getString("str.completemerge.btn.print")) { //$NON-NLS-$
			public void run() {
				doPrint();
			}
		});
		// save in file menu
		menuMgr.add(new Action(Messages.getString("str.completemerge.btn.save")) { //$NON-NLS-$
			public void run() {
				doSave();
			}
		});
		// mail menu
		Action sendMailAction = new Action(Messages.getString("str.completemerge.btn.send")) { //$NON-NLS-$
			public void run() {
				doSend();
			}
		};
		
		menuMgr.add(sendMailAction);
		
		// On macOS the button is driven by raw mouse, key and traverse events sent to
		// handleFinishMergeBtnEvent. On other platforms a plain selection opens the menu at the
		// same place below the button.
		if("macosx".equals(Platform.getOS())){ //$NON-NLS-$
			Listener listener = new Listener() {
				public void handleEvent(Event e) {
					try {
						handleFinishMergeBtnEvent(e.type, e);
					} catch (Throwable ex) {
						logger.log(Level.WARNING, ex.getMessage());
					}
				}
			};
			
			int[] events = new int[] { SWT.MouseDown, SWT.MouseUp, SWT.KeyDown, SWT.KeyUp, SWT.Traverse };
			int length = events.length;
			for (int index = 0; index < length; index++) {
				finishMergeBtn.addListener(events[index], listener);
			}
		}else{
			finishMergeBtn.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					menuMgr.getMenu().setVisible(true);
					Point pt = parent.toDisplay(finishMergeBtn.getBounds().x, finishMergeBtn.getBounds().y + finishMergeBtn.getBounds().height);
					menuMgr.getMenu().setLocation(pt);
				}
			});
		}
		
		return finishMergeBtn;
	}

	/**
	 * Check notes integration
	 * @return boolean
	 */
	private boolean checkNotes() {
		// Returns true only when the bootstrap already reports ready. Otherwise the user is asked
		// to set a path and may be sent to the preference page, or, when a new path is already
		// stored, sees a restart dialog. Each of those outcomes returns false, so the caller
		// stops.
		boolean isNotesReady = false;
		NotesBootstrap notesBootstrap = NotesBootstrap.getNotesBootstrap();
		isNotesReady = notesBootstrap.isNotesReady();
		if (!isNotesReady) {
			if (notesBootstrap.getNewNotesPath() == null) {
				boolean returnVal = MessageDialog.openQuestion(null, Messages.getString("str.mailmerge.msgbox.title"), Messages.getString("str.mailmerge.notesinteg.specifypath")); //$NON-NLS-$ //$NON-NLS-$
				if (!returnVal) {
					isNotesReady = false;
				} else {
					// Show preferences page.
					PreferenceDialog preDialog = PreferencesUtil.createPreferenceDialogOn(shell, MAIL_MERGE_PERFERENCE_ID, null, null);
					preDialog.open();
				}
			} else {
				// a new notes path has been set, so a restart is needed
				RestartSymphonyDialog restartDialog = new RestartSymphonyDialog(shell);
				restartDialog.open();
			}
		}
		
		return isNotesReady;
	}
	
	/**
	 * Gets column name
	 * @param fieldName
	 * @return column name
	 */
	private String getColumnName(String fieldName) {
		// Reverses the "<name>" wrapping that updateFieldsList adds. For example, "<City>" becomes
		// "City": the first substring drops the leading bracket and the second drops the trailing
		// one.
		String columnName = null;
		if (fieldName != null) {
			// strip the surrounding <>
			if (fieldName.startsWith("<")) { //$NON-NLS-$
				columnName = fieldName.substring(1);
			}
			int length = columnName.length();
			if ((length > 0) && (columnName.charAt(length - 1)) == 0x3e) {
				columnName = columnName.substring(0, length - 1);
			}
		}

		return columnName;
	}
	
	/**
	 * Checks whether field exists in data source
	 * 
	 * @param fieldName 
	 * 
	 * @return boolean
	 */
	private boolean isFieldFromDataSource(String fieldName) {
		// Compares without regard to case, so the document field "email" counts as present when
		// the data source has "EMail". With no columns loaded, every name counts as missing.
		boolean isInDataSource = false;
		String[] fields = controller.getFields();
		if ((fields != null) && (fields.length > 0)) {
			int length = fields.length;
			
			for (int index = 0; index < length; index++) {
				if ((fields[index] != null) && (fields[index].equalsIgnoreCase(fieldName))) {
					isInDataSource = true;
					break;
				}
			}
		}

		return isInDataSource;
	}
	
	/**
	 * Mark fields internally.
	 */
	private void markFieldInternal() throws Throwable {
		// The body of markFields. The catch only rethrows, so every failure reaches the caller's
		// logging.
		try {
			MailMergeUtil.markFields(xModel, controller.getFields());
		} catch (Throwable ex) {
			throw ex;
		}
	}

	/**
	 * Mark back color for fields which matched data source fields
	 */
	public void markFields() {
		// On the UI thread, the work runs through ModalContext.run with forking enabled, so UNO
		// calls happen off the UI thread while the event loop keeps running. On any other thread,
		// such as inside OpenDataSourceJob, it is called directly.
		if (Display.getCurrent() != null) {
			try {
				ModalContext.run(new IRunnableWithProgress() {
					public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
						try {
							markFieldInternal();
						} catch (Throwable ex) {
							logger.log(Level.WARNING, ex.getMessage());
						}
					}
				}, true, new NullProgressMonitor(), PlatformUI.getWorkbench().getDisplay());
			} catch (InvocationTargetException e) {
				logger.log(Level.WARNING, e.getMessage());
			} catch (InterruptedException e) {
				logger.log(Level.WARNING, e.getMessage());
			}
		}else{
			try{
				markFieldInternal();
			} catch(Throwable ex) {
				logger.log(Level.WARNING, ex.getMessage());
			}
		}
	}
	
	/**
	 * Restore text fields' back color internally.
	 */
	private void restoreFieldBackColorInternal() throws Throwable{
		try {
			MailMergeUtil.restoreFieldBackColor(xModel);
		} catch (Throwable ex){
			throw ex;
		}
	}
	
	/**
	 * Restore text fields' back color
	 */
	public void restoreFieldBackColor() {
		// Same thread split as markFields, for clearing the highlight. switchPreview calls it when
		// the preview appears, and OpenDataSourceJob calls it when a data source opens during
		// preview.
		if (Display.getCurrent() != null) {
			try {
				ModalContext.run(new IRunnableWithProgress() {
					public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
						try {
							restoreFieldBackColorInternal();
						} catch (Throwable ex) {
							logger.log(Level.WARNING, ex.getMessage());
						}
					}
				}, true, new NullProgressMonitor(), PlatformUI.getWorkbench().getDisplay());
			} catch (Throwable ex) {
				logger.log(Level.WARNING, ex.getMessage());
			}
		}else{
			try{
				restoreFieldBackColorInternal();
			} catch(Throwable ex) {
				logger.log(Level.WARNING, ex.getMessage());
			}
		}
	}

	/**
	 * Gets names of mail merge fields in the document that are not in the data source, internally
	 * @return String[] field names, or null if there are none
	 */
	private String[] getUnMatchMailMergeFieldsInDocInternal() {
		// Collects the DataColumnName of each merge field's master, skipping blanks and repeats
		// and keeping only names the open data source lacks. For example, document fields Name,
		// Name and City against columns NAME and Street give ["City"]. An empty result becomes
		// null, and any UNO failure logs and returns whatever was gathered so far.
		java.util.List fieldList = new ArrayList();
		try {
			XDependentTextField[] textFields = MailMergeUtil.getMailMergeFields(xModel);
			XDependentTextField xDependentTextField = null;
			int length = textFields.length;
			String fieldName = null;
			
			if ((textFields != null) && (length > 0)) {
				for (int index = 0; index < length; index++) {
					xDependentTextField = textFields[index];
					if (xDependentTextField != null) {
						XPropertySet mprops = xDependentTextField.getTextFieldMaster();
						XPropertySetInfo info = (mprops == null) ? null : mprops.getPropertySetInfo();
						
						if (info != null) {
							fieldName = (String) mprops.getPropertyValue("DataColumnName"); //$NON-NLS-$
							if ((fieldName != null) && (!fieldName.equals(""))) { //$NON-NLS-$
								if (!fieldList.contains(fieldName) && !isFieldFromDataSource(fieldName)) {
									fieldList.add(fieldName);
								}
							}
	
						}
					}
				}
			}
		} catch (Throwable ex) {
			logger.log(Level.WARNING, ex.getMessage());
		}
		return (fieldList.size() <= 0) ? null : (String[]) fieldList.toArray(new String[0]);
	}

	/**
	 * Gets names of mail merge fields in the document that are not in the data source
	 * @return String[] field names, or null if there are none
	 */
	private String[] getUnMatchMailMergeFieldsInDoc() {
		// A one-element array lets the runnable hand its result back through a final local. The
		// result stays null if ModalContext.run fails.
		final String[][] unMatchedFields = new String[1][];
		
		if (Display.getCurrent() != null) {
			try {
				ModalContext.run(new IRunnableWithProgress() {
					public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
						unMatchedFields[0] = getUnMatchMailMergeFieldsInDocInternal();
					}
				}, true, new NullProgressMonitor(), PlatformUI.getWorkbench().getDisplay());
			} catch (Throwable ex) {
				logger.log(Level.WARNING, ex.getMessage());
			}
		} else {
			unMatchedFields[0] = getUnMatchMailMergeFieldsInDocInternal();
		}
		
		return unMatchedFields[0];
	}
	
	/**
	 * Replace fields internally.
	 * 
	 * @param fieldMaps
	 */
	private void replaceFieldsInternal(MailMergeFieldMap[] fieldMaps) throws Throwable {
		// A missing data source, name or command becomes an empty string, and a missing command
		// type becomes 0, so MailMergeUtil.replaceFields always receives non-null values.
		try {
			MailMergeDataSource dataSource = controller.getDataSource();
			String dataSourceName = (dataSource == null) ? null : dataSource.getName();
			dataSourceName = (dataSourceName == null) ? "" : dataSourceName; //$NON-NLS-$
			String command = (dataSource == null) ? null : dataSource.getCommand();
			command = (command == null) ? "" : command; //$NON-NLS-$
			int commandType = 0;
			if ((dataSource != null) && (dataSource.getCommandType() != null)) {
				commandType = dataSource.getCommandType();
			}
			
			MailMergeUtil.replaceFields(xModel, dataSourceName, command, commandType, fieldMaps);
		} catch (Throwable ex) {
			throw ex;
		}
	}
	
	/**
	 * Replace fields which in document with selected mail merge fields
	 * @param fieldMaps
	 */
	private void replaceFields(final MailMergeFieldMap[] fieldMaps) {
		if (Display.getCurrent() != null) {
			try {
				ModalContext.run(new IRunnableWithProgress() {
					public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
						try {
							replaceFieldsInternal(fieldMaps);
						} catch (Throwable ex) {
							logger.log(Level.WARNING, ex.getMessage());
						}
					}
				}, true, new NullProgressMonitor(), PlatformUI.getWorkbench().getDisplay());
			} catch (Throwable ex) {
				logger.log(Level.WARNING, ex.getMessage());
			}
		} else {
			try {
				replaceFieldsInternal(fieldMaps);
			} catch (Throwable ex) {
				logger.log(Level.WARNING, ex.getMessage());
			}
		}
	}

	/**
	 * Matches source fields and target fields
	 */
	private void matchFields() {
		// The dialog is created once and reused. Each opening gets fresh lists: the document
		// fields that are not matched as sources, and the data source columns as targets. It also
		// gets any mapping the controller holds.
		if (matchFieldsDialog == null) {
			matchFieldsDialog = new MatchFieldsDialog(shell);
		}
		
		// Obtain source fields
		String[] sourceFields = getUnMatchMailMergeFieldsInDoc();
		
		// Obtain target fields
		String[] targetFields = controller.getFields();
		matchFieldsDialog.setSourceFields(sourceFields);
		matchFieldsDialog.setTargetFields(targetFields);
		matchFieldsDialog.setFieldMaps(controller.getMailMergeFieldMap());
		
		int returnCode = matchFieldsDialog.open();
		if (returnCode == Window.OK) {
			// Replace fields with mapping list
			replaceFields(matchFieldsDialog.getFieldMaps());
			controller.setMailMergeFieldMap(null);
		}
	}

	/**
	 * Check current selected object
	 */
	public void checkSelectedObject() {
		// Any earlier check is cancelled and the new one starts 100 ms later, so a burst of
		// view-change events leads to one check. Widgets change only in text view (non-empty view
		// data and not page view), where Insert and the list are enabled only if the selection is
		// a text range.
		Job.getJobManager().cancel(CHECK_SELECTEDOBJECT_JOB_FAMILY);

		Job checkSelectedObjectJob = new Job("Check current selected object of document job") { //$NON-NLS-$
			public boolean belongsTo(Object family) {
				return CHECK_SELECTEDOBJECT_JOB_FAMILY.equals(family);
			}
			
			protected IStatus run(IProgressMonitor monitor) {
				try {
					if (xModel != null) {
						Object viewData = (xModel.getCurrentController()).getViewData();
						if (viewData instanceof String && !((String) viewData).equals("") && !currentState) { //$NON-NLS-$
							// Text view 
							Object selection = xModel.getCurrentSelection();
							XServiceInfo info = UnoRuntime.queryInterface(XServiceInfo.class, selection);
							final boolean isEnable[] = new boolean[1];
							if (info != null && info.supportsService("com.sun.star.text.TextRanges")) { //$NON-NLS-$
								isEnable[0] = true;
							} else {
								isEnable[0] = false;
							}
							
							PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
								public void run() {
									if ((insertFieldsBtn != null) && !insertFieldsBtn.isDisposed()){
										insertFieldsBtn.setEnabled(isEnable[0]);
									}
									
									if ((fieldsList != null) && !fieldsList.isDisposed()) {
										fieldsList.setEnabled(isEnable[0]);
									}
								}
							});
						}
					}
				} catch (Throwable e) {
					// ignore exceptions
				}
				
				return Status.OK_STATUS;
			}
		};
		
		checkSelectedObjectJob.setRule(CHECK_SELECTEDOBJECT_JOB_RULE);
		checkSelectedObjectJob.schedule(100);
	}
	
	/**
	 * Falls back to the name "Data Source", command ".table" and type 0, and replaces each value
	 * only when the controller's data source has a non-empty name, a non-null command or a
	 * non-null type. The field goes at the first range of a text-range selection; any other
	 * selection inserts nothing.
	 */
	private void insertFieldInternal(String fieldName) {
		MailMergeDataSource dataSource = controller.getDataSource();
		String dataSourceName = "Data Source"; //$NON-NLS-$
		String command = ".table"; //$NON-NLS-$
		int commandType = 0;
		
		if (dataSource != null) {
			if ((dataSource.getName() != null) && !(dataSource.getName().equals(""))) { //$NON-NLS-$
				dataSourceName = dataSource.getName();
			}
			if (dataSource.getCommand() != null) {
				command = dataSource.getCommand();
			}
			if (dataSource.getCommandType() != null) {
				commandType = dataSource.getCommandType();
			}
		}

		if ((xModel != null) && (xModel.getCurrentSelection() != null)){
			if (fieldName != null) {
				try {
					Object selection = xModel.getCurrentSelection();
					XServiceInfo info = UnoRuntime.queryInterface(XServiceInfo.class, selection);
					if (info != null && info.supportsService("com.sun.star.text.TextRanges")) { //$NON-NLS-$
						XTextRange xTextRange = null;
						XIndexAccess xIndexAccess = UnoRuntime.queryInterface(XIndexAccess.class, selection);
						if (xIndexAccess != null) {
							xTextRange = UnoRuntime.queryInterface(XTextRange.class, xIndexAccess.getByIndex(0));
						}
						
						if (xTextRange != null) {
							MailMergeUtil.insertField(xModel, xTextRange, dataSourceName, command, commandType, fieldName);
						}
					}
				} catch (Throwable e) {
					logger.log(Level.WARNING, e.getMessage());
				}
			}
		}
	}

	/**
	 * Insert selected fields
	 */
	private void insertField() {
		// Only the first selected list item is used, stripped of its brackets. With nothing
		// selected, the column name stays null and insertFieldInternal does nothing. The UNO
		// insertion runs in a forked ModalContext so the UI keeps responding.
		try {
			String[] selectedFields = fieldsList.getSelection();			
			String fieldName = null;
			if ((selectedFields != null) && (selectedFields.length > 0)) {
				fieldName = selectedFields[0];
				fieldName = getColumnName(fieldName);
			}
			
			final String columnName = fieldName;
			ModalContext.run(new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					insertFieldInternal(columnName);
				}
			}, true, new NullProgressMonitor(), PlatformUI.getWorkbench().getDisplay());
		} catch (InvocationTargetException e) {
			logger.log(Level.WARNING, e.getMessage());
		} catch (InterruptedException e) {
			logger.log(Level.WARNING, e.getMessage());
		}
	}

	/**
	 * Gets filter names
	 * 
	 * @return String[] filter names
	 */
	private String[] getFilterNames() {
		// Must stay parallel to getFilterExtensions: both start with an all-files entry and then
		// walk the same handlers and file types in the same order. Entry i of one therefore pairs
		// with entry i of the other in the file dialog. For example, one handler with two file
		// types gives three names and three extension patterns.
		ArrayList filterNames = new ArrayList();
		filterNames.add(Messages.getString("str.mailmerge.filternames.allfiles")); //$NON-NLS-$
		
		if ((dataSourceHandlerList != null) && (dataSourceHandlerList.size() > 0)) {
			DataSourceHandler dataSourceHandler = null;
			Object object = null;
			int size = dataSourceHandlerList.size();
			java.util.List dataFileTypeList = null;
			Object fileType = null;
			
			for (int index = 0; index < size; index++) {
				object = dataSourceHandlerList.get(index);
				
				if (object instanceof DataSourceHandler) {
					dataSourceHandler = (DataSourceHandler) object;
					dataFileTypeList = dataSourceHandler.getDataFileTypeList();
					
					if (dataFileTypeList != null) {
						int counter = dataFileTypeList.size();
						
						for (int number = 0; number < counter; number++) {
							fileType = dataFileTypeList.get(number);
							if (fileType instanceof DataFileType) {
								filterNames.add(((DataFileType) fileType).getName());
							}
						}
					}
				}
			}
		}
	
		return (String[]) filterNames.toArray(new String[0]);
	}
	
	/**
	 * Gets filter extensions
	 * 
	 * @return String[] filter extensions
	 */
	private String[] getFilterExtensions() {
		// The leading "*.*" pairs with the all-files name, and each getExtensions() string is
		// added unchanged, so one entry may hold several patterns if the type returns them that
		// way.
		ArrayList filterExtensions = new ArrayList();
		filterExtensions.add("*.*"); //$NON-NLS-$
		
		if ((dataSourceHandlerList != null) && (dataSourceHandlerList.size() > 0)) {
			DataSourceHandler dataSourceHandler = null;
			Object object = null;
			int size = dataSourceHandlerList.size();
			java.util.List dataFileTypeList = null;
			Object fileType = null;
			
			for (int index = 0; index < size; index++) {
				object = dataSourceHandlerList.get(index);
				if (object instanceof DataSourceHandler) {
					dataSourceHandler = (DataSourceHandler) object;
					dataFileTypeList = dataSourceHandler.getDataFileTypeList();
					
					if (dataFileTypeList != null) {
						int counter = dataFileTypeList.size();
						for (int number = 0; number < counter; number++) {
							fileType = dataFileTypeList.get(number);
							
							if (fileType instanceof DataFileType) {
								filterExtensions.add(((DataFileType) fileType).getExtensions());
							}
						}
					}
				}
			}
		}

		return (String[]) filterExtensions.toArray(new String[0]);
	}

	/**
	 * Updates fields list
	 * 
	 * @param columns
	 */
	private void updateFieldsList(String[] columns) {
		// Rebuilds the list from scratch and shows each column wrapped as "<column>", the form
		// getColumnName strips again. Null or empty input leaves the list empty.
		if ((fieldsList != null) && !fieldsList.isDisposed()) {
			fieldsList.removeAll();
			if ((columns != null) && (columns.length > 0)) {
				int length = columns.length;
				for (int index = 0; index < length; index++) {
					fieldsList.add("<" + columns[index] + ">"); //$NON-NLS-$
				}
			}
		}
	}
	
	/**
	 * Close data source
	 */
	private void closeDataSource(){
		// Closes the controller's data source first. Then, for the kept connection, it disposes
		// the parent component (the XDataSource that OpenDataSourceJob set as parent) before
		// closing the connection. Each stage logs its own failure, so a failed close still lets
		// the connection cleanup run.
		MailMergeDataSource dataSource = controller.getDataSource();
		if (dataSource != null) {
			try{
				dataSource.close();
			} catch(Throwable e){
				logger.log(Level.WARNING, e.getMessage());
			}
		}
		
		try{
			if (currentConnection != null) {
				XChild xChild = UnoRuntime.queryInterface(XChild.class, currentConnection);
				if (xChild != null) {
					XComponent component = UnoRuntime.queryInterface(com.sun.star.lang.XComponent.class, xChild.getParent());
					if (component != null) {
						component.dispose();
					}
				}

				currentConnection.close();
			}
		} catch(Throwable ex){
			logger.log(Level.WARNING, ex.getMessage());
		}
	}

	/**
	 * Closes a connection and disposes its parent data source
	 * 
	 * @param connection
	 */
	private void closeConnection(XConnection connection) {
		// The same parent-then-connection teardown as closeDataSource, for a connection that was
		// never stored in currentConnection. OpenDataSourceJob uses it when it is cancelled.
		try {
			if (connection != null) {
				XChild xChild = UnoRuntime.queryInterface(XChild.class, connection);
				if (xChild != null) {
					XComponent component = UnoRuntime.queryInterface(XComponent.class, xChild.getParent());
					if (component != null) {
						component.dispose();
					}
				}
				connection.close();
			}
		} catch (Throwable ex) {
			logger.log(Level.WARNING, ex.getMessage());
		}
	}

	/**
	 * Executes mail merge action in job
	 * 
	 * @param controller
	 */
	private void executeMailMerge(MailMergeController controller) {
		// DoMailMergeJob belongs to the data-source family too, so this cancel also drops any
		// earlier merge request that has not started, along with pending data-source openings.
		Job.getJobManager().cancel(OPEN_DATASOURCE_JOB_FAMILY);
		DoMailMergeJob doMailMergeJob = new DoMailMergeJob(controller);
		doMailMergeJob.setSystem(true);
		doMailMergeJob.schedule();
	}
	
	/**
	 * Do mail merge job's class
	 *
	 */
	class DoMailMergeJob extends Job {
		private MailMergeController controller = null;
		
		/**
		 * The outer job takes the data-source rule, so it waits for an opening data source. It
		 * then hands the real work to a job under DO_MAILMERGE_JOB_RULE, so merges run one at a
		 * time and the dispose job waits for them.
		 */
		public DoMailMergeJob(MailMergeController controller){
			super("Do mail merge job"); //$NON-NLS-$
			this.controller = controller;
			setRule(OPEN_DATASOURCE_JOB_RULE);
		}
		
		public boolean belongsTo(Object family) {
			return OPEN_DATASOURCE_JOB_FAMILY.equals(family);
		}
		
		/**
		 * Checks whether mail merge type is supported or not
		 * 
		 * @return boolean
		 */
		private boolean isValidType() {
			// Only the five listed merge types pass. A null type or any other value makes run()
			// skip the merge without any message.
			short type = 0;
			boolean isValid = false;
			
			Short typeObj = controller.getMailMergeType();
			if (typeObj != null) {
				type = typeObj.shortValue();
				if ((type == MailMergeType.FILE) || (type == MailMergeType.MAILING) || (type == MailMergeType.PRINTER) || (type == MailMergeType.PREVIEW) || (type == MailMergeType.CLOSE_PREVIEW)) {
					isValid = true;
				}
			}
	
			return isValid;
		}

		public IStatus run(IProgressMonitor monitor){
			if (monitor.isCanceled()) {
				return Status.CANCEL_STATUS;
			}
			
			if(isValidType()){
				Job executeMailMerge = new Job("Executing mail merge"){ //$NON-NLS-$
					protected IStatus run(IProgressMonitor monitor){
						// The widgets that could start another open or merge are disabled on the
						// UI thread before the merge, and the preview panel is told Finish Merge
						// is unavailable. The panel check guards against a view closed while the
						// job waited.
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							public void run() {
								if(!panel.isDisposed()){
									browseBtn.setEnabled(false);
									previewRecipBtn.setEnabled(false);
				
									// Disable match field button
									matchFieldBtn.setEnabled(false);
				
									// Disable finish merge button
									finishMergeBtn.setEnabled(false);
				
									// Disable preview action
									mailMergePreviewSidebar.firePropertyChangeEvent("FINISHMERGE_CHANGE_PROPERTY", new Boolean(false)); //$NON-NLS-$
								}
							}
						});
						
						// The in-merge flag brackets the merge so selectRecipientList ignores
						// Browse meanwhile. The finally block clears it and re-enables the widgets
						// even when the merge throws.
						try {
							controller.setIsInMerge(true);
							// do mail merge
							MailMergeUtil.doMailMerge(controller);
						} finally {
							controller.setIsInMerge(false);
							PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
								public void run() {
									if(!panel.isDisposed()){
										browseBtn.setEnabled(true);
										previewRecipBtn.setEnabled(true);
				
										// Enable match field button
										matchFieldBtn.setEnabled(true);
				
										// Enable finish merge button
										finishMergeBtn.setEnabled(true);
				
										// Enable preview action
										mailMergePreviewSidebar.firePropertyChangeEvent("FINISHMERGE_CHANGE_PROPERTY", //$NON-NLS-$
												new Boolean(true));
									}
								}
							});
						}
						
						return Status.OK_STATUS;
					}
				};
				
				executeMailMerge.setRule(DO_MAILMERGE_JOB_RULE);
				executeMailMerge.schedule();
			}
			
			return Status.OK_STATUS;
		}
	}

	/**
	 * Gets command
	 * 
	 * @param tables
	 * @param allowMultipleTable
	 * @return String command
	 */
	private String getCommand(String[] tables, boolean allowMultipleTable) {
		// Chooses the table or sheet. Several tables with multi-table support opens a dialog, and
		// Cancel gives null. One table is taken directly. Without multi-table support the first
		// table is used, and null or empty input gives null. For example, ["Sheet1", "Sheet2"]
		// with support opens the dialog, and without support gives "Sheet1".
		String command = null;
		int length = (tables == null) ? 0 : tables.length;

		if ((tables != null) && (length > 0) && allowMultipleTable) {
			if (length > 1) {				
				final SelectTableDialog dialog = new SelectTableDialog(getShell());
				String[] types = new String[length];
				String typeName = Messages.getString("str.mailmerge.selecttabledialog.selectsheet.type"); //$NON-NLS-$
				for (int index = 0; index < length; index++) {
					types[index] = typeName;
				}
				
				dialog.setTableItems(tables, types);					
				int result = dialog.open();
				
				if (result == Window.OK) {
					command = dialog.getSelectedTable();
				}
			} else {
				command = tables[0];
			}
		} else {
			command = ((tables != null) && (length > 0)) ? tables[0] : null;
		}			

		return command;
	}
	
	/**
	 * Select recipient list
	 */
	private void selectRecipientList() {
		// The dialog is built once with the handler filters and opens first in the user's home
		// folder. Later openings reuse the same dialog object.
		if (fileDialog == null) {
			String defaultPath = System.getProperty("user.home"); //$NON-NLS-$
			fileDialog = new FileDialog(getShell(), SWT.OPEN);
			fileDialog.setFilterNames(getFilterNames());
			fileDialog.setFilterExtensions(getFilterExtensions());
			fileDialog.setText(Messages.getString("str.mailmerge.browsedialog.title")); //$NON-NLS-$
			fileDialog.setFilterPath(defaultPath);
		}
		String filePath = fileDialog.open();
		
		if (filePath != null) {
			File file = new File(filePath);
			if (file.exists()) {
				String command = null;
				String fileName = file.getName();
				
				// Files ending in .nsf or .ntf need checkNotes to pass and always open their
				// "People" command; other files leave the command null so the job picks a table.
				if (isNotesDatabase(fileName)) {
					if (!checkNotes()) {
						return;
					}

					command = "People"; //$NON-NLS-$
				}
				
				// The URL falls back from the helper's result, to the file's URI, to the raw path
				// if even that conversion fails.
				String url = MailMergeUtil.getFileURLFromSystemPath("", filePath); //$NON-NLS-$
				if ((url == null) || url.equals("")) { //$NON-NLS-$
					try {
						url = file.toURI().toURL().toString();
					} catch (Throwable e) {
						logger.log(Level.WARNING, e.getMessage());
						url = filePath;
					}
				}
				
				// While a merge is running, a newly picked file is ignored without a message.
				if (!controller.getIsInMerge()) {					
					DataSourceHandler dataSourceHandler = DataSourceService.getDataSourceHandler(url);
					if (dataSourceHandler != null) {
						mailMergePreviewSidebar.cancelJobs();
						String urlPrefix = dataSourceHandler.getUrlPrefix();
						// The handler's prefix is prepended only when missing, so a URL that
						// already carries it is not doubled.
						if ((urlPrefix != null) && !url.startsWith(urlPrefix)) {
							url = dataSourceHandler.getUrlPrefix() + url;
						}
						
						// Reset variables.
						controller.setIsReset(true);
							
						// Initialize database
						if ((openDataSourceJob.getState() != Job.RUNNING) && (openDataSourceJob.getState() != Job.WAITING)) {
							openDataSourceJob.setParameters(fileName, url, command, null, null, dataSourceHandler, false, false);
							openDataSourceJob.schedule();
						}
					} else {
						MessageDialog.openInformation(null, Messages.getString("str.mailmerge.msgbox.title"), Messages.getString("str.recipients.msgbox.nosupport.message")); //$NON-NLS-$
					}
				}
			}
		}
	}
	
	/**
	 * Open data source job class
	 *
	 */
	class OpenDataSourceJob extends Job{
		/**
		 * The job's inputs come from setParameters. displayedName, selectedDataSourceLabel and
		 * isLotusNotesDatabase are per-run results that run() resets and that its syncExec
		 * runnables read.
		 */
		private String fileName = null;
		private String displayedName = null;
		private String url = null;
		private String command = null;
		private Integer commandType = null;
		private PropertyValue[] infoPropertyValues = null;
		private DataSourceHandler dataSourceHandler = null;
		private boolean isInit = false;
		private boolean isShowPreview = false;
		private boolean isLotusNotesDatabase = false;
		private String selectedDataSourceLabel = null;
		
		public OpenDataSourceJob(String jobName) {
			super(jobName);
			setRule(OPEN_DATASOURCE_JOB_RULE);
		}
		
		public boolean belongsTo(Object family) {
			return OPEN_DATASOURCE_JOB_FAMILY.equals(family);
		}
		
		/**
		 * Set parameters for this job
		 * 
		 * @param fileName
		 * @param url
		 * @param command
		 * @param commandType
		 * @param infoPropertyValues 
		 * @param dataSourceHandler
		 * @param isInit
		 * @param isShowPreview
		 */
		public void setParameters(String fileName, String url, String command, Integer commandType, PropertyValue[] infoPropertyValues, DataSourceHandler dataSourceHandler, boolean isInit, boolean isShowPreview) {
			// A null command type becomes 0, which run() treats as the table case. isInit is true
			// when the settings came from the controller's API flag, and then no new connection is
			// opened.
			this.fileName = fileName;
			this.url = url;
			this.command = command;
			this.commandType = commandType;
			if(this.commandType == null){
				this.commandType = new Integer(0);
			}
			this.dataSourceHandler = dataSourceHandler;
			this.isInit = isInit;
			this.isShowPreview = isShowPreview;
			this.infoPropertyValues = infoPropertyValues;
		}
		
		protected IStatus run(IProgressMonitor monitor) {
			XConnection connection = null;
			
			// These are cleared on every run because the same job object is rescheduled for each
			// file the user picks.
			selectedDataSourceLabel = null;
			isLotusNotesDatabase = false;
			
			try {
				// Disables every action widget and shows the busy cursor on the UI thread before
				// any slow UNO work. The finally block undoes this on every exit path, including
				// the early cancel returns.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						if ((panel != null) && !panel.isDisposed()) {
							browseBtn.setEnabled(false);
							previewRecipBtn.setEnabled(false);
							fieldsList.setEnabled(false);
							insertFieldsBtn.setEnabled(false);
							matchFieldBtn.setEnabled(false);
							finishMergeBtn.setEnabled(false);
							panel.setCursor(busyCursor);
						}
					}
				});

				boolean allowMultipleTable = dataSourceHandler.getAllowMultipleTable();
				displayedName = fileName;
				// The file name is parsed as a URI only to decode it for display. For example,
				// "a%20b.csv" is shown as "a b.csv", while a name that is not a valid URI, such as
				// one with a plain space, is shown unchanged.
				if ((displayedName != null) && (displayedName.length() > 0)) {
					try{
						URI uri = new URI(displayedName);
						displayedName = uri.getPath();
					}catch(Throwable e1){
						// do nothing
					}
				}

				// In the init path the data source is expected to be open already, so only the
				// label is built and the stored selections are checked against the current total
				// count.
				if(isInit){
					if(command != null){
						if(allowMultipleTable){
							selectedDataSourceLabel = MessageFormat.format(Messages.getString("str.recipients.label.datasourcename"), new Object[] { (command == null) ? "" : command, displayedName }); //$NON-NLS-$
						}else{
							selectedDataSourceLabel = "\"" + displayedName +"\"";  //$NON-NLS-$
						}
					}
					
					controller.setSelections(MailMergeUtil.checkSelections(controller.getSelections(), controller.getTotalCount()));
				}else{
					// The new connection gets a freshly created XDataSource as its UNO parent, so
					// later teardown can dispose the parent before closing the connection. A
					// failure here is logged and leaves the connection null.
					isLotusNotesDatabase = isNotesDatabase(url);
					
					try{
						connection = DataSourceService.createConnection(url, infoPropertyValues);
						
						XChild xChild = UnoRuntime.queryInterface(XChild.class, connection);
						if (xChild != null) {
							XDataSource xDataSource = DataSourceService.createDataSource(url, infoPropertyValues);
							xChild.setParent(xDataSource);
						}
					}catch(Throwable ex){
						logger.log(Level.WARNING, ex.getMessage());
					}
					
					// Table
					if (commandType.intValue() == 0) {
						String[] allTables = null;
						try{
							allTables = DataSourceService.getTables(connection);
						}catch(Throwable ex){
							logger.log(Level.WARNING, ex.getMessage());
						}
						
						final String[] tables = allTables;
						// Cancellation is checked after the slow table listing. The new connection
						// is closed here because it has not yet replaced currentConnection.
						if (monitor.isCanceled()) {
							closeConnection(connection);
							return Status.CANCEL_STATUS;
						}
	
						int length = (tables == null) ? 0 : tables.length;
						java.util.List tempList = (tables != null) ? Arrays.asList(tables) : null;
	
						if (command != null) {
							if(allowMultipleTable){
								selectedDataSourceLabel = MessageFormat.format(Messages.getString("str.recipients.label.datasourcename"), new Object[] { (command == null) ? "" : command, displayedName }); //$NON-NLS-$
							}else{
								selectedDataSourceLabel = "\"" + displayedName +"\"";  //$NON-NLS-$
							}
						} else if ((tables != null) && (length > 0) && allowMultipleTable) {
							PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
								public void run() {
									// getCommand opens a dialog, so it must run on the UI thread.
									// The result is written to the job's command field, which the
									// next lines read.
									command = getCommand(tables, allowMultipleTable);
								}
							});
							
							// Dialog has been cancelled.
							if (command == null) {
								closeConnection(connection);
								return Status.CANCEL_STATUS;
							}
							
							selectedDataSourceLabel = MessageFormat.format(Messages.getString("str.recipients.label.datasourcename"), new Object[] { (command == null) ? "" : command, displayedName }); //$NON-NLS-$
						} else{
							selectedDataSourceLabel = "\"" + displayedName +"\"";  //$NON-NLS-$
							
							command = ((tables != null) && (tables.length > 0)) ? tables[0] : null;
						}
					}else{
						if(allowMultipleTable){
							selectedDataSourceLabel = MessageFormat.format(Messages.getString("str.recipients.label.datasourcename"), new Object[] { (command == null) ? "" : command, displayedName }); //$NON-NLS-$
						}else{
							selectedDataSourceLabel = "\"" + displayedName +"\"";  //$NON-NLS-$
						}
					}

					if (monitor.isCanceled()) {
						closeConnection(connection);
						return Status.CANCEL_STATUS;
					}
					
					// Open data source.
					try{
						// The previous connection and its parent are torn down only now, after
						// every cancel point, so a cancelled open leaves the old data source
						// working.
						if(currentConnection != null){
							XChild xChild = UnoRuntime.queryInterface(XChild.class, currentConnection);
							if (xChild != null) {
								XComponent component = UnoRuntime.queryInterface(XComponent.class, xChild.getParent());
								if (component != null) {
									component.dispose();
								}
							}
							
							currentConnection.close();
						}
						
						currentConnection = connection;
						MailMerge mailMerge = controller.getMailMerge();
						mailMerge.openDataSource(url, infoPropertyValues, currentConnection, command, commandType);
					}catch(Throwable ex){
						logger.log(Level.WARNING, ex.getMessage());
					}

					// A reset, set by Browse, clears the output range and selections and selects
					// the whole document. Otherwise the stored selections are checked against the
					// new total count.
					if(controller.getIsReset()){
						controller.setOutputFrom(null);
						controller.setOutputTo(null);
						controller.setSelections(null);
						controller.setIsMergeAllDocument(true);
						controller.setIsReset(false);
					}else{
						controller.setSelections(MailMergeUtil.checkSelections(controller.getSelections(), controller.getTotalCount()));
					}
				}

				// Cached row data belongs to the old source and is dropped. Recording the URL and
				// the changed flag lets other code see that a new source is in place.
				if(controller.getRowData() != null){
					controller.setRowData(null);
				}
				
				controller.setDataSourceURL(url);
				controller.setIsDataSourceChanged(true);
				
				// Replace fields if some user has selected some fields to be replaced.
				replaceFields(controller.getMailMergeFieldMap());
				controller.setMailMergeFieldMap(null);				
				
				if (!isMailMergePreview) {
					markFields();
				} else {
					restoreFieldBackColor();
				}
				
				// All widget updates happen in one UI-thread block. The field list always
				// refreshes, but the name label changes only when a label was built, so a run that
				// builds none keeps the old name.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {	
						if ((panel != null) && !panel.isDisposed()) {
							updateFieldsList(controller.getFields());
							if(selectedDataSourceLabel != null){
								dataSourceNameLabel.setText(selectedDataSourceLabel);
							}
							
							setDataSourceNameVisible(true);
							fieldItem.setExpand(true);
							fieldItem.setEnabled(true);
						}

						// After the data source changes, an open preview is refreshed.
						if (isShowPreview) {
							if (isMailMergePreview) {
								mailMergePreviewSidebar.closePreview();
								mailMergePreviewSidebar.update(true);
							} else {
								doPreview();
							}

							isShowPreview = false;
						} else {
							if (isMailMergePreview) {
								mailMergePreviewSidebar.closePreview();
								mailMergePreviewSidebar.update(true);
							}
						}
					}
				});
			} catch (Throwable e1) {
				logger.log(Level.WARNING, e1.getMessage());
			} finally {
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						// A connection to a .nsf or .ntf database is torn down right after
						// opening, and currentConnection is cleared.
						if(isLotusNotesDatabase && (currentConnection != null)){
							try{
								XChild xChild = UnoRuntime.queryInterface(XChild.class, currentConnection);
								if (xChild != null) {
									XComponent component = UnoRuntime.queryInterface(XComponent.class,xChild.getParent());
									if (component != null) {
										component.dispose();
									}
								}
								currentConnection.close();
							}catch(Throwable e){
								logger.log(Level.WARNING, e.getMessage());
							}finally{
								currentConnection = null;
							}
						}
						
						if ((panel != null) && !panel.isDisposed()) {
							browseBtn.setEnabled(true);
							previewRecipBtn.setEnabled(true);
							fieldsList.setEnabled(true);
							insertFieldsBtn.setEnabled(true);
							matchFieldBtn.setEnabled(true);
							// Finish Merge is enabled again only when the controller has a data
							// source, so a failed open leaves it disabled.
							if(controller.getDataSource() != null){
								finishMergeBtn.setEnabled(true);
							}
							panel.setCursor(null);
							resize();
						}
						
						// Runs the selection check last, because the unconditional re-enable of
						// Insert and the list above may be wrong for the current selection.
						checkSelectedObject();
					}
				});
			}
			
			return Status.OK_STATUS;
		}
	}

	/**
	 * Shows the print preview of the document
	 */
	private void doPreview() {
		// The flag is set before the preview command is sent. When the shell then reports page
		// view, switchPreview(true) shows the preview panel instead of hiding the sidebar.
		// SynchronMode false is passed with the dispatch.
		if (xModel != null) {
			isMailMergePreview = true;
			MailMergeUtil.runBlockingMethodWithUIInteraction(new Runnable() {
				public void run() {
					if (dispatcher4Preview != null) {
						PropertyValue[] builtInValues = new PropertyValue[] { new PropertyValue("SynchronMode", 0, new Boolean(false), PropertyState.DIRECT_VALUE) }; //$NON-NLS-$
						dispatcher4Preview.dispatch(builtInValues);
					}
				}
			});
		}
	}

	/**
	 * Switches between the main sidebar and the preview sidebar
	 * 
	 * @param isPreview true if the document is in page view
	 */
	public void switchPreview(boolean isPreview) {
		// Has three outcomes. Page view reached through doPreview shows the preview panel. Page
		// view reached any other way hides the whole sidebar. Leaving page view ends preview mode,
		// sets the sidebar's visibility from the visible flag, and puts the main panel back when
		// the preview panel was showing.
		if (isPreview) {
			if (isMailMergePreview) {
				// Visibility is read before the swap, so the field highlight is cleared and the
				// preview rebuilt only on the first switch into preview, not on repeated page-view
				// events.
				boolean isVisiable = previewSidebar.isVisible();
				if (!previewSidebar.isDisposed() && !previewSidebar.isVisible()) {
					GridData gridData1 = (GridData) mainSidebar.getLayoutData();
					gridData1.exclude = true;
					mainSidebar.setVisible(false);
					
					GridData gridData2 = (GridData) previewSidebar.getLayoutData();
					gridData2.exclude = false;
					previewSidebar.setVisible(true);
					
					panel.getParent().layout(true, true);
				}
				
				if (!isVisiable) {
					restoreFieldBackColor();
					mailMergePreviewSidebar.update(false);
				}
				
				// The preview toolbar is shown only when this sidebar's view is the active part,
				// so another document's toolbar is left alone.
				if (MailMergeUtil.getCurrentActiveViewPart(null) == viewPart) {
					MailMergeUtil.setMailMergePreviewToolbarVisible(true);
				}
				
				mailMergePreviewSidebar.firePropertyChangeEvent("STATUS_CHANGE_PROPERTY", null); //$NON-NLS-$
				// Finish Merge in the preview panel is enabled only when no data is loading and no
				// merge is running.
				mailMergePreviewSidebar.firePropertyChangeEvent("FINISHMERGE_CHANGE_PROPERTY", //$NON-NLS-$
						new Boolean(!controller.getIsLoadingData() && !controller.getIsInMerge()));
				
				if ((insertFieldsBtn != null) && !insertFieldsBtn.isDisposed()) {
					insertFieldsBtn.setEnabled(true);
				}
				
				if ((fieldsList != null) && !fieldsList.isDisposed()) {
					fieldsList.setEnabled(true);
				}
			} else {
				MailMergeUtil.setMailMergeSidebarVisible(viewPart, false);
			}
		} else {
			isMailMergePreview = false;
			MailMergeUtil.setMailMergeSidebarVisible(viewPart, isVisible());
			
			if ((previewSidebar != null) && !previewSidebar.isDisposed() && previewSidebar.isVisible()) {
				GridData gridData1 = (GridData) mainSidebar.getLayoutData();
				mainSidebar.setVisible(true);
				gridData1.exclude = false;
				
				GridData gridData2 = (GridData) previewSidebar.getLayoutData();
				gridData2.exclude = true;
				previewSidebar.setVisible(false);
				
				// After the main panel returns, the preview toolbar is hidden, the preview is
				// closed in a modal context and the fields are highlighted again for editing.
				panel.getParent().layout(true, true);
				MailMergeUtil.setMailMergePreviewToolbarVisible(false);
				mailMergePreviewSidebar.closePreviewInModalContext();
				markFields();
			}
		}
		
		// Asks for the mail-merge action's UI element to refresh on every call, whatever branch
		// ran.
		MailMergeUtil.refreshUIElement("com.ibm.symphony.mailmerge.actions.mailmerge"); //$NON-NLS-$
	}

	/**
	 * Gets whether this file is notes database or not.
	 * 
	 * @param url
	 * @return boolean true: the file is a notes database; false: not a notes database
	 */
	private boolean isNotesDatabase(String url) {
		// Checks only the last four characters, without regard to case. For example, "Names.NSF"
		// and a URL ending in ".ntf" give true, while a three-character "nsf" gives false.
		if (url != null) {
			String lastPrefix = url;
			if (lastPrefix.length() >= 4) {
				lastPrefix = lastPrefix.substring(lastPrefix.length() - 4);
				if (lastPrefix.equalsIgnoreCase(".nsf") || lastPrefix.equalsIgnoreCase(".ntf") ) { //$NON-NLS-$ //$NON-NLS-$ //$NON-NLS-$
					return true;
				}
			}
		}
		
		
		return false;
	}
	
	/**
	 * Gets title font
	 * 
	 * @return Font title font
	 */
	private Font getTitleFont() {
		// In high-contrast mode the system font replaces the custom fonts, so the theme's font
		// applies. The custom fonts are still kept for when the mode ends.
		if (isHighContrast) {
			return panel.getDisplay().getSystemFont();
		}
		
		return titleFont;
	}
	
	/**
	 * Checks whether recipients are available or not
	 * 
	 * @return boolean
	 */
	private boolean checkRecipients() {
		// Blocks the merge with a message when the source has zero rows, or when rows exist but
		// the selection array is empty. A null selection means all recipients and passes.
		boolean isValid = true;
		
		if (controller.getTotalCount() == 0) {
			MessageDialog.openInformation(null, Messages.getString("str.mailmerge.msgbox.title"), Messages.getString("str.mailmerge.notincluderecipient.message")); //$NON-NLS-$
			isValid = false;
		} else if ((controller.getTotalCount() > 0) && (controller.getSelections() != null) && controller.getSelections().length == 0) {
			MessageDialog.openInformation(null, Messages.getString("str.mailmerge.msgbox.title"), Messages.getString("str.mailmerge.noselectedrecipient.message")); //$NON-NLS-$
			isValid = false;
		}
		
		return isValid;
	}
	
	/**
	 * Gets title bar font
	 * 
	 * @return Font font
	 */
	protected Font getTitleBarFont() {
		if (isHighContrast) {
			return panel.getDisplay().getSystemFont();
		}
		
		return titleBarFont;
	}
	
	/**
	 * Gets title bar's font color
	 * 
	 * @return Color
	 */
	protected Color getTitleBarFontColor() {
		if (isHighContrast) {
			return panel.getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND);
		}
		
		return titleBarFontColor;
	}
	
	/**
	 * Close mail merge sidebar
	 */
	public void close() {	
		// Closing goes through MailMergeUtil.openMailMergeSidebar with false, and then focus
		// returns to the document's control so the user can keep typing.
		MailMergeUtil.openMailMergeSidebar(viewPart, null, false);
		
		if (controller.getRichDocumentViewer() != null) {
			controller.getRichDocumentViewer().getControl().setFocus();
		}
	}

	/**
	 * Set this sidebar's visible status
	 * 
	 * @param isVisible visible status
	 */
	public void setVisible(boolean isVisible) {
		// Only records the flag. It does not show or hide any widget, but switchPreview passes it
		// on when page view ends.
		visible = isVisible;
	}
	
	/**
	 * Gets this sidebar's visible status
	 * 
	 * @return boolean
	 */
	public boolean isVisible() {
		return visible;
	}
	
	/**
	 * Sets mail merge controller
	 * 
	 * @param controller
	 */
	public void setController(final MailMergeController controller) {
		this.controller = controller;
	}
	
	/**
	 * Gets mail merge controller
	 * 
	 * @return MailMergeController
	 */
	public MailMergeController getController() {
		return controller;
	}
	
	/**
	 * Gets mail merge preview sidebar
	 * 
	 * @return MailMergePreviewSidebar
	 */
	public MailMergePreviewSidebar getMergePreviewSidebar() {
		return mailMergePreviewSidebar;
	}

	/**
	 * Checks whether this sidebar is mail merge preview mode or not
	 * 
	 * @return boolean
	 */
	public boolean isMailMergePreview() {
		return isMailMergePreview;
	}
	
	/**
	 * Gets richdocument viewer
	 * 
	 * @return RichDocumentViewer
	 */
	public RichDocumentViewer getDocumentViewer() {
		return controller.getRichDocumentViewer();
	}

	/**
	 * Get the mail merge sidebar control.
	 * 
	 * @return Composite
	 */
	public Composite getControl() {
		return panel;
	}

	/**
	 * Gets shell on which sidebar is created
	 * 
	 * @return Shell
	 */
	public Shell getShell() {
		return shell;
	}
	
	/**
	 * Get whether it is page view now
	 * 
	 * @return If it is in page view, return true, otherwise return false
	 */
	public boolean getCurrentState() {
		return currentState;
	}
	
	/**
	 * Initialize mail merge settings
	 */
	public void initMailMergeSettings() {
		// Reads a data source preset from the controller, for example one copied by
		// openNewDocument. It first starts a requested preview. Then, when both URL and command
		// are set and a handler accepts the URL, it opens that source.
		String url = controller.getDataSourceURL();
		String command = controller.getCommand();
		Integer commandType = controller.getCommandType();
		// Save and Send start from the same filter name, and each afterwards remembers the filter
		// last chosen in its own dialog.
		currentSaveFilter = controller.getFileFilterName();
		currentSendFilter = controller.getFileFilterName();
		
		// Switch preview
		if (controller.getIsShowPreview() && !isMailMergePreview) {
			doPreview();
		}

		if ((url != null) && (command != null)) {
			DataSourceHandler dataSourceHandler = DataSourceService.getDataSourceHandler(url);
			if (dataSourceHandler != null) {
				Job.getJobManager().cancel(OPEN_DATASOURCE_JOB_FAMILY);

				String urlPrefix = dataSourceHandler.getUrlPrefix();
				// The prefix is added when missing and then stripped again to get a file path, so
				// the displayed name comes from the file part. For example, a prefixed URL ending
				// in "/data/people.nsf" gives the name "people.nsf".
				if ((urlPrefix != null) && !url.startsWith(urlPrefix)) {
					url = dataSourceHandler.getUrlPrefix() + url;
				}
				
				String filePath = url;
				if((urlPrefix != null) && filePath.startsWith(urlPrefix)){
					filePath = filePath.substring(urlPrefix.length());
				}
				
				File file = new File(filePath);
				final String name = file.getName();
				
				if (isNotesDatabase(name)) {
					if (!checkNotes()) {
						return;
					}
				}
				
				mailMergePreviewSidebar.cancelJobs();
				
				// Set data source
				OpenDataSourceJob dataSourceTableJob = new OpenDataSourceJob("Opening data source"); //$NON-NLS-$
				// A new job is used here instead of the shared openDataSourceJob, and it is not a
				// system job, so it shows up in the progress views. The controller's
				// merge-from-API flag becomes isInit.
				dataSourceTableJob.setParameters(name, url, command, commandType, controller.getInfoPropertyValues(), dataSourceHandler, controller.getIsMergeFromAPI(), controller.getIsShowPreview());
				dataSourceTableJob.setSystem(false);
				dataSourceTableJob.schedule();
			}
		}
	}
	
	/**
	 * Post view open operation
	 */
	public void postViewOpen(){		
		// Called after the view has opened, to fill in what the constructor could not find yet.
		// Each dispatcher is fetched and gets its listener only if it is still null, so repeated
		// calls never attach a listener twice.
		if (viewPart == null)
			return;
		
		if ((document == null) && (viewPart.getAdapter(Document.class) instanceof Document)) {
			document = viewPart.getAdapter(Document.class);
		}
		
		MailMergeUtil.runBlockingMethodWithUIInteraction(new Runnable() {
			public void run() {
				// Obtain x model object which represents the document.
				RichDocumentViewer richDocumentViewer = getController().getRichDocumentViewer();
				if (richDocumentViewer != null) {
					if ((xModel == null) && (richDocumentViewer.getDocument() != null)) {
						xModel = UnoRuntime.queryInterface(XModel.class, richDocumentViewer.getDocument().getXComponent());
						if (xModel != null) {
							getController().setXModel(xModel);
						}
					}

					Frame frame = richDocumentViewer.getFrame();
					if (frame != null) {
						if (dispatcher4Preview == null) {
							dispatcher4Preview = frame.getDispatch(".uno:PrintPreview"); //$NON-NLS-$
							addPreviewStatusListener();
						}
						
						if (dispatcher4Shell == null) {
							dispatcher4Shell = frame.getDispatch(".uno:SymphonyDispatcher.shellname"); //$NON-NLS-$
							addShellStatusListener();
						}
					}
				}
			}
		});
	}
	
	/**
	 * Do save
	 */
	public void doSave() {
		// The preview panel's selections are copied into the controller before checking, so the
		// check uses what the user picked there. The remembered save filter is offered as the
		// dialog's starting format.
		controller.setSelections(mailMergePreviewSidebar.getSelections());
		controller.setFileFilterName(currentSaveFilter);
		
		if (!checkRecipients()) {
			return;
		}

		final SaveAsDialog dialog = new SaveAsDialog(getShell(), controller);
		if (dialog.open() == Window.OK) {
			controller.setIsMergeAllDocument(dialog.IsSaveAll());
			
			// Encodes the output range: an empty selection gives from and to 0, "all" gives null
			// for both, and otherwise the dialog's from and to values are used.
			if ((controller.getSelections() != null) && (controller.getSelections().length == 0)) {
				controller.setOutputFrom(new Integer(0));
				controller.setOutputTo(new Integer(0));
			} else {
				// save all
				if (dialog.IsSaveAll()) {
					controller.setOutputFrom(null);
					controller.setOutputTo(null);
				} else {
					controller.setOutputFrom(dialog.getSaveFrom());
					controller.setOutputTo(dialog.getSaveTo());
				}
			}

			controller.setIsMergeSilent(new Boolean(false));
			controller.setMergeAsOneFile(new Boolean(dialog.IsSaveAsSingle()));
			
			// file format					
			controller.setFileFilterName(dialog.getFilterName());

			// file naming
			controller.setOutputURL(dialog.getFileDirectory());														
			controller.setFilePrefixName(dialog.getFilePrefixName());
			controller.setFieldForFileName(dialog.getFieldForFileName());
			
			// mail merge type
			controller.setMailMergeType(MailMergeUtil.MAILMERGETYPE_FILE);
			
			currentSaveFilter = controller.getFileFilterName();
			executeMailMerge(controller);
		}
	}
	
	/**
	 * Do send
	 */
	public void doSend() {
		// Sending needs the mail integration, so checkNotes runs before anything else.
		if (!checkNotes()) {
			return;
		}

		controller.setSelections(mailMergePreviewSidebar.getSelections());
		
		// mail attatchment
		if ((controller.getMailAttachmentName() == null) || controller.getMailAttachmentName().equals("")) { //$NON-NLS-$
			if ((document == null) && (viewPart.getAdapter(Document.class) instanceof Document)) {
				document = viewPart.getAdapter(Document.class);
			}
			
			if (document != null) {
				String fileName = document.getName();
				fileName = (fileName == null) ? "" : fileName; //$NON-NLS-$
				int dotIndex = fileName.lastIndexOf(".");//$NON-NLS-$
				if ((dotIndex >= 0) && (fileName.length() > 1)) {
					fileName = fileName.substring(0, dotIndex);
				}

				controller.setMailAttachmentName(fileName);
			}
		}
		
		controller.setFileFilterName(currentSendFilter);
	
		if (!checkRecipients()) {
			return;
		}
		
		final SendEmailDialog dialog = new SendEmailDialog(getShell(), controller);
		if (dialog.open() == Window.OK) {			
			controller.setIsMergeAllDocument(dialog.IsSendAll());
			
			// The same output-range encoding as doSave: an empty selection gives 0 to 0, "send
			// all" gives null, and otherwise the dialog's range is used.
			if ((controller.getSelections() != null) && (controller.getSelections().length == 0)) {
				controller.setOutputFrom(new Integer(0));
				controller.setOutputTo(new Integer(0));
			} else {
				// send all
				if (dialog.IsSendAll()) {
					controller.setOutputFrom(null);
					controller.setOutputTo(null);
				} else {
					controller.setOutputFrom(dialog.getSendFrom());
					controller.setOutputTo(dialog.getSendTo());
				}
			}

			controller.setIsMergeSilent(new Boolean(false));
			controller.setMailMergeType(MailMergeUtil.MAILMERGETYPE_MAILING);			

			// mail settings
			controller.setMailAddressFieldName(dialog.getMailToField());
			controller.setMailCopyTo(dialog.getMailCopyTo());
			controller.setMailBlindCopyTo(dialog.getMailBlindCopyTo());
			controller.setMailSubject(dialog.getMailSubject());
			controller.setMailAttachmentName(dialog.getMailAttachmentName());
				
			// file format					
			controller.setFileFilterName(dialog.getFilterName());
			
			currentSendFilter = controller.getFileFilterName();
			executeMailMerge(controller);
		}
	}

	/**
	 * Doing print
	 */
	public void doPrint() {
		// Printing follows the same steps as doSave, minus the filter and file naming: copy
		// selections, check recipients, encode the range, set the printer type and schedule the
		// merge.
		controller.setSelections(mailMergePreviewSidebar.getSelections());
		
		if (!checkRecipients()) {
			return;
		}

		final PrintDialog dialog = new PrintDialog(getShell(), controller);
		if (dialog.open() == Window.OK) {
			controller.setIsMergeAllDocument(dialog.IsPrintAll());
			
			if ((controller.getSelections() != null) && (controller.getSelections().length == 0)) {
				controller.setOutputFrom(new Integer(0));
				controller.setOutputTo(new Integer(0));
			} else {
				// print all
				if (dialog.IsPrintAll()) {
					controller.setOutputFrom(null);
					controller.setOutputTo(null);
				} else {
					controller.setOutputFrom(dialog.getPrintFrom());
					controller.setOutputTo(dialog.getPrintTo());
				}
			}

			controller.setIsMergeSilent(new Boolean(false));
			controller.setMailMergeType(MailMergeUtil.MAILMERGETYPE_PRINTER);
			controller.setMergeAsOneFile(new Boolean(dialog.IsPrintAsSingle()));
			executeMailMerge(controller);
		}
	}
	
	/**
	 * Opens view
	 * @param isEnvelope
	 * @return view
	 */
	private IWorkbenchPart openView(boolean isEnvelope){
		// Asks the view service for a new document view, marked as an envelope when requested. In
		// a standalone leaf window it adds the "windowmode" property with the value used for that
		// case. Any failure gives null, and the callers then do nothing.
		IWorkbenchPart part = null;
		
		try{
			Map properties = new HashMap(1, 1);
			properties.put("type", "document"); //$NON-NLS-$
			if (isEnvelope) {
				properties.put("newEnvelope", String.valueOf(true)); //$NON-NLS-$
			}
			
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			// If activewindow is a singleleafwindow, then open document in new window
			if (WindowHelper.getInstance().isStandAloneLeafWindow(window)) {
				properties.put("windowmode", String.valueOf(3)); //$NON-NLS-$
			}
			part = Activator.getDefault().getViewService().create(window, properties);
		}catch(Throwable e){
			// ignore, no view is returned
		}
		
		return part;
	}

	/**
	 * Open new document
	 */
	public void openNewDocument() {
		// The new view gets its own sidebar. The current data source URL, command, type and
		// selections are copied into that sidebar's controller, and initMailMergeSettings is
		// called again so the new sidebar opens the same source. Preview and API mode are turned
		// off for it.
		IWorkbenchPart part = openView(false);
		
		if (part != null) {
			MailMergeSidebar mailMergeSidebar = MailMergeUtil.openMailMergeSidebar(part, null, true);
			if (mailMergeSidebar != null) {
				MailMergeDataSource dataSource = controller.getDataSource();
				MailMergeController newController = mailMergeSidebar.getController();
				newController.setDataSourceURL((dataSource == null) ? null : dataSource.getURL());
				newController.setCommand((dataSource == null) ? null : dataSource.getCommand());
				newController.setCommandType((dataSource == null) ? null : dataSource.getCommandType());
				controller.setSelections(mailMergePreviewSidebar.getSelections());
				newController.setSelections(controller.getSelections());
				newController.setIsMergeFromAPI(false);
				newController.setIsShowPreview(false);
				
				mailMergeSidebar.initMailMergeSettings();
			}
		}
	}

	/**
	 * Open new envelope
	 */
	public void openNewEnvelope() {
		IWorkbenchPart part = openView(true);
		
		if (part != null) {
			boolean isShow = false;
			if (part != null) {
				// For an envelope, the sidebar is shown only if the new frame's name is among the
				// names MailMergeUtil keeps. The name is removed after the check, so it counts
				// once.
				Object object = part.getAdapter(RichDocumentViewer.class);
				if (object instanceof RichDocumentViewer) {
					final RichDocumentViewer viewer = (RichDocumentViewer) object;
					final boolean[] shows = new boolean[1];
					MailMergeUtil.runBlockingMethodWithUIInteraction(new Runnable() {
						public void run() {
							if (viewer.getFrame() != null) {
								String name = viewer.getFrame().getName();
								shows[0] = MailMergeUtil.hasFrameName(name);
								MailMergeUtil.removeFrameName(name);
							}
						}
					});
					
					isShow = shows[0];
				}
			}
			
			MailMergeSidebar mailMergeSidebar = MailMergeUtil.openMailMergeSidebar(part, null, isShow);			
			if (mailMergeSidebar != null) {
				MailMergeDataSource dataSource = controller.getDataSource();
				MailMergeController newController = mailMergeSidebar.getController();				
				newController.setDataSourceURL((dataSource == null) ? null : dataSource.getURL());				
				newController.setCommand((dataSource == null) ? null : dataSource.getCommand());
				newController.setCommandType((dataSource == null) ? null : dataSource.getCommandType());
				controller.setSelections(mailMergePreviewSidebar.getSelections());			
				newController.setSelections(controller.getSelections());
				newController.setIsMergeFromAPI(false);
				newController.setIsShowPreview(false);
				
				mailMergeSidebar.initMailMergeSettings();
			}
		}
	}
	
	/**
	 * Execute mail merge
	 */
	public void executeMailMerge(){
		// Public entry that runs a merge with whatever settings the controller already holds,
		// without any dialog.
		executeMailMerge(controller);
	}
	
	/**
	 * Close button class
	 *
	 */
	static class CloseButton extends Composite{
		/**
		 * A small self-drawn button. imageType picks the image to paint: 0 normal, 1 hover, 2
		 * pressed. Its size is the largest image set, but never below 16 by 16.
		 */
		private static final int IMAGE_WIDTH = 16;
		private static final int IMAGE_HEIGHT = 16;
		
		private java.util.List listenerList = null;
		private Image image = null;
		private Image hoverImage = null;
		private Image pressedImage = null;
		private int imageType = 0;
		private int width = IMAGE_WIDTH;
		private int height = IMAGE_HEIGHT;
		
		public CloseButton(final Composite parent, final int style) {
			super(parent, style);
			setToolTipText(Messages.getString("str.mailmerge.title.closebutton.tooltip")); //$NON-NLS-$
			listenerList = new ArrayList();
			addControlListener();
		}

		private void addControlListener() {
			addPaintListener(new PaintListener() {
				public void paintControl(PaintEvent event) {
					onPaint(event);
				}
			});
			addMouseTrackListener(new MouseTrackListener(){
				public void mouseEnter(MouseEvent event){
					onMouseEnter(event);
				}

				public void mouseExit(MouseEvent event){
					onMouseExit(event);
				}
				
				public void mouseHover(MouseEvent event){
					// nothing to do
				}
			});			
			addMouseListener(new MouseAdapter(){
				public void mouseDown(MouseEvent event){
					onMouseDown(event);
				}
			
				public void mouseUp(MouseEvent event){
					onMouseUp(event);
				}
			});
		}
		
		/**
		 * The image is drawn at the origin without scaling. A null image for the current state
		 * would fail inside drawImage, so all three setters are expected to be called before the
		 * first paint.
		 */
		final void onPaint(PaintEvent event){
			GC gc = event.gc;
			if((gc != null) && !gc.isDisposed()){
				if(imageType == 1){
					gc.drawImage(hoverImage, 0, 0);
				}else if(imageType == 2){
					gc.drawImage(pressedImage, 0, 0);
				}else{
					gc.drawImage(image, 0, 0);
				}
			}
		}
		
		final void onMouseEnter(MouseEvent event){
			imageType = 1;
			redraw();
		}
		
		final void onMouseExit(MouseEvent event){
			imageType = 0;
			redraw();
		}

		final void onMouseDown(MouseEvent event){
			imageType = 2;
			redraw();
		}
		
		/**
		 * Fires selection only when the release lands inside the button's area. For example, with
		 * a 16 by 16 button, releasing at (20, 5) after pressing inside restores the hover image
		 * but fires nothing.
		 */
		final void onMouseUp(MouseEvent event){
			imageType = 1;
			redraw();
			
			if((event.x >= 0) && (event.x <= width) && (event.y >= 0) && (event.y <= height)){
				// make up selection event
				Event parent = new Event();
				parent.button = event.button;
				parent.count = event.count;
				parent.data = event.data;
				parent.display = event.display;
				parent.stateMask = event.stateMask;
				parent.time = event.time;
				parent.widget = event.widget;
				parent.x = event.x;
				parent.y = event.y;
				SelectionEvent selectionEvent = new SelectionEvent(parent);
				
				fireSelectionEvent(selectionEvent);
			}
		}
		
		/**
		 * Calls each registered listener in the order it was added. These listeners are separate
		 * from SWT's own listener table.
		 */
		private void fireSelectionEvent(SelectionEvent selectionEvent) {
			if(listenerList != null){
				Iterator iterator = listenerList.iterator();
				if(iterator != null){
					Object object = null;
					
					while(iterator.hasNext()){
						object = iterator.next();
						if(object instanceof SelectionListener){
							((SelectionListener) object).widgetSelected(selectionEvent);
						}
					}
				}
			}
		}
		
		/**
		 * Each image setter only grows the button, so the size matches the largest of the three
		 * images and never shrinks.
		 */
		public void setImage(Image image){
			this.image = image;
			if((image != null) && !image.isDisposed()){
				Rectangle rect = image.getBounds();
				if(width < rect.width){
					width = rect.width;
				}
				
				if(height < rect.height){
					height = rect.height;
				}
			}
		}
		
		public void setHoverImage(Image image){
			hoverImage = image;
			if((image != null) && !image.isDisposed()){
				Rectangle rect = image.getBounds();
				if(width < rect.width){
					width = rect.width;
				}
				
				if(height < rect.height){
					height = rect.height;
				}
			}
		}
		
		public void setPressedImage(Image image){
			this.pressedImage = image;
			if((image != null) && !image.isDisposed()){
				Rectangle rect = image.getBounds();
				if(width < rect.width){
					width = rect.width;
				}
				
				if(height < rect.height){
					height = rect.height;
				}
			}
		}
		
		/**
		 * Both overloads ignore the hints and return the image-based size, so the layout always
		 * gives the button exactly that area.
		 */
		public Point computeSize(int wHint, int hHint){
			return computeSize(wHint, hHint, true);
		}
		
		public Point computeSize(int wHint, int hHint, boolean changed){
			return new Point(width, height);
		}
		
		/**
		 * Null listeners are ignored, and adding the same listener twice makes it fire twice.
		 */
		public void addSelectionListener(SelectionListener selectionListener){
			if((listenerList != null) && (selectionListener != null)){
				listenerList.add(selectionListener);
			}
		}
	}
}
