/*
 * Runs a JAAS login by trying, in order, a list of entries read from options under the "index"
 * prefix, each passed to Util.loginIndex, and combines their results as OR (stop at the first
 * success) or AND (stop at the first failure). initialize reads the relation, the entry and alias
 * lists and an optional failed-login handler, and must run before login. When a handler is set,
 * its preLogin code can choose the starting entry or stop the login, and its postLogin sees the
 * final result. A success publishes the winning entry's index and alias as JVM system properties
 * keyed by username; a failure clears them and throws a LoginException built by Errors.
 */
package com.ibm.security.jaas2lwi;

import com.ibm.lwi.security.interfaces.IFailedLoginData;
import com.ibm.lwi.security.interfaces.IFailedLoginHandler;
import com.ibm.security.SecurityUtils;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

public class Jaas2ComplexLoginModule implements LoginModule
 {
   public static final String _sccs_id = "@(#)14        1.12  src/lwi/security/jaas/jaasmodule/src/com/ibm/security/jaas2lwi/Jaas2ComplexLoginModule.java, lwi_security, 53lwi811, 1127A_53lwi811 6/16/11 16:14:27";
   private static final String CLASS_NAME = Jaas2ComplexLoginModule.class.getName();
   /**
    * The logger is named after the package, so it is shared with every other class in this
    * package.
    */
   private static Logger logger = Logger.getLogger(Jaas2ComplexLoginModule.class.getPackage().getName());

   private static final String LOGIN_PREFIX = "index";
   public static final  String ALIAS_PREFIX = "alias";
   private static final String LOGIN_HANDLER             = "failedLoginHandler";
   private static final String LOGIN_MODULES_RELATION    = "relation";
   /**
    * Both prefixes are followed by the username, so one property per user lives in the JVM-wide
    * system properties and is visible to all threads.
    */
   private static final String PROP_USER_PREFIX       = "com.ibm.lwi.security.auth.complexalias.";
   private static final String PROP_USER_PREFIX_INDEX = "com.ibm.lwi.security.auth.complexindex.";


   private static final String ERR_NO_LOGIN_INDEXES = "ALR0131E_Jaas2ComplexLoginModule_no_login_indexes_exception";
   private static final String ERR_CLASS_NOT_FOUND  = "ALR0132E_Jaas2ComplexLoginModule_failedLoginHandler_class_not_found_exception";
   private static final String ERR_CREATE_CLASS_INSTANCE  = "ALR0133E_Jaas2ComplexLoginModule_failedLoginHandler_instance_create_exception";
   private static final String ERR_CLASS_CAST  = "ALR0134E_Jaas2ComplexLoginModule_failedLoginHandler_class_cast_exception";
   private static final String INFO_LOGIN_STOPPED     = "ALR0135I_Jaas2ComplexLoginModule_failedLoginHandler_stopped_login_process";
   private static final String ERR_LOGIN_FAILED     = "ALR0138E_Jaas2ComplexLoginModule_login_process_failed";

   /**
    * Entries tried in array order; a position here is also the position of its alias in aliases.
    */
   private String[] loginIndexes;
    /**
     * May be null or shorter than loginIndexes; every read checks the length and falls back to no
     * alias.
     */
    private String[] aliases;
   private IFailedLoginHandler failedLoginHandler;
   private CallbackHandler callbackHandler;
   private Subject  subject;
   private boolean  debug;
   /**
    * True only when the "relation" option equals "AND", ignoring case; any other value, or none,
    * gives OR behaviour.
    */
   private boolean  useRelationAND;

   public void initialize(Subject          subject,
                          CallbackHandler  callbackHandler,
                          Map              sharedState,
                          Map              options)
   {
      logger.entering(CLASS_NAME, "initialize");
      this.callbackHandler = callbackHandler;
      this.subject         = subject;
      this.debug           = Util.strToBool((String)options.get("debug"));
// Util.debug is a shared static field, so the latest module initialized sets debug output for all
// Util callers.
Util.debug = this.debug;

   String relation = (String)options.get(LOGIN_MODULES_RELATION);
   if (relation != null && relation.equalsIgnoreCase("AND"))
      useRelationAND = true;
   else
      useRelationAND = false;

   if (debug)
      System.out.println("Jaas2ComplexLoginModule: useRelationAND = "+useRelationAND);

      // Entries are parsed only while loginIndexes is still null, so a second initialize call on
      // the same instance keeps the first lists.
      if ( loginIndexes==null && options.size()>0 )
      {
      loginIndexes = Util.initIndexes(options, LOGIN_PREFIX);
      // A null result means no usable entries were found, and the module refuses to start.
      if (loginIndexes==null)
         {
            String err = SecurityUtils.getMessage(ERR_NO_LOGIN_INDEXES);
            if (debug)  System.out.println("Jaas2ComplexLoginModule: loginIndexes: throwing exception: "+err);
         logger.log(Level.SEVERE,err);
         throw new IllegalArgumentException(err);
      }
      // This call passes an extra true flag that the index lookup does not use.
      aliases = Util.initIndexes(options,ALIAS_PREFIX,true);
      }
        if (debug) System.out.println("Jaas2ComplexLoginModule: loginIndexes.size = "+loginIndexes.length);

      String loginHandlerClass = (String)options.get(LOGIN_HANDLER);
      if (debug) System.out.println("Jaas2ComplexLoginModule: loginHandlerClass = "+loginHandlerClass);
      if (loginHandlerClass!=null)
      {
         try
         {
            // The handler class name comes from the "failedLoginHandler" option; with no such
            // option, login runs with no pre- or post-checks.
            failedLoginHandler = (IFailedLoginHandler)Util.getClassInstance(loginHandlerClass);
         }
         catch (ClassNotFoundException cnfe)
         {
            String err = SecurityUtils.getMessage(ERR_CLASS_NOT_FOUND, loginHandlerClass);
            if (debug)  System.out.println("Jaas2ComplexLoginModule: loginHandler: throwing exception: "+err);
            logger.log(Level.SEVERE,err);
            throw new IllegalArgumentException(err);
         }
         catch (ClassCastException cce)
         {
            String err = SecurityUtils.getMessage(ERR_CLASS_CAST, loginHandlerClass);
            if (debug)  System.out.println("Jaas2ComplexLoginModule: loginHandler: throwing exception: "+err);
            logger.log(Level.SEVERE,err);
            throw cce;
         }
         catch (Exception e)
         {
            String err = SecurityUtils.getMessage(ERR_CREATE_CLASS_INSTANCE, loginHandlerClass);
            if (debug)  System.out.println("Jaas2ComplexLoginModule: loginHandler: throwing exception: "+err);
            logger.log(Level.SEVERE,err);
            throw new IllegalArgumentException(err);
         }
               if (failedLoginHandler!=null)
         {
            // The handler receives the whole options map, so it can read its own keys from the
            // same configuration.
            failedLoginHandler.init(options);
         }
         if (debug) System.out.println("Jaas2ComplexLoginModule: loginHandler = "+failedLoginHandler);
      }
      logger.exiting(CLASS_NAME, "initialize");
   }

   public boolean login() throws LoginException
   {
      logger.entering(CLASS_NAME, "login");
      // The username is read once here and is used as the key for the handler calls, the messages
      // and the system properties.
      String username = Util.getUsername(callbackHandler);
      if (debug) System.out.println("Jaas2ComplexLoginModule: before preLogin");
      int lastError = -1;
      int configIndex = 0;
   if (failedLoginHandler!=null)
      {
         lastError = failedLoginHandler.preLogin(subject, callbackHandler, username);
      // A code in the band from LOGIN_SUCCESS_INDEX up to LOGIN_SUCCESS_INDEX plus the entry count
      // means "proceed from entry k". For example, with three entries, LOGIN_SUCCESS_INDEX+2
      // starts the loop at the third entry.
      if (lastError>=Errors.LOGIN_SUCCESS_INDEX &&
              lastError<Errors.LOGIN_SUCCESS_INDEX+loginIndexes.length)
         {
            // not an error - but changes the starting INDEX!!!
            configIndex = lastError-Errors.LOGIN_SUCCESS_INDEX;
            lastError = Errors.LOGIN_SUCCESS;
            if (debug)   System.out.println("Jaas2ComplexLoginModule: preLogin: proceed = true - setting startIndex = "+configIndex);
         }
      else if (lastError!=Errors.LOGIN_SUCCESS)
         {
            String msg = SecurityUtils.getMessage(INFO_LOGIN_STOPPED, username);

            // -1 marks "no entry known". It stays -1 unless the code falls in the locked or
            // expired band, where the offset names the entry in the same way as the success band.
            configIndex = -1;
         if (lastError>=Errors.ERR_LOGIN_USER_LOCKED_INDEX &&
                 lastError<Errors.ERR_LOGIN_USER_LOCKED_INDEX+loginIndexes.length)
            {
               configIndex = lastError-Errors.ERR_LOGIN_USER_LOCKED_INDEX;
               lastError = Errors.ERR_LOGIN_USER_LOCKED;
         }
         else if (lastError>=Errors.ERR_LOGIN_PASSWORD_EXPIRED_INDEX &&
                    lastError<Errors.ERR_LOGIN_PASSWORD_EXPIRED_INDEX+loginIndexes.length)
            {
               configIndex = lastError-Errors.ERR_LOGIN_PASSWORD_EXPIRED_INDEX;
               lastError = Errors.ERR_LOGIN_PASSWORD_EXPIRED;
            }
            String alias = (configIndex>=0 && aliases!=null && aliases.length>configIndex)?aliases[configIndex]:null;
            IFailedLoginData data = new FailedLoginData(failedLoginHandler,
                                                        username,
                                                        new Integer(-1),
                                                        new Integer(lastError),
                                                        alias,
                                                        configIndex>=0?(configIndex+1):-1);
            LoginException x = Errors.errorToLoginException(lastError, msg, data);
         if (debug)    System.out.println("Jaas2ComplexLoginModule: preLogin: proceed = false - throwing "+x);
            logger.throwing(CLASS_NAME, "login", x);
            throw x;
         }
      }

      if (debug) {
      System.out.println("Jaas2ComplexLoginModule: after preLogin");
      }
      // lastError is reset so that only the loop decides the outcome. If the loop tries no entry,
      // -1 remains, which is nonzero and counts as a failure.
      lastError = -1;
      // configIndex moves in step with nInd. After a break it names the entry that decided the
      // result; after a full pass it equals the entry count.
      for (int nInd=configIndex,nLim=loginIndexes.length; nInd<nLim; nInd++,configIndex++)
      {
      if (debug) {
         System.out.println("Jaas2ComplexLoginModule: Calling JAAS Index#"+(nInd+1)+": "+loginIndexes[nInd]);
         }

         lastError = Util.loginIndex(loginIndexes[nInd], subject, callbackHandler);

      if (debug) {
         System.out.println("Jaas2ComplexLoginModule: Calling JAAS Index#"+(nInd+1)+": "+loginIndexes[nInd]+" = "+lastError);
      }

         if (lastError==0)
         {
            // The stored index is zero-based, unlike the one-based number passed to the failure
            // data.
            System.setProperty(PROP_USER_PREFIX_INDEX+username, ""+nInd);
            if (debug) {
               System.out.println("Jaas2ComplexLoginModule: setting system property: "+PROP_USER_PREFIX_INDEX+username+" = "+nInd);
         }
            // Under AND, every successful entry overwrites these properties, so the last entry
            // tried wins.
            if (aliases!=null && aliases.length>nInd)
         {
               System.setProperty(PROP_USER_PREFIX+username, aliases[nInd]);
         if (debug)     System.out.println("Jaas2ComplexLoginModule: setting system property: "+PROP_USER_PREFIX+username+" = "+aliases[nInd]);
            }
            else
            {
               System.clearProperty(PROP_USER_PREFIX+username);
            }
         }

         // For example, with OR and three entries where only the second succeeds, the loop breaks
         // at nInd 1. With AND, a failure at the second entry breaks there with lastError nonzero.
         if( ((!useRelationAND) && (lastError == 0)) ||
         (useRelationAND && (lastError != 0)) )
            break;
      }
      if (failedLoginHandler!=null)
      {
         // postLogin runs on both success and failure, before any property is cleared or any
         // exception is thrown.
         failedLoginHandler.postLogin(subject, callbackHandler, username, lastError);
      }
      if (lastError!=0)
      {
         // The index property is always removed on failure, and the alias property only when
         // aliases were configured, matching how they are written.
         System.clearProperty(PROP_USER_PREFIX_INDEX+username);
         if (aliases!=null)
         {
            System.clearProperty(PROP_USER_PREFIX+username);
         if (debug)     System.out.println("Jaas2ComplexLoginModule: clearing system property: "+PROP_USER_PREFIX+username);
         }

      // A full pass with no deciding break leaves configIndex equal to the entry count, which does
      // not name an entry, so it is reported as -1 with no alias. For example, OR with three
      // entries that all fail gives -1.
      if (configIndex>=loginIndexes.length) configIndex=-1;
      String msg = SecurityUtils.getMessage(ERR_LOGIN_FAILED, username);
      String alias = (configIndex>=0 && aliases!=null && aliases.length>configIndex)?aliases[configIndex]:null;
         IFailedLoginData data = new FailedLoginData(failedLoginHandler,
                                                     username,
                                                     new Integer(-1),
                                                     new Integer(lastError),
                                                     alias,
                                                     configIndex>=0?(configIndex+1):-1);
         throw Errors.errorToLoginException(lastError, msg, data);

   }
      logger.exiting(CLASS_NAME, "login");
         return true;
   }

   /**
    * No state is kept for commit or abort to act on. System properties written by a successful
    * login remain after abort or logout.
    */
   public boolean abort() throws LoginException
   { return true; }

   public boolean commit() throws LoginException
   { return true; }

   public boolean logout() throws LoginException
   { return true; }
}
