/*
 * Reads and changes the components of the application being edited, walking the edit mode
 * controller's component tree and its nested trees again on every lookup, with no cache. A portlet
 * entity is resolved to the definition it references for its title, description, preferences and
 * portlet name. Changes are recorded as dirty flags in the components' preferences (new, removed,
 * modified) rather than by taking objects out of the tree. The entity ids touched are kept in
 * order in _modified, which is handed out live. _editors holds the entities whose view id is a
 * registered workbench editor. Every lookup needs AAFPlugin.getEditModeController() to be set.
 */
package com.ibm.rcp.aaf.emc;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.core.NameValuePair;
import com.ibm.rcp.aaf.palette.PaletteContents;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.aaf.util.nl.NLUtil;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BaseFactory;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.NlsString;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationContent;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletEntity;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemotePortlet;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyFactory;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.ui.PlatformUI;

/**
 * The components of the application being edited: the component definitions of the edit mode
 * controller's component tree. A component is addressed by its entity id (the definition's id);
 * its instance object id is the value of its object id, and its definition object id that of the
 * portlet definition a portlet entity refers to.
 */
public class ComponentManager implements IComponentManager {

	private static final String CLAZZ = ComponentManager.class.getName();

	private static final Logger _logger = Logger.getLogger(CLAZZ);

	/** Entity ids of the components added or changed in this edit session, in order. */
	private final List _modified = new ArrayList();

	/** Entity ids of the components that are editors. */
	private final Set _editors = new HashSet();

	public ComponentManager() {
	}

	private static ComponentTree getTree() {
		// The controller is asked on each call, so lookups always see its current tree.
		return AAFPlugin.getEditModeController().getComponentTree();
	}

	/** All component definitions of the tree and its nested trees. */
	private static List getDefinitions() {
		List result = new ArrayList();
		// Depth first, a tree's own definitions before those of its nested trees; the finders
		// return the first match in this order.
		collect(getTree(), result);
		return result;
	}

	private static void collect(ComponentTree tree, List result) {
		// A null tree contributes nothing, so with no tree every lookup finds nothing.
		if (tree == null) {
			return;
		}
		result.addAll(tree.getAbstractComponentDefinition());
		for (Iterator i = tree.getComponentTree().iterator(); i.hasNext();) {
			collect((ComponentTree) i.next(), result);
		}
	}

	private static ComponentDefinition findById(String entityId) {
		if (entityId == null) {
			return null;
		}
		// A linear scan over a freshly collected list, so each lookup costs one walk of the whole
		// tree.
		for (Iterator i = getDefinitions().iterator(); i.hasNext();) {
			ComponentDefinition def = (ComponentDefinition) i.next();
			if (entityId.equals(def.getId())) {
				return def;
			}
		}
		return null;
	}

	private static ComponentDefinition findByObjId(String objId) {
		if (objId == null) {
			return null;
		}
		for (Iterator i = getDefinitions().iterator(); i.hasNext();) {
			ComponentDefinition def = (ComponentDefinition) i.next();
			// Definitions without an object id are skipped. Entities added in this session all
			// carry TopologyUtil.TO_BE_ASSIGNED, so a lookup by that value returns the first of
			// them in walk order.
			if (def.getObjectId() != null && objId.equals(def.getObjectId().getValue())) {
				return def;
			}
		}
		return null;
	}

	/** The definition a portlet entity refers to; any other component is its own definition. */
	private static ComponentDefinition getDefinition(ComponentDefinition entity) {
		if (entity instanceof PortletEntity) {
			ComponentDefinition def = findById(((PortletEntity) entity).getPortletDefinitionRef());
			// A reference to a missing definition falls back to the entity itself.
			if (def != null) {
				return def;
			}
		}
		return entity;
	}

	private static Text getTitle(ComponentDefinition def) {
		if (def instanceof PortletDefinition) {
			return ((PortletDefinition) def).getTitle();
		}
		if (def instanceof RemotePortlet) {
			return ((RemotePortlet) def).getTitle();
		}
		// Other definition kinds have no title; toMap then yields an empty map.
		return null;
	}

