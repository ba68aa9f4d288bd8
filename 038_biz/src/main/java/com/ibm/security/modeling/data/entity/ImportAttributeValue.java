package com.ibm.security.modeling.data.entity;

import java.util.List;

/**
 * The values of one attribute of an imported entity.
 */
public interface ImportAttributeValue {
	String getAttributeUri();

	List<String> getValues();

	EntitySchemaAttributeType getAttrType();

	String getAttributeSourceRecordUID();
}
