package com.ibm.security.ess.authn.audit.emitter.impl;

import com.ibm.security.ess.authn.audit.emitter.ICARSEmitterProperties;
import com.ibm.security.ess.authn.audit.emitter.logging.AuditLogFormatter;
import com.ibm.security.ess.authn.audit.emitter.logging.CARSFileHandlerErrorManager;
import com.ibm.security.ess.authn.audit.exception.AuditException;
import com.ibm.security.ess.authn.audit.logging.ESSLogger;
import com.ibm.security.ess.authn.audit.logging.ESSLoggerFactory;

import java.util.Properties;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes each audit event as one line to rotating text files through a java.util.logging
 * FileHandler. Each instance owns its own Logger and handler, so two emitters never write through
 * the same handler.
 */
public class CARSTextFileEmitterImpl extends CARSAbstractEmitterImpl implements ICARSEmitterProperties {
    public static final String CARSTextFileEmitterImpl_java_sourceCodeID = "1 00 1.1 ESSBASE/ws/code/ess.authn.audit/src/com/ibm/security/ess/authn/audit/emitter/impl/CARSTextFileEmitterImpl.java, ess.authn.audit, ESSX.ESSBASE 6/8/09 06:30:46";

    public static final String CARSTextFileEmitterImpl_java_copyright = "Licensed Materials - Property of IBM\n"
            + "(C) Copyright IBM Corporation 2009. All Rights Reserved.\n"
            + "U.S. Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with IBM Corp.\n";

    private static final String CLASS_NAME = CARSTextFileEmitterImpl.class.getName();

    // Logger
    private static final ESSLogger logger_ = ESSLoggerFactory.getESSLogger(CLASS_NAME);

    // Base name and sequence number used to build a unique name for each audit file logger
    private static String _TextFileLoggerName = "CARSTextFileLogger";
    /**
     * Shared by all instances and only changed under the lock in initializeAuditLogging. It gives
     * every emitter a distinct logger name, such as CARSTextFileLogger1 and CARSTextFileLogger2.
     */
    private static int _TextFileLoggerNumber = 0;

    private String _auditFileLocation; // Directory location for the audit file
    private String _auditFilePrefix; // Prefix for name of the audit file
    /**
     * Default byte limit per file before the handler rotates. It is used only when AUDIT_FILE_SIZE
     * is absent.
     */
    private int _auditFileSize = 10000000; // Size limit for file
    /**
     * Default number of rotating files, used when MAX_AUDIT_FILES is absent. File generations run
     * from 0 to this value minus 1.
     */
    private int _maxAuditFiles = 100; // Maximum number of audit files to use
    private Logger _auditTextFileLogger; // Audit logger
    private java.util.logging.FileHandler _handler; // File handler for the audit logger
    private CARSFileHandlerErrorManager _errMgr; // Error handler for the logging class
    /**
     * Appended to every event in eventSender so that each event ends with the platform line
     * separator.
     */
    private String _lineSeparator = System.getProperty("line.separator");

    /******
     * Constructor This routine instantiates the local class and passes implementation specific properties to it.
     * @param emitterProperties
     *            This is the set of emitter properties that have been set up for loading.
     * @throws AuditException
     *             This will abort the processing of the event.
     */

    public CARSTextFileEmitterImpl(Properties emitterProperties) throws AuditException {
        super(emitterProperties);
        // initialize runs after the superclass constructor and may throw, so a constructor that
        // returns has already opened the audit file.
        initialize(emitterProperties);
    }

    /******
     * close This routine will close the file handler of the audit logger.
     * @throws AuditException
     *             This exception will abort the event processing.
     */
    public void close() throws AuditException {
        logger_.entering("close");

        // Closing twice, or closing an emitter that failed to initialize, is a no-op. After close,
        // m_initialized is false again.
        if (m_initialized) {
            // FileHandler.close flushes the file and releases its lock file, so another handler
            // can later open the same pattern.
            _handler.close(); // Performs flush and release
            _handler = null;
            m_initialized = false;
        } else {
            logger_.trace(Level.FINE, "close", "Ignoring close because emitter is not initialized");
        }

        logger_.exiting("close");
        return;
    }

