/*
 * Adapts a JCA DSA Signature to XML Signature form. initSign or initVerify binds the key and
 * records the bit length of its q parameter. sign and verify then convert between the DER SEQUENCE
 * of two INTEGERs that Signature uses and the fixed-width r||s value that XML Signature carries.
 * Each half is q's bit length divided by 8 bytes wide, so an init method must run before sign or
 * verify.
 */
package com.ibm.xml.crypto.dsig;

import com.ibm.xml.crypto.spi.SignatureEngine;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.DSAKey;
import java.security.interfaces.DSAParams;
import java.security.spec.AlgorithmParameterSpec;

public class SignatureEngineDSA
	implements SignatureEngine 
{
	private Signature signature;
	private String ouri;
	/**
	 * Bit length of q from the last key given to an init method; a 160-bit q makes each half of
	 * the XML value 20 bytes.
	 */
	private int size;

	/**
	 * Construct a DSA/SHA1 or DSA/SHA2 digital signature algorithm.
	 */
	public SignatureEngineDSA(String uri, Provider provider)
		throws NoSuchAlgorithmException
	{
		String jalg = "SHA2withDSA"; 

		if (uri.endsWith("sha1"))
			jalg = "SHA1withDSA";
		else if (uri.endsWith("256"))
			jalg = "SHA2withDSA";
		else
			throw new NoSuchAlgorithmException(uri);

		signature =
			provider != null
				? Signature.getInstance(jalg, provider)
				: Signature.getInstance(jalg);
		ouri = uri;
	}

	public void setParameter(AlgorithmParameterSpec params)
		throws InvalidAlgorithmParameterException 
	{
		if (params != null)
			throw new InvalidAlgorithmParameterException("This algorithm supports "
				+ " no AlgorithmParameterSpec.");
	}

	public String getURI() {
		return ouri;
	}

	public void initSign(Key key)
		throws InvalidKeyException 
	{
		signature.initSign((PrivateKey)key);
		try {
			DSAParams params = ((DSAKey)key).getParams();
			size = params.getQ().bitLength();
		}
		catch (Exception x) {
			throw new InvalidKeyException(x);
		}
	}

	public void initVerify(Key key)
		throws InvalidKeyException
	{
		signature.initVerify((PublicKey)key);
		try {
			DSAParams params = ((DSAKey)key).getParams();
			size = params.getQ().bitLength();
		}
		catch (Exception x) {
			throw new InvalidKeyException(x);
		}
	}

	public void update(byte[]input)
		throws SignatureException
	{
		signature.update(input);
	}

	public void update(byte[]input, int offset, int length)
		throws SignatureException 
	{
		signature.update(input, offset, length);
	}

	public byte[] sign()
		throws SignatureException 
	{
		try {
			return convertDsaASN1toXMLDSIG(signature.sign(), size/8);
		}
		catch (IOException x) {
			throw new SignatureException(x);
		}
	}

	public boolean verify(byte[]signature)
		throws SignatureException 
	{
		try {
			return this.signature.verify(convertDsaXMLDSIGtoASN1(signature, size/8));
		}
		catch (IOException x) {
			throw new SignatureException(x);
		}
	}

	private static byte[] convertDsaASN1toXMLDSIG(byte[] sigBytes,
                                                  int size)
		throws IOException
	{
		// Checks the DER header: tag 48 is SEQUENCE, the one-byte length must cover the rest of
		// the array, and tag 2 is INTEGER; only short-form lengths below 128 can match.
		boolean b = (sigBytes[0] == 48) && (sigBytes[1] == sigBytes.length - 2)
				&& (sigBytes[2] == 2);
		if (!b)
			throw new IOException("Invalid ASN.1 format of DSA signature");

		byte rLength = sigBytes[3];
		int i;
		// i ends as the length of r with its leading zero bytes dropped; a 21-byte r that starts
		// with a 0x00 sign byte gives i = 20.
		for (i = rLength; (i > 0) && (sigBytes[(4 + rLength) - i] == 0); i--)
			;
		byte sLength = sigBytes[5 + rLength];
		int j;
		for (j = sLength; (j > 0) && (sigBytes[((6 + rLength) + sLength) - j] == 0); j--)
			;
		// Each stripped integer must fit in size bytes, and the second element must also carry the
		// INTEGER tag.
		b = (i <= size) && (sigBytes[4 + rLength] == 2) && (j <= size);
		if (!b)
			throw new IOException("Invalid ASN.1 format of DSA signature");

		byte xmldsigSig[] = new byte[size * 2];
		System.arraycopy(sigBytes, (4 + rLength) - i, xmldsigSig, size - i, i);
		System.arraycopy(sigBytes, ((6 + rLength) + sLength) - j, xmldsigSig, size * 2 - j, j);
		return xmldsigSig;
	}

	private static byte[] convertDsaXMLDSIGtoASN1(byte[] xmldsigSig, int size)
		throws IOException 
	{
		if (xmldsigSig.length != size * 2)
			throw new IOException("Invalid XMLDSIG format of DSA signature");
		
		int i;
		for (i = size; (i > 0) && (xmldsigSig[size - i] == 0); i--)
			;
		int j = i;
		// A set high bit on the first significant byte would read as negative in DER, so one more
		// byte is counted. The new array is zero-filled, so that byte becomes the 0x00 sign byte.
		// With size 20 and r starting 0x9A, i = 20 and j = 21.
		if (xmldsigSig[size - i] < 0)
			j++;
		int k;
		for (k = size; (k > 0) && (xmldsigSig[2 * size - k] == 0); k--)
			;
		int l = k;
		if (xmldsigSig[2 * size - k] < 0)
			l++;
		// The 6 covers the two-byte SEQUENCE header plus the tag and length byte of each INTEGER.
		byte asn1Sig[] = new byte[6 + j + l];
		asn1Sig[0] = 48;
		asn1Sig[1] = (byte)(4 + j + l);
		asn1Sig[2] = 2;
		asn1Sig[3] = (byte)j;
		System.arraycopy(xmldsigSig, size - i, asn1Sig, (4 + j) - i, i);
		asn1Sig[4 + j] = 2;
		asn1Sig[5 + j] = (byte)l;
		System.arraycopy(xmldsigSig, 2 * size - k, asn1Sig, (6 + j + l) - k, k);
		return asn1Sig;
	}

}
