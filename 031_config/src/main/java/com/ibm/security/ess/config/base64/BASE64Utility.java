/*
 * Wraps one shared decoder and one shared encoder behind static byte-array and String methods.
 * Each method feeds its input through a ByteArrayInputStream and returns null for null input.
 * Strings are converted with UTF-8 in both directions.
 */
package com.ibm.security.ess.config.base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class BASE64Utility {

    /**
     * Shared by all callers; the implementations keep per-call progress in local variables.
     */
    private static final B64Decoder _dec = B64DecoderFactory.newDecoder();

    private static final B64Encoder _enc = B64EncoderFactory.newEncoder();

    private BASE64Utility() {
        throw new UnsupportedOperationException(); // not supposed to do this
    }

    public static byte[] decode(byte[] data) throws IOException {
        if (data == null)
            return null;
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        return _dec.decode(bais);
    }

    public static byte[] decode(String data) throws IOException {
        if (data == null)
            return null;
        return decode(data.getBytes("UTF-8"));
    }

    public static String encode(byte[] data, boolean newline)
            throws IOException {
        if (data == null)
            return null;
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        data = _enc.encode(bais, newline);
        return new String(data, "UTF-8");
    }

    /**
     * Defaults to CRLF line breaks every 76 characters.
     */
    public static String encode(byte[] data) throws IOException {
        return encode(data, true);
    }

}
