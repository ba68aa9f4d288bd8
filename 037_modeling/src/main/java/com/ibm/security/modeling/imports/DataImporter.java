package com.ibm.security.modeling.imports;

import com.ibm.security.modeling.data.activity.ActivityLogging;
import com.ibm.security.modeling.data.biz.ImportBizMessages;
import com.ibm.security.modeling.data.biz.ImportsMessageResource;
import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.exception.NonRecoverableImportException;
import com.ibm.security.modeling.data.biz.exception.RecoverableImportException;
import com.ibm.security.modeling.data.biz.exception.SecurityModelingException;
import com.ibm.security.modeling.data.entity.ImportEntityType;
import com.ibm.security.modeling.data.entity.ImportMessageSeverity;
import com.ibm.security.modeling.data.entity.ImportProcessType;
import com.ibm.security.modeling.data.entity.ImportSessionType;
import com.ibm.security.modeling.data.publish.ImportManager;
import com.ibm.security.modeling.importer.schema.factory.SchemaCacheManagerFactory;
import com.ibm.security.modeling.importer.schema.interfaces.IHierarchicalSchemaCacheManager;
import com.ibm.security.modeling.importer.schema.interfaces.IIdentitySchemaCacheManager;
import com.ibm.security.modeling.importer.schema.interfaces.IPermissionSchemaCacheManager;
import com.ibm.security.modeling.importer.schema.interfaces.IRoleSchemaCacheManager;
import com.ibm.security.modeling.importer.schema.interfaces.ISODSchemaCacheManager;
import com.ibm.security.modeling.importer.schema.interfaces.ISourceCacheManager;
import com.ibm.security.modeling.imports.csv.CSVReaderWrapper;
import com.ibm.security.modeling.imports.csv.parser.CSVParser;
import com.ibm.security.modeling.imports.csv.parser.HierarchicalAttributeCSVParser;
import com.ibm.security.modeling.imports.csv.parser.IdentityCSVParser;
import com.ibm.security.modeling.imports.csv.parser.IdentityPermissionCSVParser;
import com.ibm.security.modeling.imports.csv.parser.IdentityRoleCSVParser;
import com.ibm.security.modeling.imports.csv.parser.IdentitySourceDefinitionCSVParser;
import com.ibm.security.modeling.imports.csv.parser.PermissionCSVParser;
import com.ibm.security.modeling.imports.csv.parser.RoleCSVParser;
import com.ibm.security.modeling.imports.csv.parser.RolePermissionCSVParser;
import com.ibm.security.modeling.imports.csv.parser.RoleTypeCSVParser;
import com.ibm.security.modeling.imports.csv.parser.SODCSVParser;
import com.ibm.security.modeling.imports.csv.parser.SchemaCSVParser;
import com.ibm.security.modeling.resources.MessageUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is responsible for the staging of a specific file. That file may
 * be of a session type, either DATA or SCHEMA. This class will parser the CSV
 * file, and attempt to stage all records of the named file.
 * 
 */
public class DataImporter
{
	
	
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n\nRole and Policy Modeler\n\n\u00a9 Copyright Example Corp.2011 All Rights Reserved.\n\nUS Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contractwith Example Corp.";
	// Logging Related
	// Constants and variables for Logging
	private final static String CLASS_NAME = DataImporter.class.getName();
	private final static String BUNDLE_NAME = "com.ibm.security.modeling.i18n.msgs.LogMessages";
	private final static Logger log = Logger.getLogger(CLASS_NAME);

	private IIdentitySchemaCacheManager identitySchemaCacheMgr;
	private IPermissionSchemaCacheManager permissionSchemaCacheMgr;
	private IRoleSchemaCacheManager roleSchemaCacheMgr;
	private ISODSchemaCacheManager sodSchemaCacheMgr;
	private ISourceCacheManager sourceCacheMgr;
	private IHierarchicalSchemaCacheManager hierarchicalSchemaCacheMgr;

	// Operation, task and entity name
	private String operationName, taskName, entityName;

	private ImportManager importMgr;
	private ImportsMessageResource importsMessageResource;
	private long sessionId, fileId;

	private ActivityLogging activityLog;
	

	private ImportSessionType sessionType;
	
