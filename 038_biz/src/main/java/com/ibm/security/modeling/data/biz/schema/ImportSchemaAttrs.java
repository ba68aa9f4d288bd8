/*
 * Lists the attributes of an imported schema definition with the validators each value must pass.
 * The URI, name and description are length-checked under CSV_ATTRIBUTE_VALUE_TOO_LONG.
 * getConstraints returns an empty set.
 */
package com.ibm.security.modeling.data.biz.schema;

import com.ibm.security.modeling.data.biz.validator.IValidator;
import com.ibm.security.modeling.data.biz.validator.ImportStringAttrValidator;
import com.ibm.security.modeling.data.schema.ForeignKeySchema;

import java.util.Collections;
import java.util.Set;

/**
 * Attributes of an imported schema definition: a schema attribute or a role type.
 */
public enum ImportSchemaAttrs implements IImportAttribute {
	URI(new ImportStringAttrValidator("CSV_ATTRIBUTE_VALUE_TOO_LONG", 3750)),
	/**
	 * The name has the tightest limit here, 256, against 3750 for the URI and 1024 for the
	 * description.
	 */
	NAME(new ImportStringAttrValidator("CSV_ATTRIBUTE_VALUE_TOO_LONG", 256)),
	DESCRIPTION(new ImportStringAttrValidator("CSV_ATTRIBUTE_VALUE_TOO_LONG", 1024)),
	/**
	 * TYPE, USAGE and CSV_ROW_POS get empty validator arrays, so their values pass through
	 * unchecked.
	 */
	TYPE(),
	USAGE(),
	CSV_ROW_POS();

	private final IValidator[] validators;

	ImportSchemaAttrs(IValidator... validators) {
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
