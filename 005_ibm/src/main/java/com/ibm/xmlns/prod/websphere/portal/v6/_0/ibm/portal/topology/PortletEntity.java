/*
 * Component definition that points at a portlet definition only through a reference string.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

public interface PortletEntity extends ComponentDefinition {
    String getPortletDefinitionRef();

    void setPortletDefinitionRef(String value);

}
