package com.ibm.security.modeling.data.entity;

import java.util.Collection;

/**
 * The attribute values imported for one entity.
 */
public interface ImportAttrValsForEntity {
	String getEntityUri();

	Collection<ImportAttributeValue> getAttributeValues();
}
