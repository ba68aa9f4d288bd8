/*
 * Common base for the component kinds of the topology model: each carries a description, a live
 * preference list, an object id, access control, an id string and a keyword. Subtypes such as
 * PortletDefinition, Skin and Theme add their own title or typed resource link on top.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ComponentDefinition extends EObject {
    Text getDescription();

    void setDescription(Text value);

    /**
     * No setter is declared, so callers change preferences by editing the returned list.
     */
    EList getPreference();

    ObjectId getObjectId();

    void setObjectId(ObjectId value);

    AccessControl getAccessControl();

    void setAccessControl(AccessControl value);

    String getId();

    void setId(String value);

    String getKeyword();

    void setKeyword(String value);

}
