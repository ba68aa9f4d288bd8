/*
 * Icon record whose name and URL come from the value attributes of the name and url elements.
 */
package com.ibm.rcp.aaf.util.xml;

public class Icon extends AAFXmlReader.XmlItem {
	
	static final String COPYRIGHT = "(c) Copyright IBM Corp. 2007";

	public static final String ICONS = "icons";
	public static final String ICON = "icon";
	public static final String NAME = "name";
	public static final String URL = "url";
	public static final String VALUE = ".value";
	public static final String TRUE = "true";
		
	public String getName(){
		return get(NAME + VALUE);
	}
	
	public String getURL(){
		return get(URL + VALUE);
	}
}
