/*
 * Accepts only URLs that begin with sdbc:notes: and opens a NotesConnection for them.
 */
package com.ibm.symphony.mailmerge.notes.db;

import com.ibm.symphony.mailmerge.api.DatabaseDriver;
import com.sun.star.beans.PropertyValue;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XConnection;

public class NotesDriver extends DatabaseDriver {
	public final static String NOTES_URL_PREFIX = "sdbc:notes:"; //$NON-NLS-1$
	
	public NotesDriver() {
	}

	public boolean acceptsURL(String url) throws SQLException {
		if( url != null && url.startsWith( NOTES_URL_PREFIX ) ) {
			return true;
		}
		return false;
	}

	public XConnection connect(String url, PropertyValue[] values) throws SQLException {
		NotesConnection connection = new NotesConnection( url, values );
		// The connection constructor keeps its open errors instead of throwing them; a database
		// that just failed to open, with no error, still returns a connection.
		if( connection.getError() != null ) {
			throw new SQLException( connection.getError().getMessage() );
		}
		return connection;
	}
}
