package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl.TopologyFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage
 */
public interface TopologyFactory extends EFactory
{
  /**
   * The singleton instance of the factory.
   */
  TopologyFactory eINSTANCE = new TopologyFactoryImpl();

  /**
   * Returns a new object of class '<em>Access Control</em>'.
   * @return a new object of class '<em>Access Control</em>'.
   */
  AccessControl createAccessControl();

  /**
   * Returns a new object of class '<em>Component Tree</em>'.
   * @return a new object of class '<em>Component Tree</em>'.
   */
  ComponentTree createComponentTree();

  /**
   * Returns a new object of class '<em>Document Root</em>'.
   * @return a new object of class '<em>Document Root</em>'.
   */
  DocumentRoot createDocumentRoot();

  /**
   * Returns a new object of class '<em>Ibm Portal Topology</em>'.
   * @return a new object of class '<em>Ibm Portal Topology</em>'.
   */
  IbmPortalTopology createIbmPortalTopology();

  /**
   * Returns a new object of class '<em>Layout Element</em>'.
   * @return a new object of class '<em>Layout Element</em>'.
   */
  LayoutElement createLayoutElement();

  /**
   * Returns a new object of class '<em>Layout Tree</em>'.
   * @return a new object of class '<em>Layout Tree</em>'.
   */
  LayoutTree createLayoutTree();

  /**
   * Returns a new object of class '<em>Navigation Content</em>'.
   * @return a new object of class '<em>Navigation Content</em>'.
   */
  NavigationContent createNavigationContent();

  /**
   * Returns a new object of class '<em>Navigation Element</em>'.
   * @return a new object of class '<em>Navigation Element</em>'.
   */
  NavigationElement createNavigationElement();

  /**
   * Returns a new object of class '<em>Page Help</em>'.
   * @return a new object of class '<em>Page Help</em>'.
   */
  PageHelp createPageHelp();

  /**
   * Returns a new object of class '<em>Page Help Resource Link</em>'.
   * @return a new object of class '<em>Page Help Resource Link</em>'.
   */
  PageHelpResourceLink createPageHelpResourceLink();

  /**
   * Returns a new object of class '<em>Parent Tree</em>'.
   * @return a new object of class '<em>Parent Tree</em>'.
   */
  ParentTree createParentTree();

  /**
   * Returns a new object of class '<em>Portlet Definition</em>'.
   * @return a new object of class '<em>Portlet Definition</em>'.
   */
  PortletDefinition createPortletDefinition();

  /**
   * Returns a new object of class '<em>Portlet Definition Resource Link</em>'.
   * @return a new object of class '<em>Portlet Definition Resource Link</em>'.
   */
  PortletDefinitionResourceLink createPortletDefinitionResourceLink();

  /**
   * Returns a new object of class '<em>Portlet Entity</em>'.
   * @return a new object of class '<em>Portlet Entity</em>'.
   */
  PortletEntity createPortletEntity();

  /**
   * Returns a new object of class '<em>Remote Portlet</em>'.
   * @return a new object of class '<em>Remote Portlet</em>'.
   */
  RemotePortlet createRemotePortlet();

  /**
   * Returns a new object of class '<em>Remote Producer</em>'.
   * @return a new object of class '<em>Remote Producer</em>'.
   */
  RemoteProducer createRemoteProducer();

  /**
   * Returns a new object of class '<em>Role</em>'.
   * @return a new object of class '<em>Role</em>'.
   */
  Role createRole();

  /**
   * Returns a new object of class '<em>Role Block</em>'.
   * @return a new object of class '<em>Role Block</em>'.
   */
  RoleBlock createRoleBlock();

  /**
   * Returns a new object of class '<em>Role Mapping</em>'.
   * @return a new object of class '<em>Role Mapping</em>'.
   */
  RoleMapping createRoleMapping();

  /**
   * Returns a new object of class '<em>Simple Container</em>'.
   * @return a new object of class '<em>Simple Container</em>'.
   */
  SimpleContainer createSimpleContainer();

  /**
   * Returns a new object of class '<em>Skin</em>'.
   * @return a new object of class '<em>Skin</em>'.
   */
  Skin createSkin();

  /**
   * Returns a new object of class '<em>Skin Resource Link</em>'.
   * @return a new object of class '<em>Skin Resource Link</em>'.
   */
  SkinResourceLink createSkinResourceLink();

  /**
   * Returns a new object of class '<em>Theme</em>'.
   * @return a new object of class '<em>Theme</em>'.
   */
  Theme createTheme();

  /**
   * Returns a new object of class '<em>Theme Resource Link</em>'.
   * @return a new object of class '<em>Theme Resource Link</em>'.
   */
  ThemeResourceLink createThemeResourceLink();

  /**
   * Returns a new object of class '<em>Tile Definition</em>'.
   * @return a new object of class '<em>Tile Definition</em>'.
   */
  TileDefinition createTileDefinition();

  /**
   * Returns a new object of class '<em>Tile Resource Link</em>'.
   * @return a new object of class '<em>Tile Resource Link</em>'.
   */
  TileResourceLink createTileResourceLink();

  /**
   * Returns a new object of class '<em>Transformation Definition</em>'.
   * @return a new object of class '<em>Transformation Definition</em>'.
   */
  TransformationDefinition createTransformationDefinition();

  /**
   * Returns a new object of class '<em>Transformation Resource Link</em>'.
   * @return a new object of class '<em>Transformation Resource Link</em>'.
   */
  TransformationResourceLink createTransformationResourceLink();

  /**
   * Returns a new object of class '<em>Url Link</em>'.
   * @return a new object of class '<em>Url Link</em>'.
   */
  UrlLink createUrlLink();

  /**
   * Returns a new object of class '<em>Window</em>'.
   * @return a new object of class '<em>Window</em>'.
   */
  Window createWindow();

  /**
   * Returns a new object of class '<em>Wire</em>'.
   * @return a new object of class '<em>Wire</em>'.
   */
  Wire createWire();

  /**
   * Returns a new object of class '<em>Wire Info</em>'.
   * @return a new object of class '<em>Wire Info</em>'.
   */
  WireInfo createWireInfo();

  /**
   * Returns a new object of class '<em>WSRP Ports</em>'.
   * @return a new object of class '<em>WSRP Ports</em>'.
   */
  WSRPPorts createWSRPPorts();

  /**
   * Returns the package supported by this factory.
   * @return the package supported by this factory.
   */
  TopologyPackage getTopologyPackage();

} //TopologyFactory
