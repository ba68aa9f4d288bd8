package com.ibm.security.jaas2lwi;

import com.ibm.lwi.security.crypto.PasswordUtil;
import com.ibm.lwi.security.crypto.exceptions.InvalidPasswordDecodingException;
import com.ibm.lwi.security.crypto.exceptions.UnsupportedCryptoAlgorithmException;
import com.ibm.lwi.security.exceptions.BadConfigurationException;
import com.ibm.lwi.security.exceptions.OperationFailedException;
import com.ibm.lwi.security.ldap.LWICtxHandler;
import com.ibm.security.SecurityUtils;

import java.util.Hashtable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.PatternSyntaxException;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.security.auth.login.LoginException;

/**
 * The starting LDAP connector. Things you can do here: 1. Anonymously connect
 * to the LDAP. 2. Validate a username.
 */
public abstract class LdapConnector {

    public static final String _sccs_id = "@(#)92 1.5 src/lwi/security/jaas/jaasmodule/src/com/ibm/security/jaas2lwi/LdapConnector.java, lwi_security, 53lwi811, 1137A_53lwi811 9/20/11 03:59:19";

    private static String CLASS_NAME = LdapConnector.class.getName();

    /**
     * The logger is named after the package, so it is the same logger that LdapUserValidator uses.
     */
    private static Logger logger = Logger.getLogger(LdapConnector.class
            .getPackage().getName());

    /** Shortcut instance to FINER level for logging */
    protected static final Level FINER_LEVEL = Level.FINER;

    /** The necessary debug messg prefix. */
    private static final String DEBUG_MESS_PREFIX = "[JAAS_2_LWI_LDAP_DBG] ";

    /**
     * Variable that holds the value of the attributes that will be returned
     * from the search.
     */
    protected static final String[] requestedAttributes = new String[] { "dn" };

    /** All construct, anonymous connection etc. related values. */
    private static final String LDAP_PROVIDER = "com.sun.jndi.ldap.LdapCtxFactory";
    private static final String REFERRALS_FORWARD = "follow";
    protected static final String SECURITY_LEVEL_NONE = "none";
    protected static final String SECURITY_LEVEL_SIMPLE = "simple";

    protected static final String SECURE_SOCET_LAYER_PROTOCOL_STR = "ssl";

    /** All regular related values. */
    private static final String USERNAME_PLACE_STR_REGULAR = ".*%v.*";
    
    public static final String LDAP_URL_PREFIX = "ldap://";
    private static final String COLON_STR = ":";
    private static final String STR_COMMA = ",";

    /** Boolean values. */
    protected static final String STR_TRUE = String.valueOf(true);
    protected static final String STR_FALSE = String.valueOf(false);
    
    public static final String KEY_HOST = "com.ibm.lwi.LDAPHost";
    public static final String KEY_PORT = "com.ibm.lwi.LDAPPort";   
    public static final String KEY_ROOT = "com.ibm.lwi.LDAPAdminUser";
    public static final String KEY_PASSWORD = "com.ibm.lwi.LDAPAdminPassword";
    
    public static final String KEY_BASE   = "com.ibm.lwi.LDAPBase";  
    public static final String KEY_SEARCH_FILTER = "com.ibm.lwi.searchfilter";
    public static final String KEY_SSL_ENABLED = "com.ibm.lwi.ldap.ssl.enable";
    public static final String KEY_SECURE_PROTOCOL = "com.ibm.lwi.ldap.ssl.protocol";
    
    /** alias attribute. If containing value then used as Alias for the other parameters. */
    public static final String ALIAS_KEY = "alias";

