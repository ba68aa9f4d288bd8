/*
 * Builds and manages a settings tab for a page, an application or an application template. It
 * covers title and description in the current language, alias, icon, a semicolon-separated list of
 * activity ids, a hidden flag for pages and a category for templates. setPropertyManager must
 * supply the ComponentPreferenceManager before createControl builds the widgets and calls
 * updateSelections, which reads each preference and adds any that is missing; activating repeats
 * that read. Widget listeners write edits straight into ComponentPreference objects or into the
 * language-keyed title and description maps, and deActivating passes the maps, the manager, the
 * typed title and the chosen category to the PagePropertiesItem. Template categories load in a
 * background Job whose result is posted back to the UI thread.
 */
package com.ibm.rcp.aaf.properties.impl.page;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.aaf.core.AAFConstants;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.ApplicationProperties;
import com.ibm.rcp.aaf.core.ComponentPreference;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.dialogs.PagePropertiesActivitiesDialog;
import com.ibm.rcp.aaf.dialogs.PagePropertiesIconDialog;
import com.ibm.rcp.aaf.emc.IPageManager;
import com.ibm.rcp.aaf.properties.PagePropertiesItem;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.aaf.util.nl.NLUtil;
import com.ibm.rcp.aaf.util.xml.Category;
import com.ibm.rcp.ca.utils.componentconfig.AbstractPropertyTab;
import com.ibm.rcp.ca.utils.componentconfig.IPropertyManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * One instance serves three modes set by the constructor: page (_isAppProps false), application
 * (_isAppProps true, _isTemplate false) and template (both true). The mode decides which widgets
 * exist, so code that touches titleButton, descButton, hiddenCheckBox, iconButton or
 * _categoryCombo tests the same flags that created them.
 */
public class PagePropertiesTab extends AbstractPropertyTab {
    private Logger _logger = Logger.getLogger( PagePropertiesTab.class.getPackage().getName() );
    private static final String CLAZZ = PagePropertiesTab.class.getName();
    /**
     * Preference key for the alias; it is public, unlike the other keys below.
     */
    public static final String PREF_ALIAS = "com.ibm.rcp.alias";

    /**
     * Field initializers run before the constructor body, so the page manager is already set when
     * the constructor looks up titles and descriptions.
     */
    private IPageManager _pm = AAFPlugin.getEditModeController().getPageManager();
    private String _pageId;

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
    private Button iconButton;

    /**
     * Preference keys read or created in updateSelections. The icon, activities, alias, autostart,
     * launcher and hidden keys apply in every mode; the static perspective and clone pages keys
     * apply only to pages.
     */
    private final String PREF_ICON = "com.ibm.portal.PageIcon";
    private final String PREF_ACTIVITIES = "com.ibm.rcp.activities";
    private final String PREF_AUTOSTART = "com.ibm.rcp.autoStart";
    private final String PREF_LAUNCHERADD = "com.ibm.rcp.launcher";
    private final String PREF_HIDDEN = "com.ibm.rcp.hidden";
    private final String PREF_CLONEPAGES = "com.ibm.rcp.useClonePages";
    private final String PREF_STATICPERSP = "com.ibm.rcp.staticPerspective";
    private final String PREF_NAVIGATIONMODEL = "com.ibm.rcp.navigationModel";
    /**
     * Extension point plus the element and attribute names that findActivities scans for
     * registered activities.
     */
    private final String ACTIVITY_EXTENSION = "org.eclipse.ui.activities";
    private final String ATTR_ACT = "activity";
    private final String ATTR_ID = "id";
    private final String ATTR_DESCR = "description";

    /**
     * Defaults used as the initial value when updateSelections has to add a missing preference;
     * after that they are overwritten with the stored value.
     */
    private String _alias = "";
    private String _iconValue = "";
    private String _activitiesValue = "";
    private String _staticPerspValue = "";
    private boolean _hidden = false;
    private boolean _autoStart = false;
    private boolean _launcher = false;
    private boolean _clonePages = false;

    /**
     * Each handle is found or added in updateSelections and then changed by listeners, so a
     * listener that writes a preference must not run before the first updateSelections.
     */
    private ComponentPreference _iconPref;
    private ComponentPreference _activityPref;
    private ComponentPreference _aliasPref;
    private ComponentPreference _startPref;
    private ComponentPreference _launcherPref;
    private ComponentPreference _clonePref;
    private ComponentPreference _hiddenPref;
    private ComponentPreference _staticPerspPref;
    /**
     * Maps from language code to text. The modify listeners put edits for the current language
     * here, and deActivating hands both maps to the PagePropertiesItem.
     */
    private Map _title = null;
    private Map _desc = null;

    /**
     * Seeded from the page manager in createControl and flipped by the hidden checkbox listener;
     * together with _hidden it decides whether the checkbox is enabled.
     */
    private boolean _canHidePage;

    private int _numberOfUnhiddenElements;

    private ComponentPreferenceManager _propMgr;

    /**
     * Static, so every tab shares it. The icon listener reads it right after the icon dialog
     * returns; null or the localized None entry means no icon.
     */
    public static String s_selectedIcon;
    private boolean _isAppProps;
    private boolean _isTemplate;
    private boolean _helpEnabled = false;
    /**
     * Written on the category job's thread and read on the UI thread; volatile makes the newly
     * built array visible there. It has the same order as _categories, so index i in both refers
     * to one category.
     */
    private volatile String[] _categoryTitles;
    private List              _categories;
    private ApplicationProperties   _properties;
    private Combo             _categoryCombo;
    private boolean           _isPortal;
    private boolean _isLocal;
    private PagePropertiesItem _ppItem;

