package com.ibm.symphony.mailmerge.api;

import com.sun.star.container.XNameAccess;
import com.sun.star.io.XInputStream;
import com.sun.star.lib.uno.helper.PropertySet;
import com.sun.star.sdbc.SQLException;
import com.sun.star.sdbc.XArray;
import com.sun.star.sdbc.XBlob;
import com.sun.star.sdbc.XClob;
import com.sun.star.sdbc.XRef;
import com.sun.star.sdbc.XRow;
import com.sun.star.util.Date;
import com.sun.star.util.DateTime;
import com.sun.star.util.Time;

import java.util.ArrayList;
import java.util.List;

/**
 * A row in @see DatabaseResultSet
*/
public class DatabaseRow extends PropertySet implements XRow {

	// A list to store column values
	private List valueList = null;
	
	/**
	 * Values are kept in insertion order and read by zero-based index. DatabaseResultSet has
	 * already converted from one-based before calling.
	 */
	public DatabaseRow() {
		valueList = new ArrayList();
	}
	
	/**
	 * Return an internal representation of the value in the designated column.
	*/
	@Override
	public XArray getArray(int columnIndex) throws SQLException {
		XArray value = null;
		
		// Each typed getter returns the value only when the stored object has exactly that type,
		// with no conversion. For example, an Integer stored in a column gives 0 from getLong and
		// false from getBoolean.
		if (columnIndex >= 0 && columnIndex < valueList.size()) {
			Object obj = valueList.get(columnIndex);
			
			if (obj instanceof XArray) {
				value = (XArray) obj;
			}
		}
		
		return value;
	}

	/**
	 * Return an XInputStream object for the designated column.
	*/
	@Override
	public XInputStream getBinaryStream(int columnIndex) throws SQLException {
		XInputStream value = null;
		
		if (columnIndex >= 0 && columnIndex < valueList.size()) {
			Object obj = valueList.get(columnIndex);
			
			if (obj instanceof XInputStream) {
				value = (XInputStream) obj;
			}
		}
		
		return value;
	}

	/**
	 * Return an internal representation of the value in the designated column.
	*/
	@Override
	public XBlob getBlob(int columnIndex) throws SQLException {
		XBlob value = null;
		
		if (columnIndex >= 0 && columnIndex < valueList.size()) {
			Object obj = valueList.get(columnIndex);
			
			if (obj instanceof XBlob) {
				value = (XBlob) obj;
			}
		}
		
		return value;
	}

	/**
	 * Return a boolean value for the designated column, or false if the value
	 * is not a Boolean.
	*/
	@Override
	public boolean getBoolean(int columnIndex) throws SQLException {
		boolean value = false;
		
		if (columnIndex >= 0 && columnIndex < valueList.size()) {
			Object obj = valueList.get(columnIndex);
			
			if (obj instanceof Boolean) {
				value = ((Boolean) obj).booleanValue();
			}
		}
		
		return value;
	}

	/**
	 * Return a byte value for the designated column, or 0 if the value is not
	 * a Byte.
	*/
	@Override
	public byte getByte(int columnIndex) throws SQLException {
		byte value = (byte) 0;
		
		if (columnIndex >= 0 && columnIndex < valueList.size()) {
			Object obj = valueList.get(columnIndex);
			
			if (obj instanceof Byte) {
				value = ((Byte) obj).byteValue();
			}
		}
		
		return value;
	}

	/**
	 * Return a byte array representation for the designated column, or null
	 * if the value is not a non-empty Byte array. Null elements become 0.
	*/
	@Override
	public byte[] getBytes(int columnIndex) throws SQLException {
		byte[] value = null;
		
		if (columnIndex >= 0 && columnIndex < valueList.size()) {
			Object obj = valueList.get(columnIndex);
			
			// Only a Byte[] wrapper array is accepted. For example, {1, null, 3} gives {1, 0, 3},
			// and an empty array gives null.
			if (obj instanceof Byte[]) {
				Byte[] objAry = (Byte[]) obj;
				int size = objAry != null && objAry.length > 0 ? objAry.length : 0;
				
				if (size > 0) {
					value = new byte[size];
					
					for (int i = 0; i < size; i++) {
						value[i] = objAry[i] == null ? (byte) 0 : objAry[i].byteValue();
					}
				}
			}
		}
		
		return value;
	}

	/**
	 * Return an XInputStream object for the designated column.
	 * @see XRow.getBinaryStream
	*/
	@Override
	public XInputStream getCharacterStream(int columnIndex) throws SQLException {
		XInputStream value = null;
		
		if (columnIndex >= 0 && columnIndex < valueList.size()) {
			Object obj = valueList.get(columnIndex);
			
			if (obj instanceof XInputStream) {
				// Reads the same XInputStream values as getBinaryStream, so the same column works
				// with both.
				value = (XInputStream) obj;
			}
		}
		
		return value;
	}

	/**
	 * Return an internal representation of the value in the designated column.
	*/
	@Override
	public XClob getClob(int columnIndex) throws SQLException {
		XClob value = null;
		
		if (columnIndex >= 0 && columnIndex < valueList.size()) {
			Object obj = valueList.get(columnIndex);
			
			if (obj instanceof XClob) {
				value = (XClob) obj;
			}
		}
		
		return value;
	}

	/**
	 * Return a Date value for the designated column, or null if the value is
	 * not a Date.
	*/
	@Override
	public Date getDate(int columnIndex) throws SQLException {
		Date value = null;
		
		if (columnIndex >= 0 && columnIndex < valueList.size()) {
			Object obj = valueList.get(columnIndex);
			
			if (obj instanceof Date) {
				value = (Date) obj;
			}
		}
		
		return value;
	}

