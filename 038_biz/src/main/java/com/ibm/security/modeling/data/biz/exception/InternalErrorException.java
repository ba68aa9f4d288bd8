/*
 * Each constructor hands its arguments unchanged to SecurityModelingException, which keeps the key
 * as the message, along with its arguments and bundle or the cause.
 */
package com.ibm.security.modeling.data.biz.exception;

/**
 * An unexpected failure inside the import layer.
 */
public class InternalErrorException extends SecurityModelingException {

	private static final long serialVersionUID = 1L;

	public InternalErrorException() {
		super();
	}

	public InternalErrorException(Throwable cause) {
		super(cause);
	}

	public InternalErrorException(String key, String bundle) {
		// Leaves the argument array null.
		super(key, bundle);
	}

	public InternalErrorException(String key, Object[] args, String bundle) {
		super(key, args, bundle);
	}
}
