/*
 * Holds the user-visible text for the application editor as public static String fields, one per
 * message key, and fills them all in one pass when the class is first initialized. The static
 * initializer hands the bundle name and this class to NLS.initializeMessages. That call reads the
 * matching properties files and writes each value into the field whose name equals its key.
 * Callers read the fields directly with no setup call, because touching any field triggers class
 * initialization first. After loading, each field is a plain String and reading it involves no
 * further lookup.
 */
package com.ibm.rcp.aaf.core;

import org.eclipse.osgi.util.NLS;

/**
 * Extends NLS so the library's loader can treat it as a message class. The loader reflects over
 * the declared fields and fills only those that are public, static and not final. Here that means
 * every String field except __COPYRIGHT and BUNDLE_NAME.
 */
public class Messages extends NLS {
    /**
     * Package-private and final, so the loader skips it and it plays no part in message lookup. If
     * it were made public and non-final, the loader would look for a key named __COPYRIGHT and,
     * finding none, store its missing-message text here.
     */
    final static String __COPYRIGHT = "(c) Copyright IBM Corp. 2007"; //$NON-NLS-1$
    /**
     * Dotted base name of the bundle: the loader turns the dots into slashes and appends
     * .properties, giving com/ibm/rcp/aaf/messages.properties, found through this class's class
     * loader. Locale variants are tried from most to least specific. For a default locale of de_DE
     * it reads messages_de_DE.properties, then messages_de.properties, then the base file, and a
     * value from a more specific file takes precedence. Private and final, so it is never treated
     * as a message itself.
     */
    private static final String BUNDLE_NAME = "com.ibm.rcp.aaf.messages"; //$NON-NLS-1$

	/**
	 * From here on each public static String is filled by name. The key in the properties file
	 * must equal the field name exactly, case included, so this field is read from the entry
	 * AAFActionBarAdvisor_SaveAsTemplate=... and from no other.
	 */
	public static String AAFActionBarAdvisor_SaveAsTemplate;

	/**
	 * The prefix before the underscore is only a naming convention for grouping. The loader
	 * matches whole names and gives no meaning to the part before the underscore, and the blank
	 * lines between groups have no effect either.
	 */
	public static String AAFActionBarAdvisor_componentPalette;
	public static String AAFActionBarAdvisor_component;
	public static String AAFActionBarAdvisor_page;
	public static String AAFActionBarAdvisor_OpenPageLabel;
	/**
	 * Callers refer to these values as fields rather than string keys, so a misspelled reference
	 * fails to compile instead of failing at run time. Deleting a field likewise breaks every
	 * caller at compile time.
	 */
	public static String AAFActionManager_PropertyBrokerMonitor;
	public static String AAFFolderStackPresentation_EditComponentPreferences;
	public static String AAFFolderStackPresentation_WiringView;
	public static String AAFFolderStackPresentation_WiringButtonToolTip;
	public static String AAFFolderStackPresentation_NoComponentsAvailableToWire;
	/**
	 * Matching is character by character, so this field must keep exactly the spelling used in the
	 * properties files. Renaming it without renaming the key in the base file and every locale
	 * file leaves it holding the library's missing-message text.
	 */
	public static String AAFPaletteKeyHandler_CannnotModifyCategory;
	public static String AAFPaletteKeyHandler_CannotRemoveComponent;
	public static String AAFPaletteKeyHandler_CategoryCannotBeModified;
	public static String AAFPaletteKeyHandler_CannotDeleteCategory;
	public static String AAFPaletteKeyHandler_CategoryCannotBeDeleted;
	public static String AAFPaletteKeyHandler_CannotDeleteComponent;
	public static String AAFPaletteKeyHandler_ComponentCannotBeDeleted;
	/**
	 * If a key is absent from every file, the loader does not leave the field null. It stores a
	 * placeholder string naming the key and the bundle and logs a warning, so a missing entry
	 * shows up as odd text in the interface rather than as a NullPointerException.
	 */
	public static String AAFPersonality_ApplicationEditingMode;

	/**
	 * The reverse case is harmless: a key present in a properties file with no matching field is
	 * reported as unused and otherwise ignored. Removing a field therefore leaves its key inert
	 * rather than causing a load failure.
	 */
	public static String AAFPersonality_Close;	
	public static String AAFPersonality_fileMenuLabel;
	public static String AAFPersonality_editMenuLabel;
	public static String AAFPersonality_helpMenuLabel;
	public static String AAFPersonality_ShowNavigator;
	public static String AAFPersonality_viewMenuLabel;
	public static String AAFPersonality_windowMenuLabel;
	public static String AAFPersonality_toolsMenuLabel;
	/**
	 * Declaration order does not matter to the loader. This AAFActionManager field sits among
	 * AAFPersonality fields and is filled the same way, because matching is by name, not by
	 * position or neighbours.
	 */
	public static String AAFActionManager_actionsMenuLabel;
	public static String AAFActionManager_undoLabel;
	public static String AAFActionManager_undoAdvancedLabel;
	public static String AAFPersonality_OpenPalette;
	public static String AAFPersonality_palettePin;
	/**
	 * Each field is assigned once, during class initialization. The JVM runs that initialization
	 * under a lock and makes its writes visible to every thread that uses the class afterwards, so
	 * any thread reading these fields after first use sees the loaded text.
	 */
	public static String AAFWindowAdvisor_ExitPromptMessage;    
    public static String AAFWindowAdvisor_ExitPromptTitle;
	public static String AAFActionBarAdvisor_pinNavigator;

