package com.ibm.security.krb5;

import com.ibm.security.jgss.mech.krb5.Krb5Util;
import com.ibm.security.krb5.internal.Config;
import com.ibm.security.krb5.internal.KRBError;
import com.ibm.security.krb5.internal.KerberosTime;
import com.ibm.security.krb5.internal.PAData;
import com.ibm.security.krb5.internal.ccache.Credential;
import com.ibm.security.krb5.internal.crypto.EType;

import java.io.IOException;
import java.util.Arrays;

import javax.security.auth.kerberos.KeyTab;

/**
 * This class represents the helper class to build the AS-REQ message and process the AS-REP message.
 * 
 * @see KrbAsReq
 * @see KrbAsRep
 */
public class KrbAsReqBuilder {
	private KDCOptions options;
	private PrincipalName client;
	private PrincipalName target;
	private KerberosTime from;
	private KerberosTime till;
	private KerberosTime rtime;
	private HostAddresses addresses;
	private final char[] password;
	private final KeyTab keyTab;
	private PAData[] preAuthData;
	int[] etypes;
	private KrbAsReq asReq;
	private KrbAsRep asRep;
	private static Krb5Debug debug;
	private RequestState state;

	private static final String[] strings;

	private void init(PrincipalName client) throws KrbException {
		try {
			if (client.getRealm() == null)
				client.setRealm(Config.getInstance().getDefaultRealm());
		} catch (KrbException e) {
			throw e;
		}
		this.client = client;
		state = RequestState.INIT;
	}

	/**
	 * The constructor for the builder for AS-REQ/AS-REP exchange using keytab file.
	 *
	 * @param client client principal
	 * @param keyTab keytab used for encryption
	 * @exception KrbException if a Kerberos problem occurs.
	 */

	public KrbAsReqBuilder(PrincipalName client, KeyTab keyTab) throws KrbException {
		init(client);
		this.keyTab = keyTab;
		password = null;
	}

	/**
	 * The constructor for the builder for AS-REQ/AS-REP exchange using user password.
	 * @param client client principal
	 * @param password password string for the client
	 * @exception KrbException if a Kerberos problem occurs
	 */

	public KrbAsReqBuilder(PrincipalName client, char[] password)
			throws KrbException {
		init(client);
		this.password = password.clone();
		keyTab = null;
	}

	/**
	 * For a given password, get the list of key for AS-REQ.
	 * @return the array of key
	 * @exception KrbException if a Kerberos problem occurs.
	 */

	public EncryptionKey[] getKeys() throws KrbException {
		checkState(RequestState.REQ_OK, strings[4]);
		if (password == null) {
			throw new IllegalStateException(strings[6]);
		}

		int[] etypeIds = EType.parseEtypes(strings[5]);
		EncryptionKey[] keys = new EncryptionKey[etypeIds.length];

		String salt = null;
		for (int i = 0; i < etypeIds.length; i++) {
			PAData.SaltAndParams saltAndParams = PAData.getSaltAndParams(
					etypeIds[i], preAuthData);

			if (saltAndParams.salt != null) {
				salt = saltAndParams.salt;
				keys[i] = new EncryptionKey(
						new String(password), saltAndParams.salt, etypeIds[i],
						saltAndParams.params);
			}
		}
		if (salt == null) {
			salt = client.getSalt();
		}
		try {
			for (int i = 0; i < etypeIds.length; i++)
				if (keys[i] == null) {
					PAData.SaltAndParams saltAndParams = PAData
							.getSaltAndParams(etypeIds[i], preAuthData);
					keys[i] = new EncryptionKey(
							new String(password), salt, etypeIds[i],
							saltAndParams.params);
				}
		} catch (KrbException e) {
			throw e;
		}
		return keys;
	}

	/**
	 * Set the request KDC options.
	 * @param options the options used in the KDC request
	 */

	public void setOptions(KDCOptions options) {
		checkState(RequestState.INIT, strings[8]);
		this.options = options;
	}

	/**
	 * Set the request KDC target principal.
	 * @param target the target principal from where Tickeet to be obtained.
	 */

	public void setTarget(PrincipalName target) {
		checkState(RequestState.INIT, strings[2]);
		this.target = target;
	}

	/**
	 * Set the addresses.
	 * @param addresses HostAddresses from where KDC request to be sent.
	 */

	public void setAddresses(HostAddresses addresses) {
		checkState(RequestState.INIT, strings[9]);
		this.addresses = addresses;
	}

	private KrbAsReq buildAsReq(EncryptionKey key)
			throws KrbException, IOException {
		int[] etypeIds;
		if (password != null) {
			etypeIds = EType.parseEtypes(strings[13]);
		} else {
			EncryptionKey[] keys = Krb5Util
					.keysFromJavaxKeyTab(keyTab, client);
			etypeIds = EType.parseKeyEtypes(strings[14], keys);

			for (EncryptionKey keyEntry : keys) {
				keyEntry.destroy();
			}
		}
		return new KrbAsReq(key, options, client, target, from,
				till, rtime, etypeIds, addresses);
	}

