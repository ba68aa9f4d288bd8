/*
 * Tells whether a source URI has been staged.
 */
package com.ibm.security.modeling.importer.schema.interfaces;

/**
 * The defined sources.
 */
public interface ISourceCacheManager {
	boolean isSourceURIPresent(String sourceURI);
}