    /** Error strings. */
    private static final String ERR_UNSUPPORTED_ENCRYPTION = "ALR0308E_LdapConnector_ERR_UNSUPPORTED_ENCRYPTION";
    private static final String ERR_UNSUPPORTED_CRYPTO_ALG = "ALR0313E_LdapConnector_ERR_UNSUPPORTED_CRYPTO_ALG";
    private static final String ERR_INVALID_HOST = "ALR0303E_LdapConnector_ERR_INVALID_HOST";
    private static final String ERR_INVALID_PORT = "ALR0304E_LdapConnector_ERR_INVALID_PORT";
    private static final String ERR_INVALID_BASE = "ALR0307E_LdapConnector_ERR_INVALID_BASE";
    private static final String ERR_EMPTY_SEARCHFILTER_PROPERTY = "ALR0314E_LdapConnector_ERR_EMPTY_SEARCHFILTER_PROPERTY";
    private static final String ERR_INVALID_FILTER = "ALR0312E_LdapConnector_ERR_INVALID_FILTER";
    private static final String ERR_INVALID_PATERN = "ALR0321E_LdapConnector_ERR_INVALID_PATERN";
    private static final String ERR_EMPTY_FILTER = "ALR0311E_LdapConnector_ERR_EMPTY_FILTER";
    private static final String ERR_EMPTY_USERNAME = "ALR0322E_LdapConnector_ERR_EMPTY_USERNAME";
    private static final String ERR_UNSUPPORTED_PROTOCOL = "ALR0333E_LdapConnector_ERR_UNSUPPORTED_PROTOCOL";
    private static final String ERR_UNSUPPORTED_SSL_ENABLED_PROPERTY = "ALR0319E_LdapConnector_ERR_UNSUPPORTED_SSL_ENABLED_PROPERTY";
    private static final String ERR_CONNECTION = "ALR0309E_LdapConnector_ERR_CONNECTION";
    private static final String ERR_USER_NOT_FOUND = "ALR0320E_LdapConnector_ERR_USER_NOT_FOUND";

    /**
     * Contains the initial environment for creating the JNDI context.
     */
    protected Hashtable<String, String> environment;

    /**
     * If true debugging messages will be printed to console.
     */
    protected boolean debug = false;

    /** The alias name */
    protected String alias;

    /**
     * Holds the search filter expression.
     */
    protected String searchFilterExpr;

    /** Anonymous flag */
    protected boolean anonymousRootFlag = false;

    /** The base from which to start searching for the users. */
    protected String baseDN;
    
    /** SSL/TLS ? */
    protected LWICtxHandler.Protocol protocol;
  
