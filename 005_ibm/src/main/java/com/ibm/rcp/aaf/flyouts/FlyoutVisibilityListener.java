/*
 * Callback through which a flyout's shown or hidden state is passed on.
 */
package com.ibm.rcp.aaf.flyouts;

public interface FlyoutVisibilityListener {

	static final String __COPYRIGHT = "(c) Copyright Sample Vendor 2007"; //$NON-NLS-1$

	void setFlyoutVisibility(boolean visible);
}
