/*
 * Keeps one imported identity as values keyed by ImportIdentityAttrs: identity UID, source record
 * UID, source, CSV row and attribute values. The identity UID serves as both entity URI and entity
 * name.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.id.ImportIdentityId;
import com.ibm.security.modeling.data.biz.schema.ImportIdentityAttrs;

import java.util.List;

/**
 * An identity read from an import file, with its source record and attribute values.
 */
public class ImportIdentity extends AImportEntity<ImportIdentityId> {

	public ImportIdentity() {
		super(null, ImportIdentityAttrs.values());
	}

	public void setSourceRecordUID(String value) {
		set(ImportIdentityAttrs.SOURCE_RECORD_UID, value);
	}

	public String getSourceRecordUID() {
		return get(ImportIdentityAttrs.SOURCE_RECORD_UID);
	}

	@Override
	public void setEntityUri(String entityUri) {
		set(ImportIdentityAttrs.IDENTITY_UID, entityUri);
	}

	@Override
	public String getEntityUri() {
		return get(ImportIdentityAttrs.IDENTITY_UID);
	}

	/**
	 * The list is stored as given, not copied.
	 */
	@Override
	public void setAttributeValue(List<DetailedAttribute> attributeValue) {
		set(ImportIdentityAttrs.ATTRIBUTE_VALUE, attributeValue);
	}

	@Override
	public List<DetailedAttribute> getAttributeValue() {
		return get(ImportIdentityAttrs.ATTRIBUTE_VALUE);
	}

	@Override
	public void setSource(String source) {
		set(ImportIdentityAttrs.SOURCE_URI, source);
	}

	@Override
	public String getSource() {
		return get(ImportIdentityAttrs.SOURCE_URI);
	}

	@Override
	public void setCSVLineNo(int csvLineNo) {
		set(ImportIdentityAttrs.CSV_ROW_POS, csvLineNo);
	}

	/**
	 * Unboxes the stored row, so setCSVLineNo must come first or this throws NullPointerException.
	 */
	@Override
	public int getCSVLineNo() {
		return get(ImportIdentityAttrs.CSV_ROW_POS);
	}

	/**
	 * Same value as getEntityUri: the identity UID.
	 */
	@Override
	public String getEntityName() {
		return get(ImportIdentityAttrs.IDENTITY_UID);
	}
}
