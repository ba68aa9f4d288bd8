/*
 * Stages the content of import sessions in relational tables through a JdbcTemplate and a
 * TransactionTemplate built on one DataSource. A file must be registered with createImportFile
 * before any set method, because each looks up the file's session through sessionOf inside its
 * transaction and fails before inserting when the file is unknown. Delete methods check through
 * expectOne that exactly one main row went away, and enums are stored by name, severities by short
 * name.
 */
package com.ibm.security.modeling.data.publish;

import com.ibm.security.modeling.data.activity.ActivityLogging;
import com.ibm.security.modeling.data.entity.EntityAttachmentMap;
import com.ibm.security.modeling.data.entity.EntitySchemaAttributeUsage;
import com.ibm.security.modeling.data.entity.ImportAttrValsForEntity;
import com.ibm.security.modeling.data.entity.ImportAttributeValue;
import com.ibm.security.modeling.data.entity.ImportEntityType;
import com.ibm.security.modeling.data.entity.ImportFile;
import com.ibm.security.modeling.data.entity.ImportMessage;
import com.ibm.security.modeling.data.entity.ImportMessageSeverity;
import com.ibm.security.modeling.data.entity.ImportSchemaAttribute;
import com.ibm.security.modeling.data.entity.ImportSchemaHierarchicalAttribute;
import com.ibm.security.modeling.data.entity.ImportSchemaSource;
import com.ibm.security.modeling.data.entity.ImportSession;
import com.ibm.security.modeling.data.entity.ImportSessionType;
import com.ibm.security.modeling.data.entity.RoleType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The import store: stages what the import files define and carry, in an embedded database, and
 * keeps the messages and activities of each import. Each call that stages rows runs in one
 * transaction, so a batch that fails leaves nothing behind and can be staged again row by row.
 * Failures come as Spring data access exceptions: a row whose URI the session already holds gives
 * a DuplicateKeyException, a delete that does not match one row an
 * IncorrectResultSizeDataAccessException.
 */
public class ImportManager {

	/**
	 * A relative resource name, so getResourceAsStream looks for it in this class's package.
	 */
	private static final String SCHEMA = "importStore.sql";

	private final JdbcTemplate jdbc;
	/**
	 * Built on the same DataSource as jdbc, so every jdbc call inside a tx callback joins that
	 * transaction's connection and rolls back with it.
	 */
	private final TransactionTemplate tx;

	/**
	 * Creates the store's tables when the database does not have them yet.
	 */
	public ImportManager(DataSource dataSource) {
		this.jdbc = new JdbcTemplate(dataSource);
		this.tx = new TransactionTemplate(new DataSourceTransactionManager(dataSource));
		// Only the absence of IMPORT_SESSION decides whether the script runs; when that table
		// exists, no statement of the script is executed.
		jdbc.execute((Connection con) -> {
			try (ResultSet rs = con.getMetaData().getTables(null, null, "IMPORT_SESSION", null)) {
				if (!rs.next()) {
					// Drops whole-line -- comments, then splits on semicolons; a script ending in
					// "CREATE TABLE A (X INT);" plus a newline gives the statement and a blank
					// piece, which the check below skips.
					for (String ddl : readSchema().replaceAll("(?m)^--.*$", "").split(";")) {
						if (!ddl.trim().isEmpty()) {
							try (Statement st = con.createStatement()) {
								st.execute(ddl);
							}
						}
					}
				}
			}
			return null;
		});
	}

	private static String readSchema() throws SQLException {
		// A missing resource makes the stream null, so readAllBytes throws NullPointerException,
		// which is caught below.
		try (InputStream in = ImportManager.class.getResourceAsStream(SCHEMA)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException | NullPointerException e) {
			// Wrapped as SQLException so that JdbcTemplate.execute translates it into a Spring
			// data access exception like any database failure.
			throw new SQLException("Cannot read the import store schema " + SCHEMA, e);
		}
	}

