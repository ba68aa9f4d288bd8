/*
 * Parses a byte token holding the pieces of an RSA private key in CRT form and turns it into a JCA
 * PrivateKey. The constructor walks the token once with a running offset: a fixed header, then
 * variable-length key components whose sizes come from 2-byte hex length fields, then a public
 * section, then up to four optional trailing fields. generatePrivateCrtkey later reads the stored
 * byte arrays back as unsigned BigIntegers and feeds them to a KeyFactory. The static initializer
 * must finish before any instance is built, since the messages table, the debug instance and the
 * log tag it fills are used for error text, provider lookup and debug logging.
 */
package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.misc.HexDumpEncoder;

import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.ProviderException;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.util.Arrays;

public class CrtToken {
	/**
	 * Non-null only when the static initializer got a Debug instance; every logging branch in this
	 * class checks it first, so logging is skipped entirely when it is null.
	 */
	private static Debug debug;
	/**
	 * Filled once by the static initializer with 74 entries; indexes are fixed, so reordering the
	 * decode steps would shift every log label, the exception text and the KeyFactory arguments.
	 */
	private static String[] messages;
	private static String logTag;
	/**
	 * The fields from here through nonce are fixed-size and copied in declaration order, taking
	 * 140 bytes in total, so the first variable-length component always starts at offset 140 of
	 * the token.
	 */
	private byte[] tokenType = new byte[1];
	private byte[] formatVersion = new byte[1];
	private byte[] dataLength = new byte[2];
	private byte[] serialNumber = new byte[4];
	private byte[] reserved1 = new byte[1];
	private byte[] flags = new byte[1];
	private byte[] headerLength = new byte[2];
	private byte[] tokenId = new byte[20];
	private byte[] creationTime = new byte[4];
	private byte[] keyFormatSecurity = new byte[1];
	private byte[] keyType = new byte[1];
	private byte[] digest = new byte[20];
	private byte[] sessionId = new byte[4];
	private byte[] primeOneLength = new byte[2];
	private byte[] primeTwoLength = new byte[2];
	private byte[] exponentOneLength = new byte[2];
	private byte[] exponentTwoLength = new byte[2];
	private byte[] coefficientLength = new byte[2];
	private byte[] modulusLength = new byte[2];
	private byte[] reserved2 = new byte[4];
	private byte[] auxLength = new byte[2];
	private byte[] timestamp = new byte[4];
	private byte[] iv = new byte[16];
	private byte[] signature = new byte[32];
	private byte[] nonce = new byte[8];
	/**
	 * Allocated by the constructor with the size parsed from the matching length field; a size of
	 * zero gives an empty array, which BigInteger(1, ...) reads as zero.
	 */
	private byte[] prime1 = null;
	private byte[] prime2 = null;
	private byte[] exponent1 = null;
	private byte[] exponent2 = null;
	private byte[] coefficient = null;
	private byte[] auxData = null;
	private byte[] modulus = null;
	/**
	 * Public section read right after the modulus: seven fixed fields of 12 bytes in total,
	 * followed by publicExponent, whose size comes from publicExponentLength.
	 */
	private byte[] typeFlag = new byte[1];
	private byte[] kekType = new byte[1];
	private byte[] kekId = new byte[2];
	private byte[] kekParam = new byte[2];
	private byte[] publicExponentLength = new byte[2];
	private byte[] publicExponentPad = new byte[2];
	private byte[] reserved3 = new byte[2];
	private byte[] publicExponent = null;
	/**
	 * Optional trailing fields; any that the constructor does not reach keep their initial
	 * all-zero bytes, and logExtraFields prints them either way.
	 */
	private byte[] extraOne = new byte[1];
	private byte[] extraTwo = new byte[1];
	private byte[] extraThree = new byte[2];
	private byte[] extraFour = new byte[64];
	/**
	 * Numeric forms of the 2-byte length fields as produced by parseHexLength, kept so the debug
	 * dump can print them.
	 */
	private int primeOneSize;
	private int primeTwoSize;
	private int exponentOneSize;
	private int exponentTwoSize;
	private int coefficientSize;
	private int auxSize;
	private int modulusSize;
	private int publicExponentSize;

