// Stand-in for the host client's composite-application UI listener (CompositeApplicationUIAdapterListener).
package com.ibm.rcp.portal.app.ui.service;

public abstract class CompositeApplicationUIAdapterListener {

	public abstract void event(CompositeApplicationUIEvent event);
}
