/*
 * Two pairs of calls share the one password copy. protectToken and recoverToken handle raw token
 * bytes, with the salt and count kept in the sealed token. sealKey and recoverKey wrap a whole Key
 * in a sealed object that carries its own encoded parameters. Every call builds a fresh cipher
 * through cipher(), so the calls share no other state.
 */
package com.ibm.crypto.hdwrCCA.provider;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Protects the key tokens and secret keys of a key store with its password:
 * tokens and keys are enciphered by password based triple DES with a random
 * salt; transform XORs data with a key stream drawn from the password and
 * undoes itself.
 */
final class KeyProtector
{
    private static final String PBE_ALG = "PBEWithMD5AndTripleDES";
    /**
     * Each protection draws a new 8-byte salt, so one token sealed twice gives different cipher
     * text; salt and the 20 iterations travel with the result because recovery needs them.
     */
    private static final int SALT_LEN = 8;
    private static final int ITERATION_COUNT = 20;

    private final char[] password;

    KeyProtector(char[] password)
    {
        if (password == null)
            throw new IllegalArgumentException("password can't be null");
        // The copy keeps later changes to the caller's array, such as clearing it, from reaching
        // this object.
        this.password = password.clone();
    }

    SealedTokenForKeyProtector protectToken(byte[] token) throws KeyStoreException
    {
        byte[] salt = new byte[SALT_LEN];
        new SecureRandom().nextBytes(salt);
        PBEParameterSpec spec = new PBEParameterSpec(salt, ITERATION_COUNT);
        try
        {
            return new SealedTokenForKeyProtector(cipher(Cipher.ENCRYPT_MODE, spec).doFinal(token), spec);
        }
        catch (GeneralSecurityException e)
        {
            throw new KeyStoreException(e);
        }
    }

    byte[] recoverToken(SealedTokenForKeyProtector sealed) throws UnrecoverableKeyException
    {
        try
        {
            return cipher(Cipher.DECRYPT_MODE, sealed.getParameterSpec()).doFinal(sealed.getEncToken());
        }
        catch (GeneralSecurityException e)
        {
            // Any GeneralSecurityException from setting up or running the cipher reaches the
            // caller as UnrecoverableKeyException, with the original as its cause.
            throw (UnrecoverableKeyException) new UnrecoverableKeyException(e.getMessage()).initCause(e);
        }
    }

    SealedObject sealKey(Key key) throws KeyStoreException
    {
        byte[] salt = new byte[SALT_LEN];
        new SecureRandom().nextBytes(salt);
        try
        {
            return new SealedObjectForKeyProtector(key,
                cipher(Cipher.ENCRYPT_MODE, new PBEParameterSpec(salt, ITERATION_COUNT)));
        }
        catch (IOException | GeneralSecurityException e)
        {
            throw new KeyStoreException(e);
        }
    }

    Key recoverKey(SealedObject sealed) throws UnrecoverableKeyException, NoSuchAlgorithmException
    {
        try
        {
            SealedObjectForKeyProtector soForKp = new SealedObjectForKeyProtector(sealed);
            // Salt and count are read back from the sealed object's own parameters, so the caller
            // supplies none.
            PBEParameterSpec spec = soForKp.decodeParameters().getParameterSpec(PBEParameterSpec.class);
            return (Key) soForKp.getObject(cipher(Cipher.DECRYPT_MODE, spec));
        }
        catch (IOException | ClassNotFoundException | GeneralSecurityException e)
        {
            throw (UnrecoverableKeyException) new UnrecoverableKeyException(e.getMessage()).initCause(e);
        }
    }

    byte[] transform(byte[] data) throws UnrecoverableKeyException, NoSuchAlgorithmException
    {
        if (data == null)
            return null;
        try
        {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] passwordBytes = new String(password).getBytes("UTF-8");
            byte[] out = new byte[data.length];
            byte[] stream = null;
            // The key stream comes 20 bytes at a time: one SHA-1 digest per block n, over the
            // UTF-8 password then n as four big-endian bytes. XOR undoes itself, so two calls
            // return the input, and an empty array gives an empty array.
            for (int i = 0; i < data.length; i++)
            {
                int j = i % 20;
                if (j == 0)
                {
                    md.update(passwordBytes);
                    int n = i / 20;
                    md.update(new byte[] { (byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n });
                    // digest() also resets md; for 45 bytes, blocks 0, 1 and 2 are hashed and byte
                    // 25 uses byte 5 of block 1's digest.
                    stream = md.digest();
                }
                out[i] = (byte) (data[i] ^ stream[j]);
            }
            return out;
        }
        catch (IOException e)
        {
            // Every Java platform supports UTF-8, so the UnsupportedEncodingException that
            // getBytes declares should not arise.
            throw new IllegalStateException(e);
        }
    }

    // this package's password based triple DES cipher, keyed by the password
    private Cipher cipher(int mode, PBEParameterSpec spec) throws GeneralSecurityException
    {
        // The cipher is constructed directly from this package's classes rather than looked up by
        // name.
        Cipher cipher = new CipherForKeyProtector(new PBEWithMD5AndTripleDESCipher(), new IBMJCECCA(), PBE_ALG);
        cipher.init(mode, new PBEKey(new PBEKeySpec(password), PBE_ALG), spec);
        return cipher;
    }
}
