/*
 * Base for audit emitters. The constructor rejects null properties and keeps them for the
 * subclass. sendEvent forwards the event string to the subclass's eventSender only after
 * m_initialized has been set to true, and throws before that.
 */
package com.ibm.security.ess.authn.audit.emitter.impl;

import com.ibm.security.ess.authn.audit.emitter.CARSEmitter;
import com.ibm.security.ess.authn.audit.exception.AuditException;
import com.ibm.security.ess.authn.audit.logging.ESSLogger;
import com.ibm.security.ess.authn.audit.logging.ESSLoggerFactory;

import java.util.Properties;

/**
 * Base of the emitters: an event is handed to eventSender once the emitter is initialized.
 */
public abstract class CARSAbstractEmitterImpl implements CARSEmitter {

    private static final ESSLogger logger_ = ESSLoggerFactory.getESSLogger(CARSAbstractEmitterImpl.class.getName());

    /**
     * Starts false and is never set here, so a subclass must set it once it is ready to send, or
     * every sendEvent fails.
     */
    protected boolean m_initialized = false;
    protected Properties m_emitterProperties;

    public CARSAbstractEmitterImpl(Properties emitterProperties) throws AuditException {
        if (emitterProperties == null) {
            throw new AuditException(logger_, "CARSAbstractEmitterImpl", "AUDIT_CONFIG_INCORRECT");
        }
        m_emitterProperties = emitterProperties;
    }

    public void sendEvent(String event) throws AuditException {
        if (!m_initialized) {
            throw new AuditException(logger_, "sendEvent(String)", "AUDIT_ERROR_SENDING_AUDIT_EVENT");
        }
        eventSender(event);
    }

    /**
     * Receives each event only after the initialization check has passed.
     */
    protected abstract void eventSender(String eventString) throws AuditException;

    public abstract void close() throws AuditException;
}
