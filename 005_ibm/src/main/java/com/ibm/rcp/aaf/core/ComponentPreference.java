package com.ibm.rcp.aaf.core;

/**
 * Holds one name/value pair plus flags for edits not yet written to the topology. The flags are
 * independent, so a preference can be new, modified and deleted at the same time.
 */
public class ComponentPreference {
    private String _name;
    private String _value;
    private boolean _modified = false;
    private boolean _deleted = false;
    private boolean _new = false;

    /**
     * Creates a component preference with a given name and value
     * @param name The name of the preference
     * @param value The value of the preference
     */
    public ComponentPreference(String name, String value)
    {
        // All flags start false, which marks a value already present in the topology.
        this._name = name;
        this._value = value;
    }

    /**
     * Creates a component preference with a given name, value, and status
     * flags.
     * @param name The name of the preference
     * @param value The value of the preference
     * @param isNew whether or not this preference is new or added
     * @param isModified whether or not this preference is modified
     * @param isDeleted whether or not this preference is deleted
     */
    public ComponentPreference(String name, String value,
            boolean isNew, boolean isModified, boolean isDeleted)
    {
        this._name = name;
        this._value = value;
        this._new = isNew;
        this._modified = isModified;
        this._deleted = isDeleted;
    }

    /**
     * Marks the component preference as deleted
     */
    public void deletePref() {
        this._deleted = true;
    }

    /**
     * Clears any previous deleted flags
     */
    public void undeletePref() {
        // Only the deleted flag is cleared; new and modified stay set, so a restored preference is
        // still written if it was edited.
        this._deleted = false;
    }

    /**
     * Marks the component preference as added
     */
    public void addPref() {
        this._new = true;
    }

    /**
     * Marks the component preference as modified
     */
    public void modifyPref() {
        this._modified = true;
    }

    /**
     * Checks to see if a preference has been marked "new"
     * @return Returns true if it is marked "new", otherwise false.
     */
    public boolean isNew() {
        return _new;
    }

    /**
     * Checks to see if a preference has been marked "modified"
     * @return Returns true if it has been marked "modified", otherwise false.
     */
    public boolean isModified() {
        return _modified;
    }

    /**
     * Checks to see if a preference has been marked "deleted"
     * @return Returns true if it has been marked "deleted", otherwise false.
     */
    public boolean isDeleted() {
        return _deleted;
    }

    /**
     * Sets the value of the component preference
     * @param value The value of the preference
     * @return always true
     */
    public boolean changeValue(String value)
    {
        // The modified flag is set even when the new value equals the old one.
        this._value = value;
        this._modified = true;
        return true;
    }

    /**
     * Sets the name of the component preference
     * @param name The name of the preference
     * @return always true
     */
    public boolean changeName(String name)
    {
        this._name = name;
        this._modified = true;
        return true;
    }

    /**
     * @return Returns the name of the component preference
     */
    public String getName()
    {
        return _name;
    }

    /**
     * @return Returns the value of a component preference
     */
    public String getValue()
    {
        return _value;
    }

    /**
     * @return Returns a string in the form name=value
     */
    @Override
    public String toString() {
        // String.valueOf turns a null name into "null", and append does the same for a null value.
        StringBuffer pref = new StringBuffer(String.valueOf(_name));
        pref.append("="); //$NON-NLS-1$
        pref.append(_value);
        return pref.toString();
    }
}
