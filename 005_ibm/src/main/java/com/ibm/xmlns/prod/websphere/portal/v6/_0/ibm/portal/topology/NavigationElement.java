/*
 * EMF model object for a navigation node: text, a URL mapping, preferences, an object id and
 * access control, plus child navigation elements and content entries that make the structure
 * recursive. Links to a layout element, to page help and to a parent node are kept as plain id
 * strings, so resolving them is up to the caller. Position under a parent comes from the
 * ParentTree value.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.ObjectId;
import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface NavigationElement extends EObject {
    Text getTitle();

    void setTitle(Text value);

    Text getDescription();

    void setDescription(Text value);

    /**
     * Returns the model's own String type, fully qualified because the bare name String in this
     * file means java.lang.String, as in getId.
     */
    com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String getUrlMapping();

    void setUrlMapping(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String value);

    EList getPreference();

    ParentTree getParentTree();

    void setParentTree(ParentTree value);

    ObjectId getObjectId();

    void setObjectId(ObjectId value);

    AccessControl getAccessControl();

    void setAccessControl(AccessControl value);

    EList getNavigationContent();

    EList getNavigationElement();

    /**
     * isHidden alone cannot show whether a false was set on purpose; isSetHidden reports that, and
     * unsetHidden drops the explicit value.
     */
    boolean isHidden();

    void setHidden(boolean value);

    void unsetHidden();

    boolean isSetHidden();

    String getId();

    void setId(String value);

    String getLayoutElementRef();

    void setLayoutElementRef(String value);

    String getPageHelpRef();

    void setPageHelpRef(String value);

    String getParentNavigationElementRef();

    void setParentNavigationElementRef(String value);

}