	/**
	 * Registers a file of a session before it is imported; the session is created with it when
	 * it is new.
	 */
	public void createImportFile(long sessionId, ImportSessionType type, long fileId, String name) {
		// The session check, session insert and file insert share one transaction, so a failing
		// file insert also undoes a session row made by this call; a second file of an existing
		// session adds only its file row.
		tx.executeWithoutResult(s -> {
			if (jdbc.queryForObject("SELECT COUNT(*) FROM IMPORT_SESSION WHERE SESSION_ID = ?", Integer.class, sessionId) == 0) {
				jdbc.update("INSERT INTO IMPORT_SESSION (SESSION_ID, SESSION_TYPE, STATUS) VALUES (?, ?, 'STAGING')", sessionId, type.name());
			}
			jdbc.update("INSERT INTO IMPORT_FILE (FILE_ID, SESSION_ID, NAME, STATUS) VALUES (?, ?, ?, 'STAGING')", fileId, sessionId, name);
		});
	}

	public ImportFile getImportFile(long fileId) {
		// queryForObject throws EmptyResultDataAccessException when the file is not registered;
		// the status is read once, so the returned object does not follow later updates.
		String status = jdbc.queryForObject("SELECT STATUS FROM IMPORT_FILE WHERE FILE_ID = ?", String.class, fileId);
		return () -> status;
	}

	public ImportSession getImportSession(long sessionId) {
		String status = jdbc.queryForObject("SELECT STATUS FROM IMPORT_SESSION WHERE SESSION_ID = ?", String.class, sessionId);
		return () -> status;
	}

	/**
	 * Marks the file as staged once its import has ended.
	 */
	public void logImportEntityActivity(long sessionId, long fileId, ActivityLogging activityLog) {
		// Matches on both IDs; when none matches, the update changes nothing and no exception is
		// thrown.
		jdbc.update("UPDATE IMPORT_FILE SET STATUS = 'STAGED' WHERE FILE_ID = ? AND SESSION_ID = ?", fileId, sessionId);
	}

	public void logActivityMessage(long sessionId, long fileId, String key, ImportEntityType type,
			ImportMessageSeverity severity, String[] args) {
		// Only args[0] is kept, in ARG1; null or empty args give a null ARG1, and a null severity
		// a null SEVERITY.
		jdbc.update("INSERT INTO IMPORT_ACTIVITY (SESSION_ID, FILE_ID, MESSAGE_KEY, ENTITY_TYPE, SEVERITY, ARG1) VALUES (?, ?, ?, ?, ?, ?)",
				sessionId, fileId, key, type.name(), severity == null ? null : severity.getShortName(),
				args != null && args.length > 0 ? args[0] : null);
	}

	public void createImportMessages(Collection<ImportMessage> messages) {
		// All messages go in one transaction, one insert each, so one failing insert leaves none
		// of the batch stored.
		tx.executeWithoutResult(s -> {
			for (ImportMessage m : messages) {
				jdbc.update("INSERT INTO IMPORT_MESSAGE (SESSION_ID, FILE_ID, ENTITY_TYPE, PROCESS_TYPE, SEVERITY, CLASS_NAME, METHOD_NAME, SOURCE_URI, ENTITY_URI, LINE_NUMBER, MESSAGE_KEY, TMS_KEY, ARG1, ARG2, ARG3, ARG4) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
						m.getSessionId(), m.getFileId(), name(m.getEntityType()), name(m.getProcessType()),
						m.getMessageType() == null ? null : m.getMessageType().getShortName(), m.getClassName(),
						m.getMethodName(), m.getAttributeSourceUri(), m.getEntityUri(), m.getLineNumber(), m.getMessageKey(),
						m.getTmsKey(), m.getMessageArg1(), m.getMessageArg2(), m.getMessageArg3(), m.getMessageArg4());
			}
		});
	}

