/*
 * Lets a user edit a map of string parameter names and values in a resizable dialog, shown as a
 * two-column sortable table. The constructor copies the map's entries into a DataList of DataPair
 * objects, which the table viewer displays through the content provider, label provider and sorter
 * inner classes; buttons, keys and cell editors all change that list and then refresh the viewer.
 * DataList reports size changes to the dialog, so the rename, edit and delete buttons are enabled
 * only while the list has entries. Only okPressed writes the list back: it clears the same map
 * object the caller passed in and refills it, and it saves the column widths and sort state that
 * createDialogArea restored.
 */
package com.ibm.rcp.aaf.properties.impl.component;

import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.menuactions.CustomizeColumnsAction;
import com.ibm.rcp.aaf.util.ColumnUtil;
import com.ibm.rcp.aaf.util.IColumnCustomizer;
import com.ibm.rcp.aaf.util.TableColumnData;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * A tabbleviewer for a dialog user uses to set all parameters for a custom actoin
 */

public class CustomActionDialog extends TitleAreaDialog implements PropertyChangeListener, IColumnCustomizer {

	private static Logger logger = Logger.getLogger(CustomActionDialog.class.getPackage().getName());
	/**
	 * Used as the source class in every log entry, and as the key under which ColumnUtil loads and
	 * saves this table's column state.
	 */
	private static final String CLAZZ = CustomActionDialog.class.getName();

	/**
	 * Column property names given to setColumnProperties; the cell modifier compares its property
	 * argument against these to tell which field is being read or written.
	 */
	public static final String NAME_COLUMN = "NAME_COLUMN"; //$NON-NLS-1$
	public static final String VALUE_COLUMN = "VALUE_COLUMN"; //$NON-NLS-1$
	/**
	 * Initial pixel widths of the two columns, used unless setColumnInfo later applies saved
	 * widths.
	 */
	public static final int NAME_COLUMN_WEIGTH = 100;
	public static final int VALUE_COLUMN_WEIGTH = 200;
	
	/**
	 * Property name that DataList fires with the old and new sizes, and that propertyChange checks
	 * before acting.
	 */
	public static final String DATALIST_SIZE_CHANG = "LIST_SIZE"; //$NON-NLS-1$
	/**
	 * Holds the caller's map itself, not a copy, so okPressed changes what the caller sees.
	 */
	private Map _dataMap = new HashMap(4);
	/**
	 * Working list edited in the dialog; its order is the map's key order plus later additions,
	 * while the viewer shows the rows sorted.
	 */
	private DataList _dataList = new DataList();
	private TableViewer _tableViewer;	
	/**
	 * Row that was selected when canModify last ran; a cell editor opens only when the clicked row
	 * equals it, so the first click on a row just selects it.
	 */
	private TableItem _previousSelection = null;
	private Button addDataButton; //not make Persistent
	private Button renameButton; //not make Persistent	
	private Button editDataButton; //not make Persistent
	private Button deleteDataButton; //not make Persistent	
	/**
	 * Set from header clicks and from restored table state; they hold the column index and the SWT
	 * direction code.
	 */
	private int _sortedColumn;
	private int _sortedDirection;
	/**
	 * Characters refused by the name cell editor, the space among them; the value cell has no such
	 * filter.
	 */
	private String invalidCa = "! @?#~£$%^&*<>|//{}[]';,\"";
	/**
	 * Column last chosen for editing in canModify, 0 for name and 1 for value; tab traversal
	 * starts from it.
	 */
	private int columnIndex   ;
 	
	/**
	 * @param shell
	 * @param paramMap
	 */
    public CustomActionDialog(Shell shell, Map paramMap) {
        super(shell);
        logger.entering(CLAZZ, "CustomActionDialog.<init>", new Object[]{shell, paramMap}); //$NON-NLS-1$
        // The reference is stored before initDataList reads it, so the list starts with one
        // DataPair per map entry.
        _dataMap = paramMap;
        initDataList();
        logger.exiting(CLAZZ, "CustomActionDialog.<init>"); //$NON-NLS-1$
    }
 
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#create()
	 */
	public void create()
	{
		logger.entering(CLAZZ, "create"); //$NON-NLS-1$
		// The style must be set before super.create builds the shell, because it is read when the
		// shell is made.
		setShellStyle(SWT.RESIZE | getShellStyle());	//make the dialog resizable
		super.create();
		logger.exiting(CLAZZ, "create"); //$NON-NLS-1$
	}

