package com.ibm.security.modeling.imports.csv;

import java.util.HashMap;
import java.util.Map;

/**
 * An attribute whose cells hold codes from a fixed list, each standing for a value. Codes are kept
 * upper case, since the parser upper-cases a cell before the lookup.
 */
public class ValuedAttribute extends Attribute {

	private final Map<String, Object> values = new HashMap<String, Object>();

	public ValuedAttribute(String name, boolean isMandatory, boolean isMultivalued, boolean isSchemaValidationNotRequired) {
		super(name, isMandatory, isMultivalued, isSchemaValidationNotRequired);
	}

	public void setValue(String code, Object value) {
		values.put(code.toUpperCase(), value);
	}

	public Map<String, Object> getValues() {
		return values;
	}
}
