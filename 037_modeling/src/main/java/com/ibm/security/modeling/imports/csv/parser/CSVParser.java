package com.ibm.security.modeling.imports.csv.parser;

import com.ibm.security.modeling.config.ConfigurationService;
import com.ibm.security.modeling.data.biz.DetailedAttribute;
import com.ibm.security.modeling.data.biz.ImportBizMessages;
import com.ibm.security.modeling.data.biz.exception.NonRecoverableImportException;
import com.ibm.security.modeling.data.biz.exception.RecoverableImportException;
import com.ibm.security.modeling.data.biz.exception.SecurityModelingException;
import com.ibm.security.modeling.importer.schema.exceptions.AttributeNotExistException;
import com.ibm.security.modeling.importer.schema.interfaces.IIdentitySchemaCacheManager;
import com.ibm.security.modeling.importer.schema.interfaces.ISchemaCacheManager;
import com.ibm.security.modeling.imports.csv.Attribute;
import com.ibm.security.modeling.imports.csv.CSVReaderWrapper;
import com.ibm.security.modeling.imports.csv.ValuedAttribute;
import com.ibm.security.modeling.resources.MessageUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is abstract parser class to parse and import the Attribute values from the
 * import file to the data store.
 */
public abstract class CSVParser {
	/**
	 * Holds attributes in registration order, with dynamic ones appended later. getAttributeMap
	 * emits DetailedAttributes in this order.
	 */
	private List<Attribute> attributes;
	protected List<String> csvAttributes;
	boolean hasDynamicAttributes;
	private static final String CLASS_NAME = CSVParser.class.getName();
	private static final Logger log = Logger.getLogger(CLASS_NAME);
	/**
	 * Null until setCSVRow is called. Every value getter reads it, so calling one earlier throws
	 * NullPointerException.
	 */
	private String[] csvRow;
	/**
	 * Holds the header row position after the header is read, then the current data row once
	 * setCSVRow is called.
	 */
	protected int rowPosition;
	protected ISchemaCacheManager iSchemaCacheManager;
	private String attributeSource;
	private String enityUri;

	protected ImportBizMessages messages;

	// define import parameter

	protected long fileId;
	protected long sessionId;
	protected int attributeHeaderCount;

	protected int IMPORT_BATCH_JOB_SIZE;

	public CSVParser(ImportBizMessages messages, long fileId,
			long sessionId) {
		this(null, messages, false, null, fileId, sessionId);
	}

	public CSVParser(ISchemaCacheManager iSchemaCacheManager, ImportBizMessages messages, long fileId,
			long sessionId) {
		this(iSchemaCacheManager, messages, false, null, fileId, sessionId);
	}
	
	/**
	 * 
	 * @param iSchemaCacheManager schema cache manager
	 * @param messages import messages collection
	 * @param hasDynamicAttributes flag for dynamic attributes
	 */
	public CSVParser(ISchemaCacheManager iSchemaCacheManager, ImportBizMessages messages,
			boolean hasDynamicAttributes, long fileId, long sessionId) {
		this(iSchemaCacheManager, messages, hasDynamicAttributes, null,
				fileId, sessionId);
	}

	/**
	 * 
	 * @param iSchemaCacheManager schema cache manager
	 * @param messages import messages collection
	 * @param hasDynamicAttributes flag for dynamic attributes
	 * @param attributeSource attribute source
	 */
	public CSVParser(ISchemaCacheManager iSchemaCacheManager, ImportBizMessages messages, boolean hasDynamicAttributes,
			String attributeSource, long fileId, long sessionId) {
		attributes = new ArrayList<Attribute>();
		csvAttributes = new ArrayList<String>();
		this.hasDynamicAttributes = false;

		// initialize the import related parameter
		this.attributeHeaderCount = -1;
		this.IMPORT_BATCH_JOB_SIZE = -1;
		
		this.iSchemaCacheManager = iSchemaCacheManager;
		this.messages = messages;
		this.hasDynamicAttributes = hasDynamicAttributes;
		this.attributeSource = attributeSource;
		this.fileId = fileId;
		this.sessionId = sessionId;
	}

	/**
	 * Parse all attribute values from import file
	 * 
	 * @param csvReader
	 *            cvs reader
	 * @throws SecurityModelingException
	 */
	public void parse(CSVReaderWrapper csvReader)
			throws SecurityModelingException {
		
		/** initialize the tuning parameter */
		initializeTuningParameter();
		// create csv attribute mapping
		createCSVAttributes(csvReader);
		// create system required attributes
		createAttributes();
		// validate attributes
		validateAttributes();
		// crate new attributes
		createDynamicAttributes();
		// validate the source attributes
		validateAttributesSource();
		// fill the attribute position from CSV column
		fillAttributePositions();

		// parse attribute value till end of the file
		parseAttributeValue(csvReader);
	}

	/**
	 * Parse the attribute value (sub class implementation to customize the behavior of processing
	 * same row, same entity owner or new row) 
	 *  
	 * @param csvReader
	 * @throws SecurityModelingException
	 */
	protected abstract void parseAttributeValue(CSVReaderWrapper csvReader)
			throws SecurityModelingException;

	/**
	 * Create the system required attributes (sub class implementation)
	 * @throws SecurityModelingException
	 */
	protected abstract void createAttributes() throws SecurityModelingException;
	
