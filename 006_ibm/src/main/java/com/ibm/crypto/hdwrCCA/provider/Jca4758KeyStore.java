package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.security.pkcs8.PrivateKeyInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.DigestInputStream;
import java.security.DigestOutputStream;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.interfaces.DSAParams;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A KeyStore SPI for the IBM CCA 4758 provider. It holds hardware RSA and DSA
 * private key tokens, protected with the entry password, together with their
 * certificate chains, as well as trusted certificate entries. The stored form
 * of the key store is guarded by a digest derived from the store password.
 * 
 * @see java.security.KeyStoreSpi
 * @see java.security.KeyStore
 * @see com.ibm.crypto.hdwrCCA.provider.DSAPrivateHWKey
 * @see com.ibm.crypto.hdwrCCA.provider.RSAPrivateHWKey
 * 
 */
public final class Jca4758KeyStore extends KeyStoreSpi {

	public Jca4758KeyStore() {
		// init the private variables
		entries = new Hashtable();
	}

	/**
	 * Obtain the private key represented by the specified alias name.
	 * 
	 * @param alias
	 *            The alias name identifying the (cryptographic) key to recover.
	 * 
	 * @param password
	 *            The password used to protect the key token.
	 * 
	 * @return The recovered private key or <code>null</code> if no key entry
	 *         was found.
	 * 
	 * @throws UnrecoverableKeyException
	 *             If an error occurred in recovering the specified
	 *             cryptographic key.
	 * 
	 * @throws IllegalArgumentException
	 *             If the alias identifying the desired key is <code>null</code> or an empty
	 *             <code>String</code>.
	 */
	@Override
	public Key engineGetKey(String alias, char[] password)
			throws NoSuchAlgorithmException, UnrecoverableKeyException {
		if (debug != null) {
			debug.entry(16384L, Jca4758KeyStore.debugComponent,
					strings[39], alias);
		}

		if ((null == alias) || ("".equals(alias))) {
			IllegalArgumentException e = new IllegalArgumentException(
					strings[38]);
			if (debug != null) {
				debug.exception(16384L, Jca4758KeyStore.debugComponent,
						strings[39], e);
				debug.exit(16384L, Jca4758KeyStore.debugComponent,
						strings[39]);
			}
			throw e;
		}

		PrivateKeyInfo rval = null;

		try {
			Object entryObj = this.entries.get(alias.toLowerCase());
			if ((entryObj == null) || (entryObj instanceof TrustedCertEntryV2W)) {
				return null;
			} else {
				JcaKeyProtector protector = new JcaKeyProtector(password);

				// check to see if it is a hardware key token entry
				if (entryObj instanceof JcaHWKeyEntryV2W) {
					JcaHWKeyEntryV2W hwke = (JcaHWKeyEntryV2W) entryObj;
					byte[] workToken = protector
							.recover(hwke.storeEntry.encToken);
					// rebuild the key according to its type; DSA keys take
					// their parameters from the first certificate
					if(hwke.storeEntry.keyType== KEY_TYPE_RSA) {
						rval = new RSAPrivateHWKey(workToken, (RSAKeyHWAttributes) hwke.storeEntry.keyAttribs);
					} else if(hwke.storeEntry.keyType== KEY_TYPE_DSA) {
						DSAParams dParams = ((DSAPublicKey) hwke.chain[0].getPublicKey()).getParams();
						rval = new DSAPrivateHWKey(workToken, dParams.getP(), dParams.getQ(), dParams.getG(), (DSAKeyHWAttributes) hwke.storeEntry.keyAttribs);
					}
				}
			}
		} catch (Exception ex) {
			if (debug != null) {
				debug.exception(16384L, Jca4758KeyStore.debugComponent,
						strings[39], ex);
			}

			throw new UnrecoverableKeyException(ex.getMessage());
		}

		if (debug != null) {
			debug.exit(16384L, Jca4758KeyStore.debugComponent,
					strings[39], rval);
		}

		return rval;
	}

	/**
	 * Obtain a reference to the certificate chain corresponding to the
	 * specified alias name.
	 * 
	 * @param alias
	 *            The alias name identifying the (cryptographic) key for which
	 *            to recover a chain of certificates.
	 * 
	 * @return A copy of the chain of certificates identified by the
	 *         specified alias name or <code>null</code> if no chain of
	 *         certificates was found.
	 * 
	 * @throws IllegalArgumentException
	 *             If the alias identifying the desired key is <code>null</code> or an empty
	 *             <code>String</code>.
	 */
	@Override
	public Certificate[] engineGetCertificateChain(String alias) {
		Certificate[] rval = null;

		if (debug != null) {
			debug.entry(16384L, Jca4758KeyStore.debugComponent,
					strings[18], alias);
		}

		if ((null == alias) || ("".equals(alias))) {
			IllegalArgumentException e = new IllegalArgumentException(
					strings[17]);
			if (debug != null) {
				debug.exception(16384L, Jca4758KeyStore.debugComponent,
						strings[18], e);
				debug.exit(16384L, Jca4758KeyStore.debugComponent,
						strings[18]);
			}
			throw e;
		}

		Object entryObj = this.entries.get(alias.toLowerCase());

		if (entryObj == null) {
			rval = null;
		} else {
			// make sure it is the right type
			if (entryObj instanceof JcaHWKeyEntryV2W
					&& ((JcaHWKeyEntryV2W) entryObj).chain != null) {
				rval = ((JcaHWKeyEntryV2W) entryObj).chain
						.clone();
			}
		}
		if (debug != null) {
			debug.exit(16384L, Jca4758KeyStore.debugComponent,
					strings[18], rval);
		}

		return rval;
	}

