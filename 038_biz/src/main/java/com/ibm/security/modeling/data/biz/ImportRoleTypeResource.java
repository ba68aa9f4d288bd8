/*
 * Imports role types read from CSV rows into staging storage. create takes a map of valid and
 * invalid rows and reports each invalid row as a schema violation. It then turns the valid rows
 * into ImportRoleTypeVO objects carrying name and CSV line number, and writes them in one batch
 * through the inherited importMgr. If the batch fails with a transaction or duplicate-key error,
 * the rows are stored one at a time so each duplicate can be reported and skipped. Any other
 * failure adds an unknown-error message and is rethrown as InternalErrorException.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.id.ImportRoleId;
import com.ibm.security.modeling.data.entity.RoleType;
import com.ibm.security.modeling.data.impl.entity.ImportRoleTypeVO;
import com.ibm.security.modeling.resources.MessageUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.transaction.TransactionException;

public class ImportRoleTypeResource extends AImportResource<ImportRoleType, ImportRoleId> {
	private static final String CLASS_NAME = ImportRoleTypeResource.class.getName();
	private static final Logger log = Logger.getLogger(CLASS_NAME);

	/**
	 * Default constructor.
	 */
	public ImportRoleTypeResource() {
		super();
	}

	/**
	 * creates the bulk entity list.
	 *
	 * @param entities
	 * @param messages
	 * @throws InternalErrorException 
	 */
	@Override
	protected void create(final Map<String, List<ImportRoleType>> entities, final ImportBizMessages messages) throws InternalErrorException {
		String METHOD_NAME = "create";
		log.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "Importing Role Type in Staging table");
		// The caller's map must hold both the "valid_entities" and "invalid_entities" keys,
		// because both lists are sized for logging below.
		final List<ImportRoleType> validRoleTypeList = entities.get("valid_entities");
		final List<ImportRoleType> invalidRoleTypeList = entities.get("invalid_entities");

		log.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "Total role type to be imported:"+validRoleTypeList.size());
		log.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "Total role type ignored:"+invalidRoleTypeList.size());

		// Invalid rows are reported before anything is stored, so their messages are kept even if
		// storing the valid rows later throws.
		doLogInvalidEntities(invalidRoleTypeList, messages);
		if (validRoleTypeList != null && validRoleTypeList.size() > 0){
			final List<RoleType> importRoleList = new ArrayList<RoleType>();
			final Collection<RoleType>roleTypeList = prepareSoureceVO(validRoleTypeList);
			importRoleList.addAll(roleTypeList);
			// The file and session ids are read from the first valid row and used for the whole
			// batch, so every row in one call is treated as coming from the same file and session.
			persistRoleType(validRoleTypeList.get(0).getFileId(), validRoleTypeList.get(0).getSessionId(), importRoleList, messages);
		}
	}

	/**
	 * Stores the role types in one batch; on a transaction or duplicate key
	 * failure falls back to storing them one by one.
	 *
	 * @param fileId
	 * @param sessionId
	 * @param importRoleTypeList
	 * @param messages
	 * @throws InternalErrorException
	 */
	private void persistRoleType(final long fileId, final long sessionId, Collection<RoleType> importRoleTypeList, final ImportBizMessages messages) throws InternalErrorException {
		String METHOD_NAME = "persistSource";
		try{
			/*
				Put the list of RoleType to DB
			 */
			importMgr.setSchemaRoleType(fileId, importRoleTypeList);
		}catch(final TransactionException e){
			log.logp(Level.WARNING, "com.ibm.security.modeling.i18n.msgs.PluginMessages", METHOD_NAME, "Batch import has failed for Role Type schema, proceeding with single level import");
			// The fallback retries the whole list row by row. It is not wrapped here, so an
			// InternalErrorException thrown from a single row propagates to the caller.
			persistSingleLevel(fileId,sessionId,importRoleTypeList, messages);
		}catch(final DuplicateKeyException e){
			log.logp(Level.WARNING, "com.ibm.security.modeling.i18n.msgs.PluginMessages", METHOD_NAME, "Batch import has failed for Role Type schema, proceeding with single level import");
			persistSingleLevel(fileId,sessionId,importRoleTypeList, messages);
		}catch(final DataIntegrityViolationException e){
			final String messageKey = "CSV_IMPORT_UNKNOWN_ERROR";
			messages.addMessage(CLASS_NAME, METHOD_NAME, null, null, 0, MessageUtil.getTmsSeverity(messageKey, "com.ibm.security.modeling.i18n.msgs.PluginMessages"), messageKey, MessageUtil.getTmsKey(messageKey, "com.ibm.security.modeling.i18n.msgs.PluginMessages"), null , null);
			throw new InternalErrorException(e);
		}catch(final Exception e){
			final String messageKey = "CSV_IMPORT_UNKNOWN_ERROR";
			messages.addMessage(CLASS_NAME, METHOD_NAME, null, null, 0, MessageUtil.getTmsSeverity(messageKey, "com.ibm.security.modeling.i18n.msgs.PluginMessages"), messageKey, MessageUtil.getTmsKey(messageKey, "com.ibm.security.modeling.i18n.msgs.PluginMessages"), null , null);
			throw new InternalErrorException(e);
		}

	}

	/**
	 * Adds a schema violation message for each invalid entity.
	 *
	 * @param invalidEntities
	 * @param messages
	 */
	private void doLogInvalidEntities(final List<ImportRoleType> invalidEntities, final ImportBizMessages messages) {
		final String METHOD_NAME ="doLogInvalidEntities";

		/*
			Log the invalid entities
		 */
		for (final ImportRoleType invalidEntity : invalidEntities) {
			final int csvlineno = invalidEntity.getCSVLineNo();
			// The CSV line number is passed twice: as the message position and, as text, as a
			// substitution argument next to the entity name.
			messages.addMessage(CLASS_NAME, METHOD_NAME, invalidEntity.getSource(), invalidEntity.getEntityName(), csvlineno, MessageUtil.getTmsSeverity("CSV_ENTITY_SCHEMA_VIOLATION", "com.ibm.security.modeling.i18n.msgs.PluginMessages"), "CSV_ENTITY_SCHEMA_VIOLATION", MessageUtil.getTmsKey("CSV_ENTITY_SCHEMA_VIOLATION", "com.ibm.security.modeling.i18n.msgs.PluginMessages"), invalidEntity.getEntityName(), Integer.toString(csvlineno));
		}
	}

	/**
	 * Stores the role types one at a time; duplicates are reported and skipped,
	 * any other failure aborts the import.
	 *
	 * @param fileId
	 * @param sessionId
	 * @param importRoleTypeList
	 * @param messages
	 * @throws InternalErrorException
	 */
	private void persistSingleLevel(final long fileId, final long sessionId, final Collection<RoleType> importRoleTypeList, final ImportBizMessages messages) throws InternalErrorException {
		String METHOD_NAME = "persistSingleLevel";
		String roleTypeName;
		// One list is reused for every row, so that each call to setSchemaRoleType sends exactly
		// one role type.
		Collection<RoleType> roleTypeList = new ArrayList<RoleType>();

		for (final RoleType roleType : importRoleTypeList) {
			// Clearing it first drops the previous row, so a row is never stored twice.
			roleTypeList.clear();
			roleTypeList.add(roleType);
			roleTypeName = roleType.getName();
			// The cast holds for lists built by prepareSoureceVO, whose elements are all
			// ImportRoleTypeVO. It is needed to read the CSV line number for messages.
			final ImportRoleTypeVO schemaAttrVO = (ImportRoleTypeVO)roleType;
			final int csvRowPos = schemaAttrVO.getCsvLineNo();
			/*
				Put the list of Role Type to DB individually
			 */
			try{
				importMgr.setSchemaRoleType(fileId, roleTypeList);
			}catch(final DuplicateKeyException e){
				messages.addMessage(CLASS_NAME, METHOD_NAME, null, roleTypeName, csvRowPos, MessageUtil.getTmsSeverity("CSV_DUPLICATE_ROLE_TYPE_DEFINITION_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"), "CSV_DUPLICATE_ROLE_TYPE_DEFINITION_FOUND", MessageUtil.getTmsKey("CSV_DUPLICATE_ROLE_TYPE_DEFINITION_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"), roleTypeName, Integer.toString(csvRowPos));
			}catch(final Exception e){
				messages.addMessage(CLASS_NAME, METHOD_NAME, null, roleTypeName, csvRowPos, MessageUtil.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"), "CSV_IMPORT_UNKNOWN_ERROR", MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"), roleTypeName, Integer.toString(csvRowPos));
				throw new InternalErrorException(e);
			}
		}
	}

	/**
	 * Convertes the ImportRoleType list into Collection of RoleTypes.
	 *
	 * @param entities
	 * @return the converted role types
	 */
	private Collection<RoleType> prepareSoureceVO(final List<ImportRoleType> entities) {
		Collection<RoleType> roleTypeCol = new ArrayList<RoleType>();

		for (ImportRoleType entity : entities) {
			// Only the name and CSV line number are copied, and the line number is what the
			// row-by-row retry uses to point messages back at the file.
			final ImportRoleTypeVO roleTypeVO = new ImportRoleTypeVO();
			roleTypeVO.setName(entity.getEntityName());
			roleTypeVO.setCsvLineNo(entity.getCSVLineNo());
			roleTypeCol.add(roleTypeVO);
		}

		return roleTypeCol;
	}
}
