/*
 * Defines the EMF metadata entry point for the portal topology model, the namespace a topology XML
 * document is read and written under. It also exposes a getter for the meta-class, attribute or
 * reference of each modelled element, plus the enums and the factory. Generated implementation
 * classes reach these through the eINSTANCE singleton, for example in eStaticClass or when asking
 * a feature map for one of its lists. The singleton is built by TopologyPackageImpl.init() the
 * first time the interface is initialized, so any code that touches eINSTANCE triggers
 * registration of the whole model.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.TopologyPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface TopologyPackage extends EPackage {
	/**
	 * Name, namespace URI and prefix are compile-time String constants, so reading any of them
	 * does not initialize the interface and does not run TopologyPackageImpl.init(); only a read
	 * of eINSTANCE or a call through it does.
	 */
	String eNAME = "topology";

	/**
	 * Elements in a document must carry exactly this namespace URI for the model's serializer to
	 * map them to these classes; a document with another namespace will not resolve to this
	 * package.
	 */
	String eNS_URI = "http://www.ibm.com/xmlns/prod/websphere/portal/v6.0/ibm-portal-topology";

	String eNS_PREFIX = "topology";

	/**
	 * Interface fields are implicitly public static final, so this is one shared package instance,
	 * created once when the interface is first initialized; every getter below is called on it.
	 */
	TopologyPackage eINSTANCE = TopologyPackageImpl.init();

	/**
	 * The four WireInfo feature ids follow the order of the getWireInfo_* getters below, 0 to 3; a
	 * caller switching on these numbers depends on that order staying fixed.
	 */
	int WIRE_INFO__ACTION = 0;

	int WIRE_INFO__PARAM = 1;

	int WIRE_INFO__PORTLET_ENTITY_REF = 2;

	int WIRE_INFO__PROPERTY = 3;

	/**
	 * Each EClass getter returns a meta-class, and the getters named Class_Feature that follow it
	 * return the meta-objects for that class's attributes (EAttribute) and references
	 * (EReference). Implementation classes compare or switch on these to dispatch reflective get
	 * and set.
	 */
	EClass getAbstractContainer();

	EReference getAbstractContainer_Container();

	EReference getAbstractContainer_Window();

	EReference getAbstractContainer_Preference();

	EClass getAccessControl();

	EReference getAccessControl_RoleBlock();

	EAttribute getAccessControl_Private();

	EClass getComponentDefinition();

	EReference getComponentDefinition_Description();

	EReference getComponentDefinition_Preference();

	EReference getComponentDefinition_ObjectId();

	EReference getComponentDefinition_AccessControl();

	EAttribute getComponentDefinition_Id();

	EAttribute getComponentDefinition_Keyword();

	EClass getComponentTree();

	EReference getComponentTree_ComponentTree();

	/**
	 * Returned as an EAttribute because the group is a feature map; the
	 * abstractComponentDefinition reference on the next getter is the typed list view that
	 * ComponentTreeImpl obtains from that map.
	 */
	EAttribute getComponentTree_AbstractComponentDefinitionGroup();

	EReference getComponentTree_AbstractComponentDefinition();

	EAttribute getComponentTree_Id();

	/**
	 * The document root holds the mixed content, the xmlns prefix map and the schema location of a
	 * parsed document, and has one reference per global element, so any of those elements can be
	 * the top of a loaded document.
	 */
	EClass getDocumentRoot();

	EAttribute getDocumentRoot_Mixed();

	EReference getDocumentRoot_XMLNSPrefixMap();

	EReference getDocumentRoot_XSISchemaLocation();

	EReference getDocumentRoot_AbstractComponentDefinition();

	EReference getDocumentRoot_AbstractContainer();

	EReference getDocumentRoot_AbstractResourceLink();

	EReference getDocumentRoot_IbmPortalTopology();

	EReference getDocumentRoot_PageHelp();

	EReference getDocumentRoot_PageHelpResourceLink();

	EReference getDocumentRoot_PortletDefinition();

	EReference getDocumentRoot_PortletDefinitionResourceLink();

	EReference getDocumentRoot_PortletEntity();

	EReference getDocumentRoot_RemotePortlet();

	EReference getDocumentRoot_RemoteProducer();

	EReference getDocumentRoot_SimpleContainer();

	EReference getDocumentRoot_Skin();

	EReference getDocumentRoot_SkinResourceLink();

	EReference getDocumentRoot_Theme();

	EReference getDocumentRoot_ThemeResourceLink();

	EReference getDocumentRoot_TileDefinition();

	EReference getDocumentRoot_TileResourceLink();

	EReference getDocumentRoot_TransformationDefinition();

	EReference getDocumentRoot_TransformationResourceLink();

	EReference getDocumentRoot_UrlLink();

	EReference getDocumentRoot_Wire();

	EClass getIbmPortalTopology();

	EReference getIbmPortalTopology_Title();

	EReference getIbmPortalTopology_Description();

	EAttribute getIbmPortalTopology_AboutPage();

	EAttribute getIbmPortalTopology_PAARef();

	EReference getIbmPortalTopology_ComponentTree();

	EReference getIbmPortalTopology_LayoutTree();

	EReference getIbmPortalTopology_NavigationElement();

	EClass getLayoutElement();

	EReference getLayoutElement_Title();

	EReference getLayoutElement_Description();

	EReference getLayoutElement_Preference();

	EReference getLayoutElement_Container();

	EAttribute getLayoutElement_Id();

	EClass getLayoutTree();

	EReference getLayoutTree_LayoutTree();

	EReference getLayoutTree_LayoutElement();

	EClass getNavigationContent();

	EAttribute getNavigationContent_ComponentDefinitionRef();

	EAttribute getNavigationContent_WindowRef();

	EAttribute getNavigationContent_WindowRefOid();

	EClass getNavigationElement();

	EReference getNavigationElement_Title();

	EReference getNavigationElement_Description();

	EReference getNavigationElement_UrlMapping();

	EReference getNavigationElement_Preference();

	EReference getNavigationElement_ParentTree();

	EReference getNavigationElement_ObjectId();

	EReference getNavigationElement_AccessControl();

	EReference getNavigationElement_NavigationContent();

	EReference getNavigationElement_NavigationElement();

	EAttribute getNavigationElement_Hidden();

	EAttribute getNavigationElement_Id();

	EAttribute getNavigationElement_LayoutElementRef();

	EAttribute getNavigationElement_PageHelpRef();

	EAttribute getNavigationElement_ParentNavigationElementRef();

	EClass getPageHelp();

	EReference getPageHelp_ResourceLink();

	EClass getPageHelpResourceLink();

	EReference getPageHelpResourceLink_PageHelpPath();

	EClass getParentTree();

	EReference getParentTree_ParentTreeRef();

	EAttribute getParentTree_Ordinal();

	EClass getPortletDefinition();

	EReference getPortletDefinition_Title();

	EReference getPortletDefinition_ResourceLink();

	EAttribute getPortletDefinition_PortletDefinitionUniqueName();

	EClass getPortletDefinitionResourceLink();

	EReference getPortletDefinitionResourceLink_PortletId();

	EAttribute getPortletDefinitionResourceLink_PortletApplication();

	EClass getPortletEntity();

	EAttribute getPortletEntity_PortletDefinitionRef();

	EClass getRemotePortlet();

	EReference getRemotePortlet_Title();

	EAttribute getRemotePortlet_PortletState();

	EAttribute getRemotePortlet_Handle();

	EAttribute getRemotePortlet_ProducerRef();

	EClass getRemoteProducer();

	EReference getRemoteProducer_WsdlUrl();

	EReference getRemoteProducer_WsrpPorts();

	EReference getRemoteProducer_Title();

	EAttribute getRemoteProducer_RegistrationState();

	EReference getRemoteProducer_RegistrationProperty();

	EReference getRemoteProducer_UserAttribute();

	EClass getResourceLink();

	EReference getResourceLink_Name();

	EAttribute getResourceLink_Type();

	EClass getRole();

	EReference getRole_RoleMapping();

	EAttribute getRole_RoleID();

	EClass getRoleBlock();

	EAttribute getRoleBlock_BlockType();

	EAttribute getRoleBlock_RoleType();

	EClass getRoleMapping();

	EAttribute getRoleMapping_IdRef();

	EAttribute getRoleMapping_RoleType();

	EClass getSimpleContainer();

	EAttribute getSimpleContainer_Orientation();

	EClass getSkin();

	EReference getSkin_ResourceLink();

	EClass getSkinResourceLink();

	EClass getTheme();

	EReference getTheme_ResourceLink();

	EClass getThemeResourceLink();

	EClass getTileDefinition();

	EReference getTileDefinition_Title();

	EReference getTileDefinition_ResourceLink();

	EClass getTileResourceLink();

	EClass getTransformationDefinition();

	EReference getTransformationDefinition_Title();

	EReference getTransformationDefinition_ResourceLink();

	EClass getTransformationResourceLink();

	EClass getUrlLink();

	EReference getUrlLink_Url();

	EAttribute getUrlLink_Absolute();

	EClass getWindow();

	EReference getWindow_Title();

	EReference getWindow_Description();

	EReference getWindow_Preference();

	EAttribute getWindow_LayoutElementRef();

	EAttribute getWindow_ComponentDefinitionRef();

	EAttribute getWindow_Id();

	EAttribute getWindow_Writable();

	EClass getWire();

	EReference getWire_Title();

	EReference getWire_SourceInfo();

	EReference getWire_TargetInfo();

	EAttribute getWire_Ordinal();

	EClass getWireInfo();

	EAttribute getWireInfo_Action();

	EAttribute getWireInfo_Param();

	EAttribute getWireInfo_PortletEntityRef();

	EAttribute getWireInfo_Property();

	EClass getWSRPPorts();

	EReference getWSRPPorts_MarkupUrl();

	EReference getWSRPPorts_MarkupUrlSecure();

	EReference getWSRPPorts_ServicedescUrl();

	EReference getWSRPPorts_ServicedescUrlSecure();

	EReference getWSRPPorts_RegistrationUrl();

	EReference getWSRPPorts_RegistrationUrlSecure();

	EReference getWSRPPorts_PortletmgmtUrl();

	EReference getWSRPPorts_PortletmgmtUrlSecure();

	/**
	 * Three enumerations are modelled; each has a matching data type getter below whose name ends
	 * in Object.
	 */
	EEnum getBlockType();

	EEnum getLinkType();

	EEnum getSimpleContainerOrientation();

	EDataType getBlockTypeObject();

	EDataType getLinkTypeObject();

	EDataType getSimpleContainerOrientationObject();

	/**
	 * Returns the factory that creates instances of the classes described above; generated code
	 * normally creates model objects through it rather than through the constructors, which are
	 * protected.
	 */
	TopologyFactory getTopologyFactory();

}
