// Plain stand-in for the host client's toolbar manager: the rule its toolbar jobs share.
package com.ibm.symphony.ui.toolbar;

import org.eclipse.core.runtime.jobs.ISchedulingRule;

public class ToolbarManager {

	public static final ISchedulingRule TOOLBAR_JOB_RULE = new ISchedulingRule() {
		public boolean contains(ISchedulingRule rule) {
			return rule == this;
		}

		public boolean isConflicting(ISchedulingRule rule) {
			return rule == this;
		}
	};
}
