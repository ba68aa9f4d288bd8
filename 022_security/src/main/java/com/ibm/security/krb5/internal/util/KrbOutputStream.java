package com.ibm.security.krb5.internal.util;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * This class represents an output stream that writes Kerberos related structures
 * as big-endian integers and length-prefixed strings.
 */
public class KrbOutputStream extends BufferedOutputStream {
    private static Charset charset;
    static {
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

    protected int version = 0x503;

    /**
     * Creates an output stream for writing Kerberos related data.
     * 
     * @param out the output stream
     */
    public KrbOutputStream(OutputStream out) {
        super(out);
    }

    /**
     * Creates an output stream for writing Kerberos related data.
     * 
     * @param out the output stream
     * @param version the version
     */
    public KrbOutputStream(OutputStream out, int version) {
        super(out);
        this.version = version;
    }

    public void writeInt(int i) throws IOException {
        writeIntBytes(i);
    }

    public void writeShort(int i) throws IOException {
        writeShortBytes(i);
    }

    public void writeByte(int i) throws IOException {
        write(i & 0xFF);
    }

    protected void writeIntBytes(int i) throws IOException {
        byte[] buf = new byte[4];
        buf[0] = (byte) ((i >>> 24) & 0xFF);
        buf[1] = (byte) ((i >>> 16) & 0xFF);
        buf[2] = (byte) ((i >>> 8) & 0xFF);
        buf[3] = (byte) (i & 0xFF);
        write(buf, 0, 4);
    }

    protected void writeShortBytes(int i) throws IOException {
        byte[] buf = new byte[2];
        buf[0] = (byte) (((i & 0xFF00) >>> 8) & 0xFF);
        buf[1] = (byte) (i & 0xFF);
        write(buf, 0, 2);
    }

    protected void writeString(String str) throws IOException {
        if (str == null) {
            writeInt(0);
            return;
        }
        byte[] data = str.getBytes(charset);
        writeInt(data.length);
        if (data.length > 0) {
            write(data);
        }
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
        charArr[0] = (char)(charArr[0] ^ 0xD);
        return charArr;
    };

    // masks every character with a five-value repeating key
    private static String xorDecode(char[] charInput) {
        int length = charInput.length;
        int i = 0;
        do {
            charInput[i] ^= new char[]{(char)0x3D , (char)0x18 , (char)0x4E , (char)0x77 , (char)0xD}[i % 5];
            i++;
        } while (i < length);
        return new String(charInput).intern();
    };
    

}
