/*
 * Supplies base64 decoders that take character values and the pad from a B64Table fetched when
 * each decoder is built. The public decode reads one character at a time and collects 6-bit values
 * through a four-state counter. It passes each full or padded group to the private decode, which
 * packs the values into bytes written to a ByteArrayOutputStream. That buffer is returned as one
 * array.
 */
package com.ibm.security.ess.authn.provider.base64;

import com.ibm.security.ess.config.base64.B64Table;
import com.ibm.security.ess.config.base64.B64TableFactory;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class B64DecoderFactory
{
    /**
     * Throws so the class cannot be instantiated, even reflectively; newDecoder is the entry
     * point.
     */
    private B64DecoderFactory()
    {
        throw new UnsupportedOperationException();

    }// B64DecoderFactory()

    public static B64Decoder newDecoder()
    {
        return new DecoderImpl();

    }// newDecoder()

    /**
     * Keeps only the table and pad as fields; all progress through a stream lives in locals of
     * decode.
     */
    private final static class DecoderImpl
     implements B64Decoder
    {       
        public byte [] decode(InputStream stream) throws IOException, NullPointerException
        {
            if (stream == null) throw new NullPointerException();

            // state counts the values held for the current group, 0 to 3, and -1 in a to d means
            // not yet set.
            int state = 0;
            byte a = -1;
            byte b = -1;
            byte c = -1;
            byte d = -1;

            int c0;
            // available() is only a sizing hint; zero or a negative value falls back to 64, and
            // the buffer grows as needed.
            int size = stream.available();

            if (size <= 0) size = 64;

            ByteArrayOutputStream baos = new ByteArrayOutputStream(size);

            while ((c0 = stream.read()) != -1)
            {
                // A pad acts only after two or three values; in states 0 and 1 it is ignored and
                // reading continues.
                if (c0 == pad)
                {
                    if (state == 2)
                    {
                        // One more character is read, and one byte is emitted only if it exists,
                        // so a lone final pad yields nothing for the group; either way decoding
                        // stops.
                        if (stream.read() != -1) decode(baos, a, b, (byte) -1, (byte) -1);

                        break;
                    }
                    
                    else if (state == 3)
                    { 
                        decode(baos, a, b, c, (byte) -1);

                        break;

                    }// if

                }// if

                else
                {
                    byte B64Value = t.getValue((byte)c0);

                    // Only values of zero or more advance the group; any other character is
                    // dropped without changing state.
                    if (B64Value >= 0)
                    {
                        if (state == 0)
                        {
                            a = B64Value;
                            state = 1;
                        }// if

                        else if (state == 1)
                        {
                            b = B64Value;
                            state = 2;
                        }// else if

                        else if (state == 2)
                        {
                            c = B64Value;
                            state = 3;

                        }// else if

                        else if (state == 3)
                        {
                            d = B64Value;
                            decode(baos, a, b, c, d);
                            state = 0;
                        }// else if

                    }// if

                }// else

            }// while

            // Values left over when the stream ends without a pad produce no output.
            return baos.toByteArray();

        }// decode()

        public DecoderImpl()
        {
            t = B64TableFactory.newTable();
            pad = t.getPad();

        }// DecoderImpl()

        /**
         * -1 in c or d marks a short group, and real values are never negative here. Full group
         * 19, 22, 5, 46: (19<<2)|(22>>>4) = 77, (22<<4)|(5>>>2) = 353, which the byte cast cuts to
         * 97, and (5<<6)|46 = 366, which becomes 110.
         */
        private void decode(OutputStream out, byte a, byte b, byte c, byte d) throws IOException
        {
            if (c == -1)
            { 
                byte a0 = (byte)((a << 2) | (b >>> 4));

                out.write(a0);
  
            }// if

            else if (d == -1)
            {
                byte a0 = (byte)((a << 2) | (b >>> 4));
                byte b0 = (byte)((b << 4) | (c >>> 2));

                out.write(a0);
                out.write(b0);
 
            }// else if

            else
            {
                byte a0 = (byte)((a << 2) | (b >>> 4));
                byte b0 = (byte)((b << 4) | (c >>> 2));
                byte c0 = (byte)((c << 6) | d);

                out.write(a0);
                out.write(b0);
                out.write(c0);

            }// else

        }// decode()

        private final B64Table t;

        private final byte pad;

    }// DecoderImpl()

}// B64DecoderFactory