	/**
	 * Copies every field out of token by advancing one offset, so each copy depends on all earlier
	 * sizes being right. A null token, or one shorter than the layout needs, makes
	 * System.arraycopy throw before the object is built. hmac is read only for the opening debug
	 * message and is not stored.
	 */
	public CrtToken(byte[] token, byte[] hmac) {
		int offset = 0;
		HexDumpEncoder dumpEncoder = null;
		if (debug != null) {
			dumpEncoder = new HexDumpEncoder();
			StringBuffer log = new StringBuffer(messages[4]);
			log = null == token ? log.append("") : log.append(token.length).append(messages[2]);
			log = log.append(messages[5]);
			log = null == hmac ? log.append("") : log.append(hmac.length).append(messages[0]).append(dumpEncoder.encodeBuffer(hmac));
			debug.text(8192L, logTag, messages[3], new String(log));
		}
		// Header fields are copied back to back; moving, adding or resizing any of them shifts the
		// offset of everything after it.
		System.arraycopy(token, offset, tokenType, 0, tokenType.length);
		offset += tokenType.length;
		System.arraycopy(token, offset, formatVersion, 0, formatVersion.length);
		offset += formatVersion.length;
		System.arraycopy(token, offset, dataLength, 0, dataLength.length);
		offset += dataLength.length;
		System.arraycopy(token, offset, serialNumber, 0, serialNumber.length);
		offset += serialNumber.length;
		System.arraycopy(token, offset, reserved1, 0, reserved1.length);
		offset += reserved1.length;
		System.arraycopy(token, offset, flags, 0, flags.length);
		offset += flags.length;
		System.arraycopy(token, offset, headerLength, 0, headerLength.length);
		offset += headerLength.length;
		System.arraycopy(token, offset, tokenId, 0, tokenId.length);
		offset += tokenId.length;
		System.arraycopy(token, offset, creationTime, 0, creationTime.length);
		offset += creationTime.length;
		System.arraycopy(token, offset, keyFormatSecurity, 0, keyFormatSecurity.length);
		offset += keyFormatSecurity.length;
		System.arraycopy(token, offset, keyType, 0, keyType.length);
		offset += keyType.length;
		System.arraycopy(token, offset, digest, 0, digest.length);
		offset += digest.length;
		System.arraycopy(token, offset, sessionId, 0, sessionId.length);
		offset += sessionId.length;
		System.arraycopy(token, offset, primeOneLength, 0, primeOneLength.length);
		offset += primeOneLength.length;
		System.arraycopy(token, offset, primeTwoLength, 0, primeTwoLength.length);
		offset += primeTwoLength.length;
		System.arraycopy(token, offset, exponentOneLength, 0, exponentOneLength.length);
		offset += exponentOneLength.length;
		System.arraycopy(token, offset, exponentTwoLength, 0, exponentTwoLength.length);
		offset += exponentTwoLength.length;
		System.arraycopy(token, offset, coefficientLength, 0, coefficientLength.length);
		offset += coefficientLength.length;
		System.arraycopy(token, offset, modulusLength, 0, modulusLength.length);
		offset += modulusLength.length;
		System.arraycopy(token, offset, reserved2, 0, reserved2.length);
		offset += reserved2.length;
		System.arraycopy(token, offset, auxLength, 0, auxLength.length);
		offset += auxLength.length;
		System.arraycopy(token, offset, timestamp, 0, timestamp.length);
		offset += timestamp.length;
		System.arraycopy(token, offset, iv, 0, iv.length);
		offset += iv.length;
		System.arraycopy(token, offset, signature, 0, signature.length);
		offset += signature.length;
		System.arraycopy(token, offset, nonce, 0, nonce.length);
		offset += nonce.length;
		// Component sizes are parsed one at a time, just before each component is copied. For
		// example, primeOneLength bytes 00 40 give 64, so 64 bytes are copied starting at offset
		// 140 and the offset becomes 204.
		primeOneSize = parseHexLength(primeOneLength);
		prime1 = new byte[primeOneSize];
		System.arraycopy(token, offset, prime1, 0, primeOneSize);
		offset += primeOneSize;
		primeTwoSize = parseHexLength(primeTwoLength);
		prime2 = new byte[primeTwoSize];
		System.arraycopy(token, offset, prime2, 0, primeTwoSize);
		offset += primeTwoSize;
		exponentOneSize = parseHexLength(exponentOneLength);
		exponent1 = new byte[exponentOneSize];
		System.arraycopy(token, offset, exponent1, 0, exponentOneSize);
		offset += exponentOneSize;
		exponentTwoSize = parseHexLength(exponentTwoLength);
		exponent2 = new byte[exponentTwoSize];
		System.arraycopy(token, offset, exponent2, 0, exponentTwoSize);
		offset += exponentTwoSize;
		coefficientSize = parseHexLength(coefficientLength);
		coefficient = new byte[coefficientSize];
		System.arraycopy(token, offset, coefficient, 0, coefficientSize);
		offset += coefficientSize;
		// Auxiliary data sits between the coefficient and the modulus in the token, even though
		// modulusLength comes before auxLength in the header, so this copy has to stay ahead of
		// the modulus copy.
		auxSize = parseHexLength(auxLength);
		auxData = new byte[auxSize];
		System.arraycopy(token, offset, auxData, 0, auxSize);
		offset += auxSize;
		modulusSize = parseHexLength(modulusLength);
		modulus = new byte[modulusSize];
		System.arraycopy(token, offset, modulus, 0, modulusSize);
		offset += modulusSize;
		// Logs the offset reached at the end of the private section, then dumps every header field
		// and component.
		if (debug != null) {
			StringBuffer log = new StringBuffer(messages[6]).append(offset);
			String log2 = new String(log);
			debug.text(8192L, logTag, messages[3], log2);
			logCrtFields();
		}
		// The public section starts exactly where the modulus ended; there is no alignment or
		// padding between the two.
		System.arraycopy(token, offset, typeFlag, 0, typeFlag.length);
		offset += typeFlag.length;
		System.arraycopy(token, offset, kekType, 0, kekType.length);
		offset += kekType.length;
		System.arraycopy(token, offset, kekId, 0, kekId.length);
		offset += kekId.length;
		System.arraycopy(token, offset, kekParam, 0, kekParam.length);
		offset += kekParam.length;
		System.arraycopy(token, offset, publicExponentLength, 0, publicExponentLength.length);
		offset += publicExponentLength.length;
		System.arraycopy(token, offset, publicExponentPad, 0, publicExponentPad.length);
		offset += publicExponentPad.length;
		System.arraycopy(token, offset, reserved3, 0, reserved3.length);
		offset += reserved3.length;
		// The public exponent size comes from publicExponentLength alone; publicExponentPad is
		// copied but does not move the offset beyond its own two bytes.
		publicExponentSize = parseHexLength(publicExponentLength);
		publicExponent = new byte[publicExponentSize];
		System.arraycopy(token, offset, publicExponent, 0, publicExponentSize);
		offset += publicExponentSize;
		if (debug != null)
			logPublicFields();
		if (debug != null) {
			StringBuffer log = new StringBuffer(messages[6]).append(offset);
			String log2 = new String(log);
			debug.text(8192L, logTag, messages[3], log2);
		}
		// dataLength is compared with the offset reached after the public exponent; when they
		// match, the extra fields are left as zeros.
		int size = parseHexLength(dataLength);
		// Data beyond the declared length holds optional extra sections
		if (offset != size) {
			if (debug != null) {
				StringBuffer log = new StringBuffer(messages[1]);
				String log2 = new String(log);
				debug.text(8192L, logTag, messages[3], log2);
			}
			// extraOne is always copied once this branch runs; each later field is copied only if
			// the offset has not yet reached the end of the token. A token that ends partway
			// through a field still makes arraycopy throw, because the check is for equality with
			// the length, not for enough bytes remaining.
			System.arraycopy(token, offset, extraOne, 0, extraOne.length);
			offset += extraOne.length;
			if (offset != token.length) {
				System.arraycopy(token, offset, extraTwo, 0, extraTwo.length);
				offset += extraTwo.length;
			}
			if (offset != token.length) {
				System.arraycopy(token, offset, extraThree, 0, extraThree.length);
				offset += extraThree.length;
			}
			if (offset != token.length) {
				System.arraycopy(token, offset, extraFour, 0, extraFour.length);
				offset += extraFour.length;
			}
			if (debug != null)
				logExtraFields();
		}
	}

