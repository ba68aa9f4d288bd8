package com.ibm.security.modeling.data.entity;

/**
 * The kind of entity an import section, message or stored row belongs to.
 */
public enum ImportEntityType {
	FILE, SOURCE, ATTRIBUTE_SCHEMA, ROLEPOLY_TYPE, HIERARCHICAL, IDENTITY, PERMISSION, ROLE, SOD,
	IDENTITY_PERMISSION, IDENTITY_ROLE, ROLE_PERMISSION
}
