/*
 * Component definition for a skin, with its resource link narrowed to SkinResourceLink.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

public interface Skin extends ComponentDefinition {

    SkinResourceLink getResourceLink();

    void setResourceLink(SkinResourceLink value);

}
