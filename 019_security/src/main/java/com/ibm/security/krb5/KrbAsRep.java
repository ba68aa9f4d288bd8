/*
 * Turns the bytes of a KDC reply to an AS request into Credentials. Bytes that do not parse as an
 * AS-REP are parsed again as a KRB-ERROR and thrown as a KrbException with its error code. The
 * four-argument constructor decrypts and validates at once with the key it is given. The
 * one-argument constructor only parses, so decryptWithPassword or decryptWithKeyTab must run
 * before getCreds returns anything but null. Both paths store the decrypted part into
 * asRep.encKDCRepPart, call the inherited validateReply against the request, and then build creds
 * from the ticket and the decrypted part.
 */
package com.ibm.security.krb5;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.krb5.internal.ASRep;
import com.ibm.security.krb5.internal.ASReq;
import com.ibm.security.krb5.internal.EncASRepPart;
import com.ibm.security.jgss.mech.krb5.Krb5Util;
import com.ibm.security.krb5.internal.KRBError;
import com.ibm.security.krb5.internal.PAData;
import com.ibm.security.krb5.internal.ccache.Credential;
import com.ibm.security.util.DerValue;

import java.io.IOException;
import java.nio.charset.Charset;
import javax.security.auth.kerberos.KeyTab;

/**
 * Parses and validates a KRB_AS_REP message and extracts the credentials it
 * carries.
 */
public class KrbAsRep extends KerberosReplyChecker {
	/**
	 * Null until a decrypting path finishes.
	 */
	private Credentials creds;
	private ASRep asRep;
	private boolean parsed = false;
	private static final Charset CHARSET;

	static {
		// Looked up once at class load; Charset.forName throws if the name is unknown, which fails
		// class initialization.
		CHARSET = Charset.forName(decode(encode("")));

	}

	//
	// Encoded messages
	//
	private static String[] messages = {
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")),
			decode(encode("")) };

	/**
	 * Decrypts the AS reply with the given key, validates it against the
	 * request and builds the credentials.
	 */
	KrbAsRep(byte[] asReply, EncryptionKey str2Key, KrbAsReq asReq,
			String password) throws KrbException, Asn1Exception, IOException {

		// A null key fails with code 400 before any parsing.
		if (str2Key == null) {
			throw new KrbException(400);
		}
		DerValue encoding = new DerValue(asReply);
		ASReq asReqMessg = asReq.getAsReq();
		ASRep req = null;
		try {
			req = new ASRep(encoding);
		} catch (Asn1Exception err) {
			KRBError ke = new KRBError(encoding);
			// pre-authentication failed (24) or required (25)
			if ((ke.getErrorCode() == 24)
					|| (ke.getErrorCode() == 25)) {
				throw new KrbException(ke.errorCode, ke);
			} else {
				String message = "";

				// One trailing NUL is dropped from the error text, so "abc\0" becomes "abc". Empty
				// or absent text gives an exception carrying only the code.
				if ((ke.eText != null) && (ke.eText.length() > 0)) {
					if (ke.eText.charAt(ke.eText.length() - 1) == '\0') {
						message = ke.eText.substring(0, ke.eText.length() - 1);
					} else {
						message = ke.eText;
					}
				}
				if (message.equals("")) {
					throw new KrbException(ke.errorCode);
				} else {
					throw new KrbException(ke.errorCode, message, true);
				}
			}
		}
		// The debug prefix wraps the current thread's name between two fixed strings.
		Krb5Debug krbDebug = new Krb5Debug(messages[4]
				+ Thread.currentThread().getName() + messages[6]);
		EncASRepPart encPart = null;
		int encType = str2Key.getEType();

		// The key's etype must equal the reply's encrypted-part etype; otherwise decryption is not
		// attempted.
		if (encType != req.encPart.getEType()) {
			throw new KrbException(messages[1], true);
		}

		byte[] encPartData = null;
		// DES, AES128 and AES256 all decrypt with key usage 3 and then pass the result through
		// reset(…, true). Every other etype decrypts with usage 8 and skips reset.
		if (EncryptedData.isDesEncType(encType)) {
			byte[] initialCipher = req.encPart.decrypt(str2Key, 3);
			encPartData = req.encPart.reset(initialCipher, true);
		} else if (EncryptedData.isAES128EncType(encType)){
			byte[] initialCipher = req.encPart.decrypt(str2Key, 3);
			encPartData = req.encPart.reset(initialCipher, true);
		} else if(EncryptedData.isAES256EncType(encType)){
			byte[] initialCipher = req.encPart.decrypt(str2Key, 3);
			encPartData = req.encPart.reset(initialCipher, true);
		}
		else {
			encPartData = req.encPart.decrypt(str2Key, 8);
		}

		// The hex dump is built only when AS tracing is on.
		if (Krb5Debug.on(Krb5Debug.AS)) {
			HexDumpEncoder dump = new HexDumpEncoder();
			krbDebug.out(Krb5Debug.AS, messages[2]
					+ dump.encodeBuffer(encPartData));
		}
		DerValue temp = new DerValue(encPartData);
		encPart = new EncASRepPart(temp);

		// The ticket's realm is copied onto the ticket's server name before validation and before
		// that name goes into creds.
		req.ticket.getServer().setRealm(req.ticket.getRealm());
		req.encKDCRepPart = encPart;
		validateReply(asReqMessg, req);
		// creds is built only after validateReply returns, with the client name taken from the
		// request rather than from the reply.
		creds = new Credentials(req.ticket, asReqMessg.getRequestBody()
				.getClient(), req.ticket.getServer(),
				encPart.key, encPart.flags,
				encPart.authtime,
				encPart.starttime,
				encPart.endtime,
				encPart.renewTill,
				encPart.caddr);
		if (Krb5Debug.on(Krb5Debug.AS)) {
			krbDebug.out(Krb5Debug.AS, messages[3]
					+ asReqMessg.getRequestBody().getClient().getNameString());
			krbDebug.out(Krb5Debug.AS, messages[5]
					+ EncryptedData.encTypeToString(encPart.key.getEType()));
			krbDebug.out(Krb5Debug.AS, messages[0]);
		}

		// Kept so that setCredentials and getCCreds can wrap the whole reply.
		asRep = req;

	}

