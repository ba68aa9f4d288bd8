/*
 * Keeps a Java KeyStore whose private keys are hardware key tokens, alongside trusted certificates
 * and sealed secret keys, all in one in-memory table keyed by lowercased alias. The setter methods
 * convert each key into a password-protected stored form. Software RSA and DSA private keys are
 * first converted into hardware tokens through KeyPairUtils. The getters reverse the protection
 * with the same password. engineStore writes the table as a tagged binary stream that ends in a
 * password-seeded digest, and engineLoad parses that stream back, checking the digest when a
 * password is given. Every method writes trace output through the shared debug handle only when
 * debug is non-null.
 */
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
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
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
 * KeyStoreSpi backed by a single Hashtable. Each value is a HWKeyEntryV3W, a TrustedCertEntryV2W
 * or a SecretKeyEntry, and the store, load and getter methods dispatch on that runtime type.
 */
final public class JceCCAKeyStore extends java.security.KeyStoreSpi
{
    /**
     * engineStore always writes the primary type name. engineLoad accepts either this name or
     * legacyStoreType in the header.
     */
    private static final String  primaryStoreType;
    private static final String  legacyStoreType;
    /**
     * engineLoad requires an exact match on both the magic number and the version, so a stream
     * written with any other version is rejected as a whole.
     */
    private static final int  STORE_MAGIC = 306008024;
    private static final int  STORE_VERSION = 3;


    /**
     * Tag written before each entry in the stream; engineLoad chooses how to parse the rest of the
     * entry from it.
     */
    private static final int TAG_HW_KEY = 1;
    private static final int TAG_CERTIFICATE = 2;
    private static final int TAG_SECRET_KEY = 3;

    /**
     * Written as an int for each hardware key entry. engineGetKey uses it to choose the key class
     * to rebuild, and engineLoad uses it to choose the attribute class.
     */
    private static final int KEY_TYPE_DSA = 0;
    private static final int KEY_TYPE_RSA = 1;

    /**
     * Stays null when tracing is not enabled; every trace call in this class is guarded by a null
     * check on it.
     */
    private static Debug debug = null;
    private static String debugClassName = null;


    /**
     * Keys are the lowercased alias, which makes every lookup case-insensitive. Mutating methods
     * synchronize on this table.
     */
    private Hashtable entries = new Hashtable();

    /**
     * Hand-off slot filled by the WrapperKey branch of engineSetKeyEntry just before it recurses.
     * The software RSA and DSA branches read it and reset it to null; when it is null they fall
     * back to default attributes.
     */
    private KeyHWAttributes pendingKeyAttribs = null;

    /**
     * Runs once at class load and fills the store-type names, the 53-entry string table and the
     * debug handles. decodedStrings must be assigned here before any instance method indexes into
     * it.
     */
    static
    {
        primaryStoreType = decodeString(decodeChars(""));
        legacyStoreType = decodeString(decodeChars(""));

        String[] strings = new String[53];
        for (int n = 0; n < strings.length; n++)
            strings[n] = decodeString(decodeChars(""));
        decodedStrings = strings;

        debug = Debug.getInstance(decodeString(decodeChars("")));
        debugClassName = decodeString(decodeChars(""));
    }


