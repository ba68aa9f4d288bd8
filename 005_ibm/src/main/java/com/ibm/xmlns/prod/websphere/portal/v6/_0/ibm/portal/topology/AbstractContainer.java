/*
 * EMF model object for a layout container whose live lists hold nested containers, windows and
 * preferences, so containers can nest inside containers.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface AbstractContainer extends EObject {
    EList getContainer();

    EList getWindow();

    EList getPreference();

}
