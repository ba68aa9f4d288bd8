package com.ibm.security.ess.config.ltpa;

import com.ibm.security.ess.config.base64.BASE64Utility;

import java.io.IOException;

/**
 * Base64 of the LTPA key material, through the part's own base64 coder.
 */
final class ESSBase64Coder {

    private ESSBase64Coder() {
    }

    static byte[] base64Encode(byte[] data) throws IOException {
        return BASE64Utility.encode(data, false).getBytes("UTF8");
    }

    static byte[] base64Decode(byte[] data) throws IOException {
        return BASE64Utility.decode(data);
    }
}
