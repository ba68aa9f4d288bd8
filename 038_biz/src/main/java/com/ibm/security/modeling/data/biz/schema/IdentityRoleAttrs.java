/*
 * Lists the attributes of an imported identity-to-role row, each with the validators its value
 * must pass. The identity UID, role UID and source URI are each checked against a 3750 length
 * limit under the CSV_ATTRIBUTE_VALUE_TOO_LONG key. CSV_ROW_POS gets an empty validator array.
 * getConstraints returns an empty set, so no attribute declares a foreign-key constraint.
 */
package com.ibm.security.modeling.data.biz.schema;

import com.ibm.security.modeling.data.biz.validator.IValidator;
import com.ibm.security.modeling.data.biz.validator.ImportStringAttrValidator;
import com.ibm.security.modeling.data.schema.ForeignKeySchema;

import java.util.Collections;
import java.util.Set;

/**
 * Attributes of an imported role assignment.
 */
public enum IdentityRoleAttrs implements IImportAttribute {
	IDENTITY_UID(new ImportStringAttrValidator("CSV_ATTRIBUTE_VALUE_TOO_LONG", 3750)),
	ROLE_UID(new ImportStringAttrValidator("CSV_ATTRIBUTE_VALUE_TOO_LONG", 3750)),
	SOURCE_URI(new ImportStringAttrValidator("CSV_ATTRIBUTE_VALUE_TOO_LONG", 3750)),
	CSV_ROW_POS();

	private final IValidator[] validators;

	IdentityRoleAttrs(IValidator... validators) {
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
