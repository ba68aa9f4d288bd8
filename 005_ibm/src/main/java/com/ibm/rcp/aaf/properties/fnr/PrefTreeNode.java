package com.ibm.rcp.aaf.properties.fnr;

import com.ibm.rcp.aaf.core.ComponentPreference;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.dialogs.FindAndReplaceDialog;
import com.ibm.rcp.aaf.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * One node of the preference tree. Siblings sort first by type constant, then by trimmed name.
 */
public class PrefTreeNode implements Comparable
{
	private PrefTreeNode _parent = null;
	private List _children = new ArrayList();
	private int _type = -1; // type of Node (PAGE, COMPONENT, PREFERENCE)
	private String _name = ""; // the name of the Node (page id, component id, preference name)
	private String _values; // used to only store value of the preference that is currently 
							// being searched.
	// Used to store compPrefMans at each node eventhough they are not used in page, or preference
	// as a matching key for the components compPrefMan
	private ComponentPreferenceManager _compPrefMan = null;
	/**
	 * The numbers set sibling order, lowest first: pages (0), then preferences (1), then
	 * components (2).
	 */
	public static final int PAGE = 0;
	public static final int COMPONENT = 2;
	public static final int PREFERENCE = 1;
	
	private static Logger _logger = Logger.getLogger(FindAndReplaceDialog.class.getPackage().getName());
	private static final String CLAZZ = PrefTreeNode.class.getName();
    
	/**
	 * Factory for creating a new Page node.
	 * 
	 * @param parent
	 * @param name
	 * @param val
	 * @return PageNode
	 */
	public static PrefTreeNode createPageNode(PrefTreeNode parent, String name, ComponentPreferenceManager val) {
		return new PrefTreeNode(parent, name, null, PAGE, val);
	}
	
	/**
	 * Factory for creating a new component node.
	 * 
	 * @param parent
	 * @param name
	 * @param val
	 * @return CompNode
	 */
	public static PrefTreeNode createComponentNode(PrefTreeNode parent, String name, ComponentPreferenceManager val) {
		return new PrefTreeNode(parent, name, null, COMPONENT, val);
	}
	
	/**
	 * Factory for creating a new preference node.
	 * 
	 * @param parent
	 * @param name
	 * @param value
	 * @return PrefNode
	 */
	public static PrefTreeNode createPreferenceNode(PrefTreeNode parent, String name, String value) {
		return new PrefTreeNode(parent, name, value, PREFERENCE, null); //no prefman for preferences
	}
	
	/**
	 * The constructor for creating a Pref Node.
	 * 
	 * @param parent
	 * @param name
	 * @param type
	 */
	private PrefTreeNode(PrefTreeNode parent, String name, String value, int type, ComponentPreferenceManager val) {
		_logger.entering(CLAZZ, "PrefTreeNode", new Object[]{parent, new Integer(type)});
		_parent = parent;
		_name = name;
		_type = type;
		// comp pref mans are set at construction always by the factory methods
		_compPrefMan = val;
		
		// collect the hidden preferences of this preference manager
		// so that they are not added and not searched.
		if(_compPrefMan != null)
		{
			// Preference children are built eagerly here, one per visible preference; hidden names
			// are never added, so they are never searched.
			List hidden = PreferenceUtil.getHiddenPreferences(val.getPreferences());
			// add all the visible preferences to the pref node
			List prefs = _compPrefMan.getPreferences();
			Iterator iter = prefs.iterator();
			while(iter.hasNext())
			{
				ComponentPreference pref = (ComponentPreference)iter.next();
				String prefName = pref.getName();
				if(!hidden.contains(prefName))
				{
					// This node is passed as parent before its own constructor has finished, so
					// _values is still unset at this point.
					PrefTreeNode prefNode = PrefTreeNode.createPreferenceNode(this, prefName, pref.getValue());
					addChild(prefNode);
				}
			}
		}
		// The page and component factories pass null, so only preference nodes carry a value.
		_values = value;
		_logger.exiting(CLAZZ, "PrefTreeNode");
	}
	
	/**
	 * @return the Children of this node in an array
	 */
	public Object[] getChildrenArray()
	{
		_logger.entering(CLAZZ, "getChildrenArray");
		Object[] children = _children.toArray();
		// Sorts a fresh array on each call; _children itself keeps insertion order.
		Arrays.sort(children);
		_logger.exiting(CLAZZ, "getChildrenArray", children);
		return children;
	}

	/**
	 * Adds the PrefNode as a child
	 * @param child - the PrefNode that is to added as a child of this node.
	 */
	public void addChild(PrefTreeNode child)
	{
		_logger.entering(CLAZZ, "addChild", new Object[]{child});
		_children.add(child);
		_logger.exiting(CLAZZ, "addChild");
	}

