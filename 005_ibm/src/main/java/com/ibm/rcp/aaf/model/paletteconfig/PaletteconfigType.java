/*
 * Model interface for the palette configuration: settable references to a component list and a
 * category list, plus a settable name string.
 */
package com.ibm.rcp.aaf.model.paletteconfig;

import org.eclipse.emf.ecore.EObject;

public interface PaletteconfigType extends EObject
{

  public ComponentlistType getComponentlist( );

  public void setComponentlist(ComponentlistType value);

  public CategorylistType getCategorylist( );

  public void setCategorylist(CategorylistType value);

  public String getName( );

  public void setName(String value);

}  // PaletteconfigType
