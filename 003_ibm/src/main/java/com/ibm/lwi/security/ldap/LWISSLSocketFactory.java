package com.ibm.lwi.security.ldap;

import com.ibm.lwi.security.crypto.PasswordUtil;
import com.ibm.lwi.security.exceptions.BadConfigurationException;
import com.ibm.lwi.security.exceptions.OperationFailedException;
import com.ibm.lwi.security.ldap.LWICtxHandler.Protocol;
import com.ibm.security.SecurityUtils;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.SocketFactory;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.omg.CORBA.UserException;

/**
 * <p>
 * <code>LWISSLSocketFactory</code> is a socket factory responsible for 
 * creating SSL or TLS connection. This class stores all constants used for
 * creating SSL connection context and factory.
 * </p>
 * <p>
 * JNDI obtains the factory through {@link #getDefault()}. The factories handled here are
 * selected based on the alias set by the calling code on the thread that opens the connection. 
 * </p>
 */
public class LWISSLSocketFactory extends SSLSocketFactory
{
	/**
     * The name and version of this source file.
     */
    public static final String _sccs_id = "@(#)89 1.7 src/lwi/security/jaas/jaasmodule/src/com/ibm/lwi/security/ldap/LWISSLSocketFactory.java, lwi_security, 53lwi811, 1147A_53lwi811 11/21/11 05:04:50";
	
	/**
	 * Class name of this class
	 */
	private static final String CLASS_NAME = LWISSLSocketFactory.class.getName();
	
	/**
	 * Logger for this class
	 */
	private static final Logger logger =
		Logger.getLogger(LWISSLSocketFactory.class.getPackage().getName());
	
	/**
	 * Level to use for tracing entry/exit/signature/BLOB information for this class
	 * (non-severe, informational logging).
	 */
	private static final Level FINER_LEVEL = Level.FINER;
	
	/**
	 * Error message for keystore path property was given as empty string or was null.
	 */
	private static final String ERR_EMPTY_KEYSTORE_PROPERTY =
		"ALR0315E_LWISSLSocketFactory_ERR_EMPTY_KEYSTORE_PROPERTY";
	
	/**
	 * Error message for keystore password was given as empty string or was null.
	 */
	private static final String ERR_EMPTY_KEYSTORE_PASSWORD_PROPERTY =
		"ALR0316E_LWISSLSocketFactory_ERR_EMPTY_KEYSTORE_PASSWORD_PROPERTY";
	
	/**
	 * Error message for trustore password was given as empty string or was null.
	 */
	private static final String ERR_EMPTY_TRUSTTORE_PASSWORD_PROPERTY =
		"ALR0317E_LWISSLSocketFactory_ERR_EMPTY_TRUSTSTORE_PASSWORD_PROPERTY";
	
	/**
	 * Error message for trustore path property was given as empty string or was null.
	 */
	private static final String ERR_EMPTY_TRUSTTORE_PROPERTY =
		"ALR0318E_LWISSLSocketFactory_ERR_EMPTY_TRUSTSTORE_PROPERTY";
	
	/**
	 * Error message for failure during initialization of ssl context
	 */
	private static final String ERR_FAILED_INIT_SSL_CONTEXT =
		"ALR0305E_LWISSLSocketFactory_ERR_FAILED_INIT_SSL_CONTEXT";
	
	/**
	 * Error message for failure during loading keystore and truststore.
	 */
	private static final String ERR_KEYSTORE_LOADING_FAILED =
		"ALR0306E_LWISSLSocketFactory_ERR_KEYSTORE_LOADING_FAILED";
	
	/**
	 * Error message for failure during decoding of an encoded password.
	 */
	private static final String ERR_PASSWORD_ENCODING =
		"ALR0336E_LWISSLSocketFactory_ERR_PASSWORD_ENCODING";
		
	/**
	 * Key to store path to keystore. 
	 */
	private static final String KEY_SSL_KEYSTORE =
        "com.ibm.lwi.ldap.ssl.keyStore";
	
