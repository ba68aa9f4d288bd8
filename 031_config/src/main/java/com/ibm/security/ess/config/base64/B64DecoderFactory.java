/*
 * Supplies B64Decoder instances that run a four-state machine over the input, collecting 6-bit
 * values looked up in a B64Table. Each complete group of four values emits three bytes. A pad byte
 * ends decoding and flushes a partial group, and bytes that the table maps to a negative value are
 * skipped.
 */
package com.ibm.security.ess.config.base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class B64DecoderFactory {

    private B64DecoderFactory() {
        throw new UnsupportedOperationException(); // not supposed to do this
    }

    public static B64Decoder newDecoder() {
        return new DecoderImpl();
    }

    private static final class DecoderImpl implements B64Decoder {

        private final B64Table t;

        private final byte pad;

        /**
         * Each decoder gets its own table from B64TableFactory and caches its pad byte for the
         * comparison in decode.
         */
        public DecoderImpl() {
            t = B64TableFactory.newTable();
            pad = t.getPad();
        }

        public byte[] decode(InputStream bais) throws IOException,
                NullPointerException {
            if (bais == null)
                throw new NullPointerException();

            // state counts how many 6-bit values of the current group are held in b0..b2 (0 to 3).
            // The -1 initial values double as "absent" markers for the private decode, and valid
            // values 0..63 never equal them.
            int state = 0;
            byte b0 = -1;
            byte b1 = -1;
            byte b2 = -1;
            byte b3;

            int i;
            // available() only sizes the output buffer; 64 is used when it reports nothing.
            int quads = bais.available();
            if (quads <= 0)
                quads = 64;
            ByteArrayOutputStream baos = new ByteArrayOutputStream(quads);

            while ((i = bais.read()) != -1) {
                // A pad in state 0 or 1 falls through and is ignored, since too few values are
                // held to form a byte.
                if (i == pad) {
                    if (state == 2) {
                        // a single trailing byte is only emitted if a second pad follows
                        if (bais.read() != -1) {
                            decode(baos, b0, b1, (byte) -1, (byte) -1);
                        }
                        break;
                    } else if (state == 3) {
                        // Three values followed by a pad decode to two bytes.
                        decode(baos, b0, b1, b2, (byte) -1);
                        break;
                    }
                } else {
                    b3 = t.getValue((byte) i);
                    // Negative table results are skipped without changing state.
                    if (b3 >= 0) {
                        if (state == 0) {
                            b0 = b3;
                            state = 1;
                        } else if (state == 1) {
                            b1 = b3;
                            state = 2;
                        } else if (state == 2) {
                            b2 = b3;
                            state = 3;
                        } else if (state == 3) {
                            // The fourth value completes the group and is passed directly rather
                            // than stored; state resets to 0 for the next group.
                            decode(baos, b0, b1, b2, b3);
                            state = 0;
                        }
                    }
                }
            }

            return baos.toByteArray();
        }

        /**
         * Repacks 6-bit values into bytes, with -1 in b2 or b3 marking a short group. For values
         * 19, 22, 5, 46: a0 = (19 << 2) | (22 >>> 4) = 77, a1 = (22 << 4) | (5 >>> 2) = 353, which
         * casts to byte 97, and a2 = (5 << 6) | 46 = 366, which casts to byte 110. The casts keep
         * only the low eight bits.
         */
        private void decode(OutputStream os, byte b0, byte b1, byte b2, byte b3)
                throws IOException {
            if (b2 == -1) { // b0 and b1
                byte a0 = (byte) ((b0 << 2) | (b1 >>> 4));
                os.write(a0);
            } else if (b3 == -1) { // b0, b1 and b2
                byte a0 = (byte) ((b0 << 2) | (b1 >>> 4));
                byte a1 = (byte) ((b1 << 4) | (b2 >>> 2));
                os.write(a0);
                os.write(a1);
            } else { // b0, b1, b2, b3
                byte a0 = (byte) ((b0 << 2) | (b1 >>> 4));
                byte a1 = (byte) ((b1 << 4) | (b2 >>> 2));
                byte a2 = (byte) ((b2 << 6) | b3);
                os.write(a0);
                os.write(a1);
                os.write(a2);
            }
        }

    }

}