	/**
	 * Save process,  subclass will implement this method to save the result to data strore
	 * @param toBeProcessData data to be saved
	 */
	protected abstract void save(List toBeProcessData);
	/**
	 * Register the new attribute during import process
	 *  
	 * @param attribute
	 *            attribute information
	 * @throws SecurityModelingException
	 */
	protected void registerAttribute(Attribute attribute)
			throws SecurityModelingException {
		final String METHOD_NAME = "registerAttribute";

		// Static attributes are added without a UID lookup and are never rejected here.
		if (attribute != null && !attribute.isStatic()) {
			List attributeUIDs = null;
			
			// The attribute's own cache manager takes precedence over this parser's, so attributes
			// from another schema resolve against that schema.
			if (attribute.getSchemaCacheManager() != null) {
				attributeUIDs = attribute.getSchemaCacheManager().getAttributeUID(attribute.getName());
			} else {
				attributeUIDs = this.iSchemaCacheManager.getAttributeUID(attribute.getName());	
			}
			
			// log error message to message collection
			if (attributeUIDs == null || attributeUIDs.size() == 0) {
				messages.addMessage(
						CLASS_NAME,
						METHOD_NAME,
						attributeSource,
						null,
						rowPosition,
						MessageUtil.getTmsSeverity("SCHEMA_DEFINITION_NOT_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						"SCHEMA_DEFINITION_NOT_FOUND",
						MessageUtil.getTmsKey("SCHEMA_DEFINITION_NOT_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						new String[] { attribute.getName(),
								Integer.toString(rowPosition), });
				// throw import error and stop the import process
				throw new RecoverableImportException("SCHEMA_DEFINITION_NOT_FOUND", new String[] { attribute.getName(),
																Integer.toString(rowPosition), Integer.toString(attribute.getMinimumMultivalue())},
																 "com.ibm.security.modeling.i18n.msgs.PluginMessages");
			} else {
				attribute.setAttributeUIDs(attributeUIDs);
			}
		}
		attributes.add(attribute);
	}

	/**
	 * Validate the attributes during import process Error out if
	 * 
	 * 1) Duplicate attribute found. 2) Mandatory attributes are not exist.
	 * 
	 * @throws SecurityModelingException
	 */
	private void validateAttributes() throws SecurityModelingException {
		final String METHOD_NAME = "validateAttributes";

		boolean invalid = false;
		boolean isAttributeExistInCSVAttributeList = false;
		for (Attribute attribute : attributes) {
			// search the CSV attributes if exist in the CSV attributes or not
			isAttributeExistInCSVAttributeList = isCSVAttributeListContains(attribute);

			// if mandatory attribute, but not exist in the CSV attributes or
			// value, log error
			if (attribute.isMandatory() && !isAttributeExistInCSVAttributeList) {
				invalid = true;
				messages.addMessage(
						CLASS_NAME,
						METHOD_NAME,
						attributeSource,
						null,
						rowPosition,
						MessageUtil.getTmsSeverity("MANDATORY_ATTRIBUTE_NOT_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						"MANDATORY_ATTRIBUTE_NOT_FOUND",
						MessageUtil.getTmsKey("MANDATORY_ATTRIBUTE_NOT_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						new String[] { attribute.getName(),	Integer.toString(rowPosition) });
			}
			
			// if none multi_value attribtue, but the same attribute value found more than 1, log error
			if (!attribute.isMultivalued() && isAttributeExistInCSVAttributeList) {
				int duplicateAttributeCount = 0;
				String attributeName = attribute.getName();

				// search through attribute list to check if duplicate exists
				// here
				for (String item : csvAttributes) {
					// The comparison ignores case, so "Name,name" counts as 2 and is reported as a
					// duplicate, even though isCSVAttributeListContains may need an exact-case
					// match to get here.
					if (attributeName.equalsIgnoreCase(item))
						duplicateAttributeCount++;
				}
				if (duplicateAttributeCount > 1) {
					// if more than one duplicate found then log the error to
					// message collection
					messages.addMessage(
							CLASS_NAME,
							METHOD_NAME,
							attributeSource,
							null,
							rowPosition,
							MessageUtil.getTmsSeverity("DUPLICATE_ATTRIBUTE_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							"DUPLICATE_ATTRIBUTE_FOUND",
							MessageUtil.getTmsKey("DUPLICATE_ATTRIBUTE_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							new String[] { attributeName, Integer.toString(rowPosition) });
					invalid = true;
				}
			}
		}
		// All mandatory and duplicate problems are added to the messages first, then one exception
		// is thrown, so the user sees every header problem from a single run.
		if (invalid) {
			throw new RecoverableImportException();
		}
	}

	
	/**
	 * Validate the source attributes during import process Error out if
	 * 
	 * 1) Invalid attributes source uid found.
	 * 
	 * @throws SecurityModelingException
	 */
	private void validateAttributesSource() throws SecurityModelingException {
		final String METHOD_NAME = "validateAttributesSource";

		// bypass validation if no attribute source or no identity schema
		// cache manager
		if (attributeSource == null || !(iSchemaCacheManager instanceof IIdentitySchemaCacheManager))
			return;
		IIdentitySchemaCacheManager iIdentitySchemaCacheManager = (IIdentitySchemaCacheManager) iSchemaCacheManager;
		
		// validate the attribute source UID and exclude the attribute from
		// the attribute map if UID not found
		for (Attribute attribute : attributes) {
			// skip the system attributes which are not in the attribute map
			if (!attribute.isInAttributeMap())
				continue;
			String sourceAttributeUID = iIdentitySchemaCacheManager.getAttributeUID(attribute.getName(),
					attributeSource);
			// if attribute source uid not found
			if (sourceAttributeUID == null) {
				// log error message to message collection
				messages.addMessage(
						CLASS_NAME,
						METHOD_NAME,
						attributeSource,
						attribute.getName(),
						rowPosition,
						MessageUtil.getTmsSeverity("CSV_INVALID_ATTRIBUTE_SOURCE_UID", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						"CSV_INVALID_ATTRIBUTE_SOURCE_UID",
						MessageUtil.getTmsKey("CSV_INVALID_ATTRIBUTE_SOURCE_UID", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						new String[] { attributeSource, attribute.getName(), Integer.toString(rowPosition) });

				// if mandatory value, error out this process
				if (attribute.isMandatory()) {
					// stop the current process
					throw new RecoverableImportException();
				}
				// A missing source UID on an optional attribute only drops it from the attribute
				// map, and the import goes on without it. A mandatory attribute stops the import
				// once the message is logged.
				attribute.setInAttributeMap(false);

			} else {
				// replace internal attribute UID with UID from attribute
				// source
				List attributeUIDs = new ArrayList();
				attributeUIDs.add(sourceAttributeUID);
				attribute.setAttributeUIDs(attributeUIDs);
			}
		}
	}
	/**
	 * Generic method to search provide attribute value to CSV list
	 * 
	 * @param attribute
	 * @return true if csv list contains the passed attribute else false
	 */
	private boolean isCSVAttributeListContains(Attribute attribute) {
		boolean attributeExistInCSVList = false;
		// search the CSV attributes if exist in the CSV attributes or not

		if (attribute.isStatic()) {
			for (String identityAttribute : csvAttributes) {
				if (attribute.getName().equalsIgnoreCase(identityAttribute)) {
					attributeExistInCSVList = true;
					break;
				}
			}
		} else {
			// Static attributes match header names regardless of case, but other attributes need
			// an exact-case match. A header "name" therefore does not satisfy a non-static
			// attribute "Name".
			if (csvAttributes.contains(attribute.getName())) {
				attributeExistInCSVList = true;
			}
		}
		return attributeExistInCSVList;
	}

	/**
	 * Fetch the first header line from src file and created the CSV attribute
	 * list which exists in the header
	 * 
	 * 
	 * @param csvReader
	 * @throws SecurityModelingException
	 */
	private void createCSVAttributes(CSVReaderWrapper csvReader)
			throws SecurityModelingException {
		String[] csvAttibutes = null;
		// fetch the input file header attribute
		try {
			// The header count passed here is whatever was set before parse, which is -1 from the
			// constructor unless a subclass changed it. After the header is read, the count
			// becomes the number of header columns for later reads.
			csvAttibutes = csvReader.readNext(getAttributeHeaderCount());
			// A null header means the file has no first line, which is reported differently from
			// an I/O failure.
			if (csvAttibutes == null) {
				log.logp(Level.SEVERE, this.getClass().getName(),
					 "createCSVAttributes",
					 "Error occured in reading CSV file.");
				throw new SecurityModelingException();
			}
		} catch (IOException e) {
			log.logp(Level.SEVERE, this.getClass().getName(),
					 "createCSVAttributes",
					 "Error occured in reading CSV file.");
			throw new NonRecoverableImportException();
		}
		// From here until setCSVRow, rowPosition refers to the header row, so every validation
		// message below reports the header's position.
		rowPosition = csvReader.getCurrentPosition();

		// add CSV attributes to csv attribute list
		for (String item : csvAttibutes) {
			// Header names are trimmed, so " Name " matches attribute "Name".
			csvAttributes.add(item.trim());
		}
		// remember the CSV Attribute count
		if (csvAttributes != null && csvAttributes.size() > 0)
			setAttributeHeaderCount(csvAttributes.size());
	}
	
	/**
	 * Create new attributes during import process if allowed
	 * 
	 * @throws SecurityModelingException
	 */
	private void createDynamicAttributes() throws SecurityModelingException {
		final String METHOD_NAME = "createDynamicAttributes";
		boolean invalid = false;

		if (hasDynamicAttributes) {
			// if we have invalid cache manager then throw exception 
			if(iSchemaCacheManager == null) {
				messages.addMessage(
						CLASS_NAME,
						METHOD_NAME,
						attributeSource,
						null,
						0,
						MessageUtil.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						"CSV_IMPORT_UNKNOWN_ERROR",
						MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						new String[] {});
				throw new IllegalArgumentException(
						MessageUtil.getString("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages" , Locale.getDefault()));				
			}
			// compare the defined attributes and the csv attributes. If we have
			// invalid attribute, then error it out
			for (String attributeName : csvAttributes) {
				// Empty header cells are skipped. isRegisteredAttribute ignores case, so a header
				// that differs from an already registered attribute only in case does not create a
				// second attribute.
				if (!attributeName.isEmpty()
						&& !isRegisteredAttribute(attributeName)) {
					List attributeUIDs = this.iSchemaCacheManager
							.getAttributeUID(attributeName);
					// log error message to message collection
					if (attributeUIDs == null
							|| attributeUIDs.size() == 0) {
						messages.addMessage(
								CLASS_NAME,
								METHOD_NAME,
								attributeSource,
								null,
								rowPosition,
								MessageUtil.getTmsSeverity("SCHEMA_DEFINITION_NOT_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								"SCHEMA_DEFINITION_NOT_FOUND",
								MessageUtil.getTmsKey("SCHEMA_DEFINITION_NOT_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								new String[] { attributeName,
										Integer.toString(rowPosition) });
						// Unknown header names are collected and reported together, and the
						// exception is thrown after the loop.
						invalid = true;
						continue;
					}
					Attribute attribute = new Attribute(attributeName, false,
							true);
					// set the attribute map flag and attribute uid
					attribute.setInAttributeMap(true);
					attribute.setAttributeUIDs(attributeUIDs);

					attributes.add(attribute);
				}
			}
		}

		if (invalid) {
			throw new RecoverableImportException();
		}
	}

	/**
	 * Search attribute define list if contains specific attribute name
	 * @param attributeName 
	 * @return true if the attribute is defined else false
	 */
	private boolean isRegisteredAttribute(String attributeName) {
		boolean exist = false;
		for (Attribute attribute : attributes) {
			if (attribute.getName().equalsIgnoreCase(attributeName)) {
				exist = true;
				break;
			}
		}
		return exist;
	}
	
	/**
	 * Fill the column position to attribute list
	 * 
	 * @throws SecurityModelingException
	 */
	private void fillAttributePositions() throws SecurityModelingException {
		final String METHOD_NAME = "fillAttributePositions";
		for (Attribute attribute : attributes) {
			for (int i = 0; i < csvAttributes.size(); i++) {
				// Every matching column calls setPosition, and the match ignores case. A header
				// such as "Phone,phone,PHONE" gives one attribute three calls, and the
				// minimum-multivalue check below relies on that count.
				if (attribute.getName()
						.equalsIgnoreCase(csvAttributes.get(i))) {
					attribute.setPosition(i);
				}
			}
			
			// A minimum of 0 or less turns the check off. Example: minimum 3 with only two
			// matching header columns stops the import at the first such attribute.
			if (attribute.isMultivalued() 
					&& attribute.getMinimumMultivalue() > 0 
					&& attribute.getPositions().size() < attribute.getMinimumMultivalue()) {
				messages.addMessage(
						 CLASS_NAME,
						 METHOD_NAME,
						 attributeSource,
						 enityUri,
						 rowPosition,
						 MessageUtil.getTmsSeverity("REQUIRED_NUMBER_OF_ATTRIBUTE_NOT_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						 "REQUIRED_NUMBER_OF_ATTRIBUTE_NOT_FOUND",
						 MessageUtil.getTmsKey("REQUIRED_NUMBER_OF_ATTRIBUTE_NOT_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						 new String[]{attribute.getName(), Integer.toString(rowPosition),
												Integer.toString(attribute.getMinimumMultivalue())});
				 throw new RecoverableImportException("REQUIRED_NUMBER_OF_ATTRIBUTE_NOT_FOUND", 
							 new String[]{attribute.getName(), Integer.toString(rowPosition), Integer.toString(attribute.getMinimumMultivalue())},
							 "com.ibm.security.modeling.i18n.msgs.PluginMessages"); 
			}
		}
	}

	/**
	 * Check if the entire row is blank row or not	
	 * 
	 * @param row input row
	 * @return true if all value are blank or empty else false
	 */
	public boolean isBlankRow(String[] row) {
		boolean isBlankRow = true;
		// check if all column entries are just blank
		for (String attrVal : row) {
			if (attrVal.trim().length() != 0) {
				isBlankRow = false;
				break;
			}
		}
		return isBlankRow;
	}

	/**
	 * Set current csv row to process
	 * 
	 * @param csvRow
	 * @param rowPosition
	 * @throws Exception
	 */
	protected void setCSVRow(String[] csvRow, int rowPosition, Attribute attribute) throws Exception {
		// csvRow must be set before getEntityURI, which reads it. The entity URI is kept for the
		// messages logged while this row is processed.
		this.csvRow = csvRow;
		this.rowPosition = rowPosition;
		enityUri = getEntityURI(attribute);
	}

	/**
	 * Get Attribute (Name or Value)
	 */
	protected String getValue(Attribute attribute) throws SecurityModelingException {
		final String METHOD_NAME = "getValue";

		String value = null;

		// Only single-valued attributes are accepted. A multivalued one is treated as a setup
		// error and ends the import as non-recoverable.
		if (!attribute.isMultivalued()) {
			if (attribute.getPositions().size() != 0) {
				// The position is used without a bounds check. A row shorter than the position
				// raises ArrayIndexOutOfBoundsException, whereas getAttributeMap reports it as a
				// missing value.
				value = csvRow[attribute.getPositions().get(0)].trim();
				// An empty cell becomes null for an optional attribute. A mandatory attribute
				// stops the row.
				if (value.isEmpty()) {
					if(attribute.isMandatory()){
						messages.addMessage(
								CLASS_NAME,
								METHOD_NAME,								
								attributeSource,
								enityUri,
								rowPosition,
								MessageUtil.getTmsSeverity("ATTRIBUTE_VALUE_INVALID", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								"ATTRIBUTE_VALUE_INVALID",
								MessageUtil.getTmsKey("ATTRIBUTE_VALUE_INVALID", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								new String[] { attribute.getName(), Integer.toString(rowPosition) });
						throw new RecoverableImportException(
								"ATTRIBUTE_VALUE_INVALID",
								new String[] { "IDENTITY UID", 
										Integer.toString(rowPosition) }, "com.ibm.security.modeling.i18n.msgs.PluginMessages");
					}else{
						value = null;
					}
				}
			}
		} else {
			messages.addMessage(
					CLASS_NAME,
					METHOD_NAME,
					attributeSource,
					null,
					0,
					MessageUtil.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					"CSV_IMPORT_UNKNOWN_ERROR",
					MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					new String[] {});
			throw new NonRecoverableImportException("CSV_IMPORT_UNKNOWN_ERROR","com.ibm.security.modeling.i18n.msgs.PluginMessages");
		}

		return value;
	}

	/**
	 * Get Attribute (Name or Value)
	 */
	protected Collection<String> getValues(Attribute attribute) throws SecurityModelingException {
		final String METHOD_NAME = "getValues";

		List values = null;

		if (attribute.isMultivalued()) {
			// With no mapped column this returns null, not an empty list, and the mandatory check
			// is not reached.
			if (attribute.getPositions().size() != 0) {
				values = new ArrayList<String>();
				for (int i : attribute.getPositions()) {
					String value = csvRow[i].trim();
					if (!value.isEmpty() && !values.contains(value)) {
						values.add(value);
					}
				}
				
				// The minimum counts distinct non-empty values after trimming. Example: minimum 2
				// and cells "a", " a", "" give one value, which fails. This check comes before the
				// mandatory check, so an empty mandatory attribute with a minimum reports
				// REQUIRED_NUMBER_OF_ATTRIBUTE_NOT_FOUND.
				if (attribute.isMultivalued() 
						&& attribute.getMinimumMultivalue() > 0 
						&& values.size() < attribute.getMinimumMultivalue()) {
					messages.addMessage(
							 CLASS_NAME,
							 METHOD_NAME,
							 attributeSource,
							 enityUri,
							 rowPosition,
							 MessageUtil.getTmsSeverity("REQUIRED_NUMBER_OF_ATTRIBUTE_NOT_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							 "REQUIRED_NUMBER_OF_ATTRIBUTE_NOT_FOUND",
							 MessageUtil.getTmsKey("REQUIRED_NUMBER_OF_ATTRIBUTE_NOT_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							 new String[]{attribute.getName(), Integer.toString(rowPosition),
													Integer.toString(attribute.getMinimumMultivalue())});
					 throw new RecoverableImportException("REQUIRED_NUMBER_OF_ATTRIBUTE_NOT_FOUND", 
								 new String[]{attribute.getName(), Integer.toString(rowPosition), Integer.toString(attribute.getMinimumMultivalue())},
								 "com.ibm.security.modeling.i18n.msgs.PluginMessages"); 
				}
				if(values.size()==0 && attribute.isMandatory()){
					messages.addMessage(
							CLASS_NAME,
							METHOD_NAME,								
							attributeSource,
							enityUri,
							rowPosition,
							MessageUtil.getTmsSeverity("ATTRIBUTE_VALUE_INVALID", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							"ATTRIBUTE_VALUE_INVALID",
							MessageUtil.getTmsKey("ATTRIBUTE_VALUE_INVALID", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							new String[] { attribute.getName(), Integer.toString(rowPosition) });
					throw new RecoverableImportException(
							"ATTRIBUTE_VALUE_INVALID",
							new String[] { attribute.getName(), 
									Integer.toString(rowPosition), 
									Integer.toString(attribute.getMinimumMultivalue()) }, "com.ibm.security.modeling.i18n.msgs.PluginMessages");
				}
			}
		} else {
			messages.addMessage(
					CLASS_NAME,
					METHOD_NAME,
					attributeSource,
					null,
					0,
					MessageUtil.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					"CSV_IMPORT_UNKNOWN_ERROR",
					MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					new String[] {});
			throw new IllegalArgumentException(
					MessageUtil.getString("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages", Locale.getDefault()));
		}

		return values;
	}
	
	/**
	 * Get Attribute (Name or Value)
	 */
	protected Object getValue(ValuedAttribute attribute) throws SecurityModelingException {
		final String METHOD_NAME = "getValue(ValuedAttribute attribute)";

		Object attributeValue = null;
		if (attribute.getPositions().size() != 0) {
			// A multivalued ValuedAttribute reaching this getter means the setup is wrong, so the
			// import ends as non-recoverable.
			if (!attribute.isMultivalued()) {
				String code = csvRow[attribute.getPositions().get(0)].trim().toUpperCase();
				// An empty code on an optional attribute skips the lookup and returns null. A
				// non-empty code, or any code on a mandatory attribute, must be a key of the value
				// map or the row is rejected. The code is upper-cased first, so the map keys must
				// be upper case to match.
				if (code == null || !code.isEmpty() || attribute.isMandatory()) {
					if (attribute.getValues().containsKey(code)) {
						attributeValue = attribute.getValues().get(code);
					} else {
						messages.addMessage(
								CLASS_NAME,
								METHOD_NAME,								
								attributeSource,
								enityUri,
								rowPosition,
								MessageUtil.getTmsSeverity("ATTRIBUTE_VALUE_INVALID", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								"ATTRIBUTE_VALUE_INVALID",
								MessageUtil.getTmsKey("ATTRIBUTE_VALUE_INVALID", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								new String[] { attribute.getName(), Integer.toString(rowPosition) });
						throw new RecoverableImportException(
								"ATTRIBUTE_VALUE_INVALID",
								new String[] { attribute.getName(), 
										Integer.toString(rowPosition), 
										Integer.toString(attribute.getMinimumMultivalue()) }, "com.ibm.security.modeling.i18n.msgs.PluginMessages");
					}
				}
			} // if the attribute multi-value, then something is wrong, the root code is not set properly
			else {
				messages.addMessage(
						CLASS_NAME,
						METHOD_NAME,
						attributeSource,
						null,
						0,
						MessageUtil.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						"CSV_IMPORT_UNKNOWN_ERROR",
						MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						new String[] {});
				throw new NonRecoverableImportException("CSV_IMPORT_UNKNOWN_ERROR","com.ibm.security.modeling.i18n.msgs.PluginMessages");
			}
		}
		return attributeValue;
	}
	
	/**
	 * Get CSV Row value with given column no
	 * @param coulmnNo
	 * @return string value at given the column no
	 */
	protected  String getCsvRowValue(int coulmnNo) {
		String rowValue = "";
		// passed column no should fall between zero to max number of column
		if(coulmnNo >= 0 && coulmnNo <= csvRow.length - 1) {
			rowValue = csvRow[coulmnNo].trim();
		}
		return rowValue;
	}
	/**
	 * Get Attribute (Name or Value)
	 */
	protected Collection<Object> getValues(ValuedAttribute attribute) throws SecurityModelingException {
		final String METHOD_NAME = "getValues(ValuedAttribute attribute)";

		List values = null;
		if (attribute.isMultivalued()) {
			if (attribute.getPositions().size() != 0) {

				values = new ArrayList<String>();
				for (int i : attribute.getPositions()) {
					// Empty cells are skipped without any message, so a sparse set of multivalue
					// columns is allowed.
					String code = csvRow[i].trim().toUpperCase();
					if (code == null || code.isEmpty()) {
						continue;
					}
					if (attribute.getValues().containsKey(code)) {
						Object item = attribute.getValues().get(code);
						// A repeated mapped value is only reported, and the row goes on. An
						// unknown code below stops the row.
						if (values.contains(item)) {
								messages.addMessage(
										CLASS_NAME,
										METHOD_NAME,
										attributeSource,
										enityUri,
										rowPosition,
										MessageUtil.getTmsSeverity("DUPLICATE_ATTRIBUTE_VALUE_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
										"DUPLICATE_ATTRIBUTE_VALUE_FOUND",
										MessageUtil.getTmsKey("DUPLICATE_ATTRIBUTE_VALUE_FOUND", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
										new String[] { csvRow[i].trim(), attribute.getName(), Integer.toString(rowPosition) });
						} else {
							values.add(item);
						}
					} else {
						messages.addMessage(
								CLASS_NAME,
								METHOD_NAME,
								attributeSource,
								enityUri,
								rowPosition,
								MessageUtil.getTmsSeverity("ATTRIBUTE_VALUE_INVALID", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								"ATTRIBUTE_VALUE_INVALID",
								MessageUtil.getTmsKey("ATTRIBUTE_VALUE_INVALID", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								new String[] { attribute.getName(), Integer.toString(rowPosition) });
						throw new RecoverableImportException(
								"ATTRIBUTE_VALUE_INVALID",
								new String[] { attribute.getName(), 
										Integer.toString(rowPosition) }, "com.ibm.security.modeling.i18n.msgs.PluginMessages");
					}
				}
			}
			// values is still null when the attribute has no column, so a mandatory attribute
			// without a column fails here too.
			if((values == null || values.size()==0) && attribute.isMandatory()){
				messages.addMessage(
						CLASS_NAME,
						METHOD_NAME,							
						attributeSource,
						enityUri,
						rowPosition,
						MessageUtil.getTmsSeverity("ATTRIBUTE_VALUE_INVALID", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						"ATTRIBUTE_VALUE_INVALID",
						MessageUtil.getTmsKey("ATTRIBUTE_VALUE_INVALID", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						new String[] { attribute.getName(), Integer.toString(rowPosition) });
				throw new RecoverableImportException(
						"ATTRIBUTE_VALUE_INVALID",
						new String[] { attribute.getName(), 
								Integer.toString(rowPosition) }, "com.ibm.security.modeling.i18n.msgs.PluginMessages");
			}
		} else {
			messages.addMessage(
					CLASS_NAME,
					METHOD_NAME,
					attributeSource,
					null,
					0,
					MessageUtil.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					"CSV_IMPORT_UNKNOWN_ERROR",
					MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					new String[] {});
			throw new IllegalArgumentException(
					MessageUtil.getString("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages", Locale.getDefault()));
		}
		return values;
	}
	
	protected List<DetailedAttribute> getAttributeMap() throws SecurityModelingException {
		final String METHOD_NAME = "getAttributeMap";
		List lstDetailedAttribute = new ArrayList();
		List values;

		// parse all attributes and gather information to map
		for (Attribute attribute : attributes) {
			// skip the attribute if not in attribute map
			if (!attribute.isInAttributeMap())
				continue;

			values = new ArrayList();
			if (attribute instanceof ValuedAttribute) {
				// j runs in step with the loop, so the message can name the configured position
				// that fell outside the row. Example: a row of 4 cells and position 5 reports
				// position 5 and last index 3.
				int j = 0;
				for (int i : attribute.getPositions()) {
					String code = null;
					try {
						 code = csvRow[i].trim().toUpperCase();  // out of bound exception may generate
					} catch(ArrayIndexOutOfBoundsException aie) {
						messages.addMessage(
								CLASS_NAME,
								METHOD_NAME,
								attributeSource,
								enityUri,
								rowPosition,
								MessageUtil.getTmsSeverity("CSV_ATTRIBUTE_VALUE_MISSING", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								"CSV_ATTRIBUTE_VALUE_MISSING",
								MessageUtil.getTmsKey("CSV_ATTRIBUTE_VALUE_MISSING", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								new String[] { attribute.getName(), 
											attribute.getPositions().get(j).toString(),
											Integer.toString(rowPosition), 
											Integer.toString(csvRow.length - 1) });
						throw new RecoverableImportException(
								"CSV_ATTRIBUTE_VALUE_MISSING",
								new String[] { attribute.getName(), 
									attribute.getPositions().get(j).toString(),
									Integer.toString(rowPosition), 
									Integer.toString(csvRow.length - 1)}, "com.ibm.security.modeling.i18n.msgs.PluginMessages");
					}					
					// Empty cells are skipped, but j still advances so it stays aligned with the
					// position list.
					if (code.isEmpty()) {
						j++;
						continue;
					}
					if (((ValuedAttribute) attribute).getValues().containsKey(code)) {
						// The stored string is the mapped value's toString, not the CSV code. Two
						// codes that map to the same value are kept once.
						String value = ((ValuedAttribute) attribute).getValues().get(code).toString();
						if(!values.contains(value)){
							values.add(value);
						}
					} else {
						messages.addMessage(
								CLASS_NAME,
								METHOD_NAME,
								attributeSource,
								enityUri,
								rowPosition,
								MessageUtil.getTmsSeverity("ATTRIBUTE_VALUE_INVALID", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								"ATTRIBUTE_VALUE_INVALID",
								MessageUtil.getTmsKey("ATTRIBUTE_VALUE_INVALID", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								new String[] { attribute.getName(), Integer.toString(rowPosition) });
						throw new RecoverableImportException(
								"ATTRIBUTE_VALUE_INVALID",
								new String[] { attribute.getName(), 
										Integer.toString(rowPosition) }, "com.ibm.security.modeling.i18n.msgs.PluginMessages");
					}
					j++;
				}
			} else {
				int j = 0;
				for (int i : attribute.getPositions()) {
					String value = null;
					try {
						 value = csvRow[i].trim();
					} catch(ArrayIndexOutOfBoundsException aie) {
						messages.addMessage(
								CLASS_NAME,
								METHOD_NAME,
								attributeSource,
								enityUri,
								rowPosition,
								MessageUtil.getTmsSeverity("CSV_ATTRIBUTE_VALUE_MISSING", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								"CSV_ATTRIBUTE_VALUE_MISSING",
								MessageUtil.getTmsKey("CSV_ATTRIBUTE_VALUE_MISSING", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								new String[] { attribute.getName(), 
											attribute.getPositions().get(j).toString(),
											Integer.toString(rowPosition), 
											Integer.toString(csvRow.length - 1) });
						throw new RecoverableImportException(
								"CSV_ATTRIBUTE_VALUE_MISSING",
								new String[] { attribute.getName(), 
									attribute.getPositions().get(j).toString(),
									Integer.toString(rowPosition), 
									Integer.toString(csvRow.length - 1)}, "com.ibm.security.modeling.i18n.msgs.PluginMessages");
					}
					// Empty and repeated values are dropped, and the first occurrence keeps its
					// column order.
					if (!value.isEmpty() && !values.contains(value)) {
						values.add(value);
					}
					j++;
				}
			}
			// A mandatory attribute needs at least one non-empty value in the row. Otherwise the
			// row is rejected.
			if(values.size()==0 && attribute.isMandatory()){
				messages.addMessage(
						CLASS_NAME,
						METHOD_NAME,							
						attributeSource,
						enityUri,
						rowPosition,
						MessageUtil.getTmsSeverity("ATTRIBUTE_VALUE_INVALID", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						"ATTRIBUTE_VALUE_INVALID",
						MessageUtil.getTmsKey("ATTRIBUTE_VALUE_INVALID", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						new String[] { attribute.getName(), Integer.toString(rowPosition) });
				throw new RecoverableImportException(
						"ATTRIBUTE_VALUE_INVALID",
						new String[] { attribute.getName(), 
								Integer.toString(rowPosition) }, "com.ibm.security.modeling.i18n.msgs.PluginMessages");
			}
								
			// log to client if the optional value which exists in header but does not exist in CSV data rows
			if(!attribute.isMandatory() && attribute.isValueMandatory() 
					&& csvAttributes.contains(attribute.getName()) && values.size() == 0) {
				messages.addMessage(
						CLASS_NAME,
						METHOD_NAME,							
						attributeSource,
						enityUri,
						rowPosition,
						MessageUtil.getTmsSeverity("OPTIONAL_HEADER_EXIST_BUT_ATTRIBUTE_VALUE_NOT_FOUND",
								"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						"OPTIONAL_HEADER_EXIST_BUT_ATTRIBUTE_VALUE_NOT_FOUND",
						MessageUtil.getTmsKey("OPTIONAL_HEADER_EXIST_BUT_ATTRIBUTE_VALUE_NOT_FOUND",
								"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
						new String[] { attribute.getName(), 
								Integer.toString(rowPosition) });
				throw new RecoverableImportException(
						"OPTIONAL_HEADER_EXIST_BUT_ATTRIBUTE_VALUE_NOT_FOUND",
						new String[] { attribute.getName(), 
								Integer.toString(rowPosition) }, "com.ibm.security.modeling.i18n.msgs.PluginMessages");				
			}
			
			// only the first attribute UID is used
			String attributeUID = attribute.getAttributeUIDs().get(0);
			
			DetailedAttribute detailedAttribute = null;
			try {
				// A UID the schema cache cannot type turns into a recoverable error, and only a
				// warning is logged.
				detailedAttribute = new DetailedAttribute(attributeUID, iSchemaCacheManager.getAttributeType(attributeUID), values);
			} catch(AttributeNotExistException e) {
				log.logp(Level.WARNING, this.getClass().getName(), "getAttributeMap", "The Attribute uid "+attributeUID+" not found in database");
				throw new RecoverableImportException();
			}
			lstDetailedAttribute.add(detailedAttribute);
		}
		return lstDetailedAttribute;
	}
	

	/**
	 * This method returns the entity display name from the given schema cache manager
	 * 
	 * @param iSchemaCacheManager
	 * @return returns display name
	 * @throws SecurityModelingException
	 */

	protected String getDisplayName(ISchemaCacheManager iSchemaCacheManager) throws SecurityModelingException {
		final String METHOD_NAME = "getDisplayName";

		String displayName = iSchemaCacheManager.getEntityDisplayName();
		// A schema without a display name stops the row as recoverable.
		if(displayName == null) {
			messages.addMessage(
					CLASS_NAME,
					METHOD_NAME,	
					attributeSource,
					null,
					rowPosition, 
					MessageUtil.getTmsSeverity("SCHEMA_DEFINITION_NOT_FOUND",
							"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					"SCHEMA_DEFINITION_NOT_FOUND",
					MessageUtil.getTmsKey("SCHEMA_DEFINITION_NOT_FOUND",
							"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					new String[] { "IDENTITY UID", 
							Integer.toString(rowPosition)});
			throw new RecoverableImportException("SCHEMA_DEFINITION_NOT_FOUND", new String[] { "IDENTITY UID", 
					Integer.toString(rowPosition)}, 
					"com.ibm.security.modeling.i18n.msgs.PluginMessages");
		}
		return displayName;
	}
	

	/**
	 * This method returns the attribute UIDs mapped to given attribute
	 * 
	 * @param attribute
	 * @return returns attribute UIDs
	 */

	protected List<String> getAttributUID(Attribute attribute) {
		return iSchemaCacheManager.getAttributeUID(attribute.getName());
	}
	
	/**
	 * This method returns the entity URI value of given attribute in the current row
	 * 
	 * @param attribute
	 * @return returns entity URI, or null if empty
	 * @throws Exception
	 */

	protected String getEntityURI(Attribute attribute) throws Exception {
		final String METHOD_NAME = "getEntityURI";

		String value = null;
		// A multivalued attribute cannot identify an entity, so it is rejected before any cell is
		// read.
		if (!attribute.isMultivalued()) {
			if (attribute.getPositions().size() != 0) {
				value = csvRow[attribute.getPositions().get(0)].trim();
				// An empty cell gives null, so a blank identifier column and a missing column look
				// the same to the caller.
				if (value.isEmpty()) {
						value = null;
				}
			}
		} else {
			messages.addMessage(
					CLASS_NAME,
					METHOD_NAME,
					attributeSource,
					null,
					0,
					MessageUtil.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					"CSV_IMPORT_UNKNOWN_ERROR",
					MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
					new String[] {});
			throw new IllegalArgumentException(
					MessageUtil.getString("CSV_IMPORT_UNKNOWN_ERROR", CLASS_NAME, Locale.getDefault()));
		}
		return value;
	}
	
	private void initializeTuningParameter() {
		
		// get IMPORT BATCH Job size 
		ConfigurationService cfgService = ConfigurationService.getInstance();
		// 3000 is used when the configuration has no value. Until parse runs, the field stays at
		// -1 from the constructor.
		int batchSize = cfgService.getIntegerValue("IMPORT_BATCH_JOB_SIZE", 
				3000);
		IMPORT_BATCH_JOB_SIZE = batchSize;
	} 

	public int getAttributeHeaderCount() {
		return attributeHeaderCount;
	}

	public void setAttributeHeaderCount(int attributeHeaderCount) {
		this.attributeHeaderCount = attributeHeaderCount;
	}
}
