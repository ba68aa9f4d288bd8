package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.AlgorithmParameterSpec;

public final class MD2withRSA extends SignatureSpi {

	private static Debug debug;
	
	private static String className;

	private byte[] signToken;

	private byte[] verifyToken;

	private MessageDigest digest;
	
	private String hashName = strings[9];

	public MD2withRSA() throws RuntimeException {
		if (debug != null)
			debug.entry(16384L, className, strings[11]);
		try {
			if (Security.getProvider(strings[13]) == null) {
				if (Security.getProvider(strings[10]) == null)
					digest = MessageDigest.getInstance(strings[12], strings[8]);
				else
					digest = MessageDigest.getInstance(strings[12], strings[10]);
			} else {
				digest = MessageDigest.getInstance(strings[12], strings[13]);
			}
		} catch (NoSuchAlgorithmException ex1) {
			if (debug != null)
				debug.exception(16384L, className, strings[11], ex1);
			throw new RuntimeException(ex1.getMessage());
		} catch (NoSuchProviderException ex2) {
			if (debug != null)
				debug.exception(16384L, className, strings[11], ex2);
			throw new RuntimeException(ex2.getMessage());
		}
		if (debug != null)
			debug.exit(16384L, className, strings[11]);
	}

	@Override
	protected void engineSetParameter(AlgorithmParameterSpec param) throws UnsupportedOperationException {
		if (debug != null) {
			debug.entry(16384L, className, strings[1], param);
			debug.text(16384L, className, strings[1], strings[2]);
		}
		throw new UnsupportedOperationException(strings[0]);
	}

	@Override
	protected void engineSetParameter(String param, Object value) throws UnsupportedOperationException {
		if (debug != null) {
			debug.entry(16384L, className, strings[1], param, value);
			debug.text(16384L, className, strings[1], strings[2]);
		}
		throw new UnsupportedOperationException(strings[0]);
	}

	@Override
	protected Object engineGetParameter(String param) throws UnsupportedOperationException {
		if (debug != null) {
			debug.entry(16384L, className, strings[19], param);
			debug.text(16384L, className, strings[19], strings[17]);
		}
		throw new UnsupportedOperationException(strings[18]);
	}

	@Override
	protected void engineInitSign(PrivateKey key) throws InvalidKeyException {
		if (debug != null)
			debug.entry(16384L, className, strings[6], key);
		if (key instanceof RSAPrivateHWKey) {
			signToken = ((RSAPrivateHWKey) key).getToken();
			digest.reset();
		} else if (key instanceof RSAPrivateKey) {

			if (debug != null)
				debug.text(16384L, className, strings[6], strings[3]);

			try {
				signToken = (new RSAPrivateHWKey(key.getEncoded())).getToken();
				digest.reset();
			} catch (Exception e) {
				if (debug != null)
					debug.exception(16384L, className, strings[6], e);
				throw new InvalidKeyException(e.getMessage());
			}

		} else {
			if (debug != null)
				debug.text(16384L, className, strings[6], strings[5] + key + strings[7]);
			throw new InvalidKeyException(strings[4] + key);
		}
		if (debug != null)
			debug.exit(16384L, className, strings[6]);
	}

	@Override
	protected void engineInitVerify(PublicKey key) throws InvalidKeyException {
		if (debug != null)
			debug.entry(16384L, className, strings[23], key);
		if (key instanceof RSAPublicKey) {
			verifyToken = ((RSAPublicKey) key).getToken();
			digest.reset();
		} else if (key instanceof java.security.interfaces.RSAPublicKey) {

			verifyToken = (new RSAPublicKey(key.getEncoded())).getToken();
			digest.reset();

		} else {
			if (debug != null)
				debug.text(16384L, className, strings[23], strings[5] + key + strings[21]);
			if (debug != null)
				debug.exit(16384L, className, strings[23]);
			throw new InvalidKeyException(strings[22] + key);
		}
		if (debug != null)
			debug.exit(16384L, className, strings[23]);
	}

	@Override
	protected void engineUpdate(byte input) {
		if (debug != null)
			debug.entry(16384L, className, strings[14], new Byte(input));
		digest.update(input);
		if (debug != null)
			debug.exit(16384L, className, strings[14]);
	}

