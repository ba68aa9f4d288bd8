/*
 * Runs a schema import and then a data import from the command line and prints what each left in
 * the import store. main derives two session ids and two file ids from one clock reading and calls
 * stage for each file in turn. stage registers the file, runs the importer on a temporary copy,
 * then opens a JDBC connection to the configured store URL. Through query it prints a row count
 * per table and the session's messages.
 */
package com.ibm.security.modeling.imports;

import com.ibm.security.modeling.config.ConfigParameter;
import com.ibm.security.modeling.config.ConfigurationService;
import com.ibm.security.modeling.data.entity.ImportSessionType;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Plays the import server's part: registers a schema session and a data session in the import
 * store, stages a copy of each given file (DataImporter deletes what it staged) and prints what
 * the store then holds for each session. Arguments: the schema session file and the data session
 * file.
 */
public class ImportExample {

	/**
	 * Tables counted for each session; each one is filtered on SESSION_ID, so every table listed
	 * here needs that column.
	 */
	private static final String[] TABLES = { "IMPORT_SOURCE", "IMPORT_ATTR", "IMPORT_ROLE_TYPE", "IMPORT_HIER_NODE",
			"IMPORT_IDENTITY", "IMPORT_ENTITY", "IMPORT_ATTR_VALUE", "IMPORT_ATTACHMENT" };

	public static void main(String[] args) throws Exception {
		// One reading yields four ids: 1000 gives schema session 1000 with file 1001 and data
		// session 1002 with file 1003. The schema file is staged before the data file.
		long id = System.currentTimeMillis();
		stage(id, ImportSessionType.SCHEMA, id + 1, new File(args[0]));
		stage(id + 2, ImportSessionType.DATA, id + 3, new File(args[1]));
	}

	static void stage(long sessionId, ImportSessionType type, long fileId, File input) throws Exception {
		File copy = File.createTempFile("import", ".csv");
		// createTempFile has already created the file, so without REPLACE_EXISTING the copy would
		// fail with FileAlreadyExistsException.
		Files.copy(input.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// The file is registered under its session before the importer is handed the same file id
		// and session.
		SpringBeanWrapper.getImportMgr().createImportFile(sessionId, type, fileId, input.getName());
		new DataImporter().importStagingData(fileId, sessionId, type, input.getName(), copy);
		System.out.println(type + " session " + sessionId + ", file " + input.getName());
		try (Connection c = DriverManager.getConnection(ConfigurationService.getInstance().getStringValue(ConfigParameter.IMPORT_STORE_URL))) {
			for (String table : TABLES) {
				System.out.println("  " + table + ": " + query(c, "SELECT COUNT(*) FROM " + table + " WHERE SESSION_ID = ?", sessionId));
			}
			System.out.print(query(c, "SELECT LINE_NUMBER, SEVERITY, MESSAGE_KEY, ENTITY_URI FROM IMPORT_MESSAGE WHERE SESSION_ID = ? ORDER BY MESSAGE_ID", sessionId));
		}
	}

	/**
	 * Binds the session id as the only parameter. A one-column result such as COUNT(*) returns its
	 * first row as text. Any other result is rendered as one message line per row, and no rows
	 * give an empty string.
	 */
	private static String query(Connection c, String sql, long sessionId) throws Exception {
		StringBuilder out = new StringBuilder();
		try (PreparedStatement ps = c.prepareStatement(sql)) {
			ps.setLong(1, sessionId);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					if (rs.getMetaData().getColumnCount() == 1) {
						return rs.getString(1);
					}
					out.append("  message at row ").append(rs.getInt(1)).append(": ").append(rs.getString(2)).append(' ')
							.append(rs.getString(3)).append(' ').append(rs.getString(4)).append('\n');
				}
			}
		}
		return out.toString();
	}
}
