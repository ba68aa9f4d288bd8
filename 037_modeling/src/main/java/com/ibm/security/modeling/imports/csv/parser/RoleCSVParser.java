/*
 * Reads role rows from a CSV file into ImportRole objects and stores them in batches through a
 * role resource bean. The constructor loads the role schema cache into that bean, and
 * createAttributes turns each baked-in role attribute into a registered header column, keeping the
 * columns for the role URI, description and type. parseAttributeValue uses those kept headers
 * while it walks the rows, drops the type attribute when a role type is not in the schema, and
 * hands full batches to save. save stores a batch and then empties the list so reading can keep
 * filling it.
 */
package com.ibm.security.modeling.imports.csv.parser;

import com.ibm.security.modeling.data.biz.DetailedAttribute;
import com.ibm.security.modeling.data.biz.ImportBizMessages;
import com.ibm.security.modeling.data.biz.ImportRole;
import com.ibm.security.modeling.data.biz.ImportRoleResource;
import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.exception.NonRecoverableImportException;
import com.ibm.security.modeling.data.biz.exception.SecurityModelingException;
import com.ibm.security.modeling.data.entity.EntityBakedInAttributes;
import com.ibm.security.modeling.importer.schema.interfaces.IBakedInAttribute;
import com.ibm.security.modeling.importer.schema.interfaces.IRoleSchemaCacheManager;
import com.ibm.security.modeling.imports.SpringBeanWrapper;
import com.ibm.security.modeling.imports.csv.Attribute;
import com.ibm.security.modeling.imports.csv.CSVReaderWrapper;
import com.ibm.security.modeling.resources.MessageUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
* RoleCSVParser - Role CSV import parser
*/
public class RoleCSVParser extends CSVParser {
	
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of IBM" +
			"\n\n" + "Role and Policy Modeler" +
			"\n\n" + "\u00a9 Copyright IBM Corp.2011 All Rights Reserved." +
			"\n\n" + "US Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contract" +
			"with IBM Corp.";
	
	private static final Logger log = Logger.getLogger(RoleCSVParser.class.getName());
	private static final String CLASS_NAME = RoleCSVParser.class.getName();	

	/**
	 * Set by createAttributes from the attribute flagged as the entity URI, and stays null when no
	 * attribute has that flag.
	 */
	private Attribute roleUIDHeader;
	private Attribute roleDescHeader;
	private Attribute roleTypeHeader;
	
	private IRoleSchemaCacheManager roleSchemaCacheMgr;	
	private ImportRoleResource importRoleResource;
	private ImportBizMessages	messages;
	/**
	 * Holds the import source name, which is copied onto each ImportRole and each role-type error
	 * message.
	 */
	String source = null;
		
