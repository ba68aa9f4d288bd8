/*
 * Generates AES secret keys, either as software keys filled from a SecureRandom or as hardware key
 * tokens returned by a native key-generation call through HIKM. The three engineInit overloads set
 * instance state (keySize, hardwareKey, labelled, label, random) that engineGenerateKey reads
 * later, so initialisation must happen before generation, and the settings carry over to every
 * later key. For a hardware key, generateHardwareKey returns a 64-byte token that is wrapped in an
 * AESKey; when a label was requested, that key's encoding is rebuilt by SymmetricKeyUtils into a
 * labelled key block. Trace and exception text comes from the static strings table, decoded by
 * xorChars and buildString when the class loads.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.misc.HexDumpEncoder;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * CCA key generator for AES keys
 */

public final class AESKeyGenerator extends KeyGeneratorSpi {

    /** Secure random number generator*/
    private java.security.SecureRandom random = null;

    /** Key size in bits not bytes*/
    private int keySize = 16*8;

    /** The key is a hardware key*/
    private boolean hardwareKey = false;

    /** The hardware key is by default sensitive*/
    //This flag is set to false when hardware key generation returns
    //return code 8 / reason code 2093
    private boolean sensitive = true;

    /** The hardware key is labelled*/
    private boolean labelled = false;

    /** The key label, may be NULL*/
    private String label = null;

    /**
     * Every trace call below first checks this for null, so tracing is optional; the instance is
     * obtained in the static block.
     */
    private static Debug debug;
    /**
     * Passed as the source name on every trace call.
     */
    private static String className;

