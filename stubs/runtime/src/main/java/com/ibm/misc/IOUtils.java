// Stand-in for the vendor runtime's com.ibm.misc.IOUtils: reads a stream fully.
package com.ibm.misc;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class IOUtils {

    private IOUtils() {
    }

    /**
     * Reads length bytes (all bytes to the end when length is -1). With readAll,
     * fewer bytes than length is an EOFException; else what was read is returned.
     */
    public static byte[] readFully(InputStream is, int length, boolean readAll) throws IOException {
        if (length < 0) {
            return is.readAllBytes();
        }
        byte[] b = is.readNBytes(length);
        if (b.length < length && readAll) {
            throw new EOFException("Detect premature EOF");
        }
        return b;
    }
}
