package com.ibm.lwi.security.ldap;

import com.ibm.security.SecurityUtils;

import java.io.IOException;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.ldap.Control;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.StartTlsRequest;
import javax.naming.ldap.StartTlsResponse;

/**
 * <p>
 * <code>LWICtxHandler</code> is responsible for connecting to LDAP server
 * over plain text connection, TLS connection or SSL connection. The connection
 * type is specified in {@link Protocol} enumeration. This class uses system
 * properties to initialize LdapContext. 
 * </p> 
 *
 *<p>
 * Protocol information will be {@code null} in standard LDAP operations. This means,
 * that developer wants to use default settings for LDAP context. If protocol is set to TLS
 * Start TLS extended operation is performed against server after anonymous connection to
 * server is initiated. Note that admin context information is kept secret and
 * initial ldap connection will always be made anonymously by using 'none' 
 * authentication type. Once TLS connection is established admin password is
 * added back to admin context and protected TLS connection to server is established.
 * </p>
 * 
 * <p>
 * For SSL or TLS connection, SSL information will be placed into context by using the values
 * provided by {@link LWISSLSocketFactory} class.
 * </p> 
 */
public class LWICtxHandler
{
	/**
	 * The name and version of this source file.
	 */
	public static final String _sccs_id = "@(#)88 1.4 src/lwi/security/jaas/jaasmodule/src/com/ibm/lwi/security/ldap/LWICtxHandler.java, lwi_security, 53lwi811, 1137A_53lwi811 9/20/11 03:59:14";
	
	/**
	 * Class name of this class
	 */
	private static final String CLASS_NAME = LWICtxHandler.class.getName();
	
	/**
	 * Logger for this class
	 */
	private static final Logger logger = 
		Logger.getLogger(LWICtxHandler.class.getPackage().getName());
	
	/**
	 * Level to use for tracing entry/exit/signature/BLOB information for this class
	 * (non-severe, informational logging).
	 */
	private static final Level FINER_LEVEL = Level.FINER;
	
	/**
	 * Attribute name for factory for ssl socket factory
	 */
	private static final String SSL_SOCKET_FACTORY_ENV_KEY =
        "java.naming.ldap.factory.socket";
	
	/**
	 * Native LDAP provider property for connection timeout in milliseconds.
	 */
	private static final String CONNECTION_TIMEOUT_ENV_KEY =
        "com.sun.jndi.ldap.connect.timeout";
	
	/**
	 * Property for storing connection timeout in milliseconds.
	 */
	private static final String CONNECTION_TIMEOUT_KEY =
        "com.ibm.lwi.ldap.connect.timeout";

	/**
	 * String for secure socket layer protocol
	 */
	private static final String SECURE_SOCKET_LAYER_PROTOCOL_STR = "ssl";
	
	/**
	 * String for enabling anon auth type
	 */
	private static final String ANONYMOUS_AUTH_TYPE_STR = "none";
	
	/**
	 * Error message for exception during negotiation of tls connection.
	 */
	private static final String ERR_IO_EXCEPTION_NEGOTIATING_TLS = 
		"ALR0334E_LWICtxHandler_ERR_IO_EXCEPTION_NEGOTIATING_TLS";
	
	/**
	 * Error message for unsupported protocol
	 */
	private static final String ERR_UNSUPPORTED_PROTOCOL =
		"ALR0335E_LWICtxHandler_ERR_UNSUPPORTED_PROTOCOL";
	
	/**
	 * Error which occures when timeout is provided by SYSTEM PROPERTY has illegal value.
	 */
	private static final String ERR_INVALID_TIMEOUT = "ALR0337E_LWICtxHandler_ERR_INVALID_TIMEOUT";
	
	/**
	 * Lock for LWISSLSocketFactory
	 */
	private static final Object lock = new Object();
	
