package com.ibm.rcp.aaf.emc;

/**
 * Listener for Application Events.
 */
public interface ApplicationListener
{
    /**
     * This method is called after an application on a server is saved, but before it is removed from
     * local files
     * 
     * @param objId objectId of the entity that is getting saved
     */
    public void preApplicationSaved(String objId);

    /**
     * This method is called when an application is loaded that hasn't been modified locally
     * 
     * @param objId objectId of the entity that is getting loaded
     */
    public void postApplicationLoaded(String objId);
}