    /******
     * initialize This routine will initialize the emitter and set up the audit file logging
     * @param emitterProperties
     *            This is a set of emitter properties that have been set up for loading.
     * @throws AuditException
     *             This exception will abort the event processing.
     */
    protected void initialize(Properties emitterProperties) throws AuditException {
        logger_.entering("initialize");

        // Retrieve the necessary parameters from the Properties object.
        _auditFileLocation = getProperty(emitterProperties, AUDIT_FILE_LOCATION, null);
        _auditFilePrefix = getProperty(emitterProperties, AUDIT_FILE_PREFIX, null);
        // Both integer properties are parsed before the required-string checks below. A
        // non-numeric size therefore fails before a missing location is reported.
        _auditFileSize = getProperty(emitterProperties, AUDIT_FILE_SIZE, _auditFileSize);
        _maxAuditFiles = getProperty(emitterProperties, MAX_AUDIT_FILES, _maxAuditFiles);

        // Location and prefix have no defaults; either one missing aborts initialization before
        // any file is opened.
        if (_auditFileLocation == null) {
            throw new AuditException(logger_, "initialize", "cba_ce_missing_property",
                    new Object[] { AUDIT_FILE_LOCATION });
        }

        if (_auditFilePrefix == null) {
            throw new AuditException(logger_, "initialize", "cba_ce_missing_property",
                    new Object[] { AUDIT_FILE_PREFIX });
        }

        // Initialize the audit logging facility
        initializeAuditLogging();

        // Set flag indicating that the emitter has been initialized.
        m_initialized = true;

        logger_.exiting("initialize");
        return;
    }

    /******************************
     * initializeAuditLogging This method sets up a java.util.logging FileHandler that writes the audit events to
     * rotating audit files. Each logging object is tied to a separate file handler with a separate audit file. An
     * ErrorManager is attached to the handler so that errors while writing can be reported back to the caller.
     * @throws AuditException
     */
    private void initializeAuditLogging() throws AuditException {
        logger_.entering("initializeAuditLogging");

        logger_.entering("initializeAuditLogging");

        StringBuilder sb = new StringBuilder(_auditFileLocation);
        String slash = "";
        // Only '/' counts as a trailing separator. "logs" becomes "logs/", while "logs/" is left
        // unchanged.
        int lastIdx = _auditFileLocation.lastIndexOf("/");
        int lengthSpec = _auditFileLocation.length();

        // We handle the possibility that the user might or might not put a slash '/' at the end of the audit file
        // location specification. The following logic inserts a slash '/' if needed before the audit file name.
        if (lastIdx >= 0 && lastIdx == lengthSpec - 1) {
            logger_.trace(Level.FINEST, "initializeAuditLogging", "_auditFileLocation ends with a slash");
            slash = "";
        } else {
            logger_.trace(Level.FINEST, "initializeAuditLogging", "_auditFileLocation does NOT end with a slash");
            slash = "/";
        }
        sb.append(slash);
        sb.append(_auditFilePrefix);
        // %g is the FileHandler generation number. Location "logs" with prefix "ess" yields
        // ess_audit0.log, ess_audit1.log and so on inside logs.
        sb.append("_audit%g");
        sb.append(".log");
        String pattern = sb.toString();

        // Generate a name for the main logger used for this logging purpose
        synchronized (_TextFileLoggerName) {
            _TextFileLoggerNumber++;
            // Logger.getLogger returns the existing logger for a name it already knows, so the
            // unique suffix keeps each handler on its own logger. The field holds a strong
            // reference, because the LogManager keeps loggers only weakly.
            _auditTextFileLogger = Logger.getLogger(_TextFileLoggerName + _TextFileLoggerNumber);
        }

        // Set up the formatter for the file handler with an instance of the
        // AuditLogFormatter class
        AuditLogFormatter formatter = new AuditLogFormatter();
        _handler = null;
        try {
            if (logger_.isLoggable(Level.FINEST)) {
                logger_.trace(Level.FINEST, "initializeAuditLogging", "File log pattern = " + pattern
                        + " _auditFileSize = " + _auditFileSize + " _maxAuditFiles = " + _maxAuditFiles);
            }
            // FileHandler throws IOException when the file cannot be opened, and
            // IllegalArgumentException when the limit is negative or the count is below 1. A limit
            // of 0 means no size limit. The catch below turns every such failure into an
            // AuditException.
            _handler = new java.util.logging.FileHandler(pattern, _auditFileSize, _maxAuditFiles, true); // last parm
                                                                                                         // causes
                                                                                                         // appending
                                                                                                         // to file
            _handler.setFormatter(formatter);
        } catch (Exception e) {
            logger_.logMessage(Level.SEVERE, "initializeAuditLogging", "cba_ce_filehandler_init_exception", new Object[] {
                    pattern, Integer.toString(_auditFileSize), Integer.toString(_maxAuditFiles), e.toString() });
            throw new AuditException(logger_, "initializeAuditLogging", "cba_ce_filehandler_init_exception",
                    new Object[] { pattern, Integer.toString(_auditFileSize), Integer.toString(_maxAuditFiles),
                            e.toString() });
        }

        // Set the error manager to handle error reporting from the logging class.
        _errMgr = new CARSFileHandlerErrorManager();
        // FileHandler reports write failures to its ErrorManager instead of throwing them to the
        // caller. eventSender polls this manager after every write.
        _handler.setErrorManager(_errMgr);

        // Finish setting up the logger object with the configured handler
        _auditTextFileLogger.addHandler(_handler);
        // Keeps audit records from also reaching the parent handlers, such as the root console
        // handler.
        _auditTextFileLogger.setUseParentHandlers(false); // Turn OFF default handler

        logger_.exiting("initializeAuditLogging");
        return;
    }

