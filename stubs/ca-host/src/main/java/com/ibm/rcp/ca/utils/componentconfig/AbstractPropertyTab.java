// Stand-in for the host client's composite-application component configuration API (AbstractPropertyTab): base of the property tabs, holding the manager and message provider.
package com.ibm.rcp.ca.utils.componentconfig;

import org.eclipse.swt.graphics.Image;

public abstract class AbstractPropertyTab implements IPropertyTab {

	protected IPropertyManager propMgr;

	protected IMessageProvider messageProvider;

	public void activating() {
	}

	public boolean deActivating() {
		return true;
	}

	public void dispose() {
	}

	public String getTitle() {
		return null;
	}

	public Image getImage() {
		return null;
	}

	public String getDescription() {
		return null;
	}

	public void setPropertyManager(IPropertyManager manager) {
		propMgr = manager;
	}

	public void setMessageProvider(IMessageProvider provider) {
		messageProvider = provider;
	}
}
