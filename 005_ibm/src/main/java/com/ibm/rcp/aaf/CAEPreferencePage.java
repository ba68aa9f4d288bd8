/*
 * Builds an Eclipse preference page with one hover-help checkbox and five message checkboxes, and
 * writes their states to the plugin's preference store when OK is pressed. createContents lays out
 * the two groups of checkboxes, then calls addListeners and setChecked; both use the button
 * fields, so they must run after the buttons are created. Each checkbox is mirrored in a field,
 * and performOk writes the fields rather than reading the buttons. Each message preference is a
 * string in which "prompt" means checked; unchecking by hand stores "always". performDefaults
 * reloads the store defaults through the same mapping, and getPreferenceStore caches one store
 * that all of these methods share.
 */
package com.ibm.rcp.aaf;

import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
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

/**
 * Preference page allowing to configure CAE parameters
 */
public class CAEPreferencePage extends PreferencePage 
	implements IWorkbenchPreferencePage {

	static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007"; //$NON-NLS-1$
	/**
	 * Filled lazily by getPreferenceStore; it stays null until that method is first called.
	 */
	private IPreferenceStore _prefStore = null;
	
	/**
	 * The button fields are assigned only in createContents, so addListeners, setChecked and
	 * performDefaults would throw NullPointerException if they ran before the page contents were
	 * built.
	 */
	private Button _helpButton;
	private Button _switchPaletteMessageButton;
	private Button _exportLandmarksMessageButton;
	private Button _importLandmarksMessageButton;
    private Button _importLandmarksWarningMessageButton;
	private Button _componentAddedAlertMessageButton;

    
	/**
	 * Holds the hover-help state that performOk saves: setChecked or performDefaults set it, and
	 * the checkbox listener updates it.
	 */
	private boolean _helpEnabled;
	/**
	 * Holds the raw stored string, not a boolean: "prompt" when checked, "always" after a manual
	 * uncheck, or any other stored value unchanged if the user never touches the box.
	 */
	private String _switchPaletteMessageEnabled;
	private String _exportLandmarksMessageEnabled;
	private String _importLandmarksMessageEnabled;
    private String _importLandmarksWarningMessageEnabled;
	private String _componentAddedAlertMessageEnabled;

    
    /* (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createContents(Composite parent) {
		setMessage(Messages.CAEPreferencePage_PreferenceMessage);
		// SWT.NULL is the zero style, so the container gets no special style bits; its layout is
		// assigned only after its children are added.
		Composite container = new Composite(parent, SWT.NULL);
		container.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		Group helpGroup= new Group(container, SWT.NONE);
		helpGroup.setText(Messages.CAEPreferencePage_HoverHelpGroup);
		// FILL_HORIZONTAL with grabExcessHorizontalSpace stretches the group across the full width
		// of the container.
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		data.grabExcessHorizontalSpace = true;
		helpGroup.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;		
		helpGroup.setLayout(layout);
		
		// The checkbox starts unchecked here; setChecked gives it the stored state later in this
		// method.
		_helpButton = new Button(helpGroup, SWT.CHECK);
		_helpButton.setText(Messages.CAEPreferencePage_HoverHelpMessage);
		
		Group messagesGroup= new Group(container, SWT.NONE);
		messagesGroup.setText(Messages.CAEPreferencePage_MessagesGroup);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		data.grabExcessHorizontalSpace = true;
		messagesGroup.setLayoutData(data);
		layout = new GridLayout();
		layout.numColumns = 1;		
		messagesGroup.setLayout(layout);
		
		// A plain label above the five message checkboxes, all of which stack in the group's
		// single column.
		Label label = new Label(messagesGroup, SWT.NONE);
		label.setText(
				Messages.CAEPreferencePage_SelectTheMessagesThatYouWishToReceive);

		_switchPaletteMessageButton = new Button(messagesGroup, SWT.CHECK);
		_switchPaletteMessageButton.setText(Messages.CAEPreferencePage_ShowAWarningWhenAutomaticallySwitchingPalette);

		_componentAddedAlertMessageButton = new Button(messagesGroup, SWT.CHECK);
		_componentAddedAlertMessageButton.setText(
				Messages.CAEPreferencePage_ShowAWindowWhenComponentAdded);		
		
		_exportLandmarksMessageButton = new Button(messagesGroup, SWT.CHECK);
		_exportLandmarksMessageButton.setText(
				Messages.CAEPreferencePage_ShowExportLandmarkMessage);
		_importLandmarksMessageButton = new Button(messagesGroup, SWT.CHECK);
		_importLandmarksMessageButton.setText(
				Messages.CAEPreferencePage_ShowImportLandmarkMessage);
		_importLandmarksWarningMessageButton = new Button(messagesGroup, SWT.CHECK);
		_importLandmarksWarningMessageButton.setText(
				Messages.CAEPreferencePage_ShowImportLandmarkWarningMessage);

		// A single column with 10-pixel margins stacks the hover-help group above the messages
		// group.
		GridLayout gl = new GridLayout();
		gl.marginWidth = 10;
		gl.marginHeight = 10;
		gl.numColumns = 1;
		container.setLayout(gl);
		// Listeners are added before setChecked, but SWT's setSelection does not fire Selection
		// events, so setChecked must assign the fields itself instead of relying on the listeners.
		addListeners();
		setChecked();
		// Ties the container to the CAE help context so context help can resolve for this page.
		AAFPlugin.addHelpContext(container, AAFHelpContexts.CAE);
		// Tooltips are decided once, when the page is built; changing the hover-help checkbox does
		// not add or remove tooltips on the page that is already open.
		if (AAFPlugin.isHoverHelpEnabled()) {
		    _helpButton.setToolTipText(HoverHelpMessages.CAEPref_DisplayHoverHelp);
		    _switchPaletteMessageButton
		        .setToolTipText(HoverHelpMessages.CAEPref_WarnWhenAutomaticallySwitchingPalette);
		    _exportLandmarksMessageButton.setToolTipText(
		            HoverHelpMessages.CAEPref_NotifyWhenExportSuccessful);
		    _importLandmarksMessageButton.setToolTipText(
		            HoverHelpMessages.CAEPref_NotifyWhenImportSuccessful);
		    _componentAddedAlertMessageButton
		        .setToolTipText(HoverHelpMessages.CAEPref_NotifyWhenComponentSuccessfullyAdded);
		    _importLandmarksWarningMessageButton
		    .setToolTipText(HoverHelpMessages.CAEPref_WarnImportOverwrite);
		}
		return container;
	}
    
    /* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
		// empty intentionally
	}
    
	/**
	 * Each listener copies its checkbox state into the matching field on every selection, so the
	 * fields always reflect the user's last click and performOk needs no access to the widgets.
	 */
	private void addListeners() {
	    _helpButton.addListener(SWT.Selection, new Listener() {
	        public void handleEvent(Event event) {
	            _helpEnabled = _helpButton.getSelection();
	            
	        }
	    });
	    _componentAddedAlertMessageButton.addListener(SWT.Selection, new Listener() {
	        public void handleEvent(Event event) {
	            // Checking stores "prompt" and unchecking stores "always". Because setChecked maps
	            // only "prompt" back to checked, a saved value reloads as the same checkbox state.
	            if (_componentAddedAlertMessageButton.getSelection()) {
	                _componentAddedAlertMessageEnabled = "prompt"; //$NON-NLS-1$
	            } else {
	                _componentAddedAlertMessageEnabled = "always"; //$NON-NLS-1$
	            }	            
	        }
	    });
	    _switchPaletteMessageButton.addListener(SWT.Selection, new Listener() {
	       public void handleEvent(Event event) {
	           if (_switchPaletteMessageButton.getSelection()) {
	               _switchPaletteMessageEnabled = "prompt"; //$NON-NLS-1$
	           } else {
	               _switchPaletteMessageEnabled = "always"; //$NON-NLS-1$
	           }
	       }
	    });
	    _exportLandmarksMessageButton.addListener(SWT.Selection, new Listener() {
	        public void handleEvent(Event event) {
	            if (_exportLandmarksMessageButton.getSelection()) {
	                _exportLandmarksMessageEnabled = "prompt"; //$NON-NLS-1$
	            } else {
	                _exportLandmarksMessageEnabled = "always"; //$NON-NLS-1$
	            }
	            
	        }
	     });
	     _importLandmarksMessageButton.addListener(SWT.Selection, new Listener() {
	         public void handleEvent(Event event) {
	             if (_importLandmarksMessageButton.getSelection()) {
	                 _importLandmarksMessageEnabled = "prompt"; //$NON-NLS-1$
	             } else {
	                 _importLandmarksMessageEnabled = "always"; //$NON-NLS-1$
	             }
                 
             }
         });
		 _importLandmarksWarningMessageButton.addListener(SWT.Selection, new Listener() {
		    public void handleEvent(Event event) {
		        if (_importLandmarksWarningMessageButton.getSelection()) {
		            _importLandmarksWarningMessageEnabled = "prompt"; //$NON-NLS-1$
		        } else {
		            _importLandmarksWarningMessageEnabled = "always"; //$NON-NLS-1$
		        }			    
			}
		 });
	}

    
    /** Sets the checked state of the messages to be received to the values
     *  stored in the preferences.
     */	
    private void setChecked(){
    	// Shares the cached store from getPreferenceStore, so reads here and writes in performOk
    	// go to the same object.
    	IPreferenceStore pref = getPreferenceStore();

    	_helpEnabled = pref.getBoolean(
    			"com.ibm.rcp.aaf.hoverhelp.enabled"); //$NON-NLS-1$
    	_helpButton.setSelection(_helpEnabled);

        
    	// Any value other than "prompt", including an unset key, leaves the box unchecked, but the
    	// field keeps the exact string read. If the user never clicks the box, performOk writes
    	// that string back unchanged.
    	_switchPaletteMessageEnabled = pref.getString(
    			"palette.autoSwitchPalette"); //$NON-NLS-1$
        // Calling equals on the literal avoids a NullPointerException if the store ever returns
        // null.
        if ("prompt".equals(_switchPaletteMessageEnabled)) { //$NON-NLS-1$
            _switchPaletteMessageButton.setSelection(true);
        } else {
            _switchPaletteMessageButton.setSelection(false);
        }
    
        _componentAddedAlertMessageEnabled = pref.getString(
                "palette.addComponentAlert"); //$NON-NLS-1$
        if ("prompt".equals(_componentAddedAlertMessageEnabled)) { //$NON-NLS-1$
            _componentAddedAlertMessageButton.setSelection(true);
        } else {
            _componentAddedAlertMessageButton.setSelection(false);
        }
        
        _exportLandmarksMessageEnabled = pref.getString(
                "landmarks.export"); //$NON-NLS-1$
        if ("prompt".equals(_exportLandmarksMessageEnabled)) { //$NON-NLS-1$
            _exportLandmarksMessageButton.setSelection(true);
        } else {
            _exportLandmarksMessageButton.setSelection(false);
        }
        
        _importLandmarksMessageEnabled = pref.getString(
                "landmarks.import"); //$NON-NLS-1$
        if ("prompt".equals(_importLandmarksMessageEnabled)) { //$NON-NLS-1$
            _importLandmarksMessageButton.setSelection(true);
        } else {
            _importLandmarksMessageButton.setSelection(false);
        }
        
        _importLandmarksWarningMessageEnabled = pref.getString(
        		"landmarks.import.warning"); //$NON-NLS-1$
        // Same "prompt"-means-checked mapping as the other four message preferences.
        if ("prompt".equals( //$NON-NLS-1$
        		_importLandmarksWarningMessageEnabled)) {
            _importLandmarksWarningMessageButton.setSelection(true);
        } else {
            _importLandmarksWarningMessageButton.setSelection(false);
        }
    }
    
    /** Sets the checked state of the messages received to the default values.
     */   /* (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#performDefaults()
	 */
	protected void performDefaults() {
    	// Reads default values only; the stored values stay unchanged until performOk writes the
    	// fields, so Cancel after Restore Defaults keeps the old settings.
    	IPreferenceStore pref = getPreferenceStore();

    	_helpEnabled = pref.getDefaultBoolean(
    			"com.ibm.rcp.aaf.hoverhelp.enabled"); //$NON-NLS-1$
    	_helpButton.setSelection(_helpEnabled);

    	// Example: if the default is "prompt", the box becomes checked and the field is "prompt";
    	// any other default unchecks the box and keeps that default string in the field.
    	_switchPaletteMessageEnabled = pref.getDefaultString(
    			"palette.autoSwitchPalette"); //$NON-NLS-1$
        if ("prompt".equals(_switchPaletteMessageEnabled)) { //$NON-NLS-1$
            _switchPaletteMessageButton.setSelection(true);
        } else {
            _switchPaletteMessageButton.setSelection(false);
        }
    
        _componentAddedAlertMessageEnabled = pref.getDefaultString(
                "palette.addComponentAlert"); //$NON-NLS-1$
        if ("prompt".equals(_componentAddedAlertMessageEnabled)) { //$NON-NLS-1$
            _componentAddedAlertMessageButton.setSelection(true);
        } else {
            _componentAddedAlertMessageButton.setSelection(false);
        }
        
        _exportLandmarksMessageEnabled = pref.getDefaultString(
                "landmarks.export"); //$NON-NLS-1$
        if ("prompt".equals(_exportLandmarksMessageEnabled)) { //$NON-NLS-1$
            _exportLandmarksMessageButton.setSelection(true);
        } else {
            _exportLandmarksMessageButton.setSelection(false);
        }
        
        _importLandmarksMessageEnabled = pref.getDefaultString(
                "landmarks.import"); //$NON-NLS-1$
        if ("prompt".equals(_importLandmarksMessageEnabled)) { //$NON-NLS-1$
            _importLandmarksMessageButton.setSelection(true);
        } else {
            _importLandmarksMessageButton.setSelection(false);
        }
        
        _importLandmarksWarningMessageEnabled = pref.getDefaultString(
                "landmarks.import.warning"); //$NON-NLS-1$
        if ("prompt".equals( //$NON-NLS-1$
                		_importLandmarksWarningMessageEnabled)) {
            _importLandmarksWarningMessageButton.setSelection(true);
        } else {
            _importLandmarksWarningMessageButton.setSelection(false);
        }

        // Called after the fields and buttons are reset, so the base page's own default handling
        // runs last.
        super.performDefaults();
    }
     
    /* (non-Javadoc)
	 * @see org.eclipse.jface.preference.IPreferencePage#performOk()
	 */
	public boolean performOk() {
		// Writes all six values on every OK, whether or not they changed; each value comes from a
		// field, not from a button.
		IPreferenceStore pref = getPreferenceStore();
        pref.setValue(
        		"com.ibm.rcp.aaf.hoverhelp.enabled", //$NON-NLS-1$
        		_helpEnabled);
		// The field is whatever string setChecked, performDefaults or the listener last assigned,
		// so untouched preferences are stored back with their original value.
		pref.setValue(
				"palette.autoSwitchPalette", //$NON-NLS-1$
				_switchPaletteMessageEnabled);
		pref.setValue(
				"palette.addComponentAlert", //$NON-NLS-1$
				_componentAddedAlertMessageEnabled);
		pref.setValue(
				"landmarks.export", //$NON-NLS-1$
				_exportLandmarksMessageEnabled);
		pref.setValue(
				"landmarks.import", //$NON-NLS-1$
				_importLandmarksMessageEnabled);
		pref.setValue(
				"landmarks.import.warning", //$NON-NLS-1$
				_importLandmarksWarningMessageEnabled);
		// Returns the base page's result to the preference dialog.
		return super.performOk();  
	}
	
    /**
     * Returns the plugin's preference store instead of the page's own, so every read and write on
     * this page uses the plugin-wide settings.
     */
    public IPreferenceStore getPreferenceStore() {
        // After the first call the cached store is reused, so later calls make no further requests
        // to the plugin.
        if (_prefStore != null) {
            return _prefStore;
        }     
        // Takes the plugin's shared default instance; this assumes the plugin has been started
        // before the page asks for its store.
        AAFPlugin plugin = AAFPlugin.getDefault();
        _prefStore = plugin.getPreferenceStore();
        return _prefStore;      
    }
}
