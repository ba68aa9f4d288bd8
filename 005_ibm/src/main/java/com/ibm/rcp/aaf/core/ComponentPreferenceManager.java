package com.ibm.rcp.aaf.core;

import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.ca.utils.componentconfig.IPropertyManager;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl.StringImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Manages a collection of ComponentPreference elements. This class implements
 * the property manager API. Optionally, it can be initialized via a
 * pre-existing component Topology map.
 */
@SuppressWarnings({
        "rawtypes", "unchecked"
})
public class ComponentPreferenceManager implements IPropertyManager {

    /**
     * The collection of component preferences
     */
    private List _preferences = new ArrayList();

    /**
     * The list of preferences, used by TopologyUtil methods to update prefs on
     * the topology model
     */
    private List _oldPrefs;

    /** ID of the component **/
    private String _componentId;

    // entId and _componentId are always set to the same id.
    private String entId;

    /**
     * Default constructor
     *
     * @param preferences the initial map of preferences with which to
     *            initialize the manager
     * @param id entity ID of the component for this preferences manager
     */
    public ComponentPreferenceManager(Map preferences, String id) {
        // Each map entry becomes a topology Preference and then goes through the same init path as
        // the list constructor. A value that is not a String throws ClassCastException.
        List list = new ArrayList();
        for (Iterator it = preferences.keySet().iterator(); it.hasNext();) {
            String name = (String) it.next();
            list.add(TopologyUtil.createPreferenceWithoutFlags(name,
                    (String) preferences.get(name)));
        }
        init(list, id);
    }

    /**
     * Constructor with preference list.
     *
     * @param preferences the initial list of preferences
     * @param id entity id of the component referred on
     */
    public ComponentPreferenceManager(List preferences, String id) {
        init(preferences, id);
    }

    /**
     * Common initialization for both constructors.
     *
     * @param preferences List of preferences used to initialize the manager
     * @param id entity ID for this preferences manager
     */
    private void init(List preferences, String id) {
        entId = id;
        // The caller's list itself is kept, not a copy, and updateTopology writes changes back
        // into it through TopologyUtil.
        _oldPrefs = preferences;
        _componentId = id;
        if (preferences != null) {
            for (Iterator prefs = preferences.iterator(); prefs.hasNext();) {
                Preference pref = (Preference) prefs.next();
                // if there is nothing in the preference then ignore it
                if (pref.getValue().size() > 0) {
                    // create the preference object that has the value
                    // properly formatted for our UI classes
                    String value = "";
                    // Multiple values are joined with "::" before UI formatting, so values "a",
                    // "b" and "c" become "a::b::c". Preferences with no values are skipped and
                    // never appear here, yet inTopology still finds them in _oldPrefs.
                    for (Iterator iter = pref.getValue().iterator(); iter
                            .hasNext();) {
                        value += ((StringImpl) iter.next()).getValue();
                        if (iter.hasNext()) {
                            value += "::";
                        }
                    }
                    ComponentPreference compPref = new ComponentPreference(pref
                            .getName(), TopologyUtil.prefUIFormat(value));
                    _preferences.add(compPref);
                }
            }
        }
    }

    // Each preference is copied along with its flags, so flag changes in the copy leave the
    // source's entries alone; the _oldPrefs topology list is shared.
    public ComponentPreferenceManager(ComponentPreferenceManager componentPrefMngr) {
        for (Iterator it = componentPrefMngr.getValues().iterator(); it
                .hasNext();) {
            ComponentPreference tmpPref = (ComponentPreference) it.next();
            ComponentPreference pref = new ComponentPreference(tmpPref.getName(), tmpPref.getValue(),
                    tmpPref.isNew(), tmpPref.isModified(), tmpPref.isDeleted());
            _preferences.add(pref);
        }
        _oldPrefs = componentPrefMngr._oldPrefs;
        entId = componentPrefMngr.entId;
        _componentId = componentPrefMngr._componentId;
    }

    // Writes new or modified values and deletion flags into _oldPrefs. With drop set, the
    // formatted value becomes the only value; otherwise TopologyUtil.updateValues builds the list.
    // A preference that is both modified and deleted gets both updates, with the delete applied
    // last. The flags are not cleared here, and the method always returns true.
    public boolean updateTopology(boolean drop) {
        boolean bDirty = false;
        for (int i = 0; i < _preferences.size(); i++) {
            ComponentPreference pref = (ComponentPreference) _preferences
                    .get(i);
            if (pref.isModified() || pref.isNew()) {
                List values = new ArrayList();
                String value = TopologyUtil.prefTopologyFormat(pref.getValue());
                if (!drop) {
                    values = TopologyUtil.updateValues(pref.getName(), value);
                } else {
                    values.add(value);
                }
                TopologyUtil.createOrUpdatePreference(pref.getName(), values,
                        _oldPrefs);
                bDirty = true;
            }
            if (pref.isDeleted()) {
                TopologyUtil.removePreferenceFlags(pref.getName(), _oldPrefs);
                TopologyUtil.addDeletedPreferenceFlag(pref.getName(), _oldPrefs);
                bDirty = true;
            }
        }
        if (bDirty) {
            // The topology list and the layout are marked dirty only when at least one preference
            // was written.
            TopologyUtil.setDirtyFlag("modified", _oldPrefs);
            // Update the layout manager's dirty flag when a component id is known
            if (_componentId != null) {
                AAFPlugin.getEditModeController().getComponentManager()
                        .markLayoutDirty(_componentId);
            }
        }
        return true;
    }

