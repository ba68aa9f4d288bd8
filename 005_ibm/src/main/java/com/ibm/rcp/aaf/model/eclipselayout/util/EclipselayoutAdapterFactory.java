package com.ibm.rcp.aaf.model.eclipselayout.util;

import com.ibm.rcp.aaf.model.eclipselayout.ActionType;
import com.ibm.rcp.aaf.model.eclipselayout.ChildType;
import com.ibm.rcp.aaf.model.eclipselayout.CustomFiltersType;
import com.ibm.rcp.aaf.model.eclipselayout.DescriptorType;
import com.ibm.rcp.aaf.model.eclipselayout.DetachedWindowType;
import com.ibm.rcp.aaf.model.eclipselayout.DocumentRoot;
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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.rcp.aaf.model.eclipselayout.EclipselayoutPackage
 * @generated
 */
public class EclipselayoutAdapterFactory extends AdapterFactoryImpl
{
	public static final String copyright = "";

	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static EclipselayoutPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EclipselayoutAdapterFactory()
	{
		if (modelPackage == null)
		{
			modelPackage = EclipselayoutPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object)
	{
		if (object == modelPackage)
		{
			return true;
		}
		if (object instanceof EObject)
		{
			if (((EObject)object).eClass().getEPackage() == modelPackage)
			{
				return true;
			}
		}
		else 
		{
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EclipselayoutSwitch modelSwitch =
		new EclipselayoutSwitch()
	{
		@Override
		public Object caseActionType(ActionType object)
		{
			return createActionTypeAdapter();
		}
		@Override
		public Object caseChildType(ChildType object)
		{
			return createChildTypeAdapter();
		}
		@Override
		public Object caseCustomFiltersType(CustomFiltersType object)
		{
			return createCustomFiltersTypeAdapter();
		}
		@Override
		public Object caseDescriptorType(DescriptorType object)
		{
			return createDescriptorTypeAdapter();
		}
		@Override
		public Object caseDetachedWindowType(DetachedWindowType object)
		{
			return createDetachedWindowTypeAdapter();
		}
		@Override
		public Object caseDocumentRoot(DocumentRoot object)
		{
			return createDocumentRootAdapter();
		}
		@Override
		public Object caseEditorAreaType(EditorAreaType object)
		{
			return createEditorAreaTypeAdapter();
		}
		@Override
		public Object caseEditorsType(EditorsType object)
		{
			return createEditorsTypeAdapter();
		}
		@Override
		public Object caseEditorsType1(EditorsType1 object)
		{
			return createEditorsType1Adapter();
		}
		@Override
		public Object caseEditorType(EditorType object)
		{
			return createEditorTypeAdapter();
		}
		@Override
		public Object caseEditorType1(EditorType1 object)
		{
			return createEditorType1Adapter();
		}
		@Override
		public Object caseElementType(ElementType object)
		{
			return createElementTypeAdapter();
		}
		@Override
		public Object caseExpandedType(ExpandedType object)
		{
			return createExpandedTypeAdapter();
		}
		@Override
		public Object caseFastViewsType(FastViewsType object)
		{
			return createFastViewsTypeAdapter();
		}
		@Override
		public Object caseFiltersType(FiltersType object)
		{
			return createFiltersTypeAdapter();
		}
		@Override
		public Object caseFilterType(FilterType object)
		{
			return createFilterTypeAdapter();
		}
		@Override
		public Object caseFolderType(FolderType object)
		{
			return createFolderTypeAdapter();
		}
		@Override
		public Object caseHiddenWindowType(HiddenWindowType object)
		{
			return createHiddenWindowTypeAdapter();
		}
		@Override
		public Object caseInfoType(InfoType object)
		{
			return createInfoTypeAdapter();
		}
		@Override
		public Object caseInputType(InputType object)
		{
			return createInputTypeAdapter();
		}
		@Override
		public Object caseItemType(ItemType object)
		{
			return createItemTypeAdapter();
		}
		@Override
		public Object caseLayoutType(LayoutType object)
		{
			return createLayoutTypeAdapter();
		}
		@Override
		public Object caseMainWindowType(MainWindowType object)
		{
			return createMainWindowTypeAdapter();
		}
		@Override
		public Object caseNavigationHistoryType(NavigationHistoryType object)
		{
			return createNavigationHistoryTypeAdapter();
		}
		@Override
		public Object casePageType(PageType object)
		{
			return createPageTypeAdapter();
		}
		@Override
		public Object casePartType(PartType object)
		{
			return createPartTypeAdapter();
		}
		@Override
		public Object casePerspectivesType(PerspectivesType object)
		{
			return createPerspectivesTypeAdapter();
		}
		@Override
		public Object casePerspectiveType(PerspectiveType object)
		{
			return createPerspectiveTypeAdapter();
		}
		@Override
		public Object casePresentationType(PresentationType object)
		{
			return createPresentationTypeAdapter();
		}
		@Override
		public Object caseSampleType(SampleType object)
		{
			return createSampleTypeAdapter();
		}
		@Override
		public Object caseSelectionType(SelectionType object)
		{
			return createSelectionTypeAdapter();
		}
		@Override
		public Object caseStickyStateType(StickyStateType object)
		{
			return createStickyStateTypeAdapter();
		}
		@Override
		public Object caseViewLayoutRecType(ViewLayoutRecType object)
		{
			return createViewLayoutRecTypeAdapter();
		}
		@Override
		public Object caseViewStateType(ViewStateType object)
		{
			return createViewStateTypeAdapter();
		}
		@Override
		public Object caseViewsType(ViewsType object)
		{
			return createViewsTypeAdapter();
		}
		@Override
		public Object caseViewType(ViewType object)
		{
			return createViewTypeAdapter();
		}
		@Override
		public Object caseViewType1(ViewType1 object)
		{
			return createViewType1Adapter();
		}
		@Override
		public Object caseViewType2(ViewType2 object)
		{
			return createViewType2Adapter();
		}
		@Override
		public Object caseViewType3(ViewType3 object)
		{
			return createViewType3Adapter();
		}
		@Override
		public Object caseXmlDefinedFiltersType(XmlDefinedFiltersType object)
		{
			return createXmlDefinedFiltersTypeAdapter();
		}
		@Override
		public Object defaultCase(EObject object)
		{
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target)
	{
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.ActionType <em>Action Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ActionType
	 * @generated
	 */
	public Adapter createActionTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.ChildType <em>Child Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ChildType
	 * @generated
	 */
	public Adapter createChildTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.CustomFiltersType <em>Custom Filters Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.CustomFiltersType
	 * @generated
	 */
	public Adapter createCustomFiltersTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.DescriptorType <em>Descriptor Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.DescriptorType
	 * @generated
	 */
	public Adapter createDescriptorTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.DetachedWindowType <em>Detached Window Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.DetachedWindowType
	 * @generated
	 */
	public Adapter createDetachedWindowTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.DocumentRoot <em>Document Root</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.DocumentRoot
	 * @generated
	 */
	public Adapter createDocumentRootAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorAreaType <em>Editor Area Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorAreaType
	 * @generated
	 */
	public Adapter createEditorAreaTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorsType <em>Editors Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorsType
	 * @generated
	 */
	public Adapter createEditorsTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorsType1 <em>Editors Type1</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorsType1
	 * @generated
	 */
	public Adapter createEditorsType1Adapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorType <em>Editor Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorType
	 * @generated
	 */
	public Adapter createEditorTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.EditorType1 <em>Editor Type1</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.EditorType1
	 * @generated
	 */
	public Adapter createEditorType1Adapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.ElementType <em>Element Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ElementType
	 * @generated
	 */
	public Adapter createElementTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.ExpandedType <em>Expanded Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ExpandedType
	 * @generated
	 */
	public Adapter createExpandedTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.FastViewsType <em>Fast Views Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.FastViewsType
	 * @generated
	 */
	public Adapter createFastViewsTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.FiltersType <em>Filters Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.FiltersType
	 * @generated
	 */
	public Adapter createFiltersTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.FilterType <em>Filter Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.FilterType
	 * @generated
	 */
	public Adapter createFilterTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.FolderType <em>Folder Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.FolderType
	 * @generated
	 */
	public Adapter createFolderTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.HiddenWindowType <em>Hidden Window Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.HiddenWindowType
	 * @generated
	 */
	public Adapter createHiddenWindowTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.InfoType <em>Info Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.InfoType
	 * @generated
	 */
	public Adapter createInfoTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.InputType <em>Input Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.InputType
	 * @generated
	 */
	public Adapter createInputTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.ItemType <em>Item Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ItemType
	 * @generated
	 */
	public Adapter createItemTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.LayoutType <em>Layout Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.LayoutType
	 * @generated
	 */
	public Adapter createLayoutTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.MainWindowType <em>Main Window Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.MainWindowType
	 * @generated
	 */
	public Adapter createMainWindowTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.NavigationHistoryType <em>Navigation History Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.NavigationHistoryType
	 * @generated
	 */
	public Adapter createNavigationHistoryTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.PageType <em>Page Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PageType
	 * @generated
	 */
	public Adapter createPageTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.PartType <em>Part Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PartType
	 * @generated
	 */
	public Adapter createPartTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.PerspectivesType <em>Perspectives Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PerspectivesType
	 * @generated
	 */
	public Adapter createPerspectivesTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType <em>Perspective Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PerspectiveType
	 * @generated
	 */
	public Adapter createPerspectiveTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.PresentationType <em>Presentation Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.PresentationType
	 * @generated
	 */
	public Adapter createPresentationTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.SampleType <em>Sample Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.SampleType
	 * @generated
	 */
	public Adapter createSampleTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.SelectionType <em>Selection Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.SelectionType
	 * @generated
	 */
	public Adapter createSelectionTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.StickyStateType <em>Sticky State Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.StickyStateType
	 * @generated
	 */
	public Adapter createStickyStateTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewLayoutRecType <em>View Layout Rec Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewLayoutRecType
	 * @generated
	 */
	public Adapter createViewLayoutRecTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewStateType <em>View State Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewStateType
	 * @generated
	 */
	public Adapter createViewStateTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewsType <em>Views Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewsType
	 * @generated
	 */
	public Adapter createViewsTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewType <em>View Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewType
	 * @generated
	 */
	public Adapter createViewTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewType1 <em>View Type1</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewType1
	 * @generated
	 */
	public Adapter createViewType1Adapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewType2 <em>View Type2</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewType2
	 * @generated
	 */
	public Adapter createViewType2Adapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.ViewType3 <em>View Type3</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.ViewType3
	 * @generated
	 */
	public Adapter createViewType3Adapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.rcp.aaf.model.eclipselayout.XmlDefinedFiltersType <em>Xml Defined Filters Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.rcp.aaf.model.eclipselayout.XmlDefinedFiltersType
	 * @generated
	 */
	public Adapter createXmlDefinedFiltersTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
