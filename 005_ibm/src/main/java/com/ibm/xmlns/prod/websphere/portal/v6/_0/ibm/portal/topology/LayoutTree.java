/*
 * Recursive EMF tree of layout elements: each level holds child layout trees and its own layout
 * elements.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface LayoutTree extends EObject {
    EList getLayoutTree();

    EList getLayoutElement();

}
