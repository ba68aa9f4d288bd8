package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.security.spec.AlgorithmParameterSpec;

public class RSAKeyParameterSpec implements AlgorithmParameterSpec{

	// The maximum RSA keysize; raised to 4096 when the hardware supports it
	private int maxKeySize = 2048;
	private RSAKeyHWAttributes attributes = null;
	private int keySize;
	private byte []token = null;

	private boolean is4096 = false;

    /**
	Construct an RSAKeyParameterSpec instance that describes an RSA private key to be generated
	with the given keysize and PCICC constant. The key format 4 is used.

	@param 	keysize The size of the prime modulus in bits. The allowable values for the keysize
			parameter are in the range of 512 to 2048, or to 4096 when supported.
	@param 	pcics The PCICC constant that specifies the format of the RSA key object and on which coprocessor the
			RSA key object can be used. The allowable values are 0, 1 and 2.
	@throws java.lang.IllegalArgumentException Thrown if a parameter is out of range
	*/
	public RSAKeyParameterSpec(int keysize, byte pcics)
					throws IllegalArgumentException
	{
		if (debug != null) {
			debug.entry(16384L, debugName, strings[6], new Integer(keysize), new Byte(pcics));
		}

		// pcicc check
  		if(pcics != 0 && pcics != 2 && pcics != 1){
			if (debug != null) {
 				debug.text(16384L, debugName,strings[6], strings[1]);
			}
			throw new IllegalArgumentException(strings[4]);
		}

		is4096 = CryptoHardwareInfo.getIs4096RNGLSupported();
		if(true == is4096) maxKeySize = 4096;

		// keysize check
		if (keysize >= 512 && keysize <= maxKeySize) {
			attributes = new RSAKeyHWAttributes(pcics, (byte) 4);
			this.keySize = keysize;
			token = null;
		} else {
			if (debug != null) {
				debug.text(16384L, debugName, strings[6], strings[8] + maxKeySize + "");
			}
			throw new IllegalArgumentException(strings[8] + maxKeySize + "");
		}

		if (debug != null) {
			String ret = new String(CryptoHardwareInfo.getICSFlevel() + strings[5] + is4096);
			debug.exit(16384L, debugName, strings[6], ret);
		}
	}

    /**
	Construct an RSAKeyParameterSpec instance that describes an RSA private key to be generated
	with the given keysize, PCICC constant and key format.

	@param 	keysize The size of the prime modulus in bits. The allowable values for the keysize
			parameter are in the range of 512 to 2048, or to 4096 when supported.
	@param 	pcics The PCICC constant that specifies the format of the RSA key object and on which coprocessor the
			RSA key object can be used. The allowable values are 0, 1 and 2.
	@param 	pkfmt The PKFMT constant that specifies the format of the RSA key object.
			The allowable values are 3 and 4.
	@throws java.lang.IllegalArgumentException Thrown if a parameter is out of range
	*/
	public RSAKeyParameterSpec(int keysize, byte pcics, byte pkfmt)
					throws IllegalArgumentException
	{
		if (debug != null) {
			Object [] args = { new Integer(keysize), new Byte(pcics), new Byte(pkfmt) };
			debug.entry(16384L, debugName, strings[6], args);
		}

		// pcicc check
  		if(pcics != 0 && pcics != 2 && pcics != 1){
			if (debug != null) {
 				debug.text(16384L, debugName,strings[6], strings[1]);
			}
			throw new IllegalArgumentException(strings[4]);
		}
  		// pkfmt check
  		if(pkfmt != 3 && pkfmt != 4){
  			if (debug != null) {
 				debug.text(16384L, debugName,strings[6], strings[0]);
 			}
 			throw new IllegalArgumentException(strings[3]);
 		}

		is4096 = CryptoHardwareInfo.getIs4096RNGLSupported();
		if(true == is4096) maxKeySize = 4096;

		// keysize check
		if (keysize >= 512 && keysize <= maxKeySize) {
			attributes = new RSAKeyHWAttributes(pcics, pkfmt);
			this.keySize = keysize;
			token = null;
		} else {
			if (debug != null) {
				debug.text(16384L, debugName, strings[6], strings[8] + maxKeySize + "");
			}
			throw new IllegalArgumentException(strings[8] + maxKeySize + "");
		}

		if (debug != null) {
			String ret = new String(CryptoHardwareInfo.getICSFlevel() + strings[5] + is4096);
			debug.exit(16384L, debugName, strings[6], ret);
		}
	}

