package com.ibm.rcp.aaf.core;

/**
 * Define user preferences
 */
public class UserDefinedPreference
{
    /**
     * Plain holder with no checks. Only value and restrictions are normalized, and only in the
     * constructor.
     */
    private String _id;
    private String _name;
    private String _value;
    private String _componentReference;
    private String _type;
    private String[] _restrictions;
    private String _className;
    private String _group;
    private String _plugin;
    private String _helpContextId;
    private String _helpTooltip;

    /**
     * Constructor
     * 
     * @param id
     *            - id
     * @param name
     *            - name
     * @param value
     *            - value
     * @param componentReference
     *            - component reference
     * @param type
     *            - type
     * @param restrictions
     *            - restrictions
     * @param className
     *            - class name
     * @param group
     *            - group
     * @param plugin
     *            - plugin
     * @param helpContextId
     *            - help context id
     * @param helpTooltip
     *            - help tooltip
     */
    public UserDefinedPreference(String id, String name, String value, String componentReference, String type,
            String restrictions, String className, String group, String plugin, String helpContextId,
            String helpTooltip)
    {
        _id = id;
        _name = name;
        _componentReference = componentReference;
        _type = type;
        _className = className;
        _group = group;
        _plugin = plugin;
        _helpContextId = helpContextId;
        _helpTooltip = helpTooltip;

        // A null value is stored as "". Each ";" becomes "::", so "a;b" is stored as "a::b".
        if (value != null)
        {
            _value = value.replaceAll(";", "::"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        else
        {
            _value = ""; //$NON-NLS-1$
        }

        // Split on ";": "x;y" gives two entries, "x;;" gives one since trailing empties are
        // dropped, and "" gives one empty entry. Null gives an empty array, never null.
        if (restrictions != null)
        {
            _restrictions = restrictions.split(";"); //$NON-NLS-1$
        }
        else
        {
            _restrictions = new String[0];
        }
    }

    /**
     * Get restrictions
     * 
     * @return - restrictions
     */
    public String[] getRestrictions()
    {
        return _restrictions;
    }

    /**
     * Set restrictions
     * 
     * @param restrictions
     *            - restrictions
     */
    public void setRestrictions(String[] restrictions)
    {
        // Stored as given, so this can make the restrictions null.
        _restrictions = restrictions;
    }

    /**
     * Get ID
     * 
     * @return - ID
     */
    public String getId()
    {
        return _id;
    }

    /**
     * Set ID
     * @param id
     *            - id
     */
    public void setId(String id)
    {
        _id = id;
    }

    /**
     * Get name
     * @return - name
     */
    public String getName()
    {
        return _name;
    }

    /**
     * Set name
     * @param name
     *            - name
     */
    public void setName(String name)
    {
        _name = name;
    }

    /**
     * Get value
     * @return - value
     */
    public String getValue()
    {
        return _value;
    }

    /**
     * Set value
     * @param value
     *            - value
     */
    public void setValue(String value)
    {
        // Stored as given. The ";" to "::" replacement done by the constructor is not applied.
        _value = value;
    }

    /**
     * Get component reference
     * @return _componentReference - component ref 
     */
    public String getComponentReference()
    {
        return _componentReference;
    }

    /**
     * Set component reference
     * @param componentReference
     *            - component reference
     */
    public void setComponentReference(String componentReference)
    {
        _componentReference = componentReference;
    }

    /**
     * Get type
     * @return - type
     */
    public String getType()
    {
        return _type;
    }

    /**
     * Set type
     * @param type
     *            - type
     */
    public void setType(String type)
    {
        _type = type;
    }

    /**
     * Get class name
     * @return - class name
     */
    public String getClassName()
    {
        return _className;
    }

    /**
     * Set class name
     * @param className - class name
     */
    public void setClassName(String className)
    {
        _className = className;
    }

    /**
     * Get group
     * @return - group
     */
    public String getGroup()
    {
        return _group;
    }

    /**
     * Set group
     * @param group - group
     */
    public void setGroup(String group)
    {
        _group = group;
    }

    /**
     * Get plugin
     * @return - plugin
     */
    public String getPlugin()
    {
        return _plugin;
    }

    /**
     * Set plugin
     * @param plugin - plugin
     */
    public void setPlugin(String plugin)
    {
        _plugin = plugin;
    }

    /**
     * Get help context ID
     * @return - help context ID
     */
    public String getHelpContextId()
    {
        // Help context id and tooltip have no setters and keep their constructor values.
        return _helpContextId;
    }

    /**
     * Get help tooltip
     * @return - help tool tip
     */
    public String getHelpTooltip()
    {
        return _helpTooltip;
    }

}
