package com.ibm.record.examples.variableLength;

import com.ibm.record.BasicRecordAttributes;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;
import com.ibm.record.TypeData;
import com.ibm.record.VariableLengthType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

/**
 * This class defines a delimited string.  By this, we mean simply that the bytes
 * comprising the string are within a "well known" delimiter.
 * Delimiters are usually some printable character like white
 * space or '/'.
 * It can be useful when doing problem determination or testing to see the
 * characters that form the individual string.   This makes the package plug
 * in bit more tenuous that a length prefixed string if the application is to
 * insure that the data is still in a "clean" state.
 * REMEMBER: If you do a setString() of the character used as the field delimiter
 * then your application must now have some additional semantic to turn that
 * delimiter into a valid value within the body of the field.
 */
public class VariableLengthDelimitedString extends VariableLengthType
{

	// Characters to be used in identifying the field boundaries
	private char delimiter_;

	// Field has a delimiter ... by default the field is joined together by the
	// delimiter.
	private boolean fieldHasDelimiter_;

	/**
	 * A regular constructor where the field delimiter is a '/'
	 * and it has said delimiter.
	 */
	public VariableLengthDelimitedString()
	{
		super();
		delimiter_ = '/';
		fieldHasDelimiter_ = true;
	}
	
	
	/**
	 * A regular constructor where a specific delimiter is specified.
	 */
	public VariableLengthDelimitedString(char delimiter)
	{
		super();
		delimiter_ = delimiter;
		fieldHasDelimiter_ = true;
	}


	/**
	 * A regular constructor where a specific delimiter is specified.
	 * The second parameter lets us know whether the field as implemented
	 * has this delimiter at the "end" of the field or not.
	 */
	public VariableLengthDelimitedString(char delimiter, boolean hasDelimiter)
	{
		super();
		delimiter_ = delimiter;
		fieldHasDelimiter_ = hasDelimiter;
	}


	/**
	 * A regular constructor using the default '/' delimiter where the
	 * parameter lets us know whether the field as implemented has the
	 * delimiter at end.   This is handy in the case we have set up a
	 * variable length field at the end of the record which has no
	 * field delimiter.
	 */
	public VariableLengthDelimitedString(boolean hasDelimiter)
	{
		super();
		delimiter_ = '/';
		fieldHasDelimiter_ = hasDelimiter;
	}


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
		// There is no fixed size; the length is found by scanning for the delimiter.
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

			// An empty byteArray reads 0 characters, not -1, so it yields an empty string rather
			// than an exception.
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
	 * This method appends the delimiter marker to the end of our mainstream
	 * bytes.  If the field is under the condition that it has no delimiter
	 * then the byte array passed in is returned unmolested.
	 */
	public byte[] packageBytes(IRecord record, byte[] byteArray)
	{
		// Without a delimiter, the bytes are returned as-is, so the field's end can only be found
		// by running to the end of the data.
		if( !fieldHasDelimiter_ )
			return byteArray;
		
		byte[] tb = null;

		try
		{
			ByteArrayOutputStream outBuffer = new ByteArrayOutputStream();
			BasicRecordAttributes recAttr =
				(BasicRecordAttributes) record.getRecordAttributes();

			OutputStreamWriter outWriter =
				new OutputStreamWriter(outBuffer, recAttr.getCodePage());
			// The delimiter is encoded through the record's code page, so tb may be longer than
			// one byte.
			outWriter.write(delimiter_);
			outWriter.flush();
			tb = outBuffer.toByteArray();
		} catch (UnsupportedEncodingException ex)
		{
			// Unlike setString, an unsupported code page returns null here instead of throwing.
			return null;
		} catch (IOException ex)
		{
			return null;
		}

		// Concatenate the two byte arrays
		byte[] retBytes = new byte[byteArray.length + tb.length];
		System.arraycopy(byteArray, 0, retBytes, 0, byteArray.length);
		System.arraycopy(tb, 0, retBytes, byteArray.length, tb.length);

		return retBytes;
	}

	/**
	 * This routine scans for the delimiter on behalf of the field in
	 * question.  If no delimiter is found before the end of the data,
	 * then nothing beyond the data is consumed for this read.
	 */
	public TypeData retrieveBytes(IRecord rec, byte[] byteArray, int off)
	{

		int end = off;
		int i = 0;
		boolean hasDelimiter = fieldHasDelimiter_;
		// The delimiter is matched as encoded through the record's code page.
		byte[] delim = delimiterBytes(rec);
		for (i = off; i < byteArray.length; i++)
		{
			if (matchesDelimiter(byteArray, i, delim))
			{
				end = i;
				break;
			}
		}

		// Handle the case where we are at the end of the byte array.
		 if( i == byteArray.length )
		 {
			 hasDelimiter = false;
			 end = i;
		 }

		// For "One/Two/" at off 4, end is 7, so 3 bytes are copied and 4 are consumed.
		int length = end - off;
		byte[] fieldBytes = new byte[length];
		System.arraycopy(byteArray, off, fieldBytes, 0, length);
		// The consumed count includes the delimiter so the next field starts after it. A field
		// built without a delimiter still stops at the first delimiter byte, but that byte is then
		// left unconsumed.
		if( hasDelimiter )
			length += delim.length;
		return new TypeData(fieldBytes, length);

	}

	private byte[] delimiterBytes(IRecord rec)
	{
		try
		{
			BasicRecordAttributes recAttr =
				(BasicRecordAttributes) rec.getRecordAttributes();
			return String.valueOf(delimiter_).getBytes(recAttr.getCodePage());
		} catch (UnsupportedEncodingException ex)
		{
			return new byte[] { (byte) delimiter_ };
		}
	}

	private static boolean matchesDelimiter(byte[] data, int pos, byte[] delim)
	{
		if (pos + delim.length > data.length)
			return false;
		for (int k = 0; k < delim.length; k++)
		{
			if (data[pos + k] != delim[k])
				return false;
		}
		return true;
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
