package com.ibm.rcp.aaf.properties;

import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.ca.utils.componentconfig.IPropertyTab;

/**
 * An extended version of IPropertyTab that gets a ComponentData.
 */
public interface IPropertyTabEx extends IPropertyTab {
    /**
     * Sets the ComponentData into this tab. 
     * 
     * @param compData the ComponentData to set into this tab.
     */
    public void setComponentData ( final ComponentData compData );
    
}
