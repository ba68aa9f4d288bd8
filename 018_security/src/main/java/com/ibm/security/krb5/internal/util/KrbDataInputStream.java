package com.ibm.security.krb5.internal.util;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.krb5.Krb5Debug;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * The KrbDataInputStream class is a reader module for krb5 encodings. Only
 * big-endian format is supported.
 */
public class KrbDataInputStream extends BufferedInputStream {

    protected int version = 0x503;
    private static Charset charset;
    private boolean bigEndian = true;

    static {
       // The charset is chosen once, when the class loads. KrbDataOutputStream applies the same
       // rules, so strings it writes decode with the same charset here.
       if (System.getProperty("os.name").equals("OS/400")) {
            String responseEbcdic = System.getProperty("os400.credentials.ebcdic");
            if (responseEbcdic != null && responseEbcdic.equalsIgnoreCase("Y")) {
                // On OS/400, setting the credentials property to Y selects the EBCDIC code page
                // ahead of the UTF-8 setting.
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

    /**
     * Wraps this input stream (is) with a BufferedInputStream and provides the additional functionality
     * of having separate read methods for different sized primitives.
     *
     * @param is the input stream to be buffered and read
     */
    public KrbDataInputStream(InputStream is) {
        super(is);
    }

    /**
     * Reads the next num bytes from this input stream, and returns an integer representation of those bytes.
     *
     * @param num the number of bytes to read.
     * @return an integer representation of the next "num" bytes from this stream.
     */
    public int read(int num) throws IOException {
        byte bytes[] = new byte[num];
        readFully(bytes, num);

        int result = 0;

        // Bytes are combined most significant first, so bytes 01 02 03 with num 3 give 0x010203.
        for (int i=0;i<num;i++) {
            if (bigEndian) {
               result |= (bytes[i] & 0x000000FF) << (((num - i) - 1) * 8);
            } else {
               result |= (bytes[i] & 0x000000FF) << (i * 8);
            }
        }

        return result;
    }

    /**
     * Reads in the next 16 bit integer from the stream.
     *
     * @return The integer read in from the stream.
     */
    public int read16() throws IOException {
	return read16MSBF();
    }

    /**
     * Reads in the next 32 bit integer from the stream.
     *
     * @return The integer read in from the stream.
     */
    public int read32() throws IOException {
        return read32MSBF();
    }

    /**
     * Reads in the next 16 bit integer from the stream, and sets it as the current version number for the stream.
     *
     * @return The version number.
     */
    public int readVersion() throws IOException {
	// The value read replaces the default 0x503 held in version.
	version = read16MSBF();
	return version;
    }

    /**
     * This method reads in the next four bytes from the stream and returns the appropriate integer
     * corresponding to these four bytes.
     *
     * @return The integer read in from the stream.
     */
    protected int read32MSBF() throws IOException {
        int num = 4;
	byte bytes[] = new byte[num];
        readFully(bytes, num);

        // The first byte becomes the high byte. Bytes FF FF FF FF give -1, which readBytes32
        // rejects as a length.
        int result = (bytes[3] & 0x000000FF);
        result |= (bytes[2] & 0x000000FF) << 8;
        result |= (bytes[1] & 0x000000FF) << 16;
        result |= (bytes[0] & 0x000000FF) << 24;

        return result;
    }

    /**
     * This method reads in the next two bytes from the stream and returns the appropriate integer
     * corresponding to these two bytes.
     *
     * @return The integer read in from the stream.
     */
    protected int read16MSBF() throws IOException {
        int num = 2;
	byte bytes[] = new byte[num];
	readFully(bytes, num);

        // The result is never negative: bytes FF FE give 65534.
        int result = (bytes[1] & 0x000000FF);
        result |= (bytes[0] & 0x000000FF) << 8;

        return result;
    }

    /**
     * This method reads in a string out of the stream. The string is preceded by an integer specifying
     * the length of the following string.
     *
     * @return The string read in, or null if the length is zero.
     */
    protected String readString32() throws IOException {
	byte[] bytes;
	String str;

	bytes = readBytes32();
	// A zero length gives null rather than an empty string.
	if (bytes != null) {
            str = new String(bytes, charset);

	    if (Krb5Debug.on(9)) {
        Krb5Debug ccacheln = new Krb5Debug("KrbDataInputStream:" + Thread.currentThread().getName() + ": ");
        ccacheln.out(9,
                ">>> CCacheInputStream: equiv string: " + str);
	    }

	    return str;
	}

	return null;
    }

    /**
     * This method reads in a byte array out of the stream. The bytes are preceded by an integer specifying
     * the length of the following data.
     *
     * @return The bytes read in, or null if the length is zero.
     */
    protected byte[] readBytes32() throws IOException {
	byte[] bytes;
	int ret;
	int rlen;

	rlen = read32();
	// A length must be non-negative and no larger than available(). A corrupt length therefore
	// fails before the array is allocated.
	if (rlen < 0) {
            throw new IOException("KrbDataInputStream: Bad length " + rlen);
	}
        if (rlen > available()) {
            throw new IOException("KrbDataInputStream: Bad length " + rlen);
        }
	if (rlen > 0) {
	    bytes = new byte[rlen];
	    ret = read(bytes, 0, rlen);
            // A short read is reported as an IOException instead of returning a partly filled
            // array.
            if (ret != rlen) {
                throw new IOException("CcacheInputStream: " +
				      "expected " +
				      rlen +
				      " bytes, " +
				      "read " +
				      ret +
				      " bytes");
            }

	    if (Krb5Debug.on(9)) {
            Krb5Debug ccacheln = new Krb5Debug("KrbDataInputStream:" + Thread.currentThread().getName() + ": ");
            ccacheln.out(9,
                ">>>KrbDataInputStream: Bytes read: " +
                new HexDumpEncoder().encodeBuffer(bytes));
	    }
	} else {
	    // A zero length returns null, never an empty array.
	    bytes = null;
	}

	return bytes;
    }

    /**
     * Fills the first num bytes of the array from the stream, failing if the stream ends first.
     */
    private void readFully(byte[] bytes, int num) throws IOException {
        int off = readNBytes(bytes, 0, num);
        if (off < num) {
            throw new IOException("KrbDataInputStream: expected " + num + " bytes, read " + off + " bytes");
        }
    }

}
