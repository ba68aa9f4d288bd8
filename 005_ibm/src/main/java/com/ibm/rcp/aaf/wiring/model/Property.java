/*
 * Describes one value a component can publish: its name, display title, description, type details
 * and the ids of its owner. Component keys its properties by getName, and Action takes one as its
 * parameter and builds its canonical name from that name. The wiring list sorter compares the type
 * fields column by column. Every field except the context data map is fixed at construction.
 */
package com.ibm.rcp.aaf.wiring.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * <p>Used to represent publishable attributes to a viewpart
 * </p>
 */
public class Property
{
    static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";

    private String _name;
    private String _title;
    private String _description;
    private String _type;
    private String _typeName;
    private String _namespace;
    private String _restriction;
    private Object _ownerId;
    private String _portletEntityId;
    private Map _contextData;

    public Property(String name, String title, String description, String type, String typeName,
                    String namespace, String restriction, Object ownerId, String portletEntityId)
    {
        _name = name;
        _title = title;
        // As in Action, a null, empty or whitespace-only title falls back to the name; for
        // example, name "id" with title "" gives title "id".
        if (_title == null || _title.trim().length() == 0 )
        {
            _title = name;
        }
        _description = description;
        _type = type;
        _typeName = typeName;
        _namespace = namespace;
        _restriction = restriction;
        _ownerId = ownerId;
        _portletEntityId = portletEntityId;
        // Each instance starts with its own empty map, so getContextData returns null only after
        // setContextData has been passed null.
        _contextData = new HashMap();
    }

    public String getName()
    {
        return _name;
    }

    public String getTitle()
    {
        return _title;
    }

    public String getDescription()
    {
        return _description;
    }

    public String getType()
    {
        return _type;
    }

    public String getTypeName()
    {
        return _typeName;
    }

    public String getNamespace()
    {
        return _namespace;
    }

    public String getRestriction()
    {
        return _restriction;
    }

    public Object getOwnerId()
    {
        return _ownerId;
    }

    public String getPortletEntityId()
    {
        return _portletEntityId;
    }

    public Map getContextData()
    {
        // Returns the stored map itself rather than a copy, so a caller's additions or removals
        // change this property's context data.
        return _contextData;
    }

    public void setContextData(Map contextData)
    {
        // Replaces the map reference without copying, so later changes made through the caller's
        // reference show up in getContextData.
        _contextData = contextData;
    }

    public String toString()
    {
        // Writes only name, type, owner id, namespace and entity id; title, description, type name
        // and restriction do not appear in the text.
        StringBuffer result = new StringBuffer("Property");
        result.append(" {\n");
        result.append("\t").append("name=").append(_name).append(",\n");
        result.append("\t").append("type=").append(_type).append(",\n");
        result.append("\t").append("ownerId=").append(_ownerId).append(",\n");
        result.append("\t").append("namespace=").append(_namespace).append(",\n");
        result.append("\t").append("portletEntityId=").append(_portletEntityId);
        result.append("\n}");
        return result.toString();
    }

    public boolean equals(Object o)
    {
        if (o == this)
            return true;
        else if (!(o instanceof Property))
            return false;

        Property p = (Property) o;

        // Each field is compared null-safely, so a null field matches only a null field. Context
        // data takes no part in equality.
        if (!Objects.equals(_name, p._name))
            return false;
        if (!Objects.equals(_title, p._title))
            return false;
        if (!Objects.equals(_description, p._description))
            return false;
        if (!Objects.equals(_type, p._type))
            return false;
        if (!Objects.equals(_typeName, p._typeName))
            return false;
        if (!Objects.equals(_namespace, p._namespace))
            return false;
        if (!Objects.equals(_restriction, p._restriction))
            return false;
        if (!Objects.equals(_ownerId, p._ownerId))
            return false;
        if (!Objects.equals(_portletEntityId, p._portletEntityId))
            return false;
        return true;
    }

    public int hashCode()
    {
        // Built from the same fields as equals; context data takes no part.
        int result = 17;
        // Int arithmetic wraps on overflow, which does no harm to a hash; with every field null
        // the result is 17 multiplied by 31 nine times, wrapped to 32 bits.
        result = 31 * result + Objects.hashCode(_name);
        result = 31 * result + Objects.hashCode(_title);
        result = 31 * result + Objects.hashCode(_description);
        result = 31 * result + Objects.hashCode(_type);
        result = 31 * result + Objects.hashCode(_typeName);
        result = 31 * result + Objects.hashCode(_namespace);
        result = 31 * result + Objects.hashCode(_restriction);
        result = 31 * result + Objects.hashCode(_ownerId);
        result = 31 * result + Objects.hashCode(_portletEntityId);
        return result;
    }
}
