/*
 * The separation-of-duty rule view, adding its built-in columns to the shared lookups.
 */
package com.ibm.security.modeling.importer.schema.interfaces;

import java.util.List;

/**
 * The separation-of-duty rule schema.
 */
public interface ISODSchemaCacheManager extends ISchemaCacheManager {
	List<IBakedInAttribute> getAllBakedInAttributes();
}
