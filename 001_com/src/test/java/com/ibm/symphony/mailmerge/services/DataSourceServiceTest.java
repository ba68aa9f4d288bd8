/*
 * Exercises data sources over a two-row CSV written once to a temp folder in three ways: the
 * sdbc:text: driver directly, MailMerge.openDataSource, and DataSourceService registering,
 * querying and removing a named source. Tests that register a source remove it again, so later
 * tests do not see it.
 */
package com.ibm.symphony.mailmerge.services;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.symphony.mailmerge.TestHost;
import com.ibm.symphony.mailmerge.text.db.TextDriver;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XConnection;
import com.sun.star.sdbc.XRow;
import com.sun.star.sdbc.XResultSet;
import com.sun.star.uno.UnoRuntime;

/** Data sources over a CSV recipients file, through the office and the sdbc:text: driver. */
class DataSourceServiceTest {

	static File csv;

	@BeforeAll
	static void host() throws Exception {
		TestHost.office();
		csv = new File(Files.createTempDirectory("recipients").toFile(), "list.csv");
		Files.writeString(csv.toPath(), "Name,City,Mail\nAnn,Paris,ann@example.org\nBob,Rome,bob@example.org\n");
	}

	@Test
	void missingFileIsAnSqlError() {
		// A URL to an absent file in the same folder makes connect throw, rather than return an
		// empty connection.
		assertThrows(SQLException.class, () -> new TextDriver().connect("sdbc:text:" + new File(csv.getParentFile(), "none.csv").toURI(), null));
	}

	@Test
	void missingFileFailsTheOpenOnTheUiThreadToo() throws Exception {
		// Starting the display first means openDataSource runs with a UI present. The missing file
		// must still surface as a MailMergeException, here with error code 9.
		TestHost.display();
		MailMergeException e = assertThrows(MailMergeException.class,
				() -> new MailMerge().openDataSource("sdbc:text:" + new File(csv.getParentFile(), "none.csv").toURI()));
		assertEquals(9, e.getErrorCode());
	}

	@Test
	void storedDataSourceDocumentKeepsTheUrl() throws Exception {
		String name = DataSourceService.registerDataSource("sdbc:text:" + csv.toURI(), null);
		// Registration writes a zip named after the source with an .odb suffix into the database
		// document location. Its content.xml must contain the CSV file name.
		try (ZipFile odb = new ZipFile(new File(DataSourceService.getDatabaseDocumentLocation(), name + ".odb"))) {
			assertTrue(new String(odb.getInputStream(odb.getEntry("content.xml")).readAllBytes(), StandardCharsets.UTF_8).contains(csv.getName()));
		} finally {
			DataSourceService.removeDataSource(name);
		}
	}

	@Test
	void registersQueriesAndRemovesADataSource() throws Exception {
		String url = "sdbc:text:" + csv.toURI();
		// The handler chosen for an sdbc:text: URL reports the name Text, even before anything is
		// registered.
		assertEquals("Text", DataSourceService.getDataSourceHandler(url).getHandlerName());
		String name = DataSourceService.registerDataSource(url, null);
		assertTrue(DataSourceService.isDataSourceExist(name));
		XConnection connection = DataSourceService.createConnection(name);
		String[] tables = DataSourceService.getTables(connection);
		// The file list.csv appears as one table named list. The header line supplies the column
		// names in file order.
		assertArrayEquals(new String[] { "list" }, tables);
		assertArrayEquals(new String[] { "Name", "City", "Mail" }, DataSourceService.getColumns(connection, "list"));
		// The table name is quoted in the query. Only Bob's row has City Rome, so the second next
		// returns false.
		XResultSet rows = connection.createStatement().executeQuery("SELECT * FROM \"list\" WHERE City = 'Rome'");
		assertTrue(rows.next());
		assertEquals("Bob", UnoRuntime.queryInterface(XRow.class, rows).getString(1));
		assertFalse(rows.next());
		connection.close();
		DataSourceService.removeDataSource(name);
		assertFalse(DataSourceService.isDataSourceExist(name));
	}
}
