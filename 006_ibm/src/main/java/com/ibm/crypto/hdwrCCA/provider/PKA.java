/*
 * Implements an RSA Cipher provider whose arithmetic runs on a cryptographic coprocessor through
 * the HIKM native interface. engineInit checks the key and fixes the direction, and engineUpdate
 * only buffers bytes. engineDoFinal sends the whole buffered input in one call to pkaTransform,
 * which encrypts with a public key token through CSNDPKEJ or decrypts with a private key token
 * through CSNDPKDJ. Modes, wrapping and unwrapping are refused, and only one padding name is
 * accepted. Instance fields carry the token, direction, buffered input and native status holders
 * between calls, and nothing here synchronizes them.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.misc.HexDumpEncoder;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

final class PKA extends CipherSpi {

    /**
     * Shared trace sink; it may be null, and every trace call in this class sits behind a null
     * check.
     */
    private static Debug debug;
    private static String className;
    private byte[] buffer = null;
    /**
     * Collects input across engineUpdate and engineDoFinal calls; it is created by engineInit, so
     * init must run before any update or doFinal.
     */
    private ByteArrayOutputStream bArray;
    private Cipher cipher = null;
    /**
     * Set in engineInit; only DECRYPT_MODE makes it true, and pkaTransform reads it to choose
     * decryption or encryption.
     */
    private boolean decrypting = false;
    private BigInteger modulus = BigInteger.ZERO;
    /**
     * Key token taken from the key in engineInit; pkaTransform passes it to the native call and
     * passes its length as the key length.
     */
    private byte[] token = null;
    /**
     * Native status holder reused on every call; pkaTransform throws when the return code read
     * after a call is nonzero.
     */
    private hikmNativeInteger returnCode = new hikmNativeInteger(0);
    private hikmNativeInteger reasonCode = new hikmNativeInteger(0);
    private HIKM hikm = null;
    /**
     * Zero-length exit data, sent on every native call together with exitDataLength holding 0.
     */
    private byte[] exitData = new byte[0];
    /**
     * Output area for the native call, allocated once in the constructor and reused by every
     * operation; results are always copied out of it into a new array.
     */
    private byte[] pkaEncipheredkey;
    private boolean longBuffers = false;
    /**
     * 256 by default, raised to 512 in the constructor when the hardware reports long buffer
     * support.
     */
    private int maxEncipheredKeyLength = 256;
    private hikmNativeInteger textLength;
    private hikmNativeInteger exitDataLength = new hikmNativeInteger(0);
    private hikmNativeInteger datastructureLength = new hikmNativeInteger(0);
    /**
     * Set to the full buffer size before each native call; its value after the call is the length
     * of the returned result.
     */
    private hikmNativeInteger pkaEncipheredKeyLength = new hikmNativeInteger(0);

    public PKA() {
        if (debug != null) {
            debug.entry(16384L, className, STRINGS[66]);
        }
        // Provider setup runs before the class check; if the check fails, SecurityException is
        // thrown and no HIKM instance is created.
        IBMJCECCA.initialize();
        if (!IBMJCECCA.isClassVerified(getClass())) {
            if (debug != null) {
                debug.text(16384L, className, STRINGS[66], STRINGS[64]);
            }
            throw new SecurityException(STRINGS[64]);
        } else {
            hikm = new HIKM();
        }
        // The hardware capability picks the output size: with long buffers maxEncipheredKeyLength
        // becomes 512, otherwise it stays 256.
        longBuffers = CryptoHardwareInfo.getIs4096RNGLSupported();
        if (true == longBuffers) {
            maxEncipheredKeyLength = 512;
        }
        // Allocated after the size is settled, so this buffer size holds for the life of the
        // instance.
        pkaEncipheredkey = new byte[maxEncipheredKeyLength];
        if (debug != null) {
            String levelInfo = new String(CryptoHardwareInfo.getICSFlevel() + STRINGS[65] + longBuffers);
            debug.exit(16384L, className, STRINGS[66], levelInfo);
        }
    }

    /**
     * Rejects every explicit mode: any non-null string throws NoSuchAlgorithmException, and only a
     * null mode returns normally.
     */
    @Override
    protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
        if (debug != null) {
            debug.entry(16384L, className, STRINGS[29], mode);
        }
        if (mode != null) {
            if (debug != null) {
                debug.text(16384L, className, STRINGS[29], STRINGS[28] + mode + STRINGS[4]);
            }
            throw new NoSuchAlgorithmException(STRINGS[28] + mode + STRINGS[4]);
        }

        if (debug != null) {
            debug.exit(16384L, className, STRINGS[29]);
        }
    }

    /**
     * Accepts exactly one padding name, STRINGS[3], compared ignoring case; any other name ends in
     * NoSuchPaddingException.
     */
    @Override
    protected void engineSetPadding(String padding) throws NoSuchPaddingException {
        if (debug != null) {
            debug.entry(16384L, className, STRINGS[1], padding);
        }
        if (padding.equalsIgnoreCase(STRINGS[3])) {
            if (debug != null) {
                debug.exit(16384L, className, STRINGS[1]);
            }
            return;
        }

        if (padding == null) {
            if (debug != null) {
                debug.text(16384L, className, STRINGS[1], STRINGS[5]);
            }
            throw new NoSuchPaddingException(STRINGS[5]);
        }

        if (debug != null) {
            debug.text(16384L, className, STRINGS[1], STRINGS[2] + padding + STRINGS[4]);
        }
        throw new NoSuchPaddingException(STRINGS[2] + padding + STRINGS[4]);
    }

    /**
     * Reports a block size of 0, so the Cipher layer does not treat this as a block cipher.
     */
    @Override
    protected int engineGetBlockSize() {
        if (debug != null) {
            debug.entry(16384L, className, STRINGS[27]);
            debug.exit(16384L, className, STRINGS[27], 0);
        }
        return 0;
    }

    /**
     * Always reports 256 bytes, whatever inputLen is; neither the key nor maxEncipheredKeyLength
     * is consulted.
     */
    @Override
    protected int engineGetOutputSize(int inputLen) {
        if (debug != null) {
            debug.entry(16384L, className, STRINGS[26], new Integer(inputLen));
            debug.exit(16384L, className, STRINGS[26], 256);
        }
        return 256;
    }

    /**
     * This cipher has no IV or parameters, so this getter and engineGetParameters both return
     * null.
     */
    @Override
    protected byte[] engineGetIV() {
        if (debug != null) {
            debug.entry(16384L, className, STRINGS[0]);
            debug.exit(16384L, className, STRINGS[0], (Object) null);
        }
        return null;
    }

    @Override
    protected AlgorithmParameters engineGetParameters() {
        if (debug != null) {
            debug.entry(16384L, className, STRINGS[30]);
            debug.exit(16384L, className, STRINGS[30], (Object) null);
        }
        return null;
    }

    /**
     * Validates opmode and key, then records direction and key token. The buffer state is reset
     * first, so even a rejected init discards pending input. Checks run in this order: wrap and
     * unwrap modes fail with the unchecked InvalidParameterException, then a null key, then an
     * algorithm name other than STRINGS[17], then a key type that does not fit the direction,
     * since public keys serve only encryption and private keys only decryption.
     */
    @Override
    protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
        buffer = null;
        bArray = new ByteArrayOutputStream();
        cipher = null;

        if (debug != null) {
            Object[] traceArgs = new Object[]{new Integer(opmode), key, random};
            debug.entry(16384L, className, STRINGS[15], traceArgs);
        }

        if (opmode == Cipher.WRAP_MODE || opmode == Cipher.UNWRAP_MODE) {
            if (debug != null) {
                debug.text(16384L, className, STRINGS[15], STRINGS[19]);
            }
            throw new InvalidParameterException(STRINGS[19]);
        }

        // Every remaining mode other than DECRYPT_MODE, ENCRYPT_MODE included, is treated as
        // encrypting.
        if (opmode == Cipher.DECRYPT_MODE) {
            this.decrypting = true;
        } else {
            this.decrypting = false;
        }

        if (key == null) {
            if (debug != null) {
                debug.text(16384L, className, STRINGS[15], STRINGS[21]);
            }
            throw new InvalidKeyException(STRINGS[21]);
        }

        // The name must match STRINGS[17] exactly, case included, because equals is used.
        String algorithm = key.getAlgorithm();
        if (!algorithm.equals(STRINGS[17])) {
            if (debug != null) {
                debug.text(16384L, className, STRINGS[15], STRINGS[20] + algorithm + "");
            }
            throw new InvalidKeyException(STRINGS[20] + algorithm + "");
        }

        if (key instanceof PublicKey) {
            if (decrypting) {
                if (debug != null) {
                    debug.text(16384L, className, STRINGS[15], STRINGS[18]);
                }
                throw new InvalidKeyException(STRINGS[18]);
            }
            // RSAPublicKey resolves to this package's own class, since java.security.interfaces is
            // not imported; a public key of another class fails the cast, and the catch turns that
            // into InvalidKeyException.
            try {
                // The modulus is recorded only on this encrypting path; decryption keeps just the
                // token.
                this.modulus = ((RSAPublicKey) key).getModulus();
                this.token = ((RSAPublicKey) key).getToken();
            } catch (Exception e) {
                if (debug != null) {
                    debug.exception(16384L, className, STRINGS[15], e);
                }
                throw new InvalidKeyException(STRINGS[10]);
            }
        } else if (!(key instanceof PrivateKey)) {
            if (debug != null) {
                debug.text(16384L, className, STRINGS[15], STRINGS[8]);
            }
            throw new InvalidKeyException(STRINGS[8]);
        } else {
            if (!decrypting) {
                if (debug != null) {
                    debug.text(16384L, className, STRINGS[15], STRINGS[16]);
                }
                throw new InvalidKeyException(STRINGS[16]);
            }
            try {
                // Only RSAPrivateHWKey is accepted; any other PrivateKey class fails the cast and
                // becomes InvalidKeyException.
                this.token = ((RSAPrivateHWKey) key).getToken();
            } catch (Exception e) {
                if (debug != null) {
                    debug.exception(16384L, className, STRINGS[15], e);
                }
                throw new InvalidKeyException(STRINGS[10]);
            }
        }
        if (debug != null) {
            debug.exit(16384L, className, STRINGS[15]);
        }
    }

    /**
     * Parameters of any kind, null included, are ignored; this overload and the next delegate to
     * the three-argument engineInit.
     */
    @Override
    protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
        engineInit(opmode, key, random);
    }

    @Override
    protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
        engineInit(opmode, key, random);
    }

    /**
     * Buffers only: the bytes are appended to bArray and an empty array is returned, because the
     * RSA operation needs the whole message and runs in engineDoFinal. A null input appends
     * nothing.
     */
    @Override
    protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
        if (debug != null) {
            Object[] inputArray = new Object[]{input, new Integer(inputOffset), new Integer(inputLen)};
            debug.entry(16384L, className, STRINGS[6], inputArray);
        }

        if (input != null) {
            bArray.write(input, inputOffset, inputLen);
        }

        if (debug != null) {
            debug.exit(16384L, className, STRINGS[6], new byte[0]);
        }
        return new byte[0];
    }

    /**
     * Same buffering as the other engineUpdate; output is never written, and 0 produced bytes are
     * reported.
     */
    @Override
    protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset) throws ShortBufferException {
        if (debug != null) {
            Object[] inputArray = new Object[]{input, new Integer(inputOffset), new Integer(inputLen), output, new Integer(outputOffset)};
            debug.entry(16384L, className, STRINGS[6], inputArray);
        }

        if (input != null) {
            bArray.write(input, inputOffset, inputLen);
        }

        if (debug != null) {
            debug.exit(16384L, className, STRINGS[6]);
        }
        return 0;
    }

    /**
     * Runs the single RSA operation over everything buffered since engineInit or the last
     * successful doFinal, plus this call's input. Example: an update with 10 bytes and then a
     * doFinal with 6 sends one 16-byte array to pkaTransform.
     */
    @Override
    protected byte[] engineDoFinal(byte[] inputArray, int inputOffset, int inputLength) throws IllegalBlockSizeException, BadPaddingException {

        byte[] paddedBuffer;
        if (debug != null) {
            Object[] traceArgs = new Object[]{inputArray, new Integer(inputOffset), new Integer(inputLength)};
            debug.entry(16384L, className, STRINGS[13], traceArgs);
        }

        // A null final input adds nothing, so doFinal(null, 0, 0) transforms only what the updates
        // buffered.
        if (inputArray != null) {
            bArray.write(inputArray, inputOffset, inputLength);
        }

        this.buffer = bArray.toByteArray();
        // The full buffer length goes in as blockSize, which pkaTransform uses as the data length,
        // so the whole message travels in one native request.
        paddedBuffer = pkaTransform(buffer, buffer.length);
        if (paddedBuffer == null) {
            if (debug != null) {
                debug.text(16384L, className, STRINGS[13], STRINGS[14]);
            }
            throw new BadPaddingException(STRINGS[14]);
        }

        // Reset only after a successful transform; when pkaTransform throws, the buffered bytes
        // stay in bArray until engineInit creates a new stream.
        bArray.reset();
        if (debug != null) {
            debug.exit(16384L, className, STRINGS[13], paddedBuffer);
        }
        return paddedBuffer;
    }

    /**
     * Output-array variant: same buffering and transform, then the result is copied into
     * outputArray at outputOffset and its length is returned.
     */
    @Override
    protected int engineDoFinal(byte[] inputArray, int inputOffset, int inputLength, byte[] outputArray, int outputOffset)
            throws IllegalBlockSizeException, ShortBufferException, BadPaddingException {
		
		byte[] paddedBuffer;
        if (debug != null) {
            Object[] traceArgs = new Object[]{inputArray, new Integer(inputOffset), new Integer(inputLength), outputArray, new Integer(outputOffset)};
            debug.entry(16384L, className, STRINGS[13]);
        }

        if (inputArray != null) {
            bArray.write(inputArray, inputOffset, inputLength);
        }

        this.buffer = bArray.toByteArray();
        paddedBuffer = pkaTransform(this.buffer, this.buffer.length);
        if (paddedBuffer == null) {
            if (debug != null) {
                debug.text(16384L, className, STRINGS[13], STRINGS[14]);
            }
            throw new BadPaddingException(STRINGS[14]);
        }

        // Checked after the transform, against the room left past outputOffset. Example: a
        // 300-byte array with offset 100 leaves 200 bytes, so a 256-byte result throws
        // ShortBufferException; bArray is not reset, so a retry with a larger array transforms the
        // same buffered bytes again.
        if (paddedBuffer.length > outputArray.length - outputOffset) {

            if (debug != null) {
                debug.text(16384L, className, STRINGS[13], STRINGS[22] + (outputArray.length - outputOffset) + STRINGS[23] + (paddedBuffer.length) + STRINGS[24]);
            }
            throw new ShortBufferException(STRINGS[22] + (outputArray.length - outputOffset) + STRINGS[23] + (paddedBuffer.length) + STRINGS[24]);
        }

        System.arraycopy(paddedBuffer, 0, outputArray, outputOffset, paddedBuffer.length);
        // Cleared only after the copy succeeds, so the next operation starts with an empty stream.
        bArray.reset();
        if (debug != null) {
            debug.exit(16384L, className, STRINGS[13], paddedBuffer.length);
        }
        return paddedBuffer.length;
    }

    /**
     * Performs one native RSA request over inputArray and returns a new array holding exactly the
     * bytes the hardware reported. blockSize becomes the data length, so callers pass the full
     * input length. Encryption calls CSNDPKEJ and decryption calls CSNDPKDJ with the same argument
     * list, and the result comes back in pkaEncipheredkey, not outBuffer. A nonzero return code
     * throws JCECCARuntimeException carrying both codes; an IllegalArgumentException from the
     * native layer is rethrown as RuntimeException.
     */
    private byte[] pkaTransform(byte[] inputArray, int blockSize) {
        HexDumpEncoder encoder = null;
        if (debug != null) {
            debug.entry(8192L, className, STRINGS[32], inputArray, new Integer(blockSize));
            // The encoder exists only while tracing is on, and every use of it below sits inside a
            // debug check.
            encoder = new HexDumpEncoder();
        }

        // The rule array built below holds a single rule, which this count of 1 describes.
        hikmNativeInteger ruleArrayCount = new hikmNativeInteger(1);
        hikmNativeInteger dataLength = new hikmNativeInteger(blockSize);
        hikmNativeInteger outputLength = new hikmNativeInteger(0);

        // The whole token from engineInit is offered as the key; token is still null before
        // engineInit, so this line needs init to have run.
        hikmNativeInteger rsaPublicKeyLength = new hikmNativeInteger(this.token.length);
        // Zero-length output slot with output length 0; the produced bytes are copied from
        // pkaEncipheredkey instead.
        byte[] outBuffer = new byte[0];

        String ruleArrayData = new String(STRINGS[56]);
        byte[] ruleArray;
        try {
            // The rule text is converted with charset STRINGS[46]; this method declares no checked
            // exceptions, so an unsupported charset becomes an unchecked RuntimeException.
            ruleArray = ruleArrayData.getBytes(STRINGS[46]);
        } catch (UnsupportedEncodingException e) {
            if (debug != null) {
                debug.exception(8192L, className, STRINGS[32], e);
            }
            throw new RuntimeException(STRINGS[36]);
        }

        /*
         * pass the full output buffer size as the available enciphered key length
         */
        pkaEncipheredKeyLength.setValue(pkaEncipheredkey.length);
        
        // Encrypting path; it ends in its own return or throw, so the code after this block runs
        // only when decrypting.
        if (!this.decrypting) {
            try {

                // Dumps every argument before the call; the same dump, under a different label,
                // follows the call so the two can be compared.
                if (null != debug) {
                    String exitDataDump = "\n" + encoder.encodeBuffer(this.exitData);
                    String ruleArrayDump = "" + encoder.encodeBuffer(ruleArray);
                    String inputDump = "\n" + encoder.encodeBuffer(inputArray);
                    String outBufferDump = "\n" + encoder.encodeBuffer(outBuffer);
                    String tokenDump = "\n" + encoder.encodeBuffer(this.token);
                    String encipheredKeyDump = "\n" + encoder.encodeBuffer(this.pkaEncipheredkey);

                    String trace = STRINGS[50] + this.returnCode.getValue() + STRINGS[40] + this.reasonCode.getValue() + STRINGS[63] + this.exitDataLength.getValue() + STRINGS[54] + exitDataDump
                            + STRINGS[44] + ruleArrayCount.getValue() + STRINGS[35] + ruleArrayDump + STRINGS[59] + dataLength.getValue() + STRINGS[49] + inputDump + STRINGS[39] + outputLength.getValue()
                            + STRINGS[62] + outBufferDump + STRINGS[53] + rsaPublicKeyLength.getValue() + STRINGS[43] + tokenDump + STRINGS[34] + pkaEncipheredKeyLength.getValue() + STRINGS[58] + encipheredKeyDump + "\n";

                    debug.text(16384L, className, STRINGS[32], trace);

                }

                // Encrypts with the public key token; returnCode, reasonCode and
                // pkaEncipheredKeyLength are read after this call returns.
                hikm.CSNDPKEJ(this.returnCode, this.reasonCode, this.exitDataLength, this.exitData, ruleArrayCount, ruleArray, dataLength, inputArray, outputLength, outBuffer, rsaPublicKeyLength, this.token, pkaEncipheredKeyLength, pkaEncipheredkey);
            } catch (IllegalArgumentException e) {
                if (debug != null) {
                    debug.exception(8192L, className, STRINGS[32], e);
                }
                throw new RuntimeException(STRINGS[48] + e);
            }

            if (null != debug) {
                String exitDataDump = "\n" + encoder.encodeBuffer(this.exitData);
                String ruleArrayDump = "" + encoder.encodeBuffer(ruleArray);
                String inputDump = "\n" + encoder.encodeBuffer(inputArray);
                String outBufferDump = "\n" + encoder.encodeBuffer(outBuffer);
                String tokenDump = "\n" + encoder.encodeBuffer(this.token);
                String encipheredKeyDump = "\n" + encoder.encodeBuffer(this.pkaEncipheredkey);
                String trace = STRINGS[38] + this.returnCode.getValue() + STRINGS[40] + this.reasonCode.getValue() + STRINGS[63] + this.exitDataLength.getValue() + STRINGS[54] + exitDataDump
                        + STRINGS[44] + ruleArrayCount.getValue() + STRINGS[35] + ruleArrayDump + STRINGS[59] + dataLength.getValue() + STRINGS[49] + inputDump + STRINGS[39] + outputLength.getValue()
                        + STRINGS[62] + outBufferDump + STRINGS[53] + rsaPublicKeyLength.getValue() + STRINGS[43] + tokenDump + STRINGS[34] + pkaEncipheredKeyLength.getValue() + STRINGS[58] + encipheredKeyDump + "\n";
                debug.text(16384L, className, STRINGS[32], trace);
            }

            if (debug != null) {
                debug.text(8192L, className, STRINGS[32], STRINGS[61] + this.returnCode.getValue() + STRINGS[52] + this.reasonCode.getValue());
            }

            // Any nonzero return code counts as failure, whatever the reason code; the exception
            // carries both codes for the caller.
            if (returnCode.getValue() != 0) {
                if (debug != null) {
                    debug.text(8192L, className, STRINGS[32], STRINGS[42] + this.returnCode.getValue() + STRINGS[33] + this.reasonCode.getValue());
                }

                throw new JCECCARuntimeException(1, STRINGS[57], STRINGS[42] + this.returnCode.getValue() + STRINGS[33] + this.reasonCode.getValue(), this.returnCode.getValue(),
                        this.reasonCode.getValue());
            }

            // The result is exactly the reported length, copied out of the shared buffer so later
            // calls cannot change the returned array. Example: with a 512-byte buffer and a
            // reported length of 256, only the first 256 bytes are returned.
            byte[] result = new byte[this.pkaEncipheredKeyLength.getValue()];
            System.arraycopy(pkaEncipheredkey, 0, result, 0, pkaEncipheredKeyLength.getValue());

            if (debug != null) {
                debug.exit(8192L, className, STRINGS[47], result);
            }
            return result;
        }

        // Decrypting path: same arguments and tracing as encryption, with the private key token
        // from engineInit.
        try {

            if (null != debug) {
                String exitDataDump = "\n" + encoder.encodeBuffer(this.exitData);
                String ruleArrayDump = "" + encoder.encodeBuffer(ruleArray);
                String inputDump = "\n" + encoder.encodeBuffer(inputArray);
                String outBufferDump = "\n" + encoder.encodeBuffer(outBuffer);
                String tokenDump = "\n" + encoder.encodeBuffer(this.token);
                String encipheredKeyDump = "\n" + encoder.encodeBuffer(this.pkaEncipheredkey);
                String trace = STRINGS[37] + this.returnCode.getValue() + STRINGS[40] + this.reasonCode.getValue() + STRINGS[63] + this.exitDataLength.getValue() + STRINGS[54] + exitDataDump
                        + STRINGS[44] + ruleArrayCount.getValue() + STRINGS[35] + ruleArrayDump + STRINGS[59] + dataLength.getValue() + STRINGS[49] + inputDump + STRINGS[39] + outputLength.getValue()
                        + STRINGS[62] + outBufferDump + STRINGS[53] + rsaPublicKeyLength.getValue() + STRINGS[43] + tokenDump + STRINGS[34] + pkaEncipheredKeyLength.getValue() + STRINGS[58] + encipheredKeyDump + "\n";
                debug.text(16384L, className, STRINGS[32], trace);
            }

            // Decrypts with the private key token; an IllegalArgumentException is rethrown as
            // RuntimeException without tracing.
            hikm.CSNDPKDJ(this.returnCode, this.reasonCode, this.exitDataLength, this.exitData, ruleArrayCount, ruleArray, dataLength, inputArray, outputLength, outBuffer, rsaPublicKeyLength, this.token, pkaEncipheredKeyLength, pkaEncipheredkey);
        } catch (IllegalArgumentException e) {
            throw new RuntimeException(STRINGS[60] + e);
        }

        if (null != debug) {
            String exitDataDump = "\n" + encoder.encodeBuffer(this.exitData);
            String ruleArrayDump = "" + encoder.encodeBuffer(ruleArray);
            String inputDump = "\n" + encoder.encodeBuffer(inputArray);
            String outBufferDump = "\n" + encoder.encodeBuffer(outBuffer);
            String tokenDump = "\n" + encoder.encodeBuffer(this.token);
            String encipheredKeyDump = "\n" + encoder.encodeBuffer(this.pkaEncipheredkey);
            String trace = STRINGS[51] + this.returnCode.getValue() + STRINGS[40] + this.reasonCode.getValue() + STRINGS[63] + this.exitDataLength.getValue() + STRINGS[54] + exitDataDump
                    + STRINGS[44] + ruleArrayCount.getValue() + STRINGS[35] + ruleArrayDump + STRINGS[59] + dataLength.getValue() + STRINGS[49] + inputDump + STRINGS[39] + outputLength.getValue()
                    + STRINGS[62] + outBufferDump + STRINGS[53] + rsaPublicKeyLength.getValue() + STRINGS[43] + tokenDump + STRINGS[34] + pkaEncipheredKeyLength.getValue() + STRINGS[58] + encipheredKeyDump + "\n";
            debug.text(16384L, className, STRINGS[32], trace);
        }

        if (debug != null) {
            debug.text(8192L, className, STRINGS[32], STRINGS[41] + this.returnCode.getValue() + STRINGS[52] + this.reasonCode.getValue());
        }

        // Same failure rule as encryption: a nonzero return code throws, here with the decrypt
        // message and labels.
        if (this.returnCode.getValue() != 0) {
            if (debug != null) {
                debug.text(8192L, className, STRINGS[32], STRINGS[31] + this.returnCode.getValue() + STRINGS[33] + this.reasonCode.getValue());
            }

            throw new JCECCARuntimeException(1, STRINGS[55], STRINGS[31] + this.returnCode.getValue() + STRINGS[33] + this.reasonCode.getValue(), this.returnCode.getValue(),
                    this.reasonCode.getValue());
        }

        // Copies the reported number of recovered bytes from the shared buffer into a new array.
        byte[] result = new byte[this.pkaEncipheredKeyLength.getValue()];
        System.arraycopy(pkaEncipheredkey, 0, result, 0, pkaEncipheredKeyLength.getValue());

        if (debug != null) {
            debug.exit(8192L, className, STRINGS[45], result);
        }
        return result;
    }

    /**
     * Reports half the modulus bit length, rounded up, and only for public keys. Example: a
     * 2048-bit modulus gives (2048 + 1) / 2 = 1024, and a 2047-bit one gives 1024 as well. A
     * public key that is not this package's RSAPublicKey fails the cast and becomes
     * InvalidKeyException. Private keys always throw InvalidKeyException, and any other key type
     * fails with a different message.
     */
    @Override
    protected int engineGetKeySize(Key key) throws InvalidKeyException {
  
        if (debug != null) {
            debug.entry(16384L, className, STRINGS[7], key);
        }
        if (key instanceof PublicKey) {
            try {
                BigInteger modulus = ((RSAPublicKey) key).getModulus();
                if (debug != null) {
                    debug.exit(16384L, className, STRINGS[7], (modulus.bitLength() + 1) / 2);
                }
                return (modulus.bitLength() + 1) / 2;
            } catch (Exception e) {
                if (debug != null) {
                    debug.exception(16384L, className, STRINGS[7], e);
                }
                throw new InvalidKeyException(STRINGS[10]);
            }
        } else if (key instanceof PrivateKey) {
        	
            if (debug != null) {
                debug.text(16384L, className, STRINGS[7], STRINGS[9]);
            }
            throw new InvalidKeyException(STRINGS[9]);
        } else {
            if (debug != null) {
                debug.text(16384L, className, STRINGS[7], STRINGS[8]);
            }
            throw new InvalidKeyException(STRINGS[8]);
        }
    }

    /**
     * Key wrapping is not offered: this method and engineUnwrap always throw InvalidKeyException
     * with the same message, matching engineInit's rejection of WRAP_MODE and UNWRAP_MODE.
     */
    @Override
    protected byte[] engineWrap(Key key) throws IllegalBlockSizeException, InvalidKeyException {
        if (debug != null) {
            debug.entry(16384L, className, STRINGS[25], key);
            debug.text(16384L, className, STRINGS[25], STRINGS[11]);
        }
        throw new InvalidKeyException(STRINGS[11]);
    }

    @Override
    protected Key engineUnwrap(byte[] wrappedKey, String wrappedKeyAlgorithm, int wrappedKeyType) throws InvalidKeyException, NoSuchAlgorithmException {
        if (debug != null) {
            Object[] inputArray = new Object[]{wrappedKey, wrappedKeyAlgorithm, new Integer(wrappedKeyType)};
            debug.entry(16384L, className, STRINGS[12], inputArray);
            debug.text(16384L, className, STRINGS[12], STRINGS[11]);
        }
        throw new InvalidKeyException(STRINGS[11]);
    }
  /**
   * Messages and trace names, read by fixed index throughout the class and filled once in the
   * static initializer before any instance exists.
   */
  private static final String[] STRINGS;

  static {
    // Fills the 67 entries in order. n starts at -1, so the first pass takes the default branch
    // and writes index 0; after that each case k writes index k+1 and moves on, until case 65
    // writes index 66 and leaves the loop.
    String[] raw = new String[67];
    String[] dst = raw;
    int i = 0;
    String s = "";
    int n = -1;
    // Decode the string table, one entry per pass
    decode:
    while (true) {
      // Each pass runs the current source string through toCharArrayXor and then decodeToString
      // before the switch stores the result at index i.
      String v = decodeToString(toCharArrayXor(s));
      switch (n) {
      case 0:
        dst[i] = v;
        dst = raw;
        i=2;
        s="";
        n = 1;
        continue;
      case 1:
        dst[i] = v;
        dst = raw;
        i=3;
        s="";
        n = 2;
        continue;
      case 2:
        dst[i] = v;
        dst = raw;
        i=4;
        s="";
        n = 3;
        continue;
      case 3:
        dst[i] = v;
        dst = raw;
        i=5;
        s="";
        n = 4;
        continue;
      case 4:
        dst[i] = v;
        dst = raw;
        i=6;
        s="";
        n = 5;
        continue;
      case 5:
        dst[i] = v;
        dst = raw;
        i=7;
        s="";
        n = 6;
        continue;
      case 6:
        dst[i] = v;
        dst = raw;
        i=8;
        s="";
        n = 7;
        continue;
      case 7:
        dst[i] = v;
        dst = raw;
        i=9;
        s="";
        n = 8;
        continue;
      case 8:
        dst[i] = v;
        dst = raw;
        i=10;
        s="";
        n = 9;
        continue;
      case 9:
        dst[i] = v;
        dst = raw;
        i=11;
        s="";
        n = 10;
        continue;
      case 10:
        dst[i] = v;
        dst = raw;
        i=12;
        s="";
        n = 11;
        continue;
      case 11:
        dst[i] = v;
        dst = raw;
        i=13;
        s="";
        n = 12;
        continue;
      case 12:
        dst[i] = v;
        dst = raw;
        i=14;
        s="";
        n = 13;
        continue;
      case 13:
        dst[i] = v;
        dst = raw;
        i=15;
        s="";
        n = 14;
        continue;
      case 14:
        dst[i] = v;
        dst = raw;
        i=16;
        s="";
        n = 15;
        continue;
      case 15:
        dst[i] = v;
        dst = raw;
        i=17;
        s="";
        n = 16;
        continue;
      case 16:
        dst[i] = v;
        dst = raw;
        i=18;
        s="";
        n = 17;
        continue;
      case 17:
        dst[i] = v;
        dst = raw;
        i=19;
        s="";
        n = 18;
        continue;
      case 18:
        dst[i] = v;
        dst = raw;
        i=20;
        s="";
        n = 19;
        continue;
      case 19:
        dst[i] = v;
        dst = raw;
        i=21;
        s="";
        n = 20;
        continue;
      case 20:
        dst[i] = v;
        dst = raw;
        i=22;
        s="";
        n = 21;
        continue;
      case 21:
        dst[i] = v;
        dst = raw;
        i=23;
        s="";
        n = 22;
        continue;
      case 22:
        dst[i] = v;
        dst = raw;
        i=24;
        s="";
        n = 23;
        continue;
      case 23:
        dst[i] = v;
        dst = raw;
        i=25;
        s="";
        n = 24;
        continue;
      case 24:
        dst[i] = v;
        dst = raw;
        i=26;
        s="";
        n = 25;
        continue;
      case 25:
        dst[i] = v;
        dst = raw;
        i=27;
        s="";
        n = 26;
        continue;
      case 26:
        dst[i] = v;
        dst = raw;
        i=28;
        s="";
        n = 27;
        continue;
      case 27:
        dst[i] = v;
        dst = raw;
        i=29;
        s="";
        n = 28;
        continue;
      case 28:
        dst[i] = v;
        dst = raw;
        i=30;
        s="";
        n = 29;
        continue;
      case 29:
        dst[i] = v;
        dst = raw;
        i=31;
        s="";
        n = 30;
        continue;
      case 30:
        dst[i] = v;
        dst = raw;
        i=32;
        s="";
        n = 31;
        continue;
      case 31:
        dst[i] = v;
        dst = raw;
        i=33;
        s="";
        n = 32;
        continue;
      case 32:
        dst[i] = v;
        dst = raw;
        i=34;
        s="";
        n = 33;
        continue;
      case 33:
        dst[i] = v;
        dst = raw;
        i=35;
        s="";
        n = 34;
        continue;
      case 34:
        dst[i] = v;
        dst = raw;
        i=36;
        s="";
        n = 35;
        continue;
      case 35:
        dst[i] = v;
        dst = raw;
        i=37;
        s="";
        n = 36;
        continue;
      case 36:
        dst[i] = v;
        dst = raw;
        i=38;
        s="";
        n = 37;
        continue;
      case 37:
        dst[i] = v;
        dst = raw;
        i=39;
        s="";
        n = 38;
        continue;
      case 38:
        dst[i] = v;
        dst = raw;
        i=40;
        s="";
        n = 39;
        continue;
      case 39:
        dst[i] = v;
        dst = raw;
        i=41;
        s="";
        n = 40;
        continue;
      case 40:
        dst[i] = v;
        dst = raw;
        i=42;
        s="";
        n = 41;
        continue;
      case 41:
        dst[i] = v;
        dst = raw;
        i=43;
        s="";
        n = 42;
        continue;
      case 42:
        dst[i] = v;
        dst = raw;
        i=44;
        s="";
        n = 43;
        continue;
      case 43:
        dst[i] = v;
        dst = raw;
        i=45;
        s="";
        n = 44;
        continue;
      case 44:
        dst[i] = v;
        dst = raw;
        i=46;
        s="";
        n = 45;
        continue;
      case 45:
        dst[i] = v;
        dst = raw;
        i=47;
        s="";
        n = 46;
        continue;
      case 46:
        dst[i] = v;
        dst = raw;
        i=48;
        s="";
        n = 47;
        continue;
      case 47:
        dst[i] = v;
        dst = raw;
        i=49;
        s="";
        n = 48;
        continue;
      case 48:
        dst[i] = v;
        dst = raw;
        i=50;
        s="";
        n = 49;
        continue;
      case 49:
        dst[i] = v;
        dst = raw;
        i=51;
        s="";
        n = 50;
        continue;
      case 50:
        dst[i] = v;
        dst = raw;
        i=52;
        s="";
        n = 51;
        continue;
      case 51:
        dst[i] = v;
        dst = raw;
        i=53;
        s="";
        n = 52;
        continue;
      case 52:
        dst[i] = v;
        dst = raw;
        i=54;
        s="";
        n = 53;
        continue;
      case 53:
        dst[i] = v;
        dst = raw;
        i=55;
        s="";
        n = 54;
        continue;
      case 54:
        dst[i] = v;
        dst = raw;
        i=56;
        s="";
        n = 55;
        continue;
      case 55:
        dst[i] = v;
        dst = raw;
        i=57;
        s="";
        n = 56;
        continue;
      case 56:
        dst[i] = v;
        dst = raw;
        i=58;
        s="";
        n = 57;
        continue;
      case 57:
        dst[i] = v;
        dst = raw;
        i=59;
        s="";
        n = 58;
        continue;
      case 58:
        dst[i] = v;
        dst = raw;
        i=60;
        s="";
        n = 59;
        continue;
      case 59:
        dst[i] = v;
        dst = raw;
        i=61;
        s="";
        n = 60;
        continue;
      case 60:
        dst[i] = v;
        dst = raw;
        i=62;
        s="";
        n = 61;
        continue;
      case 61:
        dst[i] = v;
        dst = raw;
        i=63;
        s="";
        n = 62;
        continue;
      case 62:
        dst[i] = v;
        dst = raw;
        i=64;
        s="";
        n = 63;
        continue;
      case 63:
        dst[i] = v;
        dst = raw;
        i=65;
        s="";
        n = 64;
        continue;
      case 64:
        dst[i] = v;
        dst = raw;
        i=66;
        s="";
        n = 65;
        continue;
      case 65:
        dst[i] = v;
        // Last entry: index 66 is written, and the labelled break ends the loop with every slot
        // filled.
        break decode;
      // Taken only on the first pass, while n is still -1.
      default:
        dst[i] = v;
        dst = raw;
        i=1;
        s="";
        n = 0;
        continue;
      }
    }
    // STRINGS, debug and className are all set while the class loads, before the constructor or
    // any engine method can run.
    STRINGS = raw;
    s = "";
    // The trace component name is decoded the same way as the table entries before being passed to
    // Debug.getInstance.
    debug = Debug.getInstance(decodeToString(toCharArrayXor(s)));
    s = "";
    className = decodeToString(toCharArrayXor(s));
  }
