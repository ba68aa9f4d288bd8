package com.ibm.security.modeling.extract;

import com.ibm.itim.common.AttributeValue;
import com.ibm.itim.dataservices.model.CompoundDN;
import com.ibm.itim.dataservices.model.DistinguishedName;
import com.ibm.itim.dataservices.model.SearchParameters;
import com.ibm.itim.dataservices.model.SearchResults;
import com.ibm.itim.dataservices.model.domain.DirectorySystemSearch;
import com.ibm.itim.dataservices.model.domain.Person;
import com.ibm.itim.dataservices.model.domain.PersonEntity;
import com.ibm.itim.dataservices.model.domain.PersonSearch;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Runs an extract: reads the sources, attributes, permissions and roles of the configuration,
 * stages the people of each identity source with their attributes in the Derby database, lets
 * PermissionMo, HierarchicalMO and SodMO stage permissions, roles, the organization tree and the
 * separation-of-duty policies, and writes the two import files from the database.
 */
public class ConfigData {

	/** Cleared by any step that fails; the tool then ends with errors. */
	public static boolean success = true;

	static final String DB_URL = "jdbc:derby:RaPMDerbyDB";
	/** Prefix of the attribute UIDs written to the schema, the one of the hierarchical attribute. */
	static final String ATTRIBUTE_UID_PREFIX = CSVFileWriter.HIERARCHICALUID.substring(0, CSVFileWriter.HIERARCHICALUID.lastIndexOf('-') + 1);

	static Logger Logger = LogFile.getInstance();

	private final HashMap directoryDN;
	private final boolean enableURI;
	private final Vector<IdentitySource> identitySourceList = new Vector<IdentitySource>();
	private final Vector<PermissionRole> permissionSourceList = new Vector<PermissionRole>();
	private final Vector<PermissionRole> roleSourceList = new Vector<PermissionRole>();
	private DBManipulation dbHandler;
	private PermissionMo permissionMoObj;

	public ConfigData(HashMap directoryDN, boolean enableURI) {
		this.directoryDN = directoryDN;
		this.enableURI = enableURI;
	}

	public Vector<IdentitySource> getIdentitySourceList() {
		return identitySourceList;
	}

	public Vector<PermissionRole> getPermissionSourceList() {
		return permissionSourceList;
	}

	public Vector<PermissionRole> getRoleSourceList() {
		return roleSourceList;
	}

	public PermissionMo getPermissionMoObj() {
		return permissionMoObj;
	}

	public boolean isURIEnabled() {
		return enableURI;
	}

	/**
	 * Reads each IdentitySource element: the source, and its attributes by what they describe
	 * (identities, permissions, roles or separation-of-duty policies); an attribute without
	 * object class mappings is a derived one, named by its NonLdap kind.
	 */
	public void createIdentitySource(Document dom) {
		NodeList sources = dom.getDocumentElement().getElementsByTagName("IdentitySource");
		for (int i = 0; i < sources.getLength(); i++) {
			Element sourceEl = (Element) sources.item(i);
			IdentitySource source = new IdentitySource();
			source.getSourceElement(sourceEl);
			NodeList attrs = sourceEl.getElementsByTagName("Attribute");
			for (int j = 0; j < attrs.getLength(); j++) {
				Element attrEl = (Element) attrs.item(j);
				String kind = attrEl.getAttribute("for");
				Attribute attr = "Identity".equals(kind) ? new IdentityAttribute() : new PermissionAttribute();
				attr.setAttrDisplayName(ConfigXmlReader.getTextValue(attrEl, "DisplayName"));
				attr.setDescription(ConfigXmlReader.getTextValue(attrEl, "Description"));
				attr.setType(ConfigXmlReader.getTextValue(attrEl, "Type"));
				attr.setNonLdapAtt(ConfigXmlReader.getTextValue(attrEl, "NonLdap"));
				NodeList usages = attrEl.getElementsByTagName("Usage");
				for (int u = 0; u < usages.getLength(); u++) {
					attr.getUsages().add(usages.item(u).getTextContent().trim());
				}
				NodeList classes = attrEl.getElementsByTagName("ObjectClass");
				for (int c = 0; c < classes.getLength(); c++) {
					attr.getAttributeMappingElement((Element) classes.item(c));
				}
				source.getAttrList().add(attr);
				if (classes.getLength() == 0) {
					source.getAttrReadOnly().add(attr);
				} else if ("Identity".equals(kind)) {
					source.addAttrToObjectClass(source.getIdentityAttrMap(), attr);
				} else if ("Permission".equals(kind)) {
					source.addAttrToObjectClass(source.getPermissionAttrMap(), attr);
				} else if ("Role".equals(kind)) {
					source.addAttrToObjectClass(source.getRoleAttrMap(), attr);
				} else {
					source.addAttrToObjectClass(source.getSodAttrMap(), attr);
				}
			}
			identitySourceList.add(source);
		}
	}

