/*
 * Fixed set of four audit event types, each with an index, a name and an XML value. The private
 * constructor means these four are the only instances.
 */
package com.ibm.security.ess.authn.audit.event;

/**
 * The kinds of audit events; intValue indexes the table of auditable events.
 */
public final class ESSAuditEventTypes {

    public static final ESSAuditEventTypes ESS_AUTHN = new ESSAuditEventTypes(0, "ESS_AUTHN", "IBM_SECURITY_AUTHN");
    public static final ESSAuditEventTypes ESS_TRUST = new ESSAuditEventTypes(1, "ESS_TRUST", "IBM_SECURITY_TRUST");
    public static final ESSAuditEventTypes ESS_WSFEDERATION = new ESSAuditEventTypes(2, "ESS_WSFEDERATION", "IBM_SECURITY_WSFEDERATION");
    public static final ESSAuditEventTypes ESS_CRED_QUERY = new ESSAuditEventTypes(3, "ESS_CRED_QUERY", "IBM_SECURITY_CRED_QUERY");

    /**
     * The array order matches intValue, so ALL_TYPES[t.intValue()] is t; a new type needs the next
     * index and must be appended in that position.
     */
    private static final ESSAuditEventTypes[] ALL_TYPES = { ESS_AUTHN, ESS_TRUST, ESS_WSFEDERATION, ESS_CRED_QUERY };

    private final int _value;
    private final String _name;
    private final String _xmlValue;

    private ESSAuditEventTypes(int value, String name, String xmlValue) {
        _value = value;
        _name = name;
        _xmlValue = xmlValue;
    }

    public static ESSAuditEventTypes[] getAllTypes() {
        // Returns a copy, so callers cannot reorder or replace entries in the shared array.
        return ALL_TYPES.clone();
    }

    public String getName() {
        return _name;
    }

    public int intValue() {
        return _value;
    }

    public String getXmlValue() {
        return _xmlValue;
    }

    public String toString() {
        return _name;
    }
}
