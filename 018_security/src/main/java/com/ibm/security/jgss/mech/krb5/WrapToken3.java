/*
 * Builds and checks Kerberos wrap tokens with the ArcFour HMAC functions, and the qop field
 * selects each instance's role. With qop 1, getTokenBytes lays out prefix, header, an 8-byte
 * confounder, the data and one pad byte, then checksums that block and optionally seals everything
 * after its first 12 bytes. It then encodes the header, the ChecksumBuilder field, the checksum
 * and the sealed bytes. With qop 2, parseToken decodes the received bytes, and unwrapToken unseals
 * them and recomputes the checksum; on a match it returns a new qop 3 instance whose payload is
 * the recovered data. All failures are raised as GSSExceptions.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.Debug;
import com.ibm.security.jgss.GSSUtil;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.internal.crypto.ArcFourHmac;
import com.ibm.security.krb5.internal.crypto.Confounder;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import javax.crypto.Mac;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.MessageProp;

class WrapToken3 extends Krb5WrapToken
{
	/**
	 * Trailing pad byte appended after the data; unwrapToken strips one final byte to match.
	 */
	private static final byte PAD_BYTE = (byte) 1;

	private static final int VERSION_ONE = 1;

	/**
	 * Length of both the confounder placed before the data and the truncated HMAC checksum.
	 */
	private static final int CHECKSUM_LENGTH = 8;

	/**
	 * XORed into every key byte in deriveKey before the sealing key is computed.
	 */
	private static final byte XOR_MASK = (byte) 0xf0;

	/**
	 * The array constructor trims this so that offset is 0 and the array holds exactly length
	 * bytes.
	 */
	private byte[] token;

	private int offset;

	private int length;

	/**
	 * Recovered data, set only for qop 3 instances and returned as is by computeChecksum.
	 */
	private byte[] payload;

	private Debug debug4 = new Debug();

	private static final String[] messages;

	static
	{
		String[] encoded = new String[] { "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "", "" };
		messages = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++)
			messages[i] = decode(encoded[i]);
	}

	// Message texts are stored XOR-scrambled with a repeating five-value key.
	private static String decode(String s)
	{
		char[] chars = s.toCharArray();
		int i = 0;
		do
		{
			int mask;
			switch (i % 5)
			{
			case 0:
				mask = 64;
				break;
			case 1:
				mask = 40;
				break;
			case 2:
				mask = 38;
				break;
			case 3:
				mask = 2;
				break;
			default:
				mask = 11;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
			i++;
		}
		while (i < chars.length);
		return new String(chars).intern();
	}

	protected WrapToken3(int qop, byte[] buf, int offset, int len, MessageProp msgProp,
			int seqNumber, boolean _communicationEndpoint, EncryptionKey key,
			Context context) throws GSSException
	{
		super(qop, msgProp, seqNumber, _communicationEndpoint, key, context);

		if (buf != null)
		{
			this.token = buf;
			this.offset = offset;
			this.length = len;
			// Extra bytes are trimmed. For example, a 20-byte buf with offset 4 and len 10 gives a
			// 10-byte copy of buf[4..13] with offset 0, while a buf with fewer than len bytes
			// after offset fails with FAILURE.
			if (offset != 0 || buf.length - offset != len)// token contains
															// extra bytes
			{
				if (buf.length - offset < len)
					I18NException.throwGSSException(GSSException.FAILURE,
							0,
							messages[18],
							new Integer[] { new Integer(buf.length),
									new Integer(offset), new Integer(len) });
				this.token = new byte[len];
				System.arraycopy(buf, offset, this.token, 0, len);
				this.offset = 0;
			}

			// qop 3 marks an unwrapped result, so the data is also kept as the payload.
			if (qop == 3)
			{
				payload = new byte[this.length];
				System.arraycopy(this.token, this.offset, payload, 0,
						this.length);
			}
		}
		else
			I18NException.throwGSSException(GSSException.FAILURE,
					0, messages[17]);
	}

	/**
	 * Leaves token, offset and length unset; StreamWrapToken uses this form and supplies its bytes
	 * through its own parseToken.
	 */
	protected WrapToken3(int qop, MessageProp msgProp, int seqNumber,
			boolean _communicationEndpoint, EncryptionKey key, Context context)
			throws GSSException
	{
		super(qop, msgProp, seqNumber, _communicationEndpoint, key, context);

	}

	@Override
	byte[] computeChecksum() throws GSSException
	{
		byte[] result = null;
		// Only an unwrapped result (qop 3) has a payload; the array itself is returned, not a
		// copy.
		if (qop == 3)
		{
			result = payload;
		}
		else
		{
			I18NException
					.throwGSSException(
							GSSException.FAILURE,
							0,
							messages[19], new Integer[] { new Integer(qop) });
		}
		return result;
	}

	@Override
	byte[] getTokenBytes() throws GSSException
	{
		// Only qop 1 instances produce outgoing bytes; any other qop fails with FAILURE and
		// reports the qop.
		if (qop == 1)
		{
			try
			{
				byte[] data = null;
				byte[] wrappedToken = null;

				if (debug4.on(6))
				{
					String str = messages[10] + length + messages[12] + offset
							+ messages[8];
					debug4.out(6, str);
					debug4.out(6, token);
				}

				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] header = buildHeader();

				data = new byte[PREFIX.length + header.length
						+ WrapToken3.CHECKSUM_LENGTH + token.length + 1 /*
																		 * padsize
																		 */];

				System.arraycopy(PREFIX, 0, data, 0, PREFIX.length);
				System.arraycopy(header, 0, data, PREFIX.length, header.length);

				// Plaintext : | PREFIX | HEADER | 8 random bytes | data | padding byte |
				int checksumfield = PREFIX.length + header.length;

				// Fills the 8 bytes ahead of the data, which unwrapToken later skips.
				byte[] checksumfilling = Confounder.bytes(8);

				System.arraycopy(checksumfilling, 0, data, checksumfield,
						WrapToken3.CHECKSUM_LENGTH);
				checksumfield += WrapToken3.CHECKSUM_LENGTH;
				System.arraycopy(token, offset, data, checksumfield, length);
				data[checksumfield + length] = PAD_BYTE;

				// computing the checksum over the padded token and as well on
				// the
				// PREFIX and HEADER fields..
				byte[] chkSum = hmacChecksum(key2, data);

				// The checksum covers PREFIX and header too, so unwrapToken must rebuild the same
				// block to verify it. ChecksumBuilder turns flags into a field keyed by that
				// checksum and the direction flag, and readSequenceNumber reverses it on receipt.
				byte[] Mic = new ChecksumBuilder(communicationEndpoint, chkSum,
						key2).build(flags);

				// Seal everything after PREFIX and HEADER if privacy is requested.
				byte[] iv1 = null;

				// Under RFC 2478 behaviour the sealing key is derived from Mic,
				// otherwise from the sequence number written into four bytes.
				if (GSSUtil.is2478Behavior())
				{
					iv1 = encryptPayload(key2, Mic, data, msgProp.getPrivacy());
				}
				else
				{
					byte[] newIV = new byte[4];
					KrbToken.writeIntBe(flags, newIV);
					iv1 = encryptPayload(key2, newIV, data, msgProp
							.getPrivacy());
				}
				// encryptPayload drops the first 12 bytes, so this length matches only when PREFIX
				// and header take 12 bytes together. For a 4-byte token the 25-byte block seals to
				// 13 bytes, which is 8 + 4 + 1.
				int expectedLen = WrapToken3.CHECKSUM_LENGTH
						+ token.length + 1;

				if (iv1.length != expectedLen)
				{
					I18NException
							.throwGSSException(
									GSSException.FAILURE,
									0,
									messages[9],
									new Integer[] {
											new Integer(iv1.length),
											new Integer(expectedLen) });
				}

				// Output order is header, ChecksumBuilder field, 8-byte checksum, then the sealed
				// bytes, before encodeToken wraps them.
				bos.write(header);
				bos.write(Mic);
				bos.write(chkSum);
				bos.write(iv1);

				wrappedToken = bos.toByteArray();

				byte[] result = encodeToken(wrappedToken);

				return result;
			}
			catch (GSSException gsse)
			{
				throw gsse;
			}
			catch (Exception e)
			{
				I18NException.throwGSSException(GSSException.FAILURE,
						0, messages[11], new String[] { e.toString() });
			}
		}
		else
		{
			I18NException
					.throwGSSException(
							GSSException.FAILURE,
							0,
							messages[7], new Integer[] { new Integer(qop) });
		}
		return null;
	}

	@Override
	KrbToken parseToken() throws GSSException
	{
		// Only instances built to parse received bytes (qop 2) may be parsed.
		if (qop != 2)
		{
			I18NException
					.throwGSSException(
							GSSException.FAILURE,
							0,
							messages[5], new Integer[] { new Integer(qop) });
		}

		if (debug4.on(10))
		{
			String str = messages[6] + length + messages[3] + offset + messages[4];
			debug4.out(10, str);
			debug4.out(10, token);
		}

		byte[] mic = token;
		int off1 = offset;
		int len1 = length;

		// decodeToken turns the stored bytes into the raw token that unwrapToken splits into its
		// fields.
		return unwrapToken(decodeToken(mic, off1, len1));
	}

	protected KrbToken unwrapToken(byte[] mic) throws GSSException
	{
		KrbToken token1 = null;
		try
		{
			ParsedToken2 pt = parseTokenBytes(mic);

			// Keyed with the received checksum so readSequenceNumber can recover the sequence
			// number from the token's data field.
			ChecksumBuilder csb = new ChecksumBuilder(communicationEndpoint, pt
					.getChecksum(), key2);
			int seqnum = csb.readSequenceNumber(pt.getData());

			byte[] plaintext = null;
			int tokenSize = 0;

			boolean isPrivacyApplied = true;
			int tokentype = pt.getType();
			// Type 7 marks sealed data and type 9 unsealed data; any other type fails with
			// BAD_QOP.
			if (tokentype == 7)
			{
				isPrivacyApplied = true;
				// Under RFC 2478 behaviour the unsealing key is derived from the
				// token's sequence-number field, otherwise from the decoded number.
				if (GSSUtil.is2478Behavior())
				{
					plaintext = decryptPayload(key2, pt.getData(), pt
							.getPayload());
				}
				else
				{
					byte[] newIV = new byte[4];
					KrbToken.writeIntBe(seqnum, newIV);
					plaintext = decryptPayload(key2, newIV, pt.getPayload());
				}
			}
			else if (tokentype == 9)
			{
				plaintext = pt.getPayload();
				isPrivacyApplied = false;
			}
			else
				I18NException
						.throwGSSException(
								GSSException.BAD_QOP,
								0,
								messages[1], new Integer[] { new Integer(tokentype) });

			// Drops the 8-byte confounder and the final pad byte, so a 20-byte plaintext yields 11
			// payload bytes starting at index 8. A type 9 plaintext under 9 bytes gives a negative
			// size and ends in FAILURE through the generic catch.
			int payloadSize = plaintext.length
					- WrapToken3.CHECKSUM_LENGTH -1;
			byte[] payLd = new byte[payloadSize];
			System.arraycopy(plaintext, WrapToken3.CHECKSUM_LENGTH, payLd,
					0, payLd.length);

			byte[] hdr = pt.getHeader();
			// Rebuilds PREFIX, header and plaintext, the same block getTokenBytes checksummed, so
			// the HMAC can be recomputed.
			tokenSize = PREFIX.length + hdr.length + plaintext.length;
			byte[] tokenBytes = new byte[tokenSize];
			System.arraycopy(PREFIX, 0, tokenBytes, 0, PREFIX.length);

			int boundary = PREFIX.length;
			System.arraycopy(hdr, 0, tokenBytes, boundary, hdr.length);

			boundary += hdr.length;
			System.arraycopy(plaintext, 0, tokenBytes, boundary, plaintext.length);

			byte[] checkSum = hmacChecksum(key2, tokenBytes);
			// MessageDigest.isEqual takes the same time wherever the bytes differ; a mismatch
			// gives BAD_MIC.
			if (!MessageDigest.isEqual(checkSum, pt.getChecksum()))
				I18NException
						.throwGSSException(
								GSSException.BAD_MIC,
								0,
								messages[2]);

			MessageProp msgProp = new MessageProp(false);
			msgProp.setPrivacy(isPrivacyApplied);

			// The result is a qop 3 token that carries the payload, the recovered sequence number
			// and whether the data arrived sealed.
			token1 = new WrapToken3(3,
					payLd, 0, payLd.length, msgProp, seqnum,
					communicationEndpoint, key2, selectTokenType(
							tokentype, key2));

		}
		catch (GSSException gsse)
		{
			throw gsse;
		}
		catch (Exception e)
		{
			I18NException.throwGSSException(GSSException.FAILURE,
					0, messages[0], new String[] { e.toString() });
		}

		return token1;
	}

	private byte[] encryptPayload(EncryptionKey key, byte[] mic,
			byte[] token, boolean privacy) throws Exception
	{
		// only the bytes after the first 12 are sealed
		byte[] iv = new byte[token.length - 12];
		System.arraycopy(token, 12, iv, 0, iv.length);
		// Without privacy the copied bytes are returned unsealed, so the confounder, data and pad
		// travel in clear.
		if (privacy)
		{
			byte[] keyBytes = deriveKey(key, mic);
			return ArcFourHmac
					.crypt(keyBytes, iv, 0, iv.length,
							true);
		}
		return iv;
	}

	private byte[] decryptPayload(EncryptionKey key, byte[] mic,
			byte[] token) throws Exception
	{
		byte[] keyBytes = deriveKey(key, mic);
		byte[] plaintext = ArcFourHmac.crypt(keyBytes, token, 0,
				token.length, false);
		// At least the 8 confounder bytes and the pad byte must remain, so fewer than 9 bytes
		// fails.
		if (plaintext.length < 9)
		{
			I18NException
					.throwGSSException(
							GSSException.FAILURE,
							0,
							messages[13],
					new Integer[] { new Integer(plaintext.length), new Integer(9) });
		}
		return plaintext;
	}

	private byte[] deriveKey(EncryptionKey key, byte[] rand)
			throws Exception
	{
		
		// The key bytes are XORed into a new array and wrapped in a fresh key of the same type and
		// version. KeyedCipher then combines that key with rand to produce the ArcFour key.
		byte [] key1 = key.getBytes();
		byte[] t=new byte[key1.length];
		for (int i=0; i< key1.length;i++)
			t[i]=(byte)( ( key1[i]^WrapToken3.XOR_MASK )& 0xffffffff) ;
		EncryptionKey key2=new EncryptionKey(t,key.getKeyType(),key.getKeyVersionNumber());
		return new KeyedCipher(key2, rand, 0).process();
	}
	
	private byte[] hmacChecksum(EncryptionKey key, byte[] bytes) throws Exception {
	    // Digests the whole block, then HMACs the digest with a signing key that is itself an HMAC
	    // of the key bytes and SIGNING_LABEL. The algorithm names come from the messages table.
	    MessageDigest md = MessageDigest.getInstance(messages[15]);
	    byte[] digest = md.digest(bytes);
	    Mac mac = Mac.getInstance(messages[14]);
	    byte[] keyBytes = key.getBytes();
	    byte[] cksum = ArcFourHmac.hmac(mac, ArcFourHmac.hmac(mac, keyBytes, ArcFourHmac.SIGNING_LABEL), digest);
	    // A longer HMAC is cut to its first 8 bytes; a shorter one fails with FAILURE.
	    if (cksum.length > 8) {
	      byte[] mycksum = new byte[8];
	      System.arraycopy(cksum, 0, mycksum, 0, 8);
	      cksum = mycksum;
	    } else if (cksum.length != 8) {
	      I18NException.throwGSSException(GSSException.FAILURE, 0,
	          messages[16],
	          new Integer[] { new Integer(cksum.length), new Integer(8) });
	    } 
	    return cksum;
	  }

	/**
	 * Salt placed ahead of every checksummed block, both when building and when verifying.
	 */
	private static final byte[] PREFIX = ArcFourHmac.usageSalt(0x0D);
}
