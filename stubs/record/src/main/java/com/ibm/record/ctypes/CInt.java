// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record.ctypes;

import java.nio.ByteBuffer;

import com.ibm.record.FixedLengthType;
import com.ibm.record.IByteBuffer;
import com.ibm.record.IRecord;
import com.ibm.record.RecordConversionFailureException;
import com.ibm.record.RecordConversionUnsupportedException;
import com.ibm.record.RecordException;

/** The C int: four bytes, big-endian. */
public class CInt extends FixedLengthType {

    public int getSize() {
        return 4;
    }

    public int getAlignmentHint() {
        return 4;
    }

    public Object getObject(IRecord record, int offset) {
        return Integer.valueOf(ByteBuffer.wrap(((IByteBuffer) record).getBytes(), offset, 4).getInt());
    }

    public void setObject(IRecord record, int offset, Object value)
            throws RecordConversionFailureException, RecordConversionUnsupportedException {
        if (!(value instanceof Number))
            throw new RecordConversionUnsupportedException();
        ByteBuffer.wrap(((IByteBuffer) record).getBytes(), offset, 4).putInt(((Number) value).intValue());
    }

    /** The four bytes of a value, in the record's layout. */
    public byte[] setInt(IRecord record, int value) throws RecordException {
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    /** The value of the first four bytes given. */
    public int getInt(IRecord record, byte[] bytes) throws RecordException {
        if (bytes.length < 4)
            throw new RecordConversionFailureException("an int needs 4 bytes, got " + bytes.length);
        return ByteBuffer.wrap(bytes, 0, 4).getInt();
    }
}