	/**
	 * Builds a one-byte array from tokenType[0] and compares the two with Arrays.equals, which
	 * also compares lengths, so an argument that is not exactly one byte never matches.
	 */
	private boolean matchesTypeCode(byte[] type) {
		byte[] compare = new byte[1];
		compare[0] = tokenType[0];
		return Arrays.equals(type, compare);
	}

	/**
	 * Returns the single key-format byte; generatePrivateCrtkey goes on only when this byte equals
	 * 64.
	 */
	public byte getKeyFormatSecurityFromToken() {
		return keyFormatSecurity[0];
	}

	/**
	 * Reads the modulus bytes as an unsigned big-endian magnitude, so a leading byte of 0x80 or
	 * more still gives a positive value; when debugging, the modulus is also logged in hex.
	 */
	private BigInteger getModulus() {
		BigInteger value = new BigInteger(1, modulus);
		if (debug != null) {
			StringBuffer log = (new StringBuffer(messages[72])).append(toHex(modulus));
			String log2 = new String(log);
			debug.text(8192L, logTag, messages[3], log2);
		}
		return new BigInteger(1, modulus);
	}

	/**
	 * Same unsigned conversion as the other component getters; BigInteger(1, ...) keeps the high
	 * bit of the first byte from being taken as a sign.
	 */
	private BigInteger getExponent1() {
		return new BigInteger(1, exponent1);
	}

