/*
 * Supplies table rows from a WiringModel input: the model's resolved wires followed by Wire
 * objects rebuilt from its unresolved wires. Each rebuilt wire has its pages, components, property
 * and action looked up in the model and the page manager, and is flagged UNRESOLVED with its
 * source record attached.
 */
package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.emc.IPageManager;
import com.ibm.rcp.aaf.wiring.model.Action;
import com.ibm.rcp.aaf.wiring.model.Component;
import com.ibm.rcp.aaf.wiring.model.Page;
import com.ibm.rcp.aaf.wiring.model.Property;
import com.ibm.rcp.aaf.wiring.model.Wire;
import com.ibm.rcp.aaf.wiring.model.WiringModel;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content Provider for WiringTableViewer
 */
public class WiringContentProvider implements IStructuredContentProvider {

	public WiringContentProvider() {
	}
	
	/**
	 * Not needed for now
	 */
	public void dispose() {
	}
	

	/**
	 * Nothing to do when the input changes.
	 */
	public void inputChanged(Viewer viewer,
			Object oldInput, Object newInput)
	{
	}

	/**
	 * The input element must be a WiringModel; any other type fails the cast.
	 */
	public Object[] getElements(Object inputElement) {
		IPageManager pageManager = AAFPlugin.getEditModeController().getPageManager();
		WiringModel model = (WiringModel) inputElement;
		
		// First get the list of all the good wires
		List wiresList = model.getAllWires();
		
		
		// create wire for each of the bad wires and add them to the list
		List badWires = model.getUnresolvedWires();
		Iterator it = badWires.iterator();
		while(it.hasNext())
		{
			WiringModel.BadWire wire = (WiringModel.BadWire)it.next();
			
			String wrId = wire.getId();
			String wrObjectId = wire.getObjectId();
			String sourceEntityId = wire.getSourceEntId();
			String property = wire.getProperty();
			String targetEntityId = wire.getTargetEntId();
			String targetParam = wire.getTargetParam();
			String targetAction = wire.getTargetAction();
			BigInteger ordinal = wire.getOrdinal();
			Component sourceComp = model.findComponentByEntityId(sourceEntityId);
			Component targetComp = model.findComponentByEntityId(targetEntityId); 
			// An unresolved wire whose source or target entity has no component in the model is
			// skipped and produces no row.
			if(sourceComp == null || targetComp == null)
				continue;
			// Actions are looked up by a canonical name combining the action and its parameter,
			// not by the action name alone.
			Action action = model.findAction(targetComp.getId(), Action.buildCanonicalName(targetAction, targetParam));
			Property prop = model.findProperty(sourceComp.getId(), property);			
			// The page manager's page for each entity is dereferenced directly, so every found
			// component must belong to a page it knows.
			NavigationElement sourcePageElement = pageManager.getPageForEntity(sourceComp.getEntityId());
			Page sourcePage = model.findPageByObjectId(sourcePageElement.getObjectId().getValue());			
			NavigationElement targetPageElement = pageManager.getPageForEntity(targetComp.getEntityId());
			Page targetPage = model.findPageByObjectId(targetPageElement.getObjectId().getValue());	
			Wire newWire = new Wire(sourcePage, sourceComp, prop, targetPage, targetComp, action, ordinal);
			newWire.setObjectId(wrObjectId);
			newWire.setId(wrId);
			// type flag for a wire built from an unresolved wire
			newWire.addWireType(Wire.UNRESOLVED);
			// Keeps the original unresolved record on the rebuilt wire.
			newWire.setBadWire(wire);
			wiresList.add(newWire);
		}	
		
		// Rows come out with resolved wires first, then rebuilt unresolved wires in the model's
		// order.
		return wiresList.toArray();
	}
}