	/**
	 * Returns LdapContext based on the specified properties.
	 * @param alias LWI alias to select connection properties.
     * @param envMap information required to configure or create a LDAP context
     * @param controls the initial request controls for context creation 
     *        (null for no controls)
     * @param protocol protocol to use for LDAP connection
     * @return a new LdapContext instance
     * @throws NamingException if error occurred during creation or modification
     *         of LdapContext
	 */
	public static LdapContext getLdapContext(
			final String alias,
			Hashtable<String, String> envMap,
			final Control[] controls,
			final Protocol protocol) throws NamingException
	{
		// Parameters are built only when FINER is on. envMap goes through mapToString, so its
		// values, which may include the admin password, are not traced.
		if (logger.isLoggable(FINER_LEVEL))
		{
			Object[] params =
			{
				"alias: ", alias,
				" envMap: ", mapToString(envMap),
				" controls: ", controls,
				" protocol: ", protocol
			};
			logger.entering(CLASS_NAME, "getLdapContext", params);
		}

		/*
		 ---- Local Vars
		 */
		boolean mapClonned = false;
		InitialLdapContext ctx = null;
		
		/*
		 ---- Handle the timeout
		 */
		// handle timeout property
		String timeoutKey = CONNECTION_TIMEOUT_KEY;
		// The alias is prefixed with no separator. For example, alias "a." reads property
		// "a.com.ibm.lwi.ldap.connect.timeout", while a null or empty alias reads the bare key.
		if(!isEmpty(alias))
		{
			timeoutKey = alias + timeoutKey;
		}
		String timeout = System.getProperty(timeoutKey);
		
		// The timeout is ignored when envMap is null, because there is no environment to copy it
		// into.
		if(!isEmpty(timeout) && envMap != null)
		{
			if(logger.isLoggable(FINER_LEVEL))
			{
				logger.logp(
						FINER_LEVEL,
						CLASS_NAME,
						"getLdapContext",
						"Timeout property ("+timeoutKey+") value: " + timeout);
			}
			
			// cleanup the timeout string
			timeout = timeout.trim();
			// connection timeout in milliseconds
			if(timeout.length() > 0)
			{
				// The value is only checked to be an int, and the trimmed string itself goes into
				// the environment. A non-numeric value fails the whole call instead of being
				// ignored. A whitespace-only value never reaches this check.
				try
				{
					Integer.parseInt(timeout);
				}
				catch(NumberFormatException nfe)
				{
					// value not a number
					IllegalArgumentException iae = new IllegalArgumentException(
							SecurityUtils.getMessage(ERR_INVALID_TIMEOUT, timeout, timeoutKey), nfe);	
					logger.throwing(CLASS_NAME, "getLdapContext", iae);
					throw iae;
				}				
				
				// Cloning leaves the caller's map unchanged. mapClonned stops the protocol branch
				// below from cloning a second time.
				envMap = (Hashtable<String, String>) envMap.clone();
				mapClonned = true;
				
				envMap.put(CONNECTION_TIMEOUT_ENV_KEY, timeout);	
			}
		}
		
		/*
		 ---- Determine the Protocol and handle accordingly
		 */		
		if(protocol != null)
		{
			// Every change below is made on a copy. A null envMap stays null, so the credential
			// removal and SSL settings are skipped and the context uses the default environment.
			if(envMap != null && !mapClonned)
			{
				envMap = (Hashtable<String, String>) envMap.clone();
				mapClonned = true;
			}
			
			// TLS
			if (protocol == Protocol.TLS)
			{
				// take the admin credentials out of the environment
				String adminDN = null;
				String adminPass = null;
				String authType = null;
				// The credentials are held back so the first connection, made before encryption,
				// binds anonymously with no password. put returns the caller's previous
				// authentication type, which is kept for restoring later.
				if(mapClonned)
				{
					adminDN = envMap.remove(Context.SECURITY_PRINCIPAL);
					adminPass = envMap.remove(Context.SECURITY_CREDENTIALS);
					// add none to allow anonymous connection
					authType = envMap.put(
							Context.SECURITY_AUTHENTICATION, 
							ANONYMOUS_AUTH_TYPE_STR);
				}
				
				// create a new context without admin credentials
				// the context is anonymous
				ctx = new InitialLdapContext(envMap, controls);
				
				if (logger.isLoggable(FINER_LEVEL))
					logger
							.logp(
									FINER_LEVEL,
									CLASS_NAME,
									"getLdapContext",
									"Established anonymous connection to LDAP server.");
				
				// negotiate the TLS					
				StartTlsResponse tls = (StartTlsResponse) ctx
						.extendedOperation(new StartTlsRequest());
				if (logger.isLoggable(FINER_LEVEL))
					logger.logp(FINER_LEVEL, CLASS_NAME, "getLdapContext",
							"TLS start extended operation executed.");
				
				try
				{
					// getInstance caches one factory under "TLS" plus alias. Its configuration
					// failures are unchecked and pass through unchanged; only an IOException from
					// the handshake becomes a NamingException.
					tls.negotiate(LWISSLSocketFactory.getInstance(
							alias, protocol));
					if (logger.isLoggable(FINER_LEVEL))
						logger.logp(FINER_LEVEL, CLASS_NAME, "getLdapContext",
								"TLS negotiation finished. Further information will be sent via TLS.");
				} 
				catch (IOException ioe)
				{
					// The IOException is logged at SEVERE with its stack trace; the thrown
					// NamingException carries only the message.
					String message = SecurityUtils.getMessage(ERR_IO_EXCEPTION_NEGOTIATING_TLS);
					logger.logp(Level.SEVERE,
								CLASS_NAME,
								"getLdapContext",
								message,
								ioe);
					try
					{
						ctx.close();
					}
					catch (NamingException closeEx)
					{
						logger.logp(FINER_LEVEL, CLASS_NAME, "getLdapContext",
								"Could not close anonymous LDAP context.", closeEx);
					}
					NamingException ne = new NamingException(message);
					logger.throwing(CLASS_NAME, "getLdapContext", ne);
					throw ne;
				}
				
				// After negotiation admin credentials are added back to context
				if(!isEmpty(adminPass))
				{
					// The stored credentials go back into the environment only after negotiate has
					// returned, so they are applied once the connection is encrypted.
					ctx.addToEnvironment(Context.SECURITY_CREDENTIALS, adminPass);
				}
				// dereference pass to reduce exposure.
				adminPass = null;
				// Only a previously set type is restored. When the caller set none, the "none"
				// value put above is removed so the provider chooses its default.
				if(!isEmpty(authType))
				{
					ctx.addToEnvironment(Context.SECURITY_AUTHENTICATION, authType);
				}
				else
				{
					ctx.removeFromEnvironment(Context.SECURITY_AUTHENTICATION);
				}
				if(!isEmpty(adminDN))
				{
					ctx.addToEnvironment(Context.SECURITY_PRINCIPAL, adminDN);
				}
			}
			// SSL
			else
			{
				if (mapClonned)
				{
					// The LDAP provider obtains the socket factory by calling the static
					// getDefault() of the named class. That method picks its keystore
					// configuration from the alias set below.
					envMap.put(Context.SECURITY_PROTOCOL,
							SECURE_SOCKET_LAYER_PROTOCOL_STR);
					envMap.put(SSL_SOCKET_FACTORY_ENV_KEY, LWISSLSocketFactory.class
							.getName());
				}
				
				// Connect connection is done within this block. The default factory needs
				// to be in place for the life of the constructor as it will call the getDefault()
				// on this thread. The alias is kept per thread, so another LWICtxHandler on another
				// thread does not overwrite it before the normal ssl connection is started.
				synchronized(lock)
				{
					// The alias remains set after this block and is also what later getDefault()
					// calls on this thread will use.
					LWISSLSocketFactory.setAlias(alias);
					ctx = new InitialLdapContext(envMap, controls);
				}
			}
		}
		// standard LDAP
		else
		{
			// With no protocol, envMap is passed as given, uncloned.
			ctx = new InitialLdapContext(envMap, controls);
		}
	
		if (logger.isLoggable(FINER_LEVEL))
			logger.exiting(CLASS_NAME, "getLdapContext");
		
		return ctx;
	}

