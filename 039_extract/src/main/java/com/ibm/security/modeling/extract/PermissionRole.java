/*
 * Collects one permission-role configuration section from XML elements: service class, format and
 * processing rule, role type and owners, group name, service DNs and per-object-class attribute
 * mappings. Each reading method parses one element into fields that callers then read through
 * getters. roleOwnernlist, serviceDnlist and objectclassMapList grow across calls and are never
 * cleared, so parsing the same element twice duplicates entries. groupName is written by both
 * getObjectClassRoleElement and getServiceGroups, so whichever runs last decides its value.
 */
package com.ibm.security.modeling.extract;

import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.ObjectNotFoundException;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.domain.DirectorySystemEntity;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.Service;
import com.ibm.itim.dataservices.model.domain.ServiceEntity;
import com.ibm.itim.dataservices.model.domain.ServiceSearch;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This class holds the values related to Permission-Role
 */
public class PermissionRole {
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n\n"
			+ "Role and Policy Modeler"
			+ "\n\n"
			+ "\ufffd Copyright Example Corp."
			+ "2011"
			+ " All Rights Reserved.\n\n"
			+ "US Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
			+ "with Example Corp.";
	private String serviceClassName;
	/**
	 * Parsed from the ServiceAsPermission text; stays false unless getObjectClassElement or the
	 * setter changes it.
	 */
	private boolean ServiceAsPermission;
	private String processingRule;
	private String format;
	private String roleType;
	/**
	 * Ends up holding the value from the last Role-Owner element that had a child node; the full
	 * set of owners is in roleOwnernlist.
	 */
	private String roleOwner;
	private String groupName;
	/**
	 * Filled by getServiceGroups with either literal ServiceDN text or DNs resolved from service
	 * names; exposed through getServiceGrouplist.
	 */
	private Vector<String> serviceDnlist = new Vector<String>();
	private Vector<String> serviceNamelist;
	private Vector<String> roleOwnernlist = new Vector<String>();

	private List<Mapping> objectclassMapList = new ArrayList<Mapping>();
	static Logger Logger = LogFile.getInstance();
	static Logger ConsoleLogger = Console.getInstance();

	/**
	 * @return the objectclassMapList
	 */
	public List<Mapping> getObjectclassMapList() {
		return objectclassMapList;
	}

	/**
	 * @param objectclassMapList
	 *            the objectclassMapList to set
	 */
	public void setObjectclassMapList(List<Mapping> objectclassMapList) {
		// Replaces the list, so later fillMappingObjects calls append to the supplied list.
		this.objectclassMapList = objectclassMapList;
	}

	/**
	 * @return the roleType
	 */
	public String getRoleType() {
		return roleType;
	}

	/**
	 * @return the groupName
	 */
	public String getGroupName() {
		return groupName;
	}

	/**
	 * @param groupName
	 *            the groupName to set
	 */
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * @param roleType
	 *            the roleType to set
	 */
	public void setRoleType(String roleType) {
		this.roleType = roleType;
	}

	/**
	 * @return the roleOwnernlist
	 */
	public Vector<String> getRoleOwnernlist() {
		return roleOwnernlist;
	}

	/**
	 * @param roleOwnernlist
	 *            the roleOwnernlist to set
	 */
	public void setRoleOwnernlist(Vector<String> roleOwnernlist) {
		this.roleOwnernlist = roleOwnernlist;
	}

	public String getServiceClassName() {
		return serviceClassName;
	}

	public void setServiceClassName(String serviceClassName) {
		this.serviceClassName = serviceClassName;
	}

	public String getFormat() {
		return format;
	}

	public String getProcessingRule() {
		return processingRule;
	}

	/**
	 * Returns the live list, so callers that modify it change this object's state.
	 */
	public Vector<String> getServiceGrouplist() {
		return serviceDnlist;
	}

	/**
	 * @return the serviceAsPermission
	 */
	public boolean isServiceAsPermission() {
		return ServiceAsPermission;
	}

	/**
	 * @param serviceAsPermission
	 *            the serviceAsPermission to set
	 */
	public void setServiceAsPermission(boolean serviceAsPermission) {
		ServiceAsPermission = serviceAsPermission;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setProcessingRule(String processingRule) {
		this.processingRule = processingRule;
	}

	public void setServiceGrouplist(Vector<String> serviceGrouplist) {
		// Replaces the list that getServiceGroups appends to.
		this.serviceDnlist = serviceGrouplist;
	}

	/**
	 * This method is used to get the serviceClassName, format and
	 * processingRule from the element
	 * 
	 * @param empEl
	 *            Element
	 */
	public void getObjectClassElement(Element empEl) {
		Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
				+ "Class Name :PermissionRole "
				+ "Get objectClassName,sourceAttrName,sourceAttrName,accountClassName,accountAttrName,format,processingRule "
				+ ":getObjectClassElement(Element empEl)");
		// Each call overwrites these fields, and the text is stored as read, without trimming.
		serviceClassName = ConfigXmlReader.getTextValue(empEl, "ServiceClass");
		// Boolean.parseBoolean yields true only for "true" in any letter case; any other text, or
		// null, gives false.
		ServiceAsPermission = Boolean.parseBoolean(ConfigXmlReader.getTextValue(
				empEl, "ServiceAsPermission"));
		format = ConfigXmlReader.getTextValue(empEl, "Format");
		processingRule = ConfigXmlReader.getTextValue(empEl, "Processing-Rule");
		ConsoleLogger.debug("serviceClassName " + serviceClassName);
		ConsoleLogger.debug("format " + format);
		ConsoleLogger.debug("processingRule " + processingRule);
	}

