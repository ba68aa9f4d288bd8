/*
 * Looks up a message pattern by key in the messages bundle and fills its placeholders with the
 * arguments through MessageFormat.
 */
package com.ibm.security.events.sef.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The framework's error messages, by key, with their arguments filled in.
 */
public final class SecurityEventErrorMessages {
	private static final String BUNDLE_NAME = "com.ibm.security.events.sef.util.messages";

	private SecurityEventErrorMessages() {
	}

	public static String getString(String key, Object... args) {
		try {
			return MessageFormat.format(ResourceBundle.getBundle(BUNDLE_NAME).getString(key), args);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
