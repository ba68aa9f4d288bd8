/*
 * Builds and checks Kerberos GSS wrap tokens. A type 1 token holds caller data, and wrap() emits a
 * 16-byte header-and-seed-checksum block followed either by the plain data and a checksum, or by
 * one encrypted blob of data plus that block. A type 2 token holds received bytes: unwrap() parses
 * them, verifies the checksum or decrypts and compares the sealed header copy, decodes the
 * sequence number, and returns a type 3 token whose recovered data getPayload() returns. The
 * privacy flag comes from the header's first byte when a header is given, otherwise from the
 * MessageProp.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.KrbException;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * Wraps and unwraps message tokens, with or without privacy.
 */

class Krb5WrapToken3 extends Krb5Token2
{
	private Debug debug = new Debug();
	/**
	 * Filled once at class load; entries are picked by index as exception and debug message texts.
	 */
	private static final String[] strings;
	static {
		String[] text = {
			"", "", "", "", "", "",
			"", "", "", "", "", "",
			"", "", "", "", "", "",
			"", "", "", "", "", "",
			"", "", "", "", "", "",
			"", "", "", "", "", ""
		};
		// each string is stored xor-ed with a repeating five-value key
		for (int n = 0; n < text.length; n++) {
			char[] p = text[n].toCharArray();
			for (int j = 0; j < p.length; j++) {
				char c = p[j];
				// The key value is chosen by character position modulo 5, so position 7 takes the
				// case 2 value.
				switch (j % 5) {
				case 0: c ^= 110; break;
				case 1: c ^= 119; break;
				case 2: c ^= 4; break;
				case 3: c ^= 71; break;
				default: c ^= 41; break;
				}
				p[j] = c;
			}
			// Interning lets equal message texts share one instance.
			text[n] = new String(p).intern();
		}
		strings = text;
	}

	/**
	 * After the data constructor this always starts at offset 0 and holds exactly length bytes,
	 * which wrap relies on when it writes the whole array.
	 */
	private byte[] buffer;

	private int offset;

	private int length;

	/**
	 * Set only for type 3 tokens, as a separate array that getPayload hands out.
	 */
	private byte[] dataCopy;

	private boolean privacy = false;

	/**
	 * Constructor
	 * @param buff,
	 * @param offst,
	 * @param len
	 * @throws GSSException
	 */
	Krb5WrapToken3(int tokenType,
			byte[] buff,
			int offst, int len,
			MessageProp msgProp,
			int seqNumber,
			boolean initiator,
			EncryptionKey key,
			byte[] header) throws GSSException
	{
		super(tokenType, header, msgProp, seqNumber, initiator, key);

		// sanity checks
		if (buff == null) {
			// A null buffer is rejected before any length arithmetic touches it.
			I18NException.throwGSSException(GSSException.FAILURE, 0,
					strings[17]);
		}

		buffer = buff;
		offset = offst;
		length = len;
		// Normalizes to a zero-offset array of exactly len bytes: buff of 10 bytes, offst 2, len 5
		// gives 8 >= 5, so bytes 2 to 6 are copied into a new 5-byte array; len 9 gives 8 < 9 and
		// fails.
		if (offset != 0 ||
				buffer.length - offset != length) {
			if (buffer.length - offset < length) {
				I18NException.throwGSSException(GSSException.FAILURE, 0, strings[18], new Integer[]{new Integer(buffer.length), new Integer(offset), new Integer(length)});
			}
			byte[] data = new byte[length];
			System.arraycopy(buffer, offset, data, 0, length);
			buffer = data;
			offset = 0;
		}

		if (tokenType == 3) {
			dataCopy = new byte[length];
			System.arraycopy(buffer, offset, dataCopy, 0, length);
		}

		// A given header overrides the caller's privacy choice: privacy is on when every bit of
		// SEAL_ALG_BYTES[0] is set in the header's first byte, and the caller's MessageProp is
		// updated in place.
		if (header != null) {
			sealHeader = header;
			if ((sealHeader[0] & SEAL_ALG_BYTES[0]) == SEAL_ALG_BYTES[0]) {
				msgProp.setPrivacy(true);
			} else {
				msgProp.setPrivacy(false);
			}
		}
		privacy = msgProp.getPrivacy();
	}

