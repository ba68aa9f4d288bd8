package com.ibm.security.modeling.data.entity;

/**
 * Severity of an import message, known by the letter that ends its message id.
 */
public enum ImportMessageSeverity {
	ERROR("E"), WARNING("W"), INFO("I");

	private final String shortName;

	ImportMessageSeverity(String shortName) {
		this.shortName = shortName;
	}

	public String getShortName() {
		return shortName;
	}

	/**
	 * @return the severity with the given short name, or null
	 */
	public static ImportMessageSeverity get(String shortName) {
		for (ImportMessageSeverity s : values()) {
			if (s.shortName.equalsIgnoreCase(shortName)) {
				return s;
			}
		}
		return null;
	}
}
