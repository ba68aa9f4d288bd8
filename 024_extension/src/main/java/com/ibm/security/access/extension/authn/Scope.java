package com.ibm.security.access.extension.authn;

/**
 * The lifetime of a value stored in an {@link AuthenticationMechanismContext}.
 */
public enum Scope {
	REQUEST,
	SESSION,
}
