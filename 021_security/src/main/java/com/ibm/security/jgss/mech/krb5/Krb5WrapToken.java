/*
 * Builds and parses wrap tokens held in a byte array, with each operation allowed only for one
 * tokenType. Type 1 tokens serialize through toBytes as a header, an encrypted sequence number and
 * the encrypted data. Type 2 tokens turn into a new type 3 token through getCounterpart and the
 * shared unwrapBytes, which checks the algorithm id and decrypts the sequence number. Type 3
 * tokens answer processData, which verifies a MAC over the supplied data, and computeChecksum,
 * which returns the payload copy kept by setData.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/*
 * This class represents a Krb5Token -- namely a Wrap token.
 */
class Krb5WrapToken extends GssWrapToken
{

	/**
	 * Once setData has run, offset is 0 and buffer.length equals length.
	 */
	private byte[] buffer;
	private int offset;
	private int length;
	private byte[] payload; // copy of the token data, kept for tokens of type 3 and returned by computeChecksum

	private Debug debug = new Debug();
	
	private static final String[] messages3;
	static
	{
		final String[] s = new String[16];
		s[0] = decode("");
		s[1] = decode("");
		s[2] = decode("");
		s[3] = decode("");
		s[4] = decode("");
		s[5] = decode("");
		s[6] = decode("");
		s[7] = decode("");
		s[8] = decode("");
		s[9] = decode("");
		s[10] = decode("");
		s[11] = decode("");
		s[12] = decode("");
		s[13] = decode("");
		s[14] = decode("");
		s[15] = decode("");
		messages3 = s;
	}

