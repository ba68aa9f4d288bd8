/*
 * Holds the hover-help tooltip texts as public static String fields that Eclipse's OSGi NLS fills
 * from a properties bundle when the class loads. NLS.initializeMessages matches each public static
 * String field by its exact name to a key in the bundle and assigns the localized text. Callers
 * read the fields directly, for example CAEPreferencePage uses the CAEPref_ group as checkbox
 * tooltips. The fields are grouped by the dialog or page they serve, but the grouping exists only
 * in source comments and has no effect on lookup.
 */
package com.ibm.rcp.aaf;

import org.eclipse.osgi.util.NLS;

public class HoverHelpMessages extends NLS {
	static final String __COPYRIGHT = "(c) Copyright Example Corp. 2007";
	/**
	 * A base name with dots as path separators, resolved by NLS against this class's class loader.
	 * Locale-specific variants of the file are tried before the base file.
	 */
	private static final String BUNDLE_NAME = "com.ibm.rcp.aaf.hoverhelpmessages"; //$NON-NLS-1$


	static {
		// Runs once, the first time the class is used, so every field is filled before any caller
		// can read it. Renaming a field also requires renaming its key in the bundle, or the field
		// receives NLS's missing-message text instead.
		NLS.initializeMessages(BUNDLE_NAME, HoverHelpMessages.class);
	}


    //Application Properties
    public static String AppProp_AppTitle;
    /**
     * Each field stays null until the static initializer assigns it. Callers should never set
     * these fields themselves, because the bundle is the only intended source.
     */
    public static String AppProp_AppDescription;
    public static String AppProp_AppIcon;
    public static String AppProp_Activities;
    public static String AppProp_TranslateTitle;
    public static String AppProp_TranslateDescr;
    public static String AppProp_SelectIcon;
    public static String AppProp_Alias;
    public static String AppProp_AddActivity;
    public static String AppProp_RemoveActivity;
    public static String AppProp_Advanced;
    /**
     * These two fields sit under the Application Properties heading but use a different prefix;
     * lookup depends only on the field name, so where a field is placed in this class does not
     * matter.
     */
    public static String ColumnSettingsDlg_MoveUp;
    public static String ColumnSettingsDlg_MoveDown;
    
	//Template Properties
	public static String TemplateProp_ApplicationTitle;
	/**
	 * Template property keys follow the same naming as the application property keys, with a
	 * different prefix, so each group needs its own entries in the bundle.
	 */
	public static String TemplateProp_AppDescr;
	public static String TemplateProp_AppIcon;
	public static String TemplateProp_Activities;
	public static String TemplateProp_Category;
	public static String TemplateProp_SelectIcon;
	public static String TemplateProp_Alias;
	public static String TemplateProp_AddActivity;
	public static String TemplateProp_RemoveActivity;
	public static String TemplateProp_Advanced;
	
	//Page Properties
	public static String PageProp_PageTitle;
	/**
	 * Page property tooltips; PageProp_HidePage has no counterpart among the application or
	 * template groups.
	 */
	public static String PageProp_PageDescr;
	public static String PageProp_PageIcon;
	public static String PageProp_Activities;
	public static String PageProp_HidePage;
	public static String PageProp_TranslateTitle;
	public static String PageProp_TranslateDescr;
	public static String PageProp_SelectIcon;
	public static String PageProp_Alias;
	public static String PageProp_AddActivity;
	public static String PageProp_RemoveActivity;
	public static String PageProp_Advanced;
	
	//Translate Page Title
	public static String TranslatePageTitle_List;
	/**
	 * The four translation groups each use the same List, Add, Edit and Remove suffixes, so every
	 * group needs four matching bundle keys.
	 */
	public static String TranslatePageTitle_Add;
	public static String TranslatePageTitle_Edit;
	public static String TranslatePageTitle_Remove;
	
	//Translate Page Description
	public static String TranslatePageDescr_List;
	public static String TranslatePageDescr_Add;
	public static String TranslatePageDescr_Edit;
	public static String TranslatePageDescr_Remove;
	
	//Translate Application Title
	public static String TranslateAppTitle_List;
	public static String TranslateAppTitle_Add;
	public static String TranslateAppTitle_Edit;
	public static String TranslateAppTitle_Remove;
	
