/*
 * Scans left to right, copying the text between markers and replacing each marker. Expansion is a
 * single pass, so a property value that itself contains ${ is not expanded again.
 */
package com.ibm.security.auth.login;

import java.io.File;

/**
 * Expands ${name} in a value with the system property of that name; ${/} is the file separator.
 */
class PropertyExpander {

	static class ExpandException extends Exception {
		ExpandException(String message) {
			super(message);
		}
	}

	static String expand(String value) throws ExpandException {
		if (value == null)
			return null;
		StringBuffer sb = new StringBuffer();
		int from = 0;
		int start;
		while ((start = value.indexOf("${", from)) >= 0) {
			int end = value.indexOf('}', start);
			// An unclosed ${ ends the scan, and the rest of the value, marker included, is copied
			// unchanged.
			if (end < 0)
				break;
			String name = value.substring(start + 2, end);
			String prop = "/".equals(name) ? File.separator : System.getProperty(name);
			if (prop == null)
				throw new ExpandException("unable to expand property " + name);
			sb.append(value, from, start).append(prop);
			from = end + 1;
		}
		return sb.append(value.substring(from)).toString();
	}
}
