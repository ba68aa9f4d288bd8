/*
 * Model interface holding a list of config items, with a getter and a setter that takes a whole
 * EList.
 */
package com.ibm.rcp.aaf.model.paletteconfig;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ConfigdataType extends EObject
{

  public EList getConfigitem( );
  
  public void setConfigItem(EList configItems);

}  // ConfigdataType
