/*
 * Saves the edit-mode wiring model into the portal topology and into component and page
 * preferences. setWires is the entry point: it flags the tree's existing wire definitions as
 * deleted, turns the model's normal wires into new topology wires (dynamic ones too when the
 * server adaptor lacks template support), links them from the navigation pages, and then writes
 * shelf wires. Shelf wires, and dynamic wires under a template-capable adaptor, are instead
 * serialized by encode into an XML memento, Base64-encoded, cut into 250-byte pieces by
 * chunkinate, and stored as component or page preferences. All methods read shared state through
 * the singleton WiringModel and the edit mode controller, so what gets saved is whatever the model
 * holds when setWires runs.
 */
package com.ibm.rcp.aaf.emc;

import com.ibm.rcp.aaf.adaptor.IServerAdaptorWithTemplates;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.core.NameValuePair;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.aaf.wiring.model.Component;
import com.ibm.rcp.aaf.wiring.model.Page;
import com.ibm.rcp.aaf.wiring.model.WiringModel;
import com.ibm.rcp.aaf.wiring.model.WiringUtil;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BaseFactory;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationContent;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyFactory;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.WireImpl;

import java.io.IOException;
import java.io.StringWriter;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.XMLMemento;

/**
 * WireSaveUtil helps to save wires.
 */
public class WireSaveUtil {
   
   /**
    * Number of bytes in every chunk but the last that chunkinate produces; the encoded wire text
    * is stored in pieces of this size.
    */
   private static final int CHUNK_LENGTH = 250;
    
	/**
	 * Make sure wires are set correctly.
	 * @return always true.
	 */
	public static boolean setWires() {
		// The component tree is the topology document being saved; its abstract component
		// definitions hold wires from the previous save among other entries, hence the instanceof
		// filter below.
		IEditModeController editController = AAFPlugin.getEditModeController();
		ComponentTree componentTree = editController.getComponentTree();
        List wireList = componentTree.getAbstractComponentDefinition();
        WiringModel model = WiringModel.getModel();
        Object object;
        List deletedIdRefs = new ArrayList();
        for (int i=0; i<wireList.size(); ++i) {
            object = wireList.get(i);
            if (object instanceof Wire) {
                Wire oldWire = (Wire)object;
                //duplicates are ok here so might as well count the redundant                
                // entries rather than wasting time to avoid that.
                deletedIdRefs.add(oldWire.getId());
                // Old wires are only flagged as deleted here, not removed from the list; their ids
                // are collected so updateWiresOnPage can drop navigation references to them.
                TopologyUtil.setDirtyFlag("deleted",
                        oldWire.getPreference());
            }
        }
		
		// Plain NORMAL and NORMAL combined with NEW are fetched by two calls and merged; this one
		// list later feeds both wire creation and page linking, so anything added to it is saved
		// and linked.
		List wires = model.getWiresByStateStrict(WiringModel.NORMAL);
		wires.addAll(model.getWiresByStateStrict(WiringModel.NORMAL | WiringModel.NEW));
		
        /* Let's save these wires we couldn't resolve.  Chances are an
         * error occurred building the wire.  Alternatively, we would need
         * to ask the component for more info, which would make this
         * logic considerably more complex.
         */
        List badWiresList = model.getUnresolvedWires();
        Iterator iter = badWiresList.iterator();
        WiringModel.BadWire badWire;
        while(iter.hasNext()){
            badWire = (WiringModel.BadWire) iter.next();
            // Only unresolved wires whose source is a topology WireImpl are kept here, since
            // createWire(BadWire) rebuilds the new wire from that source's ordinal and endpoint
            // info.
            if(badWire.getSource() instanceof WireImpl){
                wires.add(badWire);
            }
        }
        
		// Without template support, dynamic wires go into the component tree like normal ones;
		// with it, they are written to page preferences by setDynamicWire and never enter this
		// list.
		if (!(editController.getServerAdaptor() instanceof IServerAdaptorWithTemplates)) {
			wires.addAll(model.getWiresByStateStrict(WiringModel.DYNAMIC));
			wires.addAll(model.getWiresByStateStrict(WiringModel.DYNAMIC | WiringModel.NEW));
	        
	        /* Let's save these wires we couldn't resolve.  Chances are an
	         * error occurred building the wire.  Alternatively, we would need
	         * to ask the component for more info, which would make this
	         * logic considerably more complex.
	         */
	        badWiresList = model.getUnresolvedWires();
	        iter = badWiresList.iterator();
	        while(iter.hasNext()){
	            badWire = (WiringModel.BadWire) iter.next();
	            if(badWire.getSource() instanceof IMemento 
                    && badWire.isDynamic()){
	                wires.add(badWire);
	            }
	        }
		} else {
		    setDynamicWire();
		}
        
        // Each model wire or bad wire becomes a new topology wire added under the document root's
        // wire feature; objects of any other type are skipped. createWire for a model wire also
        // gives it a fresh id, which updateWiresOnPage relies on, so this loop must come first.
        Iterator wireItr = wires.iterator();

        while (wireItr.hasNext()) {
        	Object wireObj = wireItr.next();
            Wire newWire = null;
        	if (wireObj instanceof com.ibm.rcp.aaf.wiring.model.Wire) {
        		com.ibm.rcp.aaf.wiring.model.Wire wire = (com.ibm.rcp.aaf.wiring.model.Wire) wireObj;
                newWire = createWire(wire);
                componentTree.getAbstractComponentDefinitionGroup().add(TopologyPackage.eINSTANCE
                        .getDocumentRoot_Wire(), newWire);
        	} else if (wireObj instanceof WiringModel.BadWire) {
        		WiringModel.BadWire badWire2 = (WiringModel.BadWire)wireObj;
        		newWire = createWire(badWire2);
                componentTree.getAbstractComponentDefinitionGroup().add(TopologyPackage.eINSTANCE
                        .getDocumentRoot_Wire(), newWire);
        	}

        }

		// Now we have to update the page(s) to "use" these wires
		List pages = editController.getNavigationElements();
		if (pages.size() > 0) {
			// We're assuming there is only one top level page
			NavigationElement root = (NavigationElement) pages.get(0);
			// Only the first navigation element is passed in; its children are reached by
			// recursion. With no navigation elements, no page references are written.
			updateWiresOnPage(root, wires, deletedIdRefs);
		}
		
		// Shelf wire preferences are written, or cleared when no shelf wire remains.
		setShelfWires();
		
		// The result is true on every path that returns; nothing above reports failure through it.
		return true;

	}
	