    /**
     * These fields are public and not final, so any code can overwrite one at run time, and the
     * change is seen everywhere that uses this class from the same class loader. Adding the final
     * modifier is not an option, because the loader fills only non-final fields.
     */
    public static String CAEPreferencePage_ShowExportLandmarkMessage;
    public static String CAEPreferencePage_ShowImportLandmarkMessage;
    public static String CAEPreferencePage_ShowImportLandmarkWarningMessage;

    public static String CloseWindowAction_CloseTemplateMessage;
    public static String CloseWindowAction_CloseTemplateSavePrompt;
    public static String CloseWindowAction_CloseTemplateNoSavePrompt;
    public static String CloseWindowAction_CloseSavePrompt;

    public static String ActionFigure_CreateWireToThisAction;
    public static String ActionFigure_DeleteWireToThisAction;

    /**
     * Values that look like identifiers rather than display text are still read from the bundle. A
     * locale file that redefines this key would therefore change the value for that locale like
     * any other message.
     */
    public static String Activities_ID;
    public static String Activities_Description;

    public static String AddCategoryAction_AddCategory;

    public static String AddComponentToAppAction_AddToApplication;
	public static String AddComponentToAppAction_pleaseSelectComponent;
	public static String AddComponentToAppAction_noComponentSelected;

    public static String AddComponentsView_blankApp;
    public static String AddComponentsView_addCompsHere;
    public static String AddComponentsView_paletteOnRight;

    /**
     * A field needs no prefix. The loader matches whole names, so a bare name like this one reads
     * the key of the same bare name.
     */
    public static String AddIconReferToDocumentation;

    public static String AddPageDialog_AddPage;
    public static String AddPageDialog_DescriptionLabel;
    public static String AddPageDialog_EnterPageDescriptions;
    public static String AddPageDialog_EnterPageDetails;
    public static String AddPageDialog_EnterPageTitles;
    public static String AddPageDialog_PageDescription;
    public static String AddPageDialog_PageTitle;
    public static String AddPageDialog_PageTitleLabel;
    public static String AddPageDialog_ThisPageMayContainComponents;
    public static String AddPageDialog_TranslateDescLabel;
    public static String AddPageDialog_TranslateTitleLabel;

    public static String AdvancedSettingsDialog_AddButtonLabel;
    public static String AdvancedSettingsDialog_ClearButtonLabel;
    public static String AdvancedSettingsDialog_ComfirmDeleteTitle;
    public static String AdvancedSettingsDialog_PropertyMustStartWithAnAlphabeticCharacter;
    public static String AdvancedSettingsDialog_PropertyContainInvalidCharacter;
    public static String AdvancedSettingsDialog_ValueCannotStartWithPercent;
    /**
     * Where a value contains numbered placeholders such as {0}, the field holds the raw pattern
     * unchanged. NLS.bind(pattern, args) is the library call that substitutes the arguments when
     * the text is used.
     */
    public static String AdvancedSettingsDialog_PropertyExists;
    public static String AdvancedSettingsDialog_ConfirmDeletePrompt;
    public static String AdvancedSettingsDialog_DefaultValue;
    public static String AdvancedSettingsDialog_DeleteButtonLabel;
    public static String AdvancedSettingsDialog_EditButtonLabel;
    public static String AdvancedSettingsDialog_Filter;
    public static String AdvancedSettingsDialog_FilterButtonLable;
    public static String AdvancedSettingsDialog_NameColTitle;
    public static String AdvancedSettingsDialog_NameContains;
    public static String AdvancedSettingsDialog_NameEndsWith;
    public static String AdvancedSettingsDialog_NameStartsWith;
    public static String AdvancedSettingsDialog_RenameButtonLabel;
    public static String AdvancedSettingsDialog_ValueColTitle;
    public static String AdvancedSettingsDialog_ValueContrins;
    public static String AdvancedSettingsDialog_ValueEndsWith;
    public static String AdvancedSettingsDialog_ValueStartsWith;
    public static String AdvancedSettingsDialog_WireableColTitle;

    public static String AdvancedSettingsDialog_AdvancedTemplatePropertiesMessage;
    public static String AdvancedSettingsDialog_Title;
    public static String AdvancedSettingsDialog_PropertyPaintListener;
    public static String AdvancedSettingsDialog_CompDesc;
    public static String AdvancedSettingsDialog_PageDesc;
    public static String AdvancedSettingsDialog_AppDesc;

    public static String AdvancedPreferenceComposite_Error;

    public static String AdvAppPropertiesDialog_AdvancedProperties;
    public static String AdvAppPropertiesDialog_AdvancedPropertiesMessage;

    public static String AdvPropsDlgLblPrvdr_NoIconsAvailable;

    public static String ApplicationPropertiesDialog_ApplicationProperties;
    public static String ApplicationPropertiesDialog_TitleLabel;
    public static String ApplicationPropertiesDialog_CategoryLabel;
    public static String ApplicationPropertiesDialog_DescriptionLabel;
    public static String ApplicationPropertiesDialog_EditApplicationProperties;
    public static String ApplicationPropertiesDialog_EditTemplateProperties;
    public static String ApplicationPropertiesDialog_TemplateProperties;

    public static String AttributeFigure_ToolTip_Description;
    public static String AttributeFigure_ToolTip_Title;
    public static String AttributeFigure_ToolTip_Name;
    public static String AttributeFigure_ToolTip_Namespace;
    public static String AttributeFigure_ToolTip_Type;
    public static String AttributeFigure_ToolTip_Property;
    public static String AttributeFigure_ToolTip_Restriction;

