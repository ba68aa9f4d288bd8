package com.ibm.lwi.stopmonitor;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.lwi.application.services.ILWIApplicationServices;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;
import org.osgi.framework.startlevel.BundleStartLevel;

/**
 * The framework's part: Equinox gives the stop monitor's bundle its context, the start-level
 * service and the application service; HostFramework.shutdown stops the bundle as a framework
 * shutting down does.
 */
class StopMonitorTest {
	Framework framework;
	Bundle bundle;
	int stops;

	class HostFramework {
		void shutdown(StopMonitor monitor) throws Exception {
			monitor.stop(bundle.getBundleContext());
		}
	}

	@BeforeEach
	void startFramework() throws Exception {
		Map<String, String> config = new HashMap<>();
		config.put("org.osgi.framework.storage", Files.createTempDirectory("osgi").toString());
		config.put("org.osgi.framework.startlevel.beginning", "6");
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
		framework.start();
		Manifest mf = new Manifest();
		mf.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		mf.getMainAttributes().putValue("Bundle-ManifestVersion", "2");
		mf.getMainAttributes().putValue("Bundle-SymbolicName", "com.ibm.lwi.stopmonitor");
		ByteArrayOutputStream jar = new ByteArrayOutputStream();
		new JarOutputStream(jar, mf).close();
		BundleContext system = framework.getBundleContext();
		bundle = system.installBundle("stopmonitor", new ByteArrayInputStream(jar.toByteArray()));
		bundle.start();
		system.registerService(ILWIApplicationServices.class.getName(), (ILWIApplicationServices) () -> stops++, null);
	}

	@AfterEach
	void stopFramework() throws Exception {
		System.clearProperty("osgi.startLevel");
		System.clearProperty("com.ibm.lwi.disableStopMonitor");
		framework.stop();
		framework.waitForStop(5000);
	}

	@Test
	void setsStartLevelAndStopsApplicationOnShutdown() throws Exception {
		System.setProperty("osgi.startLevel", "6");
		StopMonitor monitor = new StopMonitor();
		monitor.start(bundle.getBundleContext());
		assertEquals(6, bundle.adapt(BundleStartLevel.class).getStartLevel());

		monitor.stop(bundle.getBundleContext());
		assertEquals(0, stops, "a plain bundle stop leaves the application running");
		new HostFramework().shutdown(monitor);
		assertEquals(1, stops);
	}

	@Test
	void disabledMonitorIgnoresShutdown() throws Exception {
		StopMonitor monitor = new StopMonitor();
		monitor.start(bundle.getBundleContext());
		System.setProperty("com.ibm.lwi.disableStopMonitor", "true");
		new HostFramework().shutdown(monitor);
		assertEquals(0, stops);
	}
}
