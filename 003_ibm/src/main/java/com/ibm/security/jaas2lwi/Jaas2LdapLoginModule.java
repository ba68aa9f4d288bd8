package com.ibm.security.jaas2lwi;

import com.ibm.lwi.security.exceptions.PasswordInvalidLoginException;
import com.ibm.lwi.security.ldap.LWICtxHandler;
import com.ibm.security.SecurityUtils;

import java.util.Map;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.ldap.LdapContext;
import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

/**
 * This class checks user's authentication against an LDAP Server.
 */
public class Jaas2LdapLoginModule extends LdapConnector
                                  implements LoginModule
{
   public static final String _sccs_id = "@(#)15        1.8  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/jaas2lwi/Jaas2LdapLoginModule.java, lwi_security, 53lwi811, 1137A_53lwi811 9/20/11 03:59:17";
   private static String CLASS_NAME = Jaas2LdapLoginModule.class.getName();
   private static Logger logger = Logger.getLogger(Jaas2LdapLoginModule.class.getPackage().getName());

   private static final String USER_SECURITY_LEVEL = "simple";

   private static final String ERR_INVALID_PASSWORD =
                               "ALR0301E_Jaas2LDAPLoginModule_ERR_EMPTY_PASSWORD";
   private static final String ERR_INVALID_USERNAME =
                               "ALR0302E_Jaas2LDAPLoginModule_ERR_INVALID_USERNAME";
   private static final String ERR_AUTHENTICATION   =
                               "ALR0310E_Jaas2LDAPLoginModule_ERR_AUTHENTICATION";

/**
 * Prompt string for name callback
 */
   private static final String NAME_CALLBACK_PROMPT_STR      = "User name: ";

/**
 * Prompt string for password callback
 */
   private static final String PASSWORD_CALLBACK_PROMPT_STR  = "Password: ";

   private CallbackHandler callbackHandler;

      /**
       * Initializes a <code>Jaas2LdapLoginModule</code> with a subject,
       * a callbackHandler, and configuration options.
       *
       * @param _subject - the Subject(useless in this case) to be authenticated.
       *
       * @param _callbackHandler - a CallbackHandler for communicating
       *                           with the end user.
       *
       * @param sharedState - state shared with other configured LoginModules.
       *
       * @param options - options specified in the login Configuration for this particular
       *                  LoginModule.
       */
   @Override
   @SuppressWarnings("unchecked")
   public void initialize(Subject _subject, CallbackHandler _callbackHandler, Map<String, ?> sharedState,
         Map<String, ?> options)
   {
      // The parameter array is built only when FINER is loggable, so normal calls skip the
      // allocation.
      if (logger.isLoggable(FINER_LEVEL)) {

         Object[] methodParams = { " _subject=", _subject, " _callbackHandler=", _callbackHandler,
               " sharedState=", sharedState, "options", options };
         logger.entering(CLASS_NAME, "initialize", methodParams);
      }

      // Options go to the inherited initEnvironment. The subject is not stored because this module
      // only verifies the password and adds nothing to it.
      super.initEnvironment(options);
      callbackHandler = _callbackHandler;
      if (logger.isLoggable(FINER_LEVEL)) {
         logger.exiting(CLASS_NAME, "initialize");
      }
   }

   /**
    * Checks user's authentication against the LDAP Server.
    *
    * @return true if authentication is granted.
    *
    * @exception UserInvalidLoginException: if username is empty
    * @exception PasswordInvalidLoginException: if password is empty
    * @exception FailedLoginException: if authentication fails
    *
    */
   @Override
   public boolean login() throws LoginException
   {
      if (logger.isLoggable(FINER_LEVEL)) {
         logger.entering(CLASS_NAME, "login");
      }

      boolean succeeded = false;
      try {
         // The name is requested on its own, so an empty user name is rejected before any password
         // is asked for.
         Callback[] loginCallback = new Callback[1];
         loginCallback[0] = new NameCallback(NAME_CALLBACK_PROMPT_STR);
         callbackHandler.handle(loginCallback);
         String username = ((NameCallback)loginCallback[0]).getName();
         if (isEmpty(username)) {
            LoginException exp = new com.ibm.lwi.security.exceptions.UserInvalidLoginException(
                  SecurityUtils.getMessage(ERR_INVALID_USERNAME));
            logger.throwing(CLASS_NAME, "login", exp);
            throw exp;
         }

         // The same one-slot array is reused for the password callback, with echo off.
         loginCallback[0] = new PasswordCallback(PASSWORD_CALLBACK_PROMPT_STR, false);
         callbackHandler.handle(loginCallback);
         char[] rawPassword = ((PasswordCallback)loginCallback[0]).getPassword();
         // A null or zero-length password is refused here. Under LDAP bind rules an empty password
         // makes an unauthenticated bind, which servers may accept without checking anything.
         if (isEmpty(rawPassword)) {
            PasswordInvalidLoginException e = new PasswordInvalidLoginException(
                  SecurityUtils.getMessage(ERR_INVALID_PASSWORD));
            logger.throwing(CLASS_NAME, "login", e);
            throw e;
         }

         String _password = new String(rawPassword);
         succeeded = checkUser(username, _password);
      } catch (LoginException le) {
         logger.throwing(CLASS_NAME, "login", le);
         throw le;
      } catch (Exception e) {
         LoginException le = new LoginException();
         le.initCause(e);
         logger.throwing(CLASS_NAME, "login", le);
         throw le;
      }

      if (!succeeded) {
         FailedLoginException exp = new FailedLoginException();
         logger.throwing(CLASS_NAME, "login", exp);
         throw exp;
      }

      if (logger.isLoggable(FINER_LEVEL)) {
         logger.exiting(CLASS_NAME, "login", String.valueOf(succeeded));
      }

      return succeeded;
   }

   /**
    * This method always returns true.
    *
    * @return true always returned
    */
   @Override
   public boolean logout() throws LoginException
   {
      if (logger.isLoggable(FINER_LEVEL)) {
         logger.entering(CLASS_NAME, "logout");
         logger.exiting(CLASS_NAME, "logout", "true");
      }

      return true;
   }

   /**
    * This method always returns true.
    *
    * @return true always returned
    */
   @Override
   public boolean abort() throws LoginException
   {
      if (logger.isLoggable(FINER_LEVEL)) {
         logger.entering(CLASS_NAME, "abort");
         logger.exiting(CLASS_NAME, "abort", "true");
      }

      return true;
   }

   /**
    * This method always returns true.
    *
    * @return true always returned
    */
   @Override
   public boolean commit() throws LoginException
   {
      if (logger.isLoggable(FINER_LEVEL)) {
         logger.entering(CLASS_NAME, "commit");
         logger.exiting(CLASS_NAME, "commit", "true");
      }

      return true;
   }

   /**
    * @param username
    * @param password
    * @return true if the user can log in with that password
    */
   @SuppressWarnings("null")
   private boolean checkUser(String username, String password) throws LoginException {
      if (logger.isLoggable(FINER_LEVEL)) {
         // The trace shows only a mask, revealing just whether a password was given.
         String passwordStr = (password == null ? null : "*****");

         Object[] params = { "username: ", username, " password: ", passwordStr };
         logger.entering(CLASS_NAME, "checkUser", params);
      }

      // Authentication is a simple bind as the user's DN with the given password. It succeeds when
      // getLdapContext, plus the reconnect over TLS, raises no NamingException. Otherwise this
      // method throws, so it never returns false.
      String userDN = getUserDN(username);
      environment.put(Context.SECURITY_AUTHENTICATION, USER_SECURITY_LEVEL);
      environment.put(Context.SECURITY_PRINCIPAL, userDN);
      environment.put(Context.SECURITY_CREDENTIALS, password);

      LdapContext authContext = null;
      try {
         if (debug)
            printDebugMsg("authentication: Authenticating user.");

         authContext = LWICtxHandler.getLdapContext(alias, environment, null, protocol);

         // If connection is over TLS, user credentials must be provided for
         // the authentication to take place.
         if (protocol == LWICtxHandler.Protocol.TLS) {

            if (debug)
               printDebugMsg("authentication: Reconnecting context with user credentials (TLS).");

            authContext.reconnect(null);
         }

         if (debug)
            printDebugMsg("authentication: Authentication Succeeded!");
      } catch (NamingException e) {
         // Every NamingException, whether a wrong password, an unknown DN or an unreachable
         // server, becomes the same FailedLoginException. The cause is not attached; it only goes
         // to debug(e).
         FailedLoginException exp = new FailedLoginException(
               SecurityUtils.getMessage(ERR_AUTHENTICATION));
         logger.throwing(CLASS_NAME, "checkUser", exp);
         debug(e);
         throw exp;
      } finally {
         // The context exists only to prove the bind, so it is always closed. A failure while
         // closing cannot replace the login result or its exception.
         if (authContext != null) {
            try {
               authContext.close();
            } catch (Exception e) {
               // a failure while closing the context is ignored
            } finally {
               authContext = null;
            }
         }
      }

      if (logger.isLoggable(FINER_LEVEL)) {
         logger.exiting(CLASS_NAME, "checkUser", Boolean.TRUE);
      }

      return true;
   }

   /**
    * Counterpart for the password char array: null and zero length both count as empty.
    */
   private static final boolean isEmpty(char[] arr)
   {
      return (arr == null || arr.length == 0);
   }
}
