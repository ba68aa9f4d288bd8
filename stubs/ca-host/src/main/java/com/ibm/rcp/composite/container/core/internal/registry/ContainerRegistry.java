// Stand-in for the host client's composite container landmarks (ContainerRegistry): the actions registered per application.
package com.ibm.rcp.composite.container.core.internal.registry;

import com.ibm.rcp.composite.container.core.actions.Action;

import java.util.HashMap;
import java.util.Map;

public class ContainerRegistry {

	public static final ContainerRegistry _instance = new ContainerRegistry();

	private final Map actions = new HashMap();

	public synchronized void registerAction(String appId, Action action) {
		actions.put(appId + "/" + action.getId(), action); //$NON-NLS-1$
	}

	public synchronized Action getAction(String appId, String id) {
		return (Action) actions.get(appId + "/" + id); //$NON-NLS-1$
	}
}
