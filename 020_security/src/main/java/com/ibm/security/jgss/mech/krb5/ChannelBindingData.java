/*
 * Converts a GSS ChannelBinding into host addresses plus a private copy of the application data,
 * serializes them into one byte array, and hashes that array into a 16-byte digest. The
 * constructor captures the inputs, encode() fills the cached encoded array, and computeDigest()
 * needs that array to exist already. verify() and the static matches() compare a received digest
 * with the local one, running encode() and computeDigest() first only if their cached results are
 * missing. zeroDigest supplies an all-zero digest, and equals compares bindings by data and
 * addresses.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.internal.HostAddress;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.security.MessageDigest;
import java.util.Arrays;

import org.ietf.jgss.ChannelBinding;
import org.ietf.jgss.GSSException;

class ChannelBindingData
        extends ChannelBinding {
    /**
     * Cached result of encode(); null until encode runs, and computeDigest refuses to run while it
     * is null.
     */
    private byte[] encoded = null;
    /**
     * Cached digest of encoded; verify recomputes it only while this is null.
     */
    private byte[] digest = null;
    HostAddress initiatorAddr = null;
    HostAddress acceptorAddr = null;
    byte[] appData = null;
    /**
     * Four zero bytes written in place of any absent part; a missing HostAddress writes it twice,
     * so it contributes eight zero bytes.
     */
    static final byte[] emptyAddress = {0, 0, 0, 0};
    private static Debug debug = new Debug();
    private static final String[] messages;

    static {
        // Texts for debug output and GSSException messages, picked by index in the methods below.
        messages = new String[]{
                decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode("")
        };
    }

    // Recovers the obfuscated string constants.
    private static String decode(String encodedText) {
        // Each character is XORed with a key chosen by its position modulo five, and the result is
        // interned.
        char[] chars = encodedText.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 74;
                    break;
                case 2:
                    key = 32;
                    break;
                case 3:
                    key = 97;
                    break;
                default:
                    key = 125;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * The original values go to the superclass, while this object keeps HostAddress forms and a
     * fresh copy of the application data, so later changes to the caller's array don't alter what
     * encode() writes. Null addresses or data stay null and are encoded as zero fill.
     */
    ChannelBindingData(
            ChannelBinding binding) {
        super(binding.getInitiatorAddress(),
                binding.getAcceptorAddress(),
                binding.getApplicationData());

        InetAddress initiator = binding.getInitiatorAddress();
        InetAddress acceptor = binding.getAcceptorAddress();
        byte[] applicationData = binding.getApplicationData();
        if (initiator != null) {
            this.initiatorAddr = new HostAddress(initiator);
        }
        if (acceptor != null) {
            this.acceptorAddr = new HostAddress(acceptor);
        }
        if (applicationData != null) {
            this.appData = new byte[applicationData.length];
            System.arraycopy(applicationData, 0, this.appData, 0, applicationData.length);
        }
    }

    /**
     * Writes the initiator's type, length and address bytes, then the same for the acceptor, then
     * the application data length and bytes, each count converted by Krb5MechBase.toBytes. The
     * order fixes the bytes that get hashed, so both peers must build it the same way.
     */
    byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] lengthBytes;
        if (this.initiatorAddr != null) {
            byte[] typeBytes = Krb5MechBase.toBytes(this.initiatorAddr.addrType);
            out.write(typeBytes, 0, typeBytes.length);
            if (this.initiatorAddr.address != null) {
                lengthBytes = Krb5MechBase.toBytes(this.initiatorAddr.address.length);
                out.write(lengthBytes, 0, lengthBytes.length);
                out.write(this.initiatorAddr.address, 0,
                        this.initiatorAddr.address.length);
            } else {
                // A HostAddress with no address bytes keeps its type but replaces the length and
                // bytes with four zeros.
                out.write(emptyAddress, 0, emptyAddress.length);
            }
        } else {
            out.write(emptyAddress, 0, emptyAddress.length);

            out.write(emptyAddress, 0, emptyAddress.length);
        }
        if (this.acceptorAddr != null) {
            byte[] typeBytes = Krb5MechBase.toBytes(this.acceptorAddr.addrType);
            out.write(typeBytes, 0, typeBytes.length);
            if (this.acceptorAddr.address != null) {
                lengthBytes = Krb5MechBase.toBytes(this.acceptorAddr.address.length);
                out.write(lengthBytes, 0, lengthBytes.length);
                out.write(this.acceptorAddr.address, 0,
                        this.acceptorAddr.address.length);
            } else {
                out.write(emptyAddress, 0, emptyAddress.length);
            }
        } else {
            out.write(emptyAddress, 0, emptyAddress.length);

            out.write(emptyAddress, 0, emptyAddress.length);
        }
        if (this.appData != null) {
            lengthBytes = Krb5MechBase.toBytes(this.appData.length);
            out.write(lengthBytes, 0, lengthBytes.length);
            out.write(this.appData, 0, this.appData.length);
        } else {
            out.write(emptyAddress, 0, emptyAddress.length);
        }
        // Stored so computeDigest and verify can reuse it without re-encoding.
        this.encoded = out.toByteArray();
        debug.out(6, messages[0]);
        debug.out(6, this.encoded);
        return this.encoded;
    }

    /**
     * Hashes encoded with the algorithm named by messages[2] and accepts only a 16-byte result. It
     * throws code 16 if encode has not run, code 11 for a wrong length, and code 11 with the
     * exception text for any other failure, such as an unavailable algorithm.
     */
    byte[] computeDigest()
            throws GSSException {
        if (this.encoded == null) {
            I18NException.throwGSSException(16, 0,
                    messages[3]);
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(messages[2]);
            messageDigest.update(this.encoded);
            this.digest = messageDigest.digest();
            if (this.digest.length != 16) {
                this.digest = null;
                I18NException.throwGSSException(11, 0,
                        messages[1],
                        new Integer[]
                                {
                                        new Integer(this.digest.length),
                                        new Integer(16)
                                }
                );
            }
            debug.out(6, messages[5]);
            debug.out(6, this.digest);
            return this.digest;
        } catch (GSSException e) {
            // Rethrown unchanged so the errors raised above are not rewrapped by the generic
            // handler below.
            throw e;
        } catch (Exception e) {
            I18NException.throwGSSException(11, 0,
                    messages[4], new String[]{e.toString()});
            return null;
        }
    }

    /**
     * Returns a newly allocated 16-byte zero array, the length computeDigest requires, so each
     * caller gets its own copy.
     */
    static byte[] zeroDigest() {
        byte[] bytes = new byte[16];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = 0;
        }
        debug.out(6, messages[6]);
        return bytes;
    }

    /**
     * A null expected value is an error (code 11). Because encoded and digest are cached, only the
     * first call builds them, and later calls compare against that same digest.
     */
    private boolean verify(
            byte[] expected)
            throws GSSException {
        if (expected == null) {
            I18NException.throwGSSException(11, 0,
                    messages[7]);
        }
        if (this.encoded == null) {
            encode();
        }
        if (this.digest == null) {
            computeDigest();
        }
        return Arrays.equals(this.digest, expected);
    }

    /**
     * A missing local binding counts as a match and returns true without looking at expected;
     * otherwise the result comes from verify.
     */
    protected static boolean matches(
            ChannelBindingData bindingData,
            byte[] expected)
            throws GSSException {
        boolean matched = true;
        if (bindingData != null) {
            matched = bindingData.verify(expected);
        }
        return matched;
    }

    /**
     * Anything that is not a ChannelBinding is left to the superclass. Otherwise the application
     * data must be byte-equal and each address pair must be both null or equal by
     * HostAddress.equals; any exception during the comparison returns false.
     */
    @Override
    public boolean equals(Object other) {
        try {
            if ((other == null) || (!(other instanceof ChannelBinding))) {
                return super.equals(other);
            }
            ChannelBindingData otherData = (ChannelBindingData) other;

            if (!Arrays.equals(this.appData, otherData.appData)) {
                return false;
            }
            boolean sameAddress;
            // Two null addresses count as equal, while one null and one present count as
            // different.
            if ((this.initiatorAddr == null) && (otherData.initiatorAddr == null)) {
                sameAddress = true;
            } else {
                sameAddress = (this.initiatorAddr != null) && this.initiatorAddr.equals(otherData.initiatorAddr);
            }
            if (!sameAddress) {
                return false;
            }
            if ((this.acceptorAddr == null) && (otherData.acceptorAddr == null)) {
                sameAddress = true;
            } else {
                sameAddress = (this.acceptorAddr != null) && this.acceptorAddr.equals(otherData.acceptorAddr);
            }
            return sameAddress;
        } catch (Exception e) {
            return false;
        }
    }

    HostAddress initiatorHost() {
        return this.initiatorAddr;
    }
}
