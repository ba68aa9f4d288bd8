package com.ibm.security.modeling.data.biz.exception;

/**
 * Base of the modeling exceptions. The message is the message key, so callers can compare it with
 * a key; the arguments and the bundle stay with the exception for a later lookup.
 */
public class SecurityModelingException extends Exception {

	private static final long serialVersionUID = 1L;

	private final Object[] args;
	private final String bundle;

	public SecurityModelingException() {
		this(null, null, null);
	}

	public SecurityModelingException(Throwable cause) {
		super(cause);
		this.args = null;
		this.bundle = null;
	}

	public SecurityModelingException(String key, String bundle) {
		this(key, null, bundle);
	}

	public SecurityModelingException(String key, Object[] args) {
		this(key, args, null);
	}

	public SecurityModelingException(String key, Object[] args, String bundle) {
		super(key);
		this.args = args;
		this.bundle = bundle;
	}

	public Object[] getArgs() {
		return args;
	}

	public String getBundle() {
		return bundle;
	}
}
