/*
 * Keeps one imported permission as values keyed by ImportPermissionAttrs: permission UID, source,
 * CSV row, description and attribute values. The permission UID serves as both entity URI and
 * entity name.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.id.ImportPermissionId;
import com.ibm.security.modeling.data.biz.schema.ImportPermissionAttrs;

import java.util.List;

/**
 * A permission read from an import file, with its attribute values.
 */
public class ImportPermission extends AImportEntity<ImportPermissionId> {

	public ImportPermission() {
		super(null, ImportPermissionAttrs.values());
	}

	@Override
	public void setEntityUri(String entityUri) {
		set(ImportPermissionAttrs.PERMISSION_UID, entityUri);
	}

	@Override
	public String getEntityUri() {
		return get(ImportPermissionAttrs.PERMISSION_UID);
	}

	@Override
	public void setAttributeValue(List<DetailedAttribute> attributeValue) {
		set(ImportPermissionAttrs.ATTRIBUTE_VALUE, attributeValue);
	}

	@Override
	public List<DetailedAttribute> getAttributeValue() {
		return get(ImportPermissionAttrs.ATTRIBUTE_VALUE);
	}

	@Override
	public void setSource(String source) {
		set(ImportPermissionAttrs.SOURCE_URI, source);
	}

	@Override
	public String getSource() {
		return get(ImportPermissionAttrs.SOURCE_URI);
	}

	@Override
	public void setCSVLineNo(int csvLineNo) {
		set(ImportPermissionAttrs.CSV_ROW_POS, csvLineNo);
	}

	/**
	 * Unboxes the stored row, so setCSVLineNo must come first or this throws NullPointerException.
	 */
	@Override
	public int getCSVLineNo() {
		return get(ImportPermissionAttrs.CSV_ROW_POS);
	}

	/**
	 * The description is write-only here; no getter reads it back.
	 */
	public void setEntityDescription(String description) {
		set(ImportPermissionAttrs.DESCRIPTION, description);
	}

	@Override
	public String getEntityName() {
		return get(ImportPermissionAttrs.PERMISSION_UID);
	}
}
