/*
 * Represents one Notes view as a table whose columns are read lazily from the metadata column
 * listing, with every column typed VARCHAR. The column container is built at the first
 * getColumns() call and cached, even when it came back empty or partial after an error.
 */
package com.ibm.symphony.mailmerge.notes.db;

import com.ibm.symphony.mailmerge.api.Container;
import com.ibm.symphony.mailmerge.api.DatabaseColumn;
import com.ibm.symphony.mailmerge.api.DatabaseTable;
import com.sun.star.container.XNameAccess;
import com.sun.star.sdbc.DataType;
import com.sun.star.sdbc.XDatabaseMetaData;
import com.sun.star.sdbc.XResultSet;
import com.sun.star.sdbc.XRow;
import com.sun.star.uno.UnoRuntime;

import java.util.logging.Level;
import java.util.logging.Logger;

public class NotesTable extends DatabaseTable {
	private static Logger logger = Logger.getLogger(NotesTable.class.getPackage().getName());
	private XDatabaseMetaData databaseMetaData = null;
	private Container columns = null;
	public NotesTable( XDatabaseMetaData databaseMetaData, String name, String type ) {
		super( name, type );
		this.databaseMetaData = databaseMetaData;
	}

	private Container getColumns( XDatabaseMetaData databaseMetaData, String tableName ) {
		Container columns = new Container();
		XResultSet resultSet = null;
		try {
			if( databaseMetaData != null ) {
				// Empty catalog and schema with the "%" pattern ask for every column of this
				// table; column 4 of each row holds the column name.
				resultSet = databaseMetaData.getColumns( "", "", tableName, "%" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				if( resultSet != null ) {
					String columnName = null;
					DatabaseColumn column = null;
					XRow xRow = UnoRuntime.queryInterface( XRow.class, resultSet );
					if( xRow != null ) {
						while( resultSet.next() ) {
							columnName = xRow.getString( 4 );
							// Rows without a name are skipped; an exception ends the loop, and the
							// columns read so far are still returned.
							if( columnName != null ) {
								column = new DatabaseColumn( tableName, columnName, DataType.VARCHAR );
								columns.insertByName( columnName, column );
							}
						}
					} else {
						// Without an XRow view of the result set no names can be read, so the
						// empty container is returned.
						return columns;
					}
				}
			}
		} catch(Exception ex) {
			logger.log(Level.WARNING, ex.getMessage());
		}
		return columns;
	}

	/**
	 * The first call fixes the cached columns; later changes to the view are not seen by this
	 * object.
	 */
	public XNameAccess getColumns() {
		if( columns == null ) {
			columns = getColumns( databaseMetaData, getTableName() );
		}
		return columns;
	}
}
