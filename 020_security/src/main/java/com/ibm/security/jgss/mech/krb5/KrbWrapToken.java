/*
 * Builds and parses the fixed header of Kerberos wrap tokens and picks the concrete token class
 * that does the per-message work. The static factories first turn the caller's MessageProp QOP
 * (or, for QOP 0, the key's encryption type) into a Krb5Context profile, then switch on that
 * profile's id to build either a byte-array token or a stream token. Subclasses call the shared
 * constructor, which checks mode, key, MessageProp and profile before storing them. They then use
 * assembleToken or writeTo to emit the 8-byte prefix, and parseHeader to split a received token
 * into header, sequence bytes and checksum.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

abstract class KrbWrapToken extends Krb5MechBase
{
    /**
     * Two-byte token identifier, both bytes 1, written first by assembleToken and compared
     * byte-for-byte by parseHeader.
     */
    protected static final byte TOKEN_ID[] = { Byte.parseByte("1"), Byte.parseByte("1") };
    /**
     * Four bytes of -1 (0xFF) that follow the algorithm bytes; parseHeader skips over them without
     * checking them.
     */
    protected static final byte FILLER[] = { Byte.parseByte("-1"), Byte.parseByte("-1"), Byte.parseByte("-1"), Byte.parseByte("-1") };
    protected int seqNumber;

    protected Krb5Context cryptoProfile;

    protected MessageProp msgProp;

    protected EncryptionKey encKey;

    /**
     * The true default never survives construction, since the shared constructor always overwrites
     * it with the caller's value.
     */
    protected boolean confidential = true;

    /**
     * Stays null unless the eight-argument constructor supplied a header; it is readable only
     * through getHeaderBytes in mode 3.
     */
    protected byte[] headerBytes = null;

    protected byte[] trailerBytes = null;

    protected int mode;

    /**
     * Byte-array factory: profiles 2 and 5 share Krb5MessageToken, profile 4 gets WrapToken, and
     * any other id raises a GSSException, so the trailing null is never returned.
     */
    static KrbWrapToken newWrapToken(int mode, byte[] data, int offset, int length, MessageProp msgProp, int seqNumber, boolean confidential, EncryptionKey encKey)
            throws GSSException
    {
        Krb5Context profile = selectProfile(msgProp, encKey);
        try
        {
            switch (profile.getProfileId())
            {
                case 2:
                case 5:
                    return new Krb5MessageToken(mode, data, offset, length, msgProp, seqNumber, confidential, encKey, profile);
                case 4:
                    return new WrapToken(mode, data, offset, length, msgProp, seqNumber, confidential, encKey, profile);
            }
            I18NException.throwGSSException(14, 0, messages2[11], new Integer[] { new Integer(profile.getProfileId()) });
            return null;
        }
        catch (GSSException e)
        {
            throw e;
        }
    }

    /**
     * Stream counterpart of the factory above, with the same profile-to-class split but building
     * StreamMessageToken or StreamWrapToken from the InputStream.
     */
    static KrbWrapToken newWrapToken(int mode, InputStream in, MessageProp msgProp, int seqNumber, boolean confidential, EncryptionKey encKey)
            throws GSSException
    {
        Krb5Context profile = selectProfile(msgProp, encKey);
        try
        {
            switch (profile.getProfileId())
            {
                case 2:
                case 5:
                    return new StreamMessageToken(mode, in, msgProp, seqNumber, confidential, encKey, profile);
                case 4:
                    return new StreamWrapToken(mode, in, msgProp, seqNumber, confidential, encKey, profile);
            }
            I18NException.throwGSSException(14, 0, messages2[17], new Integer[] { new Integer(profile.getProfileId()) });
            return null;
        }
        catch (GSSException e)
        {
            throw e;
        }
    }

    /**
     * Each accepted QOP is paired with a fixed second Krb5Context argument (5→8, 2→6, 4→7), and
     * QOP 0 reuses the same pairs. For example, a key with eType 16 yields Krb5Context(5, 8),
     * which is exactly what an explicit QOP of 5 gives.
     */
    static Krb5Context selectProfile(int qop, EncryptionKey encKey)
            throws GSSException
    {
        Krb5Context profile = null;
        int profileIndex = 0;
        try
        {
            // qop 0 means: derive the profile from the key's encryption type
            if (qop == 0)
            {
                // A key is needed only on this path, because the profile is read from its
                // encryption type; explicit QOPs ignore encKey.
                if (encKey == null)
                    I18NException.throwGSSException(11, 0, messages2[16]);
                int eType = encKey.getEType();
                if (eType == 16)
                {
                    profile = new Krb5Context(5, 8);
                }
                else if (EncryptedData.isRc4HMacEncType(eType))
                {
                    profile = new Krb5Context(4, 7);
                }
                else
                {
                    // Every eType that is neither 16 nor RC4-HMAC falls back to profile 2.
                    profile = new Krb5Context(2, 6);
                }
                debug2.out(6, messages2[15] + profile + messages2[13] + eType);
                return profile;
            }
            if (qop == 5)
                profileIndex = 8;
            else if (qop == 2)
                profileIndex = 6;
            else if (qop == 4)
                profileIndex = 7;
            else
                I18NException.throwGSSException(14, 0, messages2[12], new Integer[] { new Integer(qop) });
            profile = new Krb5Context(qop, profileIndex);
            debug2.out(6, messages2[14] + profile);
            return profile;
        }
        catch (GSSException e)
        {
            throw e;
        }
    }

    /**
     * The null check has to come before getQOP(), which would otherwise be called on a null
     * MessageProp.
     */
    private static Krb5Context selectProfile(MessageProp msgProp, EncryptionKey encKey)
            throws GSSException
    {
        try
        {
            if (msgProp == null)
                I18NException.throwGSSException(14, 0, messages2[7]);
        }
        catch (GSSException e)
        {
            throw e;
        }
        return selectProfile(msgProp.getQOP(), encKey);
    }

    /**
     * Checks run in a fixed order: mode (only 1, 2 or 3), then key, MessageProp and profile. The
     * first failure throws, and no field other than mode is assigned until all four pass.
     */
    protected KrbWrapToken(int mode, MessageProp msgProp, int seqNumber, boolean confidential, EncryptionKey encKey, Krb5Context profile)
            throws GSSException
    {
        if ((mode == 1) || (mode == 2) || (mode == 3))
            this.mode = mode;
        else
            I18NException.throwGSSException(11, 0, messages2[4], new Integer[] { new Integer(mode) });
        try
        {
            if (encKey == null)
                I18NException.throwGSSException(11, 0, messages2[5]);
        }
        catch (GSSException e)
        {
            throw e;
        }
        try
        {
            if (msgProp == null)
                I18NException.throwGSSException(14, 0, messages2[2]);
        }
        catch (GSSException e)
        {
            throw e;
        }
        try
        {
            if (profile == null)
                I18NException.throwGSSException(14, 0, messages2[3]);
        }
        catch (GSSException e)
        {
            throw e;
        }
        this.msgProp = msgProp;
        this.cryptoProfile = profile;
        this.seqNumber = seqNumber;
        this.confidential = confidential;
        this.encKey = encKey;
    }

    protected KrbWrapToken(int mode, MessageProp msgProp, int seqNumber, boolean confidential, EncryptionKey encKey, byte[] header, byte[] trailer, Krb5Context profile)
            throws GSSException
    {
        this(mode, msgProp, seqNumber, confidential, encKey, profile);
        this.headerBytes = header;
        this.trailerBytes = trailer;
    }

    /**
     * The result is TOKEN_ID, then the profile's algorithm bytes, then FILLER. With two algorithm
     * bytes this is the 8-byte prefix that parseHeader reads back as tokenHeader.
     */
    protected byte[] assembleToken()
            throws GSSException
    {
        byte[] algorithmBytes = this.cryptoProfile.getAlgorithmBytes();
        byte[] token = new byte[TOKEN_ID.length + algorithmBytes.length + FILLER.length];
        System.arraycopy(TOKEN_ID, 0, token, 0, TOKEN_ID.length);
        System.arraycopy(algorithmBytes, 0, token, TOKEN_ID.length, algorithmBytes.length);
        System.arraycopy(FILLER, 0, token, TOKEN_ID.length + algorithmBytes.length, FILLER.length);
        return token;
    }

    /**
     * Writes only the prefix from assembleToken; a null stream raises IllegalArgumentException,
     * not GSSException.
     */
    protected void writeTo(ByteArrayOutputStream out)
            throws GSSException
    {
        if (out == null)
            I18NException.throwIllegalArgumentException(messages2[8]);
        byte[] token = assembleToken();
        out.write(token, 0, token.length);
    }

    /**
     * Layout read here: bytes 0–1 token id, 2–3 profile id, 4–7 filler, 8–15 sequence bytes, then
     * the checksum. The first 8 bytes are also copied whole so callers get the raw header.
     */
    protected ParsedToken parseHeader(byte[] token)
            throws Exception
    {
        int offset = 0;
        byte[] tokenHeader = new byte[8];
        System.arraycopy(token, 0, tokenHeader, 0, 8);
        byte[] tokenId = new byte[TOKEN_ID.length];
        try
        {
            System.arraycopy(token, offset, tokenId, 0, TOKEN_ID.length);
            if (!Arrays.equals(tokenId, TOKEN_ID))
                I18NException.throwGSSException(10, 0, messages2[1]);
        }
        catch (Exception e)
        {
            throw e;
        }
        offset += TOKEN_ID.length;
        byte[] profileBytes = new byte[2];
        System.arraycopy(token, offset, profileBytes, 0, 2);
        offset += 2;
        // The profile id is decoded from the two bytes after TOKEN_ID, and it decides the checksum
        // length below.
        int profileId = Krb5Context.parseProfileId(profileBytes);
        offset += FILLER.length;
        byte[] seqBytes = new byte[8];
        System.arraycopy(token, offset, seqBytes, 0, 8);
        offset += 8;
        int checksumLength = 0;
        // Profile 5 carries a 20-byte checksum and every other profile carries 8. With the
        // checksum starting at offset 16, a profile-5 token needs at least 36 bytes and any other
        // token needs at least 24.
        if (profileId == 5)
            checksumLength = 20;
        else
            checksumLength = 8;
        try
        {
            // This bound covers only the checksum, because offset already counts the 16 header and
            // sequence bytes. Bytes after the checksum are not examined.
            if (offset + checksumLength > token.length)
                I18NException.throwGSSException(11, 0, messages2[0]);
        }
        catch (Exception e)
        {
            throw e;
        }
        byte[] checksum = new byte[checksumLength];
        System.arraycopy(token, offset, checksum, 0, checksumLength);
        offset += checksumLength;
        return new ParsedToken(profileId, tokenHeader, seqBytes, checksum);
    }

    /**
     * Header bytes, trailer bytes and profile id are exposed only in mode 3; calls in modes 1 or 2
     * throw a GSSException with the current mode as argument.
     */
    byte[] getHeaderBytes()
            throws GSSException
    {
        if (this.mode == 3)
            return this.headerBytes;
        I18NException.throwGSSException(16, 0, messages2[10], new Integer[] { new Integer(this.mode) });
        return null;
    }

    int getSeqNumber() {
        return this.seqNumber;
    }

    MessageProp getMsgProp() {
        return this.msgProp;
    }

    byte[] getTrailerBytes()
            throws GSSException
    {
        if (this.mode == 3)
            return this.trailerBytes;
        I18NException.throwGSSException(16, 0, messages2[6], new Integer[] { new Integer(this.mode) });
        return null;
    }

    int getProfileId()
            throws GSSException
    {
        if (this.mode == 3)
            return this.cryptoProfile.getProfileId();
        I18NException.throwGSSException(16, 0, messages2[9], new Integer[] { new Integer(this.mode) });
        return -1;
    }

    /**
     * Implemented by subclasses to handle a slice of caller data; the offset and length give the
     * range inside data.
     */
    abstract void process(byte[] data, int offset, int length)
            throws GSSException;

    /**
     * Implemented by subclasses to return the finished token bytes.
     */
    abstract byte[] generate()
            throws GSSException;

    private static Debug debug2 = new Debug();

    private static final String[] messages2 = new String[18];
    static {
        // message strings are stored XOR-masked and unmasked here
        String[] encoded = {
            "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", ""
        };
        // Each character is XORed with one of five masks picked by its position modulo 5, so
        // positions 0, 5, 10 and so on share a mask. The result is interned into messages2 at the
        // same index.
        for (int n = 0; n < encoded.length; n++)
        {
            char[] chars = encoded[n].toCharArray();
            for (int k = 0; k < chars.length; k++)
            {
                int mask;
                switch (k % 5)
                {
                    case 0:
                        mask = 48;
                        break;
                    case 1:
                        mask = 40;
                        break;
                    case 2:
                        mask = 77;
                        break;
                    case 3:
                        mask = 118;
                        break;
                    default:
                        mask = 15;
                        break;
                }
                chars[k] = (char) (chars[k] ^ mask);
            }
            messages2[n] = new String(chars).intern();
        }
    }
}
