/*
 * Reads separation-of-duty constraint rows from a CSV file, checks them, and stores them in
 * batches. createAttributes builds the column attributes from the baked-in attributes of the SOD
 * schema cache, and keeps the rule UID, description, role UID and cardinality columns in fields.
 * parseAttributeValue depends on those fields, so createAttributes has to run first. For each row,
 * parseAttributeValue checks the cardinality against the number of roles, builds an
 * ImportSODConstraint and passes each full batch to save. save fills the batch from the schema
 * caches, persists it and then empties the list for reuse.
 */
package com.ibm.security.modeling.imports.csv.parser;

import com.ibm.security.modeling.data.biz.ImportBizMessages;
import com.ibm.security.modeling.data.biz.ImportSODConstraint;
import com.ibm.security.modeling.data.biz.ImportSODConstraintResource;
import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.exception.NonRecoverableImportException;
import com.ibm.security.modeling.data.biz.exception.SecurityModelingException;
import com.ibm.security.modeling.data.entity.EntityBakedInAttributes;
import com.ibm.security.modeling.importer.schema.interfaces.IBakedInAttribute;
import com.ibm.security.modeling.importer.schema.interfaces.IRoleSchemaCacheManager;
import com.ibm.security.modeling.importer.schema.interfaces.ISODSchemaCacheManager;
import com.ibm.security.modeling.imports.SpringBeanWrapper;
import com.ibm.security.modeling.imports.csv.Attribute;
import com.ibm.security.modeling.imports.csv.CSVReaderWrapper;
import com.ibm.security.modeling.resources.MessageUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SODCSVParser extends CSVParser
{
	private static final Logger log = Logger.getLogger(SODCSVParser.class.getName());

	private Attribute ruleDescriptionAttribute;

	private Attribute ruleUIDAttribute;

	private Attribute roleUIDAttribute;

	private Attribute cardinaliryAttribute;

	private IRoleSchemaCacheManager roleSchemaCacheMgr;

	private ISODSchemaCacheManager sodSchemaCacheMgr;

	/**
	 * A constraint needs at least this many role UIDs, so with exactly two roles the only
	 * cardinality that passes the check is 1.
	 */
	private static final int MINIMUM_ROLE_UID_COUNT = 2;

	/**
	 * this is message provider
	 */
	private ImportBizMessages messages;

	private String entitySrcUID;

	private ImportSODConstraintResource importSODConstraintResource;

	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n\nRole and Policy Modeler\n\n\u00a9 Copyright Example Corp.2011 All Rights Reserved.\n\nUS Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contractwith Example Corp.";

	private static final String CLASS_NAME;

	public SODCSVParser(ISODSchemaCacheManager SODSchemaCacheManager, String entitySourceUID,
			IRoleSchemaCacheManager roleSchemaCacheMgr, ImportBizMessages messages, long fileId, long sessionId)
	{
		super(SODSchemaCacheManager, messages, true, entitySourceUID, fileId, sessionId);
		ruleDescriptionAttribute = null;
		ruleUIDAttribute = null;
		roleUIDAttribute = null;
		cardinaliryAttribute = null;
		this.roleSchemaCacheMgr = null;
		sodSchemaCacheMgr = null;
		this.messages = null;
		entitySrcUID = null;
		importSODConstraintResource = null;
		this.roleSchemaCacheMgr = roleSchemaCacheMgr;
		sodSchemaCacheMgr = SODSchemaCacheManager;
		this.messages = messages;
		entitySrcUID = entitySourceUID;
		// The resource bean is given both caches under these names, so save can fill the
		// constraints from the SOD and role schemas.
		importSODConstraintResource = SpringBeanWrapper.getImportSODConstraintResource();
		importSODConstraintResource.fillSchemaCacheManager("Sod Cache Manager", SODSchemaCacheManager);
		importSODConstraintResource.fillSchemaCacheManager("Role Cache Manager", roleSchemaCacheMgr);
		this.messages = messages;
	}

	@Override
	protected void createAttributes() throws SecurityModelingException
	{
		// The do-while with break simply walks every baked-in attribute and registers each one. It
		// also records the ones that parseAttributeValue reads directly.
		List bakedInAttributes = sodSchemaCacheMgr.getAllBakedInAttributes();
		Iterator iterator = bakedInAttributes.iterator();
		do
		{
			if (!iterator.hasNext())
			{
				break;
			}
			IBakedInAttribute bakedInAttribute = (IBakedInAttribute) iterator.next();
			Attribute attribute = new Attribute(bakedInAttribute.getName(),
					bakedInAttribute.isHeaderMandatory(), bakedInAttribute.isMultiValued());
			attribute.setValueMandatory(bakedInAttribute.isValueMandatory());
			attribute.setInAttributeMap(bakedInAttribute.isThisForAttributeMap());
			// If more than one attribute is flagged as the entity URI, the last one wins and
			// becomes the row key.
			if (bakedInAttribute.isThisEntityURI())
			{
				ruleUIDAttribute = attribute;
			}
			if (attribute.getName().equals(EntityBakedInAttributes.RULE_DESCRIPTION.getName()))
			{
				ruleDescriptionAttribute = attribute;
			}
			if (attribute.getName().equals(EntityBakedInAttributes.ROLE_UID.getName()))
			{
				// The role UID column must hold at least two values and is given the role cache
				// manager rather than the SOD one.
				attribute.setMinimumMultivalue(MINIMUM_ROLE_UID_COUNT);
				attribute.setSchemaCacheManager(roleSchemaCacheMgr);
				roleUIDAttribute = attribute;
			}
			if (attribute.getName().equals(EntityBakedInAttributes.CARDINALITY.getName()))
			{
				cardinaliryAttribute = attribute;
			}
			registerAttribute(attribute);
		} while (true);
	}

	@Override
	public void parseAttributeValue(CSVReaderWrapper csvReader) throws SecurityModelingException
	{
		String METHOD_NAME = "parseAttributeValue";
		/**
		 * create entity list here.
		 */
		List importSODConstraints = new ArrayList();
		String[] line = (String[]) null;
		ImportSODConstraint importSODConstraint = null;
		try
		{
			// Rows are read with the header's column count, and a null row means the end of the
			// file.
			while ((line = csvReader.readNext(getAttributeHeaderCount())) != null)
			{
				if (isBlankRow(line))
				{
					// A blank row stops reading altogether rather than skipping a row, so any rows
					// after it are ignored. The batch collected so far is still saved below.
					break;
				}
				importSODConstraint = new ImportSODConstraint();
				int roleUidCount = 0;
				int cardinality = 0;
				try
				{
					// Loads the current row, keyed by the rule UID column, so that the getValue
					// and getValues calls below read from it.
					setCSVRow(line, csvReader.getCurrentPosition(), ruleUIDAttribute);
					importSODConstraint.setEntityUri(getValue(ruleUIDAttribute));
					List roleUidList = (List) getValues(roleUIDAttribute);
					roleUidCount = roleUidList.size();
					String cardinalityStr = getValue(cardinaliryAttribute);
					// An empty, null or non-numeric cardinality throws NumberFormatException,
					// which skips the row with a schema-violation message.
					cardinality = Integer.parseInt(cardinalityStr);
					// The cardinality must lie between 1 and one less than the role count. For
					// example, with 4 role UIDs the values 1 to 3 pass, while 0 or 4 log
					// CSV_INVALID_CARDINALITY and skip the row.
					if ((cardinality < 1) || (cardinality > (roleUidCount - 1)))
					{
						messages.addMessage(CLASS_NAME, METHOD_NAME, entitySrcUID, cardinaliryAttribute
								.getName(), csvReader.getCurrentPosition(), MessageUtil.getTmsSeverity(
								"CSV_INVALID_CARDINALITY", "com.ibm.security.modeling.i18n.msgs.PluginMessages"),
								"CSV_INVALID_CARDINALITY", MessageUtil.getTmsKey("CSV_INVALID_CARDINALITY",
										"com.ibm.security.modeling.i18n.msgs.PluginMessages"), new String[]
								{ cardinaliryAttribute.getName(),
										Integer.toString(csvReader.getCurrentPosition()) });
						continue;
					}
				}
				catch (NumberFormatException nfe)
				{
					messages.addMessage(CLASS_NAME, METHOD_NAME, entitySrcUID, cardinaliryAttribute.getName(), csvReader
							.getCurrentPosition(), MessageUtil.getTmsSeverity("CSV_ENTITY_SCHEMA_VIOLATION",
							"com.ibm.security.modeling.i18n.msgs.PluginMessages"), "CSV_ENTITY_SCHEMA_VIOLATION",
							MessageUtil.getTmsKey("CSV_ENTITY_SCHEMA_VIOLATION",
									"com.ibm.security.modeling.i18n.msgs.PluginMessages"), new String[]
							{ cardinaliryAttribute.getName(), Integer.toString(csvReader.getCurrentPosition()) });
					continue;
				}
				catch (IllegalArgumentException iae)
				{
					throw iae;
				}
				catch (Exception e)
				{
					// any other failure skips the row without a message
					continue;
				}
				try
				{
					// The description is optional; if the schema has no description attribute, it
					// is left unset.
					if (ruleDescriptionAttribute != null)
					{
						importSODConstraint.setEntityDescription(getValue(ruleDescriptionAttribute));
					}
					// Copies the row's attribute-map columns onto the constraint. The line number
					// and source recorded below let later messages point back to this row.
					importSODConstraint.setAttributeValue(getAttributeMap());
					/**
					 * set file id
					 */
					importSODConstraint.setFileId(fileId);
					/**
					 * set session id
					 */
					importSODConstraint.setSessionId(sessionId);
					importSODConstraint.setCSVLineNo(csvReader.getCurrentPosition());
					importSODConstraint.setSource(entitySrcUID);
				}
				catch (NumberFormatException nfe)
				{

					// Reported under the cardinality column name, the same way as in the first
					// handler.
					messages.addMessage(CLASS_NAME, METHOD_NAME, entitySrcUID, cardinaliryAttribute.getName(), csvReader
							.getCurrentPosition(), MessageUtil.getTmsSeverity("CSV_ENTITY_SCHEMA_VIOLATION",
							"com.ibm.security.modeling.i18n.msgs.PluginMessages"), "CSV_ENTITY_SCHEMA_VIOLATION",
							MessageUtil.getTmsKey("CSV_ENTITY_SCHEMA_VIOLATION",
									"com.ibm.security.modeling.i18n.msgs.PluginMessages"), new String[]
							{ cardinaliryAttribute.getName(), Integer.toString(csvReader.getCurrentPosition()) });
					continue;
				}
				catch (IllegalArgumentException iae)
				{
					throw iae;
				}
				catch (Exception e)
				{
					// any other failure skips the row without a message
					continue;
				}
				importSODConstraints.add(importSODConstraint);
				// Equality is enough here because save clears the list after each successful
				// flush, which keeps the size counting up from zero. This way at most one batch is
				// held in memory.
				if (importSODConstraints.size() == IMPORT_BATCH_JOB_SIZE)
				{
					this.save(importSODConstraints);
				}
			}
		}
		catch (IOException e)
		{
			// A read failure ends the import without saving the batch still pending.
			log.logp(Level.SEVERE, this.getClass().getName(), "parseAttributeValue",
					"Error occured in reading CSV file with fileId:" + fileId);
			throw new NonRecoverableImportException();
		}
		/**
		 * save the remaining constraints.
		 */
		this.save(importSODConstraints);
	}

	@Override
	protected void save(List importSODConstraints)
	{
		// An empty list is skipped, so the final call after a batch of exactly
		// IMPORT_BATCH_JOB_SIZE rows does nothing.
		if (!importSODConstraints.isEmpty())
		{
			/**
			 * fill the import constraints from the schema caches
			 */
			try
			{
				// The constraints are filled from the schema caches before they are persisted;
				// save relies on that order.
				importSODConstraintResource.fillImportSODConstraint(importSODConstraints);
				/**
				 * persist the constraints
				 */
				importSODConstraintResource.save(importSODConstraints, messages);
			}
			catch (InternalErrorException e)
			{
				log.logp(Level.SEVERE, this.getClass().getName(), "save", "Error occured in saving "
						+ importSODConstraints.size() + " SOD constraints with fileId:" + fileId, e);
				// Wrapped in an unchecked exception because this override declares no checked
				// exceptions. The list is not cleared on this path.
				throw new IllegalStateException(e);
			}
			// The list is emptied after a successful save, so the next batch starts from an
			// empty list.
			importSODConstraints.clear();
		}
	}

	static
	{
		// Used as the class name in every message that parseAttributeValue adds.
		CLASS_NAME = com.ibm.security.modeling.imports.csv.parser.SODCSVParser.class.getName();
	}
}
