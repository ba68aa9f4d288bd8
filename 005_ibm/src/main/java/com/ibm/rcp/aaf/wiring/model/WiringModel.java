/*
 * Keeps one shared in-memory wiring model of pages, the components on them, the wires between
 * component properties and actions, and the wires that could not be resolved. Each wire carries an
 * int mask of state bits (NORMAL, SIDESHELF, DYNAMIC, DELETED, NEW). Deleting a wire sets its
 * DELETED bit and leaves it in the list, so most queries filter that bit out and isDirty looks for
 * NEW or DELETED bits. Changes reach registered PropertyChangeListeners through
 * firePropertyChange. update clears the model and reloads it through WiringModelLoader on the
 * display thread; updateAndResolve repeats that while opening the pages of unresolved wires, then
 * asks the user what to do with any that remain.
 */
package com.ibm.rcp.aaf.wiring.model;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.ApplicationListener;
import com.ibm.rcp.aaf.emc.ShelfManager;
import com.ibm.rcp.aaf.emc.WireSaveUtil;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.propertybroker.event.PropertyBrokerEvent;
import com.ibm.rcp.propertybroker.service.PropertyBrokerFactory;
import com.ibm.rcp.propertybroker.service.PropertyBrokerListener;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMemento;

public final class WiringModel implements ApplicationListener
{
	//////////////////////////////////////////////////////////////////////////////////////////
	//
	// Static
	//
	//////////////////////////////////////////////////////////////////////////////////////////

	public static  final String        PROPERTY_WIRE        = "wire";           //$NON-NLS-1$
	/**
	 * Fired by removeBadWire with the removed BadWire as the old value and null as the new value.
	 */
	public static  final String        PROPERTY_UNRESOLVED_WIRE= "badwire";     //$NON-NLS-1$
	/**
	 * Fired by the property broker listener once for each component after it is re-initialised,
	 * with null as the old value.
	 */
	public static  final String        PROPERTY_COMP        = "component";      //$NON-NLS-1$
	/**
	 * Fired by triggerLooseTypeChecking with the previous and the new flag value, autoboxed to
	 * Boolean.
	 */
	public static final String         PROPERTY_LOOSE_TYPE_CHECKING = "looseTypeChecking"; //$NON-NLS-1$

	// Property Types
	public static final String XSD_SIMPLE_TYPE  = "xsd:simpleType"; //$NON-NLS-1$
	public static final String XSD_COMPLEX_TYPE = "xsd:complexType"; //$NON-NLS-1$

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	// Wire Constants
	//
	//////////////////////////////////////////////////////////////////////////////////////////
	public static final int NORMAL  = 1;
	/**
	 * The state flags are distinct powers of two so they combine in one mask; for example, addWire
	 * passes SIDESHELF ^ NEW = 18 for a new sidebar wire, and deleteWire later adds DELETED (8).
	 */
	public static final int SIDESHELF  = 2;
	public static final int DYNAMIC = 4;
	public static final int DELETED = 8;
	public static final int NEW = 16;

	/**
	 * Time budget in milliseconds for the resolve loop in updateAndResolve; it is also the
	 * progress monitor's total work, so one unit equals one elapsed millisecond.
	 */
	private static final long RESOLVE_WIRES_TIMEOUT = 10000L;

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	// Instance Data
	//
	//////////////////////////////////////////////////////////////////////////////////////////

	private final List/*Page*/          _pages               = new ArrayList     ();

	/**
	 * Listeners are called in the order they were added; the list allows duplicates, so a listener
	 * added twice is notified twice.
	 */
	private final List/*PCL*/           _propertyChangeListeners = new ArrayList ();
	
	  /**
	   * Holds every wire, including those marked DELETED; only clear removes entries.
	   */
	  private final List/*Wire*/        wires                = new ArrayList     ();

	  /**
	   * Filled by addBadWire and read and emptied by updateAndResolve.
	   */
	  final List/*BadWire*/        unresolvedWires      = new ArrayList     ();
	
	/**
	 * When true, canWire accepts any property and action pair.
	 */
	private       boolean               _looseTypeChecking   = false;

	/**
	 * Created lazily by getModel and reset to null by dispose, so the next getModel call builds a
	 * fresh model and registers its listeners again.
	 */
	static WiringModel model = null;
	
	
    /**
     * Returns the live list, not a copy, so changes made by callers change the model.
     */
    public List/*BadWire*/        getUnresolvedWires      () {
        return unresolvedWires;
    }

