/*
 * The permission schema view, adding its built-in columns to the shared lookups.
 */
package com.ibm.security.modeling.importer.schema.interfaces;

import java.util.List;

/**
 * The permission schema.
 */
public interface IPermissionSchemaCacheManager extends ISchemaCacheManager {
	List<IBakedInAttribute> getAllBakedInAttributes();
}
