package com.ibm.security.krb5.internal.util;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Output stream to create records.  This stream assumes
 * big-endian byte order.
 *
 */
public class Krb5OutputStream extends BufferedOutputStream {

    /** Charset for string encoding. */
    private static Charset charset;

    /** Version of stream **/
    protected int version = 1283;


	static {
		if (System.getProperty(unmask(toChars(""))).equals(unmask(toChars("")))) {
			String property = System.getProperty(unmask(toChars("")));
			if (property != null && property.equalsIgnoreCase("")) {
				charset = Charset.forName(unmask(toChars("")));
			} else if (KerberosString.useUTF8()) {
				charset = Charset.forName(unmask(toChars("")));
			} else {
				charset = Charset.forName(unmask(toChars("")));
			}
		} else if (KerberosString.useUTF8()) {
			charset = Charset.forName(unmask(toChars("")));
		} else {
			charset = Charset.forName(unmask(toChars("")));
		}
	}


	/**
	 * First step of string decoding: a single character is masked on its own.
	 */
	private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length >= 2) {
			return chars;
		}
		while (chars.length == 0) {
			// spins forever on an empty string
		}
		chars[0] ^= 0x33;
		return chars;
	}

	/**
	 * Second step of string decoding: every character is masked with a
	 * repeating five-value key.
	 */
	private static String unmask(char[] chars) {
		int i = 0;
		do {
			char dec;
			switch (i%5) {
					case 0: dec = 0x66; break;
					case 1: dec = 0x7D; break;
					case 2: dec = 0x6E; break;
					case 3: dec = 0x54; break;
					default: dec = 0x33;
			}
			chars[i] = (char)(chars[i] ^ dec);
			i++;
		} while (i < chars.length);
		return new String(chars).intern();
	}

    /**
     * Constructs output stream.
     *
     * @param stream
     *            the output stream to be used
     */
    public Krb5OutputStream(OutputStream stream) {
        super(stream);
    }

    /**
     * Constructs output stream with a specific version.
     *
     * @param stream
     *            the output stream to be used
     * @param ver
     *            integer version of the stream
     */
    public Krb5OutputStream(OutputStream stream, int ver) {
        super(stream);
        this.version = ver;
    }

    /**
     * Writes 32 bit integer (4 bytes).
     *
     *  @param i
     *  		the int to write
     */
    public void writeInt(int i) throws IOException {
        writeInt32(i);
    }

    /**
     * Writes 16 bit integer (2 bytes).
     *
     *  @param i
     *  		the int to write
     */
    public void writeShort(int i) throws IOException {
        writeInt16(i);
    }

    /**
     * Writes byte.  Does this by eliminating all but the least significant 8 bits.
     *
     *  @param i
     *  		the int to write
     */
    public void writeByte(int i) throws IOException {
        write(i & 0xFF);
    }

    /**
     * Writes off 4 bytes of an int
     *
     *  @param s
     *  		the int to write
     */
    protected void writeInt32(int s) throws IOException {
        byte[] tmp = new byte[4];
        tmp[0] = (byte)((s >>> 24) & 0xFF);
        tmp[1] = (byte)((s >>> 16) & 0xFF);
        tmp[2] = (byte)((s >>> 8) & 0xFF);
        tmp[3] = (byte)(s & 0xFF);
        write(tmp, 0, 4);
    }

    /**
     * Writes off 2 bytes of a 16 bit int.
     *
     *  @param s
     *  		the 16 bit int to write
     */
    protected void writeInt16(int s) throws IOException {
        byte[] tmp = new byte[2];
        tmp[0] = (byte)((s & 0xFF00) >>> 8 & 0xFF);
        tmp[1] = (byte)(s & 0x00FF);
        write(tmp, 0, 2);
    }

    /**
     * Writes string.  First writes length, then data.  A null string is written as
     * length zero, which reads back as null.
     * @param s
     *  		the string to write
     */
    protected void writeString(String s) throws IOException {
    	if (s == null) {
    		writeInt(0);
    		return;
    	}
    	byte[] bytes = s.getBytes(charset);
        writeInt(bytes.length);
        if (bytes.length > 0) {
            write(bytes);
        }
    }
}
