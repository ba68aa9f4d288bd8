package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * The MIC token object, implements the TokenV2. It is encoded as the token
 * header followed by the checksum of the header and the data.
 *
 * This has been catered for the AES256 encryption method as defined in the IETF
 * RFC 4121.
 */

class AES256MICToken extends MICTokenV2 {

	private byte[] data;
	private int offset;
	private int len;

	private byte[] decoded;

	// --------------------------------------------------
	// constructor taking the message data
	protected AES256MICToken(int mode, byte[] data, int offset, int len,
			MessageProp msgProp, int seqNr, boolean initiator,
			EncryptionKey key, byte[] flags) throws GSSException {
		super(mode, msgProp, seqNr, initiator, key, flags);
		init(data, offset, len, flags);
	}

	// --------------------------------------------------
	// constructor without message data
	protected AES256MICToken(int mode, MessageProp msgProp, int seqNr,
			boolean initiator, EncryptionKey key, byte[] flags)
			throws GSSException {
		super(mode, msgProp, seqNr, initiator, key, flags);
	}

	// --------------------------------------------------
	// constructor used by decode()
	private AES256MICToken(int mode, byte[] data, int offset, int len,
			MessageProp msgProp, int seqNr, boolean initiator,
			EncryptionKey key, byte[] cksum, byte[] header, byte[] flags)
			throws GSSException {
		super(mode, msgProp, seqNr, initiator, key, cksum, header, flags);
		init(data, offset, len, flags);
	}

	/**
	 * common init code for the constructors taking message data
	 */
	private void init(byte[] data, int offset, int len, byte[] flags)
			throws GSSException {

		if (data == null)
			I18NException
					.throwGSSException(GSSException.FAILURE, 0, "NoData");

		// Written as a subtraction so offset + len cannot overflow. For example, 10 bytes with
		// offset 4 and len 7 gives 6 < 7, which fails.
		if (data.length - offset < len) {
			I18NException.throwGSSException(GSSException.FAILURE, 0,
					"BufferTooSmallOffset", new Integer[] {
							new Integer(data.length), new Integer(offset),
							new Integer(len) });
		}

		this.data = data;
		this.offset = offset;
		this.len = len;
		if (flags != null) {
			FLAGS = flags;
		}

		// decoded is needed only for tokens created by decode() (mode 3)
		if (mode == DECODED_MODE) {
			decoded = new byte[len];
			// Copied so later changes to the caller's array do not change what getDecoded returns.
			System.arraycopy(data, offset, decoded, 0, len);
		}
	}

	// --------------------------------------------------
	// TokenV2 methods (public)

	/**
	 * Creates the AES256MICToken: the encoded header followed by the
	 * checksum of the header and the data.
	 */

	@Override
	byte[] encode() throws GSSException {

		if (mode != ENCODE_MODE) {
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
					"BadTokenMode", new Integer[] { new Integer(mode) });
		}

		try {
			ByteArrayOutputStream os = new ByteArrayOutputStream();

			byte[] hdr = encodeHeader();
			os.write(hdr);

			// Calculate checksum, key usage depends on the sender's role
			int key_usage = initiator ? 25 : 23;
			// RFC 4121 sign key usages are 25 for the initiator and 23 for the acceptor. The
			// checksum covers the header followed by the data.
			byte[] buffer = new byte[len];
			System.arraycopy(data, offset, buffer, 0, len);
			byte[] checksum = getChecksum(hdr, buffer, key, key_usage, true);
			os.write(checksum);

			return os.toByteArray();
		} catch (final GSSException exc) {
			// GSS errors are rethrown as they are. Any other exception is reported as FAILURE.
			throw exc;
		} catch (final Exception exc) {
			I18NException.throwGSSException(GSSException.FAILURE, 0,
					"TokenEncodingError", new String[] { exc.toString() });
			return null;
		}
	}

	/**
	 * Returns an AES256MICToken instance
	 */
	@Override
	Token decode() throws GSSException {

		if (mode != DECODE_MODE) {
			I18NException.throwGSSException(GSSException.FAILURE, 0,
					"BadTokenMode", new Integer[] { new Integer(mode) });
		}

		return decode(data);
	}

	/**
	 * parses the tokens to extract sequence number, checksum and data.
	 */
	protected Token decode(byte[] innerToken) throws GSSException {

		try {

			DecodedMICHeaderV2 header = decodeHeader(innerToken);

			// Get the sequence number
			SequenceNumberCipher sn = new SequenceNumberCipher();
			int sequenceNr = sn.readSequenceNumber(header.sequenceNumber(), initiator, key);

			// MIC tokens never carry confidentiality. The mode 3 token keeps this token's data,
			// offset and len, along with the parsed checksum, header and flags.
			MessageProp mp = new MessageProp(false);

			// Create a new Token instance, with any fetched data (for
			// messageTokens) and return it
			return new AES256MICToken(DECODED_MODE,
					data, offset, len, mp,
					sequenceNr, initiator, key,
					header.checksum(), header.header(), header.flags());

		} catch (final GSSException exc) {
			throw exc;
		} catch (final Exception exc) {
			I18NException.throwGSSException(GSSException.FAILURE, 0,
					"TokenDecodingError", new String[] { exc.toString() });
			return null;
		}
	}

	// --------------------------------------------------
	// AES256MICToken methods (package private)

	/*
	 * @param msg message
	 * @param offset where data in <I>msg</I> starts
	 * @param len length of data
	 */
	@Override
	void verifyChecksum(byte[] msg, int offset, int len) throws GSSException {

		if (mode != DECODED_MODE) {
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
					"BadTokenMode", new Integer[] { new Integer(mode) });
		}

		// Calculate checksum with the key usage of the peer
		byte[] buffer = new byte[len];
		System.arraycopy(msg, offset, buffer, 0, len);
		// This is the reverse of encode, because the peer signed with its own usage.
		int key_usage = initiator ? 23 : 25;
		byte[] checksum = getChecksum(header, buffer, key, key_usage, true);

		if (debug.on(10)) {
			debug.out(10, ">>>AES256MICToken:"
					+ Thread.currentThread().getName() + ": ");
			debug.out(10, "decode: calculated checksum:");
			debug.out(10, checksum);
			debug.out(10, "decode: data:");
			debug.out(10, buffer);
			debug.out(10, "decode: key_usage:" + key_usage);
		}
		// isEqual also fails when the lengths differ. Any difference is reported as BAD_MIC.
		if (!MessageDigest.isEqual(checksum, cksum)) {
			if (debug.on(10)) {
				debug.out(10, " compare checksum1, checksum2:");
				debug.out(10, cksum);
				debug.out(10, checksum);
			}
			I18NException.throwGSSException(GSSException.BAD_MIC, 0,
					"CksumError");

		}
	}

	/** return the decoded data */
	@Override
	byte[] getDecoded() throws GSSException {
		// decoded is only filled for mode 3, so every other mode reports BadTokenMode.
		if (mode == DECODED_MODE) {
			return decoded;
		}
		I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
				"BadTokenMode", new Integer[] { new Integer(mode) });
		return null;
	}

}
