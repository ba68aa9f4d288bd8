package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.impl;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.BasePackage;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.impl.BasePackageImpl;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AbstractContainer;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.BlockType;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition;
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
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ResourceLink;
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.impl.XMLTypePackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class TopologyPackageImpl extends EPackageImpl implements TopologyPackage {
	/**
	 * Every classifier field stays null until createPackageContents assigns it. The getters return
	 * these fields directly or index into them, so none works before that method has run; init()
	 * is what runs it.
	 */
	private EClass abstractContainerEClass = null;

	private EClass accessControlEClass = null;

	private EClass componentDefinitionEClass = null;

	private EClass componentTreeEClass = null;

	private EClass documentRootEClass = null;

	private EClass ibmPortalTopologyEClass = null;

	private EClass layoutElementEClass = null;

	private EClass layoutTreeEClass = null;

	private EClass navigationContentEClass = null;

	private EClass navigationElementEClass = null;

	private EClass pageHelpEClass = null;

	private EClass pageHelpResourceLinkEClass = null;

	private EClass parentTreeEClass = null;

	private EClass portletDefinitionEClass = null;

	private EClass portletDefinitionResourceLinkEClass = null;

	private EClass portletEntityEClass = null;

	private EClass remotePortletEClass = null;

	private EClass remoteProducerEClass = null;

	private EClass resourceLinkEClass = null;

	private EClass roleEClass = null;

	private EClass roleBlockEClass = null;

	private EClass roleMappingEClass = null;

	private EClass simpleContainerEClass = null;

	private EClass skinEClass = null;

	private EClass skinResourceLinkEClass = null;

	private EClass themeEClass = null;

	private EClass themeResourceLinkEClass = null;

	private EClass tileDefinitionEClass = null;

	private EClass tileResourceLinkEClass = null;

	private EClass transformationDefinitionEClass = null;

	private EClass transformationResourceLinkEClass = null;

	private EClass urlLinkEClass = null;

	private EClass windowEClass = null;

	private EClass wireEClass = null;

	private EClass wireInfoEClass = null;

	private EClass wsrpPortsEClass = null;

	/**
	 * These are assigned in createPackageContents with classifier IDs 36 to 38.
	 */
	private EEnum blockTypeEEnum = null;

	private EEnum linkTypeEEnum = null;

	private EEnum simpleContainerOrientationEEnum = null;

	/**
	 * These are assigned in createPackageContents with classifier IDs 39 to 41.
	 */
	private EDataType blockTypeObjectEDataType = null;

	private EDataType linkTypeObjectEDataType = null;

	private EDataType simpleContainerOrientationObjectEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private TopologyPackageImpl() {
		// The namespace URI here must match the one used by init() for lookups and by setNsURI.
		// With a mismatch, init() would find no registered instance and would construct another.
		// The factory passed in is the one getTopologyFactory later casts back.
		super("http://www.ibm.com/xmlns/prod/websphere/portal/v6.0/ibm-portal-topology", TopologyFactory.eINSTANCE);
	}

	/**
	 * This flag is static, so it guards init() for the whole class. The created flag and the
	 * initialized flag below are per instance.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.  Simple
	 * dependencies are satisfied by calling this method on all
	 * dependent packages before doing anything else.  This method drives
	 * initialization for interdependent packages directly, in parallel
	 * with this package, itself.
	 * <p>Of this package and its interdependencies, all packages which
	 * have not yet been registered by their URI values are first created
	 * and registered.  The packages are then initialized in two steps:
	 * meta-model objects for all of the packages are created before any
	 * are initialized, since one package's meta-model objects may refer to
	 * those of another.
	 * <p>Invocation of this method will not affect any packages that have
	 * already been initialized.
	 * @return the singleton instance of the Package
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static TopologyPackage init() {
		// Once the first call has passed the flag, every later call returns whatever is registered
		// under the namespace URI. A call made from a dependency during that first run gets a
		// package that is not yet initialized or frozen.
		if (isInited) return (TopologyPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/portal/v6.0/ibm-portal-topology");

		// Obtain or create and register package
		TopologyPackageImpl theTopologyPackage = (TopologyPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/portal/v6.0/ibm-portal-topology") instanceof TopologyPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/xmlns/prod/websphere/portal/v6.0/ibm-portal-topology")
				: new TopologyPackageImpl());

		// The flag is set before the dependency packages are touched. If their initialization
		// calls init() again, the early return above hands back the registered package instead of
		// building a second one.
		isInited = true;

		// Initialize simple dependencies
		XMLTypePackageImpl.init();

		// Obtain or create and register interdependencies
		BasePackageImpl theBasePackage = (BasePackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/portal/v6.0/ibm-portal-composite-base") instanceof BasePackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/xmlns/prod/websphere/portal/v6.0/ibm-portal-composite-base")
				: BasePackage.eINSTANCE);

		// Create package meta-data objects
		theTopologyPackage.createPackageContents();
		// Both packages create their meta-objects before either is initialized.
		// initializePackageContents here types many features with base package classifiers (Text,
		// Preference, ObjectId, String), so those must already exist when it runs.
		theBasePackage.createPackageContents();

		// Initialize created meta-data
		theTopologyPackage.initializePackageContents();
		theBasePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theTopologyPackage.freeze();

		// Return the package
		return theTopologyPackage;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AbstractContainer <em>Abstract Container</em>}'.
	 * @return the meta object for class '<em>Abstract Container</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AbstractContainer
	 */
	public EClass getAbstractContainer() {
		// This returns null until createPackageContents has run.
		return abstractContainerEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AbstractContainer#getContainer <em>Container</em>}'.
	 * @return the meta object for the containment reference list '<em>Container</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AbstractContainer#getContainer()
	 * @see #getAbstractContainer()
	 */
	public EReference getAbstractContainer_Container() {
		// This is a positional lookup: index n is the nth feature created for this class in
		// createPackageContents. It throws NullPointerException if called before that method has
		// assigned the class field.
		return (EReference) abstractContainerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AbstractContainer#getWindow <em>Window</em>}'.
	 * @return the meta object for the containment reference list '<em>Window</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AbstractContainer#getWindow()
	 * @see #getAbstractContainer()
	 */
	public EReference getAbstractContainer_Window() {
		return (EReference) abstractContainerEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AbstractContainer#getPreference <em>Preference</em>}'.
	 * @return the meta object for the containment reference list '<em>Preference</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AbstractContainer#getPreference()
	 * @see #getAbstractContainer()
	 */
	public EReference getAbstractContainer_Preference() {
		return (EReference) abstractContainerEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl <em>Access Control</em>}'.
	 * @return the meta object for class '<em>Access Control</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl
	 */
	public EClass getAccessControl() {
		return accessControlEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl#getRoleBlock <em>Role Block</em>}'.
	 * @return the meta object for the containment reference list '<em>Role Block</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl#getRoleBlock()
	 * @see #getAccessControl()
	 */
	public EReference getAccessControl_RoleBlock() {
		// Index 0 is the roleBlock list and index 1 is the private attribute, in creation order.
		return (EReference) accessControlEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl#isPrivate <em>Private</em>}'.
	 * @return the meta object for the attribute '<em>Private</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.AccessControl#isPrivate()
	 * @see #getAccessControl()
	 */
	public EAttribute getAccessControl_Private() {
		return (EAttribute) accessControlEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition <em>Component Definition</em>}'.
	 * @return the meta object for class '<em>Component Definition</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition
	 */
	public EClass getComponentDefinition() {
		return componentDefinitionEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition#getDescription <em>Description</em>}'.
	 * @return the meta object for the containment reference '<em>Description</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition#getDescription()
	 * @see #getComponentDefinition()
	 */
	public EReference getComponentDefinition_Description() {
		// ComponentDefinition's indexes 0 to 5 are also the feature IDs that its eleven subclasses
		// inherit. Inserting a feature here shifts every subclass's own IDs, which start at 6.
		return (EReference) componentDefinitionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition#getPreference <em>Preference</em>}'.
	 * @return the meta object for the containment reference list '<em>Preference</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition#getPreference()
	 * @see #getComponentDefinition()
	 */
	public EReference getComponentDefinition_Preference() {
		return (EReference) componentDefinitionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition#getObjectId <em>Object Id</em>}'.
	 * @return the meta object for the containment reference '<em>Object Id</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition#getObjectId()
	 * @see #getComponentDefinition()
	 */
	public EReference getComponentDefinition_ObjectId() {
		return (EReference) componentDefinitionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition#getAccessControl <em>Access Control</em>}'.
	 * @return the meta object for the containment reference '<em>Access Control</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition#getAccessControl()
	 * @see #getComponentDefinition()
	 */
	public EReference getComponentDefinition_AccessControl() {
		return (EReference) componentDefinitionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition#getId <em>Id</em>}'.
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition#getId()
	 * @see #getComponentDefinition()
	 */
	public EAttribute getComponentDefinition_Id() {
		// id is index 4. The getter just below reads keyword at index 5, the last inherited
		// position before the subclass features begin.
		return (EAttribute) componentDefinitionEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition#getKeyword <em>Keyword</em>}'.
	 * @return the meta object for the attribute '<em>Keyword</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentDefinition#getKeyword()
	 * @see #getComponentDefinition()
	 */
	public EAttribute getComponentDefinition_Keyword() {
		return (EAttribute) componentDefinitionEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree <em>Component Tree</em>}'.
	 * @return the meta object for class '<em>Component Tree</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree
	 */
	public EClass getComponentTree() {
		return componentTreeEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree#getComponentTree <em>Component Tree</em>}'.
	 * @return the meta object for the containment reference list '<em>Component Tree</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree#getComponentTree()
	 * @see #getComponentTree()
	 */
	public EReference getComponentTree_ComponentTree() {
		return (EReference) componentTreeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree#getAbstractComponentDefinitionGroup <em>Abstract Component Definition Group</em>}'.
	 * @return the meta object for the attribute list '<em>Abstract Component Definition Group</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree#getAbstractComponentDefinitionGroup()
	 * @see #getComponentTree()
	 */
	public EAttribute getComponentTree_AbstractComponentDefinitionGroup() {
		// This feature map backs the abstract-component-definition substitution group. Elements of
		// any affiliated kind (page-help, portlet-definition, wire and the rest) are held here in
		// document order.
		return (EAttribute) componentTreeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree#getAbstractComponentDefinition <em>Abstract Component Definition</em>}'.
	 * @return the meta object for the containment reference list '<em>Abstract Component Definition</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree#getAbstractComponentDefinition()
	 * @see #getComponentTree()
	 */
	public EReference getComponentTree_AbstractComponentDefinition() {
		// This is index 2, the derived view over the group feature map at index 1. The annotation
		// on it names that group, so the two getters must keep pointing at those two positions.
		return (EReference) componentTreeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree#getId <em>Id</em>}'.
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ComponentTree#getId()
	 * @see #getComponentTree()
	 */
	public EAttribute getComponentTree_Id() {
		return (EAttribute) componentTreeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot <em>Document Root</em>}'.
	 * @return the meta object for class '<em>Document Root</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot
	 */
	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getMixed <em>Mixed</em>}'.
	 * @return the meta object for the attribute list '<em>Mixed</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getMixed()
	 * @see #getDocumentRoot()
	 */
	public EAttribute getDocumentRoot_Mixed() {
		// The document root annotation gives it kind mixed, and this feature map is its
		// elementWildcard content. The element references at indexes 3 to 24 are volatile and
		// derived, so whatever a document root holds is kept in this map.
		return (EAttribute) documentRootEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the map '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}'.
	 * @return the meta object for the map '<em>XMLNS Prefix Map</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getXMLNSPrefixMap()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_XMLNSPrefixMap() {
		// Indexes 1 and 2 are transient string-to-string maps. The annotations map them to the
		// xmlns:prefix and xsi:schemaLocation attributes, so they are not document content.
		return (EReference) documentRootEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the map '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getXSISchemaLocation <em>XSI Schema Location</em>}'.
	 * @return the meta object for the map '<em>XSI Schema Location</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getXSISchemaLocation()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_XSISchemaLocation() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getAbstractComponentDefinition <em>Abstract Component Definition</em>}'.
	 * @return the meta object for the containment reference '<em>Abstract Component Definition</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getAbstractComponentDefinition()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_AbstractComponentDefinition() {
		// Indexes 3 to 5 are the three substitution group heads that the concrete elements at 7 to
		// 24 name as their affiliation.
		return (EReference) documentRootEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getAbstractContainer <em>Abstract Container</em>}'.
	 * @return the meta object for the containment reference '<em>Abstract Container</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getAbstractContainer()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_AbstractContainer() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getAbstractResourceLink <em>Abstract Resource Link</em>}'.
	 * @return the meta object for the containment reference '<em>Abstract Resource Link</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getAbstractResourceLink()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_AbstractResourceLink() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getIbmPortalTopology <em>Ibm Portal Topology</em>}'.
	 * @return the meta object for the containment reference '<em>Ibm Portal Topology</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getIbmPortalTopology()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_IbmPortalTopology() {
		// From index 6 on, the document root elements are changeable, unlike the heads at 3 to 5.
		return (EReference) documentRootEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getPageHelp <em>Page Help</em>}'.
	 * @return the meta object for the containment reference '<em>Page Help</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getPageHelp()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_PageHelp() {
		// Indexes 7 to 24 each carry an affiliation annotation pointing to one of the heads at 3
		// to 5.
		return (EReference) documentRootEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getPageHelpResourceLink <em>Page Help Resource Link</em>}'.
	 * @return the meta object for the containment reference '<em>Page Help Resource Link</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getPageHelpResourceLink()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_PageHelpResourceLink() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getPortletDefinition <em>Portlet Definition</em>}'.
	 * @return the meta object for the containment reference '<em>Portlet Definition</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getPortletDefinition()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_PortletDefinition() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getPortletDefinitionResourceLink <em>Portlet Definition Resource Link</em>}'.
	 * @return the meta object for the containment reference '<em>Portlet Definition Resource Link</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getPortletDefinitionResourceLink()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_PortletDefinitionResourceLink() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getPortletEntity <em>Portlet Entity</em>}'.
	 * @return the meta object for the containment reference '<em>Portlet Entity</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getPortletEntity()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_PortletEntity() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getRemotePortlet <em>Remote Portlet</em>}'.
	 * @return the meta object for the containment reference '<em>Remote Portlet</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getRemotePortlet()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_RemotePortlet() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getRemoteProducer <em>Remote Producer</em>}'.
	 * @return the meta object for the containment reference '<em>Remote Producer</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getRemoteProducer()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_RemoteProducer() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getSimpleContainer <em>Simple Container</em>}'.
	 * @return the meta object for the containment reference '<em>Simple Container</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getSimpleContainer()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_SimpleContainer() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getSkin <em>Skin</em>}'.
	 * @return the meta object for the containment reference '<em>Skin</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getSkin()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_Skin() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getSkinResourceLink <em>Skin Resource Link</em>}'.
	 * @return the meta object for the containment reference '<em>Skin Resource Link</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getSkinResourceLink()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_SkinResourceLink() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getTheme <em>Theme</em>}'.
	 * @return the meta object for the containment reference '<em>Theme</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getTheme()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_Theme() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getThemeResourceLink <em>Theme Resource Link</em>}'.
	 * @return the meta object for the containment reference '<em>Theme Resource Link</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getThemeResourceLink()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_ThemeResourceLink() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getTileDefinition <em>Tile Definition</em>}'.
	 * @return the meta object for the containment reference '<em>Tile Definition</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getTileDefinition()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_TileDefinition() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getTileResourceLink <em>Tile Resource Link</em>}'.
	 * @return the meta object for the containment reference '<em>Tile Resource Link</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getTileResourceLink()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_TileResourceLink() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getTransformationDefinition <em>Transformation Definition</em>}'.
	 * @return the meta object for the containment reference '<em>Transformation Definition</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getTransformationDefinition()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_TransformationDefinition() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getTransformationResourceLink <em>Transformation Resource Link</em>}'.
	 * @return the meta object for the containment reference '<em>Transformation Resource Link</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getTransformationResourceLink()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_TransformationResourceLink() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(22);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getUrlLink <em>Url Link</em>}'.
	 * @return the meta object for the containment reference '<em>Url Link</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getUrlLink()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_UrlLink() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(23);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getWire <em>Wire</em>}'.
	 * @return the meta object for the containment reference '<em>Wire</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.DocumentRoot#getWire()
	 * @see #getDocumentRoot()
	 */
	public EReference getDocumentRoot_Wire() {
		return (EReference) documentRootEClass.getEStructuralFeatures().get(24);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology <em>Ibm Portal Topology</em>}'.
	 * @return the meta object for class '<em>Ibm Portal Topology</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology
	 */
	public EClass getIbmPortalTopology() {
		return ibmPortalTopologyEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology#getTitle <em>Title</em>}'.
	 * @return the meta object for the containment reference '<em>Title</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology#getTitle()
	 * @see #getIbmPortalTopology()
	 */
	public EReference getIbmPortalTopology_Title() {
		return (EReference) ibmPortalTopologyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology#getDescription <em>Description</em>}'.
	 * @return the meta object for the containment reference '<em>Description</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology#getDescription()
	 * @see #getIbmPortalTopology()
	 */
	public EReference getIbmPortalTopology_Description() {
		return (EReference) ibmPortalTopologyEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology#getAboutPage <em>About Page</em>}'.
	 * @return the meta object for the attribute '<em>About Page</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology#getAboutPage()
	 * @see #getIbmPortalTopology()
	 */
	public EAttribute getIbmPortalTopology_AboutPage() {
		return (EAttribute) ibmPortalTopologyEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology#getPAARef <em>PAA Ref</em>}'.
	 * @return the meta object for the attribute '<em>PAA Ref</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology#getPAARef()
	 * @see #getIbmPortalTopology()
	 */
	public EAttribute getIbmPortalTopology_PAARef() {
		return (EAttribute) ibmPortalTopologyEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology#getComponentTree <em>Component Tree</em>}'.
	 * @return the meta object for the containment reference '<em>Component Tree</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology#getComponentTree()
	 * @see #getIbmPortalTopology()
	 */
	public EReference getIbmPortalTopology_ComponentTree() {
		return (EReference) ibmPortalTopologyEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology#getLayoutTree <em>Layout Tree</em>}'.
	 * @return the meta object for the containment reference '<em>Layout Tree</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology#getLayoutTree()
	 * @see #getIbmPortalTopology()
	 */
	public EReference getIbmPortalTopology_LayoutTree() {
		return (EReference) ibmPortalTopologyEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology#getNavigationElement <em>Navigation Element</em>}'.
	 * @return the meta object for the containment reference list '<em>Navigation Element</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.IbmPortalTopology#getNavigationElement()
	 * @see #getIbmPortalTopology()
	 */
	public EReference getIbmPortalTopology_NavigationElement() {
		return (EReference) ibmPortalTopologyEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement <em>Layout Element</em>}'.
	 * @return the meta object for class '<em>Layout Element</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement
	 */
	public EClass getLayoutElement() {
		return layoutElementEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement#getTitle <em>Title</em>}'.
	 * @return the meta object for the containment reference '<em>Title</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement#getTitle()
	 * @see #getLayoutElement()
	 */
	public EReference getLayoutElement_Title() {
		return (EReference) layoutElementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement#getDescription <em>Description</em>}'.
	 * @return the meta object for the containment reference '<em>Description</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement#getDescription()
	 * @see #getLayoutElement()
	 */
	public EReference getLayoutElement_Description() {
		return (EReference) layoutElementEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement#getPreference <em>Preference</em>}'.
	 * @return the meta object for the containment reference list '<em>Preference</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement#getPreference()
	 * @see #getLayoutElement()
	 */
	public EReference getLayoutElement_Preference() {
		return (EReference) layoutElementEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement#getContainer <em>Container</em>}'.
	 * @return the meta object for the containment reference '<em>Container</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement#getContainer()
	 * @see #getLayoutElement()
	 */
	public EReference getLayoutElement_Container() {
		return (EReference) layoutElementEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement#getId <em>Id</em>}'.
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutElement#getId()
	 * @see #getLayoutElement()
	 */
	public EAttribute getLayoutElement_Id() {
		return (EAttribute) layoutElementEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutTree <em>Layout Tree</em>}'.
	 * @return the meta object for class '<em>Layout Tree</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutTree
	 */
	public EClass getLayoutTree() {
		return layoutTreeEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutTree#getLayoutTree <em>Layout Tree</em>}'.
	 * @return the meta object for the containment reference list '<em>Layout Tree</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutTree#getLayoutTree()
	 * @see #getLayoutTree()
	 */
	public EReference getLayoutTree_LayoutTree() {
		return (EReference) layoutTreeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutTree#getLayoutElement <em>Layout Element</em>}'.
	 * @return the meta object for the containment reference list '<em>Layout Element</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LayoutTree#getLayoutElement()
	 * @see #getLayoutTree()
	 */
	public EReference getLayoutTree_LayoutElement() {
		return (EReference) layoutTreeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationContent <em>Navigation Content</em>}'.
	 * @return the meta object for class '<em>Navigation Content</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationContent
	 */
	public EClass getNavigationContent() {
		return navigationContentEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationContent#getComponentDefinitionRef <em>Component Definition Ref</em>}'.
	 * @return the meta object for the attribute '<em>Component Definition Ref</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationContent#getComponentDefinitionRef()
	 * @see #getNavigationContent()
	 */
	public EAttribute getNavigationContent_ComponentDefinitionRef() {
		return (EAttribute) navigationContentEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationContent#getWindowRef <em>Window Ref</em>}'.
	 * @return the meta object for the attribute '<em>Window Ref</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationContent#getWindowRef()
	 * @see #getNavigationContent()
	 */
	public EAttribute getNavigationContent_WindowRef() {
		return (EAttribute) navigationContentEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * This is the third feature created for NavigationContent, so it reads index 2. It is the
	 * attribute declared unordered and left without an ExtendedMetaData annotation.
	 */
	public EAttribute getNavigationContent_WindowRefOid() {
		return (EAttribute) navigationContentEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement <em>Navigation Element</em>}'.
	 * @return the meta object for class '<em>Navigation Element</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement
	 */
	public EClass getNavigationElement() {
		return navigationElementEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getTitle <em>Title</em>}'.
	 * @return the meta object for the containment reference '<em>Title</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getTitle()
	 * @see #getNavigationElement()
	 */
	public EReference getNavigationElement_Title() {
		return (EReference) navigationElementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getDescription <em>Description</em>}'.
	 * @return the meta object for the containment reference '<em>Description</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getDescription()
	 * @see #getNavigationElement()
	 */
	public EReference getNavigationElement_Description() {
		return (EReference) navigationElementEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getUrlMapping <em>Url Mapping</em>}'.
	 * @return the meta object for the containment reference '<em>Url Mapping</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getUrlMapping()
	 * @see #getNavigationElement()
	 */
	public EReference getNavigationElement_UrlMapping() {
		return (EReference) navigationElementEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getPreference <em>Preference</em>}'.
	 * @return the meta object for the containment reference list '<em>Preference</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getPreference()
	 * @see #getNavigationElement()
	 */
	public EReference getNavigationElement_Preference() {
		return (EReference) navigationElementEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getParentTree <em>Parent Tree</em>}'.
	 * @return the meta object for the containment reference '<em>Parent Tree</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getParentTree()
	 * @see #getNavigationElement()
	 */
	public EReference getNavigationElement_ParentTree() {
		return (EReference) navigationElementEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getObjectId <em>Object Id</em>}'.
	 * @return the meta object for the containment reference '<em>Object Id</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getObjectId()
	 * @see #getNavigationElement()
	 */
	public EReference getNavigationElement_ObjectId() {
		return (EReference) navigationElementEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getAccessControl <em>Access Control</em>}'.
	 * @return the meta object for the containment reference '<em>Access Control</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getAccessControl()
	 * @see #getNavigationElement()
	 */
	public EReference getNavigationElement_AccessControl() {
		return (EReference) navigationElementEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getNavigationContent <em>Navigation Content</em>}'.
	 * @return the meta object for the containment reference '<em>Navigation Content</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getNavigationContent()
	 * @see #getNavigationElement()
	 */
	public EReference getNavigationElement_NavigationContent() {
		return (EReference) navigationElementEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getNavigationElement <em>Navigation Element</em>}'.
	 * @return the meta object for the containment reference '<em>Navigation Element</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getNavigationElement()
	 * @see #getNavigationElement()
	 */
	public EReference getNavigationElement_NavigationElement() {
		return (EReference) navigationElementEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#isHidden <em>Hidden</em>}'.
	 * @return the meta object for the attribute '<em>Hidden</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#isHidden()
	 * @see #getNavigationElement()
	 */
	public EAttribute getNavigationElement_Hidden() {
		return (EAttribute) navigationElementEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getId <em>Id</em>}'.
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getId()
	 * @see #getNavigationElement()
	 */
	public EAttribute getNavigationElement_Id() {
		return (EAttribute) navigationElementEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getLayoutElementRef <em>Layout Element Ref</em>}'.
	 * @return the meta object for the attribute '<em>Layout Element Ref</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getLayoutElementRef()
	 * @see #getNavigationElement()
	 */
	public EAttribute getNavigationElement_LayoutElementRef() {
		return (EAttribute) navigationElementEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getPageHelpRef <em>Page Help Ref</em>}'.
	 * @return the meta object for the attribute '<em>Page Help Ref</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getPageHelpRef()
	 * @see #getNavigationElement()
	 */
	public EAttribute getNavigationElement_PageHelpRef() {
		return (EAttribute) navigationElementEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getParentNavigationElementRef <em>Parent Navigation Element Ref</em>}'.
	 * @return the meta object for the attribute '<em>Parent Navigation Element Ref</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.NavigationElement#getParentNavigationElementRef()
	 * @see #getNavigationElement()
	 */
	public EAttribute getNavigationElement_ParentNavigationElementRef() {
		return (EAttribute) navigationElementEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PageHelp <em>Page Help</em>}'.
	 * @return the meta object for class '<em>Page Help</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PageHelp
	 */
	public EClass getPageHelp() {
		return pageHelpEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PageHelp#getResourceLink <em>Resource Link</em>}'.
	 * @return the meta object for the containment reference '<em>Resource Link</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PageHelp#getResourceLink()
	 * @see #getPageHelp()
	 */
	public EReference getPageHelp_ResourceLink() {
		// This reads index 0 even though the feature ID is 6. getEStructuralFeatures() lists only
		// the features declared on PageHelp itself; the six inherited ones appear only in
		// getEAllStructuralFeatures(). For subclasses, the own-list index and the feature ID
		// differ by the inherited count.
		return (EReference) pageHelpEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PageHelpResourceLink <em>Page Help Resource Link</em>}'.
	 * @return the meta object for class '<em>Page Help Resource Link</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PageHelpResourceLink
	 */
	public EClass getPageHelpResourceLink() {
		return pageHelpResourceLinkEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PageHelpResourceLink#getPageHelpPath <em>Page Help Path</em>}'.
	 * @return the meta object for the containment reference '<em>Page Help Path</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PageHelpResourceLink#getPageHelpPath()
	 * @see #getPageHelpResourceLink()
	 */
	public EReference getPageHelpResourceLink_PageHelpPath() {
		// This is own index 0 but feature ID 2, after ResourceLink's name and type.
		return (EReference) pageHelpResourceLinkEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ParentTree <em>Parent Tree</em>}'.
	 * @return the meta object for class '<em>Parent Tree</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ParentTree
	 */
	public EClass getParentTree() {
		return parentTreeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ParentTree#getParentTreeRef <em>Parent Tree Ref</em>}'.
	 * @return the meta object for the containment reference '<em>Parent Tree Ref</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ParentTree#getParentTreeRef()
	 * @see #getParentTree()
	 */
	public EReference getParentTree_ParentTreeRef() {
		return (EReference) parentTreeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ParentTree#getOrdinal <em>Ordinal</em>}'.
	 * @return the meta object for the attribute '<em>Ordinal</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ParentTree#getOrdinal()
	 * @see #getParentTree()
	 */
	public EAttribute getParentTree_Ordinal() {
		return (EAttribute) parentTreeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinition <em>Portlet Definition</em>}'.
	 * @return the meta object for class '<em>Portlet Definition</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinition
	 */
	public EClass getPortletDefinition() {
		return portletDefinitionEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinition#getTitle <em>Title</em>}'.
	 * @return the meta object for the containment reference '<em>Title</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinition#getTitle()
	 * @see #getPortletDefinition()
	 */
	public EReference getPortletDefinition_Title() {
		// Own indexes 0 to 2 here correspond to feature IDs 6 to 8 set in createPackageContents.
		return (EReference) portletDefinitionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinition#getResourceLink <em>Resource Link</em>}'.
	 * @return the meta object for the containment reference '<em>Resource Link</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinition#getResourceLink()
	 * @see #getPortletDefinition()
	 */
	public EReference getPortletDefinition_ResourceLink() {
		return (EReference) portletDefinitionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinition#getPortletDefinitionUniqueName <em>Portlet Definition Unique Name</em>}'.
	 * @return the meta object for the attribute '<em>Portlet Definition Unique Name</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinition#getPortletDefinitionUniqueName()
	 * @see #getPortletDefinition()
	 */
	public EAttribute getPortletDefinition_PortletDefinitionUniqueName() {
		return (EAttribute) portletDefinitionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinitionResourceLink <em>Portlet Definition Resource Link</em>}'.
	 * @return the meta object for class '<em>Portlet Definition Resource Link</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinitionResourceLink
	 */
	public EClass getPortletDefinitionResourceLink() {
		return portletDefinitionResourceLinkEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinitionResourceLink#getPortletId <em>Portlet Id</em>}'.
	 * @return the meta object for the containment reference '<em>Portlet Id</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinitionResourceLink#getPortletId()
	 * @see #getPortletDefinitionResourceLink()
	 */
	public EReference getPortletDefinitionResourceLink_PortletId() {
		// Own index 0 is feature ID 2. The attribute read by the next getter is own index 1,
		// feature ID 3.
		return (EReference) portletDefinitionResourceLinkEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinitionResourceLink#getPortletApplication <em>Portlet Application</em>}'.
	 * @return the meta object for the attribute '<em>Portlet Application</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletDefinitionResourceLink#getPortletApplication()
	 * @see #getPortletDefinitionResourceLink()
	 */
	public EAttribute getPortletDefinitionResourceLink_PortletApplication() {
		return (EAttribute) portletDefinitionResourceLinkEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletEntity <em>Portlet Entity</em>}'.
	 * @return the meta object for class '<em>Portlet Entity</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletEntity
	 */
	public EClass getPortletEntity() {
		return portletEntityEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletEntity#getPortletDefinitionRef <em>Portlet Definition Ref</em>}'.
	 * @return the meta object for the attribute '<em>Portlet Definition Ref</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.PortletEntity#getPortletDefinitionRef()
	 * @see #getPortletEntity()
	 */
	public EAttribute getPortletEntity_PortletDefinitionRef() {
		// This is own index 0, feature ID 6.
		return (EAttribute) portletEntityEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemotePortlet <em>Remote Portlet</em>}'.
	 * @return the meta object for class '<em>Remote Portlet</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemotePortlet
	 */
	public EClass getRemotePortlet() {
		return remotePortletEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemotePortlet#getTitle <em>Title</em>}'.
	 * @return the meta object for the containment reference '<em>Title</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemotePortlet#getTitle()
	 * @see #getRemotePortlet()
	 */
	public EReference getRemotePortlet_Title() {
		// Own indexes 0 to 3 map to feature IDs 6 to 9. Only index 0 is a reference.
		return (EReference) remotePortletEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemotePortlet#getPortletState <em>Portlet State</em>}'.
	 * @return the meta object for the attribute '<em>Portlet State</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemotePortlet#getPortletState()
	 * @see #getRemotePortlet()
	 */
	public EAttribute getRemotePortlet_PortletState() {
		return (EAttribute) remotePortletEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemotePortlet#getHandle <em>Handle</em>}'.
	 * @return the meta object for the attribute '<em>Handle</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemotePortlet#getHandle()
	 * @see #getRemotePortlet()
	 */
	public EAttribute getRemotePortlet_Handle() {
		return (EAttribute) remotePortletEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemotePortlet#getProducerRef <em>Producer Ref</em>}'.
	 * @return the meta object for the attribute '<em>Producer Ref</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemotePortlet#getProducerRef()
	 * @see #getRemotePortlet()
	 */
	public EAttribute getRemotePortlet_ProducerRef() {
		return (EAttribute) remotePortletEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemoteProducer <em>Remote Producer</em>}'.
	 * @return the meta object for class '<em>Remote Producer</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemoteProducer
	 */
	public EClass getRemoteProducer() {
		return remoteProducerEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemoteProducer#getWsdlUrl <em>Wsdl Url</em>}'.
	 * @return the meta object for the containment reference '<em>Wsdl Url</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemoteProducer#getWsdlUrl()
	 * @see #getRemoteProducer()
	 */
	public EReference getRemoteProducer_WsdlUrl() {
		// Own indexes 0 to 5 map to feature IDs 6 to 11. Each cast must match the kind created at
		// that position.
		return (EReference) remoteProducerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemoteProducer#getWsrpPorts <em>Wsrp Ports</em>}'.
	 * @return the meta object for the containment reference '<em>Wsrp Ports</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemoteProducer#getWsrpPorts()
	 * @see #getRemoteProducer()
	 */
	public EReference getRemoteProducer_WsrpPorts() {
		return (EReference) remoteProducerEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemoteProducer#getTitle <em>Title</em>}'.
	 * @return the meta object for the containment reference '<em>Title</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemoteProducer#getTitle()
	 * @see #getRemoteProducer()
	 */
	public EReference getRemoteProducer_Title() {
		return (EReference) remoteProducerEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemoteProducer#getRegistrationState <em>Registration State</em>}'.
	 * @return the meta object for the attribute '<em>Registration State</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemoteProducer#getRegistrationState()
	 * @see #getRemoteProducer()
	 */
	public EAttribute getRemoteProducer_RegistrationState() {
		// Index 3 is the one attribute among RemoteProducer's references. If the creation calls
		// were reordered, this cast would throw ClassCastException.
		return (EAttribute) remoteProducerEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemoteProducer#getRegistrationProperty <em>Registration Property</em>}'.
	 * @return the meta object for the containment reference list '<em>Registration Property</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemoteProducer#getRegistrationProperty()
	 * @see #getRemoteProducer()
	 */
	public EReference getRemoteProducer_RegistrationProperty() {
		return (EReference) remoteProducerEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemoteProducer#getUserAttribute <em>User Attribute</em>}'.
	 * @return the meta object for the containment reference list '<em>User Attribute</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RemoteProducer#getUserAttribute()
	 * @see #getRemoteProducer()
	 */
	public EReference getRemoteProducer_UserAttribute() {
		return (EReference) remoteProducerEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ResourceLink <em>Resource Link</em>}'.
	 * @return the meta object for class '<em>Resource Link</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ResourceLink
	 */
	public EClass getResourceLink() {
		return resourceLinkEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ResourceLink#getName <em>Name</em>}'.
	 * @return the meta object for the containment reference '<em>Name</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ResourceLink#getName()
	 * @see #getResourceLink()
	 */
	public EReference getResourceLink_Name() {
		return (EReference) resourceLinkEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ResourceLink#getType <em>Type</em>}'.
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ResourceLink#getType()
	 * @see #getResourceLink()
	 */
	public EAttribute getResourceLink_Type() {
		return (EAttribute) resourceLinkEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Role <em>Role</em>}'.
	 * @return the meta object for class '<em>Role</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Role
	 */
	public EClass getRole() {
		return roleEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Role#getRoleMapping <em>Role Mapping</em>}'.
	 * @return the meta object for the containment reference list '<em>Role Mapping</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Role#getRoleMapping()
	 * @see #getRole()
	 */
	public EReference getRole_RoleMapping() {
		return (EReference) roleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Role#getRoleID <em>Role ID</em>}'.
	 * @return the meta object for the attribute '<em>Role ID</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Role#getRoleID()
	 * @see #getRole()
	 */
	public EAttribute getRole_RoleID() {
		return (EAttribute) roleEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleBlock <em>Role Block</em>}'.
	 * @return the meta object for class '<em>Role Block</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleBlock
	 */
	public EClass getRoleBlock() {
		return roleBlockEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleBlock#getBlockType <em>Block Type</em>}'.
	 * @return the meta object for the attribute '<em>Block Type</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleBlock#getBlockType()
	 * @see #getRoleBlock()
	 */
	public EAttribute getRoleBlock_BlockType() {
		return (EAttribute) roleBlockEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleBlock#getRoleType <em>Role Type</em>}'.
	 * @return the meta object for the attribute '<em>Role Type</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleBlock#getRoleType()
	 * @see #getRoleBlock()
	 */
	public EAttribute getRoleBlock_RoleType() {
		return (EAttribute) roleBlockEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleMapping <em>Role Mapping</em>}'.
	 * @return the meta object for class '<em>Role Mapping</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleMapping
	 */
	public EClass getRoleMapping() {
		return roleMappingEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleMapping#getIdRef <em>Id Ref</em>}'.
	 * @return the meta object for the attribute '<em>Id Ref</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleMapping#getIdRef()
	 * @see #getRoleMapping()
	 */
	public EAttribute getRoleMapping_IdRef() {
		return (EAttribute) roleMappingEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleMapping#getRoleType <em>Role Type</em>}'.
	 * @return the meta object for the attribute '<em>Role Type</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.RoleMapping#getRoleType()
	 * @see #getRoleMapping()
	 */
	public EAttribute getRoleMapping_RoleType() {
		return (EAttribute) roleMappingEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainer <em>Simple Container</em>}'.
	 * @return the meta object for class '<em>Simple Container</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainer
	 */
	public EClass getSimpleContainer() {
		return simpleContainerEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainer#getOrientation <em>Orientation</em>}'.
	 * @return the meta object for the attribute '<em>Orientation</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainer#getOrientation()
	 * @see #getSimpleContainer()
	 */
	public EAttribute getSimpleContainer_Orientation() {
		// This is own index 0, feature ID 3, after AbstractContainer's three features.
		return (EAttribute) simpleContainerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Skin <em>Skin</em>}'.
	 * @return the meta object for class '<em>Skin</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Skin
	 */
	public EClass getSkin() {
		return skinEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Skin#getResourceLink <em>Resource Link</em>}'.
	 * @return the meta object for the containment reference '<em>Resource Link</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Skin#getResourceLink()
	 * @see #getSkin()
	 */
	public EReference getSkin_ResourceLink() {
		// This is own index 0, feature ID 6.
		return (EReference) skinEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SkinResourceLink <em>Skin Resource Link</em>}'.
	 * @return the meta object for class '<em>Skin Resource Link</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SkinResourceLink
	 */
	public EClass getSkinResourceLink() {
		return skinResourceLinkEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Theme <em>Theme</em>}'.
	 * @return the meta object for class '<em>Theme</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Theme
	 */
	public EClass getTheme() {
		return themeEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Theme#getResourceLink <em>Resource Link</em>}'.
	 * @return the meta object for the containment reference '<em>Resource Link</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Theme#getResourceLink()
	 * @see #getTheme()
	 */
	public EReference getTheme_ResourceLink() {
		// This is own index 0, feature ID 6.
		return (EReference) themeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ThemeResourceLink <em>Theme Resource Link</em>}'.
	 * @return the meta object for class '<em>Theme Resource Link</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.ThemeResourceLink
	 */
	public EClass getThemeResourceLink() {
		return themeResourceLinkEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TileDefinition <em>Tile Definition</em>}'.
	 * @return the meta object for class '<em>Tile Definition</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TileDefinition
	 */
	public EClass getTileDefinition() {
		return tileDefinitionEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TileDefinition#getTitle <em>Title</em>}'.
	 * @return the meta object for the containment reference '<em>Title</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TileDefinition#getTitle()
	 * @see #getTileDefinition()
	 */
	public EReference getTileDefinition_Title() {
		// Own indexes 0 and 1 here are feature IDs 6 and 7.
		return (EReference) tileDefinitionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TileDefinition#getResourceLink <em>Resource Link</em>}'.
	 * @return the meta object for the containment reference '<em>Resource Link</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TileDefinition#getResourceLink()
	 * @see #getTileDefinition()
	 */
	public EReference getTileDefinition_ResourceLink() {
		return (EReference) tileDefinitionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TileResourceLink <em>Tile Resource Link</em>}'.
	 * @return the meta object for class '<em>Tile Resource Link</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TileResourceLink
	 */
	public EClass getTileResourceLink() {
		return tileResourceLinkEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationDefinition <em>Transformation Definition</em>}'.
	 * @return the meta object for class '<em>Transformation Definition</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationDefinition
	 */
	public EClass getTransformationDefinition() {
		return transformationDefinitionEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationDefinition#getTitle <em>Title</em>}'.
	 * @return the meta object for the containment reference '<em>Title</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationDefinition#getTitle()
	 * @see #getTransformationDefinition()
	 */
	public EReference getTransformationDefinition_Title() {
		// Own indexes 0 and 1 here are feature IDs 6 and 7.
		return (EReference) transformationDefinitionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationDefinition#getResourceLink <em>Resource Link</em>}'.
	 * @return the meta object for the containment reference '<em>Resource Link</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationDefinition#getResourceLink()
	 * @see #getTransformationDefinition()
	 */
	public EReference getTransformationDefinition_ResourceLink() {
		return (EReference) transformationDefinitionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationResourceLink <em>Transformation Resource Link</em>}'.
	 * @return the meta object for class '<em>Transformation Resource Link</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationResourceLink
	 */
	public EClass getTransformationResourceLink() {
		return transformationResourceLinkEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.UrlLink <em>Url Link</em>}'.
	 * @return the meta object for class '<em>Url Link</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.UrlLink
	 */
	public EClass getUrlLink() {
		return urlLinkEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.UrlLink#getUrl <em>Url</em>}'.
	 * @return the meta object for the containment reference '<em>Url</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.UrlLink#getUrl()
	 * @see #getUrlLink()
	 */
	public EReference getUrlLink_Url() {
		// Own indexes 0 and 1 are feature IDs 6 and 7.
		return (EReference) urlLinkEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.UrlLink#isAbsolute <em>Absolute</em>}'.
	 * @return the meta object for the attribute '<em>Absolute</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.UrlLink#isAbsolute()
	 * @see #getUrlLink()
	 */
	public EAttribute getUrlLink_Absolute() {
		return (EAttribute) urlLinkEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window <em>Window</em>}'.
	 * @return the meta object for class '<em>Window</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window
	 */
	public EClass getWindow() {
		return windowEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getTitle <em>Title</em>}'.
	 * @return the meta object for the containment reference '<em>Title</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getTitle()
	 * @see #getWindow()
	 */
	public EReference getWindow_Title() {
		return (EReference) windowEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getDescription <em>Description</em>}'.
	 * @return the meta object for the containment reference '<em>Description</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getDescription()
	 * @see #getWindow()
	 */
	public EReference getWindow_Description() {
		return (EReference) windowEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getPreference <em>Preference</em>}'.
	 * @return the meta object for the containment reference list '<em>Preference</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getPreference()
	 * @see #getWindow()
	 */
	public EReference getWindow_Preference() {
		return (EReference) windowEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getLayoutElementRef <em>Layout Element Ref</em>}'.
	 * @return the meta object for the attribute '<em>Layout Element Ref</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getLayoutElementRef()
	 * @see #getWindow()
	 */
	public EAttribute getWindow_LayoutElementRef() {
		return (EAttribute) windowEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getComponentDefinitionRef <em>Component Definition Ref</em>}'.
	 * @return the meta object for the attribute '<em>Component Definition Ref</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getComponentDefinitionRef()
	 * @see #getWindow()
	 */
	public EAttribute getWindow_ComponentDefinitionRef() {
		return (EAttribute) windowEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getId <em>Id</em>}'.
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getId()
	 * @see #getWindow()
	 */
	public EAttribute getWindow_Id() {
		return (EAttribute) windowEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getWritable <em>Writable</em>}'.
	 * @return the meta object for the attribute '<em>Writable</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getWritable()
	 * @see #getWindow()
	 */
	public EAttribute getWindow_Writable() {
		return (EAttribute) windowEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire <em>Wire</em>}'.
	 * @return the meta object for class '<em>Wire</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire
	 */
	public EClass getWire() {
		return wireEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire#getTitle <em>Title</em>}'.
	 * @return the meta object for the containment reference '<em>Title</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire#getTitle()
	 * @see #getWire()
	 */
	public EReference getWire_Title() {
		// Own indexes 0 to 3 are feature IDs 6 to 9.
		return (EReference) wireEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire#getSourceInfo <em>Source Info</em>}'.
	 * @return the meta object for the containment reference '<em>Source Info</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire#getSourceInfo()
	 * @see #getWire()
	 */
	public EReference getWire_SourceInfo() {
		return (EReference) wireEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire#getTargetInfo <em>Target Info</em>}'.
	 * @return the meta object for the containment reference '<em>Target Info</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire#getTargetInfo()
	 * @see #getWire()
	 */
	public EReference getWire_TargetInfo() {
		return (EReference) wireEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire#getOrdinal <em>Ordinal</em>}'.
	 * @return the meta object for the attribute '<em>Ordinal</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire#getOrdinal()
	 * @see #getWire()
	 */
	public EAttribute getWire_Ordinal() {
		return (EAttribute) wireEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo <em>Wire Info</em>}'.
	 * @return the meta object for class '<em>Wire Info</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo
	 */
	public EClass getWireInfo() {
		return wireInfoEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo#getAction <em>Action</em>}'.
	 * @return the meta object for the attribute '<em>Action</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo#getAction()
	 * @see #getWireInfo()
	 */
	public EAttribute getWireInfo_Action() {
		return (EAttribute) wireInfoEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo#getParam <em>Param</em>}'.
	 * @return the meta object for the attribute '<em>Param</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo#getParam()
	 * @see #getWireInfo()
	 */
	public EAttribute getWireInfo_Param() {
		return (EAttribute) wireInfoEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo#getPortletEntityRef <em>Portlet Entity Ref</em>}'.
	 * @return the meta object for the attribute '<em>Portlet Entity Ref</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo#getPortletEntityRef()
	 * @see #getWireInfo()
	 */
	public EAttribute getWireInfo_PortletEntityRef() {
		return (EAttribute) wireInfoEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo#getProperty <em>Property</em>}'.
	 * @return the meta object for the attribute '<em>Property</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo#getProperty()
	 * @see #getWireInfo()
	 */
	public EAttribute getWireInfo_Property() {
		return (EAttribute) wireInfoEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts <em>WSRP Ports</em>}'.
	 * @return the meta object for class '<em>WSRP Ports</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts
	 */
	public EClass getWSRPPorts() {
		return wsrpPortsEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getMarkupUrl <em>Markup Url</em>}'.
	 * @return the meta object for the containment reference '<em>Markup Url</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getMarkupUrl()
	 * @see #getWSRPPorts()
	 */
	public EReference getWSRPPorts_MarkupUrl() {
		return (EReference) wsrpPortsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getMarkupUrlSecure <em>Markup Url Secure</em>}'.
	 * @return the meta object for the containment reference '<em>Markup Url Secure</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getMarkupUrlSecure()
	 * @see #getWSRPPorts()
	 */
	public EReference getWSRPPorts_MarkupUrlSecure() {
		return (EReference) wsrpPortsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getServicedescUrl <em>Servicedesc Url</em>}'.
	 * @return the meta object for the containment reference '<em>Servicedesc Url</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getServicedescUrl()
	 * @see #getWSRPPorts()
	 */
	public EReference getWSRPPorts_ServicedescUrl() {
		return (EReference) wsrpPortsEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getServicedescUrlSecure <em>Servicedesc Url Secure</em>}'.
	 * @return the meta object for the containment reference '<em>Servicedesc Url Secure</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getServicedescUrlSecure()
	 * @see #getWSRPPorts()
	 */
	public EReference getWSRPPorts_ServicedescUrlSecure() {
		return (EReference) wsrpPortsEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getRegistrationUrl <em>Registration Url</em>}'.
	 * @return the meta object for the containment reference '<em>Registration Url</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getRegistrationUrl()
	 * @see #getWSRPPorts()
	 */
	public EReference getWSRPPorts_RegistrationUrl() {
		return (EReference) wsrpPortsEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getRegistrationUrlSecure <em>Registration Url Secure</em>}'.
	 * @return the meta object for the containment reference '<em>Registration Url Secure</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getRegistrationUrlSecure()
	 * @see #getWSRPPorts()
	 */
	public EReference getWSRPPorts_RegistrationUrlSecure() {
		return (EReference) wsrpPortsEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getPortletmgmtUrl <em>Portletmgmt Url</em>}'.
	 * @return the meta object for the containment reference '<em>Portletmgmt Url</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getPortletmgmtUrl()
	 * @see #getWSRPPorts()
	 */
	public EReference getWSRPPorts_PortletmgmtUrl() {
		return (EReference) wsrpPortsEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getPortletmgmtUrlSecure <em>Portletmgmt Url Secure</em>}'.
	 * @return the meta object for the containment reference '<em>Portletmgmt Url Secure</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getPortletmgmtUrlSecure()
	 * @see #getWSRPPorts()
	 */
	public EReference getWSRPPorts_PortletmgmtUrlSecure() {
		return (EReference) wsrpPortsEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.BlockType <em>Block Type</em>}'.
	 * @return the meta object for enum '<em>Block Type</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.BlockType
	 */
	public EEnum getBlockType() {
		return blockTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LinkType <em>Link Type</em>}'.
	 * @return the meta object for enum '<em>Link Type</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LinkType
	 */
	public EEnum getLinkType() {
		return linkTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainerOrientation <em>Simple Container Orientation</em>}'.
	 * @return the meta object for enum '<em>Simple Container Orientation</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainerOrientation
	 */
	public EEnum getSimpleContainerOrientation() {
		return simpleContainerOrientationEEnum;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.BlockType <em>Block Type Object</em>}'.
	 * @return the meta object for data type '<em>Block Type Object</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.BlockType
	 * @model instanceClass="com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.BlockType"
	 *        extendedMetaData="name='BlockType:Object' baseType='BlockType'"
	 */
	public EDataType getBlockTypeObject() {
		return blockTypeObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LinkType <em>Link Type Object</em>}'.
	 * @return the meta object for data type '<em>Link Type Object</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LinkType
	 * @model instanceClass="com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.LinkType"
	 *        extendedMetaData="name='LinkType:Object' baseType='LinkType'"
	 */
	public EDataType getLinkTypeObject() {
		return linkTypeObjectEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainerOrientation <em>Simple Container Orientation Object</em>}'.
	 * @return the meta object for data type '<em>Simple Container Orientation Object</em>'.
	 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainerOrientation
	 * @model instanceClass="com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.SimpleContainerOrientation"
	 *        extendedMetaData="name='SimpleContainerOrientation:Object' baseType='SimpleContainerOrientation'"
	 */
	public EDataType getSimpleContainerOrientationObject() {
		return simpleContainerOrientationObjectEDataType;
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	public TopologyFactory getTopologyFactory() {
		// The cast holds because the factory instance is the TopologyFactory.eINSTANCE handed to
		// the constructor.
		return (TopologyFactory) getEFactoryInstance();
	}

	/**
	 * This is per instance, unlike the static flag used by init(). It guards createPackageContents
	 * only.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// The flag is set before any creation, so a second call, even one made during creation,
		// returns at once. Each field is assigned at most once per instance.
		if (isCreated) return;
		// A failure after this point leaves the flag set with some classifiers still null. A retry
		// then returns without filling them.
		isCreated = true;

		// Create classes and their features
		abstractContainerEClass = createEClass(0);
		// A feature ID is the feature's position in its class's own feature list, given by the
		// order of these calls. Container, window and preference take 0, 1 and 2, which are the
		// indexes the getAbstractContainer_* getters read. Reordering calls here silently swaps
		// what those getters return.
		createEReference(abstractContainerEClass, 0);
		createEReference(abstractContainerEClass, 1);
		createEReference(abstractContainerEClass, 2);

		// Classifier IDs run 0 to 35 for classes, 36 to 38 for enums and 39 to 41 for data types,
		// in creation order. Because each classifier is appended as it is created, its ID is also
		// its position in the package's classifier list.
		accessControlEClass = createEClass(1);
		createEReference(accessControlEClass, 0);
		createEAttribute(accessControlEClass, 1);

		componentDefinitionEClass = createEClass(2);
		createEReference(componentDefinitionEClass, 0);
		createEReference(componentDefinitionEClass, 1);
		createEReference(componentDefinitionEClass, 2);
		createEReference(componentDefinitionEClass, 3);
		createEAttribute(componentDefinitionEClass, 4);
		createEAttribute(componentDefinitionEClass, 5);

		componentTreeEClass = createEClass(3);
		// Reference and attribute calls alternate here: reference, attribute, reference,
		// attribute. The getters cast positions 0 to 3 to EReference, EAttribute, EReference and
		// EAttribute, and a reordering would make those casts throw ClassCastException.
		createEReference(componentTreeEClass, 0);
		createEAttribute(componentTreeEClass, 1);
		createEReference(componentTreeEClass, 2);
		createEAttribute(componentTreeEClass, 3);

		documentRootEClass = createEClass(4);
		// Index 0 is the mixed attribute, followed by 24 references, 25 features in all. These
		// match get(0) to get(24) in the getDocumentRoot_* getters.
		createEAttribute(documentRootEClass, 0);
		createEReference(documentRootEClass, 1);
		createEReference(documentRootEClass, 2);
		createEReference(documentRootEClass, 3);
		createEReference(documentRootEClass, 4);
		createEReference(documentRootEClass, 5);
		createEReference(documentRootEClass, 6);
		createEReference(documentRootEClass, 7);
		createEReference(documentRootEClass, 8);
		createEReference(documentRootEClass, 9);
		createEReference(documentRootEClass, 10);
		createEReference(documentRootEClass, 11);
		createEReference(documentRootEClass, 12);
		createEReference(documentRootEClass, 13);
		createEReference(documentRootEClass, 14);
		createEReference(documentRootEClass, 15);
		createEReference(documentRootEClass, 16);
		createEReference(documentRootEClass, 17);
		createEReference(documentRootEClass, 18);
		createEReference(documentRootEClass, 19);
		createEReference(documentRootEClass, 20);
		createEReference(documentRootEClass, 21);
		createEReference(documentRootEClass, 22);
		createEReference(documentRootEClass, 23);
		createEReference(documentRootEClass, 24);

		ibmPortalTopologyEClass = createEClass(5);
		createEReference(ibmPortalTopologyEClass, 0);
		createEReference(ibmPortalTopologyEClass, 1);
		// The two attributes sit at 2 and 3 between references. getIbmPortalTopology_AboutPage and
		// getIbmPortalTopology_PAARef cast exactly those positions to EAttribute.
		createEAttribute(ibmPortalTopologyEClass, 2);
		createEAttribute(ibmPortalTopologyEClass, 3);
		createEReference(ibmPortalTopologyEClass, 4);
		createEReference(ibmPortalTopologyEClass, 5);
		createEReference(ibmPortalTopologyEClass, 6);

		layoutElementEClass = createEClass(6);
		createEReference(layoutElementEClass, 0);
		createEReference(layoutElementEClass, 1);
		createEReference(layoutElementEClass, 2);
		createEReference(layoutElementEClass, 3);
		createEAttribute(layoutElementEClass, 4);

		layoutTreeEClass = createEClass(7);
		createEReference(layoutTreeEClass, 0);
		createEReference(layoutTreeEClass, 1);

		navigationContentEClass = createEClass(8);
		createEAttribute(navigationContentEClass, 0);
		createEAttribute(navigationContentEClass, 1);
		// This third attribute is windowRefOid, read by getNavigationContent_WindowRefOid with
		// get(2).
		createEAttribute(navigationContentEClass, 2);

		navigationElementEClass = createEClass(9);
		createEReference(navigationElementEClass, 0);
		createEReference(navigationElementEClass, 1);
		createEReference(navigationElementEClass, 2);
		createEReference(navigationElementEClass, 3);
		createEReference(navigationElementEClass, 4);
		createEReference(navigationElementEClass, 5);
		createEReference(navigationElementEClass, 6);
		createEReference(navigationElementEClass, 7);
		createEReference(navigationElementEClass, 8);
		// Nine references take 0 to 8, then five attributes take 9 to 13. The getters for hidden,
		// id, layoutElementRef, pageHelpRef and parentNavigationElementRef depend on this split.
		createEAttribute(navigationElementEClass, 9);
		createEAttribute(navigationElementEClass, 10);
		createEAttribute(navigationElementEClass, 11);
		createEAttribute(navigationElementEClass, 12);
		createEAttribute(navigationElementEClass, 13);

		// Feature IDs of subclasses continue after the inherited features
		pageHelpEClass = createEClass(10);
		// PageHelp inherits the six features of ComponentDefinition, which hold feature IDs 0 to 5
		// (description, preference, objectId, accessControl, id, keyword). Its own resourceLink
		// therefore takes feature ID 6. The 6 must equal the number of inherited features. Adding
		// or removing a ComponentDefinition feature shifts the first ID of every
		// ComponentDefinition subclass below.
		createEReference(pageHelpEClass, 6);

		pageHelpResourceLinkEClass = createEClass(11);
		// ResourceLink declares name (0) and type (1), so pageHelpPath, the one feature
		// PageHelpResourceLink adds, is feature ID 2.
		createEReference(pageHelpResourceLinkEClass, 2);

		parentTreeEClass = createEClass(12);
		createEReference(parentTreeEClass, 0);
		createEAttribute(parentTreeEClass, 1);

		portletDefinitionEClass = createEClass(13);
		// After the six inherited features come three of its own: title 6, resourceLink 7 and
		// portletDefinitionUniqueName 8.
		createEReference(portletDefinitionEClass, 6);
		createEReference(portletDefinitionEClass, 7);
		createEAttribute(portletDefinitionEClass, 8);

		portletDefinitionResourceLinkEClass = createEClass(14);
		// As with PageHelpResourceLink, numbering starts after ResourceLink's two features:
		// portletId 2, portletApplication 3.
		createEReference(portletDefinitionResourceLinkEClass, 2);
		createEAttribute(portletDefinitionResourceLinkEClass, 3);

		portletEntityEClass = createEClass(15);
		// The inherited features occupy 0 to 5, so portletDefinitionRef is 6.
		createEAttribute(portletEntityEClass, 6);

		remotePortletEClass = createEClass(16);
		// title is 6, then three attributes take 7 to 9. The getters read own indexes 0 to 3 and
		// cast index 0 as a reference and 1 to 3 as attributes.
		createEReference(remotePortletEClass, 6);
		createEAttribute(remotePortletEClass, 7);
		createEAttribute(remotePortletEClass, 8);
		createEAttribute(remotePortletEClass, 9);

		remoteProducerEClass = createEClass(17);
		// Six own features take IDs 6 to 11. registrationState at 9 is the only attribute and sits
		// between references, so the casts in the getRemoteProducer_* getters depend on this exact
		// order.
		createEReference(remoteProducerEClass, 6);
		createEReference(remoteProducerEClass, 7);
		createEReference(remoteProducerEClass, 8);
		createEAttribute(remoteProducerEClass, 9);
		createEReference(remoteProducerEClass, 10);
		createEReference(remoteProducerEClass, 11);

		resourceLinkEClass = createEClass(18);
		createEReference(resourceLinkEClass, 0);
		createEAttribute(resourceLinkEClass, 1);

		roleEClass = createEClass(19);
		createEReference(roleEClass, 0);
		createEAttribute(roleEClass, 1);

		roleBlockEClass = createEClass(20);
		createEAttribute(roleBlockEClass, 0);
		createEAttribute(roleBlockEClass, 1);

		roleMappingEClass = createEClass(21);
		createEAttribute(roleMappingEClass, 0);
		createEAttribute(roleMappingEClass, 1);

		simpleContainerEClass = createEClass(22);
		// AbstractContainer owns container, window and preference (0 to 2), so orientation is
		// feature ID 3.
		createEAttribute(simpleContainerEClass, 3);

		skinEClass = createEClass(23);
		// Skin adds one reference after the six inherited features, so it is ID 6. Theme below
		// follows the same pattern.
		createEReference(skinEClass, 6);

		// SkinResourceLink declares no features of its own. It exists as a distinct type because
		// Skin.resourceLink and the skin-resource-link document element are typed by it rather
		// than by any ResourceLink.
		skinResourceLinkEClass = createEClass(24);

		themeEClass = createEClass(25);
		createEReference(themeEClass, 6);

		// ThemeResourceLink adds no features. It is the required type of Theme.resourceLink and of
		// the theme-resource-link element.
		themeResourceLinkEClass = createEClass(26);

		tileDefinitionEClass = createEClass(27);
		// title is ID 6 and resourceLink is ID 7, both following the inherited six.
		createEReference(tileDefinitionEClass, 6);
		createEReference(tileDefinitionEClass, 7);

		// TileResourceLink adds no features. It is the type of TileDefinition.resourceLink.
		tileResourceLinkEClass = createEClass(28);

		transformationDefinitionEClass = createEClass(29);
		// title is ID 6 and resourceLink is ID 7, following the inherited six.
		createEReference(transformationDefinitionEClass, 6);
		createEReference(transformationDefinitionEClass, 7);

		// TransformationResourceLink adds no features. It is the type of
		// TransformationDefinition.resourceLink.
		transformationResourceLinkEClass = createEClass(30);

		urlLinkEClass = createEClass(31);
		// url is ID 6 and absolute is ID 7, following the inherited six.
		createEReference(urlLinkEClass, 6);
		createEAttribute(urlLinkEClass, 7);

		windowEClass = createEClass(32);
		createEReference(windowEClass, 0);
		createEReference(windowEClass, 1);
		createEReference(windowEClass, 2);
		createEAttribute(windowEClass, 3);
		createEAttribute(windowEClass, 4);
		createEAttribute(windowEClass, 5);
		createEAttribute(windowEClass, 6);

		wireEClass = createEClass(33);
		// Three references take 6 to 8 and the ordinal attribute takes 9.
		createEReference(wireEClass, 6);
		createEReference(wireEClass, 7);
		createEReference(wireEClass, 8);
		createEAttribute(wireEClass, 9);

		wireInfoEClass = createEClass(34);
		createEAttribute(wireInfoEClass, 0);
		createEAttribute(wireInfoEClass, 1);
		createEAttribute(wireInfoEClass, 2);
		createEAttribute(wireInfoEClass, 3);

		wsrpPortsEClass = createEClass(35);
		createEReference(wsrpPortsEClass, 0);
		createEReference(wsrpPortsEClass, 1);
		createEReference(wsrpPortsEClass, 2);
		createEReference(wsrpPortsEClass, 3);
		createEReference(wsrpPortsEClass, 4);
		createEReference(wsrpPortsEClass, 5);
		createEReference(wsrpPortsEClass, 6);
		createEReference(wsrpPortsEClass, 7);

		// Create enums
		blockTypeEEnum = createEEnum(36);
		// Enum IDs continue the classifier numbering straight after the last class, 35.
		linkTypeEEnum = createEEnum(37);
		simpleContainerOrientationEEnum = createEEnum(38);

		// Create data types
		blockTypeObjectEDataType = createEDataType(39);
		// The three Object data types, 39 to 41, pair one to one with the enums 36 to 38. Each
		// uses its enum's class as instance class and names it as baseType in the annotations.
		linkTypeObjectEDataType = createEDataType(40);
		simpleContainerOrientationObjectEDataType = createEDataType(41);
	}

	/**
	 * This is per instance. It guards initializePackageContents only.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// This is the same guard pattern as createPackageContents. The flag is set first, so a
		// repeat or re-entrant call adds no duplicate supertypes, literals or annotations.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("topology");
		// The namespace URI set here must equal the string used by the constructor for
		// registration and by every registry lookup in init(). All of them have to change
		// together.
		setNsPrefix("topology");
		setNsURI("http://www.ibm.com/xmlns/prod/websphere/portal/v6.0/ibm-portal-topology");

		// Obtain other dependent packages
		BasePackageImpl theBasePackage = (BasePackageImpl) EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/portal/v6.0/ibm-portal-composite-base");
		// The base package is looked up on the line above and the XMLType package here. Both come
		// from the registry and are cast without a null check; they are present only because
		// init() registered them first. Calling this method without init() leaves a null that
		// fails with a NullPointerException at the first base or XMLType classifier used.
		XMLTypePackageImpl theXMLTypePackage = (XMLTypePackageImpl) EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/emf/2003/XMLType");

		// Add supertypes to classes
		pageHelpEClass.getESuperTypes().add(this.getComponentDefinition());
		// These supertype links must agree with the feature ID offsets chosen in
		// createPackageContents. ComponentDefinition subclasses start at 6, ResourceLink
		// subclasses at 2, and SimpleContainer at 3. Changing a supertype here without renumbering
		// there leaves the feature IDs out of step with the inherited features.
		pageHelpResourceLinkEClass.getESuperTypes().add(this.getResourceLink());
		portletDefinitionEClass.getESuperTypes().add(this.getComponentDefinition());
		portletDefinitionResourceLinkEClass.getESuperTypes().add(this.getResourceLink());
		portletEntityEClass.getESuperTypes().add(this.getComponentDefinition());
		remotePortletEClass.getESuperTypes().add(this.getComponentDefinition());
		remoteProducerEClass.getESuperTypes().add(this.getComponentDefinition());
		simpleContainerEClass.getESuperTypes().add(this.getAbstractContainer());
		skinEClass.getESuperTypes().add(this.getComponentDefinition());
		skinResourceLinkEClass.getESuperTypes().add(this.getResourceLink());
		themeEClass.getESuperTypes().add(this.getComponentDefinition());
		themeResourceLinkEClass.getESuperTypes().add(this.getResourceLink());
		tileDefinitionEClass.getESuperTypes().add(this.getComponentDefinition());
		tileResourceLinkEClass.getESuperTypes().add(this.getResourceLink());
		transformationDefinitionEClass.getESuperTypes().add(this.getComponentDefinition());
		transformationResourceLinkEClass.getESuperTypes().add(this.getResourceLink());
		urlLinkEClass.getESuperTypes().add(this.getComponentDefinition());
		wireEClass.getESuperTypes().add(this.getComponentDefinition());

		// Initialize classes and features; add operations and parameters
		initEClass(abstractContainerEClass, AbstractContainer.class, "AbstractContainer", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// After the feature come the type, the opposite (none anywhere in this package), the name,
		// the default, the lower bound, the upper bound and the owning Java class. Then follow the
		// flags: transient, volatile, changeable, containment, resolve proxies, unsettable,
		// unique, derived, ordered. Upper bound -1 means unbounded. Every reference here is a
		// containment, so a child has one parent, and adding it elsewhere removes it from the
		// first.
		initEReference(getAbstractContainer_Container(), this.getAbstractContainer(), null, "container", null, 0, -1, AbstractContainer.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// All containments are declared without proxy resolution, so contained children are
		// expected in the same resource as their parent.
		initEReference(getAbstractContainer_Window(), this.getWindow(), null, "window", null, 0, -1, AbstractContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A container holds nested containers (recursively), windows and preferences, each as an
		// unbounded ordered list.
		initEReference(getAbstractContainer_Preference(), theBasePackage.getPreference(), null, "preference", null, 0, -1, AbstractContainer.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(accessControlEClass, AccessControl.class, "AccessControl", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAccessControl_RoleBlock(), this.getRoleBlock(), null, "roleBlock", null, 0, -1, AccessControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// private defaults to "false" and is unsettable. isSet tells an explicit false apart from
		// an absent attribute, while the getter returns false in both cases.
		initEAttribute(getAccessControl_Private(), theXMLTypePackage.getBoolean(), "private", "false", 0, 1, AccessControl.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// ComponentDefinition is abstract. Its eleven subclasses in this package are the classes
		// given it as supertype above, each inheriting its six features.
		initEClass(componentDefinitionEClass, ComponentDefinition.class, "ComponentDefinition", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getComponentDefinition_Description(), theBasePackage.getText(), null, "description", null, 0, 1, ComponentDefinition.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getComponentDefinition_Preference(), theBasePackage.getPreference(), null, "preference", null, 0, -1, ComponentDefinition.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getComponentDefinition_ObjectId(), theBasePackage.getObjectId(), null, "objectId", null, 0, 1, ComponentDefinition.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getComponentDefinition_AccessControl(), this.getAccessControl(), null, "accessControl", null, 0, 1, ComponentDefinition.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// id has lower bound 1 and is inherited by every ComponentDefinition subclass. It is not
		// flagged as an EMF ID attribute, so identifier lookups that rely on that flag do not use
		// it.
		initEAttribute(getComponentDefinition_Id(), theXMLTypePackage.getString(), "id", null, 1, 1, ComponentDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getComponentDefinition_Keyword(), theXMLTypePackage.getString(), "keyword", null, 0, 1, ComponentDefinition.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(componentTreeEClass, ComponentTree.class, "ComponentTree", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Component trees nest: each can contain further component trees to any depth.
		initEReference(getComponentTree_ComponentTree(), this.getComponentTree(), null, "componentTree", null, 0, -1, ComponentTree.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This is a feature map entry list, not a plain attribute. It is declared not unique
		// because a feature map may hold the same entry feature many times, one for each child
		// element.
		initEAttribute(getComponentTree_AbstractComponentDefinitionGroup(), ecorePackage.getEFeatureMapEntry(), "abstractComponentDefinitionGroup", null, 0, -1, ComponentTree.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This reference is derived, volatile and transient, with no field of its own. Its content
		// lives in the group feature map at index 1, tied to it by the "group" key in the
		// annotations. It is declared not changeable, unlike the group.
		initEReference(getComponentTree_AbstractComponentDefinition(), this.getComponentDefinition(), null, "abstractComponentDefinition", null, 0, -1, ComponentTree.class,
				IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getComponentTree_Id(), theXMLTypePackage.getString(), "id", null, 0, 1, ComponentTree.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The mixed feature map is neither transient nor derived. It is therefore the only
		// document root content feature that holds state itself.
		initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// These maps are transient, so they are not saved as content. They only carry the
		// namespace prefixes and schema locations of a loaded or saved document.
		initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The document root features from here on use upper bound -2 (unspecified) and are
		// transient, volatile and derived, so the root holds no field for them. This head and the
		// next two are not changeable. The concrete elements that follow are changeable.
		initEReference(getDocumentRoot_AbstractComponentDefinition(), this.getComponentDefinition(), null, "abstractComponentDefinition", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE,
				!IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_AbstractContainer(), this.getAbstractContainer(), null, "abstractContainer", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_AbstractResourceLink(), this.getResourceLink(), null, "abstractResourceLink", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// Unlike the three heads above, this element and every one after it are changeable.
		initEReference(getDocumentRoot_IbmPortalTopology(), this.getIbmPortalTopology(), null, "ibmPortalTopology", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_PageHelp(), this.getPageHelp(), null, "pageHelp", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_PageHelpResourceLink(), this.getPageHelpResourceLink(), null, "pageHelpResourceLink", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_PortletDefinition(), this.getPortletDefinition(), null, "portletDefinition", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_PortletDefinitionResourceLink(), this.getPortletDefinitionResourceLink(), null, "portletDefinitionResourceLink", null, 0, -2, null, IS_TRANSIENT,
				IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_PortletEntity(), this.getPortletEntity(), null, "portletEntity", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_RemotePortlet(), this.getRemotePortlet(), null, "remotePortlet", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_RemoteProducer(), this.getRemoteProducer(), null, "remoteProducer", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_SimpleContainer(), this.getSimpleContainer(), null, "simpleContainer", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Skin(), this.getSkin(), null, "skin", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_SkinResourceLink(), this.getSkinResourceLink(), null, "skinResourceLink", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Theme(), this.getTheme(), null, "theme", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_ThemeResourceLink(), this.getThemeResourceLink(), null, "themeResourceLink", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_TileDefinition(), this.getTileDefinition(), null, "tileDefinition", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_TileResourceLink(), this.getTileResourceLink(), null, "tileResourceLink", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_TransformationDefinition(), this.getTransformationDefinition(), null, "transformationDefinition", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_TransformationResourceLink(), this.getTransformationResourceLink(), null, "transformationResourceLink", null, 0, -2, null, IS_TRANSIENT,
				IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_UrlLink(), this.getUrlLink(), null, "urlLink", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// The concrete elements from pageHelp to wire follow the same declaration. Only the type
		// and name differ, and every one is paired with an affiliation annotation.
		initEReference(getDocumentRoot_Wire(), this.getWire(), null, "wire", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(ibmPortalTopologyEClass, IbmPortalTopology.class, "IbmPortalTopology", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getIbmPortalTopology_Title(), theBasePackage.getText(), null, "title", null, 0, 1, IbmPortalTopology.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIbmPortalTopology_Description(), theBasePackage.getText(), null, "description", null, 0, 1, IbmPortalTopology.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIbmPortalTopology_AboutPage(), theXMLTypePackage.getString(), "aboutPage", null, 0, 1, IbmPortalTopology.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// PAARef is typed as an XML token rather than a string, so its value is treated with token
		// whitespace rules.
		initEAttribute(getIbmPortalTopology_PAARef(), theXMLTypePackage.getToken(), "pAARef", null, 0, 1, IbmPortalTopology.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIbmPortalTopology_ComponentTree(), this.getComponentTree(), null, "componentTree", null, 0, 1, IbmPortalTopology.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIbmPortalTopology_LayoutTree(), this.getLayoutTree(), null, "layoutTree", null, 0, 1, IbmPortalTopology.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIbmPortalTopology_NavigationElement(), this.getNavigationElement(), null, "navigationElement", null, 0, -1, IbmPortalTopology.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(layoutElementEClass, LayoutElement.class, "LayoutElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLayoutElement_Title(), theBasePackage.getText(), null, "title", null, 0, 1, LayoutElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLayoutElement_Description(), theBasePackage.getText(), null, "description", null, 0, 1, LayoutElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLayoutElement_Preference(), theBasePackage.getPreference(), null, "preference", null, 0, -1, LayoutElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// container has lower bound 1 and is typed by the abstract AbstractContainer.
		// SimpleContainer is its only subclass in this package, so a valid LayoutElement holds a
		// SimpleContainer.
		initEReference(getLayoutElement_Container(), this.getAbstractContainer(), null, "container", null, 1, 1, LayoutElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLayoutElement_Id(), theXMLTypePackage.getString(), "id", null, 0, 1, LayoutElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(layoutTreeEClass, LayoutTree.class, "LayoutTree", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Layout trees nest recursively like component trees. The layout elements sit in the
		// separate list at index 1.
		initEReference(getLayoutTree_LayoutTree(), this.getLayoutTree(), null, "layoutTree", null, 0, -1, LayoutTree.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLayoutTree_LayoutElement(), this.getLayoutElement(), null, "layoutElement", null, 0, -1, LayoutTree.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(navigationContentEClass, NavigationContent.class, "NavigationContent", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// componentDefinitionRef is required, while windowRef is optional. Both are plain strings
		// naming other elements; the model does not resolve them to objects or check that the
		// target exists.
		initEAttribute(getNavigationContent_ComponentDefinitionRef(), theXMLTypePackage.getString(), "componentDefinitionRef", null, 1, 1, NavigationContent.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNavigationContent_WindowRef(), theXMLTypePackage.getString(), "windowRef", null, 0, 1, NavigationContent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This is the only feature in the package declared unordered, and
		// createExtendedMetaDataAnnotations gives it no entry. Its XML name and kind therefore
		// come from the library defaults rather than from an annotation.
		initEAttribute(getNavigationContent_WindowRefOid(), theXMLTypePackage.getString(), "windowRefOid", null, 0, 1, NavigationContent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(navigationElementEClass, NavigationElement.class, "NavigationElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getNavigationElement_Title(), theBasePackage.getText(), null, "title", null, 0, 1, NavigationElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNavigationElement_Description(), theBasePackage.getText(), null, "description", null, 0, 1, NavigationElement.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// urlMapping is typed by the base package's String classifier, not by the XMLType string.
		// It is a contained child object rather than a text value. The same holds for
		// parentTreeRef, portletId, wsdlUrl, userAttribute, ResourceLink.name, UrlLink.url and the
		// WSRP port URLs.
		initEReference(getNavigationElement_UrlMapping(), theBasePackage.getString(), null, "urlMapping", null, 0, 1, NavigationElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNavigationElement_Preference(), theBasePackage.getPreference(), null, "preference", null, 0, -1, NavigationElement.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNavigationElement_ParentTree(), this.getParentTree(), null, "parentTree", null, 0, 1, NavigationElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNavigationElement_ObjectId(), theBasePackage.getObjectId(), null, "objectId", null, 0, 1, NavigationElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNavigationElement_AccessControl(), this.getAccessControl(), null, "accessControl", null, 0, 1, NavigationElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNavigationElement_NavigationContent(), this.getNavigationContent(), null, "navigationContent", null, 0, -1, NavigationElement.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Child navigation elements can be nested here, while parentNavigationElementRef names a
		// parent by string. The model does not require the two to agree.
		initEReference(getNavigationElement_NavigationElement(), this.getNavigationElement(), null, "navigationElement", null, 0, -1, NavigationElement.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// hidden defaults to "false" and is unsettable, so isSet shows whether the document stated
		// it.
		initEAttribute(getNavigationElement_Hidden(), theXMLTypePackage.getBoolean(), "hidden", "false", 0, 1, NavigationElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The navigation element id is required (lower bound 1) and, like every id here, not
		// flagged as an EMF ID attribute.
		initEAttribute(getNavigationElement_Id(), theXMLTypePackage.getString(), "id", null, 1, 1, NavigationElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNavigationElement_LayoutElementRef(), theXMLTypePackage.getString(), "layoutElementRef", null, 0, 1, NavigationElement.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNavigationElement_PageHelpRef(), theXMLTypePackage.getString(), "pageHelpRef", null, 0, 1, NavigationElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNavigationElement_ParentNavigationElementRef(), theXMLTypePackage.getString(), "parentNavigationElementRef", null, 0, 1, NavigationElement.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pageHelpEClass, PageHelp.class, "PageHelp", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A PageHelp must have exactly one resource link, and it must be a PageHelpResourceLink,
		// not just any ResourceLink.
		initEReference(getPageHelp_ResourceLink(), this.getPageHelpResourceLink(), null, "resourceLink", null, 1, 1, PageHelp.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pageHelpResourceLinkEClass, PageHelpResourceLink.class, "PageHelpResourceLink", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// pageHelpPath is required (lower bound 1).
		initEReference(getPageHelpResourceLink_PageHelpPath(), theBasePackage.getText(), null, "pageHelpPath", null, 1, 1, PageHelpResourceLink.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(parentTreeEClass, ParentTree.class, "ParentTree", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getParentTree_ParentTreeRef(), theBasePackage.getString(), null, "parentTreeRef", null, 0, 1, ParentTree.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// ordinal is a nonNegativeInteger. Wire.ordinal below uses integer and so admits negative
		// values.
		initEAttribute(getParentTree_Ordinal(), theXMLTypePackage.getNonNegativeInteger(), "ordinal", null, 0, 1, ParentTree.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(portletDefinitionEClass, PortletDefinition.class, "PortletDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPortletDefinition_Title(), theBasePackage.getText(), null, "title", null, 0, 1, PortletDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPortletDefinition_ResourceLink(), this.getPortletDefinitionResourceLink(), null, "resourceLink", null, 0, 1, PortletDefinition.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPortletDefinition_PortletDefinitionUniqueName(), theXMLTypePackage.getString(), "portletDefinitionUniqueName", null, 0, 1, PortletDefinition.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(portletDefinitionResourceLinkEClass, PortletDefinitionResourceLink.class, "PortletDefinitionResourceLink", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPortletDefinitionResourceLink_PortletId(), theBasePackage.getString(), null, "portletId", null, 0, 1, PortletDefinitionResourceLink.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPortletDefinitionResourceLink_PortletApplication(), theXMLTypePackage.getString(), "portletApplication", null, 0, 1, PortletDefinitionResourceLink.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(portletEntityEClass, PortletEntity.class, "PortletEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPortletEntity_PortletDefinitionRef(), theXMLTypePackage.getString(), "portletDefinitionRef", null, 1, 1, PortletEntity.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(remotePortletEClass, RemotePortlet.class, "RemotePortlet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRemotePortlet_Title(), theBasePackage.getText(), null, "title", null, 0, 1, RemotePortlet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// portletState holds binary data, written as base64 text in XML.
		initEAttribute(getRemotePortlet_PortletState(), theXMLTypePackage.getBase64Binary(), "portletState", null, 0, 1, RemotePortlet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// handle and producerRef below are both required. producerRef is a plain string, not a
		// reference to a RemoteProducer object.
		initEAttribute(getRemotePortlet_Handle(), theXMLTypePackage.getString(), "handle", null, 1, 1, RemotePortlet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRemotePortlet_ProducerRef(), theXMLTypePackage.getString(), "producerRef", null, 1, 1, RemotePortlet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(remoteProducerEClass, RemoteProducer.class, "RemoteProducer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRemoteProducer_WsdlUrl(), theBasePackage.getString(), null, "wsdlUrl", null, 0, 1, RemoteProducer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRemoteProducer_WsrpPorts(), this.getWSRPPorts(), null, "wsrpPorts", null, 0, 1, RemoteProducer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRemoteProducer_Title(), theBasePackage.getText(), null, "title", null, 0, 1, RemoteProducer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// registrationState holds binary data in base64 form, like portletState.
		initEAttribute(getRemoteProducer_RegistrationState(), theXMLTypePackage.getBase64Binary(), "registrationState", null, 0, 1, RemoteProducer.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Registration properties reuse the base package's Preference type.
		initEReference(getRemoteProducer_RegistrationProperty(), theBasePackage.getPreference(), null, "registrationProperty", null, 0, -1, RemoteProducer.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRemoteProducer_UserAttribute(), theBasePackage.getString(), null, "userAttribute", null, 0, -1, RemoteProducer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// ResourceLink is abstract. Its six subclasses in this package add at most two features
		// after name and type.
		initEClass(resourceLinkEClass, ResourceLink.class, "ResourceLink", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// name is required for every resource link subclass.
		initEReference(getResourceLink_Name(), theBasePackage.getString(), null, "name", null, 1, 1, ResourceLink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// type defaults to "static", which must stay the literal of a LinkType value. Being
		// unsettable keeps an explicit static apart from no type given.
		initEAttribute(getResourceLink_Type(), this.getLinkType(), "type", "static", 0, 1, ResourceLink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(roleEClass, Role.class, "Role", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRole_RoleMapping(), this.getRoleMapping(), null, "roleMapping", null, 0, -1, Role.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// roleID is required.
		initEAttribute(getRole_RoleID(), theXMLTypePackage.getString(), "roleID", null, 1, 1, Role.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(roleBlockEClass, RoleBlock.class, "RoleBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// blockType has lower bound 1 yet is unsettable with default "inheritance". An unset value
		// still reads as inheritance, and isSet reports whether the document gave one. The default
		// must stay a BlockType literal.
		initEAttribute(getRoleBlock_BlockType(), this.getBlockType(), "blockType", "inheritance", 1, 1, RoleBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// On RoleBlock, roleType is optional. On RoleMapping below, the same-named attribute is
		// required.
		initEAttribute(getRoleBlock_RoleType(), theXMLTypePackage.getString(), "roleType", null, 0, 1, RoleBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(roleMappingEClass, RoleMapping.class, "RoleMapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// RoleMapping requires both idRef and roleType.
		initEAttribute(getRoleMapping_IdRef(), theXMLTypePackage.getString(), "idRef", null, 1, 1, RoleMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRoleMapping_RoleType(), theXMLTypePackage.getString(), "roleType", null, 1, 1, RoleMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(simpleContainerEClass, SimpleContainer.class, "SimpleContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// orientation defaults to "row", which must stay a SimpleContainerOrientation literal.
		// Being unsettable lets callers see whether it was given.
		initEAttribute(getSimpleContainer_Orientation(), this.getSimpleContainerOrientation(), "orientation", "row", 0, 1, SimpleContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(skinEClass, Skin.class, "Skin", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSkin_ResourceLink(), this.getSkinResourceLink(), null, "resourceLink", null, 0, 1, Skin.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(skinResourceLinkEClass, SkinResourceLink.class, "SkinResourceLink", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(themeEClass, Theme.class, "Theme", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTheme_ResourceLink(), this.getThemeResourceLink(), null, "resourceLink", null, 0, 1, Theme.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(themeResourceLinkEClass, ThemeResourceLink.class, "ThemeResourceLink", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(tileDefinitionEClass, TileDefinition.class, "TileDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// TileDefinition requires both a title and a resource link. The other definitions declare
		// these optional.
		initEReference(getTileDefinition_Title(), theBasePackage.getText(), null, "title", null, 1, 1, TileDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTileDefinition_ResourceLink(), this.getTileResourceLink(), null, "resourceLink", null, 1, 1, TileDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tileResourceLinkEClass, TileResourceLink.class, "TileResourceLink", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(transformationDefinitionEClass, TransformationDefinition.class, "TransformationDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTransformationDefinition_Title(), theBasePackage.getText(), null, "title", null, 0, 1, TransformationDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTransformationDefinition_ResourceLink(), this.getTransformationResourceLink(), null, "resourceLink", null, 0, 1, TransformationDefinition.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(transformationResourceLinkEClass, TransformationResourceLink.class, "TransformationResourceLink", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(urlLinkEClass, UrlLink.class, "UrlLink", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A UrlLink must carry exactly one url child.
		initEReference(getUrlLink_Url(), theBasePackage.getString(), null, "url", null, 1, 1, UrlLink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// absolute defaults to "true". Being unsettable separates an explicit true from an absent
		// attribute.
		initEAttribute(getUrlLink_Absolute(), theXMLTypePackage.getBoolean(), "absolute", "true", 0, 1, UrlLink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(windowEClass, Window.class, "Window", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getWindow_Title(), theBasePackage.getText(), null, "title", null, 0, 1, Window.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWindow_Description(), theBasePackage.getText(), null, "description", null, 0, 1, Window.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWindow_Preference(), theBasePackage.getPreference(), null, "preference", null, 0, -1, Window.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Window keeps layoutElementRef and componentDefinitionRef as plain strings, and the
		// annotations write them as child elements. NavigationElement and NavigationContent write
		// their same-named features as attributes.
		initEAttribute(getWindow_LayoutElementRef(), theXMLTypePackage.getString(), "layoutElementRef", null, 0, 1, Window.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWindow_ComponentDefinitionRef(), theXMLTypePackage.getString(), "componentDefinitionRef", null, 0, 1, Window.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWindow_Id(), theXMLTypePackage.getString(), "id", null, 0, 1, Window.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// writable uses anySimpleType rather than boolean, unlike private, hidden and absolute.
		// Callers cannot assume the value is a Boolean even though the default is "true".
		initEAttribute(getWindow_Writable(), theXMLTypePackage.getAnySimpleType(), "writable", "true", 0, 1, Window.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(wireEClass, Wire.class, "Wire", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getWire_Title(), theBasePackage.getText(), null, "title", null, 0, 1, Wire.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A wire needs both a source and a target WireInfo; each has lower bound 1.
		initEReference(getWire_SourceInfo(), this.getWireInfo(), null, "sourceInfo", null, 1, 1, Wire.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWire_TargetInfo(), this.getWireInfo(), null, "targetInfo", null, 1, 1, Wire.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Wire ordinal is an unrestricted integer, unlike ParentTree's nonNegativeInteger.
		initEAttribute(getWire_Ordinal(), theXMLTypePackage.getInteger(), "ordinal", null, 0, 1, Wire.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(wireInfoEClass, WireInfo.class, "WireInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// All four WireInfo attributes are optional strings. The model does not resolve
		// portletEntityRef to a PortletEntity.
		initEAttribute(getWireInfo_Action(), theXMLTypePackage.getString(), "action", null, 0, 1, WireInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWireInfo_Param(), theXMLTypePackage.getString(), "param", null, 0, 1, WireInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWireInfo_PortletEntityRef(), theXMLTypePackage.getString(), "portletEntityRef", null, 0, 1, WireInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWireInfo_Property(), theXMLTypePackage.getString(), "property", null, 0, 1, WireInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				!IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(wsrpPortsEClass, WSRPPorts.class, "WSRPPorts", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getWSRPPorts_MarkupUrl(), theBasePackage.getString(), null, "markupUrl", null, 0, 1, WSRPPorts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWSRPPorts_MarkupUrlSecure(), theBasePackage.getString(), null, "markupUrlSecure", null, 0, 1, WSRPPorts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWSRPPorts_ServicedescUrl(), theBasePackage.getString(), null, "servicedescUrl", null, 0, 1, WSRPPorts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWSRPPorts_ServicedescUrlSecure(), theBasePackage.getString(), null, "servicedescUrlSecure", null, 0, 1, WSRPPorts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWSRPPorts_RegistrationUrl(), theBasePackage.getString(), null, "registrationUrl", null, 0, 1, WSRPPorts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWSRPPorts_RegistrationUrlSecure(), theBasePackage.getString(), null, "registrationUrlSecure", null, 0, 1, WSRPPorts.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWSRPPorts_PortletmgmtUrl(), theBasePackage.getString(), null, "portletmgmtUrl", null, 0, 1, WSRPPorts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWSRPPorts_PortletmgmtUrlSecure(), theBasePackage.getString(), null, "portletmgmtUrlSecure", null, 0, 1, WSRPPorts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(blockTypeEEnum, BlockType.class, "BlockType");
		// The literals are added in this order, which fixes their order in getELiterals(). The
		// default strings used above ("inheritance", "static", "row") must each name one of these
		// literals.
		addEEnumLiteral(blockTypeEEnum, BlockType.INHERITANCE_LITERAL);
		addEEnumLiteral(blockTypeEEnum, BlockType.PROPAGATION_LITERAL);
		addEEnumLiteral(blockTypeEEnum, BlockType.NONE_LITERAL);

		initEEnum(linkTypeEEnum, LinkType.class, "LinkType");
		addEEnumLiteral(linkTypeEEnum, LinkType.STATIC_LITERAL);
		addEEnumLiteral(linkTypeEEnum, LinkType.DYNAMIC_LITERAL);

		initEEnum(simpleContainerOrientationEEnum, SimpleContainerOrientation.class, "SimpleContainerOrientation");
		addEEnumLiteral(simpleContainerOrientationEEnum, SimpleContainerOrientation.ROW_LITERAL);
		addEEnumLiteral(simpleContainerOrientationEEnum, SimpleContainerOrientation.COLUMN_LITERAL);

		// Initialize data types
		initEDataType(blockTypeObjectEDataType, BlockType.class, "BlockTypeObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		// These data types are serializable, so values of the enum types can be written as plain
		// text in attributes.
		initEDataType(linkTypeObjectEDataType, LinkType.class, "LinkTypeObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(simpleContainerOrientationObjectEDataType, SimpleContainerOrientation.class, "SimpleContainerOrientationObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://www.ibm.com/xmlns/prod/websphere/portal/v6.0/ibm-portal-topology");

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// Each String[] holds key/value pairs, so its length must stay even. "name" is the XML
		// name read and written for that class or feature; changing it changes the document format
		// and breaks loading of existing files. "kind" says whether a feature maps to an element,
		// an attribute, a group or a wildcard. "##targetNamespace" stands for this package's
		// namespace URI.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		addAnnotation(abstractContainerEClass, source, new String[] { "name", "AbstractContainer", "kind", "elementOnly" });
		addAnnotation(getAbstractContainer_Container(), source, new String[] { "kind", "element", "name", "container", "namespace", "##targetNamespace" });
		addAnnotation(getAbstractContainer_Window(), source, new String[] { "kind", "element", "name", "window", "namespace", "##targetNamespace" });
		addAnnotation(getAbstractContainer_Preference(), source, new String[] { "kind", "element", "name", "preference", "namespace", "##targetNamespace" });
		addAnnotation(accessControlEClass, source, new String[] { "name", "AccessControl", "kind", "elementOnly" });
		addAnnotation(getAccessControl_RoleBlock(), source, new String[] { "kind", "element", "name", "role-block", "namespace", "##targetNamespace" });
		// private is written as an XML attribute, while the role blocks above are child elements
		// named role-block.
		addAnnotation(getAccessControl_Private(), source, new String[] { "kind", "attribute", "name", "private" });
		addAnnotation(blockTypeEEnum, source, new String[] { "name", "BlockType" });
		addAnnotation(blockTypeObjectEDataType, source, new String[] { "name", "BlockType:Object", "baseType", "BlockType" });
		addAnnotation(componentDefinitionEClass, source, new String[] { "name", "ComponentDefinition", "kind", "elementOnly" });
		addAnnotation(getComponentDefinition_Description(), source, new String[] { "kind", "element", "name", "description", "namespace", "##targetNamespace" });
		addAnnotation(getComponentDefinition_Preference(), source, new String[] { "kind", "element", "name", "preference", "namespace", "##targetNamespace" });
		addAnnotation(getComponentDefinition_ObjectId(), source, new String[] { "kind", "element", "name", "object-id", "namespace", "##targetNamespace" });
		addAnnotation(getComponentDefinition_AccessControl(), source, new String[] { "kind", "element", "name", "access-control", "namespace", "##targetNamespace" });
		addAnnotation(getComponentDefinition_Id(), source, new String[] { "kind", "attribute", "name", "id" });
		addAnnotation(getComponentDefinition_Keyword(), source, new String[] { "kind", "attribute", "name", "keyword" });
		addAnnotation(componentTreeEClass, source, new String[] { "name", "ComponentTree", "kind", "elementOnly" });
		addAnnotation(getComponentTree_ComponentTree(), source, new String[] { "kind", "element", "name", "component-tree", "namespace", "##targetNamespace" });
		// The group entry's name ends in ":group", which is how the "group" key on the derived
		// reference below finds it.
		addAnnotation(getComponentTree_AbstractComponentDefinitionGroup(), source,
				new String[] { "kind", "group", "name", "abstract-component-definition:group", "namespace", "##targetNamespace" });
		// The "group" value must equal the "name" given to the group feature map just above. The
		// match is what ties the derived reference at index 2 to the feature map at index 1.
		addAnnotation(getComponentTree_AbstractComponentDefinition(), source,
				new String[] { "kind", "element", "name", "abstract-component-definition", "namespace", "##targetNamespace", "group", "abstract-component-definition:group" });
		addAnnotation(getComponentTree_Id(), source, new String[] { "kind", "attribute", "name", "id" });
		// Kind mixed marks this class as the holder of whole documents. Its contents go through
		// the mixed feature map rather than through ordinary fields.
		addAnnotation(documentRootEClass, source, new String[] { "name", "", "kind", "mixed" });
		// The wildcard name ":mixed" marks this feature map as the holder of all mixed content of
		// the document root.
		addAnnotation(getDocumentRoot_Mixed(), source, new String[] { "kind", "elementWildcard", "name", ":mixed" });
		addAnnotation(getDocumentRoot_XMLNSPrefixMap(), source, new String[] { "kind", "attribute", "name", "xmlns:prefix" });
		addAnnotation(getDocumentRoot_XSISchemaLocation(), source, new String[] { "kind", "attribute", "name", "xsi:schemaLocation" });
		addAnnotation(getDocumentRoot_AbstractComponentDefinition(), source,
				new String[] { "kind", "element", "name", "abstract-component-definition", "namespace", "##targetNamespace" });
		addAnnotation(getDocumentRoot_AbstractContainer(), source, new String[] { "kind", "element", "name", "abstract-container", "namespace", "##targetNamespace" });
		addAnnotation(getDocumentRoot_AbstractResourceLink(), source, new String[] { "kind", "element", "name", "abstract-resource-link", "namespace", "##targetNamespace" });
		addAnnotation(getDocumentRoot_IbmPortalTopology(), source, new String[] { "kind", "element", "name", "ibm-portal-topology", "namespace", "##targetNamespace" });
		// "affiliation" makes page-help a member of the abstract-component-definition substitution
		// group. That lets it appear wherever the head element is expected, such as the group
		// feature map of ComponentTree. Every concrete document root element below names one of
		// the three heads this way.
		addAnnotation(getDocumentRoot_PageHelp(), source, new String[] { "kind", "element", "name", "page-help", "namespace", "##targetNamespace", "affiliation",
				"abstract-component-definition" });
		addAnnotation(getDocumentRoot_PageHelpResourceLink(), source, new String[] { "kind", "element", "name", "page-help-resource-link", "namespace", "##targetNamespace", "affiliation",
				"abstract-resource-link" });
		addAnnotation(getDocumentRoot_PortletDefinition(), source, new String[] { "kind", "element", "name", "portlet-definition", "namespace", "##targetNamespace", "affiliation",
				"abstract-component-definition" });
		addAnnotation(getDocumentRoot_PortletDefinitionResourceLink(), source, new String[] { "kind", "element", "name", "portlet-definition-resource-link", "namespace",
				"##targetNamespace", "affiliation", "abstract-resource-link" });
		addAnnotation(getDocumentRoot_PortletEntity(), source, new String[] { "kind", "element", "name", "portlet-entity", "namespace", "##targetNamespace", "affiliation",
				"abstract-component-definition" });
		addAnnotation(getDocumentRoot_RemotePortlet(), source, new String[] { "kind", "element", "name", "remote-portlet", "namespace", "##targetNamespace", "affiliation",
				"abstract-component-definition" });
		addAnnotation(getDocumentRoot_RemoteProducer(), source, new String[] { "kind", "element", "name", "remote-producer", "namespace", "##targetNamespace", "affiliation",
				"abstract-component-definition" });
		addAnnotation(getDocumentRoot_SimpleContainer(), source, new String[] { "kind", "element", "name", "simple-container", "namespace", "##targetNamespace", "affiliation",
				"abstract-container" });
		addAnnotation(getDocumentRoot_Skin(), source, new String[] { "kind", "element", "name", "skin", "namespace", "##targetNamespace", "affiliation",
				"abstract-component-definition" });
		addAnnotation(getDocumentRoot_SkinResourceLink(), source, new String[] { "kind", "element", "name", "skin-resource-link", "namespace", "##targetNamespace", "affiliation",
				"abstract-resource-link" });
		addAnnotation(getDocumentRoot_Theme(), source, new String[] { "kind", "element", "name", "theme", "namespace", "##targetNamespace", "affiliation",
				"abstract-component-definition" });
		addAnnotation(getDocumentRoot_ThemeResourceLink(), source, new String[] { "kind", "element", "name", "theme-resource-link", "namespace", "##targetNamespace", "affiliation",
				"abstract-resource-link" });
		addAnnotation(getDocumentRoot_TileDefinition(), source, new String[] { "kind", "element", "name", "tile-definition", "namespace", "##targetNamespace", "affiliation",
				"abstract-component-definition" });
		addAnnotation(getDocumentRoot_TileResourceLink(), source, new String[] { "kind", "element", "name", "tile-resource-link", "namespace", "##targetNamespace", "affiliation",
				"abstract-resource-link" });
		addAnnotation(getDocumentRoot_TransformationDefinition(), source, new String[] { "kind", "element", "name", "transformation-definition", "namespace", "##targetNamespace",
				"affiliation", "abstract-component-definition" });
		addAnnotation(getDocumentRoot_TransformationResourceLink(), source, new String[] { "kind", "element", "name", "transformation-resource-link", "namespace", "##targetNamespace",
				"affiliation", "abstract-resource-link" });
		addAnnotation(getDocumentRoot_UrlLink(), source, new String[] { "kind", "element", "name", "url-link", "namespace", "##targetNamespace", "affiliation",
				"abstract-component-definition" });
		addAnnotation(getDocumentRoot_Wire(), source, new String[] { "kind", "element", "name", "wire", "namespace", "##targetNamespace", "affiliation", "abstract-component-definition" });
		addAnnotation(ibmPortalTopologyEClass, source, new String[] { "name", "IbmPortalTopology", "kind", "elementOnly" });
		addAnnotation(getIbmPortalTopology_Title(), source, new String[] { "kind", "element", "name", "title", "namespace", "##targetNamespace" });
		addAnnotation(getIbmPortalTopology_Description(), source, new String[] { "kind", "element", "name", "description", "namespace", "##targetNamespace" });
		// aboutPage and PAARef are EAttributes in the model but are written as child elements, not
		// XML attributes.
		addAnnotation(getIbmPortalTopology_AboutPage(), source, new String[] { "kind", "element", "name", "about-page", "namespace", "##targetNamespace" });
		// The feature is named pAARef, but the XML element is PAA-ref. Documents use the
		// annotation name.
		addAnnotation(getIbmPortalTopology_PAARef(), source, new String[] { "kind", "element", "name", "PAA-ref", "namespace", "##targetNamespace" });
		addAnnotation(getIbmPortalTopology_ComponentTree(), source, new String[] { "kind", "element", "name", "component-tree", "namespace", "##targetNamespace" });
		addAnnotation(getIbmPortalTopology_LayoutTree(), source, new String[] { "kind", "element", "name", "layout-tree", "namespace", "##targetNamespace" });
		addAnnotation(getIbmPortalTopology_NavigationElement(), source, new String[] { "kind", "element", "name", "navigation-element", "namespace", "##targetNamespace" });
		addAnnotation(layoutElementEClass, source, new String[] { "name", "LayoutElement", "kind", "elementOnly" });
		addAnnotation(getLayoutElement_Title(), source, new String[] { "kind", "element", "name", "title", "namespace", "##targetNamespace" });
		addAnnotation(getLayoutElement_Description(), source, new String[] { "kind", "element", "name", "description", "namespace", "##targetNamespace" });
		addAnnotation(getLayoutElement_Preference(), source, new String[] { "kind", "element", "name", "preference", "namespace", "##targetNamespace" });
		addAnnotation(getLayoutElement_Container(), source, new String[] { "kind", "element", "name", "container", "namespace", "##targetNamespace" });
		addAnnotation(getLayoutElement_Id(), source, new String[] { "kind", "attribute", "name", "id" });
		addAnnotation(layoutTreeEClass, source, new String[] { "name", "LayoutTree", "kind", "elementOnly" });
		addAnnotation(getLayoutTree_LayoutTree(), source, new String[] { "kind", "element", "name", "layout-tree", "namespace", "##targetNamespace" });
		addAnnotation(getLayoutTree_LayoutElement(), source, new String[] { "kind", "element", "name", "layout-element", "namespace", "##targetNamespace" });
		addAnnotation(linkTypeEEnum, source, new String[] { "name", "LinkType" });
		addAnnotation(linkTypeObjectEDataType, source, new String[] { "name", "LinkType:Object", "baseType", "LinkType" });
		// Kind empty means a NavigationContent element carries attributes only and no child
		// content. RoleBlock, RoleMapping and WireInfo are declared the same way.
		addAnnotation(navigationContentEClass, source, new String[] { "name", "NavigationContent", "kind", "empty" });
		addAnnotation(getNavigationContent_ComponentDefinitionRef(), source, new String[] { "kind", "attribute", "name", "componentDefinitionRef" });
		// The next feature, windowRefOid, gets no entry here, so it is the one NavigationContent
		// feature without an explicit XML name or kind.
		addAnnotation(getNavigationContent_WindowRef(), source, new String[] { "kind", "attribute", "name", "windowRef" });
		addAnnotation(navigationElementEClass, source, new String[] { "name", "NavigationElement", "kind", "elementOnly" });
		addAnnotation(getNavigationElement_Title(), source, new String[] { "kind", "element", "name", "title", "namespace", "##targetNamespace" });
		addAnnotation(getNavigationElement_Description(), source, new String[] { "kind", "element", "name", "description", "namespace", "##targetNamespace" });
		addAnnotation(getNavigationElement_UrlMapping(), source, new String[] { "kind", "element", "name", "url-mapping", "namespace", "##targetNamespace" });
		addAnnotation(getNavigationElement_Preference(), source, new String[] { "kind", "element", "name", "preference", "namespace", "##targetNamespace" });
		addAnnotation(getNavigationElement_ParentTree(), source, new String[] { "kind", "element", "name", "parent-tree", "namespace", "##targetNamespace" });
		addAnnotation(getNavigationElement_ObjectId(), source, new String[] { "kind", "element", "name", "object-id", "namespace", "##targetNamespace" });
		addAnnotation(getNavigationElement_AccessControl(), source, new String[] { "kind", "element", "name", "access-control", "namespace", "##targetNamespace" });
		addAnnotation(getNavigationElement_NavigationContent(), source, new String[] { "kind", "element", "name", "navigation-content", "namespace", "##targetNamespace" });
		addAnnotation(getNavigationElement_NavigationElement(), source, new String[] { "kind", "element", "name", "navigation-element", "namespace", "##targetNamespace" });
		addAnnotation(getNavigationElement_Hidden(), source, new String[] { "kind", "attribute", "name", "hidden" });
		addAnnotation(getNavigationElement_Id(), source, new String[] { "kind", "attribute", "name", "id" });
		addAnnotation(getNavigationElement_LayoutElementRef(), source, new String[] { "kind", "attribute", "name", "layoutElementRef" });
		addAnnotation(getNavigationElement_PageHelpRef(), source, new String[] { "kind", "attribute", "name", "pageHelpRef" });
		addAnnotation(getNavigationElement_ParentNavigationElementRef(), source, new String[] { "kind", "attribute", "name", "parentNavigationElementRef" });
		addAnnotation(pageHelpEClass, source, new String[] { "name", "PageHelp", "kind", "elementOnly" });
		addAnnotation(getPageHelp_ResourceLink(), source, new String[] { "kind", "element", "name", "resource-link", "namespace", "##targetNamespace" });
		addAnnotation(pageHelpResourceLinkEClass, source, new String[] { "name", "PageHelpResourceLink", "kind", "elementOnly" });
		// The element name is PageHelpPath, spelled with capitals and no hyphens unlike its
		// neighbours. Documents must use this exact spelling.
		addAnnotation(getPageHelpResourceLink_PageHelpPath(), source, new String[] { "kind", "element", "name", "PageHelpPath", "namespace", "##targetNamespace" });
		addAnnotation(parentTreeEClass, source, new String[] { "name", "ParentTree", "kind", "elementOnly" });
		addAnnotation(getParentTree_ParentTreeRef(), source, new String[] { "kind", "element", "name", "parent-tree-ref", "namespace", "##targetNamespace" });
		addAnnotation(getParentTree_Ordinal(), source, new String[] { "kind", "attribute", "name", "ordinal" });
		addAnnotation(portletDefinitionEClass, source, new String[] { "name", "PortletDefinition", "kind", "elementOnly" });
		addAnnotation(getPortletDefinition_Title(), source, new String[] { "kind", "element", "name", "title", "namespace", "##targetNamespace" });
		addAnnotation(getPortletDefinition_ResourceLink(), source, new String[] { "kind", "element", "name", "resource-link", "namespace", "##targetNamespace" });
		addAnnotation(getPortletDefinition_PortletDefinitionUniqueName(), source, new String[] { "kind", "attribute", "name", "portletDefinitionUniqueName" });
		addAnnotation(portletDefinitionResourceLinkEClass, source, new String[] { "name", "PortletDefinitionResourceLink", "kind", "elementOnly" });
		addAnnotation(getPortletDefinitionResourceLink_PortletId(), source, new String[] { "kind", "element", "name", "portletId", "namespace", "##targetNamespace" });
		addAnnotation(getPortletDefinitionResourceLink_PortletApplication(), source, new String[] { "kind", "attribute", "name", "portletApplication" });
		addAnnotation(portletEntityEClass, source, new String[] { "name", "PortletEntity", "kind", "elementOnly" });
		addAnnotation(getPortletEntity_PortletDefinitionRef(), source, new String[] { "kind", "attribute", "name", "portletDefinitionRef" });
		addAnnotation(remotePortletEClass, source, new String[] { "name", "RemotePortlet", "kind", "elementOnly" });
		addAnnotation(getRemotePortlet_Title(), source, new String[] { "kind", "element", "name", "title", "namespace", "##targetNamespace" });
		// portletState is written as a child element holding base64 text.
		addAnnotation(getRemotePortlet_PortletState(), source, new String[] { "kind", "element", "name", "portlet-state", "namespace", "##targetNamespace" });
		addAnnotation(getRemotePortlet_Handle(), source, new String[] { "kind", "attribute", "name", "handle" });
		addAnnotation(getRemotePortlet_ProducerRef(), source, new String[] { "kind", "attribute", "name", "producerRef" });
		addAnnotation(remoteProducerEClass, source, new String[] { "name", "RemoteProducer", "kind", "elementOnly" });
		addAnnotation(getRemoteProducer_WsdlUrl(), source, new String[] { "kind", "element", "name", "wsdl-url", "namespace", "##targetNamespace" });
		addAnnotation(getRemoteProducer_WsrpPorts(), source, new String[] { "kind", "element", "name", "wsrp-ports", "namespace", "##targetNamespace" });
		addAnnotation(getRemoteProducer_Title(), source, new String[] { "kind", "element", "name", "title", "namespace", "##targetNamespace" });
		addAnnotation(getRemoteProducer_RegistrationState(), source, new String[] { "kind", "element", "name", "registration-state", "namespace", "##targetNamespace" });
		addAnnotation(getRemoteProducer_RegistrationProperty(), source, new String[] { "kind", "element", "name", "registration-property", "namespace", "##targetNamespace" });
		addAnnotation(getRemoteProducer_UserAttribute(), source, new String[] { "kind", "element", "name", "user-attribute", "namespace", "##targetNamespace" });
		addAnnotation(resourceLinkEClass, source, new String[] { "name", "ResourceLink", "kind", "elementOnly" });
		addAnnotation(getResourceLink_Name(), source, new String[] { "kind", "element", "name", "name", "namespace", "##targetNamespace" });
		addAnnotation(getResourceLink_Type(), source, new String[] { "kind", "attribute", "name", "type" });
		addAnnotation(roleEClass, source, new String[] { "name", "Role", "kind", "elementOnly" });
		addAnnotation(getRole_RoleMapping(), source, new String[] { "kind", "element", "name", "role-mapping", "namespace", "##targetNamespace" });
		addAnnotation(getRole_RoleID(), source, new String[] { "kind", "attribute", "name", "roleID" });
		addAnnotation(roleBlockEClass, source, new String[] { "name", "RoleBlock", "kind", "empty" });
		addAnnotation(getRoleBlock_BlockType(), source, new String[] { "kind", "attribute", "name", "blockType" });
		addAnnotation(getRoleBlock_RoleType(), source, new String[] { "kind", "attribute", "name", "roleType" });
		addAnnotation(roleMappingEClass, source, new String[] { "name", "RoleMapping", "kind", "empty" });
		addAnnotation(getRoleMapping_IdRef(), source, new String[] { "kind", "attribute", "name", "idRef" });
		addAnnotation(getRoleMapping_RoleType(), source, new String[] { "kind", "attribute", "name", "roleType" });
		addAnnotation(simpleContainerEClass, source, new String[] { "name", "SimpleContainer", "kind", "elementOnly" });
		addAnnotation(getSimpleContainer_Orientation(), source, new String[] { "kind", "attribute", "name", "orientation" });
		addAnnotation(simpleContainerOrientationEEnum, source, new String[] { "name", "SimpleContainerOrientation" });
		addAnnotation(simpleContainerOrientationObjectEDataType, source, new String[] { "name", "SimpleContainerOrientation:Object", "baseType", "SimpleContainerOrientation" });
		addAnnotation(skinEClass, source, new String[] { "name", "Skin", "kind", "elementOnly" });
		addAnnotation(getSkin_ResourceLink(), source, new String[] { "kind", "element", "name", "resource-link", "namespace", "##targetNamespace" });
		addAnnotation(skinResourceLinkEClass, source, new String[] { "name", "SkinResourceLink", "kind", "elementOnly" });
		addAnnotation(themeEClass, source, new String[] { "name", "Theme", "kind", "elementOnly" });
		addAnnotation(getTheme_ResourceLink(), source, new String[] { "kind", "element", "name", "resource-link", "namespace", "##targetNamespace" });
		addAnnotation(themeResourceLinkEClass, source, new String[] { "name", "ThemeResourceLink", "kind", "elementOnly" });
		addAnnotation(tileDefinitionEClass, source, new String[] { "name", "TileDefinition", "kind", "elementOnly" });
		addAnnotation(getTileDefinition_Title(), source, new String[] { "kind", "element", "name", "title", "namespace", "##targetNamespace" });
		addAnnotation(getTileDefinition_ResourceLink(), source, new String[] { "kind", "element", "name", "resource-link", "namespace", "##targetNamespace" });
		addAnnotation(tileResourceLinkEClass, source, new String[] { "name", "TileResourceLink", "kind", "elementOnly" });
		addAnnotation(transformationDefinitionEClass, source, new String[] { "name", "TransformationDefinition", "kind", "elementOnly" });
		addAnnotation(getTransformationDefinition_Title(), source, new String[] { "kind", "element", "name", "title", "namespace", "##targetNamespace" });
		addAnnotation(getTransformationDefinition_ResourceLink(), source, new String[] { "kind", "element", "name", "resource-link", "namespace", "##targetNamespace" });
		addAnnotation(transformationResourceLinkEClass, source, new String[] { "name", "TransformationResourceLink", "kind", "elementOnly" });
		addAnnotation(urlLinkEClass, source, new String[] { "name", "UrlLink", "kind", "elementOnly" });
		addAnnotation(getUrlLink_Url(), source, new String[] { "kind", "element", "name", "url", "namespace", "##targetNamespace" });
		addAnnotation(getUrlLink_Absolute(), source, new String[] { "kind", "attribute", "name", "absolute" });
		addAnnotation(windowEClass, source, new String[] { "name", "Window", "kind", "elementOnly" });
		addAnnotation(getWindow_Title(), source, new String[] { "kind", "element", "name", "title", "namespace", "##targetNamespace" });
		addAnnotation(getWindow_Description(), source, new String[] { "kind", "element", "name", "description", "namespace", "##targetNamespace" });
		addAnnotation(getWindow_Preference(), source, new String[] { "kind", "element", "name", "preference", "namespace", "##targetNamespace" });
		// These two Window features are written as child elements named layout-element-ref and
		// component-definition-ref.
		addAnnotation(getWindow_LayoutElementRef(), source, new String[] { "kind", "element", "name", "layout-element-ref", "namespace", "##targetNamespace" });
		addAnnotation(getWindow_ComponentDefinitionRef(), source, new String[] { "kind", "element", "name", "component-definition-ref", "namespace", "##targetNamespace" });
		addAnnotation(getWindow_Id(), source, new String[] { "kind", "attribute", "name", "id" });
		addAnnotation(getWindow_Writable(), source, new String[] { "kind", "attribute", "name", "writable" });
		addAnnotation(wireEClass, source, new String[] { "name", "Wire", "kind", "elementOnly" });
		addAnnotation(getWire_Title(), source, new String[] { "kind", "element", "name", "title", "namespace", "##targetNamespace" });
		addAnnotation(getWire_SourceInfo(), source, new String[] { "kind", "element", "name", "source-info", "namespace", "##targetNamespace" });
		addAnnotation(getWire_TargetInfo(), source, new String[] { "kind", "element", "name", "target-info", "namespace", "##targetNamespace" });
		addAnnotation(getWire_Ordinal(), source, new String[] { "kind", "attribute", "name", "ordinal" });
		// WireInfo is kind empty: action, param, portletEntityRef and property are all attributes.
		addAnnotation(wireInfoEClass, source, new String[] { "name", "WireInfo", "kind", "empty" });
		addAnnotation(getWireInfo_Action(), source, new String[] { "kind", "attribute", "name", "action" });
		addAnnotation(getWireInfo_Param(), source, new String[] { "kind", "attribute", "name", "param" });
		addAnnotation(getWireInfo_PortletEntityRef(), source, new String[] { "kind", "attribute", "name", "portletEntityRef" });
		addAnnotation(getWireInfo_Property(), source, new String[] { "kind", "attribute", "name", "property" });
		addAnnotation(wsrpPortsEClass, source, new String[] { "name", "WSRPPorts", "kind", "elementOnly" });
		addAnnotation(getWSRPPorts_MarkupUrl(), source, new String[] { "kind", "element", "name", "markup-url", "namespace", "##targetNamespace" });
		addAnnotation(getWSRPPorts_MarkupUrlSecure(), source, new String[] { "kind", "element", "name", "markup-url-secure", "namespace", "##targetNamespace" });
		addAnnotation(getWSRPPorts_ServicedescUrl(), source, new String[] { "kind", "element", "name", "servicedesc-url", "namespace", "##targetNamespace" });
		addAnnotation(getWSRPPorts_ServicedescUrlSecure(), source, new String[] { "kind", "element", "name", "servicedesc-url-secure", "namespace", "##targetNamespace" });
		addAnnotation(getWSRPPorts_RegistrationUrl(), source, new String[] { "kind", "element", "name", "registration-url", "namespace", "##targetNamespace" });
		addAnnotation(getWSRPPorts_RegistrationUrlSecure(), source, new String[] { "kind", "element", "name", "registration-url-secure", "namespace", "##targetNamespace" });
		addAnnotation(getWSRPPorts_PortletmgmtUrl(), source, new String[] { "kind", "element", "name", "portletmgmt-url", "namespace", "##targetNamespace" });
		addAnnotation(getWSRPPorts_PortletmgmtUrlSecure(), source, new String[] { "kind", "element", "name", "portletmgmt-url-secure", "namespace", "##targetNamespace" });
	}

}
