/*
 * Starts a test host for the deployment bundle and serves it over HTTP. The constructor does all
 * the work in one fixed order. It writes the directories and two update sites, then starts the
 * OSGi framework found through ServiceLoader. It installs the matching bundles from the class path
 * plus the deployment bundle and starts every bundle that is not a fragment. Next it registers a
 * proxy for the application service, then starts Jetty with a login service. getPort and stop
 * depend on the server and framework fields the constructor sets, and main wraps it all for a
 * manual run.
 */
package com.ibm.lwi.deployment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.security.UserStore;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.security.Password;
import org.eclipse.jetty.webapp.WebAppContext;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * The host's part: an Equinox framework whose install area is <home>/apps/eclipse/, with the
 * platform runtime, the update manager (core and configurator) and the deployment bundle; the
 * platform's application service; and the servlet's web.xml in Jetty on a loopback port with a
 * user "admin" in role administrator. It also writes a small update site per version of the
 * feature org.sample.feature (plug-in org.sample.core) under <home>/sites/<version>/.
 * Args: [port [password [home]]].
 */
public class DeploymentHost {
	/**
	 * Root of everything the host writes: apps/eclipse, conf/overrides, sites and workspace all
	 * sit under it.
	 */
	public final File home;
	public final Framework framework;
	public final Server server;
	/**
	 * Written by whichever thread calls stop on the proxied application service and read by
	 * another, so it is volatile to make the change visible.
	 */
	public volatile boolean stopCalled = false;

