package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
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
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.DSAParameterSpec;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.crypto.SealedObject;
import javax.crypto.SecretKey;
import javax.crypto.spec.PBEParameterSpec;

/**
 * JCE4758 keystore stores three types of entries:
 * (1) hardware key entries
 * (2) trusted certificate entries
 * (3) secret key entries
 *
 * All entries are kept in a single Hashtable keyed by the lower-cased
 * alias. Software RSA and DSA private keys are converted to hardware keys
 * before they are stored.
 *
 * @see KeyHWAttributes
 * @see KeyProtector
 * @see java.security.KeyStore
 *
 */
final public class Jce4758KeyStore extends KeyStoreSpi {

    private static final int magic = 306008024;
    private static final String storeName;
    private static final int basicVersion = 0x00000001;
    private static final int v2Version = 0x00000002;
    private static final int v3Version = 0x00000003;
    private static final int typeDSA = 0x00000000;
    private static final int typeRSA = 0x00000001;
    private static Debug debug;
    private static String className;
    private Hashtable entries = new Hashtable();
    private KeyHWAttributes pendingAttribs = null; // Attributes for gen

    private MessageDigest digestPassword(char[] password)
            throws NoSuchAlgorithmException,
            UnsupportedEncodingException {
        if (debug != null) {
            debug.entry(16384L, className, strings[4]);
        }
        // Generate MessageDigest algorithm from the password
        // password cannot be empty or null
        //
        MessageDigest msgDigest = null;
        try {
            msgDigest = MessageDigest.getInstance(strings[1],
                    strings[3]);
        } catch (NoSuchProviderException e) {
            msgDigest = MessageDigest.getInstance(strings[1]);
        }
        byte passwdBytes[] = new byte[password.length * 2];
        int j = 0;
        for (int i = 0; i < password.length; i++) {
            passwdBytes[j++] = (byte) (password[i] >> 8);
            passwdBytes[j++] = (byte) password[i];
        }
        msgDigest.update(passwdBytes);
        for (int i = 0; i < passwdBytes.length; i++) {
            passwdBytes[i] = 0;
        }

        msgDigest.update(strings[5].getBytes(strings[2]));

        if (debug != null) {
            debug.exit(16384L, className, strings[4],
                    msgDigest);
        }
        return msgDigest;
    }

    /**
     * Returns the key associated with the given alias, using the given
     * <code>password</code> to recover it.
     *
     * @param password
     *            password to recover the key
     *
     * @exception NoSuchAlgorithmException
     *                if the algorithm for recovering the key cannot be found
     * @exception UnrecoverableKeyException
     *                if the key cannot be recovered (e.g., the given
     *                password is wrong)
     */
    @Override
    public Key engineGetKey(String alias, char[] password)
            throws NoSuchAlgorithmException, UnrecoverableKeyException {
        if (debug != null) {
            debug.entry(16384L, className, strings[29], alias);
        }

        if ((null == alias) || ("".equals(alias))) {
            IllegalArgumentException e = new IllegalArgumentException(
                    strings[30]);
            if (debug != null) {
                debug.exception(16384L, className,
                        strings[29], e);

                debug.exit(16384L, className, strings[29]);
            }
            throw e;
        }

        try {
            Key key = null;
            Object o = entries.get(alias.toLowerCase());
            if (o == null) {
                return null;
            } else if (o instanceof TrustedCertEntryV2W) {
                // A trusted certificate entry holds no key.
                return null;
            }

            // Must be SecretKeyEntry or HWKeyEntry
            //
            KeyProtector protector = new KeyProtector(password);

            if (o instanceof HWKeyEntryV3W) {

                HWKeyEntryV3W entryV3 = (HWKeyEntryV3W) o;
                // Recover the key from the token
                //
                byte[] encKeyToken = protector
                        .recoverToken(entryV3.storeEntry.encToken);

                // Only RSA can have an external key token.
                byte[] encExtKeyToken = null;
                if (entryV3.storeEntry.externalKeyToken != null) {
                    encExtKeyToken = protector
                            .recoverToken(entryV3.storeEntry.externalKeyToken);
                }

                if (entryV3.storeEntry.keyType == typeRSA) {
                    key = new RSAPrivateHWKey(encKeyToken, encExtKeyToken,
                            (RSAKeyHWAttributes) entryV3.storeEntry.keyAttribs);
                } else if (entryV3.storeEntry.keyType == typeDSA) {
                    DSAParams dsaParams = ((java.security.interfaces.DSAPublicKey) entryV3.chain[0]
                            .getPublicKey()).getParams();
                    key = new DSAPrivateHWKey(encKeyToken,
                            dsaParams.getP(), dsaParams.getQ(),
                            dsaParams.getG(),
                            (DSAKeyHWAttributes) entryV3.storeEntry.keyAttribs);
                }
            } else if (o instanceof SecretKeyEntry) {
                // This must be SecretKeyEntry
                //
                SecretKeyEntry entry = (SecretKeyEntry) o;
                key = protector.recoverKey(entry.sealedKey);
            }
            if (debug != null) {
                debug.exit(16384L, className, strings[29],
                        key);
            }
            return key;
        } catch (Exception e) {
            if (debug != null) {
                debug.exception(16384L, className,
                        strings[29], e);
            }
            throw new UnrecoverableKeyException(e.getMessage());
        }
    }

