/*
 * Gathers several ValidationException instances into one throwable. The list is stored as given
 * and returned by getExceptions without a copy.
 */
package com.ibm.security.modeling.data.biz.exception;

import java.util.List;

/**
 * Carries every validation failure found on one entity.
 */
public class MultiValidationException extends SecurityModelingException {

	private static final long serialVersionUID = 1L;

	private final List<ValidationException> exceptions;

	public MultiValidationException(List<ValidationException> exceptions) {
		// The message key is null, so callers must read the failures from the list.
		super();
		this.exceptions = exceptions;
	}

	public List<ValidationException> getExceptions() {
		return exceptions;
	}
}
