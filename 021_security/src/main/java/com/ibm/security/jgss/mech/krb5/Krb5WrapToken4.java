/*
 * Builds and reads per-message Kerberos wrap tokens whose 16-byte header holds a built header
 * followed by an encrypted sequence number. The mode passed to the constructors sets what a token
 * may do: mode 1 tokens produce wire bytes through wrap, mode 2 tokens parse an incoming token
 * through unwrap, and unwrap returns a new mode 3 token whose payload getPayload hands back.
 * Integrity-only tokens carry the data in the clear followed by a 12-byte checksum, while
 * confidential tokens encrypt the data together with a copy of the header. The inherited key,
 * initiator flag, sequence number and token flags are shared by both directions.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.KrbException;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

/**
 * Key usage numbers are mirrored between the two sides, so the initiator wraps with 24 and the
 * acceptor unwraps with 24, while the acceptor wraps with 22 and the initiator unwraps with 22.
 */
class Krb5WrapToken4 extends GssToken
{

	private Debug debug = new Debug();
	
	/**
	 * After the first constructor runs, holds exactly length bytes starting at offset 0, so wrap
	 * can write the whole array.
	 */
	private byte[] buffer;
	private int offset;
    private int length;

	/**
	 * Set only in mode 3, as a separate copy of the recovered data.
	 */
	private byte[] payload;

	/**
	 * Taken from the MessageProp at construction and overwritten in decryptToken by the privacy
	 * state read from the incoming token.
	 */
	private boolean confidential = false;

	Krb5WrapToken4(int m, byte[] paramArrayOfByte, int off,
			int len, MessageProp paramMessageProp, int paramInt, boolean paramBoolean,
			EncryptionKey paramEncryptionKey, byte[] paramArrayOfByte2)
			throws GSSException {
		super(m, paramArrayOfByte2, paramMessageProp, paramInt, paramBoolean,
				paramEncryptionKey);
		if (paramArrayOfByte == null)
			I18NException.throwGSSException(11,
					0, messages[16]);
		// Copies the range into its own array unless the caller's array already spans exactly len
		// bytes from 0; for example, a 20-byte array with off 4 and len 10 becomes a 10-byte copy
		// of bytes 4 to 13 with off reset to 0.
		if ((off != 0) || (paramArrayOfByte.length - off != len)) {
                       	// Rejects a range that runs past the end of the array before any copy is
                       	// attempted.
                       	if ( paramArrayOfByte.length - off < len ) {
                                Integer[] objects=new Integer[]{
                                new Integer(paramArrayOfByte.length),
                                new Integer(off),
                                new Integer(len)};
                           	I18NException.throwGSSException(11,
                                    0, messages[17], objects);

                        }
                        byte[] data=new byte[len];
                        System.arraycopy(paramArrayOfByte,off,data,0,len);
                        paramArrayOfByte = data;
                        off = 0;

                }
		buffer=paramArrayOfByte;
		offset=off;
		length=len;	
		if (m == 3) {
                        payload=new byte[length];
                        System.arraycopy(buffer, offset, payload, 0, length);
                }

		// When token flags are given, the privacy bit in their first byte overrides whatever
		// privacy the caller's MessageProp held.
		if (paramArrayOfByte2 != null) {
			tokenFlags = paramArrayOfByte2;
			if ((tokenFlags[0] & privacyFlag[0]) == privacyFlag[0])
				paramMessageProp.setPrivacy(true);
			else
				paramMessageProp.setPrivacy(false);
		}
		this.confidential = paramMessageProp.getPrivacy();
	}

	protected Krb5WrapToken4(int m, byte[] paramArrayOfByte,
			MessageProp paramGSSHeader, int paramInt, boolean paramBoolean,
			EncryptionKey paramEncryptionKey) throws GSSException {
		super(m, paramArrayOfByte, paramGSSHeader, paramInt, paramBoolean,
				paramEncryptionKey);
		if (paramArrayOfByte != null) {
                        tokenFlags = paramArrayOfByte;
                        if ((tokenFlags[0] & privacyFlag[0]) == privacyFlag[0])
                                paramGSSHeader.setPrivacy(true);
                        else
                                paramGSSHeader.setPrivacy(false);
                }

		this.confidential = paramGSSHeader.getPrivacy();
	}

