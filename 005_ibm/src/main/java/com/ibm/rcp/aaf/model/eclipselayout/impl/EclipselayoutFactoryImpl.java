/*
 * Creates instances of the layout model's classes, either one at a time through typed create
 * methods or reflectively from an EClass whose classifier ID selects the matching implementation
 * class. The static init method is the entry point. It returns whatever factory the global package
 * registry holds for this model's namespace, and it builds a new one only when none is registered
 * or the lookup throws. Each typed create method constructs an empty implementation object whose
 * features are all unset. The reflective create method relies on the package assigning classifier
 * IDs 0 to 39 in exactly the order of its switch cases. getPackage and getEclipselayoutPackage
 * give access to the model's package from static and instance code respectively.
 */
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model Factory.
 */
public class EclipselayoutFactoryImpl extends EFactoryImpl implements EclipselayoutFactory {
	public static final String copyright = "";

	/**
	 * Creates the default factory implementation.
	 */
	public static EclipselayoutFactory init() {
		// The registry lookup is wrapped so that any failure while resolving a registered factory
		// is logged rather than propagated, and the method still returns a usable factory.
		try {
			EclipselayoutFactory theEclipselayoutFactory = (EclipselayoutFactory)EPackage.Registry.INSTANCE.getEFactory("platform:/resource/com.ibm.rcp.aaf.wed/model/eclipselayout.xsd"); //$NON-NLS-1$ 
			// A null result means nothing is registered under the model's namespace, so control
			// falls through to building a default instance.
			if (theEclipselayoutFactory != null) {
				return theEclipselayoutFactory;
			}
		} catch (Exception exception) {
			// Logging goes through the EMF core plugin, after which execution continues to the
			// fallback below.
			EcorePlugin.INSTANCE.log(exception);
		}
		// This method does not register the fallback factory, so each call that reaches this line
		// gets a separate new instance.
		return new EclipselayoutFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public EclipselayoutFactoryImpl() {
		// The factory keeps no state of its own, and all creation behaviour lives in the methods
		// below.
		super();
	}

	/**
	 * Maps a classifier ID to its implementation. For example, an EClass with ID 5 yields a new
	 * DocumentRootImpl. The IDs come from the package, so adding or reordering classes there
	 * requires the same change here.
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case 0:
			return createActionType();
		case 1:
			return createChildType();
		case 2:
			return createCustomFiltersType();
		case 3:
			return createDescriptorType();
		case 4:
			return createDetachedWindowType();
		case 5:
			return createDocumentRoot();
		case 6:
			return createEditorAreaType();
		// Plural and singular names are separate classifiers. EditorsType is 7 and EditorsType1 is
		// 8, while EditorType and EditorType1 follow as 9 and 10, so the order here is not
		// strictly alphabetical by name.
		case 7:
			return createEditorsType();
		case 8:
			return createEditorsType1();
		case 9:
			return createEditorType();
		case 10:
			return createEditorType1();
		case 11:
			return createElementType();
		case 12:
			return createExpandedType();
		case 13:
			return createFastViewsType();
		// FiltersType (14) comes before FilterType (15). The same plural-first order holds for
		// PerspectivesType and PerspectiveType at 26 and 27, and for ViewsType and ViewType at 34
		// and 35.
		case 14:
			return createFiltersType();
		case 15:
			return createFilterType();
		case 16:
			return createFolderType();
		case 17:
			return createHiddenWindowType();
		case 18:
			return createInfoType();
		case 19:
			return createInputType();
		case 20:
			return createItemType();
		case 21:
			return createLayoutType();
		case 22:
			return createMainWindowType();
		case 23:
			return createNavigationHistoryType();
		case 24:
			return createPageType();
		case 25:
			return createPartType();
		case 26:
			return createPerspectivesType();
		case 27:
			return createPerspectiveType();
		case 28:
			return createPresentationType();
		case 29:
			return createSampleType();
		case 30:
			return createSelectionType();
		case 31:
			return createStickyStateType();
		case 32:
			return createViewLayoutRecType();
		case 33:
			return createViewStateType();
		case 34:
			return createViewsType();
		case 35:
			return createViewType();
		case 36:
			return createViewType1();
		case 37:
			return createViewType2();
		case 38:
			return createViewType3();
		case 39:
			return createXmlDefinedFiltersType();
		// Any ID outside 0 to 39, such as one belonging to a classifier from another package,
		// raises IllegalArgumentException naming the class.
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public ActionType createActionType() {
		ActionTypeImpl actionType = new ActionTypeImpl();
		return actionType;
	}

	public ChildType createChildType() {
		ChildTypeImpl childType = new ChildTypeImpl();
		return childType;
	}

	public CustomFiltersType createCustomFiltersType() {
		CustomFiltersTypeImpl customFiltersType = new CustomFiltersTypeImpl();
		return customFiltersType;
	}

	public DescriptorType createDescriptorType() {
		DescriptorTypeImpl descriptorType = new DescriptorTypeImpl();
		return descriptorType;
	}

	public DetachedWindowType createDetachedWindowType() {
		DetachedWindowTypeImpl detachedWindowType = new DetachedWindowTypeImpl();
		return detachedWindowType;
	}

	public DocumentRoot createDocumentRoot() {
		// DocumentRootImpl's constructor is protected, so it can be called here only because the
		// factory shares its package. The new root leaves its mixed map and both string maps
		// unallocated until they are first accessed.
		DocumentRootImpl documentRoot = new DocumentRootImpl();
		return documentRoot;
	}

	public EditorAreaType createEditorAreaType() {
		// EditorAreaTypeImpl's constructor is also protected. The returned area has a null info
		// list and a null active workbook, which its eIsSet reports as unset.
		EditorAreaTypeImpl editorAreaType = new EditorAreaTypeImpl();
		return editorAreaType;
	}

	public EditorsType createEditorsType() {
		EditorsTypeImpl editorsType = new EditorsTypeImpl();
		return editorsType;
	}

	public EditorsType1 createEditorsType1() {
		EditorsType1Impl editorsType1 = new EditorsType1Impl();
		return editorsType1;
	}

	public EditorType createEditorType() {
		EditorTypeImpl editorType = new EditorTypeImpl();
		return editorType;
	}

	public EditorType1 createEditorType1() {
		EditorType1Impl editorType1 = new EditorType1Impl();
		return editorType1;
	}

	public ElementType createElementType() {
		ElementTypeImpl elementType = new ElementTypeImpl();
		return elementType;
	}

	public ExpandedType createExpandedType() {
		ExpandedTypeImpl expandedType = new ExpandedTypeImpl();
		return expandedType;
	}

	public FastViewsType createFastViewsType() {
		FastViewsTypeImpl fastViewsType = new FastViewsTypeImpl();
		return fastViewsType;
	}

	public FiltersType createFiltersType() {
		FiltersTypeImpl filtersType = new FiltersTypeImpl();
		return filtersType;
	}

	public FilterType createFilterType() {
		FilterTypeImpl filterType = new FilterTypeImpl();
		return filterType;
	}

	public FolderType createFolderType() {
		FolderTypeImpl folderType = new FolderTypeImpl();
		return folderType;
	}

	public HiddenWindowType createHiddenWindowType() {
		HiddenWindowTypeImpl hiddenWindowType = new HiddenWindowTypeImpl();
		return hiddenWindowType;
	}

	public InfoType createInfoType() {
		InfoTypeImpl infoType = new InfoTypeImpl();
		return infoType;
	}

	public InputType createInputType() {
		InputTypeImpl inputType = new InputTypeImpl();
		return inputType;
	}

	public ItemType createItemType() {
		ItemTypeImpl itemType = new ItemTypeImpl();
		return itemType;
	}

	public LayoutType createLayoutType() {
		LayoutTypeImpl layoutType = new LayoutTypeImpl();
		return layoutType;
	}

	public MainWindowType createMainWindowType() {
		MainWindowTypeImpl mainWindowType = new MainWindowTypeImpl();
		return mainWindowType;
	}

	public NavigationHistoryType createNavigationHistoryType() {
		NavigationHistoryTypeImpl navigationHistoryType = new NavigationHistoryTypeImpl();
		return navigationHistoryType;
	}

	public PageType createPageType() {
		PageTypeImpl pageType = new PageTypeImpl();
		return pageType;
	}

	public PartType createPartType() {
		PartTypeImpl partType = new PartTypeImpl();
		return partType;
	}

	public PerspectivesType createPerspectivesType() {
		PerspectivesTypeImpl perspectivesType = new PerspectivesTypeImpl();
		return perspectivesType;
	}

	public PerspectiveType createPerspectiveType() {
		PerspectiveTypeImpl perspectiveType = new PerspectiveTypeImpl();
		return perspectiveType;
	}

	public PresentationType createPresentationType() {
		PresentationTypeImpl presentationType = new PresentationTypeImpl();
		return presentationType;
	}

	public SampleType createSampleType() {
		// Objects of this type are what a DocumentRoot stores as its sample, inside the root's
		// mixed feature map.
		SampleTypeImpl sampleType = new SampleTypeImpl();
		return sampleType;
	}

	public SelectionType createSelectionType() {
		SelectionTypeImpl selectionType = new SelectionTypeImpl();
		return selectionType;
	}

	public StickyStateType createStickyStateType() {
		StickyStateTypeImpl stickyStateType = new StickyStateTypeImpl();
		return stickyStateType;
	}

	public ViewLayoutRecType createViewLayoutRecType() {
		ViewLayoutRecTypeImpl viewLayoutRecType = new ViewLayoutRecTypeImpl();
		return viewLayoutRecType;
	}

	public ViewStateType createViewStateType() {
		ViewStateTypeImpl viewStateType = new ViewStateTypeImpl();
		return viewStateType;
	}

	public ViewsType createViewsType() {
		ViewsTypeImpl viewsType = new ViewsTypeImpl();
		return viewsType;
	}

	public ViewType createViewType() {
		ViewTypeImpl viewType = new ViewTypeImpl();
		return viewType;
	}

	public ViewType1 createViewType1() {
		// ViewType through ViewType3 are four distinct classifiers with IDs 35 to 38, and each has
		// its own implementation class.
		ViewType1Impl viewType1 = new ViewType1Impl();
		return viewType1;
	}

	public ViewType2 createViewType2() {
		ViewType2Impl viewType2 = new ViewType2Impl();
		return viewType2;
	}

	public ViewType3 createViewType3() {
		ViewType3Impl viewType3 = new ViewType3Impl();
		return viewType3;
	}

	public XmlDefinedFiltersType createXmlDefinedFiltersType() {
		// This is the last classifier, with ID 39, the upper end of the range accepted by create.
		XmlDefinedFiltersTypeImpl xmlDefinedFiltersType = new XmlDefinedFiltersTypeImpl();
		return xmlDefinedFiltersType;
	}

	public EclipselayoutPackage getEclipselayoutPackage() {
		// Returns the package the base factory is attached to, cast to the layout package
		// interface. Unlike getPackage, it reads instance state.
		return (EclipselayoutPackage)getEPackage();
	}

	public static EclipselayoutPackage getPackage() {
		// Gives static access to the package singleton without needing a factory instance.
		return EclipselayoutPackage.eINSTANCE;
	}

} //EclipselayoutFactoryImpl
