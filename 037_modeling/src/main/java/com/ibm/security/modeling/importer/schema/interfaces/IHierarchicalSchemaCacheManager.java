package com.ibm.security.modeling.importer.schema.interfaces;

import java.util.List;

/**
 * The defined hierarchical attributes.
 */
public interface IHierarchicalSchemaCacheManager {
	/**
	 * @return the UIDs of the hierarchical attributes
	 */
	List<String> getAllHierarchicalAttributes();
}
