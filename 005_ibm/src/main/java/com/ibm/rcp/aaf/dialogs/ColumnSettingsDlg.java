/*
 * Shows a resizable dialog where the user reorders a table's or tree's columns, changes their
 * widths and picks one sort column and direction. A constructor copies the source columns, their
 * sort state and their width strings into fields. createDialogArea builds an edit table with one
 * row per column, move buttons beside it and a width and sort group below, then populateTable
 * fills the rows and addListeners wires the controls. The swap methods and listeners keep
 * _columns, _order and the edit table rows in the same order, with _currentSelection indexing all
 * three. Nothing is written back to the source widget; launch hands the collected values to
 * TableColumnData only when OK is pressed.
 */
package com.ibm.rcp.aaf.dialogs;

import com.ibm.rcp.aaf.HoverHelpMessages;
import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.util.TableColumnData;
import com.ibm.rcp.swt.swidgets.table.STable;
import com.ibm.rcp.swt.swidgets.table.STableColumn;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

public class ColumnSettingsDlg extends TitleAreaDialog
{
   static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$

   /**
    * Labels shared by the combo and the table rows for the three sort states; combo indexes 0, 1
    * and 2 map to SWT.NONE, SWT.UP and SWT.DOWN in the sort listener.
    */
   public static final String NONE = Messages.ColumnSettingsDlg_ComboNone;

   public static final String ASCENDING = Messages.ColumnSettingsDlg_ComboAsc;

   public static final String DESCENDING = Messages.ColumnSettingsDlg_ComboDsc;

   private final String COLUMN_GROUP = Messages.ColumnSettingsDlg_GroupName;

   private Table _editTable;

   private Button _moveUp, _moveDown;

   private Combo _sort;

   private Group _group;

   private Spinner _width;

   private Label _lblSort, _lblWidth;

   /**
    * Column whose row shows a sort direction; it is reassigned to the selected column whenever the
    * sort combo changes.
    */
   private Item _sortColumn;

   /**
    * Source columns in the order currently shown; swapUp and swapDown rearrange them in place.
    */
   private Item[] _columns;

   /**
    * Original column index for each displayed position, swapped in step with _columns; with three
    * columns, moving the last one up gives 0, 2, 1.
    */
   private int[] _order;

   /**
    * Maps each column Item to its width as a decimal string, first from getWidth and then from the
    * spinner; populateTable casts the values back to String.
    */
   private Map _columnWidths;

   /**
    * _currentSelection is the selected row of the edit table and also the index into _columns and
    * _order for that column.
    */
   private int _sortDir, _currentSelection;

   private boolean _moveable, _sortable;

   public static final String SORT_KEY = "sort"; //$NON-NLS-1$

   /**
    * Indexes of the edit table's three columns, which createDialogArea creates in this order.
    */
   private final int NAME_COL = 0, SORT_COL = 1, WIDTH_COL = 2;

   /**
    * Reads the columns and sort state from a Table or Tree; each column starts at its own position
    * in _order, and its width string is stored under the column item.
    */
   public ColumnSettingsDlg(Shell parent, Composite container,
         boolean sortable, boolean moveable)
   {
      super(parent); //create jFace dialog here
      if(container instanceof Table)
      {
         _columns      = ((Table)container).getColumns();
         _sortDir      = ((Table)container).getSortDirection();
         _sortColumn   = ((Table)container).getSortColumn();
      }
      else if(container instanceof Tree)
      {
         _columns      = ((Tree)container).getColumns();
         _sortDir      = ((Tree)container).getSortDirection();
         _sortColumn   = ((Tree)container).getSortColumn();
      }
      
      _order = new int[_columns.length];

      _columnWidths = new HashMap();
      for(int i = 0; i < _columns.length; i++)
      {
         _order[i] = i;
         Item _col      = _columns[i];
         if(_col instanceof TableColumn)
         {
            _columnWidths.put(_col, getWidth(_columns[i]));
         }
         else if(_col instanceof TreeColumn)
         {
            _columnWidths.put(_col, getWidth(_columns[i]));
         }
      }
      _currentSelection = 0;
      
      _moveable = moveable;
      _sortable = sortable;
   }
   
