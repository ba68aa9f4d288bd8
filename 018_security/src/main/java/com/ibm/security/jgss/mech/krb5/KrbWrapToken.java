/*
 * Models a wrap token in three kinds, held in the inherited kind field. Kind 1 is built locally
 * and serialized by toBytes as a header followed by a checksum, kind 2 is a received token, and
 * kind 3 is the token produced by unwrapping it. A kind 2 token built from an array runs
 * parseToken, and unwrap then hands its bytes to unwrapData. unwrapData parses the header, reads
 * the sequence number from the checksum with Des3Checksum, and builds a kind 3 token through the
 * private constructor. That token keeps a copy of its data as payload and checks its checksum in
 * verifyChecksum.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class KrbWrapToken extends Krb5Token {
    /**
     * Either the caller's array itself or a copy starting at 0. It stays null for tokens made with
     * the constructor that takes no byte array, and unwrapData tests for that.
     */
    private byte[] tokenBytes;
    /**
     * Every path through parseToken leaves this at 0: the copy starts at 0, and the uncopied
     * branch is taken only when start is 0.
     */
    private int dataOffset;
    private int dataLength;
    /**
     * Set only for kind 3, as a separate copy of the data range.
     */
    private byte[] payload;

    protected KrbWrapToken(int kind,
            byte[] in,
            int start,
            int length,
            MessageProp prop,
            int sequenceNumber,
            boolean initiator,
            EncryptionKey encKey,
            byte[] filler)
            throws GSSException
    {
        super(kind, prop, sequenceNumber, initiator, encKey, filler);
        // The filler argument is also passed as parseToken's padding, so it is stored again into
        // the filler field.
        parseToken(in, start, length, filler);
    }

    protected KrbWrapToken(int kind,
            MessageProp prop,
            int sequenceNumber,
            boolean initiator,
            EncryptionKey encKey,
            byte[] filler)
            throws GSSException
    {
        super(kind, prop, sequenceNumber, initiator, encKey, filler);
    }

    /**
     * Used only by unwrapData to build the kind 3 result, passing along the parts that parseHeader
     * split out of the received token.
     */
    private KrbWrapToken(int kind,
            byte[] in,
            int start,
            int length,
            MessageProp prop,
            int sequenceNumber,
            boolean initiator,
            EncryptionKey encKey,
            byte[] filler,
            byte[] confounder,
            byte[] padding)
            throws GSSException
    {
        super(kind, prop, sequenceNumber, initiator, encKey, filler,
                confounder, padding);
        parseToken(in, start, length, padding);
    }

    private void parseToken(byte[] in,
            int start,
            int length,
            byte[] padding)
            throws GSSException
    {
        if (in == null)
            I18NException.throwGSSException(GSSException.FAILURE,
                                            0,
                                            messages[18]);

        // A copy is made when the range is not the whole array. With in.length 10, start 2 and
        // length 5, 8 bytes remain, so bytes 2 to 6 are copied into a 5-byte array. With start 4
        // and length 8 only 6 remain, and an error reporting all three values is thrown.
        if (start != 0 || in.length - start != length) {
            if ((in.length - start) < length) {
                I18NException.throwGSSException(GSSException.FAILURE,
                                                0,
                                                messages[17],
                                                new Integer[]{new Integer(in.length),
                                                              new Integer(start),
                                                              new Integer(length)});
            }
            else {
                // copy the token data so that it starts at offset 0
                byte[] tmpToken = new byte[length];
                System.arraycopy(in, start, tmpToken, 0, length);
                tokenBytes = tmpToken;
                dataOffset = 0;
                dataLength = length;
            }
        }
        else {
            // Here start is 0 and length equals the array length, so the caller's array is kept
            // without copying and later changes to it are seen by this token.
            tokenBytes = in;
            dataOffset = start;
            dataLength = length;
        }

        // A non-null padding replaces the inherited filler field; null leaves the value set by the
        // superclass constructor.
        if (padding != null)
            filler = padding;

        if (kind == 3) {
            payload = new byte[dataLength];
            System.arraycopy(tokenBytes, dataOffset, payload, 0, dataLength);
        }
    }

    @Override
    byte[] toBytes()
            throws GSSException
    {
        // Only locally built kind 1 tokens can be serialized.
        if (kind != 1)
            I18NException.throwGSSException(GSSException.UNAVAILABLE,
                                            0,
                                            messages[12],
                                            new Integer[]{new Integer(kind)});
        try {
            if (debug.on(6)) {
                debug.out(6,
                        messages[16] + dataLength + messages[14] + dataOffset + messages[13]);
                debug.out(6,
                        tokenBytes);
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] header = buildHeader();
            // len ends as 16 + 9 = 25 for an initiator or 16 + 7 = 23 otherwise; verifyChecksum
            // uses the same two values with the roles swapped.
            int len = 16;

            baos.write(header);

            if (initiator)
                len += 9;
            else
                len += 7;

            // compute checksum and append it to header
            baos.write(computeChecksum(header, tokenBytes, encKey, len, true));
            return baos.toByteArray();
        }
        catch (GSSException e) {
            // GSSExceptions pass through unchanged; any other exception is wrapped as FAILURE
            // carrying its toString text.
            throw e;
        }
        catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE,
                                            0,
                                            messages[15],
                                            new String[]{e.toString()});
        }
        // Reached only if the helper returns without throwing; Java still requires a return after
        // the call.
        return null;
    }

    @Override
    KrbToken unwrap()
            throws GSSException
    {
        if (kind != 2)
            I18NException.throwGSSException(GSSException.FAILURE,
                                            0,
                                            messages[10],
                                            new Integer[]{new Integer(kind)});
        if (debug.on(10)) {
            debug.out(10,
                    messages[9]);
            debug.out(10,
                    tokenBytes);
        }
        // unwrapData sees that this.tokenBytes is set and builds the result over the same bytes
        // and range.
        return unwrapData(tokenBytes);
    }

    protected KrbToken unwrapData(byte[] tokenBytes)
            throws GSSException
    {
        try {
            // The sequence number is recovered from the checksum part, using this side's role and
            // key.
            KrbTokenParts tokenParts = parseHeader(tokenBytes);
            Des3Checksum checksum = new Des3Checksum();
            int seqNum = checksum.readSequenceNumber(tokenParts.getChecksum(),
                    initiator,
                    encKey);
            MessageProp prop = new MessageProp(false); // qop=0, privacy=false
            // An array-built token passes its own bytes and range. A stream token, whose
            // tokenBytes is null, passes the bytes given here with their full length. Either way
            // the new kind 3 token copies that range into its payload.
            return new KrbWrapToken(3,
                    this.tokenBytes != null ? this.tokenBytes : tokenBytes, dataOffset,
                    this.tokenBytes != null ? dataLength : tokenBytes.length,
                    prop,
                    seqNum,
                    initiator,
                    encKey,
                    tokenParts.getFiller(),
                    tokenParts.getKey(),
                    tokenParts.getPadding());
        }
        catch (GSSException e) {
            throw e;
        }
        catch (Exception e) {
            I18NException.throwGSSException(GSSException.FAILURE,
                                            0,
                                            messages[11],
                                            new String[]{e.toString()});
        }
        return null;
    }

    @Override
    void verifyChecksum(byte[] dataBuf, int dataOffset, int dataLength)
            throws GSSException
    {
        byte[] data;

        // Only kind 3 tokens carry a received checksum to check.
        if (kind != 3)
            I18NException.throwGSSException(GSSException.UNAVAILABLE,
                                            0,
                                            messages[1],
                                            new Integer[]{new Integer(kind)});
        data = new byte[dataLength];
        // Throws IndexOutOfBoundsException if dataOffset plus dataLength runs past dataBuf.
        System.arraycopy(dataBuf, dataOffset, data, 0, dataLength);

        // the peer computed its checksum with the opposite role
        int len = (initiator ? 23 : 25);
        // Uses the inherited key field and the copied range. An initiator receiving from an
        // acceptor uses 23, the value the acceptor's toBytes used.
        byte[] newChecksum = computeChecksum(key, data, encKey, len, true);

        if (debug.on(10)) {
            debug.out(10, messages[5] + Thread.currentThread().getName() + messages[4]);
            debug.out(10, messages[7]);
            debug.out(10, newChecksum);
            debug.out(10, messages[6]);
            debug.out(10, data);
            debug.out(10, messages[3]);
            debug.out(10, messages[0] + len);
        }
        // MessageDigest.isEqual needs equal lengths and equal bytes; any mismatch is reported as
        // BAD_MIC.
        if (!MessageDigest.isEqual(newChecksum, checksum))
            I18NException.throwGSSException(GSSException.BAD_MIC,
                                            0,
                                            messages[2]);
    }

    @Override
    byte[] getPayload()
            throws GSSException
    {
        if (kind == 3) {
            // Returns the stored array itself, so callers share it with this token.
            return payload;
        }
        else {
            I18NException.throwGSSException(GSSException.UNAVAILABLE,
                                            0,
                                            messages[8],
                                            new Integer[]{new Integer(kind)});
            return null;
        }
    }


    private static final String[] messages;



    // message texts are stored masked with a five-value XOR key
    static {
        String[] seqs = {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", ""
        };
        String[] array = new String[seqs.length];

        for (int n = 0; n < seqs.length; n++) {
            String seq = seqs[n];
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < seq.length(); ++i) {
                int b;
                // The key byte depends on position mod 5, so index 12 falls in case 2 and uses
                // 0x3e.
                switch (i % 5) {
                case 0:
                    b = 0x5f;
                    break;
                case 1:
                    b = 0x04;
                    break;
                case 2:
                    b = 0x3e;
                    break;
                case 3:
                    b = 0x45;
                    break;
                default:
                    b = 0x51;
                    break;
                }
                out.append((char)(seq.charAt(i) ^ b));
            }
            array[n] = out.toString().intern();
        }
        messages = array;
    }
}
