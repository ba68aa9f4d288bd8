/*
 * Builds and checks wrap tokens whose behavior depends on an integer mode. Mode 1 emits an encoded
 * token. Mode 2 parses the held token bytes into a new mode-3 token. Mode 3 verifies a checksum
 * over supplied data and hands back the stored payload. Constructors that receive existing token
 * bytes pass through initData, which keeps or copies the bytes and fixes offset and length. Each
 * operation rejects any mode other than its own with a GSSException whose text comes from a table
 * built at class load.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class KerberosWrapToken extends WrapToken2
{

    /**
     * Start of the token within tokenBytes; every branch of initData that stores bytes leaves it
     * at zero.
     */
    private int offset;
    private int length;
    /**
     * Separate copy of the token bytes, made only in mode 3 and returned by finish.
     */
    private byte[] payload;
    /**
     * Either the caller's array itself, when the slice covers it whole, or a private copy of the
     * requested slice.
     */
    private byte[] tokenBytes;

    /**
     * The superclass constructor runs first, so a null oldToken is reported by initData only after
     * that setup.
     */
    protected KerberosWrapToken(int mode, byte oldToken[], int oldTokenOffset,
                                int oldTokenLen, MessageProp msgProp,
                                int sequenceNumber, boolean confidential,
                                EncryptionKey key, byte initSectionKey[]) throws GSSException
    {
        super(mode, msgProp, sequenceNumber, confidential, key, initSectionKey);
        initData(oldToken, oldTokenOffset, oldTokenLen, initSectionKey);
    }

    /**
     * Skips initData, leaving tokenBytes, offset, length and payload unset for callers that obtain
     * token bytes another way.
     */
    protected KerberosWrapToken(int mode, MessageProp msgProp, int seqNum,
                                boolean confFlag, EncryptionKey encKey, byte dir[]) throws GSSException
    {
        super(mode, msgProp, seqNum, confFlag, encKey, dir);
    }

    /**
     * Reached from decryptToken; tokenData is passed to initData as its last argument, so when not
     * null it becomes sectionKey.
     */
    private KerberosWrapToken(int mode, byte oldToken[], int oldTokenOffset,
                              int oldTokenLen, MessageProp msgProp,
                              int sequenceNumber, boolean conf,
                              EncryptionKey key, byte itemData[],
                              byte reservedData[], byte tokenData[]) throws GSSException
    {
        super(mode, msgProp, sequenceNumber, conf, key, itemData, reservedData,
              tokenData);
        initData(oldToken, oldTokenOffset, oldTokenLen, tokenData);
    }

    private void initData(byte[] oldToken, int oldTokenOffset, int oldTokenLen, byte[] initSectionKey)
    throws GSSException
    {
        if (oldToken != null)
        {
            // Keeps the caller's array without copying only when the slice spans it entirely. For
            // example, a 40-byte array with offset 0 and length 40 is kept, while offset 0 and
            // length 30 forces a copy.
            if ((oldTokenOffset == 0) && ((oldToken.length - oldTokenOffset) == oldTokenLen))
            {
                tokenBytes = oldToken;
                offset = oldTokenOffset;
                length = oldTokenLen;
            }
            else
            {
                // Rejects a slice that runs past the array end. For example, length 40 with offset
                // 10 leaves 30 bytes, so a requested 35 fails.
                if ((oldToken.length - oldTokenOffset) < oldTokenLen)
                {
                    I18NException.throwGSSException(GSSException.FAILURE,
                                                    0, strings[20], new Integer[]{
                                                        new Integer(oldToken.length),
                                                        new Integer(oldTokenOffset),
                                                        new Integer(oldTokenLen)});
                }

                byte newToken[] = new byte[oldTokenLen];
                System.arraycopy(oldToken, oldTokenOffset, newToken, 0, oldTokenLen);
                tokenBytes = newToken;
                offset = 0;
                length = oldTokenLen;
            }
        }
        else
        {
            I18NException.throwGSSException(GSSException.FAILURE, 0, strings[19]);
        }

        // A null argument leaves sectionKey as it was.
        if (initSectionKey != null)
        {
            sectionKey = initSectionKey;
        }

        // Only mode 3 keeps a separate payload, so later writes to tokenBytes, which may be the
        // caller's array, do not reach finish.
        if (mode == 3)
        {
            payload = new byte[length];
            System.arraycopy(tokenBytes, offset, payload, 0, length);
        }
    }

    @Override
    byte[] getEncodedToken()
    throws GSSException
    {
        if (mode != 1)
        {
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, strings[15],
                                            new Integer[]{new Integer(mode)});
        }

        try
        {
            if (debug.on(6))
            {
                debug.out(6, (strings[13] + length + strings[17] +
                              offset + strings[14]));
                debug.out(6, tokenBytes);
            }

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] header = buildHeader();
            // The sequence number is encoded to bytes that follow the header in the signed prefix.
            byte[] intbuf = new SequenceNumberCodec().intToBytes(sequenceNumber);
            debug.out(10, strings[16]);
            debug.out(10, intbuf);

            /* The header and the encoded sequence number are written out first
               and then checksummed together with the token bytes. */

            byte[] forSigning = new byte[16];
            // Header and sequence bytes are packed into a fixed 16-byte buffer. If together they
            // exceed 16, arraycopy throws and the generic catch reports FAILURE.
            System.arraycopy(header, 0, forSigning, 0, header.length);
            System.arraycopy(intbuf, 0, forSigning, header.length, intbuf.length);
            bos.write(forSigning); // build the token
            int keyUsage;

            // Key usage 25 is used for confidential tokens and 23 otherwise.
            if (confidential == true)
            {
                keyUsage = 25;
            }
            else
            {
                keyUsage = 23;
            }

            /* For building the MAC (checkSum), forSigning already contains the header and sequence number*/

            byte[] messageDigest = checksum(forSigning, tokenBytes, key, keyUsage, true);
            // The output is the 16-byte prefix followed by the checksum; tokenBytes are covered by
            // the checksum but not written out.
            bos.write(messageDigest);
            return bos.toByteArray();
        }
        catch (GSSException re)
        {
            // Rethrown unchanged so GSS errors from checksum keep their own major code instead of
            // becoming FAILURE.
            throw re;
        }
        catch (Exception e)
        {
            // Any other exception, such as an array-bounds failure, is reported as FAILURE
            // carrying its text.
            I18NException.throwGSSException(GSSException.FAILURE, 0, strings[12],
                                            new String[]{e.toString()});
        }

        // just to keep the compiler happy
        return null;
    }

    @Override
    Krb5MechBase copy()
    throws GSSException              // overrides super.copy()
    {
        if (mode != 2)
        {
            I18NException.throwGSSException(GSSException.FAILURE, 0, strings[1],
                                            new Integer[]{new Integer(mode)});
        }

        if (debug.on(10))
        {
            debug.out(10, strings[0]);
            debug.out(10, tokenBytes);
        }

        // Parsing happens in decryptToken, which returns a new mode-3 token instead of changing
        // this one.
        return decryptToken(tokenBytes);
    }

    protected Krb5MechBase decryptToken(byte rawToken[])
    throws GSSException
    {
        try
        {
            DecryptedToken decTok = parseHeader(rawToken);
            int seqNumber = new SequenceNumberCodec().bytesToInt(decTok.getSeqNumberBytes());
            // The new token's MessageProp is created with privacy false whatever confidential
            // holds.
            MessageProp mp = new MessageProp(false);
            // Prefers this token's own bytes, offset and length. Only when tokenBytes is null is
            // rawToken used, whole, with this.offset still applied.
            return new KerberosWrapToken(3, this.tokenBytes != null ? this.tokenBytes : rawToken,
                                         this.offset, this.tokenBytes != null ? this.length : rawToken.length, mp, seqNumber,
                                         this.confidential, this.key, decTok.getConfounder(),
                                         decTok.getChecksum(), decTok.getTrailer());
        }
        catch (GSSException gsse)
        {
            throw gsse;
        }
        catch (Exception e)
        {
            I18NException.throwGSSException(GSSException.FAILURE, 0, strings[18],
                                            new String[]{e.toString()});
        }

        return null; // this will never happen. Just to keep the compiler happy.
    }

    @Override
    void update(byte[] data, int offset, int length)
    throws GSSException
    {
        if (mode != 3)
        {
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, strings[5],
                                            new Integer[]{new Integer(mode)});
        }

        int keyUsage;

        // Copies just the given slice, so the checksum covers exactly length bytes starting at
        // offset.
        byte[] input = new byte[length];
        System.arraycopy(data, offset, input, 0, length);

        // compute the checksum and compare

        int criticalSectionKey;

        // Usage 23 is chosen when confidential and 25 otherwise, and the checksum covers
        // dataTrailer together with the input.
        if (confidential == true)
        {
            criticalSectionKey = 23;
        }
        else
        {
            criticalSectionKey = 25;
        }

        byte[] newDigest = checksum(dataTrailer, input, key, criticalSectionKey, true);
        keyUsage = criticalSectionKey;

        if (debug.on(10))
        {
            debug.out(10,
                      strings[10] + Thread.currentThread().getName() + strings[2]);
            debug.out(10, strings[9]);
            debug.out(10, newDigest);
            debug.out(10, strings[8]);
            debug.out(10, input);
            debug.out(10, strings[7] + keyUsage);
        }

        // A match returns silently; any mismatch throws BAD_MIC after optional debug dumps of both
        // values.
        if (MessageDigest.isEqual(newDigest, dataHeader))
        {
            return;
        }
        else
        {
            if (debug.on(10))
            {
                debug.out(10, strings[3]);
                debug.out(10, dataHeader);
                debug.out(10, newDigest);
            }

            I18NException.throwGSSException(GSSException.BAD_MIC, 0, strings[6]);
        }
    }

    @Override
    byte[] finish()
    throws GSSException
    {
        // Returns the stored payload array itself, so the caller shares it with this token.
        if (mode == 3)
        {
            return payload;
        }
        else
        {
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, strings[11],
                                            new Integer[]{new Integer(mode)});
            return null; // for keeping the compiler happy
        }
    }

    /**
     * Message texts indexed by position, used for errors and debug output throughout the class.
     */
    private static final String[] strings;

    static
    {
        String[] encoded =
                {
                    "", "", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", ""
                };
        strings = new String[encoded.length];
        // Each entry is decoded once when the class loads.
        for (int i = 0; i < encoded.length; i++)
        {
            strings[i] = decode(encoded[i]);
        }
    }

    // Removes the XOR mask from a stored message string.
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int mask;
            // The mask cycles every five characters, so position 7 uses the same value as position
            // 2.
            switch (i % 5)
            {
                case 0:
                    mask = 118;
                    break;
                case 1:
                    mask = 126;
                    break;
                case 2:
                    mask = 20;
                    break;
                case 3:
                    mask = 32;
                    break;
                default:
                    mask = 45;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        // Interned, so equal decoded texts share one String instance.
        return new String(chars).intern();
    }
}
