package com.ibm.security.access.extension.authn;

import java.util.Properties;

/**
 * An interface that executes an authentication function at a specific point
 * within the processing pipeline.
 *
 * <p>Each instance may be given a different set of parameters that is passed
 * to the {@link #startup(Properties)} method.
 * Authentication mechanisms must implement this interface.</p>
 */
public interface AuthenticationMechanism {
	/**
	 * Parses the supplied properties. Called before the authentication component
	 * is used.
	 *
	 * @param props the configuration parameters of this instance
	 */
	public void startup(Properties props);
	
	/**
	 * Executes the authentication package with the supplied request context 
	 * and returns.
	 *
	 * @param amc the authentication mechanism context
	 * @return an instance of {@link AuthenticationMechanismResult}
	 * @throws AuthenticationMechanismException Exception returned by
	 * 		execute() if runtime error occurs
	 */
	public AuthenticationMechanismResult execute(
		AuthenticationMechanismContext amc) throws AuthenticationMechanismException;
	
	/**
	 * Called when shutting down the authentication component.
	 */
	public void shutdown();
}
