/*
 * Builds the shared WiringModel from the edit mode controller's topology in three passes: pages,
 * then the components on each page, then the wires between them. Each component's properties and
 * actions come from the property broker. Wires come from three sources: the component tree, a
 * per-component shelf-wire preference, and, when the server adaptor supports templates, numbered
 * page attributes. The encoded wires are Base64 XML mementos that decode turns into Wire objects.
 * Every pass reads what earlier passes put into the model, so wires whose ends or endpoints cannot
 * be resolved are either dropped or recorded as bad wires.
 */
package com.ibm.rcp.aaf.wiring.model;

import com.ibm.rcp.aaf.adaptor.IServerAdaptorWithTemplates;
import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.ComponentPreference;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.core.NameValuePair;
import com.ibm.rcp.aaf.emc.IComponentManager;
import com.ibm.rcp.aaf.emc.IEditModeController;
import com.ibm.rcp.aaf.emc.IPageManager;
import com.ibm.rcp.aaf.emc.ShelfManager;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.aaf.util.nl.NLUtil;
import com.ibm.rcp.propertybroker.service.PropertyBrokerException;
import com.ibm.rcp.propertybroker.service.PropertyBrokerFactory;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement;

import java.io.StringReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.XMLMemento;

public final class WiringModelLoader {

	/**
	 * The order is required: loadComponents walks model.getPages(), so pages must exist first, and
	 * loadWires resolves ends through findComponentByEntityId, so components must exist before
	 * wires.
	 */
	static final void load(){
		loadPages();
		loadComponents();
		loadWires();
		
	}
	
	private static final void loadPages(){
		IEditModeController emc = AAFPlugin.getEditModeController();
		IPageManager pm = emc.getPageManager();
		WiringModel model = WiringModel.getModel();
		
		// Only String entries of the flat page list are treated as page ids; any other entry is
		// skipped.
		for (Object obj: pm.getFlatPageList()){
			if (obj instanceof String){
				String pid = (String)obj;
				String oid =  pm.getObjIdFromPageId(pid);
				Page page = new Page(pid,pm.getPageTitle(pid),oid);
				model.addPage(page);
			}
		}
		
		//add the sidebar page
		NavigationElement ne = pm.getSidebarElement();
		// The sidebar element, when present, becomes one more Page whose label is the
		// current-language value of its NLS title.
		if (ne != null){
			String pid = ne.getId();
			String label = NLUtil.getCurrentNlsStringValue(ne.getTitle().getNlsString()).getValue();
			String oid = pm.getObjIdFromPageId(pid);
			Page page = new Page(pid,label,oid);
			model.addPage(page);
		}
		
	}
	
	private static final void loadComponents(){
		IEditModeController emc = AAFPlugin.getEditModeController();
		IComponentManager cm = emc.getComponentManager();
		IPageManager pm = emc.getPageManager();
		WiringModel model = WiringModel.getModel();
		
		Page[] pages = model.getPages();
		for (int i=0;i<pages.length;i++){
			Page pg = pages[i];
			
			// Sidebar pages take their components from the shelf manager. There the ComponentData
			// id is the object id and the entity id is derived from it, the reverse of the branch
			// for regular pages below.
			if (ShelfManager.isSideBarPage(pg)){
				
				Object[] shelfObjs = emc.getShelfManager().getAllComponents().toArray();
				for (Object obj:shelfObjs){
					if (obj instanceof ComponentData){
						ComponentData competData = (ComponentData)obj;
						String oid =  competData.getId();
						String name = NLUtil.getCurrentLanguageValue(competData.getNames());
						String eid = cm.getEntityIdfromObjId(oid);
						String id = getCompInstanceId(eid,oid,competData.getConfigNameValuePairs());
						Component comp = new Component(oid,name,id,eid);
						initComponent(comp);						
						pg.addComponent(comp);			
					}
				}
				
			}
			else{
				
			// For regular pages the page manager yields entity ids, so the object id is looked up
			// from the entity id.
			List<Object> pageComps = pm.getComponentsOnPage(pg.getId());
			for (Object obj: pageComps){
				if (obj instanceof String){
					String eid = (String)obj;
					String name = cm.getComponentName(eid,NLUtil.getCurrentLangCode()); 
					String oid = cm.getObjIdFromEntityId(eid);
					String id = getCompInstanceId(eid,oid,cm.getComponentAttr(eid));
					Component comp = new Component(oid,name,id,eid);
					initComponent(comp);				
					pg.addComponent(comp);
				}
			}
			}
		}
		


	    //add components on sidebar. this is for the default sidebar
		//this is different from the others
		//it is a page that was constructed at this time
		List<Component> sideShelfComps = ShelfManager.getDefaultShelfComponents();
		// Default shelf components go on a new synthetic page whose id and object id are both
		// "Default sidebar_" plus a unique id. These components skip initComponent, so only their
		// properties and actions are resolved; maximized, collapsed and hidden settings are not
		// read.
		if (!sideShelfComps.isEmpty()){
			
		    //add the page
			String pid = "Default sidebar_" + TopologyUtil.createUniqueId();
			Page page = new Page(pid, Messages.WiringDiagram_SideShelfPage, pid);
			
	        for (Component comp : sideShelfComps){
	            String compId = comp.getInstanceId();
	            // When the broker knows no owner for the instance, the instance id itself is used
	            // as the owner for the property lookup.
	            Object owner = PropertyBrokerFactory.getBroker().getOwnerByInstance(compId);
	            if (owner == null){
	                owner = compId;
	            }
	            WiringUtil.findPropertiesAndActions(comp,owner,compId);
	            
	            page.addComponent(comp);
	        }
	               
	        model.addPage(page);
		}
		
		
		
	}
	
