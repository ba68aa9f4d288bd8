package com.ibm.security.modeling.importer.schema.exceptions;

import com.ibm.security.modeling.data.biz.exception.SecurityModelingException;

/**
 * Thrown when no schema defines the attribute asked for.
 */
public class AttributeNotExistException extends SecurityModelingException {

	private static final long serialVersionUID = 1L;

	public AttributeNotExistException(String attributeUID) {
		super(attributeUID, (Object[]) null);
	}
}
