package com.ibm.security.ess.authn.audit.exception;

import com.ibm.security.ess.authn.audit.logging.ESSLogger;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * General superclass for all Audit exceptions.
 */
public class AuditException extends Exception {
    /**
     * Fixed serialisation id, so serialised forms of this class stay compatible while the field
     * layout does.
     */
    private static final long serialVersionUID = 3892325248361061393L;
	public static final String AuditException_java_sourceCodeID = "1 48 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/exception/AuditException.java, ess.authn.audit, ESSX.ESSBASE 6/8/09 06:32:09";
    public static final String AuditException_java_copyright = 
    		"Licensed Materials - Property of IBM\n" + 
			"(C) Copyright IBM Corporation 2009. All Rights Reserved.\n" +
			"U.S. Government Users Restricted Rights - Use, duplication or disclosure\n" + 
			"restricted by GSA ADP Schedule Contract with IBM Corp.\n";
        
    /**
     * Base name of the message bundle, also named by the one-argument ESSLoggerImpl constructor.
     * It is loaded once when the class initialises; if it cannot be found, getBundle throws and
     * the class fails to initialise.
     */
    public static final String MSG_CATALOG_CLASS = "com.ibm.security.ess.authn.audit.essauthnauditmsg";
    
    /**
     * Resource Bundle of error messages
     */
    protected static final ResourceBundle auditResourceBundle = ResourceBundle.getBundle(MSG_CATALOG_CLASS);
    
    private Object[] arguments_ = null;
    private String methodName_ = null;
    private String msgKey_ = null;
    private ESSLogger log_ = null;
    private String formattedMessage_ = null;
    private Throwable cause_;
    
    /**
     * Create a new AuditException for the specified key and Object array.
     * @param messageKey The message key.
     * @param arguments The array of arguments associated to be used with a specified message key.
     */
    public AuditException(String messageKey, Object[] arguments) {
        // The key becomes Throwable's own detail message, but getMessage is overridden, so callers
        // see the formatted text instead.
        super(messageKey);    
        
        arguments_ = arguments;
        msgKey_ = messageKey;
        // Key and arguments must be set before this call: the text is cached on first success, so
        // later field changes would not alter it.
        getMessage(); // sets formattedMessage_  
        // Logging comes last so the logger sees an exception whose message is already built.
        logException();
    }
    
    /**
     * Create a new AuditException for the provided parameters
     * @param messageKey
     * @param arguments
     * @param cause
     */
    public AuditException(String messageKey, Object[] arguments, Throwable cause) {
        super(messageKey, cause);
        
        arguments_ = arguments;
        msgKey_ = messageKey;
        getMessage(); // sets formattedMessage_  
        logException();
    }
    
    /**
     * Create a new AuditException
     * @param logger
     * @param methodName
     * @param messageKey
     * @param arguments
     * @param cause
     */
    public AuditException(ESSLogger logger, String methodName,
            String messageKey, Object[] arguments, Throwable cause) {
        
        super(messageKey, cause);
        
        log_ = logger;
        methodName_ = methodName;
        arguments_ = arguments;
        msgKey_ = messageKey;
        cause_ = cause;
        
        getMessage(); // sets formattedMessage_  
        logException();         
    }
    
    /**
     * Create an AuditException
     * @param logger
     * @param methodName
     * @param messageKey
     * @param cause
     */
    public AuditException(ESSLogger logger, String methodName,
            String messageKey, Throwable cause) {

        super(messageKey, cause);

        log_ = logger;
        methodName_ = methodName;
        arguments_ = null;
        msgKey_ = messageKey;
        cause_ = cause;

        getMessage(); // sets formattedMessage_
        logException();     
    }
    
    /**
     * Create an AuditException
     * @param logger
     * @param methodName
     * @param messageKey
     */
    public AuditException(ESSLogger logger, String methodName, String messageKey) {
        super(messageKey);
        
        log_ = logger;
        methodName_ = methodName;
        arguments_ = null;
        msgKey_ = messageKey;
        cause_ = null;
        
        getMessage(); // sets formattedMessage_
        logException();
        
    }
    
    /**
     * Create an AuditException
     * @param logger
     * @param methodName
     * @param messageKey
     * @param arguments
     */
    public AuditException(ESSLogger logger, String methodName, String messageKey, Object[] arguments) {
        super(messageKey);
        
        log_ = logger;
        methodName_ = methodName;
        arguments_ = arguments;
        msgKey_ = messageKey;
        
        getMessage(); // sets formattedMessage_
        logException();
    }
    
    /**
     * Logs this exception through the logger, if one was given.
     */
    private final void logException() {
        // Constructors that take no logger leave log_ null, so those exceptions are never logged
        // here.
        if(log_ != null) {
            log_.methodException(methodName_, this);
        }
    }
    
    /**
     * Message ID used to process this message
     * @return the message key
     */
    public String getMessageKey() {
        return msgKey_;
    }
    
    /**
     * Arguments used to further qualify the message string
     * @return the message arguments
     */
    public Object[] getArguments() {
        // Returns the array held by this exception, not a copy; once the message is cached,
        // changing its elements does not change the message.
        return arguments_;
    }
    
    /**
     * Returns the formatted detail message, in the default locale.
     * @return String The message, the text of the lookup error if the key cannot be
     *         resolved, or null if there is neither a key nor a cause.
     * @see java.lang.Throwable#getMessage()
     */
    public synchronized String getMessage () {
        // Only a non-null result is cached. When the lookup throws, as getString does for a
        // missing key, that error's text is returned uncached and the lookup is retried on the
        // next call.
        if (formattedMessage_ == null) {
            try {
                String formatStr = null;
                ResourceBundle bundle = getResourceBundle();

                // getString throws rather than returning null, so the cause's message, prefixed
                // with "+", is used only when the key or bundle is null.
                if ( ( bundle != null ) && ( msgKey_ != null ) ){ formatStr = bundle.getString( msgKey_ ); }
                /*
                 * Format the message using the format string and the arguments,
                 * or if there is no format string then use the message
                 * of the cause.
                 */
                if (formatStr != null) {
                    // Null arguments become an empty array, leaving placeholders as written.
                    // Example: "Audit of {0} failed, code {1}" with {"login", 7} gives "Audit of
                    // login failed, code 7".
                    formattedMessage_ = MessageFormat.format(formatStr, (arguments_ == null ? new Object[0] : arguments_));
                } else if (super.getCause() != null) { formattedMessage_ = "+" + super.getCause().getMessage(); }
            } catch (Exception e) { return e.toString(); }
        }
        return formattedMessage_;        
    }
    
    /**
     * Returns the localized message string for this exception
     * @return String
     */
    public String getLocalizedMessage() {
        return this.getMessage();
    }
    
    protected String getComponentId() {
        return "com.ibm.security.ess.authn.audit";
    }
    
    /**
     * Runs from the constructors through getMessage, before a subclass's own fields are set, so an
     * override must not rely on them.
     */
    protected ResourceBundle getResourceBundle() {
        return auditResourceBundle;
    }
    
}
