package com.ibm.rcp.aaf.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * This class encapsulates the properties of an application that can be edited.
 */
public class ApplicationProperties implements Serializable {

    /**
     * silence warning by providing a serialVersionUID
     */
    private static final long serialVersionUID = -3527117180585764228L;

    /** the full copyright notice */
    static final String __COPYRIGHT =
        "(c) Copyright IBM Corp. 2007";

    /**
     * The _old maps keep the names and descriptions seen at construction, so isDirty can detect
     * edits made straight through the maps returned by getNames and getDescriptions.
     */
    private HashMap _names;
    private HashMap _descriptions;
    private HashMap _oldNames;
    private HashMap _oldDescriptions;
    private boolean _dirty = false;
    private String _owner;
    private String _category;
    private boolean _supportsOffline;

    /**
     * @param names The map of application names.
     * @param descriptions The map of application descriptions.
     * @param owner The owner of the application.
     * @param category The category this application will be placed under.
     * @param supportsOffline Does this application support offline use?
     */
    public ApplicationProperties(Map names, Map descriptions, String owner,
            String category, boolean supportsOffline) {
        // The caller's maps are copied, so later changes to them don't reach this object; a null
        // map makes putAll throw NullPointerException.
        _names = new HashMap();
        _names.putAll(names);
        _descriptions = new HashMap();
        _descriptions.putAll(descriptions);
        _oldNames = new HashMap();
        _oldNames.putAll(names);
        _oldDescriptions = new HashMap();
        _oldDescriptions.putAll(descriptions);
        _owner = owner;
        _category = category;
        _supportsOffline = supportsOffline;
    }

    /**
     * Gets the Map of application names.
     * @return The Map of application names.
     */
    public Map getNames() {
        return _names;
    }

    /**
     * Gets the Map of application descriptions.
     * @return The Map of application descriptions.
     */
    public Map getDescriptions() {
        return _descriptions;
    }

    /**
     * Gets the application owner.
     * @return The application owner.
     */
    public String getOwner() {
        return _owner;
    }

    /**
     * Gets the application category.
     * @return The application category.
     */
    public String getCategory() {
        return _category;
    }

    /**
     * Gets whether or not this application supports offline use.
     * @return true if this application supports offline use, otherwise, false.
     */
    public boolean getSupportsOffline() {
        return _supportsOffline;
    }

    /**
     * Sets the Map of application names.
     * @param names The Map of application names.
     */
    public void setNames(Map names) {
        // This clears and refills the same map instance, so a map already handed out by getNames
        // sees the new contents.
        _names.clear();
        _names.putAll(names);
        _dirty = true;
    }

    /**
     * Sets the Map of application descriptions.
     * @param descriptions The Map of application descriptions.
     */
    public void setDescriptions(Map descriptions) {
        _descriptions.clear();
        _descriptions.putAll(descriptions);
        _dirty = true;
    }

    /**
     * Sets the application owner.
     * @param owner The application owner.
     */
    public void setOwner(String owner) {
        _owner = owner;
        _dirty = true;
    }

    /**
     * Sets the application category.
     * @param category The application category.
     */
    public void setCategory(String category) {
        _category = category;
        _dirty = true;
    }

    /**
     * Sets whether or not this application supports offline use.
     * @param supportsOffline true if this application supports offline,
     * otherwise false.
     */
    public void setSupportsOffline(boolean supportsOffline) {
        _supportsOffline = supportsOffline;
        _dirty = true;
    }

    /**
     * Checks to see if data on this object has changed.
     * @return true if data has changed, otherwise false.
     */
    public boolean isDirty() {
        // The flag covers owner, category and offline changes, which have no baseline copy. Names
        // and descriptions are compared by content, so edits made through the getter maps count as
        // well.
        if (_dirty == true) {
            return true;
        }
        boolean changedDescriptions = !_oldDescriptions.equals(_descriptions);
        boolean changedNames = !_oldNames.equals(_names);
        if (changedDescriptions || changedNames) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resets the dirty state reported on this object.
     */
    public void resetDirty() {
        _dirty = false;
        // After this the baselines are copies of the current maps, so isDirty reports false until
        // a setter runs or a map is edited.
        _oldDescriptions = new HashMap(_descriptions);
        _oldNames = new HashMap(_names);
    }

}
