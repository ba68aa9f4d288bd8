package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * Kerberos wrap token that keeps the message buffer
 * and creates or verifies its checksum.
 */
class Krb5WrapToken2 extends Krb5Token2
{
	private byte[] buffer;
	private int offset, length;
	private byte[] mic;
	private static final String[] messages;

	static {
		// Message texts are stored XOR-encoded
		String[] encoded = {
			"", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", ""};
		int[] key = {111, 28, 116, 85, 70};
		messages = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			char[] chars = encoded[i].toCharArray();
			for (int j = 0; j < chars.length; j++) {
				chars[j] = (char) (chars[j] ^ key[j % 5]);
			}
			messages[i] = new String(chars).intern();
		}
	}


	/**
	 * Generator for calling the subclass constructor.
	 */
	protected Krb5WrapToken2(
		int state,
		byte[] buffer,
		int offset,
		int length,
		MessageProp prop,
		int seqNumber,
		boolean confidential,
		EncryptionKey xKey1,
		byte[] flags)
		throws GSSException {

		super(state, prop, seqNumber, confidential, xKey1, flags);
		initBuffer(buffer, offset, length, flags);
	}

	/**
	 * Generator for calling the subclass constructor.
	 */
	protected Krb5WrapToken2(
		int state,
		MessageProp prop,
		int seqNumber,
		boolean confidential,
		EncryptionKey xKey1,
		byte[] flags)
		throws GSSException {

		super(state, prop, seqNumber, confidential, xKey1, flags);
	}

	/*
	 * Constructor for package-internal usage
	 * which allows construction of a state 3
	 * Krb5WrapToken2 instance.
	 */
	private Krb5WrapToken2(
		int state,
		byte[] buffer,
		int offset,
		int length,
		MessageProp prop,
		int seqNumber,
		boolean confidential,
		EncryptionKey xKey1,
		byte[] peerSequence,
		byte[] peerChecksum,
		byte[] flags)
		throws GSSException {

		super(
			state,
			prop,
			seqNumber,
			confidential,
			xKey1,
			peerSequence,
			peerChecksum,
			flags);

		initBuffer(buffer, offset, length, flags);
	}

	/*
	 * Initialize the state 2 buffer data.
	 * 
	 * Does some fancy checks to see if the buffer,
	 * offset and length passed were the buffer,
	 * offset and length of a byte[] data item,
	 * or whether it is a subset of a byte[] data
	 * item that looks like something else.
	 * 
	 * If the buffer, offset and length passed
	 * don't match an original byte[] data item,
	 * then we create a new byte[] item for
	 * tracking purposes.
	 */
	private void initBuffer(byte[] buffer, int offset, int length, byte[] flags)
		throws GSSException {
		
		if (buffer == null)
			I18NException.throwGSSException(
				GSSException.FAILURE,
				0,
				messages[3]);

		this.buffer = buffer;
		this.offset = offset;
		this.length = length;

		// If this was a normal byte[]
		if (offset != 0 || (buffer.length - offset != length)) {
			// If the buffer passed is too small,
			// cause an exception to be thrown.
			if (buffer.length - offset < length)
				I18NException.throwGSSException(
					GSSException.FAILURE,
					0,
					messages[4],
					new Integer[] {
						new Integer(buffer.length),
						new Integer(offset),
						new Integer(length)});

			byte[] subArray = new byte[length];
			System.arraycopy(buffer, offset, subArray, 0, length);

			this.buffer = subArray;
			this.offset = 0;

		}

		if (flags != null)
			this.flags = flags;

		if (this.state == 3) {
			this.mic = new byte[this.length];
			System.arraycopy(this.buffer, this.offset, this.mic, 0, this.length);
		}

	}

	@Override
	byte[] encode()
		throws GSSException {
		if (state != 1)
			I18NException.throwGSSException(
				GSSException.UNAVAILABLE,
				0,
				messages[19],
				new Integer[] {new Integer(state)});

		try {
			if (debug.on(6)) {
				debug.out(
					6,
					messages[18]
						+ length
						+ messages[17]
						+ offset
						+ messages[16]);
				debug.out(6, buffer);
			}

			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			byte[] header = buildHeader();

	
				baos.write(header);
	
				baos.write(
				checksum(
					header,
					buffer,
					key3,
					(confidential ? 25 : 23),
					true));
	
			return baos.toByteArray();
		} catch (GSSException e) {
			throw e;
		} catch (Exception e) {
			I18NException.throwGSSException(
				GSSException.FAILURE,
				0,
				messages[15],
				new String[] {e.toString()});

			return null;
		}
	}

	@Override
	Krb5MechToken createNew()
		throws GSSException {
		if (state != 2)
			I18NException.throwGSSException(
				GSSException.FAILURE,
				0,
				messages[0],
				new Integer[] {new Integer(state)});

		if (debug.on(10)) {
			debug.out(10, messages[1]);
			debug.out(10, buffer);
		}

		return decodeToken(buffer);
	}

	/**
	 * Create a new state 3 mech token from the given buffer.
	 */
	protected Krb5MechToken decodeToken(byte[] buffer)
		throws GSSException {
		try {
			TokenParts parts = parseToken(buffer);
			int seqNumber = new SeqNumberCipher().encodeSequence(parts.getEncryptedSequence(),
				confidential,
				key3);

			MessageProp prop = new MessageProp(false);
			return new Krb5WrapToken2(
				3,
				this.buffer != null ? this.buffer : buffer, // trackable instance of the buffer
				this.offset,            // will be 0
				this.buffer != null ? this.length : buffer.length, // may be all or part of buffer
				prop,
				seqNumber,
				confidential,
				key3,
				parts.getPeerSequence(),
				parts.getPeerChecksum(),
				parts.getFlags());   // the flags
		} catch (GSSException e) {
			throw e;
		} catch (Exception e) {
			I18NException.throwGSSException(
				GSSException.FAILURE,
				0,
				messages[2],
				new String[] {e.toString()});
			return null;
		}
	}

	/**
	 * Verify the state 3 buffer
	 * @param buffer data buffer to verify against.
	 */
	@Override
	void verify(byte[] buffer, int offset, int length)
		throws GSSException {

		if (state != 3)
			I18NException.throwGSSException(
				GSSException.UNAVAILABLE,
				0,
				messages[10],
				new Integer[] {new Integer(state)});

		byte[] subArray = new byte[length];
		System.arraycopy(buffer, offset, subArray, 0, length);

		int keyUsage = (confidential ? 23 : 25);

		byte[] newSequence =
			checksum(secondChecksum, subArray, key3, keyUsage, true);

		if (debug.on(10)) {
			debug.out(
				10,
				messages[6] + Thread.currentThread().getName() + messages[8]);
			debug.out(10, messages[11]);
			debug.out(10, newSequence);

			debug.out(10, messages[12]);
			debug.out(10, subArray);

			debug.out(10, messages[9]);

			debug.out(10, messages[13] + keyUsage);
		}

		if (!MessageDigest.isEqual(newSequence, checksum)) {
			if (debug.on(10)) {
				debug.out(10, messages[7]);
				debug.out(10, checksum);
				debug.out(10, newSequence);
			}

			I18NException.throwGSSException(
				GSSException.BAD_MIC,
				0,
				messages[5]);
		}
	}

	/**
	 * Retrieve the mic buffer for an only token class.
	 */
	@Override
	byte[] getMic()
		throws GSSException {
		if (state == 3)
			return mic;
		else
			I18NException.throwGSSException(
				GSSException.UNAVAILABLE,
				0,
				messages[14],
				new Integer[] {new Integer(state)});

		return null;
	}
}
