package com.ibm.java.diagnostics.healthcenter.agent.mbean;

/**
 * A client used a session that a newer client's session has replaced.
 */
public class HealthCenterClientConnectedException extends Exception {

    private static final long serialVersionUID = 1L;

    public HealthCenterClientConnectedException(String message) {
        super(message);
    }
}
