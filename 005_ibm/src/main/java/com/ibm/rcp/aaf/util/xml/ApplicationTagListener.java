/*
 * Tag listener that collects one Application during an AAFXmlReader parse. An application tag,
 * matched regardless of case, starts a new Application, and every other registered tag returns
 * that same object, so child elements' text and attributes land in it. getApp returns the last one
 * started.
 */
package com.ibm.rcp.aaf.util.xml;

import java.util.LinkedList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ApplicationTagListener implements XmlTagListener {

	static final String COPYRIGHT = "(c) Copyright IBM Corp. 2007";

	protected static final String APPLICATION = "application";
	protected Application _app = null;

	public Application getApp()
	{
		return _app;
	}
	
	public ApplicationTagListener() {
		super();
	}

	public List getTags() {

		// add all known group tags
		List list = new LinkedList();
		list.add(APPLICATION);

		list.add(Application.TITLE);
	    list.add(Application.DESCRIPTION);
	    list.add(Application.CATEGORY);
	    list.add(Application.OWNER);
	    list.add(Application.LOCKED);
		list.add(Application.MODIFIED);
	    list.add(Application.VIEW);
		list.add(Application.EDIT);
		list.add(Application.DELETE);
	    list.add(Application.CHANGE_ACCESS);
		list.add(Application.ID);
		list.add(Application.TEMPLATE);
		list.add(Application.CAN_EDIT);
		return list;
	}

	public AAFXmlReader.XmlItem startTag(String name, Attributes attributes)
			throws SAXException {
		if (name.compareToIgnoreCase(APPLICATION) == 0) {
			_app = new Application();
		}
		// Before any application tag, _app is null, so earlier tags get no item.
		return _app;
	}

	public AAFXmlReader.XmlItem endTag(String name) throws SAXException {
		return null;
	}

}
