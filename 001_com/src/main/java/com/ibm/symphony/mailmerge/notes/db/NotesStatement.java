/*
 * Plain statement that hands each query string with its connection to NotesDBUtil.executeQuery,
 * which builds the result set.
 */
package com.ibm.symphony.mailmerge.notes.db;

import com.ibm.symphony.mailmerge.api.DatabaseStatement;
import com.ibm.symphony.mailmerge.notes.util.NotesDBUtil;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XResultSet;

public class NotesStatement extends DatabaseStatement {
	private NotesConnection connection = null;

	public NotesStatement( NotesConnection connection ) {
		super( connection );
		this.connection = connection;
	}

	public XResultSet executeQuery(String sql) throws SQLException {
		return NotesDBUtil.executeQuery(connection, this, sql);
	}

	/**
	 * Only executeQuery reaches the database; execute always returns false and executeUpdate
	 * always returns 0.
	 */
	public boolean execute(String sql) throws SQLException {
		return false;
	}

	public int executeUpdate(String sql) throws SQLException {
		return 0;
	}
}