	public RoleCSVParser (IRoleSchemaCacheManager roleSchemaCacheMgr, String source, ImportBizMessages messages, long fileId, long sessionId) {		
		super(roleSchemaCacheMgr, messages, true, source, fileId, sessionId);

		roleUIDHeader = null;
		roleDescHeader = null;
		roleTypeHeader = null;
		this.roleSchemaCacheMgr = null;
		importRoleResource = null;
		this.source = null;
		this.source = source;
		this.roleSchemaCacheMgr = roleSchemaCacheMgr;
		// The bean must be fetched before the next line, which loads the role schema cache into it
		// so later saves can resolve role attributes.
		this.importRoleResource = SpringBeanWrapper.getImportRoleResource();  		
		
		importRoleResource.fillSchemaCacheManager("Role Cache Manager", roleSchemaCacheMgr);        
		this.messages = messages;
		
	}	
	
	
	/* (non-Javadoc)
	 * @see com.ibm.security.modeling.imports.csv.parser.CSVParser#createAttributes()
	 */
	@Override	
	protected void createAttributes () throws SecurityModelingException {
		
		List<IBakedInAttribute> bakedInAttributes = roleSchemaCacheMgr.getAllBakedInAttributes();

		// Prepare the header
		for (IBakedInAttribute bakedInAttribute : bakedInAttributes) {
			Attribute attribute = new Attribute(
					bakedInAttribute.getName(), 
					bakedInAttribute.isHeaderMandatory(),
					bakedInAttribute.isMultiValued());
			attribute.setValueMandatory(bakedInAttribute.isValueMandatory());
			attribute.setInAttributeMap(bakedInAttribute.isThisForAttributeMap());
			// If several attributes carry the URI flag, the last one in the list becomes the UID
			// header.
			if (bakedInAttribute.isThisEntityURI() == true) {
				roleUIDHeader = attribute;
			}
			if (attribute.getName().equals(EntityBakedInAttributes.ROLE_DESCRIPTION.getName())) {
				roleDescHeader = attribute;				
			}
			if (attribute.getName().equals(EntityBakedInAttributes.ROLE_TYPE.getName())) {
				roleTypeHeader = attribute;				
			}
			
			// Every baked-in attribute is registered as a column, including the three kept in the
			// header fields.
			registerAttribute(attribute);
		}
		
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.security.modeling.imports.csv.parser.CSVParser#parseAttributeValue(com.ibm.security.modeling.imports.csv.CSVReaderWrapper)
	 */
	@Override	
	public void parseAttributeValue(CSVReaderWrapper csvReader) throws SecurityModelingException{
		List<ImportRole> importRoleAEntityList = new ArrayList<ImportRole>();		
		// The set of valid role types, fetched once for the whole file and checked against each
		// row's type value.
		Collection<String> roleTypeSchemaList = this.roleSchemaCacheMgr.getAllRoleTypeSchema();
		
		String[] csvRow = null;
		try {
			// Reading stops at the end of the file or at the first blank row
			while ((csvRow = csvReader.readNext(getAttributeHeaderCount())) != null && !isBlankRow(csvRow)) {
				
				ImportRole importRoleAEntity = new ImportRole();
				List<DetailedAttribute> updatedAttrMap = null;
				try {					
					// Loads the row into the parent parser, so the getValue and getAttributeMap
					// calls below read this row's values.
					setCSVRow(csvRow, csvReader.getCurrentPosition(), roleUIDHeader);
					String roleType = getValue(roleTypeHeader);
										
					// A null type skips the check, so a row with no type value keeps its full
					// attribute map.
					if (null != roleType && 
							!roleTypeSchemaList.contains(roleType))
					{ 
						// Add an error message
						messages.addMessage(CLASS_NAME, "parseAttributeValue", source, getValue(roleUIDHeader), csvReader.getCurrentPosition(),						
								MessageUtil.getTmsSeverity("CSV_INVALID_ROLE_TYPE", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								"CSV_INVALID_ROLE_TYPE",
								MessageUtil.getTmsKey("CSV_INVALID_ROLE_TYPE", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								new String[]{roleType, Integer.toString(csvReader.getCurrentPosition())});
						
						// Role type is not valid. Remove role type as attribute from imported CSV row.
						updatedAttrMap = removeInvalidRoleTypeAttribute(getAttributeMap(), roleType);
					}
					
					importRoleAEntity.setEntityUri(getValue(roleUIDHeader));
					if (roleDescHeader != null) {
						importRoleAEntity.setEntityDescription(getValue(roleDescHeader));
					}
					// A row whose role type is invalid is still imported, but with the map that
					// has the type attribute taken out.
					importRoleAEntity.setAttributeValue((updatedAttrMap == null) ? getAttributeMap() : updatedAttrMap);
					
					importRoleAEntity.setCSVLineNo(csvReader.getCurrentPosition());
					importRoleAEntity.setFileId(this.fileId);
					importRoleAEntity.setSessionId(this.sessionId);
					importRoleAEntity.setSource(this.source);					
					
					importRoleAEntityList.add(importRoleAEntity);
					
				} catch (IllegalArgumentException iae) {				
					// IllegalArgumentException ends the whole parse, while any other exception
					// below only skips the current row.
					throw iae;
				} catch (Exception e) {
					continue;
				}

				// save clears the list, so the size climbs back from zero; with a batch size of
				// 100 and 250 valid rows, saves happen after rows 100 and 200 and the last 50 are
				// saved after the loop.
				if (importRoleAEntityList.size() == IMPORT_BATCH_JOB_SIZE) {
					// An IllegalStateException from save is not caught by the outer handler, which
					// catches only IOException, so it leaves this method.
					save(importRoleAEntityList);
				}
			}
		} catch (IOException e) {
			log.logp(Level.SEVERE, this.getClass().getName(), "parseAttributeValue", "Error occured in reading CSV file with fileId:" + fileId);
			// The IOException itself is not logged or attached, only the file id.
			throw new NonRecoverableImportException();
		}

		// When the row count is an exact multiple of the batch size the list is already empty
		// here, and save returns at once.
		save(importRoleAEntityList);  //make sure to save the last batch
	}
	
	/**
	 * Removes the invalid role type from Attribute Map list. 
	 * 
	 * @param attributeMap Attribute map from CSV data row
	 * @param rType Invalid role type
	 * @return updated Attribute map 
	 * 
	 */
	private List<DetailedAttribute> removeInvalidRoleTypeAttribute (List<DetailedAttribute> attributeMap, String rType) {
		
		// Builds a new list and leaves the passed map untouched.
		List<DetailedAttribute> updateAttrMapList = new ArrayList<DetailedAttribute>();
		
		for (DetailedAttribute attribute : attributeMap) {
			// The name check ignores case, so an attribute whose UID differs from the role type
			// name only in case is also left out of the result.
			if (attribute.getAttrUID().compareToIgnoreCase(EntityBakedInAttributes.ROLE_TYPE.getName()) != 0) {
				updateAttrMapList.add(attribute);
			} else {
				// Neither branch of this check adds the attribute, so every role-type attribute is
				// left out whatever its values are.
				List<String> attrValues = attribute.getAttrValues();
				if (attrValues.contains(rType)) {
					// Skip the invalid role type
				}
			}
		}
		
		return updateAttrMapList;
		
	}
	
	/**
	 * Saves the imported role objects and clears the list. 
	 * 
	 * @param importRoleAEntityList List of ImportRole objects to be persisted 
	 * 
	 */
	@Override
	protected void save(List importRoleAEntityList) {		
		
		// An empty batch skips both resource calls.
		if (importRoleAEntityList.isEmpty()) {
			return;
		}
		
		try {
			// Fills the roles first, then saves them with the shared message collector.
			importRoleResource.fillImportRole(importRoleAEntityList);
			importRoleResource.save(importRoleAEntityList, this.messages);				
		} catch (InternalErrorException e) {
			log.logp(Level.SEVERE, this.getClass().getName(), "save", "Error occured in saving roles for fileId:" + fileId, e);
			throw new IllegalStateException(e);
		}

		// Clearing lets the caller keep filling the same list. An InternalErrorException is
		// logged and passed on to the caller, so a batch that failed to save is not retried.
		importRoleAEntityList.clear();
		
	}
	
}
