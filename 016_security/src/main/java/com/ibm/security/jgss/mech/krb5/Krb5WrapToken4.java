/*
 * Builds and reads Kerberos GSS wrap tokens for one message, in one of three modes taken by the
 * int passed to the constructor: 1 wraps the stored bytes, 2 unwraps them, and 3 holds a recovered
 * payload. wrap() joins a 16-byte header (the built header plus the sequence bytes) to the data,
 * either as payload plus checksum or as one encrypted block of payload followed by the header.
 * unwrap() hands the stored token to unwrapBytes(), which checks or decrypts it and returns a new
 * mode-3 instance. The privacy choice is shared through the caller's MessageProp and the
 * confidential field.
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

class Krb5WrapToken4 extends Krb5Token
{
  private Debug debug;
  private byte[] token;
  /**
   * After either constructor that takes data, this is always 0 and token holds exactly tokenLength
   * bytes, so later code can write token as a whole.
   */
  private int tokenOffset;
  private int tokenLength;
  /**
   * Set only in mode 3, as a separate copy of the token bytes, and returned by getPayload().
   */
  private byte[] payload;
  /**
   * Chooses between the checksum path and the encrypted path in wrap(). unwrapBytes() overwrites
   * it from the parsed token.
   */
  private boolean confidential;
  
	/**
	 * Keeps the data slice, checking that offset plus length fits inside data. When flags are
	 * given, they decide privacy and overwrite the caller's MessageProp setting.
	 */
	Krb5WrapToken4(int mode, byte[] data, int offset, int length, MessageProp prop, int sequenceNumber, boolean initiator, EncryptionKey key, byte[] flags)
		throws GSSException
	{
		super(mode, flags, prop, sequenceNumber, initiator, key);
		this.debug = new Debug();
		this.confidential = false;
		if (data == null)
			I18NException.throwGSSException(11, 0, messages[4]);
    this.token = data;
    this.tokenOffset = offset;
    this.tokenLength = length;
    // keep a private copy unless the whole array is the token
    if ((offset != 0) || (data.length - offset != length)) {
  		// For example, data of 10 bytes with offset 4 and length 8 fails, because only 6 bytes
  		// remain after the offset.
  		if (data.length - offset < length)
  			I18NException.throwGSSException(11, 0, messages[3], new Integer[] {
  					new Integer(data.length), 
  					new Integer(offset),
  					new Integer(length)
  					});
      byte[] copy = new byte[length];
      System.arraycopy(data, offset, copy, 0, length);
      this.token = copy;
      this.tokenOffset = 0;
    }
		// A mode-3 token is its own payload, so a second copy is kept for getPayload().
		if (mode == 3)
		{
			this.payload = new byte[this.tokenLength];
			System.arraycopy(this.token, this.tokenOffset, this.payload, 0, this.tokenLength);
		}
		if (flags != null)
		{
			this.flags = flags;
			// If the first masked flag bit is set, the token is private. The result is written
			// back into prop, so the caller sees it too.
			if ((this.flags[0] & flagMasks[0]) == flagMasks[0])
				prop.setPrivacy(true);
			else
				prop.setPrivacy(false);
		}
		// Read after any flag override, so confidential always matches prop.
		this.confidential = prop.getPrivacy();
	}

  /**
   * Builds an instance with no data, applying the same flag-to-privacy rule as the data
   * constructor.
   */
  protected Krb5WrapToken4(int mode, byte[] flags, MessageProp prop, int sequenceNumber, boolean initiator, EncryptionKey key)
    throws GSSException
{
  super(mode, flags, prop, sequenceNumber, initiator, key);
  this.debug = new Debug();
  this.confidential = false;
  if (flags != null)
  {
    this.flags = flags;
    if ((this.flags[0] & flagMasks[0]) == flagMasks[0])
      prop.setPrivacy(true);
    else
      prop.setPrivacy(false);
  }
  this.confidential = prop.getPrivacy();
}

	/**
	 * Gives the recovered payload only in mode 3. Any other mode raises an error carrying the
	 * mode.
	 */
	@Override
	byte[] getPayload()
		throws GSSException
	{
		if (this.mode == 3)
			return this.payload;
		I18NException.throwGSSException(11, 0, messages[2],
				new Integer[] { new Integer(this.mode) });
		// Reached only if throwGSSException returns.
		return null;
	}

	/**
	 * Produces the token bytes as the 16-byte header followed by either the payload and its
	 * checksum, or the ciphertext of the payload plus the header.
	 */
	@Override
	byte[] wrap()
		throws GSSException
	{
		if (this.mode != 1)
			I18NException.throwGSSException(11, 0, messages[7],
					new Integer[] { new Integer(this.mode) });
		try
		{
			if (this.debug.on(6))
			{
				this.debug.out(6,
						messages[14] + this.tokenLength + messages[9]
								+ this.tokenOffset + messages[15]);
				this.debug.out(6, this.token);
			}
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			byte[] header = buildHeader();
			// The sequence bytes depend on the number, the initiator side and the key. They fill
			// the header after the built header bytes.
			byte[] sequenceBytes = new SequenceNumberCipher()
					.buildSequenceBytes(this.sequenceNumber, this.initiator, this.key);
			this.debug.out(10, messages[10]);
			this.debug.out(10, sequenceBytes);
			byte[] tokenHeader = new byte[16];
			System.arraycopy(header, 0, tokenHeader, 0, header.length);
			int headerLength = header.length;
			System.arraycopy(sequenceBytes, 0, tokenHeader, headerLength, sequenceBytes.length);
			// The sender uses 24 as the initiator and 22 otherwise. unwrapBytes() picks the mirror
			// value, so each side checks with the key usage the other side used.
			int keyUsage = this.initiator ? 24 : 22;
			byte[] encrypted = null;
			byte[] checksum = null;
			if (!this.confidential)
			{
				if (this.debug.on(6))
					this.debug.out(6, messages[16]);
				checksum = computeChecksum(tokenHeader, this.token, this.tokenOffset,
						this.tokenLength, keyUsage, this.key);
				// checksum length goes into header bytes 4 and 5
				tokenHeader[4] = (byte) (checksum.length >>> 8);
				tokenHeader[5] = (byte) checksum.length;
			}
			else
			{
				if (this.debug.on(6))
					this.debug.out(6, messages[17]);
				// For example, a 20-byte payload gives a 36-byte plaintext: bytes 0 to 19 are the
				// payload and bytes 20 to 35 are the header.
				byte[] plain = new byte[this.tokenLength + tokenHeader.length];
				System.arraycopy(this.token, this.tokenOffset, plain, 0, this.tokenLength);
				System.arraycopy(tokenHeader, 0, plain, this.tokenLength, tokenHeader.length);
				encrypted = new EncryptedData(this.key, plain, null, keyUsage).getBytes();
			}
			stream.write(tokenHeader);
			if (encrypted == null)
			{
				// token is the whole payload, because the constructor left tokenOffset at 0.
				stream.write(this.token);
				stream.write(checksum);
			}
			else
			{
				stream.write(encrypted);
			}
			if (this.debug.on(6))
			{
				this.debug.out(6, messages[12]);
				this.debug.out(6, tokenHeader);
				this.debug.out(6, messages[5]);
				this.debug.out(6, checksum);
				this.debug.out(6, messages[13]);
				this.debug.out(6, encrypted != null ? encrypted : this.token);
				this.debug.out(6, messages[6]);
				this.debug.out(6, messages[8] + keyUsage);
			}
			return stream.toByteArray();
		}
		catch (GSSException gssException)
		{
			// Rethrown as is, so the general Exception handler below does not wrap it again.
			throw gssException;
		}
		catch (KrbException krbException)
		{
			// Passes on the Kerberos return code as the minor status.
			I18NException.throwGSSException(11, krbException.returnCode(),
					messages[11], new String[] { krbException.toString() });
		} catch (Exception exception) {
			I18NException.throwGSSException(11, 0, messages[18],
					new String[] { exception.toString() });
		}
		return null;
	}

	/**
	 * Only mode 2 may unwrap. The result is a new object, and this one is left unchanged.
	 */
	@Override
	Krb5TokenSupport unwrap()
		throws GSSException
	{
		if (this.mode != 2)
		{
			I18NException.throwGSSException(11, 0, messages[1],
					new Integer[] { new Integer(this.mode) });
		}

		if (this.debug.on(10))
		{
			this.debug.out(10, messages[0]);
			this.debug.out(10, this.token);
		}
		return unwrapBytes(this.token);
	}

  /**
   * Parses the bytes, verifies the checksum or decrypts and checks the sealed header, then decodes
   * the sequence number. The payload comes back inside a mode-3 token.
   */
  protected Krb5TokenSupport unwrapBytes(byte[] bytesToUnwrap)
    throws GSSException
{
  byte[] payloadBytes = null;
  try {
    Krb5TokenParts parts = parseToken(bytesToUnwrap);
    if (this.debug.on(10))
      this.debug.out(10, messages[30]);
    byte[] tokenFlags = parts.getFlags();
    byte[] data = parts.getData();
    // This is the reverse of the key usage chosen in wrap(), for the same role.
    int keyUsage = this.initiator ? 22 : 24;
    // Whether the token is private comes from the token itself, not from this object's earlier
    // setting.
    this.confidential = parts.isConfidential();
    if (!this.confidential)
    {
      if (this.debug.on(10))
        this.debug.out(10, messages[33]);
      // data is the plain payload followed by a 12-byte checksum
      int dataLength = data.length - 12;
      payloadBytes = new byte[dataLength];
      System.arraycopy(data, 0, payloadBytes, 0, dataLength);
      byte[] receivedChecksum = new byte[12];
      System.arraycopy(data, dataLength, receivedChecksum, 0, 12);
      byte[] expectedChecksum = computeChecksum(parts.getHeader(), payloadBytes, 0, payloadBytes.length, keyUsage, this.key);

      if (this.debug.on(10))
      {
        this.debug.out(10, messages[34] + Thread.currentThread().getName() + messages[35]);
        this.debug.out(10, messages[25]);
        this.debug.out(10, parts.getHeader());
        this.debug.out(10, messages[19]);
        this.debug.out(10, payloadBytes);
        this.debug.out(10, messages[28]);
        this.debug.out(10, expectedChecksum);

        this.debug.out(10, messages[20] + this.tokenOffset + messages[29] + this.tokenLength);

        this.debug.out(10, messages[21]);
        this.debug.out(10, messages[31] + keyUsage);
      }

      // The header's checksum length must equal the computed checksum length before the bytes are
      // compared.
      if (parts.getChecksumLength() != expectedChecksum.length) {
        I18NException.throwGSSException(6, 0, messages[32]);
      }

      // MessageDigest.isEqual compares the two whole arrays, returning false if their lengths
      // differ.
      if (!MessageDigest.isEqual(expectedChecksum, receivedChecksum))
      {
        if (this.debug.on(10))
        {
          this.debug.out(10, messages[22]);
          this.debug.out(10, receivedChecksum);
          this.debug.out(10, expectedChecksum);
        }
        I18NException.throwGSSException(6, 0, messages[24]);
      }
    } else {
      if (this.debug.on(10))
        this.debug.out(10, messages[27]);
      com.ibm.security.krb5.internal.crypto.DataCipher cipher = new com.ibm.security.krb5.internal.crypto.DataCipher();
      cipher.decrypt(data, this.key.getBytes(), null, keyUsage);
      byte[] decrypted = cipher.decryptedData(null);
      // the decrypted data ends with the 16-byte token header
      payloadBytes = new byte[decrypted.length - 16];
      // For example, 52 decrypted bytes give a 36-byte payload, and bytes 36 to 51 hold the sealed
      // header.
      System.arraycopy(decrypted, 0, payloadBytes, 0, payloadBytes.length);
      // the header copy sealed with the data must match the token header but for bytes 4 to 7
      if (!Arrays.equals(decrypted, payloadBytes.length, payloadBytes.length + 4, parts.getHeader(), 0, 4)
          || !Arrays.equals(decrypted, payloadBytes.length + 8, decrypted.length, parts.getHeader(), 8, 16))
        I18NException.throwGSSException(6, 0, messages[24]);
    }

    if (this.debug.on())
      this.debug.out(10, messages[23]);
    SequenceNumberCipher sequenceNumberCipher = new SequenceNumberCipher();
    // This runs only after the integrity check or decryption check has passed.
    int receivedSequenceNumber = sequenceNumberCipher.parseSequenceNumber(parts.getSequenceBytes(), this.initiator, this.key);

    MessageProp prop = new MessageProp(this.confidential);
    // The token's own flags go to the new instance, so its constructor sets privacy on prop again.
    return new Krb5WrapToken4(3, payloadBytes, 0, payloadBytes.length, prop, receivedSequenceNumber, this.initiator, this.key, tokenFlags);
  }
  catch (GSSException gssException)
  {
    throw gssException;
  }
  catch (Exception exception)
  {
    // Any other failure, such as a bad array bound on a short token, becomes a generic GSS error
    // with the exception text.
    I18NException.throwGSSException(11, 0, messages[26],
      new String[] { exception.toString() });
  }

  return null;
}


	/**
	 * Holds the message texts, indexed by the debug and error calls above, and is decoded once
	 * when the class loads.
	 */
	private static final String[] messages = decodeMessages(new String[] {
			"", "", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "", "" });

	/**
	 * Decodes the array in place and returns the same array.
	 */
	private static String[] decodeMessages(String[] encoded)
	{
		for (int i = 0; i < encoded.length; i++)
		{
			char[] chars = encoded[i].toCharArray();
			for (int j = 0; j < chars.length; j++)
			{
				// Each character is XORed with one of five fixed values, chosen by its position
				// modulo 5.
				chars[j] = (char) (chars[j] ^ (j % 5 == 0 ? 58 : j % 5 == 1 ? 47 : j % 5 == 2 ? 5 : j % 5 == 3 ? 23 : 82));
			}
			// Interned, so equal decoded texts share one String instance.
			encoded[i] = new String(chars).intern();
		}
		return encoded;
	}
}
