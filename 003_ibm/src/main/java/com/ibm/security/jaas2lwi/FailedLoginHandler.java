package com.ibm.security.jaas2lwi;

import com.ibm.lwi.security.interfaces.IFailedLoginHandler;
import com.ibm.lwi.security.interfaces.INormalizeUsername;
import com.ibm.security.SecurityUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;

/**
 * This is an implementation of the failed login handling in the secure token
 * service using the JAAS 2 framework.
 * Support is provided for the "failedListener#" options in the LoginModule
 * configuration as well as the "failedLoginHandler.normalizeUsernameClass"
 * for the class of the INormalizeUsername to be used. If an
 * INormalizeUsername instance is specified, then the name used on the
 * Subject and the name queried will be changed to be the normalized name.
 */
public class FailedLoginHandler implements IFailedLoginHandler {

    /** SCCS Id */
    public static final String  _sccs_id =
        "@(#)13        1.5  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/jaas2lwi/FailedLoginHandler.java, lwi_security, 53lwi811, 1123A_53lwi811 6/3/11 08:09:17";

    /** Class constant */
    private static final String CLASS_NAME = FailedLoginHandler.class.getName() ;

    /** Logger */
    private static Logger       logger      = Logger.getLogger(FailedLoginHandler.class.getPackage().getName());

    /** failedListener prefix */
    private static final String FAILED_LISTENER_PREFIX          = "failedListener";

    /** LoginHandler.normalizeUsername option */
    private static final String LOGIN_HANDLER_NORMALIZE_USER    = "failedLoginHandler.normalizeUsernameClass";

    /** Failed instantiate INormalizeUsernameImplementation */
    private static final String ERR_CREATE_CLASS_INSTANCE       = "ALR0133E_Jaas2ComplexLoginModule_failedLoginHandler_instance_create_exception";

    /** Invalid username/password combination */
    private static final String INVALID_USER                    = "INVALID_USER_PASSWORD";

    /** Locked flag */
    private static final Integer LOCK                           = new Integer(-1);


    /** Flag to indicate if failed listener indexes exist */
    private boolean             useFailedListeners              = false;

    /** Failed listener indexes */
    private String[]            failedIndexes                   = null;

    /** Failed count per user */
    private static Map          failedUsers                     = new Hashtable();

    /** Debug flag */
    private boolean             debug                           = false;

    /** INormalizeUsername instance */
    private INormalizeUsername  normalizeUsername               = null;

    /**
     * Initialize the handler.
     *
     * @param options - Map of options
     */
    public void init(Map options) {
        logger.entering(CLASS_NAME, "init");
        debug = Util.strToBool((String)options.get("debug"));

        // The result is null when no failedListener options exist, and useFailedListeners mirrors
        // that. postLogin therefore reads failedIndexes.length only when it is non-null.
        failedIndexes = Util.initIndexes(options, FAILED_LISTENER_PREFIX);
        if(debug) System.out.println("FailedLoginHandler: init: Num failedIndexes = "
                                     +(failedIndexes==null?0:failedIndexes.length));
        useFailedListeners = failedIndexes != null;

        // create the INormalizeUsername impl class
        String normalizeUsernameClass = (String)options.get(LOGIN_HANDLER_NORMALIZE_USER);
        // A blank or whitespace-only class name is treated as absent, and the name is trimmed
        // before loading.
        if(normalizeUsernameClass != null && normalizeUsernameClass.trim().length() > 0) {
            try {
                // The cast is inside the try, so a class that does not implement
                // INormalizeUsername also ends up in the catch.
                normalizeUsername = (INormalizeUsername)Util.getClassInstance(normalizeUsernameClass.trim());
                if(debug)
                    System.out.println("FailedLoginHandler: " + LOGIN_HANDLER_NORMALIZE_USER + " = "
                            + normalizeUsernameClass);
            } catch(Exception ex) {
                String err = SecurityUtils.getMessage(ERR_CREATE_CLASS_INSTANCE,
                        normalizeUsernameClass);
                if(debug)
                    System.out.println("FailedLoginHandler: throwing exception: " + err);
                logger.log(Level.SEVERE, err);
                // Any failure to create the normalizer aborts init rather than continuing without
                // normalization.
                throw new IllegalArgumentException(err);
            }
        }

        if(normalizeUsername != null) {
            // The normalizer gets the same options map after it is constructed.
            normalizeUsername.init(options);
        }
        if(debug) System.out.println("FailedLoginHandler: normalizeUsername = " + normalizeUsername);

        logger.exiting(CLASS_NAME, "init");
    }