    /**
     * Numbered siblings like these are independent keys. The loader sees no relation between them,
     * and each must have its own entry in the bundle.
     */
    public static String C2A_DIALOG1;
    public static String C2A_DIALOG2;
    public static String C2ATab_MapContentType;
    public static String C2ATab_Delete;
    public static String C2ATab_NoActionsPropsAvailable;
    public static String C2ATab_Desc1;
    public static String C2ATab_Desc2;
    public static String C2A_NoContentTypesAvail;

    public static String CAEPreferencePage_PreferenceMessage;
    public static String CAEPreferencePage_HoverHelpGroup;
    public static String CAEPreferencePage_HoverHelpMessage;
    public static String CAEPreferencePage_MessagesGroup;
    public static String CAEPreferencePage_SelectTheMessagesThatYouWishToReceive;
    public static String CAEPreferencePage_ShowAWarningWhenAutomaticallySwitchingPalette;
    public static String CAEPreferencePage_ShowAWindowWhenComponentAdded;

    /**
     * The files are parsed with java.util.Properties rules. Whitespace after the separator is
     * skipped while trailing whitespace is kept. A value that must keep a leading space needs a
     * backslash before it, and a value continued onto the next line needs a trailing backslash.
     */
    public static String Catalog_Catalog;
    public static String Catalog_EnterCatalogURL;
    public static String Catalog_FromDefaultCatalog;
    public static String Catalog_FromOtherCatalog;
    public static String Catalog_EnterValidURL;
    public static String Catalog_NoCatalogDefined;
    public static String Catalog_ErrorCreatingExtension;
    public static String Catalog_UnsupportedCatalogType;
    public static String Catalog_BrowseButtonLabel;

    public static String CloseComponentPalette;
    public static String CloseNavigator;

    public static String ComponentFigure_SelectAsWireSource;
    public static String ComponentFigure_Maximize;
	public static String ComponentFigure_Collapse;

    public static String ComponentPropertiesDialog_AdvancedDlgTitle;
    public static String ComponentPropertiesDialog_AdvancedDlgMessage1;
    public static String ComponentPropertiesDialog_AllowUserToCloseComponent;
    public static String ComponentPropertiesDialog_AllowUserToMoveComponent;
    public static String ComponentPropertiesDialog_ComponentProperties;
    public static String ComponentPropertiesDialog_EditComponentProperties;
    public static String ComponentPropertiesDialog_SetComponentProperties;
    public static String ComponentPropertiesDialog_RadioNoHeader;
    public static String ComponentPropertiesDialog_EnableMinMax;
    public static String ComponentPropertiesDialog_EnableActionsMenu;
    public static String ComponentPropertiesDialog_RadioSingleTab;
    public static String ComponentPropertiesDialog_RadioTitle;
    public static String ComponentPropertiesDialog_ComponentIsInFolder;

    public static String CompositeApplicationEditor; 

    public static String CopyComponentAction_Copy;

    public static String CopyAllToClipboard;

    public static String CreateWiringDialog_Title;
    public static String CreateWiringDialog_Title2;
    public static String CreateWiringDialog_Message;
    public static String CreateWiringDialog_Component;
    public static String CreateWiringDialog_TargetComponent;
    public static String CreateWiringDialog_SourceComponent;
    public static String CreateWiringDialog_AvailableActions;
    public static String CreateWiringDialog_AvailableProperties;
    public static String CreateWiringDialog_NoActionsAvailable;
    public static String CreateWiringDialog_AddWire;
    public static String CreateWiringDialog_ListOfWires;
    public static String CreateWiringDialog_Wiring_Link;
    public static String CreateWiringDialog_No_Actions_To_Wire;
    public static String CreateWiringDialog_Wire_Already_Exists;
    public static String CreateWiringDialog_Choose_Prop_Action;
    public static String CreateWiringDialog_Error_Title;

    /**
     * An entry written as a key with an empty value yields an empty string in its field, not the
     * missing-message text. An empty label is therefore loaded silently, with no warning.
     */
    public static String ColumnSettingsDlg_Title;
    public static String ColumnSettingsDlg_Message;
    public static String ColumnSettingsDlg_Text;
    public static String ColumnSettingsDlg_MoveUp;
    public static String ColumnSettingsDlg_MoveDown;
    public static String ColumnSettingsDlg_ColName;
    public static String ColumnSettingsDlg_ColSort;
    public static String ColumnSettingsDlg_ColWidth;
    public static String ColumnSettingsDlg_lblSort;
    public static String ColumnSettingsDlg_lblWidth;
    public static String ColumnSettingsDlg_ComboNone;
    public static String ColumnSettingsDlg_ComboAsc;
    public static String ColumnSettingsDlg_ComboDsc;
    public static String ColumnSettingsDlg_GroupName;

    public static String CustomizedPaletteContextMenuProvider_AddComponents;
    public static String CustomizedPaletteContextMenuProvider_PinCategory;

    public static String CutComponentAction_Cut;

    public static String ComponentSettingsTab_componentTitle;

    public static String DeleteCatagoryAction_DeleteCategory;

    public static String DeleteComponentAction_DeleteComponent;

    public static String DisplayColumnAction_UnableToRemoveColumn;
    public static String DisplayColumnAction_OneColumnMustBeDisplayed;

