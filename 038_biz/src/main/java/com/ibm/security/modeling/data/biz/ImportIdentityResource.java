/*
 * Writes imported identity rows and their attribute values to storage through the inherited import
 * manager, and regroups identity records so their attribute values are sorted by type. create
 * first turns each invalid record into a schema-violation message. It then builds one attribute
 * object per valid record and stores them all in a single batch. When that batch fails on a
 * duplicate key or a transaction error, persistSingleLevel retries row by row, replacing an
 * identity's existing values where its source record is unique and reporting each outcome as a
 * message. fillImportIdentity is not on the write path: it fills each identity and sorts its
 * attribute values into per-type maps keyed by attribute UID.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.data.importer.EntityAttributeDO;
import com.ibm.security.modeling.data.biz.data.importer.EntityAttributePersistence;
import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.id.ImportIdentityId;
import com.ibm.security.modeling.data.biz.schema.ImportIdentityAttrs;
import com.ibm.security.modeling.data.entity.EntitySchemaAttributeType;
import com.ibm.security.modeling.data.entity.ImportAttrValsForEntity;
import com.ibm.security.modeling.data.entity.ImportAttributeValue;
import com.ibm.security.modeling.data.entity.ImportEntityType;
import com.ibm.security.modeling.resources.MessageUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.springframework.dao.DuplicateKeyException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.transaction.TransactionException;

public class ImportIdentityResource extends
		AImportResource<ImportIdentity, ImportIdentityId> {
	
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Northwind Co.\n"
			+ "\n"        
			+ "Role and Policy Modeler\n"
			+ "\n"
			+ "© Copyright Northwind Co.2011 All Rights Reserved.\n"
			+ "\n"
			+ "US Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
			+ "with Northwind Co.";
	
	private static final String CLASS_NAME = ImportIdentityResource.class.getName();
	
	private static final Logger log = Logger.getLogger(CLASS_NAME);
	
	@Override
	protected void create(Map<String, List<ImportIdentity>> entities, ImportBizMessages messages)
			throws InternalErrorException {
		
		final String METHOD_NAME = "create";

		// The map is expected to hold both keys; the invalid list must be non-null because
		// doLogInvalidEntities iterates it without a check, while the valid list may be null or
		// empty.
		List<ImportIdentity> validEntityList = entities.get("valid_entities");
		List<ImportIdentity> invalidEntityList = entities.get("invalid_entities");

		/*
		 * Log invalid Identities
		 */
		doLogInvalidEntities(invalidEntityList, messages);

		/*
		 * Process Valid Identity Records
		 */
		long sessionId = 0L;
		long fileId = 0L;
		String importIdentitySource = null;

		// With no valid records nothing is written and the method returns after logging the
		// invalid ones.
		if (validEntityList != null && validEntityList.size() > 0) {
			/*
			 * Get the first record to extract IDs.
			 */
			ImportIdentity record = validEntityList.get(0);
			sessionId = record.getSessionId();
			fileId = record.getFileId();
			importIdentitySource = record.getSource();
			
			Collection<ImportAttrValsForEntity> impIdentityAttrValCol = new ArrayList<ImportAttrValsForEntity>();
			
			ImportAttrValsForEntity ado = null;
			EntityAttributePersistence epersistence;
			for (ImportIdentity identityVO : validEntityList) {
				String identityValue;
				List<DetailedAttribute> attrVal = identityVO.getAttributeValue();
				
				/*
				 * Get the identity URI and source record UID
				 */
				identityValue = identityVO.getEntityUri();
				String identitySrcRecord = identityVO.getSourceRecordUID();

				/*
				 * Prepare the entity attribute object for this identity.
				 */
				ado = null;
				// A new persistence helper is built per row so that any message it adds carries
				// that row's CSV line number.
				epersistence = new EntityAttributePersistence(
						importMgr, importIdentitySource, sessionId, fileId,
						messages, "I", identityVO.getCSVLineNo());
				// The cast shows that EntityAttributeDO is an ImportAttrValsForEntity;
				// persistSingleLevel relies on this when it casts each element back to read the
				// CSV row.
				ado = (EntityAttributeDO) epersistence.prepareEntityAttributeDO(
						identityValue, identitySrcRecord, attrVal);
				
				// A null result leaves the row out of both the batch and any later row-by-row
				// retry.
				if(ado != null) {
					impIdentityAttrValCol.add(ado);
				}
			}
			
			/*
			 * Create Identity Attribute Values in database.
			 */
			try {
				// All rows go in one call; if any row collides, the whole batch is redone one row
				// at a time below.
				importMgr.setIdentityAttributeValues(fileId,
						importIdentitySource, impIdentityAttrValCol);
			} catch (DuplicateKeyException dupEx) {
				log.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "Duplicate Exception Caught");
				persistSingleLevel(sessionId, fileId, importIdentitySource,
						impIdentityAttrValCol, messages);
			}catch (TransactionException trEx){
					// A transaction failure is reported once as an unknown error, without a row,
					// and then the same row-by-row retry is attempted.
					messages.addMessage(CLASS_NAME, METHOD_NAME, null, null, 0, MessageUtil.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"), "CSV_IMPORT_UNKNOWN_ERROR", MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"));
					persistSingleLevel(sessionId, fileId, importIdentitySource, impIdentityAttrValCol, messages);
			} catch (Exception ex) {
				// Only exceptions other than the two above are wrapped here; an
				// InternalErrorException thrown from persistSingleLevel inside a sibling catch
				// propagates unwrapped.
				log.logp(Level.SEVERE,
						"com.ibm.security.modeling.i18n.msgs.PluginMessages",
						METHOD_NAME, "Unknown error occurred during Identity Attribute import.");
				throw new InternalErrorException(ex);
			}
		}
	} // create
	
	private void doLogInvalidEntities(List<ImportIdentity> invalidEntities,
			ImportBizMessages messages) {
		final String METHOD_NAME = "doLogInvalidEntities";

		ImportIdentity invalidEntity;
		int csvlineno;
		Iterator<ImportIdentity> it = invalidEntities.iterator();

		while (it.hasNext()) {
			invalidEntity = it.next();
			csvlineno = invalidEntity.getCSVLineNo();
			// Each invalid record yields one schema-violation message, using its source, its
			// entity URI passed through trimToLength with limit 3750 (as both the entity field and
			// an argument) and its CSV line number as text.
			messages.addMessage(CLASS_NAME,
					METHOD_NAME,
					invalidEntity.getSource(),
					trimToLength(invalidEntity.getEntityUri(), 3750),
					csvlineno,
					MessageUtil.getTmsSeverity("CSV_ENTITY_SCHEMA_VIOLATION",
							"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					"CSV_ENTITY_SCHEMA_VIOLATION",
					MessageUtil.getTmsKey("CSV_ENTITY_SCHEMA_VIOLATION",
							"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					trimToLength(invalidEntity.getEntityUri(), 3750),
					Integer.toString(csvlineno)
			);
		}
	}
	
	private void persistSingleLevel(long sessionId, long fileId, String identitySource, Collection<ImportAttrValsForEntity> identityAttrValList, ImportBizMessages messages) throws InternalErrorException {
		final String METHOD_NAME = "persistSingleLevel";

		// One single-element list is reused for every row, so each insert call sees exactly the
		// current row.
		Collection<ImportAttrValsForEntity> idValCo = new ArrayList<ImportAttrValsForEntity>();

		for (ImportAttrValsForEntity identityAttrVal : identityAttrValList) {
			idValCo.clear();
			idValCo.add(identityAttrVal);
			String identityUri = identityAttrVal.getEntityUri();
			// The source record UID comes from the first attribute value, so each element must
			// have at least one value or iteration fails before the try block.
			String srcRecordUri = identityAttrVal.getAttributeValues().iterator().next().getAttributeSourceRecordUID();
			
			EntityAttributeDO identityAttrVO = (EntityAttributeDO)identityAttrVal;
			int csvRowPos = identityAttrVO.getCsvRowNo();
			String entityUri = identityAttrVal.getEntityUri();
			// Rows are handled in order and a row that is skipped with continue does not stop
			// later rows, but any exception that is rethrown ends the loop with the remaining rows
			// unwritten.
			try {
				importMgr.setIdentityAttributeValues(fileId, identitySource,
						idValCo);
			} catch (DuplicateKeyException dupEx) {
				try {
					// A duplicate thrown here means the source record UID is already tied to
					// another identity, so the row is reported and skipped instead of replaced.
					importMgr.checkSrcRecordUniqueness(fileId, identitySource,
							srcRecordUri, identityUri);
				} catch (DuplicateKeyException de) {
					// Add error message
					messages.addMessage(CLASS_NAME, METHOD_NAME, identitySource,
																	entityUri, csvRowPos, 
																	MessageUtil.getTmsSeverity("CSV_DUPLICATE_SRC_RECORD_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"), 
																	"CSV_DUPLICATE_SRC_RECORD_FOUND", 
																	MessageUtil.getTmsKey("CSV_DUPLICATE_SRC_RECORD_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"), 																										
																	identityAttrVal.getEntityUri(), identitySource,
																	Integer.toString(csvRowPos));
					continue;
				}

				// If the source record is unique, the duplicate is treated as an existing
				// identity: its stored values are deleted and then inserted again, which makes the
				// row an update.
				try {
					String attrSourceRecordUID = identityAttrVal
							.getAttributeValues().iterator().next()
							.getAttributeSourceRecordUID();
					log.logp(Level.INFO, CLASS_NAME, METHOD_NAME, new StringBuilder(
							"Deleting Identity:").append(identityAttrVal.getEntityUri()).toString());
					// Deletion is scoped by session ID, while the insert before and after it is
					// scoped by file ID.
					importMgr.removeIdentityAttributeValues(sessionId,
							identitySource, identityAttrVal.getEntityUri(),
							attrSourceRecordUID);
				} catch (IncorrectResultSizeDataAccessException inEx) {
					// Add error message
					messages.addMessage(CLASS_NAME, METHOD_NAME, null, entityUri, 
																	csvRowPos, 
																	MessageUtil.getTmsSeverity("CSV_SINGLE_LEVEL_IDENTITY_DELETE_FAILED", "com.ibm.security.modeling.i18n.msgs.PluginMessages"), 
																	"CSV_SINGLE_LEVEL_IDENTITY_DELETE_FAILED", 
																	MessageUtil.getTmsKey("CSV_SINGLE_LEVEL_IDENTITY_DELETE_FAILED", "com.ibm.security.modeling.i18n.msgs.PluginMessages"), 
																	identityAttrVal.getEntityUri(),
																	identitySource,
																	Integer.toString(csvRowPos));
					// A delete that matches an unexpected number of rows is reported and the row
					// is skipped without reinserting.
					continue;
				} catch (Exception e) {
					log.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, new StringBuilder(
							"Error occured while deleting Identity:").append(identityAttrVal.getEntityUri()).toString());
					throw new InternalErrorException(e);
				}
				try {
					log.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, new StringBuilder(
						"Updating Identity:").append(identityAttrVal.getEntityUri()).toString());
					importMgr.setIdentityAttributeValues(fileId,
							identitySource, idValCo);
					
					// On a successful reinsert the message names the entity type in lower case,
					// for example "identity", followed by the URI, source and CSV row.
					messages.addMessage(CLASS_NAME, 
							METHOD_NAME,
							identitySource,
							identityAttrVal.getEntityUri(),
							csvRowPos,
							MessageUtil.getTmsSeverity("ENTITY_ATTRIBUTE_SUCCESSFULLY_UPDATED", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							"ENTITY_ATTRIBUTE_SUCCESSFULLY_UPDATED", 
							MessageUtil.getTmsKey("ENTITY_ATTRIBUTE_SUCCESSFULLY_UPDATED", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),																		
							ImportEntityType.IDENTITY.toString().toLowerCase(),
							identityAttrVal.getEntityUri(),
							identitySource,
							Integer.toString(csvRowPos));
				} catch (Exception e) {
					messages.addMessage(CLASS_NAME,
							METHOD_NAME,
							null,
							entityUri,
							csvRowPos,
							MessageUtil.getTmsSeverity("CSV_SINGLE_LEVEL_IDENTITY_IMPORT_FAILED", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							"CSV_SINGLE_LEVEL_IDENTITY_IMPORT_FAILED",
							MessageUtil.getTmsKey("CSV_SINGLE_LEVEL_IDENTITY_IMPORT_FAILED", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),																		
							identityAttrVal.getEntityUri(),
							Integer.toString(csvRowPos));
					throw new InternalErrorException(e);
				}
			} catch (Exception ex) {
				messages.addMessage(CLASS_NAME,
						METHOD_NAME,
						null,
						entityUri,
						csvRowPos,
						MessageUtil.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"), 																			
						"CSV_IMPORT_UNKNOWN_ERROR",
						MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),																		
						Integer.toString(csvRowPos));
				throw new InternalErrorException(ex);
			}

		}
	}
	
	
	
	/*
	 * this method fills the entities and groups their attribute values by attribute type
	 */
	public List<ImportIdentity> fillImportIdentity(
			List<ImportIdentity> entities) {

		// The returned list holds the same entity objects passed in, each modified in place, in
		// input order.
		List<ImportIdentity> identityEntityList = new ArrayList<ImportIdentity>();

		for (ImportIdentity entity : entities) {

			List<DetailedAttribute> attrVal = entity.getAttributeValue();
			fillEntity(entity, entity.getFileId(), entity.getSessionId());

			// Four maps per entity, one per attribute type, each keyed by attribute UID; a second
			// attribute with the same UID and type replaces the first.
			Map<String, List<ImportAttributeValue>> attr_String_Val = new HashMap<String, List<ImportAttributeValue>>();
			Map<String, List<ImportAttributeValue>> attr_Integer_Val = new HashMap<String, List<ImportAttributeValue>>();
			Map<String, List<ImportAttributeValue>> attr_Hierarchy_Val = new HashMap<String, List<ImportAttributeValue>>();
			Map<String, List<ImportAttributeValue>> attr_Identity_Val = new HashMap<String, List<ImportAttributeValue>>();

			for (DetailedAttribute detailedAttr : attrVal) {
				EntitySchemaAttributeType attrType = detailedAttr.getType();
				// The raw cast treats the attribute's values as ImportAttributeValue without a
				// runtime check on the elements.
				List<ImportAttributeValue> vals = (List) detailedAttr.getAttrValues();

				// The switch has no default branch, so an attribute whose type is none of these
				// four cases is not stored on the entity.
				switch (attrType) {
				case STRING:
					attr_String_Val.put(detailedAttr.getAttrUID(), vals);
					break;
				case INT:
					attr_Integer_Val.put(detailedAttr.getAttrUID(), vals);
					break;
				case HIERARCHY:
					attr_Hierarchy_Val.put(detailedAttr.getAttrUID(), vals);
					break;
				case IDENTITY:
					attr_Identity_Val.put(detailedAttr.getAttrUID(), vals);
					break;
				}
			}
			// Only non-empty maps are set, so an entity with no attributes of a type gets no entry
			// for that type rather than an empty map.
			if (!attr_String_Val.isEmpty()) {
				entity.set(ImportIdentityAttrs.ATTRIBUTE_STRING_TYPE,
						attr_String_Val);
			}

			if (!attr_Integer_Val.isEmpty()) {
				entity.set(ImportIdentityAttrs.ATTRIBUTE_INTEGER_TYPE,
						attr_Integer_Val);
			}

			if (!attr_Hierarchy_Val.isEmpty()) {
				entity.set(ImportIdentityAttrs.ATTRIBUTE_HIERARCHICAL_TYPE,
						attr_Hierarchy_Val);
			}

			if (!attr_Identity_Val.isEmpty()) {
				entity.set(ImportIdentityAttrs.ATTRIBUTE_IDENTITY_TYPE,
						attr_Identity_Val);
			}
			identityEntityList.add(entity);
		}
		return identityEntityList;
	}

}
