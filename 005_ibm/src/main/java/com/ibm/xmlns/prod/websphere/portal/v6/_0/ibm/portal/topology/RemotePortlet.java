/*
 * Component definition for a remote portlet: a title, state held as raw bytes, a handle string and
 * a producer reference string.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;

public interface RemotePortlet extends ComponentDefinition {
    Text getTitle();

    void setTitle(Text value);

    byte[] getPortletState();

    void setPortletState(byte[] value);

    String getHandle();

    void setHandle(String value);

    String getProducerRef();

    void setProducerRef(String value);

}