    /**
     * Returns the certificate chain associated with the given alias.
     *
     * @return the certificate chain (ordered with the user's certificate
     *         first (for
     *         index 0), followed by any optional certificate authority
     *         certificates), or null if the given alias does not exist or
     *         contains a trusted certificate rather than a key and
     *         certificate chain.
     */
    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        if (debug != null) {
            debug.entry(16384L, className, strings[22], alias);
        }
        Certificate[] certChain = null;

        if ((null == alias) || ("".equals(alias))) {
            IllegalArgumentException e = new IllegalArgumentException(
                    strings[23]);
            if (debug != null) {
                debug.exception(16384L, className,
                        strings[22], e);
                debug.exit(16384L, className, strings[22]);
            }
            throw e;
        }

        Object o = entries.get(alias.toLowerCase());
        if (null != o && o instanceof HWKeyEntryV3W) {
            HWKeyEntryV3W entryV3 = (HWKeyEntryV3W) o;
            if (entryV3.chain != null) {
                certChain = entryV3.chain.clone();
            }
        }
        if (debug != null) {
            debug.exit(16384L, className, strings[22],
                    certChain);
        }
        return certChain;
    }

    /**
     * Returns the certificate associated with the given alias.
     *
     * <p>
     * If the given alias name identifies a trusted certificate, then the
     * certificate for the alias is returned. If the given alias name
     * identifies
     * a key with a List of Certificate objects, then the first certificate
     * in that
     * List is returned.
     *
     * If the given alias name identifies a secret key entry, return null.
     * @return the certificate, or null if the given alias does not exist or
     *         is an secret key.
     */
    @Override
    public Certificate engineGetCertificate(String alias) {
        if (debug != null) {
            debug.entry(16384L, className, strings[26], alias);
        }

        if ((null == alias) || ("".equals(alias))) {
            IllegalArgumentException e = new IllegalArgumentException(
                    strings[27]);
            if (debug != null) {
                debug.exception(16384L, className,
                        strings[26], e);
                debug.exit(16384L, className, strings[26]);
            }
            throw e;
        }

        Certificate retVal = null;
        Object few = entries.get(alias.toLowerCase());
        if (few != null) {
            if (few instanceof TrustedCertEntryV2W) {
                retVal = ((TrustedCertEntryV2W) few).cert;
            } else if (few instanceof HWKeyEntryV3W) {
                if (((HWKeyEntryV3W) few).chain != null) {
                    retVal = ((HWKeyEntryV3W) few).chain[0];
                }
            }
        }
        if (debug != null) {
            debug.exit(16384L, className, strings[26], retVal);
        }
        return retVal;
    }

    /**
     * Returns the creation date of the entry identified by the given
     * alias.
     *
     * @return the creation date of this entry, or null if the given alias
     *         does not exist
     */
    @Override
    public Date engineGetCreationDate(String alias) {

        if (debug != null) {
            debug.entry(16384L, className, strings[25], alias);
        }

        Date rc = null;
        Object xxx = entries.get(alias.toLowerCase());
        if (xxx != null) {
            if (xxx instanceof TrustedCertEntryV2W) {
                rc = new Date(
                        ((TrustedCertEntryV2W) xxx).storeEntry.date.getTime());
            } else if (xxx instanceof HWKeyEntryV3W) {
                rc = new Date(((HWKeyEntryV3W) xxx).storeEntry.date.getTime());
            } else if (xxx instanceof SecretKeyEntry) {
                rc = new Date(((SecretKeyEntry) xxx).date.getTime());
            }
        }

        if (debug != null) {
            debug.exit(16384L, className, strings[25], rc);
        }
        return rc;
    }

    /**
     * Assigns the given key to the given alias, protecting it with the
     * given
     * password.
     *
     * <p>
     * Hardware keys are stored as they are. Software RSA and DSA private
     * keys are first converted to hardware keys. Secret keys are sealed
     * with the given password.
     * @param alias
     *            the alias to be associated with the key
     * @param key
     *            the key to be associated with the alias
     * @param passwd
     *            the password to protect the key
     * @param certChain
     *            the certificate chain (ordered with the user's
     *            certificate first followed by certificate authority's
     *            certificates) for the given key, or null if not
     *            applicable
     *
     * @exception KeyStoreException
     *                if the given key cannot be protected, or this
     *                operation failed for some other reason
     */
    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] passwd,
            Certificate[] certChain) throws KeyStoreException {
        if (debug != null) {
            debug.entry(16384L, className, strings[9], new Object[] {
                        alias, key, certChain });
        }

        if ((null == alias) || ("".equals(alias))) {
            IllegalArgumentException e = new IllegalArgumentException(
                    strings[12]);
            if (debug != null) {
                debug.exception(16384L, className,
                        strings[9], e);
                debug.exit(16384L, className, strings[9]);
            }
            throw new KeyStoreException(e);
        }

        // A key is required.
        if (null == key) {
            IllegalArgumentException e = new IllegalArgumentException(
                    strings[7]);
            if (debug != null) {
                debug.exception(16384L, className,
                        strings[9], e);
                debug.exit(16384L, className, strings[9]);
            }
            throw new KeyStoreException(e);
        }

        synchronized (entries) {
            try {
                KeyProtector protector = new KeyProtector(passwd);

                if (key instanceof PrivateKey) {
                    // We could either have a hardware key, or an S/W
                    // key.
                    //
                    HWKeyEntryV3W entryV3 = new HWKeyEntryV3W();
                    entryV3.storeEntry = new HWKeyEntryV3KS();
                    entryV3.storeEntry.date = new Date();
                    entryV3.storeEntry.alias = new String(alias.toLowerCase());
                    if (key instanceof RSAPrivateHWKey) {
                        entryV3.storeEntry.keyType = typeRSA;
                        byte[] token = ((RSAPrivateHWKey) key).getToken();
                        entryV3.storeEntry.encToken = protector.protectToken(token);
                        byte[] externalKeyToken = ((RSAPrivateHWKey) key).getExternalKeyToken();
                        if (externalKeyToken != null) {
                            if (debug != null) {
                                debug.text(16384L, className,
                                        strings[9],
                                        strings[10]);
                            }
                            entryV3.storeEntry.externalKeyToken = protector
                                    .protectToken(externalKeyToken);
                        } else {
                            if (debug != null) {
                                debug.text(16384L, className,
                                        strings[9],
                                        strings[13]);
                            }
                            entryV3.storeEntry.externalKeyToken = null;
                        }
                        entryV3.storeEntry.keyAttribs = new RSAKeyHWAttributes(
                                ((RSAPrivateHWKey) key).getType(),
                                ((RSAPrivateHWKey) key).getUsage());
                    } else if (key instanceof DSAPrivateHWKey) {
                        entryV3.storeEntry.keyType = typeDSA;
                        byte[] encKeyToken = ((DSAPrivateHWKey) key).getToken();
                        entryV3.storeEntry.encToken = protector.protectToken(encKeyToken);
                        entryV3.storeEntry.externalKeyToken = null;
                        entryV3.storeEntry.keyAttribs = new DSAKeyHWAttributes(
                                ((DSAPrivateHWKey) key).getType(),
                                (byte) 3);
                    } else if (key instanceof RSAPrivateKey
                            || key instanceof RSAPrivateCrtKey) {
                        // Have to transform to a HW key
                        //
                        KeyPairUtils keyUtils = new KeyPairUtils();
                        if (pendingAttribs == null) {
                            pendingAttribs = new RSAKeyHWAttributes(
                                    (byte) 2,
                                    (byte) 4);
                        }
                        keyUtils.initRsa(
                                ((RSAPrivateKey) key).getModulus()
                                        .bitLength(),
                                null,
                                (RSAKeyHWAttributes) pendingAttribs,
                                null);
                        pendingAttribs = null;
                        RSAPrivateHWKey hwKey = (RSAPrivateHWKey) keyUtils
                                .generatePrivateHWKey(
                                        certChain[0].getPublicKey(),
                                        (PrivateKey) key);
                        entryV3.storeEntry.keyType = typeRSA;
                        entryV3.storeEntry.encToken = protector
                                .protectToken(hwKey.getToken());
                        byte[] sealedExt = hwKey.getExternalKeyToken();
                        if (sealedExt != null) {
                            if (debug != null) {
                                debug.text(16384L, className,
                                        strings[9],
                                        strings[10]);
                            }
                            entryV3.storeEntry.externalKeyToken = protector
                                    .protectToken(sealedExt);
                        } else {
                            if (debug != null) {
                                debug.text(16384L, className,
                                        strings[9],
                                        strings[13]);
                            }
                            entryV3.storeEntry.externalKeyToken = null;
                        }
                        entryV3.storeEntry.keyAttribs = new RSAKeyHWAttributes(
                                hwKey.getType(),
                                hwKey.getUsage());
                    } else if (key instanceof DSAPrivateKey) {
                        // Have to transform to a HW key
                        //
                        KeyPairUtils keyUtils = new KeyPairUtils();
                        if (pendingAttribs == null) {
                            pendingAttribs = new DSAKeyHWAttributes(
                                    (byte) 0,
                                    (byte) 3);
                        }
                        keyUtils.initDsa(
                                ((DSAPrivateKey) key).getParams().getP()
                                        .bitLength(),
                                null,
                                (DSAKeyHWAttributes) pendingAttribs,
                                null,
                                new DSAParameterSpec(
                                        ((DSAPrivateKey) key).getParams().getP(),
                                        ((DSAPrivateKey) key).getParams().getQ(),
                                        ((DSAPrivateKey) key).getParams().getG()));
                        pendingAttribs = null;
                        DSAPrivateHWKey hwKey = (DSAPrivateHWKey) keyUtils
                                .generatePrivateHWKey(
                                        certChain[0].getPublicKey(),
                                        (PrivateKey) key);
                        entryV3.storeEntry.keyType = typeDSA;
                        entryV3.storeEntry.encToken = protector
                                .protectToken(hwKey.getToken());
                        entryV3.storeEntry.externalKeyToken = null;
                        entryV3.storeEntry.keyAttribs = new DSAKeyHWAttributes(
                                hwKey.getType(),
                                (byte) 3);
                    } else {
                        throw new KeyStoreException(strings[8]);
                    }

                    if (certChain != null) {
                        entryV3.chain = certChain.clone();
                        entryV3.storeEntry.certChainEncoding = encodeCertChain(entryV3.chain);
                    }
                    entries.put(alias.toLowerCase(), entryV3);
                } else if (key instanceof SecretKey) {
                    SecretKeyEntry entry = new SecretKeyEntry();
                    entry.date = new Date();
                    entry.alias = new String(alias.toLowerCase());

                    entry.sealedKey = protector.sealKey(key);
                    entries.put(alias.toLowerCase(), entry);
                } else if (key instanceof WrapperKey) {
                    if (debug != null) {
                        debug.text(16384L, className, strings[9],
                                strings[11]);
                    }
                    pendingAttribs = ((WrapperKey) key).getKeyHWAttributes();
                    engineSetKeyEntry(alias,
                            ((WrapperKey) key).getKey(),
                            passwd,
                            certChain);
                }
            } catch (Exception e) {
                if (debug != null) {
                    debug.exception(16384L, className,
                            strings[9], e);
                }
                throw new KeyStoreException(e.getMessage());
            }
        }

        if (debug != null) {
            debug.exit(16384L, className, strings[9]);
        }
        return;
    }

    /**
     * Assigning an already protected key is not supported by this
     * keystore; this method always fails.
     *
     * @param alias
     *            the alias to be associated with the key
     * @param key
     *            the key (in protected format) to be associated with the
     *            alias
     * @param chain
     *            the certificate chain for the corresponding public
     *            key (only useful if the protected key is for a private
     *            key).
     *
     * @exception KeyStoreException
     *                always.
     */
    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain)
            throws KeyStoreException {

        if (debug != null) {
            debug.text(16384L, className, strings[9],
                    strings[32]);
        }
        throw new KeyStoreException(strings[31]);
    }

    /**
     * Assigns the given certificate to the given alias.
     *
     * If the given alias already exists in this keystore and identifies a
     * <i>trusted certificate entry</i>, the certificate associated with
     * it is
     * overridden by the given certificate.
     *
     * @exception KeyStoreException
     *                if the given certificate cannot be saved
     */
    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert)
            throws KeyStoreException {

        if (debug != null) {
            debug.entry(16384L, className, strings[19], alias, cert);
        }

        if ((null == alias) || ("".equals(alias))) {
            IllegalArgumentException e = new IllegalArgumentException(
                    strings[15]);
            if (debug != null) {
                debug.exception(16384L, className,
                        strings[17], e);
                debug.exit(16384L, className, strings[17]);
            }
            throw new KeyStoreException(e);
        }

        if (null == cert) {
            IllegalArgumentException e = new IllegalArgumentException(
                    strings[20]);
            if (debug != null) {
                debug.exception(16384L, className,
                        strings[17], e);
                debug.exit(16384L, className, strings[17]);
            }
            throw new KeyStoreException(e);
        }

        synchronized (entries) {
            Object few = entries.get(alias.toLowerCase());
            if (few != null) {
                // If old exists, it must be a trusted cert.
                if (few instanceof HWKeyEntryV3W) {
                    if (debug != null) {
                        debug.text(16384L, className,
                                strings[19],
                                strings[16]);
                    }
                    throw new KeyStoreException(strings[18]);
                } else if (few instanceof SecretKeyEntry) {
                    throw new KeyStoreException(strings[14]);
                }
            }

            TrustedCertEntryV2W entryV2 = new TrustedCertEntryV2W();
            entryV2.storeEntry = new TrustedCertEntryV2KS();
            entryV2.cert = cert;
            try {
                entryV2.storeEntry.certEncoding = cert.getEncoded();
            } catch (Exception e) {
                throw new KeyStoreException(e.getMessage());
            }
            entryV2.storeEntry.date = new Date();
            entryV2.storeEntry.alias = new String(alias);
            entries.put(alias.toLowerCase(), entryV2);
        }
        if (debug != null) {
            debug.exit(16384L, className, strings[19]);
        }
    }

    /**
     * Deletes the entry identified by the given alias from this keystore.
     * The persistent keystore is not updated until a store() is
     * called.
     *
     * @param alias
     *            the alias name
     *
     * @exception KeyStoreException
     *                if the deletion failed
     */
    @Override
    public void engineDeleteEntry(String alias) throws KeyStoreException {

        if (debug != null) {
            debug.entry(16384L, className, strings[28], alias);
        }
        synchronized (entries) {
            entries.remove(alias.toLowerCase());
        }

        if (debug != null) {
            debug.exit(16384L, className, strings[28]);
        }

    }

    /**
     * Lists all the alias names of this keystore.
     *
     * @return enumeration of the alias names
     */
    @Override
    public Enumeration engineAliases() {

        if (debug != null) {
            debug.entry(16384L, className, strings[6]);
            debug.exit(16384L, className, strings[6],
                    entries.keys());
        }
        return entries.keys();
    }

    /**
     * Checks if the given alias exists in this keystore.
     *
     * @param alias
     *            the alias name
     *
     * @return true if the alias exists, false otherwise
     */
    @Override
    public boolean engineContainsAlias(String alias) {
        boolean retVal = false;

        if (debug != null) {
            debug.entry(16384L, className, strings[38], alias);
            retVal = entries.containsKey(alias.toLowerCase());
            debug.exit(16384L, className, strings[38], new Boolean(
                    retVal));
            return retVal;
        }

        retVal = entries.containsKey(alias.toLowerCase());

        return retVal;
    }

    /**
     * Retrieves the number of entries in this keystore.
     *
     * @return the number of entries in this keystore
     */
    @Override
    public int engineSize() {

        int retVal = 0;

        if (debug != null) {
            debug.entry(16384L, className, strings[24]);
        }

        retVal = entries.size();

        if (debug != null) {
            debug.exit(16384L, className, strings[24], retVal);
        }
        return retVal;
    }

    /**
     * Tests if the entry identified by the given alias is a key entry
     * of any type.
     *
     * @return true if the entry identified by the given alias is a
     *         key entry, false otherwise.
     */
    @Override
    public boolean engineIsKeyEntry(String alias) {

        if (debug != null) {
            debug.entry(16384L, className, strings[42], alias);
        }

        boolean check = false;

        Object xxx = entries.get(alias.toLowerCase());
        if (xxx != null
                && (xxx instanceof HWKeyEntryV3W || xxx instanceof SecretKeyEntry)) {
            check = true;
        }

        if (debug != null) {
            debug.exit(16384L, className, strings[42],
                    new Boolean(check));
        }
        return check;
    }

    /**
     * Tests if the entry identified by the given alias is a
     * trusted certificate
     * entry.
     *
     * @return true if the entry identified by the given alias is a
     *         trusted certificate entry, false otherwise.
     */
    @Override
    public boolean engineIsCertificateEntry(String alias) {

        if (debug != null) {
            debug.entry(16384L, className, strings[0], alias);
        }

        boolean check = false;
        Object xxx = entries.get(alias.toLowerCase());
        if (xxx != null && xxx instanceof TrustedCertEntryV2W) {
            check = true;
        }

        if (debug != null) {
            debug.exit(16384L, className, strings[0],
                    new Boolean(check));
        }
        return check;
    }

    /**
     * Returns the (alias) name of the first keystore entry whose
     * certificate matches the given certificate.
     *
     * <p>
     * This method attempts to match the given certificate with each
     * keystore entry. If the entry being considered is a hardware key
     * entry then the first certificate of its chain is used.
     * Otherwise, if the entry is a trusted certificate
     * entry then the
     * trusted certificate is used for the comparison.
     *
     * @param cert
     *            the certificate to match with.
     *
     * @return the alias name of the first entry with matching
     *         certificate, or null if no such entry exists in this
     *         keystore.
     */
    @Override
    public String engineGetCertificateAlias(Certificate cert) {

        if (debug != null) {
            debug.entry(16384L, className, strings[43], cert);
        }

        String alias = null;
        Certificate fewc = null;

        Enumeration enum1 = entries.keys();
        while (enum1.hasMoreElements()) {
            alias = (String) enum1.nextElement();
            Object few = entries.get(alias.toLowerCase());
            if (few instanceof TrustedCertEntryV2W) {
                fewc = ((TrustedCertEntryV2W) few).cert;
            } else if (few instanceof HWKeyEntryV3W
                    && ((HWKeyEntryV3W) few).chain != null) {
                fewc = ((HWKeyEntryV3W) few).chain[0];
            } else {
                continue;
            }
            if (fewc.equals(cert)) {
                if (debug != null) {
                    debug.exit(16384L, className, strings[43],
                            alias);
                }

                return alias;
            }
        }

        if (debug != null) {
            debug.exit(16384L, className, strings[43], null);
        }

        return null;
    }

    /**
     * Stores this initialized keystore into an output stream, and
     * protects
     * its integrity with the given password.
     *
     * @param stream
     *            the output stream to which this
     *            keystore is written.
     * @param password
     *            the passowrd to generate the keystore
     *            intergrity check
     *
     * @exception IOException
     *                if there was an I/O problem with data
     * @exception NoSuchAlgorithmException
     *                if the appropriate data
     *                integrity algorithm could not be found
     * @exception CertificateException
     *                if any of the
     *                certificates included in
     *                the keystore data could not be stored
     */

    @Override
    public void engineStore(OutputStream stream, char[] password)
            throws IOException, NoSuchAlgorithmException, CertificateException {

        if (debug != null) {
            debug.entry(16384L, className, strings[44],
                    stream);
        }

        synchronized (entries) {

            // Password must be provided for storing.
            //
            if (password == null) {
                throw new IllegalArgumentException(strings[45]);
            }

            MessageDigest md = digestPassword(password);
            DataOutputStream dos = new DataOutputStream(new DigestOutputStream(
                    stream, md));

            dos.writeUTF(storeName);
            dos.writeInt(magic);
            dos.writeInt(v3Version);
            dos.writeInt(entries.size());

            // Entry tags: 1 = hardware key, 2 = trusted certificate,
            // 3 = secret key.
            Enumeration enum2 = entries.keys();
            while (enum2.hasMoreElements()) {
                String alias = (String) enum2.nextElement();
                Object storeEntry = entries.get(alias);

                if (storeEntry instanceof HWKeyEntryV3W) {
                    HWKeyEntryV3KS entry = ((HWKeyEntryV3W) storeEntry).storeEntry;
                    dos.writeInt(1);
                    dos.writeUTF(alias);
                    dos.writeLong(entry.date.getTime());
                    dos.writeInt(entry.keyType);
                    if (null == entry.encToken) {
                        dos.writeInt(0);
                    } else {
                        dos.writeInt((entry.encToken.getEncToken()).length);
                        dos.write(entry.encToken.getEncToken());
                        PBEParameterSpec spec = entry.encToken.getParameterSpec();
                        dos.writeInt(spec.getIterationCount());
                        dos.writeInt(spec.getSalt().length);
                        dos.write(spec.getSalt());
                    }
                    if (null == entry.externalKeyToken) {
                        dos.writeInt(0);
                    } else {
                        dos.writeInt((entry.externalKeyToken.getEncToken()).length);
                        dos.write(entry.externalKeyToken.getEncToken());
                        PBEParameterSpec spec = entry.externalKeyToken.getParameterSpec();
                        dos.writeInt(spec.getIterationCount());
                        dos.writeInt(spec.getSalt().length);
                        dos.write(spec.getSalt());
                    }
                    dos.write(entry.keyAttribs.getKeyType());
                    dos.write(entry.keyAttribs.getKeyUsage());
                    int numOfCerts = entry.certChainEncoding.length;
                    dos.writeInt(numOfCerts);
                    for (int i = 0; i < numOfCerts; i++) {
                        dos.writeInt(entry.certChainEncoding[i].length);
                        dos.write(entry.certChainEncoding[i]);
                    }
                } else if (storeEntry instanceof TrustedCertEntryV2W) {
                    TrustedCertEntryV2KS entry = ((TrustedCertEntryV2W) storeEntry).storeEntry;
                    dos.writeInt(2);
                    dos.writeUTF(alias);
                    dos.writeLong(entry.date.getTime());
                    dos.writeInt((entry.certEncoding).length);
                    dos.write(entry.certEncoding);
                } else {
                    SecretKeyEntry entry = (SecretKeyEntry) storeEntry;
                    dos.writeInt(3);
                    dos.writeUTF(alias);
                    dos.writeLong(entry.date.getTime());
                    new ObjectOutputStream(dos).writeObject(entry.sealedKey);
                }
            }

            dos.write(md.digest());
            dos.flush();
        }
        if (debug != null) {
            debug.exit(16384L, className, strings[44]);
        }
    }

    /**
     * Loads the keystore from a given input stream.
     *
     * <p>
     * If a password is given, it is used to check the integrity of
     * the keystore data. Otherwise, the integrity of the keystore is
     * not checked.
     *
     * @param stream
     *            the input stream from which the
     *            keystore is loaded
     * @param password
     *            the password used to check the
     *            integrity of the keystore.
     *
     * @exception IOException
     *                if there is an I/O or format problem
     *                with the keystore data
     * @exception NoSuchAlgorithmException
     *                if the algorithm to check the
     *                integrity of the keystore cannot be found.
     * @exception CertificateException
     *                if any of the certs cannot be
     *                recovered
     */

    @Override
    public void engineLoad(InputStream stream, char[] password)
            throws IOException, NoSuchAlgorithmException, CertificateException {

        if (debug != null) {
            debug.entry(16384L, className, strings[34],
                    stream);

        }
        synchronized (entries) {

            DataInputStream dis;
            MessageDigest md = null;
            ObjectInputStream oin = null;

            // If the keystore is NULL we cannot load anything.
            // just return gracefully.
            //
            if (stream == null) {
                return;
            }

            if (password != null) {
                md = digestPassword(password);
                dis = new DataInputStream(new DigestInputStream(stream, md));
            } else {
                dis = new DataInputStream(stream);
            }

            String storeMagic;
            int versionNo;
            try {
                storeMagic = dis.readUTF();
            } catch (Exception e) {
                if (debug != null) {
                    debug.exception(16384L, className,
                            strings[34], e);
                }
                throw new IOException(e.getMessage());
            }
            int storeMagic2 = dis.readInt();
            versionNo = dis.readInt();

            // Check the header before reading any entries.

            if (storeMagic2 != magic || versionNo != v3Version
                    || !storeMagic.equals(storeName)) {
                if (debug != null) {
                    debug.text(16384L, className,
                            strings[34],
                            strings[36]);
                }
                throw new IOException(strings[36]);
            }

            entries.clear();
            int numEntries = dis.readInt();
            for (int n = 0; n < numEntries; n++) {

                String alias = null;
                Object entry = null;
                boolean skipFlag = false;
                int type = dis.readInt();

                if (type == 1) {
                    // alloc entryV3
                    HWKeyEntryV3W hwKeyEntry = new HWKeyEntryV3W();
                    hwKeyEntry.storeEntry = new HWKeyEntryV3KS();
                    alias = dis.readUTF();
                    hwKeyEntry.storeEntry.alias = alias;
                    hwKeyEntry.storeEntry.date = new Date(dis.readLong());
                    hwKeyEntry.storeEntry.keyType = dis.readInt();
                    int keyLength = dis.readInt();
                    if (keyLength == 0) {
                        hwKeyEntry.storeEntry.encToken = null;
                    } else {
                        byte[] keyEnc = new byte[keyLength];
                        dis.readFully(keyEnc);
                        int iteration = dis.readInt();
                        int saltLength = dis.readInt();
                        byte[] salt = new byte[saltLength];
                        dis.readFully(salt);
                        PBEParameterSpec spec = new PBEParameterSpec(salt,
                                iteration);
                        hwKeyEntry.storeEntry.encToken = new SealedTokenForKeyProtector(
                                keyEnc, spec);
                    }

                    // Read the external key token. "length" of zero is null.
                    //
                    keyLength = dis.readInt();
                    if (keyLength == 0) {
                        hwKeyEntry.storeEntry.externalKeyToken = null;
                    } else {
                        byte[] keyEnc = new byte[keyLength];
                        dis.readFully(keyEnc);
                        int iteration = dis.readInt();
                        int saltLength = dis.readInt();
                        byte[] salt = new byte[saltLength];
                        dis.readFully(salt);
                        PBEParameterSpec spec = new PBEParameterSpec(salt,
                                iteration);
                        hwKeyEntry.storeEntry.externalKeyToken = new SealedTokenForKeyProtector(
                                keyEnc, spec);
                    }
                    byte keyType = dis.readByte();
                    byte keyUsage = dis.readByte();
                    if (hwKeyEntry.storeEntry.keyType == typeRSA) {
                        hwKeyEntry.storeEntry.keyAttribs = new RSAKeyHWAttributes(
                                keyType, keyUsage);
                    } else {
                        hwKeyEntry.storeEntry.keyAttribs = new DSAKeyHWAttributes(
                                keyType, keyUsage);
                    }
                    int numOfCerts = dis.readInt();
                    hwKeyEntry.storeEntry.certChainEncoding = new byte[numOfCerts][];
                    for (int i = 0; i < numOfCerts; i++) {
                        hwKeyEntry.storeEntry.certChainEncoding[i] = new byte[dis.readInt()];
                        dis.readFully(hwKeyEntry.storeEntry.certChainEncoding[i]);
                    }

                    hwKeyEntry.chain = decodeCertChain(hwKeyEntry.storeEntry.certChainEncoding);
                    entry = hwKeyEntry;
                } else if (type == 2) {
                    TrustedCertEntryV2W trustedCertEntry = new TrustedCertEntryV2W();
                    trustedCertEntry.storeEntry = new TrustedCertEntryV2KS();
                    alias = dis.readUTF();
                    trustedCertEntry.storeEntry.alias = alias;
                    trustedCertEntry.storeEntry.date = new Date(dis.readLong());
                    trustedCertEntry.storeEntry.certEncoding = new byte[dis.readInt()];
                    dis.readFully(trustedCertEntry.storeEntry.certEncoding);
                    trustedCertEntry.cert = decodeCertificate(trustedCertEntry.storeEntry.certEncoding);
                    entry = trustedCertEntry;
                } else if (type == 3) {
                    SecretKeyEntry secretKeyEntry = new SecretKeyEntry();
                    alias = dis.readUTF();
                    secretKeyEntry.alias = alias;
                    secretKeyEntry.date = new Date(dis.readLong());
                    oin = new ObjectInputStream(dis) {
                        @Override
                        protected Class<?> resolveClass(ObjectStreamClass desc)
                                throws IOException, ClassNotFoundException {
                            Class<?> cls = super.resolveClass(desc);
                            if (SealedObject.class.isAssignableFrom(cls)
                                    || cls == byte[].class
                                    || cls == String.class) {
                                return cls;
                            }
                            throw new InvalidClassException(desc.getName());
                        }
                    };
                    try {
                        secretKeyEntry.sealedKey = (SealedObject) oin.readObject();
                        entry = secretKeyEntry;
                    } catch (ClassNotFoundException e) {
                        throw new IOException(e.getMessage());
                    }
                } else {
                    skipFlag = true;
                }

                if (!skipFlag) {
                    entries.put(alias.toLowerCase(), entry);
                }
            }

            // Verify the intergrity
            //
            if (password != null && numEntries != 0) {
                byte[] computed, expected;

                computed = md.digest();
                expected = new byte[computed.length];
                dis.readFully(expected);
                for (int i = 0; i < computed.length; i++) {
                    if (computed[i] != expected[i]) {
                        if (debug != null) {
                            debug.text(16384L, className,
                                    strings[34],
                                    strings[33]);
                        }
                        throw new IOException(strings[35]);
                    }
                }
            }
        }

        if (debug != null) {
            debug.exit(16384L, className, strings[34]);
        }
    }

    private Certificate[] decodeCertChain(byte[][] encodedChain)
            throws CertificateException {

        Certificate[] cChain = null;
        if (debug != null) {
            debug.entry(16384L, className, strings[21],
                    encodedChain);

        }
        if (encodedChain != null) {
            cChain = new Certificate[encodedChain.length];
            for (int i = 0; i < encodedChain.length; ++i) {
                cChain[i] = decodeCertificate(encodedChain[i]);
            }

            if (debug != null) {
                debug.exit(16384L, className, strings[21],
                        encodedChain);
            }
        }

        return cChain;
    }

    private byte[][] encodeCertChain(Certificate[] cChain)
            throws CertificateException {

        if (debug != null) {
            debug.entry(16384L, className, strings[37], cChain);
        }
        byte encodedChain[][] = new byte[cChain.length][];
        try {
            for (int i = 0; i < cChain.length; ++i) {
                byte[] temp = cChain[i].getEncoded();
                encodedChain[i] = temp;
            }
            if (debug != null) {
                debug.exit(16384L, className, strings[37], cChain);
            }
            return encodedChain;
        } catch (Exception e) {
            if (debug != null) {
                debug.text(16384L, className, strings[37],
                        e.getMessage());
            }
            throw new CertificateException(e.getMessage());
        }
    }

    private Certificate decodeCertificate(byte[] encodedCert)
            throws CertificateException {

        if (debug != null) {
            debug.entry(16384L, className, strings[40], encodedCert);
        }
        InputStream ins = null;
        Certificate csc = null;
        if (null != encodedCert) {
            try {
                CertificateFactory cf = CertificateFactory.getInstance(strings[41],
                        strings[3]);
                ins = new ByteArrayInputStream(encodedCert);
                csc = cf.generateCertificate(ins);
            } catch (NoSuchProviderException e) {
                // Don't do anything - the cert is going to be
                // null - which should
                // cause a problem when it is referenced
                if (debug != null) {
                    debug.text(16384L, className, strings[40],
                            strings[39]);
                }
            }
        }
        if (debug != null) {
            debug.exit(16384L, className, strings[40], encodedCert);
        }
        return csc;
    }

    private static final String[] strings;

    // Encoded strings are decoded once when the class is loaded.
    static {
        storeName = charsToString(xorToChars(""));
        String[] ss = new String[46];
        ss[0] = charsToString(xorToChars(""));
        ss[1] = charsToString(xorToChars(""));
        ss[2] = charsToString(xorToChars(""));
        ss[3] = charsToString(xorToChars(""));
        ss[4] = charsToString(xorToChars(""));
        ss[5] = charsToString(xorToChars(""));
        ss[6] = charsToString(xorToChars(""));
        ss[7] = charsToString(xorToChars(""));
        ss[8] = charsToString(xorToChars(""));
        ss[9] = charsToString(xorToChars(""));
        ss[10] = charsToString(xorToChars(""));
        ss[11] = charsToString(xorToChars(""));
        ss[12] = charsToString(xorToChars(""));
        ss[13] = charsToString(xorToChars(""));
        ss[14] = charsToString(xorToChars(""));
        ss[15] = charsToString(xorToChars(""));
        ss[16] = charsToString(xorToChars(""));
        ss[17] = charsToString(xorToChars(""));
        ss[18] = charsToString(xorToChars(""));
        ss[19] = charsToString(xorToChars(""));
        ss[20] = charsToString(xorToChars(""));
        ss[21] = charsToString(xorToChars(""));
        ss[22] = charsToString(xorToChars(""));
        ss[23] = charsToString(xorToChars(""));
        ss[24] = charsToString(xorToChars(""));
        ss[25] = charsToString(xorToChars(""));
        ss[26] = charsToString(xorToChars(""));
        ss[27] = charsToString(xorToChars(""));
        ss[28] = charsToString(xorToChars(""));
        ss[29] = charsToString(xorToChars(""));
        ss[30] = charsToString(xorToChars(""));
        ss[31] = charsToString(xorToChars(""));
        ss[32] = charsToString(xorToChars(""));
        ss[33] = charsToString(xorToChars(""));
        ss[34] = charsToString(xorToChars(""));
        ss[35] = charsToString(xorToChars(""));
        ss[36] = charsToString(xorToChars(""));
        ss[37] = charsToString(xorToChars(""));
        ss[38] = charsToString(xorToChars(""));
        ss[39] = charsToString(xorToChars(""));
        ss[40] = charsToString(xorToChars(""));
        ss[41] = charsToString(xorToChars(""));
        ss[42] = charsToString(xorToChars(""));
        ss[43] = charsToString(xorToChars(""));
        ss[44] = charsToString(xorToChars(""));
        ss[45] = charsToString(xorToChars(""));
        strings = ss;
        debug = Debug.getInstance(charsToString(xorToChars("")));
        className = charsToString(xorToChars(""));
    }

    // Strings of two or more characters pass through unchanged; a single
    // character is xored with 0x4d. An empty string never leaves the loop.
    //
    private static char[] xorToChars(String s) {
        char[] chars = s.toCharArray();
        int length;
        do {
            length = chars.length;
            if (length >= 2) {
                return chars;
            }
        } while (length == 0);
        chars[0] = (char) (chars[0] ^ 0x4d);
        return chars;

    }

    // Xors each character with a key chosen by its index modulo 5 and
    // returns the interned result.
    //
    private static String charsToString(char[] ac) {
        int i = 0;
        do {
            int i1;
            switch (i % 5) {
                case 0:
                    i1 = 26;
                    break;

                case 1:
                    i1 = 38;
                    break;

                case 2:
                    i1 = 122;
                    break;

                case 3:
                    i1 = 5;
                    break;

                default:
                    i1 = 77;
                    break;
            }
            ac[i] = (char) (ac[i] ^ i1);
            i++;
        } while (i < ac.length);

        return new String(ac).intern();
    }
}
