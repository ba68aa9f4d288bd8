/*
 * Factory interface with one create method for each of the thirteen model types in this package,
 * plus access to the package metadata. Callers reach it through the shared eINSTANCE.
 */
package com.ibm.rcp.aaf.model.paletteconfig;

import com.ibm.rcp.aaf.model.paletteconfig.impl.PaletteconfigFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface PaletteconfigFactory extends EFactory
{

  /**
   * Set once, when this interface is initialized, from PaletteconfigFactoryImpl.init().
   */
  public static final PaletteconfigFactory eINSTANCE = PaletteconfigFactoryImpl.init();

  public CategorylistType createCategorylistType( );

  public CategoryType createCategoryType( );

  public ComponentlistType createComponentlistType( );

  public ComponentType createComponentType( );

  public ConfigdataType createConfigdataType( );

  public ConfigitemType createConfigitemType( );

  public DocumentRoot createDocumentRoot( );

  public ElementType createElementType( );

  public NldescriptionsType createNldescriptionsType( );

  public NldescriptionType createNldescriptionType( );

  public NlnamesType createNlnamesType( );

  public NlnameType createNlnameType( );

  public PaletteconfigType createPaletteconfigType( );

  public PaletteconfigPackage getPaletteconfigPackage( );

}  // PaletteconfigFactory
