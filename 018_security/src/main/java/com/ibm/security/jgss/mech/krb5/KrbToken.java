/*
 * Shared base for the Kerberos mechanism's tokens: subclasses supply getTokenBytes and parseToken,
 * while the static helpers frame and unframe tokens and convert integers and keys. encodeToken
 * wraps a mechanism token in a TokenHeader tagged with the Kerberos mechanism OID, and unwrapToken
 * and readToken do the reverse from a byte range or a stream, rejecting any other mechanism. The
 * integer helpers write and read four-byte values in little- or big-endian order, and makeDesKey
 * and makeAesKey turn raw key bytes into JCE SecretKeys. Errors surface as GSSException, with
 * messages drawn from the strings table built at class load.
 */
package com.ibm.security.jgss.mech.krb5;

import javax.crypto.spec.SecretKeySpec;
import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.GSSManagerImpl;
import com.ibm.security.jgss.TokenHeader;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

abstract class KrbToken {
    KrbToken() {
        key = null;
    }

    /**
     * Starts null from the constructor; nothing in this class assigns it.
     */
    protected EncryptionKey key;
    static final byte FILL_FF[] = {
        (byte) -1, (byte) -1
    };
    static final byte ZERO_BYTE = 0;
    static final byte FF_BYTE = -1;
    static final int ZERO_INT = 0;
    static final int ALG_ID_SEAL = 2;
    static final int ALG_ID_SIGN_RC4 = 4;
    static final int ALG_ID_DES = 6;
    protected static byte SIGN_ALG_BYTES[] = {
        1
    };
    protected static byte SEAL_ALG_BYTES[] = {
        2
    };
    static final int KEY_USAGE_A = 1;
    static final int KEY_USAGE_B = 2;
    static final int KEY_USAGE_C = 3;
    protected static byte FILLER_BYTES[] = {
        4
    };
    static final int LEN_8_A = 8;
    static final int LEN_8_B = 8;
    static final int LEN_8 = 8;
    static final int LEN_16 = 16;
    protected static final int LEN_15 = 15;
    protected static final int OFFSET_ZERO = 0;
    protected static final int LEN_13 = 13;
    protected static final int FLAG_ZERO = 0;
    protected static final int FLAG_X_ZERO = 0;
    protected static final int LEN_22 = 22;
    protected static final int LEN_23 = 23;
    protected static final int LEN_24 = 24;
    protected static final int LEN_25 = 25;
    /**
     * One static debug sink shared by every token instance.
     */
    protected static Debug debug = new Debug();
    private static final String strings[];

    abstract byte[] getTokenBytes() throws GSSException;

    abstract KrbToken parseToken() throws GSSException;

    /**
     * Prefixes mechToken with a header carrying the Kerberos mechanism OID and returns the ASN.1
     * encoding of the whole.
     */
    byte[] encodeToken(byte[] mechToken) throws GSSException {
        return new TokenHeader(GSSManagerImpl.MECH_TYPE_KRB5, mechToken).asn1Encode();
    }

    /**
     * Copies buffer[offset, offset+length) first, so the header parser sees only this token; a
     * range outside buffer throws, and that exception is reported as major code 11.
     */
    static byte[] unwrapToken(byte[] buffer, int offset, int length) throws GSSException {
        try {
            byte[] tokenBytes = new byte[length];
            System.arraycopy(buffer, offset, tokenBytes, 0, length);
            TokenHeader header = new TokenHeader(tokenBytes, true);
            Oid mechanism = header.getMechanism();
            try {
                // A token for any other mechanism is refused with major code 10, passing the found
                // OID and then the expected one.
                if (!mechanism.equals(GSSManagerImpl.MECH_TYPE_KRB5))
                    I18NException.throwGSSException(10, FLAG_ZERO, strings[7], new String[]{
                        mechanism.toString(), GSSManagerImpl.MECH_TYPE_KRB5.toString()
                    });
            } catch (GSSException localGSSException) {
                throw localGSSException;
            }
            return header.getMechToken();
        } catch (GSSException localGSSException) {
            throw localGSSException;
        } catch (Exception e) {
            I18NException.throwGSSException(11, FLAG_ZERO, strings[6], new String[] {
                e.toString()
            });
            return null;
        }
    }

    /**
     * Same checks as unwrapToken, but the header is parsed straight from the stream.
     */
    static byte[] readToken(InputStream stream) throws GSSException {
        try {
            TokenHeader header = new TokenHeader(stream, true);
            Oid mechanism = header.getMechanism();
            try {
                if (!mechanism.equals(GSSManagerImpl.MECH_TYPE_KRB5))
                    I18NException.throwGSSException(10, FLAG_ZERO, strings[0], new String[]{
                        mechanism.toString(), GSSManagerImpl.MECH_TYPE_KRB5.toString()
                    });
            } catch (GSSException e) {
                throw e;
            }
            return header.getMechToken();
        } catch (GSSException e) {
            throw e;
        } catch (Exception e) {
            I18NException.throwGSSException(11, FLAG_ZERO, strings[1], new String[] {
                e.toString()
            });
            return null;
        }
    }

