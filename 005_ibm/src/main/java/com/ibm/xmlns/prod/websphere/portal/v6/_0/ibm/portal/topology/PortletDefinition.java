/*
 * Component definition for a portlet, adding a title, a portlet-specific resource link and a
 * unique name string to the fields inherited from ComponentDefinition.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;

public interface PortletDefinition extends ComponentDefinition {
    Text getTitle();

    void setTitle(Text value);

    PortletDefinitionResourceLink getResourceLink();

    void setResourceLink(PortletDefinitionResourceLink value);

    String getPortletDefinitionUniqueName();

    void setPortletDefinitionUniqueName(String value);

}
