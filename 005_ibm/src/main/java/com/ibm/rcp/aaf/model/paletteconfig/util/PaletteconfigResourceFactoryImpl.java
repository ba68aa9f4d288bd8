/*
 * Creates the XML resources palette files are loaded into and saved from, each preset with default
 * load and save options.
 */
package com.ibm.rcp.aaf.model.paletteconfig.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * The <b>Resource Factory</b> of palette files: plain XML read and written by the package's
 * extended metadata.
 */
public class PaletteconfigResourceFactoryImpl extends ResourceFactoryImpl {

	public PaletteconfigResourceFactoryImpl() {
		super();
	}

	public Resource createResource(URI uri) {
		XMLResource result = new XMLResourceImpl(uri);
		// Extended metadata is enabled for both save and load so a file saved here reads back with
		// the same element-to-feature mapping; saving also writes the schema location, and loading
		// uses the lexical handler.
		result.getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_USE_LEXICAL_HANDLER, Boolean.TRUE);
		return result;
	}

} //PaletteconfigResourceFactoryImpl
