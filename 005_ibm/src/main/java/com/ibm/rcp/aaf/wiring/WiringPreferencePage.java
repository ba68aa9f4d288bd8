/*
 * Shows a workbench preference page with two checkboxes that decide whether two wiring warnings
 * are shown. createContents builds the layout, attaches listeners that copy each checkbox state
 * into a boolean field, and then loads those fields from the preference store through setChecked.
 * Each preference holds the string "prompt" or "always", and a box is checked only when its value
 * equals "prompt". performDefaults reloads both fields from the store defaults, and performOk
 * writes both fields back. The store is fetched from the plugin once and then cached.
 */
package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class WiringPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {

	static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";
	/**
	 * Stays null until the first getPreferenceStore call caches the plugin store here.
	 */
	private IPreferenceStore _prefStore = null;

	private Button _IncludingNewPageButton;
	private Button _showTypeCheckingHasChangedWarningBtn;
	/**
	 * These mirror the checkbox states; performOk reads these fields rather than the buttons, so
	 * each change to a button must also update its field.
	 */
	private boolean _includeNewPageWarning;
	private boolean _showTypeCheckingHasChangedWarning;

	/**
	 * Constructor for DialogPage.
	 */
	public WiringPreferencePage() {
		super();
	}

	/**
	 * Constructor for DialogPage.
	 * 
	 * @param title
	 * @param image
	 */
	public WiringPreferencePage(String title, ImageDescriptor image) {
		super(title, image);
	}

	/**
	 * Constructor for DialogPage.
	 * 
	 * @param title
	 */
	public WiringPreferencePage(String title) {
		super(title);
	}

	/**
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(Composite)
	 */
	protected Control createContents(Composite parent) {

		this.setTitle(Messages.WiringDialog_WiringOptions);
		this.setMessage(Messages.WiringPreferences_Wiring);

		// The container fills the parent in both directions, and the one-column layout stacks the
		// group below it.
		Composite container = new Composite(parent, SWT.NONE);

		GridData gdata = new GridData();
		gdata.grabExcessHorizontalSpace = true;
		gdata.grabExcessVerticalSpace = true;
		gdata.horizontalAlignment = GridData.FILL;
		gdata.verticalAlignment = GridData.FILL;
		container.setLayoutData(gdata);

		GridLayout layout = new GridLayout();
		layout.marginWidth = 10;
		layout.marginHeight = 10;
		layout.numColumns = 1;
		container.setLayout(layout);

		Group messagesGroup = new Group(container, SWT.NONE);
		messagesGroup.setText(Messages.WiringOptions_Messages);
		GridData gridData2 = new GridData();
		gridData2.horizontalSpan = 2;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.horizontalAlignment = GridData.FILL;
		messagesGroup.setLayoutData(gridData2);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		messagesGroup.setLayout(gridLayout);
		Label selectLabel = new Label(messagesGroup, SWT.NONE);
		selectLabel.setText(Messages.WiringOptions_SelectMessagesToReceive);
		GridData gridData3 = new GridData();
		gridData3.horizontalSpan = 2;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.horizontalAlignment = GridData.FILL;
		selectLabel.setLayoutData(gridData3);
		// Both check buttons sit in the messages group, one per row because the group layout has a
		// single column.
		_IncludingNewPageButton = new Button(messagesGroup, SWT.CHECK);
		_IncludingNewPageButton
				.setText(Messages.WiringOptions_ShowIncludingPageWarning);
		_showTypeCheckingHasChangedWarningBtn = new Button(messagesGroup, SWT.CHECK);
		_showTypeCheckingHasChangedWarningBtn
				.setText(Messages.WiringOptions_ShowTypeCheckingHasChangedWarning);
		
		// Listeners go on before setChecked, but setChecked still assigns the fields itself
		// because setSelection called from code does not raise a Selection event.
		addListeners();
		setChecked();

		AAFPlugin.addHelpContext(container, AAFHelpContexts.WIRING);

		// Tooltips are attached only when hover help is enabled in the plugin, so they are absent
		// otherwise.
		if (AAFPlugin.isHoverHelpEnabled()) {

			_IncludingNewPageButton
					.setToolTipText(HoverHelpMessages.WiringPref_AddPage);
			_showTypeCheckingHasChangedWarningBtn
					.setToolTipText(HoverHelpMessages.WiringPref_WarnType);

		}

		return container;

	}

	/**
	 * Adds listeners to buttons
	 */
	private void addListeners() {

		_IncludingNewPageButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {

				// Keeps the field in step with each user click so that performOk saves the latest
				// state.
				_includeNewPageWarning = _IncludingNewPageButton
						.getSelection();
			}
		});

		_showTypeCheckingHasChangedWarningBtn.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {

				_showTypeCheckingHasChangedWarning = _showTypeCheckingHasChangedWarningBtn
						.getSelection();
			}
		});

	}

	/**
	 * Set the check status for each button
	 */
	private void setChecked() {

		IPreferenceStore prefStore = getPreferenceStore();
		// A stored "always" gives false, and the box is unchecked; any value other than "prompt"
		// does the same.
		_includeNewPageWarning = "prompt"
				.equals(prefStore
						.getString("wiring.hideIncludingNewPageWarning"));
		_IncludingNewPageButton.setSelection(_includeNewPageWarning);

		_showTypeCheckingHasChangedWarning = "prompt"
		.equals(prefStore
				.getString("wiring.hideTypeCheckingChangedWarning"));
		_showTypeCheckingHasChangedWarningBtn.setSelection(_showTypeCheckingHasChangedWarning);

	}

	/**
	 * @see org.eclipse.jface.preference.PreferencePage#performDefaults()
	 */
	protected void performDefaults() {
		IPreferenceStore prefStore = getPreferenceStore();
		// This reads the default value instead of the current one, so the stored value does not
		// change until performOk runs; Cancel after Restore Defaults leaves the store as it was.
		_includeNewPageWarning = "prompt"
				.equals(prefStore
						.getDefaultString("wiring.hideIncludingNewPageWarning"));

		_IncludingNewPageButton.setSelection(_includeNewPageWarning);
		
		_showTypeCheckingHasChangedWarning = "prompt"
		.equals(prefStore
				.getDefaultString("wiring.hideTypeCheckingChangedWarning"));
		_showTypeCheckingHasChangedWarningBtn.setSelection(_showTypeCheckingHasChangedWarning);
		
		super.performDefaults();
	}

	/*
	 * @see PreferencePage#performOk()
	 */
	public boolean performOk() { 
	
		IPreferenceStore prefStore = getPreferenceStore();
		// This reverses the mapping used in setChecked: checked becomes "prompt" and unchecked
		// becomes "always". A box read as "prompt" and left alone is written back unchanged.
		prefStore
				.setValue("wiring.hideIncludingNewPageWarning",
						_includeNewPageWarning ? "prompt"
								: "always");
		prefStore
		.setValue("wiring.hideTypeCheckingChangedWarning",
				_showTypeCheckingHasChangedWarning ? "prompt"
						: "always");

		// The superclass result is returned, so the page lets the dialog close once both values
		// are set.
		return super.performOk();
	}

	/*
	 * @see IWorkbenchPreferencePage#init(IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}

	public IPreferenceStore getPreferenceStore() {

		// The first call fetches the plugin store, and later calls return the cached instance, so
		// every method reads and writes the same store.
		if (_prefStore != null) {
			return _prefStore;

		} else {

			_prefStore = AAFPlugin.getDefault().getPreferenceStore();

			return _prefStore;
		}

	}

}
