package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;

import java.math.BigInteger;

/**
 * A representation of the model object '<em><b>Wire</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire#getTitle <em>Title</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire#getSourceInfo <em>Source Info</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire#getTargetInfo <em>Target Info</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire#getOrdinal <em>Ordinal</em>}</li>
 * </ul>
 * </p>
 */
public interface Wire extends ComponentDefinition {
    /**
     * Returns the value of the '<em><b>Title</b></em>' containment reference.
     * @return the value of the '<em>Title</em>' containment reference.
     * @see #setTitle(Text)
     */
    Text getTitle();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire#getTitle <em>Title</em>}' containment reference.
     * @param value the new value of the '<em>Title</em>' containment reference.
     * @see #getTitle()
     */
    void setTitle(Text value);

    /**
     * Returns the value of the '<em><b>Source Info</b></em>' containment reference.
     * @return the value of the '<em>Source Info</em>' containment reference.
     * @see #setSourceInfo(WireInfo)
     */
    WireInfo getSourceInfo();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire#getSourceInfo <em>Source Info</em>}' containment reference.
     * @param value the new value of the '<em>Source Info</em>' containment reference.
     * @see #getSourceInfo()
     */
    void setSourceInfo(WireInfo value);

    /**
     * Returns the value of the '<em><b>Target Info</b></em>' containment reference.
     * @return the value of the '<em>Target Info</em>' containment reference.
     * @see #setTargetInfo(WireInfo)
     */
    WireInfo getTargetInfo();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire#getTargetInfo <em>Target Info</em>}' containment reference.
     * @param value the new value of the '<em>Target Info</em>' containment reference.
     * @see #getTargetInfo()
     */
    void setTargetInfo(WireInfo value);

    /**
     * Returns the value of the '<em><b>Ordinal</b></em>' attribute.
     * @return the value of the '<em>Ordinal</em>' attribute.
     * @see #setOrdinal(BigInteger)
     */
    BigInteger getOrdinal();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Wire#getOrdinal <em>Ordinal</em>}' attribute.
     * @param value the new value of the '<em>Ordinal</em>' attribute.
     * @see #getOrdinal()
     */
    void setOrdinal(BigInteger value);

} // Wire