	/**
	 * Same header and privacy handling as the data constructor, but no buffer is stored, so input
	 * reaches this token through unwrapBytes, which takes its bytes as an argument.
	 */
	protected Krb5WrapToken3(int tokenType,
			byte[] header,
			MessageProp msgProp,
			int seqNumber,
			boolean initiator,
			EncryptionKey key) throws GSSException
	{
		super(tokenType, header, msgProp, seqNumber, initiator, key);

		if (header != null) {
			sealHeader = header;
			if ((sealHeader[0] & SEAL_ALG_BYTES[0]) == SEAL_ALG_BYTES[0]) {
				msgProp.setPrivacy(true);
			} else {
				msgProp.setPrivacy(false);
			}
		}
		privacy = msgProp.getPrivacy();
	}

	@Override
	byte[] getPayload() throws GSSException {
		// Only a token produced by unwrapping carries a payload.
		if (tokenType == 3) {
			return dataCopy;
		}
		I18NException.throwGSSException(GSSException.FAILURE, 0, strings[35], new Integer[]{new Integer(tokenType)});
		return null;
	}

	@Override
	byte[] wrap()
	throws GSSException {
		// Only a type 1 token, built from outgoing data, may be wrapped.
		if (tokenType != 1) {
			I18NException.throwGSSException(GSSException.FAILURE, 0, strings[34], new Integer[]{new Integer(tokenType)});
		}
		try {
			if (debug.on(6)) {
				debug.out(6, strings[31] + length +
						strings[24] +
						offset + strings[26]);
				debug.out(6, buffer);
			}
			ByteArrayOutputStream tokenStream = new ByteArrayOutputStream();

			byte[] newHeader = buildHeader();
			byte[] seedChecksum = new Des3Checksum().makeSeedChecksum(
					sequenceNumber, initiator, key);
			debug.out(10, strings[30]);
			debug.out(10, seedChecksum);
			// The new header and the seed checksum must together fit the 16 bytes, or arraycopy
			// throws and the generic catch reports a failure.
			byte[] headerAndChecksum = new byte[16];

			System.arraycopy(newHeader, 0, headerAndChecksum, 0,
					newHeader.length);

			System.arraycopy(seedChecksum, 0, headerAndChecksum, newHeader.length,
					seedChecksum.length);
			// unwrap picks the reverse sizes, so the receiving side uses the sender's size: an
			// initiator wraps with 24, and an acceptor unwraps with 24.
			int checksumSize = (initiator ? 24 : 22);
			byte[] cipherText = null;
			byte[] mic = null;
			if (privacy) {
				if (debug.on(6)) {
					debug.out(6, strings[28]);
				}
				// Data first, then the 16-byte block, so 5 data bytes give 21 bytes to encrypt.
				byte[] seedData = new byte[length + headerAndChecksum.length];
				System.arraycopy(buffer, offset, seedData, 0, length);
				System.arraycopy(headerAndChecksum, 0, seedData, length,
						headerAndChecksum.length);
				cipherText = new EncryptedData(key, seedData, null, checksumSize).getBytes();
			} else {
				if (debug.on(6)) {
					debug.out(6, strings[32]);
				}
				mic = encryptData(headerAndChecksum, buffer, offset, length,
						checksumSize, key);
				// header bytes 4 and 5 carry the length of the checksum
				headerAndChecksum[4] = (byte)(mic.length >>> 8);
				headerAndChecksum[5] = (byte)(mic.length);
			}

			// Without privacy the token is block, data, checksum; with privacy it is block,
			// ciphertext, and header bytes 4 and 5 keep the values from buildHeader.
			tokenStream.write(headerAndChecksum);

			if (cipherText == null) {
				tokenStream.write(buffer);
				tokenStream.write(mic);
			} else {
				tokenStream.write(cipherText);
			}

			if (debug.on(6)) {
				debug.out(6, strings[25]);
				debug.out(6, headerAndChecksum);
				debug.out(6, strings[23]);

				debug.out(6, mic);
				debug.out(6, strings[29]);
				debug.out(6, cipherText != null ? cipherText : buffer);
				debug.out(6, strings[22]);
				debug.out(6, strings[27]
				              + checksumSize);
			}

			return tokenStream.toByteArray();
		} catch (GSSException e) {
			throw e;
		} catch (KrbException e) {
			I18NException.throwGSSException(GSSException.FAILURE, e.returnCode(), strings[33], new String[]{e.toString()});
		} catch (Exception e) {
			I18NException.throwGSSException(GSSException.FAILURE, 0, strings[21], new String[]{e.toString()});
		}
		return null;
	}



	@Override
	KrbToken unwrap()
	throws GSSException {
		// Only a type 2 token, built from received bytes, may be unwrapped.
		if (tokenType != 2) {
			I18NException.throwGSSException(GSSException.FAILURE, 0, strings[20], new Integer[]{new Integer(tokenType)});
		}
		if (debug.on(10)) {
			debug.out(10, strings[19]);
			debug.out(10, buffer);
		}

		return unwrapBytes(buffer);
	}