	/**
	 * Returns a string representation of the specified map.
	 *
	 * @param map the map to have string representation created
	 * @return string representation of map
	 */
	private static String mapToString(Hashtable<String, String> map)
	{
		// Only the class name and hash code are printed, never the entries, because the map can
		// hold SECURITY_CREDENTIALS.
		String str = null;
		if (map != null)
		{
			str = map.getClass().getName() + '@'
					+ (Integer.toHexString(map.hashCode()));
		}
		return str;
	}

	/**
	 * <p>
	 * There are two operation modes of LDAP connection:
	 * <ul>
	 * <li>SSL - Secure Sockets Layer</li>
	 * <li>TLS - Transport Layer Security</li>
	 * </ul>
	 * </p>
	 * 
	 * <ul>
	 * <li> {@link Protocol#SSL} standard SSL connection to LDAP server</li>
	 * <li> {@link Protocol#TLS} connection to LDAP server upgrades 
	 * by using TLS extended operation </li>
	 * <li> {@code null} plain LDAP connection without SSL or TLS</li>
	 * </ul>
	 */
	public enum Protocol
	{
		/*
		 ---- Entries
		 */
		/**
		 * SSL connection
		 */
		SSL,
		
		/**
		 * TLS connection
		 */
		TLS;
		
		/**
		 * Protocol string of SSL protocol.
		 */
		public static final String SSL_STR = "SSL";
		
