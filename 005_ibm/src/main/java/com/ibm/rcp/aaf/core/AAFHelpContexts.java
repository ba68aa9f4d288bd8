package com.ibm.rcp.aaf.core;

/**
 * Help Context ID
 * Help Context Ids allows you to provide context sensitive help to your users.
 * It is to be used to set help contexts programatically on a widget.
 *
 */
public class AAFHelpContexts {

    static final String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$

    /**
     * Help context prefix for Notes
     */
    public static final String PREFIX_NOTES = "com.ibm.notes.aaf.doc."; //$NON-NLS-1$

    /**
     * Help context prefix for XPD
     */
    public static final String PREFIX_XPD = "com.ibm.rcp.aaf.doc."; //$NON-NLS-1$

    /**
     * These ids are mutable statics, not constants. They hold whatever prefix was last passed to
     * setContexts, so a value copied into another field keeps the prefix that was current at copy
     * time.
     */
    public static String WIRING;
    public static String ADDPAGE;
    public static String PARAMS;
    public static String ROLES;
    public static String PAGEPROP;
    public static String COMPPROP;
    public static String APPPROP;
    public static String SAVEAS;
    public static String ADDCOMP;
    public static String CAE;
    public static String PALETTE;
    public static String NAVIGATOR;
    public static String WIREORDINAL;
    public static String NEWWIRE;
    public static String UPDATEPROP;
    public static String MAPCONTENTTYPE;
    public static String EDITADVAPPPROP;
    public static String EDITADVPAGEPROP;
    public static String EDITADVCOMPPROP;
    public static String WIREORDER;
    public static String PAGEICON;
    public static String ACTIVITIES;
    public static String TRANSLATE;
    public static String EDITCOMPSET;
    public static String EDITCOMPWIRE;
    public static String COLUMNS;
    public static String VIEWWIRES;
    public static String SIDEBAR;

    static {
        // Gives every id the XPD prefix at class load, so no id is null even when no doc bundle is
        // found at plugin start.
        setContexts(PREFIX_XPD);
    }

    /**
     * Rewrites every id from the given prefix. For example, "com.ibm.rcp.aaf.doc." gives WIRING
     * "com.ibm.rcp.aaf.doc.wiringdialog". No separator is added, so the prefix must end with its
     * dot. A null prefix gives "nullwiringdialog". A new id must be declared above and assigned
     * here, or it stays null.
     */
    public static void setContexts(String prefix) {
        /**
         * Help context id for wiring dialog
         */
        WIRING = prefix + "wiringdialog"; //$NON-NLS-1$

        /**
         * Help context id for add page dialog
         */
        ADDPAGE = prefix + "addpagedialog"; //$NON-NLS-1$

        /**
         * Help context id for parameters dialog
         */
        PARAMS = prefix + "paramsdialog"; //$NON-NLS-1$

        /**
         * Help context id for roles dialog
         */
        ROLES = prefix + "rolesdialog"; //$NON-NLS-1$

        /**
         * Help context id for page properties dialog
         */
        PAGEPROP = prefix + "pagepropdialog"; //$NON-NLS-1$

        /**
         * Help context id for component properties dialog
         */
        COMPPROP = prefix + "compropdialog"; //$NON-NLS-1$

        /**
         * Help context id for application properties dialog
         */
        APPPROP = prefix + "apppropdialog"; //$NON-NLS-1$

        /**
         * Help context id for save as composite application dialog
         */
        SAVEAS = prefix + "saveasdialog"; //$NON-NLS-1$

        /**
         * Help context id for add components dialog
         */
        ADDCOMP = prefix + "addcomponentsdialog"; //$NON-NLS-1$

    	/**
    	 * Help context id for Composite Application Editor
    	 */
        CAE = prefix + "cae"; //$NON-NLS-1$

        /**
         * Help context id for the Palette view
         */
        PALETTE = prefix + "palette"; //$NON-NLS-1$

        /**
         * Help context id for the Navigator view
         */
        NAVIGATOR = prefix + "navigator"; //$NON-NLS-1$

        /**
         * Help context id for the wiring ordinal
         */
        WIREORDINAL = prefix + "wireordinal"; //$NON-NLS-1$

        /**
         * Help context id for the create new wire dialog
         */
        NEWWIRE = prefix + "newwire"; //$NON-NLS-1$

        /**
         * Help context id for the updated properties dialog
         */
        UPDATEPROP = prefix + "updateprop"; //$NON-NLS-1$

        /**
         * Help context id for the content type mapping diagram
         */
        MAPCONTENTTYPE= prefix + "mapcontenttypes";  //$NON-NLS-1$

        /**
         * Help context id for the edit advanced application properties
         */
        EDITADVAPPPROP = prefix + "editingadvancedapplicationproperties"; //$NON-NLS-1$

        /**
         * Help context id for the advanced page properties dialog
         */
        EDITADVPAGEPROP = prefix + "advancedpageproperties"; //$NON-NLS-1$

        /**
         * Help context id for the advanced component properties dialog
         */
        EDITADVCOMPPROP = prefix + "editadvancedcomponentproperties"; //$NON-NLS-1$

       /**
        * Help context id for the wiring order dialog
        */
        WIREORDER = prefix + "wireorderdialog"; //$NON-NLS-1$

        /**
         * Help context id for the Icon page
         */
        PAGEICON = prefix + "pageicons"; //$NON-NLS-1$

        /**
         * Help context id for the Activities page
         */
        ACTIVITIES = prefix + "pageactivities"; //$NON-NLS-1$

        /**
         * Help context id for the Translate dialog
         */
        TRANSLATE = prefix + "translate"; //$NON-NLS-1$

        /**
         * Help context id for the Edit Component Settings dialog
         */
        EDITCOMPSET = prefix + "editcomponentsettings"; //$NON-NLS-1$

        /**
         * Help context id for the Edit Component Wiring dialog
         */
        EDITCOMPWIRE = prefix + "editcomponentwiring"; //$NON-NLS-1$

        /**
         * Help context id for the customize columns dialog
         */
        COLUMNS = prefix + "customizecolumns"; //$NON-NLS-1$

        /**
         * Help context id for the view wires dialog
         */
        VIEWWIRES = prefix + "viewallwires"; //$NON-NLS-1$

        /**
         * Help context id for the component sidebar
         */
        SIDEBAR = prefix + "componentsidebar"; //$NON-NLS-1$
    }
}
