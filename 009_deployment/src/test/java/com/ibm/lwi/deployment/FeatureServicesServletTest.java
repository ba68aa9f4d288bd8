/*
 * Drives the feature services through real HTTP requests against one DeploymentHost started once
 * for the class. The tests share that installation and run in their Order values, because each one
 * starts from the state the previous one left. get sends Basic authentication and turns any
 * non-200 answer into a short status string. installed strips the location line from the feature
 * listing so it can be compared.
 */
package com.ibm.lwi.deployment;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The servlet in Jetty and the feature services in Equinox with the update manager, as
 * DeploymentHost sets them up; the tests run in order on one installation.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FeatureServicesServletTest {
	/**
	 * The trailer that each change operation ends with, after a blank line.
	 */
	static final String RESTART = "Restart the server for the changes to take effect.";
	/**
	 * Shared by all tests; stopped only after the last one.
	 */
	static DeploymentHost host;
	static String sites;

	@BeforeAll
	static void start() throws Exception {
		// Port 0 picks a free port; "secret" is the password the one-argument get sends.
		host = new DeploymentHost(0, "secret", Files.createTempDirectory("deployment").toFile());
		// File.toURI ends an existing directory with "/", so appending "1.0.0/" yields that site's
		// URI.
		sites = new File(host.home, "sites").toURI().toString();
	}

	@AfterAll
	static void stop() throws Exception {
		host.stop();
	}

	static String get(String query) throws Exception {
		return get(query, "secret");
	}

	static String get(String query, String password) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + host.getPort() + "/deployment/FeatureServices?" + query).openConnection();
		// Credentials are sent up front, for example "admin:secret" Base64-encoded, rather than
		// after a challenge.
		c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(("admin:" + password).getBytes()));
		// Status codes other than 200 become text such as "HTTP 401", so callers compare strings
		// only.
		if (c.getResponseCode() != 200) {
			return "HTTP " + c.getResponseCode();
		}
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	static String installed() throws Exception {
		// The listing opens with the install location; "." does not match a newline, so only that
		// first line and its newline are removed.
		return get("type=-list").replaceFirst("^file:.*/apps/eclipse/\n", "");
	}

	@Test
	@Order(1)
	void installUpdateAndRollBackWithShutdown() throws Exception {
		assertEquals("Feature: org.sample.feature    Version: 1.0.0\n", get("type=-list&-fromSite=" + sites + "1.0.0/"));
		assertEquals("Features installed:\norg.sample.feature_1.0.0\n\n" + RESTART,
				get("type=-installFeatures&-feature=org.sample.feature&-fromSite=" + sites + "1.0.0/&-configId=cfg1"));
		assertEquals("    org.sample.feature_1.0.0 enabled\n", installed());

		// The update leaves 1.0.0 installed but disabled, and cfg2 records both steps so they can
		// be rolled back.
		assertEquals("Features updated:\norg.sample.feature_1.1.0\n\n" + RESTART,
				get("type=-updateFeatures&-feature=org.sample.feature&-fromSite=" + sites + "1.1.0/&-configId=cfg2"));
		assertEquals("    org.sample.feature_1.0.0 disabled\n    org.sample.feature_1.1.0 enabled\n", installed());
		assertEquals("cfg2\n\torg.sample.feature_1.1.0: install\n\torg.sample.feature_1.0.0: disable\n",
				get("type=-listConfig&-configId=cfg2"));

		// Rolling back cfg2 undoes both steps, and -shutdown=yes calls stop on the proxied
		// application service, which sets stopCalled; cfg2 is then gone.
		String out = get("type=-rollback&-configId=cfg2&-shutdown=yes");
		assertTrue(out.contains("Features uninstalled:\norg.sample.feature_1.1.0"), out);
		assertTrue(out.contains("Features enabled:\norg.sample.feature_1.0.0"), out);
		assertTrue(out.endsWith("The server is shutting down."), out);
		assertTrue(host.stopCalled);
		assertEquals("    org.sample.feature_1.0.0 enabled\n", installed());
		assertEquals("No rollback configurations are available.", get("type=-listConfig&-configId=cfg2"));
	}

	@Test
	@Order(2)
	void sameVersionAgainIsRefused() throws Exception {
		// 1.0.0 is installed again after the rollback above, so installing it again is refused
		// with an error header and code.
		String out = get("type=-installFeatures&-feature=org.sample.feature&-fromSite=" + sites + "1.0.0/");
		assertTrue(out.startsWith("ALRLWI_E -1\n(1343) org.sample.feature: The same or a newer version"), out);
	}

	@Test
	@Order(3)
	void disableEnableAndUninstall() throws Exception {
		assertEquals("Features disabled:\norg.sample.feature_1.0.0\n\n" + RESTART,
				get("type=-disableFeature&-feature=org.sample.feature&-version=1.0.0"));
		assertEquals("    org.sample.feature_1.0.0 disabled\n", installed());
		assertEquals("Features enabled:\norg.sample.feature_1.0.0\n\n" + RESTART,
				get("type=-enableFeature&-feature=org.sample.feature&-version=1.0.0"));
		// Uninstall needs -version; without it the request fails before doing anything.
		assertEquals("ALRLWI_E -1\nThe required parameter version_number is missing.",
				get("type=-uninstallFeature&-feature=org.sample.feature"));
		assertEquals("The operation completed successfully.\n\n" + RESTART,
				get("type=-uninstallFeature&-feature=org.sample.feature&-version=1.0.0&-configId=cfg4"));
		assertEquals("", installed());
		// Uninstalling leaves a clean-restart marker in the platform's conf/overrides.
		assertTrue(new File(host.home, "conf/overrides/zzzLWIClean.properties").exists());
		// An uninstall recorded under cfg4 cannot be undone by rollback.
		assertTrue(get("type=-rollback&-configId=cfg4").startsWith("Feature org.sample.feature_1.0.0 was uninstalled and cannot be reinstalled"));
	}

	@Test
	@Order(4)
	void unauthenticatedRequestIsRefused() throws Exception {
		assertEquals("HTTP 401", get("type=-listConfig", "wrong"));
	}

	@Test
	@Order(5)
	void requestWithoutTypeIsAnsweredLikeAnUnknownType() throws Exception {
		// A request without type gets an empty body with status 200.
		assertEquals("", get("-feature=org.sample.feature"));
	}
}
