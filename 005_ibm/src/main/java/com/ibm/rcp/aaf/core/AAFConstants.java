package com.ibm.rcp.aaf.core;

/**
 * A list of the commonly used constants in the application framework
 *
 */
public interface AAFConstants
{
	/**
	 * Default empty string
	 */
	public static final String EMPTY_STR = ""; //$NON-NLS-1$

	/**
	 * Text true
	 */
	public static final String TRUE = "true"; //$NON-NLS-1$

	/**
	 * Text false
	 */
	public static final String FALSE = "false"; //$NON-NLS-1$

	/**
	 * Separator for preferences
	 */
	public static final String PREF_SEPARATOR = ";"; //$NON-NLS-1$

	/**
	 * Topology new line delimiter
	 */
	public static final String PREF_TOPOLOGY_SEPARATOR="::"; //$NON-NLS-1$

	/**
	 * AllowMultiple extension descriptor
	 */
	public static final String ALLOWMULTIPLE = "allowMultiple"; //$NON-NLS-1$

	/**
	 * The activity id for layout administration
	 */
	public static final String WEBID = "com.ibm.rcadmin.layout"; //$NON-NLS-1$

	/**
	 * The default servlet id
	 */
	public static final String SERVLETID = "Portlet_2"; //$NON-NLS-1$

	/**
	 * The portlet application id for layout administration
	 */
	public static final String PORTLETAPPID = "com.ibm.rcadmin.layout.1"; //$NON-NLS-1$

	/**
	 * The static placeholder portlet ID
	 */
	public static final String PLACEHOLDER = "PlaceHolder_Portlet"; //$NON-NLS-1$

	/**
	 * The unique name for layout administration
	 */
	public static final String UNIQUENAME = "com.ibm.lotus.rp.1"; //$NON-NLS-1$

	/**
	 * The webmod ID
	 */
	public static final String WEBMODID = "1_G0Q03FH2081800266V5VQN18R4"; //$NON-NLS-1$
    
	/**
	 * The provider id key
	 */
	public static final String PROVIDER_ID = "com.ibm.rcp.aaf.provider.id"; //$NON-NLS-1$
	
	/**
	 * The portlet name key
	 */
	public static final String PORTLETNAME = "com.ibm.rcp.aaf.portletname"; //$NON-NLS-1$

	/**
	 * The http protocol string
	 */
	public static final String HTTP_PROTOCOL = "http"; //$NON-NLS-1$
	
	/**
	 * The notes protocol
	 */
	public static final String NOTES_PROTOCOL = "notes"; //$NON-NLS-1$

	/**
	 * The properties extension id
	 */
	public static final String PROPERTY_EXT = "com.ibm.rcp.ca.utils.properties"; //$NON-NLS-1$

	/**
	 * The component id key
	 */
	public static final String COMPONENT_ID = "com.ibm.rcp.aaf.component.id"; //$NON-NLS-1$
	
	/**
	 * Position names. These are compile-time constants, so other bundles copy the text into their
	 * own classes; a changed value takes effect there only after those bundles are rebuilt.
	 */
	public static final String TOP = "TOP"; //$NON-NLS-1$
	
	public static final String MIDDLE = "MIDDLE"; //$NON-NLS-1$
	
	public static final String BOTTOM = "BOTTOM"; //$NON-NLS-1$
	
	/**
	 * Window-state names. Like the position names, they are plain uppercase strings, and
	 * String.equals is case-sensitive, so "maximized" does not match MAXIMIZED.
	 */
	public static final String MAXIMIZED = "MAXIMIZED"; //$NON-NLS-1$
	
	public static final String RESTORED = "RESTORED"; //$NON-NLS-1$
	
	public static final String MINIMIZED = "MINIMIZED"; //$NON-NLS-1$
    
    /**
     * The default prefix for the CA Eclipse preferences.
     */
    public static final String CAE_PREFIX = "CAE_"; //$NON-NLS-1$
    
    /**
     * The flyout style name
     */
    public static final String FLYOUT_STYLE = "CommonNavigatorView"; //$NON-NLS-1$
    
    /**
     * The main window style name
     */
    public static final String MAINWINDOW_STYLE = "MainWindow"; //$NON-NLS-1$
	
	/**
	 * The maximum length for names.
	 */
	public static final int MAX_NAME_LENGTH = 255;

	/**
	 * The maximum length for descriptions.
	 */
	public static final int MAX_DESC_LENGTH = 1023;
    
    /**
     * The maximum length of names entered in dialogs.
     */
    public static final int DIALOG_MAX_NAME_LENGTH = 125;
    
    /**
     * The maximum length of descriptions entered in dialogs.
     */
    public static final int DIALOG_MAX_DESC_LENGTH = 250; 
    
    /**
     * The maximum length of categories entered in dialogs.
     */
    public static final int DIALOG_MAX_CATEGORY_LENGTH = 249; 
}