	/**
	 * Stores side-shelf wires as one preference per source component and clears that preference on
	 * every other component of the model's pages. compList starts with all components of all
	 * pages; each component that receives wires is removed from it, so what remains is the set
	 * that must lose any old value.
	 */
	private static void setShelfWires() {
        // add wire prefs into components
		IComponentManager cmgr = AAFPlugin.getEditModeController().getComponentManager();
		WiringModel wiringModel = WiringModel.getModel();
        Page[] pages = wiringModel.getPages();
        List compList = new ArrayList();
        for (int j=0; j<pages.length; ++j) {
            compList.addAll(pages[j].getComponents());
        }
        List wires = wiringModel.getWiresByStateStrict(WiringModel.SIDESHELF);
        wires.addAll(wiringModel.getWiresByStateStrict(WiringModel.SIDESHELF | WiringModel.NEW));
        
        List badWiresList = wiringModel.getUnresolvedWires();
        Iterator iter = badWiresList.iterator();
        WiringModel.BadWire badWire;
        while(iter.hasNext()){
            badWire = (WiringModel.BadWire) iter.next();
            // Only memento-backed unresolved wires that are not dynamic count as shelf wires;
            // dynamic ones belong to setDynamicWire or setWires.
            if(badWire.getSource() instanceof IMemento 
                    && !badWire.isDynamic()){
                wires.add(badWire);
            }
        }
        
        // Groups wires by source component; a bad wire carries only a source entity id, so its
        // component is looked up through the model.
        Map compsToWires = new HashMap();
        Iterator wireItr = wires.iterator();
        while (wireItr.hasNext()) {
        	Object wireObj = wireItr.next();
        	if (wireObj instanceof com.ibm.rcp.aaf.wiring.model.Wire) {
        		com.ibm.rcp.aaf.wiring.model.Wire wire = (com.ibm.rcp.aaf.wiring.model.Wire)wireObj;
	            Component sourceComp = wire.getSourceComponent();
	            List compList2 = (List)compsToWires.get(sourceComp);
	            // Each component's list is created the first time it is seen; putting an existing
	            // list back stores the same object again.
	            if (compList2 == null) {
	                compList2 = new ArrayList();
	            }
	            compList2.add(wire);
	            compsToWires.put(sourceComp, compList2);
        	} else if (wireObj instanceof WiringModel.BadWire) {
        		WiringModel.BadWire wire = (WiringModel.BadWire)wireObj;
        		
        		// I need to find the component for this wire.
        		Component sourceComp = wiringModel.findComponentByEntityId(wire.getSourceEntId());
        		List compList2 = (List)compsToWires.get(sourceComp);
	            if (compList2 == null) {
	                compList2 = new ArrayList();
	            }
	            compList2.add(wire);
	            compsToWires.put(sourceComp, compList2);
        	}
        }
        
        Iterator compsItr = compsToWires.keySet().iterator();
        while (compsItr.hasNext()) {
        	Component comp = (Component)compsItr.next();
			String entityId = comp.getEntityId();
        	List wireList = (List)compsToWires.get(comp);
            String encodedWires = encode(wireList);
            List attributes = cmgr.getComponentAttrList(entityId);
            ComponentPreferenceManager cpm = new ComponentPreferenceManager(attributes, entityId);
            
            // Worked example: 600 encoded bytes become chunks of 250, 250 and 100, joined as
            // chunk0::chunk1::chunk2; changeDynamicWirePreference splits this same form on "::".
            String[] chunkedEncodedWires = chunkinate(encodedWires);
            StringBuffer stringBuffer = new StringBuffer();
            for (int i=0; i<chunkedEncodedWires.length; ++i) {
                stringBuffer.append(chunkedEncodedWires[i]);
                if ((i+1) < chunkedEncodedWires.length) {
                	stringBuffer.append("::");
                }
            }
            cpm.addPref("com.ibm.rcp.shelfWires", stringBuffer.toString());
            
            // The attribute list is written back so the new preference reaches the component
            // manager.
            cmgr.setComponentAttrList(cpm.getPreferences(), entityId);
            // Removing the component keeps the loop below from deleting the preference just
            // written.
            compList.remove(comp);
        }
        
        // Now go through the comp list and make sure none of them have an out-dated wire pref
        compsItr = compList.iterator();
        while (compsItr.hasNext()) {
        	Component comp = (Component)compsItr.next();
			String entityId = comp.getEntityId();
			List attributes = cmgr.getComponentAttrList(entityId);

            ComponentPreferenceManager cpm = new ComponentPreferenceManager(attributes, entityId);
        	// Runs for every remaining component, including ones that never held the preference;
        	// deletePref is called without checking first.
        	cpm.deletePref("com.ibm.rcp.shelfWires");
        	cmgr.setComponentAttrList(cpm.getPreferences(), entityId);
        }
	}
    
