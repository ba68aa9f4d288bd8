/*
 * Builds a scrollable property tab where the user chooses how a component is framed, and writes
 * each choice straight into preferences held by a ComponentPreferenceManager. setPropertyManager
 * must run first. createControl then calls checkPreferences to find or add every preference it
 * reads, and only after that lays out widgets. When the folder preference names a folder that does
 * not start with CAE_, a read-only info group is shown; otherwise radio options appear, each with
 * a picture and check boxes. Radio, picture and check box listeners go through groupSelected or
 * the preference itself, then updateSelections copies preference values back onto every button
 * recorded in _buttonList.
 */
package com.ibm.rcp.aaf.properties.impl.component;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.ComponentPreference;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.ca.utils.componentconfig.AbstractPropertyTab;
import com.ibm.rcp.ca.utils.componentconfig.IPropertyManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * The preference handle fields are set only when createControl runs checkPreferences, so
 * activating and every listener depend on createControl having run first.
 */
public class DisplaySettingsTab extends AbstractPropertyTab {

	/**
	 * Component prefix for components with unique IDs.
	 */
	public static final String CAE_PREFIX = "CAE_"; //$NON-NLS-1$
	
	/** Component type preference */
	private static final String PREF_COMP_TYPE = "com.ibm.rcp.aaf.comptype"; //$NON-NLS-1$
	
	/** Base preference code. */
	private static final String PREF_CLOSEABLE = "com.ibm.rcp.closeable"; //$NON-NLS-1$
	
	/** Base preference code. */
	private static final String PREF_FOLDER = "com.ibm.rcp.folder";	//$NON-NLS-1$
	
	/** State of Maximize and Minimize buttons */
	private static final String PREF_MAXMIN = "com.ibm.rcp.aaf.maxtemp";  //$NON-NLS-1$
	
	/** Base preference code. */
	private static final String PREF_MOVEABLE = "com.ibm.rcp.moveable"; //$NON-NLS-1$
	
	/** Base preference code. */
	private static final String PREF_SHOWTITLE = "com.ibm.rcp.showTitle"; //$NON-NLS-1$

	/** Base preference code. */
	private static final String PREF_STANDALONE = "com.ibm.rcp.standalone"; //$NON-NLS-1$
	
	/**
	 * Plugin qualifier for the PREF_DISABLEMINMAX lookup. _isXPD is true unless that preference is
	 * true, and the lookup defaults to false, so a missing value leaves _isXPD true.
	 */
	private static final String PLUGINID_RCPUI = "com.ibm.rcp.ui"; //$NON-NLS-1$
	
	/** Preference for IDE specifc behavior */
	private static final String PREF_DISABLEMINMAX = "DISABLE_MIN_MAX_IN_STANDALONE"; //$NON-NLS-1$
	
	/** Identifier for selections that are user editable */
	private static final String USER_EDITABLE = "USER_EDITABLE"; //$NON-NLS-1$
	
	/* Radio selections */
	
	/** Option with neither title nor maximize/minimize/menu buttons */
	private static final int RADIO_NOHEADER = 0;
	
	/** Option with title only */
	private static final int RADIO_TITLE = 1;

	/** Option with title, maximize/minimize/menu buttons */
	private static final int RADIO_TITLE_MAXMIN = 2;

	/**
	 * Created only in the radio layout when _isXPD is false, and null otherwise, which is why
	 * every use is guarded by !_isXPD.
	 */
	private Composite _subgroup1;

	/**
	 * Group under the title-with-max/min radio; its tagged move and close boxes are the editable
	 * ones while that option is selected.
	 */
	private Composite _subgroup2;
	
	/* Property managers */
	private ComponentPreferenceManager _propMgr;

	/**
	 * Each preference handle here is assigned in checkPreferences, either from findPreference or,
	 * when missing, from addPref with a default.
	 */
	private ComponentPreference _closablePreference;

	/**
	 * An empty value, or one prefixed with CAE_ by groupSelected, leads createControl to the radio
	 * layout; any other value selects the read-only folder layout.
	 */
	private ComponentPreference _folderIdPreference;

	private ComponentPreference _moveablePreference;

	private ComponentPreference _standalonePreference;

	private ComponentPreference _showTitlePreference;

	/**
	 * Holds a RADIO_* code as a decimal string, e.g. "2" for title with max/min.
	 */
	private ComponentPreference _compTypePreference;
	
	/* Buttons paired with the preference they reflect */
	private List _buttonList = new ArrayList();

	/** The radio buttons on the screen */
	private Button _radioNoHeader;
	
