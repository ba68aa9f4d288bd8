package com.ibm.rcp.aaf.provider;

/**
 * This interface is optional for implementors of the 
 * @see com.ibm.rcp.aaf.provider.IComponentProvider
 * In the event that custom category IDs are used, this
 * interface can be implemented to return the category
 * display name.
 *
 */
public interface IPaletteTabProvider {

    /**
     * The category id is the implementers "key" based on their
     * own data structures such as a folder name, etc.
     * @return the component category
     */
    public String getComponentCategory();
    
}
