/*
 * Loads the com.ibm.rcp.aaf.paletteEntries extension point into three maps: palette name to a list
 * of category ids, category id to category name, and ComponentData to category id.
 * buildRegisteredPaletteNames must run before buildRegisteredComponents. Components without a
 * categoryId attribute are filed under the preconfigured palette entry, and only the first pass
 * creates that entry. The public state field tracks progress through CLEAR, PALETTE_BUILT and
 * COMPONENTS_BUILT, and clear resets both the maps and the state.
 */
package com.ibm.rcp.aaf.palette;

import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.util.nl.NLUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ExtensionParser 
{
	/**
	 * 
	 * Registered palettes, mapped to their category id lists
	 * 
	 */

	
	private Map registeredPalettes= new HashMap(1);
	
	/**
	 * 
	 * Components from the extension point, mapped to their category id
	 * 
	 */
	private  Map retrieveComponents= new HashMap(4);
	
	/**
	 * 
	 * Category names from the extension point, keyed by category id
	 * 
	 */

	private  Map catgoryList =  new HashMap(4);
	
  	/**
  	 * Element and attribute names matched against the extension markup; component, palette and
  	 * category elements are read from the same extension point.
  	 */
  	public final static String TAG_COMPONENT = "component";//$NON-NLS-1$	  
	public final static String TAG_CATEGORY = "category";//$NON-NLS-1$	  
	public final static String TAG_PALETTE = "palette";//$NON-NLS-1$	  
	public final static String TAG_CONFIGDATA = "configData";//$NON-NLS-1$	  
	public final static String TAG_CONFIGITEM = "configItem";//$NON-NLS-1$	  
	public final static String ATT_ID = "id";//$NON-NLS-1$	  
	public final static String ATT_NAME = "name";//$NON-NLS-1$	  
	public final static String ATT_VALUE = "value";//$NON-NLS-1$	  
	public final static String ATT_DESCRIPTION = "description";//$NON-NLS-1$	  
	public final static String ATT_CATEGORYNAME = "category";//$NON-NLS-1$	  
	public final static String ATT_CATEGORYID = "categoryId";//$NON-NLS-1$	  
	public final static String ATT_ICON = "icon";//$NON-NLS-1$	  

	/**
	 * Prefix for category ids derived from a component's plain category attribute: the
	 * preconfigured palette name followed by a colon, so category "Tools" gets that prefix plus
	 * "Tools" as its id.
	 */
	public final static String PRECONF_PALETTE_ID = PaletteContents.PRECONF_PALETTE+":";//$NON-NLS-1$	  
	/**
	 * The categoryId attribute is split with this as a regex on single spaces, so "a b" yields two
	 * ids, while "a  b" yields "a", an empty id and "b".
	 */
	public final static String CATEGORYID_SEPERATOR = " ";//$NON-NLS-1$
	
	public String contributorId="";//$NON-NLS-1$	  
	private static Logger logger;
	static 
	{
		logger = Logger.getLogger(ExtensionParser.class.getPackage().getName());
	}
	
	 private static final String CLAZZ = ExtensionParser.class.getName();
	
	 /**
	  * The maps are already empty from their initializers, so a new parser starts in the CLEAR
	  * state.
	  */
	 public ExtensionParser()
	 {
	  logger.entering(CLAZZ, "ExtensionParser.<init>"); //$NON-NLS-1$
	  state =CLEAR;
	  logger.exiting(CLAZZ, "ExtensionParser.<init>"); //$NON-NLS-1$
	 }
	 
	 static
	 public ExtensionParser unique_instance = null;

	/**
	 * Empties the existing map objects in place rather than replacing them, so maps callers got
	 * through the getters or passed in through the setters are emptied too.
	 */
	public void clear(){

		logger.entering(CLAZZ, "clear");//$NON-NLS-1$		

		registeredPalettes.clear();
		retrieveComponents.clear();
		getCatgoryList().clear();
		state =CLEAR;
		
		logger.exiting(CLAZZ, "clear");//$NON-NLS-1$

	}
	
    /**
     * Creates the preconfigured palette with an empty category list, then walks every palette
     * element of every extension and collects its category children.
     */
    public  void buildRegisteredPaletteNames()
    {
		logger.entering(CLAZZ, "buildRegisteredPaletteNames");//$NON-NLS-1$		

        IConfigurationElement[] elements;
        IExtension[] extensions;
        IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
        IExtensionPoint pointPaletteFile = pluginRegistry.getExtensionPoint("com.ibm.rcp.aaf.paletteEntries"); //$NON-NLS-1$

        extensions = pointPaletteFile.getExtensions();
        
      //  create a default palette
        this.registeredPalettes.put(PaletteContents.PRECONF_PALETTE, new ArrayList());

        
        for (int i=0; i<extensions.length; i++)
        {
            elements = extensions[i].getConfigurationElements();
            for (int j=0; j<elements.length; j++)
            {
                if (elements[j].getName().equals(TAG_PALETTE))
                {
                    String pName = elements[j].getAttribute(ATT_NAME);
                    List categoryList = new ArrayList();
                    // The first palette with a given name stores a fresh list, and later palettes
                    // with the same name reuse that list. Their categories therefore merge under
                    // one key.
                    if (!this.registeredPalettes.containsKey(pName))
                    {
                        this.registeredPalettes.put(pName, categoryList);
                    }
                    else
                    {
                        categoryList=(List) this.registeredPalettes.get(pName);
                    }
                   
                    // Passes the shared list so categories are appended in place; nothing needs to
                    // be put back into the map.
                    buildRegisteredCategory(elements[j],categoryList);

                }
            }
        }
      state=PALETTE_BUILT;
		logger.exiting(CLAZZ, "buildRegisteredPaletteNames");//$NON-NLS-1$		

    }
    
    /**
     * Adds each category id to this palette's list only once. catgoryList is shared across all
     * palettes, so if a different palette already declared the id, the name given here overwrites
     * the earlier one.
     */
    private void buildRegisteredCategory( IConfigurationElement paletteElement, List categoryList)
    {
		logger.entering(CLAZZ, "buildRegisteredCategory");//$NON-NLS-1$		
        IConfigurationElement[] elements = paletteElement.getChildren(TAG_CATEGORY);
        for (int j=0; j<elements.length; j++)
        {
            String catName = elements[j].getAttribute(ATT_NAME);
            String catId = elements[j].getAttribute(ATT_ID);  //$NON-NLS-1$
            if(!categoryList.contains(catId)){
                categoryList.add(catId);
                this.getCatgoryList().put(catId, catName);
            }
        }
		logger.exiting(CLAZZ, "buildRegisteredCategory");//$NON-NLS-1$		
    }
    

    
    /**
     * Turns each component element into a ComponentData marked REGISTERED and maps it to one
     * category id, cloning it once for each extra id.
     */
    public void buildRegisteredComponents()
    {
		logger.entering(CLAZZ, "buildRegisteredComponents");//$NON-NLS-1$		
        IConfigurationElement[] elements;
        IExtension[] extensions;
        IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
        IExtensionPoint pointPaletteFile = pluginRegistry.getExtensionPoint("com.ibm.rcp.aaf.paletteEntries"); //$NON-NLS-1$

        extensions = pointPaletteFile.getExtensions();
        
        for (int i=0; i<extensions.length; i++)
        {
            elements = extensions[i].getConfigurationElements();
            /**
             * The contributor name is used to check whether the extension contributor is com.ibm.rcp.toolbox
             * and to resolve component icons.
             */
            String contributorName = extensions[i].getContributor().getName();
            for (int j=0; j<elements.length; j++)
            {
               
                if (elements[j].getName().equals(TAG_COMPONENT))
                {
                    Map viewData = new HashMap();
                    Map defaultConfiguration = new HashMap();
                    Map description = new TreeMap();
                    String vName = elements[j].getAttribute(ATT_NAME);
                    String vDescription = elements[j].getAttribute(ATT_DESCRIPTION);
                    String vid = elements[j].getAttribute(ATT_ID);
                    String vicon = elements[j].getAttribute(ATT_ICON);


                    // Only the first configData child is read. Within it, configItems with the
                    // same name end with the last value winning.
                    IConfigurationElement[] childElements = elements[j].getChildren(TAG_CONFIGDATA);

                    if (childElements.length > 0 )
                    {
                        defaultConfiguration = new HashMap();
                        IConfigurationElement[] grandElements = childElements[0].getChildren(TAG_CONFIGITEM);

                        for (int k=0; k< grandElements.length; k++)
                        {
                            String name = grandElements[k].getAttribute(ATT_NAME);
                            String value = grandElements[k].getAttribute(ATT_VALUE);
                            defaultConfiguration.put(name, value);
                            
                        }
                    }

                    // Written after the configItems, so it overrides any configItem that is also
                    // named com.ibm.rcp.aaf.component.id.
                    defaultConfiguration.put("com.ibm.rcp.aaf.component.id", vid); //$NON-NLS-1$
                    
                    /**
                     * For toolbox contributions, this "if" block saves the extension's simple identifier
                     * under "com.ibm.rcp.toolbox.extension.id".
                     */
                    String pluginID = extensions[i].getSimpleIdentifier();
                    if("com.ibm.rcp.toolbox".equals(contributorName) && pluginID != null)  //$NON-NLS-1$
                    	defaultConfiguration.put("com.ibm.rcp.toolbox.extension.id", pluginID); //$NON-NLS-1$
                    	
                    
                    // Name and description are stored under the current language code only, giving
                    // one entry in each map.
                    String locale=NLUtil.getCurrentLangCode();
                    Map names = new HashMap(); 
                    names.put(locale, vName);
                    Map descriptions = new TreeMap(); 
                    descriptions.put(locale, vDescription);
                    ComponentData v = new ComponentData(vid, names, descriptions, defaultConfiguration);
                    v.setServerType(ServerType.REGISTERED);
                    v.setIsRegistered(true);
                    if (vicon != null)
                    {
                           // The icon path is resolved inside the bundle that contributed the
                           // extension, not this plugin.
                           v.setIcon(AAFPlugin.imageDescriptorFromPlugin(contributorName,vicon));
                    }
                    String nameId=elements[j].getNamespaceIdentifier();
                    v.setNamespaceIdentifier(nameId);
                    if (elements[j].getAttribute(ATT_CATEGORYID)!=null)
                    {
                        // Example: categoryId "cat1 cat2" maps the original object to cat1. It
                        // then maps one clone to cat2.
                        String[] cIds = elements[j].getAttribute(ATT_CATEGORYID).split(CATEGORYID_SEPERATOR); //$NON-NLS-1$
                        retrieveComponents.put(v, cIds[0]);

                        for(int l = 1; l < cIds.length; l++){
                            try {
                               // The server type and registered flag are set again on each clone
                               // before it is stored under its own category id.
                               ComponentData clonedV = (ComponentData) v.clone();
                               clonedV.setServerType(ServerType.REGISTERED);
                               clonedV.setIsRegistered(true);
                               retrieveComponents.put(clonedV, cIds[l]);
                            }
                            catch (CloneNotSupportedException e) {
                               // If cloning fails, the trace is printed and that one category is
                               // skipped; the other ids are still processed.
                               e.printStackTrace();
                            }
                        }
                    }
                    else
                    {
                        // Without categoryId, the plain category attribute becomes a prefixed id
                        // in the preconfigured palette. The id and name are registered once, and
                        // every such component maps to it.
                        String category = elements[j].getAttribute(ATT_CATEGORYNAME);
                        // This lookup gets the list that buildRegisteredPaletteNames put in;
                        // without that earlier call it returns null.
                        List categoryList = (List) this.registeredPalettes.get(PaletteContents.PRECONF_PALETTE);
                        if(!categoryList.contains(PRECONF_PALETTE_ID +category)){
                            categoryList.add(PRECONF_PALETTE_ID +category);
                            this.getCatgoryList().put(PRECONF_PALETTE_ID +category,category); 
                        }
                        retrieveComponents.put(v,PRECONF_PALETTE_ID +category);
                    }      
                }
            }
        }
        state=COMPONENTS_BUILT;
		logger.exiting(CLAZZ, "buildRegisteredComponents");//$NON-NLS-1$
    }
    
	/**
	 * The setters swap in the given map object, and later builds and clear act on that object.
	 */
	public void setRegisteredPalettes(Map registeredPalettes) {
		this.registeredPalettes = registeredPalettes;
	}

	/**
	 * Returns the field itself, so callers that change it change the parser's data.
	 */
	public Map getRegisteredPalettes() {
		return registeredPalettes;
	}

	public void setRetriveComponents(Map  retrieveComponents) {
		this.retrieveComponents = retrieveComponents;
	}

	public Map getRetriveComponents() {
		return retrieveComponents;
	}
	public void setCatgoryList(Map catgoryList) {
		this.catgoryList = catgoryList;
	}


	public Map getCatgoryList() {
		return catgoryList;
	}
	
	static public final  int CLEAR=0;
	static public final  int PALETTE_BUILT=1;
	static public final  int COMPONENTS_BUILT=2;

	/**
	 * Public and writable. In this class it is set only by the constructor, clear and the two
	 * build methods.
	 */
	public int state ;
    
}
