/*
 * Looks up localized strings in the package's message bundle, loaded once at class initialization;
 * a missing key "title" comes back as "!title!".
 */
package com.ibm.symphony.mailmerge.notes;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
	private static final String BUNDLE_NAME = "com.ibm.symphony.mailmerge.notes.message"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(BUNDLE_NAME);

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
