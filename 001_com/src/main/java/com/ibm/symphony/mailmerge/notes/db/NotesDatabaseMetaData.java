package com.ibm.symphony.mailmerge.notes.db;

import com.ibm.symphony.mailmerge.api.DatabaseMetaData;
import com.ibm.symphony.mailmerge.notes.util.NotesDBUtil;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XResultSet;

public class NotesDatabaseMetaData extends DatabaseMetaData {
	private NotesConnection connection = null;
	private XResultSet tables = null;

	public NotesDatabaseMetaData( NotesConnection connection ) {
		super( connection );
		this.connection = connection;
	}

	public String getDatabaseProductName() throws SQLException {
		return "Lotus Notes"; //$NON-NLS-1$
	}

	/**
	 * Returns only the driver prefix, not this connection's full URL.
	 */
	public String getURL() throws SQLException {
		return NotesDriver.NOTES_URL_PREFIX;
	}

	/**
	 * The patterns and types are ignored. The first call loads the views. Later calls rewind the
	 * same result set with beforeFirst(). Errors are passed on as SQLException.
	 */
	public com.sun.star.sdbc.XResultSet getTables( Object catalog, String schemaPattern, String tableNamePattern, String[] types ) 
		throws SQLException{
		try {
			if( tables == null ) {
				tables = NotesDBUtil.getViews( connection );
			} else {
				tables.beforeFirst();
			}
		} catch (SQLException e) {
			throw e;
		} catch (Throwable e) {
			throw new SQLException( e.toString() );
		}
		return tables;
	}

	public com.sun.star.sdbc.XResultSet getColumns( Object catalog, String schemaPattern, String tableName, String columnNamePattern ) 
		throws SQLException{
		return NotesDBUtil.getColumns( connection, catalog, schemaPattern, tableName, columnNamePattern );
	}
}
