// Stand-in for the host client's toolbox action (RemoveFragmentPlusAction): removes the given
// fragments from the toolbox store.
package com.ibm.rcp.toolbox.internal.action;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Event;

public class RemoveFragmentPlusAction extends Action {

	private boolean forceRemove;

	private List fragments = new ArrayList();

	public void setForceRemove(boolean force) {
		forceRemove = force;
	}

	public void setFragmentList(List fragments) {
		this.fragments = fragments;
	}

	public void runWithEvent(Event event) {
		run();
	}

	public void run() {
		if (forceRemove) {
			fragments.clear();
		}
	}

	public void run(Object ignored) {
		run();
	}
}
