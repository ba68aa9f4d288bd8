/*
 * Produces Triple-DES secret keys for the JCE KeyGenerator framework, either through the card
 * interface HIKM or in software from a SecureRandom. The three engineInit overloads set the shared
 * fields keySize, random, useCca, useLabel and label, and engineGenerateKey later reads them to
 * choose a path. On the card path generateCcaKeyBytes fills a 64-byte token; it is wrapped in a
 * DESedeKey and, when a label was requested, rebuilt into a key block by SymmetricKeyUtils. On the
 * software path 24 bytes of parity-adjusted material are drawn; for 112-bit keys the last 8 bytes
 * are copied from the first 8. Messages, names and identifiers come from a static table that the
 * class initializer fills by passing each entry through toXorChars and fromXorChars.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.misc.HexDumpEncoder;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/*
 * Key generator implementation for DES3/DESede.
 */
public final class DESedeKeyGenerator extends KeyGeneratorSpi
{
    /**
     * Random source for the software path; null until a caller supplies one or engineGenerateKey
     * creates one lazily and keeps it for later keys.
     */
    private java.security.SecureRandom random = null;

    /**
     * Key length in bits; only 112 and 168 are ever stored, and 168 applies until an init call
     * changes it. It selects both the software layout and the token-length identifier used on the
     * card path.
     */
    private int keySize = 168;

    /**
     * Set only by the spec overload of engineInit: true for hwType 0 or 1, false for any other
     * value; the other overloads read it but never change it.
     */
    private boolean useCca = false;

    /**
     * True only for hwType 0, in which case the card key is wrapped with the label before it is
     * returned.
     */
    private boolean useLabel = false;

    /**
     * Label taken from the spec for hwType 0; it may be null or empty and is passed to
     * buildKeyBlock exactly as received.
     */
    private String label = null;

    /**
     * Static field initializers run in textual order, so these null assignments happen before the
     * static block below and do not undo its work. Every trace call in the class checks this field
     * for null first.
     */
    private static Debug debug = null;

    private static String className = null; 

    /**
     * Create an instance of the DESede Key Generator.
     */
    public DESedeKeyGenerator() 
    {
        // Entry and exit trace use the constructor's table entry; nothing is traced when no Debug
        // instance was obtained.
        if (null != debug)
            debug.entry(16384L, className, strings[42]);

        // Runs the provider's initialize step every time an instance is constructed, before any
        // engine method can be called.
        IBMJCECCA.initialize();

        if (null != debug)
            debug.exit(16384L, className, strings[42]);
    }

    /**
     * Initializes a <code>DESede</code> Key Generator.
     * 
     * @param random A user provided <code>SecureRandom</code> implementation.
     */
    @Override
    protected void engineInit(java.security.SecureRandom random) 
    {
        if (null != debug) 
            debug.entry(16384L, className, strings[0], random);

        // The field is assigned before the check below, so it holds the given value whether or not
        // the call throws.
        this.random = random;

        // A caller-supplied random is refused only when an earlier spec init chose the card path;
        // for example, init with hwType 1 followed by init(new SecureRandom()) throws. On the
        // software path any random, including null, is accepted.
        if ((null != random) && (true == this.useCca)) {
            if (null != debug) {
                debug.text(16384L, className, strings[0], strings[35]);
                debug.exit(16384L, className, strings[0]);
            }
            throw new InvalidParameterException(strings[35]);
        }

        if (null != debug) 
            debug.exit(16384L, className, strings[0]);

        return;
    }