    /**
     * Rebuilds a usable key from the entry by undoing the password protection applied in
     * engineSetKeyEntry. A missing alias or a certificate-only alias yields null rather than an
     * error.
     */
    public Key 
    engineGetKey(
        String alias, 
        char[] password
        ) 
        throws NoSuchAlgorithmException, UnrecoverableKeyException
    {
        if (debug != null)
            debug.entry(16384L, debugClassName, decodedStrings[22],
                alias);

        // A null or empty alias fails fast with IllegalArgumentException, before the try block, so
        // it is not converted into UnrecoverableKeyException.
        if (null == alias || "".equals(alias))
        {
            IllegalArgumentException e = 
                new IllegalArgumentException(decodedStrings[20]);
            
            if (debug != null)
            {
                debug.exception(16384L, debugClassName,
                    decodedStrings[22], e);
                debug.exit(16384L, debugClassName,
                    decodedStrings[22]);
            }

            throw e;
        }

        Key k = null;

        KeyProtector km = null;

        try
        {
            Object obj = entries.get(alias.toLowerCase());
   
            // Certificate entries hold no key, so they are treated the same as an absent alias.
            if (null == obj || obj instanceof TrustedCertEntryV2W)
            {
                return null;
            }

            // The protector is built from the caller's password. A wrong password surfaces as an
            // exception from the recover calls below.
            km = new KeyProtector(password);

            if (obj instanceof HWKeyEntryV3W)
            {
                HWKeyEntryV3W entry = (HWKeyEntryV3W)obj;

                byte encToken[] = km.recoverToken(
                    entry.storeEntry.encToken);

                // The external token is optional. engineSetKeyEntry stores it only for RSA keys
                // that have one, and otherwise it stays null.
                byte externalKeyToken[] = null;
                if(entry.storeEntry.externalKeyToken!=null)
                {
                        externalKeyToken = km.recoverToken(
                                entry.storeEntry.externalKeyToken);
                }

                if (entry.storeEntry.keyType == KEY_TYPE_RSA)
                {
                    k = new RSAPrivateHWKey(encToken, externalKeyToken,
                        (RSAKeyHWAttributes)entry.storeEntry.keyAttribs);
                }
                else if (entry.storeEntry.keyType == KEY_TYPE_DSA)
                {
                    // DSA domain parameters p, q and g are not kept in the entry. They are read
                    // back from the public key of the first chain certificate, so this branch
                    // needs a stored chain whose first certificate carries a DSA key.
                    java.security.interfaces.DSAPublicKey dsaKey =
                        (java.security.interfaces.DSAPublicKey)
                        entry.chain[0].getPublicKey();
                    DSAParams params = dsaKey.getParams();

                    k = new DSAPrivateHWKey(encToken, params.getP(), params.getQ(),
                        params.getG(), (DSAKeyHWAttributes)entry.storeEntry.keyAttribs);
                }
            }
            else if (obj instanceof SecretKeyEntry)
            {
                SecretKeyEntry entry = (SecretKeyEntry)obj;

                try
                {
                    // Secret keys are unsealed as a whole. The failure is rewrapped with the alias
                    // in its message, and the outer catch then turns it into
                    // UnrecoverableKeyException.
                    k = km.recoverKey(entry.sealedKey);
                }
                catch (Exception e)
                {
                    if (debug != null) debug.exception(16384L, debugClassName,
                        decodedStrings[22], e);

                    String x = e.getMessage() + decodedStrings[18] + alias +
                        decodedStrings[19] + decodedStrings[21];

                    throw new KeyStoreException(x);
                }
            }

            if (debug != null) debug.exit(16384L, debugClassName,
                decodedStrings[22], k);

            return k; 
        }
        catch (Exception e)
        {
            if (debug != null) debug.exception(16384L, debugClassName,
                decodedStrings[22], e);

            throw new UnrecoverableKeyException(e.getMessage());
        }

     }

 
    /**
     * Only hardware key entries carry chains; secret-key and certificate entries give null.
     */
    public Certificate[] 
    engineGetCertificateChain(String alias) 
    {
        if (debug != null) debug.entry(16384L, debugClassName,
            decodedStrings[23], alias);

        if (null == alias || "".equals(alias))
        {
            IllegalArgumentException e = 
                new IllegalArgumentException(decodedStrings[24]);
            
            if (debug != null)
            {
                debug.exception(16384L, debugClassName,
                    decodedStrings[23], e);
                debug.exit(16384L, debugClassName,
                    decodedStrings[23]);
            }

            throw e;
        }

        alias = alias.toLowerCase();
 
        Certificate[] returnedChain = null;
        Object obj = entries.get(alias);

            if (null != obj &&
                (obj instanceof HWKeyEntryV3W) &&
                ((HWKeyEntryV3W)obj).chain != null)
            {
                // A clone is returned so that callers editing the array cannot change the stored
                // chain. The certificate objects themselves are shared.
                returnedChain =
                    ((HWKeyEntryV3W)obj).chain.clone();
            }

            if (debug != null) debug.exit(16384L, debugClassName,
                decodedStrings[23], returnedChain);

        return returnedChain; 
    }

 
    /**
     * For a trusted-certificate entry this returns its single certificate. For a key entry it
     * returns the first element of the chain. Secret-key entries give null.
     */
    public Certificate 
    engineGetCertificate(String alias) 
    {
        if (debug != null) debug.entry(16384L, debugClassName,
            decodedStrings[7], alias);

        if (null == alias || "".equals(alias))
        {
            IllegalArgumentException e = 
                new IllegalArgumentException(decodedStrings[8]);
            
            if (debug != null)
            {
                debug.exception(16384L, debugClassName,
                    decodedStrings[7], e);
                debug.exit(16384L, debugClassName,
                    decodedStrings[7]);
            }

            throw e;
        }

            Certificate returnedCert = null;
            alias = alias.toLowerCase();
 
            Object obj = entries.get(alias);

            if (null != obj)
            {
                if (obj instanceof TrustedCertEntryV2W)
                    returnedCert = ((TrustedCertEntryV2W)obj).cert;

                else if (obj instanceof HWKeyEntryV3W && 
                    ((HWKeyEntryV3W)obj).chain != null)
                {
                        returnedCert = ((HWKeyEntryV3W)obj).chain[0];
                }

           }

            if (debug != null) debug.exit(16384L, debugClassName,
                decodedStrings[7], returnedCert);

        return returnedCert; 
    }

 
    /**
     * Reads the date from whichever entry class holds it; for secret keys that is directly on the
     * entry rather than on a storeEntry.
     */
    public Date 
    engineGetCreationDate(String alias) 
    {
    
        if (debug != null) debug.entry(16384L, debugClassName,
            decodedStrings[2], alias);

        Date returnedDate = null;

        Object obj = entries.get(alias.toLowerCase());

            if (null != obj)
            {
                if (obj instanceof TrustedCertEntryV2W)
                {
                    // A fresh Date is built from the millisecond value so that callers cannot
                    // mutate the stored date.
                    returnedDate = new Date(
                        ((TrustedCertEntryV2W)obj).storeEntry.date.getTime());
                }
                else if (obj instanceof HWKeyEntryV3W)
                {
                    returnedDate = new Date(
                        ((HWKeyEntryV3W)obj).storeEntry.date.getTime());
                }
                else if (obj instanceof SecretKeyEntry)
                {
                    returnedDate = new Date(
                        ((SecretKeyEntry)obj).date.getTime());
                }
            }

            if (debug != null) debug.exit(16384L, debugClassName,
                decodedStrings[2], returnedDate);

        return returnedDate;
    }