    public static String EditComponentDialog_Title;
    public static String EditComponentDialog_TitleTranslate;
    public static String EditComponentDialog_DescTranslate;
    public static String EditComponentDialog_Description;
    public static String EditComponentDialog_Category;
    public static String EditComponentDialog_New;
    public static String EditComponentDialog_CreateNewCategory;
    public static String EditComponentDialog_EnterNameForTheCategory;
    public static String EditComponentDialog_NewCategory;
    public static String EditComponentDialog_EnterNameForCategory;
    public static String EditComponentDialog_CategoryAlreadyExists;

    /**
     * Within one file, a key that appears twice takes its later value, because Properties.load
     * overwrites earlier entries. Two fields here can never compete for one key, since Java
     * forbids duplicate field names in a class.
     */
    public static String EditModeController_EditApplication;
    public static String EditModeController_pageLockedBy;
    public static String EditModeController_unlockPage;
    public static String EditModeController_savedTemporaryTopology;
    public static String EditModeController_saveApplication;
    public static String EditModeController_saveTemplate;
    public static String EditModeController_saveAsTemplate;
    public static String EditModeController_saveTemplateAsTemplate;
    public static String EditModeController_enterAAF;
    public static String EditModeController_closeAAF;
    public static String EditModeController_server;
    public static String EditModeController_checkingPreconditions;
    public static String EditModeController_closingApplication;
    public static String EditModeController_promptUser;
    public static String EditModeController_initialisingHelpers;
    public static String EditModeController_displayCAE;
    public static String EditModeController_loadCAXML;
    public static String EditModeController_registerPerspectives;
    public static String EditModeController_switchingPage;
    public static String EditModeController_reloadApp;
    public static String EditModeController_informListeners;
    public static String EditModeController_unknown;

    /**
     * A field whose whole name equals the prefix of other fields, as this one does with
     * EditTemplateDialog_Status, is a separate key. It is looked up by the bare name only.
     */
    public static String EditTemplateDialog;
    public static String EditTemplateDialog_Status;
    public static String EditTemplateDialog_Unlock;
    public static String EditModeController_templateLockedBy;
    public static String EditModeController_unlockTemplate;
    public static String EditTemplateDialog_Temp;
    public static String EditTemplateDialog_Lock;

    public static String ExpandableWidget_Expand;
    public static String ExpandableWidget_Collapse;

    public static String ExportPaletteDialog_OverwritePalette;

    public static String FlyOutContent_Save;
    public static String FlyOutContent_SaveAs;

    /**
     * Error texts in this group are ordinary strings like every other field. Nothing in this class
     * marks them as errors, and any formatting happens where they are read.
     */
    public static String GenericLandmarkEditorTab_AddEvent;
    public static String GenericLandmarkEditorTab_AddLandmark;
    public static String GenericLandmarkEditorTab_AddOperation;
    public static String GenericLandmarkEditorTab_CollapseAll;
    public static String GenericLandmarkEditorTab_DoNotShowAgain;
    public static String GenericLandmarkEditorTab_ErrorExportEncodingException;
    public static String GenericLandmarkEditorTab_ErrorExportFileNotFound;
    public static String GenericLandmarkEditorTab_ErrorExportIOException;
    public static String GenericLandmarkEditorTab_ErrorExportingLandmarks;
    public static String GenericLandmarkEditorTab_ErrorImportFileNotFound;
    public static String GenericLandmarkEditorTab_ErrorImportIOException;
    public static String GenericLandmarkEditorTab_ErrorImportWorkbenchException;
    public static String GenericLandmarkEditorTab_ErrorImportingLandmarks;
    public static String GenericLandmarkEditorTab_ErrorLoadingLandmarks;
    public static String GenericLandmarkEditorTab_ErrorWhileExportingLandmarks;
    public static String GenericLandmarkEditorTab_ErrorWhileImportingLandmarks;
    public static String GenericLandmarkEditorTab_Event;
    public static String GenericLandmarkEditorTab_EventsNotAvailable;
    public static String GenericLandmarkEditorTab_ExpandAll;
    public static String GenericLandmarkEditorTab_Export;
    public static String GenericLandmarkEditorTab_ExportLandmarks;
    public static String GenericLandmarkEditorTab_Ignore;
    public static String GenericLandmarkEditorTab_Import;
    public static String GenericLandmarkEditorTab_ImportLandmarks;
    public static String GenericLandmarkEditorTab_ImportLandmarkWarning;
    public static String GenericLandmarkEditorTab_Landmark;
    public static String GenericLandmarkEditorTab_LandmarkExport;
    public static String GenericLandmarkEditorTab_LandmarkExportSuccessful;
    public static String GenericLandmarkEditorTab_LandmarkIdentifier;
    public static String GenericLandmarkEditorTab_LandmarkImport;
    public static String GenericLandmarkEditorTab_LandmarkImportSuccessful;
    public static String GenericLandmarkEditorTab_LandmarkXML;
    public static String GenericLandmarkEditorTab_NoLandmarksDefined;
    public static String GenericLandmarkEditorTab_Operations;
    public static String GenericLandmarkEditorTab_PropertiesNotAvailable;
    public static String GenericLandmarkEditorTab_RemoveEventsAndProps;

    public static String CustomActionDialog_DialogCapition;
    public static String CustomActionDialog_DialogTitle;
    public static String CustomActionDialog_DialogMessage;
    public static String CustomActionDialog_ValueColumn;
    public static String CustomActionDialog_NameColumn;
    public static String CustomActionDialog_DefaultParameterName;
    public static String CustomActionDialog_DuplicateParameterName;
    public static String CustomActionDialog_AddButton;
    public static String CustomActionDialog_DeleteButton;
    public static String CustomActionDialog_EditButton;
    public static String CustomActionDialog_RenameButton;
    public static String CustomActionDialog_ErrorDuplicateParameterName;
    
