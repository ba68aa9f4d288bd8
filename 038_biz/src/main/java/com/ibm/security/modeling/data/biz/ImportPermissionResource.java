/*
 * Stores the valid permissions of one import section in the import store and records a message for
 * each invalid or failed row. create logs the invalid rows, builds one attribute-value record per
 * valid permission and stores them all in one call. On a duplicate key or a transaction failure,
 * it hands the same records to persistSingleLevel. That method stores them one by one and, on a
 * duplicate URI, either replaces or reports it depending on which source stored it.
 * fillImportPermission separately groups each permission's attribute values by type onto the
 * entity.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.data.importer.EntityAttributeDO;
import com.ibm.security.modeling.data.biz.data.importer.EntityAttributePersistence;
import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.id.ImportPermissionId;
import com.ibm.security.modeling.data.biz.schema.ImportPermissionAttrs;
import com.ibm.security.modeling.data.entity.EntityBakedInAttributes;
import com.ibm.security.modeling.data.entity.EntitySchemaAttributeType;
import com.ibm.security.modeling.data.entity.ImportAttrValsForEntity;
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

import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.transaction.TransactionException;

/**
 * Imports permissions with their attribute values, in the way roles are imported: one batch first,
 * then row by row, replacing a permission that the same source imported before.
 */
public class ImportPermissionResource extends AImportResource<ImportPermission, ImportPermissionId> {

	private static final String CLASS_NAME = ImportPermissionResource.class.getName();
	private static final Logger log = Logger.getLogger(CLASS_NAME);

	@Override
	protected void create(final Map<String, List<ImportPermission>> entities,
			ImportBizMessages messages) throws InternalErrorException {
		final String METHOD_NAME = "create";
		// Both lists are read by key. invalid_entities is iterated without a null check, so the
		// map must hold that key. valid_entities may be absent or empty, in which case nothing is
		// stored.
		final List<ImportPermission> validEntities = entities.get("valid_entities");
		final List<ImportPermission> invalidEntities = entities.get("invalid_entities");
		doLogInvalidEntities(invalidEntities, messages);
		if (validEntities != null && validEntities.size() > 0) {
			// Session, file and source are taken from the first valid permission and used for the
			// whole batch, so every permission in the list is written under them.
			final ImportPermission fstPermission = validEntities.get(0);
			final long sesionId = fstPermission.getSessionId();
			final long fileId = fstPermission.getFileId();
			final String permissionAttributeSource = fstPermission.getSource();
			final Collection<ImportAttrValsForEntity> impIdentityAttrValCol = new ArrayList<ImportAttrValsForEntity>();
			for (final ImportPermission impPermission : validEntities) {
				List<DetailedAttribute> attrVal = impPermission.getAttributeValue();
				final String permissionUri = impPermission.getEntityUri();
				EntityAttributeDO ado = null;
				// A new persistence helper per permission carries that row's CSV line along with
				// the shared message collection.
				EntityAttributePersistence epersistence = new EntityAttributePersistence(
						importMgr, permissionAttributeSource, sesionId, fileId,
						messages, "P", impPermission.getCSVLineNo());
				ado = (EntityAttributeDO) epersistence.prepareEntityAttributeDO(
						permissionUri, null, attrVal);
				// A permission for which no record is prepared is left out of the batch, with no
				// message added here.
				if (ado != null) {
					impIdentityAttrValCol.add(ado);
				}
			}
			try {
				importMgr.setEntityAttributeValues(fileId,
						permissionAttributeSource, impIdentityAttrValCol,
						ImportEntityType.PERMISSION);
			} catch (final DuplicateKeyException dupEx) {
				log.logp(Level.INFO, CLASS_NAME, METHOD_NAME,
						"Duplicate Exception Caught");
				persistSingleLevel(permissionAttributeSource, sesionId, fileId,
						impIdentityAttrValCol, messages);
			} catch (TransactionException trEx) {
				messages.addMessage(
						CLASS_NAME,
						METHOD_NAME,
						permissionAttributeSource,
						null,
						0,
						MessageUtil.getTmsSeverity(
								"CSV_IMPORT_UNKNOWN_ERROR",
								"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						"CSV_IMPORT_UNKNOWN_ERROR",
						MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR",
								"com.ibm.security.modeling.i18n.msgs.PluginMessages"));
				persistSingleLevel(permissionAttributeSource, sesionId, fileId,
						impIdentityAttrValCol, messages);
			} catch (DataIntegrityViolationException ve) {
				messages.addMessage(
						CLASS_NAME,
						METHOD_NAME,
						permissionAttributeSource,
						null,
						0,
						MessageUtil.getTmsSeverity(
								"CSV_IMPORT_UNKNOWN_ERROR",
								"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						"CSV_IMPORT_UNKNOWN_ERROR",
						MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR",
								"com.ibm.security.modeling.i18n.msgs.PluginMessages"));
				throw new InternalErrorException(ve);

			} catch (Exception ex) {
				messages.addMessage(
						CLASS_NAME,
						METHOD_NAME,
						permissionAttributeSource,
						null,
						0,
						MessageUtil.getTmsSeverity(
								"CSV_IMPORT_UNKNOWN_ERROR",
								"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						"CSV_IMPORT_UNKNOWN_ERROR",
						MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR",
								"com.ibm.security.modeling.i18n.msgs.PluginMessages"));
				throw new InternalErrorException(ex);
			}
		}
	}