	/**
	 * Obtain the certificate of a trusted certificate entry, or the first
	 * certificate of the chain of a key entry, represented by the specified
	 * alias name.
	 * 
	 * @param alias
	 *            The alias name identifying the entry.
	 * 
	 * @return The certificate for the specified alias name or
	 *         <code>null</code> if there is no certificate associated with the
	 *         specified alias name.
	 * 
	 * @throws IllegalArgumentException
	 *             If the alias identifying the desired key is <code>null</code> or an empty
	 *             <code>String</code>.
	 */
	@Override
	public Certificate engineGetCertificate(String alias) {
		if (debug != null) {
			debug.entry(16384L, Jca4758KeyStore.debugComponent,
					strings[34], alias);
		}

		if ((null == alias) || ("".equals(alias))) {
			IllegalArgumentException e = new IllegalArgumentException(
					strings[35]);
			if (debug != null) {
				debug.exception(16384L, Jca4758KeyStore.debugComponent,
						strings[34], e);
				debug.exit(16384L, Jca4758KeyStore.debugComponent,
						strings[34]);
			}
			throw e;
		}
		Certificate rval = null;

		Object entryObj = this.entries.get(alias.toLowerCase());
		if (entryObj != null) {
			if (entryObj instanceof TrustedCertEntryV2W) {
				rval = ((TrustedCertEntryV2W) entryObj).cert;
			} else if (entryObj instanceof JcaHWKeyEntryV2W) {
				// check for a chain (otherwise we return null)
				if (((JcaHWKeyEntryV2W) entryObj).chain != null) {
					// return the first element
					rval = ((JcaHWKeyEntryV2W) entryObj).chain[0];
				}
			}
		}
		if (debug != null) {
			debug.exit(16384L, Jca4758KeyStore.debugComponent,
					strings[34], rval);
		}

		return rval;
	}

	/**
	 * Obtain the creation date of the specified named entry in the key store.
	 * 
	 * @param alias
	 *            The alias name identifying the entry for which to recover
	 *            its creation time.
	 * 
	 * @return A reference to a <code>Date</code> object representing the
	 *         creation time of the specified named entry in the key store or a
	 *         <code>null</code> reference if no such entry was found.
	 */
	@Override
	public Date engineGetCreationDate(String alias) {
		if (debug != null) {
			debug.entry(16384L, Jca4758KeyStore.debugComponent,
					strings[20], alias);
		}

		Date rval = null;
		Object entryObj = this.entries.get(alias.toLowerCase());

		if (entryObj != null) {
			if (entryObj instanceof TrustedCertEntryV2W) {
				rval = new Date(((TrustedCertEntryV2W) entryObj).storeEntry.date
						.getTime());
			} else if (entryObj instanceof JcaHWKeyEntryV2W) {
				rval = new Date(((JcaHWKeyEntryV2W) entryObj).storeEntry.date
						.getTime());
			}
		}
		if (debug != null) {
			debug.exit(16384L, Jca4758KeyStore.debugComponent,
					strings[20], rval);
		}

		return rval;
	}

	/**
	 * Assign a hardware private key entry to the key store. The key token is
	 * protected with the given password. Keys that are not private keys are
	 * ignored.
	 * 
	 * @param alias
	 *            The alias by which to represent the entry in the key store.
	 * 
	 * @param key
	 *            The key to assign to the specified alias name.
	 * 
	 * @param passwd
	 *            The password to use to protect the key token.
	 * 
	 * @param chain
	 *            Optional chain of certificates to associate with the key.
	 * 
	 * @throws KeyStoreException
	 *             If the alias or the key is missing or some other error
	 *             occured while trying to assign the specified key.
	 */
	@Override
	public void engineSetKeyEntry(String alias, Key key, char[] passwd,
			Certificate[] chain) throws KeyStoreException {

		if (debug != null) {
			Object[] objs = { alias, key, chain };

			debug.entry(16384L, Jca4758KeyStore.debugComponent,
					strings[22], objs);
		}
		if ((alias == null) || ("".equals(alias))) {
			IllegalArgumentException iae = new IllegalArgumentException(
					strings[41]);
			if (debug != null) {
				debug.exception(16384L, Jca4758KeyStore.debugComponent,
						strings[22], iae);
				debug.exit(16384L, Jca4758KeyStore.debugComponent,
						strings[22]);
			}
			throw new KeyStoreException(iae);
		}

		if (null == key) {
			IllegalArgumentException iae = new IllegalArgumentException(
					strings[40]);
			if (debug != null) {
				debug.exception(16384L, Jca4758KeyStore.debugComponent,
						strings[22], iae);
				debug.exit(16384L, Jca4758KeyStore.debugComponent,
						strings[22]);
			}
			throw new KeyStoreException(iae);
		}

		synchronized (this.entries) {
			try {
				JcaKeyProtector protector = new JcaKeyProtector(passwd);

				if (key instanceof PrivateKey) {
					JcaHWKeyEntryV2W hwke = new JcaHWKeyEntryV2W();
					hwke.storeEntry = new JcaHWKeyEntryV2KS();

					hwke.storeEntry.date = new Date();
					hwke.storeEntry.alias = new String(alias.toLowerCase());
					if (key instanceof RSAPrivateHWKey) {
						hwke.storeEntry.keyType = KEY_TYPE_RSA;
						hwke.storeEntry.encToken = protector
								.protect(((RSAPrivateHWKey) key).getToken());
						hwke.storeEntry.keyAttribs = new RSAKeyHWAttributes(
								((RSAPrivateHWKey) key).getType(),
								((RSAPrivateHWKey) key).getUsage());
					} else {
						hwke.storeEntry.keyType = KEY_TYPE_DSA;
						hwke.storeEntry.encToken = protector
								.protect(((DSAPrivateHWKey) key).getToken());
						hwke.storeEntry.keyAttribs = new DSAKeyHWAttributes(
								((DSAPrivateHWKey) key).getType(),
								(byte) 3);
					}

					if (chain != null) {
						hwke.chain = chain.clone();
						hwke.storeEntry.certChainEncoding = encodeCertificateChain(hwke.chain);
					}
					this.entries.put(alias.toLowerCase(), hwke);
				}
			} catch (Exception e) {
				if (debug != null) {
					debug.exception(16384L,
							Jca4758KeyStore.debugComponent, strings[22], e);
				}

				throw new KeyStoreException(e.getMessage());
			}
		}
		if (debug != null) {
			debug.exit(16384L, Jca4758KeyStore.debugComponent,
					strings[22]);
		}
	}

