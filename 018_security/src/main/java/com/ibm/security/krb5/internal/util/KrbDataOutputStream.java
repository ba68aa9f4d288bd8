/*
 * Buffers output and encodes krb5 data. Integers are written big-endian, and strings are written
 * as a 32-bit byte count followed by bytes in a charset chosen once when the class loads. The
 * version field is set by a constructor but never read in this class.
 */
package com.ibm.security.krb5.internal.util;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class KrbDataOutputStream extends BufferedOutputStream {
    private static Charset charset;

    protected int version = 0x503;

    static {
        // On OS/400, a value of Y in any case for os400.credentials.ebcdic selects Cp037.
        // Otherwise, and on every other system, KerberosString.useUTF8() alone chooses between
        // UTF-8 and US-ASCII.
        if (System.getProperty("os.name").equals("OS/400")) {
            String responseEbcdic = System.getProperty("os400.credentials.ebcdic");
            if (responseEbcdic != null && responseEbcdic.equalsIgnoreCase("Y")) {
                charset = Charset.forName("Cp037");
            } else if (KerberosString.useUTF8()) {
                charset = Charset.forName("UTF-8");
            } else {
                charset = Charset.forName("US-ASCII");
            }

        } else {
            if (KerberosString.useUTF8()) {
                charset = Charset.forName("UTF-8");
            } else {
                charset = Charset.forName("US-ASCII");
            }
        }
    }

    public KrbDataOutputStream(OutputStream os) {
        super(os);
    }

    public KrbDataOutputStream(OutputStream os, int version) {
	super(os);
	this.version = version;
    }

    public void write32(int v) throws IOException {
        write32MSBF(v);
    }
    public void write16(int v) throws IOException {
        write16MSBF(v);
    }
    public void write8(int v) throws IOException {
	// Keeps only the low byte, so 0x1234 writes 0x34.
	write(v & 0xFF);
    }

    protected void write32MSBF(int v) throws IOException {
        byte[] bytes = new byte[4];

        // Most significant byte first: 0x01020304 is written as 01 02 03 04.
        bytes[0] = (byte)((v >>> 24) & 0xFF);
        bytes[1] = (byte)((v >>> 16) & 0xFF);
        bytes[2] = (byte)((v >>> 8) & 0xFF);
        bytes[3] = (byte)(v & 0xFF);

        write(bytes, 0, 4);
    }

    protected void write16MSBF(int v) throws IOException {
        byte[] bytes = new byte[2];

        // Bits above 16 are dropped: 0x12ABCD writes AB then CD.
        bytes[0] = (byte)((v & 0xFF00) >>> 8 & 0xFF);
        bytes[1] = (byte)(v & 0xFF);

        write(bytes, 0, 2);
    }

    // Writes the encoded string preceded by its 32-bit length; null writes nothing.
    protected void write32(String str) throws IOException {
	byte[] bytes;

	if (str == null) {
	    return;
	}
        // The prefix counts encoded bytes rather than characters, and an empty string writes only
        // a zero length.
        bytes = str.getBytes(charset);
	write32(bytes.length);
	if (bytes.length > 0) {
	    write(bytes);
	}
    }
}
