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

/**
 * The GSS Exchange Token Format {@linkplain KrbToken}, handles AP Request, AP
 * REP, and KRB Error.  Also supports KRBCred Delegation.
 */
@SuppressWarnings("unused")
class ApExchangeToken extends KrbToken {

	// checksum type of the authenticator checksum
	public static final int CHECKSUM_TYPE = 0x8003;

	public static final int HEADER_LENGTH = 24;

	public static final int CONFOUNDER_LENGTH = 16;

	static final byte PAD_BYTE = 0x00;

	public static final byte[] TOK_ID_AP_REQ = { 0x01, 0x00 };
	public static final byte[] TOK_ID_AP_REP = { 0x02, 0x00 };
	public static final byte[] TOK_ID_ERROR = { 0x03, 0x00 };
	public static final int TOKEN_ID_LENGTH = 2;

	static final int STATE_NONE = 0;
	static final int STATE_REQ = 1;
	static final int STATE_REP = 2;
	static final int STATE_ERR = 3;

	// the payloads
	private APRep apRep = null;
	private APReq apReq = null;
	private KRBError krbError = null;
	
	// the token bytes
	private byte[] tokenBytes = null;

	// the exchange state
	private int state = STATE_NONE;

	// state required to build the request
	private APOptions apOptions = null;

	private int seqNumber = 0;

	private KrbChannelBinding channelBinding = null;

	private byte[] checksumBytes = null;
	private int flags = 0;
	private KRBCred krbCred = null;

	private Authenticator authenticator = null;

	private Credentials credentials = null;

	// the input bytes
	private byte[] inputBytes = null;

	private EncryptionKey subkey = null;
	
	// the version
	private int version;

	/**
	 * Called locally to construct an initial Exchange Token with an AP Request.
	 * @param version - valid values are [1,2,3].
	 * @param apOptions - the AP options of the request.
	 * @param credentials - used to encrypt the Authenticator.
	 * @param seqNumber - the sequence number.
	 * @param channelBinding - may be null.
	 * @param flags - ContextReqFlags flags bitmask, for checksum calculation.
	 * @param krbCred - if context credentials are being forwarded.
	 * @param subkey - the subkey placed in the Authenticator.
	 * @throws GSSException if problems occur.
	 */
	ApExchangeToken(int version, APOptions apOptions, Credentials credentials,
			int seqNumber, KrbChannelBinding channelBinding, int flags,
			KRBCred krbCred, EncryptionKey subkey) throws GSSException {
		if (version == 1 || version == 2 || version == 3)
			this.version = version;
		else
			I18NException.throwGSSException(GSSException.FAILURE, 0, messages[5],
					new Integer[] { new Integer(version) });

		this.state = STATE_REQ;

		this.apOptions = apOptions;
		this.credentials = credentials;
		this.seqNumber = seqNumber;
		this.channelBinding = channelBinding;
		this.flags = flags;
		this.krbCred = krbCred;
		this.subkey = subkey;
	}

	/**
	 * Constructs an exchange token holding an AP Request.
	 * @param version - valid values are [1,2,3].
	 * @param apReq - the AP Request read from the inbound buffer.
	 * @throws GSSException if problems occur.
	 */
	ApExchangeToken(int version, APReq apReq) throws GSSException {
		if (version == 1 || version == 2 || version == 3)
			this.version = version;
		else
			I18NException.throwGSSException(GSSException.FAILURE, 0, messages[30],
					new Integer[] { new Integer(version) });
		this.apReq = apReq;
		this.state = STATE_REQ;
	}

	/**
	 * Constructs an exchange token holding an AP Reply.
	 * @param version - valid values are [1,2,3].
	 * @param apRep - the AP Reply read from the inbound buffer.
	 * @throws GSSException if problems occur.
	 */
	ApExchangeToken(int version, APRep apRep) throws GSSException {
		if (version == 1 || version == 2 || version == 3)
			this.version = version;
		else
			I18NException.throwGSSException(GSSException.FAILURE, 0, messages[0],
					new Integer[] { new Integer(version) });

		this.apRep = apRep;
		this.state = STATE_REP;
	}

	/**
	 * Called locally to construct an initial Exchange Token with an KRBError.
	 * @param version - valid values are [1,2,3].
	 * @param krbError - the KRBError from which to construct the token.
	 * @throws GSSException
	 */
	ApExchangeToken(int version, KRBError krbError) throws GSSException {
		if (version == 1 || version == 2 || version == 3)
			this.version = version;
		else
			I18NException.throwGSSException(GSSException.FAILURE, 0, messages[8],
					new Integer[] { new Integer(version) });

		this.krbError = krbError;
		this.state = STATE_ERR;
	}

