/*
 * Shows a properties dialog for the palette component last passed to setComponent and writes the
 * user's edits back. run finds the stored ComponentData by the entry id and builds a copy with
 * copied name, description and config maps. It fills the dialog with a provider or generic edit
 * tab, a WSDL settings tab and an advanced tab. On OK the copy's config map is rebuilt from the
 * dialog preferences, and the stored component takes the copy's names and descriptions. The
 * palette is then updated, and the component is moved if the tab reports a new category.
 * setComponent must be called before run.
 */
package com.ibm.rcp.aaf.palette.actions;

import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.ComponentPreference;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.flyouts.AutoCloseFlyOutListener;
import com.ibm.rcp.aaf.palette.PaletteContents;
import com.ibm.rcp.aaf.properties.impl.AdvancedPropertiesTab;
import com.ibm.rcp.aaf.properties.impl.PropertiesDialog;
import com.ibm.rcp.aaf.properties.impl.component.WSDLSettingsTab;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.provider.IComponentProvider;
import com.ibm.rcp.aaf.provider.IPaletteTabProvider;
import com.ibm.rcp.aaf.provider.ProviderUtil;
import com.ibm.rcp.aaf.provider.impl.ProviderController;
import com.ibm.rcp.aaf.util.TopologyUtil;
import com.ibm.rcp.ca.utils.componentconfig.AbstractPropertyTab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.Window;

/**
 * <code>ComponentPropertiesAction</code>
 */
public class ComponentPropertiesAction extends Action {
	
	static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007";
	
	public static final String COMPONENT_PROPERTIES = "ComponentProperties"; //$NON-NLS-1$
	
	/**
	 * The id of this entry selects the component to edit, and run reads it right away, so it must
	 * be set first.
	 */
	private PaletteEntry _component;
	
	/**
	 * Constructor
	 */
	public ComponentPropertiesAction() {
		setText(Messages.ComponentPropertiesDialog_ComponentProperties);
		setImageDescriptor(AAFPlugin.getImageDescriptor("resources/properties.gif")); //$NON-NLS-1$
		setId(COMPONENT_PROPERTIES);
	}

	/**
	 * @param component component
	 */
	public void setComponent(PaletteEntry component){
		_component = component;
	}
	
