/*
 * Declares the metadata for the paletteconfig model: a fixed integer ID for each of thirteen
 * classes and, within each class, one for each of its features. It also declares getters for the
 * matching EClass, EReference and EAttribute objects. The single instance eINSTANCE comes from
 * PaletteconfigPackageImpl.init(), and the nested Literals interface copies every getter result
 * into constants on first use. The int IDs must stay in step with the getters: class IDs follow
 * the order of the class getters, and each class's feature IDs start at 0 and end at its feature
 * count minus one.
 */
package com.ibm.rcp.aaf.model.paletteconfig;

import com.ibm.rcp.aaf.model.paletteconfig.impl.PaletteconfigPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface PaletteconfigPackage extends EPackage
{

  public static final String eNAME = "paletteconfig";

  /**
   * EMF package registries key packages by their namespace URI; here it is the same literal as the
   * name and the prefix.
   */
  public static final String eNS_URI = "paletteconfig";

  public static final String eNS_PREFIX = "paletteconfig";

  /**
   * Obtained during interface initialization, so the first access to any member that is not a
   * constant runs PaletteconfigPackageImpl.init().
   */
  public static final PaletteconfigPackage eINSTANCE = PaletteconfigPackageImpl.init();

  /**
   * Class IDs run from 0 to 12, and each pairs with the EClass getter in the same position below;
   * for example COMPONENT_TYPE = 3 pairs with getComponentType(), the fourth.
   */
  public static final int CATEGORYLIST_TYPE = 0;

  /**
   * Feature IDs restart at 0 in every class, so CATEGORYLIST_TYPE__CATEGORY and
   * CATEGORY_TYPE__ELEMENT are both 0; a feature ID means nothing without its class ID.
   */
  public static final int CATEGORYLIST_TYPE__CATEGORY = 0;

  /**
   * Each FEATURE_COUNT equals the last feature ID plus one: here a single feature with ID 0 gives
   * 1.
   */
  public static final int CATEGORYLIST_TYPE_FEATURE_COUNT = 1;

  public static final int CATEGORY_TYPE = 1;

  public static final int CATEGORY_TYPE__ELEMENT = 0;

  public static final int CATEGORY_TYPE__NAME = 1;

  public static final int CATEGORY_TYPE_FEATURE_COUNT = 2;

  public static final int COMPONENTLIST_TYPE = 2;

  public static final int COMPONENTLIST_TYPE__COMPONENT = 0;

  public static final int COMPONENTLIST_TYPE_FEATURE_COUNT = 1;

  /**
   * ComponentType has three references (IDs 0 to 2) followed by three string attributes (IDs 3 to
   * 5), as the EReference and EAttribute getters below show.
   */
  public static final int COMPONENT_TYPE = 3;

  public static final int COMPONENT_TYPE__NLNAMES = 0;

  public static final int COMPONENT_TYPE__NLDESCRIPTIONS = 1;

  public static final int COMPONENT_TYPE__CONFIGDATA = 2;

  public static final int COMPONENT_TYPE__APP_ID = 3;

  public static final int COMPONENT_TYPE__ID = 4;

  public static final int COMPONENT_TYPE__SERVER_TYPE = 5;

  /**
   * The counter methods of ComponentType have no ID here, so the count stays 6.
   */
  public static final int COMPONENT_TYPE_FEATURE_COUNT = 6;

  public static final int CONFIGDATA_TYPE = 4;

  public static final int CONFIGDATA_TYPE__CONFIGITEM = 0;

  public static final int CONFIGDATA_TYPE_FEATURE_COUNT = 1;

  /**
   * Config items, NL descriptions and NL names each have two attributes at IDs 0 and 1 and a count
   * of 2.
   */
  public static final int CONFIGITEM_TYPE = 5;

  public static final int CONFIGITEM_TYPE__NAME = 0;

  public static final int CONFIGITEM_TYPE__VALUE = 1;

  public static final int CONFIGITEM_TYPE_FEATURE_COUNT = 2;

  /**
   * DocumentRoot holds mixed content at 0 (an EAttribute), the prefix map at 1 and the schema
   * location map at 2 (EReferences), and the paletteconfig element at 3, for a count of 4.
   */
  public static final int DOCUMENT_ROOT = 6;

  public static final int DOCUMENT_ROOT__MIXED = 0;

  public static final int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;

  public static final int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;

  public static final int DOCUMENT_ROOT__PALETTECONFIG = 3;

  public static final int DOCUMENT_ROOT_FEATURE_COUNT = 4;

  /**
   * ElementType has a single feature, the component ID attribute at 0.
   */
  public static final int ELEMENT_TYPE = 7;

  public static final int ELEMENT_TYPE__COMPONENT_ID = 0;

  public static final int ELEMENT_TYPE_FEATURE_COUNT = 1;

  /**
   * List-holding classes, NLDESCRIPTIONS_TYPE and NLNAMES_TYPE here and CATEGORYLIST_TYPE,
   * COMPONENTLIST_TYPE and CONFIGDATA_TYPE above, each have one reference at 0 and a count of 1.
   */
  public static final int NLDESCRIPTIONS_TYPE = 8;

  public static final int NLDESCRIPTIONS_TYPE__NLDESCRIPTION = 0;

  public static final int NLDESCRIPTIONS_TYPE_FEATURE_COUNT = 1;

  public static final int NLDESCRIPTION_TYPE = 9;

  public static final int NLDESCRIPTION_TYPE__LANG = 0;

  public static final int NLDESCRIPTION_TYPE__VALUE = 1;

  public static final int NLDESCRIPTION_TYPE_FEATURE_COUNT = 2;

  public static final int NLNAMES_TYPE = 10;

  public static final int NLNAMES_TYPE__NLNAME = 0;

  public static final int NLNAMES_TYPE_FEATURE_COUNT = 1;

  public static final int NLNAME_TYPE = 11;

  public static final int NLNAME_TYPE__LANG = 0;

  public static final int NLNAME_TYPE__VALUE = 1;

  public static final int NLNAME_TYPE_FEATURE_COUNT = 2;

  /**
   * PaletteconfigType is the last class, ID 12: componentlist at 0 and categorylist at 1 are
   * references, and name at 2 is an attribute, for a count of 3.
   */
  public static final int PALETTECONFIG_TYPE = 12;

  public static final int PALETTECONFIG_TYPE__COMPONENTLIST = 0;

  public static final int PALETTECONFIG_TYPE__CATEGORYLIST = 1;

  public static final int PALETTECONFIG_TYPE__NAME = 2;

  public static final int PALETTECONFIG_TYPE_FEATURE_COUNT = 3;

  /**
   * Feature getters are named Class_Feature and return an EReference where the feature points to
   * other model objects and an EAttribute where it holds a plain value.
   */
  public EClass getCategorylistType( );

  public EReference getCategorylistType_Category( );

  public EClass getCategoryType( );

  public EReference getCategoryType_Element( );

  public EAttribute getCategoryType_Name( );

  public EClass getComponentlistType( );

  public EReference getComponentlistType_Component( );

  public EClass getComponentType( );

  public EReference getComponentType_Nlnames( );

  public EReference getComponentType_Nldescriptions( );

  public EReference getComponentType_Configdata( );

  public EAttribute getComponentType_AppId( );

  public EAttribute getComponentType_Id( );

  public EAttribute getComponentType_ServerType( );

  public EClass getConfigdataType( );

  public EReference getConfigdataType_Configitem( );

  public EClass getConfigitemType( );

  public EAttribute getConfigitemType_Name( );

  public EAttribute getConfigitemType_Value( );

  public EClass getDocumentRoot( );

  /**
   * Mixed content is an EAttribute even though DocumentRoot.getMixed() returns a FeatureMap.
   */
  public EAttribute getDocumentRoot_Mixed( );

  public EReference getDocumentRoot_XMLNSPrefixMap( );

  public EReference getDocumentRoot_XSISchemaLocation( );

  public EReference getDocumentRoot_Paletteconfig( );

  public EClass getElementType( );

  public EAttribute getElementType_ComponentID( );

  public EClass getNldescriptionsType( );

  public EReference getNldescriptionsType_Nldescription( );

  public EClass getNldescriptionType( );

  public EAttribute getNldescriptionType_Lang( );

  public EAttribute getNldescriptionType_Value( );

  public EClass getNlnamesType( );

  public EReference getNlnamesType_Nlname( );

  public EClass getNlnameType( );

  public EAttribute getNlnameType_Lang( );

  public EAttribute getNlnameType_Value( );

  public EClass getPaletteconfigType( );

  public EReference getPaletteconfigType_Componentlist( );

  public EReference getPaletteconfigType_Categorylist( );

  public EAttribute getPaletteconfigType_Name( );

  /**
   * Returns the factory that creates instances of the classes this package describes.
   */
  public PaletteconfigFactory getPaletteconfigFactory( );

  /**
   * Reading any field here initializes all of Literals in declaration order, and each initializer
   * reads PaletteconfigPackage.eINSTANCE. The package therefore has to be fully initialized before
   * any of these constants exists.
   */
  public static interface Literals
  {

    /**
     * Each constant shares its name with the int ID above, but it holds the metadata object, not
     * the number.
     */
    public static final EClass CATEGORYLIST_TYPE = PaletteconfigPackage.eINSTANCE.getCategorylistType();

    public static final EReference CATEGORYLIST_TYPE__CATEGORY = PaletteconfigPackage.eINSTANCE.getCategorylistType_Category();

    public static final EClass CATEGORY_TYPE = PaletteconfigPackage.eINSTANCE.getCategoryType();

    public static final EReference CATEGORY_TYPE__ELEMENT = PaletteconfigPackage.eINSTANCE.getCategoryType_Element();

    public static final EAttribute CATEGORY_TYPE__NAME = PaletteconfigPackage.eINSTANCE.getCategoryType_Name();

    public static final EClass COMPONENTLIST_TYPE = PaletteconfigPackage.eINSTANCE.getComponentlistType();

    public static final EReference COMPONENTLIST_TYPE__COMPONENT = PaletteconfigPackage.eINSTANCE.getComponentlistType_Component();

    /**
     * COMPONENT_TYPE here is the EClass, while the int COMPONENT_TYPE above is 3; code that
     * switches on IDs needs the int, and reflective eGet or eSet calls need the object.
     */
    public static final EClass COMPONENT_TYPE = PaletteconfigPackage.eINSTANCE.getComponentType();

    public static final EReference COMPONENT_TYPE__NLNAMES = PaletteconfigPackage.eINSTANCE.getComponentType_Nlnames();

    public static final EReference COMPONENT_TYPE__NLDESCRIPTIONS = PaletteconfigPackage.eINSTANCE.getComponentType_Nldescriptions();

    public static final EReference COMPONENT_TYPE__CONFIGDATA = PaletteconfigPackage.eINSTANCE.getComponentType_Configdata();

    public static final EAttribute COMPONENT_TYPE__APP_ID = PaletteconfigPackage.eINSTANCE.getComponentType_AppId();

    public static final EAttribute COMPONENT_TYPE__ID = PaletteconfigPackage.eINSTANCE.getComponentType_Id();

    public static final EAttribute COMPONENT_TYPE__SERVER_TYPE = PaletteconfigPackage.eINSTANCE.getComponentType_ServerType();

    public static final EClass CONFIGDATA_TYPE = PaletteconfigPackage.eINSTANCE.getConfigdataType();

    public static final EReference CONFIGDATA_TYPE__CONFIGITEM = PaletteconfigPackage.eINSTANCE.getConfigdataType_Configitem();

    public static final EClass CONFIGITEM_TYPE = PaletteconfigPackage.eINSTANCE.getConfigitemType();

    public static final EAttribute CONFIGITEM_TYPE__NAME = PaletteconfigPackage.eINSTANCE.getConfigitemType_Name();

    public static final EAttribute CONFIGITEM_TYPE__VALUE = PaletteconfigPackage.eINSTANCE.getConfigitemType_Value();

    /**
     * The DocumentRoot constants cover the XML root wrapper, not the paletteconfig content itself.
     */
    public static final EClass DOCUMENT_ROOT = PaletteconfigPackage.eINSTANCE.getDocumentRoot();

    public static final EAttribute DOCUMENT_ROOT__MIXED = PaletteconfigPackage.eINSTANCE.getDocumentRoot_Mixed();

    public static final EReference DOCUMENT_ROOT__XMLNS_PREFIX_MAP = PaletteconfigPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap();

    public static final EReference DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = PaletteconfigPackage.eINSTANCE.getDocumentRoot_XSISchemaLocation();

    public static final EReference DOCUMENT_ROOT__PALETTECONFIG = PaletteconfigPackage.eINSTANCE.getDocumentRoot_Paletteconfig();

    public static final EClass ELEMENT_TYPE = PaletteconfigPackage.eINSTANCE.getElementType();

    public static final EAttribute ELEMENT_TYPE__COMPONENT_ID = PaletteconfigPackage.eINSTANCE.getElementType_ComponentID();

    public static final EClass NLDESCRIPTIONS_TYPE = PaletteconfigPackage.eINSTANCE.getNldescriptionsType();

    public static final EReference NLDESCRIPTIONS_TYPE__NLDESCRIPTION = PaletteconfigPackage.eINSTANCE.getNldescriptionsType_Nldescription();

    public static final EClass NLDESCRIPTION_TYPE = PaletteconfigPackage.eINSTANCE.getNldescriptionType();

    public static final EAttribute NLDESCRIPTION_TYPE__LANG = PaletteconfigPackage.eINSTANCE.getNldescriptionType_Lang();

    public static final EAttribute NLDESCRIPTION_TYPE__VALUE = PaletteconfigPackage.eINSTANCE.getNldescriptionType_Value();

    public static final EClass NLNAMES_TYPE = PaletteconfigPackage.eINSTANCE.getNlnamesType();

    public static final EReference NLNAMES_TYPE__NLNAME = PaletteconfigPackage.eINSTANCE.getNlnamesType_Nlname();

    public static final EClass NLNAME_TYPE = PaletteconfigPackage.eINSTANCE.getNlnameType();

    public static final EAttribute NLNAME_TYPE__LANG = PaletteconfigPackage.eINSTANCE.getNlnameType_Lang();

    public static final EAttribute NLNAME_TYPE__VALUE = PaletteconfigPackage.eINSTANCE.getNlnameType_Value();

    /**
     * The PaletteconfigType constants are the last group, matching class ID 12.
     */
    public static final EClass PALETTECONFIG_TYPE = PaletteconfigPackage.eINSTANCE.getPaletteconfigType();

    public static final EReference PALETTECONFIG_TYPE__COMPONENTLIST = PaletteconfigPackage.eINSTANCE.getPaletteconfigType_Componentlist();

    public static final EReference PALETTECONFIG_TYPE__CATEGORYLIST = PaletteconfigPackage.eINSTANCE.getPaletteconfigType_Categorylist();

    /**
     * Shares its name with the int feature ID 2 of class 12, the name attribute.
     */
    public static final EAttribute PALETTECONFIG_TYPE__NAME = PaletteconfigPackage.eINSTANCE.getPaletteconfigType_Name();

  }
}  // PaletteconfigPackage