	/**
	 * Key to store keystore password. 
	 */
	private static final String KEY_SSL_KEYSTORE_PASSWORD =
        "com.ibm.lwi.ldap.ssl.keyStorePassword";
	
	/**
	 * Key to store path to truststore.
	 */
	private static final String KEY_SSL_TRUSTSTORE =
        "com.ibm.lwi.ldap.ssl.trustStore";
	
	/**
	 * Key to store truststore password.
	 */
	private static final String KEY_SSL_TRUSTSTORE_PASSWORD =
        "com.ibm.lwi.ldap.ssl.trustStorePassword";
	
	/**
	 * System property bound to "user.dir" system property
	 */
	private static final String USER_DIR =
			System.getProperty("user.dir");
	
	/**
	 * Prefix of paths that are resolved relative to the "user.dir" directory.
	 */
	private static final String SLASH_DOTS_PREFIX = "/..";
	
	/**
	 * SSL protocol name for the SSL context and the factory key.
	 */
	private static final String SSL_FACTORY_STR = "SSL";
	/**
	 * TLS protocol name for the SSL context.
	 */
	private static final String TLS_FACTORY_STR = "TLS";
	
	/**
	 * SSL socket factory which refers to a specified LDAP server.
	 */
	private SSLSocketFactory factory;
	
	/**
	 * Data structure holding multiple factories for different aliases.
	 */
	private static HashMap<String, LWISSLSocketFactory> factoryToAliasMap = new HashMap<String, LWISSLSocketFactory>();
	
	/**
	 * Alias of each thread, used by getDefault() on that thread to select the factory.
	 */
	private static final ThreadLocal<String> currentAlias = new ThreadLocal<String>();
	
	/**
	 * Protocol name used for the SSL context,
	 * switched to TLS when the protocol is TLS.
	 */
	private String factorySocketString = SSL_FACTORY_STR;
	
