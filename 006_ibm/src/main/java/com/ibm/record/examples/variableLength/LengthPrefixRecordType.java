package com.ibm.record.examples.variableLength;

import com.ibm.record.IRecord;
import com.ibm.record.RecordException;
import com.ibm.record.TypeData;
import com.ibm.record.VariableLengthRecordType;
import com.ibm.record.ctypes.CInt;

/**
 * This class defines a record type for records made up of length prefixed fields.
 * The gotcha in this example is that the packageBytes method is a little non-traditional.
 */
public class LengthPrefixRecordType extends VariableLengthRecordType
{
    
    // cInt_ is declared so that we can wrap a CInt around the length when we package.
	private CInt cInt_ = new CInt();	

	/**
	 * Loaded once and cached in the same way as in DelimiterRecordType.
	 */
	static Class cLanguageRecordAttributesClass;

	public Class getRecordAttributesClass()
	{
		Class c = cLanguageRecordAttributesClass;
		if (c == null)
		{
			try
			{
				c =
					cLanguageRecordAttributesClass =
						Class.forName("com.ibm.record.ctypes.CLanguageRecordAttributes");
			} catch (ClassNotFoundException e)
			{
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		return c;
	}	

	/**
	 * Prefix the bytes with their length as a CInt (a leading prefix length).
	 */
	public byte[] packageBytes(IRecord record, byte[] byteArray)
	{
		byte[] tb = null;
		try
		{
			// The prefix is the byte count of the body, encoded by CInt through this record's
			// attributes.
			tb = cInt_.setInt(record, byteArray.length);
		} catch (RecordException ex)
		{
			// Returns null rather than throwing if the length cannot be encoded.
			return null;
		}

		// For a 23-byte body and a 4-byte prefix, retBytes is 27 bytes.
		byte[] retBytes = new byte[byteArray.length + tb.length];
		System.arraycopy(tb, 0, retBytes, 0, tb.length);
		System.arraycopy(byteArray, 0, retBytes, tb.length, byteArray.length);

		// Return the resulting byte array
		return retBytes;
	}
	 
	public TypeData retrieveBytes(IRecord rec, byte[] byteArray, int off)	
	{
		// At least 4 bytes must remain for the prefix; a negative offset or short input yields an
		// empty TypeData.
		if (off < 0 || byteArray.length - off < 4)
			return new TypeData();
		// Create a new array to hold the initial 4 bytes.
		byte[] intBytes = new byte[4];
		// go and get those bytes.
		System.arraycopy(byteArray, off, intBytes, 0, 4);	
	    int    length = 0;
		try
		{
			length = cInt_.getInt(rec, intBytes);
		}
		catch (RecordException ex)
		{
			return new TypeData();
		}
		// A negative or overrunning length from corrupt bytes yields an empty TypeData instead of
		// letting arraycopy throw.
		if (length < 0 || length > byteArray.length - off - 4)
			return new TypeData();
		byte[] fieldBytes = new byte[length];
		System.arraycopy(byteArray, off + 4, fieldBytes, 0, length);
		// The consumed count includes the 4-byte prefix.
		return new TypeData(fieldBytes, length + 4);
		
	}
}
