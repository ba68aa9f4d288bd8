/*
 * Exposes the log and error message texts as public static String fields, each filled from a
 * properties bundle when the class is first loaded. The static initializer passes the bundle base
 * name and this class to NLS.initializeMessages, which matches each public static non-final String
 * field to the bundle entry whose key equals the field name and assigns its value. Callers read
 * the fields directly, so nothing needs to be called first beyond touching the class. Adding a
 * message means adding both a field here and a key in the properties file.
 */
package com.ibm.rcp.aaf.logging;

import org.eclipse.osgi.util.NLS;

/**
 * The NLS keys
 */
@SuppressWarnings("nls")
public class LogMessages extends NLS {
	/**
	 * NLS only assigns public, static, non-final fields, so this package-private final constant is
	 * left as it is and needs no bundle entry.
	 */
	final static String __COPYRIGHT = "(c) Copyright Example Vendor 2007"; //$NON-NLS-1$

	/**
	 * Resolved by NLS as a dotted base name under com.ibm.rcp.aaf, not under this class's logging
	 * package, so moving the properties file or changing this string without the other breaks
	 * every lookup below.
	 */
	private static final String BUNDLE_NAME = "com.ibm.rcp.aaf.LogMessages"; //$NON-NLS-1$

	// Numbered runtime error messages
	public static String err_AAF_65000;
	public static String err_AAF_65001;
	
	/**
	 * Gaps between the numbers are harmless, because each field is matched to its key by name
	 * alone and neither order nor numbering matters to NLS.
	 */
	public static String err_AAF_65050;
	public static String err_AAF_65051;
	public static String err_AAF_65052;
	public static String err_AAF_65053;
	public static String err_AAF_65054;
	public static String err_AAF_65055;
	public static String err_AAF_65056;
	public static String err_AAF_65057;
	public static String err_AAF_65058;

	public static String err_AAF_65100;
	public static String err_AAF_65101;
	public static String err_AAF_65102;
	public static String err_AAF_65103;
	public static String err_AAF_65104;
	public static String err_AAF_65105;
	public static String err_AAF_65106;
	public static String err_AAF_65107;
	public static String err_AAF_65108;
	public static String err_AAF_65109;
	public static String err_AAF_65110;
	public static String err_AAF_65111;
	public static String err_AAF_65112;

	public static String err_AAF_65150;
	public static String err_AAF_65151;
	public static String err_AAF_65152;
	public static String err_AAF_65153;
	public static String err_AAF_65154;
	public static String err_AAF_65155;
	public static String err_AAF_65156;
	public static String err_AAF_65157;

	/**
	 * The whitespace before the semicolon changes nothing; the field name is still the lookup key.
	 */
	public static String err_AAF_65201	;
	public static String err_AAF_65202	;
	public static String err_AAF_65203	;
	public static String err_AAF_65204	;
	public static String err_AAF_65205	;

	public static String err_AAF_65300	;
	public static String err_AAF_65301	;
	public static String err_AAF_65302	;
	public static String err_AAF_65303	;
	public static String err_AAF_65304	;

	// AAFWindowAdvisor
	public static String warn_AAFWindowAdvisor_initaliseView;
	
	// AdaptorController
	public static String err_AdaptorController_ErrorCreatingAdaptors;

	// AdaptorError
	public static String err_AdaptorError_ErrCodeNotFound;
	public static String err_AdaptorError_InvalidArgs;
	public static String err_AdaptorError_NoAccess;
	public static String err_AdaptorError_NoError;
	public static String err_AdaptorError_PageLocked;
	public static String err_AdaptorError_UnknownError;

	// AdaptorUtil
	public static String err_AdaptorUtil_ErrorCreatingAdaptor;
	public static String err_AdaptorUtil_UnknownException;

	// AddComponentAction
	public static String err_AddComponentAction_InterruptedExceptionQueringCOmponentList;
	public static String err_AddComponentAction_ProviderReturnedNullComponentList;
	public static String err_AddComponentAction_UserCancelledAddComponent;

	// AddComponentToAppAction
	public static String err_AddComponentToAppAction_ErrorAddingComponentToApplication;

	// ComponentManager
	public static String err_ComponentManager_ComponentInfoNotFound;
	public static String err_ComponentManager_Init;
	public static String err_ComponentManager_GeneralError;
	public static String err_ComponentManager_ProblemAddingComponent;
	public static String err_ComponentManager_ProblemRemovingComponent;

