// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record;

/** The bytes a variable-length type found in a byte array, with the count it consumed; empty when none. */
public class TypeData {

    private final byte[] bytes;
    private final int length;

    public TypeData() {
        this(null, 0);
    }

    public TypeData(byte[] bytes, int length) {
        this.bytes = bytes;
        this.length = length;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getLength() {
        return length;
    }
}