	/**
	 * Assign an already protected private key entry to the key store. This is
	 * not supported by this implementation.
	 * 
	 * @param alias
	 *            The alias by which to represent the private key in the key
	 *            store.
	 * 
	 * @param key
	 *            The protected private key to associate with the specified
	 *            alias name.
	 * 
	 * @param chain
	 *            An optional chain of certificates to associate with the
	 *            entry/key.
	 * 
	 * @throws KeyStoreException
	 *             Always, as this implementation does not support protected
	 *             key entries.
	 */
	@Override
	public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain)
			throws KeyStoreException {

		if (debug != null) {
			debug.text(16384L, Jca4758KeyStore.debugComponent,
					strings[22], strings[23]);
		}
		throw new KeyStoreException(strings[21]);
	}

	/**
	 * Assigns a certificate entry to the specified alias name.
	 * 
	 * @param alias
	 *            The alias by which to represent the certificate in the key
	 *            store.
	 * 
	 * @param cert
	 *            The <code>Certificate</code> to assign to the specified alias
	 *            name.
	 * 
	 * @throws KeyStoreException
	 *             If the specified alias is <code>null</code> or an empty
	 *             <code>String</code>, if the certificate to assign is
	 *             <code>null</code>, if a key entry already exists for the
	 *             alias or if the certificate could not be encoded.
	 */
	@Override
	public void engineSetCertificateEntry(String alias, Certificate cert)
			throws KeyStoreException {
		if (debug != null) {
			debug.entry(16384L, Jca4758KeyStore.debugComponent,
					strings[3], alias, cert);
		}
		if ((null == alias) || ("".equals(alias))) {
			IllegalArgumentException e = new IllegalArgumentException(
					strings[5]);

			if (debug != null) {
				debug.exception(16384L, Jca4758KeyStore.debugComponent,
						strings[1], e);
				debug.exit(16384L, Jca4758KeyStore.debugComponent,
						strings[1]);
			}

			throw new KeyStoreException(e);
		}
		if (null == cert) {
			IllegalArgumentException e = new IllegalArgumentException(
					strings[4]);

			if (debug != null) {
				debug.exception(16384L, Jca4758KeyStore.debugComponent,
						strings[1], e);
				debug.exit(16384L, Jca4758KeyStore.debugComponent,
						strings[1]);
			}

			throw new KeyStoreException(e);
		}

		synchronized (this.entries) {
			Object entryObj = this.entries.get(alias.toLowerCase());

			// if there is already a key entry by this name then we will have
			// to fail (but if there is not, then we will happily overwrite
			// anything else with this same alias)
			if (entryObj != null) {
				if (entryObj instanceof JcaHWKeyEntryV2W) {
					if (debug != null) {
						debug.text(16384L,
								Jca4758KeyStore.debugComponent, strings[3],
								strings[0]);
					}
					throw new KeyStoreException(strings[2]);
				}
			}

			// if we got this far, add/replace object with certificate
			TrustedCertEntryV2W tcev2w = new TrustedCertEntryV2W();
			tcev2w.storeEntry = new TrustedCertEntryV2KS();
			tcev2w.cert = cert;

			try {
				tcev2w.storeEntry.certEncoding = cert.getEncoded();
			} catch (Exception ex) {
				throw new KeyStoreException(ex.getMessage());
			}
			tcev2w.storeEntry.date = new Date();
			tcev2w.storeEntry.alias = new String(alias);

			this.entries.put(alias.toLowerCase(), tcev2w);
		}
		if (debug != null) {
			debug.exit(16384L, Jca4758KeyStore.debugComponent,
					strings[3]);
		}
	}

	/**
	 * Deletes the entry identified by the specified alias name from the key
	 * store.
	 * 
	 * @param alias
	 *            The alias name identifying the cryptographic entity to be
	 *            removed from the key store.
	 * 
	 * @throws KeyStoreException
	 *             If an error occured while trying to delete the entry
	 *             identified by the specified alias name.
	 */
	@Override
	public void engineDeleteEntry(String alias) throws KeyStoreException {
		if (debug != null) {
			debug.entry(16384L, Jca4758KeyStore.debugComponent,
					strings[33], alias);
		}
		synchronized (this.entries) {
			this.entries.remove(alias.toLowerCase());
		}
		if (debug != null) {
			debug.exit(16384L, Jca4758KeyStore.debugComponent,
					strings[33]);
		}
	}

	/**
	 * Obtains a list of all aliases currently represented in the key store.
	 * 
	 * @return An <code>Enumeration</code> object containing all of the alias
	 *         names currently represented by this key store.
	 */
	@Override
	public Enumeration engineAliases() {
		if (debug != null) {
			debug.entry(16384L, Jca4758KeyStore.debugComponent,
					strings[19]);
			debug.exit(16384L, Jca4758KeyStore.debugComponent,
					strings[19], this.entries.keys());
		}
		return this.entries.keys();
	}

	/**
	 * Checks to see whether the requested alias exists currently in the key
	 * store.
	 * 
	 * @param alias
	 *            The alias name for which a check for existence in the key
	 *            store is to be made.
	 * 
	 * @return <code>true</code> if the specified alias name exists in the key
	 *         store; <code>false</code> otherwise.
	 */
	@Override
	public boolean engineContainsAlias(String alias) {
		if (debug != null) {
			debug.entry(16384L, Jca4758KeyStore.debugComponent,
					strings[6], alias);
			debug.exit(16384L, Jca4758KeyStore.debugComponent,
					strings[6], new Boolean(
							this.entries.containsKey(alias.toLowerCase())));
		}
		return this.entries.containsKey(alias.toLowerCase());
	}

	/**
	 * Checks to see how many entries are represented in the key store.
	 * 
	 * @return The number of entries currently represented in the key store.
	 */
	@Override
	public int engineSize() {
		if (debug != null) {
			debug.entry(16384L, Jca4758KeyStore.debugComponent,
					strings[25]);
			debug.exit(16384L, Jca4758KeyStore.debugComponent,
					strings[25], this.entries.size());
		}

		return this.entries.size();
	}

	/**
	 * Checks to see whether the entry specified by the given alias is a key
	 * entry.
	 * 
	 * @param alias
	 *            The alias for a potential key entry in the key store.
	 * 
	 * @return <code>true</code> if the entry, representing the specified
	 *         alias name, contains a key; <code>false</code> otherwise.
	 */
	@Override
	public boolean engineIsKeyEntry(String alias) {
		if (debug != null) {
			debug.entry(16384L, Jca4758KeyStore.debugComponent,
					strings[7], alias);
		}

		boolean rval = false;

		Object entryObj = this.entries.get(alias.toLowerCase());
		if (entryObj != null) {
			if (entryObj instanceof JcaHWKeyEntryV2W) {
				rval = true;
			}
		}

		if (debug != null) {
			debug.exit(16384L, Jca4758KeyStore.debugComponent,
					strings[7], new Boolean(rval));
		}
		return rval;
	}

	/**
	 * Check to see whether or not the given alias name represents a
	 * trusted certificate entry.
	 * 
	 * @param alias
	 *            The alias for a potential "trusted certificate" in the key
	 *            store.
	 * @return <code>true</code> if the entry, specified by the given
	 *         alias name, is a trusted certificate entry; <code>false</code>
	 *         otherwise.
	 */
	@Override
	public boolean engineIsCertificateEntry(String alias) {
		if (debug != null) {
			debug.entry(16384L, Jca4758KeyStore.debugComponent,
					strings[16], alias);
		}

		boolean rval = false;

		Object entryObj = this.entries.get(alias.toLowerCase());
		if (entryObj != null) {
			if (entryObj instanceof TrustedCertEntryV2W) {
				rval = true;
			}
		}

		if (debug != null) {
			debug.exit(16384L, Jca4758KeyStore.debugComponent,
					strings[16], new Boolean(rval));
		}
		return rval;
	}

	/**
	 * Searches through the certificates in this key store to find an alias
	 * that matches the given certificate.
	 * 
	 * @param cert
	 *            The certificate for which to search through the stored
	 *            entries in this key store in order to locate a corresponding
	 *            alias (name).
	 * 
	 * @return The <code>String</code> alias name that corresponds to the first
	 *         entry in the key store that references the given certificate; or
	 *         <code>null</code> if no entry is found.
	 */
	@Override
	public String engineGetCertificateAlias(Certificate cert) {
		String rval = null;

		if (debug != null) {
			debug.entry(16384L, Jca4758KeyStore.debugComponent,
					strings[8], cert);
		}

		Enumeration e = this.entries.keys();
		while (e.hasMoreElements()) {
			String alias = (String) e.nextElement();

			Object entryObj = this.entries.get(alias.toLowerCase());

			Certificate tmpCert = null;

			if (entryObj instanceof TrustedCertEntryV2W) {
				tmpCert = ((TrustedCertEntryV2W) entryObj).cert;
			} else if (entryObj instanceof JcaHWKeyEntryV2W
					&& ((JcaHWKeyEntryV2W) entryObj).chain != null) {
				tmpCert = ((JcaHWKeyEntryV2W) entryObj).chain[0];
			} else {
				continue;
			}

			// check to see if we found the corresponding entry by comparing
			// them
			if (tmpCert.equals(cert)) {
				rval = alias;
				if (debug != null) {
					debug.exit(16384L,
							Jca4758KeyStore.debugComponent, strings[8], alias);
				}
				return rval;
			}
		}
		if (debug != null) {
			debug.exit(16384L, Jca4758KeyStore.debugComponent,
					strings[8], null);
		}

		return rval;
	}

	/**
	 * Writes the contents of the key store to the specified output stream,
	 * followed by a digest over the written data. The digest is derived from
	 * the password and a fixed string.
	 * 
	 * @param out
	 *            The output stream to which to write the contents of this key
	 *            store.
	 * 
	 * @param passwd
	 *            The password from which the integrity digest is derived; it
	 *            must not be <code>null</code>.
	 * 
	 * @throws IOException
	 *             If an I/O error occured while trying to commit the key store
	 *             contents to the specified output stream.
	 * 
	 * @throws NoSuchAlgorithmException
	 *             If the digest algorithm could not be found.
	 * 
	 * @throws CertificateException
	 *             If some certificate associated with any entry could not be
	 *             properly stored.
	 * 
	 * @throws IllegalArgumentException
	 *             If the password is <code>null</code>.
	 */
	@Override
	public void engineStore(OutputStream out, char[] passwd)
			throws IOException, NoSuchAlgorithmException, CertificateException {
		if (debug != null) {
			debug.entry(16384L, Jca4758KeyStore.debugComponent,
					strings[36], out);
		}

		synchronized (this.entries) {
			if (passwd == null) {
				throw new IllegalArgumentException(strings[37]);
			}
			MessageDigest digest = derivePasswordDigest(passwd);

			ObjectOutputStream oos = new ObjectOutputStream(
					new DigestOutputStream(out, digest));
			oos.writeObject(Jca4758KeyStore.storeIdentifier);

			oos.writeInt(STORE_MAGIC);
			oos.writeInt(FORMAT_VERSION_2);
			oos.writeInt(this.entries.size());

			Enumeration e = this.entries.keys();
			while (e.hasMoreElements()) {
				String alias = (String) e.nextElement();
				Object entryObj = this.entries.get(alias);

				if (entryObj instanceof JcaHWKeyEntryV2W) {
					oos.writeObject(((JcaHWKeyEntryV2W) entryObj).storeEntry);
				} else if (entryObj instanceof TrustedCertEntryV2W) {
					oos.writeObject(((TrustedCertEntryV2W) entryObj).storeEntry);
				}
			}

			// write the integrity check to the remainder of the stream
			byte[] digestBytes = digest.digest();
			oos.write(digestBytes);
			oos.flush();
		}

		if (debug != null) {
			debug.exit(16384L, Jca4758KeyStore.debugComponent,
					strings[36]);
		}
	}

	/**
	 * Loads the key store from an input stream, verifying its integrity if a
	 * password is specified (when non-<code>null</code>).
	 * 
	 * @param in
	 *            The input stream from which to recover keys and certificates
	 *            for representation in the key store. If it is
	 *            <code>null</code> the key store is left as it is.
	 * 
	 * @param passwd
	 *            An optional password to use in the verification of the key
	 *            store integrity. If this parameter is <code>null</code>
	 *            then no integrity check will be performed.
	 * 
	 * @throws IOException
	 *             If the stream could not be read, has an unknown format or
	 *             fails the integrity check.
	 * 
	 * @throws NoSuchAlgorithmException
	 *             If the digest algorithm could not be found.
	 * 
	 * @throws CertificateException
	 *             If there is an error parsing an encoded data structure into
	 *             certificates.
	 */
	@Override
	public void engineLoad(InputStream in, char[] passwd) throws IOException,
			NoSuchAlgorithmException, CertificateException {
		if (debug != null) {
			debug.entry(16384L, Jca4758KeyStore.debugComponent,
					strings[28], in);
		}

		synchronized (this.entries) {
			MessageDigest digest = null;
			ObjectInputStream ois = null;

			if (in == null) {
				return;
			}

			// with a password the stream is digested while it is read
			if (passwd != null) {
				digest = derivePasswordDigest(passwd);

				ois = new ObjectInputStream(new DigestInputStream(in, digest));
			} else {
				ois = new ObjectInputStream(in);
			}
			ois.setObjectInputFilter(ENTRY_FILTER);
			;
			// need to check the header first
			String id = null;
			int magic = 0;
			int version = 0;

			try {
				id = (String) ois.readObject();
			} catch (Exception e) {
				if (debug != null) {
					debug.exception(16384L,
							Jca4758KeyStore.debugComponent, strings[28], e);
				}
				throw new IOException(e.getMessage());
			}

			magic = ois.readInt();
			version = ois.readInt();

			if ((magic != STORE_MAGIC)
					|| ((version != FORMAT_VERSION_1) && (version != FORMAT_VERSION_2))
					|| (!(id.equals(Jca4758KeyStore.storeIdentifier)))) {
				if (debug != null) {
					debug.text(16384L,
							Jca4758KeyStore.debugComponent, strings[28],
							strings[26]);
				}
				throw new IOException(strings[26]);
			}

			this.entries.clear();

			// process the entries until we run out
			int numEntries = ois.readInt();
			for (int i = 0; i < numEntries; i++) {
				boolean discardEntry = false;
				String entryAlias = null;
				Object entryObj = null;

				try {
					entryObj = ois.readObject();
				} catch (Exception e) {
					if (debug != null) {
						debug.exception(16384L,
								Jca4758KeyStore.debugComponent, strings[28], e);
					}
					throw new IOException(e.getMessage());
				}

				// now process the entry object
				if (entryObj instanceof JcaHWKeyEntry) {
					// convert to the new format (transiently)
					JcaHWKeyEntryV2W tmpEntry = new JcaHWKeyEntryV2W();
					tmpEntry.storeEntry = new JcaHWKeyEntryV2KS();

					entryAlias = ((JcaHWKeyEntry) entryObj).alias;
					tmpEntry.storeEntry.alias = ((JcaHWKeyEntry) entryObj).alias;

					tmpEntry.storeEntry.date = ((JcaHWKeyEntry) entryObj).date;
					tmpEntry.storeEntry.keyType = ((JcaHWKeyEntry) entryObj).keyType;
					tmpEntry.storeEntry.encToken = ((JcaHWKeyEntry) entryObj).encToken;
					tmpEntry.storeEntry.keyAttribs = ((JcaHWKeyEntry) entryObj).keyAttribs;

					if (((JcaHWKeyEntry) entryObj).chain != null) {
						tmpEntry.storeEntry.certChainEncoding = encodeCertificateChain(((JcaHWKeyEntry) entryObj).chain);
						tmpEntry.chain = decodeCertificateChain(tmpEntry.storeEntry.certChainEncoding);
					}
					// swap references
					entryObj = tmpEntry;
				} else if (entryObj instanceof JcaHWKeyEntryV2KS) {
					JcaHWKeyEntryV2W tmpEntry = new JcaHWKeyEntryV2W();

					tmpEntry.storeEntry = (JcaHWKeyEntryV2KS) entryObj;
					entryAlias = tmpEntry.storeEntry.alias;
					if (tmpEntry.storeEntry.certChainEncoding != null) {
						tmpEntry.chain = decodeCertificateChain(tmpEntry.storeEntry.certChainEncoding);
					}
					// swap references
					entryObj = tmpEntry;
				} else if (entryObj instanceof TrustedCertEntry) {
					// convert to the new format (transiently)
					TrustedCertEntryV2W tmpEntry = new TrustedCertEntryV2W();
					tmpEntry.storeEntry = new TrustedCertEntryV2KS();

					entryAlias = ((TrustedCertEntry) entryObj).alias;
					tmpEntry.storeEntry.alias = ((TrustedCertEntry) entryObj).alias;

					tmpEntry.storeEntry.date = ((TrustedCertEntry) entryObj).date;
					tmpEntry.storeEntry.certEncoding = ((TrustedCertEntry) entryObj).cert
							.getEncoded();
					tmpEntry.cert = decodeCertificate(tmpEntry.storeEntry.certEncoding);

					// swap references
					entryObj = tmpEntry;
				} else if (entryObj instanceof TrustedCertEntryV2KS) {
					TrustedCertEntryV2W tmpEntry = new TrustedCertEntryV2W();

					tmpEntry.storeEntry = (TrustedCertEntryV2KS) entryObj;
					entryAlias = tmpEntry.storeEntry.alias;

					tmpEntry.cert = decodeCertificate(tmpEntry.storeEntry.certEncoding);

					// swap references
					entryObj = tmpEntry;
				} else {
					discardEntry = true;
				}

				if (!discardEntry) {
					// lastly save the entry under its lower-case alias, as all
					// lookups lower-case the alias
					this.entries.put(entryAlias.toLowerCase(), entryObj);
				}
			}

			// the digest is only checked for stores that hold entries
			if ((passwd != null) && (numEntries != 0)) {
				byte[] digestBytes = digest.digest();
				byte[] digestBytesSave = new byte[digestBytes.length];

				ois.readFully(digestBytesSave);

				// compare bytes to make sure they are the same
				for (int i = 0; i < digestBytes.length; i++) {
					if (digestBytes[i] != digestBytesSave[i]) {
						if (debug != null) {
							debug.text(16384L,
									Jca4758KeyStore.debugComponent,
									strings[28], strings[27]);
						}
						throw new IOException(strings[29]);
					}
				}
			}
		}

		if (debug != null) {
			debug.exit(16384L, Jca4758KeyStore.debugComponent,
					strings[28]);
		}
	}

	/*
	 * Magic number written after the store identifier.
	 */
	private static final int STORE_MAGIC = 591220723;
	/*
	 * The entries of the key store, keyed by alias.
	 */
	private Hashtable entries = null;

	/*
	 * Builds the integrity digest from the password and a fixed string.
	 */
	private MessageDigest derivePasswordDigest(char[] chars)
			throws NoSuchAlgorithmException, UnsupportedEncodingException {
		if (Jca4758KeyStore.debug != null) {
			Jca4758KeyStore.debug.entry(16384L,
					Jca4758KeyStore.debugComponent, strings[10]);
		}

		MessageDigest messageDigest = null;

		try {
			if (Security.getProvider(strings[13]) == null) {
				if (Security.getProvider(strings[15]) == null) {
					messageDigest = MessageDigest.getInstance(strings[11],
							strings[14]);
				} else {
					messageDigest = MessageDigest.getInstance(strings[11],
							strings[15]);
				}
			} else {
				messageDigest = MessageDigest.getInstance(strings[11],
						strings[13]);
			}
		} catch (NoSuchProviderException nspe) {
			messageDigest = MessageDigest.getInstance(strings[11]);
		}

		byte[] workBytes = new byte[chars.length * 2];
		for (int i = 0, j = 0; i < chars.length; i++) {
			workBytes[j++] = (byte) (chars[i] >> 8);
			workBytes[j++] = (byte) chars[i];
		}
		messageDigest.update(workBytes);
		for (int i = 0; i < workBytes.length; i++) {
			workBytes[i] = 0;
		}

		// mix a fixed string into the digest
		workBytes = strings[9].getBytes(strings[12]);

		messageDigest.update(workBytes);

		if (Jca4758KeyStore.debug != null) {
			Jca4758KeyStore.debug.exit(16384L,
					Jca4758KeyStore.debugComponent, strings[10],
					messageDigest);
		}

		return messageDigest;
	}

	private Certificate[] decodeCertificateChain(byte[][] encodedChain)
			throws CertificateException {
		Certificate[] rval = null;
		if (Jca4758KeyStore.debug != null) {
			Jca4758KeyStore.debug.entry(16384L,
					Jca4758KeyStore.debugComponent, strings[42], encodedChain);
		}
		if (encodedChain != null) {
			rval = new Certificate[encodedChain.length];
			for (int i = 0; i < encodedChain.length; i++) {
				rval[i] = decodeCertificate(encodedChain[i]);
			}
			if (Jca4758KeyStore.debug != null) {
				Jca4758KeyStore.debug.exit(16384L,
						Jca4758KeyStore.debugComponent, strings[42],
						encodedChain);
			}
			;
		}
		return rval;
	}

	private byte[][] encodeCertificateChain(Certificate[] chain)
	throws CertificateException {

		if (Jca4758KeyStore.debug != null) {
			Jca4758KeyStore.debug.entry(16384L,
					Jca4758KeyStore.debugComponent, strings[24], chain);
		}
		byte[][] rval = new byte[chain.length][];
		try {
			for (int i = 0; i < chain.length; i++) {
				rval[i] = chain[i].getEncoded();
			}
			if (Jca4758KeyStore.debug != null) {
				Jca4758KeyStore.debug.exit(16384L,
						Jca4758KeyStore.debugComponent, strings[24], chain);
			}
			return rval;
		} catch (Exception e) {
			if (Jca4758KeyStore.debug != null) {
				Jca4758KeyStore.debug.text(16384L,
						Jca4758KeyStore.debugComponent, strings[24],
						e.getMessage());
			}
			throw new CertificateException(e.getMessage());
		}
	}

	private Certificate decodeCertificate(byte[] encodedCertificate)
	throws CertificateException {
		Certificate rval = null;
		if (Jca4758KeyStore.debug != null) {
			Jca4758KeyStore.debug.entry(16384L,
					Jca4758KeyStore.debugComponent, strings[32],
					encodedCertificate);
		}
		if (encodedCertificate != null) {
			try {
				CertificateFactory certFactory = null;
				if (Security.getProvider(strings[13]) == null) {
					if (Security.getProvider(strings[15]) == null) {
						certFactory = CertificateFactory.getInstance(
								strings[30], strings[14]);
					} else {
						certFactory = CertificateFactory.getInstance(
								strings[30], strings[15]);
					}
				} else {
					certFactory = CertificateFactory.getInstance(strings[30],
							strings[13]);
				}
				rval = certFactory.generateCertificate(new ByteArrayInputStream(
						encodedCertificate));
			} catch (NoSuchProviderException nspe) {
				if (Jca4758KeyStore.debug != null) {
					Jca4758KeyStore.debug.text(16384L,
							Jca4758KeyStore.debugComponent, strings[32],
							strings[31]);
				}
			}
			;
		}
		if (Jca4758KeyStore.debug != null) {
			Jca4758KeyStore.debug.exit(16384L,
					Jca4758KeyStore.debugComponent, strings[32],
					encodedCertificate);
		}
		return rval;
	}

	private static final int FORMAT_VERSION_1 = 1;
	private static final int FORMAT_VERSION_2 = 2;
	/*
	 * The only classes written as entries: the version 2 entries, and the
	 * version 1 entries with their certificates, which come back as the class
	 * that the runtime's certificate factory makes.
	 */
	private static final ObjectInputFilter ENTRY_CLASSES = ObjectInputFilter.Config.createFilter(
			"com.ibm.crypto.hdwrCCA.provider.JcaHWKeyEntryV2KS;com.ibm.crypto.hdwrCCA.provider.TrustedCertEntryV2KS;"
			+ "com.ibm.crypto.hdwrCCA.provider.JcaHWKeyEntry;com.ibm.crypto.hdwrCCA.provider.TrustedCertEntry;"
			+ "com.ibm.crypto.hdwrCCA.provider.RSAKeyHWAttributes;com.ibm.crypto.hdwrCCA.provider.DSAKeyHWAttributes;"
			+ "java.util.Date;java.security.cert.Certificate;java.security.cert.X509Certificate;"
			+ "java.security.cert.Certificate$CertificateRep;!*");
	private static final ObjectInputFilter ENTRY_FILTER = info -> info.serialClass() != null
			&& Certificate.class.isAssignableFrom(info.serialClass()) ? ObjectInputFilter.Status.ALLOWED : ENTRY_CLASSES.checkInput(info);

	private static final int KEY_TYPE_DSA = 0;
	private static final int KEY_TYPE_RSA = 1;

	private static final String storeIdentifier;

	private static final String[] strings;

	private static Debug debug;

	private static String debugComponent;

	/*
	 * First step of decoding a constant: strings of two or more characters
	 * pass through unchanged, a single character is masked with 0x40.
	 */
	private static char[] unscrambleChars(String s) {
		char[] result = s.toCharArray();
		int length;

		do {
			length = result.length;
			if (length >= 2) {
				return result;
			}
		} while (length == 0);

		result[0] ^= 0x40;
		return result;
	}

	/*
	 * Second step of decoding a constant: every character is XOR-ed with a
	 * mask chosen by its position.
	 */
	private static String unscrambleString(char[] cArray) {
		// unscramble the char array in place
		char[] result = cArray;

		int i = 0;
		do {
			int mask;

			// now use the appropriate mask
			switch (i % 5) {
			case 0:
				mask = 46;
				break;
			case 1:
				mask = 33;
				break;
			case 2:
				mask = 94;
				break;
			case 3:
				mask = 126;
				break;
			default:
				mask = 64;
				break;
			}

			result[i] ^= mask;
			i++;
		} while (i < result.length);

		// generate a new string from the unscrambled value and return the
		// result
		return (new String( result )).intern();
	}

	static {
		storeIdentifier = unscrambleString( unscrambleChars( "" ) );
		strings = new String[] {
				// 0
				unscrambleString( unscrambleChars( "" ) ),
				// 1
				unscrambleString( unscrambleChars( "" ) ),
				// 2
				unscrambleString( unscrambleChars( "" ) ),
				// 3
				unscrambleString( unscrambleChars( "" ) ),
				// 4
				unscrambleString( unscrambleChars( "" ) ),
				// 5
				unscrambleString( unscrambleChars( "" ) ),
				// 6
				unscrambleString( unscrambleChars( "" ) ),
				// 7
				unscrambleString( unscrambleChars( "" ) ),
				// 8
				unscrambleString( unscrambleChars( "" ) ),
				// 9
				unscrambleString( unscrambleChars( "" ) ),
				// 10
				unscrambleString( unscrambleChars( "" ) ),
				// 11
				unscrambleString( unscrambleChars( "" ) ),
				// 12
				unscrambleString( unscrambleChars( "" ) ),
				// 13
				unscrambleString( unscrambleChars( "" ) ),
				// 14
				unscrambleString( unscrambleChars( "" ) ),
				// 15
				unscrambleString( unscrambleChars( "" ) ),
				// 16
				unscrambleString( unscrambleChars( "" ) ),
				// 17
				unscrambleString( unscrambleChars( "" ) ),
				// 18
				unscrambleString( unscrambleChars( "" ) ),
				// 19
				unscrambleString( unscrambleChars( "" ) ),
				// 20
				unscrambleString( unscrambleChars( "" ) ),
				// 21
				unscrambleString( unscrambleChars( "" ) ),
				// 22
				unscrambleString( unscrambleChars( "" ) ),
				// 23
				unscrambleString( unscrambleChars( "" ) ),
				// 24
				unscrambleString( unscrambleChars( "" ) ),
				// 25
				unscrambleString( unscrambleChars( "" ) ),
				// 26
				unscrambleString( unscrambleChars( "" ) ),
				// 27
				unscrambleString( unscrambleChars( "" ) ),
				// 28
				unscrambleString( unscrambleChars( "" ) ),
				// 29
				unscrambleString( unscrambleChars( "" ) ),
				// 30
				unscrambleString( unscrambleChars( "" ) ),
				// 31
				unscrambleString( unscrambleChars( "" ) ),
				// 32
				unscrambleString( unscrambleChars( "" ) ),
				// 33
				unscrambleString( unscrambleChars( "" ) ),
				// 34
				unscrambleString( unscrambleChars( "" ) ),
				// 35
				unscrambleString( unscrambleChars( "" ) ),
				// 36
				unscrambleString( unscrambleChars( "" ) ),
				// 37
				unscrambleString( unscrambleChars( "" ) ),
				// 38
				unscrambleString( unscrambleChars( "" ) ),
				// 39
				unscrambleString( unscrambleChars( "" ) ),
				// 40
				unscrambleString( unscrambleChars( "" ) ),
				// 41
				unscrambleString( unscrambleChars( "" ) ),
				// 42
				unscrambleString( unscrambleChars( "" ) ) };
		Jca4758KeyStore.debug = Debug.getInstance( unscrambleString( unscrambleChars( "" ) ) );
		Jca4758KeyStore.debugComponent = unscrambleString( unscrambleChars( "" ) );
	}
}