	private static Map toMap(Text text) {
		Map result = NLUtil.createStringsMap();
		if (text != null) {
			for (Iterator i = text.getNlsString().iterator(); i.hasNext();) {
				NlsString s = (NlsString) i.next();
				// Keyed by language code as written in the nls-strings; for a repeated language
				// the later value wins.
				result.put(s.getLang(), s.getValue());
			}
		}
		return result;
	}

	public String addComponent(String defnObjId, ComponentData component) {
		ComponentTree tree = getTree();
		// defnObjId may be the object id of an entity as well; getDefinition resolves that to its
		// definition, so the new entity references a definition, not another entity. If nothing
		// matches, no reference is set.
		ComponentDefinition def = findByObjId(defnObjId);
		PortletEntity entity = TopologyFactory.eINSTANCE.createPortletEntity();
		entity.setId(TopologyUtil.createUniqueId());
		if (def != null) {
			def = getDefinition(def);
			entity.setPortletDefinitionRef(def.getId());
		}
		ObjectId objId = BaseFactory.eINSTANCE.createObjectId();
		// A placeholder object id, kept until one is assigned; it is also the second half of the
		// returned string.
		objId.setValue(TopologyUtil.TO_BE_ASSIGNED);
		entity.setObjectId(objId);
		for (Iterator i = component.getConfigNameValuePairs().entrySet().iterator(); i.hasNext();) {
			Map.Entry e = (Map.Entry) i.next();
			// Only string values become preferences; other configuration values are dropped.
			if (e.getValue() instanceof String) {
				TopologyUtil.createOrUpdatePreference((String) e.getKey(), (String) e.getValue(), entity.getPreference());
			}
		}
		// The new state lives in the entity's own preferences, like every other dirty flag here.
		TopologyUtil.setDirtyFlag(TopologyUtil.DIRTY_NEW, entity.getPreference());
		// Added under the document root's portletEntity feature, so the group holds it as a
		// portlet entity.
		tree.getAbstractComponentDefinitionGroup().add(TopologyPackage.eINSTANCE.getDocumentRoot_PortletEntity(), entity);
		_modified.add(entity.getId());
		String viewId = component.getViewId();
		// Recorded as an editor only while the workbench runs and the view id is a registered
		// editor.
		if (viewId != null && PlatformUI.isWorkbenchRunning() && PlatformUI.getWorkbench().getEditorRegistry().findEditor(viewId) != null) {
			_editors.add(entity.getId());
		}
		_logger.fine(CLAZZ + ".addComponent " + entity.getId()); //$NON-NLS-1$
		// Definition object id, a colon, then the placeholder. For a definition with object id
		// "D1" the result is "D1:" followed by TopologyUtil.TO_BE_ASSIGNED. When no definition is
		// found, the given defnObjId is used instead.
		return (def != null && def.getObjectId() != null ? def.getObjectId().getValue() : defnObjId) + ":" + objId.getValue(); //$NON-NLS-1$
	}

	public ComponentData createComponentData(String name, boolean isPortlet) {
		// name is an entity id; the configuration is the merged preferences from getComponentAttr.
		ComponentDefinition entity = findById(name);
		if (entity == null) {
			return null;
		}
		ComponentDefinition def = getDefinition(entity);
		Map config = new HashMap();
		for (Iterator i = getComponentAttr(name).values().iterator(); i.hasNext();) {
			NameValuePair pair = (NameValuePair) i.next();
			config.put(pair.getName(), pair.getValue());
		}
		String portletName = isPortlet ? getPortletName(name) : null;
		if (portletName != null) {
			config.put("com.ibm.rcp.aaf.portletname", portletName); //$NON-NLS-1$
		}
		// The id comes from the entity's object id, while the titles and descriptions come from
		// its definition.
		ComponentData data = new ComponentData(getObjIdFromEntityId(name), toMap(getTitle(def)), toMap(def.getDescription()), config);
		// the component resides on the server of the application it comes from
		data.setServerType(AAFPlugin.getEditModeController().getServerType());
		return data;
	}

