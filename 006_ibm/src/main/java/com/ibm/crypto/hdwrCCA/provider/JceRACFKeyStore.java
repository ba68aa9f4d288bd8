package com.ibm.crypto.hdwrCCA.provider;

import com.ibm.misc.Debug;
import com.ibm.misc.HexDumpEncoder;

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
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.crypto.SecretKey;

public final class JceRACFKeyStore extends KeyStoreSpi
{
    private Hashtable entries = new Hashtable();
    private Hashtable replacedEntries = new Hashtable();
    private KeyHWAttributes pendingAttribs = null;

    private static final String STORE_TYPE;
	private static final int STORE_MAGIC = 306006735; // id bytes are stored
	private static final int STORE_VERSION = 1; // version is stored
	private static final int KEY_TYPE_PLAIN = 0;
    private static final int KEY_TYPE_EXTERNAL = 1;
	// the only classes that engineStore and RACFInputStream write into the stream; a
	// certificate comes back as the class that the runtime's certificate factory makes
	private static final ObjectInputFilter ENTRY_CLASSES = ObjectInputFilter.Config.createFilter(
		"com.ibm.crypto.hdwrCCA.provider.HWKeyEntryRACF;com.ibm.crypto.hdwrCCA.provider.TrustedCertEntryRACF;"
		+ "com.ibm.crypto.hdwrCCA.provider.RSAKeyHWAttributes;java.util.Date;java.security.cert.Certificate;"
		+ "java.security.cert.X509Certificate;java.security.cert.Certificate$CertificateRep;!*");
	static final ObjectInputFilter ENTRY_FILTER = info -> info.serialClass() != null
		&& Certificate.class.isAssignableFrom(info.serialClass()) ? ObjectInputFilter.Status.ALLOWED : ENTRY_CLASSES.checkInput(info);
    
	private static Debug debug = null;
    private static String debugComponent = null;

    private static final String[] strings;

  static {
    STORE_TYPE = fromXorChars(toXorChars(""));

    String[] table = new String[79];
    table[0] = fromXorChars(toXorChars(""));
    table[1] = fromXorChars(toXorChars(""));
    table[2] = fromXorChars(toXorChars(""));
    table[3] = fromXorChars(toXorChars(""));
    table[4] = fromXorChars(toXorChars(""));
    table[5] = fromXorChars(toXorChars(""));
    table[6] = fromXorChars(toXorChars(""));
    table[7] = fromXorChars(toXorChars(""));
    table[8] = fromXorChars(toXorChars(""));
    table[9] = fromXorChars(toXorChars(""));
    table[10] = fromXorChars(toXorChars(""));
    table[11] = fromXorChars(toXorChars(""));
    table[12] = fromXorChars(toXorChars(""));
    table[13] = fromXorChars(toXorChars(""));
    table[14] = fromXorChars(toXorChars(""));
    table[15] = fromXorChars(toXorChars(""));
    table[16] = fromXorChars(toXorChars(""));
    table[17] = fromXorChars(toXorChars(""));
    table[18] = fromXorChars(toXorChars(""));
    table[19] = fromXorChars(toXorChars(""));
    table[20] = fromXorChars(toXorChars(""));
    table[21] = fromXorChars(toXorChars(""));
    table[22] = fromXorChars(toXorChars(""));
    table[23] = fromXorChars(toXorChars(""));
    table[24] = fromXorChars(toXorChars(""));
    table[25] = fromXorChars(toXorChars(""));
    table[26] = fromXorChars(toXorChars(""));
    table[27] = fromXorChars(toXorChars(""));
    table[28] = fromXorChars(toXorChars(""));
    table[29] = fromXorChars(toXorChars(""));
    table[30] = fromXorChars(toXorChars(""));
    table[31] = fromXorChars(toXorChars(""));
    table[32] = fromXorChars(toXorChars(""));
    table[33] = fromXorChars(toXorChars(""));
    table[34] = fromXorChars(toXorChars(""));
    table[35] = fromXorChars(toXorChars(""));
    table[36] = fromXorChars(toXorChars(""));
    table[37] = fromXorChars(toXorChars(""));
    table[38] = fromXorChars(toXorChars(""));
    table[39] = fromXorChars(toXorChars(""));
    table[40] = fromXorChars(toXorChars(""));
    table[41] = fromXorChars(toXorChars(""));
    table[42] = fromXorChars(toXorChars(""));
    table[43] = fromXorChars(toXorChars(""));
    table[44] = fromXorChars(toXorChars(""));
    table[45] = fromXorChars(toXorChars(""));
    table[46] = fromXorChars(toXorChars(""));
    table[47] = fromXorChars(toXorChars(""));
    table[48] = fromXorChars(toXorChars(""));
    table[49] = fromXorChars(toXorChars(""));
    table[50] = fromXorChars(toXorChars(""));
    table[51] = fromXorChars(toXorChars(""));
    table[52] = fromXorChars(toXorChars(""));
    table[53] = fromXorChars(toXorChars(""));
    table[54] = fromXorChars(toXorChars(""));
    table[55] = fromXorChars(toXorChars(""));
    table[56] = fromXorChars(toXorChars(""));
    table[57] = fromXorChars(toXorChars(""));
    table[58] = fromXorChars(toXorChars(""));
    table[59] = fromXorChars(toXorChars(""));
    table[60] = fromXorChars(toXorChars(""));
    table[61] = fromXorChars(toXorChars(""));
    table[62] = fromXorChars(toXorChars(""));
    table[63] = fromXorChars(toXorChars(""));
    table[64] = fromXorChars(toXorChars(""));
    table[65] = fromXorChars(toXorChars(""));
    table[66] = fromXorChars(toXorChars(""));
    table[67] = fromXorChars(toXorChars(""));
    table[68] = fromXorChars(toXorChars(""));
    table[69] = fromXorChars(toXorChars(""));
    table[70] = fromXorChars(toXorChars(""));
    table[71] = fromXorChars(toXorChars(""));
    table[72] = fromXorChars(toXorChars(""));
    table[73] = fromXorChars(toXorChars(""));
    table[74] = fromXorChars(toXorChars(""));
    table[75] = fromXorChars(toXorChars(""));
    table[76] = fromXorChars(toXorChars(""));
    table[77] = fromXorChars(toXorChars(""));
    table[78] = fromXorChars(toXorChars(""));
    strings = table;

    debug = Debug.getInstance(fromXorChars(toXorChars("")));
    debugComponent = fromXorChars(toXorChars(""));
  }

  /*
   * First step of decoding the string table: a single character string gets
   * an extra mask.
   */
  private static char[] toXorChars(String paramString)
  {
    char[] chars = paramString.toCharArray();
    if (chars.length == 1)
    {
      chars[0] ^= 0x1f;
    }
    return chars;
  }

  /*
   * Second step of decoding the string table: each character is masked with
   * a key that repeats every five characters.
   */
  private static String fromXorChars(char[] chars)
  {
    for (int i = 0; i < chars.length; i++)
    {
      int mask;
      switch (i % 5)
      {
      case 0: 
        mask = 70;
        break;
      case 1: 
        mask = 10;
        break;
      case 2: 
        mask = 59;
        break;
      case 3: 
        mask = 119;
        break;
      default: 
        mask = 31;
        break;
      }
      chars[i] = ((char)(chars[i] ^ mask));
    }
    return new String(chars).intern();
  }

