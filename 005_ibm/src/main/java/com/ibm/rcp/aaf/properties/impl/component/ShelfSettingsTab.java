/*
 * Presents three independent radio-button groups for the shelf view (visibility, region and state)
 * and keeps them in step with three string properties held by an IPropertyManager. Each button's
 * listener writes one fixed value to its property as soon as the user picks it, so there is no
 * separate apply step. checkPreferences works the other way: it reads the three properties and
 * selects the matching buttons. It runs at the end of createControl and again on every activating
 * call. setPropertyManager must come before either, because the listeners and checkPreferences all
 * dereference _propMgr.
 */
package com.ibm.rcp.aaf.properties.impl.component;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.ca.utils.componentconfig.AbstractPropertyTab;
import com.ibm.rcp.ca.utils.componentconfig.IPropertyManager;

import java.util.logging.Logger;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

public class ShelfSettingsTab extends AbstractPropertyTab {

	static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007"; //$NON-NLS-1$
	
	/**
	 * The logger is named after the package, so all classes in this package share it; entering and
	 * exiting trace at FINER level.
	 */
	private Logger _logger = Logger.getLogger(ShelfSettingsTab.class.getPackage().getName());
	/**
	 * These radio buttons are created in createControl and stay null until then, so
	 * checkPreferences can only run once the control has been built.
	 */
	private Button _visibleButton;
	private Button _openButton;
	private Button _topButton;
	private Button _middleButton;
	private Button _bottomButton;
	private Button _maxButton;
	private Button _restoredButton;
	private Button _minButton;
	/**
	 * All reads and writes of the three shelfView properties go through this manager, which is set
	 * by setPropertyManager.
	 */
	private IPropertyManager _propMgr;
	private static final String CLAZZ = ShelfSettingsTab.class.getName();
	
	@Override
	public void activating() {
	    checkPreferences();
	}


	@Override
	public Control createControl(Composite parent) {
	    // All eight buttons are built before checkPreferences is called at the end, because that
	    // method sets the selection on every button and would fail on any not yet created.
	    _logger.entering(CLAZZ, "createControl", parent); //$NON-NLS-1$
	    Composite comp = new Composite(parent, SWT.NONE);
	    comp.setLayout(new GridLayout(1, false));

	    // Each Group is a separate parent, and SWT makes radio buttons mutually exclusive only
	    // among siblings, so the three groups give three independent choices.
	    Group visibilityGroup = new Group(comp, SWT.NONE);
	    GridLayout visibilityLayout = new GridLayout(1, false);
	    visibilityGroup.setLayout(visibilityLayout);
	    visibilityGroup.setText(Messages.SidebarSettings_VisibleGroup);
	    GridData gd = new org.eclipse.swt.layout.GridData(GridData.FILL_HORIZONTAL);
	    visibilityGroup.setLayoutData(gd);

	    _openButton = new Button(visibilityGroup, SWT.RADIO);
	    _openButton.setText(Messages.ShelfSettingsTab_appOpen);
	    gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.GRAB_HORIZONTAL);
	    _openButton.setLayoutData(gd);
	    // SWT sends widgetSelected both to the radio button being turned on and to the one being
	    // turned off, so the getSelection check lets only the newly chosen button write. For
	    // example, clicking open while visible is chosen fires both listeners, but only this one
	    // writes APP_OPEN.
	    _openButton.addSelectionListener(new SelectionAdapter() {

		@Override
		public void widgetSelected(SelectionEvent e) {
		    if (_openButton.getSelection()) {
			_propMgr.setProperty("com.ibm.rcp.shelfView.visibility", "APP_OPEN"); //$NON-NLS-1$ //$NON-NLS-2$
		    }
		}

	    });

