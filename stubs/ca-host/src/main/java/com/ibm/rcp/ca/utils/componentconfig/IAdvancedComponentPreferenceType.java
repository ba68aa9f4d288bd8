// Stand-in for the host client's composite-application component configuration API (IAdvancedComponentPreferenceType): a preference editor that needs the property manager.
package com.ibm.rcp.ca.utils.componentconfig;

public interface IAdvancedComponentPreferenceType extends IComponentPreferenceType {

	void setPropertyManager(IPropertyManager manager);
}
