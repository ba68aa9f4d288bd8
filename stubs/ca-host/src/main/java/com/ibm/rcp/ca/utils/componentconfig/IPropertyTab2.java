// Stand-in for the host client's composite-application component configuration API (IPropertyTab2): a tab that gets the common settings areas from a factory.
package com.ibm.rcp.ca.utils.componentconfig;

public interface IPropertyTab2 extends IPropertyTab {

	void setComponentSettingsUIFactory(IComponentSettingsUIFactory uiFactory);
}