    /**
     * Turns a key into its stored entry form, and replaces any entry of any kind already under the
     * alias. Hardware keys are protected as they are. Software RSA and DSA keys are first
     * regenerated as hardware keys. Secret keys are sealed, and WrapperKeys recurse on their inner
     * key.
     */
    public void 
    engineSetKeyEntry(
        String alias, 
        Key key, 
        char[] password, 
        Certificate[] chain
        )
        throws KeyStoreException
    {
        if (debug != null) debug.entry(16384L, debugClassName,
            decodedStrings[14], new Object[] { alias, key, chain} );

        if (null == alias || "".equals(alias))
        {
            IllegalArgumentException e = 
                new IllegalArgumentException(decodedStrings[37]);
            
            if (debug != null)
            {
                debug.exception(16384L, debugClassName,
                    decodedStrings[14], e);
                debug.exit(16384L, debugClassName,
                    decodedStrings[14]);
            }

            throw new KeyStoreException(e);
        }

        if (null == key)
        {
            IllegalArgumentException e = 
                new IllegalArgumentException(decodedStrings[40]);
            
            if (debug != null)
            {
                debug.exception(16384L, debugClassName,
                    decodedStrings[14], e);
                debug.exit(16384L, debugClassName,
                    decodedStrings[14]);
            }

            throw new KeyStoreException(e);
        }

        // The lock is reentrant, so the WrapperKey recursion runs inside this same block. That
        // keeps the hand-off through pendingKeyAttribs from being interleaved with another
        // thread's import.
        synchronized(entries)
        {
        
        try
        {
            // The same password-derived protector protects every token and seals every key in this
            // call, which is what engineGetKey must later match.
            KeyProtector km = new KeyProtector(password);

            if (key instanceof PrivateKey)
            {
                HWKeyEntryV3W entryVal = new HWKeyEntryV3W();
                entryVal.storeEntry = new HWKeyEntryV3KS();

                entryVal.storeEntry.date = new Date();
                entryVal.storeEntry.alias = new String(alias.toLowerCase());

                if (key instanceof RSAPrivateHWKey)
                {
                    // An RSA hardware key keeps its own type and usage in the attributes. This
                    // contrasts with DSA, where the usage byte is fixed.
                    entryVal.storeEntry.keyType = KEY_TYPE_RSA;

                    entryVal.storeEntry.encToken = 
                        km.protectToken(((RSAPrivateHWKey)key).getToken());

                    byte externalKeyToken[] = ((RSAPrivateHWKey)key).getExternalKeyToken();
                    if(externalKeyToken!=null)
                    {
                        if (debug != null) debug.text(16384L, debugClassName,
                                decodedStrings[14], decodedStrings[35]);
                        entryVal.storeEntry.externalKeyToken =
                                km.protectToken(externalKeyToken);
                    }
                    else
                    {
                        if (debug != null) debug.text(16384L, debugClassName,
                                decodedStrings[14], decodedStrings[38]);
                        entryVal.storeEntry.externalKeyToken = null;
                    }


                    entryVal.storeEntry.keyAttribs = 
                        new RSAKeyHWAttributes(((RSAPrivateHWKey)key).getType(),
                        ((RSAPrivateHWKey)key).getUsage());

                }

                else if (key instanceof DSAPrivateHWKey)
                {
                    entryVal.storeEntry.keyType = KEY_TYPE_DSA;

                    entryVal.storeEntry.encToken = 
                        km.protectToken(((DSAPrivateHWKey)key).getToken());

                    entryVal.storeEntry.externalKeyToken = null;

                    // DSA entries always record usage byte 3, whatever usage the hardware key
                    // reports.
                    entryVal.storeEntry.keyAttribs = 
                        new DSAKeyHWAttributes(((DSAPrivateHWKey)key).getType(),
                        (byte) 3);

                }

                else if (key instanceof RSAPrivateKey ||
                        key instanceof RSAPrivateCrtKey)
                {
                    KeyPairUtils kpu = new KeyPairUtils();

                    // With no attributes handed over from a WrapperKey, the defaults are type 2
                    // and usage 4.
                    if (pendingKeyAttribs == null)
                    {
                        pendingKeyAttribs = new RSAKeyHWAttributes(
                                (byte) 2,
                                (byte) 4);
                    }

                    // The key size is the modulus bit length, for example 2048 for a 2048-bit
                    // modulus.
                    kpu.initRsa(((RSAPrivateKey)key).getModulus().bitLength(),
                                null,
                                (RSAKeyHWAttributes)pendingKeyAttribs,
                                null);
                    // Cleared immediately after use so that a later plain import does not pick up
                    // attributes meant for this one.
                    pendingKeyAttribs = null;

                    // Pairs the private key with the public key of the first chain certificate, so
                    // this path needs a non-empty chain. Without one, the resulting exception is
                    // rethrown as KeyStoreException.
                    RSAPrivateHWKey rsaKey = (RSAPrivateHWKey)kpu.generatePrivateHWKey(
                        chain[0].getPublicKey(),
                        (PrivateKey)key);

                    entryVal.storeEntry.keyType = KEY_TYPE_RSA;

                    entryVal.storeEntry.encToken =
                        km.protectToken(rsaKey.getToken());

                    byte externalKeyToken[] = rsaKey.getExternalKeyToken();
                    if(externalKeyToken!=null)
                    {
                        if (debug != null) debug.text(16384L, debugClassName,
                            decodedStrings[14], decodedStrings[35]);
                        entryVal.storeEntry.externalKeyToken =
                            km.protectToken(externalKeyToken);
                    }
                    else
                    {
                        if (debug != null) debug.text(16384L, debugClassName,
                            decodedStrings[14], decodedStrings[38]);
                        entryVal.storeEntry.externalKeyToken = null;
                    }

                    entryVal.storeEntry.keyAttribs = 
                        new RSAKeyHWAttributes(rsaKey.getType(),
                        rsaKey.getUsage());

                }

                else if (key instanceof DSAPrivateKey)
                {
                    KeyPairUtils kpu = new KeyPairUtils();

                    // With no attributes handed over, the DSA defaults are type 0 and usage 3.
                    if (pendingKeyAttribs == null)
                    {
                        pendingKeyAttribs = new DSAKeyHWAttributes(
                                (byte) 0,
                                (byte) 3);
                    }

                    // The size is the bit length of p. The key's own p, q and g are passed on so
                    // that the generated hardware key uses the same domain.
                    kpu.initDsa(((DSAPrivateKey)key).getParams().getP().bitLength(),
                                null,
                                (DSAKeyHWAttributes)pendingKeyAttribs,
                                null, new DSAParameterSpec(
                                        ((DSAPrivateKey)key).getParams().getP(),
                                        ((DSAPrivateKey)key).getParams().getQ(),
                                        ((DSAPrivateKey)key).getParams().getG()
                                        ));
                    pendingKeyAttribs = null;

                    DSAPrivateHWKey dsaKey = (DSAPrivateHWKey)kpu.generatePrivateHWKey(
                        chain[0].getPublicKey(),
                        (PrivateKey)key);

                    entryVal.storeEntry.keyType = KEY_TYPE_DSA;

                    entryVal.storeEntry.encToken =
                        km.protectToken(dsaKey.getToken());

                    entryVal.storeEntry.externalKeyToken = null;

                    entryVal.storeEntry.keyAttribs = 
                            new DSAKeyHWAttributes(dsaKey.getType(), (byte) 3);

                }

                else
                    throw new KeyStoreException(decodedStrings[34]);

                // A defensive copy of the chain is kept for the getters. Its encoded bytes are
                // computed now because engineStore writes certChainEncoding directly.
                if (chain != null)
                {
                    entryVal.chain = chain.clone();

                    entryVal.storeEntry.certChainEncoding = 
                        encodeCertificates(entryVal.chain);
                }

                entries.put(alias.toLowerCase(), entryVal);

            }
            else if (key instanceof SecretKey)
            {
                SecretKeyEntry entryVal = new SecretKeyEntry(); 

                entryVal.date = new Date();
                entryVal.alias = new String(alias.toLowerCase());

                // The key is sealed before the storability check. The exception thrown when an
                // AESKey cannot be stored leaves the method before the put, so nothing is stored.
                entryVal.sealedKey = km.sealKey(key);

                if(key instanceof AESKey && !((AESKey)key).getCanBeStored()) {
                    throw new KeyStoreException(decodedStrings[36]);
                }

                entries.put(alias.toLowerCase(), entryVal);

            }
            else if (key instanceof WrapperKey)
            {
                if (debug != null) debug.text(16384L, debugClassName,
                    decodedStrings[14], decodedStrings[39]);

                // Stashes the wrapper's attributes, then re-enters with the inner key. Only the
                // software RSA or DSA branch consumes them.
                pendingKeyAttribs = ((WrapperKey)key).getKeyHWAttributes();
                engineSetKeyEntry(alias, ((WrapperKey)key).getKey(), password, chain);
            }

        }
        catch (Exception e)
        {
            if (debug != null) debug.exception(16384L, debugClassName,
                decodedStrings[14], e);

            throw new KeyStoreException(e.getMessage());   

        }

        }

            if (debug != null) debug.exit(16384L, debugClassName,
                decodedStrings[14]);

    }


