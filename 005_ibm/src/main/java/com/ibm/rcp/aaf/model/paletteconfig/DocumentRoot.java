/*
 * Model interface for the document root: mixed content as a FeatureMap, maps for namespace
 * prefixes and schema locations, and the single paletteconfig element, which can be read and set.
 */
package com.ibm.rcp.aaf.model.paletteconfig;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface DocumentRoot extends EObject
{

  public FeatureMap getMixed( );

  public EMap getXMLNSPrefixMap( );

  public EMap getXSISchemaLocation( );

  public PaletteconfigType getPaletteconfig( );

  public void setPaletteconfig(PaletteconfigType value);

}  // DocumentRoot
