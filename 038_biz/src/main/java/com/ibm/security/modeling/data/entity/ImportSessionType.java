package com.ibm.security.modeling.data.entity;

/**
 * A schema session defines sources, attributes and role types; a data session carries the
 * entities and their assignments.
 */
public enum ImportSessionType {
	DATA, SCHEMA
}
