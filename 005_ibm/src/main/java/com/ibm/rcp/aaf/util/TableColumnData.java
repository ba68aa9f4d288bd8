package com.ibm.rcp.aaf.util;

import java.util.Map;
import java.util.logging.Logger;

import org.eclipse.swt.widgets.Item;

/**
 * Data structure to allow for the saving of Table Column information
 * 
 * 
 */
public class TableColumnData {
	/**
	 * Entering and exiting are traced at FINER, so the trace shows only when this package logger
	 * is set to FINER or lower.
	 */
	private Logger _logger = Logger.getLogger(
			TableColumnData.class.getPackage().getName() );
	private static final String CLAZZ = TableColumnData.class.getName();

	private int[] _columnOrder;
	private Item _sortColumn;
	private Map _columnWidths;
	private int _sortDirection;
	
	
	/**
	 * Constructor
	 * @param columnWidths
	 * @param columnOrder
	 * @param orderColumn
	 * @param sortDirection
	 */
	public TableColumnData( 
			Map columnWidths, int[] columnOrder, 
			Item orderColumn, int sortDirection ) {
		_logger.entering(
				CLAZZ, "TableColumnData", //$NON-NLS-1$
				new Object[]{ columnWidths, columnOrder, orderColumn, new Integer( sortDirection ) } );
		
		// The map and array are kept by reference, not copied. Later changes by the caller show
		// through this object.
		_columnWidths = columnWidths;
		_columnOrder = columnOrder;
		_sortColumn = orderColumn;
		_sortDirection = sortDirection;
		
		_logger.exiting( CLAZZ, "TableColumnData" ); //$NON-NLS-1$
	}
	
	/**
	 * Set Column Width Map
	 * @param columnWidths
	 */
	public void setColumnWidths( Map columnWidths ) {
		_logger.entering( CLAZZ, "setColumnWidths", columnWidths ); //$NON-NLS-1$
		
		_columnWidths = columnWidths;
		
		_logger.exiting( CLAZZ, "setColumnWidths" ); //$NON-NLS-1$
	}
	
	/**
	 * Set Column Order array
	 * @param columnOrder
	 */
	public void setColumnOrder( int[] columnOrder ) {
		_logger.entering( CLAZZ, "setColumnOrder", columnOrder ); //$NON-NLS-1$
		
		_columnOrder = columnOrder;
		
		_logger.exiting( CLAZZ, "setColumnOrder" ); //$NON-NLS-1$
	}
	
	/**
	 * Set Column to Perform Sort On
	 * @param orderColumn
	 */
	public void setSortColumn( Item orderColumn ) {
		// The trace uses the name "setOrderColumn", not the method name, so log filters must match
		// that name.
		_logger.entering( CLAZZ, "setOrderColumn", orderColumn ); //$NON-NLS-1$
		
		_sortColumn = orderColumn;
		
		_logger.exiting( CLAZZ, "setOrderColumn" ); //$NON-NLS-1$
	}
	
	/**
	 * Set Column Sort Direction
	 * @param sortDirection
	 */
	public void setSortDirection( int sortDirection ) {
		_logger.entering( CLAZZ, "setSortDirection", new Integer( sortDirection )); //$NON-NLS-1$
		
		_sortDirection = sortDirection;
		
		_logger.exiting( CLAZZ, "setSortDirection" ); //$NON-NLS-1$
	}
	
	
	/**
	 * @return Column display order
	 */
	public int[] getColumnOrder() {
		_logger.entering( CLAZZ, "getColumnOrder" ); //$NON-NLS-1$
		_logger.exiting( CLAZZ, "getColumnOrder", _columnOrder ); //$NON-NLS-1$
		
		// The stored array itself is returned, so edits to it change this object's state.
		return _columnOrder;
	}
	
	/**
	 * @return Column to perform sort on
	 */
	public Item getSortColumn() {
		// Traced as "getOrderColumn", matching the setter's trace name and not the method name.
		_logger.entering( CLAZZ, "getOrderColumn" ); //$NON-NLS-1$
		_logger.exiting( CLAZZ, "getOrderColumn", _sortColumn ); //$NON-NLS-1$
		
		return _sortColumn;
	}
	
	/**
	 * @return Map of Column Widths
	 */
	public Map getColumnWidths() {
		_logger.entering( CLAZZ, "getColumnWidths" ); //$NON-NLS-1$
		_logger.exiting( CLAZZ, "getColumnWidths", _columnWidths ); //$NON-NLS-1$
		
		return _columnWidths;
	}
	
	/**
	 * @return Table Sort Direction
	 */
	public int get_sortDirection() {
		_logger.entering( CLAZZ, "get_sortDirection" ); //$NON-NLS-1$
		_logger.exiting( CLAZZ, "get_sortDirection", new Integer( _sortDirection )); //$NON-NLS-1$
		
		return _sortDirection;
	}

}