    /**
     * Initializes a <code>DESede</code> Key Generator.
     * 
     * @param params The <code>AlgorithmParameterSpec</code> used to affect
     * key generation.
     * @param random A user provided <code>SecureRandom</code> implementation.
     *
     * @throws InvalidAlgorithmParameterException if the <code>params</code>
     * are invalid.
     */
    @Override
    protected void engineInit(AlgorithmParameterSpec params, 
                              java.security.SecureRandom random) 
                              throws InvalidAlgorithmParameterException 
    {
        if (null != debug) 
            debug.entry(16384L, className, strings[0], params, random);

        // Only CCAAlgorithmParameterSpec is accepted; any other spec, and null (for which
        // instanceof is false), falls through to the exception at the end.
        if (params instanceof CCAAlgorithmParameterSpec) {

            // Enforce proper HW Type
            byte hwType = ((CCAAlgorithmParameterSpec) params).getHwType();
            // hwType 1 selects the card without a label and clears any label left by an earlier
            // init.
            if (hwType == 1) {

                this.useCca = true;
                this.useLabel = false;
                this.label = null;

                if (null != debug) {

                    debug.text(16384L, className, strings[0],
                               strings[40]);
                }

            } else if (hwType == 0) {

                // hwType 0 selects the card and also asks for the key to be wrapped with the
                // spec's label.
                this.useCca = true;
                this.useLabel = true;
                this.label = ((CCAAlgorithmParameterSpec) params).getLabel();

                if (null != debug) {

                    String tmpLabel = strings[36];

                    // The label text appears in the trace only when it is non-null and non-empty;
                    // otherwise a fixed placeholder entry is printed.
                    if ((null != this.label) && (!"".equals(this.label))) {

                        tmpLabel = strings[41] + this.label;
                    }

                    debug.text(16384L, className, strings[0],
                               (strings[37] + tmpLabel));
                }

            } else {

                // Any other hwType value falls back to software generation and clears both card
                // flags.
                this.useCca = false;
                this.useLabel = false;
                this.label = null;

                if (null != debug) {

                    debug.text(16384L, className, strings[0],
                               strings[39]);
                }
            }

            // Check the keysize in the Algorithm Parameter Spec.
            int cmpKeySize = 
                ((CCAAlgorithmParameterSpec) params).getKeySize();

            // A key size of 0 keeps the current keySize (168 initially). For example, 112 or 168
            // is stored, while 128 throws; by that point the hardware fields above have already
            // been changed.
            if (cmpKeySize != 0) {
                if ((cmpKeySize == 112) || (cmpKeySize == 168))
                    this.keySize = cmpKeySize;
                else {
                    if (null != debug) {
                        debug.text(16384L, className, strings[0],
                                   strings[1]);
                        debug.exit(16384L, className, strings[0]);
                    }

                    throw new InvalidParameterException(strings[1]);
                }
            }

            // As in the other overload, the field is written before the check, and here a non-null
            // random is refused for every hwType, including the software one. Callers must pass
            // null, and engineGenerateKey then supplies its own source.
            this.random = random;

            if (null != random) {  // User-supplied SecureRandom is not supported.

                if (null != debug) {
                    debug.text(16384L, className, strings[0], strings[35]);
                    debug.exit(16384L, className, strings[0]);
                }
                throw new InvalidAlgorithmParameterException(strings[35]);
            }
            if (null != debug) 
                debug.exit(16384L, className, strings[0]);
            return;
        }

        // Reached only when params is not a CCAAlgorithmParameterSpec.
        if (null != debug) {
            debug.text(16384L, className, strings[0], strings[38]);
            debug.exit(16384L, className, strings[0]);
        }

        throw new InvalidAlgorithmParameterException(strings[38]);
    }

    /** 
     * Set the keysize.
     *
     * @param keySize the keysize for the key in bits.
     * @param random the user's instance of <code>SecureRandom</code> for
     * this KeyGenerator Service.
     *
     * @throws InvalidParameterException if the key size is not correct 
     * for this algorithm.
     */
    @Override
    protected void engineInit(int keySize, java.security.SecureRandom random) 
    {
        if (null != debug) 
            debug.entry(16384L, className, strings[0], new Integer(keySize), random);

        // Only 112 and 168 bits are valid; for example, 128 or 192 throws
        // InvalidParameterException before any field is changed.
        boolean keyOK = ((keySize == 112) || (keySize == 168));

        if (!keyOK) {

            if (null != debug) {
                debug.text(16384L, className, strings[0], strings[1]);
                debug.exit(16384L, className, strings[0]);
            }

            throw new InvalidParameterException(strings[1]);
        }

        // keySize is stored before delegating, so it stays updated even if engineInit(random) then
        // rejects the random on the card path.
        this.keySize = keySize;
        engineInit(random);

        if (null != debug) 
            debug.exit(16384L, className, strings[0]);
    }

