/*
 * Imports identity-to-role assignments parsed from CSV rows. create splits the incoming map into
 * valid and invalid lists and records a schema-violation message for each invalid row. It then
 * turns the valid rows into attachment maps and sends them to importMgr in one batch. If that
 * batch fails with a transaction or duplicate-key error, each map is attached on its own so that
 * duplicates are reported against their CSV row; other failures become InternalErrorException.
 * fillIdentityRole separately builds new IdentityRole entities stamped with a given file and
 * session id.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.id.IdentityRoleId;
import com.ibm.security.modeling.data.biz.schema.IdentityRoleAttrs;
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

public class IdentityRoleResource extends AImportResource<IdentityRole, IdentityRoleId>
{
   private static final String CLASS_NAME = IdentityRoleResource.class.getName();
   private static final Logger log = Logger.getLogger(IdentityRoleResource.class.getName());

   static final String COPYRIGHT_NOTICE =
      "Licensed Materials - Property of Acme\n" +
      "\n" +
      "Role and Policy Modeler\n" +
      "\n" +
      "© Copyright Acme Corp.2011 All Rights Reserved.\n" +
      "\n" +
      "US Government Users Restricted Rights -" +
      "Use, duplication or disclosure restricted by GSA ADP Schedule Contract" +
      "with Acme Corp.";

   public IdentityRoleResource()
   {
      super();
   }

   /*
    * @see
    * com.ibm.security.modeling.data.biz.AImportResource#create(java.util.Map, com.ibm.security.modeling.data.biz.ImportBizMessages)
    */
   @Override
   protected void create(Map<String, List<IdentityRole>> entities, ImportBizMessages messages) throws InternalErrorException
   {
      // The invalid list is iterated without a null check, so the map must hold both keys; the
      // valid list may be missing or empty, in which case nothing is persisted.
      List<IdentityRole> validEntities = entities.get("valid_entities");
      List<IdentityRole> invalidEntities = entities.get("invalid_entities");

      doLogInvalidEntities(invalidEntities, messages);

      // Prepare the data sets and potential error logging
      if (validEntities != null && validEntities.size() > 0)
      {
         // Entity_attachment_map
         List<EntityAttachmentMap> idpColl = new ArrayList<EntityAttachmentMap>();
         idpColl.addAll(prepareIdentityRoleVO(validEntities));

         // The file and session ids come from the first valid entity only and are used for the
         // whole batch, so all entities in one call must share the same source file and session.
         persistIdentityRoleBatch(getSingleSourceFileId(validEntities.get(0)), getSingleSourceSessionId(validEntities.get(0)), idpColl, messages);
      }

   }


   // Adds a schema violation message for each invalid entity
    private void doLogInvalidEntities(List<IdentityRole> invalidEntities, ImportBizMessages messages)
   {
      final String METHOD_NAME = "doLogInvalidEntities";
      // Each invalid entity yields exactly one message. The identity uid is cut to 3750 characters
      // both where it identifies the entity and where it fills the message text, and the CSV line
      // number serves as both the row column and a message argument.
      for(IdentityRole entity : invalidEntities)
      {
         int csvPos = entity.getCSVLineNo();
         messages.addMessage(CLASS_NAME, METHOD_NAME, null,  
                 trimToLength(entity.getIdentityUid(), 3750),
                 csvPos, MessageUtil.getTmsSeverity("CSV_ENTITY_SCHEMA_VIOLATION","com.ibm.security.modeling.i18n.msgs.PluginMessages"),
                 "CSV_ENTITY_SCHEMA_VIOLATION",
                 MessageUtil.getTmsKey("CSV_ENTITY_SCHEMA_VIOLATION", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
                 trimToLength(entity.getIdentityUid(), 3750),  
                 Integer.toString(csvPos));
      }
   }

   private void persistIdentityRoleBatch(long fileId, long sessionId, List<EntityAttachmentMap> idpColl, ImportBizMessages messages) throws InternalErrorException
   {
      final String METHOD_NAME = "persistIdentityRoleBatch";

      // DuplicateKeyException extends Spring's DataIntegrityViolationException, so it must be
      // caught before that handler. Only duplicates and transaction failures fall back to per-row
      // import; any other integrity violation or exception ends the import.
      try
      {
         importMgr.attachToEntities(fileId, idpColl, ImportEntityType.IDENTITY_ROLE);
      }
      catch (TransactionException te)
      {
         log.logp(Level.WARNING, CLASS_NAME, METHOD_NAME, "Role assignment batch import has failed, proceeding with single level import.");
         // The fallback receives the full list again, not just the rows that caused the failure.
         persistSingleLevel(fileId, sessionId, idpColl, messages);
      }
      catch (DuplicateKeyException de)
      {
         log.logp(Level.WARNING, CLASS_NAME, METHOD_NAME, "Role assignment batch import has failed, proceeding with single level import.");
         persistSingleLevel(fileId, sessionId, idpColl, messages);
      }
      catch (DataIntegrityViolationException ve)
      {
         log.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "Unknown error occurred during role assignment import.");
         throw new InternalErrorException(ve);
      }
      catch (Exception e)
      {
         log.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "Unknown error occurred during role assignment import.");
         throw new InternalErrorException(e);
      }
   }

   /**
    * Stops at the first failure that is not a duplicate key. That row gets an unknown-error
    * message, the exception is rethrown, and later maps are never attempted.
    */
   private void persistSingleLevel(long fileId, long sessionId, List<EntityAttachmentMap> idpColl, ImportBizMessages messages) throws InternalErrorException
   {
      final String METHOD_NAME = "persistSingleLevel";
      int csvRowPos;

      // Attach each map on its own so that duplicates are reported per CSV row.

      for (EntityAttachmentMap idp : idpColl)
      {
         Collection<EntityAttachmentMap> singleIdpColl = new ArrayList<EntityAttachmentMap>();
         // The cast relies on every map being an EntityAttachmentMapVO, which holds when the list
         // comes from prepareIdentityRoleVO through create.
         csvRowPos = ((EntityAttachmentMapVO) idp).getCsvRowNo();

         singleIdpColl.add(idp);

         try
         {
            importMgr.attachToEntities(fileId, singleIdpColl, ImportEntityType.IDENTITY_ROLE);
         }
         catch (DuplicateKeyException singlede)
         {
            // The collection holds exactly one element, so next() returns the same map as idp.
            Iterator<EntityAttachmentMap> singleIdpIter = singleIdpColl.iterator();
            EntityAttachmentMap singleIdp = singleIdpIter.next();

            String singleIdentityUri = singleIdp.getPrimaryEntityUri();
            String singleRoleUri = singleIdp.getAttachedEntityUri();

            // A duplicate is reported with identity uri, role uri and row, then the loop
            // continues. For example, rows 4 and 9 naming the same pair give one message for
            // whichever row was rejected.
            messages.addMessage(CLASS_NAME, METHOD_NAME, null, singleIdentityUri, csvRowPos, MessageUtil.getTmsSeverity("CSV_IMPORT_DUPLICATE_IDENTITY_ROLE_FOUND",
                  "com.ibm.security.modeling.i18n.msgs.PluginMessages"), "CSV_IMPORT_DUPLICATE_IDENTITY_ROLE_FOUND",
                  MessageUtil.getTmsKey("CSV_IMPORT_DUPLICATE_IDENTITY_ROLE_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"), singleIdentityUri,
                  singleRoleUri, Integer.toString(csvRowPos));
         }
         catch (Exception e)
         {
            Iterator<EntityAttachmentMap> singleIdpIter = singleIdpColl.iterator();
            EntityAttachmentMap singleIdp = singleIdpIter.next();
            String failedSingleIdentityUri = singleIdp.getPrimaryEntityUri();

            messages.addMessage(CLASS_NAME, METHOD_NAME, null, failedSingleIdentityUri, csvRowPos, MessageUtil.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR",
                  "com.ibm.security.modeling.i18n.msgs.PluginMessages"), "CSV_IMPORT_UNKNOWN_ERROR",
                  MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"), failedSingleIdentityUri,
                  Integer.toString(csvRowPos));

            throw new InternalErrorException(e);
         }
      }


   }

   private long getSingleSourceFileId(IdentityRole idp){
	   return idp.getFileId();
   }
   
   private long getSingleSourceSessionId(IdentityRole idp){
	   return idp.getSessionId();
   }

    /**
     * Builds one map per entity in list order. The identity uid becomes the primary uri, the role
     * uid the attached uri, and the source and CSV line are copied unchanged, so rows 5 and 7
     * produce maps in that order carrying row numbers 5 and 7.
     */
    private Collection<EntityAttachmentMapVO> prepareIdentityRoleVO(List<IdentityRole> entities)
   {
      List<EntityAttachmentMapVO> idpColl = new ArrayList<EntityAttachmentMapVO>();
      // Loop through the valid entity list and create entity attachment maps.
      for (IdentityRole entity : entities)
      {
         EntityAttachmentMapVO idp = new EntityAttachmentMapVO();

         idp.setPrimaryEntityUri(entity.getIdentityUid());
         idp.setAttachedEntityUri(entity.getRoleUid());
         idp.setSourceUri(entity.getSource());
         idp.setCsvRowNo(entity.getCSVLineNo());

         idpColl.add(idp);
      }

      return idpColl;
   }

	/**
	 * Returns a new list of the same size and order. Each element is a fresh IdentityRole that the
	 * base fillEntity stamps with fileId and sessionId before the four attributes are copied from
	 * the matching input entity.
	 */
	public List<IdentityRole> fillIdentityRole(List<IdentityRole> idpEntities,
			long fileId, long sessionId) {
		List<IdentityRole> entites = new ArrayList<IdentityRole>();
	
		for (IdentityRole idp : idpEntities) {
			IdentityRole entity = new IdentityRole();
			super.fillEntity(entity, fileId, sessionId);

			entity.set(IdentityRoleAttrs.IDENTITY_UID, idp.getIdentityUid());
			entity.set(IdentityRoleAttrs.ROLE_UID, idp.getRoleUid());
			entity.set(IdentityRoleAttrs.SOURCE_URI, idp.getSource());
			entity.set(IdentityRoleAttrs.CSV_ROW_POS, idp.getCSVLineNo());

			entites.add(entity);
		}
		return entites;
	}

}
