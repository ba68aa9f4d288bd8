/*
 * Model interface whose only feature is the category list returned by getCategory.
 */
package com.ibm.rcp.aaf.model.paletteconfig;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CategorylistType extends EObject
{

  public EList getCategory( );

}  // CategorylistType
