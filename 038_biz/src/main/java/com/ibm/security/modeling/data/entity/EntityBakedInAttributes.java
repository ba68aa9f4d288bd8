package com.ibm.security.modeling.data.entity;

/**
 * Attributes every entity kind has without a schema definition, known by their CSV column name.
 */
public enum EntityBakedInAttributes {
	PERSON_UID("Person UID"), SOURCE_RECORD_UID("Source Record UID"),
	PERMISSION_UID("Permission UID"), PERMISSION_DESCRIPTION("Permission Description"),
	ROLE_UID("Role UID"), ROLE_DESCRIPTION("Role Description"), ROLE_TYPE("Role Type"),
	RULE_UID("Rule UID"), RULE_DESCRIPTION("Rule Description"), CARDINALITY("Cardinality");

	private final String name;

	EntityBakedInAttributes(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return the baked-in attribute with this column name, whatever its case, or null
	 */
	public static EntityBakedInAttributes get(String name) {
		for (EntityBakedInAttributes a : values()) {
			if (a.name.equalsIgnoreCase(name)) {
				return a;
			}
		}
		return null;
	}
}
