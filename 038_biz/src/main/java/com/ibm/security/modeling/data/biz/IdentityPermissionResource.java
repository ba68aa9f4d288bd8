/*
 * Imports identity-to-permission assignments parsed from CSV rows. create first reports every
 * invalid row as a schema violation. It then converts the valid rows into attachment records and
 * attaches them all in one batch call. If that batch fails with a transaction or duplicate-key
 * error, persistSingleLevel retries row by row, so each duplicate is reported against its own CSV
 * line. fillIdentityPermission separately copies parsed rows into new entities tied to a given
 * file and session.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.id.IdentityPermissionId;
import com.ibm.security.modeling.data.biz.schema.IdentityPermissionAttrs;
import com.ibm.security.modeling.data.entity.EntityAttachmentMap;
import com.ibm.security.modeling.data.entity.ImportEntityType;
import com.ibm.security.modeling.data.impl.entity.EntityAttachmentMapVO;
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
import org.springframework.transaction.TransactionException;

public class IdentityPermissionResource extends AImportResource<IdentityPermission, IdentityPermissionId> {
	
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Northwind Labs\n"
		+ "\n"
		+ "Role and Policy Modeler\n"
		+ "\n"
		+ "© Copyright Northwind Labs.2011 All Rights Reserved.\n"
		+ "\n"
		+ "US Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
		+ "with Northwind Labs.";
	
	private static final String CLASS_NAME = IdentityPermissionResource.class.getName();
	private static final Logger log = Logger.getLogger(IdentityPermissionResource.class.getName());
	
	public IdentityPermissionResource() {
		super();
	}
	
	/**
	 * Creates the valid entities and reports the invalid ones.
	 * 
	 * @param entities The entities to add, keyed by validity.
	 * @param messages The collected import messages.
	 */
	@Override
	protected void create (Map<String, List<IdentityPermission>> entities, final ImportBizMessages messages)
		throws InternalErrorException {
		
		// Both lists are looked up under fixed keys. The invalid list must be present, even if
		// empty, because doLogInvalidEntities iterates it without a null check.
		List<IdentityPermission> validEntityList = entities.get("valid_entities");
		List<IdentityPermission> invalidEntityList = entities.get("invalid_entities");
		
		doLogInvalidEntities(invalidEntityList, messages);
		
		if (validEntityList != null && validEntityList.size() > 0) {
			List<EntityAttachmentMap> idpColl = new ArrayList<EntityAttachmentMap>();
			idpColl.addAll(prepareIdentityPermissionVO(validEntityList));
			// The file and session ids come from the first valid entity only, so every entity in
			// the list is taken to share them.
			persistIdentityPermissionBatch(getSingleSourceFileId(validEntityList.get(0)), getSingleSourceSessionId(validEntityList.get(0)), idpColl, messages);
		}
	}
	private void doLogInvalidEntities(List<IdentityPermission> invalidEntities, final ImportBizMessages messages) {
		final String METHOD_NAME = "doLogInvalidEntities";
		// Each invalid row adds one message, carrying its identity uid and CSV line number both as
		// the message arguments and as the source location.
		for (IdentityPermission invalidEntity : invalidEntities) {
			
			int csvLineNo = invalidEntity.getCSVLineNo();
			messages.addMessage(CLASS_NAME, METHOD_NAME, null, trimToLength(invalidEntity.getIdentityUid(), 3750), csvLineNo,
					MessageUtil.getTmsSeverity("CSV_ENTITY_SCHEMA_VIOLATION", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					"CSV_ENTITY_SCHEMA_VIOLATION",
					MessageUtil.getTmsKey("CSV_ENTITY_SCHEMA_VIOLATION", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					trimToLength(invalidEntity.getIdentityUid(), 3750),
					Integer.toString(csvLineNo));
		}
	}
	private void persistIdentityPermissionBatch(long fileId, long sessionId, List<EntityAttachmentMap> idpColl, final ImportBizMessages messages) throws InternalErrorException {
		final String METHOD_NAME = "persistIdentityPermissionBatch";
		try {
			// The whole batch is attached in a single call; the fallback paths below decide what
			// happens when it fails.
			importMgr.attachToEntities(fileId, idpColl, ImportEntityType.IDENTITY_PERMISSION);
		} catch (TransactionException te) {
			log.logp(Level.WARNING, CLASS_NAME, METHOD_NAME, "Permission assignment batch import has failed, proceeding with single level import.");
			persistSingleLevel(fileId, sessionId, idpColl, messages);
		} catch (DuplicateKeyException de) {
			log.logp(Level.WARNING, CLASS_NAME, METHOD_NAME, "Permission assignment batch import has failed, proceeding with single level import.");
			persistSingleLevel(fileId, sessionId, idpColl, messages);
		} catch (DataIntegrityViolationException ve) {
			log.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "Unknown error occurred during permission assignment import.");
			throw new InternalErrorException(ve);
		} catch (Exception e) {
			log.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "Unknown error occurred during permission assignment import.");
			throw new InternalErrorException(e);
		}
	}
	
	// Attaches each entry on its own so duplicates can be reported per CSV row.
	private void persistSingleLevel(long fileId, long sessionId, List<EntityAttachmentMap> idpColl, final ImportBizMessages messages) throws InternalErrorException {
		final String METHOD_NAME = "persistSingleLevel";
		Collection<EntityAttachmentMap> singleIdpColl;
		for (EntityAttachmentMap idp : idpColl) {
			singleIdpColl = new ArrayList<EntityAttachmentMap>();
			// The cast needs entries built by prepareIdentityPermissionVO; any other
			// EntityAttachmentMap implementation would throw ClassCastException here.
			int csvRowPos = ((EntityAttachmentMapVO)idp).getCsvRowNo();
			singleIdpColl.add(idp);
			try {
				importMgr.attachToEntities(fileId, singleIdpColl, ImportEntityType.IDENTITY_PERMISSION);
			} catch (DuplicateKeyException de) {
				// This collection always holds one entry, so this loop adds exactly one duplicate
				// message, then processing moves on to the next row.
				for (Iterator<EntityAttachmentMap> singleIdpIter = singleIdpColl.iterator(); singleIdpIter.hasNext();) {
					EntityAttachmentMap singleIdp = singleIdpIter.next();
					String singleIdentityUri = singleIdp.getPrimaryEntityUri();
					String singlePermissionUri = singleIdp.getAttachedEntityUri();
					messages.addMessage(CLASS_NAME, METHOD_NAME, null, singleIdentityUri, csvRowPos,
							MessageUtil.getTmsSeverity("CSV_IMPORT_DUPLICATE_IDENTITY_PERMISSION_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							"CSV_IMPORT_DUPLICATE_IDENTITY_PERMISSION_FOUND",
							MessageUtil.getTmsKey("CSV_IMPORT_DUPLICATE_IDENTITY_PERMISSION_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							singleIdentityUri, singlePermissionUri, Integer.toString(csvRowPos));
				}
			} catch (Exception e) {
				for (Iterator<EntityAttachmentMap> singleIdpIter = singleIdpColl.iterator(); singleIdpIter.hasNext();) {
					EntityAttachmentMap singleIdp = singleIdpIter.next();
					String failedSingleIdentityUri = singleIdp.getPrimaryEntityUri();
					messages.addMessage(CLASS_NAME, METHOD_NAME, null, failedSingleIdentityUri, csvRowPos,
							MessageUtil.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							"CSV_IMPORT_UNKNOWN_ERROR",
							MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							failedSingleIdentityUri, Integer.toString(csvRowPos));
					// The throw sits inside the loop, but because the collection has a single
					// entry, it fires after that entry's message is added.
					throw new InternalErrorException(e);
				}
			}
		}
	}
	
	private long getSingleSourceFileId(IdentityPermission idp) {
		return idp.getFileId();
	}
	private long getSingleSourceSessionId(IdentityPermission idp) {
		return idp.getSessionId();
	}
	/**
	 * Maps each entity's identity uid to the primary uri, its permission uid to the attached uri,
	 * and keeps its source and CSV line, preserving input order.
	 */
	private Collection<EntityAttachmentMapVO> prepareIdentityPermissionVO(List<IdentityPermission> entities) {
		Collection<EntityAttachmentMapVO> idpColl = new ArrayList<EntityAttachmentMapVO>();
		for (IdentityPermission entity : entities) {
			EntityAttachmentMapVO idp = new EntityAttachmentMapVO();
			idp.setPrimaryEntityUri(entity.getIdentityUid());
			idp.setAttachedEntityUri(entity.getPermissionUid());
			idp.setSourceUri(entity.getSource());
			idp.setCsvRowNo(entity.getCSVLineNo());
			idpColl.add(idp);
		}
		return idpColl;
	}

	
	/**
	 * Builds fresh entities rather than changing the inputs. The base-class fillEntity receives
	 * the given file and session ids before the identity, permission, source and CSV-row
	 * attributes are copied over. An empty input list gives an empty result.
	 */
	public List<IdentityPermission> fillIdentityPermission(List<IdentityPermission> idpEntities, long fileId, long sessionId) {
		List<IdentityPermission> entites = new ArrayList<IdentityPermission>();
		for(IdentityPermission idp : idpEntities){
			IdentityPermission entity = new IdentityPermission();
			super.fillEntity(entity, fileId, sessionId);
			
			entity.set(IdentityPermissionAttrs.IDENTITY_UID, idp.getIdentityUid());
			entity.set(IdentityPermissionAttrs.PERMISSION_UID, idp.getPermissionUid());
			entity.set(IdentityPermissionAttrs.SOURCE_URI, idp.getSource());
			entity.set(IdentityPermissionAttrs.CSV_ROW_POS, idp.getCSVLineNo());
			
			entites.add(entity);
		}
		
		return entites;
	}
	
}