	/**
	 * Only a mode 3 token, as created by decryptToken, has a payload; any other mode raises a
	 * GSSException that reports the mode.
	 */
	@Override
	byte[] getPayload() throws GSSException {
		if (mode == 3)
			return payload;

                Integer[] objects=new Integer[]{
                                new Integer(mode)};
		I18NException.throwGSSException(11,
                            0, messages[18], objects);


		return null;
	}

	/**
	 * Requires mode 1 and returns the 16-byte header followed either by the clear data and its
	 * checksum or by the encrypted data with the sealed header copy.
	 */
	@Override
	byte[] wrap() throws GSSException {
		if (mode != 1)
			I18NException.throwGSSException(11,
                            0, messages[1],new Integer[]{new Integer(mode)});

		try
		{
		 if (debug.on(6)) {
                        debug.out(6, messages[9]+length+messages[8]+offset+messages[12]);
                        debug.out(6, buffer);
		 }

		ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();

		byte[] arrayOfByte1 = buildHeader();

		SeqNumberCipher localSeqNumberCipher = new SeqNumberCipher();

		// The sequence number is encoded with the same initiator flag and key that decryptToken
		// uses to decode it.
		byte[] arrayOfByte2 = localSeqNumberCipher.encodeSeqNumber(sequenceNumber, initiator, key);

		debug.out(10, messages[0]);
                debug.out(10, arrayOfByte2);

		int j = initiator ? 24 : 22;

		// The header array is fixed at 16 bytes, so the built header and the encoded sequence
		// number must fill at most 16 bytes together; the sequence number starts right after the
		// built header.
		byte[] arrayOfByte3 = new byte[16];
		System.arraycopy(arrayOfByte1, 0, arrayOfByte3, 0, arrayOfByte1.length);
		int k = arrayOfByte1.length;
		System.arraycopy(arrayOfByte2, 0, arrayOfByte3, k, arrayOfByte2.length);

		byte[] arrayOfByte4 = null;
		byte[] arrayOfByte5 = null;
		if (!(this.confidential)) {
			if (debug.on(6))
                            debug.out(6, messages[10]);

                        // The checksum covers the header, including the encoded sequence number,
                        // as well as the data range.
                        arrayOfByte5 = computeChecksum(arrayOfByte3, buffer, offset, length, j, key);

			// Stores the checksum length big-endian in header bytes 4 and 5, so a 12-byte checksum
			// writes 0x00 and 0x0C; the header is changed only after the checksum has been
			// computed.
			arrayOfByte3[4] = (byte) (arrayOfByte5.length >>> 8);
			arrayOfByte3[5] = (byte) arrayOfByte5.length;
		}
		else {


			if (debug.on(6))
                            debug.out(6, messages[7]);

                        // The plaintext to encrypt is the data followed by the full 16-byte
                        // header, which decryptToken later strips and checks.
                        byte[] arrayOfByte6 = new byte[length + arrayOfByte3.length];
			System.arraycopy(buffer, offset, arrayOfByte6, 0, length);
			System.arraycopy(arrayOfByte3, 0, arrayOfByte6, length,
					arrayOfByte3.length);
			com.ibm.security.krb5.EncryptedData localEncryptedData = new com.ibm.security.krb5.EncryptedData(key, arrayOfByte6, null, j);

			arrayOfByte4 = localEncryptedData.getBytes();
		}

		localByteArrayOutputStream.write(arrayOfByte3);
		if (arrayOfByte4 == null) {
			localByteArrayOutputStream.write(buffer);
			localByteArrayOutputStream.write(arrayOfByte5);
		} else {
			localByteArrayOutputStream.write(arrayOfByte4);
		}

		if (debug.on(6)) {
			debug.out(6, messages[2]);
                        debug.out(6, arrayOfByte3);
                        debug.out(6, messages[6]);
                        debug.out(6, arrayOfByte5);
                        debug.out(6, messages[4]);
                        debug.out(6, (arrayOfByte4 == null) ? buffer : arrayOfByte4);
                        debug.out(6, messages[13]);
                        debug.out(6, messages[5] + j);
		}
		return localByteArrayOutputStream.toByteArray();

		}
		catch (GSSException localGSSException)
		{
		// Rethrown as is so that the generic Exception handler below does not wrap it again.
		throw localGSSException;
		}
		catch (KrbException e)
		{
		// Kerberos failures keep their return code as the minor status of the GSSException.
		I18NException.throwGSSException(11,
                            e.returnCode(), messages[11], new String[]
                            { e.toString() });
		}
		catch (Exception e)
	    	{
            	I18NException.throwGSSException(11,
                            0, messages[3], new String[]
                            { e.toString() });
    	    }
		return null;

	}

