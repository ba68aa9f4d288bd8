package com.ibm.security.jaas2lwi;

import com.ibm.lwi.security.interfaces.IFailedLoginHandler;
import com.ibm.lwi.security.interfaces.INormalizeUsername;
import com.ibm.lwi.security.nativeproviders.LwiNativeProvider;
import com.ibm.security.SecurityUtils;

import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;

/**
 * This class is the interface to provide access to the secure token service
 * failed login provider. It handles the "failedLoginHandler.normalizeUsernameClass"
 * and "failedListener#" options as well as providing a default getLockedUsers
 * implementation based on the native mechanism. The native functions expect
 * normalized user names, so if the failedLoginHandler.normalizeUsernameClass
 * option is specified, it is used for the normalization. If no normalization
 * class is used then the name must match exactly.
 */
public class FailedLoginHandlerOS implements IFailedLoginHandler {

    /** SCCS Id */
    public static final String  _sccs_id =
        "@(#)92        1.4  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/jaas2lwi/FailedLoginHandlerOS.java, lwi_security, 53lwi811, 1123A_53lwi811 6/3/11 08:09:17";

    /** Class constant */
    private static final String CLASS_NAME = FailedLoginHandler.class.getName() ;

    /** Logger */
    private static Logger       logger      = Logger.getLogger(FailedLoginHandler.class.getPackage().getName());

    /** failedListener prefix */
    private static final String FAILED_LISTENER_PREFIX          = "failedListener";

    /** LoginHandler.normalizeUsername option */
    private static final String LOGIN_HANDLER_NORMALIZE_USER    = "failedLoginHandler.normalizeUsernameClass";

    /** Debug */
    private boolean             debug                           = false;

    /** Failed listener indexes */
    private String[]            failedIndexes                   = null;

    /** Flag to indicate if failed listener indexes exist */
    private boolean             useFailedListeners              = false;

    /** INormalizeUsername instance */
    private INormalizeUsername  normalizeUsername               = null;

    /** Failed instantiate INormalizeUsernameImplementation */
    private static final String ERR_CREATE_NORMALIZEUSERNAME_INSTANCE = "ALR0133E_Jaas2ComplexLoginModule_failedLoginHandler_instance_create_exception";

    /** Invalid username/password combination */
    private static final String INVALID_USER                    = "INVALID_USER_PASSWORD";

    /**
     * Initialize the handler.
     *
     * @param options - Map of options
     */
    public void init(Map options) {
        logger.entering(CLASS_NAME, "init");

        debug = Util.strToBool((String)options.get("debug"));

        failedIndexes = Util.initIndexes(options, FAILED_LISTENER_PREFIX);
        if(debug) System.out.println("FailedLoginHandlerOS: init: Num failedIndexes = "
                                     +(failedIndexes==null?0:failedIndexes.length));
        useFailedListeners = failedIndexes != null;

        // create the INormalizeUsername impl class
        String normalizeUsernameClass = (String)options.get(LOGIN_HANDLER_NORMALIZE_USER);
        // Here an empty or whitespace-only class name is not treated as absent; it is passed to
        // getClassInstance untrimmed.
        if(normalizeUsernameClass != null) {
            try {
                // The cast sits inside the try, so a class of the wrong type also reaches the
                // catch.
                normalizeUsername = (INormalizeUsername)Util.getClassInstance(normalizeUsernameClass);
                if(debug)
                    System.out.println("FailedLoginHandlerOS: " +LOGIN_HANDLER_NORMALIZE_USER+ " = "
                            + normalizeUsernameClass);
            } catch(Exception ex) {
                String err = SecurityUtils.getMessage(ERR_CREATE_NORMALIZEUSERNAME_INSTANCE,
                        normalizeUsernameClass);
                if(debug)
                    System.out.println("FailedLoginHandlerOS: throwing exception: " + err);
                logger.log(Level.SEVERE, err);
                // Failing to create the normalizer aborts init.
                throw new IllegalArgumentException(err);
            }
        }

        if(normalizeUsername != null) {
            // The normalizer is initialized with the same options map.
            normalizeUsername.init(options);
        }
        if(debug) System.out.println("FailedLoginHandlerOS: normalizeUsername = " + normalizeUsername);

        logger.exiting(CLASS_NAME, "init");
    }

    /**
     * Return the current list of locked user names.
     *
     * @return String[]
     */
    public String[] getLockedUsers() {
       logger.entering(CLASS_NAME, "getLockedUsers");
       logger.exiting(CLASS_NAME, "getLockedUsers");
       // Names come straight from the native provider, in whatever form it stored them; no
       // normalization is applied.
       return LwiNativeProvider.getLockedUsers();
    }

    /**
     * This method is called to lock a user explicitly (preventing any new logins).
     *
     * @param userName of the user to be locked.
     */
    public void lockUser(String userName)  {
        logger.entering(CLASS_NAME, "lockUser", userName);
        String normalizedUser = getNormalizedUser(userName);
        LwiNativeProvider.lockUser(normalizedUser);
        logger.exiting(CLASS_NAME, "lockUser");
    }

