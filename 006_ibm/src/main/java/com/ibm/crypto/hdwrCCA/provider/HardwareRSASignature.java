/*
 * Produces and checks RSA signatures by hashing the data in software and handing only the finished
 * hash to the hardware interface. The constructor fixes the padding scheme and digest algorithm
 * and picks the MessageDigest provider. engineInitSign or engineInitVerify then stores a key token
 * and resets the digest. Each engineUpdate call feeds that digest. engineSign or engineVerify
 * completes the hash and passes it, with the stored token and padding scheme, to a new Crypto
 * instance. Parameters cannot be set or read after construction.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.interfaces.RSAPrivateKey;

/**
 * HardwareRSASignature is an RSA signature implementation that digests the data in software and signs or verifies the
 * digest with hardware key tokens.
 */
class HardwareRSASignature extends SignatureSpi {
    /**
     * Null when tracing is off, so every debug call is guarded by a null check.
     */
    private static Debug debug;
    private static String className;
    /**
     * Set by engineInitSign and used only by engineSign; it keeps its value across later init
     * calls of the other kind.
     */
    private byte[] privateToken;
    private byte[] pendingData;
    /**
     * Set by engineInitVerify and used only by engineVerify.
     */
    private byte[] publicToken;
    /**
     * Holds all data passed to engineUpdate until engineSign or engineVerify completes it.
     */
    private MessageDigest digest;
    /**
     * Passed unchanged to Crypto on every sign and verify call.
     */
    private String paddingScheme = null;
    private String keyAlgorithm = null;
    private String digestAlgorithm = null;
    private static final String[] strings;

    static {
        strings = new String[] {
            unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
            unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
            unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
            unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
            unmask(toChars("")), unmask(toChars("")), unmask(toChars("")), unmask(toChars("")),
            unmask(toChars("")), unmask(toChars("")), unmask(toChars("")) };
        debug = Debug.getInstance(unmask(toChars("")));
        className = unmask(toChars(""));
    }

    /**
     * Main constructor for SignatureSpi implementations
     */
    HardwareRSASignature(String keyAlgorithm, String ps, String da) throws NoSuchAlgorithmException, NoSuchProviderException {
        if (debug != null)
            debug.entry(16384L, className, strings[19], new Object[] { keyAlgorithm, ps, da });
        this.paddingScheme = ps;
        this.keyAlgorithm = keyAlgorithm;
        this.digestAlgorithm = da;
        // The first table provider that is installed supplies the digest. If neither of the first
        // two is present, the third is requested by name, and getInstance throws
        // NoSuchProviderException if it is also missing.
        if (Security.getProvider(strings[17]) == null) {
            if (Security.getProvider(strings[18]) == null)
                digest = MessageDigest.getInstance(digestAlgorithm, strings[20]);
            else
                digest = MessageDigest.getInstance(digestAlgorithm, strings[18]);
        } else
            digest = MessageDigest.getInstance(digestAlgorithm, strings[17]);
        if (debug != null)
            debug.exit(16384L, className, strings[19]);
        return;
    }

