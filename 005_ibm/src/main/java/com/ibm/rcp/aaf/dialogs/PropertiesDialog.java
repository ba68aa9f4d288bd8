package com.ibm.rcp.aaf.dialogs;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.adaptor.IServerAdaptorWithTemplates;
import com.ibm.rcp.aaf.adaptor.ServerAdaptorException;
import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.aaf.core.AAFConstants;
import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.ApplicationProperties;
import com.ibm.rcp.aaf.core.ComponentPreference;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.CAEModalJob;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.emc.IPageManager;
import com.ibm.rcp.aaf.logging.LogMessages;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.aaf.util.nl.NLUtil;
import com.ibm.rcp.aaf.util.xml.Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * A page manager properties dialog implementation. This handles specifying the
 * name/description of the page as well as managing the assigned page
 * attributes.
 * 
 */
public class PropertiesDialog extends TitleAreaDialog {

	// Logger
	private static final Logger logger = Logger.getLogger(PropertiesDialog.class.getPackage()
			.getName());
	private static final String CLASSNAME = PropertiesDialog.class.getName();
	
	/** Alias preference */
	public static final String PREF_ALIAS    = "com.ibm.rcp.alias"; //$NON-NLS-1$

	// Member variables
	private IPageManager _pm = AAFPlugin.getEditModeController().getPageManager();
	private Table _activitiesTable = null;
	private TableColumn _tableColumn = null;
	private Label _titleLabel = null;
	private Label _descLabel = null;
	private Label activitiesLabel = null;
	private Label _categoryLabel;
	private Text descText = null;
	private Text titleText = null;
	private Text aliasText = null;
	private Text iconText = null;
	private Button hiddenCheckBox = null;
	private Button addButton = null;
	private Button removeButton = null;
	private Button descButton = null;
	private Button titleButton = null;
	private Button _advancedBtn = null;
	private Button iconButton;
	
	private final String PREF_ICON  = "com.ibm.portal.PageIcon"; //$NON-NLS-1$
	private final String PREF_ACTIVITIES  = "com.ibm.rcp.activities"; //$NON-NLS-1$
	private final String PREF_AUTOSTART = "com.ibm.rcp.autoStart"; //$NON-NLS-1$	
	private final String PREF_LAUNCHERADD = "com.ibm.rcp.launcher"; //$NON-NLS-1$
	private final String PREF_HIDDEN = "com.ibm.rcp.hidden"; //$NON-NLS-1$
	private final String ACTIVITY_EXTENSION = "org.eclipse.ui.activities"; //$NON-NLS-1$
	private final String ATTR_ACT = "activity"; //$NON-NLS-1$
	private final String ATTR_ID = "id"; //$NON-NLS-1$
	private final String ATTR_DESCR = "description"; //$NON-NLS-1$
	private String _pageId;
	private String _alias = "";  //$NON-NLS-1$
	private String _iconValue = ""; //$NON-NLS-1$
	private String _activitiesValue = ""; //$NON-NLS-1$
	private boolean _hidden = false;
	private boolean _autoStart = false;
	private boolean _launcher = false;
	private ComponentPreference _iconPref;
	private ComponentPreference _activityPref;
	private ComponentPreference _aliasPref;
	private ComponentPreference _startPref;
	private ComponentPreference _launcherPref;
	private ComponentPreference _hiddenPref;
	private Map _title = null;
	private Map _desc = null;
	private boolean _canHidePage;
	private int _numberOfUnhiddenElements;
	private ComponentPreferenceManager _propMgr;
	static String s_selectedIcon;
	private boolean _isAppProps;
	private boolean _isTemplate;
	private boolean _helpEnabled = false;
	private volatile String[] _categoryTitles;
	private List _categories;
	private ApplicationProperties _properties;
	private Combo _categoryCombo;
	private boolean _isPortal;
	private Button _editorAreaCheckBox;

	/**
	 * Creates the properties dialog.
	 * 
	 * @param shell the shell to create the dialog in
	 * @param pageId the ID of the page to set the properties for
	 */
	public PropertiesDialog(Shell shell, String pageId) {
		super(shell);
		
		_pageId = pageId;
		_propMgr = new ComponentPreferenceManager(AAFPlugin.getEditModeController().getPageManager().getPageAttributes(_pageId), null);
		
		if ((AAFPlugin.getEditModeController().getServerType() == ServerType.PORTAL)) {
			_isPortal = true;
		}

		_title = _pm.getPageTitles(_pageId);
		_desc = _pm.getPageDescriptions(_pageId);

		if (AAFPlugin.isHoverHelpEnabled())
			_helpEnabled = true;

	}

	/**
	 * Creates the properties dialog for the app
	 * 
	 * @param shell
	 *            the shell to create the dialog in
	 */
	public PropertiesDialog(Shell shell, String pageId, boolean isTemplate) 
	{
		// Runs the page constructor first, so page titles, descriptions and the preference manager
		// are loaded before the flags are set.
		this(shell, pageId);
		
		_isAppProps = true;
		_isTemplate = isTemplate;

		if (AAFPlugin.isHoverHelpEnabled())
			_helpEnabled = true;

	}

	/**
	 * Makes the dialog window resizable
	 */
	@Override
	public void create() {
		// The shell style must be set before super.create() builds the shell, or the dialog would
		// not be resizable.
		setShellStyle(getShellStyle() | SWT.RESIZE);

		super.create();
	
	}

