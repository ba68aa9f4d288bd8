/*
 * Maps a token's integrity and confidentiality algorithm numbers to and from their two-byte header
 * codes. It uses the INTEG and CONF tables, where each row holds the number and its code.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import org.ietf.jgss.GSSException;

/* The integrity and confidentiality algorithms of a v1 (RFC 1964 / RFC 4757) token: integrity
   2 DES-MAC-MD5, 4 HMAC-MD5 (RC4), 5 HMAC-SHA1-DES3-KD; confidentiality 6 DES, 7 RC4, 8 DES3-KD.
   Their header codes are SGN_ALG and SEAL_ALG, little-endian. */
class QOP
{
    private static final int[][] INTEG = { {2, 0x0000}, {4, 0x0011}, {5, 0x0004} };
    private static final int[][] CONF = { {6, 0x0000}, {7, 0x0010}, {8, 0x0002} };

    private final int integrity;
    private final int confidentiality;

    QOP(int integrity, int confidentiality)
    {
        this.integrity = integrity;
        this.confidentiality = confidentiality;
    }

    int getIntegrity()
    {
        return integrity;
    }

    int getConfidentiality()
    {
        return confidentiality;
    }

    private static byte[] encode(int[][] table, int alg) throws GSSException
    {
        // The low byte comes first, so integrity 4, with code 0x0011, encodes as {0x11, 0x00}.
        for (int i = 0; i < table.length; i++)
            if (table[i][0] == alg)
                return new byte[] { (byte) table[i][1], (byte) (table[i][1] >> 8) };
        // A number missing from the table is reported as BAD_QOP; an unknown code met while
        // decoding is reported as DEFECTIVE_TOKEN instead.
        I18NException.throwGSSException(GSSException.BAD_QOP, 0, "BadQOP", new Integer[] { Integer.valueOf(alg) });
        return null;
    }

    private static int decode(int[][] table, byte[] code) throws GSSException
    {
        // Reads the two bytes low first, so {0x04, 0x00} gives 0x0004, which INTEG maps to
        // integrity 5. Bytes after the first two are ignored.
        int value = (code[0] & 0xff) | ((code[1] & 0xff) << 8);
        for (int i = 0; i < table.length; i++)
            if (table[i][1] == value)
                return table[i][0];
        I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0, "BadQOP",
            new Integer[] { Integer.valueOf(value) });
        return 0;
    }

    byte[] encodeInteg() throws GSSException
    {
        return encode(INTEG, integrity);
    }

    /* SEAL_ALG: 0xffff when the token carries no confidentiality. */
    byte[] encodeConf(boolean privacy) throws GSSException
    {
        return privacy ? encode(CONF, confidentiality) : new byte[] { (byte) 0xff, (byte) 0xff };
    }

    static int decodeInteg(byte[] code) throws GSSException
    {
        return decode(INTEG, code);
    }

    /* 9 when the token carries no confidentiality (SEAL_ALG 0xffff). */
    static int decodeConf(byte[] code) throws GSSException
    {
        // The 0xffff check must come before the table lookup because CONF has no row for that
        // code.
        return code[0] == (byte) 0xff && code[1] == (byte) 0xff ? 9 : decode(CONF, code);
    }

    public String toString()
    {
        return "QOP(integrity " + integrity + ", confidentiality " + confidentiality + ")";
    }
}
