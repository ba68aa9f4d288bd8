package com.ibm.security.ess.authn.provider.ltpaprovider.util;

import com.ibm.security.ess.authn.provider.exception.ESSAuthnException;
import com.ibm.security.ess.authn.provider.logging.ESSLogger;

/**
 * This exception is thrown when there is a problem with an input LTPA token
 * validation
 *
 */
public class InvalidTokenException extends ESSAuthnException {

	private static final long serialVersionUID = 1L;

	/**
	 * @param logger
	 * @param methodName
	 * @param key
	 * @param inserts
	 * @param t
	 */
	public InvalidTokenException(ESSLogger logger, String methodName, String key,
			Object[] inserts, Throwable t) {
		super(logger, methodName, key, inserts, t);
	}

	/**
	 * @param logger
	 * @param methodName
	 * @param key
	 * @param inserts
	 */
	public InvalidTokenException(ESSLogger logger, String methodName, String key,
			Object[] inserts) {
		super(logger, methodName, key, inserts);
	}

	/**
	 * @param logger
	 * @param methodName
	 * @param key
	 * @param t
	 */
	public InvalidTokenException(ESSLogger logger, String methodName, String key,
			Throwable t) {
		super(logger, methodName, key, t);
	}

	/**
	 * @param logger
	 * @param methodName
	 * @param key
	 */
	public InvalidTokenException(ESSLogger logger, String methodName, String key) {
		super(logger, methodName, key);
	}

	/**
	 * @param key
	 * @param inserts
	 * @param t
	 */
	public InvalidTokenException(String key, Object[] inserts, Throwable t) {
		super(key, inserts, t);
	}

	/**
	 * @param key
	 * @param inserts
	 */
	public InvalidTokenException(String key, Object[] inserts) {
		super(key, inserts);
	}
}