	public void setSchemaSources(long fileId, Collection<ImportSchemaSource> sources) {
		tx.executeWithoutResult(s -> {
			// Resolved inside the transaction, so an unregistered file fails before any row is
			// written.
			long sessionId = sessionOf(fileId);
			for (ImportSchemaSource src : sources) {
				jdbc.update("INSERT INTO IMPORT_SOURCE (SESSION_ID, FILE_ID, URI, NAME, DESCRIPTION) VALUES (?, ?, ?, ?, ?)",
						sessionId, fileId, src.getUri(), src.getName(), src.getDescription());
			}
		});
	}

	public void deleteSchemaSource(long sessionId, String uri) {
		// Throws IncorrectResultSizeDataAccessException when zero or several rows matched, for
		// example an unknown URI.
		expectOne(jdbc.update("DELETE FROM IMPORT_SOURCE WHERE SESSION_ID = ? AND URI = ?", sessionId, uri));
	}

	/**
	 * Stages the attributes with their usages.
	 */
	public void setSchemaAttributes(long fileId, Collection<ImportSchemaAttribute> attributes) {
		tx.executeWithoutResult(s -> {
			long sessionId = sessionOf(fileId);
			for (ImportSchemaAttribute attr : attributes) {
				jdbc.update("INSERT INTO IMPORT_ATTR (SESSION_ID, FILE_ID, URI, NAME, DESCRIPTION, TYPE) VALUES (?, ?, ?, ?, ?, ?)",
						sessionId, fileId, attr.getUri(), attr.getName(), attr.getDescription(), name(attr.getType()));
				// A null usage list stages the attribute alone, with no usage rows.
				if (attr.getUsages() != null) {
					for (EntitySchemaAttributeUsage usage : attr.getUsages()) {
						// DISPLAY_USAGE repeats the usage name only for identity or permission
						// display usages; usage rows are keyed by session and attribute URI, not
						// by file.
						boolean display = EntitySchemaAttributeUsage.isIdentityDisplayUsage(usage)
								|| EntitySchemaAttributeUsage.isPermissionDisplayUsage(usage);
						jdbc.update("INSERT INTO IMPORT_ATTR_USAGE (SESSION_ID, ATTR_URI, USAGE, DISPLAY_USAGE) VALUES (?, ?, ?, ?)",
								sessionId, attr.getUri(), usage.name(), display ? usage.name() : null);
					}
				}
			}
		});
	}

	public List<Map<String, Object>> fetchSchemaRecord(long sessionId, String uri) {
		// Gives an empty list, not an exception, when the session has no attribute with this URI.
		return jdbc.queryForList("SELECT URI, NAME, DESCRIPTION, TYPE FROM IMPORT_ATTR WHERE SESSION_ID = ? AND URI = ?", sessionId, uri);
	}

	public void deleteSchemaAttribute(long sessionId, String uri) {
		tx.executeWithoutResult(s -> {
			// Usages go first and the attribute row after; if the attribute delete does not remove
			// exactly one row, the exception rolls back the usage delete too.
			jdbc.update("DELETE FROM IMPORT_ATTR_USAGE WHERE SESSION_ID = ? AND ATTR_URI = ?", sessionId, uri);
			expectOne(jdbc.update("DELETE FROM IMPORT_ATTR WHERE SESSION_ID = ? AND URI = ?", sessionId, uri));
		});
	}

	public void setSchemaRoleType(long fileId, Collection<RoleType> roleTypes) {
		tx.executeWithoutResult(s -> {
			long sessionId = sessionOf(fileId);
			for (RoleType type : roleTypes) {
				// Each role type becomes one row under the file and its session; only the name is
				// stored.
				jdbc.update("INSERT INTO IMPORT_ROLE_TYPE (SESSION_ID, FILE_ID, NAME) VALUES (?, ?, ?)", sessionId, fileId, type.getName());
			}
		});
	}

