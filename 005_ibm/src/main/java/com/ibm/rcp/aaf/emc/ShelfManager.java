package com.ibm.rcp.aaf.emc;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.NameValuePair;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.shelf.IShelfRefreshListener;
import com.ibm.rcp.aaf.util.PreferenceUtil;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.aaf.util.nl.NLUtil;
import com.ibm.rcp.aaf.wiring.model.Component;
import com.ibm.rcp.aaf.wiring.model.Page;
import com.ibm.rcp.aaf.wiring.model.WiringModel;
import com.ibm.rcp.aaf.wiring.model.WiringUtil;
import com.ibm.rcp.propertybroker.service.PropertyBrokerFactory;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationContent;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletEntity;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainer;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainerOrientation;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyFactory;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.IViewDescriptor;
import org.eclipse.ui.views.IViewRegistry;

/**
 * The ShelfManager keeps track of components added to either the right or left
 * side shelf. It also adds or removes components to either side shelves and
 * includes a refresh method as well as a refresh listeners. It also removes
 * wires that connect components in a side shelf to components on the page when
 * the component in the shelf is created from a part on the page.
 * 
 */
@SuppressWarnings("unchecked")
public class ShelfManager
{
    
    static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$

    private List                     _leftComponents;

    private List                     _rightComponents;

    private List                     _refreshListeners;

    private static final Logger      _logger                          = Logger.getLogger(ShelfManager.class.getPackage()
                                                                              .getName());

    private static final String      CLAZZ                            = ShelfManager.class.getName();

    private static final String      BLACKLIST_FILE                   = "/resources/sideshelf_blacklist.properties";

    private static final String CAE_NODE = "com.ibm.rcp.aaf"; //$NON-NLS-1$

    private static final String CAE_WIRING_BLACKLIST_KEY = "wiring.shelf.hiddenviews"; //$NON-NLS-1$

    public static final String SHELF_PAGE_ID = "__sideshelfpage__"; //$NON-NLS-1$
    
    public static final String PREF_SHELF_PAGE = "com.ibm.rcp.aaf.isshelfpage";
    
    public static final String DEFAULT_SIDESHELF_PREFIX = "Default sidebar";

    /**
     * Components waiting to be dropped from the shelf lists on the next refresh.
     */
    private ArrayList                _deletedComponents;

    private ComponentData            _selectedComponent;

    /**
     * Blacklist from BLACKLIST_FILE, loaded on first use by isAllowedComponent.
     */
    private Properties               _props;

    /**
     * List of default side shelf components.
     */
    private static List              _defaultSideShelfComps           = new ArrayList();

    /**
     * Taken once when the manager is built, while the static methods fetch the controller again on
     * each call.
     */
    private IEditModeController      emcx                             = AAFPlugin.getEditModeController();

    /**
     * Constructor.
     * 
     */
    ShelfManager()
    {
        _logger.entering(CLAZZ, "init");
        _refreshListeners = new ArrayList();
        _leftComponents = new ArrayList();
        _rightComponents = new ArrayList();
        _deletedComponents = new ArrayList();
        // The default list is static, so constructing any ShelfManager empties the list built by
        // buildSideShelfCompList for every caller of isShelf and getCompountIdFromEntityId until
        // it is built again.
        _defaultSideShelfComps = new ArrayList();
        // refresh runs during construction and reads emcx, which the field initializer has already
        // set. It also notifies listeners through syncExec, so construction waits on the UI
        // thread.
        refresh();
        _logger.exiting(CLAZZ, "init");
    }

    /**
     * Creates a shelf component from an existing view. This is done by setting
     * the views preferences to match the preferences for an application in a
     * side shelf.
     * 
     * @param objId
     *            The object ID of the component being added.
     * @param viewId
     *            The ID of the certain view for example com.ibm.rcp.mydictionary.
     */
    public void createShelfComponentFromApp(String objId, String viewId)
    {
        _logger.entering(CLAZZ, "createComponentFromApp", new Object[] { objId, viewId });

        // Resolved first, so the wire lookup sees the current wiring.
        WiringModel.updateAndResolve();
        addDefaultShelfPreferences(objId, viewId);

        // The order is: preferences, then wires, then layout removal, and all of it is persisted
        // by the single save and refresh below.
        changeWiresToShelfWires(objId);

        LayoutManager.removeComponent(objId, false, false);

        // One save and refresh persists the new preferences, the rewritten wires and the layout
        // removal together.
        AAFPlugin.getEditModeController().saveAndRefresh();
        _logger.exiting(CLAZZ, "createComponentFromApp");

    }