	/**
	 * Cache managers and Spring beans are fetched once per instance; sessionId, fileId,
	 * sessionType and entityName are overwritten by each importStagingData call, so an instance
	 * serves one file at a time.
	 */
	public DataImporter() {
		identitySchemaCacheMgr = SchemaCacheManagerFactory.getIdentitySchemaCacheManager();
		permissionSchemaCacheMgr = SchemaCacheManagerFactory.getPermissionSchemaCacheManager();
		roleSchemaCacheMgr = SchemaCacheManagerFactory.getRoleSchemaCacheManager();
		sodSchemaCacheMgr = SchemaCacheManagerFactory.getSODSchemaCacheManager();
		sourceCacheMgr = SchemaCacheManagerFactory.getSourceCacheManager();
		hierarchicalSchemaCacheMgr = SchemaCacheManagerFactory.getHierarchicalSchemaCacheManager();

		operationName = "IMPORT";
		taskName = "FILE";
		entityName = null;
		importMgr = SpringBeanWrapper.getImportMgr();
		importsMessageResource = SpringBeanWrapper.getImportsMessageResource();
		
		sessionId = 0;
		fileId = 0;
		sessionType = null;
	}

	/**
	 * Set before importStagingData; the object is passed to logImportEntityActivity after every
	 * import, successful or not.
	 */
	public void setActitivityLogObject(ActivityLogging activityLog) {
		this.activityLog = activityLog;
	}

	
	
	/**
	 * Parses a CSV style file to populate staging table.
	 * 
	 * @param fileId the file id
	 * @param sessionId the session id
	 * @param sessionType the session type
	 * @param fileName the file name
	 * @param file the file
	 * @throws NonRecoverableImportException the non recoverable import exception
	 */
	public void importStagingData(long fileId, long sessionId, ImportSessionType sessionType, String fileName, File file)
			throws SecurityModelingException
	{		
		// Copy information into the class variables
		entityName = fileName;
		this.sessionId = sessionId;
		this.fileId = fileId;
		this.sessionType = sessionType;
		CSVReaderWrapper csvReader = null;
		try {
			// Get the hint regarding encoding set from the CSV file
			// Pass encoding set to the reader
			csvReader = new CSVReaderWrapper(file, getCSVEncodingSet(file));
			parserCSVSection(csvReader);
		} catch (NonRecoverableImportException ex) {
			// Only the duplicate delimiter/escape key gets a database message; every
			// NonRecoverableImportException, whatever its key, leaves this method rewrapped as
			// CSV_FORMAT_ERROR. Other SecurityModelingException types, including the one thrown
			// when no known section was found, pass through unchanged.
			if (ex.getLocalizedMessage().compareToIgnoreCase("CSV_CONFIG_DUP_DELIMITER_ESCAP_SEQ") == 0)
				recordMessageToDatabase("importStagingData", null, 0, "CSV_CONFIG_DUP_DELIMITER_ESCAP_SEQ", new String[] {fileName,Long.toString(sessionId)});
			//regardless throw a Non Recoverable Error
			throw new NonRecoverableImportException("CSV_FORMAT_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages");
		} finally {
			// Delete the CSV file
			if (csvReader != null){
				// Runs on success and failure alike once a reader exists; if getCSVEncodingSet or
				// the reader constructor throws, deleteCSVFile is not called.
				csvReader.deleteCSVFile();
			}
			//Log activity
			importMgr.logImportEntityActivity(sessionId, fileId, activityLog);
		}
	}