    /**
     * Pre-protected key bytes are not supported. This overload only traces and then throws.
     */
    public void 
    engineSetKeyEntry(
        String alias, 
        byte[] key, 
        Certificate[] chain
        ) 
        throws KeyStoreException
    {
        if (debug != null) debug.text(16384L, debugClassName,
            decodedStrings[14], decodedStrings[15]);

        throw new KeyStoreException(decodedStrings[16]);

    }


    /**
     * Adds a trusted certificate under the alias. It refuses to overwrite an existing hardware key
     * or secret key entry, but silently replaces an existing certificate entry.
     */
    public void 
    engineSetCertificateEntry(
        String alias, 
        Certificate cert
        ) 
        throws KeyStoreException
    {

        if (debug != null) debug.entry(16384L, debugClassName,
            decodedStrings[42], alias, cert);

        if (null == alias || "".equals(alias))
        {
            IllegalArgumentException e = 
                new IllegalArgumentException(decodedStrings[45]);
            
            if (debug != null)
            {
                debug.exception(16384L, debugClassName,
                    decodedStrings[47], e);
                debug.exit(16384L, debugClassName,
                    decodedStrings[47]);
            }

                throw new KeyStoreException(e);

        }

        if (null == cert)
        {
            IllegalArgumentException e = 
                new IllegalArgumentException(decodedStrings[43]);
            
            if (debug != null)
            {
                debug.exception(16384L, debugClassName,
                    decodedStrings[47], e);
                debug.exit(16384L, debugClassName,
                    decodedStrings[47]);
            }

                throw new KeyStoreException(e);

        }

        synchronized(entries) 
        {
        
            Object obj = entries.get(alias.toLowerCase());

            if (obj != null)
            {
                if (obj instanceof HWKeyEntryV3W)
                {
                    if (debug != null) debug.text(16384L, debugClassName,
                        decodedStrings[42], decodedStrings[46]);

                    throw new KeyStoreException(decodedStrings[48]);
                }

                if (obj instanceof SecretKeyEntry)
                    throw new KeyStoreException(decodedStrings[44]);

            }
            
            TrustedCertEntryV2W entryVal = new TrustedCertEntryV2W();

            entryVal.storeEntry = new TrustedCertEntryV2KS();

            entryVal.cert = cert;
            try
            {

                // The DER form is captured once here, because engineStore writes certEncoding and
                // does not re-encode the certificate.
                entryVal.storeEntry.certEncoding = cert.getEncoded();

            }
            catch (Exception e)
            {
                throw new KeyStoreException(e.getMessage()); 
            }

            entryVal.storeEntry.date = new Date();
            // The stored alias keeps the caller's casing, while the table key is lowercased.
            // engineStore writes the table key, so the casing does not survive a store and load.
            entryVal.storeEntry.alias = new String(alias);

            entries.put(alias.toLowerCase(), entryVal);

        }

        if (debug != null) debug.exit(16384L, debugClassName,
            decodedStrings[42]);

    }
 
    /**
     * Removing an alias that is not present leaves the table unchanged and raises no error.
     */
    public void engineDeleteEntry(String alias) 
        throws KeyStoreException
    {

        if (debug != null) debug.entry(16384L, debugClassName,
            decodedStrings[25], alias);

        synchronized(entries)
        {

            entries.remove(alias.toLowerCase());

        }

        if (debug != null) debug.exit(16384L, debugClassName,
            decodedStrings[25]);

    }
   
