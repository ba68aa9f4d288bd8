/*
 * Keeps one WindowData record per workbench window and tears it down when that window closes. The
 * constructor registers a window listener with the workbench. Its close callback runs the cleanup
 * inside SafeRunner, so a failure is logged as a warning instead of propagating out of the
 * listener. Cleanup removes the window's record from the map, empties its action map and detaches
 * its menu listener from its menu manager. dispose unregisters the listener and cleans up every
 * window still in the map.
 */
package com.ibm.symphony.mailmerge.actions;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.ui.IWindowListener;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class WindowManager {

	private static Logger logger = Logger.getLogger(WindowManager.class.getPackage().getName());

	/**
	 * Keys are IWorkbenchWindow objects and values are WindowData. The map is a raw type, so
	 * getData and clearData cast.
	 */
	private Map dataMap = new HashMap();

	private IWindowListener listener = new IWindowListener() {
		@Override
		public void windowActivated(IWorkbenchWindow window) {
		}

		@Override
		public void windowClosed(IWorkbenchWindow window) {
			handleWindowClosed(window);
		}

		@Override
		public void windowDeactivated(IWorkbenchWindow window) {
		}

		@Override
		public void windowOpened(IWorkbenchWindow window) {
		}
	};

	public WindowManager() {
		getWorkbench().addWindowListener(listener);
	}

	private void handleWindowClosed(final IWorkbenchWindow window) {

		SafeRunner.run(new ISafeRunnable() {
			@Override
			public void run() {
				clearData(window);
			}

			@Override
			public void handleException(Throwable ex) {
				logger.log(Level.WARNING, ex.getMessage());
			}
		});
	}

	private IWorkbench getWorkbench() {
		return PlatformUI.getWorkbench();
	}

	private void clearData(IWorkbenchWindow window) {
		WindowData data = (WindowData) dataMap.remove(window);
		if (data != null) {
			if (data.actionMap != null) {
				data.actionMap.clear();
				data.actionMap = null;
			}
			if (data.menuManager != null) {
				if (data.menuListener != null) {
					data.menuManager.removeMenuListener(data.menuListener);
				}
				data.menuManager = null;
				data.menuListener = null;
			}
		}
		data = null;
	}

	/**
	 * The first registration for a window wins; a later call with the same window is ignored, even
	 * with a different record.
	 */
	public void setData(IWorkbenchWindow window, WindowData data) {
		if (!dataMap.containsKey(window)) {
			dataMap.put(window, data);
		}
	}

	public WindowData getData(IWorkbenchWindow window) {
		return (WindowData) dataMap.get(window);
	}

	public void dispose() {
		getWorkbench().removeWindowListener(listener);
		// Keys are copied to an array first because clearData removes entries from dataMap, which
		// would break an iterator over the live key set.
		Object[] windows = dataMap.keySet().toArray();
		for (int i = 0; i < windows.length; i++) {
			clearData((IWorkbenchWindow) windows[i]);
		}
		dataMap.clear();
		dataMap = null;
	}
}
