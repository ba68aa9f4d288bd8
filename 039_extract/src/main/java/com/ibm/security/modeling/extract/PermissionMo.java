/*
 * Reads roles, system groups, services and service groups from the ITIM directory and writes them
 * as attribute rows into RoleTable, PermissionsTable and SourceTable, plus per-source attribute
 * counts into two max-count tables. run fixes the order of the work: special column names and
 * default counts, classification labels, erRole rows, erSystemRole rows and the service list, the
 * accumulated counts, and finally services and their groups as permissions or roles. Each step
 * depends on state an earlier one filled: the static NonAttr map, ConfigXmlReader.parentDN and
 * classificationMap, and arrServiceList. Many failures are logged and clear ConfigData.success. A
 * lost directory connection ends the JVM through System.exit(0).
 */
package com.ibm.security.modeling.extract;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.PartialResultsException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.SearchResultsIterator;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.Group;
import com.ibm.itim.dataservices.model.domain.GroupEntity;
import com.ibm.itim.dataservices.model.domain.GroupSearch;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainer;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.Role;
import com.ibm.itim.dataservices.model.domain.RoleEntity;
import com.ibm.itim.dataservices.model.domain.RoleSearch;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;
import com.ibm.itim.dataservices.model.system.SystemRole;
import com.ibm.itim.dataservices.model.system.SystemRoleEntity;
import com.ibm.itim.dataservices.model.system.SystemRoleSearch;
import com.ibm.itim.policy.analysis.PPAProvisioningPolicy;
import com.ibm.itim.policy.analysis.ProvisioningPolicyAnalysis;
import com.ibm.security.modeling.utilities.resources.MessageUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * This class handles the generation of permissions and groups data from ITIM
 */
public class PermissionMo implements Runnable
{

	static final String	COPYRIGHT_NOTICE				=
																"Licensed Materials - Property of IBM\n" + "\n" +
																"Role and Policy Modeler\n" + 
																"\n" +
																"\ufffd Copyright IBM Corp.2011 All Rights Reserved.\n" + "\n" +
																"US Government Users Restricted Rights -" +
																"Use, duplication or disclosure restricted by" +
																" GSA ADP Schedule Contract" +
																"with IBM Corp.";

	/**
	 * Run configuration shared with other extract threads. This class reads the identity,
	 * permission and role source lists from it, and synchronizes on it around directory searches
	 * and the arrServiceList swap, so those blocks never overlap with other code that locks the
	 * same object.
	 */
	private ConfigData									userConfData;

	/**
	 * Database helper that runs every insert in this class. It takes either a literal SQL string
	 * or a statement with bound parameters, and it also serves the SourceTable query in
	 * getSourceUIDs through its selectRecord and getNextEntry cursor.
	 */
	private DBManipulation								dbhandler;

	/**
	 * Service entities found by the erservicename=* search in updateTableSysPermission. The list
	 * starts empty and is replaced only when that search returns services.
	 * updateTablePermissionRole returns early while it is empty, so the system-group pass must run
	 * first.
	 */
	private ArrayList									arrServiceList					= new ArrayList();

	/**
	 * Read and written only through its getter and setter in this class; it stays null until
	 * setArrSysGrpList is called.
	 */
	private ArrayList									arrSysGrpList					= null;


	/**
	 * erRole search results stored by updateTableSysRole. That method's row phase closes them in
	 * its finally block, so a caller of getRoleresult afterwards may receive closed results.
	 * updateTableSysPermission keeps its erSystemRole results in a local of the same name and
	 * leaves this field alone.
	 */
	private SearchResults								roleresult = null;
	
	/**
	 * Static map from the fixed keys Assignment, Assignment Type, Resources and Service-Owner to
	 * the display names configured for them on the identity sources' read-only attributes.
	 * setDefaultMaxValues fills it. Every permission writer reads it to decide whether a column
	 * row is written and under which attribute name. Because it is static it is shared by all
	 * instances, and nothing here clears it.
	 */
	public static HashMap						NonAttr							=
																										new HashMap();
	
	/**
	 * Iterator over roleresult. updateTableSysRole resets it for each identity source and removes
	 * processed roles through it during the last source's pass.
	 */
	private SearchResultsIterator					itr						= null;
	
	/**
	 * Iterator over the erSystemRole results in updateTableSysPermission. It is reset for each
	 * identity source and used for removal during the last source's pass.
	 */
	private SearchResultsIterator					permissionItr						= null;
	/**
	 * Log-file logger. Because the field is named Logger, Java resolves that name to this field
	 * rather than to the log4j type inside the class, so Logger.debug and Logger.error calls go to
	 * this instance.
	 */
	static Logger									Logger				= LogFile.getInstance();

	/**
	 * Console logger, used here only to print the localized shutdown message before System.exit.
	 */
	static Logger								ConsoleLogger = Console.getInstance();

	/**
	 * Stores the configuration and the database helper. No directory or database work happens
	 * until run is called.
	 */
	public PermissionMo(ConfigData userConfData, DBManipulation dbhandler)
	{

		this.userConfData = userConfData;
		this.dbhandler = dbhandler;
	}