	//Translate Application Description
	public static String TranslateAppDescr_List;
	public static String TranslateAppDescr_Add;
	public static String TranslateAppDescr_Edit;
	public static String TranslateAppDescr_Remove;
	
	//Select Icon
	public static String SelectIcon_List;
	
	//Select Activities
	public static String SelectActivities_List;
	
	//Add Page
	public static String AddPage_PageTitle;
	/**
	 * Add-page tooltips; only fields declared public static String are filled, so a new tooltip
	 * must be added both here and in the bundle.
	 */
	public static String AddPage_Description;
	public static String AddPage_ContainComponents;
	public static String AddPage_TranslateTitle;
	public static String AddPage_TranslateDescription;
	
	//Translate Component Title
	public static String TranslateComponentTitle_List;
	/**
	 * Component translation keys use the same four suffixes as the page and application
	 * translation groups.
	 */
	public static String TranslateComponentTitle_Add;
	public static String TranslateComponentTitle_Edit;
	public static String TranslateComponentTitle_Remove;
	
	//Translate Component Description
	public static String TranslateComponentDescr_List;
	public static String TranslateComponentDescr_Add;
	public static String TranslateComponentDescr_Edit;
	public static String TranslateComponentDescr_Remove;
	
	//Select Components
	public static String SelectComponents_FilterType;
	/**
	 * Filter, clear and selection tooltips for the component selection dialog; the advanced
	 * component group repeats part of this naming with its own prefix.
	 */
	public static String SelectComponents_FilterString;
	public static String SelectComponents_Components;
	public static String SelectComponents_Category;
	public static String SelectComponents_Filter;
	public static String SelectComponents_Clear;
	public static String SelectComponents_SelectAll;
	public static String SelectComponents_DeselectAll;
	public static String SelectComponents_NewCategory;
	
	//Manage Palette
	public static String ManagePalette_List;
	/**
	 * Palette management tooltips; each name maps directly to one bundle key.
	 */
	public static String ManagePalette_Import;
	public static String ManagePalette_Export;
	public static String ManagePalette_New;
	public static String ManagePalette_Delete;
	
	//Save as Template
	public static String SaveAsTemplate_TemplateName;
	public static String SaveAsTemplate_Template;
	public static String SaveAsTemplate_Category;
	
	//Component Properties
	public static String ComponentProp_NoHeader;
	/**
	 * Component property tooltips, one per header or window option in that dialog.
	 */
	public static String ComponentProp_TitleBar;
	public static String ComponentProp_TitleBarMaxMin;
	public static String ComponentProp_InFolder;
	public static String ComponentProp_Moveable;
	public static String ComponentProp_Closeable;
	public static String ComponentProp_MaxMin;
	public static String ComponentProp_ShowActions;
	
	//Advanced Component Properties
	public static String AdvancedComponentProp_FilterType;
	/**
	 * Advanced component tooltips; their names differ from the select-components group only by
	 * prefix, so the two groups never share keys.
	 */
	public static String AdvancedComponentProp_FilterString;
	public static String AdvancedComponentProp_List;
	public static String AdvancedComponentProp_Filter;
	public static String AdvancedComponentProp_Clear;
	public static String AdvancedComponentProp_Add;
	public static String AdvancedComponentProp_Rename;
	public static String AdvancedComponentProp_Edit;
	public static String AdvancedComponentProp_Delete;
	
	// LandmarkEditor
	public static String GenericLandmarkEditorTab_AddEventDescription;
	/**
	 * Landmark editor tooltips. Lookup needs an exact name match, so a field name such as
	 * GenericLandmarkEditorTab_LandmarkExpresion must match its bundle key character for
	 * character.
	 */
	public static String GenericLandmarkEditorTab_AddLandmarkDescription;
	public static String GenericLandmarkEditorTab_AddOperationDescription;
	public static String GenericLandmarkEditorTab_Collapse;
	public static String GenericLandmarkEditorTab_DeleteEvent;
	public static String GenericLandmarkEditorTab_DeleteLandmark;
	public static String GenericLandmarkEditorTab_DeleteOperation;
	public static String GenericLandmarkEditorTab_Event;
	public static String GenericLandmarkEditorTab_Expand;
	public static String GenericLandmarkEditorTab_LandmarkDefinition;
	public static String GenericLandmarkEditorTab_LandmarkExport;
	public static String GenericLandmarkEditorTab_LandmarkImport;
	public static String GenericLandmarkEditorTab_Operation;
	public static String GenericLandmarkEditorTab_PublishReceive;
	public static String GenericLandmarkEditorTab_ValueOfOperation;
	public static String GenericLandmarkEditorTab_LandmarkExpresion;
	public static String GenericLandmarkEditorTab_MoveDown;
	public static String GenericLandmarkEditorTab_MoveUp;
		
