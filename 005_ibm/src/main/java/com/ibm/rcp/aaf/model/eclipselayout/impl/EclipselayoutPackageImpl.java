package com.ibm.rcp.aaf.model.eclipselayout.impl;

import com.ibm.rcp.aaf.model.eclipselayout.ActionType;
import com.ibm.rcp.aaf.model.eclipselayout.ChildType;
import com.ibm.rcp.aaf.model.eclipselayout.CustomFiltersType;
import com.ibm.rcp.aaf.model.eclipselayout.DescriptorType;
import com.ibm.rcp.aaf.model.eclipselayout.DetachedWindowType;
import com.ibm.rcp.aaf.model.eclipselayout.DocumentRoot;
import com.ibm.rcp.aaf.model.eclipselayout.EclipselayoutFactory;
import com.ibm.rcp.aaf.model.eclipselayout.EclipselayoutPackage;
import com.ibm.rcp.aaf.model.eclipselayout.EditorAreaType;
import com.ibm.rcp.aaf.model.eclipselayout.EditorType;
import com.ibm.rcp.aaf.model.eclipselayout.EditorType1;
import com.ibm.rcp.aaf.model.eclipselayout.EditorsType;
import com.ibm.rcp.aaf.model.eclipselayout.EditorsType1;
import com.ibm.rcp.aaf.model.eclipselayout.ElementType;
import com.ibm.rcp.aaf.model.eclipselayout.ExpandedType;
import com.ibm.rcp.aaf.model.eclipselayout.FastViewsType;
import com.ibm.rcp.aaf.model.eclipselayout.FilterType;
import com.ibm.rcp.aaf.model.eclipselayout.FiltersType;
import com.ibm.rcp.aaf.model.eclipselayout.FolderType;
import com.ibm.rcp.aaf.model.eclipselayout.HiddenWindowType;
import com.ibm.rcp.aaf.model.eclipselayout.InfoType;
import com.ibm.rcp.aaf.model.eclipselayout.InputType;
import com.ibm.rcp.aaf.model.eclipselayout.ItemType;
import com.ibm.rcp.aaf.model.eclipselayout.LayoutType;
import com.ibm.rcp.aaf.model.eclipselayout.MainWindowType;
import com.ibm.rcp.aaf.model.eclipselayout.NavigationHistoryType;
import com.ibm.rcp.aaf.model.eclipselayout.PageType;
import com.ibm.rcp.aaf.model.eclipselayout.PartType;
import com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType;
import com.ibm.rcp.aaf.model.eclipselayout.PerspectivesType;
import com.ibm.rcp.aaf.model.eclipselayout.PresentationType;
import com.ibm.rcp.aaf.model.eclipselayout.SampleType;
import com.ibm.rcp.aaf.model.eclipselayout.SelectionType;
import com.ibm.rcp.aaf.model.eclipselayout.StickyStateType;
import com.ibm.rcp.aaf.model.eclipselayout.ViewLayoutRecType;
import com.ibm.rcp.aaf.model.eclipselayout.ViewStateType;
import com.ibm.rcp.aaf.model.eclipselayout.ViewType;
import com.ibm.rcp.aaf.model.eclipselayout.ViewType1;
import com.ibm.rcp.aaf.model.eclipselayout.ViewType2;
import com.ibm.rcp.aaf.model.eclipselayout.ViewType3;
import com.ibm.rcp.aaf.model.eclipselayout.ViewsType;
import com.ibm.rcp.aaf.model.eclipselayout.XmlDefinedFiltersType;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!--
 * end-user-doc -->
 * @generated
 */
