/*
 * Implements a Kerberos GSS mechanism token whose allowed operations depend on its mode: mode 1
 * encodes outgoing data, mode 2 parses a received token, and mode 3 holds the parsed result used
 * to verify data. In mode 2, createNew extracts the token bytes. unwrapBytes then parses the
 * header, checks the type, decrypts the sequence number and builds a mode 3 token through the
 * private constructor. That mode 3 token answers getChecksum and processData. Each failure
 * surfaces as a GSSException with a message taken by index from s.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class Krb5Token extends GSSToken {

	/**
	 * After setData, offset is 0 and data.length equals length in every case. The field stays null
	 * when the six-argument constructor is used.
	 */
	private byte[] data;
	private int offset, length;
	/**
	 * Copy of the token bytes, filled only when mode is 3.
	 */
	private byte[] mic;
	private Debug debug = new Debug();

	protected Krb5Token(
		int mode,
		byte[] data,
		int start,
		int len,
		MessageProp prop,
		int seqNum,
		boolean privacy,
		EncryptionKey key2,
		Krb5Context context)
		throws GSSException {
		super(mode, prop, seqNum, privacy, key2, context);
		setData(data, start, len);
	}

	protected Krb5Token(
		int mode,
		MessageProp prop,
		int seqNum,
		boolean privacy,
		EncryptionKey key2,
		Krb5Context context)
		throws GSSException {
		super(mode, prop, seqNum, privacy, key2, context);
	}

	private Krb5Token(
		int mode,
		byte[] data,
		int start,
		int len,
		MessageProp prop,
		int seqNum,
		boolean privacy,
		EncryptionKey key2,
		byte[] payload2,
		byte[] checksum,
		Krb5Context context)
		throws GSSException {

		super(mode, prop, seqNum, privacy, key2, payload2, checksum, context);
		setData(data, start, len);
	}

	private void setData(byte[] data, int start, int len)
		throws GSSException {

		// Check arguments
		if (data == null) {
			I18NException.throwGSSException(GSSException.FAILURE, 0, s[1]);
		}
		this.data = data;
		this.offset = start;
		this.length = len;

		// Example: a 10-byte array with start 2 and len 5 is copied into a new 5-byte array and
		// offset becomes 0. Start 0 with len 10 keeps the given array as it is.
		if (start != 0 || data.length - start != len) {

			// Rejects a slice that runs past the end of the array, for example a length of 10 with
			// start 8 and len 5.
			if (data.length - start < len) {
				I18NException.throwGSSException(
					GSSException.FAILURE,
					0,
					s[0],
					new Integer[] {
						new Integer(data.length),
						new Integer(start),
						new Integer(len)});
			}
			// fix the data
			data = new byte[len];
			System.arraycopy(this.data, start, data, 0, len);
			this.data = data;
			this.offset = 0;
		}
		if (mode == 3) { // message token for verifiyMIC
			// we should now set the checksum
			mic = new byte[length];
			System.arraycopy(this.data, this.offset, mic, 0, this.length);
		}

	}

	@Override
	byte[] encodeToken() throws GSSException {

		if (mode != 1) {
			I18NException.throwGSSException(
				GSSException.UNAVAILABLE,
				0,
				s[13],
				new Integer[] { new Integer(mode)});
		}

		// Create Message token.
		try {
			if (debug.on(6))
				debug.out(
					6,
					s[12]
						+ length
						+ s[15]
						+ offset
						+ s[11]);
			if (debug.on(6)) {
				debug.out(6, data);
			}
			// Construct message token.
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			// The token is laid out as the header, then the encrypted sequence number, then the
			// encrypted data, and wrapWithHeader wraps all three.
			byte[] header = buildToken();
			os.write(header);

			int seqNum = GSSToken.nextSequence();
			Krb5Crypto Crypto =
				new Krb5Crypto(header, data, key2, seqNum, true);
			byte[] encryptedToken = Crypto.encrypt();

			// encryptSequence takes the already encrypted token as input, so the data must be
			// encrypted before this call.
			byte[] encryptedSeqNum = new SeqNumberCipher().encryptSequence(
					sequenceNumber,
					confidential,
					encryptedToken,
					key2);
			os.write(encryptedSeqNum);
			os.write(encryptedToken);

			return wrapWithHeader(os.toByteArray());
		} catch (GSSException e) {
			// GSSExceptions pass through unchanged. Any other exception becomes FAILURE with
			// message 14, which carries the exception text.
			throw e;
		} catch (Exception e) {
			I18NException.throwGSSException(
				GSSException.FAILURE,
				0,
				s[14],
				new String[] { e.toString()});
		}
		// Not to be hit
		return null;

	}

	@Override
	GSSMechToken createNew() throws GSSException {

		if (mode != 2) {
			I18NException.throwGSSException(
				GSSException.FAILURE,
				0,
				s[10],
				new Integer[] { new Integer(mode)});
		}

		if (debug.on(10)) {
			debug.out(
				10,
				s[7]
					+ length
					+ s[9]
					+ offset
					+ s[8]);
			debug.out(10, data);
		}

		// createNew returns the token that unwrapBytes builds from these extracted bytes, never a
		// mode 2 token.
		byte[] token = extractMechToken(this.data, this.offset, this.length);
		return unwrapBytes(token);
	}

	/**
	 * Unwrap the specified credential data and return a token object.
	 */
	protected GSSMechToken unwrapBytes(byte[] token) throws GSSException {

		try {

			ParsedToken parsedToken = parseHeader(token);

			// Only types 2 and 5 are accepted; any other type fails with BAD_QOP. The type also
			// selects the algorithm for the new token.
			int type = parsedToken.getType();

			// Check token type.
			if (!((type == 2)
				|| (type == 5)))
				I18NException.throwGSSException(
					GSSException.BAD_QOP,
					0,
					s[3],
					new Integer[] { new Integer(type)});

			int seqNum = new SeqNumberCipher().decryptSequence(
					parsedToken.getSequence(),
					confidential,
					parsedToken.getData(),
					key2);

			// Should really get other values from prop.
			MessageProp prop = new MessageProp(false);

			// Stream-built instances have null data and offset 0, so the result wraps the whole
			// token array. Otherwise the result reuses this token's data and length.
			return new Krb5Token(
				3,
				this.data != null ? this.data : token,
				this.offset,
				this.data != null ? this.length : token.length,
				prop,
				seqNum,
				confidential,
				key2,
				parsedToken.getData(),
				parsedToken.getChecksum(),
				selectAlgorithm(type, key2));

		} catch (GSSException e) {
			throw e;
		} catch (Exception e) {
			I18NException.throwGSSException(
				GSSException.FAILURE,
				0,
				s[4],
				new String[] { e.toString()});
		}
		// Not to be hit
		return null;
	}

	@Override
	void processData(byte[] a, int off, int len) throws GSSException {

		if (mode != 3) {
			I18NException.throwGSSException(
				GSSException.UNAVAILABLE,
				0,
				s[5],
				new Integer[] { new Integer(mode)});
		}
		// The verify method
		byte[] ourData = new byte[len];
		System.arraycopy(a, off, ourData, 0, len);
		// Decrypts the copied slice with trailer and key2 and compares the result with payload. A
		// mismatch fails with BAD_MIC.
		Krb5Crypto result =
			new Krb5Crypto(
				trailer,
				ourData,
				key2,
				GSSToken.nextSequence(),
				true)
				.decrypt();
		if (!result.matches(payload))
			I18NException.throwGSSException(
				GSSException.BAD_MIC,
				0,
				s[6]);

	}

	@Override
	byte[] getChecksum() throws GSSException {

		// Allow this method for use with
		// MIC tokens only.
		if (mode == 3)
			return mic;
		// Modes other than 3 fail with UNAVAILABLE, and message 2 receives the mode.
		I18NException.throwGSSException(
			GSSException.UNAVAILABLE,
			0,
			s[2],
			new Integer[] { new Integer(mode)});

		// Not to be hit
		return null;
	}

	/**
	 * Declare storage for I18NException message strings.
	 */
	private static final String[] s;

	static {
		String[] encoded = {
			"", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "" };
		// Messages are looked up by index throughout the class, so the array must keep all 16
		// entries in this order.
		s = new String[16];
		for (int i = 0; i < encoded.length; i++) {
			s[i] = decode(encoded[i]);
		}
	}

	// Message strings are stored XOR-encoded with a five-value key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int[] key = { 69, 47, 107, 63, 69 };
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ key[i % 5]);
		}
		return new String(chars).intern();
	}

}
