package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * <!-- begin-user-doc --> The <b>Resource </b> associated with the package. <!-- end-user-doc -->
 * 
 * @see com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.util.TopologyResourceFactoryImpl
 * @generated
 */
public class TopologyResourceImpl extends XMLResourceImpl{
    /**
     * Creates an instance of the resource. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param uri
     *            the URI of the new resource.
     * @generated
     */
    public TopologyResourceImpl(URI uri){
        super(uri);
    }

} //TopologyResourceImpl
