/*
 * Reads and writes employee fields straight at fixed byte offsets in the record's buffer rather
 * than through named fields. The last name is ten bytes at offset 7, the age is one byte at offset
 * 17, and the spouse name is ten bytes at offset 28.
 */
package com.ibm.record.examples;

import com.ibm.record.CustomRecord;
import com.ibm.record.CustomRecordType;
import com.ibm.record.IRecordType;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;

public class EmployeeCustomRecord extends CustomRecord {


	public byte getEmployeeAge() throws RecordConversionFailureException {
		return StringByte.toByte(this, 17);
	}
	
	public String getEmployeeLastName() throws RecordConversionFailureException{
		// The getters trim the padding, so a stored "Lee" followed by seven spaces reads back as
		// "Lee".
		return (String)FixedString.toObject(this, 7, 10);
	}
	
	public String getSpouseLastName() throws RecordConversionFailureException{
		return (String)FixedString.toObject(this, 28, 10);
	}

	public void setEmployeeAge(byte anAge) throws RecordConversionFailureException {
		StringByte.fromByte(this, 17, anAge);
	}
	
	public void setEmployeeLastName(String aName) throws RecordConversionFailureException, RecordConversionUnsupportedException{
		// A name longer than ten bytes throws RecordConversionFailureException before anything is
		// written.
		FixedString.fromObject(this, 7, aName, 10);
	}
	
	public void setSpouseLastName(String aName) throws RecordConversionFailureException, RecordConversionUnsupportedException{
		FixedString.fromObject(this, 28, aName, 10);
	}

	/**
	 * Caches the Class found by name. Only the lookup is cached: each getCustomRecordType call
	 * still builds a new CustomRecordType.
	 */
	static Class employeeCustomRecordClass;

	/**
	 * Method getCustomRecordType.
	 * @return IRecordType
	 */
	public static IRecordType getCustomRecordType() {
		Class recordClass;
		recordClass = employeeCustomRecordClass;
		if (recordClass == null) {
			try {
				recordClass = Class.forName("com.ibm.record.examples.EmployeeCustomRecord");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			employeeCustomRecordClass = recordClass;
		}

		return new CustomRecordType(recordClass, 72);
	}
}
