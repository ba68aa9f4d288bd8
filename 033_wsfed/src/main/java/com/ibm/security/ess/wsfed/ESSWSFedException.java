package com.ibm.security.ess.wsfed;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Exception class for the ESS
 * 
 */
public class ESSWSFedException extends Exception {

    public static final String ESSWSFedException_java_sourceCodeID = "$Id: @(#)46    1.1  ESSBASE/ws/code/ess.server.redirect/src/com/ibm/security/ess/wsfed/ESSWSFedException.java, ess.server.redirect, ESSX.ESSBASE  6/23/08  04:18:35 $";
    public static final String ESSException_java_copyright = "Licensed Materials - Property of Example Software Ltd.\n(C) Copyright Example Software Ltd. 2008. All Rights Reserved.\nU.S. Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Software Ltd.\n";

    private static final long serialVersionUID = 1L;

    private Object[] arguments_ = null;
    private String methodName_ = null;
    private String msgKey_ = null;
    private ESSLogger log_ = null;
    private String formattedMessage_ = null;
    /**
     * Set only by the constructors that take a log; getMessage reads the cause through
     * super.getCause() instead.
     */
    private Throwable cause_;

    /**
     * Loaded once when the class initialises, using the default locale. If the bundle cannot be
     * found, getBundle throws and this class fails to initialise.
     */
    private static ResourceBundle resourceBundle_ = ResourceBundle.getBundle("com.ibm.security.ess.wsfed.essredirectmsg");

    /**
     * Constructor
     * 
     * @param msgKey
     *            message key
     * @param arguments
     *            arguments to be used for message parameter substitution
     */
    public ESSWSFedException(String msgKey, Object[] arguments) {
        // The key becomes Throwable's detail message, but getMessage is overridden, so callers see
        // the formatted text.
        super(msgKey);
        arguments_ = arguments;
        msgKey_ = msgKey;
        // format the message, it might have runtime substitution params
        getMessage();
        // log_ is not set by this constructor, so logException writes nothing.
        logException();
    }

    /**
     * Instantiates a new ESS exception.
     * 
     * @param msgKey
     *            message key
     * @param arguments
     *            arguments to be used for message parameter substitution
     * @param cause
     *            the cause
     */
    public ESSWSFedException(String msgKey, Object[] arguments, Throwable cause) {
        super(msgKey, cause);
        arguments_ = arguments;
        msgKey_ = msgKey;
        // format the message, it might have runtime substitution params
        getMessage();
        // log_ is not set here either, so nothing is logged.
        logException();
    }

    /**
     * Constructor
     * 
     * @param log
     *            log
     * @param methodName
     *            method name which initiated this exception
     * @param msgKey
     *            message key
     * @param arguments
     *            arguments to be used for message parameter substitution
     * @param cause
     *            the cause
     */
    public ESSWSFedException(ESSLogger log, String methodName, String msgKey, Object[] arguments, Throwable cause) {
        // msgKey_ and arguments_ must be set before getMessage runs, because it caches its result
        // and later changes would not show.
        super(msgKey, cause);
        log_ = log;
        methodName_ = methodName;
        arguments_ = arguments;
        msgKey_ = msgKey;
        cause_ = cause;
        // format the message, it might have runtime substitution params
        getMessage();
        logException();
    }

    /**
     * Overloaded constructor
     * 
     * @param log
     *            log
     * @param methodName
     *            method name which initiated this exception
     * @param msgKey
     *            message key
     * @param cause
     *            the cause
     */
    public ESSWSFedException(ESSLogger log, String methodName, String msgKey, Throwable cause) {
        super(msgKey, cause);
        log_ = log;
        methodName_ = methodName;
        arguments_ = null;
        msgKey_ = msgKey;
        cause_ = cause;
        // format the message, it might have runtime substitution params
        getMessage();
        logException();
    }

    /**
     * Overloaded constructor to be called when there are no arguments
     * for the message text.
     * 
     * @param log
     *            log
     * @param methodName
     *            method name which initiated this exception
     * @param msgKey
     *            message key
     */
    public ESSWSFedException(ESSLogger log, String methodName, String msgKey) {
        super(msgKey);
        log_ = log;
        methodName_ = methodName;
        arguments_ = null;
        msgKey_ = msgKey;
        cause_ = null;
        // format the message, it might have runtime substitution params
        getMessage();
        logException();
    }

    /**
     * Overloaded constructor which sets arguments but not a cause
     * 
     * @param log
     *            log
     * @param methodName
     *            the method name
     * @param msgKey
     *            message key
     * @param arguments
     *            the arguments
     */
    public ESSWSFedException(ESSLogger log, String methodName, String msgKey, Object[] arguments) {
        super(msgKey);
        log_ = log;
        methodName_ = methodName;
        arguments_ = arguments;
        msgKey_ = msgKey;
        // format the message, it might have runtime substitution params
        getMessage();
        logException();
    }

    /**
     * Get the resource bundle which holds the messages for this exception.
     * 
     * @return the resource bundle
     */
    protected ResourceBundle getResourceBundle() {
        return resourceBundle_;
    }

    /**
     * Log the exception
     */
    private final void logException() {
        if (log_ != null) {
            // Passing this as the Throwable puts the stack trace in the record. The message is the
            // text already cached by the constructor.
            log_.error(methodName_, getMessage(), this);
        }
    }

    /**
     * Get this Exception's message Key.
     * 
     * @return message Key
     */
    public String getMessageKey() {
        return msgKey_;
    }

    /**
     * Returns the arguments passed to construct this message. This will only
     * represent the arguments to be substituted into the message, and not other
     * arguments.
     * 
     * @return the arguments
     */
    public Object[] getArguments() {
        return arguments_;
    }

    /**
     * Get the exception message formatted from the resource bundle.
     * 
     * @return the formatted message so long as the resource bundle
     *         has the message key
     */
    @Override
    public synchronized String getMessage() {
        // Synchronized so the lazy fill of formattedMessage_ is not raced by two callers.
        try {
            if (formattedMessage_ == null) {
                ResourceBundle resourceBundle = getResourceBundle();
                // An unknown key gives no format, so the cause fallback below applies.
                String format = (resourceBundle == null || msgKey_ == null || !resourceBundle.containsKey(msgKey_)) ? null : resourceBundle.getString(msgKey_);
                if (format != null) {
                    // Example: format "Bad {0}" with {"x"} gives "Bad x". Null arguments count as
                    // an empty array, which leaves placeholders such as {0} in the text as
                    // written.
                    formattedMessage_ = MessageFormat.format(format, (arguments_ == null) ? new Object[0] : arguments_);
                } else if ((super.getCause() != null)) {
                    // With no format, the cause's message is used with a leading plus sign. With
                    // neither a format nor a cause, the result stays null.
                    formattedMessage_ = "+" + super.getCause().getMessage();
                }
            }
        } catch (Exception e) {
            return e.toString();
        }
        return formattedMessage_;
    }

    /**
     * Gets the localized message of this exception
     * 
     * @return one-line summary of this exception
     */
    @Override
    public String getLocalizedMessage() {
        // Localized and plain message are the same text, taken from the bundle chosen at class
        // load.
        return getMessage();
    }

}
