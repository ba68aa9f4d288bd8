/*
 * Builds a new SchemaCacheManager on every call and caches none. All the instances share the one
 * QueryManager that SpringBeanWrapper holds, so each one sees whatever the import sessions have
 * staged so far. The entity getters fix the kind, which picks the built-in columns. The source and
 * hierarchy getters pass no kind, because only their store lookups are used.
 */
package com.ibm.security.modeling.importer.schema.factory;

import com.ibm.security.modeling.data.entity.EntityFilterType;
import com.ibm.security.modeling.importer.schema.SchemaCacheManager;
import com.ibm.security.modeling.importer.schema.interfaces.IHierarchicalSchemaCacheManager;
import com.ibm.security.modeling.importer.schema.interfaces.IIdentitySchemaCacheManager;
import com.ibm.security.modeling.importer.schema.interfaces.IPermissionSchemaCacheManager;
import com.ibm.security.modeling.importer.schema.interfaces.IRoleSchemaCacheManager;
import com.ibm.security.modeling.importer.schema.interfaces.ISODSchemaCacheManager;
import com.ibm.security.modeling.importer.schema.interfaces.ISourceCacheManager;
import com.ibm.security.modeling.imports.SpringBeanWrapper;

/**
 * Hands out the schema of each entity kind over the import store.
 */
public final class SchemaCacheManagerFactory {

	private SchemaCacheManagerFactory() {
	}

	public static IIdentitySchemaCacheManager getIdentitySchemaCacheManager() {
		return new SchemaCacheManager(EntityFilterType.IDENTITY, SpringBeanWrapper.getQueryMgr());
	}

	public static IPermissionSchemaCacheManager getPermissionSchemaCacheManager() {
		return new SchemaCacheManager(EntityFilterType.PERMISSION, SpringBeanWrapper.getQueryMgr());
	}

	public static IRoleSchemaCacheManager getRoleSchemaCacheManager() {
		return new SchemaCacheManager(EntityFilterType.ROLE, SpringBeanWrapper.getQueryMgr());
	}

	public static ISODSchemaCacheManager getSODSchemaCacheManager() {
		return new SchemaCacheManager(EntityFilterType.SOD, SpringBeanWrapper.getQueryMgr());
	}

	public static ISourceCacheManager getSourceCacheManager() {
		// With no kind, the manager has no built-in columns, and this view only asks the store
		// about sources.
		return new SchemaCacheManager(null, SpringBeanWrapper.getQueryMgr());
	}

	public static IHierarchicalSchemaCacheManager getHierarchicalSchemaCacheManager() {
		return new SchemaCacheManager(null, SpringBeanWrapper.getQueryMgr());
	}
}
