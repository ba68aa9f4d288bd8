// Stand-in for the vendor runtime's com.ibm.misc.BASE64Encoder: java.util.Base64 does the work.
package com.ibm.misc;

import java.util.Base64;

public class BASE64Encoder {

    public String encode(byte[] b) {
        return Base64.getMimeEncoder().encodeToString(b);
    }

    public String encodeBuffer(byte[] b) {
        return encode(b) + System.lineSeparator();
    }
}
