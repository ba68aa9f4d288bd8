package com.ibm.rcp.aaf.provider.impl;

import com.ibm.rcp.aaf.logging.LogMessages;
import com.ibm.rcp.aaf.provider.IComponentProvider;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * ProviderData
 *
 */
public class ProviderData {
	private static final Logger logger = Logger.getLogger(ProviderData.class
			.getPackage().getName());

	private static final String CLASSNAME = ProviderData.class.getName();

	private static final String CLASS_ATTRIBUTE = "class";

	private String _id;

	private String _name;

	private String _icon;
	
	private String _title;
	
	private boolean _showInAddComponentsMenu;

	private IConfigurationElement _providerElement;

	private IComponentProvider _provider;

	/**
	 * Constructor for ProviderData
	 * @param id Provider id
	 * @param name Provider name
	 * @param icon Provider icon
	 * @param title Provider title
	 * @param showInAddComponentsMenu  flag to show on menu
	 * @param providerElement IConfigurationElement in extension
	 */
	public ProviderData(String id, String name, String icon, String title, boolean showInAddComponentsMenu, IConfigurationElement providerElement) {
		_id = id;
		_name = name;
		_icon = icon;
		_title = title;
		_showInAddComponentsMenu = showInAddComponentsMenu;
		// Kept so the provider class is loaded only when getProvider() is first called.
		_providerElement = providerElement;
	}

	/**
	 * Get Provider id
	 * @return String id
	 */
	public String getId() {
		return _id;
	}

	/**
	 * Get Provider name
	 * @return String name
	 */
	public String getName() {
		return _name;
	}

	/**
	 * Get Provided icon
	 * @return String icon name
	 */
	public String getIcon() {
		return _icon;
	}
	
	/**
	 * As built by ProviderController.getProviders(), false only when the attribute was exactly
	 * "false".
	 */
	public boolean getShowInAddComponentsMenu() {
		return _showInAddComponentsMenu;
	}

	/**
	 * Get Provider object
	 * @return IComponentProvider provider
	 */
	public IComponentProvider getProvider() {
		// Created lazily and cached; after a failed creation it stays null, so the next call tries
		// again.
		if (_provider == null) {
			try {
				_provider = (IComponentProvider) _providerElement
						.createExecutableExtension(CLASS_ATTRIBUTE);
			} catch (CoreException e) {
				// The failure is logged, not thrown; the caller receives null.
				logger.logp(Level.SEVERE, CLASSNAME, "getProvider",
						LogMessages.err_ProviderData_errorMessage, e);
			}
		}
		return _provider;
	}
	
	/**
	 * Get title for this provider
	 * @return title
	 */
	public String getTitle(){
		return this._title;
	}
}
