/*
 * Saves pending edits, then opens a tabbed properties dialog for one shelf component and writes
 * the edited values back when the user confirms. Control passes from run to a listener on the save
 * job, and from there to the UI thread, where the dialog is assembled in a fixed order: shelf
 * settings, a provider edit tab, any tabs and landmark editor from the component's open view, WSDL
 * settings, then advanced properties. The dialog's tabs and the commit step share one
 * ComponentPreferenceManager, which holds the edited attributes. On OK, the attributes are stored,
 * the component is renamed, containers and wires are refreshed, and the shelf is saved again.
 */
package com.ibm.rcp.aaf.shelf.actions;

import com.ibm.rcp.aaf.core.AAFHelpContexts;
import com.ibm.rcp.aaf.core.AAFPlugin;
import com.ibm.rcp.aaf.core.AAFWindowAdvisor;
import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.core.Messages;
import com.ibm.rcp.aaf.emc.IComponentManager;
import com.ibm.rcp.aaf.properties.impl.AdvancedPropertiesTab;
import com.ibm.rcp.aaf.properties.impl.PropertiesDialog;
import com.ibm.rcp.aaf.properties.impl.component.GenericLandmarkEditorTab;
import com.ibm.rcp.aaf.properties.impl.component.ShelfSettingsTab;
import com.ibm.rcp.aaf.properties.impl.component.WSDLSettingsTab;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.provider.IComponentProvider;
import com.ibm.rcp.aaf.provider.ProviderUtil;
import com.ibm.rcp.aaf.provider.impl.ProviderController;
import com.ibm.rcp.ca.utils.componentconfig.AbstractPropertyTab;
import com.ibm.rcp.ca.utils.componentconfig.IPropertyTab;
import com.ibm.rcp.ca.utils.componentconfig.IPropertyTabsProvider;
import com.ibm.rcp.composite.container.core.internal.ui.landmarkeditor.AbstractLandmarkEditorTab;
import com.ibm.rcp.composite.container.core.internal.ui.landmarkeditor.ContainerUtil;
import com.ibm.rcp.composite.container.core.internal.ui.landmarkeditor.ILandmarkConfigurer;

import java.util.List;
import java.util.logging.Logger;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Edit Properties Action. 
 *
 */
public class EditShelfComponentPropertiesAction extends Action
{

    /**
     * A copyright statement to be included in the binary.
     */
    static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007"; //$NON-NLS-1$

    /**
     * Component whose properties are edited; its id is mapped to an entity id, and it is passed to
     * the dialog, the rename and the wire refresh.
     */
    private ComponentData _data;

    /** Action ID */
    public static final String ID = "shelfComponentProperties"; //$NON-NLS-1$

    /** Singleton Logger */
    private Logger _logger = Logger.getLogger("com.ibm.rcp.aaf");

    /** Class name */
    private final String CLAZZ = this.getClass().getName();
    
