/*
 * Runs SQL text straight through EmbeddedQueryService, with null as its first argument, over the
 * NotesData database query.nsf, and reads the DatabaseResultSet it returns. The column helper
 * treats a null result set as no rows. It collects one column as strings, with column indexes
 * starting at 1.
 */
package com.ibm.symphony.mailmerge.notes.sql;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.symphony.mailmerge.TestHost;
import com.ibm.symphony.mailmerge.api.DatabaseResultSet;
import com.ibm.symphony.mailmerge.notes.NotesData;
import com.sun.star.sdbc.SQLException;

import lotus.domino.Database;
import lotus.domino.Document;

/** The query engine of the mail-client driver over views and forms of the in-memory database. */
class EmbeddedQueryServiceTest {

	private static Database db;

	@BeforeAll
	static void data() throws Exception {
		TestHost.plugins();
		db = NotesData.people("query.nsf");
	}

	private static String[] column(String sql, int column) throws Exception {
		DatabaseResultSet rs = new EmbeddedQueryService(null, db).execute(sql);
		List<String> values = new ArrayList<String>();
		while (rs != null && rs.next()) {
			values.add(rs.getString(column));
		}
		return values.toArray(new String[0]);
	}

	@Test
	void selectsColumnsOfAViewWhere() throws Exception {
		// Two of the three people have Last Lee, so column 1 (First) gives Ann and Cy in stored
		// order.
		assertArrayEquals(new String[] { "Ann", "Cy" }, column("SELECT First, City FROM People WHERE Last = 'Lee'", 1));
	}

	@Test
	void viewAliasAndAnd() throws Exception {
		// Contacts is the People view's alias. Of Ann and Cy, the two Lees, only Cy is not in
		// Paris.
		assertArrayEquals(new String[] { "Oslo" }, column("SELECT City FROM Contacts WHERE Last = 'Lee' AND City <> 'Paris'", 1));
	}

	@Test
	void andWithNoRowMatchingBothSidesGivesNoRows() throws Exception {
		assertArrayEquals(new String[0], column("SELECT City FROM People WHERE Last = 'Stone' AND City = 'Oslo'", 1));
	}

	@Test
	void orJoinsBothSides() throws Exception {
		// Bob comes before Cy here, which matches both the order of the OR terms and the stored
		// order.
		assertArrayEquals(new String[] { "Bob", "Cy" }, column("SELECT * FROM People WHERE City = 'Rome' OR City = 'Oslo'", 1));
	}

	@Test
	void noMatchGivesNoRows() throws Exception {
		assertFalse(new EmbeddedQueryService(null, db).execute("SELECT * FROM People WHERE City = 'Lima'").next());
	}

	@Test
	void formIsQueriedWhenNoViewHasTheName() throws Exception {
		// No view is named Person, so the Person form is used, and its item names FirstName and
		// LastName serve as the column names.
		assertArrayEquals(new String[] { "Stone" }, column("SELECT LastName FROM Person WHERE FirstName = 'Bob'", 1));
	}

	@Test
	void formQueryListsOnlyDocumentsOfThatForm() throws Exception {
		Database mixed = NotesData.people("mixed.nsf");
		Document memo = mixed.createDocument();
		memo.replaceItemValue("Form", "Memo");
		memo.save();
		// The Memo document sits in the same database, but only the three Person documents are
		// counted.
		assertEquals(3, new EmbeddedQueryService(null, mixed).execute("SELECT LastName FROM Person").getRowCount());
	}

	@Test
	void bookmarkMovesBackToItsRow() throws Exception {
		// After two next calls the cursor is on Bob. first moves it to Ann, and the bookmark must
		// bring it back to Bob.
		DatabaseResultSet rs = new EmbeddedQueryService(null, db).execute("SELECT First FROM People");
		rs.next();
		rs.next();
		Object bookmark = rs.getBookmark();
		rs.first();
		assertTrue(rs.moveToBookmark(bookmark));
		assertEquals("Bob", rs.getString(1));
	}

	@Test
	void unknownTableIsAnSqlError() {
		assertThrows(SQLException.class, () -> new EmbeddedQueryService(null, db).execute("SELECT * FROM Nowhere"));
	}
}
