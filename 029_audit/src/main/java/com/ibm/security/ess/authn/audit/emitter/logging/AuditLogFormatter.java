package com.ibm.security.ess.authn.audit.emitter.logging;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Writes the audit record as it is: the event text with its line separator.
 */
public class AuditLogFormatter extends Formatter {

    public String format(LogRecord record) {
        return record.getMessage();
    }
}