	public void setHierarchyNodeDefinitions(long fileId, Collection<ImportSchemaHierarchicalAttribute> nodes) {
		tx.executeWithoutResult(s -> {
			long sessionId = sessionOf(fileId);
			for (ImportSchemaHierarchicalAttribute node : nodes) {
				// The parent node goes into PARENT_URI; CSV line numbers are not stored.
				jdbc.update("INSERT INTO IMPORT_HIER_NODE (SESSION_ID, FILE_ID, ATTRIBUTE_UID, URI, DISPLAY_NAME, DESCRIPTION, PARENT_URI) VALUES (?, ?, ?, ?, ?, ?, ?)",
						sessionId, fileId, node.getAttributeUID(), node.getUri(), node.getNodeDisplayName(),
						node.getNodeDescription(), node.getParentNode());
			}
		});
	}

	public void deleteHierarchicalNode(long sessionId, String uri) {
		expectOne(jdbc.update("DELETE FROM IMPORT_HIER_NODE WHERE SESSION_ID = ? AND URI = ?", sessionId, uri));
	}

	/**
	 * Stages identities of one source; the source record UID comes with their attribute values.
	 */
	public void setIdentityAttributeValues(long fileId, String source, Collection<ImportAttrValsForEntity> identities) {
		tx.executeWithoutResult(s -> {
			long sessionId = sessionOf(fileId);
			for (ImportAttrValsForEntity identity : identities) {
				// The loop takes the source record UID of the first attribute value only, and it
				// stays null when the identity has no attribute values.
				String srcRecord = null;
				for (ImportAttributeValue value : identity.getAttributeValues()) {
					srcRecord = value.getAttributeSourceRecordUID();
					break;
				}
				jdbc.update("INSERT INTO IMPORT_IDENTITY (SESSION_ID, FILE_ID, URI, SOURCE_URI, SOURCE_RECORD_UID) VALUES (?, ?, ?, ?, ?)",
						sessionId, fileId, identity.getEntityUri(), source, srcRecord);
				insertValues(sessionId, fileId, ImportEntityType.IDENTITY, source, identity);
			}
		});
	}

	/**
	 * @throws DuplicateKeyException when another identity of the source has this source record
	 */
	public void checkSrcRecordUniqueness(long fileId, String source, String srcRecordUid, String identityUri) {
		// Counts identities of the same session and source holding this record UID under another
		// URI: with i1 staged for R1, checking i2 with R1 counts 1 and throws, checking i1 counts
		// 0.
		int others = jdbc.queryForObject("SELECT COUNT(*) FROM IMPORT_IDENTITY WHERE SESSION_ID = ? AND SOURCE_URI = ? AND SOURCE_RECORD_UID = ? AND URI <> ?",
				Integer.class, sessionOf(fileId), source, srcRecordUid, identityUri);
		if (others > 0) {
			throw new DuplicateKeyException("Source record " + srcRecordUid + " of source " + source + " belongs to another identity");
		}
	}

	public void removeIdentityAttributeValues(long sessionId, String source, String identityUri, String srcRecordUid) {
		tx.executeWithoutResult(s -> {
			// Values are matched by session, source and identity URI, so values of the same URI
			// staged under a non-identity type stay.
			jdbc.update("DELETE FROM IMPORT_ATTR_VALUE WHERE SESSION_ID = ? AND ENTITY_TYPE = 'IDENTITY' AND SOURCE_URI = ? AND ENTITY_URI = ?",
					sessionId, source, identityUri);
			// The identity row must be the only match, otherwise the exception rolls back the
			// value delete.
			expectOne(jdbc.update("DELETE FROM IMPORT_IDENTITY WHERE SESSION_ID = ? AND SOURCE_URI = ? AND URI = ?", sessionId, source, identityUri));
		});
	}

