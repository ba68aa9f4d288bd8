package com.ibm.security.modeling.data.entity;

/**
 * A role type defined by an import file.
 */
public interface RoleType {
	String getName();
}