	public void run(){
        // This is the palette's stored object. On OK it takes only the names and descriptions; all
        // other edits go to the copy built below.
        ComponentData pecFromPalette = PaletteContents.getComponent(_component.getId());
                
        // The maps are copied so that the dialog works on the copy, and the stored component's
        // maps stay as they were.
        Map names = new HashMap();
        Map descriptions = new HashMap();
        Map configNameValuePairs = new HashMap();
        names.putAll(pecFromPalette.getNames());
        descriptions.putAll(pecFromPalette.getDescriptions());
        configNameValuePairs.putAll(pecFromPalette.getConfigNameValuePairs());
        
        ComponentData pec = new ComponentData(pecFromPalette.getId(), names, descriptions, configNameValuePairs);
        pec.setAppId(pecFromPalette.getAppId());
        pec.setIsRegistered(pecFromPalette.isRegistered());
        pec.setServerType(pecFromPalette.getServerType());
        
        if (pec != null){
        	        	
			// This is the category selected before the dialog opens; it is compared later with the
			// tab's category to decide whether to move the component.
			String oldCategory = PaletteContents.getSelectedCategoryName();
        	
        	// Auto-close of the fly-out stays off while the dialog is open and is turned back on
        	// once open returns, whatever the result.
        	AutoCloseFlyOutListener.s_enabled = false;
			// pop up the properties dialog
        	
			boolean needsToSave = false;
						
			AbstractPropertyTab tab = null;
			// The provider extension id kept in the config pairs picks whose edit tab is shown.
			// With no id, or no matching provider, the generic tab from ProviderUtil is used.
			String pid = (String)(pec.getConfigNameValuePairs().get("com.ibm.rcp.aaf.provider.id")); //$NON-NLS-1$
			
			if (pid != null) {
				
				IComponentProvider provider = ProviderController.getProviderFromExtensionId(pid);
				
				if (provider != null) {
					tab = provider.getEditComponentTab(false);
				}
			}	        	

			if (tab == null) {
				tab = ProviderUtil.getEditComponentTab(false);
			}
							
			// The dialog edits a preference list built from the copy's config pairs, not the map
			// itself; on OK the map is rebuilt from this manager's values.
			ComponentPreferenceManager dialogPrefMgr = new ComponentPreferenceManager(getPropertiesMap(pec), null);			
					
			PropertiesDialog dialog = new PropertiesDialog(AAFWindowAdvisor.s_navContents.getShell(),
				   dialogPrefMgr, pec,
				   Messages.ComponentPropertiesDialog_EditComponentProperties,
				   Messages.ComponentPropertiesDialog_EditComponentProperties,
				   Messages.ComponentPropertiesDialog_SetComponentProperties,
				   AAFHelpContexts.COMPPROP, 
				   false);	
			
			// The tabs are added in this order: the provider or generic tab, WSDL settings, then
			// advanced properties.
			dialog.addTab(tab);					

			//Always add the wsdl settings tab
			dialog.addTab(new WSDLSettingsTab(pec));
			
			dialog.addTab(new AdvancedPropertiesTab(true));
			
			int result = dialog.open();
			
			if (result == Window.OK) {
				needsToSave = true;
				
				// The copy's map is cleared and refilled, so preferences deleted in the dialog
				// drop out and the rest are stored in topology format. For example, pairs a and b
				// with b marked deleted leave only a.
				configNameValuePairs = pec.getConfigNameValuePairs();	
				configNameValuePairs.clear();
				
				for(int i=0; i < dialogPrefMgr.getValues().size(); i++){
					ComponentPreference pref = (ComponentPreference)dialogPrefMgr.getValues().get(i);					
					if(!pref.isDeleted()){
						
						String formattedPropTopologyValue = TopologyUtil.prefTopologyFormat(pref.getValue());
						
		                configNameValuePairs.put(pref.getName(), formattedPropTopologyValue);
					}
				}                
                
                // Only names and descriptions are copied onto the stored object; the rebuilt
                // config pairs reach the palette through updateComponent with the copy.
                pecFromPalette.setNames(pec.getNames());
                pecFromPalette.setDescriptions(pec.getDescriptions());
			}
									
			AutoCloseFlyOutListener.s_enabled = true;
			
			// move the PEC if any changes were made
        	if (needsToSave) {
        		
        		//check if _component's category has been changed in properties dialog
        		String newCategory = null;
        		// Only a tab that implements IPaletteTabProvider can report a category; for any
        		// other tab newCategory stays null and no move happens.
        		if (tab instanceof IPaletteTabProvider) {
        			
        			newCategory = ((IPaletteTabProvider) tab).getComponentCategory();
        		}
        		
        		// update the palette with the new data
                PaletteContents.updateComponent(pec);
                                
                if(newCategory != null){
                	// The component is moved only when the name differs, for example from Sales to
                	// Tools; the same name leaves it where it is.
                	if(!oldCategory.equals(newCategory))
                		PaletteContents.moveCurrentComponent(pec, newCategory);
                }
        	}
    	    	
        }
	}
	
	
	/**
	 * @param component component
	 * @return The list of ComponentPreferences for the component specified
	 */
	public static List getPropertiesMap(ComponentData component) {
		// Each config pair becomes a preference without flags, in the map's key order. An empty
		// map gives an empty list.
		Map map = component.getConfigNameValuePairs();
		List propertyList = new ArrayList();
		Set configSet = map.keySet();
		Iterator iter = configSet.iterator();

		while (iter.hasNext()) {
			String name = (String) iter.next();
			String value = (String) map.get(name);

			com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Preference pref = TopologyUtil.createPreferenceWithoutFlags(
										name,value);
			
			propertyList.add(pref);
		}

		return propertyList;
	}

}
