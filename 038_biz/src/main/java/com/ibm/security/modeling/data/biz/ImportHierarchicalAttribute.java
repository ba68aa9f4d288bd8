/*
 * Keeps one node of a hierarchical attribute as values keyed by ImportHierarchicalAttrs: the
 * owning attribute UID, display name, description, parent node, node UID and CSV row. The node UID
 * serves as both entity URI and entity name. The source and attribute-value accessors ignore their
 * argument and return null.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.id.ImportHierarchicalAttributeId;
import com.ibm.security.modeling.data.biz.schema.ImportHierarchicalAttrs;

import java.util.List;

/**
 * A node of a hierarchical attribute defined by an import file.
 */
public class ImportHierarchicalAttribute extends AImportEntity<ImportHierarchicalAttributeId> {

	public ImportHierarchicalAttribute() {
		super(null, ImportHierarchicalAttrs.values());
	}

	public void setAttributeUID(String value) {
		set(ImportHierarchicalAttrs.ATTRIBUTE_UID, value);
	}

	public String getAttributeUID() {
		return get(ImportHierarchicalAttrs.ATTRIBUTE_UID);
	}

	public void setNodeDisplayName(String value) {
		set(ImportHierarchicalAttrs.NODE_DISPLAY_NAME, value);
	}

	public String getNodeDisplayName() {
		return get(ImportHierarchicalAttrs.NODE_DISPLAY_NAME);
	}

	public void setNodeDescription(String value) {
		set(ImportHierarchicalAttrs.NODE_DESCRIPTION, value);
	}

	public String getNodeDescription() {
		return get(ImportHierarchicalAttrs.NODE_DESCRIPTION);
	}

	/**
	 * The parent is held as a plain string, not as a reference to another node object.
	 */
	public void setParentNode(String value) {
		set(ImportHierarchicalAttrs.PARENT_NODE, value);
	}

	public String getParentNode() {
		return get(ImportHierarchicalAttrs.PARENT_NODE);
	}

	/**
	 * setEntityUri and getEntityUri read and write the node UID, so the URI and the name always
	 * match.
	 */
	@Override
	public void setEntityUri(String entityUri) {
		set(ImportHierarchicalAttrs.NODE_UID, entityUri);
	}

	@Override
	public String getEntityUri() {
		return get(ImportHierarchicalAttrs.NODE_UID);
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
		set(ImportHierarchicalAttrs.CSV_ROW_POS, csvLineNo);
	}

	/**
	 * Unboxes the stored row, so setCSVLineNo must come first or this throws NullPointerException.
	 */
	@Override
	public int getCSVLineNo() {
		return get(ImportHierarchicalAttrs.CSV_ROW_POS);
	}

	@Override
	public String getEntityName() {
		return get(ImportHierarchicalAttrs.NODE_UID);
	}
}
