/*
 * Reads and writes CVClient.properties in a given configuration folder. Each read goes through
 * load, which returns empty properties when the file does not exist. configureESSCVClient loads
 * the current file, overlays the non-empty arguments and fills in missing store types. It then
 * writes the whole set back, so settings that were not passed in are kept.
 */
package com.ibm.security.ess.config;

import com.ibm.security.ess.config.cmd.resources.ESSConfigMessageHelper;
import com.ibm.security.ess.wsfed.ESSLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The key server client settings, CVClient.properties in the configuration folder, as the
 * credential query handler reads them: protocol (ssl or http), host, port, path (http), and the
 * javax.net.ssl key and trust stores.
 */
public class CVClientConfiguration {

	private static ESSLogger logger_ = ESSLogger.getLogger(CVClientConfiguration.class);

	private static final String CVCLIENT_PROPERTIES = "CVClient.properties";

	private File configPropertiesFile_;

	public CVClientConfiguration(String configDir) throws ESSConfigurationException {
		if (configDir == null) {
			// Without this check, a null folder would make new File resolve the name against the
			// working folder.
			throw new ESSConfigurationException(ESSConfigMessageHelper.getMessage("CTGES2025"));
		}
		configPropertiesFile_ = new File(configDir, CVCLIENT_PROPERTIES);
	}

	public boolean isESSConfiguredCVClient() throws ESSConfigurationException {
		// Configured means the file exists and holds a host entry; other keys alone do not count.
		return configPropertiesFile_.isFile() && load().getProperty("host") != null;
	}

	public Properties getCVClientConfigurationProperties() throws ESSConfigurationException {
		return load();
	}

	public void configureESSCVClient(String protocol, String host, String port, String httpPath,
			String trustStorePath, String trustStorePassword, String keyStorePath, String keyStorePassword)
			throws ESSConfigurationException {
		logger_.entry("configureESSCVClient");
		// Starting from the stored values means a null or empty argument leaves the existing entry
		// as it is. Because set writes only non-empty values, no key can be cleared here.
		Properties props = load();
		set(props, "protocol", protocol);
		set(props, "host", host);
		set(props, "port", port);
		set(props, "path", httpPath);
		set(props, "javax.net.ssl.trustStore", trustStorePath);
		set(props, "javax.net.ssl.trustStorePassword", trustStorePassword);
		set(props, "javax.net.ssl.keyStore", keyStorePath);
		set(props, "javax.net.ssl.keyStorePassword", keyStorePassword);
		// Store types default to JKS only when absent, so a type already in the file is kept.
		if (props.getProperty("javax.net.ssl.trustStoreType") == null) {
			props.setProperty("javax.net.ssl.trustStoreType", "JKS");
		}
		if (props.getProperty("javax.net.ssl.keyStoreType") == null) {
			props.setProperty("javax.net.ssl.keyStoreType", "JKS");
		}
		// store writes every key under the comment line and a date line, replacing the previous
		// content of the file.
		try (OutputStream out = new FileOutputStream(configPropertiesFile_)) {
			props.store(out, "Embedded Security Services");
		} catch (IOException e) {
			logger_.error("configureESSCVClient", e.getLocalizedMessage());
			throw new ESSConfigurationException(e);
		}
		logger_.exit("configureESSCVClient");
	}

	private void set(Properties props, String key, String value) {
		if (value != null && value.length() > 0) {
			props.setProperty(key, value);
		}
	}

	private Properties load() throws ESSConfigurationException {
		Properties props = new Properties();
		if (configPropertiesFile_.isFile()) {
			try (InputStream in = new FileInputStream(configPropertiesFile_)) {
				props.load(in);
			} catch (IOException e) {
				throw new ESSConfigurationException(e);
			}
		}
		return props;
	}
}