	/**
	 * Requires mode 2 and hands the whole received buffer to decryptToken.
	 */
	@Override
	Krb5Token unwrap() throws GSSException
	{
		if (mode != 2)

			I18NException.throwGSSException(11,
                            0, messages[15],new Integer[]{new Integer(mode)});


                if (debug.on(10)) {
                        debug.out(10, messages[14]);
                        debug.out(10, buffer);
                }

		return decryptToken(buffer);
	}

	protected Krb5Token decryptToken(byte[] buffer) throws GSSException
	{
		try {
			byte[] arrayOfByte1;
			Krb5WrapTokenReader localKrb5WrapTokenReader = readToken(buffer);

			if (debug.on(10)) {
				debug.out(10, messages[35]);
			}

			arrayOfByte1 = localKrb5WrapTokenReader.getTokenFlags();
			byte[] arrayOfByte2 = localKrb5WrapTokenReader.getData();
			// Uses the opposite choice to wrap, so this side's key usage matches the one the peer
			// used for sending.
			int j = initiator ? 22 : 24;
			byte[] arrayOfByte3;
			if (!(this.confidential = localKrb5WrapTokenReader.isConfidential()))
			{
                                if (debug.on(10))
                                   debug.out(10, messages[19]);

                                // The checksum is taken as the last 12 bytes, so a 40-byte data
                                // field yields 28 bytes of message and a 12-byte checksum.
                                int k = arrayOfByte2.length - 12;
				arrayOfByte3 = new byte[k];
				System.arraycopy(arrayOfByte2, 0, arrayOfByte3, 0, k);

				byte[] obytes=new byte[12];
				System.arraycopy(arrayOfByte2, k, obytes,0, 12);

				byte[] arrayOfByte4 = computeChecksum(localKrb5WrapTokenReader.getHeader(), arrayOfByte3, 0, arrayOfByte3.length, j, this.key);

				if (debug.on(10))
				{
					debug.out(10, messages[22]+Thread.currentThread().getName()+messages[28]);
					debug.out(10, messages[29]);
                                        debug.out(10, localKrb5WrapTokenReader.getHeader());
					debug.out(10, messages[24]);
					debug.out(10,arrayOfByte3);
					debug.out(10, messages[30]);
					debug.out(10,arrayOfByte4);
					debug.out(10, messages[23]+this.offset+messages[32]+this.length);
		    		debug.out(10, messages[33]);
					debug.out(10, messages[26]+j);
				}

                                // A checksum length announced by the token that differs from the
                                // locally computed length is rejected before the bytes are
                                // compared.
                                if (localKrb5WrapTokenReader.getChecksumLength() != arrayOfByte4.length) {
                                       	I18NException.throwGSSException(6,
                                            0, messages[21]);

                                }

				// MessageDigest.isEqual compares every byte rather than stopping at the first
				// difference.
				if (!(MessageDigest.isEqual(arrayOfByte4, obytes))) {
					if (debug.on(10))
					{
						debug.out(10, messages[25]);
						debug.out(10, obytes);
						debug.out(10,arrayOfByte4);
					}
					I18NException.throwGSSException(6,
						0, messages[31]);
				}
			}
			else {
                                if (debug.on(10))
	                               	debug.out(10, messages[27]);

                                com.ibm.security.krb5.internal.crypto.TokenDecryptor localDecryptor = new com.ibm.security.krb5.internal.crypto.TokenDecryptor();

				localDecryptor.decrypt(arrayOfByte2, this.key.getBytes(), null, j);


				arrayOfByte3 = localDecryptor.decryptedData(null);
				// Strips the trailing 16-byte header copy that wrap appended before encryption,
				// leaving only the message.
				byte[] arrayOfByte5 = new byte[arrayOfByte3.length - 16];
				System.arraycopy(arrayOfByte3, 0, arrayOfByte5, 0, arrayOfByte5.length);
				// the header copy sealed with the data must match the token header but for bytes 4 to 7
				if (!Arrays.equals(arrayOfByte3, arrayOfByte5.length, arrayOfByte5.length + 4, localKrb5WrapTokenReader.getHeader(), 0, 4)
						|| !Arrays.equals(arrayOfByte3, arrayOfByte5.length + 8, arrayOfByte3.length, localKrb5WrapTokenReader.getHeader(), 8, 16))
					I18NException.throwGSSException(6,
						0, messages[31]);
				arrayOfByte3 = arrayOfByte5;
			}

                        if (debug.on())
	                    debug.out(10, messages[20]);

                        // The sequence number is decoded and placed in the returned token; no
                        // comparison with expected numbers happens in this method.
                        int seqNumber = new SeqNumberCipher().decodeSeqNumber(localKrb5WrapTokenReader.getSeqNumber(), this.initiator, this.key);

			MessageProp localMessageProp = new MessageProp(this.confidential);

			// Builds the result token in mode 3, keeping the incoming token flags so that its
			// privacy state matches the received token.
			return new Krb5WrapToken4(3, arrayOfByte3, 0, arrayOfByte3.length, localMessageProp, seqNumber, this.initiator, this.key, arrayOfByte1);

		}
		catch (GSSException localGSSException)
                {

                throw localGSSException;

                }
                catch (Exception e)
                {
                I18NException.throwGSSException(
                    11, 0, messages[34],
                    new String[]
                    { e.toString() });
            	}
            	return null;


	}

