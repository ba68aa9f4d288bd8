package com.ibm.security.ess.authn.provider.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * ESSLoggerImpl is the class that is used to forward the logging
 * to Logger.  
 */
class ESSLoggerImpl implements ESSLogger 
{
   public static final String ESSLogger_java_sourceCodeID = "$Id: @(#)87    1.2  ESSBASE/ws/code/ess.server.authn/src/com/ibm/security/ess/authn/provider/logging/ESSLoggerImpl.java, ess.server.authn, ESSX.ESSBASE  7/23/07  01:35:50 $";
   public static final String ESSLogger_java_copyright = "Licensed Materials - Property of Example Vendor\n"+ 
   "(C) Copyright Example Vendor 2008. All Rights Reserved.\n" +
   "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n" + 
   "restricted by GSA ADP Schedule Contract with Example Vendor.\n";

   Logger _logger = null;
   String _className = null;
   // boolean used to control whether the tracing statements
   // to the standard output are present
   boolean ideDebug = false;

   protected ESSLoggerImpl(String className)
   {
      _className = className;
      _logger  = Logger.getLogger(_className, ESSLoggerFactory.RESOURCE_BUNDLE);
   }

   protected ESSLoggerImpl(String className, String resourceBundle)
   {
      _className = className;
      // Logger.getLogger throws IllegalArgumentException if a Logger of this name already exists
      // with a different resource bundle.
      _logger  = Logger.getLogger(_className, resourceBundle);
   }

   /**
    * Method to trace entry into a method defined by the method id.
    * Will do nothing if the FINER log level is not enabled.
    * Logs a message at log level FINER.
    * @param methodId The id of the entered method.
    */
   @Override
   public void entering(String methodId) 
   {
      _logger.entering(_className, methodId);
   }

   /**
    * Method to trace entry into a method defined by the method id and a specific
    * argument of interest.
    * Logs a message at level FINER.
    * @param methodId The id of the entered method.
    * @param param1 The argument of interest for the method.
    */
   @Override
   public void entering(String methodId, Object param1) 
   {
      _logger.entering(_className, methodId, param1);
   }


   @Override
   public void entering(String methodname, Object[] params) 
   {
      _logger.entering(_className,methodname,params);
   }

   /**
    * Method to trace exit from a method defined by the methodId.
    * Will do nothing if FINER log level is not enabled.
    * Logs a message at level FINER.
    * @param methodId The id the exited method.
    */
   @Override
   public void exiting(String methodId) 
   {
      _logger.exiting(_className, methodId);
   }

   /**
    * Method to trace exit from a method defined by its methodId where the
    * method has an interesting return value.
    * Logs a message at level FINER.
    * @param methodId The id of the exited method.
    * @param result Result object of the method that has just left
    */
   @Override
   public void exiting(String methodId, Object result) 
   {
      _logger.exiting(_className, methodId, result);
   }


   /**
    * Method to trace a method exception.
    *
    * @param methodname The method from which the exception originated.
    * @param caught The exception that was caught.
    */
   @Override
   public void methodException(String methodname, Throwable caught) {
      // Always logs at INFO, whatever the exception. A null exception is logged as a note instead
      // of a stack trace.
      String msg = null;
      if (caught != null)
      {
        StringWriter myStringWriter = new StringWriter();
        PrintWriter  myPrintWriter = new PrintWriter(myStringWriter);
        caught.printStackTrace(myPrintWriter);
        myPrintWriter.close();
        
        msg = myStringWriter.toString();
      }
      else
      {
        StringBuffer buf = new StringBuffer();
        buf.append("Class: ");
        buf.append(_className);
        buf.append(" Method: ");
        buf.append(methodname);
        buf.append(" tried to log null exception - ignored.");
        msg = buf.toString();
      }
      _logger.logp(Level.INFO, _className, methodname, msg);
   }


   /**
    * Method to trace a message for a specific method
    * at a specific level
    *
    * @param level   The level to log the message at
    * @param methodname The name logged as the source method
    * @param message The message to log
    */
   @Override
   public void trace(Level level, String methodname, String message) {
      // The methodname argument is passed in the source method position of logp.
      _logger.logp(level, _className, methodname, message);
   }


   @Override
   public void trace(String methodname, Level level, String msg) {
	  _logger.logp(level, _className, methodname, msg);
   }

   /**
    * Method to log message to the log
    *
    * @param level   The level to log the message at
    * @param methodname The method name
    * @param message message to be logged to trace
    */
   @Override
   public void logMessage(Level level, String methodname, String message) {
      _logger.logp(level, _className, methodname, message);
   }


   /**
    * Method to log a message with parameters
    *
    * @param level   The level to log the message at
    * @param methodname The method name
    * @param message the message with formatting params
    * @param params the parameters for the message, may be null
    */
   @Override
   public void logMessage(Level level, String methodname, String message, Object[] params) {
      // A null params array selects the plain overload. Because the Logger carries a resource
      // bundle, a message matching a bundle key is replaced by its text when formatted.
      if(params != null) {
         _logger.logp(level, _className, methodname, message, params);
      }
      else {
         _logger.logp(level, _className, methodname, message);
      }
   }


