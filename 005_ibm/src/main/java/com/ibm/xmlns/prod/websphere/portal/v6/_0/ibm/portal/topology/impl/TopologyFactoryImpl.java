/*
 * Creates topology model objects and converts the model's enumeration values to and from text,
 * building on Eclipse EMF's EFactoryImpl. The reflective create method maps a class's classifier
 * number to one of the typed create methods, each of which returns a new implementation object.
 * createFromString and convertToString handle six data types: three enumerations parsed by
 * literal, and three object forms that route the work through the TopologyFactory.eINSTANCE
 * singleton back to the enumeration cases. An unknown number raises IllegalArgumentException in
 * each of the three reflective methods.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.BlockType;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutTree;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LinkType;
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
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Role;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleBlock;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleMapping;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainer;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainerOrientation;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Skin;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SkinResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Theme;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ThemeResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TileDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TileResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyFactory;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TopologyPackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationDefinition;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationResourceLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.UrlLink;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class TopologyFactoryImpl extends EFactoryImpl implements TopologyFactory {
	/**
	 * Creates an instance of the factory.
	 */
	public TopologyFactoryImpl() {
		// No fields are set here; every create method below builds its result fresh on each call.
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// The cases follow the classifier numbers of the topology package. Numbers with no case,
		// such as 0, 2 and 18, and any number above 35 fall to the default and throw, so create
		// builds no object for those classes. Example: a class numbered 27 yields
		// createTileDefinition(), a new TileDefinitionImpl.
		switch (eClass.getClassifierID()) {
			case 1: return createAccessControl();
			case 3: return createComponentTree();
			case 4: return createDocumentRoot();
			case 5: return createIbmPortalTopology();
			case 6: return createLayoutElement();
			case 7: return createLayoutTree();
			case 8: return createNavigationContent();
			case 9: return createNavigationElement();
			case 10: return createPageHelp();
			case 11: return createPageHelpResourceLink();
			case 12: return createParentTree();
			case 13: return createPortletDefinition();
			case 14: return createPortletDefinitionResourceLink();
			case 15: return createPortletEntity();
			case 16: return createRemotePortlet();
			case 17: return createRemoteProducer();
			case 19: return createRole();
			case 20: return createRoleBlock();
			case 21: return createRoleMapping();
			case 22: return createSimpleContainer();
			case 23: return createSkin();
			case 24: return createSkinResourceLink();
			case 25: return createTheme();
			case 26: return createThemeResourceLink();
			case 27: return createTileDefinition();
			case 28: return createTileResourceLink();
			case 29: return createTransformationDefinition();
			case 30: return createTransformationResourceLink();
			case 31: return createUrlLink();
			case 32: return createWindow();
			case 33: return createWire();
			case 34: return createWireInfo();
			case 35: return createWSRPPorts();
			default:
				// The message names the class, and no object is returned.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Numbers 36 to 38 are the enumerations themselves; 39 to 41 are their object forms, which
		// reach the same lookups through a second call.
		switch (eDataType.getClassifierID()) {
			case 36: {
				// get matches the text against the enumeration's literals and returns null when
				// nothing matches, which is turned into an exception instead of being returned.
				// Example: an unknown text for BlockType throws, with both the text and the data
				// type's name in the message.
				BlockType result = BlockType.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case 37: {
				LinkType result = LinkType.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case 38: {
				SimpleContainerOrientation result = SimpleContainerOrientation.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case 39:
				// Example: a string for number 40 goes to createLinkTypeObjectFromString, which
				// calls the singleton factory with the LinkType data type. That call lands in case
				// 37 and returns the matching LinkType literal or throws.
				return createBlockTypeObjectFromString(eDataType, initialValue);
			case 40:
				return createLinkTypeObjectFromString(eDataType, initialValue);
			case 41:
				return createSimpleContainerOrientationObjectFromString(eDataType, initialValue);
			default:
				// Any other data type number, including the class numbers handled by create, is
				// rejected here.
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 36:
				// A null value gives null instead of throwing; otherwise the enumerator's toString
				// supplies its text.
				return instanceValue == null ? null : instanceValue.toString();
			case 37:
				return instanceValue == null ? null : instanceValue.toString();
			case 38:
				return instanceValue == null ? null : instanceValue.toString();
			case 39:
				// Routed like the parsing side, so a null value still comes back as null through
				// case 36.
				return convertBlockTypeObjectToString(eDataType, instanceValue);
			case 40:
				return convertLinkTypeObjectToString(eDataType, instanceValue);
			case 41:
				return convertSimpleContainerOrientationObjectToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public AccessControl createAccessControl() {
		// Each create method returns a new object with no container; placing it in a tree is left
		// to the caller through the model's setters. This one is reached from create by classifier
		// number 1.
		return new AccessControlImpl();
	}

	public ComponentTree createComponentTree() {
		// Reached from create by classifier number 3.
		return new ComponentTreeImpl();
	}

	public DocumentRoot createDocumentRoot() {
		return new DocumentRootImpl();
	}

	public IbmPortalTopology createIbmPortalTopology() {
		return new IbmPortalTopologyImpl();
	}

	public LayoutElement createLayoutElement() {
		return new LayoutElementImpl();
	}

	public LayoutTree createLayoutTree() {
		return new LayoutTreeImpl();
	}

	public NavigationContent createNavigationContent() {
		return new NavigationContentImpl();
	}

	public NavigationElement createNavigationElement() {
		return new NavigationElementImpl();
	}

	public PageHelp createPageHelp() {
		return new PageHelpImpl();
	}

	public PageHelpResourceLink createPageHelpResourceLink() {
		return new PageHelpResourceLinkImpl();
	}

	public ParentTree createParentTree() {
		return new ParentTreeImpl();
	}

	public PortletDefinition createPortletDefinition() {
		return new PortletDefinitionImpl();
	}

	public PortletDefinitionResourceLink createPortletDefinitionResourceLink() {
		return new PortletDefinitionResourceLinkImpl();
	}

	public PortletEntity createPortletEntity() {
		return new PortletEntityImpl();
	}

	public RemotePortlet createRemotePortlet() {
		return new RemotePortletImpl();
	}

	public RemoteProducer createRemoteProducer() {
		return new RemoteProducerImpl();
	}

	public Role createRole() {
		return new RoleImpl();
	}

	public RoleBlock createRoleBlock() {
		return new RoleBlockImpl();
	}

	public RoleMapping createRoleMapping() {
		return new RoleMappingImpl();
	}

	public SimpleContainer createSimpleContainer() {
		return new SimpleContainerImpl();
	}

	public Skin createSkin() {
		return new SkinImpl();
	}

	public SkinResourceLink createSkinResourceLink() {
		return new SkinResourceLinkImpl();
	}

	public Theme createTheme() {
		return new ThemeImpl();
	}

	public ThemeResourceLink createThemeResourceLink() {
		return new ThemeResourceLinkImpl();
	}

	public TileDefinition createTileDefinition() {
		// Possible because TileDefinitionImpl's constructor is protected and this factory lives in
		// the same package. Reached from create by number 27.
		return new TileDefinitionImpl();
	}

	public TileResourceLink createTileResourceLink() {
		// Reached from create by number 28, and likewise relies on TileResourceLinkImpl's
		// protected constructor.
		return new TileResourceLinkImpl();
	}

	public TransformationDefinition createTransformationDefinition() {
		return new TransformationDefinitionImpl();
	}

	public TransformationResourceLink createTransformationResourceLink() {
		return new TransformationResourceLinkImpl();
	}

	public UrlLink createUrlLink() {
		return new UrlLinkImpl();
	}

	public Window createWindow() {
		return new WindowImpl();
	}

	public Wire createWire() {
		return new WireImpl();
	}

	public WireInfo createWireInfo() {
		return new WireInfoImpl();
	}

	public WSRPPorts createWSRPPorts() {
		return new WSRPPortsImpl();
	}

	public BlockType createBlockTypeObjectFromString(EDataType eDataType, String initialValue) {
		// Ignores its eDataType argument and always parses with the BlockType data type from the
		// package singleton. It calls the factory held by TopologyFactory.eINSTANCE, which need
		// not be this instance, and casts the result of case 36.
		return (BlockType)TopologyFactory.eINSTANCE.createFromString(TopologyPackage.eINSTANCE.getBlockType(), initialValue);
	}

	public String convertBlockTypeObjectToString(EDataType eDataType, Object instanceValue) {
		// The reverse route: the value, or null, is turned into text by case 36 of the singleton
		// factory, again ignoring eDataType.
		return TopologyFactory.eINSTANCE.convertToString(TopologyPackage.eINSTANCE.getBlockType(), instanceValue);
	}

	public LinkType createLinkTypeObjectFromString(EDataType eDataType, String initialValue) {
		// Same routing as the BlockType form, ending in case 37.
		return (LinkType)TopologyFactory.eINSTANCE.createFromString(TopologyPackage.eINSTANCE.getLinkType(), initialValue);
	}

	public String convertLinkTypeObjectToString(EDataType eDataType, Object instanceValue) {
		// Converts through case 37 of the singleton factory.
		return TopologyFactory.eINSTANCE.convertToString(TopologyPackage.eINSTANCE.getLinkType(), instanceValue);
	}

	public SimpleContainerOrientation createSimpleContainerOrientationObjectFromString(EDataType eDataType, String initialValue) {
		// Same routing, ending in case 38.
		return (SimpleContainerOrientation)TopologyFactory.eINSTANCE.createFromString(TopologyPackage.eINSTANCE.getSimpleContainerOrientation(), initialValue);
	}

	public String convertSimpleContainerOrientationObjectToString(EDataType eDataType, Object instanceValue) {
		// Converts through case 38 of the singleton factory.
		return TopologyFactory.eINSTANCE.convertToString(TopologyPackage.eINSTANCE.getSimpleContainerOrientation(), instanceValue);
	}

	public TopologyPackage getTopologyPackage() {
		// Casts the package recorded for this factory; the cast throws ClassCastException if that
		// package is not a TopologyPackage.
		return (TopologyPackage)getEPackage();
	}

	public static TopologyPackage getPackage() {
		// Static, so callers can reach the package singleton without holding a factory instance.
		return TopologyPackage.eINSTANCE;
	}

} //TopologyFactoryImpl