	/**
	 * Reads four optional wiring preferences from the component's attributes by entity id, then
	 * resolves properties and actions. Boolean.valueOf makes any value other than "true" (any
	 * case) false, and a missing preference leaves the component's current setting untouched.
	 */
	static final void initComponent(Component comp){
		IEditModeController emc = AAFPlugin.getEditModeController();
		IComponentManager cm = emc.getComponentManager();
		
		Map preferences = cm.getComponentAttr(comp.getEntityId());
		if (preferences != null){
			//need to get the "wiring.comp.maximized", "wiring.comp.collapsed" are we maximized collapsed
			NameValuePair maxpref = (NameValuePair)preferences.get("com.ibm.rcp.aaf.wiring.comp.maximized");
			if (maxpref != null){
				comp.setMaximized(Boolean.valueOf(maxpref.getValue()));
			}
			NameValuePair colpref = (NameValuePair)preferences.get("com.ibm.rcp.aaf.wiring.comp.collapsed");
			if (colpref != null){
				comp.setCollapsed(Boolean.valueOf(colpref.getValue()));
			}
			
			//which properties, actions are hidden
			NameValuePair hiddenProps = (NameValuePair)preferences.get("com.ibm.rcp.aaf.wiring.hideProps");
			if (hiddenProps != null){
				comp.setHiddenProperties(hiddenProps.getValue());
			}
			NameValuePair hiddenActions = (NameValuePair)preferences.get("com.ibm.rcp.aaf.wiring.hideActions");
			if (hiddenActions != null){
				comp.setHiddenActions(hiddenActions.getValue());
			}
		}
        
        //now we need to set properties and actions
        String cid = comp.getInstanceId();
        Object owner = PropertyBrokerFactory.getBroker().getOwnerByInstance(cid);
        if (owner == null){
            owner = cid;
        }
        WiringUtil.findPropertiesAndActions(comp,owner,cid);
		
	}
	
