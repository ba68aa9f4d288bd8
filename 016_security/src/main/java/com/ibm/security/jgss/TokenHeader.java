/*
 * Writes and parses the RFC 2743 initial-token framing: byte 0x60, a DER length, the mechanism OID
 * in DER, then the mechanism token. Parsing reads the header, keeps the declared length and gets
 * the token length by subtracting the OID's DER size. The token bytes are read only when asked
 * for, so a header-only instance leaves the stream at them. getEncodedLength and headerSize
 * measure sizes by running the encoder.
 */
package com.ibm.security.jgss;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

/* The framing of a GSS initial context token (RFC 2743 section 3.1): [APPLICATION 0] with the
   mechanism OID before the mechanism's token. */
public class TokenHeader
{
    private final Oid mechanism;
    private final int mechTokenLen;
    /**
     * Null when the token was parsed without its mechanism bytes, and the encoder then writes only
     * the framing.
     */
    private byte[] mechToken;

    public TokenHeader(Oid mechanism, byte[] mechToken)
    {
        this.mechanism = mechanism;
        this.mechToken = mechToken;
        this.mechTokenLen = mechToken.length;
    }

    /* Reads the framing, leaving the stream at the mechanism's token. */
    public TokenHeader(InputStream in) throws GSSException
    {
        try {
            mechanism = readHeader(in);
        } catch (IOException e) {
            throw new GSSException(GSSException.DEFECTIVE_TOKEN, 0, e.toString());
        }
        // For Kerberos, whose OID is 11 bytes in DER, a declared length of 111 leaves a 100-byte
        // token. A declared length shorter than the OID is rejected.
        mechTokenLen = length - mechanism.getDER().length;
        if (mechTokenLen < 0)
            throw new GSSException(GSSException.DEFECTIVE_TOKEN);
        mechToken = null;
    }

    /**
     * Declared length of the OID plus the token, set by readHeader during construction.
     */
    private int length;

    private Oid readHeader(InputStream in) throws IOException, GSSException
    {
        if (in.read() != 0x60)
            throw new GSSException(GSSException.DEFECTIVE_TOKEN);
        length = readLength(in);
        // The tag byte is kept as read and put back before the OID bytes, since Oid(byte[]) takes
        // the full DER form.
        int oidTag = in.read();
        int oidLength = readLength(in);
        // End of stream gives -1, and that is rejected here along with any length above 127.
        if (oidLength < 0 || oidLength > 127)
            throw new GSSException(GSSException.DEFECTIVE_TOKEN);
        byte[] oid = new byte[oidLength + 2];
        oid[0] = (byte)oidTag;
        oid[1] = (byte)oidLength;
        // readNBytes returns fewer bytes only at end of stream, which means the token is
        // truncated.
        if (in.readNBytes(oid, 2, oidLength) != oidLength)
            throw new GSSException(GSSException.DEFECTIVE_TOKEN);
        return new Oid(oid);
    }

    /* Reads the framing and, when asked for, the mechanism's token after it. */
    public TokenHeader(InputStream in, boolean readMechToken) throws GSSException
    {
        this(in);
        if (readMechToken) {
            try {
                mechToken = in.readNBytes(mechTokenLen);
            } catch (IOException e) {
                throw new GSSException(GSSException.DEFECTIVE_TOKEN, 0, e.toString());
            }
            // A short read means the stream ended before the declared token length.
            if (mechToken.length != mechTokenLen)
                throw new GSSException(GSSException.DEFECTIVE_TOKEN);
        }
    }

    public TokenHeader(byte[] token, boolean readMechToken) throws GSSException
    {
        this(new java.io.ByteArrayInputStream(token), readMechToken);
    }

    public byte[] getMechToken()
    {
        return mechToken;
    }

    /* The framing's size around a mechanism token of that size. */
    public static int headerSize(Oid mechanism, int mechTokenLen)
    {
        try {
            // Measures with a zero-filled token of the given size. For Kerberos, 100 token bytes
            // give 1 + 1 + 11 = 13, while 200 token bytes make the length 211, which needs two
            // length bytes, giving 14.
            return new TokenHeader(mechanism, new byte[mechTokenLen]).getEncodedLength() - mechTokenLen;
        } catch (GSSException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getEncodedLength() throws GSSException
    {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        asn1Encode(out);
        // A parsed header without token bytes still adds the token length, so the result is the
        // full token size either way.
        return out.size() + (mechToken == null ? mechTokenLen : 0);
    }

    public byte[] asn1Encode() throws GSSException
    {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        asn1Encode(out);
        return out.toByteArray();
    }

    private static int readLength(InputStream in) throws IOException
    {
        int b = in.read();
        // A byte below 0x80 is the length itself; otherwise its low seven bits count the
        // big-endian length bytes that follow, so 0x82 0x01 0x2C gives 300.
        if (b < 0x80)
            return b;
        int length = 0;
        for (int i = b & 0x7f; i > 0; i--)
            length = (length << 8) | in.read();
        return length;
    }

    private static void writeLength(OutputStream out, int length) throws IOException
    {
        if (length < 0x80) {
            out.write(length);
            return;
        }
        // Uses the fewest bytes: 300 needs two and is written 0x82 0x01 0x2C, since
        // OutputStream.write keeps only the low 8 bits of each shifted value.
        int bytes = length > 0xffffff ? 4 : length > 0xffff ? 3 : length > 0xff ? 2 : 1;
        out.write(0x80 | bytes);
        for (int i = bytes - 1; i >= 0; i--)
            out.write(length >>> (8 * i));
    }

    public Oid getMechanism()
    {
        return mechanism;
    }

    public int getMechTokenLen()
    {
        return mechTokenLen;
    }

    /* Writes the framing, then the mechanism's token it was made with. */
    public void asn1Encode(OutputStream out) throws GSSException
    {
        byte[] oid = mechanism.getDER();
        try {
            out.write(0x60);
            // The declared length covers the OID and the token even when mechToken is null.
            writeLength(out, oid.length + mechTokenLen);
            out.write(oid);
            if (mechToken != null)
                out.write(mechToken);
        } catch (IOException e) {
            throw new GSSException(GSSException.FAILURE, 0, e.toString());
        }
    }
}