	/**
	 * @return Returns the parent.
	 */
	public PrefTreeNode getParent()
	{
		_logger.finest(CLAZZ + ":getParent " + _parent);
		return _parent;
	}

	/**
	 * Does this node have any children.
	 * @return boolean
	 */
	public boolean hasChildren()
	{
		_logger.entering(CLAZZ, "hasChildren");
		if(_children.size() > 0)
		{
			_logger.exiting(CLAZZ, "hasChildren", new Boolean(true));
			return true;
		}
		_logger.exiting(CLAZZ, "hasChildren", new Boolean(false));
		return false;
	}

	/**
	 * Is this the root of the tree.
	 * @return boolean
	 */
	public boolean isRoot()
	{
		_logger.entering(CLAZZ, "isRoot");
		if(_parent == null)
		{
			_logger.exiting(CLAZZ, "isRoot", new Boolean(true));
			return true;
		}
		_logger.exiting(CLAZZ, "isRoot", new Boolean(false));
		return false;
	}

	/**
	 * @return Returns the pageName.
	 */
	public String getName()
	{
		_logger.finest(CLAZZ + ":getName " + _name);
		// A null name throws NullPointerException here and in compareTo.
		return _name.trim();
	}

	/**
	 * @param name The pageName to set.
	 */
	public void setName(String name)
	{
		_name = name;
	}

	/**
	 * returns the type of node either COMPONENT/PAGE/PREFERENCE
	 * @return Returns the type.
	 */
	public int getNodeType()
	{
		_logger.finest(CLAZZ + ":getNodeType " + Integer.valueOf(_type));
		return _type;
	}
	
	/**
	 * 
	 * @return ComponentPreferenceManager for the Component node
	 */
	public ComponentPreferenceManager getCompPrefMan()
	{
		_logger.finest(CLAZZ + ":getCompPrefMan " + _compPrefMan);
		return _compPrefMan;
	}

	/**
	 * Implementation of the compare method
	 * @return int
	 */
	public int compareTo(Object o)
	{
		_logger.entering(CLAZZ, "compareTo", new Object[]{o});
		if(o instanceof PrefTreeNode)
		{
			PrefTreeNode node = (PrefTreeNode)o;
			// Same type compares trimmed names. Different types order by type constant, e.g. PAGE
			// (0) against COMPONENT (2) gives -1.
			if(_type == node.getNodeType())
			{
				_logger.exiting(CLAZZ, "compareTo", new Integer(_name.trim().compareTo(node.getName())));
				return _name.trim().compareTo(node.getName());
			}
			else if(_type > node.getNodeType())
			{
				_logger.exiting(CLAZZ, "compareTo", new Integer(1));
				return 1;
				
			}else
			{
				_logger.exiting(CLAZZ, "compareTo", new Integer(-1));
				return -1;
			}
		}
		_logger.exiting(CLAZZ, "compareTo", new Integer(-10));
		// Anything that is not a PrefTreeNode compares as greater than this node.
		return -10;
	}

	/**
	 * Sets the values for the preference node.
	 * @param values The values to set.
	 */
	public void setValues(String values)
	{
		_logger.entering(CLAZZ, "setValues", new Object[]{values});
		// Only preference nodes take values; other node types ignore the call.
		if( _type == PREFERENCE )
		{
			_values = values;
			// also set the value using setProperty of the compPrefman
			// of the component/page parent node.
			if(_parent.getNodeType() == COMPONENT 
					|| _parent.getNodeType() == PAGE)
			{
				// Writes through the parent's manager under the untrimmed name. The parent must be
				// non-null.
				_parent.getCompPrefMan().setProperty(_name, values);
			}
		}
		_logger.exiting(CLAZZ, "setValues");
	}

	/**
	 * only used for preference nodes.
	 * @return Returns the values.
	 */
	public String getValues()
	{
		_logger.finest(CLAZZ + ":getValues " + _values);
		return _values;
	}
	
	/**
	 * returns name plus the type of page/pref/component - it is easier to
	 * distinguish the roots of the tree from the tree itself.
	 */
	public String toString()
	{
		_logger.entering(CLAZZ, "toString");
		String pName = null;
		switch (_type)
		{
			case PAGE : pName = "PAGE:"+_name;
				break;
			case PREFERENCE : pName = "PREF:"+_name;
				break;
			case COMPONENT : pName = "COMP:"+_name;
				break;
			default : pName = super.toString();
		}
		_logger.exiting(CLAZZ, "toString", pName);
		return pName;
	}
}