	/*
	 * Retrieve the Key associated with keyStore entry alias. If keyStorePass
	 * is null, a built-in default password is used.
	 * 
	 * @param alias - The keyStore entry alias (case independent)
	 *  
	 * @param keyStorePass - The key store password, or null for the default.
	 * 
	 * @return The decoded key associated with alias, or null where the alias
	 * does not refer to a key object entry.
	 * 
	 * @exception UnrecoverableKeyException is thrown when the key cannot be
	 * rebuilt from the stored key token.
	 */
	@Override
	public Key engineGetKey(String alias, char[] keyStorePass) throws NoSuchAlgorithmException, UnrecoverableKeyException
	{
		if (null != debug)
		{
	   debug.entry(16384L, debugComponent, strings[60], alias);
		}

		Object entry = null;
		RSAPrivateHWKey result = null;
		KeyProtector protector = null;
		char[] password = null;

		// Validate input(s)
		if (null == alias) {
			IllegalArgumentException iae = new IllegalArgumentException(strings[2]);

			if (null != debug)
			{
				debug.exception(16384L, debugComponent, strings[60], iae);
				debug.exit(16384L, debugComponent, strings[60]);
			}
			throw iae;
		}
		if (null == keyStorePass) {
			password = strings[40].toCharArray();
		} else {
			password = keyStorePass;
		}

		// Get entry, exit if it is missing or a trusted certificate entry
		entry = lookupEntry(alias);
		if (entry == null || entry instanceof TrustedCertEntryRACF) {
			return null;
		}

		// Password based protection of key
		protector = new KeyProtector(password);

		if (entry instanceof HWKeyEntryRACF) {
			HWKeyEntryRACF keyEntry = (HWKeyEntryRACF) entry;

			// Get key token
			byte[] encKeyToken = protector.transform(keyEntry.encToken);

			// Recreate GenerateKey
			try {
				if (keyEntry.externalKeyToken != null) {

					byte[] externalKeyToken = protector.transform(keyEntry.externalKeyToken);
					result = new RSAPrivateHWKey(encKeyToken, externalKeyToken, (RSAKeyHWAttributes) keyEntry.keyAttribs);
				} else {
					result = new RSAPrivateHWKey(encKeyToken, (RSAKeyHWAttributes) keyEntry.keyAttribs);
				}
			} catch (Exception e) {

				// Log exception
			if (null != debug)
			{
				debug.exception(16384L, debugComponent, strings[60], e);
			}
				throw new UnrecoverableKeyException(e.getMessage());
			}
		}

		if (null != debug)
		{
   	debug.exit(16384L, debugComponent, strings[60], result);
		}
		return result;
	}

	/*
	 * Retrieve a copy of the certificate chain associated with keyStore entry
	 * alias.
	 * 
	 * @param alias - The keyStore entry alias (case independent)
	 * 
	 * @return The certificate chain associated with alias, or null where the
	 * alias does not refer to a key entry with a certificate chain.
	 * 
	 */
	@Override
	public Certificate[] engineGetCertificateChain(String alias)
	{
		Object entry = null;
		Certificate[] certs = null;
		if (null != debug)
		{
	   debug.entry(16384L, debugComponent, strings[20], alias);
		}
	
		// Validate input(s)
		if (null == alias) {
			IllegalArgumentException iae = new IllegalArgumentException(strings[2]);
			if (null != debug)
			{
				debug.exception(16384L, debugComponent, strings[20], iae);
				debug.exit(16384L, debugComponent, strings[20]);
			}
			throw iae;
		}
	   
		// Get entry, exit if it is not a key entry or the entry has no cert chain
		entry = lookupEntry(alias);
		if (entry != null && entry instanceof HWKeyEntryRACF) {
			if (((HWKeyEntryRACF) entry).chain != null) {
				certs = ((HWKeyEntryRACF) entry).chain.clone();
			}
		}

		if (null != debug)
		{
		debug.exit(16384L, debugComponent, strings[20], certs);
		}
		return certs;
	}
	
	/*
	 * Retrieve the certificate associated with keyStore entry alias.
	 * 
	 * @param alias - The keyStore entry alias (case independent)
	 * 
	 * @return The certificate associated with alias, or null where the
	 * alias does not refer to a certificate or certificate chain entry.
	 *  
	 */
	@Override
	public Certificate engineGetCertificate(String alias)
	{
		if (null != debug)
		{
  	 	debug.entry(16384L, debugComponent, strings[65], alias);
		}
		
		Certificate cert = null;
		Object entry = null;

		// Validate input(s)
		if (null == alias) {
			IllegalArgumentException iae = new IllegalArgumentException(strings[2]);
			if (null != debug)
			{
    		debug.exception(16384L, debugComponent, strings[65], iae);
    		debug.exit(16384L, debugComponent, strings[65]);
			}
			throw iae;
		}

		// Get entry
		entry = lookupEntry(alias);
		if (entry == null) {

			// Null cert, entry null/do not exist
		} else if (entry instanceof TrustedCertEntryRACF) {

			// Recast entry
			entry = (TrustedCertEntryRACF) entry;

			// Get certificate
			cert = ((TrustedCertEntryRACF) entry).cert;
		} else if (entry instanceof HWKeyEntryRACF) {

			// Recast entry
			entry = (HWKeyEntryRACF) entry;

			// Entry should be the first element of the chain
			if (((HWKeyEntryRACF) entry).chain != null) {
				cert = ((HWKeyEntryRACF) entry).chain[0];
			}

			// Null cert, certificate empty
		} else {

			// Null cert, wrong entry type
		}

		if (null != debug)
		{
    	debug.exit(16384L, debugComponent, strings[65], cert);
		}
		return cert;
	}

