package com.ibm.rcp.aaf.emc;

import com.ibm.rcp.aaf.provider.ComponentData;

import java.util.List;
import java.util.Map;

import org.eclipse.gef.palette.PaletteDrawer;

/**
 * Component operations for the editor. Components are addressed by entity id; the conversions to
 * instance and definition object ids are given below.
 */
public interface IComponentManager
{
	public static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007";
	
	/**
	 * add a component to the AAF component tree
	 * @param defnObjId page object Id of the Page the component is on
	 * @param component Component to be added
	 * @return a string representing defn object id + instance object id
	 */
	public abstract String addComponent(String defnObjId, ComponentData component);
	
	/**
	 * create a component data for a named portlet component
	 * @param name name of the component to be added
	 * @param isPortlet true for portlet, false for wsrp component
	 */
	public abstract ComponentData createComponentData(String name, boolean isPortlet);
	
	/**
	 * remove a component to the AAF component tree
	 * @param entityId
	 * @return true for component being removed, false otherwise
	 */
	public abstract boolean removeComponent(String entityId);
	
	/**
	 * get the name of a component
	 * @param entityId object Id of the Component
	 * @param locale locale
	 * @return name of the component
	 */
	public abstract String getComponentName(String entityId, String locale);
	
	/**
	 * get the attributes of, or extended properties for a component
	 * @param entityId object Id of the Component 
	 * @return Map containing the attributes for the component
	 */
	public abstract Map getComponentAttr(String entityId);

	/**
	 * get the current attributes on a component
	 * @param componentEntId
	 * @return List of DataSourceMetaData with all the attributes
	 */
	public abstract List getComponentAttrList(String componentEntId);

	/**
	 * get the default attributes on a component
	 * @param componentEntId
	 * @return List of DataSourceMetaData with all the default attributes
	 */
	public abstract List getComponentDefAttrList(String componentEntId);

	/**
	 * Get the Instance ObjId of a component from the entityId
	 * @param entityId entity id of the compoenent
	 * @return String Instance ObjId of the component
	 **/
	public abstract String getObjIdFromEntityId(String entityId);

	/**
	 * Get the Definition ObjId of a component from the entityId
	 * @param entityId Entity id of the compoenent
	 * @return String representing the DefinitionObjId of the component
	 **/
	public abstract String getDefnObjIdFromEntityId(String entityId);

	/**
	 * Get the entityId of a component from the object Id
	 * @param entityId object Id of the component
	 * @return String Entity id of the component
	 **/
	public abstract String getEntityIdfromObjId(String entityId);

	/**
	 * Mark the layout of a page as dirty
	 * @param pageId page object Id
	 */
	public abstract void markLayoutDirty(String pageId);

	/**
	 * Get the portlet name from entity id
	 * @param entityId The entity id of the portlet
	 */
	public abstract String getPortletName(String entityId);
	
	/**
	 * Sets the attribute list for the component with the given entity id. getComponentAttrList
	 * reads that component's current attributes.
	 */
	public abstract void setComponentAttrList(List attrList, String entityId);
	
	/**
	 * @return a list of component entity ids which have been modified
	 */
	public abstract List getComponentEntityIds();

	/**
	 * Returns whether the palette may delete the given component entry.
	 */
	public abstract boolean paletteCanDeleteComponent(ComponentData componentData);

	/**
	 * Returns whether the palette may delete the given category drawer.
	 */
	public abstract boolean paletteCanDeleteCategory(PaletteDrawer categoryData);

	/**
	 * Renames the given component to newName.
	 */
	public abstract void renameComponent(ComponentData componentData, String newName);

	/**
	 * check in component manager if the editor id has been created or not
 	 * @param editorId
	 * @return true if the editor is already there
	 */
	public abstract boolean isEditor(String editorId);

	/**
	 * remove all editors known to the component manager
	 */
	public abstract void removeAllEditors();

}
