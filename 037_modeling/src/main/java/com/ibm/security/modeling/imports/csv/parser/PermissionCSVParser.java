/*
 * Reads permission rows from a CSV import, turns each into an ImportPermission, and saves them in
 * batches through a permission resource bean. The constructor loads the permission schema
 * attributes and hands the schema cache manager to that resource. createAttributes then registers
 * one column for each baked-in attribute from the cache, and stops the import if a baked-in name
 * is also a custom schema attribute that has a usage. parseAttributeValue reads rows until end of
 * file or a blank row and maps each row to a permission keyed by the entity-URI attribute. It
 * hands each full batch, and then the remainder, to save, which clears the list after every call.
 */
package com.ibm.security.modeling.imports.csv.parser;

import com.ibm.security.modeling.data.biz.ImportBizMessages;
import com.ibm.security.modeling.data.biz.ImportPermission;
import com.ibm.security.modeling.data.biz.ImportPermissionResource;
import com.ibm.security.modeling.data.biz.exception.InternalErrorException;
import com.ibm.security.modeling.data.biz.exception.NonRecoverableImportException;
import com.ibm.security.modeling.data.biz.exception.SecurityModelingException;
import com.ibm.security.modeling.data.entity.EntityBakedInAttributes;
import com.ibm.security.modeling.data.entity.EntityFilterType;
import com.ibm.security.modeling.data.entity.EntitySchemaAttribute;
import com.ibm.security.modeling.data.entity.EntitySchemaAttributeRelation;
import com.ibm.security.modeling.importer.schema.interfaces.IBakedInAttribute;
import com.ibm.security.modeling.importer.schema.interfaces.IPermissionSchemaCacheManager;
import com.ibm.security.modeling.imports.SpringBeanWrapper;
import com.ibm.security.modeling.imports.csv.Attribute;
import com.ibm.security.modeling.imports.csv.CSVReaderWrapper;
import com.ibm.security.modeling.resources.MessageUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PermissionCSVParser extends CSVParser
{
    static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Acme\n" + 
            "\n" + 
            "Role and Policy Modeler\n" + 
            "\n" + 
            "© Copyright Acme Corp.2011 All Rights Reserved.\n" + 
            "\n" + 
            "US Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contractwith Acme Corp.";
    private static final Logger log = Logger.getLogger(PermissionCSVParser.class.getName());
    /**
     * Set in createAttributes to the baked-in attribute flagged as the entity URI. If several are
     * flagged, the last one wins; if none is, it stays null.
     */
    private Attribute permissionUIDAttribute;
    /**
     * Stays null when no baked-in attribute has the permission description name, and parsing then
     * leaves the description unset.
     */
    private Attribute permissionDescAttribute;
    private String source;
    private IPermissionSchemaCacheManager permissionSchemaCacheMgr;
    private ImportPermissionResource importPermissionResource;
    /**
     * Permission schema attributes with an ANALYSIS_AND_VISUAL or VISUAL_ONLY relation, loaded
     * once in the constructor and read only by isBakedInAttributeAlsoCustomAttribute.
     */
    private Collection<EntitySchemaAttribute> schemaAttributes;
    private ImportBizMessages messages;
    
    public PermissionCSVParser(IPermissionSchemaCacheManager permissionSchemaCacheMgr, ImportBizMessages messages, String source, long fileId, long sessionId) {
        super(permissionSchemaCacheMgr, messages, true, source, fileId, sessionId);
        permissionUIDAttribute = null;
        permissionDescAttribute = null;
        this.source = null;
        this.permissionSchemaCacheMgr = null;
        importPermissionResource = null;
        schemaAttributes = null;
        this.source = source;
        this.permissionSchemaCacheMgr = permissionSchemaCacheMgr;
        // The resource is fetched and given the cache manager here, before createAttributes or
        // save can use it.
        importPermissionResource = SpringBeanWrapper.getImportPermissionResource();
        importPermissionResource.fillSchemaCacheManager("Permission Cache Mnagaer", permissionSchemaCacheMgr);
        this.messages = messages;
        // Loaded at construction, so the clash check in createAttributes compares against the
        // schema as it stood at that moment.
        schemaAttributes = SpringBeanWrapper.getQueryMgr().getAllEntitySchemaAttributes(EntityFilterType.PERMISSION, new EntitySchemaAttributeRelation[] {
            EntitySchemaAttributeRelation.ANALYSIS_AND_VISUAL, EntitySchemaAttributeRelation.VISUAL_ONLY
        });
    }

    @Override
	protected void createAttributes()
        throws SecurityModelingException
    {
        // The list is raw, so each element is cast to IBakedInAttribute in the loop.
        List bakedInAttributes = permissionSchemaCacheMgr.getAllBakedInAttributes();
        IBakedInAttribute bakedInAttribute;
        for(Iterator iterator = bakedInAttributes.iterator(); iterator.hasNext();) {
        	bakedInAttribute = (IBakedInAttribute)iterator.next();
            Attribute attribute = new Attribute(bakedInAttribute.getName(), bakedInAttribute.isHeaderMandatory(), bakedInAttribute.isMultiValued());
            // A clash records a message at the current rowPosition and then aborts with a
            // non-recoverable exception. Baked-in attributes after the clashing one are never
            // registered.
            if (isBakedInAttributeAlsoCustomAttribute(attribute))
            {
                messages.addMessage(getClass().getName(), "createAttributes", source, attribute.getName(), rowPosition, MessageUtil.getTmsSeverity("CSV_BAKED_IN_ATTRIBUTE_DEFINED_AS_CUSTOM_FAILED", "com.ibm.security.modeling.i18n.msgs.PluginMessages"), "CSV_BAKED_IN_ATTRIBUTE_DEFINED_AS_CUSTOM_FAILED", MessageUtil.getTmsKey("CSV_BAKED_IN_ATTRIBUTE_DEFINED_AS_CUSTOM_FAILED", "com.ibm.security.modeling.i18n.msgs.PluginMessages"), new String[] {
                    attribute.getName(), Integer.toString(rowPosition)
                });
                throw new NonRecoverableImportException("CSV_BAKED_IN_ATTRIBUTE_DEFINED_AS_CUSTOM_FAILED", new String[] {
                    attribute.getName(), Integer.toString(rowPosition)
                }, "com.ibm.security.modeling.i18n.msgs.PluginMessages");
            }
            // The header-mandatory and multi-valued flags came through the constructor;
            // value-mandatory and attribute-map membership are copied here before registration.
            attribute.setValueMandatory(bakedInAttribute.isValueMandatory());
            attribute.setInAttributeMap(bakedInAttribute.isThisForAttributeMap());
            if (bakedInAttribute.isThisEntityURI())
                permissionUIDAttribute = attribute;
            if (attribute.getName().equals(EntityBakedInAttributes.PERMISSION_DESCRIPTION.getName()))
                permissionDescAttribute = attribute;
            // Registration order follows the cache manager's list, and getAttributeHeaderCount
            // later uses this set when reading rows.
            registerAttribute(attribute);
        }

    }

    @Override
	public void parseAttributeValue(CSVReaderWrapper csvReader)
        throws SecurityModelingException
    {
        List importPermissions = new ArrayList();
        String csvValues[] = null;
        try
        {
            // Reading stops at the end of the file or at the first blank row
            while ((csvValues = csvReader.readNext(getAttributeHeaderCount())) != null && !isBlankRow(csvValues)){
            	    ImportPermission importPermission = new ImportPermission();
            	    try
            	    {
            	        // setCSVRow loads the row into the parser state that getValue and
            	        // getAttributeMap read, so it must run before them.
            	        setCSVRow(csvValues, csvReader.getCurrentPosition(), permissionUIDAttribute);
            	        importPermission.setEntityUri(getValue(permissionUIDAttribute));
            	        if (permissionDescAttribute != null)
            	            importPermission.setEntityDescription(getValue(permissionDescAttribute));
            	        importPermission.setAttributeValue(getAttributeMap());
            	        importPermission.setFileId(fileId);
            	        importPermission.setSessionId(sessionId);
            	        importPermission.setCSVLineNo(csvReader.getCurrentPosition());
            	        importPermission.setSource(source);
            	        importPermissions.add(importPermission);
            	    }
            	    catch(IllegalArgumentException iae)
            	    {
            	        // An IllegalArgumentException is not skipped. It leaves the method past
            	        // the IOException handler, so permissions still pending in the list are
            	        // not saved.
            	        throw iae;
            	    }
            	    catch(Exception e)
            	    {
            	        // rows that fail to parse are skipped
            	        continue;
            	    }
            	    // The equality test is enough because save clears the list whenever it returns,
            	    // so the count starts again from zero after each flush.
            	    if (importPermissions.size() == IMPORT_BATCH_JOB_SIZE)
            	        save(importPermissions);
            }
        }
        catch(IOException e)
        {
            // Only the file id is logged, not the IOException itself, before the import is
            // aborted.
            log.logp(Level.SEVERE, getClass().getName(), "parseAttributeValue", (new StringBuilder("Error occured in reading CSV file with fileId:")).append(fileId).toString());
            throw new NonRecoverableImportException();
        }
        // Flushes the partial last batch; when nothing is pending, save only clears the list.
        save(importPermissions);
    }

    @Override
	protected void save(List importPermissions)
    {
        // An empty list skips both backend calls but is still cleared. An InternalErrorException
        // from either call is logged and rethrown unchecked, which ends the parse.
        if (!importPermissions.isEmpty())
            try
            {
                // fillImportPermission runs on the same list before save, so save receives the
                // permissions as filled by the resource.
                importPermissionResource.fillImportPermission(importPermissions);
                importPermissionResource.save(importPermissions, messages);
            }
            catch(InternalErrorException e)
            {
                log.logp(Level.SEVERE, getClass().getName(), "save", (new StringBuilder("Error occured in saving permissions for fileId:")).append(fileId).toString(), e);
                throw new IllegalStateException(e);
            }
        // Clearing after every call, successful or empty, is what lets parseAttributeValue test
        // the batch size with plain equality.
        importPermissions.clear();
    }

    private boolean isBakedInAttributeAlsoCustomAttribute(Attribute attribute)
    {
        boolean isBakedInAttributeAlsoCustomAttribute = false;
        EntitySchemaAttribute schemaAttribute;
        for(Iterator iterator = schemaAttributes.iterator(); iterator.hasNext();)
        {
            schemaAttribute = (EntitySchemaAttribute)iterator.next();
            // A name match counts only when the schema attribute has a non-null, non-empty usage.
            // A custom attribute with the same name but no usage does not block the baked-in one.
            if (!schemaAttribute.getName().equals(attribute.getName()) || schemaAttribute.getUsage() == null || schemaAttribute.getUsage().size() <= 0)
                continue;
            isBakedInAttributeAlsoCustomAttribute = true;
            break;
        }

        // Returns false when the schema attribute collection is empty.
        return isBakedInAttributeAlsoCustomAttribute;
    }
}
