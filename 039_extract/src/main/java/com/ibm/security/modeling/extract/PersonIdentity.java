/*
 * Holds one person's identity string together with a table that maps each attribute name to its
 * vector of values. Values added through addAttrvalue also report the vector's size to the
 * MaxAttrValue given to the first constructor, so every PersonIdentity built with the same object
 * feeds one common set of per-attribute counts.
 */
package com.ibm.security.modeling.extract;

import java.util.Hashtable;
import java.util.Vector;

/**
 * This class containing person entity and All accounts of that person
 */
@SuppressWarnings("unchecked")
public class PersonIdentity {

	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of IBM\n\n"
			+ "Role and Policy Modeler\n\n"
			+ "\uFFFD Copyright IBM Corp."
			+ "2011"
			+ " All Rights Reserved.\n\n"
			+ "US Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP "
			+ "Schedule Contract" + "with IBM Corp.";

	private Hashtable<String, Vector> attrValueHashMap;

	private String personIdentity;
	private MaxAttrValue maxAttrvalue;

	public PersonIdentity(MaxAttrValue maxAttrvalue) {
		this.attrValueHashMap = new Hashtable<String, Vector>();
		this.maxAttrvalue = maxAttrvalue;
	}

	public PersonIdentity(String personIdentity,
			Hashtable<String, Vector> attrValueHashMap) {
		this.personIdentity = personIdentity;
		this.attrValueHashMap = attrValueHashMap;
	}

	/**
	 * Replaces any vector already stored under attrName, then passes the new vector's size to
	 * putAttrMaxValue; for example, three values pass 3.
	 */
	public void addAttrvalue(String attrName, Vector attrValues) {
		attrValueHashMap.put(attrName, attrValues);
		maxAttrvalue.putAttrMaxValue(attrName, attrValues.size());

	}

	public Hashtable<String, Vector> getAttrValueHashMap() {
		return attrValueHashMap;
	}

	public java.lang.String getPersonIdentity() {
		return personIdentity;
	}

	public void setAttrValueHashMap(Hashtable<String, Vector> attrValueHashMap) {
		this.attrValueHashMap = attrValueHashMap;
	}

	public void setPersonIdentity(java.lang.String personIdentity) {
		this.personIdentity = personIdentity;
	}

}
