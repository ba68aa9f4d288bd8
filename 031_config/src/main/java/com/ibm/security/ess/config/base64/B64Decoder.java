/*
 * Declares decoding of base64 text read from a stream into raw bytes.
 */
package com.ibm.security.ess.config.base64;

import java.io.IOException;
import java.io.InputStream;

public interface B64Decoder {

    public byte[] decode(InputStream bais) throws IOException, NullPointerException;

}