	protected KrbToken unwrapBytes(byte[] token) throws GSSException
	{
		try {
			// parseToken supplies the header, data, header key bytes, encoded sequence number and
			// privacy flag used below.
			ParsedToken3 parsedToken = parseToken(token);

			if (debug.on(10)) {
				debug.out(10, strings[13]);
			}

			Exception exception = null;

			byte[] header = parsedToken.getHeader();
			byte[] token2 = parsedToken.getData();

			int checksumSize = (initiator ? 22 : 24);
			byte[] seedData;
			// The received token, not the constructor's MessageProp, decides which branch runs.
			privacy = parsedToken.isPrivacy();
			if (!privacy) {
				if (debug.on(10)) {
					debug.out(10, strings[6]);
				}
				// the last 12 bytes of the data are the checksum
				seedData = new byte[token2.length - 12];
				// With 30 data bytes, 18 are message and the last 12 the received checksum; fewer
				// than 12 bytes give a negative array size, reported as FAILURE by the catch
				// below.
				System.arraycopy(token2, 0, seedData, 0, seedData.length);
				byte[] digest = new byte[12];
				System.arraycopy(token2, seedData.length, digest, 0, 12);

				// Recomputes the checksum over the parsed header bytes and message, as wrap did on
				// the sending side.
				byte[] decryptedData = encryptData(parsedToken.getKeyBytes(),
						seedData, 0, seedData.length, checksumSize, key);
				if (debug.on(10)) {
					debug.out(10, strings[5] + Thread.currentThread().getName() + strings[3]);
					debug.out(10, strings[1]);
					debug.out(10, parsedToken.getKeyBytes());
					debug.out(10, strings[8]);
					debug.out(10, seedData);
					debug.out(10, strings[4]);
					debug.out(10, decryptedData);
					debug.out(10, strings[15] + offset + strings[2] + length);
					debug.out(10, strings[10]);
					debug.out(10,strings[0]
					              + checksumSize);
				}
				// The parsed length must equal the recomputed checksum's length before the bytes
				// are compared.
				if (parsedToken.getLength() != decryptedData.length) {
					I18NException.throwGSSException(GSSException.BAD_MIC, 0, strings[7]);
				}
				if (!MessageDigest.isEqual(decryptedData, digest)) {
					if (debug.on(10)) {
						debug.out(10, strings[11]);
						debug.out(10, digest);
						debug.out(10, decryptedData);
					}
					I18NException.throwGSSException(GSSException.BAD_MIC, 0, strings[12]);
				}
			} else {
				if (debug.on(10)) {
					debug.out(10, strings[14]);
				}
				com.ibm.security.krb5.internal.crypto.Decrypter decrypter = new com.ibm.security.krb5.internal.crypto.Decrypter();
				// Decrypts with the raw key bytes and the receiver-side checksum size.
				decrypter.decrypt(token2, key.getBytes(), null, checksumSize);
				byte[] decryptedData = decrypter.decryptedData(null);
				// drop the trailing 16 bytes of header and checksum
				seedData = new byte[decryptedData.length - 16];
				System.arraycopy(decryptedData, 0, seedData, 0, seedData.length);
				// the header copy sealed with the data must match the token header but for bytes 4 to 7
				if (!Arrays.equals(decryptedData, seedData.length, seedData.length + 4, parsedToken.getKeyBytes(), 0, 4)
						|| !Arrays.equals(decryptedData, seedData.length + 8, decryptedData.length, parsedToken.getKeyBytes(), 8, 16)) {
					I18NException.throwGSSException(GSSException.BAD_MIC, 0, strings[12]);
				}
			}

			if (debug.on()) {
				debug.out(10, strings[9]);
			}

			// The sequence number is decoded with the same initiator flag and key that the seed
			// checksum uses.
			int newSeqNumber = new Des3Checksum().decodeSequenceNumber(
					parsedToken.getSequenceNumber(), initiator, key);

			MessageProp prop = new MessageProp(privacy);

			// Because the header is passed on, the new token derives privacy from its first byte
			// again; seedData is already zero-offset and full-length, so only dataCopy is made.
			return new Krb5WrapToken3(3, seedData, 0,
					seedData.length, prop,
					newSeqNumber, initiator, key, header);

		} catch (GSSException e) {
			throw e;
		} catch (Exception e) {
			// Any non-GSS error in parsing, decryption or decoding becomes a FAILURE carrying the
			// cause's text.
			I18NException.throwGSSException(GSSException.FAILURE, 0, strings[16], new String[]{e.toString()});
		}
		return null;
	}

}
