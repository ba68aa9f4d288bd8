/*
 * Parses a CSV import file of schema attributes into ImportAttribute objects and saves them in
 * batches. createAttributes builds and registers the five column headers, mapping Usage and Type
 * cell text onto enum constants. parseAttributeValue reads rows through those header fields until
 * end of file or a blank row, copying each row's values into a new ImportAttribute. Rows that name
 * a built-in attribute, that repeat a display usage of the same kind, or that have no usage are
 * reported through the shared messages object and skipped. save hands each full batch, and the
 * remainder at the end, to the import schema attribute resource and then empties the list.
 */
package com.ibm.security.modeling.imports.csv.parser;

import com.ibm.security.modeling.data.biz.ImportAttribute;
import com.ibm.security.modeling.data.biz.ImportBizMessages;
import com.ibm.security.modeling.data.biz.ImportSchemaAttributeResource;
import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.exception.NonRecoverableImportException;
import com.ibm.security.modeling.data.biz.exception.SecurityModelingException;
import com.ibm.security.modeling.data.entity.EntityBakedInAttributes;
import com.ibm.security.modeling.data.entity.EntitySchemaAttributeType;
import com.ibm.security.modeling.data.entity.EntitySchemaAttributeUsage;
import com.ibm.security.modeling.imports.SpringBeanWrapper;
import com.ibm.security.modeling.imports.csv.Attribute;
import com.ibm.security.modeling.imports.csv.CSVReaderWrapper;
import com.ibm.security.modeling.imports.csv.ValuedAttribute;
import com.ibm.security.modeling.resources.MessageUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class that parses Schema attributes import file in CSV format.
 */
public class SchemaCSVParser extends CSVParser {
    static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of IBM" +
	"\n\nRole and Policy Modeler" +
	"\n\n" + //$NON-NLS-1$";
	"\u00a9 Copyright IBM Corp.2011 All Rights Reserved." + //$NON-NLS-1$ //$NON-NLS-2$
	"\n\nUS Government Users Restricted Rights -" + //$NON-NLS-1$ //$NON-NLS-2$
	"Use, duplication or disclosure restricted " +
	"by GSA ADP Schedule Contract" +
	"with IBM Corp."; //$NON-NLS-1$

    /**
     * Used as the source class name in every log and message call here.
     */
    private static final String CLASS_NAME = SchemaCSVParser.class.getName();
    private static final Logger log = Logger.getLogger(SchemaCSVParser.class.getName());
    /**
     * Header descriptors filled in by createAttributes; parseAttributeValue and isbakedInAttribute
     * read cell values through them, so they stay null until createAttributes has run.
     */
    private Attribute attributeUIDHeader;
    private Attribute attributeDisplayNameHeader;
    private Attribute attributeDescHeader;
    private ValuedAttribute usageHeader;
    private ValuedAttribute typeHeader;
    /**
     * Collects the per-row problems reported by this parser and is also passed to the resource
     * when saving.
     */
    private ImportBizMessages messages = null;
    
    /**
     * Reported as the method name for every message, including those raised from
     * isbakedInAttribute.
     */
    private final String METHOD_NAME = "parseAttributeValue";
    /**
     * Looked up once in the constructor and used only by save.
     */
    ImportSchemaAttributeResource importSchemaAttributeResource = null;    
    
    /**
     * @param messages - Messages object
     *
     * @param fileId - File id
     */
    public SchemaCSVParser(ImportBizMessages messages, long fileId, 
    			long sessionId) {
        // fileId and sessionId go to the superclass; save and the IO error log later read them
        // back as inherited fields.
        super(null, messages, false, fileId, sessionId);
        this.messages = messages;
        importSchemaAttributeResource = SpringBeanWrapper.getImportSchemaAttributeResource();
    }

