package com.ibm.rcp.aaf.shelf;

/**
 * Used to refresh the view using Notifications
 * 
 */
public interface IShelfRefreshListener {
	/**
	 * Interface fields are implicitly public static final, so every implementer inherits this
	 * constant.
	 */
	static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007";

	/**
	 * Refresh the contents
	 */
	void refreshContents();

}