/**
 * Turns s into the char array that decodeToString then unmasks in place.
 */
private static char[] toCharArrayXor(String s) {
  char[] ca = s.toCharArray();

  // single-character entries are additionally masked with a fixed key
  char[] cx = ca;
  if(cx.length < 2) {
    // cx aliases ca, so the XOR below changes the array that is returned.
    cx = ca;
    cx[0] ^= 97;
  }
  
  return ca;
}
/**
 * Unmasks the characters of s in place and returns the interned String of the result. Example: the
 * character at index 7 uses 7 % 5 = 2 and is XORed with 0x7f, and the one at index 10 wraps back
 * to 0x6c.
 */
private static String decodeToString(char[] s) {
	int leng = s.length;
	boolean quit = (0 >= leng);
	int i = 0;
    char[] cx = s;
    int n = leng;

    while (true) {
	  if(quit) {
		// Interning makes equal decoded strings share one instance.
		return new String(cx).intern();
	  }
	  // j holds the array length; the inner loop stops once i reaches it, and i is never reset.
	  int j = n;
	  char[] schar = cx;

	  // each character is XORed with a repeating five-value key
	  while (true) {
	    char c = schar[i];
        switch (i % 5) {
          
          case 0:
        	c ^= 0x6c;
          break;
          
          case 1:
        	c ^= 0x34;
          break;
          
          case 2:
        	c ^= 0x7f;
          break;
          
          case 3:
        	c ^= 0x27;
          break;
          
          default:
        	c ^= 0x61;
          break;
        }
        schar[i++] = c;
        // After the last character, quit is set, so the outer loop returns on its next pass.
        if (i >= j) {
          cx = schar;
          n  = i;
          quit = true;
          break;
        }
      }
    }
  }
}
