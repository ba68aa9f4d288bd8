/*
 * Implements the root object of a portal topology XML document as an EMF object whose element
 * features all live in one feature map, mixed, which is created on first use. Each typed getter
 * reads its entry from that map with proxy resolution. Each plain setter writes through
 * FeatureMap.Internal.set, and each basicSet method adds through basicAdd while collecting
 * notifications in a chain. Two more lazily built string-to-string maps hold namespace prefixes
 * and schema locations. The reflective methods eGet, eSet, eUnset, eIsSet and eInverseRemove map
 * feature IDs 0 to 24 onto these accessors and pass any other ID to the inherited dynamic
 * fallbacks.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AbstractContainer;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PageHelp;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PageHelpResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinitionResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletEntity;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemotePortlet;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemoteProducer;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ResourceLink;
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
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Document Root</b></em>'.
 * Feature IDs 0 to 24 follow the order of the accessors below.
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {
	
	/**
	 * Protected, so only this package and subclasses can construct it; nothing is allocated here,
	 * because each of the three maps is built by its own getter on first access.
	 */
	protected DocumentRootImpl() {
		super();
	}

	/**
	 * Binds this object to the DocumentRoot class of the package singleton; the reflective methods
	 * depend on that class when they turn an EStructuralFeature into the IDs 0 to 24 used in their
	 * switches.
	 */
	@Override
	protected EClass eStaticClass() {
		return TopologyPackage.eINSTANCE.getDocumentRoot();
	}

	/**
	 * Shared store for every element feature of the root; stays null until getMixed is first
	 * called. eIsSet and toString read this field directly so that they never create the map.
	 */
	protected FeatureMap mixed = null;

	/**
	 * Every typed element accessor below goes through this getter, so they all share one store,
	 * and the first call from any of them allocates it.
	 */
	public FeatureMap getMixed() {
		if (mixed == null) {
			// The 0 passed here is the feature ID of mixed itself, the same ID that case 0 handles
			// in each reflective switch.
			mixed = new BasicFeatureMap(this, 0);
		}
		return mixed;
	}

	/**
	 * String-to-string map for namespace prefix declarations; null until first requested.
	 */
	protected EMap xMLNSPrefixMap = null;

	public EMap getXMLNSPrefixMap() {
		if (xMLNSPrefixMap == null) {
			// Built on first call as an EcoreEMap of EStringToStringMapEntry entries owned by this
			// object under feature ID 1. eSet and eUnset reach it through this getter, so they
			// create it even when they only clear it.
			xMLNSPrefixMap = new EcoreEMap(EcorePackage.eINSTANCE.getEStringToStringMapEntry(), EStringToStringMapEntryImpl.class,
					this, 1);
		}
		return xMLNSPrefixMap;
	}

	/**
	 * String-to-string map for schema location entries; null until first requested.
	 */
	protected EMap xSISchemaLocation = null;

	public EMap getXSISchemaLocation() {
		if (xSISchemaLocation == null) {
			// Same lazy pattern as the prefix map, but registered under feature ID 2, which is how
			// the reflective switches find it.
			xSISchemaLocation = new EcoreEMap(EcorePackage.eINSTANCE.getEStringToStringMapEntry(), EStringToStringMapEntryImpl.class,
					this, 2);
		}
		return xSISchemaLocation;
	}

	/**
	 * Reads the abstract component definition entry from the mixed map with resolve set to true,
	 * so a proxy is resolved before the cast. eIsSet treats a null result as unset. This feature
	 * has only the basic setter below and no plain setter.
	 */
	public ComponentDefinition getAbstractComponentDefinition() {
		return (ComponentDefinition) getMixed().get(TopologyPackage.eINSTANCE.getDocumentRoot_AbstractComponentDefinition(),
				true);
	}

	/**
	 * Adds the value to the mixed map through the internal basicAdd, which appends any
	 * notifications to msgs and returns the chain for the caller to dispatch. eInverseRemove calls
	 * this with null for feature ID 3.
	 */
	public NotificationChain basicSetAbstractComponentDefinition(ComponentDefinition newAbstractComponentDefinition,
			NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(
				TopologyPackage.eINSTANCE.getDocumentRoot_AbstractComponentDefinition(), newAbstractComponentDefinition, msgs);
	}

	/**
	 * Same pattern as the component definition accessor, keyed by the abstract container feature,
	 * which is ID 4 in the reflective switches.
	 */
	public AbstractContainer getAbstractContainer() {
		return (AbstractContainer) getMixed().get(TopologyPackage.eINSTANCE.getDocumentRoot_AbstractContainer(), true);
	}

	public NotificationChain basicSetAbstractContainer(AbstractContainer newAbstractContainer,
			NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(TopologyPackage.eINSTANCE.getDocumentRoot_AbstractContainer(),
				newAbstractContainer, msgs);
	}

	/**
	 * Feature ID 5. Like IDs 3 and 4, it has no case in eSet or eUnset, so reflective writes to it
	 * reach eDynamicSet and eDynamicUnset.
	 */
	public ResourceLink getAbstractResourceLink() {
		return (ResourceLink) getMixed().get(TopologyPackage.eINSTANCE.getDocumentRoot_AbstractResourceLink(), true);
	}

	public NotificationChain basicSetAbstractResourceLink(ResourceLink newAbstractResourceLink, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(TopologyPackage.eINSTANCE.getDocumentRoot_AbstractResourceLink(),
				newAbstractResourceLink, msgs);
	}

	/**
	 * Feature ID 6. From here to the end of the class, each element feature also has a plain
	 * setter and therefore a case in eSet and eUnset.
	 */
	public IbmPortalTopology getIbmPortalTopology() {
		return (IbmPortalTopology) getMixed().get(TopologyPackage.eINSTANCE.getDocumentRoot_IbmPortalTopology(), true);
	}

	public NotificationChain basicSetIbmPortalTopology(IbmPortalTopology newIbmPortalTopology,
			NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(TopologyPackage.eINSTANCE.getDocumentRoot_IbmPortalTopology(),
				newIbmPortalTopology, msgs);
	}

	/**
	 * Unlike the basic variant above, this goes through FeatureMap.Internal.set and returns no
	 * chain to the caller. eSet calls it for ID 6, and eUnset calls it with null.
	 */
	public void setIbmPortalTopology(IbmPortalTopology newIbmPortalTopology) {
		((FeatureMap.Internal) getMixed()).set(TopologyPackage.eINSTANCE.getDocumentRoot_IbmPortalTopology(),
				newIbmPortalTopology);
	}

	/**
	 * Feature ID 7. The getter, basic setter and setter follow the same three-part pattern as the
	 * topology accessors and differ only in the feature key and the cast type.
	 */
	public PageHelp getPageHelp() {
		return (PageHelp) getMixed().get(TopologyPackage.eINSTANCE.getDocumentRoot_PageHelp(), true);
	}

	public NotificationChain basicSetPageHelp(PageHelp newPageHelp, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(TopologyPackage.eINSTANCE.getDocumentRoot_PageHelp(), newPageHelp,
				msgs);
	}

	public void setPageHelp(PageHelp newPageHelp) {
		((FeatureMap.Internal) getMixed()).set(TopologyPackage.eINSTANCE.getDocumentRoot_PageHelp(), newPageHelp);
	}

	public PageHelpResourceLink getPageHelpResourceLink() {
		return (PageHelpResourceLink) getMixed().get(TopologyPackage.eINSTANCE.getDocumentRoot_PageHelpResourceLink(), true);
	}

	public NotificationChain basicSetPageHelpResourceLink(PageHelpResourceLink newPageHelpResourceLink,
			NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(TopologyPackage.eINSTANCE.getDocumentRoot_PageHelpResourceLink(),
				newPageHelpResourceLink, msgs);
	}

	public void setPageHelpResourceLink(PageHelpResourceLink newPageHelpResourceLink) {
		((FeatureMap.Internal) getMixed()).set(TopologyPackage.eINSTANCE.getDocumentRoot_PageHelpResourceLink(),
				newPageHelpResourceLink);
	}

	/**
	 * Feature ID 9. The cast to PortletDefinition assumes that the mixed map only ever holds that
	 * type under this feature key.
	 */
	public PortletDefinition getPortletDefinition() {
		return (PortletDefinition) getMixed().get(TopologyPackage.eINSTANCE.getDocumentRoot_PortletDefinition(), true);
	}

	public NotificationChain basicSetPortletDefinition(PortletDefinition newPortletDefinition, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(TopologyPackage.eINSTANCE.getDocumentRoot_PortletDefinition(),
				newPortletDefinition, msgs);
	}

	public void setPortletDefinition(PortletDefinition newPortletDefinition) {
		((FeatureMap.Internal) getMixed()).set(TopologyPackage.eINSTANCE.getDocumentRoot_PortletDefinition(),
				newPortletDefinition);
	}

	/**
	 * Feature ID 10. The getter resolves proxies like the others, so reading it may load a
	 * referenced object before the cast.
	 */
	public PortletDefinitionResourceLink getPortletDefinitionResourceLink() {
		return (PortletDefinitionResourceLink) getMixed().get(
				TopologyPackage.eINSTANCE.getDocumentRoot_PortletDefinitionResourceLink(), true);
	}

	public NotificationChain basicSetPortletDefinitionResourceLink(
			PortletDefinitionResourceLink newPortletDefinitionResourceLink, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(
				TopologyPackage.eINSTANCE.getDocumentRoot_PortletDefinitionResourceLink(),
				newPortletDefinitionResourceLink, msgs);
	}

	public void setPortletDefinitionResourceLink(
			PortletDefinitionResourceLink newPortletDefinitionResourceLink) {
		((FeatureMap.Internal) getMixed()).set(TopologyPackage.eINSTANCE.getDocumentRoot_PortletDefinitionResourceLink(),
				newPortletDefinitionResourceLink);
	}

	/**
	 * Feature ID 11.
	 */
	public PortletEntity getPortletEntity() {
		return (PortletEntity) getMixed().get(TopologyPackage.eINSTANCE.getDocumentRoot_PortletEntity(), true);
	}

	public NotificationChain basicSetPortletEntity(PortletEntity newPortletEntity, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(TopologyPackage.eINSTANCE.getDocumentRoot_PortletEntity(),
				newPortletEntity, msgs);
	}

	public void setPortletEntity(PortletEntity newPortletEntity) {
		((FeatureMap.Internal) getMixed()).set(TopologyPackage.eINSTANCE.getDocumentRoot_PortletEntity(), newPortletEntity);
	}

	public RemotePortlet getRemotePortlet() {
		return (RemotePortlet) getMixed().get(TopologyPackage.eINSTANCE.getDocumentRoot_RemotePortlet(), true);
	}

	public NotificationChain basicSetRemotePortlet(RemotePortlet newRemotePortlet, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(TopologyPackage.eINSTANCE.getDocumentRoot_RemotePortlet(),
				newRemotePortlet, msgs);
	}

	public void setRemotePortlet(RemotePortlet newRemotePortlet) {
		((FeatureMap.Internal) getMixed()).set(TopologyPackage.eINSTANCE.getDocumentRoot_RemotePortlet(), newRemotePortlet);
	}

	public RemoteProducer getRemoteProducer() {
		return (RemoteProducer) getMixed().get(TopologyPackage.eINSTANCE.getDocumentRoot_RemoteProducer(), true);
	}

	public NotificationChain basicSetRemoteProducer(RemoteProducer newRemoteProducer, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(TopologyPackage.eINSTANCE.getDocumentRoot_RemoteProducer(),
				newRemoteProducer, msgs);
	}

	public void setRemoteProducer(RemoteProducer newRemoteProducer) {
		((FeatureMap.Internal) getMixed()).set(TopologyPackage.eINSTANCE.getDocumentRoot_RemoteProducer(), newRemoteProducer);
	}

	public SimpleContainer getSimpleContainer() {
		return (SimpleContainer) getMixed().get(TopologyPackage.eINSTANCE.getDocumentRoot_SimpleContainer(), true);
	}

	public NotificationChain basicSetSimpleContainer(SimpleContainer newSimpleContainer, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(TopologyPackage.eINSTANCE.getDocumentRoot_SimpleContainer(),
				newSimpleContainer, msgs);
	}

	public void setSimpleContainer(SimpleContainer newSimpleContainer) {
		((FeatureMap.Internal) getMixed()).set(TopologyPackage.eINSTANCE.getDocumentRoot_SimpleContainer(), newSimpleContainer);
	}

	/**
	 * Feature ID 15. For example, eSet with the skin feature maps to case 15, casts the value to
	 * Skin and calls setSkin. Afterwards getSkin returns that value from the mixed map, and eIsSet
	 * reports true because it is non-null.
	 */
	public Skin getSkin() {
		return (Skin) getMixed().get(TopologyPackage.eINSTANCE.getDocumentRoot_Skin(), true);
	}

	public NotificationChain basicSetSkin(Skin newSkin, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(TopologyPackage.eINSTANCE.getDocumentRoot_Skin(), newSkin, msgs);
	}

	public void setSkin(Skin newSkin) {
		((FeatureMap.Internal) getMixed()).set(TopologyPackage.eINSTANCE.getDocumentRoot_Skin(), newSkin);
	}

	public SkinResourceLink getSkinResourceLink() {
		return (SkinResourceLink) getMixed().get(TopologyPackage.eINSTANCE.getDocumentRoot_SkinResourceLink(), true);
	}

	public NotificationChain basicSetSkinResourceLink(SkinResourceLink newSkinResourceLink, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(TopologyPackage.eINSTANCE.getDocumentRoot_SkinResourceLink(),
				newSkinResourceLink, msgs);
	}

	public void setSkinResourceLink(SkinResourceLink newSkinResourceLink) {
		((FeatureMap.Internal) getMixed()).set(TopologyPackage.eINSTANCE.getDocumentRoot_SkinResourceLink(),
				newSkinResourceLink);
	}

	/**
	 * Feature ID 17.
	 */
	public Theme getTheme() {
		return (Theme) getMixed().get(TopologyPackage.eINSTANCE.getDocumentRoot_Theme(), true);
	}

	public NotificationChain basicSetTheme(Theme newTheme, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(TopologyPackage.eINSTANCE.getDocumentRoot_Theme(), newTheme, msgs);
	}

	public void setTheme(Theme newTheme) {
		((FeatureMap.Internal) getMixed()).set(TopologyPackage.eINSTANCE.getDocumentRoot_Theme(), newTheme);
	}

	public ThemeResourceLink getThemeResourceLink() {
		return (ThemeResourceLink) getMixed().get(TopologyPackage.eINSTANCE.getDocumentRoot_ThemeResourceLink(), true);
	}

	public NotificationChain basicSetThemeResourceLink(ThemeResourceLink newThemeResourceLink, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(TopologyPackage.eINSTANCE.getDocumentRoot_ThemeResourceLink(),
				newThemeResourceLink, msgs);
	}

	public void setThemeResourceLink(ThemeResourceLink newThemeResourceLink) {
		((FeatureMap.Internal) getMixed()).set(TopologyPackage.eINSTANCE.getDocumentRoot_ThemeResourceLink(),
				newThemeResourceLink);
	}

	/**
	 * Feature ID 19.
	 */
	public TileDefinition getTileDefinition() {
		return (TileDefinition) getMixed().get(TopologyPackage.eINSTANCE.getDocumentRoot_TileDefinition(), true);
	}

	public NotificationChain basicSetTileDefinition(TileDefinition newTileDefinition, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(TopologyPackage.eINSTANCE.getDocumentRoot_TileDefinition(),
				newTileDefinition, msgs);
	}

	public void setTileDefinition(TileDefinition newTileDefinition) {
		((FeatureMap.Internal) getMixed()).set(TopologyPackage.eINSTANCE.getDocumentRoot_TileDefinition(), newTileDefinition);
	}

	public TileResourceLink getTileResourceLink() {
		return (TileResourceLink) getMixed().get(TopologyPackage.eINSTANCE.getDocumentRoot_TileResourceLink(), true);
	}

	public NotificationChain basicSetTileResourceLink(TileResourceLink newTileResourceLink, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(TopologyPackage.eINSTANCE.getDocumentRoot_TileResourceLink(),
				newTileResourceLink, msgs);
	}

	public void setTileResourceLink(TileResourceLink newTileResourceLink) {
		((FeatureMap.Internal) getMixed()).set(TopologyPackage.eINSTANCE.getDocumentRoot_TileResourceLink(),
				newTileResourceLink);
	}

	/**
	 * Feature ID 21.
	 */
	public TransformationDefinition getTransformationDefinition() {
		return (TransformationDefinition) getMixed().get(
				TopologyPackage.eINSTANCE.getDocumentRoot_TransformationDefinition(), true);
	}

	public NotificationChain basicSetTransformationDefinition(TransformationDefinition newTransformationDefinition,
			NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(
				TopologyPackage.eINSTANCE.getDocumentRoot_TransformationDefinition(), newTransformationDefinition, msgs);
	}

	public void setTransformationDefinition(TransformationDefinition newTransformationDefinition) {
		((FeatureMap.Internal) getMixed()).set(TopologyPackage.eINSTANCE.getDocumentRoot_TransformationDefinition(),
				newTransformationDefinition);
	}

	public TransformationResourceLink getTransformationResourceLink() {
		return (TransformationResourceLink) getMixed().get(
				TopologyPackage.eINSTANCE.getDocumentRoot_TransformationResourceLink(), true);
	}

	public NotificationChain basicSetTransformationResourceLink(
			TransformationResourceLink newTransformationResourceLink, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(
				TopologyPackage.eINSTANCE.getDocumentRoot_TransformationResourceLink(), newTransformationResourceLink,
				msgs);
	}

	public void setTransformationResourceLink(TransformationResourceLink newTransformationResourceLink) {
		((FeatureMap.Internal) getMixed()).set(TopologyPackage.eINSTANCE.getDocumentRoot_TransformationResourceLink(),
				newTransformationResourceLink);
	}

	/**
	 * Feature ID 23.
	 */
	public UrlLink getUrlLink() {
		return (UrlLink) getMixed().get(TopologyPackage.eINSTANCE.getDocumentRoot_UrlLink(), true);
	}

	public NotificationChain basicSetUrlLink(UrlLink newUrlLink, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(TopologyPackage.eINSTANCE.getDocumentRoot_UrlLink(), newUrlLink,
				msgs);
	}

	public void setUrlLink(UrlLink newUrlLink) {
		((FeatureMap.Internal) getMixed()).set(TopologyPackage.eINSTANCE.getDocumentRoot_UrlLink(), newUrlLink);
	}

	/**
	 * Feature ID 24, the highest ID handled in every reflective switch; higher IDs reach the
	 * dynamic fallbacks.
	 */
	public Wire getWire() {
		return (Wire) getMixed().get(TopologyPackage.eINSTANCE.getDocumentRoot_Wire(), true);
	}

	public NotificationChain basicSetWire(Wire newWire, NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(TopologyPackage.eINSTANCE.getDocumentRoot_Wire(), newWire, msgs);
	}

	public void setWire(Wire newWire) {
		((FeatureMap.Internal) getMixed()).set(TopologyPackage.eINSTANCE.getDocumentRoot_Wire(), newWire);
	}

	/**
	 * Removes otherEnd from the feature named by featureID as the inverse half of a link change.
	 * It returns msgs extended with any notifications, which the caller must dispatch.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// A non-negative ID names a feature of this object. A negative ID goes to
		// eBasicSetContainer below, which clears this object's container link instead.
		if (featureID >= 0) {
			// eDerivedStructuralFeatureID maps the ID as seen from baseClass into this class's own
			// numbering, so IDs coming through another view still land on cases 0 to 24.
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 0:
				// The three map features remove otherEnd as an element through the InternalEList
				// view; basicRemove does no inverse handling on otherEnd's side.
				return ((InternalEList) getMixed()).basicRemove(otherEnd, msgs);
			case 1:
				return ((InternalEList) getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
			case 2:
				return ((InternalEList) getXSISchemaLocation()).basicRemove(otherEnd, msgs);
			case 3:
				// Single-valued element features do not use otherEnd; each of IDs 3 to 24 passes
				// null to its matching basicSet method, which threads msgs through basicAdd on the
				// mixed map.
				return basicSetAbstractComponentDefinition(null, msgs);
			case 4:
				return basicSetAbstractContainer(null, msgs);
			case 5:
				return basicSetAbstractResourceLink(null, msgs);
			case 6:
				return basicSetIbmPortalTopology(null, msgs);
			case 7:
				return basicSetPageHelp(null, msgs);
			case 8:
				return basicSetPageHelpResourceLink(null, msgs);
			case 9:
				return basicSetPortletDefinition(null, msgs);
			case 10:
				return basicSetPortletDefinitionResourceLink(null, msgs);
			case 11:
				return basicSetPortletEntity(null, msgs);
			case 12:
				return basicSetRemotePortlet(null, msgs);
			case 13:
				return basicSetRemoteProducer(null, msgs);
			case 14:
				return basicSetSimpleContainer(null, msgs);
			case 15:
				return basicSetSkin(null, msgs);
			case 16:
				return basicSetSkinResourceLink(null, msgs);
			case 17:
				return basicSetTheme(null, msgs);
			case 18:
				return basicSetThemeResourceLink(null, msgs);
			case 19:
				return basicSetTileDefinition(null, msgs);
			case 20:
				return basicSetTileResourceLink(null, msgs);
			case 21:
				return basicSetTransformationDefinition(null, msgs);
			case 22:
				return basicSetTransformationResourceLink(null, msgs);
			case 23:
				return basicSetUrlLink(null, msgs);
			case 24:
				return basicSetWire(null, msgs);
			default:
				// IDs outside 0 to 24 are handled by the inherited dynamic-feature logic.
				return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		// Reached only for a negative featureID; it detaches this object from its container and
		// adds the notifications to msgs.
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * Returns a feature's value by ID. For IDs 0 to 24 the resolve flag is not used, because each
	 * typed getter always resolves; only the dynamic fallback receives it.
	 */
	@Override
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			// Returning the map getter here means the first reflective read creates the map.
			// eIsSet avoids this by reading the field.
			return getMixed();
		case 1:
			return getXMLNSPrefixMap();
		case 2:
			return getXSISchemaLocation();
		case 3:
			return getAbstractComponentDefinition();
		case 4:
			return getAbstractContainer();
		case 5:
			return getAbstractResourceLink();
		case 6:
			return getIbmPortalTopology();
		case 7:
			return getPageHelp();
		case 8:
			return getPageHelpResourceLink();
		case 9:
			return getPortletDefinition();
		case 10:
			return getPortletDefinitionResourceLink();
		case 11:
			return getPortletEntity();
		case 12:
			return getRemotePortlet();
		case 13:
			return getRemoteProducer();
		case 14:
			return getSimpleContainer();
		case 15:
			return getSkin();
		case 16:
			return getSkinResourceLink();
		case 17:
			return getTheme();
		case 18:
			return getThemeResourceLink();
		case 19:
			return getTileDefinition();
		case 20:
			return getTileResourceLink();
		case 21:
			return getTransformationDefinition();
		case 22:
			return getTransformationResourceLink();
		case 23:
			return getUrlLink();
		case 24:
			return getWire();
		}
		// Any feature whose ID matched no case is read from the dynamic settings.
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * Replaces a feature's value by ID: the three maps are cleared and then refilled, and IDs 6 to
	 * 24 go to their typed setters.
	 */
	@Override
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			// Clearing first makes this a replacement rather than an append. newValue must be a
			// Collection; any other non-null type throws ClassCastException at the cast. If the
			// map itself is passed as newValue, clear empties it before addAll reads it, and the
			// map ends up empty.
			getMixed().clear();
			getMixed().addAll((Collection) newValue);
			return;
		case 1:
			// The collection's elements are added as entries of the prefix map, after the old
			// entries are removed.
			getXMLNSPrefixMap().clear();
			getXMLNSPrefixMap().addAll((Collection) newValue);
			return;
		case 2:
			getXSISchemaLocation().clear();
			getXSISchemaLocation().addAll((Collection) newValue);
			return;
		// IDs 3 to 5 have no case here and fall through to eDynamicSet. From ID 6 on, the value is
		// cast to the feature's type, so a value of the wrong type throws ClassCastException
		// before the setter runs.
		case 6:
			setIbmPortalTopology((IbmPortalTopology) newValue);
			return;
		case 7:
			setPageHelp((PageHelp) newValue);
			return;
		case 8:
			setPageHelpResourceLink((PageHelpResourceLink) newValue);
			return;
		case 9:
			setPortletDefinition((PortletDefinition) newValue);
			return;
		case 10:
			setPortletDefinitionResourceLink((PortletDefinitionResourceLink) newValue);
			return;
		case 11:
			setPortletEntity((PortletEntity) newValue);
			return;
		case 12:
			setRemotePortlet((RemotePortlet) newValue);
			return;
		case 13:
			setRemoteProducer((RemoteProducer) newValue);
			return;
		case 14:
			setSimpleContainer((SimpleContainer) newValue);
			return;
		case 15:
			setSkin((Skin) newValue);
			return;
		case 16:
			setSkinResourceLink((SkinResourceLink) newValue);
			return;
		case 17:
			setTheme((Theme) newValue);
			return;
		case 18:
			setThemeResourceLink((ThemeResourceLink) newValue);
			return;
		case 19:
			setTileDefinition((TileDefinition) newValue);
			return;
		case 20:
			setTileResourceLink((TileResourceLink) newValue);
			return;
		case 21:
			setTransformationDefinition((TransformationDefinition) newValue);
			return;
		case 22:
			setTransformationResourceLink((TransformationResourceLink) newValue);
			return;
		case 23:
			setUrlLink((UrlLink) newValue);
			return;
		case 24:
			setWire((Wire) newValue);
			return;
		}
		// Any feature whose ID matched no case is written to the dynamic settings.
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Resets a feature by ID: the maps are emptied, and single-valued features are set to null
	 * through their typed setters.
	 */
	@Override
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			// Clearing through the getter creates an empty map if none existed; eIsSet still
			// reports it as unset because it is empty.
			getMixed().clear();
			return;
		case 1:
			getXMLNSPrefixMap().clear();
			return;
		case 2:
			getXSISchemaLocation().clear();
			return;
		// The null is cast only to match the typed setter's parameter type; the effect is the same
		// as eSet with null for this ID.
		case 6:
			setIbmPortalTopology((IbmPortalTopology) null);
			return;
		case 7:
			setPageHelp((PageHelp) null);
			return;
		case 8:
			setPageHelpResourceLink((PageHelpResourceLink) null);
			return;
		case 9:
			setPortletDefinition((PortletDefinition) null);
			return;
		case 10:
			setPortletDefinitionResourceLink((PortletDefinitionResourceLink) null);
			return;
		case 11:
			setPortletEntity((PortletEntity) null);
			return;
		case 12:
			setRemotePortlet((RemotePortlet) null);
			return;
		case 13:
			setRemoteProducer((RemoteProducer) null);
			return;
		case 14:
			setSimpleContainer((SimpleContainer) null);
			return;
		case 15:
			setSkin((Skin) null);
			return;
		case 16:
			setSkinResourceLink((SkinResourceLink) null);
			return;
		case 17:
			setTheme((Theme) null);
			return;
		case 18:
			setThemeResourceLink((ThemeResourceLink) null);
			return;
		case 19:
			setTileDefinition((TileDefinition) null);
			return;
		case 20:
			setTileResourceLink((TileResourceLink) null);
			return;
		case 21:
			setTransformationDefinition((TransformationDefinition) null);
			return;
		case 22:
			setTransformationResourceLink((TransformationResourceLink) null);
			return;
		case 23:
			setUrlLink((UrlLink) null);
			return;
		case 24:
			setWire((Wire) null);
			return;
		}
		// IDs 3 to 5 and any ID outside the switch reach the dynamic unset.
		eDynamicUnset(eFeature);
	}

	/**
	 * Reports whether a feature holds a value. A map counts as set only when it exists and is
	 * non-empty; an element feature counts as set when its getter returns non-null.
	 */
	@Override
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			// Reads the field rather than calling getMixed, so checking a fresh object does not
			// allocate the map; null and empty both count as unset.
			return mixed != null && !mixed.isEmpty();
		case 1:
			return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
		case 2:
			return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
		case 3:
			// From ID 3 on, the getter is called, which does create the mixed map if it is absent;
			// a null entry means unset.
			return getAbstractComponentDefinition() != null;
		case 4:
			return getAbstractContainer() != null;
		case 5:
			return getAbstractResourceLink() != null;
		case 6:
			return getIbmPortalTopology() != null;
		case 7:
			return getPageHelp() != null;
		case 8:
			return getPageHelpResourceLink() != null;
		case 9:
			return getPortletDefinition() != null;
		case 10:
			return getPortletDefinitionResourceLink() != null;
		case 11:
			return getPortletEntity() != null;
		case 12:
			return getRemotePortlet() != null;
		case 13:
			return getRemoteProducer() != null;
		case 14:
			return getSimpleContainer() != null;
		case 15:
			return getSkin() != null;
		case 16:
			return getSkinResourceLink() != null;
		case 17:
			return getTheme() != null;
		case 18:
			return getThemeResourceLink() != null;
		case 19:
			return getTileDefinition() != null;
		case 20:
			return getTileResourceLink() != null;
		case 21:
			return getTransformationDefinition() != null;
		case 22:
			return getTransformationResourceLink() != null;
		case 23:
			return getUrlLink() != null;
		case 24:
			return getWire() != null;
		}
		// IDs outside 0 to 24 are answered by the inherited dynamic-feature handling.
		return eDynamicIsSet(eFeature);
	}

	/**
	 * A proxy prints only the inherited form; otherwise the mixed map is appended in parentheses
	 * after it.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// For example, a fresh object never read through getMixed prints the inherited text
		// followed by " (mixed: null)". The field is appended directly, and StringBuffer writes a
		// null reference as the text null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mixed: ");
		result.append(mixed);
		result.append(')');
		return result.toString();
	}

} // DocumentRootImpl