	/**
	 * Reads the Permission and Role elements: which services or groups become permissions and
	 * roles, and how their attributes map to account attributes.
	 */
	public void createPermissionRole(Document dom) {
		read(dom.getDocumentElement().getElementsByTagName("Permission"), permissionSourceList);
		read(dom.getDocumentElement().getElementsByTagName("Role"), roleSourceList);
	}

	private static void read(NodeList elements, Vector<PermissionRole> list) {
		for (int i = 0; i < elements.getLength(); i++) {
			Element el = (Element) elements.item(i);
			PermissionRole pr = new PermissionRole();
			pr.getObjectClassElement(el);
			pr.getObjectClassRoleElement(el);
			pr.getServiceGroups(el);
			NodeList maps = el.getElementsByTagName("Mapping");
			for (int m = 0; m < maps.getLength(); m++) {
				Element mapEl = (Element) maps.item(m);
				PermissionRole.Mapping mapping = pr.new Mapping();
				mapping.setObjectclassname(ConfigXmlReader.getTextValue(mapEl, "name"));
				mapping.setSourceAttributename(ConfigXmlReader.getTextValue(mapEl, "attribute"));
				mapping.setAccountAttributeName(ConfigXmlReader.getTextValue(mapEl, "AccountAttribute"));
				pr.getObjectclassMapList().add(mapping);
			}
			list.add(pr);
		}
	}

	/**
	 * Creates or empties the staging database, stages the schema, the identity sources and their
	 * people, then runs the permission and role, organization tree and separation-of-duty
	 * extracts.
	 */
	public void createDatabase() {
		dbHandler = new DerbyDBHandler("localhost", 0, null, null);
		dbHandler.createDB();
		try (Connection conn = DriverManager.getConnection(DB_URL)) {
			for (String table : new String[] { RaPMTable.USAGETABLE, RaPMTable.ATTRIBUTESCHEMA, RaPMTable.SRCATTRMAXCNTTABLE,
					RaPMTable.SRCPERMROLEATTRMAXCNTTABLE, RaPMTable.SRCPERMATTRMAXCNTTABLE, RaPMTable.SRCSODATTRMAXCNTTABLE,
					RaPMTable.IDENTITIESTABLE, RaPMTable.PERMISSIONSTABLE, RaPMTable.ROLETABLE, RaPMTable.SODTABLE,
					RaPMTable.HierarchyAttrTable, RaPMTable.SOURCETABLE }) {
				conn.createStatement().executeUpdate("DELETE FROM " + table);
			}
			for (IdentitySource source : identitySourceList) {
				update(conn, "INSERT INTO SourceTable VALUES (?, ?, ?)", source.getSourceUID(), source.getSourceName(), source.getSourceDescr());
				for (Attribute attr : source.getAttrList()) {
					String uid = ATTRIBUTE_UID_PREFIX + attr.getAttrDisplayName();
					update(conn, "INSERT INTO AttributeSchemaTable VALUES (?, ?, ?, ?, ?)", uid, attr.getAttrDisplayName(),
							attr.getDescription() == null ? "" : attr.getDescription(), attr.getType(), attr.getUsages().size());
					for (String usage : attr.getUsages()) {
						update(conn, "INSERT INTO UsageTable VALUES (?, ?)", uid, usage);
					}
				}
				stageIdentities(conn, source);
			}
		} catch (Exception e) {
			success = false;
			Logger.error("[ThreadID :" + Thread.currentThread().getId() + "] Cannot stage the identities: " + EntityHelper.getLocalizedExceptionMessage(e));
			return;
		}
		permissionMoObj = new PermissionMo(this, dbHandler);
		// One after the other on the one connection, which holds one current result at a time.
		for (Runnable extract : new Runnable[] { permissionMoObj, new HierarchicalMO(dbHandler), new SodMO(this, dbHandler, directoryDN) }) {
			Thread t = new Thread(extract);
			t.start();
			try {
				t.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				success = false;
			}
		}
	}

