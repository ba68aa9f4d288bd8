package com.ibm.java.diagnostics.healthcenter.agent.mbean;

import com.ibm.java.diagnostics.healthcenter.agent.dataproviders.ProviderModificationException;

import java.util.List;
import java.util.Map;

/**
 * The management interface of the health-monitoring agent: a client starts a session, then
 * reads, resets, modifies and restarts the agent's data providers by index.
 */
public interface HealthCenterMBean {

    byte[] getJMXData(int providerIndex, int sessionId) throws HealthCenterClientConnectedException;

    void resetJMXData(int providerIndex, int sessionId) throws HealthCenterClientConnectedException;

    void resetForHeadless(int providerIndex, int sessionId);

    List<Map<String, String>> getLiveSourceDetails();

    int startSession();

    boolean isClientsConnected();

    void setClientTimeout(int timeout);

    void modify(int providerIndex, int sessionId, String command, String... options)
            throws HealthCenterClientConnectedException, ProviderModificationException;

    void restartProvider(int providerIndex, int sessionId) throws HealthCenterClientConnectedException;

    boolean isHardRealtimeVM();

    boolean isSoftRealtimeVM();

    AgentInfo getAgentInfo();
}
