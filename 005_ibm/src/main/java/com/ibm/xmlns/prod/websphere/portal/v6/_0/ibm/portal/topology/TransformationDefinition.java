package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;

/**
 * A representation of the model object '<em><b>Transformation Definition</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationDefinition#getTitle <em>Title</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationDefinition#getResourceLink <em>Resource Link</em>}</li>
 * </ul>
 * </p>
 */
public interface TransformationDefinition extends ComponentDefinition {
    /**
     * Returns the value of the '<em><b>Title</b></em>' containment reference.
     * @return the value of the '<em>Title</em>' containment reference.
     * @see #setTitle(Text)
     */
    Text getTitle();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationDefinition#getTitle <em>Title</em>}' containment reference.
     * @param value the new value of the '<em>Title</em>' containment reference.
     * @see #getTitle()
     */
    void setTitle(Text value);

    /**
     * Returns the value of the '<em><b>Resource Link</b></em>' containment reference.
     * @return the value of the '<em>Resource Link</em>' containment reference.
     * @see #setResourceLink(TransformationResourceLink)
     */
    TransformationResourceLink getResourceLink();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.TransformationDefinition#getResourceLink <em>Resource Link</em>}' containment reference.
     * @param value the new value of the '<em>Resource Link</em>' containment reference.
     * @see #getResourceLink()
     */
    void setResourceLink(TransformationResourceLink value);

} // TransformationDefinition
