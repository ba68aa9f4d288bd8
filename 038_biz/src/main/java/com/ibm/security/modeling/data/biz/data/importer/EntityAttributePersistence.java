/*
 * Turns the detailed attributes read for one entity into an EntityAttributeDO that holds one
 * import attribute value per attribute. The constructor fixes the context shared by every call:
 * the source URI, the CSV row and the message sink. prepareEntityAttributeDO walks the attributes,
 * skips any without a UID and builds each value through prepareAttrValueVO. An attribute with no
 * type records a message and then throws, ending the build.
 */
package com.ibm.security.modeling.data.biz.data.importer;

import com.ibm.security.modeling.data.biz.DetailedAttribute;
import com.ibm.security.modeling.data.biz.ImportBizMessages;
import com.ibm.security.modeling.data.entity.EntitySchemaAttributeType;
import com.ibm.security.modeling.data.entity.ImportAttrValsForEntity;
import com.ibm.security.modeling.data.impl.entity.ImportAttributeValueVO;
import com.ibm.security.modeling.data.publish.ImportManager;
import com.ibm.security.modeling.resources.MessageUtil;

import java.util.List;
import java.util.Locale;

/**
* Builds the import attribute data object of an entity from its detailed attributes
*/
public class EntityAttributePersistence 
{

	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n\nRole and Policy Modeler\n\n\u00a9 Copyright Example Corp.2011 All Rights Reserved.\n\nUS Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contractwith Example Corp.";

	/** the class name, used for logging */
	private static final String CLASS_NAME = EntityAttributePersistence.class.getName();
	
	private String entityType;
	
	private ImportBizMessages messages;

	private ImportManager importManager;
	
	// the id of this import session
	private long sessionId;
	
	// the id of the file that we're importing
	private long fileId;
	
	//saving source URI
	private String sourceURI;

	// row number in the CSV file
	private int csvRowPos;
	
	  /**
     * Constructor
     */
	public EntityAttributePersistence(ImportManager importMgr, String sourceId, long sessionID, long fileID, ImportBizMessages messages, String eType, int csvLineNo) {
		importManager = importMgr;
		entityType = eType;
		this.messages = messages;
		this.sessionId = sessionID;
		this.fileId = fileID;
		sourceURI =sourceId;
		csvRowPos =csvLineNo;
	}

	/**
	 * @param attrValues
	 *            - List<DetailedAttribute>
	 */
	public ImportAttrValsForEntity prepareEntityAttributeDO(String entityUri,
			String sourceRecordUID,List<DetailedAttribute> attrValues) {

		final String METHOD_NAME = "ImportAttrValsForEntity";
		String attrUri = null;
		// Each DO built by this instance gets the same row number, the one given to the
		// constructor.
		EntityAttributeDO ado = new EntityAttributeDO(entityUri);
		ado.setCsvRowNo(csvRowPos);
		// A null list is not an error: it gives a DO with an empty value collection.
		if (attrValues != null) {
			
			EntitySchemaAttributeType type = null;
			for (DetailedAttribute detailedAttr : attrValues) { 
				
				attrUri = detailedAttr.getAttrUID();
				// An attribute without a UID is dropped without any message, and the loop goes on
				// to the next attribute.
				if (attrUri == null) {
					continue;
				}
				
				type = detailedAttr.getType();
				
				if (type != null) {
					ado.addAttributeValue(prepareAttrValueVO(attrUri,
							sourceRecordUID,detailedAttr.getAttrValues(), type));
				} else {

					// The message is logged under the source URI before the throw. Because the DO
					// is never returned, values already added for this entity are lost along with
					// it.
					messages.addMessage(CLASS_NAME,
							METHOD_NAME,sourceURI ,null,0,
							MessageUtil
									.getTmsSeverity(
											"CSV_IMPORT_UNKNOWN_ERROR",
											"com.ibm.security.modeling.i18n.msgs.PluginMessages"),
							"CSV_IMPORT_UNKNOWN_ERROR",
							MessageUtil
									.getTmsKey(
											"CSV_IMPORT_UNKNOWN_ERROR",
											"com.ibm.security.modeling.i18n.msgs.PluginMessages"));
					throw new IllegalArgumentException(
							MessageUtil
									.getString(
											"CSV_IMPORT_UNKNOWN_ERROR",
											"com.ibm.security.modeling.i18n.msgs.PluginMessages",
											Locale.getDefault()));

				}
			}
		}

		return ado;
	}

	/**
	 * @param attrVals
	 *            - List<String>
	 */
	private ImportAttributeValueVO prepareAttrValueVO(String attrUri,
			String sourceRecordUID,List<String> attrVals, EntitySchemaAttributeType type) {

		// sourceRecordUID is copied onto every value, so each value names the record it came from
		// even when read apart from its DO.
		ImportAttributeValueVO attributeValueVO = new ImportAttributeValueVO();

		attributeValueVO.setAttributeUri(attrUri);
		attributeValueVO.setValues(attrVals);
		attributeValueVO.setAttrType(type);
		attributeValueVO.setSourceRecordUID(sourceRecordUID);

		return attributeValueVO;
	}

}
