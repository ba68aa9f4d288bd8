package com.ibm.security.ess.authn.provider.ltpaprovider.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

/**
 * Wrapper for a Map that holds attribute-value pairs (AVPs)
 * representing the user, expected to be found inside an LTPA token.
 */
public class STSUserData implements Serializable, Cloneable {
	/**
	 * Stores attribute values as lists of Strings, accessible via the
	 * attribute name, so that multiple values can be stored in the
	 * same attribute.
	 */
	private Hashtable attributes = new Hashtable(10);
	
	private String userID;
	static LogHelper log = new LogHelper(STSUserData.class.getName());
	
	/**
	 * Construct an STSUserData object holding only the unique ID.
	 * 
	 * @param uniqueID The unique ID of the user.
	 */
	public STSUserData(String uniqueID)
	{
		//Add the unique ID.
		this.userID = uniqueID;
		addAttribute("u", uniqueID);
	}
	
	/**
	 * Construct an STSUserData object backed by the given attributes.
	 * 
	 * @param attributes The attribute table.
	 */
	public STSUserData(Hashtable attributes)
	{
		this.attributes = attributes;
		String[] uidAttribute = getAttributes("u"); 
		if( uidAttribute != null && uidAttribute.length > 0 )
			this.userID = uidAttribute[0];
	}

	public STSUserData(Map userDataMap) {
		final String methodName = "STSUserData(Map)";
		try {
			log.enterMethod(methodName);
			// Add the user ID first
			String[] uidList = (String[]) userDataMap.get("u");
			if (uidList != null && uidList.length > 0) {
				this.userID = uidList[0];
				ArrayList v = new ArrayList();
				v.add(uidList[0]);
				this.attributes.put("u", v);
			}

			Object[] keys = userDataMap.keySet().toArray();
			for (int i = 0; i < keys.length; i++) {
				String key = (String) keys[i];
				if (!key.equals("u")) {
					ArrayList vals = (ArrayList) userDataMap.get(key);
					log.trace(methodName, 
						"Adding STSUserData attribute: " + key + " values: " + vals.toString());
					
					String[] ss = (String[])vals.toArray(new String[vals.size()]);
					
					ArrayList values = new ArrayList();
					for (int x=0; x<vals.size(); x++) {
						values.add(ss[x]);
					}
					
					this.attributes.put(key, values);
				}
			}
		} finally {
			log.exitMethod(methodName);
		}
	}
	
	/**
	 * Get the values for the specified AVP.
	 *
	 * @param attributeName The name of the attribute.
	 */
	public String[] getAttributes(String attributeName) {
		final String methodName = "getAttributes";
		try {
			log.enterMethod(methodName);
			
			ArrayList attr = (ArrayList) attributes.get(attributeName);
			
			if (attr != null && attr.size() > 0) {
				//Create the return array and populate.
				return (String[])attr.toArray(new String[attr.size()]);
			}
			
			return null;
			
		} finally {
			log.exitMethod(methodName);
		}
	}

	/**
	 * Add an attribute value to this list of user data.  
	 * Note: This hashtable can store multiple values
	 * for an attribute key.
	 * 
	 * @param name The attribute key.
	 * @param value The value to add.
	 */
	public String[] addAttribute(String name, String value) {
		ArrayList v = (ArrayList) attributes.get(name);
		String[] oldAttributes = null;
		
		if (v != null && v.size() > 0) {
			oldAttributes = (String[])v.toArray(new String[v.size()]);
		}

		
		if (name.equals("u") && v != null && v.size() > 0) {
			 //UID only added once.
			return oldAttributes;
		} else {
			if (v == null) {
				v = new ArrayList();
			}
			v.add(value);
			attributes.put(name, v);
			
			return oldAttributes;
		}
	}
	
	public String getID() {
		return userID;
	}
	
	/**
	 * Return an enumeration of the attribute names in this object.
	 */
	public Enumeration getAttributeNames() {
		return attributes.keys();
	}

	/**
	 * Get this user data in the form of a byte[].
	 */
	public byte[] toBytes() {
		String userData = this.toString();
		return userData.getBytes();
	}

	/**
	 * Formats the user data into its LTPA string representation.
	 */
	public String toString() {
		return STSLTPATokenizer.createUserData(attributes);
	}

	public Object clone() {

		Hashtable _clone = new Hashtable();
		
		Enumeration names = attributes.keys();
		while(names.hasMoreElements()) {
			String currentName = (String) names.nextElement();
			
			ArrayList a = (ArrayList) attributes.get(currentName);
			
			ArrayList values = new ArrayList();
			String[] ss = (String[])a.toArray(new String[a.size()]);
			for (int x=0; x<a.size(); x++) {
				values.add(ss[x]);
			}

		 _clone.put(currentName, values);
		}

		return new STSUserData(_clone);
	}

	public void putAll(Map copy) {
		this.attributes.putAll(copy);
	}
}
