/*
 * Adds nothing to ResourceLink; the separate type lets Theme accept only theme links.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

public interface ThemeResourceLink extends ResourceLink {

}
