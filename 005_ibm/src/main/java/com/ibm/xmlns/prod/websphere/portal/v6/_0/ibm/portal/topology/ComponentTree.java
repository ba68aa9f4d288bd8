/*
 * EMF model object for a tree of component definitions that nests child trees through
 * getComponentTree and carries an id.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface ComponentTree extends EObject {
    EList getComponentTree();

    /**
     * The FeatureMap keeps each entry together with the element feature it was stored under, so
     * concrete kinds stay distinguishable beside the plain list of the abstract type.
     */
    FeatureMap getAbstractComponentDefinitionGroup();

    EList getAbstractComponentDefinition();

    String getId();

    void setId(String value);

}
