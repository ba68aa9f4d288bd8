/*
 * EMF model object whose three string fields refer by value to a component definition and to a
 * window, the window twice; nothing here resolves them to objects.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import org.eclipse.emf.ecore.EObject;

public interface NavigationContent extends EObject {
    String getComponentDefinitionRef();

    void setComponentDefinitionRef(String value);

    String getWindowRef();

    void setWindowRef(String value);

    String getWindowRefOid();

    void setWindowRefOid(String value);

}
