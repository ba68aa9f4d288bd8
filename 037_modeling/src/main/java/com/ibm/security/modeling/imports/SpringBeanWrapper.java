/*
 * Lazily creates and holds the import beans for the whole JVM. The store URL comes from
 * ConfigurationService, or from the enum default when it is not set. The query manager is only
 * created after the import manager exists. Each resource class gets one instance, made by
 * reflection, wired to the import manager, and cached by class. All creation runs under the class
 * lock, so concurrent first calls still yield one bean of each kind.
 */
package com.ibm.security.modeling.imports;

import com.ibm.security.modeling.config.ConfigParameter;
import com.ibm.security.modeling.config.ConfigurationService;
import com.ibm.security.modeling.data.biz.AImportResource;
import com.ibm.security.modeling.data.biz.IdentityPermissionResource;
import com.ibm.security.modeling.data.biz.IdentityRoleResource;
import com.ibm.security.modeling.data.biz.ImportHierarchicalAttrResource;
import com.ibm.security.modeling.data.biz.ImportIdentityResource;
import com.ibm.security.modeling.data.biz.ImportPermissionResource;
import com.ibm.security.modeling.data.biz.ImportRoleResource;
import com.ibm.security.modeling.data.biz.ImportRoleTypeResource;
import com.ibm.security.modeling.data.biz.ImportSODConstraintResource;
import com.ibm.security.modeling.data.biz.ImportSchemaAttributeResource;
import com.ibm.security.modeling.data.biz.ImportSourceResource;
import com.ibm.security.modeling.data.biz.ImportsMessageResource;
import com.ibm.security.modeling.data.biz.RolePermissionResource;
import com.ibm.security.modeling.data.publish.ImportManager;
import com.ibm.security.modeling.data.publish.QueryManager;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * Holds the import beans: one import manager and one query manager over the store that
 * IMPORT_STORE_URL names, and one instance of each resource, wired to the import manager.
 */
public final class SpringBeanWrapper {

	/**
	 * Null until first requested; read and written only inside the static synchronized getters.
	 */
	private static ImportManager importMgr;
	private static QueryManager queryMgr;
	/**
	 * Keyed by resource class; touched only inside resource(), under the class lock.
	 */
	private static final Map<Class<?>, AImportResource<?, ?>> resources = new HashMap<Class<?>, AImportResource<?, ?>>();

	private SpringBeanWrapper() {
	}

	private static DataSource dataSource() {
		String url = ConfigurationService.getInstance().getStringValue(ConfigParameter.IMPORT_STORE_URL);
		// Each call builds a new DataSource, so the two managers hold separate DataSource objects
		// over the same URL; with the default in-memory Derby URL, both reach the one database
		// while the JVM runs.
		return new DriverManagerDataSource(url == null ? ConfigParameter.IMPORT_STORE_URL.getString() : url);
	}

	public static synchronized ImportManager getImportMgr() {
		if (importMgr == null) {
			importMgr = new ImportManager(dataSource());
		}
		return importMgr;
	}

	public static synchronized QueryManager getQueryMgr() {
		if (queryMgr == null) {
			// Ensures the import manager exists before the query manager is created.
			getImportMgr();
			queryMgr = new QueryManager(dataSource());
		}
		return queryMgr;
	}

	/**
	 * Synchronized on the class, the same lock as the getters, so the nested getImportMgr call
	 * re-enters without blocking.
	 */
	@SuppressWarnings("unchecked")
	private static synchronized <T extends AImportResource<?, ?>> T resource(Class<T> type) {
		T bean = (T) resources.get(type);
		if (bean == null) {
			try {
				// The resource class needs a reachable no-argument constructor; any reflective
				// failure surfaces as IllegalStateException.
				bean = type.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			// The bean is wired before it is cached, so a cached resource always has its import
			// manager.
			bean.setImportMgr(getImportMgr());
			resources.put(type, bean);
		}
		return bean;
	}

	/**
	 * Each getter below returns the same instance on every call.
	 */
	public static ImportsMessageResource getImportsMessageResource() {
		return resource(ImportsMessageResource.class);
	}

	public static ImportSourceResource getImportSourceResource() {
		return resource(ImportSourceResource.class);
	}

	public static ImportSchemaAttributeResource getImportSchemaAttributeResource() {
		return resource(ImportSchemaAttributeResource.class);
	}

	public static ImportRoleTypeResource getRoleTypeResource() {
		return resource(ImportRoleTypeResource.class);
	}

	public static ImportHierarchicalAttrResource getHierarchicalAttrResource() {
		return resource(ImportHierarchicalAttrResource.class);
	}

	public static ImportIdentityResource getImportIdentityResource() {
		return resource(ImportIdentityResource.class);
	}

	public static ImportPermissionResource getImportPermissionResource() {
		return resource(ImportPermissionResource.class);
	}

	public static ImportRoleResource getImportRoleResource() {
		return resource(ImportRoleResource.class);
	}

	public static ImportSODConstraintResource getImportSODConstraintResource() {
		return resource(ImportSODConstraintResource.class);
	}

	public static IdentityPermissionResource getIdentityPermissionResource() {
		return resource(IdentityPermissionResource.class);
	}

	public static IdentityRoleResource getIdentityRoleResource() {
		return resource(IdentityRoleResource.class);
	}

	public static RolePermissionResource getRolePermissionResource() {
		return resource(RolePermissionResource.class);
	}
}
