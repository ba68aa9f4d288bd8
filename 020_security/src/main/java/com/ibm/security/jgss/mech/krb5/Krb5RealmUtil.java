/*
 * Looks up a Kerberos realm name in the Kerberos configuration, either for one host or as the
 * default realm. mapHostToRealm first tries an entry for the exact host name, then tries each
 * domain suffix of that host. getDefaultRealmString runs DefaultRealmAction with privileges and
 * falls back to a configuration entry. Both methods turn a KrbException into a null result.
 */
package com.ibm.security.jgss.mech.krb5;

import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.internal.Config;
import com.ibm.security.krb5.internal.DefaultRealmAction;

import java.security.AccessController;

public class Krb5RealmUtil {

	final private static String defaultRealmStr_kdc = decode("");
	final private static String defaultRealmStr = decode("");
	final private static String tlsrvStr = decode("");
	final private static String tlstStr = decode("");
	final private static String relmStr = decode("");

	// Reverses the XOR masking applied to the string constants
	private static String decode(String str) {
		// Each character is XORed with a mask picked by its position modulo five, so positions 0,
		// 5, 10 and so on share a mask; the result is interned.
		char[] chars = str.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
				case 0:
					mask = 110;
					break;
				case 1:
					mask = 20;
					break;
				case 2:
					mask = 115;
					break;
				case 3:
					mask = 90;
					break;
				default:
					mask = 112;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
	
	public static String mapHostToRealm(String hostName) {

		String realm = null;

		try {
	
			Config config = Config.getInstance();
			realm = config.getDefault(hostName, relmStr);

			if (realm != null) {
				return realm;
			}

			// Now try the various heuristics we have

			for (int i = 1; i < hostName.length(); i++) {
				// Starting at 1 skips a leading dot, and the length check skips a trailing dot.
				// For "a.b.c" the lookups go ".b.c", "b.c", ".c", "c", so the longest suffix wins.
				if (hostName.charAt(i) == '.' && i != hostName.length() - 1) {
					String sub = hostName.substring(i);

					realm = config.getDefault(sub, tlsrvStr);
					if (realm != null)
						return realm;
					realm = config.getDefault(hostName.substring(i + 1), tlstStr);
					if (realm != null)
						return realm;
				}
			}

		} catch (KrbException e) {
		}
		
		// Every non-null lookup has already returned, so this returns null whether no entry
		// matched or a KrbException was caught.
		return realm;
	}

	public static String getDefaultRealmString() {
		String realm = null;
		try {

			Config config = Config.getInstance();
			// Running privileged lets the lookup use this class's permissions whatever the
			// callers' permissions are.
			realm = AccessController.doPrivileged(new DefaultRealmAction(config));
			if (realm != null)
				return realm;
			
			// Otherwise fall back to the configuration default
			return config.getDefault(defaultRealmStr, defaultRealmStr_kdc);
			
		} catch (KrbException e) {
			return null;
		}

	}
}
