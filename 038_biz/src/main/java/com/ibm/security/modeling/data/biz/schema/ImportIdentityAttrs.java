/*
 * Lists the attributes of an imported identity with the validators each value must pass. The
 * constructor takes varargs, so a constant written with empty parentheses gets an empty array
 * rather than null. The UID and URI attributes use a 3750 length limit. The four typed constants
 * pick a validator by value type, and getConstraints returns an empty set.
 */
package com.ibm.security.modeling.data.biz.schema;

import com.ibm.security.modeling.data.biz.validator.IValidator;
import com.ibm.security.modeling.data.biz.validator.ImportHierarchyAttrValidator;
import com.ibm.security.modeling.data.biz.validator.ImportIdentityAttrValidator;
import com.ibm.security.modeling.data.biz.validator.ImportIntegerAttrValidator;
import com.ibm.security.modeling.data.biz.validator.ImportStringAttrValidator;
import com.ibm.security.modeling.data.schema.ForeignKeySchema;

import java.util.Collections;
import java.util.Set;

/**
 * Attributes of an imported identity; the typed maps hold its schema attribute values by attribute UID.
 */
public enum ImportIdentityAttrs implements IImportAttribute {
	IDENTITY_UID(new ImportStringAttrValidator("CSV_ATTRIBUTE_VALUE_TOO_LONG", 3750)),
	SOURCE_URI(new ImportStringAttrValidator("CSV_ATTRIBUTE_VALUE_TOO_LONG", 3750)),
	SOURCE_RECORD_UID(new ImportStringAttrValidator("CSV_ATTRIBUTE_VALUE_TOO_LONG", 3750)),
	CSV_ROW_POS(),
	/**
	 * Passes no validators, unlike the four typed constants that follow it.
	 */
	ATTRIBUTE_VALUE(),
	ATTRIBUTE_STRING_TYPE(new ImportStringAttrValidator("CSV_ATTRIBUTE_VALUE_TOO_LONG", 1024)),
	/**
	 * Integers are checked by their own validator under a not-integer key, not by a length limit.
	 */
	ATTRIBUTE_INTEGER_TYPE(new ImportIntegerAttrValidator("CSV_ATTRIBUTE_VALUE_NOT_INTEGER")),
	ATTRIBUTE_HIERARCHICAL_TYPE(new ImportHierarchyAttrValidator("CSV_ATTRIBUTE_VALUE_TOO_LONG", 1024)),
	/**
	 * Identity references get the 3750 limit, like the UIDs, rather than the 1024 limit used for
	 * strings and hierarchy values.
	 */
	ATTRIBUTE_IDENTITY_TYPE(new ImportIdentityAttrValidator("CSV_ATTRIBUTE_VALUE_TOO_LONG", 3750));

	private final IValidator[] validators;

	ImportIdentityAttrs(IValidator... validators) {
		this.validators = validators;
	}

	@Override
	public IValidator[] getValidators() {
		return validators;
	}

	@Override
	public Set<ForeignKeySchema> getConstraints() {
		return Collections.emptySet();
	}
}
