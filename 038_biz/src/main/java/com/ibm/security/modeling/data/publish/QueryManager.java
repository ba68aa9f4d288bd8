package com.ibm.security.modeling.data.publish;

import com.ibm.security.modeling.data.entity.EntityFilterType;
import com.ibm.security.modeling.data.entity.EntitySchemaAttribute;
import com.ibm.security.modeling.data.entity.EntitySchemaAttributeRelation;
import com.ibm.security.modeling.data.entity.EntitySchemaAttributeType;
import com.ibm.security.modeling.data.entity.EntitySchemaAttributeUsage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Reads the schema that the import sessions staged: sources, attributes with their types and
 * usages, role types.
 */
public class QueryManager {

	private final JdbcTemplate jdbc;

	public QueryManager(DataSource dataSource) {
		this.jdbc = new JdbcTemplate(dataSource);
	}

	/**
	 * @return the schema attributes of the entity kind whose relation to it is one of those given:
	 *         an analysis usage, a display usage, or both
	 */
	public Collection<EntitySchemaAttribute> getAllEntitySchemaAttributes(EntityFilterType type,
			EntitySchemaAttributeRelation[] relations) {
		List<EntitySchemaAttribute> result = new ArrayList<EntitySchemaAttribute>();
		for (Map<String, Object> attr : jdbc.queryForList("SELECT URI, NAME, SESSION_ID FROM IMPORT_ATTR ORDER BY SESSION_ID")) {
			List<EntitySchemaAttributeUsage> usages = new ArrayList<EntitySchemaAttributeUsage>();
			for (String u : jdbc.queryForList("SELECT USAGE FROM IMPORT_ATTR_USAGE WHERE SESSION_ID = ? AND ATTR_URI = ?",
					String.class, attr.get("SESSION_ID"), attr.get("URI"))) {
				usages.add(EntitySchemaAttributeUsage.valueOf(u));
			}
			boolean analysis = usages.contains(EntitySchemaAttributeUsage.valueOf(type.name() + "_ANALYSIS"));
			boolean visual = usages.stream().anyMatch(u -> u.name().startsWith(type.name() + "_CUSTOM"));
			EntitySchemaAttributeRelation relation = analysis && visual ? EntitySchemaAttributeRelation.ANALYSIS_AND_VISUAL
					: analysis ? EntitySchemaAttributeRelation.ANALYSIS_ONLY : visual ? EntitySchemaAttributeRelation.VISUAL_ONLY : null;
			if (relation != null && Arrays.asList(relations).contains(relation)) {
				String name = (String) attr.get("NAME");
				result.add(new EntitySchemaAttribute() {
					public String getName() {
						return name;
					}

					public Collection<EntitySchemaAttributeUsage> getUsage() {
						return usages;
					}
				});
			}
		}
		return result;
	}

	/**
	 * @return the URIs of the attributes with this name or URI
	 */
	public List<String> getAttributeUIDs(String nameOrUri) {
		return jdbc.queryForList("SELECT DISTINCT URI FROM IMPORT_ATTR WHERE NAME = ? OR URI = ?", String.class, nameOrUri, nameOrUri);
	}

	/**
	 * @return the type of the attribute with this URI, or null when no session defined it
	 */
	public EntitySchemaAttributeType getAttributeType(String uri) {
		List<String> types = jdbc.queryForList("SELECT TYPE FROM IMPORT_ATTR WHERE URI = ? ORDER BY SESSION_ID DESC", String.class, uri);
		return types.isEmpty() ? null : EntitySchemaAttributeType.valueOf(types.get(0));
	}

	public List<String> getAttributeURIsOfType(EntitySchemaAttributeType type) {
		return jdbc.queryForList("SELECT DISTINCT URI FROM IMPORT_ATTR WHERE TYPE = ?", String.class, type.name());
	}

	public List<String> getRoleTypes() {
		return jdbc.queryForList("SELECT DISTINCT NAME FROM IMPORT_ROLE_TYPE", String.class);
	}

	public boolean isSourcePresent(String uri) {
		return jdbc.queryForObject("SELECT COUNT(*) FROM IMPORT_SOURCE WHERE URI = ?", Integer.class, uri) > 0;
	}
}