	public Credentials getCreds() {
		return creds;
	}

	public Credential setCredentials() {
		return new Credential(asRep);
	}

	/* An AS reply not yet decrypted; a KRB-ERROR reply is thrown as a KrbException carrying it. */
	KrbAsRep(byte[] asReply) throws KrbException, Asn1Exception, IOException {
		DerValue encoding = new DerValue(asReply);
		try {
			// On this path every KRB-ERROR is thrown with the error object attached, without the
			// e-text handling the four-argument constructor does.
			asRep = new ASRep(encoding);
		} catch (Asn1Exception err) {
			KRBError ke = new KRBError(encoding);
			throw new KrbException(ke.errorCode, ke);
		}
	}

	PAData[] getPaData() {
		// The pre-authentication data that decryptWithPassword searches for a salt and parameters.
		return asRep.pAData;
	}

	Credential getCCreds() {
		return new Credential(asRep);
	}

	/* Decrypts the reply with the key the password makes for its etype, with the salt the KDC gave. */
	void decryptWithPassword(char[] password, KrbAsReq asReq, PrincipalName cname)
			throws KrbException, Asn1Exception, IOException {
		int etype = asRep.encPart.getEType();
		PAData.SaltAndParams snp = PAData.getSaltAndParams(etype, asRep.pAData);
		// The salt the KDC sent for this etype wins; when it is null, the principal's own salt
		// from cname.getSalt() is used.
		decrypt(new EncryptionKey(new String(password), snp.salt != null ? snp.salt : cname.getSalt(),
				etype, snp.params), asReq);
	}

	/* Decrypts the reply with the keytab's key of its etype. */
	void decryptWithKeyTab(KeyTab keyTab, KrbAsReq asReq, PrincipalName cname)
			throws KrbException, Asn1Exception, IOException {
		// Picks, from the keytab keys for cname, the one whose etype matches the reply; if there
		// is none, it throws code 400.
		EncryptionKey key = EncryptionKey.findKey(asRep.encPart.getEType(),
				Krb5Util.keysFromJavaxKeyTab(keyTab, cname));
		if (key == null)
			throw new KrbException(400);
		decrypt(key, asReq);
	}

	private void decrypt(EncryptionKey key, KrbAsReq asReq) throws KrbException, Asn1Exception, IOException {
		// Always uses key usage 3 followed by reset, whatever the etype. The result is stored on
		// asRep before validateReply runs, so validation sees the decrypted part.
		byte[] plain = asRep.encPart.reset(asRep.encPart.decrypt(key, 3), true);
		EncASRepPart encPart = new EncASRepPart(new DerValue(plain));
		asRep.encKDCRepPart = encPart;
		ASReq asReqMessg = asReq.getAsReq();
		validateReply(asReqMessg, asRep);
		creds = new Credentials(asRep.ticket, asReqMessg.getRequestBody().getClient(),
				asRep.ticket.getServer(), encPart.key, encPart.flags, encPart.authtime,
				encPart.starttime, encPart.endtime, encPart.renewTill, encPart.caddr);
	}

	/**
	 * First step of string decoding: a one-character string has its
	 * character XORed with a fixed key.
	 * 
	 * @param deCryptText
	 *            text to be transformed
	 * @return the text as a char array
	 */
	private static char[] encode(String deCryptText) {
		// Only a one-character string is changed, by XOR with 23; other lengths come back as an
		// unchanged fresh array.
		char[] tempText = deCryptText.toCharArray();

		if (tempText.length < 2) {
			if (tempText.length == 0)
				;
			else {
				tempText[0] ^= 23;
			}
		}
		return tempText;
	}

	/**
	 * Decodes obfuscated text by XOR with a repeating five-value key.
	 * 
	 * @param cryptText
	 *            text to be decoded
	 * @return the decoded, interned string
	 */
	private static String decode(char[] cryptText) {
		// Character i is XORed with the key for i % 5, so index 3 uses 111 and index 5 starts
		// again with 41. The array is changed in place and the result is interned.
		for (int i = 0, s = cryptText.length; i < s; i++) {
			switch (i % 5) {
			case 0:
				cryptText[i] ^= 41;
				break;
			case 1:
				cryptText[i] ^= 2;
				break;
			case 2:
				cryptText[i] ^= 74;
				break;
			case 3:
				cryptText[i] ^= 111;
				break;
			default:
				cryptText[i] ^= 23;
			}
		}
		String message = new String(cryptText).intern();
		return message;
	}
}
