package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Window</b></em>'.
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getTitle <em>Title</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getPreference <em>Preference</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getLayoutElementRef <em>Layout Element Ref</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getComponentDefinitionRef <em>Component Definition Ref</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getWritable <em>Writable</em>}</li>
 * </ul>
 * </p>
 */
public interface Window extends EObject {
    /**
     * Returns the value of the '<em><b>Title</b></em>' containment reference.
     * @return the value of the '<em>Title</em>' containment reference.
     * @see #setTitle(Text)
     */
    Text getTitle();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getTitle <em>Title</em>}' containment reference.
     * @param value the new value of the '<em>Title</em>' containment reference.
     * @see #getTitle()
     */
    void setTitle(Text value);

    /**
     * Returns the value of the '<em><b>Description</b></em>' containment reference.
     * @return the value of the '<em>Description</em>' containment reference.
     * @see #setDescription(Text)
     */
    Text getDescription();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getDescription <em>Description</em>}' containment reference.
     * @param value the new value of the '<em>Description</em>' containment reference.
     * @see #getDescription()
     */
    void setDescription(Text value);

    /**
     * Returns the value of the '<em><b>Preference</b></em>' containment reference list.
     * @return the value of the '<em>Preference</em>' containment reference list.
     */
    EList getPreference();

    /**
     * Returns the value of the '<em><b>Layout Element Ref</b></em>' attribute.
     * @return the value of the '<em>Layout Element Ref</em>' attribute.
     * @see #setLayoutElementRef(String)
     */
    String getLayoutElementRef();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getLayoutElementRef <em>Layout Element Ref</em>}' attribute.
     * @param value the new value of the '<em>Layout Element Ref</em>' attribute.
     * @see #getLayoutElementRef()
     */
    void setLayoutElementRef(String value);

    /**
     * Returns the value of the '<em><b>Component Definition Ref</b></em>' attribute.
     * @return the value of the '<em>Component Definition Ref</em>' attribute.
     * @see #setComponentDefinitionRef(String)
     */
    String getComponentDefinitionRef();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getComponentDefinitionRef <em>Component Definition Ref</em>}' attribute.
     * @param value the new value of the '<em>Component Definition Ref</em>' attribute.
     * @see #getComponentDefinitionRef()
     */
    void setComponentDefinitionRef(String value);

    /**
     * Returns the value of the '<em><b>Id</b></em>' attribute.
     * @return the value of the '<em>Id</em>' attribute.
     * @see #setId(String)
     */
    String getId();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getId <em>Id</em>}' attribute.
     * @param value the new value of the '<em>Id</em>' attribute.
     * @see #getId()
     */
    void setId(String value);

    /**
     * Returns the value of the '<em><b>Writable</b></em>' attribute.
     * @return the value of the '<em>Writable</em>' attribute.
     * @see #isSetWritable()
     * @see #unsetWritable()
     * @see #setWritable(Object)
     */
    Object getWritable();

    /**
     * Sets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getWritable <em>Writable</em>}' attribute.
     * @param value the new value of the '<em>Writable</em>' attribute.
     * @see #isSetWritable()
     * @see #unsetWritable()
     * @see #getWritable()
     */
    void setWritable(Object value);

    /**
     * Unsets the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getWritable <em>Writable</em>}' attribute.
     * @see #isSetWritable()
     * @see #getWritable()
     * @see #setWritable(Object)
     */
    void unsetWritable();

    /**
     * Returns whether the value of the '{@link com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology.Window#getWritable <em>Writable</em>}' attribute is set.
     * @return whether the value of the '<em>Writable</em>' attribute is set.
     * @see #unsetWritable()
     * @see #getWritable()
     * @see #setWritable(Object)
     */
    boolean isSetWritable();

} // Window
