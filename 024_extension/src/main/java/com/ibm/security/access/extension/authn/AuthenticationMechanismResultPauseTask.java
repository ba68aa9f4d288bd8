package com.ibm.security.access.extension.authn;

/**
 * Result task interface for delayed result of type PAUSE. 
 */
public interface AuthenticationMechanismResultPauseTask extends AuthenticationMechanismResultTask {
	/**
	 * Base and named parameters of the resume URI are set separately, one value per name.
	 */
	public void setResumeUriBase(String base);
	public void setResumeUriParameter(String name, String value);
}
