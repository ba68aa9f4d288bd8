/*
 * Reads Kerberos structures from a buffered byte stream: big-endian 16- and 32-bit integers,
 * variable-width integers, and length-prefixed byte arrays and strings. readString calls
 * readLengthPrefixedBytes, which calls readLength and readInt, so every string on the wire is a
 * 4-byte length followed by that many bytes. Strings are decoded with a charset picked once at
 * class load from system properties and KerberosString.useUTF8(). The shared strings table
 * supplies exception and level-9 debug texts, and is built by xorChars and xorDecode.
 */
package com.ibm.security.krb5.internal.util;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.krb5.Krb5Debug;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * A KrbInputStream is used for further parsing kerberos related
 * structure after BufferedInputStream.
 */
public class KrbInputStream extends BufferedInputStream {
    /**
     * Holds the value last read by readShortIntoField, and 0x503 before any such call.
     */
    protected int lastShort = 0x503;
    private static Charset charset;
    /**
     * Selects the byte order in readVarInt; nothing in this class assigns it after initialisation.
     */
    private boolean bigEndian = true;

    private static final String[] strings;
    static {
        // The table has 11 entries, indexed 0 to 10 by the debug and exception messages below.
        String[] decoded = new String[11];
        for (int i = 0; i < decoded.length; i++) {
            decoded[i] = xorDecode(xorChars(""));
        }
        strings = decoded;

        // choose the charset used for strings from system properties and the platform
        if (System.getProperty(xorDecode(xorChars(""))).equals(xorDecode(xorChars("")))) {
            String property = System.getProperty(xorDecode(xorChars("")));
            if (property != null && property.equalsIgnoreCase("")) {
                charset = Charset.forName(xorDecode(xorChars("")));
            } else if (KerberosString.useUTF8()) {
                charset = Charset.forName(xorDecode(xorChars("")));
            } else {
                charset = Charset.forName(xorDecode(xorChars("")));
            }
        } else if (KerberosString.useUTF8()) {
            charset = Charset.forName(xorDecode(xorChars("")));
        } else {
            charset = Charset.forName(xorDecode(xorChars("")));
        }
    }

    public KrbInputStream(InputStream in) {
        super(in);
    }

    /**
     * With bigEndian set, the bytes 0x01 0x02 and size 2 give 0x0102 = 258; in the other order
     * they give 0x0201 = 513.
     */
    public int readVarInt(int size) throws IOException {
        byte[] bytes = new byte[size];
        read(bytes, 0, size);

        int value = 0;
        for (int i = 0; i < size; i++) {
            if (bigEndian)
                value |= ((bytes[i] & 0xff) << (8 * (size - i - 1)));
            else
                value |= ((bytes[i] & 0xff) << (8 * i));
        }
        return value;
    }

    /**
     * Delegates to readUnsignedShort, so the result lies in 0 to 65535 and is never negative.
     */
    public int readShort() throws IOException {
        return (readUnsignedShort());
    }

    /**
     * The length is a signed 32-bit value, so wire bytes FF FF FF FF give -1.
     */
    public int readLength() throws IOException {
        return (readInt());
    }

    public int readShortIntoField() throws IOException {
        lastShort = readUnsignedShort();
        return lastShort;
    }

    protected int readInt() throws IOException {
        byte tmp[] = new byte[4];
        read(tmp, 0, 4);
        // The most significant byte comes first: bytes 00 00 01 00 give 256.
        return (tmp[3] & 0xff) | ((tmp[2] & 0xff) << 8) | ((tmp[1] & 0xff) << 16) | ((tmp[0] & 0xff) << 24);

    }

    protected int readUnsignedShort() throws IOException {
        byte tmp[] = new byte[2];
        read(tmp, 0, 2);
        // Bytes FF FE give 65534, because both bytes are masked before they are combined.
        return (tmp[1] & 0xff) | ((tmp[0] & 0xff) << 8);
    }

    protected String readString() throws IOException {
        byte[] data = readLengthPrefixedBytes();
        // A zero length also yields null, so an empty string and an absent string read the same.
        if (data != null) {
            String str = new String(data, charset);
            if (Krb5Debug.on(9)) {
                Krb5Debug dbg = new Krb5Debug(strings[1] + Thread.currentThread().getName() + strings[0]);
                dbg.out(9, strings[2] + str);
            }
            return str;
        }
        return null;
    }

    protected byte[] readLengthPrefixedBytes() throws IOException {
        int len = readLength();
        try {
            // A negative length, for example one whose high bit is set on the wire, is rejected
            // before any allocation.
            if (len < 0)
                throw new IOException(strings[4] + len);
        } catch (IOException e) {
            throw e;
        }
        try {
            // available() counts buffered bytes plus what the wrapped stream reports, so a
            // declared length beyond that fails before the array is allocated.
            if (len > available()) {
                throw new IOException(strings[7] + len);
            }
        } catch (IOException e) {
            throw e;
        }
        // A length of zero returns null rather than an empty array.
        if (len > 0) {
            byte[] bytes = new byte[len];
            int readlen = read(bytes, 0, len);

            try {
                // A short read is an error, so callers never receive a partly filled array.
                if (readlen != len) {
                    throw new IOException(
                            strings[8] + len
                                    + strings[3]
                                    + readlen+strings[10]);
                }
            } catch (IOException e) {
                throw e;
            }
            if (Krb5Debug.on(9)) {
                Krb5Debug debug = new Krb5Debug(
                        strings[6] + Thread.currentThread().getName() + strings[5]);
                debug.out(9, strings[9] + new HexDumpEncoder().encodeBuffer(bytes));
            }
            return bytes;
        }
        return null;
    }
    
    // a single-character input has its only character masked; longer input is returned unchanged
    private static char[] xorChars(String input) {
        char[] charArr = input.toCharArray();
        int length;
        do {
            length = charArr.length;
            if (length >= 2) {
                return charArr;
            }
        } while (length == 0);
        // Only single-character arrays reach this step; it masks their one character with 0x33.
        charArr[0] = (char)(charArr[0] ^ 0x33);
        return charArr;
    };

    // masks every character with a five-value repeating key
    private static String xorDecode(char[] charInput) {
        int length = charInput.length;
        int i = 0;
        do {
            // The key repeats every five characters, so index 7 uses key entry 2.
            charInput[i] ^= new char[]{(char)0x47 , (char)0x4E , (char)0x10 , (char)0x73 , (char)0x33}[i % 5];
            i++;
        } while (i < length);
        // intern() returns the canonical shared instance of the resulting string.
        return new String(charInput).intern();
    };

}
