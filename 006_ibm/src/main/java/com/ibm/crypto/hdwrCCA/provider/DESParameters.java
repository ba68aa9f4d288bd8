/*
 * Holds DES algorithm parameters, a single 8-byte initialization vector. The vector can be loaded
 * from an IvParameterSpec or from DER bytes holding one OCTET STRING. It can be read back as an
 * IvParameterSpec, as DER bytes, or as a hex-dump string. Only the engineInit methods set iv, and
 * the getters and engineToString read it, so an init must come first. Both format-taking variants
 * ignore the format and delegate. Messages and traced names come from a static table built at
 * class load.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.util.DerInputStream;
import com.ibm.security.util.DerOutputStream;

import java.io.IOException;
import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.spec.IvParameterSpec;

/*
* JCA Algorithm Parameters for DES.
*/

public final class DESParameters extends AlgorithmParametersSpi {

	// initialization vector
	private byte[] iv;

    /**
     * Null disables tracing; each method checks it before each trace call.
     */
    private static Debug debug;
    private static String className;
    /**
     * Indexed messages and method names; for example, index 0 names every init overload and index
     * 2 is the wrong-length message for both the spec and DER paths.
     */
    private static final String[] strings;
    static
    {
        // decode the obfuscated string table and the debug names
        String table[] = new String[11];
        table[0] = fromXorChars(toXorChars(""));
        table[1] = fromXorChars(toXorChars(""));
        table[2] = fromXorChars(toXorChars(""));
        table[3] = fromXorChars(toXorChars(""));
        table[4] = fromXorChars(toXorChars(""));
        table[5] = fromXorChars(toXorChars(""));
        table[6] = fromXorChars(toXorChars(""));
        table[7] = fromXorChars(toXorChars(""));
        table[8] = fromXorChars(toXorChars(""));
        table[9] = fromXorChars(toXorChars(""));
        table[10] = fromXorChars(toXorChars(""));
        strings = table;
        debug = Debug.getInstance(fromXorChars(toXorChars("")));
        className = fromXorChars(toXorChars(""));
    }

    @Override
    protected void engineInit(AlgorithmParameterSpec paramSpec)
        throws InvalidParameterSpecException
    {
        if(debug != null)
            debug.entry(0x4000L, className, strings[0], paramSpec);
        // A null spec also fails this instanceof test and is rejected.
        if(!(paramSpec instanceof IvParameterSpec))
        {
            if(debug != null)
                debug.text(0x4000L, className, strings[0], strings[4]);
            throw new InvalidParameterSpecException(strings[4]);
        }
        IvParameterSpec ivSpec = (IvParameterSpec)paramSpec;
        byte ivBytes[] = ivSpec.getIV();
        // The IV must be exactly 8 bytes, so a 16-byte IV is rejected here.
        if(ivBytes.length != 8)
        {
            if(debug != null)
                debug.text(0x4000L, className, strings[0], strings[2]);
            throw new InvalidParameterSpecException(strings[2]);
        }
        // The stored array is a clone, independent of the array returned by the spec.
        iv = ivBytes.clone();
        if(debug != null)
            debug.exit(0x4000L, className, strings[0]);
    }

    @Override
    protected void engineInit(byte encoded[])
        throws IOException
    {
        if(debug != null)
            debug.entry(0x4000L, className, strings[0], encoded);
        DerInputStream in;
        byte octets[];
        try
        {
            in = new DerInputStream(encoded);
        }
        catch(ArrayIndexOutOfBoundsException e)
        {
            if(debug != null)
                debug.exception(0x4000L, className, strings[0], e);
            // Malformed input that makes the DER reader index out of bounds is reported as
            // IOException with the same message.
            throw new IOException(e.getMessage());
        }
        // The input must be exactly one OCTET STRING with nothing after it; an 8-byte IV arrives
        // as 10 bytes, a tag byte 0x04, a length byte 8, then the IV.
        octets = in.getOctetString();
        if(in.available() != 0)
        {
            if(debug != null)
                debug.text(0x4000L, className, strings[0], strings[1]);
            throw new IOException(strings[1]);
        }
        if(octets.length != 8)
        {
            if(debug != null)
                debug.text(0x4000L, className, strings[0], strings[2]);
            throw new IOException(strings[2]);
        }
        // The array read from the DER stream is stored directly, without a clone.
        iv = octets;
        if(debug != null)
            debug.exit(0x4000L, className, strings[0]);
    }

