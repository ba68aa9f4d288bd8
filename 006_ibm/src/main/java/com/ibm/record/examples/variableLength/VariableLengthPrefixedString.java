package com.ibm.record.examples.variableLength;

import com.ibm.record.BasicRecordAttributes;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;
import com.ibm.record.RecordException;
import com.ibm.record.TypeData;
import com.ibm.record.VariableLengthType;
import com.ibm.record.ctypes.CInt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

/**
 * This class defines a Length Prefixed String.  By this, we mean
 * simply that in front of the bytes that comprise the actual
 * string is an integer that describes the "real" length of the string.
 * This allows us to strip off local padding that can be tossed into the byte
 * bag because of an alignment need.
 */
public class VariableLengthPrefixedString extends VariableLengthType
{

	// cInt_ is declared so that we can use this field type inside a CTypes
	// record.
	private CInt cInt_ = new CInt();

	public boolean canConvertFromObject()
	{
		return true;
	}

	public boolean canConvertFromString()
	{
		return true;
	}

	public boolean canConvertToObject()
	{
		return true;
	}

	public boolean canConvertToString()
	{
		return true;
	}

	public int getAlignmentHint()
	{
		// An alignment of 1 places no boundary requirement on where the field starts.
		return 1;
	}

	public Object getObject(IRecord record, byte[] byteArray)
		throws
			RecordConversionFailureException,
			RecordConversionUnsupportedException
	{
		return getString(record, byteArray);
	}

	public int getSize()
	{
		// There is no fixed size; the length comes from the 4-byte prefix.
		return 0;
	}

	public String getString(IRecord record, byte[] byteArray)
		throws
			RecordConversionFailureException,
			RecordConversionUnsupportedException
	{

		try
		{
			ByteArrayInputStream inBuffer =
				new ByteArrayInputStream(byteArray, 0, byteArray.length);

			BasicRecordAttributes recAttr =
				(BasicRecordAttributes) record.getRecordAttributes();

			// Make the assumption that byteArray contains at least the correct
			// number of bytes for the field type.
			InputStreamReader inReader =
				new InputStreamReader(inBuffer, recAttr.getCodePage());
			// We need to return a string here ...
			char charBuf[] = new char[byteArray.length];

			// An empty byteArray reads 0 characters, not -1, so it yields an empty string.
			int i = inReader.read(charBuf, 0, byteArray.length);
			if (i == -1)
				throw new RecordConversionFailureException();
			return new String(charBuf, 0, i);
		}

		// this exception cannot happen if the application was able to properly
		// select a valid code page in the previous step.
		catch (UnsupportedEncodingException ex)
		{
			throw new RecordConversionUnsupportedException(ex.getMessage());
		} catch (IOException ex)
		{
			throw new RecordConversionFailureException(ex.getMessage());
		}
	}

	/**
	 * packageBytes by adding in lead length.
	 */
	public byte[] packageBytes(IRecord record, byte[] byteArray)
	{
		byte[] tb = null;
		try
		{
			// The prefix counts encoded bytes, not characters, for example 3 for "One" in a
			// single-byte code page.
			tb = cInt_.setInt(record, byteArray.length);
		} catch (RecordException ex)
		{
			// Returns null rather than throwing if the length cannot be encoded.
			return null;
		}

		byte[] retBytes = new byte[byteArray.length + tb.length];
		System.arraycopy(tb, 0, retBytes, 0, tb.length);
		System.arraycopy(byteArray, 0, retBytes, tb.length, byteArray.length);

		// Return the resulting byte array
		return retBytes;
	}

	public TypeData retrieveBytes(IRecord rec, byte[] byteArray, int off)
	{
		// At least 4 bytes must remain for the prefix; otherwise an empty TypeData is returned.
		if (off < 0 || byteArray.length - off < 4)
			return new TypeData();
		// Create a new array to hold the initial 4 bytes.
		byte[] intBytes = new byte[4];
		// go and get those bytes.
		System.arraycopy(byteArray, off, intBytes, 0, 4);
		int length = 0;
		try
		{
			length = cInt_.getInt(rec, intBytes);
		} catch (RecordException ex)
		{
			return new TypeData();
		}
		// A corrupt prefix that is negative or longer than the remaining bytes yields an empty
		// TypeData instead of an arraycopy exception.
		if (length < 0 || length > byteArray.length - off - 4)
			return new TypeData();
		byte[] fieldBytes = new byte[length];
		System.arraycopy(byteArray, off + 4, fieldBytes, 0, length);
		// The consumed count includes the prefix, for example 9 for "Three" in a single-byte code
		// page.
		return new TypeData(fieldBytes, length + 4);

	}

	public byte[] setInitialValue(IRecord record, Object initialValue)
		throws
			RecordConversionFailureException,
			RecordConversionUnsupportedException
	{
		return setObject(record, initialValue);
	}

	public byte[] setObject(IRecord record, Object value)
		throws
			RecordConversionFailureException,
			RecordConversionUnsupportedException
	{

		// Null fails the instanceof test, so null is also rejected here.
		if (!(value instanceof String))
			throw new RecordConversionUnsupportedException();

		// Get the byte bag from the character set converter
		return setString(record, (String) value);
	}

	public byte[] setString(IRecord record, String value)
		throws
			RecordConversionFailureException,
			RecordConversionUnsupportedException
	{
		try
		{
			// A null value throws NullPointerException here, not a record exception.
			char charBuf[] = value.toCharArray();

			ByteArrayOutputStream outBuffer = new ByteArrayOutputStream();
			BasicRecordAttributes recAttr =
				(BasicRecordAttributes) record.getRecordAttributes();

			OutputStreamWriter outWriter =
				new OutputStreamWriter(outBuffer, recAttr.getCodePage());
			outWriter.write(charBuf, 0, charBuf.length);
			outWriter.flush();
			return outBuffer.toByteArray();
		} catch (UnsupportedEncodingException ex)
		{
			throw new RecordConversionUnsupportedException(ex.getMessage());
		} catch (IOException ex)
		{
			throw new RecordConversionFailureException(ex.getMessage());
		}
	}

}