   /**
    * Variant for an STable, whose sort column and direction come from the arguments; _moveable is
    * not set here, so it stays false and no move buttons are created.
    */
   public ColumnSettingsDlg(Shell parent, Composite container,
         boolean sortable, int sortedColumn, int sortDir)
   {
      super(parent); //create jFace dialog here
      
         if(container instanceof STable)
         {
        	 _columns      = ((STable)container).getColumns();
	         _sortDir      = sortDir;
	         _sortColumn   = ((STable)container).getColumn(sortedColumn);
         }
         
      _order = new int[_columns.length];

      _columnWidths = new HashMap();
      for(int i = 0; i < _columns.length; i++)
      {
         _order[i] = i;
         Item _col      = _columns[i];
         if(_col instanceof STableColumn)
         {
            _columnWidths.put(_col, getWidth(_columns[i]));
         }
         
      }
      _currentSelection = 0;
      
      _sortable = sortable;
   }
   
   /**
    * Opens the dialog modally; open returns 0 for OK, and only then are the widths, order, sort
    * column and direction packaged, otherwise null is returned.
    */
   public TableColumnData launch()
   {
      int ok = super.open();
      if(ok == 0)
         return new TableColumnData(_columnWidths, _order,
               _sortColumn, _sortDir);
      else
         return null;
   }
   
   public void create()
   {
      // The resize bit has to be added before super.create builds the shell, because the shell
      // style is read at that point.
      setShellStyle(getShellStyle() | SWT.RESIZE);
      super.create();
   }
   
   protected Control createContents(Composite parent)
   {
      Control ctrl = super.createContents(parent);
      getShell().setText(Messages.ColumnSettingsDlg_Text);
      setTitle(Messages.ColumnSettingsDlg_Title);
      setMessage(Messages.ColumnSettingsDlg_Message);
      
      return ctrl;
   }
   