	/**
	 * Return a double value for the designated column, or 0 if the value is
	 * not a Double.
	*/
	@Override
	public double getDouble(int columnIndex) throws SQLException {
		double value = 0.0;
		
		if (columnIndex >= 0 && columnIndex < valueList.size()) {
			Object obj = valueList.get(columnIndex);
			
			if (obj instanceof Double) {
				value = ((Double) obj).doubleValue();
			}
		}
		
		return value;
	}

	/**
	 * Return a float value for the designated column, or 0 if the value is
	 * not a Float.
	*/
	@Override
	public float getFloat(int columnIndex) throws SQLException {
		float value = (float) 0.0;
		
		if (columnIndex >= 0 && columnIndex < valueList.size()) {
			Object obj =valueList.get(columnIndex);
			
			if (obj instanceof Float) {
				value = ((Float) obj).floatValue();
			}
		}
		
		return value;
	}

	/**
	 * Return an int value for the designated column, or 0 if the value is
	 * not an Integer.
	*/
	@Override
	public int getInt(int columnIndex) throws SQLException {
		int value = 0;
		
		if (columnIndex >= 0 && columnIndex < valueList.size()) {
			Object obj = valueList.get(columnIndex);
			
			if (obj instanceof Integer) {
				value = ((Integer) obj).intValue();
			}
		}
		
		return value;
	}

	/**
	 * Return a long value for the designated column, or 0 if the value is
	 * not a Long.
	*/
	@Override
	public long getLong(int columnIndex) throws SQLException {
		long value = 0L;
		
		if (columnIndex >= 0 && columnIndex < valueList.size()) {
			Object obj = valueList.get(columnIndex);
			
			if (obj instanceof Long) {
				value = ((Long) obj).longValue();
			}
		}
		
		return value;
	}

	/**
	 * Always returns null.
	*/
	@Override
	public Object getObject(int columnIndex, XNameAccess xNameAccess)
			throws SQLException {
		// Stored values are not returned here, whatever the column or type map.
		return null;
	}

	/**
	 * 	Return an internal representation of the value in the designated column.
	 * The XRef interface provides a mechanism for creating a reference to an
	 * SQL structured type.
	 * 
	 * @param columnIndex The column index.
	 * 
	 * @return The value.
	*/
	@Override
	public XRef getRef(int columnIndex) throws SQLException {
		XRef ref = null;
		
		if (columnIndex >= 0 && columnIndex < valueList.size()) {
			Object obj = valueList.get(columnIndex);
			
			if (obj instanceof XRef) {
				ref = (XRef) obj;
			}
		}
		
		return ref;
	}

	/**
	 * Return a short value for the designated column, or 0 if the value is
	 * not a Short.
	*/
	@Override
	public short getShort(int columnIndex) throws SQLException {
		short value = (short) 0;
		
		if (columnIndex >= 0 && columnIndex < valueList.size()) {
			Object obj = valueList.get(columnIndex);
			
			if (obj instanceof Short) {
				value = ((Short) obj).shortValue();
			}
		}
		
		return value;
	}

	/**
	 * Return a string value for the designated column. Non-string values are
	 * converted with toString(), missing values give an empty string.
	*/
	@Override
	public String getString(int columnIndex) throws SQLException {
		// The result is never null. A missing or out-of-range column gives "", and other types use
		// toString, so an Integer 42 gives "42".
		String value = "";
		Object obj = null;
		
		if (columnIndex >= 0 && columnIndex < valueList.size()) {
			obj = valueList.get(columnIndex);
		}
			
		if (obj instanceof String) {
			value = (String) obj;
		} else if (obj != null) {
			value = obj.toString();
		}
		
		return value == null ? "" : value;
	}

	/**
	 * Return a Time value for the designated column, or null if the value is
	 * not a Time.
	*/
	@Override
	public Time getTime(int columnIndex) throws SQLException {
		Time value = null;
		
		if (columnIndex >= 0 && columnIndex < valueList.size()) {
			Object obj = valueList.get(columnIndex);
			
			if (obj instanceof Time) {
				value = (Time) obj;
			}
		}
		
		return value;
	}

	/**
	 * Return a DateTime value for the designated column, or null if the value
	 * is not a DateTime.
	*/
	@Override
	public DateTime getTimestamp(int columnIndex) throws SQLException {
		DateTime value = null;
		
		if (columnIndex >= 0 && columnIndex < valueList.size()) {
			Object obj = valueList.get(columnIndex);
			
			if (obj instanceof DateTime) {
				value = (DateTime) obj;
			}
		}
		
		return value;
	}

	/**
	 * Return whether the row holds no values.
	*/
	@Override
	public boolean wasNull() throws SQLException {
		// Reports whether the row as a whole is empty, not whether the last column read was null.
		if (valueList.size() > 0) {
			return false;
		}
		else {
			return true;
		}
	}
	
	/**
	 * Add a value at the end of the Row. Null values are ignored.
	 * 
	 * @param value
	 *            The value.
	*/
	public void addValue(Object value) {
		// A null is not stored, so later values move down one position. For example, adding "a",
		// null and "c" puts "c" at index 1.
		if (value != null) {
			valueList.add(value);
		}
	}
	
	/**
	 * Add a value at the specified position. Null values are ignored.
	 * 
	 * @param position
	 *            The position.
	 * @param value
	 *            The value.
	*/
	public void addValue(int position, Object value) {
		if (value != null) {
			// ArrayList.add throws IndexOutOfBoundsException when position is negative or greater
			// than the current size.
			valueList.add(position, value);
		}
	}

}
