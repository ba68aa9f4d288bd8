package com.ibm.security.modeling.data.entity;

/**
 * How a schema attribute relates to an entity kind: through an analysis usage, a display usage or
 * both.
 */
public enum EntitySchemaAttributeRelation {
	ANALYSIS_ONLY, VISUAL_ONLY, ANALYSIS_AND_VISUAL
}