	/**
	 * Stages each person of the tenant, or of the organization list when the search is scoped:
	 * its UID (the PersonUID attribute), its DN as source record, and the values of its mapped
	 * attributes; then the largest number of values of each attribute.
	 */
	private void stageIdentities(Connection conn, IdentitySource source) throws Exception {
		DistinguishedName tenant = new DirectorySystemSearch().lookupDefault().getDistinguishedName();
		SearchResults people = new PersonSearch().searchByFilter(new CompoundDN(tenant),
				"(|(objectClass=erBPPersonItem)(objectClass=erPersonItem))", new SearchParameters());
		Map<String, Integer> maxCounts = new HashMap<String, Integer>();
		for (Object o : people.toCollection()) {
			Person person = (Person) ((PersonEntity) o).getDirectoryObject();
			AttributeValue parent = person.getAttribute("erparent");
			if (ConfigXmlReader.parentDN != null && (parent == null || !ConfigXmlReader.orgList.contains(parent.getValueString()))) {
				continue;
			}
			AttributeValue uidValue = person.getAttribute(source.getPersonUid());
			String personUid = uidValue == null || uidValue.isValueEmpty() ? person.getDistinguishedName().toString() : uidValue.getValueString();
			for (String objectClass : person.getObjectClasses()) {
				Vector<Attribute> attrs = mapped(source.getIdentityAttrMap(), objectClass);
				for (Attribute attr : attrs) {
					AttributeValue value = person.getAttribute(attr.getAttrSourceUid(objectClass));
					if (value == null || value.isValueEmpty()) {
						continue;
					}
					for (Object v : value.getValues()) {
						update(conn, "INSERT INTO IdentitiesTable VALUES (?, ?, ?, ?, ?)", personUid,
								person.getDistinguishedName().toString(), attr.getAttrDisplayName(), v, source.getSourceUID());
					}
					Integer max = maxCounts.get(attr.getAttrDisplayName());
					maxCounts.put(attr.getAttrDisplayName(), Math.max(max == null ? 0 : max, value.getValues().size()));
				}
			}
		}
		for (Map.Entry<String, Integer> max : maxCounts.entrySet()) {
			update(conn, "INSERT INTO SrcAttrMaxcntTable VALUES (?, ?, ?)", source.getSourceUID(), max.getKey(), max.getValue());
		}
	}

	private static Vector<Attribute> mapped(Hashtable<String, Vector> map, String objectClass) {
		for (Map.Entry<String, Vector> e : map.entrySet()) {
			if (e.getKey().equalsIgnoreCase(objectClass)) {
				return e.getValue();
			}
		}
		return new Vector<Attribute>();
	}

	private static void update(Connection conn, String sql, Object... values) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			ps.executeUpdate();
		}
	}

	/**
	 * Writes Import_Schema_Session.csv (attributes, sources, role types) and
	 * Import_Data_Session.csv (identities, the organization tree, permissions, roles, policies and
	 * the assignments) in the output directory, or the working directory.
	 */
	public void generateCSVFile() {
		if (dbHandler == null) {
			return;
		}
		String dir = ConfigXmlReader.csvFileDir == null ? "" : ConfigXmlReader.csvFileDir + File.separator;
		CSVFileWriter schema = new CSVFileWriter(dbHandler, new File(dir + "Import_Schema_Session.csv"), enableURI);
		schema.writeSchema();
		schema.deinit();
		CSVFileWriter data = new CSVFileWriter(dbHandler, new File(dir + "Import_Data_Session.csv"), enableURI);
		data.writeIdentity();
		data.hierarchicalAtrrHeaderWrite();
		data.hierarchicalAtrrWriter();
		data.writePermission();
		data.writeRoleData();
		data.writeSodData();
		data.writePersonPermissionAssignment(this, true);
		data.writePersonPermissionAssignment(this, false);
		data.writePersonPermissionAssignment(this);
		data.writePersonRoleAssignment(this);
		data.deinit();
	}
}
