/*
 * Imports source entities parsed from a CSV file. It first adds a schema-violation message for
 * each invalid entity, then turns the valid ones into schema source value objects and stores them
 * in one batch through importMgr. If the batch throws a transaction or duplicate-key exception, it
 * retries one entity at a time. In that retry, a duplicate causes the existing source to be
 * deleted by session and URI and the entity to be inserted again. fillSource separately builds
 * fresh entities carrying the file and session attributes.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.id.ImportSourceId;
import com.ibm.security.modeling.data.biz.schema.ImportSourceAttrs;
import com.ibm.security.modeling.data.entity.ImportSchemaSource;
import com.ibm.security.modeling.data.impl.entity.ImportIdentitySchemaSourceVO;
import com.ibm.security.modeling.resources.MessageUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.transaction.TransactionException;

/*
 * Provides the create method for the ImportSource entities.
 */
public class ImportSourceResource extends AImportResource<ImportSource, ImportSourceId> {

	/* CLASS CONSTANTS */

	private final static String CLASS_NAME = ImportSourceResource.class.getName();
	/**
	 * Used only for the batch-fallback warnings and the delete notice in the single-entity path.
	 */
	private final static Logger log = Logger.getLogger(ImportSourceResource.class.getName());

	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of IBM\n"
			+ "\n"
			+ "Role and Policy Modeler\n"
			+ "\n"
			+ "\u00a9 Copyright IBM Corp.2011 All Rights Reserved.\n"
			+ "\n"
			+ "US Government Users Restricted Rights -"
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
			+ "with IBM Corp.";

	public ImportSourceResource() {
		super();
	}

	/**
	 * Create.
	 * 
	 * @param entities the entities
	 * @param messages the messages
	 */
	@Override
	protected void create(final Map<String, List<ImportSource>> entities, final ImportBizMessages messages) throws InternalErrorException {

		// Both lists come from fixed keys in the map. The valid list may be absent or empty, which
		// skips persistence entirely.
		List<ImportSource> validEntityList = entities.get("valid_entities");
		List<ImportSource> invalidEntityList = entities.get("invalid_entities");

		// The invalid list must be present, even if empty, because doLogInvalidEntities iterates
		// it without a null check.
		doLogInvalidEntities(invalidEntityList, messages);

		/*do not import if there are no legitimate source entities*/
		if (validEntityList != null && validEntityList.size() > 0) {
			Collection<ImportSchemaSource> sourceColl = new ArrayList<ImportSchemaSource>();
			// Only the first valid entity supplies the file and session ids, so every entity in
			// one call is treated as belonging to the same file and session.
			ImportSource entity = validEntityList.get(0);
			sourceColl.addAll(prepareSoureceVO(validEntityList));

			/*persist the source entities*/
			persistSource(entity.getFileId(), entity.getSessionId(), sourceColl, messages);
		}
	}