public class EclipselayoutPackageImpl extends EPackageImpl implements
		EclipselayoutPackage
{

	public static final String copyright = "";

	private EClass actionTypeEClass = null;

	private EClass childTypeEClass = null;

	private EClass customFiltersTypeEClass = null;

	private EClass descriptorTypeEClass = null;

	private EClass detachedWindowTypeEClass = null;

	private EClass documentRootEClass = null;

	private EClass editorAreaTypeEClass = null;

	private EClass editorsTypeEClass = null;

	private EClass editorsType1EClass = null;

	private EClass editorTypeEClass = null;

	private EClass editorType1EClass = null;

	private EClass elementTypeEClass = null;

	private EClass expandedTypeEClass = null;

	private EClass fastViewsTypeEClass = null;

	private EClass filtersTypeEClass = null;

	private EClass filterTypeEClass = null;

	private EClass folderTypeEClass = null;

	private EClass hiddenWindowTypeEClass = null;

	private EClass infoTypeEClass = null;

	private EClass inputTypeEClass = null;

	private EClass itemTypeEClass = null;

	private EClass layoutTypeEClass = null;

	private EClass mainWindowTypeEClass = null;

	private EClass navigationHistoryTypeEClass = null;

	private EClass pageTypeEClass = null;

	private EClass partTypeEClass = null;

	private EClass perspectivesTypeEClass = null;

	private EClass perspectiveTypeEClass = null;

	private EClass presentationTypeEClass = null;

	private EClass sampleTypeEClass = null;

	private EClass selectionTypeEClass = null;

	private EClass stickyStateTypeEClass = null;

	private EClass viewLayoutRecTypeEClass = null;

	private EClass viewStateTypeEClass = null;

	private EClass viewsTypeEClass = null;

	private EClass viewTypeEClass = null;

	private EClass viewType1EClass = null;

	private EClass viewType2EClass = null;

	private EClass viewType3EClass = null;

	private EClass xmlDefinedFiltersTypeEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory method
	 * {@link #init init()}, which also performs initialization of the package, or
	 * returns the registered package, if one already exists. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private EclipselayoutPackageImpl()
	{
		super("platform:/resource/com.ibm.rcp.aaf/model/eclipselayout.xsd", EclipselayoutFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and
	 * for any others upon which it depends. Simple dependencies are satisfied by
	 * calling this method on all dependent packages before doing anything else. This
	 * method drives initialization for interdependent packages directly, in parallel
	 * with this package, itself. <p>Of this package and its interdependencies, all
	 * packages which have not yet been registered by their URI values are first
	 * created and registered. The packages are then initialized in two steps:
	 * meta-model objects for all of the packages are created before any are
	 * initialized, since one package's meta-model objects may refer to those of
	 * another. <p>Invocation of this method will not affect any packages that have
	 * already been initialized. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the package contributed to the EMF package registry
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static EclipselayoutPackage init()
	{
		if (isInited)
			return (EclipselayoutPackage) EPackage.Registry.INSTANCE
					.getEPackage("platform:/resource/com.ibm.rcp.aaf/model/eclipselayout.xsd");

		// Obtain or create and register package
		EclipselayoutPackageImpl theEclipselayoutPackage = (EclipselayoutPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("platform:/resource/com.ibm.rcp.aaf/model/eclipselayout.xsd") instanceof EclipselayoutPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("platform:/resource/com.ibm.rcp.aaf/model/eclipselayout.xsd")
				: new EclipselayoutPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		XMLTypePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theEclipselayoutPackage.createPackageContents();

		// Initialize created meta-data
		theEclipselayoutPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theEclipselayoutPackage.freeze();

		return theEclipselayoutPackage;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.ActionType <em>Action Type</em>}'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Action Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ActionType
	 * @generated
	 */
	public EClass getActionType()
	{
		return actionTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.ActionType#getId <em>Id</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ActionType#getId()
	 * @see #getActionType()
	 * @generated
	 */
	public EAttribute getActionType_Id()
	{
		return (EAttribute) actionTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.ChildType <em>Child Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Child Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ChildType
	 * @generated
	 */
	public EClass getChildType()
	{
		return childTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.ChildType#getFilterId <em>Filter Id</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Filter Id</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ChildType#getFilterId()
	 * @see #getChildType()
	 * @generated
	 */
	public EAttribute getChildType_FilterId()
	{
		return (EAttribute) childTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.ChildType#getIsEnabled <em>Is Enabled</em>}
	 * '. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Is Enabled</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ChildType#getIsEnabled()
	 * @see #getChildType()
	 * @generated
	 */
	public EAttribute getChildType_IsEnabled()
	{
		return (EAttribute) childTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.CustomFiltersType <em>Custom Filters Type</em>
	 * }'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Custom Filters Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.CustomFiltersType
	 * @generated
	 */
	public EClass getCustomFiltersType()
	{
		return customFiltersTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.CustomFiltersType#getXmlDefinedFilters <em>Xml Defined Filters</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Xml Defined Filters</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.CustomFiltersType#getXmlDefinedFilters()
	 * @see #getCustomFiltersType()
	 * @generated
	 */
	public EReference getCustomFiltersType_XmlDefinedFilters()
	{
		return (EReference) customFiltersTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.CustomFiltersType#getUserDefinedPatternsEnabled <em>User Defined Patterns Enabled</em>}
	 * '. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>User Defined Patterns Enabled</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.CustomFiltersType#getUserDefinedPatternsEnabled()
	 * @see #getCustomFiltersType()
	 * @generated
	 */
	public EAttribute getCustomFiltersType_UserDefinedPatternsEnabled()
	{
		return (EAttribute) customFiltersTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.DescriptorType <em>Descriptor Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Descriptor Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.DescriptorType
	 * @generated
	 */
	public EClass getDescriptorType()
	{
		return descriptorTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.DescriptorType#getClass_ <em>Class</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Class</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.DescriptorType#getClass_()
	 * @see #getDescriptorType()
	 * @generated
	 */
	public EAttribute getDescriptorType_Class()
	{
		return (EAttribute) descriptorTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.DescriptorType#getId <em>Id</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.DescriptorType#getId()
	 * @see #getDescriptorType()
	 * @generated
	 */
	public EAttribute getDescriptorType_Id()
	{
		return (EAttribute) descriptorTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.DescriptorType#getLabel <em>Label</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Label</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.DescriptorType#getLabel()
	 * @see #getDescriptorType()
	 * @generated
	 */
	public EAttribute getDescriptorType_Label()
	{
		return (EAttribute) descriptorTypeEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.DetachedWindowType <em>Detached Window Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Detached Window Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.DetachedWindowType
	 * @generated
	 */
	public EClass getDetachedWindowType()
	{
		return detachedWindowTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.DetachedWindowType#getFolder <em>Folder</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Folder</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.DetachedWindowType#getFolder()
	 * @see #getDetachedWindowType()
	 * @generated
	 */
	public EReference getDetachedWindowType_Folder()
	{
		return (EReference) detachedWindowTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.DetachedWindowType#getView <em>View</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>View</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.DetachedWindowType#getView()
	 * @see #getDetachedWindowType()
	 * @generated
	 */
	public EReference getDetachedWindowType_View()
	{
		return (EReference) detachedWindowTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.DetachedWindowType#getHeight <em>Height</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Height</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.DetachedWindowType#getHeight()
	 * @see #getDetachedWindowType()
	 * @generated
	 */
	public EAttribute getDetachedWindowType_Height()
	{
		return (EAttribute) detachedWindowTypeEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.DetachedWindowType#getWidth <em>Width</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Width</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.DetachedWindowType#getWidth()
	 * @see #getDetachedWindowType()
	 * @generated
	 */
	public EAttribute getDetachedWindowType_Width()
	{
		return (EAttribute) detachedWindowTypeEClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.DetachedWindowType#getX <em>X</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>X</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.DetachedWindowType#getX()
	 * @see #getDetachedWindowType()
	 * @generated
	 */
	public EAttribute getDetachedWindowType_X()
	{
		return (EAttribute) detachedWindowTypeEClass.getEStructuralFeatures()
				.get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.DetachedWindowType#getY <em>Y</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Y</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.DetachedWindowType#getY()
	 * @see #getDetachedWindowType()
	 * @generated
	 */
	public EAttribute getDetachedWindowType_Y()
	{
		return (EAttribute) detachedWindowTypeEClass.getEStructuralFeatures()
				.get(5);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.DocumentRoot <em>Document Root</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Document Root</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.DocumentRoot
	 * @generated
	 */
	public EClass getDocumentRoot()
	{
		return documentRootEClass;
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.ibm.rcp.aaf.model.eclipselayout.DocumentRoot#getMixed <em>Mixed</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Mixed</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.DocumentRoot#getMixed()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	public EAttribute getDocumentRoot_Mixed()
	{
		return (EAttribute) documentRootEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the map '{@link com.ibm.rcp.aaf.model.eclipselayout.DocumentRoot#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the map '<em>XMLNS Prefix Map</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.DocumentRoot#getXMLNSPrefixMap()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	public EReference getDocumentRoot_XMLNSPrefixMap()
	{
		return (EReference) documentRootEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for the map '{@link com.ibm.rcp.aaf.model.eclipselayout.DocumentRoot#getXSISchemaLocation <em>XSI Schema Location</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the map '<em>XSI Schema Location</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.DocumentRoot#getXSISchemaLocation()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	public EReference getDocumentRoot_XSISchemaLocation()
	{
		return (EReference) documentRootEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.DocumentRoot#getSample <em>Sample</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Sample</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.DocumentRoot#getSample()
	 * @see #getDocumentRoot()
	 * @generated
	 */
	public EReference getDocumentRoot_Sample()
	{
		return (EReference) documentRootEClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorAreaType <em>Editor Area Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Editor Area Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorAreaType
	 * @generated
	 */
	public EClass getEditorAreaType()
	{
		return editorAreaTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorAreaType#getInfo <em>Info</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Info</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorAreaType#getInfo()
	 * @see #getEditorAreaType()
	 * @generated
	 */
	public EReference getEditorAreaType_Info()
	{
		return (EReference) editorAreaTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorAreaType#getActiveWorkbook <em>Active Workbook</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Active Workbook</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorAreaType#getActiveWorkbook()
	 * @see #getEditorAreaType()
	 * @generated
	 */
	public EAttribute getEditorAreaType_ActiveWorkbook()
	{
		return (EAttribute) editorAreaTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorsType <em>Editors Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Editors Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorsType
	 * @generated
	 */
	public EClass getEditorsType()
	{
		return editorsTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorsType#getEditor <em>Editor</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Editor</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorsType#getEditor()
	 * @see #getEditorsType()
	 * @generated
	 */
	public EReference getEditorsType_Editor()
	{
		return (EReference) editorsTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorsType1 <em>Editors Type1</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Editors Type1</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorsType1
	 * @generated
	 */
	public EClass getEditorsType1()
	{
		return editorsType1EClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorsType1#getEditorArea <em>Editor Area</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Editor Area</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorsType1#getEditorArea()
	 * @see #getEditorsType1()
	 * @generated
	 */
	public EReference getEditorsType1_EditorArea()
	{
		return (EReference) editorsType1EClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorsType1#getEditor <em>Editor</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Editor</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorsType1#getEditor()
	 * @see #getEditorsType1()
	 * @generated
	 */
	public EReference getEditorsType1_Editor()
	{
		return (EReference) editorsType1EClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorType <em>Editor Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Editor Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorType
	 * @generated
	 */
	public EClass getEditorType()
	{
		return editorTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorType#getFactoryID <em>Factory ID</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Factory ID</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorType#getFactoryID()
	 * @see #getEditorType()
	 * @generated
	 */
	public EAttribute getEditorType_FactoryID()
	{
		return (EAttribute) editorTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorType#getId <em>Id</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorType#getId()
	 * @see #getEditorType()
	 * @generated
	 */
	public EAttribute getEditorType_Id()
	{
		return (EAttribute) editorTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorType#getPath <em>Path</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Path</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorType#getPath()
	 * @see #getEditorType()
	 * @generated
	 */
	public EAttribute getEditorType_Path()
	{
		return (EAttribute) editorTypeEClass.getEStructuralFeatures()
				.get(2);
	}
	
	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorType1 <em>Editor Type1</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Editor Type1</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorType1
	 * @generated
	 */
	public EClass getEditorType1()
	{
		return editorType1EClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorType1#getInput <em>Input</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Input</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorType1#getInput()
	 * @see #getEditorType1()
	 * @generated
	 */
	public EReference getEditorType1_Input()
	{
		return (EReference) editorType1EClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorType1#getActivePart <em>Active Part</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Active Part</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorType1#getActivePart()
	 * @see #getEditorType1()
	 * @generated
	 */
	public EAttribute getEditorType1_ActivePart()
	{
		return (EAttribute) editorType1EClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorType1#getFocus <em>Focus</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Focus</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorType1#getFocus()
	 * @see #getEditorType1()
	 * @generated
	 */
	public EAttribute getEditorType1_Focus()
	{
		return (EAttribute) editorType1EClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorType1#getId <em>Id</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorType1#getId()
	 * @see #getEditorType1()
	 * @generated
	 */
	public EAttribute getEditorType1_Id()
	{
		return (EAttribute) editorType1EClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorType1#getName <em>Name</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorType1#getName()
	 * @see #getEditorType1()
	 * @generated
	 */
	public EAttribute getEditorType1_Name()
	{
		return (EAttribute) editorType1EClass.getEStructuralFeatures()
				.get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorType1#getPartName <em>Part Name</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Part Name</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorType1#getPartName()
	 * @see #getEditorType1()
	 * @generated
	 */
	public EAttribute getEditorType1_PartName()
	{
		return (EAttribute) editorType1EClass.getEStructuralFeatures()
				.get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorType1#getPath <em>Path</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Path</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorType1#getPath()
	 * @see #getEditorType1()
	 * @generated
	 */
	public EAttribute getEditorType1_Path()
	{
		return (EAttribute) editorType1EClass.getEStructuralFeatures()
				.get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorType1#getTitle <em>Title</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Title</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorType1#getTitle()
	 * @see #getEditorType1()
	 * @generated
	 */
	public EAttribute getEditorType1_Title()
	{
		return (EAttribute) editorType1EClass.getEStructuralFeatures()
				.get(7);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorType1#getTooltip <em>Tooltip</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Tooltip</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorType1#getTooltip()
	 * @see #getEditorType1()
	 * @generated
	 */
	public EAttribute getEditorType1_Tooltip()
	{
		return (EAttribute) editorType1EClass.getEStructuralFeatures()
				.get(8);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorType1#getWorkbook <em>Workbook</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Workbook</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorType1#getWorkbook()
	 * @see #getEditorType1()
	 * @generated
	 */
	public EAttribute getEditorType1_Workbook()
	{
		return (EAttribute) editorType1EClass.getEStructuralFeatures()
				.get(9);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.ElementType <em>Element Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Element Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ElementType
	 * @generated
	 */
	public EClass getElementType()
	{
		return elementTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.ElementType#getPath <em>Path</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Path</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ElementType#getPath()
	 * @see #getElementType()
	 * @generated
	 */
	public EAttribute getElementType_Path()
	{
		return (EAttribute) elementTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.ExpandedType <em>Expanded Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Expanded Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ExpandedType
	 * @generated
	 */
	public EClass getExpandedType()
	{
		return expandedTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.rcp.aaf.model.eclipselayout.ExpandedType#getElement <em>Element</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Element</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ExpandedType#getElement()
	 * @see #getExpandedType()
	 * @generated
	 */
	public EReference getExpandedType_Element()
	{
		return (EReference) expandedTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.FastViewsType <em>Fast Views Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Fast Views Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.FastViewsType
	 * @generated
	 */
	public EClass getFastViewsType()
	{
		return fastViewsTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.rcp.aaf.model.eclipselayout.FastViewsType#getView <em>View</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>View</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.FastViewsType#getView()
	 * @see #getFastViewsType()
	 * @generated
	 */
	public EReference getFastViewsType_View()
	{
		return (EReference) fastViewsTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.FiltersType <em>Filters Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Filters Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.FiltersType
	 * @generated
	 */
	public EClass getFiltersType()
	{
		return filtersTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.rcp.aaf.model.eclipselayout.FiltersType#getFilter <em>Filter</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Filter</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.FiltersType#getFilter()
	 * @see #getFiltersType()
	 * @generated
	 */
	public EReference getFiltersType_Filter()
	{
		return (EReference) filtersTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.FilterType <em>Filter Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Filter Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.FilterType
	 * @generated
	 */
	public EClass getFilterType()
	{
		return filterTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.FilterType#getElement <em>Element</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Element</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.FilterType#getElement()
	 * @see #getFilterType()
	 * @generated
	 */
	public EAttribute getFilterType_Element()
	{
		return (EAttribute) filterTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.FilterType#getIsEnabled <em>Is Enabled</em>}
	 * '. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Is Enabled</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.FilterType#getIsEnabled()
	 * @see #getFilterType()
	 * @generated
	 */
	public EAttribute getFilterType_IsEnabled()
	{
		return (EAttribute) filterTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.FolderType <em>Folder Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Folder Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.FolderType
	 * @generated
	 */
	public EClass getFolderType()
	{
		return folderTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.rcp.aaf.model.eclipselayout.FolderType#getPage <em>Page</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Page</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.FolderType#getPage()
	 * @see #getFolderType()
	 * @generated
	 */
	public EReference getFolderType_Page()
	{
		return (EReference) folderTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.FolderType#getPresentation <em>Presentation</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Presentation</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.FolderType#getPresentation()
	 * @see #getFolderType()
	 * @generated
	 */
	public EReference getFolderType_Presentation()
	{
		return (EReference) folderTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.FolderType#getActivePageID <em>Active Page ID</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Active Page ID</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.FolderType#getActivePageID()
	 * @see #getFolderType()
	 * @generated
	 */
	public EAttribute getFolderType_ActivePageID()
	{
		return (EAttribute) folderTypeEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.FolderType#getAppearance <em>Appearance</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Appearance</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.FolderType#getAppearance()
	 * @see #getFolderType()
	 * @generated
	 */
	public EAttribute getFolderType_Appearance()
	{
		return (EAttribute) folderTypeEClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.FolderType#getExpanded <em>Expanded</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Expanded</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.FolderType#getExpanded()
	 * @see #getFolderType()
	 * @generated
	 */
	public EAttribute getFolderType_Expanded()
	{
		return (EAttribute) folderTypeEClass.getEStructuralFeatures()
				.get(4);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.HiddenWindowType <em>Hidden Window Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Hidden Window Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.HiddenWindowType
	 * @generated
	 */
	public EClass getHiddenWindowType()
	{
		return hiddenWindowTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.HiddenWindowType#getFolder <em>Folder</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Folder</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.HiddenWindowType#getFolder()
	 * @see #getHiddenWindowType()
	 * @generated
	 */
	public EReference getHiddenWindowType_Folder()
	{
		return (EReference) hiddenWindowTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.HiddenWindowType#getView <em>View</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>View</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.HiddenWindowType#getView()
	 * @see #getHiddenWindowType()
	 * @generated
	 */
	public EReference getHiddenWindowType_View()
	{
		return (EReference) hiddenWindowTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.HiddenWindowType#getHeight <em>Height</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Height</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.HiddenWindowType#getHeight()
	 * @see #getHiddenWindowType()
	 * @generated
	 */
	public EAttribute getHiddenWindowType_Height()
	{
		return (EAttribute) hiddenWindowTypeEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.HiddenWindowType#getWidth <em>Width</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Width</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.HiddenWindowType#getWidth()
	 * @see #getHiddenWindowType()
	 * @generated
	 */
	public EAttribute getHiddenWindowType_Width()
	{
		return (EAttribute) hiddenWindowTypeEClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.HiddenWindowType#getX <em>X</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>X</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.HiddenWindowType#getX()
	 * @see #getHiddenWindowType()
	 * @generated
	 */
	public EAttribute getHiddenWindowType_X()
	{
		return (EAttribute) hiddenWindowTypeEClass.getEStructuralFeatures()
				.get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.HiddenWindowType#getY <em>Y</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Y</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.HiddenWindowType#getY()
	 * @see #getHiddenWindowType()
	 * @generated
	 */
	public EAttribute getHiddenWindowType_Y()
	{
		return (EAttribute) hiddenWindowTypeEClass.getEStructuralFeatures()
				.get(5);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.InfoType <em>Info Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Info Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.InfoType
	 * @generated
	 */
	public EClass getInfoType()
	{
		return infoTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.InfoType#getFolder <em>Folder</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Folder</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.InfoType#getFolder()
	 * @see #getInfoType()
	 * @generated
	 */
	public EReference getInfoType_Folder()
	{
		return (EReference) infoTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.InfoType#isFolder <em>Folder</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Folder</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.InfoType#isFolder()
	 * @see #getInfoType()
	 * @generated
	 */
	public EAttribute getInfoType_Folder1()
	{
		return (EAttribute) infoTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.InfoType#getPart <em>Part</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Part</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.InfoType#getPart()
	 * @see #getInfoType()
	 * @generated
	 */
	public EAttribute getInfoType_Part()
	{
		return (EAttribute) infoTypeEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.InfoType#getRatio <em>Ratio</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Ratio</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.InfoType#getRatio()
	 * @see #getInfoType()
	 * @generated
	 */
	public EAttribute getInfoType_Ratio()
	{
		return (EAttribute) infoTypeEClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.InfoType#getRatioLeft <em>Ratio Left</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Ratio Left</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.InfoType#getRatioLeft()
	 * @see #getInfoType()
	 * @generated
	 */
	public EAttribute getInfoType_RatioLeft()
	{
		return (EAttribute) infoTypeEClass.getEStructuralFeatures()
				.get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.InfoType#getRatioRight <em>Ratio Right</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Ratio Right</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.InfoType#getRatioRight()
	 * @see #getInfoType()
	 * @generated
	 */
	public EAttribute getInfoType_RatioRight()
	{
		return (EAttribute) infoTypeEClass.getEStructuralFeatures()
				.get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.InfoType#getRelationship <em>Relationship</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Relationship</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.InfoType#getRelationship()
	 * @see #getInfoType()
	 * @generated
	 */
	public EAttribute getInfoType_Relationship()
	{
		return (EAttribute) infoTypeEClass.getEStructuralFeatures()
				.get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.InfoType#getRelative <em>Relative</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Relative</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.InfoType#getRelative()
	 * @see #getInfoType()
	 * @generated
	 */
	public EAttribute getInfoType_Relative()
	{
		return (EAttribute) infoTypeEClass.getEStructuralFeatures()
				.get(7);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.InputType <em>Input Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Input Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.InputType
	 * @generated
	 */
	public EClass getInputType()
	{
		return inputTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.InputType#getFactoryID <em>Factory ID</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Factory ID</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.InputType#getFactoryID()
	 * @see #getInputType()
	 * @generated
	 */
	public EAttribute getInputType_FactoryID()
	{
		return (EAttribute) inputTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.InputType#getPath <em>Path</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Path</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.InputType#getPath()
	 * @see #getInputType()
	 * @generated
	 */
	public EAttribute getInputType_Path()
	{
		return (EAttribute) inputTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.ItemType <em>Item Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Item Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ItemType
	 * @generated
	 */
	public EClass getItemType()
	{
		return itemTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.ItemType#isActive <em>Active</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Active</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ItemType#isActive()
	 * @see #getItemType()
	 * @generated
	 */
	public EAttribute getItemType_Active()
	{
		return (EAttribute) itemTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.ItemType#getHistoryLabel <em>History
	 * Label</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>History Label</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ItemType#getHistoryLabel()
	 * @see #getItemType()
	 * @generated
	 */
	public EAttribute getItemType_HistoryLabel()
	{
		return (EAttribute) itemTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.ItemType#getIndex <em>Index</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Index</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ItemType#getIndex()
	 * @see #getItemType()
	 * @generated
	 */
	public EAttribute getItemType_Index()
	{
		return (EAttribute) itemTypeEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.LayoutType <em>Layout Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Layout Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.LayoutType
	 * @generated
	 */
	public EClass getLayoutType()
	{
		return layoutTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.LayoutType#getMainWindow <em>Main Window</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Main Window</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.LayoutType#getMainWindow()
	 * @see #getLayoutType()
	 * @generated
	 */
	public EReference getLayoutType_MainWindow()
	{
		return (EReference) layoutTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.rcp.aaf.model.eclipselayout.LayoutType#getDetachedWindow <em>Detached Window</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Detached Window</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.LayoutType#getDetachedWindow()
	 * @see #getLayoutType()
	 * @generated
	 */
	public EReference getLayoutType_DetachedWindow()
	{
		return (EReference) layoutTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.rcp.aaf.model.eclipselayout.LayoutType#getHiddenWindow <em>Hidden Window</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Hidden Window</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.LayoutType#getHiddenWindow()
	 * @see #getLayoutType()
	 * @generated
	 */
	public EReference getLayoutType_HiddenWindow()
	{
		return (EReference) layoutTypeEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.MainWindowType <em>Main Window Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Main Window Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.MainWindowType
	 * @generated
	 */
	public EClass getMainWindowType()
	{
		return mainWindowTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.rcp.aaf.model.eclipselayout.MainWindowType#getInfo <em>Info</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Info</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.MainWindowType#getInfo()
	 * @see #getMainWindowType()
	 * @generated
	 */
	public EReference getMainWindowType_Info()
	{
		return (EReference) mainWindowTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.NavigationHistoryType <em>Navigation History
	 * Type</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Navigation History Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.NavigationHistoryType
	 * @generated
	 */
	public EClass getNavigationHistoryType()
	{
		return navigationHistoryTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.NavigationHistoryType#getEditors <em>Editors</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Editors</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.NavigationHistoryType#getEditors()
	 * @see #getNavigationHistoryType()
	 * @generated
	 */
	public EReference getNavigationHistoryType_Editors()
	{
		return (EReference) navigationHistoryTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.rcp.aaf.model.eclipselayout.NavigationHistoryType#getItem <em>Item</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Item</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.NavigationHistoryType#getItem()
	 * @see #getNavigationHistoryType()
	 * @generated
	 */
	public EReference getNavigationHistoryType_Item()
	{
		return (EReference) navigationHistoryTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.PageType <em>Page Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Page Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PageType
	 * @generated
	 */
	public EClass getPageType()
	{
		return pageTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.PageType#getContent <em>Content</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Content</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PageType#getContent()
	 * @see #getPageType()
	 * @generated
	 */
	public EAttribute getPageType_Content()
	{
		return (EAttribute) pageTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.PageType#getLabel <em>Label</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Label</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PageType#getLabel()
	 * @see #getPageType()
	 * @generated
	 */
	public EAttribute getPageType_Label()
	{
		return (EAttribute) pageTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.PartType <em>Part Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Part Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PartType
	 * @generated
	 */
	public EClass getPartType()
	{
		return partTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.PartType#getId <em>Id</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PartType#getId()
	 * @see #getPartType()
	 * @generated
	 */
	public EAttribute getPartType_Id()
	{
		return (EAttribute) partTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.PerspectivesType <em>Perspectives Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Perspectives Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PerspectivesType
	 * @generated
	 */
	public EClass getPerspectivesType()
	{
		return perspectivesTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.rcp.aaf.model.eclipselayout.PerspectivesType#getPerspective <em>Perspective</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Perspective</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PerspectivesType#getPerspective()
	 * @see #getPerspectivesType()
	 * @generated
	 */
	public EReference getPerspectivesType_Perspective()
	{
		return (EReference) perspectivesTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.PerspectivesType#getActivePart <em>Active
	 * Part</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Active Part</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PerspectivesType#getActivePart()
	 * @see #getPerspectivesType()
	 * @generated
	 */
	public EAttribute getPerspectivesType_ActivePart()
	{
		return (EAttribute) perspectivesTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.PerspectivesType#getActivePerspective <em>Active
	 * Perspective</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Active Perspective</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PerspectivesType#getActivePerspective()
	 * @see #getPerspectivesType()
	 * @generated
	 */
	public EAttribute getPerspectivesType_ActivePerspective()
	{
		return (EAttribute) perspectivesTypeEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType <em>Perspective Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Perspective Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType
	 * @generated
	 */
	public EClass getPerspectiveType()
	{
		return perspectiveTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getDescriptor <em>Descriptor</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Descriptor</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getDescriptor()
	 * @see #getPerspectiveType()
	 * @generated
	 */
	public EReference getPerspectiveType_Descriptor()
	{
		return (EReference) perspectiveTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getAlwaysOnActionSet <em>Always On Action Set</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Always On Action Set</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getAlwaysOnActionSet()
	 * @see #getPerspectiveType()
	 * @generated
	 */
	public EReference getPerspectiveType_AlwaysOnActionSet()
	{
		return (EReference) perspectiveTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getShowViewAction <em>Show View Action</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Show View Action</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getShowViewAction()
	 * @see #getPerspectiveType()
	 * @generated
	 */
	public EReference getPerspectiveType_ShowViewAction()
	{
		return (EReference) perspectiveTypeEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getNewWizardAction <em>New Wizard Action</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>New Wizard Action</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getNewWizardAction()
	 * @see #getPerspectiveType()
	 * @generated
	 */
	public EReference getPerspectiveType_NewWizardAction()
	{
		return (EReference) perspectiveTypeEClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getPerspectiveAction <em>Perspective Action</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Perspective Action</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getPerspectiveAction()
	 * @see #getPerspectiveType()
	 * @generated
	 */
	public EReference getPerspectiveType_PerspectiveAction()
	{
		return (EReference) perspectiveTypeEClass.getEStructuralFeatures()
				.get(4);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getView <em>View</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>View</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getView()
	 * @see #getPerspectiveType()
	 * @generated
	 */
	public EReference getPerspectiveType_View()
	{
		return (EReference) perspectiveTypeEClass.getEStructuralFeatures()
				.get(5);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getViewLayoutRec <em>View Layout Rec</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>View Layout Rec</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getViewLayoutRec()
	 * @see #getPerspectiveType()
	 * @generated
	 */
	public EReference getPerspectiveType_ViewLayoutRec()
	{
		return (EReference) perspectiveTypeEClass.getEStructuralFeatures()
				.get(6);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getFastViews <em>Fast Views</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Fast Views</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getFastViews()
	 * @see #getPerspectiveType()
	 * @generated
	 */
	public EReference getPerspectiveType_FastViews()
	{
		return (EReference) perspectiveTypeEClass.getEStructuralFeatures()
				.get(7);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getLayout <em>Layout</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Layout</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getLayout()
	 * @see #getPerspectiveType()
	 * @generated
	 */
	public EReference getPerspectiveType_Layout()
	{
		return (EReference) perspectiveTypeEClass.getEStructuralFeatures()
				.get(8);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getEditorAreaVisible <em>Editor Area Visible</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Editor Area Visible</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getEditorAreaVisible()
	 * @see #getPerspectiveType()
	 * @generated
	 */
	public EAttribute getPerspectiveType_EditorAreaVisible()
	{
		return (EAttribute) perspectiveTypeEClass.getEStructuralFeatures()
				.get(9);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getFixed <em>Fixed</em>}
	 * '. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Fixed</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getFixed()
	 * @see #getPerspectiveType()
	 * @generated
	 */
	public EAttribute getPerspectiveType_Fixed()
	{
		return (EAttribute) perspectiveTypeEClass.getEStructuralFeatures()
				.get(10);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType#getVersion()
	 * @see #getPerspectiveType()
	 * @generated
	 */
	public EAttribute getPerspectiveType_Version()
	{
		return (EAttribute) perspectiveTypeEClass.getEStructuralFeatures()
				.get(11);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.PresentationType <em>Presentation Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Presentation Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PresentationType
	 * @generated
	 */
	public EClass getPresentationType()
	{
		return presentationTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.rcp.aaf.model.eclipselayout.PresentationType#getPart <em>Part</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Part</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PresentationType#getPart()
	 * @see #getPresentationType()
	 * @generated
	 */
	public EReference getPresentationType_Part()
	{
		return (EReference) presentationTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.PresentationType#getId <em>Id</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PresentationType#getId()
	 * @see #getPresentationType()
	 * @generated
	 */
	public EAttribute getPresentationType_Id()
	{
		return (EAttribute) presentationTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.SampleType <em>Sample Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Sample Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.SampleType
	 * @generated
	 */
	public EClass getSampleType()
	{
		return sampleTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.SampleType#getEditors <em>Editors</em>}
	 * '. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Editors</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.SampleType#getEditors()
	 * @see #getSampleType()
	 * @generated
	 */
	public EReference getSampleType_Editors()
	{
		return (EReference) sampleTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.SampleType#getViews <em>Views</em>}
	 * '. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Views</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.SampleType#getViews()
	 * @see #getSampleType()
	 * @generated
	 */
	public EReference getSampleType_Views()
	{
		return (EReference) sampleTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.SampleType#getPerspectives <em>Perspectives</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Perspectives</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.SampleType#getPerspectives()
	 * @see #getSampleType()
	 * @generated
	 */
	public EReference getSampleType_Perspectives()
	{
		return (EReference) sampleTypeEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.SampleType#getNavigationHistory <em>Navigation History</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Navigation History</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.SampleType#getNavigationHistory()
	 * @see #getSampleType()
	 * @generated
	 */
	public EReference getSampleType_NavigationHistory()
	{
		return (EReference) sampleTypeEClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.SampleType#getStickyState <em>Sticky State</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Sticky State</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.SampleType#getStickyState()
	 * @see #getSampleType()
	 * @generated
	 */
	public EReference getSampleType_StickyState()
	{
		return (EReference) sampleTypeEClass.getEStructuralFeatures()
				.get(4);
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.ibm.rcp.aaf.model.eclipselayout.SampleType#getAny <em>Any</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Any</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.SampleType#getAny()
	 * @see #getSampleType()
	 * @generated
	 */
	public EAttribute getSampleType_Any()
	{
		return (EAttribute) sampleTypeEClass.getEStructuralFeatures()
				.get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.SampleType#getAggregateWorkingSetId <em>Aggregate
	 * Working Set Id</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Aggregate Working Set Id</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.SampleType#getAggregateWorkingSetId()
	 * @see #getSampleType()
	 * @generated
	 */
	public EAttribute getSampleType_AggregateWorkingSetId()
	{
		return (EAttribute) sampleTypeEClass.getEStructuralFeatures()
				.get(6);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.SelectionType <em>Selection Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Selection Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.SelectionType
	 * @generated
	 */
	public EClass getSelectionType()
	{
		return selectionTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.SelectionType#getElement <em>Element</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Element</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.SelectionType#getElement()
	 * @see #getSelectionType()
	 * @generated
	 */
	public EReference getSelectionType_Element()
	{
		return (EReference) selectionTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.StickyStateType <em>Sticky State Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Sticky State Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.StickyStateType
	 * @generated
	 */
	public EClass getStickyStateType()
	{
		return stickyStateTypeEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewLayoutRecType <em>View Layout Rec Type</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>View Layout Rec Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewLayoutRecType
	 * @generated
	 */
	public EClass getViewLayoutRecType()
	{
		return viewLayoutRecTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewLayoutRecType#isCloseable <em>Closeable</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Closeable</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewLayoutRecType#isCloseable()
	 * @see #getViewLayoutRecType()
	 * @generated
	 */
	public EAttribute getViewLayoutRecType_Closeable()
	{
		return (EAttribute) viewLayoutRecTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewLayoutRecType#getId <em>Id</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewLayoutRecType#getId()
	 * @see #getViewLayoutRecType()
	 * @generated
	 */
	public EAttribute getViewLayoutRecType_Id()
	{
		return (EAttribute) viewLayoutRecTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewLayoutRecType#isMoveable <em>Moveable</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Moveable</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewLayoutRecType#isMoveable()
	 * @see #getViewLayoutRecType()
	 * @generated
	 */
	public EAttribute getViewLayoutRecType_Moveable()
	{
		return (EAttribute) viewLayoutRecTypeEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewLayoutRecType#isShowTitle <em>Show Title</em>}
	 * '. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Show Title</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewLayoutRecType#isShowTitle()
	 * @see #getViewLayoutRecType()
	 * @generated
	 */
	public EAttribute getViewLayoutRecType_ShowTitle()
	{
		return (EAttribute) viewLayoutRecTypeEClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewLayoutRecType#isStandalone <em>Standalone</em>}
	 * '. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Standalone</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewLayoutRecType#isStandalone()
	 * @see #getViewLayoutRecType()
	 * @generated
	 */
	public EAttribute getViewLayoutRecType_Standalone()
	{
		return (EAttribute) viewLayoutRecTypeEClass.getEStructuralFeatures()
				.get(4);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewStateType <em>View State Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>View State Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewStateType
	 * @generated
	 */
	public EClass getViewStateType()
	{
		return viewStateTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewStateType#getFilters <em>Filters</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Filters</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewStateType#getFilters()
	 * @see #getViewStateType()
	 * @generated
	 */
	public EReference getViewStateType_Filters()
	{
		return (EReference) viewStateTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewStateType#getCustomFilters <em>Custom Filters</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Custom Filters</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewStateType#getCustomFilters()
	 * @see #getViewStateType()
	 * @generated
	 */
	public EReference getViewStateType_CustomFilters()
	{
		return (EReference) viewStateTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewStateType#getExpanded <em>Expanded</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Expanded</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewStateType#getExpanded()
	 * @see #getViewStateType()
	 * @generated
	 */
	public EReference getViewStateType_Expanded()
	{
		return (EReference) viewStateTypeEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewStateType#getSelection <em>Selection</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Selection</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewStateType#getSelection()
	 * @see #getViewStateType()
	 * @generated
	 */
	public EReference getViewStateType_Selection()
	{
		return (EReference) viewStateTypeEClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewStateType#getAny <em>Any</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Any</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewStateType#getAny()
	 * @see #getViewStateType()
	 * @generated
	 */
	public EAttribute getViewStateType_Any()
	{
		return (EAttribute) viewStateTypeEClass.getEStructuralFeatures()
				.get(4);
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewStateType#getAnyAttribute <em>Any
	 * Attribute</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Any Attribute</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewStateType#getAnyAttribute()
	 * @see #getViewStateType()
	 * @generated
	 */
	public EAttribute getViewStateType_AnyAttribute()
	{
		return (EAttribute) viewStateTypeEClass.getEStructuralFeatures()
				.get(5);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewsType <em>Views Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Views Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewsType
	 * @generated
	 */
	public EClass getViewsType()
	{
		return viewsTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewsType#getView <em>View</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>View</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewsType#getView()
	 * @see #getViewsType()
	 * @generated
	 */
	public EReference getViewsType_View()
	{
		return (EReference) viewsTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewType <em>View Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>View Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewType
	 * @generated
	 */
	public EClass getViewType()
	{
		return viewTypeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewType#getId <em>Id</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewType#getId()
	 * @see #getViewType()
	 * @generated
	 */
	public EAttribute getViewType_Id()
	{
		return (EAttribute) viewTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewType1 <em>View Type1</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>View Type1</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewType1
	 * @generated
	 */
	public EClass getViewType1()
	{
		return viewType1EClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewType1#getId <em>Id</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewType1#getId()
	 * @see #getViewType1()
	 * @generated
	 */
	public EAttribute getViewType1_Id()
	{
		return (EAttribute) viewType1EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewType2 <em>View Type2</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>View Type2</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewType2
	 * @generated
	 */
	public EClass getViewType2()
	{
		return viewType2EClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewType2#getId <em>Id</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewType2#getId()
	 * @see #getViewType2()
	 * @generated
	 */
	public EAttribute getViewType2_Id()
	{
		return (EAttribute) viewType2EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewType2#getRatio <em>Ratio</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Ratio</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewType2#getRatio()
	 * @see #getViewType2()
	 * @generated
	 */
	public EAttribute getViewType2_Ratio()
	{
		return (EAttribute) viewType2EClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewType3 <em>View Type3</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>View Type3</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewType3
	 * @generated
	 */
	public EClass getViewType3()
	{
		return viewType3EClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewType3#getViewState <em>View
	 * State</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>View State</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewType3#getViewState()
	 * @see #getViewType3()
	 * @generated
	 */
	public EReference getViewType3_ViewState()
	{
		return (EReference) viewType3EClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewType3#getId <em>Id</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewType3#getId()
	 * @see #getViewType3()
	 * @generated
	 */
	public EAttribute getViewType3_Id()
	{
		return (EAttribute) viewType3EClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewType3#getLayout <em>Layout</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Layout</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewType3#getLayout()
	 * @see #getViewType3()
	 * @generated
	 */
	public EAttribute getViewType3_Layout()
	{
		return (EAttribute) viewType3EClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewType3#getPartName <em>Part Name</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Part Name</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewType3#getPartName()
	 * @see #getViewType3()
	 * @generated
	 */
	public EAttribute getViewType3_PartName()
	{
		return (EAttribute) viewType3EClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.rcp.aaf.model.eclipselayout.XmlDefinedFiltersType <em>Xml Defined Filters
	 * Type</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Xml Defined Filters Type</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.XmlDefinedFiltersType
	 * @generated
	 */
	public EClass getXmlDefinedFiltersType()
	{
		return xmlDefinedFiltersTypeEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.rcp.aaf.model.eclipselayout.XmlDefinedFiltersType#getChild <em>Child</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Child</em>'.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.XmlDefinedFiltersType#getChild()
	 * @see #getXmlDefinedFiltersType()
	 * @generated
	 */
	public EReference getXmlDefinedFiltersType_Child()
	{
		return (EReference) xmlDefinedFiltersTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * Returns the factory that creates the instances of the model. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	public EclipselayoutFactory getEclipselayoutFactory()
	{
		return (EclipselayoutFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. Does nothing if they
	 * have already been created.
	 */
	public void createPackageContents()
	{
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		actionTypeEClass = createEClass(0);
		createEAttribute(actionTypeEClass, 0);

		childTypeEClass = createEClass(1);
		createEAttribute(childTypeEClass, 0);
		createEAttribute(childTypeEClass, 1);

		customFiltersTypeEClass = createEClass(2);
		createEReference(customFiltersTypeEClass, 0);
		createEAttribute(customFiltersTypeEClass, 1);

		descriptorTypeEClass = createEClass(3);
		createEAttribute(descriptorTypeEClass, 0);
		createEAttribute(descriptorTypeEClass, 1);
		createEAttribute(descriptorTypeEClass, 2);

		detachedWindowTypeEClass = createEClass(4);
		createEReference(detachedWindowTypeEClass, 0);
		createEReference(detachedWindowTypeEClass, 1);
		createEAttribute(detachedWindowTypeEClass, 2);
		createEAttribute(detachedWindowTypeEClass, 3);
		createEAttribute(detachedWindowTypeEClass, 4);
		createEAttribute(detachedWindowTypeEClass, 5);

		documentRootEClass = createEClass(5);
		createEAttribute(documentRootEClass, 0);
		createEReference(documentRootEClass, 1);
		createEReference(documentRootEClass, 2);
		createEReference(documentRootEClass, 3);

		editorAreaTypeEClass = createEClass(6);
		createEReference(editorAreaTypeEClass, 0);
		createEAttribute(editorAreaTypeEClass, 1);

		editorsTypeEClass = createEClass(7);
		createEReference(editorsTypeEClass, 0);

		editorsType1EClass = createEClass(8);
		createEReference(editorsType1EClass, 0);
		createEReference(editorsType1EClass, 1);

		editorTypeEClass = createEClass(9);
		createEAttribute(editorTypeEClass, 0);
		createEAttribute(editorTypeEClass, 1);
		createEAttribute(editorTypeEClass, 2);
		
		editorType1EClass = createEClass(10);
		createEReference(editorType1EClass, 0);
		createEAttribute(editorType1EClass, 1);
		createEAttribute(editorType1EClass, 2);
		createEAttribute(editorType1EClass, 3);
		createEAttribute(editorType1EClass, 4);
		createEAttribute(editorType1EClass, 5);
		createEAttribute(editorType1EClass, 6);
		createEAttribute(editorType1EClass, 7);
		createEAttribute(editorType1EClass, 8);
		createEAttribute(editorType1EClass, 9);

		elementTypeEClass = createEClass(11);
		createEAttribute(elementTypeEClass, 0);

		expandedTypeEClass = createEClass(12);
		createEReference(expandedTypeEClass, 0);

		fastViewsTypeEClass = createEClass(13);
		createEReference(fastViewsTypeEClass, 0);

		filtersTypeEClass = createEClass(14);
		createEReference(filtersTypeEClass, 0);

		filterTypeEClass = createEClass(15);
		createEAttribute(filterTypeEClass, 0);
		createEAttribute(filterTypeEClass, 1);

		folderTypeEClass = createEClass(16);
		createEReference(folderTypeEClass, 0);
		createEReference(folderTypeEClass, 1);
		createEAttribute(folderTypeEClass, 2);
		createEAttribute(folderTypeEClass, 3);
		createEAttribute(folderTypeEClass, 4);

		hiddenWindowTypeEClass = createEClass(17);
		createEReference(hiddenWindowTypeEClass, 0);
		createEReference(hiddenWindowTypeEClass, 1);
		createEAttribute(hiddenWindowTypeEClass, 2);
		createEAttribute(hiddenWindowTypeEClass, 3);
		createEAttribute(hiddenWindowTypeEClass, 4);
		createEAttribute(hiddenWindowTypeEClass, 5);

		infoTypeEClass = createEClass(18);
		createEReference(infoTypeEClass, 0);
		createEAttribute(infoTypeEClass, 1);
		createEAttribute(infoTypeEClass, 2);
		createEAttribute(infoTypeEClass, 3);
		createEAttribute(infoTypeEClass, 4);
		createEAttribute(infoTypeEClass, 5);
		createEAttribute(infoTypeEClass, 6);
		createEAttribute(infoTypeEClass, 7);

		inputTypeEClass = createEClass(19);
		createEAttribute(inputTypeEClass, 0);
		createEAttribute(inputTypeEClass, 1);

		itemTypeEClass = createEClass(20);
		createEAttribute(itemTypeEClass, 0);
		createEAttribute(itemTypeEClass, 1);
		createEAttribute(itemTypeEClass, 2);

		layoutTypeEClass = createEClass(21);
		createEReference(layoutTypeEClass, 0);
		createEReference(layoutTypeEClass, 1);
		createEReference(layoutTypeEClass, 2);

		mainWindowTypeEClass = createEClass(22);
		createEReference(mainWindowTypeEClass, 0);

		navigationHistoryTypeEClass = createEClass(23);
		createEReference(navigationHistoryTypeEClass, 0);
		createEReference(navigationHistoryTypeEClass, 1);

		pageTypeEClass = createEClass(24);
		createEAttribute(pageTypeEClass, 0);
		createEAttribute(pageTypeEClass, 1);

		partTypeEClass = createEClass(25);
		createEAttribute(partTypeEClass, 0);

		perspectivesTypeEClass = createEClass(26);
		createEReference(perspectivesTypeEClass, 0);
		createEAttribute(perspectivesTypeEClass, 1);
		createEAttribute(perspectivesTypeEClass, 2);

		perspectiveTypeEClass = createEClass(27);
		createEReference(perspectiveTypeEClass, 0);
		createEReference(perspectiveTypeEClass, 1);
		createEReference(perspectiveTypeEClass, 2);
		createEReference(perspectiveTypeEClass, 3);
		createEReference(perspectiveTypeEClass, 4);
		createEReference(perspectiveTypeEClass, 5);
		createEReference(perspectiveTypeEClass, 6);
		createEReference(perspectiveTypeEClass, 7);
		createEReference(perspectiveTypeEClass, 8);
		createEAttribute(perspectiveTypeEClass, 9);
		createEAttribute(perspectiveTypeEClass, 10);
		createEAttribute(perspectiveTypeEClass, 11);

		presentationTypeEClass = createEClass(28);
		createEReference(presentationTypeEClass, 0);
		createEAttribute(presentationTypeEClass, 1);

		sampleTypeEClass = createEClass(29);
		createEReference(sampleTypeEClass, 0);
		createEReference(sampleTypeEClass, 1);
		createEReference(sampleTypeEClass, 2);
		createEReference(sampleTypeEClass, 3);
		createEReference(sampleTypeEClass, 4);
		createEAttribute(sampleTypeEClass, 5);
		createEAttribute(sampleTypeEClass, 6);

		selectionTypeEClass = createEClass(30);
		createEReference(selectionTypeEClass, 0);

		stickyStateTypeEClass = createEClass(31);

		viewLayoutRecTypeEClass = createEClass(32);
		createEAttribute(viewLayoutRecTypeEClass, 0);
		createEAttribute(viewLayoutRecTypeEClass, 1);
		createEAttribute(viewLayoutRecTypeEClass, 2);
		createEAttribute(viewLayoutRecTypeEClass, 3);
		createEAttribute(viewLayoutRecTypeEClass, 4);

		viewStateTypeEClass = createEClass(33);
		createEReference(viewStateTypeEClass, 0);
		createEReference(viewStateTypeEClass, 1);
		createEReference(viewStateTypeEClass, 2);
		createEReference(viewStateTypeEClass, 3);
		createEAttribute(viewStateTypeEClass, 4);
		createEAttribute(viewStateTypeEClass, 5);

		viewsTypeEClass = createEClass(34);
		createEReference(viewsTypeEClass, 0);

		viewTypeEClass = createEClass(35);
		createEAttribute(viewTypeEClass, 0);

		viewType1EClass = createEClass(36);
		createEAttribute(viewType1EClass, 0);

		viewType2EClass = createEClass(37);
		createEAttribute(viewType2EClass, 0);
		createEAttribute(viewType2EClass, 1);

		viewType3EClass = createEClass(38);
		createEReference(viewType3EClass, 0);
		createEAttribute(viewType3EClass, 1);
		createEAttribute(viewType3EClass, 2);
		createEAttribute(viewType3EClass, 3);

		xmlDefinedFiltersTypeEClass = createEClass(39);
		createEReference(xmlDefinedFiltersTypeEClass, 0);
	}

	private boolean isInitialized = false;

	/**
	 * Fills in the created meta-model objects: names, types, multiplicities and
	 * the extended metadata annotations. Does nothing if already initialized.
	 */
	public void initializePackageContents()
	{
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("eclipselayout");
		setNsPrefix("eclipselayout");
		setNsURI("platform:/resource/com.ibm.rcp.aaf/model/eclipselayout.xsd");

		// Obtain other dependent packages
		XMLTypePackage ePackage = (XMLTypePackage) EPackage.Registry.INSTANCE
				.getEPackage(XMLTypePackage.eNS_URI);

		// Initialize classes and features; add operations and parameters
		initEClass(actionTypeEClass, ActionType.class, "ActionType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getActionType_Id(), ePackage.getString(), "id", null, 1, 1, ActionType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(childTypeEClass, ChildType.class, "ChildType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getChildType_FilterId(), ePackage.getString(), "filterId", null, 1, 1,
				ChildType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChildType_IsEnabled(), ePackage.getBoolean(), "isEnabled", null, 1, 1,
				ChildType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(customFiltersTypeEClass, CustomFiltersType.class, "CustomFiltersType",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCustomFiltersType_XmlDefinedFilters(), this.getXmlDefinedFiltersType(),
				null, "xmlDefinedFilters", null, 1, 1, CustomFiltersType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCustomFiltersType_UserDefinedPatternsEnabled(), ePackage.getBoolean(),
				"userDefinedPatternsEnabled", "false", 0, 1, CustomFiltersType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(descriptorTypeEClass, DescriptorType.class, "DescriptorType", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDescriptorType_Class(), ePackage.getString(), "class", null, 1, 1,
				DescriptorType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDescriptorType_Id(), ePackage.getString(), "id", null, 1, 1,
				DescriptorType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDescriptorType_Label(), ePackage.getString(), "label", null, 0, 1,
				DescriptorType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(detachedWindowTypeEClass, DetachedWindowType.class, "DetachedWindowType",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDetachedWindowType_Folder(), this.getFolderType(), null, "folder", null,
				1, 1, DetachedWindowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getDetachedWindowType_View(), this.getViewType(), null, "view", null, 1, 1,
				DetachedWindowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDetachedWindowType_Height(), ePackage.getInteger(), "height", null, 1, 1,
				DetachedWindowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDetachedWindowType_Width(), ePackage.getInteger(), "width", null, 1, 1,
				DetachedWindowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDetachedWindowType_X(), ePackage.getInteger(), "x", null, 1, 1,
				DetachedWindowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDetachedWindowType_Y(), ePackage.getInteger(), "y", null, 1, 1,
				DetachedWindowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null,
				0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(),
				null, "xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage
				.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null,
				IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Sample(), this.getSampleType(), null, "sample", null, 0, -2,
				null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(editorAreaTypeEClass, EditorAreaType.class, "EditorAreaType", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEditorAreaType_Info(), this.getInfoType(), null, "info", null, 1, -1,
				EditorAreaType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEditorAreaType_ActiveWorkbook(), ePackage.getString(), "activeWorkbook",
				null, 0, 1, EditorAreaType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(editorsTypeEClass, EditorsType.class, "EditorsType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEditorsType_Editor(), this.getEditorType(), null, "editor", null, 1, -1,
				EditorsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(editorsType1EClass, EditorsType1.class, "EditorsType1", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEditorsType1_EditorArea(), this.getEditorAreaType(), null, "editorArea", null, 1, 1,
				EditorsType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEditorsType1_Editor(), this.getEditorType1(), null, "editor", null, 1, -1, EditorsType1.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		initEClass(editorTypeEClass, EditorType.class, "EditorType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEditorType_FactoryID(), ePackage.getString(), "factoryID", null, 1, 1,
				EditorType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEditorType_Id(), ePackage.getString(), "id", null, 1, 1, EditorType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getEditorType_Path(), ePackage.getString(), "path", null, 1, 1,
				EditorType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		initEClass(editorType1EClass, EditorType1.class, "EditorType1", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEditorType1_Input(), this.getInputType(), null, "input", null, 1, 1,
				EditorType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEditorType1_ActivePart(), ePackage.getBoolean(), "activePart",
				"true", 0, 1, EditorType1.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEditorType1_Focus(), ePackage.getBoolean(), "focus",
				"true", 0, 1, EditorType1.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEditorType1_Id(), ePackage.getString(), "id", null, 1, 1, EditorType1.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getEditorType1_Name(), ePackage.getString(), "name", null, 1, 1,
				EditorType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEditorType1_PartName(), ePackage.getString(), "partName", null, 1, 1,
				EditorType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEditorType1_Path(), ePackage.getString(), "path", null, 0, 1,
				EditorType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEditorType1_Title(), ePackage.getString(), "title", null, 1, 1,
				EditorType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEditorType1_Tooltip(), ePackage.getString(), "tooltip", null, 0, 1,
				EditorType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEditorType1_Workbook(), ePackage.getString(), "workbook", null, 1, 1,
				EditorType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		initEClass(elementTypeEClass, ElementType.class, "ElementType", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getElementType_Path(), ePackage.getString(), "path", null, 1, 1,
				ElementType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(expandedTypeEClass, ExpandedType.class, "ExpandedType", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getExpandedType_Element(), this.getElementType(), null, "element", null, 1, -1,
				ExpandedType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(fastViewsTypeEClass, FastViewsType.class, "FastViewsType", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFastViewsType_View(), this.getViewType2(), null, "view", null, 1, -1,
				FastViewsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(filtersTypeEClass, FiltersType.class, "FiltersType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFiltersType_Filter(), this.getFilterType(), null, "filter", null, 1, -1,
				FiltersType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(filterTypeEClass, FilterType.class, "FilterType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFilterType_Element(), ePackage.getString(), "element", null, 1, 1,
				FilterType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFilterType_IsEnabled(), ePackage.getBoolean(), "isEnabled", "true", 0, 1,
				FilterType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(folderTypeEClass, FolderType.class, "FolderType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFolderType_Page(), this.getPageType(), null, "page", null, 1, -1,
				FolderType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFolderType_Presentation(), this.getPresentationType(), null,
				"presentation", null, 1, 1, FolderType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getFolderType_ActivePageID(), ePackage.getString(), "activePageID", null, 0,
				1, FolderType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFolderType_Appearance(), ePackage.getInteger(), "appearance", null, 1, 1,
				FolderType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFolderType_Expanded(), ePackage.getInteger(), "expanded", null, 1, 1,
				FolderType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(hiddenWindowTypeEClass, HiddenWindowType.class, "HiddenWindowType",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getHiddenWindowType_Folder(), this.getFolderType(), null, "folder", null, 1,
				1, HiddenWindowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getHiddenWindowType_View(), this.getViewType1(), null, "view", null, 1, 1,
				HiddenWindowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHiddenWindowType_Height(), ePackage.getInteger(), "height", null, 1, 1,
				HiddenWindowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHiddenWindowType_Width(), ePackage.getInteger(), "width", null, 1, 1,
				HiddenWindowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHiddenWindowType_X(), ePackage.getInteger(), "x", null, 1, 1,
				HiddenWindowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHiddenWindowType_Y(), ePackage.getInteger(), "y", null, 1, 1,
				HiddenWindowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(infoTypeEClass, InfoType.class, "InfoType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getInfoType_Folder(), this.getFolderType(), null, "folder", null, 1, 1,
				InfoType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInfoType_Folder1(), ePackage.getBoolean(), "folder1", "false", 0, 1,
				InfoType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInfoType_Part(), ePackage.getString(), "part", null, 1, 1, InfoType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getInfoType_Ratio(), ePackage.getDecimal(), "ratio", null, 0, 1,
				InfoType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInfoType_RatioLeft(), ePackage.getInteger(), "ratioLeft", null, 0, 1,
				InfoType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInfoType_RatioRight(), ePackage.getInteger(), "ratioRight", null, 0, 1,
				InfoType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInfoType_Relationship(), ePackage.getInteger(), "relationship", null, 0,
				1, InfoType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInfoType_Relative(), ePackage.getString(), "relative", null, 0, 1,
				InfoType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(inputTypeEClass, InputType.class, "InputType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInputType_FactoryID(), ePackage.getString(), "factoryID", null, 1, 1,
				InputType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInputType_Path(), ePackage.getString(), "path", null, 1, 1, InputType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(itemTypeEClass, ItemType.class, "ItemType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getItemType_Active(), ePackage.getBoolean(), "active", null, 1, 1,
				ItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getItemType_HistoryLabel(), ePackage.getString(), "historyLabel", null, 1,
				1, ItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getItemType_Index(), ePackage.getInteger(), "index", null, 0, 1,
				ItemType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(layoutTypeEClass, LayoutType.class, "LayoutType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLayoutType_MainWindow(), this.getMainWindowType(), null, "mainWindow",
				null, 1, 1, LayoutType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getLayoutType_DetachedWindow(), this.getDetachedWindowType(), null,
				"detachedWindow", null, 1, -1, LayoutType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getLayoutType_HiddenWindow(), this.getHiddenWindowType(), null,
				"hiddenWindow", null, 1, -1, LayoutType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(mainWindowTypeEClass, MainWindowType.class, "MainWindowType", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMainWindowType_Info(), this.getInfoType(), null, "info", null, 1, -1,
				MainWindowType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(navigationHistoryTypeEClass, NavigationHistoryType.class, "NavigationHistoryType",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getNavigationHistoryType_Editors(), this.getEditorsType(), null, "editors",
				null, 1, 1, NavigationHistoryType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getNavigationHistoryType_Item(), this.getItemType(), null, "item", null, 1,
				-1, NavigationHistoryType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(pageTypeEClass, PageType.class, "PageType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPageType_Content(), ePackage.getString(), "content", null, 1, 1,
				PageType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPageType_Label(), ePackage.getString(), "label", null, 1, 1,
				PageType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(partTypeEClass, PartType.class, "PartType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPartType_Id(), ePackage.getInteger(), "id", null, 1, 1, PartType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(perspectivesTypeEClass, PerspectivesType.class, "PerspectivesType", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPerspectivesType_Perspective(), this.getPerspectiveType(), null,
				"perspective", null, 1, -1, PerspectivesType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getPerspectivesType_ActivePart(), ePackage.getString(), "activePart", null,
				0, 1, PerspectivesType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPerspectivesType_ActivePerspective(), ePackage.getString(),
				"activePerspective", null, 0, 1, PerspectivesType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(perspectiveTypeEClass, PerspectiveType.class, "PerspectiveType", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPerspectiveType_Descriptor(), this.getDescriptorType(), null,
				"descriptor", null, 1, 1, PerspectiveType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getPerspectiveType_AlwaysOnActionSet(), this.getActionType(), null,
				"alwaysOnActionSet", null, 1, -1, PerspectiveType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPerspectiveType_ShowViewAction(), this.getActionType(), null,
				"showViewAction", null, 1, -1, PerspectiveType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getPerspectiveType_NewWizardAction(), this.getActionType(), null,
				"newWizardAction", null, 1, -1, PerspectiveType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getPerspectiveType_PerspectiveAction(), this.getActionType(), null,
				"perspectiveAction", null, 1, -1, PerspectiveType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPerspectiveType_View(), this.getActionType(), null, "view", null, 1, -1,
				PerspectiveType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPerspectiveType_ViewLayoutRec(), this.getViewLayoutRecType(), null,
				"viewLayoutRec", null, 1, 1, PerspectiveType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getPerspectiveType_FastViews(), this.getFastViewsType(), null, "fastViews",
				null, 1, 1, PerspectiveType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getPerspectiveType_Layout(), this.getLayoutType(), null, "layout", null, 1,
				1, PerspectiveType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPerspectiveType_EditorAreaVisible(), ePackage.getInteger(),
				"editorAreaVisible", "1", 0, 1, PerspectiveType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getPerspectiveType_Fixed(), ePackage.getInteger(), "fixed", "0", 0, 1,
				PerspectiveType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPerspectiveType_Version(), ePackage.getDecimal(), "version", null, 0, 1,
				PerspectiveType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(presentationTypeEClass, PresentationType.class, "PresentationType",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPresentationType_Part(), this.getPartType(), null, "part", null, 1, -1,
				PresentationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPresentationType_Id(), ePackage.getString(), "id", null, 1, 1,
				PresentationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sampleTypeEClass, SampleType.class, "SampleType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSampleType_Editors(), this.getEditorsType1(), null, "editors", null, 1, 1,
				SampleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSampleType_Views(), this.getViewsType(), null, "views", null, 1, 1,
				SampleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSampleType_Perspectives(), this.getPerspectivesType(), null,
				"perspectives", null, 1, 1, SampleType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getSampleType_NavigationHistory(), this.getNavigationHistoryType(), null,
				"navigationHistory", null, 1, 1, SampleType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getSampleType_StickyState(), this.getStickyStateType(), null, "stickyState",
				null, 1, 1, SampleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getSampleType_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 0,
				100, SampleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSampleType_AggregateWorkingSetId(), ePackage.getString(),
				"aggregateWorkingSetId", null, 0, 1, SampleType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(selectionTypeEClass, SelectionType.class, "SelectionType", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSelectionType_Element(), this.getElementType(), null, "element", null, 1,
				1, SelectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(stickyStateTypeEClass, StickyStateType.class, "StickyStateType", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(viewLayoutRecTypeEClass, ViewLayoutRecType.class, "ViewLayoutRecType",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getViewLayoutRecType_Closeable(), ePackage.getBoolean(), "closeable", null,
				1, 1, ViewLayoutRecType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getViewLayoutRecType_Id(), ePackage.getString(), "id", null, 1, 1,
				ViewLayoutRecType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getViewLayoutRecType_Moveable(), ePackage.getBoolean(), "moveable", "true",
				0, 1, ViewLayoutRecType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getViewLayoutRecType_ShowTitle(), ePackage.getBoolean(), "showTitle",
				"true", 0, 1, ViewLayoutRecType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getViewLayoutRecType_Standalone(), ePackage.getBoolean(), "standalone",
				null, 1, 1, ViewLayoutRecType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(viewStateTypeEClass, ViewStateType.class, "ViewStateType", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getViewStateType_Filters(), this.getFiltersType(), null, "filters", null, 1,
				1, ViewStateType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getViewStateType_CustomFilters(), this.getCustomFiltersType(), null,
				"customFilters", null, 1, 1, ViewStateType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getViewStateType_Expanded(), this.getExpandedType(), null, "expanded", null,
				1, 1, ViewStateType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getViewStateType_Selection(), this.getSelectionType(), null, "selection",
				null, 1, 1, ViewStateType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getViewStateType_Any(), ecorePackage.getEFeatureMapEntry(), "any", null, 1,
				1, ViewStateType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getViewStateType_AnyAttribute(), ecorePackage.getEFeatureMapEntry(),
				"anyAttribute", null, 0, -1, ViewStateType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(viewsTypeEClass, ViewsType.class, "ViewsType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getViewsType_View(), this.getViewType3(), null, "view", null, 1, -1,
				ViewsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(viewTypeEClass, ViewType.class, "ViewType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getViewType_Id(), ePackage.getString(), "id", null, 1, 1, ViewType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(viewType1EClass, ViewType1.class, "ViewType1", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getViewType1_Id(), ePackage.getString(), "id", null, 1, 1, ViewType1.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(viewType2EClass, ViewType2.class, "ViewType2", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getViewType2_Id(), ePackage.getString(), "id", null, 1, 1, ViewType2.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getViewType2_Ratio(), ePackage.getDecimal(), "ratio", null, 0, 1,
				ViewType2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(viewType3EClass, ViewType3.class, "ViewType3", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getViewType3_ViewState(), this.getViewStateType(), null, "viewState", null,
				1, 1, ViewType3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getViewType3_Id(), ePackage.getString(), "id", null, 1, 1, ViewType3.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getViewType3_Layout(), ePackage.getInteger(), "layout", "2", 0, 1,
				ViewType3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getViewType3_PartName(), ePackage.getString(), "partName", null, 1, 1,
				ViewType3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xmlDefinedFiltersTypeEClass, XmlDefinedFiltersType.class, "XmlDefinedFiltersType",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getXmlDefinedFiltersType_Child(), this.getChildType(), null, "child", null, 1,
				-1, XmlDefinedFiltersType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// Create resource
		createResource("platform:/resource/com.ibm.rcp.aaf/model/eclipselayout.xsd");

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for
	 * <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void createExtendedMetaDataAnnotations()
	{
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		addAnnotation(this, source, new String[]
		{ "qualified", "false" });
		addAnnotation(actionTypeEClass, source, new String[]
		{ "name", "actionType", "kind", "empty" });
		addAnnotation(getActionType_Id(), source, new String[]
		{ "kind", "attribute", "name", "id", "namespace", "##targetNamespace" });
		addAnnotation(childTypeEClass, source, new String[]
		{ "name", "child_._type", "kind", "empty" });
		addAnnotation(getChildType_FilterId(), source, new String[]
		{ "kind", "attribute", "name", "filterId", "namespace", "##targetNamespace" });
		addAnnotation(getChildType_IsEnabled(), source, new String[]
		{ "kind", "attribute", "name", "isEnabled", "namespace", "##targetNamespace" });
		addAnnotation(customFiltersTypeEClass, source, new String[]
		{ "name", "customFilters_._type", "kind", "elementOnly" });
		addAnnotation(getCustomFiltersType_XmlDefinedFilters(), source, new String[]
		{ "kind", "element", "name", "xmlDefinedFilters", "namespace", "##targetNamespace" });
		addAnnotation(getCustomFiltersType_UserDefinedPatternsEnabled(), source, new String[]
		{ "kind", "attribute", "name", "userDefinedPatternsEnabled", "namespace", "##targetNamespace" });
		addAnnotation(descriptorTypeEClass, source, new String[]
		{ "name", "descriptor_._type", "kind", "empty" });
		addAnnotation(getDescriptorType_Class(), source, new String[]
		{ "kind", "attribute", "name", "class", "namespace", "##targetNamespace" });
		addAnnotation(getDescriptorType_Id(), source, new String[]
		{ "kind", "attribute", "name", "id", "namespace", "##targetNamespace" });
		addAnnotation(getDescriptorType_Label(), source, new String[]
		{ "kind", "attribute", "name", "label", "namespace", "##targetNamespace" });
		addAnnotation(detachedWindowTypeEClass, source, new String[]
		{ "name", "detachedWindow_._type", "kind", "elementOnly" });
		addAnnotation(getDetachedWindowType_Folder(), source, new String[]
		{ "kind", "element", "name", "folder", "namespace", "##targetNamespace" });
		addAnnotation(getDetachedWindowType_View(), source, new String[]
		{ "kind", "element", "name", "view", "namespace", "##targetNamespace" });
		addAnnotation(getDetachedWindowType_Height(), source, new String[]
		{ "kind", "attribute", "name", "height", "namespace", "##targetNamespace" });
		addAnnotation(getDetachedWindowType_Width(), source, new String[]
		{ "kind", "attribute", "name", "width", "namespace", "##targetNamespace" });
		addAnnotation(getDetachedWindowType_X(), source, new String[]
		{ "kind", "attribute", "name", "x", "namespace", "##targetNamespace" });
		addAnnotation(getDetachedWindowType_Y(), source, new String[]
		{ "kind", "attribute", "name", "y", "namespace", "##targetNamespace" });
		addAnnotation(documentRootEClass, source, new String[]
		{ "name", "", "kind", "mixed" });
		addAnnotation(getDocumentRoot_Mixed(), source, new String[]
		{ "kind", "elementWildcard", "name", ":mixed" });
		addAnnotation(getDocumentRoot_XMLNSPrefixMap(), source, new String[]
		{ "kind", "attribute", "name", "xmlns:prefix" });
		addAnnotation(getDocumentRoot_XSISchemaLocation(), source, new String[]
		{ "kind", "attribute", "name", "xsi:schemaLocation" });
		addAnnotation(getDocumentRoot_Sample(), source, new String[]
		{ "kind", "element", "name", "sample", "namespace", "##targetNamespace" });
		addAnnotation(editorAreaTypeEClass, source, new String[]
		{ "name", "editorArea_._type", "kind", "elementOnly" });
		addAnnotation(getEditorAreaType_Info(), source, new String[]
		{ "kind", "element", "name", "info", "namespace", "##targetNamespace" });
		addAnnotation(getEditorAreaType_ActiveWorkbook(), source, new String[]
		{ "kind", "attribute", "name", "activeWorkbook", "namespace", "##targetNamespace" });
		addAnnotation(editorsTypeEClass, source, new String[]
		{ "name", "editors_._1_._type", "kind", "elementOnly" });
		addAnnotation(getEditorsType_Editor(), source, new String[]
		{ "kind", "element", "name", "editor", "namespace", "##targetNamespace" });
		addAnnotation(editorsType1EClass, source, new String[]
		{"name", "editors_._type", "kind", "elementOnly"});
		addAnnotation(getEditorsType1_EditorArea(), source, new String[]
		{"kind", "element", "name", "editorArea", "namespace", "##targetNamespace"});
		addAnnotation(getEditorsType1_Editor(), source, new String[]
		{"kind", "element", "name", "editor", "namespace", "##targetNamespace"});
		addAnnotation(editorTypeEClass, source, new String[]
		{ "name", "editor_._1_._type", "kind", "empty" });
		addAnnotation(getEditorType_FactoryID(), source, new String[]
		{ "kind", "attribute", "name", "factoryID", "namespace", "##targetNamespace" });
		addAnnotation(getEditorType_Id(), source, new String[]
		{ "kind", "attribute", "name", "id", "namespace", "##targetNamespace" });
		addAnnotation(getEditorType_Path(), source, new String[]
		{ "kind", "attribute", "name", "path", "namespace", "##targetNamespace" });
		addAnnotation(editorType1EClass, source, new String[]
		{"name", "editor_._type", "kind", "elementOnly"});
		addAnnotation(getEditorType1_Input(), source, new String[]
		{"kind", "element", "name", "input", "namespace", "##targetNamespace"});
		addAnnotation(getEditorType1_ActivePart(), source, new String[]
		{"kind", "attribute", "name", "activePart", "namespace", "##targetNamespace"});
		addAnnotation(getEditorType1_Focus(), source, new String[]
		{"kind", "attribute", "name", "focus", "namespace", "##targetNamespace"});
		addAnnotation(getEditorType1_Id(), source, new String[]
		{"kind", "attribute", "name", "id", "namespace", "##targetNamespace"});
		addAnnotation(getEditorType1_Name(), source, new String[]
		{"kind", "attribute", "name", "name", "namespace", "##targetNamespace"});
		addAnnotation(getEditorType1_PartName(), source, new String[]
		{"kind", "attribute", "name", "partName", "namespace", "##targetNamespace"});
		addAnnotation(getEditorType1_Path(), source, new String[]
		{"kind", "attribute", "name", "path", "namespace", "##targetNamespace"});
		addAnnotation(getEditorType1_Title(), source, new String[]
		{"kind", "attribute", "name", "title", "namespace", "##targetNamespace"});
		addAnnotation(getEditorType1_Tooltip(), source, new String[]
		{"kind", "attribute", "name", "tooltip", "namespace", "##targetNamespace"});
		addAnnotation(getEditorType1_Workbook(), source, new String[]
		{"kind", "attribute", "name", "workbook", "namespace", "##targetNamespace"});
		addAnnotation(elementTypeEClass, source, new String[]
		{ "name", "elementType", "kind", "empty" });
		addAnnotation(getElementType_Path(), source, new String[]
		{ "kind", "attribute", "name", "path", "namespace", "##targetNamespace" });
		addAnnotation(expandedTypeEClass, source, new String[]
		{ "name", "expanded_._type", "kind", "elementOnly" });
		addAnnotation(getExpandedType_Element(), source, new String[]
		{ "kind", "element", "name", "element", "namespace", "##targetNamespace" });
		addAnnotation(fastViewsTypeEClass, source, new String[]
		{ "name", "fastViews_._type", "kind", "elementOnly" });
		addAnnotation(getFastViewsType_View(), source, new String[]
		{ "kind", "element", "name", "view", "namespace", "##targetNamespace" });
		addAnnotation(filtersTypeEClass, source, new String[]
		{ "name", "filters_._type", "kind", "elementOnly" });
		addAnnotation(getFiltersType_Filter(), source, new String[]
		{ "kind", "element", "name", "filter", "namespace", "##targetNamespace" });
		addAnnotation(filterTypeEClass, source, new String[]
		{ "name", "filter_._type", "kind", "empty" });
		addAnnotation(getFilterType_Element(), source, new String[]
		{ "kind", "attribute", "name", "element", "namespace", "##targetNamespace" });
		addAnnotation(getFilterType_IsEnabled(), source, new String[]
		{ "kind", "attribute", "name", "isEnabled", "namespace", "##targetNamespace" });
		addAnnotation(folderTypeEClass, source, new String[]
		{ "name", "folderType", "kind", "elementOnly" });
		addAnnotation(getFolderType_Page(), source, new String[]
		{ "kind", "element", "name", "page", "namespace", "##targetNamespace" });
		addAnnotation(getFolderType_Presentation(), source, new String[]
		{ "kind", "element", "name", "presentation", "namespace", "##targetNamespace" });
		addAnnotation(getFolderType_ActivePageID(), source, new String[]
		{ "kind", "attribute", "name", "activePageID", "namespace", "##targetNamespace" });
		addAnnotation(getFolderType_Appearance(), source, new String[]
		{ "kind", "attribute", "name", "appearance", "namespace", "##targetNamespace" });
		addAnnotation(getFolderType_Expanded(), source, new String[]
		{ "kind", "attribute", "name", "expanded", "namespace", "##targetNamespace" });
		addAnnotation(hiddenWindowTypeEClass, source, new String[]
		{ "name", "hiddenWindow_._type", "kind", "elementOnly" });
		addAnnotation(getHiddenWindowType_Folder(), source, new String[]
		{ "kind", "element", "name", "folder", "namespace", "##targetNamespace" });
		addAnnotation(getHiddenWindowType_View(), source, new String[]
		{ "kind", "element", "name", "view", "namespace", "##targetNamespace" });
		addAnnotation(getHiddenWindowType_Height(), source, new String[]
		{ "kind", "attribute", "name", "height", "namespace", "##targetNamespace" });
		addAnnotation(getHiddenWindowType_Width(), source, new String[]
		{ "kind", "attribute", "name", "width", "namespace", "##targetNamespace" });
		addAnnotation(getHiddenWindowType_X(), source, new String[]
		{ "kind", "attribute", "name", "x", "namespace", "##targetNamespace" });
		addAnnotation(getHiddenWindowType_Y(), source, new String[]
		{ "kind", "attribute", "name", "y", "namespace", "##targetNamespace" });
		addAnnotation(infoTypeEClass, source, new String[]
		{ "name", "infoType", "kind", "elementOnly" });
		addAnnotation(getInfoType_Folder(), source, new String[]
		{ "kind", "element", "name", "folder", "namespace", "##targetNamespace" });
		addAnnotation(getInfoType_Folder1(), source, new String[]
		{ "kind", "attribute", "name", "folder", "namespace", "##targetNamespace" });
		addAnnotation(getInfoType_Part(), source, new String[]
		{ "kind", "attribute", "name", "part", "namespace", "##targetNamespace" });
		addAnnotation(getInfoType_Ratio(), source, new String[]
		{ "kind", "attribute", "name", "ratio", "namespace", "##targetNamespace" });
		addAnnotation(getInfoType_RatioLeft(), source, new String[]
		{ "kind", "attribute", "name", "ratioLeft", "namespace", "##targetNamespace" });
		addAnnotation(getInfoType_RatioRight(), source, new String[]
		{ "kind", "attribute", "name", "ratioRight", "namespace", "##targetNamespace" });
		addAnnotation(getInfoType_Relationship(), source, new String[]
		{ "kind", "attribute", "name", "relationship", "namespace", "##targetNamespace" });
		addAnnotation(getInfoType_Relative(), source, new String[]
		{ "kind", "attribute", "name", "relative", "namespace", "##targetNamespace" });
		addAnnotation(inputTypeEClass, source, new String[]
		{ "name", "input_._type", "kind", "empty" });
		addAnnotation(getInputType_FactoryID(), source, new String[]
		{ "kind", "attribute", "name", "factoryID", "namespace", "##targetNamespace" });
		addAnnotation(getInputType_Path(), source, new String[]
		{ "kind", "attribute", "name", "path", "namespace", "##targetNamespace" });
		addAnnotation(itemTypeEClass, source, new String[]
		{ "name", "item_._type", "kind", "empty" });
		addAnnotation(getItemType_Active(), source, new String[]
		{ "kind", "attribute", "name", "active", "namespace", "##targetNamespace" });
		addAnnotation(getItemType_HistoryLabel(), source, new String[]
		{ "kind", "attribute", "name", "historyLabel", "namespace", "##targetNamespace" });
		addAnnotation(getItemType_Index(), source, new String[]
		{ "kind", "attribute", "name", "index", "namespace", "##targetNamespace" });
		addAnnotation(layoutTypeEClass, source, new String[]
		{ "name", "layout_._type", "kind", "elementOnly" });
		addAnnotation(getLayoutType_MainWindow(), source, new String[]
		{ "kind", "element", "name", "mainWindow", "namespace", "##targetNamespace" });
		addAnnotation(getLayoutType_DetachedWindow(), source, new String[]
		{ "kind", "element", "name", "detachedWindow", "namespace", "##targetNamespace" });
		addAnnotation(getLayoutType_HiddenWindow(), source, new String[]
		{ "kind", "element", "name", "hiddenWindow", "namespace", "##targetNamespace" });
		addAnnotation(mainWindowTypeEClass, source, new String[]
		{ "name", "mainWindow_._type", "kind", "elementOnly" });
		addAnnotation(getMainWindowType_Info(), source, new String[]
		{ "kind", "element", "name", "info", "namespace", "##targetNamespace" });
		addAnnotation(navigationHistoryTypeEClass, source, new String[]
		{ "name", "navigationHistory_._type", "kind", "elementOnly" });
		addAnnotation(getNavigationHistoryType_Editors(), source, new String[]
		{ "kind", "element", "name", "editors", "namespace", "##targetNamespace" });
		addAnnotation(getNavigationHistoryType_Item(), source, new String[]
		{ "kind", "element", "name", "item", "namespace", "##targetNamespace" });
		addAnnotation(pageTypeEClass, source, new String[]
		{ "name", "page_._type", "kind", "empty" });
		addAnnotation(getPageType_Content(), source, new String[]
		{ "kind", "attribute", "name", "content", "namespace", "##targetNamespace" });
		addAnnotation(getPageType_Label(), source, new String[]
		{ "kind", "attribute", "name", "label", "namespace", "##targetNamespace" });
		addAnnotation(partTypeEClass, source, new String[]
		{ "name", "part_._type", "kind", "empty" });
		addAnnotation(getPartType_Id(), source, new String[]
		{ "kind", "attribute", "name", "id", "namespace", "##targetNamespace" });
		addAnnotation(perspectivesTypeEClass, source, new String[]
		{ "name", "perspectives_._type", "kind", "elementOnly" });
		addAnnotation(getPerspectivesType_Perspective(), source, new String[]
		{ "kind", "element", "name", "perspective", "namespace", "##targetNamespace" });
		addAnnotation(getPerspectivesType_ActivePart(), source, new String[]
		{ "kind", "attribute", "name", "activePart", "namespace", "##targetNamespace" });
		addAnnotation(getPerspectivesType_ActivePerspective(), source, new String[]
		{ "kind", "attribute", "name", "activePerspective", "namespace", "##targetNamespace" });
		addAnnotation(perspectiveTypeEClass, source, new String[]
		{ "name", "perspective_._type", "kind", "elementOnly" });
		addAnnotation(getPerspectiveType_Descriptor(), source, new String[]
		{ "kind", "element", "name", "descriptor", "namespace", "##targetNamespace" });
		addAnnotation(getPerspectiveType_AlwaysOnActionSet(), source, new String[]
		{ "kind", "element", "name", "alwaysOnActionSet", "namespace", "##targetNamespace" });
		addAnnotation(getPerspectiveType_ShowViewAction(), source, new String[]
		{ "kind", "element", "name", "show_view_action", "namespace", "##targetNamespace" });
		addAnnotation(getPerspectiveType_NewWizardAction(), source, new String[]
		{ "kind", "element", "name", "new_wizard_action", "namespace", "##targetNamespace" });
		addAnnotation(getPerspectiveType_PerspectiveAction(), source, new String[]
		{ "kind", "element", "name", "perspective_action", "namespace", "##targetNamespace" });
		addAnnotation(getPerspectiveType_View(), source, new String[]
		{ "kind", "element", "name", "view", "namespace", "##targetNamespace" });
		addAnnotation(getPerspectiveType_ViewLayoutRec(), source, new String[]
		{ "kind", "element", "name", "viewLayoutRec", "namespace", "##targetNamespace" });
		addAnnotation(getPerspectiveType_FastViews(), source, new String[]
		{ "kind", "element", "name", "fastViews", "namespace", "##targetNamespace" });
		addAnnotation(getPerspectiveType_Layout(), source, new String[]
		{ "kind", "element", "name", "layout", "namespace", "##targetNamespace" });
		addAnnotation(getPerspectiveType_EditorAreaVisible(), source, new String[]
		{ "kind", "attribute", "name", "editorAreaVisible", "namespace", "##targetNamespace" });
		addAnnotation(getPerspectiveType_Fixed(), source, new String[]
		{ "kind", "attribute", "name", "fixed", "namespace", "##targetNamespace" });
		addAnnotation(getPerspectiveType_Version(), source, new String[]
		{ "kind", "attribute", "name", "version", "namespace", "##targetNamespace" });
		addAnnotation(presentationTypeEClass, source, new String[]
		{ "name", "presentation_._type", "kind", "elementOnly" });
		addAnnotation(getPresentationType_Part(), source, new String[]
		{ "kind", "element", "name", "part", "namespace", "##targetNamespace" });
		addAnnotation(getPresentationType_Id(), source, new String[]
		{ "kind", "attribute", "name", "id", "namespace", "##targetNamespace" });
		addAnnotation(sampleTypeEClass, source, new String[]
		{ "name", "sample_._type", "kind", "elementOnly" });
		addAnnotation(getSampleType_Editors(), source, new String[]
		{ "kind", "element", "name", "editors", "namespace", "##targetNamespace" });
		addAnnotation(getSampleType_Views(), source, new String[]
		{ "kind", "element", "name", "views", "namespace", "##targetNamespace" });
		addAnnotation(getSampleType_Perspectives(), source, new String[]
		{ "kind", "element", "name", "perspectives", "namespace", "##targetNamespace" });
		addAnnotation(getSampleType_NavigationHistory(), source, new String[]
		{ "kind", "element", "name", "navigationHistory", "namespace", "##targetNamespace" });
		addAnnotation(getSampleType_StickyState(), source, new String[]
		{ "kind", "element", "name", "stickyState", "namespace", "##targetNamespace" });
		addAnnotation(getSampleType_Any(), source, new String[]
		{ "kind", "elementWildcard", "wildcards", "##any", "name", ":5", "processing", "skip" });
		addAnnotation(getSampleType_AggregateWorkingSetId(), source, new String[]
		{ "kind", "attribute", "name", "aggregateWorkingSetId", "namespace", "##targetNamespace" });
		addAnnotation(selectionTypeEClass, source, new String[]
		{ "name", "selection_._type", "kind", "elementOnly" });
		addAnnotation(getSelectionType_Element(), source, new String[]
		{ "kind", "element", "name", "element", "namespace", "##targetNamespace" });
		addAnnotation(stickyStateTypeEClass, source, new String[]
		{ "name", "stickyState_._type", "kind", "empty" });
		addAnnotation(viewLayoutRecTypeEClass, source, new String[]
		{ "name", "viewLayoutRec_._type", "kind", "empty" });
		addAnnotation(getViewLayoutRecType_Closeable(), source, new String[]
		{ "kind", "attribute", "name", "closeable", "namespace", "##targetNamespace" });
		addAnnotation(getViewLayoutRecType_Id(), source, new String[]
		{ "kind", "attribute", "name", "id", "namespace", "##targetNamespace" });
		addAnnotation(getViewLayoutRecType_Moveable(), source, new String[]
		{ "kind", "attribute", "name", "moveable", "namespace", "##targetNamespace" });
		addAnnotation(getViewLayoutRecType_ShowTitle(), source, new String[]
		{ "kind", "attribute", "name", "showTitle", "namespace", "##targetNamespace" });
		addAnnotation(getViewLayoutRecType_Standalone(), source, new String[]
		{ "kind", "attribute", "name", "standalone", "namespace", "##targetNamespace" });
		addAnnotation(viewStateTypeEClass, source, new String[]
		{ "name", "viewState_._type", "kind", "elementOnly" });
		addAnnotation(getViewStateType_Filters(), source, new String[]
		{ "kind", "element", "name", "filters", "namespace", "##targetNamespace" });
		addAnnotation(getViewStateType_CustomFilters(), source, new String[]
		{ "kind", "element", "name", "customFilters", "namespace", "##targetNamespace" });
		addAnnotation(getViewStateType_Expanded(), source, new String[]
		{ "kind", "element", "name", "expanded", "namespace", "##targetNamespace" });
		addAnnotation(getViewStateType_Selection(), source, new String[]
		{ "kind", "element", "name", "selection", "namespace", "##targetNamespace" });
		addAnnotation(getViewStateType_Any(), source, new String[]
		{ "kind", "elementWildcard", "wildcards", "##any", "name", ":4", "processing", "strict" });
		addAnnotation(getViewStateType_AnyAttribute(), source, new String[]
		{ "kind", "attributeWildcard", "wildcards", "##any", "name", ":5", "processing", "lax" });
		addAnnotation(viewsTypeEClass, source, new String[]
		{ "name", "views_._type", "kind", "elementOnly" });
		addAnnotation(getViewsType_View(), source, new String[]
		{ "kind", "element", "name", "view", "namespace", "##targetNamespace" });
		addAnnotation(viewTypeEClass, source, new String[]
		{ "name", "view_._1_._type", "kind", "empty" });
		addAnnotation(getViewType_Id(), source, new String[]
		{ "kind", "attribute", "name", "id", "namespace", "##targetNamespace" });
		addAnnotation(viewType1EClass, source, new String[]
		{ "name", "view_._2_._type", "kind", "empty" });
		addAnnotation(getViewType1_Id(), source, new String[]
		{ "kind", "attribute", "name", "id", "namespace", "##targetNamespace" });
		addAnnotation(viewType2EClass, source, new String[]
		{ "name", "view_._3_._type", "kind", "empty" });
		addAnnotation(getViewType2_Id(), source, new String[]
		{ "kind", "attribute", "name", "id", "namespace", "##targetNamespace" });
		addAnnotation(getViewType2_Ratio(), source, new String[]
		{ "kind", "attribute", "name", "ratio", "namespace", "##targetNamespace" });
		addAnnotation(viewType3EClass, source, new String[]
		{ "name", "view_._type", "kind", "elementOnly" });
		addAnnotation(getViewType3_ViewState(), source, new String[]
		{ "kind", "element", "name", "viewState", "namespace", "##targetNamespace" });
		addAnnotation(getViewType3_Id(), source, new String[]
		{ "kind", "attribute", "name", "id", "namespace", "##targetNamespace" });
		addAnnotation(getViewType3_Layout(), source, new String[]
		{ "kind", "attribute", "name", "layout", "namespace", "##targetNamespace" });
		addAnnotation(getViewType3_PartName(), source, new String[]
		{ "kind", "attribute", "name", "partName", "namespace", "##targetNamespace" });
		addAnnotation(xmlDefinedFiltersTypeEClass, source, new String[]
		{ "name", "xmlDefinedFilters_._type", "kind", "elementOnly" });
		addAnnotation(getXmlDefinedFiltersType_Child(), source, new String[]
		{ "kind", "element", "name", "child", "namespace", "##targetNamespace" });
	}

} // EclipselayoutPackageImpl