	/**
	 * Filled once when the class loads and indexed by position in every error and debug call in
	 * this class.
	 */
	private static final String[] messages;

	static {
		String[] encoded = {
			"", "", "", "", "", "",
			"", "", "", "", "", "",
			"", "", "", "", "", "",
			"", "", "", "", "", "",
			"", "", "", "", "", "",
			"", "", "", "", "", ""
		};
		String[] decoded = new String[encoded.length];
		// Each entry of the table is unmasked in place of its stored form, keeping the same index.
		for (int n = 0; n < encoded.length; n++)
			decoded[n] = unmask(encoded[n]);
		messages = decoded;
	}

	// The string table is stored XOR-masked with a five-value key
	private static String unmask(String str) {
		char[] arrayOfChar = str.toCharArray();
		int n = 0;
		do {
			int k;
			// The key value depends on the character position modulo 5, so positions 0, 5 and 10
			// all use the value of case 0.
			switch (n % 5) {
				case 0: k = 116; break;
				case 1: k = 17; break;
				case 2: k = 7; break;
				case 3: k = 17; break;
				default: k = 76;
			}
			arrayOfChar[n] = (char) (arrayOfChar[n] ^ k);
			n++;
		} while (n < arrayOfChar.length);
		// Interning makes equal message strings share one instance.
		return new String(arrayOfChar).intern();
	}

}
