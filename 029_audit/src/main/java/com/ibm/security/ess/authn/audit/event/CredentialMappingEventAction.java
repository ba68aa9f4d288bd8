/*
 * Type-safe constant for credential mapping actions. The private constructor limits instances to
 * QUERY, so references can be compared by identity, and toString gives "query".
 */
package com.ibm.security.ess.authn.audit.event;

/**
 * The action of a credential mapping event.
 */
public final class CredentialMappingEventAction {

    public static final CredentialMappingEventAction QUERY = new CredentialMappingEventAction("query");

    private final String _type;

    private CredentialMappingEventAction(String type) {
        _type = type;
    }

    public String getType() {
        return _type;
    }

    public String toString() {
        return _type;
    }
}
