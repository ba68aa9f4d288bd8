/*
 * Pairs a role type string with an optional BlockType, whose isSetBlockType and unsetBlockType
 * track whether the kind was set explicitly.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import org.eclipse.emf.ecore.EObject;

public interface RoleBlock extends EObject {
    BlockType getBlockType();

    void setBlockType(BlockType value);

    void unsetBlockType();

    boolean isSetBlockType();

    String getRoleType();

    void setRoleType(String value);

}