    public static String Gripper_tooltip;

    /**
     * Loading costs one pass of reflection over the fields when the class initializes. After that,
     * each read is a plain static field access with no map lookup or file access.
     */
    public static String Job_RefreshApp;
    public static String Job_UpdateEditor;
    public static String Job_DisplayError;
    public static String Job_CheckPageLock;
    public static String Job_SetCurrentPage;
    public static String Job_SaveTemplate;
    public static String Job_UnlockTemplate;
    public static String Job_EnableComponentProperties;
    public static String Job_GetCategories;
    public static String Job_SetAppProperties;
    public static String Job_GetIcons;
    public static String Job_CheckComponent;
    public static String Job_AddingComponent;

    public static String LayoutManager_addingView;
    public static String LayoutManager_cantFindPortletEntity;
    public static String LayoutManager_DoesNotExistInCAXML;
    public static String LayoutManager_DoesNotExistInCAXML2;
    public static String LayoutManager_EntityWithEntityId;
    public static String LayoutManager_EntityWithObjectId;
    public static String LayoutManager_foundLayoutElement;
    public static String LayoutManager_loadedEclipseLayout;
    public static String LayoutManager_paaNavElementNotFound;
    public static String LayoutManager_savedEclipselayout;
    public static String LayoutManager_toCurrentContainer;
    public static String LayoutManager_cantFindNavContent;
	public static String LayoutManager_placeholderEditor;

    public static String ManagePalettesAction_ManagePalettes;
    public static String ManagePalettesDialog_ManageComponentPalettes;
    public static String ManagePalettesDialog_CurrentPalettes;
    public static String ManagePalettesDialog_SelectPalettesForEditing;
    public static String ManagePalettesDialog_Import;
    public static String ManagePalettesDialog_Export;
    public static String ManagePalettesDialog_Delete;
    public static String ManagePalettesDialog_New;
    public static String ManagePalettesDialog_NoPaletteSelected;
    public static String ManagePalettesDialog_SelectAPalette;
    public static String ManagePalettesDialog_DeletePalette;
    public static String ManagePalettesDialog_ConfirmDeletePalette;
    public static String ManagePalettesDialog_ReadOnlyPalette;

    public static String MyDragUtil_AddComponent;
    public static String MyDragUtil_ComponentMayNotExistOnTheHomePortalServer;

    public static String NavComposite_Add;
    public static String NavComposite_AddComponentToPalette;
    public static String NavComposite_AddComponentToSidebar;
	public static String NavComposite_AddComponentToLeftSidebar;
	public static String NavComposite_AddComponentToRightSidebar;
    public static String NavComposite_After;
    public static String NavComposite_AsChild;
    public static String NavComposite_SetAccess;
    public static String NavComposite_ConfirmDeleteOfComponent;
    public static String NavComposite_ConfirmDeleteOfLabel;
    public static String NavComposite_ConfirmDeleteOfPage;
    public static String NavComposite_ConfirmDeleteOfPageWithChildren;
    public static String NavComposite_ConfirmDeleteOfLabelWithChildren;
    public static String NavComposite_DeleteComponent;
    public static String NavComposite_EditPageAttributes;
    public static String NavComposite_EditParameters;
    public static String NavComposite_EditProperties;
    public static String NavComposite_EditRoles;
    public static String NavComposite_EditTemplateProperties;
    public static String NavComposite_EditTemplateRoles;
    public static String NavComposite_Error;
    public static String NavComposite_InvalidCharacterEntered;
    public static String NavComposite_YouCannotUseAnyOfTheFollowingCharacters;
    public static String NavComposite_LaunchWiring;
    public static String NavComposite_MoveElementDown;
    public static String NavComposite_MoveElementIn;
    public static String NavComposite_MoveElementOut;
    public static String NavComposite_MoveElementUp;
    public static String NavComposite_OK;
    public static String NavComposite_Cancel;
    public static String NavComposite_RemoveElement;
    public static String NavComposite_RemoveElementTitle;
    public static String NavComposite_RenameElement;

    public static String NavigatorTitle;

    public static String NLStringsDialog_Description;
    public static String NLStringsDialog_Language;
    public static String NLStringsDialog_addButtonLabel;
    public static String NLStringsDialog_renameButtonLabel;
    public static String NLStringsDialog_editButtonLabel;
    public static String NLStringsDialog_ErrorMessage;

    public static String NsfCompGen_fetchWSDL;
    public static String NsfCompGen_creatingComponent;

    public static String OpenEditModeDelegate_ApplicationMustBeOpenedError;
    public static String OpenEditModeDelegate_SevereError;

    public static String PageFigure_RemovePageAndDeleteWires;
    public static String PageFigure_Source;
    public static String PageFigure_RemovePageWarning;

    public static String PageManager_PageNotFound;

    public static String PagePropertiesDlg_ActivitiesLabel;
    public static String PagePropertiesDlg_AddButton;
    public static String PagePropertiesDlg_AdvancedButton;
    public static String PagePropertiesDlg_AliasLabelText;
    public static String PagePropertiesDlg_DescriptionLabel;
    public static String PagePropertiesDlg_DialogTitle;
    public static String PagePropertiesDlg_EnterDescPrompt;
    public static String PagePropertiesDlg_EnterTitlePrompt;
    public static String PagePropertiesDlg_HiddenCheck;
    public static String PagePropertiesDlg_NLS_DefaultDesc;
    public static String PagePropertiesDlg_NLS_DefaultTitle;
    public static String PagePropertiesDlg_PageIconLabel;
    public static String PagePropertiesDlg_ApplicationIconLabel;
    public static String PagePropertiesDlg_RemoveButton;
    public static String PagePropertiesDlg_SelectButton;
    public static String PagePropertiesDlg_ShellTitle;
    public static String PagePropertiesDlg_TitleLabelText;
    public static String PagePropertiesDlg_EditorArea;

