package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.SecureRandomSpi;

/**
 * Pseudo-Random Number Generator engine for the IBM CCA
 * hardware provider.
 */
public final class SecureRandomGSK extends SecureRandomSpi {

    private HIKM hikm;

    private hikmNativeInteger returnCode = new hikmNativeInteger(0);
    private hikmNativeInteger reasonCode = new hikmNativeInteger(0);

    static final long serialVersionUID = 3710442104357176287L;

    private static Debug debug;
    private static final String[] strings;
    private static String className;
    static {
        // Decode the string table, then the debug component name and the class name
        String[] decoded = new String[15];
        for (int stringsIndex = 0; stringsIndex < decoded.length; stringsIndex++) {
            decoded[stringsIndex] = xorToString(xorToChars(""));
        }
        strings = decoded;

        debug = Debug.getInstance(xorToString(xorToChars("")));
        className = xorToString(xorToChars(""));
    } // static

    public SecureRandomGSK() {
        /* Create an instance of the HIKM engine */
        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[9]);
        }
        hikm = new HIKM();
        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[9]);
        }
    }

    public SecureRandomGSK(byte[] seed) {
        /* Create an instance of the HIKM engine */
        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[9],
                    seed);
        }
        hikm = new HIKM();
        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[9]);
        }
    }

    /**
     * Seeds are ignored by this implementation; the call only
     * produces trace output.
     *
     * @param seed the seed.
     */
    @Override
    public synchronized void engineSetSeed(byte[] seed) {

        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[10],
                    seed);
        }

        if (debug != null) {
            debug.text(
                    16384L,
                    className,
                    strings[10],
                    strings[11]);
        }

        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[10]);
        }

        return;
    }

    /**
     * Generates a user-specified number of random bytes.
     *
     * @param bytes the array to be filled in with random bytes.
     */
    @Override
    public synchronized void engineNextBytes(byte[] bytes)
            throws InternalError, RuntimeException {

        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[2],
                    bytes);
        }

        /* Create a new instance of the HIKM engine for this call */
        HIKM l_hikm = new HIKM();
        hikmNativeInteger outputLen = new hikmNativeInteger(bytes.length);

        if (debug != null) {
            String rc = strings[6] + returnCode.getValue() + strings[1] + reasonCode.getValue()
                    + strings[4] + outputLen.getValue() + strings[8] + "\n";
            debug.text(
                    16384L,
                    className,
                    strings[2],
                    rc);
        }

        l_hikm.RANDOMGSK(returnCode, reasonCode, outputLen, bytes);

        if (debug != null) {
            String rc = strings[5] + returnCode.getValue() + strings[1] + reasonCode.getValue()
                    + strings[4] + outputLen.getValue() + strings[8] + "\n";
            debug.text(
                    16384L,
                    className,
                    strings[2],
                    rc);
        }

        /* If the generate random number fails, throw an exception */
        if (returnCode.getValue() != 0) {
            if (debug != null) {
                debug.text(
                        16384L,
                        className,
                        strings[2],
                        strings[0]
                        + returnCode.getValue() + strings[3]
                        + reasonCode.getValue());
            }

            throw new JCECCARuntimeException(
                    1, strings[7],
                    strings[0] + returnCode.getValue()
                    + strings[3] + reasonCode.getValue(),
                    returnCode.getValue(), reasonCode.getValue());
        } /* End of if (return code is not successful)*/

        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[2],
                    bytes);
        }
    } // engineNextBytes

    /**
     * Seed generation is not supported by this implementation.
     *
     * @param numBytes the number of seed bytes to generate.
     * @return never returns normally.
     */
    @Override
    public byte[] engineGenerateSeed(int numBytes)
            throws UnsupportedOperationException {

        if (debug != null) {
            debug.entry(
                    16384L,
                    className,
                    strings[12],
                    new Integer(numBytes));
        }

        if (debug != null) {
            debug.text(
                    16384L,
                    className,
                    strings[12],
                    strings[13]);
        }

        if (debug != null) {
            debug.exit(
                    16384L,
                    className,
                    strings[12]);
        }

        throw new UnsupportedOperationException(strings[14]);

    }

    /* Decoding of the obfuscated string constants */
    private static char[] xorToChars(String in) {
        char[] b = in.toCharArray();
        if (b.length < 2) {
            if (b.length == 0) {
                return b;
            }
            b[0] ^= 92;
        }
        return b;
    }
    
    private static String xorToString(char[] b) {
        int key = 0;
        for (int i = 0; i < b.length; i++) {
            switch (i % 5) {
                default:
                case 0:
                    key = 103;
                    break;
                case 1:
                    key = 94;
                    break;
                case 2:
                    key = 24;
                    break;
                case 3:
                    key = 23;
                    break;
                case 4:
                    key = 92;
                    break;
            }
            b[i] ^= key;
        }
        return new String(b).intern();
    }
    
} // class SecureRandomGSK
