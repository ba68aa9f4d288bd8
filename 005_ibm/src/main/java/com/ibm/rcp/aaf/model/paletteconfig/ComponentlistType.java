/*
 * Model interface whose only feature is the component list returned by getComponent.
 */
package com.ibm.rcp.aaf.model.paletteconfig;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ComponentlistType extends EObject
{

  public EList getComponent( );

}  // ComponentlistType