	public DeploymentHost(int port, String password, File home) throws Exception {
		this.home = home;
		File install = new File(home, "apps/eclipse");
		new File(install, "plugins").mkdirs();
		new File(install, "features").mkdirs();
		// the platform's install area, where an uninstall asks for a clean restart
		new File(home, "conf/overrides").mkdirs();
		// A JVM-wide system property, so it stays set after stop and is seen by anything else
		// running in the same JVM.
		System.setProperty("com.ibm.lwi.installArea", home.getPath());
		// Two versions of the same feature are needed so that an update from 1.0.0 to 1.1.0, and
		// its rollback, can be exercised.
		writeSite(new File(home, "sites/1.0.0"), "1.0.0");
		writeSite(new File(home, "sites/1.1.0"), "1.1.0");

		Map<String, String> config = new HashMap<>();
		config.put("osgi.install.area", install.toURI().toString());
		config.put("osgi.configuration.area", new File(install, "configuration").toURI().toString());
		config.put("osgi.instance.area", new File(home, "workspace").toURI().toString());
		// Exporting javax.servlet from the system bundle lets the bundles share the servlet
		// classes that Jetty loads from the class path.
		config.put("org.osgi.framework.system.packages.extra", "javax.servlet;version=\"4.0.0\",javax.servlet.http;version=\"4.0.0\"");
		// Takes the first FrameworkFactory on the class path; with none, next throws
		// NoSuchElementException.
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(config);
		framework.start();
		BundleContext ctx = framework.getBundleContext();

		List<Bundle> bundles = new ArrayList<>();
		List<String> classpath = new ArrayList<>(List.of(System.getProperty("java.class.path").split(File.pathSeparator)));
		// The loader's URLs are added only when it is a URLClassLoader; a path seen twice installs
		// at the same location and yields the same Bundle.
		if (DeploymentHost.class.getClassLoader() instanceof java.net.URLClassLoader) {
			for (java.net.URL u : ((java.net.URLClassLoader) DeploymentHost.class.getClassLoader()).getURLs()) {
				classpath.add(new File(u.toURI()).getPath());
			}
		}
		for (String entry : classpath) {
			String name = symbolicName(new File(entry));
			// Takes names beginning with org.eclipse.core., org.eclipse.equinox. or
			// org.eclipse.update., or exactly org.osgi.service.prefs; for example
			// org.eclipse.update.core matches but org.eclipse.osgi does not, because core, equinox
			// or update plus a dot must follow.
			if (name != null && name.matches("org\\.eclipse\\.(core|equinox|update)\\..*|org\\.osgi\\.service\\.prefs")) {
				bundles.add(ctx.installBundle(new File(entry).toURI().toString()));
			}
		}
		// A reference: location makes Equinox use the code source in place, whether it is a jar or
		// a class directory, instead of copying it.
		Bundle deployment = ctx.installBundle("reference:" + LWIDeploymentActivator.class.getProtectionDomain().getCodeSource().getLocation());
		bundles.add(deployment);
		for (Bundle b : bundles) {
			// Fragments cannot be started; they attach to their host when it resolves.
			if (b.getHeaders().get("Fragment-Host") == null) {
				b.start();
			}
		}
		// The interface is loaded through the deployment bundle, so the registered service has the
		// same class the bundle looks up.
		Class<?> appServices = deployment.loadClass("com.ibm.lwi.application.services.ILWIApplicationServices");
		// The handler sets stopCalled when stop is called; stop and every other method return null
		// or the ignored assignment value and do nothing else.
		deployment.getBundleContext().registerService(appServices.getName(), Proxy.newProxyInstance(appServices.getClassLoader(),
				new Class<?>[] { appServices }, (p, m, a) -> m.getName().equals("stop") ? (stopCalled = true) : null), null);

		// Bound to loopback only; port 0 lets the system pick a free port, which getPort reports.
		server = new Server(new java.net.InetSocketAddress("127.0.0.1", port));
		WebAppContext app = new WebAppContext();
		app.setContextPath("/deployment");
		app.setResourceBase(DeploymentHost.class.getResource("/webapp").toExternalForm());
		// the web application's classes come from the deployment bundle
		app.setClassLoader(new ClassLoader(DeploymentHost.class.getClassLoader()) {
			// Classes under com.ibm.lwi. come from the deployment bundle, so the servlet shares
			// the bundle's class space; all other classes go to the parent loader.
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				return name.startsWith("com.ibm.lwi.") ? deployment.loadClass(name) : super.loadClass(name, resolve);
			}
		});
		UserStore users = new UserStore();
		users.addUser("admin", new Password(password), new String[] { "administrator" });
		// The realm is named deployment, and its only user is the one in the store above.
		HashLoginService login = new HashLoginService("deployment");
		login.setUserStore(users);
		app.getSecurityHandler().setLoginService(login);
		server.setHandler(app);
		server.start();
	}

	/**
	 * Returns null for a non-jar file, a jar without a manifest or a manifest without the header;
	 * directives are cut off, so "org.eclipse.core.runtime; singleton:=true" gives
	 * org.eclipse.core.runtime.
	 */
	static String symbolicName(File f) throws IOException {
		if (!f.isFile() || !f.getName().endsWith(".jar")) {
			return null;
		}
		try (JarFile jar = new JarFile(f)) {
			Manifest mf = jar.getManifest();
			String name = mf == null ? null : mf.getMainAttributes().getValue("Bundle-SymbolicName");
			return name == null ? null : name.split(";")[0].trim();
		}
	}

	/** An update site with one feature holding one plug-in, both at the given version. */
	static void writeSite(File site, String version) throws IOException {
		new File(site, "features").mkdirs();
		new File(site, "plugins").mkdirs();
		// The url in site.xml is relative to the site directory and names the feature jar written
		// below.
		Files.write(new File(site, "site.xml").toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<site>\n"
				+ "  <feature url=\"features/org.sample.feature_" + version + ".jar\" id=\"org.sample.feature\" version=\"" + version + "\"/>\n"
				+ "</site>\n").getBytes(StandardCharsets.UTF_8));
		Manifest mf = new Manifest();
		mf.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(new File(site, "features/org.sample.feature_" + version + ".jar")), mf)) {
			out.putNextEntry(new JarEntry("feature.xml"));
			out.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<feature id=\"org.sample.feature\" label=\"Sample\" version=\"" + version + "\">\n"
					+ "  <license>Sample licence text.</license>\n"
					+ "  <plugin id=\"org.sample.core\" download-size=\"0\" install-size=\"0\" version=\"" + version + "\" unpack=\"false\"/>\n"
					+ "</feature>\n").getBytes(StandardCharsets.UTF_8));
		}
		// The same manifest is reused: the feature jar is already closed, so these bundle headers
		// reach only the plug-in jar, for example plugins/org.sample.core_1.1.0.jar with
		// Bundle-Version 1.1.0.
		mf.getMainAttributes().putValue("Bundle-ManifestVersion", "2");
		mf.getMainAttributes().putValue("Bundle-SymbolicName", "org.sample.core");
		mf.getMainAttributes().putValue("Bundle-Version", version);
		// The plug-in jar holds only its manifest.
		new JarOutputStream(new FileOutputStream(new File(site, "plugins/org.sample.core_" + version + ".jar")), mf).close();
	}

	public int getPort() {
		// The first connector's actual port, which differs from the requested one when 0 was
		// passed.
		return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	/**
	 * Jetty stops first so that no request reaches the framework while it shuts down; the wait is
	 * capped at 10 seconds.
	 */
	public void stop() throws Exception {
		server.stop();
		framework.stop();
		framework.waitForStop(10000);
	}

	public static void main(String[] args) throws Exception {
		// Defaults are port 8080, password admin and a new temporary home.
		File home = args.length > 2 ? new File(args[2]) : Files.createTempDirectory("deployment").toFile();
		DeploymentHost host = new DeploymentHost(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
				args.length > 1 ? args[1] : "admin", home);
		System.out.println("http://127.0.0.1:" + host.getPort() + "/deployment/FeatureServices?type=-list");
		System.out.println("update sites: " + new File(home, "sites").toURI());
		// Blocks main until the server stops.
		host.server.join();
	}
}
