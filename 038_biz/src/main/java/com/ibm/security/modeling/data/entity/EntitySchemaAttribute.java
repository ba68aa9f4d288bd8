package com.ibm.security.modeling.data.entity;

import java.util.Collection;

/**
 * A schema attribute as the query side sees it.
 */
public interface EntitySchemaAttribute {
	String getName();

	Collection<EntitySchemaAttributeUsage> getUsage();
}
