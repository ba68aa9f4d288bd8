/*
 * Supplies B64Encoder instances that read input bytes three at a time and turn each group into
 * four characters, looking up every 6-bit value in a B64Table. A trailing one- or two-byte group
 * is written as two or three characters followed by pad bytes. The output length is therefore
 * always a multiple of four, not counting inserted CRLF pairs.
 */
package com.ibm.security.ess.config.base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class B64EncoderFactory {

    private B64EncoderFactory() {
        throw new UnsupportedOperationException(); // not supposed to do this
    }

    public static B64Encoder newEncoder() {
        return new EncoderImpl();
    }

    private static final class EncoderImpl implements B64Encoder {

        private static final byte[] CRLF = {13, 10};

        private final B64Table t;

        public EncoderImpl() {
            t = B64TableFactory.newTable();
        }

        public byte[] encode(InputStream bais, boolean newline)
                throws IOException, NullPointerException {
            if (bais == null)
                throw new NullPointerException();

            // b0 and b1 hold earlier bytes of the current group while state counts them (0 to 2).
            // b2 is never held across reads, because the third byte completes the group at once.
            int b0 = -1, b1 = -1, b2;
            int i;
            int state = 0;

            // The estimate is the input size times 8/6 plus 2, so 9 input bytes give 14. It only
            // sizes the buffer, which grows as needed.
            int quads = bais.available();
            if (quads <= 0)
                quads = 64;
            else
                quads = (quads * 8 / 6) + 2;
            ByteArrayOutputStream baos = new ByteArrayOutputStream(quads);

            // line counts full groups written since the last CRLF and advances only when newline
            // is true.
            int line = 0;
            while ((i = bais.read()) != -1) {
                if (state == 0) {
                    b0 = i;
                    state = 1;
                } else if (state == 1) {
                    b1 = i;
                    state = 2;
                } else if (state == 2) {
                    b2 = i;
                    encode(baos, b0, b1, b2);
                    state = 0;
                    // Breaks come only after a full group, so a trailing padded group is never
                    // followed by one. The output ends with CRLF only when the last full group is
                    // exactly the 19th on its line.
                    if (newline) {
                        if (line == 18) { // output a newline after every 19 groups (76 characters)
                            baos.write(CRLF);
                            line = 0;
                        } else {
                            line++;
                        }
                    }
                }
            }
            // Bytes left over at end of input become a padded final group.
            if (state == 1) {
                encode(baos, b0);
            } else if (state == 2) {
                encode(baos, b0, b1);
            }

            return baos.toByteArray();
        }

        /**
         * One leftover byte gives two characters and two pads. For byte 77 (binary 01001101) the
         * values are 77 >>> 2 = 19 and (77 << 4) & 0x3f = 16, so the low four bits of the second
         * value are zero.
         */
        private void encode(OutputStream os, int bi0) throws IOException {
            byte o0 = t.getEncoding((byte) (bi0 >>> 2)); // 6 - 2 = 4
            byte o1 = t.getEncoding((byte) ((bi0 << 4) & 0x3f)); // 6 - 4 = 2
            os.write(o0);
            os.write(o1);
            os.write(t.getPad());
            os.write(t.getPad());
        }

        /**
         * Two leftover bytes give three characters and one pad. The third value holds bi1's low
         * four bits shifted left by two.
         */
        private void encode(OutputStream os, int bi0, int bi1)
                throws IOException {
            byte o0 = t.getEncoding((byte) (bi0 >>> 2)); // 6 - 2 = 4
            byte o1 = t.getEncoding((byte) (((bi0 << 4) & 0x3f) | (bi1 >>> 4))); // 6 - 4 = 2 + 2
            byte o2 = t.getEncoding((byte) ((bi1 << 2) & 0x3f)); // 6 - 4 = 2
            os.write(o0);
            os.write(o1);
            os.write(o2);
            os.write(t.getPad());
        }

        /**
         * Splits 24 bits into four 6-bit values, and the & 0x3f masks drop bits already used by
         * the previous value. read() yields 0..255, so the >>> shifts bring in zeros.
         */
        private void encode(OutputStream os, int bi0, int bi1, int bi2)
                throws IOException {
            byte o0 = t.getEncoding((byte) (bi0 >>> 2)); // 6 - 2 = 4
            byte o1 = t.getEncoding((byte) (((bi0 << 4) & 0x3f) | (bi1 >>> 4))); // 6 - 4 = 2 + 2
            byte o2 = t.getEncoding((byte) (((bi1 << 2) & 0x3f) | (bi2 >>> 6))); // 6 - 4 = 2 + 4
            byte o3 = t.getEncoding((byte) (bi2 & 0x3f)); // 6
            os.write(o0);
            os.write(o1);
            os.write(o2);
            os.write(o3);
        }

    }

}
