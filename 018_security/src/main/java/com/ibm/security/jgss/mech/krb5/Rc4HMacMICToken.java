package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.internal.crypto.Rc4HMac;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import javax.crypto.Mac;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * Used to generate and wrap the RC4-HMAC MIC Token, according to
 * draft-brezak-win2k-krb-rc4-hmac-03.
 */
class Rc4HMacMICToken extends MICToken {
	/**
	 * These message-type bytes lead every checksum input. Sender and receiver must use the same
	 * value, or verifyChecksum reports BAD_MIC.
	 */
	private final static byte[] mtype =
			Rc4HMac.messageTypeToBytes(15);

	/* Input/output buffer fields */
	private byte[] data;
	private int offset;
	private int len;

	private byte[] decoded; // used only when mode is TOKEN_DECODED

	private Debug debug = new Debug();

	/**
	 * Constructor used to create an output MICToken from the specified
	 * input message data.
	 *
	 * @param mode Either TOKEN_NO_CHECKSUM or TOKEN_ENCODED
	 * @param data The message
	 * @param offset The index of the first data byte
	 * @param len The number of message data bytes
	 * @param msgProp The user-supplied message properties
	 * @param seqNr The sequence number of the message
	 * @param initiator true if the instance is used by the context initiator
	 * @param key The key
	 * @param qop The negotiated QOP value for the context
	 */
	protected Rc4HMacMICToken(int mode,
			byte[] data, int offset, int len,
			MessageProp msgProp, int seqNr, boolean initiator,
			EncryptionKey key, QOP qop)
			throws GSSException {
		super(mode, msgProp, seqNr, initiator, key, qop);
		init(data, offset, len);
	}

	/**
	 * Constructor used to create an empty input MICToken.
	 *
	 * @param mode Either TOKEN_ENCODED or TOKEN_DECODED
	 * @param msgProp The user-supplied message properties
	 * @param seqNr The sequence number of the message
	 * @param initiator true if the instance is used by the context initiator
	 * @param key The key
	 * @param qop OUT The negotiated level of protection
	 */
	protected Rc4HMacMICToken(int mode, MessageProp msgProp, int seqNr,
			boolean initiator, EncryptionKey key, QOP qop)
			throws GSSException {
		super(mode, msgProp, seqNr, initiator, key, qop);
	}

	/**
	 * Constructor used to create a decoded MICToken from the specified input
	 * message data and cached fields.
	 *
	 * @param mode TOKEN_DECODED
	 * @param data The message
	 * @param offset The index of the first data byte
	 * @param len The number of message data bytes
	 * @param msgProp The user-supplied message properties
	 * @param seqNr The sequence number of the message
	 * @param initiator true if the instance is used by the context initiator
	 * @param key The key
	 * @param cksum The checksum over the message
	 * @param header The token header (required to recompute the checksum)
	 * @param qop OUT The negotiated level of protection
	 */
	private Rc4HMacMICToken(int mode, byte[] data, int offset, int len,
			MessageProp msgProp, int seqNr,
			boolean initiator, EncryptionKey key, byte[] cksum,
			byte[] header, QOP qop)
			throws GSSException {
		super(mode, msgProp, seqNr, initiator, key, cksum, header, qop);
		init(data, offset, len);
	}

	/**
	 * Rejects a null buffer and a len that runs past the end of data from offset. In TOKEN_DECODED
	 * mode the slice is copied, so later changes to the caller's array do not alter getDecoded.
	 */
	private void init(byte[] data, int offset, int len)
			throws GSSException {
		if (data == null) {
			I18NException.throwGSSException(GSSException.FAILURE, 0,
				"NullBuffer");
		}
		if (data.length - offset < len) {
			I18NException.throwGSSException(GSSException.FAILURE, 0,
				"BufferTooSmallOffset", new Integer[] {
				new Integer(data.length), new Integer(offset),
				new Integer(len)});
		}
		this.data = data;
		this.offset = offset;
		this.len = len;
		if (mode == TOKEN_DECODED) {
			// decoded == data
			decoded = new byte[len];
			System.arraycopy(data, offset, decoded, 0, len);
		}
	}

