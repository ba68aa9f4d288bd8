/*
 * Turns parsed CSV schema-attribute rows into stored import records and reports each problem row
 * through an ImportBizMessages collection. create first reports the rows already judged invalid.
 * It then maps the valid rows to ImportSchemaAttributeVO objects and hands them to persistSource,
 * which tries one batch write through importMgr. If the batch hits a transaction failure or a
 * duplicate key, persistSingleLevel writes the rows one at a time and sorts each duplicate into a
 * usage duplicate, a definition already in the session (deleted and written again) or a name
 * clash. fillSource stands apart from that path: after the shared base-class fill, it copies each
 * row's typed values into its keyed attribute slots.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.id.ImportSchemaAttributeId;
import com.ibm.security.modeling.data.biz.schema.ImportSchemaAttrs;
import com.ibm.security.modeling.data.entity.ImportSchemaAttribute;
import com.ibm.security.modeling.data.impl.entity.ImportSchemaAttributeVO;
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

/**
 * The resource manager for importing schema attributes from CSV file.
 *
 */
public class ImportSchemaAttributeResource extends AImportResource<ImportAttribute, ImportSchemaAttributeId> {

    /*
     * The fully qualified class name (for logging purposes only)
     */
    private static final String CLASS_NAME = ImportSchemaAttributeResource.class.getName();

    static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of IBM\n\n" +
            "Role and Policy Modeler\n\n" +
            "© Copyright IBM Corp.2011 All Rights Reserved.\n\n" +
            "US Government Users Restricted Rights -" +
            "Use, duplication or disclosure restricted by GSA ADP Schedule Contract" +
            "with IBM Corp.";

    /*
     * The logger for this class
     */
    private static final Logger log = Logger.getLogger(ImportSchemaAttributeResource.class.getName());

    /**
     * This method add schema attributes
     *
     * @param entities The schema attributes
     * @param messages A collection for returning the import message/log.
     * @throws InternalErrorException
     */
    @Override
    protected void create(Map<String, List<ImportAttribute>> entities, ImportBizMessages messages)
            throws InternalErrorException {

        // Map.get returns null when no list was supplied under a key; for the valid list, the null
        // check below covers that case.
        List<ImportAttribute> validEntityList = entities.get("valid_entities");
        List<ImportAttribute> invalidEntityList = entities.get("invalid_entities");

        // Invalid rows are reported before the empty check, so they are logged even when there is
        // nothing valid to store.
        doLogInvalidEntities(invalidEntityList, messages);

        /*
         * If there are no valid entities, we are done - nothing to import
         */
        if (validEntityList == null || validEntityList.size() <= 0)
            return;

        // The list starts empty and receives every prepared value object, so the batch write sees
        // the rows in their original order.
        List<ImportSchemaAttribute> schemaAttrColl = new ArrayList<ImportSchemaAttribute>();

        /*
         * Get the file and session ids from the first entity.
         */
        ImportAttribute entity = validEntityList.get(0);

        // Prepare and store importSchemaAttributes...
        schemaAttrColl.addAll(prepareSoureceVO(validEntityList));
        // Only the first entity's file and session ids are read, and every valid row is stored
        // under them. The ids carried by the other rows are never consulted.
        persistSource(entity.getFileId(), entity.getSessionId(), schemaAttrColl, messages);

    }

    /**
     * Builds one ImportSchemaAttributeVO per row in input order, copying description, name, URI,
     * type, usages and CSV line number. The line number is what lets persistSingleLevel tie a
     * later error back to a CSV row. An empty input yields an empty list.
     */
    private Collection<ImportSchemaAttribute> prepareSoureceVO(List<ImportAttribute> entities) {
        List<ImportSchemaAttribute> schemaAttrCol = new ArrayList<ImportSchemaAttribute>();
        Iterator<ImportAttribute> it = entities.iterator();
        while (it.hasNext()) {
            ImportAttribute entity = it.next();
            ImportSchemaAttributeVO schemaAttr = new ImportSchemaAttributeVO();
            schemaAttr.setDescription(entity.getAttributeDescription());
            schemaAttr.setName(entity.getAttributeName());
            schemaAttr.setUri(entity.getEntityUri());
            schemaAttr.setType(entity.getAttributeType());
            schemaAttr.setUsages(entity.getUsage());
            schemaAttr.setCsvLineNo(entity.getCSVLineNo());
            schemaAttrCol.add(schemaAttr);
        }
        return schemaAttrCol;
    }