    /******
     * eventSender This routine writes the event to the audit file
     * @param eventString
     *            This is the actual event to be written to the audit file.
     * @throws AuditException
     *             This exception will abort the event processing.
     */
    @Override
    protected void eventSender(String eventString) throws AuditException {
        logger_.entering("eventSender(String)");

        StringBuffer sb = new StringBuffer(eventString);
        sb.append(_lineSeparator);

        // The record is written only if the logger's effective level allows INFO.
        _auditTextFileLogger.log(Level.INFO, sb.toString());

        // Check whether the file handler reported an error through the error manager
        if (_errMgr.getException() != null) {
            logger_.trace(Level.FINEST, "eventSender(String)", "error manager has an exception");
            Exception tEx = _errMgr.getException();
            // Cleared before throwing so that the next event does not report the same failure
            // again.
            _errMgr.clearException();
            logger_.logMessage(Level.SEVERE, "eventSender(String)", "cba_ce_text_file_logger_exception",
                    new Object[] { tEx.toString() });
            throw new AuditException(logger_, "eventSender(String)", "cba_ce_text_file_logger_exception",
                    new Object[] { tEx.toString() });
        }

        logger_.exiting("eventSender(String)");
        return;
    }

    /******
     * getProperty This routine gets the value of a string property from the Properties object, and returns it. If
     * the property isn't present, the default value provided by the caller is returned.
     * @param ceProps
     * @param key
     *            This is the property key.
     * @param defaultValue
     *            This is the default value returned if the property is not present.
     * @return String
     */
    private String getProperty(Properties ceProps, String key, String defaultValue) {
        // A present value is returned exactly as stored, without trimming.
        String val = ceProps.getProperty(key);
        if (val != null) {
            // Property was present - return its value.
            return val;
        } else {
            // Property was not present - return the default value
            // (may be null)
            return defaultValue;
        }
    }

    /******
     * getProperty This routine gets the value of an integer property from the Properties object, and returns it. If
     * the property isn't present, the default value provided by the caller is returned.
     * @param emitterProps
     * @param key
     *            This is the property key.
     * @param defaultValue
     *            This is the default value returned if the property is not present.
     * @return int
     * @throws AuditException
     *             If the property value is not a valid integer.
     */
    private int getProperty(Properties emitterProps, String key, int defaultValue) throws AuditException {
        String val = emitterProps.getProperty(key);
        if (val == null) { // Property is not present.
            // Return the default value.
            return defaultValue;
        } else { // Property was present - return its integer value (if valid).
            try {
                // parseInt does not trim, so " 100" is rejected. Negative values are accepted here
                // and then rejected by FileHandler.
                return Integer.parseInt(val);
            } catch (NumberFormatException e) {
                logger_.trace(Level.FINE, "getProperty(Properties, String, int)", "Invalid integer property: " + val);
                // The error carries both the key and the raw value that failed to parse.
                throw new AuditException(logger_, "getProperty(Properties, String, int)",
                        "cba_ce_invalid_property_value", new Object[] { key, val });
            }
        }
    }
}
