/*
 * Callback through which a flyout's pinned state is passed on.
 */
package com.ibm.rcp.aaf.flyouts;

public interface FlyoutPinnedListener {

	static final String __COPYRIGHT = "(c) Copyright Sample Vendor 2007"; //$NON-NLS-1$

	void setPinState(boolean pinned);
}
