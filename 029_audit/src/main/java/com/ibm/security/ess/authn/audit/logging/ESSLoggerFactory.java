package com.ibm.security.ess.authn.audit.logging;

/**
 * Returns the loggers of the audit service, with the audit message bundle.
 */
public class ESSLoggerFactory {

    public static ESSLogger getESSLogger(String loggerName) {
        return new ESSLoggerImpl(loggerName);
    }
}