	/**
	 * Stages permissions, roles or separation-of-duty rules of one source.
	 */
	public void setEntityAttributeValues(long fileId, String source, Collection<ImportAttrValsForEntity> entities,
			ImportEntityType type) {
		tx.executeWithoutResult(s -> {
			long sessionId = sessionOf(fileId);
			for (ImportAttrValsForEntity entity : entities) {
				// The type goes into ENTITY_TYPE, so all non-identity kinds share IMPORT_ENTITY.
				jdbc.update("INSERT INTO IMPORT_ENTITY (SESSION_ID, FILE_ID, ENTITY_TYPE, URI, SOURCE_URI) VALUES (?, ?, ?, ?, ?)",
						sessionId, fileId, type.name(), entity.getEntityUri(), source);
				insertValues(sessionId, fileId, type, source, entity);
			}
		});
	}

	private void insertValues(long sessionId, long fileId, ImportEntityType type, String source, ImportAttrValsForEntity entity) {
		// One row per single value: an attribute with values a and b gives two rows, one with no
		// values gives none.
		for (ImportAttributeValue value : entity.getAttributeValues()) {
			for (String v : value.getValues()) {
				jdbc.update("INSERT INTO IMPORT_ATTR_VALUE (SESSION_ID, FILE_ID, ENTITY_TYPE, ENTITY_URI, SOURCE_URI, ATTR_URI, ATTR_TYPE, ATTR_VALUE) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
						sessionId, fileId, type.name(), entity.getEntityUri(), source, value.getAttributeUri(), name(value.getAttrType()), v);
			}
		}
	}

	/**
	 * @return the source that staged the entity with this URI in the session
	 */
	public String getEntitySourceByUriInSession(long sessionId, String uri) {
		// Throws EmptyResultDataAccessException when no entity has the URI in the session, and
		// IncorrectResultSizeDataAccessException when several rows have it.
		return jdbc.queryForObject("SELECT SOURCE_URI FROM IMPORT_ENTITY WHERE SESSION_ID = ? AND URI = ?", String.class, sessionId, uri);
	}

	public void removeEntityAttributeValues(long sessionId, String uri) {
		tx.executeWithoutResult(s -> {
			// Removes the URI's values of every non-identity type, then requires exactly one
			// entity row, so the value delete rolls back when that check fails.
			jdbc.update("DELETE FROM IMPORT_ATTR_VALUE WHERE SESSION_ID = ? AND ENTITY_TYPE <> 'IDENTITY' AND ENTITY_URI = ?", sessionId, uri);
			expectOne(jdbc.update("DELETE FROM IMPORT_ENTITY WHERE SESSION_ID = ? AND URI = ?", sessionId, uri));
		});
	}

	/**
	 * Stages assignments, such as roles to identities.
	 */
	public void attachToEntities(long fileId, Collection<EntityAttachmentMap> attachments, ImportEntityType type) {
		tx.executeWithoutResult(s -> {
			long sessionId = sessionOf(fileId);
			for (EntityAttachmentMap a : attachments) {
				jdbc.update("INSERT INTO IMPORT_ATTACHMENT (SESSION_ID, FILE_ID, ATTACH_TYPE, PRIMARY_URI, ATTACHED_URI, SOURCE_URI) VALUES (?, ?, ?, ?, ?, ?)",
						sessionId, fileId, type.name(), a.getPrimaryEntityUri(), a.getAttachedEntityUri(), a.getSourceUri());
			}
		});
	}

	private long sessionOf(long fileId) {
		// queryForList, so an unregistered file gets this method's own message instead of an
		// empty-result exception; with several rows the first is used.
		List<Long> ids = jdbc.queryForList("SELECT SESSION_ID FROM IMPORT_FILE WHERE FILE_ID = ?", Long.class, fileId);
		if (ids.isEmpty()) {
			throw new DataAccessResourceFailureException("File " + fileId + " is not registered in the import store");
		}
		return ids.get(0);
	}

	private static void expectOne(int rows) {
		// The exception carries expected 1 and the actual count, such as 1 and 0 for an unknown
		// URI.
		if (rows != 1) {
			throw new IncorrectResultSizeDataAccessException(1, rows);
		}
	}

	private static String name(Enum<?> e) {
		// Keeps null enum values as SQL NULL instead of failing on name().
		return e == null ? null : e.name();
	}
}
