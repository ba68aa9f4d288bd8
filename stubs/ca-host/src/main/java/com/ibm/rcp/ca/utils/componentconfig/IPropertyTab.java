// Stand-in for the host client's composite-application component configuration API (IPropertyTab): one tab of a properties dialog.
package com.ibm.rcp.ca.utils.componentconfig;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public interface IPropertyTab {

	Control createControl(Composite parent);

	void activating();

	boolean deActivating();

	void dispose();

	String getTitle();

	Image getImage();

	String getDescription();

	void setPropertyManager(IPropertyManager manager);

	void setMessageProvider(IMessageProvider provider);
}
