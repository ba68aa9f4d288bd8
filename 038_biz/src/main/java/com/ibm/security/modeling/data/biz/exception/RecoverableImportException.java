package com.ibm.security.modeling.data.biz.exception;

/**
 * An import failure that ends the current section; the import goes on with the next one.
 */
public class RecoverableImportException extends SecurityModelingException {

	private static final long serialVersionUID = 1L;

	public RecoverableImportException() {
		super();
	}

	public RecoverableImportException(Throwable cause) {
		super(cause);
	}

	public RecoverableImportException(String key, String bundle) {
		super(key, bundle);
	}

	public RecoverableImportException(String key, Object[] args, String bundle) {
		super(key, args, bundle);
	}
}
