/*
 * Reads provider declarations from the Eclipse extension registry into ProviderData records, looks
 * up a provider instance by id, and checks a component's configuration for Notes-style URL keys.
 * getProviderFromExtensionId rebuilds the whole list through getProviders on every call, so each
 * lookup gets fresh ProviderData objects and a newly created provider instance.
 */
package com.ibm.rcp.aaf.provider.impl;

import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.aaf.provider.IComponentProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * Provider Controller
 * 
 */
public class ProviderController {
	static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007";

	private static final String EXT_POINT = "com.ibm.rcp.aaf.providers";

	private static final String EXT_NAME = "provider";

	private static final String ID_ATTRIBUTE = "id";

	private static final String NAME_ATTRIBUTE = "name";

	private static final String ICON_ATTRIBUTE = "icon";
	
	private static final String TITLE_ATTRIBUTE = "title";
	
	private static final String SHOWINADDCOMPONENTSMENU_ATTRIBUTE = "showInAddComponentsMenus";

	/**
	 * Get all Providers
	 * @return List of ProviderData
	 */
	public static List getProviders() {
		List providers = new ArrayList();

		IExtensionPoint ep = Platform.getExtensionRegistry()
				.getExtensionPoint(EXT_POINT);

		// If the extension point is not registered, the method returns an empty list rather than
		// null.
		if (ep != null) {
			IConfigurationElement[] configs = ep.getConfigurationElements();

			for (int i = 0; i < configs.length; i++) {
				// Elements that are no longer valid are skipped, and the element name is matched
				// ignoring case, so "Provider" is accepted as well as "provider".
				if (configs[i].isValid()
						&& configs[i].getName().equalsIgnoreCase(EXT_NAME)) {

					String id = configs[i].getAttribute(ID_ATTRIBUTE);
					String name = configs[i].getAttribute(NAME_ATTRIBUTE);
					String icon = configs[i].getAttribute(ICON_ATTRIBUTE);
					String title = configs[i].getAttribute(TITLE_ATTRIBUTE);
					// The flag is false only when the attribute is exactly "false"; a missing
					// attribute or a value such as "False" or "no" yields true.
					boolean showInAddComponentsMenu = !"false".equals(configs[i].getAttribute(SHOWINADDCOMPONENTSMENU_ATTRIBUTE));
					
					// The configuration element is kept so the provider class can be instantiated
					// later, only when getProvider is asked for it.
					ProviderData data = new ProviderData(id, name, icon, title, showInAddComponentsMenu, configs[i]);
					providers.add(data);
				}
			}
		}
		return providers;
	}

	/**
	 * Get a specific Provider from the provided ID
	 * @param extensionID id of Provider
	 * @return IComponentProvider
	 */
	public static IComponentProvider getProviderFromExtensionId(
			String extensionID) {
		List providers = getProviders();
		for (int i = 0; i < providers.size(); i++) {
			ProviderData data = (ProviderData) providers.get(i);
			// Ids are compared ignoring case, and the first match in registry order wins if
			// several providers share an id.
			if (data.getId().equalsIgnoreCase(extensionID)) {
				return data.getProvider();
			}
		}
		// Also reached when the extension point is absent, since the list is then empty.
		return null;
	}
	
	/**
	 * Is this Component compatible with the Notes renderer
	 * @param cdata ComponentData
	 * @return boolean
	 */
	public static boolean isComponentNotesCompatible(ComponentData cdata) {
		// Any one of the three keys mapped to a non-null value makes the component compatible; a
		// key present with a null value does not count.
		Map cfg = cdata.getConfigNameValuePairs();
		if ((cfg.get("com.ibm.notes.notesurl") != null) || 
				(cfg.get("notesurl") != null) || (cfg.get("com.ibm.rcp.csiviews.viewpart.dburl") != null))
			  return true;
		return false;
	}
}