	/**
	 * Reads the RoleType, the Role-Owner values and the GroupName.
	 * 
	 * @param ele
	 *            Element, may contain Role-Owner and GroupName
	 */
	public void getObjectClassRoleElement(Element ele) {
		Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
				+ "Class Name :PermissionRole "
				+ "Getting Role-Owner Value "
				+ ":getObjectClassRoleElement(Element ele)");

		roleType = ConfigXmlReader.getTextValue(ele, "RoleType");
		Logger.debug("[ThreadID :" + Thread.currentThread().getId()
				+ "]RoleType Value = " + roleType);
		NodeList nl;
		// getElementsByTagName matches descendants at any depth, so Role-Owner elements nested
		// under child elements are collected too.
		nl = ele.getElementsByTagName("Role-Owner");
		Logger.debug("[ThreadID :" + Thread.currentThread().getId()
				+ "]Role-Owner length is " + nl.getLength());
		// With no Role-Owner elements, the list and roleOwner keep their earlier values.
		if (nl != null && nl.getLength() > 0) {
			for (int nAttribute = 0; nAttribute < nl.getLength(); nAttribute++) {
				Element element = (Element) nl.item(nAttribute);
				// Empty Role-Owner elements have no child node to read and are skipped.
				if (element.getFirstChild() == null) {
					continue;
				}
				roleOwner = element.getFirstChild().getNodeValue();

				Logger.debug("[ThreadID :" + Thread.currentThread().getId()
						+ "]Role-Owner Value = " + roleOwner);
				if (roleOwner != null) {
					// Values are trimmed before they are stored; duplicates are kept, so an owner
					// listed twice appears twice.
					roleOwner = roleOwner.trim();
					roleOwnernlist.add(roleOwner);
				}
			}
		}

