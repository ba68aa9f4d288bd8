package com.ibm.symphony.mailmerge.services;

import java.util.List;

/**
 * DataSourceHandler is a handler class, which initialize a handler with a bundleID,
 * different bundleID means different DatabaseService, which provides implementation
 * for datasource management.
 *
 */
public class DataSourceHandler {
	// bundleID is the ID of the bundle which provides the implementation.
	private String bundleID= null;
	
	// handlerID is the ID of this handler
	private String handlerID = null;
	
	// display name of this handler, the name is used to diaplay in user interface,
	// like datasource page.
	private String handlerName = null;
	
	// urlPrefix is the URL prefix for this datasouce handler.
	private String urlPrefix = null;
	
	// name of driver class name.
	private String driverClassName = null;
	
	// database driver object.
	private Object driverObject = null;
	
	// Allow retrieve data from more than one table.
	private boolean allowMultipleTable = false;
	
	// DataFileTypeList is the detailed format information for the data file type DSN, like *.txt file
	private List dataFileTypeList = null;
	
	/**
	 * Constructs the DataSourceHandler.
	 * @param bundleID
	 * @param handlerID
	 * @param handlerName
	 * @param urlPrefix
	 * @param allowMultipleTable
	 * @param driverClassName
	 * @param driverObject
	 * @param dataFileTypeList
	 */
	public DataSourceHandler(String bundleID, String handlerID, String handlerName, String urlPrefix,
					boolean allowMultipleTable,	String driverClassName, Object driverObject, List dataFileTypeList) {
		// All values are stored as passed. The file type list is kept by reference, so later
		// changes the caller makes to it show through getDataFileTypeList.
		this.bundleID = bundleID;
		this.handlerID = handlerID;
		this.handlerName = handlerName;
		this.urlPrefix = urlPrefix;
		this.driverClassName = driverClassName;
		this.driverObject = driverObject;
		this.allowMultipleTable = allowMultipleTable;
		this.dataFileTypeList = dataFileTypeList;
	}
	
	public String getBundleID() {
		return this.bundleID;
	}
	
	public String getHandlerID() {
		return this.handlerID;
	}
	
	public String getHandlerName() {
		return this.handlerName;
	}
	
	/**
	 * May be null. The handler lookup then skips the prefix test and only checks the data file
	 * types.
	 */
	public String getUrlPrefix() {
		return this.urlPrefix;
	}
	
	public String getDriverClassName() {
		return this.driverClassName;
	}
	
	public Object getDriverObject() {
		return this.driverObject;
	}
	
	public boolean getAllowMultipleTable() {
		return this.allowMultipleTable; 
	}
	
	/**
	 * May be null; DataSourceService checks for null before iterating, and skips entries that are
	 * not DataFileType objects.
	 */
	public List getDataFileTypeList() {
		return this.dataFileTypeList;
	}
}