   /**
    * Lays out a two-column grid: the edit table with the move buttons beside it, and below them
    * the group holding the width spinner and sort combo.
    */
   protected Control createDialogArea(Composite parent)
   {
      GridLayout layout = new GridLayout();
      layout.numColumns = 2;
      layout.makeColumnsEqualWidth = false;
      GridData data = new GridData(GridData.FILL_BOTH);
      
      Composite container = new Composite(parent, SWT.NONE);
      container.setLayout(layout);
      container.setLayoutData(data);

      GridData tableData = new GridData(GridData.FILL_BOTH);
      tableData.grabExcessHorizontalSpace = true;
      tableData.widthHint = 300;
      tableData.heightHint = 100;

      _editTable = new Table(container, SWT.FULL_SELECTION | SWT.SINGLE | SWT.BORDER);
      _editTable.setHeaderVisible(true);
      _editTable.setLinesVisible(true);
      _editTable.setLayoutData(tableData);

      TableColumn tcol = new TableColumn(_editTable, SWT.NONE);
      tcol.setText(Messages.ColumnSettingsDlg_ColName);
      tcol.setWidth(170);
      
      tcol = new TableColumn(_editTable, SWT.NONE);
      tcol.setText(Messages.ColumnSettingsDlg_ColSort);
      tcol.setWidth(100);
      
      tcol = new TableColumn(_editTable, SWT.NONE);
      tcol.setText(Messages.ColumnSettingsDlg_ColWidth);
      tcol.setWidth(100);
      
      Composite buttons = new Composite(container, SWT.NONE);
      GridData butLayout = new GridData();
      butLayout.verticalAlignment = SWT.TOP;
      buttons.setLayoutData(butLayout);

      GridLayout buttonLayout = new GridLayout();
      buttonLayout.makeColumnsEqualWidth = true;
      buttonLayout.numColumns = 1;
      buttons.setLayout(buttonLayout);

      // Move buttons exist only for movable columns, so other code checks _moveable or null before
      // touching them; move up starts disabled because the first row is selected initially.
      if(_moveable)
      {
         GridData moveData = new GridData(GridData.FILL_HORIZONTAL);
         _moveUp = new Button(buttons, SWT.PUSH);
         _moveUp.setText(Messages.ColumnSettingsDlg_MoveUp);
         _moveUp.setLayoutData(moveData);
         _moveUp.setEnabled(false);
         _moveUp.setAlignment(SWT.LEFT);
         // createImage allocates an image that the dialog owns, so disposeImageWith frees it when
         // the button is disposed.
         _moveUp.setImage(AAFPlugin.getImageDescriptor("/resources/up.gif").createImage()); //$NON-NLS-1$
         disposeImageWith(_moveUp, _moveUp.getImage());
         
         moveData = new GridData(GridData.FILL_HORIZONTAL);
         _moveDown = new Button(buttons, SWT.PUSH);
         _moveDown.setText(Messages.ColumnSettingsDlg_MoveDown);
         _moveDown.setLayoutData(moveData);
         _moveDown.setAlignment(SWT.LEFT);
         _moveDown.setImage(AAFPlugin.getImageDescriptor("/resources/down.gif").createImage()); //$NON-NLS-1$
         disposeImageWith(_moveDown, _moveDown.getImage());
         
         if(AAFPlugin.isHoverHelpEnabled())
         {
            _moveUp.setToolTipText(HoverHelpMessages.ColumnSettingsDlg_MoveUp);
            _moveDown.setToolTipText(HoverHelpMessages.ColumnSettingsDlg_MoveDown);
         }
      }
      
      GridData groupLayout = new GridData(GridData.FILL_HORIZONTAL);
      _group = new Group(container, SWT.NONE);
      _group.setText(COLUMN_GROUP);
      _group.setLayoutData(groupLayout);
      _group.setLayout(new GridLayout(7,false));

      _lblWidth = new Label(_group, SWT.NONE);
      _lblWidth.setText(Messages.ColumnSettingsDlg_lblWidth);
      _lblWidth.setAlignment(SWT.DOWN);
      
      _width = new Spinner(_group, SWT.BORDER);
      // Widths set through the spinner are limited to 0..1000; a stored width above 1000 is
      // adjusted into that range when shown.
      _width.setMinimum(0);
      _width.setMaximum(1000);

      _lblSort = new Label(_group, SWT.NONE);
      _lblSort.setText(Messages.ColumnSettingsDlg_lblSort);
      _lblSort.setAlignment(SWT.DOWN);

      _sort = new Combo(_group, SWT.DROP_DOWN | SWT.READ_ONLY);
      _sort.add(NONE);
      _sort.add(ASCENDING);
      _sort.add(DESCENDING);
      _sort.select(0);
      
      // Hiding keeps the combo in the layout but out of view, so the sort state passes through
      // unchanged.
      if(!_sortable)
      {
         _sort.setVisible(false);
         _lblSort.setVisible(false);
      }

      // The rows must exist before the listeners and the initial selection below read them.
      populateTable();
      addListeners();
      AAFPlugin.addHelpContext(container, AAFHelpContexts.COLUMNS);
      
      // With no columns the editing controls are disabled; otherwise the first row is selected and
      // its width, sort label and name are copied into the group controls.
      if(_editTable.getItemCount() == 0)
         disableAll();
      else
      {
         _editTable.select(0);
         // The width text comes from getWidth as a decimal string, so parseInt can read it.
         _width.setSelection(Integer.parseInt(_editTable.getItem(0).getText(WIDTH_COL)));
         // Row sort labels are the same strings added to the combo, so indexOf finds the matching
         // entry.
         _sort.select(_sort.indexOf(_editTable.getItem(0).getText(SORT_COL)));
         _group.setText(COLUMN_GROUP + _editTable.getItem(0).getText(NAME_COL));
      }
      
      return container;
   }
   
   protected void createButtonsForButtonBar(Composite parent)
   {
      super.createButtonsForButtonBar(parent);
      // Without columns OK is disabled, so launch can only return null.
      if(_columns.length == 0)
         getButton(IDialogConstants.OK_ID).setEnabled(false);
   }
   
