package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.exception.ValidationException;
import com.ibm.security.modeling.data.biz.schema.IAttribute;
import com.ibm.security.modeling.data.biz.validator.IValidator;

/**
 * Checks one value of one attribute per call, with its owning entity passed alongside; the value
 * is typed Object, so each implementation must test or cast it itself.
 */
public interface IImportValidator extends IValidator {

	String COPYRIGHT_NOTICE = "Licensed Materials - Property of IBM\n"
			+ "\n"
			+ "Role and Policy Modeler\n"
			+ "\n"
			+ "\u00a9 Copyright IBM Corp.2011 All Rights Reserved.\n"
			+ "\n"
			+ "US Government Users Restricted Rights -"
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
			+ "with IBM Corp.";

	/**
	 * Validate a fragment of an imported object. Throw a
	 * {@link ValidationException} if validation failed.
	 * 
	 * @param baseObject
	 *            the imported entity the value belongs to
	 * @param attr
	 *            the attribute of the value
	 * @param value
	 *            value to validate
	 * @throws ValidationException
	 *             if a failure has occurred
	 */
	<T extends AImportEntity<?>> void validate(T baseObject, IAttribute attr,
			Object value) throws ValidationException;

}
