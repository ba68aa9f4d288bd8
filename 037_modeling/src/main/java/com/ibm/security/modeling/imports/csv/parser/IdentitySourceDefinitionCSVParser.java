package com.ibm.security.modeling.imports.csv.parser;

import com.ibm.security.modeling.data.biz.ImportBizMessages;
import com.ibm.security.modeling.data.biz.ImportSource;
import com.ibm.security.modeling.data.biz.ImportSourceResource;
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

/**
 * <p>
 * This is the parser for parsing, validating and performing sanity checks based
 * on the CSV format for identity source definitions.
 * </p>
 * 
 */
public class IdentitySourceDefinitionCSVParser extends CSVParser {

	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of IBM\n\n" +
	"Role and Policy Modeler\n\n" +
	"\u00a9 Copyright IBM Corp.2011 All Rights Reserved.\n\n" +
	"US Government Users Restricted Rights -" +
	"Use, duplication or disclosure restricted by GSA ADP Schedule Contract" +
	"with IBM Corp.";
	
	/* This is the Logger for this class */
    private static final Logger log = Logger.getLogger(IdentitySourceDefinitionCSVParser.class.getName());

	private Attribute identitySourceNameAttribute;

	private Attribute identitySourceUIDAttribute;

	private Attribute identitySourceDescriptionAttribute;

	private ImportSourceResource importSourceResource;

	private ImportBizMessages messages;

	/**
	 * <p>
	 * Constructor for IdentitySourceDefinitionsCSVParser.
	 * </p>
	 * 
	 * @param messages
	 *            the import business messages for errors occurring during the
	 *            import
	 * @param fileId
	 *            the unique identifier of the file in the database for this
	 *            import of identity source definitions
	 * @param sessionId
	 *            the identifier of the import session
	 */
	public IdentitySourceDefinitionCSVParser(ImportBizMessages messages, long fileId, long sessionId) {
		super(null, messages, false, fileId, sessionId);
		
		/*
		 * initialize the attribute name class variables
		 */
		this.identitySourceNameAttribute = null;
		this.identitySourceUIDAttribute = null;
		this.identitySourceDescriptionAttribute = null;
		this.importSourceResource = null;
		// The resource is fetched once in the constructor and used for every batch save of this
		// parser.
		this.importSourceResource = SpringBeanWrapper.getImportSourceResource();
		this.messages = messages;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.security.modeling.imports.csv.parser.CSVParser#createAttributes()
	 */
	@Override
	protected void createAttributes() throws SecurityModelingException {
		/*
		 * Define all the required attributes and register them
		 */
		this.identitySourceUIDAttribute = new Attribute("Source UID", true, false, true); 
		this.identitySourceNameAttribute = new Attribute("Source Name", true, false, true); // Required
		this.identitySourceDescriptionAttribute = new Attribute("Source Description", false, false, true);

		registerAttribute(this.identitySourceUIDAttribute);
		registerAttribute(this.identitySourceNameAttribute);
		registerAttribute(this.identitySourceDescriptionAttribute);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.security.modeling.imports.csv.parser.CSVParser#
	 * parseAttributeValue(com.ibm.security.modeling.imports.csv.CSVReaderWrapper
	 * )
	 */
	@Override
	public void parseAttributeValue(CSVReaderWrapper csvReader) throws SecurityModelingException {
		List<ImportSource> importSources = new ArrayList<ImportSource>();
		String[] csvRow = null;
		ImportSource importSource = null;
		try {
			// Reading stops at end of file or at the first blank row, so rows after a blank row
			// are never imported.
			while ((csvRow = csvReader.readNext(getAttributeHeaderCount())) != null && !this.isBlankRow(csvRow)) {
				/*
				 * A new ImportSource is created for each row because the
				 * importSources list keeps references to them until the
				 * batched save.
				 */
				importSource = new ImportSource();
				/* Validate CSV file */
				try {
					/*
					 * set the imported row to the import ImportSources header
					 */
					setCSVRow(csvRow, csvReader.getCurrentPosition(), this.identitySourceUIDAttribute);
					/* retrieve the source's UID, name and description */
					importSource.setEntityUri(getValue(this.identitySourceUIDAttribute));
					importSource.setName(getValue(this.identitySourceNameAttribute));
					importSource.setDescription(getValue(this.identitySourceDescriptionAttribute));
					
					/*
					 * add information needed for import error handling functions
					 */
					importSource.setFileId(this.fileId);
					importSource.setSessionId(this.sessionId);
					// Uses the same reader position that was passed to setCSVRow, so errors point
					// at the row that was read.
					importSource.setCSVLineNo(csvReader.getCurrentPosition());
				} catch (IllegalArgumentException iae) {
					/*
					 * trying to set an illegal value on the identity source.
					 * The exception is passed on to the caller.
					 */
					throw iae;
				} catch (Exception e) {
					/*
					 * generic exception caught. This row is skipped and the
					 * next line is read.
					 */
					continue;
				}
				importSources.add(importSource);
				// The check uses equality because save clears the list after each flush, so the
				// size starts again from zero. For example, with a batch size of 100, 250 valid
				// rows are saved as 100, then 100, then 50 by the final call.
				if (importSources.size() == IMPORT_BATCH_JOB_SIZE) {
					this.save(importSources);
				}
			}
		} catch (IOException e) {
			/*
			 * exception reading CSV file. This file is completly ignored.
			 */
			log.logp(Level.SEVERE, this.getClass().getName(), "parseAttributeValue", "Error occured in reading CSV file with fileId:" + this.fileId);
			// Batches saved before the read error stay saved, while rows still held in the list
			// are dropped because the final save is not reached.
			throw new NonRecoverableImportException();
		}
		// Flushes the rows left after the last full batch; save does nothing when the list is
		// empty.
		this.save(importSources);
	}

	/**
	 * Saves the collected import sources, if any, and clears the list.
	 * 
	 * @param importSources
	 *            the import sources to save
	 */
	@Override
	protected void save(List importSources) {
		if (!importSources.isEmpty()) {
			try {
				// fillSource runs before save on the same list with the same file and session ids.
				this.importSourceResource.fillSource(importSources, this.fileId, this.sessionId);
				this.importSourceResource.save(importSources, this.messages);
			} catch (InternalErrorException e) {
				e.printStackTrace();
				importSources.clear();
				throw new IllegalStateException(e);
			}
			// Clearing also runs when the save throws InternalErrorException, so a batch is never
			// sent twice.
			importSources.clear();
		}
	}

}
