// Plain stand-in for the host client's connection to the office: starts LibreOffice and connects over UNO (or takes a
// given component context), registers the host's own office services there, and tells listeners
// when the office terminates.
package com.ibm.symphony.core.service;

import host.OfficeMailMerge;
import host.OfficeMailMergeHelper;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.sun.star.bridge.UnoUrlResolver;
import com.sun.star.container.XSet;
import com.sun.star.lib.uno.helper.Factory;
import com.sun.star.bridge.XUnoUrlResolver;
import com.sun.star.comp.helper.Bootstrap;
import com.sun.star.connection.NoConnectException;
import com.sun.star.frame.XDesktop;
import com.sun.star.frame.XTerminateListener;
import com.sun.star.lang.EventObject;
import com.sun.star.lang.XEventListener;
import com.sun.star.lang.XMultiServiceFactory;
import com.sun.star.uno.UnoRuntime;
import com.sun.star.uno.XComponentContext;

public class ConnectionService {

	private static ConnectionService instance;

	private final XComponentContext context;
	private final List<XEventListener> listeners = new ArrayList<XEventListener>();

	public ConnectionService(XComponentContext context) {
		this.context = context;
		try {
			XDesktop desktop = UnoRuntime.queryInterface(XDesktop.class,
					context.getServiceManager().createInstanceWithContext("com.sun.star.frame.Desktop", context)); //$NON-NLS-1$
			desktop.addTerminateListener(new XTerminateListener() {
				public void queryTermination(EventObject event) {
				}

				public void notifyTermination(EventObject event) {
					fireTerminated(event);
				}

				public void disposing(EventObject event) {
				}
			});
			UnoRuntime.queryInterface(XSet.class, context.getServiceManager()).insert(Factory.createComponentFactory(
					OfficeMailMerge.class, new String[] { OfficeMailMerge.SERVICE_NAME }));
			UnoRuntime.queryInterface(XSet.class, context.getServiceManager()).insert(OfficeMailMergeHelper.factory());
		} catch (com.sun.star.uno.Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The service of this process; the first call starts the office when none was set: headless,
	 * listening on a free loopback port, from the system property office.program (default
	 * /usr/lib/libreoffice/program/soffice).
	 */
	public static synchronized ConnectionService getDefault() {
		if (instance == null) {
			try {
				instance = new ConnectionService(startOffice());
			} catch (Exception e) {
				throw new IllegalStateException("Cannot start the office: " + e.getMessage(), e); //$NON-NLS-1$
			}
		}
		return instance;
	}

	private static XComponentContext startOffice() throws Exception {
		int port;
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = socket.getLocalPort();
		}
		String connection = "socket,host=127.0.0.1,port=" + port + ";urp;"; //$NON-NLS-1$ //$NON-NLS-2$
		String program = System.getProperty("office.program", "/usr/lib/libreoffice/program/soffice"); //$NON-NLS-1$ //$NON-NLS-2$
		File profile = Files.createTempDirectory("office-profile").toFile(); //$NON-NLS-1$
		Process office = new ProcessBuilder(program, "--headless", "--invisible", "--norestore", "--nologo", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"-env:UserInstallation=" + profile.toURI(), "--accept=" + connection).inheritIO().start(); //$NON-NLS-1$ //$NON-NLS-2$
		Runtime.getRuntime().addShutdownHook(new Thread(office::destroy));
		XUnoUrlResolver resolver = UnoUrlResolver.create(Bootstrap.createInitialComponentContext(null));
		for (int i = 0;; i++) {
			try {
				Object context = resolver.resolve("uno:" + connection + "StarOffice.ComponentContext"); //$NON-NLS-1$ //$NON-NLS-2$
				return UnoRuntime.queryInterface(XComponentContext.class, context);
			} catch (NoConnectException e) {
				if (i > 120 || !office.isAlive()) {
					throw e;
				}
				Thread.sleep(500);
			}
		}
	}

	public static synchronized void setDefault(ConnectionService service) {
		instance = service;
	}

	public XMultiServiceFactory getServiceFactory() {
		return UnoRuntime.queryInterface(XMultiServiceFactory.class, context.getServiceManager());
	}

	public synchronized void addTerminatedListener(XEventListener listener) {
		listeners.add(listener);
	}

	public synchronized void removeTerminatedListener(XEventListener listener) {
		listeners.remove(listener);
	}

	private void fireTerminated(EventObject event) {
		List<XEventListener> copy;
		synchronized (this) {
			copy = new ArrayList<XEventListener>(listeners);
		}
		for (XEventListener listener : copy) {
			listener.disposing(event);
		}
	}
}