    /**
     * Cuts the string's default-charset bytes into CHUNK_LENGTH pieces. numChunks is length / 250
     * + 1, so the result always has at least one element and the last may be empty: 600 bytes give
     * 250, 250 and 100; 500 bytes give 250, 250 and an empty chunk; an empty string gives one
     * empty chunk. For the Base64 text from encode, each byte is one character.
     */
    public static String[] chunkinate(String msg) {
       byte[] msgBytes = msg.getBytes();
       int numChunks = (msgBytes.length / CHUNK_LENGTH) + 1;
       String[] retval = new String[numChunks];
       
       for (int i=0; i<numChunks; ++i) {
           int start = i*CHUNK_LENGTH;
           // Every chunk but the last takes exactly CHUNK_LENGTH bytes; the last takes the
           // remainder.
           if (i < (numChunks - 1))
             retval[i] = new String(msgBytes, start, CHUNK_LENGTH);
           else
             retval[i] = new String(msgBytes, start, (msgBytes.length - start));
       }
                
       return retval;
    }
    
    /**
     * Stores dynamic wires as chunked preferences on their source page:
     * com.ibm.rcp.dynamicWires.length holds the chunk count and com.ibm.rcp.dynamicWires.0, .1 and
     * so on hold the chunks. noWireList starts with every page and loses each page that receives a
     * wire, so pages left in it get their old chunks flagged deleted.
     */
    private static void setDynamicWire() {
        // add wire prefs into components

        WiringModel wiringModel = WiringModel.getModel();
        IPageManager pageMgr = AAFPlugin.getEditModeController().getPageManager();
        
        List wires = wiringModel.getWiresByStateStrict(WiringModel.DYNAMIC);
        wires.addAll(wiringModel.getWiresByStateStrict(WiringModel.DYNAMIC | WiringModel.NEW));
        
        List badWiresList = wiringModel.getUnresolvedWires();
        Iterator iter = badWiresList.iterator();
        WiringModel.BadWire badWire;
        while(iter.hasNext()){
            badWire = (WiringModel.BadWire) iter.next();
            // Memento-backed dynamic bad wires are appended after the model wires, an order the
            // two loops below rely on.
            if(badWire.getSource() instanceof IMemento 
                    && badWire.isDynamic()){
                wires.add(badWire);
            }
        }
        
        List noWireList = new ArrayList();
        noWireList.addAll(Arrays.asList(wiringModel.getPages()));
        
        Map pagesToWires = new HashMap();
        
        // The first loop takes model wires until the first object of another type; previous()
        // steps back so that object is read again by the second loop.
        ListIterator wireItr = wires.listIterator();
        while (wireItr.hasNext()) {
            Object nextObj = wireItr.next();
            if (!(nextObj instanceof com.ibm.rcp.aaf.wiring.model.Wire)) {
                wireItr.previous();
                break;
            }
            com.ibm.rcp.aaf.wiring.model.Wire wire = (com.ibm.rcp.aaf.wiring.model.Wire)nextObj;
            Page sourcePage = wire.getSourcePage();
            noWireList.remove(sourcePage);
            
            List wireList = (List)pagesToWires.get(sourcePage);
            if (wireList == null) {
                wireList = new ArrayList();
            }
            wireList.add(wire);
            pagesToWires.put(sourcePage, wireList);
        }
        
        // Meant to add any wires that we used to have but couldn't resolve;
        // it continues on the iterator of the loop above.
        while (wireItr.hasNext()) {
        	Object wireObj = wireItr.next();
        	if (wireObj instanceof com.ibm.rcp.aaf.wiring.model.Wire) {
                com.ibm.rcp.aaf.wiring.model.Wire wire = (com.ibm.rcp.aaf.wiring.model.Wire)wireObj;
                Page sourcePage = wire.getSourcePage();
                noWireList.remove(sourcePage);
                
                List wireList = (List)pagesToWires.get(sourcePage);
                if (wireList == null) {
                    wireList = new ArrayList();
                }
                wireList.add(wire);
                pagesToWires.put(sourcePage, wireList);
        	} else if (wireObj instanceof WiringModel.BadWire) {
        		WiringModel.BadWire badDynWire = (WiringModel.BadWire)wireObj;
        		
    			/*  Since we have no way of asking the server for this information
    			 * this will be expensive.  First find a list of all the pages.
    			 * Then for each page ask for the list of all components on those pages.
    			 */
        		Page[] pages = wiringModel.getPages();
        		Page page = null;
        		
        		// The labelled break leaves both loops at the first component whose entity id
        		// equals the bad wire's source entity id, so the earliest page in getPages order
        		// wins.
        		page_loop:
	        		for (int i=0; i<pages.length; ++i) {
	        			List comps = pages[i].getComponents();
	        			Iterator compItr = comps.iterator();
	        			while (compItr.hasNext()) {
	        				Component comp = (Component)compItr.next();
	        				if (comp.getEntityId().equals(badDynWire.getSourceEntId())) {
	        					page = pages[i];
	        					break page_loop;
	        				}
	        			}
	        		}

	        	// A bad wire whose source component sits on no page is left out of every page's
	        	// preference.
	        	if(page!=null){
        		    noWireList.remove(page);
                    
        		    List wireList = (List)pagesToWires.get(page);
        		    if (wireList == null) {
        		        wireList = new ArrayList();
        		    }
        		    wireList.add(badDynWire);
        		    pagesToWires.put(page, wireList);
	        	}
        	}
        }
        
        
        Iterator pagesToWiresItr = pagesToWires.keySet().iterator();
        while (pagesToWiresItr.hasNext()) {
            Page page = (Page)pagesToWiresItr.next();
            List wireList = (List)pagesToWires.get(page);
            
            String encodedWires = encode(wireList);
            
            List attributes = pageMgr.getPageAttributesFromObjectId(page.getObjectId());
            
            // i is declared outside the chunk loop so that, after chunks .0 to .n-1 are written,
            // it stands at n for the clean-up below.
            int i=0;
            String[] chunkedEncodedWires = chunkinate(encodedWires);
            if (chunkedEncodedWires.length == 0) {
                TopologyUtil.addDeletedPreferenceFlag("com.ibm.rcp.dynamicWires.length", attributes);
            } else {
                // The count is written first, then each chunk under its index in the page's
                // attribute list.
                TopologyUtil.createOrUpdatePreference("com.ibm.rcp.dynamicWires.length", Integer.toString(chunkedEncodedWires.length), attributes);
                for (i=0; i<chunkedEncodedWires.length; ++i) {
                    TopologyUtil.createOrUpdatePreference("com.ibm.rcp.dynamicWires."+i, chunkedEncodedWires[i], attributes);
                }
            }
            
            // Removes chunks left from an earlier, longer save: if the page held 5 chunks and 3
            // are now written, i starts at 3, .3 and .4 are flagged deleted, and the loop stops
            // when .5 is not found.
            String existingWires = pageMgr.getPageAttribute(page.getObjectId(), "com.ibm.rcp.dynamicWires."+i);
            while (existingWires != null) {
                TopologyUtil.addDeletedPreferenceFlag("com.ibm.rcp.dynamicWires."+i, attributes);
                existingWires = pageMgr.getPageAttribute(page.getObjectId(), "com.ibm.rcp.dynamicWires."+(++i));
            }
        }
        
        // Now go through the page list and make sure none of them have an out-dated wire pref
        pagesToWiresItr = noWireList.iterator();
        while (pagesToWiresItr.hasNext()) {
            Page page = (Page)pagesToWiresItr.next();
            String entityId = page.getObjectId();
            List attributes = pageMgr.getPageAttributesFromObjectId(page.getObjectId());
            
            // get rid of old wire pref and all associated chunks
            int i=0;
            String existingWires = pageMgr.getPageAttribute(entityId, "com.ibm.rcp.dynamicWires."+i);
            while (existingWires != null) {
                // The length flag is added on each pass, so a page with 3 old chunks gets it three
                // times along with flags for .0, .1 and .2.
                TopologyUtil.addDeletedPreferenceFlag("com.ibm.rcp.dynamicWires.length", attributes);
                TopologyUtil.addDeletedPreferenceFlag("com.ibm.rcp.dynamicWires."+i, attributes);
                existingWires = pageMgr.getPageAttribute(entityId, "com.ibm.rcp.dynamicWires."+(++i));
            }
        }
    }
    