	/**
	 * Parses all rows in order to get the encoding set from the original CSV
	 * I/P file
	 * 
	 * @param file the file from which encoding set has to be found
	 * @return String Character set
	 */
	private String getCSVEncodingSet(File file) throws SecurityModelingException {
		final String METHOD_NAME = "getCSVEncodingSet";
		// CsvReader doesn't provide the encodingset used in the CSV file
		BufferedReader br;
		try {
			// This pre-scan reads with the platform default charset, since the file's own encoding
			// is not known yet; the label and value are matched as that charset decodes them.
			br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
		} catch (FileNotFoundException e) {
			log.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "Error occured while reading file:" + file.getName());
			throw new NonRecoverableImportException(e);
		}
		String row = null, token = null;
		try {
			// Scans until the first comment row whose comma-separated tokens include "Encoding
			// Set" followed by a non-empty token; e.g. "# Encoding Set ,  UTF8" yields "UTF8". A
			// row with the label but no value does not stop the scan.
			while ((row = br.readLine()) != null) {
				// Skip blank lines
				if (row.isEmpty())
					continue;
				// Continue checking if line begins with a comment
				if (row.trim().startsWith("#")) {
					// Check for ',' delimiter if comment is found
					StringTokenizer strTok = new StringTokenizer(row.trim(), ",");
					while (strTok.hasMoreTokens()) {
						// Get next token, remove extra spaces and any '#' char
						// if present
						token = strTok.nextToken().trim();
						// Every '#' in the token is removed, so the label matches whether or not
						// it carries the comment marker.
						token = token.replace("#", "");
						// break if encoding set is found
						if (token.compareToIgnoreCase("Encoding Set") == 0) {
							// Capture the Encoding set from the next comma
							// demarcated token
							while (strTok.hasMoreTokens()) {
								// e.g. '#Encoding Set    ,   UTF8'
								token = strTok.nextToken().trim();
								// Set the token value & close BufferReader,when
								// valid
								// token value is found
								if (!token.isEmpty()) {
									br.close();
									return token;
								}
							}
						}
					}
				}
			}
			// Close the BufferReader in order to release its associated
			// resources
			if (br != null)
				br.close();
		} catch (IOException e) {
			try {
				br.close();
			} catch (IOException closeEx) {
				// the read error is reported below
			}
			log.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "Error occured while reading file:" + file.getName());
			throw new NonRecoverableImportException(e);
		}
		// Always Default to 'UTF8' if it isn't found in the CSV file
		return "UTF8";
	}

	/**
	 * Parser CSV section.
	 * 
	 * @param csvReader the csv reader
	 * @throws NonRecoverableImportException the non recoverable import exception
	 */
	private void parserCSVSection(CSVReaderWrapper csvReader) throws SecurityModelingException {
		final String METHOD_NAME = "parserCSVSection";
		String[] csvSection = null;
		int dataSectionCount = 0;
		int schemaSectionCount = 0;
		try {
			// The same reader is handed to the section parsers, so rows a parser reads are
			// consumed there and this loop resumes with whatever row follows them.
			while ((csvSection = csvReader.readNext(-1)) != null) {
				boolean isBlankLine = isBlankLine(csvSection);
				if (!isBlankLine) {
					String csvSectionIdentifier = getCSVSectionIdentifier(csvSection);
					// 1. Skip to next section if section identifier is empty
					if (csvSectionIdentifier == null || csvSectionIdentifier.isEmpty()) {
						// Rows whose cells carry no '#' prefix, or only a bare '#', are not
						// section headers and are skipped here.
						continue;
					}
					// Skip to next row for Encoding Set section as this section
					// would have already been read to determine the encoding
					// set used in this CSV file
					if (csvSectionIdentifier.equalsIgnoreCase("Encoding Set")) {
						continue;
					}
					// from section type, we can determine the entitytype, and
					// whether it is in the schema section, or the data section

					// 2. If data session, handle data section entities
					if (sessionType.equals(ImportSessionType.DATA)) {
						// handleDataSection returns 1 for any known section name, even when its
						// source is missing or invalid or its parser fails, so only unknown names
						// leave the count unchanged.
						dataSectionCount = dataSectionCount + handleDataSection(csvSectionIdentifier, csvSection, csvReader);
					}
					// 3. else if schema session, handle schema section entities
					else if (sessionType.equals(ImportSessionType.SCHEMA)) {
						// A known schema section counts as 1 even when its parser raised a
						// RecoverableImportException; a NonRecoverableImportException from the
						// parser ends the whole file.
						schemaSectionCount = schemaSectionCount + handleSchemaSection(csvSectionIdentifier, csvSection, csvReader);
					} else {
						log.logp(Level.WARNING, CLASS_NAME, METHOD_NAME, "Invalid Session Type");
						throw new NonRecoverableImportException();
					}
				}
			}
		} catch (IOException e) {
			log.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "Error occured in reading CSV file with fileid:" + fileId);
			throw new NonRecoverableImportException();
		}
		// If no sections are processed from the CSV file, declare an
		// error as the CSV file format is incorrect or missing
		if (schemaSectionCount == 0 && dataSectionCount == 0) {
			// Reached when the file has no known section at all; unknown sections are reported one
			// by one but do not by themselves abort the file.
			recordMessageToDatabase(METHOD_NAME, null, 0, "CSV_FORMAT_ERROR", new String[] {} );
			recordMessageToFile(METHOD_NAME, "CSV_FORMAT_ERROR", new String[] {});
			// A plain SecurityModelingException, so importStagingData does not catch and rewrap
			// it; the message has already gone to both the database and the log file.
			throw new SecurityModelingException("CSV_FORMAT_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages");
		}
	}

	/**
	 * Record message to database.
	 * 
	 * @param methodName the method name
	 * @param attrSourceUri the attr source uri
	 * @param position the position
	 * @param key the key
	 * @param params the params
	 * @throws InternalErrorException the internal error exception
	 */
	private void recordMessageToDatabase(String methodName, String attrSourceUri, int position, String key, String[] params) throws InternalErrorException {
		// These messages are filed against the FILE entity, not the section's type, with severity
		// and key resolved from PluginMessages.
		ImportBizMessages msg = new ImportBizMessages(sessionId, fileId, ImportEntityType.FILE, ImportProcessType.IMPORT);
		String sev = MessageUtil.getTmsSeverity(key, "com.ibm.security.modeling.i18n.msgs.PluginMessages");
		String msgKey = MessageUtil.getTmsKey(key, "com.ibm.security.modeling.i18n.msgs.PluginMessages");
		// null is used here in the absence of a column number, eg. while
		// reporting a missing section
		msg.addMessage(CLASS_NAME, methodName, attrSourceUri, null, position, sev, key, msgKey, params);
		saveMessage(msg);
	}

	/**
	 * Record a filtered version of an import activity message message in the database
	 * to generate an activity log
	 * @param key the activity message key
	 * @param type the entity type
	 */
	private void recordActivityMessage(String key, ImportEntityType type) {
		// the MessageUtil is used to get the severity as a string of a message
		String sev = MessageUtil.getTmsSeverity(key, "com.ibm.security.modeling.i18n.msgs.PluginMessages");
		// Severity comes from the key's PluginMessages entry; the only message parameter is the
		// entity type name.
		importMgr.logActivityMessage(this.sessionId, this.fileId, key, type, ImportMessageSeverity.get(sev), new String[] {type.toString()});
	}

	/**
	 * This method invokes the schema parser
	 * 
	 * @param csvSectionIdentifier
	 *            is the name of the identifier, eg. 'Identity'
	 * @param csvSection
	 *            is an array of Strings from the 'CsvReader' representing one
	 *            line of the CSV file
	 * @param csvReader
	 *            is an instance of the 'CsvReader' allowing for gbmvis access to
	 *            the schema specific CSV reading methods
	 * @return 1 if successful, or 0 if unsuccessful
	 * @throws SecurityModelingException
	 */
	private int handleSchemaSection(String csvSectionIdentifier, String[] csvSection, CSVReaderWrapper csvReader) throws SecurityModelingException {
		final String METHOD_NAME = "handleSchemaSection";

		int retVal = 1;

		// get the enumerated EntityType for the schema, which is required so
		// the correct parser can be called
		ImportEntityType entityType = getSchemaEntityType(csvSectionIdentifier);
		int rowPosition = csvReader.getCurrentPosition();
		
		if (entityType != null) {
			try {
				log.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "calling....Schema Parser for section type " + entityType);
				parseSchemaSection(entityType, csvReader);
			} catch (RecoverableImportException rEx) {
				// record the failure to the activity log
				recordActivityMessage("ACTIVITY_LOGS_ENTITY_IMPORT_ERROR", entityType);
			}
		} else {
			recordMessageToDatabase(METHOD_NAME, null, rowPosition,  "INVALID_SECTION_NAME", new String[] {csvSectionIdentifier, Integer.toString(csvReader.getCurrentPosition()), "schema"});
			retVal = 0;
		}
		return retVal;
	}

	/**
	 * This method invokes the data parser for a data section. Exceptions
	 * thrown while parsing are recorded to the activity log. This method
	 * works closely with the parseDataSection method.
	 * 
	 * @return 1 if the section is known, or 0 if not
	 * @throws SecurityModelingException
	 */
	private int handleDataSection(String csvSectionIdentifier, String[] csvSection, CSVReaderWrapper csvReader) throws SecurityModelingException {
		final String METHOD_NAME = "handleDataSection";
		int retVal = 1;
		int rowPosition = 0;

		// Captured before the parser advances the reader; used in the missing-source and
		// invalid-name messages.
		rowPosition = csvReader.getCurrentPosition();
		// indicates the entity type associated with the identifier
		ImportEntityType entityType = getDataEntityType(csvSectionIdentifier);
		if (entityType != null) {
			// Any exception from validation or parsing, including non-recoverable ones, becomes an
			// activity-log entry, so a failing data section never aborts the rest of the file.
			try {
				log.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "calling....Data Parser for section type " + entityType);
				// if the unique identity of the source cannot be found, skip
				// the remaining rows
				String attributeSourceUri = getSourceUID(csvSection);
				// getSourceUID returns null when the header row has no cell besides the '#' one,
				// e.g. a row holding only "#Identity".
				if (attributeSourceUri != null) {
					parseDataSection(entityType, csvSectionIdentifier, attributeSourceUri, csvReader);

				} else {
					//If a section is missing a source name then flag this error to the user
					String key = getDataSourceMissingKey(entityType);
					// The key is non-null here because getDataEntityType only yields types listed
					// in getDataSourceMissingKey.
					recordMessageToDatabase(METHOD_NAME, null, rowPosition, key, new String[] {Integer.toString(rowPosition), csvSectionIdentifier});
				}
			} catch (Exception e) {

				// record the failure to the activity log
				recordActivityMessage("ACTIVITY_LOGS_ENTITY_IMPORT_ERROR", entityType);
			}

		} else {
			// The section name was found to be invalid
			recordMessageToDatabase(METHOD_NAME, null, rowPosition, "INVALID_SECTION_NAME", new String[] {csvSectionIdentifier, Integer.toString(csvReader.getCurrentPosition()), "data"});
			retVal = 0;
		}
		return retVal;
	}

	

	/**
	 * Gets the schema entity type.
	 * 
	 * @param csvSectionIdentifier the csv section identifier
	 * @return the schema entity type
	 */
	private ImportEntityType getSchemaEntityType(String csvSectionIdentifier) {
		ImportEntityType entityType = null;
		// Matching is case-insensitive; any other name returns null, which the caller reports as
		// INVALID_SECTION_NAME and does not count.
		if (csvSectionIdentifier.equalsIgnoreCase("Define Attribute")) {
			entityType = ImportEntityType.ATTRIBUTE_SCHEMA;
		} else if (csvSectionIdentifier.equalsIgnoreCase("Define Source")) {
			entityType = ImportEntityType.SOURCE;
		} else if (csvSectionIdentifier.equalsIgnoreCase("Define Role Type")) {
			entityType = ImportEntityType.ROLEPOLY_TYPE;
		}
		return entityType;
	}

	/**
	 * Gets the data entity type.
	 * 
	 * @param csvSectionIdentifier the csv section identifier
	 * @return the data entity type
	 */
	private ImportEntityType getDataEntityType(String csvSectionIdentifier) {
		ImportEntityType entityType = null;
		// begin translating from the section name to the entity type
		if (csvSectionIdentifier.equalsIgnoreCase("Identity")) {
			entityType = ImportEntityType.IDENTITY;
		} else if (csvSectionIdentifier.equalsIgnoreCase("Permission")) {
			entityType = ImportEntityType.PERMISSION;
		} else if (csvSectionIdentifier.equalsIgnoreCase("Role")) {
			entityType = ImportEntityType.ROLE;
		} else if (csvSectionIdentifier.equalsIgnoreCase("User Permission Assignment")) {
			entityType = ImportEntityType.IDENTITY_PERMISSION;
		} else if (csvSectionIdentifier.equalsIgnoreCase("Role User Assignment")) {
			entityType = ImportEntityType.IDENTITY_ROLE;
		} else if (csvSectionIdentifier.equalsIgnoreCase("Role Permission Assignment")) {
			entityType = ImportEntityType.ROLE_PERMISSION;
		} else if (csvSectionIdentifier.equalsIgnoreCase("Separation of Duty Policy")) {
			entityType = ImportEntityType.SOD;
		} else if (csvSectionIdentifier.equalsIgnoreCase("Define Hierarchical Attributes")) {
			// Hierarchical attributes are a data section, so they are only recognised in DATA
			// sessions and are validated against the hierarchical attribute cache rather than the
			// source pool.
			entityType = ImportEntityType.HIERARCHICAL;
		}
		return entityType;
	}

	/**
	 * Gets the data source missing key.
	 * 
	 * @param entityType the entity type
	 * @return the data source missing key
	 */
	private String getDataSourceMissingKey(ImportEntityType entityType) {
		String key = null;

		// Schema types are not listed and would yield null; only types from getDataEntityType
		// reach this switch.
		switch (entityType) {
		case IDENTITY:
			key = "CSV_IDENTITY_SOURCE_NAME_MISSING";
			break;
		case PERMISSION:
			key = "CSV_PERMISSION_ENTITY_SOURCE_NAME_MISSING";
			break;
		case ROLE:
			key = "CSV_ROLE_ENTITY_SOURCE_NAME_MISSING";
			break;
		case IDENTITY_PERMISSION:
			key = "CSV_IDENTITY_PERMISSION_ENTITY_SOURCE_NAME_MISSING";
			break;
		case IDENTITY_ROLE:
			key = "CSV_IDENTITY_ROLE_ENTITY_SOURCE_NAME_MISSING";
			break;
		case ROLE_PERMISSION:
			key = "CSV_ROLE_PERMISSION_ENTITY_SOURCE_NAME_MISSING";
			break;
		case SOD:
			key = "CSV_SOD_ENTITY_SOURCE_NAME_MISSING";
			break;
		case HIERARCHICAL:
			key = "CSV_HIERARCHICAL_ATTRIBUTE_UID_MISSING";
			break;
		}
		return key;
	}

	/**
	 * This method is used to parse a schema section entity type
	 * 
	 * @param entityType This is the entity that will be parsed, like PERMISSION or ROLE_PERMISSION
	 * @param csvReader the CSV reader
	 * @throws SecurityModelingException error doing import
	 */
	private void parseSchemaSection(ImportEntityType entityType, CSVReaderWrapper csvReader) throws SecurityModelingException {
		// there is a specific ordering of the csv columns, so
		// depending on the type of entity, a specific parser must be used
		ImportBizMessages importMsgs = new ImportBizMessages(sessionId, fileId, entityType, ImportProcessType.IMPORT);
		try {
			CSVParser parser = createParser(entityType, importMsgs, null);
			// This is the parsing action, to parse a schema section
			parser.parse(csvReader);
		} finally {
			// Messages are saved even when the parser throws, so problems collected before the
			// failure still reach the database.
			saveMessage(importMsgs);
		}
	}

	/**
	 * This method is used to parse the data section entities
	 * 
	 * @param entityType a ImportEntityType which indicates the type of section being parsed
	 * @param csvSectionIdentifier the name of the section as indicated from the section header
	 * @param attributeSourceUri the attribute source uri, being the unique identifier in the csv line of the same header line (eg. DIS1)
	 * @param csvReader the CsvReader being used to import the CSV file
	 * @return true if the source uri is valid and the section was parsed, false otherwise
	 * @throws SecurityModelingException error doing import
	 */
	private boolean parseDataSection(ImportEntityType entityType, String csvSectionIdentifier, String attributeSourceUri, CSVReaderWrapper csvReader)
			throws SecurityModelingException {

		ImportBizMessages importMsgs = new ImportBizMessages(sessionId, fileId, entityType, ImportProcessType.IMPORT);
		// There is a specific parser for each type of data section, either
		// permission, role, identity, rolepermission, etc.
		
		
		// validate the attributeSourceUri, to ensure that this is a valid identifier
		boolean valid = false;
		try {
			// On a validation failure the method returns false before any parser exists; the
			// finally block still saves importMsgs, while the reason itself was recorded
			// separately as a FILE-level message. The caller ignores the return value.
			if (!validateSourceUri(entityType, attributeSourceUri, csvSectionIdentifier, csvReader.getCurrentPosition()))
				return false;
			CSVParser parser = createParser(entityType, importMsgs, attributeSourceUri);
			// Select the method that serves the entity type passed in
			parser.parse(csvReader);
			valid = true;
			return valid;
		} finally {
			saveMessage(importMsgs);
		}
	}

	private boolean validateSourceUri(ImportEntityType entityType, String attributeSourceUri, String csvSectionIdentifier, int rowPos) throws InternalErrorException {
		final String METHOD_NAME = "validateSourceUri";
		// Hierarchical sections name a schema-defined attribute, not a source, so they are checked
		// against the hierarchical attribute list; every other type must name a source known to
		// the source cache.
		if (entityType.equals(ImportEntityType.HIERARCHICAL)) {
				List<String> hierarchicalAttrs = hierarchicalSchemaCacheMgr.getAllHierarchicalAttributes();
				if (!hierarchicalAttrs.contains(attributeSourceUri)) {
					recordMessageToDatabase(METHOD_NAME, null, rowPos, "HIERARCHICAL_ATTRIBUTE_SCHEMA_DEFINITION_NOT_FOUND", new String[] {attributeSourceUri, Integer.toString(rowPos) });
					return false;
				}
				return true;
		}
		// validate the attributeSourceUri for the type other than HIERARCHICAL
		if ( ! isSourceURIPresentInGlobalpool(attributeSourceUri)) {
			recordMessageToDatabase(METHOD_NAME, attributeSourceUri, rowPos, "CSV_SOURCE_URI_NOT_FOUND", new String[] {attributeSourceUri, Integer.toString(rowPos), csvSectionIdentifier});
			return false;
		}
		// all okay validation successful
		return true;
	}

	/**
	 * Creates the parser.
	 * 
	 * @param entityType the entity type
	 * @param importMsgs the import msgs
	 * @param attributeSourceUri the attribute source uri
	 * @return the CSV parser
	 */
	private CSVParser createParser(ImportEntityType entityType, ImportBizMessages importMsgs, String attributeSourceUri) {
		CSVParser parser = null;
		if (entityType.equals(ImportEntityType.IDENTITY)) {

			// Constructor argument order differs between parsers; the cache managers, importMsgs
			// and the source URI change position, so check each signature when editing.
			parser = new IdentityCSVParser(identitySchemaCacheMgr, importMsgs, attributeSourceUri, fileId, sessionId);
		} else if (entityType.equals(ImportEntityType.PERMISSION)) {
			parser = new PermissionCSVParser(permissionSchemaCacheMgr, importMsgs, attributeSourceUri, fileId, sessionId);
		} else if (entityType.equals(ImportEntityType.ROLE)) {
			parser = new RoleCSVParser(
									roleSchemaCacheMgr,
									attributeSourceUri,
									importMsgs, fileId, sessionId);
		} else if (entityType.equals(ImportEntityType.IDENTITY_PERMISSION)) {
			parser = new IdentityPermissionCSVParser(
					permissionSchemaCacheMgr,
					identitySchemaCacheMgr,
					importMsgs,
					fileId,
					sessionId,
					attributeSourceUri);
		} else if (entityType.equals(ImportEntityType.IDENTITY_ROLE)) {
			parser = new IdentityRoleCSVParser(
														roleSchemaCacheMgr,
														identitySchemaCacheMgr,
														importMsgs,
														fileId,
														sessionId,
														attributeSourceUri);
		} else if (entityType.equals(ImportEntityType.ROLE_PERMISSION)) {
			parser = new RolePermissionCSVParser(
			permissionSchemaCacheMgr,
			roleSchemaCacheMgr,
			attributeSourceUri,
			importMsgs, fileId, sessionId);
		} else if (entityType.equals(ImportEntityType.SOD)) {
			parser = new SODCSVParser(
										sodSchemaCacheMgr,
										attributeSourceUri,
										roleSchemaCacheMgr,
										importMsgs, fileId,sessionId);
		} else if (entityType.equals(ImportEntityType.HIERARCHICAL)) { 
			parser = new HierarchicalAttributeCSVParser(attributeSourceUri, importMsgs, fileId, sessionId);
			// handle the case for defining attribute schema
		} else if (entityType.equals(ImportEntityType.ATTRIBUTE_SCHEMA)) { // Schema entity type
			parser = new SchemaCSVParser(importMsgs, fileId, sessionId);
		} else if (entityType.equals(ImportEntityType.ROLEPOLY_TYPE)) {
			parser = new RoleTypeCSVParser(importMsgs, fileId, sessionId);
		} else { // (entityType.equals(ImportEntityType.SOURCE))
			// Covers SOURCE and any type not listed above; from getSchemaEntityType the only value
			// reaching here is SOURCE. Schema parsers get a null source URI from
			// parseSchemaSection.
			parser = new IdentitySourceDefinitionCSVParser(importMsgs, fileId, sessionId);
		}
		return parser;
	}

	/**
	 * This method is used to extract identify if a row contains at least one
	 * non-blank String
	 * 
	 * @param csvSection
	 *            the columns of one row of the CSV file
	 * @return true if blank line is found, or false if not
	 */
	private boolean isBlankLine(String[] csvSection) {
		// A row is blank only if every cell trims to empty; an empty row array counts as blank.
		boolean isBlankLine = true;
		for (String colVal : csvSection) {
			if (colVal.trim().length() != 0)
				isBlankLine = false;
		}
		return isBlankLine;
	}

	/**
	 * This method is used to obtain the string contained within indicating a
	 * section header.
	 * 
	 * 
	 * @param csvSection
	 *            the columns of one row of the CSV file
	 * @return the indicator of a section header as a string
	 */
	private String getCSVSectionIdentifier(String[] csvSection) {
		String rowPrefixIdentifier = null;
		// Not guaranteed to be the first column, in the case of the roles entity
		for (String csvSecStr : csvSection) {
			// Null or empty cells are skipped
			if (csvSecStr != null && !csvSecStr.isEmpty()) {
				csvSecStr = csvSecStr.trim();
				// The first non-empty cell starting with '#' wins; e.g. {"", " #  Identity ", "x"}
				// gives "Identity". A cell of just "#" gives "", which the caller skips.
				if (csvSecStr.startsWith("#")) {
					// After the trim and startsWith check this index is always 0.
					int index = csvSecStr.indexOf("#");
					rowPrefixIdentifier = csvSecStr.substring(index + 1).trim();
					break;
				}
			}
		}
		return rowPrefixIdentifier;
	}

	/**
	 * Save message.
	 * 
	 * @param importMsgs the import msgs
	 * @throws InternalErrorException 
	 */
	private void saveMessage(ImportBizMessages importMsgs) throws InternalErrorException {
		// The resource API takes a list, so each ImportBizMessages is wrapped alone; its
		// attributes are filled with this file and session before saving.
		List lstAMessage = new ArrayList();
		lstAMessage.add(importMsgs);

		importsMessageResource.fillMessageAttrs(lstAMessage, fileId, sessionId);
		importsMessageResource.save(lstAMessage, null);

	}

	/**
	 * This method will retrieve the unique identity name of a specific entity
	 * type. For example, in the following CSV section:
	 * <p>
	 * Permission Id #Description<br />
	 * UID1,DIS1<br />
	 * 
	 * The method would extract 'UID1' as this is the unique identifier of the
	 * entity.
	 * 
	 * @param csvSection
	 *            an array of String indicating the columns of a single csv file
	 * @return the unique identifier of the section (UID1 in the above example)
	 */
	private String getSourceUID(String[] csvSection) {
		String attributeSourceUri = null;
		for (String sourceName : csvSection) {
			sourceName = sourceName.trim();
			// First non-blank cell without a leading '#'; for {"#Identity", " DIS1 ", "x"} this
			// returns "DIS1".
			if (sourceName != null && !sourceName.isEmpty() && !sourceName.trim().startsWith("#")) {
				// get the unique ID of the source
				attributeSourceUri = sourceName.trim();
				break;
			}
		}
		return attributeSourceUri;
	}

	private boolean isSourceURIPresentInGlobalpool(String sourceURI) {

		return sourceCacheMgr.isSourceURIPresent(sourceURI);
	}

	/**
	 * To be called in catch block Centralized method to log all exceptions,
	 * specifically for diagnostic purposes while importing data
	 * 
	 * @param logMsgStr
	 *            is the message key which is to be logged
	 * @param eMsg
	 *            String which is to be logged up to the log file
	 */
	protected void logException(String logMsgStr, String eMsg) {
		// The method name is fixed, so every entry reads as coming from importStagingData()
		// whatever the caller; file and session status are looked up at call time.
		final String methodName = "importStagingData()";

		recordMessageToFile(methodName, "<DB>\n State Management: After "
				+ operationName
				+ " "
				+ taskName
				+ " Exception,"
				+ "\n File State:"
				+ importMgr.getImportFile(fileId).getStatus()
				+ "\n Session State:"
				+ importMgr.getImportSession(sessionId).getStatus()
				+ "\n </DB>", null);

		// Logging an Error into the log file

		recordMessageToFile(methodName, logMsgStr, new String[] { operationName + " " + taskName, entityName });

		log.log(Level.SEVERE, operationName + " " + taskName + ": " + entityName + ": " + eMsg);
	}

	protected void recordMessageToFile(String methodName, String key, String[] args) {
		// Keys here resolve against the LogMessages bundle, unlike database messages, which use
		// PluginMessages.
		log.logrb(Level.INFO, getClass().getName(), methodName, BUNDLE_NAME, key, args);
	}

}