    @Override
    protected void engineInit(byte encoded[], String format)
        throws IOException
    {
        if(debug != null)
            debug.entry(0x4000L, className, strings[0], encoded, format);
        // The format argument is ignored; decoding is always DER.
        engineInit(encoded);
        if(debug != null)
            debug.exit(0x4000L, className, strings[0]);
    }

    @Override
    protected AlgorithmParameterSpec engineGetParameterSpec(Class specClass)
        throws InvalidParameterSpecException
    {
        if(debug != null)
            debug.entry(0x4000L, className, strings[5], specClass);
        Class supportedClass;
        IvParameterSpec ivSpec;
        supportedClass = null;
        ivSpec = null;
        try
        {
            supportedClass = Class.forName(strings[6]);
            // The requested class must be IvParameterSpec itself or a subclass of it.
            if(!supportedClass.isAssignableFrom(specClass))
            {
                if(debug != null)
                    debug.text(0x4000L, className, strings[5], strings[4]);
                throw new InvalidParameterSpecException(strings[4]);
            }
            if(debug != null)
                debug.exit(0x4000L, className, strings[5], new IvParameterSpec(iv));
            // A new spec is built on each call; with tracing on, the traced spec and the returned
            // spec are separate objects.
            ivSpec = new IvParameterSpec(iv);
        }
        catch(ClassNotFoundException e)
        {
            if(debug != null)
                debug.exception(0x4000L, className, strings[5], e);
            throw new InvalidParameterSpecException(strings[3] + e.getMessage());
        }
        return ivSpec;
    }

    @Override
    protected byte[] engineGetEncoded()
        throws IOException
    {
        if(debug != null)
            debug.entry(0x4000L, className, strings[10]);
        DerOutputStream out;
        out = new DerOutputStream();
        // Writes iv as one OCTET STRING, 10 bytes for an 8-byte IV, which is the layout
        // engineInit(byte[]) accepts.
        out.putOctetString(iv);
        if(debug != null)
            debug.exit(0x4000L, className, strings[10], out.toByteArray());
        return out.toByteArray();
    }

    @Override
    protected byte[] engineGetEncoded(String format)
        throws IOException
    {
        if(debug != null)
        {
            debug.entry(0x4000L, className, strings[10], format);
            // The format is ignored, and with tracing on the encoding is computed twice.
            debug.exit(0x4000L, className, strings[10], engineGetEncoded());
        }
        return engineGetEncoded();
    }

    @Override
    protected String engineToString()
    {
        // The result is strings[7], then the hex dump of iv, then strings[9]; strings[8] is used
        // only as the traced method name.
        String s = strings[7];
        if(debug != null)
            debug.entry(0x4000L, className, strings[8]);
        HexDumpEncoder encoder = new HexDumpEncoder();
        s = s + encoder.encodeBuffer(iv);
        s = s + strings[9];
        if(debug != null)
            debug.exit(0x4000L, className, strings[8], s);
        return s;
    }

    // strings of a single character get an extra mask on their first character
    private static char[] toXorChars(String s)
    {
        char chars[] = s.toCharArray();
        int length;
        do
        {
            length = chars.length;
            // Arrays of two or more characters are returned untouched and are unmasked only by
            // fromXorChars.
            if(length >= 2)
                return chars;
        } while(length == 0);
        chars[0] = (char)(chars[0] ^ 0x48);
        return chars;
    }

    // unmasks every character with a five-byte repeating key
    private static String fromXorChars(char chars[])
    {
        int i = 0;
        do
        {
            int mask;
            // Position i mod 5 picks the mask, so characters 0, 5 and 10 share mask 69, and
            // characters 1, 6 and 11 share mask 45.
            switch(i % 5)
            {
            case 0:
                mask = 69;
                break;
            case 1:
                mask = 45;
                break;
            case 2:
                mask = 12;
                break;
            case 3:
                mask = 22;
                break;
            default:
                mask = 72;
                break;
            }
            // XOR undoes itself, so applying the same key twice restores the input.
            chars[i] = (char)(chars[i] ^ mask);
            i++;
        } while(i < chars.length);
        // Interning makes equal table entries share one String instance.
        return (new String(chars)).intern();
    }

}
