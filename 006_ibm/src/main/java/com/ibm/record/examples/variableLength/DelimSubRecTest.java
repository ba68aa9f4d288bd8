package com.ibm.record.examples.variableLength;

import com.ibm.record.DynamicRecord;
import com.ibm.record.Field;
import com.ibm.record.NestedRecordField;
import com.ibm.record.Record;
import com.ibm.record.RecordException;
import com.ibm.record.VariableLengthRecordType;

/**
 * A small test program demonstrating the use of the delimiter-based
 * classes to build a simple delimiter-based record type.
 */
public class DelimSubRecTest
{
	/**
	 * Builds a record whose middle field is a nested, space-delimited record, then prints the
	 * bytes and each value.
	 */
	public static void main(String[] args)
	{
		String s = new String("One Gumby/Pokey/Wallace/Grommit Three");
		try
		{
			// Names of some of our sample fields
			String f1 = new String("field1");
			String f2 = new String("field2");
			String f3 = new String("field3");

			// ...and of our sample subfields
			String s1 = new String("sub1");
			String s2 = new String("sub2");
			String s3 = new String("sub3");
			String s4 = new String("sub4");

			// And the full names of our sample subfields
			String[] f2s1 = { "field2", "sub1" };
			String[] f2s2 = { "field2", "sub2" };
			String[] f2s3 = { "field2", "sub3" };
			String[] f2s4 = { "field2", "sub4" };

			// Create a new type of nested records based on space delimiter
			VariableLengthRecordType subRecType =
				new DelimiterRecordType(' ');

			// Add four subfields to the nested record type
			subRecType.addField(
				new Field(new VariableLengthDelimitedString(), s1));
			subRecType.addField(
				new Field(new VariableLengthDelimitedString(), s2));
			subRecType.addField(
				new Field(new VariableLengthDelimitedString(), s3));
			// Not as easy as in our basic string case - we need to specify
			// free flowing field explicitely!
			subRecType.addField(
				new Field(new VariableLengthDelimitedString(false), s4));

			// Create a new type of records based on the delimiter class
			VariableLengthRecordType recType = new DelimiterRecordType('%');

			// field1 is terminated by a space, the same character the nested record uses, so the
			// packaged bytes read as space-separated words.
			recType.addField(new Field(new VariableLengthDelimitedString(' '), f1));

			// Plug in our nested record type
			recType.addField(new NestedRecordField(subRecType, f2));

			// field3 is last and gets no delimiter of its own when packaged, so on retrieval it
			// runs to the end of the bytes it is given.
			recType.addField(new Field(new VariableLengthDelimitedString(' ',false), f3));

			// Create a new record containing the correct amount of fields
			DynamicRecord rec = new DynamicRecord(recType);

			// Initialize the individual field values
			rec.setString(f1, "One");
			rec.setString(f3, "Three");

			// Nested fields need to be refered to with their full names
			rec.setString(f2s1, "Gumby");
			rec.setString(f2s2, "Pokey");
			rec.setString(f2s3, "Wallace");
			rec.setString(f2s4, "Grommit");

			// Output the record data, first as a string
			byte[] recBytes;
			recBytes = rec.getBytes();
			// new String(byte[]) decodes with the platform default charset, not the record's code
			// page, so this line is readable only when the two match.
			System.out.println(new String(recBytes));
			System.out.println();

			// and then again as a hex dump
			Record.dumpBytes(System.out, rec);

			// Output the initialized field values...
			System.out.println(rec.getString(f1));
			System.out.println(rec.getString(f3));

			// ...and subfield values
			System.out.println(
				(new StringBuffer("|")).append(rec.getString(f2s1)).append("|")
					.toString());
			// The bars make any leading or trailing space left in a subfield value visible.
			System.out.println(
				(new StringBuffer("|")).append(rec.getString(f2s2)).append("|")
					.toString());
			System.out.println(
				(new StringBuffer("|")).append(rec.getString(f2s3)).append("|")
					.toString());
			System.out.println(
				(new StringBuffer("|")).append(rec.getString(f2s4)).append("|")
					.toString());
			System.out.println();

		} catch (RecordException exc)
		{
			// Any RecordException from a set, get or dump ends the demo after printing it.
			System.out.println(exc);
		}
	}
}
