package com.ibm.security.modeling.imports.csv.parser;

import com.ibm.security.modeling.data.biz.IdentityRole;
import com.ibm.security.modeling.data.biz.IdentityRoleResource;
import com.ibm.security.modeling.data.biz.ImportBizMessages;
import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.exception.NonRecoverableImportException;
import com.ibm.security.modeling.data.biz.exception.SecurityModelingException;
import com.ibm.security.modeling.importer.schema.interfaces.IIdentitySchemaCacheManager;
import com.ibm.security.modeling.importer.schema.interfaces.IRoleSchemaCacheManager;
import com.ibm.security.modeling.imports.SpringBeanWrapper;
import com.ibm.security.modeling.imports.csv.Attribute;
import com.ibm.security.modeling.imports.csv.CSVReaderWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class extends from CSVParser. It provides a concrete implementation of
 * the abstract methods to parse the Identity Role detail and save them in DB.
 *
 *
 */
public class IdentityRoleCSVParser extends CSVParser {

	private Attribute identityAttribute;
	final static String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example\n\n"
			+ "Role and Policy Modeler\n\n"
			+ "© Copyright Example Corp.2011 All Rights Reserved.\n\n"
			+ "US Government Users Restricted Rights -"
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract" + "with Example Corp.";
	private static final Logger log = Logger
			.getLogger(IdentityRoleCSVParser.class.getName());
	private Attribute roleAttribute;
	private String sourceUri;

	private IIdentitySchemaCacheManager identitySchemaCacheMgr;
	private IRoleSchemaCacheManager roleSchemaCacheMgr;
	private IdentityRoleResource identityRoleResource;

	private ImportBizMessages messages;

	/**
	 * Constructor
	 *
	 * @param roleSchemaCacheMgr
	 *            - Role schema cache
	 * @param identitySchemaCacheMgr
	 *            -Identity schema cache
	 * @param fileId
	 *            - Id of the CSV file handled by this instance.
	 * @param sessionId
	 *            - Id of the CSV session this parser is assigned to.
	 * @param sourceUri
	 */
	public IdentityRoleCSVParser(IRoleSchemaCacheManager roleSchemaCacheMgr,
			IIdentitySchemaCacheManager identitySchemaCacheMgr,
			ImportBizMessages messages, long fileId, long sessionId,
			String sourceUri) {
		super(roleSchemaCacheMgr, messages, false, fileId, sessionId);

		identityAttribute = null;
		roleAttribute = null;
		this.sourceUri = null;
		this.identitySchemaCacheMgr = null;
		this.roleSchemaCacheMgr = null;
		this.identityRoleResource = null;

		this.identitySchemaCacheMgr = identitySchemaCacheMgr;
		this.roleSchemaCacheMgr = roleSchemaCacheMgr;
		identityRoleResource = SpringBeanWrapper.getIdentityRoleResource();

		this.messages = messages;
		this.sourceUri = sourceUri;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.security.modeling.imports.csv.parser.CSVParser#
	 * createAttributes()
	 */
	@Override
	protected void createAttributes() throws SecurityModelingException {
		identityAttribute = new Attribute(
				getDisplayName(identitySchemaCacheMgr), true, false);
		identityAttribute.setSchemaCacheManager(identitySchemaCacheMgr);
		roleAttribute = new Attribute(getDisplayName(roleSchemaCacheMgr), true,
				false);

		registerAttribute(identityAttribute);
		registerAttribute(roleAttribute);
	}

	/**
	 * Parses the file represented by the csv reader and saves the rows in DB.
	 * Reading stops at the end of the file or at the first blank row.
	 *
	 * @param csvReader
	 *            - reader for content
	 */
	@Override
	public void parseAttributeValue(CSVReaderWrapper csvReader)
			throws SecurityModelingException {

		List identityRoles = new ArrayList();
		String[] csvRow = null;
		try {

			// Rows after the first blank row are never read.
			while ((csvRow = csvReader.readNext(getAttributeHeaderCount()))
					!= null && !isBlankRow(csvRow)) {
				IdentityRole identityRole = new IdentityRole();
				try {
					// The current row must be set before getValue, since the values are taken from
					// it.
					setCSVRow(csvRow, csvReader.getCurrentPosition(),
							identityAttribute);
					identityRole.setIdentityUid(getValue(identityAttribute));
					identityRole.setCSVLineNo(csvReader.getCurrentPosition());
					identityRole.setRoleUid(getValue(roleAttribute));
					identityRole.setSource(sourceUri);
					identityRole.setCSVLineNo(csvReader.getCurrentPosition());
				} catch (IllegalArgumentException iae) {
					throw iae;
				} catch (Exception e) {
					// rows that cannot be read are skipped
					continue;
				}
				identityRoles.add(identityRole);
				// A batch is saved as soon as it reaches IMPORT_BATCH_JOB_SIZE rows, so earlier
				// batches stay saved even if a later row aborts the parse.
				if (identityRoles.size() == IMPORT_BATCH_JOB_SIZE) {
					save(identityRoles);
				}
			}
		} catch (IOException e) {
			log.logp(
					Level.SEVERE,
					getClass().getName(),
					"parseAttributeValue",
					new StringBuilder(
							"Error occured in reading CSV file with fileId:")
							.append(fileId).toString());
			// Rows still waiting in the list are not saved when reading fails, because this throw
			// skips the final save.
			throw new NonRecoverableImportException();
		}

		// Saves the rows left over after the last full batch; when there are none, save does
		// nothing.
		save(identityRoles);
	}

	/**
	 * Saves the entities to the database
	 *
	 * @param identityRoles
	 */
	@Override
	protected void save(List identityRoles) {
		// An empty list is skipped, so the resource is never called with no rows.
		if (!identityRoles.isEmpty()) {
			final List updatedEntites = identityRoleResource
					.fillIdentityRole(identityRoles, fileId, sessionId);
			try {
				// An InternalErrorException stops the import, and the list is cleared only
				// after this save succeeded.
				identityRoleResource.save(updatedEntites, messages);
			} catch (InternalErrorException e) {
				log.logp(Level.SEVERE, getClass().getName(), "save",
						new StringBuilder(
								"Error occured in saving identity roles for fileId:")
								.append(fileId).toString(), e);
				throw new IllegalStateException(e);
			}
			// Emptying the list restarts the batch count at zero, which the exact-size check in
			// parseAttributeValue depends on to save again after each full batch.
			identityRoles.clear();
		}
	}
}
