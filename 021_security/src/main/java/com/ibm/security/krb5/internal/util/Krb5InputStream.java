package com.ibm.security.krb5.internal.util;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.krb5.Krb5Debug;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Input stream used to read records.  This stream assumes
 * big-endian byte order.
 */
public class Krb5InputStream extends BufferedInputStream {

    /** Version of stream **/
    protected int lastValue = 1283;

    /** Charset for string decoding. */
    private static Charset charset;

    /** Defines whether to decode data in big- or little-endian order. */
	private boolean bigEndian = true;
    
    public int readIntOfLength(int len) throws IOException {
        byte ba[] = new byte[len];
        read(ba, 0, len);
        int j = 0;
        for (int i = 0; i < len; i++) {
            if (this.bigEndian) {
                j |= (ba[i] & 0xFF) << ( (len - i - 1) * 8);
            } else {
                j |= (ba[i] & 0xFF) << ( i * 8);
            }
        }
        return j;
    }

    /**
     * Constructs input stream.
     *
     * @param stream
     *            the input stream to be used
     */
    public Krb5InputStream(InputStream stream) {
        super(stream);
    }

    /**
     * Reads in a 16 bit integer (2 bytes).
     *
     * @return the int read.
     *
     */
    public int readShort() throws IOException {
        return readInt16();
    }

    /**
     * Reads in a 32 bit integer (4 bytes).
     *
     * @return the int read.
     *
     */
    public int readInt() throws IOException {
        return readInt32();
    }

    /**
     * Reads short (16-bit int) value and stores it.
     * @return short value
     */
    public int readShortStored() throws IOException {
    	lastValue = readInt16();
    	return lastValue;
    }

    /**
     * Reads off 4 bytes, and builds an int
     *
     * @return the int read.
     *
     */
    protected int readInt32() throws IOException {
        byte[] tmp = new byte[4];
        read(tmp, 0, 4);
        int i = (tmp[0] & 0xFF); // most significant
           i <<= 8;
           i |= (tmp[1] & 0xFF);
           i <<= 8;
           i |= (tmp[2] & 0xFF);
           i <<= 8;
           i |= (tmp[3] & 0xFF); // least significant
        return i;
    }

    /**
     * Reads off 2 bytes, and builds a 16 bit int.
     *
     * @return the int read.
     *
     */
    protected int readInt16() throws IOException {
        byte[] tmp = new byte[2];
        read(tmp, 0, 2);
        int i = (tmp[0] & 0xFF); // most significant
        i <<= 8;
        i |= (tmp[1] & 0xFF); // least significant
        return i;
    }

    /**
     * Reads string.  First reads length, then data.
     * @return string data
     */
    protected String readString() throws IOException {
        byte[] bytes = readCountedBytes();
        if (bytes != null) {
            String s = new String(bytes, charset);
            if (Krb5Debug.on(9)) {
                new Krb5Debug(strings[1] + Thread.currentThread().getName()
                		+ strings[2]).out(9, strings[0] + s);
            }
            return s;
        } else {
            return null;
        }
    }

    /**
     * Reads counted length of bytes: first reads an int (4 bytes)
     * as length N, then reads N bytes of data.
     *
     * @return bytes read, or null if the count is zero
     */
    protected byte[] readCountedBytes() throws IOException {
        //first get size 4 byte int first 4 bytes is the size
        int len = readInt();
        if (len < 0) {
            throw new IOException(strings[5] + len);
        }
        if (len > available()) {
            throw new IOException(strings[8] + len);
        }
        byte[] keyBytes = null;
        if (len > 0) {
            keyBytes = new byte[len];
            int numread = read(keyBytes, 0, len);
            if (numread != len) {
                throw new IOException(strings[4] + len
                		+ strings[6] + numread + strings[7]);
            }
            if (Krb5Debug.on(9)) {
                new Krb5Debug(strings[3] + Thread.currentThread().getName() + strings[9])
                		.out(9, strings[10] + (new HexDumpEncoder()).encodeBuffer(keyBytes));
            }
        }
        return keyBytes;
    }


    /**
	 * Masked strings, decoded when the class is loaded.
	 */
    private static final String[] strings = {
		unmask(toChars("")),
		unmask(toChars("")),
		unmask(toChars("")),
		unmask(toChars("")),
		unmask(toChars("")),
		unmask(toChars("")),
		unmask(toChars("")),
		unmask(toChars("")),
		unmask(toChars("")),
		unmask(toChars("")),
		unmask(toChars(""))
	};
	
	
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
		chars[0] ^= 0x73;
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
					case 0: dec = 0x14; break;
					case 1: dec = 0x20; break;
					case 2: dec = 0x7B; break;
					case 3: dec = 0x0B; break;
					default: dec = 0x73;
			}
			chars[i] = (char)(chars[i] ^ dec);
			i++;
		} while (i < chars.length);
		return new String(chars).intern();
	}

}