    /* (non-Javadoc)
     * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
     */
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(Messages.CustomActionDialog_DialogCapition);
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    protected Control createDialogArea(Composite parent) {
    	logger.entering(CLAZZ, "createDialogArea.<init>", new Object[]{parent}); //$NON-NLS-1$
		
		setTitle(Messages.CustomActionDialog_DialogTitle);
		setMessage(Messages.CustomActionDialog_DialogMessage);

        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        GridData dataLayout = new GridData(GridData.VERTICAL_ALIGN_FILL| GridData.HORIZONTAL_ALIGN_FILL| GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
        composite.setLayoutData(dataLayout);
        // Two columns: the table in the first and the stacked buttons in the second.
        layout.numColumns = 2;
        layout.makeColumnsEqualWidth = false;
        composite.setLayout(layout);
 
        dataLayout = new GridData(GridData.VERTICAL_ALIGN_FILL| GridData.HORIZONTAL_ALIGN_FILL| GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
        // The table spans five grid rows so the four buttons sit one under another beside it.
        dataLayout.verticalSpan = 5;
        dataLayout.minimumWidth= 200;
        
        //Create TableViewer 
        int style = SWT.FULL_SELECTION | SWT.BORDER;
        _tableViewer = new TableViewer(composite, style); 
        //columns   	
    	TableColumn nameColumn = new TableColumn(_tableViewer.getTable(), SWT.NONE);
    	nameColumn.setText(Messages.CustomActionDialog_NameColumn);
    	nameColumn.setWidth(NAME_COLUMN_WEIGTH);
    	// Each header listener carries its column index, which the sorter uses to choose the
    	// compared field.
    	nameColumn.addSelectionListener(new TitleSelected(0));
    	
    	TableColumn valueColumn = new TableColumn(_tableViewer.getTable(), SWT.NONE);
    	valueColumn.setText(Messages.CustomActionDialog_ValueColumn);
    	valueColumn.setWidth(VALUE_COLUMN_WEIGTH);
    	valueColumn.addSelectionListener(new TitleSelected(1));
    	 
    	//TableViewer setting
    	_tableViewer.setContentProvider(new MyContentProvider());
    	_tableViewer.setLabelProvider(new MyLabelProvider());
    	_tableViewer.setSorter(new DataViewerSorter());
    	_tableViewer.setColumnProperties(new String[] {NAME_COLUMN, VALUE_COLUMN});
    	_tableViewer.getTable().setLinesVisible(true);
    	_tableViewer.getTable().setHeaderVisible(true);
    	// hookCellEditor and hookKeyListener need _tableViewer and its table, so they run only
    	// after both exist.
    	hookCellEditor();//set cell editor
    	hookKeyListener( _tableViewer.getTable());
    	_tableViewer.getTable().setLayoutData(dataLayout);
        //input dataList
    	_tableViewer.setInput(_dataList);    	
        
        //Buttons  
        dataLayout = new GridData();
        // The same GridData is shared by all four buttons, giving each a width hint of 50.
        dataLayout.widthHint = 50;
        //add
        addDataButton = new Button(composite, SWT.PUSH);
		addDataButton.setText(Messages.CustomActionDialog_AddButton);	
		addDataButton.setLayoutData(dataLayout);
		addDataButton.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				addDataElement();
			}
			
		});
		//rename
		renameButton = new Button(composite, SWT.PUSH);
		renameButton.setText(Messages.CustomActionDialog_RenameButton);

