/*
 * Page record read from parsed XML, where each getter reads a "<element>.value" attribute key and
 * getCanEdit is true only for the exact lowercase "true" in editAccess's value attribute.
 */
package com.ibm.rcp.aaf.util.xml;

public class Page extends AAFXmlReader.XmlItem {
	
	static final String COPYRIGHT = "(c) Copyright IBM Corp. 2007";

	public static final String PAGE = "page";
	public static final String UNIQUENAME = "uniquename";	
	public static final String URL = "url";
	public static final String VALUE = ".value";	
	public static final String LOCKED = "locked";
	public static final String EDIT = "editAccess";
	public static final String ID = "id";
	public static final String OBJECT_ID = "objectid";
	public static final String TRUE = "true";
	
	public String getName(){
		return get(UNIQUENAME + VALUE);
	}
	
	public String getURL(){
		return get(URL + VALUE);
	}
	
	public String getObjID(){
		return get(OBJECT_ID + VALUE);
	}
	
	public String getID(){
		return get(ID + VALUE);
	}	
	
	public String getIsLocked(){
    	return get(LOCKED + VALUE);    	
    }
    
    public boolean getCanEdit() {
    	return (get(EDIT + VALUE).equals(TRUE));
    }

}
