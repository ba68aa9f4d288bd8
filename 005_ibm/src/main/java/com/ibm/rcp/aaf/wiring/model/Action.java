/*
 * Holds one action that a component publishes, together with the single Property it takes as its
 * parameter and the ids of its owner. Component stores actions under getCanonicalName, which joins
 * the action name and the parameter name with a comma. As a result, actions with the same name but
 * different parameters are kept apart. All values are fixed at construction.
 */
package com.ibm.rcp.aaf.wiring.model;

import java.util.Objects;

/**
 * <p>Used to represent actions published by a viewpart
 * </p>
 */
public class Action
{
    static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";

    private String _actionName;
    private String _actionTitle;
    private String _description;
    private Property _property;
    private Object _ownerId;
    private String _portletEntityId;
    private boolean _multiParam;

    public Action(String name, String title, String description,
                  Property param, Object ownerId, String portletEntityId,
                  boolean multiParam)
    {
        _actionName = name;
        _ownerId = ownerId;
        _portletEntityId = portletEntityId;
        _actionTitle = title;
        // A null, empty or whitespace-only title falls back to the name, so getTitle always has a
        // label; for example, name "show" with title "  " gives title "show".
        if (_actionTitle == null || _actionTitle.trim().length() == 0 )
        {
            _actionTitle = name;
        }
        _description = description;
        _property = param;
        _multiParam = multiParam;
    }

    public String getName()
    {
        return _actionName;
    }

    public Property getProperty()
    {
        return _property;
    }

    public Object getOwnerId()
    {
        return _ownerId;
    }

    public String getPortletEntityId()
    {
        return _portletEntityId;
    }

    public String getTitle()
    {
        return _actionTitle;
    }

    public String getDescription()
    {
        return _description;
    }

    public String getCanonicalName()
    {
        // Reads the name from the parameter Property, so the action must have been built with one;
        // action "show" with parameter "id" gives "show,id".
        return Action.buildCanonicalName(_actionName, _property.getName());
    }

    public String toString()
    {
        StringBuffer result = new StringBuffer("Action");
        result.append(" {\n");
        result.append("\t").append("actionName=").append(_actionName).append(",\n");
        result.append("\t").append("actionTitle=").append(_actionTitle).append(",\n");
        result.append("\t").append("description=").append(_description).append(",\n");
        result.append("\t").append("multiParam=").append(_multiParam).append(",\n");
        result.append("\t").append("ownerId=").append(_ownerId).append(",\n");
        result.append("\t").append("portletEntityId=").append(_portletEntityId).append(",\n");
        // The parameter is written through Property.toString, so its own braced block is nested
        // inside this one.
        result.append("\t").append("param=").append(_property);
        result.append("\n}");
        return result.toString();
    }

    public static String buildCanonicalName(String actionName, String paramName)
    {
        // Both arguments are joined by string concatenation, so a null gives the text "null"; for
        // example, ("show", null) gives "show,null".
        return (actionName + "," + paramName);
    }

    private boolean isMultiParam()
    {
        return _multiParam;
    }

    public String getDisplayName()
    {
        if (isMultiParam())
        {
            // A multi-parameter action gets the parameter title after a comma and space, so title
            // "Show" with parameter title "Id" gives "Show, Id"; otherwise only the action title
            // is shown.
            return getTitle() + ", " + getProperty().getTitle();
        }
        else
        {
            return getTitle();
        }
    }

    public boolean equals(Object o)
    {
        if (o == this)
            return true;
        else if (!(o instanceof Action))
            return false;

        Action action = (Action) o;

        // Each field is compared null-safely. A null field here matches only a null field on
        // the other object.
        if (!Objects.equals(_actionName, action._actionName))
            return false;
        if (!Objects.equals(_ownerId, action._ownerId))
            return false;
        if (!Objects.equals(_portletEntityId, action._portletEntityId))
            return false;
        if (!Objects.equals(_description, action._description))
            return false;
        if (_multiParam != action._multiParam)
            return false;
        if (!Objects.equals(_property, action._property))
            return false;
        if (!Objects.equals(_actionTitle, action._actionTitle))
            return false;
        return true;
    }

    public int hashCode()
    {
        // Owner id and property are left out, but every field used here is also compared by
        // equals, so equal actions hash alike. With all four strings null and the flag false the
        // result is 17·31^5 = 486695567, or 486695568 with the flag true.
        int result = 17;
        result = 31 * result + Objects.hashCode(_actionName);
        result = 31 * result + Objects.hashCode(_portletEntityId);
        result = 31 * result + Objects.hashCode(_description);
        result = 31 * result + Objects.hashCode(_actionTitle);
        result = 31 * result + (_multiParam ? 1 : 0);
        return result;
    }
}