    protected void initEnvironment(Map options)
            throws BadConfigurationException {
        if (logger.isLoggable(FINER_LEVEL)) {
            logger.entering(CLASS_NAME, "initEnvironment", options);
        }
    	
        debug = Util.strToBool((String)options.get("debug"));        

        // specify an Alias
        Object aliasObj = options.get(ALIAS_KEY);
        // The alias must be settled before any property is read, because every lookup below
        // prefixes its key with it. An "alias" option replaces one given to the constructor;
        // without the option, the earlier value is kept.
        if (aliasObj != null) {
            alias = String.valueOf(aliasObj);
            if (logger.isLoggable(FINER_LEVEL)) {
                logger.logp(FINER_LEVEL, CLASS_NAME, "initEnvironment",
                        "Alias is: <" + alias + ">.");
            }
        }

        /* Validate the provided host */
        String host = getRequiredSystemProperty(KEY_HOST, ERR_INVALID_HOST);
        String port = getRequiredSystemProperty(KEY_PORT, ERR_INVALID_PORT);
        String ldapUrl = constructURL(host, port);

        String root = getSystemProperty(KEY_ROOT, false);
        // An unset or empty admin user means anonymous binding, and in that case the password
        // property is never read.
        anonymousRootFlag = isEmpty(root);
        if (logger.isLoggable(FINER_LEVEL) && anonymousRootFlag)
            logger.logp(
                    FINER_LEVEL,
                    CLASS_NAME,
                    "initEnvironment",
                    "Administrator username property is empty (for "
                            + KEY_ROOT
                            + "). Setting anonymous access flag to true.");

        String plaintextAdminPass = null; // plaintext, decrypted
        // Only go for the password if not anonymous
        if (!anonymousRootFlag) {
            String encryptedPassword = getSystemProperty(KEY_PASSWORD, true);
            // Decrypt the password only if one is set
            if(!isEmpty(encryptedPassword)) {
                plaintextAdminPass = decryptPassword(encryptedPassword);
            } else {
                if (logger.isLoggable(FINER_LEVEL)) {
                    logger.logp(FINER_LEVEL, CLASS_NAME, "initEnvironment",
                            "Administrator password property is empty (for "
                                    + KEY_PASSWORD + ").");
                }
                // An empty string is kept as the credential and still used with simple
                // authentication below. Only null leaves credentials out.
                plaintextAdminPass = encryptedPassword;  // empty or null password
            }
        }

        baseDN = getRequiredSystemProperty(KEY_BASE, ERR_INVALID_BASE);

        initSearchFilter();       

        // For Secure Sockets Layer.
        boolean sslEnabled = getBooleanProperty(KEY_SSL_ENABLED, ERR_UNSUPPORTED_SSL_ENABLED_PROPERTY);
        
        if (sslEnabled) {
            // need the protocol
            String protocolStr = getSystemProperty(KEY_SECURE_PROTOCOL, false);
            try {
            	protocol = LWICtxHandler.Protocol.parseProtocol(protocolStr);
            } catch (UnsupportedOperationException e) {
            	// throw BadConfig with real exception, not this one
                    BadConfigurationException rte = 
                        new BadConfigurationException(SecurityUtils.getMessage(
                        		ERR_UNSUPPORTED_PROTOCOL,
                        		protocolStr,
                        		KEY_SECURE_PROTOCOL));
                // The message names the unprefixed protocol key, even when an alias is in use.
                logger.throwing(CLASS_NAME, "initEnvironment", rte);
                throw rte;           	
  
            }
            // Reached only when SSL is enabled. Otherwise protocol is not assigned here and stays
            // null on a fresh instance.
            if (protocol == null )
            	protocol = LWICtxHandler.Protocol.SSL;
        }

        // The admin user is printed, but the password never is.
        if (debug) {
            printDebugMsg("Config: " + KEY_HOST, host);
            printDebugMsg("Config: " + KEY_PORT, port);
            printDebugMsg("Config: " + KEY_ROOT, root);
            printDebugMsg("Config: " + KEY_BASE, baseDN);
            printDebugMsg("Config: " + KEY_SEARCH_FILTER, searchFilterExpr);
            printDebugMsg("Config: " + KEY_SSL_ENABLED,
                    String.valueOf(sslEnabled));
            printDebugMsg("Config: " + KEY_SECURE_PROTOCOL,
                    String.valueOf(protocol));
        }

        // Initialize JNDI environment
        environment = new Hashtable<String, String>();

        environment.put(Context.INITIAL_CONTEXT_FACTORY, LDAP_PROVIDER); // Note: this is how JNDI is instantiated
        environment.put(Context.PROVIDER_URL, ldapUrl);
        environment.put(Context.REFERRAL, REFERRALS_FORWARD); // follow referrals by Default

        // root is non-empty exactly when the flag is false, so a principal is set only for simple
        // binds.
        if (!isEmpty(root))
            environment.put(Context.SECURITY_PRINCIPAL, root);

        // Setup anonymous access or simple auth with credentials
        if (anonymousRootFlag) {
            environment.put(Context.SECURITY_AUTHENTICATION,
                    "none");
        } else {
            if (plaintextAdminPass != null)
                environment.put(Context.SECURITY_CREDENTIALS,
                    plaintextAdminPass);
            environment.put(Context.SECURITY_AUTHENTICATION,
                    SECURITY_LEVEL_SIMPLE);
        }

        if (logger.isLoggable(FINER_LEVEL)) {
            logger.exiting(CLASS_NAME, "initEnvironment");
        }
    }

