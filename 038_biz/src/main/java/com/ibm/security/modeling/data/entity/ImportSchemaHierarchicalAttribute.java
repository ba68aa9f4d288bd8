package com.ibm.security.modeling.data.entity;

/**
 * One node of a hierarchical attribute defined by an import file.
 */
public interface ImportSchemaHierarchicalAttribute {
	String getUri();

	String getAttributeUID();

	String getNodeDisplayName();

	String getNodeDescription();

	String getParentNode();
}