    /**
     * The enumeration yields the lowercased keys in Hashtable order, which has no defined
     * ordering.
     */
    public Enumeration engineAliases() 
    {
        if (debug != null)
        {

            debug.entry(16384L, debugClassName,
                decodedStrings[6]);

            debug.exit(16384L, debugClassName,
                decodedStrings[6], entries.keys());

        }

        return entries.keys();

    }

    public boolean engineContainsAlias(String alias) 
    {

        if (debug != null)
        {

            debug.entry(16384L, debugClassName,
                decodedStrings[0], alias);

            debug.exit(16384L, debugClassName,
                decodedStrings[0], new Boolean(
                     entries.containsKey(alias.toLowerCase())));

        }

        return entries.containsKey(alias.toLowerCase());

    }

    public int engineSize() 
    {
        if (debug != null)
        {

            debug.entry(16384L, debugClassName,
                decodedStrings[17]);

            debug.exit(16384L, debugClassName,
                decodedStrings[17], entries.size());

        }

        return entries.size();
    }

    /**
     * Both hardware key entries and secret-key entries count as key entries; trusted certificates
     * do not.
     */
    public boolean engineIsKeyEntry(String alias) 
    {
        if (debug != null) debug.entry(16384L, debugClassName,
            decodedStrings[1], alias);

        boolean returnedBoolean = false;

        Object obj = entries.get(alias.toLowerCase());
        if (null != obj &&
            ((obj instanceof HWKeyEntryV3W) ||
             (obj instanceof SecretKeyEntry)))
            returnedBoolean = true;

        if (debug != null) debug.exit(16384L, debugClassName,
            decodedStrings[1], new Boolean(returnedBoolean));

        return returnedBoolean; 

    }

    public boolean engineIsCertificateEntry(String alias) 
    {
        if (debug != null) debug.entry(16384L, debugClassName,
            decodedStrings[4], alias);

        boolean returnedBoolean = false;

        Object obj = entries.get(alias.toLowerCase());
        if (null != obj &&
            (obj instanceof TrustedCertEntryV2W))
            returnedBoolean = true;

        if (debug != null) debug.exit(16384L, debugClassName,
            decodedStrings[4], new Boolean(returnedBoolean));

        return returnedBoolean; 

    }

    /**
     * Scans every entry linearly and compares the given certificate against the trusted
     * certificate, or against the first chain element of a key entry. The first match in
     * enumeration order wins, so if several aliases hold equal certificates, which one is returned
     * is not fixed.
     */
    public String engineGetCertificateAlias(Certificate cert) 
    {
        if (debug != null) debug.entry(16384L, debugClassName,
            decodedStrings[3], cert);

        String alias = null;

        Enumeration iter = entries.keys();
 
        while(iter.hasMoreElements()) 
        {

            String a = (String)iter.nextElement();

            Object obj = entries.get(a.toLowerCase());

            Certificate c = null;

            if (obj instanceof TrustedCertEntryV2W)
                c = ((TrustedCertEntryV2W)obj).cert;

            else if (obj instanceof HWKeyEntryV3W && 
                ((HWKeyEntryV3W)obj).chain != null)
                c = ((HWKeyEntryV3W)obj).chain[0];

            else
                continue;

            if (c.equals(cert))
            {
                alias = a;
                
                if (debug != null) debug.exit(16384L,
                    debugClassName, decodedStrings[3], a);

                break;
            }

        }

        if (debug != null && alias == null) 
            debug.exit(16384L, debugClassName,
                decodedStrings[3], null);

        return alias; 

    }