	/**
	 * Configures the shell's text depending upon the type of properties being
	 * set. 
	 *  
	 * @param shell the shell that this application is being 
	 * presented in
	 */
	@Override
	public void configureShell(Shell shell) {
		super.configureShell(shell);

		if (_isAppProps) {
			shell
			.setText(Messages.ApplicationPropertiesDialog_ApplicationProperties);

			// For templates, this text replaces the application title set just above.
			if (_isTemplate)
				shell
					.setText(Messages.ApplicationPropertiesDialog_TemplateProperties);

		} else
			shell.setText(Messages.PagePropertiesDlg_ShellTitle);
	}
	
	
	/**
	 * A Job which gets the Categories.
	 *  
	 */
	private class GetCategoriesJob extends Job 
	{
		/**
		 * Default Constructor
		 *
		 */
		public GetCategoriesJob()
		{
			super(Messages.Job_GetCategories);
		}
    	
    	/**
    	 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
    	 */
    	@Override
		protected IStatus run(IProgressMonitor monitor)
		{
    		// Runs off the UI thread. It rebuilds _categories and _categoryTitles so that index i
    		// in both refers to the same category; getIndex and getAlias depend on that. The combo
    		// is filled through asyncExec because SWT widgets may only be touched on the display
    		// thread.
    		List category = AAFPlugin.getEditModeController().getCategories();
    		_categories = new ArrayList<Category>();
    		List titleList = new ArrayList();

    		getCategoryMap(category, _categories, titleList);
    		_categoryTitles = (String[]) titleList.toArray(new String[0]);
    		Runnable uiUpdate = new Runnable()
    		{
				public void run()
				{
					if (_categoryCombo.isDisposed()) {
						return;
					}
					_categoryCombo.setItems(_categoryTitles);
    	    		if (_categoryTitles.length > 0) {
    	    			String selectedCategory = _properties.getCategory();
    	    			int index = getIndex(_categories, selectedCategory);
    	    			if (index != -1) {
    	    				_categoryCombo.select(index);
    	    			}
    	    		}
				}
    		};
    		PlatformUI.getWorkbench().getDisplay().asyncExec(uiUpdate);
    		return Status.OK_STATUS;
		}
	}

	/**
	 * Creates the dialog area by setting up all of the widgets in the UI.
	 * 
	 * @param parent
	 *            the composite to create this dialog area in
	 */
	@Override
	public Control createDialogArea(Composite parent) 
	{
		// Set before createUI schedules the category job, whose UI update reads
		// _properties.getCategory().
		_properties = AAFPlugin.getEditModeController().getAppProperties();
		Composite composite = new Composite(parent, SWT.NONE);
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		composite.setLayout(gridLayout);

		createUI(composite);

		_advancedBtn = new Button(composite, SWT.PUSH);
		_advancedBtn.setText(Messages.PagePropertiesDlg_AdvancedButton);
		GridData gridData = new GridData();
		gridData = new GridData();
		gridData.horizontalSpan = 3;
		gridData.horizontalAlignment = GridData.END;
		gridData.grabExcessHorizontalSpace = true;
		_advancedBtn.setLayoutData(gridData);
		_advancedBtn.addSelectionListener(_advancedButtonSelListener);

		// These values must be read before enableDisableCheckboxes and updateSelections, which
		// both use them.
		_numberOfUnhiddenElements = _pm.getNumberOfUnhiddenElements();
		_canHidePage = _pm.canHidePage();
		enableDisableCheckboxes();
		updateSelections();

		if (_isAppProps) {
			AAFPlugin.addHelpContext(composite, AAFHelpContexts.APPPROP);
			if (_isTemplate) {
				setTitle(Messages.ApplicationPropertiesDialog_TemplateProperties);
				setMessage(Messages.ApplicationPropertiesDialog_EditTemplateProperties);
			} else {
				setTitle(Messages.ApplicationPropertiesDialog_ApplicationProperties);
				setMessage(Messages.ApplicationPropertiesDialog_EditApplicationProperties);
			}
		} else {
			setTitle(Messages.PagePropertiesDlg_DialogTitle);
			setMessage(Messages.PropertiesDialog_DialogMessage);
			AAFPlugin.addHelpContext(composite, AAFHelpContexts.PAGEPROP);
		}

		// add all the hover help messages
		if (_helpEnabled) {
			if (_isAppProps) {
				if (!_isTemplate) {
					titleText.setToolTipText(HoverHelpMessages.AppProp_AppTitle);
					titleButton
							.setToolTipText(HoverHelpMessages.AppProp_TranslateTitle);
					descText.setToolTipText(HoverHelpMessages.AppProp_AppDescription);
					descButton
							.setToolTipText(HoverHelpMessages.AppProp_TranslateDescr);
					aliasText.setToolTipText(HoverHelpMessages.AppProp_Alias);
					iconText.setToolTipText(HoverHelpMessages.AppProp_AppIcon);
					iconButton
							.setToolTipText(HoverHelpMessages.AppProp_SelectIcon);
					_activitiesTable
							.setToolTipText(HoverHelpMessages.AppProp_Activities);
					addButton.setToolTipText(HoverHelpMessages.AppProp_AddActivity);
					removeButton
							.setToolTipText(HoverHelpMessages.AppProp_RemoveActivity);
					_advancedBtn.setToolTipText(HoverHelpMessages.AppProp_Advanced);
				} else {
					titleText
							.setToolTipText(HoverHelpMessages.TemplateProp_ApplicationTitle);
					descText
							.setToolTipText(HoverHelpMessages.TemplateProp_AppDescr);
					aliasText
							.setToolTipText(HoverHelpMessages.TemplateProp_Alias);
					iconText
							.setToolTipText(HoverHelpMessages.TemplateProp_AppIcon);
					iconButton
							.setToolTipText(HoverHelpMessages.TemplateProp_SelectIcon);
					_activitiesTable
							.setToolTipText(HoverHelpMessages.TemplateProp_Activities);
					addButton
							.setToolTipText(HoverHelpMessages.TemplateProp_AddActivity);
					removeButton
							.setToolTipText(HoverHelpMessages.TemplateProp_RemoveActivity);
					_advancedBtn
							.setToolTipText(HoverHelpMessages.TemplateProp_Advanced);
					_categoryCombo
							.setToolTipText(HoverHelpMessages.TemplateProp_Category);
				}
			} else {
				titleText
						.setToolTipText(HoverHelpMessages.PageProp_PageTitle);
				titleButton
						.setToolTipText(HoverHelpMessages.PageProp_TranslateTitle);
				descText
						.setToolTipText(HoverHelpMessages.PageProp_PageDescr);
				descButton
						.setToolTipText(HoverHelpMessages.PageProp_TranslateDescr);
				aliasText.setToolTipText(HoverHelpMessages.PageProp_Alias);
				iconText
						.setToolTipText(HoverHelpMessages.PageProp_PageIcon);
				iconButton
						.setToolTipText(HoverHelpMessages.PageProp_SelectIcon);
				_activitiesTable
						.setToolTipText(HoverHelpMessages.PageProp_Activities);
				addButton.setToolTipText(HoverHelpMessages.PageProp_AddActivity);
				removeButton
						.setToolTipText(HoverHelpMessages.PageProp_RemoveActivity);
				_advancedBtn
						.setToolTipText(HoverHelpMessages.PageProp_Advanced);
				hiddenCheckBox.setToolTipText(HoverHelpMessages.PageProp_HidePage);
			}
		}

		return composite;

	}

