/*
 * Contract for turning a stream of base64 text into raw bytes.
 */
package com.ibm.security.ess.authn.provider.base64;

import java.io.IOException;
import java.io.InputStream;

public interface B64Decoder
{
    public byte [] decode(InputStream stream) throws IOException, NullPointerException;

}// B64Decoder