    /**
     * After dragging a component from a page to the sideshelf for the first
     * time, the component should be configured to be a sideshelf componnet.
     * This method add's the needed preferences to the component.
     * 
     * @param objId
     * @param viewId
     */
    private void addDefaultShelfPreferences(String objId, String viewId)
    {
        // Both ids are required; if either is null, nothing is written.
        if (objId == null || viewId == null)
            return;

        PreferenceUtil.changePreference(objId, "com.ibm.rcp.shelfView", //$NON-NLS-1$
                viewId);
        PreferenceUtil.changePreference(objId, "com.ibm.rcp.shelfView.region", "TOP"); //$NON-NLS-1$ //$NON-NLS-2$
        PreferenceUtil.changePreference(objId, "com.ibm.rcp.shelfView.state", "RESTORED"); //$NON-NLS-1$ //$NON-NLS-2$
        PreferenceUtil.changePreference(objId, "com.ibm.rcp.shelfView.visibility", "APP_ACTIVE"); //$NON-NLS-1$ //$NON-NLS-2$

    }

    public void addDefaultShelfPreferences(ComponentData cd, String viewId)
    {
        // Unlike the objId overload, this writes only to the component data, not through
        // PreferenceUtil.
        if (cd == null || viewId == null)
            return;

        cd.setPref("com.ibm.rcp.shelfView", viewId); //$NON-NLS-1$
        cd.setPref("com.ibm.rcp.shelfView.region", "TOP"); //$NON-NLS-1$ //$NON-NLS-2$
        cd.setPref("com.ibm.rcp.shelfView.state", "RESTORED"); //$NON-NLS-1$ //$NON-NLS-2$
        cd.setPref("com.ibm.rcp.shelfView.visibility", "APP_ACTIVE"); //$NON-NLS-1$ //$NON-NLS-2$

    }
    
    /**
     * When moving a shelf component to sidebar page, shelf preferences should
     * be removed.
     * 
     * @param cd
     */
    public void removeDefaultShelfPreferences(ComponentData cd)
    {
        if (cd == null)
            return;

        // A null value clears each stored preference. The config pairs are removed too, so the
        // in-memory component data matches.
        PreferenceUtil.changePreference(cd.getId(), "com.ibm.rcp.shelfView",null); //$NON-NLS-1$
        PreferenceUtil.changePreference(cd.getId(), "com.ibm.rcp.shelfView.state", null); //$NON-NLS-1$
        PreferenceUtil.changePreference(cd.getId(), "com.ibm.rcp.shelfView.region", null); //$NON-NLS-1$
        PreferenceUtil.changePreference(cd.getId(), "com.ibm.rcp.shelfView.visibility", null); //$NON-NLS-1$
        
        cd.getConfigNameValuePairs().remove("com.ibm.rcp.shelfView"); //$NON-NLS-1$
        cd.getConfigNameValuePairs().remove("com.ibm.rcp.shelfView.state"); //$NON-NLS-1$
        cd.getConfigNameValuePairs().remove("com.ibm.rcp.shelfView.region"); //$NON-NLS-1$
        cd.getConfigNameValuePairs().remove("com.ibm.rcp.shelfView.visibility"); //$NON-NLS-1$
        
        
    }

    /**
     * Modifies the wires from a page entity to match the shelf entity
     * 
     * @param objId
     *            The object ID for the display to modify
     */
    private void changeWiresToShelfWires(String objId)
    {
        _logger.entering(CLAZZ, "changeWiresToShelfWires", objId);        

        // Topology wires refer to the portlet entity, while the wiring model uses the object id,
        // so both ids are needed.
        String entityId = emcx.getComponentManager().getEntityIdfromObjId(objId);

        WiringModel model = WiringModel.getModel();

        Iterator iter = emcx.getComponentTree().getAbstractComponentDefinition()
                .iterator();
        Wire caeWire;
        while (iter.hasNext())
        {
            Object wire = iter.next();
            // The definition list mixes wires with other definitions. Only Wire entries that touch
            // the entity at either end are marked deleted, and their navigation content reference
            // is dropped.
            if (wire instanceof Wire)
            {
                caeWire = (Wire) wire;
                if (caeWire.getSourceInfo().getPortletEntityRef().equals(entityId)
                        || caeWire.getTargetInfo().getPortletEntityRef().equals(entityId))
                {
                    TopologyUtil.setDirtyFlag("deleted", caeWire.getPreference()); //$NON-NLS-1$
                    deleteNavigationContent(emcx.getNavigationElements(), caeWire.getId());
                }
            }
        }

        // Without a shelf page in the model, a new Page with SHELF_PAGE_ID as both ids is used as
        // the shelf side of the new wires.
        Page page = model.getAppShelfPage();
        if (page == null)
        {
            page = new Page(SHELF_PAGE_ID, SHELF_PAGE_ID, null);            
        }
        com.ibm.rcp.aaf.wiring.model.Wire[] wires = model.getWiresForComponent(objId);
        for (int i = 0; i < wires.length; i++)
        {            
            // Each wire is replaced rather than edited: the old one is deleted and a copy is added
            // with the shelf page on this component's end, keeping property, action and ordinal.
            com.ibm.rcp.aaf.wiring.model.Wire oldWire = wires[i];
            model.deleteWire(wires[i]);
            // If the component is the source, the source page becomes the shelf page. Otherwise it
            // is the target, and the target page changes.
            if (oldWire.getSourceComponent().getId().equals(objId))
            {                
                model.addWire(new com.ibm.rcp.aaf.wiring.model.Wire(page, oldWire.getSourceComponent(), oldWire
                .getProperty(), oldWire.getTargetPage(), oldWire.getTargetComponent(), oldWire
                .getAction(), oldWire.getOrdinal()), true);
            }
            else
            {
                model.addWire(new com.ibm.rcp.aaf.wiring.model.Wire(oldWire.getSourcePage(), oldWire.getSourceComponent(), oldWire
                        .getProperty(), page, oldWire.getTargetComponent(), oldWire
                        .getAction(), oldWire.getOrdinal()), true);
            }
        }
    }

