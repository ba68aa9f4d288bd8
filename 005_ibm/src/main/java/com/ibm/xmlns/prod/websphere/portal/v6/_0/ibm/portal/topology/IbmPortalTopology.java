/*
 * Top element of a topology document: a title, a description, the about-page and PAARef strings,
 * the component tree, the layout tree and a live list of navigation elements.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface IbmPortalTopology extends EObject {
    Text getTitle();

    void setTitle(Text value);

    Text getDescription();

    void setDescription(Text value);

    String getAboutPage();

    void setAboutPage(String value);

    String getPAARef();

    void setPAARef(String value);

    ComponentTree getComponentTree();

    void setComponentTree(ComponentTree value);

    LayoutTree getLayoutTree();

    void setLayoutTree(LayoutTree value);

    /**
     * No setter is declared; entries are added or removed through the returned list.
     */
    EList getNavigationElement();

}
