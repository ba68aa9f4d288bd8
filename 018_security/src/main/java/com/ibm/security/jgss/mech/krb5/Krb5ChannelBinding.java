package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.internal.HostAddress;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;

import org.ietf.jgss.ChannelBinding;
import org.ietf.jgss.GSSException;

/**
 * GSS-API channel bindings are described in RFC2743. Chanel Bindings in
 * Java GSS are part of the GSSCredential and GSSContext classes.
 *
 */
class Krb5ChannelBinding extends ChannelBinding {

    /**
     * This is filled by encode(). hash() fails with UNAVAILABLE until encode() has run.
     */
    private byte[] encoded = null;   // encoding of this channel binding
    /**
     * This is set by hash() and reused by verifyChecksum() without rehashing, so later changes to
     * the address or data fields are not reflected in it.
     */
    private byte[] digest = null;    // MD5 digest of the encoded CB
    HostAddress iAddr = null;        // initiator address
    HostAddress aAddr = null;        // acceptor address
    byte[] aData = null;             // application data
    
    /**
     * This stands for a zero type or zero length field.
     */
    static final byte[] fourZeroes = {0, 0, 0, 0};

    private static Debug debug = new Debug();   // debug trace

    /**
     * Creates a Krb5ChannelBinding from the GSS level ChannelBinding.
     * 
     * @param cb the GSS level ChannelBinding
     */
    Krb5ChannelBinding(ChannelBinding cb) {
        super(cb.getInitiatorAddress(), cb.getAcceptorAddress(), cb.getApplicationData());

        // create HostAddress objects
        iAddr = new HostAddress(cb.getInitiatorAddress());
        aAddr = new HostAddress(cb.getAcceptorAddress());
        byte[] temp = cb.getApplicationData();
        // The data is copied so that later changes to the caller's array do not alter the
        // encoding. Null stays null and is encoded as a zero length.
        if (temp != null) {
            aData = new byte[temp.length];
            System.arraycopy(temp, 0, aData, 0, temp.length);
        }
    }
    
    /**
     * Encodes the channel binding as the following sequence of fields:
     * 1. A four-octet initiator address type field.
     * 2. A four-octet initiator address length field.
     * 3. A sequence of octets with the length defined by the initiator address length field.
     * 4. A four-octet acceptor address type field.
     * 5. A four-octet acceptor address length field.
     * 6. A sequence of octets with the length defined by the acceptor address length field.
     * 7. A four-octet application data length.
     * 8. A sequence of application data with the length specified in the application data length field.
     * Missing fields are written as four zero octets.
     * @return the byte[] encoding of this ChannelBinding
     */
    byte[] encode() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        // initiator address
        if (iAddr != null) {
            // The type and the length are each four octets.
            byte[] temp = Token.intToBytes(iAddr.addrType);
            os.write(temp, 0, temp.length);
            if (iAddr.address != null) {
            	// When only the address bytes are null, a single zero block stands for the length
            	// after the real type.
            	temp = Token.intToBytes(iAddr.address.length);
                os.write(temp, 0, temp.length);
                os.write(iAddr.address, 0, iAddr.address.length);
            } else
                os.write(fourZeroes, 0, fourZeroes.length);
        } else {
            // write four zeroes for the address type and length
            os.write(fourZeroes, 0, fourZeroes.length);
            // An absent address is written as a zero type and a zero length, eight octets in all.
            os.write(fourZeroes, 0, fourZeroes.length);
        }

        // acceptor address
        if (aAddr != null) {
            byte[] temp = Token.intToBytes(aAddr.addrType);
            os.write(temp, 0, temp.length);
            if (aAddr.address != null) {
            	temp = Token.intToBytes(aAddr.address.length);
                os.write(temp, 0, temp.length);
                os.write(aAddr.address, 0, aAddr.address.length);
            } else
                os.write(fourZeroes, 0, fourZeroes.length);
        } else {
            // write four zeroes for the address type and length
            os.write(fourZeroes, 0, fourZeroes.length);
            os.write(fourZeroes, 0, fourZeroes.length);
        }

        // application data
        if (aData != null) {
            // For example, 5 data bytes are written as a four-octet length of 5 followed by the 5
            // bytes.
            byte[] temp = Token.intToBytes(aData.length);
            os.write(temp, 0, temp.length);
            os.write(aData, 0, aData.length);
        } else
            os.write(fourZeroes, 0, fourZeroes.length);

        // Each call re-encodes from the current fields and replaces the cached encoding.
        encoded = os.toByteArray();

