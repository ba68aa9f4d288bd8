/*
 * Supplies base64 encoders that look up output characters and the pad in a B64Table fetched for
 * each encoder. encode reads bytes one at a time and groups them in threes through a three-state
 * counter. The three-argument helper turns each full group into four characters. At end of stream,
 * one or two leftover bytes go to the shorter helpers, which add two or one pad characters.
 */
package com.ibm.security.ess.authn.provider.base64;

import com.ibm.security.ess.config.base64.B64Table;
import com.ibm.security.ess.config.base64.B64TableFactory;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class B64EncoderFactory
{
    /**
     * Throws so the class is never instantiated; newEncoder is the entry point.
     */
    private B64EncoderFactory()
    {
        throw new UnsupportedOperationException();

    }// B64EncoderFactory()

    public static B64Encoder newEncoder()
    {
        return new EncoderImpl();

    }// newEncoder()

    private final static class EncoderImpl
     implements B64Encoder
    {
        public EncoderImpl()
        {
            t = B64TableFactory.newTable();

        }// EncoderImpl()

        public byte [] encode(InputStream stream, boolean lineBreaks) throws IOException, NullPointerException
        {
            if (stream == null)
                throw new NullPointerException();

            // a and b hold the first two bytes of the current group, state counts bytes held, and
            // lc counts full groups already on the current line.
            int a = -1;
            int b = -1;
            int c;
            int state = 0;
            int size = stream.available();
            int bbs;
            int lc = 0;

            // The capacity is only an estimate: for 10 input bytes it gives 80/6+2 = 15, while the
            // real output is 16 characters, so the buffer may still grow.
            if (size <= 0) 
                bbs = 64;

            else 
            	bbs = ((size << 3) / 6) + 2;

            ByteArrayOutputStream baos = new ByteArrayOutputStream(bbs);

            // read() yields 0 to 255, so the shifts in the helpers never meet a sign bit.
            while ((c = stream.read()) != -1)
            {
                if (state == 0)
                {
                    a = c;
                    state = 1;
                }// if

                else if (state == 1)
                {
                    b = c;
                    state = 2;
                }// else if

                else if (state == 2)
                {
                    encode(baos, a, b, c);
                    state = 0;

                    if (lineBreaks)
                    {
                    	// The CRLF follows groups 19, 38 and so on, giving 76 characters per line;
                    	// input ending exactly on such a group ends with CRLF, and no break
                    	// follows a trailing short group.
                    	if (lc == 18)
                    	{
                    		baos.write(_crlf);
                            
                    		lc = 0;
                    	
                    	}// if
                    	else lc++;
                    
                    }// if

                }// else if

            }// while

            // Padding keeps the encoded length, line breaks aside, a multiple of four.
            if (state == 1)
                encode(baos, a);
            
            else if (state == 2)
                encode(baos, a, b);

            return baos.toByteArray();

        }// encode()

        /**
         * For a = 77: 77>>>2 = 19 and (77<<4)&0x3f = 16, so table entries 19 and 16 are written,
         * then two pads.
         */
        private void encode(OutputStream out, int a) throws IOException
        {
            byte a0 = t.getEncoding((byte)(a >>> 2));
            byte b0 = t.getEncoding((byte)((a << 4) & 0x3f));
            
            out.write(a0);
            out.write(b0);
            out.write(t.getPad());
            out.write(t.getPad());

        }// encode()

        /**
         * The low four bits of b, shifted up by two, form the third index, whose bottom two bits
         * are zero.
         */
        private void encode(OutputStream out, int a, int b) throws IOException
        {
            byte a0 = t.getEncoding((byte)(a >>> 2));
            byte b0 = t.getEncoding((byte)(((a << 4) & 0x3f) | (b >>> 4)));
            byte c0 = t.getEncoding((byte)((b << 2) & 0x3f));

            out.write(a0);
            out.write(b0);
            out.write(c0);
            out.write(t.getPad());

        }// encode()

        /**
         * Splits 24 bits into four 6-bit indices: top six of a, low two of a with top four of b,
         * low four of b with top two of c, then low six of c.
         */
        private void encode(OutputStream out, int a, int b, int c) throws IOException
        {
            byte a0 = t.getEncoding((byte)(a >>> 2));
            byte b0 = t.getEncoding((byte)(((a << 4) & 0x3f) | (b >>> 4)));
            byte c0 = t.getEncoding((byte)(((b << 2) & 0x3f) | (c >>> 6)));
            byte c1 = t.getEncoding((byte)(c & 0x3f));

            out.write(a0);
            out.write(b0);
            out.write(c0);
            out.write(c1);

        }// encode()

        private static final byte [] _crlf = new byte[] { 0x0d, 0x0a };

        private final B64Table t;

    }// EncoderImpl()

}// B64EncoderFactory
