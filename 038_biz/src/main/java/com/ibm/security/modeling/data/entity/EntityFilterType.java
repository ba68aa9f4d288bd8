package com.ibm.security.modeling.data.entity;

/**
 * Entity kind a schema query is filtered on; its usages start with the same name.
 */
public enum EntityFilterType {
	IDENTITY, PERMISSION, ROLE, SOD
}
