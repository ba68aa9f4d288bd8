/*
 * Lists the attributes of one imported hierarchy node, each with the validators its value must
 * pass. Each string attribute uses the CSV_ATTRIBUTE_VALUE_TOO_LONG key, and CSV_ROW_POS gets an
 * empty validator array. getConstraints returns an empty set, so the parent reference is not
 * declared as a foreign key.
 */
package com.ibm.security.modeling.data.biz.schema;

import com.ibm.security.modeling.data.biz.validator.IValidator;
import com.ibm.security.modeling.data.biz.validator.ImportStringAttrValidator;
import com.ibm.security.modeling.data.schema.ForeignKeySchema;

import java.util.Collections;
import java.util.Set;

/**
 * Attributes of an imported node of a hierarchical attribute.
 */
public enum ImportHierarchicalAttrs implements IImportAttribute {
	ATTRIBUTE_UID(new ImportStringAttrValidator("CSV_ATTRIBUTE_VALUE_TOO_LONG", 3750)),
	NODE_UID(new ImportStringAttrValidator("CSV_ATTRIBUTE_VALUE_TOO_LONG", 3750)),
	/**
	 * The display name and description get the 1024 limit, while the attribute UID, node UID and
	 * parent node get 3750.
	 */
	NODE_DISPLAY_NAME(new ImportStringAttrValidator("CSV_ATTRIBUTE_VALUE_TOO_LONG", 1024)),
	NODE_DESCRIPTION(new ImportStringAttrValidator("CSV_ATTRIBUTE_VALUE_TOO_LONG", 1024)),
	PARENT_NODE(new ImportStringAttrValidator("CSV_ATTRIBUTE_VALUE_TOO_LONG", 3750)),
	CSV_ROW_POS();

	private final IValidator[] validators;

	ImportHierarchicalAttrs(IValidator... validators) {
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
