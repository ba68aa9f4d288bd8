package com.ibm.symphony.mailmerge.text.db;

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

/**
 * This class implements the DBTextCatalog which represents
 * information about the available tables for the text
 * connection.
 */
public class TextCatalog extends DatabaseCatalog {
		
	private static Logger logger = Logger.getLogger(TextCatalog.class.getPackage().getName());

	private Container databaseTables = null;
	
	public TextCatalog( TextConnection connection ) {
		super( connection );
	}
	
	/** getTables() returns the tables in this database.
	 * 
	 * @return A container of tables.
	 */
	public XNameAccess getTables() {
		// The container is built only once and then kept, even when it comes out empty, so later
		// calls never query the connection again.
		if ( null == databaseTables ) {
			databaseTables = new Container();
			try {
				// Always use the current connection if it's available, otherwise just return an empty container.
				XConnection proxiedConnection = this.getConnection();
				if ( (null != proxiedConnection) && (null != proxiedConnection.getMetaData()) ) {
					XDatabaseMetaData xMetaData = proxiedConnection.getMetaData();
					// When the connection is a TextConnection, its metadata ignores these patterns
					// and returns a single row for the connected file.
					XResultSet xResults = xMetaData.getTables( null, "%", "%", null );
					if ( null != xResults ) {
						DatabaseTable databaseTable = null;
						String tableName = null;
						String tableType = null;						
						XRow xRow = UnoRuntime.queryInterface( XRow.class, xResults );
						if ( null != xRow ) {
							// Scroll through the result set so that we can create tables for each one.
				        	while ( xResults.next() ) {
				        		// A failure on one row is logged and the loop moves on. Columns
				        		// are 1-based, so index 3 holds the table name.
				        		try {
				        			tableType = xRow.getString( 4 );
									tableName = xRow.getString( 3 );
									databaseTable = new TextTable( xMetaData, tableName, tableType );
									databaseTables.insertByName( tableName, databaseTable );
				        		} catch (Throwable e ) {
			        				logger.log ( Level.WARNING, e.getMessage() );
								}
				        	}
						}
					}
				}
			} catch ( Exception e ) {
				logger.log ( Level.WARNING, e.getMessage() );
			}
		}
		
		return databaseTables;
	}
	
}
