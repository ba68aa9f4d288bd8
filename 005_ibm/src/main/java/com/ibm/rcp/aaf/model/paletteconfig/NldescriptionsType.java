/*
 * Model interface whose only feature is the nldescription list.
 */
package com.ibm.rcp.aaf.model.paletteconfig;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface NldescriptionsType extends EObject
{

  public EList getNldescription( );

}  // NldescriptionsType
