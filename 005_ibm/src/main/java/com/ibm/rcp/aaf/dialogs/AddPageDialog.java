package com.ibm.rcp.aaf.dialogs;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.aaf.core.AAFConstants;
import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.core.NameValuePair;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.aaf.util.nl.NLUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * A dialog for adding a page.
 * 
 */
public class AddPageDialog extends TitleAreaDialog {

	/**
	 * Button for launching the name NLS dialog
	 */
	private Button _nameNlsButton;
	
	/**
	 * Button for launching the description NLS dialog
	 */
	private Button _descNlsButton;
	
	private Button _createLabel;		// "page may contain components" checkbox; its state
										//   drives _creatingLabel

	/*
	 * Text widgets in the page
	 */
	private Text _nameText;				// page name
	private Text _descriptionText;		// page description

	/*
	 * Maps of language codes to Strings w/user translation text
	 */
	private Map _names = null;					// current page name translations
	private Map _descriptions = null;			// current page description translations
	
	/*
	 * List of NameValuePairs used to store translation text
	 */
	private List _nameNameValuePairs = null;
	private List _descNameValuePairs = null;
	
	private String _enteredName;	// name of page entered by user

	/**
	 * Stays false until the checkbox is cleared, matching the box being checked at creation.
	 */
	private boolean _creatingLabel = false;
	private boolean _helpEnabled = false;
	private boolean _isPortal = false;
	
	/**
	 * Constructor.
	 * 
	 * @param parent The parent shell, or null to create a top-level shell.
	 */
	public AddPageDialog(Shell parent) {
		super(parent);
		
		// These maps are passed to the translation dialogs, and okPressed() adds the
		// current-language entry to them.
		_names = NLUtil.createStringsMap();
		_descriptions = NLUtil.createStringsMap();
		if(AAFPlugin.isHoverHelpEnabled()){
			_helpEnabled = true;
		}
		if (AAFPlugin.getEditModeController().getServerType() == ServerType.PORTAL) {
			_isPortal = true;
		}
	}