	public boolean removeComponent(String entityId) {
		// Takes an object id or an entity id; the object id is tried first.
		ComponentDefinition entity = findByObjId(entityId);
		if (entity == null) {
			entity = findById(entityId);
		}
		if (entity == null) {
			return false;
		}
		TopologyUtil.setDirtyFlag(TopologyUtil.DIRTY_REMOVED, entity.getPreference());
		// Removing and re-adding moves the id to the end, so the removal is the latest change
		// recorded. The entity stays in the tree, flagged removed.
		_modified.remove(entity.getId());
		_modified.add(entity.getId());
		_editors.remove(entity.getId());
		return true;
	}

	public String getComponentName(String entityId, String locale) {
		ComponentDefinition entity = findById(entityId);
		if (entity == null) {
			return null;
		}
		Map names = toMap(getTitle(getDefinition(entity)));
		// A null locale means the current language. If that has no name, the first name in the
		// map's order is used, and with no names at all the entity id.
		String name = locale == null ? NLUtil.getCurrentLanguageValue(names) : NLUtil.getLanguageValue(locale, names);
		if (name == null && !names.isEmpty()) {
			name = (String) names.values().iterator().next();
		}
		return name != null ? name : entityId;
	}

	/** The component's preferences, those of its definition overridden by its own. */
	public Map getComponentAttr(String entityId) {
		// The definition's preferences come first and the entity's overwrite them by name:
		// definition color=red and entity color=blue give blue.
		Map result = new HashMap();
		ComponentDefinition entity = findById(entityId);
		if (entity == null) {
			return result;
		}
		ComponentDefinition def = getDefinition(entity);
		if (def != entity) {
			addAttrs(def.getPreference(), result);
		}
		addAttrs(entity.getPreference(), result);
		return result;
	}

	private static void addAttrs(List prefs, Map result) {
		for (Iterator i = prefs.iterator(); i.hasNext();) {
			Preference pref = (Preference) i.next();
			String value = TopologyUtil.findPreferenceMultipleValues(pref.getValue());
			// Preferences for which no value is found are left out of the map.
			if (value != null) {
				result.put(pref.getName(), new NameValuePair(pref.getName(), value));
			}
		}
	}

	public List getComponentAttrList(String componentEntId) {
		ComponentDefinition entity = findById(componentEntId);
		// The entity's own preference list is returned, so changes to it change the topology; an
		// unknown id gets a fresh empty list.
		return entity == null ? new ArrayList() : entity.getPreference();
	}

	public List getComponentDefAttrList(String componentEntId) {
		ComponentDefinition entity = findById(componentEntId);
		// The definition's preferences, or the entity's own when it has no resolvable definition.
		return entity == null ? new ArrayList() : getDefinition(entity).getPreference();
	}

	public String getObjIdFromEntityId(String entityId) {
		ComponentDefinition entity = findById(entityId);
		return entity == null || entity.getObjectId() == null ? null : entity.getObjectId().getValue();
	}

	public String getDefnObjIdFromEntityId(String entityId) {
		ComponentDefinition entity = findById(entityId);
		if (entity == null) {
			return null;
		}
		ComponentDefinition def = getDefinition(entity);
		return def.getObjectId() == null ? null : def.getObjectId().getValue();
	}

	public String getEntityIdfromObjId(String objId) {
		ComponentDefinition entity = findByObjId(objId);
		return entity == null ? null : entity.getId();
	}

	/** Marks the page that holds the component (or the page of that id or object id) modified. */
	public void markLayoutDirty(String pageId) {
		// Finds the page whose id or object id equals pageId, or whose navigation content
		// references it as a component, searching depth first. pageId must not be null.
		NavigationElement page = findPage(AAFPlugin.getEditModeController().getNavigationElements(), pageId);
		// A page already flagged new stays new rather than being downgraded to modified.
		if (page != null && !TopologyUtil.DIRTY_NEW.equals(TopologyUtil.getDirtyValue(page.getPreference()))) {
			TopologyUtil.setDirtyFlag(TopologyUtil.DIRTY_MODIFIED, page.getPreference());
		}
	}

