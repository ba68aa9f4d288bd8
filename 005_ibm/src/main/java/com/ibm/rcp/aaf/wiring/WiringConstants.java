/*
 * Defines column indices for two wire tables, a full 19-column table and a 4-column dialog table,
 * plus parallel arrays of localized column headers and preference keys that are indexed by those
 * constants. It also supplies cached fonts, preference keys for suppressing two warnings, and the
 * dynamic-wires extension IDs.
 */
package com.ibm.rcp.aaf.wiring;

import com.ibm.rcp.aaf.core.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;

/**
 * Constants for Wiring composite
 */
public class WiringConstants
{
    // Columns
    public static final int COLUMN_SOURCE_PAGE = 0;
    public static final int COLUMN_SOURCE_COMPONENT = 1;
    public static final int COLUMN_SOURCE_PROPERTY_NAME = 2;
    public static final int COLUMN_SOURCE_PROPERTY_TITLE = 3;
    public static final int COLUMN_SOURCE_PROPERTY_DESCRIPTION = 4;
    public static final int COLUMN_SOURCE_TYPE = 5;
    public static final int COLUMN_SOURCE_TYPE_NAME = 6;
    public static final int COLUMN_SOURCE_TYPE_NAMESPACE = 7;
    public static final int COLUMN_SOURCE_TYPE_RESTRICTION = 8;
    public static final int COLUMN_TARGET_PAGE = 9;
    public static final int COLUMN_TARGET_COMPONENT = 10;
    public static final int COLUMN_TARGET_ACTION_NAME = 11;
    public static final int COLUMN_TARGET_ACTION_TITLE = 12;
    public static final int COLUMN_TARGET_ACTION_DESCRIPTION = 13;
    public static final int COLUMN_TARGET_PARAM = 14;
    public static final int COLUMN_TARGET_TYPE = 15;
    public static final int COLUMN_TARGET_TYPE_NAME = 16;
    public static final int COLUMN_TARGET_TYPE_NAMESPACE = 17;
    public static final int COLUMN_TARGET_TYPE_RESTRICTION = 18;
    
    /**
     * Must equal the length of COLUMN_NAMES and COLUMN_PREFS; adding a column means adding an
     * index, a header and a preference key at the same position.
     */
    public static final int TOTAL_NUM_COLUMNS = 19;
    /**
     * Must equal the length of COLUMN_NAMES_WIRING_DIALOG and COLUMN_PREFS_WIRING_DIALOG.
     */
    public static final int TOTAL_NUM_COLUMNS_WIRING_DIALOG = 4;
    
    /**
     * These indices count positions in the dialog arrays, not in the full table; dialog column 1,
     * source property title, matches full index COLUMN_SOURCE_PROPERTY_TITLE, which is 3.
     */
    public static final int COLUMN_WIRING_DIALOG_SOURCE_COMPONENT = 0;
    public static final int COLUMN_WIRING_DIALOG_SOURCE_PROPERTY_TITLE = 1;
    public static final int COLUMN_WIRING_DIALOG_TARGET_COMPONENT = 2;
    public static final int COLUMN_WIRING_DIALOG_TARGET_ACTION_TITLE = 3;
    
    public static final int COMPONENT_WIDTH = 200;
    	
    // Column Names 
    public static final String[] COLUMN_NAMES = new String[] {
        Messages.WiringConstants_SourcePage, 
        Messages.WiringConstants_SourceComponent, 
        Messages.WiringConstants_SourcePropertyName,
        Messages.WiringConstants_SourcePropertyTitle,
        Messages.WiringConstants_SourcePropertyDescription,
        Messages.WiringConstants_SourceType,
        Messages.WiringConstants_SourceTypeName,
        Messages.WiringConstants_SourceTypeNamespace,
        Messages.WiringConstants_SourceTypeRestriction, 
        Messages.WiringConstants_TargetPage,
        Messages.WiringConstants_TargetComponent,
        Messages.WiringConstants_TargetActionName,
        Messages.WiringConstants_TargetActionTitle,
        Messages.WiringConstants_TargetActionDescription,
        Messages.WiringConstants_TargetParam,
        Messages.WiringConstants_TargetType,
        Messages.WiringConstants_TargetTypeName,
        Messages.WiringConstants_TargetTypeNamespace,
        Messages.WiringConstants_TargetTypeRestriction
    };    
   