	//Edit Component Properties
	public static String EditNonNSF_ComponentName;
	/**
	 * Tooltips for editing component properties, including translation buttons that mirror the
	 * page and application groups.
	 */
	public static String EditNonNSF_ComponentDescription;
	public static String EditNonNSF_Category;
	public static String EditNonNSF_TranslateTitle;
	public static String EditNonNSF_TranslateDesc;
	public static String EditNonNSF_NewCategory;
	
	//Wiring
	public static String Wiring_AvailableActions;
	/**
	 * Wiring tooltips; the select and deselect pairs are kept as separate keys so each button gets
	 * its own text.
	 */
	public static String Wiring_AvailableProperties;
	public static String Wiring_SelectAllActions;
	public static String Wiring_DeselectAllActions;
	public static String Wiring_SelectAllProperties;
	public static String Wiring_DeselectAllProperties;
	public static String Wiring_ViewAll;
	public static String Wiring_IncludeAnotherPage;
	public static String Wiring_EnableWindowingActions;
	
	// WiringViewAll Dialog
	public static String WiringViewAll_Delete;
	//Wiring Preference Page
	public static String WiringPref_AddPage;
	/**
	 * Wiring preference page tooltips, filled by the same static initializer as every other group
	 * in this class.
	 */
	public static String WiringPref_WarnType;
	//Wire Ordinal Number Dialog
	public static String WireOrdinal_MoveUp;
	/**
	 * Reorder tooltips for the wire ordinal dialog; the names match the column settings move keys
	 * only in suffix.
	 */
	public static String WireOrdinal_MoveDown;
	
	//ContentTypeToActionDialog
	public static String C2A_ActionTree;
	/**
	 * Content-type mapping tooltips; C2A_MapContnetType is looked up under that exact spelling.
	 */
	public static String C2A_MapContnetType;
	public static String C2A_DeleteContentType;
  public static String C2A_MapContentTypeDialogTree;

    //FindNReplace Dialog
	public static String FNR_FilterType;
    /**
     * Find-and-replace dialog tooltips; the filter and replace fields each have their own key.
     */
    public static String FNR_FilterText;
    public static String FNR_FilterButton;
    public static String FNR_FilterClear;
    public static String FNR_Tree;
    public static String FNR_ReplaceText;
    public static String FNR_WithText;
    public static String FNR_ReplaceApply;

    //HoverHelpMessages for CAEPreferencePage
    public static String CAEPref_DisplayHoverHelp;
    /**
     * Read by CAEPreferencePage only when hover help is enabled as that page is built, and set as
     * the checkbox tooltips.
     */
    public static String CAEPref_WarnWhenAutomaticallySwitchingPalette;
    public static String CAEPref_NotifyWhenComponentSuccessfullyAdded;
    public static String CAEPref_NotifyWhenImportSuccessful;
    public static String CAEPref_NotifyWhenExportSuccessful;
    public static String CAEPref_WarnImportOverwrite;    
    
    //Hover Help for the create wiring dialog
    public static String CreateWiringDialog_ShowListOfWiresForPage;
    /**
     * Tooltips for the create-wiring dialog, including the text for its wiring link.
     */
    public static String CreateWiringDialog_SourcePropertyToolTip;
    public static String CreateWiringDialog_TargetComponentToolTip;
    public static String CreateWiringDialog_TargetActionToolTip;
    public static String CreateWiringDialog_AddWireToolTip;
    public static String CreateWiringDialog_Wiring_Link;
    
	/**
	 * The private constructor stops instances from being created; all access goes through the
	 * static fields filled at class load.
	 */
	private HoverHelpMessages() {
	}
}
