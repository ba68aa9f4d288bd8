/*
 * Records an authorization outcome as checked, granted and denied arrays, one set for permissions
 * and one for roles, plus a single roleType String. SecurityResourceAccessEvent takes it through
 * setPermissionInfo.
 */
package com.ibm.security.events.sef;

/**
 * A PermissionInfoType element of a security event; created by SecurityEventFactory.
 */
public interface PermissionInfoType {
	public void setPermissionsChecked(String[] permissionsChecked);

	public String[] getPermissionsChecked();

	public void setPermissionsGranted(String[] permissionsGranted);

	public String[] getPermissionsGranted();

	public void setPermissionsDenied(String[] permissionsDenied);

	public String[] getPermissionsDenied();

	/**
	 * The role arrays mirror the permission arrays; AttributePermissionInfoType repeats only the
	 * permission half, per attribute.
	 */
	public void setRolesChecked(String[] rolesChecked);

	public String[] getRolesChecked();

	public void setRolesGranted(String[] rolesGranted);

	public String[] getRolesGranted();

	public void setRolesDenied(String[] rolesDenied);

	public String[] getRolesDenied();

	public void setRoleType(String roleType);

	public String getRoleType();
}
