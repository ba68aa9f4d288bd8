/*
 * Extracts the organization hierarchy from the directory and writes it to the HierarchyTable
 * database table as attribute rows. HierarchicalAttSearch, reached through run, searches the
 * default directory system's subtree for organizations, then searches below each one for its units
 * (ou) and locations (l). Each node found is written as four rows keyed by its distinguished name:
 * Node UID, Node Display Name, Node Description and Parent Node, one insert at a time through the
 * shared DBManipulation handler. Failures set the global ConfigData.success flag to false and are
 * logged, not thrown, except a communication failure, which ends the process.
 */
package com.ibm.security.modeling.extract;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ModelCommunicationException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.Organization;
import com.ibm.itim.dataservices.model.domain.OrganizationEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationSearch;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainer;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerEntity;
import com.ibm.itim.dataservices.model.domain.OrganizationalContainerSearch;
import com.ibm.security.modeling.utilities.resources.MessageUtil;

import java.sql.SQLException;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Runnable so the whole extraction can run on its own thread; log lines carry the thread id so
 * interleaved output from several threads can be told apart.
 */
public class HierarchicalMO implements Runnable {

	/**
	 * File logger for debug and error detail; ConsoleLogger below writes the user-facing messages.
	 */
	static Logger Logger = LogFile.getInstance();

	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n\n"
			+ "Role and Policy Modeler\n\n" + "\ufffd Copyright Acme Corp."
			+ "2011 All Rights Reserved.\n\n"
			+ "US Government Users Restricted Rights -"
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contractwith Acme Corp.";

	/**
	 * Filled only by HierarchicalAttSearch when the organization search finds something; it stays
	 * null before that call or when nothing is found, so getArrOrgnizationList callers must handle
	 * null.
	 */
	private Vector arrOrgnizationList = null;
	private Vector arrOrgnizationUnitList = null;
	private Map DirectoryDN = null;
	private ConfigData userConfData;
	/**
	 * Receives every INSERT statement built by insertHierarchicalData; it is supplied once through
	 * the constructor and never replaced.
	 */
	private DBManipulation dbhandler;
	static Logger ConsoleLogger = Console.getInstance();

	public HierarchicalMO(DBManipulation dbhandler) {
		this.dbhandler = dbhandler;
	}

	public Vector getArrOrgnizationList() {
		return this.arrOrgnizationList;
	}

	public Map getDirectoryDN() {
		return this.DirectoryDN;
	}

	/**
	 * setDefaultMaxValues() :sets the Default MaxValue to 1 for Heirarchial
	 * attribute in Map.
	 */
	public void setDefaultMaxValues() {
		// Each identity source is given a maximum of one value for each of the four hierarchy
		// attributes, matching the single row per attribute that the search methods insert for
		// every node.
		Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "] "
				+ "Class Name :PermissionMo :setDefaultMaxValues()");

		Vector<IdentitySource> vIdentitysrcList = this.userConfData
				.getIdentitySourceList();

