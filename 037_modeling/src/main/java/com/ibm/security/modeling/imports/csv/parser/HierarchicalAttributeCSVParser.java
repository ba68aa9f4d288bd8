/*
 * Reads the rows of a hierarchical attribute CSV file into ImportHierarchicalAttribute records and
 * stores them in batches through a resource obtained from SpringBeanWrapper. createAttributes
 * registers four columns with the CSVParser base and keeps them in fields. parseAttributeValue
 * uses those fields to fill one record per row, and calls save whenever the list reaches
 * IMPORT_BATCH_JOB_SIZE and once more at the end. save stores a non-empty batch and then clears
 * it, so the same list is reused for every batch.
 */
package com.ibm.security.modeling.imports.csv.parser;

import com.ibm.security.modeling.data.biz.ImportBizMessages;
import com.ibm.security.modeling.data.biz.ImportHierarchicalAttrResource;
import com.ibm.security.modeling.data.biz.ImportHierarchicalAttribute;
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

public class HierarchicalAttributeCSVParser extends CSVParser {
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
			"\n" + //$NON-NLS-1$
			"Role and Policy Modeler\n" + //$NON-NLS-1$
			"\n" + //$NON-NLS-1$
			"\u00a9 Copyright Example Corp.2011 All Rights Reserved.\n" +//$NON-NLS-1$
			"\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights -" + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule Contract" + //$NON-NLS-1$
			"with Example Corp.";//$NON-NLS-1$

	private static final Logger log = Logger
			.getLogger(HierarchicalAttributeCSVParser.class.getName());

	// Attribute name
	private Attribute nodeUIDAttribute;
	private Attribute nodeDisplayNameAttribute;
	private Attribute nodeDescriptionAttribute;
	private Attribute parentNodeAttribute;

	private String attributeUID;

	private ImportHierarchicalAttrResource importHierarchicalAttrResource;

	private ImportBizMessages messages;
	
	/**
	 * The resource is looked up once here and used by every save call. The attributeUID is stamped
	 * on every record, and messages is passed on to the resource when storing.
	 */
	public HierarchicalAttributeCSVParser(String attributeUID,
			ImportBizMessages messages, long fileId, long sessionId) {
		super(null, messages, false, fileId, sessionId);
		// Initialize all fields
		this.nodeUIDAttribute = null;
		this.nodeDisplayNameAttribute = null;
		this.nodeDescriptionAttribute = null;
		this.parentNodeAttribute = null;
		this.attributeUID = null;
		this.importHierarchicalAttrResource = null;

		this.attributeUID = attributeUID;
		this.importHierarchicalAttrResource = SpringBeanWrapper
				.getHierarchicalAttrResource();
		this.messages = messages;
	}

	/**
	 * Creates the minimum required fields for hierarchical attribute CSV file.
	 */
	@Override
	protected void createAttributes() throws SecurityModelingException {
		// Node UID and Node Display Name differ from Node Description and Parent Node only in the
		// second constructor argument, true versus false.
		nodeUIDAttribute = new Attribute(
				"Node UID", true, false, true); //$NON-NLS-1$
		nodeDisplayNameAttribute = new Attribute(
				"Node Display Name", true, //$NON-NLS-1$
				false, true);
		nodeDescriptionAttribute = new Attribute(
				"Node Description", false, //$NON-NLS-1$
				false, true);
		parentNodeAttribute = new Attribute(
				"Parent Node", false, false, //$NON-NLS-1$
				true);

		// Keeping each Attribute in a field lets parseAttributeValue read that column of the
		// current row through getValue.
		registerAttribute(nodeUIDAttribute);
		registerAttribute(nodeDisplayNameAttribute);
		registerAttribute(nodeDescriptionAttribute);
		registerAttribute(parentNodeAttribute);

	}

	@Override
	protected void parseAttributeValue(CSVReaderWrapper csvReader)
			throws SecurityModelingException {
		final List<ImportHierarchicalAttribute> importHierarchicalAttrs = new ArrayList<ImportHierarchicalAttribute>();
		String[] csvRow = null;

		try {
			// The loop ends at end of file or at the first blank row, so rows after a blank row
			// are never read.
			while (((csvRow = csvReader
					.readNext(getAttributeHeaderCount())) != null)
					&& (isBlankRow(csvRow) == false)) {
				final ImportHierarchicalAttribute importHierarchicalAttr = new ImportHierarchicalAttribute();
				try {
					// Loads the row into the parser state, so that the getValue calls below read
					// this row's columns.
					setCSVRow(csvRow, csvReader.getCurrentPosition(),
							nodeUIDAttribute);
					importHierarchicalAttr.setAttributeUID(attributeUID);
					importHierarchicalAttr
							.setEntityUri(getValue(nodeUIDAttribute));
					importHierarchicalAttr
							.setNodeDisplayName(getValue(nodeDisplayNameAttribute));
					importHierarchicalAttr
							.setNodeDescription(getValue(nodeDescriptionAttribute));
					importHierarchicalAttr
							.setParentNode(getValue(parentNodeAttribute));
					importHierarchicalAttr.setFileId(fileId);
					importHierarchicalAttr.setSessionId(sessionId);
					importHierarchicalAttr.setCSVLineNo(csvReader
							.getCurrentPosition());

				} catch (IllegalArgumentException iae) {

					// An IllegalArgumentException ends the whole parse, while any other exception
					// only drops this row and moves on to the next one.
					throw iae;
				} catch (Exception e) {
					// Do nothing, continue to next line and don't add
					// current line.
					continue;
				}

				// Add attribute to collection.
				importHierarchicalAttrs.add(importHierarchicalAttr);

				// The equality test works only because save clears the list after storing it. If
				// the batch size were 500, a file of 1,050 rows would be saved at 500 and 1,000
				// rows, and the last 50 rows at end of file.
				if (importHierarchicalAttrs.size() == IMPORT_BATCH_JOB_SIZE) {
					save(importHierarchicalAttrs);
				}
			}
		} catch (IOException e) {
			log.logp(
					Level.SEVERE,
					this.getClass().getName(),
					"parseAttributeValue", //$NON-NLS-1$
					"Error occured in reading CSV file with fileId:" + fileId); //$NON-NLS-1$
			// Rows collected but not yet saved are not stored when reading fails.
			throw new NonRecoverableImportException();
		}

		// Save any values as part of end of file.
		save(importHierarchicalAttrs);
	}

	@Override
	protected void save(List hierarchicalAttrs) {
		// An empty list stores nothing, so the final save after an exact multiple of the batch
		// size does nothing.
		if (!hierarchicalAttrs.isEmpty()) {
			try {
				// The same list is passed to fillHierarchicalAttributes and then to save, in that
				// order, with the same fileId and sessionId.
				importHierarchicalAttrResource.fillHierarchicalAttributes(
						hierarchicalAttrs, fileId, sessionId);
				importHierarchicalAttrResource.save(hierarchicalAttrs, messages);
			} catch (InternalErrorException internalError) {
				// A failed batch ends the import.
				log.logp(Level.SEVERE, this.getClass().getName(), "save", //$NON-NLS-1$
						"Error occured in storing rows of CSV file with fileId:" + fileId, internalError); //$NON-NLS-1$
				// The unchecked wrapper leaves the list uncleared and propagates out of
				// parseAttributeValue, because the call there sits outside the per-row try block.
				throw new IllegalStateException(internalError);
			}
			// The list is cleared once the store succeeded, so the caller's list is
			// empty after a successful non-empty save.
			hierarchicalAttrs.clear();
		}
	}
}
