/*
 * Base for typed resource links: a name in the model's own String type and an optional LinkType.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import org.eclipse.emf.ecore.EObject;

public interface ResourceLink extends EObject {
    com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String getName();

    void setName(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String value);

    LinkType getType();

    void setType(LinkType value);

    void unsetType();

    /**
     * Tells whether a link type was set explicitly, which getType alone cannot show when it
     * returns a default.
     */
    boolean isSetType();

}