    /**
     * Called at beginning of login attempt perform any work required before login is attempted (such
     * as checking if username is locked). This is important if the userid is used during login of
     * a password-less CertificateLoginModule.
     *
     * @param subj - Subject instance
     * @param cbh - CallbackHandler
     * @param username - username
     * @return 0 on success
     *         6 userid is locked
     *         4 invalid parameter (username could not be normalized)
     */
    public int preLogin(Subject subj, CallbackHandler cbh, String username) {
       logger.entering(CLASS_NAME, "preLogin", username);

       int res = Errors.LOGIN_SUCCESS;

       // Without a normalizer the raw name is the key into failedUsers, so names must match
       // exactly.
       String normalizedUser = username;
       if(normalizeUsername != null) {
           normalizedUser = normalizeUsername.getNormalizedName(username);
           if (normalizedUser == null) {
               // A rejected name is reported as code 4 here, whereas getNormalizedUser throws for
               // the same case.
               res = Errors.ERR_LOGIN_USER_INVALID;
           }
       }

       // The lock check runs only when normalization succeeded, using the same normalized key that
       // lockUser and postLogin write.
       if(res == Errors.LOGIN_SUCCESS && isUserLocked(normalizedUser)) {
           res = Errors.ERR_LOGIN_USER_LOCKED;
       }
       if(debug)
           System.out.println("FailedLoginHandler: preLogin("+username+") = "+res);
       logger.exiting(CLASS_NAME, "preLogin", (res==Errors.LOGIN_SUCCESS?true:false));
       return res;
    }

    /**
     * Called after a login attempt completes so that the failure/success callbacks can be issued
     * Note: This method is not called if login was not attempted (due to preLogin check above).
     *
     * @param subj - Subject used for login as well as failed listener calls
     * @param cbh - CallbackHandler used for login as well as failed listener calls
     * @param username - username
     * @param error - error ID for cause of login failure (0 = success)
     */
    public void postLogin(Subject subj, CallbackHandler cbh, String username, int error) {
        logger.entering(CLASS_NAME, "postLogin", username);
        if(debug)
            System.out.println("FailedLoginHandler: postLogin("+username+", "+error+")");

        // Throws IllegalArgumentException if the normalizer rejects the name, even when the login
        // succeeded.
        String normalizedUser = getNormalizedUser(username);

        // Manage counts on success
        if(error == Errors.LOGIN_SUCCESS) resetFailedCount(normalizedUser);
        else {
            // Failures are counted only when listeners are configured; without listeners
            // failedUsers is never incremented here.
            if(useFailedListeners) {
                 // For a user already locked this returns LOCK (-1) unchanged, so listeners then
                 // see a failedCount of -1.
                 Integer failedCount = increaseFailedCount(normalizedUser);

                 // Set data as only public credential
                 Set cred = subj.getPublicCredentials();
                 // Clearing first makes FailedLoginData the only public credential, which is what
                 // the listeners receive through the Subject.
                 cred.clear();
                 cred.add(new FailedLoginData(this, normalizedUser, failedCount, new Integer(error)));

                 // Call each of the failed listeners in turn
                 int nInd = 0;
                 int err = -1;
                 int nLim = failedIndexes.length;
                 // Every listener is called, in index order. Its return code is only printed and
                 // never stops the loop.
                 for(nInd = 0;nInd < nLim;nInd++) {
                     if(debug)
                         System.out.println("FailedLoginHandler: Calling Failed Listener#"+(nInd + 1)+": "
                                            +failedIndexes[nInd]);
                     err = Util.loginIndex(failedIndexes[nInd], subj, cbh);
                     if(debug)
                         System.out.println("FailedLoginHandler: Failed Listener#"+(nInd + 1)+" = "
                                            +err);
                 }
            }
        }
        logger.exiting(CLASS_NAME, "postLogin");
    }

