package com.ibm.security.ess.authn.provider.logging;

import java.util.logging.Level;

/**
 * <p>
 * This public class defines a set of standard logging levels that
 * can be used to control logging output.  The logging Level objects
 * are ordered and are specified by ordered integers.  Enabling logging
 * at a given level also enables logging at all higher levels 
 * [Assuming that logging is enabled at all]
 * </p>
 */
public class ESSLevel extends Level
{
   public static final String ESSLevel_java_sourceCodeID = "$Id: @(#)53    1.1  ESSBASE/ws/code/ess.server.authn/src/com/ibm/security/ess/authn/provider/logging/ESSLevel.java, ess.server.authn, ESSX.ESSBASE  7/23/07  01:38:06 $";
   public static final String ESSLevel_java_copyright = "Licensed Materials - Property of Example Vendor\n" + 
           "(C) Copyright Example Vendor 2008. All Rights Reserved.\n" + 
           "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n" + 
           "restricted by GSA ADP Schedule Contract with Example Vendor.\n";

   /**
    * Custom levels sit between the standard java.util.logging values: FATAL 1100 is above SEVERE
    * (1000), and AUDIT 850 is between INFO (800) and WARNING (900).
    */
   public static final Level FATAL = new ESSLevel("FATAL", 1100);     // An unrecoverable error occurred which normally results in program termination.
   public static final Level AUDIT = new ESSLevel("AUDIT", 850);      // A record of some activity, preferably in machine readable format.
   /**
    * DETAIL 625 lies between CONFIG (700) and FINE (500), so a logger at FINE shows it and one at
    * CONFIG hides it.
    */
   public static final Level DETAIL = new ESSLevel("DETAIL", 625);    // A record of certain intermediary steps during an operation.
   /**
    * The remaining constants are the standard Level objects themselves, not new levels.
    */
   public static final Level DEBUG_MIN = Level.FINE;	// A trace or debugging message with reduced details/noise.
   public static final Level DEBUG_MID = Level.FINER;	// A trace or debugging message.
   public static final Level DEBUG_MAX = Level.FINEST;	// An entry or exit event of a method or a trace or debugging message with very high verbosity.
   public static final Level INFO = Level.INFO;			// An informational message.
   public static final Level WARN = Level.WARNING;		// A warning (typically for exceptions that do not end program execution prematurely)
   public static final Level ERROR = Level.SEVERE;		// An error (typically for exceptions that are fatal to the operation or program)
      
   /**
    * Assigns the logging level string and its associated weight.
    * @param string the non-localized name of the logging level.
    * @param level the integer value of the logging level.
    */
   protected ESSLevel(String string, int level) 
   {
      // Level's constructor is protected, so new levels can only be made through a subclass like
      // this one.
      super(string, level);
   }
}

// end class ESSLevel
