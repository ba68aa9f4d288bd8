/*
 * Type-safe constants for trust event actions. The private constructor limits instances to ISSUE,
 * VALIDATE and MAP, and toString returns the lowercase action word.
 */
package com.ibm.security.ess.authn.audit.event;

/**
 * The action of a trust event.
 */
public final class TrustEventAction {

    public static final TrustEventAction ISSUE = new TrustEventAction("issue");
    public static final TrustEventAction VALIDATE = new TrustEventAction("validate");
    public static final TrustEventAction MAP = new TrustEventAction("map");

    private final String _type;

    private TrustEventAction(String type) {
        _type = type;
    }

    public String getType() {
        return _type;
    }

    public String toString() {
        return _type;
    }
}