   /**
    * Rebuilds every row from _columns in their current order, labelling the sort column with its
    * direction and every other column NONE, then reselects _currentSelection.
    */
   private void populateTable()
   {
      if(_columns == null)
         return;
      
      // Removing all rows first lets this same method redraw the table after each swap.
      _editTable.clearAll();
      _editTable.setItemCount(0);
      
      for(int i = 0; i < _columns.length; i++)
      {
         TableItem item = new TableItem(_editTable, SWT.NONE);
         item.setText(NAME_COL, _columns[i].getText());
         if(_sortDir == SWT.UP && _columns[i] == _sortColumn)
            item.setText(SORT_COL, ASCENDING);
         else if(_sortDir == SWT.DOWN && _columns[i] == _sortColumn)
            item.setText(SORT_COL, DESCENDING);
         else
            item.setText(SORT_COL, NONE);
         
         item.setText(WIDTH_COL, (String)_columnWidths.get(_columns[i]));
         
      }
      // This only enables buttons; disabling them at the ends is left to the swap methods and the
      // table selection listener.
      if(_moveable)
      {
         if(_currentSelection > 0)
            _moveUp.setEnabled(true);
         if(_currentSelection < (_editTable.getItemCount() - 1))
            _moveDown.setEnabled(true);
         
      }
      _editTable.setSelection(_currentSelection);
   }  

   /**
    * Moves the column at index one place up in both _columns and _order, and moves the selection
    * with it. Example: with three columns and row 2 selected, the order becomes 0, 2, 1 and the
    * selection 1, after which populateTable re-enables both buttons.
    */
   private void swapUp(int index)
   {
      if(index == 0)
         return;
      //swap using temp
      Item temp = _columns[index - 1];
      _columns[index - 1] = _columns[index];
      _columns[index] = temp;
      //swap order using temp
      int itemp = _order[index - 1];
      _order[index - 1] = _order[index];
      _order[index] = itemp;
      _currentSelection--;
      if(_currentSelection == 0)
         _moveUp.setEnabled(false);
      
      populateTable();
   }
      
   /**
    * Mirrors swapUp: it exchanges index with index + 1, advances the selection, and disables move
    * down once the last row is reached.
    */
   private void swapDown(int index)
   {
      if(index == (_editTable.getItemCount() - 1))
         return;
      //swap using temp
      Item temp = _columns[index + 1];
      _columns[index + 1] = _columns[index];
      _columns[index] = temp;
      //swap order using temp
      int itemp = _order[index + 1];
      _order[index + 1] = _order[index];
      _order[index] = itemp;
      _currentSelection++;
      
      if(_currentSelection == (_editTable.getItemCount() - 1))
         _moveDown.setEnabled(false);
      
      populateTable();
   }

