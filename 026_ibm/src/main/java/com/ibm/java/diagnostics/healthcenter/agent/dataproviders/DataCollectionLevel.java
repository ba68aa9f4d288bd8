package com.ibm.java.diagnostics.healthcenter.agent.dataproviders;

/**
 * How much data the agent collects.
 */
public enum DataCollectionLevel {
    OFF, FULL
}
