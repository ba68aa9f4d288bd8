/*
 * Builds, on first request, a name-keyed container of a Notes connection's tables by reading the
 * metadata table listing and wrapping each row in a NotesTable. The container is cached, so later
 * calls return the same object even when the first build failed partway.
 */
package com.ibm.symphony.mailmerge.notes.db;

import com.ibm.symphony.mailmerge.api.Container;
import com.ibm.symphony.mailmerge.api.DatabaseCatalog;
import com.ibm.symphony.mailmerge.api.DatabaseTable;
import com.sun.star.container.XNameAccess;
import com.sun.star.sdbc.XConnection;
import com.sun.star.sdbc.XDatabaseMetaData;
import com.sun.star.sdbc.XResultSet;
import com.sun.star.sdbc.XRow;
import com.sun.star.uno.UnoRuntime;

import java.util.logging.Level;
import java.util.logging.Logger;

public class NotesCatalog extends DatabaseCatalog {
	private static Logger logger = Logger.getLogger(NotesCatalog.class.getPackage().getName());
	private Container databaseTables = null;
	public NotesCatalog( NotesConnection connection ) {
		super( connection );
	}

	public XNameAccess getTables() {
		if( databaseTables == null ) {
			// The cache is assigned before the metadata query runs, so a failure leaves an empty
			// or partial container that is never rebuilt.
			databaseTables = new Container();
			try {
				XConnection connection = getConnection();
				if( connection != null ) {
					if( connection.getMetaData() != null ) {
						XDatabaseMetaData databaseMetaData = connection.getMetaData();
						XResultSet resultSet = databaseMetaData.getTables( null, "%", "%", null ); //$NON-NLS-1$ //$NON-NLS-2$
						if( resultSet != null ) {
							String name = null;
							String type = null;
							DatabaseTable table = null;
							XRow xRow = UnoRuntime.queryInterface( XRow.class, resultSet );
							if( xRow != null ) {
								while( resultSet.next() ) {
									// Each row is handled on its own: a row whose read or insert
									// throws is logged and skipped, and the loop moves on.
									try {
										// Column 4 is the table type and column 3 the table name.
										type = xRow.getString( 4 );
										name = xRow.getString( 3 );
										table = new NotesTable( databaseMetaData, name, type );
										databaseTables.insertByName( name, table );
									}catch(Throwable t) {
										logger.log(Level.WARNING, t.getMessage());
									}
								}
							}
						}
					}
				}
			} catch(Exception ex) {
				// Connection or metadata failures are only logged, and the caller gets whatever
				// was collected.
				logger.log(Level.WARNING, ex.getMessage());
			}
		}
		return databaseTables;
	}
}
