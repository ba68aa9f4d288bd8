package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Wire Info</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo#getAction <em>Action</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo#getParam <em>Param</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo#getPortletEntityRef <em>Portlet Entity Ref</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo#getProperty <em>Property</em>}</li>
 * </ul>
 * </p>
 */
public interface WireInfo extends EObject {
    /**
     * Returns the value of the '<em><b>Action</b></em>' attribute.
     * @return the value of the '<em>Action</em>' attribute.
     * @see #setAction(String)
     */
    String getAction();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo#getAction <em>Action</em>}' attribute.
     * @param value the new value of the '<em>Action</em>' attribute.
     * @see #getAction()
     */
    void setAction(String value);

    /**
     * Returns the value of the '<em><b>Param</b></em>' attribute.
     * @return the value of the '<em>Param</em>' attribute.
     * @see #setParam(String)
     */
    String getParam();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo#getParam <em>Param</em>}' attribute.
     * @param value the new value of the '<em>Param</em>' attribute.
     * @see #getParam()
     */
    void setParam(String value);

    /**
     * Returns the value of the '<em><b>Portlet Entity Ref</b></em>' attribute.
     * @return the value of the '<em>Portlet Entity Ref</em>' attribute.
     * @see #setPortletEntityRef(String)
     */
    String getPortletEntityRef();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo#getPortletEntityRef <em>Portlet Entity Ref</em>}' attribute.
     * @param value the new value of the '<em>Portlet Entity Ref</em>' attribute.
     * @see #getPortletEntityRef()
     */
    void setPortletEntityRef(String value);

    /**
     * Returns the value of the '<em><b>Property</b></em>' attribute.
     * @return the value of the '<em>Property</em>' attribute.
     * @see #setProperty(String)
     */
    String getProperty();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WireInfo#getProperty <em>Property</em>}' attribute.
     * @param value the new value of the '<em>Property</em>' attribute.
     * @see #getProperty()
     */
    void setProperty(String value);

} // WireInfo
