// Stand-in for the host client's composite-application component configuration API (IComponentSettingsUIFactory): builds the common settings areas of a component tab.
package com.ibm.rcp.ca.utils.componentconfig;

import org.eclipse.swt.widgets.Composite;

public interface IComponentSettingsUIFactory {

	Composite addTitleAndDescArea(Composite parent);

	Composite addComponentPreferencesArea(Composite parent);
}
