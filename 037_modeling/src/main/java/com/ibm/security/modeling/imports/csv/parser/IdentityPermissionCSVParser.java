/*
 * Reads CSV rows that each pair an identity with a permission, turns each row into an
 * IdentityPermission and stores them in batches through the identity-permission resource.
 * createAttributes registers the identity and permission columns, and parseAttributeValue needs
 * those two fields to be set first. parseAttributeValue fills one shared list and calls save
 * whenever the list reaches IMPORT_BATCH_JOB_SIZE. save empties that list in place, so the same
 * list is reused for the next batch.
 */
package com.ibm.security.modeling.imports.csv.parser;

import com.ibm.security.modeling.data.biz.IdentityPermission;
import com.ibm.security.modeling.data.biz.IdentityPermissionResource;
import com.ibm.security.modeling.data.biz.ImportBizMessages;
import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.exception.NonRecoverableImportException;
import com.ibm.security.modeling.data.biz.exception.SecurityModelingException;
import com.ibm.security.modeling.importer.schema.interfaces.IIdentitySchemaCacheManager;
import com.ibm.security.modeling.importer.schema.interfaces.IPermissionSchemaCacheManager;
import com.ibm.security.modeling.imports.SpringBeanWrapper;
import com.ibm.security.modeling.imports.csv.Attribute;
import com.ibm.security.modeling.imports.csv.CSVReaderWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class IdentityPermissionCSVParser extends CSVParser {

	static final String COPYRIGHT_NOTICE = 
			"Licensed Materials - Property of IBM\n\n" +
			"Role and Policy Modeler\n\n" +
			"\u00a9 Copyright IBM Corp.2011 All Rights Reserved.\n\n" +
			"US Government Users Restricted Rights -" +
			"Use, duplication or disclosure restricted by GSA ADP Schedule Contract" +
			"with IBM Corp.";

	private static final Logger log = Logger.getLogger(IdentityPermissionCSVParser.class.getName());
	/**
	 * Both attribute fields stay null until createAttributes assigns them.
	 */
	private Attribute identityAttribute = null;
	private Attribute permissionAttribute = null;
	private String sourceUri = null;
	private IPermissionSchemaCacheManager permissionSchemaCacheMgr = null;
	private IIdentitySchemaCacheManager identitySchemaCacheMgr = null;
	private IdentityPermissionResource identityPermissionResource = null;
	private ImportBizMessages messages;

	public IdentityPermissionCSVParser(IPermissionSchemaCacheManager permissionSchemaCacheMgr,
			IIdentitySchemaCacheManager identitySchemaCacheMgr,
			ImportBizMessages messages, long fileId, long sessionId, String sourceUri) 
	{
		super(permissionSchemaCacheMgr, messages, false, fileId, sessionId);
		this.permissionSchemaCacheMgr = permissionSchemaCacheMgr;
		this.identitySchemaCacheMgr = identitySchemaCacheMgr;
		this.identityPermissionResource = SpringBeanWrapper.getIdentityPermissionResource();
		this.messages = messages;
		this.sourceUri = sourceUri;
	}

	@Override
	protected void createAttributes() throws SecurityModelingException {
		// Only the identity attribute is bound to the identity schema cache; no cache manager is
		// set on the permission attribute here.
		identityAttribute = new Attribute(getDisplayName(identitySchemaCacheMgr),true, false);
		identityAttribute.setSchemaCacheManager(identitySchemaCacheMgr);
		permissionAttribute = new Attribute(getDisplayName(permissionSchemaCacheMgr), true, false);

		registerAttribute(identityAttribute);
		registerAttribute(permissionAttribute);
	}

	@Override
	public void parseAttributeValue(CSVReaderWrapper csvReader)
			throws SecurityModelingException {
		List<IdentityPermission> identityPermissions = new ArrayList<IdentityPermission>();
		String[] nextLine = (String[]) null;
		try {			
			// Reading stops at the end of the file or at the first blank row
			while ((nextLine = csvReader.readNext(this.getAttributeHeaderCount())) != null && !isBlankRow(nextLine)) {
				IdentityPermission identityPermission = new IdentityPermission();
				try{
					// The reader's current position is passed along with the row and also stored
					// as the entity's CSV line number.
					setCSVRow(nextLine, csvReader.getCurrentPosition(), identityAttribute);
					identityPermission.setIdentityUid(getValue(identityAttribute));
					identityPermission.setPemrissionUid(getValue(permissionAttribute));
					identityPermission.setSource(this.sourceUri);
					identityPermission.setCSVLineNo(csvReader.getCurrentPosition());
				} catch (IllegalArgumentException iae) {
					throw iae;
				} catch (Exception e) {
					continue;
				}
				identityPermissions.add(identityPermission);
				// The check is for equality, so a full batch is flushed before the list can grow
				// past the limit; with a limit of 500, a 1,203-row file saves 500, 500 and then
				// 203 at the final save.
				if(identityPermissions.size()==IMPORT_BATCH_JOB_SIZE) {
					save(identityPermissions);
				}
			}
		}catch (IOException ioe) {
			log.logp(Level.SEVERE,getClass().getName(),"parseAttributeValue","Error occured in reading CSV file with fileId:"+fileId);
			throw new NonRecoverableImportException();
		}
		// Flushes the last, partial batch.
		save(identityPermissions);
	}

	@Override
	protected void save(List identityPermissions) {
		// An empty list makes no call to the resource.
		if(!identityPermissions.isEmpty()){
			// The entities returned by fillIdentityPermission, filled using fileId and sessionId,
			// are what gets saved, not the list that was passed in.
			List updatedEntites = identityPermissionResource.fillIdentityPermission(identityPermissions, fileId, sessionId);
			try {
				identityPermissionResource.save(updatedEntites,messages);
			} catch (InternalErrorException e) {
				log.logp(Level.SEVERE,getClass().getName(),"save","Error occured in saving identity permissions for fileId:"+fileId);
				// The checked exception is wrapped because save declares none; the list is not
				// cleared when this happens.
				throw new RuntimeException(e);
			}
			// Clearing in place is what lets parseAttributeValue keep adding to the same list
			// after a batch is saved.
			identityPermissions.clear();
		}
	}
}
