package com.ibm.java.diagnostics.healthcenter.agent.dataproviders;

/**
 * A data provider refused a modify command.
 */
public class ProviderModificationException extends Exception {

    private static final long serialVersionUID = 1L;

    public ProviderModificationException(String message) {
        super(message);
    }
}