		for (int count = 0; count < vIdentitysrcList.size(); count++) {
			IdentitySource identitysrcObj = vIdentitysrcList
					.get(count);

			identitysrcObj.getMaxHierarchicalValue().putAttrMaxValue(
					"Node UID", 1);
			identitysrcObj.getMaxHierarchicalValue().putAttrMaxValue(
					"Node Display Name", 1);
			identitysrcObj.getMaxHierarchicalValue().putAttrMaxValue(
					"Node Description", 1);
			identitysrcObj.getMaxHierarchicalValue().putAttrMaxValue(
					"Parent Node", 1);

		}
	}

	/**
	 * Doubles each backslash and copies every other character unchanged, a double quote included;
	 * strings with neither character are returned as the same object. Example: a\b becomes a\\b. A
	 * null argument throws NullPointerException at contains, and an empty string is returned as
	 * is.
	 */
	private String replaceSpecialCharater(String special) {
		String newString = null;
		// The character loop only runs when a backslash or quote is present, so the common case
		// skips rebuilding the string.
		if (special.contains("\\") || special.contains("\"")) {
			char[] chars = special.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				switch (chars[i]) {
				case '"':
					if (newString != null) {
						newString = newString + "\"";
					} else {
						newString = "\"";
					}
					break;
				case '\\':
					if (newString != null) {
						newString = newString + "\\\\";
					} else {
						newString = "\\\\";
					}
					break;
				default:
					if (newString != null) {
						newString = newString + chars[i];
					} else {
						newString = "" + chars[i];
					}
					break;
				}
			}
		} else {
			newString = special;
		}

		return newString;
	}

	/**
	 * HierarchicalAttSearch() :search the Orgnization and its related OU from
	 * the TIM server.And insert the attribute in the Database.
	 */
	public void HierarchicalAttSearch() {
		Logger.debug("[ThreadID :"
				+ Thread.currentThread().getId()
				+ "] "
				+ "Class Name :HierarchicalMO - Search Orgnization :HierarchicalAttSearch() ");
		SearchResults result = null;
		try {

			// The search root is the default directory system, and SUBTREE_SCOPE makes the "(o=*)"
			// filter match organizations at any depth below it.
			DirectorySystemEntity context = new DirectorySystemSearch()
					.lookupDefault();

			String DistingName = context.getDistinguishedName().toString();
			DistinguishedName dn1 = new DistinguishedName(DistingName);
			CompoundDN logicalContext = new CompoundDN(dn1);
			SearchParameters searchparam = new SearchParameters();
			searchparam.setScope(SearchParameters.SUBTREE_SCOPE);
			Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "] "
					+ DistingName);

			result = new OrganizationSearch().searchByFilter(logicalContext,
					"(o=*)", searchparam);

			Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "] "
					+ context.getDistinguishedName().toString());

			// With no organizations, an error is logged and arrOrgnizationList is left null; no
			// rows are written.
			if (result.isEmpty()) {
				Logger.error("[ThreadID :" + Thread.currentThread().getId()
						+ "] " + "Cannot find ITIM Orgnization ");
				Logger.debug("[ThreadID :" + Thread.currentThread().getId()
						+ "] " + "Cannot find ITIM Orgnization ");
			} else {

				// The search result is kept in the field so callers of getArrOrgnizationList see
				// the same organizations that were written to the database.
				this.arrOrgnizationList = (Vector) result.toCollection();

				for (int i = 0; i < this.arrOrgnizationList.size(); i++) {

					OrganizationEntity Entity = (OrganizationEntity) this.arrOrgnizationList
							.get(i);
					Organization DirecotryObj = (Organization) Entity
							.getDirectoryObject();

					String DnOfObj = DirecotryObj.getDistinguishedName()
							.toString();

					String BUType = DirecotryObj.getProfileName();

					Logger.debug("This is type " + BUType);

					AttributeValue Attrval = DirecotryObj
							.getAttribute("description");
					DirecotryObj.getNameAttribute();
					DirecotryObj.getAttribute("erparent").getValueString();

					// Both branches write the same four rows; only the description differs,
					// falling back to an empty string when the attribute is missing. Organizations
					// are always given an empty Parent Node, marking them as roots.
					if (Attrval != null) {
						insertHierarchicalData(DnOfObj, "Node UID", DnOfObj);
						insertHierarchicalData(DnOfObj, "Node Display Name",
								DirecotryObj.getName());
						insertHierarchicalData(DnOfObj, "Node Description",
								Attrval.getValueString());
						insertHierarchicalData(DnOfObj, "Parent Node", "");

					} else {

						insertHierarchicalData(DnOfObj, "Node UID", DnOfObj);
						insertHierarchicalData(DnOfObj, "Node Display Name",
								DirecotryObj.getName());
						insertHierarchicalData(DnOfObj, "Node Description", "");
						insertHierarchicalData(DnOfObj, "Parent Node", "");

					}

					// Units are searched before locations, each with its own try, so a failure in
					// one search still lets the other run for this organization.
					searchOrgnizationalContainerInOrgnization(Entity);
					searchLocation(Entity);

					Logger.debug("[ThreadID :"
							+ Thread.currentThread().getId() + "] "
							+ "This is Name "
							+ DirecotryObj.getName().toString());

					Logger.debug("[ThreadID :"
							+ Thread.currentThread().getId() + "] "
							+ "Display Name " + DirecotryObj.getName());
				}
				Logger.debug("[ThreadID :" + Thread.currentThread().getId()
						+ "]" + "Search Orgnization successfully");
			}
		} catch (ModelCommunicationException e) {
			com.ibm.security.modeling.extract.ConfigData.success = false;
			Logger.error("[ThreadID :" + Thread.currentThread().getId() + "] "
					+ "Cannot communicate with server: " + e.toString());

			ConsoleLogger.info("\r");
			ConsoleLogger.error(MessageUtil.getString("EXTRACT_SHUTDOWN_WITH_ERRORS", "com.ibm.security.modeling.utilities.i18n.msgs.LogMessages", Locale.getDefault()) );
			System.exit(0);
		} catch (Exception e) {
			com.ibm.security.modeling.extract.ConfigData.success = false;
			Logger.error("[ThreadID :"
					+ Thread.currentThread().getId()
					+ "] "
					+ "Error in Searching Orgnization"
					+ EntityHelper.getLocalizedExceptionMessage(e));
		} finally {
			// The result is closed even after a failure; close errors are swallowed so they cannot
			// hide the earlier outcome.
			try {
				if (result != null)
					result.close();
			} catch (Exception ex) {
				// ignore exception while closing result object
			}
		}
	}

	/***
	 * It will search the OU in Orgnization and insert the data in DB
	 * 
	 * @param Entity
	 */
	@SuppressWarnings({ "unchecked", "null" })
	private void searchOrgnizationalContainerInOrgnization(
			OrganizationEntity Entity) {
		Logger.debug("[ThreadID :"
				+ Thread.currentThread().getId()
				+ "] "
				+ "Class Name :HierarchicalMO - Search OU under Hirarchy under O "
				+ ":searchOrgnizationalContainerInOrgnization(OrganizationEntity Entity,String Parent)");

		Vector ChildArrOrgnizationList = new Vector();
		Vector ChildVectorOfAttributes = new Vector();
		SearchParameters searchparam = new SearchParameters();
		searchparam.setScope(SearchParameters.SUBTREE_SCOPE);
		SearchResults SearchOrgnizationalContainer = null;
		try {
			// Searches the organization's whole subtree, so nested units at any depth are returned
			// here too, each recording its own parent from erparent.
			SearchOrgnizationalContainer = new OrganizationalContainerSearch()
					.searchByFilter(Entity.getLogicalNameContext(), "ou=*",
							searchparam);
			if (!SearchOrgnizationalContainer.isEmpty()) {
				ChildArrOrgnizationList = (Vector) SearchOrgnizationalContainer
						.toCollection();

				for (int i = 0; i < ChildArrOrgnizationList.size(); i++) {

					OrganizationalContainerEntity EntityOU = (OrganizationalContainerEntity) ChildArrOrgnizationList
							.get(i);
					OrganizationalContainer DirecotryObj = (OrganizationalContainer) EntityOU
							.getDirectoryObject();
					Logger.debug("[ThreadID :"
							+ Thread.currentThread().getId() + "] "
							+ "This is Name "
							+ DirecotryObj.getDistinguishedName().toString());

					AttributeValue Attrval = DirecotryObj
							.getAttribute("description");
					String BUType = DirecotryObj.getProfileName();
					String DnOfObj = DirecotryObj.getDistinguishedName()
							.toString();
					Logger.debug("This is type " + BUType);

					DirecotryObj.getNameAttribute();

					// The erparent value links the unit to its parent node; when it is null the
					// Parent Node row is written as an empty string.
					String ParentDN = DirecotryObj.getAttribute("erparent")
							.getValueString();

					if (Attrval != null) {
						insertHierarchicalData(DnOfObj, "Node UID", DnOfObj);
						insertHierarchicalData(DnOfObj, "Node Display Name",
								DirecotryObj.getName());
						insertHierarchicalData(DnOfObj, "Node Description",
								Attrval.getValueString());
						if (ParentDN != null) {
							insertHierarchicalData(DnOfObj, "Parent Node",
									ParentDN);
						} else {
							insertHierarchicalData(DnOfObj, "Parent Node", "");
						}

					} else {
						insertHierarchicalData(DnOfObj, "Node UID", DnOfObj);
						insertHierarchicalData(DnOfObj, "Node Display Name",
								DirecotryObj.getName());
						insertHierarchicalData(DnOfObj, "Node Description", "");
						if (ParentDN != null) {
							insertHierarchicalData(DnOfObj, "Parent Node",
									ParentDN);
						} else {
							insertHierarchicalData(DnOfObj, "Parent Node", "");
						}

					}
					Logger.debug("[ThreadID :"
							+ Thread.currentThread().getId() + "] "
							+ "Display Name " + DirecotryObj.getName());
					Logger.debug("[ThreadID :"
							+ Thread.currentThread().getId() + "] " + "Parent "
							+ ParentDN);
				}
			}

		} catch (Exception e) {
			com.ibm.security.modeling.extract.ConfigData.success = false;
			Logger.error("[ThreadID :"
					+ Thread.currentThread().getId()
					+ "] "
					+ "Error in Searching Orgnization Unit:"
					+ EntityHelper.getLocalizedExceptionMessage(e));
		} finally {
			try {
				if (SearchOrgnizationalContainer != null)
					SearchOrgnizationalContainer.close();
			} catch (Exception ex) {
				// ignore exception while closing result object
			}
		}
	}

	/***
	 * It will search the Locations under the entity and insert the data in DB
	 * 
	 * @param Entity
	 */
	private void searchLocation(OrganizationalContainerEntity Entity) {
		Logger.debug("[ThreadID :"
				+ Thread.currentThread().getId()
				+ "] "
				+ "Class Name :HierarchicalMO - Search L under Hirarchy under O "
				+ ":searchLocation(OrganizationalContainerEntity Entity,String Parent)");

		Vector ChildArrOrgnizationList = new Vector();

		SearchParameters searchparam = new SearchParameters();
		searchparam.setScope(SearchParameters.SUBTREE_SCOPE);
		SearchResults SearchOrgnizationalContainer = null;
		try {
			// Same search as for units but with filter "l=*", so location containers under the
			// organization are written with the same four-row layout.
			SearchOrgnizationalContainer = new OrganizationalContainerSearch()
					.searchByFilter(Entity.getLogicalNameContext(), "l=*",
							searchparam);
			if (!SearchOrgnizationalContainer.isEmpty()) {
				ChildArrOrgnizationList = (Vector) SearchOrgnizationalContainer
						.toCollection();

				for (int i = 0; i < ChildArrOrgnizationList.size(); i++) {

					OrganizationalContainerEntity EntityOU = (OrganizationalContainerEntity) ChildArrOrgnizationList
							.get(i);
					OrganizationalContainer DirecotryObj = (OrganizationalContainer) EntityOU
							.getDirectoryObject();
					Logger.debug("[ThreadID :"
							+ Thread.currentThread().getId() + "] "
							+ "This is Name "
							+ DirecotryObj.getDistinguishedName().toString());

					AttributeValue Attrval = DirecotryObj
							.getAttribute("description");
					String DnOfObj = DirecotryObj.getDistinguishedName()
							.toString();

					String BUType = DirecotryObj.getProfileName();

					Logger.debug("[ThreadID :"
							+ Thread.currentThread().getId() + "] "
							+ "This is Profile Name " + BUType);

					DirecotryObj.getNameAttribute();
					String ParentDN = DirecotryObj.getAttribute("erparent")
							.getValueString();
					// As for units, a missing description becomes an empty string and a null
					// parent becomes an empty Parent Node row.
					if (Attrval != null) {
						insertHierarchicalData(DnOfObj, "Node UID", DnOfObj);
						insertHierarchicalData(DnOfObj, "Node Display Name",
								DirecotryObj.getName());
						insertHierarchicalData(DnOfObj, "Node Description",
								Attrval.getValueString());
						if (ParentDN != null) {
							insertHierarchicalData(DnOfObj, "Parent Node",
									ParentDN);
						} else {
							insertHierarchicalData(DnOfObj, "Parent Node", "");
						}

					} else {
						insertHierarchicalData(DnOfObj, "Node UID", DnOfObj);
						insertHierarchicalData(DnOfObj, "Node Display Name",
								DirecotryObj.getName());
						insertHierarchicalData(DnOfObj, "Node Description", "");
						if (ParentDN != null) {
							insertHierarchicalData(DnOfObj, "Parent Node",
									ParentDN);
						} else {
							insertHierarchicalData(DnOfObj, "Parent Node", "");
						}

					}
					Logger.debug("[ThreadID :"
							+ Thread.currentThread().getId() + "] "
							+ "Display Name " + DirecotryObj.getName());
					Logger.debug("[ThreadID :"
							+ Thread.currentThread().getId() + "] " + "Parent "
							+ ParentDN);

				}
			}

		} catch (Exception e) {
			com.ibm.security.modeling.extract.ConfigData.success = false;
			Logger.error("[ThreadID :"
					+ Thread.currentThread().getId()
					+ "] "
					+ " Error in Searching Location:"
					+ EntityHelper.getLocalizedExceptionMessage(e));
		} finally {
			try {
				if (SearchOrgnizationalContainer != null)
					SearchOrgnizationalContainer.close();
			} catch (Exception ex) {
				// ignore exception while closing result object
			}
		}
	}

	/***
	 * It will insert Heirarchial Data in Databse
	 * 
	 * @param NodeUID
	 * @param AttrName
	 * @param AttrValue
	 */
	private void insertHierarchicalData(String NodeUID, String AttrName,
			String AttrValue) {
		Logger.debug("[ThreadID :"
				+ Thread.currentThread().getId()
				+ "] "
				+ "Class Name :HierarchicalMO- Inserting data into Database "
				+ ":insertHierarchicalData(String NodeUID,String  attrName, String attrValue)");
		try {
			String insertQuery = "";
			// Single quotes are doubled so the value can sit inside a SQL string literal; for
			// example O'Brien becomes O''Brien. A null argument throws here and is caught by the
			// generic catch, so that row is skipped.
			NodeUID = NodeUID.replaceAll("'", "''");
			AttrName = AttrName.replaceAll("'", "''");
			AttrValue = AttrValue.replaceAll("'", "''");
			// Backslashes are doubled after the quote step; the attribute name is not passed
			// through this step, only the node DN and the value.
			NodeUID = replaceSpecialCharater(NodeUID);
			AttrValue = replaceSpecialCharater(AttrValue);

			// An over-long DN is only logged; the insert still goes ahead with the full value.
			if (!EntityHelper.isAttributeValueLengthValid(NodeUID,
					3750)) {
				Logger.error("[ThreadID :"
						+ Thread.currentThread().getId()
						+ "]"
						+ "The value of attribute 'Organization DN' related to Organization Unit exceeds the maximum"
						+ " length of "
						+ 3750
						+ " bytes."
						+ "\n Organization DN = " + NodeUID);
			}

			// Values are placed by position in the order node DN, attribute name, attribute value,
			// so this column order must match HierarchyTable.
			insertQuery = "INSERT INTO HierarchyTable Values('" + NodeUID
					+ "','" + AttrName + "','" + AttrValue + "')";

			this.dbhandler.executeRecord(insertQuery);

		} catch (SQLException ex) {
			com.ibm.security.modeling.extract.ConfigData.success = false;
			Logger.error("[ThreadID :" + Thread.currentThread().getId() + "] "
					+ "Error in Inserting Heirarchial data -" + "SQLException"
					+ " is " + AttrName + ":" + ex.getMessage());
		} catch (Exception ex) {
			com.ibm.security.modeling.extract.ConfigData.success = false;
			Logger.error("[ThreadID :"
					+ Thread.currentThread().getId()
					+ "]"
					+ "Error in Inserting Heirarchial data - "
					+ "Exception"
					+ " is "
					+ AttrName
					+ ":"
					+ EntityHelper.getLocalizedExceptionMessage(ex));

		}
	}

	/**
	 * Runs the full hierarchy extraction on the calling thread; all its work and error handling is
	 * in HierarchicalAttSearch.
	 */
	public void run() {
		Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "] "
				+ "Class Name :HierarchicalMO :run()");
		HierarchicalAttSearch();
	}

}
