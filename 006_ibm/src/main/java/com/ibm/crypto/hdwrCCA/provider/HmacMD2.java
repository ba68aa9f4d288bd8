/*
 * Computes an HMAC over a digest with a 16-byte block. The key is folded into inner and outer pads
 * at init. Message bytes are hashed after the inner pad, and the final step hashes the outer pad
 * followed by the inner result. A pending flag, shared by the update, final and reset methods,
 * defers feeding the inner pad until the first byte arrives or the MAC is finished, so one init
 * serves many messages.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.MacSpi;
import javax.crypto.SecretKey;

public final class HmacMD2 extends MacSpi implements Cloneable
{
    /**
     * One digest is reused for both the inner and the outer hash; doFinal and reset leave it empty
     * for the next message.
     */
    private MessageDigest digest;
    /**
     * These hold the key XOR 0x36 and the key XOR 0x5c, each one block long; engineInit fills them
     * and they are kept across messages.
     */
    private byte[] innerPad;
    private byte[] outerPad;
    /**
     * True while the inner pad has not yet been fed for the current message.
     */
    private boolean pending = true;
    private static final int blockLength = 16;
    private static final int keyLength = 16;

    public HmacMD2()
    {
        if (debug != null)
            debug.entry(16384L, debugClassName, strings[1]);
        try
        {
            // Uses the provider named by strings[3] when it is installed, otherwise the one named
            // by strings[2]; lookup failures become unchecked exceptions because the constructor
            // declares none.
            if (Security.getProvider(strings[3]) == null)
                digest = MessageDigest.getInstance(strings[4], strings[2]);
            else
                digest = MessageDigest.getInstance(strings[4], strings[3]);
        }
        catch(NoSuchAlgorithmException nsalgex)
        {
            if (debug != null)
                debug.exception(16384L, debugClassName, strings[1], nsalgex);
            throw new RuntimeException(nsalgex.getMessage());
        }
        catch(NoSuchProviderException nsprovex)
        {
            if (debug != null)
                debug.exception(16384L, debugClassName, strings[1], nsprovex);
            throw new RuntimeException(nsprovex.getMessage());
        }
        innerPad = new byte[16];
        outerPad = new byte[16];
        IBMJCECCA.initialize();
        if (debug != null)
            debug.exit(16384L, debugClassName, strings[1]);
    }

    /**
     * The MAC is the outer digest, so its length equals the digest's output length.
     */
    protected int engineGetMacLength()
    {
        if (debug != null)
        {
            debug.entry(16384L, debugClassName, strings[5]);
            debug.exit(16384L, debugClassName, strings[5], digest.getDigestLength());
        }
        return digest.getDigestLength();
    }

    protected void engineInit(Key key, AlgorithmParameterSpec params)
        throws InvalidKeyException, InvalidAlgorithmParameterException
    {
        byte keyBytes[] = null;
        byte tempKeyBytes[] = null;
        if (debug != null)
            debug.entry(16384L, debugClassName, strings[7], key, params);
        // Rejects null and non-secret keys before any state is changed.
        if (key == null || !(key instanceof SecretKey))
        {
            if (debug != null)
                debug.text(16384L, debugClassName, strings[7], strings[8]);
            throw new InvalidKeyException(strings[8]);
        }
        // A key with no encoding, or an empty one, is refused before the pads are touched.
        if ((tempKeyBytes = key.getEncoded()) == null || tempKeyBytes.length == 0)
        {
            if (debug != null)
                debug.text(16384L, debugClassName, strings[7], strings[9]);
            throw new InvalidKeyException(strings[9]);
        }
        // Resetting first drops any partly hashed message, so the digest is empty before it is
        // used to shorten a long key below.
        engineReset();
        // Keys longer than the 16-byte block are replaced by their digest.
        if (tempKeyBytes.length > 16)
            tempKeyBytes = digest.digest(tempKeyBytes);
        if (tempKeyBytes.length == 16)
        {
            keyBytes = tempKeyBytes;
        } else
        {
            // Shorter keys are right-padded with zeros to a full block; a 5-byte key keeps bytes 0
            // to 4, and bytes 5 to 15 become 0, so those pad bytes are just 0x36 and 0x5c.
            keyBytes = new byte[16];
            System.arraycopy(tempKeyBytes, 0, keyBytes, 0, tempKeyBytes.length);
            for (int i = tempKeyBytes.length; i < 16; i++)
                keyBytes[i] = 0;
        }
        for (int i = 0; i < 16; i++)
        {
            innerPad[i] = (byte)(keyBytes[i] ^ 0x36);
            outerPad[i] = (byte)(keyBytes[i] ^ 0x5c);
        }
        // Clears the working key arrays once the pads hold the key material.
        for (int i = 0; i < tempKeyBytes.length; i++)
            tempKeyBytes[i] = 0;
        // When the key was exactly one block long, keyBytes is the same array and is already
        // cleared.
        if (keyBytes != tempKeyBytes)
            for (int i = 0; i < keyBytes.length; i++)
                keyBytes[i] = 0;

        tempKeyBytes = null;
        keyBytes = null;
        if (debug != null)
            debug.exit(16384L, debugClassName, strings[7]);
    }

    protected void engineUpdate(byte input)
    {
        if (debug != null)
            debug.entry(16384L, debugClassName, strings[0], new Byte(input));
        // Feeds the inner pad once per message, just before the first data byte.
        if (pending)
        {
            digest.update(innerPad);
            pending = false;
        }
        digest.update(input);
        if (debug != null)
            debug.exit(16384L, debugClassName, strings[0]);
    }

    protected void engineUpdate(byte input[], int offset, int len)
    {
        if (debug != null)
        {
            Object parms[] = {
                input, new Integer(offset), new Integer(len)
            };
            debug.entry(16384L, debugClassName, strings[0]);
        }
        // Same deferred inner-pad step as the single-byte update, so mixing both update forms
        // hashes the pad only once.
        if (pending)
        {
            digest.update(innerPad);
            pending = false;
        }
        digest.update(input, offset, len);
        if (debug != null)
            debug.exit(16384L, debugClassName, strings[0]);
    }

    protected byte[] engineDoFinal()
    {
        if (debug != null)
            debug.entry(16384L, debugClassName, strings[11]);
        // An empty message still needs the inner pad; otherwise the flag is re-armed for the next
        // message.
        if (pending)
            digest.update(innerPad);
        else
            pending = true;
        // digest() returns the inner hash and resets the digest, so the outer hash starts clean,
        // giving H(outerPad || H(innerPad || data)); the second digest() also resets, leaving the
        // object ready for a new message under the same key.
        byte digestBytes[] = digest.digest();
        digest.update(outerPad);
        digestBytes = digest.digest(digestBytes);
        if (debug != null)
            debug.exit(16384L, debugClassName, strings[11], digestBytes);
        return digestBytes;
    }

    protected void engineReset()
    {
        if (debug != null)
            debug.entry(16384L, debugClassName, strings[6]);
        // The pads are kept, so the same key still applies after a reset.
        digest.reset();
        pending = true;
        if (debug != null)
            debug.exit(16384L, debugClassName, strings[6]);
    }

    public Object clone()
    {
        HmacMD2 copy = null;
        if (debug != null)
            debug.entry(16384L, debugClassName, strings[10]);
        try
        {
            // Copies the digest state and both pads, so the clone can continue or finish the
            // current message without affecting this instance.
            copy = (HmacMD2) super.clone();
            copy.digest = (MessageDigest)digest.clone();
            copy.innerPad = innerPad.clone();
            copy.outerPad = outerPad.clone();
            copy.pending = pending;
        }
        catch(CloneNotSupportedException cnsupex)
        {
            if (debug != null)
                debug.exit(16384L, debugClassName, strings[10], copy);
        }
        return copy;
    }

    // Flips the first character of strings shorter than two characters.
    private static char[] toChars(String s)
    {
        char[] chars = s.toCharArray();
        if (chars.length < 2)
            chars[0] ^= 0x19;
        return chars;
    }

    // XORs every character with a repeating five-value key.
    private static String decode(char[] chars)
    {
        int i = 0;
        do
        {
            int mask;
            switch (i % 5)
            {
                case 0:
                    mask = 84;
                    break;
                case 1:
                    mask = 62;
                    break;
                case 2:
                    mask = 86;
                    break;
                case 3:
                    mask = 54;
                    break;
                default:
                    mask = 25;
                    break;
            }
            chars[i] = (char)(chars[i] ^ mask);
            i++;
        } while (i < chars.length);
        // Interning makes equal results share one String instance.
        return new String(chars).intern();
    }

    private static Debug debug;
    private static String debugClassName;
    private static final String strings[];

    /**
     * Builds the table of names and messages used by the constructor, the trace calls and the
     * exceptions, then looks up the debug instance, which may be null; every trace call checks for
     * that.
     */
    static 
    {
        String[] decoded = new String[12];
        decoded[0] = decode(toChars(""));
        decoded[1] = decode(toChars(""));
        decoded[2] = decode(toChars(""));
        decoded[3] = decode(toChars(""));
        decoded[4] = decode(toChars(""));
        decoded[5] = decode(toChars(""));
        decoded[6] = decode(toChars(""));
        decoded[7] = decode(toChars(""));
        decoded[8] = decode(toChars(""));
        decoded[9] = decode(toChars(""));
        decoded[10] = decode(toChars(""));
        decoded[11] = decode(toChars(""));
        strings = decoded;
        debug = Debug.getInstance(decode(toChars("")));
        debugClassName = decode(toChars(""));
    }
}
