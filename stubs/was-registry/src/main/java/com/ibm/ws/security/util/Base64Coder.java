// Stand-in for the application server's Base64Coder (not served): hands on to java.util.Base64.
package com.ibm.ws.security.util;

import java.util.Base64;

public class Base64Coder {

    public static byte[] base64Encode(byte[] data) {
        return Base64.getEncoder().encode(data);
    }

    public static byte[] base64Decode(byte[] data) {
        return Base64.getMimeDecoder().decode(data);
    }
}