	/**
	Construct an RSAKeyParameterSpec instance that describes an RSA private key to be generated
	with the given keysize, PCICC constant, key format and key token. A copy of the key token
	is kept; a null key token means that no token is given.

	@param 	keysize The size of the prime modulus in bits. The allowable values for the keysize
			parameter are in the range of 512 to 2048, or to 4096 when supported.
	@param 	pcics The PCICC constant that specifies the format of the RSA key object and on which coprocessor the
			RSA key object can be used. The allowable values are 0, 1 and 2.
	@param 	pkfmt The PKFMT constant that specifies the format of the RSA key object.
			The allowable values are 3 and 4.
	@param 	key The key token of at most 64 bytes, or null.
	@throws 	 java.lang.IllegalArgumentException Thrown if a parameter is out of range
	*/
	public RSAKeyParameterSpec(int keysize, byte pcics, byte pkfmt, byte [] key)
					throws IllegalArgumentException
	{
		if (debug != null) {
			Object [] args = { new Integer(keysize), new Byte(pcics), new Byte(pkfmt), key };
			debug.entry(16384L, debugName, strings[6], args);
		}

		// pcicc check
  		if(pcics != 0 && pcics != 2 && pcics != 1){
			if (debug != null) {
 				debug.text(16384L, debugName,strings[6], strings[1]);
			}
			throw new IllegalArgumentException(strings[4]);
		}
  		// pkfmt check
  		if(pkfmt != 3 && pkfmt != 4){
  			if (debug != null) {
 				debug.text(16384L, debugName,strings[6], strings[0]);
 			}
 			throw new IllegalArgumentException(strings[3]);
 		}
		// key check for RSA key token
		if (key != null && key.length > 64) { // key length must be <= 64
 			if (debug != null) {
 				debug.text(16384L, debugName, strings[6], strings[7]);
 			}
 			throw new IllegalArgumentException(strings[2]);
 		}

		is4096 = CryptoHardwareInfo.getIs4096RNGLSupported();
		if(true == is4096) maxKeySize = 4096;

		// keysize check
		if (keysize >= 512 && keysize <= maxKeySize) {
			attributes = new RSAKeyHWAttributes(pcics, pkfmt);
			this.keySize = keysize;
			this.token = (key == null) ? null : key.clone();
		} else {
			if (debug != null) {
				debug.text(16384L, debugName, strings[6], strings[8] + maxKeySize + "");
			}
			throw new IllegalArgumentException(strings[8] + maxKeySize + "");
		}

		if (debug != null) {
			String ret = new String(CryptoHardwareInfo.getICSFlevel() + strings[5] + is4096);
			debug.exit(16384L, debugName, strings[6], ret);
		}
	}

	/**
	Get the hardware attributes of the RSA key object to be generated.
	<p>
	@return the hardware attributes given by the PCICC and PKFMT constants
	*/
	public RSAKeyHWAttributes getAttributes()
	{
		if (debug != null) {
			debug.entry(16384L, debugName, strings[11]);
			debug.exit(16384L, debugName, strings[11], attributes);
		}
		return attributes;
	}

	/**
	Get keysize in bits.
	@return keysize of this RSA object key
	 */
	public int getKeySize(){
		if (debug != null) {
			debug.entry(16384L, debugName, strings[10]);
			debug.exit(16384L, debugName, strings[10], keySize);
		}
		return keySize;
	}

	/**
	Get the RSA key token given in the constructor.
	<p>
	@return a copy of the key token, or null if no key token was given
	*/
	public byte[] getToken()
	{
		byte [] ret = null;
		if (token != null)
			ret = token.clone();
		if (debug != null) {
			debug.entry(16384L, debugName, strings[9]);
			debug.exit(16384L, debugName, strings[9], ret);
		}
		return ret;
	}

	/**
	 * Used to protect strings from simple text analysis.
	 * 
	 * @param encoded Encoded string
	 * @return Character array of the string, first step of decoding.
	 */
	private static char[] xorChars(String encoded) {
		char[] chars = encoded.toCharArray();
		// a single character is masked with 0x28
		if (chars.length < 2) {
			chars[0] ^= 0x28;
		}
		return chars;
	}

	/**
	 * Decodes an XOR string. Both xorChars and xorToString used together will
	 * decode an XOR string.
	 * 
	 * @param chars
	 *            Encoded character array.
	 * @return Decoded string.
	 */
	private static String xorToString(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 44;
				break;
			case 1:
				key = 48;
				break;
			case 2:
				key = 22;
				break;
			case 3:
				key = 122;
				break;
			default:
				key = 40;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return (new String(chars)).intern();
	}

	private static final String[] strings;
	private static Debug debug;
	private static String debugName;

	static 
	{
		// Decode the protected strings, then set up tracing.
		String[] decoded = new String[12];
		for (int i = 0; i < decoded.length; i++) {
			decoded[i] = xorToString(xorChars(""));
		}
		strings = decoded;
		debug = Debug.getInstance(xorToString(xorChars("")));
		debugName = xorToString(xorChars(""));
	}

}