	private BigInteger getExponent2() {
		return new BigInteger(1, exponent2);
	}

	private BigInteger getCoefficient() {
		return new BigInteger(1, coefficient);
	}

	private BigInteger getPrime1() {
		return new BigInteger(1, prime1);
	}

	private BigInteger getPrime2() {
		return new BigInteger(1, prime2);
	}

	/**
	 * Public so callers can get the public exponent without building the private key; for example,
	 * bytes 01 00 01 give 65537.
	 */
	public BigInteger getPublicExponentFromToken() {
		return new BigInteger(1, publicExponent);
	}

	/**
	 * Returns null when the key-format byte is not 64, and throws IOException when tokenType is
	 * not 30. Both checks run before the try block, so the IOException is not wrapped. Any failure
	 * while building the key is rethrown as ProviderException with only the original message; the
	 * cause is not attached.
	 */
	public PrivateKey generatePrivateCrtkey() throws Exception {
		BigInteger prime1 = getPrime1();
		BigInteger prime2 = getPrime2();
		BigInteger modulus = getModulus();
		BigInteger publicExponent = getPublicExponentFromToken();
		// The token carries no private exponent; a placeholder value is used
		BigInteger privateExponent = BigInteger.ONE;
		BigInteger exponent1 = getExponent1();
		BigInteger exponent2 = getExponent2();
		BigInteger coefficient = getCoefficient();
		// Holds the expected token type code as a one-byte array, the form that matchesTypeCode
		// compares against.
		byte[] cryptographic = new byte[1];
		cryptographic[0] = 30;
		// When the format byte is 64, the reassignments set the same values that were already set
		// above, so this branch changes nothing, and every other value leads to a null return.
		if (getKeyFormatSecurityFromToken() == 64) {
			privateExponent = BigInteger.ONE;
			cryptographic[0] = 30;
		} else {
			return null;
		}
		// The type check comes after the format check, so a token with the wrong format byte
		// returns null even when its type is also wrong.
		if (!matchesTypeCode(cryptographic))
			throw new IOException(messages[15]);
		try {
			if (debug != null) {
				StringBuffer log = (new StringBuffer(messages[11])).append(privateExponent.toString()).append("\n").append(messages[17])
						.append(publicExponent.toString()).append("\n").append(messages[13]).append("\n").append(messages[9])
						.append("\n").append(messages[7]).append(modulus.toString()).append("\n").append(messages[14])
						.append("\n").append(messages[10]).append("\n").append(messages[8])
						.append("\n");
				String log2 = new String(log);
				debug.text(8192L, logTag, messages[3], log2);
			}
			// The placeholder private exponent is passed together with the real CRT components
			// (primes, prime exponents and coefficient) read from the token.
			RSAPrivateCrtKeySpec privateSpec = new RSAPrivateCrtKeySpec(modulus, publicExponent, privateExponent, prime1, prime2, exponent1, exponent2, coefficient);
			// The algorithm and provider names come from entries 16 and 12 of the messages table;
			// an unknown name throws here and is turned into a ProviderException by the catch
			// below.
			KeyFactory keyFactory = KeyFactory.getInstance(messages[16], messages[12]);
			return keyFactory.generatePrivate(privateSpec);
		} catch (Exception ex) {
			throw new ProviderException(ex.getMessage());
		}
	}

