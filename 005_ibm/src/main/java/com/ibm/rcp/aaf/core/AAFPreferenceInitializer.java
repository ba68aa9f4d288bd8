package com.ibm.rcp.aaf.core;

import com.ibm.rcp.aaf.palette.PaletteContents;
import com.ibm.rcp.aaf.wiring.WiringConstants;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;

/**
 * Class used to initialize default preference values.
 */
public class AAFPreferenceInitializer extends AbstractPreferenceInitializer {

    /**
     * Constructor
     */
    public AAFPreferenceInitializer() {
        super();
    }
    
    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#initializeDefaultPreferences()
     */
    public void initializeDefaultPreferences() {
        // These are default-scope values. Values the user has set override them and are not
        // overwritten here.
        IEclipsePreferences prefs = new DefaultScope().getNode(AAFPlugin.PROJECT_NAME);

        // initialize prefs so that a lot of the columns are off
        for (int i = 0; i < WiringConstants.COLUMN_PREFS.length; i++) {
            // Only the columns at indexes 0, 1, 3, 9, 10 and 12 are shown by default, and every
            // other column is hidden. Reordering COLUMN_PREFS changes which columns these are.
            // Indexes past the array's end are never reached.
            if (i == WiringConstants.COLUMN_SOURCE_PAGE || 
                i == WiringConstants.COLUMN_SOURCE_COMPONENT || 
                i == WiringConstants.COLUMN_SOURCE_PROPERTY_TITLE || 
                i == WiringConstants.COLUMN_TARGET_PAGE || 
                i == WiringConstants.COLUMN_TARGET_COMPONENT || 
                i == WiringConstants.COLUMN_TARGET_ACTION_TITLE) {
                prefs.putBoolean(WiringConstants.COLUMN_PREFS[i], true);
            }
            else {
                prefs.putBoolean(WiringConstants.COLUMN_PREFS[i], false);
            }
        }
        
        // initialize prefs so that auto switch palette is initially set to prompt
        prefs.put("palette.autoSwitchPalette", "prompt"); //$NON-NLS-1$ //$NON-NLS-2$
        
        // initialize the add component alert to prompt
        prefs.put("palette.addComponentAlert", "prompt"); //$NON-NLS-1$ //$NON-NLS-2$

        // set export prefs to prompt (not quiet or default)
        prefs.put("landmarks.export", "prompt"); //$NON-NLS-1$ //$NON-NLS-2$
        // set import prefs to prompt (not quiet or default)
        prefs.put("landmarks.import", "prompt"); //$NON-NLS-1$ //$NON-NLS-2$
        // set import warning prefs to prompt (not quiet or default)
        prefs.put("landmarks.import.warning", "prompt"); //$NON-NLS-1$ //$NON-NLS-2$
        
        // Uses the same "prompt" default as the other warnings.
        prefs.put("wiring.hideIncludingNewPageWarning", "prompt"); //$NON-NLS-1$ //$NON-NLS-2$
        prefs.put("wiring.hideTypeCheckingChangedWarning", "prompt"); //$NON-NLS-1$ //$NON-NLS-2$

        // set up the default palettes
        prefs.put("palette.defaultPalettes", //$NON-NLS-1$
                PaletteContents.MY_PALETTE + ":" + //$NON-NLS-1$
                PaletteContents.PRECONF_PALETTE);
        
        // Initialize the palette and navigator preferences to pinned and open
        prefs.putBoolean("flyout.palette.open", true); //$NON-NLS-1$
        // The palette and navigator flyouts both start open and pinned.
        prefs.putBoolean("flyout.palette.pinned", true); //$NON-NLS-1$
        prefs.putBoolean("flyout.navigator.open", true); //$NON-NLS-1$
        prefs.putBoolean("flyout.navigator.pinned", true); //$NON-NLS-1$
    }
}