	/**
	 * Builds the component's logical instance id from its preferences, where each value may be a
	 * NameValuePair or a plain String. For example, view id "my.view" with oid "abc" gives
	 * "my.view:abc". A portlet viewer or empty view id instead gives contextRoot/pname/oid, for
	 * example "/ctx/MyPortlet/abc". The result is null when the context root or portlet name is
	 * missing.
	 */
	private static final String getCompInstanceId(String eid, String oid, Map prefs){
		//get the VE view id
		Object viewIdobj = prefs.get("com.ibm.rcp.viewId");
		String viewid = null;
        if (viewIdobj != null){
          if (viewIdobj instanceof NameValuePair){
              NameValuePair unviewid = (NameValuePair)viewIdobj;
              viewid = (unviewid.getValue() == null) ? "" : unviewid.getValue(); 
          }
          else if (viewIdobj instanceof String){
              viewid = (String)viewIdobj;
          }
        }
		//a view id other than the portlet viewer means an Eclipse View
		String logicalId = null;
		// A null view id makes both equalsIgnoreCase calls false, so it is the trailing null check
		// that sends it to the portlet branch.
		if ((!"com.ibm.rcp.portletviewer.portletview".equalsIgnoreCase(viewid))&&(!"".equalsIgnoreCase(viewid))&&(viewid != null)){
			logicalId = viewid  + ":" + oid;  
		}
		else{
			//portlets
			//id is built as /context/pname/objid
			Object contextRootObj = prefs.get("com.ibm.rcp.portletcontainer.contextRoot");
			String contextRoot = null;
            if (contextRootObj != null){
              if (contextRootObj instanceof NameValuePair){
                  NameValuePair orcontextRoot = (NameValuePair)contextRootObj;
                  contextRoot = (orcontextRoot.getValue() == null) ? "" : orcontextRoot.getValue(); 
              }
              else if (contextRootObj instanceof String){
                  contextRoot = (String)contextRootObj;
              }
            }
			String pname = AAFPlugin.getEditModeController().getComponentManager().getPortletName(eid);
			if (null != pname){
		      // Everything from ".$cloned" onward is cut, so "MyPortlet.$cloned2" yields
		      // "MyPortlet" and a clone gets its base portlet's name in the id.
		      if (pname.indexOf(".$cloned") >= 0){
		        pname = pname.substring(0,pname.indexOf(".$cloned"));
			  }
			}
			if ((contextRoot != null) && (pname != null)){
				logicalId = contextRoot + "/" + pname + "/" + oid;
			}
		}
		return logicalId;
	}
	
	@SuppressWarnings("unchecked")
    static final void loadWires(){
		IEditModeController emc = AAFPlugin.getEditModeController();
		IPageManager pm = emc.getPageManager();
		IComponentManager cm = emc.getComponentManager();
		ComponentTree tree = emc.getComponentTree();
		WiringModel model = WiringModel.getModel();
		
		// Wires sit among the tree's abstract component definitions, so only the entries that are
		// topology Wire instances are used.
		List aList = tree.getAbstractComponentDefinition();
		for (Object obj:aList){
			if (obj instanceof com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire){
				com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire modelWire =
					(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire) obj;
				String id = modelWire.getId();
				String oid = modelWire.getObjectId().getValue();
				String sourceEId = modelWire.getSourceInfo().getPortletEntityRef();
				String sourceProp = modelWire.getSourceInfo().getProperty();
				String targetEId = modelWire.getTargetInfo().getPortletEntityRef();
				String action = modelWire.getTargetInfo().getAction();
				String actionParam = modelWire.getTargetInfo().getParam();
				BigInteger ord = modelWire.getOrdinal();
				
				Component sourceComp = model.findComponentByEntityId(sourceEId);
				Component targetComp = model.findComponentByEntityId(targetEId);
		        // A wire whose source or target component is not in the model is silently dropped.
		        // If both components exist but the property or action is missing, the wire is kept
		        // as a BadWire carrying flags for which side failed.
		        if ((sourceComp != null) && (targetComp != null)){
                  // The action is matched by the same canonical name of action plus parameter that
                  // decode builds.
                  String targetAcId = Action.buildCanonicalName(action,actionParam);
                  Action targetAction = model.findAction(targetComp.getId(),targetAcId);
                  Property sourceProperty = model.findProperty(sourceComp.getId(),sourceProp);
                  if ((targetAction != null) && (sourceProperty != null)){
                    // Each end's page is found by asking the page manager for the page holding the
                    // entity, then looking that page's object id up in the model.
                    Page owner = model.findPageByObjectId(pm.getPageForEntity(sourceComp.getEntityId()).getObjectId().getValue());
                    Page target = model.findPageByObjectId(pm.getPageForEntity(targetComp.getEntityId()).getObjectId().getValue());
			        Wire wire = new Wire(owner,sourceComp,sourceProperty,target,targetComp,targetAction,ord);
			        wire.setObjectId(oid);
			        wire.setId(id);
			        model.addWire(wire, false);
                  }
                  else{
                    WiringModel.BadWire bw = model.new BadWire(sourceComp.getTitle(),sourceComp.getEntityId(),targetComp.getTitle(),targetComp.getEntityId(),id,(sourceProperty == null),(targetAction == null),modelWire); 
                    model.addBadWire(bw);
                  }
		        }
			}
		}
		
		//now make these wires on shelfcomps
		Page[] pages = model.getPages();
		for (int i=0;i<pages.length;i++){
		  // Scanning stops at the first page whose id starts with "Default sidebar", so that page
		  // and any after it are not searched for shelf wires.
		  if (pages[i].getId().startsWith("Default sidebar")){
		    break;
		  } 
		  List<Component> comps = (List<Component>)pages[i].getComponents();
		  for (Component comp : comps){
		    cm.getComponentAttr(comp.getEntityId());
		    ComponentPreferenceManager manager = new ComponentPreferenceManager(cm.getComponentAttrList(comp.getEntityId()), comp.getEntityId());
		    ComponentPreference pref = manager.findPreference("com.ibm.rcp.shelfWires");
		    if (pref != null){
		      // The preference value is a Base64 XML memento. isDynamic false leaves any bad wires
		      // from it unflagged as dynamic.
		      Wire[] shelfWires = decode(pref.getValue().getBytes(),false);
		      for (int k=0;k<shelfWires.length;k++){
		        model.addWire(shelfWires[k],false);
		      }
		    }
		  }
		  
		}
		//if there are templates
		if (emc.getServerAdaptor() instanceof IServerAdaptorWithTemplates){
          //now we need to get the wires from the page attributes
          Page[] pgs = model.getPages();
          for (int i=0;i<pgs.length;i++){
           List pattrs = pm.getPageAttributesFromObjectId(pgs[i].getObjectId());
           // Page attributes have no entity id, hence the null passed to the preference manager.
           ComponentPreferenceManager manager = new ComponentPreferenceManager(pattrs,null);
           //the encoded wires are stored in numbered chunks
           //collect all chunks, then decode the joined string
           int k =0;
           StringBuffer sb = new StringBuffer();
           // Keys are read consecutively from "com.ibm.rcp.dynamicWires.0" until the first missing
           // number, so a gap ends collection: chunks 0, 1 and 3 join only 0 and 1.
           while(true){
             ComponentPreference pref = manager.findPreference("com.ibm.rcp.dynamicWires." + k);
             if (pref != null){
                 sb.append(manager.findValue("com.ibm.rcp.dynamicWires." + k));
                 k++;
             }
             else{
                 break;
             }
           }
           // k counts the chunks found, so decoding runs only when chunk 0 exists. These wires are
           // dynamic, which marks their bad wires with setIsDynamic(true).
           if (k > 0){
                 Wire[] shelfWires = decode(sb.toString().getBytes(),true);
                 for (int j=0;j<shelfWires.length;j++){
                     model.addWire(shelfWires[j],false);
                 }
           }
          }
		}
	}
	