	/**
	 * Turns a big-endian length field into an int by rendering it with toHex, trimming surrounding
	 * whitespace and parsing in base 16. For example, bytes 01 00 give the digits 0100, which
	 * parse to 256. Throws NumberFormatException if the rendered text is not plain hex.
	 */
	private int parseHexLength(byte[] length) {
		String hex = toHex(length).trim();
		return Integer.parseInt(hex, 16);
	}

	/**
	 * Writes two uppercase hex digits per byte. It inserts messages[73] before every group of four
	 * bytes, including before the first byte, and starts a new line before byte 32, 64 and so on.
	 */
	private static String toHex(byte[] buf) {
		StringBuffer str = new StringBuffer();
		for (int i = 0; i < buf.length; i++) {
			if (i % 32 == 0 && i > 0)
				str.append("\n");
			if (i % 4 == 0)
				str.append(messages[73]);
			str.append(byteToHex(buf[i]));
		}
		return new String(str);
	}

	/**
	 * b arrives as a sign-extended int, so both nibbles are masked with 15. For example, byte 0xAB
	 * becomes int -85; (b >>> 4) & 15 is 10 and b & 15 is 11, which gives "AB".
	 */
	private static String byteToHex(int b) {
		char hex[] = {
				'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'A', 'B', 'C', 'D', 'E', 'F'
		};
		char[] array = {
				hex[b >>> 4 & 15], hex[b & 15]
		};
		return new String(array);
	}

