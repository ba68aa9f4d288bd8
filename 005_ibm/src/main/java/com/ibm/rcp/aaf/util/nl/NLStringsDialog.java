/*
 * Lets the user edit a set of strings, one per language, in a two-column table of language and
 * text. The constructor wraps the caller's map in an NLSList that serves as the working model. The
 * table viewer, the cell editors and the Add, Rename, Edit and Delete buttons change only that
 * model. okPressed then clears the caller's map and refills it from the model. Sort state in
 * _sortCol and _sortDir is shared by the header listeners, CustomViewSorter and setColumnInfo. A
 * language can only be swapped for one that NLSList reports as unused.
 */
package com.ibm.rcp.aaf.util.nl;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.menuactions.CustomizeColumnsAction;
import com.ibm.rcp.aaf.util.ColumnUtil;
import com.ibm.rcp.aaf.util.IColumnCustomizer;
import com.ibm.rcp.aaf.util.TableColumnData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.FillLayout;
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
 * NL strings dialog for adding and editing NL strings of various types
 */

public class NLStringsDialog extends TitleAreaDialog implements IColumnCustomizer
{
	public static final int LANG_COLUMN = 0;
	private String _title = "";
	private String _message = "";
	// Map of <String:String> for <langCode>:<NLS string>
	private Map _values = Collections.EMPTY_MAP;
	// Character filter
	private char[] _invalidValues;
	// Maximum character allowed for an NLS string
	private int _textLimit;
	private Table _table = null;
	private Button _addButton;
	private Button _renameButton;
	private Button _editButton;
	private Button _deleteButton;
	/**
	 * The header strings double as the viewer's column properties, so MyCellModifier tells the
	 * columns apart by comparing the property against these two values.
	 */
	private final String LANGUAGE_COLUMN = Messages.NLStringsDialog_Language;
	private final String VALUE_COLUMN = Messages.NLStringsDialog_Description;
	/**
	 * Column indexes; they match the order in which setupTable creates the columns and the order
	 * of the cell editor array.
	 */
	private final int COL_NAME = 0;
	private final int COL_VALUE = 1;
	/**
	 * The items set at creation are replaced on every language edit by MyCellModifier.getValue,
	 * which lists the row's own language first.
	 */
	private ComboBoxCellEditor _comboCellEditor;
	private NLSList _nlsList;
	private TableViewer _viewer;
	/**
	 * Names of all supported languages, used for the combo's first items; after that only its
	 * length is read, to decide whether getValue returns a combo index.
	 */
	private String[] _strings;
	private ViewerSorter _sorter;
	/**
	 * Shared by both header listeners, the sorter and setColumnInfo, so a click on one column
	 * continues the direction cycle left by the other.
	 */
	private int _sortCol=COL_NAME;
	private int _sortDir = SWT.NONE;
	private int _type;
	/**
	 * When true, _deleteButton is never created and stays null, so every use of it is guarded by
	 * this flag.
	 */
	private boolean _disableDelete;
	/**
	 * Set by the Add button and cleared by the next canModify call, so the new row's language
	 * editor opens without the usual second click.
	 */
	private boolean _isFromAdd;
	/** TableItem representing the previous selection in the table */
	public TableItem _previousSelection = null;
	
