package com.ibm.rcp.aaf.model.eclipselayout.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 * @see com.ibm.rcp.aaf.model.eclipselayout.util.EclipselayoutResourceFactoryImpl
 * @generated
 */
public class EclipselayoutResourceImpl extends XMLResourceImpl
{
	public static final String copyright = "";

	/**
	 * Creates an instance of the resource.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param uri the URI of the new resource.
	 * @generated
	 */
	public EclipselayoutResourceImpl(URI uri)
	{
		super(uri);
	}

} //EclipselayoutResourceImpl
