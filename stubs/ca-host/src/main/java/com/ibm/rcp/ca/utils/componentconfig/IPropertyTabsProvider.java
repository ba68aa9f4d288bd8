// Stand-in for the host client's composite-application component configuration API (IPropertyTabsProvider): a view that offers its own property tabs.
package com.ibm.rcp.ca.utils.componentconfig;

public interface IPropertyTabsProvider {

	IPropertyTab[] getTabs();
}
