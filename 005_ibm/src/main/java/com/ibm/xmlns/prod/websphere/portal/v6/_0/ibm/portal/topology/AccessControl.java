/*
 * EMF model object for access control, holding a live list of role blocks and an optional private
 * flag.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface AccessControl extends EObject {
    EList getRoleBlock();

    boolean isPrivate();

    void setPrivate(boolean value);

    void unsetPrivate();

    /**
     * isPrivate returns a primitive, so it cannot tell an explicit false from a flag never set;
     * this method makes that distinction.
     */
    boolean isSetPrivate();

}
