/*
 * Resource link for page help that adds a page help path, held as Text, to the inherited name and
 * link type.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;

public interface PageHelpResourceLink extends ResourceLink {

    Text getPageHelpPath();

    void setPageHelpPath(Text value);

}
