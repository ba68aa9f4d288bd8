package com.ibm.record.examples;

import com.ibm.record.FixedLengthType;
import com.ibm.record.IByteBuffer;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;

/**
 * This class is an example of a simple user defined type holding one byte, such as an age.
 * EmployeeCustomRecord uses its static accessors directly at a fixed offset.
 */
public class StringByte extends FixedLengthType {

public StringByte() {
	super();
}

public int getAlignmentHint() {
	return 1;
}

public int getSize() {
	return 1;
}

public Object getObject(IRecord aRecord, int offset) throws RecordConversionFailureException {
	return new Byte(toByte(aRecord, offset));
}

/**
 * Only a Byte is accepted; any other value, including null, is rejected as unsupported.
 */
public void setObject(IRecord aRecord, int offset, Object aValue) throws RecordConversionFailureException, RecordConversionUnsupportedException {
	if (!(aValue instanceof Byte))
		throw new RecordConversionUnsupportedException();
	fromByte(aRecord, offset, ((Byte)aValue).byteValue());
}

public byte getByte(IRecord aRecord, int offset) throws RecordConversionFailureException {
	return toByte(aRecord, offset);
}

public void setByte(IRecord aRecord, int offset, byte aValue) throws RecordConversionFailureException {
	fromByte(aRecord, offset, aValue);
}

public static byte toByte(IRecord aRecord, int offset) throws RecordConversionFailureException {
	return ((IByteBuffer)aRecord).getBytes()[offset];
}

public static void fromByte(IRecord aRecord, int offset, byte aValue) throws RecordConversionFailureException {
	((IByteBuffer)aRecord).getBytes()[offset] = aValue;
}
}
