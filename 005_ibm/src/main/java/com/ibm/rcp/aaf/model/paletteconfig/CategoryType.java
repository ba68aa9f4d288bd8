/*
 * Model interface for a named category, exposing its live element list and a settable name string.
 */
package com.ibm.rcp.aaf.model.paletteconfig;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CategoryType extends EObject
{

  public EList getElement( );

  public String getName( );

  public void setName(String name);

}  // CategoryType
