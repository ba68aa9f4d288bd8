package com.ibm.rcp.aaf.provider;

import com.ibm.rcp.aaf.adaptor.ServerType;
import com.ibm.rcp.ca.utils.componentconfig.AbstractPropertyTab;

import java.io.File;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Shell;

/**
 * This interface should be implemented to allow for a component provider.
 *
 */
public interface IComponentProvider {

    /**
     * Initialize the provider and optionally show a dialog(s) to configure settings for 
     * the set of components returned by the provider. This method can return
     * false to indicate to the providing framework that the component provisioning has failed.
     * 
     * @return whether or not the setup was successful.
     */
    public boolean configure();
    
	/**
	 * Retrieve a list of ComponentData. A ComponentData represents a domain-specific
	 * data type. This collection will represent the component groupings
	 * within the palette model. 
	 * 
	 *  @param monitor The progress monitor that can be used to track loading of component data.
	 *  May be ignored by the provider.
	 *  
	 * @return a collection containing complete sets of ComponentData to be used for object instantiation
	 */
	public List getComponents(IProgressMonitor monitor);
	
	/**
	 * The ids returned are used to create a palette tab (hierarchical categories not supported)
	 * The implementation should also implement IPaletteTabProvider if any named categories will 
	 * be returned.
	 *
	 * @return the category/tab this provider's components will appear in
	 */
	public String getCategory();
	/**
	 * An icon reference (by id) to a icon that will be used for components
	 * from this provider
	 * 
	 * @return the plugin id for an icon to be associated with a provider (null is valid)
	 */
	public String getDefaultComponentIcon();
	

	/**
	 * The implementing provider can override the base tab used to show 
	 * component properties.
	 * 
	 * @param editable whether or not tab's properties can be directly edited
	 * @return a property tab or null for no override
	 */
	public AbstractPropertyTab getEditComponentTab(boolean editable);
	
	/**
	 * Return a boolean indicating whether to ask the provider to configure a component or 
	 * do so via the default dialog (false). 
	 * 
	 * To use this method the provider must implement the method
	 * configureComponent(ComponentData, String, Shell) 
	 * 
	 * @return provider creates components or not
	 */
	public boolean requiresComponentSelectionDialog();
	
	/**
	 * Indicates type of server that components belong to.
	 * @return - server type
	 */
	public ServerType getServerType();
	
	/**
	 * Method to associate wsdl files with this component.
	 * @return an array of File objects for the component
	 */
	public File [] getWSDLForComponent(ComponentData compData);
	
	/**
	 * Provider has a chance to create a new component and add it 
	 * to the provider registry. An implementation of requiresComponentSelectionDialog must return true
	 * for this method to be invoked. 
	 * 
	 * @param dataHolder the component data
	 * @param namespaceIdentifier the namespace identifier
	 * @param shell A UI element for asynchronous display of UI
	 */
	public void configureComponent(ComponentData dataHolder, String namespaceIdentifier, Shell shell);
	
}
