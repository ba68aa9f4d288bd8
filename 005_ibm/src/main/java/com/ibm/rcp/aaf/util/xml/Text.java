/*
 * Holds the text of an error element, or null when none was parsed.
 */
package com.ibm.rcp.aaf.util.xml;

public class Text extends AAFXmlReader.XmlItem {

	static final String COPYRIGHT = "(c) Copyright IBM Corp. 2007";

	public static final String ERROR = "error";
		
	public String getError(){
		return get(ERROR);
	}
}
