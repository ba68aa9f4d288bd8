/*
 * Imports role rows parsed from a CSV file into the store reached through importMgr, and reports
 * each outcome through the shared ImportBizMessages collector. create first reports invalid rows,
 * then turns each valid row into an attribute data object and writes them all in one batch call.
 * If that batch fails on a duplicate key or a transaction error, persistSingleLevel retries row by
 * row: a clash with a role from the same source replaces the stored role, while a clash with
 * another source is reported as a duplicate. fillImportRole works separately, sorting each role's
 * detailed attributes into per-type maps set on the role. Unexpected failures are reported and
 * rethrown as InternalErrorException.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.data.importer.EntityAttributeDO;
import com.ibm.security.modeling.data.biz.data.importer.EntityAttributePersistence;
import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.id.ImportRoleId;
import com.ibm.security.modeling.data.biz.schema.ImportRoleAttrs;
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
 * Role-specific import resource, typed by ImportRole and ImportRoleId, which supplies the create
 * step and the attribute-sorting helper.
 */
public class ImportRoleResource extends AImportResource<ImportRole, ImportRoleId> {

	private static final String CLASS_NAME = ImportRoleResource.class.getName();
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of IBM\n\n"
			+ "Role and Policy Modeler\n\n"
			+ "© Copyright IBM Corp.2011 All Rights Reserved.\n\n"
			+ "US Government Users Restricted Rights -"
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
			+ "with IBM Corp.";
	private static final Logger log = Logger.getLogger(CLASS_NAME);