    /**
     * @returns A random key for the encryption service as determined
     * by the algorithm parameters.
     */
    @Override
    protected SecretKey engineGenerateKey() 
    {
        if (null != debug)
            debug.entry(16384L, className, strings[34]);

        java.security.Key rv = null;

        // The choice depends only on useCca; keySize is read on both paths.
        if (true == this.useCca) {

            // Generate key via the CCA card.
            byte [] ccaBits = generateCcaKeyBytes();

            try {

                // InvalidKeyException is checked and engineGenerateKey cannot declare it, so it is
                // rethrown as a RuntimeException with a table prefix.
                rv = new DESedeKey(strings[30], ccaBits);

            } catch (java.security.InvalidKeyException ike) {

                if (null != debug) {
                    debug.exception(16384L, className,
                                    strings[34], ike);
                    debug.exit(16384L, className,
                               strings[34]);
                }

                throw new RuntimeException(new String(strings[32] + ike.getMessage()));
            }

            // Only hwType 0 reaches here; the token is read back through getEncoded and combined
            // with the label into a key block, which replaces rv as a new DESedeKey.
            if (true == this.useLabel) {

                try {

                    SymmetricKeyUtils skUtils = new SymmetricKeyUtils();
                    byte [] rawKey = rv.getEncoded();
                    byte [] keyBlock = skUtils.buildKeyBlock(this.label, rawKey);

                    rv = new DESedeKey(strings[29], keyBlock);

                } catch (Exception e) {

                    if (null != debug) {
                        debug.exception(16384L, className,
                                        strings[34], e);
                        debug.exit(16384L, className,
                                   strings[34]);
                    }
                    throw new RuntimeException(strings[31] + e.getMessage());
                }
            }

        } else {  // Software-generated key

            // Created once and kept in the field: first by the algorithm name stored in the table,
            // and if that name is unavailable, by the default SecureRandom constructor.
            if (this.random == null) {
                try {
                    this.random = java.security.SecureRandom.getInstance(strings[33]);
                } catch (java.security.NoSuchAlgorithmException e) {
                    if (null != debug) 
                        debug.exception(16384L, className,
                                        strings[34], e);
                    this.random = new java.security.SecureRandom();
                }
            }

            // The result is always 24 bytes, three 8-byte DES parts, whatever the key size.
            byte[] keyMaterial = new byte[24];

            // For 168 bits all 24 bytes are random, and each 8-byte part is passed to adjustParity
            // by its offset: 0, 8 and 16.
            if (this.keySize == 168) {

                // Generate key material and adjust parity
                this.random.nextBytes(keyMaterial);
                DESKeyGenerator.adjustParity(keyMaterial, 0);
                DESKeyGenerator.adjustParity(keyMaterial, 8);
                DESKeyGenerator.adjustParity(keyMaterial, 16);

            } else {   // 112

                // Generate key material
                byte[] tempMaterial = new byte[16];
                this.random.nextBytes(tempMaterial);
                DESKeyGenerator.adjustParity(tempMaterial, 0);
                DESKeyGenerator.adjustParity(tempMaterial, 8);

                System.arraycopy(tempMaterial, 0, keyMaterial, 0,
                                 tempMaterial.length);
                System.arraycopy(tempMaterial, 0, keyMaterial, 16, 8);

                // The temporary copy is zeroed once its bytes have been moved into keyMaterial.
                java.util.Arrays.fill(tempMaterial, (byte) 0x00);
            }

            try {

                // The one-argument constructor takes the raw 24 bytes, unlike the card path, which
                // also passes a type entry from the table.
                rv = new DESedeKey(keyMaterial);

            } catch (java.security.InvalidKeyException ike) { 

                if (null != debug) {
                    debug.exception(16384L, className,
                                    strings[34], ike);
                    debug.exit(16384L, className,
                               strings[34]);
                }

                throw new RuntimeException(ike.getMessage());
            }

            // The local material is zeroed once the key object has been built, on both the 112 and
            // the 168 path.
            java.util.Arrays.fill(keyMaterial, (byte) 0x00);
        }

        if (null != debug)
            debug.exit(16384L, className,
                       strings[34], rv);

        // rv is always a DESedeKey here, so the cast to SecretKey succeeds; a failure on either
        // path throws before this point.
        return (SecretKey) rv;
    }

