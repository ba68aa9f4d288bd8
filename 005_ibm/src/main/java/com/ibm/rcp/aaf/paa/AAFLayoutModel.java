/*
 * Builds a layout model for one navigation element of a topology model, and wraps each component
 * data returned by the base layout model in an AAFComponentData. The static factory first finds
 * the navigation element by object id and requires it to have navigation-content children. It then
 * follows the element's layoutElementRef attribute into the layout tree, and only after that calls
 * the private constructor. Any failed step returns null instead of a model.
 */
package com.ibm.rcp.aaf.paa;

import com.ibm.rcp.topology.ComponentData;
import com.ibm.rcp.topologyhandler.internal.Util;
import com.ibm.rcp.topologyhandler.internal.model.TopologyModel;
import com.ibm.rcp.topologyhandler.ui.internal.layout.LayoutModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * This is an implementation of the LayoutModel interface in AAF
 */
public class AAFLayoutModel extends LayoutModel {
	static final String __COPYRIGHT = "(c) Copyright Example Vendor 2007";
	
	/**
	 * This is the creation method for this class
	 * 
	 * @param model
	 * @param navigationID
	 * @return the AAFLayoutModel
	 */
	public static AAFLayoutModel createAAFLayoutModel(TopologyModel model, String navigationID) {
		// Missing input gives null rather than an exception, so callers must check the result.
		if (model == null || navigationID == null)
			return null; 
		List list = new ArrayList();
		// Util fills the list with the matching navigation elements; only the first match is used.
		Util.getElementByObjectId(navigationID, model.getElement("navigation-element"), list, "navigation-element");
		if (list.size() == 0)
			return null;
		IConfigurationElement navigation = (IConfigurationElement)list.get(0);
		if (navigation.getChildren("navigation-content").length == 0)
			return null;
		String id = navigation.getAttribute("layoutElementRef");
		// The same list is reused for the layout lookup, so it must be cleared first or the
		// navigation element would be read as the layout.
		list.clear();
		model.getElementById(model.getLayoutTree(), id, list);
		if (list.size() == 0)
			return null;
		IConfigurationElement layout = (IConfigurationElement)list.get(0);
		
		return new AAFLayoutModel(model, navigation, layout, model.getComponentTree());
	}
    
	
    private AAFLayoutModel(TopologyModel tm, IConfigurationElement element, IConfigurationElement layout, IConfigurationElement componentTree) {
        super(tm, element, layout, componentTree, null);
    }
    
    public ComponentData getViewDataElement(String objectId){
    	AAFComponentData report = null;
    	ComponentData result = super.getViewDataElement(objectId);
    	// A null from the base class passes through as null. Otherwise the data is converted,
    	// which fixes the visible, showTitle, closeable and moveable flags.
    	if (result != null){
    		report = new AAFComponentData(result);
    	}
    	return report;
    }	
    public ComponentData[] getViewDataElements(IConfigurationElement e, boolean prolog){
    	List dataList = new ArrayList();
    	ComponentData[] elements = super.getViewDataElements(e, prolog);
    	for(int i = 0; i < elements.length; i++){
    		dataList.add(new AAFComponentData(elements[i]));    		
    	}
    	return (ComponentData[])dataList.toArray(new ComponentData[dataList.size()]);
    }
    /**
     * True when the base model reports at least one portlet.
     */
    public boolean  hasComponents(){
    	if (getPortlets().length > 0)
    		return true;
    	else
    		return false;
    }
}
