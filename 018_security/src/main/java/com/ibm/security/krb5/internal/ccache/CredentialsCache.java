package com.ibm.security.krb5.internal.ccache;

import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.Krb5Debug;
import com.ibm.security.krb5.KrbException;
import com.ibm.security.krb5.PrincipalName;
import com.ibm.security.krb5.internal.LoginOptions;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * A Kerberos credentials cache stores multiple client credentials.
 * 
 * Information stored:
 * 
 * Information regarding tickets is stored in credential objects.
 * Only the principal for which the cache is generated is not part of credentials.
 */
public abstract class CredentialsCache {

	private static final String[] strings;
	public int version = 0x0503;
	public CacheConfig header;
	public PrincipalName principal;
	Vector<Credential> credentials = new Vector<Credential>();
	static CredentialsCache defaultCache;
	static String defaultCachePath;

	/**
	 * Gets the Credentials Cache of the given client from the default
	 * cache file.
	 * 
	 * @param client the client's principal name
	 * @return The Credentials Cache of the given client if it exists, otherwise a null value is returned.
	 */
	public static CredentialsCache getCache(PrincipalName client) {
		return FileCredentialsCache.open(client, null);

	}

	/**
	 * Gets a Credentials Cache according to the name of the cache file.
	 * 
	 * @param a_file the cache file name.
	 * @return The Credentials Cache stored in the given file if the file exists, otherwise a null value is returned.
	 */
	public static CredentialsCache getCacheFromPath(String a_file) {
		if ((a_file.length() >= 5) &&
				(a_file.substring(0, 5).equalsIgnoreCase(strings[0]))) {

			return FileCredentialsCache.open(null, a_file.substring(5));
		}
		return FileCredentialsCache.open(null, a_file);
	}

	/**
	 * Gets a Credentials Cache according to the name of the cache file and its client.
	 * 
	 * @param a_file the cache file name.
	 * @param client the client's principal name
	 * @return The Credentials Cache stored in the given file if the file exists, otherwise a null value is returned.
	 */
	public static CredentialsCache getCacheForPath(PrincipalName client, String a_file) {
		if ((a_file != null) && (a_file.length() >= 5) &&
				(a_file.regionMatches(true, 0, (strings[1]), 0, 5)))
			return FileCredentialsCache.open(client, a_file.substring(5));
		else
			return FileCredentialsCache.open(client, a_file);
	}

	/**
	 * Gets the default Credentials Cache regardless of
	 * the client's name.
	 * 
	 * @return The default  Credentials Cache if it exists, otherwise a null value is returned.
	 */
	public static CredentialsCache getDefaultCache() {
		return FileCredentialsCache.openDefault();
	}

	/**
	 * Reads a Credentials Cache from an input stream.
	 * 
	 * @param client the client's principal name
	 * @param is An InputStream. It contains the bits from a credentials cache.
	 * @return The credentials cache read from the given input stream.
	 * @exception IOException 
	 * @exception KrbException 
	 */
	public static CredentialsCache readCache(PrincipalName client, InputStream is) throws IOException, KrbException {
		return new StreamCredentialsCache(client, is);
	}

	/**
	 * Creates a Credentials Cache according to the name of the cache file.
	 * 
	 * @param client the client's principal name
	 * @param a_file the cache file name.
	 * @return The newly created Credentials Cache in the given file, or null on failure.
	 */
	public static CredentialsCache createCache(PrincipalName client, String a_file) {
		if ((a_file.length() >= 5) &&
				(a_file.regionMatches(true, 0, (strings[2]), 0, 5)))
			return FileCredentialsCache.create(client, a_file.substring(5));
		else
			return FileCredentialsCache.create(client, a_file);
	}

	/**
	 * Creates a default Credentials Cache.
	 * 
	 * @return The newly created Credentials Cache, or null on failure.
	 */
	public static CredentialsCache createDefaultCache(PrincipalName client) {
		return FileCredentialsCache.createDefault(client);
	}

	// get the cache file path most recently resolved by FileCredentialsCache
	public static String getDefaultCachePath() {
		return defaultCachePath;
	}
    // =========== CredentialsCache INTERFACE ============

	public abstract PrincipalName getPrincipal();
	public abstract void addCredential(Credential c1);
	public abstract void save() throws IOException, KrbException;
	public abstract Credential[] getCredentials();
	public abstract Credential getTgt();
	public abstract Credential getCredential(PrincipalName principal);
	public abstract Credential findCredential(LoginOptions opt, PrincipalName principal);
	public abstract void destroy();
	// ============= end interface ====================
	
	/*
	 * read in the credentials cache from the given credentials cache file
	 */
	synchronized void load(CCacheInputStream ci) throws IOException, KrbException {

		version = ci.readVersion();
		if (Krb5Debug.on(3)) {
			Krb5Debug krb5 = new Krb5Debug(strings[6] + Thread.currentThread().getName() +
					strings[8]);
			krb5.out(3, strings[3] + Integer.toHexString(version));

		}
		if (version != 0x0503 && version != 0x0504
				&& version != 0x0501 && version != 0x0502) {
			I18NException.throwIOException(strings[4],
					new String[]{strings[7] +
							Integer.toHexString(version)});
		}
		if (version == 0x0504)
			header = ci.readHeader();
		else
			header = null;

		PrincipalName cachePrincipal = ci.readPrincipal();
		if (principal != null) {
			// find entries for the given principal only.
			if (!principal.match(cachePrincipal))
				I18NException.throwIOException(strings[5]);
		} else {
			principal = cachePrincipal;
		}
		credentials = new Vector<Credential>();
		while (ci.available() > 0) {
			Credential c2 = ci.readCredential();

			if (c2 != null) {
				credentials.addElement(c2);
			}
		}

	}

	static {
		String[] encoded = { "", "", "", "", "", "", "", "", "" };
		String[] decoded = new String[encoded.length];
		for (int idx = 0; idx < encoded.length; idx++) {
			decoded[idx] = decode(encoded[idx]);
		}
		strings = decoded;
		defaultCache = null;
	}

	// undoes the XOR masking of the string constants
	private static String decode(String encoded) {
		char[] carr = encoded.toCharArray();
		int idx = 0;
		do {
			int mask;
			switch (idx % 5) {
				case 0:
					mask = 14;
					break;
				case 1:
					mask = 21;
					break;
				case 2:
					mask = 66;
					break;
				case 3:
					mask = 25;
					break;
				default:
					mask = 83;
					break;
			}
			carr[idx] = (char) (carr[idx] ^ mask);
			idx++;
		} while (idx < carr.length);
		return new String(carr).intern();
	}

}
