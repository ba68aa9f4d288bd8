/*
 * Builds a property tab that lists a component's preferences in an SWT table and lets the user
 * add, rename, edit, delete and filter them inline. In the component dialog it also marks wired
 * preferences through a checkbox column. createControl builds the widgets, a placeholder row and a
 * loading message; activating later loads the wired list, fills the table through populateTable
 * and restores saved column state. Edits flow from the TableTextEditor's close event into
 * updateValues, which validates the text and writes it to the ComponentPreferenceManager given
 * through setPropertyManager. The shared _hasErrors flag makes most actions send focus back to the
 * editor while an edit is invalid, and deActivating refuses to leave the tab then.
 */
package com.ibm.rcp.aaf.properties.impl;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.ComponentPreference;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.core.NameValuePair;
import com.ibm.rcp.aaf.dialogs.TableTextEditor;
import com.ibm.rcp.aaf.menuactions.CustomizeColumnsAction;
import com.ibm.rcp.aaf.properties.IPropertyTabEx;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.util.ColumnUtil;
import com.ibm.rcp.aaf.util.IColumnCustomizer;
import com.ibm.rcp.aaf.util.PreferenceUtil;
import com.ibm.rcp.aaf.util.TableColumnData;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.ca.utils.componentconfig.AbstractPropertyTab;
import com.ibm.rcp.ca.utils.componentconfig.IPropertyManager;
import com.ibm.rcp.ca.utils.componentconfig.WiredProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * loadSettings passes column state loaded by ColumnUtil into setColumnInfo, and the table menu
 * added in createControl receives this object as its column customizer.
 */
public class AdvancedPropertiesTab extends AbstractPropertyTab implements IColumnCustomizer, IPropertyTabEx {
	private Logger _logger = Logger.getLogger(AdvancedPropertiesTab.class.getPackage().getName());
    private static final String CLAZZ = AdvancedPropertiesTab.class.getName();
    
    private Table _table = null;
	private TableColumn nameCol;
	private TableColumn valueCol;
	private TableColumn wireableCol;
	
	/**
	 * Preferences whose names start with this prefix count as internal, and populateTable skips
	 * them in the normal view while hideNone is false.
	 */
	private static final String AAFPREF_PREFIX = "com.ibm.rcp.aaf";
	
	/**
	 * Key under which populateTable stores, on a row, the WSDL id returned by isWSDLProperty;
	 * updateWiredPropertiesPref reads it back to use that id instead of the preference name.
	 */
	private static final String WSDL_WIRED_PROPERTY = "com.ibm.rcp.wiredWSDLProp";
	/**
	 * These are the positions of the six entries added to _filterTypeCombo in createControl.
	 * matchesFilter switches on the combo's selection index, so both orders must stay the same.
	 */
	private final int FILTER_NAME_STARTSWITH = 0;
	private final int FILTER_NAME_ENDSWITH = 1;
	private final int FILTER_NAME_CONTAINS = 2;
	private final int FILTER_VALUE_STARTSWITH = 3;
	private final int FILTER_VALUE_ENDSWITH = 4;
	private final int FILTER_VALUE_CONTAINS = 5;
	
	private static final int MARGIN_TEXT = 3;
	private static final int MARGIN_COL = 2;
	private TableTextEditor _editor;
	private Button _addBtn;
	private Button _editBtn;
	private Button _renameBtn;
	private Button _deleteBtn;
	private Button _filterBtn;
	private Button _filterClearBtn;
	private Combo _filterTypeCombo;
	private Text _filterText;
	private Text _valueText = null;

	/**
	 * Rows whose name or value is longer than this many characters are left out of the normal
	 * view.
	 */
	private static final int PREF_SIZE_LIMIT = 1000;
	
	private TableItem _lastSelectedItem;
	private TableItem _currentItem;
	/**
	 * Not final, because the constructor shifts name and value down one place when there is no
	 * wire column and sets COL_WIRE to -1.
	 */
	private int COL_WIRE    = 0;
	private int COL_NAME    = 1;
	private int COL_VALUE   = 2;
	/**
	 * _sortDir cycles through NONE, UP and DOWN, and NONE keeps the manager's own order. _sortCol
	 * is a table column index and stays -1 until a sort is chosen.
	 */
	private int _sortDir = SWT.NONE;
	private int _sortCol = -1;
	private int _currentColumn;
	private ComponentPreferenceManager _preferences;
	private ComponentData _componentData;
	private boolean _isComponentDlg;
	private boolean hideNone = false;
	private boolean _currentlyEditing = false;
	private boolean _helpEnabled = false;
	/**
	 * Toggled by Ctrl+Alt+Shift+H in the table; while true, populateTable shows every preference
	 * and applies none of its filters.
	 */
	private boolean showAllProps;
	/**
	 * _hasErrors is set when a closed edit fails validation and cleared on a valid close or a
	 * cancel. _gettingProps is true from createControl until activating has filled the table.
	 */
	private boolean _hasErrors;
	private boolean _gettingProps;
	private boolean _isApp;
	/**
	 * In-memory copy of the wired entries, read by isWireable to set checkboxes; activating
	 * appends to it and saveWiredPropertiesPref replaces its contents.
	 */
	private List wiredProperties = new ArrayList();
	/**
	 * Holds the NameValuePair entries that isWSDLProperty searches; while it is null, no row
	 * counts as a WSDL property.
	 */
	private List _wsdlProperties;

	/**
	 * Constructs a tab to edit all properties of a component or to edit component-model specific properties of the component
	 * @param componentDlg	this parameter is <b>true</b> to edit all properties of a component or <b>false</b> to edit component-model specific properties
	 */
	public AdvancedPropertiesTab(boolean componentDlg) {
		super();
		_logger.entering(CLAZZ, "AdvancedPropertiesTab", new Boolean(componentDlg));
		_isComponentDlg = componentDlg;
		// The wire column exists only in the component dialog and not on Mac. Without it, name and
		// value move to columns 0 and 1, and COL_WIRE becomes -1, which no real column index
		// matches.
		if(!_isComponentDlg || AAFPlugin.isMac)
		{
			COL_WIRE = -1;
			COL_NAME = 0;
			COL_VALUE = 1;
		}
		showAllProps = false;
		_hasErrors = false;
		// Tooltips for the controls are added in createControl only when hover help was on when
		// the tab was constructed.
		if(AAFPlugin.isHoverHelpEnabled())
			_helpEnabled = true;
		_logger.exiting(CLAZZ, "AdvancedPropertiesTab");
	}
	
	/**
	 * Same as the one-argument form; app only chooses which description getDescription returns for
	 * a non-component tab.
	 */
	public AdvancedPropertiesTab(boolean componentDlg, boolean app) {
		this(componentDlg);
		_logger.entering(CLAZZ, "AdvancedPropertiesTab", new Boolean(componentDlg));
		_isApp = app;
		_logger.exiting(CLAZZ, "AdvancedPropertiesTab");
	}

	
	/**
	 * Defaults to the component dialog, which shows all properties and has the wire column.
	 */
	public AdvancedPropertiesTab() {
		this(true);
		_logger.entering(CLAZZ, "AdvancedPropertiesTab");
		_logger.exiting(CLAZZ, "AdvancedPropertiesTab");
	}

	/**
	 * Called when the tab is shown. setPropertyManager and createControl must already have run,
	 * because this reads _preferences and _table. The wired list is filled before populateTable so
	 * that isWireable can set the checkboxes.
	 */
	public void activating() {
		_logger.entering(CLAZZ, "activating");
		if(_isComponentDlg){
			ComponentPreference wiredProperties = _preferences.findPreference("com.ibm.rcp.WiredProperties");
			if(wiredProperties !=null){
				String[] props = wiredProperties.getValue().split(";");
				for(int i =0; i< props.length;i++)
					this.wiredProperties.add(WiredProperty.fromPrefString(props[i]));
			}
		}
		// Removing the loading message and clearing _gettingProps below lets rows be selected
		// again; the redraw repaints the table without the message.
		_table.removePaintListener(_gettingProperties);
		populateTable();
		packColumns();
		// This may call setColumnInfo, which rebuilds the rows in the restored sort order and
		// applies the saved widths after packColumns.
		loadSettings();
		_gettingProps = false;
		_table.redraw();
		_table.setFocus();
		if(_table.getItemCount()>0)
		{
			_table.select(0);
		}
		_logger.exiting(CLAZZ, "activating");
	}
	