    /**
     * The entry order must follow the COLUMN_WIRING_DIALOG_* indices.
     */
    public static final String[] COLUMN_NAMES_WIRING_DIALOG = new String[] {
        Messages.WiringConstants_SourceComponent, 
        Messages.WiringConstants_SourcePropertyTitle, 
        Messages.WiringConstants_TargetComponent,
        Messages.WiringConstants_TargetActionTitle
    };    
    
    // Column Preference Names
    public static final String[] COLUMN_PREFS = new String[]
      {
    	"pref_SourcePage", //$NON-NLS-1$
    	"pref_SourceComponent", //$NON-NLS-1$
        "pref_SourcePropertyName", //$NON-NLS-1$
        "pref_SourcePropertyTitle", //$NON-NLS-1$
        "pref_SourcePropertyDescription", //$NON-NLS-1$
        "pref_SourceType", //$NON-NLS-1$
        "pref_SourceTypeName", //$NON-NLS-1$
        "pref_SourceTypeNamespace", //$NON-NLS-1$
        "pref_SourceTypeRestriction", //$NON-NLS-1$
        "pref_TargetPage", //$NON-NLS-1$
        "pref_TargetComponent", //$NON-NLS-1$
        "pref_TargetActionName", //$NON-NLS-1$
        "pref_TargetActionTitle", //$NON-NLS-1$
        "pref_TargetActionDescription", //$NON-NLS-1$
        "pref_TargetParam", //$NON-NLS-1$
        "pref_TargetType", //$NON-NLS-1$
        "pref_TargetTypeName", //$NON-NLS-1$
        "pref_TargetTypeNamespace", //$NON-NLS-1$
        "pref_TargetTypeRestriction" //$NON-NLS-1$
      };
    
    /**
     * Uses the same key strings as the matching entries of COLUMN_PREFS, for example
     * "pref_SourceComponent" appears in both arrays.
     */
    public static final String[] COLUMN_PREFS_WIRING_DIALOG = new String[]
        {
		  "pref_SourceComponent", //$NON-NLS-1$
        "pref_SourcePropertyTitle", //$NON-NLS-1$
        "pref_TargetComponent", //$NON-NLS-1$
        "pref_TargetActionTitle" //$NON-NLS-1$
        };

    // Fonts (initialize on use)
    private static Font FONT_NORMAL = null;
    /**
     * Both fonts are created on first request and cached in these static fields; the getters call
     * Display.getCurrent(), which is null off the UI thread, so they must be called on that
     * thread.
     */
    private static Font FONT_BOLD = null;

    // getters
    public static Font getFontNormal()
    {
        if (FONT_NORMAL == null)
        {
            // The system font belongs to the Display, so this cached reference is not a font
            // created here.
            FONT_NORMAL =  Display.getCurrent().getSystemFont();
        }
        return FONT_NORMAL;
    }
    
    public static Font getFontBold()
    {
        if (FONT_BOLD == null)
        {
            // Ensures FONT_NORMAL is set before its font data is read below.
            getFontNormal();
            // The bold font copies the face name and height of the system font's first FontData
            // and only changes the style.
            FONT_BOLD = new Font(Display.getCurrent(), FONT_NORMAL.getFontData()[0].getName(),
                FONT_NORMAL.getFontData()[0].getHeight(), SWT.BOLD);
        }
        return FONT_BOLD;
    }
    
    //Wiring Dialog Preference Pages constants
    
    public static final String WIRING_HIDE_INCLUDING_NEW_PAGE_WARNING = "wiring.hideIncludingNewPageWarning"; //$NON-NLS-1$
    public static final String WIRING_HIDE_TYPE_CHECKING_CHANGED_WARNING = "wiring.hideTypeCheckingChangedWarning"; //$NON-NLS-1$
    
    /**
     * Extension point ID
     */
    public static final String DYMANIC_WIRES_EXTENSION = "com.ibm.rcp.dynamicWires"; //$NON-NLS-1$
    
    /**
     * Extension point parameter length
     */
    public static final String DYMANIC_WIRES_EXTENSION_LENGTH = "com.ibm.rcp.dynamicWires.length"; //$NON-NLS-1$
}
