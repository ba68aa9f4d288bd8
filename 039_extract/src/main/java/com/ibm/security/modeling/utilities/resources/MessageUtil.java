package com.ibm.security.modeling.utilities.resources;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads the extract's message bundle; a key or bundle that cannot be found gives back the key.
 */
public final class MessageUtil {

	private MessageUtil() {
	}

	public static String getString(String key, String bundle, Locale locale) {
		try {
			return ResourceBundle.getBundle(bundle, locale).getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
