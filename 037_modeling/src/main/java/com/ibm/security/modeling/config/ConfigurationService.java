/*
 * A single instance loads securityModeling.properties from the class path when the class is
 * initialised. Each lookup checks a system property of the same name first and falls back to the
 * file. If the file is missing or unreadable, lookups see only system properties.
 */
package com.ibm.security.modeling.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads securityModeling.properties from the class path; a system property of the same name
 * overrides a setting.
 */
public final class ConfigurationService {

	private static final String FILE = "securityModeling.properties";
	private static final Logger log = Logger.getLogger(ConfigurationService.class.getName());
	/**
	 * Created eagerly, so the file is read once per class loader; later edits to it are not seen.
	 */
	private static final ConfigurationService INSTANCE = new ConfigurationService();

	private final Properties props = new Properties();

	private ConfigurationService() {
		try (InputStream in = ConfigurationService.class.getClassLoader().getResourceAsStream(FILE)) {
			if (in != null) {
				props.load(in);
			}
		} catch (IOException e) {
			// A read failure is only logged, and settings loaded before it stay in place.
			log.logp(Level.WARNING, getClass().getName(), "ConfigurationService", "Cannot read " + FILE, e);
		}
	}

	public static ConfigurationService getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the setting, or null when it is not set
	 */
	public String getStringValue(ConfigParameter param) {
		// The system property is read on each call, so setting one at run time takes effect on the
		// next lookup.
		return System.getProperty(param.name(), props.getProperty(param.name()));
	}

	public int getIntegerValue(String name, int defaultValue) {
		String value = System.getProperty(name, props.getProperty(name));
		try {
			// For example " 42 " gives 42, while "4x" or an unset name gives defaultValue.
			return value == null ? defaultValue : Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
