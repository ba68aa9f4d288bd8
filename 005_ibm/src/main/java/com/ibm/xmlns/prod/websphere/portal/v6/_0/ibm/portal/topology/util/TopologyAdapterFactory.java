package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.util;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AbstractContainer;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutTree;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationContent;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PageHelp;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PageHelpResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ParentTree;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinitionResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletEntity;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemotePortlet;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemoteProducer;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Role;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleBlock;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleMapping;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainer;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Skin;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SkinResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Theme;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ThemeResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TileDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TileResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.UrlLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter <code>createXXX</code> method
 * for each class of the model. <!-- end-user-doc -->
 * 
 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage
 * @generated
 */
public class TopologyAdapterFactory extends AdapterFactoryImpl{
    /**
     * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected static TopologyPackage modelPackage;

    /**
     * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public TopologyAdapterFactory(){
        if(modelPackage == null){
            modelPackage = TopologyPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object. <!-- begin-user-doc --> This implementation
     * returns <code>true</code> if the object is either the model's package or is an instance object of the model. <!--
     * end-user-doc -->
     * 
     * @return whether this factory is applicable for the type of the object.
     * @generated
     */
    public boolean isFactoryForType(Object object){
        if(object == modelPackage){
            return true;
        }
        if(object instanceof EObject){
            return ((EObject)object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected TopologySwitch modelSwitch = new TopologySwitch(){
        public Object caseAbstractContainer(AbstractContainer object){
            return createAbstractContainerAdapter();
        }

        public Object caseAccessControl(AccessControl object){
            return createAccessControlAdapter();
        }

        public Object caseComponentDefinition(ComponentDefinition object){
            return createComponentDefinitionAdapter();
        }

        public Object caseComponentTree(ComponentTree object){
            return createComponentTreeAdapter();
        }

        public Object caseDocumentRoot(DocumentRoot object){
            return createDocumentRootAdapter();
        }

        public Object caseIbmPortalTopology(IbmPortalTopology object){
            return createIbmPortalTopologyAdapter();
        }

        public Object caseLayoutElement(LayoutElement object){
            return createLayoutElementAdapter();
        }

        public Object caseLayoutTree(LayoutTree object){
            return createLayoutTreeAdapter();
        }

        public Object caseNavigationContent(NavigationContent object){
            return createNavigationContentAdapter();
        }

        public Object caseNavigationElement(NavigationElement object){
            return createNavigationElementAdapter();
        }

        public Object casePageHelp(PageHelp object){
            return createPageHelpAdapter();
        }

        public Object casePageHelpResourceLink(PageHelpResourceLink object){
            return createPageHelpResourceLinkAdapter();
        }

        public Object caseParentTree(ParentTree object){
            return createParentTreeAdapter();
        }

        public Object casePortletDefinition(PortletDefinition object){
            return createPortletDefinitionAdapter();
        }

        public Object casePortletDefinitionResourceLink(PortletDefinitionResourceLink object){
            return createPortletDefinitionResourceLinkAdapter();
        }

        public Object casePortletEntity(PortletEntity object){
            return createPortletEntityAdapter();
        }

        public Object caseRemotePortlet(RemotePortlet object){
            return createRemotePortletAdapter();
        }

        public Object caseRemoteProducer(RemoteProducer object){
            return createRemoteProducerAdapter();
        }

        public Object caseResourceLink(ResourceLink object){
            return createResourceLinkAdapter();
        }

        public Object caseRole(Role object){
            return createRoleAdapter();
        }

        public Object caseRoleBlock(RoleBlock object){
            return createRoleBlockAdapter();
        }

        public Object caseRoleMapping(RoleMapping object){
            return createRoleMappingAdapter();
        }

        public Object caseSimpleContainer(SimpleContainer object){
            return createSimpleContainerAdapter();
        }

        public Object caseSkin(Skin object){
            return createSkinAdapter();
        }

        public Object caseSkinResourceLink(SkinResourceLink object){
            return createSkinResourceLinkAdapter();
        }

        public Object caseTheme(Theme object){
            return createThemeAdapter();
        }

        public Object caseThemeResourceLink(ThemeResourceLink object){
            return createThemeResourceLinkAdapter();
        }

        public Object caseTileDefinition(TileDefinition object){
            return createTileDefinitionAdapter();
        }

        public Object caseTileResourceLink(TileResourceLink object){
            return createTileResourceLinkAdapter();
        }

        public Object caseTransformationDefinition(TransformationDefinition object){
            return createTransformationDefinitionAdapter();
        }

        public Object caseTransformationResourceLink(TransformationResourceLink object){
            return createTransformationResourceLinkAdapter();
        }

        public Object caseUrlLink(UrlLink object){
            return createUrlLinkAdapter();
        }

        public Object caseWindow(Window object){
            return createWindowAdapter();
        }

        public Object caseWire(Wire object){
            return createWireAdapter();
        }

        public Object caseWireInfo(WireInfo object){
            return createWireInfoAdapter();
        }

        public Object caseWSRPPorts(WSRPPorts object){
            return createWSRPPortsAdapter();
        }

        public Object defaultCase(EObject object){
            return createEObjectAdapter();
        }
    };

    /**
     * Creates an adapter for the <code>target</code>. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param target
     *            the object to adapt.
     * @return the adapter for the <code>target</code>.
     * @generated
     */
    public Adapter createAdapter(Notifier target){
        return (Adapter)modelSwitch.doSwitch((EObject)target);
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl
     * <em>Access Control</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
     * -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl
     * @generated
     */
    public Adapter createAccessControlAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition
     * <em>Component Definition</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
     * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition
     * @generated
     */
    public Adapter createComponentDefinitionAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree
     * <em>Component Tree</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
     * -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree
     * @generated
     */
    public Adapter createComponentTreeAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot
     * <em>Document Root</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
     * -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot
     * @generated
     */
    public Adapter createDocumentRootAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology
     * <em>Ibm Portal Topology</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
     * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology
     * @generated
     */
    public Adapter createIbmPortalTopologyAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement
     * <em>Layout Element</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
     * -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement
     * @generated
     */
    public Adapter createLayoutElementAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutTree
     * <em>Layout Tree</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
     * -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutTree
     * @generated
     */
    public Adapter createLayoutTreeAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationContent
     * <em>Navigation Content</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
     * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationContent
     * @generated
     */
    public Adapter createNavigationContentAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement
     * <em>Navigation Element</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
     * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement
     * @generated
     */
    public Adapter createNavigationElementAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PageHelp
     * <em>Page Help</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
     * -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PageHelp
     * @generated
     */
    public Adapter createPageHelpAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PageHelpResourceLink
     * <em>Page Help Resource Link</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
     * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PageHelpResourceLink
     * @generated
     */
    public Adapter createPageHelpResourceLinkAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ParentTree
     * <em>Parent Tree</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
     * -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ParentTree
     * @generated
     */
    public Adapter createParentTreeAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinition
     * <em>Portlet Definition</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
     * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinition
     * @generated
     */
    public Adapter createPortletDefinitionAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinitionResourceLink
     * <em>Portlet Definition Resource Link</em>}'. <!-- begin-user-doc --> This default implementation returns null so
     * that we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinitionResourceLink
     * @generated
     */
    public Adapter createPortletDefinitionResourceLinkAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletEntity
     * <em>Portlet Entity</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
     * -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletEntity
     * @generated
     */
    public Adapter createPortletEntityAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemotePortlet
     * <em>Remote Portlet</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
     * -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemotePortlet
     * @generated
     */
    public Adapter createRemotePortletAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemoteProducer
     * <em>Remote Producer</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
     * -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemoteProducer
     * @generated
     */
    public Adapter createRemoteProducerAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ResourceLink
     * <em>Resource Link</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
     * -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ResourceLink
     * @generated
     */
    public Adapter createResourceLinkAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Role
     * <em>Role</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Role
     * @generated
     */
    public Adapter createRoleAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleBlock
     * <em>Role Block</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
     * -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleBlock
     * @generated
     */
    public Adapter createRoleBlockAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleMapping
     * <em>Role Mapping</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
     * -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleMapping
     * @generated
     */
    public Adapter createRoleMappingAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainer
     * <em>Simple Container</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
     * -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainer
     * @generated
     */
    public Adapter createSimpleContainerAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Skin
     * <em>Skin</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Skin
     * @generated
     */
    public Adapter createSkinAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SkinResourceLink
     * <em>Skin Resource Link</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
     * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SkinResourceLink
     * @generated
     */
    public Adapter createSkinResourceLinkAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Theme
     * <em>Theme</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Theme
     * @generated
     */
    public Adapter createThemeAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ThemeResourceLink
     * <em>Theme Resource Link</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
     * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ThemeResourceLink
     * @generated
     */
    public Adapter createThemeResourceLinkAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TileDefinition
     * <em>Tile Definition</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
     * -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TileDefinition
     * @generated
     */
    public Adapter createTileDefinitionAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TileResourceLink
     * <em>Tile Resource Link</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
     * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TileResourceLink
     * @generated
     */
    public Adapter createTileResourceLinkAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationDefinition
     * <em>Transformation Definition</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we
     * can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationDefinition
     * @generated
     */
    public Adapter createTransformationDefinitionAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationResourceLink
     * <em>Transformation Resource Link</em>}'. <!-- begin-user-doc --> This default implementation returns null so that
     * we can easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationResourceLink
     * @generated
     */
    public Adapter createTransformationResourceLinkAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.UrlLink
     * <em>Url Link</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.UrlLink
     * @generated
     */
    public Adapter createUrlLinkAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window
     * <em>Window</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window
     * @generated
     */
    public Adapter createWindowAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire
     * <em>Wire</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore
     * cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire
     * @generated
     */
    public Adapter createWireAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo
     * <em>Wire Info</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
     * -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo
     * @generated
     */
    public Adapter createWireInfoAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts
     * <em>WSRP Ports</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!-- end-user-doc
     * -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts
     * @generated
     */
    public Adapter createWSRPPortsAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AbstractContainer
     * <em>Abstract Container</em>}'. <!-- begin-user-doc --> This default implementation returns null so that we can
     * easily ignore cases; it's useful to ignore a case when inheritance will catch all the cases anyway. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AbstractContainer
     * @generated
     */
    public Adapter createAbstractContainerAdapter(){
        return null;
    }

    /**
     * Creates a new adapter for the default case. <!-- begin-user-doc --> This default implementation returns null. <!--
     * end-user-doc -->
     * 
     * @return the new adapter.
     * @generated
     */
    public Adapter createEObjectAdapter(){
        return null;
    }

} //TopologyAdapterFactory
