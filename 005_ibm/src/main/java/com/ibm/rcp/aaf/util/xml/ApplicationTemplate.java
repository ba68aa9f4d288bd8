/*
 * Template record read from parsed XML, with titles and descriptions kept per language code in
 * maps the caller fills through getTitles and getDescr. Name and description go through
 * NLUtil.getCurrentLanguageValue, so they follow the platform locale and its fallbacks and may
 * write into those maps. Last-modified is read as milliseconds. Owner and lock holder are cut out
 * of a distinguished-name string.
 */
package com.ibm.rcp.aaf.util.xml;

import com.ibm.rcp.aaf.util.nl.NLUtil;

import java.util.Date;
import java.util.HashMap;

public class ApplicationTemplate extends AAFXmlReader.XmlItem {
	static final String COPYRIGHT = "(c) Copyright IBM Corp. 2007";

	public static final String TITLE = "title";
    public static final String DESCRIPTION = "description";
    public static final String CATEGORY = "category";
    public static final String OWNER = "owner";
	public static final String OWNER_NAME = OWNER + ".displayName";
    public static final String LOCKED = "locked";
    public static final String LOCKED_VALUE = "locked.value";
	public static final String MODIFIED = "last-modified";	
    public static final String VIEW = "viewAccess";
	public static final String EDIT = "editAccess";
	public static final String EDIT_VALUE = "editAccess.value";
	public static final String DELETE = "deleteAccess";
	public static final String INSTANTIATE = "instantiateAccess";
    public static final String CHANGE_ACCESS = "changeAccess";
	public static final String GUID = "template-guid";
	public static final String GUID_VALUE = "template-guid.value";
	public static final String TEMPLATE_PATH = "template-path";
	public static final String TEMPLATE_IMPORT= "template-import";
	public static final String TEMPLATE = "template";
	public static final String TEMPLATE_ID = "template-description.id";
	public static final String TRUE = "true";

	private HashMap _titles = new HashMap();
	private HashMap _descr =  new HashMap();
	
	public HashMap getTitles(){
		return _titles;
	}
	
	public HashMap getDescr(){
		return _descr;
	}
	
	public String getID(){
		// fall back to the template description id when there is no guid
		String id = get(GUID_VALUE);
		if(id == null){
			id = get(TEMPLATE_ID);
		}
		return id;
	}
	
	public String getCategory(){
		return get(CATEGORY);
	}
	
    public String getDescription(){
    	// Get the current language description
    	String descr = null;
		descr = NLUtil.getCurrentLanguageValue(_descr);
		return descr;
    }
    
    public String getName(){
    	// Get the current language name
    	String name = null;
		name = NLUtil.getCurrentLanguageValue(_titles);
		return name;
    }
    
    public String getLastModified(){
    	String dt = null;
    	// The last-modified text must be a decimal millisecond count, e.g. "0" gives the epoch
    	// start; other text throws NumberFormatException. The date is formatted with the default
    	// locale.
    	long date = new Long(get(MODIFIED)).longValue();
		Date d = new Date(date);
		dt = d.toLocaleString();
		
    	return dt;
    }
    
    public Date getLastModifiedDate(){
    	long date = new Long(get(MODIFIED)).longValue();
    	return new Date(date);
    }

    public String getOwner(){

    		String owner = get(OWNER_NAME);
    	
    		//  find the name buried in this dn
    		int uidIndex = owner.indexOf("uid=");
    		int oIndex = owner.indexOf(",o=");
    	
    		if((uidIndex != -1) && (oIndex != -1)){
    			uidIndex = uidIndex + 4;
    			owner = owner.substring(uidIndex, oIndex);        	
    		}

    		return owner;   	
    }
    
    public String getIsLocked(){
    	//  find the name buried in this dn
		String locked = get(LOCKED_VALUE);
	
		// Same extraction as getOwner, applied to the value attribute of the locked element.
		int uidIndex = locked.indexOf("uid=");
		int oIndex = locked.indexOf(",o=");
	
		if((uidIndex != -1) && (oIndex != -1)){
			uidIndex = uidIndex + 4;
			locked = locked.substring(uidIndex, oIndex);        	
		}
		return locked;    	
    }
    
    public boolean getCanEdit() {
    	// A case-sensitive comparison with "true".
    	return (get(EDIT_VALUE).equals(TRUE));
    }

}
