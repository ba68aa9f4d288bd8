package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

/**
 * A representation of the model object '<em><b>Url Link</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.UrlLink#getUrl <em>Url</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.UrlLink#isAbsolute <em>Absolute</em>}</li>
 * </ul>
 * </p>
 */
public interface UrlLink extends ComponentDefinition {
    /**
     * Returns the value of the '<em><b>Url</b></em>' containment reference.
     * @return the value of the '<em>Url</em>' containment reference.
     * @see #setUrl(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String)
     */
    com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String getUrl();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.UrlLink#getUrl <em>Url</em>}' containment reference.
     * @param value the new value of the '<em>Url</em>' containment reference.
     * @see #getUrl()
     */
    void setUrl(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String value);

    /**
     * Returns the value of the '<em><b>Absolute</b></em>' attribute.
     * @return the value of the '<em>Absolute</em>' attribute.
     * @see #isSetAbsolute()
     * @see #unsetAbsolute()
     * @see #setAbsolute(boolean)
     */
    boolean isAbsolute();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.UrlLink#isAbsolute <em>Absolute</em>}' attribute.
     * @param value the new value of the '<em>Absolute</em>' attribute.
     * @see #isSetAbsolute()
     * @see #unsetAbsolute()
     * @see #isAbsolute()
     */
    void setAbsolute(boolean value);

    /**
     * Unsets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.UrlLink#isAbsolute <em>Absolute</em>}' attribute.
     * @see #isSetAbsolute()
     * @see #isAbsolute()
     * @see #setAbsolute(boolean)
     */
    void unsetAbsolute();

    /**
     * Returns whether the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.UrlLink#isAbsolute <em>Absolute</em>}' attribute is set.
     * @return whether the value of the '<em>Absolute</em>' attribute is set.
     * @see #unsetAbsolute()
     * @see #isAbsolute()
     * @see #setAbsolute(boolean)
     */
    boolean isSetAbsolute();

} // UrlLink
