package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.GSSUtil;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.internal.crypto.Confounder;
import com.ibm.security.krb5.internal.crypto.Rc4HMac;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import javax.crypto.Mac;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * Used to generate and wrap the RC4-HMAC wrap token, as described,
 * in draft-brezak-win2k-krb-rc4-hmac-03.
 */
class Rc4HMacWrapToken extends WrapToken {
	/**
	 * The wrapped payload is an 8-byte confounder, then the data, then one pad byte of value 0x01.
	 */
	private final static byte PAD = 0x01;
	private final static int PAD_SIZE = 1;
	private final static int CONFOUNDER_SIZE = 8;
	/**
	 * This mask is XORed into every session-key byte before the RC4 key is derived; for example,
	 * 0x3C becomes 0xCC.
	 */
	private final static byte MASK = (byte) 0xF0;
	/**
	 * These message-type bytes lead the checksum input, and both peers must use the same value.
	 */
	private final static byte[] mtype =
		Rc4HMac.messageTypeToBytes(13);

	/* Input/output buffer fields */
	private byte[] data;
	private int offset;
	private int len;

	private byte[] decoded; // used only when mode is TOKEN_DECODED

	/**
	 * Constructor used to create an output WrapToken from the specified
	 * input data and message properties.
	 *
	 * @param mode Either TOKEN_NO_CHECKSUM, TOKEN_ENCODED or TOKEN_DECODED
	 * @param data The input data
	 * @param offset The index of the first data byte
	 * @param len The number of data bytes
	 * @param msgProp The user-supplied message properties
	 * @param seqNr The sequence number of the input data
	 * @param initiator true if the instance is used by the context initiator
	 * @param key The key
	 * @param qop The negotiated QOP value for the context
	 */
	protected Rc4HMacWrapToken(int mode,
			byte[] data, int offset, int len,
			MessageProp msgProp, int seqNr, boolean initiator,
			EncryptionKey key, QOP qop)
			throws GSSException {
		super(mode, msgProp, seqNr, initiator, key, qop);
		if (data == null) {
			I18NException.throwGSSException(GSSException.FAILURE, 0,
				"NullBuffer");
		}
		if (data.length - offset < len) {
			I18NException.throwGSSException(GSSException.FAILURE, 0,
				"BufferTooSmallOffset", new Integer[] { new Integer(
				data.length), new Integer(offset), new Integer(len)});
		}
		this.data = data;
		this.offset = offset;
		this.len = len;
		// In decoded mode the slice is copied, so getDecoded does not depend on the caller's
		// array.
		if (mode == TOKEN_DECODED) {
			decoded = new byte[len];
			System.arraycopy(data, offset, decoded, 0, len);
		}
	}

	/**
	 * Constructor used to create an input WrapToken.
	 *
	 * @param mode Either TOKEN_ENCODED or TOKEN_DECODED
	 * @param msgProp OUT The user-supplied message properties
	 * @param seqNr The sequence number of the input data
	 * @param initiator true if the instance is used by the context initiator
	 * @param key The key
	 * @param qop OUT The negotiated level of protection
	 */
	protected Rc4HMacWrapToken(int mode, MessageProp msgProp, int seqNr,
			boolean initiator, EncryptionKey key, QOP qop)
			throws GSSException {
		super(mode, msgProp, seqNr, initiator, key, qop);
	}

	/**
	 * Returns the decoded input data passed to wrap/unwrap.
	 */
	byte[] getDecoded() throws GSSException {
		if (mode == TOKEN_DECODED) {
			return decoded;
		} else {
			I18NException.throwGSSException(GSSException.FAILURE, 0,
				"BadTokenMode", new Integer[] { new Integer(mode) });
			return null; // never reached
		}
	}

