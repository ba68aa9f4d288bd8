package com.ibm.java.diagnostics.healthcenter.agent.mbean;

import java.io.Serializable;

/**
 * What a client learns about the agent: the agent's version and the JVM it runs in.
 */
public class AgentInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String agentVersion;
    private final String vmVersion;

    public AgentInfo() {
        Package p = AgentInfo.class.getPackage();
        agentVersion = p == null || p.getImplementationVersion() == null ? "unknown" : p.getImplementationVersion();
        vmVersion = System.getProperty("java.vm.version");
    }

    public String toString() {
        return "AgentInfo[agent " + agentVersion + ", VM " + vmVersion + "]";
    }
}