    /**
     * Used during the pre-login in order to find the DN for given username.
     * 
     * @param username
     *            supplied on the callback during the pre-login. Must not be
     *            <code>null</code>.
     * 
     * @return The DN of the user with this name that is found.
     * 
     * @throws LoginException
     *             In any error occur.
     */
    protected String getUserDN(String username) throws LoginException {
        if (logger.isLoggable(FINER_LEVEL)) {
            logger.entering(CLASS_NAME, "getUserDN", username);
        }
        String constructedSearchFilter = getSearchFilter(username);

        String distName = null;
        DirContext srchContext = null;
        NamingEnumeration<SearchResult> sre = null;

        try {
            if (debug) {
                printDebugMsg("config: search filter", constructedSearchFilter);
                printDebugMsg("pre-login: Making LDAP connection.");
            }
            // A new context is opened on every call and closed in the finally block. protocol
            // stays null when SSL is off.
            srchContext = LWICtxHandler.getLdapContext(alias, environment, null, protocol);
            if (debug) {
                printDebugMsg("pre-login: Connection established");
            }

            SearchControls srchControls = new SearchControls();
            // Only "dn" is requested. The DN itself is built from the result name below, not read
            // from an attribute.
            srchControls.setReturningAttributes(requestedAttributes);
            srchControls.setSearchScope(SearchControls.SUBTREE_SCOPE);
            if (debug) {
                printDebugMsg("authentication: Performing user search");
            }
            sre = srchContext.search(baseDN, constructedSearchFilter,
                    srchControls);

            // An empty result is reported as an invalid login rather than a connection error. It
            // is thrown from inside the try, so the finally block still closes the enumeration and
            // the context.
            if (!sre.hasMoreElements()) {
                // User with the given name (found in the callbacks) is NOT
                // found.
                com.ibm.lwi.security.exceptions.UserInvalidLoginException uile = new com.ibm.lwi.security.exceptions.UserInvalidLoginException(
                        SecurityUtils
                                .getMessage(ERR_USER_NOT_FOUND));

                logger.throwing(CLASS_NAME, "getUserDN", uile);

                throw uile;
            }

            SearchResult res = sre.next();
            // The full DN is taken from the result as it stands in the namespace, which also holds
            // for entries reached through a referral. Only the first match is used; any further
            // entries are ignored.
            distName = res.getNameInNamespace();
            if (debug) {
                printDebugMsg("authentication: User found", distName);
            }
        } catch (NamingException namEx) {
            debug(namEx);

            // Connection couldn't be established.
            LoginException exp = new LoginException(SecurityUtils
                    .getMessage(ERR_CONNECTION));
            logger.throwing(CLASS_NAME, "getUserDN", exp);

            throw exp;
        } finally {
            // Close down any open objects
            if (sre != null) {
                // Close failures are swallowed so they never replace the DN being returned or the
                // exception already in flight.
                try {
                    sre.close();
                    sre = null;
                } catch (Exception excep) {
                } finally {
                    sre = null;
                }
            }
            if (srchContext != null) {
                try {
                    srchContext.close();
                    srchContext = null;
                } catch (Exception excep) {
                } finally {
                    srchContext = null;
                }
            }
        }

        if (logger.isLoggable(FINER_LEVEL)) {
            logger.exiting(CLASS_NAME, "getUserDN", distName);
        }

        return distName;
    }

    /**
     * Extracts the necessary information for search from the configuration.
     * 
     * 
     * @throws BadConfigurationException
     *             when the searchFilter is missing or not supported.
     */
    private void initSearchFilter() throws PatternSyntaxException,
            BadConfigurationException {
        if (logger.isLoggable(FINER_LEVEL))
            logger.entering(CLASS_NAME, "initSearchFiltersParameters");

        // Checks whether the search filter configuration is supported.
        searchFilterExpr = getRequiredSystemProperty(KEY_SEARCH_FILTER,
                        ERR_EMPTY_SEARCHFILTER_PROPERTY);

        boolean containPattern = false;
        try {
            // String.matches must cover the whole string, and '.' does not match line terminators.
            // So a filter must contain "%v", and a filter that spans several lines fails this
            // check even if it contains "%v".
            containPattern = searchFilterExpr
                    .matches(USERNAME_PLACE_STR_REGULAR);
        } catch (PatternSyntaxException pse) {
            logger.logp(
                    Level.SEVERE,
                    CLASS_NAME,
                    "initSearchFiltersParameters",
                    SecurityUtils.getMessage(ERR_INVALID_PATERN,
                            USERNAME_PLACE_STR_REGULAR));
            throw pse;
        }

        // when the searchFilter is not supported.
        if (!containPattern) {
            BadConfigurationException iexp = new BadConfigurationException(SecurityUtils
                    .getMessage(ERR_INVALID_FILTER));

            logger.throwing(CLASS_NAME, "initSearchFiltersParameters", iexp);

            throw iexp;
        }

        if (logger.isLoggable(FINER_LEVEL)) {
            logger.exiting(CLASS_NAME, "initSearchFiltersParameters");
        }
    }