	/**
	 * The first call runs the private constructor, which registers the broker listener and the
	 * application listener.
	 */
	public static WiringModel getModel()
	{
		if (model == null)
		{

			model = new WiringModel();
		}

		return model;
	}

	/**
	 * Skips wires whose mask is still 0 and wires with the DELETED bit; for example, mask 17
	 * (NORMAL|NEW) is kept and mask 9 (NORMAL|DELETED) is dropped.
	 */
	public List getAllWires()
	{
		List list = new ArrayList();
		for (Iterator it = this.wires.iterator(); it.hasNext();)
		{
			Wire wire = (Wire) it.next();

			if (wire.getWireType() == 0)
				continue;

			if ((wire.getWireType() & DELETED) == DELETED)
				continue;

			list.add(wire);
		}

		return list;
	}

	/**
	 * Matches when every bit in state is set, whatever other bits the wire has; for example, state
	 * 10 (SIDESHELF|DELETED) matches mask 26 but not mask 8. A state of 0 matches every non-null
	 * wire.
	 */
	public List getWiresByState(int state)
	{
		List list = new ArrayList();
		for (Iterator it = this.wires.iterator(); it.hasNext();)
		{
			Wire w = (Wire) it.next();

			if (w == null)
				continue;

			if ((w.getWireType() & state) == state)
				list.add(w);
		}

		return list;
	}

	/**
	 * Matches only when the mask equals state exactly, because the XOR is zero only for identical
	 * values; for example, state 1 matches mask 1 but not mask 17.
	 */
	public List getWiresByStateStrict(int state)
	{
		List list = new ArrayList();
		for (Iterator it = this.wires.iterator(); it.hasNext();)
		{
			Wire w = (Wire) it.next();

			if ((w.getWireType() ^ state) == 0)
				list.add(w);
		}

		return list;
	}

	/**
	 * Field initialisers run before this body, so _listener is already set when it is registered;
	 * dispose removes the broker registration.
	 */
	private WiringModel ()
	{
		PropertyBrokerFactory.getBroker().addPropertyBrokerListener(_listener);
		AAFPlugin.getEditModeController().addApplicationListener (this);
	}