    /*
     * Deletes a wire from a page's navigation content
     */
    private static String deleteNavigationContent(List elements, String objID)
    {
        // Search is depth first: an element's own content is checked before its children. Only the
        // first matching entry is removed, and the object id of the element that held it is
        // returned, or null if no element holds it.
        _logger.entering(CLAZZ, "deleteNavigationContent", objID);
        NavigationElement element;
        Iterator subIter;
        String obj;
        Iterator iter = elements.iterator();
        while (iter.hasNext())
        {
            element = (NavigationElement) iter.next();
            for (subIter = element.getNavigationContent().iterator(); subIter
                    .hasNext();)
            {
                NavigationContent ele = (NavigationContent) subIter.next();
                if (ele.getComponentDefinitionRef().equals(objID))
                {
                    // Removed through the iterator, so the content list can shrink during the
                    // loop.
                    subIter.remove();
                    TopologyUtil.setDirtyFlag("modified", element.getPreference()); //$NON-NLS-1$
                    _logger.exiting(CLAZZ, "deleteNavigationContent", element.getObjectId().getValue());
                    return element.getObjectId().getValue();
                }
            }
            obj = deleteNavigationContent(element.getNavigationElement(), objID);
            if (obj != null)
            	{
            	_logger.exiting(CLAZZ, "deleteNavigationContent", obj);
                return obj;
            	}
        }
        _logger.exiting(CLAZZ, "deleteNavigationContent", null);
        return null;
    }

    /**
     * Returns true if the component is a shelf component
     * 
     * @param id
     *            The component ID.
     * @return True if the component is a shelf component, else false.
     */
    public static boolean isShelf(String id)
    {
        // id must not be null. Default components match case-insensitively on entity id and return
        // true without logging the exit. Accepted forms of id are: an entity id, a path of three
        // or more "/" segments ending in an object id, or "view:objId". For example, "v:o1" and
        // "a/b/o1" both look up the entity of o1, while "a/b" is taken as an entity id.
        _logger.entering(CLAZZ, "isShelf", id);

        // default shelf comps.
        for (Iterator it = getDefaultShelfComponents().iterator(); it.hasNext();)
            if (((Component) it.next()).getEntityId().equalsIgnoreCase(id))
            {
                return true;
            }

        // ibm shelf comps.
        IComponentManager cm = AAFPlugin.getEditModeController().getComponentManager();
        String entityId = null;
        String[] arr = id.split(":"); //$NON-NLS-1$

        // only entityId was given as parameter.
        if (arr.length == 1)
        {
            // check if it is objId:
            arr = id.split("/"); //$NON-NLS-1$
            if (arr.length >= 3) // obj id with the entity id at the end.
            {

                entityId = cm.getEntityIdfromObjId(arr[arr.length - 1]);
            }
            else
            {
                entityId = id;
            }
        }
        // objId was passed in case we have 2 element array: view:objId
        else if (arr.length == 2)
        {
            entityId = cm.getEntityIdfromObjId(arr[1]);
        }

        if (entityId != null)
        {
            Map map = cm.getComponentAttr(entityId);
            NameValuePair entry = (NameValuePair) map
                    .get("com.ibm.rcp.shelfView"); //$NON-NLS-1$
            // Only LEFT and RIGHT mark a shelf component. Any other shelfView value, or none,
            // yields false.
            if (entry != null
                    && (entry.getValue().equals("LEFT") || entry //$NON-NLS-1$
                    .getValue().equals("RIGHT"))) //$NON-NLS-1$
            {
                _logger.exiting(CLAZZ, "isShelf", true);
                return true;
            }
            else
            {
                _logger.exiting(CLAZZ, "isShelf", false);
                return false;
            }
        }
        // Reached when no entity id was found, for example with three or more ":" segments or when
        // getEntityIdfromObjId returns null. Such ids count as shelf components.
        _logger.exiting(CLAZZ, "isShelf", true);
        return true;
    }

    /**
     * Returns a list of all components that should be included in the left or
     * right side shelves.
     * 
     * @return The list of a components in both shelves.
     */
    public List getAllComponents()
    {
        _logger.entering(CLAZZ, "getAllComponents");

        // A new list, left components before right. Changing it does not change the shelves.
        List list = new ArrayList();
        list.addAll(_leftComponents);
        list.addAll(_rightComponents);
        _logger.exiting(CLAZZ, "getComponents", list);
        return list;
    }

