/*
 * Places a node under a parent: a parent reference in the model's own String type, and an ordinal
 * position.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

public interface ParentTree extends EObject {
    com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String getParentTreeRef();

    void setParentTreeRef(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String value);

    /**
     * BigInteger, so values beyond the long range fit; compare ordinals with compareTo, not ==.
     */
    BigInteger getOrdinal();

    void setOrdinal(BigInteger value);

}