	/**
	 * Extracts the role and permission data when the thread runs.
	 */
	public void run()
	{
		Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +
				"Class Name :PermissionMo");
		// Order matters here. setDefaultMaxValues fills NonAttr and the default counts before any
		// row is written. getClassificationMap must precede the Role Type lookup in
		// updateTableSysRole. Both directory passes must record their counts before
		// updateTableMaxPermRoleValues writes them. updateTablePermissionRole needs the
		// arrServiceList that updateTableSysPermission stores. The last step writes its own
		// counts, one set per service source.
		this.setDefaultMaxValues();
		getClassificationMap();
		this.updateTableSysRole();
		this.updateTableSysPermission();
		this.updateTableMaxPermRoleValues();
		this.updateTablePermissionRole();
	}

	public SearchResults getRoleresult()
	{
		return roleresult;
	}

	/**
	 * @return the arrServiceList
	 */
	public ArrayList getArrServiceList()
	{
		return arrServiceList;
	}
	

	/**
	 * @param arrServiceList
	 *        the arrServiceList to set
	 */
	public void setArrServiceList(ArrayList arrServiceList)
	{
		this.arrServiceList = arrServiceList;
	}

	/**
	 * Prepares a value for a quoted SQL literal that is built by concatenation. Only backslashes
	 * change, and a double quote is copied through as one character. For example, the five
	 * characters a \ b " c come out as the six characters a \ \ b " c. A value containing neither
	 * character is returned as the same object. A null argument throws NullPointerException at the
	 * first contains call.
	 */
	private String replaceSpecialCharater(String special)
	{
		String newString = null;
		boolean isSpecial = false;

		// only a value containing a double quote or backslash is rebuilt; backslashes get doubled
		if (special.contains("\\") || special.contains("\""))
		{
			isSpecial = true;
		}

		if (isSpecial)
		{
			// Builds the result one character at a time. newString starts as null, so every branch
			// seeds it with its first piece instead of concatenating onto null; concatenating onto
			// null would put the text null in front of the value.
			char[] a = special.toCharArray();
			for (int i = 0; i < a.length; i++)
			{
				switch (a[i])
				{
					case '"':
						if (newString != null)
						{
							newString = newString + "\"";
							continue;
						}
						newString = "\"";
						continue;
	
					case '\\':
						if (newString != null)
						{
							newString = newString + "\\\\";
							continue;
						}
						newString = "\\\\";
						continue;
	
					default:
						if (newString != null)
						{
							newString = newString + a[i];
							continue;
						}
						newString = a[i] + "";
				}
			}
		}
		else
		{
			newString = special;
		}
		return newString;
	}

	/**
	 * Makes two passes over the identity sources. The first pass fills NonAttr from every source's
	 * read-only attributes, so when two sources configure the same key, the later source's display
	 * name wins. The second pass seeds each source's role counters and permission counters with 1
	 * for the fixed columns. It also seeds a count of 1 for each NonAttr display name found in the
	 * first pass, whichever source defined it.
	 */
	public void setDefaultMaxValues()
	{
		Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
				+ " Class Name :PermissionMo :setDefaultMaxValues()");

		Vector<IdentitySource> vIdentitysrcList = userConfData.getIdentitySourceList();
		Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"	+ " SourceIdentity Size="
				+ vIdentitysrcList.size());
		Vector<Attribute> NonLdapAttr = null;
		for (int count = 0; count < vIdentitysrcList.size(); count++)
		{

			IdentitySource identitysrcObj = vIdentitysrcList.get(count);

			NonLdapAttr = identitysrcObj.getAttrReadOnly();
			Vector<Attribute> Attr = identitysrcObj.getAttrReadOnly();

			if (Attr.size() != 0)
			{

				Iterator itr = Attr.iterator();

				while (itr.hasNext())
				{

					Attribute att = (Attribute) itr.next();

					// Only these four non-LDAP markers are recognised; any other read-only
					// attribute is ignored here. getNonLdapAtt must return a non-null value, or
					// equals throws.
					if (att.getNonLdapAtt().equals("Assignment"))
					{
						NonAttr.put("Assignment", att.getAttrDisplayName());
					}
					else if (att.getNonLdapAtt().equals("Assignment Type"))
					{
						NonAttr.put("Assignment Type", att.getAttrDisplayName());
					}
					else if (att.getNonLdapAtt().equals("Resources"))
					{
						NonAttr.put("Resources", att.getAttrDisplayName());
					}
					else if (att.getNonLdapAtt().equals("Service-Owner"))
					{
						NonAttr.put("Service-Owner", att.getAttrDisplayName());
					}
				}

			}
		}
		// This is a separate loop so that each source is seeded with every NonAttr name collected
		// from all sources, not only with the names seen up to that source.
		for (int count = 0; count < vIdentitysrcList.size(); count++)
		{
			MaxAttrValue objMaxPermRoleattrValue;
			IdentitySource identitysrcObj = vIdentitysrcList.get(count);
			
			objMaxPermRoleattrValue = identitysrcObj.getObjMaxPermRoleattrValue(); 
			// Default role counts for the fixed columns that updateTableSysRole always writes.
			// They reach SrcPermRoleAttrMaxcntTable through updateTableMaxPermRoleValues, unless a
			// later putAttrMaxValue call for the same name replaces them.
			objMaxPermRoleattrValue.putAttrMaxValue("Role Name", 1);
			objMaxPermRoleattrValue.putAttrMaxValue("Role Description", 1);
			objMaxPermRoleattrValue.putAttrMaxValue("Parent Role", 1);
			objMaxPermRoleattrValue.putAttrMaxValue("Role Owner", 1);
			objMaxPermRoleattrValue.putAttrMaxValue("Role Type", 1);
			objMaxPermRoleattrValue.putAttrMaxValue("Identity Manager roleType", 1);

			identitysrcObj.getMaxPermattrValue().putAttrMaxValue("Permission Name", 1);
			identitysrcObj.getMaxPermattrValue().putAttrMaxValue("Permission Description", 1);
			// Only three of the four NonAttr keys get a default permission count here;
			// Service-Owner is not seeded.
			if (NonAttr.get("Assignment") != null) // Assignment
			{
				identitysrcObj.getMaxPermattrValue().putAttrMaxValue(NonAttr.get("Assignment").toString(), 1);
			}
			if (NonAttr.get("Assignment Type") != null) // Assignment Type
			{
				identitysrcObj.getMaxPermattrValue().putAttrMaxValue(NonAttr.get("Assignment Type").toString(), 1);
			}
			if (NonAttr.get("Resources") != null) // Resources
			{
				identitysrcObj.getMaxPermattrValue().putAttrMaxValue(NonAttr.get("Resources").toString(), 1);
			}
		}
	}

	/**
	 * Writes the counts accumulated on each identity source. Role counters go to
	 * SrcPermRoleAttrMaxcntTable and permission counters go to SrcPermAttrMaxcntTable, one row per
	 * attribute name. run calls it after both directory passes, so the counts those passes
	 * recorded are included.
	 */
	public void updateTableMaxPermRoleValues()
	{
		Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Class Name :PermissionMo :updateTableMaxRoleValues()");
		// Read from IdentitySource object.
		Vector<IdentitySource> vIdentitysrcList = userConfData.getIdentitySourceList();
		for (int count = 0; count < vIdentitysrcList.size(); count++)
		{
			IdentitySource identitysrcObj = vIdentitysrcList.get(count);
			String strSourceUID = identitysrcObj.getSourceUID();
			 //check the length of the source uid
			if (!EntityHelper.isAttributeValueLengthValid(strSourceUID,
					3750))
			{
				Logger.error("[ThreadID :" + Thread.currentThread().getId()
						+ "]"
						+ "The value of 'Source UID' attribute related to source exceeds the maximum length of "
						+ 3750 + " bytes."
						+ "\n Source UID = " + strSourceUID);
			}
			// The length check above only logs. Rows are still written for a Source UID over the
			// limit.
			insertPermissionRoleMaxAttrValues(strSourceUID, identitysrcObj.getObjMaxPermRoleattrValue(),
					"SrcPermRoleAttrMaxcntTable");
			insertPermissionRoleMaxAttrValues(strSourceUID, identitysrcObj.getMaxPermattrValue(),
					"SrcPermAttrMaxcntTable");
		}
	}
	/**
	 * This method will generate the role (erRole) data
	 */
	public void updateTableSysRole()
	{
		
		// Resolves a search base and searches erRole entries. Then, for each identity source, it
		// writes one RoleTable row per role attribute value, keyed by role DN, role URI and source
		// UID. Counts for multi-valued columns go into the source's role counters. A communication
		// failure in either phase ends the JVM. Other failures in the search phase clear
		// ConfigData.success and fall through to the row phase.
		ArrayList arrRoleList=null;
		try
		{
			Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +"generating Role : ");
			// Resolve LDAP context
			SearchParameters searchparam = null;
			// The configured search type picks the branch below. Default and any unrecognised
			// value both search from the default directory system entity.
			String searchType = ConfigXmlReader.getsearchType();
			String DN = "";
			Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +" searchType=" + searchType);
			if (searchType.equalsIgnoreCase("Default"))
			{
				DirectorySystemEntity context = new DirectorySystemSearch().lookupDefault();
				Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +" "
						+ context.getDistinguishedName().toString());
				DN = context.getDistinguishedName().toString();
			}
			else if (searchType.equalsIgnoreCase("DN"))
			{
				// DN mode still searches from the default entity. The configured DN only becomes
				// ConfigXmlReader.parentDN, and a non-null parentDN turns on the erparent scope
				// check applied to each role below.
				DirectorySystemEntity context = new DirectorySystemSearch().lookupDefault();
				String DistingName = context.getDistinguishedName().toString();
				DistinguishedName dn1 = new DistinguishedName(DistingName);
				DN = context.getDistinguishedName().toString();
				ConfigXmlReader.parentDN = ConfigXmlReader.getDN();
			}
			else if (searchType.equalsIgnoreCase("OrgContainer"))
			{
				// OrgContainer mode looks up the container with the configured filter text and
				// makes the DN of the first match the parentDN.
				String Org = ConfigXmlReader.getOrgContainer();
				SearchResults result = null;
				try
				{
					DirectorySystemEntity context = new DirectorySystemSearch().lookupDefault();
					String DistingName = context.getDistinguishedName().toString();
					DistinguishedName dn1 = new DistinguishedName(DistingName);
					DN = context.getDistinguishedName().toString();
					CompoundDN logicalContext = new CompoundDN(dn1);

					searchparam = new SearchParameters();
					searchparam.setScope(SearchParameters.SUBTREE_SCOPE);
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +" " + DistingName);
					// The configured value is wrapped in parentheses to form the LDAP filter; for
					// example, ou=Sales becomes (ou=Sales).
					result = new OrganizationalContainerSearch().searchByFilter(logicalContext, "(" + Org + ")",
							searchparam);

					if (result.isEmpty())
					{
						Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +" Cannot find ITIM Orgnization ");
						// This return leaves updateTableSysRole entirely after the finally block
						// closes result, so no roles are written for any source when the container
						// is not found.
						return;
					}
					else
					{
						Vector arrOrgnizationList = (Vector) result.toCollection();
						// only the first matching container is used
						if (arrOrgnizationList.size() > 0)
						{
							OrganizationalContainerEntity Entity = (OrganizationalContainerEntity) arrOrgnizationList
									.get(0);
							OrganizationalContainer DirecotryObj = (OrganizationalContainer) Entity.getDirectoryObject();
							ConfigXmlReader.parentDN = DirecotryObj.getDistinguishedName().toString();
						}
					}
				}
				catch (Exception e)
				{
					// Other failures in the container lookup are only logged. parentDN keeps
					// whatever value it had, and the role search still runs.
					Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +" " + EntityHelper.getLocalizedExceptionMessage(e));
				}
				finally
				{
					if (result != null)
					{
						try
						{
							result.close();
						}
						catch (Exception ex)
						{
							// ignore
						}
					}
				}
			}
			else
			{
				DirectorySystemEntity context = new DirectorySystemSearch().lookupDefault();
				Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +" "+ context.getDistinguishedName().toString());
				DN = context.getDistinguishedName().toString();
			}
			// create a DistinguishedName for the search base
			DistinguishedName dn1 = new DistinguishedName(DN);
			Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +" "+ dn1.toString());
			// create a CompoundDN using the DistinguishedName
			CompoundDN logicalContext = new CompoundDN(dn1);

			
			// Subtree scope reaches every entry below the base DN, not just its direct children.
			searchparam = new SearchParameters();
			searchparam.setScope(SearchParameters.SUBTREE_SCOPE);
			searchparam.setLazySearch(true);			
			Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +" Search Scope=" + searchparam.getScope());
			// The search and the iterator creation lock the shared configuration object, so they
			// never overlap with other blocks that synchronize on it.
			synchronized(userConfData)
			{
				roleresult = new RoleSearch().searchByFilter(logicalContext, "(objectclass=erRole)", searchparam);
			}

			// No roles found: the method returns before the row phase and writes nothing for any
			// source.
			if (roleresult.isEmpty())
			{
				Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +"Cannot find ITIM Roles");
				Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +" Cannot find ITIM Roles");
				return;
			}
			Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +"Search Roles successfully");
			synchronized(userConfData)
			{
				// The field iterator set here is reset for each source before the row phase reads
				// from it.
				itr = roleresult.iterator();
			}
		}
		catch (ModelCommunicationException e)
		{
			// A lost server connection is fatal. The flag is cleared, a localized shutdown message
			// is printed on the console, and the JVM exits with status 0.
			ConfigData.success=false;
			Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +" Cannot communicate with server: " + e.toString());
			ConsoleLogger.info("\r");
			ConsoleLogger.error(MessageUtil
					.getString(
							"EXTRACT_SHUTDOWN_WITH_ERRORS",
							"com.ibm.security.modeling.utilities.i18n.msgs.LogMessages",java.util.Locale.getDefault()));
			System.exit(0);
		
		}
		catch (PartialResultsException e)
		{
			// Partial or missing results clear the flag but do not return. The row phase below
			// still runs on whatever roleresult holds.
			ConfigData.success=false;
			Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +" Error retrieving results: " + e.toString());
		}
		catch (ObjectNotFoundException e)
		{
			ConfigData.success=false;
			Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +" Internal server error: " + e.toString());
		}

		try
		{
			// Read from IdentitySource object.
			Vector<IdentitySource> vIdentitysrcList = userConfData.getIdentitySourceList();
			Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " SourceIdentity Size="
					+ vIdentitysrcList.size());

			// Roles are walked once per identity source, so every in-scope role gets a full set of
			// rows under each source UID.
			for (int count = 0; count < vIdentitysrcList.size(); count++)
			{
				IdentitySource identitysrcObj = vIdentitysrcList.get(count);
				String strSourceUID = identitysrcObj.getSourceUID();
				 //check the length of the source uid
				if (!EntityHelper.isAttributeValueLengthValid(strSourceUID,
						3750))
				{
					Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]"
							+ "The value of 'Source UID' attribute related to Source exceeds the maximum length of "
							+ 3750 + " bytes."
							+ "\n Source UID = " + strSourceUID);
				}
				int nrolecount = 0;
				// each source walks all the roles; the last one removes them from the results
				itr = roleresult.iterator();
				while (itr.hasNext())
				{
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " ******** Start Role Summary********");
					RoleEntity managerEnt = (RoleEntity) itr.next();
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " ******** Start Role Summary********");
					Role managerObj = (Role) managerEnt.getDirectoryObject();
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  "lookup a Role");
					// The search entity is looked up again by DN. The fresh RoleEntity supplies
					// the parent roles, owners and provisioning policies read below.
					RoleEntity rolentity = new RoleSearch().lookup(managerObj.getDistinguishedName());
					Role manager = (Role) rolentity.getDirectoryObject();
					// check whether the role belongs to the selected organization
					if (ConfigXmlReader.parentDN == null
							|| (ConfigXmlReader.orgList.contains(manager
									.getAttribute("erparent").getValueString()) ? true
									: false))
					{
					// Everything from here to the removal at the end runs only for roles that pass
					// the scope check, so out-of-scope roles are neither written, counted nor
					// removed.
					String roleUri = EntityHelper.getRoleUri(manager,
							EntityType.ROLE,userConfData.isURIEnabled());
					
					//check the length of the Role URI
					if (!EntityHelper.isAttributeValueLengthValid(
							roleUri, 3750))
					{
						Logger.error("[ThreadID :"
								+ Thread.currentThread().getId()
								+ "]"
								+ "The value of 'Role URI' attribute related to role '"
								+ manager.getName()
								+ "' exceeds the maximum length of "
								+ 3750
								+ " bytes."
								+ "\n Role URI = " + roleUri);
					}
					//check the length of the Role DN
					if (!EntityHelper.isAttributeValueLengthValid(
							manager.getDistinguishedName().toString(),
							3750))
					{
						Logger.error("[ThreadID :"
								+ Thread.currentThread().getId()
								+ "]"
								+ "The value of 'Role DN' attribute related to role '"
								+ manager.getName()
								+ "' exceeds the maximum length of "
								+ 3750
								+ " bytes."
								+ "\n Role DN = "
								+ manager.getDistinguishedName().toString());
					}

					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" + " Name: "
							+ manager.getName());
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " getClassification: "
							+ manager.getClassification());
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " getDescription: "
							+ manager.getDescription());
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " DistinguishedName: "
							+ manager.getDistinguishedName());

					// *********************** Role Name*****************
					insertRoleData(strSourceUID, manager.getDistinguishedName()
							.toString(), roleUri, "Role Name", manager.getName()); // "Role Name"

					// *********************** Role Description *****************
					insertRoleData(strSourceUID, manager.getDistinguishedName()
							.toString(), roleUri, "Role Description", manager.getDescription()); // "Role Description"

					// *********************** Role Type *****************
					String roletype = manager.getClassification().toLowerCase();
					// Role Type maps the lowercased classification through
					// ConfigXmlReader.classificationMap. role.classification.none becomes an empty
					// value. A classification with an entry becomes its label, and one without an
					// entry also becomes empty. A Role Type row is written in all three cases.
					if (roletype
							.equalsIgnoreCase("role.classification.none"))
					{
						// Excel/DB will not be updated for None role Type
						roletype = "";

					}
					else if (ConfigXmlReader.classificationMap.containsKey(roletype))
					{
						roletype = ConfigXmlReader.classificationMap.get(roletype);
					}
					else
					{
						roletype = "";
						
					}
					insertRoleData(strSourceUID, manager.getDistinguishedName()
							.toString(), roleUri, "Role Type", roletype); // "Role Type"

					// *********************** Identity Manager roleType *****************
					if (manager.getAttribute("erjavascript") != null)
					{
						// A role carrying an erjavascript attribute is reported as Dynamic; every
						// other role is reported as Static.
						Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " RoleType  is Dynamic");
						insertRoleData(strSourceUID, manager.getDistinguishedName()
								.toString(), roleUri, "Identity Manager roleType", "Dynamic");
					}
					else
					{
						Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " RoleType  is Static");
						insertRoleData(strSourceUID, manager.getDistinguishedName()
								.toString(), roleUri, "Identity Manager roleType", "Static");
					}

					

					// Parent and owner lookups have their own catch, so a failure there loses only
					// this role's remaining parent and owner rows. Provisioning policies and
					// custom attributes are still processed. A communication failure still ends
					// the JVM.
					try
					{
						Collection<RoleEntity> parentroles = rolentity.getParentRoles();
						if (!parentroles.isEmpty())
						{
							Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " ********** Parent Role Owner**********");
							for (Iterator iter = parentroles.iterator(); iter.hasNext();)
							{
								// Each parent becomes a Parent Role row that holds the parent's
								// URI, built with EntityType.PARENT, rather than its DN.
								RoleEntity roleEntity = (RoleEntity) iter.next();
								Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " "
										+ roleEntity.getDistinguishedName().toString());

								// *********************** Parent Role *****************
								insertRoleData(strSourceUID,
										manager.getDistinguishedName().toString(),
										roleUri,"Parent Role", EntityHelper.getRoleUri((Role) roleEntity
														.getDirectoryObject(),
														EntityType.PARENT,userConfData.isURIEnabled())); 

							}
							// The count recorded is the number of parents; for example, a role
							// with three parents records 3.
							identitysrcObj.getObjMaxPermRoleattrValue().putAttrMaxValue(// "Parent Role"
									"Parent Role", parentroles.size());
						}
						Collection<PersonEntity> persons = rolentity.getOwner();

						if (!persons.isEmpty())
						{
							Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " ********** Role Owners **********");
							for (Iterator iter = persons.iterator(); iter.hasNext();)
							{
								PersonEntity personentity = (PersonEntity) iter.next();
								Person person = (Person) personentity.getDirectoryObject();
								Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " "
										+ person.getDistinguishedName().toString());
								Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " "
										+ person.getName());
								// The owner is identified by the person attribute that this
								// identity source names as its person UID. If that attribute is
								// absent or empty, the person's DN is written instead.
								AttributeValue attrPersonUidValue = person
										.getAttribute(identitysrcObj
												.getPersonUid());
								String roleowner = person.getDistinguishedName()
										.toString();
								if (attrPersonUidValue != null
										&& !(attrPersonUidValue
												.isValueEmpty()))
								{
									roleowner = attrPersonUidValue
											.getValueString();
								}
								// *********************** Role Owner*****************
								insertRoleData(strSourceUID,
										manager.getDistinguishedName().toString(),
										roleUri,"Role Owner", roleowner); 
							}

							// The Role Owner counter gets the number of owners of this role.
							identitysrcObj.getObjMaxPermRoleattrValue().putAttrMaxValue(// "Role Owner"
									"Role Owner", persons.size());

						}
						managerObj.getAttribute("erparent").getValueString();
					}
					catch (ModelCommunicationException e)
					{
						ConfigData.success = false;
						Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Cannot communicate with server: "
								+ e.toString());
						ConsoleLogger.info("\r");
						ConsoleLogger.error(MessageUtil
								.getString(
										"EXTRACT_SHUTDOWN_WITH_ERRORS",
										"com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", java.util.Locale.getDefault()));
						System.exit(0);
					}
					catch (Exception e)
					{
						// Other failures here are logged without clearing ConfigData.success, and
						// the role continues with its provisioning policies.
						Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Internal server error: "
								+ e.toString());
					}

					
					// Role attribute configuration of this source, keyed by object class name. The
					// key erProvisioningPolicy is also looked up in it for the policy column.
					Hashtable<String, Vector> RoleattryMap = identitysrcObj
							.getRoleAttrMap();
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]Role Attribute size:"
							+ RoleattryMap.size());
					Attribute attr1 = null;
					try
					{
						PPAProvisioningPolicy pr  = null;
						// When erProvisioningPolicy is not configured, get returns null and the
						// chained get(0) throws NullPointerException. The catch below treats that
						// as no policy column, and because attr1 is still null nothing is logged.
						attr1=(Attribute)(RoleattryMap.get("erProvisioningPolicy").get(0));
					
						String srcattr1 = attr1.getAttrSourceUid("erProvisioningPolicy");
						// Policies are listed only when the configured source attribute is
						// erpolicymembership. Each policy adds one row holding its name, and the
						// recorded count is the number of policies.
						if(srcattr1.equals("erpolicymembership"))
						{
							Collection policy1 =  ProvisioningPolicyAnalysis.getProvisioningPolicies(rolentity, false);
							// This local itr shadows the role iterator field only inside this
							// block, so the outer role loop is unaffected.
							Iterator itr = policy1.iterator();
							identitysrcObj.getObjMaxPermRoleattrValue().putAttrMaxValue(attr1.getAttrDisplayName(), policy1.size());
							while(itr.hasNext())
							{
								pr = (PPAProvisioningPolicy)itr.next();
								insertRoleData(strSourceUID,
										manager.getDistinguishedName().toString(),
										roleUri,attr1.getAttrDisplayName(), pr.getName()); 
							}
						}	
					}
					catch(NullPointerException n)
					{
						if(attr1 != null)
						{
							Logger.debug("No Provisioning policy for Role" + manager.getName());

						}
					}

					String objctclassname;
					Vector vattrList;
					
					Attribute attr;
					String srcattr;
					AttributeValue attrValue;

					// Custom attributes: for each object class on the role, the attributes
					// configured for that class are read from the role and written.
					Collection<String> objectclassColList = manager
							.getObjectClasses();
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
							+ "###################### Finding Identity Manager Rule Definition:"
							+ " ######################");
					for (Iterator iterator = objectclassColList.iterator(); iterator
							.hasNext();)
					{
						objctclassname = (String) iterator.next();
						vattrList = RoleattryMap.get(objctclassname);
						if (vattrList == null)
						{
							Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
									+ "###################### User specified objctclassname:"
									+ objctclassname + " does not found"
									+ " ######################");
							continue;
						}
						Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
								+ "Attribute size=" + vattrList.size());
						// Entries with the same display name are dropped first, so an attribute
						// listed twice under the same class is written once.
						vattrList = filterDuplicateAttributes(vattrList);
						for (int attrcount = 0; attrcount < vattrList.size(); attrcount++)
						{
							attr = (Attribute) vattrList.get(attrcount);
							// The LDAP attribute name can differ per object class, so it is
							// resolved against the current class.
							srcattr = attr.getAttrSourceUid(objctclassname);
							attrValue = manager.getAttribute(srcattr);
							Logger.debug("[ThreadID :" + Thread.currentThread().getId() +
									"PermissionMO:updateTableSysRole: attrDisplayName,srcattr,strSourceUID,distinguishedName:"
									+ attr.getAttrDisplayName() + "|" + srcattr + "|"
									+ strSourceUID + "|" + manager.getName());

							// A value counts as present only when it exists, is not flagged empty,
							// and has at least one entry.
							if (attrValue != null && !attrValue.isValueEmpty()
									&& attrValue.getValues() != null
									&& attrValue.getValues().size() != 0)
							{

								Vector vlist = (Vector) attrValue.getValues();
								Logger.debug("[ThreadID :" + Thread.currentThread().getId() +
										"The attribute "
												+ srcattr
												+ " is defined for the role '"
												+ manager.getName()
												+ "' and has "
												+ vlist.size()
												+ " values: "
												+ attrValue
														.getValueString());

								identitysrcObj.getObjMaxPermRoleattrValue().putAttrMaxValue(attr.getAttrDisplayName(),
										vlist.size());
								Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  "####Identity Manager Rule Definition is Dynamic"
										+ " ####");
								
								// One RoleTable row per value; for example, three values give
								// three rows and a recorded count of 3.
								insertRoleData(manager.getDistinguishedName()
										.toString(), roleUri, attr
										.getAttrDisplayName(), vlist,
										strSourceUID);

							}
							else
							{
								Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
										+ "The attribute "
										+ srcattr
										+ " is either not defined in "
										+ objctclassname
										+ " or does not have a value for the role '"
										+ manager.getName() + "'");
							Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  "####Identity Manager Rule Definition is Static"
										+ " ####");
								
								// An absent value still gets one row with an empty value and a
								// recorded count of 0, so every in-scope role has a row for each
								// configured column.
								insertRoleData(strSourceUID, manager.getDistinguishedName()
										.toString(), roleUri, attr.getAttrDisplayName(), "");
								 
								identitysrcObj.getObjMaxPermRoleattrValue().putAttrMaxValue(attr.getAttrDisplayName(), 0);
							}

						}

					}
					nrolecount++;
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " ******** End Role Summary for "
							+ manager.getName() + "********");
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  "  ");
					// Removal happens only during the last identity source's pass, after the
					// earlier sources have already read the role. It takes the processed role out
					// of roleresult.
					if (count == vIdentitysrcList.size() - 1)
						itr.remove();
				}
				}

				Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Role element size= "
						+ nrolecount);

			}
		}
		catch (ModelCommunicationException e)
		{
			ConfigData.success=false;
			Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Cannot communicate with server: "
					+ e.toString());
			ConsoleLogger.info("\r");
			ConsoleLogger.error(MessageUtil
					.getString(
							"EXTRACT_SHUTDOWN_WITH_ERRORS",
							"com.ibm.security.modeling.utilities.i18n.msgs.LogMessages",java.util.Locale.getDefault()));
			System.exit(0);
		
		}

		catch (Exception e)
		{
			// Any other failure in the row phase ends the method for all remaining roles and
			// sources and clears the flag.
			ConfigData.success=false;
			Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Internal server error: "
					+ e.toString());
		}
		finally
		{
			// Closes roleresult on every exit from the row phase, including failures. Close errors
			// are ignored.
			if (roleresult != null)
			{
				try
				{
					roleresult.close();
				}
				catch (Exception ex)
				{
					// ignore
				}
			}
		}

	}

	/**
	 * Keeps the first Attribute for each display name, in input order. For example, display names
	 * Owner, Owner, Dept keep the first Owner and Dept. A null list returns null.
	 */
	private Vector<Attribute> filterDuplicateAttributes(Vector vattrListIn)
	{
		if (vattrListIn == null)
			return null;
		HashSet<String> hattrSet = new HashSet<String>();
		Vector<Attribute> vattrUniqueList = new Vector<Attribute>();

		for (int i = 0; i < vattrListIn.size(); i++)
		{
			Attribute arttrbIn = (Attribute) vattrListIn.get(i);

			if (!hattrSet.contains(arttrbIn.getAttrDisplayName()))
			{
				hattrSet.add(arttrbIn.getAttrDisplayName());
				vattrUniqueList.add(arttrbIn);
			}
		}

		return vattrUniqueList;

	}

	/**
	 * This method will generate the system groups (erSystemRole) data
	 */
	public void updateTableSysPermission()
	{
		// Local results for the erSystemRole entries. The roleresult field keeps the erRole
		// results.
		SearchResults roleresult = null;
		try
		{
			Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" + "generating System Groups : ");
			// Resolve LDAP context
			SearchParameters searchparam = null;
			// Same search-base resolution as updateTableSysRole, including the early return when
			// the container is not found and the update of ConfigXmlReader.parentDN.
			String searchType = ConfigXmlReader.getsearchType();
			String DN = "";
			Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +" searchType=" + searchType);
			if (searchType.equalsIgnoreCase("Default"))
			{
				DirectorySystemEntity context = new DirectorySystemSearch().lookupDefault();
				Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +" "
						+ context.getDistinguishedName().toString());
				DN = context.getDistinguishedName().toString();
			}
			else if (searchType.equalsIgnoreCase("DN"))
			{
				DirectorySystemEntity context = new DirectorySystemSearch().lookupDefault();
				String DistingName = context.getDistinguishedName().toString();
				DistinguishedName dn1 = new DistinguishedName(DistingName);
				DN = context.getDistinguishedName().toString();
				ConfigXmlReader.parentDN = ConfigXmlReader.getDN();

			}

			else if (searchType.equalsIgnoreCase("OrgContainer"))
			{
				String Org = ConfigXmlReader.getOrgContainer();
				SearchResults result = null;
				try
				{
					DirectorySystemEntity context = new DirectorySystemSearch().lookupDefault();
					String DistingName = context.getDistinguishedName().toString();
					DistinguishedName dn1 = new DistinguishedName(DistingName);
					DN = context.getDistinguishedName().toString();
					CompoundDN logicalContext = new CompoundDN(dn1);

					searchparam = new SearchParameters();
					searchparam.setScope(SearchParameters.SUBTREE_SCOPE);
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +" " + DistingName);
					result = new OrganizationalContainerSearch().searchByFilter(logicalContext, "(" + Org + ")",
							searchparam);

					if (result.isEmpty())
					{
						Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +" Cannot find ITIM Orgnization ");
						return;
					}
					else
					{
						Vector arrOrgnizationList = (Vector) result.toCollection();
						// only the first matching container is used
						if (arrOrgnizationList.size() > 0)
						{
							OrganizationalContainerEntity Entity = (OrganizationalContainerEntity) arrOrgnizationList
									.get(0);
							OrganizationalContainer DirecotryObj = (OrganizationalContainer) Entity.getDirectoryObject();
							ConfigXmlReader.parentDN = DirecotryObj.getDistinguishedName().toString();
						}
					}
				}
				catch (Exception e)
				{
					Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +" " + EntityHelper.getLocalizedExceptionMessage(e));
				}
				finally
				{
					if (result != null)
					{
						try
						{
							result.close();
						}
						catch (Exception ex)
						{
							// ignore
						}
					}
				}

			}
			else
			{
				DirectorySystemEntity context = new DirectorySystemSearch().lookupDefault();
				Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +" "
						+ context.getDistinguishedName().toString());
				DN = context.getDistinguishedName().toString();
			}

			DistinguishedName dn1 = new DistinguishedName(DN);
			Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +" " + dn1.toString());
			// create a CompoundDN using the DistinguishedName
			CompoundDN logicalContext = new CompoundDN(dn1);
			
			
			searchparam = new SearchParameters();
			searchparam.setScope(SearchParameters.SUBTREE_SCOPE);
			searchparam.setLazySearch(true);
			Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +" Search Scope=" + searchparam.getScope());
			synchronized(userConfData)
			{
				// Searches all erSystemRole entries under the base with subtree scope.
				roleresult = new SystemRoleSearch().searchByFilter(logicalContext, "(objectclass=erSystemRole)",
						searchparam);
			}

			if (roleresult.isEmpty())
			{
				Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +"Cannot find ITIM Groups");
				Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +" Cannot find ITIM Groups");
				return;
			}
			synchronized(userConfData)
			{
				permissionItr = roleresult.iterator();
			}

			// Search for ITIM service
			SearchResults services = null;
			synchronized(userConfData)
			{
				// Services are searched in the same base with the filter (erservicename=*), which
				// matches any entry that has a service name.
				services = new ServiceSearch().searchByFilter(logicalContext, "", "(erservicename=*)", true, // cond
					new SearchParameters());
			}
			if (services.isEmpty())
			{
				Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +" " +"Cannot find ITIM Services");
				Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +" Cannot find ITIM Services");
			}
			if (!services.isEmpty())
			{
				synchronized (userConfData)
				{
					// The list is replaced only when services were found, so an empty search
					// leaves the previous list in place for updateTablePermissionRole.
					arrServiceList = (ArrayList) services.toCollection();
				}
			}

		}
		catch (ModelCommunicationException e)
		{
			ConfigData.success=false;
			Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +" Cannot communicate with server: " + e.toString());
			ConsoleLogger.info("\r");
			ConsoleLogger.error(MessageUtil
					.getString(
							"EXTRACT_SHUTDOWN_WITH_ERRORS",
							"com.ibm.security.modeling.utilities.i18n.msgs.LogMessages",java.util.Locale.getDefault()));
			System.exit(0);
		
		}
		catch (PartialResultsException e)
		{
			ConfigData.success=false;
			Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +" Error retrieving results: " + e.toString());

		}
		catch (ObjectNotFoundException e)
		{
			ConfigData.success=false;
			Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +" Internal server error: " + e.toString());
		}

		// The row phase runs even after a partial-results or not-found error above, using whatever
		// the local results and arrServiceList hold.
		try
		{
			// Read from IdentitySource object.
			Vector<IdentitySource> vIdentitysrcList = userConfData.getIdentitySourceList();
			Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +" SourceIdentity Size="
					+ vIdentitysrcList.size());
			String objctclassname;
			Vector vattrList;
			Attribute attr;
			String srcattr;
			AttributeValue attrValue;

			// the name of the first ITIM service is used as the assignment of the system groups
			String servicename = null;
			// The first service carrying the erITIMService object class supplies the Assignment
			// value for every system group. When no such service is found, the literal ITIM
			// Service is used.
			for (int ncount = 0; ncount < arrServiceList.size(); ncount++)
			{
				ServiceEntity serviceEnt = (ServiceEntity) arrServiceList.get(ncount);
				Service service = (Service) serviceEnt.getDirectoryObject();
				if (service.getObjectClasses().contains("erITIMService"))
				{
					servicename = service.getName();
					break;
				}
			}
			if (servicename == null)
			{
				servicename = "ITIM Service";
			}

			// System groups are walked once per identity source, writing the same rows under each
			// source UID.
			for (int count = 0; count < vIdentitysrcList.size(); count++)
			{
				IdentitySource identitysrcObj = vIdentitysrcList.get(count);
				String sourceUid = identitysrcObj.getSourceUID();

				int nrolecount = 0;
				String permissionUid = "";
				String insertQuery = "";
				//check the length of the source uid
				if (!EntityHelper.isAttributeValueLengthValid(sourceUid,
						3750))
				{
					Logger.error("[ThreadID :"
							+ Thread.currentThread().getId()
							+ "]"
							+ "The value of 'Source UID' attribute related to Source exceeds the maximum length of "
							+ 3750 + " bytes."
							+ "\n Source UID = " + sourceUid);
				}

				// each source walks all the system groups; the last one removes them from the results
				permissionItr = roleresult.iterator();
				while (permissionItr.hasNext())
				{
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " ******** Start Group Summary********");
					SystemRoleEntity systemGrpEnt = (SystemRoleEntity) permissionItr.next();
					SystemRole systemGrp = (SystemRole) systemGrpEnt.getDirectoryObject();
					
					//check whether the SystemRole is belong to OU
					if (ConfigXmlReader.parentDN == null
							|| (ConfigXmlReader.orgList.contains(systemGrp
									.getAttribute("erparent").getValueString()) ? true
									: false))
					{
					// Only groups that pass the scope check are written, counted and removed.
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Service DN = "
							+ systemGrp.getDistinguishedName());
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Group getName: "
							+ systemGrp.getName());
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Group ObjectClasses: "
							+ systemGrp.getObjectClasses());
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Group Description: "
							+ systemGrp.getDescription());
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Group getMembers: "
							+ systemGrpEnt.getMembers().toString());
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " ******** End Group Summary********");

					
					// The group DN is the permission key for every row of this group.
					permissionUid = systemGrp.getDistinguishedName().toString();
					//check the length of the group dn
					if (!EntityHelper.isAttributeValueLengthValid(
							permissionUid, 3750))
					{
						Logger.error("[ThreadID :"
								+ Thread.currentThread().getId()
								+ "]"
								+ "The value of 'Group DN' attribute related to group '"
								+ permissionUid
								+ "' exceeds the maximum length of "
								+ 3750
								+ " bytes."
								+ "\n Group DN = " + permissionUid);
					}
					// Single quotes are doubled for the SQL literal, and then backslashes are
					// doubled by replaceSpecialCharater. For example, O'Brien\ops becomes
					// O''Brien\\ops.
					String groupname = systemGrp.getName().replaceAll("'", "''");
					String groupdesc = systemGrp.getDescription().replaceAll(
							"'", "''");

					groupname = replaceSpecialCharater(groupname);
					groupdesc = replaceSpecialCharater(groupdesc);
					
					// *******************Permission Name****************
					insertQuery = "INSERT INTO PermissionsTable Values('"
							+ permissionUid + "'," + "'Permission Name','"
							+ groupname + "','";
					insertQuery += sourceUid + "')";
					// Name and description rows are written first for each in-scope group. The
					// three rows below are written only when setDefaultMaxValues found the
					// matching NonAttr name.
					dbhandler.executeRecord(insertQuery);

					// *******************Permission Description****************
					insertQuery = "INSERT INTO PermissionsTable Values('"
							+ permissionUid + "'," + "'Permission Description','"
							+ groupdesc + "','";
					insertQuery += sourceUid + "')";
					dbhandler.executeRecord(insertQuery);

					// ********Assignment************
					if (NonAttr.get("Assignment") != null) // Assignment
					{
						// Bound parameters carry the service name, so it needs no quote doubling
						// here.
						insertQuery = "INSERT INTO PermissionsTable Values(?,?,?,?)";
						dbhandler.executeRecord(insertQuery, permissionUid,
								NonAttr.get("Assignment").toString(), servicename, sourceUid);
					}

					// *******************Assignment Type****************
					if (NonAttr.get("Assignment Type") != null) // Assignment Type
					{
						// Assignment Type is the literal Group for system groups.
						insertQuery = "INSERT INTO PermissionsTable Values('"
								+ permissionUid + "'," + "'"
								+ NonAttr.get("Assignment Type").toString() + "',"
								+ "'Group'" + ",'";
						insertQuery += sourceUid + "')";
						dbhandler.executeRecord(insertQuery);
					}
					// *******************Resources****************
					if (NonAttr.get("Resources") != null) // Resources
					{
						// Resources holds the group's profile name.
						insertQuery = "INSERT INTO PermissionsTable Values('"
								+ permissionUid + "'," + "'"
								+ NonAttr.get("Resources").toString() + "','"
								+ systemGrp.getProfileName().toString() + "','";
						insertQuery += sourceUid + "')";
						dbhandler.executeRecord(insertQuery);
					}

					// *******************groups Name****************
					

						Hashtable<String, Vector> PermissionattryMap = identitysrcObj
								.getPermissionAttrMap();
						Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
								+ "Permission Attribute size:"
								+ PermissionattryMap.size());

						Collection<String> objectclassColList = systemGrp
								.getObjectClasses();

						// Unlike the role pass, duplicates by display name are not filtered here,
						// and an absent value writes no row and records no count.
						for (Iterator iterator = objectclassColList.iterator(); iterator
								.hasNext();)
						{
							objctclassname = (String) iterator.next();
							vattrList = PermissionattryMap.get(objctclassname);
							if (vattrList == null)
							{
								Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
										+ "###################### User specified objctclassname:"
										+ objctclassname + " does not found"
										+ " ######################");
								continue;
							}
							Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
									+ "Attribute size=" + vattrList.size());
							for (int attrcount = 0; attrcount < vattrList.size(); attrcount++)
							{
								attr = (Attribute) vattrList.get(attrcount);
								srcattr = attr.getAttrSourceUid(objctclassname);
								attrValue = systemGrp.getAttribute(srcattr);

								if (attrValue != null && !attrValue.isValueEmpty())
								{

									Vector vlist = (Vector) attrValue.getValues();
									// The recorded permission count is the number of values of
									// that attribute.
									identitysrcObj.getMaxPermattrValue().putAttrMaxValue(
											attr.getAttrDisplayName(), vlist.size());
									insertPermissionData(permissionUid, attr
											.getAttrDisplayName(), vlist, sourceUid);
								}
								else
								{
									Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
											+ "###################### " + srcattr
											+ " Attribute is not present in "
											+ objctclassname
											+ " ######################");

								}

							}

						}
						nrolecount++;
						// Removal during the last identity source's pass, as in
						// updateTableSysRole.
						if (count == vIdentitysrcList.size() - 1)
							permissionItr.remove();
					}
					else
					{
						// Out-of-scope groups are skipped and stay in the results.
						Logger.debug("NOT PRESENT IN OU-------");
					}
				}// while

				Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " System Group size= "
						+ nrolecount);

			}

		}
		catch (ModelCommunicationException e)
		{
			ConfigData.success=false;
			Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +" Cannot communicate with server: " + e.toString());
			ConsoleLogger.info("\r");
			ConsoleLogger.error(MessageUtil
					.getString(
							"EXTRACT_SHUTDOWN_WITH_ERRORS",
							"com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", java.util.Locale.getDefault()));
			System.exit(0);
		
		}

		catch (Exception e)
		{
			ConfigData.success=false;
			Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +" Internal server error: " + e.toString());
		}
		finally
		{
			// Closes the local erSystemRole results on every exit from the row phase.
			if (roleresult != null)
			{
				try
				{
					roleresult.close();
				}
				catch (Exception ex)
				{
					// ignore
				}
			}
		}

	}

	/**
	 * Updates permissions and corresponding role details
	 */
	public void updateTablePermissionRole()
	{
		// Resolves the search type again, which sets ConfigXmlReader.parentDN in DN and
		// OrgContainer modes. generatePermissRoleData reads that value for its scope check. It
		// then generates permission data and role data from arrServiceList.
		Logger.debug("[ThreadID :"
				+ Thread.currentThread().getId()
				+ "] Class Name :PermissionMo :updateTablePermissionRole()");

		try
		{
			// Resolve LDAP context
			SearchParameters searchparam = null;
			String searchType = ConfigXmlReader.getsearchType();
			String DN = "";
			Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +" searchType=" + searchType);
			if (searchType.equalsIgnoreCase("Default"))
			{
				DirectorySystemEntity context = new DirectorySystemSearch().lookupDefault();
				Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +" "
						+ context.getDistinguishedName().toString());
				DN = context.getDistinguishedName().toString();
			}
			else if (searchType.equalsIgnoreCase("DN"))
			{
				DirectorySystemEntity context = new DirectorySystemSearch().lookupDefault();
				String DistingName = context.getDistinguishedName().toString();
				DistinguishedName dn1 = new DistinguishedName(DistingName);
				DN = context.getDistinguishedName().toString();
				ConfigXmlReader.parentDN = ConfigXmlReader.getDN();
			}
			else if (searchType.equalsIgnoreCase("OrgContainer"))
			{
				String Org = ConfigXmlReader.getOrgContainer();
				SearchResults result = null;
				try
				{
					DirectorySystemEntity context = new DirectorySystemSearch().lookupDefault();
					String DistingName = context.getDistinguishedName().toString();
					DistinguishedName dn1 = new DistinguishedName(DistingName);
					DN = context.getDistinguishedName().toString();
					CompoundDN logicalContext = new CompoundDN(dn1);

					searchparam = new SearchParameters();
					searchparam.setScope(SearchParameters.SUBTREE_SCOPE);
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +" " + DistingName);
					result = new OrganizationalContainerSearch().searchByFilter(logicalContext, "(" + Org + ")",
							searchparam);

					if (result.isEmpty())
					{
						Logger.error("[ThreadID :"	+ Thread.currentThread().getId() + "]" +" Cannot find ITIM Orgnization ");
						return;
					}
					else
					{
						Vector arrOrgnizationList = (Vector) result.toCollection();
						// only the first matching container is used
						if (arrOrgnizationList.size() > 0)
						{
							OrganizationalContainerEntity Entity = (OrganizationalContainerEntity) arrOrgnizationList
									.get(0);
							OrganizationalContainer DirecotryObj = (OrganizationalContainer) Entity.getDirectoryObject();
							ConfigXmlReader.parentDN = DirecotryObj.getDistinguishedName().toString();
						}
					}
				}
				catch (Exception e)
				{
					Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +" " + EntityHelper.getLocalizedExceptionMessage(e));
				}
				finally
				{
					if (result != null)
					{
						try
						{
							result.close();
						}
						catch (Exception ex)
						{
							// ignore
						}
					}
				}

			}
			else
			{
				DirectorySystemEntity context = new DirectorySystemSearch().lookupDefault();
				Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +" "
						+ context.getDistinguishedName().toString());
				DN = context.getDistinguishedName().toString();
			}

			// arrServiceList comes from updateTableSysPermission. Without services there is
			// nothing to turn into permissions or roles.
			if (arrServiceList.isEmpty())
			{
				Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +" " +"Cannot find ITIM Services");
				Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +" Cannot find ITIM Services");
				return;
			}

		}
		catch (ModelCommunicationException e)
		{
			ConfigData.success = false;
			Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Cannot communicate with server: "
					+ e.toString());
			ConsoleLogger.info("\r");
			ConsoleLogger.error(MessageUtil
					.getString(
							"EXTRACT_SHUTDOWN_WITH_ERRORS",
							"com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", java.util.Locale.getDefault()));
			System.exit(0);
		
		}
		catch (ObjectNotFoundException e)
		{
			// Unlike the other passes, a missing object returns here without generating anything.
			ConfigData.success = false;
			Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Internal server error: "
					+ e.toString());
			return;
		}

		try
		{
			// Permission sources and role sources are handled independently. When both lists are
			// non-empty, the services are processed twice, once in each mode.
			if (!userConfData.getPermissionSourceList().isEmpty())
			{
				Logger.info("[ThreadID :" + Thread.currentThread().getId() + "]" +  "Generating Permission data...");

				userConfData.getPermissionSourceList();
				Vector<PermissionRole> vPermissions = userConfData.getPermissionSourceList();

				this.generatePermissRoleData(true, vPermissions, arrServiceList);

			}
			if (!userConfData.getRoleSourceList().isEmpty())
			{
				Logger.info("[ThreadID :" + Thread.currentThread().getId() + "]" +  "Generating Role data...");

				Vector<PermissionRole> vPermissions = userConfData.getRoleSourceList();
				this.generatePermissRoleData(false, vPermissions, arrServiceList);

			}
		}
		catch (Exception exce)
		{
			// A failure from either generation call ends this step and clears ConfigData.success.
			ConfigData.success = false;
			if (!userConfData.getPermissionSourceList().isEmpty())
				Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +  "error in generating permission --Exception: "
						+ exce.toString());
			else
				Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +  "error in generating Role --Exception: "
						+ exce.toString());
		}
	}

	/**
	 * Updates table according to the service details
	 * 
	 * @param service
	 * @param runtimeidentitysrc
	 * @param serviceEnt
	 * @param permissionRoleObj
	 */
	public void updateTableUserPermission(Service service, RuntimeIdentitySource runtimeidentitysrc,
			ServiceEntity serviceEnt, PermissionRole permissionRoleObj)
	{

		
		// Writes the service itself as one permission keyed by its DN, but only when the mapping
		// marks services as permissions. Rows: name, description, then the configured NonAttr
		// columns. Those are Assignment (service name), Assignment Type (System), Resources
		// (profile name), and Service-Owner (owner DN, only when the service has an owner).
		Logger.debug("[ThreadID :"
				+ Thread.currentThread().getId()
				+ "]"
				+ "##*************************************************************************************");
		String permissionUid = "";
		try
		{
			String insertQuery = "";
			int usercount = 0;
			// The runtime source carries the service DN as its UID and the service name as its
			// source name, as set in generatePermissRoleData.
			String sourceUid = runtimeidentitysrc.getSourceUID();
			String servicename = runtimeidentitysrc.getSourceName();
			// Quote doubling and backslash doubling prepare the name for the concatenated inserts
			// below.
			servicename = servicename.replaceAll("'", "''");
			servicename = replaceSpecialCharater(servicename);
			String permissiondesc = service.getDescription();

			
			// Without isServiceAsPermission, nothing is written for the service.
			if (!permissionRoleObj.isServiceAsPermission())
				return;

			
			permissionUid = service.getDistinguishedName().toString();
			//check the length of the service dn
			if (!EntityHelper.isAttributeValueLengthValid(permissionUid,
					3750))
			{
				Logger.error("[ThreadID :"
						+ Thread.currentThread().getId()
						+ "]"
						+ "The value of 'Service DN' attribute related to service exceeds the maximum length of "
						+ 3750 + " bytes."
						+ "\n Service DN = " + permissionUid);
			}

			insertQuery = "INSERT INTO PermissionsTable Values('"+ permissionUid + "'," + "'Permission Name','"+ servicename + "','";
			insertQuery += sourceUid + "')";
			dbhandler.executeRecord(insertQuery);

			
			// *******************Permission Description****************
			// a service without a description keeps the text "null" that the CSV writer expects
			insertQuery = "INSERT INTO PermissionsTable Values(?,'Permission Description',?,?)";
			dbhandler.executeRecord(insertQuery, permissionUid, String.valueOf(permissiondesc), sourceUid);

			// ********Assignment************
			if (NonAttr.get("Assignment") != null) // Assignment
			{
				// Here the Assignment value is the escaped service name, because the service
				// itself is the permission.
				insertQuery = "INSERT INTO PermissionsTable Values('" + permissionUid + "','"
						+ NonAttr.get("Assignment").toString() + "','"+ servicename + "','";
				insertQuery += sourceUid + "')";
				dbhandler.executeRecord(insertQuery);
			}

			// *******************Assignment Type****************
			if (NonAttr.get("Assignment Type") != null) // Assignment Type
			{
				// Assignment Type for a service permission is the literal System, whereas group
				// permissions use Group.
				insertQuery = "INSERT INTO PermissionsTable Values('" + permissionUid + "','"
						+ NonAttr.get("Assignment Type").toString() + "','"+"System'" + ",'";
				insertQuery += sourceUid + "')";
				dbhandler.executeRecord(insertQuery);
			}

			// *******************Resources****************
			if (NonAttr.get("Resources") != null) // Resources
			{
				// Resources holds the service's profile name.
				insertQuery = "INSERT INTO PermissionsTable Values('" + permissionUid + "','"
						+ NonAttr.get("Resources").toString() + "','"
						+ service.getProfileName().toString() + "','";
				insertQuery += sourceUid + "')";
				dbhandler.executeRecord(insertQuery);
			}

			// *******************Service-Owner****************
			if (service.getOwnerDN() != null && NonAttr.get("Service-Owner") != null) // Service-Owner
			{
				// Service-Owner is written only when the service has an owner DN and the column
				// was configured.
				insertQuery = "INSERT INTO PermissionsTable Values('" + permissionUid + "','"
						+ NonAttr.get("Service-Owner").toString() + "','"
						+ service.getOwnerDN().toString() + "','";
				insertQuery += sourceUid + "')";
				dbhandler.executeRecord(insertQuery);
				
			}
			
		}

		catch (SQLException ex)
		{
			// An SQL failure stops the remaining rows for this service and clears the flag.
			ConfigData.success = false;
			Logger.error("[ThreadID :"
					+ Thread.currentThread().getId()
					+ "]"
					+ " Error in updating database for permission :" + permissionUid
					+ " SQLException is " + ex.getMessage());
		}

		catch (Exception ex)
		{
			ConfigData.success = false;
			Logger.error("[ThreadID :"
					+ Thread.currentThread().getId()
					+ "]"
					+ " Error in updating database for permission :" + permissionUid
					+ "Exception is "
					+ EntityHelper
							.getLocalizedExceptionMessage(ex));

		}
	}

	/**
	 * This method will generate the Permission Role data
	 */
	private void generatePermissRoleData(boolean isPermission, Vector<PermissionRole> vPermissions,
			ArrayList arrServiceList)
	{
		// For each identity source and each in-scope service, picks a PermissionRole mapping,
		// registers the service as a source in SourceTable, and fetches the service's groups. It
		// then writes those groups as permissions when isPermission is true, or as roles
		// otherwise. Each service is its own source: its DN is the source UID, and its counts are
		// written under that DN. Directory lookup failures end the whole method, and a
		// communication failure ends the JVM.
		int ncount;
		Service service;
		ServiceEntity serviceEnt;
		String errServiceName = null;

		// Read from IdentitySource object.
		try
		{
			Vector<IdentitySource> vIdentitysrcList = userConfData.getIdentitySourceList();
			Logger.debug("[ThreadID :"
					+ Thread.currentThread().getId()
					+ "] SourceIdentity Size=" + vIdentitysrcList.size());

			// The whole service list is processed once per identity source. Between passes, the
			// attribute configuration read from that source changes and the list of processed
			// group names starts empty.
			for (int count = 0; count < vIdentitysrcList.size(); count++)
			{
				IdentitySource identitysrcObj = vIdentitysrcList.get(count);
				Hashtable<String, Vector> PermissionattryMap = identitysrcObj
						.getPermissionAttrMap();
				// case : Two permissions might have same Policy
				List<String> serviceProcessedgroupList = new ArrayList<String>();
				int count1 = 0;
				String strSourceUID = identitysrcObj.getSourceUID();
				Logger.debug("[ThreadID :" + Thread.currentThread().getId()
						+ "] Processing Identity " + strSourceUID);
				Logger.debug("[ThreadID :" + Thread.currentThread().getId()
						+ "] Services Count: " + arrServiceList.size());
				// arrServiceList here is the parameter, the same list run passes in from the
				// field.
				for (ncount = 0; ncount < arrServiceList.size(); ncount++)
				{
					serviceEnt = (ServiceEntity) arrServiceList.get(ncount);
					service = (Service) serviceEnt.getDirectoryObject();
					// Check for organization/container attribute and process
					if( ConfigXmlReader.parentDN == null
							|| (ConfigXmlReader.orgList.contains(service
									.getAttribute("erparent").getValueString())) ? true
									: false)
					{
					// In-scope services only, using the same erparent check as the directory
					// passes.
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
							+ " Service DN = " + service.getDistinguishedName());
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "] Objectclasses : "
							+ service.getAttribute("objectclass"));
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "] Permission size : "
							+ vPermissions.size());
					// Resolve Policy details for the service
					errServiceName = service.getName();
					String permissionUid = "";
					boolean bserviceProcessed = false;
					PermissionRole permissionroleObj = null;
					// The first mapping whose service class is one of the service's object classes
					// wins, and the break stops the search there. If no mapping matches,
					// permissionroleObj stays null and the service is skipped below, after its
					// source row and group search.
					for (int npermissionCnt = 0; npermissionCnt < vPermissions.size(); npermissionCnt++)
					{ 
						 
						PermissionRole temppermissionroleObj = vPermissions.get(npermissionCnt);
						//vPermission contains list of servicegrouplist ,this includes Service Names and Other Profile names, Group Names
						Vector<String> vservicegrouplist = temppermissionroleObj
								.getServiceGrouplist();
						Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "] Service group size : "
								+ vservicegrouplist.size());
						

						Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "] Service DNs : "
								+ vservicegrouplist.toString());
						
						/*
						 * The first permission whose service class matches the service object classes is used.
						 * With an empty servicegrouplist the service itself is the permission; a service listed in
						 * the servicegrouplist is processed only once per group name.
						 */
						if (service.getObjectClasses().contains(
								temppermissionroleObj.getServiceClassName()))
						{
							// Case : User has not mentioned/chosen Service or Profile or group, so only
							// "Service" is the permissionName
							if (vservicegrouplist.isEmpty())
							{
								permissionroleObj = temppermissionroleObj;
								permissionUid = service.getDistinguishedName().toString();
							}
							else if (vservicegrouplist.contains(service.getDistinguishedName().toString()))
							{
								// Scenario:-Two permissions might have same policy ----> display unique group names
								if (serviceProcessedgroupList.contains(temppermissionroleObj.getGroupName()))
								{
									// service processed
									bserviceProcessed = true;
									// The same group name was already handled in this identity
									// source pass. The service is skipped entirely, with no source
									// row and no groups.
									Logger.debug("[ThreadID :"
											+ Thread.currentThread().getId()
											+ "] Service group allready processed: "
											+ service.getDistinguishedName());
								}
								else
								{
									// Remembers the group name so that a later service mapped to
									// the same group is skipped in this source pass.
									serviceProcessedgroupList.add(temppermissionroleObj.getGroupName());
									Logger.debug("[ThreadID :"
											+ Thread.currentThread().getId()
											+ "] Selected DN name is : "
											+ temppermissionroleObj.getGroupName());
									permissionroleObj = temppermissionroleObj;
								}
							}
							else
							{
								// A list is configured but does not name this service DN. The
								// mapping is still used, as in the empty-list case.
								permissionroleObj = temppermissionroleObj;
								permissionUid = service.getDistinguishedName().toString();

							}
							break;
						}
						
					}	//Vpermission
					if (bserviceProcessed == true)
					{
						continue;
					}
					

						if (bserviceProcessed == false)
						{
							String ServiceDN = service.getDistinguishedName().toString();
							//check the length of the service dn
							if (!EntityHelper.isAttributeValueLengthValid(ServiceDN,
									3750))
							{
								Logger.error("[ThreadID :"
										+ Thread.currentThread().getId()
										+ "]"
										+ "The value of 'Service DN' attribute related to service exceeds the maximum length of "
										+ 3750 + " bytes."
										+ "\n Service DN = " + ServiceDN);
							}

							// ***********************Source table update***********************************
							List<String> srcList = getSourceUIDs();
							// Runtime source describing the service. Its UID is the service DN, so
							// every row for this service is attributed to the service rather than
							// to the identity source.
							RuntimeIdentitySource runtimeidentitysrc = new RuntimeIdentitySource();
							runtimeidentitysrc.setSourceUID(ServiceDN);
							runtimeidentitysrc.setSourceName(service.getName());
							Logger.debug("Service Name is: "	+ service.getName());
							Logger.debug("erservicename is: " + service.getAttribute("erservicename"));
							runtimeidentitysrc.setSourceDescription(service.getDescription());

							// SourceTable is read again for each service, so a service added
							// earlier in this run is found present on later identity source
							// passes.
							if (srcList.contains(ServiceDN)) // key
							{
								Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
										+ "Source:" + ServiceDN + " present in source table");
							}
							else
							{
								Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
										+ "Adding Source:" + ServiceDN);
								// The DN, name and description are stored as a new source;
								// insertSrcData tolerates a duplicate key.
								insertSrcData(ServiceDN, service.getName(), service.getDescription()); // Source Name
							}

							// Source table update end//***********************************

							SearchResults result = new GroupSearch().searchByServiceAndGroupInfo(service
									.getDistinguishedName(), null, null, null,
									new SearchParameters());

							// No matching mapping: nothing is written for this service beyond its
							// source row.
							if (permissionroleObj == null)
							{
								Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
										+ " Cannot find Permission Mapping for service"
										+ service.getDistinguishedName());
								continue;

							}
							else if (result.isEmpty() && isPermission)//permission && syspermission
							{
								// Permission mode with no groups: only the service itself can
								// become a permission, through updateTableUserPermission. The
								// default permission counts are then written under the service DN.
								Logger.warn("[ThreadID :" + Thread.currentThread().getId()
										+ "] Cannot find Groups for service: "
										+ service.getDistinguishedName());
								Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
										+ " Cannot find Groups for service: "
										+ service.getDistinguishedName());

								Logger.debug("[ThreadID :"
										+ Thread.currentThread().getId()
										+ "] before update*****************************");
								runtimeidentitysrc.setDefaultPermissionMaxValues();
								this.updateTableUserPermission(service, runtimeidentitysrc, serviceEnt,
										permissionroleObj);
								this.insertPermissionRoleMaxAttrValues(ServiceDN,
										runtimeidentitysrc.getObjMaxattrValue(),
										"SrcPermAttrMaxcntTable");
								continue;
							}
							// Permission
							else if (isPermission)
							{
								// Default Max values for Permission source table
								runtimeidentitysrc.setDefaultPermissionMaxValues();
								
								// Group permission keys extend the service DN: the DN, then ::,
								// then the group's mapped value and profile, for example
								// svcDN::admins::GroupProfile.
								permissionUid = service.getDistinguishedName().toString();
								permissionUid += "::";
								// Writes every group with a mapped value and records counts on
								// runtimeidentitysrc, which the next call writes to
								// SrcPermAttrMaxcntTable.
								this.insertPermissionData(permissionroleObj, result, permissionUid, identitysrcObj,
										runtimeidentitysrc, service);
								this.insertPermissionRoleMaxAttrValues(ServiceDN,
										runtimeidentitysrc
												.getObjMaxattrValue(),
										"SrcPermAttrMaxcntTable");
								Logger.debug("[ThreadID :"
										+ Thread.currentThread().getId()
										+ "]#Before calling updateTableUserPermission");

								// After the groups, the service itself may also be written as a
								// permission when its mapping allows it.
								this.updateTableUserPermission(service, runtimeidentitysrc, serviceEnt,
										permissionroleObj);
								Logger.debug("[ThreadID :"
										+ Thread.currentThread().getId()
										+ "]#after calling updateTableUserPermission");

							}

							// Role
							else
							{
								// Role mode: each group of the service becomes a role keyed the
								// same way, and the counts go to the role count table. A service
								// with no groups still gets its default role counts written.
								runtimeidentitysrc.setDefaultRoleMaxValues();

								permissionUid = service.getDistinguishedName().toString();
								permissionUid += "::";
								this.insertRoleData(permissionroleObj, result, permissionUid, identitysrcObj,
										runtimeidentitysrc);
								this.insertPermissionRoleMaxAttrValues(ServiceDN,
										runtimeidentitysrc.getObjMaxattrValue(),
										"SrcPermRoleAttrMaxcntTable");
							} // Role
						} // if (bserviceProcessed == false){
					
					}
					else
					{
						// Out-of-scope services write nothing.
						Logger.debug("role/permission not present---------");
					}

				}

			} // vIdenitity

		}
		catch (ModelCommunicationException e)
		{
			// A communication failure ends the JVM, as in the directory passes.
			ConfigData.success = false;
			Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Cannot communicate with server: "
					+ e.toString());
			ConsoleLogger.info("\r");
			ConsoleLogger.error(MessageUtil
					.getString(
							"EXTRACT_SHUTDOWN_WITH_ERRORS",
							"com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", java.util.Locale.getDefault()));
			System.exit(0);
		}
		catch (PartialResultsException pre)
		{
			// A partial or missing result stops all remaining services and identity sources. The
			// log names the service that was started last.
			ConfigData.success = false;
			Logger.error("[ThreadID :"
					+ Thread.currentThread().getId()
					+ "]"
					+ " Some accounts were not returned for the service : "
					+ errServiceName + " error is" + pre.toString());

		}
		catch (ObjectNotFoundException onfe)
		{
			ConfigData.success = false;
			Logger.error("[ThreadID :"
					+ Thread.currentThread().getId()
					+ "]"
					+ " Error in finding entity for the service : "
					+ errServiceName + " error is" + onfe.toString());
		}
	}

	/**
	 * Insert source ids, source names, source description
	 * 
	 * @param String strSrcID
	 * @param String strSrcName
	 * @param String strSrcDesc
	 */
	private void insertSrcData(String strSrcID, String strSrcName, String strSrcDesc)
	{

		// Adds one SourceTable row. A duplicate-key SQL state is logged at debug level and does
		// not clear ConfigData.success, so a repeated source does not mark the run as failed.
		Logger.debug("[ThreadID :"
				+ Thread.currentThread().getId()
				+ "]"
				+ "Class Name :PermissionMo Insert Source data in database :insertSrcData(String strSrcID,String strSrcName,String strSrcDesc)");
		try
		{
			String insertQuery = "";

			//check the length of the source uid
			if (!EntityHelper.isAttributeValueLengthValid(strSrcID,
					3750))
			{
				Logger.error("[ThreadID :"
						+ Thread.currentThread().getId()
						+ "]"
						+ "The value of 'Service DN' attribute related to service '"
						+ strSrcName
						+ "' exceeds the maximum length of "
						+ 3750
						+ " bytes."
						+ "\n Service UID = " + strSrcID);
			}
			// Bound parameters carry the ID, name and description, so no quote doubling is needed.
			insertQuery = "INSERT INTO SourceTable Values(?,?,?)";
			dbhandler.executeRecord(insertQuery, strSrcID, strSrcName, strSrcDesc);

		}

		catch (SQLException ex)
		{
			// 23505: duplicate key
			if (ex.getSQLState().equals("23505"))
			{
				Logger.debug("[ThreadID :"
						+ Thread.currentThread().getId()
						+ "]"
						+ " Ignoring the duplicate key error in inserting source data for "
						+ strSrcID + ". SQLException is: " + ex.getMessage());
			}
			else
			{
				// Any other SQL state clears ConfigData.success.
				ConfigData.success = false;
				Logger.error("[ThreadID :"
						+ Thread.currentThread().getId()
						+ "]"
						+ " Ignoring the duplicate key error in inserting source data for :"
						+ strSrcID + "SQLException is " + ex.getMessage());
			}

		}

		catch (Exception ex)
		{
			ConfigData.success = false;
			Logger.error("[ThreadID :"
					+ Thread.currentThread().getId()
					+ "]"
					+ "Error in inserting source data for :"
					+ strSrcID
					+ "Exception is "
					+ EntityHelper
							.getLocalizedExceptionMessage(ex));

		}
	}

	/**
	 * Insert role details along with respective source
	 * 
	 * @param sourceUid
	 * @param roleUid
	 * @param roleUri
	 * @param attrName
	 * @param attrValue
	 */
	private void insertRoleData(String sourceUid, String roleUid, String roleUri, String attrName,
			String attrValue)
	{

		// Writes one RoleTable row: role DN, role URI, attribute name, value and source UID. Only
		// the value goes through EntityHelper.replaceSpecialCharater before it is concatenated
		// into the literal.
		Logger.debug("[ThreadID :"
				+ Thread.currentThread().getId()
				+ "] Class Name :PermissionMo :insertPermissionData(String sourceUid,String roleUid,String attrName, String attrValue)");
		try
		{
			String insertQuery = "";
			attrValue = EntityHelper.replaceSpecialCharater(attrValue);
			Logger.debug("[ThreadID :"
					+ Thread.currentThread().getId()
					+ "sourceUid,roleUid,roleUri,attrName,attrValue "
					+ sourceUid + "'|'" + roleUid + "'|'" + roleUri + "'|'" + attrName + "|"
					+ attrValue);

			insertQuery = "INSERT INTO RoleTable Values('" + roleUid
					+ "','" + roleUri + "','" + attrName + "','" + attrValue + "','";
			insertQuery += sourceUid + "')";
			dbhandler.executeRecord(insertQuery);

		}

		catch (SQLException ex)
		{
			ConfigData.success = false;
			Logger.error("[ThreadID :"
					+ Thread.currentThread().getId()
					+ "]"
					+ "Error in inserting Role data for :"
					+ roleUid
					+ " SQLException is " + ex.getMessage());

		}

		catch (Exception ex)
		{
			ConfigData.success = false;
			Logger.error("[ThreadID :"
					+ Thread.currentThread().getId()
					+ "]"
					+ "Error in inserting Role data for :"
					+ roleUid
					+ " Exception is "
					+ EntityHelper
							.getLocalizedExceptionMessage(ex));

		}
	}

	/**
	 * Insert the values of a role attribute
	 * 
	 * @param roleUid
	 * @param roleUri
	 * @param attrName
	 * @param vattrValues
	 * @param sourceUid
	 */
	private void insertRoleData(String roleUid, String roleUri, String attrName, Vector vattrValues,
			String sourceUid)
	{

		// Writes one RoleTable row per entry of vattrValues. Each entry is cast to String and
		// passed through EntityHelper.replaceSpecialCharater. The catch sits outside the loop, so
		// a failure on one value stops the rest of the list.
		Logger.debug("[ThreadID :"
				+ Thread.currentThread().getId()
				+ "]"
				+ "Class Name :PermissionMo Insert Role data in database :insertRoleData(String permissionUid,String attrName,Vector vattrValues, String sourceUid)");
		String insertQuery = "";
		String specialValue = null;
		try
		{

			// Insert each value in the vector with in the database table
			for (int count = 0; count < vattrValues.size(); count++)
			{

				specialValue = (String) vattrValues.get(count);
				specialValue = EntityHelper
						.replaceSpecialCharater(specialValue);
				insertQuery = "INSERT INTO RoleTable Values('" + roleUid + "','"
						+ roleUri + "','"
						+ attrName + "','";
				insertQuery += specialValue + "','";
				insertQuery += sourceUid + "')";
				dbhandler.executeRecord(insertQuery);
			}
		}

		catch (SQLException ex)
		{
			ConfigData.success = false;
			
			Logger.error("[ThreadID :"
					+ Thread.currentThread().getId()
					+ "]"
					+ "Error in inserting Role data for :"
					+ roleUid
					+ "SQLException is " + ex.getMessage());

		}

		catch (Exception ex)
		{
			ConfigData.success = false;
			Logger.error("[ThreadID :"
					+ Thread.currentThread().getId()
					+ "]"
					+ "Error in inserting Role data for :"
					+ roleUid
					+ "Exception is "
					+ EntityHelper
							.getLocalizedExceptionMessage(ex));

		}
	}

	/**
	 * 
	 * @param permissionroleObj
	 * @param result
	 * @param permissionUid
	 * @param identitysrcObj
	 * @param runtimeidentitysrc
	 * @param service
	 */
	private void insertPermissionData(PermissionRole permissionroleObj, SearchResults result,
			String permissionUid, IdentitySource identitysrcObj,
			RuntimeIdentitySource runtimeidentitysrc, Service service)
	{

		// Turns each group of a service into a permission. A group is written only when one of the
		// mapping's source attributes gives it a non-empty value; that value and the group's
		// profile name extend the key prefix. Rows: name, description, the configured NonAttr
		// columns and the custom attributes. Counts are recorded on the service's runtime source.
		Logger.debug("[ThreadID :"
				+ Thread.currentThread().getId()
				+ "] Class Name :PermissionMo :insertPermissionData(PermissionRole permissionroleObj ,SearchResults result,String permissionUid,String ServiceDN,String servicename,IdentitySource identitysrcObj)");
		String errGroupName = null;

		try
		{
			String insertQuery = "";
			int groupcount = 0;
			// The source UID and service name come from the runtime source, that is, the service
			// DN and the service name.
			String sourceUid = runtimeidentitysrc.getSourceUID();
			String servicename = runtimeidentitysrc.getSourceName();
			SearchResultsIterator searchiterator = result.iterator();
			// Keeps the service prefix so that each group starts from it; the key is restored
			// after every written group.
			String prevpermissionUid = permissionUid;
			//check the length of the source uid
			if (!EntityHelper.isAttributeValueLengthValid(sourceUid,
					3750))
			{
				Logger.error("[ThreadID :"
						+ Thread.currentThread().getId()
						+ "]"
						+ "The value of 'Source UID' attribute related to Source exceeds the maximum length of "
						+ 3750 + " bytes."
						+ "\n Source UID = " + sourceUid);
			}

			while (searchiterator.hasNext())
			{
				GroupEntity groupEnt = (GroupEntity) searchiterator.next();
				Group group = (Group) groupEnt.getDirectoryObject();
				Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Group ID: " + group.getId());
				Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Group ObjectClasses: "
						+ group.getObjectClasses());
				Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Group Name: " + group.getName());
				Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Group Description: "
						+ group.getDescription());

				
				// Retrieve the objectClassMapping value

				List<PermissionRole.Mapping> mapList = permissionroleObj.getObjectclassMapList();
				AttributeValue attrvalue = null;
				for (int i = 0; i < mapList.size(); i++)
				{
					PermissionRole.Mapping mapObj = mapList.get(i);
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " source Attr Value : "
							+ mapObj.getSourceAttributename());
					// use the first mapped source attribute that exists on the group
					attrvalue = group.getAttribute(mapObj.getSourceAttributename());
					if (attrvalue != null)
						break;

				}

				Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " source Attr Value : " + attrvalue);

				
				// Groups without a mapped value are skipped and not counted.
				if (attrvalue != null && attrvalue.getValueString().length() > 0)
				{

					String value = attrvalue.getValueString();

					// Example: the prefix svcDN:: plus the value admins plus ::GroupProfile gives
					// svcDN::admins::GroupProfile.
					permissionUid += value;
					// append the name of the profile associated with the group
					String groupProfileName = null;
					groupProfileName = group.getProfileName();

					// A missing profile name marks the run as failed but still writes the group,
					// with the key ending at the mapped value.
					if (groupProfileName == null || groupProfileName.equals(""))
					{
						ConfigData.success = false;
						Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Name of the profile associated to the group : "
								+ group.getName() + " is either null or empty ");
					}
					else
					{
						
						permissionUid += "::" + groupProfileName;

					}

					// Quotes are doubled after the key is built, so the length check and every row
					// use the escaped key.
					permissionUid = permissionUid.replaceAll("'", "''");
					String groupname = group.getName().replaceAll("'", "''");
					errGroupName = groupname;
					String groupdesc = group.getDescription().replaceAll("'", "''");
					servicename = servicename.replaceAll("'", "''");
					//check the length of the permission uid
					if (!EntityHelper.isAttributeValueLengthValid(permissionUid,
							3750))
					{
						Logger.error("[ThreadID :"
								+ Thread.currentThread().getId()
								+ "]"
								+ "The value of 'Service DN' attribute related to service exceeds the maximum length of "
								+ 3750 + " bytes."
								+ "\n Service DN = " + permissionUid);
					}
					// *******************Permission Name****************
					insertQuery = "INSERT INTO PermissionsTable Values('" + permissionUid + "'," + "'Permission Name','"
							+ groupname + "','";
					insertQuery += sourceUid + "')";
					dbhandler.executeRecord(insertQuery);

					// *******************Permission Description****************
					insertQuery = "INSERT INTO PermissionsTable Values('" + permissionUid + "',"
							+ "'Permission Description','" + groupdesc + "','";
					insertQuery += sourceUid + "')";
					dbhandler.executeRecord(insertQuery);

					// *******************Assignment****************
					if (NonAttr.get("Assignment") != null) // Assignment
					{
						insertQuery = "INSERT INTO PermissionsTable Values('" + permissionUid + "','"
								+ NonAttr.get("Assignment").toString() + "','" + servicename + "','";
						insertQuery += sourceUid + "')";
						dbhandler.executeRecord(insertQuery);
					}

					// *******************Assignment Type****************
					if (NonAttr.get("Assignment Type") != null) // Assignment Type
					{
						insertQuery = "INSERT INTO PermissionsTable Values('" + permissionUid + "','"
								+ NonAttr.get("Assignment Type").toString() + "'," + "'Group'" + ",'";
						insertQuery += sourceUid + "')";
						dbhandler.executeRecord(insertQuery);
					}

					// *******************Resources****************
					if (NonAttr.get("Resources") != null) // Resources
					{
						// Resources holds the group's profile name.
						insertQuery = "INSERT INTO PermissionsTable Values('" + permissionUid + "','"
								+ NonAttr.get("Resources").toString() + "','" + group.getProfileName() + "','";
						insertQuery += sourceUid + "')";
						dbhandler.executeRecord(insertQuery);
					}

					// *******************Service-Owner****************
					if (service.getOwnerDN() != null && NonAttr.get("Service-Owner") != null) // Service-Owner
					{
						// Service-Owner is written only when the service has an owner DN and the
						// column was configured.
						insertQuery = "INSERT INTO PermissionsTable Values('" + permissionUid + "','"
								+ NonAttr.get("Service-Owner").toString() + "','" + service.getOwnerDN().toString()
								+ "','";
						insertQuery += sourceUid + "')";
						dbhandler.executeRecord(insertQuery);
					}

					// *******************end NonAttr****************

					// *******************groups Name****************
					

					Hashtable<String, Vector> PermissionattryMap = identitysrcObj.getPermissionAttrMap();
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" + "Permission Attribute size:"
							+ PermissionattryMap.size());
					Collection<String> objectclassColList = group.getObjectClasses();
					String objctclassname;
					Vector vattrList;
					Attribute attr;
					String srcattr;
					AttributeValue attrValue;

					for (Iterator iterator = objectclassColList.iterator(); iterator.hasNext();)
					{
						objctclassname = (String) iterator.next();
						vattrList = PermissionattryMap.get(objctclassname);
						if (vattrList == null)
						{
							Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
									+ "###################### User specified objctclassname:"
									+ objctclassname + " does not found" + " ######################");
							continue;
						}
						Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" + "Attribute size="
								+ vattrList.size());
						for (int attrcount = 0; attrcount < vattrList.size(); attrcount++)
						{
							attr = (Attribute) vattrList.get(attrcount);
							srcattr = attr.getAttrSourceUid(objctclassname);
							attrValue = group.getAttribute(srcattr);

							if (attrValue != null && !attrValue.isValueEmpty())
							{

								Vector vlist = (Vector) attrValue.getValues();

								// Counts go to the service's runtime source, not to the identity
								// source. generatePermissRoleData writes them under the service
								// DN.
								runtimeidentitysrc.getObjMaxattrValue().putAttrMaxValue(attr.getAttrDisplayName(),
										vlist.size());
								insertPermissionData(permissionUid, attr.getAttrDisplayName(), vlist, sourceUid);
							}
							else
							{
								Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
										+ "###################### " + srcattr
										+ " Attribute is not present in " + objctclassname + " ######################");

							}

						}
					}

					groupcount++;
					// Restores the prefix so the next group does not append to this group's key.
					permissionUid = prevpermissionUid;
				}
				else
				{
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
							+ " Cannot find user specified Permission attribute value");
				}
			}
			Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" + " Gropup count = " + groupcount);
		}

		catch (SQLException ex)
		{
			ConfigData.success = false;
			Logger.error("[ThreadID :"
					+ Thread.currentThread().getId()
					+ "]"
					+ "Error in inserting Permission data for :"
					+ errGroupName
					+ " SQLException is " + ex.getMessage());

		}

		catch (Exception ex)
		{
			ConfigData.success = false;
			Logger.error("[ThreadID :"
					+ Thread.currentThread().getId()
					+ "]"
					+ "Error in inserting Permission data for :"
					+ errGroupName
					+ " Exception is "
					+ EntityHelper
							.getLocalizedExceptionMessage(ex));

		}
	}

	/**
	 * @param permissionUid
	 * @param attrName
	 * @param vattrValues
	 * @param sourceUid
	 */
	private void insertPermissionData(String permissionUid, String attrName, Vector vattrValues,
			String sourceUid)
	{

		// Writes one PermissionsTable row per value. Single quotes are doubled, and then
		// backslashes are doubled by replaceSpecialCharater. The key and attribute name are
		// concatenated as given; the group writer passes a key whose quotes it has already
		// doubled. The catch sits outside the loop, so one failure stops the remaining values.
		Logger.debug("[ThreadID :"
				+ Thread.currentThread().getId()
				+ "]"
				+ "Class Name :PermissionMo Insert Permission data in database :insertPermissionData(String permissionUid,String attrName,Vector vattrValues, String sourceUid)");
		String insertQuery = "";
		String specialValue = null;
		try
		{

			// Insert each value in the vector with in the database table
			for (int count = 0; count < vattrValues.size(); count++)
			{
				// escape single quotes
				specialValue = ((String) vattrValues.get(count)).replaceAll("'", "''");
				specialValue = replaceSpecialCharater(specialValue);
				insertQuery = "INSERT INTO PermissionsTable Values('" + permissionUid + "','" + attrName + "','";
				insertQuery += specialValue + "','";
				insertQuery += sourceUid + "')";
				dbhandler.executeRecord(insertQuery);
			}
		}

		catch (SQLException ex)
		{
			ConfigData.success = false;
			Logger.error("[ThreadID :"
					+ Thread.currentThread().getId()
					+ "]"
					+ "Error in inserting Permission data for :"
					+ permissionUid
					+ " SQLException is " + ex.getMessage());
		}

		catch (Exception ex)
		{
			ConfigData.success = false;
			Logger.error("[ThreadID :"
					+ Thread.currentThread().getId()
					+ "]"
					+ "Error in inserting Permission data for :"
					+ permissionUid
					+ " Exception is "
					+ EntityHelper
							.getLocalizedExceptionMessage(ex));

		}
	}

	/**
	 * Only for Role
	 * @param permissionroleObj
	 * @param result
	 * @param permissionUid
	 * @param identitysrcObj
	 * @param runtimeidentitysrc
	 */
	private void insertRoleData(PermissionRole permissionroleObj, SearchResults result,
			String permissionUid, IdentitySource identitysrcObj,
			RuntimeIdentitySource runtimeidentitysrc)
	{

		// Role counterpart of the group permission writer. Each group with a mapped value becomes
		// a role whose UID and URI are both the built key: the prefix plus the mapped value, with
		// no profile suffix. Rows: Role Name, Role Description, Role Type, Role Owner when
		// configured, and the configured custom attributes. Counts are recorded on the runtime
		// source.
		Logger.debug("[ThreadID :"
				+ Thread.currentThread().getId()
				+ "] Class Name :PermissionMo :insertRoleData(PermissionRole permissionroleObj ,SearchResults result,String permissionUid,IdentitySource identitysrcObj,RuntimeIdentitySource runtimeidentitysrc)");
		String errGroupName = null;
		try
		{
			String insertQuery = "";
			int groupcount = 0;
			String sourceUid = runtimeidentitysrc.getSourceUID();
			
			SearchResultsIterator searchiterator = result.iterator();
			String prevpermissionUid = permissionUid;
			String servicename = runtimeidentitysrc.getSourceName();
			//check the length of the source uid
			if (!EntityHelper.isAttributeValueLengthValid(sourceUid,
					3750))
			{
				Logger.error("[ThreadID :"
						+ Thread.currentThread().getId()
						+ "]"
						+ "The value of 'Source UID' attribute related to Source exceeds the maximum length of "
						+ 3750 + " bytes."
						+ "\n Source UID = " + sourceUid);
			}

			while (searchiterator.hasNext())
			{
				GroupEntity groupEnt = (GroupEntity) searchiterator.next();
				Group group = (Group) groupEnt.getDirectoryObject();

				Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Group ID: " + group.getId());
				Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Group ObjectClasses: "
						+ group.getObjectClasses());
				Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Group Name: " + group.getName());
				Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " Group Description: "
						+ group.getDescription());
				errGroupName = group.getName();
				// Retrieve the objectClassMapping value

				List<PermissionRole.Mapping> mapList = permissionroleObj.getObjectclassMapList();
				AttributeValue attrvalue = null;
				for (int i = 0; i < mapList.size(); i++)
				{
					PermissionRole.Mapping mapObj = mapList.get(i);
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " source Attr Value : "
							+ mapObj.getSourceAttributename());
					// use the first mapped source attribute that exists on the group
					attrvalue = group.getAttribute(mapObj.getSourceAttributename());
					if (attrvalue != null)
						break;

				}

				Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  " source Attr Value : " + attrvalue);

				if (attrvalue != null && attrvalue.getValueString().length() > 0)
				{

					String value = attrvalue.getValueString();
					// The role key is the service prefix plus the mapped value. Unlike the
					// permission writer, no profile name is appended.
					permissionUid += value;

					permissionUid = permissionUid.replaceAll("'", "''");
					String groupname = group.getName().replaceAll("'", "''");
					String groupdesc = group.getDescription().replaceAll("'", "''");
					servicename = servicename.replaceAll("'", "''");
					// Check for further special char like backslash,doublequotes
					groupname = replaceSpecialCharater(groupname);
					groupdesc = replaceSpecialCharater(groupdesc);
					servicename = replaceSpecialCharater(servicename);

                  //check the length of the permission uid
					if (!EntityHelper.isAttributeValueLengthValid(permissionUid,
							3750))
					{
						Logger.error("[ThreadID :"
								+ Thread.currentThread().getId()
								+ "]"
								+ "The value of 'Service DN' attribute related to service exceeds the maximum length of "
								+ 3750
								+ " bytes." + "\n Service DN = " + permissionUid);
					}
					// *******************Role Name***************
					insertQuery = "INSERT INTO RoleTable Values('" + permissionUid + "','" + permissionUid + "','"
							+ "Role Name" + "','" + groupname + "','";
					insertQuery += sourceUid + "')";
					// The UID and URI columns both take the built key.
					dbhandler.executeRecord(insertQuery);
					// *******************Role Description***************
					insertQuery = "INSERT INTO RoleTable Values('" + permissionUid + "','" + permissionUid + "','"
							+ "Role Description" + "','" + groupdesc + "','";
					insertQuery += sourceUid + "')";
					dbhandler.executeRecord(insertQuery);

					// RoleType
					String strRoletype = permissionroleObj.getRoleType();
					// A mapping without a role type writes a single space rather than an empty
					// value.
					if (strRoletype == null)
						strRoletype = " ";
					insertQuery = "INSERT INTO RoleTable Values('" + permissionUid + "','" + permissionUid + "','"
							+ "Role Type" + "','" + strRoletype + "','";
					insertQuery += sourceUid + "')";
					dbhandler.executeRecord(insertQuery);

					// ****************Role Owner*******************

					String strOwnerName = permissionroleObj.getRoleOwner();
					// Role Owner is configured as a group attribute name. When the group has that
					// attribute, its values become owner rows. Otherwise the configured text
					// itself is written as the single owner; for example, a configured Team Leads
					// with no such attribute gives the owner value Team Leads and a count of 1.
					if (strOwnerName != null && strOwnerName.length() > 0)
					{
						AttributeValue attrValue = group.getAttribute(strOwnerName);

						if (attrValue != null && !attrValue.isValueEmpty())
						{

							Vector vlist = (Vector) attrValue.getValues();
							runtimeidentitysrc.getObjMaxattrValue().putAttrMaxValue("Role Owner",
									vlist.size());
							insertRoleData(permissionUid, permissionUid, "Role Owner", vlist, sourceUid);

						}
						else
						{
							runtimeidentitysrc.getObjMaxattrValue().putAttrMaxValue("Role Owner", 1);
							Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" +  "###################### "
									+ strOwnerName + " Attribute is not present" + " ######################");

							// This fallback doubles double quotes as well as single quotes,
							// whereas replaceSpecialCharater leaves double quotes as they are.
							strOwnerName = strOwnerName.replaceAll("'", "''");
							strOwnerName = strOwnerName.replaceAll("\"", "\"\"");
							insertQuery = "INSERT INTO RoleTable Values('" + permissionUid + "','" + permissionUid
									+ "','" + "Role Owner" + "','" + strOwnerName + "','";
							insertQuery += sourceUid + "')";
							dbhandler.executeRecord(insertQuery);

						}
					}
					// ************Role attributes******************
					

					Hashtable<String, Vector> RolettrMap = identitysrcObj.getRoleAttrMap();
					// Custom role attributes come from the identity source's role configuration,
					// matched against the group's object classes. Absent values write nothing and
					// record no count.
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]Role Attribute size:"
							+ RolettrMap.size());
					Collection<String> objectclassColList = group.getObjectClasses();
					String objctclassname;
					Vector vattrList;
					Attribute attr;
					String srcattr;
					AttributeValue attrValue;

					for (Iterator iterator = objectclassColList.iterator(); iterator.hasNext();)
					{
						objctclassname = (String) iterator.next();
						vattrList = RolettrMap.get(objctclassname);
						if (vattrList == null)
						{
							Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
									+ "###################### User specified objctclassname:"
									+ objctclassname + " does not found" + " ######################");
							continue;
						}
						Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" + "Attribute size="
								+ vattrList.size());
						for (int attrcount = 0; attrcount < vattrList.size(); attrcount++)
						{
							attr = (Attribute) vattrList.get(attrcount);

							srcattr = attr.getAttrSourceUid(objctclassname);
							attrValue = group.getAttribute(srcattr);

							if (attrValue != null && !attrValue.isValueEmpty())
							{

								Vector vlist = (Vector) attrValue.getValues();

								runtimeidentitysrc.getObjMaxattrValue().putAttrMaxValue(attr.getAttrDisplayName(),
										vlist.size());

								// Each value becomes a RoleTable row through the vector overload,
								// with the key serving as both UID and URI.
								insertRoleData(permissionUid, permissionUid, attr.getAttrDisplayName(), vlist,
										sourceUid);

							}
							else
							{
								Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
										+ "###################### " + srcattr
										+ " Attribute is not present in " + objctclassname + " ######################");

							}

						}
					}

					groupcount++;
					// Restores the service prefix for the next group.
					permissionUid = prevpermissionUid;
				}
				else
				{
					Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
							+ " Cannot find user specified Permission attribute value");
				}
			}
			Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]" + " Gropup count = " + groupcount);
		}

		catch (SQLException ex)
		{
			ConfigData.success = false;
			Logger.error("[ThreadID :"
					+ Thread.currentThread().getId()
					+ "]"
					+ "Error in inserting Role data for :"
					+ errGroupName
					+ "  SQLException is " + ex.getMessage());

		}

		catch (Exception ex)
		{
			ConfigData.success = false;
			Logger.error("[ThreadID :"
					+ Thread.currentThread().getId()
					+ "]"
					+ "Error in inserting Role data for :"
					+ errGroupName
					+ "  Exception is "
					+ EntityHelper
							.getLocalizedExceptionMessage(ex));

		}
	}

	/**
	 * This method will update max value of permission/role attribute
	 * 
	 * @param strsrcUid
	 * @param maxattrObj
	 * @param strtableName
	 */
	private void insertPermissionRoleMaxAttrValues(String strsrcUid, MaxAttrValue maxattrObj,
			String strtableName)
	{

		// Writes one row per counter into the named table: source UID, attribute name and count,
		// with the count as an unquoted number. Example: a Role Owner counter of 3 for source S
		// gives INSERT INTO SrcPermRoleAttrMaxcntTable Values('S','Role Owner',3). The table name
		// and values are concatenated directly into the statement.
		Logger.debug("[ThreadID :"
				+ Thread.currentThread().getId()
				+ "]"
				+ "Class Name :PermissionMo Insert Max Value :insertSrcMaxAttrValue(IdentitySource identitysrc )");
		try
		{
			String insertQuery = "";
			// Hashtable allows no null values, so value.toString below never meets a null count.
			Hashtable<String, Integer> srcAttrMaxCnt = maxattrObj.getmaxAttrHashMap();

			Set<String> set = srcAttrMaxCnt.keySet();

			// Obtain a Set Iterator
			Iterator<String> iter = set.iterator();

			// The catches sit outside the loop, so one failed insert stops the remaining counters
			// for this source.
			while (iter.hasNext())
			{
				String key = iter.next();

				Integer value = srcAttrMaxCnt.get(key);
				String strMaxValue = value.toString();

				insertQuery = "INSERT INTO " + strtableName + " Values('" + strsrcUid + "','" + key + "'," + strMaxValue
						+ ")";
				dbhandler.executeRecord(insertQuery);
			}
		}

		catch (SQLException ex)
		{
			ConfigData.success = false;
			Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" + "SQLException is "
					+ ex.getMessage());

		}

		catch (Exception ex)
		{
			ConfigData.success = false;
			Logger.error("[ThreadID :" + Thread.currentThread().getId() + "]" + "Exception is "
					+ EntityHelper.getLocalizedExceptionMessage(ex));

		}
	}

	/**
	 * retrive list of source from source table, used to avoid duplicate entries in the source table
	 * 
	 * @return
	 */
	public List<String> getSourceUIDs()
	{
		// Returns every SourceUID already in SourceTable, read row by row through dbhandler's
		// cursor. On SQLException it returns the rows read so far and leaves ConfigData.success as
		// it is.
		List<String> sourceUidList = new ArrayList<String>();
		try
		{
			String sql = "SELECT SourceUID from SourceTable";
			// selectRecord opens the result that the getNextEntry calls below walk, so the two
			// must stay paired with no other query on dbhandler in between.
			dbhandler.selectRecord(sql);
			Map record = dbhandler.getNextEntry();
			// An exhausted cursor yields null or an empty map; either one ends the loop.
			while (record != null && !record.isEmpty())
			{
				// The column is read under the upper-case key SOURCEUID.
				sourceUidList.add((String) record.get("SOURCEUID"));
				record = dbhandler.getNextEntry();
			}
		}
		catch (SQLException e)
		{
			Logger.error("[ThreadID :"
					+ Thread.currentThread().getId()
					+ "]"
					+ e.getMessage());
		}
		return sourceUidList;
	}

	/**
	 * @return the arrSysGrpList
	 */
	public ArrayList getArrSysGrpList()
	{
		return arrSysGrpList;
	}

	/**
	 * @param arrSysGrpList
	 *        the arrSysGrpList to set
	 */
	public void setArrSysGrpList(ArrayList arrSysGrpList)
	{
		this.arrSysGrpList = arrSysGrpList;
	}

	/**
	 * Loads the role classification labels from the ITIM data directory
	 */
	public void  getClassificationMap()
	{
		// Fills ConfigXmlReader.classificationMap from two property files in the directory named
		// by the ITIM_DATA_DIR system property. enRole.properties supplies the list of
		// classification keys, and CustomLabels.properties supplies their labels. Both files are
		// loaded into the same Properties object, so a key present in both ends up with the
		// CustomLabels value.
		Properties tempProp = new Properties();
		try
		{
			InputStream propsFile = new FileInputStream(System.getProperty("ITIM_DATA_DIR")+"/enRole.properties");
			tempProp.load(propsFile);
		
			// The classification list is split on single whitespace characters; for example, two
			// keys separated by one space yield two keys. The list is read before the second file
			// is loaded.
			String[] roletype=((String) tempProp.get("enrole.role.classifications")).split("\\s");
			propsFile=new FileInputStream(System.getProperty("ITIM_DATA_DIR")+"/CustomLabels.properties");
			tempProp.load(propsFile);
			
			for (String a : roletype)
			{
				// The none classification is not mapped; updateTableSysRole writes an empty Role
				// Type for it.
				if(!a.equalsIgnoreCase("role.classification.none")){ //if role clfn is other that none
			
					ConfigXmlReader.classificationMap.put(a, (String)tempProp.get(a));
				}
			}
			
		}
		catch (IOException e)
		{
		
			// An unreadable file clears the flag and is logged. Roles whose classification is not
			// in the map then get an empty Role Type.
			ConfigData.success=false;
     Logger.error("[ThreadID :" + Thread.currentThread().getId() + "] Error in extracting role classification values: "
					+ e.getMessage());
			
		}
}	

}