	/**
	 * Labels come from the messages table and values are rendered by toHex, except the parsed
	 * sizes, which are appended as decimal ints.
	 */
	private void logCrtFields() {
		StringBuffer log = new StringBuffer(messages[57]).append(toHex(tokenType)).append(messages[45]).append(toHex(formatVersion)).append(messages[33])
				.append(toHex(dataLength)).append(messages[62]).append(toHex(serialNumber)).append(messages[50]).append(toHex(reserved1)).append(messages[38]).append(toHex(flags))
				.append(messages[67]).append(toHex(headerLength)).append(messages[55]).append(toHex(tokenId)).append(messages[43]).append(toHex(creationTime)).append(messages[71])
				.append(toHex(keyFormatSecurity)).append(messages[60]).append(toHex(keyType)).append(messages[48]).append(toHex(digest)).append(messages[36]).append(toHex(sessionId))
				.append(messages[65]).append(toHex(primeOneLength)).append(messages[53]).append(toHex(primeTwoLength)).append(messages[41]).append(toHex(exponentOneLength)).append(messages[70])
				.append(toHex(exponentTwoLength)).append(messages[59]).append(toHex(coefficientLength)).append(messages[47]).append(toHex(modulusLength)).append(messages[35]).append(toHex(reserved2))
				.append(messages[64]).append(toHex(auxLength)).append(messages[52]).append(toHex(timestamp)).append(messages[40]).append(toHex(iv)).append(messages[69])
				.append(toHex(signature)).append(messages[58]).append(toHex(nonce)).append(messages[46]).append(primeOneSize).append(messages[34])
				.append(messages[63]).append(primeTwoSize).append(messages[51]).append(messages[39]).append(exponentOneSize).append(messages[68])
				.append(messages[56]).append(exponentTwoSize).append(messages[44]).append(messages[32]).append(coefficientSize)
				.append(messages[61]).append(messages[49]).append(auxSize).append(messages[37]).append(toHex(auxData)).append(messages[66])
				.append(modulusSize).append(messages[54]).append(toHex(modulus));
		String log2 = new String(log);
		debug.text(8192L, logTag, messages[42], log2);
	}

	/**
	 * Both publicExponentLength and publicExponentPad go through parseHexLength here, so the pad
	 * field must also render as valid hex or logging throws NumberFormatException.
	 */
	private void logPublicFields() {
		StringBuffer log = new StringBuffer(messages[21]).append(toHex(typeFlag)).append(messages[25]).append(toHex(kekType)).append(messages[19])
				.append(toHex(kekId)).append(messages[23]).append(toHex(kekParam)).append(messages[26]).append(parseHexLength(publicExponentLength)).append(messages[20]).append(parseHexLength(publicExponentPad))
				.append(messages[24]).append(publicExponentSize).append(messages[18]).append(toHex(publicExponent));
		String log2 = new String(log);
		debug.text(8192L, logTag, messages[22], log2);
	}

	/**
	 * Writes four log entries from one growing buffer: each append reuses the same StringBuffer,
	 * so the second entry repeats the first field, and the fourth contains all four.
	 */
	private void logExtraFields() {
		StringBuffer log = new StringBuffer(messages[31]).append(toHex(extraOne));
		String log2 = new String(log);
		debug.text(8192L, logTag, messages[28], log2);
		StringBuffer log3 = log.append(messages[30]).append(toHex(extraTwo));
		String log4 = new String(log3);
		debug.text(8192L, logTag, messages[28], log4);
		StringBuffer log5 = log3.append(messages[27]).append(toHex(extraThree));
		String log6 = new String(log5);
		debug.text(8192L, logTag, messages[28], log6);
		StringBuffer log7 = log5.append(messages[29]).append(toHex(extraFour));
		String log8 = new String(log7);
		debug.text(8192L, logTag, messages[28], log8);
	}

	/**
	 * An array of two or more characters is returned unchanged; a single character is XORed with
	 * 0x15 before being returned.
	 */
	private static char[] unscrambleChars(String scrambled) {
		char working[] = scrambled.toCharArray();
		int length;
		do {
			length = working.length;
			if (length >= 2) {
				return working;
			}
		} while (length == 0);
		working[0] ^= 0x15;
		return working;
	}

	/**
	 * Each character is XORed with a key chosen by its position modulo 5: positions 0, 1, 2, 3 and
	 * 4 use 25, 116, 63, 104 and 21. The result is interned, so equal results share one String
	 * instance.
	 */
	private static String unscrambleString(char sequence[]) {
		int length = sequence.length;
		int i = 0;
		do {
			sequence[i] ^= (char) (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 21 : 104 : 63 : 116 : 25);
			i++;
		} while (i < length);
		return (new String(sequence)).intern();
	}

