package com.ibm.security.modeling.importer.schema.interfaces;

import java.util.List;

/**
 * The identity schema.
 */
public interface IIdentitySchemaCacheManager extends ISchemaCacheManager {
	List<IBakedInAttribute> getAllBakedInAttributes();

	/**
	 * @return the UID of the attribute with this name in the source, or null
	 */
	String getAttributeUID(String name, String source);
}
