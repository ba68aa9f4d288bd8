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

/**
 * Base class for Kerberos message tokens. Instances are created either from a
 * byte array or from a stream; the concrete subclass is chosen from the token
 * type derived from the QOP value or the key's encryption type.
 */

abstract class MessageToken extends KrbToken
{
    /**
     * The token id field (TOK_ID in RFC) for Message tokens.
     * */
    protected static final byte[] tokenId =
    { 1, 1 };

    /**
     * Filler value for unused bytes.
     * */
    protected static final byte[] filler =
    { -1, -1, -1, -1 };

    /**
     * The data offset set at construction time.
     */
    protected int dataOffset;

    /**
     * The token type derived from the QOP value or the key type.
     */
    protected Context tokenType;

    /**
     * The Message property set at construction time.
     */
    protected MessageProp msgProp;

    /**
     * The key used for the signature.
     */
    protected EncryptionKey encKey;

    /**
     * Set when first creating.
     */
    protected boolean confidential = true;
    
    /**
     * The token form; one of 1, 2 or 3.
     */
    protected int kind;

    /**
     * The following fields are used when wrapping the data that will be turned
     * into bytes.
     */
    protected byte[] payload = null;
    protected byte[] checksum = null;
    
    // Debug output.
    private static Debug debug2 = new Debug();

    static MessageToken createFromBytes (int kind, byte[] payload, int offset,
                                         int len, MessageProp prop,
                                         int dataOffset, boolean wrap,
                                         EncryptionKey encKey)
        throws GSSException
    {
        // Figure out what type we need then create it.
        MessageToken ret = null;
        Context mtt = MessageToken.selectTypeFor(prop, encKey);
        switch (mtt.getType())
        {
        case 2:
        case 5:
            ret = new SignedTokenBytes(kind, payload, offset, len, prop, dataOffset, wrap, encKey, mtt);
            break;
        case 4:
            ret = new WrapToken(kind, payload, offset, len, prop, dataOffset, wrap, encKey, mtt);
            break;
        default:
            I18NException.throwGSSException((GSSException.BAD_QOP), 0,
                                            messages[16], new Integer[]
                                            { new Integer(mtt.getType()) });
        }
        return ret;
    }

    static MessageToken createFromStream (int kind, InputStream payload,
                                          MessageProp prop, int dataOffset,
                                          boolean wrap, EncryptionKey encKey)
        throws GSSException
    {
        MessageToken ret = null;
        Context mtt = MessageToken.selectTypeFor(prop, encKey);
        switch (mtt.getType())
        {
        case 2:
        case 5:
            ret = new SignedTokenStream(kind, payload, prop, dataOffset, wrap, encKey, mtt);
            break;
        case 4:
            ret = new InputStreamWrapToken(kind, payload, prop, dataOffset, wrap, encKey, mtt);
            break;
        default:
            I18NException.throwGSSException((GSSException.BAD_QOP), 0,
                                            messages[11], new Integer[]
                                            { new Integer(mtt.getType()) });
        }
        return ret;
    }

    /**
     * Return the type that determines the signature form or an exception if
     * something is wrong. No parameters should be <code>null</code>. This
     * throws an exception is something is wrong with a parameter rather than
     * returning <code>null</code>.
     * 
     * @param prop
     *            must be non-<code>null< /code> type set for confidentiality
     *            when signing.
     * @param encKey
     *            The key involved
     */
    private static Context selectTypeFor (MessageProp prop,
                                          EncryptionKey encKey)
        throws GSSException
    {
        try
        {
            if (prop == null)
                I18NException.throwGSSException((GSSException.BAD_QOP),
                                                0, messages[15]);
        }
        catch (GSSException e1)
        {
            throw e1;
        }
        int qop = prop.getQOP();
        return selectType(qop, encKey);
    }
    
