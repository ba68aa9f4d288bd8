/*
 * Holds shared string constants for CSV import: a fixed notice text, a default character encoding
 * name, and identifier strings that name each kind of import section, such as sources, attribute
 * and role type definitions, identities, roles, permissions, separation-of-duty policies and the
 * assignments between users, roles and permissions.
 */
package com.ibm.security.modeling.imports;

/**
 * 
 * <p>Constants used by the CSV importing mechanism
 *
 */
public interface Constants {
	
	/**
	 * Fields of an interface are implicitly public, static and final, so every constant here can
	 * be read as Constants.NAME without an instance.
	 */
	public static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of IBM\n\n" +
			"Role and Policy Modeler\n\n" +
			"\u00a9 Copyright IBM Corp.2011 All Rights Reserved.\n\n" +
			"US Government Users Restricted Rights -" +
			"Use, duplication or disclosure restricted by GSA ADP Schedule Contract" +
			"with IBM Corp.";
	
	/**
	 * Charset name in Java's alias form, which InputStreamReader accepts as a name for UTF-8.
	 */
	public static final String DEFAULT_ENCODING_SET = "UTF8";

	public static final String CSV_IDENTIFIER_ENCODING = "Encoding Set";
	public static final String CSV_IDENTIFIER_DEFINE_SOURCE = "Define Source";
	public static final String CSV_IDENTIFIER_ATTRIBUTE_SCHEMA = "Define Attribute";
	public static final String CSV_IDENTIFIER_DEFINE_ROLE_TYPE = "Define Role Type";
	public static final String CSV_IDENTIFIER_IDENTITY = "Identity";
	public static final String CSV_IDENTIFIER_ROLE = "Role";
	public static final String CSV_IDENTIFIER_PERMISSION = "Permission";
	public static final String CSV_IDENTIFIER_SOD = "Separation of Duty Policy";
	public static final String CSV_IDENTIFIER_PERMISSION_ASSIGNMENT = "User Permission Assignment";
	public static final String CSV_IDENTIFIER_ROLE_ASSIGNMENT = "Role User Assignment";
	public static final String CSV_IDENTIFIER_HIERARCHICAL_ATTRIBUTE = "Define Hierarchical Attributes";
	public static final String CSV_IDENTIFIER_ROLE_PERMISSION_ASSIGNMENT = "Role Permission Assignment";
	
}