    /**
     * Not supported; the padding scheme and digest have already been set up in the constructor.
     */
    @Override
    protected void engineSetParameter(String param, Object value) throws UnsupportedOperationException {
        if (debug != null) {
            debug.entry(16384L, className, strings[1], param, value);
            debug.text(16384L, className, strings[1], strings[2]);
        }
        // Always throws, because padding and digest are fixed once the constructor has run.
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported; always throws.
     */
    @Override
    protected Object engineGetParameter(String param) throws UnsupportedOperationException {
        if (debug != null) {
            debug.entry(16384L, className, strings[21], param);
            debug.text(16384L, className, strings[21], strings[22]);
        }
        // Always throws; no parameters are exposed.
        throw new UnsupportedOperationException();
    }

    /**
     * Takes the hardware token of the private key, converting a software RSA private key first if needed.
     */
    @Override
    protected void engineInitSign(PrivateKey key) throws InvalidKeyException {
        if (debug != null)
            debug.entry(16384L, className, strings[16], key);

        // A hardware key supplies its token directly. Any other RSA private key is first rebuilt
        // as a hardware key from its encoded form.
        if (key instanceof RSAPrivateHWKey) {
            this.privateToken = ((RSAPrivateHWKey) key).getToken();
            // Resetting drops any data hashed before this init, so a new signature covers only
            // later updates.
            digest.reset();
        } else if (key instanceof RSAPrivateKey) {
            if (debug != null)
                debug.text(16384L, className, strings[16], strings[14]);
            try {
                RSAPrivateHWKey keyOut = new RSAPrivateHWKey(key.getEncoded());
                this.privateToken = keyOut.getToken();
                digest.reset();
            } catch (Exception exc) {
                if (debug != null)
                    debug.exception(16384L, className, strings[16], exc);
                // Any failure while converting the key is reported as InvalidKeyException with
                // only the original message. The earlier private token stays in place.
                throw new InvalidKeyException(exc.getMessage());
            }
        } else {
            if (debug != null)
                debug.text(16384L, className, strings[16], strings[9] + key + strings[13]);
            throw new InvalidKeyException(strings[15] + key);
        }
        if (debug != null)
            debug.exit(16384L, className, strings[16]);
    }

    /**
     * Takes the token of the public key, converting a standard RSA public key first if needed.
     */
    @Override
    protected void engineInitVerify(PublicKey key) throws InvalidKeyException {
        if (debug != null)
            debug.entry(16384L, className, strings[10], key);
        // The unqualified name is this package's public key class, which is checked before the
        // standard interface. A standard key is converted from its encoding into the package class
        // to get a token.
        if (key instanceof RSAPublicKey) {
            this.publicToken = ((RSAPublicKey) key).getToken();
            digest.reset();
        } else if (key instanceof java.security.interfaces.RSAPublicKey) {
            RSAPublicKey convertedKey = new RSAPublicKey(key.getEncoded());
            this.publicToken = convertedKey.getToken();
            digest.reset();
        } else {
            if (debug != null) {
                debug.text(16384L, className, strings[10], strings[9]
                       + key + strings[7]);
                debug.exit(16384L, className, strings[10]);
            }
            throw new InvalidKeyException(strings[8] + key);
        }
        if (debug != null)
            debug.exit(16384L, className, strings[10]);
    }

    /**
     * Adds the byte to the running digest.
     */
    @Override
    protected void engineUpdate(byte b) throws SignatureException {
        if (debug != null)
            debug.entry(16384L, className, strings[0], new Byte(b));
        // Nothing reaches the hardware here; bytes only accumulate in the software digest.
        digest.update(b);
        if (debug != null)
            debug.exit(16384L, className, strings[0]);
    }

    /**
     * Adds the data to the running digest.
     */
    @Override
    protected void engineUpdate(byte[] b, int off, int len) throws SignatureException {
        if (debug != null)
            debug.entry(16384L, className, strings[0], new Object[] { b, new Integer(off), new Integer(len) });
        digest.update(b, off, len);
        if (debug != null)
            debug.exit(16384L, className, strings[0]);
    }

    /**
     * Send the digest to the hardware and retrieve the resulting signature.
     */
    @Override
    protected byte[] engineSign() throws SignatureException {
        if (debug != null)
            debug.entry(16384L, className, strings[11]);

        // digest() finishes the hash and also resets the digest, so the object can sign again with
        // the same token without another init.
        byte[] digestVal = digest.digest();

        if (debug != null) {
            // Trace output goes straight to System.err as signed decimal byte values separated by
            // spaces.
            System.err.print(strings[12]);
            for (int i = 0; i < digestVal.length; i++)
                System.err.print(digestVal[i] + " ");
        }
        Crypto iface = new Crypto();
        // Only the hash is sent. The whole array is passed with offset 0 and its full length,
        // together with the stored private token and padding scheme.
        byte[] results = iface.signData(this.privateToken, digestVal, 0, digestVal.length, true, this.paddingScheme);

        if (debug != null)
            debug.entry(16384L, className, strings[11], results);
        return results;
    }

    /**
     * Send the digest and the signature to the hardware and return whether the signature verifies.
     */
    @Override
    protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
        if (debug != null)
            debug.entry(16384L, className, strings[4], sigBytes);

        // As in engineSign, this call resets the digest, so a failed or successful verify leaves
        // it ready for new data.
        byte[] digestVal = digest.digest();

        if (debug != null) {
            String dbg = new String(strings[6]);
            for (int i = 0; i < digestVal.length; i++)
                dbg = dbg + digestVal[i] + " ";

            debug.text(16384L, className, strings[4], dbg);
        }
        Crypto iface = new Crypto();
        // A null sigBytes fails here with a NullPointerException when its length is read. The
        // result comes entirely from Crypto.verifyData.
        boolean success = iface.verifyData(this.publicToken, digestVal, 0, digestVal.length, sigBytes, 0, sigBytes.length, false, true, this.paddingScheme);

        if (debug != null) {
            debug.text(16384L, className, strings[4], strings[3] + this.publicToken.toString());
            debug.text(16384L, className, strings[4], strings[5] + this.publicToken.length);
            debug.exit(16384L, className, strings[4], success);
        }
        return success;
    }

    // first step of decoding the masked string literals
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            // Only a one-character string gets this extra XOR before unmask runs.
            chars[0] ^= 0x73;
        }
        return chars;
    }

    // second step of decoding the masked string literals
    private static String unmask(char[] chars) {
        // The key cycles by index modulo 5. For example, index 8 gives 8 % 5 = 3, so key 101, and
        // index 10 restarts at key 102.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 102;
                    break;
                case 1:
                    key = 64;
                    break;
                case 2:
                    key = 53;
                    break;
                case 3:
                    key = 101;
                    break;
                default:
                    key = 115;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interned so that each decoded entry is a single shared String instance.
        return new String(chars).intern();
    }
}
