// Stand-in for the host client's composite-application component configuration API (IComponentConfigurator): a view that edits its own settings through a saveable manager.
package com.ibm.rcp.ca.utils.componentconfig;

public interface IComponentConfigurator {

	void setSaveablePropertyManager(ISaveablePropertyManager manager);
}
