/*
 * Gathers only string constants: names of schema tables and file tables, and the column header
 * labels for attribute, source and node records. With no state or methods, it is read statically,
 * so code that refers to these constants shares one spelling of each table and header.
 */
package com.ibm.security.modeling.extract;

public class RaPMTable {
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of IBM\n\n"
			+ "Role and Policy Modeler\n\n"
			+ "\uFFFD Copyright IBM Corp."
			+ "2011"
			+ " All Rights Reserved.\n\n"
			+ "US Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP "
			+ "Schedule Contract" + "with IBM Corp.";

	//BEGIN TABLESCHEMA SECTION
	public static final String ATTRIBUTESCHEMA = "AttributeSchemaTable";
	public static final String USAGETABLE = "UsageTable";
	public static final String SOURCETABLE = "SourceTable";
	public static final String SRCATTRMAXCNTTABLE = "SrcAttrMaxcntTable";
	public static final String SRCPERMROLEATTRMAXCNTTABLE = "SrcPermRoleAttrMaxcntTable";
	public static final String SRCPERMATTRMAXCNTTABLE = "SrcPermAttrMaxcntTable";
	public static final String SRCSODATTRMAXCNTTABLE = "SrcSodAttrMaxcntTable";
	//END TABLESCHEMA SECTION

	//BEGIN FILETABLE NAMES SECTION
	public static final String IDENTITIESTABLE = "IdentitiesTable";
	public static final String PERMISSIONSTABLE = "PermissionsTable";
	public static final String ROLETABLE = "RoleTable";
	public static final String SODTABLE = "SODTable";
	/**
	 * The names HierarchyAttrTable and RoleHierarchy differ in form from the other constant names,
	 * and HierarchyAttrTable holds the string HierarchyTable, so search by value as well as by
	 * name when tracing this table.
	 */
	public static final String HierarchyAttrTable = "HierarchyTable";
	public static final String RoleHierarchy = "RoleHierarchy";
	//END FILETABLE NAMES SECTION


	//BEGIN HEADER ATTRIBUTE SRCATTRMAXCNTTABLE SECTION
	public final static String ATTRIBUTESOURCEUID ="Attribute Source UID";
	public final static String ATTRIBUTEUID = "Attribute UID";
	public final static String ATTRIBUTEDISPLAYNAME = "Attribute Display Name";
	public final static String ATTRIBUTEDESCRIPTION = "Attribute Description";
	public final static String TYPE = "Type";
	/**
	 * Unlike the other header labels, this value is all capitals, so a case-sensitive header match
	 * must use ACTION exactly.
	 */
	public final static String ACTION = "ACTION";
	//END HEADER ATTRIBUTE SRCATTRMAXCNTTABLE SECTION

	//BEGIN HEADER SOURCE SRCPERMATTRMAXCNTTABLE SECTION
	public final static String SOURCENAME = "Source Name";
	public final static String SOURCEUID = "Source UID";
	public final static String SOURCEDESCRIPTION = "Source Description";

	//BEGIN HEADER USAGE  SRCPERMATTRMAXCNTTABLE SECTION
	public final static String NodeDN = "NodeUID";
	public final static String DisplayName = "NodeDisplayName";
	public final static String NodeDescription = "NodeDescription";
	public final static String ParentNode = "ParentNode";
	public final static String NodeDNDisplay = "Node UID";
	public final static String DisplayNameDisplay = "Node Display Name";
	public final static String NodeDescriptiondisplay = "Node Description";
	public final static String ParentNodedisplay = "Parent Node";

}