    public static String PagePropertiesIconDialog_ApplicationIcon;

    public static String PagePropertiesActivitiesDialog_SelectActivities;
    public static String PagePropertiesActivitiesDialog_PleaseSelectActivitiesFromTheListBelow;

    public static String PagePropertiesIconDialog_IconColTitle;
    public static String PagePropertiesIconDialog_LoadingIcons;
    public static String PagePropertiesIconDialog_None;
    public static String PagePropertiesIconDialog_PageIcon;
    public static String PagePropertiesIconDialog_SelectApplicationIcon;
    public static String PagePropertiesIconDialog_SelectApplicationIcon2;
    public static String PagePropertiesIconDialog_SelectPageIcon;
    public static String PagePropertiesIconDialog_SelectPageIcon2;
    public static String PagePropertiesIconDialog_URLColTItle;

    public static String PaletteComposite_Palette_ExpandBar_Title;
    public static String PaletteComposite_PaletteChooserTitle;
    public static String PaletteXML_General;
    public static String PaletteComposite_Clear;
    public static String PaletteComposite_Contains;
    public static String PaletteComposite_EndsWith;
    public static String PaletteComposite_Filter;
    public static String PaletteComposite_StartsWith;

    public static String PaletteContents_ImportPalette;
    public static String PaletteContents_PaletteAlreadyExists;
    public static String PaletteContents_ConfirmPaletteRename;
    public static String PaletteContents_FilterPalettesXML;
    public static String PaletteContents_CreateNewPalette;
    public static String PaletteContents_EnterNameForPalette;
    public static String PaletteContents_InvalidCharacterEntered;
    public static String PaletteContents_NewPalette;
    public static String PaletteContents_AddCategory;
    public static String PaletteContents_ComponentAlreadyExistsWithThisName;
    public static String PaletteContents_DefaultCategoryName;
    public static String PaletteContents_DeleteCategory;
    public static String PaletteContents_DeleteComponent;
    public static String PaletteContents_DoYouWishToDeleteCategory;
    public static String PaletteContents_DuplicateCategory;
    public static String PaletteContents_DuplicateComponent;
    public static String PaletteContents_EnterNameNewCategory;
    public static String PaletteContents_No;
    public static String PaletteContents_PaletteError;
    public static String PaletteContents_Yes;
    public static String PaletteContents_CannotDeletePalette;
    public static String PaletteContents_MustBeOnePaletteAvailable;
    public static String PaletteContents_ErrorAccessingFile;
    public static String PaletteContents_ErrorLocatingFile;
    public static String PaletteContents_ErrorWritingToFile;
    public static String PaletteContents_InvalidPaletteFile;
    public static String PaletteContents_PaletteFileNotValid;
    public static String PaletteContents_EnterNewNameForPalette;
    public static String PaletteContents_IncompatableComponentTypes;
    public static String PaletteContents_AddComponentJob;
    public static String PaletteContents_LoadPaletteUIJob;
    public static String PaletteContents_SwitchingPalette;
    public static String PaletteContents_TheCurrentPaletteIsReadOnly;
    public static String PaletteContents_DoNotShowThisMessageAgain;
    public static String PaletteContents_ErrorPastingComponent;
    public static String PaletteContents_ErrorWhilePasting;
    public static String PaletteContents_ProblemWithImage;
    /**
     * These six fields are filled independently and nothing in this class joins them. Each part
     * needs its own key in the bundle, or it gets the missing-message text on its own.
     */
    public static String PaletteContents_ComponentsAddedTitle;
    public static String PaletteContents_ComponentsAddedContent_Mul;
    public static String PaletteContents_ComponentsAddedContent_single;
    public static String PaletteContents_ComponentsAddedContent_single_pix;
    public static String PaletteContents_ComponentsAddedContent_bracket_left;
    public static String PaletteContents_ComponentsAddedContent_bracket_right;

    public static String PaletteFlyOut_ComponentPalette;
    public static String PaletteModel_OutputError;
    
    public static String ParseWSDLJob;

    public static String PasteComponentAction_Paste;

    public static String PerspectiveSwitcher_Close;

    public static String PinFlyoutAction_SetNavigatorPin;
    public static String PinFlyoutAction_SetPalettePin;
    public static String PinFlyoutAction_UnsetNavigatorPin;
    public static String PinFlyoutAction_UnsetPalettePin;

    public static String PlaceholderView_PleaseWaitUpdatingApplication;

    public static String PropertiesDialog_AdvancedPagePropsMessage1;
    public static String PropertiesDialog_AdvancedPagePropsTitle;
    public static String PropertiesDialog_PleaseEnterAPageTitle;
    public static String PropertiesDialog_PleaseEnterAppTitle;
    public static String PropertiesDialog_PleaseEnterTemplateTitle;
    public static String PropertiesDialog_TranslateTitle;
    public static String PropertiesDialog_TranslateDescription;
    public static String PropertiesDialog_DialogMessage;
    public static String PropertiesDialog_DetailsRight;
    public static String PropertiesDialog_DetailsLeft;
	public static String PropertiesDialog_Error_Creating_Tab;

