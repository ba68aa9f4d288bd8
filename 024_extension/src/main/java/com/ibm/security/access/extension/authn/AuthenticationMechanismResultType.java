package com.ibm.security.access.extension.authn;

/**
 * An enumeration of types for authentication result.
 */
public enum AuthenticationMechanismResultType
	{
	SUCCESS,
	/**
	 * PAUSE and ABORT each pair with their own result task interface.
	 */
	PAUSE,
	ABORT,
}
