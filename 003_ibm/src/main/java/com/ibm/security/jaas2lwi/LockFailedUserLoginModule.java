/*
 * Implements a JAAS login module that locks a user once their failed-login count reaches a
 * configured limit. initialize first resolves the limit, from a system property and then from the
 * module options, and then takes a FailedLoginData object from the subject's public credentials.
 * login must run after initialize, since it reads both. login asks that data's handler to lock the
 * user when the count is high enough. login, commit, abort and logout each return true, so this
 * module never rejects a login.
 */
package com.ibm.security.jaas2lwi;

import com.ibm.security.SecurityUtils;

import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

public class LockFailedUserLoginModule implements LoginModule
{
    public static final String _sccs_id = "@(#)00        1.5  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/jaas2lwi/LockFailedUserLoginModule.java, lwi, 53lwi811, 1127A_53lwi811 6/16/11 16:14:30";
    private static final String CLASS_NAME = LockFailedUserLoginModule.class.getName();
    private static Logger logger = Logger.getLogger(LockFailedUserLoginModule.class.getPackage().getName());

    private static final String ERR_LIMIT_NOT_DEFINED = "ALR0136E_LockFailedUserLoginModule_limit_not_defined";
    /**
     * Sentinel for "no limit configured". A property explicitly set to "-1" is treated the same as
     * a missing one, so the options are consulted instead.
     */
    private static final int INVALID_LIMIT = -1;
    private static final String KEY_LIMIT = "com.ibm.lwi.security.numFailedAttempts";
    private static final String KEY_OPTIONS_LIMIT = "limit";

    private int limit = INVALID_LIMIT;
    /**
     * Set only by initialize; login dereferences it without a null check.
     */
    private FailedLoginData loginData;
    private boolean debug;

    @Override
    public void initialize(Subject subject, CallbackHandler callbackHandler, Map sharedState, Map options) {
        logger.entering(CLASS_NAME, "initialize");

        // checking debug flag
        debug = Util.strToBool((String)options.get("debug"));

        // checking limit in the system properties
        limit = Util.strToInt(System.getProperty(KEY_LIMIT), INVALID_LIMIT);
        // The system property takes precedence over the module options. Util.strToInt yields
        // INVALID_LIMIT when the property is absent or not an integer.
        if (debug) System.out.println("LockFailedUserLoginModule: initialize.system_property.limit = " + limit);

        // checking limit in the options
        if (limit == INVALID_LIMIT)
        {
            String strLimit = (String)options.get(KEY_OPTIONS_LIMIT);
            if (debug) System.out.println("LockFailedUserLoginModule: initialize.options.limit = " + strLimit);
            // Fallback to the "limit" option. For example, "abc" or a missing key gives -1, which
            // triggers the exception below.
            limit = Util.strToInt(strLimit, INVALID_LIMIT);
        }

        // the limit is not defined
        if (limit == INVALID_LIMIT)
        {
            String err = SecurityUtils.getMessage(ERR_LIMIT_NOT_DEFINED);
            if (debug) System.out.println("LockFailedUserLoginModule: limit throwing exception: " + err);
            logger.log(Level.SEVERE, err);
            // The exception is unchecked, so it leaves initialize directly rather than as a
            // LoginException.
            throw new IllegalArgumentException(err);
        }

        Set cred = subject.getPublicCredentials(FailedLoginData.class);
        try
        {
            // Only the first matching credential is used. An empty set makes next() throw, and
            // that failure, like any other here, is reported as an IllegalArgumentException.
            loginData = (FailedLoginData)cred.iterator().next();
        }
        catch(Throwable x)
        {
            IllegalArgumentException ex = new IllegalArgumentException("Error extracting FailedLoginData from the passed subject");
            logger.throwing(CLASS_NAME, "initialize", ex);
            throw ex;
        }

        if (debug)
        {
            System.out.println("FailedLoginData.loginHandler = " + loginData.getFailedLoginHandler());
            System.out.println("FailedLoginData.username = " + loginData.getUsername());
            System.out.println("FailedLoginData.failedCount = " + loginData.getFailedCount());
            System.out.println("FailedLoginData.errorID = " + loginData.getErrorID());
        }

        logger.exiting(CLASS_NAME, "initialize");
    }

    @Override
    public boolean login() throws LoginException {
        logger.entering(CLASS_NAME, "login");

        // check the number of failed logins and lock the user,
        // if necessary
        if ((limit > 0) && (loginData.getFailedCount() >= limit))
        {
            loginData.getFailedLoginHandler().lockUser(loginData.getUsername());
            logger.logp(Level.INFO, CLASS_NAME, "login", "User locked: ", loginData.getUsername());
            if (debug) System.out.println("LockFailedUserLoginModule: LOCK User: " + loginData.getUsername());
        }

        logger.exiting(CLASS_NAME, "login");

        // Returns true whether or not the user was locked, so locking never fails this stage.
        return true;
    }

    @Override
    public boolean abort() throws LoginException {
        return true;
    }

    @Override
    public boolean commit() throws LoginException {
        return true;
    }

    @Override
    public boolean logout() throws LoginException {
        return true;
    }
}
