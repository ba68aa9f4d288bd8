/*
 * Builds and checks wrap tokens whose bytes are held in memory, on top of WrapToken2. A mode 1
 * token is encoded by getEncodedToken(), which writes a 16-byte header made of the built header
 * and the sequence number, followed by the checksum output. A mode 2 token is decoded by copy(),
 * which parses the header and returns a new mode 3 token. On that token, update() verifies the
 * checksum over each payload slice and finish() returns the stored payload. Both byte-array
 * constructors go through parseToken, which either shares or copies the caller's array.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class Krb5WrapToken extends WrapToken2
{

    /**
     * This class is used to encode/decode WrapToken when not in stream mode.
     * The token bytes are kept in memory and the encoded token is built
     * with a ByteArrayOutputStream.
     */

    private byte[] tokenBytes;
    /**
     * These locate the payload inside tokenBytes. parseToken always sets the offset to 0, because
     * it either shares an array that starts at 0 or copies the slice into a new array.
     */
    private int payloadOffset;
    private int payloadLength;

    /**
     * This copy of the payload is made only in mode 3 and is what finish() returns.
     */
    private byte[] unwrappedPayload;

    /**
     * Constructor used for creating a Krb5WrapToken from a byte[].
     * @param mode
     * @param tokenBytes
     * @param offset
     * @param len
     * @param prop
     * @param msgSeqNo
     * @param isAcceptor
     * @param key
     * @param flags
     * @throws GSSException
     */
    protected Krb5WrapToken(int mode, byte[] tokenBytes, int offset, 
            int len,
            MessageProp prop,
            int msgSeqNo,            
            boolean isAcceptor,
            EncryptionKey key,
            byte[] flags) throws GSSException
    {
        // No separate trailer is given here, so parseToken receives the flags array as its trailer
        // argument and stores it back into flags.
        super(mode, prop, msgSeqNo,
             isAcceptor, key, flags);
        parseToken(tokenBytes, offset, len, flags);
    }

    /**
     * Constructor used for creating a Krb5WrapToken without token bytes.
     * @param mode
     * @param prop
     * @param msgSeqNo
     * @param isAcceptor
     * @param key
     * @param flags
     * @throws GSSException
     */
    protected Krb5WrapToken(int mode,
            MessageProp prop,
            int msgSeqNo,
            boolean isAcceptor,
            EncryptionKey key,
            byte[] flags) throws GSSException
    {
        // No token bytes are parsed, so tokenBytes stays null and decodeToken falls back to the
        // bytes passed to it. The stream subclass depends on this.
        super(mode, prop, msgSeqNo,
                isAcceptor, key, flags);
    }

    private Krb5WrapToken(int mode, byte[] tokenBytes, int offset, 
            int len,
                 MessageProp prop,
            int msgSeqNo,
            boolean isAcceptor,
            EncryptionKey key,
            byte[] flags,
            byte[] hdr, byte[] trailer) throws GSSException{
        // Only decodeToken uses this constructor, to build the mode 3 token. The decoded header
        // and trailer go to the base class, and parseToken also stores the trailer into flags.
        super(mode, prop, msgSeqNo,
                isAcceptor, key, flags,
                hdr, trailer);
        parseToken(tokenBytes, offset, len, trailer);
    }


    /**
     * Stores the token bytes, copying them into a new array unless they
     * span the whole passed in array, and keeps the trailer if one is given.
     * In mode 3 the payload is also copied out for finish().
     * 
     * @param inTokenBytes
     * @param offset
     * @param len
     * @param trailer
     * @throws GSSException
     */
    private void parseToken(byte[] inTokenBytes, int offset, int len, byte[] trailer)throws GSSException
    {
        if(inTokenBytes == null)
        {
            I18NException.throwGSSException(GSSException.FAILURE, 
                    0 /* Minor code not used */,
                    messages[14]);
        }
        // In the whole-array case the offset is 0 and len equals the array length, so the caller's
        // array is kept without copying. Any later change the caller makes to that array is seen
        // by this token.
        if(offset == 0 && inTokenBytes.length - offset == len)
        {
            this.tokenBytes = inTokenBytes;
            this.payloadOffset = offset;
            this.payloadLength = len;
        }
        else
        {
            // This bounds check guards the copy. For example, a 10-byte array with offset 4 allows
            // len up to 6, while len 7 fails with FAILURE reporting the length, offset and len.
            if(inTokenBytes.length - offset < len)
            {
                I18NException.throwGSSException(GSSException.FAILURE,
                        0,
                        messages[13], 
                        new Integer[]{new Integer(inTokenBytes.length), 
                                new Integer(offset),
                                new Integer(len)});
            }
            this.tokenBytes = new byte[len];
            this.payloadOffset = 0;
            this.payloadLength = len;
            System.arraycopy(inTokenBytes, offset, tokenBytes, 0, len);
        }
        if(trailer != null)
            this.flags = trailer;
        // Only a mode 3 token keeps a separate payload copy, so the bytes finish() returns do not
        // share tokenBytes.
        if(mode == 3)
        {
            unwrappedPayload =new byte[payloadLength];
            System.arraycopy(tokenBytes, payloadOffset, unwrappedPayload,
                    0, payloadLength);
        }
    }

    /**
     * Generate a WrapToken in memory using a ByteArrayOutputStream
     * @throws GSSException
     */
    @Override
    byte[] getEncodedToken() throws GSSException
    {
        // Encoding is available only in mode 1, and other modes raise UNAVAILABLE with the mode
        // number.
        if (mode != 1)
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                messages[16], new Integer[]{new Integer(mode)});

        try
        {
            if (debug.on(6))
            {
                debug.out(6, messages[19] + payloadLength + messages[20] + payloadOffset + messages[18]);
                debug.out(6, tokenBytes);

            }
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            byte[] myTokenHeader = buildHeader();

            // Need to fix up the header to put the payload after it and then send to checksum()
            byte[] intSeq = new SequenceNumberCodec().intToBytes(sequenceNumber);
            debug.out(10, messages[15]);
            debug.out(10, intSeq);
            // The header buffer is fixed at 16 bytes, so the built header plus the sequence bytes
            // must fit in it, and any unused bytes stay zero.
            byte[] reqHeader = new byte[16];
            System.arraycopy(myTokenHeader, 0, reqHeader, 0, myTokenHeader.length);
            System.arraycopy(intSeq, 0, reqHeader, myTokenHeader.length, intSeq.length);

            // send header to checksum computation:  checksum(header, data, trailer)
            bout.write(reqHeader);   //header
            // Key usage 25 is chosen when confidential is set and 23 otherwise. checksum receives
            // the 16-byte header, the payload bytes and the key, and its output follows the header
            // in the encoded token.
            int keyUse = confidential ? 25 : 23;
            bout.write(checksum(reqHeader, tokenBytes, key, keyUse, true)); //data and trailer
            return bout.toByteArray();
        }
        catch (GSSException ge)
        {
            // A GSSException passes through unchanged. Any other exception, such as an IOException
            // declared by the stream writes, becomes a FAILURE carrying its text.
            throw ge;
        }
        catch (Exception e)
        {      
            I18NException.throwGSSException(GSSException.FAILURE,
                0, messages[17], new String[]{e.toString()});
        }
        return null;
    }

    @Override
    Krb5MechBase copy() throws GSSException
    {
        // Only a mode 2 token is decoded. At debug level 10 the raw token bytes are dumped first.
        if (mode != 2)
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                messages[0], new Integer[]{new Integer(mode)});

        if (debug.on(10))
        {
            debug.out(10, messages[1]);
            debug.out(10, tokenBytes);
        }

        return decodeToken(tokenBytes);
    }

    /**
     * parseHeader splits the input into header, flags, trailer and sequence bytes, and the
     * sequence number is rebuilt from those bytes. The result is a new mode 3 token with a fresh
     * MessageProp(false). Its payload comes from this token's stored bytes if there are any,
     * otherwise from the whole inToken.
     */
    protected Krb5MechBase decodeToken(byte[] inToken)
    throws GSSException
{
    try
    {
        DecryptedToken decToken = parseHeader(inToken);
        int decSeqNum = (new SequenceNumberCodec()).bytesToInt(decToken.getSequenceNumberBytes());
        MessageProp msgProp = new MessageProp(false);
        return
            new Krb5WrapToken(3, tokenBytes != null ? tokenBytes : inToken, payloadOffset,
            tokenBytes != null ? payloadLength : inToken.length,
            msgProp,
            decSeqNum,
            confidential,
            key,
            decToken.getFlags(),
            decToken.getHeader(),
            decToken.getTrailer());  
    }
    catch (GSSException ge)
    {
        throw ge;
    }
    catch (Exception e)
    {
        // Any non-GSS failure during parsing is reported as FAILURE with the exception's text.
        I18NException.throwGSSException(GSSException.FAILURE,
            0, messages[2], new String[]{e.toString()});
    }
    return null;
}

    @Override
    void update(byte[] b, int off, int len) throws GSSException
    {
        // Verification runs only on mode 3 tokens, and other modes raise UNAVAILABLE.
        if (mode != 3)
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                messages[12], new Integer[]{new Integer(mode)});

        // The slice from off to off+len is copied out so that checksum receives exactly len bytes.
        // For example, off 2 and len 3 takes b[2], b[3] and b[4].
        byte[] pLoad =new byte[len];
        System.arraycopy(b, off, pLoad, 0, len);
        // The checksum covers dataTrailer, the slice and the key, using key usage 23 when
        // confidential is set and 25 otherwise. The result must equal dataHeader.
        byte[] checksum = checksum(dataTrailer, pLoad, key,
                confidential ? 23 : 25,
                    true);
        if (debug.on(10))
        {
            debug.out(10, messages[6] +
                    Thread.currentThread().getName() + messages[8]);
            debug.out(10, messages[11]);
            debug.out(10, checksum);
            debug.out(10, messages[9]);
            debug.out(10, pLoad);

            debug.out(10, messages[4] + (confidential ? 23 : 25));

        }

        // MessageDigest.isEqual returns false on any difference in length or bytes. A mismatch
        // raises BAD_MIC after both values are dumped at debug level 10.
        if (!MessageDigest.isEqual(checksum, this.dataHeader))
        {
            if (debug.on(10))
            {
                debug.out(10, messages[5]);
                debug.out(10, this.dataHeader);
                debug.out(10, checksum);
            }
            I18NException.throwGSSException(GSSException.BAD_MIC, 0, messages[7]);
        }
    }

    @Override
    byte[] finish() throws GSSException
    {
        // This returns the array copied at parse time, and the same array is returned on every
        // call, so a caller's changes show up in later calls. Other modes raise UNAVAILABLE.
        if (mode == 3)
            return this.unwrappedPayload;
        I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
            messages[3], new Integer[]{new Integer(mode)});
        return null;
    }

    private static final String[] messages;

    // Message strings are stored encoded and decoded when the class is loaded.
    static
    {
        messages = new String[]
                   {
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode("")
                   };
    }

    /**
     * Each char is XOR-ed with a mask that repeats every five positions, using different masks
     * from the stream subclass. The result is interned.
     */
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        int i = 0;
        do
        {
            int mask;
            switch (i % 5)
            {
                case 0:
                    mask = 104;
                    break;
                case 1:
                    mask = 7;
                    break;
                case 2:
                    mask = 51;
                    break;
                case 3:
                    mask = 82;
                    break;
                default:
                    mask = 122;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
            i++;
        }
        while (i < chars.length);
        return new String(chars).intern();
    }
}
