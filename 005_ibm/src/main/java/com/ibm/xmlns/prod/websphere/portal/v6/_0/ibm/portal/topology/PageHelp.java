/*
 * Component definition for page help whose resource link is narrowed to PageHelpResourceLink.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

public interface PageHelp extends ComponentDefinition {

    PageHelpResourceLink getResourceLink();

    void setResourceLink(PageHelpResourceLink value);

}
