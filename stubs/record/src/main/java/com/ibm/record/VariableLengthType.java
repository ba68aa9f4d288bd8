// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record;

/**
 * A type whose bytes vary in length: a value converts to bytes, which are packaged (with a prefix or
 * delimiter) into the record's bytes and retrieved from them again.
 */
public abstract class VariableLengthType {

    public abstract int getSize();

    public abstract int getAlignmentHint();

    public abstract Object getObject(IRecord record, byte[] bytes)
            throws RecordConversionFailureException, RecordConversionUnsupportedException;

    public abstract byte[] setObject(IRecord record, Object value)
            throws RecordConversionFailureException, RecordConversionUnsupportedException;

    public abstract String getString(IRecord record, byte[] bytes)
            throws RecordConversionFailureException, RecordConversionUnsupportedException;

    public abstract byte[] setString(IRecord record, String value)
            throws RecordConversionFailureException, RecordConversionUnsupportedException;

    public abstract byte[] setInitialValue(IRecord record, Object value)
            throws RecordConversionFailureException, RecordConversionUnsupportedException;

    public abstract byte[] packageBytes(IRecord record, byte[] bytes);

    public abstract TypeData retrieveBytes(IRecord record, byte[] bytes, int offset);
}