    public static String PropertiesView_PropertiesError;
    public static String PropertiesView_TemplateExists;

    /**
     * Case matters in matching: this lowercase name reads the key provisioningFailed and would not
     * pick up an entry spelled ProvisioningFailed.
     */
    public static String provisioningFailed;
    
    public static String RenameAction_RenameCategory;
    public static String RenameComponentAction_RenameComponent;

    public static String SaveAsTemplateAction_TemplateSaved;
    public static String SaveAsTemplateAction_YouCanViewTemplateInLibrary;
    public static String SaveAsTemplateAction_TemplateSavedAsNew;
    
    public static String SaveAsTemplateDialog_Cancel;
    public static String SaveAsTemplateDialog_Ok;
    public static String SaveAsTemplateDialog_OverwriteConfirm;
    public static String SaveAsTemplateDialog_Category;
    public static String SaveAsTemplateDialog_EnterNameDescriptionAndCategory;
    public static String SaveAsTemplateDialog_SavedAsTemplate;
    public static String SaveAsTemplateDialog_TemplateName;
    public static String SaveAsTemplateDialog_TemplateDescription;
    public static String SaveAsTemplateDialog_TemplateExistsInCategory;
    public static String SaveAsTemplateDialog_TemplateExistsTitle;
    
    public static String SaveAsTemplateAction_PleaseEnterATemplateName;

    public static String SelectComponentsDialog_Category;
    public static String SelectComponentsDialog_Components;
    public static String SelectComponentsDialog_NewCategory;
    public static String SelectComponentsDialog_SelectComponents;
    public static String SelectComponentsDialog_SelectComponentToBeAddedToPalette;
    public static String SelectComponentsDialog_SelectAll;
    public static String SelectComponentsDialog_DeselectAll;

    public static String TitleBarButton_Restore;
    
    public static String WiringComposite_HowToUse;
    public static String WiringComposite_includeAppShelfComponents;
    public static String WiringDiagram_errLoadingWires;
    public static String WiringDiagram_wire;
    public static String WiringDiagram_action;
    public static String WiringDiagram_property;
    public static String WiringDiagram_notFound;
    public static String WiringDiagram_ResolvingWires;
    public static String WiringDiagram_openingNewPageTitle;
    public static String WiringDiagram_openingNewPageMessage;
    public static String WiringDiagram_Ignore;
    public static String WiringDiagram_DeleteWires;
    public static String WiringDiagram_SideShelfPage;
    public static String WiringDiagram_TryAgain;
    public static String WiringDialog_Action;
    public static String WiringDialog_AreYouSureYouWantToCancel;
    public static String WiringDialog_Component;
    public static String WiringDialog_IncludeAnotherPage;
    public static String WiringDialog_IncludeSideShelfComponents;
    public static String WiringDialog_Page;
    public static String WiringDialog_Property;
    public static String WiringDialog_Wiring;
    public static String WiringView_AreYouSureYouWantToCancel;
    public static String WiringView_Apply;
    public static String WiringView_EnableStrictTypeChecking;
    public static String WiringView_DisableStrictTypeChecking;    
    public static String WiringView_typeCheckingChangedInfo;
    public static String WiringView_strictTypeCheckingIsNowEnabled;
    public static String WiringView_strictTypeCheckingIsNowDisabled;
    public static String WiringDiagram_DoNotShowMeThisMessageAgain;

    /* Wires Table Viewer */
    public static String WiringConstants_SourcePage;
    /**
     * The heading comment just before is only a note for readers; the loader sees these as
     * ordinary message fields like all the others.
     */
    public static String WiringConstants_SourceComponent;
    public static String WiringConstants_SourcePropertyName;
    public static String WiringConstants_SourcePropertyTitle;
    public static String WiringConstants_SourcePropertyDescription;
    public static String WiringConstants_SourceType;
    public static String WiringConstants_SourceTypeName;
    public static String WiringConstants_SourceTypeNamespace;
    public static String WiringConstants_SourceTypeRestriction;
    public static String WiringConstants_TargetPage;
    public static String WiringConstants_TargetComponent;
    public static String WiringConstants_TargetActionName;
    public static String WiringConstants_TargetActionTitle;
    public static String WiringConstants_TargetActionDescription;
    public static String WiringConstants_TargetParam;
    public static String WiringConstants_TargetType;
    public static String WiringConstants_TargetTypeName;
    public static String WiringConstants_TargetTypeNamespace;
    public static String WiringConstants_TargetTypeRestriction;    
    public static String WiringTableViewer_Delete;
    public static String WiringTableViewer_WiringDisplay;
    public static String WiringTableViewer_DialogDescription;
    public static String WiringTableViewer_Columns;
    
    public static String WiringDialog_ViewAllWires;
    public static String WiringDialog_ViewAllWiresDialog;
    public static String WiringDialog_WiringOptions;
    public static String WiringOptions_Messages;
    public static String WiringOptions_SelectMessagesToReceive;
    public static String WiringOptions_ShowIncludingPageWarning;
    public static String WiringOptions_ShowTypeCheckingHasChangedWarning;
    public static String WiringPreferences_Wiring;    
	