    /**
     * Creates the search filter.
     * 
     * @param username
     *            Used for creating the search filter.
     * 
     * @return The required filter to be used for searching, in which the
     *         username will be added.
     * 
     * @throws IllegalArgumentException
     *             If the given searchFilter or the username is null or empty.
     */
    protected String getSearchFilter(String username) {
        if (logger.isLoggable(FINER_LEVEL)) {
            Object[] params = new Object[] { "username:", username,
                    "searchFilterConf:", searchFilterExpr };
            logger.entering(CLASS_NAME, "getSearchFilter", params);
        }

        // searchFilterExpr stays null until initEnvironment has succeeded. Calling this before
        // then ends in IllegalArgumentException, not an LDAP error.
        if (isEmpty(searchFilterExpr)) {
            // The filter is empty or null.
            IllegalArgumentException iae = new IllegalArgumentException(
                    SecurityUtils.getMessage(ERR_EMPTY_FILTER));
            logger.throwing(CLASS_NAME, "getSearchFilter", iae);

            throw iae;
        }

        if (isEmpty(username)) {
            // The username is empty or null.
            IllegalArgumentException iae = new IllegalArgumentException(
                    SecurityUtils.getMessage(ERR_EMPTY_USERNAME));
            logger.throwing(CLASS_NAME, "getSearchFilter", iae);

            throw iae;
        }

        StringBuilder buf = new StringBuilder();

        boolean previousIsPrefix = false;
        // Walks the template one character at a time. "%v" becomes the escaped username, and a '%'
        // followed by any other character is copied back unchanged. A '%' that follows another '%'
        // emits a single '%' and still counts as a prefix for the next character, so "%%v" yields
        // "%" followed by the username. A '%' at the very end is dropped. Example: template
        // "(uid=%v)" with username "a*b" gives "(uid=a\2ab)".
        for (int i = 0; i < searchFilterExpr.length(); ++i) {
            char ch = searchFilterExpr.charAt(i);
            if (previousIsPrefix) {
                if (ch == 'v') {
                    buf.append(escapeFilterValue(username));
                } else {
                    buf.append('%');
                    if (ch != '%') {
                        buf.append(ch);
                    }
                }
            } else if (ch != '%') {
                buf.append(ch);
            }

            // This is set after the character has been handled, so it is true after every '%',
            // including one that has just been emitted as a literal.
            previousIsPrefix = ch == '%';
        }

        if (logger.isLoggable(FINER_LEVEL)) {
            logger.exiting(CLASS_NAME, "getSearchFilter", buf.toString());
        }
        return buf.toString();
    }

    /**
     * Escapes the characters that have a special meaning in an LDAP search
     * filter, so that the value is matched literally.
     */
    private static String escapeFilterValue(String value) {
        // Single pass in the style of RFC 4515. Each special character is replaced by a backslash
        // and its two hex digits. Emitted sequences are never re-scanned, so escaping the
        // backslash cannot double up. Example: "a(b)" becomes "a\28b\29". All other characters,
        // including '=', '&', '|' and '%', pass through unchanged.
        StringBuilder escaped = new StringBuilder();
        for (int i = 0; i < value.length(); ++i) {
            char ch = value.charAt(i);
            switch (ch) {
                case '\\':
                    escaped.append("\\5c");
                    break;
                case '*':
                    escaped.append("\\2a");
                    break;
                case '(':
                    escaped.append("\\28");
                    break;
                case ')':
                    escaped.append("\\29");
                    break;
                case '\0':
                    escaped.append("\\00");
                    break;
                default:
                    escaped.append(ch);
            }
        }
        return escaped.toString();
    }

