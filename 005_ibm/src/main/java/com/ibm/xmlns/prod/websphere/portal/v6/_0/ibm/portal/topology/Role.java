/*
 * Names a role by its ID and holds a live list of role mappings.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Role extends EObject {
    EList getRoleMapping();

    String getRoleID();

    void setRoleID(String value);

}