	private KrbAsReqBuilder processPaData() throws KrbException, Asn1Exception,
			IOException {
		try {
			if (keyTab != null)
				asRep.decryptWithKeyTab(keyTab, asReq, client);
			else
				asRep.decryptWithPassword(password, asReq, client);
		} catch (KrbException e) {
			throw e;
		}
		if (asRep.getPaData() == null)
			return this;
		if ((preAuthData == null) || (preAuthData.length == 0))
			preAuthData = asRep.getPaData();
		else {
			int i = asRep.getPaData().length;
			if (i > 0) {
				int j = preAuthData.length;
				preAuthData = Arrays.copyOf(preAuthData, preAuthData.length + i);

				System.arraycopy(asRep.getPaData(), 0, preAuthData, j, i);
			}
		}

		return this;
	}

	private KrbAsReqBuilder sendRequests() throws KrbException, IOException {
		int retried = 0;
		KdcComm kdcComm = new KdcComm(client.getRealmAsString());

		EncryptionKey key = null;
		while (true) {
			try {
				asReq = buildAsReq(key);

				byte[] reply = kdcComm.send(asReq.encode());
				asRep = new KrbAsRep(reply);
				break;
			} catch (KrbException e) {
				try {
					// Only one retry, and only when the KDC asks for pre-authentication.
					if ((retried != 0)
							|| ((e.returnCode() != 24) && (e
									.returnCode() != 25))) {
						throw e;
					}
					debug.out(4, strings[11]);

					retried = 1;
				} catch (KrbException ex) {
					throw ex;
				}

				PAData.SaltAndParams saltAndParams;
				KRBError error = e.getError();

				if (password == null) {
					EncryptionKey[] keys = Krb5Util
							.keysFromJavaxKeyTab(keyTab, client);
					key = EncryptionKey.findKey(
							error.getEType(), keys);
					if (key != null)
						key = (EncryptionKey) key
								.clone();
					for (EncryptionKey keyEntry : keys) {
						keyEntry.destroy();
					}
				} else {
					saltAndParams = PAData.getSaltAndParams(
							error.getEType(), error.getPA());

					if (error.getEType() == 0) {
						key = new EncryptionKey(
								new String(password),
								saltAndParams.salt == null ? client
										.getSalt() : saltAndParams.salt,
										EType.parseEtypes(strings[10])[0], null);
					} else {
						key = new EncryptionKey(
										new String(password),
										saltAndParams.salt == null ? client
												.getSalt()
												: saltAndParams.salt,
												error.getEType(),
												saltAndParams.params);
					}
				}

				preAuthData = error.getPA();
			}
		}

		return this;
	}

	/**
	 * action mthod for AS-REQ/AS-REP Kerberos protocol processing.
	 * @return the AS-REQ/AS-REP exchange builder
	 * @exception KrbException if a Kerberos problem occurs
	 */

	public KrbAsReqBuilder action() throws KrbException, Asn1Exception,
	IOException {
		checkState(RequestState.INIT, strings[3]);

		state = RequestState.REQ_OK;
		return sendRequests().processPaData();
	}

	/**
	 * Get the credential for a given target.
	 * @return the credential object
	 * @exception Exception if ane error occurs
	 */

	public Credentials getCreds() throws Exception {
		checkState(RequestState.REQ_OK, strings[7]);

		return asRep.getCreds();
	}

	/**
	 * Get the credentials in credential cache format.
	 * @return the credential cache object for Kerberos Credentials
	 */

	public Credential getCCreds() {
		checkState(RequestState.REQ_OK, strings[12]);

		return asRep.getCCreds();
	}

	/**
	 * Marks the builder as destroyed.
	 */

	public void destroy() {
		state = RequestState.DESTROYED;
	}

	private void checkState(RequestState expected, String operation) {
		try {
			if (state != expected)
				throw new IllegalStateException(operation + strings[0]
						+ expected + strings[1]);
		} catch (IllegalStateException e) {
			throw e;
		}
	}

	static
	{
		// Decodes the XOR-masked string table once at class load.
		String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
		String[] decoded = new String[encoded.length];
		for (int index = 0; index < encoded.length; index++) {
			char[] chars = encoded[index].toCharArray();
			int pos = 0;
			do {
				int mask;
				switch (pos % 5) {
				case 0:
					mask = 66;
					break;
				case 1:
					mask = 120;
					break;
				case 2:
					mask = 115;
					break;
				case 3:
					mask = 11;
					break;
				default:
					mask = 70;
					break;
				}
				chars[pos] = (char) (chars[pos] ^ mask);
				pos++;
			} while (pos < chars.length);
			decoded[index] = new String(chars).intern();
		}
		strings = decoded;
		debug = new Krb5Debug(strings[16] + Thread.currentThread().getName() + strings[15]);
	}
}