	protected WiringModel (boolean testMode)
	{
		// Registers with the edit mode controller only when testMode is false;
		// no property broker listener is added.
		if (!testMode)
			AAFPlugin.getEditModeController().addApplicationListener (this);
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	// Universal Event Dispatching
	//
	//////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Signup for any property changed events that happen on this object.
	 */
	public void addPropertyChangeListener    (PropertyChangeListener listener)
	{
		// No duplicate check is made.
		_propertyChangeListeners.add (listener);
	}

	/**
	 * Remove a listener for property changed events on this object.
	 */
	public void removePropertyChangeListener (PropertyChangeListener listener)
	{
		// ArrayList.remove drops only the first matching entry.
		_propertyChangeListeners.remove (listener);
	}

	/**
	 * Fire a property change to any of interests.
	 */
	private void firePropertyChange (String property, Object oldValue, Object newValue)
	{
		// Every listener receives the same event object, whose source is this model.
		PropertyChangeEvent event = new PropertyChangeEvent (this, property, oldValue, newValue);

		// Iterates the live list, so a listener must not add or remove listeners while it handles
		// an event; the ArrayList iterator would then throw ConcurrentModificationException.
		for (Iterator i = _propertyChangeListeners.iterator (); i.hasNext ();)
		{
			PropertyChangeListener listener = (PropertyChangeListener) i.next ();

			listener.propertyChange (event);
		}
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	// onPopulate 
	//
	//////////////////////////////////////////////////////////////////////////////////////////

	void addPage (Page page)
	{
		// Called during loading; it fires no event and does not check for duplicates.
		_pages.add (page);
	}

	/**
	 * Checks if the page is in existence
	 * 
	 * @param pageId
	 * @return boolean true/false
	 */
	public boolean hasPage (String pageId)
	{
		// Compares object ids without regard to case and stops at the first match.
		for (Iterator it = _pages.iterator(); it.hasNext();)
		{
			Page pgTmp = (Page) it.next();
			if (pgTmp.getObjectId().equalsIgnoreCase(pageId))
				return true;
		}

		return false;
	}

	/**
	 * Chooses exactly one base type: SIDESHELF if either end is a sidebar page or the target page
	 * id has the sidebar prefix, otherwise DYNAMIC if WiringUtil says so, otherwise NORMAL. A null
	 * wire is ignored and no event is fired for it.
	 */
	public void addWire (Wire wire, boolean isNew)
	{
		if (wire != null)
		{
			int type = NORMAL;
			// This is the same "Default sidebar" prefix that getSideShelfPage looks for.
			if (ShelfManager.isSideBarPage(wire.getSourcePage()) || ShelfManager.isSideBarPage(wire.getTargetPage()) || wire.getTargetPage().getId().startsWith("Default sidebar")) //$NON-NLS-1$
				type = SIDESHELF;
			else if (WiringUtil.isDynamicWire(wire))
				type = DYNAMIC;

			// The base type is 1, 2 or 4 here, so XOR with NEW sets the bit; for example, DYNAMIC
			// gives 4 ^ 16 = 20.
			if (isNew)
				type ^= NEW;
			
			wire.addWireType(type);

			// The id must exist before the wire is listed, because findWire(Object) calls
			// getObjectId().equals on every wire.
			if (wire.getObjectId() == null){
				wire.setObjectId(TopologyUtil.createUniqueId());
			}

			this.wires.add(wire);

			firePropertyChange(PROPERTY_WIRE, null, wire);
		}
	}

	/**
	 * Linear scan that returns the first wire with an equal object id, deleted or not, or null if
	 * none has it.
	 */
	public Wire findWire(Object objectId)
	{
		Wire foundWire = null;
		Iterator it = this.wires.iterator();

		while (it.hasNext() && foundWire == null)
		{
			Wire w = (Wire) it.next();
			if (w.getObjectId().equals(objectId))
					foundWire = w;
		}

		return foundWire;
	}

	/**
	 * Skips deleted wires, so after a deletion a new wire for the same pair can be found while the
	 * old one stays in the list.
	 */
	public Wire findWire(Property property, Action action)
	{
		Wire foundWire = null;
		Iterator it = this.wires.iterator();

		while (it.hasNext() && foundWire == null)
		{
			Wire w = (Wire) it.next();
			Action a = w.getAction();
			Property p = w.getProperty();
			if (a != null && a.equals(action) && p != null && p.equals(property))
			{
				if ((w.getWireType() & DELETED) != DELETED)
					foundWire = w;
			}
		}

		return foundWire;
	}

	/**
	 * The caller must make sure a live wire exists for the pair, because a null result is passed
	 * to deleteWire(Wire), which calls addWireType on it.
	 */
	public void deleteWire(Property property, Action action)
	{
		deleteWire(findWire(property, action));
	}

	/**
	 * Soft delete: the wire stays in the list so undeleteWire can restore it; listeners get the
	 * wire as the old value and null as the new value.
	 */
	public void deleteWire(Wire wire)
	{
		wire.addWireType(WiringModel.DELETED);
		this.firePropertyChange(PROPERTY_WIRE, wire, null);
	}

	/**
	 * Listeners get the same old=wire, new=null values here as for a delete, so they must read the
	 * wire's DELETED bit to tell the two apart.
	 */
	public void undeleteWire(Wire wire)
	{
		wire.removeWireType(WiringModel.DELETED);
		this.firePropertyChange(WiringModel.PROPERTY_WIRE, wire, null);
	}

	/**
	 * Returns false when no wire has that id.
	 */
	public boolean isWireDeleted(Object objectID)
	{
		Wire w = findWire(objectID);
		boolean deleted = false;

		if (w != null){
			deleted = ((w.getWireType() & DELETED) == DELETED);
		}

		return deleted;
	}

	/**
	 * Goes through the id lookup, so a wire that is not in the model reports false even if its own
	 * mask has the DELETED bit.
	 */
	public boolean isWireDeleted(Wire w)
	{
		boolean deleted = false;
		if (w != null){
			deleted = isWireDeleted(w.getObjectId());
		}
		return deleted;

	}

	/**
	 * The model is dirty if any wire has the NEW or the DELETED bit; a wire that was added and
	 * then deleted has both and counts.
	 */
	public boolean isDirty(){
		if (this.getWiresByState(NEW).isEmpty() && this.getWiresByState(DELETED).isEmpty())
		{
			return false;
		}else
			return true;
	}

	/**
	 * Returns the first page whose id starts with the preset, or null. getAppShelfPage instead
	 * asks ShelfManager.
	 */
	public Page getSideShelfPage(){
		String sidebarIdPreset = "Default sidebar"; //$NON-NLS-1$
		
		for(Iterator it = _pages.iterator(); it.hasNext();){
			
			Page pg = (Page)it.next();

			if (pg.getId().startsWith(sidebarIdPreset)){
				return pg;
			}
		}

		return null;
	}



	/**
	 * Returns all deleted wires; the two variants below also require the SIDESHELF or the DYNAMIC
	 * bit.
	 */
	public List getDeleted()
	{
		return getWiresByState(DELETED);
	}

	public List getDeletedShelfWires(){
		return getWiresByState(SIDESHELF | DELETED);
	}
	
	public List getDeletedDynamicWires(){
		return getWiresByState(DYNAMIC | DELETED);
	}

	/**
	 * Keeps the listeners and the loose type checking flag and fires no event; update calls this
	 * before it reloads.
	 */
	void clear()
	{
		wires.clear();
		unresolvedWires.clear();
		_pages.clear ();
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	// Wire referencing
	//
	//////////////////////////////////////////////////////////////////////////////////////////

	public List getWires(Property property)
	{
		// Returns live wires whose property equals the argument; wires with a null property are
		// skipped instead of being compared.
		List list = new ArrayList();
		for (Iterator it = this.wires.iterator(); it.hasNext();)
		{
			Wire w = (Wire) it.next();

			if (w.getProperty() != null){
				if (w.getProperty().equals(property) && ((w.getWireType() & DELETED) != DELETED)){
					list.add(w);
				}
			}
		}

		return list;
	}

	public List getWires(Action action)
	{
		// Same filtering as the property variant, keyed on the wire's action.
		List list = new ArrayList();
		for (Iterator it = this.wires.iterator(); it.hasNext();)
		{
			Wire wire = (Wire) it.next();

			if (wire.getAction() != null){
				if (wire.getAction().equals(action) && ( (wire.getWireType() & DELETED) != DELETED) ){
					list.add(wire);
				}
			}
		}

		return list;
	}

	/**
	 * Returns false if any wire whose source page object id matches (ignoring case) lacks an
	 * action or a property. Deleted wires count too, and a page with no wires gives true.
	 */
	public boolean checkWiresResolved(String pageObjId){
		boolean emptyWires = true;
		for(Iterator it = wires.iterator(); it.hasNext();){
			Wire wire = (Wire)it.next();
			if (pageObjId.equalsIgnoreCase(wire.getSourcePageObjId())){
				if (wire.getAction() == null || wire.getProperty() == null)
					emptyWires = false;
			}
		}

		return emptyWires;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	// Page Queries
	//
	//////////////////////////////////////////////////////////////////////////////////////////

	public Page[] getPages ()
	{
		// Returns a new array each call; changing the array does not change the model, but the
		// Page objects in it are shared.
		return (Page[]) _pages.toArray(new Page [_pages.size ()]);
	}

	/**
	 * A null id gives null; the comparison ignores case.
	 */
	public Page findPageByObjectId (String id)
	{
		if (id == null)
			return null;

		for (Iterator it = _pages.iterator(); it.hasNext();)
		{
			Page pg = (Page) it.next();
			if (id.equalsIgnoreCase(pg.getObjectId()))
				return pg;
		}

		return null;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	//
	// Component queries
	//
	//////////////////////////////////////////////////////////////////////////////////////////

	public Component findComponentForAction(Action action)
	{
		// first find the page
		for (Iterator it = _pages.iterator(); action != null && it.hasNext();)
		{
			// The outer loop condition tests action != null, so a null action returns null without
			// being dereferenced. Each component is asked for the action with the same canonical
			// name, and the first equal one wins.
			Page pg = (Page)it.next();

			for (Iterator j = pg.getComponents().iterator(); j.hasNext();)
			{
				Component comp = (Component)j.next();
				Action currentAction = comp.getAction(action.getCanonicalName());
				if (action.equals(currentAction))
					return comp;
			}
		}
		return null;
	}

	/**
	 * Looks up by action name plus the name of the action's property, so the action must have a
	 * property; this returns the page, not the component.
	 */
	public Page findPageForAction(Action action)
	{
		if (action == null)
			return null;
			
		// first find the page
		for (Iterator it = _pages.iterator(); it.hasNext();)
		{
			Page pg = (Page)it.next();
			for (Iterator j = pg.getComponents().iterator(); j.hasNext();)
			{
				Component comp = (Component)j.next();

				Action currentAction = comp.getAction(action.getName(),
														action.getProperty().getName());
				if (action.equals(currentAction))
					return pg;
			}
		}
		return null;
	}
	
	/**
	 * Compares getId ignoring case and returns the first match in page order;
	 * findComponentByObjectId applies the same test.
	 */
	public Component findComponent(String componentId)
	{
		for (Iterator it = _pages.iterator(); it.hasNext();)
		{
			Page pg = (Page)it.next();
			for (Iterator j = pg.getComponents().iterator(); j.hasNext();)
			{
				Component c = (Component)j.next();
				if (c.getId().equalsIgnoreCase(componentId))
					return c;
			}
		}
		return null;
	}


	/**
	 * Null if no component matches; otherwise whatever the component's getProperty returns.
	 */
	public Property findProperty(String componentId, String propertyId)
	{
		Component c = findComponent(componentId);
		if (c != null)
			return c.getProperty(propertyId);
		return null;
	}

	/**
	 * Null if no component matches; otherwise whatever the component's getAction returns.
	 */
	public Action findAction(String componentId, String actionId)
	{
		Component c = findComponent(componentId);
		if (c != null)
			return c.getAction(actionId);
		return null;
	}

	/**
	 * Searches all pages in order; the first component whose instance id matches, ignoring case,
	 * wins.
	 */
	public Component findComponentByInstance(String instanceId)
	{
		for (Iterator it = _pages.iterator(); it.hasNext();)
		{
			Page pg = (Page)it.next();
			for (Iterator j = pg.getComponents().iterator(); j.hasNext();)
			{
				Component c = (Component)j.next();

				if (c.getInstanceId().equalsIgnoreCase(instanceId))
					return c;
			}
		}
		return null;
	}

	/**
	 * Same search as findComponentByInstance, keyed on the entity id.
	 */
	public Component findComponentByEntityId(String entityId)
	{
		for (Iterator it = _pages.iterator(); it.hasNext();)
		{
			Page pg = (Page)it.next();
			for (Iterator j = pg.getComponents().iterator(); j.hasNext();)
			{
				Component c = (Component)j.next();

				if (c.getEntityId().equalsIgnoreCase(entityId))
					return c;
			}
		}
		return null;
	}

	public Component findComponentByObjectId(String objectId)
	{
		for (Iterator it = _pages.iterator(); it.hasNext();)
		{
			Page pg = (Page)it.next();
			for (Iterator j = pg.getComponents().iterator(); j.hasNext();)
			{
				Component c = (Component)j.next();

				if (c.getId().equalsIgnoreCase(objectId))
					return c;
			}
		}
		return null;
	}

	/**
	 * Limits the instance id search to one page; an unknown or null page id gives null through
	 * findPageByObjectId.
	 */
	public Component findComponentOnPage(String pageObjectId, String instanceId)
	{
		Page pg = findPageByObjectId(pageObjectId);

		if (pg == null)
			return null;

		for (Iterator j = pg.getComponents().iterator(); j.hasNext();)
		{
			Component c = (Component)j.next();

			if (c.getInstanceId().equalsIgnoreCase(instanceId))
				return c;
		}

		return null;
	}

	/**
	 * With loose checking on, every pair passes; otherwise the type check below decides.
	 */
	public boolean canWire(Property property, Action action)
	{
		if (_looseTypeChecking)
		{
			// TODO: we might want to do some basic checking here (i.e. do not allow param to action)
			return true;
		}
		else
		{
			// Actions can only wire to properties belonging to the same types.
			return compareByTypeAndNamespace(property, action);
		}

	}

	
	// Removes all property change listeners.
	public void removeListeners(){
		// Only the listener list is emptied; the shared model instance remains.
		_propertyChangeListeners.clear();
	}

	/**
	 * Flips the flag first, so the old value sent is its negation; for example, going from false
	 * to true fires old false and new true.
	 */
	public void triggerLooseTypeChecking ()
	{
		_looseTypeChecking = !_looseTypeChecking;

		firePropertyChange (PROPERTY_LOOSE_TYPE_CHECKING, ! _looseTypeChecking, _looseTypeChecking);
	}

	/**
	 * The namespace is compared only after the type names match, and both comparisons ignore case;
	 * for example, "String" and "string" in the same namespace pass. The action must have a
	 * property.
	 */
	private boolean compareByTypeAndNamespace(Property property, Action action)
	{
		boolean matchNamespace = false;
		boolean matchType = false;

		if (property.getTypeName().equalsIgnoreCase(action.getProperty().getTypeName()))
			matchType = true;

		if (matchType && property.getNamespace().equalsIgnoreCase(action.getProperty().getNamespace()))
			matchNamespace = true;

		if (matchNamespace && matchType)
			return true;
		else
			return false;
	}
	public boolean isLooseTypeChecking()
	{
		return _looseTypeChecking;
	}

	/**
	 * Returns the first page that ShelfManager recognises as a sidebar page, or null.
	 */
	public Page getAppShelfPage(){
		Page appShelfPage = null;
		Page pages [] = getPages ();

		for (int i = 0; i < pages.length; ++i){
			if (ShelfManager.isSideBarPage(pages[i])){
				return pages[i];
			}
		}
		return appShelfPage;
	}

	/**
	 * Find wires in a page
	 * 
	 * @param pageId
	 * @return
	 */
	public Wire[] getWiresForPage(String pageId)
	{
		// Keeps only live wires whose source and target pages both have this id (case-sensitive),
		// so wires that cross pages are left out.
		ArrayList list = new ArrayList();
		for (Iterator it = this.wires.iterator(); it.hasNext();)
		{
			Wire wire = (Wire) it.next();

			if (wire.getSourcePage().getId().equals(pageId) &&
				wire.getTargetPage().getId().equals(pageId) &&
					(wire.getWireType() & DELETED) != DELETED)
				list.add(wire);
		}

		return (Wire[]) list.toArray(new Wire[0]);
	}
	
	/**
	 * Find wires whose source page has the given object id
	 * 
	 * @param pageObjdId
	 * @return
	 */
	public Wire[] getWiresBySrcPage(String pageObjdId)
	{
		// Compares the source page object id case-sensitively, unlike checkWiresResolved, and
		// skips deleted wires.
		ArrayList list = new ArrayList();
		for (Iterator it = this.wires.iterator(); it.hasNext();)
		{
			Wire wire = (Wire) it.next();

			if (wire.getSourcePageObjId().equals(pageObjdId)
					&& (wire.getWireType() & DELETED) != DELETED)
				list.add(wire);
		}

		return (Wire[]) list.toArray(new Wire[0]);
	}

	/**
	 * Find all the wires, both source and target, for a component
	 * 
	 * @param componentId
	 * @return
	 */
	public Wire[] getWiresForComponent(String componentId)
	{
		// Matches either end and applies no DELETED filter, so deleted wires are included.
		List list = new ArrayList();
		for (Iterator it = this.wires.iterator(); it.hasNext();)
		{
			Wire wire = (Wire) it.next();

			if (wire.getSourceComponent().getId().equals(componentId) ||
				wire.getTargetComponent().getId().equals(componentId))
				list.add(wire);
		}

		return (Wire[]) list.toArray(new Wire[0]);
	}

	public void postApplicationLoaded (String applicationId)
	{
		// We do not respond to this.
	}

	public void preApplicationSaved (String applicationId)
	{
	}

	/**
	 * This method will just clear the model and reload it.
	 * 
	 * @return wiring model
	 */
	public static WiringModel update()
	{
		// syncExec blocks the caller until the clear and reload have run on the display thread;
		// getModel recreates the model if dispose had reset it.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				getModel().clear();
				WiringModelLoader.load ();
			}
		});
		return model;
	}

	/**
	 * Asks the page manager for the page that holds the entity, then maps its object id to this
	 * model's Page; the result is null if the model lacks that page.
	 */
	static Page getPageForEntity(String entityId, WiringModel model){
			return model.findPageByObjectId(AAFPlugin.getEditModeController().getPageManager()
					.getPageForEntity(entityId).getObjectId().getValue());

	}

	/**
	 * Runs the resolve loop in a forked, cancelable progress dialog. If unresolved wires remain,
	 * the button index from the error dialog decides: 0 repeats the whole cycle, 2 drops them and
	 * saves, and any other value leaves them.
	 */
	public static WiringModel updateAndResolve(){
		// The shell is read up front so the progress dialog has a parent.
		final Shell currentShell = AAFWindowAdvisor.s_activeWindow.getShell();

		
		IRunnableWithProgress op = new IRunnableWithProgress() {                              
			//tries to resolve wires by switching to pages containing unresolved wires
			public void run(IProgressMonitor monitor) throws InvocationTargetException,
			InterruptedException {
				// Each pass reloads the model, stops if nothing is unresolved, opens the pages of
				// both ends of every unresolved wire, then adds the pass duration; for example,
				// 3000 ms passes end the loop after four passes (12000 >= 10000).
				long elapsedTime=0;
				final long TIMEOUT=RESOLVE_WIRES_TIMEOUT;
				monitor.beginTask(Messages.WiringDiagram_ResolvingWires, (int)TIMEOUT);
                // Remembered so that the window can switch back to this perspective after the
                // loop.
                final String perspectiveId=AAFWindowAdvisor.s_activeWindow.getActivePage().getPerspective().getId();
				while(elapsedTime<TIMEOUT){
					long currentTime=System.currentTimeMillis();
					// The reload can resolve wires whose pages were opened in the previous pass.
					update();
					if(model.unresolvedWires.size()==0)
						break;
					// The set ensures that a page shared by several wires is opened only once per
					// pass.
					Set<Page> pagesToShow=new HashSet<Page>();
					for(Iterator it = model.unresolvedWires.iterator(); it.hasNext();){
						BadWire wire = (BadWire) it.next();
						Page page;
						page=getPageForEntity(wire.getSourceEntId(),model);
						pagesToShow.add(page);
						page=getPageForEntity(wire.getTargetEntId(),model);
						pagesToShow.add(page);
						// Returning on cancel skips monitor.done and the switch back to the
						// starting perspective.
						if (monitor.isCanceled())
							return;
					}
					for(final Page page:pagesToShow){
						// Sidebar pages are reached through the shelf perspective id; other pages
						// are reached through their object id.
						final String pageTarget=ShelfManager.isSideBarPage(page)?"com.ibm.rcp.aaf.shelf.ShelfPerspective":page.getObjectId(); //$NON-NLS-1$
						// op runs on a forked thread, so the page switching has to go through the
						// display thread.
						Display.getDefault().syncExec(new Runnable() {
							public void run() {
								if(AAFWindowAdvisor.isPageOpen(pageTarget)){
									AAFWindowAdvisor.switchPerspective(pageTarget);
								}else{
									AAFWindowAdvisor.openPage(pageTarget);
								}
							}
						});
				        if (monitor.isCanceled())
				            return;
					}
					// The measured time includes the UI switches and is reported to the monitor as
					// worked units.
					long wait=System.currentTimeMillis()-currentTime;
					elapsedTime+=wait;
					monitor.worked((int)wait);
				}
				monitor.done();
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						AAFWindowAdvisor.switchPerspective(perspectiveId);
					}
				});
			}
		};