	// Decodes the message table, then the debug instance and the log tag
	static 
	{
		// Sized to 74 so that indexes 0 through 73 match every lookup in the class.
		String table[] = new String[74];
		String encoded = "";
		// state starts at -1 so the first pass takes the default branch, which fills table[0];
		// each later case fills the next slot and advances state by one.
		int state = -1;
        decode:
        while (true) { 
            // Each pass decodes the current input through both helpers in turn, and the switch
            // then decides which slot receives the result.
            String decoded = unscrambleString(unscrambleChars(encoded));
            switch(state)
            {
            default:
                table[0] = decoded;
                encoded = "";
                state = 0;
                break;

            case 0:
                table[1] = decoded;
                encoded = "";
                state = 1;
                break;

            case 1:
                table[2] = decoded;
                encoded = "";
                state = 2;
                break;

            case 2:
                table[3] = decoded;
                encoded = "";
                state = 3;
                break;

            case 3:
                table[4] = decoded;
                encoded = "";
                state = 4;
                break;

            case 4:
                table[5] = decoded;
                encoded = "";
                state = 5;
                break;

            case 5:
                table[6] = decoded;
                encoded = "";
                state = 6;
                break;

            case 6:
                table[7] = decoded;
                encoded = "";
                state = 7;
                break;

            case 7:
                table[8] = decoded;
                encoded = "";
                state = 8;
                break;

            case 8:
                table[9] = decoded;
                encoded = "";
                state = 9;
                break;

            case 9:
                table[10] = decoded;
                encoded = "";
                state = 10;
                break;

            case 10:
                table[11] = decoded;
                encoded = "";
                state = 11;
                break;

            case 11:
                table[12] = decoded;
                encoded = "";
                state = 12;
                break;

            case 12:
                table[13] = decoded;
                encoded = "";
                state = 13;
                break;

            case 13:
                table[14] = decoded;
                encoded = "";
                state = 14;
                break;

            case 14:
                table[15] = decoded;
                encoded = "";
                state = 15;
                break;

            case 15:
                table[16] = decoded;
                encoded = "";
                state = 16;
                break;

            case 16:
                table[17] = decoded;
                encoded = "";
                state = 17;
                break;

            case 17:
                table[18] = decoded;
                encoded = "";
                state = 18;
                break;

            case 18:
                table[19] = decoded;
                encoded = "";
                state = 19;
                break;

            case 19:
                table[20] = decoded;
                encoded = "";
                state = 20;
                break;

            case 20:
                table[21] = decoded;
                encoded = "";
                state = 21;
                break;

            case 21:
                table[22] = decoded;
                encoded = "";
                state = 22;
                break;

            case 22:
                table[23] = decoded;
                encoded = "";
                state = 23;
                break;

            case 23:
                table[24] = decoded;
                encoded = "";
                state = 24;
                break;

            case 24:
                table[25] = decoded;
                encoded = "";
                state = 25;
                break;

            case 25:
                table[26] = decoded;
                encoded = "";
                state = 26;
                break;

            case 26:
                table[27] = decoded;
                encoded = "";
                state = 27;
                break;

            case 27:
                table[28] = decoded;
                encoded = "";
                state = 28;
                break;

            case 28:
                table[29] = decoded;
                encoded = "";
                state = 29;
                break;

            case 29:
                table[30] = decoded;
                encoded = "";
                state = 30;
                break;

            case 30:
                table[31] = decoded;
                encoded = "";
                state = 31;
                break;

            case 31:
                table[32] = decoded;
                encoded = "";
                state = 32;
                break;

            case 32:
                table[33] = decoded;
                encoded = "";
                state = 33;
                break;

            case 33:
                table[34] = decoded;
                encoded = "";
                state = 34;
                break;

            case 34:
                table[35] = decoded;
                encoded = "";
                state = 35;
                break;

            case 35:
                table[36] = decoded;
                encoded = "";
                state = 36;
                break;

            case 36:
                table[37] = decoded;
                encoded = "";
                state = 37;
                break;

            case 37:
                table[38] = decoded;
                encoded = "";
                state = 38;
                break;

            case 38:
                table[39] = decoded;
                encoded = "";
                state = 39;
                break;

            case 39:
                table[40] = decoded;
                encoded = "";
                state = 40;
                break;

            case 40:
                table[41] = decoded;
                encoded = "";
                state = 41;
                break;

            case 41:
                table[42] = decoded;
                encoded = "";
                state = 42;
                break;

            case 42:
                table[43] = decoded;
                encoded = "";
                state = 43;
                break;

            case 43:
                table[44] = decoded;
                encoded = "";
                state = 44;
                break;

            case 44:
                table[45] = decoded;
                encoded = "";
                state = 45;
                break;

            case 45:
                table[46] = decoded;
                encoded = "";
                state = 46;
                break;

            case 46:
                table[47] = decoded;
                encoded = "";
                state = 47;
                break;

            case 47:
                table[48] = decoded;
                encoded = "";
                state = 48;
                break;

            case 48:
                table[49] = decoded;
                encoded = "";
                state = 49;
                break;

            case 49:
                table[50] = decoded;
                encoded = "";
                state = 50;
                break;

            case 50:
                table[51] = decoded;
                encoded = "";
                state = 51;
                break;

            case 51:
                table[52] = decoded;
                encoded = "";
                state = 52;
                break;

            case 52:
                table[53] = decoded;
                encoded = "";
                state = 53;
                break;

            case 53:
                table[54] = decoded;
                encoded = "";
                state = 54;
                break;

            case 54:
                table[55] = decoded;
                encoded = "";
                state = 55;
                break;

            case 55:
                table[56] = decoded;
                encoded = "";
                state = 56;
                break;

            case 56:
                table[57] = decoded;
                encoded = "";
                state = 57;
                break;

            case 57:
                table[58] = decoded;
                encoded = "";
                state = 58;
                break;

            case 58:
                table[59] = decoded;
                encoded = "";
                state = 59;
                break;

            case 59:
                table[60] = decoded;
                encoded = "";
                state = 60;
                break;

            case 60:
                table[61] = decoded;
                encoded = "";
                state = 61;
                break;

            case 61:
                table[62] = decoded;
                encoded = "";
                state = 62;
                break;

            case 62:
                table[63] = decoded;
                encoded = "";
                state = 63;
                break;

            case 63:
                table[64] = decoded;
                encoded = "";
                state = 64;
                break;

            case 64:
                table[65] = decoded;
                encoded = "";
                state = 65;
                break;

            case 65:
                table[66] = decoded;
                encoded = "";
                state = 66;
                break;

            case 66:
                table[67] = decoded;
                encoded = "";
                state = 67;
                break;

            case 67:
                table[68] = decoded;
                encoded = "";
                state = 68;
                break;

            case 68:
                table[69] = decoded;
                encoded = "";
                state = 69;
                break;

            case 69:
                table[70] = decoded;
                encoded = "";
                state = 70;
                break;

            case 70:
                table[71] = decoded;
                encoded = "";
                state = 71;
                break;

            case 71:
                table[72] = decoded;
                encoded = "";
                state = 72;
                break;

            case 72:
                table[73] = decoded;
                // messages is published only after all 74 slots are filled, and before debug is
                // set, so no logging branch can run against a partly filled table.
                messages = table;
                // A second, smaller decode loop runs with state reset to -1: its first value names
                // the Debug instance and its second becomes logTag.
                String setting = "";
                state = -1;
                do
                {
                	String value = unscrambleString(unscrambleChars(setting));
                    switch(state)
                    {
                    // The labeled break leaves both loops at once and ends the static initializer.
                    case 0:
                        logTag = value;
                        break decode;

                    // Debug.getInstance is asked for the instance on the first pass; its result
                    // decides whether all debug logging in this class runs.
                    default:
                        debug = Debug.getInstance(value);
                        setting = "";
                        state = 0;
                        break;
                    }
                } while(true);
            }
        }
	}
}
