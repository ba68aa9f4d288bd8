/*
 * EMF model object for one layout element: a title, a description, preferences, an id, and a
 * single container under which nested containers and windows hang.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface LayoutElement extends EObject {
    Text getTitle();

    void setTitle(Text value);

    Text getDescription();

    void setDescription(Text value);

    EList getPreference();

    /**
     * Typed as the abstract container, so it can hold a SimpleContainer.
     */
    AbstractContainer getContainer();

    void setContainer(AbstractContainer value);

    String getId();

    void setId(String value);

}
