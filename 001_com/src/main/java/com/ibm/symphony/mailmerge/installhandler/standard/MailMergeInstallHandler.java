/*
 * Eclipse update install handler that, once the feature is configured, picks a platform-specific
 * BaseHandler from Platform.getOS() and runs its configure() to register the notes directory in
 * the launcher properties. The install callbacks only delegate to BaseInstallHandler.
 */
package com.ibm.symphony.mailmerge.installhandler.standard;

import com.ibm.symphony.mailmerge.installhandler.standard.linux.LinuxHandler;
import com.ibm.symphony.mailmerge.installhandler.standard.macosx.MacOSXHanlder;
import com.ibm.symphony.mailmerge.installhandler.standard.win32.Win32Handler;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.update.core.BaseInstallHandler;
import org.eclipse.update.core.IFeatureContentConsumer;

/**
 * install handler: system dependent, supports win32, linux and macosx
 * BaseHandler provides basic functionalities
 * 
 */
public class MailMergeInstallHandler extends BaseInstallHandler {

	public void completeInstall(IFeatureContentConsumer consumer)
			throws CoreException {
		super.completeInstall(consumer);
	}

	public void installCompleted(boolean success) throws CoreException {
		super.installCompleted(success);
	}

	public void completeConfigure() throws CoreException {
		// The superclass step runs first; on an OS other than win32, linux or macosx no handler is
		// chosen and nothing further happens.
		super.completeConfigure();
		BaseHandler handler = null;

		// obtain target system info
		// now only support the following systems
		if (Platform.getOS().equals("win32")) {
			handler = new Win32Handler();
		} else if (Platform.getOS().equals("linux")) {
			handler = new LinuxHandler();
		} else if (Platform.getOS().equals("macosx")) {
			handler = new MacOSXHanlder();
		}

		if (handler != null) {
			handler.configure();
		}
	}
}
