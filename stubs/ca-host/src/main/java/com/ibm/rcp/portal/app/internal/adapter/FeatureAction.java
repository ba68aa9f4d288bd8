// Stand-in for the host client's composite-application adapter's choice for the features of a removed application (FeatureAction).
package com.ibm.rcp.portal.app.internal.adapter;

public class FeatureAction {

	public static final FeatureAction IGNORE = new FeatureAction("ignore"); //$NON-NLS-1$

	public static final FeatureAction UNINSTALL = new FeatureAction("uninstall"); //$NON-NLS-1$

	private final String name;

	private FeatureAction(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
