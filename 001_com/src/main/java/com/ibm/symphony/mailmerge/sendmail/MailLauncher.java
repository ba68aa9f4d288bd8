/*
 * Holds one process-wide launcher that chooses and caches the mail delegate: the in-process API
 * delegate when embedded, otherwise a native one, with a Windows subclass on win32.
 */
package com.ibm.symphony.mailmerge.sendmail;

import com.ibm.symphony.mailmerge.util.MailMergeUtil;

import org.eclipse.core.runtime.Platform;

public class MailLauncher {

	private static final MailLauncher launcher = new MailLauncher();
	
	private IMailDelegate delegate;
	
	/**
	 * Get the common launcher.
	 * @return MailLauncher
	 */
	public static MailLauncher getLauncher() {
		return launcher;
	}
	
	/**
	 * Get the mail delegate
	 * @return IMailDeleage
	 */
	public IMailDelegate getMailDelegate() {
		// Chosen once, so init, send and terminate all reach the same instance.
		if (delegate == null) {
			if (!MailMergeUtil.isEmbeddedSymphony()) {
				if ("win32".equals(Platform.getOS())) { //$NON-NLS-1$
					delegate = new WinStandaloneMailDelegate();
				} else {
					delegate = new StandaloneMailDelegate();
				}
			} else {
				delegate = new EmbeddedMailDelegate();
			}
		}

		return delegate;
	}

}
