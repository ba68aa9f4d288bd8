// Stand-in for the host client's PersonalityPlatform: opens a workbench window for a personality
// and keeps the shutdown listeners. A personality is a window advisor factory declared on the
// extension point com.ibm.rcp.platform.personalities (or registered by the host); the window is
// opened through the workbench, whose advisor takes the requested personality's factory.
package com.ibm.rcp.platform;

import com.ibm.rcp.personality.framework.IWorkbenchWindowAdvisorFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;

public class PersonalityPlatform {

	private static final Map personalities = new HashMap();

	private static final List shutdownListeners = new ArrayList();

	private static String requested;

	public static void registerPersonality(String id, IWorkbenchWindowAdvisorFactory factory) {
		personalities.put(id, factory);
	}

	/** The factory of the personality the next window opens with, taken by the host's advisor. */
	public static IWorkbenchWindowAdvisorFactory takeRequestedFactory() {
		IWorkbenchWindowAdvisorFactory f = (IWorkbenchWindowAdvisorFactory) personalities.get(requested);
		requested = null;
		return f;
	}

	/** The factory of a personality, read from the extension registry the first time. */
	public static IWorkbenchWindowAdvisorFactory getPersonality(String personalityId) {
		if (!personalities.containsKey(personalityId) && Platform.getExtensionRegistry() != null) {
			IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor("com.ibm.rcp.platform.personalities"); //$NON-NLS-1$
			for (int i = 0; i < elements.length; i++) {
				if (personalityId.equals(elements[i].getAttribute("id"))) { //$NON-NLS-1$
					try {
						personalities.put(personalityId, elements[i].createExecutableExtension("class")); //$NON-NLS-1$
					} catch (CoreException e) {
						return null;
					}
				}
			}
		}
		return (IWorkbenchWindowAdvisorFactory) personalities.get(personalityId);
	}

	public static IWorkbenchWindow openWorkbenchWindow(String personalityId, String perspectiveId, IAdaptable input) throws WorkbenchException {
		if (getPersonality(personalityId) == null) {
			throw new WorkbenchException(personalityId);
		}
		requested = personalityId;
		return PlatformUI.getWorkbench().openWorkbenchWindow(perspectiveId, input);
	}

	public static synchronized void addShutdownListener(IShutdownListener2 listener) {
		shutdownListeners.add(listener);
	}

	public static synchronized void removeShutdownListener(IShutdownListener2 listener) {
		shutdownListeners.remove(listener);
	}

	/** Asks every listener; false when one vetoes. */
	public static boolean requestShutdown() {
		IShutdownListener2[] l;
		synchronized (PersonalityPlatform.class) {
			l = (IShutdownListener2[]) shutdownListeners.toArray(new IShutdownListener2[shutdownListeners.size()]);
		}
		for (int i = 0; i < l.length; i++) {
			if (!l[i].handleShutdown()) {
				return false;
			}
		}
		return true;
	}
}
