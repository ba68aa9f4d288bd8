// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record;

/** A record whose bytes can be read and replaced; a fixed-layout record hands out its live buffer. */
public interface IByteBuffer {

    byte[] getBytes();

    void setBytes(byte[] bytes) throws RecordException;
}
