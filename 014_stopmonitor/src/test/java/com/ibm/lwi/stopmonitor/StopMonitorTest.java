package com.ibm.lwi.stopmonitor;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.lwi.application.services.ILWIApplicationServices;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;
import org.osgi.framework.startlevel.BundleStartLevel;

/**
 * The host of the stop monitor's time: Equinox 3.9 (the pom puts it on the test class path
 * instead of the current one) with the platform runtime bundles from target/bundles, 014 packed
 * as a bundle from its classes and manifest, and an application service registered by the host.
 */
class StopMonitorTest {
	Framework framework;
	Bundle monitor;
	int stops;

	@BeforeEach
	void startFramework() throws Exception {
		System.setProperty("osgi.startLevel", "6");
		Map<String, String> config = new HashMap<>();
		config.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("osgi").toString());
		// a second Equinox 3.9 in the JVM reopens the first one's storage: start it empty
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
		config.put(Constants.FRAMEWORK_BEGINNING_STARTLEVEL, "6");
		// Equinox 3.9 knows no Java past 7: the environments and JDK packages its bundles need
		config.put(Constants.FRAMEWORK_EXECUTIONENVIRONMENT, "J2SE-1.4,J2SE-1.5,JavaSE-1.6,JavaSE-1.7,CDC-1.1/Foundation-1.1");
		config.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, "javax.xml.parsers,javax.xml.transform,javax.xml.namespace,"
				+ "org.w3c.dom,org.xml.sax,org.xml.sax.ext,org.xml.sax.helpers,com.ibm.lwi.application.services");
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
		framework.start();
		BundleContext system = framework.getBundleContext();
		for (File jar : new File("target/bundles").listFiles()) system.installBundle(jar.toURI().toString());
		system.registerService(ILWIApplicationServices.class.getName(), (ILWIApplicationServices) () -> stops++, null);
		monitor = system.installBundle(bundleJar().toUri().toString());
		monitor.start();
	}

	/** 014's jar as the build packs it: its manifest and its class. */
	static Path bundleJar() throws Exception {
		Path classes = Path.of("target/classes"), jar = Files.createTempFile("stopmonitor", ".jar");
		String monitorClass = "com/ibm/lwi/stopmonitor/StopMonitor.class";
		try (InputStream mf = Files.newInputStream(classes.resolve("META-INF/MANIFEST.MF"));
				JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar), new Manifest(mf))) {
			out.putNextEntry(new JarEntry(monitorClass));
			Files.copy(classes.resolve(monitorClass), out);
		}
		return jar;
	}

	@AfterEach
	void stopFramework() throws Exception {
		System.clearProperty("osgi.startLevel");
		System.clearProperty("com.ibm.lwi.disableStopMonitor");
		framework.stop();
		framework.waitForStop(10000);
	}

	@Test
	void frameworkStopStopsTheApplicationOnce() throws Exception {
		assertEquals(Bundle.ACTIVE, monitor.getState());
		assertEquals(6, monitor.adapt(BundleStartLevel.class).getStartLevel());
		framework.stop();
		framework.waitForStop(10000);
		assertEquals(1, stops);
	}

	@Test
	void plainStopAndDisabledMonitorStopNothing() throws Exception {
		monitor.stop();
		assertEquals(0, stops, "a plain bundle stop leaves the application running");
		System.setProperty("com.ibm.lwi.disableStopMonitor", "true");
		monitor.start();
		framework.stop();
		framework.waitForStop(10000);
		assertEquals(0, stops);
	}
}