    /**
     * A field whose key exists only in the base file still loads for every locale. The more
     * specific files are simply missing that entry, so the base value is the one found.
     */
    public static String WireOrdinanceTab_OrderCol;
    public static String WireOrdinanceTab_SourceComponentCol;
    public static String WireOrdinanceTab_SourcePropertyCol;
    public static String WireOrdinanceTab_TargetPageCol;
    public static String WireOrdinanceTab_TargetComponentCol;
    public static String WireOrdinanceTab_TargetActionCol;
    public static String WireOrdinanceTab_MoveUp;
    public static String WireOrdinanceTab_MoveDown;
    public static String WireOrdinanceTab_PaintMessage;

    
    public static String WSDLSettingsDialog_WiringPropertiesAndActions;
    public static String WSDLSettingsDialog_UseTheTablesBelowToSpecifyWhichPropertiesAndActionsAppear;
    public static String WSDLSettingsDialog_AvailableProperties;
    public static String WSDLSettingsDialog_AvailableActions;
    public static String WSDLSettingsDialog_SelectAllProperties;
    public static String WSDLSettingsDialog_DeselectAllProperties;
    public static String WSDLSettingsDialog_SelectAllActions;
    public static String WSDLSettingsDialog_DeselectAllActions;
    public static String WSDLSettingsDialog_ParsingWsdl;
    public static String WSDLSettingsDialog_GettingWSDLInfo;
    public static String WSDLSettingsDialog_NoActionsAvailable;
    public static String WSDLSettingsDialog_NoPropertiesAvailable;
    public static String WSDLSettingDialog_LiveText;
    public static String WSDLSettingDialog_PropsAndActions;
    public static String WSDLSettingDialog_Wiring;
    public static String WSDLSettingDialog_ShowHide;
    public static String WSDLSettingDialog_EnableWindowActions;

    public static String UndoDialog_title;
    public static String UndoDialog_subTitle;
    public static String UndoDialog_time;
    public static String UndoDialog_operation;

    public static String UndoOperation_pageDeleted;
    public static String UndoOperation_pageAdded;
    public static String UndoOperation_pageModified;
    public static String UndoOperation_componentAdded;
    public static String UndoOperation_componentModified;
    public static String UndoOperation_componentDeleted;
    public static String UndoOperation_wiringModified;
    
    public static String UndoManager_saveUndoMessage;
    
    public static String FindAndReplace_menuItem;
    public static String FindAndReplace_title;
    public static String FindAndReplace_message;
    public static String FindAndReplace_filter;
    public static String FindAndReplace_go;
    public static String FindAndReplace_clear1;
    public static String FindAndReplace_clear2;
    public static String FindAndReplace_apply;
    public static String FindAndReplace_name;
    public static String FindAndReplace_value;
    public static String FindAndReplace_replace;
    public static String FindAndReplace_replaceGrp;
    public static String FindAndReplace_with;
    public static String FindAndReplace_PrefNameContains;
    public static String FindAndReplace_PrefValueContains;
    	
	public static String FlyOutContent_shelfComponents;
	public static String FlyOutContent_shelfMessage;
	public static String AddCompToAppAction_title;
	public static String ShelfLaunchWiringAction_title;
	public static String PreviewComponentAction_title;
	
	/**
	 * Changing the default locale after this class has initialized does not reload these fields.
	 * They keep the values read at first use for as long as the class stays loaded.
	 */
	public static String LeftSidebar;
	public static String RightSidebar;
	public static String LeftSidebar_hotkey;
	public static String RightSidebar_hotkey;
	public static String DisplaySettingsTab_title;
	public static String ShelfSettingsTab_appOpen;
	public static String ShelfSettingsTab_appActive;	
	public static String ShelfSettingsTab_description;
	public static String AAFActionManager_moveTo;
	public static String AAFActionManager_addTo;
	public static String TabbedDialogDescriptions_DisplaySettings;
	public static String TabbedDialogDescriptions_WireOrder;
	public static String TabbedDialogDescriptions_Landmarks;
	public static String TabbedDialogDescriptions_CompSettings; 
	public static String TabbedDialogTitle_DisplaySettings;
	public static String TabbedDialogTitle_WireOrder;
	public static String TabbedDialogTitle_Landmarks;
	public static String TabbedDialogTitle_PageSettings;
	public static String TabbedDialogTitle_AppSettings;	
	
	public static String TranslateComponentDialog_Title;
	public static String TranslateComponentDialog_Desc;
    /**
     * Each NLS message class binds its own bundle. A field of the same name in another message
     * class reads that class's bundle and never this one.
     */
    public static String Palette_AddComponentButton;
    
    public static String TabbedDialog_PagePropertiesTabApp;
    public static String TabbedDialog_PagePropertiesTabTemplate;
    public static String TabbedDialog_PagePropertiesTabPage;    
    public static String TabbedDialog_ComponentType;
    public static String TabbedDialog_PageType;
    public static String TabbedDialog_AppType;
    
    public static String CustomizeColumnActionName;
    
    public static String AAFActionManager_sidebarComponent;
    
    public static String AdvancedComponentProperties_Restore;

    public static String SidebarSettings_Top;
    public static String SidebarSettings_Middle;
    public static String SidebarSettings_Bottom;
    public static String SidebarSettings_Maximized;
    public static String SidebarSettings_Restore;
    public static String SidebarSettings_VisibleGroup;
    public static String SidebarSettings_RegionGroup;
    public static String SidebarSettings_StateGroup;
    public static String SidebarSettings_Minimized;
	/**
	 * Adding a message means declaring another public static String in this class and adding the
	 * matching key to the base properties file. The static initializer that follows is the only
	 * place in this class that assigns these fields.
	 */
	public static String RetrievingIconFrom;
	
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class cannot be instantiated: all of its state is static and set by the
     * initializer, so an instance would carry nothing.
     */
    private Messages() {
    }
}