	/**
	 * Creates the factory from the keystore and truststore
	 * properties of the specified alias.
	 * 
	 * @param alias LWI alias used to select the correct ssl factory to use
	 * @param protocol protocol selected by user
	 * 
	 * @throws OperationFailedException if SSL context could not be created
	 */
    protected LWISSLSocketFactory(String alias, Protocol protocol)
			throws OperationFailedException
	{
    	if (logger.isLoggable(FINER_LEVEL))
		{
			Object[] params = new Object[4];
			params[0] = "alias:"; params[1] = alias;
			params[2] = "protocol:"; params[3] = protocol;
			
    		logger.entering(CLASS_NAME, "constructor", params);
		}
		
		// All four properties are read and checked before any key material is touched. A missing
		// or empty one fails with BadConfigurationException naming the alias-prefixed key.
		String keystorePath = getRequiredProperty(KEY_SSL_KEYSTORE, alias, false, ERR_EMPTY_KEYSTORE_PROPERTY);
	    String keystorePassword = getRequiredProperty(KEY_SSL_KEYSTORE_PASSWORD, alias, true, ERR_EMPTY_KEYSTORE_PASSWORD_PROPERTY);
	    String trustorePath = getRequiredProperty(KEY_SSL_TRUSTSTORE, alias, false, ERR_EMPTY_TRUSTTORE_PROPERTY);
	    String trustorePassword = getRequiredProperty(KEY_SSL_TRUSTSTORE_PASSWORD, alias, true, ERR_EMPTY_TRUSTTORE_PASSWORD_PROPERTY);
	    
	    // handle TLS
	    if(protocol == Protocol.TLS)
	    {
	    	// This chooses the SSLContext protocol name; a null or SSL protocol keeps "SSL".
	    	factorySocketString = TLS_FACTORY_STR;
	    }
	    
		try
		{	    	
			// --------------------------
			// Initialize Key manager
			KeyManagerFactory keyManagerFactory = KeyManagerFactory
					.getInstance(KeyManagerFactory.getDefaultAlgorithm());

	    	// decode password
	        char[] keystorePass;
	        // The property holds an encoded password. A value that cannot be decoded is reported
	        // as a configuration error naming the unprefixed property key.
	        try
	        {
	        	// decode the encoded password
	        	keystorePassword = PasswordUtil.decode(keystorePassword);
	        }
	        catch (UserException e)
	        {
	        	BadConfigurationException rte = new BadConfigurationException(
	        			SecurityUtils.getMessage(ERR_PASSWORD_ENCODING, KEY_SSL_KEYSTORE_PASSWORD), e);
	        	logger.throwing(CLASS_NAME, "constructor", rte);
	        	throw rte;
	        }
	        
	        keystorePass =keystorePassword.toCharArray();
	    	// One char array both unlocks the store and recovers the private keys in init below,
	    	// so key entries must use the same password as the keystore.
	    	KeyStore ks = loadKeystore(keystorePath, keystorePass);
			keystorePassword = null;
			// Password set to null, but pass can live much longer on heap. 
			keyManagerFactory.init(ks, keystorePass);
			keystorePass = null;
			// --------------------------

			// --------------------------
			// Initialize Trust Manager
	        TrustManagerFactory trustManagerFactory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());

	        char[] truststorePass;
	        try
	        {
	        	// decode password
	        	trustorePassword = PasswordUtil.decode(trustorePassword);
	        }
	        catch (UserException e)
	        {
	        	BadConfigurationException rte = new BadConfigurationException(
	        			SecurityUtils.getMessage(ERR_PASSWORD_ENCODING, KEY_SSL_TRUSTSTORE_PASSWORD), e);
	        	logger.throwing(CLASS_NAME, "constructor", rte);
	        	throw rte;
	        }
	        
	    	truststorePass = trustorePassword.toCharArray();
			// The truststore password is needed only for loading, since TrustManagerFactory.init
			// takes no password.
			KeyStore ts = loadKeystore(trustorePath, truststorePass);
			// dereference passwords
			truststorePass = null;
			trustManagerFactory.init(ts);
			// --------------------------
			
			/*
			---- Initialize SSLContext
			*/
	        SSLContext sslcontext = SSLContext.getInstance(factorySocketString);
			// Any GeneralSecurityException from the factories, the keystore loading or this init
			// is wrapped below as BadConfigurationException. A fresh SecureRandom seeds each
			// context.
			sslcontext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), new SecureRandom());
			
			// --------------------------
			// Create Factory
			factory = sslcontext.getSocketFactory();
		}
		catch (GeneralSecurityException ex)
		{			
			BadConfigurationException rte = new BadConfigurationException(
					SecurityUtils.getMessage(ERR_FAILED_INIT_SSL_CONTEXT), ex);
			logger.throwing(CLASS_NAME, "constructor", rte);
			throw rte;
		}
		
		if (logger.isLoggable(FINER_LEVEL)){
			logger.exiting(CLASS_NAME, "constructor");
    	}
    }

    /**
     * Sets the alias used to retrieve SSL configuration from
     * for the calling thread. This method is called from the
     * LWICtxHandler before it makes the SSL connection.
     * 
     * @param alias LWI alias used to select the correct ssl factory to use
     */
    public static void setAlias(String alias)
    {
    	if (logger.isLoggable(FINER_LEVEL))
		{
    		logger.entering(CLASS_NAME, "setAlias", alias);
		}
    	
    	currentAlias.set(alias);
    	
    	if (logger.isLoggable(FINER_LEVEL))
		{
    		logger.exiting(CLASS_NAME, "setAlias");
		}
    }
    
	/**
	 * Returns the getDefault factory.
	 * 
	 * @return a factory for creating SSL sockets
	 */
	public static SocketFactory getDefault() 
	{
		if (logger.isLoggable(FINER_LEVEL))
		{
    		logger.entering(CLASS_NAME, "getDefault");
		}
		// A null alias is replaced by "" for good on this thread. That reads the bare property
		// names, the same ones a null alias reads, but uses cache key "SSL" rather than "SSLnull".
		if (currentAlias.get() == null)
		{
			currentAlias.set("");
		}
		// A null protocol builds an "SSL" context and shares the cache entry with Protocol.SSL for
		// the same alias.
		LWISSLSocketFactory lwiFactory = getInstance(currentAlias.get(), null);

		if (logger.isLoggable(FINER_LEVEL))
		{
			logger.exiting(CLASS_NAME, "getDefault", lwiFactory);
		}
		return lwiFactory;
	}
	
	/**
	 * Returns the cached factory for the alias and protocol,
	 * creating it if needed.
	 * 
	 * @param alias LWI alias used to select the correct ssl factory to use
	 * @param protocol protocol of the factory, {@code null} for SSL
	 * 
	 * @return a factory for creating SSL sockets
	 */
	public static LWISSLSocketFactory getInstance(String alias, Protocol protocol)
	{
		if (logger.isLoggable(FINER_LEVEL))
		{
			Object[] params = new Object[4];
			params[0] = "alias:"; params[1] = alias;
			params[2] = "protocol:"; params[3] = protocol;
			
    		logger.entering(CLASS_NAME, "getDefault", params);
		}
		// The key is the protocol text plus the alias. For example, TLS with alias "a." gives
		// "TLSa.", while a null protocol or SSL with alias "a." both give "SSLa.".
		String key = (protocol == null ? SSL_FACTORY_STR : String.valueOf(protocol)) + alias;

		LWISSLSocketFactory lwiFactory;
		synchronized (factoryToAliasMap)
		{
			lwiFactory = factoryToAliasMap.get(key);
		}
		if (lwiFactory == null)
		{
			// The second lookup under the lock makes concurrent misses build only one factory per
			// key, so each key's keystore files are read once. If the constructor throws, nothing
			// is stored and the next call tries again.
			synchronized (factoryToAliasMap)
			{
				lwiFactory = factoryToAliasMap.get(key);
				if (lwiFactory == null)
				{
					// Construction failures must be unchecked, since this method declares no
					// exceptions.
					lwiFactory = new LWISSLSocketFactory(alias, protocol);
					factoryToAliasMap.put(key, lwiFactory);
				}
			}
		}		
		
		if (logger.isLoggable(FINER_LEVEL))
		{
			logger.exiting(CLASS_NAME, "getDefault", lwiFactory);
		}
		return lwiFactory;
	}
	
	/**
	 * Returns the value of the property specified by key. If the value is null or empty
	 * the method will throw an exception with message supplied by errMessage.
	 *
	 * @param key name of the system property to get value of
	 * @param alias alias that the value of this system property belongs to
	 * @param isPassword <code>true</code> is the property denotes a password which 
	 *        must not be traced. <code>false</code> otherwise
	 * @param errMessage message id of the actual error message.
	 * @return the value of the property denoted by the key
	 * @throws BadConfigurationException if the value is null or empty string.
	 */
	private String getRequiredProperty(String key, String alias, boolean isPassword, String errMessage) throws BadConfigurationException
	{
		if (logger.isLoggable(FINER_LEVEL))
		{
			Object[] params = new Object[4];
			params[0] = "key: "; params[1] = key;
			params[2] = " alias: "; params[3] = alias;
			
			logger.entering(CLASS_NAME, "getRequiredProperty", params);
		}
		// The alias is prefixed with no separator. A null or empty alias both yield the bare key.
		if(alias != null)
		{
			key = alias + key;
		}
		String value = System.getProperty(key);
		
        // key is mandatory and must be set otherwise abort
        if (value == null || value.length() == 0)
        {
        	BadConfigurationException bce = new BadConfigurationException(SecurityUtils.getMessage(errMessage, key));
        	logger.throwing(CLASS_NAME, "getSystemProperty", bce);
        	throw bce;
        }
		
        if (logger.isLoggable(FINER_LEVEL))
        {
        	String logValue = value;
        	// Password values are masked in the trace, but the key name is still logged.
        	if(isPassword)
        	{
        		logValue = "*****"; 
        	}
        	logger.exiting(CLASS_NAME, "getRequiredProperty", logValue);
        }
		return value;
	}
	
	/**
	 * Loads keystore from file provided by given path, using keystorePassword.
	 * This method is used to load keystore as well as truststore.
	 * 
	 * @param path to file which contains keystore content
	 * @param keystorePassword used to unlock keystore and truststore
	 * @return keystore loaded from given path
	 * @throws KeyStoreException if keystore could not be created.
	 * @throws NoSuchAlgorithmException if keystore could not be created.
	 * @throws CertificateException if keystore could not be loaded.
	 * @throws BadConfigurationException if file could not be found or loaded.
	 */
	private KeyStore loadKeystore(String path, char[] keystorePassword) throws KeyStoreException, 
																			   NoSuchAlgorithmException, 
																			   CertificateException, 
																			   BadConfigurationException
	{

		if (logger.isLoggable(FINER_LEVEL))
		{
			Object[] params = new Object[4];
			params[0] = "path: "; params[1] = path;
			params[2] = " keystorePassword: "; 
			params[3] = keystorePassword == null? "null" : "*****";
			logger.entering(CLASS_NAME, "loadKeystore", params);
		}
		// resolve paths starting with "/.." against the user directory
		if(path.startsWith(SLASH_DOTS_PREFIX))
		{
			path = USER_DIR + path;
		}
		
		// create the keystore
		KeyStore keystore = null;
		
        FileInputStream in = null;
        // read the file
        try
        {
                in = new FileInputStream(path);
                // The store type is the platform default, so keystore and truststore files must
                // both be in that format.
                keystore = KeyStore.getInstance(KeyStore.getDefaultType());
                // A wrong password surfaces from load as an IOException, like a missing file does,
                // and both become BadConfigurationException naming the path.
                keystore.load(in, keystorePassword);
        }
        catch (IOException ioe)
        {
        	BadConfigurationException bce = new BadConfigurationException(SecurityUtils.getMessage(ERR_KEYSTORE_LOADING_FAILED, path), ioe);
        	logger.throwing(CLASS_NAME, "loadKeystore", bce);
        	throw bce;
        }
        finally
        {
        	// This runs on success and on failure. Close errors are swallowed so they cannot
        	// replace the load result or its exception.
        	close(in);
        	
        	// dereference the password
        	keystorePassword = null;
        }
        
        if (logger.isLoggable(FINER_LEVEL))
        {
        	logger.exiting(CLASS_NAME, "loadKeystore", keystore);
        }
        return keystore;
	}
	
	/**
	 * Closes given resource.
	 * @param toClose resource needed to be closed.
	 */
	private static void close(Closeable toClose)
	{
		if(toClose != null)
		{
			try
			{
				toClose.close();
				toClose = null;
			}
			catch (Exception e)
			{
				// failures on close are ignored
			}
		}
	}
	
	/**
	 * Redirect {@inheritDoc} method to delegate factory. 
	 */
	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException 
	{
		// StartTLS negotiation layers TLS over the existing plain socket through this overload.
		return factory.createSocket(socket, host, port, autoClose);
	}

	/**
	 * Redirect {@inheritDoc} method to delegate factory. 
	 */
	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException 
	{
		return factory.createSocket(address, port, localAddress, localPort);
	} 

	/**
	 * Redirect {@inheritDoc} method to delegate factory. 
	 */
	@Override
	public Socket createSocket(InetAddress inaddr, int port) throws IOException 
	{
		return factory.createSocket(inaddr, port);
	}

	/**
	 * Redirect {@inheritDoc} method to delegate factory. 
	 */
	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException 
	{
		return factory.createSocket(host, port, localHost, localPort);
	}

	/**
	 * Redirect {@inheritDoc} method to delegate factory. 
	 */
	@Override
	public Socket createSocket(String host, int port) throws IOException 
	{
		return factory.createSocket(host, port);
	}

	/**
	 * Redirect {@inheritDoc} method to delegate factory. 
	 */
	@Override
	public String[] getDefaultCipherSuites() 
	{
		return factory.getDefaultCipherSuites();
	}

	/**
	 * Redirect {@inheritDoc} method to delegate factory. 
	 */
	@Override
	public String[] getSupportedCipherSuites()
	{
		return factory.getSupportedCipherSuites();
	}
}
