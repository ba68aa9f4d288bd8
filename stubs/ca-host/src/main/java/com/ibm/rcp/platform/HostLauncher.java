// Part of the stand-in for the host client's platform: its launcher. Starts Equinox in this JVM
// with every bundle on the class path (jars and folders with an OSGi manifest) and runs the host's
// application (HostApplication) with the arguments: application files to open in the editor. The
// bundles load their classes themselves; the class path only names them. The install,
// configuration and instance areas are in a new temporary folder.
package com.ibm.rcp.platform;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.eclipse.core.runtime.adaptor.EclipseStarter;

public class HostLauncher {

	/** Bundles started at level 2 before the rest; the runtime is started with the rest. */
	private static final List EARLY = Arrays.asList(new String[] { "org.eclipse.equinox.common", "org.apache.felix.scr", //$NON-NLS-1$ //$NON-NLS-2$
			"org.eclipse.equinox.event" }); //$NON-NLS-1$

	public static void main(String[] args) throws Exception {
		File area = Files.createTempDirectory("ca-host").toFile(); //$NON-NLS-1$
		StringBuilder bundles = new StringBuilder();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) { //$NON-NLS-1$
			String name = symbolicName(new File(entry));
			if (name == null || name.equals("org.eclipse.osgi")) { //$NON-NLS-1$
				continue;
			}
			bundles.append(bundles.length() > 0 ? "," : "").append("reference:").append(new File(entry).getAbsoluteFile().toURI()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			bundles.append(EARLY.contains(name) ? "@2:start" : name.equals("org.eclipse.core.runtime") ? "@start" : ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		Map p = new HashMap();
		p.put("osgi.bundles", bundles.toString()); //$NON-NLS-1$
		p.put("osgi.bundles.defaultStartLevel", "4"); //$NON-NLS-1$ //$NON-NLS-2$
		p.put("eclipse.application", "com.ibm.rcp.platform.host"); //$NON-NLS-1$ //$NON-NLS-2$
		p.put("osgi.install.area", area.toURI().toString()); //$NON-NLS-1$
		p.put("osgi.configuration.area", new File(area, "configuration").toURI().toString()); //$NON-NLS-1$ //$NON-NLS-2$
		p.put("osgi.instance.area", new File(area, "workspace").toURI().toString()); //$NON-NLS-1$ //$NON-NLS-2$
		p.put("eclipse.consoleLog", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		if (System.getProperty("osgi.nl") == null) { //$NON-NLS-1$
			p.put("osgi.nl", "en"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		EclipseStarter.setInitialProperties(p);
		List all = new ArrayList(Arrays.asList(args));
		all.add(0, "-clearPersistedState"); //$NON-NLS-1$
		Object code = EclipseStarter.run((String[]) all.toArray(new String[all.size()]), null);
		System.exit(Integer.valueOf(0).equals(code) ? 0 : 1);
	}

	/** The bundle symbolic name in a jar's or a folder's manifest, or null. */
	private static String symbolicName(File entry) throws Exception {
		Manifest manifest = null;
		if (entry.isDirectory()) {
			File f = new File(entry, "META-INF/MANIFEST.MF"); //$NON-NLS-1$
			if (f.isFile()) {
				try (InputStream in = new FileInputStream(f)) {
					manifest = new Manifest(in);
				}
			}
		} else if (entry.isFile()) {
			try (JarFile jar = new JarFile(entry)) {
				manifest = jar.getManifest();
			}
		}
		String name = manifest == null ? null : manifest.getMainAttributes().getValue("Bundle-SymbolicName"); //$NON-NLS-1$
		return name == null ? null : name.split(";")[0].trim(); //$NON-NLS-1$
	}
}
