/*
 * A Kerberos wrap token that either builds outgoing token bytes or parses incoming ones, depending
 * on the inherited kind field. A kind 1 token produces bytes in getTokenBytes: the header, then a
 * MIC value, then the encrypted data. A kind 2 token parses bytes into a new kind 3 WrapToken.
 * That token is then fed data to decrypt and verify, and finish returns the copy of the data taken
 * when it was built. Each operation checks kind first and throws for the wrong kind, so calls must
 * follow this order.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class WrapToken extends MessageToken {

    /**
     * Message bytes. After initData, offset is always 0 and data.length equals length; the
     * constructor that takes no data leaves this null, and parseToken(byte[]) checks for that.
     */
    private byte[] data;
    private int offset, length;
    /**
     * A separate copy of the data, made only for kind 3 tokens; finish returns it.
     */
    private byte[] payload2;
    private Debug debug = new Debug();

    protected WrapToken(int type, byte[] data, int offset, int length,
            MessageProp msgProp, int dataOffset, boolean reqConf,
            EncryptionKey encKey, Context context) throws GSSException {

        super(type, msgProp, dataOffset, reqConf, encKey, context);
        initData(data, offset, length);
    }

    /*
     * Constructor of a token without data
     */

    protected WrapToken(int type, MessageProp msgProp, int dataOffset,
            boolean reqConf, EncryptionKey encKey, Context context)
            throws GSSException {

        super(type, msgProp, dataOffset, reqConf, encKey, context);
    }

    /**
     * Used only by parseToken(byte[]) to build the kind 3 result, passing two parsed byte arrays
     * up to MessageToken.
     */
    private WrapToken(int type, byte[] data, int offset, int length,
            MessageProp msgProp, int dataOffset, boolean reqConf,
            EncryptionKey encKey, byte[] checksum, byte[] payload,
            Context context) throws GSSException {
        super(type, msgProp, dataOffset, reqConf, encKey, checksum, payload,
                context);
        initData(data, offset, length);
    }

    private void initData(byte[] data, int offset, int length)
            throws GSSException {

        // Null data raises FAILURE before any length checks.
        if (data == null)
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                    strings2[8]);

        // Copies unless the array already is exactly the requested slice. For example, data.length
        // 10, offset 2 and length 5 passes the bounds check (8 >= 5), and bytes 2 to 6 are copied
        // into a new 5-byte array.
        if (offset != 0 || data.length - offset != length) {

            if (data.length - offset < length)
                I18NException.throwGSSException(GSSException.FAILURE, 0,
                        strings2[7], new Integer[] { new Integer(data.length),
                                new Integer(offset), new Integer(length) });

            byte[] tmp = new byte[length];
            System.arraycopy(data, offset, tmp, 0, length);
            data = tmp;
            offset = 0;
        }

        this.data = data;
        this.offset = offset;
        this.length = length;

        // A kind 3 token keeps its own array, so finish returns bytes distinct from data.
        if (kind == 3) {
            payload2 = new byte[length];
            System.arraycopy(data, offset, payload2, 0, length);
        }
    }

    @Override
    byte[] getTokenBytes() throws GSSException {

        // Only kind 1 tokens can produce bytes; other kinds raise UNAVAILABLE.
        if (kind != 1)
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                    strings2[6], new Integer[] { new Integer(kind) });

        try {
            if (debug.on(6)) {
                debug.out(6, strings2[2] + length + strings2[4] + offset
                        + strings2[3]);
                debug.out(6, data);
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The output is the header from toBytes, the MIC value and the encrypted data, and the
            // whole is then passed through wrapBytes.
            byte[] token = toBytes();
            bos.write(token);

            // A new seed on each call serves as the cipher's sequence value.
            int seq = MessageToken.newSeed();
            byte[] encrypted = new TokenCipher(token, data, encKey, seq, true)
                    .encrypt();
            int checksum = new Des3Checksum().computeMic(dataOffset,
                    confidential, encrypted, encKey);
            // ByteArrayOutputStream.write(int) writes only the low-order byte of checksum.
            bos.write(checksum);
            bos.write(encrypted);
            token = bos.toByteArray();
            return wrapBytes(token);
        } catch (GSSException gsse) {
            throw gsse;
        } catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                    strings2[5], new String[] { e.toString() });
        }
        // Reached only if throwGSSException returns without throwing.
        return null;
    }

    @Override
    KrbToken parseToken() throws GSSException {

        // Only kind 2 tokens can be parsed; others raise FAILURE.
        if (kind != 2)
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                    strings2[12], new Integer[] { new Integer(kind) });

        if (debug.on(10)) {
            debug.out(10, strings2[14] + length + strings2[11] + offset
                    + strings2[13]);
            debug.out(10, data);
        }

        // Parses the slice held by this token, read through readBytes.
        return parseToken(readBytes(data, offset, length));
    }

    /**
     * Shared parse step, also used by InputStreamWrapToken. It reads the header, accepts only type
     * 2 or type 5 (anything else raises BAD_QOP), computes a MIC value from the sequence and
     * payload, and returns a kind 3 WrapToken.
     */
    protected KrbToken parseToken(byte[] tok) throws GSSException {
        try {
            ParsedToken parsed = parseHeader(tok);

            int type = parsed.getType();

            if (type != 2 && type != 5)
                I18NException.throwGSSException(GSSException.BAD_QOP, 0,
                        strings2[10], new Integer[] { new Integer(type) });

            // This MIC value becomes the new token's dataOffset.
            int offset = new Des3Checksum().computeMic(
                    parsed.getSequence(), confidential, parsed.getPayload(),
                    encKey);

            MessageProp msgProp = new MessageProp(false);

            // If this token holds no data, as with stream input, the raw token bytes and their
            // full length become the new token's data. The context comes from selectType on the
            // type and key.
            return new WrapToken(3, data != null ? data : tok, this.offset,
                    data != null ? length : tok.length, msgProp, offset, confidential, encKey,
                    parsed.getPayload(), parsed.getChecksum(),
                    selectType(type, encKey));

        } catch (GSSException gsse) {
            throw gsse;
        } catch (Exception e) {
            // Non-GSS failures during parsing become FAILURE with the exception text.
            I18NException.throwGSSException(GSSException.FAILURE, 0,
                    strings2[9], new String[] { e.toString() });
        }
        return null;
    }

    @Override
    void feed(byte[] data, int offset, int length) throws GSSException {
        // Only kind 3 tokens, the result of parsing, accept data.
        if (kind != 3)
            I18NException
                    .throwGSSException(GSSException.UNAVAILABLE, 0,
                            strings2[1], new Integer[] { new Integer(kind) });

        // decrypt
        byte[] d = new byte[length];
        // Decryption works on a copy of the slice, not on the caller's array.
        System.arraycopy(data, offset, d, 0, length);
        TokenCipher c = new TokenCipher(checksum, d, encKey,
                MessageToken.newSeed(), true).decrypt();

        // The decrypted cipher is checked against the inherited payload; a mismatch raises
        // BAD_MIC.
        if (!c.verify(payload))
            I18NException.throwGSSException(GSSException.BAD_MIC, 0,
                    strings2[0]);
    }

    @Override
    byte[] finish() throws GSSException {
        // Only kind 3 tokens finish; the stored payload2 array itself is returned.
        if (kind != 3)
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
                    strings2[15], new Integer[] { new Integer(kind) });
        return payload2;
    }

    private static final String[] strings2;
    static {
        // decode the obfuscated message strings
        String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "" };
        // Each message entry is XORed against this five-element key, cycling with j % 5, and
        // interned, so strings2[k] comes from encoded[k].
        char[] key = { 47, 22, 12, 26, 39 };
        strings2 = new String[encoded.length];
        for (int k = 0; k < encoded.length; k++) {
            char[] chars = encoded[k].toCharArray();
            for (int j = 0; j < chars.length; j++)
                chars[j] ^= key[j % 5];
            strings2[k] = new String(chars).intern();
        }
    }
}
