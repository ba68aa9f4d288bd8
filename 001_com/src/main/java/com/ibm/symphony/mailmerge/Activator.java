package com.ibm.symphony.mailmerge;

import com.ibm.symphony.core.service.ConnectionService;
import com.ibm.symphony.mailmerge.internal.ExtendedMailMerge;
import com.ibm.symphony.mailmerge.sendmail.MailSendService;
import com.ibm.symphony.ui.common.ViewService;
import com.sun.star.container.XSet;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.uno.UnoRuntime;

import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator of the mail merge plug-in. It hands out the host's office connection (registering
 * the plug-in's UNO services there) and view service, and the plug-in's icons.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.symphony.mailmerge"; //$NON-NLS-1$

	private static Activator plugin;

	private boolean servicesRegistered = false;

	public Activator() {
		plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * The icon of the given file name in the plug-in's icons folder.
	 */
	public ImageDescriptor getImageDescriptor(String name) {
		URL url = Activator.class.getResource("/icons/" + name); //$NON-NLS-1$
		return url == null ? ImageDescriptor.getMissingImageDescriptor() : ImageDescriptor.createFromURL(url);
	}

	/**
	 * The host's connection to the office. The first call registers the plug-in's UNO services,
	 * ExtendedMailMerge and the mail client, with the office's service manager.
	 */
	public ConnectionService getConnectionService() {
		ConnectionService service = ConnectionService.getDefault();
		if (!servicesRegistered) {
			servicesRegistered = true;
			XMultiServiceFactory factory = service.getServiceFactory();
			XSet set = UnoRuntime.queryInterface(XSet.class, factory);
			try {
				set.insert(ExtendedMailMerge.__getServiceFactory(ExtendedMailMerge.SERVICE_NAME, factory, null));
				set.insert(MailSendService.__getServiceFactory(MailSendService.SERVICE_NAME, factory, null));
			} catch (com.sun.star.uno.Exception e) {
				getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
			}
		}
		return service;
	}

	public ViewService getViewService() {
		return ViewService.getDefault();
	}
}
