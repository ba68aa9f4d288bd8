/*
 * Turns delegated KRB-CRED bytes into a Credentials object. The message is decoded and must carry
 * exactly one ticket. Its encrypted part is then decrypted with the given key and parsed, and the
 * first ticket-info entry supplies the names, session key, flags, times and addresses. Decode and
 * decryption errors surface as GSS exceptions raised through I18NException.
 */
package com.ibm.security.krb5.wss;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.Credentials;
import com.ibm.security.krb5.EncryptedData;
import com.ibm.security.krb5.EncryptionKey;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.internal.EncKrbCredPart;
import com.ibm.security.krb5.internal.KRBCred;
import com.ibm.security.jgss.Debug;

public class KerberosCredsUtil {

	/**
	 * Kerberos key usage number for the KRB-CRED encrypted part; it is passed for every encryption
	 * type, not only AES.
	 */
	private static final int AES_KD_KRB_CRED_ENCPART = 14;

	/**
	 * Any failure, including the bad ticket count error, is printed by the outer catch and
	 * rethrown to the caller.
	 */
	protected static Credentials getClientCredentials(
			byte[] delegatedCreds, EncryptionKey encKey) throws Exception {

		Credentials ccreds = null;
		
		try {
			KRBCred krbCred = new KRBCred(delegatedCreds);
	
			// Only the first ticket and the first ticketInfo entry are used below, so any other
			// ticket count is rejected before decryption.
			if (krbCred.tickets.length != 1) {
				I18NException.throwGSSException(16, 0, "BadNumberOfTkts",
						new Integer[]{new Integer(krbCred.tickets.length)});
			}

			// Now decrypt
			try {
				byte[] temp = null;
			    // DES, AES128 and AES256 keys pass the decrypted bytes through reset(..., true)
			    // before parsing; every other type parses the raw decrypt output.
			    if (EncryptedData.isDesEncType(encKey.getEType())) {
						byte[] temp1 = krbCred.encPart.decrypt(encKey, AES_KD_KRB_CRED_ENCPART);
						temp = krbCred.encPart.reset(temp1, true); 
				} else {
					byte[] temp1;
					if (EncryptedData.isAES128EncType(encKey.getEType())) {
						temp1 = krbCred.encPart.decrypt(encKey, AES_KD_KRB_CRED_ENCPART);
						temp = krbCred.encPart.reset(temp1, true); 
					} else if (EncryptedData.isAES256EncType(encKey.getEType())) {
						temp1 = krbCred.encPart.decrypt(encKey, AES_KD_KRB_CRED_ENCPART);
						temp = krbCred.encPart.reset(temp1, true); 
					} else {
						temp = krbCred.encPart.decrypt(encKey, AES_KD_KRB_CRED_ENCPART);
					}
				}
				Debug debug = new Debug();
				if(debug.on(4)) {
					debug.out(4, "Successfully decrypted creds");
				}
				EncKrbCredPart unencPart = new EncKrbCredPart(temp);

				// pname and sname are changed in place to take their realms from prealm and srealm
				// before they are handed to Credentials.
				PrincipalName client = unencPart.ticketInfo[0].pname;
				PrincipalName server = unencPart.ticketInfo[0].sname;
				client.setRealm(unencPart.ticketInfo[0].prealm);
				server.setRealm(unencPart.ticketInfo[0].srealm);

				ccreds = new Credentials(krbCred.tickets[0], 
						client, 
						server,
						unencPart.ticketInfo[0].key, 
						unencPart.ticketInfo[0].flags,
						unencPart.ticketInfo[0].authtime,
						unencPart.ticketInfo[0].starttime,
						unencPart.ticketInfo[0].endtime,
						unencPart.ticketInfo[0].renewTill,
						unencPart.ticketInfo[0].caddr);

			} catch (KrbException exc) {
				// The KrbException's return code is carried into the GSS exception; other failures
				// caught here use 0.
				I18NException.throwGSSException(11, exc.returnCode(), "KrbErrorCredConversion",
						new String []{exc.toString()});
			} catch (Exception exc) {
				I18NException.throwGSSException(11, 0, "ErrorCredConversion", new String
						[]{exc.toString()});
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return ccreds;
	}

}