	/*
	 * Retrieve the creation date of the keyStore entry alias.
	 * 
	 * @param alias - The keyStore entry alias (case independent)
	 * 
	 * @return The creation date of the entry associated with alias.
	 * 
	 */
	@Override
	public Date engineGetCreationDate(String alias)
	{
		if (null != debug)
		{
    		debug.entry(16384L, debugComponent, strings[51], alias);
		}
		Object entry = null;
		Date date = null;
	
		// Validate input(s)
		if (null == alias) {
			IllegalArgumentException iae = new IllegalArgumentException(strings[2]);
			if (null != debug)
			{
				debug.exception(16384L, debugComponent, strings[51], iae);
				debug.exit(16384L, debugComponent, strings[51]);
			}
			throw iae;
		}

		// Get entry
		entry = lookupEntry(alias);
		if (entry == null) { // do nothing
		} else if (entry instanceof TrustedCertEntryRACF) {
			date = new Date(((TrustedCertEntryRACF) entry).date.getTime());
		} else if (entry instanceof HWKeyEntryRACF) {
			date = new Date(((HWKeyEntryRACF) entry).date.getTime());
		} else { // do nothing
		}

		if (null != debug)
		{
     	debug.exit(16384L, debugComponent, strings[51], date);
		}
		return date;
	}

	
	/**
	 * Saves a keystore entry under the given alias. If the alias already
	 * exists, the new key and certificate are validated first; storing is
	 * then done by {@link java.security.KeyStoreSpi#engineSetEntry}.
	 *
	 * @param alias  the alias to use
	 * @param entry  the key store entry
	 * @param protParam the key protection parameters 
	 *
	 * @exception KeyStoreException if the key cannot be set
	 */	
	@Override
	public void engineSetEntry(String alias, KeyStore.Entry entry, KeyStore.ProtectionParameter protParam) 
       throws KeyStoreException
    {
		 // trace input(s)
    	if (null != debug)
    	{
    		Object args[] = { alias, entry, protParam  };
    		debug.entry(16384L, debugComponent, strings[1], args);
    	}
    	
    	// Validate the alias
    	checkAlias(alias);
    	
    	// determine if this alias already exists in the store,
    	//   if so check the certificates for expiration dates.
    	if( engineContainsAlias( alias ) == true )
    	{	try
    		{
    			Certificate theCert = null;
    			PrivateKey theKey = null;
    			   	   		
	   			// set cert and key to the user specified alias, key, and the associated cert(s).
	   			// validateKeyEntry will determine if the cert(s) have expired
	   			if( entry instanceof KeyStore.TrustedCertificateEntry ) 
	   			{	theCert = ((KeyStore.TrustedCertificateEntry)entry).getTrustedCertificate();
	   			}
	    		else if( entry instanceof KeyStore.PrivateKeyEntry )   
	    		{	theKey = ((KeyStore.PrivateKeyEntry)entry ).getPrivateKey();
	    			theCert = ((KeyStore.PrivateKeyEntry)entry).getCertificate();
	    		}		    	   		    		
	    		
	    		// determine if the cert(s) are valid.
	   			validateKeyEntry(alias, theKey, theCert, strings[0] );
	    	}
	    	catch(KeyStoreException kse)
	    	{	throw kse;
	    	}    				
    	}
    	
    	// call the parent's method to actually store the key entry.
    	super.engineSetEntry(alias, entry, protParam);	
    	
   		// trace exit.
   		if (null != debug)
   		{
   			debug.exit(16384L, debugComponent,
               		strings[1]);
   		}
    	
    }
	
