/*
 * Component definition for a remote producer: a WSDL URL in the model's own String type, a
 * WSRPPorts value, a title, registration state as raw bytes, and live lists of registration
 * properties and user attributes.
 */
package com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.topology;

import com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.Text;

import org.eclipse.emf.common.util.EList;

public interface RemoteProducer extends ComponentDefinition {
    com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String getWsdlUrl();

    void setWsdlUrl(com.ibm.xmlns.prod.websphere.portal.v6._0.ibm.portal.composite.base.String value);

    WSRPPorts getWsrpPorts();

    void setWsrpPorts(WSRPPorts value);

    Text getTitle();

    void setTitle(Text value);

    byte[] getRegistrationState();

    void setRegistrationState(byte[] value);

    /**
     * Neither this list nor the user attribute list has a setter; callers edit them through the
     * returned EList.
     */
    EList getRegistrationProperty();

    EList getUserAttribute();

}