	/**
	 * Creates a table viewer dialog to configure the NL translations for some arbitrary string.
	 * @param shell Shell to use
	 * @param title Title of this dialog window
	 * @param message Prompt/instructions to show in the panel
	 * @param values Map of strings where the key is a language code (full locale string) and the value is a String in the language specified by the key. 
	 * 		If this dialog is OK'd by the user, this map will be updated to add any new language/string combos that the user specified.
	 * @param invalidValues Values that are not allowed to be entered in the input boxes
	 * @param textLimit Max length of a NL string
	 * @param type NL comnponent
	 * @param disableDelete True if the delete button should not be available
	 */
	public NLStringsDialog(Shell shell, String title, String message, Map values, char[] invalidValues, int textLimit, int type, boolean disableDelete)
	{
		super(shell);
		_title = title;
		_message = message;
		// Held by reference, not copied: okPressed calls clear and putAll on this same map, so it
		// must be mutable and the caller sees the result.
		_values = values;
		_invalidValues = invalidValues;
		// Sorted in place, which reorders the caller's array; the sort is required because the
		// verify listener looks characters up with Arrays.binarySearch.
		Arrays.sort(_invalidValues);
		_textLimit = textLimit;	
		// All edits go to this model until OK; cancelling leaves _values untouched.
		_nlsList = new NLSList(_values);
		_type = type;
		_disableDelete = disableDelete;
	}
	public Map getValues()
	{
		return _values;
	}
	public void create()
	{
		// Show a help button
		setShellStyle(getShellStyle() | SWT.HELP);
		// The HELP style has to be added before super.create builds the shell, or it has no
		// effect.
		super.create();
	}
	protected void configureShell(Shell shell) 
	{
		super.configureShell(shell);
		shell.setText(_title);
	}
	protected Control createContents(Composite parent)
	{
		// The title area exists only after super.createContents returns, so title and message are
		// set afterwards.
		Control contents = super.createContents(parent);
		setTitle(_title);
		setMessage(_message);
		return contents;
	}
	
	private void setupTable()
	{		
		_table.setLinesVisible(true);
		_table.setHeaderVisible(true);
				
		TableColumn langCol = new TableColumn(_table, SWT.LEFT);		
		langCol.setText(LANGUAGE_COLUMN);
		langCol.setWidth(120);
		
		// Each click moves the direction through the cycle NONE, UP, DOWN, back to NONE; at NONE
		// the header shows no sort indicator.
		langCol.addSelectionListener(new SelectionListener(){

			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e)
			{
				// Because _sortDir is shared, if the description column is sorted UP and this
				// header is clicked, the language column becomes sorted DOWN, not UP.
				_sortCol=COL_NAME;
				switch(_sortDir)
				{
					case SWT.UP:
						_sortDir=SWT.DOWN;
						_table.setSortColumn(_table.getColumn(_sortCol));
						_table.setSortDirection(_sortDir);
						break;
					case SWT.DOWN:
						_sortDir=SWT.NONE;
						_table.setSortColumn(null);
						_table.setSortDirection(_sortDir);
						break;
					default:
						_sortDir=SWT.UP;
						_table.setSortColumn(_table.getColumn(_sortCol));
						_table.setSortDirection(_sortDir);
						break;
				}
				// Refresh re-runs CustomViewSorter, which reads the updated _sortCol and _sortDir.
				_viewer.refresh();
			}

			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetDefaultSelected(SelectionEvent e)
			{
				// do nothing;				
			}
		});
		TableColumn descCol = new TableColumn(_table, SWT.LEFT);
		descCol.setText(VALUE_COLUMN);
		descCol.setWidth(240);
		
