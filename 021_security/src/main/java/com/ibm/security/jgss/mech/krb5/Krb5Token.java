/*
 * Provides the shared base for Kerberos GSS tokens: layout constants, a key field for subclasses,
 * helpers that add or strip the GSS token header, integer byte-order conversions and DES or AES
 * SecretKey construction. Both header readers check that the parsed mechanism Oid is the Kerberos
 * one before returning the inner token. Subclasses supply serialization through toBytes and a
 * matching token through getCounterpart. The messages table used for every error text is filled by
 * the static initializer.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.crypto.provider.AESKeySpec;
import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.GSSManagerImpl;
import com.ibm.security.jgss.TokenHeader;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.InputStream;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

abstract class Krb5Token {

	/**
	 * Starts null and nothing in this class assigns it.
	 */
	protected EncryptionKey key = null;

	static final byte FLAG_NONE = (byte)0x00;
	static final byte FLAG_ALL = (byte)0xFF;
	protected static byte[] ENCODING_1 = {1};
	protected static byte[] ENCODING_2 = {2};
	protected static byte[] ENCODING_4 = {4};
	static final byte[] FILLER_FF = {(byte)0xFF, (byte)0xFF};

	static final int SEQ_INITIATOR = 0;
	static final int SEQ_ACCEPTOR  = 2;
	static final int SEQ_WRAP      = 4;
	static final int SEQ_MIC       = 6;
	static final int KEY_USAGE_SEAL = 1;

	static final int TOKEN_ID_LEN		= 2;
	static final int LENGTH_FIELD_SIZE	= 3;
	static final int CONFOUNDER_SIZE	= 8;
	static final int CHECKSUM_SIZE		= 8;
	static final int BLOCK_SIZE			= 8;
	static final int AES_KEY_SIZE		= 16;

	protected static final int MSG_BAD_TOKEN = 15;

	protected static Debug debug = new Debug();

	byte[] wrapHeader(byte[] code) throws GSSException {
		// Builds a TokenHeader from the Kerberos mechanism Oid and the given code and returns its
		// ASN.1 encoding.
		return new TokenHeader(GSSManagerImpl.MECH_TYPE_KRB5, code).asn1Encode();

	}

	static byte[] extractMechToken(byte[] in, int offset, int len) throws GSSException {
		try {
			byte[] gssToken = new byte[len];
			// Copies only the len bytes starting at offset, so the header parser never sees bytes
			// outside the token; a bad offset or len throws here and ends up as a FAILURE below.
			System.arraycopy(in, offset, gssToken, 0, len);
			TokenHeader th = new TokenHeader(gssToken, true);
			Oid mech = th.getMechanism();
			try {
				// Any other mechanism gives DEFECTIVE_TOKEN and no inner token is returned.
				if (!mech.equals(GSSManagerImpl.MECH_TYPE_KRB5))
					I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 
							0, messages[5], new String[] {mech.toString(), GSSManagerImpl.MECH_TYPE_KRB5.toString()});
			} catch (GSSException e) {
				throw e;
			}
			return (th.getMechToken());
		} catch (GSSException e) {
			// Rethrown unchanged so DEFECTIVE_TOKEN is not turned into FAILURE by the general
			// catch below.
			throw e;
		} catch (Exception e) {
			I18NException.throwGSSException(GSSException.FAILURE, 0, messages[4], new String[] {e.toString()});
			return null;
		}
	}

	abstract byte[] toBytes() throws GSSException;

	abstract Krb5Token getCounterpart() throws GSSException;

	static byte[] readMechToken(InputStream i) throws GSSException {
		try {
			// Reads the header straight from the stream, so the stream is left positioned wherever
			// TokenHeader stops reading.
			TokenHeader th = new TokenHeader(i, true);
			Oid mech = th.getMechanism();
			try {
				if (!mech.equals(GSSManagerImpl.MECH_TYPE_KRB5))
					I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 
							0, messages[11], new String[] {mech.toString(), GSSManagerImpl.MECH_TYPE_KRB5.toString()});
			} catch (GSSException e) {
				throw e;
			}
			return th.getMechToken();
		} catch (GSSException e) {
			throw e;
		} catch (Exception e) {
			I18NException.throwGSSException(GSSException.FAILURE, 0, messages[10], new String[] {e.toString()});
			return null;
		}
	}

	static byte[] intToBytes(int i) {
		return intToBytes(i, 4);
	}

	static byte[] intToBytes(int i, int numBytes) {
		// A count above 4 or below zero falls back to 4, so intToBytes(x, 7) returns four bytes
		// and zero returns null.
		if (numBytes > 4 || numBytes < 0)
			numBytes = 4;

		if (numBytes == 0)
			return null;
		byte[] res = new byte[numBytes];
		// Lowest byte first: intToBytes(0x01020304, 4) gives {04, 03, 02, 01}, and a count of 2
		// keeps only {04, 03}.
		for (int b = 0; b < numBytes; b++) {
			res[b] = (byte)(i & 0xff);
			i = i >>> 8;
		}
		return res;
	}

	static void writeIntLE(int val, byte[] out, int offset) {
		// Writes exactly four bytes, so out needs room from offset to offset + 3.
		for (int i = 0; i < 4; i++) {
			out[offset + i] = (byte)(val & 0xff);
			val = val >>> 8;
		}
		return;
	}

	static int readIntLE(byte[] in) {
		int result = 0;

		// Counts down from index 3, so in[3] ends up as the high byte: {04, 03, 02, 01} reads as
		// 0x01020304.
		for (int i = 4; --i >= 0; )
			result = (result << 8) | (in[i] & 0xFF);
		return result;
	}

	static int readIntLE(byte[] in, int numBytes) {
		// Above 4 is clamped to 4, a negative count gives 0, and zero bytes also yield 0; with
		// numBytes 2, {0x34, 0x12} reads as 0x1234.
		if (numBytes > 4)
			numBytes = 4;
		else if (numBytes < 0)
			return 0;
		int result = 0;
		for (int i = numBytes; --i >= 0; )
			result = (result << 8) | (in[i] & 0xFF);
		return result;
	}

	static SecretKey makeDesKey(byte[] input) throws GSSException {
		try {
			SecretKeyFactory skf = SecretKeyFactory.getInstance(messages[8]);
			// DESKeySpec throws when fewer than eight bytes are given, which is reported as
			// FAILURE.
			DESKeySpec des = new DESKeySpec(input);
			SecretKey key = skf.generateSecret(des);
			return key;
		} catch (Exception e) {
			I18NException.throwGSSException(GSSException.FAILURE, 0, messages[9], new String[] {e.toString()});
			// It won't get here.  Just to make compiler happy
			return null;
		}
	}

	static SecretKey makeAesKey(byte[] input) throws GSSException {
		try {
			SecretKeyFactory skf = SecretKeyFactory.getInstance(messages[2]);
			AESKeySpec aes = new AESKeySpec(input);
			SecretKey key = skf.generateSecret(aes);
			return key;
		} catch (Exception e) {
			I18NException.throwGSSException(GSSException.FAILURE, 0, messages[3], new String[] {e.toString()});
			// It won't get here.  Just to make compiler happy
			return null;
		}
	}

	static void writeIntBE(int i, byte[] b) {
		// Only the first four bytes are written, most significant first: 0x01020304 becomes {01,
		// 02, 03, 04}.
		if (b == null)
			I18NException.throwIllegalArgumentException(messages[1]);
		if (b.length < 4)
			I18NException.throwIllegalArgumentException(messages[0], new Integer[] {new Integer(4)});
		b[0] = (byte)((i >>> 24) & 0xff);
		b[1] = (byte)((i >>> 16) & 0xff);
		b[2] = (byte)((i >>> 8) & 0xff);
		b[3] = (byte)((i >>> 0) & 0xff);
		return;
	}

	static int readIntBE(byte[] b) {
		if (b == null)
			I18NException.throwIllegalArgumentException(messages[7]);
		if (b.length < 4)
			I18NException.throwIllegalArgumentException(messages[6], new Integer[] {new Integer(4)});
		// Reads only b[0] to b[3] as a big-endian value; any later bytes are ignored.
		return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) |
				((b[2] & 0xff) << 8) | ((b[3] & 0xff) << 0);
	}

	private final static String[] messages;

	protected static final int MSG_ZERO				= 0;
	protected static final int MSG_DECODE_ERROR		= 13;
	protected static final int MSG_NONE				= 0;
	protected static final int MSG_CODE				= 0;
	protected static final int MSG_MECH				= 22;
	protected static final int MSG_TOKEN_LEN		= 23;
	protected static final int MSG_KEY_ERROR		= 24;
	protected static final int MSG_KEY_LEN			= 25;

	/**
	 * Must stay declared above the static block, because static initializers run in textual order
	 * and the block reads this array.
	 */
	private static final String[] messages_temp = {
		"",

		"",

		"",

		"",

		"",

		"",

		"",

		"",

		"",

		"",

		"",

		""

	};

	// Messages are stored XOR-encoded with a repeating 5-byte key
	static {
		byte[] xor = { (byte)40,
			(byte)83,
			(byte)16,
			(byte)7,
			(byte)97 };

		messages = new String[messages_temp.length];
		for (int i = 0; i < messages_temp.length; i++) {
			char[] xored = messages_temp[i].toCharArray();
			for (int j = 0; j < xored.length; j++)
				xored[j] = (char)(xored[j] ^ xor[j % xor.length]);
			// Interned, so two identical decoded messages share one String instance.
			messages[i] = (new String(xored)).intern();
		}
	}
}