    /**
     * Returns a list of components that should be included in the left shelf.
     * 
     * @return The list of components included in the left shelf.
     */
    public List getLeftComponents()
    {
        _logger.entering(CLAZZ, "getLeftComponents");
        // The live internal list is returned, so callers that modify it change the left shelf
        // directly.
        _logger.exiting(CLAZZ, "getLeftComponents", _leftComponents);
        return _leftComponents;
    }

    /**
     * Returns a list of components that should be included in the right shelf.
     * 
     * @return The list of components included in the right shelf.
     */
    public List getRightComponents()
    {
        _logger.entering(CLAZZ, "getRightComponents");
        // The live internal list is returned, so callers that modify it change the right shelf
        // directly.
        _logger.exiting(CLAZZ, "getRightComponents", _rightComponents);
        return _rightComponents;
    }

    /**
     * Refreshes and updates the shelf manager's logic for which components
     * should be in the shelf, notifying refresh listeners.
     */
    public boolean refresh()
    {
        _logger.entering(CLAZZ, "refresh"); //$NON-NLS-1$
        boolean changed = false;

        // Components flagged by removeComponent or flagAsMoved leave the shelf lists only here.
        // changed becomes true whenever any were pending, even if none of them was in either list.
        if (_deletedComponents.size() > 0)
        {
            changed = true;

            for (Iterator iter = _deletedComponents.iterator(); iter.hasNext();)
            {
                ComponentData compData = (ComponentData) iter.next();
                if (_leftComponents.contains(compData))
                {
                    _leftComponents.remove(compData);
                }

                if (_rightComponents.contains(compData))
                {
                    _rightComponents.remove(compData);
                }
                
                
            }
            _deletedComponents = new ArrayList();
        }

        IComponentManager cm = emcx.getComponentManager();
        Iterator iter2 = emcx.getComponentTree().getAbstractComponentDefinition()
                .iterator();
        List shelfComps = new ArrayList();
        while (iter2.hasNext())
        {
            Object comp = iter2.next();
            if (comp instanceof PortletEntity)
            {
                PortletEntity portlet = (PortletEntity) comp;
                Map map = null;
                map = cm.getComponentAttr(portlet.getId());
                NameValuePair entry = null;
                entry = (NameValuePair) map.get("com.ibm.rcp.shelfView"); //$NON-NLS-1$
                if (entry != null)
                {
                    ComponentData compData = cm.createComponentData(portlet.getId(),
                            false);

                    // contains uses ComponentData equality, so a component already listed is
                    // skipped only if equals matches the new instance. A shelfView value other
                    // than LEFT or RIGHT puts the component in no list, but it is still recorded
                    // in shelfComps, so the pruning pass below keeps it wherever it already is.
                    if (entry.getValue().equals("LEFT") //$NON-NLS-1$
                            && !_leftComponents.contains(compData))
                    {
                        _leftComponents.add(compData);
                        changed = true;
                    }
                    else if (entry.getValue().equals("RIGHT") //$NON-NLS-1$
                            && !_rightComponents.contains(compData))
                    {
                        _rightComponents.add(compData);
                        changed = true;
                    }

                    shelfComps.add(compData);
                }
            }
        }

        // Update the component manager data
        for (int i = 0; i < getAllComponents().size(); i++)
        {
            ComponentData cd = (ComponentData) getAllComponents().get(i);
            Map map = cm.getComponentAttr(cm.getEntityIdfromObjId(cd.getId()));
            updateComponentData(cd, map);
        }

        // Components whose topology entry no longer has a shelfView attribute are dropped here.
        // This pass does not set changed.
        for (int i = 0; i < getAllComponents().size(); i++)
        {
            ComponentData cd = (ComponentData) getAllComponents().get(i);
            if (!shelfComps.contains(cd))
            {
                if (_rightComponents.contains(cd))
                    _rightComponents.remove(cd);
                else
                    _leftComponents.remove(cd);
                i--;
            }

        }

        // Listeners are notified on every refresh, whether or not changed is true.
        notifyRefreshListeners();

        _logger.exiting(CLAZZ, "refresh");
        return changed;
    }

    /**
     * Updates a component data with values from a map
     * 
     * @param cd
     * @param map
     */
    private void updateComponentData(ComponentData cd, Map map)
    {
        if (map == null || cd == null)
            return;

        Set keys = map.keySet();
        for (Iterator iterator = keys.iterator(); iterator.hasNext();)
        {
            String key = (String) iterator.next();
            NameValuePair n = (NameValuePair) map.get(key);
            // Only preferences the component data already has a value for are overwritten, so
            // attributes new to the map are never added. The pair's own name is used as the key,
            // not the map key.
            if (cd.getPrefValue(n.getName()) != null)
            {
                cd.setPref(n.getName(), n.getValue());
            }
        }

    }

    /**
     * Adds a refresh listener to the Shelf Manager's list.
     * 
     * @param l
     *            The listener to add.
     */
    public void addRefreshListener(IShelfRefreshListener l)
    {
        _logger.entering(CLAZZ, "addRefreshListener", l);
        _refreshListeners.add(l);
        _logger.exiting(CLAZZ, "addRefreshListener");
    }

