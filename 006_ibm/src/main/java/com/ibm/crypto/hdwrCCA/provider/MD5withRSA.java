/*
 * Implements a signature engine: bytes fed to it are hashed by a MessageDigest picked when it is
 * built, and the finished hash goes to a Crypto object along with a key token taken from an RSA
 * key. The constructor chooses a digest provider by a fixed order of preference. Each init method
 * turns the key into a token and resets the digest, the update methods feed the digest, and sign
 * or verify completes the hash and calls Crypto. The digest and the two token fields are the
 * shared state, so init must come before update and sign or verify. Every name, message and
 * algorithm label comes from a string table built in the static block.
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

public final class MD5withRSA extends SignatureSpi
{
  /**
   * Token set only by engineInitVerify and read only by engineVerify.
   */
  private byte[] publicKeyToken;
  /**
   * Token set only by engineInitSign and read only by engineSign.
   */
  private byte[] privateKeyToken;
  private MessageDigest digest;
  /**
   * Safe to read here, because the static block fills strings before any instance is made; the
   * same label goes to both signing and verifying.
   */
  private String hashAlgorithm = strings[7];

  private static Debug debug;
  private static String className;

  private static final String[] strings;

  public MD5withRSA()
    throws RuntimeException
  {
    // A null debug means tracing is off, and every method checks it before logging.
    if (debug != null)
      debug.entry(16384L, className, strings[9]);

    try
    {
      // Order of preference: the provider named by strings[6] if installed, otherwise strings[8]
      // if installed, otherwise ask for strings[5] directly, which throws NoSuchProviderException
      // if that one is absent too.
      if (Security.getProvider(strings[6]) == null) {
        if (Security.getProvider(strings[8]) == null) {
          this.digest = MessageDigest.getInstance(strings[4], 
            strings[5]);
        }
        else
          this.digest = MessageDigest.getInstance(strings[4], 
            strings[8]);
      }
      else {
        this.digest = MessageDigest.getInstance(strings[4], 
          strings[6]);
      }

    }
    catch (NoSuchAlgorithmException ex)
    {
      if (debug != null)
        debug.exception(16384L, className, strings[9], ex);
      // Only the message is kept, so the original exception and its stack trace are not passed on
      // to the caller.
      throw new RuntimeException(ex.getMessage());
    } catch (NoSuchProviderException ex) {
      if (debug != null)
        debug.exception(16384L, className, strings[9], ex);
      throw new RuntimeException(ex.getMessage());
    }

    if (debug != null)
      debug.exit(16384L, className, strings[9]);
  }

  protected void engineSetParameter(String parameter, Object parameterValue)
    throws UnsupportedOperationException
  {
    if (debug != null) {
      Object[] args = { parameter, 
        parameterValue };

      debug.entry(16384L, className, strings[2], args);

      debug.text(16384L, className, strings[2], strings[3]);
    }

    // Every parameter name is rejected, whatever its value.
    throw new UnsupportedOperationException(strings[3]);
  }

  protected Object engineGetParameter(String parameter)
    throws UnsupportedOperationException
  {
    if (debug != null) {
      debug.entry(16384L, className, strings[15], parameter);

      debug.text(16384L, className, strings[15], strings[16]);
    }

    throw new UnsupportedOperationException(strings[14]);
  }

  protected void engineInitSign(PrivateKey privateKey)
    throws InvalidKeyException
  {
    if (debug != null) {
      debug.entry(16384L, className, strings[19], privateKey);
    }

    // A hardware key already has a token; resetting the digest throws away any bytes fed in before
    // this init, so the new signature covers only later updates.
    if ((privateKey instanceof RSAPrivateHWKey)) {
      this.privateKeyToken = ((RSAPrivateHWKey)privateKey).getToken();
      this.digest.reset();
    } else {
      if ((privateKey instanceof RSAPrivateKey)) {
        if (debug != null) {
          debug.text(16384L, className, strings[19], strings[21]);
        }
        try
        {
          // Any other RSAPrivateKey is re-encoded and rebuilt as a hardware key to get its token;
          // any failure becomes an InvalidKeyException carrying only the message.
          RSAPrivateHWKey d_key = 
            new RSAPrivateHWKey(privateKey.getEncoded());

          this.privateKeyToken = d_key.getToken();
          this.digest.reset();
        }
        catch (Exception s_key) {
          if (debug != null) {
            debug.exception(16384L, className, strings[19], 
              s_key);
          }
          throw new InvalidKeyException(s_key.getMessage());
        }
      }
      else
      {
        if (debug != null) {
          debug.text(16384L, className, strings[19], strings[10] + 
              privateKey + strings[18]);
        }

        throw new InvalidKeyException(strings[20] + privateKey);
      }
    }

    if (debug != null)
      debug.exit(16384L, className, strings[19]);
  }

  protected void engineInitVerify(PublicKey publicKey)
    throws InvalidKeyException
  {
    if (debug != null)
      debug.entry(16384L, className, strings[11], publicKey);

    // RSAPublicKey here is this package's class, because only the interface's fully qualified name
    // means the standard one.
    if ((publicKey instanceof RSAPublicKey)) {
      this.publicKeyToken = ((RSAPublicKey)publicKey).getToken();
      this.digest.reset();
    } else {
      if ((publicKey instanceof java.security.interfaces.RSAPublicKey)) {
        // Unlike the signing path, there is no try block here, so exceptions from this constructor
        // reach the caller unchanged.
        RSAPublicKey rsa_key = new RSAPublicKey(publicKey.getEncoded());
        this.publicKeyToken = rsa_key.getToken();
        this.digest.reset();
      }
      else
      {
        if (debug != null) {
          debug.text(16384L, className, strings[11], strings[10] + 
              publicKey + strings[12]);
        }
        // The exit is logged before throwing here, while the private-key path throws without
        // logging an exit.
        if (debug != null) {
          debug.exit(16384L, className, strings[11]);
        }

        throw new InvalidKeyException(strings[13] + publicKey);
      }
    }
    if (debug != null)
      debug.exit(16384L, className, strings[11]);
  }

  protected void engineUpdate(byte input)
  {
    if (debug != null) {
      debug.entry(16384L, className, strings[1], new Byte(input));
    }

    this.digest.update(input);

    if (debug != null)
      debug.exit(16384L, className, strings[1]);
  }

  protected void engineUpdate(byte[] input, int offset, int len)
  {
    if (debug != null) {
      Object[] args = { input, 
        new Integer(offset), 
        new Integer(len) };

      debug.entry(16384L, className, strings[1], args);
    }

    this.digest.update(input, offset, len);

    if (debug != null)
      debug.exit(16384L, className, strings[1]);
  }

  protected byte[] engineSign()
    throws SignatureException
  {
    if (debug != null) {
      debug.entry(16384L, className, strings[0]);
    }
    // digest() finishes the hash and also resets the digest, so a second sign call without new
    // updates hashes the empty input.
    byte[] hash = this.digest.digest();
    byte[] signature = null;

    Crypto crypto = new Crypto();
    // The whole hash is passed, with offset 0 and length hash.length.
    signature = crypto.signData(this.privateKeyToken, hash, 0, hash.length, 
      true, this.hashAlgorithm);

    if (debug != null) {
      debug.exit(16384L, className, strings[0], 
        signature);
    }

    return signature;
  }

  protected boolean engineVerify(byte[] sigBytes)
    throws SignatureException
  {
    if (debug != null) {
      debug.entry(16384L, className, strings[17], sigBytes);
    }
    // As in engineSign, this resets the digest, so the object can verify again after more updates.
    byte[] hash = this.digest.digest();
    boolean verified = false;

    Crypto crypto = new Crypto();
    verified = crypto.verifyData(this.publicKeyToken, hash, 0, hash.length, 
      sigBytes, 0, sigBytes.length, false, true, this.hashAlgorithm);

    if (debug != null) {
      debug.exit(16384L, className, strings[17], 
        new Boolean(verified));
    }

    return verified;
  }

  // Single-character strings get an extra XOR before the table decoding.
  private static char[] toChars(String s)
  {
    // Only strings shorter than two characters get this extra XOR with 0x3a before decode applies
    // its rotating key.
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x3a;
    }
    return chars;
  }

  // XORs each character with a five-value rotating key.
  private static String decode(char[] chars)
  {
    // The key is picked by index modulo 5: index 0 uses 92, index 5 uses 92 again, and index 7 (7
    // % 5 = 2) uses 62.
    int i = 0;
    do {
      int key;
      switch (i % 5)
      {
      case 0:
        key = 92;
        break;
      case 1:
        key = 3;
        break;
      case 2:
        key = 62;
        break;
      case 3:
        key = 71;
        break;
      default:
        key = 58;
        break;
      }
      // Changes the caller's array in place, which is why toChars hands over a fresh copy from
      // toCharArray.
      chars[i] = (char)(chars[i] ^ key);
      i++;
    } while (i < chars.length);
    // Interning means equal decoded values share one String instance.
    return new String(chars).intern();
  }

  // Builds the encoded string table, then the debug instance and class name.
  static
  {
    String[] values = new String[22];
    values[0] = decode(toChars(""));
    values[1] = decode(toChars(""));
    values[2] = decode(toChars(""));
    values[3] = decode(toChars(""));
    values[4] = decode(toChars(""));
    values[5] = decode(toChars(""));
    values[6] = decode(toChars(""));
    values[7] = decode(toChars(""));
    values[8] = decode(toChars(""));
    values[9] = decode(toChars(""));
    values[10] = decode(toChars(""));
    values[11] = decode(toChars(""));
    values[12] = decode(toChars(""));
    values[13] = decode(toChars(""));
    values[14] = decode(toChars(""));
    values[15] = decode(toChars(""));
    values[16] = decode(toChars(""));
    values[17] = decode(toChars(""));
    values[18] = decode(toChars(""));
    values[19] = decode(toChars(""));
    values[20] = decode(toChars(""));
    values[21] = decode(toChars(""));
    // Set before debug and className are looked up, so the table is ready by the time the first
    // constructor reads it.
    strings = values;

    // When getInstance returns null, all the debug checks are skipped and no tracing happens.
    debug = Debug.getInstance(decode(toChars("")));
    className = decode(toChars(""));
  }
}
