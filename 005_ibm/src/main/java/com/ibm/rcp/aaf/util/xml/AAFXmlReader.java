/*
 * SAX handler that turns an XML response into XmlItem property bags through tag listeners
 * registered by element name. On each start tag, the listener for that name may return an item,
 * which gets the tag's attributes as "tag.attribute" keys and is pushed on a stack. At the end
 * tag, the trimmed text gathered so far is stored under the tag name in the current item, the
 * listener's endTag runs, and the stack is popped. Elements with no listener push null, or fail
 * the parse when unknown tags are disallowed.
 */
package com.ibm.rcp.aaf.util.xml;

import com.ibm.rcp.aaf.logging.LogMessages;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AAFXmlReader extends DefaultHandler {

	static final String COPYRIGHT = "(c) Copyright IBM Corp. 2007";

	public static String PACKAGE_PREFIX = "com.ibm.rcp.aaf.portlet.xml";

	public static String UNKNOWN_TAGS = PACKAGE_PREFIX + ".allowUnknownTags";;
	public static String TAG_PREFIX = PACKAGE_PREFIX + ".tags";
	
	/* The current text buffer being gathered */
	private StringBuffer m_textBuf = new StringBuffer();

	/* the stack of objects being built */
	private Stack m_stateStack = new Stack();

	/* the item for the element currently being read */
	private XmlItem m_curItem;

	/* map of listeners for a specific tag */
	private HashMap m_listeners = new HashMap();

	/* flag to indicate if unknown tags are allowed */
	private boolean m_allowUnknownTags = true;

	public AAFXmlReader() {
		String sig = UNKNOWN_TAGS;

		// "1" or "true" allows unknown tags, and an unset property counts as "true"; any other
		// value makes unregistered tags fail the parse.
		String allowStr = System.getProperty(sig, "true");
		m_allowUnknownTags = (allowStr.equals("1") || allowStr.equals("true"));
	}

	public AAFXmlReader(XmlTagListener[] listeners) {
		this();

		for (int i = 0; i < listeners.length; i++)
			addListener(listeners[i]);
	}

	/**
	 * Parses an XML String from an PA result.
	 * 
	 * @param xmlResponse -
	 *            the String containing the entire Portal XML Response as
	 *            returned from the PA.
	 * @throws AAFXmlReaderException
	 */
	public void parse(String xmlResponse) throws AAFXmlReaderException {
		// Parse, I/O and setup failures, and a NullPointerException such as from a null string,
		// are rethrown as AAFXmlReaderException, which keeps only the cause's message.
		SAXParserFactory spf = SAXParserFactory.newInstance();
		SAXParser saxParser;
		try {
			// do not resolve external entities
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxParser = spf.newSAXParser();
			saxParser.parse(new InputSource(new StringReader(xmlResponse)), this);
		} catch (IOException e) {
			throw new AAFXmlReaderException(e);
		} catch (SAXException e) {
			throw new AAFXmlReaderException(e);
		} catch (ParserConfigurationException e) {
			throw new AAFXmlReaderException(e);
		} catch (NullPointerException e) {
			throw new AAFXmlReaderException(e);
		}
	}

	/**
	 * Unlike parse(String), failures here are printed to standard error and not rethrown; the
	 * reader is closed in finally.
	 */
	public void parse(File xmlResponse) throws SAXException {
		SAXParserFactory spf = SAXParserFactory.newInstance();
		SAXParser saxParser;
		FileReader reader = null;
		try {
			// do not resolve external entities
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxParser = spf.newSAXParser();
			reader = new FileReader(xmlResponse);
			saxParser.parse(new InputSource(reader), this);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Maps every tag the listener reports to it; a tag already mapped to another listener is taken
	 * over by this one.
	 */
	public void addListener(XmlTagListener listener) {
		List tags = listener.getTags();
		for (Iterator iter = tags.iterator(); iter.hasNext();) {
			m_listeners.put(iter.next(), listener);
		}
	}

	/**
	 * Lookup uses the qualified name from SAX, so a prefixed tag like "p:title" needs its own
	 * entry.
	 */
	private XmlTagListener getListener(String name) throws SAXException {
		return (XmlTagListener) m_listeners.get(name);
	}

	public void startElement(String uri, String localName, String name, Attributes atts) throws SAXException {
		super.startElement(uri, localName, name, atts);

		XmlItem item = null;

		XmlTagListener listener = getListener(name);
		if (listener != null)
			item = listener.startTag(name, atts);
		else if (!m_allowUnknownTags) {
			// The exception message is the rejected tag name.
			throw new SAXException(name);
		}

		if (item != null) {
			for (int i = 0; i < atts.getLength(); i++) {
				String strVal = atts.getValue(i);
				// An attribute value="x" on <id> is stored as "id.value" → "x", the key form read
				// by getters such as Application.getID.
				item.put(name + "." + atts.getQName(i), strVal);
			}
		}
		// push checks that the stack top is still the enclosing element's item before adding this
		// one, and null is pushed too so end tags pop in step.
		push(item, m_curItem);
		m_curItem = item;
	}

	public void endElement(String uri, String localName, String name) throws SAXException {
		super.endElement(uri, localName, name);

		// Put the characters for this tag if we have a current item.
		if (m_curItem != null) {
			// The buffer holds all text since the previous end tag, so <title> Foo </title> stores
			// "Foo" under "title"; whitespace-only text stores nothing.
			String val = m_textBuf.toString().trim();
			if (val != null && val.length() > 0)
				m_curItem.put(name, val);
		}

		XmlTagListener listener = getListener(name);
		if (listener != null)
			listener.endTag(name);

		pop(m_curItem);

		// After the root closes, the stack is empty and m_curItem is cleared.
		if (!m_stateStack.empty()) {
			m_curItem = peek();
		} else {
			m_curItem = null;
		}
		// Text is cleared only at end tags, never at start tags.
		m_textBuf = null;
		m_textBuf = new StringBuffer();
	}

	public void characters(char[] ch, int start, int length) {
		// shove the characters into the text buffer object.
		m_textBuf.append(ch, start, length);
	}

	/**
	 * Ignorable whitespace is gathered like other text, and endElement's trim removes it.
	 */
	public void ignorableWhitespace(char[] ch, int start, int length) {
		characters(ch, start, length);
	}

	/**
	 * With test null (the root, or inside an element that had no item) no check is made, which
	 * also avoids peeking an empty stack for the root.
	 */
	protected void push(Object value, Object test) throws SAXException {
		if (test != null && m_stateStack.peek() != test)
			throw new SAXException(LogMessages.err_XMLReader_IllegalStackState);
		m_stateStack.push(value);
	}

	protected void pop(Object test) throws SAXException {
		if (test == null || m_stateStack.peek() == test)
			m_stateStack.pop();
		else
			throw new SAXException(LogMessages.err_XMLReader_IllegalStackState);
	}

	protected XmlItem peek() {
		return (XmlItem) m_stateStack.peek();
	}

	/**
	 * Property bag for one parsed element: put drops null values, and get returns null for absent
	 * keys, which subclass getters pass on.
	 */
	public static class XmlItem {
		protected Properties _props = null;

		public XmlItem() {
			_props = new Properties();
		}

		public void put(String key, String value) {
			if (value != null)
				_props.put(key, value);
		}

		public String get(String key) {
			return _props.getProperty(key);
		}

		public String toString() {
			return _props.toString();
		}
	}

}