    /**
     * Updates this manager to match the contents of the given manager
     *
     * @param mngr the manager to copy the preferences from
     */
    public void updateManager(ComponentPreferenceManager mngr) {
        // The ComponentPreference objects are shared with mngr, not copied, so later flag changes
        // show in both managers.
        _preferences.clear();
        _preferences.addAll(mngr.getValues());
    }

    /**
     * Fills the given map with the preferences that are not deleted
     *
     * @param updateMap the map to update with the preference names as the
     *            keys and the preference values as the objects
     */
    public void updateMap(Map updateMap) {
        // The map is cleared first, so keys of deleted preferences don't linger from an earlier
        // call.
        updateMap.clear();
        for (int i = 0; i < _preferences.size(); i++) {
            ComponentPreference pref = (ComponentPreference) _preferences
                    .get(i);
            if (!pref.isDeleted()) {
                String value = TopologyUtil.prefTopologyFormat(pref.getValue());
                updateMap.put(pref.getName(), value);
            }
        }
    }

    /**
     * Checks for a preference with a given name, and marks it as "deleted" if
     * it exists
     *
     * @param name The name of the preference to delete
     * @return always true
     */
    public boolean deletePref(String name) {
        // we don't really delete a preference, just flag it as deleted
        // in case we need to move back to the original settings the
        // cancel will handle this
        ComponentPreference ctrl = this.findPreference(name);
        // An unknown name is ignored.
        if (ctrl != null) {
            ctrl.deletePref();
        }
        return true;
    }

    /**
     * Flags a preference as modified for use during checkActionState
     *
     * @param name The name of preference to modify
     * @return always true
     */
    public boolean modifyPref(String name) {
        ComponentPreference ctrl = this.findPreference(name);
        ctrl.modifyPref();
        return true;
    }

    /**
     * Adds a preference to the list of preferences
     *
     * @param name The name of the preference to add
     * @param value The value of the preference to add
     * @return The ComponentPreference element added.
     */
    public ComponentPreference addPref(String name, String value) {
        // Reusing the existing entry keeps the list free of duplicate names. A reused entry is
        // marked modified, and any earlier new flag stays set.
        ComponentPreference pref = this.findPreference(name);
        // if this preference exists in the list, then we need to clear the
        // deleted flag or it will not get saved. We will get a duplicate
        // if we just add it again.
        if (pref != null) {
            pref.undeletePref();
            pref.changeValue(value);
            return pref;
        }

        // if we didn't find it, then add it now
        pref = new ComponentPreference(name, value);
        pref.addPref();
        _preferences.add(pref);
        return pref;
    }

    /**
     * Returns the list of all preferences, even those marked for deletion
     *
     * @return List of all component preferences, even those marked for deletion.
     */
    public List getValues() {
        return _preferences;
    }

    /**
     * Returns whether a preference is in the topology model at the time the
     * model for the component manager is created
     *
     * @param name the name of the preference
     * @return true if the preference is in the topology model
     */
    public boolean inTopology(String name) {
        // determine if this pref is in the topology
        Preference pref = TopologyUtil.findPreference(name, _oldPrefs);
        if (pref != null) {
            return true;
        }
        return false;
    }

    /**
     * Searches for the value of the first preference that matches the given
     * name
     *
     * @param name The name of the preference to get the value of
     * @return The value of the first preference with a matching name
     */
    public String findValue(String name) {
        String value = null;
        for (Iterator prefs = _preferences.iterator(); prefs.hasNext();) {
            ComponentPreference nextPref = (ComponentPreference) prefs.next();
            // The first match wins, and a null name throws NullPointerException.
            if (name.equals(nextPref.getName())) {
                value = nextPref.getValue();
                break;
            }
        }
        return value;
    }

    /**
     * Search for the preference with the given name
     *
     * @param name The name of the preference to search for
     * @return The Preference matching "name", if found, otherwise null
     */
    public ComponentPreference findPreference(String name) {
        for (Iterator iter = _preferences.iterator(); iter.hasNext();) {
            ComponentPreference pref = (ComponentPreference) iter.next();
            if (name.equals(pref.getName())) {
                return pref;
            }
        }
        return null;
    }

    /**
     * This will mark the property specified by the given key as deleted.
     */
    public void deleteProperty(String key) {
        deletePref(key);
    }

    /**
     * This method will return the collection property keys.
     *
     * @return an array of property keys.
     */
    public String[] getProperties() {
        // go through the list of preferences and skip the deleted ones
        List keys = new ArrayList();
        for (Iterator iter = _preferences.iterator(); iter.hasNext();) {
            ComponentPreference pref = (ComponentPreference) iter.next();
            if (!pref.isDeleted()) {
                keys.add(pref.getName());
            }
        }

        // Deleted preferences are left out here, matching getProperty, which treats them as
        // absent.
        return (String[]) keys.toArray(new String[keys.size()]);
    }

    public List getPreferences() {
        return _preferences;
    }

    /**
     * This method will return the property related to the given key.
     *
     * @param key the key to retrieve the property.
     */
    @Override
    public String getProperty(String key) {
        ComponentPreference pref = findPreference(key);
        // A deleted entry reads as null, the same as an unknown key.
        if (pref != null && !pref.isDeleted()) {
            return pref.getValue();
        }
        return null;
    }

    /**
     * Sets the property with the given key to the given value, adding it if
     * it does not exist yet.
     *
     * @param key the name of the property.
     * @param value the value of the property.
     */
    @Override
    public void setProperty(String key, String value) {
        // first we try to find the preference
        ComponentPreference pref = findPreference(key);
        // A deleted entry is revived here and marked modified, so updateTopology writes it again.
        if (pref != null) {
            pref.changeValue(value);
            pref.modifyPref();
            pref.undeletePref();
        } else {
            addPref(key, value);
        }
    }

    public String getEntId() {
        return entId;
    }

}