	// Messages are stored masked; each character is XORed with a repeating five-value key
	private static String decode(String masked)
	{
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int mask;
			switch (i % 5)
			{
				case 0:
					mask = 24;
					break;
				case 1:
					mask = 87;
					break;
				case 2:
					mask = 121;
					break;
				case 3:
					mask = 109;
					break;
				default:
					mask = 125;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

	/**
	 * The constructor for tokens built from a byte range; setData checks the range and trims the
	 * array to it.
	 */
	protected Krb5WrapToken(int tokenType, byte[] buffer,
			int offset, int length, MessageProp msgProp, int seqNumber,
            boolean confidentiality, EncryptionKey encryptionKey, AlgorithmInfo algorithmInfo) throws GSSException
	{
		super(tokenType, msgProp, seqNumber, confidentiality, encryptionKey, algorithmInfo);

		setData(buffer, offset, length);
	}

	/**
	 * Sets no buffer, leaving buffer null, offset 0 and length 0. Krb5WrapStreamToken builds on
	 * this constructor, and unwrapBytes relies on the null buffer.
	 */
	protected Krb5WrapToken(int tokenType, MessageProp msgProp, int seqNumber,
					  boolean confidentiality, EncryptionKey encryptionKey,
                        AlgorithmInfo algInfo) throws GSSException
	{
		super(tokenType, msgProp, seqNumber, confidentiality, encryptionKey, algInfo);
	}

	/**
	 * Used only by unwrapBytes to create a type 3 token that carries the parsed encrypted data and
	 * body.
	 */
	private Krb5WrapToken(int tokenType, byte[] buffer,
					  int offset, int length, MessageProp msgProp, int seqNumber,
					  boolean confidentiality, EncryptionKey encryptionKey,
					  byte[] data, byte[] body, AlgorithmInfo algInfo) throws GSSException
	{
		super(tokenType, msgProp, seqNumber, confidentiality, encryptionKey, data, body, algInfo);

		setData(buffer, offset, length);
	}

// used by the constructors that take a buffer
	private void setData(byte[] buffer, int offset, int length) throws GSSException
	{
		if (buffer == null)
		{
			I18NException.throwGSSException(GSSException.FAILURE, 0,
										messages3[13]);
		}
		
		// The caller's array is kept only when it already is the exact range. For example, buffer
		// length 10, offset 0 and length 10 keeps the array as it is, while offset 2 and length 5
		// copies bytes 2 to 6 into a new 5-byte array.
		if (offset != 0 ||
			buffer.length - offset != length)
		{
			// The range must fit the array. For example, length 10, offset 8 and length 5 leaves 2
			// bytes for 5 and fails with messages3[12].
			if (buffer.length - offset < length)
			{
				I18NException.throwGSSException(GSSException.FAILURE, 0,
					messages3[12], new Integer[] {
								new Integer(buffer.length),
								new Integer(offset),
								new Integer(length)});
			}

			// Ok -- it fits. Now pack it in a buffer of just the required size
			byte[] data = new byte[length];
			System.arraycopy(buffer, offset, data, 0, length);

			buffer = data;
			offset = 0;
		}

		this.buffer = buffer;
		this.offset = offset;
		this.length = length;

		// Type 3 tokens keep a separate copy, so computeChecksum does not depend on the caller's
		// array, which may be stored here as it is.
		if (tokenType == 3)
		{
			this.payload = new byte[this.length];
			System.arraycopy(this.buffer, this.offset, this.payload, 0, this.length);
			
		}

	}

	@Override
	byte[] toBytes()
			throws GSSException
	{
		// Only type 1 tokens can be serialized; other types fail with UNAVAILABLE.
		if (tokenType != 1)
		{
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
										messages3[1], new Integer[] {
										new Integer(tokenType)});
		}
	
		try
		{
			if (debug.on(6))
			{
				debug.out(6, messages3[2] +
							length + messages3[3] +
							offset + messages3[4]);
				debug.out(6, buffer);
			}

			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			byte[] header = assemble();
			bos.write(header);

			// The data is encrypted before the sequence number because the sequence number
			// encryption takes encData as input. The written order is still header, then sequence
			// number, then data.
			Krb5Cipher cipher = 
				new Krb5Cipher(header,
							   buffer, encryptionKey, GssWrapToken.nextAppKeyType(),  true);
			byte[] encData = cipher.compute();

			byte[] cryptoSeqNumber = new SequenceNumberProcessor().encryptSeqNumber(seqNumber,
					confidentiality, encData, encryptionKey);
			bos.write(cryptoSeqNumber);
			bos.write(encData);

			// The assembled bytes are passed through encapsulate before they are returned.
			return encapsulate(bos.toByteArray());
		}
		catch (GSSException ge)
		{
			// GSSExceptions pass through unchanged; any other exception is reported as a FAILURE
			// with its text and messages3[0].
			throw ge;
		}
		catch (Exception e)
		{
			I18NException.throwGSSException(GSSException.FAILURE, 0,
										messages3[0], new String[] {
									e.toString()});
		}

		return null;
	}

	@Override
	Krb5Token getCounterpart()
			throws GSSException
	{
		if (tokenType != 2)
		{
			I18NException.throwGSSException(GSSException.FAILURE, 0,
										messages3[9], new Integer[] {
										new Integer(tokenType)});
		}

		if (debug.on(10))
		{
			debug.out(10, messages3[11] +
						length + messages3[8] +
						offset + messages3[10]);
			debug.out(10, buffer);
		}

		// buffer always holds exactly the token here, so extractBody sees the range that setData
		// checked.
		byte[] objBody = extractBody(buffer,
											  offset, length);
		
		return unwrapBytes(objBody);
	}
	
	// used by getCounterpart and Krb5WrapStreamToken
	protected Krb5Token unwrapBytes(byte[] body) throws GSSException
	{
		try
		{
			Krb5TokenParts tokenParts = parseToken(body);
			int algorithmId = tokenParts.getAlgorithm();
			// Only algorithm ids 2 and 5 are accepted; any other id fails with BAD_QOP before any
			// decryption is done.
			if (algorithmId != 2 &&
				algorithmId != 5 )
			{
				I18NException.throwGSSException(GSSException.BAD_QOP, 0,
											messages3[14], 
											new Integer[] {
													new Integer(algorithmId)});
			}
			
			byte[] cryptoSeqNumber = tokenParts.getSeqNumberBytes();
			// Decrypting the sequence number also takes the encrypted data, matching how toBytes
			// encrypted it.
			int seqNumber = new SequenceNumberProcessor().decryptSeqNumber(cryptoSeqNumber,
					confidentiality, tokenParts.getEncryptedData(), encryptionKey);
			
			MessageProp msgProp = new MessageProp(false);

			// A stream token has a null buffer and offset 0, so the new token is built over the
			// body itself. For example, a 40-byte body gives setData(body, 0, 40), which keeps the
			// array without copying.
			Krb5WrapToken wrapToken = 
				new Krb5WrapToken(3,
								buffer != null ? buffer : body,
								offset, buffer != null ? length : body.length, msgProp, seqNumber,
								confidentiality, encryptionKey,
								tokenParts.getEncryptedData(), tokenParts.getBody(), selectAlgorithm(algorithmId, encryptionKey)); 
			
			return wrapToken;
		}
		catch (GSSException ge)
		{
			throw ge;
		}
		catch (Exception e)
		{
			I18NException.throwGSSException(GSSException.FAILURE, 0,
										messages3[15], new String[] {
										e.toString()});
		}

		return null;
	}

	@Override
	void processData(byte[] data, int offset,
							   int length) throws GSSException
	{
		if (tokenType != 3)
		{
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
										messages3[5], new Integer[] {
										new Integer(tokenType)});
		}

		// Only data[offset] to data[offset + length - 1] is covered. The copy gives the cipher an
		// exact-size array.
		byte[] conf = new byte[length];
		System.arraycopy(data, offset, conf, 0, length);

		Krb5Cipher cipher = 
			new Krb5Cipher(sign, conf, encryptionKey,
						   GssWrapToken.nextAppKeyType(), true);
		Krb5Cipher macCipher = cipher.deriveMacCipher();

		// The MAC cipher derived from sign and the copied data must match the body parsed by
		// unwrapBytes; a mismatch fails with BAD_MIC.
		if (!macCipher.verify(body))
		{
			I18NException.throwGSSException(GSSException.BAD_MIC, 0,
										messages3[6]);
		}
	}
	
	@Override
	byte[] computeChecksum() throws GSSException {
		if (tokenType == 3) {
			// Returns the payload array itself, not a copy, so a change made by the caller alters
			// the token's stored copy.
			return this.payload;
		}
		I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
				messages3[7], new Integer[] { 
				new Integer(tokenType)});
		return null;
	}

}
