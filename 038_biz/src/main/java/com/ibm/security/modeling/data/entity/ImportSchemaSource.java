package com.ibm.security.modeling.data.entity;

/**
 * A data source defined by an import file.
 */
public interface ImportSchemaSource {
	String getUri();

	String getName();

	String getDescription();
}