    /**
     * Reads titles and descriptions for the page id derived from the given object id, records
     * whether the server is a portal or local, and turns on tooltips when the plugin enables hover
     * help.
     */
    public PagePropertiesTab(String pageId, PagePropertiesItem item) {
        _logger.entering(CLAZZ, "PagePropertiesTab", new Object[] { pageId, item });
        _pageId = pageId;
        // The object id is first converted to a page id; this tab later puts edits for the current
        // language into both returned maps.
        _title = _pm.getPageTitles(_pm.getPageIdFromObjectId(_pageId));
        _desc = _pm.getPageDescriptions(_pm.getPageIdFromObjectId(_pageId));
        _ppItem = item;
        if (AAFPlugin.getEditModeController().getServerType() == ServerType.PORTAL) {
            _isPortal = true;
        } else if (AAFPlugin.getEditModeController().getServerType() == ServerType.LOCAL) {
            _isLocal = true;
        }
        if (AAFPlugin.isHoverHelpEnabled())
            _helpEnabled = true;
        _logger.exiting(CLAZZ, "PagePropertiesTab");
    }

    /**
     * Application or template mode. It delegates to the other constructor first, so the server and
     * help flags end up set there as well as here.
     */
    public PagePropertiesTab(String pageId, boolean template, PagePropertiesItem item) {
        this(pageId, item);
        _logger.entering(CLAZZ, "PagePropertiesTab", new Object[] { pageId, new Boolean(template), item });
        _isAppProps = true;
        _isTemplate = template;
        if (AAFPlugin.isHoverHelpEnabled())
            _helpEnabled = true;
        if (AAFPlugin.getEditModeController().getServerType() == ServerType.PORTAL) {
            _isPortal = true;
        } else if (AAFPlugin.getEditModeController().getServerType() == ServerType.LOCAL) {
            _isLocal = true;
        }
        _logger.exiting(CLAZZ, "PagePropertiesTab");
    }

    /**
     * Called when the tab is shown again. It reloads preference values into the widgets, which
     * requires createControl to have run.
     */
    public void activating() {
        _logger.entering(CLAZZ, "activating");
        updateSelections();
        _logger.exiting(CLAZZ, "activating");

    }

    /**
     * Order matters here. createUI builds the widgets, then the page manager counts are read, then
     * enableDisableCheckboxes and updateSelections use both; tooltips come last because they need
     * the widgets.
     */
    public Control createControl(Composite parent) {
        _logger.entering(CLAZZ, "createControl", parent);

        // Kept for the category job, which reads the current category from it, and for
        // deActivating.
        _properties = AAFPlugin.getEditModeController().getAppProperties();

        // Check for navigation model pref, set to default if doesn't exist.
        if (_isAppProps) {
            // Ensures the navigation model preference exists, with an empty value, in application
            // and template modes; _propMgr must already be set.
            if (_propMgr.getProperty(PREF_NAVIGATIONMODEL) == null) {
                _propMgr.setProperty(PREF_NAVIGATIONMODEL, "");
            }

        }

        Composite composite = new Composite(parent, SWT.NONE);

        // set the layout of the composite- 3 columns.
        GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        composite.setLayout(layout);

        // Create the UI layout, but do not set initial selections.
        // This is done under updateSelection().
        createUI(composite);

        GridData gridData = new GridData();
        gridData = new GridData();
        gridData.horizontalSpan = 3;
        gridData.horizontalAlignment = GridData.END;
        gridData.grabExcessHorizontalSpace = true;

        // Get the info from the page manager about the page.
        _numberOfUnhiddenElements = _pm.getNumberOfUnhiddenElements();
        _canHidePage = _pm.canHidePage();

        // Enable the correct check boxes
        enableDisableCheckboxes();
        updateSelections();

        if (_helpEnabled) {
            // Template mode skips the translate buttons because createUI does not create them for
            // templates. Page mode adds the hidden checkbox tooltip because that checkbox exists
            // only for pages. iconButton is guarded because local servers get no select button.
            if (_isAppProps) {

                if (!_isTemplate) {
                    titleText.setToolTipText(HoverHelpMessages.AppProp_AppTitle);
                    titleButton.setToolTipText(HoverHelpMessages.AppProp_TranslateTitle);
                    descText.setToolTipText(HoverHelpMessages.AppProp_AppDescription);
                    descButton.setToolTipText(HoverHelpMessages.AppProp_TranslateDescr);
                    aliasText.setToolTipText(HoverHelpMessages.AppProp_Alias);
                    iconText.setToolTipText(HoverHelpMessages.AppProp_AppIcon);
                    if (!_isLocal)
                        iconButton.setToolTipText(HoverHelpMessages.AppProp_SelectIcon);
                    _activitiesTable.setToolTipText(HoverHelpMessages.AppProp_Activities);
                    addButton.setToolTipText(HoverHelpMessages.AppProp_AddActivity);
                    removeButton.setToolTipText(HoverHelpMessages.AppProp_RemoveActivity);
                } else {

                    titleText.setToolTipText(HoverHelpMessages.TemplateProp_ApplicationTitle);
                    descText.setToolTipText(HoverHelpMessages.TemplateProp_AppDescr);
                    aliasText.setToolTipText(HoverHelpMessages.TemplateProp_Alias);
                    iconText.setToolTipText(HoverHelpMessages.TemplateProp_AppIcon);
                    if (!_isLocal)
                        iconButton.setToolTipText(HoverHelpMessages.TemplateProp_SelectIcon);
                    _activitiesTable.setToolTipText(HoverHelpMessages.TemplateProp_Activities);
                    addButton.setToolTipText(HoverHelpMessages.TemplateProp_AddActivity);
                    removeButton.setToolTipText(HoverHelpMessages.TemplateProp_RemoveActivity);
                    _categoryCombo.setToolTipText(HoverHelpMessages.TemplateProp_Category);

                }

            } else {
                titleText.setToolTipText(HoverHelpMessages.PageProp_PageTitle);
                titleButton.setToolTipText(HoverHelpMessages.PageProp_TranslateTitle);
                descText.setToolTipText(HoverHelpMessages.PageProp_PageDescr);
                descButton.setToolTipText(HoverHelpMessages.PageProp_TranslateDescr);
                aliasText.setToolTipText(HoverHelpMessages.PageProp_Alias);
                iconText.setToolTipText(HoverHelpMessages.PageProp_PageIcon);
                if (!_isLocal)
                    iconButton.setToolTipText(HoverHelpMessages.PageProp_SelectIcon);
                _activitiesTable.setToolTipText(HoverHelpMessages.PageProp_Activities);
                addButton.setToolTipText(HoverHelpMessages.PageProp_AddActivity);
                removeButton.setToolTipText(HoverHelpMessages.PageProp_RemoveActivity);
                hiddenCheckBox.setToolTipText(HoverHelpMessages.PageProp_HidePage);
            }
        }

        _logger.exiting(CLAZZ, "createControl", composite);
        return composite;
    }

