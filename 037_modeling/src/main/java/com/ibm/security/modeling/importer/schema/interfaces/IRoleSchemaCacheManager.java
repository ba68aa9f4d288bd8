package com.ibm.security.modeling.importer.schema.interfaces;

import java.util.Collection;
import java.util.List;

/**
 * The role schema.
 */
public interface IRoleSchemaCacheManager extends ISchemaCacheManager {
	List<IBakedInAttribute> getAllBakedInAttributes();

	/**
	 * @return the names of the defined role types
	 */
	Collection<String> getAllRoleTypeSchema();
}