		// Same three-step cycle as the language header, but it sets _sortCol to the description
		// column.
		descCol.addSelectionListener(new SelectionListener(){

			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e)
			{
				_sortCol=COL_VALUE;
				switch(_sortDir)
				{
					case SWT.UP:
						_sortDir=SWT.DOWN;
						_table.setSortColumn(_table.getColumn(_sortCol));						
						_table.setSortDirection(_sortDir);
						break;
					case SWT.DOWN:
						_sortDir=SWT.NONE;
						_table.setSortColumn(null);
						_table.setSortDirection(_sortDir);
						break;
					default:
						_sortDir=SWT.UP;
						_table.setSortColumn(_table.getColumn(_sortCol));						
						_table.setSortDirection(_sortDir);
						break;
				}
				_viewer.refresh();
			}

			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetDefaultSelected(SelectionEvent e)
			{
				// do nothing;				
			}
		});
	}
		
	protected Control createDialogArea(Composite parent) 
	{
		// The sorter is created first so the viewer can be given it as soon as the viewer exists.
		_sorter= new CustomViewSorter();
		Composite composite = (Composite) super.createDialogArea(parent);
		Composite subpanel = new Composite(composite, SWT.NONE);
		GridLayout grid_layout = new GridLayout();
		GridData gd = new GridData(GridData.FILL_BOTH);		
		subpanel.setLayoutData(gd);		
		grid_layout.numColumns = 2;
		grid_layout.makeColumnsEqualWidth = false;
		subpanel.setLayout(grid_layout);
		Composite tablePanel = new Composite(subpanel, SWT.BORDER);
		tablePanel.setLayout(new FillLayout());
		gd = new GridData(GridData.FILL_BOTH);
		// The table spans five grid rows in the left column, so the buttons can stack one per row
		// in the right column beside it.
		gd.verticalSpan=5;
		gd.minimumWidth=200;
		tablePanel.setLayoutData(gd);	
		_table = new Table(tablePanel, SWT.FULL_SELECTION);
		setupTable();		
					
		_viewer = new TableViewer(_table);
		_viewer.setContentProvider(new NLSContentProvider());
		_viewer.setLabelProvider(new NLSLabelProvider());	
		_viewer.setSorter(_sorter);
		_viewer.setColumnProperties(new String[]{LANGUAGE_COLUMN,VALUE_COLUMN});
		_viewer.setInput(_nlsList);
		
		ColumnUtil.addMenu(_table, new CustomizeColumnsAction(this, _table, true, false));

		// Builds the initial combo items from NLUtil.getFriendlyName for each supported language
		// code.
		List supportedLangCodes = NLUtil.getSupportedLangCodes();
		Iterator i = supportedLangCodes.iterator();
		ArrayList al = new ArrayList();
		String comboItemName = null;
		while (i.hasNext()){
			comboItemName = NLUtil.getFriendlyName((String)i.next());
			al.add(comboItemName);
		}
		
		_strings = new String[al.size()];
		
		for(int j=0;j<_strings.length;j++)
			_strings[j] = al.get(j).toString();		

		// READ_ONLY keeps the user from typing a language; only the listed items can be chosen.
		_comboCellEditor = new ComboBoxCellEditor(_table, _strings,SWT.READ_ONLY);		
		((CCombo)_comboCellEditor.getControl()).setVisibleItemCount(15);
		
		// Editor for the description column, capped at _textLimit characters.
		final TextCellEditor editor = new TextCellEditor(_table);
				
		((Text)editor.getControl()).setTextLimit(_textLimit);				
		((Text)editor.getControl()).addVerifyListener(
			new VerifyListener()
			{
				public void verifyText(VerifyEvent event)
				{
					setErrorMessage(null);
					// binarySearch returns a negative value when the character is absent; with
					// invalid values {'/', ':'}, typing ':' finds index 1, so valid is false.
					boolean valid = Arrays.binarySearch(_invalidValues, event.character) < 0;
					if (!valid)
					{
						// Display an error if the character is invalid;
						// otherwise, clear the error that we might have displayed earlier
						setErrorMessage(Messages.NavComposite_InvalidCharacterEntered + ": " + event.character);
					}
					// Setting doit to false vetoes the keystroke, so an invalid character never
					// reaches the text.
					event.doit = valid;
				}
			});
		// Clear our error message once the editor loses focus
		((Text)editor.getControl()).addFocusListener(
			new FocusListener()
			{
				public void focusLost(FocusEvent e)
				{
					// Clears any invalid-character message once the user leaves the editor.
					setErrorMessage(null);
				}
				public void focusGained(FocusEvent e)
				{
				}
			});
		// Index 0 is the language combo and index 1 the text editor, matching COL_NAME and
		// COL_VALUE.
		CellEditor[] editors = new CellEditor [] {_comboCellEditor, editor};
		_viewer.setCellModifier(new MyCellModifier());
		_viewer.setCellEditors(editors);
		_viewer.setSorter(_sorter);				
		
		_addButton = new Button(subpanel, SWT.NONE );
		_addButton.setText(Messages.NLStringsDialog_addButtonLabel);
		_addButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		_addButton.addSelectionListener(new SelectionListener(){

			public void widgetSelected(SelectionEvent e)
			{
				// Lets canModify accept this programmatic edit without the row having been
				// selected earlier.
				_isFromAdd = true;
				// Takes the first unused language. checkAddStatus disables the button when none
				// are left, so get(0) has an element when the button can be clicked.
				List list = _nlsList.getUnused();
				_nlsList.addNewPair(NLUtil.getLangCode(list.get(0).toString()),"");
				_viewer.refresh();
				// Opens the language combo on the new row so the user can pick another language at
				// once.
				_viewer.editElement(_nlsList.getRow(list.get(0).toString()), COL_NAME);
				checkAddStatus();				
			}

			public void widgetDefaultSelected(SelectionEvent e)
			{
				//do nothing;
			}						
		});
		
		_renameButton = new Button(subpanel, SWT.NONE );
		_renameButton.setText(Messages.NLStringsDialog_renameButtonLabel);
		_renameButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		_renameButton.setEnabled(false);		
		_renameButton.addSelectionListener(new SelectionListener(){

			public void widgetSelected(SelectionEvent e)
			{
				doRename();			
			}
			public void widgetDefaultSelected(SelectionEvent e)
			{
				//do nothing
			}
		});
		_editButton = new Button(subpanel, SWT.NONE );
		_editButton.setText(Messages.NLStringsDialog_editButtonLabel);
		_editButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		_editButton.setEnabled(false);		
		_editButton.addSelectionListener(new SelectionListener(){

			public void widgetSelected(SelectionEvent e)
			{
				doEdit();			
			}
			public void widgetDefaultSelected(SelectionEvent e)
			{
				//do nothing
			}
		});
		
		// The delete button exists only when deletion is allowed.
		if (!_disableDelete)
		{			
			_deleteButton = new Button(subpanel, SWT.NONE );
			_deleteButton.setText(Messages.WiringTableViewer_Delete);
			_deleteButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
			_deleteButton.setEnabled(false);		
			_deleteButton.addSelectionListener(new SelectionListener(){

				public void widgetSelected(SelectionEvent e)
				{
					doDelete();			
				}
				public void widgetDefaultSelected(SelectionEvent e)
				{
					//do nothing
				}					
			});			
		}
		_viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			// Index of the last selected row, used to restore the selection when it is lost.
			int index = 0;
			public void selectionChanged(SelectionChangedEvent event) 
			{
				Table table = _viewer.getTable();
				TableItem[] selection = table.getSelection();					
				// Any selection enables the buttons. An empty selection with rows still present
				// reselects the remembered row and leaves the button states as they are. Only an
				// empty table disables them.
				if (selection.length > 0)
				{
					_renameButton.setEnabled(true);
					_editButton.setEnabled(true);	
					if (!_disableDelete)
					{
    					_deleteButton.setEnabled(true);					
					}
				}
				else if (selection.length == 0 && table.getItemCount() > 0)
					table.setSelection(index);
				else
				{
					_renameButton.setEnabled(false);
					_editButton.setEnabled(false);
					if (!_disableDelete)
					{
	 					_deleteButton.setEnabled(false);						
					}

				}
				// Remembered for the next event; it is -1 when nothing is selected.
				index = table.getSelectionIndex();
				}
		});
		// The listener field is assigned when the dialog object is constructed, so it is already
		// set when this method runs.
		_table.addKeyListener(_tableKeyListener);
		
		// Setup help for this dialog
		AAFPlugin.addHelpContext(composite, AAFHelpContexts.TRANSLATE);
		//Setup hover help for this dialog
 		if (AAFPlugin.isHoverHelpEnabled())
 		{
	 		// Tooltips depend on which string is being translated; a _type not listed here gets no
	 		// hover help.
	 		switch (_type)
			{
	 			case NLUtil.TRANSLATE_PAGETITLE:
	 				_addButton.setToolTipText(HoverHelpMessages.TranslatePageTitle_Add);
	 				_editButton.setToolTipText(HoverHelpMessages.TranslatePageTitle_Edit);
	 				if (!_disableDelete)
	 				{
	 					_deleteButton.setToolTipText(HoverHelpMessages.TranslatePageTitle_Remove);	 					
	 				}
	 				_viewer.getTable().setToolTipText(HoverHelpMessages.TranslatePageTitle_List);
	 				break;
	 			case NLUtil.TRANSLATE_APPTITLE:
	 				_addButton.setToolTipText(HoverHelpMessages.TranslateAppTitle_Add);
	 				_editButton.setToolTipText(HoverHelpMessages.TranslateAppTitle_Edit);
	 				if (!_disableDelete)
	 				{
	 					_deleteButton.setToolTipText(HoverHelpMessages.TranslateAppTitle_Remove);	 					
	 				}
	 				_viewer.getTable().setToolTipText(HoverHelpMessages.TranslateAppTitle_List);
					break;
	 			case NLUtil.TRANSLATE_PAGE_DESCR:
	 				_addButton.setToolTipText(HoverHelpMessages.TranslatePageDescr_Add);
	 				_editButton.setToolTipText(HoverHelpMessages.TranslatePageDescr_Edit);
	 				if (!_disableDelete)
	 				{
	 					_deleteButton.setToolTipText(HoverHelpMessages.TranslatePageDescr_Remove);	 					
	 				}
	 				_viewer.getTable().setToolTipText(HoverHelpMessages.TranslatePageDescr_List);
	 				break;
	 			case NLUtil.TRANSLATE_APP_DESCR:
	 				_addButton.setToolTipText(HoverHelpMessages.TranslateAppDescr_Add);
	 				_editButton.setToolTipText(HoverHelpMessages.TranslateAppDescr_Edit);
	 				if (!_disableDelete)
	 				{
	 					_deleteButton.setToolTipText(HoverHelpMessages.TranslateAppDescr_Remove);	 					
	 				}
	 				_viewer.getTable().setToolTipText(HoverHelpMessages.TranslateAppDescr_List);
	 				break;
	 			case NLUtil.TRANSLATE_COMP_TITLE:
	 				_addButton.setToolTipText(HoverHelpMessages.TranslateComponentTitle_Add);
	 				_editButton.setToolTipText(HoverHelpMessages.TranslateComponentTitle_Edit);
	 				if (!_disableDelete)
	 				{
	 					_deleteButton.setToolTipText(HoverHelpMessages.TranslateComponentTitle_Remove);	 					
	 				}
	 				_viewer.getTable().setToolTipText(HoverHelpMessages.TranslateComponentTitle_List);
	 				break;
	 			case NLUtil.TRANSLATE_COMP_DESCR:
	 				_addButton.setToolTipText(HoverHelpMessages.TranslateComponentDescr_Add);
	 				_editButton.setToolTipText(HoverHelpMessages.TranslateComponentDescr_Edit);
	 				if (!_disableDelete)
	 				{
	 					_deleteButton.setToolTipText(HoverHelpMessages.TranslateComponentDescr_Remove);	 					
	 				}
	 				_viewer.getTable().setToolTipText(HoverHelpMessages.TranslateComponentDescr_List);
	 				break;
			}
 		}
 		// Sets the initial Add state; the button is disabled if every supported language already
 		// has a row.
 		checkAddStatus();
 		
 		// Restores saved widths and sort under the class name, the same key okPressed saves with.
 		TableColumnData colInfo = ColumnUtil.loadTableState(_table, this.getClass().getName());
		setColumnInfo(colInfo);
 		
		return composite;
	}
	
	/**
	 * Enables Add only while NLSList still reports at least one unused language.
	 */
	private void checkAddStatus()
	{
		List unUsed = _nlsList.getUnused();
		if (unUsed.size() < 1)
		{
			_addButton.setEnabled(false);
		}
		else
		{
			_addButton.setEnabled(true);			
		}
	}
	
	/**
	 * We pressed OK. Update our values
	 */
	protected void okPressed()
	{
		// Remove all current entries in _values, and add our entries to it
		_values.clear();
		// Clearing first makes deleted rows and changed language keys disappear from the caller's
		// map instead of leaving stale entries.
		_values.putAll(_nlsList.getMappings());
		// Column layout is saved only on OK; a cancel discards width and sort changes.
		ColumnUtil.saveTableState(_table, this.getClass().getName());
		super.okPressed();
	}

	/**
	 * Opens the text editor on the description column of the first selected row; reached from the
	 * Edit button and the F2 key.
	 */
	private void doEdit()
	{
		TableItem[] selection = _viewer.getTable().getSelection();
		if (selection.length > 0)
		{
			Object callerItem = selection[0].getData();
			if (callerItem instanceof NLSPair)
			{
				NLSPair pair = (NLSPair)callerItem;
				_viewer.editElement(pair, COL_VALUE);
			}
		}		
	}

	/**
	 * Opens the language combo on the first selected row.
	 */
	private void doRename()
	{
		TableItem[] selection = _viewer.getTable().getSelection();
		if (selection.length > 0)
		{
			Object callerItem = selection[0].getData();
			if (callerItem instanceof NLSPair)
			{
				NLSPair pair = (NLSPair)callerItem;
				_viewer.editElement(pair, COL_NAME);
			}
		}	
	}
	
	/**
	 * Removes every selected row from the model by its language code, then selects the row now at
	 * the old index, or the last row if that index is past the end.
	 */
	private void doDelete()
	{
		int index = _viewer.getTable().getSelectionIndex();
		TableItem[] selection = _viewer.getTable().getSelection();
		if (selection.length > 0)
		{
			for (int i = 0; i < selection.length; i++)
			{
				Object callerItem = selection[i].getData();
				if (callerItem instanceof NLSPair)
				{
					NLSPair pair = (NLSPair)callerItem;
					_nlsList.removePair(NLUtil.getLangCode(pair.getLanugageKey()));
				}
			}
			_viewer.refresh();
			// With three rows and index 2 deleted, two rows remain, so index 2 is out of range and
			// row 1 is selected.
			if ( index < _viewer.getTable().getItemCount())
				_viewer.getTable().setSelection(index);
			else
				_viewer.getTable().setSelection(_viewer.getTable().getItemCount() - 1);
		}
		// A deleted language becomes unused again, so Add may be re-enabled.
		checkAddStatus();	
	
	}
	
	/**
	 * F2 edits the selected description; DEL deletes only when deletion is allowed.
	 */
	private KeyListener _tableKeyListener = new KeyAdapter()
	{
		public void keyPressed(KeyEvent e)
		{
			if(e.keyCode == SWT.F2) 
				doEdit(); 
			if (!_disableDelete && e.keyCode == SWT.DEL)
				doDelete();
		}
	};	
	/**
	 * Orders rows by the column and direction held in _sortCol and _sortDir.
	 */
	private class CustomViewSorter extends ViewerSorter
	{
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ViewerSorter#sort(org.eclipse.jface.viewers.Viewer, java.lang.Object[])
		 */
		public void sort(Viewer viewer, Object[] elements)
		{
			super.sort(viewer, elements);
		}
		
		/**
		 * Only DOWN reverses the result, so NONE sorts the same way as UP and differs only in the
		 * missing header indicator.
		 */
		private int handleDirection(int val)
		{
			if(_sortDir == SWT.DOWN)
				return val*-1;
			else
				return val;
		}
		
		/**
		 * Any element that is not an NLSPair compares as equal and keeps its place.
		 */
		public int compare(Viewer viewer, Object e1, Object e2)
		{
			NLSPair item1=null;
			NLSPair item2=null;
			
			if(e1 instanceof NLSPair)
				item1=(NLSPair)e1;
			
			if(e2 instanceof NLSPair)
				item2=(NLSPair)e2;
	        
	        if (item1==null || item2==null)
	            return 0;
			
			
			if(_sortCol==COL_NAME){
				// Plain String.compareTo on the language key, which is case-sensitive and
				// lexicographic.
				return handleDirection(item1.getLanugageKey().compareTo(item2.getLanugageKey()));	
			}
			else if(_sortCol==COL_VALUE){
				String item1Val=item1.getValue();
				String item2Val=item2.getValue();
				// A null value is treated as empty, so it sorts first when ascending.
				if (item1Val==null) item1Val="";
				if (item2Val==null) item2Val="";
				return handleDirection(item1Val.compareTo(item2Val));	
				
			}

			return 0;
		}
		
	}
	
	/**
	 * Connects the cell editors to the NLSPair rows and the NLSList model.
	 */
	private class MyCellModifier implements ICellModifier
	{
		private String[] _currentList;
		
		/**
		 * Editing needs a second click on a row that is already selected. For example, a first
		 * click on row A stores A and returns false, a second click on A returns true, and a click
		 * on B stores B and returns false. The Add path bypasses this once through _isFromAdd.
		 */
		public boolean canModify(Object element, String property)
		{
			// Assumes a row is selected; getSelection()[0] fails on an empty selection.
			TableItem currentItem = _viewer.getTable().getSelection()[0];
			if (_isFromAdd)
			{
				_isFromAdd = false;
				return true;
			}
			if (_previousSelection != null)
			{
				if(_previousSelection.equals(currentItem))
				{
					_previousSelection = _viewer.getTable().getSelection()[0];
					return true;
				}
			}
			_previousSelection = _viewer.getTable().getSelection()[0];
			return false;
		}
		
		/**
		 * For the language column it refills the combo and returns index 0; for the description
		 * column it returns the pair's text.
		 */
		public Object getValue(Object element, String property)
		{
			Object value = null;
			NLSPair pair = (NLSPair)element;
			if (LANGUAGE_COLUMN.equals(property))
			{
				// Calculate list of languages that we could switch to (any unused languages)
				List list = _nlsList.getUnused();
				// Putting the row's own language at index 0 lets index 0 preselect it, while the
				// rest of the items are the unused languages.
				list.add(0, pair.getLanugageKey());
				_currentList = (String[])list.toArray(new String[list.size()]);
				_comboCellEditor.setItems(_currentList);
						
				if (_strings.length > 0)
				{
					// The current language is always the first combo item
					value=new Integer(0);
				}
			}
			if (VALUE_COLUMN.equals(property))
			{
				value = pair.getValue();
			}
			return value;			
		}
		/**
		 * The viewer passes a TableItem here, so the NLSPair is read from its data.
		 */
		public void modify(Object element, String property, Object value)
		{
			if (element instanceof TableItem)
			{
				if (((TableItem)element).getData() instanceof NLSPair)
				{
					NLSPair pair = (NLSPair)((TableItem)element).getData();
					if (LANGUAGE_COLUMN.equals(property))
					{
						if (_currentList != null)
						{
							String oldKey = NLUtil.getLangCode(pair.getLanugageKey());
							// Maps the chosen combo index back through _currentList. If the list
							// is [current, X, Y] and the user picks 2, Y is converted to a code
							// and replaces the old key, and the text is kept.
							String newKey = NLUtil.getLangCode(_currentList[((Integer)value).intValue()]);
							_nlsList.changeKey(oldKey, newKey, pair.getValue());
						}
					}
					else if (VALUE_COLUMN.equals(property))
					{
						// Writes only when the text actually changed, updating both the pair and
						// the model entry under its language code.
						if(!pair.getValue().equals(value.toString()))
						{
							pair.setValue((String)value);	
							_nlsList.changeValue(NLUtil.getLangCode(pair.getLanugageKey()), pair.getValue());
						}
					}
				}
			}
			// Refreshes after every modify so the edited row is re-sorted and relabelled.
			_viewer.refresh();		
		}				
	}	
	/**
	 * This method loads the widths and sortings of the columns in the table.
	 */
	public void setColumnInfo(TableColumnData columnInfo)
	{
		if (columnInfo == null) return; // No column info exists for this table

		if (columnInfo.getSortColumn() != null)
		{
			_sortDir = columnInfo.get_sortDirection();
			// The saved sort column is turned back into an index, which becomes the current
			// _sortCol used by the sorter.
			_sortCol = _table.indexOf((TableColumn) columnInfo.getSortColumn());
			_table.setSortColumn(_table.getColumn(_sortCol));
			_table.setSortDirection(_sortDir);
			_viewer.refresh();
		}
		
		TableColumn[] columns = _table.getColumns();
		
		for (int i = 0; i < columns.length; i++)
		{
			// Widths are stored as strings keyed by TableColumn; every current column is expected
			// to have an entry.
			int width = Integer.parseInt((String) columnInfo.getColumnWidths().get(columns[i]));
			columns[i].setWidth(width);
		}
	}
}
