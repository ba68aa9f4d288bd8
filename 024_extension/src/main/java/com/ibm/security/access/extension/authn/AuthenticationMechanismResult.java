package com.ibm.security.access.extension.authn;

/**
 * The outcome of {@link AuthenticationMechanism#execute}: its type and, for PAUSE and ABORT,
 * the task that the framework runs to render the response.
 */
public class AuthenticationMechanismResult {
	protected AuthenticationMechanismResultType type;
	protected AuthenticationMechanismResultTask task;

	public AuthenticationMechanismResult(AuthenticationMechanismResultType type) {
		this(type, null);
	}

	public AuthenticationMechanismResult(AuthenticationMechanismResultType type, AuthenticationMechanismResultTask task) {
		this.type = type;
		this.task = task;
	}

	public AuthenticationMechanismResultType getType() {
		return type;
	}

	public AuthenticationMechanismResultTask getTask() {
		return task;
	}
}