    /**
     * Little-endian, low byte first; count above 4 or below 0 becomes 4, and count 0 returns null.
     * Example: intToBytes(0x1234, 2) gives 34 12. The unsigned shift keeps negative values from
     * sign-filling.
     */
    static byte[] intToBytes(int value, int count) {
        if (count > 4 || count < 0)
            count = 4;
        if (count == 0)
            return null;
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) {
            bytes[i] = (byte)(value & 0xff);
            value >>>= 8;
        }

        return bytes;
    }

    /**
     * Same as intToBytes(value, 4), e.g. 0x01020304 gives 04 03 02 01.
     */
    static byte[] intToLeBytes(int value) {
        return intToBytes(value, 4);
    }

    /**
     * No bounds check: buffer must have room for offset+4 bytes or an
     * ArrayIndexOutOfBoundsException escapes.
     */
    static void writeIntLe(int value, byte[] buffer, int offset) {
        for (int i = 0; i < 4; i++) {
            buffer[i + offset] = (byte)(value & 0xff);
            value >>>= 8;
        }

    }

    /**
     * Reads bytes[3] down to bytes[0], so 01 02 03 04 gives 0x04030201; the array needs at least 4
     * bytes.
     */
    static int readIntLe(byte[] bytes) {
        int value = 0;
        for (int i = 4; --i >= 0;)
            value = value << 8 | bytes[i] & 0xff;

        return value;
    }

    /**
     * Little-endian read of the first count bytes, with count capped at 4; a negative or zero
     * count returns 0. Example: 34 12 with count 2 gives 0x1234.
     */
    static int bytesToInt(byte[] bytes, int count) {
        int remaining;
        if ((remaining = count) > 4)
            remaining = 4;
        else
        if (remaining < 0)
            return 0;
        int value = 0;
        for (; --remaining >= 0; value = value << 8 | bytes[remaining] & 0xff);
        return value;
    }

    /**
     * DESKeySpec uses the first 8 bytes of keyBytes and throws if there are fewer; that and any
     * factory failure are reported as major code 11.
     */
    static SecretKey makeDesKey(byte[] keyBytes) throws GSSException {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance(strings[2]);
            return factory.generateSecret(new DESKeySpec(keyBytes));
        } catch (Exception e) {
            I18NException.throwGSSException(11, FLAG_ZERO, strings[3], new String[] {
                e.toString()
            });
            return null;
        }
    }

    /**
     * Wraps the whole of keyBytes as an AES key spec and converts it through the factory named in
     * strings[5]; failures become major code 11.
     */
    static SecretKey makeAesKey(byte[] keyBytes) throws GSSException {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance(strings[5]);
            return factory.generateSecret(new SecretKeySpec(keyBytes, "AES"));
        } catch (Exception e) {
            I18NException.throwGSSException(11, FLAG_ZERO, strings[4], new String[] {
                e.toString()
            });
            return null;
        }
    }

    /**
     * Big-endian: 0x01020304 becomes 01 02 03 04 in buffer[0..3], and bytes past index 3 are left
     * untouched. A null or shorter buffer is refused with IllegalArgumentException.
     */
    static void writeIntBe(int value, byte[] buffer) {
        if (buffer == null)
            I18NException.throwIllegalArgumentException(strings[8]);
        if (buffer.length < 4)
            I18NException.throwIllegalArgumentException(strings[9], new Integer[] {
                new Integer(4)
            });
        buffer[0] = (byte)(value >>> 24 & 0xff);
        buffer[1] = (byte)(value >>> 16 & 0xff);
        buffer[2] = (byte)(value >>> 8 & 0xff);
        buffer[3] = (byte)(value >>> 0 & 0xff);
    }

    /**
     * Inverse of writeIntBe: 01 02 03 04 gives 0x01020304; only the first four bytes are read.
     */
    static int readIntBe(byte[] bytes) {
        if (bytes == null)
            I18NException.throwIllegalArgumentException(strings[10]);
        if (bytes.length < 4)
            I18NException.throwIllegalArgumentException(strings[11], new Integer[] {
                new Integer(4)
            });
        return (bytes[0] & 0xff) << 24 | (bytes[1] & 0xff) << 16
                | (bytes[2] & 0xff) << 8 | (bytes[3] & 0xff) << 0;
    }

    static  { 
        // Runs once at class load, using the same position-modulo-5 scheme as Des3Checksum but
        // with its own masks; each result is interned before the array becomes strings.
        String[] encoded = {
            "", "", "", "", "", "", "", "", "", "", "", ""
        };
        String[] decoded = new String[encoded.length];
        // Each entry is XOR-masked with a five-character repeating key
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
                int mask;
                switch (pos % 5) {
                case 0:
                    mask = 101;
                    break;

                case 1:
                    mask = 107;
                    break;

                case 2:
                    mask = 99;
                    break;

                case 3:
                    mask = 105;
                    break;

                default:
                    mask = 80;
                    break;
                }
                chars[pos] = (char) (chars[pos] ^ mask);
            }
            decoded[index] = (new String(chars)).intern();
        }
        strings = decoded;
    }
}