    /**
     * Rewrites a page's chunked preference from a "::"-joined value, the form setShelfWires
     * builds. Chunk keys use pref as prefix, but the count is always read from and written to
     * com.ibm.rcp.dynamicWires.length. A null val flags every chunk the old count names, and the
     * count itself, as deleted.
     */
    public static void changeDynamicWirePreference(String page_oid, String pref, String val) {

        IPageManager pageMgr = AAFPlugin.getEditModeController().getPageManager();
        List attributes = pageMgr.getPageAttributesFromObjectId(page_oid);
        Preference numChunksPref = TopologyUtil.findPreference("com.ibm.rcp.dynamicWires.length", attributes);
        // With no length preference the old count is 0, so nothing old is deleted; a non-numeric
        // stored count makes parseInt throw NumberFormatException.
        int numberChunks=0;
        if (numChunksPref != null) {
           numberChunks = Integer.parseInt(TopologyUtil.findPreferenceValue(numChunksPref.getValue()));
        }
        
        if (val != null) {
            // String.split drops trailing empty strings, so a value ending in "::" yields fewer
            // chunks than separators suggest.
            String[] chunkedEncodedWires = val.split("::");
            for (int i=0; i<chunkedEncodedWires.length; ++i) {
                TopologyUtil.createOrUpdatePreference(pref+"."+i, chunkedEncodedWires[i], attributes);
            }
            // Counts down over indices left from a longer earlier value: old count 4 and new value
            // a::b write .0 and .1, flag .3 and .2 deleted, and set the count to 2.
            for (int i=numberChunks-1; i>=chunkedEncodedWires.length; --i) {
                TopologyUtil.addDeletedPreferenceFlag(pref+"."+i, attributes);
            }
            
            TopologyUtil.createOrUpdatePreference("com.ibm.rcp.dynamicWires.length", String.valueOf(chunkedEncodedWires.length), attributes);
        } else {
            for (int i=0; i<numberChunks; ++i) {
                TopologyUtil.addDeletedPreferenceFlag(pref+"."+i, attributes);
            }
            
            TopologyUtil.addDeletedPreferenceFlag("com.ibm.rcp.dynamicWires.length", attributes);
        }
    }
    
