/*
 * Reads role type names from a CSV file and stores them in batches through the role type resource.
 * createAttributes registers the single "Role Type" column, and parseAttributeValue reads that
 * column from each row. It builds one ImportRoleType per row, tagged with the file id, session id
 * and CSV line. It hands the shared list to save each time the list fills a batch, and once more
 * at the end for the remainder.
 */
package com.ibm.security.modeling.imports.csv.parser;

import com.ibm.security.modeling.data.biz.ImportBizMessages;
import com.ibm.security.modeling.data.biz.ImportRoleType;
import com.ibm.security.modeling.data.biz.ImportRoleTypeResource;
import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.exception.NonRecoverableImportException;
import com.ibm.security.modeling.data.biz.exception.SecurityModelingException;
import com.ibm.security.modeling.imports.SpringBeanWrapper;
import com.ibm.security.modeling.imports.csv.Attribute;
import com.ibm.security.modeling.imports.csv.CSVReaderWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RoleTypeCSVParser extends CSVParser {

    private ImportBizMessages messages;

    private ImportRoleTypeResource importRoleTypeResource;

    /**
     * Set in createAttributes and read for every row in parseAttributeValue, so it must be
     * registered before parsing starts.
     */
    private Attribute roleTypeAttribute;

    private final static Logger log = Logger.getLogger(RoleTypeCSVParser.class.getName());

    public RoleTypeCSVParser(ImportBizMessages messages, long fileId, long sessionId) {
        super(null, messages, false, fileId, sessionId);
        importRoleTypeResource = null;
        this.messages = messages;
        importRoleTypeResource = SpringBeanWrapper.getRoleTypeResource();
    }

    @Override
    protected void createAttributes() throws SecurityModelingException {
        roleTypeAttribute = new Attribute("Role Type", true, false, true);
        registerAttribute(roleTypeAttribute);
    }

    @Override
    protected void parseAttributeValue(CSVReaderWrapper csvReader) throws SecurityModelingException {
        // One list is reused for every batch, because save empties it after each successful store.
        List importRoleTypeList = new ArrayList();
        String csvRow[] = null;
        try {
            // Reading stops at the end of the file or at the first blank row.
            while ((csvRow = csvReader.readNext(getAttributeHeaderCount())) != null && !isBlankRow(csvRow)) {
                ImportRoleType importRoleType = new ImportRoleType();
                try {
                    // The row must be bound to the attribute before getValue can return that row's
                    // role type.
                    setCSVRow(csvRow, csvReader.getCurrentPosition(), roleTypeAttribute);
                    importRoleType.setEntityName(getValue(roleTypeAttribute));
                    importRoleType.setFileId(fileId);
                    importRoleType.setSessionId(sessionId);
                    importRoleType.setCSVLineNo(csvReader.getCurrentPosition());
                }
                catch (IllegalArgumentException iae) {
                    // An IllegalArgumentException aborts the whole parse, while any other
                    // exception drops only this row, since continue skips the add.
                    throw iae;
                }
                catch (Exception exception) {
                    continue;
                }
                importRoleTypeList.add(importRoleType);
                // The size check restarts after each flush because save clears the list; with a
                // batch size of 100, the 100th row triggers a save and the count drops to 0.
                if (importRoleTypeList.size() == IMPORT_BATCH_JOB_SIZE)
                    save(importRoleTypeList);
            }
        } catch (IOException e) {
            log.logp(Level.SEVERE, getClass().getName(), "parseAttributeValue",
                "Error occured in reading CSV file with fileId:" + fileId);
            // Rows still waiting in the list are not saved when reading fails.
            throw new NonRecoverableImportException();
        }
        // This saves the last partial batch; if the row count was an exact multiple of the batch
        // size, the list is empty here.
        save(importRoleTypeList);
    }

    @Override
    protected void save(List importRoleTypeList) {
        // This guard turns the final call into a no-op when nothing is pending.
        if (!importRoleTypeList.isEmpty()) {
            try {
                importRoleTypeResource.save(importRoleTypeList, messages);
            } catch (InternalErrorException e) {
                log.logp(Level.SEVERE, getClass().getName(), "save",
                    "Error occured in saving role types with fileId:" + fileId, e);
                // The checked failure is rethrown unchecked, so it ends the parse with the list
                // left uncleared.
                throw new RuntimeException(e);
            }
            // Runs only after a successful save, since a failed save ends the import.
            importRoleTypeList.clear();
        }
    }

}
