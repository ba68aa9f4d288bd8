package com.ibm.security.modeling.extract;

/**
 * This is an enum class which declares the entity types.
 */
public enum EntityType {
	ROLE("ROLE"),
	SOD("SOD"),
	PARENT("PARENT"),
	USER_ROLE_ASSIGNMENT("USER_ROLE_ASSIGNMENT");
	String shortName;
	

	EntityType(String shortName) {
		this.shortName = shortName;
	}	
}
