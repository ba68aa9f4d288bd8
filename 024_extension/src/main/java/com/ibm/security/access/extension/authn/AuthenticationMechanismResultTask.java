package com.ibm.security.access.extension.authn;

/** A delayed result task object for defer rendering. */
public interface AuthenticationMechanismResultTask {
	/** 
	 * Invoked by the framework to execute the task. When completed,
	 * the Response object MUST be ready in the Context.
	 *
	 * @param context the authentication mechanism context.
	 */
	public void execute(AuthenticationMechanismContext context);
}
