package com.ibm.security.modeling.data.entity;

import java.util.List;

/**
 * A schema attribute defined by an import file.
 */
public interface ImportSchemaAttribute {
	String getUri();

	String getName();

	String getDescription();

	EntitySchemaAttributeType getType();

	List<EntitySchemaAttributeUsage> getUsages();
}
