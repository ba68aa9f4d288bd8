/*
 * Builds a table's column list on first request by asking the database metadata for every column
 * of the table, wrapping each name as a VARCHAR column in a Container. The private getColumns does
 * the query and always closes its result set. The public getColumns caches what it returns, so the
 * metadata is read at most once per table object.
 */
package com.ibm.symphony.mailmerge.text.db;

import com.ibm.symphony.mailmerge.api.Container;
import com.ibm.symphony.mailmerge.api.DatabaseColumn;
import com.ibm.symphony.mailmerge.api.DatabaseTable;
import com.sun.star.container.XNameAccess;
import com.sun.star.sdbc.XCloseable;
import com.sun.star.sdbc.XDatabaseMetaData;
import com.sun.star.sdbc.XResultSet;
import com.sun.star.sdbc.XRow;
import com.sun.star.uno.UnoRuntime;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Table whose columns are read lazily from the database metadata.
 * 
 */
public class TextTable extends DatabaseTable {

    /** Logger to be used for traces. */
    private static Logger logger = Logger.getLogger(TextTable.class.getPackage().getName());

    private XDatabaseMetaData databaseMetaData = null;
    /**
     * Stays null until the first getColumns() call, then holds the cached columns for later calls.
     */
    private Container columns = null;
    
    public TextTable(XDatabaseMetaData databaseMetaData, String tableName, String tableType) {
        super(tableName, tableType);
        this.databaseMetaData = databaseMetaData;
    }
    

    private Container getColumns(XDatabaseMetaData databaseMetaData, String tableName) {
        Container columns = new Container();
        XResultSet resultSet = null;
        
        try {
            if (databaseMetaData != null) {
                // Empty catalog and schema strings with the "%" column pattern ask for every
                // column of the named table.
                resultSet = databaseMetaData.getColumns("", "", tableName, "%");

                if (resultSet != null) {
                    String columnName = null;
                    DatabaseColumn column = null;

                    XRow xRow = UnoRuntime.queryInterface(XRow.class, resultSet);

                    if (xRow != null) {
                        while (resultSet.next()) {
                            // column 4 of the metadata result is COLUMN_NAME
                            columnName = xRow.getString(4);

                            if (columnName != null) {
                                // Every column is typed VARCHAR, whatever type the metadata
                                // reports.
                                column = new DatabaseColumn(tableName, columnName,
                                    java.sql.Types.VARCHAR);
                                columns.insertByName(columnName, column);
                            }
                        }
                    }
                }
            }            
        }
        catch (Exception ex) {
            // A failure part way through is only logged, so the caller gets the columns read
            // before it, possibly none.
            logger.log(Level.WARNING, ex.getMessage());
        }
        finally {
            // Runs whether or not reading failed, so the metadata result set is always released.
            if (resultSet != null) {
                try {
                    XCloseable xCloseable = UnoRuntime.queryInterface(XCloseable.class, resultSet);
                    if (xCloseable != null) {
                        xCloseable.close();
                    }
                }
                catch (Exception ex) {
                    logger.log(Level.WARNING, ex.getMessage());
                }
            }
        }

        return columns;
    }

    public XNameAccess getColumns() {
        // An empty or partial result is still cached, so a failed fetch is never retried on later
        // calls.
        if (this.columns == null) {
            this.columns = getColumns(this.databaseMetaData, getTableName());
        }
        
        return columns;
    }
}
