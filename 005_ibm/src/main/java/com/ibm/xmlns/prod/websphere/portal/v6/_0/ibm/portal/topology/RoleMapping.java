/*
 * Pairs an id reference string with a role type string.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import org.eclipse.emf.ecore.EObject;

public interface RoleMapping extends EObject {
    String getIdRef();

    void setIdRef(String value);

    String getRoleType();

    void setRoleType(String value);

}