	/**
	 * Properties are looked up by owner and actions by instance id, and actions are added before
	 * properties are populated. A PropertyBrokerException is printed, and the same component
	 * object passed in is returned on both paths.
	 */
	public static Component findPropertiesAndActions(Component component,Object owner, Object instanceId){
    try{
        com.ibm.rcp.propertybroker.property.Property[] properties = PropertyBrokerFactory.getBroker().getProperties(owner);
        com.ibm.rcp.propertybroker.property.Action[] actions = PropertyBrokerFactory.getBroker().getActions(instanceId);
        for (int i=0;i<actions.length;i++){
            WiringUtil.addPBActionToComponent(component,actions[i],false);
        }
        WiringUtil.populateComponentProperties(component,properties);
        
        return component;
    }catch (PropertyBrokerException e){
        e.printStackTrace();
    }
    return component;
  }
	
	/**
	 * Applies only on Domino. The replica prefix is the application id up to and including its
	 * first '_'; for example, app id "AAA_app" and id "view:BBB_123" give "view:AAA_123". The
	 * segment after ':' (or, lacking one, after the last '/') has its part through the first '_'
	 * replaced when it does not already start with the prefix. An app id without '_' gives an
	 * empty prefix, which every id starts with, so the id is returned unchanged.
	 */
	private static String fixReplicaId(String id) {
        IEditModeController emc = AAFPlugin.getEditModeController();
	    if(emc.getServerType() == ServerType.DOMINO) {
	        String appId = emc.getApplicationId();
	        String replicaId = appId.substring(0, appId.indexOf('_') + 1);
	        int index = id.indexOf(':');
	        if(-1 == index) {
	            index = id.lastIndexOf('/');
	        }
	        if(!id.startsWith(replicaId, index + 1) && id.indexOf('_', index+1) != -1) {
	            id = id.substring(0, index +1) + replicaId + id.substring(id.indexOf('_', index+1) + 1);    
	        }
	    }
	    return id;
	}
	
