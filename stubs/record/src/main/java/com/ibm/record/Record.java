// Stand-in for the record library com.ibm.record (byte records with C-style and variable-length layouts),
// which no registry serves: only the members that 006_ibm's record examples call.
package com.ibm.record;

import java.io.PrintStream;

/** The base of records: their attributes, made from the record type's attributes class. */
public abstract class Record implements IRecord, IByteBuffer {

    private BasicRecordAttributes attributes;

    public BasicRecordAttributes getRecordAttributes() {
        if (attributes == null) {
            try {
                attributes = (BasicRecordAttributes) getRecordType().getRecordAttributesClass()
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                attributes = new BasicRecordAttributes();
            }
        }
        return attributes;
    }

    public int getSize() {
        byte[] bytes = getBytes();
        return bytes == null ? 0 : bytes.length;
    }

    /** Prints the record's bytes, 16 a line, in hex and as printable characters. */
    public static void dumpBytes(PrintStream out, IRecord record) {
        byte[] bytes = ((IByteBuffer) record).getBytes();
        out.println("Record bytes (" + bytes.length + "):");
        for (int line = 0; line < bytes.length; line += 16) {
            StringBuilder hex = new StringBuilder();
            StringBuilder text = new StringBuilder();
            for (int i = line; i < line + 16; i++) {
                if (i < bytes.length) {
                    hex.append(String.format("%02X ", bytes[i] & 0xff));
                    text.append(bytes[i] >= 0x20 && bytes[i] < 0x7f ? (char) bytes[i] : '.');
                } else {
                    hex.append("   ");
                }
            }
            out.println(String.format("%08X  ", line) + hex + " " + text);
        }
    }
}
