package com.ibm.lwi.deployment.services;

import java.io.Serializable;

/**
 * One recorded deployment step: the feature, its version and the action (see Rollback).
 */
public class RollbackData implements Serializable {
	private static final long serialVersionUID = 1L;

	public String featureId;
	public String version;
	public int action;

	public RollbackData(String featureId, String version, int action) {
		this.featureId = featureId;
		this.version = version;
		this.action = action;
	}

	public String toString() {
		return featureId + "_" + version + ": " + Rollback.getActionString(action);
	}
}
