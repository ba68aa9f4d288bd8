package com.ibm.rcp.aaf.wiring.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>This class is used to model a component within the model
 * </p>
 * 
 * <p>The component is unique within the model, the {@link _objectId} is a representation of this uniqueness.
 * The {@link _entityId} is used when saving the inter-component wire list.
 * Need to have the display name, {@link _title}, included so that another process has another label 
 * to represent the component.
 * </p>
 */
public class Component
{
	static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";

    private String _objectId;
    private String _title;
    private String _entityId;
    private String _instanceId;
    private Map _properties;
    private Map _actions;
    private List _hiddenProps = new ArrayList();
    private List _hiddenActions = new ArrayList();
    private boolean _maximized;
    private boolean _collapsed;
    private boolean _canBeWireSource;
    private boolean _isSource;

    /**
     * <p>Create a new component
     * </p>
     * 
     * @param objectId Unique id of the component.
     * @param title Label used to represent the component.
     * @param instanceId The window id of the viewpart/component within the page.
     * @param entityId The component id.
     */
    public Component (String objectId,
    				  String title,
    				  String instanceId,
    				  String entityId)
    {
        // Both maps start empty. The wire-source flag starts true, while maximized, collapsed and
        // source start false.
        _properties = new HashMap();
        _actions = new HashMap();
        _objectId = objectId;
        _title = title;
        _instanceId = instanceId;
        _entityId = entityId;
        _canBeWireSource = true;
    }

    /**
     * @return the unique identifier for this component. 
     */
    public String getId()
    {
        return _objectId;
    }

    /**
     * @return the component id of this component
     */
    public String getEntityId()
    {
        return _entityId;
    }

    /**
     * @return the label used when representing this component.
     */
    public String getTitle()
    {
        return _title;
    }

    /**
     * @return the window id of the viewpart/component within the page
     */
    public String getInstanceId()
    {
        return _instanceId;
    }

    /**
     * @return returns a boolean value indicating whether the Component can be a source of a wire
     */
    public boolean canBeWireSource()
    {
    	return _canBeWireSource;
    }
    
    /**
     * @param canBeWireSource The canBeWireSource to set.
     */
    public void setCanBeWireSource(boolean canBeWireSource)
    {
    	this._canBeWireSource = canBeWireSource;
    }
    
    /**
     * <p>Add a new property to this component.
     * Name must be unique within the component.
     * </p>
     * 
     * @param param Property to add to this component.
     */
    public void addProperty(Property param)
    {
        // Keyed by property name, so a second property with the same name replaces the first.
        _properties.put(param.getName(), param);
    }

    /**
     * @return a list of {@link Property} instances contained within this component.
     */
    public List getProperties()
    {
        // Returns a new list on each call, in no defined order. Changing the list does not change
        // the component.
        return new ArrayList(_properties.values());
    }

    /**
     * <p>Add a new action to this component.
     * Canonical name must be unique within the component.
     * </p>
     * 
     * @param action Action to add to this component.
     */
    public void addAction(Action action)
    {
        // Keyed by the canonical "action,param" name, so one action name with different parameters
        // gives separate entries. An equal key replaces the earlier action.
        _actions.put(action.getCanonicalName(), action);
    }

    /**
     * @return a list of {@link Action} instances contained within this component.
     */
    public List getActions()
    {
        return new ArrayList(_actions.values());
    }

    /**
     * <p>Get the property based upon the name.
     * </p>
     * 
     * @param paramName Name of the Property contained withing this Component.
     * @return Property based upon {@link paramName}.
     */
    public Property getProperty(String paramName)
    {
        return (Property)_properties.get(paramName);
    }

    /**
     * <p>Return action based on action and parameter names.
     * </p>
     * 
     * @param actionName Name of the action.
     * @param paramName Name of the param.
     * @return action if found, null otherwise.
     */
    public Action getAction(String actionName, String paramName)
    {
        // Builds the same "action,param" key that addAction stores under.
        return getAction(Action.buildCanonicalName(actionName, paramName));
    }

    /**
     * <p>Return action based on canonical name (composite action and param name).
     * </p>
     * 
     * @param actionName Cannonical Name of the Action of composite and param names.
     * @return action if found, null otherwise.
     */
    public Action getAction(String actionName)
    {
        return (Action)_actions.get(actionName);
    }

    /**
     * <p>Maximized is used to determine if within this page the component is maximized.
     * </p>
     * 
     * @param maximized Set maximized to this value.
     */
    public void setMaximized(boolean maximized)
    {
    	this._maximized = maximized;
    }

    /**
     * @return current maximized value.
     */
    public boolean isMaximized()
    {
    	return _maximized;
    }

	/**
	 * @param splitString a list of property names that will be hidden from the component. The
	 *        delimiter is "::".
	 */
	public void setHiddenProperties(String splitString)
    {
        // The argument must not be null. Earlier hidden names are dropped first, so "a::b" hides
        // exactly "a" and "b". split drops trailing empty pieces.
        String[] params = splitString.split("::");
        _hiddenProps.clear();
        for (int i = 0; i < params.length; i++)
        {
            _hiddenProps.add(params[i]);
        }
    }

	/**
	 * @param splitString a list of action names that will be hidden from the component. The delimiter is "::".
	 */
    public void setHiddenActions(String splitString)
    {
        // Follows the same rules as setHiddenProperties.
        String[] actions = splitString.split("::");
        _hiddenActions.clear();
        for (int i = 0; i < actions.length; i++)
        {
            _hiddenActions.add(actions[i]);
        }
    }

   /**
    * <p>Based on a canonical property name, is this parameter hidden within the render or not.
    * </p>
    * 
    * @param canonicalParamName The canonical name of the parameter.
    * @return true if the parameter is hidden.
    */
   public boolean isHiddenProperty(String canonicalParamName)
   {
       // Exact, case-sensitive match against the split names.
       return _hiddenProps.contains(canonicalParamName);
   }

   /**
    * <p>Based on a canonical action name, is this action hidden within the render or not.
    * </p>
    * 
    * @param canonicalActionName The canonical name of the action.
    * @return true if the action is hidden.
    */
   public boolean isHiddenAction(String canonicalActionName)
   {
       return _hiddenActions.contains(canonicalActionName);
   }

   /**
    * @return current collapsed value.
    */
   public boolean isCollapsed()
   {
   	return _collapsed;
   }
   
   /**
    * @param collapsed set the collapsed attribute.
    */
   public void setCollapsed(boolean collapsed)
   {
   	this._collapsed = collapsed;
   }

   /**
    * @return current source value.
    */
   public boolean isSource()
   {
   	return _isSource;
   }
   
   /**
    * @param source set the isSource attribute.
    */
   public void setSource(boolean source)
   {
   	this._isSource = source;
   }
}