    /**
     * @throws SecurityModelingException - An exception.
     */
    @Override
	protected void createAttributes() throws SecurityModelingException {
        log.logp(Level.INFO, CLASS_NAME, "createAttributes", "In schema createAttributes method.... ");

        // set up headers
        attributeUIDHeader = new Attribute("Attribute UID", true, false, true);
        attributeDisplayNameHeader = new Attribute("Attribute Display Name", true, false, true);
        attributeDescHeader = new Attribute("Attribute Description", false, false, true);

        // Usage is the only header read with getValues, so one row can carry several usages; each
        // accepted cell text maps to one EntitySchemaAttributeUsage constant.
        usageHeader = new ValuedAttribute("Usage", true, true, true);
        usageHeader.setValue("UserAnalysis", EntitySchemaAttributeUsage.IDENTITY_ANALYSIS);
        usageHeader.setValue("PermissionAnalysis", EntitySchemaAttributeUsage.PERMISSION_ANALYSIS);
        usageHeader.setValue("RoleAnalysis", EntitySchemaAttributeUsage.ROLE_ANALYSIS);
        usageHeader.setValue("SoDAnalysis", EntitySchemaAttributeUsage.SOD_ANALYSIS);
        usageHeader.setValue("UserDisplay1", EntitySchemaAttributeUsage.IDENTITY_CUSTOM1);
        usageHeader.setValue("UserDisplay2", EntitySchemaAttributeUsage.IDENTITY_CUSTOM2);
        usageHeader.setValue("UserDisplay3", EntitySchemaAttributeUsage.IDENTITY_CUSTOM3);
        usageHeader.setValue("UserDisplay4", EntitySchemaAttributeUsage.IDENTITY_CUSTOM4);
        usageHeader.setValue("UserDisplay5", EntitySchemaAttributeUsage.IDENTITY_CUSTOM5);
        usageHeader.setValue("PermissionDisplay1", EntitySchemaAttributeUsage.PERMISSION_CUSTOM1);
        usageHeader.setValue("PermissionDisplay2", EntitySchemaAttributeUsage.PERMISSION_CUSTOM2);
        usageHeader.setValue("PermissionDisplay3", EntitySchemaAttributeUsage.PERMISSION_CUSTOM3);
        usageHeader.setValue("PermissionDisplay4", EntitySchemaAttributeUsage.PERMISSION_CUSTOM4);
        usageHeader.setValue("PermissionDisplay5", EntitySchemaAttributeUsage.PERMISSION_CUSTOM5);
   
        // Type is read with getValue and the result is cast to EntitySchemaAttributeType when the
        // attribute is filled in.
        typeHeader = new ValuedAttribute("Type", true, false, true);
        typeHeader.setValue("Integer", EntitySchemaAttributeType.INT);
        typeHeader.setValue("Identity", EntitySchemaAttributeType.IDENTITY);
        typeHeader.setValue("String", EntitySchemaAttributeType.STRING);
        typeHeader.setValue("Hierarchical", EntitySchemaAttributeType.HIERARCHY);

        // register headers
        registerAttribute(usageHeader);
        registerAttribute(attributeUIDHeader);
        registerAttribute(attributeDisplayNameHeader);
        registerAttribute(attributeDescHeader);
        registerAttribute(typeHeader);
    }

