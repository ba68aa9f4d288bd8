package com.ibm.rcp.aaf.properties.impl.component;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.core.AAFConstants;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.provider.ProviderUtil;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.aaf.util.nl.NLUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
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
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The <code>DefaultComponentSettingsComposite</code> is a composite that allows the user to enter
 * the title and description info for the selected component.
 * 
 */
public class DefaultComponentSettingsComposite extends Composite { 

	/**
	 * The logger is named after the package, so this class shares log settings with its package.
	 */
	private Logger _logger = Logger.getLogger(DefaultComponentSettingsComposite.class.getPackage().getName());
	private static final String CLAZZ = DefaultComponentSettingsComposite.class.getName();
	
	// parent is the composite that hosts the creation of this composite
	private Composite parent;
	
	// holds title translations
	private Map _titles = null;
	
	// holds desc translations
	private Map _descriptions = null;
	
	// holds origional title translations
	private Map _origionalTitles = null;

	// holds origional desc translations
	private Map _origionalDescs = null;

	// holds currently selected category string
	private String _currentCategory;

	private Text _titleText; // the title text

	private Text _descriptionText; // the description text

	private Button _titleNlsButton; // the button to translate the title text

	private Button _descNlsButton; // the button to translate the description text

	private Button _createCategoryButton; // the button to create a new category

	private Combo _categoryCombo; // the combo box to choose from

	private boolean _dialogCreated;

	private ComponentData _componentData;

	private String _hiddenProperties;

	private String _hiddenActions;

	private boolean _isInNavigator;

	/**
	 * Create a composite that provides the user with the means of editing the default component
	 * information.
	 */
	public DefaultComponentSettingsComposite(Composite parent, int style, ComponentData data, boolean inNavigator) {
		super(parent, style);
		this.parent = parent;
		this._isInNavigator = inNavigator;
		this._componentData = data;
		this._origionalTitles = _componentData.getNames();
		this._origionalDescs = _componentData.getDescriptions();
		// Edits go into these HashMap copies. The component data only receives them in deactivate,
		// and the origional maps keep the values read at construction.
		this._titles = new HashMap(_origionalTitles);
		this._descriptions = new HashMap(_origionalDescs);
		// Must run after the maps are set, because createUI reads _titles and _descriptions to
		// fill the text boxes.
		createUI();
	}

