/*
 * Resource link for a portlet that adds a portlet id, in the model's own String type, and a
 * portlet application name as a java.lang.String.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

public interface PortletDefinitionResourceLink extends ResourceLink {
    com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String getPortletId();

    void setPortletId(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String value);

    String getPortletApplication();

    void setPortletApplication(String value);

}
