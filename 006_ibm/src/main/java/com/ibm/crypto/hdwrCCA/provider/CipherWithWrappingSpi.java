package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidKeyException;
import java.security.Key;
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

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Abstract base class specific to the HDWRCCA JCE provider,
 * which implements the key wrapping methods in the
 * engineWrap and engineUnwrap methods using the CipherSpi
 * implementation of this provider. Keys are rebuilt from
 * the decrypted bytes by private helper methods.
 */

public abstract class CipherWithWrappingSpi extends CipherSpi {

    // Obfuscated string constants, decoded when the class is loaded
    private static final String[] strings = {
        decodeChars(prepareChars("")),
        decodeChars(prepareChars("")),
        decodeChars(prepareChars("")),
        decodeChars(prepareChars("")),
        decodeChars(prepareChars("")),
        decodeChars(prepareChars("")),
        decodeChars(prepareChars("")),
        decodeChars(prepareChars("")),
        decodeChars(prepareChars("")),
        decodeChars(prepareChars("")),
        decodeChars(prepareChars(""))
    };

    private static Debug debug = Debug.getInstance(decodeChars(prepareChars("")));

    private static String className = decodeChars(prepareChars(""));

    /**
     * Wrap a key.
     *
     * @param key the key to be wrapped.
     *
     * @return the wrapped key.
     *
     * @exception IllegalBlockSizeException if this cipher is a block
     * cipher, no padding has been requested, and the length of the
     * encoding of the key to be wrapped is not a
     * multiple of the block size.
     *
     * @exception InvalidKeyException if the encoding of the key
     * is null or empty.
     */
    @Override
    protected final byte[] engineWrap(Key key)
        throws IllegalBlockSizeException, InvalidKeyException {
        byte[] encryptedKey = null;
        if (debug != null) {
            debug.entry(16384L, className, strings[10], key);
        }
        try {
            byte[] rawKey = key.getEncoded();
            if (rawKey == null || rawKey.length == 0) {
                if (debug != null) {
                    debug.text(16384L, className, strings[10], strings[9]);
                }
                throw new InvalidKeyException(strings[9]);
            }
            encryptedKey = engineDoFinal(rawKey, 0, rawKey.length);
        } catch (BadPaddingException bpe) {
            if (debug != null) {
                debug.exception(16384L, className, strings[10], bpe);
            }
        }
        if (debug != null) {
            debug.exit(16384L, className, strings[10], encryptedKey);
        }
        return encryptedKey;
    }

    /**
     * Unwrap a previously wrapped key.
     *
     * @param wrappedKey the key to be unwrapped.
     *
     * @param wrappedKeyAlgorithm the algorithm associated with the wrapped
     * key.
     *
     * @param wrappedKeyType the type of the wrapped key. This is one of
     * <code>Cipher.PRIVATE_KEY</code>, <code>Cipher.PUBLIC_KEY</code>,
     * or <code>Cipher.SECRET_KEY</code>; for any other type
     * <code>null</code> is returned.
     *
     * @return the unwrapped key.
     *
     * @exception InvalidKeyException if <code>wrappedKey</code> cannot
     * be decrypted.
     *
     * @exception NoSuchAlgorithmException if no installed providers
     * can create keys of type <code>wrappedKeyType</code> for the
     * <code>wrappedKeyAlgorithm</code>.
     */
    @Override
    protected final Key engineUnwrap(byte[] wrappedKey,
                                     String wrappedKeyAlgorithm,
                                     int wrappedKeyType) throws
    InvalidKeyException, NoSuchAlgorithmException
    {
        Key wrappedKeyObject = null;
        if (debug != null) {
            Object[] inputs = {wrappedKey, wrappedKeyAlgorithm, new Integer(wrappedKeyType)};
            debug.entry(16384L, className, strings[7], inputs);
        }
        try {
            byte[] plainText = engineDoFinal(wrappedKey, 0, wrappedKey.length);
            switch (wrappedKeyType) {
            case Cipher.PRIVATE_KEY:
                wrappedKeyObject = decodePrivateKey(plainText, wrappedKeyAlgorithm);
                break;
            case Cipher.PUBLIC_KEY:
                wrappedKeyObject = decodePublicKey(plainText, wrappedKeyAlgorithm);
                break;
            case Cipher.SECRET_KEY:
                wrappedKeyObject = createSecretKey(plainText, wrappedKeyAlgorithm);
                break;
            }
        } catch (BadPaddingException bpe) {
            if (debug != null) {
                debug.exception(16384L, className, strings[7], bpe);
            }
            throw new InvalidKeyException();
        } catch (IllegalBlockSizeException ibs) {
            if (debug != null) {
                debug.exception(16384L, className, strings[7], ibs);
            }
            throw new InvalidKeyException();
        }
        if (debug != null) {
            debug.exit(16384L, className, strings[7], wrappedKeyObject);
        }
        return wrappedKeyObject;
    }

