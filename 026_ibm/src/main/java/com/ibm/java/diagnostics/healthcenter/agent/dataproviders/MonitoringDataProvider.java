package com.ibm.java.diagnostics.healthcenter.agent.dataproviders;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A data provider for one data source that the native agent reports by name. The data itself
 * would come from the native agent; its stand-in (stubs/healthcenter) collects none, so a read
 * gives no bytes. Commands given to modify are kept as the source's settings.
 */
public class MonitoringDataProvider implements DataProvider {

    private final String name;
    private final Map<String, String> settings = new LinkedHashMap<String, String>();
    private boolean sessionStarted;

    public MonitoringDataProvider(String name) {
        this.name = name;
    }

    public byte[] getJMXData() {
        return new byte[0];
    }

    public void resetData() {
    }

    public void headlessFileInitialise() {
        resetData();
    }

    public synchronized Map<String, String> getLiveSourceDetails() {
        Map<String, String> details = new LinkedHashMap<String, String>(settings);
        details.put("name", name);
        details.put("session", String.valueOf(sessionStarted));
        return details;
    }

    public synchronized void startSession() {
        sessionStarted = true;
    }

    public boolean isDataSupported() {
        return name != null && name.length() > 0;
    }

    public synchronized void modify(String command, String... options) throws ProviderModificationException {
        if (command == null || command.length() == 0) {
            throw new ProviderModificationException("no command for data source " + name);
        }
        settings.put(command, options == null ? "" : String.join(",", Arrays.asList(options)));
    }

    public void restartProvider() {
        resetData();
    }

    public String toString() {
        return "MonitoringDataProvider[" + name + "]";
    }
}
