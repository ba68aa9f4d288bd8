/*
 * Builds and checks a keyed, optionally ciphered wrap token, with each instance working in one
 * mode: mode 1 seals outgoing bytes in encode, mode 2 unwraps incoming bytes in decode, and mode 3
 * only holds recovered data for getData. encode lays out a fixed token header, the built header,
 * eight random confounder bytes, the data and one pad byte, then takes a truncated HMAC over them.
 * It encodes the sequence number with that checksum and ciphers the body when privacy is asked.
 * parseToken reverses these steps, recomputes the HMAC over the recovered body, and returns a new
 * mode 3 token holding the data and a MessageProp whose privacy follows the token type.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.GSSUtil;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.internal.crypto.CryptoUtil;
import com.ibm.security.krb5.internal.crypto.RandomBytes;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import javax.crypto.Mac;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class WrapToken3 extends Krb5Token2
{
    /**
     * Token bytes are read from offset for length bytes. The first constructor keeps the caller's
     * array when it is exactly the token; otherwise it copies the slice, so offset becomes 0.
     */
    private byte[] tokenBytes;
    /**
     * Set only in mode 3, as a separate copy of the token slice, and returned by getData.
     */
    private byte[] data;
    private int offset;
    private int length;
    private static final int SEAL_FLAG = 1;
    private static final int CONFOUNDER_SIZE = 8;
    private static final byte PAD_BYTE = 1;
    private static final byte XOR_MASK = -16;
    private static final byte[] tokenHeader;
    
    private static final String[] messages = unmaskStrings(new String[] {
        "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "" });
    
    static
    {
        // Fixed prefix placed ahead of the built header in both the sealed layout and the checked
        // layout, so both sides MAC the same bytes.
        tokenHeader = CryptoUtil.headerBytes(13);
    }
    
    private Debug debug = new Debug();
    
    // The message table is stored XOR-masked with a repeating five-value key.
    private static String[] unmaskStrings(String[] masked)
    {
        char[] mask = { 15, 58, 110, 114, 18 };
        String[] result = new String[masked.length];
        for (int i = 0; i < masked.length; i++)
        {
            char[] chars = masked[i].toCharArray();
            for (int j = 0; j < chars.length; j++)
            {
                chars[j] = (char) (chars[j] ^ mask[j % 5]);
            }
            result[i] = new String(chars).intern();
        }
        return result;
    }
    
    protected WrapToken3(int mode, byte[] inputBytes, int offset, int toklen, MessageProp prop, int seqNum, boolean initiator, EncryptionKey key, Krb5Context context)
        throws GSSException
    {
        super(mode, prop, seqNum, initiator, key, context);
        
        if (inputBytes == null)
        {
            I18NException.throwGSSException(11, 0, messages[2]);
        }
        
        // Example: a 40-byte array with offset 0 and toklen 40 is kept without copying, while
        // offset 4 and toklen 30 copies bytes 4 to 33 into a new array. A slice shorter than
        // toklen is rejected before any copy.
        if (offset == 0 && inputBytes.length-offset == toklen)
        {
            tokenBytes = inputBytes;
            this.offset = offset;
            length = toklen;
        }
        else
        {
            if (inputBytes.length-offset < toklen)
            {
                I18NException.throwGSSException(11, 0, messages[3], new Integer[] { new Integer(inputBytes.length), new Integer(offset), new Integer(toklen) });
            }
            
            byte[] tok = new byte[toklen];
            System.arraycopy(inputBytes, offset, tok, 0, toklen);
            tokenBytes = tok;
            this.offset = 0;
            length = toklen;
        }
        // Mode 3 tokens keep their own copy of the bytes, so later changes to tokenBytes do not
        // reach what getData returns.
        if (mode == 3)
        {
            data = new byte[length];
            System.arraycopy(tokenBytes, this.offset, data, 0, length);
        }
    }
    
    /**
     * Leaves tokenBytes, offset and length unset. StreamWrapToken3 uses it and reads its bytes
     * later from a stream.
     */
    protected WrapToken3(int mode, MessageProp prop, int seqNum, boolean initiator, EncryptionKey key, Krb5Context context)
        throws GSSException
    {
        super(mode, prop, seqNum, initiator, key, context);
    }
    
    @Override
    byte[] getData()
        throws GSSException
    {
        if (mode == 3)
        {
            return data;
        }
        
        // A mode other than 3 is reported through a GSSException instead of returning data.
        I18NException.throwGSSException(11, 0, messages[1], new Integer[] { new Integer(mode) });
        
        return null;
    }
    
    @Override
    byte[] encode()
        throws GSSException
    {
        if (mode != 1)
        {
            I18NException.throwGSSException(11, 0, messages[9], new Integer[] { new Integer(mode) });
            return null;
        }
        
        try
        {
            if (debug.on(6))
            {
                debug.out(6, messages[10] + length + messages[12] + offset + messages[11]);
                debug.out(6, tokenBytes);
            }
            
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            
            byte[] header = buildHeader();
            
            // Layout is tokenHeader, header, 8 confounder bytes, the data, then one pad byte of
            // value 1. For 5 data bytes that is 14 bytes after the two headers.
            byte[] toBeSealed = new byte[tokenHeader.length + header.length + 8 + tokenBytes.length + 1];
            
            System.arraycopy(tokenHeader, 0, toBeSealed, 0, tokenHeader.length);
            
            // This local offset shadows the field; the data copy below reads from this.offset.
            int offset = tokenHeader.length;
            System.arraycopy(header, 0, toBeSealed, offset, header.length);
            
            offset += header.length;
            byte[] confounder = RandomBytes.randomBytes(8);
            System.arraycopy(confounder, 0, toBeSealed, offset, 8);
            
            offset += 8;
            System.arraycopy(tokenBytes, this.offset, toBeSealed, offset, length);
            
            toBeSealed[(offset + length)] = 1;
            
            // The checksum covers the plain bytes, confounder and pad included, and it also keys
            // the sequence-number encoding.
            byte[] checksum = computeHmac(key, toBeSealed);
            
            byte[] encSeqNum = new SeqNumberCodec(initiator, checksum, key).encryptSeqNum(sequenceNumber);
            
            byte[] sealed = null;
            // The cipher vector is either the sequence number as four big-endian bytes or the
            // encoded sequence-number bytes, chosen by GSSUtil.is2478Behavior. parseToken makes
            // the same choice, so both sides must agree.
            if (!GSSUtil.is2478Behavior())
            {
                byte[] initVector = new byte[4];
                Krb5MechBase.writeIntBigEndian(sequenceNumber, initVector);
                
                // decryptPayload drops the first 12 bytes of toBeSealed and ciphers the rest only
                // when privacy is requested.
                sealed = decryptPayload(key, initVector, toBeSealed, messageProp.getPrivacy());
            }
            else
            {
                sealed = decryptPayload(key, encSeqNum, toBeSealed, messageProp.getPrivacy());
            }
            
            // The body must be the confounder, the data and the pad. Without privacy this holds
            // only when tokenHeader and header together take up the 12 bytes that decryptPayload
            // drops.
            int futureDataLength = 8 + tokenBytes.length + 1;
            if (sealed.length != futureDataLength)
            {
                I18NException.throwGSSException(11, 0, messages[8], new Integer[] { new Integer(sealed.length), new Integer(futureDataLength) });
            }
            
            // Bytes go out in this order: header, encoded sequence number, 8-byte checksum, body.
            out.write(header);
            out.write(encSeqNum);
            out.write(checksum);
            out.write(sealed);
            
            return wrapToken(out.toByteArray());
        }
        catch (GSSException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            I18NException.throwGSSException(11, 0, messages[7], new String[] { e.toString() });
        }
        
        return null;
    }
    
    @Override
    Krb5MechBase decode()
        throws GSSException
    {
        if (mode != 2)
        {
            I18NException.throwGSSException(11, 0, messages[17],
                    new Integer[] { new Integer(mode) });
        }
        
        if (debug.on(10))
        {
            debug.out(10, messages[16] + length + messages[19] + offset + messages[18]);
            debug.out(10, tokenBytes);
        }
        
        // Strips the outer framing from the slice before parsing. The stream subclass reads its
        // bytes itself and goes straight to parseToken.
        byte[] inputToken = unwrapToken(tokenBytes, offset, length);
        return parseToken(inputToken);
    }
    
    protected Krb5MechBase parseToken(byte[] inputToken)
        throws GSSException
    {
        try
        {
            ParsedToken2 parsedToken = parse(inputToken);
            
            byte[] sealed = null;
            byte[] pad = null;
            boolean dataEncrypted = false;
            
            SeqNumberCodec codec = new SeqNumberCodec(initiator, parsedToken.getChecksum(), key);
            
            // The sequence number is recovered with the received checksum before that checksum is
            // verified, so a tampered token fails only at the HMAC comparison.
            int seqnum = codec.decryptSeqNum(parsedToken.getSeqNumBytes());
            int tokenType = parsedToken.getTokenType();
            switch (tokenType)
            {
            // A type 7 body goes through encryptPayload with the same vector choice as encode and
            // marks the message as private. A type 9 body is used as it is, and any other type
            // throws.
            case 7: 
                if (!GSSUtil.is2478Behavior())
                {
                    byte[] seqNumBytes = new byte[4];
                    Krb5MechBase.writeIntBigEndian(seqnum, seqNumBytes);
                    
                    pad = encryptPayload(key, seqNumBytes, parsedToken.getPayload());
                }
                else
                {
                    pad = encryptPayload(key, parsedToken.getSeqNumBytes(), parsedToken.getPayload());
                }
                
                dataEncrypted = true;
                break;
            case 9: 
                pad = parsedToken.getPayload();
                break;
            default: 
                I18NException.throwGSSException(14, 0, messages[15], new Integer[] { new Integer(tokenType) });
            }
            
            // Drops the 8 confounder bytes and the trailing pad byte, so a 14-byte body gives ret
            // 5 bytes. For type 7, encryptPayload has already rejected bodies under 9 bytes.
            byte[] ret = new byte[pad.length - 8 - 1];
            System.arraycopy(pad, 8, ret, 0, ret.length);
            
            byte[] header = parsedToken.getHeader();
            // Rebuilds the same tokenHeader, header and body layout that encode MACs, so the
            // recomputed HMAC matches only if header and body are unchanged.
            byte[] toBeChecked = new byte[tokenHeader.length + header.length + pad.length];
            
            System.arraycopy(tokenHeader, 0, toBeChecked, 0, tokenHeader.length);
            
            int offset = tokenHeader.length;
            System.arraycopy(header, 0, toBeChecked, offset, header.length);
            
            offset += header.length;
            System.arraycopy(pad, 0, toBeChecked, offset, pad.length);
            
            byte[] checksum = computeHmac(key, toBeChecked);
            // MessageDigest.isEqual compares the whole arrays in time that does not depend on
            // where they first differ.
            if (!MessageDigest.isEqual(checksum, parsedToken.getChecksum()))
            {
                I18NException.throwGSSException(6, 0, messages[13]);
            }
            
            MessageProp prop = new MessageProp(false);
            prop.setPrivacy(dataEncrypted);
            
            // The returned mode 3 token carries the recovered sequence number and the context
            // chosen for this token type.
            Krb5Context context = selectProfile(tokenType, key);
            
            return new WrapToken3(3, ret, 0, ret.length, prop, seqnum, initiator, key, context);
        }
        catch (GSSException f)
        {
            throw f;
        }
        catch (Exception e)
        {
            I18NException.throwGSSException(11, 0, messages[14], new String[] { e.toString() });
        }
        
        return null;
    }
    
    private byte[] decryptPayload(EncryptionKey key, byte[] iv, byte[] payload, boolean privacy)
        throws Exception
    {
        // The first 12 bytes of payload never reach the result. privacy decides whether the copied
        // rest goes through the derived-key cipher with flag true or is returned as copied.
        byte[] data = new byte[payload.length - 12];
        System.arraycopy(payload, 12, data, 0, data.length);
        byte[] res = null;
        if (privacy)
        {
            byte[] derivedKey = deriveKey(key, iv);
            res = CryptoUtil.cipherUpdate(derivedKey, data, 0, data.length, true);
        }
        else
        {
            res = data;
        }
        return res;
    }
    
    private byte[] encryptPayload(EncryptionKey key, byte[] iv, byte[] data)
        throws Exception
    {
        // Ciphers with flag false. A result under 9 bytes cannot hold the confounder and the pad,
        // so it is rejected.
        byte[] derivedKey = deriveKey(key, iv);
        byte[] res = CryptoUtil.cipherUpdate(derivedKey, data, 0, data.length, false);
        if (res.length < 9)
        {
            I18NException.throwGSSException(11, 0, messages[0], new Integer[] { new Integer(res.length), new Integer(9) });
        }
        
        return res;
    }
    
    private byte[] deriveKey(EncryptionKey key, byte[] iv)
        throws Exception
    {
        byte[] derivedKey = key.getBytes();
        
        byte[] newKey = new byte[derivedKey.length];
        for (int i = 0; i < derivedKey.length; i++)
        {
            // Each key byte is XORed with 0xF0, the low byte of 0xFFFFFFF0. The masked key keeps
            // the original key type and version.
            newKey[i] = ((byte)((derivedKey[i] ^ 0xFFFFFFF0) & 0xFF));
        }
        EncryptionKey xorKey = new EncryptionKey(newKey, key.getKeyType(), key.getKeyVersionNumber());
        
        // The output of Cipher2 over the masked key and iv becomes the key that cipherUpdate uses.
        return new Cipher2(xorKey, iv, 0).doFinal();
    }
    
    private byte[] computeHmac(EncryptionKey key, byte[] toMac)
        throws Exception
    {
        // The input is digested first. The HMAC key is then made as an HMAC of
        // CryptoUtil.zeroBytes under the session key, and the digest is MACed with that key.
        byte[] digest = MessageDigest.getInstance(messages[5]).digest(toMac);
        
        Mac mac = Mac.getInstance(messages[4]);
        
        byte[] sealingKey = CryptoUtil.hmacDigest(mac, key.getBytes(), CryptoUtil.zeroBytes);
        
        byte[] hash = CryptoUtil.hmacDigest(mac, sealingKey, digest);
        
        byte[] charsum = null;
        // Longer HMAC outputs are cut to their first 8 bytes and shorter ones are rejected, so
        // callers always get exactly 8 bytes.
        if (hash.length > 8)
        {
            charsum = new byte[8];
            System.arraycopy(hash, 0, charsum, 0, 8);
        }
        else
        {
            charsum = hash;
            if (charsum.length != 8)
            {
                I18NException.throwGSSException(11, 0, messages[6], new Integer[] { new Integer(charsum.length), new Integer(8) });
            }
        }
        return charsum;
    }
}
