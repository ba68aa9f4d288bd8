// Plain stand-in for the host client's plug-in runtime: starts an OSGi framework (Equinox) in this
// JVM, installs the Eclipse runtime bundles found on the class path, this host (its product) and the given plug-ins (a jar or
// a folder with META-INF/MANIFEST.MF and plugin.xml), and starts them. Classes are loaded once, from
// the class path, so the host's code and the plug-ins' code share them.
package host;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.impl.ApplicationFactoryImpl;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.internal.Workbench;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class PluginHost {

	private static final String RUNTIME_JARS = "org\\.eclipse\\.(equinox\\.(common|registry|preferences|app)|core\\.(jobs|runtime|contenttype))-.*\\.jar" //$NON-NLS-1$
			+ "|org\\.osgi\\.service\\.(prefs|event)-.*\\.jar"; //$NON-NLS-1$

	static BundleContext context;

	/** Starts the framework once per JVM, with its instance and configuration areas in workArea. */
	public static synchronized BundleContext start(File workArea, File... plugins) throws Exception {
		if (context != null) {
			return context;
		}
		Map<String, String> p = new HashMap<String, String>();
		p.put("osgi.parentClassloader", "app"); //$NON-NLS-1$ //$NON-NLS-2$
		p.put("org.osgi.framework.bootdelegation", "*"); //$NON-NLS-1$ //$NON-NLS-2$
		p.put("osgi.instance.area", new File(workArea, "workspace").toURI().toString()); //$NON-NLS-1$ //$NON-NLS-2$
		p.put("osgi.configuration.area", new File(workArea, "configuration").toURI().toString()); //$NON-NLS-1$ //$NON-NLS-2$
		p.put("osgi.install.area", workArea.toURI().toString()); //$NON-NLS-1$
		p.put("osgi.noShutdown", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		p.put("eclipse.ignoreApp", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		p.put("osgi.clean", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		if (System.getProperty("eclipse.product") == null) { //$NON-NLS-1$
			System.setProperty("eclipse.product", "host.client.product"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		EclipseStarter.setInitialProperties(p);
		BundleContext ctx = EclipseStarter.startup(new String[0], null);
		context = ctx;
		List<Bundle> bundles = new ArrayList<Bundle>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) { //$NON-NLS-1$
			if (new File(entry).getName().matches(RUNTIME_JARS)) {
				bundles.add(ctx.installBundle(new File(entry).toURI().toString()));
			}
		}
		bundles.add(ctx.installBundle("reference:" + PluginHost.class.getProtectionDomain().getCodeSource().getLocation())); //$NON-NLS-1$
		for (File plugin : plugins) {
			bundles.add(ctx.installBundle("reference:" + plugin.getAbsoluteFile().toURI())); //$NON-NLS-1$
		}
		for (Bundle bundle : bundles) {
			bundle.start();
		}
		return ctx;
	}

	/**
	 * Makes the workbench singleton that plug-ins reach through PlatformUI, on the given display,
	 * with no windows of its own (the stand-in host runs no workbench application and no
	 * presentation engine: one that does nothing stands in): its active window is the
	 * application's selected window, see HostWindow.
	 */
	public static synchronized IWorkbench startWorkbench(Display display) throws Exception {
		if (Workbench.getInstance() == null) {
			Constructor<Workbench> constructor = Workbench.class.getDeclaredConstructor(Display.class,
					WorkbenchAdvisor.class, MApplication.class, IEclipseContext.class);
			constructor.setAccessible(true);
			IEclipseContext context = EclipseContextFactory.create();
			context.set(IExtensionRegistry.class, Platform.getExtensionRegistry());
			MApplication application = ApplicationFactoryImpl.eINSTANCE.createApplication();
			context.set(MApplication.class, application);
			constructor.newInstance(display, new WorkbenchAdvisor() {
				public String getInitialWindowPerspectiveId() {
					return null;
				}
			}, application, context);
			context.set(IPresentationEngine.class, (IPresentationEngine) Proxy.newProxyInstance(PluginHost.class.getClassLoader(),
					new Class<?>[] { IPresentationEngine.class }, new InvocationHandler() {
						public Object invoke(Object proxy, Method method, Object[] args) {
							if (method.getName().equals("equals")) { //$NON-NLS-1$
								return Boolean.valueOf(proxy == args[0]);
							}
							return method.getName().equals("hashCode") ? Integer.valueOf(System.identityHashCode(proxy)) : null; //$NON-NLS-1$
						}
					}));
			Field done = Workbench.class.getDeclaredField("initializationDone"); //$NON-NLS-1$
			done.setAccessible(true);
			done.setBoolean(Workbench.getInstance(), true);
		}
		return PlatformUI.getWorkbench();
	}

	public static synchronized void stop() throws Exception {
		if (context != null) {
			EclipseStarter.shutdown();
			context = null;
		}
	}
}