    /**
     * Constructor.
     * 
     * @param data The component data.
     */
    public EditShelfComponentPropertiesAction(ComponentData data)
    {
        _logger.entering(CLAZZ, "init",data);
        setText(Messages.ComponentPropertiesDialog_ComponentProperties);
        setImageDescriptor(AAFPlugin.getImageDescriptor("resources/properties.gif")); //$NON-NLS-1$
        setId(ID);
        _data = data;
        _logger.exiting(CLAZZ, "init",data);
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.action.Action#run()
     */
    public void run()
    {
        _logger.entering(CLAZZ,"run");
        
        // save first, open the dialog once the save job is done
        Job job = AAFPlugin.getEditModeController().saveAndRefresh(false, true);
        // The dialog is built only after the save job ends, so it reads attributes that already
        // include the just-saved state.
        job.addJobChangeListener(new JobChangeAdapter() {
            public void done(IJobChangeEvent event)
            {
                // done runs on a job thread, so the SWT dialog is created on the display thread;
                // syncExec holds the job thread until the dialog closes and the commit finishes.
                Display.getDefault().syncExec(new Runnable() {
                    public void run()
                    {
                        IComponentManager cm = AAFPlugin.getEditModeController().getComponentManager();
                        
                        // The component manager keys attributes by entity id, not by the shelf
                        // object id held in the component data.
                        String entityId = cm.getEntityIdfromObjId(_data.getId());
                        
                        // The tabs edit this manager's values; they are read back with getValues
                        // only if the dialog returns OK.
                        ComponentPreferenceManager cpm = new ComponentPreferenceManager(cm.getComponentAttrList(entityId),entityId);
                        
                        
                        PropertiesDialog propDialog =
                            new PropertiesDialog(AAFWindowAdvisor.s_navContents.getShell(),
                                                 cpm, 
                                                 _data, 
                                                 Messages.ComponentPropertiesDialog_EditComponentProperties,
                                                 Messages.ComponentPropertiesDialog_EditComponentProperties,
                                                 Messages.ComponentPropertiesDialog_SetComponentProperties,
                                                 AAFHelpContexts.COMPPROP,
                                                 true);
                
                        // Stays null unless the component's provider supplies an edit tab, so the
                        // fallback below can detect that case.
                        AbstractPropertyTab tab = null;
                        
                        propDialog.addTab(new ShelfSettingsTab());
                        
                        // The provider extension id is stored in the component's configuration
                        // pairs; when it is absent, or no provider matches it, the default edit
                        // tab from ProviderUtil is used.
                        String id = (String)_data.getConfigNameValuePairs().get("com.ibm.rcp.aaf.provider.id");
                        if (id != null)
                        {
                            IComponentProvider provider = ProviderController.getProviderFromExtensionId(id);
                            if (provider != null)
                            {
                                tab = provider.getEditComponentTab(true);
                            }
                        }
                        
                        if (tab == null)
                        {
                            tab = ProviderUtil.getEditComponentTab(true);                        
                        }
                        
                        propDialog.addTab(tab);
                        
                        // add container specific settings
                        String compViewPartId = cpm.getProperty("com.ibm.rcp.viewId");

                        // Marks an application container that has an application definition; the
                        // landmark tab is still added only if a matching open view is found below,
                        // but the flag alone triggers container synchronization after OK.
                        boolean landmarkEditorTabAdded = false;
                        
                        Object type = _data.getPrefValue("com.ibm.rcp.extensionType");
                        Object appDefId = _data.getPrefValue("com.ibm.rcp.container.applicationDefinition");
                        if ("app container".equals(type) && appDefId != null)
                        {
                            landmarkEditorTabAdded = true;                            
                        }
                        
                        // look for container page and add types
                        List partList = AAFPlugin.getEditModeController().getPartList();
                        
                        // Scans the edit-mode part list for the view whose site id equals the
                        // component's viewId property; a null viewId matches no part, so no view
                        // tabs are added.
                        for (int q=0; q < partList.size(); q++)
                        {
                            IWorkbenchPart part = (IWorkbenchPart)partList.get(q);
                            
                            if (part instanceof IViewPart)
                            {
                                if (part.getSite().getId().equals(compViewPartId))
                                {
                                    IViewPart view = (IViewPart)part;
                
                                    if (view != null)
                                    {
                                        if (view instanceof IPropertyTabsProvider)
                                        {
                                            // A view that implements IPropertyTabsProvider
                                            // contributes its own tabs, which are added after the
                                            // provider tab.
                                            IPropertyTab[] tabs = (((IPropertyTabsProvider)view).getTabs());
                                            
                                            for (int t=0; t < tabs.length; t++)
                                            {                            
                                                propDialog.addTab(tabs[t]);
                                            }
                                        }
                                        if (landmarkEditorTabAdded)
                                        {
                                            // The landmark editor needs the object id of the page
                                            // that holds this entity, together with the view, to
                                            // reach the container.
                                            String pageId = AAFPlugin.getEditModeController().getPageManager().getPageForEntity(entityId).getObjectId().getValue();
                                            ContainerUtil cu = new ContainerUtil(view, pageId);
                                            
                                            cu.setPropertyManager(cpm);
                                            
                                            AbstractLandmarkEditorTab tab2;
                                            // A container that implements ILandmarkConfigurer
                                            // supplies its own landmark tab; otherwise a generic
                                            // one is used. Both are cast to
                                            // AbstractLandmarkEditorTab so the ContainerUtil can
                                            // be attached.
                                            if (cu.getAppContainer() instanceof ILandmarkConfigurer)
                                            {
                                                tab2 = (AbstractLandmarkEditorTab)((ILandmarkConfigurer)cu.getAppContainer()).getLandmarkEditorTab();
                                            }
                                            else
                                            {
                                                tab2 = new GenericLandmarkEditorTab();
                                            }
                                            
                                            tab2.setContainerUtil(cu);
                                            
                                            propDialog.addTab((IPropertyTab)tab2);
                                        }
                                        // Only the first matching view contributes tabs; later
                                        // parts with the same id are ignored.
                                        break;
                                    }
                                    
                                }
                            }
                            
                        }
                        
                        WSDLSettingsTab wsdlTab = new WSDLSettingsTab(entityId);
                        propDialog.addTab(wsdlTab);
                        
                        // now add Advanced Properties tab
                        propDialog.addTab(new AdvancedPropertiesTab(true));                        
                        
                        // 0 means the dialog was confirmed
                        if (propDialog.open() == Window.OK)
                        {
                            // Commit order matters: the attributes are stored first, so the rename
                            // and the container sync that follow see the new values.
                            cm.setComponentAttrList(cpm.getValues(), entityId);
                            cm.renameComponent(_data, entityId);                            
    
                            // Take the landmarks and display them in the container
                            if (landmarkEditorTabAdded)
                            {
                                // Pushes the edited landmarks into the container shown by the
                                // component's view.
                                AAFPlugin.getEditModeController().getPageManager().synchronizeContainers(cpm.getProperty("com.ibm.rcp.viewId"), entityId);
                            }
                            
                            // Wires are refreshed before the final save so that wire changes from
                            // the edit are saved too.
                            AAFPlugin.getEditModeController().getShelfManager().refreshWires(_data);
                            AAFPlugin.getEditModeController().saveAndRefreshShelfPropChange();                            
                        }
                    }
                    
                });
            }

            });

        // Logged as soon as the listener is registered; the dialog opens later, after the save job
        // completes.
        _logger.exiting(CLAZZ,"run");
    }
}
