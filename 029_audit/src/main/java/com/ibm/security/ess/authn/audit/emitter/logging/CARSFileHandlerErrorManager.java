package com.ibm.security.ess.authn.audit.emitter.logging;

import java.util.logging.ErrorManager;

/**
 * Keeps the last error that the file handler reported, for the emitter to pick up.
 */
public class CARSFileHandlerErrorManager extends ErrorManager {

    private Exception _exception;

    public synchronized void error(String msg, Exception ex, int code) {
        _exception = (ex != null) ? ex : new Exception(msg + " (code " + code + ")");
    }

    public synchronized Exception getException() {
        return _exception;
    }

    public synchronized void clearException() {
        _exception = null;
    }
}
