/*
 * Reports whether a username exists in the LDAP directory, using the connection setup and user
 * search inherited from LdapConnector. init must run first, because it reads the system-property
 * configuration and builds the JNDI environment that every search uses. isUserValid then searches
 * for the user's DN and answers true only when a non-empty DN comes back. Lookup failures are
 * logged and reported as false rather than thrown.
 */
package com.ibm.security.jaas2lwi;

import com.ibm.lwi.security.interfaces.IUserValidator;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.login.LoginException;

/**
 * <p>
 * Implementation of the {@link IUserValidator} interface for LDAP Directory.
 * </p>
 */
public class LdapUserValidator extends LdapConnector implements
        IUserValidator {

    public static final String _sccs_id = "@(#)93 1.5 src/lwi/security/jaas/jaasmodule/src/com/ibm/security/jaas2lwi/LdapUserValidator.java, lwi_security, 53lwi811, 1147A_53lwi811 11/21/11 05:04:51";

    private static String CLASS_NAME = LdapUserValidator.class.getName();

    private static Logger logger = Logger.getLogger(LdapUserValidator.class.getPackage().getName());  

    /**
     * The default constructor.
     */
    public LdapUserValidator() {        
    }

    /**
     * It is assumed that the {@link #init(Map options)} method is called later.
     * 
     * @param alias
     *            the alias name.
     */
    public LdapUserValidator(String alias) {
        // The alias must be set before init, so that initEnvironment prefixes every property key
        // with it; for example, alias "a" reads "acom.ibm.lwi.LDAPHost".
        super.alias = alias;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.lwi.security.interfaces.IUserValidator#init(Map options)
     */
    @Override
    public void init(Map options) {
        // Configuration errors from initEnvironment propagate out of init unchanged.
        super.initEnvironment(options);
    }

    @Override
    public boolean isUserValid(String username) {
        if (logger.isLoggable(FINER_LEVEL)) {
            Object[] params = new Object[] { "username:", username };
            logger.entering(CLASS_NAME, "isUserValid", params);
        }

        // Checked here because getSearchFilter would otherwise throw IllegalArgumentException,
        // which the catch below does not handle.
        if (isEmpty(username)) {
            if(logger.isLoggable(FINER_LEVEL))
                logger.exiting(CLASS_NAME, "isUserValid", STR_FALSE);
            if(debug)
                printDebugMsg("The passed user is empty");
            return false;
        }

        boolean userFound = false;

        try {
            String userDN = getUserDN(username);
            if (!isEmpty(userDN)) {
                userFound = true;
            }
        } catch (LoginException e) {
            // A LoginException from getUserDN, including a wrapped connection or search failure,
            // becomes false here.
            debug("Exception while searching \""+username+"\" in directory.");
            debug(e);
            
            logger.logp(Level.INFO, CLASS_NAME, "isUserValid",
                    "Exception during checking user validity for: " + username, e);
        }

        if (logger.isLoggable(FINER_LEVEL)) {
            logger.exiting(CLASS_NAME, "isUserValid", String.valueOf(userFound));
        }

        return userFound;
    }
}
