package com.ibm.security.modeling.data.entity;

/**
 * Value type of a schema attribute.
 */
public enum EntitySchemaAttributeType {
	STRING, INT, HIERARCHY, IDENTITY
}