    /**
     * Loops through a list of all listeners and updates their contents.
     */
    private void notifyRefreshListeners()
    {
        _logger.entering(CLAZZ, "notifyRefreshListeners");

        // Listeners are copied, so a listener that adds or removes listeners while refreshing does
        // not disturb the iteration.
        final List listenerListCopy = new ArrayList();
        listenerListCopy.addAll(_refreshListeners);

        final Runnable refreshTask = new Runnable()
        {
            public void run()
            {
                for (Iterator iter = listenerListCopy.iterator(); iter.hasNext();)
                {
                    IShelfRefreshListener listener = (IShelfRefreshListener) iter.next();
                    listener.refreshContents();
                }
            }
        };

        // syncExec blocks the calling thread until every listener has run on the UI thread. When
        // called on the UI thread, it runs at once.
        PlatformUI.getWorkbench().getDisplay().syncExec(refreshTask);
        _logger.exiting(CLAZZ, "notifyRefreshListeners");
    }

    /**
     * Removes a component from the shelf. This is done by deleting it from the
     * component manager when it is dropped on the workspace.
     * 
     * @param compData
     *            The component data to remove from the manager.
     */
    public void removeComponent(ComponentData compData)
    {
        _logger.entering(CLAZZ, "removeComponent", compData); //$NON-NLS-1$

        IComponentManager cm = AAFPlugin.getEditModeController().getComponentManager();
        // The component leaves the component manager now but stays in the shelf lists until the
        // next refresh.
        cm.removeComponent(compData.getId());
        _deletedComponents.add(compData);

        // remove wires
        WiringModel model = WiringModel.getModel();
        List wires = model.getAllWires();
        for (Iterator iter = wires.iterator(); iter.hasNext();)
        {
            com.ibm.rcp.aaf.wiring.model.Wire wire = (com.ibm.rcp.aaf.wiring.model.Wire) iter.next();
            // Only wires that have a shelf end and also touch this component are deleted.
            // Page-to-page wires are kept.
            if (wire.isSourceSideShelf() || wire.isTargetSideShelf())
            {
                String id = compData.getId();
                if (wire.getSourceComponent().getId().equals(id)
                        || wire.getTargetComponent().getId().equals(id))
                {
                    model.deleteWire(wire);
                }
            }
        }

        _logger.exiting(CLAZZ, "removeComponent"); //$NON-NLS-1$
    }

    /**
     * Removes a refresh listener from the Shelf Manager's list.
     * 
     * @param l
     *            The listener to remove.
     */
    public void removeRefreshListener(IShelfRefreshListener l)
    {
        _logger.entering(CLAZZ, "removeRefreshListener", l);
        _refreshListeners.remove(l);
        _logger.exiting(CLAZZ, "removeRefreshListener");
    }

    /**
     * Returns the view id for a component with object ID "objId".
     * 
     * @param objId
     *            The object ID of the component.
     * @return The view ID for a component with ID "objId".
     */
    public static String getViewIdFromTopologyHandler(String objId)
    {
        _logger.entering(CLAZZ, "getViewIdFromTopologyHandler", objId);
        // objId must be known to the topology handler, because the result is dereferenced without
        // a null check.
        com.ibm.rcp.topology.ComponentData compData = AAFPlugin.getDefault().getTopologyHandler()
                .getComponentData(objId);
        _logger.exiting(CLAZZ, "getViewIdFromTopologyHandler", compData.getViewId());
        return compData.getViewId();
    }

    /**
     * Modifies wires from a side shelf applications to match a page entity.
     */
    public static void changeWiresToPageWires(ComponentData compData)
    {
        _logger.entering(CLAZZ, "changeWires", compData); //$NON-NLS-1$
        IEditModeController emcx = AAFPlugin.getEditModeController();

        // Resolved first, so the wire list reflects the current model.
        WiringModel.updateAndResolve();

        WiringModel model = WiringModel.getModel();
        com.ibm.rcp.aaf.wiring.model.Wire[] wires = model.getWiresForComponent(compData.getId());
        // This reverses changeWiresToShelfWires: the shelf end of each wire of the component moves
        // to the current page.
        Page page = model.findPageById(emcx.getCurrentPage());

        for (int i = 0; i < wires.length; i++)
        {
            com.ibm.rcp.aaf.wiring.model.Wire w = wires[i];
            model.deleteWire(wires[i]);
            // A wire whose source page is the app shelf page gets the current page as its source.
            // Any other wire gets it as its target page.
            if (w.getSourcePage().equals(model.getAppShelfPage()))
            {
                model.addWire(new com.ibm.rcp.aaf.wiring.model.Wire(page, w.getSourceComponent(), w
                        .getProperty(), w.getTargetPage(), w.getTargetComponent(), w
                        .getAction(), w.getOrdinal()), true);
            }
            else
            {
            model.addWire(new com.ibm.rcp.aaf.wiring.model.Wire(w.getSourcePage(), w.getSourceComponent(), w
                    .getProperty(), page, w.getTargetComponent(), w.getAction(), w
                    .getOrdinal()), true);
        }
        }

        _logger.exiting(CLAZZ, "changeWires"); //$NON-NLS-1$
    }

