/*
 * Imports hierarchical attribute rows parsed from a CSV file. Rows flagged invalid become
 * schema-violation messages, and valid rows are copied into value objects and persisted through
 * the inherited importMgr. Persistence first tries one batch call; after a transaction or
 * duplicate-key failure it falls back to inserting each node alone. In that fallback a duplicate
 * node is reported, the existing node is deleted by session and URI, and the insert is retried.
 * Any other failure adds an unknown-error message and is rethrown as InternalErrorException, while
 * fillHierarchicalAttributes separately builds new entities for a given file and session.
 */
package com.ibm.security.modeling.data.biz;

import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.id.ImportHierarchicalAttributeId;
import com.ibm.security.modeling.data.biz.schema.ImportHierarchicalAttrs;
import com.ibm.security.modeling.data.entity.ImportSchemaHierarchicalAttribute;
import com.ibm.security.modeling.data.impl.entity.ImportHierarchicalAttributeVO;
import com.ibm.security.modeling.resources.MessageUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.transaction.TransactionException;

public class ImportHierarchicalAttrResource extends AImportResource<ImportHierarchicalAttribute, ImportHierarchicalAttributeId>
{
	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of IBM\n\nRole and Policy Modeler\n\n© Copyright IBM Corp.2011 All Rights Reserved.\n\nUS Government Users Restricted Rights -"+
		"Use, duplication or disclosure restricted by GSA ADP Schedule Contract"+
 		"with IBM Corp."; 			

	
	/**
	 * The name of this class used for logging TMS calls.
	 */
	private final static String CLASS_NAME = ImportHierarchicalAttrResource.class.getName();
	/**
	 * The instance of the Logger used to write string records from the {@link ImportHierarchicalAttrResource}.
	 */
	private final static Logger log = Logger.getLogger(CLASS_NAME);
	
	/**
	 * Needs no setup of its own; all state comes from the base class.
	 */
	public ImportHierarchicalAttrResource()
	{
		super();
	}
	
	
	/**
	 * Persist the hierarchical attributes of a csv file and logs the invalid ones.
	 * 
	 * @param entities
	 *            The valid and invalid hierarchical attribute entities.
	 * @param messages
	 *            The import messages to add to.
	 * @throws InternalErrorException
	 *             If the hierarchical attributes could not be persisted.
	 * 
	 */
	@Override
	protected void create(Map<String, List<ImportHierarchicalAttribute>> entities, ImportBizMessages messages) throws InternalErrorException
	{
		// The map must hold a list under "invalid_entities", because doLogInvalidEntities iterates
		// that list without a null check; the valid list may be absent or empty.
		List<ImportHierarchicalAttribute> validEntityList = entities.get("valid_entities");
		List<ImportHierarchicalAttribute> invalidEntityList = entities.get("invalid_entities");
		
		// Invalid rows are reported before anything is persisted, so their messages are recorded
		// even if persistence later throws.
		doLogInvalidEntities(invalidEntityList, messages);
		
		// With no valid rows nothing is written and no manager call is made.
		if(validEntityList != null && validEntityList.size() > 0)
		{
			long sessionId = 0;
			long fileId = 0;
			// The file and session ids are read from the first valid row only, so every row in the
			// list is taken to share them; for example, rows with fileId 7 and sessionId 3 make
			// all inserts use file 7 and any delete use session 3.
			sessionId = validEntityList.get(0).getSessionId();
			fileId = validEntityList.get(0).getFileId();
			Collection<ImportSchemaHierarchicalAttribute> hierarchicalAttrs = new ArrayList<ImportSchemaHierarchicalAttribute>();
			hierarchicalAttrs.addAll(prepareHierarchicalAttributeVO(validEntityList));
			persistHierarchicalAttrs(fileId,sessionId,hierarchicalAttrs,messages);
		}	
	}


