package com.ibm.record.examples;

import com.ibm.record.Field;
import com.ibm.record.RecordException;
import com.ibm.record.ctypes.CLanguageRecordType;

/**
 * A street: its name in 20 bytes and its type (St., Blvd., Rd., ...) in 10, as in the personnel
 * examples' Street and Type columns.
 */
public class StreetRecordType extends CLanguageRecordType {
	public StreetRecordType() throws RecordException {
		super();

		addField(new Field(new FixedString(20), "Name"));
		addField(new Field(new FixedString(10), "Type"));
	}
}
