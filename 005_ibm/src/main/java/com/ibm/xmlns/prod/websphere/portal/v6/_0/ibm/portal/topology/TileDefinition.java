/*
 * Component definition for a tile, adding a title and a resource link narrowed to
 * TileResourceLink.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;

public interface TileDefinition extends ComponentDefinition {
    Text getTitle();

    void setTitle(Text value);

    TileResourceLink getResourceLink();

    void setResourceLink(TileResourceLink value);

}
