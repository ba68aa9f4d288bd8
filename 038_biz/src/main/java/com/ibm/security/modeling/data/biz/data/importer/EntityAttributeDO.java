package com.ibm.security.modeling.data.biz.data.importer;

import com.ibm.security.modeling.data.entity.ImportAttrValsForEntity;
import com.ibm.security.modeling.data.entity.ImportAttributeValue;

import java.util.ArrayList;
import java.util.Collection;

/**
* Data object holding the attribute values imported for one entity
*/
public class EntityAttributeDO implements ImportAttrValsForEntity {

	static final String COPYRIGHT_NOTICE = "Licensed Materials - Property of Example Corp\n\nRole and Policy Modeler\n\n\u00a9 Copyright Example Corp.2011 All Rights Reserved.\n\nUS Government Users Restricted Rights -Use, duplication or disclosure restricted by GSA ADP Schedule Contractwith Example Corp.";

	/** used to store one to many attribute values for Entity */
	Collection<ImportAttributeValue> attrValues;

	// entity URI
	String entityURI;

	// source URI
	private String sourceURI;
	
	// row number in the CSV file, -1 if not set
	private int csvRowNo;
	
	// unique id of the source record
	String sourceRecordUID;

	/**
	 * Constructor initializes with an empty attrValues collection
	 * 
	 * @param entityURI the URI of the entity
	 */
	public EntityAttributeDO(String entityURI) {
		// Starts empty so that addAttributeValue can always append without a null check. Each call
		// adds one entry, and duplicates are kept.
		this.attrValues=new ArrayList<ImportAttributeValue>();
		this.sourceURI =null;
		// -1 means that no CSV row has been set.
		this.csvRowNo = -1;
		this.sourceRecordUID = null;
		
		
		this.entityURI = entityURI;
	}

	// adds one attribute value for the entity
	public void addAttributeValue(ImportAttributeValue attrvalues) {

		this.attrValues.add(attrvalues);
	}

	// returns one to many attribute values to Entity
	@Override
	public Collection<ImportAttributeValue> getAttributeValues() {
		// Returns the live collection rather than a copy, so a caller sees later additions and its
		// own changes show up here.
		return this.attrValues;
	}

	/**
	 * @param sourceURI the sourceURI to set
	 */
	public void setSourceURI(String sourceURI) {
		this.sourceURI = sourceURI;
	}

	/**
	 * @return the sourceURI
	 */
	public String getSourceURI() {
		return sourceURI;
	}

	/**
	 * @param csvRowNo the csvRowNo to set
	 */
	public void setCsvRowNo(int csvRowNo) {
		this.csvRowNo = csvRowNo;
	}

	/**
	 * @return the csvRowNo
	 */
	public int getCsvRowNo() {
		return csvRowNo;
	}

	/**
	 * @return the entity uri
	 */
	@Override
	public String getEntityUri() {
		return entityURI;
	}

}
