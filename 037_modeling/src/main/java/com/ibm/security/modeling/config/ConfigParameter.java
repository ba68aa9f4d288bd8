package com.ibm.security.modeling.config;

/**
 * Settings of securityModeling.properties, each with its default.
 */
public enum ConfigParameter {
	CSV_FILE_DELIMITER(","),
	CSV_FILE_ESCAPE_CHARACTER("\""),
	/** JDBC URL of the embedded import store. */
	IMPORT_STORE_URL("jdbc:derby:memory:importStore;create=true");

	private final String defaultValue;

	ConfigParameter(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * @return the default value
	 */
	public String getString() {
		return defaultValue;
	}
}
