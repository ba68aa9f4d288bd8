/*
 * Exercises ImportRoleResource against an in-memory Derby import store built once and shared
 * through static fields by every test, so each test uses its own role URIs, r1 to r5. Roles are
 * filled with fillImportRole before they are saved or validated, and save turns the resulting
 * messages into key|severity|URI strings for comparison.
 */
package com.ibm.security.modeling.data.biz;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.security.modeling.data.biz.exception.MultiValidationException;
import com.ibm.security.modeling.data.biz.validator.ImportStringAttrValidator;
import com.ibm.security.modeling.data.entity.EntitySchemaAttributeType;
import com.ibm.security.modeling.data.entity.ImportEntityType;
import com.ibm.security.modeling.data.entity.ImportMessage;
import com.ibm.security.modeling.data.entity.ImportProcessType;
import com.ibm.security.modeling.data.entity.ImportSessionType;
import com.ibm.security.modeling.data.publish.ImportManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * Validates and stages role batches through the role resource into an in-memory import store.
 */
class ImportResourceTest {

	static JdbcTemplate jdbc;
	static ImportRoleResource resource = new ImportRoleResource();

	@BeforeAll
	static void store() {
		// create=true makes the in-memory database on first connection, and the ImportManager
		// constructor then creates its tables.
		DriverManagerDataSource ds = new DriverManagerDataSource("jdbc:derby:memory:bizTest;create=true");
		ImportManager mgr = new ImportManager(ds);
		mgr.createImportFile(1, ImportSessionType.DATA, 1, "a.csv");
		// Both files belong to session 1; the second call finds the session and only registers
		// file 2, which later replaces a staged role.
		mgr.createImportFile(1, ImportSessionType.DATA, 2, "b.csv");
		resource.setImportMgr(mgr);
		jdbc = new JdbcTemplate(ds);
	}

	static ImportRole role(String uri, String source, long fileId, String attrUri, String value) {
		ImportRole role = new ImportRole();
		role.setEntityUri(uri);
		role.setSource(source);
		role.setCSVLineNo(7);
		role.setFileId(fileId);
		role.setSessionId(1);
		// Each role carries one STRING attribute with a single value.
		role.setAttributeValue(new ArrayList<DetailedAttribute>(List.of(
				new DetailedAttribute(attrUri, EntitySchemaAttributeType.STRING, List.of(value)))));
		return role;
	}

	static List<String> save(ImportRole... roles) throws Exception {
		ImportBizMessages messages = new ImportBizMessages(1, 1, ImportEntityType.ROLE, ImportProcessType.IMPORT);
		List<ImportRole> list = new ArrayList<ImportRole>(List.of(roles));
		resource.fillImportRole(list);
		resource.save(list, messages);
		List<String> keys = new ArrayList<String>();
		for (ImportMessage m : messages.getListOfImportMessages()) {
			// For example CSV_ENTITY_SCHEMA_VIOLATION|E|r2 for a rejected role.
			keys.add(m.getMessageKey() + "|" + m.getMessageType().getShortName() + "|" + m.getEntityUri());
		}
		return keys;
	}

	@Test
	void validRolesAreStagedAndInvalidOnesReported() throws Exception {
		// The 1025-character value makes r2 fail validation, while r1 and its single value are
		// staged.
		List<String> keys = save(role("r1", "SRC1", 1, "Risk", "low"), role("r2", "SRC1", 1, "Risk", "x".repeat(1025)));
		assertEquals(List.of("CSV_ENTITY_SCHEMA_VIOLATION|E|r2"), keys);
		assertEquals(List.of("r1"), jdbc.queryForList("SELECT URI FROM IMPORT_ENTITY WHERE URI IN ('r1', 'r2')", String.class));
		assertEquals(List.of("low"), jdbc.queryForList("SELECT ATTR_VALUE FROM IMPORT_ATTR_VALUE WHERE ENTITY_URI = 'r1'", String.class));
	}

	@Test
	void aDuplicateRoleIsReplacedFromItsSourceOnly() throws Exception {
		save(role("r3", "SRC1", 1, "Risk", "low"));
		// The same source from another file updates r3, a different source is rejected as a
		// duplicate, and the stored value stays the one from SRC1.
		assertEquals(List.of("ENTITY_ATTRIBUTE_SUCCESSFULLY_UPDATED|I|r3"), save(role("r3", "SRC1", 2, "Risk", "high")));
		assertEquals(List.of("CSV_IMPORT_DUPLICATE_ENTITY_FOUND|E|r3"), save(role("r3", "SRC2", 2, "Risk", "none")));
		assertEquals(List.of("high"), jdbc.queryForList("SELECT ATTR_VALUE FROM IMPORT_ATTR_VALUE WHERE ENTITY_URI = 'r3'", String.class));
	}

	@Test
	void stringLimitCountsUtf8BytesAndIsWiderForRoleRules() {
		// 3000 characters pass for the dynamic role rule attribute.
		ImportRole rule = role("r4", "SRC1", 1, ImportStringAttrValidator.DYNAMIC_ROLE_RULE_DEFINITION_ATTRIBUTE_URI, "x".repeat(3000));
		resource.fillImportRole(new ArrayList<ImportRole>(List.of(rule)));
		assertDoesNotThrow(() -> resource.validate(rule));
		// é takes two UTF-8 bytes, so 600 characters are 1200 bytes and fail the limit.
		ImportRole wide = role("r5", "SRC1", 1, "Risk", "\u00e9".repeat(600));
		resource.fillImportRole(new ArrayList<ImportRole>(List.of(wide)));
		assertThrows(MultiValidationException.class, () -> resource.validate(wide));
	}

	@Test
	void trimToLengthDropsASplitCharacter() {
		// a plus é is three bytes; a two-byte cut would split é, so only a is kept, while abc fits
		// three bytes unchanged.
		assertEquals("a", resource.trimToLength("a\u00e9", 2));
		assertEquals("abc", resource.trimToLength("abc", 3));
	}
}
