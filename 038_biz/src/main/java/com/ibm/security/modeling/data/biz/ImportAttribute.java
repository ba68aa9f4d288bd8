/*
 * Keeps one schema attribute from an import file as values keyed by ImportSchemaAttrs: name,
 * description, type, usage list, URI and CSV row. The source and attribute-value accessors ignore
 * their argument and return null, and the entity name is the attribute name.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.id.ImportSchemaAttributeId;
import com.ibm.security.modeling.data.biz.schema.ImportSchemaAttrs;
import com.ibm.security.modeling.data.entity.EntitySchemaAttributeType;
import com.ibm.security.modeling.data.entity.EntitySchemaAttributeUsage;

import java.util.List;

/**
 * A schema attribute defined by an import file, with its type and usages.
 */
public class ImportAttribute extends AImportEntity<ImportSchemaAttributeId> {

	public ImportAttribute() {
		super(null, ImportSchemaAttrs.values());
	}

	public void setAttributeName(String value) {
		set(ImportSchemaAttrs.NAME, value);
	}

	public String getAttributeName() {
		return get(ImportSchemaAttrs.NAME);
	}

	public void setAttributeDescription(String value) {
		set(ImportSchemaAttrs.DESCRIPTION, value);
	}

	public String getAttributeDescription() {
		return get(ImportSchemaAttrs.DESCRIPTION);
	}

	public void setAttributeType(EntitySchemaAttributeType value) {
		set(ImportSchemaAttrs.TYPE, value);
	}

	public EntitySchemaAttributeType getAttributeType() {
		return get(ImportSchemaAttrs.TYPE);
	}

	/**
	 * The list is stored as given, not copied, so later changes to it show through getUsage.
	 */
	public void setUsage(List<EntitySchemaAttributeUsage> value) {
		set(ImportSchemaAttrs.USAGE, value);
	}

	public List<EntitySchemaAttributeUsage> getUsage() {
		return get(ImportSchemaAttrs.USAGE);
	}

	/**
	 * The entity URI is kept under the URI attribute, separate from the name.
	 */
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

	/**
	 * Unboxes the stored row, so setCSVLineNo must come first or this throws NullPointerException.
	 */
	@Override
	public int getCSVLineNo() {
		return get(ImportSchemaAttrs.CSV_ROW_POS);
	}

	/**
	 * Returns the attribute name rather than the URI.
	 */
	@Override
	public String getEntityName() {
		return get(ImportSchemaAttrs.NAME);
	}
}