	/**
	 * Creates contents of composite
	 */
	private void createUI() {
		_logger.entering(CLAZZ, "createControl", parent);
		
		// set the layout for the control
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 10;
		gridLayout.marginHeight = 10;
		gridLayout.numColumns = 3;
		setLayout(gridLayout);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		setLayoutData(data);
		
		Label label = new Label(this, SWT.NONE);
		label.setText(Messages.EditComponentDialog_Title);

		_titleText = new Text(this, SWT.BORDER);
		_titleText.setEnabled(true);
		_titleText.addModifyListener(_textModifyListener);
		// The 255 limit matches the maximum length passed to the title translation dialog.
		_titleText.setTextLimit(AAFConstants.MAX_NAME_LENGTH); // limit this value to 255 characters
		_titleText.setText(NLUtil.getCurrentLanguageValue(_titles));
		
		// set the layout data for the component
		GridData layoutData = new GridData();
		layoutData.grabExcessHorizontalSpace = true;
		layoutData.horizontalAlignment = GridData.FILL;
		layoutData.widthHint = 350;
		_titleText.setLayoutData(layoutData);

		_titleNlsButton = new Button(this, SWT.PUSH);
		// The initial state only checks for empty text. From the first edit on, somethingChanged
		// also applies the invalid-character test.
		if (_titleText.getText() == null || _titleText.getText().length() == 0) {
			_titleNlsButton.setEnabled(false);
			
		}
		_titleNlsButton.setText(Messages.EditComponentDialog_TitleTranslate);
		_titleNlsButton.addSelectionListener(_titleNlsSelListener);
		
		// set the layout data for the component
		layoutData = new GridData();
		layoutData.horizontalAlignment = GridData.FILL;
		_titleNlsButton.setLayoutData(layoutData);

		// create the description text label, text box and translate
		// button
		Label descriptionLabel = new Label(this, SWT.NONE);
		descriptionLabel.setText(Messages.EditComponentDialog_Description);
		
		// set the layout data for the component
		layoutData = new GridData();
		layoutData.verticalAlignment = GridData.BEGINNING;
		descriptionLabel.setLayoutData(layoutData);
		

		_descriptionText = new Text(this, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.WRAP);
		_descriptionText.addModifyListener(_textModifyListener);
		// The 1023 limit matches the maximum length passed to the description translation dialog.
		_descriptionText.setTextLimit(AAFConstants.MAX_DESC_LENGTH); // limit to 1023 characters
		_descriptionText.setText(NLUtil.getCurrentLanguageValue(_descriptions));
		layoutData = new GridData();
		layoutData.heightHint = 50;
		layoutData.grabExcessHorizontalSpace = true;
		layoutData.verticalAlignment = GridData.FILL;
		layoutData.horizontalAlignment = GridData.FILL;
		_descriptionText.setLayoutData(layoutData);

		_descNlsButton = new Button(this, SWT.PUSH);
		if (_descriptionText.getText() == null || _descriptionText.getText().length() == 0) {
			_descNlsButton.setEnabled(false);
			
		}
		_descNlsButton.setText(Messages.EditComponentDialog_DescTranslate);
		_descNlsButton.addSelectionListener(_descNlsSelListener);
		
		// set the layout data for the component
		layoutData = new GridData();
		layoutData.verticalAlignment = GridData.BEGINNING;
		layoutData.horizontalAlignment = GridData.FILL;
		_descNlsButton.setLayoutData(layoutData);

		Label categoryLabel = null;

		// In the navigator the category controls are never created. _categoryCombo and
		// _createCategoryButton stay null, and getComponentCategory returns null.
		if (!_isInNavigator) {
			// create the category combo box, label and create category button
			categoryLabel = new Label(this, SWT.NONE);
			categoryLabel.setText(Messages.EditComponentDialog_Category);

			_categoryCombo = new Combo(this, SWT.READ_ONLY | SWT.DROP_DOWN);
			_categoryCombo.setVisibleItemCount(15);
			layoutData = new GridData();
			layoutData.grabExcessHorizontalSpace = true;
			layoutData.horizontalAlignment = GridData.FILL;
			_categoryCombo.setLayoutData(layoutData);

			// get all the category names and add them to the combo
			// box
			List categories = ProviderUtil.getCategories();
			String selectedCategory = ProviderUtil.getCurrentCategory();
			_categoryCombo.setItems((String[]) categories.toArray(new String[categories.size()]));

			// set the default category to be the one currently selected
			int selectedIndex = _categoryCombo.indexOf(selectedCategory);
			if (selectedIndex != -1) {
				_categoryCombo.select(selectedIndex);
			} else if (_categoryCombo.getItemCount() > 0) {
				_categoryCombo.select(0);
			}
			_currentCategory = _categoryCombo.getSelectionIndex() != -1 ? _categoryCombo.getItem(_categoryCombo.getSelectionIndex()) : null;
			_categoryCombo.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					widgetSelected(e);
				}

				public void widgetSelected(SelectionEvent e) {
					// Keeps _currentCategory equal to the combo selection, so getComponentCategory
					// needs no widget access.
					_currentCategory = _categoryCombo.getItem(_categoryCombo.getSelectionIndex());
				}
			});

			_createCategoryButton = new Button(this, SWT.NONE);
			_createCategoryButton.setText(Messages.EditComponentDialog_New);
			_createCategoryButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					createNewCategory();
				}
			});

			// disable the category and category button if the component
			// can't be deleted from the palette
			if (!AAFPlugin.getEditModeController().getComponentManager().paletteCanDeleteComponent(_componentData)) {
				_createCategoryButton.setEnabled(false);
				_categoryCombo.setEnabled(false);
			}

			// set the layout data for the component
			layoutData = new GridData();
			layoutData.horizontalAlignment = GridData.FILL;
			_createCategoryButton.setLayoutData(layoutData);

		}
		
		// set our dialog created flag to true so somethingChanged will work correctly when
		// the user checks for invalid text
		_dialogCreated = true;
		
		if (AAFPlugin.isHoverHelpEnabled()) {
			label.setToolTipText(HoverHelpMessages.EditNonNSF_ComponentName);
			_titleText.setToolTipText(HoverHelpMessages.EditNonNSF_ComponentName);
			_titleNlsButton.setToolTipText(HoverHelpMessages.EditNonNSF_TranslateTitle);
			
			descriptionLabel.setToolTipText(HoverHelpMessages.EditNonNSF_ComponentDescription);
			_descriptionText.setToolTipText(HoverHelpMessages.EditNonNSF_ComponentDescription);
			_descNlsButton.setToolTipText(HoverHelpMessages.EditNonNSF_TranslateDesc);
			
			// Null only in the navigator case, where the category label is also null.
			if (_categoryCombo != null) {
				categoryLabel.setToolTipText(HoverHelpMessages.EditNonNSF_Category);
				_categoryCombo.setToolTipText(HoverHelpMessages.EditNonNSF_Category);
			}
			
			if (_createCategoryButton != null) {
				_createCategoryButton.setToolTipText(HoverHelpMessages.EditNonNSF_NewCategory);
			}
		}
		
		_logger.exiting(CLAZZ, "createControl");
	}

	/**
	 * The title text button for translating
	 */
	private SelectionListener _titleNlsSelListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent event) {
			_logger.entering(CLAZZ, "_titleNlsSelListener.widgetSelected", event);

			String currentTitle = _titleText.getText();
						
			// Same set as in somethingChanged. The two lists must change together, or the button
			// state and the dialog will disagree.
			char[] invalidChars = { '*', '?', '<', '>', '%', '\'', '\"', '\\',
			'|', '/', '@', '[', ']', '.', ':'};

  
        	// A null result clears the title field, and the modify listener then disables the
        	// translate button.
        	final String res = NLUtil.doNLStringDialog(Display.getCurrent().getActiveShell(),
        			Messages.TranslateComponentDialog_Title,
        			Messages.AddPageDialog_EnterPageTitles,
        			currentTitle, _titles, invalidChars, AAFConstants.MAX_NAME_LENGTH, NLUtil.TRANSLATE_COMP_TITLE, false);

			// keep up with the titles entered
			if (res != null)
				_titleText.setText(res);
			else
				_titleText.setText("");

			_logger.exiting(CLAZZ, "_titleNlsSelListener.widgetSelected");
		}
	};
	
	/**
	 * The description text button for translating
	 */
	private SelectionListener _descNlsSelListener = new SelectionAdapter() {
		public void widgetSelected(SelectionEvent event) {
			_logger.entering(CLAZZ, "_descNlsSelListener.widgetSelected", event);

			String currentDescription = _descriptionText.getText();
						
			char[] invalidChars = { '*', '?', '<', '>', '%', '\'', '\"', '\\',
			'|', '/', '@', '[', ']', '.', ':'};
  
        	// A null result clears the description field, and the modify listener then disables
        	// its translate button.
        	final String res = NLUtil.doNLStringDialog(Display.getCurrent().getActiveShell(),
        			Messages.TranslateComponentDialog_Desc,
        			Messages.AddPageDialog_EnterPageDescriptions,
        			currentDescription,
        			_descriptions, invalidChars, AAFConstants.MAX_DESC_LENGTH, NLUtil.TRANSLATE_COMP_DESCR, false);

			// keep up with the descriptions entered
			if (res != null) 
				_descriptionText.setText(res);
			else
				_descriptionText.setText("");

			_logger.exiting(CLAZZ, "_descNlsSelListener.widgetSelected");
		}
	};
	
	/**
	 * Listens to modifications in the component title/desc text boxes enables/disables the NLS
	 * buttons when text is entered/removed
	 */
	private ModifyListener _textModifyListener = new ModifyListener() {
		public void modifyText(ModifyEvent event) {
			_logger.entering(CLAZZ, "_textModifyListener.modifyText");

			// this controls the translate buttons.
			// enable/disable depending on whether or not there is text in the title box
			somethingChanged();
			
			_logger.exiting(CLAZZ, "_textModifyListener.modifyText");
		}
	};
	
	/**
	 * Enables or disables the title/desc NLS buttons
	 */
	private void somethingChanged() {
		_logger.entering(CLAZZ, "somethingChanged");
		// Listeners are attached before the initial setText calls, and the description text does
		// not exist yet while the title is being filled. This guard keeps those early modify
		// events from touching half-built controls; it must stay false until every control is
		// created.
		if (!_dialogCreated) {
			_logger.exiting(CLAZZ, "somethingChanged");
			return;
		}
		String comTitle = _titleText.getText();
		String comDescription = _descriptionText.getText();
		boolean title = false;
		boolean description = false;
		
		if (comTitle != null) {
			// A title made only of spaces counts as empty, so its translate button stays disabled.
			comTitle = comTitle.trim();
			char[] invalidChars = { '*', '?', '<', '>', '%', '\'', '\"', '\\',
	        		'|', '/', '@', '[', ']', '.', ':'};
			// The title button is enabled only when the trimmed text is non-empty and passes
			// validateTextInput with these characters.
			title = TopologyUtil.validateTextInput(comTitle, invalidChars);
			if (comTitle.length() == 0) title = false;
		}
		
		if (comDescription != null) {
			// The description is not trimmed and needs no character check, so any text, even
			// whitespace, enables its button.
			if (comDescription.length() > 0) description = true; 
		}
		
		// disable/enable the translate buttons depending on whether or not there is text
		_titleNlsButton.setEnabled(title);
		_descNlsButton.setEnabled(description);
		
		_logger.exiting(CLAZZ, "somethingChanged");
	}
	
	/**
	 * This method will allow the user to create a new category in the category combobox.
	 */
	private void createNewCategory() {
		_logger.entering(CLAZZ, "createNewCategory");
		// create an interactive instance of an InputDialog
		InputDialog categoryDialog = new InputDialog(Display.getCurrent().getActiveShell(),
				Messages.EditComponentDialog_CreateNewCategory,
				Messages.EditComponentDialog_EnterNameForTheCategory,
				Messages.EditComponentDialog_NewCategory, 
				new IInputValidator() {
					
					// check if the category is valid
					public String isValid(String newName) {
						_logger.entering(CLAZZ, "dlg.isValid", newName);

						// Validation runs on the trimmed name, so a whitespace-only name is
						// rejected.
						String opName = newName.trim();
						if (opName.length() == 0 || opName.equalsIgnoreCase("")) {
							_logger.exiting(CLAZZ, "dlg.isValid", Messages.EditComponentDialog_EnterNameForCategory);
							return Messages.EditComponentDialog_EnterNameForCategory;
						}

						// if category name already exists, return an error
						List categories = ProviderUtil.getCategories();
						// List.contains compares with equals, so a name that differs from an
						// existing one only in case is accepted.
						if (categories.contains(opName)) {
							_logger.exiting(CLAZZ, "dlg.isValid", Messages.EditComponentDialog_CategoryAlreadyExists);
							return Messages.EditComponentDialog_CategoryAlreadyExists;
						} else {
							// check if the text contains invalid characters
							// if it does return an error and invalid character
							char[] invalidChars = { '\\', '/', ':', '*', '?', '"', '<', '>', '|' };
							
							for (int i = 0; i < invalidChars.length; i++) {
								if (opName.indexOf(invalidChars[i]) != -1) {
									_logger.exiting(CLAZZ, "dlg.isValid", Messages.PaletteContents_InvalidCharacterEntered);
									return Messages.PaletteContents_InvalidCharacterEntered;
								}
							}
						}
						_logger.exiting(CLAZZ, "dlg.isValid", null);
						return null;
					}
				});

		int custoCategoryResult = categoryDialog.open();
		// if the user clicked OK, get the value and add it to the drop down
		if (custoCategoryResult == Dialog.OK) {
			// The name is stored trimmed, the form the validator checked.
			String newCategoryName = categoryDialog.getValue().trim();
			// The combo, the selection, _currentCategory and the stored category list are all
			// updated together, so the new name is selected and reported at once.
			_categoryCombo.add(newCategoryName);
			_categoryCombo.select(_categoryCombo.indexOf(newCategoryName));
			_currentCategory = newCategoryName;
			ProviderUtil.createCategory(newCategoryName);
		}
		_logger.exiting(CLAZZ, "createNewCategory");
	}

	/**
	 * 
	 * This method returns the Category String 
	 */
	public String getComponentCategory() {
		return _currentCategory;
	}
	
	/**
	 * Refreshes the title and description text with the values for the current language.
	 */
	public void activate() {
		// Overwrites the text boxes from the working maps, so text typed since the last deactivate
		// is replaced by the stored current-language value.
		_titleText.setText(NLUtil.getCurrentLanguageValue(_titles));
		
		_descriptionText.setText(NLUtil.getCurrentLanguageValue(_descriptions));
		
	}
	
	/**
	 * Saves the entered title, description and preferences into the component data.
	 */
	public boolean deactivate() { 
		_logger.entering(CLAZZ, "deActivating");
		
		String title = _titleText.getText();
		String desc = _descriptionText.getText();

		
		if (title != NLUtil.getCurrentLanguageValue(_titles) || desc != NLUtil.getCurrentLanguageValue(_descriptions)) {
			// Only the current language entry is written from the text boxes. Other languages
			// change only through the translation dialogs, which receive these same maps.
			_titles.put(NLUtil.getCurrentLangCode(), title);
			_descriptions.put(NLUtil.getCurrentLangCode(), desc);
			
			// The working maps themselves are handed to the component data, not copies.
			_componentData.setNames(_titles);
			_componentData.setDescriptions(_descriptions);

			// set the preferences for the properties
			if (_hiddenProperties != null && !_hiddenProperties.equals("")) {
				_componentData.setPref("com.ibm.rcp.aaf.wiring.hideProps", _hiddenProperties);
			}
			
			// set the preferences for the actions
			if (_hiddenActions != null && !_hiddenActions.equals("")) {
				_componentData.setPref("com.ibm.rcp.aaf.wiring.hideActions", _hiddenActions);
			}
			
			// save our origional values
			_origionalTitles = _titles;
			_origionalDescs = _descriptions;
		}
		
		_logger.exiting(CLAZZ, "deActivating", new Boolean(true));
		// Always returns true; no input here blocks deactivation.
		return true;
		
	}
	
	
	
}
