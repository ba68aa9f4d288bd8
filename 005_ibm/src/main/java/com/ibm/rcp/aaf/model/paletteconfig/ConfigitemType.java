/*
 * Model interface for one name/value pair of string attributes, both of which can be set.
 */
package com.ibm.rcp.aaf.model.paletteconfig;

import org.eclipse.emf.ecore.EObject;

public interface ConfigitemType extends EObject
{

  public String getName( );

  public void setName(String value);

  public String getValue( );

  public void setValue(String value);

}  // ConfigitemType
