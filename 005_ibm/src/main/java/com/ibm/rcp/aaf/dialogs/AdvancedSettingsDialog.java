package com.ibm.rcp.aaf.dialogs;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.ComponentPreference;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.util.TopologyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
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
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * The "Advanced" settings dialog for editing name-value preferences.
 * 
 * Current functionality includes:
 * Filtering for property name or value by starts with, ends with, and contains.
 * Sorting name and value ascending and descending.
 * Layout of dialog can change based on constraints:
 *    As a component dialog, there is an additional column of checkboxes for user wireable properties.
 * Editing of name and value inline.
 * 
 */
public class AdvancedSettingsDialog extends TitleAreaDialog {

   private String _title = ""; //$NON-NLS-1$
   private String _message = ""; //$NON-NLS-1$
   private ComponentPreferenceManager _preferences;

   private Button _addBtn;
   private Button _editBtn;
   private Button _renameBtn; 
   private Button _deleteBtn;
   private Button _filterBtn;
   private Button _filterClearBtn;
   private Combo _filterTypeCombo;
   private Text _filterText;
   private Text _valueText = null;
   private Table _table = null;
   private TableEditor _editor = null;
   
   private final String AAFPREF_PREFIX = "com.ibm.rcp.aaf";
   /**
    * The value of a preference under this prefix is a ";"-separated list of name prefixes to hide.
    */
   private final String AAFPREF_HIDEPREFIX = "com.ibm.rcp.aaf.hiddenPreference";
   /**
    * Only the presence of a preference with this name matters; when it is present, all hidden
    * preferences are shown.
    */
   private final String AAFPREF_HIDENONE = "com.ibm.rcp.aaf.showHiddenPreferences";
   
   private final int COL_WIRE = 0;
   private final int COL_NAME = 1;
   private final int COL_VALUE = 2;
   
   private final String CHECKBOX = "checkbox";
   private String _wiredPref;

   /**
    * These indices must follow the order in which the entries are added to the filter combo in
    * createDialogArea.
    */
   private final int FILTER_NAME_STARTSWITH = 0;
   private final int FILTER_NAME_ENDSWITH = 1;
   private final int FILTER_NAME_CONTAINS = 2;
   private final int FILTER_VALUE_STARTSWITH = 3;
   private final int FILTER_VALUE_ENDSWITH = 4;
   private final int FILTER_VALUE_CONTAINS = 5;

   private static final int MARGIN_TEXT = 3;
   private static final int MARGIN_COL = 2;
   /**
    * Rows whose name or value is longer than this many characters are not listed.
    */
   private static final int PREF_SIZE_LIMIT = 1000;
   
   private int _sortDir = SWT.NONE;
   private int _sortCol = -1;
   
   private boolean _currentlyEditing = false;
   private boolean _helpEnabled = false;
   private boolean _isComponentDlg;
   
   private TableItem _lastSelectedItem;
   private TableItem _currentItem;
   private int _currentColumn;
   private boolean errorExists = false;
   
   /**
    * A simple Comparator for Preferences that supports sorting by name and value, asc and desc.   
    */
   private Comparator _prefComparator = new Comparator() {
      public int compare(Object o1, Object o2) {
         ComponentPreference pref1 = null, pref2 = null;
         if (o1 instanceof ComponentPreference){
            pref1 = (ComponentPreference) o1;            
         }
         if (o2 instanceof ComponentPreference){
            pref2 = (ComponentPreference) o2;
         }
         // Objects that are not preferences compare as equal, so they keep their relative order in
         // the stable sort.
         if (pref1 == null || pref2 == null){
            return 0;
         } 
         if (_sortCol == COL_NAME){
            String name1 = pref1.getName();
            String name2 = pref2.getName();
            // String.compareTo orders by UTF-16 code units, so upper-case names sort before
            // lower-case ones.
            return handleDirection(name1.compareTo(name2));  
         } else if (_sortCol == COL_VALUE) {
            String val1 = pref1.getValue();
            String val2 = pref2.getValue();
            // A null value sorts as if it were empty.
            if (val1 == null)
               val1 = ""; //$NON-NLS-1$
            if (val2 == null)
               val2 = ""; //$NON-NLS-1$
            return handleDirection(val1.compareTo(val2));
         }
         return 0;
      }
      
      /** 
       * Handles compare direction for current sort.
       * @param val
       */
      private int handleDirection(int val){
         if (_sortDir == SWT.DOWN){
            // DOWN simply reverses the ascending result; NONE and UP both keep it as is.
            return (val * -1);
         } else {
            return val;
         }
      }
   };
   
