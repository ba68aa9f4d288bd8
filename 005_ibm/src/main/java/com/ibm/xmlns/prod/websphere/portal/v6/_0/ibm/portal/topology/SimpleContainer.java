/*
 * Container that adds an optional row or column orientation to the nested containers, windows and
 * preferences of AbstractContainer.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

public interface SimpleContainer extends AbstractContainer {
    SimpleContainerOrientation getOrientation();

    void setOrientation(SimpleContainerOrientation value);

    void unsetOrientation();

    boolean isSetOrientation();

}