	// EditModeController
	public static String err_EditModeController_ErrorAccessingTopology;
	/**
	 * The warn_ or err_ prefix is only part of the key; NLS loads every field the same way and
	 * attaches no severity to it.
	 */
	public static String warn_EditModeController_EMCAlreadyInstantiated;
	public static String err_EditModeController_ErrorCheckingRights;
	public static String err_EditModeController_ErrorRefreshingApplication;
	public static String err_EditModeController_errorSaving;
	public static String err_EditModeController_errorSavingApplication;
	public static String err_EditModeController_errorSavingTemplate;
	public static String err_EditModeController_errorSettingProperties;
	public static String err_EditModeController_errorLockingPage;
	public static String err_EditModeController_errorUnlockingPage;
	public static String err_EditModeController_errorUpdatingLayout;
	public static String err_EditModeController_FailedToUnregisterWires;
	public static String err_EditModeController_unableToCheckPageLocked;
	public static String err_EditModeController_unableToLaunchWiring;
	public static String err_EditModeController_UnsupportedApplicationType;
	public static String err_EditModeController_YouDoNotHavePrivilagesToEditApp;
	/**
	 * The key in the properties file must match this name character for character, including case,
	 * so renaming a field here without renaming its key detaches the message.
	 */
	public static String err_EditModeController_ErrorPormote;
	public static String err_EditModeController_oneApplication;
	public static String err_EditModeController_noConnectionToServer;
	public static String err_EditModeController_errorSavingConcurrentChanges;
	public static String err_EditModeController_ErrorLoadingApp;
	public static String err_EditModeController_errorEditingTemplate;
	public static String err_EditModeController_errorUnlockingTemplate;

	// EditTemplateDialog
	public static String err_EditTemplateDialog_NoPermission;

	// LayoutManager
	public static String err_LayoutManager_ioException;

	// NavComposite
	public static String err_NavComposite_ElementNameAlreadyInUse;
	public static String err_NavComposite_ProblemMovingElementDown;
	public static String err_NavComposite_ProblemMovingElementUp;
	public static String err_NavComposite_ProblemMovingElementOut;
	public static String err_NavComposite_ProblemMovingElementIn;
	public static String err_NavComposite_ProblemRenamingElement;
	public static String err_NavComposite_ProblemAddingChildPage;
	public static String err_NavComposite_ProblemAddingSiblingPage;
	public static String err_NavComposite_ProblemDeletingElement;

	// OpenEditModeDelegate
	public static String err_OpenEditModeDelegate_SevereErrorOpeningAAF;

	// PageManager
	public static String warn_PageManager_PageNotFound;

	// PaletteContents
	public static String err_PaletteContents_CategoryAlreadyExists;
	public static String err_PaletteContents_CopyError;
	public static String err_PaletteContents_InvalidCategoryName;
	public static String err_PaletteContents_InvalidName;
	public static String warn_PaletteContents_UnsuitableComponents;

	// PaletteModel
	public static String err_PaletteModel_ErrorDuringOutput;

	// ParamsAction
	public static String err_ParamsAction_ErrorLaunchingParametersUI;
	public static String err_ParamsAction_UnableToGetServerUIAdaptor;

	// Perspective
	public static String err_Perspective_FailedToCreateTopoogyModel;
	public static String err_Perspective_FailedToRetrievePageObjId;

	// PortletAdaptor
	public static String err_PortletAdaptor_ErrorConnectingToServer;

	// ProviderData
	public static String err_ProviderData_errorMessage;

	// Provisioning
	public static String err_Provisioning_provisioningFailed;

	// RolesAction
	public static String err_RolesAction_ErrorLaunchingRoles;
	public static String err_RolesAction_UnableToGetServerUIAdaptor;

	// WiringDiagram
	public static String err_WiringDiagram_SelectionFailed;
	public static String err_WiringDiagram_badWire;
	public static String err_WiringDiagram_noUI;
	public static String warn_WiringDiagram_SkippingAction;

	// XMLReader
	public static String err_XMLReader_IllegalStackState;

	/**
	 * Fields outside the commented groups load in exactly the same way, since their position in
	 * the class plays no part in the lookup.
	 */
	public static String warn_EditModeController_closeApplication;
	public static String err_PortalAdaptor_ConnectionError;
	public static String err_WiringDiagram_couldntOpenShelfPerspective;
	public static String err_EMC_TemplatesNotSupported;
	public static String err_ParsingRatios;
	public static String err_DateParsing;

	    
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, LogMessages.class);
    }
    /**
     * The private constructor blocks instantiation, because every message is read through the
     * static fields.
     */
    private LogMessages() {
    }
}