	/**
	 * Null when _isXPD is true or when the folder layout was built.
	 */
	private Button _radioTitle;

	private Button _radioTitleMaxMin;

	/**
	 * Returned from createControl as the tab's root control; its one child is the main composite
	 * that the resize listener measures.
	 */
	private ScrolledComposite _sComposite;

	/** Images created for the option pictures, released in dispose */
	private List _images = new ArrayList();

	/**
	 * Set on the first resize of the main composite so the scrolled composite's minimum size is
	 * captured once.
	 */
	private boolean initialized = false;
	
	/** True if we are running in the purview of the IDE (XPD) */
	private boolean _isXPD = !Platform.getPreferencesService().getBoolean(PLUGINID_RCPUI, PREF_DISABLEMINMAX, false, null);
	
	/**
	 * Overridded to make sure all the radio buttons are set properly (assumes
	 * all the other buttons are set.)
	 */
	public void activating() {
		
		/* If running in the IDE, and trying to do a component (where component will not show) - then bump up to Maximize/Minimize level. */
		if (_isXPD && _compTypePreference.getValue().equals(Integer.toString(RADIO_TITLE))) {
			/* Upgrade to the Maximize/Minimize option (the most feature complete component) */
			
			groupSelected(RADIO_TITLE_MAXMIN);
			// Under _isXPD, createControl built no title-only radio, so a stored type of 1 left
			// every radio unselected; groupSelected selects max/min and rewrites the preferences
			// to match.
			_compTypePreference.changeValue(Integer.toString(RADIO_TITLE_MAXMIN));
		}
		
		// Copies current preference values onto the paired check boxes on each activation; this
		// reads handles set in createControl, so it must not run before that.
		updateSelections();
	}

	/**
	 * Builds either the folder info group or the radio layout inside a scrolled composite and
	 * returns the scrolled composite. checkPreferences reads _propMgr, so setPropertyManager must
	 * come first. Each call appends to _buttonList and _images.
	 */
	public Control createControl(Composite parent) {
		Composite maincomp;

		/* Make sure all the preferences that we need are in the list */		
		checkPreferences();
				
		// Scroll bars appear once the visible area is smaller than the minimum size fixed in the
		// resize listener.
		_sComposite = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);

		_sComposite.setLayout(new FillLayout());
						
		maincomp = new Composite(_sComposite, SWT.NONE);

