package com.ibm.record.examples.variableLength;

import com.ibm.record.DynamicRecord;
import com.ibm.record.Field;
import com.ibm.record.Record;
import com.ibm.record.RecordException;
import com.ibm.record.VariableLengthRecordType;

/**
 * A small test program demonstrating the use of the delimiter-based
 * classes to build a simple delimiter-based record type.
 */
public class DelimRecTest
{
	/**
	 * Builds a '%'-terminated record of three '/'-delimited string fields, prints it, then
	 * re-reads altered bytes into a second record.
	 */
	public static void main(String[] args)
	{
		try
		{
			// Names of our sample fields
			String f1 = new String("field1");
			String f2 = new String("field2");
			String f3 = new String("field3");

			// Create a new type of records based on the delimiter class
			VariableLengthRecordType recType = new DelimiterRecordType('%');

			// Add three fields to the record type
			recType.addField(new Field(new VariableLengthDelimitedString(), f1));
			// field1 and field2 each get a trailing '/' when packaged; field3 is built with no
			// delimiter of its own.
			recType.addField(new Field(new VariableLengthDelimitedString(), f2));

			// The following is an example of a problem situation - if the
			// delimiter parameter is set to false, we may run into trouble
			// when trying to restore the bytes of our example record type.
			recType.addField(new Field(new VariableLengthDelimitedString(false), f3));

			// Create a new record containing the correct amount of fields
			DynamicRecord rec = new DynamicRecord(recType);

			// Initialize the field values
			rec.setObject(f1, "One");
			rec.setObject(f2, "Two");
			rec.setObject(f3, "Three");

			// Output active content of our record
			byte[] recBytes;
			recBytes = rec.getBytes();
			Record.dumpBytes(System.out, rec);
			System.out.println(rec.getObject(f1));
			System.out.println(rec.getObject(f2));
			System.out.println(rec.getObject(f3));
			System.out.println();

			// Create a deep copy of our record bytes, modify them
			// to match the equivalent of a record whose first field
			// starts with 'H'
			recBytes = rec.getBytes();
			byte[] newBytes = new byte[recBytes.length];
			System.arraycopy(recBytes, 0, newBytes, 0, recBytes.length);
			// Field1's bytes start at offset 0 because delimited fields have no prefix, so in a
			// single-byte code page "One" reads back as "Hne".
			newBytes[0] = 'H';

			// Create a second record of the same type...
			DynamicRecord rec1 = new DynamicRecord(recType);

			// ... to which we set the bytes resembling the now changed first
			// field.
			rec1.setBytes(newBytes);

			// Output the active content of our new record
			Record.dumpBytes(System.out, rec1);
			System.out.println(rec1.getObject(f1));
			System.out.println(rec1.getObject(f2));
			System.out.println(rec1.getObject(f3));
		} catch (RecordException exc)
		{
			// Any RecordException from a set, get or setBytes ends the demo after printing it.
			System.out.println(exc);
		}
	}
}
