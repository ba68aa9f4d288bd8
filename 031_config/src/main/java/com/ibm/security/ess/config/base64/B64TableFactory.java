/*
 * A base64 lookup table built from one alphabet string. getEncoding maps a 6-bit value to its
 * character, and getValue maps a character back, so getValue('a') is 26.
 */
package com.ibm.security.ess.config.base64;

/**
 * The standard base64 alphabet (RFC 4648) with '=' as pad.
 */
public final class B64TableFactory {

    private static final byte[] ENCODING =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();

    private B64TableFactory() {
    }

    public static B64Table newTable() {
        return new TableImpl();
    }

    private static final class TableImpl implements B64Table {
        private final byte[] values = new byte[128];

        TableImpl() {
            // Bytes outside the alphabet stay -1, which marks them invalid.
            java.util.Arrays.fill(values, (byte) -1);
            for (int i = 0; i < ENCODING.length; i++) {
                values[ENCODING[i]] = (byte) i;
            }
        }

        public byte getValue(byte index) {
            // Negative bytes, from non-ASCII input, cannot index the array, so they also return
            // -1.
            return index < 0 ? -1 : values[index];
        }

        public byte getEncoding(byte index) {
            return ENCODING[index];
        }

        public byte getPad() {
            return '=';
        }
    }
}