	@Override
	protected void engineUpdate(byte[] inputBuffer, int inputOffset, int inputLen) {
		if (debug != null) {
			Object[] inputArgs = { inputBuffer, new Integer(inputOffset), new Integer(inputLen) };
			debug.entry(16384L, className, strings[14], inputArgs);
		}
		digest.update(inputBuffer, inputOffset, inputLen);
		if (debug != null)
			debug.exit(16384L, className, strings[14]);
	}

	@Override
	protected byte[] engineSign() throws SignatureException {
		if (debug != null)
			debug.entry(16384L, className, strings[15]);
		byte[] hashBytes = digest.digest();
		if (debug != null)
			debug.entry(16384L, className, strings[16] + new String(hashBytes));
		byte[] result = (new Crypto()).signData(signToken, hashBytes, 0, hashBytes.length, true, hashName);
		if (debug != null)
			debug.exit(16384L, className, strings[15], result);
		return result;
	}

	@Override
	protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
		byte[] hashBytes = digest.digest();
		if (debug != null)
			debug.entry(16384L, className, strings[20], sigBytes);
		boolean result = (new Crypto()).verifyData(verifyToken, hashBytes, 0, hashBytes.length, sigBytes, 0, sigBytes.length, false, true, hashName);
		if (debug != null)
			debug.exit(16384L, className, strings[20], result);
		return result;
	}
	private static final String[] strings;
	// Decodes the obfuscated string table: single-character strings get an extra XOR on the first char,
	// then every char is XORed with a five-byte repeating key.
	static {
		String[] s = new String[24];
		char[] encoded0 = "dV%\u0004\u0019&!}g\u0017'?~~\u0011\u0018!~ ".toCharArray();
		if (encoded0.length < 2)
			encoded0[0] ^= '_';
		char[] decoded0 = encoded0;
		for (int pos0 = 0, len0 = decoded0.length; pos0 < len0; pos0++)
			decoded0[pos0] ^= pos0 % 5 == 0 ? '6' : pos0 % 5 == 1 ? '\u0005' : pos0 % 5 == 2 ? '&' : pos0 % 5 == 3 ? 'M' : '_';
		s[0] = new String(decoded0).intern();
		char[] encoded1 = "\u001a\u0018zbB\u0004\u001eCfX6\u0006)*".toCharArray();
		if (encoded1.length < 2)
			encoded1[0] ^= '_';
		char[] decoded1 = encoded1;
		for (int pos1 = 0, len1 = decoded1.length; pos1 < len1; pos1++)
			decoded1[pos1] ^= pos1 % 5 == 0 ? '6' : pos1 % 5 == 1 ? '\u0005' : pos1 % 5 == 2 ? '&' : pos1 % 5 == 3 ? 'M' : '_';
		s[1] = new String(decoded1).intern();
		char[] encoded2 = "1j]{7Hf$kN\u000b%Dl)C\u0007\n$bL\n\u0001bxAw)&\u001b".toCharArray();
		if (encoded2.length < 2)
			encoded2[0] ^= '_';
		char[] decoded2 = encoded2;
		for (int pos2 = 0, len2 = decoded2.length; pos2 < len2; pos2++)
			decoded2[pos2] ^= pos2 % 5 == 0 ? '6' : pos2 % 5 == 1 ? '\u0005' : pos2 % 5 == 2 ? '&' : pos2 % 5 == 3 ? 'M' : '_';
		s[2] = new String(decoded2).intern();
		char[] encoded3 = "^\u00008t]BL\u001d|\u001d.Cj\u000e{^\u001a".toCharArray();
		if (encoded3.length < 2)
			encoded3[0] ^= '_';
		char[] decoded3 = encoded3;
		for (int pos3 = 0, len3 = decoded3.length; pos3 < len3; pos3++)
			decoded3[pos3] ^= pos3 % 5 == 0 ? '6' : pos3 % 5 == 1 ? '\u0005' : pos3 % 5 == 2 ? '&' : pos3 % 5 == 3 ? 'M' : '_';
		s[3] = new String(decoded3).intern();
		char[] encoded4 = "\u007f\u001cmP\u0005\u0018r\"\u007fJ\u0002\u00169\u00060?\u001dvC~f\u001a".toCharArray();
		if (encoded4.length < 2)
			encoded4[0] ^= '_';
		char[] decoded4 = encoded4;
		for (int pos4 = 0, len4 = decoded4.length; pos4 < len4; pos4++)
			decoded4[pos4] ^= pos4 % 5 == 0 ? '6' : pos4 % 5 == 1 ? '\u0005' : pos4 % 5 == 2 ? '&' : pos4 % 5 == 3 ? 'M' : '_';
		s[4] = new String(decoded4).intern();
		char[] encoded5 = "\u001a\u0006d:\u0006IqhT&J$8F8Av,\u0004vi,.A\u001e".toCharArray();
		if (encoded5.length < 2)
			encoded5[0] ^= '_';
		char[] decoded5 = encoded5;
		for (int pos5 = 0, len5 = decoded5.length; pos5 < len5; pos5++)
			decoded5[pos5] ^= pos5 % 5 == 0 ? '6' : pos5 % 5 == 1 ? '\u0005' : pos5 % 5 == 2 ? '&' : pos5 % 5 == 3 ? 'M' : '_';
		s[5] = new String(decoded5).intern();
		char[] encoded6 = "\u007f\u001cmP\u0004\f3\"l\u0001\u000b$'%0\u0018oqT,\u0007b\u0003".toCharArray();
		if (encoded6.length < 2)
			encoded6[0] ^= '_';
		char[] decoded6 = encoded6;
		for (int pos6 = 0, len6 = decoded6.length; pos6 < len6; pos6++)
			decoded6[pos6] ^= pos6 % 5 == 0 ? '6' : pos6 % 5 == 1 ? '\u0005' : pos6 % 5 == 2 ? '&' : pos6 % 5 == 3 ? 'M' : '_';
		s[6] = new String(decoded6).intern();
		char[] encoded7 = "\u0004yd@=\b\u0005\"zM\u000f\u000b%z".toCharArray();
		if (encoded7.length < 2)
			encoded7[0] ^= '_';
		char[] decoded7 = encoded7;
		for (int pos7 = 0, len7 = decoded7.length; pos7 < len7; pos7++)
			decoded7[pos7] ^= pos7 % 5 == 0 ? '6' : pos7 % 5 == 1 ? '\u0005' : pos7 % 5 == 2 ? '&' : pos7 % 5 == 3 ? 'M' : '_';
		s[7] = new String(decoded7).intern();
		char[] encoded8 = "\u001c\u001b}zr\u0000".toCharArray();
		if (encoded8.length < 2)
			encoded8[0] ^= '_';
		char[] decoded8 = encoded8;
		for (int pos8 = 0, len8 = decoded8.length; pos8 < len8; pos8++)
			decoded8[pos8] ^= pos8 % 5 == 0 ? '6' : pos8 % 5 == 1 ? '\u0005' : pos8 % 5 == 2 ? '&' : pos8 % 5 == 3 ? 'M' : '_';
		s[8] = new String(decoded8).intern();
		char[] encoded9 = "@".toCharArray();
		if (encoded9.length < 2)
			encoded9[0] ^= '_';
		char[] decoded9 = encoded9;
		for (int pos9 = 0, len9 = decoded9.length; pos9 < len9; pos9++)
			decoded9[pos9] ^= pos9 % 5 == 0 ? '6' : pos9 % 5 == 1 ? '\u0005' : pos9 % 5 == 2 ? '&' : pos9 % 5 == 3 ? 'M' : '_';
		s[9] = new String(decoded9).intern();
		char[] encoded10 = "(Sj".toCharArray();
		if (encoded10.length < 2)
			encoded10[0] ^= '_';
		char[] decoded10 = encoded10;
		for (int pos10 = 0, len10 = decoded10.length; pos10 < len10; pos10++)
			decoded10[pos10] ^= pos10 % 5 == 0 ? '6' : pos10 % 5 == 1 ? '\u0005' : pos10 % 5 == 2 ? '&' : pos10 % 5 == 3 ? 'M' : '_';
		s[10] = new String(decoded10).intern();
		char[] encoded11 = "Z\u0013r".toCharArray();
		if (encoded11.length < 2)
			encoded11[0] ^= '_';
		char[] decoded11 = encoded11;
		for (int pos11 = 0, len11 = decoded11.length; pos11 < len11; pos11++)
			decoded11[pos11] ^= pos11 % 5 == 0 ? '6' : pos11 % 5 == 1 ? '\u0005' : pos11 % 5 == 2 ? '&' : pos11 % 5 == 3 ? 'M' : '_';
		s[11] = new String(decoded11).intern();
		char[] encoded12 = ";d".toCharArray();
		if (encoded12.length < 2)
			encoded12[0] ^= '_';
		char[] decoded12 = encoded12;
		for (int pos12 = 0, len12 = decoded12.length; pos12 < len12; pos12++)
			decoded12[pos12] ^= pos12 % 5 == 0 ? '6' : pos12 % 5 == 1 ? '\u0005' : pos12 % 5 == 2 ? '&' : pos12 % 5 == 3 ? 'M' : '_';
		s[12] = new String(decoded12).intern();
		char[] encoded13 = "Yb0j\u0015DS".toCharArray();
		if (encoded13.length < 2)
			encoded13[0] ^= '_';
		char[] decoded13 = encoded13;
		for (int pos13 = 0, len13 = decoded13.length; pos13 < len13; pos13++)
			decoded13[pos13] ^= pos13 % 5 == 0 ? '6' : pos13 % 5 == 1 ? '\u0005' : pos13 % 5 == 2 ? '&' : pos13 % 5 == 3 ? 'M' : '_';
		s[13] = new String(decoded13).intern();
		char[] encoded14 = "Y6!i\u001b".toCharArray();
		if (encoded14.length < 2)
			encoded14[0] ^= '_';
		char[] decoded14 = encoded14;
		for (int pos14 = 0, len14 = decoded14.length; pos14 < len14; pos14++)
			decoded14[pos14] ^= pos14 % 5 == 0 ? '6' : pos14 % 5 == 1 ? '\u0005' : pos14 % 5 == 2 ? '&' : pos14 % 5 == 3 ? 'M' : '_';
		s[14] = new String(decoded14).intern();
		char[] encoded15 = "9\"`x".toCharArray();
		if (encoded15.length < 2)
			encoded15[0] ^= '_';
		char[] decoded15 = encoded15;
		for (int pos15 = 0, len15 = decoded15.length; pos15 < len15; pos15++)
			decoded15[pos15] ^= pos15 % 5 == 0 ? '6' : pos15 % 5 == 1 ? '\u0005' : pos15 % 5 == 2 ? '&' : pos15 % 5 == 3 ? 'M' : '_';
		s[15] = new String(decoded15).intern();
		char[] encoded16 = "Wc9c/6W\u0018,KH38".toCharArray();
		if (encoded16.length < 2)
			encoded16[0] ^= '_';
		char[] decoded16 = encoded16;
		for (int pos16 = 0, len16 = decoded16.length; pos16 < len16; pos16++)
			decoded16[pos16] ^= pos16 % 5 == 0 ? '6' : pos16 % 5 == 1 ? '\u0005' : pos16 % 5 == 2 ? '&' : pos16 % 5 == 3 ? 'M' : '_';
		s[16] = new String(decoded16).intern();
		char[] encoded17 = "\u0006\u000e/i\f]".toCharArray();
		if (encoded17.length < 2)
			encoded17[0] ^= '_';
		char[] decoded17 = encoded17;
		for (int pos17 = 0, len17 = decoded17.length; pos17 < len17; pos17++)
			decoded17[pos17] ^= pos17 % 5 == 0 ? '6' : pos17 % 5 == 1 ? '\u0005' : pos17 % 5 == 2 ? '&' : pos17 % 5 == 3 ? 'M' : '_';
		s[17] = new String(decoded17).intern();
		char[] encoded18 = "\u001a\u0018zVN@}<x\u001b\u00124\"o".toCharArray();
		if (encoded18.length < 2)
			encoded18[0] ^= '_';
		char[] decoded18 = encoded18;
		for (int pos18 = 0, len18 = decoded18.length; pos18 < len18; pos18++)
			decoded18[pos18] ^= pos18 % 5 == 0 ? '6' : pos18 % 5 == 1 ? '\u0005' : pos18 % 5 == 2 ? '&' : pos18 % 5 == 3 ? 'M' : '_';
		s[18] = new String(decoded18).intern();
		char[] encoded19 = "z<[r4S\n\u000b".toCharArray();
		if (encoded19.length < 2)
			encoded19[0] ^= '_';
		char[] decoded19 = encoded19;
		for (int pos19 = 0, len19 = decoded19.length; pos19 < len19; pos19++)
			decoded19[pos19] ^= pos19 % 5 == 0 ? '6' : pos19 % 5 == 1 ? '\u0005' : pos19 % 5 == 2 ? '&' : pos19 % 5 == 3 ? 'M' : '_';
		s[19] = new String(decoded19).intern();
		char[] encoded20 = "\u0016U!^MV*cpG0+s#<\u0005\t\r\r".toCharArray();
		if (encoded20.length < 2)
			encoded20[0] ^= '_';
		char[] decoded20 = encoded20;
		for (int pos20 = 0, len20 = decoded20.length; pos20 < len20; pos20++)
			decoded20[pos20] ^= pos20 % 5 == 0 ? '6' : pos20 % 5 == 1 ? '\u0005' : pos20 % 5 == 2 ? '&' : pos20 % 5 == 3 ? 'M' : '_';
		s[20] = new String(decoded20).intern();
		char[] encoded21 = "\u007f\u001cmT@F7&l\u000b\u00181 v0\u0011}lU0".toCharArray();
		if (encoded21.length < 2)
			encoded21[0] ^= '_';
		char[] decoded21 = encoded21;
		for (int pos21 = 0, len21 = decoded21.length; pos21 < len21; pos21++)
			decoded21[pos21] ^= pos21 % 5 == 0 ? '6' : pos21 % 5 == 1 ? '\u0005' : pos21 % 5 == 2 ? '&' : pos21 % 5 == 3 ? 'M' : '_';
		s[21] = new String(decoded21).intern();
		char[] encoded22 = "[\u001d$iB\u0001\u0000.cP\u001c7<\"}\fzlL)".toCharArray();
		if (encoded22.length < 2)
			encoded22[0] ^= '_';
		char[] decoded22 = encoded22;
		for (int pos22 = 0, len22 = decoded22.length; pos22 < len22; pos22++)
			decoded22[pos22] ^= pos22 % 5 == 0 ? '6' : pos22 % 5 == 1 ? '\u0005' : pos22 % 5 == 2 ? '&' : pos22 % 5 == 3 ? 'M' : '_';
		s[22] = new String(decoded22).intern();
		char[] encoded23 = ",_gp9L\u0007&bpM\u001e'#\rl".toCharArray();
		if (encoded23.length < 2)
			encoded23[0] ^= '_';
		char[] decoded23 = encoded23;
		for (int pos23 = 0, len23 = decoded23.length; pos23 < len23; pos23++)
			decoded23[pos23] ^= pos23 % 5 == 0 ? '6' : pos23 % 5 == 1 ? '\u0005' : pos23 % 5 == 2 ? '&' : pos23 % 5 == 3 ? 'M' : '_';
		s[23] = new String(decoded23).intern();
		strings = s;
		char[] debugNameChars = "".toCharArray();
		if (debugNameChars.length == 1)
			debugNameChars[0] ^= '_';
		for (int pos = 0, len = debugNameChars.length; pos < len; pos++)
			debugNameChars[pos] ^= pos % 5 == 0 ? '6' : pos % 5 == 1 ? '\u0005' : pos % 5 == 2 ? '&' : pos % 5 == 3 ? 'M' : '_';
		debug = Debug.getInstance(new String(debugNameChars).intern());
		char[] classNameChars = "".toCharArray();
		if (classNameChars.length == 1)
			classNameChars[0] ^= '_';
		for (int pos = 0, len = classNameChars.length; pos < len; pos++)
			classNameChars[pos] ^= pos % 5 == 0 ? '6' : pos % 5 == 1 ? '\u0005' : pos % 5 == 2 ? '&' : pos % 5 == 3 ? 'M' : '_';
		className = new String(classNameChars).intern();
	}
}
