// Plain stand-in for the host client's trace facade, handing on to java.util.logging. A message key is looked up in the
// component's bundle when that bundle and key exist, else logged as given.
package com.ibm.ejs.ras;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;

public class Tr {

	public static TraceComponent register(Class<?> clazz, String group, String bundleName) {
		return new TraceComponent(clazz, group, bundleName);
	}

	public static void debug(TraceComponent tc, String message) {
		tc.logger.log(Level.FINE, message);
	}

	public static void info(TraceComponent tc, String key, Object... args) {
		tc.logger.log(Level.INFO, text(tc, key, args));
	}

	public static void error(TraceComponent tc, String key, Object... args) {
		tc.logger.log(Level.SEVERE, text(tc, key, args));
	}

	private static String text(TraceComponent tc, String key, Object[] args) {
		String pattern = key;
		try {
			pattern = ResourceBundle.getBundle(tc.bundleName).getString(key);
		} catch (MissingResourceException e) {
			// no bundle or no such key: the key is the text
		}
		return args.length == 0 ? pattern : MessageFormat.format(pattern, args);
	}
}