	/**
	 * Creates the UI which contains all of the widgets which allow the user to 
	 * set the properties for the page.
	 *  
	 * @param composite the composite to add the widgets to
	 */
	private void createUI(Composite composite) {

		GridData gridData = new GridData();

		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.widthHint = 400;

		GridLayout gl = new GridLayout();

		gl.marginWidth = 10;
		gl.marginHeight = 10;
		gl.numColumns = 3;
		composite.setLayout(gl);

		_titleLabel = new Label(composite, SWT.NULL);

		if (_isAppProps)
			_titleLabel
				.setText(Messages.ApplicationPropertiesDialog_TitleLabel);
		else
			_titleLabel.setText(Messages.PagePropertiesDlg_TitleLabelText);
		
		titleText = new Text(composite, SWT.BORDER);
		// The text is set before the modify listener is attached. Setting it afterwards would run
		// validation while the OK button does not exist yet, because the button bar is created
		// after the dialog area.
		titleText.setText(NLUtil.getCurrentLanguageValue(_title));
		titleText.setLayoutData(gridData);
		titleText.addModifyListener(_titleTextModifyListener);
		// Keep this limit equal to the 255 passed to doNLStringDialog for titles. The description
		// limit of 1023 is likewise passed to its dialog.
		titleText.setTextLimit(AAFConstants.MAX_NAME_LENGTH);
		
		// Templates get no translation dialog
		if (!_isTemplate) {
			titleButton = new Button(composite, SWT.PUSH);
			titleButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			titleButton.setText(Messages.PropertiesDialog_TranslateTitle);
			titleButton.addSelectionListener(_titleButtonListener);
		}
		else
			new Label(composite, SWT.NONE);

		// make the description label anchor to the top
		GridData ld = new GridData();

		ld.verticalAlignment = GridData.BEGINNING;

		_descLabel = new Label(composite, SWT.NULL);
		_descLabel.setLayoutData(ld);

		if (_isAppProps)
			_descLabel
				.setText(Messages.ApplicationPropertiesDialog_DescriptionLabel);
		else
			_descLabel.setText(Messages.PagePropertiesDlg_DescriptionLabel);
		
		descText = new Text(composite, SWT.MULTI | SWT.WRAP | SWT.BORDER
				| SWT.V_SCROLL);

		GridData gdText = new GridData();

		gdText.heightHint = 35;
		gdText.widthHint = 400;
		gdText.grabExcessHorizontalSpace = true;
		descText.setLayoutData(gdText);
		// Here the listener is attached before the initial text, so filling the field already
		// stores the trimmed description under the current language code.
		descText.addModifyListener(_descTextModifyListener);
		descText.setTextLimit(AAFConstants.MAX_DESC_LENGTH);

		if (NLUtil.getCurrentLanguageValue(_desc) != null)
			descText.setText(NLUtil.getCurrentLanguageValue(_desc));

		// Templates get no translation dialog
		if (!_isTemplate) {

			descButton = new Button(composite, SWT.PUSH);
			descButton.setText(Messages.PropertiesDialog_TranslateDescription);
			descButton.addSelectionListener(_descButtonListener);

			GridData gd = new GridData(GridData.FILL_HORIZONTAL);

			gd.verticalAlignment = SWT.BEGINNING;
			descButton.setLayoutData(gd);

			// With an empty initial description, there is nothing to translate yet. The modify
			// listener enables the button once text is typed.
			if (descText.getText() == null || descText.getText().length() == 0)
				descButton.setEnabled(false);
		}
		else
			new Label(composite, SWT.NONE);

		GridData gridDataAlias = new GridData();
		gridDataAlias.grabExcessHorizontalSpace = true;
		gridDataAlias.horizontalAlignment = GridData.FILL;
		gridDataAlias.widthHint = 400;

		Label aliasLabel = new Label(composite, SWT.NULL);
		aliasLabel.setText(Messages.PagePropertiesDlg_AliasLabelText);

		aliasText = new Text(composite, SWT.BORDER);
		aliasText.setText(_alias);
		aliasText.setLayoutData(gridDataAlias);
		aliasText.addModifyListener(_aliasTextModifyListener);
		aliasText.setTextLimit(255);
		
		
		// An empty third cell keeps the three-column grid aligned after the alias row.
		new Label(composite, SWT.NONE);

		GridData gridDataIcon = new GridData();
		gridDataIcon.grabExcessHorizontalSpace = true;
		gridDataIcon.horizontalAlignment = GridData.FILL;
		gridDataIcon.widthHint = 400;

		Label iconLabel = new Label(composite, SWT.NULL);
		if (_isAppProps)
			iconLabel
				.setText(Messages.PagePropertiesDlg_ApplicationIconLabel);
		else
			iconLabel.setText(Messages.PagePropertiesDlg_PageIconLabel);
		
		// Read-only, so the icon changes only through the Select dialog.
		iconText = new Text(composite, SWT.READ_ONLY | SWT.BORDER);
		iconText.setLayoutData(gridDataIcon);

		iconButton = new Button(composite, SWT.PUSH);
		iconButton.setText(Messages.PagePropertiesDlg_SelectButton);
		iconButton.addSelectionListener(_iconSelListener);
		iconButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// make the activities label anchor to the top
		GridData gridDataActivities = new GridData();
		gridDataActivities.verticalAlignment = GridData.BEGINNING;
		// The label spans the same three rows as the table. Add, Remove and a spacer fill the
		// third column beside it.
		gridDataActivities.verticalSpan = 3;

		activitiesLabel = new Label(composite, SWT.NULL);
		activitiesLabel.setText(Messages.PagePropertiesDlg_ActivitiesLabel);
		activitiesLabel.setLayoutData(gridDataActivities);
		
		GridData gridDataTable = new GridData();
		gridDataTable.grabExcessHorizontalSpace = true;
		gridDataTable.horizontalAlignment = GridData.FILL;
		gridDataTable.verticalAlignment = GridData.FILL;
		gridDataTable.verticalSpan = 3;
		gridDataTable.heightHint = 50;
		gridDataTable.widthHint = 400;

		_activitiesTable = new Table(composite, SWT.BORDER);
		_activitiesTable.setLayoutData(gridDataTable);

		//add a column to the table
		_tableColumn = new TableColumn(_activitiesTable, SWT.NONE);

		_activitiesTable.addSelectionListener(_activitiesTableListener);

		addButton = new Button(composite, SWT.PUSH);
		addButton.setText(Messages.PagePropertiesDlg_AddButton);
		addButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		addButton.addSelectionListener(_browseButtonSelListener);

		removeButton = new Button(composite, SWT.PUSH);
		removeButton.setText(Messages.PagePropertiesDlg_RemoveButton);
		removeButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		removeButton.addSelectionListener(_removeButtonSelListener);
		removeButton.setEnabled(false);

		// Add a spacer
		new Label(composite, SWT.NONE);

		// In case this is a Template creation, we need to add the Category
		// selection combo box
		if (_isTemplate) {

			_categoryLabel = new Label(composite, SWT.NONE);
			_categoryLabel.setText(Messages.ApplicationPropertiesDialog_CategoryLabel);

			_categoryCombo = new Combo(composite, SWT.DROP_DOWN | SWT.READ_ONLY);
			_categoryCombo.setEnabled(true);

			GetCategoriesJob job = new GetCategoriesJob();
			// Marked as a system job so it does not show in the progress UI. The combo stays empty
			// until the job posts its items.
			job.setSystem(true);
			job.schedule();

			_categoryCombo.setVisibleItemCount(15);

			GridData catData = new GridData();
			// Created after the combo, so it fills the third column of the category row.
			new Label(composite, SWT.NONE);
			catData.grabExcessHorizontalSpace = true;
			catData.horizontalAlignment = GridData.FILL;
			_categoryCombo.setLayoutData(catData);

		}

		createCheckBoxGroup(composite);
	}

