package com.ibm.rcp.aaf.util.xml;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Registers interest in particular xml tags.
 */
public interface XmlTagListener {

	/**
	 * Interface fields are implicitly public static final, so every implementing class inherits
	 * this constant.
	 */
	public final static String COPYRIGHT = "(c) Copyright IBM Corp. 2007";

	/**
	 * The strings being listened to.
	 */
	public List getTags();

	/**
	 * The appropriate start tag event.
	 */
	public AAFXmlReader.XmlItem startTag(String tag, Attributes attributes)
			throws SAXException;

	/**
	 * The appropriate end tag event.
	 */
	public AAFXmlReader.XmlItem endTag(String tag) throws SAXException;

}
