package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class WrapToken2 extends Krb5Token
{

	/*
	 * This class decodes a wrapped token in a byte array. The reason for
	 * creating another byte[] from given input byte[], is to convert the
	 * given input when it is a byte [] (referenced by the offset) to
	 * a pure byte[], which value starts at the first byte. 
	 */

	private byte[] data;
	private int offset, length;

	private static final String[] messages;

	static
	{
		// the messages are stored XOR-encoded and decoded once on class load
		String[] encoded = new String[] {
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", ""};
		messages = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++)
		{
			char[] chars = encoded[i].toCharArray();
			for (int j = 0; j < chars.length; j++)
			{
				int mask;
				switch (j % 5)
				{
					case 0:
						mask = 93;
						break;
					case 1:
						mask = 56;
						break;
					case 2:
						mask = 100;
						break;
					case 3:
						mask = 100;
						break;
					default:
						mask = 59;
						break;
				}
				chars[j] = (char) (chars[j] ^ mask);
			}
			messages[i] = new String(chars).intern();
		}
	}

	protected WrapToken2(
		int tok_id,
		byte[] data,
		int offset,
		int length,
		MessageProp pProp,
		int seqNumber,
		boolean acceptor,
		EncryptionKey key,
		byte[] senderAddr)
		throws GSSException
	{
		super(tok_id, pProp, seqNumber, acceptor, key, senderAddr);
		parseToken(data, offset, length, senderAddr);
	}

	/**
	 *
	 * this Constructor is called without a byte[], to be used with streams
	 *
	 */

	protected WrapToken2(
		int tok_id,
		MessageProp pProp,
		int seqNumber,
		boolean acceptor,
		EncryptionKey key,
		byte[] senderAddr)
		throws GSSException
	{
		super(tok_id, pProp, seqNumber, acceptor, key, senderAddr);
	}

	/**
	 *
	 * this Constructor is used by decodeToken, where all
	 * input params are moved/sent (without doing any crypto ops)
	 * to this obj
	 */

	private WrapToken2(
		int tok_id,
		byte[] data,
		int offset,
		int length,
		MessageProp pProp,
		int seqNumber,
		boolean acceptor,
		EncryptionKey sKey,
		byte[] senderAddr,
		byte[] d,
		byte[] header)
		throws GSSException
	{

		super(
			tok_id,
			pProp,
			seqNumber,
			acceptor,
			sKey,
			senderAddr,
			d,
			header);
		parseToken(data, offset, length, header);
	}

	/**
	 * stores the token data, copying it into its own array when it
	 * doesn't start at offset 0 or doesn't fill the given array
	 */

	private void parseToken(byte[] data, int offset, int length, byte[] header )
		throws GSSException
	{

		if (data == null)
			I18NException.throwGSSException(
				GSSException.FAILURE,
				0,
				messages[0]);

		try
		{

			this.data = data;
			this.offset = offset;
			this.length = length;

			if ((offset == 0) && (data.length - offset == length))
			{
				; // don't need to copy data back to byte[]
			} else
			{

				if (data.length - offset < length)
					I18NException.throwGSSException(
						GSSException.FAILURE,
						0,
						messages[1],
						new Integer[] {
							new Integer(data.length),
							new Integer(offset),
							new Integer(length)});

				// copy data back to byte[] array

				byte[] tmp = new byte[length];
				System.arraycopy(data, offset, tmp, 0, length);

				this.data = tmp;
				this.offset = 0; // offset = 0
			}

			if (header != null)
			{
				wrapHeader = header;
			}

			if (tokenType == 3)
			{
				mic = new byte[this.length];
				System.arraycopy(this.data, this.offset, mic, 0, this.length);
			}

		} catch (GSSException gsse)
		{
			throw gsse;
		}
	}

	/**
	 * Builds the token from the underlying data.
	 */

	@Override
	byte[] encode() throws GSSException
	{
		if (tokenType != 1)
			I18NException.throwGSSException(
				GSSException.UNAVAILABLE,
				0,
				messages[14],
				new Integer[] { new Integer(tokenType)});

		try
		{
			if (debug.on(6))
			{
				debug.out(
					6,
					messages[13]
					+ (length)
					+ messages[15]
					+ offset
					+ messages[16]);
				debug.out(6, this.data);
			}

			ByteArrayOutputStream mic = new ByteArrayOutputStream();
			byte[] encodedHeader = encodeHeader();

			int ku ;
			mic.write(encodedHeader);
			// key usage number depends on the side building the token
			ku = acceptor ? 25 : 23;

			mic.write(computeChecksum(encodedHeader, data, sessionKey, ku, true));
			return mic.toByteArray();
		} catch (GSSException gsse)
		{
			throw gsse;
		} catch (Exception f)
		{
			I18NException.throwGSSException(
				GSSException.FAILURE,
				0,
				messages[17],
				new String[] { f.toString()});
		}

		return null;
	}

	@Override
	KrbToken decode() throws GSSException
	{

		if (tokenType != 2)
			I18NException.throwGSSException(
				GSSException.FAILURE,
				0,
				messages[11],
				new Integer[] { new Integer(tokenType)});

		if (debug.on(10))
		{
			debug.out(10, messages[12]);
			debug.out(10, this.data);
		}
		return decodeToken(this.data);
	}

	protected KrbToken decodeToken(byte[] data) throws GSSException
	{

		try
		{
			KrbTokenParts krbTokenParts = parseParts(data);
			int seqNumber =
				new Des3Checksum().readSequenceNumber(
					krbTokenParts.getSequenceNumber(),
					acceptor,
					sessionKey);
			MessageProp pProp = new MessageProp(false);

			return new WrapToken2(
				3,
				this.data != null ? this.data : data,
				this.offset,
				this.data != null ? this.length : data.length,
				pProp,
				seqNumber,
				acceptor,
				sessionKey,
				krbTokenParts.getSenderAddress(),
				krbTokenParts.getPayload(),
				krbTokenParts.getHeader());
		} catch (GSSException gsse)
		{
			throw gsse;
		} catch (Exception f)
		{
			I18NException.throwGSSException(
				GSSException.FAILURE,
				0,
				messages[19],
				new String[] { f.toString()});
		}
		return null;
	}

	@Override
	void verifyMic(byte[] b, int offset, int length) throws GSSException
	{

		/* Parameters: 
		 * b  The byte array containing the application data.
		 * offset  The starting index within b of the application data.
		 * length  The length of the application data within b.
		 */

		if (tokenType != 3)
			I18NException.throwGSSException(
				GSSException.UNAVAILABLE,
				0,
				messages[4],
				new Integer[] { new Integer(tokenType)});

		byte[] bNew = new byte[length];
		System.arraycopy(b, offset, bNew, 0, length);

		int keyUsage = 
		(acceptor ? 23 : 25);
		byte[] _calculated = computeChecksum(tokenHeader, bNew, sessionKey, keyUsage, true);

		if (debug.on(10))
		{
			debug.out(10,
							messages[6]
							+ Thread.currentThread().getName()
							+ messages[8]);
			debug.out(10, messages[5]);
			debug.out(10, _calculated);
			debug.out(10, messages[7]);
			debug.out(10, bNew);
			debug.out(10, messages[2]);
			debug.out(10, messages[3] + keyUsage);
		}

		
		if( MessageDigest.isEqual(_calculated, checksum) );
		else
		{
			if (debug.on(10))
			{
				debug.out(10, messages[9]);
				debug.out(10, checksum);
				debug.out(10, _calculated);
			}
			I18NException.throwGSSException(
				GSSException.BAD_MIC,
				0,
				messages[10]);
		}
	}// MIC

	@Override
	byte[] getMic() throws GSSException
	{
		if (tokenType == 3)
			return mic;
		else
			I18NException.throwGSSException(
				GSSException.UNAVAILABLE,
				0,
				messages[18],
				new Integer[] { new Integer(tokenType)});
		return null; // dummy, unreachable
	}

	private byte[] mic;
}