	private static NavigationElement findPage(List pages, String id) {
		for (Iterator i = pages.iterator(); i.hasNext();) {
			NavigationElement page = (NavigationElement) i.next();
			if (id.equals(page.getId()) || (page.getObjectId() != null && id.equals(page.getObjectId().getValue()))) {
				return page;
			}
			// This page's contents are checked before its child pages are searched.
			for (Iterator c = page.getNavigationContent().iterator(); c.hasNext();) {
				if (id.equals(((NavigationContent) c.next()).getComponentDefinitionRef())) {
					return page;
				}
			}
			NavigationElement found = findPage(page.getNavigationElement(), id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public String getPortletName(String entityId) {
		ComponentDefinition entity = findById(entityId);
		if (entity == null) {
			return null;
		}
		ComponentDefinition def = getDefinition(entity);
		// Only a portlet definition has a unique name; a remote portlet or a plain definition
		// yields null.
		return def instanceof PortletDefinition ? ((PortletDefinition) def).getPortletDefinitionUniqueName() : null;
	}

	public void setComponentAttrList(List attrList, String entityId) {
		ComponentDefinition entity = findById(entityId);
		if (entity == null) {
			return;
		}
		ComponentPreferenceManager mgr = new ComponentPreferenceManager(entity.getPreference(), entityId);
		// If attrList were the manager's own list, clearing it first would empty it before the
		// copy.
		if (attrList != mgr.getValues()) {
			mgr.getValues().clear();
			mgr.getValues().addAll(attrList);
		}
		mgr.updateTopology(false);
		// Recorded once, keeping its first place in the order.
		if (!_modified.contains(entityId)) {
			_modified.add(entityId);
		}
	}

	public List getComponentEntityIds() {
		// The live list, not a copy; callers see later changes and can change it.
		return _modified;
	}

	public boolean paletteCanDeleteComponent(ComponentData componentData) {
		// Only components that are not registered may be deleted from the palette.
		return componentData != null && !componentData.isRegistered();
	}

	public boolean paletteCanDeleteCategory(PaletteDrawer categoryData) {
		return categoryData != null && !PaletteContents.isCategoryRegistered(categoryData);
	}

	/**
	 * Gives the component the names of componentData. newName is the component's entity id when
	 * the names were edited in its properties, else the new name in the current language.
	 */
	public void renameComponent(ComponentData componentData, String newName) {
		// First newName is tried as an entity id, with componentData's names used as given.
		// Failing that, newName is put under the current language over a copy of those names, and
		// the entity is looked up by componentData's id as an object id.
		ComponentDefinition entity = findById(newName);
		Map names = componentData.getNames();
		if (entity == null) {
			entity = findByObjId(componentData.getId());
			names = new HashMap(names == null ? new HashMap() : names);
			names.put(NLUtil.getCurrentLangCode(), newName);
		}
		// With no entity or no names, nothing changes.
		if (entity == null || names == null || names.isEmpty()) {
			return;
		}
		ComponentDefinition def = getDefinition(entity);
		Text title = getTitle(def);
		if (title == null) {
			title = BaseFactory.eINSTANCE.createText();
			if (def instanceof PortletDefinition) {
				((PortletDefinition) def).setTitle(title);
			} else if (def instanceof RemotePortlet) {
				((RemotePortlet) def).setTitle(title);
			} else {
				// A definition kind that cannot hold a title is left unchanged and not recorded.
				return;
			}
		}
		EList strings = title.getNlsString();
		// Every existing title string is replaced, so languages missing from names are lost.
		strings.clear();
		for (Iterator i = names.entrySet().iterator(); i.hasNext();) {
			Map.Entry e = (Map.Entry) i.next();
			NlsString s = BaseFactory.eINSTANCE.createNlsString();
			s.setLang((String) e.getKey());
			s.setValue((String) e.getValue());
			strings.add(s);
		}
		// The definition is flagged modified, while _modified records the entity's id.
		TopologyUtil.setDirtyFlag(TopologyUtil.DIRTY_MODIFIED, def.getPreference());
		if (!_modified.contains(entity.getId())) {
			_modified.add(entity.getId());
		}
	}

	public boolean isEditor(String editorId) {
		// Matched against the entity ids recorded by addComponent.
		return _editors.contains(editorId);
	}

	public void removeAllEditors() {
		_editors.clear();
	}
}
