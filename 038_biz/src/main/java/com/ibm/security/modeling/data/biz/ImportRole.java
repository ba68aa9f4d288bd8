/*
 * Keeps one imported role as values keyed by ImportRoleAttrs: role UID, source, CSV row,
 * description and attribute values. The role UID serves as both entity URI and entity name.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.id.ImportRoleId;
import com.ibm.security.modeling.data.biz.schema.ImportRoleAttrs;

import java.util.List;

/**
 * A role read from an import file, with its attribute values.
 */
public class ImportRole extends AImportEntity<ImportRoleId> {

	public ImportRole() {
		super(null, ImportRoleAttrs.values());
	}

	@Override
	public void setEntityUri(String entityUri) {
		set(ImportRoleAttrs.ROLE_UID, entityUri);
	}

	@Override
	public String getEntityUri() {
		return get(ImportRoleAttrs.ROLE_UID);
	}

	@Override
	public void setAttributeValue(List<DetailedAttribute> attributeValue) {
		set(ImportRoleAttrs.ATTRIBUTE_VALUE, attributeValue);
	}

	@Override
	public List<DetailedAttribute> getAttributeValue() {
		return get(ImportRoleAttrs.ATTRIBUTE_VALUE);
	}

	@Override
	public void setSource(String source) {
		set(ImportRoleAttrs.SOURCE_URI, source);
	}

	@Override
	public String getSource() {
		return get(ImportRoleAttrs.SOURCE_URI);
	}

	@Override
	public void setCSVLineNo(int csvLineNo) {
		set(ImportRoleAttrs.CSV_ROW_POS, csvLineNo);
	}

	/**
	 * Unboxes the stored row, so setCSVLineNo must come first or this throws NullPointerException.
	 */
	@Override
	public int getCSVLineNo() {
		return get(ImportRoleAttrs.CSV_ROW_POS);
	}

	/**
	 * Write-only here: no getter returns the description.
	 */
	public void setEntityDescription(String description) {
		set(ImportRoleAttrs.DESCRIPTION, description);
	}

	@Override
	public String getEntityName() {
		return get(ImportRoleAttrs.ROLE_UID);
	}
}