    /**
     * The stream layout is: the store type as UTF, then the magic number, the version and the
     * entry count, then each entry as tag, alias, date and a payload specific to its kind, and
     * finally the digest. The digest is seeded with the password by createDigest, and every byte
     * written passes through DigestOutputStream, so the trailing digest covers the password and
     * the whole body.
     */
    public void engineStore(OutputStream stream, char[] password)
        throws IOException, 
            NoSuchAlgorithmException, 
            CertificateException
    {

        if (debug != null) debug.entry(16384L, debugClassName,
            decodedStrings[26], stream);

        synchronized(entries) 
        {

            // Unlike engineLoad, storing requires a password, because the trailing digest depends
            // on it.
            if (password == null)
            {   
                throw new IllegalArgumentException(decodedStrings[27]);
            }

            MessageDigest digest = createDigest(password);

            DataOutputStream dataStream = new DataOutputStream(
                new DigestOutputStream(stream, digest));

            dataStream.writeUTF(primaryStoreType);

            dataStream.writeInt(STORE_MAGIC);

            dataStream.writeInt(STORE_VERSION);

            dataStream.writeInt(entries.size());

            Enumeration iter = entries.keys();
    
            while (iter.hasMoreElements()) 
            {

                String key = (String)iter.nextElement();
                Object obj = entries.get(key);

                if (obj instanceof HWKeyEntryV3W)
                {

                    HWKeyEntryV3KS entry = 
                        ((HWKeyEntryV3W)obj).storeEntry;
        
                    dataStream.writeInt(TAG_HW_KEY);

                    dataStream.writeUTF(key);

                    dataStream.writeLong(entry.date.getTime());

                    dataStream.writeInt(entry.keyType);
    
                    // Each protected token is written as its length, its bytes, the PBE iteration
                    // count, the salt length and the salt. A length of 0 marks an absent token,
                    // and engineLoad relies on that convention.
                    if(null==entry.encToken)
                    {
                            dataStream.writeInt(0);
                    }
                    else
                    {
                            dataStream.writeInt(entry.encToken.getEncToken().length);
                            dataStream.write(entry.encToken.getEncToken());

                            PBEParameterSpec pbesi = entry.encToken.getParameterSpec();
                            dataStream.writeInt(pbesi.getIterationCount());
                            dataStream.writeInt(pbesi.getSalt().length);
                            dataStream.write(pbesi.getSalt());

                    }
        
                    if(null==entry.externalKeyToken)
                    {
                            dataStream.writeInt(0);
                    }
                    else
                    {
                            dataStream.writeInt(entry.externalKeyToken.getEncToken().length);
                            dataStream.write(entry.externalKeyToken.getEncToken());

                            PBEParameterSpec pbesi = entry.externalKeyToken.getParameterSpec();
                            dataStream.writeInt(pbesi.getIterationCount());
                            dataStream.writeInt(pbesi.getSalt().length);
                            dataStream.write(pbesi.getSalt());

                    }


                    // write(int) keeps only the low 8 bits, so each attribute takes exactly one
                    // byte; engineLoad reads them back with readByte.
                    dataStream.write(
                        entry.keyAttribs.getKeyType());
                    dataStream.write(
                        entry.keyAttribs.getKeyUsage());
        
                    // The chain is written as a count followed by each length-prefixed encoding,
                    // for example 2, len0, bytes0, len1, bytes1.
                    int ll = entry.certChainEncoding.length;

                    dataStream.writeInt(ll);

                    for (int i = 0; i < ll; i++)
                    {   

                        dataStream.writeInt(entry.certChainEncoding[i].length);
                        dataStream.write(entry.certChainEncoding[i]);

                    }

                }

                else if (obj instanceof TrustedCertEntryV2W)
                {
                    TrustedCertEntryV2KS certEntry = 
                        ((TrustedCertEntryV2W)obj).storeEntry;
                    
                    dataStream.writeInt(TAG_CERTIFICATE);

                    dataStream.writeUTF(key);

                    dataStream.writeLong(certEntry.date.getTime());

                    dataStream.writeInt(certEntry.certEncoding.length);

                    dataStream.write(certEntry.certEncoding);

                }

                else
                {

                    SecretKeyEntry entry = 
                        (SecretKeyEntry)obj;

                    dataStream.writeInt(TAG_SECRET_KEY);

                    dataStream.writeUTF(key);

                    dataStream.writeLong(entry.date.getTime());

                    // A new ObjectOutputStream writes its own stream header inside the data
                    // stream. engineLoad mirrors this by opening a new ObjectInputStream for each
                    // secret-key entry.
                    ObjectOutputStream oos = 
                        new ObjectOutputStream(dataStream);
                    oos.writeObject(entry.sealedKey);

                }

            }

            // digest() finishes the hash over everything written so far. The digest bytes then
            // pass through the digest stream too, but only after the value has been taken.
            dataStream.write(digest.digest());

            dataStream.flush();

        }

        if (debug != null) debug.exit(16384L, debugClassName,
            decodedStrings[26]);

    }
   
