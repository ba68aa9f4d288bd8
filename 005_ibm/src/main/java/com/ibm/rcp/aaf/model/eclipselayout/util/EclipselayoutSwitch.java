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

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.ibm.rcp.aaf.model.eclipselayout.EclipselayoutPackage
 * @generated
 */
public class EclipselayoutSwitch
{
	/**
	 * @generated
	 */
	public static final String copyright = "";

	/**
	 * <!-- begin-user-doc -->
	 * Create the <code>modelPackage</code> member variable.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EclipselayoutSwitch()
	{
		if (modelPackage == null)
		{
			modelPackage = EclipselayoutPackage.eINSTANCE;
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * The cached model package
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static EclipselayoutPackage modelPackage;

	/**
	 * <!-- begin-user-doc -->
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null value.
	 * <!-- end-user-doc -->
	 * @param theEObject the object to switch on.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public Object doSwitch(EObject theEObject)
	{
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null value.
	 * <!-- end-user-doc -->
	 * @param theEClass the class of the object to switch on.
	 * @param theEObject the object to switch on.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected Object doSwitch(EClass theEClass, EObject theEObject)
	{
		if (theEClass.eContainer() == modelPackage)
		{
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else
		{
			List eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch((EClass)eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null value.
	 * <!-- end-user-doc -->
	 * @param theClassifierID the classifier ID of the object to switch on.
	 * @param theEObject the object to switch on.
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected Object doSwitch(int theClassifierID, EObject theEObject)
	{
		// classifier IDs of the eclipselayout package, in declaration order
		switch (theClassifierID)
		{
			case 0:
			{
				ActionType actionType = (ActionType)theEObject;
				Object result = caseActionType(actionType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1:
			{
				ChildType childType = (ChildType)theEObject;
				Object result = caseChildType(childType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2:
			{
				CustomFiltersType customFiltersType = (CustomFiltersType)theEObject;
				Object result = caseCustomFiltersType(customFiltersType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3:
			{
				DescriptorType descriptorType = (DescriptorType)theEObject;
				Object result = caseDescriptorType(descriptorType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4:
			{
				DetachedWindowType detachedWindowType = (DetachedWindowType)theEObject;
				Object result = caseDetachedWindowType(detachedWindowType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5:
			{
				DocumentRoot documentRoot = (DocumentRoot)theEObject;
				Object result = caseDocumentRoot(documentRoot);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6:
			{
				EditorAreaType editorAreaType = (EditorAreaType)theEObject;
				Object result = caseEditorAreaType(editorAreaType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7:
			{
				EditorsType editorsType = (EditorsType)theEObject;
				Object result = caseEditorsType(editorsType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8:
			{
				EditorsType1 editorsType1 = (EditorsType1)theEObject;
				Object result = caseEditorsType1(editorsType1);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9:
			{
				EditorType editorType = (EditorType)theEObject;
				Object result = caseEditorType(editorType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10:
			{
				EditorType1 editorType1 = (EditorType1)theEObject;
				Object result = caseEditorType1(editorType1);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11:
			{
				ElementType elementType = (ElementType)theEObject;
				Object result = caseElementType(elementType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12:
			{
				ExpandedType expandedType = (ExpandedType)theEObject;
				Object result = caseExpandedType(expandedType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13:
			{
				FastViewsType fastViewsType = (FastViewsType)theEObject;
				Object result = caseFastViewsType(fastViewsType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14:
			{
				FiltersType filtersType = (FiltersType)theEObject;
				Object result = caseFiltersType(filtersType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15:
			{
				FilterType filterType = (FilterType)theEObject;
				Object result = caseFilterType(filterType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16:
			{
				FolderType folderType = (FolderType)theEObject;
				Object result = caseFolderType(folderType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17:
			{
				HiddenWindowType hiddenWindowType = (HiddenWindowType)theEObject;
				Object result = caseHiddenWindowType(hiddenWindowType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18:
			{
				InfoType infoType = (InfoType)theEObject;
				Object result = caseInfoType(infoType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 19:
			{
				InputType inputType = (InputType)theEObject;
				Object result = caseInputType(inputType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 20:
			{
				ItemType itemType = (ItemType)theEObject;
				Object result = caseItemType(itemType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 21:
			{
				LayoutType layoutType = (LayoutType)theEObject;
				Object result = caseLayoutType(layoutType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 22:
			{
				MainWindowType mainWindowType = (MainWindowType)theEObject;
				Object result = caseMainWindowType(mainWindowType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 23:
			{
				NavigationHistoryType navigationHistoryType = (NavigationHistoryType)theEObject;
				Object result = caseNavigationHistoryType(navigationHistoryType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 24:
			{
				PageType pageType = (PageType)theEObject;
				Object result = casePageType(pageType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 25:
			{
				PartType partType = (PartType)theEObject;
				Object result = casePartType(partType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 26:
			{
				PerspectivesType perspectivesType = (PerspectivesType)theEObject;
				Object result = casePerspectivesType(perspectivesType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 27:
			{
				PerspectiveType perspectiveType = (PerspectiveType)theEObject;
				Object result = casePerspectiveType(perspectiveType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 28:
			{
				PresentationType presentationType = (PresentationType)theEObject;
				Object result = casePresentationType(presentationType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 29:
			{
				SampleType sampleType = (SampleType)theEObject;
				Object result = caseSampleType(sampleType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 30:
			{
				SelectionType selectionType = (SelectionType)theEObject;
				Object result = caseSelectionType(selectionType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 31:
			{
				StickyStateType stickyStateType = (StickyStateType)theEObject;
				Object result = caseStickyStateType(stickyStateType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 32:
			{
				ViewLayoutRecType viewLayoutRecType = (ViewLayoutRecType)theEObject;
				Object result = caseViewLayoutRecType(viewLayoutRecType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 33:
			{
				ViewStateType viewStateType = (ViewStateType)theEObject;
				Object result = caseViewStateType(viewStateType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 34:
			{
				ViewsType viewsType = (ViewsType)theEObject;
				Object result = caseViewsType(viewsType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 35:
			{
				ViewType viewType = (ViewType)theEObject;
				Object result = caseViewType(viewType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 36:
			{
				ViewType1 viewType1 = (ViewType1)theEObject;
				Object result = caseViewType1(viewType1);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 37:
			{
				ViewType2 viewType2 = (ViewType2)theEObject;
				Object result = caseViewType2(viewType2);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 38:
			{
				ViewType3 viewType3 = (ViewType3)theEObject;
				Object result = caseViewType3(viewType3);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 39:
			{
				XmlDefinedFiltersType xmlDefinedFiltersType = (XmlDefinedFiltersType)theEObject;
				Object result = caseXmlDefinedFiltersType(xmlDefinedFiltersType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Action Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseActionType(ActionType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Child Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseChildType(ChildType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Custom Filters Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseCustomFiltersType(CustomFiltersType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Descriptor Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseDescriptorType(DescriptorType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Detached Window Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseDetachedWindowType(DetachedWindowType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Document Root</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseDocumentRoot(DocumentRoot object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Editor Area Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseEditorAreaType(EditorAreaType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Editors Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseEditorsType(EditorsType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Editors Type1</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseEditorsType1(EditorsType1 object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Editor Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseEditorType(EditorType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Editor Type1</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseEditorType1(EditorType1 object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Element Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseElementType(ElementType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Expanded Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseExpandedType(ExpandedType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Fast Views Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseFastViewsType(FastViewsType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Filters Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseFiltersType(FiltersType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Filter Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseFilterType(FilterType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Folder Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseFolderType(FolderType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Hidden Window Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseHiddenWindowType(HiddenWindowType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Info Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseInfoType(InfoType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Input Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseInputType(InputType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Item Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseItemType(ItemType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Layout Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseLayoutType(LayoutType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Main Window Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseMainWindowType(MainWindowType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Navigation History Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseNavigationHistoryType(NavigationHistoryType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Page Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object casePageType(PageType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Part Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object casePartType(PartType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Perspectives Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object casePerspectivesType(PerspectivesType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Perspective Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object casePerspectiveType(PerspectiveType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Presentation Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object casePresentationType(PresentationType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Sample Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSampleType(SampleType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Selection Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSelectionType(SelectionType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Sticky State Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseStickyStateType(StickyStateType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>View Layout Rec Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseViewLayoutRecType(ViewLayoutRecType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>View State Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseViewStateType(ViewStateType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Views Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseViewsType(ViewsType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>View Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseViewType(ViewType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>View Type1</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseViewType1(ViewType1 object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>View Type2</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseViewType2(ViewType2 object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>View Type3</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseViewType3(ViewType3 object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Xml Defined Filters Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseXmlDefinedFiltersType(XmlDefinedFiltersType object)
	{
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This implementation of returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object defaultCase(EObject object)
	{
		return null;
	}

} //EclipselayoutSwitch
