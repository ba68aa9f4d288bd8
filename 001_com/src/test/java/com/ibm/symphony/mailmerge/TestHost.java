package com.ibm.symphony.mailmerge;

import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;

import org.eclipse.swt.widgets.Display;

import host.PluginHost;

/**
 * Starts, once per test JVM, what the host client gives the plug-in: the plug-in runtime with this
 * plug-in (target/classes), and on demand a display with the workbench singleton (needs an X
 * server, e.g. Xvfb) or the office (needs LibreOffice).
 */
public class TestHost {

	public static void plugins() throws Exception {
		PluginHost.start(new File("target/host"), new File("target/classes"));
	}

	public static Display display() throws Exception {
		assumeTrue(System.getenv("DISPLAY") != null, "no X display");
		plugins();
		Display display = Display.getDefault();
		PluginHost.startWorkbench(display);
		return display;
	}

	public static void office() throws Exception {
		assumeTrue(new File(System.getProperty("office.program", "/usr/lib/libreoffice/program/soffice")).exists(), "no office");
		plugins();
	}
}
