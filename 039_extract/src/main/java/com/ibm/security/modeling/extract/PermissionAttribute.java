/*
 * Reads the pairs of object class name and source attribute name for a permission-type attribute
 * from config elements into one table. IdentitySource.addAttrToObjectClass files the attribute
 * under each key of that table.
 */
package com.ibm.security.modeling.extract;

import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;

/**
 * This class loads the values for type Permission attribute .
 * It reads the data and creates an attribute object of this class 
 *
 */
public class PermissionAttribute extends Attribute {
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n\n"
		+ "Role and Policy Modeler"
		+ "\n\n"
		+ "\ufffd Copyright Example Corp."
		+ "2011"
		+ " All Rights Reserved.\n\n"
		+ "US Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
		+ "with Example Corp.";
	
	
	/**
	 * Keyed by object class name and valued by source attribute name; a repeated class name
	 * overwrites its earlier entry.
	 */
	private Hashtable<String,String> ITIMObjectClass;
	static Logger ConsoleLogger=Console.getInstance();
	public PermissionAttribute() {
		ITIMObjectClass=new Hashtable<String,String>();
	}
	
	@Override
	public Hashtable<String,String> getITIMObjectClass(){
		 return ITIMObjectClass;
	}
	
	@Override
	public String getAttrSourceUid(String objectClassName)
	{
		// Null when no mapping for that object class has been read.
		return ITIMObjectClass.get(objectClassName);
	}
	
	@Override
	public void setITIMObjectClass(Hashtable<String,String> objectClass){
		 // Replaces the table by reference, so later mapping elements are added to the supplied
		 // table.
		 ITIMObjectClass=objectClass;
	}
	
	@Override
	public void getAttributeMappingElement(Element empEl) {
		String objectclass = ConfigXmlReader.getTextValue(empEl, "name");
		String sourceattr =ConfigXmlReader.getTextValue(empEl, "attribute");
		ConsoleLogger.debug("objectclassName "+ objectclass) ;
		ConsoleLogger.debug("sourceattrName "+ sourceattr) ;
		ITIMObjectClass.put(objectclass,sourceattr);
	}

	
}
