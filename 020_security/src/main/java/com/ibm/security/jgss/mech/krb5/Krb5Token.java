/*
 * Builds, re-parses and unpacks the Kerberos tokens exchanged while a GSS context is set up:
 * AP-REQ, AP-REP and KRB-ERROR messages, each written as a two-byte token id followed by its ASN.1
 * encoding. Each constructor checks a token type of 1 to 3 and fixes the state, which decides what
 * the getters will return. For an outgoing request, getEncodedToken builds the authenticator's
 * checksum through buildChecksumInput, encrypts the authenticator with the ticket's session key
 * and wraps it in an AP-REQ. copy splits stored raw bytes by their id and rebuilds a token from
 * the matching message, while parse reads a received checksum body into the flags, bound digest
 * and delegated credential fields.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.Checksum;
import com.ibm.security.krb5.Credentials;
import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.Realm;
import com.ibm.security.krb5.internal.APOptions;
import com.ibm.security.krb5.internal.APRep;
import com.ibm.security.krb5.internal.APReq;
import com.ibm.security.krb5.internal.Authenticator;
import com.ibm.security.krb5.internal.Config;
import com.ibm.security.krb5.internal.KRBCred;
import com.ibm.security.krb5.internal.KRBError;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.RealmException;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.ietf.jgss.GSSException;

class Krb5Token extends Krb5MechBase {

	/**
	 * Filled once at class load by __getMessages; indices up to 30 are used for exception texts
	 * below.
	 */
	private final static String[] MESSAGES = __getMessages();
	/**
	 * Token ids written as the first two bytes of every encoded token and matched by copy to
	 * choose the message parser.
	 */
	public final static byte TOK_ID_AP_REQ[] = { 1, 0 };

	public final static byte TOK_ID_AP_REP[] = { 2, 0 };

	public final static byte TOK_ID_KRB_ERROR[] = { 3, 0 };

	public final static int TOKEN_HEADER_LENGTH = 24;

	public final static int TOKEN_ID_LENGTH = 2;

	public final static int GSS_CHECKSUM_TYPE = 0x8003;

	public final static int CONFOUNDER_LENGTH2 = 16;

	final static byte ZERO_BYTE2 = 0x00;
	final static int STATE_NONE = 0;

	final static int STATE_REQ = 1;
	final static int STATE_REP = 2;
	final static int STATE_ERROR = 3;
	/**
	 * Set only by the constructors: 1 for the two request forms, 2 for a reply, 3 for an error,
	 * and left at 0 by the raw-bytes form.
	 */
	private int state = STATE_NONE;
	private APRep apRep = null;
	private APReq apReq = null;

	private KRBError krbError = null;
	private byte encodedBytes[] = null;
	private APOptions apOptions = null;
	private Credentials credentials = null;
	private int sequenceNumber = 0;
	private ChannelBindingData channelBindings = null;
	/**
	 * Holds the 16 bytes that parse copies out after the checksum length field.
	 */
	private byte confounder[] = null;
	private int flags = 0;
	private KRBCred cred = null;
	private Authenticator authenticator = null;
	private EncryptionKey subKey = null;
	private byte tokenBody[] = null;
	/**
	 * Gates which operations are allowed: getEncodedToken needs 1, copy needs 2, and getFlags,
	 * getCred and getConfounder need 3.
	 */
	private int tokenType;

	Krb5Token(int type, APOptions options,

	Credentials creds, int seqNumber,

	ChannelBindingData bindings,

	int flagBits, KRBCred krbCred,
			EncryptionKey key) throws GSSException {

		super();

		// Only types 1, 2 and 3 are accepted; any other value raises a GSSException with major
		// code 11 (FAILURE) carrying the bad type.
		switch (type) {

		case 0x1:
		case 0x2:
		case 0x3:

			tokenType = type;

			break;

		default:
			I18NException.throwGSSException(0xb, 0x0, MESSAGES[23],
					new Integer[] { new Integer(type) });
		}

		// No AP-REQ exists yet; getEncodedToken builds one from these inputs the first time it
		// runs.
		state = 1;
		apOptions = options;
		credentials = creds;
		sequenceNumber = seqNumber;
		channelBindings = bindings;
		flags = flagBits;
		cred = krbCred;
		subKey = key;

	}

	Krb5Token(int type, APReq req) throws GSSException {

		super();

		switch (type) {

		case 0x1:
		case 0x2:
		case 0x3:

			tokenType = type;

			break;

		default:
			I18NException.throwGSSException(0xb, 0x0, MESSAGES[27],
					new Integer[] { new Integer(type) });
		}

		apReq = req;
		state = 1;

	}

	Krb5Token(int type, APRep rep) throws GSSException {

		super();

		switch (type) {

		case 0x1:
		case 0x2:
		case 0x3:

			tokenType = type;

			break;

		default:
			I18NException.throwGSSException(0xb, 0x0, MESSAGES[15],
					new Integer[] { new Integer(type) });
		}

		apRep = rep;
		state = 2;

	}

	Krb5Token(int type, KRBError error) throws GSSException {

		super();

		switch (type) {

		case 0x1:
		case 0x2:
		case 0x3:

			tokenType = type;

			break;

		default:
			I18NException.throwGSSException(0xb, 0x0, MESSAGES[24],
					new Integer[] { new Integer(type) });
		}

		krbError = error;
		state = 3;

	}

	Krb5Token(int type, byte bytes[], int offset, int length)
			throws GSSException {

		super();

		switch (type) {

		case 0x1:
		case 0x2:
		case 0x3:

			tokenType = type;

			break;

		default:
			I18NException.throwGSSException(0xb, 0x0, MESSAGES[25],
					new Integer[] { new Integer(type) });
		}

		// The caller's array is kept as given, but only the length bytes from offset on are copied
		// into tokenBody, which is what copy reads.
		encodedBytes = bytes;

		tokenBody = new byte[length];

		System.arraycopy(encodedBytes, offset, tokenBody, 0, length);

	}

	@Override
	byte[] getEncodedToken() throws GSSException {

		byte[] tokenId = null, body = null;

		// Without the type check an unrelated token type could be encoded.
		if (tokenType != 1) {

			I18NException.throwGSSException(0xb, 0x0, MESSAGES[10],
					new Integer[] { new Integer(tokenType) });
		}

		try {

			if (state == STATE_REQ) {

				tokenId = TOK_ID_AP_REQ;

				// A request received ready-made is encoded as is; otherwise the authenticator is
				// built here and the new APReq is cached in apReq.
				if (apReq != null) {

					body = apReq.asn1Encode();

				} else {

					byte[] checksumInput = buildChecksumInput();

					KerberosTime now = new KerberosTime(true);

					Realm realm = credentials.getClient().getRealm();

					// Realm lookup falls back in order: the client's realm, then the configured
					// default realm, whose lookup errors are swallowed, and finally the server's
					// realm.
					if (realm == null) {

						try {

							String defaultRealm = Config.getInstance()
									.getDefaultRealm();

							realm = new Realm(defaultRealm);

						} catch (RealmException ignored) {
						} catch (KrbException ignored) {
						}

						if (realm == null) {

							realm = credentials.getServer().getRealm();

						}
					}

					// The checksum carries the bytes from buildChecksumInput under type 0x8003,
					// the GSS checksum type; the current time supplies both the timestamp and its
					// microseconds.
					authenticator = new Authenticator(realm, credentials
							.getClient(), new Checksum(checksumInput,
							GSS_CHECKSUM_TYPE), now
							.getMicroSeconds(), now, subKey,
							new Integer(sequenceNumber), null);

					EncryptionKey sessionKey = null;

					sessionKey = credentials.getSessionKey();

					EncryptedData encryptedAuthenticator;

					if (EncryptedData.isDesEncType(sessionKey
							.getEType())) {

						encryptedAuthenticator = new EncryptedData(
								sessionKey, authenticator.asn1Encode(),
								11);

					} else {

						encryptedAuthenticator = new EncryptedData(
								sessionKey, authenticator.asn1Encode(),
								11);

					}

					apReq = new APReq(apOptions, credentials.getTicket(),
							encryptedAuthenticator);

					body = apReq.asn1Encode();
				}

			} else if (state == STATE_REP && apRep != null) {

				tokenId = TOK_ID_AP_REP;

				body = apRep.asn1Encode();

			} else if (state == STATE_ERROR && krbError != null) {

				tokenId = TOK_ID_KRB_ERROR;

				body = krbError.asn1Encode();

			} else {

				// Reached when the state has no matching message, for example state 2 with a null
				// apRep, or state 0.
				I18NException.throwGSSException(0xb, 0x0, MESSAGES[8],
						new Integer[] { new Integer(state) });
			}

			ByteArrayOutputStream out = new ByteArrayOutputStream();

			// The output is the two id bytes followed by the whole body, so an AP-REP body of n
			// bytes gives n + 2 bytes.
			out.write(tokenId, 0, 2);

			out.write(body, 0,
					body.length);

			return out.toByteArray();

		} catch (GSSException e) {

			// GSSExceptions are rethrown unchanged; Kerberos errors keep their return code as the
			// minor code, and anything else is reported with minor code 0.
			throw e;

		} catch (KrbException e) {

			I18NException.throwGSSException(0xb, e
					.returnCode(), MESSAGES[9],
					new String[] { e.toString() });

		} catch (Exception e) {

			I18NException.throwGSSException(0xb, 0x0, MESSAGES[11],
					new String[] { e.toString() });

		}

		// Only reached in theory, since every catch branch ends by throwing.
		return null;

	}

	@Override
	Krb5MechBase copy() throws GSSException {

		if (tokenType != 2) {

			I18NException.throwGSSException(0xb, 0x0, MESSAGES[21],
					new Integer[] { new Integer(tokenType) });
		}

		try {

			byte[] id = new byte[2];

			System.arraycopy(tokenBody, 0, id, 0, 2);

			// Everything after the two id bytes is taken as the body; a tokenBody of {2, 0, ...}
			// yields an APRep built from the remaining bytes.
			byte[] body = new byte[tokenBody.length - 2];

			System.arraycopy(tokenBody, 2, body, 0,
					body.length);

			if (Arrays.equals(id, TOK_ID_AP_REQ)) {

				return new Krb5Token(STATE_ERROR, new APReq(body));

			}

			if (Arrays.equals(id, TOK_ID_AP_REP)) {

				return new Krb5Token(STATE_ERROR, new APRep(body));

			}

			if (Arrays.equals(id, TOK_ID_KRB_ERROR)) {

				return new Krb5Token(STATE_ERROR, new KRBError(body));

			}

			// An unknown id is reported with major code 10 (DEFECTIVE_TOKEN); the two id bytes are
			// shown as decimal numbers joined together, so {9, 1} appears as "91".
			I18NException.throwGSSException(0xa, 0x0, MESSAGES[20],
					new String[] { Byte.toString(id[0])
							+ Byte.toString(id[1]) });

		} catch (GSSException e) {

			throw e;

		} catch (KrbException e) {

			I18NException.throwGSSException(0xb, e
					.returnCode(), MESSAGES[19],
					new String[] { e.toString() });

		} catch (Exception e) {

			I18NException.throwGSSException(0xb, 0x0, MESSAGES[18],
					new String[] { e.toString() });

		}

		return null;

	}

	int getState() {

		return state;

	}

	/**
	 * Each getter returns its message only in the matching state and otherwise throws with major
	 * code 16 (UNAVAILABLE), naming the current state.
	 */
	APRep getApRep() throws GSSException {

		if (state == STATE_REP) {

			return apRep;

		}

		I18NException.throwGSSException(0x10, 0x0, MESSAGES[17],
				new Integer[] { new Integer(state) });

		return null;

	}

	APReq getApReq() throws GSSException {

		if (state == STATE_REQ) {

			return apReq;

		}

		I18NException.throwGSSException(0x10, 0x0, MESSAGES[22],
				new Integer[] { new Integer(state) });

		return null;

	}

	KRBError getKrbError() throws GSSException {

		if (state == STATE_ERROR) {

			return krbError;

		}

		I18NException.throwGSSException(0x10, 0x0, MESSAGES[0],
				new Integer[] { new Integer(state) });

		return null;

	}

	byte[] unwrap() throws GSSException {

		// Always throws; no data can be unwrapped from this token.
		I18NException.throwGSSException(0x10, 0x0, MESSAGES[12],
				new String[] { MESSAGES[13] });

		return null;

	}

	private byte[] buildChecksumInput() throws GSSException {

		try {

			ByteArrayOutputStream out = new ByteArrayOutputStream();

			byte[] buf = null;

			// Layout: the length value 16, the 16-byte channel-binding digest (the zero digest
			// when no bindings are set), the flags, and, when a credential is delegated, the value
			// 1, a two-byte length and the encoded KRB-CRED.
			buf = toBytes(16);

			out.write(buf, 0, buf.length);

			if (channelBindings == null) {

				buf = ChannelBindingData.zeroDigest();

			} else {

				// encode runs before computeDigest, so the digest is taken over the bindings as
				// they are once encoded.
				channelBindings.encode();

				buf = channelBindings.computeDigest();

			}

			out.write(buf, 0, buf.length);

			buf = toBytes(flags);

			out.write(buf, 0, buf.length);

			if (cred != null) {

				buf = intToBytes(1, 2);

				out.write(buf, 0,

				buf.length);

				buf = cred.asn1Encode();

				out.write(intToBytes(buf.length,
						2), 0, 2);

				out.write(buf, 0,

				buf.length);

			}

			return out.toByteArray();

		} catch (GSSException e) {

			throw e;

		} catch (KrbException e) {

			I18NException.throwGSSException(0xb, e
					.returnCode(), MESSAGES[29],
					new String[] { e.toString() });

		} catch (Exception e) {

			I18NException.throwGSSException(0xb, 0x0, MESSAGES[30],
					new String[] { e.toString() });

		}

		return null;

	}

	void parse(byte[] data) throws GSSException {

		// 24 bytes is the smallest body: a 4-byte length, 16 bytes of digest and 4 bytes of flags.
		if (data.length < 24) {

			I18NException.throwGSSException(0xa, 0x0, MESSAGES[5],
					new Integer[] { new Integer(data.length),
							new Integer(24) });

		}

		try {

			int i = 0, j = 0;

			byte[] field = null;

			// parse the checksum length field

			i = bytesToIntLittleEndian(data);

			// Any length value other than 16 marks the token as defective (major code 10).
			if (i != 16) {

				throw new GSSException(0xa, 0x0, MESSAGES[7] + i
						+ MESSAGES[3]

						+ 16);

			}

			j += 4;

			// copy out the checksum field, length==CONFOUNDER_LENGTH2

			confounder = new byte[i];

			System.arraycopy(data, j, confounder, 0, i);

			j += i;

			// parse the flags field

			field = new byte[4];

			System.arraycopy(data, j, field, 0,

			field.length);

			flags = bytesToIntLittleEndian(field);

			j += 4;

			// parse the optional delegated credential field

			if (data.length == 24) {

				return;

			}

			if (data.length < 28) {

				I18NException.throwGSSException(0xa, 0x0, MESSAGES[1],
						new Integer[] { new Integer(data.length),
								new Integer(28) });

			}

			// Skips the two bytes after the flags; the following two bytes hold the credential
			// length.
			j += 2;

			field = new byte[2];

			System.arraycopy(data, j, field, 0,

			field.length);

			int k = readIntLittleEndian(field, 2);

			j += 2;

			// The credential must fill the rest of the data exactly: with 128 bytes in total, k
			// must be 128 - 24 - 4 = 100.
			if (k != data.length - 24 - 4) {

				I18NException.throwGSSException(0xa, 0x0, MESSAGES[6],
						new Integer[] { new Integer(k),
								new Integer(data.length - 24 - 4) });

			}

			field = new byte[k];

			System.arraycopy(data, j, field, 0,

			field.length);

			cred = new KRBCred(field);

		} catch (GSSException e) {

			throw e;

		} catch (KrbException e) {

			I18NException.throwGSSException(0xb, e
					.returnCode(), MESSAGES[4],
					new String[] { e.toString() });

		} catch (Exception e) {

			I18NException.throwGSSException(0xb, 0x0, MESSAGES[2],
					new String[] { e.toString() });

		}

	}

	Authenticator getAuthenticator() throws GSSException {

		if (state != STATE_REQ) {

			I18NException.throwGSSException(0x10, 0x0, MESSAGES[26],
					new Integer[] { new Integer(state) });

		}

		return authenticator;

	}

	int getFlags() throws GSSException {

		// Flags, credential and confounder are readable only in state 1 with token type 3; in any
		// other combination the call throws.
		if (state != STATE_REQ || tokenType != 3) {
			I18NException.throwGSSException(0x10, 0x0, MESSAGES[28],
					new Integer[] { new Integer(state),
							new Integer(tokenType) });

		}

		return flags;

	}

	KRBCred getCred() throws GSSException {

		if (state != STATE_REQ || tokenType != 3) {

			I18NException.throwGSSException(0x10, 0x0, MESSAGES[14],
					new Integer[] { new Integer(state),
							new Integer(tokenType) });

		}

		return cred;

	}

	byte[] getConfounder() throws GSSException {

		if (state != STATE_REQ || tokenType != 3) {

			I18NException.throwGSSException(0x10, 0x0, MESSAGES[16],
					new Integer[] { new Integer(state),
							new Integer(tokenType) });

		}

		return confounder;

	}

	private static String[] __getMessages() {

		// each entry is XOR-encoded with a repeating five-value key
		String[] encoded = { "", "", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
				"", "", "", "", "" };

		// Sized for 31 entries whatever the length of the encoded table, which matches the highest
		// index used, 30.
		String[] ar = new String[31];

		for (int i = 0; i < encoded.length; i++) {

			char[] ac = encoded[i].toCharArray();

			for (int j = 0; j < ac.length; j++) {

				int key;

				// The key is chosen by the character's position modulo 5, so the key sequence
				// repeats every five characters.
				switch (j % 5) {

				case 0:

					key = 51;

					break;

				case 1:

					key = 24;

					break;

				case 2:

					key = 43;

					break;

				case 3:

					key = 74;

					break;

				default:

					key = 13;

					break;

				}

				ac[j] ^= key;

			}

			// Interned so that equal decoded texts share one String instance.
			ar[i] = new String(ac).intern();

		}

		return ar;

	}

}
