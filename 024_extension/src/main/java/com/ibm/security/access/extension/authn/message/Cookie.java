package com.ibm.security.access.extension.authn.message;

/**
 * A cookie read from a {@link Request} or added to a {@link Response}.
 */
public class Cookie {
	protected String name;
	protected String value;

	public Cookie(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
