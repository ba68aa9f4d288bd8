/*
 * Model interface carrying one settable string attribute, the component ID.
 */
package com.ibm.rcp.aaf.model.paletteconfig;

import org.eclipse.emf.ecore.EObject;

public interface ElementType extends EObject
{

  public String getComponentID( );

  public void setComponentID(String value);

}  // ElementType
