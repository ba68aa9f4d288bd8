/*
 * Turns message keys into formatted text. Every overload funnels into the locale-taking method,
 * which loads the ESSConfigurationMessages bundle, looks up the key and fills the {n} placeholders
 * with MessageFormat. When the bundle or the key is missing, it logs the failure and returns null.
 */
package com.ibm.security.ess.config.cmd.resources;

import com.ibm.security.ess.wsfed.ESSLogger;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ESSConfigMessageHelper  {

	static private final String ESSConfigMessageHelper_java_sourceCodeID="$Id: @(#)43  1.2 ESSBASE/ws/code/ess.server.config/src/com/ibm/security/ess/config/cmd/resources/ESSConfigMessageHelper.java, ess.server.config, ESSX.ESSBASE 07/07/25 14:35:12 @(#) $";

	private static ESSLogger logger_ = ESSLogger.getLogger(ESSConfigMessageHelper.class);

	private static final String defaultBundleName = "com.ibm.security.ess.config.cmd.resources."+"ESSConfigurationMessages";
		
	public static String getMessage(String key){
	  // The cast picks the array overload, so null arguments leave any placeholder in the text
	  // printed as a literal such as {0}.
	  return getMessage(key, (Object[]) null);
	}

        public static String getMessage(String key, Object arg){
	  Object value = arg;
	  // A Throwable is replaced by its localized message, so the placeholder shows that text
	  // rather than the exception's toString.
	  if (arg instanceof Throwable) {
	      value = ((Throwable) arg).getLocalizedMessage();
	  }
	  return getMessage(Locale.getDefault(),key, new Object[] {value});
	}
	
	public static String getMessage(String key, Object[] arguments){
	  return getMessage(Locale.getDefault(), key, arguments);
	}

	public static String getMessage(Locale locale, String key, Object[] arguments){
	  String methodName = "getMessage(Locale,String)";
      logger_.entry(methodName, new Object[] {locale,key,arguments});
	  String message = null;
	  try {
	      ResourceBundle bundle =  ResourceBundle.getBundle(defaultBundleName, locale);
	  	  message = bundle.getString(key);
		  message = MessageFormat.format(message, arguments);
      } catch (MissingResourceException e) {
	  	  String errorMessage = "Error loading class: "+defaultBundleName+", locale "+locale;
	  	  logger_.error(methodName, errorMessage, e);
      }
	  logger_.exit(methodName);
      return message;
	}

}
