package com.ibm.security.auth;

import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;

/**
 * The messages of this package. The keys are the English texts, so each key is its own message.
 */
public class Resources extends ResourceBundle {

	protected Object handleGetObject(String key) {
		return key;
	}

	public Enumeration getKeys() {
		return Collections.emptyEnumeration();
	}
}
