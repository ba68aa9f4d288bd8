/*
 * Keeps one identity-to-permission link as attribute values: identity UID, permission UID, source
 * and CSV row. The URI and attribute-value accessors ignore their argument and return null, and
 * the entity name is the identity UID.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.id.IdentityPermissionId;
import com.ibm.security.modeling.data.biz.schema.IdentityPermissionAttrs;

import java.util.List;

/**
 * Import record linking one identity to one permission by their UIDs.
 */
public class IdentityPermission extends AImportEntity<IdentityPermissionId> {

	public IdentityPermission() {
		super(null, IdentityPermissionAttrs.values());
	}

	public void setIdentityUid(String value) {
		set(IdentityPermissionAttrs.IDENTITY_UID, value);
	}

	public String getIdentityUid() {
		return get(IdentityPermissionAttrs.IDENTITY_UID);
	}

	public void setPemrissionUid(String value) {
		set(IdentityPermissionAttrs.PERMISSION_UID, value);
	}

	public String getPermissionUid() {
		return get(IdentityPermissionAttrs.PERMISSION_UID);
	}

	@Override
	public void setEntityUri(String entityUri) {
	}

	/**
	 * No URI is stored for a link, so this is null even after setEntityUri.
	 */
	@Override
	public String getEntityUri() {
		return null;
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
		set(IdentityPermissionAttrs.SOURCE_URI, source);
	}

	@Override
	public String getSource() {
		return get(IdentityPermissionAttrs.SOURCE_URI);
	}

	@Override
	public void setCSVLineNo(int csvLineNo) {
		set(IdentityPermissionAttrs.CSV_ROW_POS, csvLineNo);
	}

	/**
	 * Unboxes the stored Integer, so setCSVLineNo must run first or this throws
	 * NullPointerException.
	 */
	@Override
	public int getCSVLineNo() {
		return get(IdentityPermissionAttrs.CSV_ROW_POS);
	}

	@Override
	public String getEntityName() {
		return get(IdentityPermissionAttrs.IDENTITY_UID);
	}
}