	/**
	 * @param root the top level page
	 * @param wires the wires that we'll check each page against
	 * @param deletedWireIds ids of the wires removed from the component tree
	 */
	private static void updateWiresOnPage(NavigationElement root, List wires, List deletedWireIds) {
		// Works on the element's own navigation content list, so removals and additions change the
		// element directly. Entries pointing at wires flagged deleted in setWires are removed
		// before new references are added.
		List currentWires = root.getNavigationContent();
		
		Iterator itr = currentWires.iterator();
		while (itr.hasNext()) {
			NavigationContent navContent = (NavigationContent) itr.next();
            // Let's remove these precautionary.  If somehow we have duplicate
            // here, the save will fail.
			if (navContent != null && deletedWireIds.contains(navContent.getComponentDefinitionRef())) {
				itr.remove();
			}
		}
			
		String rootObjectId = root.getObjectId().getValue();
		Object wiringObj = null;
		itr = wires.iterator();
		while (itr.hasNext()) {
			wiringObj = itr.next();
			// Only model wires are linked; any other entry falls to the else branch and just
			// prints a message.
			if (wiringObj instanceof com.ibm.rcp.aaf.wiring.model.Wire) {
				com.ibm.rcp.aaf.wiring.model.Wire wire = (com.ibm.rcp.aaf.wiring.model.Wire) wiringObj;
				String ownerId = wire.getSourcePageObjId();
				// A wire is linked only to the element whose object id equals its source page
				// object id; the reference is the id createWire just assigned, so this must run
				// after createWire.
				if (ownerId.equals(rootObjectId)) {
					NavigationContent navContent = TopologyFactory.eINSTANCE
					.createNavigationContent();
					navContent.setComponentDefinitionRef((String) wire.getId());
					currentWires.add(navContent);
				}
			} else {
				// TODO: LOG the BadWireInfo
				System.out.println("NEED TO PUT LOGGING INFO HERE - Bad Wire being processed");
			}
		}

		// Recursion goes depth first through child elements with the same lists, so each wire is
		// linked on whichever element in the tree owns its source page.
		List pages = root.getNavigationElement();
		itr = pages.iterator();
		while (itr.hasNext()) {
			updateWiresOnPage((NavigationElement) itr.next(), wires, deletedWireIds);
		}
	}

