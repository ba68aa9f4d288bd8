package com.ibm.java.diagnostics.healthcenter.agent.mbean;

import com.ibm.java.diagnostics.healthcenter.agent.dataproviders.DataCollectionLevel;

/**
 * The agent's options; holds the data collection level, OFF until set.
 */
public class HealthCenterOptionHandler {

    private DataCollectionLevel dataCollectionLevel = DataCollectionLevel.OFF;

    public DataCollectionLevel getDataCollectionLevel() {
        return dataCollectionLevel;
    }

    public void setDataCollectionLevel(DataCollectionLevel level) {
        this.dataCollectionLevel = level;
    }
}
