package com.ibm.java.diagnostics.healthcenter.agent.dataproviders;

import java.util.Map;

/**
 * One source of monitoring data of the agent, read by clients over JMX.
 */
public interface DataProvider {

    byte[] getJMXData();

    void resetData();

    void headlessFileInitialise();

    Map<String, String> getLiveSourceDetails();

    void startSession();

    boolean isDataSupported();

    void modify(String command, String... options) throws ProviderModificationException;

    void restartProvider();
}