	/**
	 * Converts a model wire into a new topology wire. The new unique id is also written onto the
	 * model wire so updateWiresOnPage can reference it, and the object id gets a fixed placeholder
	 * value. Source info records the source component's entity and property; target info records
	 * the target entity, the action and the action's property as param; the preference gets the
	 * "modified" dirty flag.
	 */
	private static Wire createWire(com.ibm.rcp.aaf.wiring.model.Wire wire) {
		String id = TopologyUtil.createUniqueId();
		wire.setId(id);
		Wire newWire = TopologyFactory.eINSTANCE.createWire();
		newWire.setId((String)wire.getId());
        ObjectId objectId = BaseFactory.eINSTANCE.createObjectId();
        objectId.setValue("to_be_assigned");
        newWire.setObjectId(objectId);
        
        // An existing ordinal is kept; otherwise the next free ordinal in the source page's block
        // is computed.
        if (wire.getOrdinal() != null) {
        	newWire.setOrdinal(wire.getOrdinal());
        } else {
            newWire.setOrdinal(getNextWireOrdinal(wire.getSourcePageObjId()));
        }
		
		WireInfo wiresource = TopologyFactory.eINSTANCE.createWireInfo();
		wiresource.setPortletEntityRef(wire.getSourceComponent().getEntityId());
		wiresource.setProperty(wire.getProperty().getName());
		newWire.setSourceInfo(wiresource);
		
		WireInfo wiretarget = TopologyFactory.eINSTANCE.createWireInfo();
		wiretarget.setPortletEntityRef(wire.getTargetComponent().getEntityId());
		wiretarget.setParam(wire.getAction().getProperty().getName());
		wiretarget.setAction(wire.getAction().getName());
		newWire.setTargetInfo(wiretarget);

        TopologyUtil.setDirtyFlag("modified", newWire.getPreference());
		
		return newWire;
	}
    
    /**
     * Requires getSource() to be a topology Wire, or the cast throws ClassCastException. Ordinal,
     * source info and target info are taken from that wire; the id is fresh and, unlike the
     * model-wire version, is not stored anywhere else.
     */
    private static Wire createWire(WiringModel.BadWire badWire){
        String id = TopologyUtil.createUniqueId();
        Wire wire = (Wire) badWire.getSource();
        Wire newWire = TopologyFactory.eINSTANCE.createWire();
        newWire.setId(id);
        ObjectId objectId = BaseFactory.eINSTANCE.createObjectId();
        objectId.setValue("to_be_assigned");
        newWire.setObjectId(objectId);
        newWire.setOrdinal(wire.getOrdinal());
        newWire.setSourceInfo(wire.getSourceInfo());
        newWire.setTargetInfo(wire.getTargetInfo());
        TopologyUtil.setDirtyFlag("modified", newWire.getPreference());
        return newWire;
    }
    
