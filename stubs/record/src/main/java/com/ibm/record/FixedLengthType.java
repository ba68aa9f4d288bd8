// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record;

/** A type of a fixed number of bytes, read and written at an offset of a record's buffer. */
public abstract class FixedLengthType {

    public abstract int getSize();

    public int getAlignmentHint() {
        return 1;
    }

    public abstract Object getObject(IRecord record, int offset)
            throws RecordConversionFailureException, RecordConversionUnsupportedException;

    public abstract void setObject(IRecord record, int offset, Object value)
            throws RecordConversionFailureException, RecordConversionUnsupportedException;

    public void setInitialValue(IRecord record, int offset, Object value)
            throws RecordConversionFailureException, RecordConversionUnsupportedException {
        setObject(record, offset, value);
    }

    public byte getByte(IRecord record, int offset)
            throws RecordConversionFailureException, RecordConversionUnsupportedException {
        Object value = getObject(record, offset);
        if (!(value instanceof Number))
            throw new RecordConversionUnsupportedException();
        return ((Number) value).byteValue();
    }

    public void setByte(IRecord record, int offset, byte value)
            throws RecordConversionFailureException, RecordConversionUnsupportedException {
        setObject(record, offset, Byte.valueOf(value));
    }

    public String getString(IRecord record, int offset)
            throws RecordConversionFailureException, RecordConversionUnsupportedException {
        return String.valueOf(getObject(record, offset));
    }

    public void setString(IRecord record, int offset, String value)
            throws RecordConversionFailureException, RecordConversionUnsupportedException {
        setObject(record, offset, value);
    }
}