	/**
	 * Converts this instance to the encoded output token.
	 *
	 * @return The output token.
	 * @exception GSSException
	 */
	byte[]  encode()
			throws GSSException {
		// Only a token built without a checksum can be encoded.
		if (mode != TOKEN_NO_CHECKSUM) {
            I18NException.throwGSSException(GSSException.FAILURE, 0,
				"BadTokenMode", new Integer[] { new Integer(mode) });
			return null; // never reached
		}
		byte[] seq = null;
		byte[] encrypted = null;
		try {
			ByteArrayOutputStream os = new ByteArrayOutputStream();

			// encode the token ID, flags, and padding
			byte[] hdr = encodeHeader();

			// construct the base for the checksum in the form of
			// Type + Token-Header + Confounder + Data + Pad
			byte[] together = new byte[mtype.length + hdr.length +
				CONFOUNDER_SIZE + len + PAD_SIZE];
			// together holds mtype, header, 8 confounder bytes, len data bytes and 1 pad byte. For
			// example, with 12 bytes of mtype and header and 100 data bytes, it is 121 bytes long.
			System.arraycopy(mtype, 0, together, 0, mtype.length);
			int index = mtype.length;
			System.arraycopy(hdr, 0, together, index, hdr.length);
			index += hdr.length;

			// build a confounder
			byte[] confounder = Confounder.bytes(CONFOUNDER_SIZE);
			// A fresh confounder is drawn on each call, and both the checksum and the encryption
			// cover it.
			System.arraycopy(confounder, 0, together, index, CONFOUNDER_SIZE);
			index += CONFOUNDER_SIZE;

			// add the data
			System.arraycopy(data, offset, together, index, len);
			index += len;

			// add the pad
			together[index] = PAD;

			// compute the checksum
			byte[] checksum = computeChecksum(key, together);

			// encrypt the sequence number
			SequenceChecksum sequenceNumber =
					new SequenceChecksum(initiator, checksum, key);
			// The checksum is taken over the plaintext before encryption, and only then is the
			// sequence number encrypted with it. These steps cannot be reordered.
			seq = sequenceNumber.computeSequenceChecksum(seqNr);

			// encrypt the confounder + data + pad
			boolean usePlainSeq = !GSSUtil.is2478Behavior();
			// The RC4 key is seeded with the plain big-endian seqNr unless is2478Behavior is set,
			// in which case the encrypted sequence bytes are used. decode makes the same choice,
			// so both peers must agree on this setting.
			if (usePlainSeq) {
				byte[] seqBuf = new byte[4];
				intToBytesMSBF(seqNr, seqBuf);
				encrypted = encrypt(key, seqBuf, together, msgProp.getPrivacy());
			} else {
				encrypted = encrypt(key, seq, together, msgProp.getPrivacy());
			}
			// encrypt drops the first 12 bytes of together, which must be exactly mtype plus
			// header, or this check fails. For example, len 100 expects 8 + 100 + 1 = 109 bytes.
			int expectedLen = CONFOUNDER_SIZE + len +
				PAD_SIZE;
			if (encrypted.length != expectedLen) {
				I18NException.throwGSSException(GSSException.FAILURE, 0,
					"EncSizeMismatch", new Integer[] {
					new Integer(encrypted.length), new Integer(expectedLen)});
			}

			// output the token ID, flags, padding, encrypted sequence
			// number, checksum, confounder, data and pad
			os.write(hdr);
			// The output order is header, encrypted sequence number, checksum, then confounder,
			// data and pad.
			os.write(seq);
			os.write(checksum);
			os.write(encrypted);

			// encode the ASN.1 tag and length, which, as a side-effect,
			// produces the final token.
			byte[] token = os.toByteArray();
			return asn1Encode(token);
		} catch (GSSException exc) {
			throw exc;
		} catch (Exception exc) {
			I18NException.throwGSSException(GSSException.FAILURE, 0,
				"TokenEncodingError", new String[] { exc.toString() });
		}
		return null; // never reached
	}

	/**
	 * Converts this instance to an ordinary WrapToken.
	 *
	 * @return The ordinary WrapToken being constructed/retrieved.
	 * @exception GSSException May be thrown for several reasons.
	 */
	Token decode()
			throws GSSException {
		if (mode != TOKEN_ENCODED) {
			I18NException.throwGSSException(GSSException.FAILURE, 0,
				"BadTokenMode", new Integer[] { new Integer(mode) });
		}
		// Here data holds the full ASN.1-framed token.
		byte[] innerToken = asn1Decode(data, offset, len);
		return decode(innerToken);
	}

	protected Token decode(byte[] innerToken) throws GSSException {
		try {
			// decode the token header
			DecodedWrapHeader header = decodeHeader(innerToken);
			// decrypt the sequence number
			SequenceChecksum seqNumber = new SequenceChecksum(
					initiator, header.checksum(), key);
			// The sequence number is decrypted first, because the payload key may be derived from
			// it.
			int sequenceNr = seqNumber.verifySequenceNumber(header.sequenceNumber());

			// decrypt the confounded data
			boolean privacy = true;
			byte[] payload = null;
			byte[] plainText = null;
			int confidentiality = header.confidentiality();
			// Value 7 marks an encrypted payload and 9 a plain one; any other value is BAD_QOP.
			// The key-seed choice here mirrors encode.
			if (confidentiality == 7) {
				privacy = true;
				boolean usePlainSeq = !GSSUtil.is2478Behavior();
				if (usePlainSeq) {
					byte[] seqBuf = new byte[4];
					intToBytesMSBF(sequenceNr, seqBuf);			
					payload = decrypt(key, seqBuf, header.payload());					
				} else {
					payload = decrypt(key, header.sequenceNumber(), header.payload());
				}
			} else if (confidentiality == 9) {
				payload = header.payload();
				privacy = false;
			} else {
				I18NException.throwGSSException(GSSException.BAD_QOP, 0,
					"ConfidentialityAlgNoSupp", new Integer[] {
					new Integer(confidentiality)});
			}
			// This strips the 8-byte confounder and the final pad byte; for example, a 109-byte
			// payload gives 100 bytes starting at index 8. In the plain branch, a payload under 9
			// bytes makes this size negative, which ends as TokenDecodingError.
			plainText = new byte[payload.length - CONFOUNDER_SIZE - PAD_SIZE];
			System.arraycopy(payload, CONFOUNDER_SIZE, plainText, 0,
				plainText.length);
			byte[] hdr = header.header();
			// The checksum is recomputed over mtype, the received header and the whole decrypted
			// payload, matching what encode digested before encrypting.
			byte[] together = new byte[mtype.length + hdr.length +
				payload.length];
			System.arraycopy(mtype, 0, together, 0, mtype.length);
			int index = mtype.length;
			System.arraycopy(hdr, 0, together, index, hdr.length);
			index += hdr.length;
			System.arraycopy(payload, 0, together, index, payload.length);

			// compute the checksum
			byte[] checksum = computeChecksum(key, together);
			// A mismatch is reported as BAD_MIC rather than FAILURE.
			if (!MessageDigest.isEqual(checksum, header.checksum())) {
				I18NException.throwGSSException(GSSException.BAD_MIC,
					0, "CksumError");
			}
			// The returned MessageProp reports whether the received payload was encrypted.
			MessageProp mp = new MessageProp(false);
			mp.setPrivacy(privacy);
			// The returned token carries the received sequence number and a copy of plainText.
			return new Rc4HMacWrapToken(TOKEN_DECODED, plainText, 0,
					plainText.length, mp, sequenceNr, initiator, key, getQOP(confidentiality,key));
		} catch (GSSException exc) {
			throw exc;
		} catch (Exception exc) {
			I18NException.throwGSSException(GSSException.FAILURE, 0,
				"TokenDecodingError", new String[] { exc.toString() });
			return null; // never reached
		}
	}