	/**
	 * Creates the SWT controls.
	 *
	 * @see org.eclipse.jface.dialogs.Dialog#create()
	 */
	public void create() {
		// The resize flag must be added before super.create() builds the shell; the style is only
		// read when the shell is created.
		setShellStyle(SWT.RESIZE | getShellStyle());
		super.create();
		
		// OK starts disabled because the name field starts empty. This must come after
		// super.create(), since the buttons exist only from then on. somethingChanged() re-enables
		// it.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}

	/**
	 * Configures the dialog shell.
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(Messages.AddPageDialog_AddPage);
	}

	/**
	 * Creates and returns the contents of the upper part of this dialog (below
	 * the description area but above the separator line).
	 * <p>
	 * The <code>Window</code> implementation of this framework method returns
	 * <code>null</code>. Subclasses should override.
	 * </p>
	 *
	 * @param parent
	 *            The parent composite to contain the dialog area
	 * @return the dialog area control
	 */
	protected Control createDialogArea(Composite parent) {
		setTitle(Messages.AddPageDialog_AddPage);
		setMessage(Messages.AddPageDialog_EnterPageDetails);
		
		// create composite
		Composite d = new Composite(parent, SWT.NONE);

		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		d.setLayoutData(gd);

		GridLayout gl = new GridLayout();
		gl.marginWidth = 10;
		gl.marginHeight = 10;
		gl.numColumns = 3;
		d.setLayout(gl);

		Label nameLabel = new Label(d, SWT.NONE);
		nameLabel.setText(Messages.AddPageDialog_PageTitleLabel);
		_nameText = new Text(d, SWT.BORDER);
		_nameText.setEnabled(true);
		// Every edit revalidates the fields through somethingChanged().
		_nameText.addModifyListener(_textModifyListener);
		// set the max length of the field
		_nameText.setTextLimit(AAFConstants.MAX_NAME_LENGTH);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.minimumWidth = 275;
		_nameText.setLayoutData(gd);

		_nameNlsButton = new Button(d, SWT.PUSH);
		// Both translate buttons start disabled; somethingChanged() enables them once their field
		// qualifies.
		_nameNlsButton.setEnabled(false);
		_nameNlsButton.setText(Messages.AddPageDialog_TranslateTitleLabel);
		_nameNlsButton.addSelectionListener(_nameNlsSelListener);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		_nameNlsButton.setLayoutData(gd);

		Label descLabel = new Label(d, SWT.NONE);
		descLabel.setText(Messages.AddPageDialog_DescriptionLabel);
		gd = new GridData();
		gd.verticalAlignment = GridData.BEGINNING;
		descLabel.setLayoutData(gd);
		
		_descriptionText = new Text(d, SWT.WRAP | SWT.MULTI
				| SWT.V_SCROLL | SWT.BORDER);
		_descriptionText.addModifyListener(_textModifyListener);
		// Matches the 1023 limit passed to the description translation dialog.
		_descriptionText.setTextLimit(AAFConstants.MAX_DESC_LENGTH); // a reasonable max length
		gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 50;
		_descriptionText.setLayoutData(gd);

		_descNlsButton = new Button(d, SWT.PUSH);
		_descNlsButton.setEnabled(false);
		_descNlsButton.setText(Messages.AddPageDialog_TranslateDescLabel);
		_descNlsButton.addSelectionListener(_descNlsSelListener);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		_descNlsButton.setLayoutData(gd);
		
		_createLabel = new Button(d, SWT.CHECK);
		_createLabel.setSelection(true);
		_createLabel.setText(Messages.AddPageDialog_ThisPageMayContainComponents);
		gd = new GridData();
		gd.verticalAlignment = GridData.BEGINNING;
		// Spans two of the three grid columns.
		gd.horizontalSpan = 2;
		_createLabel.setLayoutData(gd);
		_createLabel.addSelectionListener(_createLabelSelListener);

		AAFPlugin.addHelpContext(d, AAFHelpContexts.ADDPAGE);
		
		if(_helpEnabled == true){
			_nameText.setToolTipText(HoverHelpMessages.AddPage_PageTitle);
			_nameNlsButton.setToolTipText(HoverHelpMessages.AddPage_TranslateTitle);
			_descriptionText.setToolTipText(HoverHelpMessages.AddPage_Description);
			_descNlsButton.setToolTipText(HoverHelpMessages.AddPage_TranslateDescription);
			_createLabel.setToolTipText(HoverHelpMessages.AddPage_ContainComponents);
		}
		
		return d;
	}

	/**
	 * Called when the OK button in this dialog is pressed.
	 *
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	protected void okPressed() {
		// Stored untrimmed, although validation checks the trimmed value.
		_enteredName = _nameText.getText();
		// save the name of the new page
		// make sure that whatever is in the text field gets saved as well
		String value = _enteredName;
		// The text field overrides any translation already stored for the current language, so
		// edits made after closing the translation dialog are kept.
		_names.put(NLUtil.getCurrentLangCode(), value);

		String desc = _descriptionText.getText();
		_descriptions.put(NLUtil.getCurrentLangCode(), desc);

		// The pair lists are built only on OK; after cancel they stay null.
		_nameNameValuePairs = getNameValuePairs(_names);
		_descNameValuePairs = getNameValuePairs(_descriptions);

		super.okPressed();
	}

	/**
	 * Called when the user cancels the dialog. Sets the name and description maps to empty.
	 * 
	 */
	protected void cancelPressed() {
		// EMPTY_MAP is immutable, so callers reading getNames() or getDescriptions() after cancel
		// get an empty map and must not put into it.
		_names = Collections.EMPTY_MAP;
		_descriptions = Collections.EMPTY_MAP;
		super.cancelPressed();
	}

	/**
	 * Returns a list of NameValuePairs representing the passed in Map object.
	 * 
	 * @param map
	 * @return
	 */
	private List getNameValuePairs(Map map) {
		// One pair per map entry, in the map's iteration order.
		List pairs = new ArrayList();
		Set keys = map.keySet();
		Iterator i = keys.iterator();
		while (i.hasNext()) {
			String language = (String) i.next();
			String desc = (String) map.get(language);
			NameValuePair pair = new NameValuePair(language, desc);
			pairs.add(pair);
		}
		return pairs;
	}

	/**
	 * Listener that opens the translation dialog for the page title
	 */
	private SelectionListener _nameNlsSelListener = new SelectionAdapter() {

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		public void widgetSelected(SelectionEvent evt) {
			String nameValue = _nameText.getText();

			// The same forbidden ';' that somethingChanged() checks, so the dialog and the field
			// agree.
			char[] invChars = {';'};
			String result = NLUtil.doNLStringDialog(
					Display.getCurrent().getActiveShell(),
			        Messages.AddPageDialog_PageTitle, Messages.AddPageDialog_EnterPageTitles, nameValue,
			        _names, invChars, AAFConstants.MAX_NAME_LENGTH, NLUtil.TRANSLATE_PAGETITLE, _isPortal);

			if (result != null) {
				// setText fires the modify listener, which revalidates and may disable OK.
				_nameText.setText(result);
			}
			else{
				// no result: clear the field
				_nameText.setText("");
			}
		}
	};

	/**
	 * Listener that opens the translation dialog for the page description
	 */
	private SelectionListener _descNlsSelListener = new SelectionAdapter() {

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		public void widgetSelected(SelectionEvent evt) {
			String descriptionValue = _descriptionText.getText();

			// no invalid characters are applied to the description
			char[] invChars = new char[0];
			String result = NLUtil.doNLStringDialog(
					Display.getCurrent().getActiveShell(),
			        Messages.AddPageDialog_PageDescription, Messages.AddPageDialog_EnterPageDescriptions,
			        descriptionValue, _descriptions, invChars, AAFConstants.MAX_DESC_LENGTH, NLUtil.TRANSLATE_PAGE_DESCR,
			        _isPortal);
			
			if(result != null){
				_descriptionText.setText(result);
			}
			else{
				// no result: clear the field
				_descriptionText.setText("");
			}
		}
	};

	/**
	 * Listener class for the label checkbox
	 */
	private SelectionListener _createLabelSelListener = new SelectionAdapter(){
		
		/*
		 * (non-Javadoc)
		 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		public void widgetSelected(SelectionEvent evt){
			// Inverted on purpose: a checked box means no label is created.
			if(_createLabel.getSelection() == true){
				_creatingLabel = false;
			}
			else{
				_creatingLabel = true;
			}
		}
	};
	
	/**
	 * Listener class for the text widgets
	 */
	private ModifyListener _textModifyListener = new ModifyListener() {
		public void modifyText(ModifyEvent evt) {
			somethingChanged();
		}
	};

	/**
	 * Invoked when something in the dialog changes.
	 *
	 */
	private void somethingChanged() {
		// Validate the data as it is entered and
		// enable and disable the buttons as appropriate

		// Get at the controls
		Button okButton = getButton(IDialogConstants.OK_ID);

		// Get the data from the fields
		String titleText = _nameText.getText();
		String descText = _descriptionText.getText();

		// OK and the title translate button need a name that is non-empty after trimming and has
		// no ';'. For example, "  " fails silently, and "a;b" fails and shows the error message.
		boolean valid = false;
		boolean descValid = false;

		if (titleText != null) {
			String name = titleText.trim();
			char[] invChars = {';'};
			
			//check for forbidden characters
			//if they're present, display a warning and set boolean to false;
			boolean temp = TopologyUtil.validateTextInput(name, invChars);  // check if name is valid
			
			if(temp){
				// The error message covers only forbidden characters; a blank name just disables
				// OK.
				this.setErrorMessage(null);	// clear out error message
			}	
			else{
				// create error message
				String msg = Messages.NLStringsDialog_ErrorMessage
				+ TopologyUtil.spaceCharacters(invChars);
				
				this.setErrorMessage(msg); // set new error message
			}
			
			valid = temp;

			// ensure that there is some text
			if (name.length() == 0) {
				valid = false;
			}
		}
		
		if(descText != null){
			// The description is optional; it only gates the description translate button, never
			// OK.
			if(descText.length() > 0){
				descValid = true;
			}
		}
		
		// set enabled states
		_nameNlsButton.setEnabled(valid);
		_descNlsButton.setEnabled(descValid);
		okButton.setEnabled(valid);
	}

	/**
	 * Returns the name the user entered for the page.
	 * 
	 * @return <code>String</code>, the name of the page.
	 */
	public String getEnteredName() {
		// Null until OK is pressed.
		return _enteredName;
	}

	/**
	 * Returns <code>true</code> if the user cleared the option indicating that
	 * the page may contain components.
	 * 
	 * @return <code>boolean</code>
	 */
	public boolean creatingLabel() {
		return _creatingLabel;
	}
	
	/**
	 * Returns the map of language codes and translated page names.
	 * 
	 * @return <code>Map</code>
	 */
	public Map getNames() {
		// Empty after cancel.
		return _names;
	}

	/**
	 * Returns a list of <code>NameValuePair</code> objects representing the page name translations
	 *  
	 * @return
	 */
	public List getNameNameValuePairs() {
		return _nameNameValuePairs;
	}

	/**
	 * Returns a list of <code>NameValuePair</code> objects representing the description translations.
	 * 
	 * @return
	 */
	public List getDescNameValuePairs() {
		return _descNameValuePairs;
	}
	
	/**
	 * Returns a map of description translations.
	 * 
	 * @return <code>Map</code>
	 */
	public Map getDescriptions() {
		return _descriptions;
	}
}