    static Context selectType(int qop, EncryptionKey encKey)
        throws GSSException
    {
        int algorithm = 0;
        Context ret = null;
        try
        {
            if (qop == 0)
            {
                if (encKey == null)
                    I18NException.throwGSSException((GSSException.FAILURE),
                                                    0,
                                                    messages[1]);
                int etype = encKey.getEType();
                // Encryption type 16 gets its own token type.
                if (etype == 16)
                {
                    ret = new Context(5, 8);
                }
                else if (EncryptedData.isRc4HMacEncType(etype))
                {
                    ret = new Context(4, 7);
                }
                else
                {
                    ret = new Context(2, 6);
                }
                debug2.out(6, (messages[0] + ret + messages[3] + etype));
            }
            else
            {
                if (qop == 5)
                    algorithm = 8;
                else if (qop == 2)
                    algorithm = 6;
                else if (qop == 4)
                    algorithm = 7;
                else
                    I18NException.throwGSSException((GSSException.BAD_QOP),
                                                    0, messages[4],
                                                    new Integer[]
                                                    { new Integer(qop) });
                ret = new Context(qop, algorithm);
                debug2.out(6, (messages[2] + ret));
            }
        }
        catch (GSSException e1)
        {
            throw e1;
        }
        return ret;
    }

    /**
     * Create an instance with the given parameters and defaults.
     * 
     * @param kind The form.
     * @param prop
     *            must be non-<code>null</code> and have any values meaningful
     *            to GSS e.g. confidential
     * @param dataOffset
     *            where to start inputing the data to feed to the instance
     * @param encKey
     *            the key from the KRB context
     * @throws GSSException
     *             somethings wrong
     */

    protected MessageToken (int kind, MessageProp prop, int dataOffset,
                            boolean wrap, EncryptionKey encKey,
                            Context tokenType)
        throws GSSException
    {
        if (kind == 1 || kind == 2
            || kind == 3)
        {
            this.kind = kind;
        }
        else
        {
            I18NException.throwGSSException((GSSException.FAILURE), 0,
                                                     messages[9], new Integer[]
                                                     { new Integer(kind) });
        }
        try
        {
            if (encKey == null)
                I18NException.throwGSSException((GSSException.FAILURE), 0,
                                         messages[8]);
        }
        catch (GSSException e)
        {
            throw e;
        }
        try
        {
            if (prop == null)
                I18NException.throwGSSException((GSSException.BAD_QOP), 0,
                                         messages[7]);
        }
        catch (GSSException e)
        {
            throw e;
        }
        try
        {
            if (tokenType == null)
                I18NException.throwGSSException((GSSException.BAD_QOP), 0,
                                         messages[10]);
        }
        catch (GSSException e)
        {
            throw e;
        }
        msgProp = prop;
        this.tokenType = tokenType;
        this.dataOffset = dataOffset;
        confidential = wrap;
        this.encKey = encKey;
    }

    /**
     * For the case when a filled instance is to be generated.
     */
    protected MessageToken (int kind, MessageProp prop, int dataOffset,
                            boolean wrap, EncryptionKey encKey, byte[] payload,
                            byte[] checksum, Context tokenType)
        throws GSSException
    {
        this(kind, prop, dataOffset, wrap, encKey, tokenType);
        this.payload = payload;
        this.checksum = checksum;
    }

    // Visible to derived classes.
    /**
     * Generate the token header without the signature: token id, type bytes
     * and filler.
     */
    protected byte[] toBytes () throws GSSException
    {
        // Header is 8 bytes.
        byte[] type = tokenType.getTypeBytes();
        byte[] h = new byte[tokenId.length + type.length + filler.length];
        System.arraycopy(tokenId, 0, h, 0, tokenId.length);
        System.arraycopy(type, 0, h, tokenId.length, type.length);
        System.arraycopy(filler, 0, h, tokenId.length + type.length,
                         filler.length);
        return h;
    }

    protected void writeTo (ByteArrayOutputStream out)
        throws GSSException
    {
        if (out == null)
            I18NException.throwIllegalArgumentException(messages[5]);
        byte[] tb = toBytes();
        out.write(tb, 0, tb.length);
    }