	/**
	 * Received by the partner as an input token; parseToken obtains the apReq,
	 * apRep, or krbError from it.
	 * @param version - valid values are [1,2,3].
	 * @param inputBuffer
	 * @param offset
	 * @param len
	 * @throws GSSException
	 */
	ApExchangeToken(int version, byte[] inputBuffer, int offset, int len)
			throws GSSException {
		if (version == 1 || version == 2 || version == 3)
			this.version = version;
		else
			I18NException.throwGSSException(GSSException.FAILURE, 0, messages[7],
					new Integer[] { new Integer(version) });

		this.tokenBytes = inputBuffer;
		this.inputBytes = new byte[len];
		// copy the token out of the inbound buffer
		System.arraycopy(tokenBytes, offset, inputBytes, 0, len);
	}

	/**
	 * Encodes this token as a two-byte token id followed by the ASN.1 message.
	 * @return - the token bytes for output.
	 */
	@Override
	byte[] getTokenBytes() throws GSSException {
		if (version != 1) {
			I18NException.throwGSSException(GSSException.FAILURE, 0, messages[18],
					new Integer[] { new Integer(version) });
		}
		try {
			byte[] tokenID = null;
			byte[] token = null;

			// Build AP-REQ Token
			if (state == STATE_REQ) {
				tokenID = TOK_ID_AP_REQ;
				if (apReq != null) {
					// already have the apReq, just use it
					token = apReq.asn1Encode();
				} else {
					// we initiated, need to create the AP Request;
					// the checksum input is built before the authenticator
					byte[] checksumData = buildChecksumInput();

					KerberosTime ctime = new KerberosTime(true);
					Realm r = credentials.getClient().getRealm();
					if (r == null) {

						try {
							String d = Config.getInstance()
									.getDefaultRealm();
							r = new Realm(d);
						} catch (RealmException e) {
							// ignored, falls back to the server realm
						} catch (KrbException e) {
							// ignored, falls back to the server realm
						}
						if (r == null)
							r = credentials.getServer().getRealm();
					}

					authenticator = new Authenticator(r, credentials.getClient(),
							new Checksum(
									checksumData, CHECKSUM_TYPE), ctime
									.getMicroSeconds(), ctime, subkey,
							new Integer(seqNumber), null);

					// build the ApReq
					EncryptedData encrypted = null;
					EncryptionKey k = credentials.getSessionKey();

					if (EncryptedData.isDesEncType(k.getEType()))
						encrypted = new EncryptedData(k, authenticator
								.asn1Encode(), 11);
					else
						encrypted = new EncryptedData(k, authenticator
								.asn1Encode(), 11);

					apReq = new APReq(apOptions, credentials.getTicket(),
							encrypted);
					token = apReq.asn1Encode();
				}
			} else if ((state == STATE_REP) && (apRep != null)) {
				// build the AP-REP Token
				tokenID = TOK_ID_AP_REP;
				token = apRep.asn1Encode();
			} else if ((state == STATE_ERR) && (krbError != null)) {
				// build the Error Token
				tokenID = TOK_ID_ERROR;
				token = krbError.asn1Encode();
			} else {
				I18NException.throwGSSException(GSSException.FAILURE, 0,
						messages[16], new Integer[] { new Integer(state) });
			}

			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			// add the token id
			baos.write(tokenID, 0, TOKEN_ID_LENGTH);

			// add the encoded message
			baos.write(token, 0, token.length);

			return baos.toByteArray();

		} catch (GSSException gss) {
			throw gss;
		} catch (KrbException ke) {
			I18NException.throwGSSException(GSSException.FAILURE, ke
					.returnCode(), messages[19], new String[] { ke.toString() });
		} catch (Exception e) {
			I18NException.throwGSSException(GSSException.FAILURE, 0, messages[17],
					new String[] { e.toString() });
		}
		return null;
	}

