/*
 * start stores the bundle context in a static field and registers a new FeatureServicesImpl under
 * the IFeatureServices name. stop unregisters it and clears the context. Between those calls,
 * getBundleContext lets other classes, such as Rollback, reach the bundle's data area.
 */
package com.ibm.lwi.deployment;

import com.ibm.lwi.deployment.services.FeatureServicesImpl;
import com.ibm.lwi.deployment.services.IFeatureServices;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * Activator of the deployment bundle: keeps the bundle context for the servlet and registers the
 * feature services under IFeatureServices.
 */
public class LWIDeploymentActivator implements BundleActivator {
	/**
	 * Static so other classes can reach it without an instance. It is null before start and after
	 * stop, and then Rollback has no store file.
	 */
	private static BundleContext context = null;
	private ServiceRegistration registration = null;

	public static BundleContext getBundleContext() {
		return context;
	}

	public void start(BundleContext bundleContext) throws Exception {
		context = bundleContext;
		registration = bundleContext.registerService(IFeatureServices.class.getName(), new FeatureServicesImpl(), null);
	}

	public void stop(BundleContext bundleContext) throws Exception {
		if (registration != null) {
			registration.unregister();
			// Cleared so a repeated stop does not unregister twice.
			registration = null;
		}
		context = null;
	}
}