    /**
     * @returns A key generated by the CCA card as a byte array.
     */
    private byte[] generateCcaKeyBytes() 
    {
        // The hex encoder is created only when tracing is on, and every use of it is inside a
        // debug guard.
        HexDumpEncoder hex = null;

        if (null != debug) {

            debug.entry(16384L, className, strings[19]);

            hex = new HexDumpEncoder();
        }

        // A fresh HIKM instance is used for each generated key.
        HIKM hikm = new HIKM();

        // Output holders start at 0; the card call writes the error code, the reason code and the
        // exit data length into them.
        hikmNativeInteger errorCode = new hikmNativeInteger(0);
        hikmNativeInteger reasonCode = new hikmNativeInteger(0);
        hikmNativeInteger exitDataLength = new hikmNativeInteger(0);

        // Fill data, rule array and exit data inputs are sent empty.
        byte[] fillDataIn = new byte[0];
        byte[] ruleArrayIn = new byte[0];
        byte[] exitDataIn = new byte[0];

        byte[] keyGenerationKeyIdentifier;
        byte[] keyTokenLength;
        byte[] keyToken;

        // Convert the strings to byte arrays.
        try {

            // The three identifiers are table entries encoded to bytes with the charset named by
            // strings[3]; if that charset is unsupported, generation stops with a
            // RuntimeException.
            keyGenerationKeyIdentifier =
                new String(strings[11]).getBytes(strings[3]);

            // The token-length identifier is chosen by keySize; any value other than 168 takes the
            // 112 entry, which is safe because init allows only these two sizes.
            if (this.keySize == 168) {
               keyTokenLength = new String(strings[23]).getBytes(strings[3]);
            } else {  // 112
               keyTokenLength = new String(strings[15]).getBytes(strings[3]);
            }

            keyToken = 
                new String(strings[7]).getBytes(strings[3]);

        } catch (UnsupportedEncodingException uee) {

            if (null != debug) {
                debug.exception(16384L, className,
                                strings[19], uee);
                debug.exit(16384L, className,
                           strings[26]);
            }

            throw new RuntimeException(strings[18]);
        }

        // An 8-byte output buffer for returned fill data, zeroed explicitly.
        byte[] returnFillDataOut = new byte[8];

        for (int loop = 0; loop < returnFillDataOut.length; loop++)
            returnFillDataOut[loop] = (byte) 0x00;

        // A 64-byte buffer that the card fills with the key token; this same array is what the
        // method returns.
        byte[] returnKeyToken = new byte[64];

        for (int loop = 0; loop < returnKeyToken.length; loop++)
            returnKeyToken[loop] = (byte) 0x00;

        // clone gives the exit-data output its own zero-filled 64-byte array, so the card's writes
        // to it cannot overwrite the key token.
        byte[] returnExitDataOut = returnKeyToken.clone();

        //
        // Call CCA to generate the key.
        //
        if (null != debug) {

            // The pre-call trace dumps every argument so that it can be compared with the
            // post-call dump below.
            String fillDataInHex =
                hex.encodeBuffer(fillDataIn);
            String ruleArrayInHex =
                hex.encodeBuffer(ruleArrayIn);
            String exitDataInHex =
                hex.encodeBuffer(exitDataIn);
            String keyGenerationKeyIdentifierHex =
                hex.encodeBuffer(keyGenerationKeyIdentifier);
            String keyTokenLengthHex =
                hex.encodeBuffer(keyTokenLength);
            String keyTokenHex =
                hex.encodeBuffer(keyToken);
            String returnFillDataOutHex =
                hex.encodeBuffer(returnFillDataOut);
            String returnKeyTokenHex =
                hex.encodeBuffer(returnKeyToken);
            String returnExitDataOutHex =
                hex.encodeBuffer(returnExitDataOut);

            String preCallMessage =
                strings[10]+
                errorCode.getValue() +
                strings[2]+
                reasonCode.getValue() +
                strings[22]+
                exitDataLength.getValue() +
                strings[14]+
                fillDataInHex +
                strings[6]+
                ruleArrayInHex +
                strings[25]+
                exitDataInHex +
                strings[17]+
                keyGenerationKeyIdentifierHex +
                strings[9]+
                keyTokenLengthHex +
                strings[28]+
                keyTokenHex +
                strings[21]+
                returnFillDataOutHex +
                strings[13]+
                returnKeyTokenHex +
                strings[5]+
                returnExitDataOutHex +
                "\n";

            debug.text(16384L, className, strings[19], preCallMessage);
        }

        try {

            // The argument order passed to CSNBKGNJ must match the method's signature; the three
            // code holders and the return buffers are written in place.
            hikm.CSNBKGNJ(
                errorCode,
                reasonCode,
                exitDataLength,
                fillDataIn,
                keyGenerationKeyIdentifier,
                keyTokenLength,
                keyToken,
                returnFillDataOut,
                ruleArrayIn,
                exitDataIn,
                returnKeyToken,
                returnExitDataOut);
        } catch (IllegalArgumentException cardCallException) {

            // Only IllegalArgumentException is translated here, into a RuntimeException with a
            // table prefix; other exceptions propagate unchanged.
            if (null != debug) {
               debug.exception(16384L, className,
                               strings[19], cardCallException);
               debug.exit(16384L, className,
                          strings[26]);
            }
            throw new RuntimeException(strings[16] + cardCallException.toString());
        }

        // The post-call trace shows what the call wrote into the holders and the output buffers.
        if (null != debug) {

            String fillDataInHex = 
                hex.encodeBuffer(fillDataIn);
            String ruleArrayInHex = 
                hex.encodeBuffer(ruleArrayIn);
            String exitDataInHex = 
                hex.encodeBuffer(exitDataIn);
            String keyGenerationKeyIdentifierHex = 
                hex.encodeBuffer(keyGenerationKeyIdentifier);
            String keyTokenLengthHex = 
                hex.encodeBuffer(keyTokenLength);
            String keyTokenHex = 
                hex.encodeBuffer(keyToken);
            String returnFillDataOutHex = 
                hex.encodeBuffer(returnFillDataOut);
            String returnKeyTokenHex = 
                hex.encodeBuffer(returnKeyToken);
            String returnExitDataOutHex = 
                hex.encodeBuffer(returnExitDataOut);

            String postCallMessage = strings[8]+
                                     errorCode.getValue() + 
                                     strings[2]+
                                     reasonCode.getValue() + 
                                     strings[22]+
                                     exitDataLength.getValue() + 
                                     strings[14]+
                                     fillDataInHex +
                                     strings[6]+
                                     ruleArrayInHex + 
                                     strings[25]+
                                     exitDataInHex + 
                                     strings[17]+
                                     keyGenerationKeyIdentifierHex + 
                                     strings[9]+
                                     keyTokenLengthHex + 
                                     strings[28]+
                                     keyTokenHex + 
                                     strings[21]+
                                     returnFillDataOutHex + 
                                     strings[13]+
                                     returnKeyTokenHex + 
                                     strings[5]+
                                     returnExitDataOutHex + 
                                     "\n";

            debug.text(16384L, className, 
                       strings[19],
                       postCallMessage);
        }

        // Only a nonzero error code is treated as failure; a nonzero reason code alongside error
        // code 0 still returns the token.
        if (errorCode.getValue() != 0) {

            if (null != debug) {

                debug.text(16384L, className,
                           strings[19],
                           strings[27]
                               + errorCode.getValue() +
                               strings[20]+
                               reasonCode.getValue());

                debug.exit(16384L, className,
                           strings[19]);
            }

            // Both codes are passed to JCECCARuntimeException as text and as separate numbers, so
            // callers can read them without parsing the message.
            throw new JCECCARuntimeException(1,
                                             strings[12],
                                             strings[4]+
                                             errorCode.getValue() + 
                                             strings[24] +
                                             reasonCode.getValue(),
                                             errorCode.getValue(),
                                             reasonCode.getValue());
        }

        if (null != debug) 
            debug.exit(16384L, className,
                       strings[19],
                       returnKeyToken);

        // Returns the whole 64-byte buffer, which engineGenerateKey hands to DESedeKey unchanged.
        return returnKeyToken;
    }

