package com.ibm.security.modeling.imports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.security.modeling.data.biz.exception.NonRecoverableImportException;
import com.ibm.security.modeling.data.biz.exception.SecurityModelingException;
import com.ibm.security.modeling.data.entity.ImportSessionType;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Stages the example schema session and data session into the in-memory import store and reads
 * the result back.
 */
class DataImporterTest {

	@TempDir
	static Path dir;

	/**
	 * The example files use the fixed ids 11 and 21, which the message checks query by.
	 */
	static final long SCHEMA_SESSION = 1, DATA_SESSION = 2;
	/**
	 * stageData increments this before use: from 10, the first extra file gets id 11 × 100 = 1100,
	 * then 1200, never colliding with 11 or 21.
	 */
	static long nextFile = 10;

	@BeforeAll
	static void importExampleSessions() throws Exception {
		stage(SCHEMA_SESSION, ImportSessionType.SCHEMA, 11, resource("Import_Schema_Session.csv"));
		stage(DATA_SESSION, ImportSessionType.DATA, 21, resource("Import_Data_Session.csv"));
	}

	static String resource(String name) throws Exception {
		// Reads from /example on the test class path; a missing resource gives a null stream and
		// fails here.
		try (InputStream in = DataImporterTest.class.getResourceAsStream("/example/" + name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	static void stage(long session, ImportSessionType type, long fileId, String content) throws Exception {
		// The file is named f<id>.csv so the deletion check at 833 can find it.
		Path p = dir.resolve("f" + fileId + ".csv");
		Files.write(p, content.getBytes(StandardCharsets.UTF_8));
		File file = p.toFile();
		// The import file is registered under the same id before staging, since the staging call
		// is given only that id.
		SpringBeanWrapper.getImportMgr().createImportFile(session, type, fileId, file.getName());
		new DataImporter().importStagingData(fileId, session, type, file.getName(), file);
	}

	static long stageData(String content) throws Exception {
		long fileId = ++nextFile * 100;
		stage(DATA_SESSION, ImportSessionType.DATA, fileId, content);
		return fileId;
	}

	static List<String> rows(String sql, Object... args) throws SQLException {
		List<String> result = new ArrayList<String>();
		// The URL has no create=true, so the store must already exist from the staging in
		// importExampleSessions.
		try (Connection c = DriverManager.getConnection("jdbc:derby:memory:importStore");
				PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++) {
				// JDBC parameters are numbered from 1.
				ps.setObject(i + 1, args[i]);
			}
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					StringBuilder row = new StringBuilder();
					for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
						// Columns are joined with "|", and a SQL null shows as "null", as the
						// parent of ou=root does at 824.
						row.append(i > 1 ? "|" : "").append(rs.getString(i));
					}
					result.add(row.toString());
				}
			}
		}
		return result;
	}

	static List<String> messages(long fileId) throws SQLException {
		// Ordered by message id; each entry is key|severity|line.
		return rows("SELECT MESSAGE_KEY, SEVERITY, LINE_NUMBER FROM IMPORT_MESSAGE WHERE FILE_ID = ? ORDER BY MESSAGE_ID", fileId);
	}

	@Test
	void stagedSchemaAndDataCanBeReadBack() throws Exception {
		assertEquals(List.of("SRC1|HR Directory"), rows("SELECT URI, NAME FROM IMPORT_SOURCE WHERE SESSION_ID = 1"));
		assertEquals(List.of("ATTR_APP|STRING", "ATTR_DEPT|STRING", "ATTR_LEVEL|INT", "ATTR_ORG|HIERARCHY", "ATTR_RISK|STRING"),
				rows("SELECT URI, TYPE FROM IMPORT_ATTR WHERE SESSION_ID = 1 ORDER BY URI"));
		assertEquals(List.of("ATTR_DEPT|IDENTITY_ANALYSIS", "ATTR_DEPT|IDENTITY_CUSTOM1"),
				rows("SELECT ATTR_URI, USAGE FROM IMPORT_ATTR_USAGE WHERE ATTR_URI = 'ATTR_DEPT' ORDER BY USAGE"));
		assertEquals(List.of("Business", "IT"), rows("SELECT NAME FROM IMPORT_ROLE_TYPE ORDER BY NAME"));
		assertEquals(List.of("ou=root|null", "ou=sales|ou=root"), rows("SELECT URI, PARENT_URI FROM IMPORT_HIER_NODE ORDER BY URI"));
		assertEquals(List.of("alice|SRC1|rec-a"), rows("SELECT URI, SOURCE_URI, SOURCE_RECORD_UID FROM IMPORT_IDENTITY WHERE SESSION_ID = 2"));
		assertEquals(List.of("PERMISSION|perm1", "PERMISSION|perm2", "ROLE|role1", "ROLE|role2", "SOD|rule1"),
				rows("SELECT ENTITY_TYPE, URI FROM IMPORT_ENTITY WHERE SESSION_ID = 2 ORDER BY URI"));
		assertEquals(List.of("Role UID|role1", "Role UID|role2", "Cardinality|1"),
				rows("SELECT ATTR_URI, ATTR_VALUE FROM IMPORT_ATTR_VALUE WHERE ENTITY_URI = 'rule1' AND ATTR_URI <> 'Rule Description'"));
		assertEquals(List.of("IDENTITY_PERMISSION|alice|perm1", "IDENTITY_ROLE|alice|role1", "ROLE_PERMISSION|role1|perm2"),
				rows("SELECT ATTACH_TYPE, PRIMARY_URI, ATTACHED_URI FROM IMPORT_ATTACHMENT ORDER BY ATTACH_TYPE"));
		assertEquals(List.of("STAGED"), rows("SELECT STATUS FROM IMPORT_FILE WHERE FILE_ID = 21"));
		// Staging deletes the source file once it has been imported.
		assertFalse(dir.resolve("f21.csv").toFile().exists(), "a staged file is deleted");
	}

	@Test
	void schemaRowsBreakingARuleBecomeMessages() throws Exception {
		assertEquals(List.of("ATTRIBUTE_VALUE_INVALID|E|14", "CSV_IMPORT_DUPLICATE_ATTRIBUTE_USAGE_FOUND|E|13"), messages(11));
	}

	@Test
	void dataRowsBreakingARuleBecomeMessages() throws Exception {
		assertEquals(List.of("ATTRIBUTE_VALUE_INVALID|E|10", "CSV_ENTITY_SCHEMA_VIOLATION|E|9", "CSV_INVALID_ROLE_TYPE|W|20",
				"CSV_IMPORT_DUPLICATE_IDENTITY_PERMISSION_FOUND|W|25", "CSV_INVALID_CARDINALITY|E|38", "INVALID_SECTION_NAME|E|40"),
				messages(21));
		// role2 keeps its valid attribute, but the invalid role type reported above is dropped.
		assertEquals(List.of("ATTR_RISK"), rows("SELECT ATTR_URI FROM IMPORT_ATTR_VALUE WHERE ENTITY_URI = 'role2' AND ATTR_URI <> 'Role Description'"),
				"the role with an unknown role type is staged without it");
	}

	@Test
	void unknownAttributeColumnSkipsTheSection() throws Exception {
		// Nickname is defined in neither the built-ins nor the schema, so the whole section is
		// skipped with an error at its header line, and an import error is logged for the entity
		// type.
		long file = stageData("#Identity,SRC1\nPerson UID,Nickname\ncarol,cc\n");
		assertEquals(List.of("SCHEMA_DEFINITION_NOT_FOUND|E|2"), messages(file));
		assertEquals(List.of(), rows("SELECT URI FROM IMPORT_IDENTITY WHERE URI = 'carol'"));
		assertEquals(List.of("ACTIVITY_LOGS_ENTITY_IMPORT_ERROR|IDENTITY"), rows("SELECT MESSAGE_KEY, ENTITY_TYPE FROM IMPORT_ACTIVITY WHERE FILE_ID = ?", file));
	}

	@Test
	void undefinedSourceIsReported() throws Exception {
		// NOSRC was never staged as a source, so the section line itself is reported.
		long file = stageData("#Permission,NOSRC\nPermission UID\npermX\n");
		assertEquals(List.of("CSV_SOURCE_URI_NOT_FOUND|E|1"), messages(file));
	}

	@Test
	void identityImportedAgainFromItsSourceIsReplaced() throws Exception {
		// Same source and source record as the example's alice, so the row updates her and
		// Department resolves to ATTR_DEPT.
		long file = stageData("#Identity,SRC1\nPerson UID,Source Record UID,Department\nalice,rec-a,Finance\n");
		assertEquals(List.of("ENTITY_ATTRIBUTE_SUCCESSFULLY_UPDATED|I|3"), messages(file));
		assertEquals(List.of("Finance"), rows("SELECT ATTR_VALUE FROM IMPORT_ATTR_VALUE WHERE ENTITY_URI = 'alice' AND ATTR_URI = 'ATTR_DEPT'"));
	}

	@Test
	void fileWithoutAKnownSectionIsRejected() throws Exception {
		SecurityModelingException e = assertThrows(SecurityModelingException.class, () -> stageData("just,some,cells\n"));
		assertEquals("CSV_FORMAT_ERROR", e.getMessage());
		// stageData incremented nextFile before it threw, so nextFile × 100 is the id of the
		// rejected file.
		assertEquals(List.of("CSV_FORMAT_ERROR|E|0"), messages(nextFile * 100));
	}

	@Test
	void delimiterEqualToEscapeStopsTheFile() throws Exception {
		// A system property overrides the properties file on each lookup; a comma escape then
		// equals the default delimiter.
		System.setProperty("CSV_FILE_ESCAPE_CHARACTER", ",");
		try {
			assertThrows(NonRecoverableImportException.class, () -> stageData("#Identity,SRC1\n"));
		} finally {
			// Cleared in finally so later tests parse with the normal escape character.
			System.clearProperty("CSV_FILE_ESCAPE_CHARACTER");
		}
		assertEquals(List.of("CSV_CONFIG_DUP_DELIMITER_ESCAP_SEQ|E|0"), messages(nextFile * 100));
	}
}
