package com.ibm.rcp.aaf.util;

/**
 * Implemented by a view to receive column state data from storage.
 */

public interface IColumnCustomizer
{

	/**
	 * Provides a view's column data for column customizations if any exist.
	 * 
	 * @param data Column info
	 */
	public void setColumnInfo(TableColumnData data);
}