    /**
     * Get the compound id for a given entity id. It checks the predefined shelf
     * list, the user added shelf components list and the ones already in shelf
     * by using getObjId from the component name space.
     * 
     * @param entityId
     * @return
     */
    public static String getCompountIdFromEntityId(String entityId)
    {
        // Default shelf components, matched case-insensitively, are returned unchanged.
        _logger.entering(CLAZZ, "getCompoundIdFromEntityId", entityId);

        // default shelf components:
        for (Iterator it = getDefaultShelfComponents().iterator(); it.hasNext();)
            if (((Component) it.next()).getEntityId().equalsIgnoreCase(entityId))
            {
                return entityId;
            }

        IComponentManager cm = AAFPlugin.getEditModeController().getComponentManager();
        String[] arr = entityId.split(":"); //$NON-NLS-1$
        String vobjId = null;

        // A plain entity id becomes "viewId:objId"; for example, entity e1 with object id o1 and
        // view v gives "v:o1". A value with one ":" is returned as is, and more segments give
        // null.
        if (arr.length == 1)
        {
            vobjId = cm.getObjIdFromEntityId(entityId);
            String viewId = ShelfManager.getViewIdFromTopologyHandler(vobjId);
            entityId = viewId + ":" + vobjId; //$NON-NLS-1$

            _logger.exiting(CLAZZ, "getCompoundIdFromEntityId", entityId);
            return entityId;
        }
        else if (arr.length == 2)
        {
            // it may be coming with shelf reference... so, just return the
            // compoundId with the view:objId format
            _logger.exiting(CLAZZ, "getCompoundIdFromEntityId", entityId);
            return entityId;
        }
        else
        {
            _logger.exiting(CLAZZ, "getCompoundIdFromEntityId", null);
            return null;
        }
    }

    /**
     * Sets a component as the selected component.
     * 
     * @param compData
     *            The component data for the component selected.
     */
    public void setSelectedComponent(ComponentData compData)
    {
        this._selectedComponent = compData;
    }

    /**
     * Returns the selected component.
     * 
     * @return The data for the selected component.
     */
    public ComponentData getSelectedComponent()
    {
        return this._selectedComponent;
    }

    /**
     * Lists all the default side shelf components.
     */
    public void buildSideShelfCompList()
    {
        // The list is rebuilt from scratch on each call. The extension point
        // com.ibm.rcp.ui.shelfViews must be registered, since it is dereferenced directly.
        _defaultSideShelfComps = new ArrayList();
        IExtensionRegistry reg = Platform.getExtensionRegistry();
        IExtensionPoint ext = reg.getExtensionPoint("com.ibm.rcp.ui.shelfViews"); //$NON-NLS-1$
        IExtension[] extensions = ext.getExtensions();

        for (int i = 0; i < extensions.length; i++)
        {
            IConfigurationElement[] el = extensions[i].getConfigurationElements();
            for (int ii = 0; ii < el.length; ii++)
            {
                String id = el[ii].getAttribute("view"); //$NON-NLS-1$
                if (id != null && isAllowedComponent(id))
                {
                    // Each allowed view gets a fresh unique component id, so a second build gives
                    // different ids for the same views.
                    String compId = TopologyUtil.createUniqueId();
                    Component c = new Component(compId, getViewName(id), id, id);
                    // The property broker owner is used as the symbolic name when known, with the
                    // view id as the fallback.
                    String symName = (String) PropertyBrokerFactory.getBroker().getOwnerByInstance(id);
                    if (symName == null)
                    {
                        // fall back to the viewId
                        symName = id;
                    }
                    // Default shelf components may only be wire targets.
                    c.setCanBeWireSource(false);
                    c = WiringUtil.findPropertiesAndActions(c, symName, id);
                    _defaultSideShelfComps.add(c);
                }
            }
        }
    }

    /*
     * From the given viewId, which may be of the form viewId or compoundId gets
     * the view name of the view id by looping through view registry.
     */
    private String getViewName(String viewId)
    {
        // Everything from the first ":" is dropped, so "v:o1" looks up view "v". Returns null when
        // no registered view has that id.
        int index = viewId.indexOf(':');
        if (index != -1)
        {
            viewId = viewId.substring(0, index);
        }

        IViewRegistry reg = PlatformUI.getWorkbench().getViewRegistry();
        IViewDescriptor[] viewDescs = reg.getViews();
        for (int i = 0; i < viewDescs.length; i++)
        {
            if (viewId.equals(viewDescs[i].getId()))
            {
                return viewDescs[i].getLabel();
            }
        }
        return null;
    }

    /**
     * @return A list of all default side shelf components.
     */
    public static List getDefaultShelfComponents()
    {
        return _defaultSideShelfComps;
    }

