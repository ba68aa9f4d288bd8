package com.ibm.security.ess.config.ltpa;

/**
 * Byte array helpers of the LTPA key classes.
 */
final class ESSByteArray {

    private ESSByteArray() {
    }

    /**
     * Copies len bytes of src from srcOff to dst at dstOff.
     */
    static void copy(byte[] src, int srcOff, int len, byte[] dst, int dstOff) {
        System.arraycopy(src, srcOff, dst, dstOff, len);
    }
}
