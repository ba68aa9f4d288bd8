// Plain stand-in for the host client's control-set helper: remembers which toolbar control sets each window shows.
package com.ibm.rcp.ui.controlset;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.IWorkbenchWindow;

public class ControlSetHelper {

	private static final ControlSetHelper INSTANCE = new ControlSetHelper();
	private final Map<String, Boolean> visible = new HashMap<String, Boolean>();

	public static ControlSetHelper getInstance() {
		return INSTANCE;
	}

	public synchronized void setControlSetVisible(IWorkbenchWindow window, String id, boolean show, boolean update) {
		visible.put(System.identityHashCode(window) + id, show);
	}

	public synchronized boolean isControlSetVisible(IWorkbenchWindow window, String id) {
		return Boolean.TRUE.equals(visible.get(System.identityHashCode(window) + id));
	}
}
