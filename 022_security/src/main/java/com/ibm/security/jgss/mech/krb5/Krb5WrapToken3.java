/*
 * Builds and checks Kerberos wrap tokens on top of Krb5Token3, with the token type deciding which
 * operation a given instance allows. wrap emits a 16-byte header-plus-sequence block, then either
 * the ciphertext of data plus that block or the plain data plus a checksum. unwrapBytes reverses
 * this through Krb5TokenParser, checks the sealed header copy or the 12-byte trailer, decodes the
 * sequence number and returns a new type-3 token holding the recovered data. Privacy travels
 * through MessageProp and the privacy field, and is taken from the first token byte whenever a
 * token is supplied.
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

class Krb5WrapToken3 extends Krb5Token3 {
	private Debug debug = new Debug();
    private byte[]  tokenBytes;
    /**
     * Slice of tokenBytes holding the message; offset becomes 0 whenever the constructor copies
     * the range into its own array.
     */
    private int     offset, length;
    private byte[]  payload;
    private boolean privacy;
    /**
     * Message and debug text table, filled once at class load; methods index it directly, so
     * reordering entries changes which text is reported.
     */
    private static final String[] strings;

    static {
		String[] encoded = {
			"", "", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", "", "", "", "", "",
		};
		strings = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			strings[n] = decode(encoded[n]);
		}
    }

	/*
	 * Reverses the XOR masking of the message table entries.
	 */
	private static String decode(String text) {
		// Each char is XORed with a mask picked by its position mod 5, so index 7 uses the mask
		// for 2; applying the same masks again restores the input.
		char[] chars = text.toCharArray();
		for (int n = 0; n < chars.length; n++) {
			int mask;
			switch (n % 5) {
				case 0:
					mask = 34;
					break;
				case 1:
					mask = 23;
					break;
				case 2:
					mask = 36;
					break;
				case 3:
					mask = 71;
					break;
				default:
					mask = 86;
					break;
			}
			chars[n] = (char) (chars[n] ^ mask);
		}
		return new String(chars).intern();
	}

	/**
	 * Rejects null data with FAILURE and rejects a range with fewer than len bytes after offset.
	 */
	Krb5WrapToken3(int mechId,
			byte[] data, int offset, int len, MessageProp msgProp,
			int seqNum, boolean initiator, EncryptionKey key,
			byte[] context) throws GSSException {
		super(mechId, context, msgProp, seqNum, initiator, key);
		if (data == null) {
			I18NException.throwGSSException(GSSException.FAILURE,
				0, strings[3]);
		}
		try {
	        tokenBytes = data;
	        this.offset = offset;
	        this.length = len;
	        // A range covering the whole array is kept as is, sharing the caller's array;
	        // otherwise it is copied, e.g. length 10, offset 2, len 5 gives a 5-byte array with
	        // offset 0.
	        if (offset != 0 ||
				data.length-offset != len) {
		        if (data.length-offset < len) {
					I18NException.throwGSSException(GSSException.FAILURE,
						0, strings[4],
						new Integer []{new Integer(data.length),
										new Integer(offset),
										new Integer(len)});
		        }
		        tokenBytes = new byte[len];
		        System.arraycopy(data, offset, tokenBytes, 0, len);
		        this.offset = 0;
	        }
	        // Only mechanism id 3 keeps a separate payload copy, which getPayload returns.
	        if (mechId == 3) {
				payload = new byte[length];
				System.arraycopy(this.tokenBytes, this.offset,
								     payload, 0, length);
	        }
			// A context token overrides the caller's privacy choice: its first byte is tested
			// against the privacy flag and the caller's MessageProp is updated in place.
			if (context != null) {
				wrapToken = context;
				if ((wrapToken[0]&privacyFlags[0])==privacyFlags[0]) {
					msgProp.setPrivacy(true);
				} else {
					msgProp.setPrivacy(false);
				}
			}
 			this.privacy = msgProp.getPrivacy();
        } catch(GSSException e) {
        	throw e;
        }
    }

	protected Krb5WrapToken3(int mechId,
							   byte[] token, MessageProp msgProp,
							   int seqNum, boolean initiator,
							   EncryptionKey key) throws GSSException {
        // Unlike the other constructor, no byte range is taken here; privacy comes from the
        // token's first byte when a token is given, else from msgProp as passed.
        super(mechId, token, msgProp, seqNum, initiator, key);
		if (token != null) {
			wrapToken = token;
			if ((wrapToken[0]&privacyFlags[0])==privacyFlags[0]) {
				msgProp.setPrivacy(true);
			} else {
				msgProp.setPrivacy(false);
			}
		}
		this.privacy = msgProp.getPrivacy();
    }

	@Override
	byte[] getPayload() throws GSSException {
		// The payload is only handed out for token type 3; any other type gets FAILURE with the
		// type as a message argument.
		if (tokenType == 3) {
			return payload;
		}
		I18NException.throwGSSException(GSSException.FAILURE,
			0,
			strings[0], new Integer[]{new Integer(tokenType)});
		return null;
	}

	@Override
	byte[] wrap() throws GSSException {
        // Only type 1 tokens may be wrapped.
        if (tokenType != 1) {
			I18NException.throwGSSException(GSSException.FAILURE,
				0,
				strings[8], new Integer[]{new Integer(tokenType)});
        }

		try {
			if(debug.on(6)){
				debug.out(6,
				strings[6] + length + strings[13] + offset + strings[14]);
				debug.out(6, tokenBytes);
			}
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] header = getHeader();
            byte[] seqNumber = new SeqNumberCipher().encodeSequence(
								    seqNum, initiator, key);
			debug.out(10, strings[15]);
			debug.out(10, seqNumber);

			/*
			 * 16-byte buffer holding the header followed by the encoded
			 * sequence number; it is written first and also fed to the
			 * checksum computation.
			 */
            byte[] headerLen = new byte[16];
            // The header plus encoded sequence number must fit in 16 bytes; a longer pair
            // overflows the array and ends in the generic FAILURE catch.
            System.arraycopy(header, 0, headerLen, 0, header.length);
            System.arraycopy(seqNumber, 0, headerLen, header.length, seqNumber.length);
            byte[] seqAndData = null;
            byte[] checksum = null;
            // The sender uses 24 as initiator and 22 as acceptor; unwrapBytes maps the other way,
            // so each side checks with its peer's usage.
            int keyUsage = (initiator? 24: 22);
			if (privacy) {
				if(debug.on(6)) {
					debug.out(6, strings[16]);
				}
				/*
				 * Append header and sequence number to the data before encryption
				 */
	            byte[] seqData = new byte[length+headerLen.length];
	            System.arraycopy(tokenBytes, offset, seqData, 0, length);
	            System.arraycopy(headerLen, 0, seqData, length, headerLen.length);
				// The plaintext is the message followed by the 16-byte block, so a 100-byte
				// message encrypts 116 bytes; unwrapBytes strips those last 16 again.
				seqAndData = new EncryptedData(key, seqData, null, keyUsage).getBytes();
			} else {
            	if (debug.on(6)) {
					debug.out(6, strings[7]);
               }
			   // The checksum covers the 16-byte block and the message range, computed before
			   // bytes 4 and 5 are changed.
			   checksum = computeChecksum(headerLen,
							       		      this.tokenBytes,
							                  this.offset,
							                  this.length,
											  keyUsage,
											  key);
               // Bytes 4 and 5 carry the checksum length big-endian, e.g. 12 gives 0x00 0x0C;
               // unwrapBytes compares this field with its own checksum length.
               headerLen[4] = (byte)(checksum.length>>>8);
               headerLen[5] = (byte)(checksum.length);
			}
            bos.write(headerLen);
			if (seqAndData == null) {
				bos.write(this.tokenBytes);
				bos.write(checksum);
			} else {
				bos.write(seqAndData);
			}
			if(debug.on(6)){
				debug.out(6, strings[9]);
				debug.out(6, headerLen);
				debug.out(6, strings[5]);
				debug.out(6, checksum);
				debug.out(6, strings[17]);
				debug.out(6, (seqAndData!=null?seqAndData:tokenBytes));
				debug.out(6, strings[11]+keyUsage);
			}
            return bos.toByteArray();
        } catch(GSSException e) {
        	throw e;
		} catch(KrbException e) {
			I18NException.throwGSSException(GSSException.FAILURE,
				e.returnCode(), strings[10],
				new String[]{e.toString()});
		} catch(Exception e) {
			I18NException.throwGSSException(GSSException.FAILURE,
				0, strings[18],
				new String[]{e.toString()});
		}
		return null;
    }


	@Override
	Krb5MechToken unwrap() throws GSSException {
        // Only type 2 tokens may be unwrapped.
        if (tokenType != 2) {
			I18NException.throwGSSException(GSSException.FAILURE,
				0,
				strings[1], new Integer[]{new Integer(tokenType)});
        }

		if(debug.on(10)){
			debug.out(10, strings[2]);
			debug.out(10, tokenBytes);
		}

		return unwrapBytes(tokenBytes);
    }

	protected Krb5MechToken unwrapBytes(byte[] tokenBytes) throws GSSException {
		try {
			Krb5TokenParser parser = parseToken(tokenBytes);
			if (debug.on(10)) {
				debug.out(10, strings[34]);
			}
			byte[] intTokenBytes = null;
			byte[] wrapTokenBytes = parser.getToken();
			byte[] dataBytes = parser.getPayload();

			byte[] trailerBytes = null;
			byte[] decryptedData = null;
			// Reversed from wrap, so a token sent by the initiator with usage 24 is checked with
			// 24 here by the acceptor.
			int keyUsage = (initiator? 22: 24);

			/*
			 * The parsed token tells whether the payload is encrypted
			 * (privacy) or only protected by a trailing checksum.
			 */
			privacy = parser.isPrivacy();
			byte[] checksum = null;
			if (privacy) {
				if (debug.on(10)) {
					debug.out(10, strings[24]);
				}
				com.ibm.security.krb5.internal.crypto.Decryptor crypto =
					new com.ibm.security.krb5.internal.crypto.Decryptor();
				crypto.decrypt(dataBytes, key.getBytes(), null, keyUsage);
				// The decrypted bytes are data followed by the 16 sealed header bytes; fewer than
				// 16 makes the next allocation negative, which ends in the generic FAILURE catch.
				decryptedData = crypto.decryptedData(null);
				// drop the appended 16-byte header and sequence number
				dataBytes = new byte[decryptedData.length - 16];
				System.arraycopy(decryptedData, 0, dataBytes, 0, dataBytes.length);
				// the header copy sealed with the data must match the token header but for bytes 4 to 7
				if (!Arrays.equals(decryptedData, dataBytes.length, dataBytes.length + 4, parser.getKeyBytes(), 0, 4)
						|| !Arrays.equals(decryptedData, dataBytes.length + 8, decryptedData.length, parser.getKeyBytes(), 8, 16)) {
					I18NException.throwGSSException(GSSException.BAD_MIC,
						0, strings[23]);
				}
			} else {
				if (debug.on(10)) {
					debug.out(10, strings[27]);
				}
				// the last 12 bytes are the checksum trailer
				int indx = dataBytes.length - 12;
				// For a 40-byte payload, 28 bytes are data and 12 are the trailer; under 12 bytes
				// the size goes negative and the generic FAILURE path reports it.
				intTokenBytes	= new byte[indx];
				System.arraycopy(dataBytes,0,intTokenBytes,0,intTokenBytes.length);

				trailerBytes = new byte[12];
				System.arraycopy(dataBytes, intTokenBytes.length, trailerBytes, 0, trailerBytes.length);
				// Recomputes the checksum over the received header and data with the peer's key
				// usage, mirroring wrap.
				checksum = computeChecksum(parser.getKeyBytes(), intTokenBytes,
						0, intTokenBytes.length, keyUsage, key);
				if(debug.on(10)){
					debug.out(10, strings[28]+Thread.currentThread().getName()+strings[20]);
					debug.out(10, strings[31]);
					debug.out(10, parser.getKeyBytes());
					debug.out(10, strings[30]);
					debug.out(10, intTokenBytes);
					debug.out(10, strings[22]);
					debug.out(10, checksum);
					debug.out(10, strings[33]+this.offset+strings[19]+this.length);
					debug.out(10, strings[35]+keyUsage);
				}
				// The length written into header bytes 4 and 5 by the sender must equal this
				// checksum's length, otherwise BAD_MIC.
				if (parser.getLength() != checksum.length) {
					I18NException.throwGSSException(GSSException.BAD_MIC,
						0, strings[21]);
				}
				// MessageDigest.isEqual compares in time that does not depend on where the arrays
				// first differ.
				if (!MessageDigest.isEqual(checksum, trailerBytes)) {
					if (debug.on(10)) {
						debug.out(10, strings[29]);
						debug.out(10, trailerBytes);
						debug.out(10, checksum);
					}
					I18NException.throwGSSException(GSSException.BAD_MIC,
						0, strings[23]);
				}
				dataBytes = intTokenBytes;
			}
	        if(debug.on()){
		        debug.out(10,strings[26]);
	        }
			// The sequence number is decoded only after the data has passed its check.
			int sequenceNum = new SeqNumberCipher().parseSequence(parser.getSequenceNumber(),
				initiator, key);
			MessageProp msgProp = new MessageProp(privacy);
	        // Offset 0 and full length mean the constructor keeps dataBytes without copying; the
	        // parsed token as context sets privacy from its first byte.
	        Krb5WrapToken3 inToken = new Krb5WrapToken3(3, dataBytes, 0, dataBytes.length,
	            msgProp, sequenceNum, initiator, key, wrapTokenBytes);
			return inToken;
		} catch(GSSException e) {
			throw e;
		} catch(Exception e) {
			I18NException.throwGSSException(GSSException.FAILURE,
				0, strings[25],
				new String[]{e.toString()});
		}
		return null;
    }
}
