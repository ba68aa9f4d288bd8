package com.ibm.rcp.aaf.properties;

import com.ibm.rcp.aaf.core.ComponentPreferenceManager;
import com.ibm.rcp.aaf.properties.impl.component.AdvancedPreferenceComposite;
import com.ibm.rcp.aaf.properties.impl.component.DefaultComponentSettingsComposite;
import com.ibm.rcp.aaf.provider.ComponentData;
import com.ibm.rcp.ca.utils.componentconfig.IComponentSettingsUIFactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Default implentation of IComponentSettingsUIFactory. Subclasses can
 * provide their own composites in the properties dialog.
 */
public class ComponentSettingsUIFactory implements IComponentSettingsUIFactory {

    private ComponentData _componentData;
    private ComponentPreferenceManager _propMgr;
    /**
     * Both composites stay null until the matching add method runs, so the getters below return
     * null before that.
     */
    private DefaultComponentSettingsComposite _settingsComp = null;
    private AdvancedPreferenceComposite _prefsComp = null;
    private boolean _inNavigator;

    /**
     * Default ctor
     * 
     * @param data component data that settings UI is being displayed for
     * @param pm preference manager instance for creating, getting and setting preferences.
     * @param inNavigator whether the component is shown in the navigator
     */
    public ComponentSettingsUIFactory( ComponentData data, ComponentPreferenceManager pm, boolean inNavigator ) {
        _componentData = data;
        _propMgr = pm;
        // The navigator flag is used only by the title and description composite.
        _inNavigator = inNavigator;
    }

    /**
     * Each call builds a new composite and replaces the stored one, so getPrefComp returns the
     * most recent.
     */
    public Composite addComponentPreferencesArea( Composite parent ) {
        // Put the preferences composite on the PreferencePage dialog
        _prefsComp = new AdvancedPreferenceComposite( parent, SWT.NONE, _componentData, _propMgr );

        return _prefsComp;
    }

    /**
     * Each call builds a new composite and replaces the stored one; getDefSettingsComp returns
     * only the latest.
     */
    public Composite addTitleAndDescArea( Composite parent ) {
        // put a title and description on the properties dialog 
        _settingsComp = new DefaultComponentSettingsComposite( parent, SWT.NONE, _componentData, _inNavigator );

        // Return it to be added to the DescriptionGroup on the PreferencePage dialog
        return _settingsComp;
    }
    
    /**
     * Getter for _settingsComp
     * @return _settingsComp
     */
    public DefaultComponentSettingsComposite getDefSettingsComp() {
    	// Null if addTitleAndDescArea has not been called yet.
    	return _settingsComp;
    }
    
    /**
     * Getter for _prefsComp
     * @return _prefsComp
     */
    public AdvancedPreferenceComposite getPrefComp() {
    	// Null if addComponentPreferencesArea has not been called yet.
    	return _prefsComp;
    }
}
