package com.ibm.security.modeling.data.biz.exception;

/**
 * An import failure that ends the import of the whole file.
 */
public class NonRecoverableImportException extends SecurityModelingException {

	private static final long serialVersionUID = 1L;

	public NonRecoverableImportException() {
		super();
	}

	public NonRecoverableImportException(Throwable cause) {
		super(cause);
	}

	public NonRecoverableImportException(String key, String bundle) {
		super(key, bundle);
	}

	public NonRecoverableImportException(String key, Object[] args, String bundle) {
		super(key, args, bundle);
	}
}
