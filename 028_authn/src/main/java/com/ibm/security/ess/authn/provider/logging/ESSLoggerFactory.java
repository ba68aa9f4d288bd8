package com.ibm.security.ess.authn.provider.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ESSLoggerFactory 
{
   public static final String ESSLoggerFactory_java_sourceCodeID = "$Id: @(#)86    1.1  ESSBASE/ws/code/ess.server.authn/src/com/ibm/security/ess/authn/provider/logging/ESSLoggerFactory.java, ess.server.authn, ESSX.ESSBASE  6/16/07  17:16:29 $";
   public static final String ESSLoggerFactory_java_copyright = "Licensed Materials - Property of Example Vendor\n" + 
   "(C) Copyright Example Vendor 2008. All Rights Reserved.\n" + 
   "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n" + 
   "restricted by GSA ADP Schedule Contract with Example Vendor.\n";

   public static final String RESOURCE_BUNDLE = "com.ibm.security.ess.authn.essauthnsvcmsg";

   // Strong reference so the package-level logger and its level are kept.
   private static final Logger PACKAGE_LOGGER = Logger.getLogger("com.ibm.security.ess.authn.provider");
   
   /**
    * This sets the package-level logging level to be OFF.
    */
   public static void disableLogging() {
	   // Loggers below this package name that have no level of their own inherit OFF.
	   ESSLoggerFactory.getESSLogger("com.ibm.security.ess.authn.provider").setLevel(Level.OFF);      
   }
   
   /**
    * Returns the ESS  Authentication Service logger used to log trace messages
    * for the ESS Authentication Services.
    */
   public static ESSLogger getESSLogger(String loggerName) {   
       // A new wrapper is made on each call. Logger.getLogger returns the same Logger for a given
       // name, so level changes made through one wrapper are seen by all of them.
       return new ESSLoggerImpl(loggerName, RESOURCE_BUNDLE);
   }
   
   /**
    * This sets the package-level logging level to be ALL.
    */
   public static void enableLogging() {
	   ESSLoggerFactory.getESSLogger("com.ibm.security.ess.authn.provider").setLevel(Level.ALL);      
   }
}