    /**
     * @param csvReader - CSVReader.
     * 
     * @throws SecurityModelingException - An exception.
     */
    @Override
	protected void parseAttributeValue(CSVReaderWrapper csvReader)
        throws SecurityModelingException {

        // Holds at most IMPORT_BATCH_JOB_SIZE attributes at a time, because save empties it after
        // every successful save.
        List importSchemaAttrList = new ArrayList();
        String[] csvRow  = null;
        
        try {
        	// readNext is asked for as many cells as there are registered headers; a null row
        	// means the file has ended.
        	while ((csvRow = csvReader.readNext(getAttributeHeaderCount())) != null) {
	            
	            // a blank row ends the attribute data
	            if (isBlankRow(csvRow)) {
	                // Rows after the first blank row are never read, but the attributes already
	                // collected are still saved after the loop.
	                break;
	            }
	            ImportAttribute importSchemaAttr = new ImportAttribute();
	
	            try {
	                // Get and set each of the schema attribute values from parsed CSV row
	                setCSVRow(csvRow, csvReader.getCurrentPosition(), attributeUIDHeader);
	                // A built-in attribute is reported inside isbakedInAttribute and skipped
	                // before any field of the new object is set.
	                if (isbakedInAttribute(csvReader.getCurrentPosition())) {
	                	continue;	
                	}
	                importSchemaAttr.setAttributeName(getValue(attributeDisplayNameHeader));
	                importSchemaAttr.setEntityUri(getValue(attributeUIDHeader));
		    		importSchemaAttr.setCSVLineNo(csvReader.getCurrentPosition());
	                importSchemaAttr.setAttributeDescription(getValue(attributeDescHeader));
	                importSchemaAttr.setAttributeType((EntitySchemaAttributeType) getValue(typeHeader));
	
	                // getValues may return null; usageList then stays null and the empty-usage
	                // check below rejects the row.
	                Collection objList = getValues(usageHeader);
	                Iterator iter = null;
	                ArrayList usageList = null;
	                // istart counts the usages accepted so far and is used as the index into the
	                // Usage positions to find the cell of the usage being rejected.
	                int istart =0;
	                if (objList != null) {
	                    usageList = new ArrayList(objList.size());
	                    iter = objList.iterator();
	                    EntitySchemaAttributeUsage usage;
	                    
	                    while (iter.hasNext()) {                
	                    	usage = (EntitySchemaAttributeUsage) iter.next();
	                        // For example UserDisplay1 followed by UserDisplay3 on one row rejects
	                        // the second, whereas UserDisplay1 with PermissionDisplay1 is allowed,
	                        // since each kind is checked separately.
	                        if( checkIfMultipleDisplayUsage( usageList, usage ) ){
	                        	Integer index = usageHeader.getPositions().get(istart); 
	                        	String value = getCsvRowValue( index ); 	                            
	                            messages.addMessage(CLASS_NAME, METHOD_NAME,
	                                    null, getValue(attributeUIDHeader),csvReader.getCurrentPosition(),
	                                    MessageUtil.getTmsSeverity("CSV_IMPORT_MULTIPLE_DISPLAY_USAGE_FOUND_FOR_ATTRIBUTE", 
	                                    		"com.ibm.security.modeling.i18n.msgs.PluginMessages"), 
	                                    "CSV_IMPORT_MULTIPLE_DISPLAY_USAGE_FOUND_FOR_ATTRIBUTE",
	                                    MessageUtil.getTmsKey("CSV_IMPORT_MULTIPLE_DISPLAY_USAGE_FOUND_FOR_ATTRIBUTE", 
	                                    		"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
	                                    new String[] { value, Integer.toString(csvReader.getCurrentPosition())});
	                            
	                            // The message is already recorded; the bare Exception only jumps
	                            // to the catch below, which skips this row.
	                            throw new Exception();
	                        }
	                        usageList.add(usage);
	                        istart++;
	                    }                    
	                }
	                // A row is rejected when no usage was given or none could be read.
	                if( usageList == null || usageList.isEmpty() ){
	                    messages.addMessage(CLASS_NAME, METHOD_NAME,
	                            null, getValue(attributeUIDHeader), csvReader.getCurrentPosition(),
	                            MessageUtil.getTmsSeverity("INVALID_ATTRIBUTE_VALUE", 
	                            		"com.ibm.security.modeling.i18n.msgs.PluginMessages"), 
	                            "INVALID_ATTRIBUTE_VALUE",
	                            MessageUtil.getTmsKey("INVALID_ATTRIBUTE_VALUE", 
	                            		"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
	                            new String[] { getValue(attributeUIDHeader), Integer.toString(csvReader.getCurrentPosition())});
	                    throw new Exception();
	                }

	                importSchemaAttr.setUsage(usageList);
	
	            } catch (IllegalArgumentException iae) {
	                // IllegalArgumentException ends the whole parse, while any other exception
	                // from this row only skips it.
	                throw iae;
	            } catch (Exception e) {
	            	// skip the invalid row and go on with the next one
	            	continue;
	            }
	
	            // Add the attribute to the arraylist
	            importSchemaAttrList.add(importSchemaAttr);
	            // Save once the batch size is reached
	            if( importSchemaAttrList.size() == IMPORT_BATCH_JOB_SIZE ){
	            	// The list is cleared by save, so its size counts up from zero again and the
	            	// equality test fires once per full batch.
	            	save( importSchemaAttrList );
	            }
        	}
        } catch(IOException e) {
            log.logp(Level.SEVERE,
            		this.getClass().getName(),
                    "parseAttributeValue",
                    "Error occured in reading CSV file with fileId:" +
                    fileId);
            // On this path the partly filled batch is not saved; the IO failure is logged and
            // turned into a NonRecoverableImportException.
            throw new NonRecoverableImportException();
        } 
        
        // Save remaining attributes if any
        save( importSchemaAttrList );
    }
    
	/**
     * Method to check if attribute which we are trying to import is built in
     * @return boolean
     * @throws Exception 
     */
    private boolean isbakedInAttribute(int currentPosition) throws Exception {
		// The display name is checked first and the UID second, each trimmed and looked up in
		// EntityBakedInAttributes; the first match is reported and makes the row skipped.
		String attrDisplayName = getValue(attributeDisplayNameHeader);
		String attrUIDHeader = getValue(attributeUIDHeader);
		if(attrDisplayName != null && EntityBakedInAttributes.get(attrDisplayName.trim()) != null) {
			// A null UID is replaced with an empty string so the message can still be added.
			attrUIDHeader = attrUIDHeader == null? "" : attrUIDHeader;
            messages.addMessage(CLASS_NAME, METHOD_NAME, null, attrUIDHeader,
                    currentPosition, MessageUtil.getTmsSeverity("CSV_BAKED_IN_ATTRIBUTE_IMPORT_FAILED",
                    		"com.ibm.security.modeling.i18n.msgs.PluginMessages"), "CSV_BAKED_IN_ATTRIBUTE_IMPORT_FAILED",
                    MessageUtil.getTmsKey("CSV_BAKED_IN_ATTRIBUTE_IMPORT_FAILED",
                    		"com.ibm.security.modeling.i18n.msgs.PluginMessages"), new String[] { attrDisplayName, Integer.toString(currentPosition)});
			return true;
		} else if(attrUIDHeader != null && EntityBakedInAttributes.get(attrUIDHeader.trim()) != null) {
            messages.addMessage(CLASS_NAME, METHOD_NAME, null, attrUIDHeader,
                    currentPosition, MessageUtil.getTmsSeverity("CSV_BAKED_IN_ATTRIBUTE_IMPORT_FAILED",
                    		"com.ibm.security.modeling.i18n.msgs.PluginMessages"), "CSV_BAKED_IN_ATTRIBUTE_IMPORT_FAILED",
                    MessageUtil.getTmsKey("CSV_BAKED_IN_ATTRIBUTE_IMPORT_FAILED",
                    		"com.ibm.security.modeling.i18n.msgs.PluginMessages"), new String[] { attrUIDHeader, Integer.toString(currentPosition)});
			return true;
		}
		// Neither value names a built-in attribute, so the row is parsed normally.
		return false;
	}

	/**
     * This method saves the imported attributes, if any, and then clears the list.
     * 
     * @param importSchemaAttrList - List of attributes
     */
    @Override
	protected void save(List importSchemaAttrList) {
        // An empty list does nothing, so the final save after a run that ended on an exact batch
        // boundary is harmless.
        if( !importSchemaAttrList.isEmpty() ){
            try {                
            	// Source data is filled in for the file and session before the batch is saved.
            	importSchemaAttributeResource.fillSource(importSchemaAttrList, fileId, sessionId);
            	importSchemaAttributeResource.save(importSchemaAttrList, messages);
            } catch (InternalErrorException e) {
                log.logp(Level.SEVERE, CLASS_NAME, "save",
                        "Error occured in saving schema attributes for fileId:" + fileId, e);
                // The checked exception is wrapped in an unchecked one, which leaves
                // parseAttributeValue uncaught because both save calls sit outside the per-row
                // try.
                throw new IllegalStateException(e);
            }
            // The list is cleared only after a successful save. A failed save stops the import
            // with an exception instead.
            importSchemaAttrList.clear();       
        }
    }
    
    /**
     * This method checks if there are multiple display usage for a attribute 
     * @param usageList - List of usages for the attribute
     * @param usage - identity/permission display usage
     * @return boolean - true if multiple display usage found
     */
    private final boolean checkIfMultipleDisplayUsage(ArrayList<EntitySchemaAttributeUsage> usageList, 
    		EntitySchemaAttributeUsage usage) {
    	
    	// A null list or usage never counts as a duplicate.
    	if(usageList == null || usage == null){
    		return false;
    	}
    	
    	// An identity display usage is a duplicate when any usage already accepted for the row is
    	// also an identity display usage.
    	if( EntitySchemaAttributeUsage.isIdentityDisplayUsage(usage)){
    		for(EntitySchemaAttributeUsage u : usageList){
    			if( EntitySchemaAttributeUsage.isIdentityDisplayUsage(u)){
    				return true;
    			}
    		}
    	}
    	// The same test for permission display usages, independent of the identity check above.
    	if( EntitySchemaAttributeUsage.isPermissionDisplayUsage(usage)){
    		for(EntitySchemaAttributeUsage u : usageList){
    			if( EntitySchemaAttributeUsage.isPermissionDisplayUsage(u)){
    				return true;
    			}
    		}
    	}
    	// Neither display group already holds a usage of this kind, so the usage can be added.
    	return false;
    }
}
