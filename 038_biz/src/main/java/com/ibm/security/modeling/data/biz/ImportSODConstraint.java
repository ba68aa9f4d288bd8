/*
 * Holds a separation-of-duty rule from an import file in the AImportEntity attribute store, keyed
 * by ImportSODConstraintAttrs. The rule UID is stored once under RULE_UID. It is read back both as
 * the entity URI and as the entity name, so setEntityUri sets both. Attribute values, source URI,
 * description and CSV row each have their own key.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.id.ImportSODConstratintId;
import com.ibm.security.modeling.data.biz.schema.ImportSODConstraintAttrs;

import java.util.List;

/**
 * A separation-of-duty rule read from an import file, with its attribute values.
 */
public class ImportSODConstraint extends AImportEntity<ImportSODConstratintId> {

	public ImportSODConstraint() {
		// Builds the entity over the full ImportSODConstraintAttrs attribute set.
		super(null, ImportSODConstraintAttrs.values());
	}

	@Override
	public void setEntityUri(String entityUri) {
		set(ImportSODConstraintAttrs.RULE_UID, entityUri);
	}

	@Override
	public String getEntityUri() {
		return get(ImportSODConstraintAttrs.RULE_UID);
	}

	@Override
	public void setAttributeValue(List<DetailedAttribute> attributeValue) {
		set(ImportSODConstraintAttrs.ATTRIBUTE_VALUE, attributeValue);
	}

	@Override
	public List<DetailedAttribute> getAttributeValue() {
		return get(ImportSODConstraintAttrs.ATTRIBUTE_VALUE);
	}

	@Override
	public void setSource(String source) {
		set(ImportSODConstraintAttrs.SOURCE_URI, source);
	}

	@Override
	public String getSource() {
		return get(ImportSODConstraintAttrs.SOURCE_URI);
	}

	@Override
	public void setCSVLineNo(int csvLineNo) {
		set(ImportSODConstraintAttrs.CSV_ROW_POS, csvLineNo);
	}

	@Override
	public int getCSVLineNo() {
		return get(ImportSODConstraintAttrs.CSV_ROW_POS);
	}

	public void setEntityDescription(String description) {
		set(ImportSODConstraintAttrs.DESCRIPTION, description);
	}

	@Override
	public String getEntityName() {
		// Uses the same key as getEntityUri, so changing the URI also changes the name.
		return get(ImportSODConstraintAttrs.RULE_UID);
	}
}