    /**
     * Constructs the LDAP URL from the provided host and port. Raw port value
     * is used.
     * 
     * @param host
     *            The host name.
     * @param port
     *            The port name.
     * 
     * @return The constructed LDAP URL.
     */
    private static String constructURL(String host, String port) {
        return LDAP_URL_PREFIX + host + COLON_STR + port;
    }

    /**
     * A wrapper to System.getProperty(key), which takes care of
     * {@link BadConfigurationException}.
     * 
     * @param key
     *            is the key to be used for System.getProperty.
     * @param message
     *            to be added to the {@link BadConfigurationException} if the
     *            provided property is not available.
     * 
     * @return System.getProperty(key) if this is available.
     * 
     * @throws BadConfigurationException
     *             if the property cannot be accessed through the provided key.
     */
    protected String getRequiredSystemProperty(String key, String message)
            throws BadConfigurationException {
        if (logger.isLoggable(FINER_LEVEL)) {
            Object[] params = new Object[] { "key:", key, "message:", message };
            logger.entering(CLASS_NAME, "getRequiredSystemProperty", params);
        }

        // The alias is prepended with no separator. Example: alias "dir1." turns KEY_HOST into
        // "dir1.com.ibm.lwi.LDAPHost". The error message names the prefixed key.
        if (alias != null) {
            key = alias + key;
        }
        String propertyValue = System.getProperty(key);
        if (isEmpty(propertyValue)) {
            BadConfigurationException exp = new BadConfigurationException(SecurityUtils
                    .getMessage(message, key)); 

            logger.throwing(CLASS_NAME, "getRequiredSystemProperty", exp);

            throw exp;
        }

        if (logger.isLoggable(FINER_LEVEL)) {
            logger.exiting(CLASS_NAME, "getRequiredSystemProperty",
                    propertyValue);
        }

        return propertyValue;
    }

    /**
     * A wrapper to System.getProperty(key). Please note that prefix of the alias
     * name is added to the key. For example if the key is "key" the generated
     * key will be "AliasNamekey"
     * 
     * @param key
     *            is the key to be used for {@link System#getProperty(key)}.
     * @param isPassword
     *            If true the value of the parameter will be shown in the logs
     *            with substitution. The effect is that the password will not
     *            appear in the logs.
     * 
     * @return {@link System#getProperty(key)} if this is available or null if
     *         no property found with such name.
     */
    protected String getSystemProperty(String key, boolean isPassword) {
        if (logger.isLoggable(FINER_LEVEL)) {
            Object[] params = new Object[] { "key:", key, "isPassword:",
                    String.valueOf(isPassword) };
            logger.entering(CLASS_NAME, "getSystemProperty", params);
        }

        if (alias != null) {
            key = alias + key;
        }
        String propertyValue = System.getProperty(key);

        if (logger.isLoggable(FINER_LEVEL)) {
            if (isPassword) {
                // For passwords the log shows only whether the value is set, never the value
                // itself.
                String logValue = propertyValue == null ? "null" : "*****";
                logger.exiting(CLASS_NAME, "getSystemProperty", logValue);
            } else {
                logger.exiting(CLASS_NAME, "getSystemProperty", propertyValue);
            }
        }

        return propertyValue;
    }