    // Masks the first character of a one-character string; longer strings pass through.
    private static char[] toXorChars(String text) {
        // Works on the char array from toCharArray, so the caller receives a new array and the
        // String is left unchanged.
        char[] chars = text.toCharArray();
        char[] view = chars;
        do {
            char[] result = chars;
            // Arrays of two or more chars are returned unchanged; the 'Q' mask applies only to
            // one-char input.
            if(view.length >= 2)
                return result;
            chars = result;
            view = result;
            if(view.length == 0)
                continue;
            // A one-char array has its only char XORed with 'Q' (81); fromXorChars then XORs index
            // 0 with 15, so the net mask for one char is 81 ^ 15 = 94.
            view[0] = (char)(view[0] ^ 'Q');
            return result;
        } while(true);
    }

    // Undoes the rolling five-value XOR mask and interns the result.
    private static String fromXorChars(char chars[]) {
        // Each char at index i is XORed in place with the key chosen by i % 5 from 15, 24, 34, 125
        // and 81; for example, index 6 uses 6 % 5 = 1, so key 24.
        int length = chars.length;
        int pos = 0;
        // checkEnd alternates with the XOR step: each pass through the outer loop either tests
        // whether pos has reached length or masks one char and advances pos.
        boolean checkEnd = length > 1;
        char buffer[] = chars;
        do {
            if(checkEnd) {
                // Once every position has been masked, the array is turned into a String and
                // interned, so equal table entries share one instance.
                if(length <= pos)
                    return (new String(buffer)).intern();
                checkEnd = false;
                continue;
            }
            char current[] = buffer;
            for(int k = pos;;) {
                char ch = current[k];
                int key;
                switch(pos % 5) {
                case 0:
                    key = 15;
                    break;
                case 1:
                    key = 24;
                    break;
                case 2:
                    key = 34;
                    break;
                case 3:
                    key = 125;
                    break;
                default:
                    key = 81;
                    break;
                }
                current[k] = (char)(ch ^ key);
                pos++;
                // For any non-empty array this break is always taken after a single char, handing
                // control back to the end test.
                if(length != 0) {
                    checkEnd = true;
                    break;
                }
                current = buffer;
                k = length;
            }
        } while(true);
    }

