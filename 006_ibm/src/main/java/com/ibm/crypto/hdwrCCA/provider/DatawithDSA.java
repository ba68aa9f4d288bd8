/*
 * Implements a DSA signature engine for the Java Security framework: it keeps the message bytes in
 * memory and hands the whole message to hardware-backed Crypto calls. engineInitSign or
 * engineInitVerify stores a key token, sets the state and empties the buffer. The engineUpdate
 * overloads append to the growing buffer. engineSign or engineVerify passes buffer and
 * bufferLength to Crypto and then resets the length. The static initializer builds the tables of
 * literal strings and the Debug handle before any instance exists, and every trace call checks
 * debug for null first.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.SignatureSpi;

public class DatawithDSA extends SignatureSpi {

    // States
    private static final int STATE_UNINITIALIZED = 0; // Not initialized
    private static final int STATE_SIGN = 1; // Signing
    private static final int STATE_VERIFY = 2; // Verifying

    // Current state
    private int state = STATE_UNINITIALIZED;

    // Message digest
    private MessageDigest digest;

    /**
     * Display names indexed directly by the state value in toString, so their order must match the
     * STATE_ constants 0, 1 and 2.
     */
    private static final String[] stateNames;

    /**
     * Hardware key token copied out of the DSAPrivateHWKey by engineInitSign and handed to
     * Crypto.signData.
     */
    private byte[] privateToken;

    /**
     * Key token for verification, set by engineInitVerify from either accepted kind of public key
     * and handed to Crypto.verifyData.
     */
    private byte[] publicToken;

    // Constants
    private static final int BUFFER_SIZE = 256;

    // Message bytes collected by update, passed whole to the hardware call
    private int bufferLength = 0;

    /**
     * Grows but never shrinks. Only the first bufferLength bytes are message data, so bytes left
     * past that index after a reset are ignored.
     */
    private byte buffer[] = new byte[BUFFER_SIZE];

    // debugging
    private static Debug debug;

    private static String className;

    /**
     * Trace and exception text looked up by index in the methods below; the static initializer
     * fills 17 entries, indexes 0 through 16.
     */
    private static final String[] strings;

    // Default constructor
    public DatawithDSA() throws NoSuchAlgorithmException,
            NoSuchProviderException {

        // The null check means no trace work is done when no Debug instance was obtained at class
        // load.
        if (DatawithDSA.debug != null)
            DatawithDSA.debug
                    .entry(
                            16384L,
                            DatawithDSA.className,
                            DatawithDSA.strings[2]);

        if (DatawithDSA.debug != null)
            DatawithDSA.debug.exit(16384L, DatawithDSA.className,
                    DatawithDSA.strings[2]);

    }

    // Parameters are not supported
    protected Object engineGetParameter(String param)
            throws UnsupportedOperationException {

        if (DatawithDSA.debug != null) {
            DatawithDSA.debug.entry(16384L,
                    DatawithDSA.className, DatawithDSA.strings[9], param);
            DatawithDSA.debug
                    .text(
                            16384L,
                            DatawithDSA.className,
                            DatawithDSA.strings[9],
                            DatawithDSA.strings[8]);
        }

        // Always throws, after tracing when enabled, because the class keeps no algorithm
        // parameters.
        throw new UnsupportedOperationException();

    }

    // Signing initialization
    protected void engineInitSign(PrivateKey key) throws InvalidKeyException {

        if (DatawithDSA.debug != null)
            DatawithDSA.debug.entry(
                    16384L,
                    DatawithDSA.className,
                    DatawithDSA.strings[15], key);

        // Init the signature for signing

        // Make sure its a DSAPrivateHWKey
        if (!(key instanceof DSAPrivateHWKey)) {
            if (DatawithDSA.debug != null)
                DatawithDSA.debug
                        .text(
                                16384L,
                                DatawithDSA.className,
                                DatawithDSA.strings[15],
                                DatawithDSA.strings[4] + key + DatawithDSA.strings[14]);
            // The key is rejected before state or token are touched, so a failed init leaves any
            // earlier setup in place.
            throw new InvalidKeyException(DatawithDSA.strings[16] + key);
        }

        // Prepare state ...
        this.state = DatawithDSA.STATE_SIGN;

        this.privateToken = ((DSAPrivateHWKey) key).getToken();

        // Drops bytes fed before this init, so the signature covers only data supplied afterwards.
        bufferLength = 0;

        if (DatawithDSA.debug != null)
            DatawithDSA.debug
                    .exit(
                            16384L,
                            DatawithDSA.className,
                            DatawithDSA.strings[15]);

    }

    // verification initialization
    protected void engineInitVerify(PublicKey key) throws InvalidKeyException {

        if (DatawithDSA.debug != null)
            DatawithDSA.debug.entry(
                    16384L,
                    DatawithDSA.className,
                    DatawithDSA.strings[6], key);

        // Check if the key is a DSAPublicKey
        if (key instanceof com.ibm.crypto.hdwrCCA.provider.DSAPublicKey) {
            // Yes, Its a DSAPublicKey
            // Init the signature for verifying
            this.state = DatawithDSA.STATE_VERIFY;
            this.publicToken = ((DSAPublicKey) key).getToken();

            bufferLength = 0;
        } else if (key instanceof java.security.interfaces.DSAPublicKey) {
            // A DSA public key from another provider is re-encoded with getEncoded and parsed into
            // this package's DSAPublicKey, which is how this method gets a key token for it.
            DSAPublicKey k = new DSAPublicKey(key.getEncoded());
            this.state = DatawithDSA.STATE_VERIFY;
            this.publicToken = k.getToken();

            bufferLength = 0;
        } else {
            if (DatawithDSA.debug != null)
                DatawithDSA.debug
                        .text(
                                16384L,
                                DatawithDSA.className,
                                DatawithDSA.strings[6],
                                DatawithDSA.strings[4] + key + DatawithDSA.strings[7]);
            if (DatawithDSA.debug != null)
                DatawithDSA.debug.exit(16384L,
                        DatawithDSA.className, DatawithDSA.strings[6]);
            // As with signing, a rejected key leaves state and publicToken unchanged.
            throw new InvalidKeyException(DatawithDSA.strings[5] + key);
        }

        if (DatawithDSA.debug != null) {
            DatawithDSA.debug.exit(16384L,
                    DatawithDSA.className, DatawithDSA.strings[6]);
        }
    }

    // Parameters are not supported
    protected void engineSetParameter(String param, Object value)
            throws UnsupportedOperationException {
        if (DatawithDSA.debug != null) {
            DatawithDSA.debug.entry(16384L, DatawithDSA.className,
                    DatawithDSA.strings[12], param, value);
            DatawithDSA.debug
                    .text(
                            16384L,
                            DatawithDSA.className,
                            DatawithDSA.strings[12],
                            DatawithDSA.strings[13]);
        }
        throw new UnsupportedOperationException();
    }

    // signature generation
    protected byte[] engineSign() throws SignatureException {

        if (DatawithDSA.debug != null)
            DatawithDSA.debug.entry(
                    16384L,
                    DatawithDSA.className,
                    DatawithDSA.strings[3]);

        Crypto crypto = new Crypto();

        // The whole collected message goes in one call starting at offset 0, with false for the
        // asn1Encoded flag and an empty string as the hashing-technique argument.
        byte[] result = crypto.signData(privateToken, // Key token

                buffer, // message

                0, // offset into message

                bufferLength, // message length

                false, // asn1Encoded

                new String()); // hashingTech
        // Resetting the length lets the same object sign again without re-init; the array keeps
        // its grown size.
        bufferLength = 0;

        // return the signature bytes
        if (DatawithDSA.debug != null)
            DatawithDSA.debug.exit(16384L, DatawithDSA.className,
                    DatawithDSA.strings[3], result);

        return result;
    }

    // update signature or digest with a byte
    protected void engineUpdate(byte b) throws SignatureException {

        if (DatawithDSA.debug != null) {
            DatawithDSA.debug.entry(16384L, DatawithDSA.className,
                    DatawithDSA.strings[0], new Byte(b)
            );
        }

        // Update the buffer to create message (for pure signature operation)

        if (buffer.length == bufferLength + 1) {
            // Growth happens only when a single free slot remains. With a 256-byte buffer holding
            // 255 bytes, the new array is 511 long, and after the write 256 bytes are stored with
            // 255 free.
            byte[] newBuffer = new byte[bufferLength + BUFFER_SIZE];

            System.arraycopy(buffer, 0, newBuffer, 0, bufferLength);

            buffer = newBuffer;
        }

        buffer[bufferLength] = b;
        bufferLength++;

        if (DatawithDSA.debug != null) {
            DatawithDSA.debug.exit(16384L,
                    DatawithDSA.className, DatawithDSA.strings[0]);
        }
    }

    // update signature or digest with an array of bytes
    protected void engineUpdate(byte[] b, int off, int len)
            throws SignatureException {
        if (DatawithDSA.debug != null) {
            Object[] arguments = { b, new Integer(off), new Integer(len) };
            DatawithDSA.debug.entry(16384L, DatawithDSA.className,
                    DatawithDSA.strings[0], arguments);
        }

        // Update the buffer to create message (for pure signature operation)

        if (buffer.length <= bufferLength + len) {
            // The new size leaves BUFFER_SIZE spare beyond the incoming data. With 200 bytes held
            // in a 256-byte buffer and len 100, 256 <= 300 triggers growth to 556, and after the
            // copy 300 are used.
            byte[] newBuffer = new byte[bufferLength + len + BUFFER_SIZE];

            System.arraycopy(buffer, 0, newBuffer, 0, bufferLength);
            buffer = newBuffer;
        }
        // System.arraycopy throws IndexOutOfBoundsException on bad off or len before any copy, and
        // bufferLength is only advanced afterwards.
        System.arraycopy(b, off, buffer, bufferLength, len);

        bufferLength += len;

        if (DatawithDSA.debug != null) {
            DatawithDSA.debug.exit(16384L, DatawithDSA.className,
                    DatawithDSA.strings[0]);
        }
    }

    // verifies a signature
    protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
        if (DatawithDSA.debug != null)
            DatawithDSA.debug.entry(
                    16384L,
                    DatawithDSA.className,
                    DatawithDSA.strings[1], sigBytes);

        Crypto crypto = new Crypto();

        // The incoming sigBytes are flagged as ASN.1 encoded, while the message is passed as raw
        // bytes rather than as a ready digest; the whole signature array is checked from offset 0.
        boolean result = crypto.verifyData(publicToken, // Key token

                buffer, // message to check

                0, // start of message

                bufferLength, // message length

                sigBytes, // signature to verify

                0, // sigstart

                sigBytes.length, // siglength

                true, // asn1Encoding (incoming sigBytes)

                false, // pass provided digest

                new String()); // hashingTech
        // The reset happens whatever the result, so a second verify needs the message fed again.
        bufferLength = 0;

        if (DatawithDSA.debug != null) {
            DatawithDSA.debug.exit(16384L, DatawithDSA.className,
                    DatawithDSA.strings[1], new Boolean(result));
        }
        return result;
    }

    public String toString() {
        if (DatawithDSA.debug != null) {
            DatawithDSA.debug.entry(16384L, DatawithDSA.className,
                    DatawithDSA.strings[10]);
        }
        StringBuffer buf = new StringBuffer(128);
        buf.append(DatawithDSA.strings[11]);
        // state indexes stateNames directly, which holds entries for the values 0 to 2.
        buf.append(stateNames[state]);
        buf.append(')');

        // An uninitialized object returns here, before the newline and before the trace exit call.
        if (state == DatawithDSA.STATE_UNINITIALIZED) {
            return buf.toString();
        }

        buf.append("\n"); //$NON-NLS-1$
        if (DatawithDSA.debug != null) {
            DatawithDSA.debug.exit(16384L, DatawithDSA.className,
                    DatawithDSA.strings[10], buf.toString());
        }

        return buf.toString();
    }

    // Encoded literals are decoded when the class is loaded
    static {
        // Each literal passes through xorChars and then decodeString. The indexes used in the
        // methods depend on this order.
        strings = new String[] {
                decodeString(xorChars("")),
                decodeString(xorChars("")),
                decodeString(xorChars("")),
                decodeString(xorChars("")),
                decodeString(xorChars("")),
                decodeString(xorChars("")),
                decodeString(xorChars("")),
                decodeString(xorChars("")),
                decodeString(xorChars("")),
                decodeString(xorChars("")),
                decodeString(xorChars("")),
                decodeString(xorChars("")),
                decodeString(xorChars("")),
                decodeString(xorChars("")),
                decodeString(xorChars("")),
                decodeString(xorChars("")),
                decodeString(xorChars(""))
        };
        stateNames = new String[] {
                decodeString(xorChars("")),
                decodeString(xorChars("")),
                decodeString(xorChars(""))
        };
        // The Debug handle is fetched during class initialization, so its value is settled before
        // any constructor or method traces.
        debug = Debug.getInstance(decodeString(xorChars("")));
        className = decodeString(xorChars(""));
    }

    /**
     * Only a one-character input is changed, by XORing that character with 38. Longer arrays come
     * back unchanged.
     */
    private static char[] xorChars(String data) {
        char[] chars = data.toCharArray();
        if (chars.length < 2) {
            if (chars.length != 0) {
                chars[0] ^= 38;
            }
            return chars;
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        // Each character is XORed with a key chosen by its position modulo 5, so positions 0, 5,
        // 10 and so on share the first key. The array is changed in place.
        for (int i = 0; i < chars.length; i++) {
            switch (i % 5) {
                case 0:
                    chars[i] ^= 97;
                    break;
                case 1:
                    chars[i] ^= 51;
                    break;
                case 2:
                    chars[i] ^= 36;
                    break;
                case 3:
                    chars[i] ^= 65;
                    break;
                case 4:
                    chars[i] ^= 38;
                    break;
            }
        }
        // Interning returns the pooled instance, so equal results share one String object.
        return new String(chars).intern();
    }
}
