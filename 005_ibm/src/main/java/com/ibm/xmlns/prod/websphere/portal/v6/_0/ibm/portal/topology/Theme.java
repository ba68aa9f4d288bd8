/*
 * Component definition for a theme, with its resource link narrowed to ThemeResourceLink.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

public interface Theme extends ComponentDefinition {

    ThemeResourceLink getResourceLink();

    void setResourceLink(ThemeResourceLink value);

}
