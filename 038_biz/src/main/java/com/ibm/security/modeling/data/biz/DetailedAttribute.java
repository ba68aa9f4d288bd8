package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.entity.EntitySchemaAttributeType;

import java.util.List;

import lombok.Getter;

/**
 * Attribute holding a list of values. A single value is stored as a list
 * with one element.
 *
 */
public class DetailedAttribute {

	/**
	 * The UID of this attribute.
	 */
	@Getter
	private String attrUID;
	
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of IBM\n"
			+ "\n"
			+ "Role and Policy Modeler\n"
			+ "\n"
			+ "\u00a9 Copyright IBM Corp.2011 All Rights Reserved.\n"
			+ "\n"
			+ "US Government Users Restricted Rights -"
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
			+ "with IBM Corp.";

	/**
	 * The type of the attribute.
	 */
	@Getter
	private EntitySchemaAttributeType type;

	/**
	 * List of values of this attribute.
	 */
	@Getter
	private List<String> attrValues;

	/**
	 * The type is left null here, so callers of getType must allow for null.
	 */
	public DetailedAttribute(String attrUID, List<String> attrValues) {
		this.attrUID = attrUID;
		// The list is kept as passed, not copied, so later changes by the caller show through the
		// getter.
		this.attrValues = attrValues;
	}

	public DetailedAttribute(String attrUID, EntitySchemaAttributeType type,
			List<String> attrValues) {
		this.attrUID = attrUID;
		this.type = type;
		this.attrValues = attrValues;
	}

}
