package com.ibm.lwi.deployment.services;

import org.eclipse.update.core.IFeatureReference;

/**
 * Feature deployment service: install, update, enable, disable, uninstall and list features, and
 * roll back by configuration id. Methods returning long give 0 on success and a negative value on
 * error; the texts are read through getOutputMsg and getErrorMsg.
 */
public interface IFeatureServices {
	public long update(String featureId, String version, String hostUpdateSite);

	public long update(String featureId, String version, String hostUpdateSite, String configId);

	public long updateAll(String from);

	public long updateAll(String from, String configId);

	public long install(String featureId, String version, String from, String to);

	public long install(String featureId, String version, String from, String to, String configId);

	public long installAll(String from, String to);

	public long installAll(String from, String to, String configId);

	public long uninstall(String uuid, String version);

	public long uninstall(String uuid, String version, String configId);

	public IFeatureReference[] getFeaturesFromSite(String siteLocation);

	public IFeatureReference[] getFeatures();

	public String[] getFeaturesList();

	public String[] getFeaturesListFromSite(String from);

	public long disable(String featureId, String version);

	public long disable(String featureId, String version, String configId);

	public long enable(String featureId, String version);

	public long enable(String featureId, String version, String configId);

	public String getOutputMsg();

	public String getErrorMsg();

	public String[] listConfig();

	public String[] listConfig(String configId);

	public long rollbackAndShutdown(String configId);

	public long rollback(String configId);

	public void useCacheSites(String[] sites);

	public void removeCacheSites(String[] sites);
}
