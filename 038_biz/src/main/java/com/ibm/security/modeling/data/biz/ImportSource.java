/*
 * Holds a data source from an import file in the AImportEntity attribute store, keyed by
 * ImportSourceAttrs. Its UID, set through setEntityUri, is returned both as the entity URI and as
 * the entity name. The display name set by setName is a separate value under SOURCE_NAME.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.id.ImportSourceId;
import com.ibm.security.modeling.data.biz.schema.ImportSourceAttrs;

import java.util.List;

/**
 * A data source defined by an import file.
 */
public class ImportSource extends AImportEntity<ImportSourceId> {

	public ImportSource() {
		// Builds the entity over the full ImportSourceAttrs attribute set.
		super(null, ImportSourceAttrs.values());
	}

	public void setName(String value) {
		set(ImportSourceAttrs.SOURCE_NAME, value);
	}

	/**
	 * Returns the display name, not the value that getEntityName gives.
	 */
	public String getName() {
		return get(ImportSourceAttrs.SOURCE_NAME);
	}

	public void setDescription(String value) {
		set(ImportSourceAttrs.SOURCE_DESCRIPTION, value);
	}

	public String getDescription() {
		return get(ImportSourceAttrs.SOURCE_DESCRIPTION);
	}

	@Override
	public void setEntityUri(String entityUri) {
		set(ImportSourceAttrs.SOURCE_UID, entityUri);
	}

	@Override
	public String getEntityUri() {
		return get(ImportSourceAttrs.SOURCE_UID);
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
		set(ImportSourceAttrs.CSV_ROW_POS, csvLineNo);
	}

	@Override
	public int getCSVLineNo() {
		return get(ImportSourceAttrs.CSV_ROW_POS);
	}

	@Override
	public String getEntityName() {
		// Reads SOURCE_UID, so this matches getEntityUri rather than getName.
		return get(ImportSourceAttrs.SOURCE_UID);
	}
}