    /**
     * Returns true if this is a marker element for the sidebar. Looks at the id
     * and title of element
     * 
     * @param element
     * @return
     */
    public static boolean isSidebarElement(NavigationElement element)
    {
        // Matches either by id or by the title in the current locale. The marker created by
        // createShelfPage carries SHELF_PAGE_ID as its "en" title.
        if (!SHELF_PAGE_ID.equals(element.getId())
                && !SHELF_PAGE_ID.equals(NLUtil.getCurrentNlsStringValue(element
                        .getTitle().getNlsString()).getValue()))
            return false;
        else
            return true;
    }

    /**
     * Returns true if this is the page id for the sidebar.
     * 
     * @param pageId
     * @return
     */
    public static boolean isSideBarPage(String pageId)
    {
        if (pageId == null) {
        	return false;
        }
        // Compared against the sidebar's object id, not its id.
        NavigationElement sideBarPage = AAFPlugin.getEditModeController().getPageManager().getSidebarElement();
        if (sideBarPage != null && sideBarPage.getObjectId() != null && pageId.equals(sideBarPage.getObjectId().getValue())) {
            return true;
        }
        return false;
    }
    
    /**
     * @param page The page to look for
     * @return <code>true</code> if the given page is the sidebar page.
     */
    public static boolean isSideBarPage (Page page)
    {
    	if (page == null) {
    		return false;
    	}
    	
    	// A page built with SHELF_PAGE_ID, as changeWiresToShelfWires does, counts as the sidebar
    	// page without a lookup.
    	if (SHELF_PAGE_ID.equals (page.getId ())) {
    		return true;
    	}

    	return isSideBarPage (page.getObjectId ());
    }


    /**
     * Returns true if the compound id represents ALLOWED shelf component
     * 
     * @param id
     * @return
     */
    private boolean isAllowedComponent(String id)
    {
        id.trim();

        String viewId = id;

        // For a compound id "v:o1" the topology lookup uses the second segment, o1, while the
        // blacklist checks below compare the whole id.
        String[] arr = id.split(":"); //$NON-NLS-1$
        if (arr.length > 1)
            viewId = arr[1];

        // Do not add viewId of the sidebar components.
        com.ibm.rcp.topology.ComponentData cd = AAFPlugin.getDefault().getTopologyHandler()
                .getComponentData(viewId);
        // An id the topology handler already knows is a sidebar component and is not offered
        // again.
        if (cd != null)
            return false;

        // Get ids from the CAE preference.
        String[] blackListIds = Platform.getPreferencesService().getString(
                CAE_NODE, CAE_WIRING_BLACKLIST_KEY, "", null).split(","); //$NON-NLS-1$
        for (int i = 0; i < blackListIds.length; i++)
            if (blackListIds[i].equals(id))
                return false;

        // Get the ids from blacklist properties 
        if (_props == null)
        {
            _props = new Properties();
            try
            {
                URL url = AAFPlugin.getDefault().getBundle().getEntry(
                        BLACKLIST_FILE);                
                if (url != null)
                {
                	InputStream in = url.openStream();
                	try
                	{
                	    _props.load(in);
                	}
                	finally
                	{
                	    in.close();
                	}
                }
            }
            catch (Exception e)
            {
            	// a blacklist that cannot be read is treated as empty
            }
        }

        return !_props.containsKey(id);
    }