    /**
     * Assigning an already protected key is not supported by this keystore;
     * this method always throws.
     *
     * @param alias the alias to use
     * @param key the key (in protected format) to be associated with the alias
     * @param chain the certificate chain for the corresponding public key
     *
     * @exception KeyStoreException always.
     */
    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain)
        throws KeyStoreException
    {
       		
    	// trace input(s)
    	if (null != debug)
    	{
    		Object args[] = { alias, key, chain  };
    		debug.entry(16384L, debugComponent,	strings[43], args);
    	}
    	
    	KeyStoreException exception = new KeyStoreException(strings[63]);

    	if (debug != null) {
    		debug.exception(16384L, debugComponent, strings[43], exception);
    		debug.exit(16384L, debugComponent, strings[43]);
    	}
    	throw exception;
    }
    
	/**
	 * Assigns the given key to the given alias, protecting it with the given
	 * password.
	 * 
	 * <p>The key must be accompanied by a certificate chain certifying the
	 * corresponding public key.
	 * 
	 * <p>If the given alias already exists, the keystore information
	 * associated with it is overridden by the given key and certificate
	 * chain.
	 * 
	 * @param alias
	 *            the alias to use
	 * @param key
	 *            the key to be associated with the alias
	 * @param keyStorePass -
	 *            The key store password that the key token is encoded with
	 * @param chain
	 *            the certificate chain for the corresponding public key
	 * 
	 * @exception KeyStoreException
	 *                if this operation fails
	 */
	@Override
	public void engineSetKeyEntry(String alias, Key key, char[] keyStorePass, Certificate[] chain) throws KeyStoreException
	{
		if (null != debug)
		{
		Object args[] = { alias, key, chain };
   	 	debug.entry(16384L, debugComponent, strings[43], args);
		}
		
		HWKeyEntryRACF entry = null;
		char[] password = null;

		// Validate input(s)

		// Clear text keys not allowed
		if (key instanceof SecretKey) {
			IllegalArgumentException iae = new IllegalArgumentException(strings[50]);
			if (null != debug)
			{
    		debug.exception(16384L, debugComponent, strings[43], iae);
    		debug.exit(16384L, debugComponent, strings[43]);
			}
			throw iae;
		}

		// Check alias
		checkAlias(alias);

		// A chain is required
		if (chain == null) {
			IllegalArgumentException iae = new IllegalArgumentException(strings[47]);
			if (null != debug)
			{
				debug.exception(16384L, debugComponent, strings[43], iae);
				debug.exit(16384L, debugComponent, strings[43]);
			}
			throw iae;
		}
		// Empty array of certs
		else if (chain.length == 0) {
			IllegalArgumentException iae = new IllegalArgumentException(strings[44]);
			if (null != debug)
			{
    		debug.exception(16384L, debugComponent, strings[43], iae);
    		debug.exit(16384L, debugComponent, strings[43]);
			}
			throw iae;
		}

		// The key cannot be null for add key entries
		if (key == null) {
			IllegalArgumentException iae = new IllegalArgumentException(strings[41]);
			if (null != debug)
			{
				debug.exception(16384L, debugComponent, strings[43], iae);
				debug.exit(16384L, debugComponent, strings[43]);
			}

			throw iae;
		}

		// Determine passwords for certificates
		if (keyStorePass == null) {
			password = strings[40].toCharArray();
		} else {
			password = keyStorePass;
		}

		// Determine if the cert(s) are valid.
		if (engineContainsAlias(alias) == true) {
			validateKeyEntry(alias, (PrivateKey) key, chain[0], strings[48]);
		}

		// Add key entry to the key store
		synchronized (entries) {

			// Check if it's an RSAPrivateHWKey instance
			if (key instanceof RSAPrivateHWKey) {

				// Type 1 keys cannot be stored
				if (((RSAPrivateHWKey) key).getType() == 1) {
					KeyStoreException kse = new KeyStoreException(strings[45]);
					if (debug != null) {
						debug.exception(16384L, debugComponent, strings[43],  kse);
						debug.exit(16384L, debugComponent, strings[43]);
					}
					throw kse;
				} else if (((RSAPrivateHWKey) key).getType() == 0) {
					entry = createHWKeyEntry(alias, key, password, chain);
				} else { // any other type carries an external key token
					entry = createCrtKeyEntry(alias, key, password, chain);
				}
			}

			// Generate an RSAPrivateHWKey instance
			// from an existing PrivateKey instance
			else if (key instanceof RSAPrivateKey || key instanceof RSAPrivateCrtKey) {
				entry = createGeneratedKeyEntry(alias, key, password, chain);
			}

			// DSA keys are not supported
			else if (key instanceof DSAPrivateKey) {

				KeyStoreException kse = new KeyStoreException(strings[42]);

				if (debug != null) {
					debug.exception(16384L, debugComponent, strings[43], kse);
					debug.exit(16384L, debugComponent, strings[43]);
				}
				throw kse;
				
			// Unwrap the key and keep its hardware attributes for the generated entry
			} else if (key instanceof WrapperKey) {

				if (debug != null)
				{
					debug.text(16384L, debugComponent, strings[43], strings[49]);
				}
				pendingAttribs = ((WrapperKey)key).getKeyHWAttributes();
				engineSetKeyEntry( alias, ((WrapperKey)key).getKey(), password, chain);				
			// Unsupported key type
			} else {
				KeyStoreException kse = new KeyStoreException(strings[46]);
				if (null != debug)
				{
					debug.exception(16384L, debugComponent, strings[43], kse);
					debug.exit(16384L, debugComponent, strings[43]);
				}
				throw kse;
			}

			// Add the entry (only if we built one)
			if (entry != null) {

				// Check for pre-existing entries replaced by this event
				Object object = entries.get(alias);
				if (object != null) {

					// Determine if entry has certificate ownership
					String certOwner = null;
					if (object instanceof TrustedCertEntryRACF) {
						certOwner = ((TrustedCertEntryRACF) object).certOwner;
					} else if (object instanceof HWKeyEntryRACF) {
						certOwner = ((HWKeyEntryRACF) object).certOwner;
					}

					// This is a replaced entry, add it to our replaced hashtable
					if (certOwner != null) {
						replacedEntries.put(alias, object);
					}
				}
				entries.put(alias, entry);
			}
			if (null != debug)
			{
     // Done
			 debug.exit(16384L, debugComponent, strings[43]);
		    }
		}
	}


	private HWKeyEntryRACF createHWKeyEntry(String alias, Key key, char[] password,
			Certificate[] chain) throws KeyStoreException {

		if (null != debug)
		{
		Object args[] = { alias, key, chain };
   	 	debug.entry(16384L, debugComponent, strings[59], args);
		}


		KeyProtector protector = new KeyProtector(password);
		HWKeyEntryRACF entry = new HWKeyEntryRACF();
		
		// Set variable for HWKeyEntryRACF
		entry.date = new Date();
		entry.alias = new String(alias);
		entry.certOwner = null;
		entry.keyType = 2;
		entry.chain = chain.clone();
		entry.externalKeyToken = null;
		entry.encodedPrivateKey = null;
		try {
			entry.encToken = protector.transform(((RSAPrivateHWKey) key).getToken());
		} catch (Exception e) {
			KeyStoreException kse = new KeyStoreException(strings[61], e);
			if (null != debug)
			{
		  		debug.exception(16384L, debugComponent, strings[60], e);
		  		debug.exception(16384L, debugComponent, strings[60], kse);
		  		debug.exit(16384L, debugComponent, strings[60]);
   	 		}
			throw kse;
		}
		//  to preserve the attributes of the key for future retrievals
		entry.keyAttribs =  new RSAKeyHWAttributes( ((RSAPrivateHWKey)key).getType(), ((RSAPrivateHWKey) key).getUsage() );

		if (null != debug)
		{
  		debug.exit(16384L, debugComponent, strings[59], entry);
		}
		return entry;
	}

	private HWKeyEntryRACF createCrtKeyEntry(String alias, Key key, char[] password,
			Certificate[] chain) throws KeyStoreException {

		if (null != debug)
		{
			Object args[] = { alias, key, chain };
			debug.entry(16384L, debugComponent, strings[30], args);
		}

		KeyProtector protector = new KeyProtector(password);
		HWKeyEntryRACF entry = new HWKeyEntryRACF();

		// Set variables for HWKeyEntryRACF
		entry.date = new Date();
		entry.alias = new String(alias);
		entry.certOwner = null;
		entry.keyType = KEY_TYPE_EXTERNAL;
		entry.chain = chain.clone();
		try {
			entry.encToken = protector.transform(((RSAPrivateHWKey) key).getToken());
		} catch (Exception e) {
			KeyStoreException kse = new KeyStoreException(strings[32], e);
			if (null != debug)
			{
				debug.exception(16384L, debugComponent, strings[30], e);
				debug.exception(16384L, debugComponent, strings[30], kse);
				debug.exit(16384L, debugComponent, strings[30]);
			}
			throw kse;
		}
		
		entry.keyAttribs =  new RSAKeyHWAttributes( ((RSAPrivateHWKey)key).getType(), ((RSAPrivateHWKey) key).getUsage() );

		// Do not continue unless we have a "Crt" version of our PrivateKey
		PrivateKey crtPrivateKey = null;
		byte[] externalKeyToken = ((RSAPrivateHWKey) key).getExternalKeyToken();
		if (externalKeyToken == null) {
			KeyStoreException kse = new KeyStoreException(strings[34]);
			if (null != debug)
			{
    			debug.exception(16384L, debugComponent, strings[30], kse);
				debug.exit(16384L, debugComponent, strings[30]);
			}
			throw kse;
		}

		// Bail out if it is not a CRT key
		else if (externalKeyToken.length < 9 || externalKeyToken[8] != 0x08) {
			KeyStoreException kse = new KeyStoreException(strings[31]);
			if (debug != null)
			{
            	debug.exception(16384L, debugComponent, strings[30], kse);
				debug.exit(16384L, debugComponent, strings[30]);
			}
			throw kse;
		}

		// Decode the external key token
		CrtToken crtToken = new CrtToken(externalKeyToken, null);
		crtPrivateKey = null;
		try {
			crtPrivateKey = crtToken.generatePrivateCrtkey();
		} catch (Exception e) {
			KeyStoreException kse = new KeyStoreException(strings[33], e);
			if (null != debug)
			{
				debug.exception(16384L, debugComponent, strings[30], e);
				debug.exception(16384L, debugComponent, strings[30], kse);
				debug.exit(16384L, debugComponent, strings[30]);
			}
			throw kse;
		}

		// Error, unable to generate an RSAPrivateCrtKey
		if (crtPrivateKey == null) {
			KeyStoreException kse = new KeyStoreException(strings[29]);
			if (null != debug)
			{
				debug.exception(16384L, debugComponent, strings[30], kse);
				debug.exit(16384L, debugComponent, strings[30]);
			}
			throw kse;
		}

		// Create encrypted entries
		try {
			entry.externalKeyToken = protector.transform(externalKeyToken);
			entry.encodedPrivateKey = protector.transform(crtPrivateKey.getEncoded());
		} catch (Exception e) {
			KeyStoreException kse = new KeyStoreException(strings[32], e);
        	if (null != debug)
			{
				debug.exception(16384L, debugComponent,	strings[30], e);
				debug.exception(16384L, debugComponent,	strings[30], kse);
				debug.exit(16384L, debugComponent, strings[30]);
			}
			throw kse;
		}

		if (null != debug)
		{
			debug.exit(16384L, debugComponent, strings[30], entry);
		}
		return entry;
	}

	private HWKeyEntryRACF createGeneratedKeyEntry(String alias, Key key, char[] password,
			Certificate[] chain) throws KeyStoreException {

		if (null != debug)
		{
			Object args[] =
				{ alias, key, chain };
			debug.entry(16384L, debugComponent,
					strings[76],
					args);
		}

		RSAPrivateHWKey rsaPrivateKey = null;
		HWKeyEntryRACF entry = null;
		KeyProtector protector = new KeyProtector(password);

		// Generate an RSAPrivateHWKey from private key
		KeyPairUtils utils = new KeyPairUtils();	

		if( pendingAttribs == null )
			{	
			if (debug != null) {
				debug.text(16384L, debugComponent, strings[76], strings[78]);
			}
			// No attributes were supplied by a WrapperKey, use defaults
			pendingAttribs =  new RSAKeyHWAttributes( (byte) 2, (byte) 4 );
			}
		utils.initRsa( ((RSAPrivateKey) key).getModulus().bitLength(), null, (RSAKeyHWAttributes) pendingAttribs, null );
		pendingAttribs = null;
		
		rsaPrivateKey = (RSAPrivateHWKey) utils.generatePrivateHWKey( chain[0].getPublicKey(), (PrivateKey) key);

			
		// Now determine the type of private key returned
		switch (rsaPrivateKey.getType()) {
			case 0:
				entry = createHWKeyEntry(alias, rsaPrivateKey, password, chain);
				break;
			case 1:
				KeyStoreException kse = new KeyStoreException(strings[45]);
				if (null != debug)
				{
					debug.exception(16384L, debugComponent, strings[76], kse);
					debug.exit(16384L, debugComponent, strings[76]);
				}
				throw kse;
			default:

				// Set variables for HWKeyEntryRACF
				entry = new HWKeyEntryRACF();
				entry.date = new Date();
				entry.alias = new String(alias);
				entry.certOwner = null;
				entry.keyType = KEY_TYPE_EXTERNAL;
				entry.chain = chain.clone();
				entry.externalKeyToken = null;

				// Create/encrypt entry
				try {
					entry.encodedPrivateKey = protector.transform(key.getEncoded());
				} catch (Exception e) {
					KeyStoreException kse2 = new KeyStoreException(strings[75], e);
		        	if (null != debug)
					{
						debug.exception(16384L, debugComponent,	strings[76], e);
						debug.exception(16384L, debugComponent,	strings[76], kse2);
						debug.exit(16384L, debugComponent, strings[76]);
					}
					throw kse2;
				}

				// Create encrypted entries
				try {
				 	entry.encToken =  protector.transform(rsaPrivateKey.getEncoded());
				 	entry.externalKeyToken = protector.transform(rsaPrivateKey.getExternalKeyToken());
				} 
				catch (Exception e) {
					KeyStoreException kse2 = new KeyStoreException(strings[77], e);
		        	if (null != debug)
					{
						debug.exception(16384L, debugComponent,	strings[76], e);
						debug.exception(16384L, debugComponent,	strings[76], kse2);
						debug.exit(16384L, debugComponent, strings[76]);
					}
					throw kse2;
				}
					
				
				//  to preserve the attributes of the key for future retrievals
				entry.keyAttribs =  new RSAKeyHWAttributes( rsaPrivateKey.getType(), rsaPrivateKey.getUsage() );
				
		}

		if (null != debug)
		{
			debug.exit(16384L, debugComponent, strings[76], entry);
		}
		return entry;
	}

	
	/*
	 * Check that an alias is not null and is 1 to 32 characters long.
	 */
	private void checkAlias(String alias)
	{
		if (null != debug)
		{
  			debug.entry(16384L, debugComponent, strings[28], alias);
		}

		if (null == alias) {
			IllegalArgumentException iae = new IllegalArgumentException(strings[2]);
			if (null != debug)
			{
				debug.exception(16384L, debugComponent, strings[28], iae);
				debug.exit(16384L, debugComponent, strings[28]);
			}
			throw iae;
		} else if (alias.length() < 1) {
			IllegalArgumentException iae = new IllegalArgumentException(strings[26]);
			if (null != debug)
			{
				debug.exception(16384L, debugComponent, strings[28], iae);
				debug.exit(16384L, debugComponent, strings[28]);
			}
			throw iae;
		} else if (alias.length() > 32) {
			IllegalArgumentException iae = new IllegalArgumentException(strings[27]);
			if (null != debug)
			{
				debug.exception(16384L, debugComponent, strings[28], iae);
				debug.exit(16384L, debugComponent, strings[28]);
			}
			throw iae;
		}
		if (null != debug)
		{
			debug.exit(16384L, debugComponent, strings[28]);
		}

	}

    
    /**
	 * Assigns the given trusted certificate to the given alias.
	 * 
	 * <p>
	 * If the given alias already exists and identifies a key entry, then an
	 * exception is thrown. If the given alias already identifies a trusted
	 * certificate entry, that entry is overridden by the Certificate.
	 * 
	 * @param alias
	 *            the alias to use
	 * @param cert
	 *            the trusted certificate
	 * 
	 * @see java.security.cert.Certificate
	 * 
	 * @exception KeyStoreException
	 *                if this operation fails
	 */
	@Override
	public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException
	{
		synchronized (entries) {
    	
       	
		 		// trace input(s)
				if (null != debug)
				{
					debug.entry(16384L, debugComponent,
					strings[23], alias, cert);
				}

 		
				// Check hard program requirement
				checkAlias(alias);

				// The certificate is required
				if (cert == null) {
				IllegalArgumentException iae =
					new IllegalArgumentException(strings[25]);

				if (null != debug)
				{
					debug.exception(16384L, debugComponent,
				strings[23], iae);
					debug.exit(16384L, debugComponent,
				strings[23]);
				}
				throw iae;
				}

				// Determine if the cert(s) are expired
				if (engineContainsAlias(alias) == true) {
				validateKeyEntry(alias, null, cert, strings[22]);
				}

				// Add certificate entry to the key store
				Object entry = entries.get(alias);
				if (entry == null || entry instanceof TrustedCertEntryRACF) {

					// Set variables
					TrustedCertEntryRACF trustedCertEntry = new TrustedCertEntryRACF();
					trustedCertEntry.alias = new String(alias);
					trustedCertEntry.certOwner = null;
					trustedCertEntry.date = new Date();
					trustedCertEntry.cert = cert;

					// Check for pre-existing entries replaced by this event
			 		if (entry != null && ((TrustedCertEntryRACF) entry).certOwner != null) {

			 			// This is a replaced entry, add it to our replaced hashtable
						replacedEntries.put(alias, entry);
				}

					// Add the entry
					entries.put(alias, trustedCertEntry);
				} else {
					KeyStoreException kse = new KeyStoreException(strings[24]);
					if (null != debug)
					{
						debug.exception(16384L,
				debugComponent, strings[23], kse);
						debug.exit(16384L, debugComponent,
				strings[23]);
					}
					throw kse;
				}


				if (null != debug)
				{
					debug.exit(16384L, debugComponent,
				strings[23]);
				}
		}
    }
	    
	private void validateKeyEntry( String alias, PrivateKey aKey, Certificate aCertificate, String opName ) throws KeyStoreException
	{
		Object entry = null;
		HexDumpEncoder hexDump = null;

		// Check input(s) and status of key store entry the alias refers to.
		if (null != debug)
		{
			debug.entry(16384L, debugComponent, strings[8], opName);
	    	hexDump = new HexDumpEncoder();
		}

		// Now: if we are trying to replace an alias which
		//	refers to a key entry with aKey, but aKey is null; error
		//
		if ((true == engineIsKeyEntry(alias)) && (null == aKey)) {
			KeyStoreException ex = new KeyStoreException(strings[4] + opName + strings[14] + strings[10]);
			if (null != debug) {
	    		debug.exception(16384L, debugComponent, strings[8], ex);
				debug.exit(16384L, debugComponent, strings[8], strings[5]);
			}
			throw ex;
		}

		// Now: if we are trying to replace an alias which
		//	refers to a cert entry with aKey, but aKey is not null; error
		//
		if ((true == engineIsCertificateEntry(alias)) && (null != aKey)) {
			KeyStoreException ex = new KeyStoreException(strings[4] + opName + strings[14] + strings[16]);
			if (null != debug) {
				debug.exception(16384L, debugComponent, strings[8], ex);
				debug.exit(16384L, debugComponent, strings[8], strings[5]);
			}
			throw ex;
		}

		// The certificate must not be physically null
		if (null == aCertificate) {
			KeyStoreException ex = new KeyStoreException(strings[4] + opName + strings[14] + strings[12]);
			if (null != debug) {
	    		debug.exception(16384L, debugComponent, strings[8], ex);
				debug.exit(16384L, debugComponent, strings[8], strings[5]);
			}
			throw ex;
		}

		// Ensure the cert we are trying to store is X509
		if (aCertificate instanceof X509Certificate == false) {
			KeyStoreException ex = new KeyStoreException(strings[7] + opName + strings[14] + strings[18]);
			if (null != debug) {
	    		debug.exception(16384L, debugComponent, strings[8], ex);
				debug.exit(16384L, debugComponent, strings[8], strings[5]);
			}
			throw ex;
		}
		try {
			 ( (X509Certificate) aCertificate ).checkValidity();
		}
		catch (Exception ex) {
			if(ex instanceof CertificateExpiredException)
			{
				KeyStoreException kse = new KeyStoreException(strings[4] + opName + strings[14] + strings[13] );
				if (null != debug) {
	    			debug.exception(16384L, debugComponent, strings[8], kse);
					debug.exit(16384L, debugComponent, strings[8], strings[5]);
				}
				throw kse;
			}
			else
			{
				RuntimeException re = new RuntimeException(strings[9] + opName, ex);
				if (null != debug) {
	    			debug.exception(16384L, debugComponent, strings[8], re);
					debug.exit(16384L, debugComponent, strings[8], strings[15]);
				}
				throw re;
			}
		}
		
		try {
			((X509Certificate) engineGetCertificate( alias )).checkValidity();
		}
		catch (Exception ex) {
			if(ex instanceof CertificateExpiredException)
			{
				KeyStoreException kse = new KeyStoreException(strings[4] + opName + strings[14] + strings[11] );
				if (null != debug) {
	    			debug.exception(16384L, debugComponent, strings[8], kse);
					debug.exit(16384L, debugComponent, strings[8], strings[5]);
				}
				throw kse;
			}
			else
			{
 				RuntimeException re = new RuntimeException(strings[6] + opName, ex);
				if (null != debug) {
			    	debug.exception(16384L, debugComponent, strings[8], re);
					debug.exit(16384L, debugComponent, strings[8], strings[5]);
				}
				throw re;
			}
		}
		if (null != debug)
		{
		debug.exit(16384L, debugComponent, strings[8], strings[17]);
		}
	}
    
	
	/*
	 * Delete a keyStore entry.
	 * 
	 * @param alias - The keyStore entry alias (case independent)
	 * 
	 * @exception KeyStoreException is thrown if the entry referred to by alias
	 * could not be deleted. Note; If the entry does not exist there is no
	 * error.
	 * 
	 */
	@Override
	public void engineDeleteEntry(String alias) throws KeyStoreException
	{		
		if (null != debug)
		{
		  		debug.entry(16384L, debugComponent, strings[19], alias);
		}

		Object entry = null;
		String certOwner = null;

		if (null == alias) {
			IllegalArgumentException iae = new IllegalArgumentException(strings[2]);
			if (null != debug)
			{
				debug.exception(16384L, debugComponent, strings[19], iae);
				debug.exit(16384L, debugComponent, strings[19]);
			}
			throw iae;
		}
 
 		synchronized (entries) {
			// Find the entry and remove it
			entry = lookupEntry(alias);
			if (entry != null) { // entry found
				if (entry instanceof TrustedCertEntryRACF) {
					certOwner = ((TrustedCertEntryRACF) entry).certOwner;
				} else if (entry instanceof HWKeyEntryRACF) {
					certOwner = ((HWKeyEntryRACF) entry).certOwner;
				}

				// Check if this is a NEW replaced entry and update hashtables
				if (certOwner != null) {
					replacedEntries.put(alias, entry);
				}
				entries.remove(alias);
			} else { // entry not found
			}
		}

		if (null != debug)
		{
			debug.exit(16384L, debugComponent, strings[19]);
		}
	}

	/*
	 * Retrieve a list of aliases from the keystore.
	 * 
	 * @return The list of available aliases from the keystore.
	 * 
	 */
	@Override
	public Enumeration engineAliases()
	{
		if (null != debug)
		{
 	  		debug.entry(16384L, debugComponent, strings[21]);
  	     	debug.exit(16384L, debugComponent, strings[21], entries.keys());
		}
		return entries.keys();
	}

	/**
	 * Queries if a particular alias exists within the keyStore.
	 * 
	 * @param alias
	 *            the alias name
	 * @return boolean true if the alias exists within the keyStore; otherwise
	 *         false.
	 * @exception IllegalArgumentException
	 *                if the alias specified is null.
	 */
	@Override
	public boolean engineContainsAlias(String alias)
	{
		if (null != debug)
		{
			debug.entry(16384L, debugComponent, strings[3], alias);
		}

		Object entry = null;
		boolean find = false;

		if (null == alias) {
			IllegalArgumentException iae = new IllegalArgumentException(strings[2]);
			if (null != debug)
			{
				debug.exception(16384L, debugComponent, strings[3], iae);
				debug.exit(16384L, debugComponent, strings[3]);
			}
			throw iae;
		}
		entry = lookupEntry(alias);
		find = (entry == null) ? false : true;

		if (null != debug)
		{
        	debug.exit(16384L, debugComponent, strings[3], new Boolean(find));
		}
		return find;
	}

	/*
	 * Retrieve number of entries in the keyStore.
	 * 
	 * @return The number of entries in the keyStore.
	 * 
	 */
	@Override
	public int engineSize()
	{
		if (null != debug)
		{
		   	debug.entry(16384L, debugComponent, strings[66]);
		}
		int size = entries.size();

		if (null != debug)
		{
			debug.exit(16384L, debugComponent, strings[66], size);
		}
		return size;
	}

	/*
	 * Test a keyStore alias entry object type.
	 * 
	 * @param alias - The keyStore entry alias (case independent)
	 *  
	 * @return The test result: true if the alias entry refers to a key object,
	 * otherwise false.
	 */
	@Override
	public boolean engineIsKeyEntry(String alias)
	{
		if (null != debug)
		{
			   debug.entry(16384L, debugComponent,	strings[64], alias);
		}
		boolean result = false;
		Object entry = null;

		// Check inputs
		if (null == alias) {
			IllegalArgumentException iae = new IllegalArgumentException(strings[2]);
			if (null != debug)
			{
				debug.exception(16384L, debugComponent,	strings[64], iae);
				debug.exit(16384L, debugComponent,	strings[64]);
			}
			throw iae;
		}

		// Determine result
		entry = lookupEntry(alias);
		if (entry != null && entry instanceof HWKeyEntryRACF) {
			result = true;
		}

		if (null != debug)
		{
      	     	   debug.exit(16384L, debugComponent, strings[64], new Boolean(result));
		}
		return result;
	}

	/*
     * Test whether the keyStore entry alias refers to a trusted certificate
     * entry.
     * 
     * @param alias 
     *          The keystore entry alias (case independent)
     * 
     * @return
     *        true if the entry exists and is a trusted certificate entry,
     *        otherwise false.
	 */
	@Override
	public boolean engineIsCertificateEntry(String alias)
	{
		
		if (null != debug)
		{
		debug.entry(16384L, debugComponent, strings[52], alias);
		}
		boolean result = false;
		Object entry = null;

		// Check inputs
		if (null == alias) {
			IllegalArgumentException iae = new IllegalArgumentException(strings[2]);
			if (null != debug)
			{
				debug.exception(16384L, debugComponent,	strings[52], iae);
				debug.exit(16384L, debugComponent, strings[52]);
			}
			throw iae;
		}

		// Determine result
		entry = lookupEntry(alias);
		if (entry != null && entry instanceof TrustedCertEntryRACF) {
			result = true;
		}

		
		if (null != debug)
		{
		debug.exit(16384L, debugComponent, strings[52], new Boolean(result));
		}

		return result;

	}

	/*
	 * Retrieve an alias associated with a certificate. Returns null if no
	 * certificates with the alias.
	 * 
	 * @param theCert - The certificate to be found.
	 * 
	 * @return The alias for the given certificate from the keyStore.
	 * 
	 */
	@Override
	public String engineGetCertificateAlias(Certificate theCert)
	{
		if (null != debug)
		{
   		debug.entry(16384L, debugComponent, strings[62], theCert);
		}
		Object entry = null;
		Object object = null;

		// Enumerate all aliases
		Enumeration aliases = entries.keys();

		// Process all aliases until the certificate was found (or all aliases
		// were checked)
		it_all_aliases: while (aliases.hasMoreElements()) {
			String alias = null;
			Certificate cert = null;

			// Convert alias to string
			alias = (String) aliases.nextElement();

			// Process trusted certificate entries
			object = entries.get(alias);
			if (object instanceof TrustedCertEntryRACF) {
				cert = ((TrustedCertEntryRACF) object).cert;
			}

			// Process key entry cert chain
			else if (object instanceof HWKeyEntryRACF) {

				// Recast type
				entry = (HWKeyEntryRACF) object;

				// Process non null cert chains
				if (((HWKeyEntryRACF) entry).chain != null) {
					cert = ((HWKeyEntryRACF) entry).chain[0];
				}

				// Did it have a non null cert chain?
				else {
					continue it_all_aliases;
				}
			}

			// Neither a trusted certificate nor a key entry
			else {
				continue it_all_aliases;
			}

			// Found it, this is the cert we are looking for
			if (cert.equals(theCert)) {

				if (null != debug)
				{
				debug.exit(16384L, debugComponent, strings[62], alias);
				}
				return alias;
			}
		}

		// Nothing found
		if (null != debug)
		{
 	     	debug.exit(16384L, debugComponent, strings[62], null);
		}
		return null;
	}

	/**
	 * Stores this keystore to the given output stream, and protects its
	 * integrity with the given password.
	 * 
	 * @param stream
	 *            the output stream to which this keystore is written.
	 * @param keyStorePass -
	 *            the keystore password. If keyStorePass is null, a built-in
	 *            default password is used
	 * 
	 * @exception IOException
	 *                if there was an I/O problem with data
	 * @exception NoSuchAlgorithmException
	 *                if the appropriate data integrity algorithm could not be
	 *                found
	 * @exception CertificateException
	 *                if any of the certificates included in the keystore data
	 *                could not be stored
	 * @exception IllegalArgumentException
	 *                if the stream output specified is null
	 */	
	@Override
	public void engineStore(OutputStream stream, char[] keyStorePass) throws IOException, NoSuchAlgorithmException, CertificateException
	{

		if (null != debug)
		{
			debug.entry(16384L, debugComponent, strings[68], stream);
		}
	
	
		synchronized (entries) {

		MessageDigest digest = null;
		ObjectOutputStream oos = null;
		DigestOutputStream dos = null;
		char[] password = null;
	
		// Validate input(s)
		if (stream == null) {
			IllegalArgumentException iae = new IllegalArgumentException(strings[67]);
			if (null != debug)
			{
				debug.exception(16384L, debugComponent, strings[68], iae);
				debug.exit(16384L, debugComponent, strings[68]);
			}
			throw iae;
		}
	
		// Determine passwords for certificates
		if (keyStorePass == null) {
			password = strings[40].toCharArray();
		} else {
			password = keyStorePass.clone();
		}
	
		// Digest keyed by the password, written after the data
		digest = passwordDigest(password);
		dos = new DigestOutputStream(stream, digest);
		oos = new ObjectOutputStream(dos);
	
		// Write type string
		oos.writeObject(STORE_TYPE);
	
		// Write magic number
		oos.writeInt(STORE_MAGIC);
	
		// Write known corresponding version
		oos.writeInt(STORE_VERSION);
	
		// Write replaced entry count
		oos.writeInt(replacedEntries.size());
	
		// Write entry count
		oos.writeInt(entries.size());
	
		// Write replaced entries
		Enumeration aliases = replacedEntries.keys();
		while (aliases.hasMoreElements()) {
	
			// Get actual object and write it
			String alias = (String) aliases.nextElement();
			oos.writeObject(replacedEntries.get(alias));
		}
	
		// Write RACF entries
		aliases = entries.keys();
		while (aliases.hasMoreElements()) {
	
			// Get actual object and write it
			String alias = (String) aliases.nextElement();
			oos.writeObject(entries.get(alias));
		}
	
		// Write complete digest
		byte[] pwdHash = digest.digest();
		oos.write(pwdHash);
	
		// Flush
		oos.flush();
	
		}
		if (null != debug)
		{
			debug.exit(16384L, debugComponent, strings[68]);
		}
	}

	/**
	 * Loads this KeyStore from the given input stream. When a password is
	 * given, the integrity of the keystore data is checked against it.
	 * 
	 * @param stream
	 *            the input stream from which this keystore is read; if null,
	 *            nothing is loaded.
	 * @param keyStorePass -
	 *            the keystore password. If keyStorePass is null, the
	 *            integrity check is skipped
	 * 
	 * @exception IOException
	 *                if there was an I/O problem with data
	 * @exception NoSuchAlgorithmException
	 *                if the appropriate data integrity algorithm could not be
	 *                found
	 * @exception CertificateException
	 *                if any of the certificates included in the keystore data
	 *                could not be loaded
	 */
	@Override
	public void engineLoad(InputStream stream, char[] keyStorePass) throws IOException, NoSuchAlgorithmException, CertificateException
	{
		if (null != debug)
		{
			debug.entry(16384L, debugComponent,	strings[69], stream);
		}	       		
 		synchronized (entries)	{

		// Returned objects
		ObjectInputStream ois = null;
		Object entry = null;

		MessageDigest digest = null;
		DigestInputStream dis = null;

 		// Special case
		if (stream == null) {
			return;
		}

		// The integrity digest can only be computed with a password
		if (keyStorePass != null) {

			// Create object stream to the data
			digest = passwordDigest(keyStorePass);
			dis = new DigestInputStream(stream, digest);
			ois = new ObjectInputStream(dis);
		}

		// Use the stream non-destructively
		else {
			ois = new ObjectInputStream(stream);
		}
		ois.setObjectInputFilter(ENTRY_FILTER);

		// Read store type string
		String keyStoreType = null;
		int STORE_MAGIC2 = 0;
		int STORE_VERSION2 = 0;
		try {
			keyStoreType = (String) ois.readObject();

			// Read and interpret magic number
			STORE_MAGIC2 = ois.readInt();
			STORE_VERSION2 = ois.readInt();
		} catch (Throwable t) {

			// Always thrown as IOException
			IOException ioe = new IOException(strings[71]);
			if (debug != null) {
				debug.text(16384L, debugComponent, strings[69], strings[73]);
				debug.exception(16384L, debugComponent, strings[69], t);
				debug.exception(16384L, debugComponent, strings[69], ioe);
			}
			throw ioe;
		}

		// Header does not match this keystore format
		if (STORE_MAGIC2 != STORE_MAGIC || STORE_VERSION2 != STORE_VERSION ||  !keyStoreType.equals(STORE_TYPE)) {
			IOException ioe = new IOException(strings[71]);
			if (debug != null) {
				debug.text(16384L, debugComponent, strings[69], strings[70]);
				debug.exception(16384L, debugComponent, strings[69], ioe);
			}
			throw ioe;
		}

		/*
		 * 
		 * Deserialize the entries
		 */
		entries.clear();
		int entryCount = ois.readInt();

		for (int i = 0; i < entryCount; i++) {

			// Read entry
			try {
				entry = ois.readObject();
			} catch (Exception e) {
				if (debug != null) {
					debug.exception(16384L, debugComponent,
							strings[69], e);
				}
				throw new IOException(e.getMessage());
			}

			// Extract alias, skip objects that are not entries.
			String alias = null;
			boolean validEntry = true;
			if (entry instanceof HWKeyEntryRACF) {
				alias = ((HWKeyEntryRACF) entry).alias;
			} else if (entry instanceof TrustedCertEntryRACF) {
				alias = ((TrustedCertEntryRACF) entry).alias;
			} else {
				validEntry = false;
			}
			if (validEntry) {
				entries.put(alias, entry);
			}

		}

		// Verify integrity
		if (keyStorePass != null && entryCount != 0) { // we are checking
													// integrity

			// Verify the computed digest against the stored digest
			byte[] computed = digest.digest();
			byte[] read = new byte[computed.length];
			ois.readFully(read);
			complete: for (int i = 0; i < computed.length; i++) {
				if (computed[i] == read[i]) {
					continue complete;
				}
				if (debug != null) {
					debug.text(16384L, debugComponent,
							strings[69], strings[72]);
				}
				throw new IOException(strings[74]);
			}
		}

		}
		if (null != debug)
		{
			debug.exit(16384L, debugComponent, strings[69]);
		}
	}


	/*
	 * Generate a MessageDigest object initialised with the password.
	 * 
	 * @param inChars - The password used to initialise the returned digest
	 * 
	 * @return The initialised digest.
	 * 
	 * @exception NoSuchAlgorithmException is thrown if no provider offers the
	 * digest algorithm.
	 *  
	 */
	private MessageDigest passwordDigest(char[] inChars) throws NoSuchAlgorithmException, UnsupportedEncodingException
	{
	

		if (null != debug)
		{
			debug.entry(16384L, debugComponent,	strings[55]);
		}
		MessageDigest digest = null;

		// Use the first preferred provider
		try {
			digest = MessageDigest.getInstance(strings[57], strings[53]);
		}

		// Fall back to the second preferred provider
		catch (NoSuchProviderException nspe) {
			try {
				digest = MessageDigest.getInstance(strings[57], strings[56]);
			}

			// Fall back to any provider of the algorithm
			catch (NoSuchProviderException nspe2) {
				digest = MessageDigest.getInstance(strings[57]);
			}
		}

		// Convert char[] to byte[] here, high byte first.
		byte[] inBytes = new byte[inChars.length * 2];
		int pos = 0;
		for (int i = 0; i < inChars.length; i++) {
			inBytes[pos++] = (byte) (inChars[i] >> 8);
			inBytes[pos++] = (byte) inChars[i];
		}
		digest.update(inBytes);

		// Blank out array.
		for (int i = 0; i < inBytes.length; i++) {
			inBytes[i] = (byte) 0;
		}

		// Add a fixed string.
		digest.update((strings[58]).getBytes(strings[54]));
		if (null != debug)
		{
			debug.exit(16384L, debugComponent,	strings[55], digest);
		}
		return digest;
	}


	/*
	 * Retrieve a keyStore entry from the data store.
	 * 
	 * @param alias - The keyStore entry alias (case independent)
	 * 
	 * @return The keyStore entry or null if it cannot be found.
	 * 
	 * An exact match is tried first, then a case-independent match.
	 *  
	 */
	private Object lookupEntry(String alias)
	{
		Object result = null;

		if (null != debug)
		{
	 		debug.entry(16384L, debugComponent,
			strings[38], alias);
		}
		result = entries.get(alias);
		if (result == null) {
			Enumeration aliases = entries.keys();
			while (aliases.hasMoreElements()) {
				String tmpAlias = (String) aliases.nextElement();

				// debug
				if (null != debug)
				{
	    		debug.text(16384L, debugComponent,
				strings[35], tmpAlias);
				}

				// select on match
				if (alias.compareToIgnoreCase(tmpAlias) == 0) {

					// Get actual object
					result = entries.get(tmpAlias);
					if (null != debug)
					{
						debug.exit(16384L, debugComponent,
						strings[37], result);
					}
					return result;
				}
			}
			if (null != debug)
			{
     		debug.exit(16384L, debugComponent,
			strings[36], null);
			}
			return null;
		}

		if (null != debug)
		{
			debug.exit(16384L, debugComponent,
			strings[39], result);
		}
		return result;
	}

}