		// A one-element array lets the anonymous runnable set a flag that the enclosing loop
		// reads, since captured locals must be final.
		final boolean[] retry=new boolean[1];
		Runnable runnable = new Runnable ()
		{
			public void run ()
			{
				try {
					// Forking runs op off the display thread while the dialog blocks here until op
					// ends.
					new ProgressMonitorDialog(currentShell).run(/*fork*/true, /*cancelable*/true, op);
					
					// Reached whether the loop ended by resolving everything, by timing out or by
					// cancel.
					if (model.unresolvedWires.size() > 0){
						int buttons = WiringUtil.displayUnresolvedWiresError(model.unresolvedWires);

						switch (buttons)
						{
							case 0:
								// Makes the enclosing do-while run a new dialog and a new loop
								// with a fresh elapsed time.
								retry[0]=true;
								break;
							case 2: 
								// Order matters: the unresolved list is emptied and the model
								// marked dirty before the wires are written and the application is
								// saved and refreshed.
								model.unresolvedWires.clear();
								WiringUtil.setDirty(true);
								WireSaveUtil.setWires();
								AAFPlugin.getEditModeController().saveAndRefresh();
								break;
						}
					}
				} catch (InvocationTargetException e) {
					// Exceptions are only printed; retry stays false, so the do-while ends.
					e.printStackTrace();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		};
		// Runs at least once; each run is a blocking syncExec on the display thread.
		do{
			retry[0]=false;
			Display.getDefault().syncExec (runnable);
		}while(retry[0]);
		return model;
	}

	
	/**
	 * Matches on getId, not on the object id, ignoring case; a null ID gives null.
	 */
	public Page findPageById(String ID){
		if (ID == null)
			return null;
		
		for (Iterator it = _pages.iterator(); it.hasNext();)
		{
			Page pg = (Page) it.next();
			if (ID.equalsIgnoreCase(pg.getId()))
				return pg;
		}
		
		return null;
	}
	
    /**
     * Removes the broker listener and drops the shared instance, so the next getModel builds a new
     * model; this instance's lists are left as they are.
     */
    public void dispose()
    {
        PropertyBrokerFactory.getBroker().removePropertyBrokerListener(_listener);
        model = null;
    }
    
    /**
     * Ignores events while the edit mode controller is closing; for event types 10, 8, 14 and 12
     * it re-initialises every component and fires PROPERTY_COMP through the enclosing instance's
     * listeners.
     */
    private PropertyBrokerListener _listener = new PropertyBrokerListener()
    {
        public void handleEvent(PropertyBrokerEvent event)
        {
            if (AAFPlugin.getEditModeController().isClosing())
                return;
            
            // Re-initialize all page components and notify listeners.
            if (event.getEventType() == 10
                        || event.getEventType() == 8
                        || event.getEventType() == 14
                        || event.getEventType() == 12)
            {
                // Locking the shared model makes concurrent broker events walk the pages one at a
                // time; the other methods here do not take this lock.
                synchronized (WiringModel.getModel())
                {
                    Page[] pages = getModel().getPages();
                    // Update all components listeners
                    for (int i=0; i < pages.length; i++)
                    {
                        Page page = pages[i];
                        for (Iterator it = page.getComponents().iterator(); it.hasNext(); )
                        {
                            Component comp = (Component)it.next();
                            WiringModelLoader.initComponent(comp);
                            firePropertyChange(PROPERTY_COMP, null, comp);
                        }
                    }
                }
            }            
        }
    };

  
	
  /**
   * An inner class, so each instance needs an enclosing WiringModel. It records the names, entity
   * ids and missing-end flags passed in, and reads its object id, source property, target param,
   * target action and ordinal from the source object.
   */
  public final class BadWire{

    private String sourceName;

    private String targetName;

    private String sourceEntId;

    private String targetEntId;

    private String id;
      
    
    /**
     * Set by the constructor from its arguments; they tell which end of the wire could not be
     * found.
     */
    private boolean propertyMissing=false;
    private boolean actionMissing=false;
    private Object source=null;
    /**
     * Starts false; only setIsDynamic changes it.
     */
    private boolean isDynamic=false;
   
    private String objectId;
    private String property; 
    private String targetParam; 
    private String targetAction;     
    private BigInteger ordinal;
  

       
    /**
     * source must be an IMemento or a topology Wire: a null source or any other type goes to the
     * else branch and fails when it is cast or dereferenced.
     */
    public BadWire(String sourceName, String sourceEntId, String targetName,String targetEntId, String id,boolean propM,boolean actionM, Object source) {
        this.sourceName=sourceName;
        this.sourceEntId=sourceEntId;
        this.targetName=targetName;
        this.targetEntId=targetEntId;
        this.id=id;
        this.propertyMissing=propM;
        this.actionMissing=actionM;
        this.source=source;
        
        if(source instanceof IMemento){
        	IMemento sourceMemento = (IMemento)source;
        	objectId = sourceMemento.getString("ownerid"); //$NON-NLS-1$
        	property = sourceMemento.getString("sourcename"); //$NON-NLS-1$
        	targetParam = sourceMemento.getString("targetparam"); //$NON-NLS-1$
        	// Every occurrence of the marker is removed from the stored target name; the ordinal
        	// string is parsed as a BigInteger, which throws if it is missing or not numeric.
        	targetAction = sourceMemento.getString("targetname").replace("$pbda-s", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        	ordinal = new BigInteger(sourceMemento.getString("ordinal")); //$NON-NLS-1$
        }else{
        	// The fully qualified name is needed because Wire alone refers to this package's model
        	// class.
        	com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire wire = (com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire)source;
        	objectId = wire.getObjectId().getValue();
        	property = wire.getSourceInfo().getProperty();
        	targetParam = wire.getTargetInfo().getParam();
        	targetAction = wire.getTargetInfo().getAction().replace("$pbda-s", ""); //$NON-NLS-1$ //$NON-NLS-2$
        	ordinal = wire.getOrdinal();
        }
        
        
    }
    public String getSourceName() {
        return sourceName;
    }
    public String getTargetName() {
        return targetName;
    }
    public String getSourceEntId() {
        return sourceEntId;
    }
    public String getTargetEntId() {
        return targetEntId;
    }
    public String getId() {
        return id;
    }
    
    public Object getSource(){
    	return source;
    }
    
    public boolean isPropertyMissing() {
        return propertyMissing;
    }
    public boolean isActionMissing() {
        return actionMissing;
    }
	/**
	 * @return isDynamic
	 */
	public boolean isDynamic() {
		return isDynamic;
	}
	/**
	 * @param isDynamic
	 */
	public void setIsDynamic(boolean isDynamic) {
		this.isDynamic=isDynamic;
	}
	
	public String getObjectId(){
		return objectId;
	}
	
	public String getProperty(){
		return property;
	}
	public String getTargetParam(){
		return targetParam;
	}
	public String getTargetAction(){
		return targetAction;
	}
	public BigInteger getOrdinal(){
		return ordinal;
	}
  }

  /**
   * Adds the wire without firing an event, unlike removeBadWire.
   */
  void addBadWire(BadWire wire){
      unresolvedWires.add(wire);
  }
  
  /**
   * BadWire does not override equals, so this removes the same instance; the event fires even if
   * the wire was not in the list.
   */
  public void removeBadWire(BadWire wire){
      unresolvedWires.remove(wire);
      firePropertyChange(PROPERTY_UNRESOLVED_WIRE, wire, null);
  }
}