		renameButton.setLayoutData(dataLayout);
		renameButton.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				renameData();
			}
			
		});
		
		//edit
		editDataButton = new Button(composite, SWT.PUSH);
		editDataButton.setText(Messages.CustomActionDialog_EditButton);	

		editDataButton.setLayoutData(dataLayout);
		editDataButton.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				editDataValue();
			}
			
		});
		//delete
		deleteDataButton = new Button(composite, SWT.PUSH);
		deleteDataButton.setText(Messages.CustomActionDialog_DeleteButton);

		deleteDataButton.setLayoutData(dataLayout);
		deleteDataButton.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				deleteDataElement();
			}
			
		});		
	    //confige the Edit buttons
    	if(_dataList.isEmpty()) //disable them
    	{
    		// The buttons must already exist here, as setEnableEditButtons calls setEnabled on
    		// each.
    		setEnableEditButtons(false);    		
    	}
    	else //enable them
    	{
    		setEnableEditButtons(true);
    	}
    	
    	// Registered after the initial state is set; from here on only changes between empty and
    	// non-empty toggle the buttons.
    	_dataList.addSizeChangeListener(this);  
    	
    	//context menu
		setColumnInfo(ColumnUtil.loadTableState(_tableViewer.getTable(), CLAZZ));
 		CustomizeColumnsAction customizeColumns = new CustomizeColumnsAction(this, _tableViewer.getTable(), true, false);
 		ColumnUtil.addMenu(_tableViewer.getTable(), customizeColumns);

    	//set selection to the first row in the table
    	if(!_dataList.isEmpty())
    	{
    	    // With nothing selected yet, getSelectedDataElement falls back to _dataList's first
    	    // element, which may not be the first row shown once a sort is restored.
    	    _tableViewer.setSelection(new StructuredSelection(new DataPair[]{getSelectedDataElement()}));
    	    // Recording this row lets a click on it open a cell editor at once instead of needing
    	    // a first selecting click.
    	    _previousSelection = (_tableViewer.getTable().getSelection())[0];		//remember the previous selected item
    	}
   
   	    AAFPlugin.addHelpContext(getShell(), AAFHelpContexts.COMPPROP);
    	logger.exiting(CLAZZ, "createDialogArea.<init>", composite); //$NON-NLS-1$
        return composite;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#okPressed()
     */
    protected void okPressed() {
        logger.entering(CLAZZ, "okPressed"); //$NON-NLS-1$
        // Clearing first means names that were deleted or renamed in the dialog drop out of the
        // map before each current pair is put back.
        _dataMap.clear(); // clear the existing parameters...
        // ...and replace with the current set
        Iterator iterator = _dataList.iterator();
        DataPair pair;
        while (iterator.hasNext()) {
        	pair = (DataPair)iterator.next();
        	_dataMap.put(pair.getName(), pair.getValue());
        }
        //remove the listener
        _dataList.removeSizeChangeListener(this);
    	//save the table state
    	ColumnUtil.saveTableState(_tableViewer.getTable(), CLAZZ);    	
        // The listener is removed and the column state saved before super.okPressed closes the
        // dialog and its table.
        super.okPressed();
        logger.exiting(CLAZZ, "okPressed"); //$NON-NLS-1$
    }

    /**
     * initilizes the dataList 
     */
    private void initDataList() {
        logger.entering(CLAZZ, "initDataList"); //$NON-NLS-1$
        String key = null;
        String value = null;
        // Keys and values are cast to String, so the map is expected to hold only strings.
        Iterator iterator = _dataMap.keySet().iterator();
        while (iterator.hasNext()) {
        	key = (String)iterator.next();
        	value = (String) _dataMap.get(key);
        	_dataList.add(new DataPair(key, value));
        }
        logger.exiting(CLAZZ, "initDataList"); //$NON-NLS-1$
    }


    /**
     * Name and Value Pair to hold Parameter Name and Value
     *
     */
    private class DataPair
    {
    	/**
    	 * Mutable so the cell modifier can rename or re-value a pair in place; the viewer
    	 * identifies each row by this same object.
    	 */
    	private String _name = ""; //$NON-NLS-1$
    	private String _value = ""; //$NON-NLS-1$
    
    	public DataPair(String name, String value)
    	{
            logger.entering(CLAZZ, "DataPair", new Object[]{name, value}); //$NON-NLS-1$
    		_name = name;
    		_value = value;
            logger.exiting(CLAZZ, "DataPair"); //$NON-NLS-1$
    	}
    	public void setName(String name)
    	{
    		_name = name;
    	}
    	public void setValue(String value)
    	{
    		_value = value;
    	}
    
    	public String getName()
    	{
    		return _name;
    	}
    	public String getValue()
    	{
    		return _value;
    	}
    }
    
    /**
     * IStructuredContentProvider for cusom actions parameters
     *
     */
    private class MyContentProvider implements IStructuredContentProvider {
    
    	public MyContentProvider(){
    	}
    
    		
    	/**
    	 * Builds a fresh array of the list's pairs each time the viewer asks, so refresh picks up
    	 * adds and removes; an empty list gives an empty array.
    	 */
    	public Object[] getElements(Object inputElement) {
    		List dapList = (List) inputElement;
    		if (dapList.size() > 0)
    		{
    			return (DataPair[]) dapList.toArray(new DataPair[dapList.size()]);
    		}
    		return new DataPair[] {};
    	}
    
    
    	public void dispose() {
    	}
    
    
    	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    	}
    
    }	
    
    /**
     * Label Provider for the custom action parameter definitions.
     *
     */
    private class MyLabelProvider extends LabelProvider implements ITableLabelProvider {

    	public MyLabelProvider() {
    	}

    	public Image getColumnImage(Object element, int columnIndex) {
    		return null;
    	}

    	/**
    	 * Column 0 shows the name and column 1 the value; any other index gives an empty string.
    	 */
    	public String getColumnText(Object element, int columnIndex) {
    		String result = ""; //$NON-NLS-1$
    		DataPair dap = (DataPair) element;
     		switch (columnIndex) {
    		case 0:
    			result= dap.getName();
    			break;
    		case 1:
    			result= dap.getValue();
    			break;
    		}
    		return result;
    	}
    }
    
    /**
     * Sets cell editing for the table
     *
     */
    private void hookCellEditor()
    {
        logger.entering(CLAZZ, "hookCellEditor"); //$NON-NLS-1$
  	
    	// Index 0 edits names and index 1 values, matching the column order and the property names
    	// set in createDialogArea.
    	CellEditor [] cellEditors = new CellEditor[2];
    	cellEditors[0] = new TextCellEditor(_tableViewer.getTable());
    	cellEditors[1] = new TextCellEditor(_tableViewer.getTable());	
    	
    	//disable invalid characters input
    	((Text)cellEditors[0].getControl()).addVerifyListener(
				 new VerifyListener(){
				

					public void verifyText(VerifyEvent e) {
						// Clears any earlier error first, so the title-area message disappears
						// once valid text is typed.
						setErrorMessage(null);
						// Both the typed character and the whole inserted text are checked, so
						// pasted text is screened too; the loop stops at the first bad character,
						// which then appears in the message.
						boolean valid = invalidCa.indexOf(e.character) < 0;	
						char invalidChar = e.character;
						for (int i = 0; valid && e.text != null && i < e.text.length(); i++)
						{
							invalidChar = e.text.charAt(i);
							valid = invalidCa.indexOf(invalidChar) < 0;
						}
						if (!valid)
						{
							setErrorMessage(Messages.NavComposite_InvalidCharacterEntered + ": "+ invalidChar); //$NON-NLS-1$
						}
						// Setting doit to false discards the whole insertion, not just the bad
						// character.
						e.doit = valid;										 
					}		  
			  }
			 );
    	//Listen to traverse events
    	for (int i = 0; i < cellEditors.length; i++)
    	{
    		// Each editor gets its own listener so Return deactivates the right one.
    		cellEditors[i].getControl().addTraverseListener(new CellEditorTraverseListener(cellEditors[i]));
    	}
    	
    	_tableViewer.setCellEditors(cellEditors);
    	_tableViewer.setCellModifier(new ICellModifier() {	
    		
    		public boolean canModify(Object element, String property){
    			
    			// Compares the current selection with the row recorded on the previous call; only
    			// a repeat click on the same row allows editing.
    			TableItem tmpItem =  _tableViewer.getTable().getSelection()[0];    			
    			if (_previousSelection != null && _previousSelection.equals(tmpItem))
    			{
    				_previousSelection = _tableViewer.getTable().getSelection()[0];  
    				// Records which column is being edited so tab traversal knows where to move
    				// next.
    				if(NAME_COLUMN.equals(property))
    					columnIndex = 0;
    				else if(VALUE_COLUMN.equals(property))
    					columnIndex = 1;
    				return true;
    			}
    			else
    			{				
    				// A click on a different row only moves the record and blocks editing, so the
    				// next click on that row will edit.
    				_previousSelection = _tableViewer.getTable().getSelection()[0];
    				return false;
    			}
    			
    		}	
    		
    		public Object getValue(Object element, String property){
    			String result = null;
    			DataPair dap = (DataPair) element;
    			if(NAME_COLUMN.equals(property)){    			 
    				result =  dap.getName();
    			}
    			else if(VALUE_COLUMN.equals(property)) {
    				result = dap.getValue();
    			}
    			return result;
    		}
    		
    		public void modify(Object element, String property, Object value){
 
    			// JFace passes the TableItem here rather than the element, so the DataPair is read
    			// from the item's data.
    			if(element instanceof TableItem && ((TableItem)element).getData() instanceof DataPair) {
    				TableItem item = (TableItem) element;
    				DataPair data = (DataPair) item.getData();
    				if(NAME_COLUMN.equals(property)){    			 
    					// A duplicate or empty name keeps the old name and reports the error;
    					// values are stored without any check.
    					if(verifyName(data,(String) value))
    					{
    						data.setName((String) value);    						
    					}
    					else
    					{
    						MessageDialog.openError(getShell(), 
    								Messages.CustomActionDialog_DuplicateParameterName,
									Messages.CustomActionDialog_ErrorDuplicateParameterName +": "+(String)value);					 //$NON-NLS-1$
    					}
    					
    				}
    				else if(VALUE_COLUMN.equals(property)) {
    				   data.setValue((String) value);
    				}
    			}
    			// Refresh re-sorts the rows, so an edited pair may move to a new position.
    			_tableViewer.refresh();	
    		}			 
    	});
        logger.exiting(CLAZZ, "hookCellEditor"); //$NON-NLS-1$    	 
    }
    
    /**
     * verify the parameter name, return true if it's a valid name
     * @return
     */
    protected boolean verifyName(DataPair dap, String paraName)
    {
    	logger.entering(CLAZZ, "verifyName", new Object[]{dap, paraName});//$NON-NLS-1$
    	// An empty name is refused outright.
    	if(paraName.equals(""))
    	{
    		logger.exiting(CLAZZ, "verifyName", Boolean.valueOf(false));//$NON-NLS-1$
    		return false;
    	}
    	
		for(Iterator k= _dataList.iterator(); k.hasNext();)
		{
			DataPair tmpDap = (DataPair)k.next();
            // The pair being renamed is skipped by identity, so keeping its own name passes; a
            // null dap, as addDataElement passes, checks every pair. With names a and b, renaming
            // a to b fails while a to a succeeds.
            if (tmpDap != dap && tmpDap.getName().equals(paraName))
            {
    			logger.exiting(CLAZZ, "verifyName", Boolean.valueOf(false));//$NON-NLS-1$
            	return false;
            }
		}  
		logger.exiting(CLAZZ, "verifyName", Boolean.valueOf(true));//$NON-NLS-1$
		return true;
    }
    
    /**
     * Get the selected DataPair for the selected Item
     * 
     * @return
     */
    private DataPair getSelectedDataElement(int index)
    {
    	logger.entering(CLAZZ, "getSelectedDataElement"); //$NON-NLS-1$

    	IStructuredSelection selection = (IStructuredSelection) _tableViewer.getSelection();
    	Object obj = selection.getFirstElement();
    	// An empty list gives null whatever the selection.
    	if (_dataList.size()==0)
    	{
    		logger.exiting(CLAZZ, "getSelectedDataElement", null); //$NON-NLS-1$
    		return null;
    	}
    	// A selected pair wins; otherwise index picks a list position, clamped to the last one, so
    	// with three pairs index 5 returns the pair at position 2.
    	if (obj instanceof DataPair)
    	{
        	logger.exiting(CLAZZ, "getSelectedDataElement", obj); //$NON-NLS-1$
    		return (DataPair) obj;
    	}
    	else
    	{
    		//default return first
        	logger.exiting(CLAZZ, "getSelectedDataElement", _dataList.get(0)); //$NON-NLS-1$
    		if(_dataList.size() > index) return (DataPair)_dataList.get(index);
    		else return (DataPair)_dataList.get(_dataList.size() - 1); //pick the last one
    	}  	
    }
    
    /**
     * With no selection this falls back to the first element of _dataList.
     */
    private DataPair getSelectedDataElement() {
    	return getSelectedDataElement(0);
    }
    
    /**
     * Delete a DataElement from the list
     */
    public void deleteDataElement()
    {
        logger.entering(CLAZZ, "deleteDataElement"); //$NON-NLS-1$
    	DataPair sDap = getSelectedDataElement();
    	
    	// The list position is taken before removal so the replacement can be found at the same
    	// position; it is a list index, not a displayed row number.
    	int sIndex = _dataList.indexOf(sDap);
    	//remove it from the list
    	_dataList.remove(sDap);
    	
    	// After refresh the removed pair is no longer selected, so getSelectedDataElement(sIndex)
    	// falls back by position: with pairs a, b, c, deleting b at index 1 selects c, and
    	// deleting c at index 2 selects b, the new last one.
    	_tableViewer.refresh();

    	//select the item that took its place, or the last one
    	_tableViewer.setSelection(new StructuredSelection(new DataPair[]{getSelectedDataElement(sIndex)}));
        logger.exiting(CLAZZ, "deleteDataElement"); //$NON-NLS-1$
    }
    
    /**
     * Add a new DataElement to the list
     */
    public void addDataElement()
    {
        logger.entering(CLAZZ, "addDataElement"); //$NON-NLS-1$

    	// Tries the default name, then name(1), name(2) and so on until verifyName accepts one; if
    	// the default name and name(1) both exist, the new pair gets name(2).
    	String propertyName= Messages.CustomActionDialog_DefaultParameterName;
    	int i = 1 ;
    	while(!verifyName(null, propertyName))
    	{
    		propertyName =Messages.CustomActionDialog_DefaultParameterName +"("+ i + ")";    		 //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		i++;
    	}
    	DataPair dp = new DataPair(propertyName, ""); //$NON-NLS-1$
    	// Adding fires the size event, which enables the edit buttons when the list was empty.
    	_dataList.add(dp);
    	_tableViewer.refresh();
    	 
    	//set the newly added one selected
    	_tableViewer.setSelection(new StructuredSelection(new DataPair[]{dp}));
    	// Recording the new row first makes canModify accept the edit that renameData starts next.
    	_previousSelection = _tableViewer.getTable().getSelection()[0];  	
    	
    	//call edit 
    	renameData();
        logger.exiting(CLAZZ, "addDataElement"); //$NON-NLS-1$
    }
    
    /**
     * Evoke the cellEditor on the parameter value cell
     */
    public void editDataValue()
    {
        logger.entering(CLAZZ, "editDataValue"); //$NON-NLS-1$
    	DataPair pair = getSelectedDataElement();
    	// Opens the value cell of the selected pair, or does nothing when the list is empty.
    	if(pair != null) _tableViewer.editElement(pair, 1);
        logger.exiting(CLAZZ, "editDataValue"); //$NON-NLS-1$
    }
    
    /**
     * Evoke the cellEditor on the parameter Name Cell
     */
    public void renameData()
    {
        logger.entering(CLAZZ, "renameData"); //$NON-NLS-1$
    	DataPair pair = getSelectedDataElement();	    	
    	// Opens the name cell; the edit still goes through canModify, which requires the row to be
    	// the recorded one.
    	if(pair != null) _tableViewer.editElement(pair, 0);
        logger.exiting(CLAZZ, "renameData"); //$NON-NLS-1$
    }
    
  	public void propertyChange(PropertyChangeEvent event) {
  		int o,n;
  		// Only the change from zero to some size, or from some size to zero, alters the buttons;
  		// other size changes are ignored.
  		if(event.getPropertyName().equals(DATALIST_SIZE_CHANG))
  		{
  			o = ((Integer)event.getOldValue()).intValue();
  			n = ((Integer)event.getNewValue()).intValue();
  			if(o == 0 && n > 0) //enable them
  			{
  				setEnableEditButtons(true);
  			}
  			else if(n == 0 && o > 0) //disable them
  			{
    			setEnableEditButtons(false);
  			}
  		}  		
  	}
  	
  	/**
  	 * set Edit buttons enable or disable based on the argument passed
  	 * 
  	 * @param enableFlag
  	 */
  	private void setEnableEditButtons(boolean enableFlag)
  	{
  		// The add button is not changed here; only the buttons that need an existing row follow
  		// the flag.
  		logger.entering(CLAZZ, "setEnableEditButtons", new Object[]{new Boolean(enableFlag)}); //$NON-NLS-1$
  		renameButton.setEnabled(enableFlag);
  		editDataButton.setEnabled(enableFlag);
  		deleteDataButton.setEnabled(enableFlag);
  		logger.exiting(CLAZZ, "setEnableEditButtons"); //$NON-NLS-1$	
  	}
  	
    /**
     * A ArrayList Override which can fire Size changes to Listeners.    
     *
     */
     private class DataList extends ArrayList
    {
    	private static final long serialVersionUID = 1L;
    	/**
    	 * Transient, so the listener support is not part of the list's serialized form.
    	 */
    	protected transient PropertyChangeSupport listeners = new PropertyChangeSupport(this);
    	public DataList(){
    	}
    	
    	public boolean add(Object obj){
    		// Each mutator fires before changing the list, passing the expected new size;
    		// PropertyChangeSupport sends nothing when old and new sizes are equal, as when adding
    		// an empty collection.
    		fireSizeChange(size(), size()+1);
    		return super.add(obj);
    	}
    	public boolean addAll(Collection collection){
    		fireSizeChange(size(), size()+collection.size());
    		return super.addAll(collection);
    	}	
    	public void clear(){
    		fireSizeChange(size(), 0);
    	}
    	public boolean	remove(Object object){
    		fireSizeChange(size(), size()-1);
    		return super.remove(object);
    	}	
    	public boolean	removeAll(Collection collection){
    		fireSizeChange(size(), size()-collection.size());
    		return super.removeAll(collection);
    	}	
    	public void fireSizeChange(int oldSize, int newSize)
    	{
    		listeners.firePropertyChange(DATALIST_SIZE_CHANG, oldSize, newSize);
    	}
    	/**
    	 * Listeners are registered only for DATALIST_SIZE_CHANG, so events under other property
    	 * names never reach them.
    	 */
    	public void addSizeChangeListener(PropertyChangeListener listener)
    	{
    	    listeners.addPropertyChangeListener(DATALIST_SIZE_CHANG, listener);
    	}
    	public void removeSizeChangeListener(PropertyChangeListener listener)
    	{
    	    listeners.removePropertyChangeListener(DATALIST_SIZE_CHANG, listener);
    	}
    }
	/**
	 * 
	 * Add key listener to the table
	 */
    private void hookKeyListener(Table table) {
     	table.addKeyListener(new KeyListener(){

    		public void keyPressed(KeyEvent e) {
    			// The keys mirror the buttons: F2 edits the value, Delete removes the selected
    			// pair and F4 adds a new one.
    			if(e.keyCode == SWT.F2)
    			{
    				//edit value
    				editDataValue();
    			}
    			else if(e.keyCode == SWT.DEL)
    			{
    				//delete
    				deleteDataElement();
    			}
    			else if (e.keyCode == SWT.F4)
    			{
    				//add
    				addDataElement();    				
    			}
    		}
    
    		public void keyReleased(KeyEvent e) {
    		}
    	});        
     } 
    
	/**
	 * 
	 * Listen to traverse events in Cell Editor
	 */
	private class CellEditorTraverseListener implements TraverseListener{
		private CellEditor fEditor = null;
		public CellEditorTraverseListener(CellEditor editor)
		{
			fEditor = editor;
		}
		/**
		 * Setting detail to TRAVERSE_NONE in each handled case cancels the traversal SWT would
		 * otherwise perform for that key.
		 */
		public void keyTraversed(TraverseEvent e) {
			switch (e.detail) {
			case SWT.TRAVERSE_RETURN:
			{
				//save
				fEditor.deactivate();
				e.detail = SWT.TRAVERSE_NONE;
				break;
			}
			case SWT.TRAVERSE_ESCAPE: 
			{
				//cancle
				_tableViewer.cancelEditing();
				e.detail = SWT.TRAVERSE_NONE;
				break;
			}
			// Tab and Shift+Tab both move to the other column, since with two columns either
			// direction lands on the same one.
			case SWT.TRAVERSE_TAB_PREVIOUS: 
			{
				//cross
				editColumnTraverse(columnIndex);
				e.detail = SWT.TRAVERSE_NONE;
				break;
			}	
			case SWT.TRAVERSE_TAB_NEXT: 
			{
				//cross
				editColumnTraverse(columnIndex);
				e.detail = SWT.TRAVERSE_NONE;
				break;
			}					
			default:

			}		
		}
	}
	
	/**
	 * cross edit 
	 * @param column
	 */
	protected void editColumnTraverse(int column)
	{
		DataPair dp = getSelectedDataElement();
		// Returns when no pair is available.
		if(dp == null) return;
		int nextColumn = column;//start columnIndex.
		do{
			nextColumn++;
			// The modulo wraps the column: starting at 0 it opens column 1, and starting at 1 it
			// opens column 0 (2 % 2).
			_tableViewer.editElement(dp, nextColumn % 2);
			// Stops as soon as an editor is open; canModify may refuse, for instance when the
			// selected row is not the recorded one.
			if(_tableViewer.isCellEditorActive()) break;
		}while( ++nextColumn != column );
	}

	private class DataViewerSorter extends ViewerSorter
	{
		private static final int ASCENDING = 0;
		private static final int DESCENDING = 1;
		private int _column;
		private int _direction;
		public void doSort(int column)
		{
			// Clicking the current column again flips the direction between 0 and 1; a new column
			// starts ascending.
			if(column == _column)
			{
				_direction = 1-_direction;
			}
			else
			{
				_column = column;
				_direction = ASCENDING;
			}
		}
		public void doSort(int column,int direction)
		{
			// Maps SWT sort-direction codes back: 128 is SWT.UP and 1024 is SWT.DOWN; any other
			// value keeps the current direction.
			if(direction == 128)_direction = ASCENDING;
			else if(direction == 1024)_direction = DESCENDING;
			_column = column;
			
		}		

		public int compare(Viewer viewer, Object e1, Object e2)
		{
			int rc = 0;
			DataPair p1 = (DataPair) e1;
			DataPair p2 = (DataPair) e2;
			if (_column == 0)
			{
				// Names or values are compared with the sorter's collator; a column other than 0
				// or 1 treats all rows as equal.
				rc = getComparator().compare(p1.getName(), p2.getName());
			}
			else if (_column == 1)
			{
				rc = getComparator().compare(p1.getValue(),p2.getValue());
			}

			if (_direction == DESCENDING)
			{
				// Negating the result reverses the order for descending.
				rc = -rc;
			}

			return rc;
		}

		public int getDirection() {
			// Gives the SWT code for Table.setSortDirection: ascending is 128 (SWT.UP) and
			// descending is 1024 (SWT.DOWN).
			if(_direction == 0) return 128;
			if(_direction == 1) return 1024;
			return _direction;
		}

		public int getColumn() {
			return _column;
		}
	}
	
	/**
	 * 
	 * table title selected listener
	 */
	private class TitleSelected extends SelectionAdapter
	{
		private int _index;
		public TitleSelected(int i)
		{
			_index = i;
		}

		@Override
		public void widgetSelected (SelectionEvent event)
		{
			// The sorter is updated first, then the viewer refreshed, so the rows are re-sorted
			// before the header arrow is set.
			DataViewerSorter sorter = (DataViewerSorter) _tableViewer.getSorter();
			sorter.doSort(_index);			
			_tableViewer.refresh();
			
			_tableViewer.getTable().setSortDirection(sorter.getDirection());
			TableColumn tmpColumn =_tableViewer.getTable().getColumn(sorter.getColumn());
			_tableViewer.getTable().setSortColumn(tmpColumn);//for UI change
						
			_sortedColumn = sorter.getColumn();
			_sortedDirection = sorter.getDirection();			
		}
	}
	public void setColumnInfo(TableColumnData data) {
		if (data == null)
			return;

        TableColumn[] allColumns = _tableViewer.getTable().getColumns();
        Table table = _tableViewer.getTable();

        for(int i = 0; i < allColumns.length;i++)
        {
            // Widths are looked up by TableColumn object and stored as strings, so each is parsed
            // before use.
            int width = Integer.parseInt((String) data.getColumnWidths().get(allColumns[i]));
            allColumns[i].setWidth(width);
        }
        
    	if(data.getSortColumn() != null)
    	{
		    // The saved sort column is turned into its index and applied to both the header and
		    // the sorter, so the arrow and the row order agree.
		    _sortedColumn = table.indexOf((TableColumn)data.getSortColumn());
		    _sortedDirection = data.get_sortDirection();
		    DataViewerSorter sorter = (DataViewerSorter)(_tableViewer.getSorter());
		    TableColumn tmpColumn =table.getColumn(_sortedColumn);
			table.setSortColumn(tmpColumn);//for UI change
			table.setSortDirection(_sortedDirection);
			sorter.doSort(_sortedColumn, _sortedDirection); 
    	}
		// Setting the input again rebuilds the rows under the restored sort.
		_tableViewer.setInput(_dataList);

	}	
}
