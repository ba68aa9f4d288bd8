package com.ibm.security.modeling.extract;

import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Element;

/**
 * An attribute the extract writes: its display name, schema type and usages, and the directory
 * attribute it is read from for each object class. An attribute without a directory mapping is a
 * value the extract derives itself, named by its non-LDAP kind (Assignment, Assignment Type,
 * Resources, Service-Owner).
 */
public abstract class Attribute {

	private String attrDisplayName;
	private String description;
	private String type;
	private String nonLdapAtt = "";
	private Vector<String> usages = new Vector<String>();

	public abstract Hashtable<String, String> getITIMObjectClass();

	public abstract void setITIMObjectClass(Hashtable<String, String> objectClass);

	/**
	 * @return the directory attribute read for objects of this class
	 */
	public abstract String getAttrSourceUid(String objectClassName);

	/**
	 * Reads one object class mapping element: its name and the directory attribute.
	 */
	public abstract void getAttributeMappingElement(Element empEl);

	public String getAttrDisplayName() {
		return attrDisplayName;
	}

	public void setAttrDisplayName(String attrDisplayName) {
		this.attrDisplayName = attrDisplayName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getNonLdapAtt() {
		return nonLdapAtt;
	}

	public void setNonLdapAtt(String nonLdapAtt) {
		this.nonLdapAtt = nonLdapAtt == null ? "" : nonLdapAtt;
	}

	public Vector<String> getUsages() {
		return usages;
	}
}