    /**
     * Rebuilds the table from a stream written by engineStore. The header is validated before
     * anything changes. The entries are then replaced, and the trailing digest is checked only
     * when a password is supplied.
     */
    public void engineLoad(InputStream stream, char[] password)
        throws IOException, NoSuchAlgorithmException, CertificateException 
    {

        if (debug != null) debug.entry(16384L, debugClassName,
            decodedStrings[31], stream);


        synchronized(entries) 
        {

            MessageDigest digest = null;

            HWKeyEntryV3KS hwKeyEntry = null;
        
            TrustedCertEntryV2KS certEntry = null;

            HWKeyEntryV3W instHWKeyEntry = null;

            TrustedCertEntryV2W instCertEntry = null;        

            // A null stream returns at once and leaves the current entries untouched.
            if (stream == null)
                    return;

            DataInputStream dataStream = null;
            // Without a password no digest is set up, so the contents are read without any
            // integrity check.
            if (password != null)
            {
                digest = createDigest(password);

                dataStream = new DataInputStream(new DigestInputStream(stream, digest));
            }
            else
            {

                dataStream = new DataInputStream(stream);

            }

            String storeType = null; 
            int magic = 0;
            int storeVersion = 0;
            try
            {

                storeType = dataStream.readUTF();

                magic = dataStream.readInt();

                storeVersion = dataStream.readInt();

            }
            catch (Throwable t)
            {

                IOException e = new IOException(decodedStrings[33]);

                if (debug != null)
                {
                    debug.text(16384L, debugClassName,
                        decodedStrings[31], decodedStrings[29]);

                    debug.exception(16384L, debugClassName,
                        decodedStrings[31], t);

                    debug.exception(16384L, debugClassName,
                        decodedStrings[31], e);
                }

                throw e;

            }

            if (magic != STORE_MAGIC || storeVersion != STORE_VERSION ||
                ((!storeType.equals(primaryStoreType)) && (!storeType.equals(legacyStoreType))))
            {

                IOException e = new IOException(decodedStrings[33]);

                if (debug != null)
                {
                    debug.text(16384L, debugClassName,
                        decodedStrings[31], decodedStrings[28]);

                    debug.exception(16384L, debugClassName,
                        decodedStrings[31], e);
                }

                throw e;

            }

            // The table is cleared only after the header has passed. A rejected stream therefore
            // leaves the previous contents in place, but a failure later in the body leaves a
            // partially filled table.
            entries.clear();

            int len = dataStream.readInt();

            for (int i = 0; i < len; i++) 
            {

                String alias = null;
                Object cooked = null;
                int entryType = 0;

                boolean skipped = false;

                entryType = dataStream.readInt();
 
                if (entryType == TAG_HW_KEY)
                {

                    instHWKeyEntry = new HWKeyEntryV3W();
                    instHWKeyEntry.storeEntry = new HWKeyEntryV3KS();

                    hwKeyEntry = instHWKeyEntry.storeEntry;

                    alias = dataStream.readUTF();
                    hwKeyEntry.alias = alias;

                    hwKeyEntry.date = new Date(dataStream.readLong());

                    hwKeyEntry.keyType = dataStream.readInt();

                    int len1 = dataStream.readInt();

                    byte buffer[] = null;

                    // A zero length means no token was stored; the three fields that follow a
                    // token are present only when the length is non-zero.
                    if(len1==0)
                    {
                            hwKeyEntry.encToken = null;
                    }
                    else
                    {
                            buffer = new byte[len1];
                            dataStream.readFully(buffer);
                            int ic = dataStream.readInt();
                            len1 = dataStream.readInt();
                            byte salt[] = new byte[len1];
                            dataStream.readFully(salt);
                            PBEParameterSpec pbesi = new PBEParameterSpec(salt, ic);

                            hwKeyEntry.encToken = new SealedTokenForKeyProtector(buffer, pbesi);
                    }

                    len1 = dataStream.readInt();

                    if(len1==0)
                    {
                            hwKeyEntry.externalKeyToken = null;
                    }
                    else
                    {
                            buffer = new byte[len1];
                            dataStream.readFully(buffer);
                            int ic = dataStream.readInt();
                            len1 = dataStream.readInt();
                            byte salt[] = new byte[len1];
                            dataStream.readFully(salt);
                            PBEParameterSpec pbesi = new PBEParameterSpec(salt, ic);

                            hwKeyEntry.externalKeyToken = new SealedTokenForKeyProtector(buffer, pbesi);
                    }

                    byte keyType = dataStream.readByte();
                    byte keyUsage = dataStream.readByte();
                    // Any key type other than RSA is read with DSA attributes.
                    if (hwKeyEntry.keyType == KEY_TYPE_RSA)
                    {
                            hwKeyEntry.keyAttribs = new RSAKeyHWAttributes(keyType, keyUsage);
                    }
                    else
                    {
                            hwKeyEntry.keyAttribs = new DSAKeyHWAttributes(keyType, keyUsage);
                    }

                    int chainLength = dataStream.readInt();

                    hwKeyEntry.certChainEncoding = new byte[chainLength][];
                    for (int j = 0; j < chainLength; j++) 
                    {

                        int encodedLength = dataStream.readInt();

                        hwKeyEntry.certChainEncoding[j] = new byte[encodedLength];
                        dataStream.readFully(hwKeyEntry.certChainEncoding[j]);

                    }

                    // The encoded chain is kept for a later store, and the decoded chain is what
                    // the getters hand out.
                    instHWKeyEntry.chain = decodeCertificates(hwKeyEntry.certChainEncoding);

                    cooked = instHWKeyEntry;

                }

                else if (entryType == TAG_CERTIFICATE)
                {

                    instCertEntry = new TrustedCertEntryV2W();
                    instCertEntry.storeEntry = new TrustedCertEntryV2KS();

                    certEntry = instCertEntry.storeEntry;

                    alias = dataStream.readUTF();
                    certEntry.alias = alias;

                    certEntry.date = new Date(dataStream.readLong());

                    int encodedLength = dataStream.readInt();

                    certEntry.certEncoding = new byte[encodedLength];

                    dataStream.readFully(certEntry.certEncoding);

                    instCertEntry.cert = decodeCertificate(certEntry.certEncoding);

                    cooked = instCertEntry;

                }
                else if (entryType == TAG_SECRET_KEY)
                {

                    SecretKeyEntry instSecretKeyEntry = new SecretKeyEntry();

                    alias = dataStream.readUTF();
                    instSecretKeyEntry.alias = alias;

                    instSecretKeyEntry.date = new Date(dataStream.readLong());

                    ObjectInputStream dis = 
                        new ObjectInputStream(dataStream)
                        {
                            // Only byte arrays, Strings and SealedObject or its subclasses may be
                            // instantiated from a stored secret-key entry. Any other class in the
                            // stream fails with InvalidClassException before an object of it is
                            // created.
                            protected Class<?> resolveClass(ObjectStreamClass desc)
                                throws IOException, ClassNotFoundException
                            {
                                Class<?> cl = super.resolveClass(desc);
                                if (cl == byte[].class || cl == String.class ||
                                    SealedObject.class.isAssignableFrom(cl))
                                    return cl;
                                throw new InvalidClassException(desc.getName());
                            }
                        };

                    try
                    {

                        instSecretKeyEntry.sealedKey = (SealedObject)dis.readObject();

                    }
                    catch (ClassNotFoundException e)
                    {
                        throw new IOException(e.getMessage());
                    }

                    cooked = instSecretKeyEntry;
                }

                else
                {

                    // An unknown tag adds nothing to the table for this iteration.
                    skipped = true;

                }

                // Aliases are lowercased again on load, so a stream holding mixed-case aliases
                // still satisfies the table's key rule.
                if(skipped == false)
                    entries.put(alias.toLowerCase(), cooked); 

            }

            if (password != null)
            {

                // The digest is compared only when at least one entry was read, so a store with
                // zero entries is accepted without a check.
                if (0 != len)
                {

                    // The expected value is taken before the stored bytes are read, so the stored
                    // digest does not feed into its own comparison.
                    byte calculatedDigest[] = digest.digest();
                    byte comparisonDigest[] = new byte[calculatedDigest.length];

                    dataStream.readFully(comparisonDigest);

                    for (int i = 0; i < calculatedDigest.length; i++)
                    {

                        if (calculatedDigest[i] != comparisonDigest[i])
                        {

                            if (debug != null) debug.text(16384L, debugClassName,
                                decodedStrings[31], decodedStrings[30]);

                            throw new IOException(decodedStrings[32]);

                        }

                    }
                }
            }
        }

        if (debug != null) debug.exit(16384L, debugClassName,
            decodedStrings[31]);

    }

