/*
 * Reads identity rows from a CSV file into ImportIdentity objects and stores them in batches
 * through an ImportIdentityResource fetched from SpringBeanWrapper. createAttributes turns the
 * schema cache's baked-in attributes into registered columns and keeps the ones flagged as entity
 * URI and source record UID. parseAttributeValue expects those two to be set before it reads the
 * values of each row. Rows gather in one list that is flushed at IMPORT_BATCH_JOB_SIZE and once
 * more at the end. A read failure becomes NonRecoverableImportException and a storage failure
 * becomes IllegalStateException.
 */
package com.ibm.security.modeling.imports.csv.parser;

import com.ibm.security.modeling.data.biz.ImportBizMessages;
import com.ibm.security.modeling.data.biz.ImportIdentity;
import com.ibm.security.modeling.data.biz.ImportIdentityResource;
import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.exception.NonRecoverableImportException;
import com.ibm.security.modeling.data.biz.exception.SecurityModelingException;
import com.ibm.security.modeling.importer.schema.interfaces.IBakedInAttribute;
import com.ibm.security.modeling.importer.schema.interfaces.IIdentitySchemaCacheManager;
import com.ibm.security.modeling.imports.SpringBeanWrapper;
import com.ibm.security.modeling.imports.csv.Attribute;
import com.ibm.security.modeling.imports.csv.CSVReaderWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class IdentityCSVParser extends CSVParser {

    static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Exemplar\n" + //$NON-NLS-1$
            "\n" + //$NON-NLS-1$
            "Role and Policy Modeler\n" + //$NON-NLS-1$
            "\n" + //$NON-NLS-1$
            "\u00a9 Copyright Exemplar Corp." + //$NON-NLS-1$
            "2011" + //$NON-NLS-1$
            " All Rights Reserved.\n" + //$NON-NLS-1$
            "\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights -" + //$NON-NLS-1$
            "Use, duplication or disclosure restricted by GSA ADP Schedule Contract" + //$NON-NLS-1$
            "with Exemplar Corp."; //$NON-NLS-1$

    private static final Logger log;

    static {
        log = Logger.getLogger(IdentityCSVParser.class.getName());
    }

    /**
     * Set in createAttributes to the attribute flagged as entity URI; it stays null if none is
     * flagged, and if several are flagged the last one wins.
     */
    private Attribute personUIDHeader;
    /**
     * Set like personUIDHeader, but from the source record UID flag.
     */
    private Attribute sourceRecordUIDHeader;
    private IIdentitySchemaCacheManager identityCacheMgr;
    private String attributeSource;
    private ImportIdentityResource importIdentityResource;
    private ImportBizMessages messages;

    public IdentityCSVParser(
            IIdentitySchemaCacheManager identityschemaMgr,
            ImportBizMessages messages,
            String attributeSource,
            long fileId,
            long sessionId) {
        // fileId and sessionId are kept by the superclass and read later as inherited fields.
        super(identityschemaMgr, messages, true, attributeSource, fileId, sessionId);
        personUIDHeader = null;
        sourceRecordUIDHeader = null;
        identityCacheMgr = null;
        this.attributeSource = null;
        importIdentityResource = null;
        identityCacheMgr = identityschemaMgr;
        this.attributeSource = attributeSource;
        // The resource is obtained once per parser and handed the same schema cache manager before
        // any row is saved.
        importIdentityResource = SpringBeanWrapper.getImportIdentityResource();
        importIdentityResource.fillSchemaCacheManager("Identity Cache Mnagaer", identityschemaMgr);
        this.messages = messages;
    }

    @Override
    protected void createAttributes()
            throws SecurityModelingException {
        // Each baked-in attribute becomes one registered column that copies its header-mandatory,
        // multi-valued, value-mandatory and attribute-map flags.
        List<IBakedInAttribute> bakedInAttributes = identityCacheMgr.getAllBakedInAttributes();
        for (IBakedInAttribute bakedInAttribute : bakedInAttributes) {
            Attribute attribute = new Attribute(
                    bakedInAttribute.getName(),
                    bakedInAttribute.isHeaderMandatory(),
                    bakedInAttribute.isMultiValued());
            attribute.setValueMandatory(bakedInAttribute.isValueMandatory());
            attribute.setInAttributeMap(bakedInAttribute.isThisForAttributeMap());
            // These are two separate checks, not else-if, so one attribute can serve as both the
            // entity URI and the source record UID.
            if (bakedInAttribute.isThisEntityURI())
                personUIDHeader = attribute;
            if (bakedInAttribute.isThisSourceRecordUId())
                sourceRecordUIDHeader = attribute;
            registerAttribute(attribute);
        }

    }

    @Override
    public void parseAttributeValue(CSVReaderWrapper csvReader)
            throws SecurityModelingException {
        List<ImportIdentity> importIdentityAEntityList;
        String[] csvRow;
        importIdentityAEntityList = new ArrayList<ImportIdentity>();
        csvRow = (String[])null;
        try {
            // reading stops at the end of the file or at the first blank row
            while ((csvRow = csvReader.readNext(getAttributeHeaderCount())) != null && !isBlankRow(csvRow)) {
                ImportIdentity importIdentityAEntity = new ImportIdentity();
                try {
                    // getValue and getAttributeMap read the row loaded here, so this call must
                    // come before them.
                    setCSVRow(csvRow, csvReader.getCurrentPosition(),personUIDHeader);
                    importIdentityAEntity.setEntityUri(getValue(personUIDHeader));
                    importIdentityAEntity.setAttributeValue(getAttributeMap());
                    importIdentityAEntity.setCSVLineNo(csvReader.getCurrentPosition());
                    importIdentityAEntity.setSource(attributeSource);
                    importIdentityAEntity.setFileId(fileId);
                    importIdentityAEntity.setSessionId(sessionId);
                    importIdentityAEntity.setSourceRecordUID(getValue(sourceRecordUIDHeader));
                    importIdentityAEntityList.add(importIdentityAEntity);
                } catch (IllegalArgumentException iae) {
                    throw iae;
                } catch (Exception e) {
                    // rows that cannot be processed are skipped
                    continue;
                }
                // Because save empties the list, the list never grows past the batch size: with a
                // size of 500, row 500 triggers a save, and row 501 starts a new batch.
                if (importIdentityAEntityList.size() == IMPORT_BATCH_JOB_SIZE)
                    save(importIdentityAEntityList);
            }
        } catch (IOException e) {
            log.logp(Level.SEVERE, getClass().getName(), "parseAttributeValue", //$NON-NLS-1$
                    "Error occured in reading CSV file with fileId:" + fileId); //$NON-NLS-1$
            throw new NonRecoverableImportException();
        }
        // This flushes the last partial batch. If the row count is an exact multiple of the batch
        // size, the list is already empty and save does nothing.
        save(importIdentityAEntityList);
    }

    @Override
    protected void save(List importIdentityAEntityList) {
        if (!importIdentityAEntityList.isEmpty()) {
            try {
                // The list is filled before it is saved, in that order.
                importIdentityResource.fillImportIdentity(importIdentityAEntityList);
                importIdentityResource.save(importIdentityAEntityList, messages);
            } catch (InternalErrorException interror) {
                log.logp(Level.SEVERE, getClass().getName(), "save", //$NON-NLS-1$
                        "Error occured in saving identities for fileId:" + fileId, interror); //$NON-NLS-1$
                throw new IllegalStateException(interror);
            }
            // The list is cleared only after a successful save, so the caller's list is reused for
            // the next batch. On failure the exception skips this line and the entries remain.
            importIdentityAEntityList.clear();
        }
    }
}
