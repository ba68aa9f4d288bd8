/*
 * Prepared statement that passes its stored SQL, which NotesConnection may replace through setSql,
 * to NotesDBUtil.executeQuery together with the connection.
 */
package com.ibm.symphony.mailmerge.notes.db;

import com.ibm.symphony.mailmerge.api.DatabasePreparedStatement;
import com.ibm.symphony.mailmerge.notes.util.NotesDBUtil;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XResultSet;

public class NotesPreparedStatement extends DatabasePreparedStatement {
	private NotesConnection connection = null;
	public NotesPreparedStatement( NotesConnection connection, String sql ) {
		super( connection, sql );
		this.connection = connection;
	}

	public XResultSet executeQuery() throws SQLException {
		return NotesDBUtil.executeQuery(connection, this, getSql());
	}

	/**
	 * Only queries run; execute always reports no result set and executeUpdate reports zero rows,
	 * without touching the database.
	 */
	public boolean execute() throws SQLException {
		return false;
	}

	public int executeUpdate() throws SQLException {
		return 0;
	}
}
