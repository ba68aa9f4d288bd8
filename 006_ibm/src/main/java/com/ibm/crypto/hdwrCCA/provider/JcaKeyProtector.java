/*
 * Wraps key bytes under a password so they can be stored, then later recovered and checked. The
 * constructor turns the password into bytes. protect draws a random salt, XORs the key with a
 * chain of digests of the password and salt, and appends a digest of the password and key. recover
 * rebuilds the same chain and compares that digest. Both methods wipe the password bytes when they
 * finish, so each instance serves one protect or recover call.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.util.Arrays;

final class JcaKeyProtector
{
  /**
   * Digest algorithm used for both the mask and the check value; the byte layout assumes its
   * output is DIGEST_LEN bytes long.
   */
  private final static String          DIGEST_ALG;
  private final static int             DIGEST_LEN                 = 20;
  private final static int             SALT_LEN                   = 20;

  private MessageDigest md;
  /**
   * Password as two bytes per char, high byte first; zeroed and set to null by the first protect
   * or recover call, or by finalize.
   */
  private byte[] passwdBytes;

  private static Debug debug;
  private static String className;
  private static final String[] decodedStrings = new String[9];
  static
  {
    DIGEST_ALG = xorCharsToString(xorStringToChars(""));
    decodedStrings[0] = xorCharsToString(xorStringToChars(""));
    decodedStrings[1] = xorCharsToString(xorStringToChars(""));
    decodedStrings[2] = xorCharsToString(xorStringToChars(""));
    decodedStrings[3] = xorCharsToString(xorStringToChars(""));
    decodedStrings[4] = xorCharsToString(xorStringToChars(""));
    decodedStrings[5] = xorCharsToString(xorStringToChars(""));
    decodedStrings[6] = xorCharsToString(xorStringToChars(""));
    decodedStrings[7] = xorCharsToString(xorStringToChars(""));
    decodedStrings[8] = xorCharsToString(xorStringToChars(""));
    debug = Debug.getInstance(xorCharsToString(xorStringToChars("")));
    className = xorCharsToString(xorStringToChars(""));
  }

  public JcaKeyProtector(char[] password)
    throws NoSuchAlgorithmException
  {
    if (debug != null) debug.entry(16384L, className, decodedStrings[6]);
    if (password == null)
    {
      if (debug != null) {
        debug.text(16384L, className, decodedStrings[6], decodedStrings[7]);
      }
      throw new IllegalArgumentException(decodedStrings[5]);
    }

    // Prefers the provider named by decodedStrings[8] and falls back to any installed provider
    // only when that provider is missing; NoSuchAlgorithmException from either lookup propagates.
    try {
      this.md = MessageDigest.getInstance(DIGEST_ALG, decodedStrings[8]);
    }
    catch (NoSuchProviderException e) {
      this.md = MessageDigest.getInstance(DIGEST_ALG);
    }
    // Each char becomes its high byte then its low byte, so a 3-char password yields 6 bytes.
    this.passwdBytes = new byte[password.length * 2];
    int i = 0; for (int j = 0; j < password.length; j++)
    {
      this.passwdBytes[(i++)] = ((byte)(password[j] >> '\b'));
      this.passwdBytes[(i++)] = ((byte)password[j]);
    }
    if (debug != null) debug.exit(16384L, className, decodedStrings[6]);
  }

  /**
   * Zeroes password bytes left behind when the instance is collected without a protect or recover
   * call.
   */
  protected void finalize()
  {
    if (this.passwdBytes != null) {
      Arrays.fill(this.passwdBytes, (byte)0);
      this.passwdBytes = null;
    }
  }

  public byte[] protect(byte[] key)
    throws KeyStoreException
  {
    if (debug != null) debug.entry(16384L, className, decodedStrings[0]); if (key == null)
    {
      if (debug != null) {
        debug.text(16384L, className, decodedStrings[0], decodedStrings[1]);
      }
      throw new IllegalArgumentException(decodedStrings[2]);
    }
    // Output layout is salt (20 bytes), then the masked key, then the check digest (20 bytes); for
    // example, a 45-byte key gives 85 bytes.
    byte[] salt = new byte[SALT_LEN];

    // Block count is the key length rounded up to whole digests: 45 bytes is 2 full blocks plus 5
    // bytes, so n is 3. An empty key gives n = 0 and no masking.
    int n = key.length / DIGEST_LEN;
    if (key.length % DIGEST_LEN != 0) {
      n++;
    }

    new SecureRandom().nextBytes(salt);
    byte[] xorKey = new byte[key.length];
    int off = 0;

    // Each block is the digest of the password bytes plus the previous block, starting from the
    // salt, so every block depends on the salt through the chain.
    byte[] xorOff = salt;
    for (int i = 0; i < n; i++) {
      this.md.update(this.passwdBytes);
      this.md.update(xorOff);
      xorOff = this.md.digest();
      this.md.reset();

      // Only the last block is cut short; in the 45-byte case it copies just the 5 bytes still
      // needed.
      if (i < n - 1)
        System.arraycopy(xorOff, 0, xorKey, off, xorOff.length);
      else {
        System.arraycopy(xorOff, 0, xorKey, off, xorKey.length - off);
      }
      off += DIGEST_LEN;
    }

    byte[] tmpKey = new byte[key.length];
    for (int i = 0; i < tmpKey.length; i++) {
      tmpKey[i] = ((byte)(key[i] ^ xorKey[i]));
    }

    byte[] protectedKey = new byte[salt.length + tmpKey.length + DIGEST_LEN];

    int indx = 0;
    System.arraycopy(salt, 0, protectedKey, indx, salt.length); indx += salt.length;

    System.arraycopy(tmpKey, 0, protectedKey, indx, tmpKey.length); indx += tmpKey.length;

    // The check value covers the password and the plain key, which lets recover detect a wrong
    // password or altered data.
    this.md.update(this.passwdBytes);

    // Wiping here, before the key is hashed, ends this instance's use; any later protect or
    // recover call has no password bytes.
    Arrays.fill(this.passwdBytes, (byte)0);
    this.passwdBytes = null;
    this.md.update(key);

    byte[] digest = this.md.digest();
    this.md.reset();
    System.arraycopy(digest, 0, protectedKey, indx, digest.length);

    if (debug != null) debug.exit(16384L, className, decodedStrings[0], protectedKey);
    return protectedKey;
  }

  /**
   * Expects the exact layout written by protect with the same password; the input needs at least
   * SALT_LEN plus DIGEST_LEN bytes.
   */
  public byte[] recover(byte[] protectedKey)
    throws UnrecoverableKeyException
  {
    if (debug != null) debug.entry(16384L, className, decodedStrings[3], protectedKey);
    byte[] salt = new byte[SALT_LEN];
    System.arraycopy(protectedKey, 0, salt, 0, SALT_LEN);

    // For an 85-byte input, the masked key is 85 - 20 - 20 = 45 bytes.
    int tmpKeyLen = protectedKey.length - SALT_LEN - DIGEST_LEN;

    int n = tmpKeyLen / DIGEST_LEN;
    if (tmpKeyLen % DIGEST_LEN != 0) {
      n++;
    }
    byte[] tmpKey = new byte[tmpKeyLen];
    System.arraycopy(protectedKey, SALT_LEN, tmpKey, 0, tmpKeyLen);

    byte[] xorKey = new byte[tmpKey.length];
    int off = 0;

    byte[] xorOff = salt;
    // Rebuilds the same digest chain from the stored salt, so the same password gives the same
    // mask and the XOR restores the key.
    for (int i = 0; i < n; i++) {
      this.md.update(this.passwdBytes);
      this.md.update(xorOff);
      xorOff = this.md.digest();
      this.md.reset();

      if (i < n - 1)
        System.arraycopy(xorOff, 0, xorKey, off, xorOff.length);
      else {
        System.arraycopy(xorOff, 0, xorKey, off, xorKey.length - off);
      }
      off += DIGEST_LEN;
    }

    byte[] key = new byte[tmpKey.length];
    for (int i = 0; i < key.length; i++) {
      key[i] = ((byte)(tmpKey[i] ^ xorKey[i]));
    }

    this.md.update(this.passwdBytes);

    Arrays.fill(this.passwdBytes, (byte)0);
    this.passwdBytes = null;

    this.md.update(key);
    byte[] digest = this.md.digest();
    this.md.reset();
    // Compares the recomputed digest with the trailing 20 bytes; any mismatch, such as one caused
    // by a wrong password, throws instead of returning key bytes.
    for (int i = 0; i < digest.length; i++) {
      if (digest[i] != protectedKey[(SALT_LEN + tmpKeyLen + i)]) {
        if (debug != null) debug.text(16384L, className, decodedStrings[3], decodedStrings[4]);
        throw new UnrecoverableKeyException(decodedStrings[4]);
      }
    }
    if (debug != null) debug.exit(16384L, className, decodedStrings[3]);
    return key;
  }

  // First step of decoding an obfuscated string constant.
  private static char[] xorStringToChars(String xorBytes)
  {
    char[] chars = xorBytes.toCharArray();
    if (chars.length == 1)
    {
      chars[0] = ((char)(chars[0] ^ 'e')); }
    return chars;
  }

  // Second step: XORs every char with a repeating five-char key.
  private static String xorCharsToString(char[] chars)
  {
    for (int i = 0; i < chars.length; i++)
      switch (i % 5) {
      case 1:
        chars[i] ^= ':';

        break;
      case 2:
        chars[i] ^= '6';

        break;
      case 3:
        chars[i] ^= 'Z';

        break;
      case 4:
        chars[i] ^= 'e';

        break;
      case 0:
        chars[i] ^= '\004';
      }
    // Interning makes equal decoded constants share one String instance.
    return new String(chars).intern();
  }
}
