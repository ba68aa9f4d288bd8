package com.ibm.rcp.aaf.wiring.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>This class is used to model a page within the model
 * </p>
 * 
 * <p>A page holds the components placed on it, keyed by component id.</p> 
 */
public class Page
{
	static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";

    private String _id;
    private String _title;
    private String _objectId;
    private Map _components;

    public Page(String id, String title, String objectId)
    {
        _components = new HashMap();
        _id = id;
        _title = title;
        _objectId = objectId;
    }

    /**
     * @return unique identifier of the page
     */
    public String getId()
    {
        return _id;
    }

    /**
     * @return the title used in this view
     */
    public String getTitle()
    {
        return _title;
    }

    /**
     * @return the object id of the page
     */
    public String getObjectId()
    {
        return _objectId;
    }

    /**
     * Adds a new component to the collection of all components associated with this page
     */
    public void addComponent(Component component)
    {
        // Keyed by the component's getId(), so a second component with the same id replaces the
        // first.
        _components.put(component.getId(), component);
    }

    /**
     * @return a list of all components associated with this page
     */
    public List getComponents()
    {
        // Returns a new list on each call, in no defined order.
        return new ArrayList(_components.values());
    }

    /**
     * <p>Returns the component with the given id.
     * </p>
     * 
     * @param id id of the component.
     * @return {@link Component} associated with the {@link id}.
     */
    public Component getComponent(String id)
    {
        return (Component)_components.get(id);
    }

    public void removeComponent(String id)
    {
        // Removing an id that is not present does nothing.
        _components.remove(id);
    }

    public String toString()
    {
        StringBuffer result = new StringBuffer();
        // Title and id on separate lines, joined by CRLF.
        result.append(_title);
        result.append("\r\n");
        result.append(_id);
        return result.toString();
    }
}