	    _visibleButton = new Button(visibilityGroup, SWT.RADIO);
	    _visibleButton.setText(Messages.ShelfSettingsTab_appActive);
	    gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.GRAB_VERTICAL);
	    _visibleButton.setLayoutData(gd);
	    _visibleButton.addSelectionListener(new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
		    if (_visibleButton.getSelection()) {
			_propMgr.setProperty("com.ibm.rcp.shelfView.visibility", "APP_ACTIVE"); //$NON-NLS-1$ //$NON-NLS-2$
		    }
		}
	    });

	    Group regionGroup = new Group(comp, SWT.NONE);
	    gd = new GridData(GridData.FILL_HORIZONTAL);
	    regionGroup.setLayoutData(gd);
	    GridLayout regionLayout = new GridLayout(1, false);
	    regionGroup.setLayout(regionLayout);
	    regionGroup.setText(Messages.SidebarSettings_RegionGroup);

	    _topButton = new Button(regionGroup, SWT.RADIO);
	    _topButton.setText(Messages.SidebarSettings_Top);
	    gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.GRAB_HORIZONTAL);
	    _topButton.setLayoutData(gd);
	    _topButton.addSelectionListener(new SelectionAdapter() {

		@Override
		public void widgetSelected(SelectionEvent e) {
		    if (_topButton.getSelection()) {
			_propMgr.setProperty("com.ibm.rcp.shelfView.region", "TOP"); //$NON-NLS-1$ //$NON-NLS-2$
		    }
		}

	    });

	    _middleButton = new Button(regionGroup, SWT.RADIO);
	    _middleButton.setText(Messages.SidebarSettings_Middle);
	    gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.GRAB_VERTICAL);
	    _middleButton.setLayoutData(gd);
	    _middleButton.addSelectionListener(new SelectionAdapter() {

		@Override
		public void widgetSelected(SelectionEvent e) {
		    if (_middleButton.getSelection()) {
			_propMgr.setProperty("com.ibm.rcp.shelfView.region", "MIDDLE"); //$NON-NLS-1$ //$NON-NLS-2$
		    }
		}

	    });

	    _bottomButton = new Button(regionGroup, SWT.RADIO);
	    _bottomButton.setText(Messages.SidebarSettings_Bottom);
	    gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.GRAB_VERTICAL);
	    _bottomButton.setLayoutData(gd);
	    _bottomButton.addSelectionListener(new SelectionAdapter() {

		@Override
		public void widgetSelected(SelectionEvent e) {
		    if (_bottomButton.getSelection()) {
			_propMgr.setProperty("com.ibm.rcp.shelfView.region", "BOTTOM"); //$NON-NLS-1$ //$NON-NLS-2$
		    }
		}

	    });

	    Group stateGroup = new Group(comp, SWT.NONE);
	    gd = new GridData(GridData.FILL_HORIZONTAL);
	    stateGroup.setLayoutData(gd);
	    GridLayout stateLayout = new GridLayout(1, false);
	    stateGroup.setLayout(stateLayout);
	    stateGroup.setText(Messages.SidebarSettings_StateGroup);

	    _maxButton = new Button(stateGroup, SWT.RADIO);
	    _maxButton.setText(Messages.SidebarSettings_Maximized);
	    gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.GRAB_HORIZONTAL);
	    _maxButton.setLayoutData(gd);
	    _maxButton.addSelectionListener(new SelectionAdapter() {

		@Override
		public void widgetSelected(SelectionEvent e) {
		    if (_maxButton.getSelection()) {
			_propMgr.setProperty("com.ibm.rcp.shelfView.state", "MAXIMIZED"); //$NON-NLS-1$ //$NON-NLS-2$
		    }
		}

	    });

	    _restoredButton = new Button(stateGroup, SWT.RADIO);
	    _restoredButton.setText(Messages.SidebarSettings_Restore);
	    gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.GRAB_VERTICAL);
	    _restoredButton.setLayoutData(gd);
	    _restoredButton.addSelectionListener(new SelectionAdapter() {

		@Override
		public void widgetSelected(SelectionEvent e) {
		    if (_restoredButton.getSelection()) {
			_propMgr.setProperty("com.ibm.rcp.shelfView.state", "RESTORED"); //$NON-NLS-1$ //$NON-NLS-2$
		    }
		}

	    });

	    _minButton = new Button(stateGroup, SWT.RADIO);
	    _minButton.setText(Messages.SidebarSettings_Minimized);
	    gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.GRAB_VERTICAL);
	    _minButton.setLayoutData(gd);
	    _minButton.addSelectionListener(new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
		    if (_minButton.getSelection()) {
			_propMgr.setProperty("com.ibm.rcp.shelfView.state", "MINIMIZED"); //$NON-NLS-1$ //$NON-NLS-2$
		    }
		}

	    });
	    
	    // Check preferences
	    checkPreferences();
	    
	    _logger.exiting(CLAZZ, "createControl", comp); //$NON-NLS-1$
	    return comp;
	}


	/**
	 * Maps each stored value to exactly one selected button in its group. An absent property picks
	 * a fixed default, and any value the code does not recognise picks the last button of the
	 * group. setSelection called from code raises no selection event in SWT, so this never writes
	 * values back to the manager. SWT also does not clear sibling radio buttons on setSelection,
	 * which is why every branch sets all buttons of the group explicitly.
	 */
	private void checkPreferences() {
	    _logger.entering(CLAZZ, "checkPreferences"); //$NON-NLS-1$
	    if (_propMgr.getProperty("com.ibm.rcp.shelfView.visibility") != null) { //$NON-NLS-1$

		// Only APP_OPEN selects the open button; APP_ACTIVE or any unrecognised string falls
		// through to the visible button.
		if (_propMgr.getProperty("com.ibm.rcp.shelfView.visibility").equals("APP_OPEN")) { //$NON-NLS-1$ //$NON-NLS-2$
		    _visibleButton.setSelection(false);
		    _openButton.setSelection(true);
		} else {
		    _visibleButton.setSelection(true);
		    _openButton.setSelection(false);
		}
	    } else {

		// When no visibility is stored, the APP_ACTIVE button is shown, but nothing is written
		// until the user clicks.
		_visibleButton.setSelection(true);
		_openButton.setSelection(false);

	    }

	    if (_propMgr.getProperty("com.ibm.rcp.shelfView.state") != null) { //$NON-NLS-1$
		if (_propMgr.getProperty("com.ibm.rcp.shelfView.state").equals("MAXIMIZED")) { //$NON-NLS-1$ //$NON-NLS-2$
		    _maxButton.setSelection(true);
		    _restoredButton.setSelection(false);
		    _minButton.setSelection(false);
		} else if (_propMgr.getProperty("com.ibm.rcp.shelfView.state").equals("RESTORED")) { //$NON-NLS-1$ //$NON-NLS-2$
		    _maxButton.setSelection(false);
		    _restoredButton.setSelection(true);
		    _minButton.setSelection(false);
		} else {
		    // Any non-null value other than MAXIMIZED or RESTORED, including MINIMIZED or an
		    // unknown string, shows as minimized.
		    _maxButton.setSelection(false);
		    _restoredButton.setSelection(false);
		    _minButton.setSelection(true);
		}
	    } else {
		// When no state is stored, RESTORED is shown.
		_maxButton.setSelection(false);
		_restoredButton.setSelection(true);
		_minButton.setSelection(false);
	    }

	    if (_propMgr.getProperty("com.ibm.rcp.shelfView.region") != null) { //$NON-NLS-1$

		if (_propMgr.getProperty("com.ibm.rcp.shelfView.region").equals("TOP")) { //$NON-NLS-1$ //$NON-NLS-2$
		    _topButton.setSelection(true);
		    _middleButton.setSelection(false);
		    _bottomButton.setSelection(false);
		} else if (_propMgr.getProperty("com.ibm.rcp.shelfView.region").equals("MIDDLE")) { //$NON-NLS-1$ //$NON-NLS-2$
		    _topButton.setSelection(false);
		    _middleButton.setSelection(true);
		    _bottomButton.setSelection(false);
		} else {
		    // Any value other than TOP or MIDDLE selects bottom; for example, a stored value of
		    // LEFT shows bottom.
		    _topButton.setSelection(false);
		    _middleButton.setSelection(false);
		    _bottomButton.setSelection(true);
		}

	    } else {
		// When no region is stored, TOP is shown.
		_topButton.setSelection(true);
		_middleButton.setSelection(false);
		_bottomButton.setSelection(false);
	    }
	    _logger.exiting(CLAZZ, "checkPreferences"); //$NON-NLS-1$
	}

	@Override
	public void setPropertyManager(IPropertyManager propMgr) {
	    _logger.entering(CLAZZ, "setPropertyManager", propMgr); //$NON-NLS-1$
	    
	    // Only keeps the reference; the buttons are not refreshed here, so they show the new
	    // manager's values on the next checkPreferences call.
	    _propMgr = propMgr;
	    
	    _logger.exiting(CLAZZ, "setPropertyManager"); //$NON-NLS-1$
	}

	/**
	 * Leaving the tab is always allowed, because the listeners have already written every change.
	 */
	public boolean deActivating() {
	    _logger.entering(CLAZZ, "deActivating"); //$NON-NLS-1$
	    return true;
	}

	public void dispose() {
	}

	public Image getImage() {
	    // Each call creates a new Image from the descriptor; an SWT Image holds a native resource
	    // until it is disposed.
	    ImageDescriptor id = AAFPlugin.getImageDescriptor("/resources/Display_Settings_16x16.png"); //$NON-NLS-1$
	    return id.createImage();
	}

	public String getTitle() {
	    return Messages.DisplaySettingsTab_title;
	}

	@Override
	public String getDescription() {
	    return Messages.ShelfSettingsTab_description;
	}

    }