    /**
     * Returns a digest already primed with the password and a fixed suffix. engineStore and
     * engineLoad both feed the rest of the stream into it.
     */
    private MessageDigest createDigest(
        char password[]
        )
        throws NoSuchAlgorithmException, UnsupportedEncodingException
    {
        if (debug != null) debug.entry(16384L, debugClassName,
            decodedStrings[50]);

        MessageDigest digester = null;

        try
        {

            // The algorithm named by decodedStrings[51] is tried with the provider in
            // decodedStrings[9], then the provider in decodedStrings[12], and finally with any
            // installed provider.
            digester = MessageDigest.getInstance(decodedStrings[51],
                decodedStrings[9]);

        }

        catch (NoSuchProviderException e)
        {

            try
            {

                digester = MessageDigest.getInstance(decodedStrings[51],
                    decodedStrings[12]);

            }
            catch (NoSuchProviderException x)
            {

                digester = MessageDigest.getInstance(decodedStrings[51]);

            }

        }
        
        // Each char becomes two bytes, high byte first. For example 'A' (0x0041) becomes 0x00,
        // 0x41, so an 8-char password yields 16 bytes.
        byte tmp[] = new byte[password.length * 2];

        int j = 0;
        for (int i = 0; i < password.length; i++)
        {
            tmp[j++] = (byte)(password[i]>>8);
            tmp[j++] = (byte)(password[i]);
        }

        digester.update(tmp);

        // The temporary byte copy of the password is zeroed once it has been hashed.
        for (int i = 0; i < tmp.length; i++)
            tmp[i] = 0;

        // The fixed string is appended after the password, converted with the charset named by
        // decodedStrings[49].
        digester.update(decodedStrings[52].getBytes(
            decodedStrings[49]));
            
        if (debug != null) debug.exit(16384L, debugClassName,
            decodedStrings[50], digester);

        return digester;

    }

    /**
     * A null input gives a null chain. Otherwise each element is decoded in order, and
     * decodeCertificate can place null entries in the result.
     */
    private java.security.cert.Certificate[] 
    decodeCertificates(
        byte[][] encodedChain
        )
        throws java.security.cert.CertificateException
    {
        java.security.cert.Certificate[] decodedChain = null;

        if (debug != null) debug.entry(16384L, debugClassName,
            decodedStrings[41], encodedChain);

        if (encodedChain != null)
        {

            decodedChain = 
                new java.security.cert.Certificate
                    [encodedChain.length];
                
            for (int i = 0; i < encodedChain.length; i++)
                decodedChain[i] = decodeCertificate(encodedChain[i]);

            if (debug != null) debug.exit(16384L, debugClassName,
                decodedStrings[41], encodedChain);

        }

        return decodedChain;

    }
    
    /**
     * Every failure, including one from getEncoded, is rethrown as CertificateException with only
     * its message. Callers pass only non-null chains.
     */
    private byte[][] 
    encodeCertificates(
        java.security.cert.Certificate[] decodedChain
        )
        throws java.security.cert.CertificateException
    {
        if (debug != null) debug.entry(16384L, debugClassName,
            decodedStrings[5], decodedChain);

        byte[][] encodedChain = new byte[decodedChain.length][];

        try
        {
            for (int i = 0; i < decodedChain.length; i++)
                encodedChain[i] = decodedChain[i].getEncoded();
            if (debug != null) debug.exit(16384L, debugClassName,
                decodedStrings[5], decodedChain);
        }
        catch(Exception e)
        {
            if (debug != null) debug.text(16384L, debugClassName,
                decodedStrings[5], e.getMessage());
            throw new java.security.cert.CertificateException(e.getMessage());
        }

        return encodedChain;

    }
    
    /**
     * Builds a certificate of the type named by decodedStrings[13], trying the provider
     * decodedStrings[9] first and then decodedStrings[12].
     */
    private java.security.cert.Certificate 
    decodeCertificate(
        byte[] encodedCert
        )
        throws java.security.cert.CertificateException
    {
        java.security.cert.Certificate cert = null;

        if (debug != null) debug.entry(16384L, debugClassName,
            decodedStrings[11], encodedCert);

        if (encodedCert != null)
        {

            try
            {

                java.security.cert.CertificateFactory cf = null;

                try
                {

                    cf = java.security.cert.CertificateFactory.getInstance(
                        decodedStrings[13],  decodedStrings[9]);

                }
                catch (NoSuchProviderException e)
                {

                    cf = java.security.cert.CertificateFactory.getInstance(
                        decodedStrings[13],  decodedStrings[12]);

                }
                    
                cert = cf.generateCertificate(
                    new ByteArrayInputStream(encodedCert));

            }
            catch (NoSuchProviderException e)
            {
                if (debug != null) debug.text(16384L, debugClassName,
                    decodedStrings[11], decodedStrings[10]);
            }

        }

        if (debug != null) debug.exit(16384L, debugClassName,
            decodedStrings[11], encodedCert);

        return cert;

    }

    // Only a one-character string has its character masked; longer ones pass unchanged.
    private static char[] decodeChars(String str) {
        char ra[] = str.toCharArray();
        int length;
        do {
            length = ra.length;
            if (length >= 2) {
                return ra;
            }
        } while (length == 0);
        // XOR with a fixed mask is its own inverse, so applying it twice restores the character.
        ra[0] ^= 0x35;
        return ra;
    }

    // Masks each character with a key cycling through five values.
    private static String decodeString(char ca[]) {
        int index = 0;
        do {
            int key;
            // The key repeats every five characters; for example, index 7 gives 7 % 5 = 2, which
            // selects key 44.
            switch (index % 5) {
            case 0:
                key = 34;
                break;
            case 1:
                key = 84;
                break;
            case 2:
                key = 44;
                break;
            case 3:
                key = 10;
                break;
            default:
                key = 53;
            }
            ca[index] ^= key;
            index++;
        } while (index < ca.length);
        // Interning makes equal table strings share one instance.
        return new String(ca).intern();
    }

    /**
     * Filled once by the static initialiser. Its entries serve as exception messages, trace method
     * names, and algorithm, provider and charset names, selected by fixed indexes.
     */
    private static final String decodedStrings[];
}