    /**
     * Parse the header bytes no matter what. The <code>rawByte</code> should
     * have the following (or an exception thrown):
     * 
     * <pre>
     * tokenBytes: 2
     * 01 01 
     * TokenType: 2 
     * filler: 4
     * of ff's 
     * SeqNum: 8
     * checksum: 20 for token type 5, else 8
     * </pre> 
     * This is not specific to either
     * subclass so it is put here.
     * 
     * @param rawBytes
     *            the bytes that represent the token.
     * @return the parsed header fields
     */
    protected ParsedToken parseHeader (byte[] rawBytes) throws Exception
    {
        // Header is 8 bytes----
        byte[] h = new byte[8];
        System.arraycopy(rawBytes, 0, h, 0, 8);
        int offset = 0;
        // 2 bytes tokenBytes
        byte[] tokenBytes = new byte[tokenId.length];
        try
        {
            System.arraycopy(rawBytes, offset, tokenBytes, 0, tokenId.length);
            if (!Arrays.equals(tokenBytes, tokenId))
                I18NException.throwGSSException((GSSException.DEFECTIVE_TOKEN),
                                                0, messages[13]);
        }
        catch (Exception e1)
        {
            throw e1;
        }
        offset += tokenId.length;
        // Token Type
        int tokSize = 2;
        byte[] tokType = new byte[tokSize];
        System.arraycopy(rawBytes, offset, tokType, 0, tokSize);
        offset += tokSize;
        int tokenTypeInt = Context.typeFromBytes(tokType);
        // filler
        offset += filler.length;
        // SeqNum: 8
        int seqNumSize = 8;
        byte[] seqNumBytes = new byte[seqNumSize];
        System.arraycopy(rawBytes, offset, seqNumBytes, 0, seqNumSize);
        offset += seqNumSize;
        int seqNum = 0;
        int cbytesSize = 20;
        if (tokenTypeInt != 5)
            cbytesSize = 8;
        try
        {
            if ((offset + cbytesSize) > rawBytes.length)
                I18NException.throwGSSException((GSSException.FAILURE), 0,
                                                messages[12]);
        }
        catch (Exception e1)
        {
            throw e1;
        }
        byte[] cbytes = new byte[cbytesSize];
        System.arraycopy(rawBytes, offset, cbytes, 0, cbytesSize);
        offset += cbytesSize;
        ParsedToken pstoken = new ParsedToken(tokenTypeInt, h,
                                              seqNumBytes, cbytes);
        return pstoken;
    }

    byte[] getPayload () throws GSSException
    {
        try {
        if (kind != 3)
        {
            I18NException.throwGSSException((GSSException.UNAVAILABLE), 0,
                                                     messages[6], new Integer[]
                                                     { new Integer(kind) });
        }
        } catch (GSSException ex) {
	    throw(ex);
	}
        return payload;
    }

    int getDataOffset ()
    {
        return dataOffset;
    }

    MessageProp getMsgProp ()
    {
        return msgProp;
    }

    byte[] getChecksum () throws GSSException
    {
        try {
        if (kind != 3)
        {
            I18NException.throwGSSException((GSSException.UNAVAILABLE), 0,
                                                     messages[14], new Integer[]
                                                     { new Integer(kind) });
        }
       } catch (GSSException ex) {
	   throw(ex);
	}
        return checksum;
    }

    int getSealAlgorithm () throws GSSException
    {
        try {
            if (kind != 3)
            {
                I18NException.throwGSSException((GSSException.UNAVAILABLE), 0,
                                                         messages[17],
                                                         new Integer[]
                                                         { new Integer(kind) });
            }
        } catch (GSSException ex) {
	    throw(ex);
	}
        return tokenType.getType();
    }

    abstract void feed (byte[] b, int offset, int len) throws GSSException;

    abstract byte[] finish () throws GSSException;

    private static final String[] messages = new String[]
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
        decode("")
    };

    // Removes the XOR masking of the message strings.
    private static String decode (String masked)
    {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int mask;
            switch (i % 5)
            {
            case 0:
                mask = 78;
                break;
            case 1:
                mask = 56;
                break;
            case 2:
                mask = 20;
                break;
            case 3:
                mask = 2;
                break;
            default:
                mask = 93;
                break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}
