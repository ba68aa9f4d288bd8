package com.ibm.security.modeling.importer.schema.interfaces;

import com.ibm.security.modeling.data.entity.EntitySchemaAttributeType;
import com.ibm.security.modeling.importer.schema.exceptions.AttributeNotExistException;

import java.util.List;

/**
 * The schema of one entity kind as the import sees it.
 */
public interface ISchemaCacheManager {
	/**
	 * @return the UIDs of the attributes with this name, empty when there is none
	 */
	List<String> getAttributeUID(String name);

	EntitySchemaAttributeType getAttributeType(String attributeUID) throws AttributeNotExistException;

	/**
	 * @return the column name of the entity's own UID
	 */
	String getEntityDisplayName();
}
