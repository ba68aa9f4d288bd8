/*
 * Imports role-to-permission attachments read from CSV rows. create reports every invalid row as a
 * schema-violation message, turns the valid rows into attachment value objects and hands them to
 * the import manager in one batch. If the batch fails with a transaction or duplicate-key error,
 * the same collection is retried one attachment per call, so each duplicate is reported against
 * its own CSV row. Other failures add an unknown-error message and are rethrown as
 * InternalErrorException. fillRolePermission separately builds fresh entities stamped with file
 * and session data.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.id.RolePermissionId;
import com.ibm.security.modeling.data.biz.schema.RolePermissionAttrs;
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

/**
 * This class used for importing role to permission attachments from CSV files
 *
 */
public class RolePermissionResource extends
		AImportResource<RolePermission, RolePermissionId> {

	/**
	 * Used as the source class name for both log records and import messages.
	 */
	private final static String CLASS_NAME = RolePermissionResource.class
			.getName();

	private final static Logger log = Logger.getLogger(CLASS_NAME);

	/**
	 * Constructor
	 * 
	 */
	public RolePermissionResource() {

	}

        /**
         * The invalid list is logged before the valid list is checked, and the loop over it has no
         * null guard, so the map must hold a list under "invalid_entities", even if it is empty. A
         * null or empty valid list means nothing is persisted. File and session ids come from the
         * first valid row, so every row passed in one call is taken to share them.
         */
        @Override
	protected void create(Map<String, List<RolePermission>> entities,
			ImportBizMessages messages) throws InternalErrorException {
		List<RolePermission> validEntityList = entities.get("valid_entities");
		List<RolePermission> invalidEntityList = entities
				.get("invalid_entities");

		//List of invalid entity has to be logged 
		doLogInvalidEntities(invalidEntityList, messages);
		if ((validEntityList != null) && (validEntityList.size() > 0)) {
			// The collection is typed to the interface because the persistence methods take it;
			// the value objects fit because they are a subtype of it.
			Collection<EntityAttachmentMap> roleAttachments = new ArrayList<EntityAttachmentMap>();

			//Prepare role permission attachment VO
			roleAttachments.addAll(prepareRolePermissionVO(validEntityList));

			//persist role permission attachment
			persistRolePermissions(validEntityList.get(0).getFileId(),
					validEntityList.get(0).getSessionId(), roleAttachments,
					messages);
		}

	}

	/**
	 * logging all invalid entities to the import messages
	 * 
	 * @param invalidEntities
	 * @param messages
	 */
	private void doLogInvalidEntities(List<RolePermission> invalidEntities,
			ImportBizMessages messages) {
		final String METHOD_NAME = "doLogInvalidEntities";
		// Each invalid row yields one message. The role uid, cut to 3750 characters, is both the
		// message subject and the first substitution value, and the CSV line number is the second.
		for (RolePermission invalidEntity : invalidEntities) {
			int csvlineno = invalidEntity.getCSVLineNo();
			messages.addMessage(
					CLASS_NAME,
					METHOD_NAME,
					null,
					trimToLength(invalidEntity.getRoleUid(), 3750),
					csvlineno,
					MessageUtil
							.getTmsSeverity(
									"CSV_ENTITY_SCHEMA_VIOLATION",
									"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					"CSV_ENTITY_SCHEMA_VIOLATION",
					MessageUtil
							.getTmsKey(
									"CSV_ENTITY_SCHEMA_VIOLATION",
									"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					trimToLength(invalidEntity.getRoleUid(), 3750),
					Integer.toString(csvlineno));
		}
	}

	/**
	 * Preparing Role Permission VO for saving to database
	 * 
	 * @param entities
	 * @return
	 */
	private Collection<EntityAttachmentMapVO> prepareRolePermissionVO(
			List<RolePermission> entities) {

		// Order follows the input list. The CSV row number is copied into each value object so the
		// single-row retry can still point a duplicate at its row.
		final List<EntityAttachmentMapVO> rolePermissions = new ArrayList<EntityAttachmentMapVO>();

		for (RolePermission entity : entities) {
			EntityAttachmentMapVO rolePermisiMapVO = new EntityAttachmentMapVO();
			rolePermisiMapVO.setPrimaryEntityUri(entity.getRoleUid());
			rolePermisiMapVO.setAttachedEntityUri(entity.getPermissionUid());
			rolePermisiMapVO.setSourceUri(entity.getSource());
			rolePermisiMapVO.setCsvRowNo(entity.getCSVLineNo());
			rolePermissions.add(rolePermisiMapVO);
		}

		return rolePermissions;
	}

	/**
	 * Multi Level persistence of role permission attachments if row has
	 * duplicate record then entire batch fails and falls into single level
	 * persistence
	 * 
	 * @param fileId
	 * @param sessionId
	 * @param rolePermissions
	 * @throws InternalErrorException
	 */
	private void persistRolePermissions(long fileId, long sessionId,
			Collection<EntityAttachmentMap> rolePermissions,
			ImportBizMessages messages) throws InternalErrorException {
		final String METHOD_NAME = "persistRolePermissions";
		// One call persists the whole batch, so a single bad row makes it fail as a unit.
		try {
			//batch attaching role to permission, if error falls into single 
			//level attachment
			importMgr.attachToEntities(fileId, rolePermissions,
					ImportEntityType.ROLE_PERMISSION);
		} catch (TransactionException te) {
			// A transaction failure is treated as recoverable: the per-row retry finds which
			// attachments succeed instead of marking the whole batch invalid.
			log.logp(
					Level.WARNING,
					CLASS_NAME,
					METHOD_NAME,
					"Batch import has failed for role permission attachments, proceeding with single level import");
			// on transaction exception do single update otherwise invalid
			// maintained for all records in the batch
			persistSingleRolePermission(fileId, sessionId, rolePermissions,
					messages);
		} catch (DuplicateKeyException de) {
			// This catch must stay before the DataIntegrityViolationException catch. In Spring,
			// DuplicateKeyException is a subclass of it, so reversing the order would not compile
			// because this clause would be unreachable.
			log.logp(
					Level.WARNING,
					CLASS_NAME,
					METHOD_NAME,
					"Batch import has failed for role permission attachments, proceeding with single level import");
			// on duplicate exception do single update
			// otherwise invalid maintained for all records in the batch
			persistSingleRolePermission(fileId, sessionId, rolePermissions,
					messages);
		} catch (DataIntegrityViolationException ve) {
			// Any other integrity violation is not retried. It gets a message with no subject and
			// row 0, then aborts the import.
			messages.addMessage(CLASS_NAME, METHOD_NAME, null, null, 0,
					MessageUtil.getTmsSeverity(
							"CSV_IMPORT_UNKNOWN_ERROR",
							"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					"CSV_IMPORT_UNKNOWN_ERROR",
					MessageUtil.getTmsKey(
							"CSV_IMPORT_UNKNOWN_ERROR",
							"com.ibm.security.modeling.i18n.msgs.PluginMessages"), null, null);
			throw new InternalErrorException(ve);
		} catch (Exception e) {
			messages.addMessage(CLASS_NAME, METHOD_NAME, null, null, 0,
					MessageUtil.getTmsSeverity(
							"CSV_IMPORT_UNKNOWN_ERROR",
							"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					"CSV_IMPORT_UNKNOWN_ERROR",
					MessageUtil.getTmsKey(
							"CSV_IMPORT_UNKNOWN_ERROR",
							"com.ibm.security.modeling.i18n.msgs.PluginMessages"), null, null);
			throw new InternalErrorException(e);
		}

	}

	/**
	 * Single level persistence of role permission attachments, one
	 * attachment per attachToEntities call
	 * 
	 * @param fileId
	 * @param rolePermissions
	 * @throws InternalErrorException
	 */
	private void persistSingleRolePermission(long fileId, long sessionId,
			Collection<EntityAttachmentMap> rolePermissions,
			ImportBizMessages messages) throws InternalErrorException {
		final String METHOD_NAME = "persistSingleRolePermission";
		Iterator<EntityAttachmentMap> rolePermissionsIterator = rolePermissions
				.iterator();
		while (rolePermissionsIterator.hasNext()) {
			// The cast holds for collections built by prepareRolePermissionVO; an element of
			// another EntityAttachmentMap type would raise ClassCastException.
			EntityAttachmentMapVO rolePermissionMap = (EntityAttachmentMapVO) rolePermissionsIterator
					.next();
			int csvRowPos = rolePermissionMap.getCsvRowNo();
			String roleUri = rolePermissionMap.getPrimaryEntityUri();
			String permissionUri = rolePermissionMap.getAttachedEntityUri();
			// A one-element collection reuses the batch API, so a failure belongs to exactly this
			// row.
			Collection<EntityAttachmentMap> rolePermission = new ArrayList<EntityAttachmentMap>();
			rolePermission.add(rolePermissionMap);
			try {
				importMgr.attachToEntities(fileId, rolePermission,
						ImportEntityType.ROLE_PERMISSION);
			} catch (DuplicateKeyException entityAlreadyExists) {
				// A duplicate is reported with role, permission and row number, and the loop moves
				// on. For example, if rows 4 and 9 repeat existing attachments, two messages are
				// added and the other rows are still attempted.
				messages.addMessage(
						CLASS_NAME,
						METHOD_NAME,
						null,
						roleUri,
						csvRowPos,
						MessageUtil
								.getTmsSeverity(
										"CSV_IMPORT_DUPLICATE_ROLE_PERMISSION_FOUND",
										"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						"CSV_IMPORT_DUPLICATE_ROLE_PERMISSION_FOUND",
						MessageUtil
								.getTmsKey(
										"CSV_IMPORT_DUPLICATE_ROLE_PERMISSION_FOUND",
										"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						roleUri, permissionUri, Integer.toString(csvRowPos));
			} catch (Exception e) {
				// Any other error adds a message with row 0 and stops the loop, so the remaining
				// rows are not attempted.
				messages.addMessage(CLASS_NAME, METHOD_NAME, null, roleUri, 0,
						MessageUtil.getTmsSeverity(
								"CSV_IMPORT_UNKNOWN_ERROR",
								"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						"CSV_IMPORT_UNKNOWN_ERROR",
						MessageUtil.getTmsKey(
								"CSV_IMPORT_UNKNOWN_ERROR",
								"com.ibm.security.modeling.i18n.msgs.PluginMessages"), roleUri);
				throw new InternalErrorException(e);
			}
		}

	}

	/**
	 * Fill new role permission entities with file and session data
	 * 
	 * @param rolePermissionEntities
	 * @param fileId
	 * @param sessionId
	 * @return
	 */
	public List<RolePermission> fillRolePermission(
			List<RolePermission> rolePermissionEntities, long fileId,
			long sessionId) {
		// A new entity is built for each input row, in the same order; the input entities are only
		// read. The superclass fillEntity stamps file and session data first, then role,
		// permission, source and CSV row are copied. Three input rows give three new entities.
		final List<RolePermission> entites = new ArrayList<RolePermission>();

		for (RolePermission rolePermission : rolePermissionEntities) {
			RolePermission entity = new RolePermission();

			super.fillEntity(entity, fileId, sessionId);
			entity.set(RolePermissionAttrs.ROLE_UID,
					rolePermission.getRoleUid());
			entity.set(RolePermissionAttrs.PERMISSION_UID,
					rolePermission.getPermissionUid());
			entity.set(RolePermissionAttrs.SOURCE_URI,
					rolePermission.getSource());
			entity.set(RolePermissionAttrs.CSV_ROW_POS,
					rolePermission.getCSVLineNo());
			entites.add(entity);
		}

		return entites;
	}

	/**
	 * Licence text kept as a package-visible constant.
	 */
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Vendor\n\nRole and Policy Modeler\n\n\u00a9 Copyright Example Vendor 2011 All Rights Reserved.\n\nUS Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contractwith Example Vendor";
}