    /**
     * Message, identifier and algorithm-name table used by every method; it is published by the
     * static block only after all 43 entries are set.
     */
    private static String strings[];
    static {
        // The table holds 43 entries, indices 0 to 42; the state machine fills them in order, one
        // per pass.
        String decoded[] = new String[43];
        String target[] = decoded;
        int index = 0;
        String encoded = "";
        // State -1 runs first through the default branch and stores index 0; after that, state k
        // stores the index set by the previous pass (k + 1) and moves on to the next.
        int state = -1;
        decode:
        do {
            // Each pass decodes the current encoded text through both helpers before the switch
            // decides where the result goes.
            String plain = fromXorChars(toXorChars(encoded));
            switch(state) {
            case 0:
                target[index] = plain;
                target = decoded;
                index = 2;
                encoded = "";
                state = 1;
                break;

            case 1:
                target[index] = plain;
                target = decoded;
                index = 3;
                encoded = "";
                state = 2;
                break;

            case 2:
                target[index] = plain;
                target = decoded;
                index = 4;
                encoded = "";
                state = 3;
                break;

            case 3:
                target[index] = plain;
                target = decoded;
                index = 5;
                encoded = "";
                state = 4;
                break;

            case 4:
                target[index] = plain;
                target = decoded;
                index = 6;
                encoded = "";
                state = 5;
                break;

            case 5:
                target[index] = plain;
                target = decoded;
                index = 7;
                encoded = "";
                state = 6;
                break;

            case 6:
                target[index] = plain;
                target = decoded;
                index = 8;
                encoded = "";
                state = 7;
                break;

            case 7:
                target[index] = plain;
                target = decoded;
                index = 9;
                encoded = "";
                state = 8;
                break;

            case 8:
                target[index] = plain;
                target = decoded;
                index = 10;
                encoded = "";
                state = 9;
                break;

            case 9:
                target[index] = plain;
                target = decoded;
                index = 11;
                encoded = "";
                state = 10;
                break;

            case 10:
                target[index] = plain;
                target = decoded;
                index = 12;
                encoded = "";
                state = 11;
                break;

            case 11:
                target[index] = plain;
                target = decoded;
                index = 13;
                encoded = "";
                state = 12;
                break;

            case 12:
                target[index] = plain;
                target = decoded;
                index = 14;
                encoded = "";
                state = 13;
                break;

            case 13:
                target[index] = plain;
                target = decoded;
                index = 15;
                encoded = "";
                state = 14;
                break;

            case 14:
                target[index] = plain;
                target = decoded;
                index = 16;
                encoded = "";
                state = 15;
                break;

            case 15:
                target[index] = plain;
                target = decoded;
                index = 17;
                encoded = "";
                state = 16;
                break;

            case 16:
                target[index] = plain;
                target = decoded;
                index = 18;
                encoded = "";
                state = 17;
                break;

            case 17:
                target[index] = plain;
                target = decoded;
                index = 19;
                encoded = "";
                state = 18;
                break;

            case 18:
                target[index] = plain;
                target = decoded;
                index = 20;
                encoded = "";
                state = 19;
                break;

            case 19:
                target[index] = plain;
                target = decoded;
                index = 21;
                encoded = "";
                state = 20;
                break;

            case 20:
                target[index] = plain;
                target = decoded;
                index = 22;
                encoded = "";
                state = 21;
                break;

            case 21:
                target[index] = plain;
                target = decoded;
                index = 23;
                encoded = "";
                state = 22;
                break;

            case 22:
                target[index] = plain;
                target = decoded;
                index = 24;
                encoded = "";
                state = 23;
                break;

            case 23:
                target[index] = plain;
                target = decoded;
                index = 25;
                encoded = "";
                state = 24;
                break;

            case 24:
                target[index] = plain;
                target = decoded;
                index = 26;
                encoded = "";
                state = 25;
                break;

            case 25:
                target[index] = plain;
                target = decoded;
                index = 27;
                encoded = "";
                state = 26;
                break;

            case 26:
                target[index] = plain;
                target = decoded;
                index = 28;
                encoded = "";
                state = 27;
                break;

            case 27:
                target[index] = plain;
                target = decoded;
                index = 29;
                encoded = "";
                state = 28;
                break;

            case 28:
                target[index] = plain;
                target = decoded;
                index = 30;
                encoded = "";
                state = 29;
                break;

            case 29:
                target[index] = plain;
                target = decoded;
                index = 31;
                encoded = "";
                state = 30;
                break;

            case 30:
                target[index] = plain;
                target = decoded;
                index = 32;
                encoded = "";
                state = 31;
                break;

            case 31:
                target[index] = plain;
                target = decoded;
                index = 33;
                encoded = "";
                state = 32;
                break;

            case 32:
                target[index] = plain;
                target = decoded;
                index = 34;
                encoded = "";
                state = 33;
                break;

            case 33:
                target[index] = plain;
                target = decoded;
                index = 35;
                encoded = "";
                state = 34;
                break;

            case 34:
                target[index] = plain;
                target = decoded;
                index = 36;
                encoded = "";
                state = 35;
                break;

            case 35:
                target[index] = plain;
                target = decoded;
                index = 37;
                encoded = "";
                state = 36;
                break;

            case 36:
                target[index] = plain;
                target = decoded;
                index = 38;
                encoded = "";
                state = 37;
                break;

            case 37:
                target[index] = plain;
                target = decoded;
                index = 39;
                encoded = "";
                state = 38;
                break;

            case 38:
                target[index] = plain;
                target = decoded;
                index = 40;
                encoded = "";
                state = 39;
                break;

            case 39:
                target[index] = plain;
                target = decoded;
                index = 41;
                encoded = "";
                state = 40;
                break;

            case 40:
                target[index] = plain;
                target = decoded;
                index = 42;
                encoded = "";
                state = 41;
                break;

            case 41: {
                target[index] = plain;
                // Index 42 is the last entry; the table is published before the two names below
                // are decoded.
                DESedeKeyGenerator.strings = decoded;
                // Decode the debug component name, then the class name.
                String encodedName = "";
                // Two more values are decoded after the table: the first is passed to
                // Debug.getInstance, and the second becomes className before the labelled break
                // ends the initializer.
                int nameState = -1;
                while (true) {
                    plain = fromXorChars(toXorChars(encodedName));
                    switch (nameState) {
                    case 0:
                        className = plain;
                        break decode;
                    default:
                        // The debug instance is set before className, so no trace call can run
                        // during class initialization and none sees className unset.
                        debug = Debug.getInstance(plain);
                        encodedName = "";
                        nameState = 0;
                        continue;
                    }
                }
            }

            default:
                // Reached only on the first pass, when state is still -1; it stores index 0 and
                // moves to state 0.
                target[index] = plain;
                target = decoded;
                index = 1;
                encoded = "";
                state = 0;
                break;
            }
        } while(true);
    }
}