    /**
     * Creates a Public key from its X.509 encoded bytes.
     */
    private final PublicKey decodePublicKey(byte[] encodedKey, String algorithm)
    throws InvalidKeyException, NoSuchAlgorithmException {
        PublicKey constructedKey = null;
        if (debug != null) {
            Object[] inputs = {encodedKey, algorithm};
            debug.entry(8192L, className, strings[0], inputs);
        }
        try {
            KeyFactory keyFactory = null;
            if (Security.getProvider(strings[2]) == null) {
                keyFactory = KeyFactory.getInstance(algorithm, strings[4]);
            } else {
                keyFactory = KeyFactory.getInstance(algorithm, strings[2]);
            }
            KeySpec keySpec = new X509EncodedKeySpec(encodedKey);
            constructedKey = keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException nsae) {
            if (debug != null) {
                debug.exception(8192L, className, strings[0], nsae);
            }
            try {
                KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
                KeySpec keySpec = new X509EncodedKeySpec(encodedKey);
                constructedKey = keyFactory.generatePublic(keySpec);
            } catch (NoSuchAlgorithmException e2) {
                if (debug != null) {
                    debug.exception(8192L, className, strings[0], e2);
                }
                throw new NoSuchAlgorithmException(strings[1] + algorithm + strings[3]);
            } catch (InvalidKeySpecException e2) {
                if (debug != null) {
                    debug.exception(8192L, className, strings[0], e2);
                }
            }
        } catch (InvalidKeySpecException e3) {
            if (debug != null) {
                debug.exception(8192L, className, strings[0], e3);
            }
        } catch (NoSuchProviderException nspe) {
            if (debug != null) {
                debug.exception(8192L, className, strings[0], nspe);
            }
        }
        if (debug != null) {
            debug.exit(8192L, className, strings[0], constructedKey);
        }
        return constructedKey;
    }

    /**
     * Creates a Private key from its PKCS#8 encoded bytes.
     */
    private final PrivateKey decodePrivateKey(byte[] encodedKey, String algorithm)
    throws InvalidKeyException, NoSuchAlgorithmException {
        PrivateKey constructedKey = null;
        if (debug != null) {
            Object[] inputs = {algorithm};
            debug.entry(8192L, className, strings[5], inputs);
        }
        try {
            KeyFactory keyFactory = null;
            if (Security.getProvider(strings[6]) == null) {
                keyFactory = KeyFactory.getInstance(algorithm, strings[4]);
            } else {
                keyFactory = KeyFactory.getInstance(algorithm, strings[2]);
            }
            KeySpec keySpec = new PKCS8EncodedKeySpec(encodedKey);
            constructedKey = keyFactory.generatePrivate(keySpec);
        } catch (NoSuchAlgorithmException nsae) {
            if (debug != null) {
                debug.exception(8192L, className, strings[5], nsae);
            }
            try {
                KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
                KeySpec keySpec = new PKCS8EncodedKeySpec(encodedKey);
                constructedKey = keyFactory.generatePrivate(keySpec);
            } catch (NoSuchAlgorithmException e2) {
                if (debug != null) {
                    debug.exception(8192L, className, strings[5], e2);
                }
                throw new NoSuchAlgorithmException(strings[1] + algorithm + strings[3]);
            } catch (InvalidKeySpecException e2) {
                if (debug != null) {
                    debug.exception(8192L, className, strings[5], e2);
                }
            }
        } catch (InvalidKeySpecException e3) {
            if (debug != null) {
                debug.exception(8192L, className, strings[5], e3);
            }
        } catch (NoSuchProviderException nspe) {
            if (debug != null) {
                debug.exception(8192L, className, strings[5], nspe);
            }
        }
        if (debug != null) {
            debug.exit(8192L, className, strings[5], constructedKey);
        }
        return constructedKey;
    }

    /**
     * Creates a Secret key from its encoded bytes, SecretKey
     * generation does not involve use of JCE factories.
     */
    private final SecretKey createSecretKey(byte[] encodedKey, String algorithm) {
        SecretKeySpec constructedKey = new SecretKeySpec(encodedKey, algorithm);
        if (debug != null) {
            Object[] inputs = {algorithm};
            debug.entry(8192L, className, strings[8], inputs);
            debug.exit(8192L, className, strings[8], constructedKey);
        }
        return constructedKey;
    }

    // First step of decoding a string constant: single-character strings get their character flipped
    private static char[] prepareChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x2c;
        }
        return chars;
    }

    // Second step of decoding a string constant: XOR with a repeating five-value key
    private static String decodeChars(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 27;
                    break;
                case 1:
                    key = 43;
                    break;
                case 2:
                    key = 28;
                    break;
                case 3:
                    key = 117;
                    break;
                default:
                    key = 44;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
