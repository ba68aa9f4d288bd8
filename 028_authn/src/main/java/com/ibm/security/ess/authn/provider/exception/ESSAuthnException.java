package com.ibm.security.ess.authn.provider.exception;

import com.ibm.security.ess.authn.provider.logging.ESSLogger;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Generic Exception class thrown by the ESS Common Authentication Exception Layer
 */
public class ESSAuthnException extends Exception {
	private static final long serialVersionUID = 1L;

	public final static String CARSException_java_sourceCodeID = "$Id: @(#)84    1.3  ESSBASE/ws/code/ess.server.authn/src/com/ibm/security/ess/authn/provider/exception/ESSAuthnException.java, ess.server.authn, ESSX.ESSBASE  7/26/07  02:55:41 $";
    public static final String ESSException_java_copyright = "Licensed Materials - Property of Example Vendor\n" + 
    "(C) Copyright Example Vendor 2008. All Rights Reserved.\n" + 
    "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n" + 
    "restricted by GSA ADP Schedule Contract with Example Vendor.\n";

    /** 
     * Arguments that, along with the associated key, are used to build
     * a localized message about this exception from a predefined message file.
     * 
     * @serial 
     */
    private Object[] arguments_ = null;
    
    /** Name of the method that raised the exception */
    private String methodName_ = null;
    
    /** Key of the message in the resource bundle */
    private String msgKey_ = null;
    
    /** Logger the exception is reported to, if any */
    private ESSLogger log_ = null;
    
    /** 
     * Message formatted from the resource bundle, cached after the first lookup.
     */
    private String formattedMessage_ = null;
    
    //  The underlying throwable
    private Throwable cause_;

    /**
     * Resource bundle constant for ESSAuthnException
     */
    private static ResourceBundle resourceBundle_ = ResourceBundle.getBundle ("com.ibm.security.ess.authn.essauthnsvcmsg");


    /**
     * Every constructor formats the message before calling logException, so the stack trace
     * written to the logger already carries the resolved text.
     */
    public ESSAuthnException (String msgKey, Object[] arguments)
    {
        super(msgKey);
        
        arguments_ = arguments;
        msgKey_ = msgKey;
        
        //Fetch the formatted message at this point
        getMessage();
        logException();
    }

    public ESSAuthnException (String msgKey, Object[] arguments, Throwable cause)
    {
        super(msgKey, cause);
        
        arguments_ = arguments;
        msgKey_ = msgKey;
        
        //Fetch the formatted message at this point
        getMessage();
        logException();
    }

    /**
     * The logger and method name are used only by logException; constructors that take no logger
     * never log.
     */
    public ESSAuthnException (ESSLogger log, String methodName, String msgKey, Object[] arguments, Throwable cause)
    {
        super(msgKey, cause);
        
        log_ = log;
        methodName_ = methodName;
        arguments_ = arguments;
        msgKey_ = msgKey;
        cause_ = cause;
        //Fetch the formatted message at this point
        getMessage();
        logException();
    }

    public ESSAuthnException (ESSLogger log, String methodName, String msgKey, Throwable cause)
    {
        super(msgKey, cause);
        
        log_ = log;
        methodName_ = methodName;
        arguments_ = null;
        msgKey_ = msgKey;
        cause_ = cause;
        //Fetch the formatted message at this point
        getMessage();
        logException();
    }
    
    public ESSAuthnException (ESSLogger log, String methodName, String msgKey)
    {
        super(msgKey);
        
        log_ = log;
        methodName_ = methodName;
        arguments_ = null;
        msgKey_ = msgKey;
        cause_ = null;
        //Fetch the formatted message at this point
        getMessage();
        logException();
    }
    
    public ESSAuthnException (ESSLogger log, String methodName, String msgKey, Object[] arguments)
    {
        super(msgKey);
        
        log_ = log;
        methodName_ = methodName;
        arguments_ = arguments;
        msgKey_ = msgKey;
        //Fetch the formatted message at this point
        getMessage();
        logException();        
    }
    
    protected ResourceBundle getResourceBundle () {
        return resourceBundle_;
    }
    
	/**
	 * Log method exception
	 */
    private final void logException () {
        // Nothing is logged when no ESSLogger was given.
        if (log_ != null) {
            log_.methodException (methodName_, this);
        }
    }
    
    public String getMessageKey () {
        return msgKey_;
    }
    
    
    public Object[] getArguments () {
        return arguments_;
    }
    
    
	/**
	 * Builds the message from the message key and arguments using the resource bundle,
	 * falling back to the cause's message when no text is found. The result is cached.
	 */
    @Override
    public synchronized String getMessage (){
   		// Only a non-null result is cached. When no text could be built, the lookup runs again on
   		// each call.
   		if (formattedMessage_ == null)
   		{
   			try
   	   		{
   	   		    // Attempt to get the message text from resources
   	         
   	   		    String unformattedMessage = null;
   	   		    ResourceBundle resources = this.getResourceBundle();
   	   		    // A key missing from the bundle makes getString throw MissingResourceException,
   	   		    // which the catch below turns into the returned text.
   	   		    if (resources != null && msgKey_ != null)
   	   		    {
   	   		    	unformattedMessage = resources.getString(msgKey_);
   	   		    }
   	   		    
   	   		    if(unformattedMessage == null) {
    	   		   
   	   		        // Without bundle text the message is the cause's message prefixed with "+".
   	   		        // With no cause it stays null.
   	   		        if(super.getCause() != null)
   	   		        	formattedMessage_ = "+" + super.getCause().getMessage();
   	   		    }
   	   		    else {
   	    			// Format the message with any arguments	    			
   	    			formattedMessage_ = MessageFormat.format (unformattedMessage, arguments_ == null ? new Object [] {} : arguments_);
   	    		    
   	    		}
   	   		}
	   		catch(Exception ex){
	   			// The exception text is returned but not cached.
	   			return ex.toString();
	   		}
   		}		
    		
   		return formattedMessage_;
    }

    @Override
    public String getLocalizedMessage () {
        // Returns the same text as getMessage; no locale-specific lookup is done here.
        return getMessage();
    }
}

// end class ESSAuthnException