	@Override
	protected void create(final Map<String, List<ImportRole>> entities,
			ImportBizMessages messages) throws InternalErrorException {
		final String METHOD_NAME = "create";
		// The caller is expected to split rows under these two keys; a missing valid list simply
		// means nothing is written.
		final List<ImportRole> validEntities = entities.get("valid_entities");
		final List<ImportRole> invalidEntities = entities.get("invalid_entities");
		// Invalid rows are reported before any write, so their messages appear even if the batch
		// below aborts.
		doLogInvalidEntities(invalidEntities, messages);
		if (validEntities != null && validEntities.size() > 0) {
			// Session, file and source are read from the first row only and used for the whole
			// batch, so all valid rows are assumed to share them.
			final ImportRole fstRole = validEntities.get(0);
			final long sesionId = fstRole.getSessionId();
			final long fileId = fstRole.getFileId();
			final String roleAttributeSource = fstRole.getSource();
			final Collection<ImportAttrValsForEntity> impIdentityAttrValCol = new ArrayList<ImportAttrValsForEntity>();
			for (final ImportRole impRole : validEntities) {
				List<DetailedAttribute> attrVal = impRole.getAttributeValue();
				final String roleUri = impRole.getEntityUri();
				EntityAttributeDO ado = null;
				// A new persistence helper is built per row so the row's own CSV line number
				// travels with it into any message it raises.
				EntityAttributePersistence epersistence = new EntityAttributePersistence(
						importMgr, roleAttributeSource, sesionId, fileId,
						messages, "P", impRole.getCSVLineNo());
				ado = (EntityAttributeDO) epersistence.prepareEntityAttributeDO(
						roleUri, null, attrVal);
				// Rows for which no data object is prepared are left out of the batch rather than
				// stopping the import.
				if (ado != null) {
					impIdentityAttrValCol.add(ado);
				}
			}
			try {
				// One call writes every prepared row; the catches below decide whether a failure
				// falls back to row-by-row writes or ends the import.
				importMgr.setEntityAttributeValues(fileId,
						roleAttributeSource, impIdentityAttrValCol,
						ImportEntityType.ROLE);
			} catch (final DuplicateKeyException dupEx) {
				// A duplicate anywhere fails the whole batch, so every row is retried singly to
				// find which ones clash and apply the update rules.
				log.logp(Level.INFO, CLASS_NAME, METHOD_NAME,
						"Duplicate Exception Caught");
				persistSingleLevel(roleAttributeSource, sesionId, fileId,
						impIdentityAttrValCol, messages);
			} catch (TransactionException trEx) {
				// A transaction failure is reported once for the batch and then the rows are still
				// retried one at a time.
				messages.addMessage(
						CLASS_NAME,
						METHOD_NAME,
						roleAttributeSource,
						null,
						0,
						MessageUtil.getTmsSeverity(
								"CSV_IMPORT_UNKNOWN_ERROR",
								"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						"CSV_IMPORT_UNKNOWN_ERROR",
						MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR",
								"com.ibm.security.modeling.i18n.msgs.PluginMessages"));
				persistSingleLevel(roleAttributeSource, sesionId, fileId,
						impIdentityAttrValCol, messages);
			} catch (DataIntegrityViolationException ve) {
				// Reached only for integrity violations other than duplicate keys, because
				// Spring's DuplicateKeyException extends DataIntegrityViolationException and is
				// caught first; putting this catch above it would disable the row-by-row fallback.
				messages.addMessage(
						CLASS_NAME,
						METHOD_NAME,
						roleAttributeSource,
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
						roleAttributeSource,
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
	 * Writes each row in its own call so one duplicate does not sink the others. A same-source
	 * duplicate is deleted and written again, a different-source duplicate is only reported, and
	 * any other failure stops the loop with an exception.
	 */
	private void persistSingleLevel(final String source,
			final long sessionId, final long fileId,
			final Collection<ImportAttrValsForEntity> identityAttrValList,
			ImportBizMessages messages) 
	throws InternalErrorException {
		final String METHOD_NAME = "persistSingleLevel";
		// One list is reused for every row: cleared and refilled each pass, it always holds
		// exactly the current row.
		final Collection<ImportAttrValsForEntity> idValCo = new ArrayList<ImportAttrValsForEntity>();
		for (final ImportAttrValsForEntity roleAttrVal : identityAttrValList) {
			idValCo.clear();
			idValCo.add(roleAttrVal);
			// The cast holds for collections built by create, whose elements are EntityAttributeDO
			// objects carrying their CSV row number.
			EntityAttributeDO permissionAttrVO = (EntityAttributeDO) roleAttrVal;
			final int csvRowPos = permissionAttrVO.getCsvRowNo();
			final String entityUri = roleAttrVal.getEntityUri();
			try {
				importMgr.setEntityAttributeValues(fileId, source, idValCo,
						ImportEntityType.ROLE);
			} catch (final DuplicateKeyException dupEx) {
				// now comes additional logic to support update for imported
				// roles
				// look up the source of the role already stored in the session
				final String sourceLookup = importMgr
						.getEntitySourceByUriInSession(sessionId, entityUri);
				// Only a role first imported from the same source may be overwritten; for example,
				// a row from source A clashing with a role stored from source B goes to the else
				// branch.
				if (sourceLookup.equals(source)) {
					// same source: replace the stored role with this row
					try {
						log.logp(
								Level.INFO,
								ImportRoleResource.class.getName(),
								"persistSingleLevel()",
								"Deleting Role:"
										+ roleAttrVal.getEntityUri());
						// The stored role must be removed before the insert below, otherwise that
						// insert would hit the same duplicate key again.
						importMgr.removeEntityAttributeValues(sessionId,
								roleAttrVal.getEntityUri());
					} catch (final IncorrectResultSizeDataAccessException inEx) {
						messages.addMessage(
								CLASS_NAME,
								METHOD_NAME,
								source,
								entityUri,
								0,
								MessageUtil
										.getTmsSeverity(
												"CSV_SINGLE_LEVEL_ROLE_DELETE_FAILED",
												"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								"CSV_SINGLE_LEVEL_ROLE_DELETE_FAILED",
								MessageUtil.getTmsKey(
										"CSV_SINGLE_LEVEL_ROLE_DELETE_FAILED",
										"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								roleAttrVal.getEntityUri(),
								Integer.toString(csvRowPos));
						// When the delete fails, the insert is skipped, this row is left as
						// stored, and the loop moves to the next row.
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
								"Updating Role Attribute:"
										+ roleAttrVal.getEntityUri());
						// Reinserts the same single-row list after the delete; the success message
						// is the only message here that carries the real CSV row as its position.
						importMgr.setEntityAttributeValues(fileId, source,
								idValCo, ImportEntityType.ROLE);
						messages.addMessage(
								CLASS_NAME,
								METHOD_NAME,
								source,
								roleAttrVal.getEntityUri(),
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
								ImportEntityType.ROLE.toString().toLowerCase(),
								roleAttrVal.getEntityUri(), source,
								Integer.toString(csvRowPos));

					} catch (Exception ex) {
						messages.addMessage(
								CLASS_NAME,
								METHOD_NAME,
								source,
								entityUri,
								0,
								MessageUtil
										.getTmsSeverity(
												"CSV_SINGLE_LEVEL_ROLE_IMPORT_FAILED",
												"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								"CSV_SINGLE_LEVEL_ROLE_IMPORT_FAILED",
								MessageUtil.getTmsKey(
										"CSV_SINGLE_LEVEL_ROLE_IMPORT_FAILED",
										"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								roleAttrVal.getEntityUri(),
								Integer.toString(csvRowPos));
						throw new InternalErrorException(ex);
					}
				} else {
					// the role already exists from a different source
					messages.addMessage(CLASS_NAME, METHOD_NAME, source,
							entityUri, csvRowPos, MessageUtil.getTmsSeverity(
									"CSV_IMPORT_DUPLICATE_ENTITY_FOUND",
									"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							"CSV_IMPORT_DUPLICATE_ENTITY_FOUND",
							MessageUtil.getTmsKey(
									"CSV_IMPORT_DUPLICATE_ENTITY_FOUND",
									"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							ImportEntityType.ROLE.toString().toLowerCase(), entityUri, Integer.toString(csvRowPos));
				}

			} catch (Exception ex) {
				// Any non-duplicate failure of the first insert aborts the remaining rows; rows
				// handled before it are not revisited here.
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
	 * Mutates each role in place and returns them in input order, so the returned list holds the
	 * same objects as the argument.
	 */
	public List<ImportRole> fillImportRole(List<ImportRole> entities) {
		List<ImportRole> roleEntityList = new ArrayList<ImportRole>();
		for (final ImportRole impRole : entities) {
			// get metadata association
			final List<DetailedAttribute> attrVal = impRole.getAttributeValue();
			fillEntity(impRole, impRole.getFileId(), impRole.getSessionId());
			final Map<String, List<String>> attr_String_Val = new HashMap<String, List<String>>();
			final Map<String, List<String>> attr_Integer_Val = new HashMap<String, List<String>>();
			final Map<String, List<String>> attr_Hierarchy_Val = new HashMap<String, List<String>>();
			final Map<String, List<String>> attr_Identity_Val = new HashMap<String, List<String>>();
			for (Iterator iterator = attrVal.iterator(); iterator.hasNext();) {
				DetailedAttribute dtlAttr = (DetailedAttribute) iterator.next();
				final EntitySchemaAttributeType attrType = dtlAttr.getType();
				List<String> vals = dtlAttr.getAttrValues();
				// The role UID and description are skipped by a case-insensitive match, as they
				// are already held on the entity itself.
				if (dtlAttr.getAttrUID().compareToIgnoreCase(EntityBakedInAttributes.ROLE_UID.getName()) == 0 ||
					dtlAttr.getAttrUID().compareToIgnoreCase(EntityBakedInAttributes.ROLE_DESCRIPTION.getName()) == 0) {
						// filter out attributes that are already baked into the entity
						continue;
				}
				// Each attribute goes to the map for its type keyed by attribute UID; a repeated
				// UID overwrites the earlier values, and types other than these four are dropped.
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
			// A map is set on the role only when it holds at least one attribute, so a role with
			// only string attributes gets just the string entry.
			if (!attr_String_Val.isEmpty()) {
				impRole.set(ImportRoleAttrs.ATTRIBUTE_STRING_TYPE,
						attr_String_Val);
			}
			if (!attr_Integer_Val.isEmpty()) {
				impRole.set(ImportRoleAttrs.ATTRIBUTE_INTEGER_TYPE,
						attr_Integer_Val);
			}
			if (!attr_Hierarchy_Val.isEmpty()) {
				impRole.set(ImportRoleAttrs.ATTRIBUTE_HIERARCHICAL_TYPE,
						attr_Hierarchy_Val);
			}
			if (!attr_Identity_Val.isEmpty()) {
				impRole.set(ImportRoleAttrs.ATTRIBUTE_IDENTITY_TYPE,
						attr_Identity_Val);
			}
			roleEntityList.add(impRole);
		}
		return roleEntityList;
	}

	/**
	 * Constructor
	 */
	public ImportRoleResource() {
	}

	/**
	 * Adds one CSV_ENTITY_SCHEMA_VIOLATION message per invalid row, using that row's CSV line
	 * number as its position.
	 */
	private void doLogInvalidEntities(
			List<ImportRole> invalidEntities,
			ImportBizMessages messages) {
		final String METHOD_NAME = "doLogInvalidEntities";
		// process invalid beans
		for (final ImportRole invalidBean : invalidEntities) {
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