    public void createShelfPage()
    {
        // The casts require the controller's managers to be the concrete PageManager and
        // ComponentManager.
        PageManager pm = (PageManager) emcx.getPageManager();
        ComponentManager cm = (ComponentManager) emcx.getComponentManager();
        
        // determine components that should be on the sidebar page
        List compEntityIds = new ArrayList();
        List definitions = emcx.getComponentTree().getAbstractComponentDefinition();
        for (Iterator iter = definitions.iterator(); iter.hasNext();)
        {
            ComponentDefinition definition = (ComponentDefinition) iter.next();
            if (definition instanceof PortletEntity)
            {
                PortletEntity portlet = (PortletEntity) definition;
                Map map = cm.getComponentAttr(portlet.getId());
                // Components with a shelfView attribute belong on the sidebar page, unless the
                // deleted attribute names shelfView.
                if(map != null && (NameValuePair)map.get("com.ibm.rcp.shelfView") != null) //$NON-NLS-1$
                {
                    NameValuePair pair = 
                        (NameValuePair)map.get("com.ibm.rcp.aaf.deletedAttribute"); //$NON-NLS-1$
                    if(pair != null && pair.getValue().equals("com.ibm.rcp.shelfView")) //$NON-NLS-1$
                        continue;
                    compEntityIds.add(portlet.getId());
                }
            }
        }
        
        // With no shelf components, the sidebar page is removed instead of being left empty.
        if (compEntityIds.size()>0)
        {
        
            // lookup sidebar page
           NavigationElement sidebar = pm.getSidebarElement();
            if (sidebar == null)
            {
                // create the sidebar marker element and find it
                List titles = new ArrayList();
                List titlesShort = new ArrayList();
                titles.add(new NameValuePair("en", SHELF_PAGE_ID)); //$NON-NLS-1$
                titlesShort.add(new NameValuePair("en", SHELF_PAGE_ID)); //$NON-NLS-1$

                // A new marker is appended as the last child of the first top-level navigation
                // element and then looked up again by object id.
                NavigationElement parent = (NavigationElement) emcx.getNavigationElements().get(0);
                int idx = parent.getNavigationElement().size();
                pm.addElementAsChild(parent.getId(), 
                                     SHELF_PAGE_ID,
                                     titles,
                                     titlesShort,
                                     false,
                                     idx);
                sidebar = LayoutManager.findNavigationElement(emcx.getNavigationElements(), pm.getObjIdFromPageId(SHELF_PAGE_ID));
                // update use navigator
                int count = pm.getNumberOfUnhiddenElements();
                TopologyUtil.createOrUpdatePreference(PREF_SHELF_PAGE, "true", sidebar.getPreference());
                TopologyUtil.createOrUpdatePreference("com.ibm.rcp.hidden", "true", sidebar.getPreference()); //$NON-NLS-1$
                pm.updateUseNavigatorFlag(count);                              
                // The object id is replaced only after the lookup by the old one and the
                // preference updates.
                sidebar.getObjectId().setValue(TopologyUtil.createUniqueId());
            }
            
            // setup the windows for the components
            // locate the content for page associated with this marker
            sidebar.getNavigationContent().clear();
            Iterator it = emcx.getLayoutTree().getLayoutElement().iterator();
            LayoutElement le = null;
            while (it.hasNext())
            {
                le = (LayoutElement)it.next();
                // The sidebar's layout element is the one named by its layoutElementRef. The
                // container set below replaces whatever it held.
                if (le.getId().equals(sidebar.getLayoutElementRef()))
                {
                    break;
                }
            }
            
            // setup container
            SimpleContainer c = TopologyFactory.eINSTANCE.createSimpleContainer(); 
            // One column, one window per component, in compEntityIds order.
            c.setOrientation(SimpleContainerOrientation.COLUMN_LITERAL);
            
            //add the page components
            for (int i=0; i<compEntityIds.size(); i++)
            {
                // navigation content
                NavigationContent nc = TopologyFactory.eINSTANCE.createNavigationContent();
                nc.setComponentDefinitionRef((String)compEntityIds.get(i));
                // Content and window are linked by the shared id SHELF_PAGE_ID plus the index, for
                // example "__sideshelfpage__0" for the first component.
                nc.setWindowRef(SHELF_PAGE_ID+i);
                sidebar.getNavigationContent().add(nc);
                
                // window
                Window w = TopologyFactory.eINSTANCE.createWindow();
                w.setId(SHELF_PAGE_ID+i);
                c.getWindow().add(w);
            }
            
            // set container
            le.setContainer(c);
            TopologyUtil.setDirtyFlag("modified", le.getPreference()); //$NON-NLS-1$
            pm.markNavigationElementAndSiblingsAsDirty(sidebar);
        }
        else
        {
            // Check for existence of the sidebar page.  We need to get rid of it.
            NavigationElement sidebar = pm.getSidebarElement();
            if (sidebar != null)
            {
                pm.removeElement(sidebar.getId());
            }
        }
    }
    
    /**
     * Marks the component so that the next refresh drops it from the shelves.
     * 
     * @param compData
     */
    public void flagAsMoved(ComponentData compData)
    {
        // Takes effect only on the next refresh.
        _deletedComponents.add(compData);
    }
    
    public void refreshWires(ComponentData compData)
    {
        _logger.entering(CLAZZ, "updateWires", compData); //$NON-NLS-1$
        
    }
    
    /**
     * This is a convenience method that is responsible for removing the component data from
     * the sideshelf page. It also marks the sideshelf as removed if there are no components 
     * on the page.
     * @param cd
     */
    public void removeFromSideShelfPage (ComponentData cd)
    {
    	// A sidebar element must exist. Every content entry that refers to this component's entity
    	// is removed.
    	NavigationElement sidebar = emcx.getPageManager().getSidebarElement();
    	List <NavigationElement> elements = new ArrayList <NavigationElement> (1);
    	elements.add(sidebar);
    	String entityId = emcx.getComponentManager ().getEntityIdfromObjId(cd.getId());
    	Iterator <NavigationContent> iter = sidebar.getNavigationContent().iterator();
    	while (iter.hasNext())
    	{
    		NavigationContent c = iter.next();
    		if (c.getComponentDefinitionRef().equals(entityId))
    		{
    			iter.remove();
    			TopologyUtil.setDirtyFlag("modified", sidebar.getPreference()); //$NON-NLS-1$
    		}
    	}
    	
    	// An emptied sidebar is flagged deleted rather than removed here.
    	if(sidebar.getNavigationContent().isEmpty())
            TopologyUtil.setDirtyFlag("deleted", sidebar.getPreference()); //$NON-NLS-1$
    	
    }


}