    /**
     * Gives the possibility of extract boolean value from the configuration
     * properties. It accepts {true/TRUE/True} and {false/FALSE/False} as
     * boolean values. In case of incorrect boolean string an exception is
     * thrown.
     * 
     * @param key
     *            is used for extracting a property value with this name.
     * @param errorMessage
     *            is used for creating an exception in case when the extraction
     *            of the property is not possible.
     * 
     * @return boolean value from the String, related to the configuration key.
     * 
     * @throws IllegalArgumentException
     *             If the boolean property as a string is with unsupported
     *             value.
     */
    protected boolean getBooleanProperty(String key, String errorMessage) {
        if (logger.isLoggable(FINER_LEVEL)) {
            Object[] params = new Object[] { "key:", key, "errorMessage:",
                    errorMessage };
            logger.entering(CLASS_NAME, "getBooleanProperty", params);
        }

        // An empty alias adds nothing to the key, so this check and the null checks elsewhere
        // yield the same key.
        if (!isEmpty(alias)) {
            key = alias + key;
        }

        String stringBoolean = System.getProperty(key);
        boolean result = false;
        // Missing or empty means false, so SSL is off unless set. Anything other than true or
        // false in any case throws IllegalArgumentException, not BadConfigurationException.
        if (!isEmpty(stringBoolean)) {
            if (isTrueString(stringBoolean)) {
                result = true;
            } else if (!isFalseString(stringBoolean)) {
                IllegalArgumentException x = new IllegalArgumentException(
                        SecurityUtils.getMessage(errorMessage, key,
                                stringBoolean));

                logger.throwing(CLASS_NAME, "getBooleanProperty", x);

                throw x;
            }
        }

        if (logger.isLoggable(FINER_LEVEL)) {
            logger.exiting(CLASS_NAME, "getBooleanProperty", String
                    .valueOf(result));
        }
        return result;
    }

    /**
     * Decrypt the stored password.
     * 
     * @param encripted
     *            The encrypted password.
     * 
     * @return decripted password.
     * 
     * @throws OperationFailedException
     *             In case when there is an error during the decrypting of
     *             password.
     */
    private static String decryptPassword(String encripted) {
        String toReturn = null;
        try {
            // Both decoding failures become OperationFailedException, and the caught exception is
            // not attached to it.
            toReturn = PasswordUtil.decode(encripted);
        } catch (InvalidPasswordDecodingException e) {
            OperationFailedException ofe = new OperationFailedException(
                    SecurityUtils.getMessage(ERR_UNSUPPORTED_ENCRYPTION));

            logger.throwing(CLASS_NAME, "decryptPassword", ofe);

            throw ofe;
        } catch (UnsupportedCryptoAlgorithmException e) {
            OperationFailedException ofe = new OperationFailedException(
                    SecurityUtils.getMessage(ERR_UNSUPPORTED_CRYPTO_ALG));

            logger.throwing(CLASS_NAME, "decryptPassword", ofe);

            throw ofe;
        }

        return toReturn;
    }

    /** Helper function to check for empty. */
    public static final boolean isEmpty(String str) {
        // A string made only of whitespace counts as non-empty.
        return str == null || str.length() == 0;
    }

    /** returns true if the passed string is "true" without taking the case in mind. */
    public static final boolean isTrueString(String str) {
        return STR_TRUE.equalsIgnoreCase(str);
    }

    /** returns true if the passed string is "false" without taking the case in mind. */
    public static final boolean isFalseString(String str) {
        return STR_FALSE.equalsIgnoreCase(str);
    }

    /**
     * Called by subclasses in order to print debug info to console. Correct
     * method to be used for e.g. connection acquiring, authentication, etc.
     * 
     * @param msg
     *            to be printed.
     */
    protected void debug(String msg) {        
        if (debug)
            printDebugMsg(msg);
    }

    /**
     * Called by subclasses in order to print debug info to console. Correct
     * method to be used for e.g. connection acquiring, authentication, etc.
     * 
     * @param msg
     *            to be printed.
     * @param param
     *            printed after the message.
     */
    protected void debug(String msg, String param) {
        if (debug)
            printDebugMsg(msg, param);
    }

    protected static final void printDebugMsg(String msg) {
        System.out.println(DEBUG_MESS_PREFIX + msg);
    }

    protected static final void printDebugMsg(String msg, String param) {
        System.out.println(DEBUG_MESS_PREFIX + msg + " : " + param);
    } 

    /**
     * Used by the specific operation connectors to print debug info generated
     * by Exceptions.
     * 
     * @param exp
     *            the exception to be printed.
     */
    protected void debug(Exception exp) {
        // The message goes to standard output, while printStackTrace writes to standard error.
        if (debug && exp != null) {
            System.out.println(DEBUG_MESS_PREFIX + " : ");
            System.out.println("[message] " + exp.getMessage());
            System.out.println("[stack trace] ");
            exp.printStackTrace();
        }
    }    
}
