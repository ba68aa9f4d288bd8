// Stand-in for the host client's composite-application component configuration API (ISaveablePropertyManager): a property store that can be saved.
package com.ibm.rcp.ca.utils.componentconfig;

public interface ISaveablePropertyManager extends IPropertyManager {

	void save();

	void saveAndRefresh();
}