		groupName = ConfigXmlReader.getTextValue(ele, "GroupName");
		Logger.debug("[ThreadID :" + Thread.currentThread().getId()
				+ "]groupName Value = " + groupName);

	}

	public String getObjectClassType(Element empEl) {
		// Reads the type attribute of the element itself, not a child element; DOM returns empty
		// text when the attribute is absent.
		return empEl.getAttribute("type");

	}

	/**
	 * Collects the service DNs, either directly from the ServiceDN elements
	 * or by looking up the services named in the ServiceName elements.
	 * 
	 * @param ele
	 */
	public void getServiceGroups(Element ele)
	{
		Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
				+ "Class Name :PermissionRole " + "Getting ServiceDn Value "
				+ ":getServiceGroups(Element ele)");
		NodeList nl = null;
		
		boolean isServiceDn = false;
		// ServiceDN elements take precedence: if any exist, ServiceName elements are ignored. For
		// example, two ServiceDN children and one ServiceName child give two entries, both literal
		// DNs.
		nl =  ele.getElementsByTagName("ServiceDN");
		if (nl.getLength() > 0) {
			isServiceDn = true;
		}
		if(nl.getLength() < 1){
			nl =  ele.getElementsByTagName("ServiceName");
		}
		Logger.debug("[ThreadID :" + Thread.currentThread().getId()
				+ "]ServiceDN length is " + nl.getLength());
		// When there are neither ServiceDN nor ServiceName elements, no DN is added and only
		// groupName is read.
		if (nl != null && nl.getLength() > 0) {
			for (int nAttribute = 0; nAttribute < nl.getLength(); nAttribute++) {
				Element element = (Element) nl.item(nAttribute);
				String serviceDn = null;
				String serviceName = null;
				// isServiceDn stays fixed for the whole loop, so each pass sets only one of the
				// two locals and takes only one of the two branches below.
				if(isServiceDn){
					serviceDn =element.getFirstChild().getNodeValue();
				}
				else {
					serviceName =element.getFirstChild().getNodeValue();
				}
				Logger.debug("[ThreadID :" + Thread.currentThread().getId()
						+ "]ServiceDn Value = " + serviceDn);
				if (serviceDn != null) {
					// Literal DNs are trimmed and added without checking that the service exists.
					serviceDn = serviceDn.trim();
					serviceDnlist.add(serviceDn);
				}
				if(serviceName != null) {
					try {
						// For each service name the directory is searched again, with the default
						// directory system's DN, wrapped as a CompoundDN, as the search base.
						DirectorySystemEntity context = new DirectorySystemSearch().lookupDefault();
						String DistingName = context.getDistinguishedName().toString();

						DistinguishedName dn1 = new DistinguishedName(DistingName);

						CompoundDN logicalContext = new CompoundDN(dn1);
						SearchResults services = null;
						// The filter matches every service with any erservicename value; the name
						// test is done below, in Java.
						services=new ServiceSearch().searchByFilter(logicalContext , "", "(erservicename=*)",true,new SearchParameters());
					    ArrayList arrServiceList = (ArrayList) services.toCollection();
						for(int ncount=0; ncount<arrServiceList.size();ncount++){
				            ServiceEntity serviceEnt = (ServiceEntity) arrServiceList.get(ncount);
				            Service service = (Service) serviceEnt.getDirectoryObject();
				            Logger.debug("service name"+ service.getName());
				          
				            // Exact, case-sensitive match. Every service with that name is added,
				            // so two services sharing a name add two DNs, and no match adds
				            // nothing.
				            if(service.getName().equals(serviceName)){
				            	serviceDnlist.add(service .getDistinguishedName().toString());
				            }
								}
			}catch(ObjectNotFoundException e){
				// A failed lookup is only logged; the loop moves on to the next name, and DNs
				// already added stay in the list.
				Logger.warn("[ThreadID :"+Thread.currentThread().getId()+"] "+ EntityHelper.getLocalizedExceptionMessage((e)));
			} catch (Exception e) {
				Logger.warn("[ThreadID :"+Thread.currentThread().getId()+"] "+ EntityHelper.getLocalizedExceptionMessage((e)));
			}
		}
		
		}

		}
		// Overwrites any groupName set earlier by getObjectClassRoleElement.
		groupName = ConfigXmlReader.getTextValue(ele, "GroupName");
		Logger.debug("[ThreadID :" + Thread.currentThread().getId()
				+ "]groupName Value = " + groupName);

	}

	/**
	 * Reads the Name, SourceAttribute and AccountAttribute values of the
	 * element into a new Mapping object and adds it to the list.
	 * 
	 * @param ele
	 *            Element
	 */
	public void fillMappingObjects(Element ele) {
		Logger.debug("[ThreadID :" + Thread.currentThread().getId() + "]"
				+ "Class Name :PermissionRole " + "Getting ServiceDn Value "
				+ ":fillMappingObjects(Element ele)");
		// Each call appends one new Mapping, in call order. Its fields are set directly because
		// Mapping's fields are package-visible.
		Mapping mapObj = new Mapping();
		mapObj.objectclassname = ConfigXmlReader.getTextValue(ele, "Name");
		mapObj.sourceAttributename = ConfigXmlReader.getTextValue(ele,
				"SourceAttribute");
		mapObj.accountAttributeName = ConfigXmlReader.getTextValue(ele,
				"AccountAttribute");
		Logger.debug("[ThreadID :" + Thread.currentThread().getId()
				+ "]objectclassname Value = " + mapObj.objectclassname);
		Logger.debug("[ThreadID :" + Thread.currentThread().getId()
				+ "]SourceAttribute Value = " + mapObj.sourceAttributename);
		Logger.debug("[ThreadID :" + Thread.currentThread().getId()
				+ "]AccountAttribute Value = " + mapObj.accountAttributeName);
		objectclassMapList.add(mapObj);

	}

	/**
	 * @return the roleOwner
	 */
	public String getRoleOwner() {
		return roleOwner;
	}

	/**
	 * @param roleOwner
	 *            the roleOwner to set
	 */
	public void setRoleOwner(String roleOwner) {
		this.roleOwner = roleOwner;
	}

	/**
	 * To hold a Mapping object per object class This class includes Name,
	 * SourceAttribute, AccountAttribute....
	 */
	class Mapping {
		String objectclassname;
		String sourceAttributename;
		String accountAttributeName;

		/**
		 * @return the accountAttributeName
		 */
		public String getAccountAttributeName() {
			return accountAttributeName;
		}

		/**
		 * @param accountAttributeName
		 *            the accountAttributeName to set
		 */
		public void setAccountAttributeName(String accountAttributeName) {
			this.accountAttributeName = accountAttributeName;
		}

		/**
		 * @return the sourceAttributename
		 */
		public String getSourceAttributename() {
			return sourceAttributename;
		}

		/**
		 * @param sourceAttributename
		 *            the sourceAttributename to set
		 */
		public void setSourceAttributename(String sourceAttributename) {
			this.sourceAttributename = sourceAttributename;
		}

		/**
		 * @return the objectclassname
		 */
		public String getObjectclassname() {
			return objectclassname;
		}

		/**
		 * @param objectclassname
		 *            the objectclassname to set
		 */
		public void setObjectclassname(String objectclassname) {
			this.objectclassname = objectclassname;
		}

	}
}
