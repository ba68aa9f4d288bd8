/*
 * Persists imported separation-of-duty constraint rows and groups each constraint's attributes by
 * type. create reports the invalid rows, turns each valid row into an EntityAttributeDO and hands
 * them all to the import manager in one batch. If the batch fails with a transaction or
 * duplicate-key error, persistSingleLevel writes each row on its own. In that per-row pass a
 * duplicate from the same source is deleted and re-inserted, and other duplicates are only
 * reported. fillImportSODConstraint sorts each constraint's non-rule attributes into per-type maps
 * keyed by attribute UID.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.data.importer.EntityAttributeDO;
import com.ibm.security.modeling.data.biz.data.importer.EntityAttributePersistence;
import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.id.ImportSODConstratintId;
import com.ibm.security.modeling.data.biz.schema.ImportSODConstraintAttrs;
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
 * Import handler for separation-of-duty constraints, working through the inherited import manager
 * and message helpers.
 */
public class ImportSODConstraintResource extends
		AImportResource<ImportSODConstraint, ImportSODConstratintId> {

	private static final String CLASS_NAME = ImportSODConstraintResource.class
			.getName();

	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Examplesoft\n\nRole and Policy Modeler\n\n\u00a9 Copyright Examplesoft Inc.2011 All Rights Reserved.\n\nUS Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
			+ "with Examplesoft Inc.";


	private final static Logger log = Logger
			.getLogger(ImportSODConstraintResource.class.getName());

	/**
	 * Expects the map to hold the lists "valid_entities" and "invalid_entities". The invalid list
	 * is reported first, even when there are no valid rows to persist.
	 */
	@Override
	protected void create(Map<String, List<ImportSODConstraint>> entities, ImportBizMessages messages)
			throws InternalErrorException {

		List<ImportSODConstraint> validEntityList = entities
				.get("valid_entities");

		List<ImportSODConstraint> invalidEntityList = entities
				.get("invalid_entities");

		doLogInvalidEntities(invalidEntityList, messages);

		// With a null or empty valid list nothing is written, so only the invalid-row messages
		// remain.
		if ((validEntityList != null) && (validEntityList.size() > 0)) {

			// Set to zero here and overwritten inside the loop, so the batch call below uses the
			// last value assigned.
			long fileId = 0;
			long sessionId = 0;
			ImportSODConstraint sodEntity = validEntityList.get(0);
			// The source URI is taken from the first valid entity only and is used for every row
			// in the batch.
			String entitySodSourceURI = sodEntity.getSource();
			Collection<ImportAttrValsForEntity> sodAttrValCol = new ArrayList<ImportAttrValsForEntity>();

			for (ImportSODConstraint entity : validEntityList) {

				// The ids are read from the first valid entity, not the loop entity, so the whole
				// batch runs under that entity's file and session.
				fileId = sodEntity.getFileId();
				sessionId = sodEntity.getSessionId();

				List<DetailedAttribute> attrVal = entity.getAttributeValue();
				String ruleUid = entity.getEntityUri();
				EntityAttributeDO ado = null;

				// A new persistence helper is built per row so that its messages carry that row's
				// CSV line number.
				EntityAttributePersistence persistence = new EntityAttributePersistence(
						importMgr, entitySodSourceURI, sessionId, fileId,
						messages, "P", entity.getCSVLineNo());
				ado = (EntityAttributeDO) persistence.prepareEntityAttributeDO(ruleUid, null,
						attrVal);
				// A row whose attributes produce no data object is silently left out of the batch.
				if (ado != null) {
					sodAttrValCol.add(ado);
				}

			}

			// Called once with every prepared row, so a single failure decides whether the
			// row-by-row fallback runs.
			persistSodBatch(fileId, sessionId, sodAttrValCol, entitySodSourceURI,
					messages);
		}

	}

		/**
		 * Tries one bulk write and falls back to per-row writes only on the two recoverable
		 * failures. Any other failure is wrapped in InternalErrorException and stops the import.
		 */
		private void persistSodBatch(long fileId, long sessionId,
				Collection<ImportAttrValsForEntity> sodAttrValCol, String entitySodSourceURI,
				ImportBizMessages messages) throws InternalErrorException {
			final String METHOD_NAME = "persistSodBatch";
			try {

				// Either all rows go in together or the exception sends control to one of the
				// handlers below.
				importMgr.setEntityAttributeValues(fileId, entitySodSourceURI,
						sodAttrValCol, ImportEntityType.SOD);

			} catch (TransactionException te) {
				log.logp(Level.WARNING,
						CLASS_NAME,
						METHOD_NAME,
						"Batch import has failed for Separation Of Duty , proceeding with single level import");
				persistSingleLevel(fileId, sessionId, sodAttrValCol,
						entitySodSourceURI, messages);

			} catch (DuplicateKeyException de) {
				log.logp(Level.WARNING,
						CLASS_NAME,
						METHOD_NAME,
						"Batch import has failed for Separation Of Duty , proceeding with single level import");
				persistSingleLevel(fileId, sessionId, sodAttrValCol,
						entitySodSourceURI, messages);

			} catch (DataIntegrityViolationException ve) {
				log.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
						"Unknown error occurred during Separation Of Duty import.");
				throw new InternalErrorException(ve);
			} catch (Exception e) {
				log.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
						"Unknown error occurred during Separation Of Duty import.");
				throw new InternalErrorException(e);
			}

		}

		/**
		 * Writes each row through a one-element collection so that one bad row is reported alone
		 * and the others still go in. Rows written before a fatal error stay persisted.
		 */
		private void persistSingleLevel(long fileId, long sessionId,
				Collection<ImportAttrValsForEntity> sodAttrValCol, String entitySodSourceURI,
				ImportBizMessages messages) throws InternalErrorException {
			final String METHOD_NAME = "persistSingleLevel";
			// This single collection is reused: it is cleared and refilled for each row, so it
			// always holds just the current row.
			Collection<ImportAttrValsForEntity> idValCo = new ArrayList<ImportAttrValsForEntity>();
			for (ImportAttrValsForEntity sodAttrVal : sodAttrValCol) {
				idValCo.clear();
				idValCo.add(sodAttrVal);
				// The cast holds because create only adds EntityAttributeDO objects, and this
				// gives the CSV row number for messages.
				EntityAttributeDO sodAttrVO = (EntityAttributeDO) sodAttrVal;
				int csvRowPos = sodAttrVO.getCsvRowNo();
				String entityUri = sodAttrVal.getEntityUri();
				try {
					importMgr.setEntityAttributeValues(fileId, entitySodSourceURI,
							idValCo, ImportEntityType.SOD);
				} catch (DuplicateKeyException dupEx) {
					// A duplicate from the same source is replaced; otherwise it is reported
					String sourceLookup = importMgr
							.getEntitySourceByUriInSession(sessionId, entityUri);
					// For example, if row 12 repeats a constraint that came from this same source,
					// the old one is deleted and row 12 re-inserted, and an update is reported. If
					// the existing constraint came from another source, only a duplicate message
					// is recorded.
					if (sourceLookup.equals(entitySodSourceURI)) {
						try {

							log.logp(Level.INFO, CLASS_NAME, METHOD_NAME,
									"Deleting Separation Of Duty : "
											+ sodAttrVal.getEntityUri());
							// The existing values are removed before the re-insert so that the
							// second write does not hit the same duplicate key.
							importMgr.removeEntityAttributeValues(sessionId,
									sodAttrVal.getEntityUri());

						} catch (IncorrectResultSizeDataAccessException inEx) {
							messages.addMessage(CLASS_NAME,
									METHOD_NAME,
									entitySodSourceURI,
									entityUri,
									csvRowPos,
									MessageUtil
											.getTmsSeverity("CSV_SINGLE_LEVEL_SOD_DELETE_FAILED",
													"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
									"CSV_SINGLE_LEVEL_SOD_DELETE_FAILED",
									MessageUtil
											.getTmsKey("CSV_SINGLE_LEVEL_SOD_DELETE_FAILED",
													"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
									sodAttrVal.getEntityUri(),
									Integer.toString(csvRowPos));
							// A delete that matched the wrong number of rows skips only this row;
							// the import goes on with the next.
							continue;

						} catch (Exception e) {
							messages.addMessage(CLASS_NAME,
									METHOD_NAME,
									entitySodSourceURI, entityUri, csvRowPos,
									MessageUtil
											.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR",
													"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
									"CSV_IMPORT_UNKNOWN_ERROR",
									MessageUtil
											.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR",
													"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
									Integer.toString(csvRowPos));
							// An exception thrown inside a catch block is not caught by its
							// sibling catch clauses, so this propagates straight out of the method
							// without the unknown-error message below.
							throw new InternalErrorException(e);
						}

						try {

							log.logp(Level.INFO, CLASS_NAME, METHOD_NAME,
									"Updating Separation Of Duty : " + entityUri);
							// Re-inserts the same one-element collection, which still holds the
							// current row.
							importMgr.setEntityAttributeValues(fileId, entitySodSourceURI,
									idValCo, ImportEntityType.SOD);

							messages.addMessage(
									CLASS_NAME,
									METHOD_NAME,
									entitySodSourceURI,
									entityUri,
									csvRowPos,
									MessageUtil
											.getTmsSeverity("ENTITY_ATTRIBUTE_SUCCESSFULLY_UPDATED",
													"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
									"ENTITY_ATTRIBUTE_SUCCESSFULLY_UPDATED",
									MessageUtil
											.getTmsKey("ENTITY_ATTRIBUTE_SUCCESSFULLY_UPDATED",
													"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
									ImportEntityType.SOD.toString(), entityUri,
									entitySodSourceURI,
									Integer.toString(csvRowPos));

						} catch (Exception e) {
							messages.addMessage(CLASS_NAME,
									METHOD_NAME,
									entitySodSourceURI,
									entityUri,
									csvRowPos,
									MessageUtil
											.getTmsSeverity("CSV_SINGLE_LEVEL_SOD_IMPORT_FAILED",
													"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
									"CSV_SINGLE_LEVEL_SOD_IMPORT_FAILED",
									MessageUtil
											.getTmsKey("CSV_SINGLE_LEVEL_SOD_IMPORT_FAILED",
													"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
									sodAttrVal.getEntityUri(),
									Integer.toString(csvRowPos));
							throw new InternalErrorException(e);
						}

						// Skips the duplicate message below, which is meant only for duplicates
						// from another source.
						continue;
					}
					// Reached only for a duplicate whose existing source differs. The row is
					// reported and the loop continues without a write.
					messages.addMessage(
							CLASS_NAME,
							METHOD_NAME,
							entitySodSourceURI,
							entityUri,
							csvRowPos,
							MessageUtil
									.getTmsSeverity("CSV_IMPORT_DUPLICATE_ENTITY_FOUND",
											"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							"CSV_IMPORT_DUPLICATE_ENTITY_FOUND",
							MessageUtil
									.getTmsKey("CSV_IMPORT_DUPLICATE_ENTITY_FOUND",
											"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							ImportEntityType.SOD.toString().toLowerCase(), entityUri,
							Integer.toString(csvRowPos));

				} catch (Exception ex) {
					// Any failure other than a duplicate key is reported against the row and then
					// stops the whole per-row pass.
					messages.addMessage(CLASS_NAME,
							METHOD_NAME, entitySodSourceURI,
							entityUri, csvRowPos, MessageUtil
									.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR",
											"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							"CSV_IMPORT_UNKNOWN_ERROR", MessageUtil
									.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR",
											"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							Integer.toString(csvRowPos));
					throw new InternalErrorException(ex);
				}
			}
		}

	/**
	 * Records one schema-violation message per invalid row, using the row's own source and CSV
	 * line.
	 */
	private void doLogInvalidEntities(List<ImportSODConstraint> invalidEntities,
			ImportBizMessages messages) {
		final String METHOD_NAME = "doLogInvalidEntities";
		for (ImportSODConstraint invalidEntity : invalidEntities) {
			int csvlineno = invalidEntity.getCSVLineNo();
			// The entity URI is passed through trimToLength with a limit of 3750 both where it
			// identifies the row and where it fills the message text.
			messages.addMessage(CLASS_NAME, METHOD_NAME, invalidEntity.getSource(),
					trimToLength(invalidEntity.getEntityUri(), 3750), csvlineno,
					MessageUtil
							.getTmsSeverity("CSV_ENTITY_SCHEMA_VIOLATION",
									"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					"CSV_ENTITY_SCHEMA_VIOLATION",
					MessageUtil.getTmsKey("CSV_ENTITY_SCHEMA_VIOLATION",
							"com.ibm.security.modeling.i18n.msgs.PluginMessages"),

					trimToLength(invalidEntity.getEntityUri(), 3750), Integer.toString(csvlineno));

		}
	}

	/**
	 * Returns a new list holding the same entity objects, each changed in place.
	 */
	public List<ImportSODConstraint> fillImportSODConstraint(
			List<ImportSODConstraint> entities) {
		List<ImportSODConstraint> sodEntityList = new ArrayList<ImportSODConstraint>();
		for (ImportSODConstraint entity : entities) {
			List<DetailedAttribute> attrVal = entity
					.getAttributeValue();
			// The inherited fillEntity runs first, using each entity's own file and session ids.
			fillEntity(entity, entity.getFileId(),
					entity.getSessionId());

			Map<String, List<DetailedAttribute>> attr_String_Val = new HashMap<String, List<DetailedAttribute>>();
			Map<String, List<DetailedAttribute>> attr_Integer_Val = new HashMap<String, List<DetailedAttribute>>();
			Map<String, List<DetailedAttribute>> attr_Hierarchy_Val = new HashMap<String, List<DetailedAttribute>>();
			Map<String, List<DetailedAttribute>> attr_Identity_Val = new HashMap<String, List<DetailedAttribute>>();

			for (Iterator iterator = attrVal.iterator(); iterator.hasNext();) {

				DetailedAttribute detailedAttr = (DetailedAttribute) iterator
						.next();

				EntitySchemaAttributeType attrType = detailedAttr.getType();
				List<DetailedAttribute> vals = (List) detailedAttr.getAttrValues();
				// The rule UID and rule description are compared case-insensitively and are never
				// placed in any type map.
				if (detailedAttr.getAttrUID().compareToIgnoreCase(
						EntityBakedInAttributes.RULE_DESCRIPTION.getName()) == 0
						|| detailedAttr
								.getAttrUID()
								.compareToIgnoreCase(
										EntityBakedInAttributes.RULE_UID
												.getName()) == 0) {
					continue;
				}
				// Types other than these four fall through the switch and are dropped. If one
				// attribute UID appears twice under a type, the later values replace the earlier
				// ones.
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
			// A type map is set on the entity only when it holds something. For example,
			// attributes RULE_UID, "owner" (STRING) and "level" (INT) set only the string map
			// {owner} and the integer map {level}.
			if (!attr_String_Val.isEmpty())
				entity.set(
						ImportSODConstraintAttrs.ATTRIBUTE_STRING_TYPE,
						attr_String_Val);
			if (!attr_Integer_Val.isEmpty())
				entity.set(
						ImportSODConstraintAttrs.ATTRIBUTE_INTEGER_TYPE,
						attr_Integer_Val);
			if (!attr_Hierarchy_Val.isEmpty())
				entity.set(
						ImportSODConstraintAttrs.ATTRIBUTE_HIERARCHICAL_TYPE,
						attr_Hierarchy_Val);
			if (!attr_Identity_Val.isEmpty())
				entity.set(
						ImportSODConstraintAttrs.ATTRIBUTE_IDENTITY_TYPE,
						attr_Identity_Val);
			sodEntityList.add(entity);
		}
		return sodEntityList;
	}

}
