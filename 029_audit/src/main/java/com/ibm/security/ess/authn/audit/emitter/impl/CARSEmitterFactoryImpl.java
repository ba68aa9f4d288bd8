/*
 * Checks the emitter name in the properties and accepts only the text file emitter; when no name
 * is given it defaults to that emitter. Each getEmitter call builds a new text file emitter on the
 * same Properties object.
 */
package com.ibm.security.ess.authn.audit.emitter.impl;

import com.ibm.security.ess.authn.audit.emitter.CARSEmitter;
import com.ibm.security.ess.authn.audit.emitter.CARSEmitterFactory;
import com.ibm.security.ess.authn.audit.emitter.ICARSEmitterProperties;
import com.ibm.security.ess.authn.audit.exception.AuditException;
import com.ibm.security.ess.authn.audit.logging.ESSLogger;
import com.ibm.security.ess.authn.audit.logging.ESSLoggerFactory;

import java.util.Properties;

/**
 * Factory of the text file emitter, the one emitter there is.
 */
public class CARSEmitterFactoryImpl implements CARSEmitterFactory, ICARSEmitterProperties {

    private static final ESSLogger logger_ = ESSLoggerFactory.getESSLogger(CARSEmitterFactoryImpl.class.getName());

    private final Properties _emitterProperties;

    /**
     * Private, so every factory comes from getEmitterFactory and has already passed the name
     * check.
     */
    private CARSEmitterFactoryImpl(Properties emitterProperties) {
        _emitterProperties = emitterProperties;
    }

    public static CARSEmitterFactory getEmitterFactory(Properties emitterProperties) throws AuditException {
        if (emitterProperties == null) {
            throw new AuditException(logger_, "getEmitterFactory(Properties)", "AUDIT_CONFIG_INCORRECT");
        }
        // A missing EMITTER_NAME defaults to the text file name, so properties without a name are
        // accepted.
        String name = emitterProperties.getProperty(EMITTER_NAME, EMITTER_NAME_CARS_TEXT_FILE);
        if (!EMITTER_NAME_CARS_TEXT_FILE.equals(name)) {
            throw new AuditException(logger_, "getEmitterFactory(Properties)", "cba_ce_invalid_property_value",
                    new Object[] { EMITTER_NAME, name });
        }
        return new CARSEmitterFactoryImpl(emitterProperties);
    }

    public CARSEmitter getEmitter() throws AuditException {
        // Each call returns a new emitter, and all of them share one properties object.
        return new CARSTextFileEmitterImpl(_emitterProperties);
    }
}
