/*
 * Model interface for a component: three contained objects (names, descriptions, config data),
 * three settable strings (app ID, ID, server type), and an int counter that can be set, read,
 * incremented and decremented.
 */
package com.ibm.rcp.aaf.model.paletteconfig;

import org.eclipse.emf.ecore.EObject;

public interface ComponentType extends EObject
{

  public NlnamesType getNlnames( );

  public void setNlnames(NlnamesType value);

  public NldescriptionsType getNldescriptions( );

  public void setNldescriptions(NldescriptionsType value);

  public ConfigdataType getConfigdata( );

  public void setConfigdata(ConfigdataType value);

  public String getAppId( );

  public void setAppId(String value);

  public String getId( );

  public void setId(String value);

  public String getServerType( );

  public void setServerType(String value);
  
  /**
   * The counter has no feature ID in PaletteconfigPackage, whose six COMPONENT_TYPE features stop
   * at server type.
   */
  public void setCounter( int i );
  
  public int getCounter( );
  
  public void incCounter( );
  
  public void decCounter( );
}  // ComponentType
