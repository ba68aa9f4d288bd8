/*
 * Defines a C-language record layout with a nested street record followed by a ten-byte
 * fixed-length city string, with the fields added in that order.
 */
package com.ibm.record.examples;

import com.ibm.record.Field;
import com.ibm.record.IAnyField;
import com.ibm.record.NestedRecordField;
import com.ibm.record.RecordException;
import com.ibm.record.ctypes.CLanguageRecordType;

public class AddressRecordType extends CLanguageRecordType {
	public AddressRecordType() throws RecordException {
		super();

		StreetRecordType streetRecT = new StreetRecordType();
		IAnyField streetNestedRecordF = new NestedRecordField( streetRecT, "Street");
	    addField(streetNestedRecordF);

		addField(new Field(new FixedString(10), "City"));
	}
}
