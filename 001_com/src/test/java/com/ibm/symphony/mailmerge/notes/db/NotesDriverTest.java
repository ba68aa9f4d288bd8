/*
 * Opens sdbc:notes: URLs with NotesDriver against the people database that NotesData registers as
 * driver.nsf, and reads results through the UNO sdbc interfaces. The display is started in host
 * before the data is built. The database is created once for all tests, and each test opens its
 * own connection.
 */
package com.ibm.symphony.mailmerge.notes.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.symphony.mailmerge.TestHost;
import com.ibm.symphony.mailmerge.notes.NotesData;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XConnection;
import com.sun.star.sdbc.XResultSet;
import com.sun.star.sdbc.XRow;
import com.sun.star.uno.UnoRuntime;

/** The sdbc:notes: driver over the in-memory mail-client database. */
class NotesDriverTest {

	@BeforeAll
	static void host() throws Exception {
		TestHost.display();
		NotesData.people("driver.nsf");
	}

	private static List<String> strings(XResultSet rs, int column) throws Exception {
		List<String> values = new ArrayList<String>();
		XRow row = UnoRuntime.queryInterface(XRow.class, rs);
		while (rs.next()) {
			values.add(row.getString(column));
		}
		return values;
	}

	@Test
	void selectsRowsOfAViewThroughTheDriver() throws Exception {
		NotesDriver driver = new NotesDriver();
		assertTrue(driver.acceptsURL("sdbc:notes:driver.nsf"));
		XConnection connection = driver.connect("sdbc:notes:driver.nsf", null);
		XResultSet rs = connection.createStatement().executeQuery("SELECT Last FROM \"People\" WHERE City = 'Rome' OR City = 'Paris'");
		// Rows come grouped by OR term: the Rome match Stone comes before the Paris match Lee,
		// even though Ann was saved before Bob.
		assertEquals(List.of("Stone", "Lee"), strings(rs, 1));
		// getTables lists the view name, then its alias, then the form name. Column 3 of each
		// metadata row holds the table name.
		List<String> tables = strings(connection.getMetaData().getTables(null, "", "%", null), 3);
		assertEquals(List.of("People", "Contacts", "Person"), tables);
		connection.close();
	}

	@Test
	void badSqlIsAnSqlError() throws Exception {
		XConnection connection = new NotesDriver().connect("sdbc:notes:driver.nsf", null);
		assertThrows(SQLException.class, () -> connection.createStatement().executeQuery("UPDATE People"));
	}

	@Test
	void tablesListedAgainStartAtTheFirst() throws Exception {
		XConnection connection = new NotesDriver().connect("sdbc:notes:driver.nsf", null);
		strings(connection.getMetaData().getTables(null, "", "%", null), 3);
		// A second call must list the tables from the start again. This shows the first listing
		// left no cursor behind at its end.
		assertEquals(List.of("People", "Contacts", "Person"), strings(connection.getMetaData().getTables(null, "", "%", null), 3));
	}

	@Test
	void unknownDatabaseIsNotOpened() throws Exception {
		// Connecting to an unregistered path still returns a connection; only isDatabaseOpened
		// reports that nothing was opened.
		NotesConnection connection = (NotesConnection) new NotesDriver().connect("sdbc:notes:missing.nsf", null);
		assertFalse(connection.isDatabaseOpened());
	}
}
