/*
 * Builds key objects from bytes that are already decoded: X.509 bytes become public keys, PKCS#8
 * bytes become private keys, and raw bytes become a SecretKeySpec. The two asymmetric paths first
 * ask a named provider for a KeyFactory and, if that provider lacks the algorithm, retry through
 * the default provider search. The methods are static and hold no state of their own; the shared
 * debug tracer and class name are used only for entry, exit and exception tracing, so callers may
 * use them in any order.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * This utility class has routines for creation of Key objects from
 * their encoded bytes. Key construction does not involve any
 * cryptographic operation.
 */

final class ConstructKeys {

    // Obfuscated string constants, decoded when the class is loaded
    private static final String[] strings = {
        decodeChars(prepareChars("")),
        decodeChars(prepareChars("")),
        decodeChars(prepareChars("")),
        decodeChars(prepareChars("")),
        decodeChars(prepareChars("")),
        decodeChars(prepareChars("")),
        decodeChars(prepareChars(""))
    };

    /**
     * The tracer may be null, and every trace call below is guarded, so tracing is skipped
     * entirely in that case.
     */
    private static Debug debug = Debug.getInstance(decodeChars(prepareChars("")));

    /**
     * Passed as the class label on every trace call in this class.
     */
    private static String className = decodeChars(prepareChars(""));

    /**
     * Returns null instead of throwing when the bytes are not a valid X.509 encoding or the named
     * provider cannot be found; only an algorithm that no installed provider supports raises
     * NoSuchAlgorithmException.
     */
    static final PublicKey decodePublicKey(byte[] encodedKey, String algorithm)
    throws InvalidKeyException, NoSuchAlgorithmException {
        PublicKey constructedKey = null;
        if (debug != null) {
            debug.entry(16384L, className, strings[2], encodedKey, algorithm);
        }
        try {
            KeyFactory keyFactory = null;
            // If no provider is registered under strings[4], the factory is requested from
            // strings[1]; otherwise it comes from strings[4]. A NoSuchProviderException from
            // either lookup is caught below and leaves the result null.
            if (Security.getProvider(strings[4]) == null) {
                keyFactory = KeyFactory.getInstance(algorithm, strings[1]);
            } else {
                keyFactory = KeyFactory.getInstance(algorithm, strings[4]);
            }
            KeySpec keySpec = new X509EncodedKeySpec(encodedKey);
            constructedKey = keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException nsae) {
            if (debug != null) {
                debug.exception(16384L, className, strings[2], nsae);
            }
            try {
                KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
                KeySpec keySpec = new X509EncodedKeySpec(encodedKey);
                constructedKey = keyFactory.generatePublic(keySpec);
            } catch (NoSuchAlgorithmException e2) {
                if (debug != null) {
                    debug.exception(16384L, className, strings[2], e2);
                }
                // Reached only when no provider supports the algorithm; the message is built as
                // strings[3], then the algorithm name, then strings[0].
                throw new NoSuchAlgorithmException(strings[3] + algorithm + strings[0]);
            } catch (InvalidKeySpecException e2) {
                if (debug != null) {
                    debug.exception(16384L, className, strings[2], e2);
                }
            }
        } catch (InvalidKeySpecException e3) {
            if (debug != null) {
                debug.exception(16384L, className, strings[2], e3);
            }
        } catch (NoSuchProviderException nspe) {
            if (debug != null) {
                debug.exception(16384L, className, strings[2], nspe);
            }
        }
        if (debug != null) {
            debug.exit(16384L, className, strings[2], constructedKey);
        }
        return constructedKey;
    }

    /**
     * Follows the same steps as decodePublicKey but uses PKCS8EncodedKeySpec and generatePrivate;
     * only the algorithm, not the key bytes, goes to the entry trace.
     */
    static final PrivateKey decodePrivateKey(byte[] encodedKey, String algorithm)
    throws InvalidKeyException, NoSuchAlgorithmException {
        PrivateKey constructedKey = null;
        if (debug != null) {
            debug.entry(16384L, className, strings[6], algorithm);
        }
        try {
            KeyFactory keyFactory = null;
            // Uses the same provider choice as the public-key path: strings[1] when strings[4] is
            // not registered, strings[4] otherwise.
            if (Security.getProvider(strings[4]) == null) {
                keyFactory = KeyFactory.getInstance(algorithm, strings[1]);
            } else {
                keyFactory = KeyFactory.getInstance(algorithm, strings[4]);
            }
            KeySpec keySpec = new PKCS8EncodedKeySpec(encodedKey);
            constructedKey = keyFactory.generatePrivate(keySpec);
        } catch (NoSuchAlgorithmException nsae) {
            if (debug != null) {
                debug.exception(16384L, className, strings[6], nsae);
            }
            try {
                KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
                KeySpec keySpec = new PKCS8EncodedKeySpec(encodedKey);
                constructedKey = keyFactory.generatePrivate(keySpec);
            } catch (NoSuchAlgorithmException e2) {
                if (debug != null) {
                    debug.exception(16384L, className, strings[6], e2);
                }
                throw new NoSuchAlgorithmException(strings[3] + algorithm + strings[0]);
            } catch (InvalidKeySpecException e2) {
                if (debug != null) {
                    debug.exception(16384L, className, strings[6], e2);
                }
            }
        } catch (InvalidKeySpecException e3) {
            if (debug != null) {
                debug.exception(16384L, className, strings[6], e3);
            }
        } catch (NoSuchProviderException nspe) {
            if (debug != null) {
                debug.exception(16384L, className, strings[6], nspe);
            }
        }
        if (debug != null) {
            debug.exit(16384L, className, strings[6], constructedKey);
        }
        return constructedKey;
    }

    /**
     * No factory or provider is consulted: SecretKeySpec just pairs the bytes with the algorithm
     * name, so the name is not checked against installed providers. SecretKeySpec throws
     * IllegalArgumentException for a null or empty key or a null algorithm.
     */
    static final SecretKey createSecretKey(byte[] encodedKey, String algorithm) {
        if (debug != null) {
            debug.entry(16384L, className, strings[5], algorithm);
        }
        SecretKeySpec constructedKey = new SecretKeySpec(encodedKey, algorithm);
        if (debug != null) {
            debug.exit(16384L, className, strings[5], constructedKey);
        }
        return constructedKey;
    }

    // First step of decoding a string constant: single-character strings get their character flipped
    private static char[] prepareChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x6b;
        }
        return chars;
    }

    // Second step of decoding a string constant: XOR with a repeating five-value key
    private static String decodeChars(char[] chars) {
        // Each position i is XORed with the value chosen by i % 5. For example, position 7 gives 7
        // % 5 = 2, so it uses 51, and position 5 starts the cycle again at 121.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 121;
                    break;
                case 1:
                    key = 24;
                    break;
                case 2:
                    key = 51;
                    break;
                case 3:
                    key = 64;
                    break;
                default:
                    key = 107;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning returns the pooled instance, so equal decoded constants share a single String
        // object.
        return new String(chars).intern();
    }
}
