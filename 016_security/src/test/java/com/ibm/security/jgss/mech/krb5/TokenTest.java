/*
 * Exercises the mechanism's token helpers without a KDC. Token.asn1Encode and asn1Decode add and
 * remove the GSS 0x60 framing around an inner token. MICToken.getQOP chooses integrity and
 * confidentiality algorithms from a key's etype or from a requested QOP. The v2 MIC and wrap
 * tokens are run with fixed AES keys of etypes 17 and 18. Framed tokens of another mechanism,
 * cut-short frames and unframed bytes must all fail with DEFECTIVE_TOKEN.
 */
package com.ibm.security.jgss.mech.krb5;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.security.jgss.GSSManagerImpl;
import com.ibm.security.jgss.TokenHeader;
import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.EncryptionKey;
import java.io.ByteArrayInputStream;
import java.util.Arrays;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;
import org.junit.jupiter.api.Test;

/* The GSS framing of the mechanism's tokens and the choice of a v1 token's algorithms. */
class TokenTest
{
    /**
     * An arbitrary inner token; its content is never interpreted, only compared after each round
     * trip.
     */
    private static final byte[] INNER = { 1, 1, 0, 0, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, 9 };

    private static Token token()
    {
        // The anonymous subclass stubs the abstract methods only to reach the instance asn1Encode.
        return new Token() {
            byte[] encode() { return null; }
            Token decode() { return null; }
        };
    }

    @Test
    void framedTokenGivesBackTheInnerTokenFromBytesAndStream() throws Exception
    {
        byte[] framed = token().asn1Encode(INNER);
        assertEquals(0x60, framed[0]);
        assertArrayEquals(INNER, Token.asn1Decode(framed, 0, framed.length));
        // The frame sits at offset 2 with spare bytes on both sides, which shows decode honours
        // the offset and length rather than the whole array.
        byte[] padded = new byte[framed.length + 3];
        System.arraycopy(framed, 0, padded, 2, framed.length);
        assertArrayEquals(INNER, Token.asn1Decode(padded, 2, framed.length));
        assertArrayEquals(INNER, Token.asn1Decode(new ByteArrayInputStream(framed)));
    }

    @Test
    void tokenOfAnotherMechanismOrCutShortIsRejected() throws Exception
    {
        // The same inner bytes framed under the SPNEGO OID, so only the mechanism differs.
        byte[] spnego = new TokenHeader(GSSManagerImpl.MECH_TYPE_SPNEGO, INNER).asn1Encode();
        assertEquals(GSSException.DEFECTIVE_TOKEN,
            assertThrows(GSSException.class, () -> Token.asn1Decode(spnego, 0, spnego.length)).getMajor());
        byte[] framed = token().asn1Encode(INNER);
        assertEquals(GSSException.DEFECTIVE_TOKEN, assertThrows(GSSException.class,
            () -> Token.asn1Decode(framed, 0, framed.length - 1)).getMajor());
        // The raw inner bytes do not start with the 0x60 tag.
        assertEquals(GSSException.DEFECTIVE_TOKEN, assertThrows(GSSException.class,
            () -> Token.asn1Decode(INNER, 0, INNER.length)).getMajor());
    }

    @Test
    void algorithmsFollowTheKeyTypeOrTheRequestedIntegrity() throws Exception
    {
        // With a requested QOP of 0 the algorithms follow the key's etype: 16, 23 and 3 each map
        // to their own integrity and confidentiality pair.
        QOP des3 = MICToken.getQOP(0, new EncryptionKey(new byte[24], 16, null));
        assertEquals(5, des3.getIntegrity());
        assertEquals(8, des3.getConfidentiality());
        QOP rc4 = MICToken.getQOP(0, new EncryptionKey(new byte[16], 23, null));
        assertEquals(4, rc4.getIntegrity());
        assertEquals(7, rc4.getConfidentiality());
        QOP des = MICToken.getQOP(0, new EncryptionKey(new byte[8], 3, null));
        assertEquals(2, des.getIntegrity());
        assertEquals(6, des.getConfidentiality());
        // A nonzero QOP chooses without a key: 2 is accepted and 3 is refused with BAD_QOP, while
        // QOP 0 with no key fails with FAILURE because there is no etype to follow.
        assertEquals(6, MICToken.getQOP(2, null).getConfidentiality());
        assertEquals(GSSException.BAD_QOP,
            assertThrows(GSSException.class, () -> MICToken.getQOP(3, null)).getMajor());
        assertEquals(GSSException.FAILURE,
            assertThrows(GSSException.class, () -> MICToken.getQOP(0, null)).getMajor());
    }

    /* A MIC over part of a buffer is the MIC of that part alone, as the peer verifies it. */
    @Test
    void micOfASliceCoversOnlyTheSlice() throws Exception
    {
        byte[] buffer = { 9, 9, 'h', 'e', 'l', 'l', 'o', 9 };
        byte[] slice = Arrays.copyOfRange(buffer, 2, 7);
        // Etypes 17 and 18 are AES128 and AES256, which need 16- and 32-byte keys.
        for (int etype : new int[] { 17, 18 }) {
            EncryptionKey key = new EncryptionKey(new byte[etype == 17 ? 16 : 32], etype, null);
            // The slice at offset 0 of a copy and at offset 2 of the whole buffer must give
            // byte-identical tokens.
            assertArrayEquals(
                MICTokenV2.getInstance(1, slice, 0, 5, new MessageProp(false), 1, true, key, null).encode(),
                MICTokenV2.getInstance(1, buffer, 2, 5, new MessageProp(false), 1, true, key, null).encode());
        }
    }

    /* A sealed wrap token whose header no longer matches the header copy sealed with its data is refused. */
    @Test
    void sealedWrapTokenWithAnotherHeaderIsRefused() throws Exception
    {
        for (int etype : new int[] { 17, 18 }) {
            EncryptionKey key = new EncryptionKey(new byte[etype == 17 ? 16 : 32], etype, null);
            // A 16-byte v2 wrap header: token ID 05 04, flags with Sealed set, filler, zero EC and
            // RRC, and sequence number 7.
            byte[] header = { 5, 4, 2, (byte) 0xff, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 7 };
            // The plaintext is the data followed by a copy of the header, which is what a sealed
            // token encrypts.
            byte[] plain = Arrays.copyOf("hello".getBytes(), 5 + header.length);
            System.arraycopy(header, 0, plain, 5, header.length);
            byte[] sealed = new EncryptedData(key, plain, null, 24).getBytes();
            byte[] token = Arrays.copyOf(header, header.length + sealed.length);
            System.arraycopy(sealed, 0, token, header.length, sealed.length);
            // Changes only the outer header's last sequence byte, so it no longer equals the
            // encrypted copy.
            token[15] = 8;
            WrapTokenV2 wrap = WrapTokenV2.getInstance(2, null, token, 0, token.length, new MessageProp(true), 0, false, key);
            assertEquals(GSSException.BAD_MIC, assertThrows(GSSException.class, wrap::decode).getMajor());
        }
    }
}
