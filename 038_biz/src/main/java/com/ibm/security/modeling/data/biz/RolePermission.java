/*
 * Holds one role-to-permission row from an import file in the AImportEntity attribute store, keyed
 * by RolePermissionAttrs. The role UID and the permission UID each have their own setter. The
 * source URI and the CSV row go through the overrides, and the role UID also serves as the entity
 * name.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.id.RolePermissionId;
import com.ibm.security.modeling.data.biz.schema.RolePermissionAttrs;

import java.util.List;

/**
 * Import record linking one role to one permission by their UIDs.
 */
public class RolePermission extends AImportEntity<RolePermissionId> {

	public RolePermission() {
		super(null, RolePermissionAttrs.values());
	}

	public void setRoleUid(String value) {
		set(RolePermissionAttrs.ROLE_UID, value);
	}

	public String getRoleUid() {
		return get(RolePermissionAttrs.ROLE_UID);
	}

	/**
	 * Writes the PERMISSION_UID key that getPermissionUid reads.
	 */
	public void setPemrissionUid(String value) {
		set(RolePermissionAttrs.PERMISSION_UID, value);
	}

	public String getPermissionUid() {
		return get(RolePermissionAttrs.PERMISSION_UID);
	}

	@Override
	public void setEntityUri(String entityUri) {
	}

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
		set(RolePermissionAttrs.SOURCE_URI, source);
	}

	@Override
	public String getSource() {
		return get(RolePermissionAttrs.SOURCE_URI);
	}

	@Override
	public void setCSVLineNo(int csvLineNo) {
		set(RolePermissionAttrs.CSV_ROW_POS, csvLineNo);
	}

	@Override
	public int getCSVLineNo() {
		return get(RolePermissionAttrs.CSV_ROW_POS);
	}

	@Override
	public String getEntityName() {
		// A row is named by its role UID alone, so two rows for the same role share a name.
		return get(RolePermissionAttrs.ROLE_UID);
	}
}
