/*
 * Mail merge controls that connect a data source by URL, optionally with a command, a command type
 * and extra property values, and that show or hide the mail merge sidebar.
 */
package com.ibm.symphony.uno.document;

import com.sun.star.beans.PropertyValue;
import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;
import com.sun.star.uno.XInterface;

public interface XExtendedMailMerge extends XInterface {
	void openDataSource( String url ) throws com.sun.star.uno.Exception;
	
	void openDataSourceWithCommand( String url, String commmand, int commandType ) throws com.sun.star.uno.Exception;
	
	/**
	 * Adds a PropertyValue array to the URL, command and command type that
	 * openDataSourceWithCommand accepts.
	 */
	void openDataSourceWithProperty( String url, String commmand, int commandType,
			PropertyValue[] properties ) throws com.sun.star.uno.Exception;
	
	void showMailMergeSideBar( boolean visible ) throws com.sun.star.uno.Exception;
	static final public TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo("openDataSource", 0, 0),
		new MethodTypeInfo("openDataSourceWithCommand", 1, 0),
		new MethodTypeInfo("openDataSourceWithProperty", 2, 0),
		new MethodTypeInfo("showMailMergeSideBar", 3, 0)
	};
}
