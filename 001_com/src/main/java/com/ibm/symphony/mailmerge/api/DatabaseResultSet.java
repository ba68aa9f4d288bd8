package com.ibm.symphony.mailmerge.api;

import com.ibm.symphony.mailmerge.util.PropertySet;
import com.sun.star.container.XNameAccess;
import com.sun.star.io.XInputStream;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XArray;
import com.sun.star.sdbc.XBlob;
import com.sun.star.sdbc.XClob;
import com.sun.star.sdbc.XCloseable;
import com.sun.star.sdbc.XColumnLocate;
import com.sun.star.sdbc.XRef;
import com.sun.star.sdbc.XResultSet;
import com.sun.star.sdbc.XResultSetMetaData;
import com.sun.star.sdbc.XResultSetMetaDataSupplier;
import com.sun.star.sdbc.XResultSetUpdate;
import com.sun.star.sdbc.XRow;
import com.sun.star.sdbc.XRowUpdate;
import com.sun.star.sdbc.XWarningsSupplier;
import com.sun.star.sdbcx.XColumnsSupplier;
import com.sun.star.sdbcx.XRowLocate;
import com.sun.star.uno.Type;
import com.sun.star.util.Date;
import com.sun.star.util.DateTime;
import com.sun.star.util.Time;

/**
 * The mail merge result set, it implements the XRow, XRowUpdate, XResultSet,
 * XResultSetUpdate, XResultSetMetaDataSupplier, XWarningsSupplier, 
 * XColumnLocate, XColumnsSupplier, XRowLocate and XCloseable interfaces.
*/
public class DatabaseResultSet extends PropertySet implements XRow, XRowUpdate, XResultSet,
		XResultSetUpdate, XResultSetMetaDataSupplier, XWarningsSupplier, 
		XColumnLocate, XColumnsSupplier, XRowLocate, XCloseable  {
	
	/**
	 * The owning statement. It is null when the two-argument constructor is used, and getStatement
	 * then returns null.
	 */
	protected Object statement = null;
	protected DatabaseResultSetMetaData resultSetMetaData = null;
	protected Container columns = null;
	
	/**
	 * Rows are read by index only. The cursor methods never add, remove or replace entries.
	 */
	protected DatabaseRow[] rows = null;
	
	/**
	 * Zero-based index into rows, where -1 means before the first row. getRow and getBookmark
	 * report it one-based, so index 0 is row 1.
	 */
	protected int currentRow = -1;
	
	/**
	 * Leaves rows and columns null. Navigation then returns false, getters return their default
	 * values, getRowCount returns 0 and findColumn returns -1.
	 */
	public DatabaseResultSet() {
		;
	}
	
	public DatabaseResultSet(Container columns,DatabaseRow[] rows) {
		this(null,columns,rows);
	}
	
	/**
	 * The columns and rows arrays are kept by reference, and the metadata is built from these
	 * columns.
	 */
	public DatabaseResultSet(Object statement,Container columns,DatabaseRow[] rows) {
		this.statement = statement;
		this.columns = columns;
		this.rows = rows;
		
	    this.registerProperty("CursorName", 4,Type.STRING, 
	            (short) 272);
	    this.registerProperty("ResultSetConcurrency", 5,Type.LONG, 
	            (short) 16);
	    this.registerProperty("ResultSetType", 6,Type.LONG, 
	            (short) 16);
	    this.registerProperty("FetchDirection", 7,Type.LONG, 
	            (short) 0);
	    this.registerProperty("FetchSize",8, Type.LONG, 
	            (short) 0);
	}
	
	/**
	 * Move the cursor to the given row number in the result set.
	*/
	@Override
	public boolean absolute(int index) throws SQLException {
		// The index is zero-based here, unlike the row number from getRow. An index outside 0 to
		// length - 1 returns false and leaves the cursor where it was. For example, with 3 rows,
		// absolute(3) fails and absolute(2) moves to the last row.
		if (rows == null || index < 0 || index > rows.length - 1) {
			return false;
		}
		else {
			currentRow = index;
			return true;
		}
	}

	/**
	 * Move the cursor to the end of the result set, just after the last row.
	*/
	@Override
	public void afterLast() throws SQLException {
		currentRow = rows == null ? 1 : rows.length;
	}

	/**
	 * Move the cursor before the first row in the result set.
	*/
	@Override
	public void beforeFirst() throws SQLException {
		currentRow = -1;
	}

	/**
	 * Move the cursor to the first row in the result set.
	*/
	@Override
	public boolean first() throws SQLException {
		if (rows == null || rows.length < 1) {
			currentRow = 0;
			return false;
		}
		else {
			currentRow = 0;
			return true;
		}
	}

	/**
	 * Return the current position number in the result set.
	*/
	@Override
	public int getRow() throws SQLException {
		// Converts the zero-based cursor to a one-based row number, so -1 (before the first row)
		// gives 0 and index 4 gives 5.
		return currentRow + 1;
	}

	/**
	 * Return the Statement that produced the result set.
	*/
	@Override
	public Object getStatement() throws SQLException {
		return statement;
	}

	/**
	 * Return a boolean value whether the cursor is after the last row.
	 * This method will return true if the cursor is moved beyond the last row in the result 
	 * set, but will return false if the cursor is positioned before the first row. 
	 * There is no last row in an empty result set.
	*/
	@Override
	public boolean isAfterLast() throws SQLException {
		// An empty or missing row array is never reported as after the last row, whatever the
		// cursor value.
		if (rows == null || rows.length < 1) {
			return false;
		}
		else if (currentRow >= rows.length) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Return a boolean value whether the cursor is before the first row.
	*/
	@Override
	public boolean isBeforeFirst() throws SQLException {
		// Requires at least one row. On an empty set, -1 is not reported as before the first row.
		if (currentRow == -1 && rows != null && rows.length > 0) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Return a boolean value whether the cursor is on the first row.
	*/
	@Override
	public boolean isFirst() throws SQLException {
		if (rows == null || rows.length < 1) {
			return false;
		}
		else {
			if (currentRow == 0) {
				return true;
			}
			else {
				return false;
			}
		}
	}

	/**
	 * Return a boolean value whether the cursor is on the last row.
	*/
	@Override
	public boolean isLast() throws SQLException {
		if (rows == null || rows.length < 1) {
			return false;
		}
		else {
			if (currentRow == rows.length - 1) {
				return true;
			}
			else {
				return false;
			}
		}
	}

	/**
	 * Move the cursor to the last row in the result set.
	*/
	@Override
	public boolean last() throws SQLException {
		if (rows == null || rows.length < 1) {
			currentRow = 0;
			return false;
		}
		else {
			currentRow = rows.length - 1;
			return true;
		}
	}

	/**
	 * Move the cursor to the next row in the result set.
	*/
	@Override
	public boolean next() throws SQLException {
		// Returns false once the cursor is on or past the last index, and sets it to that last
		// index. For example, with 3 rows, a call from index 2 returns false and leaves the cursor
		// at 2.
		if (rows == null || currentRow >= rows.length - 1 || rows.length < 1) {
			if (rows == null) {
				currentRow = 0;
			}
			else {
				currentRow = rows.length - 1;
			}
			
			return false;
		}
		else {
			currentRow++;
			return true;
		}
	}

	/**
	 * Move the cursor to the previous row in the result set.
	*/
	@Override
	public boolean previous() throws SQLException {
		if (rows == null || currentRow <= 0 || rows.length < 1) {
			currentRow = 0;
			return false;
		}
		else {
			currentRow--;
			return true;
		}	
	}

	/**
	 * Does nothing.
	*/
	@Override
	public void refreshRow() throws SQLException {
		;
	}

	/**
	 * Move the cursor a relative number of rows either positive or negative.
	*/
	@Override
	public boolean relative(int index) throws SQLException {
		// Moves only when currentRow + index is at most the last index. For example, with 5 rows
		// at index 2, relative(2) moves to 4, while relative(3) returns false and leaves the
		// cursor.
		if (rows == null || currentRow + index > rows.length - 1 || currentRow + index < 0) {
			return false;
		}
		else {
			currentRow = currentRow + index;
			return true;
		}
	}

	/**
	 * Return a boolean value whether a row has been deleted. Always false.
	*/
	@Override
	public boolean rowDeleted() throws SQLException {
		return false;
	}

	/**
	 * Return a boolean value whether the current row has had a row inserted. Always false.
	*/
	@Override
	public boolean rowInserted() throws SQLException {
		return false;
	}

	/**
	 * Return a boolean value whether the current row has been updated. Always false.
	*/
	@Override
	public boolean rowUpdated() throws SQLException {
		return false;
	}

	/**
	 * Return an internal representation of the value in the designated column.
	 * The Array interface provides methods to access the SQL ARRAY data type.
	*/
	@Override
	public XArray getArray(int columnIndex) throws SQLException {
		// Column indexes arrive one-based, while DatabaseRow stores values from 0, so column 1
		// reads valueList index 0. The same conversion applies to every getter below.
		columnIndex--;
		// When the cursor is not on a row, the getter returns null, false or 0 instead of
		// throwing. The row itself also returns defaults for an out-of-range column.
		if (rows != null && currentRow >= 0 && currentRow < rows.length) {
			return rows[currentRow].getArray(columnIndex);
		}
		else {
			return null;
		}
	}

	/**
	 * Return an XInputStream for the designated column.
	*/
	@Override
	public XInputStream getBinaryStream(int columnIndex) throws SQLException {
		columnIndex--;
		if (rows != null && currentRow >= 0 && currentRow < rows.length) {
			return rows[currentRow].getBinaryStream(columnIndex);
		}
		else {
			return null;
		}
	}

	/**
	 * Return an internal representation of the value in the designated column.
	 * The XBlob interface provides methods to access and change the SQL BLOB data type.
	*/
	@Override
	public XBlob getBlob(int columnIndex) throws SQLException {
		columnIndex--;
		if (rows != null && currentRow >= 0 && currentRow < rows.length) {
			return rows[currentRow].getBlob(columnIndex);
		}
		else {
			return null;
		}
	}

	/**
	 * Return a boolean value for the designated column.
	*/
	@Override
	public boolean getBoolean(int columnIndex) throws SQLException {
		columnIndex--;
		if (rows != null && currentRow >= 0 && currentRow < rows.length) {
			return rows[currentRow].getBoolean(columnIndex);
		}
		else {
			return false;
		}
	}

	/**
	 * Return a byte value for the designated column.
	*/
	@Override
	public byte getByte(int columnIndex) throws SQLException {
		columnIndex--;
		if (rows != null && currentRow >= 0 && currentRow < rows.length) {
			return rows[currentRow].getByte(columnIndex);
		}
		else {
			return (byte) 0;
		}
	}

	/**
	 * Return a byte array representation for the designated column.
	*/
	@Override
	public byte[] getBytes(int columnIndex) throws SQLException {
		columnIndex--;
		if (rows != null && currentRow >= 0 && currentRow < rows.length) {
			return rows[currentRow].getBytes(columnIndex);
		}
		else {
			return null;
		}
	}

	/**
	 * Return an XInputStream for the designated column.
	 */
	@Override
	public XInputStream getCharacterStream(int columnIndex) throws SQLException {
		columnIndex--;
		if (rows != null && currentRow >= 0 && currentRow < rows.length) {
			return rows[currentRow].getCharacterStream(columnIndex);
		}
		else {
			return null;
		}
	}

	/**
	 * Return an internal representation of the value in the designated column.
	 * The XClob interface provides methods to access and change the SQL CLOB data type.
	*/
	@Override
	public XClob getClob(int columnIndex) throws SQLException {
		columnIndex--;
		if (rows != null && currentRow >= 0 && currentRow < rows.length) {
			return rows[currentRow].getClob(columnIndex);
		}
		else {
			return null;
		}
	}

	/**
	 * Return a Date value for the designated column.
	*/
	@Override
	public Date getDate(int columnIndex) throws SQLException {
		columnIndex--;
		if (rows != null && currentRow >= 0 && currentRow < rows.length) {
			return rows[currentRow].getDate(columnIndex);
		}
		else {
			return null;
		}
	}

	/**
	 * Return a double value for the designated column.
	*/
	@Override
	public double getDouble(int columnIndex) throws SQLException {
		columnIndex--;
		if (rows != null && currentRow >= 0 && currentRow < rows.length) {
			return rows[currentRow].getDouble(columnIndex);
		}
		else {
			return 0.0;
		}
	}

	/**
	 * Return a float value for the designated column.
	*/
	@Override
	public float getFloat(int columnIndex) throws SQLException {
		columnIndex--;
		if (rows != null && currentRow >= 0 && currentRow < rows.length) {
			return rows[currentRow].getFloat(columnIndex);
		}
		else {
			return (float) 0.0;
		}
	}

	/**
	 * Return an int value for the designated column.
	*/
	@Override
	public int getInt(int columnIndex) throws SQLException {
		columnIndex--;
		if (rows != null && currentRow >= 0 && currentRow < rows.length) {
			return rows[currentRow].getInt(columnIndex);
		}
		else {
			return 0;
		}
	}

	/**
	 * Return a long value for the designated column.
	*/
	@Override
	public long getLong(int columnIndex) throws SQLException {
		columnIndex--;
		if (rows != null && currentRow >= 0 && currentRow < rows.length) {
			return rows[currentRow].getLong(columnIndex);
		}
		else {
			return 0L;
		}
	}

	/**
	 * Return the object value of the designated column from the current row.
	*/
	@Override
	public Object getObject(int columnIndex, XNameAccess typeMap)
			throws SQLException {
		columnIndex--;
		if (rows != null && currentRow >= 0 && currentRow < rows.length) {
			// DatabaseRow.getObject always returns null, so this returns null for every column.
			return rows[currentRow].getObject(columnIndex,typeMap);
		}
		else {
			return null;
		}
	}

	/**
	 * Return an internal representation of the value in the designated column.
	 * The XRef interface provides a mechanism for creating a reference to an SQL structured type.
	*/
	@Override
	public XRef getRef(int columnIndex) throws SQLException {
		columnIndex--;
		if (rows != null && currentRow >= 0 && currentRow < rows.length) {
			return rows[currentRow].getRef(columnIndex);
		}
		else {
			return null;
		}
	}

	/**
	 * Return a short value for the designated column.
	*/
	@Override
	public short getShort(int columnIndex) throws SQLException {
		columnIndex--;
		if (rows != null && currentRow >= 0 && currentRow < rows.length) {
			return rows[currentRow].getShort(columnIndex);
		}
		else {
			return 0;
		}
	}

	/**
	 * Return a string value for the designated column.
	*/
	@Override
	public String getString(int columnIndex) throws SQLException {
		columnIndex--;
		if (rows != null && currentRow >= 0 && currentRow < rows.length) {
			return rows[currentRow].getString(columnIndex);
		}
		else {
			return null;
		}
	}

	/**
	 * Return a Time value for the designated column.
	*/
	@Override
	public Time getTime(int columnIndex) throws SQLException {
		columnIndex--;
		if (rows != null && currentRow >= 0 && currentRow < rows.length) {
			return rows[currentRow].getTime(columnIndex);
		}
		else {
			return null;
		}
	}

	/**
	 * Return a DateTime value for the designated column.
	*/
	@Override
	public DateTime getTimestamp(int columnIndex) throws SQLException {
		columnIndex--;
		if (rows != null && currentRow >= 0 && currentRow < rows.length) {
			return rows[currentRow].getTimestamp(columnIndex);
		}
		else {
			return null;
		}
	}

	/**
	 * Return whether there are no rows or the current row is null.
	*/
	@Override
	public boolean wasNull() throws SQLException {
		return rows == null || currentRow < 0 || currentRow >= rows.length ? true : rows[currentRow] == null;
	}

	/**
	 * Return the ResultSetMetaData object encapsulating the metadata of the current ResultSet.
	*/
	@Override
	public XResultSetMetaData getMetaData() throws SQLException {
		// Built once from the columns present on the first call and then reused. Assigning columns
		// later does not refresh it.
		if (resultSetMetaData == null) {
			resultSetMetaData = new DatabaseResultSetMetaData(columns);
		}
		
		return resultSetMetaData;
	}

	/**
	 * Return the position number for a given name of column, or -1 if there are no columns.
	*/
	@Override
	public int findColumn(String columnName) throws SQLException {
		int index = -1;
		
		if (columns != null) {
			// Converts the container's zero-based position to the one-based index used by the
			// getters. For example, position 2 gives column 3.
			index = columns.getIndexByName(columnName) + 1;
		}
		
		return index;
	}

	/**
	 * Return the columns of the result set.
	*/
	@Override
	public XNameAccess getColumns() {
		return columns;
	}

	/**
	 * Does nothing.
	*/
	@Override
	public void close() throws SQLException {
		;
	}

	/**
	 * This update method and the row-editing and warning methods below accept the call and do
	 * nothing. The rows are never changed.
	 */
	@Override
	public void updateBinaryStream(int columnIndex, XInputStream x, int length)
			throws SQLException {
		;		
	}

	@Override
	public void updateBoolean(int columnIndex, boolean x) throws SQLException {
		;
	}

	@Override
	public void updateByte(int columnIndex, byte x) throws SQLException {
		;
	}

	@Override
	public void updateBytes(int columnIndex, byte[] x) throws SQLException {
		;
	}

	@Override
	public void updateCharacterStream(int columnIndex, XInputStream x, int length)
			throws SQLException {
		;
	}

	@Override
	public void updateDate(int columnIndex, Date x) throws SQLException {
		;
	}

	@Override
	public void updateDouble(int columnIndex, double x) throws SQLException {
		;		
	}

	@Override
	public void updateFloat(int columnIndex, float x) throws SQLException {
		;
	}

	@Override
	public void updateInt(int columnIndex, int x) throws SQLException {
		;
	}

	@Override
	public void updateLong(int columnIndex, long x) throws SQLException {
		;		
	}

	@Override
	public void updateNull(int columnIndex) throws SQLException {
		;
	}

	@Override
	public void updateNumericObject(int columnIndex, Object x, int scale)
			throws SQLException {
		;
	}

	@Override
	public void updateObject(int columnIndex, Object x) throws SQLException {
		;
	}

	@Override
	public void updateShort(int columnIndex, short x) throws SQLException {
		;
	}

	@Override
	public void updateString(int columnIndex, String x) throws SQLException {
		;
	}

	@Override
	public void updateTime(int columnIndex, Time x) throws SQLException {
		;
	}

	@Override
	public void updateTimestamp(int columnIndex, DateTime x) throws SQLException {
		;
	}

	@Override
	public void cancelRowUpdates() throws SQLException {
		;		
	}

	@Override
	public void deleteRow() throws SQLException {
		;
	}

	@Override
	public void insertRow() throws SQLException {
		;
	}

	@Override
	public void moveToCurrentRow() throws SQLException {
		;
	}

	@Override
	public void moveToInsertRow() throws SQLException {
		;
	}

	@Override
	public void updateRow() throws SQLException {
		;
	}

	@Override
	public void clearWarnings() throws SQLException {
		;
	}

	/**
	 * Always returns null.
	*/
	@Override
	public Object getWarnings() throws SQLException {
		return null;
	}
	
	public int getRowCount() {
		int rowCount = 0;
		
		if (rows != null) {
			rowCount = rows.length;
		}
		
		return rowCount;
	}
	
	/**
	 * Compare two bookmarks for their relative order.
	 * Result is 1 if bookmark1 is greater than bookmark2, 0 if it is equal, -1 if it
	 * is less, 3 if a bookmark is not an Integer.
	*/
	@Override
	public int compareBookmarks(Object bookmark1, Object bookmark2)
			throws SQLException {
		int rowNum1 = 0;
		int rowNum2 = 0;
		
		// Only two Integer bookmarks can be compared. Any other type, including null, gives 3.
		if (bookmark1 instanceof Integer && bookmark2 instanceof Integer) {
			rowNum1 = ((Integer) bookmark1).intValue();
			rowNum2 = ((Integer) bookmark2).intValue();
			
			if (rowNum1 < rowNum2) {
				return -1;
			}
			else if (rowNum1 == rowNum2) {
				return 0;
			}
			else {
				return 1;
			}
		}
		
		return 3;
	}

	/**
	 * Get the bookmark for the current row, which is the current row number.
	*/
	@Override
	public Object getBookmark() throws SQLException {
		// The bookmark is the one-based row number, so the cursor at index 0 gives bookmark 1.
		return new Integer(this.getRow());
	}

	/**
	 * Find out whether the bookmarks are sortable. Always true.
	*/
	@Override
	public boolean hasOrderedBookmarks() throws SQLException {
		return true;
	}

	/**
	 * Map a bookmark into an index, or -1 if the bookmark is not an Integer.
	*/
	@Override
	public int hashBookmark(Object bookmark) throws SQLException {
		int index = -1;
		
		if (bookmark instanceof Integer) {
			index = ((Integer) bookmark).intValue();
		}
		
		return index;
	}

	/**
	 * Move the cursor relative to the row identified by the bookmark.
	 * @param bookmark a bookmark code of the row
	 * @param index the number of rows to move from the bookmarked row
	 * @return true if the move succeeded, false otherwise
	 * @throws SQLException
	*/
	@Override
	public boolean moveRelativeToBookmark(Object bookmark, int index)
			throws SQLException {
		if (bookmark instanceof Integer) {
			// The bookmark is a one-based row number, and index counts rows from that row.
			return this.absolute(((Integer) bookmark).intValue() - 1 + index);
		}
		
		return false;
	}

	/**
	 * Move the cursor to the row identified by the given bookmark.
	 * 
	 * @param bookmark The bookmark code of the row.
	 * 
	 * @return TRUE if there exists such a row, FALSE otherwise.
	*/
	@Override
	public boolean moveToBookmark(Object bookmark) throws SQLException {
		if (bookmark instanceof Integer) {
			// The bookmark is one-based, so it is converted to the zero-based index for absolute.
			return this.absolute(((Integer) bookmark).intValue() - 1);
		}
		
		return false;
	}

}