	/**
	 * Looks the component up by the id as stored first, and only on a miss retries with the
	 * replica prefix rewritten for the current Domino application.
	 */
	private static Component getComponentFromCompoundId(WiringModel model, String compoundId) {
        Component comp = model.findComponentByEntityId(getEntityIdFromCompoundId(compoundId));
        if(null == comp) {
            comp = model.findComponentByEntityId(getEntityIdFromCompoundId(fixReplicaId(compoundId)));
        }
        return comp;
	}
	/**
	 * Base64-decodes the bytes, parses them as an XML memento and reads one "wire" child from each
	 * "extension" element. Entries missing a component are skipped, and entries missing a property
	 * or action become BadWires with a null id. The resolved wires are returned, not added:
	 * callers call addWire themselves. A WorkbenchException is printed and whatever was collected
	 * before it is returned.
	 */
	public static Wire[] decode(byte[] wireString,boolean isDynamic){  

	  String wirestr = new String(Base64.decodeBase64(wireString));
	  
	  WiringModel model = WiringModel.getModel();
	  List<Wire> tempWireList = new ArrayList<Wire>();
	  try {
	    IMemento root = XMLMemento.createReadRoot(new StringReader(wirestr));
	    IMemento[] extensions = root.getChildren("extension");
	    for (int i = 0; i < extensions.length; i++) {
	      IMemento w = extensions[i].getChild( "wire" );
	      BigInteger order = null;
	      // The ordinal attribute is optional; without it the wire's order stays null.
	      if (w.getString("ordinal") != null){
	        order = new BigInteger(w.getString("ordinal"));
	      }
	      
	      Component sourceComp = getComponentFromCompoundId(model, w.getString("sourceentityid"));
	      Component targetComp = getComponentFromCompoundId(model, w.getString("targetentityid"));
	      if ((sourceComp == null) || (targetComp == null)){
	        continue;
	      }
	      Property sourceProp = model.findProperty(sourceComp.getId(),w.getString("sourcename"));
	      String param = w.getString("targetparam");
	      String name = w.getString("targetname");
	      String targetAcId = Action.buildCanonicalName(name,param);
	      Action targetAction = model.findAction(targetComp.getId(),targetAcId);
	      Page targetPage = model.findPageForAction(targetAction);
	      // The owner page id is replica-corrected too. When it still does not resolve, the first
	      // page containing the source component is used instead.
	      Page ownerPage = model.findPageByObjectId(fixReplicaId(w.getString("ownerid")));
	      if ((targetAction != null) && (sourceProp != null)){
	        if (ownerPage == null){
	          //need to search
	          Page[] allPages = model.getPages();
	          for (int j=0;j<allPages.length;j++){
	            if (allPages[j].getComponent(sourceComp.getId()) != null){
	              ownerPage = allPages[j];
	              break;
	            }
	          }
	        }
	        Wire wire = new Wire(ownerPage,sourceComp,sourceProp,targetPage,targetComp,targetAction,order);
	        tempWireList.add(wire);
	      }
	      else{
          WiringModel.BadWire bw = model.new BadWire(sourceComp.getTitle(),sourceComp.getEntityId(),targetComp.getTitle(),targetComp.getEntityId(),null,(sourceProp == null),(targetAction == null),w); 
          bw.setIsDynamic(isDynamic);
	        model.addBadWire(bw);
	      }
	    }
	  } catch (WorkbenchException e) {
	    e.printStackTrace();
	  }
	  return tempWireList.toArray(new Wire[tempWireList.size()]);
	}
	
	 /**
	  * Maps a compound id to an entity id. "view:oid" splits on ':' into two parts, so the object
	  * id is the second part. "/ctx/pname/oid" splits on '/' into four parts, so the object id is
	  * the last one. An id with neither separator is returned as is. If the entity lookup gives
	  * null, the compound id itself is returned.
	  */
	 public static String getEntityIdFromCompoundId(String compoundId){
	     
	    String[] split = compoundId.split(":");
	    String objId = null;
	    if (split.length == 2){
	      objId = split[1];
	    }
	    else if (split.length == 1){
	      String[] split2 = compoundId.split("/");
	      if (split2.length >= 3){
	        objId = split2[split2.length - 1];
	      }
	      else if (split2.length == 1){
	        return compoundId;
	      }
	    }
	    String oid = AAFPlugin.getEditModeController().getComponentManager().getEntityIdfromObjId(objId);
	    if (oid != null){
	      return oid;
	    }
	    return compoundId;
	  }
	
	
}