   private SelectionListener _tableColSelectionListener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
         if (e.widget instanceof TableColumn){
            //If we're editing a row, check it.
            if (_currentlyEditing){
               //Don't proceed unless the edit is valid.
               if (!inlineEditDone(_currentColumn, _currentItem)){
                  return;
               }
            }
            TableColumn col = (TableColumn) e.widget;
            int newCol = _table.indexOf(col);
            // Clicking the same header cycles UP, DOWN, NONE, then UP again. Clicking another
            // header always starts that column at UP.
            if (newCol == _sortCol){
               //changing direction
               switch (_sortDir){
               case SWT.UP:
                  _sortDir = SWT.DOWN;
                  break;
               case SWT.DOWN:
                  _sortDir = SWT.NONE;
                  break;
               case SWT.NONE:
                  _sortDir = SWT.UP;
                  break;
               default:
                  _sortDir = SWT.UP;
                  break;
               }
            } else {
               //New column
               _sortCol = newCol;
               _sortDir = SWT.UP;
            }
         }         
         // The header sort indicator is updated and the rows are rebuilt from the model on every
         // click.
         _table.setSortColumn(_table.getColumn(_sortCol));
         _table.setSortDirection(_sortDir);
         populateTable();
      }
   };
   
   /**
    * Reset the current properties for the selected component based on checkbox selection.
    */
   private SelectionListener _tableCheckBoxSelectionListener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
         //The checkbox in the table was selected or deselected.
         boolean checked = ((Button) e.widget).getSelection();
         if (checked){
            //Set this wireable
            setWireable(((TableItem)e.widget.getData()).getText(COL_NAME));
         } else {
            //Set this unwireable
            setUnWireable(((TableItem)e.widget.getData()).getText(COL_NAME));
         }
      }
   };

   /** Handle clicking the "Filter" button. */
   private SelectionListener _filterListener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
         //If we're editing a row, check it.
         if (!inlineEditDone(_currentColumn, _currentItem)){
            return;
         }
         populateTable();
         enableDisableStuff();
      }
   };   

   /** Clear the filter text and update the list. */
   private SelectionListener _filterClearListener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
         //If we're editing a row, check it.
         if (!inlineEditDone(_currentColumn, _currentItem)){
            return;
         }
         _filterText.setText(""); //$NON-NLS-1$
         populateTable();
         enableDisableStuff();
      }
   }; 
   
   /** Allow Enter in the filter text field to update the list. */
   private KeyListener _filterTextKeyListener = new KeyAdapter() {
      public void keyPressed(KeyEvent evt) {
         if (evt.keyCode == SWT.CR){
            populateTable();
            enableDisableStuff();
            //Select the text so that if they hit Enter again we'll update the list.
            _filterText.selectAll();
         }
      }
   };  
   
   /** Make the filter button the default button while the filter text has focus. */
   private FocusAdapter _focusListener = new FocusAdapter() {
      public void focusGained(FocusEvent e) {
         super.focusGained(e);
         // While the filter text has focus, Enter runs the filter. On focus loss OK becomes the
         // default button again, if it has been created yet.
         _filterBtn.getShell().setDefaultButton(_filterBtn);
         _filterBtn.setEnabled(true);
      }
      /** Restore OK as the default button, disable the filter button 
       * if nothing is present in filter text field. */
      public void focusLost(FocusEvent e) {
         super.focusLost(e);
         Button b = getButton(IDialogConstants.OK_ID);
         if (b != null)
            _filterBtn.getShell().setDefaultButton(b);
         if ("".equals(_filterText.getText())){ //$NON-NLS-1$
            _filterBtn.setEnabled(false);
         }
      }
   };    
   
   /** Adds a new empty row to the table, edits it. */
   private SelectionListener _addButtonSelListener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
         int idx = _table.getSelectionIndex();
         // The new row goes right after the selection; with no selection (-1) it becomes the first
         // row.
         TableItem item = new TableItem(_table, SWT.NONE, idx + 1);
         item.setText(""); //$NON-NLS-1$
         item.setText(COL_VALUE, Messages.AdvancedSettingsDialog_DefaultValue);
         if(_isComponentDlg){
            //destroy and recreate check boxes 
            removeCheckBoxes();
            addCheckBoxes();
            ((Button) item.getData(CHECKBOX)).setSelection(false);
         }
         _table.select(idx + 1);
         _table.setSelection(idx + 1);
         editInline(item, COL_NAME);
         _lastSelectedItem = item;
      }
   };  
   
   /** Edit selected row. */
   private SelectionListener _editButtonSelListener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
         int idx = _table.getSelectionIndex();
         if (idx != -1){
            TableItem item = _table.getItem(idx);
            editInline(item, COL_VALUE);
         }
      }
   };   
   
   /** Rename selected row. */
   private SelectionListener _renameButtonSelListener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
         int idx = _table.getSelectionIndex();
         if (idx != -1){
            TableItem item = _table.getItem(idx);
            editInline(item, COL_NAME);
         }
      }
   };     

   /** Delete selected row. */
   private SelectionListener _deleteButtonSelListener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
         deleteTableEntry();
      }
   }; 
   
   /** Allow F2 to edit the value and Delete to delete the selected entry. */
   private KeyListener _tableKeyListener = new KeyAdapter() {
      public void keyPressed(KeyEvent evt) {
         // F2 edits the value of the selected row, and Delete removes it after confirmation.
         if (evt.keyCode == SWT.F2){
            int idx = _table.getSelectionIndex();
            if (idx != -1){
               TableItem item = _table.getItem(idx);
               if (item != null){
                  editInline(item, COL_VALUE);
               }
            }
         }
         if (evt.keyCode == SWT.DEL) {
            deleteTableEntry();
         }
      }
   };  
   
   /** Finish the current edit on table events other than traversal, accept those changes. */
   final private Listener _displayFilter = new Listener() {
      public void handleEvent(Event event) {
         if (event.type != SWT.Traverse){
            if (event.widget == _table) {
               if (_currentlyEditing){
                  inlineEditDone(_currentColumn, _currentItem);               
               }
            }
         }
      }
   };
   
   /**  Tooltip-ify the table cells with a mouseMoveListener */
   private MouseMoveListener _mouseMoveListener = new MouseMoveListener() {
      public void mouseMove(MouseEvent event) {
         TableItem item = _table.getItem(new Point(event.x, event.y));
         int col = getColumnIdxFromX(event.x);
         String ttip = null;
         if (item != null) {
            
            if (col == COL_VALUE) {
               //See if this is a multi-line value.
               String value = item.getText(COL_VALUE);
               if (-1 != value.indexOf(";")){ //$NON-NLS-1$
                  // Escaped semicolons ("\;") are first swapped for a placeholder token, bare
                  // semicolons then become line breaks, and the placeholder is turned back into
                  // "\;". For example, "a;b\;c" shows as "a", then "b\;c" on the next line.
                  ttip = value.replaceAll("\\\\;", "AAFConstants.PREF_SEPARATOR").replaceAll(";", "\r\n").replaceAll("AAFConstants.PREF_SEPARATOR", "\\\\;"); //$NON-NLS-1$
               }
            } 
            
            if (ttip == null && col != -1) {
               int width = _table.getColumn(col).getWidth();
               String text = item.getText(col);
               // A GC holds a native resource, so it is created and disposed on every move.
               GC gc = new GC(_table);
               Point size = gc.textExtent(text);
               gc.dispose();
               size.x += 10;
               
               // A tooltip appears only when the text plus 10 pixels of padding is wider than the
               // column, e.g. 95 px of text in a 100 px column (105 > 100).
               if (size.x > width) {
                  ttip = text;
               }                  
            }
         }

         if (ttip == null) {
            ttip = ""; //$NON-NLS-1$
         }
         
         //An empty tooltip text means no tooltip is shown.
         _table.setToolTipText(ttip);
      } 
   };  

   /**
    * Constructor. 
    * @param shell
    */
   public AdvancedSettingsDialog(Shell shell, String title, String message, ComponentPreferenceManager preferences) {
      super(shell);
      _title = title;
      _message = message;
      _preferences = preferences;
      _isComponentDlg = false;
      
      // The hover help setting is read once here; the tooltips set in createDialogArea depend on
      // it.
      if (AAFPlugin.isHoverHelpEnabled()){
         _helpEnabled = true;
      }
      
   }
   
   /**
    * Constructor. Initializes with additional wireable properties UI.
    * @param shell
    * @param title
    * @param message
    * @param preferences
    * @param isCompDlg
    */
   public AdvancedSettingsDialog(Shell shell, String title, String message, ComponentPreferenceManager preferences, boolean isCompDlg) {
      this(shell, title, message, preferences);
      _isComponentDlg = isCompDlg;
      if (_isComponentDlg){
         if(_preferences.findPreference("com.ibm.rcp.WiredProperties") == null){ //$NON-NLS-1$
            _wiredPref = ""; //$NON-NLS-1$
            _preferences.addPref("com.ibm.rcp.WiredProperties", _wiredPref); //$NON-NLS-1$
         } else {
            // A ";" is appended so the list always ends with a separator and setWireable can
            // simply append "name;". For example, stored "a;b" becomes "a;b;", and adding "c"
            // gives "a;b;c;". When the preference is missing it is created empty so okPressed can
            // find it.
            _wiredPref = _preferences.findPreference("com.ibm.rcp.WiredProperties").getValue() + ";"; //$NON-NLS-1$ //$NON-NLS-2$
         }
      }
   }
   
   /* (non-Javadoc)
    * @see org.eclipse.jface.dialogs.Dialog#create()
    */
   public void create() {
      int shellstyle = getShellStyle();
      // The shell style must include RESIZE before super.create() builds the shell.
      setShellStyle(shellstyle | SWT.RESIZE);
      super.create();
   }
   
   /* (non-Javadoc)
    * @see org.eclipse.jface.dialogs.TitleAreaDialog#configureShell(org.eclipse.swt.widgets.Shell)
    */
   protected void configureShell(Shell newShell) {
      super.configureShell(newShell);
      newShell.setText(_title);
   }


   /* (non-Javadoc)
    * @see org.eclipse.jface.dialogs.TitleAreaDialog#createContents(org.eclipse.swt.widgets.Composite)
    */
   protected Control createContents(Composite parent) {        
      Control ctrl = super.createContents(parent);
      // The title and message are set after super.createContents because the title area exists
      // only then.
      setTitle(_title); 
      setMessage(_message);             
      return ctrl;
   }
   
   /* (non-Javadoc)
    * @see org.eclipse.jface.dialogs.TitleAreaDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
    */
   protected Control createDialogArea(Composite parent) {
      GridData data;
      
      GridLayout layout = new GridLayout();
      layout.numColumns = 1;
      parent.setLayout(layout);
      
      // comp contains Filter options, list of name-value pairs, and buttons for action on selected name-value pair.
      Composite comp = new Composite(parent, SWT.NONE);
      data = new GridData();
      data.grabExcessHorizontalSpace = true;
      data.grabExcessVerticalSpace = true;
      data.horizontalAlignment = SWT.FILL;
      data.verticalAlignment = SWT.FILL;
      comp.setLayoutData(data);
      
      GridLayout columnLayout = new GridLayout();
      columnLayout.numColumns = 2;
      comp.setLayout(columnLayout);   
      
      Group filterGroup = new Group(comp, SWT.NONE);
      filterGroup.setText(Messages.AdvancedSettingsDialog_Filter);
      data = new GridData();
      data.horizontalSpan = 2;
      data.grabExcessHorizontalSpace = true;
      data.horizontalAlignment = SWT.FILL;
      filterGroup.setLayoutData(data);
      
      GridLayout columnLayoutTwo = new GridLayout();
      columnLayoutTwo.numColumns = 4;
      filterGroup.setLayout(columnLayoutTwo);
      
      _filterTypeCombo = new Combo(filterGroup, SWT.READ_ONLY);
      _filterTypeCombo.add(Messages.AdvancedSettingsDialog_NameStartsWith);
      _filterTypeCombo.add(Messages.AdvancedSettingsDialog_NameEndsWith);
      _filterTypeCombo.add(Messages.AdvancedSettingsDialog_NameContains);
      _filterTypeCombo.add(Messages.AdvancedSettingsDialog_ValueStartsWith);
      _filterTypeCombo.add(Messages.AdvancedSettingsDialog_ValueEndsWith);
      _filterTypeCombo.add(Messages.AdvancedSettingsDialog_ValueContrins);
      _filterTypeCombo.select(0);
      
      _filterText = new Text(filterGroup, SWT.BORDER);
      data = new GridData();
      data.grabExcessHorizontalSpace = true;
      data.horizontalAlignment = SWT.FILL;
      _filterText.setLayoutData(data); 
      _filterText.addKeyListener(_filterTextKeyListener);
      _filterText.addFocusListener(_focusListener);
      _filterText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				// Filter stays disabled while the text is empty or an error message is showing.
				if(_filterText.getText().equals("")) {
				_filterBtn.setEnabled(false);
			}else {
				_filterBtn.setEnabled(!errorExists);
			}				
			}

      	});
      _filterBtn = new Button(filterGroup, SWT.PUSH);
      _filterBtn.setText(Messages.AdvancedSettingsDialog_FilterButtonLable);
      _filterBtn.addSelectionListener(_filterListener);
      _filterBtn.setEnabled(false);
      
      _filterClearBtn = new Button(filterGroup, SWT.PUSH);
      _filterClearBtn.setText(Messages.AdvancedSettingsDialog_ClearButtonLabel);
      _filterClearBtn.addSelectionListener(_filterClearListener);
      _filterClearBtn.setEnabled(false);
      
      //spacer
      Label spacer = new Label(comp, SWT.NONE);
      data = new GridData();
      data.horizontalSpan = 2;
      spacer.setLayoutData(data);
      
      
      //Name-value table
      _table = new Table(comp, SWT.FULL_SELECTION | SWT.BORDER | SWT.SINGLE);
      _table.setHeaderVisible(true);
      _table.setLinesVisible(true);
    
      _table.addSelectionListener(new SelectionListener(){
    	  public void widgetSelected(SelectionEvent e) {
      		  _table.setSelection(((Table)e.getSource()).getSelection());
      	  }
      	  public void widgetDefaultSelected(SelectionEvent e) {
      		  _table.setSelection(((Table)e.getSource()).getSelection());
      	  }
       });

    
      _table.addKeyListener(_tableKeyListener);
      _table.addMouseMoveListener(_mouseMoveListener);
      
      
      //Edit a cell on double click.
      _table.addMouseListener(new MouseAdapter(){
         public void mouseDoubleClick(MouseEvent e) {
            super.mouseDoubleClick(e);
            TableItem item = _table.getItem(new Point(e.x, e.y));
            int col = getColumnIdxFromX(e.x);
            if (item != null) {
              editInline(item, col);
            }
         }
      });
      
      data = new GridData();      
      // The table spans five rows, so the four action buttons stack in the second column beside
      // it.
      data.verticalSpan = 5;
      data.grabExcessHorizontalSpace = true;
      data.grabExcessVerticalSpace = true;
      data.horizontalAlignment = SWT.FILL;
      data.verticalAlignment = SWT.FILL;
      data.heightHint = 200;
      data.widthHint = 400;
      _table.setLayoutData(data);
      
      //Create table columns.
      TableColumn wiredColumn = new TableColumn(_table, SWT.NONE);
      wiredColumn.setText(Messages.AdvancedSettingsDialog_WireableColTitle); 
      
      TableColumn column = new TableColumn(_table, SWT.NONE);
      column.setText(Messages.AdvancedSettingsDialog_NameColTitle); 
      column.addSelectionListener(_tableColSelectionListener);
      
      TableColumn column2 = new TableColumn(_table, SWT.NONE);
      column2.setText(Messages.AdvancedSettingsDialog_ValueColTitle); 
      column2.addSelectionListener(_tableColSelectionListener);
      
      //Populate the TABLE rows.
      populateTable();
      
      //Buttons next to the table
      //ADD - new row, edit its name
      _addBtn = new Button(comp, SWT.PUSH);
      _addBtn.setText(Messages.AdvancedSettingsDialog_AddButtonLabel);
      _addBtn.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
      _addBtn.addSelectionListener(_addButtonSelListener);
      
      _renameBtn = new Button(comp, SWT.PUSH);
      _renameBtn.setText(Messages.AdvancedSettingsDialog_RenameButtonLabel);
      _renameBtn.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
      _renameBtn.addSelectionListener(_renameButtonSelListener);
      
      _editBtn = new Button(comp, SWT.PUSH);
      _editBtn.setText(Messages.AdvancedSettingsDialog_EditButtonLabel);
      _editBtn.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
      _editBtn.addSelectionListener(_editButtonSelListener);
      
      //DELETE - CHANGE table pref
      _deleteBtn = new Button(comp, SWT.PUSH);
      _deleteBtn.setText(Messages.AdvancedSettingsDialog_DeleteButtonLabel);
      _deleteBtn.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
      _deleteBtn.addSelectionListener(_deleteButtonSelListener);      
      
      if (_isComponentDlg){
         wiredColumn.pack();
      }
      column.pack();
      column2.pack();
      
      _table.redraw();

      _table.setFocus();
      if (_table.getItemCount() > 0){
         _table.select(0);
      }      
      enableDisableStuff();
      
      //Add help contexts.
      AAFPlugin.addHelpContext(comp, AAFHelpContexts.COMPPROP);
      
      if (_helpEnabled){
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
      return comp;
   }
   
   
   /**
    * Updates the table contents.
    */
   private void populateTable() {
      if(_isComponentDlg){
         //destroy and recreate check boxes 
         removeCheckBoxes();
      }
      _table.removeAll();
      boolean doFilter = false;
      
      //Copy the values so that we can preserve the current sort in the table rebuild.
      List tmp = new ArrayList(_preferences.getValues());
      // SWT.NONE keeps the manager's own order. The third click on a column header therefore
      // returns the table to unsorted.
      if (_sortDir != SWT.NONE){
         Collections.sort(tmp, _prefComparator);              
      }
      
      //Check to see if we're doing filtering.      
      String filterStr = _filterText.getText();      
      if (filterStr != null && filterStr.length() != 0){
         doFilter = true;
      }
      List deleted = getDeletedPreferences();
      TableItem item;
      
      boolean showHidden = false;
      List prefix = new ArrayList();
      
      for(int i = 0; i < tmp.size(); i++) {   	  
    	  ComponentPreference prefI = (ComponentPreference)tmp.get(i);
    	  // Only the presence of this preference name counts; its value is ignored. When it is
    	  // present, both the prefix list and the "com.ibm.rcp.aaf" rule below are skipped.
    	  if (prefI.getName().equals(AAFPREF_HIDENONE)) {
    		  showHidden = true;
    		  break;
    	  }
      }
      if(!showHidden) {
    	  for(int i = 0; i < tmp.size(); i++) {   	  
    		  ComponentPreference prefI = (ComponentPreference)tmp.get(i);
    		  String name = prefI.getName();
    		  if (name.startsWith(AAFPREF_HIDEPREFIX)) {
    			  String value = prefI.getValue();
    			  if (-1 != value.indexOf(";")){ //$NON-NLS-1$
    				  // Same placeholder swap as the tooltip, but with "\n", so that only
    				  // unescaped semicolons separate entries. Each trimmed entry becomes a name
    				  // prefix to hide, e.g. "x.;y." hides every name starting with "x." or "y.".
    				  value = value.replaceAll("\\\\;", "AAFConstants.PREF_SEPARATOR").replaceAll(";", "\n").replaceAll("AAFConstants.PREF_SEPARATOR", "\\\\;"); //$NON-NLS-1$
    			  }
    			  String[] parts = value.split("\n"); //$NON-NLS-1$
    			  for (int j = 0; j < parts.length; j++) {
    				  prefix.add(parts[j].trim());
    			  }
    		  }
    	  }
      }
      for (int i = 0; i < tmp.size(); i++){
         ComponentPreference pref = (ComponentPreference) tmp.get(i);
         String name = pref.getName();
         String value = pref.getValue();
         // Unless hidden preferences are shown, any name under AAFPREF_PREFIX stays out of the
         // table, including the two control preferences above. Rows whose name or value is longer
         // than PREF_SIZE_LIMIT characters are never listed.
         if ((showHidden || !name.startsWith(AAFPREF_PREFIX))
               && name.length() <= PREF_SIZE_LIMIT && (value == null || value.length() <= PREF_SIZE_LIMIT)) {
        	 boolean prefexists = false;
        	 for(int j =0; j < prefix.size(); j++) {
        		 if(name.startsWith((String)prefix.get(j))) {
        			 prefexists = true;
        			 break;
        		 }
        	 }
        	 if(!prefexists) {
	            if (!doFilter || (doFilter && matchesFilter(pref))){
	               // Deleted preferences still come back from getValues(), so they are left out by
	               // name. The wired-properties preference is kept as the ";"-list behind the
	               // checkboxes and never appears as a row.
	               if (!deleted.contains(name) && !name.equals("com.ibm.rcp.WiredProperties")){ //$NON-NLS-1$
	                  item = new TableItem(_table, SWT.NONE);
	                  item.setText(COL_NAME, name);
	                  item.setData(pref);
	                  if (value == null)
	                     value = ""; //$NON-NLS-1$
	                  item.setText(COL_VALUE, value);
	               }
	            }
        	 }
         }
      }
      addCheckBoxes();
      if (_table.getItemCount() > 0){
         _table.select(0);
         _table.setSelection(0);
      }
   }
   
   /** Get any preferences that have been deleted in this session. */
   private List getDeletedPreferences(){
      // Only names are collected, and null entries are skipped.
      List list = new ArrayList();
      Iterator iter = _preferences.getValues().iterator();
      while (iter.hasNext()){
         ComponentPreference pref = (ComponentPreference) iter.next();
         if (pref != null){
            if (pref.isDeleted()){
               list.add(pref.getName());
            }
         }
      }
      return list;
   }
   
   /**
    * Make sure editing of values is complete before closing the dialog.
    */
   protected void okPressed() {            
      // OK is refused while the pending edit fails validation, leaving the dialog open with the
      // error shown.
      if (_currentColumn != -1 && _table.getSelectionIndex() != -1){      
         if (!inlineEditDone(_currentColumn, _table.getItem(_table.getSelectionIndex()))) {
            return;
         }
      }
      if( _wiredPref != null && _preferences.findPreference("com.ibm.rcp.WiredProperties") != null) { //$NON-NLS-1$
    	// Wireable changes build up only in _wiredPref during the session and are written to the
    	// preference here, just before the dialog closes with OK.
    	_preferences.findPreference("com.ibm.rcp.WiredProperties").changeValue(_wiredPref); //$NON-NLS-1$
      }
      super.okPressed();
   }
   
   /**
    * Show a dialog asking for permission to delete this property.
    * @return  True if OK was pressed.
    */
   boolean okToDeleteItem(String name) {
      String msg = name + "\n\n"; //$NON-NLS-1$
      msg += Messages.AdvancedSettingsDialog_ConfirmDeletePrompt ;
      ImageDescriptor icon = AAFPlugin.getImageDescriptor("resources/component.gif"); //$NON-NLS-1$
      final String[] labels = { Messages.NavComposite_OK,  Messages.NavComposite_Cancel}; 
      Image image = icon.createImage();
      MessageDialog mDlg = new MessageDialog(Display.getCurrent().getActiveShell(), Messages.AdvancedSettingsDialog_ComfirmDeleteTitle, 
            image, msg, MessageDialog.QUESTION, labels, 1);
      int rtnCode = mDlg.open();
      image.dispose();
      if (rtnCode == Window.OK)
         return true;
      else
         return false;
   }   
   
   /** 
    * Make sure to update model if we are currently editing a field.
    * @param col
    * @param item
    * return whether the edit was valid and done.
    */
   private boolean inlineEditDone(int col, TableItem item){
      return inlineEditDone(col, item, false);
   }

   /** 
    * Make sure to update model if we are currently editing a field.
    * @param col
    * @param item
    * @param delete
    * return whether the edit was valid and done.
    */
   private boolean inlineEditDone(int col, TableItem item, boolean delete){
      if (_valueText != null && !_valueText.isDisposed() && _table.getSelection() != null && _table.getSelectionIndex() != -1){
         String value = _valueText.getText();
         TableItem sel = item;         
         // Name validation is skipped when the edit ends because the row is being deleted.
         if (!delete){
            //Validate value now.
            if (col == COL_NAME && !TopologyUtil.validatePreferenceNameStart(value)){
               setErrorMessage(Messages.AdvancedSettingsDialog_PropertyMustStartWithAnAlphabeticCharacter); 
               _valueText.setFocus();
               _table.setSelection(_table.indexOf(_currentItem));
               return false;
            }
            
            StringBuffer sb = new StringBuffer();
            if (col == COL_NAME && !TopologyUtil.validatePreferenceName(value, sb)){
               setErrorMessage(Messages.AdvancedSettingsDialog_PropertyContainInvalidCharacter + sb);
               _valueText.setFocus();
               _table.setSelection(_table.indexOf(_currentItem));
               return false;
            }
         }

         
         // Once the edit is accepted, the display filter is removed and the editor's parent
         // composite is disposed, which closes the inline editor.
         getShell().getDisplay().removeFilter(SWT.MouseDown, _displayFilter);
         _valueText.getParent().dispose();
         setErrorMessage(null);
         getButton(IDialogConstants.OK_ID).setEnabled(true);
         if (!sel.isDisposed()){
            ComponentPreference pref = (ComponentPreference) sel.getData();
            if (col == COL_NAME){
               // An unchanged name counts as done only if it is non-empty.
               if (value.equals(sel.getText())){
                  //We were just editing, but made no change.
                  if (sel.getText().length() > 0){
                     return true;
                  } else {
                     return false;
                  }
               }
               //Name has changed; add a new preference if there is none yet.
               if (pref == null){
                  pref = _preferences.addPref(value, Messages.AdvancedSettingsDialog_DefaultValue);
                  if (pref == null){
                     //The preference could not be added, abort.
                     return false;
                  } else {
                     //We added the preference to the list so update our table.
                     sel.setData(pref);
                  }
               } else {
                  //Existing preference, rename it.
                  String currValue = pref.getName();
                  //See if we need to change the name.
                  if (currValue == null || !currValue.equals(value)){
                     //check to see if this exists in topology.
                     if (currValue != null){
                        //This is our orig name.
                        if (_preferences.inTopology(currValue)){
                           //Delete and add while maintaining the value.
                           _preferences.deletePref(currValue);
                           sel.setData(_preferences.addPref(value, pref.getValue()));
                        } else {
                           pref.changeName(value);
                        }
                     }
                  }
               }
               sel.setText(COL_NAME, value);  
               enableDisableStuff();
            } else if (col == COL_VALUE){
               String currValue = pref.getValue();
               if (currValue == null || !currValue.equals(value)){
                  pref.changeValue(value);
                  sel.setText(COL_VALUE, value);
               }
            }
         }
      }
      _currentlyEditing = false;
      enableDisableStuff();
      _table.setFocus();
      return true;
   }

   /**
    * Perform the actual match on the filter criteria.  
    * If there is no text in the filter or there is no preference we return true.
    * @param  Preference to attempt matches on.
    * @return True if matches, false otherwise.
    */
   private boolean matchesFilter(ComponentPreference pref){
      String filterText = _filterText.getText();
      
      //If no text in filter or null pref, we match
      if (pref == null || filterText == null || filterText.length() == 0){
         return true;  //No pref or no filter text, we match it.
      }
      String name = pref.getName();
      String value = pref.getValue();
      
      // Lower-casing both sides makes every filter type case-insensitive.
      name = name.toLowerCase();
      if (value != null)
         value = value.toLowerCase();
      filterText = filterText.toLowerCase();
      String regEx = null;
      
      //Determine which filtering type we're doing.
      int filterType = _filterTypeCombo.getSelectionIndex();
      switch (filterType){
      case FILTER_NAME_STARTSWITH:
      case FILTER_VALUE_STARTSWITH:
         // matches() must match the whole string, hence the ".*" around the filter text, e.g.
         // "Name starts with" plus "foo" gives "foo.*". The text goes into the pattern as-is, so
         // characters such as "." or "*" act as regular-expression syntax.
         regEx = filterText + ".*"; //$NON-NLS-1$
         break;
      case FILTER_NAME_ENDSWITH:
      case FILTER_VALUE_ENDSWITH:
         regEx = ".*" + filterText; //$NON-NLS-1$
         break;
      case FILTER_NAME_CONTAINS:
      case FILTER_VALUE_CONTAINS:
         regEx = ".*" + filterText + ".*"; //$NON-NLS-1$ //$NON-NLS-2$
         break;
      default:
         regEx = ".*"; //$NON-NLS-1$
      }
      
      Pattern pattern;
      try {
         pattern = Pattern.compile(regEx);
      } catch (PatternSyntaxException e) {
         return false;
      }
      //Determine wheter we're matching on name or value and return the result.
      boolean answer = false;
      // A selection index outside the six filter types leaves answer false, so nothing matches.
      switch (filterType){
      case FILTER_NAME_STARTSWITH:
      case FILTER_NAME_ENDSWITH:
      case FILTER_NAME_CONTAINS:
         if (name != null){
            answer = pattern.matcher(name).matches();
         }
         break;
      case FILTER_VALUE_STARTSWITH:
      case FILTER_VALUE_ENDSWITH:
      case FILTER_VALUE_CONTAINS:
         if (value != null){
            answer = pattern.matcher(value).matches();
         }
         break;
      }
      return answer;
   }
   
   /** Set the disabled state of certain buttons based on whats in the table. */
   private void enableDisableStuff(){
      for (int i = 0; i < _table.getItemCount(); i++) {
         String name = _table.getItem(i).getText(COL_NAME);
         // Any row with an empty name disables OK. This method never turns OK back on; that
         // happens when an edit is accepted or closed.
         if (name.equals("")) { //$NON-NLS-1$
            Button okButton = this.getButton(IDialogConstants.OK_ID);
            if (okButton != null){
               okButton.setEnabled(false);
            }
         }
      }
      
      //Clear and filter buttons enabled if there is currently filter text.
      String text = _filterText.getText();
      boolean enabled = true;
      if (text == null || text.length() == 0){
         enabled = false;
      }
      _filterClearBtn.setEnabled(enabled);
      _filterBtn.setEnabled(enabled);
      
      //Edit, Delete, Add, Rename buttons.
      int idx = _table.getSelectionIndex();
      _editBtn.setEnabled(idx != -1);
      _renameBtn.setEnabled(idx != -1);
      _deleteBtn.setEnabled(idx != -1);
      // Add inserts after the selected row, so it needs a selection just like Edit, Rename and
      // Delete.
      _addBtn.setEnabled(idx != -1);
   }
   
   /**
    * Opens the inline editor for a name or value cell of the table.
    * Multi-line values are shown one entry per line while editing.
    * @param item
    * @param col
    */
   private void editInline(final TableItem item, final int col) {
	  
      if(col == COL_WIRE) { // Dont handle the checkboxes
    	  return;
      }
      String str = item.getText(col);
      
      //If this is multi-line, display it correctly.  If the user chooses to modify, this will be handled.
      if (col == COL_VALUE){
         str = str.replaceAll("\\\\;", "AAFConstants.PREF_SEPARATOR").replaceAll(";", "\r\n").replaceAll("AAFConstants.PREF_SEPARATOR", "\\\\;"); //$NON-NLS-1$
      }
      
      TableTextEditor editor = new TableTextEditor(_table);
      // Edit accepted
      editor.addListener(TableTextEditor.EDITOR_CLOSED, new Listener() {
         public void handleEvent(Event e) {
            // Line breaks typed in the editor become ";" separators again. Escaped "\;" sequences
            // shown in the editor pass through unchanged, so "a" and "b" on two lines are stored
            // as "a;b".
            item.setText(col, e.text.replaceAll("\r\n", ";")); //$NON-NLS-1$ //$NON-NLS-2$
            if (updateValues(col, item.getText(col), item)){
               _addBtn.setEnabled(true);
               _editBtn.setEnabled(true);
               _renameBtn.setEnabled(true);
               _deleteBtn.setEnabled(true);
               getButton(IDialogConstants.OK_ID).setEnabled(true);
            } else {
               // A rejected value reopens the editor on the same cell, and the error message stays
               // in the title area until a valid value clears it.
               editInline(item,col);
            }
            _table.forceFocus();
         }
       });
      // Editor cancelled
      editor.addListener(TableTextEditor.EDITOR_CANCELLED, new Listener() {
         public void handleEvent(Event e) {
              // Drop a row that was left without a name.
              _addBtn.setEnabled(true);
              _editBtn.setEnabled(true);
              _renameBtn.setEnabled(true);
              _deleteBtn.setEnabled(true);
              getButton(IDialogConstants.OK_ID).setEnabled(true);
              // A row still without a name when the editor closes is removed. Its preference is
              // deleted only if one was already created for it. Selection stays at the same index,
              // or moves to the last row when the removed row was last.
              if (item.getText(COL_NAME) == null  || item.getText(COL_NAME).equals("")) { //$NON-NLS-1$
            	  ComponentPreference pref = (ComponentPreference) item.getData();
                  if (pref != null){
                     _preferences.deletePref(pref.getName());
                  }
                  int idx = _table.getSelectionIndex();
                  if(_isComponentDlg){
                     removeCheckBoxes();
                  }
                  _table.remove(idx);
                  if(_isComponentDlg){
                     addCheckBoxes();
                  }
                  int pos = _table.getItemCount(); 
                  if (pos > idx){
                     _table.setSelection(idx);
                  } else {
                     _table.setSelection(pos - 1);
                  }
                  if (_table.getSelectionCount() > 0){
                     _lastSelectedItem = _table.getSelection()[0];
                  }
              }
              _table.forceFocus();
         }
    });
      _addBtn.setEnabled(false);
      _editBtn.setEnabled(false);
      _renameBtn.setEnabled(false);
      _deleteBtn.setEnabled(false);
      getButton(IDialogConstants.OK_ID).setEnabled(false);
      editor.open(item, col, str);
   }
   
   /**
    * Return the column number the occupies the area at this x position.
    * @param x
    * @return the column index, or -1 if no column is at this position
    */
   private int getColumnIdxFromX(int x){
      //Take into account the scroll pane.
      x = x + _table.getHorizontalBar().getSelection();
      TableColumn[] cols = _table.getColumns();
      int width = 0;
      for (int i = 0; i < cols.length; i++) {
         TableColumn c = cols[i];
         if ((c.getWidth() + width) > x) {
            return i;
         }
         width += c.getWidth();
      }
      return -1;      
   }
   
   
   private boolean updateValues(int col, String value, TableItem sel){   
      if (value != null && !sel.isDisposed() && _table.getSelection() != null && _table.getSelectionIndex() != -1){         
         if (col == COL_NAME){
             TableItem[] items = _table.getItems();
             int exists = 0;
             for (int i =0; i< items.length;i++){
            	 if (items[i] != null) {
	            	// The edited row already holds the new name at this point, so a count of one
	            	// is the row itself and a count above one means another row has the same name.
	            	// The comparison is exact and case-sensitive.
	            	if(items[i].getText(COL_NAME).equals(value)) {
	            		exists++;
	            	}
	             }
             }
             if (exists > 1) {
            	 setErrorMessage(Messages.AdvancedSettingsDialog_PropertyExists);
            	 _renameBtn.setEnabled(true);
                 _deleteBtn.setEnabled(true);            	
            	 return false;
             }
         }
            //Validate value now.
         if (col == COL_NAME && !TopologyUtil.validatePreferenceNameStart(value)) {
              setErrorMessage(Messages.AdvancedSettingsDialog_PropertyMustStartWithAnAlphabeticCharacter); 
              _renameBtn.setEnabled(true);
              return false;
         }
         StringBuffer sb = new StringBuffer();
         if (col == COL_NAME && !TopologyUtil.validatePreferenceName(value, sb)) {
        	  setErrorMessage(Messages.AdvancedSettingsDialog_PropertyContainInvalidCharacter + sb);
              _renameBtn.setEnabled(true);
              return false;
         }
         getShell().getDisplay().removeFilter(SWT.MouseDown, _displayFilter);
         setErrorMessage(null);
         getButton(IDialogConstants.OK_ID).setEnabled(true);
         if (!sel.isDisposed()){
            ComponentPreference pref = (ComponentPreference) sel.getData();
            if (value == null)
               value = Messages.AdvancedSettingsDialog_DefaultValue;
            if (col == COL_NAME){
               //Add a new preference if there is none yet.
               if (pref == null){
                  pref = _preferences.addPref(value, Messages.AdvancedSettingsDialog_DefaultValue);
                  if (pref == null){
                     //The preference could not be added, abort.
                     return false;
                  } else {
                     //We added the preference to the list so update our table.
                     sel.setData(pref);
                  }
               } else {
                  //Existing preference, rename it.
                  String currValue = pref.getName();
                  //See if we need to change the name.
                  if (currValue == null || !currValue.equals(value)){
                     //check to see if this exists in topology.
                     if (currValue != null){
                        //This is our orig name.
                        if (_preferences.inTopology(currValue)){
                           //Delete and add while maintaining the value.
                           _preferences.deletePref(currValue);
                           sel.setData(_preferences.addPref(value, pref.getValue()));
                        } else {
                           pref.changeName(value);
                        }
                     }
                  }
               }
               sel.setText(COL_NAME, value);
            } else if (col == COL_VALUE){
               if (pref == null){
                  return false;
               } else {
                  String currValue = pref.getValue();
                  if (currValue == null || !currValue.equals(value)){
                     pref.changeValue(value);
                     sel.setText(COL_VALUE, value);
                  }
               }
            }
            return true;
         }
      }
      return false;
   }
   
   /** Deletes the currently selected table entry. */
   private void deleteTableEntry(){
      int idx = _table.getSelectionIndex();
      if (idx != -1){
         TableItem item = _table.getItem(idx);
         int col = _currentColumn;
         
         // The model is changed only after the user confirms the delete.
         if (idx != -1 && okToDeleteItem(item.getText(COL_NAME))){
            ComponentPreference pref = (ComponentPreference) item.getData();
            if (pref != null){
               _preferences.deletePref(pref.getName());
               if((_isComponentDlg) && (isWireable(pref.getName()))){
            	   setUnWireable(pref.getName());
               }
            }
            inlineEditDone(col, item, true);
            // The boxes are disposed before the row is removed, so the removed row's box does not
            // stay on screen, and they are rebuilt afterwards for the remaining rows.
            if(_isComponentDlg){
               //destroy and recreate check boxes 
               removeCheckBoxes();
            }
            _table.remove(idx);  
            if(_isComponentDlg){
               addCheckBoxes();
            }
            //Set the new selection.
            int pos = _table.getItemCount(); 
            // After a delete the same index stays selected, or the last row when the removed row
            // was last. An empty table gets -1, meaning no selection.
            if (pos > idx){
               _table.setSelection(idx);
            } else {
               _table.setSelection(pos - 1);
            }
            if (_table.getSelectionCount() > 0){
               _lastSelectedItem = _table.getSelection()[0];
               updateValues(col, _lastSelectedItem.getText(), _lastSelectedItem);
            }
            enableDisableStuff();
         }
      }
   }
   
   /**
    * This adds checkboxes to show wireable properties in the component advanced properties dialog.
    */
   private void addCheckBoxes(){        
      if(_isComponentDlg){
         Button checkBox = null;
         for(int j=0;j<_table.getItemCount();j++){
            checkBox = new Button(_table, SWT.CHECK);
            checkBox.addSelectionListener(_tableCheckBoxSelectionListener);
            checkBox.setData(_table.getItem(j));
            checkBox.pack();
            _editor = new TableEditor(_table);
            checkBox.setData(CHECKBOX, _editor);
            _editor.horizontalAlignment = SWT.CENTER;
            _editor.minimumWidth = checkBox.getSize().x;
            _editor.setEditor(checkBox, _table.getItem(j), COL_WIRE);
            // The box is stored on the row under CHECKBOX so removeCheckBoxes can find and dispose
            // it. The box's own data holds the row for the selection listener, and its CHECKBOX
            // data holds its editor.
            _table.getItem(j).setData(CHECKBOX, checkBox);
            if(isWireable(_table.getItem(j).getText(COL_NAME))){
               ( (Button) _table.getItem(j).getData(CHECKBOX)).setSelection(true);
            } else {
               ((Button) _table.getItem(j).getData(CHECKBOX)).setSelection(false);
            }
         }
         return;
      } else {
         // Outside the component dialog the wire column is collapsed to zero width and cannot be
         // resized open. This runs on every table rebuild.
         _table.getColumn(COL_WIRE).setWidth(0);
         _table.getColumn(COL_WIRE).setResizable(false);
      }
   }
   
   /**
    * This removes checkboxes to show wireable properties in the component advanced properties dialog.
    */
   private void removeCheckBoxes(){
      for(int i=0;i<this._table.getItemCount();i++){
         Button checkBox = (Button)(_table.getItem(i).getData(CHECKBOX));
         if (checkBox != null){
            ((TableEditor) checkBox.getData(CHECKBOX)).dispose();
            checkBox.dispose();
         }
      }      
   }
   
   /**
    * Check if the property name is in wireable property list
    * @param propertyName
    */
   private boolean isWireable(String propertyName){
      // A name counts as wireable only on an exact, case-sensitive match of a whole ";"-separated
      // entry.
      String[] props = _wiredPref.split(";"); //$NON-NLS-1$
      for (int i = 0; i < props.length; i++){
         if(props[i].equals(propertyName)){
            return true;
         }
      }
      return false;
   }
       
   /**
    * Set the property name as wireable property list
    * @param propertyName
    */
   private void setWireable(String propertyName){
      // Duplicates are not checked for; setUnWireable removes all copies of a name, so a repeated
      // entry does not survive an uncheck.
      _wiredPref = _wiredPref + propertyName + ";"; //$NON-NLS-1$
   }
   
   /**
    * Unset the property name from wireable property list
    * @param propertyName
    */
   private void setUnWireable(String propertyName){
      // split drops the trailing empty entry, and every kept entry is re-terminated with ";".
      // Every occurrence of the name is removed: "a;b;a;" without "a" gives "b;".
      String[] props = _wiredPref.split(";"); //$NON-NLS-1$
      _wiredPref = ""; //$NON-NLS-1$
      StringBuffer buffer = new StringBuffer();
      for (int i = 0; i < props.length; i++){
         if(props[i].equals(propertyName)){
            //ignore, this is the one to remove
         } else {
            buffer.append(props[i] + ";"); //$NON-NLS-1$
         }
      }
      _wiredPref = buffer.toString();
   }   
   @Override
   public void setErrorMessage(String newErrorMessage) {
	   // Tracks whether an error is showing, so the filter text listener can keep Filter disabled.
	   errorExists =(newErrorMessage != null);
	   super.setErrorMessage(newErrorMessage);
	}
   
}