    /**
     * Create the Label, Text, Checkbox UI.
     * 
     * @param composite
     *            the composite which contains the UI elements
     */
    private void createUI(Composite composite) {
        // Lays out a three-column grid row by row: a label, an input, and a button or an empty
        // Label placeholder in the third column, so every row stays aligned. Initial values for
        // alias, icon and activities are filled in later by updateSelections.
        _logger.entering(CLAZZ, "createUI", composite);

        // the general gridData used by some of the ui elements
        GridData generalData = new GridData();
        generalData.grabExcessHorizontalSpace = true;
        generalData.horizontalAlignment = SWT.FILL;
        generalData.widthHint = 400;

        GridLayout gl = new GridLayout();
        gl.marginWidth = 10;
        gl.marginHeight = 10;
        gl.numColumns = 3;
        composite.setLayout(gl);

        // page title text area.
        _titleLabel = new Label(composite, SWT.NONE);
        if (_isAppProps) {
            _titleLabel.setText(Messages.ApplicationPropertiesDialog_TitleLabel);
        } else {
            _titleLabel.setText(Messages.PagePropertiesDlg_TitleLabelText);
        }
        titleText = new Text(composite, SWT.BORDER);
        // Shows the title for the current language. The modify listener is attached only
        // afterwards, so this initial text does not trigger checkInput.
        titleText.setText(NLUtil.getCurrentLanguageValue(_title));
        titleText.setLayoutData(generalData);
        titleText.addModifyListener(_titleTextModifyListener);
        titleText.setTextLimit(AAFConstants.MAX_NAME_LENGTH);

        // Templates get no translate button; an empty Label fills the third column instead.
        if (!_isTemplate) {
            // page title text button.
            titleButton = new Button(composite, SWT.NONE);
            titleButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
            titleButton.setText(Messages.PropertiesDialog_TranslateTitle);
            titleButton.addSelectionListener(_titleButtonListener);
        } else {
            new Label(composite, SWT.NONE);
        }
        // page description text area
        GridData descData = new GridData();
        descData.verticalAlignment = GridData.BEGINNING;
        _descLabel = new Label(composite, SWT.NONE);
        _descLabel.setLayoutData(descData);

        if (_isAppProps) {
            _descLabel.setText(Messages.ApplicationPropertiesDialog_DescriptionLabel);
        } else {
            _descLabel.setText(Messages.PagePropertiesDlg_DescriptionLabel);
        }
        descText = new Text(composite, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
        GridData descData1 = new GridData(GridData.FILL_HORIZONTAL);
        descData1.heightHint = 35;
        descData1.widthHint = 400;
        descData1.grabExcessHorizontalSpace = true;
        descText.setLayoutData(descData1);
        descText.addModifyListener(_descTextModifyListener);
        descText.setTextLimit(AAFConstants.MAX_DESC_LENGTH);

        // Set only when a value exists for the current language. The modify listener is already
        // attached here, so this also writes the trimmed text back into _desc.
        if (NLUtil.getCurrentLanguageValue(_desc) != null) {
            descText.setText(NLUtil.getCurrentLanguageValue(_desc));
        }
        if (!_isTemplate) {
            // page description text button
            descButton = new Button(composite, SWT.NONE);
            descButton.setText(Messages.PropertiesDialog_TranslateDescription);
            descButton.addSelectionListener(_descButtonListener);
            GridData descData2 = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
            descData2.verticalAlignment = GridData.BEGINNING;
            descButton.setLayoutData(descData2);
            // disable the button if the description is null
            if (descText.getText() == null || descText.getText().length() == 0) {
                descButton.setEnabled(false);
            }
        } else {
            new Label(composite, SWT.NONE);
        }
        GridData aliasData = new GridData();
        aliasData = new GridData();
        aliasData.grabExcessHorizontalSpace = true;
        aliasData.horizontalAlignment = SWT.FILL;
        aliasData.widthHint = 400;

        Label aliasLabel = new Label(composite, SWT.NONE);
        aliasLabel.setText(Messages.PagePropertiesDlg_AliasLabelText);
        aliasText = new Text(composite, SWT.BORDER);
        aliasText.setText(_alias);
        aliasText.setLayoutData(aliasData);
        // The listener is attached after the initial setText, so it cannot run before
        // updateSelections has found the alias preference.
        aliasText.addModifyListener(_aliasTextModifyListener);
        aliasText.setTextLimit(255);

        new Label(composite, SWT.NONE);

        GridData iconData = new GridData();
        iconData = new GridData();

        iconData.grabExcessHorizontalSpace = true;
        iconData.horizontalAlignment = SWT.FILL;
        iconData.widthHint = 400;
        Label iconLabel = new Label(composite, SWT.NONE);
        if (_isAppProps) {
            iconLabel.setText(Messages.PagePropertiesDlg_ApplicationIconLabel);
        } else {
            iconLabel.setText(Messages.PagePropertiesDlg_PageIconLabel);
        }

        // With a non-local server the icon is chosen only through the dialog, so the field is
        // read-only. With a local server the field is editable and has no button, and deActivating
        // copies its text into the icon preference.
        if (!_isLocal) {
            iconText = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
            iconText.setLayoutData(iconData);

            // Get the icon selection button
            iconButton = new Button(composite, SWT.NONE);
            iconButton.setText(Messages.PagePropertiesDlg_SelectButton);
            iconButton.addSelectionListener(_iconSelListener);
            iconButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        } else {
            iconText = new Text(composite, SWT.BORDER);
            iconText.setLayoutData(iconData);

             new Label(composite, SWT.NONE);
        }
        // activitie table info
        GridData data4 = new GridData();
        data4.verticalAlignment = GridData.BEGINNING;
        data4.verticalSpan = 3;
        activitiesLabel = new Label(composite, SWT.NONE);
        activitiesLabel.setText(Messages.PagePropertiesDlg_ActivitiesLabel);
        activitiesLabel.setLayoutData(data4);
        GridData d = new GridData();
        d = new GridData();
        d.grabExcessHorizontalSpace = true;
        d.horizontalAlignment = SWT.FILL;
        d.verticalAlignment = SWT.FILL;
        d.verticalSpan = 3;
        d.heightHint = 50;
        d.widthHint = 400;
        _activitiesTable = new Table(composite, SWT.BORDER);
        _activitiesTable.setLayoutData(d);
        _tableColumn = new TableColumn(_activitiesTable, SWT.NONE);
        _activitiesTable.addSelectionListener(_activitiesTableListener);
        addButton = new Button(composite, SWT.NONE);
        addButton.setText(Messages.PagePropertiesDlg_AddButton);
        addButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        addButton.addSelectionListener(_browseButtonSelListener);
        removeButton = new Button(composite, SWT.NONE);
        removeButton.setText(Messages.PagePropertiesDlg_RemoveButton);
        removeButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
        removeButton.addSelectionListener(_removeButtonSelListener);
        // Remove stays disabled until a table row is selected.
        removeButton.setEnabled(false);

        new Label(composite, SWT.NONE);

        // Template mode adds a category row. The combo starts empty and is filled on the UI thread
        // once GetCategoriesJob finishes.
        if (_isTemplate) {
            _categoryLabel = new Label(composite, SWT.NONE);
            _categoryLabel.setText(Messages.ApplicationPropertiesDialog_CategoryLabel);

            // create combo
            _categoryCombo = new Combo(composite, SWT.READ_ONLY | SWT.DROP_DOWN);
            _categoryCombo.setEnabled(true);

            // start the job that fills the combo
            GetCategoriesJob job = new GetCategoriesJob();
            // A system job is kept out of the user-visible progress views.
            job.setSystem(true);
            job.schedule();

            // Shows up to 15 entries in the drop-down before it scrolls.
            _categoryCombo.setVisibleItemCount(15);

            GridData gdCombo = new GridData();

            new Label(composite, SWT.NONE);

            gdCombo.grabExcessHorizontalSpace = true;
            gdCombo.horizontalAlignment = SWT.FILL;
            _categoryCombo.setLayoutData(gdCombo);
        }

        // create the checkbox area
        createCheckBoxGroup(composite);
        _logger.exiting(CLAZZ, "createUI");
    }

    /**
     * Create the area to display checkboxes
     * 
     * @param parent
     *            the composite which contains the check boxes
     */
    private void createCheckBoxGroup(Composite parent) {
        // The hidden checkbox exists only in page mode and spans all three columns.
        _logger.entering(CLAZZ, "createCheckBoxGroup", parent);
        if (!_isAppProps) {

            GridData data7 = new GridData();
            data7.horizontalAlignment = GridData.FILL;
            data7.horizontalSpan = 3;
            hiddenCheckBox = new Button(parent, SWT.CHECK);
            hiddenCheckBox.setText(Messages.PagePropertiesDlg_HiddenCheck);
            hiddenCheckBox.addSelectionListener(_hiddenCheckboxChangedListener);
            hiddenCheckBox.setLayoutData(data7);
        }
        _logger.exiting(CLAZZ, "createCheckBoxGroup");
    }

    /**
     * Creates the page title button's listener.
     */
    private SelectionListener _titleButtonListener = new SelectionAdapter() {
        // Opens the multi-language dialog, seeded with the typed title and the _title map and
        // checking for ';', with the context constant choosing application or page wording.
        // Setting the text afterwards fires the title modify listener, which stores a valid value
        // in _title. A null result clears the field.
        public void widgetSelected(SelectionEvent event) {
            _logger.entering(CLAZZ, "_titleButtonListener.widgetSelected", event);
            String titleTxt = titleText.getText();
            char[] charsToCheck = { ';' };
            int ctxt = 0;
            if (_isAppProps) {
                ctxt = NLUtil.TRANSLATE_APPTITLE;
            } else {
                ctxt = NLUtil.TRANSLATE_PAGETITLE;
            }

            String c = NLUtil
                    .doNLStringDialog(Display.getCurrent().getActiveShell(),
                            Messages.PagePropertiesDlg_NLS_DefaultTitle, Messages.PagePropertiesDlg_EnterTitlePrompt,
                            titleTxt, _title, charsToCheck, AAFConstants.MAX_NAME_LENGTH, ctxt, _isPortal);
            if (c != null) {

                titleText.setText(c);
            } else {
                titleText.setText("");
            }
            _logger.exiting(CLAZZ, "_titleButtonListener.widgetSelected");
        }
    };

    /**
     * Creates the page description button's listener.
     */
    private SelectionListener _descButtonListener = new SelectionAdapter() {
        // Works like the title dialog but checks no characters and uses the description length
        // limit. The returned text reaches _desc through the description modify listener.
        public void widgetSelected(SelectionEvent event) {
            _logger.entering(CLAZZ, "_descButtonListener.widgetSelected", event);

            String descTxt = descText.getText();
            char[] charsToCheck = {};
            int ctxt = 0;
            if (_isAppProps) {
                ctxt = NLUtil.TRANSLATE_APP_DESCR;
            } else {
                ctxt = NLUtil.TRANSLATE_PAGE_DESCR;
            }

            String c = NLUtil.doNLStringDialog(Display.getCurrent().getActiveShell(),
                    Messages.PagePropertiesDlg_NLS_DefaultDesc, Messages.PagePropertiesDlg_EnterDescPrompt, descTxt,
                    _desc, charsToCheck, AAFConstants.MAX_DESC_LENGTH, ctxt, _isPortal);
            if (c != null) {
                descText.setText(c);
            } else {
                descText.setText("");
            }
            _logger.exiting(CLAZZ, "_descButtonListener.widgetSelected");
        }
    };

    /**
     * Listens for activity table selection.
     */
    private SelectionListener _activitiesTableListener = new SelectionAdapter() {
        // Keeps the remove button in step with whether any row is selected.
        public void widgetSelected(SelectionEvent event) {
            _logger.entering(CLAZZ, "_activitiesTableListener.widgetSelected", event);
            // enable button if we have some selected

            if (_activitiesTable.getSelectionIndex() != -1) {
                removeButton.setEnabled(true);
            } else {
                removeButton.setEnabled(false);
            }
            _logger.exiting(CLAZZ, "_activitiesTableListener.widgetSelected");

        }

    };

    /**
     * Listens for the remove button selected from the property dialog.
     */
    private SelectionListener _removeButtonSelListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent event) {
            _logger.entering(CLAZZ, "_removeButtonSelListener.widgetSelected", event);
            // After the row at pos is removed, selecting pos highlights the row that moved into
            // its place, so repeated clicks remove consecutive rows. If the removed row was the
            // last one, the index is out of range, nothing is selected, and the button is disabled
            // below.
            int pos = _activitiesTable.getSelectionIndex();
            if (pos != -1) {
                _activitiesTable.remove(pos);
                _activitiesTable.setSelection(pos);
            }
            if (_activitiesTable.getSelectionIndex() == -1) {
                removeButton.setEnabled(false);
            }

            // update properties

            // reset property to empty string
            _activitiesValue = new String();
            int itemCount = _activitiesTable.getItemCount();

            for (int j = 0; j < itemCount; j++) {
                _activitiesValue += _activitiesTable.getItem(j).getText();
                if ((j + 1) < itemCount) {
                    _activitiesValue += ";";
                }
            }

            _activityPref.changeValue(_activitiesValue);
            _logger.exiting(CLAZZ, "_removeButtonSelListener.widgetSelected");
        }
    };

    /**
     * Listens for the add button selected from the property dialog.
     */
    private SelectionListener _browseButtonSelListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent event) {
            _logger.entering(CLAZZ, "_browseButtonSelListener.widgetSelected", event);
            // create the dialog to add activities
            PagePropertiesActivitiesDialog dialog = new PagePropertiesActivitiesDialog(Display.getCurrent()
                    .getActiveShell(), findActivities());

            if (dialog.open() == Dialog.OK) {
                List list = dialog.getActivities();

                // A separator is added only when something is being added and the value already
                // has entries. An existing "a" plus chosen b and c gives "a;b;c"; an empty value
                // plus b gives "b".
                if (list != null && list.size() > 0 && _activitiesValue.length() > 0) {
                    _activitiesValue += ";";
                }

                // add it to the table
                for (int i = 0; i < list.size(); i++) {
                    // Each chosen id becomes a new row, in the order the dialog returned them.
                    TableItem ti = new TableItem(_activitiesTable, SWT.NONE);
                    String activityId = (String) list.get(i);
                    ti.setText(0, activityId);
                    _activitiesValue += activityId;

                    if ((i + 1) < list.size()) {
                        _activitiesValue += ";";
                    }
                }
                // Setting a large width and then packing sizes the single column to fit its
                // content.
                _tableColumn.setWidth(10000);
                _tableColumn.pack();

                _activityPref.changeValue(_activitiesValue);
                _logger.exiting(CLAZZ, "_browseButtonSelListener.widgetSelected");
            }
        }
    };

    /**
     * Listens for iconSelection from the property dialog.
     */
    private SelectionListener _iconSelListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent event) {
            _logger.entering(CLAZZ, "_iconSelListener.widgetSelected", event);
            PagePropertiesIconDialog dialog = new PagePropertiesIconDialog(Display.getCurrent().getActiveShell(),
                    _isAppProps, iconText.getText());
            dialog.open();
            // The comparison with the None label ignores case. Any other non-null choice undeletes
            // the icon preference before writing it; no choice stores an empty value.
            if (s_selectedIcon != null && !s_selectedIcon.equalsIgnoreCase(Messages.PagePropertiesIconDialog_None)) {

                _iconPref.undeletePref();
                iconText.setText(s_selectedIcon);
                _iconPref.changeValue(s_selectedIcon);

            } else {
                iconText.setText("");
                _iconPref.changeValue("");
            }
            _logger.exiting(CLAZZ, "_iconSelListener.widgetSelected");
        }
    };

    /**
     * Listens for checkbox selected changes from the property dialog.
     */
    private SelectionListener _hiddenCheckboxChangedListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent event) {
            _logger.entering(CLAZZ, "_hiddenCheckboxChangedListener.widgetSelected", event);
            // Checking the box hides this page, so one fewer element is unhidden; unchecking
            // reverses that. The preference stores "true" or "false".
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
            // Update the pref that is disabled if necessary
            _hiddenPref.changeValue(_hidden ? "true" : "false");

            _logger.exiting(CLAZZ, "_hiddenCheckboxChangedListener.widgetSelected");
        }
    };

    /**
     * Listens for title text modification from the property dialog.
     */
    private ModifyListener _titleTextModifyListener = new ModifyListener() {
        public void modifyText(ModifyEvent e) {
            _logger.entering(CLAZZ, "_titleTextModifyListener.modifyEvent", e);
            // After trimming, an empty title disables the translate button and skips checkInput,
            // so _title keeps its last stored value instead of becoming empty.
            String t = titleText.getText().trim();
            // disable button if title is not valid.
            if (t == null || t.length() == 0) {
                if (_isAppProps) {

                }
                if (titleButton != null && !_isTemplate)
                    titleButton.setEnabled(false);
            } else {
                if (titleButton != null && !_isTemplate)
                    titleButton.setEnabled(true);

                // check input
                checkInput();

            }
            _logger.exiting(CLAZZ, "_titleTextModifyListener.modifyEvent");
        }
    };

    /**
     * Listens for desc text modification from the property dialog.
     */
    private ModifyListener _descTextModifyListener = new ModifyListener() {
        public void modifyText(ModifyEvent e) {
            _logger.entering(CLAZZ, "_descTextModifyListener.modifyText", e);
            // Every edit, including one that empties the field, replaces the current language
            // entry in _desc with the trimmed text.
            String s = descText.getText().trim();
            _desc.put(NLUtil.getCurrentLangCode(), s);
            if (descButton != null && !_isTemplate) {
                if (s == null || s.length() == 0) {
                    descButton.setEnabled(false);
                } else
                    descButton.setEnabled(true);
            }
            _logger.exiting(CLAZZ, "_descTextModifyListener.modifyText");

        }
    };

    /**
     * Listens for alias text modification from the property dialog.
     */
    private ModifyListener _aliasTextModifyListener = new ModifyListener() {
        public void modifyText(ModifyEvent e) {
            _logger.entering(CLAZZ, "_aliasTextModifyListener.modifyText");
            // Each edit undeletes the alias preference before writing the trimmed text, so
            // clearing the field leaves a live preference with an empty value.
            _alias = aliasText.getText().trim();
            // set property here
            _aliasPref.undeletePref();
            _aliasPref.changeValue(_alias);
            _logger.exiting(CLAZZ, "_aliasTextModifyListener.modifyText");
        }
    };

    /**
     * Does error check for title editing
     */
    private void checkInput() {
        _logger.entering(CLAZZ, "checkInput");
        // A title is stored for the current language only if TopologyUtil.validateTextInput
        // accepts it with ';' as the character to check. Otherwise the map is unchanged while the
        // text field still shows the typed title.
        char[] charsToCheck = { ';' };
        String s = titleText.getText();

        if (TopologyUtil.validateTextInput(s, charsToCheck)) {
            _title.put(NLUtil.getCurrentLangCode(), s);
        }
        _logger.exiting(CLAZZ, "checkInput");
    }

    /**
     * Enable or disable the checkBoxes depending out the state of the number of hidden elements.
     */
    private void enableDisableCheckboxes() {
        _logger.entering(CLAZZ, "enableDisableCheckboxes");
        // Runs in page mode only, since hiddenCheckBox is not created otherwise. The checkbox ends
        // up disabled when the page cannot be hidden and is not hidden now; a page that is
        // currently hidden gets an enabled checkbox, so it can be unhidden.
        if (!_isAppProps) {
            if (_numberOfUnhiddenElements <= 1) {
                hiddenCheckBox.setEnabled(false);
            }
            if ((!_canHidePage) && (!_hidden)) {
                hiddenCheckBox.setEnabled(false);
            } else {
                hiddenCheckBox.setEnabled(true);
            }
        }
        _logger.exiting(CLAZZ, "enableDisableCheckboxes");
    }

    /**
     * Give the ui and checkBox initial selections.
     */
    private void updateSelections() {
        _logger.entering(CLAZZ, "updateSelections");
        // Each preference follows find-or-add: look it up, add it with the field's current value
        // if it is missing, then read it back into the field.
        _iconPref = _propMgr.findPreference(PREF_ICON);
        if (_iconPref == null) {
            _iconPref = _propMgr.addPref(PREF_ICON, String.valueOf(_iconValue));
        }
        // A deleted preference is shown as empty rather than its stored value; alias and static
        // perspective are handled the same way below.
        if (_iconPref.isDeleted()) {
            _iconValue = "";
        } else {
            _iconValue = _iconPref.getValue();
        }
        iconText.setText(_iconValue);
        _activityPref = _propMgr.findPreference(PREF_ACTIVITIES);
        if (_activityPref == null) {
            _activityPref = _propMgr.addPref(PREF_ACTIVITIES, String.valueOf(_activitiesValue));
        }

        _activitiesValue = _activityPref.getValue();

        _aliasPref = _propMgr.findPreference(PREF_ALIAS);
        if (_aliasPref == null) {
            _aliasPref = _propMgr.addPref(PREF_ALIAS, String.valueOf(_alias));
        }
        if (_aliasPref.isDeleted()) {
            _alias = "";
        } else {
            _alias = _aliasPref.getValue();
        }

        // Setting the text can fire the alias modify listener, which writes the value back and
        // undeletes the preference, so _aliasPref must be assigned before this line.
        aliasText.setText(_alias);

        _startPref = _propMgr.findPreference(PREF_AUTOSTART);

        if (_startPref == null) {
            _startPref = _propMgr.addPref(PREF_AUTOSTART, String.valueOf(_autoStart));
        }
        // Boolean preferences read as true unless the stored value is "false" in any case. "FALSE"
        // reads false, while "" or "yes" read true; launcher, hidden and clone pages follow the
        // same rule.
        if ((_startPref.getValue().equalsIgnoreCase("false"))) {
            _autoStart = false;
        } else {
            _autoStart = true;
        }

        _launcherPref = _propMgr.findPreference(PREF_LAUNCHERADD);

        if (_launcherPref == null) {
            _launcherPref = _propMgr.addPref(PREF_LAUNCHERADD, String.valueOf(_launcher));

        }

        if ((_launcherPref.getValue().equalsIgnoreCase("false"))) {
            _launcher = false;
        } else {
            _launcher = true;
        }

        _hiddenPref = _propMgr.findPreference(PREF_HIDDEN);

        if (_hiddenPref == null) {
            _hiddenPref = _propMgr.addPref(PREF_HIDDEN, String.valueOf(_hidden));
        }
        if ((_hiddenPref.getValue().equalsIgnoreCase("false"))) {
            _hidden = false;
        } else {
            _hidden = true;
        }
        // Page-only preferences and the hidden checkbox, which exists only in page mode.
        if (!_isAppProps) {

            hiddenCheckBox.setSelection(_hidden);

            _staticPerspPref = _propMgr.findPreference(PREF_STATICPERSP);

            if (_staticPerspPref == null) {
                _staticPerspPref = _propMgr.addPref(PREF_STATICPERSP, String.valueOf(_staticPerspValue));
            }
            if (_staticPerspPref.isDeleted()) {
                _staticPerspValue = "";
            } else {
                _staticPerspValue = _staticPerspPref.getValue();
            }

            _clonePref = _propMgr.findPreference(PREF_CLONEPAGES);

            if (_clonePref == null) {
                _clonePref = _propMgr.addPref(PREF_CLONEPAGES, String.valueOf(_clonePages));
            }
            if (_clonePref.getValue().equalsIgnoreCase("false")) {
                _clonePages = false;
            } else {
                _clonePages = true;
            }
        }

        // The table is cleared before it is rebuilt, so repeated activating calls do not duplicate
        // rows. StringTokenizer skips empty tokens, so "a;;b" yields two rows.
        _activitiesTable.removeAll();
        TableItem ti = null;

        if (_activitiesValue != null) {
            StringTokenizer st = new StringTokenizer(_activitiesValue, ";");

            while (st.hasMoreTokens()) {
                ti = new TableItem(_activitiesTable, SWT.NONE);
                ti.setText(0, st.nextToken());
            }
            _tableColumn.setWidth(10000);
            _tableColumn.pack();

        }

        // _hidden may have changed above, so the checkbox state is evaluated again.
        enableDisableCheckboxes();
        _logger.exiting(CLAZZ, "updateSelections");
    }

    /**
     * finds all activities registered to the workbench that are not currently in the pages activity list
     * 
     * @return Map a map of activity ids and their respective descriptions
     */
    private Map findActivities() {
        // Builds the choices for the add dialog: the id and description of each activity element
        // contributed to the activities extension point, minus those already in _activitiesValue.
        _logger.entering(CLAZZ, "findActivities");
        Map map = new HashMap();
        // create list of the currently selected activities.
        List list = new ArrayList();
        // An empty value splits into a single empty string, which matches only an activity whose
        // id is itself empty.
        String[] activitiesIds = _activitiesValue.split(";");
        for (int i = 0; i < activitiesIds.length; i++) {
            list.add(activitiesIds[i]);
        }

        IConfigurationElement[] elements;
        IExtension[] extensions;
        IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint(ACTIVITY_EXTENSION);
        if (extensionPoint != null) {
            extensions = extensionPoint.getExtensions();
            for (int j = 0; j < extensions.length; j++) {
                elements = extensions[j].getConfigurationElements();
                for (int i = 0; i < elements.length; i++) {
                    // Element names are matched without regard to case. A missing description
                    // becomes "", and because the map is keyed by id, a repeated id keeps the last
                    // description found.
                    if (elements[i].getName().equalsIgnoreCase(ATTR_ACT)) {
                        String id = elements[i].getAttribute(ATTR_ID);
                        String description = elements[i].getAttribute(ATTR_DESCR);
                        if (description == null) {
                            description = "";
                        }
                        // only display activities that are not currently selected.
                        if (!list.contains(id))
                            map.put(id, description);
                    }
                }
            }
        }
        _logger.exiting(CLAZZ, "findActivities", map);
        return map;

    }

    /**
     * Given the categories from the edit mode controller, translate them into the lists for the properties
     * 
     * @param catList
     *            list of categories
     * @param list
     *            new list of categories
     * @param titleList
     *            list of category titles
     */
    private void getCategoryMap(List catList, List list, List titleList) {
        // Flattens the category tree depth first, each category before its subcategories,
        // appending to list and titleList together so their indexes line up. A tree A(A1, A2), B
        // gives [A, A1, A2, B].
        _logger.entering(CLAZZ, "getCategoryMap", new Object[] { catList, list, titleList });
        Category c;
        List listCatList;
        for (int i = 0; i < catList.size(); i++) {
            c = (Category) catList.get(i);
            list.add(c);
            titleList.add(NLUtil.getCurrentLanguageValue(c.getTitles()));
            listCatList = c.getCategories();
            if (listCatList != null && listCatList.size() > 0) {
                // get sub cats
                getCategoryMap(listCatList, list, titleList);
            }
        }
        _logger.exiting(CLAZZ, "getCategoryMap");
    }

    /**
     * Get the index of the category
     * 
     * @param list
     *            list of categories
     * @param cat
     *            name of the category
     * @return the index of the category
     */
    private int getIndex(List list, String cat) {
        // Returns the index of the first category whose name equals cat, or -1 if none does; cat
        // must not be null.
        _logger.entering(CLAZZ, "getIndex", new Object[] { list, cat });
        int result = -1;
        for (int i = 0; i < list.size(); i++) {
            if (cat.equals(((Category) list.get(i)).getName())) {
                result = i;
                break;
            }
        }
        _logger.exiting(CLAZZ, "getIndex", new Integer(result));
        return result;
    }

    /**
     * Get the alias corresponding to the title
     * 
     * @param title
     *            title of the category
     * @return the category's alias
     */
    private String getAlias(String title) {
        // Reverses the combo mapping: it finds the first title equal to the given one and returns
        // the name of the category at that index, or "" if none matches. With duplicate titles,
        // the earliest in depth-first order wins.
        _logger.entering(CLAZZ, "getAlias", title);
        String result = "";
        for (int i = 0; i < _categoryTitles.length; i++) {
            if (title.equals(_categoryTitles[i])) {
                result = ((Category) _categories.get(i)).getName();
                break;
            }
        }
        _logger.exiting(CLAZZ, "getAlias", result);
        return result;
    }

    /**
     * Loads categories off the UI thread, then hands the combo update to the display thread, since
     * SWT widgets may only be touched there.
     */
    private class GetCategoriesJob extends Job {

        /**
         * Constructs a job that returns a list of all available Categories
         */
        public GetCategoriesJob() {
            super(Messages.Job_GetCategories);

            _logger.entering(CLAZZ, "GetCategoriesJob.GetCategoriesJob");

            _logger.exiting(CLAZZ, "GetCategoriesJob.GetCategoriesJob");
        }

        /**
         * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
         */
        protected IStatus run(IProgressMonitor monitor) {
            _logger.entering(CLAZZ, "GetCategoriesJob.run", monitor);
            // Each run builds fresh lists that replace the previous ones; _categoryTitles comes
            // from the same traversal, so its indexes match _categories.
            List list = AAFPlugin.getEditModeController().getCategories();
            _categories = new ArrayList();
            List list01 = new ArrayList();

            getCategoryMap(list, _categories, list01);
            _categoryTitles = (String[]) list01.toArray(new String[0]);
            Runnable rp = new Runnable() {

                public void run() {
                    _logger.entering(CLAZZ, "GetCategoriesJob.rp.run");

                    // Runs on the UI thread. It selects the entry whose category name matches the
                    // application's current category and leaves no selection when there is no
                    // match.
                    _categoryCombo.setItems(_categoryTitles);
                    if (_categoryTitles.length > 0) {
                        String cat = _properties.getCategory();
                        int index = getIndex(_categories, cat);
                        if (index != -1) {
                            // list contains the category, select it
                            _categoryCombo.select(index);
                        }
                    }
                    _logger.exiting(CLAZZ, "GetCategoriesJob.rp.run");
                }
            };
            // asyncExec returns at once, so the job reports OK before the combo is filled.
            PlatformUI.getWorkbench().getDisplay().asyncExec(rp);
            _logger.exiting(CLAZZ, "GetCategoriesJob.run", Status.OK_STATUS);
            // and quit!
            return Status.OK_STATUS;
        }

    }

    /**
     * In template mode the chosen combo title is turned back into a category name; if the job has
     * not yet built the titles, the raw combo text is passed instead. In other modes the category
     * stays null. The icon text is written to its preference here because in local mode the icon
     * field is editable and has no listener.
     */
    public boolean deActivating() {
        _logger.entering(CLAZZ, "deActivating");
        String cat = null;
        if (_isTemplate) {
            if (_categoryCombo != null) {
                cat = _categoryCombo.getText();
                if (cat != null && _categoryTitles != null) {
                    cat = getAlias(cat);
                }
            } // if

        }
        _iconPref.changeValue(iconText.getText());

        _ppItem.setAll(_pm, this._pageId, this._title, this._desc, this._properties, this._propMgr, this._isTemplate,
                titleText.getText(), cat, this._isAppProps);
        return true;
    }

    public void dispose() {
        _logger.entering(CLAZZ, "dispose");
        _logger.exiting(CLAZZ, "dispose");
    }

    /**
     * createImage makes a new Image on every call.
     */
    public Image getImage() {
        _logger.entering(CLAZZ, "getImage");
        Image img = AAFPlugin.getImageDescriptor("/resources/tb_16_page_setup_n.png").createImage();
        _logger.exiting(CLAZZ, "getImage", img);
        return img;
    }

    /**
     * Templates also get the application settings title, since _isAppProps is true for them.
     */
    public String getTitle() {
        _logger.entering(CLAZZ, "getTitle");
        if (_isAppProps) {
            _logger.exiting(CLAZZ, "getTitle", Messages.TabbedDialogTitle_AppSettings);
            return Messages.TabbedDialogTitle_AppSettings;
        }

        _logger.exiting(CLAZZ, "getTitle", Messages.TabbedDialogTitle_PageSettings);
        return Messages.TabbedDialogTitle_PageSettings;
    }

    /**
     * The cast requires a ComponentPreferenceManager. This must be called before createControl or
     * activating, which both use the manager.
     */
    public void setPropertyManager(IPropertyManager manager) {
        _logger.entering(CLAZZ, "setPropertyManager", manager);
        _propMgr = (ComponentPreferenceManager) manager;
        _logger.exiting(CLAZZ, "setPropertyManager");
    }

    /**
     * This is a description that describes what this tab is doing.
     * 
     * @return String describing this tab
     */
    public String getDescription() {
        // Template is tested first because templates also have _isAppProps set; testing in the
        // other order would give them the application text.
        if (_isTemplate)
            return Messages.TabbedDialog_PagePropertiesTabTemplate;
        if (_isAppProps) {
            return Messages.TabbedDialog_PagePropertiesTabApp;
        }
        return Messages.TabbedDialog_PagePropertiesTabPage;
    }

}