	/**
	 * Index 12 expects mtype plus header to span exactly 12 bytes. Without privacy, the payload is
	 * returned unencrypted but still carries the confounder and pad.
	 */
	private byte[] encrypt(EncryptionKey key, byte[] sequenceNumber,
			byte[] together, boolean applyPrivacy)
			throws Exception {
		// make a byte array from the data contained in 'together',
		// skipping the message type and token header
		int index = 12;
		byte[] payload = new byte[together.length - index];
		System.arraycopy(together, index, payload, 0, payload.length);
		if (!applyPrivacy) {
			return payload;
		}
		byte[] maskedKey = createMaskedKey(key, sequenceNumber);
		byte[] encrypted =
				Rc4HMac.rc4Encipher(maskedKey, payload, 0, payload.length, true);
		return encrypted;
	}

	private byte[] decrypt(EncryptionKey key, byte[] sequenceNumber,
			byte[] cipher)
			throws Exception {
		byte[] maskedKey = createMaskedKey(key, sequenceNumber);
		byte[] deciphered =
				Rc4HMac.rc4Encipher(maskedKey, cipher, 0, cipher.length, false);
		// A valid payload holds at least the confounder and pad, which is 9 bytes.
		int expectedLen = CONFOUNDER_SIZE + PAD_SIZE;
		if (deciphered.length < expectedLen) {
			I18NException.throwGSSException(GSSException.FAILURE, 0,
					"DecSizeMismatch", new Integer[] {
					new Integer(deciphered.length), new Integer(expectedLen)});
		}
		return deciphered;
	}

	/**
	 * Derives the RC4 key from the masked session key and the
	 * sequence number.
	 */
	private byte[] createMaskedKey(EncryptionKey key, byte[] sequenceNumber)
		throws Exception
	{
		// Masking writes into a new array, so the key bytes passed in are left unmodified. The
		// masked copy keeps the original key type and version and seeds Rc4HMacKey.
		byte[] keyBytes = key.getBytes();
		byte[] maskedKeyBytes = new byte[keyBytes.length];
		for (int i = 0; i < keyBytes.length; i++) {
			maskedKeyBytes[i] = (byte) ((keyBytes[i] ^ MASK) & 0xFF);
		}
		EncryptionKey newKey = new EncryptionKey(
				maskedKeyBytes, key.getKeyType(), key.getKeyVersionNumber());
		Rc4HMacKey rc4Key = new Rc4HMacKey(newKey, sequenceNumber, 0);
		return rc4Key.getKey();
	}

	/**
	 * This is the same construction as the MIC checksum: MD5 over together, then HMAC-MD5 under
	 * the derived signing key, cut to 8 bytes. Shorter results are rejected as FAILURE.
	 */
	private byte[] computeChecksum(EncryptionKey key, byte[] together)
			throws Exception {
		// plaintext = MD5(Typ + Header + Confounder + Data + Pad)
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		byte[] digest = md5.digest(together);

		Mac hmacMd5 = Mac.getInstance("HmacMD5");

		// checksum = HMAC-MD5(Ksign,plaintext)
		byte[] sigKey = Rc4HMac.hmacMd5Digest(hmacMd5,
				key.getBytes(), Rc4HMac.SIGNATURE_KEY);
		byte[] checksum = Rc4HMac.hmacMd5Digest(hmacMd5, sigKey, digest);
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
		return checksum;
	}
}
