package com.ibm.rcp.aaf.core;

import com.ibm.rcp.ca.utils.componentconfig.ISaveablePropertyManager;

/**
 * Component preference manager that exposes save and refresh methods.
 */

public class SaveableComponentPreferenceManager extends ComponentPreferenceManager implements ISaveablePropertyManager
{

	public SaveableComponentPreferenceManager(ComponentPreferenceManager pref)
	{
		super(pref);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.rcp.ca.utils.componentconfig.ISaveablePropertyManager#save()
	 */
	public void save()
	{
		// Writes the current preferences to the component manager under this component's entity
		// id.
		AAFPlugin.getEditModeController().getComponentManager().setComponentAttrList(getPreferences(), getEntId());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.rcp.ca.utils.componentconfig.ISaveablePropertyManager#saveAndRefresh()
	 */
	public void saveAndRefresh()
	{
		// The save happens first so the refresh below sees the new values. A shelf property
		// triggers the shelf-specific refresh instead of the general one.
		save();
		
		/*
		 * if a shelf property is being updated then we want to reset the shelf after the 
		 * properties have been saved.
		 */
		if (getProperty("com.ibm.rcp.shelfView") != null) //$NON-NLS-1$
		{
			AAFPlugin.getEditModeController().saveAndRefreshShelfPropChange();
		}
		else
		{
			AAFPlugin.getEditModeController().saveAndRefresh(true, true);
		}

	}


}