        // trace the encoding
        debug.out(6, "Encoded channel binding");
        debug.out(6, encoded);
        return encoded;
    }

    /**
     * As per RFC2853, channel bindings are represented by an octet string 16 octets in length,
     * produced by applying the MD5 hash algorithm to a octet string concatentation of the
     * sequence of channelbinding structure fields.
     *
     * @return an MD5 hash of the byte[] encoding of this ChannelBinding
     */
    byte[] hash() throws GSSException {
        if (encoded == null)
            I18NException.throwGSSException(GSSException.UNAVAILABLE, 0, "CBNotEncoded");
        try {
            // create an MD5 message digest
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(encoded);

            // get the digest
            digest = md5.digest();
            if (digest.length != 16) {
                digest = null;
                I18NException.throwGSSException(GSSException.FAILURE, 0, "BadMD5Size",
                    new Integer [] {new Integer(digest.length), new Integer(16)});
            }

            // trace the digest
            debug.out(6, "MD5 hash of channel binding");
            debug.out(6, digest);

            return digest;

        } catch (GSSException exc) {
            throw exc;
        } catch (Exception exc) {
            I18NException.throwGSSException(GSSException.FAILURE, 0, "CksumCreationError", 
                new String[]{exc.toString()});
        }
        return null;      // should not reach here
    }

    /**
     * Returns a 16 bytes of all zeros as the MD5 hash.
     */
    static byte[] encodeNull() {
        // This has the same length as an MD5 digest, so it lines up with the output of hash().
        byte[] bytes = new byte[16];
        for (int i=0; i < bytes.length; i++)
            bytes[i] = 0;

        debug.out(6, "Encoded null channel binding");
        return bytes;
    }

    /**
     * Compares this Krb5ChannelBinding against the specified byte[]. This
     * verifies that the MD5 digest of this encoding match the specified
     * otherChecksum.
     */
    private boolean verifyChecksum(byte[] otherChecksum) throws GSSException {
        if (otherChecksum == null)
            I18NException.throwGSSException(GSSException.FAILURE, 0, "NoCksum");

        // encode if not already done; digest if not already done
        if (encoded == null)
            encode();
        // The digest is computed only on the first call; later calls compare against the cached
        // value.
        if (digest == null)
            hash();

        // A checksum of any other length never matches.
        return Arrays.equals(digest, otherChecksum);
    }

    /**
     * Compares the calling Krb5ChannelBinding against the specified byte[]
     * If cb is null, the checksum is accepted.
     */
    protected static boolean verifyChecksum(Krb5ChannelBinding cb, 
            byte[] otherChecksum) throws GSSException {

        // With no binding on this side, any checksum, even null, is accepted.
        boolean result = true;
        if (cb != null)
            result = cb.verifyChecksum(otherChecksum);

        return result;
    }

    /**
     * Compares this object for equality with the specified object.
     * Two Krb5ChannelBindings are equal if their application data, initiator
     * addresses and acceptor addresses all match.
     *
     * @param obj Object to be compared for equality
     */
    public boolean equals(Object obj) {
        // A ChannelBinding that is not a Krb5ChannelBinding makes the cast throw, and the catch
        // turns that into false. Objects that are not ChannelBindings go to the superclass.
        try {
            // NOTE: application data always compared the same way.  If one field is null and the other is
            // not, then they're not the same.
            if (obj == null || !(obj instanceof ChannelBinding))
            	return super.equals(obj);

            // now compare the two objects
            Krb5ChannelBinding cb = (Krb5ChannelBinding) obj;
            // Two null arrays count as equal, but null against non-null does not.
            if (!Arrays.equals(aData, cb.aData))
                return false;

            // Two null addresses count as a match, while a null on only one side returns false.
            boolean initiatorsMatch;
            // if both Krb5ChannelBindings have null iAddr, or they match, then they're equal
            if ((iAddr == null && cb.iAddr == null) || (iAddr != null && iAddr.equals(cb.iAddr)))
            	initiatorsMatch = true;
            else
            	return false;

            boolean acceptorsMatch;
            // if both Krb5ChannelBindings have null aAddr, or they match, then they're equal
            if ((aAddr == null && cb.aAddr == null) || (aAddr != null && aAddr.equals(cb.aAddr)))
            	acceptorsMatch = true;
            else
            	return false;

             return true;
        } catch (Exception exc) {
            return false;
        }
    }

    /**
     * Returns the initiator address of this channel binding.
     */
    HostAddress getInitAddress() {
        return iAddr;
    }
}