   /**
    * Method to return whether logging is enabled, i.e. the effective level is not OFF.
    */
   @Override
   public boolean isTracing() {
      // Reports false when no effective level can be found, not only when that level is OFF.
      boolean enabled = false;
      if(_logger != null) {
         Level level = getEffectiveLevel(_logger);
         if(level != null) {
            enabled = !level.equals(Level.OFF);
         }
      }
        return enabled;
   }


    /**
     * Method to return whether logging is enabled at a specified log level.
     *
     * @param loggingLevel   The log level of interest.
     *
     * return boolean  True if logging is enabled at the specified level.
     */
    @Override
    public boolean isLoggable(Level loggingLevel) {
        boolean loggable = false;

        if (_logger != null) {
            Level currentLevel = getEffectiveLevel(_logger);
            if (currentLevel != null) {
                // Compares integer values. With an effective level of INFO (800), WARNING (900) is
                // loggable and FINE (500) is not; Level.ALL (Integer.MIN_VALUE) lets every level
                // through.
                loggable = (loggingLevel.intValue() >= currentLevel.intValue());
            }
        }
        return loggable;
    }

    @Override
    public void setLevel(Level level) {
   	  _logger.setLevel(level);
    }

   /**
    * Walks up the parents while no level is set. Null is returned only when no ancestor has a
    * level.
    */
   Level getEffectiveLevel(Logger logger) {
      Level aLevel = null;
      if(logger != null) {
         aLevel = logger.getLevel();
      }

      while((aLevel == null) && (logger != null)) {
         logger = logger.getParent();
         if(logger != null) {
            aLevel = logger.getLevel();
         }
      }
      return aLevel;
   }


   /**
    * Flush the buffered content, if any, to the output
    */
   @Override
   public void flush() {
      // Flushes handlers attached to this Logger and, while parent handlers are used, those of its
      // parents, such as one added by addHandler.
      Logger logger = _logger;
      while(logger != null) {
         Handler[] logHandlers = logger.getHandlers();
         for(int i = 0 ; i < logHandlers.length; i++) {
            Handler handler = logHandlers[i];
            handler.flush();
         }
         logger = logger.getUseParentHandlers() ? logger.getParent() : null;
      }
   }


   /**
    * Add a handler to the topmost logger and make this logger use parent handlers.
    */
   @Override
   public void addHandler(Handler h) {
      // The handler goes on the root logger, so records from every logger that forwards to its
      // parent reach it. Adding the same handler twice registers it twice.
      Logger topmostLogger=_logger;
     
      while(topmostLogger.getParent()!=null) {
         topmostLogger = topmostLogger.getParent();
      }
      
      topmostLogger.addHandler(h);
      // Without this, records from this logger would not be passed up to the root's handlers.
      _logger.setUseParentHandlers(true);
   }

   	/**
   	 * Method to trace entry into a method defined by the method id.
   	 * @param methodId The id of the entered method.
   	 */
   	@Override
   	public void enterMethod(String methodId) {
	   _logger.entering(_className, methodId);
	   // The line is echoed to standard output only when ideDebug is set; the Logger call is made
	   // either way.
	   if(true == ideDebug) System.out.println("LOG: entering " + methodId);
	}

   	/**
   	 * Method to trace entry into a method defined by the method id.
   	 * @param methodId The id of the entered method.
   	 * @param param1 first param
   	 */
   	@Override
   	public void enterMethod(String methodId, Object param1) {
	   // The param1 text is built before logging, and a null param1 is logged as "null";
	   // entering(String, Object) passes the object instead.
	   _logger.entering(_className, methodId, String.valueOf(param1));
	   if(true == ideDebug) System.out.println("LOG: entering " + methodId + param1);
   	}

   	/**
   	 * Method to trace exit of a method defined by the method id.
   	 * @param methodId The id of the exited method.
   	 */
   	@Override
   	public void exitMethod(String methodId) {
	   _logger.exiting(_className, methodId);
	   if(true == ideDebug) System.out.println("LOG: exiting " + methodId);
   	}

   	/**
   	 * Method to trace a message for a specific method at level FINE
   	 *
   	 * @param method_name The method name
   	 * @param msg The message to log
   	 */
   	@Override
   	public void trace(String method_name, String msg) {
	  // Logged at FINE, so it is hidden while the effective level is INFO or higher.
	  _logger.logp(Level.FINE, _className, method_name, msg);
   	  if(true == ideDebug) System.out.println("LOG: trace " + _className + " " + method_name + " " + msg);
   	}
  
   	/**
   	 * Converts a method exception into a string.
   	 *
   	 * @param method_name The method from which the exception originated.
   	 * @param e The exception that was caught.
   	 * 
   	 * @return stack trace as a string
   	 */
   	String exception2string(String method_name, Throwable e) {
   		
   		// Builds the same text that methodException logs, but returns it instead of logging it.
   		String msg = null;
   		if (e != null)
   		{
   			StringWriter myStringWriter = new StringWriter();
   			PrintWriter  myPrintWriter = new PrintWriter(myStringWriter);
   			e.printStackTrace(myPrintWriter);
   			myPrintWriter.close();
   			
   			msg = myStringWriter.toString();
   		}
   		else
   		{
   			StringBuffer buf = new StringBuffer();
   			buf.append("Class: ");
   			buf.append(_className);
   			buf.append(" Method: ");
   			buf.append(method_name);
   			buf.append(" tried to log null exception - ignored.");
   			msg = buf.toString();
   		}
   		return msg;
   	}	
	
}

// end class ESSLoggerImpl
