/*
 * EMF document root for the topology XML: it exposes a document's mixed content, its namespace
 * prefix map and its schema locations, plus one getter for each element kind that may appear at
 * the top. Concrete element kinds have getter and setter pairs. The three abstract kinds have
 * getters only, so a value reaches them through a subtype setter such as setSimpleContainer,
 * setPageHelp or setSkinResourceLink.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface DocumentRoot extends EObject {
    /**
     * Holds the document's top-level content, text and elements together, in document order.
     */
    FeatureMap getMixed();

    /**
     * Maps namespace prefixes to namespace URIs, as declared in the document.
     */
    EMap getXMLNSPrefixMap();

    /**
     * Maps namespace URIs to the schema locations given by xsi:schemaLocation.
     */
    EMap getXSISchemaLocation();

    /**
     * Typed as the shared base, so the result may be any subtype, such as a PortletDefinition or a
     * Theme.
     */
    ComponentDefinition getAbstractComponentDefinition();

    AbstractContainer getAbstractContainer();

    ResourceLink getAbstractResourceLink();

    /**
     * The topology element; the component tree, the layout tree and the navigation elements all
     * hang from it.
     */
    IbmPortalTopology getIbmPortalTopology();

    void setIbmPortalTopology(IbmPortalTopology value);

    PageHelp getPageHelp();

    void setPageHelp(PageHelp value);

    PageHelpResourceLink getPageHelpResourceLink();

    void setPageHelpResourceLink(PageHelpResourceLink value);

    PortletDefinition getPortletDefinition();

    void setPortletDefinition(PortletDefinition value);

    PortletDefinitionResourceLink getPortletDefinitionResourceLink();

    void setPortletDefinitionResourceLink(PortletDefinitionResourceLink value);

    PortletEntity getPortletEntity();

    void setPortletEntity(PortletEntity value);

    RemotePortlet getRemotePortlet();

    void setRemotePortlet(RemotePortlet value);

    RemoteProducer getRemoteProducer();

    void setRemoteProducer(RemoteProducer value);

    SimpleContainer getSimpleContainer();

    void setSimpleContainer(SimpleContainer value);

    Skin getSkin();

    void setSkin(Skin value);

    SkinResourceLink getSkinResourceLink();

    void setSkinResourceLink(SkinResourceLink value);

    Theme getTheme();

    void setTheme(Theme value);

    ThemeResourceLink getThemeResourceLink();

    void setThemeResourceLink(ThemeResourceLink value);

    TileDefinition getTileDefinition();

    void setTileDefinition(TileDefinition value);

    TileResourceLink getTileResourceLink();

    void setTileResourceLink(TileResourceLink value);

    TransformationDefinition getTransformationDefinition();

    void setTransformationDefinition(TransformationDefinition value);

    TransformationResourceLink getTransformationResourceLink();

    void setTransformationResourceLink(TransformationResourceLink value);

    UrlLink getUrlLink();

    void setUrlLink(UrlLink value);

    Wire getWire();

    void setWire(Wire value);

}
