package com.ibm.security.modeling.resources;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads the message bundles. Each message text starts with its message id, whose last letter is
 * the severity (E, W or I), followed by the text with its {n} arguments. A key or bundle that
 * cannot be found gives back the key itself.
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

	public static String getString(String key, String bundle, String[] args) {
		return MessageFormat.format(getString(key, bundle, Locale.getDefault()), (Object[]) args);
	}

	/**
	 * @return the message id that starts the message text, or the key when the text has none
	 */
	public static String getTmsKey(String key, String bundle) {
		String text = getString(key, bundle, Locale.getDefault());
		int blank = text.indexOf(' ');
		String id = blank < 0 ? text : text.substring(0, blank);
		return id.matches("[A-Z]{5}\\d{4}[EWI]") ? id : key;
	}

	/**
	 * @return the severity letter of the message id; E when the message has no id
	 */
	public static String getTmsSeverity(String key, String bundle) {
		String id = getTmsKey(key, bundle);
		return id.equals(key) ? "E" : id.substring(id.length() - 1);
	}
}