	/**
	 * Adds one message per invalid row. The entity URI, passed through trimToLength with a limit
	 * of 3750, serves as both the message entity and its first argument, and the CSV line number
	 * is passed both as a number and as its string form.
	 */
	private void doLogInvalidEntities(
			List<ImportHierarchicalAttribute> invalidEntityList,
			ImportBizMessages messages) {
		// retrieve the line no and entity uri of data table, and write to message file.
		String METHOD_NAME = "doLogInvalidEntities";
		for (ImportHierarchicalAttribute invalidEntity : invalidEntityList) {
			int csvlineno = invalidEntity.getCSVLineNo();
			messages.addMessage(CLASS_NAME, METHOD_NAME, null, trimToLength(invalidEntity.getEntityUri(), 3750),
					csvlineno, MessageUtil.getTmsSeverity("CSV_ENTITY_SCHEMA_VIOLATION","com.ibm.security.modeling.i18n.msgs.PluginMessages"), "CSV_ENTITY_SCHEMA_VIOLATION",
					MessageUtil.getTmsKey("CSV_ENTITY_SCHEMA_VIOLATION","com.ibm.security.modeling.i18n.msgs.PluginMessages"), trimToLength(invalidEntity.getEntityUri(), 3750),
					Integer.toString(csvlineno));			
		}
	}

