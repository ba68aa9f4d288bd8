/*
 * Holds an identity (username, raw iv-creds string, unique id) and a map from attribute name to a
 * list of values, and exposes them through the WebSphere Token interface. Values build up through
 * addAttribute until setReadOnly is called; after that, additions are ignored. getBytes serializes
 * the username, the uuid, the map and the read-only flag in that order, but not the credential
 * string. clone copies each value list, so the copy can grow on its own.
 */
package com.ibm.security.isam.liberty.proxytai.impl.isam;

import com.ibm.wsspi.security.token.Token;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class ISAMAttrsToken implements Token, Serializable {
	private static final long serialVersionUID = 6832533661898119126L;
	static String CLASS = ISAMAttrsToken.class.getName();
	static Logger _log = Logger.getLogger(CLASS);

	String _username, _ivcreds, _uuid;
	Map<String, List<String>> _attributes;
	/**
	 * Set to true only by setReadOnly or copied by clone; once true, addAttribute leaves the map
	 * unchanged.
	 */
	boolean _readOnly = false;

	public ISAMAttrsToken(String username, String ivcreds, String uuid) {
		this._username = username;
		this._ivcreds = ivcreds;
		this._uuid = uuid;
		this._attributes = new HashMap<String, List<String>>();
		this._readOnly = false;
	}

	@Override
	public String[] addAttribute(String name, String value) {
		final String METHODNAME = "addAttribute";
		_log.entering(CLASS, METHODNAME, new Object[] { name, value });
		String[] retVal = null;
		try {
			// A read-only token returns null here, not the values already stored.
			if (_readOnly)
				return retVal;
			List<String> setAttrs = _attributes.get(name);
			if (setAttrs == null)
				setAttrs = new ArrayList<String>();
			// Values are appended, so duplicates are kept: adding "g1" twice under "groups" gives
			// ["g1", "g1"].
			setAttrs.add(value);
			// The put stores a newly created list; for an existing list it stores the same
			// reference again.
			_attributes.put(name, setAttrs);
			// The caller gets a new array, so changing it does not touch the stored list.
			retVal = setAttrs.toArray(new String[0]);
		} finally {
			_log.exiting(CLASS, METHODNAME, traceStringArray(retVal));
		}
		return retVal;
	}

	@Override
	public Enumeration getAttributeNames() {
		return (Collections.enumeration(_attributes.keySet()));
	}

	@Override
	public String[] getAttributes(String name) {
		final String METHODNAME = "getAttributes";
		_log.entering(CLASS, METHODNAME, new Object[] { name });
		String[] retVal = null;
		try {
			List<String> attrs = _attributes.get(name);
			if (attrs != null)
				retVal = attrs.toArray(new String[0]);
		} finally {
			_log.exiting(CLASS, METHODNAME, traceStringArray(retVal));
		}
		return retVal;
	}

	@Override
	public byte[] getBytes() {

		byte[] retVal = null;

		ByteArrayOutputStream baos = null;
		ObjectOutputStream oos = null;

		try {
			baos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(baos);
			// A reader must follow this write order: username, uuid, attributes, flag. The
			// credential string is never written.
			oos.writeObject(_username);
			oos.writeObject(_uuid);
			oos.writeObject(_attributes);
			oos.writeObject(new Boolean(_readOnly));
			oos.close();
			baos.close();

			retVal = baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			// On an IOException the stack trace is printed and null is returned instead of a
			// partial array.
			retVal = null;
		}
		return (retVal);

	}

	@Override
	public long getExpiration() {
		return -1;
	}

	@Override
	public String getName() {
		return (getClass().getName());
	}

	/**
	 * Gets the principal name
	 * 
	 * @return the username
	 */
	@Override
	public String getPrincipal() {
		return _username;
	}

	/**
	 * Gets the uniqueID
	 * 
	 * @return the uuid
	 */
	@Override
	public String getUniqueID() {
		return _uuid;
	}

	/*
	 * @see com.ibm.wsspi.security.token.Token#getVersion()
	 */
	@Override
	public short getVersion() {
		return (1);
	}

	@Override
	public boolean isForwardable() {
		return (false);
	}

	@Override
	public boolean isValid() {
		return (true);
	}

	@Override
	public void setReadOnly() {
		_readOnly = true;
	}

	@Override
	public Object clone() {
		ISAMAttrsToken retVal = new ISAMAttrsToken(_username, _ivcreds, _uuid);
		// Each list is copied, so adding to the clone does not change this token's lists; the
		// immutable String values are shared.
		retVal._attributes = new HashMap<String, List<String>>();
		for (Map.Entry<String, List<String>> e : _attributes.entrySet())
			retVal._attributes.put(e.getKey(), new ArrayList<String>(e.getValue()));
		retVal._readOnly = _readOnly;
		return retVal;
	}

	public String getAttributesHash() {
		// The hashCode of the raw credential string as decimal text, for example "-12345". Tokens
		// with the same iv-creds give the same text.
		return "" + _ivcreds.hashCode();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Username: " + this._username);
		sb.append(" UUID: " + this._uuid);
		sb.append(" Attributes: " + this._attributes.toString());
		sb.append(" ReadOnly: " + this._readOnly);
		return (sb.toString());
	}

	/**
	 * Turns an array into list text such as "[a, b]" for exit tracing, or returns null when the
	 * array is null.
	 */
	String traceStringArray(String[] a) {
		String retVal = null;
		if (a != null) {
			final List<String> l = new ArrayList<String>();
			for (int i = 0; i < a.length; ++i)
				l.add(a[i]);
			retVal = l.toString();
		}
		return retVal;
	}
}
