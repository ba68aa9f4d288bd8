package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.internal.crypto.HmacUtil;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import javax.crypto.Mac;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class WrapToken extends KrbWrapToken {

	// User data
	private byte[] token;
	private int offset;
	private int length;

	// Copy of the user data, returned by generate()
	private byte[] cachedToken;

	// Fixed prefix hashed in front of the token header
	private static final byte[] prefix = HmacUtil.toBytes(0x000F);

	private Debug debug3 = new Debug();

	// Encoded message strings, decoded at class load
	private static final String[] messages4 = {
			decode(""), // 0
			decode(""), // 1
			decode(""), // 2
			decode(""), // 3
			decode(""), // 4
			decode(""), // 5
			decode(""), // 6
			decode(""), // 7
			decode(""), // 8
			decode(""), // 9
			decode(""), // 10
			decode(""), // 11
			decode(""), // 12
			decode(""), // 13
			decode(""), // 14
			decode(""), // 15
			decode(""), // 16
			decode(""), // 17
			decode(""), // 18
			decode("")  // 19
	};

	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int k;
			switch (i % 5) {
			case 0:
				k = 34;
				break;
			case 1:
				k = 28;
				break;
			case 2:
				k = 83;
				break;
			case 3:
				k = 41;
				break;
			default:
				k = 116;
				break;
			}
			chars[i] = (char) (chars[i] ^ k);
		}
		return new String(chars).intern();
	}

	/*
	 * Constructor for creating a token from user data.
	 * @param mode the token mode
	 * @param data the raw data to be included into the token
	 * @param offset the offset into <code>data</code>
	 * @param length the length of the data in <code>data</code>
	 * @param props the message properties passed in by the message callers
	 * @param sequence the sequence number of this WrapToken
	 * @param conf confidentiality required flag
	 * @param key the encryption key for generating the Mac for the token.
	 * @exception GSSException if some exception occurs.
	 */
	protected WrapToken(int mode, byte[] data, int offset, int length, MessageProp props,
						int sequence, boolean conf, EncryptionKey key, Krb5Context con)
		throws GSSException {
		super(mode, props, sequence, conf, key, con);
		init(data, offset, length);
	}

	/*
	* Constructor for creating a token without user data.
	* @param mode the token type
	* @param sequence the sequence number of this WrapToken
	* @param conf confidentiality required flag
	* @param key the encryption key for generating the Mac for the token.
	*/
	protected WrapToken(int mode, MessageProp props, int sequence, boolean conf, EncryptionKey key, Krb5Context con)
		throws GSSException {
		super(mode, props, sequence, conf, key, con);
	}

	/*
	* Constructor for creating a token from parsed token parts.
	* @param mode the token mode
	* @param data the raw data to be included into the token
	* @param offset the offset into <code>data</code>
	* @param length the length of the data in <code>data</code>
	* @param props the message properties passed in by the message callers
	* @param sequence the sequence number of this WrapToken
	* @param conf confidentiality required flag
	* @param key the encryption key for generating the Mac for the token.
	* @param header the protocol header bytes
	* @param trailer the protocol trailer bytes
	* @exception GSSException if some exception occurs.
	*/
	private WrapToken(int mode, byte[] data, int offset, int length, MessageProp props,
						int sequence, boolean conf, EncryptionKey key, byte[] header, byte[] trailer, Krb5Context con)
		throws GSSException {
		super(mode, props, sequence, conf, key, header, trailer, con);

		// Ensure data is not null and offset and length fit before
		// initializing things.
		init(data, offset, length);
	}

	private void init(byte[] data, int offset, int length)
		throws GSSException {
		try {
			if (data == null) {
				I18NException.throwGSSException(
					GSSException.FAILURE, 0,
					messages4[14]);
			}
		} catch (GSSException e) {
			throw e;
		}

		try {
			if (data.length - offset < length) {
				I18NException.throwGSSException(
					GSSException.FAILURE, 0,
					messages4[13], new Integer[] { new Integer(data.length), new Integer(offset), new Integer(length) });
			}
		} catch (GSSException e) {
			throw e;
		}

		this.token = data;
		this.offset = offset;
		this.length = length;
		if (mode == 3) {
			this.cachedToken = new byte[length];
			System.arraycopy(data, offset, cachedToken, 0,
				length);
		}
	}

	/*
	* Builds the token from its header, the encrypted sequence number
	* and the checksum.
	* @return the encoded token.
	*/
	@Override
	byte[] getEncodedToken() throws GSSException {

		try {
			if (mode != 1)  {
				I18NException.throwGSSException(
					GSSException.UNAVAILABLE, 0,
					messages4[19], new Integer[] { new Integer(mode) });
			}
		} catch (GSSException e) { throw e; }

		try {
			ByteArrayOutputStream o = new ByteArrayOutputStream();
			byte[] mac = assembleToken();
			byte[] sign = checksum(mac);

			// Encrypt the sequence number using the checksum.
			SeqNumberCodec codec = new SeqNumberCodec(
				confidential, sign, encKey);
			byte[] sNumber = codec.encryptSeqNum(seqNumber);

			o.write(mac); o.write(sNumber); o.write(sign);
			mac = wrapToken(o.toByteArray());
			return mac;
		} catch (GSSException e) {
			throw e;
		} catch (Exception ex) {
			I18NException.throwGSSException(
				GSSException.FAILURE, 0, messages4[18], new String[] { ex.toString() });
		}
		return null;
	}

	@Override
	Krb5MechBase copy() throws GSSException {
		byte[] wToken = null;

		try {
			if (mode != 2)
				I18NException.throwGSSException(
					GSSException.FAILURE, 0,
					messages4[12], new Integer[] { new Integer(mode) });
		} catch (GSSException ge) { throw ge; }

		wToken = unwrapToken(token, offset, length);
		return unwrapToken(wToken);
	}

	protected Krb5MechBase unwrapToken(byte[] wToken)
		throws GSSException {
		try {
			ParsedToken parsedToken = parseHeader(wToken);
			int proto = parsedToken.getTokenId();

			try {
				if (proto != 4) {
					I18NException.throwGSSException(
						GSSException.BAD_QOP, 0,
						messages4[16], new Integer[] { new Integer(proto) });
				}
			} catch (GSSException e) { throw e; }

			SeqNumberCodec codec = new SeqNumberCodec(
				confidential, parsedToken.getChecksum(),
				encKey);
			int sNumber = codec.decryptSeqNum(parsedToken.getEncryptedSeqNumber());
			MessageProp props = new MessageProp(false);
			return new WrapToken(3,
				token != null ? token : wToken, offset, token != null ? length : wToken.length, props,
				sNumber, confidential, encKey,
				parsedToken.getChecksum(), parsedToken.getHeader(),
				SelectProfile(proto, encKey));
		} catch (GSSException ge) {
			throw ge;
		} catch (Exception ex) {
			I18NException.throwGSSException(
				GSSException.FAILURE, 0,
				messages4[15], new String[] { ex.toString() });
		}

		return null;
	}

	/*
	* Computes the checksum for the token.
	* @param header the header of the token.
	* @return the checksum for the token.
	*/
	private byte[] checksum(byte[] header) throws Exception {
		return computeMac(header, token, offset, length);
	}

	/**
	 * Computes an 8-byte MAC over the prefix, the given text and the data.
	 */
	private byte[] computeMac(byte[] text, byte[] token, int offset, int length)
		throws Exception {

		debug3.out(
			7, messages4[7]);
		debug3.out(7, text);
		debug3.out(7, token);
		debug3.out(7,
			messages4[9] + offset + messages4[10] + length);
		debug3.out(7, messages4[5]);
		debug3.out(7, prefix);

		// Concatenate prefix, text and data
		byte[] signBuf = new byte[prefix.length + text.length + length];
		System.arraycopy(prefix, 0, signBuf, 0, prefix.length);
		System.arraycopy(text, 0, signBuf, prefix.length, text.length);
		System.arraycopy(token, offset,
			signBuf, prefix.length + text.length, length);

		debug3.out(7, messages4[8]);
		debug3.out(7, signBuf);

		MessageDigest md = MessageDigest.getInstance(messages4[11]);

		byte[] mac = md.digest(signBuf);

		Mac m = Mac.getInstance(messages4[6]);
		byte[] data = HmacUtil.hmac(m, encKey.getBytes(), HmacUtil.SIGN_KEY_DATA);
		mac = HmacUtil.hmac(m, data, mac);

		// Keep only the first 8 bytes
		if (mac.length > 8) {
			byte[] temp = new byte[8];
			System.arraycopy(mac, 0, temp, 0, 8);
			mac = temp;
		} else if (mac.length != 8)
			I18NException.throwGSSException(
				GSSException.FAILURE, 0,
				messages4[3], new Integer[] { new Integer(mac.length), new Integer(8) });

		debug3.out(7, messages4[4]);
		debug3.out(7, mac);

		return mac;
	}

	/*
	* Check the integrity of an incomming token.
	* @param buffer the raw data
	* @param start the offset at which the raw data starts
	* @param length the length of the actual data
	*/
	@Override
	void process(byte[] buffer, int start, int length) throws GSSException {
		try {
			byte[] computedMIC = computeMac(trailerBytes, buffer, start, length);

			try {
				debug3.out(7,
					messages4[1]);
				debug3.out(7, headerBytes);
				if (!MessageDigest.isEqual(computedMIC, headerBytes))
					I18NException.throwGSSException(
						GSSException.BAD_MIC, 0,
						messages4[2]);
			} catch (GSSException e) { throw e; }
		} catch (GSSException ge) {
			throw ge;
		} catch (Exception ex) {
			I18NException.throwGSSException(
				GSSException.FAILURE, 0,
				messages4[0], new String[] { ex.toString() });
		}
	}

	/*
	* Returns the cached data of a cloned token.
	* @return the token as a byte array.
	* @exception GSSException is thrown if the token is not a clone.
	*/
	@Override
	byte[] generate() throws GSSException {

		if (mode == 3)
			return cachedToken;

		I18NException.throwGSSException(GSSException.UNAVAILABLE,
			0, messages4[17], new Integer[] { new Integer(mode) });
		return null;
	}
}
