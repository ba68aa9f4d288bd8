/*
 * Answers schema questions for one entity kind. The built-in columns are fixed when the instance
 * is built. Every other question goes to the QueryManager each time it is asked, so nothing staged
 * is cached here. Built-in names are matched before the staged schema, both for UID and for type
 * lookups.
 */
package com.ibm.security.modeling.importer.schema;

import static com.ibm.security.modeling.data.entity.EntityBakedInAttributes.*;

import com.ibm.security.modeling.data.entity.EntityBakedInAttributes;
import com.ibm.security.modeling.data.entity.EntityFilterType;
import com.ibm.security.modeling.data.entity.EntitySchemaAttributeType;
import com.ibm.security.modeling.data.publish.QueryManager;
import com.ibm.security.modeling.importer.schema.exceptions.AttributeNotExistException;
import com.ibm.security.modeling.importer.schema.interfaces.IBakedInAttribute;
import com.ibm.security.modeling.importer.schema.interfaces.IHierarchicalSchemaCacheManager;
import com.ibm.security.modeling.importer.schema.interfaces.IIdentitySchemaCacheManager;
import com.ibm.security.modeling.importer.schema.interfaces.IPermissionSchemaCacheManager;
import com.ibm.security.modeling.importer.schema.interfaces.IRoleSchemaCacheManager;
import com.ibm.security.modeling.importer.schema.interfaces.ISODSchemaCacheManager;
import com.ibm.security.modeling.importer.schema.interfaces.ISourceCacheManager;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The schema of one entity kind: its built-in columns, and the sources, attributes and role types
 * that the import sessions staged, read from the import store on each call so that a data session
 * sees the schema session imported before it.
 */
public class SchemaCacheManager implements IIdentitySchemaCacheManager, IPermissionSchemaCacheManager,
		IRoleSchemaCacheManager, ISODSchemaCacheManager, ISourceCacheManager, IHierarchicalSchemaCacheManager {

	/**
	 * Store access shared with the other beans that SpringBeanWrapper hands out.
	 */
	private final QueryManager queryMgr;
	private final List<IBakedInAttribute> bakedIn;

	public SchemaCacheManager(EntityFilterType kind, QueryManager queryMgr) {
		this.queryMgr = queryMgr;
		// A null kind gives no built-in columns; the source and hierarchy managers are built this
		// way.
		this.bakedIn = kind == null ? Collections.<IBakedInAttribute> emptyList() : bakedInAttributes(kind);
	}

	/**
	 * In every list the first column holds the entity's UID and is mandatory. Role 0 marks a
	 * column that is neither the UID nor the source record. Description and type columns are
	 * flagged for the attribute map.
	 */
	private static List<IBakedInAttribute> bakedInAttributes(EntityFilterType kind) {
		switch (kind) {
		case IDENTITY:
			return Arrays.<IBakedInAttribute> asList(new BakedInAttribute(PERSON_UID, true, false, false, BakedInAttribute.URI),
					new BakedInAttribute(SOURCE_RECORD_UID, false, false, false, BakedInAttribute.SOURCE_RECORD));
		case PERMISSION:
			return Arrays.<IBakedInAttribute> asList(new BakedInAttribute(PERMISSION_UID, true, false, false, BakedInAttribute.URI),
					new BakedInAttribute(PERMISSION_DESCRIPTION, false, false, true, 0));
		case ROLE:
			return Arrays.<IBakedInAttribute> asList(new BakedInAttribute(ROLE_UID, true, false, false, BakedInAttribute.URI),
					new BakedInAttribute(ROLE_DESCRIPTION, false, false, true, 0),
					new BakedInAttribute(ROLE_TYPE, false, false, true, 0));
		// Every kind not listed above, SOD included, gets the rule columns: a multi-valued
		// mandatory Role UID and a mandatory cardinality.
		default:
			return Arrays.<IBakedInAttribute> asList(new BakedInAttribute(RULE_UID, true, false, false, BakedInAttribute.URI),
					new BakedInAttribute(RULE_DESCRIPTION, false, false, true, 0),
					new BakedInAttribute(ROLE_UID, true, true, true, 0),
					new BakedInAttribute(CARDINALITY, true, false, true, 0));
		}
	}

	public List<IBakedInAttribute> getAllBakedInAttributes() {
		return bakedIn;
	}

	/**
	 * A built-in column is its own UID; other names are looked up in the staged schema.
	 */
	public List<String> getAttributeUID(String name) {
		for (IBakedInAttribute a : bakedIn) {
			// The match ignores case, and the built-in's own spelling is returned, so a header in
			// other case still maps to one canonical UID.
			if (a.getName().equalsIgnoreCase(name)) {
				return Collections.singletonList(a.getName());
			}
		}
		// Names that are not built in may match several staged attributes, and the result is empty
		// when none does.
		return queryMgr.getAttributeUIDs(name);
	}

	public String getAttributeUID(String name, String source) {
		// source is not consulted; the first UID found is returned, or null when there is none.
		List<String> uids = getAttributeUID(name);
		return uids.isEmpty() ? null : uids.get(0);
	}

	public EntitySchemaAttributeType getAttributeType(String attributeUID) throws AttributeNotExistException {
		EntityBakedInAttributes builtIn = EntityBakedInAttributes.get(attributeUID);
		if (builtIn != null) {
			// Among built-ins, only CARDINALITY is numeric; all others are strings.
			return builtIn == CARDINALITY ? EntitySchemaAttributeType.INT : EntitySchemaAttributeType.STRING;
		}
		EntitySchemaAttributeType type = queryMgr.getAttributeType(attributeUID);
		if (type == null) {
			// An attribute that is neither built in nor staged is an error, not a default type.
			throw new AttributeNotExistException(attributeUID);
		}
		return type;
	}

	public String getEntityDisplayName() {
		for (IBakedInAttribute a : bakedIn) {
			// Returns the first UID-role column, or null for a manager built without a kind.
			if (a.isThisEntityURI()) {
				return a.getName();
			}
		}
		return null;
	}

	/**
	 * The next three methods are plain pass-throughs to the store, read on each call.
	 */
	public Collection<String> getAllRoleTypeSchema() {
		return queryMgr.getRoleTypes();
	}

	public boolean isSourceURIPresent(String sourceURI) {
		return queryMgr.isSourcePresent(sourceURI);
	}

	public List<String> getAllHierarchicalAttributes() {
		return queryMgr.getAttributeURIsOfType(EntitySchemaAttributeType.HIERARCHY);
	}
}
