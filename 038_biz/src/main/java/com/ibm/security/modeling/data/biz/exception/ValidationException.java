package com.ibm.security.modeling.data.biz.exception;

/**
 * Thrown by a validator when one value of an attribute breaks its rule.
 */
public class ValidationException extends SecurityModelingException {

	private static final long serialVersionUID = 1L;

	public ValidationException() {
		super();
	}

	public ValidationException(Throwable cause) {
		super(cause);
	}

	public ValidationException(String key, Object[] args) {
		super(key, args);
	}
}
