package com.ibm.security.modeling.data.biz.schema;

import com.ibm.security.modeling.data.biz.validator.IValidator;

/**
 * An attribute of an entity, with the validators its values must pass.
 */
public interface IAttribute {
	IValidator[] getValidators();
}