   private void addListeners()
   {
      if(_moveUp != null)
      {
         _moveUp.addSelectionListener(new SelectionListener()
         {
            public void widgetDefaultSelected(SelectionEvent e)
            {
               widgetSelected(e);
            }

            public void widgetSelected(SelectionEvent e)
            {
               swapUp(_currentSelection);
            }
         });
      }
      if(_moveDown != null)
      {
         _moveDown.addSelectionListener(new SelectionListener()
         {
            public void widgetDefaultSelected(SelectionEvent e)
            {
               widgetSelected(e);
            }

            public void widgetSelected(SelectionEvent e)
            {
               swapDown(_currentSelection);
            }
         });
      }

      _sort.addSelectionListener(new SelectionListener()
      {
         public void widgetDefaultSelected(SelectionEvent e)
         {
            widgetSelected(e);
         }
         public void widgetSelected(SelectionEvent e)
         {
            // Combo index 0, 1 or 2 maps to SWT.NONE, SWT.UP or SWT.DOWN.
            switch(_sort.getSelectionIndex())
            {
            case 0:
               _sortDir = SWT.NONE;
               break;
            case 1:
               _sortDir = SWT.UP;
               break;
            case 2:
               _sortDir = SWT.DOWN;
               break;
            }
            _editTable.getSelection()[0].setText(SORT_COL, _sort.getText());
            // The selected column becomes the sort column and every other row is reset to NONE, so
            // at most one row shows a direction; choosing NONE still makes this column
            // _sortColumn, with _sortDir set to SWT.NONE.
            _sortColumn = _columns[_currentSelection];
            for(int i = 0; i < _editTable.getItemCount(); i++)
            {
               if(i != _currentSelection)
                  _editTable.getItem(i).setText(SORT_COL, NONE);
            }
         }
      });

      _width.addSelectionListener(new SelectionListener()
      {
         public void widgetDefaultSelected(SelectionEvent e)
         {
             widgetSelected(e);
         }
         public void widgetSelected(SelectionEvent e)
         {
            _editTable.getSelection()[0].setText(WIDTH_COL, Integer.toString(_width.getSelection()));
            // These instanceof tests check the runtime type of the array returned by getColumns,
            // not its elements, to choose the cast; each branch stores the spinner value as a
            // string under the selected column.
            if(_columns instanceof TableColumn[])
            {
               TableColumn col = (TableColumn)_columns[_currentSelection];
               _columnWidths.put(col, Integer.toString(_width.getSelection()));
            }
            else if(_columns instanceof TreeColumn[])
            {
               TreeColumn col = (TreeColumn)_columns[_currentSelection];
               _columnWidths.put(col, Integer.toString(_width.getSelection()));
            }
            else if(_columns instanceof STableColumn[])
            {
               STableColumn col = (STableColumn)_columns[_currentSelection];
               _columnWidths.put(col, Integer.toString(_width.getSelection()));
            }
            
         }
      });

      _editTable.addSelectionListener(new SelectionListener()
      {
         public void widgetDefaultSelected(SelectionEvent e)
         {
            widgetSelected(e);
         }

         public void widgetSelected(SelectionEvent e)
         {
            // A new selection updates _currentSelection, which the move buttons, spinner and combo
            // listeners all use as their row index.
            _currentSelection = _editTable.getSelectionIndex();

            if (_moveable)
            {
               // The first row can only move down, the last only up, and any other row both ways.
               if (_currentSelection == 0)
               {
                  _moveUp.setEnabled(false);
                  _moveDown.setEnabled(true);
               }
               else if (_currentSelection == _editTable.getItemCount() - 1)
               {
                  _moveDown.setEnabled(false);
                  _moveUp.setEnabled(true);
               }
               else
               {
                  _moveUp.setEnabled(true);
                  _moveDown.setEnabled(true);
               }
            }

            // set width spinner
            String widthTxt = _editTable.getItem(_currentSelection).getText(WIDTH_COL);
            int width = Integer.parseInt(widthTxt);
            _width.setSelection(width);

            // Set column name for width/sort group
            _group.setText(COLUMN_GROUP + _editTable.getItem(_currentSelection).getText(NAME_COL));

            // Set the sort column combo
            String sortTxt = _editTable.getItem(_currentSelection).getText(SORT_COL);
            int index = _sort.indexOf(sortTxt);
            _sort.select(index);

         }
      });
   }
   
   /**
    * Returns a column's width as a decimal string. A column with width 0 whose data is an Integer
    * reports that Integer instead, so width 0 with data 120 gives "120"; items of other types give
    * "0".
    */
   private String getWidth(Item col)
   {
      if(col instanceof TableColumn)
      {
         if(col.getData() instanceof Integer && col.getData() != null
               && ((TableColumn)col).getWidth() == 0)
         {
            return col.getData().toString();
         }
         else
         {
            return Integer.toString(((TableColumn)col).getWidth());
         }
      }
      else if(col instanceof TreeColumn)
      {
         if(col.getData() != null && col.getData() instanceof Integer
               && ((TreeColumn)col).getWidth() == 0)
            return col.getData().toString();
         else
            return Integer.toString(((TreeColumn)col).getWidth());
      }
      else if(col instanceof STableColumn)
      {
         if(col.getData() != null && col.getData() instanceof Integer
               && ((STableColumn)col).getWidth() == 0)
            return col.getData().toString();
         else
            return Integer.toString(((STableColumn)col).getWidth());
      }
      return "0"; //$NON-NLS-1$
   }
   
   /**
    * Ties the image's lifetime to the button, disposing it once unless it is already disposed.
    */
   private void disposeImageWith(Button button, final Image image)
   {
      button.addDisposeListener(new DisposeListener()
      {
         public void widgetDisposed(DisposeEvent e)
         {
            if(image != null && !image.isDisposed())
               image.dispose();
         }
      });
   }

   /**
    * Used when the edit table has no rows, so nothing can be moved or edited.
    */
   private void disableAll()
   {
      if(_moveDown != null)
         _moveDown.setEnabled(false);
      if(_moveUp != null)
         _moveUp.setEnabled(false);
      
      _sort.setEnabled(false);
      _width.setEnabled(false);
   }
}