	/**
	 * Parses the input bytes into a version 3 token holding an AP request, an
	 * AP reply or a KRB error. Only valid when this token was instantiated with
	 * version 2, throws GSSException otherwise.
	 * @return the parsed token.
	 */
	@Override
	KrbToken parseToken() throws GSSException {
		byte[] token = null;

		// only version 2 tokens are parsed here
		if (version != 2) {
			I18NException.throwGSSException(GSSException.FAILURE, 0, messages[26],
					new Integer[] { new Integer(version) });
		}

		try {
			// make sure the bytes contain a valid token id
			byte[] tokenID = new byte[TOKEN_ID_LENGTH];
			System.arraycopy(inputBytes, 0, tokenID, 0, TOKEN_ID_LENGTH);

			token = new byte[inputBytes.length - TOKEN_ID_LENGTH];
			System.arraycopy(inputBytes, TOKEN_ID_LENGTH, token, 0, token.length);

			if (Arrays.equals(tokenID, TOK_ID_AP_REQ))
				return new ApExchangeToken(3, new APReq(token));
			else if (Arrays.equals(tokenID, TOK_ID_AP_REP))
				return new ApExchangeToken(3, new APRep(token));
			else if (Arrays.equals(tokenID, TOK_ID_ERROR))
				return new ApExchangeToken(3, new KRBError(token));
			else
				I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0, messages[28],
						new String[] { Byte.toString(tokenID[0])
								+ Byte.toString(tokenID[1]) });
		} catch (GSSException gss) {
			throw gss;
		} catch (KrbException ke) {
			I18NException.throwGSSException(GSSException.FAILURE, ke
					.returnCode(), messages[29],
					new String[] { ke.toString() });
		} catch (Exception e) {
			I18NException.throwGSSException(GSSException.FAILURE, 0, messages[27],
					new String[] { e.toString() });
		}
		return null;
	}

	int getState() {
		return state;
	}

	/**
	 * Used to recover the AP REP payload.
	 * @return - apRep if and only if state == STATE_REP, else throws.
	 * @throws GSSException if state != STATE_REP.
	 */
	APRep getApRep() throws GSSException {
		if (state == STATE_REP)
			return apRep;
		else
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
					messages[22], new Integer[] { new Integer(state) });
		return null;
	}

	/**
	 * Used to recover the AP REQ payload.
	 * @return - apReq if and only if state == STATE_REQ, else throws.
	 * @throws GSSException if state != STATE_REQ.
	 */
	APReq getApReq() throws GSSException {
		if (state == STATE_REQ)
			return apReq;
		else
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
					messages[20], new Integer[] { new Integer(state) });
		return null;
	}

	/**
	 * @return - krbError if and only if state == STATE_ERR, else throws.
	 */
	KRBError getKrbError() throws GSSException {
		if (state == STATE_ERR)
			return krbError;
		else
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
					messages[6], new Integer[] { new Integer(state) });
		return null;
	}

	/**
	 * Unconditionally throws.
	 */
	byte[] unsupportedPayload() throws GSSException {
		I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
				messages[25], new String[] { messages[24] });
		return null;
	}

	/**
	 * Builds the input of the authenticator checksum.
	 */
	private byte[] buildChecksumInput() throws GSSException {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] bytes = null;

			// 4 octets - length of the channel binding digest
			bytes = intToLeBytes(CONFOUNDER_LENGTH);
			baos.write(bytes, 0, bytes.length);

			// 16 octets of Channel Bindings
			if (channelBinding == null) {
				bytes = KrbChannelBinding.emptyDigest();
			} else {
				channelBinding.encodeBindings();
				bytes = channelBinding.computeDigest();
			}
			// add to the baos
			baos.write(bytes, 0, bytes.length);

			// 4 octets of Flags - LE ready
			bytes = intToLeBytes(flags);
			baos.write(bytes, 0, bytes.length);

			// if KrbCred, add delegation octets
			// delegation format DlgOpt, DlgLen, Dlg

			if (krbCred != null) {
				byte[] delgOptBytes = intToBytes(0x0001, 2);
				baos.write(delgOptBytes, 0, delgOptBytes.length);

				// 2 octet delegation length
				byte[] delgOdd = krbCred.asn1Encode();

				byte[] delegLength = intToBytes(delgOdd.length, 2);
				baos.write(delegLength, 0, 2);

				// delegation, KrbCred
				baos.write(delgOdd, 0, delgOdd.length);
			}
			return baos.toByteArray();

		} catch (GSSException gss) {
			throw gss;
		} catch (KrbException ke) {
			I18NException.throwGSSException(GSSException.FAILURE, ke
					.returnCode(), messages[4], new String[] { ke.toString() });
		} catch (Exception e) {
			I18NException.throwGSSException(GSSException.FAILURE, 0, messages[3],
					new String[] { e.toString() });
		}
		return null;
	}

	/**
	 * Parses the authenticator checksum: the channel binding digest, the flags
	 * and, if present, the delegated KRBCred.
	 * @param checksum
	 * @throws GSSException if a problem occurs.
	 */
	void parseHeader(byte[] checksum) throws GSSException {
		if (checksum.length < HEADER_LENGTH)
			I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0, messages[10],
					new Integer[] { new Integer(checksum.length),
							new Integer(HEADER_LENGTH) });

		try {
			int n = 0;
			byte[] ba = null;
			int k = 0;

			// channel binding digest length - 16 octets, LE ready
			k = readIntLe(checksum);

			if (k != CONFOUNDER_LENGTH)
				throw new GSSException(GSSException.DEFECTIVE_TOKEN, 0, messages[13] + k
						+ messages[15] + CONFOUNDER_LENGTH);
			++n;

			// channel binding digest
			n *= 4;
			checksumBytes = new byte[k];
			System.arraycopy(checksum, n, checksumBytes, 0, k);
			n += checksumBytes.length;

			// 4 octets of Flags - LE ready
			ba = new byte[4];
			System.arraycopy(checksum, n, ba, 0, ba.length);
			k = readIntLe(ba);
			flags = k;
			n += ba.length;

			if (checksum.length == HEADER_LENGTH) {
				// no KerberosV5 Delegation Octets to parse, done
				return;
			} else {
				if (checksum.length < HEADER_LENGTH + 4)
					I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0,
							messages[14], new Integer[] { new Integer(
									checksum.length), new Integer(HEADER_LENGTH + 4) });
			}

			// must have the KerberosV5 Delegation Octets
			// DlgOpt, DlgLen, Dlg

			// skip DlgOpt
			n += 2;
			ba = new byte[2];
			System.arraycopy(checksum, n, ba, 0, ba.length);
			k = bytesToInt(ba, 2);

			n += 2;

			// verify limits
			if (k != checksum.length - HEADER_LENGTH - 4)
				I18NException.throwGSSException(GSSException.DEFECTIVE_TOKEN, 0, messages[11],
						new Integer[] { new Integer(k),
								new Integer(checksum.length - HEADER_LENGTH - 4) });
			// should be the KRBCred
			ba = new byte[k];
			System.arraycopy(checksum, n, ba, 0, ba.length);
			krbCred = new KRBCred(ba);
		} catch (GSSException gss) {
			throw gss;
		} catch (KrbException ke) {
			I18NException.throwGSSException(GSSException.FAILURE, ke
					.returnCode(), messages[9], new String[] { ke.toString() });
		} catch (Exception e) {
			I18NException.throwGSSException(GSSException.FAILURE, 0, messages[12],
					new String[] { e.toString() });
		}

	}

	/**
	 * Only valid if the state is STATE_REQ.
	 * @return the Authenticator object.
	 */
	Authenticator getAuthenticator() throws GSSException {
		if (state != STATE_REQ)
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
					messages[2], new Integer[] { new Integer(state) });
		return authenticator;
	}

	/**
	 * @return the flags field.
	 * @throws GSSException if state != STATE_REQ or version != 3.
	 */
	int getFlags() throws GSSException {
		if (state != STATE_REQ || version != 3)
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
					messages[1], new Integer[] { new Integer(state),
							new Integer(version) });
		return flags;
	}

	/**
	 * @return the KRBCred object if state == STATE_REQ && version == 3.
	 * @throws GSSException if conditions not met, see above.
	 */
	KRBCred getKrbCred() throws GSSException {
		if (state != STATE_REQ || version != 3)
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
					messages[23], new Integer[] { new Integer(state),
							new Integer(version) });
		return krbCred;
	}

	/**
	 * Only valid if the state is STATE_REQ and the version is 3.
	 * @return the checksum bytes.
	 * @throws GSSException if state != STATE_REQ or version != 3.
	 */
	byte[] getChecksumBytes() throws GSSException {
		if (state != STATE_REQ || version != 3)
			I18NException.throwGSSException(GSSException.UNAVAILABLE, 0,
					messages[21], new Integer[] { new Integer(state),
							new Integer(version) });
		return checksumBytes;
	}

	private static final String[] messages = new String[] { /*00*/"",  "", "", "", "",  /*05*/
		"", "", "", "", "",  /*10*/
		"", "", "", "", "",  /*15*/
		"", "", "", "", "",  /*20*/
		"", "", "", "", "",  /*25*/
		"", "", "", "", "",  /*30*/
		"",
	};
}
