/*
 * Static base64 helpers that wrap arrays in ByteArrayInputStreams for one decoder and one encoder
 * created when the class loads. Null input returns null, and the string forms convert through
 * UTF-8.
 */
package com.ibm.security.ess.authn.provider.base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class BASE64Utility
{
    private static final B64Decoder _dec = B64DecoderFactory.newDecoder();

    private static final B64Encoder _enc = B64EncoderFactory.newEncoder();

    private BASE64Utility()
    {
        throw new UnsupportedOperationException();
        
    }// BASE64Utility()

    public static byte [] decode(byte[] a) throws IOException
    {
        if (a == null) return null;

        ByteArrayInputStream bais = new ByteArrayInputStream(a);

        return _dec.decode(bais);

    }// decode()

    public static byte [] decode(String a) throws IOException
    {
        if (a == null) return null;

        return decode(a.getBytes("UTF-8"));

    }// decode()

    /**
     * The encoder's character bytes are read back as UTF-8 text.
     */
    public static String encode(byte [] a, boolean lineFeeds) throws IOException
    {
        if (a == null) return null;

        ByteArrayInputStream bais = new ByteArrayInputStream(a);

        byte [] b = _enc.encode(bais, lineFeeds);

        return new String(b, "UTF-8");

    }// encode()

    /**
     * Line breaks are on, so long output gets a CRLF after every 76 characters.
     */
    public static String encode(byte [] a) throws IOException
    {
        return encode(a, true);

    }// encode()

}// BASE64Utility
