package com.ibm.rcp.aaf.menuactions;

import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.util.ColumnUtil;
import com.ibm.rcp.aaf.util.IColumnCustomizer;
import com.ibm.rcp.aaf.util.TableColumnData;
import com.ibm.rcp.swt.swidgets.table.STable;

import java.util.logging.Logger;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;

/**
 * Obtains column customization preferences from the user
 */
public class CustomizeColumnsAction extends Action {
    final static String __COPYRIGHT = "(c) Copyright Example Vendor 2007"; //$NON-NLS-1$
    
	/**
	 * Only read in run(). The STable constructor always sets _moveable to false.
	 */
	private boolean _sortable;
	private boolean _moveable;
	/** The composite on which the action runs */
	private Composite _table;
	/**Information about the table columns */
	private TableColumnData _columnData;

	/** The current sort column index */
	private int _sortColumn = SWT.NONE;
	/** The current sort direction. {SWT.UP,SWT.DOWN,SWT.NONE} */
	private int _sortDir = SWT.NONE;

	/** The object which called this action */
	private Object _tableOwner;
	
	public static final String PACKAGE = "com.ibm.rcp.aaf.menuactions"; //$NON-NLS-1$
	private Logger _logger = Logger.getLogger(PACKAGE);
	private static final String CLAZZ = CustomizeColumnsAction.class.getName();

	
	/**
	 * @param tableOwner The object which called this action
	 * @param table		The table on which to run this action.
	 * @param sortable	should the columns be sortable
	 * @param moveable should the columns be moveable
	 */
	public CustomizeColumnsAction (Object tableOwner, Table table, boolean sortable, boolean moveable)
	{
		super(Messages.CustomizeColumnActionName);
		_logger.entering(CLAZZ, "CreateWiringDialog");
		
		_table = table;
		_sortable = sortable;
		_moveable = moveable;
		_tableOwner = tableOwner;
		
		_logger.exiting(CLAZZ, "CreateWiringDialog",new Object[]{tableOwner, table, new Boolean(sortable), new Boolean(moveable)});
	}
	
	/**
	 * @param tableOwner The object which called this action
	 * @param table		The tree on which to run this action.
	 * @param sortable	should the columns be sortable
	 * @param moveable should the columns be moveable
	 */
	public CustomizeColumnsAction (Object tableOwner, Tree table, boolean sortable, boolean moveable)
	{
		super(Messages.CustomizeColumnActionName);
		_logger.entering(CLAZZ, "CreateWiringDialog");
		
		_table = table;
		_sortable = sortable;
		_moveable = moveable;
		_tableOwner = tableOwner;
		
		_logger.exiting(CLAZZ, "CreateWiringDialog",new Object[]{tableOwner, table, new Boolean(sortable), new Boolean(moveable)});
	}
	
	/**
	 * @param tableOwner The object which called this action
	 * @param table		The table on which to run this action.
	 * @param sortable	should the columns be sortable
	 * @param sortColumn the column to sort on
	 * @param sortDir the sort direction {SWT.UP,SWT.DOWN,SWT.NONE}
	 */
	public CustomizeColumnsAction (Object tableOwner, STable table, boolean sortable, int sortColumn, int sortDir)
	{
		super(Messages.CustomizeColumnActionName);
		_logger.entering(CLAZZ, "CreateWiringDialog", new Object[]{tableOwner, table, new Boolean(sortable), new Integer(sortColumn), new Integer(sortDir)});
		
		_table = table;
		_sortable = sortable;
		_moveable = false;
		_tableOwner = tableOwner;

		// Only this constructor sets the sort column and direction. run() passes them to the
		// STable variant of ColumnUtil.getColumnInfo alone, and the other constructors leave both
		// at SWT.NONE.
		_sortColumn = sortColumn;
		_sortDir = sortDir;
		
		_logger.exiting(CLAZZ, "CreateWiringDialog");
	}
	
	/**
	 * @param tableOwner The object which called this action
	 * @param viewer		The viewer whose table this action runs on.
	 * @param sortable	should the columns be sortable
	 * @param moveable should the columns be moveable
	 */
	public CustomizeColumnsAction (Object tableOwner, TableViewer viewer, boolean sortable, boolean moveable)
	{
		// viewer must be non-null; its table goes through the Table constructor.
		this(tableOwner, viewer.getTable(), sortable, moveable);
	}
	

	public void run()
	{	
		_logger.entering(CLAZZ, "run");
		super.run();
		
		// _table holds a Table, Tree or STable and is dispatched on its runtime type. Any other
		// Composite leaves _columnData as it was, which is null on the first run.
		if (_table instanceof Table)
			_columnData = ColumnUtil.getColumnInfo((Table)_table, _sortable, _moveable);
		else if (_table instanceof Tree)
			_columnData = ColumnUtil.getColumnInfo((Tree)_table, _sortable, _moveable);
		else if (_table instanceof STable)
			_columnData = ColumnUtil.getColumnInfo((STable)_table, _sortable, _sortColumn, _sortDir);
		
		// The computed column data reaches the owner only if the owner implements
		// IColumnCustomizer; otherwise it is just kept in _columnData.
		if (_tableOwner instanceof IColumnCustomizer)
			((IColumnCustomizer)_tableOwner).setColumnInfo(_columnData);
		
		_logger.exiting(CLAZZ, "run");			
	}
}
