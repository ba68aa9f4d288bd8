package com.ibm.symphony.mailmerge.text.db;

import com.ibm.symphony.mailmerge.api.Container;
import com.ibm.symphony.mailmerge.api.DatabaseColumn;
import com.ibm.symphony.mailmerge.api.DatabaseConnection;
import com.ibm.symphony.mailmerge.api.DatabaseMetaData;
import com.ibm.symphony.mailmerge.api.DatabaseResultSet;
import com.ibm.symphony.mailmerge.api.DatabaseRow;
import com.sun.star.sdbc.DataType;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XConnection;
import com.sun.star.sdbc.XDatabaseMetaData;
import com.sun.star.sdbc.XResultSet;

import java.io.File;
import java.net.URLDecoder;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * TextDatabaseMetaData implements the metadata for the text connection.
 */
public class TextDatabaseMetaData extends DatabaseMetaData {
		
	private static Logger logger = Logger.getLogger(TextDatabaseMetaData.class.getPackage().getName());

	/**
	 * Constructor of the base class.
	 * 
	 * @param connection
	 */
	public TextDatabaseMetaData( DatabaseConnection connection ) {
		super( connection );
	}

	public String getURL() throws SQLException {
		// Report the text driver's URL prefix rather than the proxied flat driver's URL.
		return TextDriver.TEXT_URL_PREFIX;
	}
	
	/**
	 * Extract the table name from the connection URL.
	 * 
	 * @param connection the TextConnection with the URL to be analyzed.
	 * @return The name of the table in the connection.
	 */
	private String getTableName( TextConnection connection ) {
		// Returns "" when the URL is null or contains no '/'.
		String tableName = "";
		String url = connection.getURL();
		if ( null != url ) {
			// Properly decode the URL before trying to use String operations on it.
			try {
				// Backslashes from Windows paths become '/' before decoding, so the last-slash
				// search below also finds the file name in a path like C:\data\list.csv.
				if ( File.separatorChar != '/' ) {
					url = url.replace( File.separatorChar, '/' );
				}
				// URLDecoder also turns '+' into a space. If decoding throws, the slash-converted
				// but undecoded URL is used.
				url = URLDecoder.decode( url, "utf-8");
			} catch( Throwable t ) {
				logger.log ( Level.WARNING, t.getMessage() );
			}
			// Get the table name without the extension.
			int index = url.lastIndexOf("/");
			if ( index >= 0 ) {
				tableName = url.substring(index + 1);
				index = tableName.lastIndexOf(".");
				if ( index >= 0 ) {
					tableName = tableName.substring( 0, index );
				}
			}
		}
		return tableName;
	}
	
	/**
	 * Retrieves a description of the tables available in this database.
	 * 
	 * @param catalog - a catalog name; ignored
	 * @param schemaPattern - a schema name pattern; ignored
	 * @param tableNamePattern - a table name pattern; ignored
	 * @param types - A string array of table types to include; ignored
	 * @return A list of table name descriptions.
	 */
	public XResultSet getTables( Object catalog, String schemaPattern, String tableNamePattern, String[] types ) throws SQLException {
		DatabaseResultSet databaseResultSet = null;
		DatabaseRow[] databaseRows = null;		
		Container columnContainer = new Container();
		DatabaseColumn databaseColumn = null;
		
		if ( (getConnection() instanceof TextConnection) ) {
			// Only a text connection is described, otherwise null is returned.
			TextConnection connection = (TextConnection)getConnection();
			String tableName = getTableName( connection );
			try {
		       	// Create the columns required.
				// Catalog
				databaseColumn = new DatabaseColumn( "", "Catalog", DataType.VARCHAR );
				// The column order must match the row values added below, because TextCatalog
				// reads the table name by position 3.
				columnContainer.insertByName( "Catalog", databaseColumn );
				// Schema
				databaseColumn = new DatabaseColumn( "", "Schema", DataType.VARCHAR );
				columnContainer.insertByName( "Schema", databaseColumn );
				// Tablename
				databaseColumn = new DatabaseColumn( "", "TableName", DataType.VARCHAR );
				columnContainer.insertByName( "TableName", databaseColumn );
				// Table Type
				databaseColumn = new DatabaseColumn( "", "Type", DataType.VARCHAR );
				columnContainer.insertByName( "Type", databaseColumn );
				
				// Create a single row.
				databaseRows = new DatabaseRow[1];	        	
				databaseRows[0] = new DatabaseRow();				
	        	// First column Catalog is empty.
	        	databaseRows[0].addValue("");
	        	// Second column Schema is empty.
	        	databaseRows[0].addValue("");		           		        	
	        	// Third column is the file name without its extension.
	        	databaseRows[0].addValue( tableName);
	        	// Fourth column Type is TABLE.
	        	databaseRows[0].addValue("TABLE");				

				// The result always holds exactly one row, whatever patterns were passed.
				databaseResultSet = new DatabaseResultSet( null, columnContainer, databaseRows );
			} catch ( Throwable e) {
				// Any failure, including an Error, is rethrown as an SQLException that carries
				// only the message.
				throw new SQLException( e.getMessage() );
			}
		}
		return databaseResultSet;		
	}
	
	/**
	 * Retrieves a description of table columns available in the specified catalog.
	 * 
	 * @param catalog - a catalog name; passed to the proxied connection
	 * @param schemaPattern - a schema name pattern; passed to the proxied connection
	 * @param tableName - a table name; ignored, the table name is taken from the connection URL.
	 * @param columnNamePattern - a column name pattern.
	 * @return A list of columns with their properties exposed.
	 */
	public XResultSet getColumns( Object catalog, String schemaPattern, String tableName, String columnNamePattern ) throws SQLException {
		// Null is returned when the connection is not a TextConnection or when it has no proxied
		// connection or metadata.
		XResultSet resultSet = null;		
		if ( (getConnection() instanceof TextConnection) ) {
			// Only a text connection is described, otherwise null is returned.
			TextConnection connection = (TextConnection)getConnection();
			XConnection proxiedConnection = connection.getProxiedConnection();
			if ( null != proxiedConnection ) {
				XDatabaseMetaData xDatabaseMetaData = proxiedConnection.getMetaData();
				if ( null != xDatabaseMetaData ) {
					// The caller's tableName is replaced by the name taken from the URL, so the
					// proxied driver is always asked about the connected file.
					resultSet = xDatabaseMetaData.getColumns(catalog, schemaPattern, getTableName( connection ), columnNamePattern );
				}
			}
		}
		return resultSet;
	}

}
