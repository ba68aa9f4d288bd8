/*
 * Adds nothing to ResourceLink; the separate type lets TileDefinition accept only tile links.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

public interface TileResourceLink extends ResourceLink {

}