	/**
	 * Creates the checkbox group which provides the 'Hidden' checkbox.
	 * 
	 * @param composite
	 *            the composite to add the button to
	 */
	private void createCheckBoxGroup(Composite composite) {

		if (!_isAppProps) {
			GridData data = new GridData();
			data.horizontalAlignment = SWT.FILL;
			data.horizontalSpan = 3;
			hiddenCheckBox = new Button(composite, SWT.CHECK);
			hiddenCheckBox.setLayoutData(data);
			hiddenCheckBox.setText(Messages.PagePropertiesDlg_HiddenCheck);
			hiddenCheckBox.addSelectionListener(_hiddenCheckboxChangedListener);

			// Add a checkbox that indicates whether the editor area is visible
			_editorAreaCheckBox = new Button(composite, SWT.CHECK);
			_editorAreaCheckBox.setLayoutData(data);
			_editorAreaCheckBox.setSelection(AAFWindowAdvisor.s_activeWindow
					.getActivePage().isEditorAreaVisible());
			_editorAreaCheckBox
					.setText(Messages.PagePropertiesDlg_EditorArea);
		}

	}

	/**
	 * A selection listener which handles when the 'Advanced' button is selected
	 * and opens the Advanced Settings dialog.
	 */
	private SelectionListener _advancedButtonSelListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			showAdvancedSettings();
		}
	};

	/**
	 * A selection listener which handles when the 'Translate' button is
	 * selected and allows the user to specify multiple translations of the
	 * page's title.
	 */
	private SelectionListener _titleButtonListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			String currTitle = titleText.getText(); 

			// Semicolons are not allowed in titles
			char[] disableVal = {';'};
			// dialog type: 1 for application titles, 0 for page titles
			int dialogType = 0;
			if (_isAppProps)
				dialogType = NLUtil.TRANSLATE_APPTITLE;
			else
				dialogType = NLUtil.TRANSLATE_PAGETITLE;

			String updateVal = NLUtil.doNLStringDialog(
					Display.getCurrent().getActiveShell(),
					Messages.PagePropertiesDlg_NLS_DefaultTitle,
					Messages.PagePropertiesDlg_EnterTitlePrompt, currTitle,
					_title, disableVal, AAFConstants.MAX_NAME_LENGTH, dialogType, _isPortal);
			// A null result clears the field. Through the modify listener this disables OK and
			// shows the enter-a-title error.
			if (updateVal != null) {
				titleText.setText(updateVal);
			} else {
				titleText.setText(""); //$NON-NLS-1$
			}

		}
	};

	/**
	 * A selection listener which handles when the 'Translate' button is
	 * selected and allows the user to specify multiple translations of the
	 * page's description.
	 */
	private SelectionListener _descButtonListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			String currDesc = descText.getText();

			char[] noDisable = new char[0];
			// dialog type: 3 for application descriptions, 2 for page descriptions
			int dialogType = 0;
			if (_isAppProps)
				dialogType = NLUtil.TRANSLATE_APP_DESCR;
			else
				dialogType = NLUtil.TRANSLATE_PAGE_DESCR;

			String updateVal = NLUtil.doNLStringDialog(
					Display.getCurrent().getActiveShell(),
					Messages.PagePropertiesDlg_NLS_DefaultDesc,
					Messages.PagePropertiesDlg_EnterDescPrompt, currDesc,
					_desc, noDisable, AAFConstants.MAX_DESC_LENGTH, dialogType, _isPortal);
			if (updateVal != null) {
				descText.setText(updateVal);
			} else {
				descText.setText(""); //$NON-NLS-1$
			}
		}
	};

	/**
	 * A selection listener which handles a change of selection in the
	 * Activities table and sets the 'Remove' button's state accordingly.
	 */
	private SelectionListener _activitiesTableListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			if (_activitiesTable.getSelectionIndex() != -1)
				removeButton.setEnabled(true);
			else
				removeButton.setEnabled(false);
		}
	};

	/**
	 * A selection listener which handles when the 'Remove' button is selected
	 * and removes a selected activity from the UI.
	 */
	private SelectionListener _removeButtonSelListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// get the index of the selected item and remove it
			int index = _activitiesTable.getSelectionIndex();

			if (_activitiesTable.getItemCount() > 0) {
				// After the removal, the row now at the same index is selected. When the last row
				// was removed, the index is out of range, nothing is selected, and the Remove
				// button is disabled below.
				_activitiesTable.remove(index);

				// select the item below the one that was removed
				_activitiesTable.setSelection(index);
			}

			// no items selected in the table, disable the 'Remove' button
			if (_activitiesTable.getSelectionIndex() == -1)
				removeButton.setEnabled(false);

			// get all the table items and create the preference to store
			// in the table
			_activitiesValue = new String();

			// Rebuilds the preference from the table rows as IDs joined by ';' with no trailing
			// separator. Rows a, b, c give "a;b;c", and an empty table gives "".
			int items = _activitiesTable.getItemCount();
			for (int i = 0; i < items; i++) {
				_activitiesValue += _activitiesTable.getItem(i).getText();
				if (i + 1 < items)
					_activitiesValue += (";"); //$NON-NLS-1$
			}

			_activityPref.changeValue(_activitiesValue);
		}
	};

	/**
	 * A selection listener which handles when the 'Add' button is selected and
	 * shows a dialog which allows the user to set the activities which the page
	 * is assigned to.
	 */
	private SelectionListener _browseButtonSelListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {

			// show the page properties activities dialog and specify which
			// activities the page should be assigned to.
			PagePropertiesActivitiesDialog dialog = new PagePropertiesActivitiesDialog(
					getShell(), findActivities());

			int result = dialog.open();
			if (result == Window.OK) {
				List acts = dialog.getActivities();
				if (acts != null && acts.size() > 0) {
					// The separator is added only when something is already stored. "a" plus [b,
					// c] gives "a;b;c", and "" plus [b] gives "b".
					if (_activitiesValue.length() > 0)
						_activitiesValue += (";"); //$NON-NLS-1$
				}

				for (int i = 0; i < acts.size(); i++) {
					TableItem tableItem = new TableItem(_activitiesTable,
							SWT.NONE);
					String val = (String) acts.get(i);
					tableItem.setText(0, val);
					
					_activitiesValue += val;
					if (i + 1 < acts.size())
						_activitiesValue += (";"); //$NON-NLS-1$					
				}
				_tableColumn.setWidth(10000); //fill the whole width of the table
				_tableColumn.pack();
				_activityPref.changeValue(_activitiesValue);
			}
		}
	};

	/**
	 * A selection listener which handles when the 'Select' button is selected
	 * and shows a dialog which allows the user to specify an icon for the page.
	 */
	private SelectionListener _iconSelListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {

			// Open the dialog and get the updated value.
			PagePropertiesIconDialog dialog = new PagePropertiesIconDialog(
					getShell(), _isAppProps, iconText.getText());
			dialog.open();

			// s_selectedIcon is static and read after the dialog closes. A null value, or the None
			// entry compared ignoring case, clears the icon without undeleting the preference.
			if (s_selectedIcon != null
					&& !s_selectedIcon
							.equalsIgnoreCase(Messages.PagePropertiesIconDialog_None)) {
				// before changing the value of the deleted preference,
				// undelete it.
				_iconPref.undeletePref();

				iconText.setText(s_selectedIcon);
				_iconPref.changeValue(s_selectedIcon);
			} else {
				iconText.setText(""); //$NON-NLS-1$
				_iconPref.changeValue(""); //$NON-NLS-1$
			}
		}
	};

	/**
	 * A selection listener which handles when the 'Hidden' checkbox is selected
	 * or deselected and disables or enables other checkboxes as necessary.
	 */
	private SelectionListener _hiddenCheckboxChangedListener = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Keeps the local count of unhidden elements in step with the checkbox.
			// enableDisableCheckboxes reads it right after.
			if (hiddenCheckBox.getSelection()) {
				_numberOfUnhiddenElements--;
				_hidden = true;
				_canHidePage = false;
			} else {
				_numberOfUnhiddenElements++;
				_hidden = false;
				_canHidePage = true;
			}
			enableDisableCheckboxes();

			_hiddenPref.changeValue(_hidden ? "true" : "false"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	};

	/**
	 * A modify listener which handles when the page's title is changed.
	 */
	private ModifyListener _titleTextModifyListener = new ModifyListener() {
		public void modifyText(ModifyEvent e) {
			// The emptiness check uses the trimmed text, so a title of only spaces is rejected.
			String text = titleText.getText().trim();

			// check that there is text for the title edit field
			if (text != null && text.length() != 0) {
				setErrorMessage(null);
				getButton(IDialogConstants.OK_ID).setEnabled(true);
				if (titleButton != null && !_isTemplate)
					titleButton.setEnabled(true);

				// checkInput rejects titles containing ';' and stores the untrimmed title under
				// the current language code.
				checkInput();
			} else // the title dlg should only allow the ok button to be enabled
					// if there is some text
			{
				if (_isAppProps) {
					setErrorMessage(Messages.PropertiesDialog_PleaseEnterAppTitle);
					if (_isTemplate) {
						setErrorMessage(Messages.PropertiesDialog_PleaseEnterTemplateTitle);
					}
				} else {
					setErrorMessage(Messages.PropertiesDialog_PleaseEnterAPageTitle);
				}
				getButton(IDialogConstants.OK_ID).setEnabled(false);
				if (titleButton != null && !_isTemplate)
					titleButton.setEnabled(false);
			}
		}
	};

	/**
	 * A modify listener which handles when the page's description is modified
	 * and enables or disables the translation button as necessary.
	 */
	private ModifyListener _descTextModifyListener = new ModifyListener() {
		public void modifyText(ModifyEvent e) {
			String text = descText.getText().trim();

			// save away the new description regardless
			_desc.put(NLUtil.getCurrentLangCode(), text);

			// check that the translate button is enabled
			if (descButton != null && !_isTemplate) {
				if (text != null && text.length() != 0) {
					descButton.setEnabled(true);
				} else {
					descButton.setEnabled(false);
				}
			}
		}
	};

	/**
	 * A modify listener which handles when the page's alias preference is
	 * modified and sets the preference in the component preference manager.
	 */
	private ModifyListener _aliasTextModifyListener = new ModifyListener() {
		public void modifyText(ModifyEvent e) {
			// The alias is stored trimmed, and every keystroke undeletes the preference.
			_alias = aliasText.getText().trim();

			// before changing the value of the deleted preference,
			// undelete it.
			_aliasPref.undeletePref();

			// Set the new value
			_aliasPref.changeValue(_alias);
		}
	};

	/**
	 * Shows an Advanced Settings dialog which allows the user to edit extended
	 * page attributes.
	 */
	private void showAdvancedSettings() {
		// The Advanced dialog edits a copy. Its changes reach _propMgr only on OK, and Cancel
		// leaves the current preferences untouched.
		ComponentPreferenceManager mgr = new ComponentPreferenceManager(_propMgr);

		String title = (_isAppProps) ? Messages.AdvAppPropertiesDialog_AdvancedProperties
				: Messages.PropertiesDialog_AdvancedPagePropsTitle;
		String msg = Messages.PropertiesDialog_AdvancedPagePropsMessage1;
		if (_isAppProps) {
			if (_isTemplate)
				msg = Messages.AdvancedSettingsDialog_AdvancedTemplatePropertiesMessage;
			else
				msg = Messages.AdvAppPropertiesDialog_AdvancedPropertiesMessage;
		}

		AdvancedSettingsDialog dialog = new AdvancedSettingsDialog(Display
				.getCurrent().getActiveShell(), title, msg, mgr);
		int result = dialog.open();
		// updateSelections re-reads every preference, replacing the cached preference references
		// and the values shown in the widgets.
		if (result == Window.OK) {

			// set the new settings if they have been changed
			_propMgr.updateManager(mgr);

			// update selections
			updateSelections();
		}
	}

	/**
	 * Save the title and description to the model.
	 */
	@Override
	protected void okPressed() 
	{
		String category = null;
		// get the current values from the combo box
		if (_isTemplate && _categoryCombo != null) {
			// Widget values are read here on the UI thread, before super.okPressed() closes the
			// dialog. The job later receives only plain strings.
			category = _categoryCombo.getText();
			if (category != null)
				category = getAlias(category);
		}
		if (_editorAreaCheckBox != null)
			AAFWindowAdvisor.s_activeWindow.getActivePage().setEditorAreaVisible(
					_editorAreaCheckBox.getSelection());
		// Save the properties in a background job
		Job job = new OkPressedJob(titleText.getText(), category);
		job.schedule();
		super.okPressed();
	}

	/**
	 * A job which preforms the work that happens when the Ok button is pressed.
	 */
	private class OkPressedJob extends CAEModalJob {
		private String _name;
		private String _category;

		public OkPressedJob(String name, String category) {
			super(Messages.Job_SetAppProperties);
			_name = name;
			_category = category;
		}

		@Override
		protected IStatus runWithDialog(IProgressMonitor monitor) 
		{
			// Order matters: topology attributes first, then page titles and descriptions, then
			// the template-name check, then the save. A duplicate template name returns
			// CANCEL_STATUS after the first two writes have already been made. Only the category
			// change and saveAndRefresh are skipped.
			monitor.beginTask(Messages.Job_SetAppProperties, 3);
			IEditModeController editModeController = AAFPlugin.getEditModeController();
			
			// First, update the topology attributes so that they match
			_propMgr.updateTopology(true);

			// Then save away the title and description
			_pm.setPageTitles(_pageId, _title);
			_pm.setPageDescriptions(_pageId, _desc);
			
			if (_isTemplate) {
				boolean templateExists = false;
				// Make sure that we are not trying change template
				// name to one that already exists
				if (!_name
						.equals(NLUtil.getCurrentLanguageValue(_properties
								.getNames()))
						|| !_category
								.equals(_properties.getCategory())) {
					IServerAdaptorWithTemplates adapter = (IServerAdaptorWithTemplates) editModeController
							.getServerAdaptor();
					// If the server lookup throws, the error is logged and templateExists is set,
					// since a template of that name may exist: the save stops as for one found.
					try {
						templateExists = adapter.templateExist(_name,
								_category);
						monitor.worked(2);
					} catch (ServerAdaptorException e1) {
						logger
								.logp(
										Level.SEVERE,
										CLASSNAME,
										"runWithDialog", //$NON-NLS-1$
										LogMessages.err_EditModeController_errorSettingProperties,
										e1);
						templateExists = true;
					}
					// A rename to an existing name/category pair aborts the job before
					// saveAndRefresh runs.
					if (templateExists) {
						displayError(Messages.PropertiesView_TemplateExists);
						return Status.CANCEL_STATUS;
					}
					if (!_category.equals(_properties.getCategory()))
						_properties.setCategory(_category);
				}
			}

			// If this is an App properties change, also save away the
			// names and descriptions
			if (_isAppProps) {
				// putAll merges into the stored maps, so languages missing from _title or _desc
				// keep their old values.
				_properties.getNames().putAll(_title);
				_properties.getDescriptions().putAll(_desc);
			}
			// Finally save away the application properties and refresh
			editModeController.saveAndRefresh();

			// The task declares 3 units. The 2 units are reported only when the template lookup
			// succeeds, so progress can end short of the total.
			monitor.worked(1);
			monitor.done();
			return Status.OK_STATUS;
		}

		/**
		 * Runs on a job thread, so the error box is posted to the display thread with asyncExec.
		 */
		private void displayError(String message) {
			final Runnable runnableProps = new Runnable() {
				public void run() {
					MessageDialog.openError(AAFWindowAdvisor.s_activeWindow
							.getShell(),
							Messages.PropertiesView_PropertiesError, message);
				}
			};
			PlatformUI.getWorkbench().getDisplay().asyncExec(runnableProps);
		}
	}

	/**
	 * Validates the input and sets the error message and titles
	 * 
	 */
	private void checkInput() {
		char[] disableVal = { ';' };
		boolean enableButtonOK = true;

		String title = titleText.getText();
		boolean titleOK = TopologyUtil.validateTextInput(title, disableVal);
		if (titleOK) {
			setErrorMessage(null);
			// Only a valid title is written into _title. An invalid one leaves the last valid
			// value in the map.
			_title.put(NLUtil.getCurrentLangCode(), title);
		} else
			setErrorMessage(Messages.NLStringsDialog_ErrorMessage
					+ TopologyUtil.spaceCharacters(disableVal));

		// Enable the button based on the title field
		enableButtonOK = titleOK;

		Button ok = getButton(IDialogConstants.OK_ID);
		if (ok != null)
			ok.setEnabled(enableButtonOK);
	}

	/**
	 * Disables the hidden checkboxes depending upon the checkbox preferences
	 * and how many types of elements exist on the page
	 * 
	 */
	private void enableDisableCheckboxes() {
		// page
		if (!_isAppProps) {
			// Both tests set the checkbox state. The last one applied decides the result.
			if (_numberOfUnhiddenElements <= 1)
				hiddenCheckBox.setEnabled(false);

			// For pages, a hidden page always leaves the checkbox enabled, so it can be unhidden
			// again.
			if (!_canHidePage && !_hidden)
				hiddenCheckBox.setEnabled(false);
			else
				hiddenCheckBox.setEnabled(true);
		}
	}

	/**
	 * Updates the UI with the current settings which the page is using.
	 */
	private void updateSelections() {

		// Each preference is looked up and created from the field's current value when it is
		// absent. This way the listeners that call changeValue on these references always find
		// one.
		_iconPref = _propMgr.findPreference(PREF_ICON);
		if (_iconPref == null) 
			_iconPref = _propMgr.addPref(PREF_ICON, String.valueOf(_iconValue));

		// A deleted icon or alias preference is shown as empty. The icon and alias listeners
		// undelete it before they write a new value.
		if (_iconPref.isDeleted())
			_iconValue = ""; //$NON-NLS-1$
		else
			_iconValue = _iconPref.getValue();
		
		iconText.setText(_iconValue);
		
		_activityPref = _propMgr.findPreference(PREF_ACTIVITIES);
		if (_activityPref == null) 
			_activityPref = _propMgr.addPref(PREF_ACTIVITIES, String.valueOf(_activitiesValue));
		_activitiesValue = _activityPref.getValue();

		_aliasPref = _propMgr.findPreference(PREF_ALIAS);
		if (_aliasPref == null)
			_aliasPref = _propMgr.addPref(PREF_ALIAS, String.valueOf(_alias));

		if (_aliasPref.isDeleted())
			_alias = ""; //$NON-NLS-1$
		else
			_alias = _aliasPref.getValue();
		
		// Changing the text here can fire _aliasTextModifyListener, which undeletes the alias
		// preference and writes the trimmed text back.
		aliasText.setText(_alias);		

		_startPref = _propMgr.findPreference(PREF_AUTOSTART);
		if (_startPref == null)
			_startPref = _propMgr.addPref(PREF_AUTOSTART, String.valueOf(_autoStart));
		// Only "false", compared ignoring case, reads as false. Any other stored value, for
		// example "no", reads as true.
		if (_startPref.getValue().equalsIgnoreCase("false")) //$NON-NLS-1$
			_autoStart = false;
		else
			_autoStart = true;

		_launcherPref = _propMgr.findPreference(PREF_LAUNCHERADD);
		if (_launcherPref == null)
			_launcherPref = _propMgr.addPref(PREF_LAUNCHERADD, String.valueOf(_launcher));
		if (_launcherPref.getValue().equalsIgnoreCase("false")) //$NON-NLS-1$
			_launcher = false;
		else
			_launcher = true;

		_hiddenPref = _propMgr.findPreference(PREF_HIDDEN);
		if (_hiddenPref == null)
			_hiddenPref = _propMgr.addPref(PREF_HIDDEN, String.valueOf(_hidden));
		if (_hiddenPref.getValue().equalsIgnoreCase("false")) //$NON-NLS-1$
			_hidden = false;
		else
			_hidden = true;

		if (!_isAppProps) {
			hiddenCheckBox.setSelection(_hidden);
		}

		// populate the table with the activities
		_activitiesTable.removeAll();
		// The table is cleared first because this method also runs again after the Advanced
		// dialog; otherwise rows would repeat. StringTokenizer skips empty tokens, so "a;;b" gives
		// two rows and "" gives none.
		TableItem tableItem = null;
		if (_activitiesValue != null) {
			StringTokenizer st = new StringTokenizer(_activitiesValue, ";"); //$NON-NLS-1$
			while (st.hasMoreTokens()) {
				tableItem = new TableItem(_activitiesTable, SWT.NONE);
				tableItem.setText(0, st.nextToken());
			}
			
			_tableColumn.setWidth(10000); //fill the whole width of the table
			_tableColumn.pack();			
		}

		enableDisableCheckboxes();
	}

	/**
	 * Searches through all activities and returns a map of activity IDs to
	 * their descriptions, leaving out the activities already assigned.
	 * 
	 * @return the map containing activity ID/description pairs
	 */
	private Map findActivities() {
		// Need to filter out all items that have already been selected by
		// the preference so that they don't appear in the list
		Map itemMap = new HashMap();
		List filterList = new ArrayList();

		// Splitting "" yields one empty entry. That only adds "" to the filter, so every real
		// activity ID stays selectable.
		String[] strArr = _activitiesValue.split(";"); //$NON-NLS-1$
		for (int i = 0; i < strArr.length; i++)
			filterList.add(strArr[i]);

		IExtensionPoint point = Platform.getExtensionRegistry()
				.getExtensionPoint(ACTIVITY_EXTENSION);

		// proceed if the extension point is found
		if (point != null) {
			IExtension[] extensions = point.getExtensions();
			for (int n = 0; n < extensions.length; n++) {
				IConfigurationElement[] cfg = extensions[n]
						.getConfigurationElements();

				for (int i = 0; i < cfg.length; i++) {

					// check that the element is of the correct name
					if (cfg[i].getName().equalsIgnoreCase(ATTR_ACT)) {

						// retrieve the id and description used, a missing
						// description becomes an empty string
						String id = cfg[i].getAttribute(ATTR_ID);
						String desc = cfg[i].getAttribute(ATTR_DESCR);
						if (desc == null)
							desc = ""; //$NON-NLS-1$

						// IDs already assigned are left out. If two extensions declare the same
						// ID, the later description replaces the earlier one.
						if (!filterList.contains(id))
							itemMap.put(id, desc);
					}
				}
			}
		}
		return itemMap;
	}

	/**
	 * Collects all the categories, including subcategories, and their
	 * titles into the given lists. This is used for populating the combo list.
	 * @param category
	 * @param categoryList
	 * @param titleList
	 */
	private void getCategoryMap(List category, List categoryList, List titleList) 
	{
		// Flattens the tree depth-first, each parent before its subcategories, adding to both
		// lists in the same order. For A with children A1 and A2, followed by B, the lists become
		// [A, A1, A2, B] and their titles in the same positions.
		for (int i = 0; i < category.size(); i++) {
			Category currentCategory = (Category) category.get(i);
			categoryList.add(currentCategory);
			titleList.add(NLUtil.getCurrentLanguageValue
					(currentCategory.getTitles()));
			
			List subCategories = currentCategory.getCategories();
			if (subCategories != null && subCategories.size() > 0) {
				getCategoryMap(subCategories, categoryList, titleList);
			}
		}
	}
	
	/**
	 * This method returns the index of the matched name in the 
	 * List argument.
	 * @param categories
	 * @param name
	 * @return the index, or -1 if no category matches
	 */
	private int getIndex(List categories, String name) 
	{
		int result = -1;
		for (int i = 0; i < categories.size(); i++) {
			// Compares against the category name, not the displayed title. The first match wins,
			// so the first index is returned when names repeat.
			if (name.equals(((Category)categories.get(i)).getName())) {
				result = i;
				break;
			}
		}
		return result;
	}
	
	/**
	 * This method returns the alias corresponding to the given title
	 * @param title
	 * @return the category name, or an empty string if no title matches
	 */
	private String getAlias(String title) {
		String alias = ""; //$NON-NLS-1$
		if (_categoryTitles == null)
			return alias;
		// Maps the selected combo title back to the category name by position in _categoryTitles.
		// If no title matches, for example when nothing was selected, the result is an empty
		// string, never null.
		for (int i = 0; i < _categoryTitles.length; i++) {
			if (title.equals(_categoryTitles[i])) {
				alias = ((Category)_categories.get(i)).getName();
				break;
			}
		}
		return alias;
	}
}
