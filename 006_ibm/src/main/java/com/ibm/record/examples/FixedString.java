/*
 * Implements a fixed-length character type whose size equals its string length and whose alignment
 * is one byte. The instance methods read and write using the configured length by delegating to
 * the static toObject and fromObject. Those static methods work on the record's raw byte array at
 * a given offset, which also lets callers such as EmployeeCustomRecord use explicit offsets and
 * lengths without an instance.
 */
package com.ibm.record.examples;

import com.ibm.record.FixedLengthType;
import com.ibm.record.IByteBuffer;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;

/**
 * This class is an example of a simple user defined character type.  It 
 * represents a fixed length character string (as opposed to a null
 * terminated one).  Note: It does not attempt to conform to the JavaBeans 
 * design patterns for exposing properties. FixedStringBeanInfo is the 
 * stand-alone BeanInfo object for FixedString.
 */
public class FixedString extends FixedLengthType {

	/**
	 * Starts at 0, so a FixedString built with the no-argument constructor takes no bytes until
	 * setStringLength is called.
	 */
	private int stringLength = 0;


public FixedString() {
	super();
	setStringLength(0);
}

public FixedString(int aLength) {
	super();
	setStringLength(aLength);
}

public boolean canConvertFromObject() {
	return true;
}

public boolean canConvertFromString() {
	return true;
}

public boolean canConvertToObject() {
	return true;
}

public boolean canConvertToString() {
	return true;
}

public static void fromObject(IRecord aRecord, int offset, Object aValue, int stringLength) throws RecordConversionFailureException, RecordConversionUnsupportedException {

	if (!(aValue instanceof String))
		throw new RecordConversionUnsupportedException();

	byte [] theBytes = ((IByteBuffer)aRecord).getBytes();
	// Length is counted in bytes of the platform default charset, so a string with multi-byte
	// characters can fail even when it has few characters.
	byte [] value = ((String)aValue).getBytes();
	int valueLength = value.length;
	if (valueLength > stringLength) {
		throw new RecordConversionFailureException();
	}

	int i ;
	// The whole field is filled with spaces first. Writing "Bob" into a ten-byte field leaves
	// "Bob" plus seven spaces and clears any longer value written earlier.
	for (i = 0; i < stringLength; i++)
		theBytes[ offset + i] = 0x20;  // pad the string with spaces
	for (i = 0; i < valueLength; i++) {
		theBytes[ offset + i] = value[i];
	}

}

public int getAlignmentHint() {
	return 1;
}

public Object getObject(IRecord aRecord, int offset) throws RecordConversionFailureException {
	return this.toObject(aRecord, offset, getStringLength());
}

public int getSize() {
	return getStringLength();
}

public String getString(IRecord aRecord, int offset) throws RecordConversionFailureException {
	return (String)this.toObject(aRecord, offset, getStringLength());
}

public int getStringLength() {
	return stringLength;
}

public void setInitialValue(IRecord aRecord, int offset, Object initialValue) 
throws RecordConversionFailureException, RecordConversionUnsupportedException {

	this.setObject(aRecord, offset, initialValue);
}

public void setObject(IRecord aRecord, int offset, Object aValue) throws RecordConversionFailureException, RecordConversionUnsupportedException {
	this.fromObject(aRecord, offset, aValue, getStringLength());
}

public void setString(IRecord aRecord, int offset, String aValue) throws RecordConversionFailureException, RecordConversionUnsupportedException {
	this.fromObject(aRecord, offset, aValue, getStringLength());
}

public void setStringLength(int length) {
	stringLength = length;
}

public static Object toObject(IRecord aRecord, int offset, int stringLength) throws RecordConversionFailureException {
	// trim removes the space padding added by fromObject. It also removes any leading or trailing
	// spaces or control characters that were part of the stored value.
	return new String(((IByteBuffer)aRecord).getBytes(), offset, stringLength).trim();
	
}
}