    // This array contains all of the literal strings used in this class.
    //     - The strings are XOR'd to obscure them from casual attempts
    //       to find/replace specific strings.
    private static final String[] strings;
    static {
        // Callers pick entries by position: strings[1] appears in every engineInit trace,
        // strings[4] in every engineGenerateKey trace, strings[23] in generateHardwareKey and
        // strings[40] in isAllZero, so reordering this array changes every message.
        String[] tempStrings = new String[] {
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars("")),
            buildString(xorChars(""))
        };
        // The final field is assigned only after the whole array has been built.
        strings = tempStrings;
        debug = Debug.getInstance(buildString(xorChars("")));
        className = buildString(xorChars(""));
    }

    /**
     * Constructor
     */
    public AESKeyGenerator() {

	// Refuse construction when the provider check on this class fails
	if (IBMJCECCA.isClassVerified(getClass()) == false)
	    throw new SecurityException(strings[39]);
    }

    /**
     * Engine initialiser
     *
     * @exception java.security.InvalidParameterException thrown if a parameter is incompatible
     *
     * @see javax.crypto.KeyGeneratorSpi
     */
    @Override
    protected void engineInit(java.security.SecureRandom rand) {

        // Entry trace records the generator that was passed in, which may be null.
        if (debug != null)
            debug.entry(16384L, className, strings[1],
                        rand);

        // A null rand clears any generator kept from an earlier init, so engineGenerateKey will
        // create its own for a software key.
        random = rand;

        // If a random number generator has been provided then the key must be software.
        if (null != random && true == hardwareKey) {
            // hardwareKey keeps its value from an earlier engineInit(params, rand), so once a
            // hardware key is chosen, every later init with a non-null generator fails here; only
            // a spec with another hwType clears the flag.
            if (debug != null) {
                debug.text(16384L, className, strings[1],
                           strings[38]);
                debug.exit(16384L, className, strings[1]);
            }
            // random has already been replaced by rand when this is thrown.
            throw new InvalidParameterException (strings[38]);
        }

        if (debug != null)
            debug.exit(16384L, className, strings[1]);

    }

    /**
     * Engine initialiser
     *
     * @param params The parameters to use when creating the key
     * @param rand   Secure random number generator
     *
     * @exception java.security.InvalidAlgorithmParameterException Thrown if a parameter is incompatible
     *
     * @see javax.crypto.KeyGeneratorSpi
     */
    @Override
    protected void engineInit(AlgorithmParameterSpec params,
            java.security.SecureRandom rand)
                throws InvalidAlgorithmParameterException {

        // This overload fixes the key kind, label and optionally the size, all taken from the
        // parameter spec.
        if (debug != null)
            debug.entry(16384L, className, strings[1],
                        params, rand);

        // Only a CCAAlgorithmParameterSpec is accepted; any other spec, and null, goes to the else
        // branch and is rejected.
        if (params instanceof CCAAlgorithmParameterSpec) {

            byte hwType =
                ((CCAAlgorithmParameterSpec) params).getHwType();

            // 1: hardware key, 0: labelled hardware key, otherwise software key
            if (hwType == 1) {
                // The label is cleared so that one left over from an earlier labelled init is not
                // used for this key.
                hardwareKey = true;
                labelled = false;
                label = null;
                if (debug != null)
                    debug.text(16384L, className, strings[1],
                               strings[43]);
            } else if (hwType == 0) {
                hardwareKey = true;
                labelled = true;
                // The label may be null or empty; it is passed unchanged to buildKeyBlock when the
                // key is generated.
                label = ((CCAAlgorithmParameterSpec) params).getLabel();
                if (debug != null) {
                    // When the label is null or empty the trace shows a fixed text; otherwise it
                    // shows a prefix followed by the label.
                    String labelprint = strings[46];
                    if (null != label && !"".equals(label))
                            labelprint = strings[44] + label;
                    debug.text(16384L, className, strings[1],
                               strings[47] + labelprint);
                }
            } else {
                hardwareKey = false;
                labelled = false;
                label = null;
                if (debug != null)
                    debug.text(16384L, className, strings[1],
                               strings[42]);
            }

            // A size of 0 keeps the current keySize; for example, after engineInit(256, null), a
            // spec with size 0 still produces 256-bit keys.
            int localKeySize =
                ((CCAAlgorithmParameterSpec) params).getKeySize();

            if (localKeySize != 0) {
                // Any other size, such as 64, is rejected with InvalidParameterException, not
                // InvalidAlgorithmParameterException; the key-kind fields above have already been
                // changed by then.
                if (localKeySize != 128 &&
                    localKeySize != 192 &&
                    localKeySize != 256) {
                    if (debug != null) {
                        debug.text(16384L, className, strings[1],
                                   strings[45]);
                        debug.exit(16384L, className, strings[1]);
                    }
                    throw new InvalidParameterException (strings[45]);
                }
                else
                    keySize = localKeySize;
            }

            // This overload accepts only a null generator, for software as well as hardware keys,
            // so a software key generated after it uses the generator chosen in engineGenerateKey.
            random = rand;

            if (null != random) {
                if (debug != null) {
                    debug.text(16384L, className, strings[1],
                               strings[38]);
                    debug.exit(16384L, className, strings[1]);
                }
                // Thrown after random, the key kind and the size have already been updated.
                throw new InvalidAlgorithmParameterException (strings[38]);
            }

            // Exit trace for the success path; each throwing branch writes its own exit trace
            // first.
            if (debug != null)
                debug.exit(16384L, className, strings[1]);
        }
        else {
            if (debug != null) {
                debug.text(16384L, className, strings[1],
                           strings[41]);
                debug.exit(16384L, className, strings[1]);
            }
            // A null spec or a foreign spec type leaves all fields unchanged.
            throw new InvalidAlgorithmParameterException (strings[41]);
        }
    }

    /**
     * Engine initialiser
     *
     * @param size The size of the key to create. The key size must be 128, 192 or 256
     * @param rand Secure random number generator
     *
     * @exception java.security.InvalidParameterException thrown if a parameter is incompatible
     *
     * @see javax.crypto.KeyGeneratorSpi
     */
    @Override
    protected void engineInit(int size, java.security.SecureRandom rand) {

        // The size is boxed only so that the trace can record it.
        if (debug != null)
            debug.entry(16384L, className, strings[1],
                        new Integer(size), rand);

        // Only the three AES sizes pass; for example, 512 goes to the exception and keySize is
        // left unchanged.
        if        (size ==  128 || size ==  192 || size ==  256)
            keySize = size;
        else {

            if (debug != null) {
                debug.text(16384L, className, strings[1],
                           strings[0]);
                debug.exit(16384L, className, strings[1]);
            }
            throw new InvalidParameterException(strings[2]);
        }

        // Delegating reuses the hardware-key and generator conflict check, but keySize has already
        // been updated even if that check throws.
        engineInit (rand);

        if (debug != null)
            debug.exit(16384L, className, strings[1]);

    }

    /**
     * Engine key generation
     *
     *
     * @return java.security.Key The newly created key
     *
     * @see javax.crypto.KeyGeneratorSpi
     */
    @Override
    protected SecretKey engineGenerateKey() {

	// keyBytes holds the raw software key material or, on the labelled path, the encoding of the
	// unlabelled hardware key.
	byte[] keyBytes = null;
	SecretKey secretKey = null;

        // Every exit path, normal or throwing, writes an exit trace when tracing is on.
        if (debug != null)
            debug.entry(16384L, className, strings[4]);

	// If we are generating a hardware key
	if (true == hardwareKey)
        {
            //Generate hardware key using CCA utility
            byte[] keyToken = generateHardwareKey();

            // The token from generateHardwareKey becomes the key material of an AESKey built with
            // a name string.
            try {
                //Create a new hardware key
                secretKey = new AESKey(strings[6],
                        keyToken);

                //Set key sensitivity appropriately
                ((AESKey)secretKey).setCanBeStored(sensitive);
                // generateHardwareKey clears the flag for one key only; without this reset, every
                // later hardware key would also be marked with false.
                sensitive = true; //reset for the next key
            } catch (InvalidKeyException ike) {
                if (debug != null) {
                    debug.exception(16384L, className, strings[4],
                            ike);
                    debug.exit(16384L, className, strings[4]);
                }
                // engineGenerateKey cannot throw checked exceptions, so the InvalidKeyException is
                // wrapped in an unchecked one.
                throw new RuntimeException (new String
                        (strings[8] + ike.getMessage()));
            }

            // If the generated key is labelled
            if (true == labelled)
            {
                //Now build labelled key
                try {
                    //Build labelled key block
                    SymmetricKeyUtils symmetricKeyUtils = new SymmetricKeyUtils();
                    // The encoded unlabelled key and the label go into buildKeyBlock, and the
                    // resulting block becomes a second AESKey that replaces the first as the
                    // returned key.
                    keyBytes = secretKey.getEncoded();
                    byte[] labelledKeyToken = symmetricKeyUtils.buildKeyBlock (label, keyBytes);

                    //Now create key
                    AESKey labelledSecretKey = new AESKey(
                            strings[5],
                            labelledKeyToken);

                    //return labelled key
                    secretKey = labelledSecretKey;

                } catch (Exception e) {
                    // Any failure while building the labelled key, including from buildKeyBlock,
                    // ends generation with a RuntimeException.
                    if (debug != null) {
                        debug.exception(16384L, className, strings[4],
                                e);
                        debug.exit(16384L, className, strings[4]);
                    }
                    throw new RuntimeException (strings[7] + e.getMessage());
                }
            }
	} else { // We must be generating software key
            // If no secure random generator has been provided
            if (null == random) {
                // The generator is created only on first use when none was supplied, and is kept
                // in the field for later keys.
                try {
                    random = java.security.SecureRandom.getInstance(strings[3]);
                } catch (NoSuchAlgorithmException nsae) {
                    // Only a missing algorithm is handled here; generation then continues with the
                    // default SecureRandom.
                    if (debug != null)
                        debug.exception(16384L, className,
                                strings[4], nsae);

                    // Fall back to the default generator
                    random = new java.security.SecureRandom();
                }
            }

            // Create some random bytes
            keyBytes = new byte [keySize/8];
            // The byte count is keySize / 8: 128 bits gives 16 bytes, 192 gives 24 and 256 gives
            // 32.
            random.nextBytes(keyBytes);
            try {
                // keyBytes is zeroed below only after the key object has been built from it.
                secretKey = new AESKey(keyBytes);
            } catch (InvalidKeyException ike) {
                if (debug != null)
                    debug.exception(16384L, className,strings[4],
                            ike);
                if (debug != null)
                    debug.exit(16384L, className,strings[4]);
                // The InvalidKeyException message is rethrown as an unchecked exception.
                throw new RuntimeException (ike.getMessage());
            }

            // Wipe out the key material
            Arrays.fill (keyBytes, (byte)0);
	}

        // The exit trace records the key object that is about to be returned.
        if (debug != null)
            debug.exit(16384L, className, strings[4],
                       secretKey);

        // We should have a secretKey object
        return secretKey;
    }

    /**
     * Fills the input buffers, calls hikm.CSNBKGNJ, checks the return and reason codes and returns
     * the 64-byte output token. Return code 8 with reason 2093 and a non-zero token is accepted
     * but sets sensitive to false, which engineGenerateKey reads and then resets.
     */
    private byte[] generateHardwareKey() {

        // The hex encoder is created only when tracing is on, and every use of h is inside a debug
        // check.
        HexDumpEncoder h = null;
        if (debug != null) {
            debug.entry(16384L, className, strings[23]);
            h = new HexDumpEncoder();
        }

        HIKM hikm = new HIKM();

        // These holders start at 0 and are read after the call to get the results.
        hikmNativeInteger retCode = new hikmNativeInteger(0); // return code
        hikmNativeInteger rsnCode = new hikmNativeInteger(0); // reason code
        hikmNativeInteger exitDataLength = new hikmNativeInteger(0);
        // Zero-length arrays are passed for the rule array count, rule array and key identifier.
        byte[] ruleArrayCount = new byte[0];
        byte[] ruleArray = new byte[0];
        byte[] keyIdentifier = new byte[0];

        byte [] ruleLabel = null;
        byte [] keyType = null;
        byte [] reserved2 = null;
        byte [] keyEncryptionKey = null;
        byte [] outKeyToken = null;
        byte [] outKeyToken2 = null;

        // Each text parameter is converted to bytes with the charset named in strings[35]; an
        // UnsupportedEncodingException becomes a RuntimeException.
        try {
            // Set rule label
            ruleLabel = (new String(strings[15])).getBytes(strings[35]);

            // Set key type according to the key size
            reserved2 = null;
            // The key type follows keySize: 256 and 192 each have their own entry, and every other
            // value, in practice 128, uses strings[10].
            if (keySize == 256) {
                keyType = (new String(strings[27])).getBytes(strings[35]);
            } else if (keySize == 192) {
                keyType = (new String(strings[19])).getBytes(strings[35]);
            } else {
                keyType = (new String(strings[10])).getBytes(strings[35]);
            }

            keyEncryptionKey = (new String(strings[31])).getBytes(strings[35]);
        } catch (UnsupportedEncodingException e) {
            if (null != debug) {
                debug.exception(16384L, className, strings[23],
                        e);
                debug.exit(16384L, className, strings[22]);
            }
            throw new RuntimeException(strings[14]);
        }

        // Eight zero bytes; Java already zeroes new arrays, and the loop only makes this explicit.
        byte [] reserved1 = new byte[8];
        for (int r=0; r<reserved1.length; r++)
            reserved1[r] = (byte) 0x00;

        // The output token starts all zero, so isAllZero can later tell whether the call wrote
        // anything into it.
        outKeyToken = new byte[64];
        for (int r=0; r<outKeyToken.length; r++)
            outKeyToken[r] = (byte) 0x00;

        // A second 64-byte zero buffer of the same size, passed as a separate output argument.
        outKeyToken2 = outKeyToken.clone();

        // Traces every argument and both code holders before the call; the same dump is repeated
        // after it.
        if (null != debug) {
            String t0 = h.encodeBuffer(ruleArrayCount);
            String t1 = h.encodeBuffer(ruleArray);
            String t2 = h.encodeBuffer(keyIdentifier);
            String t3 = h.encodeBuffer(ruleLabel);
            String t4 = h.encodeBuffer(keyType);
            String t5 = h.encodeBuffer(keyEncryptionKey);
            String t6 = h.encodeBuffer(reserved1);
            String t7 = h.encodeBuffer(outKeyToken);
            String t8 = h.encodeBuffer(outKeyToken2);

            String s = strings[34] + retCode.getValue() +
            strings[26] + rsnCode.getValue() +
            strings[18] + exitDataLength.getValue() +
            strings[9] + t0 +
            strings[30] + t1 +
            strings[21] + t2 +
            strings[13] + t3 +
            strings[33] + t4 +
            strings[25] + t5 +
            strings[17] + t6 +
            strings[37] + t7 +
            strings[29] + t8 + "\n";
            debug.text(16384L, className, strings[23], s);
        }

        // Build the key
        try {
            // Results are read from retCode, rsnCode and outKeyToken afterwards; only
            // IllegalArgumentException is caught here.
            hikm.CSNBKGNJ(retCode,
                    rsnCode,
                    exitDataLength,
                    ruleArrayCount,
                    ruleLabel,
                    keyType,
                    keyEncryptionKey,
                    reserved1,
                    ruleArray,
                    keyIdentifier,
                    outKeyToken,
                    outKeyToken2);
        } catch (IllegalArgumentException iae) {
            if (debug != null) {
                debug.exception(16384L, className, strings[23],
                        iae);
                debug.exit(16384L, className, strings[22]);
            }
            throw new RuntimeException(strings[12] + iae);
        }

        // The post-call dump shows the codes and token values returned by the call.
        if (debug != null) {
            String t0 = h.encodeBuffer(ruleArrayCount);
            String t1 = h.encodeBuffer(ruleArray);
            String t2 = h.encodeBuffer(keyIdentifier);
            String t3 = h.encodeBuffer(ruleLabel);
            String t4 = h.encodeBuffer(keyType);
            String t5 = h.encodeBuffer(keyEncryptionKey);
            String t6 = h.encodeBuffer(reserved1);
            String t7 = h.encodeBuffer(outKeyToken);
            String t8 = h.encodeBuffer(outKeyToken2);

            String s = strings[32] + retCode.getValue() +
            strings[26] + rsnCode.getValue() +
            strings[18] + exitDataLength.getValue() +
            strings[9] + t0 +
            strings[30] + t1 +
            strings[21] + t2 +
            strings[13] + t3 +
            strings[33] + t4 +
            strings[25] + t5 +
            strings[17] + t6 +
            strings[37] + t7 +
            strings[29] + t8 + "\n";
            debug.text(16384L, className, strings[23], s);
        }

        // Process the results of generating the key and return the token
        if (retCode.getValue() != 0) {

            // Only return code 8 / reason code 2093 with a non-empty token is accepted
            if (retCode.getValue() != 8 ||
                    rsnCode.getValue() != 2093 || isAllZero(outKeyToken)) {
                // Failure cases: return code 4, or 8 with reason 2094, or 8 with reason 2093 and
                // an all-zero token all throw here.
                if (debug != null) {
                    debug.text(16384L, className, strings[23],
                            strings[36] + retCode.getValue() +
                            strings[16] + rsnCode.getValue());
                    debug.exit(16384L, className, strings[23]);
                }
                // The exception carries both codes numerically as well as in its message text.
                throw new JCECCARuntimeException(1, strings[28],
                        strings[20] + retCode.getValue() +
                        strings[11] + rsnCode.getValue(),
                        retCode.getValue(),
                        rsnCode.getValue());
            }
            else {
                if (debug != null) {
                    debug.text(16384L, className, strings[23],
                            strings[24] + retCode.getValue() +
                            strings[16] + rsnCode.getValue());
                }
                // Accepted case, for example code 8, reason 2093 and a token with any non-zero
                // byte; the cleared flag is passed to setCanBeStored for this one key.
                sensitive = false;
            }
        }

        if (debug != null)
            debug.exit(16384L, className, strings[23],
                       outKeyToken);

        // With return code 0 the token is returned without its contents being checked.
        return outKeyToken;
    }

    /**
     * Returns false at the first non-zero byte; a zero-length array returns true.
     */
    private boolean isAllZero (byte [] token) {

        if (debug != null)
            debug.entry(16384L, className, strings[40],
                        token);

        for (int i=0; i<token.length; i++) {
            if (token[i] != (byte)0) {
                if (debug != null)
                    debug.exit(16384L, className, strings[40],
                               false);
                return false;
            }
        }
        if (debug != null)
            debug.exit(16384L, className, strings[40],
                       true);
        return true;
    }

    // First decoding step: a single-character string has its character XOR'd with 0x40
    private static char [] xorChars(String s) {
        // toCharArray returns a new array, so changing it in place leaves the string argument
        // unchanged.
        char [] ca = s.toCharArray();
        // Only one-character strings are changed here; longer ones pass through as they are.
        if (ca.length == 1)
            ca[0]^=0x40;
        return ca;
    }

    // Second decoding step: every character is XOR'd with a key chosen by its position
    private static String buildString(char [] c) {
        // The XOR value cycles with the position: positions 0 and 5 both use 95, position 4 uses
        // 64, and position 6 uses 44.
        for (int i=0; i<c.length; i++) {
            switch (i%5) {
            case 0: c[i]^=95; break;
            case 1: c[i]^=44; break;
            case 2: c[i]^=32; break;
            case 3: c[i]^=92; break;
            default: c[i]^=64; break;
            }
        }
        // intern returns the shared canonical String for these characters.
        return new String(c).intern();
    }

}