		/**
		 * Protocol string of TLS protocol.
		 */
		public static final String TLS_STR = "TLS";
		
		/**
		 * Parses given protocol into Protocol enumeration.
		 *
		 * @param protocol determines the protocol which will be parsed by
		 *                {@link Protocol} class.
		 * @return parsed protocol into Protocol enumeration.
		 * @throws UnsupportedOperationException if the given protocol is unsupported
		 */
		public static Protocol parseProtocol(String protocol)
				throws UnsupportedOperationException
		{
			// handle empty value - and return null
			if (LWICtxHandler.isEmpty(protocol))
			{
				// Null or empty means plain LDAP, not an error.
				return null;
			}
			// handle SSL
			if (protocol.equalsIgnoreCase(SSL_STR))
			{
				// Matching ignores case but not surrounding whitespace, so " ssl " is rejected.
				return SSL;
			}
			// handle TLS
			if (protocol.equalsIgnoreCase(TLS_STR))
			{
				return TLS;
			}
			// handle wrong input
			UnsupportedOperationException iae =
				new UnsupportedOperationException(SecurityUtils.getMessage(ERR_UNSUPPORTED_PROTOCOL, protocol));
			// The exception is unchecked, so callers parsing configuration text must catch it
			// themselves.
			logger.throwing(CLASS_NAME + "." + "Protocol", "parseProtocol", iae);
			
			throw iae;
		}

		/**
		 * Returns a friendly, textual representation of the protocol.
		 *
		 * @return protocol included in SSL or TLS string.
		 */
		@Override
		public String toString()
		{
			// These strings also form the cache key prefix in LWISSLSocketFactory.getInstance. SSL
			// must keep mapping to "SSL" so that it shares the cache entry with a null protocol.
			if (this == SSL)
			{
				return SSL_STR;
			}
			return TLS_STR;
		}
	}
	
	/**
	 * Checks if the given string is null, or empty.
	 * @param toCheck string to check
	 * 
	 * @return true if the string is null, or empty.
	 */
	private final static boolean isEmpty(String toCheck)
	{
		// There is no trimming, so a string of spaces counts as non-empty.
		return toCheck == null || toCheck.length() == 0;
	}
}
