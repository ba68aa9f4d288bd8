// Plain stand-in for the host client's control-set helper: shows and hides a window's toolbar control sets. A
// control set is contributed to the stand-in host's extension point host.client.controlSets (an id
// and its actions, each an id and a JFace Action class); on first show its actions are made and put
// in a toolbar at the top of the window's shell.
package com.ibm.rcp.ui.controlset;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.IWorkbenchWindow;

public class ControlSetHelper {

	private static final ControlSetHelper INSTANCE = new ControlSetHelper();
	private final Map<String, ToolBarManager> toolbars = new HashMap<String, ToolBarManager>();

	public static ControlSetHelper getInstance() {
		return INSTANCE;
	}

	public synchronized void setControlSetVisible(IWorkbenchWindow window, String id, boolean show, boolean update) {
		String key = System.identityHashCode(window) + id;
		Shell shell = window == null ? null : window.getShell();
		if (shell == null || shell.isDisposed()) {
			return;
		}
		ToolBarManager manager = toolbars.get(key);
		// without a window manager the shell shrinks to its children when a toolbar comes or goes
		Point size = shell.getSize();
		if (manager == null && show) {
			manager = new ToolBarManager(SWT.FLAT);
			for (IConfigurationElement set : Platform.getExtensionRegistry().getConfigurationElementsFor("host.client.controlSets")) { //$NON-NLS-1$
				if (id.equals(set.getAttribute("id"))) { //$NON-NLS-1$
					for (IConfigurationElement action : set.getChildren("action")) { //$NON-NLS-1$
						try {
							manager.add((IAction) action.createExecutableExtension("class")); //$NON-NLS-1$
						} catch (CoreException e) {
							throw new IllegalStateException(e);
						}
					}
				}
			}
			ToolBar bar = manager.createControl(shell);
			bar.moveAbove(null);
			bar.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
			toolbars.put(key, manager);
		}
		if (manager != null) {
			manager.getControl().setVisible(show);
			((GridData) manager.getControl().getLayoutData()).exclude = !show;
			if (update) {
				manager.update(true);
				shell.layout(true, true);
			}
			shell.setSize(size);
		}
	}

	/** The toolbar of a control set once shown in the window, or null. */
	public synchronized ToolBarManager getToolBarManager(IWorkbenchWindow window, String id) {
		return toolbars.get(System.identityHashCode(window) + id);
	}
}
