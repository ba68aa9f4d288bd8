/*
 * Model interface for one description string paired with a language string, both of which can be
 * set.
 */
package com.ibm.rcp.aaf.model.paletteconfig;

import org.eclipse.emf.ecore.EObject;

public interface NldescriptionType extends EObject
{

  public String getLang( );

  public void setLang(String value);

  public String getValue( );

  public void setValue(String value);

}  // NldescriptionType
