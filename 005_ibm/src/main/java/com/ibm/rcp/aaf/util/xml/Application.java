/*
 * Application record filled by AAFXmlReader, typically through ApplicationTagListener, and read
 * through typed getters. Element text is stored under the tag name and attributes under
 * "tag.attribute". So the title comes from the title element's text, the id and category from
 * their value attributes, and the owner from owner's displayName attribute.
 */
package com.ibm.rcp.aaf.util.xml;

import com.ibm.rcp.aaf.logging.LogMessages;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Application extends AAFXmlReader.XmlItem {

	private static final String CLASSNAME = Application.class.getName();
	
	/**
	 * LOGGER
	 */
	private static final Logger logger = Logger.getLogger(Application.class
			.getPackage().getName());
	
	public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String CATEGORY = "category";
    public static final String OWNER = "owner";
	public static final String OWNER_NAME = OWNER + ".displayName";
    public static final String LOCKED = "locked";
	public static final String MODIFIED = "last-modified";	
    public static final String VIEW = "viewAccess.value";
	public static final String EDIT = "editAccess.value";
	public static final String CAN_EDIT = "canEdit";
	public static final String DELETE = "deleteAccess.value";
    public static final String CHANGE_ACCESS = "changeAccess.value";
	public static final String TEMPLATE = "template";
	public static final String ID = "id";
	public static final String VALUE = ".value";
		
	public String getName(){
		return get(TITLE);
	}
	
	public String getID(){
		return get(ID + VALUE);
	}
	
	public String getCategory(){
		return get(CATEGORY + VALUE);
	}
	
    public String getDescription(){
    	return get(DESCRIPTION);
    }
    
    /**
     * Parses the last-modified text with the default locale's FULL date and time format; text that
     * does not parse is logged at SEVERE and null is returned.
     */
    public Date getLastModified(){
    	Date d = null;
    	String date = this.get(MODIFIED);
    	DateFormat df = DateFormat.getDateTimeInstance(DateFormat.FULL,
				DateFormat.FULL);
		try {
			d = df.parse(date);
		} catch (ParseException pex) {
			logger.logp(Level.SEVERE, CLASSNAME, "getLastModified", 
					LogMessages.err_DateParsing, pex); 					
		}		    	
    	return d;
    }

    public String getOwner(){
    	return get(OWNER_NAME);
    }
    
    public String getIsLocked(){
    	return get(LOCKED);    	
    }
    
    public boolean getCanEdit() {
    	// True only for the exact string "true" in canEdit's value attribute; the comparison is
    	// case-sensitive.
    	return (get(CAN_EDIT + VALUE).equals("true"));
    }
    
    public String getTemplate(){
    	return get(TEMPLATE);
    }

}
