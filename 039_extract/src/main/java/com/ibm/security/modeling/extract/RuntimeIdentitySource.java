/*
 * Carries a source's UID, name and description, plus one MaxAttrValue that collects per-attribute
 * counts. Each setDefault method first clears the map returned by getmaxAttrHashMap, then seeds a
 * fixed set of attribute names with a count of 1. The permission defaults also take attribute
 * names from the static PermissionMo.NonAttr map.
 */
package com.ibm.security.modeling.extract;

import org.apache.log4j.Logger;

@SuppressWarnings("unchecked")
public class RuntimeIdentitySource {

	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of IBM\n\n"
			+ "Role and Policy Modeler\n\n"
			+ "\uFFFD Copyright IBM Corp."
			+ "2011"
			+ " All Rights Reserved.\n\n"
			+ "US Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP "
			+ "Schedule Contract" + "with IBM Corp.";

	private String sourceUID;

	private String sourceName;

	private String sourceDescription;
	
	/**
	 * Created eagerly, so the setDefault methods and getObjMaxattrValue work before any setter is
	 * called; setObjMaxattrValue swaps in another instance, and later defaults then go to that
	 * one.
	 */
	private MaxAttrValue objMaxattrValue = new MaxAttrValue();
	/**
	 * Static, so every instance shares it; the field shadows the Logger type name, so inside this
	 * class Logger refers to this object.
	 */
	static Logger Logger = LogFile.getInstance();

	public void setDefaultIdentityMaxValues() {
		Logger.debug(
				new StringBuilder().append("[ThreadID :").append(
						Thread.currentThread().getId()).append(
						"] Class Name :PermissionMo :setDefaultIdentityMaxValues()")
						.toString());

		objMaxattrValue.getmaxAttrHashMap().clear();

		objMaxattrValue.putAttrMaxValue("Source Record UID", 1);

	}

	public void setDefaultPermissionMaxValues() {
		Logger.debug(
				new StringBuilder().append("[ThreadID :").append(
						Thread.currentThread().getId()).append(
						"] Class Name :PermissionMo :setDefaultPermissionMaxValues()")
						.toString());

		objMaxattrValue.getmaxAttrHashMap().clear();

		objMaxattrValue.putAttrMaxValue("Permission Name", 1);

		objMaxattrValue.putAttrMaxValue("Permission Description", 1);

		// Each of the four optional names is added only when NonAttr has a mapping for its key.
		// The mapped value's toString becomes the attribute name, so a key absent from NonAttr
		// adds nothing rather than a null entry.
		if (PermissionMo.NonAttr.get("Assignment Type") != null)
			objMaxattrValue.putAttrMaxValue(PermissionMo.NonAttr.get(
					"Assignment Type").toString(), 1);

		if (PermissionMo.NonAttr.get("Assignment") != null)
			objMaxattrValue.putAttrMaxValue(PermissionMo.NonAttr.get(
					"Assignment").toString(), 1);

		if (PermissionMo.NonAttr.get("Resources") != null)
			objMaxattrValue.putAttrMaxValue(PermissionMo.NonAttr.get(
					"Resources").toString(), 1);

		if (PermissionMo.NonAttr.get("Service-Owner") != null)
			objMaxattrValue.putAttrMaxValue(PermissionMo.NonAttr.get(
					"Service-Owner").toString(), 1);

	}

	public void setDefaultRoleMaxValues() {
		Logger.debug(
				new StringBuilder().append("[ThreadID :").append(
						Thread.currentThread().getId()).append(
						"] Class Name :PermissionMo :setDefaultRoleMaxValues()")
						.toString());
		objMaxattrValue.getmaxAttrHashMap().clear();

		objMaxattrValue.putAttrMaxValue("Role Name", 1);

		objMaxattrValue.putAttrMaxValue("Role Description", 1);

		objMaxattrValue.putAttrMaxValue("Parent Role", 1);

		objMaxattrValue.putAttrMaxValue("Role Owner", 1);

		objMaxattrValue.putAttrMaxValue("Role Type", 1);

	}

	public MaxAttrValue getObjMaxattrValue() {
		return objMaxattrValue;
	}

	public String getSourceDescription() {
		return sourceDescription;
	}

	public String getSourceName() {
		return sourceName;
	}

	public String getSourceUID() {
		return sourceUID;
	}

	public void setObjMaxattrValue(MaxAttrValue objMaxattrValue) {
		this.objMaxattrValue = objMaxattrValue;
	}

	public void setSourceDescription(String sourceDescription) {
		this.sourceDescription = sourceDescription;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public void setSourceUID(String sourceUID) {
		this.sourceUID = sourceUID;
	}
}