    /**
     * This method is called after a login attempt completes so that the
     * failure callbacks can be issued. Note: This method is not
     * called if login was not attempted (due to preLogin check).
     *
     * @param subj - Subject used for login as well as failed listener calls
     * @param cbh - CallbackHandler used for login as well as failed listener
     *              calls
     * @param username
     * @param error is an error ID for cause of login failure (0 = success).
     */
    public void postLogin(Subject subj, CallbackHandler cbh, String username, int error) {
        logger.entering(CLASS_NAME, "postLogin", username);
        if(debug)
            System.out.println("FailedLoginHandlerOS: postLogin("+username+", "+error+")");
        // Normalization happens before the error check, so a rejected name throws
        // IllegalArgumentException even after a successful login.
        String normalizedUser = getNormalizedUser(username);

        // Notify failed listeners on failure
        if(error != Errors.LOGIN_SUCCESS && useFailedListeners) {
            // -1 is sent as the count because this class does not know the native failure count.
            Integer failedCount = new Integer(-1);

            // Set data as only public credential
            Set cred = subj.getPublicCredentials();
            // Clearing first makes FailedLoginData the only public credential seen by the
            // listeners.
            cred.clear();
            cred.add(new FailedLoginData(this, normalizedUser, failedCount, new Integer(error)));

            // Call each of the failed listeners in turn
            int nInd = 0;
            int err = -1;
            int nLim = failedIndexes.length;
            // Every listener runs in index order. Return codes are only printed and never stop the
            // loop.
            for(nInd = 0;nInd < nLim;nInd++) {
                if(debug)
                    System.out.println("FailedLoginHandlerOS: Calling Failed Listener#"+(nInd + 1)+": "
                                       +failedIndexes[nInd]);
                err = Util.loginIndex(failedIndexes[nInd], subj, cbh);
                if(debug)
                    System.out.println("FailedLoginHandlerOS: Failed Listener#"+(nInd + 1)+" = "+err);
            }
        }
        logger.exiting(CLASS_NAME, "postLogin");
     }

    /**
     * This method is called at beginning of login and performs any work
     * required before login is attempted (such as checking if username is
     * locked). This is important if the userid is provided during login of
     * a password-less CertificateLoginModule.
     *
     * @param subj
     * @param cbh
     * @param username
     * @return int
     *          0 on success
     *          6 userid is locked
     *          4 invalid parameter (username could not be normalized)
     */
    public int preLogin(Subject subj, CallbackHandler cbh, String username) {
       logger.entering(CLASS_NAME, "preLogin", username);

       int res = Errors.LOGIN_SUCCESS;
       String normalizedUser = username;
       // The native functions expect normalized names; without a normalizer the raw name must
       // match exactly.
       if(normalizeUsername != null) {
           normalizedUser = normalizeUsername.getNormalizedName(username);
           if (normalizedUser == null) {
               // A rejected name gives code 4 and skips the native lock check.
               res = Errors.ERR_LOGIN_USER_INVALID;
           }
       }
       if(res == Errors.LOGIN_SUCCESS && LwiNativeProvider.isUserLocked(normalizedUser)) {
           res = Errors.ERR_LOGIN_USER_LOCKED;
       }
       if(debug)
           System.out.println("FailedLoginHandlerOS: preLogin("+username+") = "+res);
       logger.exiting(CLASS_NAME, "preLogin", (res==Errors.LOGIN_SUCCESS?true:false));
       return res;
    }

    /**
     * Reset the failed login count for a user.
     *
     * @param userName is to be reset.
     */
    public void resetFailedCount(String userName) {
        logger.entering(CLASS_NAME, "resetFailedCount", userName);
        String normalizedUser = getNormalizedUser(userName);
        // The normalized name is passed, the same form that lockUser and preLogin use.
        LwiNativeProvider.resetFailedCount(normalizedUser);
        logger.exiting(CLASS_NAME, "resetFailedCount");
    }

    /**
     * This method is called to unlock a user explicitly.
     *
     * @param userName
     */
     public void unlockUser(String userName) {
         logger.entering(CLASS_NAME, "unlockUser", userName);
         String normalizedUser = getNormalizedUser(userName);
         // Unlocking is delegated entirely to the native provider.
         LwiNativeProvider.unlockUser(normalizedUser);
         logger.exiting(CLASS_NAME, "unlockUser");
     }

     /**
      * Retrieve the normalized user name
      * @param username
      * @return
      */
     private String getNormalizedUser(String username) {
         String normalizedUser = username;
         if(normalizeUsername != null) {
            // A null from the normalizer is turned into an IllegalArgumentException here, while
            // preLogin returns 4 instead.
            normalizedUser = normalizeUsername.getNormalizedName(username);
            if(normalizedUser == null) {
                throw new IllegalArgumentException(SecurityUtils.getMessage(INVALID_USER));
            }
         }
         return normalizedUser;
     }
}
