// Stand-in for the host client's composite container landmarks (actions.Action): an action an operation of a landmark event can run.
package com.ibm.rcp.composite.container.core.actions;

import java.util.LinkedHashMap;
import java.util.Map;

public class Action {

	private final String id;

	private final Map data = new LinkedHashMap();

	public Action(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public boolean hasDataTable() {
		return !data.isEmpty();
	}

	public Map getData() {
		return data;
	}
}
