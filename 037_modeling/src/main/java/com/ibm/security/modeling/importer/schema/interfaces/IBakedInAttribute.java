package com.ibm.security.modeling.importer.schema.interfaces;

/**
 * A column every import section of an entity kind knows without a schema definition.
 */
public interface IBakedInAttribute {
	String getName();

	boolean isHeaderMandatory();

	boolean isMultiValued();

	boolean isValueMandatory();

	boolean isThisForAttributeMap();

	boolean isThisEntityURI();

	boolean isThisSourceRecordUId();
}