    public static BigInteger getNextWireOrdinal(String pageOid) {
    	IEditModeController editModeController = AAFPlugin.getEditModeController();
    	IPageManager pageManager = editModeController.getPageManager();
    	WiringModel wiringModel = WiringModel.getModel();
    	
    	// Each page owns a block of 1000 ordinals starting at (its index in the flat page list +
    	// 1) * 1000, so the third page starts at 3000. Without a page manager the base stays 1000;
    	// a page id not found in the list gives index -1 and base 0.
    	int multipler = 1000;
    	
    	if(pageManager!=null){
    	    ArrayList flatPageOrder = (ArrayList)pageManager.getFlatPageList();
    	    String pageId = pageManager.getPageIdFromObjectId(pageOid);
    	    multipler = (flatPageOrder.indexOf(pageId)+1)*1000;
    	}    
    	List wires = wiringModel.getAllWires();
    	
    	BigInteger maxOrdinal = new BigInteger(""+multipler);
    	if (wires.size() > 0) {
    		Iterator itr = wires.iterator();
    		while (itr.hasNext()) {
    			// Every entry of getAllWires is cast to the model Wire type.
    			com.ibm.rcp.aaf.wiring.model.Wire wire = (com.ibm.rcp.aaf.wiring.model.Wire) itr.next();
    			// Only ordinals less than 1000 above the base count, so wires in a higher page's
    			// block are ignored. With base 3000 and ordinals 3004 and 4001 the result is 3005.
    			// With no wire in range it is base + 1, here 3001. Wires without an ordinal are
    			// skipped.
    			if (wire.getOrdinal() != null && wire.getOrdinal().subtract(new BigInteger(""+multipler)).intValue() < 1000) {
    				// Ordinals below the base also pass the test above, but they cannot raise the
    				// maximum past the base.
    				maxOrdinal = wire.getOrdinal().max(maxOrdinal);
    			}
    		}
    	}
    	maxOrdinal = maxOrdinal.add(BigInteger.ONE);
    	
        return maxOrdinal;
    }
    
