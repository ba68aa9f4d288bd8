// Plain stand-in for the host client's window helper: this stand-in host opens no standalone leaf windows.
package com.ibm.symphony.ui.common;

import org.eclipse.ui.IWorkbenchWindow;

public class WindowHelper {

	private static final WindowHelper INSTANCE = new WindowHelper();

	public static WindowHelper getInstance() {
		return INSTANCE;
	}

	public boolean isStandAloneLeafWindow(IWorkbenchWindow window) {
		return false;
	}
}
