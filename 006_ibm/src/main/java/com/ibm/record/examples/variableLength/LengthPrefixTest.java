package com.ibm.record.examples.variableLength;

import com.ibm.record.DynamicRecord;
import com.ibm.record.Field;
import com.ibm.record.Record;
import com.ibm.record.RecordException;
import com.ibm.record.VariableLengthRecordType;

/**
 * A small test program demonstrating the use of the LengthPrefixed classes to build a
 * simple length prefixed record type and to perform some rough record integrity testing.
 */
public class LengthPrefixTest
{
	/**
	 * Builds a length-prefixed record of three prefixed strings, prints it, then re-reads a copy
	 * with one byte changed.
	 */
	public static void main(String[] args)
	{
		try
		{
			// Names of our sample fields
			String f1 = new String("field1");
			String f2 = new String("field2");
			String f3 = new String("field3");

			// Create a new type of records based on CTypes, define three fields

			VariableLengthRecordType recType = new LengthPrefixRecordType();

			recType.addField(new Field(new VariableLengthPrefixedString(), f1));
			recType.addField(new Field(new VariableLengthPrefixedString(), f2));
			recType.addField(new Field(new VariableLengthPrefixedString(), f3));

			// Create a new record containing the right amount of fields
			DynamicRecord rec = new DynamicRecord(recType);

			// Initialize the field values
			rec.setObject(f1, "One");
			rec.setObject(f2, "Two");
			rec.setObject(f3, "Three");
			

			// Output active content of our record
			byte[] recBytes;
			recBytes = rec.getBytes();
			// In a single-byte code page this is 27 bytes: a record prefix holding 23, then 4+3,
			// 4+3 and 4+5.
			Record.dumpBytes(System.out, rec);  // Note the bytes length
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
			// Offset 8 skips the 4-byte record prefix and field1's 4-byte prefix to reach the
			// first byte of "One", which then reads back as "Hne".
			newBytes[8] = 'H';

			// Create a second record of the same type...
			DynamicRecord rec1 = new DynamicRecord(recType);

			// ... to which we set the bytes resembling the now changed first field.
			rec1.setBytes(newBytes);

			// Output the active content of our new record
			Record.dumpBytes(System.out, rec1);
			System.out.println(rec1.getObject(f1));   // Note that this now reflects the change
			System.out.println(rec1.getObject(f2));
			System.out.println(rec1.getObject(f3));
			
		} catch (RecordException exc)
		{
			// Any RecordException ends the demo after printing it.
			System.out.println(exc);
		}
	}
}