    /**
     * Serializes wires as an XML memento with root plugin and one extension child per wire, each
     * holding a wire child whose attributes describe the link; model wires are read from their
     * components and action, bad wires are copied from their stored memento. The XML after the
     * declaration is Base64-encoded in chunked form, which breaks lines every 76 characters with
     * CRLF.
     */
    private static String encode(List wires) {
        XMLMemento memento = XMLMemento.createWriteRoot("plugin");
        Iterator iter = wires.iterator();
        Object object;
        while(iter.hasNext()){
            object = iter.next();
            if(object instanceof com.ibm.rcp.aaf.wiring.model.Wire){
                com.ibm.rcp.aaf.wiring.model.Wire wire = (com.ibm.rcp.aaf.wiring.model.Wire) object;
                
                String sourceEntityId = WiringUtil.getComponentInstanceId(wire.getSourceComponent().getEntityId());
                String targetEntityId = WiringUtil.getComponentInstanceId(wire.getTargetComponent().getEntityId());
                String ownerId = wire.getSourcePageObjId();
                // Wires from a sidebar page take their owner id from getOwnerId, which can map
                // shelf components to an application-level id.
                if (ShelfManager.isSideBarPage(wire.getSourcePage())) {
                    ownerId = getOwnerId(wire);
                }
                
                IMemento extension = memento.createChild("extension");
                extension.putString("point", "com.ibm.rcp.propertybroker.PropertyBrokerWire");
                extension.putString("id", wire.getObjectId());
                
                IMemento wirePart = extension.createChild("wire");
                wirePart.putString("targetname", wire.getAction().getName());
                wirePart.putString("targetparam", wire.getAction().getProperty().getName());
                wirePart.putString("targetentityid", targetEntityId);
                wirePart.putString("type", "PROPERTY_TO_ACTION");
                // crosspage is always true and enable always false for both kinds of wire; for
                // model wires, ordinal is written only when set.
                wirePart.putString("crosspage", "true");
                if (wire.getOrdinal() != null) {
                    wirePart.putString("ordinal", wire.getOrdinal().toString());
                }
                wirePart.putString("sourcename", wire.getProperty().getName());
                wirePart.putString("sourceentityid", sourceEntityId);
                wirePart.putString("enable", "false");
                wirePart.putString("uid", wire.getObjectId());
                wirePart.putString("ownerid", ownerId);
            } else if (object instanceof WiringModel.BadWire) {
            	// A bad wire's source must be an IMemento here; its attributes are copied one by
            	// one, with the same fixed type, crosspage and enable values.
            	IMemento badWire = (IMemento) ((WiringModel.BadWire)object).getSource();
                IMemento extension = memento.createChild("extension");
                extension.putString("point", "com.ibm.rcp.propertybroker.PropertyBrokerWire");
                extension.putString("id", badWire.getString("uid"));
                
                IMemento wirePart = extension.createChild("wire");
                wirePart.putString("targetname", badWire.getString("targetname"));
                wirePart.putString("targetparam", badWire.getString("targetparam"));
                wirePart.putString("targetentityid", badWire.getString("targetentityid"));
                wirePart.putString("type", "PROPERTY_TO_ACTION");
                wirePart.putString("crosspage", "true");
                wirePart.putString("ordinal", badWire.getString("ordinal"));
                wirePart.putString("sourcename", badWire.getString("sourcename"));
                wirePart.putString("sourceentityid", badWire.getString("sourceentityid"));
                wirePart.putString("enable", "false");
                wirePart.putString("uid", badWire.getString("uid"));
                wirePart.putString("ownerid", badWire.getString("ownerid")); 
            }
        }
        
        StringWriter sw = new StringWriter();
        try {
            // On IOException the stack trace is printed and whatever was written so far is still
            // encoded.
            memento.save(sw);
            sw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String preEncode = sw.toString();
        // Drops everything up to and including the closing ?> of the XML declaration, keeping just
        // the plugin element.
        preEncode = preEncode.substring(preEncode.indexOf("?>")+2);
                        
        byte[] encodedWires = Base64.encodeBase64Chunked(preEncode.getBytes());
        return new String(encodedWires);
        //Note: to decode, use Base64.decodeBase64(encodedBytes)
    }
    
    /**
     * For a shelf component, visibility APP_ACTIVE maps to appId_2 and APP_OPEN to appId_1; a
     * source that is not a shelf, a null visibility or any other value falls back to the source
     * page object id.
     */
    private static String getOwnerId(com.ibm.rcp.aaf.wiring.model.Wire wire) {
        if (ShelfManager.isShelf(wire.getSourceComponent().getEntityId())) {
            String appId = AAFPlugin.getEditModeController().getApplicationId();
            String visibilityPref = getShelfVisibilityPref(wire.getSourceComponent().getEntityId());
            if (visibilityPref != null && visibilityPref.equals("APP_ACTIVE")) {
                return appId+"_2";
            } else if (visibilityPref != null && visibilityPref.equals("APP_OPEN")) {
                return appId+"_1";
            }
        }
        return wire.getSourcePageObjId();
    }
    
    /**
     * The argument is a component entity id. Default shelf components match case-insensitively and
     * give null, so their owner stays the source page. An id with one colon-separated part is used
     * as is; with two parts, the second is treated as an object id and mapped to an entity id; any
     * other count, or a failed mapping, gives null.
     */
    private static String getShelfVisibilityPref(String wireId) {
        List componentList = ShelfManager.getDefaultShelfComponents();
        Iterator itr = componentList.iterator();
        while (itr.hasNext()) {
            Component component = (Component)itr.next();
            if (component.getEntityId().equalsIgnoreCase(wireId)) {
                return null;
            }
        }
        IComponentManager componentManager = AAFPlugin.getEditModeController().getComponentManager();
        String wireEntityId = null;
        String[] wireParts = wireId.split(":");
        if (wireParts.length == 1) {
            wireEntityId = wireId;
        } else if (wireParts.length == 2) {
            wireEntityId = componentManager.getEntityIdfromObjId(wireParts[1]);
        }
        
        if (wireEntityId == null) {
            return null;
        }
        
        // Reading has a side effect: a component without the visibility attribute gets APP_ACTIVE
        // written to its attribute list, and that value is returned.
        Map componentAttributes = componentManager.getComponentAttr(wireEntityId);
        NameValuePair nvp = (NameValuePair)componentAttributes.get("com.ibm.rcp.shelfView.visibility");
        if (nvp != null) {
            return nvp.getValue();
        } else if (nvp == null) {
            List attributes = componentManager.getComponentAttrList(wireEntityId);
            ComponentPreferenceManager cpm = new ComponentPreferenceManager(attributes, wireEntityId);
            cpm.setProperty("com.ibm.rcp.shelfView.visibility", "APP_ACTIVE");
            componentManager.setComponentAttrList(cpm.getValues(), wireEntityId);
            return "APP_ACTIVE";
        }
        
        return null;
    }
	
}
