/*
 * Collects a service's Kerberos secret keys from a JAAS Subject. load picks a principal and
 * records the Subject's keytabs and that principal's keys; getKKeys then reads keys from those
 * keytabs or falls back to the recorded keys, and getEKeys converts them to EncryptionKey objects.
 * When keytabs supply the keys and the Subject is writable, getKKeys also refreshes the
 * principal's KeyCredential entries in the Subject's private credentials.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.krb5.EncryptionKey;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosKey;
import javax.security.auth.kerberos.KerberosPrincipal;
import javax.security.auth.kerberos.KeyTab;

public class ServiceCreds {

	private KerberosPrincipal principal;
	private List<KeyTab> keyTabs;
	private List<KerberosKey> kerberosKeys;

	private EncryptionKey[] eKeys = null;

	private Subject subject;

	/**
	 * Returns null when no principal can be found, or when the Subject holds neither a keytab nor
	 * a key for the chosen principal.
	 */
	static ServiceCreds load(Subject subjectIn, String opName) {
		ServiceCreds sc = new ServiceCreds();
		sc.subject = subjectIn;

		for (KerberosPrincipal kp : subjectIn
				.getPrincipals(KerberosPrincipal.class)) {
			// A null opName takes the first KerberosPrincipal; opName is then set to its name so
			// the later key lookup filters by it.
			if (opName == null || kp.getName().equals(opName)) {
				sc.principal = kp;
				opName = kp.getName();
				break;
			}
		}
		// With no matching principal, the principal of the first KerberosKey in the Subject is
		// used instead.
		if (sc.principal == null) {
			List<KerberosKey> kks = CredentialUtil
					.getCredentials(subjectIn, null, null,
							KerberosKey.class);
			if (kks.isEmpty()) {
				return null;
			} else {
				sc.principal = kks.get(0).getPrincipal();
				opName = sc.principal.getName();
			}
		}

		sc.keyTabs = CredentialUtil.getCredentials(subjectIn, null,
				null, KeyTab.class);
		sc.kerberosKeys = CredentialUtil.getCredentials(subjectIn,
				opName, null, KerberosKey.class);
		if (!sc.keyTabs.isEmpty() || !sc.kerberosKeys.isEmpty())
			return sc;
		else
			return null;

	}

	public String getName() {
		return principal.getName();
	}

	public KerberosKey[] getKKeys() {
		// Keytabs take precedence: the stored KerberosKey objects are returned only when no keytab
		// was recorded.
		if (keyTabs.isEmpty()) {
			if (kerberosKeys != null && !kerberosKeys.isEmpty()) {
				return kerberosKeys.toArray(new KerberosKey[kerberosKeys
						.size()]);
			} else {
				return null;
			}
		} else { // gets here if keytab file
			// if principal is null return null
			if (principal == null)
				return null;
			List<KerberosKey> krbKeys = new ArrayList<KerberosKey>();
			for (KeyTab keyTab : keyTabs) {
				if (keyTab.getKeys(principal) != null) {
					KerberosKey[] krbKey = keyTab
							.getKeys(principal);
					for (KerberosKey element : krbKey) {
						krbKeys.add(element);
					}
				}
			}

			// Existing KeyCredential entries for this principal are removed before the freshly
			// read keys are added.
			if (!subject.isReadOnly()) {
				Set<Object> creds = subject
						.getPrivateCredentials();
				synchronized (creds) {
					for (Iterator<?> i = creds.iterator(); i
							.hasNext();) {
						Object next = i.next();
						if (next instanceof KeyCredential
								&& Objects.equals(
										((KerberosKey) next)
												.getPrincipal(),
										principal)) {
							i.remove();
						}
					}
				}
				if (krbKeys != null) {
					for (KerberosKey krbKey : krbKeys) {
						subject.getPrivateCredentials()
								.add(new KeyCredential(krbKey));
					}
				}
			}

			return krbKeys == null ? null : krbKeys
					.toArray(new KerberosKey[krbKeys.size()]);
		}

	}

	public EncryptionKey[] getEKeys() {
		// Each key's encoded bytes, key type and version number become one EncryptionKey; a null
		// or empty key set yields null.
		KerberosKey[] kk = getKKeys();
		if (kk != null && kk.length > 0) {
			EncryptionKey[] keys = new EncryptionKey[kk.length];
			for (int i = 0; i < keys.length; i++) {
				keys[i] = new EncryptionKey(kk[i]
						.getEncoded(), kk[i].getKeyType(),
						new Integer(kk[i]
								.getVersionNumber()));
			}
			return keys;
		} else {
			return null;
		}
	}

	public void destroy() {
		principal = null;
		keyTabs = null;
		kerberosKeys = null;
	}
}
