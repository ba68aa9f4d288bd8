// Plain stand-in for the host client's helpers that run work on the UI thread without blocking its events.
package com.ibm.symphony.internal.util;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class BlockingUtility {

	/** Runs the runnable on the UI thread and waits; without a running workbench, on this thread. */
	public static void runBlockingMethodWithUIInteraction(Runnable runnable) {
		runBlockingSyncExec(runnable);
	}

	public static void runBlockingSyncExec(Runnable runnable) {
		if (Display.getCurrent() == null && PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().getDisplay().syncExec(runnable);
		} else {
			runnable.run();
		}
	}
}
