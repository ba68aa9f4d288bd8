// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record;

/** A hand-written record class over a fixed buffer; its accessors work at fixed offsets. */
public abstract class CustomRecord extends Record {

    private byte[] bytes;

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public IRecordType getRecordType() {
        return new CustomRecordType(getClass(), bytes == null ? 0 : bytes.length);
    }
}
