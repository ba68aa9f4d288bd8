/*
 * Describes one CSV attribute: its name, whether it is mandatory or multivalued, its schema type
 * and UIDs, and every column position where it appears. The constructors fix the name and flags;
 * the other properties start unset and are filled in later through setters. Each setPosition call
 * adds another position to the same list.
 */
package com.ibm.security.modeling.imports.csv;

import com.ibm.security.modeling.importer.schema.interfaces.ISchemaCacheManager;

import java.util.ArrayList;
import java.util.List;

public class Attribute 
{
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Sample Vendor\n\nRole and Policy Modeler\n\n© Copyright Sample Vendor.2011 All Rights Reserved.\n\nUS Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contractwith Sample Vendor.";
	private boolean isMandatory;
	private boolean isMultivalued;
	/**
	 * Stays false when the three-argument constructor is used, so isStatic then returns false.
	 */
	private boolean isSchemaValidationNotRequired;
	/**
	 * Defaults to 0 until set, and nothing here checks it against isMultivalued.
	 */
	private int minimumMultivalue;
	private String name;
	private List<String> attributeUIDs;
	private String type;
	private boolean isInAttributeMap;
	private List<Integer> positions;
	private ISchemaCacheManager schemaCacheManager;
	/**
	 * Separate from isMandatory and set only through setValueMandatory, so it is false until then.
	 */
	private boolean isValueMandatory;

	public Attribute(String name, boolean isMandatory, boolean isMultivalued) {
		// Starts empty rather than null, so getPositions and setPosition work right after
		// construction.
		this.positions = new ArrayList<>();
		this.name = name;
		this.isMandatory = isMandatory;
		this.isMultivalued = isMultivalued; 
	}

	public Attribute(String name, boolean isMandatory, boolean isMultivalued, boolean isSchemaValidationNotRequired) {
		this.positions = new ArrayList<>();
		this.name = name;
		this.isMandatory = isMandatory;
		this.isMultivalued = isMultivalued; 
		this.isSchemaValidationNotRequired = isSchemaValidationNotRequired;
	}
	
	public boolean isMandatory() {
		return this.isMandatory;
	}

	public boolean isMultivalued() {
		return this.isMultivalued;
	}
	
	// An attribute is static when it needs no schema validation
	public boolean isStatic() {
		return this.isSchemaValidationNotRequired;
	}
	
	public boolean isValueMandatory() {
		return this.isValueMandatory;
	}
	
	public void setValueMandatory(boolean isValueMandatory) {
		this.isValueMandatory = isValueMandatory;
	}
	
	public int getMinimumMultivalue() {
		return this.minimumMultivalue;
	}
	
	public void setMinimumMultivalue(int minimumMultivalue) {
		this.minimumMultivalue = minimumMultivalue;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Null until setAttributeUIDs is called. The stored list itself is returned, so changes made
	 * by a caller show up in this object.
	 */
	public List<String> getAttributeUIDs() {
		return this.attributeUIDs;
	}

	public void setAttributeUIDs(List<String> attributeUIDs) {
		this.attributeUIDs = attributeUIDs;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isInAttributeMap() {
		return this.isInAttributeMap;
	}

	public void setInAttributeMap(boolean isInAttributeMap) {
		this.isInAttributeMap = isInAttributeMap;
	}

	public List<Integer> getPositions() {
		return this.positions;
	}

	/**
	 * Appends and never replaces: calling it with 2 and then 5 gives [2, 5], and a repeated
	 * position is kept twice.
	 */
	public void setPosition(int position) {
		this.positions.add(Integer.valueOf(position));
	}

	public ISchemaCacheManager getSchemaCacheManager() {
		return this.schemaCacheManager;
	}

	public void setSchemaCacheManager(ISchemaCacheManager schemaCacheManager) {
		this.schemaCacheManager = schemaCacheManager;
	}

	@Override
	public String toString() {
		// Starts with a newline and leaves out the static flag, value-mandatory flag, minimum
		// multivalue and cache manager. Unset type or UIDs print as "null".
		String text = new String();
		text = text + "\n [ name : " + this.name;
		text = text + " , isMandatory : " +  this.isMandatory;
		text = text + " , isMultivalued : " +  this.isMultivalued;
		text = text + " , isInAttributeMap : " +  this.isInAttributeMap;
		text = text + " , positions : " +  this.positions;
		text = text + " , attributeUIDs : " +  this.attributeUIDs;
		text = text + " , type : " +  this.type + " ]";
		return text;
	}
}
