/*
 * Declares encoding of a stream's bytes as base64 text, with optional line breaks.
 */
package com.ibm.security.ess.config.base64;

import java.io.IOException;
import java.io.InputStream;

public interface B64Encoder {

    public byte[] encode(InputStream bais, boolean newline) throws IOException,
            NullPointerException;

}