	/**
	 * Prepares the collection of entities to be persisted.
	 * 
	 * @param entities
	 *            The list of the hierarchical attribute entities.
	 * @return The collection of the hierarchical attribute entities to be persisted.
	 */
	private Collection<ImportSchemaHierarchicalAttribute> prepareHierarchicalAttributeVO(
			List<ImportHierarchicalAttribute> entities)
				{
					List<ImportSchemaHierarchicalAttribute> importSchemaHierarAttrbuteList = new ArrayList<ImportSchemaHierarchicalAttribute>();
					// Builds one value object per entity, in input order, and carries the CSV line
					// number so the single-row fallback can cite the row in its messages.
					for(ImportHierarchicalAttribute entity : entities)
					{
						// Load up the ImportHierarchicalAttributeVO instance with the entity
						ImportHierarchicalAttributeVO hierarchicalValueVO = new ImportHierarchicalAttributeVO();
						hierarchicalValueVO.setAttributeUID(entity.getAttributeUID());
						hierarchicalValueVO.setUri(entity.getEntityUri());
						hierarchicalValueVO.setNodeDisplayName(entity.getNodeDisplayName());
						hierarchicalValueVO.setNodeDescription(entity.getNodeDescription());
						hierarchicalValueVO.setParentNode(entity.getParentNode());
						hierarchicalValueVO.setCsvLineNo(entity.getCSVLineNo());
						importSchemaHierarAttrbuteList.add(hierarchicalValueVO);
					}
					return importSchemaHierarAttrbuteList;
				}

	
	/**
	 * sessionId is not used by the batch insert; it is only passed on so the fallback can delete
	 * duplicate nodes.
	 */
	private void persistHierarchicalAttrs(long fileId,long sessionId,Collection<ImportSchemaHierarchicalAttribute> hierarchicalAttrs, ImportBizMessages messages)
			throws InternalErrorException
				{
					String METHOD_NAME = "persistHierarchicalAttrs";
					try 
					{
							
						// Sends the whole collection in one call; any exception leaves this method
						// either through the fallback or as an InternalErrorException.
						importMgr.setHierarchyNodeDefinitions( fileId,hierarchicalAttrs);
						
					} catch (TransactionException te) {
						// Log the transaction exception
						log.logp(Level.WARNING, "com.ibm.security.modeling.i18n.msgs.PluginMessages", METHOD_NAME,
								"Batch import has failed for hierarchical attributes, proceeding with single level import");
						// A failed transaction is retried row by row so that one bad row does not
						// block the others.
						persistSingleLevel(fileId,sessionId, hierarchicalAttrs, messages);
		
					} catch (DuplicateKeyException de) {
						// Log the DuplicateKeyException
						log.logp(Level.WARNING, "com.ibm.security.modeling.i18n.msgs.PluginMessages", METHOD_NAME,
								"Batch import has failed for hierarchical attributes, proceeding with single level import");
						persistSingleLevel(fileId,sessionId, hierarchicalAttrs, messages);
		
					} catch (DataIntegrityViolationException ve) {
						messages.addMessage(CLASS_NAME, METHOD_NAME, null, null,
								0,MessageUtil.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR","com.ibm.security.modeling.i18n.msgs.PluginMessages"), 
								"CSV_IMPORT_UNKNOWN_ERROR",MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR","com.ibm.security.modeling.i18n.msgs.PluginMessages"),null, null);
						throw new InternalErrorException(ve);
					} catch (Exception e) {
						messages.addMessage(CLASS_NAME, METHOD_NAME, null, null,
								0,MessageUtil.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR","com.ibm.security.modeling.i18n.msgs.PluginMessages"), 
								"CSV_IMPORT_UNKNOWN_ERROR",MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR","com.ibm.security.modeling.i18n.msgs.PluginMessages"), null, null);
						throw new InternalErrorException(e);
					}
		
					}
	
		
	/**
	 * Inserts the nodes one at a time, reporting and replacing duplicates; it stops at the first
	 * failure it cannot handle and throws InternalErrorException.
	 */
	private void persistSingleLevel(long fileId,long sessionId,Collection<ImportSchemaHierarchicalAttribute> hierarchicalAttrs, ImportBizMessages messages)
			throws InternalErrorException
				{
					String METHOD_NAME = "persistSingleLevel";
					Iterator<ImportSchemaHierarchicalAttribute> hierarchicalAttributeIterator = hierarchicalAttrs.iterator();
					while(hierarchicalAttributeIterator.hasNext())
					{
					
						// The cast holds because the collection is built by
						// prepareHierarchicalAttributeVO, which adds only
						// ImportHierarchicalAttributeVO instances.
						ImportHierarchicalAttributeVO importHierarchicalAttributeVO = (ImportHierarchicalAttributeVO)hierarchicalAttributeIterator.next();
						int csvRowPos = importHierarchicalAttributeVO.getCsvLineNo();
						String hierarchicalAttrUri = importHierarchicalAttributeVO.getUri();
						// A one-element collection lets the same manager call insert just this
						// node.
						Collection<ImportSchemaHierarchicalAttribute> hierarchicalAttr = new ArrayList<ImportSchemaHierarchicalAttribute>();
						hierarchicalAttr.add(importHierarchicalAttributeVO);
		
						try {
					
							importMgr.setHierarchyNodeDefinitions(fileId,hierarchicalAttr);
		
						} catch (DuplicateKeyException singlede) {
							// A duplicate is reported against its URI and CSV row before the
							// existing node is replaced.
							messages.addMessage(CLASS_NAME, METHOD_NAME, null,hierarchicalAttrUri,csvRowPos, 
									MessageUtil.getTmsSeverity("CSV_DUPLICATE_HIERARCHICAL_ENTITY_FOUND","com.ibm.security.modeling.i18n.msgs.PluginMessages"),
									"CSV_DUPLICATE_HIERARCHICAL_ENTITY_FOUND",
									MessageUtil.getTmsKey("CSV_DUPLICATE_HIERARCHICAL_ENTITY_FOUND","com.ibm.security.modeling.i18n.msgs.PluginMessages"), 
									hierarchicalAttrUri, Integer.toString(csvRowPos));
		
							
							try{
								// deletes the previously inserted hierarchical node.
								log.logp(Level.INFO, CLASS_NAME,METHOD_NAME,
										"Deleting existing hierarchical attribute with Node UID : "+hierarchicalAttrUri);
								// Removes the node with this URI in the current session so the
								// retry below can insert the row from the file.
								importMgr.deleteHierarchicalNode(sessionId, hierarchicalAttrUri);
			
							}catch(IncorrectResultSizeDataAccessException irse){
								// When the delete hits an unexpected result size, the row is
								// reported and skipped without a retry, and the loop goes on with
								// the next node.
								messages.addMessage(CLASS_NAME, METHOD_NAME, null,hierarchicalAttrUri,csvRowPos, 
										MessageUtil.getTmsSeverity("CSV_HIERARCHICAL_ATTRIBUTE_DELETE_FAILED","com.ibm.security.modeling.i18n.msgs.PluginMessages"),
										"CSV_HIERARCHICAL_ATTRIBUTE_DELETE_FAILED",
										MessageUtil.getTmsKey("CSV_HIERARCHICAL_ATTRIBUTE_DELETE_FAILED","com.ibm.security.modeling.i18n.msgs.PluginMessages"), 
										hierarchicalAttrUri, Integer.toString(csvRowPos));
								// Skips the retry for this row only; earlier and later rows are
								// unaffected.
								continue;
							}catch(Exception e){
								messages.addMessage(CLASS_NAME, METHOD_NAME, null, hierarchicalAttrUri,csvRowPos,
										MessageUtil.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR","com.ibm.security.modeling.i18n.msgs.PluginMessages"), "CSV_IMPORT_UNKNOWN_ERROR",
										MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR","com.ibm.security.modeling.i18n.msgs.PluginMessages"));		
								// Any other delete failure aborts the whole fallback, leaving rows
								// already inserted in place.
								throw new InternalErrorException(e);
							}
		
							// Retry hierarchical attribute persistence after deleting.
							try{
		
								// The second insert of the same single-element collection; a
								// failure here aborts the import after a per-row message.
								importMgr.setHierarchyNodeDefinitions(fileId,hierarchicalAttr);
							}catch(Exception e){
								messages.addMessage(CLASS_NAME, METHOD_NAME, null,hierarchicalAttrUri, csvRowPos,
										MessageUtil.getTmsSeverity("CSV_SINGLE_LEVEL_HIERARCHICAL_ATTRIBUTE_IMPORT_FAILED","com.ibm.security.modeling.i18n.msgs.PluginMessages"),
										"CSV_SINGLE_LEVEL_HIERARCHICAL_ATTRIBUTE_IMPORT_FAILED",
										MessageUtil.getTmsKey("CSV_SINGLE_LEVEL_HIERARCHICAL_ATTRIBUTE_IMPORT_FAILED","com.ibm.security.modeling.i18n.msgs.PluginMessages"), 
										hierarchicalAttrUri, Integer.toString(csvRowPos));
								throw new InternalErrorException(e);
							}						
						} catch (Exception e) {
							messages.addMessage(CLASS_NAME, METHOD_NAME, null,hierarchicalAttrUri,0, 
									MessageUtil.getTmsSeverity("CSV_IMPORT_UNKNOWN_ERROR","com.ibm.security.modeling.i18n.msgs.PluginMessages"),
									"CSV_IMPORT_UNKNOWN_ERROR",
									MessageUtil.getTmsKey("CSV_IMPORT_UNKNOWN_ERROR","com.ibm.security.modeling.i18n.msgs.PluginMessages"), 
									hierarchicalAttrUri);
							throw new InternalErrorException(e);
						}
						
					}
				}
		
	
	/**
	 * Builds a new list of new entities in input order and leaves the input entities unchanged; an
	 * empty input gives an empty list.
	 */
	public List<ImportHierarchicalAttribute> fillHierarchicalAttributes(List<ImportHierarchicalAttribute> hierarchicalAttrs, long fileId, long sessionId)
	{
	  List<ImportHierarchicalAttribute> entites = new ArrayList<ImportHierarchicalAttribute>();
	  for (ImportHierarchicalAttribute hierarchicalAttr : hierarchicalAttrs)
	  {
	    ImportHierarchicalAttribute entity = new ImportHierarchicalAttribute();	    
	    // The base class applies fileId and sessionId to the new entity before the attribute
	    // columns are set.
	    super.fillEntity(entity, fileId, sessionId);
	    entity.set(ImportHierarchicalAttrs.ATTRIBUTE_UID, hierarchicalAttr.getAttributeUID());
	    // The parsed entity URI is stored as the node UID, the same value the fallback uses to
	    // find and delete duplicate nodes.
	    entity.set(ImportHierarchicalAttrs.NODE_UID, hierarchicalAttr.getEntityUri());
	    entity.set(ImportHierarchicalAttrs.NODE_DISPLAY_NAME, hierarchicalAttr.getNodeDisplayName());
	    entity.set(ImportHierarchicalAttrs.NODE_DESCRIPTION, hierarchicalAttr.getNodeDescription());
	    entity.set(ImportHierarchicalAttrs.PARENT_NODE, hierarchicalAttr.getParentNode());
	    // Keeps the CSV row position so later messages can point back to the source line.
	    entity.set(ImportHierarchicalAttrs.CSV_ROW_POS, hierarchicalAttr.getCSVLineNo());
	    entites.add(entity);
	  }
	  return entites;
	}	 	
		
}
