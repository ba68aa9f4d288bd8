/*
 * Encodes a byte stream as base64 text, with optional line breaks.
 */
package com.ibm.security.ess.authn.provider.base64;

import java.io.IOException;
import java.io.InputStream;

public interface B64Encoder
{
    public byte [] encode(InputStream stream, boolean lineBreaks) throws IOException, NullPointerException;

}// B64Encoder
