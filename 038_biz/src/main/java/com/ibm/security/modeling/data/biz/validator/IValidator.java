package com.ibm.security.modeling.data.biz.validator;

import com.ibm.security.modeling.data.biz.AEntity;
import com.ibm.security.modeling.data.biz.exception.ValidationException;
import com.ibm.security.modeling.data.biz.schema.IAttribute;

/**
 * Checks one value of one attribute of an entity.
 */
public interface IValidator {
	<T extends AEntity<?>> void validate(T entity, IAttribute attribute, Object value)
			throws ValidationException;
}