	/**
	 * Draws the loading message centred across the table, 10 pixels from the top. For example, a
	 * 400-pixel table and a 120-pixel message place the text at x = 140.
	 */
	PaintListener _gettingProperties = new PaintListener() {
		public void paintControl(PaintEvent e) {
			_logger.entering(CLAZZ, "_gettingProperties.paintControl");
			e.gc.setForeground(_table.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
			String msg = Messages.AdvancedSettingsDialog_PropertyPaintListener;
			Point extents = e.gc.textExtent(msg);
			e.gc.drawText(msg, (_table.getSize().x - extents.x)/2,10);
			_logger.exiting(CLAZZ, "_gettingProperties.paintControl");
		}
	};
	
	/**
	 * Sizes each column to its content; the wire column is packed only when it was created.
	 */
	private void packColumns()
	{
		nameCol.pack();
		valueCol.pack();
		if(_isComponentDlg && !AAFPlugin.isMac)
			wireableCol.pack();
		
	}

	/**
	 * Component and non-component tabs keep separate saved column state, keyed by the class name
	 * with or without the "component" suffix. deActivating saves under the same keys.
	 */
	private void loadSettings()
	{
		if(_isComponentDlg)
			setColumnInfo(ColumnUtil.loadTableState(_table,CLAZZ+"component"));
		else
			setColumnInfo(ColumnUtil.loadTableState(_table, CLAZZ));
	}
	
	/**
	 * Lays out a two-column grid: the filter group spans the top, the table fills the left column
	 * across five rows, and the four action buttons stack on the right. The table starts with
	 * headers and lines hidden and a paint listener showing a loading message; populateTable turns
	 * the headers and lines on.
	 */
	public Control createControl(Composite parent) {
		_logger.entering(CLAZZ, "createControl", parent);
		GridLayout outerLayout = new GridLayout();
		outerLayout.numColumns = 1;
		parent.setLayout(outerLayout);
		
		Composite composite = new Composite(parent, SWT.NONE);
        GridData gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.horizontalAlignment = SWT.FILL;
        gridData.verticalAlignment = SWT.FILL;
        composite.setLayoutData(gridData);
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        composite.setLayout(layout);
        
        Group filterGroup = new Group(composite, SWT.NONE);
        filterGroup.setText(Messages.AdvancedSettingsDialog_Filter);
        gridData = new GridData();
        gridData.horizontalSpan = 2;
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = SWT.FILL;
        filterGroup.setLayoutData(gridData);
        GridLayout filterLayout = new GridLayout();
        filterLayout.numColumns = 4;
        
        filterGroup.setLayout(filterLayout);
        // The order of these entries sets the indexes that matchesFilter compares with the FILTER_
        // constants.
        _filterTypeCombo = new Combo(filterGroup, SWT.READ_ONLY);
        _filterTypeCombo.add(Messages.AdvancedSettingsDialog_NameStartsWith);
        _filterTypeCombo.add(Messages.AdvancedSettingsDialog_NameEndsWith);
        _filterTypeCombo.add(Messages.AdvancedSettingsDialog_NameContains);
        _filterTypeCombo.add(Messages.AdvancedSettingsDialog_ValueStartsWith);
        _filterTypeCombo.add(Messages.AdvancedSettingsDialog_ValueEndsWith);
        _filterTypeCombo.add(Messages.AdvancedSettingsDialog_ValueContrins);
        _filterTypeCombo.select(0);
        _filterText = new Text(filterGroup, SWT.BORDER);
        gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalAlignment = SWT.FILL;
        _filterText.setLayoutData(gridData);
        _filterText.addKeyListener(_filterTextKeyListener);
        _filterText.addFocusListener(_focusListener);
        // The Filter button follows whether there is any filter text. Changing the text alone does
        // not refresh the table until Filter, Clear or Enter is used.
        _filterText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
		       if("".equals(_filterText.getText()))
		        	_filterBtn.setEnabled(false);
		        else
		        	_filterBtn.setEnabled(true);
			}
        });
         
        _filterBtn = new Button(filterGroup, SWT.PUSH);
        _filterBtn.setText(Messages.AdvancedSettingsDialog_FilterButtonLable);
        _filterBtn.addSelectionListener(_filterListener);
        _filterBtn.setEnabled(false);
        
        _filterClearBtn = new Button(filterGroup, SWT.PUSH);
        _filterClearBtn.setText(Messages.AdvancedSettingsDialog_ClearButtonLabel);
        _filterClearBtn.addSelectionListener(_filterClearListener);
        // Clear starts disabled; enableDisableStuff enables it after a filter with non-empty text
        // is applied.
        _filterClearBtn.setEnabled(false);
       
        
        //Filler
        Label filler = new Label(composite,SWT.NONE);
        gridData = new GridData();
        gridData.horizontalSpan = 2;
        filler.setLayoutData(gridData);
        
        
        // Only the component dialog gets SWT.CHECK, so only it has the per-row checkboxes used for
        // wiring.
        if(_isComponentDlg){
        	_table = new Table(composite, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION | SWT.CHECK);
        }else
        	_table = new Table(composite, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
        
        _table.setHeaderVisible(false);
        _table.setLinesVisible(false);
        // While properties are loading, any selection is undone. Otherwise WSDL rows cannot be
        // renamed or deleted, so those two buttons follow the selected row.
        _table.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e) {
				if(_gettingProps){
					_table.deselectAll();
					return;
				}
			}

			public void widgetSelected(SelectionEvent e) {
				if(_gettingProps){
					_table.deselectAll();
					return;
				}
				ComponentPreference preference = (ComponentPreference)e.item.getData();
				String wsdlProp = isWSDLProperty(preference);
				if(wsdlProp != null){
					_renameBtn.setEnabled(false);
					_deleteBtn.setEnabled(false);
				}else{
					_renameBtn.setEnabled(true);
					_deleteBtn.setEnabled(true);	
				}
			}
        	
        });
        _table.addKeyListener(_tableKeyListener);
        _table.addMouseMoveListener(_mouseMoveListener);
        
        _table.addMouseListener(new MouseAdapter(){
        	     	
        	// Edits the cell under the pointer unless an invalid edit is pending, the row is a
        	// WSDL property, or the point is outside any row. editInline ignores a double-click on
        	// the wire column.
        	public void mouseDoubleClick(MouseEvent evt) { 
        		   super.mouseDoubleClick(evt);
        		   if(_hasErrors){
        			   hasEditError();
 					   _logger.exiting(CLAZZ, "createControl");
 					   return;
        		   }
			       TableItem item = _table.getItem(new Point(evt.x, evt.y));
			       ComponentPreference preference = item != null ? (ComponentPreference)item.getData() : null;
			       String wsdlProp = isWSDLProperty(preference);
		
		   	       if(wsdlProp == null)
		   	       {
		   	    	   int col = getColumnIdxFromX(evt.x);
		   	    	   if(item != null)
		   	    		   editInline(item, col);
		   	       }
		   	     }
        	 // Any click in the table while an edit is invalid sends focus back to the open
        	 // editor.
        	 public void mouseUp(MouseEvent e){
        		 super.mouseUp(e);
        		 if(_hasErrors){
        			   hasEditError();
					   _logger.exiting(CLAZZ, "createControl");
					   return;
        		 }
        	 }
           });
        
        
        gridData = new GridData();
        gridData.verticalSpan = 5;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.horizontalAlignment = SWT.FILL;
        gridData.verticalAlignment = SWT.FILL;
        gridData.heightHint = 200;
        gridData.widthHint = 400;
        _table.setLayoutData(gridData);
        
        if(_isComponentDlg && !AAFPlugin.isMac)
        {
        	wireableCol = new TableColumn(_table, SWT.CENTER);
        	wireableCol.setText(Messages.AdvancedSettingsDialog_WireableColTitle);
        }
        
        nameCol = new TableColumn(_table, SWT.NONE);
        nameCol.setText(Messages.AdvancedSettingsDialog_NameColTitle);
        nameCol.addSelectionListener(_tableColSelectionListener);
        
        valueCol = new TableColumn(_table, SWT.NONE);
        valueCol.setText(Messages.AdvancedSettingsDialog_ValueColTitle);
        valueCol.addSelectionListener(_tableColSelectionListener);
        
        // Outside Mac, one empty row is added before loading; the removeAll in populateTable drops
        // it when activating fills the table.
        if(!AAFPlugin.isMac)
        	new TableItem(_table, SWT.NONE);
        _table.addPaintListener(_gettingProperties);
        // The flag and the paint listener stay until activating. Until then, deActivating skips
        // saving the component column state.
        _gettingProps = true;
        
        
        _addBtn = new Button(composite, SWT.PUSH);
        _addBtn.setText(Messages.AdvancedSettingsDialog_AddButtonLabel);
        _addBtn.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, false, false));
        _addBtn.addSelectionListener(_addButtonSelListener);
       
        _renameBtn = new Button(composite, SWT.PUSH);
        _renameBtn.setText(Messages.AdvancedSettingsDialog_RenameButtonLabel);
        _renameBtn.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, false, false));
        _renameBtn.addSelectionListener(_renameButtonSelListener);
        
        _editBtn = new Button(composite, SWT.PUSH);
        _editBtn.setText(Messages.AdvancedSettingsDialog_EditButtonLabel);
        _editBtn.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, false, false));
        _editBtn.addSelectionListener(_editButtonSelListener);
       
        _deleteBtn = new Button(composite, SWT.PUSH);
        _deleteBtn.setText(Messages.AdvancedSettingsDialog_DeleteButtonLabel);
        _deleteBtn.setLayoutData(new GridData(SWT.FILL, GridData.CENTER, false, false));
        _deleteBtn.addSelectionListener(_deleteButtonSelListener);
                
        if(_helpEnabled){
        	_filterTypeCombo.setToolTipText(HoverHelpMessages.AdvancedComponentProp_FilterType);
            _filterText.setToolTipText(HoverHelpMessages.AdvancedComponentProp_FilterString);
            _filterBtn.setToolTipText(HoverHelpMessages.AdvancedComponentProp_Filter);
            _filterClearBtn.setToolTipText(HoverHelpMessages.AdvancedComponentProp_Clear);
            _table.setToolTipText(HoverHelpMessages.AdvancedComponentProp_List);
            _renameBtn.setToolTipText(HoverHelpMessages.AdvancedComponentProp_Rename);
            _editBtn.setToolTipText(HoverHelpMessages.AdvancedComponentProp_Edit);
            _addBtn.setToolTipText(HoverHelpMessages.AdvancedComponentProp_Add);
            _deleteBtn.setToolTipText(HoverHelpMessages.AdvancedComponentProp_Delete);
        }
        // Adds the column-customizing menu to the table and passes this tab to it as the
        // IColumnCustomizer.
        ColumnUtil.addMenu(_table,new CustomizeColumnsAction(this, _table, true, false));
		_logger.exiting(CLAZZ, "createControl", composite);
		return composite;
	}
	
	/**
	 * Returning false keeps the tab active while an edit is invalid. Otherwise the checkbox state
	 * is first written back to the wired-properties preference, and then the column layout is
	 * saved.
	 */
	public boolean deActivating() {
		_logger.entering(CLAZZ, "deActivating");
		if(_hasErrors)
		{
			_logger.exiting(CLAZZ, "deActivating", new Boolean(false));
			return false;
		}
		if(_isComponentDlg)
			updateWiredPropertiesPref();

		// State is saved under the "component" key only once properties have loaded. The
		// properties-only tab uses the plain class key.
		if(_isComponentDlg && !_gettingProps)
			ColumnUtil.saveTableState(_table, CLAZZ+"component");
		else if(!_isComponentDlg)
			ColumnUtil.saveTableState(_table, CLAZZ);

		_logger.exiting(CLAZZ, "deActivating", new Boolean(true));
		return true;
	}

	public void dispose() {
		_logger.entering(CLAZZ, "dispose");
		_logger.exiting(CLAZZ, "dispose");
	}

	/**
	 * Each call creates a new SWT Image from the plugin's descriptor, and the receiver owns it and
	 * must dispose it.
	 */
	public Image getImage() {
		_logger.entering(CLAZZ, "getImage");
		Image image =  AAFPlugin.getImageDescriptor("/resources/tb_16_properties_n.png").createImage();
		_logger.exiting(CLAZZ, "getImage", image);
		return image;
	}

	public String getTitle() {
		_logger.entering(CLAZZ, "getTitle");
		_logger.exiting(CLAZZ, "getTitle", Messages.AdvancedSettingsDialog_Title);
		return Messages.AdvancedSettingsDialog_Title;
	}

	/**
	 * The cast requires a ComponentPreferenceManager, which must be set before activating or any
	 * edit runs.
	 */
	public void setPropertyManager(IPropertyManager manager) {
		_logger.entering(CLAZZ, "setPropertyManager", manager);
		_preferences = (ComponentPreferenceManager)manager;
		_logger.exiting(CLAZZ, "setPropertyManager");
	}
	
	/**
	 * Orders ComponentPreference objects by the current _sortCol: by name, or by value with a null
	 * value sorting as an empty string, reversed for SWT.DOWN. Any other column, including the
	 * wire column, and any non-preference object compare as equal, so the stable Collections.sort
	 * keeps their relative order.
	 */
	private Comparator _prefComparator = new Comparator(){

		// Negates the comparison for a descending sort, so a compareTo result of -3 becomes 3.
		private int handleDirection(int retval) {
			_logger.entering(CLAZZ, "_prefComparator.handleDirection", new Integer(retval));
			if(_sortDir==SWT.DOWN){
				int result = retval*-1;
				_logger.exiting(CLAZZ, "_prefComparator.handleDirection", new Integer(result));
				return result;
			}
			_logger.exiting(CLAZZ, "_prefComparator.handleDirection", new Integer(retval));
			return retval;
		}

		public int compare(Object o1, Object o2) {
			_logger.entering(CLAZZ, "_prefComparator.compare", new Object[]{o1,o2});
			ComponentPreference pref1=null;
			ComponentPreference pref2=null;
			
			if(o1 instanceof ComponentPreference)
				pref1 = (ComponentPreference)o1;
			
			if(o2 instanceof ComponentPreference)
				pref2 = (ComponentPreference)o2;
			
			if(pref1 == null || pref2 == null){
				_logger.exiting(CLAZZ, "compare", new Integer(0));
				return 0;
			}
			
			if(_sortCol == COL_NAME)
			{
				int result = handleDirection(pref1.getName().compareTo(pref2.getName()));
				_logger.exiting(CLAZZ, "compare", new Integer(result));
				return result;
			}
			if(_sortCol == COL_VALUE)
			{
				String v1 = pref1.getValue();
				String v2 = pref2.getValue();
				if(v1 == null)
					v1 = "";
				if(v2 == null)
					v2 = "";
				int result = handleDirection(v1.compareTo(v2));
				_logger.exiting(CLAZZ, "compare", new Integer(result));
				return result;
			}
				
			
			_logger.exiting(CLAZZ, "_prefComparator.compare", new Integer(0));
			return 0;
		}
		
	};
	
	/**
	 * Clicking the same header again cycles UP, DOWN, NONE and back to UP, while a different
	 * header starts at UP. Three clicks on the name header give ascending, then descending, then
	 * the manager's original order. Any pending inline edit is committed first, and the click is
	 * dropped if that edit fails validation.
	 */
	private SelectionListener _tableColSelectionListener = new SelectionAdapter(){
		
		public void widgetSelected(SelectionEvent e){
			_logger.entering(CLAZZ, "_tableColSelectionListener.widgetSelected", e);
			if(e.widget instanceof TableColumn)
			{
				if (_currentlyEditing)
					if(!inlineEditDone(_currentColumn,_currentItem))
					{
						_logger.exiting(CLAZZ, "_tableColSelectionListener.widgetSelected");
						return;
					}
				TableColumn col = (TableColumn)e.widget;
				int newSortCol = _table.indexOf(col);
				if(newSortCol == _sortCol)
				{
					switch(_sortDir)
					{
					case SWT.NONE:
						_sortDir = SWT.UP;
						break;
					case SWT.UP:
						_sortDir = SWT.DOWN;
						break;
					case SWT.DOWN:
						_sortDir = SWT.NONE;
						break;
					default:
						_sortDir = SWT.UP;
						break;
					}
				}else{
					_sortCol = newSortCol;
					_sortDir = SWT.UP;
				}
			}
			// The table is rebuilt rather than re-sorted in place, because populateTable creates
			// the rows from the sorted preference list.
			_table.setSortColumn(_table.getColumn(_sortCol));
			_table.setSortDirection(_sortDir);
			populateTable();
			_logger.exiting(CLAZZ, "_tableColSelectionListener.widgetSelected");
		}
	};
	
	/**
	 * Any inline edit is committed before filtering, because populateTable disposes every row,
	 * including the one being edited; an invalid edit stops the filter.
	 */
	private SelectionListener _filterListener = new SelectionAdapter(){
		public void widgetSelected(SelectionEvent e)
		{
			_logger.entering(CLAZZ, "_filterListener.widgetSelected", e);	
			if(!inlineEditDone(_currentColumn,_currentItem))
			{
				_logger.exiting(CLAZZ, "_filterListener.widgetSelected");
				return;
			}
			populateTable();
			enableDisableStuff();
			_logger.exiting(CLAZZ, "_filterListener.widgetSelected");
		}
	};
	
	private SelectionListener _filterClearListener = new SelectionAdapter(){
		public void widgetSelected(SelectionEvent e)
		{
			_logger.entering(CLAZZ, "_filterClearListener.widgetSelected", e);
			if(!inlineEditDone(_currentColumn,_currentItem))
			{
				_logger.exiting(CLAZZ, "_filterClearListener.widgetSelected");
				return;
			}
			_filterText.setText("");
			populateTable();
			enableDisableStuff();
			_logger.exiting(CLAZZ, "_filterClearListener.widgetSelected");
		}
	};
	
	/**
	 * Enter in the filter box applies the filter without pressing the button and selects the text,
	 * so the next typing replaces it.
	 */
	private KeyListener _filterTextKeyListener = new KeyAdapter(){
		public void keyPressed(KeyEvent e){
			_logger.entering(CLAZZ, "_filterTextKeyListener.widgetSelected", e);
			if(e.keyCode==SWT.CR)
			{
				populateTable();
				enableDisableStuff();
				_filterText.selectAll();
			}
			_logger.exiting(CLAZZ, "_filterTextKeyListener.widgetSelected");
				
		}
	};
	
	/**
	 * While the filter box has focus, the Filter button is enabled and is the shell's default
	 * button. When focus leaves with empty text, the button is disabled again.
	 */
	private FocusAdapter _focusListener = new FocusAdapter(){
		
		public void focusGained(FocusEvent e)
		{
			_logger.entering(CLAZZ, "_focusListener.focusGained", e);
			super.focusGained(e);
			_filterBtn.getShell().setDefaultButton(_filterBtn);
			_filterBtn.setEnabled(true);
			_logger.exiting(CLAZZ, "_focusListener.focusGained");
		}

		public void focusLost(FocusEvent e) {
			_logger.entering(CLAZZ, "_focusListener.focusLost", e);
			super.focusLost(e);
			if(_filterText.getText().equals("")){
				_filterBtn.setEnabled(false);
			}
			_logger.exiting(CLAZZ, "_focusListener.focusLost");
		}
	};
	
	/**
	 * Inserts a blank row just below the selection, or at the top when nothing is selected
	 * (because -1 + 1 is 0), fills the value column with the default text and opens the name
	 * editor. The row has no preference data yet: updateValues creates the preference once a valid
	 * name is entered, and cancelling with an empty name removes the row.
	 */
	private SelectionListener _addButtonSelListener = new SelectionAdapter(){
		public void widgetSelected(SelectionEvent e)
		{		
			_logger.entering(CLAZZ, "_addButtonSelListener.widgetSelected", e);
			if(_hasErrors){
				hasEditError();
				_logger.exiting(CLAZZ, "_addButtonSelListener.widgetSelected");
				return;
			}
			int index = _table.getSelectionIndex();
			TableItem item = new TableItem(_table,SWT.NONE, index+1);
			
			item.setText("");
			item.setText(COL_VALUE, Messages.AdvancedSettingsDialog_DefaultValue);
			_table.select(index+1);
			_table.setSelection(index+1);
			editInline(item,COL_NAME);
			_lastSelectedItem = item;
			_logger.exiting(CLAZZ, "_addButtonSelListener.widgetSelected");
			
		}
	};
	
	/**
	 * Opens the value editor on the selected row; without a selection it does nothing.
	 */
	private SelectionListener _editButtonSelListener = new SelectionAdapter(){
		public void widgetSelected(SelectionEvent e)
		{
			_logger.entering(CLAZZ, "_editButtonSelListener.widgetSelected", e);
		    if(_hasErrors){
				hasEditError();
				_logger.exiting(CLAZZ, "_editButtonSelListener.widgetSelected");
				return;
			}
			int index = _table.getSelectionIndex();
			if(index!=-1)
			{
				TableItem selectedRow = _table.getItem(index);
				editInline(selectedRow,COL_VALUE);
			}
			_logger.exiting(CLAZZ, "_editButtonSelListener.widgetSelected");
		}
	};
	
	/**
	 * Opens the name editor on the selected row; without a selection it does nothing.
	 */
	private SelectionListener _renameButtonSelListener = new SelectionAdapter(){
		public void widgetSelected(SelectionEvent e)
		{
			_logger.entering(CLAZZ, "_renameButtonSelListener.widgetSelected", e);
			if(_hasErrors){
				hasEditError();
				_logger.exiting(CLAZZ, "_renameButtonSelListener.widgetSelected");
				return;
			}
			int index = _table.getSelectionIndex();
			if(index!=-1)
			{
				TableItem selectedRow = _table.getItem(index);
				editInline(selectedRow,COL_NAME);
			}
			_logger.exiting(CLAZZ, "_renameButtonSelListener.widgetSelected");
		}
	};
	
	private SelectionListener _deleteButtonSelListener = new SelectionAdapter(){
		public void widgetSelected(SelectionEvent e)
		{
			_logger.entering(CLAZZ, "_deleteButtonSelListener.widgetSelected", e);
			if(_hasErrors){
				hasEditError();
				_logger.exiting(CLAZZ, "_deleteButtonSelListener.widgetSelected");
				return;
			}
			deleteTableEntry();
			_logger.exiting(CLAZZ, "_deleteButtonSelListener.widgetSelected");
		}
	};
	
	/**
	 * F2 edits the selected value, and Delete removes the selected row after confirmation unless
	 * an edit is invalid. Ctrl+Alt+Shift+H toggles the full view, but first saves the checkbox
	 * state to the preference, because populateTable discards the rows and rebuilds the checkboxes
	 * from the wired list.
	 */
	private KeyListener _tableKeyListener = new KeyAdapter(){
		public void keyPressed(KeyEvent e){
			_logger.entering(CLAZZ, "_tableKeyListener.keyPressed", e);
			if(e.keyCode==SWT.F2)
			{
				if(_hasErrors){
					hasEditError();
					_logger.exiting(CLAZZ, "_tableKeyListener.keyPressed");
					return;
				} 
				int index = _table.getSelectionIndex();
				if(index!=-1)
				{
					TableItem selectedRow = _table.getItem(index);
					if(null!=selectedRow)
						editInline(selectedRow,COL_VALUE);					
				}
			}
			if(e.keyCode==SWT.DEL && !_hasErrors)
			{
				deleteTableEntry();
			}
			if((e.stateMask & SWT.ALT)!=0 && (e.stateMask & SWT.SHIFT)!=0 && (e.stateMask & SWT.CTRL)!=0 && e.keyCode == (int)'h')
			{
				updateWiredPropertiesPref();
				showAllProps = !showAllProps;
				populateTable();
			}
			_logger.exiting(CLAZZ, "_tableKeyListener.keyPressed");
		}
	};
	
	/**
	 * Sets the table tooltip for the cell under the pointer. A value containing a semicolon shows
	 * one entry per line; any other text appears only when it is wider than its column. An empty
	 * string clears the tooltip.
	 */
	private MouseMoveListener _mouseMoveListener = new MouseMoveListener(){
		public void mouseMove(MouseEvent e)
		{
			_logger.entering(CLAZZ, "_mouseMoveListener.mouseMove", e);
			TableItem item = _table.getItem(new Point(e.x, e.y));
			int col = getColumnIdxFromX(e.x);
			String tip = null;
			if(item != null)
			{
				// multi-valued properties are shown one value per line
				if(col == COL_VALUE)
				{
					String text = item.getText(COL_VALUE);
					// Escaped separators are swapped for a temporary token so that the middle step
					// splits only plain semicolons; "a;b\;c" shows as "a" and then "b\;c" on the
					// next line.
					if(-1 != text.indexOf(";"))
						tip = text.replaceAll("\\\\;", "AAFConstants.PREF_SEPARATOR").replaceAll(";", "\r\n").replaceAll("AAFConstants.PREF_SEPARATOR", "\\\\;");
				}
				// show the whole text when it doesn't fit into the column
				if(tip == null)
				{
					// Text width plus a 10-pixel allowance is compared with the column width, so
					// 95-pixel text in a 100-pixel column counts as 105 and gets a tooltip. The GC
					// is disposed at once because it holds a native resource.
					int width = _table.getColumn(col).getWidth();
					String text = item.getText(col);
					GC gc = new GC(_table);
					Point extent = gc.textExtent(text);
					gc.dispose();
					extent.x += 10;
					if(extent.x > width)
						tip = text;
				}
			}
			if(tip == null)
				tip = "";
			_table.setToolTipText(tip);
			_logger.exiting(CLAZZ, "_mouseMoveListener.mouseMove");
		}
	};
	
	/**
	 * Rebuilds every row from the manager's preferences, sorted when a direction is set, and
	 * selects the first row afterwards. In the normal view a preference is dropped if it has the
	 * internal prefix, if either its name or value exceeds PREF_SIZE_LIMIT, if its name starts
	 * with a hidden prefix, if it fails the text filter, if it is marked deleted, or if it is the
	 * wired-properties list itself.
	 */
	private void populateTable()
	{
		_logger.entering(CLAZZ, "populateTable");
		_table.removeAll();
		_table.setHeaderVisible(true);
		_table.setLinesVisible(true);
		// Sorting this copy leaves the order of the manager's own collection unchanged.
		List prefs = new ArrayList(_preferences.getValues());
		if(_sortDir != SWT.NONE)
		    Collections.sort(prefs, _prefComparator);
		
		boolean enableFilter = false;
		String filterString = _filterText.getText();
		if(filterString!=null && filterString.length()!=0)
			enableFilter = true;
		
		List deletedPrefs = getDeletedPreferences();
		List skipPrefs = PreferenceUtil.getHiddenPreferences(prefs);
	    for(int i =0; i < prefs.size();i++){
	    	ComponentPreference pref = (ComponentPreference)prefs.get(i);
	    	String name = pref.getName();
	    	String value = pref.getValue();

	    	if (!showAllProps) 
	    	{
	    		//filter out internal aaf preferences, unless we are force to show all properties
		    	if(!hideNone && name.startsWith(AAFPREF_PREFIX))
			        continue;
		    	//filter out prefs that are too big, can't be displayed.
		    	if(name.length() > PREF_SIZE_LIMIT || value.length() > PREF_SIZE_LIMIT)
		    		continue;
		    	
		    	// Each hidden entry is matched as a name prefix, so one entry can hide a whole
		    	// family of names.
		    	boolean doSkip = false;
		    	for(int j=0; j < skipPrefs.size(); j++){
		    		String skip = (String)skipPrefs.get(j);
		    		if(name.startsWith(skip))
		    		{
		    			doSkip = true;
		    			break;
		    		}
		    	}
		    	if(doSkip)
		    		continue;
		    	// Deleted preferences are still returned by the manager with their deleted flag
		    	// set, which is why the names from getDeletedPreferences are checked here.
		    	if (enableFilter && !matchesFilter(pref))
		    		continue;
		    	else if(deletedPrefs.contains(name))
		    		continue;
		    	else if(name.equals("com.ibm.rcp.WiredProperties"))
		    		continue;
		    }
	    	TableItem item = new TableItem(_table, SWT.NONE);
	        
	        item.setText(COL_NAME, name);
	        // The row's data is the ComponentPreference itself; the edit, delete and wiring code
	        // read it back from here.
	        item.setData(pref);
	        
	        //NEED TO CHECK IF THIS ITEM IS A WSDL PROPERTY AND MAKE IT UNMODIFIABLE
	        String propName = isWSDLProperty(pref);
	        // For a WSDL row, the WSDL id is stored on the row and also decides the checkbox in
	        // place of the preference name.
	        if(propName != null)
	        	item.setData(WSDL_WIRED_PROPERTY, propName);
	        if (value == null)
	        	value = "";
	        
	        item.setText(COL_VALUE, value);
	        if(_isComponentDlg){
	        	if(propName !=null)
	        		item.setChecked(isWireable(propName));
	        	else
	        		item.setChecked(isWireable(item.getText(COL_NAME)));
	        }
	    }
	    
	    if(_table.getItemCount()>0)
	    {
	    	_table.select(0);
	    	_table.setSelection(0);
	    }
	    
	    _logger.exiting(CLAZZ, "populateTable");
	}
	
	
	
    /**
     * Returns the names of preferences flagged as deleted, skipping null entries, or an empty list
     * when none are flagged.
     */
    private List getDeletedPreferences() {
    	_logger.entering(CLAZZ, "getDeletedPreferences");
    	List deletedPrefs = new ArrayList();
    	
    	for(ComponentPreference pref : (List<ComponentPreference>)_preferences.getValues()){
    		if(pref != null && pref.isDeleted())
    			deletedPrefs.add(pref.getName());
    	}
    	
    	_logger.exiting(CLAZZ, "getDeletedPreferences", deletedPrefs);
		return deletedPrefs;
	}

	/**
	 * Shows a modal question dialog that names the target, with OK and Cancel buttons and Cancel
	 * preselected, and returns true only when OK is chosen. The icon image is created for this
	 * dialog and disposed once the dialog closes.
	 */
	boolean okToDeleteItem(String target) {
    	_logger.entering(CLAZZ, "okToDeleteItem", target);
        	
        	String prompt = ""; //$NON-NLS-1$
        	prompt += target + "\n\n"; //$NON-NLS-1$
        	prompt += Messages.AdvancedSettingsDialog_ConfirmDeletePrompt; 
        	
            // prompt user for confirmation
        	ImageDescriptor imageDesc = AAFPlugin.getImageDescriptor("resources/component.gif");
        	
        	String[] buttons = new String[2];
        	buttons[0] = Messages.NavComposite_OK;
        	buttons[1] = Messages.NavComposite_Cancel;
        	Image image = imageDesc.createImage();
        	MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(), Messages.AdvancedSettingsDialog_ComfirmDeleteTitle, image,
        			prompt, MessageDialog.QUESTION, buttons, MessageDialog.CANCEL);
        	
            int rc = dialog.open();
            image.dispose();
            if (rc == MessageDialog.OK){
            	_logger.exiting(CLAZZ, "okToDeleteItem", new Boolean(true));
            	return true;
            }
            _logger.exiting(CLAZZ, "okToDeleteItem", new Boolean(false));
        return false;
    }
	
	/**
	 * Finishes an edit with name validation on; the sort and filter listeners use it before
	 * rebuilding the table.
	 */
	private boolean inlineEditDone(int code,TableItem item)
	{
		_logger.entering(CLAZZ, "inlineEditDone", new Object[]{new Integer(code), item});
		boolean result = inlineEditDone(code,item,false);
		_logger.exiting(CLAZZ, "inlineEditDone", new Boolean(result));
		return result;
	}
	
	/**
	 * Finishes an inline edit of the given item.
	 * @param code the column that was edited
	 * @param item the edited row
	 * @param isDelete true when called while deleting a preference; name validation is skipped then
	 * @return false if the edited text is not valid
	 */
	private boolean inlineEditDone(int code,TableItem item, boolean isDelete)
	{
		_logger.entering(CLAZZ, "inlineEditDone", new Object[]{new Integer(code), item, new Boolean(isDelete)});
		// Runs only while an editor text field is still open and a row is selected; otherwise it
		// just resets the editing state and returns true.
		if(_valueText!=null && !_valueText.isDisposed() && _table.getSelection()!=null && _table.getSelectionIndex()!=-1)
		{
			String newText = _valueText.getText();
			if(!isDelete)
			{
				// On an invalid name, the editor stays open with focus and an error message is
				// shown, and false tells the caller to abandon its own action.
				if(code == COL_NAME && !TopologyUtil.validatePreferenceNameStart(newText)){
					messageProvider.setErrorMessage(Messages.AdvancedSettingsDialog_PropertyMustStartWithAnAlphabeticCharacter);
					_valueText.setFocus();
					_table.setSelection(_table.indexOf(_currentItem));
					_logger.exiting(CLAZZ, "inlineEditDone", new Boolean(false));
					return false;
				}
				
				StringBuffer invalidCharList = new StringBuffer();
				if(code == COL_NAME && !TopologyUtil.validatePreferenceName(newText,invalidCharList))
				{
					messageProvider.setErrorMessage(Messages.AdvancedSettingsDialog_PropertyContainInvalidCharacter + invalidCharList);
					_valueText.setFocus();
					_table.setSelection(_table.indexOf(_currentItem));
					_logger.exiting(CLAZZ, "inlineEditDone", new Boolean(false));
					return false;
				}
			}
			// Disposing the text field's parent closes the editor before the preference is
			// changed.
			_valueText.getParent().dispose();
			messageProvider.setErrorMessage(null);
			if(!item.isDisposed())
			{
				ComponentPreference pref = (ComponentPreference)item.getData();
				if(code == COL_NAME)
				{
					// Unchanged text is accepted only when it is non-empty, so an untouched new
					// row with no name reports false.
					if(newText.equals(item.getText())){
						if(item.getText().length()>0){
							_logger.exiting(CLAZZ, "inlineEditDone", new Boolean(true));
							return true;
						}
						else{
							_logger.exiting(CLAZZ, "inlineEditDone", new Boolean(false));
							return false;
						}
					}
					String oldName;
					if(pref==null)
					{
						pref = _preferences.addPref(newText,Messages.AdvancedSettingsDialog_DefaultValue);
						if(pref == null)
						{
							_logger.exiting(CLAZZ, "inlineEditDone", new Boolean(false));
							return false;
						}
						item.setData(pref);
					}else{
						oldName = pref.getName();
					    // A name that the manager reports as in the topology is replaced by
					    // deleting the old preference and adding a new one with the same value;
					    // any other name is renamed in place.
					    if((oldName==null || !oldName.equals(newText)) && oldName != null){
					    	if(_preferences.inTopology(oldName))
					    	{
					    		_preferences.deletePref(oldName);
					    		pref = _preferences.addPref(newText, pref.getValue());
					    	}else
					    		pref.changeName(newText);
					    }
					}
					item.setText(COL_NAME,newText);
				}else if(code == COL_VALUE){
					String oldValue = pref.getValue();
					if(oldValue==null || !oldValue.equals(newText))
					{
						pref.changeValue(newText);
						item.setText(COL_VALUE, newText);
					}
				}
			}
		}
	
		_currentlyEditing = false;
		enableDisableStuff();
		_table.setFocus();
	    _logger.exiting(CLAZZ, "inlineEditDone", new Boolean(true));
		return true;
	}
	
	/**
	 * An empty filter or a null preference always passes. Matching ignores case, and the filter
	 * text is quoted, so characters such as "." or "*" match literally. String.matches must cover
	 * the whole string, which is why starts-with appends ".*" and ends-with prepends it. With
	 * "Name contains" and the filter "Port", the name "server.port.http" is tested against
	 * ".*\Qport\E.*" and passes. A combo index outside the six cases gives false.
	 */
	private boolean matchesFilter(ComponentPreference pref)
	{
		_logger.entering(CLAZZ, "matchesFilter", pref);
		String filterString = _filterText.getText();
		if(pref==null || filterString==null || filterString.length()==0)
		{
			_logger.exiting(CLAZZ, "matchesFilter", new Boolean(true));
			return true;
		}
		String name = pref.getName();
		String value = pref.getValue();
		name = name.toLowerCase();
		value = value.toLowerCase();
		// the filter text is matched literally
		filterString = Pattern.quote(filterString.toLowerCase());
		String regString = null;
		int index = _filterTypeCombo.getSelectionIndex();
		switch(index)
		{
			case FILTER_NAME_STARTSWITH:
				regString = filterString+".*";
				break;
			case FILTER_NAME_ENDSWITH:
				regString = ".*"+filterString;
				break;
			case FILTER_NAME_CONTAINS:
				regString = ".*"+filterString+".*";
				break;
			case FILTER_VALUE_STARTSWITH:
				regString = filterString+".*";
				break;
			case FILTER_VALUE_ENDSWITH:
				regString = ".*"+filterString;
				break;
			case FILTER_VALUE_CONTAINS:
				regString = ".*"+filterString+".*";
				break;
			default:
				regString = ".*";
		}
		boolean result = false;
		switch(index)
		{
			case FILTER_NAME_STARTSWITH:
			case FILTER_NAME_ENDSWITH:
			case FILTER_NAME_CONTAINS:
				if(name != null)
					result = name.matches(regString);
				break;
			case FILTER_VALUE_STARTSWITH:
			case FILTER_VALUE_ENDSWITH:
			case FILTER_VALUE_CONTAINS:
				if(value != null)
					result = value.matches(regString);
				break;
			default:
				break;
		}
        _logger.exiting(CLAZZ, "matchesFilter", new Boolean(result));
		return result;
	}
	
	/**
	 * Both filter buttons are enabled exactly when the filter box has text.
	 */
	private void enableDisableStuff()
	{
        _logger.entering(CLAZZ, "enableDisableStuff");
		boolean enable = false;
		String filterString = _filterText.getText();
		if(filterString!=null && filterString.length()!=0)
			enable = true;
		
		_filterClearBtn.setEnabled(enable);
		_filterBtn.setEnabled(enable);
				
        _logger.exiting(CLAZZ, "enableDisableStuff");
	}
	
	/**
	 * Opens a TableTextEditor over one cell. Its close event converts line breaks back to
	 * semicolons and validates through updateValues; on failure it sets _hasErrors and reopens the
	 * editor on the same cell. Cancel removes a row that still has no name, and otherwise restores
	 * the stored name or value if the last close was invalid. Tab or Shift+Tab switches between
	 * the name and value editors of the same row.
	 */
	private void editInline(final TableItem item, final int col)
	{
		_logger.entering(CLAZZ, "editInline", new Object[]{item,new Integer(col)});
		// The wire column changes only through its checkbox. Without that column COL_WIRE is -1,
		// which equals the result of getColumnIdxFromX for a point past the last column.
		if(col == COL_WIRE)
		{
			_logger.exiting(CLAZZ, "editInline");
			return;
		}
		// For example, a stored value "x;y" opens as the two lines "x" and "y", and the close
		// handler joins them back into "x;y".
		String originalText = item.getText(col);

		// show one value per line; escaped separators are kept
		if(col == COL_VALUE)
			originalText = originalText.replaceAll("\\\\;", "AAFConstants.PREF_SEPARATOR").replaceAll(";", "\r\n").replaceAll("AAFConstants.PREF_SEPARATOR", "\\\\;");
		
		
		_editor = new TableTextEditor(_table);
		// editor closed
		_editor.addListener(TableTextEditor.EDITOR_CLOSED, new Listener() {
			public void handleEvent(Event editEvent) {
				_logger.entering(CLAZZ, "TableTextEditor.handleEvent.EDITOR_CLOSED", editEvent);
				if(item.isDisposed())
					return;
				String value = editEvent.text;
				value= value.replaceAll("\r\n", ";");

				item.setText(editEvent.index, value);
				// The row text is set before validation, so the duplicate count in updateValues
				// already sees the new name on this row.
				boolean propertyExists = updateValues(editEvent.index, item.getText(editEvent.index), item);
				if (propertyExists) {
					_addBtn.setEnabled(true);
					_editBtn.setEnabled(true);
					_renameBtn.setEnabled(true);
					_deleteBtn.setEnabled(true);
					_hasErrors = false;
					messageProvider.setErrorMessage(null);
				} else {
					_hasErrors = true;
					// Reopening the editor on the same cell keeps the user there until the text
					// passes or the edit is cancelled.
					_editor.open((TableItem) editEvent.item, editEvent.index, null);
					hasEditError();
				}
				_logger.exiting(CLAZZ, "TableTextEditor.handleEvent.EDITOR_CLOSED");
			}
		});
		// editor cancelled
		_editor.addListener(TableTextEditor.EDITOR_CANCELLED, new Listener() {
			public void handleEvent(Event editEvent) {
				_logger.entering(CLAZZ, "TableTextEditor.handleEvent.EDITOR_CANCELLED", editEvent);
				messageProvider.setErrorMessage(null);
				if(item.getText(COL_NAME)==null || item.getText(COL_NAME).equals(""))
				{
					ComponentPreference pref = (ComponentPreference)item.getData();
					if(pref!=null)
						_preferences.deletePref(pref.getName());
					// The selected row is removed, and selection moves to the row that took its
					// place or to the new last row: removing index 4 of 5 rows selects index 3,
					// and removing index 1 selects index 1.
					int index = _table.getSelectionIndex();
					_table.remove(index);
					int itemCount = _table.getItemCount();
					if(itemCount > index)
						_table.setSelection(index);
					else
						_table.setSelection(itemCount-1);
					if(_table.getSelectionCount()>0)
						_lastSelectedItem = _table.getSelection()[0];
				}else{
					if(_hasErrors){
						ComponentPreference pref = (ComponentPreference)item.getData();
						String old = editEvent.index == COL_NAME ? pref.getName() : pref.getValue();
						item.setText(editEvent.index, old != null ? old : "");
					}
				}
				_hasErrors = false;				
				_table.forceFocus();
				_logger.exiting(CLAZZ, "TableTextEditor.handleEvent.EDITOR_CANCELLED");
			}
		});
            
		_editor.open(item, col, originalText);
		_editor.getTextField().addTraverseListener(new TraverseListener() {
			public void keyTraversed(TraverseEvent e) {
				if (e.detail == SWT.TRAVERSE_TAB_NEXT || e.detail == SWT.TRAVERSE_TAB_PREVIOUS) {
					if (col == COL_NAME) { 
						editInline(item, COL_VALUE);
					} else if (col == COL_VALUE) {
						editInline(item, COL_NAME);
					}
				}
			}
		});
		_logger.exiting(CLAZZ, "editInline");
	}
	
	/**
	 * Adds the horizontal scroll offset to the pointer x and walks the columns from left to right,
	 * summing their widths. With widths 60, 120 and 200, no scroll and x = 150, the first end at
	 * 60 is not past 150 but the second at 180 is, so the result is index 1. A point to the right
	 * of every column gives -1.
	 */
	private int getColumnIdxFromX(int x)
	{
		_logger.entering(CLAZZ, "getColumnIdxFromX", new Integer(x));
		int realX = x + _table.getHorizontalBar().getSelection();

		TableColumn[] cols = _table.getColumns(); 

		int width = 0;
		for (int i = 0; i< cols.length; i++){
			TableColumn col = cols[i];
			if(col.getWidth() + width > realX){
				_logger.exiting(CLAZZ, "getColumnIdxFromX", new Integer(i));
				return i;
			}
			width += col.getWidth();
		}
		_logger.exiting(CLAZZ, "getColumnIdxFromX", new Integer(-1));
		return -1;
	}
	
	/**
	 * Validates an edited cell and writes it to its preference. It returns false with an error
	 * message for a duplicate name, a name failing the start or character checks in TopologyUtil,
	 * or a value failing its start check. It also returns false without a message for a null
	 * value, a disposed row, no selection, or a value edit on a row without a preference. A value
	 * is written only when it differs from the stored one.
	 */
	private boolean updateValues(int code, String value, TableItem item)
	{
		_logger.entering(CLAZZ, "updateValues", new Object[]{new Integer(code), value, item});
		if(value==null)
			;
		else if(item.isDisposed())
			;
		else if(_table.getSelection()==null || _table.getSelectionIndex()==-1)
			;
		else{
			if(code == COL_NAME)
			{
				// The count includes the row being edited, which already shows the new text, so a
				// second match means a duplicate: renaming "beta" to "alpha" beside an "alpha" row
				// counts 2. Only rows currently in the table are counted.
				TableItem[] items = _table.getItems();
				int count = 0;
				for(int i =0; i < items.length; i++)
				{
					if(items[i] != null)
					{
					    String itemName = items[i].getText(COL_NAME);
					    if(itemName.equals(value))
						    count++;
					}
				}
				if(count>1)
				{
					messageProvider.setErrorMessage(Messages.AdvancedSettingsDialog_PropertyExists);
					_renameBtn.setEnabled(true);
					_logger.exiting(CLAZZ, "updateValues", new Boolean(false));
					return false;
				}	
			}
			if(code == COL_NAME && !TopologyUtil.validatePreferenceNameStart(value)){
				messageProvider.setErrorMessage(Messages.AdvancedSettingsDialog_PropertyMustStartWithAnAlphabeticCharacter);
				_renameBtn.setEnabled(true);
				_logger.exiting(CLAZZ, "updateValues", new Boolean(false));
				return false;
			}
			StringBuffer invalidCharList = new StringBuffer();
			if(code == COL_NAME && !TopologyUtil.validatePreferenceName(value,invalidCharList))
			{
				messageProvider.setErrorMessage(Messages.AdvancedSettingsDialog_PropertyContainInvalidCharacter + invalidCharList);
				_renameBtn.setEnabled(true);
				_logger.exiting(CLAZZ, "updateValues", new Boolean(false));
				return false;
			}
			if(code == COL_VALUE && !TopologyUtil.validatePreferenceValueStart(value)){
				messageProvider.setErrorMessage(Messages.AdvancedSettingsDialog_ValueCannotStartWithPercent);
				return false;
			}
			
			messageProvider.setErrorMessage(null);
			if(!item.isDisposed())
			{
				ComponentPreference pref = (ComponentPreference)item.getData();
				String newText = value;
				
				if(newText == null)
					newText = Messages.AdvancedSettingsDialog_DefaultValue;
				String oldName;
				String oldValue;
				if(code == COL_NAME)
				{
					// A row without data is a new row from the Add button, and its preference is
					// created here with the default value.
					if(pref==null)
					{
						pref = _preferences.addPref(newText,Messages.AdvancedSettingsDialog_DefaultValue);
						if(pref==null)
						{
							_logger.exiting(CLAZZ, "updateValues", new Boolean(false));
							return false;
						}
						item.setData(pref);
					}else{
						oldName = pref.getName();
					    if((oldName==null || !oldName.equals(newText)) && oldName != null){
					    	if(_preferences.inTopology(oldName))
					    	{
					    		_preferences.deletePref(oldName);
					    		pref = _preferences.addPref(newText, pref.getValue());
					    		item.setData(pref);
					    	}else
					    		pref.changeName(newText);
						    // The wired entry of a checked row is renamed as well and keeps its
						    // content types, so the wiring follows the new name. The wired list is
						    // read from the stored preference, not from the checkboxes.
						    if(item.getChecked())
						    {
						    	List wProps = getWiredProperties();
						    	List newList = new ArrayList();
						    	Iterator iter = wProps.iterator();
						    	while(iter.hasNext())
						    	{
						    		WiredProperty prop = (WiredProperty)iter.next();
						    		if(oldName.equals(prop.getId()))
						    			newList.add(new WiredProperty(newText, newText, prop.getContentTypes()));
						    		else
						    			newList.add(prop);
						    	}
						    	saveWiredPropertiesPref(newList);
						    }
						}
					}

					item.setText(COL_NAME, newText);
				}else if(code ==COL_VALUE){
					if(pref == null)
					{
						_logger.exiting(CLAZZ, "updateValues", new Boolean(false));
						return false;
					}
					oldValue = pref.getValue();
					if(oldValue==null || !oldValue.equals(newText))
					{
						pref.changeValue(newText);
						item.setText(COL_VALUE, newText);
					}
				}
				_logger.exiting(CLAZZ, "updateValues", new Boolean(true));
				return true;
			}
		}
		_logger.exiting(CLAZZ, "updateValues", new Boolean(false));
		return false;
	}
	
	/**
	 * After confirmation, the preference is deleted, any open editor is closed without name
	 * validation, and the row is removed. Selection then moves to the row now at that index, or to
	 * the new last row.
	 */
	private void deleteTableEntry()
	{
		_logger.entering(CLAZZ, "deleteTableEntry");
		int index = _table.getSelectionIndex();
		if (index != -1) {
			TableItem item = _table.getItem(index);
			int tmp = _currentColumn;
			if (index != -1 && okToDeleteItem(item.getText(COL_NAME))) {
				ComponentPreference pref = (ComponentPreference) item.getData();
				if (pref != null)
					_preferences.deletePref(pref.getName());
				inlineEditDone(tmp, item,true);
				_table.remove(index);
				int itemCount = _table.getItemCount();
				if (itemCount > index)
					_table.setSelection(index);
				else
					_table.setSelection(itemCount - 1);
				if (_table.getSelectionCount() > 0) {
					_lastSelectedItem = _table.getSelection()[0];
					updateValues(tmp, _lastSelectedItem.getText(), _lastSelectedItem);
				}
				enableDisableStuff();
			}
		}
		_logger.exiting(CLAZZ, "deleteTableEntry");
	}
	
	/**
	 * True when any in-memory wired entry has this id; an entry with a null id never matches.
	 */
	private boolean isWireable(String propertyName)
	{
		_logger.entering(CLAZZ, "isWireable", propertyName);
		Iterator iter = wiredProperties.iterator();
		while(iter.hasNext())
		{
			WiredProperty prop = (WiredProperty)iter.next();
			if(prop.getId() != null)
				if(prop.getId().equals(propertyName)){
					_logger.exiting(CLAZZ, "isWireable", new Boolean(true));
					return true;
				}
		}
		_logger.exiting(CLAZZ, "isWireable", new Boolean(false));
		return false;
	}
	
	/**
	 * Parses the stored wired-properties preference on each call into one WiredProperty per
	 * semicolon-separated entry; a missing or empty preference gives an empty list.
	 */
	private List getWiredProperties()
	{
		_logger.entering(CLAZZ, "getWiredProperties");
		ComponentPreference wiredProperties = _preferences.findPreference("com.ibm.rcp.WiredProperties");
		List props = new ArrayList();
		if(wiredProperties!=null && !"".equals(wiredProperties.getValue())){
			String[] _props = wiredProperties.getValue().split(";");
			for(int i =0; i< _props.length;i++)
				props.add(WiredProperty.fromPrefString(_props[i]));
		}
		_logger.exiting(CLAZZ, "getWiredProperties", props);
		return props;
	}
	
	/**
	 * Merges the checkbox state of the visible rows into the stored wired list and saves the
	 * result through saveWiredPropertiesPref.
	 */
	private void updateWiredPropertiesPref()
	{
		_logger.entering(CLAZZ, "updateWiredPropertiesPref");
		ComponentPreference wiredProperties = _preferences.findPreference("com.ibm.rcp.WiredProperties");
		List mixedList = new ArrayList();
		List newList = new ArrayList();
		// wiring maps the wired id of each checked row (the WSDL id, otherwise the preference
		// name) to its preference name; shown holds the ids of every row in the table.
		Map wiring = new HashMap();
		Set shown = new HashSet();
		List deletedPrefs = getDeletedPreferences();
		TableItem[] items = _table.getItems();
		String wsdlProp;
		String itemText;
		for(int i=0;i<items.length;i++)
		{
			TableItem item = items[i];
			wsdlProp = (String)item.getData(WSDL_WIRED_PROPERTY);
			if(wsdlProp != null)
				shown.add(wsdlProp);
			else if(item.getData() != null)
				shown.add(((ComponentPreference)item.getData()).getName());
			if(item.getChecked()){
				wsdlProp = (String)item.getData(WSDL_WIRED_PROPERTY);
				itemText = ((ComponentPreference)item.getData()).getName();
				if(wsdlProp == null)
					wiring.put(itemText, itemText);
				else
					wiring.put(wsdlProp, itemText);
			}
		}
		String name;
		// Existing entries whose id is still checked are kept as they are, so their content types
		// survive. Entries shown but unchecked are dropped. Entries not shown are kept unless
		// their preference was deleted.
		if(wiredProperties != null && !"".equals(wiredProperties.getValue())){
			String[] props = wiredProperties.getValue().split(";");
			for(int i =0; i< props.length;i++)
				mixedList.add(WiredProperty.fromPrefString(props[i]));
			// For example, suppose the stored entries have ids a, b and c, and the table shows a
			// checked, b unchecked and a new row x checked, while c is hidden and not deleted.
			// Then a is kept with its content types, b is dropped, c is kept and x is appended,
			// giving a, c, x.
			Iterator iter = mixedList.iterator();
			while(iter.hasNext()){
				WiredProperty p = (WiredProperty)iter.next();
				name = p.getId();
				if(wiring.containsKey(name))
				{
					newList.add(p);
					wiring.remove(name);
				}
				else if(!shown.contains(name) && !deletedPrefs.contains(name))
					newList.add(p);
			}
		}
		// Checked ids with no existing entry become new entries with no content types; they come
		// from a HashMap, so their order in the saved list is not defined.
		Set keys = wiring.keySet();
		Iterator iter = keys.iterator();
		while(iter.hasNext())
		{
			String key = (String)iter.next();
			newList.add(new WiredProperty(key,(String)wiring.get(key),null));
		}
		saveWiredPropertiesPref(newList);
		_logger.exiting(CLAZZ, "updateWiredPropertiesPref");
	}
	
	/**
	 * Replaces the in-memory list with props and stores them as one string: each entry's
	 * toPrefString joined by ";", with none after the last. An empty list stores an empty string.
	 */
	private void saveWiredPropertiesPref(List props)
	{
		_logger.entering(CLAZZ, "saveWiredPropertiesPref", new Object[]{props});
		wiredProperties.clear();
		wiredProperties.addAll(props);
		String nameList = "";
		Iterator iter = wiredProperties.iterator();
    	while(iter.hasNext()){
    		WiredProperty wp = (WiredProperty)iter.next();
    		nameList+= wp.toPrefString();
    		if(iter.hasNext())
    			nameList+=";";
    	}
    	_preferences.setProperty("com.ibm.rcp.WiredProperties", nameList);
    	_logger.exiting(CLAZZ, "saveWiredPropertiesPref");
	}
	
	/**
	 * Sends focus back to the open editor's text and reselects its row, so an invalid edit must be
	 * fixed or cancelled first. It does nothing if no editor has been opened.
	 */
	private void hasEditError()
	{
		_logger.entering(CLAZZ, "hasEditError");
		if(_editor != null)
		{
			_editor.focusText();
			_table.setSelection(_editor.getItem());
		}
		_logger.exiting(CLAZZ, "hasEditError");
	}
	
	
	/**
	 * Applies the saved sort column and direction unless the saved sort column is the wire column
	 * in the component dialog. It then rebuilds the rows in that order and sets each column's
	 * width from the stored map, where widths are kept as strings keyed by column. A null argument
	 * changes nothing.
	 */
	public void setColumnInfo(TableColumnData colData) {
		if(colData == null){
			return;
		}
		if(colData.getSortColumn() != null){
			if(_table.indexOf((TableColumn)colData.getSortColumn())!=COL_WIRE || !_isComponentDlg){
				_sortCol = _table.indexOf((TableColumn)colData.getSortColumn());
				_table.setSortColumn(_table.getColumn(_sortCol));
				_sortDir = colData.get_sortDirection();
				_table.setSortDirection(_sortDir);
			}
		}
			populateTable();

			TableColumn[] cols = _table.getColumns();

			for(int i =0; i < cols.length; i++){
				int width=Integer.parseInt((String)colData.getColumnWidths().get(cols[i]));              	         	
				cols[i].setWidth(width);	
			}
	}

	public void setComponentData(ComponentData componentData) {
		_componentData = componentData;
		
	}
    
    /**
     * Returns the name of the pair whose value equals this preference's name, or null when there
     * is no list, no preference or no match. A non-null result disables rename and delete for the
     * row and replaces the preference name as its wired id.
     */
    private String isWSDLProperty(ComponentPreference pref)
    {
    	if(_wsdlProperties==null || pref==null)
    		return null;
    	
    	for(int i=0; i<_wsdlProperties.size(); i++)
    	{
    		NameValuePair nvp = (NameValuePair) _wsdlProperties.get(i);
    		if( pref.getName().equals(nvp.getValue()) )
    			return nvp.getName();
    	}
    	return null;
    	
    }

	/**
	 * The component dialog text takes precedence; a non-component tab chooses between the app and
	 * page texts by the flag given to the two-argument constructor.
	 */
	public String getDescription() {
		if(_isComponentDlg)
			return Messages.AdvancedSettingsDialog_CompDesc;
		if(_isApp)
			return Messages.AdvancedSettingsDialog_AppDesc;
		else
			return Messages.AdvancedSettingsDialog_PageDesc;
	}
}
