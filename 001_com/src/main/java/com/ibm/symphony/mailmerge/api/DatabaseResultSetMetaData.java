package com.ibm.symphony.mailmerge.api;

import com.sun.star.lang.WrappedTargetException;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XResultSetMetaData;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The mail merge implementation of Java class,to provide information about the types 
 * and properties of the columns in a ResultSet.
*/
public class DatabaseResultSetMetaData implements XResultSetMetaData {
	/**
	 * One logger per package, named after the package.
	 */
	private static Logger logger = Logger.getLogger(DatabaseResultSetMetaData.class.getPackage().getName());

	private Container columns = null;
	
	public DatabaseResultSetMetaData(Container columns) {
		this.columns = columns;
	}
	
	/**
	 * Converts a one-based column number to the container's zero-based position. Out-of-range
	 * positions are logged as warnings and give null instead of an exception. Entries that are not
	 * DatabaseColumn also give null.
	 */
	private DatabaseColumn getDatabaseColumn(int index) {
		DatabaseColumn column = null;
		
		// For example, column 1 reads container position 0, and column 0 asks for position -1.
		index--;
		
		if (columns != null) {
			try {
				Object obj = columns.getByIndex(index);
				
				if (obj instanceof DatabaseColumn) {
					column = (DatabaseColumn) obj;
				}
			} catch (com.sun.star.lang.IndexOutOfBoundsException e) {
				logger.log(Level.WARNING,e.getMessage());
			} catch (WrappedTargetException e) {
				logger.log(Level.WARNING,e.getMessage());
			}
		}
		
		return column;
	}
	
	/**
	 * Returns an empty string.
	*/
	@Override
	public String getCatalogName(int column) throws SQLException {
		return "";
	}

	/**
	 * Return the number of columns in @see XResultSet .
	*/
	@Override
	public int getColumnCount() throws SQLException {
		// Returns 0 when no column container was supplied.
		return columns == null ? 0 : columns.getCount();
	}

	/**
	 * Always returns -1.
	*/
	@Override
	public int getColumnDisplaySize(int column) throws SQLException {
		return -1;
	}

	/**
	 * Return the suggested column title for use in printouts and displays.
	*/
	@Override
	public String getColumnLabel(int column) throws SQLException {
		// There are no separate labels, so the label is always the column name.
		return this.getColumnName(column);
	}

	/**
	 * Return the column's name.
	*/
	@Override
	public String getColumnName(int column) throws SQLException {
		DatabaseColumn col = this.getDatabaseColumn(column);
		
		// Every getter below falls back to "", 0 or false when the column cannot be resolved, so
		// an invalid index is never reported as an error.
		return col == null ? "" : col.getColumnName();
	}

	/**
	 * Returns empty string.
	*/
	@Override
	public String getColumnServiceName(int column) throws SQLException {
		return "";
	}

	/**
	 * Get the designated column's SQL type.
	 * 
	 * @see com.sun.star.sdbc.DataType
	*/
	@Override
	public int getColumnType(int column) throws SQLException {
		DatabaseColumn col = this.getDatabaseColumn(column);
		
		return col == null ? 0 : col.getType();
	}

	/**
	 * Return the designated column's type name.
	*/
	@Override
	public String getColumnTypeName(int column) throws SQLException {
		DatabaseColumn col = this.getDatabaseColumn(column);
		
		return col == null ? "" : col.getTypeName();
	}

	/**
	 * Get the designated column's precision. The precision is the total number of 
	 * digits of a decimal data type.
	*/
	@Override
	public int getPrecision(int column) throws SQLException {
		DatabaseColumn col = this.getDatabaseColumn(column);
		
		return col == null ? 0 : col.getPrecision();
	}

	/**
	 * Return the designated column's scale. The scale is the total number of digits 
	 * after the decimal mark (".") of a decimal data type.
	*/
	@Override
	public int getScale(int column) throws SQLException {
		DatabaseColumn col = this.getDatabaseColumn(column);
		
		return col == null ? 0 : col.getScale();
	}

	/**
	 * Returns an empty string.
	*/
	@Override
	public String getSchemaName(int column) throws SQLException {
		return "";
	}

	/**
	 *  Return the designated column's table name.
	*/
	@Override
	public String getTableName(int column) throws SQLException {
		DatabaseColumn col = this.getDatabaseColumn(column);
		
		return col == null ? "" : col.getTableName();

	}

	/**
	 * Verifying whether the designated column is auto incremented.
	*/
	@Override
	public boolean isAutoIncrement(int column) throws SQLException {
		DatabaseColumn col = this.getDatabaseColumn(column);
		
		return col == null ? false : col.isAutoIncrement();
	}

	/**
	 * Verifying whether the designated column's content is considered to be case-sensitive.
	*/
	@Override
	public boolean isCaseSensitive(int column) throws SQLException {
		DatabaseColumn col = this.getDatabaseColumn(column);
		
		return col == null ? false : col.isCaseSensitive();
	}

	/**
	 * Verifying whether the designated column contains currency.
	*/
	@Override
	public boolean isCurrency(int column) throws SQLException {
		DatabaseColumn col = this.getDatabaseColumn(column);
		
		return col == null ? false : col.isCurrency();
	}

	/**
	 * Verifying whether a write on the designated column definitely succeeds.
	*/
	@Override
	public boolean isDefinitelyWritable(int column) throws SQLException {
		DatabaseColumn col = this.getDatabaseColumn(column);
		
		return col == null ? false : col.isDefinitelyWritable();
	}

	/**
	 * Checks whether the designated column can be nulled.
	*/
	@Override
	public int isNullable(int column) throws SQLException {
		DatabaseColumn col = this.getDatabaseColumn(column);
		
		return col == null ? 0 : col.isNullable();
	}

	/**
	 * Verifying whether the designated column is read only.
	*/
	@Override
	public boolean isReadOnly(int column) throws SQLException {
		DatabaseColumn col = this.getDatabaseColumn(column);
		
		return col == null ? false : col.isReadOnly();
	}

	/**
	 * Verifying whether the designated column can be used in a where clause.
	*/
	@Override
	public boolean isSearchable(int column) throws SQLException {
		DatabaseColumn col = this.getDatabaseColumn(column);
		
		return col == null ? false : col.isSearchable();	}

	/**
	 * Verifying whether values in the designated column are signed numbers.
	*/
	@Override
	public boolean isSigned(int column) throws SQLException {
		DatabaseColumn col = this.getDatabaseColumn(column);
		
		return col == null ? false : col.isSigned();	}

	/**
	 * Verifying whether a write on the designated column will succeed. In contrast 
	 * to, isDefinitelyWritable(int column) method.
	*/
	@Override
	public boolean isWritable(int column) throws SQLException {
		DatabaseColumn col = this.getDatabaseColumn(column);
		
		return col == null ? false : col.isWritable();
	}

}
