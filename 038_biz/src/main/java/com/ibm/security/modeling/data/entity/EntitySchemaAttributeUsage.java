package com.ibm.security.modeling.data.entity;

/**
 * What a schema attribute is used for: analysis of an entity kind, or one of the display slots of
 * identities and permissions.
 */
public enum EntitySchemaAttributeUsage {
	IDENTITY_ANALYSIS, PERMISSION_ANALYSIS, ROLE_ANALYSIS, SOD_ANALYSIS,
	IDENTITY_CUSTOM1, IDENTITY_CUSTOM2, IDENTITY_CUSTOM3, IDENTITY_CUSTOM4, IDENTITY_CUSTOM5,
	PERMISSION_CUSTOM1, PERMISSION_CUSTOM2, PERMISSION_CUSTOM3, PERMISSION_CUSTOM4, PERMISSION_CUSTOM5;

	public static boolean isIdentityDisplayUsage(EntitySchemaAttributeUsage usage) {
		return usage.name().startsWith("IDENTITY_CUSTOM");
	}

	public static boolean isPermissionDisplayUsage(EntitySchemaAttributeUsage usage) {
		return usage.name().startsWith("PERMISSION_CUSTOM");
	}
}
