package com.ibm.security.modeling.imports.csv.parser;

import com.ibm.security.modeling.data.biz.ImportBizMessages;
import com.ibm.security.modeling.data.biz.RolePermission;
import com.ibm.security.modeling.data.biz.RolePermissionResource;
import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.exception.NonRecoverableImportException;
import com.ibm.security.modeling.data.biz.exception.SecurityModelingException;
import com.ibm.security.modeling.importer.schema.interfaces.IPermissionSchemaCacheManager;
import com.ibm.security.modeling.importer.schema.interfaces.IRoleSchemaCacheManager;
import com.ibm.security.modeling.imports.SpringBeanWrapper;
import com.ibm.security.modeling.imports.csv.Attribute;
import com.ibm.security.modeling.imports.csv.CSVReaderWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RolePermissionCSVParser extends CSVParser {

  private Attribute roleUIDAttribute;
  private Attribute permissionUIDAttribute;

  private String sourceUri;
  private IPermissionSchemaCacheManager permissionSchemaCacheMgr;
  private IRoleSchemaCacheManager roleSchemaCacheMgr;

  private static final Logger log = Logger.getLogger(RolePermissionCSVParser.class.getName());

  private RolePermissionResource rolePermissionResource;

  private ImportBizMessages messages;

  static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n\n"
      + "Role and Policy Modeler\n\n" + "\u00a9 Copyright Example Corp.2011 All Rights Reserved.\n\n"
      + "US Government Users Restricted Rights -Use, duplication or disclosure restricted by"
      + " GSA ADP Schedule Contractwith Example Corp.";

  /**
   * This is constructor for CSV Parser and intilializes the attributes used by the CSV parser.
   */
  public RolePermissionCSVParser(IPermissionSchemaCacheManager permissionSchemaCacheMgr,
      IRoleSchemaCacheManager roleSchemaCacheMgr, String sourceUri, ImportBizMessages messages,
      long fileId, long sessionId) {
    super(null, messages, false, fileId, sessionId);

    roleUIDAttribute = null;
    permissionUIDAttribute = null;
    this.sourceUri = null;
    this.permissionSchemaCacheMgr = null;
    this.roleSchemaCacheMgr = null;
    this.rolePermissionResource = null;

    this.permissionSchemaCacheMgr = permissionSchemaCacheMgr;
    this.roleSchemaCacheMgr = roleSchemaCacheMgr;

    rolePermissionResource = SpringBeanWrapper.getRolePermissionResource();
    this.messages = messages;
    this.sourceUri = sourceUri;

  }

  /**
   * This method creates an internal representation of RolePermision associated with {@link Role}
   * and {@link Permission}.
   */
  @Override
  protected void createAttributes() throws SecurityModelingException {
    // create attributes to hold the role and permission values from the CSV file
    roleUIDAttribute = new Attribute(getDisplayName(roleSchemaCacheMgr), true, false);
    roleUIDAttribute.setSchemaCacheManager(roleSchemaCacheMgr);

    permissionUIDAttribute = new Attribute(getDisplayName(permissionSchemaCacheMgr), true, false);
    permissionUIDAttribute.setSchemaCacheManager(permissionSchemaCacheMgr);

    registerAttribute(roleUIDAttribute);
    registerAttribute(permissionUIDAttribute);

  }

  /**
   * This method controls the transformation of String values read from the CSV file into internal
   * object model RolePermission object.
   */
  @Override
  public void parseAttributeValue(CSVReaderWrapper csvReader) throws SecurityModelingException {

    List rolePermissionList = new ArrayList();

    String[] nextLine = null;

    try {
      /*
       * Continue to read lines in the CSV file until we bring back a null to signal end of the file
       */
      while ((nextLine = csvReader.readNext(getAttributeHeaderCount())) != null
          && !isBlankRow(nextLine)) {
        /*
         * Set the CSV line currently being parsed
         */
        RolePermission rolePermission = new RolePermission();

        try {
          setCSVRow(nextLine, csvReader.getCurrentPosition(), roleUIDAttribute);

          rolePermission.setRoleUid(getValue(roleUIDAttribute));
          rolePermission.setPemrissionUid(getValue(permissionUIDAttribute));
          rolePermission.setSource(sourceUri);
          // The line number is the reader's position after reading the row, which is the same
          // position passed to setCSVRow.
          rolePermission.setCSVLineNo(csvReader.getCurrentPosition());


        } catch (IllegalArgumentException iae) {

          // An IllegalArgumentException ends the whole parse, while any other exception drops only
          // the current row. Batches already saved stay saved, but rows still pending in the list
          // are not saved.
          throw iae;

        } catch (Exception e) {
          // skip rows that could not be parsed
          continue;
        } // end - catch

        rolePermissionList.add(rolePermission);

        // This equality test works only because save() empties the list after every flush. With a
        // batch size of 500 and 1200 good rows, saves happen at 500 and 500, and the final 200 are
        // saved after the loop.
        if (rolePermissionList.size() == IMPORT_BATCH_JOB_SIZE) {

          save(rolePermissionList);
        }

      } /* end - while */
    } catch (IOException e) {

      log.logp(Level.SEVERE, this.getClass().getName(), "parseAttributeValue",
          "Error occured in reading CSV file with fileId:" + fileId);
      // The final save below is skipped on this path, so rows read since the last full batch are
      // not saved.
      throw new NonRecoverableImportException();
    } // end - catch

    // This saves the last partial batch. An empty list is a no-op in save().
    save(rolePermissionList);

  }

  @Override
  protected void save(List rolePermissions) {

    if (!rolePermissions.isEmpty()) {

      // The list that gets persisted is the one returned for this file and session, not the parsed
      // input list.
      List updatedEntites = rolePermissionResource.fillRolePermission(rolePermissions, fileId,
          sessionId);

      try {
        rolePermissionResource.save(updatedEntites, messages);

      } catch (InternalErrorException e) {
        // a failed save is logged and ends this section's import
        log.logp(Level.SEVERE, this.getClass().getName(), "save",
            "Error occured in saving role permissions for fileId:" + fileId, e);
        throw new IllegalStateException(e);
      }
      rolePermissions.clear();
    }
  }

}
