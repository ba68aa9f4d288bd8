/*
 * Holds a role type read from an import file in the AImportEntity attribute store, keyed by
 * ImportSchemaAttrs constants. The name goes under NAME, the URI under URI and the CSV row under
 * CSV_ROW_POS. Each setter and its getter read and write the same key, so a value set through one
 * is what the other returns.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.id.ImportRoleId;
import com.ibm.security.modeling.data.biz.schema.ImportSchemaAttrs;

import java.util.List;

/**
 * A role type defined by an import file; its name is its identity.
 */
public class ImportRoleType extends AImportEntity<ImportRoleId> {

	public ImportRoleType() {
		// Builds the entity over the full ImportSchemaAttrs attribute set.
		super(null, ImportSchemaAttrs.values());
	}

	public void setEntityName(String value) {
		set(ImportSchemaAttrs.NAME, value);
	}

	@Override
	public void setEntityUri(String entityUri) {
		set(ImportSchemaAttrs.URI, entityUri);
	}

	@Override
	public String getEntityUri() {
		return get(ImportSchemaAttrs.URI);
	}

	@Override
	public void setAttributeValue(List<DetailedAttribute> attributeValue) {
	}

	@Override
	public List<DetailedAttribute> getAttributeValue() {
		return null;
	}

	@Override
	public void setSource(String source) {
	}

	@Override
	public String getSource() {
		return null;
	}

	@Override
	public void setCSVLineNo(int csvLineNo) {
		set(ImportSchemaAttrs.CSV_ROW_POS, csvLineNo);
	}

	@Override
	public int getCSVLineNo() {
		return get(ImportSchemaAttrs.CSV_ROW_POS);
	}

	@Override
	public String getEntityName() {
		return get(ImportSchemaAttrs.NAME);
	}
}