	/**
	 * Converts this instance to the encoded output token.
	 *
	 * @return The output token being constructed.
	 * @exception GSSException If the mode is wrong or the token
	 * cannot be encoded.
	 */
	byte[] encode()
			throws GSSException {
		// Only a token built without a checksum can be encoded, because the checksum is produced
		// here.
		if (mode != TOKEN_NO_CHECKSUM) {
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
				"BadTokenMode", new Integer[] { new Integer(mode) });
		}
		try {
			ByteArrayOutputStream os = new ByteArrayOutputStream();

			// encode the token ID, flags, and padding
			byte[] hdr = encodeHeader();

			// compute the checksum
			byte[] checksum = computeChecksum(hdr);

			// encrypt the sequence number
			SequenceChecksum sequenceNumber =
					new SequenceChecksum(initiator, checksum, key);
			// The checksum must exist before this step, because the sequence number is encrypted
			// with it. The receiver reverses this with the checksum carried in the token.
			byte[] seq = sequenceNumber.computeSequenceChecksum(seqNr);

			// output the token ID, flags, padding, encrypted sequence
			// number, and checksum
			os.write(hdr);
			// The token body is header, then encrypted sequence number, then checksum; the decoder
			// depends on this order.
			os.write(seq);
			os.write(checksum);

			// encode the ASN.1 tag and length
			byte[] token = os.toByteArray();
			return asn1Encode(token);
		} catch (GSSException exc) {
			// GSSExceptions pass through unchanged; anything else is reported as FAILURE with the
			// exception text.
			throw exc;
		} catch (Exception exc) {
			I18NException.throwGSSException(GSSException.FAILURE, 0,
				"TokenEncodingError", new String[] { exc.toString() });
		}
		return null; // never reached
	}

	/**
	 * Converts this instance to an ordinary MICToken.
	 *
	 * @return The ordinary MICToken being constructed/retrieved.
	 * @exception GSSException May be thrown for several reasons.
	 */
	Token decode()
			throws GSSException {
		// Here data holds the complete ASN.1-framed token, which asn1Decode reduces to the inner
		// token.
		if (mode != TOKEN_ENCODED) {
			I18NException.throwGSSException(GSSException.FAILURE, 0,
				"BadTokenMode", new Integer[] { new Integer(mode) });
		}
		byte[] innerToken = asn1Decode(data, offset, len);
		return decode(innerToken);
	}

	protected Token decode(byte[] innerToken) throws GSSException {
		try {
			// decode the token header
			DecodedMICHeader header = decodeHeader(innerToken);
			int integrity = header.integrity();
			// Only integrity value 4 is accepted. Any other value is BAD_QOP before the sequence
			// number is touched.
			if (integrity != 4) {
				I18NException.throwGSSException(GSSException.BAD_QOP, 0,
					"IntegrityAlgNoSupp",
					new Integer[] { new Integer(integrity) });
			}
			// decrypt the sequence number
			SequenceChecksum seqNumber = new SequenceChecksum(
					initiator, header.checksum(), key);
			// The sequence number is decrypted with the checksum carried in the token, not with a
			// recomputed one.
			int sequenceNr = seqNumber.verifySequenceNumber(header.sequenceNumber());
			// The returned token reports privacy off.
			MessageProp mp = new MessageProp(false);
			// The decoded token keeps the received checksum and raw header, so verifyChecksum can
			// later recompute over the message.
			Token tok = new Rc4HMacMICToken(
				TOKEN_DECODED, data, offset, len,
				mp,
				// the received sequence number is returned
				sequenceNr, initiator, key,
				header.checksum(), header.header(), getQOP(integrity,key));
			return tok;
		} catch (GSSException exc) {
			throw exc;
		} catch (Exception exc) {
			I18NException.throwGSSException(GSSException.FAILURE, 0,
				"TokenDecodingError", new String[] { exc.toString() });
			return null; // never reached
		}
	}

	/**
	 * Computes the checksum over the token.
	 *
	 * @param hdr The token header.
	 * @return The checksum.
	 * @exception Exception May be thrown for many reasons.
	 */
	private byte[] computeChecksum(byte[] hdr)
			throws Exception {
		return computeChecksum(hdr, data, offset, len);
	}

	/**
	 * Computes the checksum over the token header and the message.
	 *
	 * @param hdr The token header
	 * @param msg The message
	 * @param msgOffset The index of the first message byte
	 * @param msgLen The number of message bytes
	 */
	private byte[] computeChecksum(byte[] hdr, byte[] msg,
			int msgOffset, int msgLen)
			throws Exception {

		debug.out(7, "computeChecksum hdr, msg:");
		debug.out(7, hdr);
		debug.out(7, msg);
		debug.out(7,
			"computeChecksum msg offset=" + msgOffset + ", len=" + msgLen);
		debug.out(7, "computeChecksum mtype:");
		debug.out(7, mtype);

		// The input is mtype, then hdr, then msgLen message bytes. For example, if mtype and hdr
		// together are 12 bytes, a 100-byte message makes 112 bytes to digest.
		byte[] together = new byte[mtype.length + hdr.length + msgLen];
		System.arraycopy(mtype, 0, together, 0, mtype.length);
		int index = mtype.length;
		System.arraycopy(hdr, 0, together, index, hdr.length);
		index += hdr.length;
		System.arraycopy(msg, msgOffset, together, index, msgLen);

		debug.out(7, "computeChecksum together:");
		debug.out(7, together);

		// plaintext = MD5(Typ + Header + LocalData)
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		byte[] digest = md5.digest(together);

		Mac hmacMd5 = Mac.getInstance("HmacMD5");

		// sgn_cksum = HMAC-MD5(Ksign,plaintext)
		byte[] sigKey = Rc4HMac.hmacMd5Digest(hmacMd5,
				key.getBytes(), Rc4HMac.SIGNATURE_KEY);
		byte[] checksum = Rc4HMac.hmacMd5Digest(hmacMd5, sigKey, digest);

		// HMAC-MD5 yields 16 bytes, and the first 8 form the checksum. A result under 8 bytes is
		// rejected as FAILURE.
		if (checksum.length > 8) { // truncate to 8 bytes
			byte[] temp = new byte[8];
			System.arraycopy(checksum, 0, temp, 0, 8);
			checksum = temp;
		} else if (checksum.length != 8) {
			I18NException.throwGSSException(GSSException.FAILURE, 0,
				"CksumTooShort",
				new Integer[] { new Integer(checksum.length),
				new Integer(8) });
		}

		debug.out(7, "computeChecksum result:");
		debug.out(7, checksum);

		return checksum;
	}

	/**
	 * Verifies the checksum over the supplied message.
	 */
	void verifyChecksum(byte[] msg, int offset, int len)
			throws GSSException {
		try {
			// This is meaningful only on a decoded token, where header and cksum come from the
			// received token. A null header ends as FAILURE, and a null cksum never matches, which
			// gives BAD_MIC.
			byte[] computed = computeChecksum(header, msg, offset, len);
			debug.out(7, "verifyChecksum received cksum:");
			debug.out(7, cksum);
			if (!MessageDigest.isEqual(computed, cksum)) {
				I18NException.throwGSSException(GSSException.BAD_MIC,
					0, "CksumError");
			}
		} catch (GSSException exc) {
			throw exc;
		} catch (Exception exc) {
			I18NException.throwGSSException(GSSException.FAILURE, 0,
				"Error", new String[] { exc.toString() });
		}
	}

	/**
	 * Returns the decoded message.
	 */
	byte[] getDecoded() throws GSSException {
		// The decoded message exists only in TOKEN_DECODED mode; other modes raise UNAVAILABLE.
		if (mode == TOKEN_DECODED) {
			return decoded;
		} else {
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
				"BadTokenMode", new Integer[] { new Integer(mode) });
			return null; // never reached
		}
	}
}
