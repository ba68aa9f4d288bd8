/*
 * Eagerly created singleton that builds user and outcome parts, plus a synchronized cache of audit
 * adaptors keyed by Properties. On the first lookup for a key, the configuration chooses a runtime
 * adaptor when audit is on or a null adaptor otherwise, and that choice is kept for later lookups.
 */
package com.ibm.security.ess.authn.audit.event.impl;

import com.ibm.security.ess.authn.audit.config.impl.AuditConfigImpl;
import com.ibm.security.ess.authn.audit.event.AuditAdaptor;
import com.ibm.security.ess.authn.audit.event.AuditFactory;
import com.ibm.security.ess.authn.audit.event.OutcomeType;
import com.ibm.security.ess.authn.audit.event.UserInfoType;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Holds the audit factory and one audit adaptor per configuration: the configuration file under
 * was.repository.root when no properties are given, else the given properties.
 */
public class AuditFactorySingleton implements AuditFactory {

    private static final AuditFactorySingleton _instance = new AuditFactorySingleton();
    /**
     * Properties compare by content, so two separate objects with the same entries share one
     * adaptor; a key changed after it is stored may no longer be found. A null key is cached like
     * any other.
     */
    private static final Map<Properties, AuditAdaptor> _adaptors = new HashMap<Properties, AuditAdaptor>();

    private AuditFactorySingleton() {
    }

    public static AuditFactory getInstance() {
        return _instance;
    }

    public static synchronized AuditAdaptor getAuditInstance(Properties properties) {
        AuditAdaptor adaptor = _adaptors.get(properties);
        if (adaptor == null) {
            AuditConfigImpl config = new AuditConfigImpl(properties);
            // The audit setting is read only when the adaptor is first created; later changes do
            // not replace the cached adaptor for that key.
            if (config.isAuditOn()) {
                adaptor = new RuntimeAuditAdapterImpl(config);
            } else {
                adaptor = new NullAuditAdapterImpl();
            }
            _adaptors.put(properties, adaptor);
        }
        return adaptor;
    }

    public static String getAuditTrailID() {
        // Each call generates a new id, so callers keep the value to link events into one trail.
        return Uuid.generateUuid();
    }

    public UserInfoType createUserInfoType() {
        return new UserInfoTypeImpl();
    }

    public OutcomeType createOutcomeType() {
        return new OutcomeTypeImpl();
    }
}
