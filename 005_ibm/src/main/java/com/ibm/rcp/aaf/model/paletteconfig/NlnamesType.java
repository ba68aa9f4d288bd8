/*
 * Model interface whose only feature is the nlname list.
 */
package com.ibm.rcp.aaf.model.paletteconfig;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface NlnamesType extends EObject
{

  public EList getNlname( );

}  // NlnamesType