    private void doLogInvalidEntities(List<ImportAttribute> invalidEntities, ImportBizMessages messages) {

        final String METHOD_NAME = "doLogInvalidEntities";
        Iterator<ImportAttribute> it = invalidEntities.iterator();
        while (it.hasNext()) {
            ImportAttribute ia = it.next();
            int csvlineno = ia.getCSVLineNo();
            messages.addMessage(CLASS_NAME, METHOD_NAME,
                    null,
                    ia.getEntityUri(),
                    csvlineno,
                    MessageUtil.getTmsSeverity("CSV_ENTITY_SCHEMA_VIOLATION", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
                    "CSV_ENTITY_SCHEMA_VIOLATION",
                    MessageUtil.getTmsKey("CSV_ENTITY_SCHEMA_VIOLATION", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
                    ia.getEntityUri(),
                    Integer.toString(csvlineno)
            );
        }

    }

    /**
     * Writes all attributes in one call first and falls back to the per-row path only on a
     * transaction failure or a duplicate key. The per-row path costs one call per attribute.
     */
    private void persistSource(long fileId, long sessionId, Collection<ImportSchemaAttribute> schemaAttrCol, ImportBizMessages messages)
            throws InternalErrorException {

        final String METHOD_NAME = "persistSource";

        /*
         * Try to batch import the source
         */
        try {
            // importMgr is not declared in this class. The per-row path makes this same call with
            // one-element lists.
            importMgr.setSchemaAttributes(fileId, schemaAttrCol);
        } catch (TransactionException te) {
            log.logp(Level.WARNING, "com.ibm.security.modeling.i18n.msgs.PluginMessages",
                    METHOD_NAME,
                    "Batch import has failed for schema attributes, proceeding with single level import");
            // The fallback is given the whole collection and retries every row individually,
            // including rows that would have been accepted in the batch.
            persistSingleLevel(fileId, sessionId, schemaAttrCol, messages);
        } catch (DuplicateKeyException de) {
            log.logp(Level.WARNING, "com.ibm.security.modeling.i18n.msgs.PluginMessages",
                    METHOD_NAME,
                    "Batch import has failed for schema attributes, proceeding with single level import");
            persistSingleLevel(fileId, sessionId, schemaAttrCol, messages);
        } catch (DataIntegrityViolationException ve) {

            messages.addMessage(CLASS_NAME, METHOD_NAME,
                    null,
                    null,
                    0,
                    MessageUtil.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
                    "CSV_IMPORT_UNKNOWN_ERROR",
                    MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
                    null,
                    null);

            throw new InternalErrorException(ve);
        } catch (Exception e) {

            // Any other failure is reported the same way and wrapped. An InternalErrorException
            // thrown by persistSingleLevel inside an earlier catch block is not caught here,
            // because a catch clause does not guard its sibling clauses.
            messages.addMessage(CLASS_NAME, METHOD_NAME,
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

    /**
     * Writes each attribute on its own so one duplicate does not stop the rest. For rows A, B and
     * C where B clashes on usage, B gets a message with its CSV line and C is still written. Only
     * DuplicateKeyException is handled per row; any other exception from the first write leaves
     * this method and skips the remaining rows.
     */
    private void persistSingleLevel(long fileId, long sessionId, Collection<ImportSchemaAttribute> schemaAttrCol, ImportBizMessages messages) throws InternalErrorException {

        final String METHOD_NAME = "persistSingleLevel";

        Collection<ImportSchemaAttribute> schemaAttrList = new ArrayList<ImportSchemaAttribute>();
        for (ImportSchemaAttribute schemaAttr : schemaAttrCol) {
            // One list is reused for every row. Clearing it first keeps it at exactly one element,
            // so each call sends only the current attribute.
            schemaAttrList.clear();
            schemaAttrList.add(schemaAttr);

            String attributeUri = schemaAttr.getUri();
            // The cast holds because every element reaching this method was built by
            // prepareSoureceVO.
            ImportSchemaAttributeVO schemaAttrVO = (ImportSchemaAttributeVO) schemaAttr;
            int csvRowPos = schemaAttrVO.getCsvLineNo();

            try {
                importMgr.setSchemaAttributes(fileId, schemaAttrList);
            }
            /*
             * If the duplicate is about an attribute usage, log it and go on.
             * Otherwise check whether the attribute already exists in the
             * session. If it doesn't, log an error and continue. If it does,
             * log that we are fixing this by deleting the attribute before
             * attempting to re-add it. Also, store this message against the
             * line number for this attribute
             */
            catch (DuplicateKeyException singlede) {

                // Check that error is about attribute usage.
                // If yes, then log and continue
                // Else, look-up in the session to see if the attribute exists?
                // If yes, the log, delete and retry
                // Else, log, and continue to process the other entities

                boolean catchThisException = false;
                // The exception text is the only thing used to tell a usage clash from other key
                // clashes.
                String errorMessageBuffer = singlede.getMessage();

                // A key-violation text naming IMPORT_ATTR_USAGE marks a repeated usage for the
                // attribute. That case is only reported, and the row is not retried.
                if (errorMessageBuffer.toString().contains("IMPORT_ATTR_USAGE")) {
                    catchThisException = true;
                }

                if (catchThisException) {
                    messages.addMessage(CLASS_NAME, METHOD_NAME,
                            null,
                            attributeUri,
                            csvRowPos,
                            MessageUtil.getTmsSeverity("CSV_IMPORT_DUPLICATE_ATTRIBUTE_USAGE_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
                            "CSV_IMPORT_DUPLICATE_ATTRIBUTE_USAGE_FOUND",
                            MessageUtil.getTmsKey("CSV_IMPORT_DUPLICATE_ATTRIBUTE_USAGE_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
                            attributeUri,
                            Integer.toString(csvRowPos)
                    );
                } else {
                    // Check if attribute exists
                    List<Map<String, Object>> rec = importMgr.fetchSchemaRecord(sessionId, attributeUri);

                    // A record counts as present only if the query returned at least one row and
                    // that row has at least one column. So null, [] and [{}] all fall to the
                    // name-clash branch below.
                    boolean recordExists = rec != null && rec.size() != 0 && rec.get(0).size() != 0;

                    if (recordExists) {
                        // record exists
                        // Fixing this import by deleting attribute definition
                        // from session
                        messages.addMessage(CLASS_NAME, METHOD_NAME,
                                null,
                                attributeUri,
                                csvRowPos,
                                MessageUtil.getTmsSeverity("CSV_DUPLICATE_ATTRIBUTE_DEFINITION_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
                                "CSV_DUPLICATE_ATTRIBUTE_DEFINITION_FOUND",
                                MessageUtil.getTmsKey("CSV_DUPLICATE_ATTRIBUTE_DEFINITION_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
                                attributeUri,
                                Integer.toString(csvRowPos)
                        );

                        // The existing definition is removed so that the retry below can insert
                        // this file's row in its place.
                        try {
                            StringBuilder msgBuff = new StringBuilder();
                            msgBuff.append("Deleting existing attribute definition with uid : ").append(attributeUri);
                            log.logp(Level.INFO,
                                    CLASS_NAME,
                                    METHOD_NAME,
                                    msgBuff.toString());

                            // The delete is scoped by session id and URI, while inserts go through
                            // the file id.
                            importMgr.deleteSchemaAttribute(sessionId, attributeUri);
                        } catch (IncorrectResultSizeDataAccessException ise) {
                            messages.addMessage(CLASS_NAME, METHOD_NAME,
                                    null,
                                    attributeUri,
                                    csvRowPos,
                                    MessageUtil.getTmsSeverity("CSV_SINGLE_LEVEL_ATTRIBUTE_DELETE_FAILED", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
                                    "CSV_SINGLE_LEVEL_ATTRIBUTE_DELETE_FAILED",
                                    MessageUtil.getTmsKey("CSV_SINGLE_LEVEL_ATTRIBUTE_DELETE_FAILED", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
                                    attributeUri,
                                    Integer.toString(csvRowPos)
                            );
                            // A failed delete skips the retry for this row and moves on to the
                            // next attribute instead of aborting the import.
                            continue;
                        } catch (Exception e) {
                            messages.addMessage(CLASS_NAME, METHOD_NAME,
                                    null,
                                    attributeUri,
                                    csvRowPos,
                                    MessageUtil.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
                                    "CSV_IMPORT_UNKNOWN_ERROR",
                                    MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages")
                            );
                            // Any other delete failure is reported without text arguments and ends
                            // the whole per-row import.
                            throw new InternalErrorException(e);
                        }

                        // Retry the set
                        try {
                            // The insert is retried only once; a second failure ends the import
                            // rather than looping.
                            importMgr.setSchemaAttributes(fileId, schemaAttrList);
                        } catch (RuntimeException rex) {
                            messages.addMessage(CLASS_NAME, METHOD_NAME,
                                    null,
                                    attributeUri,
                                    csvRowPos,
                                    MessageUtil.getTmsSeverity("CSV_SINGLE_LEVEL_ATTRIBUTE_IMPORT_FAILED", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
                                    "CSV_SINGLE_LEVEL_ATTRIBUTE_IMPORT_FAILED",
                                    MessageUtil.getTmsKey("CSV_SINGLE_LEVEL_ATTRIBUTE_IMPORT_FAILED", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
                                    attributeUri,
                                    Integer.toString(csvRowPos)
                            );
                            // The failure is reported with the row's CSV line before wrapping, so
                            // the message shows which row stopped the import.
                            throw new InternalErrorException(rex);
                        } catch (Exception ex) {
                            messages.addMessage(CLASS_NAME, METHOD_NAME,
                                    null,
                                    attributeUri,
                                    0,
                                    MessageUtil.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
                                    "CSV_IMPORT_UNKNOWN_ERROR",
                                    MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
                                    Integer.toString(csvRowPos)
                            );
                            throw new InternalErrorException(ex);
                        }
                    } else {
                        // When the session holds no matching definition, the key clash is reported
                        // as a duplicate name. The row is dropped and the loop goes on to the next
                        // attribute.
                        messages.addMessage(CLASS_NAME, METHOD_NAME,
                                null,
                                attributeUri,
                                csvRowPos,
                                MessageUtil.getTmsSeverity("CSV_DUPLICATE_ATTRIBUTE_NAME_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
                                "CSV_DUPLICATE_ATTRIBUTE_NAME_FOUND",
                                MessageUtil.getTmsKey("CSV_DUPLICATE_ATTRIBUTE_NAME_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
                                attributeUri,
                                Integer.toString(csvRowPos)
                        );
                    }
                }

            }
        }
    }

    /**
     * Prepares rows for the generic import. After the base-class fill with the file and session
     * ids, it copies name, description, type, URI and usage into each row's keyed attributes. The
     * rows are changed in place, and the returned list holds the same objects in the same order;
     * an empty input gives an empty list.
     */
    public List<ImportAttribute> fillSource(List<ImportAttribute> schemaAttrList, long fileId, long sessionId) {

        List<ImportAttribute> importSchemaAttrList = new ArrayList<ImportAttribute>();
        for (ImportAttribute schemaAtt : schemaAttrList) {
            super.fillEntity(schemaAtt, fileId, sessionId);
            schemaAtt.set(ImportSchemaAttrs.NAME, schemaAtt.getAttributeName());
            schemaAtt.set(ImportSchemaAttrs.DESCRIPTION, schemaAtt.getAttributeDescription());
            schemaAtt.set(ImportSchemaAttrs.TYPE, schemaAtt.getAttributeType());
            schemaAtt.set(ImportSchemaAttrs.URI, schemaAtt.getEntityUri());
            schemaAtt.set(ImportSchemaAttrs.USAGE, schemaAtt.getUsage());
            importSchemaAttrList.add(schemaAtt);
        }

        return importSchemaAttrList;
    }
}
