package com.ibm.symphony.mailmerge.text.db;

import com.ibm.symphony.mailmerge.api.DatabaseCatalog;
import com.ibm.symphony.mailmerge.api.DatabaseConnection;
import com.ibm.symphony.mailmerge.api.DatabaseMetaData;
import com.sun.star.beans.PropertyValue;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XConnection;
import com.sun.star.sdbc.XDatabaseMetaData;
import com.sun.star.sdbc.XPreparedStatement;
import com.sun.star.sdbc.XStatement;
import com.sun.star.sdbcx.XTablesSupplier;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class implements the DBTextConnection which provides access to the text
 * connection infrastructure for the proxied calls from a TextDriver.
 */
public class TextConnection extends DatabaseConnection {

	private static Logger logger = Logger.getLogger(TextConnection.class.getPackage().getName());
	
	private DatabaseCatalog databaseCatalog = null;
	private DatabaseMetaData databaseMetaData = null;
	
	private XConnection proxiedConnection = null;
	
	/** Collection of TextPreparedStatements */
	private List preparedStatementList = null;
	
	/** Collection of TextStatements */
	private List statementList = null;
	
	/**
	 * TextDriver passes the original sdbc:text: URL here, while connection is the sdbc:flat:
	 * connection, which may be null if no flat driver was found.
	 */
	public TextConnection( XConnection connection, String URL, PropertyValue[] properties ) {
		super( URL, properties );
		proxiedConnection = connection;
		preparedStatementList = new ArrayList();
		statementList = new ArrayList();
	}

	/**
	 * Return a catalog object whose methods describe the tables
	 * in this database.
	 * 
	 * @return The catalog of this connection.
	 */
	public XTablesSupplier createTablesSupplier() throws SQLException {
		// The catalog is created lazily. close() resets it, so a later call builds a new one.
		if ( null == databaseCatalog ) {
			// The catalog is created once and reused for this connection.
			databaseCatalog = new TextCatalog(this);
		}
		return (XTablesSupplier)databaseCatalog;
	}	  

	/**
	 * Create a prepared statement for the command.
	 * 
	 * @param command The SQL command to be prepared.
	 * @return A prepared statement for the command.
	 */
	public XPreparedStatement prepareStatement( String command ) throws SQLException {
		TextPreparedStatement preparedStatement = new TextPreparedStatement( this, command );
		// Every statement is kept in a list so that close() can close it. The list only grows
		// until close().
		preparedStatementList.add( preparedStatement );
		return (XPreparedStatement)preparedStatement;
	}

	/**
	 * Create a statement for execution.
	 * 
	 * @return A statement to be executed by the driver.
	 */
	public XStatement createStatement() throws SQLException {
		TextStatement statement = new TextStatement( this );
		statementList.add( statement );
		return (XStatement)statement;
	}

	/** Retrieve the meta data for the connection.
	 * 
	 * @return Information about the connection.
	 */
	public XDatabaseMetaData getMetaData() throws SQLException {
		if ( null == databaseMetaData ) {
			databaseMetaData = new TextDatabaseMetaData( this );
		}
		return (XDatabaseMetaData)databaseMetaData;		
	}

	/**
	 * Close the connection.
	 */
	public void close() throws SQLException {
		// The wrappers are closed first and the proxied connection last, so each wrapper can still
		// close its proxied statement.
		databaseCatalog = null;
		databaseMetaData = null;
		
		// Close the prepared statements.
		if ( null != preparedStatementList ) {
			int iListLen = preparedStatementList.size();
			Object object = null;
			for ( int idx = 0; idx < iListLen; idx++ ) {
				object = preparedStatementList.get( idx );
				if ( object instanceof TextPreparedStatement ) {
					((TextPreparedStatement)object).close();
				}
			}
			preparedStatementList.clear();
			// The lists and the proxied connection are set to null, so a repeated close() skips
			// the work already done.
			preparedStatementList = null;
		}
		
		// Close the statements.
		if ( null != statementList ) {
			int iListLen = statementList.size();
			Object object = null;
			for ( int idx = 0; idx < iListLen; idx++ ) {
				object = statementList.get( idx );
				if ( object instanceof TextStatement ) {
					((TextStatement)object).close();
				}
			}
			statementList.clear();
			statementList = null;
		}
		
		// Finally, close the connection.
		if ( null != proxiedConnection ) {
			proxiedConnection.close();
			proxiedConnection = null;
		}		
	}
	
	/**
	 * An SQLException from close() is only logged, so that super.dispose() still runs.
	 */
	public void dispose() {
		try {
			close();
		} catch ( SQLException e ) {
			logger.log ( Level.WARNING, e.getMessage() );
		}
		super.dispose();
	}
	
	/**
	 * Return the proxied connection used to access the data.
	 * 
	 * @return the proxied connection used to access the data.
	 */
	public XConnection getProxiedConnection() {
		return proxiedConnection;
	}
	
	/**
	 * Return the URL of the database connection.
	 * 
	 * @return the URL of the database connection.
	 */
	public String getURL() {
		return url;
	}
	
}
