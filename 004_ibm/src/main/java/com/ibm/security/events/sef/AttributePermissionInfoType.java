/*
 * Holds, for one access check, the attribute names and the permission names checked, granted and
 * denied, each as a String array. SecurityResourceAccessEvent collects these through
 * addAttributePermissionInfo, and the interface does not tie the array lengths together.
 */
package com.ibm.security.events.sef;

/**
 * An AttributePermissionInfoType element of a security event; created by SecurityEventFactory.
 */
public interface AttributePermissionInfoType {
	public void setAttributeNames(String[] attributeNames);

	public String[] getAttributeNames();

	public void setPermissionsChecked(String[] permissionsChecked);

	public String[] getPermissionsChecked();

	public void setPermissionsGranted(String[] permissionsGranted);

	public String[] getPermissionsGranted();

	public void setPermissionsDenied(String[] permissionsDenied);

	public String[] getPermissionsDenied();
}
