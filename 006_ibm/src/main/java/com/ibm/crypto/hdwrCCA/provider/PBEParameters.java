/*
 * Holds password-based-encryption parameters, a salt and an iteration count, for the JCE
 * AlgorithmParameters framework. Either engineInit variant fills both fields, from a
 * PBEParameterSpec or from a DER SEQUENCE of an OCTET STRING salt followed by an INTEGER count.
 * The getters then expose the same values as a new PBEParameterSpec, as DER bytes in that same
 * layout, or as a readable text dump. An init call must come before any getter, since the fields
 * start unset.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.util.DerOutputStream;
import com.ibm.security.util.DerValue;

import java.io.IOException;
import java.math.BigInteger;
import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.spec.PBEParameterSpec;

public final class PBEParameters
  extends AlgorithmParametersSpi
{
    /**
     * Set only by engineInit and null until then.
     */
    private byte[] salt;
    private int iterationCount;

    /**
     * Stays null when no tracing is configured; every method checks it before writing trace
     * output.
     */
    private static Debug debug;
    private static String className;
    private static final String strings[];

    // First step of decoding an obfuscated string
    private static char [] xorToChars(String input) {
        char [] ret = input.toCharArray();
        do {
            if (ret.length >= 2) {
                return ret;
            }
        } while (ret.length == 0);
        ret[0] ^= 7;
        return ret;
    }

    // Second step of decoding an obfuscated string: XOR with a five-value cycle
    private static String xorToString(char [] input) {
        int i = 0, j = input.length;
        do {
            switch (i % 5) {
                case 0: input[i] ^= 124; break;
                case 1: input[i] ^= 1; break;
                case 2: input[i] ^= 90; break;
                case 3: input[i] ^= 10; break;
                default: input[i] ^= 7;
            }
            i++;
        } while (i < j);
        return new String(input).intern();
    }

    static {
      strings = new String[] {
/*   0 */  xorToString(xorToChars("")),
/*   1 */  xorToString(xorToChars("")),
/*   2 */  xorToString(xorToChars("")),
/*   3 */  xorToString(xorToChars("")),
/*   4 */  xorToString(xorToChars("")),
/*   5 */  xorToString(xorToChars("")),
/*   6 */  xorToString(xorToChars("")),
/*   7 */  xorToString(xorToChars("")),
/*   8 */  xorToString(xorToChars("")),
/*   9 */  xorToString(xorToChars("")),
/*  10 */  xorToString(xorToChars("")),
/*  11 */  xorToString(xorToChars(""))
      };
      debug = Debug.getInstance(xorToString(xorToChars("")));
      className = xorToString(xorToChars(""));
    }

    // Methods required by the JCE API

    @Override
    protected void engineInit(AlgorithmParameterSpec parameterSpec)
      throws InvalidParameterSpecException
    {
        if (debug != null) {
            debug.entry(16384L, className, strings[1], parameterSpec);
        }
        if (!(parameterSpec instanceof PBEParameterSpec)) {
            if (debug != null) {
                debug.text(16384L, className, strings[1], strings[2]);
            }
            throw new InvalidParameterSpecException(strings[2]);
        }
        // The salt is cloned so later edits to the caller's array cannot alter these parameters.
        this.salt = ((PBEParameterSpec)parameterSpec).getSalt().clone();
        this.iterationCount = ((PBEParameterSpec)parameterSpec).getIterationCount();
        if (debug != null) {
            debug.exit(16384L, className, strings[1]);
        }
    }

    @Override
    protected void engineInit(byte[] b)
      throws IOException
    {
        if (debug != null) {
            debug.entry(16384L, className, strings[1], b);
        }
        try {
            DerValue val = new DerValue(b);
            // 0x30 is the DER SEQUENCE tag; anything else is rejected before any field is read.
            if (val.getTag()!=0x30) {
                throw new IOException(strings[7]);
            }
            // The content stream is rewound so reading starts at the first element. Example: 30 0D
            // 04 08 <8 salt bytes> 02 01 64 yields an 8-byte salt and an iteration count of 100.
            val.getData().reset();
            this.salt = val.getData().getOctetString();
            // intValue keeps only the low 32 bits of a larger INTEGER.
            this.iterationCount = val.getData().getInteger().intValue();

            // Bytes left after the two elements mean the encoding is not exactly salt plus count,
            // so it is refused.
            if (val.getData().available()!=0) {
                if (debug != null) {
                    debug.text(16384L, className, strings[1], strings[8]);
                }
                throw new IOException(strings[8]);
            }
        } catch (NumberFormatException ex) {
            if (debug != null) {
                debug.exception(16384L, className, strings[1], ex);
            }
            // A number format failure is rethrown as IOException, the only checked exception this
            // method declares.
            throw new IOException(strings[6]);
        }
        if (debug != null) {
            debug.exit(16384L, className, strings[1]);
        }
    }

    @Override
    protected void engineInit(byte[] b, String decodingMethod)
      throws IOException
    {
        if (debug != null) {
            debug.entry(16384L, className, strings[1], b, decodingMethod);
        }
        // The decoding method name is ignored; the bytes are always parsed as DER.
        engineInit(b);
        if (debug != null) {
            debug.exit(16384L, className, strings[1]);
        }
    }

    @Override
    protected AlgorithmParameterSpec engineGetParameterSpec(Class paramSpec)
      throws InvalidParameterSpecException
    {
        try {
            if (debug != null) {
                debug.entry(16384L, className, strings[4], paramSpec);
            }

            // Accepts paramSpec only if it is the class named by strings[5] or a subtype of it. If
            // that name cannot be loaded, the ClassNotFoundException below becomes an
            // InvalidParameterSpecException.
            if (!Class.forName(strings[5]).isAssignableFrom(paramSpec)) {
                if (debug != null) {
                    debug.text(16384L, className, strings[4], strings[2]);
                }
                throw new InvalidParameterSpecException(strings[2]);
            }
            if (debug != null) {
                debug.exit(16384L, className, strings[4], new PBEParameterSpec(salt, iterationCount));
            }
            // A new spec is built on each call from the current salt and count.
            return new PBEParameterSpec(salt, iterationCount);
        } catch (ClassNotFoundException ex) {
            if (debug != null) {
                debug.exception(16384L, className, strings[4], ex);
            }
            throw new InvalidParameterSpecException(strings[3]+ex.getMessage());
        }
    }

    @Override
    protected byte[] engineGetEncoded()
      throws IOException
    {
        DerOutputStream derOut = new DerOutputStream();
        DerOutputStream tmp = new DerOutputStream();
        if (debug != null) {
            debug.entry(16384L, className, strings[0]);
        }
        // Elements go into tmp first so derOut can prefix them with the SEQUENCE tag and total
        // length. Example: an 8-byte salt and count 2048 give 30 0E 04 08 <salt> 02 02 08 00,
        // which engineInit(byte[]) reads back to the same values.
        tmp.putOctetString(salt);
        tmp.putInteger(BigInteger.valueOf(iterationCount));
        derOut.write((byte)0x30, tmp);
        byte[] ret = derOut.toByteArray();
        if (debug != null) {
            debug.exit(16384L, className, strings[0], ret);
        }
        return ret;
    }

    @Override
    protected byte[] engineGetEncoded(String format)
      throws IOException
    {
        if (debug != null) {
            debug.entry(16384L, className, strings[0], format);
        }
        // The format argument is ignored; DER is always returned.
        byte[] ret = engineGetEncoded();
        if (debug != null) {
            debug.exit(16384L, className, strings[0], ret);
        }
        return ret;
    }

    @Override
    protected String engineToString()
    {
        String result;
        if (debug != null) {
            debug.entry(16384L, className, strings[9]);
        }
        // The text is the strings[11] prefix, a hex dump of the salt, then strings[10], the
        // decimal iteration count and a newline.
        result = strings[11];
        HexDumpEncoder encoder = new HexDumpEncoder();
        result += encoder.encodeBuffer(salt);
        result += "";
        if (debug != null) {
            debug.exit(16384L, className, strings[9], result + strings[10] + BigInteger.valueOf(iterationCount).toString() + "\n");
        }
        return result + strings[10] + BigInteger.valueOf(iterationCount).toString() + "\n";
    }
}