		// main composite dimensions
		maincomp.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.HORIZONTAL_ALIGN_CENTER));		
		
		// Main area layout
		GridLayout gl = new GridLayout();
		
		gl.verticalSpacing = 0;
		gl.marginWidth = 0;
		gl.marginLeft = 10;
		gl.marginRight = 10;
		gl.marginHeight = 0;
		
		maincomp.setLayout(gl);

		/* This component is in a folder. */
		if (_folderIdPreference != null &&
			!_folderIdPreference.getValue().equals("") &&  //$NON-NLS-1$
			!_folderIdPreference.getValue().startsWith(CAE_PREFIX)) {

			// Folder layout: reached for a non-empty value without CAE_, e.g. "sidebar"; a value
			// like "CAE_42" was written by groupSelected and leads to the radio layout instead.
			ImageDescriptor id = null;
			
			// Empty label used as a spacer row; the main GridLayout has one column, so every child
			// takes its own row.
			new Label(maincomp, SWT.NONE);
			
			Group infoGroup = new Group(maincomp, SWT.NONE);
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalIndent = 15;
			
			infoGroup.setLayoutData(gd);
			
			infoGroup.setLayout(new GridLayout(2, false));
			
			gl = new GridLayout(2, false);
			gl.marginHeight = 5;
			gl.marginWidth = 5;
			gl.horizontalSpacing = 10;
			gl.verticalSpacing = 1;
			
			infoGroup.setLayout(gl);
			
			infoGroup.setText(Messages.ComponentPropertiesDialog_ComponentIsInFolder);
			
			GridData eGriddata = new GridData();
			// The picture spans four rows, one beside each check box in the group's second column.
			eGriddata.verticalSpan = 4;
			
			id = AAFPlugin.getImageDescriptor("resources/CompProps4.png"); //$NON-NLS-1$
			
			Label imageLabel = new Label(infoGroup, SWT.FLAT);
			imageLabel.setLayoutData(eGriddata);
			// createImage records the image in _images so dispose can release it.
			imageLabel.setImage(createImage(id));

			// This layout has no options, so clicking the picture selects nothing here.
			imageLabel.addMouseListener(new LabelListener(RADIO_TITLE_MAXMIN));
			
			// Move and close stay editable here without the USER_EDITABLE tag, because that tag
			// only matters to setEnableOnGroup, which this layout never calls.
			Button moveButton = new Button(infoGroup, SWT.CHECK);

			moveButton.setSelection(false);
			moveButton.setText(Messages.ComponentPropertiesDialog_AllowUserToMoveComponent);
			moveButton.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
			moveButton.addSelectionListener(new CheckBoxListener(PREF_MOVEABLE));
			
			// Pairs the preference name with its button so updateSelections can set the box from
			// the stored value.
			_buttonList.add(new Object[] {PREF_MOVEABLE, moveButton});
			
			Button closeButton = new Button(infoGroup, SWT.CHECK);

			closeButton.setSelection(true);
			closeButton.setText(Messages.ComponentPropertiesDialog_AllowUserToCloseComponent);
			closeButton.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
			closeButton.addSelectionListener(new CheckBoxListener(PREF_CLOSEABLE));
			
			_buttonList.add(new Object[] {PREF_CLOSEABLE, closeButton});
			
			Button maxMinButton = new Button(infoGroup, SWT.CHECK);

			maxMinButton.setSelection(true);
			maxMinButton.setText(Messages.ComponentPropertiesDialog_EnableMinMax);
			maxMinButton.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
			maxMinButton.setEnabled(false);
			// Disabled with no listener, but pairing it with PREF_MAXMIN lets updateSelections
			// create that preference, which checkPreferences does not, from the box's initial
			// true.
			_buttonList.add(new Object[] {PREF_MAXMIN, maxMinButton});
			
			// The actions menu box is fixed checked and disabled and is tied to no preference.
			Button c = new Button(infoGroup, SWT.CHECK);

			c.setSelection(true);
			c.setText(Messages.ComponentPropertiesDialog_EnableActionsMenu);
			c.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
			c.setEnabled(false);

			if (AAFPlugin.isHoverHelpEnabled())
			{
				imageLabel.setToolTipText(HoverHelpMessages.ComponentProp_InFolder);
				
				moveButton.setToolTipText(HoverHelpMessages.ComponentProp_Moveable);
				closeButton.setToolTipText(HoverHelpMessages.ComponentProp_Closeable);
				maxMinButton.setToolTipText(HoverHelpMessages.ComponentProp_MaxMin);
				
				c.setToolTipText(HoverHelpMessages.ComponentProp_ShowActions);
			}
		} else {
			// Item is not in a folder. Adjust the title widgets 
			
			int type = -1;
		
			// Radio layout: the stored type decides which radio starts selected.
			if (_compTypePreference != null) {
				String sType = _compTypePreference.getValue();
				
				// Math.abs maps a negative code such as "-2" to 2; a non-numeric value makes
				// parseInt throw NumberFormatException.
				type = Math.abs(Integer.parseInt(sType));
			} else {
				/* No value for comp type pref. This table should have always been created... but to be defensive */
				_propMgr.addPref(PREF_COMP_TYPE, "1"); //$NON-NLS-1$
			}
			
			// Each option row is a spacer label followed by its radio button; the option's group
			// takes the next row.
			new Label(maincomp, SWT.NONE).setLayoutData(new GridData());
			// Title with max/min comes first and is built in every mode, being the only title
			// option when _isXPD is true.
			_radioTitleMaxMin = new Button(maincomp, SWT.RADIO);
			_radioTitleMaxMin.setText(Messages.ComponentPropertiesDialog_RadioTitle);

			_radioTitleMaxMin.setLayoutData(new GridData());
			_radioTitleMaxMin.addSelectionListener(new RadioListener(RADIO_TITLE_MAXMIN));
			
			_subgroup2 = new Group(maincomp, SWT.NONE);
			
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			
			gd.horizontalIndent = 15;
			
			_subgroup2.setLayoutData(gd);
			
			_subgroup2.setLayout(new GridLayout(2, false));
			
			gl = new GridLayout(2, false);
			
			gl.marginHeight = 2;
			gl.marginWidth = 3;
			gl.horizontalSpacing = 10;
			gl.verticalSpacing = 1;
			
			_subgroup2.setLayout(gl);
			ImageDescriptor id = AAFPlugin.getImageDescriptor("resources/CompProps1.png"); //$NON-NLS-1$
			
			GridData eGriddata = new GridData();
			eGriddata.verticalSpan = 5;
			id = AAFPlugin.getImageDescriptor("resources/CompProps1.png");	 //$NON-NLS-1$		
			
			Label imageLabel = new Label(_subgroup2, SWT.FLAT);
			imageLabel.setImage(createImage(id));
			imageLabel.setLayoutData(eGriddata);

			// A label click does not change any radio, so LabelListener calls groupSelected to
			// select this option as its radio would.
			imageLabel.addMouseListener(new LabelListener(RADIO_TITLE_MAXMIN));
			
			// Checkboxes			
					
			Button moveButton = new Button(_subgroup2, SWT.CHECK);

			// USER_EDITABLE marks the boxes setEnableOnGroup may toggle; untagged boxes keep their
			// fixed state.
			moveButton.setData(USER_EDITABLE);
			moveButton.setSelection(false);
			moveButton.setText(Messages.ComponentPropertiesDialog_AllowUserToMoveComponent);
			
			moveButton.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
			moveButton.addSelectionListener(new CheckBoxListener(PREF_MOVEABLE));
			// In the radio layout this is the only box bound to PREF_MOVEABLE.
			_buttonList.add(new Object[] {PREF_MOVEABLE, moveButton});
			
			Button closeButton = new Button(_subgroup2, SWT.CHECK);
			closeButton.setData(USER_EDITABLE);
			closeButton.setSelection(true);
			closeButton.setText(Messages.ComponentPropertiesDialog_AllowUserToCloseComponent);
			closeButton.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
			closeButton.addSelectionListener(new CheckBoxListener(PREF_CLOSEABLE));
			// This close box and the one in the title-only group share PREF_CLOSEABLE, so
			// updateSelections makes both show the same value.
			_buttonList.add(new Object[] {PREF_CLOSEABLE, closeButton});
			
			Button maxMinButton = new Button(_subgroup2, SWT.CHECK);

			maxMinButton.setSelection(true);
			maxMinButton.setText(Messages.ComponentPropertiesDialog_EnableMinMax);
			maxMinButton.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
			maxMinButton.setEnabled(false); // Enabled this if the table should be editable
			
			Button c = new Button(_subgroup2, SWT.CHECK);

			c.setSelection(true);
			c.setText(Messages.ComponentPropertiesDialog_EnableActionsMenu);
			c.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
			c.setEnabled(false); // Enabled this if the table should be editable
			
			
			if (AAFPlugin.isHoverHelpEnabled())
			{
				_radioTitleMaxMin.setToolTipText(HoverHelpMessages.ComponentProp_TitleBarMaxMin);
				imageLabel.setToolTipText(HoverHelpMessages.ComponentProp_TitleBarMaxMin);
				
				moveButton.setToolTipText(HoverHelpMessages.ComponentProp_Moveable);
				closeButton.setToolTipText(HoverHelpMessages.ComponentProp_Closeable);
				maxMinButton.setToolTipText(HoverHelpMessages.ComponentProp_MaxMin);

				c.setToolTipText(HoverHelpMessages.ComponentProp_ShowActions);
			}
					
			
			/* The title-only option is offered only outside the IDE */
			if (!_isXPD) {
				// Show the title
				new Label(maincomp, SWT.NONE).setLayoutData(new GridData());
				// Title-only exists only when _isXPD is false; otherwise _radioTitle and
				// _subgroup1 stay null.
				_radioTitle = new Button(maincomp, SWT.RADIO);
				_radioTitle.setText(Messages.ComponentPropertiesDialog_RadioSingleTab);
								
				_radioTitle.setLayoutData(new GridData());
				_radioTitle.addSelectionListener(new RadioListener(RADIO_TITLE));
				
				_subgroup1 = new Group(maincomp, SWT.NONE);
				gd = new GridData(GridData.FILL_HORIZONTAL);
				gd.horizontalIndent = 15;
				_subgroup1.setLayoutData(gd);
				_subgroup1.setLayout(new GridLayout(2, false));
				
				gl = new GridLayout(2, false);
				gl.marginHeight = 2;
				gl.marginWidth = 3;
				gl.horizontalSpacing = 10;
				gl.verticalSpacing = 1;
				_subgroup1.setLayout(gl);
				
				id = AAFPlugin.getImageDescriptor("resources/CompProps2.png"); //$NON-NLS-1$
				eGriddata = new GridData();
				eGriddata.verticalSpan = 5;
							
				imageLabel = new Label(_subgroup1, SWT.NONE);
			
				imageLabel.setLayoutData(eGriddata);
				imageLabel.setImage(createImage(id));
				imageLabel.addMouseListener(new LabelListener(RADIO_TITLE));
				
				// Checkboxes			
						
				moveButton = new Button(_subgroup1, SWT.CHECK);

				moveButton.setSelection(false);
				
				moveButton.setText(Messages.ComponentPropertiesDialog_AllowUserToMoveComponent);
				
				moveButton.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
				// Move is fixed off for title-only: this box has no listener, no tag and no
				// _buttonList entry.
				moveButton.setEnabled(false); // Enabled this if the table should be editable
				
				closeButton = new Button(_subgroup1, SWT.CHECK);
				// The tag makes this close box the one editable box in its group, enabled when
				// title-only is selected.
				closeButton.setData(USER_EDITABLE);
				closeButton.setSelection(false);
				
				closeButton.setText(Messages.ComponentPropertiesDialog_AllowUserToCloseComponent);
				
				closeButton.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
				closeButton.addSelectionListener(new CheckBoxListener(PREF_CLOSEABLE));
				
				_buttonList.add(new Object[] {PREF_CLOSEABLE, closeButton});
				
				maxMinButton = new Button(_subgroup1, SWT.CHECK);

				maxMinButton.setSelection(false);
				maxMinButton.setText(Messages.ComponentPropertiesDialog_EnableMinMax);
				maxMinButton.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
				maxMinButton.setEnabled(false); // Enabled this if the table should be editable
				
				c = new Button(_subgroup1, SWT.CHECK);

				c.setSelection(true);
				c.setText(Messages.ComponentPropertiesDialog_EnableActionsMenu);
				c.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
				c.setEnabled(false); // Enabled this if the table should be editable				
				
				
				if (AAFPlugin.isHoverHelpEnabled())
				{
					_radioTitle.setToolTipText(HoverHelpMessages.ComponentProp_TitleBar);
					imageLabel.setToolTipText(HoverHelpMessages.ComponentProp_TitleBar);

					moveButton.setToolTipText(HoverHelpMessages.ComponentProp_Moveable);
					closeButton.setToolTipText(HoverHelpMessages.ComponentProp_Closeable);
					maxMinButton.setToolTipText(HoverHelpMessages.ComponentProp_MaxMin);

					c.setToolTipText(HoverHelpMessages.ComponentProp_ShowActions);
				}
				
				
			}
			
			new Label(maincomp, SWT.NONE).setLayoutData(new GridData());
			
			_radioNoHeader = new Button(maincomp, SWT.RADIO | SWT.TOGGLE);
			_radioNoHeader.setText(Messages.ComponentPropertiesDialog_RadioNoHeader);
			_radioNoHeader.setLayoutData(new GridData());
			_radioNoHeader.addSelectionListener(new RadioListener(RADIO_NOHEADER));
			
			Composite subgroup3 = new Group(maincomp, SWT.NONE);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalIndent = 15;
			subgroup3.setLayoutData(gd);
			subgroup3.setLayout(new GridLayout(2, false));
			
			gl = new GridLayout(2, false);
			gl.marginHeight = 2;
			gl.marginWidth = 3;
			gl.horizontalSpacing = 10;
			gl.verticalSpacing = 1;
			subgroup3.setLayout(gl);
			id = AAFPlugin.getImageDescriptor("resources/CompProps3.png"); //$NON-NLS-1$
			
			eGriddata = new GridData();
			eGriddata.verticalSpan = 5;
			imageLabel = new Label(subgroup3, SWT.NONE);
			imageLabel.setImage(createImage(id));
			imageLabel.setLayoutData(eGriddata);
			// Clicking the picture selects the no-header option the same way its radio does.
			imageLabel.addMouseListener(new LabelListener(RADIO_NOHEADER));
			
			// Checkboxes			
					
			moveButton = new Button(subgroup3, SWT.CHECK);

			moveButton.setSelection(false);
			moveButton.setText(Messages.ComponentPropertiesDialog_AllowUserToMoveComponent);
			moveButton.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
			// Every box in this group is disabled and untagged, so setEnableOnGroup never enables
			// any of them.
			moveButton.setEnabled(false); // Enabled this if the table should be editable
			
			closeButton = new Button(subgroup3, SWT.CHECK);
			closeButton.setSelection(false);
			closeButton.setText(Messages.ComponentPropertiesDialog_AllowUserToCloseComponent);
			closeButton.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
			closeButton.setEnabled(false); // Enabled this if the table should be editable
			closeButton.addSelectionListener(new CheckBoxListener(PREF_CLOSEABLE));
			
			maxMinButton = new Button(subgroup3, SWT.CHECK);

			maxMinButton.setSelection(false);
			maxMinButton.setText(Messages.ComponentPropertiesDialog_EnableMinMax);
			maxMinButton.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
			maxMinButton.setEnabled(false); // Enabled this if the table should be editable
			
			c = new Button(subgroup3, SWT.CHECK);

			c.setSelection(false);
			c.setText(Messages.ComponentPropertiesDialog_EnableActionsMenu);
			c.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL));
			c.setEnabled(false); // Enabled this if the table should be editable
			
			if (AAFPlugin.isHoverHelpEnabled())
			{
				_radioNoHeader.setToolTipText(HoverHelpMessages.ComponentProp_NoHeader);
				imageLabel.setToolTipText(HoverHelpMessages.ComponentProp_NoHeader);				

				moveButton.setToolTipText(HoverHelpMessages.ComponentProp_Moveable);
				closeButton.setToolTipText(HoverHelpMessages.ComponentProp_Closeable);
				maxMinButton.setToolTipText(HoverHelpMessages.ComponentProp_MaxMin);

				c.setToolTipText(HoverHelpMessages.ComponentProp_ShowActions);
			}
			
			/*
			 * End of creating the widgets. Need to set the correct values for
			 * the objects
			 */
			
			switch (type) {
				// Type 1 selects title-only only when it exists; under _isXPD nothing is selected
				// here and activating upgrades the choice later. A type outside 0 to 2, such as
				// the -1 left when the preference was missing, matches no case and leaves every
				// radio unselected.
				case RADIO_TITLE :
					
					if (!_isXPD) {
						_radioTitle.setSelection(true);
					}

					if (!_isXPD) {
						setEnableOnGroup(_subgroup1, true);
					}
					
					// Initial enablement mirrors what groupSelected sets for the same option,
					// without rewriting any preference.
					setEnableOnGroup(_subgroup2, false);
					
					break;

				case RADIO_NOHEADER :
					
					_radioNoHeader.setSelection(true);
								
					if (!_isXPD) {
						setEnableOnGroup(_subgroup1, false);
					}
					
					setEnableOnGroup(_subgroup2, false);
					
					break;

				case RADIO_TITLE_MAXMIN :
					
					_radioTitleMaxMin.setSelection(true);
										
					if (!_isXPD) {
						setEnableOnGroup(_subgroup1, false);
					}
					setEnableOnGroup(_subgroup2, true);
					
					break;
			}
			
		}
		
		// Both expand flags let the content fill the viewport; the minimum size set below decides
		// when scroll bars appear.
		_sComposite.setExpandHorizontal(true);
		_sComposite.setExpandVertical(true);
		maincomp.addControlListener(new ControlAdapter() {
				
			public void controlResized(ControlEvent e) {
				
				super.controlResized(e);
				
				// Only the first resize counts: the main composite's size then becomes the fixed
				// minimum, and later resizes leave it alone.
				if (!initialized) {
										
					// Child zero is the main composite, the only child created in the scrolled
					// composite.
					Composite c = (Composite) _sComposite.getChildren()[0];
				
					_sComposite.setMinSize(c.getSize().x, c.getSize().y);	
					
					initialized = true;
				}
			}
			
		});
		
		_sComposite.setContent(maincomp);
		
		return _sComposite;
	}
	
	
	/**
	 * Returns true with no checks; the listeners write every change to the preferences at once, so
	 * nothing is pending here.
	 */
	public boolean deActivating() {
		return true;
		}

	/**
	 * Releases every image made by createImage and clears the list, so a second call finds nothing
	 * to release.
	 */
	public void dispose() {
		for (Iterator i = _images.iterator(); i.hasNext();) {
			((Image) i.next()).dispose();
		}
		_images.clear();
	}

	/**
	 * All option pictures are created here so that dispose holds the only record needed to release
	 * them.
	 */
	private Image createImage(ImageDescriptor id) {
		Image image = id.createImage();
		_images.add(image);
		return image;
	}
	
	/**
	 * Creates a new image on every call; it is not added to _images, so dispose does not release
	 * it.
	 */
	public Image getImage() {
	
		ImageDescriptor id = AAFPlugin.getImageDescriptor("/resources/Display_Settings_16x16.png"); //$NON-NLS-1$

		return id.createImage();

	}

	public String getTitle() {
		return Messages.TabbedDialogTitle_DisplaySettings;
	}

	/**
	 * Must be called before createControl, since checkPreferences and the listeners read _propMgr;
	 * a manager of any other type fails the cast with ClassCastException.
	 */
	public void setPropertyManager(IPropertyManager manager) {
		this._propMgr = (ComponentPreferenceManager) manager;
	}

	/**
	 * Finds each preference the tab edits and adds any missing one with a default, so later code
	 * can call getValue and changeValue on the handles.
	 */
	private void checkPreferences() {
		_folderIdPreference = _propMgr.findPreference(PREF_FOLDER);

		if (_folderIdPreference == null) {

			_folderIdPreference = _propMgr.addPref(
					PREF_FOLDER, ""); //$NON-NLS-1$
		}
		
		// Show title is resolved before the type because a missing type is derived from it.
		_showTitlePreference = _propMgr.findPreference(PREF_SHOWTITLE);
		
		if (_showTitlePreference == null) {
			_showTitlePreference = _propMgr.addPref(PREF_SHOWTITLE, "false"); //$NON-NLS-1$
		}
		
		_compTypePreference = _propMgr.findPreference(PREF_COMP_TYPE);
		
		if (_compTypePreference == null) {
			/* No value for the component type; derive it from the show title preference */
			
			if (_showTitlePreference.getValue().equals("true")) {
				// Example: show title "true" with no type gives "1" (title only), and any other
				// show-title value gives "0" (no header); "2" is never derived here.
				_compTypePreference = _propMgr.addPref(PREF_COMP_TYPE, Integer.toString(RADIO_TITLE));				
			} else {
				_compTypePreference = _propMgr.addPref(PREF_COMP_TYPE, Integer.toString(RADIO_NOHEADER));
			}
		}
		
		_moveablePreference = _propMgr.findPreference(PREF_MOVEABLE);
		
		if (_moveablePreference == null) {
			_moveablePreference = _propMgr.addPref(PREF_MOVEABLE, "false"); //$NON-NLS-1$
		}
		
		_closablePreference = _propMgr.findPreference(PREF_CLOSEABLE);
		
		if (_closablePreference == null) {
			_closablePreference = _propMgr.addPref(PREF_CLOSEABLE, "false"); //$NON-NLS-1$
		}
		
		_standalonePreference = _propMgr.findPreference(PREF_STANDALONE);
		
		if (_standalonePreference == null) {
			_standalonePreference = _propMgr.addPref(PREF_STANDALONE, "false"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Update the buttons in the group to the enablement state.			
	 *
	 * @param c The composite containing the buttons
	 * @param enabled the new enablement state.
	 */
	private void setEnableOnGroup(Composite c, boolean enabled) {
		// Only Buttons whose data is USER_EDITABLE change, e.g. in the max/min group move and
		// close toggle while max/min and the actions menu stay disabled.
		Control[] cs = c.getChildren();
		
		for (int i = 0; i < cs.length; i++) {
			if (cs[i] instanceof Button && USER_EDITABLE.equals(cs[i].getData()))
				((Button)cs[i]).setEnabled(enabled);
		}
		
	}
	
	/**
	 * Update the button selections based on the state of the underlying preferences.
	 */
	private void updateSelections() {		
		
		// Walks the preference/button pairs in insertion order; a preference bound to two buttons,
		// like PREF_CLOSEABLE, sets both.
		Iterator i = _buttonList.iterator();
		
		while (i.hasNext()) {
			Object[] o = (Object[])i.next();
			String pref = (String)o[0];
			Button b = (Button)o[1];
			
			ComponentPreference cp = _propMgr.findPreference((String)o[0]);
			
			// A missing preference is created from the button's current state instead of changing
			// the button, e.g. PREF_MAXMIN becomes "true" from its checked box.
			if (cp == null) {
				// Missing pref
				_propMgr.addPref(pref, Boolean.toString(b.getSelection()));
				
			} else {
				// Any value other than "true" in any letter case, including empty, unchecks the
				// box.
				b.setSelection(cp.getValue().equalsIgnoreCase("true"));
			}
		}
		
	}
	
	/**
	 * Update the radio box options to the choosen one.
	 */
	private void groupSelected(int index) {
		// Sets radio states by hand, which a picture click needs, then rewrites the framing
		// preferences, toggles the editable boxes and refreshes every paired box. Each option
		// resets move and close to false, so earlier check box choices are lost when switching.
		switch (index) {
			// Under _isXPD the title-only widgets don't exist, so this case changes nothing and
			// only the final updateSelections runs.
			case RADIO_TITLE: 
				/* Show single title */
				if (!_isXPD) {
					_radioNoHeader.setSelection(false);
					_radioTitle.setSelection(true);
					_radioTitleMaxMin.setSelection(false);
					
					// An empty folder keeps createControl on the radio layout next time.
					_folderIdPreference.changeValue(""); //$NON-NLS-1$
					_moveablePreference.changeValue("false"); //$NON-NLS-1$
					_closablePreference.changeValue("false"); //$NON-NLS-1$
					// Title-only is the one option that marks the component standalone.
					_standalonePreference.changeValue("true"); //$NON-NLS-1$
					_showTitlePreference.changeValue("true"); //$NON-NLS-1$
					// The literal "1" equals RADIO_TITLE.
					_compTypePreference.changeValue("1"); //$NON-NLS-1$
					
					setEnableOnGroup(_subgroup1, true);
					setEnableOnGroup(_subgroup2, false);				
				}
				break;
				
			case RADIO_TITLE_MAXMIN : 
				/* Show the title with the menu items */
				_radioNoHeader.setSelection(false);
				
				if (!_isXPD) {
					_radioTitle.setSelection(false);
				}
				
				_radioTitleMaxMin.setSelection(true);
				
				// Each time this case runs it stores a freshly generated id; the CAE_ prefix stops
				// createControl from treating it as a real folder.
				_folderIdPreference.changeValue(CAE_PREFIX + TopologyUtil.createUniqueId());
				_moveablePreference.changeValue("false"); //$NON-NLS-1$
				_closablePreference.changeValue("false"); //$NON-NLS-1$
				_standalonePreference.changeValue("false"); //$NON-NLS-1$
				_showTitlePreference.changeValue("true"); //$NON-NLS-1$
				
				_compTypePreference.changeValue(Integer.toString(RADIO_TITLE_MAXMIN));
				
				if (!_isXPD) {
					setEnableOnGroup(_subgroup1, false);
				}
				
				setEnableOnGroup(_subgroup2, true);
				
				break;
			case RADIO_NOHEADER : 
				/* None of the rest, but the actual component code. */
				_radioNoHeader.setSelection(true);
				if (!_isXPD) {
					_radioTitle.setSelection(false);
				}
				_radioTitleMaxMin.setSelection(false);
				
				_folderIdPreference.changeValue(""); //$NON-NLS-1$
				_moveablePreference.changeValue("false"); //$NON-NLS-1$
				_closablePreference.changeValue("false"); //$NON-NLS-1$
				_standalonePreference.changeValue("false"); //$NON-NLS-1$
				_showTitlePreference.changeValue("false"); //$NON-NLS-1$
				// The literal "0" equals RADIO_NOHEADER.
				_compTypePreference.changeValue("0"); //$NON-NLS-1$
				
				if (!_isXPD) {
					setEnableOnGroup(_subgroup1, false);
				}
				setEnableOnGroup(_subgroup2, false);
				
				break;
		}
		
		// Pushes the reset preference values onto every paired check box.
		updateSelections();
	}
	
	/**
	 * Maps a radio button to its option code and calls groupSelected on every selection event the
	 * button reports.
	 */
	private class RadioListener extends SelectionAdapter {
		
		int whichRadio = 0;
		
		RadioListener(int i) {
			whichRadio = i;
		}

		public void widgetSelected(SelectionEvent e) {
			groupSelected(whichRadio);
		}
	}
	
	/**
	 * Lets a click on an option's picture choose that option, acting on mouse up only.
	 */
	private class LabelListener implements MouseListener {
		
		int whichRadio = 0;
		
		LabelListener(int i) {
			whichRadio = i;
		}
		
		public void mouseDoubleClick(MouseEvent e) {
		}

		public void mouseDown(MouseEvent e) {
			/* Not really interested in a mouse down event. */
			
		}

		public void mouseUp(MouseEvent e) {
			// _radioTitleMaxMin is null in the folder layout, so picture clicks there do nothing.
			if (_radioTitleMaxMin != null) {
				groupSelected(whichRadio);
			}
		}

	}
	
	/**
	 * Updates the preference when a check box is updated;
	 */
	private class CheckBoxListener extends SelectionAdapter {
		
		/**
		 * Name of the preference this check box writes.
		 */
		private String pref;
		
		CheckBoxListener(String s) {
			pref = s;
		}
		
		/**
		 * Writes the box's new state as "true" or "false" to its preference, then refreshes all
		 * paired boxes so another box bound to the same preference follows.
		 */
		public void widgetSelected(SelectionEvent e) {
			if (e.widget instanceof Button) {
				Button b = (Button)e.widget;
				
				ComponentPreference cp = _propMgr.findPreference(pref);
				
				cp.changeValue(Boolean.toString(b.getSelection()));
				
			}
			
			updateSelections();
		}

}

	/* (non-Javadoc)
	 * @see com.ibm.rcp.ca.utils.componentconfig.AbstractPropertyTab#getDescription()
	 */
	public String getDescription() {

		// Text shown as this tab's description, taken from the shared message bundle.
		return Messages.TabbedDialogDescriptions_DisplaySettings;
	}
}
