// Part of the stand-in for the host client's platform: the extension registry the host runs
// plug-ins in, without an OSGi framework. Plug-ins are added from their plugin.xml; classes named
// in their extensions are loaded from the class path.
package com.ibm.rcp.platform;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.IRegistryProvider;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.core.runtime.spi.RegistryStrategy;

public class HostRegistry {

	private static final Object TOKEN = new Object();

	private static IExtensionRegistry registry;

	private static final Set plugins = new HashSet();

	/** The host's registry, made the platform's default on first use. */
	public static synchronized IExtensionRegistry getRegistry() throws CoreException {
		if (registry == null) {
			registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), TOKEN, null);
			RegistryFactory.setDefaultRegistryProvider(new IRegistryProvider() {
				public IExtensionRegistry getRegistry() {
					return registry;
				}
			});
		}
		return registry;
	}

	/** Adds a plug-in's extension points and extensions once; true when it was new. */
	public static synchronized boolean addPlugin(String pluginId, InputStream pluginXml) throws CoreException, IOException {
		IExtensionRegistry r = getRegistry();
		try {
			if (!plugins.add(pluginId)) {
				return false;
			}
			RegistryContributor contributor = new RegistryContributor(pluginId, pluginId, null, null);
			return r.addContribution(pluginXml, contributor, false, pluginId, null, TOKEN);
		} finally {
			pluginXml.close();
		}
	}
}
