package com.ibm.rcp.aaf.model.eclipselayout.util;

import com.ibm.rcp.aaf.model.eclipselayout.EclipselayoutPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageRegistryImpl;
import org.eclipse.emf.ecore.xmi.util.XMLProcessor;

/**
 * <!-- begin-user-doc -->
 * This class contains helper methods to serialize and deserialize XML documents
 * <!-- end-user-doc -->
 * @generated
 */
public class EclipselayoutXMLProcessor extends XMLProcessor
{

  /**
   * @generated
   */
  public static final String copyright = "";

  /**
   * <!-- begin-user-doc -->
   * Public constructor to instantiate the helper.
   * <!-- end-user-doc -->
   * @generated
   */
  public EclipselayoutXMLProcessor()
  {
    super(new EPackageRegistryImpl(EPackage.Registry.INSTANCE));
    extendedMetaData.putPackage(null, EclipselayoutPackage.eINSTANCE);
  }
  
  /**
   * <!-- begin-user-doc -->
   * Register for "*" and "xml" file extensions the EclipselayoutResourceFactoryImpl factory.
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected Map getRegistrations()
  {
    if (registrations == null)
    {
      super.getRegistrations();
      registrations.put("xml", new EclipselayoutResourceFactoryImpl());
      registrations.put("*", new EclipselayoutResourceFactoryImpl());
    }
    return registrations;
  }

} //EclipselayoutXMLProcessor