	/**
	 * Stores each record alone. On a duplicate key, it looks up the source that stored the same
	 * URI in this session. If it is this source, the old values are removed and the record is
	 * stored again with a success message; otherwise a duplicate message is added and the row is
	 * skipped. Any other failure adds a message and throws, stopping at that record.
	 */
	private void persistSingleLevel(final String source,
			final long sessionId, final long fileId,
			final Collection<ImportAttrValsForEntity> identityAttrValList,
			ImportBizMessages messages) 
	throws InternalErrorException {
		final String METHOD_NAME = "persistSingleLevel";
		final Collection<ImportAttrValsForEntity> idValCo = new ArrayList<ImportAttrValsForEntity>();
		for (final ImportAttrValsForEntity permissionAttrVal : identityAttrValList) {
			// The one-element collection is reused; clearing it first ensures each store call
			// sends only the current record.
			idValCo.clear();
			idValCo.add(permissionAttrVal);
			// The cast holds for records built by create, which are EntityAttributeDO instances;
			// it supplies the CSV row for messages.
			EntityAttributeDO permissionAttrVO = (EntityAttributeDO) permissionAttrVal;
			final int csvRowPos = permissionAttrVO.getCsvRowNo();
			final String entityUri = permissionAttrVal.getEntityUri();
			try {
				importMgr.setEntityAttributeValues(fileId, source, idValCo,
						ImportEntityType.PERMISSION);
			} catch (final DuplicateKeyException dupEx) {
				final String sourceLookup = importMgr
						.getEntitySourceByUriInSession(sessionId, entityUri);
				// Only a URI stored earlier by this same source is replaced; one stored by another
				// source is reported and left in place.
				if (sourceLookup.equals(source)) {
					try {
						log.logp(
								Level.INFO,
								ImportPermissionResource.class.getName(),
								"persistSingleLevel()",
								"Deleting Permission:"
										+ permissionAttrVal.getEntityUri());
						importMgr.removeEntityAttributeValues(sessionId,
								permissionAttrVal.getEntityUri());
					} catch (final IncorrectResultSizeDataAccessException inEx) {
						messages.addMessage(
								CLASS_NAME,
								METHOD_NAME,
								source,
								entityUri,
								0,
								MessageUtil
										.getTmsSeverity(
												"CSV_SINGLE_LEVEL_PERMISSION_DELETE_FAILED",
												"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								"CSV_SINGLE_LEVEL_PERMISSION_DELETE_FAILED",
								MessageUtil.getTmsKey(
										"CSV_SINGLE_LEVEL_PERMISSION_DELETE_FAILED",
										"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								permissionAttrVal.getEntityUri(),
								Integer.toString(csvRowPos));
						continue;

					} catch (Exception ex) {
						messages.addMessage(
								CLASS_NAME,
								METHOD_NAME,
								source,
								entityUri,
								0,
								MessageUtil
										.getTmsSeverity(
												"CSV_IMPORT_UNKNOWN_ERROR",
												"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								"CSV_IMPORT_UNKNOWN_ERROR",
								MessageUtil.getTmsKey(
										"CSV_IMPORT_UNKNOWN_ERROR",
										"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								Integer.toString(csvRowPos));
						throw new InternalErrorException(ex);
					}
					try {
						log.logp(Level.INFO, CLASS_NAME, METHOD_NAME,
								"Updating Permission Attribute:"
										+ permissionAttrVal.getEntityUri());
						// Re-stores the same record after the delete and reports the update, with
						// entity type, URI, source and row as arguments.
						importMgr.setEntityAttributeValues(fileId, source,
								idValCo, ImportEntityType.PERMISSION);
						messages.addMessage(
								CLASS_NAME,
								METHOD_NAME,
								source,
								permissionAttrVal.getEntityUri(),
								csvRowPos,
								MessageUtil
										.getTmsSeverity(
												"ENTITY_ATTRIBUTE_SUCCESSFULLY_UPDATED",
												"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								"ENTITY_ATTRIBUTE_SUCCESSFULLY_UPDATED",
								MessageUtil
										.getTmsKey(
												"ENTITY_ATTRIBUTE_SUCCESSFULLY_UPDATED",
												"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								ImportEntityType.PERMISSION.toString().toLowerCase(),
								permissionAttrVal.getEntityUri(), source,
								Integer.toString(csvRowPos));

					} catch (Exception ex) {
						// A failed re-store after the delete ends the import with an import-failed
						// message.
						messages.addMessage(
								CLASS_NAME,
								METHOD_NAME,
								source,
								entityUri,
								0,
								MessageUtil
										.getTmsSeverity(
												"CSV_SINGLE_LEVEL_PERMISSION_IMPORT_FAILED",
												"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								"CSV_SINGLE_LEVEL_PERMISSION_IMPORT_FAILED",
								MessageUtil.getTmsKey(
										"CSV_SINGLE_LEVEL_PERMISSION_IMPORT_FAILED",
										"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								permissionAttrVal.getEntityUri(),
								Integer.toString(csvRowPos));
						throw new InternalErrorException(ex);
					}
				} else {
					// The row is not stored; the message names the entity type, URI and row.
					messages.addMessage(CLASS_NAME, METHOD_NAME, source,
							entityUri, csvRowPos, MessageUtil.getTmsSeverity(
									"CSV_IMPORT_DUPLICATE_ENTITY_FOUND",
									"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							"CSV_IMPORT_DUPLICATE_ENTITY_FOUND",
							MessageUtil.getTmsKey(
									"CSV_IMPORT_DUPLICATE_ENTITY_FOUND",
									"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							ImportEntityType.PERMISSION.toString().toLowerCase(), entityUri, Integer.toString(csvRowPos));
				}

			} catch (Exception ex) {
				// Any failure of the single store call other than a duplicate key adds a message
				// at row 0 and throws, so the remaining records are not tried.
				messages.addMessage(
						CLASS_NAME,
						METHOD_NAME,
						source,
						entityUri,
						0,
						MessageUtil.getTmsSeverity(
								"CSV_IMPORT_UNKNOWN_ERROR",
								"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						"CSV_IMPORT_UNKNOWN_ERROR",
						MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR",
								"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						Integer.toString(csvRowPos));
				throw new InternalErrorException(ex);
			}
		}

	}

	/**
	 * Prepares each permission in place and returns them in a new list in the same order. The
	 * inherited fillEntity runs first with the entity's own file and session. Then each attribute
	 * value, except the baked-in permission UID and description, is filed by type into one of four
	 * maps from attribute UID to values. Example: dept STRING [hr] and level INT [3] give a string
	 * map {dept=[hr]} and an integer map {level=[3]}, and the hierarchy and identity attributes
	 * stay unset.
	 */
	public List<ImportPermission> fillImportPermission(List<ImportPermission> entities) {
		List<ImportPermission> permissionEntityList = new ArrayList<ImportPermission>();
		for (final ImportPermission impPermission : entities) {
			final List<DetailedAttribute> attrVal = impPermission.getAttributeValue();
			fillEntity(impPermission, impPermission.getFileId(), impPermission.getSessionId());
			final Map<String, List<String>> attr_String_Val = new HashMap<String, List<String>>();
			final Map<String, List<String>> attr_Integer_Val = new HashMap<String, List<String>>();
			final Map<String, List<String>> attr_Hierarchy_Val = new HashMap<String, List<String>>();
			final Map<String, List<String>> attr_Identity_Val = new HashMap<String, List<String>>();
			// The attribute value list must be non-null, and a repeated attribute UID of the same
			// type keeps only its last values.
			for (Iterator iterator = attrVal.iterator(); iterator.hasNext();) {
				DetailedAttribute dtlAttr = (DetailedAttribute) iterator.next();
				final EntitySchemaAttributeType attrType = dtlAttr.getType();
				List<String> vals = dtlAttr.getAttrValues();
				// Compared ignoring case against the names of the two baked-in attributes, which
				// are kept out of all four maps.
				if (dtlAttr.getAttrUID().compareToIgnoreCase(EntityBakedInAttributes.PERMISSION_UID.getName()) == 0 ||
					dtlAttr.getAttrUID().compareToIgnoreCase(EntityBakedInAttributes.PERMISSION_DESCRIPTION.getName()) == 0) {
						continue;
				}
				// A type matched by none of the cases is dropped, and a null type makes the switch
				// throw NullPointerException.
				switch (attrType) {
				case STRING:
					attr_String_Val.put(dtlAttr.getAttrUID(), vals);
					break;
				case INT:
					attr_Integer_Val.put(dtlAttr.getAttrUID(), vals);
					break;
				case HIERARCHY:
					attr_Hierarchy_Val.put(dtlAttr.getAttrUID(), vals);
					break;
				case IDENTITY:
					attr_Identity_Val.put(dtlAttr.getAttrUID(), vals);
					break;
				}

			}
			// A type with no values leaves its attribute unset rather than holding an empty map.
			if (!attr_String_Val.isEmpty()) {
				impPermission.set(ImportPermissionAttrs.ATTRIBUTE_STRING_TYPE,
						attr_String_Val);
			}
			if (!attr_Integer_Val.isEmpty()) {
				impPermission.set(ImportPermissionAttrs.ATTRIBUTE_INTEGER_TYPE,
						attr_Integer_Val);
			}
			if (!attr_Hierarchy_Val.isEmpty()) {
				impPermission.set(ImportPermissionAttrs.ATTRIBUTE_HIERARCHICAL_TYPE,
						attr_Hierarchy_Val);
			}
			if (!attr_Identity_Val.isEmpty()) {
				impPermission.set(ImportPermissionAttrs.ATTRIBUTE_IDENTITY_TYPE,
						attr_Identity_Val);
			}
			permissionEntityList.add(impPermission);
		}
		return permissionEntityList;
	}

	public ImportPermissionResource() {
	}

	/**
	 * Adds one schema-violation message per invalid row, with source and URI cut to 3750
	 * characters by trimToLength. The row is given both as the line number and as a message
	 * argument. An empty list adds nothing.
	 */
	private void doLogInvalidEntities(
			List<ImportPermission> invalidEntities,
			ImportBizMessages messages) {
		final String METHOD_NAME = "doLogInvalidEntities";
		for (final ImportPermission invalidBean : invalidEntities) {
			final int csvCurrentRow = invalidBean.getCSVLineNo();
			messages.addMessage(
					CLASS_NAME, 
					METHOD_NAME,
					trimToLength(invalidBean.getSource(), 3750),
					trimToLength(invalidBean.getEntityUri(), 3750),
					csvCurrentRow,
					MessageUtil.getTmsSeverity("CSV_ENTITY_SCHEMA_VIOLATION", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					"CSV_ENTITY_SCHEMA_VIOLATION",
					MessageUtil.getTmsKey("CSV_ENTITY_SCHEMA_VIOLATION", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					trimToLength(invalidBean.getEntityUri(), 3750),Integer.toString(csvCurrentRow));
		}
	}
}
