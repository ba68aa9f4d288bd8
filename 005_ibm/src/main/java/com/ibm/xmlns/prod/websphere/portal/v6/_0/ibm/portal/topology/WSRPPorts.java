package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>WSRP Ports</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getMarkupUrl <em>Markup Url</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getMarkupUrlSecure <em>Markup Url Secure</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getServicedescUrl <em>Servicedesc Url</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getServicedescUrlSecure <em>Servicedesc Url Secure</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getRegistrationUrl <em>Registration Url</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getRegistrationUrlSecure <em>Registration Url Secure</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getPortletmgmtUrl <em>Portletmgmt Url</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getPortletmgmtUrlSecure <em>Portletmgmt Url Secure</em>}</li>
 * </ul>
 * </p>
 */
public interface WSRPPorts extends EObject {
    /**
     * Returns the value of the '<em><b>Markup Url</b></em>' containment reference.
     * @return the value of the '<em>Markup Url</em>' containment reference.
     * @see #setMarkupUrl(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)
     */
    com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String getMarkupUrl();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getMarkupUrl <em>Markup Url</em>}' containment reference.
     * @param value the new value of the '<em>Markup Url</em>' containment reference.
     * @see #getMarkupUrl()
     */
    void setMarkupUrl(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String value);

    /**
     * Returns the value of the '<em><b>Markup Url Secure</b></em>' containment reference.
     * @return the value of the '<em>Markup Url Secure</em>' containment reference.
     * @see #setMarkupUrlSecure(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)
     */
    com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String getMarkupUrlSecure();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getMarkupUrlSecure <em>Markup Url Secure</em>}' containment reference.
     * @param value the new value of the '<em>Markup Url Secure</em>' containment reference.
     * @see #getMarkupUrlSecure()
     */
    void setMarkupUrlSecure(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String value);

    /**
     * Returns the value of the '<em><b>Servicedesc Url</b></em>' containment reference.
     * @return the value of the '<em>Servicedesc Url</em>' containment reference.
     * @see #setServicedescUrl(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)
     */
    com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String getServicedescUrl();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getServicedescUrl <em>Servicedesc Url</em>}' containment reference.
     * @param value the new value of the '<em>Servicedesc Url</em>' containment reference.
     * @see #getServicedescUrl()
     */
    void setServicedescUrl(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String value);

    /**
     * Returns the value of the '<em><b>Servicedesc Url Secure</b></em>' containment reference.
     * @return the value of the '<em>Servicedesc Url Secure</em>' containment reference.
     * @see #setServicedescUrlSecure(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)
     */
    com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String getServicedescUrlSecure();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getServicedescUrlSecure <em>Servicedesc Url Secure</em>}' containment reference.
     * @param value the new value of the '<em>Servicedesc Url Secure</em>' containment reference.
     * @see #getServicedescUrlSecure()
     */
    void setServicedescUrlSecure(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String value);

    /**
     * Returns the value of the '<em><b>Registration Url</b></em>' containment reference.
     * @return the value of the '<em>Registration Url</em>' containment reference.
     * @see #setRegistrationUrl(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)
     */
    com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String getRegistrationUrl();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getRegistrationUrl <em>Registration Url</em>}' containment reference.
     * @param value the new value of the '<em>Registration Url</em>' containment reference.
     * @see #getRegistrationUrl()
     */
    void setRegistrationUrl(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String value);

    /**
     * Returns the value of the '<em><b>Registration Url Secure</b></em>' containment reference.
     * @return the value of the '<em>Registration Url Secure</em>' containment reference.
     * @see #setRegistrationUrlSecure(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)
     */
    com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String getRegistrationUrlSecure();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getRegistrationUrlSecure <em>Registration Url Secure</em>}' containment reference.
     * @param value the new value of the '<em>Registration Url Secure</em>' containment reference.
     * @see #getRegistrationUrlSecure()
     */
    void setRegistrationUrlSecure(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String value);

    /**
     * Returns the value of the '<em><b>Portletmgmt Url</b></em>' containment reference.
     * @return the value of the '<em>Portletmgmt Url</em>' containment reference.
     * @see #setPortletmgmtUrl(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)
     */
    com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String getPortletmgmtUrl();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getPortletmgmtUrl <em>Portletmgmt Url</em>}' containment reference.
     * @param value the new value of the '<em>Portletmgmt Url</em>' containment reference.
     * @see #getPortletmgmtUrl()
     */
    void setPortletmgmtUrl(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String value);

    /**
     * Returns the value of the '<em><b>Portletmgmt Url Secure</b></em>' containment reference.
     * @return the value of the '<em>Portletmgmt Url Secure</em>' containment reference.
     * @see #setPortletmgmtUrlSecure(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)
     */
    com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String getPortletmgmtUrlSecure();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.WSRPPorts#getPortletmgmtUrlSecure <em>Portletmgmt Url Secure</em>}' containment reference.
     * @param value the new value of the '<em>Portletmgmt Url Secure</em>' containment reference.
     * @see #getPortletmgmtUrlSecure()
     */
    void setPortletmgmtUrlSecure(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String value);

} // WSRPPorts