	/**
	 * Logs invalid entities (If any)
	 * @param invalidEntities
	 * @param messages
	 */
	private void doLogInvalidEntities(final List<ImportSource> invalidEntities, final ImportBizMessages messages) {
		String METHOD_NAME = "doLogInvalidEntities";
		// Each invalid entity adds exactly one message. The URI is cut to 3750 characters both
		// where it identifies the entity and where it fills the message text, and the CSV line
		// number is also passed as a string parameter.
		for (ImportSource importEntity : invalidEntities) {

			int csvlineno = importEntity.getCSVLineNo();
			messages.addMessage(CLASS_NAME,
					METHOD_NAME,
					null,
					trimToLength(importEntity.getEntityUri(), 3750/*already a message param*/),
					csvlineno,
					MessageUtil.getTmsSeverity("CSV_ENTITY_SCHEMA_VIOLATION", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					"CSV_ENTITY_SCHEMA_VIOLATION",
					MessageUtil.getTmsKey("CSV_ENTITY_SCHEMA_VIOLATION", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					trimToLength(importEntity.getEntityUri(), 3750),
					Integer.toString(csvlineno));
		}
	}

	/**
	 * Fill source.
	 * 
	 * @param sourceEntities the source entities
	 * @param fileId the file id
	 * @param sessionId the session id
	 * @return the list
	 */
	public List<ImportSource> fillSource(final List<ImportSource> sourceEntities, final long fileId, final long sessionId) {

		// Builds new ImportSource objects instead of changing the inputs, so the returned list has
		// one entry per input, in the same order.
		List<ImportSource> entities = new ArrayList<ImportSource>();

		/*for all source entities*/
		for (ImportSource entity : sourceEntities) {

			ImportSource importSourceEntity = new ImportSource();

			/*fill attributes*/
			super.fillEntity(importSourceEntity, fileId, sessionId);
			/*set name-desc-uri*/
			importSourceEntity.set(ImportSourceAttrs.SOURCE_DESCRIPTION, entity.getDescription());
			// Name, description and URI are copied as given; the URI becomes the source UID.
			importSourceEntity.set(ImportSourceAttrs.SOURCE_NAME, entity.getName());
			importSourceEntity.set(ImportSourceAttrs.SOURCE_UID, entity.getEntityUri());

			// Keeps the CSV row so that later messages can point back to the input line.
			importSourceEntity.set(ImportSourceAttrs.CSV_ROW_POS, entity.getCSVLineNo());
			/*add in list*/
			entities.add(importSourceEntity);
		}
		return entities;
	}

	/*prepare the Entities part of the source collection*/
	private Collection<ImportSchemaSource> prepareSoureceVO(final List<ImportSource> entities) {
		// Produces exactly one ImportIdentitySchemaSourceVO per entity. persistSingleLevel depends
		// on this when it casts each element back to that type.
		List<ImportSchemaSource> sourceColl = new ArrayList<>();
		for (ImportSource importEntity : entities) {
			ImportIdentitySchemaSourceVO importSchemaSourceVO = new ImportIdentitySchemaSourceVO();
			importSchemaSourceVO.setDescription(importEntity.getDescription());
			importSchemaSourceVO.setName(importEntity.getName());
			importSchemaSourceVO.setUri(importEntity.getEntityUri());
			importSchemaSourceVO.setCsvLineNo(importEntity.getCSVLineNo());
			sourceColl.add(importSchemaSourceVO);
		}
		return sourceColl;
	}

	/*persist the source Entities - also performs a single level import if the batch fails*/
	private void persistSource(final long fileId, final long sessionId, final Collection<ImportSchemaSource> sourceColl, final ImportBizMessages messages)
			throws InternalErrorException {
		String METHOD_NAME = "persistSource";

		try {
			// Tries to store all sources in one call; the catch clauses below decide between a
			// retry and an abort.
			importMgr.setSchemaSources(fileId, sourceColl);
		}
		catch (TransactionException te) {
			// A failed batch transaction or a duplicate key leads to a retry one entity at a time,
			// so one bad row does not reject the whole file.
			log.logp(Level.WARNING, CLASS_NAME, METHOD_NAME, "Batch import has failed for Source " + ", proceeding with single level import");
			persistSingleLevel(fileId, sessionId, sourceColl, messages);
		}
		catch (DuplicateKeyException de) {
			log.logp(Level.WARNING, CLASS_NAME, METHOD_NAME, "Batch import has failed for Source " + ", proceeding with single level import");
			persistSingleLevel(fileId, sessionId, sourceColl, messages);
		}
		catch (DataIntegrityViolationException ve) {
			messages.addMessage(CLASS_NAME,
					METHOD_NAME,
					null,
					null,
					0,
					MessageUtil.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					"CSV_IMPORT_UNKNOWN_ERROR",
					MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					null,
					null);
			throw new InternalErrorException(ve);
		}
		catch (Exception e) {
			// Any other failure also aborts. The cause is wrapped so the caller sees only
			// InternalErrorException.
			messages.addMessage(CLASS_NAME,
					METHOD_NAME,
					null,
					null,
					0,
					MessageUtil.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					"CSV_IMPORT_UNKNOWN_ERROR",
					MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					null,
					null);
			throw new InternalErrorException(e);
		}
	}

	/*this method gets invoked in-case the batch(all-at-a-time) import fails
	 * It handles level imports by importing one entity at a time
	 */
	private void persistSingleLevel(final long fileId, final long sessionId, final Collection<ImportSchemaSource> sourceColl, final ImportBizMessages messages)
			throws InternalErrorException {

		String METHOD_NAME = "persistSingleLevel";
		// For example, with three sources where the second already exists: the first is inserted,
		// the second is deleted and inserted again, and the third is inserted.
		Iterator<ImportSchemaSource> sourceIter = sourceColl.iterator();
		while (sourceIter.hasNext()) {
			/*simple bookkeeping - import is done single entity at a time*/
			Collection<ImportSchemaSource> singleSourceColl = new ArrayList<ImportSchemaSource>();
			ImportSchemaSource schemaSrc = sourceIter.next();
			// This cast holds because the collection is always built by prepareSoureceVO.
			ImportIdentitySchemaSourceVO schemaSrcVo = (ImportIdentitySchemaSourceVO) schemaSrc;

			int csvRowPos = schemaSrcVo.getCsvLineNo();
			String entityUri = schemaSrcVo.getUri();
			// Each attempt works on a one-element collection, so a failure can be tied to a single
			// URI and CSV row.
			singleSourceColl.add(schemaSrc);

			try {
				importMgr.setSchemaSources(fileId, singleSourceColl);
			}
			catch (DuplicateKeyException singlede) {
				// The only element is schemaSrc, so this URI equals entityUri.
				Iterator<ImportSchemaSource> singleSourceIter = singleSourceColl.iterator();
				ImportSchemaSource singleSource = singleSourceIter.next();
				String singleSourceUri = singleSource.getUri();
				// The duplicate is reported as a message before the existing record is replaced.
				messages.addMessage(CLASS_NAME,
						METHOD_NAME,
						singleSourceUri,
						entityUri,
						csvRowPos,
						MessageUtil.getTmsSeverity("CSV_DUPLICATE_SOURCE_ENTITY_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						"CSV_DUPLICATE_SOURCE_ENTITY_FOUND",
						MessageUtil.getTmsKey("CSV_DUPLICATE_SOURCE_ENTITY_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						singleSourceUri,
						Integer.toString(csvRowPos));

				try {
					log.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "Deleting existing source with uid : " + singleSourceUri);

					/*a duplicate entry is found, delete the old one */
					importMgr.deleteSchemaSource(sessionId, singleSourceUri);
				}
				catch (IncorrectResultSizeDataAccessException irse) {
					// If the delete finds an unexpected number of rows, that entity is reported
					// and skipped, and the loop goes on to the next source.
					messages.addMessage(CLASS_NAME,
							METHOD_NAME,
							singleSourceUri,
							entityUri,
							csvRowPos,
							MessageUtil.getTmsSeverity("CSV_SINGLE_LEVEL_SOURCE_DELETE_FAILED", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							"CSV_SINGLE_LEVEL_SOURCE_DELETE_FAILED",
							MessageUtil.getTmsKey("CSV_SINGLE_LEVEL_SOURCE_DELETE_FAILED", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							singleSourceUri,
							Integer.toString(csvRowPos));
					continue;
				}
				catch (Exception e) {
					// Any other delete failure stops the whole import. An exception thrown from
					// this nested block is not caught by the outer catch (Exception e), because
					// catch clauses of the same try do not catch each other's exceptions.
					messages.addMessage(CLASS_NAME,
							METHOD_NAME,
							singleSourceUri,
							entityUri,
							csvRowPos,
							MessageUtil.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							"CSV_IMPORT_UNKNOWN_ERROR",
							MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"));
					throw new InternalErrorException(e);
				}

				try {
					// Inserts the entity again now that the old record with the same URI has been
					// removed.
					importMgr.setSchemaSources(fileId, singleSourceColl);
				}
				catch (Exception ree) {
					// If the second insert also fails, the import stops, and entities inserted in
					// earlier iterations are not touched here.
					messages.addMessage(CLASS_NAME,
							METHOD_NAME,
							singleSourceUri,
							entityUri,
							csvRowPos,
							MessageUtil.getTmsSeverity("CSV_SINGLE_LEVEL_SOURCE_IMPORT_FAILED", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							"CSV_SINGLE_LEVEL_SOURCE_IMPORT_FAILED",
							MessageUtil.getTmsKey("CSV_SINGLE_LEVEL_SOURCE_IMPORT_FAILED", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							singleSourceUri, Integer.toString(csvRowPos));
					throw new InternalErrorException(ree);
				}
			}
			catch (Exception e) {
				// Any failure other than a duplicate key ends the loop. Unlike the duplicate path,
				// this message reports the row as 0.
				Iterator<ImportSchemaSource> singleSourceIter = singleSourceColl.iterator();
				ImportSchemaSource singleSource = singleSourceIter.next();
				String singleSourceUri = singleSource.getUri();
				messages.addMessage(CLASS_NAME,
						METHOD_NAME,
						singleSourceUri,
						entityUri,
						0,
						MessageUtil.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						"CSV_IMPORT_UNKNOWN_ERROR",
						MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						singleSourceUri);
				throw new InternalErrorException(e);
			}
		}
	}

}
