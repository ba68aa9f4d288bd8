package com.ibm.rcp.aaf.util.xml;

public class AAFXmlReaderException
	extends Exception 
{

	/**
	 * The Serial version UID for this class.
	 */
	private static final long serialVersionUID = 4486691939055503951L;
	static final String COPYRIGHT = "(c) Copyright IBM Corp. 2007";

	/**
	 * Only the cause's message is kept, not the cause itself.
	 */
	public AAFXmlReaderException(Exception e) {
		super(e.getMessage());
	}

}