    /**
     * This method is called to lock a user explicitly (preventing any new logins).
     *
     * @param username to be locked
     */
    public void lockUser(String username)  {
        logger.entering(CLASS_NAME, "lockUser", username);
        String normalizedUser = getNormalizedUser(username);
        // LOCK replaces any count. increaseFailedCount leaves it in place, and only removing the
        // entry (reset or unlock) clears it.
        failedUsers.put(normalizedUser, LOCK);
        logger.exiting(CLASS_NAME, "lockUser");
    }

    /**
     * This method is called to unlock a user explicitly.
     * @param username to unlock
     */
    public void unlockUser(String username) {
        logger.entering(CLASS_NAME, "unlockUser", username);
        String normalizedUser = getNormalizedUser(username);
        resetFailedCount(normalizedUser);
        logger.exiting(CLASS_NAME, "unlockUser");
    }

    /**
     * This method is used to clear the failed count for a user.
     * @param username
     */
    public void resetFailedCount(String username) {
        logger.entering(CLASS_NAME, "resetFailedCount", username);
        String normalizedUser = getNormalizedUser(username);
        failedUsers.remove(normalizedUser);
        logger.exiting(CLASS_NAME, "resetFailedCount");
    }

    /**
     * Check if user is locked
     *
     * @param username - username to check
     * @return true if locked
     */
    private static boolean isUserLocked(String username) {
        Integer val = (Integer)failedUsers.get(username);
        return isLocked(val);
    }

    /**
     * Check if object is the lock object
     *
     * @param val - Value to compare
     * @return true if locked
     */
    private static boolean isLocked(Integer val) {
        // compareTo compares values, so any Integer equal to -1 counts as locked, not only the
        // LOCK instance.
        return val != null && val.compareTo(LOCK) == 0;
    }

    /**
     * Increase failed count
     *
     * @param username - username
     */
    private static Integer increaseFailedCount(String username) {
        logger.entering(CLASS_NAME, "increaseFailedCount", username);
        Integer res = null;
        // failedUsers is static, so counts are shared by every instance in the JVM. Get and put
        // are done under the map's own monitor, which Hashtable methods also use, so concurrent
        // failures for one user are not lost.
        synchronized(failedUsers) {
            Integer val = (Integer)failedUsers.get(username);
            if (isLocked(val)){
                return LOCK;
            }
            // Example: no entry gives 1; an entry of 2 becomes 3.
            int count = 1;
            if(val != null) count = val.intValue() + 1;
            res = new Integer(count);
            failedUsers.put(username,res);
       }
       logger.exiting(CLASS_NAME, "increaseFailedCount", res);
       return res;
    }

    /**
     * Get current list of locked users
     * @return String[] of locked users
     */
    public String[] getLockedUsers() {
       List lockedUsers = null;
       Set keys = null;
       synchronized(failedUsers) {
           keys = new HashSet(failedUsers.keySet());
       }
       // No keys leaves lockedUsers null.
       if(keys != null && keys.size() > 0) {
          lockedUsers = new ArrayList(keys.size());
          for(Iterator iter = keys.iterator();iter.hasNext();) {
              String key = (String)iter.next();
              Integer val = (Integer)failedUsers.get(key);
              if(isLocked(val)) lockedUsers.add(key);
          }
       }
       // Returns null, not an empty array, when no user is locked.
       String[] res = null;
       if(lockedUsers != null && lockedUsers.size() > 0) {
           res = new String[lockedUsers.size()];
           lockedUsers.toArray(res);
       }
       return res;
    }

    /**
     * Retrieve the normalized user name
     * @param username
     * @return
     */
    private String getNormalizedUser(String username) {
        // Unlike preLogin, a name the normalizer rejects makes this throw.
        String normalizedUser = username;
        if(normalizeUsername != null) {
           normalizedUser = normalizeUsername.getNormalizedName(username);
           if(normalizedUser == null) {
               throw new IllegalArgumentException(SecurityUtils.getMessage(INVALID_USER));
           }
        }
        return normalizedUser;
    }
}
